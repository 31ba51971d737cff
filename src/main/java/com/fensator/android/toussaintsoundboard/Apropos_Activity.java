/*
 * Shows the info screen by inflating activity_apropos as its whole content.
 */
package com.fensator.android.toussaintsoundboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Info screen ("à propos"): the app's name and what it is, as plain text.
 */
public class Apropos_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating the layout is the screen's only work, with no views bound and no listeners
        // set.
        setContentView(R.layout.activity_apropos);
    }
}
