/*
 * Runs one guessing level as a 3x3 grid of icon buttons, each opening guessIcon45 for a result
 * that reports solved icons, the correct-answer count, remaining hints and remaining ads.
 * onActivityResult greys out and disables solved icons and turns the correct count into stars and
 * the unlock flag. The grid, stars, counters and bonus flag are written to activity-private
 * SharedPreferences in onPause and read back in onCreate, which then merges them with the hint and
 * ad counts from the launching intent. Leaving through the back key or the proceed button shows an
 * interstitial ad if one is loaded, then returns the same extras to the caller and finishes.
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

public class Level45 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    /**
     * iconChosen comes from the tapped button's tag; hint is the count parsed from the launching
     * intent; hint_new is the working hint count passed to guessIcon45 and back to the caller; the
     * two ad counters hold the stored count and the intent or result count.
     */
    int iconChosen, hint, hint_new, currentallowedAds, newallowedAds;
    /**
     * Sent back as "Level Number"; it is also saved and restored, so a stored value overrides this
     * default.
     */
    int levelTobeUnlocked = 46;
    /**
     * but1 to but9 track whether each grid button is still enabled (unsolved); nextLevelButton
     * records whether the proceed button has been revealed.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true,
    but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false;
    boolean nextLevelUnlockable = false;
    /**
     * currentStarNumber ranges from 0 to 3 and picks the star drawable; numberCorrectAnswer is the
     * count reported by guessIcon45.
     */
    int currentStarNumber = 0, numberCorrectAnswer = 0;
    /**
     * icon1 to icon9 hold the solved flags from the last result and stay true across later
     * results, so re-disabling an icon repeats harmlessly; gift_hint marks that the one-time bonus
     * hint has already been given.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false,
            icon6 = false, icon7 = false, icon8 = false, icon9 = false, gift_hint = false;

    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI,
            buttonVII, buttonVIII, buttonIX, viewStar;
    Button backToLevelSelection, proceedLevel;

    /**
     * savedNextUnlockable holds the stored unlock flag until it is merged into nextLevelUnlockable.
     */
    Boolean savedNextUnlockable;
    /**
     * Only created on the bonus path in onCreate, so it can be null in closeDialog or onDestroy.
     */
    Dialog dialog;
    TextView closeButton, bonusResult;
    ImageView imageBonusYesNo;

    /**
     * Reloaded in its close listener, so a later exit can show another ad.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Click handler for the bonus dialog's close view.
     */
    public void closeDialog (View view) {
        dialog.dismiss();
    }

    /**
     * Does not call super; leaving happens only through setResult and finish below.
     */
    @Override
    public void onBackPressed () {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            Log.d("TAG", "Ad not loaded yet");
        }
        // This intent is never started; it only carries result extras to the activity that
        // launched this level.
        Intent goBack = new Intent(Level45.this, LevelLayers.class);
        goBack.putExtra("UnlockCode", nextLevelUnlockable);
        goBack.putExtra("Level Number", levelTobeUnlocked);
        goBack.putExtra("Current Star", currentStarNumber);
        goBack.putExtra("Remaining hint", hint_new);
        goBack.putExtra("Remain ads", currentallowedAds);
        try {
            // RESULT_OK tells the caller the next level may unlock; either way the star, hint and
            // ad extras go back.
            if (nextLevelUnlockable == true) {
                setResult(Activity.RESULT_OK, goBack);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, goBack);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the proceed button; it behaves exactly like the back key.
     */
    public void nextLevel (View view) {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            Log.d("TAG", "Ad not loaded yet");
        }

        Intent goTo = new Intent(Level45.this, LevelLayers.class);
        goTo.putExtra("UnlockCode", nextLevelUnlockable);
        goTo.putExtra("Level Number", levelTobeUnlocked);
        goTo.putExtra("Current Star", currentStarNumber);
        goTo.putExtra("Remaining hint", hint_new);
        goTo.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable == true) {
                setResult(Activity.RESULT_OK, goTo);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, goTo);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clicked view's tag must be a numeric string, otherwise parseInt throws
     * NumberFormatException.
     */
    public void iconClicked (View view) {
        Intent intentChoice = new Intent(Level45.this, guessIcon45.class);
        iconChosen = Integer.parseInt(view.getTag().toString());
        intentChoice.putExtra("Icon chosen", iconChosen);
        intentChoice.putExtra("Hints", hint_new);
        intentChoice.putExtra("Remain ads", currentallowedAds);
        // Request code 0 is not checked in onActivityResult, which handles every result the same
        // way.
        startActivityForResult(intentChoice, 0);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the level fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level45);

        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(
                "ca-app-pub-0000000000000000/0000000000");
        // The first ad starts loading here; isLoaded stays false until it arrives, so an early
        // exit just logs and leaves.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed()
            {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        Intent fromLayer = getIntent();
        String stringHint = fromLayer.getStringExtra
                ("com.example.meomeo.myapplication.HintsToLevels");
        // The launching intent must carry this extra as a numeric string; a missing or non-numeric
        // value makes parseInt throw.
        hint = Integer.parseInt(stringHint);
        // Falls back to the field's current value, which is 0 on a fresh instance.
        newallowedAds = fromLayer.getIntExtra("Remain ads", newallowedAds);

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
        // The proceed button stays hidden until restored state or a result with enough correct
        // answers reveals it.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences is scoped to this activity, so these keys cannot clash with other levels'
        // activities.
        SharedPreferences recoverState = getPreferences(Activity.MODE_PRIVATE);
        this.but1 = recoverState.getBoolean("Button 1", this.but1);
        this.but2 = recoverState.getBoolean("Button 2", this.but2);
        this.but3 = recoverState.getBoolean("Button 3", this.but3);
        this.but4 = recoverState.getBoolean("Button 4", this.but4);
        this.but5 = recoverState.getBoolean("Button 5", this.but5);
        this.but6 = recoverState.getBoolean("Button 6", this.but6);
        this.but7 = recoverState.getBoolean("Button 7", this.but7);
        this.but8 = recoverState.getBoolean("Button 8", this.but8);
        this.but9 = recoverState.getBoolean("Button 9", this.but9);
        this.nextLevelButton = recoverState.getBoolean("Next Level Button", nextLevelButton);
        // Boolean fields are filled by auto-boxing the primitive getBoolean results.
        this.savedNextUnlockable = recoverState.getBoolean("Next Unlockable", nextLevelUnlockable);
        this.levelTobeUnlocked = recoverState.getInt("Level To Unlock", levelTobeUnlocked);
        this.numberCorrectAnswer = recoverState.getInt("Current Correct", numberCorrectAnswer);
        this.currentStarNumber = recoverState.getInt("Current Star", currentStarNumber);
        this.hint_new = recoverState.getInt("Remain hint", hint_new);
        this.gift_hint = recoverState.getBoolean("Gift hint", gift_hint);
        this.currentallowedAds = recoverState.getInt("Remain ADS", currentallowedAds);
        // On a fresh launch the ad count from the launching intent replaces the stored one; on
        // recreation the value saved under "Remain ADS" is kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // gift_hint is saved in onPause, so the dialog and the extra hint appear only until the
        // first save after it is set.
        if (gift_hint == false) {
            gift_hint = true;
            hint = hint + 1;
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton = dialog.findViewById(R.id.closeXButton);
            bonusResult = dialog.findViewById(R.id.textBonusResult);
            imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
            imageBonusYesNo.setImageResource(R.drawable.numberone);
            bonusResult.setText("Welcome to Level 45.\n You got bonus hints!");
            dialog.show();
        }

        // On a fresh launch hints from the intent, plus the one-off bonus, replace the stored hint
        // count. For example, an intent carrying "3" on a first visit makes hint_new 4.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        // Restores the layout where the proceed button has replaced the back-to-selection button.
        if (nextLevelButton == true) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // Only values 1 to 3 change the drawable; 0 keeps the layout's default star background.
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource
                    (R.drawable.onestar_inlevel);
        }

        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource
                    (R.drawable.twostar_inlevel);
        }

        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource
                    (R.drawable.threestar_inlevel);
        }

        // Only a stored true is copied, because the field's default is already false.
        if (savedNextUnlockable == true) {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Replays the look a solved icon gets in onActivityResult, including the image swap on
        // buttons I, III, V and IX, so a recreated screen matches.
        if (but1 == false) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.riptidegprenegade);
        }
        if (but2 == false) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (but3 == false) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.blackandwhite2);
        }
        if (but4 == false) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if (but5 == false) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.scrabble);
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
            buttonIX.setImageResource(R.drawable.callofdutymodernwarfare3);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences storeState = getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor putter = storeState.edit();

        // The enabled state of each view is the source of truth here: a button disabled in
        // onActivityResult is saved as false and restored as solved.
        buttonI = findViewById(R.id.buttonI);
        but1 = buttonI.isEnabled();
        putter.putBoolean("Button 1", but1);

        buttonII = findViewById(R.id.buttonII);
        but2 = buttonII.isEnabled();
        putter.putBoolean("Button 2", but2);

        buttonIII = findViewById(R.id.buttonIII);
        but3 = buttonIII.isEnabled();
        putter.putBoolean("Button 3", but3);

        buttonIV = findViewById(R.id.buttonIV);
        but4 = buttonIV.isEnabled();
        putter.putBoolean("Button 4", but4);

        buttonV = findViewById(R.id.buttonV);
        but5 = buttonV.isEnabled();
        putter.putBoolean("Button 5", but5);

        buttonVI = findViewById(R.id.buttonVI);
        but6 = buttonVI.isEnabled();
        putter.putBoolean("Button 6", but6);

        buttonVII = findViewById(R.id.buttonVII);
        but7 = buttonVII.isEnabled();
        putter.putBoolean("Button 7", but7);

        buttonVIII = findViewById(R.id.buttonVIII);
        but8 = buttonVIII.isEnabled();
        putter.putBoolean("Button 8", but8);

        buttonIX = findViewById(R.id.buttonIX);
        but9 = buttonIX.isEnabled();
        putter.putBoolean("Button 9", but9);

        // These keys mirror the ones read in onCreate, so renaming one side breaks restore.
        putter.putBoolean("Next Level Button", nextLevelButton);
        putter.putBoolean("Next Unlockable", nextLevelUnlockable);
        putter.putInt("Level To Unlock", levelTobeUnlocked);
        putter.putInt("Current Correct", numberCorrectAnswer);
        putter.putInt("Current Star", currentStarNumber);
        putter.putInt("Remain hint", hint_new);
        putter.putBoolean("Gift hint", gift_hint);
        // This saves newallowedAds, which onActivityResult keeps equal to currentallowedAds.
        // onCreate replaces it with the intent value on the next fresh launch.
        putter.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously, so the values are on disk before the activity can be
        // stopped or killed.
        putter.commit();
    }

    @Override
    protected void onDestroy () {
        // Dismissing a still-visible dialog before destruction avoids a leaked-window error from
        // the window manager.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult (int requestC, int resultC, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // Extras are read whatever the result code, so hint and ad counts update even when
        // guessIcon45 returns RESULT_CANCELED.
        Bundle receivedPackage = data.getExtras();
        if (receivedPackage != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent count resets to 0.
            numberCorrectAnswer = receivedPackage.getInt("Number of Correct");
            hint_new = receivedPackage.getInt("Remaining hints");
            icon1 = receivedPackage.getBoolean("Icon 1");
            icon2 = receivedPackage.getBoolean("Icon 2");
            icon3 = receivedPackage.getBoolean("Icon 3");
            icon4 = receivedPackage.getBoolean("Icon 4");
            icon5 = receivedPackage.getBoolean("Icon 5");
            icon6 = receivedPackage.getBoolean("Icon 6");
            icon7 = receivedPackage.getBoolean("Icon 7");
            icon8 = receivedPackage.getBoolean("Icon 8");
            icon9 = receivedPackage.getBoolean("Icon 9");
            currentallowedAds = receivedPackage.getInt("Remain ads");
            // Keeping both ad counters equal makes onPause store the count just received.
            newallowedAds = currentallowedAds;
        }
        // Icon disabling and star changes happen only on RESULT_OK.
        if (resultC == RESULT_OK) {
            if (icon1 == true) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.riptidegprenegade);
            }
            if (icon2 == true) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if (icon3 == true) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.blackandwhite2);
            }
            if (icon4 == true) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
            }
            if (icon5 == true) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.scrabble);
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
                buttonIX.setImageResource(R.drawable.callofdutymodernwarfare3);
            }
            // Three to five correct answers reveal the proceed button and give one star; only this
            // branch sets nextLevelButton, so the later branches change just the stars and the
            // unlock flag.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource
                        (R.drawable.onestar_inlevel);
            }
            // For example, 7 correct answers fall here and set currentStarNumber to 2.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource
                        (R.drawable.twostar_inlevel);
            }
            // All nine icons correct gives the maximum of three stars.
            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource
                        (R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * A new filter is built on each call; saturation 0 maps every colour to grey while keeping
     * brightness.
     */
    public ColorMatrixColorFilter greyOutIcon () {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        return new ColorMatrixColorFilter(colorMatrix);
    }
}
