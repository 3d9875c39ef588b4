/*
 * Runs one level screen as a grid of nine icon buttons. Tapping an icon opens the guess screen for
 * a result, and that result greys out answered icons and updates the correct count, star rating,
 * hints and ad allowance. The level's state is written to activity-private preferences in onPause
 * and read back in onCreate, where it is reconciled with the hint and ad counts passed in by the
 * caller. Leaving by back or by nextLevel returns five extras to the caller, with RESULT_OK only
 * once the next level is unlockable. An interstitial ad is loaded at start, reloaded after each
 * close, and shown on exit if it is ready.
 */
package com.cyrimex.meomeo.guessthegames;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Level42 extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button proceedLevel, backToLevelSelection;
    int iconChosen;
    /**
     * Each butN is true while icon N is still unanswered and mirrors that button's enabled state.
     * They are stored under "Button N", and nextLevelButton records whether the proceed button is
     * shown.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false;
    /**
     * Holds the unlock flag read from preferences; onCreate copies it into nextLevelUnlockable
     * only when it is true.
     */
    Boolean savedNextUnlockable;
    boolean nextLevelUnlockable = false;
    /**
     * Level number returned to the caller as "Level Number". The stored value replaces this
     * default when one exists.
     */
    int levelTobeUnlocked = 43;
    /**
     * Star rating from 0 to 3. Only 1 to 3 change the viewStar background.
     */
    int currentStarNumber = 0;
    /**
     * hint is the count from the starting intent and hint_new the working count that is sent on
     * and saved. currentallowedAds is passed to other screens, while newallowedAds is the value
     * written under "Remain ADS".
     */
    int numberCorrectAnswer = 0, hint, hint_new, newallowedAds, currentallowedAds;

    /**
     * Set from each guess-screen result, where true means icon N was answered. They are not saved;
     * a missing key in the result reads as false.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    private InterstitialAd mInterstitialAd;
    @Override
    public void onBackPressed() {
        // The ad is shown without waiting for it. The result is built and the activity finished
        // either way, so leaving is never blocked by the ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        // Carries unlock flag, level number, stars, hints and ads. Only nextLevelUnlockable
        // decides between RESULT_OK and RESULT_CANCELED.
        Intent levelLayer42 = new Intent(this, LevelLayers.class);
        levelLayer42.putExtra("UnlockCode", nextLevelUnlockable);
        levelLayer42.putExtra("Level Number", levelTobeUnlocked);
        levelLayer42.putExtra("Current Star", currentStarNumber);
        levelLayer42.putExtra("Remaining hint", hint_new);
        levelLayer42.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, levelLayer42);
                finish();
            } else {
                setResult(RESULT_CANCELED, levelLayer42);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does exactly what onBackPressed does, so any change to the returned extras or result codes
     * must be made in both methods.
     */
    public void nextLevel(View v) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent levelLayers42 = new Intent(this, LevelLayers.class);
        levelLayers42.putExtra("UnlockCode", nextLevelUnlockable);
        levelLayers42.putExtra("Level Number", levelTobeUnlocked);
        levelLayers42.putExtra("Current Star", currentStarNumber);
        levelLayers42.putExtra("Remaining hint", hint_new);
        levelLayers42.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, levelLayers42);
                finish();
            } else {
                setResult(RESULT_CANCELED, levelLayers42);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void iconClicked(View v) {
        Intent guessIcon42 = new Intent(this, guessIcon42.class);
        // The tag must parse as an integer or this throws NumberFormatException; a tag of "4"
        // sends icon 4 to the guess screen.
        iconChosen = Integer.parseInt(v.getTag().toString());
        guessIcon42.putExtra("Icon chosen", iconChosen);
        guessIcon42.putExtra("Hints", hint_new);
        guessIcon42.putExtra("Remain ads", currentallowedAds);
        // Request code 0 is never checked in onActivityResult, which treats every result as coming
        // from the guess screen.
        startActivityForResult(guessIcon42, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level42);
        ActionBar mActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        mActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        MobileAds.initialize(this,"ca-app-pub-0000000000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading is asynchronous. The listener reloads after each close so a later exit can show
        // another ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        Intent intent = getIntent();
        // The field itself is the default, so a missing "Remain ads" extra leaves 0 on first
        // creation.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // The hint extra must be a digit string; if it is absent, parseInt receives null and
        // throws NumberFormatException.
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
        // The proceed button starts hidden and disabled until restored state or a result of at
        // least three correct answers reveals it.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // Activity preferences are private to this activity class, so these keys do not clash with
        // other levels' screens.
        SharedPreferences levelSelectionstate42 = getPreferences(MODE_PRIVATE);
        // Each default is the field's initial value, so on a first run every button is enabled,
        // stars are 0 and the level to unlock is 43.
        but1 = levelSelectionstate42.getBoolean("Button 1", but1);
        but2 = levelSelectionstate42.getBoolean("Button 2", but2);
        but3 = levelSelectionstate42.getBoolean("Button 3", but3);
        but4 = levelSelectionstate42.getBoolean("Button 4", but4);
        but5 = levelSelectionstate42.getBoolean("Button 5", but5);
        but6 = levelSelectionstate42.getBoolean("Button 6", but6);
        but7 = levelSelectionstate42.getBoolean("Button 7", but7);
        but8 = levelSelectionstate42.getBoolean("Button 8", but8);
        but9 = levelSelectionstate42.getBoolean("Button 9", but9);
        nextLevelButton = levelSelectionstate42.getBoolean("Next Level Button", nextLevelButton);

        savedNextUnlockable = levelSelectionstate42.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = levelSelectionstate42.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = levelSelectionstate42.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = levelSelectionstate42.getInt("Current Star", currentStarNumber);
        hint_new = levelSelectionstate42.getInt("Remain hint", hint_new);
        // The stored key "Remain ADS" differs in case from the intent key "Remain ads"; both
        // spellings must stay as written to keep reading existing data.
        currentallowedAds = levelSelectionstate42.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ads count passed in by the caller wins over the value stored under
        // "Remain ADS"; on recreation the stored value is kept. onPause stores newallowedAds, which
        // onActivityResult keeps equal to the count returned by the guess screen.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }
        // Likewise on a fresh launch the hint count from the intent replaces the stored one, so
        // the caller's count is treated as current.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        // Restores the finished-level look: proceed visible and enabled, back-to-selection hidden.
        if (nextLevelButton == true) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Unboxes the stored flag; when it is false, nextLevelUnlockable keeps its false initial
        // value.
        if (savedNextUnlockable == true) {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Each answered icon gets the same disabled, desaturated treatment that onActivityResult
        // applies, so the grid looks the same after a restart.
        if (but1 == false) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.octopathtraveler);
        }
        if (but2 == false) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.kingdombuilder);
        }
        if (but3 == false) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.vainglory);
        }
        if (but4 == false) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.adventuresofmana);
        }
        if (but5 == false) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.djhero);
        }
        if (but6 == false) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (but7 == false) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.battlefield1942);
        }
        if (but8 == false) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.heroesofmightandmagic3);
        }
        if (but9 == false) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.lordsmobile);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Enabled states are read back from the views rather than from the fields, so whatever the
        // screen currently shows is what gets saved.
        SharedPreferences.Editor levelSelectionstate42 = getPreferences(MODE_PRIVATE).edit();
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
        levelSelectionstate42.putBoolean("Button 1", but1);
        levelSelectionstate42.putBoolean("Button 2", but2);
        levelSelectionstate42.putBoolean("Button 3", but3);
        levelSelectionstate42.putBoolean("Button 4", but4);
        levelSelectionstate42.putBoolean("Button 5", but5);
        levelSelectionstate42.putBoolean("Button 6", but6);
        levelSelectionstate42.putBoolean("Button 7", but7);
        levelSelectionstate42.putBoolean("Button 8", but8);
        levelSelectionstate42.putBoolean("Button 9", but9);
        levelSelectionstate42.putBoolean("Next Level Button", nextLevelButton);
        levelSelectionstate42.putBoolean("Next Unlockable", nextLevelUnlockable);
        levelSelectionstate42.putInt("Level To Unlock", levelTobeUnlocked);
        levelSelectionstate42.putInt("Current Correct", numberCorrectAnswer);
        levelSelectionstate42.putInt("Current Star", currentStarNumber);
        levelSelectionstate42.putInt("Remain hint", hint_new);
        levelSelectionstate42.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously, so the state is on disk before the pause completes and a
        // later onCreate reads it back.
        levelSelectionstate42.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // The bundle is read before the result code is checked, so hints, correct count and ads
        // update even on a cancelled result. The icon flags are applied only on RESULT_OK.
        Bundle bundlelvl42 = data.getExtras();
        if (bundlelvl42 != null) {
            // Missing keys read as 0 or false; a result without "Remaining hints" would set the
            // hint count to 0.
            numberCorrectAnswer = bundlelvl42.getInt("Number of Correct");
            hint_new = bundlelvl42.getInt("Remaining hints");
            icon1 = bundlelvl42.getBoolean("Icon 1");
            icon2 = bundlelvl42.getBoolean("Icon 2");
            icon3 = bundlelvl42.getBoolean("Icon 3");
            icon4 = bundlelvl42.getBoolean("Icon 4");
            icon5 = bundlelvl42.getBoolean("Icon 5");
            icon6 = bundlelvl42.getBoolean("Icon 6");
            icon7 = bundlelvl42.getBoolean("Icon 7");
            icon8 = bundlelvl42.getBoolean("Icon 8");
            icon9 = bundlelvl42.getBoolean("Icon 9");
            currentallowedAds = bundlelvl42.getInt("Remain ads");
            // Keeping newallowedAds equal to the returned count makes onPause save the same value
            // that is passed onward.
            newallowedAds = currentallowedAds;
        }
        if (resultCode == RESULT_OK) {

            // A true flag disables and reveals its icon, and a false flag leaves the button as it
            // was, so answered icons are never re-enabled here.
            if (icon1 == true) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.octopathtraveler);
            }
            if (icon2 == true) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.kingdombuilder);
            }
            if (icon3 == true) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.vainglory);
            }
            if (icon4 == true) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.adventuresofmana);
            }
            if (icon5 == true) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.djhero);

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
                buttonVII.setImageResource(R.drawable.battlefield1942);
            }
            if (icon8 == true) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.heroesofmightandmagic3);
            }
            if (icon9 == true) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.lordsmobile);
            }

            // The thresholds are exclusive ranges. For example, 4 correct runs only this block:
            // proceed is shown, one star is set and the level unlocks. Counts of 0 to 2 change
            // nothing.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // 7 correct runs only this block, setting two stars and the unlock flag. The proceed
            // button is changed only in the 3-to-5 block.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            // Only exactly 9, all icons answered, gives three stars; a count above 9 matches no
            // block.
            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * Saturation 0 removes all colour, leaving a greyscale icon. A new filter object is built on
     * each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
