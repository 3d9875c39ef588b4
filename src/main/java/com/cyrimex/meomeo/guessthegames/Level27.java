/*
 * Runs one level screen of nine image buttons, each a game icon the player must guess. Tapping an
 * icon opens guessIcon27 for a result. The reply disables and greys the solved icons, updates the
 * correct-answer count, and sets the star tier and whether the next level unlocks. Button states,
 * stars, hints and ad allowance are saved to this activity's private preferences in onPause and
 * reloaded in onCreate. Back and the proceed button both return the level number, stars, hints and
 * ads to LevelLayers through setResult.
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

public class Level27 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * The nine icon buttons; iconClicked reads each one's view tag as the icon number, so every
     * tag must be a decimal integer.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;

    Button backToLevelSelection;
    Button proceedLevel;
    ImageButton viewStar;

    Boolean savedNextUnlockable;
    /**
     * True means the icon is still open; false makes onCreate disable and grey it. Defaults are
     * true, so all nine start open when nothing has been saved yet.
     */
    Boolean but1 = true;
    Boolean but2 = true;
    Boolean but3 = true;
    Boolean but4 = true;
    Boolean but5 = true;
    Boolean but6 = true;
    Boolean but7 = true;
    Boolean but8 = true;
    Boolean but9 = true;
    /**
     * Whether the proceed button replaces the back-to-selection button; it is set only by the 3–5
     * correct branch in onActivityResult and is persisted so it survives relaunch.
     */
    Boolean nextLevelButton = false;
    boolean nextLevelUnlockable = false;
    /**
     * Sent to the caller as "Level Number"; the shown code changes it only by restoring the saved
     * value.
     */
    int levelTobeUnlocked = 28;
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;

    int iconChosen;
    /**
     * hint is the count parsed from the launching intent; hint_new is the working count that is
     * passed to the guess screen, saved, and returned to the caller.
     */
    int hint;
    int hint_new;

    @Override
    public void onBackPressed() {
        // Builds the same result intent as nextLevel, so leaving by back or by the proceed button
        // reports identical data.
        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);

        try {
            // RESULT_OK only once the level has earned at least one star; otherwise
            // RESULT_CANCELED, but the intent still carries the hint and ad counts.
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, intent);
                finish();
            } else {
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Per-icon flags copied from the guess screen's reply; Bundle.getBoolean yields false for an
     * absent key, so an icon is greyed only when the reply marks it true.
     */
    Boolean icon1= false;
    Boolean icon2= false;
    Boolean icon3= false;
    Boolean icon4= false;
    Boolean icon5= false;
    Boolean icon6= false;
    Boolean icon7= false;
    Boolean icon8= false;
    Boolean icon9=false;

    //---------------------------------------------------ADS------------------------------------------------------//
    int currentallowedAds;
    int newallowedAds;

    /**
     * Takes a View so the layout can bind it as the proceed button's click handler; its result
     * logic matches onBackPressed.
     */
    public void nextLevel(View view){
        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, intent);
                finish();
            } else {
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iconClicked(View view) {
        Intent intent = new Intent(this, guessIcon27.class);
        // The tag identifies which icon was tapped; a tag that is not an integer makes parseInt
        // throw NumberFormatException.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        // Request code 0 is not checked in onActivityResult, so any result returning here is
        // treated as the guess screen's reply.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView so the window starts without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level27);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setBackgroundDrawable((getResources().getDrawable(R.drawable.actionbarcolor)));
        actionBar.setIcon((getResources().getDrawable(R.drawable.gwithoutbackground)));


        Intent intent = getIntent();
        // The caller must send hints as a decimal string under this key; a missing or non-numeric
        // value makes parseInt throw.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // If the extra is absent, the current field value, 0 at this point, is kept.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);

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
        // The proceed button starts hidden and disabled and is shown only when the saved or earned
        // state allows it.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences uses a file private to this activity, so these keys cannot collide with
        // other levels' keys.
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        but1 = preferences.getBoolean("Button 1", but1);
        but2 = preferences.getBoolean("Button 2", but2);
        but3 = preferences.getBoolean("Button 3", but3);
        but4 = preferences.getBoolean("Button 4", but4);
        but5 = preferences.getBoolean("Button 5", but5);
        but6 = preferences.getBoolean("Button 6", but6);
        but7 = preferences.getBoolean("Button 7", but7);
        but8 = preferences.getBoolean("Button 8", but8);
        but9 = preferences.getBoolean("Button 9", but9);
        nextLevelButton = preferences.getBoolean("Next Level Button", nextLevelButton);
        savedNextUnlockable=preferences.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked=preferences.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer=preferences.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber=preferences.getInt("Current Star", currentStarNumber);
        hint_new = preferences.getInt("Remain hint", hint_new);
        currentallowedAds = preferences.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the values passed in by the intent take precedence over the saved
        // ones. On recreation the saved ones are kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }

        // On a fresh launch the hint count from the intent replaces the saved one whenever they
        // differ, same as the ads count above.
        if (savedInstanceState == null && hint!=hint_new) {
            hint_new = hint;
        }

        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A count of 0 leaves the layout's own background on viewStar.
        if (currentStarNumber==1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber==2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber==3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // Only promotes the flag to true; a saved false leaves the field at its initial false.
        if (savedNextUnlockable) nextLevelUnlockable=savedNextUnlockable;

        // Reapplies the disabled, greyed look for each solved icon. Three of the icons also swap
        // to another drawable, exactly as onActivityResult does, so a relaunch looks the same as
        // right after solving.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.quantum);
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
            buttonVI.setImageResource(R.drawable.dishonored);
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.uncharted2amongtheives);
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The views are looked up again and their enabled state is taken as the source of truth,
        // so anything that disabled a button is persisted whether or not the matching but flag was
        // updated.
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
        editor.putBoolean("Next Level Button", nextLevelButton);
        editor.putBoolean("Next Unlockable", nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct", numberCorrectAnswer);
        editor.putInt("Current Star", currentStarNumber);
        editor.putInt("Remain hint", hint_new);
        // This saves newallowedAds, not currentallowedAds. onActivityResult keeps the two equal,
        // and so does onCreate.
        editor.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously, so the state is on disk before the activity can be stopped
        // or killed.
        editor.commit();
    }

    //----------------------------------------------EVALUATING THE SCORE-----------------------------------------//

    protected void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // Keys missing from the reply read as 0 or false, so for example the hint count becomes 0
        // if the reply omits "Remaining hints".
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The count is replaced by the value sent back, not added to.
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
        // Counts and hints above are taken whatever the result code, but icons are greyed and
        // stars awarded only on RESULT_OK.
        if (resultCode == RESULT_OK) {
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
                buttonIII.setImageResource(R.drawable.quantum);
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
                buttonVI.setImageResource(R.drawable.dishonored);
            }
            if (icon7) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.uncharted2amongtheives);
            }
            if (icon8) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }
            // Tiers: 3–5 correct gives one star and shows proceed, 6–8 gives two, and 9 gives
            // three; below 3 nothing changes. Example: 4 correct gives currentStarNumber 1,
            // nextLevelUnlockable true, and proceed visible.
            if (numberCorrectAnswer>2 && numberCorrectAnswer<6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This branch and the 9-correct branch don't touch the proceed button, so it shows
            // only if the 3–5 branch ran earlier or a saved nextLevelButton was restored.
            if (numberCorrectAnswer>5 && numberCorrectAnswer<9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if (numberCorrectAnswer==9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }
    /**
     * Saturation 0 turns the icon greyscale. Each call builds a new filter.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
