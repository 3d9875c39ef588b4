/*
 * Runs one nine-icon guessing level: clicks routed to iconClicked open guessIcon13 for a result,
 * and the returned extras grey out answered icons, update the correct-answer count, hints and ad
 * allowance, and award stars. onCreate restores button, star and unlock state from this activity's
 * private preferences, and onPause writes it back, so progress survives leaving the screen. Hint
 * and ad counts passed in by LevelLayers replace the saved ones on a fresh launch. Back or the
 * proceed button finishes the activity and returns the unlock flag, level number, stars, hints and
 * ads, with RESULT_OK once the next level is unlockable and RESULT_CANCELED otherwise.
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

public class Level13 extends AppCompatActivity {

    /**
     * The nine icon buttons; a disabled button marks an icon already answered, and onPause
     * persists exactly that enabled state.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection, proceedLevel;
    ImageButton viewStar;
    /**
     * Saved enabled state per icon (true means still playable), plus whether the proceed button is
     * shown; the defaults apply only when nothing has been saved yet.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true,
            but5 = true, but6 = true, but7 = true,
            but8 = true, but9 = true, nextLevelButton = false;
    boolean nextLevelUnlockable = false;
    /**
     * currentallowedAds is the ad count sent back to LevelLayers and guessIcon13, while
     * newallowedAds holds the value received from LevelLayers and is what onPause stores.
     */
    int levelTobeUnlocked = 14, currentStarNumber = 0, numberCorrectAnswer = 0, currentallowedAds, newallowedAds;
    Boolean savedNextUnlockable;
    int iconChosen;
    public final static String EXTRA_MESSAGE ="com.example.meomeo.myapplication.ClickedIcon";
    int hint, hint_new;
    /**
     * Per-icon answered flags taken from the latest guessIcon13 result; each result overwrites all
     * nine.
     */
    Boolean icon1 = false, icon2 = false,icon3 = false,icon4 = false,icon5 = false,
            icon6 = false,icon7 = false,icon8 = false,icon9 = false;

    @Override
    public void onBackPressed(){

        // The same five extras are returned whether or not the level was passed; only the result
        // code tells LevelLayers to unlock level levelTobeUnlocked.
        Intent data = new Intent(Level13.this,LevelLayers.class);
        data.putExtra("UnlockCode",nextLevelUnlockable);
        data.putExtra("Level Number",levelTobeUnlocked);
        data.putExtra("Current Star",currentStarNumber);
        data.putExtra("Remaining hint",hint_new);
        data.putExtra("Remain ads",currentallowedAds);

        try{
            if(nextLevelUnlockable)
            {
                setResult(RESULT_OK, data);
                finish();
            }
            else{
                setResult(RESULT_CANCELED,data);
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }//excute this code when the people want return intent to the level selection


    /**
     * Handler for the proceed button, with the same result as onBackPressed, so leaving by either
     * route reports identical progress.
     */
    public void nextLevel(View view)
    {
        Intent data = new Intent(Level13.this,LevelLayers.class);
        data.putExtra("UnlockCode",nextLevelUnlockable);
        data.putExtra("Level Number",levelTobeUnlocked);
        data.putExtra("Current Star",currentStarNumber);
        data.putExtra("Remaining hint",hint_new);
        data.putExtra("Remain ads",currentallowedAds);

        try{
            if(nextLevelUnlockable)
            {
                setResult(RESULT_OK, data);
                finish();
            }
            else{
                setResult(RESULT_CANCELED,data);
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void iconClicked(View view) {
        Intent intent = new Intent(Level13.this, guessIcon13.class);
        // The clicked view's tag must hold a plain integer, or parseInt throws; it tells
        // guessIcon13 which icon to ask about.
        iconChosen = Integer.parseInt(view.getTag().toString());

        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        // Request code 0 is not checked in onActivityResult, which handles every returned result
        // the same way.
        startActivityForResult(intent, 0);

    }//excute code when an icon is click and start the next activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the window starts without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level13);

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent transfer = getIntent();
        // The hint count arrives as a string extra and is parsed; a missing or non-numeric value
        // makes parseInt throw here.
        hint = Integer.parseInt(transfer.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // newallowedAds is still 0 at this point, so 0 is the fallback when LevelLayers sends no
        // ad count.
        newallowedAds = transfer.getIntExtra("Remain ads", newallowedAds);//to receive intent from Level Layers

        //buttons
        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX = findViewById(R.id.buttonIX);
        //buttons
        backToLevelSelection = findViewById(R.id.backToLevelSelection);
        viewStar = findViewById(R.id.viewStar);
        proceedLevel = findViewById(R.id.proceedLevel);
        // The proceed button starts hidden and disabled and is revealed only when the saved state
        // or a result says the pass threshold was reached.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences gives a file private to this activity, so these keys do not clash with
        // other levels using the same names.
        SharedPreferences onResume = getPreferences(MODE_PRIVATE);
        but1 = onResume.getBoolean("Button 1", but1);
        but2 = onResume.getBoolean("Button 2", but2);
        but3 = onResume.getBoolean("Button 3", but3);
        but4 = onResume.getBoolean("Button 4", but4);
        but5 = onResume.getBoolean("Button 5", but5);
        but6 = onResume.getBoolean("Button 6", but6);
        but7 = onResume.getBoolean("Button 7", but7);
        but8 = onResume.getBoolean("Button 8", but8);
        but9 = onResume.getBoolean("Button 9", but9);
        nextLevelButton = onResume.getBoolean("Next Level Button", nextLevelButton);
        // Saved into a separate wrapper first, so the copy below only ever raises
        // nextLevelUnlockable to true and never resets it.
        savedNextUnlockable = onResume.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = onResume.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = onResume.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = onResume.getInt("Current Star", currentStarNumber);
        hint_new = onResume.getInt("Remain hint", hint_new);
        currentallowedAds = onResume.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the values passed in by LevelLayers win over the saved ones. On
        // recreation the saved ones are kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        }
        else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }
        // Example: saved hint_new 3 with 5 passed in as hint gives hint_new 5 on a fresh launch;
        // on recreation the saved 3 is kept.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }


        // Once the pass threshold has been reached, the proceed button replaces the
        // back-to-selection button.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // Star counts 1 to 3 pick the matching star image; 0 leaves the layout default.
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        if (savedNextUnlockable) {
            nextLevelUnlockable = savedNextUnlockable;
        }//to remember the level unlock

        // Restores answered icons: disabled, greyed, and for icons I, V and VI switched to a
        // different image, the same steps onActivityResult applies.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.donaldduckgoinquackers);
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
            buttonV.setImageResource(R.drawable.dixit);
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.diablo2);
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }//remember icon clicked and star gain



    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences onResume = getPreferences((MODE_PRIVATE));
        SharedPreferences.Editor saveData = onResume.edit();

        // Views are looked up again and their current enabled state is copied into the flags, so
        // whatever the screen shows is what gets saved.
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

        saveData.putBoolean("Button 1", but1);
        saveData.putBoolean("Button 2", but2);
        saveData.putBoolean("Button 3", but3);
        saveData.putBoolean("Button 4", but4);
        saveData.putBoolean("Button 5", but5);
        saveData.putBoolean("Button 6", but6);
        saveData.putBoolean("Button 7", but7);
        saveData.putBoolean("Button 8", but8);
        saveData.putBoolean("Button 9", but9);
        saveData.putBoolean("Next Level Button", nextLevelButton);
        saveData.putBoolean("Next Unlockable", nextLevelUnlockable);
        saveData.putInt("Level To Unlock", levelTobeUnlocked);
        saveData.putInt("Current Correct", numberCorrectAnswer);
        saveData.putInt("Current Star", currentStarNumber);
        saveData.putInt("Remain hint", hint_new);
        // newallowedAds is saved under the key that onCreate reads into currentallowedAds; both
        // hold the same value after any result.
        saveData.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously, so the state is on disk before the activity can be stopped
        // or killed.
        saveData.commit();


    }


    @Override
    protected void onActivityResult (int requestCode, int resultCode, @Nullable Intent data ) {
        Log.v("guessIcon", "onActivityResult was called");
        // Missing keys in the extras read as 0 or false, so an incomplete result resets the count,
        // hints or icon flags.
        Bundle extras = data.getExtras();
        if (extras != null) {
            numberCorrectAnswer = extras.getInt("Number of Correct");
            hint_new = extras.getInt("Remaining hints");
            icon1 = extras.getBoolean("Icon 1");
            icon2 = extras.getBoolean("Icon 2");
            icon3= extras.getBoolean("Icon 3");
            icon4 = extras.getBoolean("Icon 4");
            icon5= extras.getBoolean("Icon 5");
            icon6 = extras.getBoolean("Icon 6");
            icon7= extras.getBoolean("Icon 7");
            icon8 = extras.getBoolean("Icon 8");
            icon9= extras.getBoolean("Icon 9");
            currentallowedAds= extras.getInt("Remain ads");
            // Keeps both ad fields equal so the value saved in onPause matches the one last
            // returned by guessIcon13.
            newallowedAds = currentallowedAds;
        }

        // Icons are only disabled here, never re-enabled, so answered icons stay answered for the
        // rest of the level.
        if (resultCode == RESULT_OK) {
            if(icon1) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.donaldduckgoinquackers);
            }
            if(icon2) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if(icon3)

            {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if(icon4)
            {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
            }
            if(icon5)
            {
                buttonV.setEnabled(false);
                but5= false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.dixit);}
            if(icon6)
            {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.diablo2);
            }
            if(icon7)
            {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if(icon8)
            {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if(icon9)
            {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }

            // 3 to 5 correct unlocks the next level with one star and swaps in the proceed button;
            // 6 to 8 gives two stars and 9 gives three, each also setting the unlock flag.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

            }
            // This band and the next do not touch the proceed button; they rely on it having been
            // shown when the count passed through 3 to 5.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

            }
            if (numberCorrectAnswer == 9)
            {nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);}


        }

    }

    /**
     * Builds a new filter on each call; saturation 0 drops all colour, so the icon is drawn in
     * greyscale.
     */
    public ColorMatrixColorFilter greyOutIcon()
    {

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);


        return new ColorMatrixColorFilter(matrix);
    }
}
