/*
 * Robolectric tests for processCSV, opened through Main's Create button with the intent Main
 * starts, so Main and its static fields are set up as they are in the app. One test fills three of
 * the angle fields, saves, and checks the written file and Main's play state. The other walks
 * through each rejected input and then Cancel, checking after each that the screen stays open or
 * closes as expected and that no file appears.
 */
package com.example.steer.anlges;

import static com.example.steer.anlges.MainTest.downloads;
import static com.example.steer.anlges.MainTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelvelor.angles.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProcessCSVTest {
    processCSV create;

    /** Opens the Create screen as Main's menu does. */
    @Before
    public void setUp() {
        // processCSV writes into Main's static fields, so they are reset first, as in MainTest.
        MainTest.resetMain();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        menu(main, R.id.btnCreate);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(processCSV.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent Main started, which the assertion above has
        // confirmed names processCSV.
        create = Robolectric.buildActivity(processCSV.class, intent).setup().get();
    }

    void type(int field, String text) {
        ((EditText) create.findViewById(field)).setText(text);
    }

    @Test
    public void saveWritesFilledAnglesAsRowsAndMakesItTheFileToPlay() throws Exception {
        type(R.id.et_name, "turns");
        type(R.id.et0, "10");
        type(R.id.et2, "-20"); // et1 stays blank
        type(R.id.et3, "30");
        create.findViewById(R.id.bt_name1).performClick();

        // et1 is blank and skipped, so three values make three rows, timed -0.3, -0.2 and -0.1.
        assertEquals("-0.3,10,\n-0.2,-20,\n-0.1,30,\n",
                new String(Files.readAllBytes(new File(downloads(), "turns.csv").toPath())));
        // Save makes the new file the one that Play reads next.
        assertEquals("turns.csv", Main.publicFileName);
        assertFalse(Main.previousRecording);
        assertTrue(create.isFinishing());
    }

    @Test
    public void mistakesWriteNothingAndCancelCloses() {
        type(R.id.et0, "10");
        create.findViewById(R.id.bt_name1).performClick();
        // The name check runs before any angle is read.
        assertEquals("Enter a file name.", ShadowToast.getTextOfLatestToast());

        type(R.id.et_name, "turns");
        create.findViewById(R.id.bt_name1).performClick();
        // There is only one angle so far, below the two required.
        assertEquals("Enter at least two angles.", ShadowToast.getTextOfLatestToast());

        type(R.id.et2, "1.5");
        create.findViewById(R.id.bt_name1).performClick();
        // et0 and et2 now give two values, but 1.5 is not a whole number, so the format check
        // stops the save first.
        assertEquals("Invalid Format", ShadowToast.getTextOfLatestToast());
        // None of the three mistakes closed the screen.
        assertFalse(create.isFinishing());

        type(R.id.et2, "30");
        create.findViewById(R.id.bt_name2).performClick();
        assertTrue(create.isFinishing());
        // Cancel writes nothing even with valid input, and leaves publicFileName at the value
        // resetMain gave it.
        assertFalse(new File(downloads(), "turns.csv").exists());
        assertEquals("sample.csv", Main.publicFileName);
    }
}
