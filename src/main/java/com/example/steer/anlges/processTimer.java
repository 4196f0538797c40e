/*
 * Samples the degree text last stored through processRecord.setValue on a Timer thread, starting
 * at once and repeating every 18 ms. It clears Main.recordDegrees first, then appends 360 minus
 * each value, and after 3000 runs the task cancels its timer.
 */
package com.example.steer.anlges;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class processTimer
{

    static Timer timer1;
    static String[] data = new String[3000];

    public processTimer() {

        Main.recordDegrees.clear();

        timer1 = new Timer();
        timer1.schedule(new RemindTask(), 0, // initial delay
                18); // delay between runs

    }// end constructor

    public static String[] getValue() {
        return data;
    }

    class RemindTask extends TimerTask {
        int numOfOutPuts = 0;
        final Timer timer = timer1; // the timer that runs this task

        public void run() {

            if (numOfOutPuts < 3000) {
                Log.d("Timer", String.valueOf(numOfOutPuts));

                try {
                    // Before setValue has run the value is null; the exception is swallowed and
                    // the run still counts toward 3000. A stored 316° is added as 44.
                    String value = processRecord.getValue()
                            .replace("°", "");

                    Main.recordDegrees.add(360 - Integer.valueOf(value));

                } catch (NullPointerException npe) {
                }

                numOfOutPuts++;

            } else {

                timer.cancel();

            }

        }// end void

        public void pause() {
            timer1.cancel();
        }
    }

}
