/*
 * Runs one level of a nine-icon guessing game. Each icon button opens guessIcon12 for that icon.
 * Its result comes back through onActivityResult, which greys out the solved icons, turns the
 * correct-answer count into a star rating and the right to unlock the next level, and offers a
 * bonus screen once. That bonus screen adds hints and also marks the next level unlockable. The
 * icon flags, stars, unlock state, hint count and ad count are saved to this activity's private
 * preferences in onPause and read back in onCreate. The back key and the proceed button both end
 * the activity and return the same extras to the caller.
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

public class Level12 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    TextView closeButton, bonusResult;
    ImageView imageTreasure, imageBonusYesNo;
    Dialog dialog;
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button backToLevelSelection, buttonBonus, proceedLevel;
    /**
     * butN is true while icon N is still unsolved, and each maps to a "Button N" preference.
     * nextLevelButton records whether the proceed button should be shown. nextUnlockablePref only
     * carries the stored unlock flag into onCreate.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false, nextUnlockablePref;
    boolean nextLevelUnlockable = false;
    /**
     * levelTobeUnlocked is returned to the caller as "Level Number". hint is the count the caller
     * passed in, hint_new is the live hint count, and newallowedAds and currentallowedAds end up
     * equal after onCreate and after each normal result.
     */
    int levelTobeUnlocked = 13, hint, currentStarNumber = 0, numberCorrectAnswer = 0, iconChosen, hint_new, bonushint, newallowedAds, currentallowedAds;
    /**
     * The icon flags are copied from each guess result. bonuesLevelEnteredOrNot makes sure the
     * bonus button is offered only the first time a star threshold is reached, and it survives
     * restarts through preferences.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false, bonuesLevelEnteredOrNot = false;

    @Override
    public void onBackPressed() {
        // Packs the unlock flag, level number, stars, remaining hints and remaining ads for the
        // level-selection screen.
        Intent returnIntent = new Intent(this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);

        //star passing
        returnIntent.putExtra("Current Star", currentStarNumber);


        //hint passing
        returnIntent.putExtra("Remaining hint", hint_new);

        //remaining ads
        returnIntent.putExtra("Remain ads", currentallowedAds);

        // Both branches call finish(), so the player leaves whether or not the level was cleared.
        try {
            if (nextLevelUnlockable) {
                // RESULT_OK or RESULT_CANCELED lets the caller tell from the code alone whether the
                // next level was unlocked. The extras are sent either way.
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends back exactly the same extras and result code as onBackPressed, so the caller gets the
     * same data whichever way the player leaves.
     */
    public void nextLevel(View view) {
        Intent returnIntent = new Intent(this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);

        //star passing
        returnIntent.putExtra("Current Star", currentStarNumber);


        //hint passing
        returnIntent.putExtra("Remaining hint", hint_new);

        //remaining ads
        returnIntent.putExtra("Remain ads", currentallowedAds);

        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iconClicked(View view) {
        Intent intent = new Intent(this, guessIcon12.class);
        // The icon number comes from the clicked view's tag, which must hold an integer string, or
        // parseInt throws. Request code 0 sends the reply to the normal-level branch of
        // onActivityResult.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so it applies to the window as it is first
        // laid out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level12);

        //action bar
        ActionBar bar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        bar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();
        // The hint count arrives as a string extra. If that extra is missing, parseInt receives
        // null and throws NumberFormatException, so the caller must always supply it.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // newallowedAds is still 0 here, so a missing "Remain ads" extra yields 0.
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
        buttonBonus = findViewById(R.id.buttonBonus);
        viewStar = findViewById(R.id.viewStar);
        // Bonus and proceed stay hidden and disabled until a stored flag or a guess result earns
        // them.
        buttonBonus.setVisibility(View.INVISIBLE);
        buttonBonus.setEnabled(false);
        proceedLevel = findViewById(R.id.proceedLevel);
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);


        // getPreferences stores data under this activity's class name, so Level12's progress is
        // kept apart from other screens' preferences.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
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
        nextUnlockablePref = preferences.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = preferences.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = preferences.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = preferences.getInt("Current Star", currentStarNumber);
        bonuesLevelEnteredOrNot = preferences.getBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);

        // Both values default to 0 when nothing has been stored yet.
        hint_new = preferences.getInt("Remain hint", hint_new);
        currentallowedAds = preferences.getInt("Remain ADS", currentallowedAds);
        // On a fresh launch the caller's counts win over the stored ones, because hints and ads
        // are shared across levels and may have changed elsewhere. On recreation the stored ones
        // are kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // Same rule as for ads: on a fresh launch with a different incoming count, the caller's
        // count replaces the stored one. For example, stored 2 and passed 4 gives hint_new 4.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        // Restores the post-clear layout: proceed is shown and back-to-selection is hidden.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A star count of 0 leaves the layout's default star background. Only 1 to 3 change it.
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a stored true is copied over, since nextLevelUnlockable already starts as false.
        if (nextUnlockablePref) {
            nextLevelUnlockable = nextUnlockablePref;
        }

        // Solved icons are disabled and greyed, and some also switch to a revealed picture.
        // onActivityResult applies the same per-icon treatment, so any change here must be
        // mirrored there.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.deadtrigger2);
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
            buttonIV.setImageResource(R.drawable.assasinscreedorigins);
        }

        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }

        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.blackandwhite);
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.village);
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
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();


        // The views' enabled state is the source of truth for which icons are solved, so the butN
        // flags are refreshed from it before being saved.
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


        // Saving newallowedAds gives the same value as currentallowedAds, because onCreate and the
        // normal-result branch keep the two equal.
        editor.putInt("Remain ADS", newallowedAds);

        // commit writes synchronously, so the progress is on disk before the activity can be
        // stopped or killed.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing here would keep a window attached to an activity that is going
        // away, so it is dismissed first.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    public void closeDialog(View view) {
        // dialog is only assigned in the bonus branch of onActivityResult, so this handler relies
        // on the bonus dialog having been built.
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // Both launched activities must return a data Intent, because getExtras is called on it
        // before any request code is checked.
        Bundle result = data.getExtras();
        // Request code 1 comes from bonusLevel, and request code 0 comes from iconClicked.
        if (requestCode == 1) {
            //pass 1 for bonus level
            if (result != null) {
                // Bonus hints are added to the current count, for example 3 plus 2 gives 5.
                // Reaching this branch also unlocks the next level, whatever the result code.
                bonushint = result.getInt("Bonus hint");
                nextLevelUnlockable = true;
                hint_new = hint_new + bonushint;
                buttonBonus.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                dialog = new Dialog(Level12.this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);
                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
                // Only counts 1 to 9 have a number picture. Any other nonzero count shows the text
                // and keeps the layout's default image.
                if (bonushint != 0) {
                    bonusResult.setText("Congrats! You gained " + Integer.toString(bonushint) + " bonus hints.");

                    if (bonushint == 1) {
                        imageBonusYesNo.setImageResource(R.drawable.numberone);
                    } else if (bonushint == 2) {
                        imageBonusYesNo.setImageResource(R.drawable.numbertwo);
                    } else if (bonushint == 3) {
                        imageBonusYesNo.setImageResource(R.drawable.numberthree);
                    } else if (bonushint == 4) {
                        imageBonusYesNo.setImageResource(R.drawable.numberfour);
                    } else if (bonushint == 5) {
                        imageBonusYesNo.setImageResource(R.drawable.numberfive);
                    } else if (bonushint == 6) {
                        imageBonusYesNo.setImageResource(R.drawable.numbersix);
                    } else if (bonushint == 7) {
                        imageBonusYesNo.setImageResource(R.drawable.numberseven);
                    } else if (bonushint == 8) {
                        imageBonusYesNo.setImageResource(R.drawable.numbereight);
                    } else if (bonushint == 9) {
                        imageBonusYesNo.setImageResource(R.drawable.numbernine);
                    }
                }

                // A zero bonus swaps in the "no luck" text, hides the treasure image and shows the
                // sad picture.
                if (bonushint == 0) {
                    bonusResult.setText("You did not gain bonuses this time. Good luck next time!");
                    imageTreasure.setVisibility(View.GONE);
                    imageBonusYesNo.setImageResource(R.drawable.sadresult);

                }

                dialog.show();
            }
        } else if (requestCode == 0) {
            //pass 0 for normal level
            if (result != null) {
                // The hint count is replaced outright by the child's value rather than added to,
                // since the guess screen received hint_new and returns what is left of it.
                numberCorrectAnswer = result.getInt("Number of Correct");
                hint_new = result.getInt("Remaining hints");

                icon1 = result.getBoolean("Icon 1");
                icon2 = result.getBoolean("Icon 2");
                icon3 = result.getBoolean("Icon 3");
                icon4 = result.getBoolean("Icon 4");
                icon5 = result.getBoolean("Icon 5");
                icon6 = result.getBoolean("Icon 6");
                icon7 = result.getBoolean("Icon 7");
                icon8 = result.getBoolean("Icon 8");
                icon9 = result.getBoolean("Icon 9");
                // Both ad fields are set together so that onPause saves the count the guess screen
                // reported.
                currentallowedAds = result.getInt("Remain ads");
                newallowedAds = currentallowedAds;
            }
            // Counts, hints and ads above were applied whatever the result code. Icons are greyed
            // out and stars awarded only on RESULT_OK.
            if (resultCode == RESULT_OK) {
                if (icon1) {
                    buttonI.setEnabled(false);
                    but1 = false;
                    buttonI.setColorFilter(greyOutIcon());
                    buttonI.setImageResource(R.drawable.deadtrigger2);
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
                    buttonIV.setImageResource(R.drawable.assasinscreedorigins);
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
                    buttonVI.setImageResource(R.drawable.blackandwhite);
                }
                if (icon7) {
                    buttonVII.setEnabled(false);
                    but7 = false;
                    buttonVII.setColorFilter(greyOutIcon());
                    buttonVII.setImageResource(R.drawable.village);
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
                // The star bands do not overlap: 3 to 5 correct gives 1 star, 6 to 8 gives 2, and
                // 9 gives 3, so only one of these three blocks runs per result. For example, 4
                // correct gives 1 star and 7 gives 2, while 0 to 2 changes nothing.
                if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                    // The flag is set when the bonus is offered, not when it is played, so later
                    // results go straight to the proceed button.
                    if (!bonuesLevelEnteredOrNot) {  //first time passing this mark--> bonus level available
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    } else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    // Any star band sets both unlock flags, so onPause saves the unlock and a
                    // later onCreate shows proceed again.
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber = 1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
                }
                // Same flow as the one-star band, at the two-star level.
                if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                    if (!bonuesLevelEnteredOrNot) {
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    } else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber = 2;
                    viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
                }
                // Same flow again for a full 9 of 9, which gives 3 stars.
                if (numberCorrectAnswer == 9) {
                    if (!bonuesLevelEnteredOrNot) {
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    } else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber = 3;
                    viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
                }
            }
        }
    }

    /**
     * Request code 1 sends the bonus screen's reply to the bonus branch of onActivityResult, which
     * reads the "Bonus hint" extra.
     */
    public void bonusLevel(View view) {
        Intent intent = new Intent(this, RuleBonusLevel1.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Saturation 0 turns the icon fully grey. A new filter object is built on every call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
