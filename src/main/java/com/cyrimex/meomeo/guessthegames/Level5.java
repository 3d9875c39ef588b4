/*
 * Runs one level of a picture-guessing game: nine image buttons each open a guess screen for the
 * icon number in their tag, passing along the current hints and remaining ad count. The guess
 * screen's result comes back through onActivityResult, which greys out answered icons and turns
 * the correct-answer count into stars. It also reveals a proceed button once the count is between
 * three and five. Level state lives in this activity's private preferences: onCreate reads it and
 * restores the buttons, and onPause writes it back. Leaving by back or proceed hands the unlock
 * flag, level number, stars, hints and ads to level selection as result extras.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

public class Level5 extends AppCompatActivity {
    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * The nine grid buttons; each one's view tag must hold its icon number as a decimal string,
     * because iconClicked parses it.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV,
            buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection, proceedLevel;
    ImageButton viewStar;
    /**
     * Each butN mirrors whether button N is still enabled, so true means not yet answered;
     * nextLevelButton records whether the proceed button has been revealed.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true,
            but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false;
    /**
     * Decides the result code sent back: RESULT_OK when true, RESULT_CANCELED otherwise.
     */
    boolean nextLevelUnlockable = false;
    /**
     * currentallowedAds is what is passed out to other screens, newallowedAds is what onPause
     * saves; after onCreate and after each result the two hold the same value.
     */
    int levelTobeUnlocked = 6, currentallowedAds;
    int currentStarNumber = 0, numberCorrectAnswer = 0, newallowedAds;
    /**
     * hint is the count received from the intent (plus any gift), while hint_new is the working
     * count that is passed on, returned and saved.
     */
    int hint, hint_new;
    /**
     * Per-icon answered flags copied from the guess screen's result extras.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false,
            icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Once gift_hint is true and saved, the welcome bonus hint is never granted again for this
     * level.
     */
    Boolean savedNextUnlockable, gift_hint = false;
    int iconChosen;
    /**
     * Only assigned when the bonus dialog is built in onCreate, so it stays null on later visits.
     */
    Dialog dialog;
    TextView closeButton, bonusResult;
    ImageView imageBonusYesNo;

    /**
     * Relies on dialog having been created by the bonus path; it is the only place dialog is
     * assigned.
     */
    public void closeDialog(View view) {
        dialog.dismiss(); //Don't forget to close your dialogs and handlers when you go to other window.
    }

    @Override
    public void onBackPressed() {
        // The result carries the same five extras as nextLevel, so level selection sees identical
        // data whichever way the player leaves.
        Intent returnIntent = new Intent(this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);

        try {
            // Both branches finish the activity; only the result code differs, RESULT_OK
            // signalling that the next level may be unlocked.
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void nextLevel(View view) {
        // Handler for the proceed button, which is only visible and enabled after at least three
        // correct answers.
        Intent returnIntent = new Intent(this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        //notification to the level selection that next level got unlocked
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        //notification to the level selection about the new level number
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);

        try {
            if (nextLevelUnlockable == true) {
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else if (nextLevelUnlockable == false) {
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iconClicked(View view) {
        Intent intent = new Intent(this, guessIcon5.class);
        // A tag that is missing or not an integer string throws here before the guess screen is
        // started.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);

        // Request code 0 is not checked in onActivityResult, which treats every result as coming
        // from the guess screen.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Layout must be set before any findViewById below, otherwise the lookups return null.
        setContentView(R.layout.activity_level5);
        ActionBar supportActionBar = getSupportActionBar();

        //define the action bar
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        supportActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        supportActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        /**
         Retrieve home screen information
         1. Intent intent: Get the intent passed from home activity
         2. hint: the hints passed from home activity
         3. newallowedAds: the number of ads that can still be shown when the player watches ads
         */
        Intent intent = getIntent();
        // The hint extra is sent as a string and parsed, so it must be present and numeric or
        // parseInt throws.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The fallback is newallowedAds' current value, which is still 0 at this point.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);

        //connect the logic button with the button defined in the screen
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
        // Proceed starts hidden and disabled; it is only shown again if the saved state or a later
        // result says it was earned.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        //load the state of the icon when user was last visit this level
        SharedPreferences savedValues = getPreferences(MODE_PRIVATE);
        but1 = savedValues.getBoolean("Button 1", but1);
        but2 = savedValues.getBoolean("Button 2", but2);
        but3 = savedValues.getBoolean("Button 3", but3);
        but4 = savedValues.getBoolean("Button 4", but4);
        but5 = savedValues.getBoolean("Button 5", but5);
        but6 = savedValues.getBoolean("Button 6", but6);
        but7 = savedValues.getBoolean("Button 7", but7);
        but8 = savedValues.getBoolean("Button 8", but8);
        but9 = savedValues.getBoolean("Button 9", but9);
        nextLevelButton = savedValues.getBoolean("Next Level Button", nextLevelButton);
        savedNextUnlockable = savedValues.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = savedValues.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = savedValues.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = savedValues.getInt("Current Star", currentStarNumber);
        hint_new = savedValues.getInt("Remain hint", hint_new);
        gift_hint = savedValues.getBoolean("Gift hint", gift_hint);
        currentallowedAds = savedValues.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ad count passed in replaces the saved one. On recreation the saved
        // "Remain ADS" value is kept.
        if (savedInstanceState != null)
            newallowedAds = currentallowedAds;
        else if (currentallowedAds != newallowedAds)
            currentallowedAds = newallowedAds;

        // First visit only: grant one extra hint and announce it. The flag is set to true here so
        // onPause persists it and the bonus is not repeated.
        if (gift_hint == false) {
            gift_hint = true;
            hint = hint + 1;
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton = dialog.findViewById(R.id.closeXButton);
            bonusResult = dialog.findViewById(R.id.textBonusResult);
            imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
            imageBonusYesNo.setImageResource(R.drawable.numberone);
            bonusResult.setText("Welcome to Level 5.\n You got bonus hints!");
            dialog.show();
        }
        // On a fresh launch hint_new then equals the hint from the intent, plus any gift. The saved
        // "Remain hint" value is overwritten. For example, an intent value of 4 on a first visit
        // gives 5. On recreation the saved value is kept.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        // Restores the proceed state saved from an earlier visit, swapping it in for the
        // back-to-selection button.
        if (nextLevelButton == true) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // Exactly one image is chosen for 1, 2 or 3 stars; with 0 stars the star view keeps its
        // layout background.
        if (currentStarNumber == 1)
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        if (currentStarNumber == 2)
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        if (currentStarNumber == 3)
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

        // Only a saved true is copied, so a saved false leaves the field at its initial false.
        if (savedNextUnlockable == true)
            nextLevelUnlockable = savedNextUnlockable;


        // Answered icons are restored as disabled and greyscale; buttons II and IV also switch to
        // their answer images, matching what onActivityResult does when they are answered.
        if (but1 == false) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (but2 == false) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.tarzan);
        }
        if (but3 == false) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (but4 == false) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.overwatch);
        }
        if (but5 == false) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (but6 == false) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (but7 == false) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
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

    @Override
    protected void onPause() {
        super.onPause();

        /**
         Save the state of the components on the screen when user get pause or quit
         savedValues: save the information (include boolean codes)
         */
        SharedPreferences savedValues = getPreferences(MODE_PRIVATE);
        // The butN values are taken from the views' enabled state, so whatever is on screen at
        // pause time is what gets persisted.
        SharedPreferences.Editor editor = savedValues.edit();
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
        editor.putBoolean("Gift hint", gift_hint);
        // Saves newallowedAds under the key onCreate reads into currentallowedAds; the two fields
        // are kept equal, so either value gives the same saved count.
        editor.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously, so the state is on disk before the activity can be stopped
        // or killed.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before destruction avoids leaking its window when the
        // activity goes away.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");

        // The returned intent's extras are applied before the result code is checked, so hint and
        // ad counts update even for a cancelled guess.
        Bundle extras = data.getExtras();
        if (extras != null) {
            //retrieve information from the activity.
            numberCorrectAnswer = extras.getInt("Number of Correct");
            // Replaces the local hint count outright with what the guess screen reports, so hints
            // spent there are reflected here and in the next returned result.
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
            // Keeps both ad fields in step so the value passed out and the value saved in onPause
            // agree.
            currentallowedAds = extras.getInt("Remain ads");
            newallowedAds = currentallowedAds;

        }

        // All nine icon flags are applied, not just the one chosen, so icons answered earlier are
        // simply disabled again.
        if (resultCode == Activity.RESULT_OK) {
            //the user answered the question correctly,
            //change the state of that correspond button to false (can not be clicked)
            if (icon1 == true) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if (icon2 == true) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.tarzan);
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
                buttonIV.setImageResource(R.drawable.overwatch);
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
            }
            if (icon9 == true) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }
            /**
             calculate the number of star that user has
             unlock the next level button when user got at least 3 correct answers
             */
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This band does not touch the proceed button, which the one-star band is expected to
            // have revealed already.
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

    //create instruction to grey out the icon that got answered
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        return new ColorMatrixColorFilter(cm);
    }
}
