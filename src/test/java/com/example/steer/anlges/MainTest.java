/*
 * Robolectric tests that drive Main as a user would: touches on the wheel view, buttons in the
 * menu dialog, the Open list and the Save dialog. They then check the shown fields, the files in
 * Downloads, the started intents and Main's static fields. Because that state is static, every
 * test first calls resetMain and then builds a fresh Main. Playback runs on animations, so tests
 * move it forward either by idling the main looper or through step, which forces the running
 * animation past its end. The helpers are static so that ProcessCSVTest and ProcessRecordTest can
 * reuse them.
 */
package com.example.steer.anlges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.pelvelor.angles.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    Main main;

    /** Main's state is static: each test starts from what a fresh process has. */
    static void resetMain() {
        Main.timeD = null;
        Main.previousRecording = false;
        Main.pause = false;
        // ProcessCSVTest expects this value to still be here after a cancelled Create.
        Main.publicFileName = "sample.csv";
        Main.recordDegrees = new ArrayList<Integer>();
        // openedLongFilePlaysEveryRow waits on this counter, so it must start at zero.
        Main.countAnimations = 0;
    }

    @Before
    public void setUp() {
        resetMain();
        // resetMain runs first so that Main is created against the reset fields; setup() takes the
        // activity through create, start and resume.
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** Menu, then one of the menu dialog's buttons. */
    static void menu(Main main, int button) {
        // The Options button opens the menu dialog, and the requested button is then looked up
        // inside that dialog rather than in Main's layout.
        main.findViewById(R.id.Options).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    static String text(Main main, int field) {
        return ((EditText) main.findViewById(field)).getText().toString();
    }

    static void touch(Main main, int action, float x, float y) {
        // The event goes straight to the wheel view, so x and y are in that view's own
        // coordinates.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        main.findViewById(R.id.imageView1).dispatchTouchEvent(event);
    }

    /** Drags a finger over the 200 dp wheel through the given points, 110 ms apart. */
    static void drag(Main main, float[]... points) throws InterruptedException {
        // Three points give one down, two moves and one up, which is what produces the three rows
        // in dragOnWheelTurnsItAndRecordsRows.
        touch(main, MotionEvent.ACTION_DOWN, points[0][0], points[0][1]);
        for (int i = 1; i < points.length; i++) {
            Thread.sleep(110); // Main keeps one sample per 100 ms of real time
            touch(main, MotionEvent.ACTION_MOVE, points[i][0], points[i][1]);
        }
        touch(main, MotionEvent.ACTION_UP, points[points.length - 1][0], points[points.length - 1][1]);
    }

    static void writeDownload(String name, String rows) throws Exception {
        // Downloads may not exist yet in a fresh test filesystem. mkdirs creates it so FileWriter
        // can open the file, and does nothing if it already exists.
        downloads().mkdirs();
        try (FileWriter w = new FileWriter(new File(downloads(), name))) {
            w.write(rows);
        }
    }

    static void idle() {
        // Runs every main-looper task that is due now, such as dialog click handlers and posted
        // animation callbacks, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's part in a file playback: ends the running step, which starts the next row. */
    static void step() {
        // A time 60,000 ms past now lies beyond the end of a step, so the animation finishes on
        // this call and its end listener fires.
        Main.img.getAnimation().getTransformation(SystemClock.uptimeMillis() + 60000, new Transformation());
    }

    @Test
    public void startShowsWheelFieldsButtonsAndBanner() {
        assertNotNull(((BitmapDrawable) Main.img.getDrawable()).getBitmap());
        for (int id : new int[] { R.id.Options, R.id.b1, R.id.btnPause, R.id.eText, R.id.etNeg, R.id.eTime }) {
            assertNotNull(main.findViewById(id));
        }
        LinearLayout banner = (LinearLayout) main.findViewById(R.id.linearLayout);
        // Main adds exactly one view, an AdView, to the banner layout.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void dragOnWheelTurnsItAndRecordsRows() throws Exception {
        // On the 200 x 200 wheel: right of centre is 90°, below it 180°, left of it 270°.
        drag(main, new float[] { 150, 100 }, new float[] { 100, 150 }, new float[] { 50, 100 });

        assertTrue(Main.img.getAnimation() instanceof RotateAnimation);
        assertEquals("180°", text(main, R.id.eText));
        // etNeg shows the angle minus 360, so 180 gives -180.
        assertEquals("-180°", text(main, R.id.etNeg));
        assertTrue(Main.previousRecording);
        // Three touches give three rows, timed back from -0.1 for the last one and 0.1 s apart.
        assertEquals(Arrays.asList("-0.3", "-0.2", "-0.1"),
                Arrays.asList(Main.timeD[0][0], Main.timeD[1][0], Main.timeD[2][0]));
        // Touches at 90°, 180° and 270° record 90, 90 and 180, which matches the 180° shown above.
        // Both the rows and the display stay one touch behind the latest.
        assertEquals(Arrays.asList("90", "90", "180"),
                Arrays.asList(Main.timeD[0][1], Main.timeD[1][1], Main.timeD[2][1]));
    }

    @Test
    public void playReplaysRecordingToLastRow() throws Exception {
        touch(main, MotionEvent.ACTION_DOWN, 150, 100); // one tap, one row: nothing to play
        touch(main, MotionEvent.ACTION_UP, 150, 100);
        menu(main, R.id.btnPlay);
        // Play needs two rows and there is only one, so the time field keeps its starting text.
        assertEquals("Time: 0", text(main, R.id.eTime));

        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a decimal comma
        try {
            drag(main, new float[] { 150, 100 }, new float[] { 100, 150 }, new float[] { 50, 100 });
            menu(main, R.id.btnPlay);
            idle();
        } finally {
            // The locale is restored in finally so that a failed assertion cannot leave the German
            // locale in place for later tests.
            Locale.setDefault(locale);
        }

        // The step comes from the first two rows: -0.3 to -0.2 is 0.1 s, which gives 100 ms.
        assertEquals(100, Main.timeMS);
        // Even under the German locale the time shows a point. A replayed recording writes "Time :
        // " with a space, while a played file writes "Time: ".
        assertEquals("Time : -0.1", text(main, R.id.eTime));
        assertEquals("180°", text(main, R.id.eText));
        assertEquals("-180°", text(main, R.id.etNeg));
    }

    @Test
    public void openedLongFilePlaysEveryRow() throws Exception {
        StringBuilder rows = new StringBuilder(); // 1,500 rows, 0.1 s apart, more than one read block
        for (int i = 0; i < 1500; i++) {
            // Row i has time -(1500 - i) / 10, so row 0 is -150.0 and row 1499 is -0.1. Its angle
            // is i % 360, so the last one is 1499 - 1440 = 59.
            rows.append(-(1500 - i) / 10.0).append(',').append(i % 360).append(",\n");
        }
        writeDownload("long.csv", rows.toString());
        Main.previousRecording = true;
        menu(main, R.id.btnOpen);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Main.previousRecording); // until a file is chosen, Play replays the recording
        // The list names the csv files in Downloads, and long.csv is the only one written so far.
        assertEquals("long.csv", shadowOf(list).getItems()[0].toString());
        shadowOf(list).clickOnItem(0);
        idle();
        assertEquals("long.csv", Main.publicFileName);
        assertFalse(Main.previousRecording);

        menu(main, R.id.btnPlay);
        // -150.0 to -149.9 gives 100 ms again.
        assertEquals(100, Main.timeMS);
        // Right after Play the field already shows the second row's time, -149.9.
        assertEquals("Time: -149.9", text(main, R.id.eTime));
        // 1500 rows make 1499 steps. The 2000 cap ends the loop even if playback stops advancing.
        for (int i = 0; i < 2000 && Main.countAnimations < 1499; i++) {
            step();
        }

        assertEquals(1499, Main.countAnimations);
        assertEquals("Time: -0.1", text(main, R.id.eTime));
        assertEquals("59°", text(main, R.id.eText));
        // 59 - 360 = -301.
        assertEquals("-301°", text(main, R.id.etNeg));

        // Setting publicFileName directly, as processCSV does, makes the next Play read the new
        // file from its start.
        writeDownload("two.csv", "-0.2,10,\n-0.1,20,\n");
        Main.publicFileName = "two.csv";
        menu(main, R.id.btnPlay);
        assertEquals("Time: -0.1", text(main, R.id.eTime));
        assertEquals("20°", text(main, R.id.eText));
    }

    @Test
    public void pauseHoldsEitherPlayback() throws Exception {
        // A recording of ten rows: its replay holds on the row shown when Pause is pressed.
        float[][] points = new float[10][];
        for (int i = 0; i < 10; i++) {
            // x = 150 is right of centre and y runs from 10 to 190, so the ten points sweep the
            // right half from near the top to near the bottom.
            points[i] = new float[] { 150, 10 + 20 * i };
        }
        drag(main, points);
        menu(main, R.id.btnPlay);
        String shown = text(main, R.id.eTime);
        Animation first = Main.img.getAnimation();
        // With a handler set, the end callback is posted to the main looper instead of running at
        // once, so Pause can be pressed before it runs.
        first.setListenerHandler(new Handler(Looper.getMainLooper()));
        first.getTransformation(SystemClock.uptimeMillis(), new Transformation());
        // The first call starts the animation at now; the second, 1000 ms later, falls past its
        // end.
        first.getTransformation(SystemClock.uptimeMillis() + 1000, new Transformation());
        main.findViewById(R.id.btnPause).performClick();
        idle();
        // Two seconds of looper time would let any delayed step run, yet the shown time must not
        // change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, text(main, R.id.eTime));
        menu(main, R.id.btnPlay); // Play clears pause: the replay runs again to its end
        idle();
        assertEquals("Time : -0.1", text(main, R.id.eTime));

        // A file: Play clears pause, and Pause holds the row shown.
        writeDownload("ten.csv", "-1.0,0,\n-0.9,10,\n-0.8,20,\n-0.7,30,\n-0.6,40,\n-0.5,50,\n"
                + "-0.4,60,\n-0.3,70,\n-0.2,80,\n-0.1,90,\n");
        menu(main, R.id.btnOpen);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        menu(main, R.id.btnPlay);
        // Play showed -0.9, and one step moves to the third row, -0.8.
        step();
        assertEquals("Time: -0.8", text(main, R.id.eTime));
        Main.img.getAnimation().setListenerHandler(new Handler(Looper.getMainLooper()));
        main.findViewById(R.id.btnPause).performClick();
        idle();
        // With Pause on, ending the step leaves the count at two and -0.8 still shown.
        step();
        assertEquals(2, Main.countAnimations);
        assertEquals("Time: -0.8", text(main, R.id.eTime));
    }

    @Test
    public void saveWritesRowsUnderTypedName() throws Exception {
        drag(main, new float[] { 150, 100 }, new float[] { 100, 150 }, new float[] { 50, 100 });

        menu(main, R.id.btnSave);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        // The suggested name is eight digits, an underscore and six digits; the test then replaces
        // it.
        assertTrue(name.getText().toString().matches("\\d{8}_\\d{6}"));
        name.setText("trip");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // Each row becomes one line: the time, then the angle, each followed by a comma.
        assertEquals("-0.3,90,\n-0.2,90,\n-0.1,180,\n",
                new String(Files.readAllBytes(new File(downloads(), "trip.csv").toPath())));
    }

    @Test
    public void sendMailsRowsOrSaysThereIsNothing() throws Exception {
        menu(main, R.id.btnSend);
        assertEquals("There is no input to send. ", ShadowToast.getTextOfLatestToast());
        // With no rows only the toast appears and no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        drag(main, new float[] { 150, 100 }, new float[] { 100, 150 }, new float[] { 50, 100 });
        menu(main, R.id.btnSend);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail body is the same text that Save writes to the file.
        assertEquals("-0.3,90,\n-0.2,90,\n-0.1,180,\n", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nextCyclesThroughAllImages() {
        for (int i = 1; i <= 8; i++) {
            main.findViewById(R.id.b1).performClick();
            // Because of i % 8, the eighth click lands on image 0 again, so Next cycles through
            // eight images.
            assertSame(main.drawableImages[i % 8], ((BitmapDrawable) Main.img.getDrawable()).getBitmap());
        }
        // This guards against every slot holding the same picture.
        assertFalse(main.drawableImages[0].sameAs(main.drawableImages[1]));
    }

    @Test
    public void getAngleCoversFourQuadrants() {
        // Clockwise from the top of the 200 x 200 wheel.
        assertEquals(45, main.getAngle(150, 50), 1e-9);
        assertEquals(135, main.getAngle(150, 150), 1e-9);
        assertEquals(225, main.getAngle(50, 150), 1e-9);
        assertEquals(315, main.getAngle(50, 50), 1e-9);
    }

    @Test
    public void playOfMalformedOrOneRowFileStops() throws Exception {
        // One malformed middle row is enough to reject the whole file.
        writeDownload("bad.csv", "-0.2,10,\ngarbage\n-0.1,20,\n");
        Main.publicFileName = "bad.csv";
        menu(main, R.id.btnPlay);
        assertEquals("Invalid Format", ShadowToast.getTextOfLatestToast());

        writeDownload("one.csv", "-0.1,20,\n");
        Main.publicFileName = "one.csv";
        menu(main, R.id.btnPlay);
        // A one-row file gives no step, so play does not start and the time stays "Time: 0".
        assertEquals("Time: 0", text(main, R.id.eTime));
    }
}
