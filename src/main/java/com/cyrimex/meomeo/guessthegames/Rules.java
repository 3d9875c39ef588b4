/*
 * Shows the rules screen from the activity_rules layout, with no logic of its own.
 */
package com.cyrimex.meomeo.guessthegames;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Rules extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
    }
}
