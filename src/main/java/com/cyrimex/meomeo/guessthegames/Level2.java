/*
 * Runs one level screen of nine icon buttons. Tapping an icon opens guessIcon2 with that icon's
 * number and the current hint and ad counts. Its result says which icons were solved, the total of
 * correct answers and the new counts. Solved icons are disabled and greyed, and the total sets
 * zero to three stars. Button states, stars, counts and the unlock flag are written to the
 * activity's private preferences in onPause and read back in onCreate. Pressing back or proceed
 * returns the unlock flag, level number, stars, hints and ads to the starting activity.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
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

public class Level2 extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.sampleuser.myapplication.ClickedIcon";
    /**
     * The nine icon buttons; iconClicked reads each button's tag as its icon number.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    ImageButton viewStar;
    Button backToLevelSelection, proceedLevel;

    /**
     * but1 to but9 mirror whether each icon is still enabled, so true means unsolved;
     * nextLevelButton records whether the proceed button replaced the back button.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true,  nextLevelButton = false ;
    boolean nextLevelUnlockable = false;
    /**
     * Per-icon solved flags copied from the last guessIcon2 result; they are not reset between
     * results.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * hint is the count from the launching intent and hint_new the running count;
     * levelTobeUnlocked starts at 3 and is returned as "Level Number".
     */
    int newallowedAds, currentallowedAds, hint, hint_new, iconChosen, currentStarNumber = 0, levelTobeUnlocked = 3, numberCorrectAnswer = 0;
    Boolean savedNextUnlockable;

    @Override
    public void onBackPressed() {
        // Builds the same result as nextLevel, so leaving by the back key or the proceed button
        // reports identical values.
        Intent returnIntent = new Intent(Level2.this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);


        try {
            // RESULT_OK only once the level is unlockable, but the extras go back in both cases,
            // so hint and ad counts reach the caller even on RESULT_CANCELED.
            if(nextLevelUnlockable) {
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The View argument is not read; the method only hands back the result and closes the screen.
     */
    public void nextLevel(View v) {
        Intent returnIntent = new Intent(Level2.this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);


        try {
            if(nextLevelUnlockable) {
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void iconClicked(View v) {
        Intent myIntent = new Intent(this, guessIcon2.class);
        // The tag must be a numeric string, e.g. tag "4" gives iconChosen 4; any other tag makes
        // parseInt throw.
        iconChosen = Integer.parseInt(v.getTag().toString());
        myIntent.putExtra("Icon chosen", iconChosen);
        myIntent.putExtra("Hints", hint_new);
        myIntent.putExtra("Remain ads", currentallowedAds);
        //Start guessIcon2 and wait for its result.
        startActivityForResult(myIntent, 0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level2);

        ActionBar mActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        mActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();
        // The fallback is the field's current value, which is still 0 here, so a missing extra
        // yields 0 ads.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);

        // The caller must supply this extra as a decimal string; a missing or non-numeric value
        // makes parseInt throw.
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

        // Proceed starts hidden; it is shown below only if the stored nextLevelButton flag is
        // true.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);


        // Uses the same keys that onPause writes. Each read falls back to the field's current
        // value, so a first launch gets all icons enabled, level 3, no stars and no unlock.
        SharedPreferences getPrefs = getPreferences(MODE_PRIVATE);

        but1 = getPrefs.getBoolean("Button 1", but1);

        but2 = getPrefs.getBoolean("Button 2", but2);

        but3 = getPrefs.getBoolean("Button 3", but3);

        but4 = getPrefs.getBoolean("Button 4", but4);

        but5 = getPrefs.getBoolean("Button 5", but5);

        but6 = getPrefs.getBoolean("Button 6", but6);

        but7 = getPrefs.getBoolean("Button 7", but7);

        but8 = getPrefs.getBoolean("Button 8", but8);

        but9 = getPrefs.getBoolean("Button 9", but9);

        nextLevelButton = getPrefs.getBoolean("Next Level Button", nextLevelButton);

        // Stored separately and copied into nextLevelUnlockable below only when true.
        savedNextUnlockable = getPrefs.getBoolean("Next Unlockable", nextLevelUnlockable);

        levelTobeUnlocked = getPrefs.getInt("Level To Unlock", levelTobeUnlocked);

        numberCorrectAnswer = getPrefs.getInt("Current Correct", numberCorrectAnswer);

        currentStarNumber = getPrefs.getInt("Current Star", currentStarNumber);

        hint_new = getPrefs.getInt("Remain hint", hint_new);

        currentallowedAds = getPrefs.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ad count handed in by the caller replaces the stored one. On
        // recreation the stored value is kept in both fields, since onPause stores newallowedAds.
        if(savedInstanceState != null) newallowedAds = currentallowedAds;
        else if(currentallowedAds != newallowedAds) currentallowedAds = newallowedAds;

        // On a fresh launch the hint count from the caller wins over the saved "Remain hint" value.
        if(savedInstanceState == null && hint != hint_new) hint_new = hint;

        // Restores the layout from an earlier session: proceed replaces the back button.
        if(nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // Only stars 1 to 3 have a drawable; 0 keeps the layout's default background.
        if(currentStarNumber == 1) viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

        if(currentStarNumber == 2) viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

        if(currentStarNumber == 3) viewStar.setBackgroundResource(R.drawable.threestar_inlevel);





        if(savedNextUnlockable) {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Each icon stored as false is disabled and greyed again, matching what onActivityResult
        // did before.
        if(!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }

        if(!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        if(!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if(!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }

        if(!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }

        if(!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }

        if(!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }

        if(!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            // Icon 8 also swaps its picture once solved, both here and in onActivityResult.
            buttonVIII.setImageResource(R.drawable.forbiddenisland);
        }

        if(!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }


    @Override
    protected  void onPause(){
        // Saves the level's state here so it survives the activity being destroyed.
        super.onPause();

        SharedPreferences getPrefs = getPreferences(MODE_PRIVATE);

        SharedPreferences.Editor edit = getPrefs.edit();

        // Reads each button's enabled state from the view itself, so changes made in onCreate and
        // in onActivityResult are both captured.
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

        edit.putBoolean("Button 1", but1);
        edit.putBoolean("Button 2", but2);
        edit.putBoolean("Button 3", but3);
        edit.putBoolean("Button 4", but4);
        edit.putBoolean("Button 5", but5);
        edit.putBoolean("Button 6", but6);
        edit.putBoolean("Button 7", but7);
        edit.putBoolean("Button 8", but8);
        edit.putBoolean("Button 9", but9);

        edit.putBoolean("Next Level Button", nextLevelButton);

        edit.putBoolean("Next Unlockable", nextLevelUnlockable);

        edit.putInt("Level To Unlock", levelTobeUnlocked);

        edit.putInt("Current Correct", numberCorrectAnswer);

        edit.putInt("Current Star", currentStarNumber);

        edit.putInt("Remain hint", hint_new);

        // newallowedAds is stored rather than currentallowedAds; onCreate and onActivityResult
        // leave the two equal.
        edit.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously, so the values are on disk before onPause returns.
        edit.commit();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //Test to see if the onActivityResult method was called
        Log.v("guessIcon", "onActivityResult was called");
        // Counts and flags are copied whenever extras exist, even if the result is not OK; getInt
        // and getBoolean give 0 or false for absent keys.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // Replaces rather than adds, so guessIcon2 must report the level's running total.
            numberCorrectAnswer = bundle.getInt("Number of Correct");
            hint_new = bundle.getInt("Remaining hints");

            icon1 = bundle.getBoolean("Icon 1");
            icon2 = bundle.getBoolean("Icon 2");
            icon3 = bundle.getBoolean("Icon 3");
            icon4 = bundle.getBoolean("Icon 4");
            icon5 = bundle.getBoolean("Icon 5");
            icon6 = bundle.getBoolean("Icon 6");
            icon7 = bundle.getBoolean("Icon 7");
            icon8 = bundle.getBoolean("Icon 8");
            icon9 = bundle.getBoolean("Icon 9");
            currentallowedAds = bundle.getInt("Remain ads");
            // Keeps both ad fields equal so onPause stores the new count.
            newallowedAds = currentallowedAds;

        }

        // Only an OK result greys icons and updates stars. Because icon flags are never cleared,
        // earlier flags are applied again to buttons that are already disabled.
        if (resultCode == RESULT_OK) {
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
            }
            if (icon4 == true) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
            }
            if (icon5 == true) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
            }
            if (icon6 == true) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (icon7 == true) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if (icon8 == true) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.forbiddenisland);
            }
            if (icon9 == true) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }


        // Set logic for unlock star and next level
            if(numberCorrectAnswer >2 && numberCorrectAnswer < 6) {
                // Only this tier sets nextLevelButton, which onCreate reads to show proceed on
                // later launches. Totals below 3 change nothing, and the stars keep their previous
                // value.
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            // The three ranges do not overlap, so at most one tier runs. For example, 7 correct
            // lands here and gives two stars.
            if(numberCorrectAnswer >5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            // Nine correct, one for each icon, gives the third star.
            if(numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber =3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }


    }


    /**
     * Saturation 0 turns the icon grayscale; each call builds a new filter.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
