/*
 * Robolectric tests for processRecord, the screen that Main's Rotate button opens. It reads the
 * accelerometer, shows a tilt angle in editBig and, on Stop, leaves the readings in Main as a
 * recording that Play replays. A shadow accelerometer is added to the sensor manager before
 * processRecord is built, so the sensor is there when the screen registers. tilt sends one reading
 * and returns the text it produced. The tests check the angles shown, the recorded rows, the
 * replay in Main, and that the listener is removed when the screen is left without Stop.
 */
package com.example.steer.anlges;

import static com.example.steer.anlges.MainTest.menu;
import static com.example.steer.anlges.MainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.EditText;

import com.pelvelor.angles.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ProcessRecordTest {
    Main main;
    processRecord record;
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    SensorManager sensors;

    /** Menu, Rotate, with an accelerometer in the device's sensor manager. */
    @Before
    public void setUp() {
        MainTest.resetMain();
        sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // Added before Main and processRecord are built, so the sensor manager already lists an
        // accelerometer when the screen registers.
        shadowOf(sensors).addSensor(accelerometer);
        main = Robolectric.buildActivity(Main.class).setup().get();
        menu(main, R.id.btnRotate);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(processRecord.class.getName(), intent.getComponent().getClassName());
        record = Robolectric.buildActivity(processRecord.class, intent).setup().get();
    }

    /** Sends a reading whose tilt, atan2(x, y), is the given angle in degrees. */
    String tilt(double degrees) {
        double r = Math.toRadians(degrees);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer)
                .setValues(new float[] { (float) Math.sin(r), (float) Math.cos(r), 9.8f }).build());
        return ((EditText) record.findViewById(R.id.editBig)).getText().toString();
    }

    @Test
    public void tiltIsRecordedStoppedAndReplayed() throws Exception {
        for (int i = 0; i < 3; i++) {
            // The sleep puts each reading in its own 100 ms sample, so three readings make three
            // rows.
            Thread.sleep(110); // one sample per 100 ms of real time
            assertEquals("316", tilt(45));
        }
        record.findViewById(R.id.btnStopPlay).performClick();

        assertTrue(record.isFinishing());
        assertTrue(Main.previousRecording);
        // Three rows means the first one is timed -0.3.
        assertEquals("-0.3", Main.timeD[0][0]);
        // The stored angle is the negative of the 316 shown on screen.
        assertEquals("-316", Main.timeD[2][1]);

        menu(main, R.id.btnPlay);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Time : -0.1", text(main, R.id.eTime));
        // The replay in Main shows the recorded 316°.
        assertEquals("316°", text(main, R.id.eText));

        // This instance is built without Main's intent, and setup alone registers it as a
        // listener.
        ActivityController<processRecord> left = Robolectric.buildActivity(processRecord.class).setup();
        assertTrue(shadowOf(sensors).hasListener(left.get()));
        left.get().onBackPressed(); // leaving without Stop lets go of the accelerometer too
        left.pause().stop().destroy();
        // Only after pause, stop and destroy is no listener left.
        assertFalse(shadowOf(sensors).hasListener(left.get()));
    }

    @Test
    public void tiltAngleMapsOntoDisplayedScale() {
        // 0 gives 271, and 45 gave 316 above: both are 271 plus the tilt.
        assertEquals("271", tilt(0));
        assertEquals("30", tilt(120));
        assertEquals("30", tilt(90)); // no branch: the text keeps its value
        // For negative tilts the expected text is 270 plus the tilt: -45 gives 225, -90 gives 180
        // and -120 gives 150.
        assertEquals("225", tilt(-45));
        assertEquals("180", tilt(-90));
        assertEquals("150", tilt(-120));
    }
}
