/*
 * Runs one level's screen of nine icon buttons. Tapping an icon opens guessIcon14 with that icon's
 * tag, and the returned result disables and greys out answered icons and awards stars by the
 * number of correct answers. The icon states, star count, unlock flag, hint count and ad count are
 * read from this activity's private preferences in onCreate and written back in onPause, so
 * progress survives leaving the screen. Both ways out, the back key and nextLevel, show an
 * interstitial ad if one is loaded and return the progress to LevelLayers as result extras, with
 * RESULT_OK once the next level is unlocked.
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

public class Level14 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    private InterstitialAd mInterstitialAd;
    /**
     * The nine icon buttons; each one's tag is parsed as an integer in iconClicked to identify the
     * icon being guessed.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection, proceedLevel;
    ImageButton viewStar;
    /**
     * True while an icon is still open to guess. Saved under the keys "Button 1" to "Button 9"
     * from each button's enabled state in onPause.
     */
    Boolean but1, but2, but3, but4, but5, but6, but7, but8, but9;
    /**
     * nextLevelButton records whether the proceed button has been revealed; savedNextUnlockable
     * holds the unlock flag as read back from preferences.
     */
    Boolean nextLevelButton, savedNextUnlockable;
    /**
     * Per-icon flags from guessIcon14's result; a true flag makes onActivityResult lock and grey
     * out that button.
     */
    Boolean icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9;
    int iconChosen;
    /**
     * Set to true once 3 or more answers are correct; it decides between RESULT_OK and
     * RESULT_CANCELED when leaving.
     */
    boolean nextLevelUnlockable;
    int levelTobeUnlocked;
    int currentStarNumber, numberCorrectAnswer;
    /**
     * hint is the hint count the caller passed in, and hint_new is the working count that is sent
     * on, returned and saved. currentallowedAds is the working ad count, and newallowedAds is the
     * caller's value and then the copy that onPause saves.
     */
    int hint, hint_new, currentallowedAds, newallowedAds;

    @Override
    public void onBackPressed(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        // The same five progress extras are built in nextLevel, so both exits hand back identical
        // data.
        Intent back_to_level_selection = new Intent(this, LevelLayers.class);
        back_to_level_selection.putExtra("UnlockCode", nextLevelUnlockable);
        back_to_level_selection.putExtra("Level Number", levelTobeUnlocked);
        back_to_level_selection.putExtra("Current Star", currentStarNumber);
        back_to_level_selection.putExtra("Remaining hint", hint_new);
        back_to_level_selection.putExtra("Remain ads", currentallowedAds);
        try {
            // The result code only tells the caller whether the level was passed; the extras are
            // attached either way.
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, back_to_level_selection);
                finish();
            } else {
                setResult(RESULT_CANCELED, back_to_level_selection);
                finish();
            }
        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * Same body as onBackPressed, so pressing the proceed button and pressing back end the screen
     * with the same result.
     */
    public void nextLevel (View view){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent back_to_level_selection = new Intent(this, LevelLayers.class);
        back_to_level_selection.putExtra("UnlockCode", nextLevelUnlockable);
        back_to_level_selection.putExtra("Level Number", levelTobeUnlocked);
        back_to_level_selection.putExtra("Current Star", currentStarNumber);
        back_to_level_selection.putExtra("Remaining hint", hint_new);
        back_to_level_selection.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, back_to_level_selection);
                finish();
            } else {
                setResult(RESULT_CANCELED, back_to_level_selection);
                finish();
            }
        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * The clicked view's tag must hold an integer string; a missing or non-numeric tag throws
     * before the guess screen starts.
     */
    public void iconClicked(View v) {
        Intent intent = new Intent(this, guessIcon14.class);

        // get the tag of the pressed button
        iconChosen = Integer.parseInt(v.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads", currentallowedAds);

        // onActivityResult does not check the request code, so any result returned to this
        // activity is handled as a guess result.
        startActivityForResult(intent, 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level14);
        // Starts the ads SDK and preloads one interstitial so that it can be ready when the player
        // leaves.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After each ad is closed a fresh one is requested, so a later exit can show another.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        ActionBar mActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        mActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent previous_level = getIntent();
        // The caller must pass the hint count as a numeric string under this key, otherwise
        // parsing fails.
        hint = Integer.parseInt(previous_level.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // At this point newallowedAds still holds the field default 0, so a missing extra gives 0
        // ads.
        newallowedAds = previous_level.getIntExtra("Remain ads", newallowedAds);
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
        // The proceed button stays hidden and inert until the level is passed or the saved state
        // says it already was.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // Defaults for a first visit: all nine icons open, no star, nothing unlocked, and level 15
        // as the one to unlock. The preference reads below override them when saved values exist.
        but1 = true;
        but2 = true;
        but3 = true;
        but4 = true;
        but5 = true;
        but6 = true;
        but7 = true;
        but8 = true;
        but9 = true;
        nextLevelButton = false;
        nextLevelUnlockable = false;
        currentStarNumber = 0;
        numberCorrectAnswer = 0;
        icon1 = false;
        icon2 = false;
        icon3 = false;
        icon4 = false;
        icon5 = false;
        icon6 = false;
        icon7 = false;
        icon8 = false;
        icon9 = false;
        levelTobeUnlocked = 15;
        // getPreferences uses a file specific to this activity class, so these keys cannot collide
        // with other levels' saved state.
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
        savedNextUnlockable = sharedPref.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = sharedPref.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = sharedPref.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = sharedPref.getInt("Current Star", currentStarNumber);
        // On a first run there is no saved value, so hint_new falls back to its field default 0
        // until the caller's count replaces it.
        hint_new = sharedPref.getInt("Remain hint", hint_new);
        currentallowedAds = sharedPref.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ads and hint counts passed in by the caller win over the values
        // saved here. On recreation the saved values are kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // Example: the caller passes 5 hints, 3 were saved, and this is a fresh launch, so
        // hint_new becomes 5.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        // Restores a passed level: the proceed button is shown and the back-to-selection button is
        // hidden.
        if (nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // Star counts 1 to 3 each pick their own badge; 0 leaves the background unchanged.
        if (currentStarNumber == 1) {viewStar.setBackgroundResource(R.drawable.onestar_inlevel);}
        if (currentStarNumber == 2) {viewStar.setBackgroundResource(R.drawable.twostar_inlevel);}
        if (currentStarNumber == 3) {viewStar.setBackgroundResource(R.drawable.threestar_inlevel);}

        // Only a saved true is copied, so a stored false cannot clear a flag, which is still false
        // here anyway.
        if (savedNextUnlockable){nextLevelUnlockable = savedNextUnlockable;}

        // Each answered icon is disabled and desaturated. For icons IV, V, VI, VIII and IX the
        // revealed picture is also set, matching what onActivityResult does.
        if (!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }

        if (!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        if (!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }

        if (!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.crysis2);
        }

        if (!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.schooltycoon);
        }

        if (!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.game7wonders);
        }

        if (!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }

        if (!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.jak3);
        }

        if (!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.theroom);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();

        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // The open or closed state is read back from each button's enabled flag, so whatever the
        // screen currently shows is what gets saved.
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
        // Saves newallowedAds, which onActivityResult keeps equal to currentallowedAds. On the
        // next fresh launch it is replaced by the caller's value.
        editor.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously, so the progress is on disk before the activity can be
        // stopped or destroyed.
        editor.commit();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // Extras are read whatever the result code is; only RESULT_OK applies them to the buttons
        // and stars below.
        Bundle extras = data.getExtras();
        if (extras != null) {
            // Bundle.getInt and getBoolean return 0 or false for absent keys, so a missing key
            // resets the count or leaves that icon untouched.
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
            currentallowedAds = extras.getInt("Remain ads");
            // Keeps both ad fields equal so that onPause saves the latest count.
            newallowedAds = currentallowedAds;
        }
        if (resultCode == RESULT_OK) {

            // Disabling an already disabled button is harmless, so all nine flags can be reapplied
            // on every result.
            if (icon1) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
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
            }
            if (icon4) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.crysis2);
            }
            if (icon5) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.schooltycoon);
            }
            if (icon6) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.game7wonders);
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
                buttonVIII.setImageResource(R.drawable.jak3);
            }
            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.theroom);
            }

            // Thresholds: 3 to 5 correct earns one star and reveals the proceed button, 6 to 8
            // earns two stars, and 9 earns three. For example, 4 correct gives one star and
            // unlocks level 15, while 7 gives two stars. Counts below 3 leave the star and the
            // unlock flag unchanged.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This branch and the one for 9 correct change only the unlock flag and the star; the
            // proceed button is revealed only in the 3 to 5 branch.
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
     * A saturation of 0 turns the matrix into a greyscale transform; a new filter object is built
     * on each call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
