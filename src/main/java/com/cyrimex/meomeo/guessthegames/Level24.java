/*
 * Runs one level screen of a guessing game: nine image buttons each open a guess screen, and the
 * result that screen returns greys out answered icons and updates the correct count, star rating
 * and next-level unlock flag. The button states, counts, stars, hints, ad allowance and rating
 * flag are written to the activity's private preferences in onPause and read back in onCreate, so
 * the level looks the same after reopening. Leaving through the back key or the proceed button
 * shows an interstitial ad if one is loaded. It then hands the unlock flag, level number, stars,
 * hints and ad count back to the caller as the activity result.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Level24 extends AppCompatActivity {
    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * hint is the count the caller passed in; hint_new is the working count that is sent to the
     * guess screen, updated from its result and saved.
     */
    int hint, hint_new;
    /**
     * currentallowedAds is what gets sent to other screens and newallowedAds is what onPause
     * saves; every place that changes one of them sets both to the same value.
     */
    int iconChosen, currentallowedAds, newallowedAds;
    /**
     * Each butN mirrors whether button N is still enabled; false means the icon has been answered,
     * and the value is saved under "Button N".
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
     * Holds the saved unlock flag and is copied into nextLevelUnlockable only when true.
     */
    Boolean savedNextUnlockable;
    /**
     * True once the proceed button has been revealed; saved so it stays visible after reopening.
     */
    Boolean nextLevelButton = false;
    boolean nextLevelUnlockable = false;
    //number of stars starting with 0
    int currentStarNumber = 0;
    /**
     * Correct-answer total reported by the guess screen; the star thresholds in onActivityResult
     * are applied to it.
     */
    int numberCorrectAnswer = 0;
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection, proceedLevel, buttonAgree, buttonDecline;
    ImageButton viewStar;
    /**
     * Set from the guess screen's result extras; true means that icon has been answered and its
     * button should be disabled.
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
    /**
     * Once the agree button of the rating dialog is tapped, this becomes true and the dialog is no
     * longer offered.
     */
    Boolean ratingclicked = false;
    Dialog rating_dialog;
    TextView closeButton;


    //update and tracking the level's number that can be unlocked
    int levelTobeUnlocked = 25;
    //ads
    private InterstitialAd mInterstitialAd;

    /**
     * Does not call super, so the finish() calls below are the only way the screen closes. The
     * result code is RESULT_OK only when the level has unlocked the next one, and RESULT_CANCELED
     * otherwise, with the same extras in both cases.
     */
    public void onBackPressed(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        //back to level selection screen
        Intent i = new Intent(this, LevelLayers.class);
        //pass the unlocking variable to the level selection screen
        i.putExtra("UnlockCode", nextLevelUnlockable);
        i.putExtra("Level Number", levelTobeUnlocked);
        i.putExtra("Current Star", currentStarNumber);
        i.putExtra("Remaining hint", hint_new);
        // Sends currentallowedAds, which matches the newallowedAds value saved in onPause.
        i.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable)
            {
                setResult(Activity.RESULT_OK, i);
                finish();
            }
            else {
                setResult(Activity.RESULT_CANCELED, i);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Follows the same ad-then-result path as onBackPressed, so the caller receives identical
     * extras whichever way the player leaves.
     */
    public void nextLevel(View View){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        //back to level selection screen
        Intent i = new Intent(this, LevelLayers.class);
        //pass the unlocking variable to the level selection screen
        i.putExtra("UnlockCode", nextLevelUnlockable);
        i.putExtra("Level Number", levelTobeUnlocked);
        i.putExtra("Current Star", currentStarNumber);
        i.putExtra("Remaining hint", hint_new);
        i.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable)
            {
                setResult(Activity.RESULT_OK, i);
                finish();
            }
            else {
                setResult(Activity.RESULT_CANCELED, i);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clicked view's tag must be an integer string, because parseInt throws on anything else.
     * Request code 0 is not checked when the result comes back.
     */
    public void iconClicked(View view){
        Intent imageIntent = new Intent(this, guessIcon24.class);
        iconChosen = Integer.parseInt(view.getTag().toString());
        imageIntent.putExtra("Icon chosen", iconChosen);
        imageIntent.putExtra("Hints", hint_new);
        imageIntent.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(imageIntent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set-up order matters: layout first, then view lookups, then the saved state is restored
        // and applied to those views.
        super.onCreate(savedInstanceState);
        //set the activity on full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level24);

        //Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        // The ad is created and requested here so that it can already be loaded by the time the
        // player leaves the screen.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloading after each close means a later exit has a fresh ad to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        //retrieve the hints and remaining ads from the previous activity
        Intent intent = getIntent();
        // The caller must supply this extra as a numeric String; a missing or non-numeric value
        // makes parseInt throw and stops the screen from starting.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // Falls back to the field's current value, which is 0 at this point.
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
        //restore the saved state so the buttons come back to their disabled state
        //after the activity reopens
        SharedPreferences reverseButton = getPreferences(MODE_PRIVATE);
        // Each default is the field's initial value, so on a first run every button is enabled,
        // there are no stars, and levelTobeUnlocked stays 25.
        but1 = reverseButton.getBoolean("Button 1", but1);
        but2 = reverseButton.getBoolean("Button 2", but2);
        but3 = reverseButton.getBoolean("Button 3", but3);
        but4 = reverseButton.getBoolean("Button 4", but4);
        but5 = reverseButton.getBoolean("Button 5", but5);
        but6 = reverseButton.getBoolean("Button 6", but6);
        but7 = reverseButton.getBoolean("Button 7", but7);
        but8 = reverseButton.getBoolean("Button 8", but8);
        but9 = reverseButton.getBoolean("Button 9", but9);
        nextLevelButton = reverseButton.getBoolean("Next Level Button", nextLevelButton);
        savedNextUnlockable = reverseButton.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = reverseButton.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = reverseButton.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = reverseButton.getInt("Current Star", currentStarNumber);
        hint_new = reverseButton.getInt("Remain hint", hint_new);
        ratingclicked = reverseButton.getBoolean("Rating Click", ratingclicked);
        currentallowedAds = reverseButton.getInt("Remain ADS", currentallowedAds);
        // On a fresh launch counts passed in by the caller override the saved ones, so the
        // caller's hint and ad totals win. On recreation the saved ones are kept.
        if (savedInstanceState != null){
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }
        // If hint_new was saved as 2 and the caller passes hint 4, hint_new becomes 4. On
        // recreation the saved 2 is kept.
        if (savedInstanceState == null && hint != hint_new){
            hint_new = hint;
        }
        // Restores the proceed button in place of the back-to-levels button if it had been
        // revealed earlier.
        if (nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        //these to help the stars still be displayed even after reopen the activity
        if(currentStarNumber==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        // A star count of 0 matches none of these checks, so the layout's own background stays.
        if (currentStarNumber == 2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // Only a saved true is applied; a saved false leaves nextLevelUnlockable at its initial
        // false.
        if (savedNextUnlockable==true){nextLevelUnlockable = savedNextUnlockable;}
        if (!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        // Buttons II, IV, V and IX also switch to a different drawable when answered; these must
        // stay in step with the same swaps in onActivityResult.
        if (!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.onirim);
        }
        if (!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.watchdogs);
        }
        if (!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.untildawn);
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
        }
        if (!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.smallworld);
        }
    }//end oncreate method

    /**
     * Reads each button's enabled state back from the views, so the views, not the butN fields,
     * decide what is saved.
     */
    protected void onPause()
    {
        super.onPause();
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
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
        // Saves newallowedAds, which onCreate and onActivityResult keep equal to
        // currentallowedAds.
        editor.putInt("Remain ADS", newallowedAds);
        editor.putBoolean("Rating Click", ratingclicked);
        // commit() writes synchronously, so the values are stored before the activity can be
        // stopped or killed.
        editor.commit();
    }//end onPause for saving

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (rating_dialog != null && rating_dialog.isShowing()) rating_dialog.dismiss();
        super.onDestroy();
    }

    public void closeDialog(View View){
        // rating_dialog is assigned only in onActivityResult, so this works only after a guess
        // result has created the dialog.
        rating_dialog.dismiss();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // data is null when the guess screen closes without setting a result. All extras are then
        // skipped, and the icon flags keep their previous values.
        Bundle data2 = data != null ? data.getExtras() : null;
        if (data2 != null) {
            // Bundle.getInt and getBoolean return 0 and false for missing keys, so a result
            // without "Remaining hints" sets hint_new to 0.
            numberCorrectAnswer = data2.getInt("Number of Correct");
            hint_new = data2.getInt("Remaining hints");
            icon1 = data2.getBoolean("Icon 1");
            icon2 = data2.getBoolean("Icon 2");
            icon3 = data2.getBoolean("Icon 3");
            icon4 = data2.getBoolean("Icon 4");
            icon5 = data2.getBoolean("Icon 5");
            icon6 = data2.getBoolean("Icon 6");
            icon7 = data2.getBoolean("Icon 7");
            icon8 = data2.getBoolean("Icon 8");
            icon9 = data2.getBoolean("Icon 9");
            currentallowedAds = data2.getInt("Remain ads");
            newallowedAds = currentallowedAds;
            // The dialog is offered after every result that carries extras until agree is tapped.
            // Decline only dismisses it, so it comes back next time.
            if (!ratingclicked) {
                rating_dialog = new Dialog(this);
                rating_dialog.setContentView(R.layout.ratingasking);
                closeButton = rating_dialog.findViewById(R.id.closeXButton);
                buttonAgree = rating_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = rating_dialog.findViewById(R.id.buttonDecline);
                rating_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ratingclicked = true;
                        rating_dialog.dismiss();
                        // Tapping agree adds two hints, and ratingclicked is saved in onPause so
                        // the offer is not repeated.
                        hint_new+=2;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyrimex.meomeo.guessthegames"));
                        intent.setPackage("com.android.vending");
                        startActivity(intent);
                    }
                });
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rating_dialog.dismiss();
                    }
                });

            }

        }

        // Extras are read above even for a non-OK result, but buttons and stars change only on
        // RESULT_OK.
        if (resultCode == RESULT_OK)
        {
            // The icon flags arrive with each result, and buttons already disabled stay disabled,
            // so answered icons build up across guesses.
            if (icon1 == true)
            {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if (icon2 == true)
            {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.onirim);
            }
            if (icon3 == true)
            {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if (icon4 == true)
            {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.watchdogs);
            }
            if (icon5 == true)
            {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.untildawn);
            }
            if (icon6 == true)
            {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (icon7 == true)
            {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if (icon8 == true)
            {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if (icon9 == true)
            {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.smallworld);
            }
            // Thresholds: 3 to 5 correct gives one star and reveals the proceed button, 6 to 8
            // gives two stars, and 9 gives three. For example, 7 correct falls in the second range
            // and sets 2 stars.
            if (numberCorrectAnswer>2&&numberCorrectAnswer<6){
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This range does not touch the proceed button; only the one-star range reveals it.
            if (numberCorrectAnswer>5&&numberCorrectAnswer<9){
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            // With nine icons, 9 correct means every icon has been answered.
            if (numberCorrectAnswer==9){
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    //to grey out the button
    public ColorMatrixColorFilter greyOutIcon() {
        // A saturation of 0 removes all colour, so the icon is drawn in greyscale.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
