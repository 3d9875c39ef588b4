/*
 * Runs one puzzle level with nine icon buttons. Tapping an icon opens guessIcon35 for that icon,
 * and onActivityResult reads back its answer flags, hint and ad counts. It then greys out answered
 * icons and awards stars from the running correct count. Button states, stars, unlock flag and
 * counters go to activity-private preferences in onPause and are restored in onCreate. Leaving by
 * back or the proceed button returns the unlock flag, level number, stars, remaining hints and ad
 * count to LevelLayers, trying to show an interstitial ad first.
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

public class Level35 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    /**
     * Created and loaded in onCreate and reloaded whenever it is closed, so onBackPressed and
     * nextLevel can only show it when a load has finished.
     */
    private InterstitialAd mInterstitialAd;
    Dialog dialog;
    TextView closeButton,bonusResult;
    ImageView imageBonusYesNo;
    ImageButton viewStar;
    Button backToLevelSelection, proceedLevel;
    /**
     * Each butN is true while icon N is still unanswered and clickable; onPause saves them under
     * the "Button N" keys. nextLevelButton records whether the proceed button replaced the back
     * button, and savedNextUnlockable holds the stored unlock flag until onCreate copies it.
     */
    Boolean but1 = true, but2 = true, but3 = true,
            but4 = true, but5 = true, but6 = true,
            but7 = true, but8 = true, but9 = true,
            nextLevelButton = false, savedNextUnlockable;
    boolean nextLevelUnlockable = false;
    /**
     * hint is the count passed in by the caller plus any one-time bonus, while hint_new is the
     * live count that is saved, sent to guessIcon35 and returned to LevelLayers. newallowedAds is
     * the value saved to preferences and is kept equal to currentallowedAds after onCreate and
     * after each result.
     */
    int iconChosen,
            levelTobeUnlocked = 36,
            currentStarNumber = 0,
            numberCorrectAnswer = 0,
            hint,hint_new, newallowedAds,currentallowedAds;
    /**
     * Overwritten from each result bundle; a true value marks that icon as answered, and it is
     * only acted on when the result is RESULT_OK.
     */
    Boolean icon1 = false,
            icon2 = false,
            icon3 = false,
            icon4 = false,
            icon5 = false,
            icon6 = false,
            icon7 = false,
            icon8 = false,
            icon9 = false, gift_hint = false;
    ImageButton buttonI, buttonII, buttonIII,
            buttonIV, buttonV, buttonVI,
            buttonVII, buttonVIII, buttonIX;

    /**
     * Dismisses the bonus dialog, which onCreate builds only on the first visit.
     */
    public void closeDialog(View v) {
        dialog.dismiss();
    }

    /**
     * The ad is only shown if already loaded, and the activity finishes either way. RESULT_OK is
     * used only once the level is unlockable, so the caller can tell from the result code whether
     * to unlock the next level; the extras are sent in both cases.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent backToLayers = new Intent(this, LevelLayers.class);
        backToLayers.putExtra("UnlockCode", nextLevelUnlockable);
        backToLayers.putExtra("Level Number", levelTobeUnlocked);
        backToLayers.putExtra("Current Star", currentStarNumber);
        backToLayers.putExtra("Remaining hint", hint_new);
        backToLayers.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, backToLayers);
                finish();

            } else {
                setResult(RESULT_CANCELED, backToLayers);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same exit path as onBackPressed, so both ways out return the same extras and result code.
     */
    public void nextLevel(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent backToLayer = new Intent(this, LevelLayers.class);
        backToLayer.putExtra("UnlockCode", nextLevelUnlockable);
        backToLayer.putExtra("Level Number", levelTobeUnlocked);
        backToLayer.putExtra("Current Star", currentStarNumber);
        backToLayer.putExtra("Remaining hint", hint_new);
        backToLayer.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, backToLayer);
                finish();
            } else {
                setResult(RESULT_CANCELED, backToLayer);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tapped view's tag must hold the icon number as a decimal string; a missing or
     * non-numeric tag makes getTag() or parseInt throw. The current hint and ad counts go along so
     * the guessing screen can spend them and hand the updated values back.
     */
    public void iconClicked(View view) {
        Intent IconClickedIntent = new Intent(this, guessIcon35.class);
        iconChosen = Integer.parseInt(view.getTag().toString());
        IconClickedIntent.putExtra("Icon chosen", iconChosen);
        IconClickedIntent.putExtra("Hints", hint_new);
        IconClickedIntent.putExtra("Remain ads", currentallowedAds);
        // Request code 0 is not checked in onActivityResult, so any returning activity is handled
        // as a guess result.
        startActivityForResult(IconClickedIntent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level35);
        // Assumes the theme provides a support action bar; otherwise getSupportActionBar() is null
        // and the following calls throw.
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        final AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Reloading after each close keeps an ad ready for the next exit from this level.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        Intent intent = getIntent();
        // The hint count arrives as a string extra; if the extra is absent, parseInt receives null
        // and throws NumberFormatException.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The field is still 0 here, so a missing "Remain ads" extra yields 0.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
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
        // Hidden until the correct count reaches the one-star range or a saved nextLevelButton
        // flag restores it.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);
        // getPreferences is scoped to this activity, so these plain key names do not clash with
        // other level screens.
        SharedPreferences appPrefs = getPreferences(MODE_PRIVATE);
        but1 = appPrefs.getBoolean("Button 1", but1);
        but2 = appPrefs.getBoolean("Button 2", but2);
        but3 = appPrefs.getBoolean("Button 3", but3);
        but4 = appPrefs.getBoolean("Button 4", but4);
        but5 = appPrefs.getBoolean("Button 5", but5);
        but6 = appPrefs.getBoolean("Button 6", but6);
        but7 = appPrefs.getBoolean("Button 7", but7);
        but8 = appPrefs.getBoolean("Button 8", but8);
        but9 = appPrefs.getBoolean("Button 9", but9);
        nextLevelButton = appPrefs.getBoolean("Next Level Button", nextLevelButton);
        // Kept apart from nextLevelUnlockable and copied over further down only when true, so a
        // stored false never clears a flag that is already set.
        savedNextUnlockable = appPrefs.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = appPrefs.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = appPrefs.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = appPrefs.getInt("Current Star", currentStarNumber);
        hint_new = appPrefs.getInt("Remain hint", hint_new);
        gift_hint = appPrefs.getBoolean("Gift hint", gift_hint);
        currentallowedAds = appPrefs.getInt("Remain ADS", currentallowedAds);
        // On a fresh launch the count passed in by the caller replaces the stored one; on
        // recreation the stored one is kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }
        // First visit to this level: grant two bonus hints and announce them
        if (!gift_hint) {
            gift_hint = true;
            hint +=2;
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton = (TextView) dialog
                    .findViewById(R.id.closeXButton);
            bonusResult = dialog.findViewById(R.id.textBonusResult);
            imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
            imageBonusYesNo.setImageResource(R.drawable.numbertwo);
            bonusResult.setText("Welcome to Level 35.\n You got bonus hints!");
            dialog.show();
        }
        // On a fresh launch hints from the caller, plus the one-time bonus, replace the stored
        // count. Example: an extra of "5" on the first visit gives hint 7 and hint_new 7, while
        // later visits with "5" give 5.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new =hint;
        }
        // Restores the proceed button in place of the back button once the level has been passed.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // Only 1, 2 or 3 change the star image; 0 keeps the layout default.
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        if (savedNextUnlockable)
            nextLevelUnlockable = savedNextUnlockable;
        // Each answered icon is restored disabled and grey. Icons 1, 3, 4, 6, 7 and 9 also swap to
        // their answer image, while icons 2, 5 and 8 keep the image from the layout.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.fable);
        }
        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.moominwelcometomoominvalley);
        }
        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.takenoko);
        }
        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.doom2);
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.deadrising2);
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.companyofheroes);
        }

    }
    /**
     * Button states are read back from the views rather than trusted from the fields, so the
     * enabled state of each view is what gets stored. commit() writes synchronously before the
     * activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences appPrefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = appPrefs.edit();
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
        // Storing newallowedAds is equivalent to storing currentallowedAds, because onCreate and
        // onActivityResult always leave the two equal.
        editor.putInt("Remain ADS", newallowedAds);
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the bonus dialog's window from outliving the activity when it is
        // destroyed while the dialog is still open.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        Bundle bundle = data != null ? data.getExtras() : null;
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
            newallowedAds = currentallowedAds;
        }
        // Icons are greyed out only on RESULT_OK, and only the ones whose flag is true in this
        // result. An icon left out of a later result keeps its earlier state, because the views
        // stay disabled.
        if (resultCode == RESULT_OK) {
            if (icon1) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.fable);
            }
            if (icon2) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if (icon3) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.moominwelcometomoominvalley);
            }
            if (icon4) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.takenoko);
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
                buttonVI.setImageResource(R.drawable.doom2);
            }
            if (icon7) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.deadrising2);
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
                buttonIX.setImageResource(R.drawable.companyofheroes);
            }
            // Stars come from the total correct count the guessing screen reports: 3 to 5 gives
            // one star, 6 to 8 two, and 9 three. For example, 4 correct gives one star and unlocks
            // the next level, and 7 gives two stars. Only this branch enables the proceed button
            // and sets nextLevelButton.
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
     * A ColorMatrix with saturation 0 maps each pixel to its grey value, and a new filter object
     * is built on every call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
