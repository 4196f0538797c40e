/*
 * Turns the Create screen's file name and angle fields into a steering file. On Save it reads the
 * 25 fields in array order, skips blanks and parses the rest as whole degrees. It stops with a
 * toast on a missing name, a bad number or fewer than two angles. A valid list goes into Main's
 * static recordDegrees, Main.addTimeColumn then fills Main.timeD, and those rows are written to
 * Downloads under the typed name plus ".csv". The file becomes Main's publicFileName and
 * previousRecording is cleared before the screen closes; Cancel closes with nothing written or
 * changed.
 */
package com.example.steer.anlges;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvelor.angles.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The Create screen: the filled angle fields, top to bottom, become the rows of a new steering
 * file in Downloads, 0.1 s apart as a touch recording gets them.
 */
public class processCSV extends Activity implements View.OnClickListener {
    /**
     * Array order, not position on screen, sets the row order: et0 gives the first row and et24
     * the last.
     */
    static final int[] angleIds = { R.id.et0, R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5,
            R.id.et6, R.id.et7, R.id.et8, R.id.et9, R.id.et10, R.id.et11, R.id.et12, R.id.et13,
            R.id.et14, R.id.et15, R.id.et16, R.id.et17, R.id.et18, R.id.et19, R.id.et20,
            R.id.et21, R.id.et22, R.id.et23, R.id.et24 };
    EditText etName;
    EditText[] angleFields = new EditText[angleIds.length];
    Button btnSave, btnCancel;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.data_entry);

        etName = (EditText) findViewById(R.id.et_name);
        for (int i = 0; i < angleIds.length; i++) {
            angleFields[i] = (EditText) findViewById(angleIds[i]);
        }
        btnSave = (Button) findViewById(R.id.bt_name1);
        btnSave.setOnClickListener(this);
        btnCancel = (Button) findViewById(R.id.bt_name2);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == btnSave) {
            // The name is checked first, so an empty name stops the save before any angle is
            // parsed.
            String name = etName.getText().toString().trim();
            if (name.length() == 0) {
                Toast.makeText(this, "Enter a file name.", Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<Integer> degrees = new ArrayList<Integer>();
            for (EditText field : angleFields) {
                String text = field.getText().toString().trim();
                if (text.length() == 0)
                    continue; // blank fields are skipped
                try {
                    // Integer.valueOf accepts a leading minus, so "-20" is kept. "1.5" or "10°"
                    // throws, and the whole save stops even when every other field is fine.
                    degrees.add(Integer.valueOf(text));
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "Invalid Format", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Play of a file takes its step from its first two rows.
            if (degrees.size() < 2) {
                Toast.makeText(this, "Enter at least two angles.", Toast.LENGTH_SHORT).show();
                return;
            }
            // recordDegrees has to be set before addTimeColumn, whose result, Main.timeD, is
            // written below. Any touch recording held in these fields is replaced.
            Main.recordDegrees = degrees;
            Main.addTimeColumn();

            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), name + ".csv");
            try {
                // FileOutputStream without append replaces any existing file of that name in
                // Downloads.
                FileOutputStream f = new FileOutputStream(file);
                f.write(Main.arrayToString(Main.timeD).getBytes());
                f.close();
            } catch (IOException e) {
                // By this point Main's recordDegrees and timeD have already been replaced.
                // publicFileName and previousRecording keep their old values.
                Toast.makeText(this, "Could not write " + file, Toast.LENGTH_SHORT).show();
                return;
            }
            // As when the file is chosen with Open, the next Play plays it.
            Main.publicFileName = file.getName();
            Main.previousRecording = false;
            finish();
        } else if (view == btnCancel) {
            // Nothing in Main is touched on this path.
            finish();
        }
    }
}
