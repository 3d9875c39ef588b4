/*
 * Runs one level screen of a nine-icon guessing game. Tapping an icon opens guessIcon33 for a
 * result, and the returned bundle decides which icons become disabled and grey, which swap to
 * their answer image, and how many stars are earned from the correct count. Progress is written to
 * this activity's private preferences in onPause and read back in onCreate. Back or proceed then
 * hands the unlock flag, level number, stars, hints and ads count to LevelLayers through
 * setResult.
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

public class Level33 extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    /**
     * Each icon button is looked up in onCreate and looked up again in onPause, where its enabled
     * state is read back as progress.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button backToLevelSelection, proceedLevel;

    /**
     * True means the icon is still open; it turns false once answered and is saved under "Button
     * 1" to "Button 9".
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true;
    /**
     * Saved flag that makes onCreate show the proceed button in place of the back button.
     */
    Boolean nextLevelButton = false;
    /**
     * Chooses between RESULT_OK and RESULT_CANCELED when this screen finishes.
     */
    boolean nextLevelUnlockable = false;
    /**
     * Starts at 34 but is replaced by any saved "Level To Unlock" value.
     */
    int levelTobeUnlocked = 34;
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;
    /**
     * hint holds the count passed in by the launching intent; hint_new is the working count sent
     * to the guess screen and replaced by what it returns.
     */
    int iconChosen, hint, hint_new;
    Boolean savedNextUnlockable;
    /**
     * newallowedAds is what onPause saves and currentallowedAds is what gets sent out; onCreate
     * and onActivityResult both leave the two equal.
     */
    int newallowedAds, currentallowedAds;

    /**
     * Per-icon "answered" flags copied from the guess screen's result bundle.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;

    @Override
    public void onBackPressed() {
        // The caller receives these extras whether or not the level was unlocked.
        Intent previousLevel = new Intent(this, LevelLayers.class);
        previousLevel.putExtra("UnlockCode", nextLevelUnlockable);
        previousLevel.putExtra("Level Number", levelTobeUnlocked);
        previousLevel.putExtra("Current Star", currentStarNumber);
        previousLevel.putExtra("Remaining hint", hint_new);
        previousLevel.putExtra("Remain ads", currentallowedAds);
        try {
            // Only an unlocked level reports RESULT_OK, so the caller can tell progress apart from
            // a plain exit.
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, previousLevel);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, previousLevel);
                finish();
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the same result as onBackPressed; the View parameter gives it the shape of a click
     * handler.
     */
    public void nextLevel(View view) {
        Intent nextLevelClicked = new Intent(this, LevelLayers.class);
        nextLevelClicked.putExtra("UnlockCode", nextLevelUnlockable);
        nextLevelClicked.putExtra("Level Number",levelTobeUnlocked);
        nextLevelClicked.putExtra("Current Star", currentStarNumber);
        nextLevelClicked.putExtra("Remaining hint", hint_new);
        nextLevelClicked.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK,nextLevelClicked);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, nextLevelClicked);
                finish();
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void iconClicked(View view) {
        Intent intent = new Intent(this, guessIcon33.class);
        // The clicked view's tag must hold an integer, for example "3" gives iconChosen 3; a
        // missing tag or non-numeric text throws here.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints",hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        // Request code 0 is not checked in onActivityResult, so any returned result is handled the
        // same way.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // this is for hiding status bar
        setContentView(R.layout.activity_level33);
        ActionBar levelActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        levelActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor)); // set action bar color
        levelActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground)); // set action bar logo

        Intent intent = getIntent();
        // The fallback is newallowedAds's current value, which is still 0 at this point.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // The caller must supply this extra as a numeric string; if it is absent or not a number,
        // parseInt throws and the screen fails to open.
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

        // The proceed button stays hidden and inert unless the saved nextLevelButton flag turns it
        // back on below.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences uses a file tied to this activity class, so these plain keys do not
        // collide with other screens' saved state.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);

        but1 = sharedPreferences.getBoolean("Button 1", but1); // sharedPreferences.getBoolean("name of sharedPreferences", default value);
        but2 = sharedPreferences.getBoolean("Button 2", but2);
        but3 = sharedPreferences.getBoolean("Button 3", but3);
        but4 = sharedPreferences.getBoolean("Button 4", but4);
        but5 = sharedPreferences.getBoolean("Button 5", but5);
        but6 = sharedPreferences.getBoolean("Button 6", but6);
        but7 = sharedPreferences.getBoolean("Button 7", but7);
        but8 = sharedPreferences.getBoolean("Button 8", but8);
        but9 = sharedPreferences.getBoolean("Button 9", but9);
        nextLevelButton = sharedPreferences.getBoolean("Next Level Button", nextLevelButton);
        // The default is the field's current value, false, so a fresh install reads as not
        // unlocked.
        savedNextUnlockable = sharedPreferences.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = sharedPreferences.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = sharedPreferences.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = sharedPreferences.getInt("Current Star", currentStarNumber);
        hint_new = sharedPreferences.getInt("Remain hint", hint_new);
        currentallowedAds = sharedPreferences.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the values passed in by the caller win over the saved ones; on
        // recreation the saved ones are kept.
        if (savedInstanceState != null) {
            // newallowedAds is copied from the saved value, so onPause writes back the same count.
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds!=newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // Hints follow the same rule as ads: on a fresh launch with an intent value of "5" and a
        // saved value of 2, hint_new becomes 5.
        if (savedInstanceState == null && hint!=hint_new) {
            hint_new = hint;
        }

        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A star count of 0 matches none of these checks and leaves the layout's default star
        // background.
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a saved true is copied over; a saved false leaves the field at its default false.
        if (savedNextUnlockable) {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Re-applies answered state for each closed icon; icons 3, 4, 6 and 9 also get their
        // answer image back, just as onActivityResult sets it.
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
            buttonIII.setImageResource(R.drawable.smashup); // this is to change the default image into the correct answer after the user get it right
        }
        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.heroesofmightandmagic6);
        }
        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.tomclancysghostrecon);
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
            buttonIX.setImageResource(R.drawable.pillarsofeternity);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = this.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The buttons' enabled state is the source of truth here, since onActivityResult disables
        // each icon it marks answered.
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
        // Saving newallowedAds is the same as saving currentallowedAds, because both are kept
        // equal elsewhere in this class.
        editor.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously, so the values are on disk before the activity can be
        // stopped or killed.
        editor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        Log.v ("guessIcon", "onActivityResult was called");

        // the returned intent may be null, e.g. when the child activity set no result
        Bundle b = intent != null ? intent.getExtras() : null;
        // A null bundle leaves the counts and icon flags as they were; a present bundle resets any
        // missing key to false or 0.
        if (b != null) {
            numberCorrectAnswer = b.getInt("Number of Correct");
            hint_new = b.getInt("Remaining hints");
            icon1 = b.getBoolean("Icon 1");
            icon2 = b.getBoolean("Icon 2");
            icon3 = b.getBoolean("Icon 3");
            icon4 = b.getBoolean("Icon 4");
            icon5 = b.getBoolean("Icon 5");
            icon6 = b.getBoolean("Icon 6");
            icon7 = b.getBoolean("Icon 7");
            icon8 = b.getBoolean("Icon 8");
            icon9 = b.getBoolean("Icon 9");
            currentallowedAds = b.getInt("Remain ads");
            newallowedAds = currentallowedAds;
        }

        // Results other than RESULT_OK change no buttons or stars, although the values read above
        // are still kept.
        if (resultCode == Activity.RESULT_OK) {
            // Several flags may be true in one result; disabling an icon that is already disabled
            // repeats harmlessly.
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
                buttonIII.setImageResource(R.drawable.smashup); // this is to change the default image into the correct answer after the user get it right
            }
            if (icon4) {
                buttonIV.setEnabled(false);
                but4 = false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.heroesofmightandmagic6);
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
                buttonVI.setImageResource(R.drawable.tomclancysghostrecon);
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
            }
            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.pillarsofeternity);
            }

            // Three to five correct gives one star, for example 4 gives currentStarNumber 1. This
            // is the only band that switches on the proceed button; the higher bands leave it as
            // set by an earlier result or by restored state.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            // Six to eight correct raises the level to two stars; counts below 3 change nothing at
            // all.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            // All nine correct gives three stars.
            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }
        }
    }

    /**
     * A saturation of 0 turns the icon's colours to greyscale, and each call builds a new filter.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
