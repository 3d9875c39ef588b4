/*
 * Shows fifty numbered level buttons, starts the chosen level by class name and folds that level's
 * reply into per-level stars, the hint total, the highest unlocked level and the reward videos
 * left for today. onCreate restores these fields from the activity's own preferences, resets the
 * video allowance when the stored day is not today, builds the buttons and enables those up to
 * highestLevel. onActivityResult updates the same fields and enables buttons again, and
 * onBackPressed sums the stars for the menu. onPause writes every field back, and it runs whenever
 * a level is started on top, so the next onCreate sees the latest state.
 */
package com.cyrimex.meomeo.guessthegames;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Level selection: one button per level, only the unlocked ones enabled. It keeps every level's
 * stars, the hints and the reward videos left for today, and hands the totals back to the menu.
 */
public class LevelLayers extends AppCompatActivity {
    /**
     * Key of the hint total in the intent sent to a level; the tests use the same constant when
     * they start levels directly.
     */
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.HintsToLevels";
    /**
     * Sizes both arrays and sets the range of every loop here, and LevelsTest takes its parameter
     * range from it.
     */
    static final int NUMBER_OF_LEVELS = 50;
    static final int DAILY_ADS = 3;

    /**
     * Indexed by level number from 1 to 50; slot 0 is never written, so its star count stays 0 and
     * adds nothing to the total in onBackPressed.
     */
    Button[] levelButtons = new Button[NUMBER_OF_LEVELS + 1];
    int[] levelStars = new int[NUMBER_OF_LEVELS + 1];
    /**
     * Defaults for a first run: no hints, only level 1 open, and the full daily video allowance.
     */
    int totalHints = 0, highestLevel = 1, remainingAds = DAILY_ADS;
    /**
     * Empty until a day is stored, so the first onCreate never matches today and always grants the
     * allowance.
     */
    String adsDay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level_layers);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        // getPreferences opens the file named after this activity, "LevelLayers", which the tests
        // fill in before starting it.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        for (int level = 1; level <= NUMBER_OF_LEVELS; level++) {
            levelStars[level] = settings.getInt("Stars " + level, 0);
        }
        totalHints = settings.getInt("Total hints", totalHints);
        highestLevel = settings.getInt("Highest Level", highestLevel);
        remainingAds = settings.getInt("Remain ads", remainingAds);
        adsDay = settings.getString("Ads day", adsDay);

        // The reward videos are a daily allowance, restored on the first visit of each day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The stamps are compared as strings, so any other day, earlier or later, restores all
        // three videos, for example a stored 1 left becomes 3.
        if (!today.equals(adsDay)) {
            adsDay = today;
            remainingAds = DAILY_ADS;
        }

        GridLayout levelGrid = findViewById(R.id.levelGrid);
        for (int level = 1; level <= NUMBER_OF_LEVELS; level++) {
            Button button = new Button(this);
            button.setText(Integer.toString(level));
            // The tag carries the level number that levelClicked reads back, so one listener
            // serves every button.
            button.setTag(level);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    levelClicked(view);
                }
            });
            levelGrid.addView(button);
            levelButtons[level] = button;
        }
        showUnlockedLevels();
    }

    /**
     * Level N is started by name as LevelN, with the hints as a decimal string, as the levels parse it.
     */
    public void levelClicked(View view) {
        int level = (Integer) view.getTag();
        Intent intent = new Intent();
        // For example, level 7 starts the class Level7 in this package; the level number is also
        // the request code, which onActivityResult does not read.
        intent.setClassName(this, LevelLayers.class.getPackage().getName() + ".Level" + level);
        intent.putExtra(EXTRA_MESSAGE, Integer.toString(totalHints));
        intent.putExtra("Remain ads", remainingAds);
        startActivityForResult(intent, level);
    }

    void showUnlockedLevels() {
        for (int level = 1; level <= NUMBER_OF_LEVELS; level++) {
            levelButtons[level].setEnabled(level <= highestLevel);
        }
    }

    /**
     * A level returns its extras with either result code; only RESULT_OK with "UnlockCode" opens
     * "Level Number", the level after it (51 after the last one).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Bundle extras = data != null ? data.getExtras() : null;
        if (extras != null) {
            // getInt returns 0 when the key is missing, and the range check below then skips the
            // star write.
            int levelToUnlock = extras.getInt("Level Number");
            // "Level Number" is the level after the one played, so the stars go one slot back:
            // Level 50 returns 51 and its stars land in slot 50. The bounds keep the index between
            // 1 and 50.
            if (levelToUnlock > 1 && levelToUnlock <= NUMBER_OF_LEVELS + 1) {
                levelStars[levelToUnlock - 1] = extras.getInt("Current Star");
            }
            // Both totals are taken with either result code; a missing key reads as 0.
            totalHints = extras.getInt("Remaining hint");
            remainingAds = extras.getInt("Remain ads");
            if (resultCode == RESULT_OK && extras.getBoolean("UnlockCode")) {
                // min clamps 51 to 50, and max keeps a replay from lowering progress: with 10
                // open, replaying level 3 returns 4 and highestLevel stays 10.
                highestLevel = Math.max(highestLevel, Math.min(levelToUnlock, NUMBER_OF_LEVELS));
            }
            showUnlockedLevels();
        }
    }

    /**
     * Back always answers the menu with the totals it reads.
     */
    @Override
    public void onBackPressed() {
        int totalStars = 0;
        // Adds all 51 slots; slot 0 is always 0.
        for (int stars : levelStars) {
            totalStars += stars;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("Total Stars", totalStars);
        intent.putExtra("Total hints", totalHints);
        intent.putExtra("Highest Level", highestLevel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keys match those read in onCreate, so a new instance of this activity starts where
        // this one stopped.
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        for (int level = 1; level <= NUMBER_OF_LEVELS; level++) {
            editor.putInt("Stars " + level, levelStars[level]);
        }
        editor.putInt("Total hints", totalHints);
        editor.putInt("Highest Level", highestLevel);
        editor.putInt("Remain ads", remainingAds);
        editor.putString("Ads day", adsDay);
        // commit writes synchronously, so the values are stored before onPause returns.
        editor.commit();
    }
}
