/*
 * Runs one level of a guessing game as a 3x3 grid of image buttons, each opening guessIcon49 for a
 * result. When that result returns, answered icons are greyed out and the hint count, ads counter,
 * star rating and unlock flag are updated. The fields are saved to this activity's private
 * SharedPreferences in onPause and read back in onCreate, so progress survives leaving and
 * re-entering the level. Leaving by back press or the proceed button shows an interstitial if one
 * is loaded, then finishes with a result Intent carrying the unlock flag, level number, stars,
 * hints and ads counter.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Level49 extends AppCompatActivity {
    Button proceedLevel, backToLevelSelection;
    ImageButton viewStar;
    ImageButton buttonI,buttonII,buttonIII,buttonIV,buttonV,buttonVI,buttonVII,buttonVIII,buttonIX;
    /**
     * Enabled state per grid button, true meaning not yet answered; saved under "Button 1" to
     * "Button 9" and read back from the views in onPause.
     */
    Boolean  but1 = true, but2=true, but3=true, but4=true, but5=true, but6=true,but7=true,but8=true,but9=true;
    /**
     * Hint count parsed from the launching intent's string extra; onCreate compares it with the
     * stored value to choose the working count.
     */
    int hint;
    int iconChosen;
    /**
     * Working hint count, sent to guessIcon49 and returned to the caller; replaced by each
     * result's "Remaining hints".
     */
    int hint_new;
    /**
     * Whether the proceed button is shown instead of the back button; persisted so a revisited
     * level keeps it.
     */
    Boolean nextLevelButton=false;
    boolean nextLevelUnlockable=false;
    Boolean savedNextUnlockable;
    /**
     * Level number reported to the caller on exit; defaults to 50 until a stored value replaces
     * it.
     */
    int levelTobeUnlocked = 50;
    int currentStarNumber=0;
    int numberCorrectAnswer=0;
    /**
     * Ads counter kept in the UI flow: sent to guessIcon49 and returned on exit; onActivityResult
     * keeps newallowedAds equal to it.
     */
    int currentallowedAds;
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * Per-icon flags from the latest result; they are fields, so a result without extras leaves
     * the previous values in place, and they are never persisted.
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
    int newallowedAds;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed(){
        //display ad when the user press back button
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }

        // The Intent here is only passed to setResult, so the caller receives these five extras in
        // its own result handling.
        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode",nextLevelUnlockable);
        intent.putExtra("Level Number",levelTobeUnlocked);
        intent.putExtra("Current Star",currentStarNumber);
        intent.putExtra("Remaining hint",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        try{
            // RESULT_OK is sent only once this level has earned at least one star; both branches
            // finish the activity.
            if(nextLevelUnlockable){
                setResult(RESULT_OK,intent);
                finish();
            }
            else{
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Gives the caller exactly the same ad attempt and result as onBackPressed.
     */
    public void nextLevel(View view){
        //display ad when the user press go to next level button
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }

        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode",nextLevelUnlockable);
        intent.putExtra("Level Number",levelTobeUnlocked);
        intent.putExtra("Current Star",currentStarNumber);
        intent.putExtra("Remaining hint",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        try{
            if(nextLevelUnlockable){
                setResult(RESULT_OK,intent);
                finish();
            }
            else{
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void iconClicked(View view){
        Intent intent = new Intent(this, guessIcon49.class);
        // The clicked view's tag must be a numeric string such as "4"; any other tag makes
        // parseInt throw before the guess screen opens.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen",iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        // Request code 0 is not checked in onActivityResult, so any returning result is handled
        // the same way.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level49);
        //actionbar
        ActionBar actionbar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionbar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        //load ads
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Loads a fresh ad after each close so that the next exit can show one again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        Intent intent = getIntent();
        // Falls back to the field's current value, 0, when the launching intent lacks this extra.
        newallowedAds =  intent.getIntExtra("Remain ads",newallowedAds);
        // The launching intent must carry this extra as a numeric string; a missing or non-numeric
        // value makes parseInt throw.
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
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);



        // getPreferences is scoped to this activity, so these keys do not clash with other levels.
        // Each default is the field's initial value, so a first launch has all buttons enabled, no
        // stars and level 50.
        SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
        but1 = prefs.getBoolean("Button 1",but1);
        but2 = prefs.getBoolean("Button 2",but2);
        but3 = prefs.getBoolean("Button 3",but3);
        but4 = prefs.getBoolean("Button 4",but4);
        but5 = prefs.getBoolean("Button 5",but5);
        but6 = prefs.getBoolean("Button 6",but6);
        but7 = prefs.getBoolean("Button 7",but7);
        but8 = prefs.getBoolean("Button 8",but8);
        but9 = prefs.getBoolean("Button 9",but9);

        nextLevelButton = prefs.getBoolean("Next Level Button",nextLevelButton);

        // savedNextUnlockable keeps the stored unlock flag apart until it is checked.
        savedNextUnlockable = prefs.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = prefs.getInt("Level To Unlock",levelTobeUnlocked);
        numberCorrectAnswer = prefs.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = prefs.getInt("Current Star",currentStarNumber);
        hint_new = prefs.getInt("Remain hint",hint_new);
        currentallowedAds = prefs.getInt("Remain ADS",currentallowedAds);


        //on a fresh launch the remaining ads value passed in by the intent takes precedence over the stored one;
        //on recreation the stored one is kept
        if(savedInstanceState!=null){
            newallowedAds = currentallowedAds;
        }
        else if(currentallowedAds!=newallowedAds){
            currentallowedAds = newallowedAds;
        }

        // Same precedence for hints on a fresh launch: stored 2 and intent "4" give hint_new 4. On
        // recreation the stored count is kept.
        if(savedInstanceState==null && hint!=hint_new){
            hint_new = hint;
        }

        // Restores the unlocked layout, with proceed shown and back hidden, without waiting for a
        // new result.
        if(nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A star count of 0 matches none of these checks and keeps the layout's own background.
        if(currentStarNumber==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if(currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if(currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a stored true is copied. A stored false leaves the field at its initial false,
        // which is the same value.
        if(savedNextUnlockable){
            nextLevelUnlockable =savedNextUnlockable;
        }


        // Restores answered buttons as disabled and greyed. Buttons II, III, VII, VIII and IX also
        // switch to another drawable, while I, IV, V and VI keep their image.
        if(!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if(!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.twister);
        }
        if(!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.residentevil3);
        }
        if(!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if(!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if(!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if(!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.yugiohtheduelistkingdom);
        }
        if(!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.pokemonpearl);
        }
        if(!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.princeofpersiawarriorwithin);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences prefs = this.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        // Enabled states are read back from the views, so whatever onCreate and onActivityResult
        // set on the buttons is what gets saved.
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

        edit.putBoolean("Button 1",but1);
        edit.putBoolean("Button 2",but2);
        edit.putBoolean("Button 3",but3);
        edit.putBoolean("Button 4",but4);
        edit.putBoolean("Button 5",but5);
        edit.putBoolean("Button 6",but6);
        edit.putBoolean("Button 7",but7);
        edit.putBoolean("Button 8",but8);
        edit.putBoolean("Button 9",but9);

        // Together with the keys below, this mirrors every key onCreate reads, so each restored
        // field has a matching save.
        edit.putBoolean("Next Level Button",nextLevelButton);

        edit.putBoolean("Next Unlockable", nextLevelUnlockable);
        edit.putInt("Level To Unlock", levelTobeUnlocked);
        edit.putInt("Current Correct",numberCorrectAnswer);
        edit.putInt("Current Star",currentStarNumber);
        edit.putInt("Remain hint",hint_new);
        // newallowedAds is stored here, not currentallowedAds. onActivityResult keeps the two
        // equal, and on a fresh launch onCreate replaces the stored value with the intent's value anyway.
        edit.putInt("Remain ADS",newallowedAds);

        // commit writes synchronously before onPause returns; its boolean result is not checked.
        edit.commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");
        // The extras are read whether or not the result is OK, so counts and ads from a cancelled
        // guess are still applied.
        Bundle potentialExtras = data.getExtras();

        // With no extras, the correct count, hints, icon flags and ads counter keep their previous
        // values.
        if(potentialExtras!=null) {
            numberCorrectAnswer = potentialExtras.getInt("Number of Correct");
            hint_new = potentialExtras.getInt("Remaining hints");
            icon1 =potentialExtras.getBoolean("Icon 1");
            icon2 =potentialExtras.getBoolean("Icon 2");
            icon3 =potentialExtras.getBoolean("Icon 3");
            icon4 =potentialExtras.getBoolean("Icon 4");
            icon5 =potentialExtras.getBoolean("Icon 5");
            icon6 =potentialExtras.getBoolean("Icon 6");
            icon7 =potentialExtras.getBoolean("Icon 7");
            icon8 =potentialExtras.getBoolean("Icon 8");
            icon9 =potentialExtras.getBoolean("Icon 9");
            currentallowedAds = potentialExtras.getInt("Remain ads");
            // Keeps the two ads fields equal, so the value onPause saves is the one just returned.
            newallowedAds = currentallowedAds;
        }

        // The grid and the stars change only on RESULT_OK; other result codes update just the
        // counters read above.
        if(resultCode == RESULT_OK) {

            // Each true flag disables its button and clears the matching but field, so the next
            // onPause saves it as answered. Buttons II, III, VII, VIII and IX also get their
            // replacement drawable, as in onCreate.
            if(icon1){
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if(icon2){
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.twister);
            }
            if(icon3){
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.residentevil3);
            }
            if(icon4){
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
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
                buttonVII.setImageResource(R.drawable.yugiohtheduelistkingdom);
            }
            if(icon8){
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.pokemonpearl);
            }
            if(icon9){
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.princeofpersiawarriorwithin);
            }
            // Star thresholds: 3 to 5 correct gives one star, 6 to 8 gives two and 9 gives three;
            // fewer than 3 changes nothing. Only this first branch sets nextLevelButton and
            // reveals the proceed button, so a count of 7 sets two stars and the unlock flag but
            // leaves the buttons as they were.
            if(numberCorrectAnswer >2 && numberCorrectAnswer < 6){
                nextLevelButton=true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable=true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // Example: a count of 6 fails the check above, since 6 is not below 6, and lands here
            // with two stars.
            if(numberCorrectAnswer>5 && numberCorrectAnswer < 9){
                nextLevelUnlockable=true;
                currentStarNumber =2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            // Only a full 9 of 9 gives three stars; a count above 9 matches no branch.
            if(numberCorrectAnswer==9) {
                nextLevelUnlockable=true;
                currentStarNumber =3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }

    /**
     * Builds a new grayscale filter on each call by setting saturation to 0, which turns the
     * icon's colours into shades of grey.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
