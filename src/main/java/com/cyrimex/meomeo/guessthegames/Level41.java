/*
 * Runs one level screen with a grid of nine icon buttons. Tapping an icon opens guessIcon41 for
 * that icon, and its result greys out finished icons, updates the correct-answer count, the hint
 * and ad counts, the stars, and whether the next level unlocks. This state is saved to the
 * activity's private SharedPreferences in onPause and read back in onCreate. The back key and the
 * proceed button both finish the screen and hand the unlock flag, level number, stars, hints and
 * ads to LevelLayers as the activity result.
 */
package com.cyrimex.meomeo.guessthegames;

import android.content.Context;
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

public class Level41 extends AppCompatActivity{
    /**
     * Each flag is true while its icon button is still enabled; onPause saves the flags under
     * "Button 1" to "Button 9", and onCreate disables every button whose flag is false.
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
     * Whether the proceed button replaces the back-to-selection button; it is persisted so the
     * swap survives leaving the screen.
     */
    Boolean nextLevelButton = false;
    /**
     * Becomes true once at least three answers are correct; it picks RESULT_OK over
     * RESULT_CANCELED when the screen finishes.
     */
    boolean nextLevelUnlockable = false;

    Button proceedLevel;
    Button backToLevelSelection;

    /**
     * Sent back as "Level Number"; onCreate overwrites it with the stored value, which starts out
     * as 42.
     */
    int levelTobeUnlocked = 42;
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;

    /**
     * Copies of the per-icon booleans from guessIcon41's result; a missing key reads as false, so
     * each result resets all nine.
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

    int iconChosen;
    /**
     * hint comes from the launching intent, while hint_new is the working count that is saved,
     * sent to guessIcon41 and returned to LevelLayers.
     */
    int hint;
    int hint_new;

    /**
     * currentallowedAds is the working ad count; newallowedAds holds the value from the intent and
     * is kept equal to it after each result.
     */
    int currentallowedAds;
    int newallowedAds;

    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    ImageButton viewStar;

    Boolean savedNextUnlockable;

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    @Override
    public void onBackPressed() {
        // Same result as nextLevel: RESULT_OK only when the next level is unlockable, with the
        // same five extras either way.
        Intent backintent = new Intent(this, LevelLayers.class);
        backintent.putExtra("UnlockCode", nextLevelUnlockable);
        backintent.putExtra("Level Number", levelTobeUnlocked);
        backintent.putExtra("Current Star", currentStarNumber);
        backintent.putExtra("Remaining hint", hint_new);
        backintent.putExtra("Remain ads", currentallowedAds);

        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, backintent);
                finish();
            } else {
                setResult(RESULT_CANCELED, backintent);
                finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finishes the screen from the proceed button with the same extras and result code as the back
     * key.
     */
    public void nextLevel(View b) {
        Intent backintent = new Intent(this, LevelLayers.class);
        backintent.putExtra("UnlockCode", nextLevelUnlockable);
        backintent.putExtra("Level Number", levelTobeUnlocked);
        backintent.putExtra("Current Star", currentStarNumber);
        backintent.putExtra("Remaining hint", hint_new);
        backintent.putExtra("Remain ads", currentallowedAds);

        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, backintent);
                finish();
            } else {
                setResult(RESULT_CANCELED, backintent);
                finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iconClicked(View view) {
        Intent thisintent = new Intent(this, guessIcon41.class);
        // The view's tag must parse as an integer, otherwise parseInt throws; the number
        // identifies which icon guessIcon41 should show.
        iconChosen = Integer.parseInt(view.getTag().toString());

        thisintent.putExtra("Icon chosen", iconChosen);
        thisintent.putExtra("Hints", hint_new);
        thisintent.putExtra("Remain ads", currentallowedAds);
        // Uses request code 0; onActivityResult does not check the request code, so any result
        // returned here is treated as a guess result.
        startActivityForResult(thisintent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // make the activity full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout must define every view id looked up below, or the later calls on them fail.
        setContentView(R.layout.activity_level41);

        // Display the logo and background on the action bar
        android.support.v7.app.ActionBar bar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        bar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        // end display

        Intent intent = getIntent();

        // newallowedAds is still 0 at this point, so a missing extra gives 0 ads.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);

        // The hint count arrives as a string extra and is parsed here; a missing or non-numeric
        // value throws.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        //get hint from LevelLayers

        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX  = findViewById(R.id.buttonIX);
        backToLevelSelection = findViewById(R.id.backToLevelSelection);

        viewStar = findViewById(R.id.viewStar);

        proceedLevel = findViewById(R.id.proceedLevel);
        // Hidden and disabled until the saved state or enough correct answers bring it back.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences uses a file private to this activity; on first launch every default is
        // the field initializer, so all nine buttons are enabled and counts are zero.
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        but1 = settings.getBoolean("Button 1", but1);
        but2 = settings.getBoolean("Button 2", but2);
        but3 = settings.getBoolean("Button 3", but3);
        but4 = settings.getBoolean("Button 4", but4);
        but5 = settings.getBoolean("Button 5", but5);
        but6 = settings.getBoolean("Button 6", but6);
        but7 = settings.getBoolean("Button 7", but7);
        but8 = settings.getBoolean("Button 8", but8);
        but9 = settings.getBoolean("Button 9", but9);
        nextLevelButton = settings.getBoolean("Next Level Button", nextLevelButton);
        // Loaded into a separate field so that it can only raise nextLevelUnlockable, never clear
        // it.
        savedNextUnlockable = settings.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star", currentStarNumber);
        hint_new = settings.getInt("Remain hint", hint_new);
        currentallowedAds = settings.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the value passed in by the caller wins over the stored one; on
        // recreation the stored one is kept.
        if (savedInstanceState != null)
            newallowedAds = currentallowedAds;
        else if (currentallowedAds != newallowedAds)
            currentallowedAds = newallowedAds;

        // As with ads, on a fresh launch the hint count from the caller replaces the stored one.
        if (savedInstanceState == null && hint != hint_new)
            hint_new = hint;

        // Restores the button swap that onActivityResult made once three answers were correct.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // A star count of 0 or above 3 leaves the viewStar background as the layout set it.
        if (currentStarNumber == 1)
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        if (currentStarNumber == 2)
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        if (currentStarNumber == 3)
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        if (savedNextUnlockable) nextLevelUnlockable = savedNextUnlockable;

        // Buttons II, III, IV, V, VII and VIII also get a fixed drawable, while I, VI and IX are
        // only greyed. The same choices are repeated in onActivityResult, so the two places must
        // change together.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.loveyoutobits);
        }
        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.stockpile);
        }
        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.metalslug3);
        }
        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.bombercrew);
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.littlealchemist);
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.thewitcherwildhunt);
        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences st = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = st.edit();
        // Each button is looked up again and its enabled state is read back, so the saved flags
        // follow what is on screen rather than the fields.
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
        // This stores newallowedAds, which onActivityResult keeps equal to currentallowedAds.
        // On a fresh launch onCreate replaces the stored value with the intent's value anyway.
        editor.putInt("Remain ADS", newallowedAds);
        // commit writes before returning, so the state is on disk before the activity can be
        // stopped or killed.
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");

        // The extras are applied before the result code is checked, so a cancelled guess still
        // updates the correct count, hints and ads. A missing int key reads as 0.
        Bundle extra = data.getExtras();
        if (extra != null) {
            numberCorrectAnswer = extra.getInt("Number of Correct");
            hint_new = extra.getInt("Remaining hints");
            icon1 = extra.getBoolean("Icon 1");
            icon2 = extra.getBoolean("Icon 2");
            icon3 = extra.getBoolean("Icon 3");
            icon4 = extra.getBoolean("Icon 4");
            icon5 = extra.getBoolean("Icon 5");
            icon6 = extra.getBoolean("Icon 6");
            icon7 = extra.getBoolean("Icon 7");
            icon8 = extra.getBoolean("Icon 8");
            icon9 = extra.getBoolean("Icon 9");

            currentallowedAds = extra.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        }

        // Icons and stars change only when guessIcon41 reports RESULT_OK.
        if (resultCode == RESULT_OK) {

            // The flags say which icons are solved in total, not just in this guess; disabling an
            // already disabled button again has no further effect.
            if (icon1) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if (icon2) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.loveyoutobits);
            }
            if (icon3) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.stockpile);
            }
            if (icon4) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.metalslug3);
            }
            if (icon5) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.bombercrew);
            }
            if (icon6) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (icon7) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.littlealchemist);
            }
            if (icon8) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.thewitcherwildhunt);
            }
            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }

            // Three to five correct gives one star and swaps in the proceed button. For example, a
            // count of 4 sets currentStarNumber to 1 and makes nextLevelUnlockable true.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);

                proceedLevel.setEnabled(true);

                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // Six to eight correct gives two stars; this branch leaves the proceed button and
            // nextLevelButton untouched.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            // All nine icons correct gives three stars.
            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * Setting saturation to 0 turns the icon greyscale; each call builds a new filter object.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);

        return new ColorMatrixColorFilter(cm);
    }

}
