/*
 * Runs one level screen with nine icon buttons that open guessIcon22 for a result and turn grey
 * and disabled once that screen reports them answered. onActivityResult takes the returned correct
 * count, hints, ads and per-icon flags, and from the correct count it sets the star rating and
 * whether the next level unlocks. Button states, counters and flags are written to this activity's
 * private SharedPreferences in onPause and read back in onCreate, so progress survives leaving the
 * screen. Leaving by back or by the proceed button hands the same extras to LevelLayers, with
 * RESULT_OK only once the level is unlockable.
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

public class Level22 extends AppCompatActivity {
    /**
     * Hint count parsed from the launching intent's string extra; on a fresh launch it replaces
     * hint_new whenever the two differ.
     */
    int hint;
    /**
     * Working hint count: saved as "Remain hint", sent to guessIcon22, overwritten by its result,
     * and returned to the caller.
     */
    int hint_new;
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection, proceedLevel;
    ImageButton viewStar;
    Boolean savedNextUnlockable;

    /**
     * True while an icon is still open for guessing; each mirrors its button's enabled state and
     * is stored under "Button N".
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true;
    /**
     * When true, the proceed button is shown in place of the back-to-selection button, both now
     * and after a restore.
     */
    Boolean but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false;

    /**
     * Chooses between RESULT_OK and RESULT_CANCELED when the level is left.
     */
    boolean nextLevelUnlockable = false;

    /**
     * Ads count that is returned to the caller and passed to guessIcon22.
     */
    int currentallowedAds;

    /**
     * Ads count from the launching intent; kept equal to currentallowedAds after each result so
     * onPause saves the latest value.
     */
    int newallowedAds;

    /**
     * Star rating 0 to 3, derived from numberCorrectAnswer in onActivityResult.
     */
    int currentStarNumber = 0, numberCorrectAnswer = 0;

    int iconChosen;

    /**
     * Per-icon flags from the last guessIcon22 result; a true flag greys out that button when the
     * result is RESULT_OK.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false
            , icon8 = false, icon9 = false;

    /**
     * Level number reported to the caller; the stored "Level To Unlock" overrides this default in
     * onCreate.
     */
    int levelTobeUnlocked = 23;

    @Override
    public void onBackPressed() {
        // The intent only carries extras back through setResult; naming LevelLayers does not start
        // it.
        Intent returnIntent = new Intent(Level22.this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);
        try {
            // The caller gets the same extras either way, and only the result code says whether
            // the next level unlocked.
            if(nextLevelUnlockable) {
                setResult(RESULT_OK,returnIntent);
                finish();
            }
            else {
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds exactly the same result as onBackPressed, so leaving by either route reports
     * identical data.
     */
    public void nextLevel(View view){

        Intent returnIntent = new Intent(Level22.this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);
        try {
            if(nextLevelUnlockable) {
                setResult(RESULT_OK,returnIntent);
                finish();
            }
            else {
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void iconClicked(View view){
        Intent intent = new Intent(this,guessIcon22.class);
        ImageButton iconClicked = (ImageButton) view;

        // The clicked button's tag must hold an integer string, e.g. "5" sends icon 5; any other
        // tag makes parseInt throw.
        iconChosen = Integer.parseInt(iconClicked.getTag().toString());
        intent.putExtra("Icon chosen",iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads",currentallowedAds);

        // Request code 0 is never checked in onActivityResult, so any returning activity is
        // handled the same way.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen is requested before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_level22);

        ActionBar bar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        bar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();

        //Receive additional data from above activity
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The field's own value, 0 at this point, is the fallback when the extra is missing.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);

        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV =findViewById(R.id.buttonIV);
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

        // getPreferences gives a file private to this activity class, so keys like "Button 1" do
        // not clash with other levels.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);

        // Defaults of true mean that on the first launch, with nothing stored, every icon starts
        // enabled.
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
        // getBoolean returns a primitive, so savedNextUnlockable is never null. It is copied below only when true,
        // and since nextLevelUnlockable starts false it ends equal to the stored flag.
        savedNextUnlockable = settings.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star",currentStarNumber);

        hint_new = settings.getInt("Remain hint",hint_new);

        currentallowedAds = settings.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ads count passed in the intent wins over the stored one. For
        // example, stored 2 and passed 3 give 3. On recreation the stored one is kept.
        if(savedInstanceState!=null){
            newallowedAds = currentallowedAds;
        }
        else if(currentallowedAds!=newallowedAds){
            currentallowedAds = newallowedAds;
        }

        // Same rule for hints: on a fresh launch the count from the intent replaces the stored
        // "Remain hint".
        if(savedInstanceState==null && hint!=hint_new){
            hint_new = hint;
        }

        // Restores the proceed button for a level that already reached the one-star threshold.
        if(nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A rating of 0 leaves the layout's own star background in place.
        if (currentStarNumber ==1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber ==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber ==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        if(savedNextUnlockable) {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Restored answered icons are both disabled and greyed, matching what onActivityResult
        // does live.
        if(!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }

        if(!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        if(!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }

        if(!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }

        if(!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }

        // Icon 6 also swaps its image on restore, the same swap onActivityResult makes, so the
        // grid looks the same after relaunch.
        if(!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.portal2);
        }

        if(!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }

        // Icon 8 gets the same image swap as icon 6.
        if(!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.dominion);
        }

        if(!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }



    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving in onPause covers every way of leaving, including finish() from the back and
        // proceed handlers.
        SharedPreferences savedButtons = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = savedButtons.edit();


        // Answered state is read back from the views' enabled flags, so the buttons rather than
        // the but fields are what gets saved.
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
        // Saves newallowedAds under "Remain ADS", which onActivityResult keeps equal to
        // currentallowedAds. On a fresh launch onCreate then replaces it with the intent's value
        // whenever the two differ.
        editor.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously, so the values are on disk before the activity can be
        // stopped or killed.
        editor.commit();
    }

    /**
     * Unpacks guessIcon22's extras into fields, then on RESULT_OK greys answered icons and
     * re-derives stars and unlocking from the correct count.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");
        Bundle passedBackToLevel = data.getExtras();
        // Missing keys read as 0 or false, so an absent "Number of Correct" resets the count to 0.
        if(passedBackToLevel!=null){

            numberCorrectAnswer = passedBackToLevel.getInt("Number of Correct");
            hint_new = passedBackToLevel.getInt("Remaining hints");
            icon1 = passedBackToLevel.getBoolean("Icon 1");
            icon2 = passedBackToLevel.getBoolean("Icon 2");
            icon3 = passedBackToLevel.getBoolean("Icon 3");
            icon4 = passedBackToLevel.getBoolean("Icon 4");
            icon5 = passedBackToLevel.getBoolean("Icon 5");
            icon6 = passedBackToLevel.getBoolean("Icon 6");
            icon7 = passedBackToLevel.getBoolean("Icon 7");
            icon8 = passedBackToLevel.getBoolean("Icon 8");
            icon9 = passedBackToLevel.getBoolean("Icon 9");

            currentallowedAds = passedBackToLevel.getInt("Remain ads");

            newallowedAds = currentallowedAds;
        }

        // On any other result code the counters above are still taken, but no button, star or
        // unlock changes.
        if (resultCode==RESULT_OK) {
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
            }

            if (icon6) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.portal2);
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
                buttonVIII.setImageResource(R.drawable.dominion);
            }

            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }

            // Three to five correct gives one star, unlocks the level and swaps back for proceed;
            // e.g. 4 correct shows onestar_inlevel.
            if(numberCorrectAnswer>2&&numberCorrectAnswer<6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // Six to eight correct gives two stars, e.g. 7; the proceed button is left as it was.
            if(numberCorrectAnswer>5&&numberCorrectAnswer<9){
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            // Nine correct gives three stars; counts below 3 change nothing here, e.g. 2 keeps the
            // previous rating.
            if (numberCorrectAnswer==9){
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }

    /**
     * Saturation 0 turns the icon grayscale; a new filter object is built for each call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
