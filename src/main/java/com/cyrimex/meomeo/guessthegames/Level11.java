/*
 * Runs one level of a guess-the-game quiz with nine icon buttons. Tapping an icon opens
 * guessIcon11 for a result, and onActivityResult then greys out the solved icons and sets the star
 * count and unlock flag from the number of correct answers. onPause writes each button's enabled
 * state and the level's counters to the activity's private preferences, and onCreate reads them
 * back before applying the hint and ad counts passed in by the caller. Pressing back or the next
 * level button sends the same progress extras back to LevelLayers, with RESULT_OK only once the
 * next level is unlockable.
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

public class Level11 extends AppCompatActivity{


    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    int hint, iconChosen, newallowedAds;
    /**
     * A true flag means that icon is still unsolved and clickable; each one is saved under "Button
     * n". savedNextUnlockable stays null until onCreate reads it from preferences.
     */
    Boolean but1=true, but2=true, but3=true, but4=true, but5=true, but6=true, but7=true, but8=true, but9=true, savedNextUnlockable;
    Button proceedLevel, backToLevelSelection;
    Boolean nextLevelButton = false; //This controls the visibility of the next level button.
    /**
     * Decides whether onBackPressed and nextLevel finish with RESULT_OK or RESULT_CANCELED.
     */
    boolean nextLevelUnlockable = false;

    /**
     * currentStarNumber ranges from 0 to 3. hint_new and currentallowedAds are the counts passed
     * to guessIcon11 and back to LevelLayers.
     */
    int hint_new, currentallowedAds, levelTobeUnlocked = 12, currentStarNumber = 0, numberCorrectAnswer = 0;
    /**
     * Solved flags for the nine icons, copied from the guessIcon11 result bundle.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4=false, icon5=false, icon6=false, icon7=false, icon8=false,
            icon9=false;

    @Override
    public void onBackPressed(){
        // Builds exactly the same extras as nextLevel, so LevelLayers gets the same data whichever
        // way the player leaves.
        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        try {
            // The unlock flag picks the result code, and the extras are attached either way, so
            // the caller still gets the star, hint and ad counts on a cancelled result.
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, intent);
                finish();
            } else {
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * This method is called when the next level button is pressed. It returns the level's
     * progress to LevelLayers and closes this level.
     */
    public void nextLevel(View view){
        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, intent);
                finish();
            } else {
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * Opens the guess screen for the clicked icon. The icon number is taken from the
     * button's tag.
     */
    public void iconClicked(View view){
        Intent intent = new Intent(this, guessIcon11.class);
        // The view's tag must be a string holding an integer, for example "3" for the third icon;
        // otherwise parseInt throws NumberFormatException.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        // Request code 0; onActivityResult does not check it, so any returning child is treated as
        // a guessIcon11 result.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the level uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level11);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(this.getResources().getDrawable(R.drawable.gwithoutbackground));
        Intent intent = getIntent();
        // The hint count arrives as a String extra and must parse as an int; a missing extra makes
        // parseInt throw.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The fallback is the field's current value, which is 0 on a new instance.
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
        // The next level button starts hidden and disabled and is only shown once it has been
        // earned, either here from saved state or in onActivityResult.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);
        // getPreferences gives a preferences file private to this activity, the same one onPause
        // writes, so the keys here must match those in onPause.
        SharedPreferences retrieveLevel1 = getPreferences(MODE_PRIVATE);
        but1 = retrieveLevel1.getBoolean("Button 1", but1);
        but2 = retrieveLevel1.getBoolean("Button 2", but2);
        but3 = retrieveLevel1.getBoolean("Button 3", but3);
        but4 = retrieveLevel1.getBoolean("Button 4", but4);
        but5 = retrieveLevel1.getBoolean("Button 5", but5);
        but6 = retrieveLevel1.getBoolean("Button 6", but6);
        but7 = retrieveLevel1.getBoolean("Button 7", but7);
        but8 = retrieveLevel1.getBoolean("Button 8", but8);
        but9 = retrieveLevel1.getBoolean("Button 9", but9);

        nextLevelButton = retrieveLevel1.getBoolean("Next Level Button", nextLevelButton);
        // Defaults to false, the initial nextLevelUnlockable, when nothing has been saved yet.
        savedNextUnlockable = retrieveLevel1.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = retrieveLevel1.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = retrieveLevel1.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = retrieveLevel1.getInt("Current Star", currentStarNumber);
        hint_new = retrieveLevel1.getInt("Remain hint", hint_new);
        currentallowedAds = retrieveLevel1.getInt("Remain ADS", currentallowedAds);
        // On a fresh launch the ads count from the intent replaces the saved "Remain ADS" value.
        // When the intent has no "Remain ads" extra, both values become 0. On recreation the saved
        // value is kept.
        if (savedInstanceState != null){
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }
        // On a fresh launch the hint count from the intent replaces the saved "Remain hint" value.
        if (savedInstanceState == null && hint != hint_new){
            hint_new = hint;
        }
        // Restores the earned next level button and hides the back-to-selection button in its
        // place.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // Each of 1, 2 or 3 stars has its own drawable; 0 leaves the layout's default background.
        if (currentStarNumber==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // Copied only when true, so a saved unlock is never cleared here.
        if (savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }
        // A false flag means the icon was solved earlier: it is disabled and greyed out, and icons
        // 1, 8 and 9 also switch to a different image.
        if (!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.newyork1901);
        }
        if (!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if (!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.counterstrikeglobaloffensive);
        }
        if (!but9 ){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.shadowofthecolossus);
        }

    }

    /**
     * Saves which icons are still enabled and the level's progress, so that onCreate can
     * restore them when the level is opened again.
     */
    @Override
    protected void onPause() {
        // Views are looked up again and their enabled state is taken as the source of truth, so
        // every icon disabled in onCreate or onActivityResult is saved as solved.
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
        // Saves newallowedAds under the key onCreate reads into currentallowedAds; onCreate and
        // onActivityResult keep the two fields equal.
        editor.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously before the activity goes on to stop, so a later onCreate
        // reads these values.
        editor.commit();
    }


    /**
     * This method is called when guessIcon11 returns. It reads the number of correct answers,
     * the remaining hints and ads and which icons were solved, then greys out the solved icons
     * and updates the stars and the next level button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // Bundle.getInt and getBoolean return 0 or false for missing keys, so an absent count
            // resets it to 0.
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
            // Kept in step because onPause saves newallowedAds, not currentallowedAds.
            newallowedAds=currentallowedAds;
        }

        // Counts and flags from the bundle are taken whatever the result code, but icons are only
        // disabled on RESULT_OK.
        if (resultCode == RESULT_OK){
            if (icon1){
                buttonI.setEnabled(false);
                but1=false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.newyork1901);
            }
            if (icon2){
                buttonII.setEnabled(false);
                but2=false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if (icon3){
                buttonIII.setEnabled(false);
                but3=false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if (icon4){
                buttonIV.setEnabled(false);
                but4=false;
                buttonIV.setColorFilter(greyOutIcon());
            }
            if (icon5){
                buttonV.setEnabled(false);
                but5=false;
                buttonV.setColorFilter(greyOutIcon());
            }
            if (icon6){
                buttonVI.setEnabled(false);
                but6=false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (icon7){
                buttonVII.setEnabled(false);
                but7=false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if (icon8){
                buttonVIII.setEnabled(false);
                but8=false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.counterstrikeglobaloffensive);
            }
            if (icon9){
                buttonIX.setEnabled(false);
                but9=false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.shadowofthecolossus);
            }
            // 3 to 5 correct earns one star and reveals the next level button. For example, 4
            // correct sets currentStarNumber to 1 and nextLevelUnlockable to true. This is the
            // only branch that sets nextLevelButton and shows proceedLevel.
            if (numberCorrectAnswer>2 && numberCorrectAnswer <6){
                nextLevelButton = true; proceedLevel.setVisibility(View.VISIBLE); proceedLevel.setEnabled(true);
                backToLevelSelection.setVisibility(View.INVISIBLE);
                nextLevelUnlockable = true; currentStarNumber=1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // 6 to 8 correct gives two stars and keeps the level unlockable.
            if (numberCorrectAnswer>5 && numberCorrectAnswer <9){
                nextLevelUnlockable = true; currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            // All nine icons correct gives the full three stars.
            if (numberCorrectAnswer==9){
                nextLevelUnlockable = true; currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }


    }

    /**
     * Builds a new filter on each call. A saturation of 0 maps every pixel to its grey value, so a
     * solved icon keeps its shape but loses its colour.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }




}
