/*
 * Runs one nine-icon guessing level: each icon button opens guessIcon46, and its result disables
 * and greys the guessed icons, updates the hint and ad counts, and turns the correct-answer count
 * into a star rating and an unlock flag. Progress lives in the activity's private preferences.
 * onPause writes it from the buttons' enabled state and the fields, and onCreate reads it back
 * before redrawing. Leaving by back or by the proceed button hands LevelLayers the unlock flag,
 * level number, stars, hints and ads, with RESULT_OK only once the level is unlockable.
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

public class Level46 extends AppCompatActivity {
    /**
     * Each butN is true while its icon can still be picked and false once answered;
     * nextLevelButton records whether the proceed button has been revealed so onCreate can show it
     * again.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true,
            but7 = true, but8 = true, but9 = true, nextLevelButton = false;
    int iconChosen;
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button backToLevelSelection, proceedLevel;
    int hint,hint_new, currentallowedAds, newallowedAds;
    /**
     * Per-icon flags copied from the guess screen's result; only the true ones are acted on in
     * onActivityResult.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    public static final String EXTRA_MESSAGE ="com.example.meomeo.myapplication.ClickedIcon";
    boolean nextLevelUnlockable = false;
    Boolean savedNextUnlockable;
    /**
     * Sent back to the caller as "Level Number"; the stored "Level To Unlock" value overrides it
     * in onCreate.
     */
    int levelTobeUnlocked = 47;
    int currentStarNumber =0;
    int numberCorrectAnswer = 0;
    @Override
    public void onBackPressed(){
        // Builds the same result intent as nextLevel, so the system back key and the proceed
        // button report identical data to LevelLayers.
        Intent backtoLayer = new Intent(this, LevelLayers.class);


        backtoLayer.putExtra("UnlockCode",nextLevelUnlockable);
        backtoLayer.putExtra("Level Number",levelTobeUnlocked);
        backtoLayer.putExtra("Current Star",currentStarNumber);
        backtoLayer.putExtra("Remaining hint",hint_new);
        backtoLayer.putExtra("Remain ads",currentallowedAds);

        try {

            // The result code alone tells the caller whether to unlock; the extras are attached in
            // both branches.
            if (nextLevelUnlockable){
                setResult(Activity.RESULT_OK, backtoLayer);
                finish();

            }else{
                setResult(Activity.RESULT_CANCELED, backtoLayer);
                finish();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handler for the proceed button, which stays hidden and disabled until at least three answers
     * are correct.
     */
    public void nextLevel(View view) {
        Intent backtoLayer = new Intent(this, LevelLayers.class);


        backtoLayer.putExtra("UnlockCode",nextLevelUnlockable);
        backtoLayer.putExtra("Level Number",levelTobeUnlocked);
        backtoLayer.putExtra("Current Star",currentStarNumber);
        backtoLayer.putExtra("Remaining hint",hint_new);
        backtoLayer.putExtra("Remain ads",currentallowedAds);

        try {

            if (nextLevelUnlockable){
                setResult(Activity.RESULT_OK, backtoLayer);
                finish();

            }else{
                setResult(Activity.RESULT_CANCELED, backtoLayer);
                finish();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void iconClicked(View view) {
        Intent intent = new Intent(this,guessIcon46.class);
        // The clicked view's tag must hold an integer icon index, or parseInt throws; the index
        // tells guessIcon46 which icon to show.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen",iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        // Request code 0 is not checked in onActivityResult, which treats every result as coming
        // from this launch.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level46);
        ActionBar bar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        bar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
        // The hint count arrives as a string extra and is parsed, so the caller must pass a
        // numeric string under this key; a missing extra makes parseInt throw.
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
        // Starts hidden and disabled; only a saved nextLevelButton or reaching three correct
        // answers reveals it.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences is private to this activity, so these keys cannot clash with other
        // levels' stored values.
        SharedPreferences mPrefs = getPreferences(MODE_PRIVATE);

        but1 = mPrefs.getBoolean("Button 1",but1);
        but2 = mPrefs.getBoolean("Button 2",but2);
        but3 = mPrefs.getBoolean("Button 3",but3);
        but4 = mPrefs.getBoolean("Button 4",but4);
        but5 = mPrefs.getBoolean("Button 5",but5);
        but6 = mPrefs.getBoolean("Button 6",but6);
        but7 = mPrefs.getBoolean("Button 7",but7);
        but8 = mPrefs.getBoolean("Button 8",but8);
        but9 = mPrefs.getBoolean("Button 9",but9);
        nextLevelButton = mPrefs.getBoolean("Next Level Button",nextLevelButton);
        // Restored into savedNextUnlockable rather than directly. Only a stored true is copied below, so a stored
        // false never clears nextLevelUnlockable.
        savedNextUnlockable = mPrefs.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = mPrefs.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = mPrefs.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = mPrefs.getInt("Current Star",currentStarNumber);
        hint_new = mPrefs.getInt("Remain hint", hint_new);
        // Read from "Remain ADS", which onPause fills from newallowedAds rather than
        // currentallowedAds.
        currentallowedAds = mPrefs.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch, together with the next check, the values passed in by the caller
        // replace the stored ones. If "Remain ads" is absent, newallowedAds keeps its field value, which is 0
        // on a fresh instance.
        if (savedInstanceState == null) {
            if (currentallowedAds!= newallowedAds){
                currentallowedAds = newallowedAds;
            }
            if (hint!=hint_new){
                hint_new = hint;
            }
        } else {
            // On recreation the restored count is copied into newallowedAds so the next onPause
            // stores it unchanged.
            newallowedAds = currentallowedAds;
        }


        // A revealed proceed button replaces the back-to-selection button, matching what
        // onActivityResult does when it first reveals it.
        if(nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A star count of 0 leaves the viewStar background as the layout defines it.
        if(currentStarNumber == 1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if(currentStarNumber  == 2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

        }
        if (currentStarNumber ==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

        }
        if(savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Reapplies the answered look for each saved false flag. Icons II, III, IV, V, VII and
        // VIII also swap to a revealed image, while I, VI and IX are only greyed and disabled.
        if(!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if(!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.overlord);
        }
        if(!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.tombraiderlegend);
        }
        if(!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.explodingkittens);
        }
        if(!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.halo2);
        }
        if(!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if(!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.rollercoastertycoon);
        }
        if(!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.dominations);
        }
        if(!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving happens on every pause, including when guessIcon46 opens on top, so progress
        // survives the activity being destroyed while in the background.
        SharedPreferences mPrefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();

        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX = findViewById(R.id.buttonIX);


        // The buttons' enabled state is the source of truth here, so any icon disabled on screen
        // is stored as answered.
        but1 = buttonI.isEnabled();
        but2 = buttonII.isEnabled();
        but3 = buttonIII.isEnabled();
        but4 = buttonIV.isEnabled();
        but5 = buttonV.isEnabled();
        but6 = buttonVI.isEnabled();
        but7 = buttonVII.isEnabled();
        but8 = buttonVIII.isEnabled();
        but9 = buttonIX.isEnabled();


        mEditor.putBoolean("Button 1",but1);
        mEditor.putBoolean("Button 2",but2);
        mEditor.putBoolean("Button 3",but3);
        mEditor.putBoolean("Button 4",but4);
        mEditor.putBoolean("Button 5",but5);
        mEditor.putBoolean("Button 6",but6);
        mEditor.putBoolean("Button 7",but7);
        mEditor.putBoolean("Button 8",but8);
        mEditor.putBoolean("Button 9",but9);
        mEditor.putBoolean("Next Level Button",nextLevelButton);
        mEditor.putBoolean("Next Unlockable", nextLevelUnlockable);
        mEditor.putInt("Level To Unlock", levelTobeUnlocked);
        mEditor.putInt("Current Correct", numberCorrectAnswer);
        mEditor.putInt("Current Star",currentStarNumber);
        mEditor.putInt("Remain hint",hint_new);
        mEditor.putInt("Remain ADS",newallowedAds);


        // commit writes synchronously, so the values are on disk before the activity can be
        // stopped.
        mEditor.commit();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");
        // Extras are read before the result code is checked, so hints and ads update even on a
        // cancelled result; a key that is absent reads as 0 or false.
        Bundle extras = data.getExtras();
        if (extras!=null){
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
            currentallowedAds = extras.getInt("Remain ads");
            // Keeps both ad counters equal so onPause stores the count just returned.
            newallowedAds = currentallowedAds;
        }
        if (resultCode == Activity.RESULT_OK) {

            // Disabling the button matters beyond looks, because onPause derives the saved flags
            // from isEnabled.
            if(icon1==true){
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if(icon2==true){
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.overlord);
            }
            if(icon3==true){
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.tombraiderlegend);
            }
            if(icon4==true){
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.explodingkittens);
            }

            if(icon5==true){
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.halo2);
            }
            if(icon6==true){
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if(icon7==true){
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.rollercoastertycoon);
            }
            if(icon8==true){
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.dominations);
            }

            if(icon9==true){
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());

            }

            // Correct-answer bands set the stars. For example, 4 correct lands here with one star,
            // 7 lands in the next band with two stars, and 9 gives three. Only this 3–5 band
            // reveals the proceed button, and 0–2 correct changes nothing.
            if(numberCorrectAnswer > 2 && numberCorrectAnswer<6){

                nextLevelButton = true;

                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber =1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

            }
            // Sets the unlock flag and stars but leaves the proceed button as it was.
            if(numberCorrectAnswer >5 && numberCorrectAnswer <9){
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

            }
            if(numberCorrectAnswer ==9){
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

            }



        }
    }
    /**
     * Setting saturation to 0 turns the matrix into a greyscale filter; a new filter object is
     * built on every call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

}
