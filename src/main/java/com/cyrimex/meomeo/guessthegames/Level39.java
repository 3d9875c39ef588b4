/*
 * Runs one guessing level: a grid of nine icon buttons, each opening guessIcon39 to guess that
 * icon, with the returned result disabling and greying answered icons, counting correct answers
 * and awarding zero to three stars. Progress (per-button enabled state, stars, correct count,
 * proceed-button and unlock flags, hints and ad allowance) is loaded from this activity's private
 * preferences in onCreate and written back in onPause. On a fresh launch, the hint and ad counts
 * passed in by the launching Intent override the stored ones. The back key and the proceed button
 * both finish with the same result extras; the result code is RESULT_OK only once the next level
 * is unlockable.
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

public class Level39 extends AppCompatActivity {

    Button backToLevelSelection, proceedLevel;
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX,viewStar;
    int iconChosen, hint, hint_new, currentallowedAds,newallowedAds;
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * True while the matching icon is still playable; each is persisted under "Button N" and
     * rebuilt in onPause from the buttons' enabled state.
     */
    Boolean but1 = true, but2 = true,  but3 = true,  but4 = true,  but5 = true,  but6 = true,  but7 = true,  but8 = true,  but9 = true ;
    /**
     * Persisted flag that keeps the proceed button shown and the back button hidden across
     * restarts; only the three-to-five-correct branch of onActivityResult sets it.
     */
    Boolean nextLevelButton = false;
    boolean nextLevelUnlockable = false;
    /**
     * savedNextUnlockable holds the stored unlock flag, which onCreate copies only when it is
     * true; levelTobeUnlocked defaults to 40 but can be overwritten from preferences.
     */
    Boolean savedNextUnlockable;int levelTobeUnlocked = 40;
    int currentStarNumber=0;
    int numberCorrectAnswer=0;
    /**
     * Per-icon flags copied from the guess screen's result extras; a true flag disables that icon
     * when the result is RESULT_OK.
     */
    Boolean icon1= false,icon2= false,icon3= false,icon4= false,icon5= false,icon6= false,icon7= false,icon8= false,icon9= false;


    @Override

    public void onBackPressed() {
        // Builds the same payload as nextLevel, so leaving by the back key reports identical
        // progress; the caller tells unlocked from not unlocked only by the result code.
        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number",levelTobeUnlocked);
        intent.putExtra("Current Star",currentStarNumber);
        intent.putExtra("Remaining hint",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);

        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, intent);
                finish();
            } else {
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Takes a View so it can serve as a click handler; it finishes this screen with the progress
     * extras rather than starting another activity.
     */
    public void nextLevel(View view)
    {
        Intent  intent= new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number",levelTobeUnlocked);
        intent.putExtra("Current Star",currentStarNumber);
        intent.putExtra("Remaining hint",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);

        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, intent);
                finish();
            }
            else {
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }


    }

    public  void iconClicked (View v)
    {
        Intent intent= new Intent(this,guessIcon39.class);
        // The clicked view's tag must hold an integer string, or parseInt throws; the parsed value
        // is also kept in iconChosen as a side effect.
        intent.putExtra("Icon chosen", iconChosen=Integer.parseInt(v.getTag().toString()));

        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        // Request code 0 is not checked in onActivityResult, so any returned result is treated as
        // coming from the guess screen.
        startActivityForResult(intent,0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); //making the app fullscreen
        setContentView(R.layout.activity_level39);

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable( getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();
        // The field's current value, 0 on a new instance, is the default when the extra is absent.
        newallowedAds= intent.getIntExtra("Remain ads", newallowedAds);
        // The hint count arrives as a string extra and is parsed, so a missing or non-numeric
        // value throws here.
        hint = Integer.parseInt( intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

        buttonI =findViewById(R.id.buttonI);
        buttonII =findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV =findViewById(R.id.buttonIV);
        buttonV =findViewById(R.id.buttonV);
        buttonVI= findViewById(R.id.buttonVI);
        buttonVII =findViewById(R.id.buttonVII);
        buttonVIII= findViewById(R.id.buttonVIII);
        buttonIX =findViewById(R.id.buttonIX);
        backToLevelSelection = findViewById(R.id.backToLevelSelection);
        viewStar=findViewById(R.id.viewStar);
        proceedLevel= findViewById(R.id.proceedLevel);

        // Hidden and disabled by default; it is revealed only by the restored nextLevelButton flag
        // or by a qualifying result.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);



        // getPreferences is private to this activity class, so these keys don't clash with the
        // same names used by other level screens.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE); //retrieving sharedpreferences
        but1 = sharedPreferences.getBoolean("Button 1", but1);
        but2 = sharedPreferences.getBoolean("Button 2", but2);
        but3 = sharedPreferences.getBoolean("Button 3", but3);
        but4 = sharedPreferences.getBoolean("Button 4", but4);
        but5 = sharedPreferences.getBoolean("Button 5", but5);
        but6 = sharedPreferences.getBoolean("Button 6", but6);
        but7 = sharedPreferences.getBoolean("Button 7", but7);
        but8 = sharedPreferences.getBoolean("Button 8", but8);
        but9 = sharedPreferences.getBoolean("Button 9", but9);
        nextLevelButton= sharedPreferences.getBoolean("Next Level Button",nextLevelButton);
        // Defaults to the current nextLevelUnlockable, which is false on a new instance.
        savedNextUnlockable =  sharedPreferences.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = sharedPreferences.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer= sharedPreferences.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber= sharedPreferences.getInt("Current Star",currentStarNumber);
        hint_new = sharedPreferences.getInt("Remain hint", hint_new);
        currentallowedAds = sharedPreferences.getInt("Remain ADS",currentallowedAds);
        // On a fresh launch the count passed in by the caller wins over the stored one; on
        // recreation the stored "Remain ADS" is kept.
        if (savedInstanceState!=null)
        {
            // Keeps both ad fields equal, so onPause (which saves newallowedAds) writes back the
            // value just restored.
            newallowedAds=currentallowedAds;
        }
        else if (currentallowedAds!=newallowedAds)
        {
            currentallowedAds=newallowedAds;
        }

        // Likewise on a fresh launch the hint count from the caller replaces the stored "Remain
        // hint" whenever they differ.
        if (savedInstanceState==null && hint!=hint_new)
        {
            hint_new=hint;
        }


        if(nextLevelButton)
        {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);

        }
        // A star count of 0 leaves the layout's default background on viewStar.
        if (currentStarNumber==1)
        {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber==2)
        {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber==3)
        {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // A stored false needs no copy because nextLevelUnlockable already starts false.
        if (savedNextUnlockable)
        {
            nextLevelUnlockable= savedNextUnlockable;
        }

        // Reapplies the saved answered state: the icon is disabled and desaturated, and icons 5, 7
        // and 8 also switch to a different drawable, the same way onActivityResult handles a fresh
        // answer.
        if (but1==false)
        {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());

        }
        if (but2==false)
        {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());

        }

        if (but3==false)
        {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());

        }
        if (but4==false)
        {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());

        }
        if (but5==false)
        {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.alicemadnessreturns);
        }
        if (but6==false)
        {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());

        }
        if (but7==false)
        {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.nba2k18);
        }
        if (but8==false)
        {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.samuraisword);
        }
        if (but9==false)
        {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());

        }

    }


    @Override

    protected void onPause()
    {
        super.onPause();
        // Save shared preference - buttons status
        SharedPreferences savedPreference = getPreferences(Context.MODE_PRIVATE); //retrieving sharedpreferences
        SharedPreferences.Editor editor = savedPreference.edit();

        // The enabled state of each button is the source of truth here, so any icon disabled since
        // onCreate is captured without relying on the but fields.
        buttonI =findViewById(R.id.buttonI);
        but1= buttonI.isEnabled();
        buttonII =findViewById(R.id.buttonII);
        but2= buttonII.isEnabled();
        buttonIII = findViewById(R.id.buttonIII);
        but3= buttonIII.isEnabled();
        buttonIV =findViewById(R.id.buttonIV);
        but4= buttonIV.isEnabled();
        buttonV =findViewById(R.id.buttonV);
        but5= buttonV.isEnabled();
        buttonVI= findViewById(R.id.buttonVI);
        but6= buttonVI.isEnabled();
        buttonVII =findViewById(R.id.buttonVII);
        but7= buttonVII.isEnabled();
        buttonVIII= findViewById(R.id.buttonVIII);
        but8= buttonVIII.isEnabled();
        buttonIX =findViewById(R.id.buttonIX);
        but9= buttonIX.isEnabled();

        editor.putBoolean("Button 1", but1);
        editor.putBoolean("Button 2", but2);
        editor.putBoolean("Button 3", but3);
        editor.putBoolean("Button 4", but4);
        editor.putBoolean("Button 5", but5);
        editor.putBoolean("Button 6", but6);
        editor.putBoolean("Button 7", but7);
        editor.putBoolean("Button 8", but8);
        editor.putBoolean("Button 9", but9);
        editor.putBoolean("Next Level Button",nextLevelButton);
        editor.putBoolean("Next Unlockable",nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct", numberCorrectAnswer);
        editor.putInt("Current Star", currentStarNumber);
        editor.putInt("Remain hint",hint_new);
        // Ads are saved from newallowedAds, not currentallowedAds; onCreate reads the stored value
        // back into currentallowedAds but on a fresh launch replaces it with the Intent's "Remain
        // ads" whenever the two differ.
        editor.putInt("Remain ADS",newallowedAds);

        // commit writes synchronously before onPause returns; its boolean result is ignored.
        editor.commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");

        // Counts and icon flags are copied even when the result code is not RESULT_OK; getInt and
        // getBoolean fall back to 0 or false for any missing key.
        Bundle extras = data.getExtras();                             // LOAD BUTTON STATUS from the previous activity
        if (extras!=null) {
            numberCorrectAnswer = extras.getInt("Number of Correct");
            hint_new= extras.getInt("Remaining hints");

            icon1 = extras.getBoolean("Icon 1");
            icon2 = extras.getBoolean("Icon 2");
            icon3 = extras.getBoolean("Icon 3");
            icon4 = extras.getBoolean("Icon 4");
            icon5 = extras.getBoolean("Icon 5");
            icon6 = extras.getBoolean("Icon 6");
            icon7 = extras.getBoolean("Icon 7");
            icon8 = extras.getBoolean("Icon 8");
            icon9 = extras.getBoolean("Icon 9");

            // Both ad fields take the returned value so later saves and outgoing Intents agree.
            currentallowedAds=extras.getInt("Remain ads");
            newallowedAds=currentallowedAds;
        }

        // Only a RESULT_OK result disables icons and recalculates stars; other codes keep the
        // counts copied above but change no UI.
        if (resultCode == RESULT_OK) {
            // Disabling an already disabled icon has no further effect, so flags for earlier
            // answers can safely repeat.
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

            }
            if (icon5) {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.alicemadnessreturns);
            }
            if (icon6) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());

            }
            if (icon7) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.nba2k18);
            }
            if (icon8) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.samuraisword);
            }
            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());

            }

            // Three to five correct earns one star and the proceed button; for example,
            // numberCorrectAnswer = 4 sets currentStarNumber = 1 and unlocks level 40.
            if (numberCorrectAnswer>2&&numberCorrectAnswer<6)
            {

                nextLevelButton=true;                                          //show next level button
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable=true;
                currentStarNumber=1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // Six to eight correct raises the count to two stars but leaves nextLevelButton and
            // the button visibility unchanged.
            if (numberCorrectAnswer>5&&numberCorrectAnswer<9)
            {
                nextLevelUnlockable=true;
                currentStarNumber=2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            // Nine correct means every icon has been answered, so the level gets the maximum three
            // stars.
            if (numberCorrectAnswer==9)
            {
                nextLevelUnlockable=true;
                currentStarNumber=3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }

    /**
     * Saturation 0 yields a greyscale filter; a new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon()
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);

    }


}
