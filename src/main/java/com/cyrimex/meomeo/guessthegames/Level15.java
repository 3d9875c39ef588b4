/*
 * Runs one quiz level screen with nine icon buttons. iconClicked hands the chosen icon's tag, the
 * hint count and the ad count to guessIcon15, and onActivityResult uses the reply to grey out
 * answered icons, set stars and decide whether the next level unlocks. Progress is kept in this
 * activity's private preferences: onCreate restores it and onPause writes it, so the but1..but9
 * flags, hint_new, gift_hint and the ad counters are the state those calls share. Leaving through
 * back or the proceed button returns unlock flag, level number, stars, hints and ads to
 * LevelLayers.
 */
package com.cyrimex.meomeo.guessthegames;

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

public class Level15 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    /**
     * Ad count passed in by the calling screen; this is the value onPause stores under "Remain
     * ADS", and onActivityResult sets it equal to currentallowedAds.
     */
    int newallowedAds;
    /**
     * Ad count that is forwarded to the guess screen and returned to level selection; onCreate
     * restores it from preferences and then lets the caller's value win on a fresh launch.
     */
    int currentallowedAds;
    /**
     * Only assigned in onCreate's first-visit bonus branch, so it stays null on later visits;
     * onDestroy and closeDialog act on it.
     */
    Dialog dialog;
    TextView closeButton;
    TextView bonusResult;
    ImageView imageBonusYesNo;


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
    Button proceedLevel;
    ImageButton viewStar;
    /**
     * True while an icon is still playable. Each flag mirrors its button's enabled state, which
     * onPause reads back from the views before saving.
     */
    Boolean but1 = true;Boolean but2 = true;Boolean but3 = true;Boolean but4 = true;
    Boolean but5 = true;Boolean but6 = true;Boolean but7 = true;Boolean but8 = true;
    Boolean but9 = true;

    Boolean nextLevelButton = false;            //Check if next button available
    boolean nextLevelUnlockable = false;        //Check if next level could be unlocked
    int levelTobeUnlocked = 16;                 //Which level could be unlocked
    int currentStarNumber = 0;                  //How many stars allocated for this level
    int numberCorrectAnswer = 0;                //How many correct answers in this game

    /**
     * Filled only from the guess screen's result extras and not saved; true marks that icon as
     * answered so onActivityResult disables it.
     */
    Boolean icon1 = false ;Boolean icon2= false ;Boolean icon3= false ;Boolean icon4= false ;
    Boolean icon5= false ;Boolean icon6= false ;Boolean icon7= false;Boolean icon8= false ;
    Boolean icon9= false ;

    Boolean gift_hint=false;                     //CHeck if a bonus hint was given for this level
    int iconChosen;                             //to know which ICON was chosen

    /**
     * Parsed from a String extra, so the calling screen must send the hint count as text; a
     * missing extra gives null and Integer.parseInt throws NumberFormatException.
     */
    int hint;                                   //this will be used to receive current hints from previous levels
    int hint_new;                               //remaining hints, sent back to level selection

    @Override
    public void onBackPressed(){
        // Sends the same extras as nextLevel. The result code depends only on nextLevelUnlockable,
        // and RESULT_CANCELED still carries the hint and ad counts so they reach level selection
        // either way.
        Intent returningLevel = new Intent(this, LevelLayers.class);
        returningLevel.putExtra("UnlockCode",nextLevelUnlockable);
        returningLevel.putExtra("Level Number",levelTobeUnlocked);
        returningLevel.putExtra("Current Star",currentStarNumber);
        returningLevel.putExtra("Remaining hint",hint_new);
        returningLevel.putExtra("Remain ads",currentallowedAds);
        try{
            if (nextLevelUnlockable)
            {
                setResult(RESULT_OK, returningLevel);
                finish();
            }
            else
            {
                setResult(RESULT_CANCELED, returningLevel);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the bonus dialog; dialog is only non-null when onCreate's first-visit branch built
     * it.
     */
    public void closeDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Same result packaging as onBackPressed; reached from the proceed button that onCreate or
     * onActivityResult makes visible.
     */
    public void nextLevel(View view){
        //return the level result to level selection
        Intent returningLevel = new Intent(this, LevelLayers.class);
        returningLevel.putExtra("UnlockCode",nextLevelUnlockable);
        returningLevel.putExtra("Level Number",levelTobeUnlocked);
        returningLevel.putExtra("Current Star",currentStarNumber);
        returningLevel.putExtra("Remaining hint",hint_new);
        returningLevel.putExtra("Remain ads",currentallowedAds);
        try{
            if (nextLevelUnlockable)
            {
                setResult(RESULT_OK, returningLevel);
                finish();
            }
            else
            {
                setResult(RESULT_CANCELED, returningLevel);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iconClicked(View view){
        Intent intent = new Intent(this,guessIcon15.class);
        // The view's tag must be an integer string such as "3", or parseInt throws; request code 0
        // is sent but onActivityResult never checks requestCode.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen",iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        startActivityForResult(intent,0);
    }

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_level15);

        //Change the actionbar's color
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        //receive the hints sent by the calling screen
        Intent newIntent = getIntent();
        hint = Integer.parseInt(newIntent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

        //Number of ads that could be shown
        newallowedAds = newIntent.getIntExtra("Remain ads",newallowedAds);

        buttonI = findViewById(R.id.buttonI);buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX = findViewById(R.id.buttonIX);
        backToLevelSelection = findViewById(R.id.backToLevelSelection);
        viewStar = findViewById(R.id.viewStar);
        proceedLevel= findViewById(R.id.proceedLevel);
        //Hide the "proceed next level" button until the level is passed
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        //Restore the previous Level state
        SharedPreferences appSharedPreferences = getPreferences(MODE_PRIVATE);
        but1 = appSharedPreferences.getBoolean("Button 1",but1);
        but2 = appSharedPreferences.getBoolean("Button 2",but2);
        but3 = appSharedPreferences.getBoolean("Button 3",but3);
        but4 = appSharedPreferences.getBoolean("Button 4",but4);
        but5 = appSharedPreferences.getBoolean("Button 5",but5);
        but6 = appSharedPreferences.getBoolean("Button 6",but6);
        but7 = appSharedPreferences.getBoolean("Button 7",but7);
        but8 = appSharedPreferences.getBoolean("Button 8",but8);
        but9 = appSharedPreferences.getBoolean("Button 9",but9);
        nextLevelButton = appSharedPreferences.getBoolean("Next Level Button",nextLevelButton);
        // savedNextUnlockable is restored here but only copied into nextLevelUnlockable further down, and only when
        // true, so a stored unlock can never be turned back off by this screen.
        savedNextUnlockable = appSharedPreferences.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = appSharedPreferences.getInt("Level To Unlock",levelTobeUnlocked);

        //number of correct answer
        numberCorrectAnswer = appSharedPreferences.getInt("Current Correct", numberCorrectAnswer);
        //number of stars
        currentStarNumber = appSharedPreferences.getInt("Current Star", currentStarNumber);
        //number of hints
        hint_new = appSharedPreferences.getInt("Remain hint", hint_new);
        //gift hint
        gift_hint = appSharedPreferences.getBoolean("Gift hint",gift_hint);

        //remaining ads
        currentallowedAds = appSharedPreferences.getInt("Remain ADS",currentallowedAds);
        // On a fresh launch the ad count passed in by the calling screen wins over the stored one;
        // on recreation the stored value is kept.
        if (savedInstanceState != null)
            newallowedAds = currentallowedAds;
        else if (currentallowedAds != newallowedAds)
            currentallowedAds = newallowedAds;

        //give a bonus hint the first time this level is opened
        if (gift_hint==false)
        {

            // First visit only: gift_hint is saved as true in onPause so the bonus isn't given
            // again, and the extra hint is added to hint before the fresh-launch step copies hint
            // into hint_new. Example: the caller sends "4", hint becomes 5 and hint_new becomes 5.
            // On recreation hint_new keeps its stored value instead.
            gift_hint=true;
            hint++;
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton = dialog.findViewById(R.id.closeXButton);
            bonusResult = dialog.findViewById(R.id.textBonusResult);
            imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
            imageBonusYesNo.setImageResource(R.drawable.numberone);

            bonusResult.setText("Welcome to Level 15.\n You got bonus hints!");
            dialog.show();

        }
        //override hint_new on a fresh launch
        if (savedInstanceState == null && hint != hint_new)
            hint_new = hint;
        //restore the next level button if this level was passed before
        if (nextLevelButton)
        {
            // nextLevelButton is saved in onPause, so a level passed earlier shows the proceed
            // button again and hides the back-to-selection button.
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        //display stars
        if (currentStarNumber==1)
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        // Star drawables are chosen by exact value; a stored 0 leaves viewStar's layout background
        // unchanged.
        if (currentStarNumber==2)
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        if (currentStarNumber==3)
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        // savedNextUnlockable is never null here because getBoolean returns a primitive that is boxed on assignment.
        if (savedNextUnlockable) {
            nextLevelUnlockable =  savedNextUnlockable;
        }
        //Grey out the icons that were already answered
        if (but1 == false ) {
            // Restored icons are disabled again, so the enabled state onPause reads back stays
            // false across launches. Icons III, VII, VIII and IX are only desaturated and keep
            // their image.
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.fortnite);
        }
        if (but2 == false ) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.ruleofrose);
        }
        if (but3 == false ) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (but4 == false ) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.thegodfather);
        }
        if (but5 == false ) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.forbiddendesert);
        }
        if (but6 == false ) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.inside);
        }
        if (but7 == false ) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (but8 == false ) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (but9 == false ) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }
    /**
     * Re-reads each button and copies isEnabled into the but flags, so the saved state follows the
     * views rather than the flags.
     */
    protected void onPause() {        //Save the previous Level state
        super.onPause();

        // Writes to the same activity-scoped file that onCreate reads, with matching keys; any key
        // change must be made in both places.
        SharedPreferences appSharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor appEditor = appSharedPreferences.edit();

        buttonI = findViewById(R.id.buttonI);but1 = buttonI.isEnabled();
        buttonII = findViewById(R.id.buttonII);but2 = buttonII.isEnabled();
        buttonIII = findViewById(R.id.buttonIII);but3 = buttonIII.isEnabled();
        buttonIV = findViewById(R.id.buttonIV);but4 = buttonIV.isEnabled();
        buttonV = findViewById(R.id.buttonV);but5 = buttonV.isEnabled();
        buttonVI = findViewById(R.id.buttonVI);but6 = buttonVI.isEnabled();
        buttonVII = findViewById(R.id.buttonVII);but7 = buttonVII.isEnabled();
        buttonVIII = findViewById(R.id.buttonVIII);but8 = buttonVIII.isEnabled();
        buttonIX = findViewById(R.id.buttonIX);but9 = buttonIX.isEnabled();

        appEditor.putBoolean("Button 1",but1);appEditor.putBoolean("Button 2",but2);
        appEditor.putBoolean("Button 3",but3);appEditor.putBoolean("Button 4",but4);
        appEditor.putBoolean("Button 5",but5);appEditor.putBoolean("Button 6",but6);
        appEditor.putBoolean("Button 7",but7);appEditor.putBoolean("Button 8",but8);
        appEditor.putBoolean("Button 9",but9);
        appEditor.putBoolean("Next Level Button",nextLevelButton);
        appEditor.putBoolean("Next Unlockable",nextLevelUnlockable);
        appEditor.putInt("Level To Unlock",levelTobeUnlocked);

        //number of correct answer
        appEditor.putInt("Current Correct", numberCorrectAnswer);
        //number of stars
        appEditor.putInt("Current Star", currentStarNumber);
        //number of hints
        appEditor.putInt("Remain hint", hint_new);
        //gift hint
        appEditor.putBoolean("Gift hint",gift_hint);
        //Remain ads
        appEditor.putInt("Remain ADS",newallowedAds);

        // commit writes synchronously before returning, so the state is on disk when onPause ends;
        // its boolean result is not checked.
        appEditor.commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing bonus dialog before the activity goes away keeps its window
        // from outliving the activity.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Boxed Boolean that onCreate fills from preferences; declared here but read only in onCreate.
     */
    Boolean savedNextUnlockable;      //will receive the boolean for nextLevelUnlockable and set it to current Level State
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");

        Bundle extras = data.getExtras();

        if (extras != null) {
            // Extras are read before the result code is checked, so hints and ads from the guess
            // screen are taken even on RESULT_CANCELED. Missing keys read as 0 or false, which
            // would reset numberCorrectAnswer and hint_new.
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

            //remaining ads reported by the guess screen
            currentallowedAds = extras.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        }

        // Icons, stars and the unlock flag change only when the guess screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            //Grey out the icons that were answered
            if (icon1)
            {
                buttonI.setEnabled(false);
                // The flag is cleared with the view; onPause would also derive it from isEnabled.
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.fortnite);
            }
            if (icon2)
            {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.ruleofrose);
            }
            if (icon3)
            {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if (icon4)
            {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.thegodfather);
            }
            if (icon5)
            {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.forbiddendesert);
            }

            if (icon6)
            {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.inside);
            }

            if (icon7)
            {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if (icon8)
            {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if (icon9)
            {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }
            //RECEIVE STAR NUMBER
            if (numberCorrectAnswer>2 && numberCorrectAnswer<6)
            {
                // Three to five correct answers give one star. Example: 4 correct matches only
                // this branch. It sets nextLevelButton, which onPause saves so onCreate can show
                // the proceed button again, and swaps the back button for the proceed button at
                // once.
                nextLevelButton = true;
                //Display the next level Button (immediatley)
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                //correctly guessed at least 3 games --> change state for set current LEVEL to be unlockable
                nextLevelUnlockable=true;
                //current stars
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

            }
            if (numberCorrectAnswer>5 && numberCorrectAnswer<9)
            {
                // Six to eight correct answers give two stars and set the unlock flag; this branch
                // does not touch nextLevelButton or the button visibility.
                nextLevelUnlockable=true;
                //current stars
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if (numberCorrectAnswer==9)
            {
                // All nine correct give three stars; like the two-star branch it changes only the
                // stars and unlock flag.
                nextLevelUnlockable=true;
                //current stars
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * Saturation 0 turns every pixel into its luminance, so the icon is drawn in grey. A new
     * filter is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon (){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
