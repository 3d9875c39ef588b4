/*
 * Runs one level of a logo-guessing game: nine icon buttons each open a guess screen, and the
 * result that screen returns greys out the answered icons, sets a star rating and decides whether
 * the next level unlocks. Progress, remaining hints, the hidden bonus-hint position and an ad
 * allowance are saved to the activity's private preferences in onPause and read back in onCreate.
 * Fresh hint and ad counts come in through the launching intent. Leaving by the back key or the
 * proceed button shows an interstitial ad if one is loaded, then returns the unlock flag, level
 * number, stars, hints and ads to the caller through setResult.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * onCreate must run before onActivityResult, because the result handler works on the button fields
 * that onCreate binds.
 */
public class Level10 extends AppCompatActivity {
    /**
     * Icon buttons one to nine are in grid order, and their enabled state is what onPause saves as
     * the but flags. viewStar only shows the star background for the current rating.
     */
    ImageButton buttonI,
            buttonII,
            buttonIII,
            buttonIV,
            buttonV,
            buttonVI,
            buttonVII,
            buttonVIII,
            buttonIX,
            viewStar;
    Button backToLevelSelection,
            proceedLevel;
    /**
     * iconChosen is parsed from the tapped button's tag. hint is the count from the launching
     * intent and is copied into hint_new only on a fresh launch.
     */
    int iconChosen, hint; //HINTS is the amount of total hints retrieved from the previous layers.

    public final static String EXTRA_MESSAGE = "com.example.someone.myapplication.ClickedIcon";

    /**
     * A but flag that is true means the icon is still open, and false means it was answered and
     * greyed. hintonce keeps the bonus position from being rolled again, and bonusHintFound stops
     * the announcement dialog once the guess screen reports the bonus.
     */
    Boolean but1 = true,
            but2 = true,
            but3 = true,
            but4 = true,
            but5 = true,
            but6 = true,
            but7 = true,
            but8 = true,
            but9 = true,
            nextLevelButton = false,
            savedNextUnlockable,
            hintonce = false,
            bonusHintFound = false;
    boolean nextLevelUnlockable = false; //PASSING THIS.
    /**
     * levelTobeUnlocked starts at 11 and goes back to the caller as "Level Number".
     * currentallowedAds and newallowedAds hold the ad allowance and are kept equal after onCreate
     * and after each guess result.
     */
    int     currentStarNumber = 0,   //Should be pass to the previous layers as the current setting at that Level.
            levelTobeUnlocked = 11,
            numberCorrectAnswer = 0,    //Only stored in preferences, not passed back to the layers.
            hint_new,       //To track for retrieving hints from Guess layer
            randombonus,    //Pick a random number between 1-9 to select which button has the bonus hint.
            currentallowedAds,
            newallowedAds ;

    //Variables for popup
    Dialog dialog;
    TextView closeButton,
            bonusResult;
    ImageView imageTreasure,
            imageBonusYesNo;


    //Filled from the guess screen's result to mark which icons were answered correctly.
    Boolean icon1 = false,
            icon2 = false,
            icon3 = false,
            icon4 = false,
            icon5 = false,
            icon6 = false,
            icon7 = false,
            icon8 = false,
            icon9 = false;
    /**
     * Used only to roll the bonus-hint position.
     */
    Random random = new Random();

    /**
     * Takes a View so it can serve as a click handler for the announcement dialog's close control.
     */
    public void closeDialog(View view){
        dialog.dismiss();
    }

    /**
     * Built in onCreate; its listener loads a new ad after each close, so a later exit can show
     * one again.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * super is not called, so the activity ends through setResult and finish, and the caller
     * always gets the extras. RESULT_OK is sent only once enough answers have unlocked the next
     * level; otherwise RESULT_CANCELED is sent with the same extras.
     */
    @Override
    public void onBackPressed() {

        // The ad is shown when loaded and is not awaited: the result is set and the activity
        // finishes straight after.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet" );
        }
        // These extra keys are the contract with the receiving screen, and nextLevel writes the
        // same set.
        Intent goingBackToLayers = new Intent(this, LevelLayers.class);
        goingBackToLayers.putExtra("UnlockCode", nextLevelUnlockable);
        goingBackToLayers.putExtra("Level Number", levelTobeUnlocked);
        goingBackToLayers.putExtra("Current Star", currentStarNumber);
        goingBackToLayers.putExtra("Remaining hint", hint_new);
        goingBackToLayers.putExtra("Remain ads", currentallowedAds);

        try{
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, goingBackToLayers);
                finish();
            } else{
                setResult(Activity.RESULT_CANCELED, goingBackToLayers);
                finish();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as onBackPressed for a click handler, so both ways out report
     * identical state.
     */
    public void nextLevel(View view) {
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet" );
        }
        Intent goingBackToLayers = new Intent(this, LevelLayers.class);
        goingBackToLayers.putExtra("UnlockCode", nextLevelUnlockable);
        goingBackToLayers.putExtra("Level Number", levelTobeUnlocked);
        goingBackToLayers.putExtra("Current Star", currentStarNumber);
        goingBackToLayers.putExtra("Remaining hint", hint_new);
        goingBackToLayers.putExtra("Remain ads", currentallowedAds);

        try{
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, goingBackToLayers);
                finish();
            } else{
                setResult(Activity.RESULT_CANCELED, goingBackToLayers);
                finish();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The tag must hold the icon number as text, for example "4" becomes 4. A missing or
     * non-numeric tag makes the parse throw. Request code 0 is not checked in onActivityResult.
     */
    public void iconClicked(View view) {
        //NOTE: Alternative way to do this since I don't want to make 9 different intents one for each button.
        Intent guessIconIntent = new Intent(this, guessIcon10.class);
        iconChosen = Integer.parseInt(view.getTag().toString());

        guessIconIntent.putExtra("Icon chosen", iconChosen);
        guessIconIntent.putExtra("Hints", hint_new);
        guessIconIntent.putExtra("Random Hint Location", randombonus);
        guessIconIntent.putExtra("Remain ads", currentallowedAds);
        // The guess screen gets the current hints, the bonus position and the ad allowance, and it
        // returns updated values that onActivityResult copies back.
        startActivityForResult(guessIconIntent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level10);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first load starts here; the listener then reloads after every close.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        // Styles the support action bar with the app icon and background.
        ActionBar actionBar = this.getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));


        Intent levelFromLayers = getIntent();
        // The launching intent must carry the hint count as a decimal string; a missing extra
        // makes parseInt throw.
        hint = Integer.parseInt(levelFromLayers.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // If the extra is absent, the current field value, 0 on creation, is kept.
        newallowedAds = levelFromLayers.getIntExtra("Remain ads", newallowedAds);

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
        //Sayonara bye, dun show this anymore
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences uses a file private to this activity. Each default is the field's initial
        // value, so a first visit starts with all icons open, no stars and level 11 to unlock.
        SharedPreferences retrieveTemp = getPreferences(Context.MODE_PRIVATE);
        but1 = retrieveTemp.getBoolean("Button 1", but1);
        but2 = retrieveTemp.getBoolean("Button 2", but2);
        but3 = retrieveTemp.getBoolean("Button 3", but3);
        but4 = retrieveTemp.getBoolean("Button 4", but4);
        but5 = retrieveTemp.getBoolean("Button 5", but5);
        but6 = retrieveTemp.getBoolean("Button 6", but6);
        but7 = retrieveTemp.getBoolean("Button 7", but7);
        but8 = retrieveTemp.getBoolean("Button 8", but8);
        but9 = retrieveTemp.getBoolean("Button 9", but9);
        nextLevelButton = retrieveTemp.getBoolean("Next Level Button",nextLevelButton);
        // The default is nextLevelUnlockable, which is still false here, so nothing unlocks until
        // a pass has been saved.
        savedNextUnlockable = retrieveTemp.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = retrieveTemp.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = retrieveTemp.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = retrieveTemp.getInt("Current Star",currentStarNumber);
        hint_new = retrieveTemp.getInt("Remain hint", hint_new);
        hintonce = retrieveTemp.getBoolean("Hint once", hintonce);
        randombonus = retrieveTemp.getInt("Hint location", randombonus);
        bonusHintFound = retrieveTemp.getBoolean("Bonus Hint Found",bonusHintFound);
        currentallowedAds = retrieveTemp.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ad count from the intent wins. On recreation the stored count is
        // kept. After this, currentallowedAds equals newallowedAds.
        if (savedInstanceState != null){
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds ){
            currentallowedAds = newallowedAds;
        }
        // nextInt(9) returns 0 to 8, so adding 1 gives 1 to 9. For example, a roll of 4 hides the
        // bonus behind icon 5. The value is saved, so later visits keep the same spot.
        if (!hintonce){
            randombonus = random.nextInt(9) + 1;
            hintonce = true; //Won't roll the dice again, we'll continue on that same hint.
        }

        // The announcement appears on every creation until the bonus is found.
        if(!bonusHintFound){
            //Tell user the hint is hidden. Guess against all 9 choices
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton = dialog.findViewById(R.id.closeXButton);
            bonusResult = dialog.findViewById(R.id.textBonusResult);
            imageTreasure = dialog.findViewById(R.id.imageTreasure);
            imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
            //Setup the layout
                imageTreasure.setImageResource(R.drawable.question);
                imageBonusYesNo.setVisibility(View.GONE);
                bonusResult.setText("A secret hint is hidden.\n Where is it among the logos?");
            dialog.show();
        }

        // On a fresh launch the hint count from the intent replaces the stored one.
        if (savedInstanceState == null && hint != hint_new){
            hint_new = hint;
        }

        // Restores the proceed button for a level already passed and hides the way back to level
        // selection.
        if (nextLevelButton) { //This will launch when its value is true
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility((View.INVISIBLE));
        }

        // Ratings 1 to 3 each pick a star drawable; 0 leaves the layout's own background.
        if (currentStarNumber ==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber ==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber ==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // Only a saved true is copied over, so the unlock flag can become true here but never goes
        // back to false.
        if (savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Restores the answered look from the saved flags. Icons 3, 6, 7 and 9 also swap to their
        // logo image, the same as in onActivityResult, and the other icons are only greyed.
        if(!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }

        if(!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        if(!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.deadisland);
        }

        if(!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }

        if(!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }

        if(!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.heroesofmightandmagic4);
        }

        if(!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.pokemonmoon);
        }

        if(!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }

        if(!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.carcassonne);
        }
    }
    //When users navigate elsewhere, save the data like stars to get back.

    //We need SharedPreferences to store the data
    @Override
    protected void onPause(){
        // The button state is read back from the views, so whatever the screen shows when it is
        // paused is what gets saved.
        super.onPause();
        SharedPreferences storeTemp = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = storeTemp.edit();


        // The views are looked up again before reading isEnabled, and the flags come from that
        // enabled state, not from the fields.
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

        editor.putBoolean("Button 1",but1);
        editor.putBoolean("Button 2",but2);
        editor.putBoolean("Button 3",but3);
        editor.putBoolean("Button 4",but4);
        editor.putBoolean("Button 5",but5);
        editor.putBoolean("Button 6",but6);
        editor.putBoolean("Button 7",but7);
        editor.putBoolean("Button 8",but8);
        editor.putBoolean("Button 9",but9);
        editor.putBoolean("Next Level Button", nextLevelButton);
        editor.putBoolean("Next Unlockable",nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct",numberCorrectAnswer);
        editor.putInt("Current Star",currentStarNumber);
        editor.putInt("Remain hint", hint_new);
        editor.putBoolean("Hint once", hintonce);
        editor.putInt("Hint location", randombonus);
        editor.putBoolean("Bonus Hint Found",bonusHintFound);
        // The ad count is saved from newallowedAds, which onCreate and onActivityResult keep equal
        // to currentallowedAds.
        editor.putInt("Remain ADS",newallowedAds);

        // commit writes synchronously, so the data is on disk before the pause finishes.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the activity goes away keeps its window from
        // outliving the activity.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // The guess screen's result intent carries every updated value as extras.
        Bundle fromGuessIcon = data.getExtras();

        if (fromGuessIcon != null){
            // Keys missing from the bundle read as 0 or false. So a result without "Remaining
            // hints" sets the hints to 0.
            numberCorrectAnswer = fromGuessIcon.getInt("Number of Correct");
            hint_new = fromGuessIcon.getInt("Remaining hints");
            icon1 = fromGuessIcon.getBoolean("Icon 1");
            icon2 = fromGuessIcon.getBoolean("Icon 2");
            icon3 = fromGuessIcon.getBoolean("Icon 3");
            icon4 = fromGuessIcon.getBoolean("Icon 4");
            icon5 = fromGuessIcon.getBoolean("Icon 5");
            icon6 = fromGuessIcon.getBoolean("Icon 6");
            icon7 = fromGuessIcon.getBoolean("Icon 7");
            icon8 = fromGuessIcon.getBoolean("Icon 8");
            icon9 = fromGuessIcon.getBoolean("Icon 9");
            bonusHintFound = fromGuessIcon.getBoolean("Bonus Found");
            currentallowedAds = fromGuessIcon.getInt("Remain ads");
            // Keeps both ad fields in step, so onPause saves the value just returned.
            newallowedAds = currentallowedAds;
        }

        // Icons are greyed only on RESULT_OK. The icon flags come fresh with each result, so an
        // icon already greyed is simply greyed again.
        if (resultCode == Activity.RESULT_OK){
            if(icon1 == true){
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }

            if(icon2 == true) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }

            if(icon3 == true) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.deadisland);
            }

            if(icon4 == true) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
            }

            if(icon5 == true) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
            }

            if(icon6 == true) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.heroesofmightandmagic4);
            }

            if(icon7 == true) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.pokemonmoon);
            }

            if(icon8 == true) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }

            if(icon9 == true) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.carcassonne);
            }

            // The count sets the rating. 3 to 5 correct gives one star and shows the proceed
            // button, 6 to 8 gives two stars, and 9 gives three. For example, 7 correct sets
            // currentStarNumber to 2 and marks the next level unlockable. Below 3, nothing
            // changes.
            if( numberCorrectAnswer > 2 && numberCorrectAnswer <6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true; //If you get 3 or more right, bam.
                currentStarNumber =1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            if(numberCorrectAnswer > 5 && numberCorrectAnswer < 9){
                nextLevelUnlockable = true;
                currentStarNumber =2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            if(numberCorrectAnswer == 9){
                nextLevelUnlockable = true;
                currentStarNumber =3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * A saturation of 0 removes all colour, so the icon is drawn in greyscale. A new filter is
     * built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
