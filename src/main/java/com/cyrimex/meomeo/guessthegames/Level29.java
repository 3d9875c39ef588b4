/*
 * Runs one nine-icon level of a guessing game. Tapping an icon starts guessIcon29 with the icon's
 * tag, the hint count and the ad count. Its result greys out guessed icons and sets stars and the
 * unlock flag from the correct-answer count. Level state is written to this activity's preferences
 * in onPause and read back in onCreate. Pressing back or calling nextLevel returns the unlock
 * flag, level number, stars, hints and ads to the caller and finishes.
 */
package com.cyrimex.meomeo.guessthegames;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

public class Level29 extends AppCompatActivity {
    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;
    Button backToLevelSelection;
    ImageButton viewStar;
    Button proceedLevel;


    /**
     * Each butN is true while icon N is still enabled (not yet guessed). It is stored under the
     * key "Button N" so greyed icons stay greyed after a restart.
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
     * Whether the proceed button replaces the back-to-selection button. It is set once three to
     * five answers are correct and is persisted.
     */
    Boolean nextLevelButton = false;
    /**
     * Holds the stored unlock flag. getBoolean always returns a value here, so it is never null
     * when checked in onCreate.
     */
    Boolean savedNextUnlockable;
    /**
     * newallowedAds starts from the launching intent, and currentallowedAds starts from
     * preferences. The onCreate and onActivityResult branches leave them equal, and onPause stores
     * newallowedAds.
     */
    int newallowedAds;
    int currentallowedAds;
    boolean nextLevelUnlockable = false;
    /**
     * Defaults to 30 and is returned to the caller under "Level Number". A stored value overrides
     * it.
     */
    int levelTobeUnlocked = 30;
    int currentStarNumber = 0;
    int iconChosen;
    /**
     * hint is the count passed in by the caller. hint_new is the working count sent to the guess
     * screen and back to the caller.
     */
    int hint;
    int hint_new;


    //to check whether icon has been correctly guessed
    int numberCorrectAnswer = 0;
    /**
     * Set from the guess screen's result extras. A missing key reads as false, so only icons
     * reported as guessed get disabled.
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


    @Override
    public void onBackPressed() {
        // Builds the same result intent as nextLevel. Only the result code depends on
        // nextLevelUnlockable: RESULT_OK if true, RESULT_CANCELED otherwise. Either way the
        // activity finishes instead of using the default back handling.
        Intent proceed1 = new Intent(this, LevelLayers.class);
        proceed1.putExtra("UnlockCode", nextLevelUnlockable);
        proceed1.putExtra("Level Number", levelTobeUnlocked);
        proceed1.putExtra("Current Star", currentStarNumber);
        proceed1.putExtra("Remaining hint", hint_new);
        proceed1.putExtra("Remain ads", currentallowedAds);

        try {
            //if unlockable
            if(nextLevelUnlockable) {
                setResult(RESULT_OK, proceed1);
                finish();

            }
            else {
                setResult(RESULT_CANCELED, proceed1);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same result and finish as onBackPressed, reachable from a View click.
     */
    public void nextLevel(View view) {
        Intent proceed2 = new Intent(this, LevelLayers.class);
        proceed2.putExtra("UnlockCode", nextLevelUnlockable);
        proceed2.putExtra("Level Number", levelTobeUnlocked);
        proceed2.putExtra("Current Star", currentStarNumber);
        proceed2.putExtra("Remaining hint", hint_new);
        proceed2.putExtra("Remain ads", currentallowedAds);

        try {
            //if unlockable
            if(nextLevelUnlockable) {
                setResult(RESULT_OK, proceed2);
                finish();

            }
            else {
                setResult(RESULT_CANCELED, proceed2);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iconClicked(View view ){
        Intent guessit = new Intent(this, guessIcon29.class);
        // The tag must be a numeric string: a tag of "5" gives iconChosen 5. A non-numeric tag
        // throws NumberFormatException, and a missing tag fails on toString.
        iconChosen = Integer.parseInt(view.getTag().toString());
        guessit.putExtra("Icon chosen", iconChosen);
        guessit.putExtra("Hints", hint_new);
        guessit.putExtra("Remain ads", currentallowedAds);
        // Request code 0 is not checked later, so any finished child activity goes through
        // onActivityResult.
        startActivityForResult(guessit, 0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flags are set before setContentView, so the layout is laid out fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_level29);

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        Drawable icon = getResources().getDrawable(R.drawable.gwithoutbackground);
        actionBar.setIcon(icon);

        Intent intent = getIntent();
        // The hint count arrives as a String extra and is parsed. If the extra is absent, parseInt
        // receives null and throws NumberFormatException.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

        // If "Remain ads" is missing, the field's current value (0 at this point) is kept.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);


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
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences is private to this activity class, so these keys do not clash with other
        // levels that use the same names.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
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
        // The default false is the initial value of nextLevelUnlockable.
        savedNextUnlockable = settings.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star", currentStarNumber);
        hint_new = settings.getInt("Remain hint", hint_new);
        currentallowedAds = settings.getInt("Remain ADS", currentallowedAds);


        // On a fresh launch the count from the intent replaces the stored "Remain ADS" value; on
        // recreation the stored copy is kept.
        if(savedInstanceState != null){
            newallowedAds = currentallowedAds;
        }
        else if(currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }



        // On a fresh launch the hint count passed in by the caller replaces the stored one.
        if(savedInstanceState == null && hint != hint_new){
            hint_new = hint;
        }

        // Restores the proceed/back button swap saved by onPause.
        if(nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }


        // Picks the star drawable for 1 to 3 stars. With 0 stars the layout's own background is
        // left in place.
        if(currentStarNumber == 1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if(currentStarNumber == 2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if(currentStarNumber == 3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a stored true changes anything, because nextLevelUnlockable already starts false.
        if(savedNextUnlockable) {
            nextLevelUnlockable = savedNextUnlockable;
        }



        // Re-applies the disabled, grey look to icons guessed earlier. Icons 5 and 8 also get
        // their image replaced, matching what onActivityResult does on a correct guess.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.guitarhero2);
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.munchkinpanic);
        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // The views are looked up again and each flag is read from the button's enabled state, so
        // what is stored is exactly what is on screen.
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
        // Stores newallowedAds under "Remain ADS". onCreate reads this key back into
        // currentallowedAds.
        editor.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously, so the state is on disk before onPause returns.
        editor.commit();
    }

    @Override
    protected void onActivityResult ( int requestCode, int resultCode, @Nullable Intent data){
        Log.v("guessIcon", "onActivityResult was called");
        // Reads the guess screen's extras. If there are none, the counters and icon flags keep
        // their previous values, but the RESULT_OK branch below still runs with them.
        Bundle extras = data.getExtras();
        if (extras != null) {
            numberCorrectAnswer = extras.getInt("Number of Correct");
            hint_new = extras.getInt("Remaining hints");

            icon1 = extras.getBoolean("Icon 1");
            icon2 = extras.getBoolean("Icon 2");
            icon3 = extras.getBoolean("Icon 3");
            icon4 = extras.getBoolean("Icon 4");
            icon5 = extras.getBoolean("Icon 5");
            icon6 = extras.getBoolean("Icon 6");
            icon7 = extras.getBoolean("Icon 7");
            icon8 = extras.getBoolean("Icon 8");
            icon9 = extras.getBoolean("Icon 9");


            // Both ad fields are set to the returned count, so onPause stores the same value that
            // the next intents carry.
            currentallowedAds = extras.getInt("Remain ads");
            newallowedAds = currentallowedAds;

        }


        // Only a RESULT_OK return changes the icons or the level progress. Hints and ads are
        // already updated above whenever extras exist.
        if (resultCode == RESULT_OK) {

            // The icon flags are only ever set true by extras and are not cleared here. A true
            // flag disables the button, clears its butN and greys it.
            if(icon1) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }

            if(icon2) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }

            if(icon3) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }

            if(icon4) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
            }

            if(icon5) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                // Icon 5 also swaps its image once guessed. onCreate repeats this swap on restore.
                buttonV.setImageResource(R.drawable.guitarhero2);
            }

            if(icon6) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }

            if(icon7) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }

            if(icon8) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                // Icon 8 also swaps its image once guessed. onCreate repeats this swap on restore.
                buttonVIII.setImageResource(R.drawable.munchkinpanic);
            }

            if(icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }

            // Star tiers come from the correct-answer count: 3 to 5 gives 1 star and shows the
            // proceed button; 6 to 8 gives 2 stars; 9 gives 3 stars. For example, a count of 7
            // takes only the second block, giving 2 stars and an unlockable next level. The
            // proceed button is switched on only in this first block.
            if(numberCorrectAnswer > 2 && numberCorrectAnswer < 6){
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            if(numberCorrectAnswer > 5 && numberCorrectAnswer < 9){
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            if(numberCorrectAnswer == 9){
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }

    }

    /**
     * A saturation of 0 drops all colour, so any icon drawn through this filter appears in grey.
     * Each call builds a new filter.
     */
    public ColorMatrixColorFilter greyOutIcon() {

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0); //0 means grayscale

        return new ColorMatrixColorFilter(matrix);
    }



}
