/*
 * Runs one level of a picture-guessing game: a grid of nine icon buttons, each opening guessIcon17
 * to answer it, plus a star display and a button to move on. onCreate restores this level's
 * progress from activity-private SharedPreferences and merges in the hint and ad counts passed by
 * the launching intent. onActivityResult applies what guessIcon17 reports, greying out answered
 * icons and raising the star count, and onPause writes the state back. Leaving by the back key or
 * by nextLevel shows an interstitial ad if one is loaded. It then returns the unlock flag, level
 * number, stars, hints and ad count to the caller as the activity result.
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

public class Level17 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    ImageButton buttonI , buttonII , buttonIII , buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection;
    ImageButton viewStar;
    Button proceedLevel;
    /**
     * Enabled state of the nine icon buttons in grid order; true means the icon is still
     * unanswered. These are the values saved under "Button 1" to "Button 9".
     */
    Boolean but1 = true , but2 = true, but3 = true, but4 = true , but5 = true, but6 = true, but7 = true, but8 = true, but9 = true;
    /**
     * Whether the proceed button is shown in place of the back-to-selection button; it is
     * persisted so the swap survives a restart of the level.
     */
    Boolean nextLevelButton = false;
    boolean nextLevelUnlockable = false;
    /**
     * The correct-answer total comes from guessIcon17 and is not counted here; the star count is
     * derived from it in onActivityResult.
     */
    int currentStarNumber = 0 , numberCorrectAnswer = 0;
    /**
     * hint is the count handed in by the launching intent; hint_new is the working count that is
     * passed on to guessIcon17 and returned to the caller.
     */
    int hint , iconChosen, hint_new;
    /**
     * Two copies of the remaining ad allowance: outgoing intents and results use
     * currentallowedAds, while onPause saves newallowedAds. onActivityResult sets them equal.
     */
    int currentallowedAds , newallowedAds;
    /**
     * Per-icon flags copied from the last result bundle; true means guessIcon17 reported that icon
     * as answered.
     */
    Boolean icon1 = false , icon2 = false , icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Level number reported to LevelLayers as the one to unlock; it is 18 unless a saved value
     * replaces it in onCreate.
     */
    int levelTobeUnlocked = 18;
    private InterstitialAd mInterstitialAd;
    /**
     * Unlock flag as read back from preferences, kept apart from nextLevelUnlockable until
     * onCreate copies it.
     */
    Boolean savedNextUnlockable;
    @Override
    public void onBackPressed(){
        // show() is not waited on; the result is built and finish() is called whether or not an ad
        // was shown.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else
            Log.d("TAG","Ad not loaded yet");
        // The extra keys here must match the ones LevelLayers reads; the same set is sent even
        // when the result is RESULT_CANCELED, so hint and ad counts come back either way.
        Intent back = new Intent(Level17.this , LevelLayers.class);
        back.putExtra("UnlockCode",nextLevelUnlockable);
        back.putExtra("Level Number", levelTobeUnlocked);
        back.putExtra("Current Star", currentStarNumber);
        back.putExtra("Remaining hint", hint_new);
        back.putExtra("Remain ads", currentallowedAds);
        try{
            // RESULT_OK only once at least three correct answers have been recorded for this
            // level, which is what sets nextLevelUnlockable.
            if (nextLevelUnlockable == true){
                setResult(RESULT_OK , back);
                finish();
            }
            else{
                setResult(RESULT_CANCELED , back);
                finish();
            }
        }catch (Exception E){
            E.printStackTrace();
        }
    }
    /**
     * Repeats onBackPressed step for step for a view-driven exit, so any change to the returned
     * extras or result codes has to be made in both places.
     */
    public void nextLevel(View view){

        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else
            Log.d("TAG","Ad not loaded yet");
        Intent nextLevel = new Intent(Level17.this , LevelLayers.class);
        nextLevel.putExtra("UnlockCode",nextLevelUnlockable);
        nextLevel.putExtra("Level Number", levelTobeUnlocked);
        nextLevel.putExtra("Current Star", currentStarNumber);
        nextLevel.putExtra("Remaining hint", hint_new);
        nextLevel.putExtra("Remain ads", currentallowedAds);
        try{
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK , nextLevel);
                finish();
            }
            else {
                setResult(RESULT_CANCELED  , nextLevel);
                finish();
            }
        }catch (Exception E){
            E.printStackTrace();
        }
    }
    /**
     * The clicked view's tag must be a numeric string, or parseInt throws NumberFormatException;
     * that number tells guessIcon17 which icon to ask about. Request code 0 is not checked when
     * the result comes back.
     */
    public void iconClicked(View view){
        Intent intent = new Intent(this , guessIcon17.class);
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints" , hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(intent  , 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Hides the status bar so the level fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level17);
        //Ads
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // One ad is requested up front; the listener requests a fresh one after each close so a
        // later exit can show another.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        //ICON ACTION BAR
        ActionBar actionbar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionbar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        //Receive Intent
        Intent receivedHint = getIntent();
        // The hint count arrives as a string extra and is parsed here, while the ad allowance
        // arrives as an int.
        hint = Integer.parseInt(receivedHint.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The default is the field's current value, which is still 0 at this point.
        newallowedAds = receivedHint.getIntExtra("Remain ads",newallowedAds);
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
        // Proceed stays hidden and disabled until earned; it is re-shown below if the saved
        // nextLevelButton is true.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);
        // getPreferences stores a file named after this activity class, so keys such as "Button 1"
        // are kept per level.
        SharedPreferences saveStatePreference = getPreferences(MODE_PRIVATE);
        // Each default is the field's initial value, so a first run starts with every icon
        // enabled, zero correct answers and no stars.
        but1 = saveStatePreference.getBoolean("Button 1" , but1);
        but2 = saveStatePreference.getBoolean("Button 2" , but2);
        but3 = saveStatePreference.getBoolean("Button 3" , but3);
        but4 = saveStatePreference.getBoolean("Button 4" , but4);
        but5 = saveStatePreference.getBoolean("Button 5" , but5);
        but6 = saveStatePreference.getBoolean("Button 6" , but6);
        but7 = saveStatePreference.getBoolean("Button 7" , but7);
        but8 = saveStatePreference.getBoolean("Button 8" , but8);
        but9 = saveStatePreference.getBoolean("Button 9" , but9);
        nextLevelButton = saveStatePreference.getBoolean("Next Level Button" , nextLevelButton);
        savedNextUnlockable = saveStatePreference.getBoolean("Next Unlockable" , nextLevelUnlockable);
        levelTobeUnlocked = saveStatePreference.getInt("Level To Unlock" , levelTobeUnlocked);
        numberCorrectAnswer = saveStatePreference.getInt("Current Correct" , numberCorrectAnswer);
        currentStarNumber = saveStatePreference.getInt("Current Star" , currentStarNumber);
        hint_new = saveStatePreference.getInt("Remain hint" , hint_new);
        currentallowedAds = saveStatePreference.getInt("Remain ADS" , currentallowedAds);
        // On a fresh launch the launching intent wins over the saved value, so the ad allowance
        // passed in by the caller replaces whatever was stored on the last pause. On recreation
        // the saved value is kept.
        if (savedInstanceState != null)
            newallowedAds = currentallowedAds;
        else if (currentallowedAds != newallowedAds)
            currentallowedAds = newallowedAds;
        // On a fresh launch the hint count from the launching intent likewise overrides the saved
        // count, keeping hints shared across levels rather than per level.
        if (savedInstanceState == null && hint != hint_new)
            hint_new = hint;
        if (nextLevelButton == true){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // A star count of 0 leaves the layout's default background on viewStar.
        if (currentStarNumber == 1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber == 2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // nextLevelUnlockable starts false, so copying only a true value gives the same result as
        // copying every time.
        if (savedNextUnlockable == true){

            nextLevelUnlockable = savedNextUnlockable;
        }
        // Each answered icon is disabled and greyed. Icons 2, 4, 5 and 9 also get a different
        // image, the same swap onActivityResult does, so a restored grid looks as it did when
        // answered.
        if (but1 == false){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (but2 == false){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.thehouseofthedead3);
        }
        if (but3 == false){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (but4 == false){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.farcry);
        }
        if (but5 == false){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.battlefieldbadcompany);
        }
        if (but6 == false){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (but7 == false){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (but8 == false){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (but9 == false){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.happywheel);
        }
    }
    @Override
    protected void onPause(){
        super.onPause();
        // Each button's enabled state is read back from the views rather than from the but fields,
        // so the saved flags reflect what the widgets actually show.
        SharedPreferences saveStatePreference = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = saveStatePreference.edit();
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
        editor.putBoolean("Button 1" , but1);
        editor.putBoolean("Button 2" , but2);
        editor.putBoolean("Button 3" , but3);
        editor.putBoolean("Button 4" ,  but4);
        editor.putBoolean("Button 5" , but5);
        editor.putBoolean("Button 6" , but6);
        editor.putBoolean("Button 7" , but7);
        editor.putBoolean("Button 8" , but8);
        editor.putBoolean("Button 9" , but9);
        editor.putBoolean("Next Level Button", nextLevelButton);
        editor.putBoolean("Next Unlockable", nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct", numberCorrectAnswer);
        editor.putInt("Current Star" , currentStarNumber);
        editor.putInt("Remain hint" , hint_new);
        // newallowedAds is saved under "Remain ADS", which onCreate reads into currentallowedAds.
        editor.putInt("Remain ADS" , newallowedAds);
        // commit() writes synchronously, so the state is on disk before onPause returns.
        editor.commit();
    }

    //Processing the result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        Log.v("guessIcon" , "onActivityResult was called");
        // Counts and icon flags are replaced only when extras are present; otherwise the flags
        // from the previous result are kept.
        Bundle bundle = data.getExtras();
        if (bundle != null){
            // Bundle getters return 0 or false for absent keys, so a result missing a key resets
            // that value.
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
        // The extras above are applied even for a cancelled result, but icons are greyed out and
        // stars changed only on RESULT_OK.
        if (resultCode == RESULT_OK){
            if (icon1 == true){
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if (icon2 == true){
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.thehouseofthedead3);
            }
            if (icon3 == true){
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if (icon4 == true){
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.farcry);
            }
            if (icon5 == true){
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.battlefieldbadcompany);
            }
            if (icon6 == true){
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (icon7 == true){
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if (icon8 == true){
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if (icon9 == true){
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.happywheel);
            }
            // Thresholds on the total: 3 to 5 gives one star, 6 to 8 gives two, and 9 gives three.
            // For example, a total of 4 shows the proceed button and one star, while 7 gives two
            // stars. The proceed button is switched on only in this first range.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6){
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This range does not touch nextLevelButton or the proceed button; it only raises the
            // unlock flag and the star count.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9){
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if (numberCorrectAnswer == 9){
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * A saturation of 0 turns the icon grayscale; a new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

}
