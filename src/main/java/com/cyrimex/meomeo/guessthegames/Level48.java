/*
 * Runs one level screen with nine icon buttons. Each button opens guessIcon48 with its tag number,
 * the current hint count and the remaining ad count. The result from that screen greys out and
 * disables the icons it reports as solved. The correct-answer count it returns sets the star
 * rating and decides whether the next level can be unlocked. All progress, including which buttons
 * are still enabled, is written to this activity's private preferences in onPause and read back in
 * onCreate, so it survives leaving the screen. Back or the proceed button returns the level
 * number, stars, hints and ads to the caller, with RESULT_OK only once unlocking is earned.
 */
package com.cyrimex.meomeo.guessthegames;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

public class Level48 extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    /**
     * The nine icon buttons; iconClicked reads each one's view tag as the icon number it passes
     * on.
     */
    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;

    ImageButton viewStar;

    Button backToLevelSelection;
    Button proceedLevel;


    /**
     * Enabled state of each icon button, true meaning still playable; saved under "Button 1" to
     * "Button 9" and restored in onCreate to disable icons already solved.
     */
    Boolean but1 = true;
    Boolean but2 = true;
    Boolean but3 = true;
    Boolean but4 = true;
    Boolean but5 = true;
    Boolean but6 = true;
    Boolean but7 = true;
    Boolean but8 = true;
    Boolean but9 = true;

    /**
     * Stored copy of nextLevelUnlockable, read in onCreate and copied across only when true.
     */
    Boolean savedNextUnlockable;

    /**
     * Whether the proceed button replaces the back-to-selection button; set once three to five
     * answers are correct and saved so the swap survives recreation.
     */
    Boolean nextLevelButton = false;

    boolean nextLevelUnlockable = false;

    /**
     * Level number reported back to the caller; defaults to 49 unless a stored value exists.
     */
    int levelTobeUnlocked = 49;
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;

    /**
     * Per-icon solved flags taken from the latest guessIcon48 result and only read in
     * onActivityResult.
     */
    Boolean icon1 = false;
    Boolean icon2 = false;
    Boolean icon3 = false;
    Boolean icon4 = false;
    Boolean icon5 = false;
    Boolean icon6 = false;
    Boolean icon7 = false;
    Boolean icon8 = false;
    Boolean icon9 = false;

    /**
     * hint is the count from the launching intent, and hint_new is the working count that is
     * saved, sent to guessIcon48 and returned on exit; iconChosen is the tag of the last clicked
     * icon.
     */
    int hint;
    int hint_new;
    int iconChosen;

    /**
     * newallowedAds is what onPause saves, and currentallowedAds is what is sent to other screens;
     * onCreate and onActivityResult leave the two equal.
     */
    int newallowedAds;
    int currentallowedAds;

    /**
     * Packs the unlock flag, level number, star count, remaining hints and ads into a result
     * intent and closes. RESULT_OK tells the caller the next level was earned, while
     * RESULT_CANCELED still carries the counts.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent(this, LevelLayers.class);
        data.putExtra("UnlockCode", nextLevelUnlockable);
        data.putExtra("Level Number", levelTobeUnlocked);
        data.putExtra("Current Star", currentStarNumber);
        data.putExtra("Remaining hint", hint_new);
        data.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, data);
                finish();
            }
            else
            {
                setResult(RESULT_CANCELED, data);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handler for the proceed button; it builds the same result as onBackPressed, so both exit
     * paths report progress the same way.
     */
    public void nextLevel(View view) {
        Intent data = new Intent(this, LevelLayers.class);
        data.putExtra("UnlockCode", nextLevelUnlockable);
        data.putExtra("Level Number", levelTobeUnlocked);
        data.putExtra("Current Star", currentStarNumber);
        data.putExtra("Remaining hint", hint_new);
        data.putExtra("Remain ads", currentallowedAds);
        try {

            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, data);
                finish();
            }
            else
            {
                setResult(RESULT_CANCELED, data);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The view's tag must be an integer string or parseInt throws; for example, tag "4" sends
     * "Icon chosen" = 4 with the current hints and ads. Request code 0 is not checked when the
     * result comes back.
     */
    public void iconClicked(View view) {
        Intent intent2 = new Intent(this, guessIcon48.class);
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent2.putExtra("Icon chosen", iconChosen);
        intent2.putExtra("Hints", hint_new);
        intent2.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(intent2, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for a full-screen level.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level48);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // The hint count arrives as a string extra and must parse as an integer.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX = findViewById(R.id.buttonIX);
        backToLevelSelection = findViewById(R.id.backToLevelSelection);
        viewStar = findViewById(R.id.viewStar);
        proceedLevel = findViewById(R.id.proceedLevel);
        // The proceed button starts hidden and disabled; it is shown below only if an earlier
        // visit saved nextLevelButton as true.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences is scoped to this activity class, so these key names stay separate from
        // other activities' preferences.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // Each read falls back to the field's current value, so a first visit keeps the defaults:
        // all buttons enabled, level 49 and zero stars.
        but1 = preferences.getBoolean("Button 1", but1);
        but2 = preferences.getBoolean("Button 2", but2);
        but3 = preferences.getBoolean("Button 3", but3);
        but4 = preferences.getBoolean("Button 4", but4);
        but5 = preferences.getBoolean("Button 5", but5);
        but6 = preferences.getBoolean("Button 6", but6);
        but7 = preferences.getBoolean("Button 7", but7);
        but8 = preferences.getBoolean("Button 8", but8);
        but9 = preferences.getBoolean("Button 9", but9);
        nextLevelButton = preferences.getBoolean("Next Level Button", nextLevelButton);
        savedNextUnlockable = preferences.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = preferences.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = preferences.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = preferences.getInt("Current Star", currentStarNumber);
        hint_new = preferences.getInt("Remain hint", hint_new);
        currentallowedAds = preferences.getInt("Remain ADS", currentallowedAds);
        // On a fresh launch the "Remain ads" extra from the launching intent replaces the stored
        // "Remain ADS" value; on recreation the stored one is kept. onPause saves newallowedAds,
        // which equals currentallowedAds from here on.
        if (savedInstanceState != null)
        {
            newallowedAds = currentallowedAds;
        }
        else if (currentallowedAds != newallowedAds)
        {
            currentallowedAds = newallowedAds;
        }
        // Likewise on a fresh launch the hint count passed in by the caller wins over the stored
        // "Remain hint".
        if (savedInstanceState == null && hint != hint_new)
        {
            hint_new = hint;
        }

        // Restores the proceed/back swap saved after an earlier result of three to five correct
        // answers.
        if (nextLevelButton == true) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // Shows the stored star rating; zero stars leaves the background unchanged.
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a stored true is copied, so otherwise nextLevelUnlockable keeps its false default.
        if (savedNextUnlockable == true) {
            nextLevelUnlockable = savedNextUnlockable;
        }


        // Re-applies the solved look to each icon whose saved state is disabled. Icons three to
        // seven also switch to another image, matching what onActivityResult does when they are
        // first solved.
        if (but1 == false) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }

        if (but2 == false) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (but3 == false) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.uruagesbeyondmyst);
        }

        if (but4 == false) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.darksoulremastered);
        }
        if (but5 == false) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.justcause3);
        }
        if (but6 == false) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.deadmentellnotales);
        }
        if (but7 == false) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.commandandconquerredalert);
        }
        if (but8 == false) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (but9 == false) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    /**
     * Runs whenever the screen leaves the foreground, including before guessIcon48 opens. Button
     * state is read from each view's enabled flag, not from but1 to but9, so the views decide what
     * is stored. commit writes synchronously, so the values are stored before the next onCreate
     * reads them.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        buttonI = findViewById(R.id.buttonI);
        but1 = buttonI.isEnabled();
        buttonII = findViewById(R.id.buttonII);
        but2 = buttonII.isEnabled();
        buttonIII = findViewById(R.id.buttonIII);
        but3 = buttonIII.isEnabled();
        buttonIV = findViewById(R.id.buttonIV);
        but4 = buttonIV.isEnabled();
        buttonV = findViewById(R.id.buttonV);
        but5 = buttonV.isEnabled();
        buttonVI = findViewById(R.id.buttonVI);
        but6 = buttonVI.isEnabled();
        buttonVII = findViewById(R.id.buttonVII);
        but7 = buttonVII.isEnabled();
        buttonVIII = findViewById(R.id.buttonVIII);
        but8 = buttonVIII.isEnabled();
        buttonIX = findViewById(R.id.buttonIX);
        but9 = buttonIX.isEnabled();
        editor.putBoolean("Button 1", but1);
        editor.putBoolean("Button 2", but2);
        editor.putBoolean("Button 3", but3);
        editor.putBoolean("Button 4", but4);
        editor.putBoolean("Button 5", but5);
        editor.putBoolean("Button 6", but6);
        editor.putBoolean("Button 7", but7);
        editor.putBoolean("Button 8", but8);
        editor.putBoolean("Button 9", but9);
        editor.putBoolean("Next Level Button", nextLevelButton);
        editor.putBoolean("Next Unlockable", nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct", numberCorrectAnswer);
        editor.putInt("Current Star", currentStarNumber);
        editor.putInt("Remain hint", hint_new);
        // Saved under "Remain ADS", the key that onCreate reads into currentallowedAds.
        editor.putInt("Remain ADS", newallowedAds);
        editor.commit();
    }


    /**
     * data must be non-null because getExtras is called on it directly. The extras are copied
     * whatever the result code, so the correct count, hints and ads update even on
     * RESULT_CANCELED; solving icons and awarding stars only happen on RESULT_OK. A key missing
     * from the bundle reads as 0 or false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        Bundle b = data.getExtras();
        if (b != null) {
            numberCorrectAnswer = b.getInt("Number of Correct");
            hint_new = b.getInt("Remaining hints");
            icon1 = b.getBoolean("Icon 1");
            icon2 = b.getBoolean("Icon 2");
            icon3 = b.getBoolean("Icon 3");
            icon4 = b.getBoolean("Icon 4");
            icon5 = b.getBoolean("Icon 5");
            icon6 = b.getBoolean("Icon 6");
            icon7 = b.getBoolean("Icon 7");
            icon8 = b.getBoolean("Icon 8");
            icon9 = b.getBoolean("Icon 9");
            currentallowedAds = b.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        }
        if (resultCode == RESULT_OK) {
            // Each true flag disables and greys its button and clears its but flag, so onPause
            // saves that icon as solved.
            if (icon1 == true) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if (icon2 == true) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if (icon3 == true) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.uruagesbeyondmyst);
            }
            if (icon4 == true) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.darksoulremastered);
            }
            if (icon5 == true) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.justcause3);
            }
            if (icon6 == true) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.deadmentellnotales);
            }
            if (icon7 == true) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.commandandconquerredalert);
            }
            if (icon8 == true) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if (icon9 == true) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }

            // Correct-count bands are 3 to 5 for one star, 6 to 8 for two and exactly 9 for three;
            // for example, 7 correct sets two stars and marks the next level unlockable. Only the
            // one-star band sets nextLevelButton and swaps in the proceed button, and below 3
            // nothing changes.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {

                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                nextLevelUnlockable = true;
                currentStarNumber = 1;

                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }

    /**
     * Builds a colour filter with saturation 0, which draws an icon in greyscale; each call
     * creates a new instance.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
