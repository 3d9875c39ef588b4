/*
 * Runs one level of a guessing game with nine icon buttons. Tapping an icon opens guessIcon19 for
 * a result, passing the icon's tag and the current hint and ad counts. The result reports which
 * icons were guessed and how many are correct, so this activity greys those buttons out and picks
 * a star rating. Button states, stars, unlock flags, hints and ads are saved to activity-private
 * preferences in onPause and read back in onCreate. Pressing back or the proceed button returns
 * the same extras to LevelLayers, with RESULT_OK only when the next level is unlockable.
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

public class Level19 extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    int iconChosen;
    ImageButton buttonI,buttonII,buttonIII,buttonIV,buttonV;
    ImageButton buttonVI,buttonVII,buttonVIII,buttonIX,viewStar;
    Button backToLevelSelection,proceedLevel;

    /**
     * True while an icon is still guessable and false once guessed; each value is saved as "Button
     * N" so a guessed icon stays greyed out across launches.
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
     * Controls whether proceedLevel replaces backToLevelSelection; it is set to true only in the
     * one-star branch of onActivityResult and is persisted.
     */
    Boolean nextLevelButton = false;
    /**
     * Stored unlock flag from preferences; it is copied into nextLevelUnlockable only when true,
     * so a stored false never clears an unlock already set.
     */
    Boolean savedNextUnlockable;
    boolean nextLevelUnlockable = false;
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;
    /**
     * hint is the raw count from the launching Intent and hint_new is the working count sent on to
     * other screens; currentallowedAds and newallowedAds are kept equal by onCreate and
     * onActivityResult.
     */
    int hint,hint_new,currentallowedAds,newallowedAds;

    /**
     * Per-icon flags from the latest guessIcon19 result; they are only read inside
     * onActivityResult.
     */
    Boolean icon1 = false,icon2 =false,icon3 =false,icon4=false,icon5=false,
            icon6=false,icon7=false,icon8=false,icon9=false;

    /**
     * Sent back to LevelLayers as "Level Number" and persisted, so a stored value overrides this
     * default.
     */
    int levelTobeUnlocked = 20;

    @Override
    public void onBackPressed() {
        // Builds the same extras as nextLevel, so leaving by back or by the proceed button reports
        // identical state.
        Intent goback = new Intent(this,LevelLayers.class);
        goback.putExtra("UnlockCode",nextLevelUnlockable);
        goback.putExtra("Level Number",levelTobeUnlocked);
        goback.putExtra("Current Star",currentStarNumber);
        goback.putExtra("Remaining hint",hint_new);
        goback.putExtra("Remain ads",currentallowedAds);
        int resultCodeforReturn;
        try {
            // nextLevelUnlockable becomes true once three or more icons are correct, or when it is
            // restored from preferences, and LevelLayers sees that as RESULT_OK.
            if (nextLevelUnlockable) {
                resultCodeforReturn = RESULT_OK;
                setResult(resultCodeforReturn, goback);
                finish();
            } else {
                resultCodeforReturn = RESULT_CANCELED;
                setResult(resultCodeforReturn, goback);
                finish();
            }
        } catch (Exception e){e.printStackTrace();}
    }

    /**
     * Does the same as onBackPressed and returns the extras to LevelLayers.
     */
    public void nextLevel(View view)
    {
        Intent BackToLayer = new Intent(this,LevelLayers.class);
        BackToLayer.putExtra("UnlockCode",nextLevelUnlockable);
        BackToLayer.putExtra("Level Number",levelTobeUnlocked);
        BackToLayer.putExtra("Current Star",currentStarNumber);
        BackToLayer.putExtra("Remaining hint",hint_new);
        BackToLayer.putExtra("Remain ads",currentallowedAds);
        int resultCodeforReturn;
        try {
            if (nextLevelUnlockable) {
                resultCodeforReturn = RESULT_OK;
                setResult(resultCodeforReturn, BackToLayer);
                finish();
            } else {
                resultCodeforReturn = RESULT_CANCELED;
                setResult(resultCodeforReturn, BackToLayer);
                finish();
            }
        } catch (Exception e){e.printStackTrace();}
    }

    public void iconClicked(View clicked) {
        Intent openGuessIcon = new Intent(this,guessIcon19.class);
        // The clicked view's tag must hold an integer string, or parseInt throws
        // NumberFormatException; the number tells guessIcon19 which icon to ask about.
        iconChosen = Integer.parseInt(clicked.getTag().toString());
        openGuessIcon.putExtra("Icon chosen",iconChosen);
        openGuessIcon.putExtra("Hints",hint_new);
        openGuessIcon.putExtra("Remain ads",currentallowedAds);
        // onActivityResult never checks the request code, because this activity starts only one
        // kind of child activity.
        int requestCode = 0;
        startActivityForResult(openGuessIcon,requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window flags are set before setContentView so the layout is drawn full screen from the
        // start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_level19);

        ActionBar actionbar;

        // getSupportActionBar returns null when the theme has no action bar, which would make the
        // next call throw; the theme must supply one.
        actionbar=getSupportActionBar();
        actionbar.setDisplayShowHomeEnabled(true);
        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionbar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent received_value = getIntent();
        // The hint count arrives as a String extra and is parsed here; if the extra is missing,
        // parseInt(null) throws NumberFormatException.
        hint = Integer.parseInt(received_value.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // newallowedAds is still 0 at this point, so a missing "Remain ads" extra yields 0.
        newallowedAds = received_value.getIntExtra("Remain ads",newallowedAds);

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

        // Hidden and disabled by default; the nextLevelButton check below shows it again after a
        // restore.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences(MODE_PRIVATE) is a private file scoped to this activity class, so these keys do not
        // clash with other levels using the same names.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);

        // The defaults are the fields' initial true values, so on a first launch every icon is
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
        savedNextUnlockable = settings.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = settings.getInt("Level To Unlock",levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star",currentStarNumber);
        hint_new = settings.getInt("Remain hint",hint_new);
        currentallowedAds = settings.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ad count passed in the Intent wins over the stored one. On
        // recreation the stored "Remain ADS" is kept.
        if (savedInstanceState != null)
        {
            newallowedAds = currentallowedAds;
        }
        else if (currentallowedAds != newallowedAds)
        {
            currentallowedAds = newallowedAds;
        }

        // On a fresh launch the hint count from the launching Intent replaces the stored one.
        if (savedInstanceState == null && hint != hint_new)
        {
            hint_new = hint;
        }

        if (nextLevelButton)
        {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // With 0 stars the layout's default background for viewStar is left in place.
        if (currentStarNumber == 1)
        {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber == 2)
        {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3)
        {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        if (savedNextUnlockable)
        {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Guessed icons I, VI and VIII also swap to a revealed image, matching what
        // onActivityResult does, while the other icons are only greyed out.
        if(!but1)
        {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.neighboursfromhell2);
        }
        if(!but2)
        {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if(!but3)
        {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if(!but4)
        {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if(!but5)
        {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if(!but6)
        {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.destroyallhumans2);
        }
        if(!but7)
        {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if(!but8)
        {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.callofdutystriketeam);
        }
        if(!but9)
        {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // commit below writes these values synchronously, so they are on disk before the next
        // onCreate reads them.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // The saved flags come from each view's enabled state rather than from the fields, so
        // whatever the screen shows is what gets stored.
        buttonI = findViewById(R.id.buttonI);
        but1 = buttonI.isEnabled();

        buttonII = findViewById(R.id.buttonII);
        but2 = buttonII.isEnabled();

        buttonIII = findViewById(R.id.buttonIII);
        but3 = buttonIII.isEnabled();

        buttonIV= findViewById(R.id.buttonIV);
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
        // The value written is newallowedAds rather than currentallowedAds; both hold the same
        // value after onCreate and after each result.
        editor.putInt("Remain ADS",newallowedAds);
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent returned_value) {
        Log.v("guessIcon","onActivityResult was called");
        // returned_value is treated as non-null; if the child finished without setting a result
        // Intent, getExtras would throw NullPointerException here.
        Bundle extras = returned_value.getExtras();
        if (extras != null)
        {
            // Bundle.getInt and getBoolean return 0 or false for missing keys, so an absent key
            // resets the count or leaves the icon enabled.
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
        // Counts, hints and ads from the extras are applied whatever the result code, but icons
        // are greyed out and stars assigned only on RESULT_OK.
        if (resultCode == RESULT_OK)
        {
            // A guessed icon is disabled and its flag cleared together, so onPause and this field
            // agree even before the views are re-read.
            if (icon1)
            {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.neighboursfromhell2);
            }

            if (icon2)
            {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
            }

            if (icon3)
            {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
            }

            if (icon4)
            {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
            }

            if (icon5)
            {
                buttonV.setEnabled(false);
                but5 = false;
                buttonV.setColorFilter(greyOutIcon());
            }

            if (icon6)
            {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
                buttonVI.setImageResource(R.drawable.destroyallhumans2);
            }

            if (icon7)
            {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
            }

            if (icon8)
            {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.callofdutystriketeam);
            }

            if (icon9)
            {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }

            // Star tiers are 3 to 5 correct for one star, 6 to 8 for two, and 9 for three. For
            // example, 7 correct matches only the second range and gives 2 stars, and the ranges
            // never overlap.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            // This tier does not touch proceedLevel or nextLevelButton; it keeps whatever an
            // earlier one-star result set.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            // Nine is the highest count because there are nine icons.
            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * Builds a colour filter with saturation 0, which turns a button's icon grey; a new filter is
     * created on each call.
     */
    public ColorMatrixColorFilter greyOutIcon()
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
