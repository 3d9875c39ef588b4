/*
 * Runs one level screen of nine icon buttons and reports its progress back to the level list.
 * Tapping an icon starts guessIcon16 for a result, passing the icon's tag number, the hint count
 * and the ad count. The returned extras give the correct-answer count, the remaining hints and
 * ads, and flags for solved icons. Solved icons are then disabled and greyed out, and the star
 * rating is set. Progress is saved to this activity's preferences in onPause and read back in
 * onCreate. Leaving through back or the proceed button returns the counts to LevelLayers.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.content.Context;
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

public class Level16 extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    /**
     * Each button's view tag holds its icon number as text, and iconClicked reads it from there.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV,buttonV, buttonVI, buttonVII, buttonVIII,buttonIX;
    /**
     * true means the icon can still be played; each flag mirrors its button's enabled state and is
     * saved under the key "Button N".
     */
    Boolean but1 = true; Boolean but2 = true; Boolean but3 = true; Boolean but4 = true; Boolean but5 = true;Boolean but6 = true; Boolean but7 = true; Boolean but8 = true; Boolean but9 = true;
    /**
     * nextLevelButton is saved so that the proceed button, once revealed, comes back when the
     * screen is rebuilt.
     */
    Button backToLevelSelection,proceedLevel;  Boolean nextLevelButton = false;
    /**
     * Decides whether leaving the level reports RESULT_OK or RESULT_CANCELED.
     */
    boolean nextLevelUnlockable = false;
    /**
     * Ranges from 0 to 3; at 0 the star view keeps its layout background.
     */
    ImageButton viewStar; int currentStarNumber = 0;
    /**
     * The icon flags are replaced on every result. numberCorrectAnswer is also taken whole from
     * the result; it is never counted up here.
     */
    int numberCorrectAnswer= 0; Boolean icon1 = false;Boolean icon2 = false;Boolean icon3 = false;Boolean icon4 = false;Boolean icon5 = false;Boolean icon6 = false;Boolean icon7 = false;Boolean icon8 = false;Boolean icon9 = false;
    /**
     * hint is the count passed in by the caller and hint_new is the working count; newallowedAds
     * and currentallowedAds are meant to hold the same ad count. levelTobeUnlocked is only saved
     * and reported back, never computed.
     */
    int hint_new, hint;int newallowedAds;int currentallowedAds; int levelTobeUnlocked = 17; Boolean savedNextUnlockable;


    @Override
    public void onBackPressed(){
        // Builds the same result as nextLevel, so the back key and the proceed button end the
        // level in the same way.
        Intent resultIntent = new Intent (Level16.this, LevelLayers.class);
        resultIntent.putExtra("UnlockCode", nextLevelUnlockable);
        resultIntent.putExtra("Level Number",levelTobeUnlocked);
        resultIntent.putExtra("Current Star",currentStarNumber);
        resultIntent.putExtra("Remaining hint",hint_new);
        resultIntent.putExtra("Remain ads",currentallowedAds);
        try {
            // The extras are attached in both branches, so the caller receives the hint and ad
            // counts even when nothing was unlocked.
            if(nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
            else {
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
            }
        }

        catch(Exception e){
            e.printStackTrace();
        }

    }


    /*return to level selection, reporting progress*/
    public void nextLevel(View view) {
        // The extra keys here must match those in onBackPressed; the two methods send identical
        // results.
        Intent resultIntent = new Intent (Level16.this, LevelLayers.class);
        resultIntent.putExtra("UnlockCode", nextLevelUnlockable);
        resultIntent.putExtra("Level Number",levelTobeUnlocked);
        resultIntent.putExtra("Current Star",currentStarNumber);
        resultIntent.putExtra("Remaining hint",hint_new);
        resultIntent.putExtra("Remain ads",currentallowedAds);
        try {
            if(nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
            else {
                setResult(Activity.RESULT_CANCELED, resultIntent);
                finish();
            }
        }

        catch(Exception e){
            e.printStackTrace();
        }

    }



    int iconChosen;
    public void iconClicked(View view) {
        Intent startgame = new Intent(Level16.this, guessIcon16.class);
        // The tag must be integer text, for example "5" gives iconChosen 5. A tag that is not a
        // number makes parseInt throw, and a null tag fails on toString.
        iconChosen = Integer.parseInt(view.getTag().toString());
        startgame.putExtra("Icon chosen", iconChosen);
        startgame.putExtra("Hints", hint_new);
        startgame.putExtra("Remain ads",currentallowedAds);
        // onActivityResult never checks request code 0, so all results are handled alike.
        startActivityForResult(startgame,0);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the first layout already fills the
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level16);


        /*Actionbar*/
        ActionBar ab = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ab.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        ab.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));


        Intent receivedIntent= getIntent();
        // The hint count arrives as a String extra. If that extra is missing, parseInt(null)
        // throws NumberFormatException.
        hint = Integer.parseInt(receivedIntent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // If "Remain ads" is absent, the default is the field's current value, which is 0 on a new
        // instance.
        newallowedAds = receivedIntent.getIntExtra("Remain ads",newallowedAds);

        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII= findViewById(R.id.buttonVIII);
        buttonIX = findViewById(R.id.buttonIX);
        backToLevelSelection = findViewById(R.id.backToLevelSelection);
        viewStar = findViewById(R.id.viewStar);
        proceedLevel = findViewById(R.id.proceedLevel);
        // The proceed button starts hidden and disabled, and is shown further down only if the
        // saved flag says so.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);


        // getPreferences keys the file to this activity class, so these key names cannot collide
        // with those of other level screens.
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        but1 = prefs.getBoolean("Button 1",but1);
        but2 = prefs.getBoolean("Button 2",but2);
        but3 = prefs.getBoolean("Button 3",but3);
        but4  = prefs.getBoolean("Button 4" , but4);
        but5  = prefs.getBoolean("Button 5", but5);
        but6  = prefs.getBoolean("Button 6", but6);
        but7  = prefs.getBoolean("Button 7", but7);
        but8  = prefs.getBoolean("Button 8", but8);
        but9  = prefs.getBoolean("Button 9", but9);
        nextLevelButton  = prefs.getBoolean("Next Level Button", nextLevelButton);
        // The saved unlock flag goes into savedNextUnlockable first so that, below, it can only raise
        // nextLevelUnlockable to true and never lower it.
        savedNextUnlockable = prefs.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked  = prefs.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer  = prefs.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = prefs.getInt ("Current Star", currentStarNumber);
        hint_new = prefs.getInt("Remain hint", hint_new);
        currentallowedAds = prefs.getInt("Remain ADS",currentallowedAds);

        // On a fresh launch the incoming ad count replaces the saved one; on recreation the saved
        // one is kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        }
        else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // As with ads, on a fresh launch the hint count passed in by the caller overrides the one
        // saved for this level.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        // Restoring the proceed button also hides the back button, the same swap that
        // onActivityResult makes.
        if (nextLevelButton == true) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);

        }

        // Only 1, 2 and 3 pick a drawable; any other saved value leaves the star view unchanged.
        if (currentStarNumber ==1)
        {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber ==2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber ==3)
        {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        if (savedNextUnlockable == true) {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Each saved false flag repeats what onActivityResult did for a solved icon. Buttons 5, 7,
        // 8 and 9 also swap to their solved image, so the restored screen matches the one that was
        // left.
        if (but1 == false){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (but2 == false){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (but3 == false){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (but4 == false){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if (but5 == false){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.fifamobile);
        }
        if (but6 == false){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (but7 == false){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.charterstone);
        }
        if (but8 == false){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.riseofnations);
        }
        if (but9 == false){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.madmax);
        }
    }


    @Override
    protected void onPause(){
        super.onPause();

        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // The views are looked up again, and each button's enabled state is treated as the source
        // of truth, so an icon disabled in onActivityResult is saved as false.
        buttonI = findViewById(R.id.buttonI);
        but1 = buttonI.isEnabled();
        buttonII = findViewById(R.id.buttonII);
        but2= buttonII.isEnabled();
        buttonIII= findViewById(R.id.buttonIII);
        but3= buttonIII.isEnabled();
        buttonIV = findViewById(R.id.buttonIV);
        but4 = buttonIV.isEnabled();
        buttonV= findViewById(R.id.buttonV);
        but5= buttonV.isEnabled();
        buttonVI= findViewById(R.id.buttonVI);
        but6= buttonVI.isEnabled();
        buttonVII= findViewById(R.id.buttonVII);
        but7= buttonVII.isEnabled();
        buttonVIII= findViewById(R.id.buttonVIII);
        but8= buttonVIII.isEnabled();
        buttonIX = findViewById(R.id.buttonIX);
        but9 = buttonIX.isEnabled();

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
        editor.putInt("Current Star", currentStarNumber);
        editor.putInt("Remain hint", hint_new);
        // The saved ad count comes from newallowedAds, not currentallowedAds; onActivityResult
        // keeps the two equal, and on a fresh launch onCreate overwrites the restored value with
        // the incoming one.
        editor.putInt("Remain ADS",newallowedAds);
        // commit writes synchronously, so the values are on disk before a recreated onCreate reads
        // them.
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");

        // Any key missing from the extras reads as 0 or false, so an absent "Remaining hints"
        // resets hint_new to 0.
        Bundle extras = data.getExtras();
        if (extras != null) {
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
            // Both ad fields are kept equal here because onPause saves newallowedAds.
            newallowedAds = currentallowedAds;
        }


        // The hint and ad counts above apply whatever the result code; only RESULT_OK changes
        // buttons and stars.
        if(resultCode == Activity.RESULT_OK) {
            // The flags can only disable icons; nothing in this method enables one again.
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
                buttonV.setImageResource(R.drawable.fifamobile);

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
                buttonVII.setImageResource(R.drawable.charterstone);
            }
            if (icon8 == true) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.riseofnations);
            }
            if (icon9 == true) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.madmax);
            }

            // For example, 4 correct gives one star and reveals the proceed button, 7 gives two
            // stars, and 9 gives three. A count of 2 or less changes nothing, so the earlier star
            // rating stays.
            if (numberCorrectAnswer>2 && numberCorrectAnswer<6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            // This branch sets unlock and two stars but does not set nextLevelButton or change
            // which buttons are visible.
            if (numberCorrectAnswer>=6 && numberCorrectAnswer<9) {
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


    /*Grey out image*/
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 drains all colour and leaves a greyscale image; each call returns a new
        // filter.
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

}
