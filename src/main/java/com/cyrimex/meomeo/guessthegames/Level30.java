/*
 * A level screen with a grid of nine guessable icons: tapping one opens a guess screen for that
 * icon, and the result it returns greys out solved icons and updates the hint count, the ad count
 * and the star rating. Progress lives in this activity's private SharedPreferences. onCreate reads
 * it back and redraws the grid, and onPause writes it, with each grid button's enabled state
 * recording whether that icon is still unsolved. Leaving by back or by the proceed button returns
 * the same extras to the level list, with RESULT_OK only once the level is unlockable.
 */
package com.cyrimex.meomeo.guessthegames;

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

public class Level30 extends AppCompatActivity {

    /**
     * but1 to but9 mirror whether each grid button is still enabled (true means unsolved) and are
     * stored under "Button 1" to "Button 9"; nextLevelButton records that the proceed button has
     * replaced the back button.
     */
    Boolean but1=true, but2=true, but3=true, but4=true, but5=true, but6=true, but7=true, but8=true, but9=true, nextLevelButton=false, savedNextUnlockable;
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button backToLevelSelection, proceedLevel;
    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * hint is the count handed in by the launching intent, while hint_new is the working count
     * that is shown to the guess screen, returned to the level list and saved; levelTobeUnlocked
     * starts at 31 unless a stored value exists.
     */
    int iconChosen, hint,hint_new, currentallowedAds, newallowedAds,  levelTobeUnlocked=31, currentStarNumber=0, numberCorrectAnswer=0;
    boolean nextLevelUnlockable=false;
    /**
     * Solved flags copied from the most recent result bundle; they are never persisted and are
     * rebuilt from scratch on each result.
     */
    Boolean icon1=false, icon2=false, icon3=false, icon4=false, icon5=false, icon6=false, icon7=false, icon8=false, icon9=false;

    @Override
    public void onBackPressed(){
        Intent i=new Intent(this, LevelLayers.class);
        i.putExtra("UnlockCode", nextLevelUnlockable);
        i.putExtra("Level Number", levelTobeUnlocked);
        i.putExtra("Current Star", currentStarNumber);
        i.putExtra("Remaining hint", hint_new);
        i.putExtra("Remain ads", currentallowedAds);
        try{
            if (nextLevelUnlockable==true){
                setResult(RESULT_OK, i);
                finish();
            }else{
                setResult(RESULT_CANCELED, i);
                finish();}
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same result building as onBackPressed, choosing RESULT_OK or RESULT_CANCELED from
     * nextLevelUnlockable before finishing.
     */
    public void nextLevel(View view){
        Intent i=new Intent(this, LevelLayers.class);
        i.putExtra("UnlockCode", nextLevelUnlockable);
        i.putExtra("Level Number", levelTobeUnlocked);
        i.putExtra("Current Star", currentStarNumber);
        i.putExtra("Remaining hint", hint_new);
        i.putExtra("Remain ads", currentallowedAds);
        try{
            if (nextLevelUnlockable==true){
                setResult(RESULT_OK, i);
                finish();
            }else{
                setResult(RESULT_CANCELED, i);
                finish();}
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public void iconClicked(View view){
        Intent intent = new Intent(this, guessIcon30.class);
        // The tapped view's tag must hold an integer string, for example "4"; any other tag makes
        // parseInt throw NumberFormatException.
        iconChosen= Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);

        // Request code 0 is not checked in onActivityResult, which treats every returned result as
        // coming from the guess screen.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the window is laid out without the
        // status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_level30);

        ActionBar actionBar = getSupportActionBar();
        // The theme must supply an action bar; otherwise both getSupportActionBar calls return
        // null and these calls throw.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        Intent i=getIntent();
        // The hint count arrives as a string, so a missing or non-numeric extra throws here. On a
        // fresh launch the value passed in replaces the saved "Remain hint" further down.
        hint=Integer.parseInt(i.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // Without this extra the field's current value, 0, is kept. On a fresh launch that value
        // then replaces the saved ad count further down.
        newallowedAds=i.getIntExtra("Remain ads", newallowedAds);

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
        proceedLevel=findViewById(R.id.proceedLevel);
        // The proceed button starts hidden and disabled and is only revealed from stored state or
        // after enough correct answers.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);
        // getPreferences keys the file by this activity's class, so these keys don't collide with
        // other screens; each getter falls back to the field's initial value, so a first run shows
        // every icon enabled, zero stars and level 31.
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);

        but1 = settings.getBoolean("Button 1", but1);
        but2 = settings.getBoolean("Button 2", but2);
        but3 = settings.getBoolean("Button 3", but3);
        but4 = settings.getBoolean("Button 4", but4);
        but5 = settings.getBoolean("Button 5", but5);
        but6 = settings.getBoolean("Button 6", but6);
        but7 = settings.getBoolean("Button 7", but7);
        but8 = settings.getBoolean("Button 8", but8);
        but9 = settings.getBoolean("Button 9", but9);
        nextLevelButton=settings.getBoolean("Next Level Button", nextLevelButton);
        // Read into a separate field and copied into nextLevelUnlockable only when true, so a
        // stored false leaves the initial false in place.
        savedNextUnlockable=settings.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked=settings.getInt("Level To Unlock",levelTobeUnlocked);
        numberCorrectAnswer=settings.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber=settings.getInt("Current Star",currentStarNumber);
        hint_new=settings.getInt("Remain hint",hint_new);
        currentallowedAds=settings.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ad count from the launching intent wins over the stored one; on
        // recreation the stored one is kept.
        if (savedInstanceState!=null){
            newallowedAds=currentallowedAds;
        }else if (currentallowedAds!=newallowedAds){
            currentallowedAds=newallowedAds;
        }

        if (savedInstanceState==null && hint!=hint_new){
            hint_new=hint;
        }

        // Restores the button swap made when the player first reached three correct answers.
        if (nextLevelButton==true){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // A count of 0 matches none of these checks and leaves the layout's default star
        // background.
        if (currentStarNumber==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        if (savedNextUnlockable==true){
            nextLevelUnlockable=savedNextUnlockable;
        }

        // Each solved icon is disabled and desaturated; icons 1, 3, 8 and 9 also get a replacement
        // image, while the others keep their layout image under the grey filter.
        if (but1==false){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.nomanssky);
        }
        if (but2==false){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (but3==false){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.wormsworldparty);
        }
        if (but4==false){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if (but5==false){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (but6==false){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (but7==false){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (but8==false){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.portroyal);
        }
        if (but9==false){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.overcooked2);
        }
    }
    @Override
    protected void onPause(){
        // Progress is saved here rather than on exit so it survives the activity being killed
        // while the guess screen is on top.
        super.onPause();
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The solved state is read back from each button's enabled flag, so whatever the views
        // show is exactly what gets stored.
        buttonI=findViewById(R.id.buttonI);
        but1=buttonI.isEnabled();
        buttonII=findViewById(R.id.buttonII);
        but2=buttonII.isEnabled();
        buttonIII=findViewById(R.id.buttonIII);
        but3=buttonIII.isEnabled();
        buttonIV=findViewById(R.id.buttonIV);
        but4=buttonIV.isEnabled();
        buttonV=findViewById(R.id.buttonV);
        but5=buttonV.isEnabled();
        buttonVI=findViewById(R.id.buttonVI);
        but6=buttonVI.isEnabled();
        buttonVII=findViewById(R.id.buttonVII);
        but7=buttonVII.isEnabled();
        buttonVIII=findViewById(R.id.buttonVIII);
        but8=buttonVIII.isEnabled();
        buttonIX=findViewById(R.id.buttonIX);
        but9=buttonIX.isEnabled();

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
        // By this point newallowedAds equals currentallowedAds on every shown path, since onCreate
        // and onActivityResult both set one from the other.
        editor.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously, so the values are on disk before the activity can be
        // stopped.
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // The returned intent is dereferenced directly, so the guess screen must always send one
        // back; missing ints in the bundle read as 0 and missing booleans as false.
        Bundle bundle= data.getExtras();
        if (bundle != null) {
            // The bundle carries the running total of correct answers, which replaces the stored
            // count rather than being added to it; hints and ads are also taken even when the
            // result code is not RESULT_OK.
            numberCorrectAnswer=bundle.getInt("Number of Correct");
            hint_new=bundle.getInt("Remaining hints");

            icon1 = bundle.getBoolean("Icon 1");
            icon2 = bundle.getBoolean("Icon 2");
            icon3 = bundle.getBoolean("Icon 3");
            icon4 = bundle.getBoolean("Icon 4");
            icon5 = bundle.getBoolean("Icon 5");
            icon6 = bundle.getBoolean("Icon 6");
            icon7 = bundle.getBoolean("Icon 7");
            icon8 = bundle.getBoolean("Icon 8");
            icon9 = bundle.getBoolean("Icon 9");

            currentallowedAds=bundle.getInt("Remain ads");
            newallowedAds=currentallowedAds;
        }

        // Only an OK result changes the grid and the stars; re-disabling an icon that is already
        // solved is harmless.
        if (resultCode == RESULT_OK) {
            if (icon1 == true) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.nomanssky);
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
                buttonIII.setImageResource(R.drawable.wormsworldparty);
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
                buttonVIII.setImageResource(R.drawable.portroyal);
            }
            if (icon9 == true) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.overcooked2);
            }

            // Three to five correct answers give one star and swap the back button for the proceed
            // button. Six to eight give two stars, and nine give three. For example, 7 correct
            // matches only the second check, so currentStarNumber becomes 2. Counts below 3 match
            // nothing and leave the previous state untouched.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This range and the next set the unlock flag and star but do not touch the button
            // swap, which is made only in the three-to-five range above.
            if (numberCorrectAnswer >5 && numberCorrectAnswer < 9) {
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
     * A saturation of 0 turns the matrix into a greyscale conversion; a new filter is built on
     * every call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);
    }

}
