/*
 * Records a tilt angle from the accelerometer while this screen is open and hands the samples to
 * Main. onCreate empties Main.recordDegrees and Main.timeDegrees and registers for accelerometer
 * events. Each event turns the x and y readings into a displayed angle, and at most one angle per
 * 100 ms is appended, negated, to Main.recordDegrees. Pressing the stop button unregisters the
 * listener, sets Main.timeMS, calls Main.addTimeColumn and sets Main.previousRecording before
 * closing; onDestroy unregisters as well.
 */
package com.example.steer.anlges;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.pelvelor.angles.R;

public class processRecord extends Activity implements SensorEventListener,
        View.OnClickListener {
    ImageButton btnRecord, btnPause, b1, b2, b3;
    Button btnStopPlayRecord;
    SensorManager mSensorManager;
    long init, now, paused;
    EditText etDegreesDisplay, etDegreesDisplayNeg, degreeValue;
    long later;
    double aX, aY, angle, endAngle = 0, startAngle;
    AnimationSet animation = new AnimationSet(true);
    double[] arrayX = new double[360];
    double[] arrayY = new double[360];
    double[] arrayA = new double[360];
    int dynoCounter = 0;
    Handler mHandler;
    Sensor mSensor;
    int[] time = new int[1000];
    /**
     * Static so processTimer can read it through getValue; it is null until setValue runs.
     */
    static String val;
    static String[] records = new String[3000];
    public static String readValue;
    int counter = 0;
    int countIt;

    public processRecord() {
        mHandler = new Handler();
    }

    int counter2 = 0;

    public void setValue(String newValue) {
        val = newValue;
    }

    public static String getValue() {
        return val;
    }

    static RotateAnimation rotate = null;

    @Override
    public void onCreate(Bundle icicle) {
        setContentView(R.layout.activity_second);
        super.onCreate(icicle);

        Main.recordDegrees.clear();
        Main.timeDegrees.clear();

        btnStopPlayRecord = (Button) findViewById(R.id.btnStopPlay);
        btnStopPlayRecord.setOnClickListener(this);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Start of the first sampling window, so the first sample is taken on the first event at
        // least 100 ms after creation.
        init = System.currentTimeMillis();
        // Without an accelerometer no listener is registered and nothing is recorded.
        if (mSensorManager
                .getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
            Sensor s = mSensorManager.getSensorList(
                    Sensor.TYPE_ACCELEROMETER).get(0);
            mSensorManager.registerListener(this, s,
                    SensorManager.SENSOR_DELAY_GAME);
        }
        degreeValue = (EditText) findViewById(R.id.editBig);
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        aX = event.values[0];
        aY = event.values[1];
        // radians to degrees
        angle = Math.atan2(aX, aY) / (Math.PI / 180);
        // atan2(x, y) gives degrees in -180..180, and each branch maps a range onto the displayed
        // value: 0 becomes 271, 45 becomes 316, 135 becomes 45, -45 becomes 225, and -135 falls
        // through to the last branch and becomes 135. For exactly 90, 180 or -180 no branch
        // matches and the box keeps its previous text.
        int aA = (int) Math.round(angle);

        if (aA > -1 && aA < 90) {
            degreeValue.setText(String.valueOf(Math.abs(aA + 271)));
        } else if (aA > 90 && aA < 180) {
            degreeValue.setText(String.valueOf(Math.abs(90 - aA)));
        } else if (aA > -90 && aA < 0) {
            degreeValue.setText(String.valueOf(Math.abs(aA + 270)));
        } else if (aA > -180 && aA < 90) {
            degreeValue.setText(String.valueOf(Math.abs(aA + 270)));
        }
        // The angle is read back from the box, so the sample is whatever text it holds, including
        // a value left over from an earlier event.
        startAngle = Integer.valueOf(degreeValue.getText().toString());
        now = System.currentTimeMillis();
        // The test means at least 100 ms have passed. Setting init to the event time rather than
        // adding 100 lets gaps drift above 100 ms when events arrive late.
        if (Math.round(now - init) > 100 || Math.round(now - init) == 100) {
            init = now;
            Main.recordDegrees.add((int) (startAngle * (-1)));
            countIt++;

        }// end of timer

    }//end on sensor

    @Override
    public void onClick(View view) {
        if (view == btnStopPlayRecord) {
            // 100 is the same interval onSensorChanged samples at.
            Main.timeMS = 100;
            // The listener is removed before Main.addTimeColumn runs, so no more samples are
            // appended to Main.recordDegrees after that call.
            mSensorManager.unregisterListener(this);
            Main.addTimeColumn();

            Main.previousRecording = true;

            finish();

        }// end if btnStopPlayRecord

    }// end on click

    @Override
    public void onDestroy() {
        // Leaving without Stop lets go of the accelerometer too.
        mSensorManager.unregisterListener(this);
        super.onDestroy();
    }
}// end class
