/*
 * Runs one level screen of a guessing game with nine icon buttons. onCreate restores each button's
 * enabled state, the star count, the unlock flag, hints and the ad allowance from this activity's
 * preferences, and merges in the hint and ad counts sent by the launching intent; onPause writes
 * them back. Clicking an icon starts guessIcon7 for a result, passing the icon's tag, hints and
 * ads. onActivityResult greys out the answered icons and sets stars and the unlock flag from the
 * number of correct answers. Back press and nextLevel both return the same extras to the caller,
 * after trying to show an interstitial ad.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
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

/**
 * The but*, icon* and counter fields mirror widget state so that onPause can save it and onCreate
 * can rebuild it; the widgets stay the source of truth for which buttons are answered.
 */
public class Level7 extends AppCompatActivity {
    /**
     * True means the matching icon button is still enabled, i.e. not yet answered; these are the
     * fields' defaults, so on first launch every button is playable.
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
     * Holds the stored unlock flag before it is copied; getBoolean returns a primitive that is
     * autoboxed, so it is non-null by the time it is compared in onCreate.
     */
    Boolean savedNextUnlockable;
    /**
     * When true, proceedLevel is shown in place of backToLevelSelection; onActivityResult sets it
     * only in the 3 to 5 correct-answers branch, and the flag is persisted.
     */
    Boolean nextLevelButton = false;
    boolean nextLevelUnlockable =  false;

    /**
     * Sent to the caller as "Level Number"; it is also saved and reloaded, though nothing shown
     * changes it from 8.
     */
    int levelTobeUnlocked = 8;
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;
    /**
     * hint is the count parsed from the launching intent; hint_new is the count actually in use,
     * sent to guessIcon7 and to the caller.
     */
    int hint;
    int hint_new;
    int iconChosen;
    /**
     * currentallowedAds is what gets sent out; newallowedAds is what onPause saves. Every shown
     * path that changes one also brings the other to the same value.
     */
    int currentallowedAds;
    int newallowedAds;  // update from guessIcon7 to be used. Initial load = 0;

    /**
     * Answered flags from the latest guessIcon7 result. As fields, they keep their old values when
     * a result carries no extras, and those old values are applied again on RESULT_OK.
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

    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;
    /**
     * Its background shows 0 to 3 stars; for 0 the layout's own background is left in place.
     */
    ImageButton viewStar;

    Button backToLevelSelection;
    Button proceedLevel;
    private InterstitialAd mInterstitialAd;

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    @Override
    public void onBackPressed()
    {
        // show() is not waited on: the activity finishes straight after, whether or not an ad
        // appeared.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }

        // The class in this Intent is not started here; setResult only uses the intent to carry
        // the extras back to the caller of startActivityForResult.
        Intent intent = new Intent(Level7.this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);

        try {
            // The extras go back in both cases, so the caller receives hint, ad and star counts
            // even when the level is still locked.
            if (nextLevelUnlockable == true) {
                setResult(Activity.RESULT_OK,intent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED,intent);
                finish();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Click handler taking a View; it does exactly what onBackPressed does, so any change to the
     * returned extras must be made in both places.
     */
    public void nextLevel(View view)
    {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }

        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new); // eq. to updated hint
        intent.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable == true) {
                setResult(Activity.RESULT_OK,intent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED,intent);
                finish();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void iconClicked(View view)
    {
        Intent intent = new Intent(Level7.this, guessIcon7.class);
        // The tag must be an integer string. A missing tag fails on toString() and a non-numeric
        // one throws NumberFormatException.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        // Request code 0 is not checked in onActivityResult, so every result from this activity
        // goes through the same handling.
        startActivityForResult(intent, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar, so the level fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                ,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level7);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Loads the first ad; the listener below reloads after each close, so a later back press
        // or nextLevel can find an ad ready.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener()
        {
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

        Intent intent = getIntent();
        // The hint count arrives as a string; if the extra is missing, parseInt(null) throws
        // NumberFormatException and onCreate stops here.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The fallback is the field's current value, which is 0 at this point.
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

        // set proceedLevel button to be invisible and disabled
        proceedLevel = findViewById(R.id.proceedLevel);
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences stores data in a file named after this activity's class, so these keys do
        // not clash with those of other level activities.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        // Each default is the field's initial value, so a missing key leaves the button enabled.
        but1 = settings.getBoolean("Button 1", but1);
        but2 = settings.getBoolean("Button 2", but2);
        but3 = settings.getBoolean("Button 3", but3);
        but4 = settings.getBoolean("Button 4", but4);
        but5 = settings.getBoolean("Button 5", but5);
        but6 = settings.getBoolean("Button 6", but6);
        but7 = settings.getBoolean("Button 7", but7);
        but8 = settings.getBoolean("Button 8", but8);
        but9 = settings.getBoolean("Button 9", but9);

        nextLevelButton = settings.getBoolean("Next Level Button", nextLevelButton);
        // Loaded into savedNextUnlockable first and copied only when true. The unlock flag therefore comes only from
        // the saved value and never turns back to false here.
        savedNextUnlockable = settings.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star", currentStarNumber);
        hint_new = settings.getInt("Remain hint", hint_new); // actually current not new
        currentallowedAds = settings.getInt("Remain ADS", currentallowedAds);

        // Likewise, on a fresh launch the ads count from the intent replaces the saved one. If the
        // intent has no "Remain ads", the field's own value (0 on first load) is used. On
        // recreation the saved one is kept.
        if (savedInstanceState != null){
            // Example: saved ads 2 and intent ads 5. On a fresh launch currentallowedAds becomes
            // 5; on recreation both become 2, because onPause stored newallowedAds under "Remain
            // ADS".
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }

        // On a fresh launch the hint count from the launching intent wins over the saved one, so
        // the saved "Remain hint" only matters when the two are equal or on recreation.
        if (savedInstanceState == null && hint != hint_new)
        {
            hint_new = hint;
        }

        // Restores the proceed button only from the saved flag; the star and unlock branches in
        // onActivityResult for 6 or more correct answers never set it.
        if (nextLevelButton == true)
        {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // Only 1, 2 and 3 map to drawables; any other stored value leaves viewStar unchanged.
        if (currentStarNumber == 1)
        {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber ==2)
        {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber ==3)
        {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        if (savedNextUnlockable == true)
        {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Answered buttons are disabled and greyed so they cannot be opened again; onPause later
        // reads isEnabled() back from these widgets.
        if (but1 == false)
        {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (but2 == false)
        {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (but3 == false)
        {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (but4 == false)
        {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if (but5 == false)
        {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (but6 == false)
        {
            buttonVI.setEnabled(false);
            // Buttons VI and VIII also swap their image when answered. onActivityResult does the
            // same, so a restored screen looks like the one that was left.
            buttonVI.setImageResource(R.drawable.ageofmythology);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (but7 == false)
        {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (but8 == false)
        {
            buttonVIII.setEnabled(false);
            buttonVIII.setImageResource(R.drawable.devilmaycry);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (but9 == false)
        {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // The views are looked up again and their enabled state is read, so what gets saved
        // follows the widgets, not the but* fields.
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
        // These keys must match the ones read in onCreate exactly, or the restored value silently
        // falls back to the field default.
        editor.putBoolean("Next Level Button", nextLevelButton);
        editor.putBoolean("Next Unlockable", nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct", numberCorrectAnswer);
        editor.putInt("Current Star", currentStarNumber);
        editor.putInt("Remain hint", hint_new);
        // Saving newallowedAds gives the same number as currentallowedAds, since onCreate and
        // onActivityResult both leave the two equal.
        editor.putInt("Remain ADS", newallowedAds);
        // commit() writes synchronously, so the values are stored before onPause returns and
        // before the activity can be killed.
        editor.commit();
    }

    //Called sometime after onCreate() and onStart()
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // When the result has no extras, the counts and icon flags below keep their previous
        // values.
        Bundle extras = data.getExtras();

        if (extras != null) {
            // Bundle.getInt and getBoolean return 0 and false for missing keys, so a result
            // lacking "Remaining hints" sets hint_new to 0.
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
            currentallowedAds = extras.getInt("Remain ads"); // eq. to updated current ads
            newallowedAds = currentallowedAds; //eq. to update new
        }

        // Convert icon
        if (resultCode == RESULT_OK) {

            // The icon flags are applied only on RESULT_OK; on any other result the counts above
            // are still updated but no button changes.
            if (icon1 == true) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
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
            }
            if (icon6 == true) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setImageResource(R.drawable.ageofmythology);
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
                buttonVIII.setImageResource(R.drawable.devilmaycry);
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if (icon9 == true) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }

            // Thresholds: 3 to 5 correct gives one star plus the proceed button, 6 to 8 gives two
            // stars, 9 gives three. For example, 7 correct takes only the second branch, giving
            // currentStarNumber 2 and an unlocked level. Below 3, stars and unlock are left as
            // they were.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6)
            {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9)
            {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if (numberCorrectAnswer == 9)
            {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * Saturation 0 turns the icon grey; a new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon()
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
