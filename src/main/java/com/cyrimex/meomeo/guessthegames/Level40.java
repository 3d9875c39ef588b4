/*
 * Runs one nine-icon guessing level and keeps its progress between visits. Tapping an icon opens a
 * guessing screen for a result. The returned correct count greys out the solved icons, sets a star
 * rating and can unlock the next level. A separate bonus screen adds hints and also unlocks.
 * Button states, stars, hints and ad counts are written to this activity's private preferences in
 * onPause and read back in onCreate. The back key and the proceed button both hand the counts back
 * to the level list as the activity result.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity for one level. Its fields mirror what is saved in preferences, and the result codes 0
 * and 1 tell a quiz result from a bonus result.
 */
public class Level40 extends AppCompatActivity {
    /**
     * The nine icon buttons; each layout tag holds the number passed on as "Icon chosen".
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection, proceedLevel, buttonBonus;
    /**
     * Sent back to the level list as "Level Number" and restored from preferences, so a saved
     * value replaces this default.
     */
    int levelTobeUnlocked = 41;
    /**
     * butN is true while icon N is still playable; onPause rebuilds these from the buttons'
     * enabled state before saving.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false;
    int iconChosen;
    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    boolean nextLevelUnlockable = false;
    ImageButton viewStar;
    /**
     * currentStarNumber ranges 0 to 3; zero leaves the star view with its layout background.
     */
    int currentStarNumber = 0, currentallowedAds;
    /**
     * hint_new is the working hint count that is passed to the quiz, saved and returned.
     * newallowedAds is the ad count supplied by the caller.
     */
    int hint_new, newallowedAds;
    int hint;
    int bonushint;
    int numberCorrectAnswer = 0;
    Boolean savedNextUnlockable;
    /**
     * Per-icon solved flags from the last quiz result; Bundle.getBoolean gives false for any key
     * the result omits.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    Boolean bonuesLevelEnteredOrNot = false;
    Dialog dialog;
    TextView closeButton, bonusResult;
    ImageView imageTreasure, imageBonusYesNo;

    /**
     * Dismisses the bonus dialog; dialog is only assigned in the bonus branch of onActivityResult,
     * so this needs that dialog to exist.
     */
    public void closeDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Ends the level with the same extras as nextLevel. The result code tells the level list
     * whether anything was unlocked.
     */
    @Override
    public void onBackPressed() {
        Intent levelLayer = new Intent(Level40.this, com.cyrimex.meomeo.guessthegames.LevelLayers.class);

        levelLayer.putExtra("UnlockCode", nextLevelUnlockable);
        levelLayer.putExtra("Level Number", levelTobeUnlocked);
        levelLayer.putExtra("Current Star", currentStarNumber);
        levelLayer.putExtra("Remaining hint", hint_new);
        levelLayer.putExtra("Remain ads", currentallowedAds);

        try {
            // RESULT_OK only once the level counts as passed (3 or more correct, or the bonus
            // taken); otherwise RESULT_CANCELED still carries the hint and ad counts.
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, levelLayer);
                finish();
            } else {
                setResult(RESULT_CANCELED, levelLayer);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the proceed button; it builds the same result as the back key so both
     * exits report identical state.
     */
    public void nextLevel(View view) {
        Intent levelLayer = new Intent(this, com.cyrimex.meomeo.guessthegames.LevelLayers.class);

        levelLayer.putExtra("UnlockCode", nextLevelUnlockable);
        levelLayer.putExtra("Level Number", levelTobeUnlocked);
        levelLayer.putExtra("Current Star", currentStarNumber);
        levelLayer.putExtra("Remaining hint", hint_new);
        levelLayer.putExtra("Remain ads", currentallowedAds);

        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, levelLayer);
                finish();
            } else {
                setResult(RESULT_CANCELED, levelLayer);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the guessing screen with request code 0, the code onActivityResult treats as a quiz
     * result.
     */
    public void iconClicked(View view) {
        Intent intent = new Intent(this, com.cyrimex.meomeo.guessthegames.guessIcon40.class);

        // The tag must be a numeric string, or Integer.parseInt throws NumberFormatException.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        // Passes the current hint and ad counts so the quiz can spend them and return the new
        // totals.
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(intent, 0);
    }

    /**
     * Restores the level from preferences, then merges in the counts the level list passed in, and
     * redraws the buttons, stars and proceed button to match.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level40);

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();

        // get the intent from previous layer
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // The hint count arrives as a string extra. A missing or non-numeric value makes
        // Integer.parseInt throw and stops the level from opening.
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
        buttonBonus = findViewById(R.id.buttonBonus);

        // Hidden and disabled until the level is passed; the saved nextLevelButton flag below can
        // reveal it again.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences is private to this activity, so these keys do not clash with the same
        // names used by other levels.
        SharedPreferences savedPrefs = getPreferences(MODE_PRIVATE);
        but1 = savedPrefs.getBoolean("Button 1", but1);
        but2 = savedPrefs.getBoolean("Button 2", but2);
        but3 = savedPrefs.getBoolean("Button 3", but3);
        but4 = savedPrefs.getBoolean("Button 4", but4);
        but5 = savedPrefs.getBoolean("Button 5", but5);
        but6 = savedPrefs.getBoolean("Button 6", but6);
        but7 = savedPrefs.getBoolean("Button 7", but7);
        but8 = savedPrefs.getBoolean("Button 8", but8);
        but9 = savedPrefs.getBoolean("Button 9", but9);

        nextLevelButton = savedPrefs.getBoolean("Next Level Button", nextLevelButton);
        savedNextUnlockable = savedPrefs.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = savedPrefs.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = savedPrefs.getInt("Current Correct", numberCorrectAnswer);
        bonuesLevelEnteredOrNot = savedPrefs.getBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        currentStarNumber = savedPrefs.getInt("Current Star", currentStarNumber);

        hint_new = savedPrefs.getInt("Remain hint", hint_new);
        currentallowedAds = savedPrefs.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch values passed in by the caller win over the saved ones, so the ad and
        // hint counts follow the level list; on recreation this level's stored copy is kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // Same rule as for ads: with caller hint 5 and a saved 3 on a fresh launch, hint_new
        // becomes 5.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        // keep the next level button shown once it has been unlocked
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // The bonus can be taken once per level; after that its button stays hidden.
        if (bonuesLevelEnteredOrNot) {
            buttonBonus.setVisibility(View.INVISIBLE);
        }

        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a saved true is copied. A saved false leaves nextLevelUnlockable at its default of
        // false, so the outcome is the same.
        if (savedNextUnlockable) {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // check if button is enabled, if not grey out
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }

        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.zootycoon2);
        }

        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.dantheman);
        }

        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }

        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.citadels);
        }

        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }

        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.soulcalibur);
        }

        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.counterstrikesource);
        }

        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    /**
     * Saves progress whenever the activity leaves the foreground, so a kill or restart reopens the
     * level as it was left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences stateOfButtons = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = stateOfButtons.edit();

        // The buttons' enabled state is taken as the truth for the butN flags, so whatever greyed
        // a button is what gets saved.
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
        editor.putBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);

        editor.putInt("Remain hint", hint_new);
        // Saves newallowedAds. onCreate and the quiz result keep it equal to currentallowedAds, so
        // both hold the same count.
        editor.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously before onPause returns, so the values are on disk before the
        // process can be stopped.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Closing a still-visible dialog before the activity goes avoids the window-leak error
        // Android reports.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Request 1 is the bonus screen and request 0 the quiz. Anything else is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // Extras may be null when the child sets no data; every branch below checks the bundle
        // before using it.
        Bundle bundle = data.getExtras();

        if (requestCode == 1) {
            if (bundle != null) {
                // A missing "Bonus hint" reads as 0 and shows the no-bonus message, yet still
                // unlocks the next level.
                bonushint = bundle.getInt("Bonus hint");
                nextLevelUnlockable = true;
                nextLevelButton = true;
                bonuesLevelEnteredOrNot = true;
                // Example: 2 hints left and a bonus of 3 gives hint_new = 5, which is saved in
                // onPause and returned on exit.
                hint_new += bonushint;

                buttonBonus.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                // create dialog window
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);
                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);

                // The two checks cover every value: any non-zero bonus congratulates, and zero
                // hides the treasure image.
                if (bonushint != 0) {
                    bonusResult.setText("Congrats! You gained " + Integer.toString(bonushint) + " bonus hints.");
                    imageBonusYesNo.setImageResource(R.drawable.numbertwo);
                }

                if (bonushint == 0) {
                    bonusResult.setText("You did not gain bonuses this time. Good luck next time!");
                    imageTreasure.setVisibility(View.GONE);
                    imageBonusYesNo.setImageResource(R.drawable.sadresult);
                }
                dialog.show();
            }
        } else if (requestCode == 0) {
            if (bundle != null) {
                // These values are read whenever a bundle comes back, even when the result is not
                // RESULT_OK; missing ints read as 0.
                numberCorrectAnswer = bundle.getInt("Number of Correct");
                hint_new = bundle.getInt("Remaining hints");

                icon1 = bundle.getBoolean("Icon 1");
                icon2 = bundle.getBoolean("Icon 2");
                icon3 = bundle.getBoolean("Icon 3");
                icon4 = bundle.getBoolean("Icon 4");
                icon5 = bundle.getBoolean("Icon 5");
                icon6 = bundle.getBoolean("Icon 6");
                icon7 = bundle.getBoolean("Icon 7");
                icon8 = bundle.getBoolean("Icon 8");
                icon9 = bundle.getBoolean("Icon 9");

                currentallowedAds = bundle.getInt("Remain ads");
                // Both ad fields are set together so onPause saves the count the quiz reported.
                newallowedAds = currentallowedAds;
            }

            // Icons are only greyed out, and stars only changed, when the quiz reports RESULT_OK.
            if (resultCode == RESULT_OK) {

                // Each solved icon is disabled and desaturated, and its butN flag is cleared so
                // the state survives onPause.
                if (icon1) {
                    buttonI.setEnabled(false);
                    but1 = false;
                    buttonI.setColorFilter(greyOutIcon());
                }

                if (icon2) {
                    buttonII.setEnabled(false);
                    but2 = false;
                    buttonII.setColorFilter(greyOutIcon());
                    buttonII.setImageResource(R.drawable.zootycoon2);
                }

                if (icon3) {
                    buttonIII.setEnabled(false);
                    but3 = false;
                    buttonIII.setColorFilter(greyOutIcon());
                    buttonIII.setImageResource(R.drawable.dantheman);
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
                    buttonV.setImageResource(R.drawable.citadels);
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
                    buttonVII.setImageResource(R.drawable.soulcalibur);
                }

                if (icon8) {
                    buttonVIII.setEnabled(false);
                    but8 = false;
                    buttonVIII.setColorFilter(greyOutIcon());
                    buttonVIII.setImageResource(R.drawable.counterstrikesource);
                }

                if (icon9) {
                    buttonIX.setEnabled(false);
                    but9 = false;
                    buttonIX.setColorFilter(greyOutIcon());
                }

                // more than 2 correct answers unlock the next level
                if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                    nextLevelButton = true;
                    backToLevelSelection.setVisibility(View.INVISIBLE);
                    proceedLevel.setVisibility(View.VISIBLE);
                    proceedLevel.setEnabled(true);
                    nextLevelUnlockable = true;
                    currentStarNumber = 1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
                }

                // Example: 7 correct gives two stars and sets nextLevelUnlockable. Showing the
                // proceed button is left to the 3 to 5 branch and the saved flag.
                if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                    nextLevelUnlockable = true;
                    currentStarNumber = 2;
                    viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
                }

                // All nine icons solved gives the top rating of three stars.
                if (numberCorrectAnswer == 9) {
                    nextLevelUnlockable = true;
                    currentStarNumber = 3;
                    viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
                }
            }
        }
    }

    /**
     * Opens the bonus screen with request code 1, the code onActivityResult reads as a bonus
     * result.
     */
    public void bonusLevel(View view) {
        Intent showBonus = new Intent(this, com.cyrimex.meomeo.guessthegames.oneLogoBonus2.class);
        startActivityForResult(showBonus, 1);
    }

    /**
     * Builds a new grayscale filter on each call. Saturation 0 maps every colour to its luminance,
     * so solved icons look faded.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
