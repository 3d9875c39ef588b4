/*
 * Runs one level screen of nine icon buttons and keeps the level's state across visits. onCreate
 * restores which buttons are still enabled, the star count, the hint and ad counts and a randomly
 * placed bonus-hint slot from this activity's preferences, and onPause writes them back under the
 * same keys. Tapping an icon starts guessIcon28 for a result. onActivityResult greys out each icon
 * the child reports and derives the stars and the unlock flag from the number of correct answers.
 * Back and proceed show a loaded interstitial ad, then hand the unlock flag, level, stars, hints
 * and ads back to LevelLayers.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Level28 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    ImageButton buttonI, buttonII, buttonIII, buttonIV,
            buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button backToLevelSelection, proceedLevel;
    /**
     * Each flag is true while its icon button is still enabled, and false once that icon has been
     * answered and greyed out. The default of true means a level that has never been saved starts
     * with all nine enabled.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true;
    /**
     * hint is the count passed in by the launching intent, and hint_new is the working count sent
     * to children and returned to the caller. levelTobeUnlocked starts at 29 unless preferences
     * hold another value.
     */
    int hint, iconChosen, hint_new, numberCorrectAnswer = 0, levelTobeUnlocked = 29, currentStarNumber = 0;
    /**
     * Filled from the child's result extras and read only when the result is RESULT_OK. They are
     * overwritten only when extras arrive, so a result without extras reuses the previous values.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    boolean nextLevelUnlockable = false;
    /**
     * hintonce records that randombonus has already been drawn, so the bonus slot stays fixed
     * across launches.
     */
    Boolean nextLevelButton = false, savedNextUnlockable, hintonce = false, bonusHintFound = false;
    /**
     * randombonus is the bonus slot, 1 to 9. currentallowedAds is what gets sent to the child and
     * back to the caller, and newallowedAds is what onPause stores; onCreate and onActivityResult
     * leave the two equal.
     */
    int randombonus, currentallowedAds,newallowedAds;
    Random random = new Random();
    TextView closeButton;
    private InterstitialAd mInterstitialAd;
    Dialog dialog;
    TextView bonusResult;
    ImageView imageTreasure, imageBonusYesNo;

    /**
     * Dismisses the bonus announcement built in onCreate. The View parameter gives it the
     * signature Android uses for layout onClick handlers.
     */
    public void closeDialog(View view) {
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // An ad is shown only if one has already finished loading; otherwise the screen closes
        // without one.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        // The same extras go back whatever the result code, so the hint and ad counts reach the
        // caller even when the level is not yet unlocked.
        Intent backIntent = new Intent(this, LevelLayers.class);
        backIntent.putExtra("UnlockCode", nextLevelUnlockable);
        backIntent.putExtra("Level Number", levelTobeUnlocked);
        backIntent.putExtra("Current Star", currentStarNumber);
        backIntent.putExtra("Remaining hint", hint_new);
        backIntent.putExtra("Remain ads",currentallowedAds);
        try {
            // RESULT_OK is used only once nextLevelUnlockable has been set, which takes at least
            // three correct answers.
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, backIntent);
                finish();
            } else {
                setResult(RESULT_CANCELED, backIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for the proceed button; it returns to the caller exactly as a back press does.
     */
    public void nextLevel(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent backIntent = new Intent(this, LevelLayers.class);
        backIntent.putExtra("UnlockCode", nextLevelUnlockable);
        backIntent.putExtra("Level Number", levelTobeUnlocked);
        backIntent.putExtra("Current Star", currentStarNumber);
        backIntent.putExtra("Remaining hint", hint_new);
        backIntent.putExtra("Remain ads",currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, backIntent);
                finish();
            } else {
                setResult(RESULT_CANCELED, backIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iconClicked(View view) {
        Intent intent = new Intent(this, guessIcon28.class);
        // The view's tag must be an integer string; parseInt throws NumberFormatException
        // otherwise. That number is what tells the child which icon was picked.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Random Hint Location", randombonus);
        intent.putExtra("Remain ads",currentallowedAds);
        // Request code 0; onActivityResult does not check the request code.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView, so the layout is inflated without a
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level28);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        // The first ad is requested here, so one can be ready by the time the player leaves the
        // level.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Requesting a new ad whenever one is closed means a later back or proceed can show an ad
        // again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        ActionBar actBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        Intent intent = getIntent();
        // The launching intent must carry this extra as a numeric string; a missing or non-numeric
        // value makes parseInt throw.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // At this point newallowedAds is still 0, so 0 is the fallback when the extra is absent.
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
        // The proceed button stays hidden and disabled until the stored flag or a qualifying
        // result turns it on.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);
        // getPreferences uses a file private to this activity, so these keys do not collide with
        // other levels' files.
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        but1 = sharedPref.getBoolean("Button 1", but1);
        but2 = sharedPref.getBoolean("Button 2", but2);
        but3 = sharedPref.getBoolean("Button 3", but3);
        but4 = sharedPref.getBoolean("Button 4", but4);
        but5 = sharedPref.getBoolean("Button 5", but5);
        but6 = sharedPref.getBoolean("Button 6", but6);
        but7 = sharedPref.getBoolean("Button 7", but7);
        but8 = sharedPref.getBoolean("Button 8", but8);
        but9 = sharedPref.getBoolean("Button 9", but9);
        nextLevelButton = sharedPref.getBoolean("Next Level Button", nextLevelButton);
        savedNextUnlockable = sharedPref.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = sharedPref.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = sharedPref.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = sharedPref.getInt("Current Star", currentStarNumber);
        hint_new = sharedPref.getInt("Remain hint", hint_new);
        hintonce = sharedPref.getBoolean("Hint once", hintonce);
        randombonus = sharedPref.getInt("Hint location", randombonus);
        bonusHintFound = sharedPref.getBoolean("Bonus Hint Found", bonusHintFound);
        // The slot is drawn only once. nextInt(9) returns 0 to 8, and adding 1 maps that to 1 to
        // 9, so a draw of 4 puts the bonus behind icon 5. hintonce is persisted so the slot does
        // not move on later launches.
        if (!hintonce) {
            randombonus = random.nextInt(9) + 1;
            hintonce = true;
        }
        // The announcement appears on every creation of the screen until a result reports the
        // bonus as found.
        if (!bonusHintFound) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton = dialog.findViewById(R.id.closeXButton);
            bonusResult = dialog.findViewById(R.id.textBonusResult);
            imageTreasure = dialog.findViewById(R.id.imageTreasure);
            imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
            imageTreasure.setImageResource(R.drawable.question);
            imageBonusYesNo.setVisibility(View.GONE);
            bonusResult.setText("A secret hint is hidden.\n Where is it among the logos?");
            dialog.show();
        }
        currentallowedAds = sharedPref.getInt("Remain ADS", currentallowedAds);
        // On a fresh launch the ad count passed in by the caller wins over the stored one; on
        // recreation the stored "Remain ADS" value is kept.
        if (savedInstanceState != null) {
            // On recreation the stored ad count stays in charge, and newallowedAds is synced to it
            // so onPause stores the same value.
            newallowedAds = currentallowedAds;
        } else if(currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }
        // Likewise on a fresh launch the hint count from the launching intent replaces the stored
        // "Remain hint" value.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }
        // Restores the proceed state saved by onPause: the back button is hidden and the proceed
        // button enabled.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // A star count of 0 leaves viewStar's default background.
        if (currentStarNumber == 1)
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        if (currentStarNumber == 2)
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        if (currentStarNumber == 3)
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        // nextLevelUnlockable starts false, so this only ever raises it to true from the stored
        // value.
        if (savedNextUnlockable)
            nextLevelUnlockable = savedNextUnlockable;
        // Restores each answered icon as disabled and grey; icons I, II and IV also swap to their
        // revealed drawable.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.codename);
        }
        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.hitmanbloodmoney);
        }
        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.rometotalwar);
        }
        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The enabled state is read back from the button views themselves, so the views, not the
        // but fields, decide what gets stored.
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
        editor.putBoolean("Hint once", hintonce);
        editor.putInt("Hint location", randombonus);
        editor.putBoolean("Bonus Hint Found", bonusHintFound);
        // The key "Remain ADS" is read in onCreate into currentallowedAds but written from
        // newallowedAds; the two match after onCreate and onActivityResult.
        editor.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously, so the state is on disk before the activity can be killed
        // after pausing.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before destruction keeps its window from outliving the
        // activity.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // data is null when the child finishes without a result intent; every field then keeps its
        // previous value.
        Bundle dataInfo = data != null ? data.getExtras() : null;

        if (dataInfo != null) {
            // Any missing key reads as 0 or false, so absent extras reset these counts and flags
            // rather than keeping old ones.
            numberCorrectAnswer = dataInfo.getInt("Number of Correct");
            hint_new = dataInfo.getInt("Remaining hints");
            icon1 = dataInfo.getBoolean("Icon 1");
            icon2 = dataInfo.getBoolean("Icon 2");
            icon3 = dataInfo.getBoolean("Icon 3");
            icon4 = dataInfo.getBoolean("Icon 4");
            icon5 = dataInfo.getBoolean("Icon 5");
            icon6 = dataInfo.getBoolean("Icon 6");
            icon7 = dataInfo.getBoolean("Icon 7");
            icon8 = dataInfo.getBoolean("Icon 8");
            icon9 = dataInfo.getBoolean("Icon 9");
            bonusHintFound = dataInfo.getBoolean("Bonus Found");
            currentallowedAds = dataInfo.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        }

        // Counts from the extras are applied above for any result code, but icons are greyed and
        // stars awarded only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (icon1) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.codename);
            }
            if (icon2) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.hitmanbloodmoney);
            }
            if (icon3) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if (icon4) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.rometotalwar);
            }
            if (icon5) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
            }
            if (icon6) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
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
            // Bands: 3 to 5 correct gives one star and shows the proceed button; 6 to 8 gives two
            // stars; 9 gives three; fewer than 3 changes nothing. For example, 7 correct sets two
            // stars but touches the proceed button only through the flag set by an earlier result
            // in the 3 to 5 band or restored from preferences.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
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
    /**
     * A saturation of 0 turns the icon's colours into grey levels. A new filter is built on each
     * call.
     */
    public ColorMatrixColorFilter greyOutIcon(){

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

}
