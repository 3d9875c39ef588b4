/*
 * Runs one nine-icon guessing level: tapping an icon opens guessIcon9 for a result, and each
 * result greys out the icons it reports, updates the correct-answer count and awards stars.
 * onCreate restores the icon flags, stars, hints, ad count and unlock state from this activity's
 * preferences and reconciles hints and ads with what the caller passed in. onPause writes that
 * state back, taking the icon flags from the buttons' enabled state. onActivityResult is where
 * progress changes. onBackPressed and nextLevel return stars, hints, ads, the level number and the
 * unlock flag to the caller, with RESULT_OK only once the level is unlockable.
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

public class Level9 extends AppCompatActivity {

    /**
     * Icon buttons in grid order; a disabled button marks an icon that a result has reported, and
     * that disabled state is what gets persisted.
     */
    ImageButton buttonI,buttonII,buttonIII,buttonIV,buttonV,buttonVI,buttonVII,buttonVIII,buttonIX;
    Button backToLevelSelection,proceedLevel;
    ImageButton viewStar;
    /**
     * Per-icon enabled flags, true by default so that a first launch with no saved preferences
     * shows every icon active.
     */
    Boolean but1=true,but2=true,but3=true,but4=true,but5=true,but6=true,but7=true,but8=true,but9=true;
    /**
     * nextLevelButton records that the proceed button has been revealed so onCreate can show it
     * again; savedNextUnlockable only carries the stored unlock flag into nextLevelUnlockable.
     */
    Boolean nextLevelButton=false,savedNextUnlockable;
    boolean nextLevelUnlockable=false;
    /**
     * hint is the count passed in by the caller and hint_new is the working count that results
     * update and that is returned and saved; newallowedAds is the count passed in and saved,
     * currentallowedAds the one sent onward, and onCreate and onActivityResult leave the two
     * equal; levelTobeUnlocked is 10 unless preferences hold another value and is not changed
     * anywhere else here.
     */
    int iconChosen,levelTobeUnlocked=10,currentStarNumber=0,numberCorrectAnswer=0,hint,hint_new,currentallowedAds,newallowedAds;
    /**
     * Flags from the latest result; every result replaces all nine, and a missing key reads as
     * false.
     */
    Boolean icon1=false,icon2=false,icon3=false,icon4=false,icon5=false,icon6=false,icon7=false,icon8=false,icon9=false;

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";


    @Override
    public void onBackPressed(){
        //Return the data or give out the code, also what the next level is
        Intent returnIntent = new Intent(this,LevelLayers.class);
        // These keys must match what the caller reads; hints go out as hint_new, the count after
        // this level's results.
        returnIntent.putExtra("UnlockCode",nextLevelUnlockable);
        returnIntent.putExtra("Level Number",levelTobeUnlocked);
        returnIntent.putExtra("Current Star",currentStarNumber);
        returnIntent.putExtra("Remaining hint",hint_new);
        returnIntent.putExtra("Remain ads",currentallowedAds);

        try{
            // RESULT_CANCELED still carries the same extras, so stars, hints and ads reach the
            // caller either way; only the result code tells it whether the next level may open.
            if(nextLevelUnlockable){
                setResult(RESULT_OK,returnIntent);
                finish();
            }else{
                setResult(RESULT_CANCELED,returnIntent);
                finish();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same hand-back as onBackPressed, bound to the proceed button, which becomes visible and
     * enabled once a result reports three to five correct answers.
     */
    public void nextLevel(View view) {
        //Return the data or give out the code, also what the next level is
        Intent returnIntent = new Intent(this,LevelLayers.class);
        returnIntent.putExtra("UnlockCode",nextLevelUnlockable);
        returnIntent.putExtra("Level Number",levelTobeUnlocked);
        returnIntent.putExtra("Current Star",currentStarNumber);
        returnIntent.putExtra("Remaining hint",hint_new);
        returnIntent.putExtra("Remain ads",currentallowedAds);
        try{
            if(nextLevelUnlockable){
                setResult(RESULT_OK,returnIntent);
                finish();
            }else{
                setResult(RESULT_CANCELED,returnIntent);
                finish();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void iconClicked(View view) {
        Intent intent = new Intent(this,guessIcon9.class);
        // The icon number comes from the clicked view's tag, so each icon button needs a numeric
        // tag; a missing or non-numeric tag makes this line throw.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen",iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        // onActivityResult does not check this request code and treats any returning result as
        // coming from guessIcon9.
        startActivityForResult(intent,0); //******Second parameter is the request code.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level9);

        //Colou the Action Bar
        ActionBar myActionBar=getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        myActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        myActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent(); //Get intent data
        // The hint count arrives as a string extra and is parsed; if the extra is absent, parseInt
        // receives null and throws, so the caller must always send it.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // With no extra, newallowedAds keeps its field value, which is 0 on a fresh instance.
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
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);


        // getPreferences uses a file for this activity alone, so keys must be read back with
        // exactly the names onPause writes; each default is the field's initial value, so a first
        // run starts with all icons enabled, no stars and level 10 to unlock.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        but1 = settings.getBoolean("Button 1",but1);
        but2 = settings.getBoolean("Button 2",but2);
        but3 = settings.getBoolean("Button 3",but3);
        but4 = settings.getBoolean("Button 4",but4);
        but5 = settings.getBoolean("Button 5",but5);
        but6 = settings.getBoolean("Button 6",but6);
        but7 = settings.getBoolean("Button 7",but7);
        but8 = settings.getBoolean("Button 8",but8);
        but9 = settings.getBoolean("Button 9",but9);
        nextLevelButton = settings.getBoolean("Next Level Button",nextLevelButton);
        // The default is nextLevelUnlockable, still false here, so a missing key means locked.
        savedNextUnlockable = settings.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = settings.getInt("Level To Unlock",levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star",currentStarNumber);
        hint_new = settings.getInt("Remain hint",hint_new);
        currentallowedAds = settings.getInt("Remain ADS",currentallowedAds);

        // On a fresh launch the ad count passed in by the caller replaces the saved count. On
        // recreation the saved count is kept.
        if(savedInstanceState != null){
            newallowedAds = currentallowedAds;
        }else if(currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }

        //On a fresh launch, ensure that the hints are up to date, taking into account the used
        //hints
        if(savedInstanceState == null && hint != hint_new){
            // On recreation the saved hint_new is kept, because the launch intent still holds the
            // count from before this level's results.
            hint_new = hint;
        }

        // Reapplies the proceed button and star image that onActivityResult set in an earlier
        // session.
        if(nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // Star counts outside 1 to 3, including the initial 0, leave the layout's own background.
        if(currentStarNumber==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if(currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if(currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // Only a saved true is copied; otherwise the field stays false.
        if(savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }
        // Icons reported in earlier sessions are disabled and greyed; icons 3, 4, 7 and 9 also
        // switch to another image, the same switch onActivityResult makes, so the two places must
        // stay in step.
        if(!but1){ //If boolean is false
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if(!but2){ //If boolean is false
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if(!but3){ //If boolean is false
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.borderlands);
        }
        if(!but4){ //If boolean is false
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.thiswarofmine);
        }
        if(!but5){ //If boolean is false
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if(!but6){ //If boolean is false
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if(!but7){ //If boolean is false
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.fifa18);
        }
        if(!but8){ //If boolean is false
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if(!but9){ //If boolean is false
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.yugiohyugithedestiny);
        }
    }

    /**
     * Runs on every pause, including when guessIcon9 opens on top, so progress is saved before
     * this activity can be destroyed.
     */
    @Override
    protected void onPause(){
        super.onPause();
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        buttonI = findViewById(R.id.buttonI);
        // Icon flags are read from the buttons' enabled state, so the views decide which icons are
        // stored as done.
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
        editor.putInt("Current Star",currentStarNumber);
        editor.putInt("Remain hint",hint_new);
        // The ad count is saved from newallowedAds, which onCreate and onActivityResult keep equal
        // to currentallowedAds.
        editor.putInt("Remain ADS",newallowedAds);
        // commit writes synchronously, so the values are stored before pausing continues.
        editor.commit(); //dont forget to commit!!!!!!!!!!!!!!!!!

    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode, @Nullable Intent data){
        Log.v("guessIcon","onActivityResult was called"); //To check if On Activity result was called
        //Parse Data from other activity
        Bundle extras = data.getExtras();
        // Counts, hints, ads and icon flags are taken even when the result is not RESULT_OK; only
        // the greying and star award below wait for RESULT_OK; a missing int key reads as 0, so a
        // result without "Number of Correct" resets the count to 0.
        if(extras != null){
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
            newallowedAds = currentallowedAds;
        }

        if(resultCode == RESULT_OK) {
            if(icon1){
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if(icon2){
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if(icon3){
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.borderlands);
            }
            if(icon4){
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.thiswarofmine);
            }
            if(icon5){
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
            }
            if(icon6){
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if(icon7){
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.fifa18);
            }
            if(icon8){
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if(icon9){
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.yugiohyugithedestiny);
            }
            //To unlock next level once pass the level
            if(numberCorrectAnswer>2 && numberCorrectAnswer<6){
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This band raises the stars and the unlock flag but does not touch the buttons; if
            // the count reaches 6 without a result in the 3 to 5 band first, the proceed button
            // stays as it was.
            if(numberCorrectAnswer>5 && numberCorrectAnswer<9){
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            // Counts above 9 match no band and change nothing.
            if(numberCorrectAnswer==9){
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns the icon into greyscale; each call builds a new filter.
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
