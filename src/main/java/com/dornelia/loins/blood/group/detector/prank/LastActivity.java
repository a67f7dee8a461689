/*
 * Ends the scan flow with a title-less screen whose result text is set once, in onCreate, to a
 * random entry of the blood_groups string array.
 */
package com.dornelia.loins.blood.group.detector.prank;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import java.util.Random;

public class LastActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.last_activity);

        // The result is a prank: one of the eight groups, picked anew each time the screen opens.
        String[] groups = getResources().getStringArray(R.array.blood_groups);
        TextView result = findViewById(R.id.result);
        result.setText(groups[new Random().nextInt(groups.length)]);
    }
}
