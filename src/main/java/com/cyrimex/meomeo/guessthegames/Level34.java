/*
 * Runs one level of a guessing game: nine image buttons each open guessIcon34 for the icon in
 * their tag, passing along the current hint and ad counts. When that screen returns,
 * onActivityResult greys out and disables every icon flagged in the result, takes the returned
 * hint and ad counts, and awards stars and the proceed button from the number of correct answers.
 * onPause saves button states, stars, counts and unlock flags to this activity's private
 * preferences, and onCreate reads them back before drawing the screen. onBackPressed and nextLevel
 * both finish with a result carrying the unlock flag, level number, stars, hints and ads.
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

public class Level34 extends AppCompatActivity {
    public final static String EXTRA_MESSAGE = "com.example.player.myapplication.ClickedIcon";

    Button proceedLevel;
    Button backToLevelSelection;
    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;
    ImageButton viewStar;
    /**
     * Boxed copy of the saved unlock flag, filled in onCreate and unboxed when onCreate checks it.
     */
    Boolean savedNextUnlockable;


    //This is a Boolean list to keep track of if the button was clicked or not
    Boolean but1=true;
    Boolean but2=true;
    Boolean but3=true;
    Boolean but4=true;
    Boolean but5=true;
    Boolean but6=true;
    Boolean but7=true;
    Boolean but8=true;
    Boolean but9=true;
    /**
     * Whether the proceed button replaces the back-to-selection button; it is persisted so the
     * swap survives a restart.
     */
    Boolean nextLevelButton=false;
    boolean nextLevelUnlockable=false;
    /**
     * Sent back to the caller as "Level Number" and kept in preferences under "Level To Unlock".
     */
    int levelTobeUnlocked=35;
    /**
     * 0 to 3; it picks the star drawable in onCreate and onActivityResult and is returned as
     * "Current Star".
     */
    int currentStarNumber=0;
    int numberCorrectAnswer=0;


    /**
     * Two copies of the ad count. currentallowedAds is what this screen sends out, and
     * newallowedAds is what onPause saves. onCreate and onActivityResult both set them equal.
     */
    int currentallowedAds;
    /**
     * hint comes from the launching intent; hint_new is the working count that is sent on, saved
     * and returned.
     */
    int hint;
    int hint_new;
    int newallowedAds;


    /**
     * Per-icon flags from the latest guessIcon34 result; they are only set when that result has
     * extras.
     */
    Boolean icon1=false;
    Boolean icon2=false;
    Boolean icon3=false;
    Boolean icon4=false;
    Boolean icon5=false;
    Boolean icon6=false;
    Boolean icon7=false;
    Boolean icon8=false;
    Boolean icon9=false;
    int iconChosen;

    @Override
    public void onBackPressed(){

        Intent data= new Intent(Level34.this,LevelLayers.class);
        data.putExtra("UnlockCode",nextLevelUnlockable);
        data.putExtra("Level Number", levelTobeUnlocked);
        data.putExtra("Current Star", currentStarNumber);
        data.putExtra("Remaining hint", hint_new);
        data.putExtra("Remain ads", currentallowedAds);
        try{
            if(nextLevelUnlockable){
                setResult(Activity.RESULT_OK,data);
                finish();
            }
            else{
                setResult(Activity.RESULT_CANCELED,data);
                finish();
            }
        }
        catch(Exception e)


        {

            e.printStackTrace();
        }
    };

    /**
     * Returns the same extras and result code as onBackPressed, so leaving through the proceed
     * button and leaving with back give the caller identical data.
     */
    public void nextLevel(View view){
        Intent data= new Intent(Level34.this,LevelLayers.class);
        data.putExtra("UnlockCode",nextLevelUnlockable);
        data.putExtra("Level Number", levelTobeUnlocked);
        data.putExtra("Current Star", currentStarNumber);
        data.putExtra("Remaining hint", hint_new);
        data.putExtra("Remain ads", currentallowedAds);
        try{

            if(nextLevelUnlockable){
                setResult(Activity.RESULT_OK,data);
                finish();
            }
            else{
                setResult(Activity.RESULT_CANCELED,data);
                finish();
            }



        }

        catch(Exception e)


        {

            e.printStackTrace();
        }
    }

    /**
     * The clicked view's tag must be an integer string (for example "4"), or parseInt throws
     * before the activity starts. The request code 0 is not checked when the result comes back.
     */
    public void iconClicked(View view){
        Intent intent = new Intent(this, guessIcon34.class);
        iconChosen=Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints" , hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        startActivityForResult(intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level34);
        ActionBar actionBar =getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        //Read the values passed in by the level selection screen
        Intent intent = getIntent();
        // Falls back to the field's current value, 0, when the extra is absent.
        newallowedAds=intent.getIntExtra("Remain ads",newallowedAds);
        // The hint count arrives as a string extra, so it must be present and numeric or parseInt
        // throws.
        hint=Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

        //This is where we assigned variable to buttons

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
        proceedLevel = findViewById(R.id.proceedLevel);
        // Hidden and disabled until the level is passed; the saved nextLevelButton flag may reveal
        // it a few lines below.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        //Restoring through Shared Preference.
        SharedPreferences mPrefs = getPreferences(Context.MODE_PRIVATE);
        // Each default is the field's initial value, so on a first run every icon is enabled and
        // every count is 0.
        but1=mPrefs.getBoolean("Button 1",but1);
        but2=mPrefs.getBoolean("Button 2",but2);
        but3=mPrefs.getBoolean("Button 3",but3);
        but4=mPrefs.getBoolean("Button 4",but4);
        but5=mPrefs.getBoolean("Button 5",but5);
        but6=mPrefs.getBoolean("Button 6",but6);
        but7=mPrefs.getBoolean("Button 7",but7);
        but8=mPrefs.getBoolean("Button 8",but8);
        but9=mPrefs.getBoolean("Button 9",but9);
        nextLevelButton=mPrefs.getBoolean("Next Level Button",nextLevelButton);
        savedNextUnlockable=mPrefs.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked=mPrefs.getInt("Level To Unlock",levelTobeUnlocked);
        numberCorrectAnswer=mPrefs.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber=mPrefs.getInt("Current Star",currentStarNumber);
        hint_new=mPrefs.getInt("Remain hint",hint_new);
        currentallowedAds=mPrefs.getInt("Remain ADS",currentallowedAds);


        // On a fresh launch values passed in by the level selection screen override the saved
        // ones; on recreation the counts saved in this screen's preferences are kept.
        if(savedInstanceState!=null){
            // Example: the level selection screen passes 3 ads and preferences hold 5. On a fresh
            // launch the branch below makes both copies 3. On recreation both become 5.
            newallowedAds=currentallowedAds;
        }
        else if(currentallowedAds!=newallowedAds){
            currentallowedAds=newallowedAds;
        }

        // The same rule for hints, applied only on a fresh launch: a passed-in 7 replaces a saved
        // 4, while a recreation keeps the 4.
        if(savedInstanceState==null && hint!=hint_new){
            hint_new=hint;
        }

        // Restores the proceed/back button swap made when the level was first passed.
        if(nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A star count of 0 matches none of these checks, so the viewStar background set in the
        // layout stays.
        if(currentStarNumber==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if(currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if(currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }


        // The field starts false, so copying only a true value works the same as a plain
        // assignment.
        if(savedNextUnlockable){
            nextLevelUnlockable=savedNextUnlockable;
        }


        // Reapplies the greyed, disabled look to icons that were locked in an earlier session.
        if(!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if(!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        //icon that was correct before needed to updated because after we greyed them out, and a new activity open up, the original image will open
        if(!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.silenthill4theroom);
        }


        //icon that was correct before needed to updated because after we greyed them out, and a new activity open up, the original image will open
        if(!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.hohokum);
        }

        if(!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }

        //icon that was correct before needed to updated because after we greyed them out, and a new activity open up, the original image will open
        if(!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.fifa98);
        }
        if(!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if(!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }


        //icon that was correct before needed to updated because after we greyed them out, and a new activity open up, the original image will open
        if(!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.knightsandmerchants);
        }


    }

    @Override
    protected void onPause() {
        // Re-reads each button's enabled state, so the saved flags follow what the screen actually
        // shows, including icons disabled in onActivityResult.
        super.onPause();

        // We need an Editor object to make preference changes.
        //store all
        SharedPreferences mPrefs = getPreferences(Context.MODE_PRIVATE);
        // commit() at the end writes synchronously, so the values are on disk before the activity
        // can be stopped.
        SharedPreferences.Editor ed = mPrefs.edit();

        buttonI=findViewById(R.id.buttonI);
        but1 =buttonI.isEnabled();

        buttonII=findViewById(R.id.buttonII);
        but2 =buttonII.isEnabled();

        buttonIII=findViewById(R.id.buttonIII);
        but3 =buttonIII.isEnabled();

        buttonIV=findViewById(R.id.buttonIV);
        but4 =buttonIV.isEnabled();

        buttonV=findViewById(R.id.buttonV);
        but5 =buttonV.isEnabled();

        buttonVI=findViewById(R.id.buttonVI);
        but6 =buttonVI.isEnabled();

        buttonVII=findViewById(R.id.buttonVII);
        but7 =buttonVII.isEnabled();

        buttonVIII=findViewById(R.id.buttonVIII);
        but8 =buttonVIII.isEnabled();

        buttonIX=findViewById(R.id.buttonIX);
        but9 =buttonIX.isEnabled();

        ed.putBoolean("Button 1",but1);
        ed.putBoolean("Button 2",but2);
        ed.putBoolean("Button 3",but3);
        ed.putBoolean("Button 4",but4);
        ed.putBoolean("Button 5",but5);
        ed.putBoolean("Button 6",but6);
        ed.putBoolean("Button 7",but7);
        ed.putBoolean("Button 8",but8);
        ed.putBoolean("Button 9",but9);
        ed.putBoolean("Next Level Button",nextLevelButton);
        ed.putBoolean("Next Unlockable",nextLevelUnlockable);
        ed.putInt("Level To Unlock",levelTobeUnlocked);
        ed.putInt("Current Correct",numberCorrectAnswer);
        ed.putInt("Current Star",currentStarNumber);
        ed.putInt("Remain hint",hint_new);
        // Stores newallowedAds; it matches currentallowedAds after onCreate and after each result,
        // so either copy would give the same value.
        ed.putInt("Remain ADS",newallowedAds);
        // Once we have made all changes, we need to
        // call commit() to record them to the preferences.

        ed.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Runs after guessIcon34 finishes, whatever the request code or result code.
        Log.v("guessIcon", "onActivityResult was called");
        // With no data the counters and icon flags keep their previous values, so a RESULT_OK
        // without extras reapplies the previous flags.
        Bundle extras = data != null ? data.getExtras() : null;
        if(extras!=null){
            // Missing keys read as 0 or false, so a result without "Remaining hints" or "Remain
            // ads" sets those counts to 0.
            numberCorrectAnswer=extras.getInt("Number of Correct");
            hint_new=extras.getInt("Remaining hints");
            icon1=extras.getBoolean("Icon 1");
            icon2=extras.getBoolean("Icon 2");
            icon3=extras.getBoolean("Icon 3");
            icon4=extras.getBoolean("Icon 4");
            icon5=extras.getBoolean("Icon 5");
            icon6=extras.getBoolean("Icon 6");
            icon7=extras.getBoolean("Icon 7");
            icon8=extras.getBoolean("Icon 8");
            icon9=extras.getBoolean("Icon 9");
            currentallowedAds=extras.getInt("Remain ads");
            // Keeps the saved copy equal to the returned ad count, which onPause writes out.
            newallowedAds=currentallowedAds;
        }
        // Only an OK result locks icons or changes stars; a canceled result still updates the
        // counts above.
        if(resultCode == Activity.RESULT_OK){
            if(icon1){
                buttonI.setEnabled(false);
                but1=false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if(icon2){
                buttonII.setEnabled(false);
                but2=false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if(icon3){
                buttonIII.setEnabled(false);
                but3=false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.silenthill4theroom);
            }
            if(icon4){
                buttonIV.setEnabled(false);
                but4=false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.hohokum);
            }
            if(icon5){
                buttonV.setEnabled(false);
                but5=false;
                buttonV.setColorFilter(greyOutIcon());
            }
            if(icon6){
                buttonVI.setEnabled(false);
                but6=false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.fifa98);
            }
            if(icon7){
                buttonVII.setEnabled(false);
                but7=false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if(icon8){
                buttonVIII.setEnabled(false);
                but8=false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            //icon that was correct before needed to updated because after we greyed them out, and a new activity open up, the original image will open
            if(icon9){
                buttonIX.setEnabled(false);
                but9=false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.knightsandmerchants);
            }

            // Thresholds: 3–5 correct gives one star and unlocks the next level, 6–8 gives two,
            // and exactly 9 gives three. Only the 3–5 branch swaps in the proceed button; the
            // higher branches only raise stars. No branch lowers an earlier star count.
            if(numberCorrectAnswer>2&&numberCorrectAnswer<6){
                nextLevelButton=true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable=true;
                currentStarNumber=1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            if(numberCorrectAnswer>5&&numberCorrectAnswer<9){
                nextLevelUnlockable=true;
                currentStarNumber=2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if(numberCorrectAnswer==9){
                nextLevelUnlockable=true;
                currentStarNumber=3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }


    }

    public ColorMatrixColorFilter greyOutIcon(){
        // Saturation 0 turns the image grayscale, so a disabled icon also looks inactive. Each
        // call builds a new filter.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
