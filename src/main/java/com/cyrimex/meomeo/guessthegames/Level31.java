/*
 * Runs one quiz level as a grid of nine image buttons. Tapping a button opens guessIcon31 with
 * that icon's number, the hint count and the ad count. onActivityResult reads the answers back,
 * greys out the guessed icons, updates the correct-answer count, the stars and the unlock flag,
 * and can reveal a proceed button. onPause saves all of this to the activity's preferences and
 * onCreate restores it. Leaving by back or by proceed may first show an interstitial ad, then
 * returns the unlock flag, level number, stars, hints and ads to the calling screen.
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
 * The but1 to but9 flags mean "icon still guessable" and are mirrored from each button's enabled
 * state. The icon1 to icon9 flags mean "guessed in the last round" and come only from the child
 * screen's result.
 */
public class Level31 extends AppCompatActivity {

    /**
     * Each button's view tag must hold its icon number as an integer string, because iconClicked
     * parses it.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection;
    ImageButton viewStar;
    /**
     * Defaults of true apply on a first launch, when no saved preferences exist. nextLevelButton
     * decides whether the proceed button replaces the back-to-selection button.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false;
    /**
     * Chooses the result code on exit: true gives RESULT_OK, false gives RESULT_CANCELED.
     */
    boolean nextLevelUnlockable = false;
    /**
     * Always assigned in onCreate, because getBoolean returns a primitive that is boxed here.
     */
    Boolean savedNextUnlockable;
    /**
     * levelTobeUnlocked is returned as "Level Number". currentStarNumber runs from 0 to 3, and 0
     * leaves the star view's default background.
     */
    int levelTobeUnlocked = 32, currentStarNumber = 0;
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    Button proceedLevel;
    /**
     * hint is the count handed in by the caller and hint_new is the working count. newallowedAds
     * and currentallowedAds are kept equal once onCreate and onActivityResult have run.
     */
    int iconChosen,newallowedAds,numberCorrectAnswer=0,hint,hint_new,currentallowedAds;
    /**
     * Not persisted; they only change the screen when the child returns RESULT_OK.
     */
    Boolean icon1 = false,icon2 = false,icon3 = false,icon4 = false,icon5 = false,icon6 = false,icon7 = false,icon8 = false,icon9 = false;

    /**
     * Created in onCreate, which must run before onBackPressed or nextLevel dereference it.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * super.onBackPressed is not called; the activity sets its own result and finishes itself
     * instead.
     */
    @Override
    public void onBackPressed(){
        //this code is for showing ADS
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }

        // Both exit paths send the same five extras, so only the result code tells the caller
        // whether the level was passed.
        Intent mainIntent = new Intent (this, LevelLayers.class);
        mainIntent.putExtra("UnlockCode", nextLevelUnlockable); // passing the boolean to LevelLayers
        mainIntent.putExtra("Level Number",levelTobeUnlocked);
        mainIntent.putExtra("Current Star",currentStarNumber);
        mainIntent.putExtra("Remaining hint",hint_new);
        mainIntent.putExtra("Remain ads",currentallowedAds);

        try{
            // True only after at least three correct answers, reached in this session or restored
            // from preferences.
            if (nextLevelUnlockable){
                setResult(Activity.RESULT_OK, mainIntent);
                finish(); //allows the user to gain(also unlock) a new level
            }
            else
            {
                setResult(Activity.RESULT_CANCELED,mainIntent);
                finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the steps of onBackPressed. The single View parameter lets a layout bind it as a
     * click handler, here for the proceed button.
     */
    public void nextLevel (View view){
        //this code is for showing ADS
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }

        Intent mainIntent = new Intent (this, LevelLayers.class);

        mainIntent.putExtra("UnlockCode", nextLevelUnlockable); // passing the boolean to LevelLayers
        mainIntent.putExtra("Level Number",levelTobeUnlocked);
        mainIntent.putExtra("Current Star",currentStarNumber);
        mainIntent.putExtra("Remaining hint",hint_new);
        mainIntent.putExtra("Remain ads",currentallowedAds);

        try{
            if (nextLevelUnlockable){
                setResult(Activity.RESULT_OK, mainIntent);
                finish(); //allows the user to gain(also unlock) a new level
            }
            else
            {
                setResult(Activity.RESULT_CANCELED,mainIntent);
                finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the nine icons. Request code 0 is never checked in onActivityResult, so
     * every child result is treated alike.
     */
    public void iconClicked(View v){
        Intent intent = new Intent(this, guessIcon31.class);

        // A tag of "4" gives iconChosen 4. A non-numeric tag makes parseInt throw
        // NumberFormatException.
        iconChosen=Integer.parseInt(v.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        startActivityForResult(intent,0);

    }

    /**
     * Steps run in order: window and layout, ads, action bar, intent extras, views, saved
     * preferences, reconciling counts, then restoring the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout is inflated into a fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level31);

        //this code is for showing ADS
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each closed ad triggers a new load, so a later exit has a chance to find one already
        // loaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //code for custom action bar
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();
        // Falls back to the field's current value, 0, when the extra is absent.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
        // The extra must be an integer string. If it is missing, getStringExtra returns null and
        // parseInt throws NumberFormatException.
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
        // Hidden by default; it is shown only when the restored nextLevelButton is true.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences uses a file named after this activity class, so these keys do not clash
        // with other activities' saved state.
        SharedPreferences sharedPrefs = getPreferences(MODE_PRIVATE);

        // Each default is the field's initial value, so a first launch gives nine enabled buttons,
        // level 32 and zero stars.
        but1 = sharedPrefs.getBoolean("Button 1",but1);
        but2 = sharedPrefs.getBoolean("Button 2",but2);
        but3 = sharedPrefs.getBoolean("Button 3",but3);
        but4 = sharedPrefs.getBoolean("Button 4",but4);
        but5 = sharedPrefs.getBoolean("Button 5",but5);
        but6 = sharedPrefs.getBoolean("Button 6",but6);
        but7 = sharedPrefs.getBoolean("Button 7",but7);
        but8 = sharedPrefs.getBoolean("Button 8",but8);
        but9 = sharedPrefs.getBoolean("Button 9",but9);
        nextLevelButton =  sharedPrefs.getBoolean("Next Level Button",nextLevelButton);
        savedNextUnlockable = sharedPrefs.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = sharedPrefs.getInt("Level To Unlock",levelTobeUnlocked);
        numberCorrectAnswer = sharedPrefs.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = sharedPrefs.getInt("Current Star",currentStarNumber);
        hint_new = sharedPrefs.getInt("Remain hint", hint_new);
        currentallowedAds = sharedPrefs.getInt("Remain ADS",currentallowedAds);

        // On a fresh launch the intent's ad count wins over the saved one, and on recreation the
        // saved one is kept, so after this block currentallowedAds equals newallowedAds.
        if(savedInstanceState != null){
            newallowedAds = currentallowedAds;
        }
        else if(currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }

        //code to take into account new hints passed in from the level selection (fresh launch only)
        if (savedInstanceState == null && hint != hint_new){
            // For example, saved 3 hints and an intent carrying 5 give hint_new 5. On recreation
            // the saved value stands.
            hint_new = hint;
        }

        // Restores the proceed-button state that onActivityResult reached in an earlier session.
        if(nextLevelButton)
        {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        } // if the proceedlevel button is true. set it to visible and enabled (default is invisible)

        // Only the values 1, 2 and 3 change the star image; any other value keeps the layout's
        // background.
        if (currentStarNumber == 1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if (currentStarNumber == 2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if (currentStarNumber == 3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }



        // Copies only a true value; a false leaves the field at its initial false, so the result
        // equals a plain assignment.
        if (savedNextUnlockable)
        {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Reapplies the guessed state of each icon. Buttons I, VI, VIII and IX also swap in a new
        // image, matching onActivityResult.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.dragonageorigins);
        }

        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }

        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }

        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }

        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.marvelvscapcominfinite);
        }

        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }

        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.sonicforces);
        }

        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.dukenukemforever);
        }

    }

    @Override
    protected void onPause() {
        // Runs whenever the child guess screen opens, so results that arrive later are saved at
        // the next pause.
        super.onPause();

        SharedPreferences.Editor sharedpref;
        sharedpref = getPreferences(MODE_PRIVATE).edit();

        // The enabled state of each button is what gets persisted, so disabling a button elsewhere
        // is enough to save it as guessed.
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

        sharedpref.putBoolean("Button 1", but1);
        sharedpref.putBoolean("Button 2", but2);
        sharedpref.putBoolean("Button 3", but3);
        sharedpref.putBoolean("Button 4", but4);
        sharedpref.putBoolean("Button 5", but5);
        sharedpref.putBoolean("Button 6", but6);
        sharedpref.putBoolean("Button 7", but7);
        sharedpref.putBoolean("Button 8", but8);
        sharedpref.putBoolean("Button 9", but9);
        sharedpref.putBoolean("Next Level Button", nextLevelButton);
        sharedpref.putBoolean("Next Unlockable", nextLevelUnlockable);
        sharedpref.putInt("Level To Unlock", levelTobeUnlocked);
        sharedpref.putInt("Current Correct", numberCorrectAnswer);
        sharedpref.putInt("Current Star", currentStarNumber);
        sharedpref.putInt("Remain hint", hint_new);
        // This stores newallowedAds, not currentallowedAds; onActivityResult keeps the two equal,
        // and on a fresh launch onCreate lets the intent value replace whatever is read back here.
        sharedpref.putInt("Remain ADS",newallowedAds);
        // commit writes synchronously, so the state is on disk before the activity can be stopped.
        sharedpref.commit();
    }

    @Override
    protected void onActivityResult(int requestCode,int resultcode, @Nullable Intent data){
        Log.v("guessIcon","onActivityResult was called");

        // The counts and icon flags are read before the result code is checked, so a canceled
        // result still updates hints, ads and the correct count.
        Bundle extra = data.getExtras();
        if(extra != null){
            // getInt and getBoolean return 0 or false for missing keys, so an absent key resets
            // that value.
            numberCorrectAnswer = extra.getInt("Number of Correct");
            hint_new = extra.getInt("Remaining hints");
            icon1 = extra.getBoolean("Icon 1");
            icon2 = extra.getBoolean("Icon 2");
            icon3 = extra.getBoolean("Icon 3");
            icon4 = extra.getBoolean("Icon 4");
            icon5 = extra.getBoolean("Icon 5");
            icon6 = extra.getBoolean("Icon 6");
            icon7 = extra.getBoolean("Icon 7");
            icon8 = extra.getBoolean("Icon 8");
            icon9 = extra.getBoolean("Icon 9");
            currentallowedAds = extra.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        } //get info from the previous screen

        // if the player got 3 correct then allows the player to move on
        if (resultcode == Activity.RESULT_OK){

            // Each guessed icon is disabled, greyed out and recorded in its but flag, which keeps
            // onPause and the next onCreate consistent.
            if (icon1) {
                buttonI.setEnabled(false); // make the button (previous chosen unclickable)
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.dragonageorigins);
            }

            if (icon2) {
                buttonII.setEnabled(false); // make the button (previous chosen unclickable)
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }

            if (icon3) {
                buttonIII.setEnabled(false); // make the button (previous chosen unclickable)
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }

            if (icon4) {
                buttonIV.setEnabled(false); // make the button (previous chosen unclickable)
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
            }

            if (icon5) {
                buttonV.setEnabled(false); // make the button (previous chosen unclickable)
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
            }

            if (icon6) {
                buttonVI.setEnabled(false); // make the button (previous chosen unclickable)
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.marvelvscapcominfinite);
            }

            if (icon7) {
                buttonVII.setEnabled(false); // make the button (previous chosen unclickable)
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }

            if (icon8) {
                buttonVIII.setEnabled(false); // make the button (previous chosen unclickable)
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.sonicforces);
            }

            if (icon9) {
                buttonIX.setEnabled(false); // make the button (previous chosen unclickable)
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.dukenukemforever);
            }


            // Star thresholds: 3 to 5 correct give one star, 6 to 8 give two and 9 gives three.
            // For example, 7 correct matches only the second block and sets two stars. Only this
            // first band reveals the proceed button and sets nextLevelButton.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6){
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true; // set the next level can be unlocked to be true

                currentStarNumber = 1;

                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

            }

            // Leaves the proceed button as the first band or onCreate left it.
            if(numberCorrectAnswer > 5 && numberCorrectAnswer < 9 ){
                nextLevelUnlockable = true;

                currentStarNumber = 2;

                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            // Nine correct means every icon in the grid has been guessed.
            if (numberCorrectAnswer == 9){

                nextLevelUnlockable = true;

                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }

    } // the main purpose of this is to receive a value from the sub screen

    //this colour filter method make the picture for the greyed out functionality works
    public ColorMatrixColorFilter greyOutIcon() {
        // Saturation 0 turns the matrix into a grayscale conversion. Each call returns a new
        // filter instance.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

}
