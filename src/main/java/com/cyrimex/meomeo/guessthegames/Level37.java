/*
 * Runs one level screen of a guess-the-game quiz, with nine icon buttons that each open a guessing
 * screen for one game. A tap sends the icon's tag, hint count and ad count to guessIcon37. Its
 * result carries the correct-answer total, the remaining hints and ads, and one flag per icon.
 * Each flagged icon is then disabled and greyed, and the total sets the star rating and whether
 * the next level unlocks. All of this is saved to activity-private preferences in onPause and read
 * back in onCreate. Back or the proceed button hands stars, hints, ads and the unlock flag to
 * LevelLayers as the activity result.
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

/**
 * Each solved icon is recorded in two places: the button's enabled state and the matching but
 * field. onPause saves the enabled state and onCreate rebuilds the buttons from the saved values.
 */
public class Level37 extends AppCompatActivity {
    /**
     * The nine icon buttons in grid order; viewStar shows the 0–3 star image as its background.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button backToLevelSelection, proceedLevel;
    /**
     * True means the icon is still unsolved and clickable; false means it was guessed and is shown
     * greyed out.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 =true, but7 =true, but8 =true, but9 =true;
    /**
     * nextLevelButton records whether the proceed button has been revealed; savedNextUnlockable is
     * the unlock flag read from preferences, used only while onCreate restores state.
     */
    Boolean nextLevelButton = false, savedNextUnlockable;
    boolean nextLevelUnlockable = false;
    /**
     * hint is the count passed in by the caller and hint_new is the working count returned to it;
     * levelTobeUnlocked starts at 38 but is overwritten by any saved value.
     */
    int hint, hint_new, levelTobeUnlocked = 38, currentStarNumber = 0, numberCorrectAnswer = 0, iconChosen, newallowedAds, currentallowedAds;
    /**
     * Flags from the latest guessing result. They are not reset between results, so an icon
     * flagged earlier is disabled again on each later RESULT_OK, which leaves it as it was.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    @Override
    public void onBackPressed() {
        // Carries the whole level outcome back to LevelLayers; the key names must match what that
        // screen reads.
        Intent goBackToLevelLayers = new Intent(this, LevelLayers.class);
        goBackToLevelLayers.putExtra("UnlockCode", nextLevelUnlockable);
        goBackToLevelLayers.putExtra("Level Number", levelTobeUnlocked);
        goBackToLevelLayers.putExtra("Current Star", currentStarNumber);
        goBackToLevelLayers.putExtra("Remaining hint", hint_new);
        goBackToLevelLayers.putExtra("Remain ads", currentallowedAds);
        try {
            // RESULT_OK tells the caller to unlock levelTobeUnlocked; RESULT_CANCELED still
            // returns the extras, so hints and ads are reported either way.
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, goBackToLevelLayers);
                finish();
            } else {
                setResult(RESULT_CANCELED, goBackToLevelLayers);
                finish();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Returns exactly the same result as onBackPressed; it is reached through the proceed button,
     * which stays hidden until at least three answers are correct.
     */
    public void nextLevel(View view) {
        Intent goToNextLevel = new Intent(this, LevelLayers.class);
        goToNextLevel.putExtra("UnlockCode", nextLevelUnlockable);
        goToNextLevel.putExtra("Level Number", levelTobeUnlocked);
        goToNextLevel.putExtra("Current Star", currentStarNumber);
        goToNextLevel.putExtra("Remaining hint", hint_new);
        goToNextLevel.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, goToNextLevel);
                finish();
            } else {
                setResult(RESULT_CANCELED, goToNextLevel);
                finish();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    public void iconClicked(View view) {
        Intent intent = new Intent(this, guessIcon37.class);
        // The view's tag must be a string holding an integer; that number tells guessIcon37 which
        // of the nine icons to quiz.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        // Request code 0 is not checked later; the answer arrives in onActivityResult.
        startActivityForResult(intent, 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level37);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        Intent i = getIntent();
        // "newallowedAds" gets its value from the calling page.
        newallowedAds = i.getIntExtra("Remain ads", newallowedAds);
        // The hint count arrives as a string extra, so it is parsed here; a value that is not a
        // number throws NumberFormatException.
        hint = Integer.parseInt(i.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // INITIALIZE BUTTONS HERE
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
        // Hidden and disabled until the correct-answer total reaches the one-star range.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // LOAD ALL INFORMATION FOR THIS LEVEL TO CURRENT STATE
        SharedPreferences LevelPreference = getPreferences(Context.MODE_PRIVATE);
        but1 = LevelPreference.getBoolean("Button 1", but1);
        but2 = LevelPreference.getBoolean("Button 2", but2);
        but3 = LevelPreference.getBoolean("Button 3", but3);
        but4 = LevelPreference.getBoolean("Button 4", but4);
        but5 = LevelPreference.getBoolean("Button 5", but5);
        but6 = LevelPreference.getBoolean("Button 6", but6);
        but7 = LevelPreference.getBoolean("Button 7", but7);
        but8 = LevelPreference.getBoolean("Button 8", but8);
        but9 = LevelPreference.getBoolean("Button 9", but9);
        nextLevelButton = LevelPreference.getBoolean("Next Level Button", nextLevelButton);
        // The in-memory flag is the default, so a first launch with nothing saved reads false.
        savedNextUnlockable = LevelPreference.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = LevelPreference.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = LevelPreference.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = LevelPreference.getInt("Current Star", currentStarNumber);
        hint_new = LevelPreference.getInt("Remain hint", hint_new);
        currentallowedAds = LevelPreference.getInt("Remain ADS", currentallowedAds);
        // on a fresh launch the ad count passed in by the caller overrides the saved one;
        // on recreation the saved one is kept
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if(currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // on a fresh launch the hint count passed in by the caller overrides the saved one
        if (savedInstanceState == null && hint!= hint_new) {
            hint_new = hint;
        }
        // RESTORE THE LEVEL STATE
        if (nextLevelButton == true){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // A saved star count of 0 matches none of these checks, so the layout's default background
        // stays.
        if (currentStarNumber==1)
        {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // Only a saved true is copied; a saved false leaves nextLevelUnlockable at its initial
        // false.
        if (savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }

        // This makes disabled/enabled sign clearer by making it fading.
        if (but1 == false) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.pvzgardenwarfare2);
        }
        if (but2 == false) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.hollowknight);
        }
        // This slot only gets the grey filter and keeps its layout image; slots VI and VIII below
        // do the same.
        if (but3 == false) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (but4 == false) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.kingoftokyo);
        }
        if (but5 == false) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.thewalkingdead);
        }
        if (but6 == false) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (but7 == false) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.prey);
        }
        if (but8 == false) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (but9 == false) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.thehigherlowergame);
        }
    }
    @Override
    protected void onPause(){
        super.onPause();
        // Same activity-private file that onCreate reads, so every key written here must match the
        // one read there.
        SharedPreferences LevelPreference = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = LevelPreference.edit();
        // SAVE "BUTTON" SETTING
        buttonI = findViewById(R.id.buttonI); but1 = buttonI.isEnabled();
        buttonII = findViewById(R.id.buttonII); but2 = buttonII.isEnabled();
        buttonIII = findViewById(R.id.buttonIII); but3 = buttonIII.isEnabled();
        buttonIV = findViewById(R.id.buttonIV); but4 = buttonIV.isEnabled();
        buttonV = findViewById(R.id.buttonV); but5 = buttonV.isEnabled();
        buttonVI = findViewById(R.id.buttonVI); but6 = buttonVI.isEnabled();
        buttonVII = findViewById(R.id.buttonVII); but7 = buttonVII.isEnabled();
        buttonVIII = findViewById(R.id.buttonVIII); but8 = buttonVIII.isEnabled();
        buttonIX = findViewById(R.id.buttonIX); but9 = buttonIX.isEnabled();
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
        // Saves newallowedAds rather than currentallowedAds. The two are equal after
        // onActivityResult, and on a fresh launch onCreate lets the caller's value override this
        // saved one anyway.
        editor.putInt("Remain ADS", newallowedAds);
        // commit writes to disk before returning, so the state is stored even if the process is
        // killed soon after pausing.
        editor.commit(); // the info is saved here
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) { Log.v("guessIcon", "onActivityResult was called");
        // Called when guessIcon37 finishes. The extras are applied whatever the result code, so
        // counts, hints and ads update even on a cancelled guess.
        Bundle additionalInfo = data.getExtras();
        if (additionalInfo != null) {
            // Bundle.getInt and getBoolean return 0 and false for missing keys, so a result
            // without a key resets that value to the default.
            numberCorrectAnswer = additionalInfo.getInt("Number of Correct");
            hint_new = additionalInfo.getInt("Remaining hints");
            icon1 = additionalInfo.getBoolean("Icon 1");
            icon2 = additionalInfo.getBoolean("Icon 2");
            icon3 = additionalInfo.getBoolean("Icon 3");
            icon4 = additionalInfo.getBoolean("Icon 4");
            icon5 = additionalInfo.getBoolean("Icon 5");
            icon6 = additionalInfo.getBoolean("Icon 6");
            icon7 = additionalInfo.getBoolean("Icon 7");
            icon8 = additionalInfo.getBoolean("Icon 8");
            icon9 = additionalInfo.getBoolean("Icon 9");
            // keep the remaining ad count returned by the guessing screen
            currentallowedAds = additionalInfo.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        }
        // Icons are only disabled and stars only changed when the guessing screen reports success.
        if (resultCode == RESULT_OK){
            if (icon1 == true){
                // Disabling the view matters most here, because onPause saves isEnabled rather
                // than the but field.
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.pvzgardenwarfare2);
            }
            if (icon2 == true){
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.hollowknight);
            }
            if (icon3 == true){
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }

            if (icon4 == true){
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.kingoftokyo);
            }
            if (icon5 == true){
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.thewalkingdead);
            }
            if (icon6 == true){
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (icon7 == true){
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.prey);
            }
            if (icon8 == true){
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if (icon9 == true){
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.thehigherlowergame);
            }
            // check if reach 3 correct answer. To accept to next level and give the next level number to unlock
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This branch and the next change only the star count and the unlock flag; the proceed
            // button stays as it was left.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            // Nine is every icon on the level answered correctly.
            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }
    /**
     * Builds a grayscale filter: saturation 0 removes all colour while keeping brightness. A new
     * filter object is created on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

}
