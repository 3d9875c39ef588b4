/*
 * Serves as the main menu. onCreate loads total stars, hints and highest level from this
 * activity's preferences; chooseProgress hands them to Progress as extras, and choosePlay starts
 * LevelLayers for a result whose extras replace all three totals. onPause saves the current totals
 * so they persist beyond this activity.
 */
package com.cyrimex.meomeo.guessthegames;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

public class MainActivity extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ToProgress";
    /**
     * Totals start at 0 when nothing is saved.
     */
    int totalStars=0,totalHints=0,highestLevel=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        //Retrieve stars, hints and highest level
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        totalStars = settings.getInt("Current total stars",totalStars);
        totalHints = settings.getInt("Current hints",totalHints);
        highestLevel = settings.getInt("Current level",highestLevel);
    }
    public void choosePlay(View view) {
        // Started for a result so that onActivityResult picks up the totals LevelLayers returns;
        // the request code is not checked.
        startActivityForResult(new Intent(this,LevelLayers.class),0);
    }

    public void chooseOptions(View view) {
        startActivity(new Intent(this,Options.class));
    }

    public void chooseProgress(View view) {
        Intent intent = new Intent(this,Progress.class);
        // These keys must match what Progress reads; the result keys read in onActivityResult are
        // capitalised differently ("Total Stars", "Highest Level").
        intent.putExtra("Total stars",totalStars);
        intent.putExtra("Total hints",totalHints);
        intent.putExtra("Highest level",highestLevel);
        startActivity(intent);
    }

    public void chooseRules(View view) {
        startActivity(new Intent(this,Rules.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        //Parse the data passes from other activities
        Bundle extras=data.getExtras();
        // A missing key reads as 0, so a result without a total resets that total to 0 instead of
        // keeping it.
        if(extras!= null){
            totalStars = extras.getInt("Total Stars");
            totalHints = extras.getInt("Total hints");
            highestLevel = extras.getInt("Highest Level");
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("Current total stars",totalStars);
        editor.putInt("Current hints",totalHints);
        editor.putInt("Current level",highestLevel);
        // commit writes synchronously, so the totals are stored before pausing continues.
        editor.commit(); //dont forget to commit!!!!!!!!!!!!!!!!!
    }
}
