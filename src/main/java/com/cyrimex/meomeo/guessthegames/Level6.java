/*
 * Runs one level screen of a picture-guessing game with nine icon buttons. Tapping an icon starts
 * guessIcon6 for a result. The returned extras say which icons were answered and how many are
 * correct; answered icons are then greyed and disabled, and the correct count sets the star rating
 * and the unlock flag. Button states and progress are written to this activity's private
 * SharedPreferences in onPause and read back in onCreate. Leaving through onBackPressed or
 * nextLevel returns stars, hints and ad count to LevelLayers via setResult.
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

public class Level6 extends AppCompatActivity {
    // hardcode declaration
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    // Layout declaration
    Button backToLevelSelection;
    Button proceedLevel;
    /**
     * viewStar is only used as a display: its background is swapped to the one-, two- or
     * three-star drawable.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;

    //what icon have been chosen
    int iconChosen;

    //activeness of the buttons corresponding to the icons
    Boolean but1 = true;
    Boolean but2 = true;
    Boolean but3 = true;
    Boolean but4 = true;
    Boolean but5 = true;
    Boolean but6 = true;
    Boolean but7 = true;
    Boolean but8 = true;
    Boolean but9 = true;

    //saved unlock status and level progress
    Boolean savedNextUnlockable;
    /**
     * When true, the proceed button is shown and the back-to-selection button is hidden. It is
     * persisted under "Next Level Button" so the layout survives a restart.
     */
    Boolean nextLevelButton = false;
    /**
     * Decides whether leaving returns RESULT_OK or RESULT_CANCELED to the level-selection screen.
     */
    boolean nextLevelUnlockable = false;
    /**
     * Starts at 7 and is only changed by restoring it from preferences. It is sent back as "Level
     * Number".
     */
    int levelTobeUnlocked = 7;
    /**
     * Ranges 0 to 3; 0 leaves the layout's default star background.
     */
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;
    /**
     * icon1 to icon9 are filled from the result extras of guessIcon6, and a missing key reads as
     * false. They keep their last values between results.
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

    //variables for hints and ads
    int hint, hint_new;
    /**
     * currentallowedAds is what is sent to other screens and newallowedAds is what onPause saves.
     * Each path below sets them equal before either is used.
     */
    int currentallowedAds, newallowedAds;



    @Override
    public void onBackPressed(){
        // super.onBackPressed is not called, so the activity finishes itself with a result that
        // carries the same extras as nextLevel.
        Intent intent = new Intent(this,LevelLayers.class);
        intent.putExtra("UnlockCode",nextLevelUnlockable);
        intent.putExtra("Level Number",levelTobeUnlocked);
        intent.putExtra("Current Star",currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        // The result code depends only on nextLevelUnlockable; the intent extras are sent in both
        // cases.
        try{
            if (nextLevelUnlockable){
                setResult(RESULT_OK,intent);
                finish();
            }
            else{
                setResult(RESULT_CANCELED,intent);
                finish();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds exactly the same result as onBackPressed, so both exits report the same progress.
     */
    public void nextLevel(View view){
        Intent intent = new Intent(this,LevelLayers.class);
        intent.putExtra("UnlockCode",nextLevelUnlockable);
        intent.putExtra("Level Number",levelTobeUnlocked);
        intent.putExtra("Current Star",currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);

        try{
            if (nextLevelUnlockable){
                setResult(RESULT_OK,intent);
                finish();
            }
            else{
                setResult(RESULT_CANCELED,intent);
                finish();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The view's tag must be a decimal integer string, or parseInt throws NumberFormatException.
     * The current hint and ad counts go along so the guess screen can spend them and return the
     * new values.
     */
    public void iconClicked(View view) {
        Intent intent = new Intent(this, guessIcon6.class);
        //game icon to be identified or guessed and pass to another activity
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads",currentallowedAds);

        // Request code 0 is not checked in onActivityResult; every returning result is treated as
        // a guess result.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level6);

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();
        // The hint count arrives as a string extra. If it is absent, parseInt receives null and
        // throws NumberFormatException.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // newallowedAds is still 0 here, so a missing extra gives 0 ads.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);

        //Connect to layout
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

        // The proceed button stays hidden until the restored or newly earned nextLevelButton flag
        // reveals it.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        //retrieve all the sharedpreference
        SharedPreferences checkbox = getPreferences(Context.MODE_PRIVATE);
        but1 = checkbox.getBoolean("Button 1", but1);
        but2 = checkbox.getBoolean("Button 2", but2);
        but3 = checkbox.getBoolean("Button 3", but3);
        but4 = checkbox.getBoolean("Button 4", but4);
        but5 = checkbox.getBoolean("Button 5", but5);
        but6 = checkbox.getBoolean("Button 6", but6);
        but7 = checkbox.getBoolean("Button 7", but7);
        but8 = checkbox.getBoolean("Button 8", but8);
        but9 = checkbox.getBoolean("Button 9", but9);

        nextLevelButton = checkbox.getBoolean("Next Level Button", nextLevelButton);
        // This falls back to the field's initial false, so a first launch is not unlockable.
        savedNextUnlockable = checkbox.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = checkbox.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = checkbox.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = checkbox.getInt("Current Star", currentStarNumber);
        // hint_new defaults to 0 when nothing was saved. It is replaced by the incoming hint count
        // just below on a fresh launch.
        hint_new = checkbox.getInt("Remain hint", hint_new);
        currentallowedAds = checkbox.getInt("Remain ADS",currentallowedAds);


        // On a fresh launch the incoming ad count replaces the saved one. On recreation the saved
        // "Remain ADS" value is kept.
        if(savedInstanceState!=null){
            newallowedAds = currentallowedAds;
        }
        else if(currentallowedAds!=newallowedAds){
            currentallowedAds = newallowedAds;
        }

        // Likewise, on a fresh launch the hint count passed in wins over the saved "Remain hint".
        if(savedInstanceState==null && hint!=hint_new){
            hint_new = hint;
        }

        // This restores the layout of a level that was already passed at least once.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);

            backToLevelSelection.setVisibility(View.INVISIBLE);

        }

        // Only the values 1, 2 and 3 change the background; any other value keeps the layout
        // default.
        if(currentStarNumber==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if(currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if(currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a saved true is copied. A saved false matches the field's initial value anyway.
        if (savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }

        // A saved false means the icon was answered earlier, so it is shown disabled and in
        // grayscale again.
        if (!but1) {
            buttonI.setEnabled(false);
            // call greyOutIcon function to make that pic black and white
            buttonI.setColorFilter(greyOutIcon());
        }

        if (!but2) {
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

        if(!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }

        if (!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            // Icons 6 and 9 also swap to a different picture once answered. onActivityResult does
            // the same, so both places must stay in step.
            buttonVI.setImageResource(R.drawable.needforspeedunderground);
        }

        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }

        if (!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }

        if (!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.pictionary);
        }
    }

    // saving activity with SharedPreferences
    @Override
    protected void onPause(){
        // The buttons' enabled state is the source of truth for answered icons, so it is read back
        // from the views rather than from the but fields.
        super.onPause();
        SharedPreferences checkbox = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = checkbox.edit();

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
        // This saves newallowedAds, which equals currentallowedAds on every path through onCreate
        // and onActivityResult.
        editor.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously, so the state is stored before the activity can be killed
        // after pausing.
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent result){
        Log.v("guessIcon", "onActivityResult was called");

        // A child that finishes without data gives a null intent. In that case counts and icon
        // flags keep their previous values.
        Bundle extras = result != null ? result.getExtras() : null;
        if(extras != null){

            // A missing key yields 0 for the ints and false for the icon flags.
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
            // Hint and ad counts are taken from any result with extras, even a canceled one,
            // because this block runs before the resultCode check.
            currentallowedAds = extras.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        }

        // Greying and star changes happen only when the guess screen reports RESULT_OK. Icons
        // flagged in an earlier result are re-applied harmlessly, since they are already disabled.
        if(resultCode==RESULT_OK){
            //grey out function
            if(icon1){
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }

            if(icon2){
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }

            if(icon3){
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }

            if(icon4){
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
            }

            if(icon5){
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
            }

            if(icon6) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.needforspeedunderground);
            }

            if(icon7){
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }

            if(icon8){
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }

            if(icon9){
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.pictionary);
            }

            // Star bands: 3 to 5 correct gives one star, 6 to 8 gives two, and 9 gives three. For
            // example, 4 correct sets currentStarNumber to 1 and unlocks the next level. Fewer
            // than 3 correct changes nothing. Only this band sets nextLevelButton and shows the
            // proceed button; the later bands change just the unlock flag, the star count and the
            // background.
            if(numberCorrectAnswer>2 && numberCorrectAnswer<6){
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);

                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                //confirm that level selection can proceed to the next level
                nextLevelUnlockable = true;

                currentStarNumber = 1;

                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            if(numberCorrectAnswer>5 && numberCorrectAnswer<9){
                nextLevelUnlockable = true;

                currentStarNumber = 2;

                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            if(numberCorrectAnswer==9){
                nextLevelUnlockable = true;

                currentStarNumber = 3;

                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }


    //Function to black and white image
    public ColorMatrixColorFilter greyOutIcon(){
        // Saturation 0 collapses every pixel to its luminance, giving a grayscale image. A new
        // filter object is built on each call.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
