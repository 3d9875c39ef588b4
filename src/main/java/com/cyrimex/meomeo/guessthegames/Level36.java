/*
 * One level screen of a nine-icon guessing game. Tapping an icon opens guessIcon36 for a result,
 * and the returned extras carry the correct-answer count, the remaining hints and ads, and which
 * icons are solved. Solved icons are then disabled and greyed out, and a star rating of one to
 * three is set from the count. Button, star, unlock, hint and ad state is written to the
 * activity's own SharedPreferences in onPause and read back in onCreate, where it is reconciled
 * with the hint and ad values in the starting intent. Back and Next both finish with a result
 * intent that tells the caller whether the next level unlocks.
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

public class Level36 extends AppCompatActivity {

    //Values received through the starting intent
    int newallowedAds;
    /**
     * Parsed from a string extra in onCreate and compared with the saved hint_new to decide which
     * value wins.
     */
    int hint;

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    /**
     * Icon number read from the tapped view's tag; guessIcon36 receives it as "Icon chosen".
     */
    int iconChosen;
    //Icon buttons
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    //for selection
    Button backToLevelSelection, proceedLevel;

    //view Star in the top portion
    ImageButton viewStar;

    //Current ads and hints
    int currentallowedAds, hint_new;


    //Boolean to check if button is enabled or disabled
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true, savedNextUnlockable;

    //Assume that there is no Next button
    Boolean nextLevelButton = false;

    //Next level not unlockable
    boolean nextLevelUnlockable = false;

    //Level to be unlocked next
    int levelTobeUnlocked = 37;

    //Set up current star number
    int currentStarNumber = 0;

    //Track correct and incorrect answer
    int numberCorrectAnswer = 0;

    //Get data from responding icon
    //From Intent
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;

    /**
     * Builds the same result as nextLevel, so the extras keys in both methods must stay identical
     * for the caller to read them.
     */
    @Override
    public void onBackPressed() {
        Intent Level36ToLevelLayers = new Intent(this, LevelLayers.class);
        Level36ToLevelLayers.putExtra("UnlockCode", nextLevelUnlockable);
        // Level 37 unless a different value was restored from preferences in onCreate.
        Level36ToLevelLayers.putExtra("Level Number", levelTobeUnlocked); //passing back level to be updated
        Level36ToLevelLayers.putExtra("Current Star", currentStarNumber);
        Level36ToLevelLayers.putExtra("Remaining hint", hint_new);
        Level36ToLevelLayers.putExtra("Remain ads", currentallowedAds);

        try {
            // The result code carries the unlock decision. For example, three correct answers set
            // nextLevelUnlockable in onActivityResult, and the caller then gets RESULT_OK. With
            // fewer, it gets RESULT_CANCELED and the same extras.
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, Level36ToLevelLayers);
                finish();
            } else {
                setResult(RESULT_CANCELED, Level36ToLevelLayers);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Return to Level Layers
    public void nextLevel(View view) {
        //Information to pass back
        Intent Level36ToLevelLayers = new Intent(this, LevelLayers.class);
        // Same extras as onBackPressed, so leaving by Next or by Back reports identical state.
        Level36ToLevelLayers.putExtra("UnlockCode", nextLevelUnlockable);
        Level36ToLevelLayers.putExtra("Level Number", levelTobeUnlocked); //passing back level to be updated
        Level36ToLevelLayers.putExtra("Current Star", currentStarNumber);
        Level36ToLevelLayers.putExtra("Remaining hint", hint_new);
        Level36ToLevelLayers.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, Level36ToLevelLayers);
                finish();
            } else {
                setResult(RESULT_CANCELED, Level36ToLevelLayers);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the tapped icon view and hands the current hints and ads to guessIcon36. That
     * activity sends updated values back through onActivityResult.
     */
    public void iconClicked(View view) {
        //Intent between Level 36 and guess icon
        Intent Level36Toguess = new Intent(this, guessIcon36.class);
        //Figure out what icon was clicked
        // Each icon's tag must hold its number as text; any other tag makes parseInt throw.
        iconChosen = Integer.parseInt(view.getTag().toString());
        // These keys must match what guessIcon36 reads.
        Level36Toguess.putExtra("Icon chosen", iconChosen);
        Level36Toguess.putExtra("Hints", hint_new);
        Level36Toguess.putExtra("Remain ads", currentallowedAds);

        //Now go over to respond icon
        startActivityForResult(Level36Toguess, 0);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Hiding status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level36);
        // The theme must supply an action bar; otherwise getSupportActionBar returns null and the
        // calls below throw.
        ActionBar bar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        bar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        //Get allowed ads from the starting intent
        Intent intent2 = getIntent();
        // The fallback is the field's current value, which is 0 on a fresh instance.
        newallowedAds = intent2.getIntExtra("Remain ads", newallowedAds);

        //Get hints
        // Throws NumberFormatException if the hints extra is missing or not a whole number, so the
        // caller must always send it as a numeric string.
        hint = Integer.parseInt(intent2.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

        //Set up imagebutton
        buttonI = findViewById(R.id.buttonI);
        // Views can only be looked up after setContentView, so this order matters.
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX = findViewById(R.id.buttonIX);

        //Set up back button
        backToLevelSelection = findViewById(R.id.backToLevelSelection);

        //Set up star in level
        viewStar = findViewById(R.id.viewStar);

        //Set up next button for correct answer
        proceedLevel = findViewById(R.id.proceedLevel);
        // Next starts hidden and disabled. It is shown again further down only when the saved
        // "Next Level Button" flag is true.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        //Set up for states of buttons
        SharedPreferences savedLevelState = getPreferences(MODE_PRIVATE);
        // Every key falls back to true (enabled), so a first run shows all nine icons as playable.
        but1 = savedLevelState.getBoolean("Button 1", but1);
        but2 = savedLevelState.getBoolean("Button 2", but2);
        but3 = savedLevelState.getBoolean("Button 3", but3);
        but4 = savedLevelState.getBoolean("Button 4", but4);
        but5 = savedLevelState.getBoolean("Button 5", but5);
        but6 = savedLevelState.getBoolean("Button 6", but6);
        but7 = savedLevelState.getBoolean("Button 7", but7);
        but8 = savedLevelState.getBoolean("Button 8", but8);
        but9 = savedLevelState.getBoolean("Button 9", but9);

        //Pull next level button state, level to be unlocked and current number of correct answer
        nextLevelButton = savedLevelState.getBoolean("Next Level Button", nextLevelButton);
        // Read into a separate field and copied into nextLevelUnlockable below only when true, so
        // a saved false never clears it.
        savedNextUnlockable = savedLevelState.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = savedLevelState.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = savedLevelState.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = savedLevelState.getInt("Current Star", currentStarNumber);

        //Check hint results.
        hint_new = savedLevelState.getInt("Remain hint", hint_new);
        // Both hint_new and currentallowedAds fall back to 0 when nothing has been saved yet.
        currentallowedAds = savedLevelState.getInt("Remain ADS", currentallowedAds);

        //Check consistency between previous ads and new ads input
        if(savedInstanceState != null)
        {
            //Recreated: keep the saved ads, the intent value is outdated
            newallowedAds = currentallowedAds;
        }
        else if(currentallowedAds==newallowedAds)
        {
            //Do nothing because same number of ads as before
        }
        else
        {
            // After this block newallowedAds always equals currentallowedAds. For example, saved
            // ads 2 and intent ads 3 give 3 on a fresh start. On recreation the saved 2 is kept.
            currentallowedAds = newallowedAds;
        }

        //Check consistency between earned hint and new hint input
        if(savedInstanceState != null || hint==hint_new)
        {
            //Do nothing because recreated (keep saved hints) or same number of hints as before
        }
        else
        {
            // Same rule as for ads: saved hints 4 and intent hints 5 give 5, unless the activity
            // is being recreated.
            hint_new = hint;
        }

        // Restores the Next button and hides Back once this level has been passed.
        if(nextLevelButton == true) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A star count of 0 leaves the layout's default background untouched.
        if(currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if(currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if(currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        //Now back to next level
        if(savedNextUnlockable == true)
            nextLevelUnlockable = savedNextUnlockable;

        //Now set up for button content
        if(but1 == false) {
            // A solved icon is disabled and greyed out. Buttons I, IV, V, VI and IX also switch to
            // their answer image, while II, III, VII and VIII keep their original image.
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.residentevilumbrellacorps);
        }

        if(but2 == false) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        if(but3 == false) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }

        if(but4 == false) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.theelderscrolls5skyrim);
        }
        if(but5 == false) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.spiritisland);
        }

        if(but6 == false) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.madworld);
        }

        if(but7 == false) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }

        if(but8 == false) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }

        if(but9 == false) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.ratchetandclank);
        }
    }
    @Override
    //To pass on info
    protected void onPause() {
        super.onPause();
        // This is the same per-activity preferences file that onCreate reads, so the keys below
        // must match those lookups exactly.
        SharedPreferences savedLevelState = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor passingStatus = savedLevelState.edit();
        //Get state of button
        buttonI = findViewById(R.id.buttonI);
        // The enabled state is read from the views rather than the but fields, so whatever
        // onCreate or onActivityResult did to the buttons is what gets saved.
        but1=buttonI.isEnabled();
        buttonII = findViewById(R.id.buttonII);
        but2=buttonII.isEnabled();
        buttonIII = findViewById(R.id.buttonIII);
        but3=buttonIII.isEnabled();
        buttonIV = findViewById(R.id.buttonIV);
        but4=buttonIV.isEnabled();
        buttonV = findViewById(R.id.buttonV);
        but5=buttonV.isEnabled();
        buttonVI = findViewById(R.id.buttonVI);
        but6=buttonVI.isEnabled();
        buttonVII = findViewById(R.id.buttonVII);
        but7=buttonVII.isEnabled();
        buttonVIII = findViewById(R.id.buttonVIII);
        but8=buttonVIII.isEnabled();
        buttonIX = findViewById(R.id.buttonIX);
        but9=buttonIX.isEnabled();

        //Start passing info
        passingStatus.putBoolean("Button 1", but1);
        passingStatus.putBoolean("Button 2", but2);
        passingStatus.putBoolean("Button 3", but3);
        passingStatus.putBoolean("Button 4", but4);
        passingStatus.putBoolean("Button 5", but5);
        passingStatus.putBoolean("Button 6", but6);
        passingStatus.putBoolean("Button 7", but7);
        passingStatus.putBoolean("Button 8", but8);
        passingStatus.putBoolean("Button 9", but9);
        passingStatus.putBoolean("Next Level Button", nextLevelButton);
        passingStatus.putBoolean("Next Unlockable", nextLevelUnlockable);
        passingStatus.putInt("Level To Unlock", levelTobeUnlocked);
        passingStatus.putInt("Current Correct", numberCorrectAnswer);
        passingStatus.putInt("Current Star", currentStarNumber);
        passingStatus.putInt("Remain hint", hint_new);
        // Stores newallowedAds under "Remain ADS", the key onCreate reads back into
        // currentallowedAds. onCreate and onActivityResult keep the two fields equal.
        passingStatus.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously before onPause returns, so the state is on disk if the
        // process is then killed; its boolean result is ignored.
        passingStatus.commit();
    }

    //Now manage stuff from respond-icon
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // requestCode is not checked; only the single request from iconClicked is expected here.
        Log.v("guessIcon", "onActivityResult was called");
        // The result intent must be non-null, or this call throws.
        Bundle extras = data.getExtras();
        if(extras != null) {
            // Missing keys yield 0 or false, so a result without these extras resets the count and
            // hints to 0.
            numberCorrectAnswer = extras.getInt("Number of Correct");
            hint_new = extras.getInt("Remaining hints");

            //Get buttonstatus
            icon1 = extras.getBoolean("Icon 1");
            icon2 = extras.getBoolean("Icon 2");
            icon3 = extras.getBoolean("Icon 3");
            icon4 = extras.getBoolean("Icon 4");
            icon5 = extras.getBoolean("Icon 5");
            icon6 = extras.getBoolean("Icon 6");
            icon7 = extras.getBoolean("Icon 7");
            icon8 = extras.getBoolean("Icon 8");
            icon9 = extras.getBoolean("Icon 9");

            // Setting newallowedAds too keeps it in step with currentallowedAds for the save in
            // onPause.
            currentallowedAds = extras.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        }

        // The count, hints, ads and icon flags above are taken whatever the result code is. Only
        // RESULT_OK applies them to the buttons and stars.
        if(resultCode == RESULT_OK) {
            // Each true flag disables its button and clears the matching but field. Flags already
            // applied are applied again without effect.
            if(icon1)
            {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.residentevilumbrellacorps);
            }
            if(icon2)
            {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if(icon3)
            {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if(icon4)
            {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.theelderscrolls5skyrim);
            }
            if(icon5)
            {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.spiritisland);
            }
            if(icon6)
            {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.madworld);
            }
            if(icon7)
            {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if(icon8)
            {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if(icon9)
            {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.ratchetandclank);
            }

            //For 1 star
            if(numberCorrectAnswer>2 && numberCorrectAnswer<6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable=true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            //For 2 star
            if(numberCorrectAnswer>5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            //For 3 star
            if(numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }

    public ColorMatrixColorFilter greyOutIcon() {
        // Saturation 0 turns the icon grayscale. A new filter object is built on every call.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }



}
