/*
 * Runs one level of a nine-icon guessing grid. Each icon opens a guessing screen, and the results
 * that come back grey out solved icons, award up to three stars and unlock the next level.
 * onCreate restores the grid and counters from activity-scoped preferences, then lets the caller's
 * hint and ad counts override them on a fresh launch. onPause writes the same keys back, so the
 * two must match key for key. Answers arrive in onActivityResult under request code 0 and the
 * one-time bonus under request code 1, while onBackPressed and nextLevel both return the level's
 * state to the caller through a result Intent.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Level38 extends AppCompatActivity {

    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * Nine grid buttons, whose tags iconClicked reads as icon numbers, plus the view whose
     * background shows the star rating.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button buttonBonus, proceedLevel, backToLevelSelection;
    /**
     * hint and newallowedAds hold what the caller passed in. hint_new and currentallowedAds are
     * the running counts handed to sub-screens and back to the caller. bonushint holds the last
     * bonus award.
     */
    int iconChosen, hint, newallowedAds, hint_new, bonushint, currentallowedAds;
    ImageView imageTreasure, imageBonusYesNo;
    TextView bonusResult, closeButton;
    Dialog dialog;
    /**
     * butN is true while icon N is still unsolved and clickable. It mirrors the button's enabled
     * state and is the value that gets persisted. nextLevelButton records that the proceed button
     * must show again when the level is reopened.
     */
    Boolean savedNextUnlockable, but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true,
            nextLevelButton = false;

    boolean nextLevelUnlockable = false;
    /**
     * levelTobeUnlocked starts at 39 and is the level number reported back to the caller.
     * currentStarNumber runs from 0 to 3, and numberCorrectAnswer holds the count reported by the
     * guessing screen, 0 to 9.
     */
    int levelTobeUnlocked = 39, currentStarNumber = 0, numberCorrectAnswer = 0;
    /**
     * iconN copy the latest guessing result. Because they are fields, a result that arrives
     * without extras re-applies the previous values. bonuesLevelEnteredOrNot makes the bonus offer
     * happen at most once per level, across reopenings too, since it is persisted.
     */
    Boolean  icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false,
            icon9 = false, bonuesLevelEnteredOrNot = false;
    /**
     * Loaded in onCreate and reloaded whenever it closes, so an ad can be ready for the next exit
     * from the level.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Click handler for the close control inside the bonus announcement. It expects the dialog
     * built in onActivityResult to exist.
     */
    public void closeDialog(View view){
        dialog.dismiss();
    }


    /**
     * Shows an ad if one is ready, then returns to the caller whether or not it showed. The result
     * code is RESULT_OK only once the level is unlocked, but the extras carry level, stars, hints
     * and ads either way, so the caller can update its counts even on RESULT_CANCELED.
     */
    @Override
    public void onBackPressed(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent returnIntent = new Intent(this,LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);

        try {
            if (nextLevelUnlockable){
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
            }

            else {
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same exit path as the back key, wired to the proceed button. Keep both in step when changing
     * the extras, since the caller reads the same keys from either.
     */
    public void nextLevel(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent returnIntent = new Intent(this,LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable){
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
            }

            else {
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The clicked view's tag must be an integer string naming the icon, for example tag "4" sends
     * 4, because parseInt throws on anything else. Request code 0 routes the answer into the grid
     * branch of onActivityResult.
     */
    public void iconClicked(View view) {


        Intent moveToNextActivity = new Intent(Level38.this, guessIcon38.class);
        iconChosen = Integer.parseInt(view.getTag().toString());
        moveToNextActivity.putExtra("Icon chosen",iconChosen);
        moveToNextActivity.putExtra("Hints",hint_new);
        moveToNextActivity.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(moveToNextActivity, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level38);
        //--------Ads------//
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown once per load, so a new request starts as soon as
                // the shown one is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        ActionBar bar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        bar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        Intent myIntent = getIntent(); // gets the previously created intent
        // The hints extra arrives as a String and is parsed here. The ad count arrives as an int
        // and falls back to the field's current value when absent.
        hint= Integer.parseInt(myIntent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        newallowedAds= myIntent.getIntExtra("Remain ads", newallowedAds);
        buttonI=findViewById(R.id.buttonI);
        buttonII=findViewById(R.id.buttonII);
        buttonIII=findViewById(R.id.buttonIII);
        buttonIV=findViewById(R.id.buttonIV);
        buttonV=findViewById(R.id.buttonV);
        buttonVI=findViewById(R.id.buttonVI);
        buttonVII=findViewById(R.id.buttonVII);
        buttonVIII=findViewById(R.id.buttonVIII);
        buttonIX=findViewById(R.id.buttonIX);
        backToLevelSelection=findViewById(R.id.backToLevelSelection);
        viewStar=findViewById(R.id.viewStar);
        buttonBonus=findViewById(R.id.buttonBonus);
        // Bonus and proceed buttons start hidden and disabled. The restored flags below or a later
        // result reveal them.
        buttonBonus.setVisibility(View.INVISIBLE);
        buttonBonus.setEnabled(false);
        proceedLevel=findViewById(R.id.proceedLevel);
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);
        // getPreferences is scoped to this activity's class, so these keys do not clash with
        // identical key names in other level screens. Each read falls back to the field's initial
        // value, so a first run starts with all icons open, zero stars and level 39 as the target.
        SharedPreferences savelevel38 = getPreferences(MODE_PRIVATE);
        but1=savelevel38.getBoolean("Button 1",but1);
        but2=savelevel38.getBoolean("Button 2",but2);
        but3=savelevel38.getBoolean("Button 3",but3);
        but4=savelevel38.getBoolean("Button 4",but4);
        but5=savelevel38.getBoolean("Button 5",but5);
        but6=savelevel38.getBoolean("Button 6",but6);
        but7=savelevel38.getBoolean("Button 7",but7);
        but8=savelevel38.getBoolean("Button 8",but8);
        but9=savelevel38.getBoolean("Button 9",but9);
        nextLevelButton = savelevel38.getBoolean("Next Level Button", nextLevelButton);
        savedNextUnlockable = savelevel38.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = savelevel38.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = savelevel38.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = savelevel38.getInt("Current Star", currentStarNumber);
        bonuesLevelEnteredOrNot= savelevel38.getBoolean("Bonus Level Used",bonuesLevelEnteredOrNot);
        hint_new = savelevel38.getInt("Remain hint",hint_new);
        currentallowedAds = savelevel38.getInt("Remain ADS",currentallowedAds);

        //--Deal with ads-- //
        // On a fresh launch the caller's ad count overrides the stored one; on recreation the
        // stored one is kept.
        if (savedInstanceState!=null){
            newallowedAds= currentallowedAds;
        }
        else if (currentallowedAds!=newallowedAds){
            // For example, if 3 ads are stored and the caller passes 5, the running count becomes
            // 5.
            currentallowedAds= newallowedAds;
        }

        // Likewise, on a fresh launch the caller's hint count overrides the stored "Remain hint".
        if (savedInstanceState==null && hint!=hint_new){
            hint_new=hint;
        }
        // Restores the post-win layout, in which proceed replaces the back-to-selection button.
        if (nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // Zero stars leaves the layout's default background in place.
        if (currentStarNumber==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // This can only raise the flag. A stored false leaves the field at its default false.
        if (savedNextUnlockable){
            nextLevelUnlockable=savedNextUnlockable;
        }
        // Solved icons are restored disabled and grey. Icons II to VI also swap to their revealed
        // image, while I, VII, VIII and IX keep the image they already show.
        if (!(but1)){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());

        }
        if (!(but2)) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.pokemonruby);
        }
        if (!(but3)) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.castlesofmadkingludwig);
        }
        if (!(but4)) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.findingnemo);
        }
        if (!(but5)) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.pes2015);

        }
        if (!(but6)) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.advancedwars);
        }
        if (!(but7)) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (!(but8)) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (!(but9)) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    /**
     * Button states are read back from the views rather than taken from the butN fields, so
     * whatever the grid currently shows is what gets stored.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences savelevel38 = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = savelevel38.edit();
        buttonI=findViewById(R.id.buttonI);
        but1= buttonI.isEnabled();

        buttonII=findViewById(R.id.buttonII);
        but2= buttonII.isEnabled();

        buttonIII=findViewById(R.id.buttonIII);
        but3= buttonIII.isEnabled();

        buttonIV=findViewById(R.id.buttonIV);
        but4= buttonIV.isEnabled();

        buttonV=findViewById(R.id.buttonV);
        but5= buttonV.isEnabled();

        buttonVI=findViewById(R.id.buttonVI);
        but6= buttonVI.isEnabled();

        buttonVII=findViewById(R.id.buttonVII);
        but7= buttonVII.isEnabled();

        buttonVIII=findViewById(R.id.buttonVIII);
        but8= buttonVIII.isEnabled();

        buttonIX=findViewById(R.id.buttonIX);
        but9= buttonIX.isEnabled();

        editor.putBoolean("Button 1",but1);
        editor.putBoolean("Button 2",but2);
        editor.putBoolean("Button 3",but3);
        editor.putBoolean("Button 4",but4);
        editor.putBoolean("Button 5",but5);
        editor.putBoolean("Button 6",but6);
        editor.putBoolean("Button 7",but7);
        editor.putBoolean("Button 8",but8);
        editor.putBoolean("Button 9",but9);
        editor.putBoolean("Next Level Button",nextLevelButton);
        editor.putBoolean("Next Unlockable",nextLevelUnlockable);
        editor.putInt("Level To Unlock",levelTobeUnlocked);
        editor.putInt("Current Correct",numberCorrectAnswer);
        editor.putInt("Current Star",currentStarNumber);
        editor.putBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        editor.putInt("Remain hint",hint_new);
        // The ad count is stored from newallowedAds. onActivityResult sets it equal to
        // currentallowedAds after each guessing result, and onCreate syncs it on recreation.
        editor.putInt("Remain ADS",newallowedAds);
        // commit writes synchronously, so the state is on disk before onPause returns.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing avoids the leaked-window error Android reports
        // when an activity is destroyed with a dialog open.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,@Nullable  Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        //every activity performed gets identified by its requestcode. guessIcon is requestcode=0
        Bundle bundle = data != null ? data.getExtras() : null;
        // Reaching the bonus screen means the level was already passed, so unlocking is set again
        // and the award is added to the running hint count, for example 5 hints plus a bonus of 2
        // gives 7.
        if (requestCode == 1) {
            if (bundle != null) {
                bonushint = bundle.getInt("Bonus hint");
                nextLevelUnlockable = true;
                hint_new = hint_new + bonushint;
                buttonBonus.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);
                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure= dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo= dialog.findViewById(R.id.imageBonusYesNo);
                // A non-zero award shows the congratulation text. Zero hides the treasure image
                // and swaps the result image. A missing key reads as 0, so a bundle without the
                // award lands in the zero case.
                if (bonushint != 0) {
                    bonusResult.setText("Congrats! You gained " + Integer.toString(bonushint) + " bonus hints.");
                    imageBonusYesNo.setImageResource(R.drawable.numbertwo);
                }

                if (bonushint == 0) {
                    bonusResult.setText("You did not gain bonuses this time. Good luck next time!");
                    imageTreasure.setVisibility(View.GONE);
                    imageBonusYesNo.setImageResource(R.drawable.sadresult);
                }
                dialog.show();
            }
        }
        else if (requestCode == 0) {

            // Missing keys read as 0 or false, so a bundle without "Remaining hints" sets the hint
            // count to 0. The ad count is copied into both fields so onPause stores the latest
            // value.
            if (bundle != null) {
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
                newallowedAds=currentallowedAds;
            }

            // Icons flagged in this result are disabled, marked unsolved-false and greyed. Icons
            // that were already disabled simply get the same treatment again.
            if (resultCode == Activity.RESULT_OK) {

                if (icon1) {
                    buttonI.setEnabled(false);
                    but1 = false;
                    buttonI.setColorFilter(greyOutIcon());
                }

                if (icon2) {
                    buttonII.setEnabled(false);
                    but2 = false;
                    buttonII.setColorFilter(greyOutIcon());
                    buttonII.setImageResource(R.drawable.pokemonruby);
                }

                if (icon3) {
                    buttonIII.setEnabled(false);
                    but3 = false;
                    buttonIII.setColorFilter(greyOutIcon());
                    buttonIII.setImageResource(R.drawable.castlesofmadkingludwig);
                }

                if (icon4) {
                    buttonIV.setEnabled(false);
                    but4 = false;
                    buttonIV.setColorFilter(greyOutIcon());
                    buttonIV.setImageResource(R.drawable.findingnemo);
                }
                if (icon5) {
                    buttonV.setEnabled(false);
                    but5 = false;
                    buttonV.setColorFilter(greyOutIcon());
                    buttonV.setImageResource(R.drawable.pes2015);
                }

                if (icon6) {
                    buttonVI.setEnabled(false);
                    but6 = false;
                    buttonVI.setColorFilter(greyOutIcon());
                    buttonVI.setImageResource(R.drawable.advancedwars);
                }

                if (icon7) {
                    buttonVII.setEnabled(false);
                    but7 = false;
                    buttonVII.setColorFilter(greyOutIcon());

                }

                if (icon8) {
                    buttonVIII.setEnabled(false);
                    but8 = false;
                    buttonVIII.setColorFilter(greyOutIcon());
                }

                if (icon9) {
                    buttonIX.setEnabled(false);
                    but9 = false;
                    buttonIX.setColorFilter(greyOutIcon());
                }
                // Stars come from the correct count: 3 to 5 gives one star, 6 to 8 gives two, and
                // 9 gives three, so 7 correct gives two stars. Below 3 nothing changes and the
                // level stays locked. The ranges do not overlap, so at most one of the three
                // blocks runs.
                if ((numberCorrectAnswer > 2)&&(numberCorrectAnswer <6 )) {
                    // The first qualifying result offers the bonus instead of the proceed button.
                    // Because the flag is persisted, later results, even after reopening, go
                    // straight to proceed.
                    if (bonuesLevelEnteredOrNot==false){
                        //bonus level not offered yet
                        bonuesLevelEnteredOrNot=true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    // Set in every range so that onCreate can restore the won layout and both exit
                    // paths return RESULT_OK.
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber=1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
                }

                if ((numberCorrectAnswer > 5)&&(numberCorrectAnswer <9 )) {
                    if (bonuesLevelEnteredOrNot==false){
                        //bonus level not offered yet
                        bonuesLevelEnteredOrNot=true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber=2;
                    viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
                }

                // All nine answers are correct. The same bonus-or-proceed choice applies as in the
                // ranges above.
                if (numberCorrectAnswer == 9) {
                    if (bonuesLevelEnteredOrNot==false){
                        //bonus level not offered yet
                        bonuesLevelEnteredOrNot=true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber=3;
                    viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
                }

            }
        }

    }

    /**
     * Nothing is passed to the bonus screen. Request code 1 routes its award into the first branch
     * of onActivityResult.
     */
    public void bonusLevel(View view) {
        Intent bonusLevel = new Intent(Level38.this, whatCompanyLogo2.class);

        startActivityForResult(bonusLevel, 1);
    }

    /**
     * Saturation 0 turns the icon greyscale. A new filter is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

}
