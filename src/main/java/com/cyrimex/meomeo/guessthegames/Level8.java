/*
 * Runs one level of nine icon buttons. Tapping an icon opens guessIcon8 with request code 0, and
 * its result greys out solved icons and sets the star count from the number of correct answers.
 * Reaching the first star threshold for the first time shows a bonus button. That button opens
 * RuleOneLogoBonus1 with request code 1, whose result adds hints and shows a dialog. Button
 * states, stars, hints and ad counts are written to this activity's private preferences in onPause
 * and read back in onCreate. Back and the proceed button both return the unlock flag, level,
 * stars, hints and ads to the caller.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.TextView;

public class Level8 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * The nine icon buttons each carry an integer tag that iconClicked forwards, and viewStar
     * shows the star count through its background drawable.
     */
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button proceedLevel, backToLevelSelection, buttonBonus;
    /**
     * Returned to the caller as "Level Number". It is overwritten from the stored "Level To
     * Unlock" in onCreate, and no shown code changes it after that.
     */
    int levelTobeUnlocked = 9;
    /**
     * Two ad counters: currentallowedAds is what gets sent to other screens, and newallowedAds is
     * what onPause stores. Every place that sets one also keeps the other equal to it.
     */
    int iconChosen, hint, currentallowedAds, newallowedAds;
    /**
     * but1..but9 are true while the matching icon is still clickable. nextLevelButton records that
     * the proceed button should be shown when the activity is rebuilt.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false, savedNextUnlockable;
    boolean nextLevelUnlockable = false;
    /**
     * currentStarNumber runs from 0 to 3. numberCorrectAnswer is taken as-is from the guess
     * screen's result.
     */
    int currentStarNumber = 0, numberCorrectAnswer = 0;
    int bonushint;
    /**
     * The running hint count: it goes to the guess screen, is replaced by that screen's result,
     * grows with bonus hints, and is returned to the caller.
     */
    int hint_new;
    Dialog dialog;
    TextView closeButton, bonusResult;
    ImageView imageTreasure, imageBonusYesNo;
    /**
     * icon1..icon9 are true when the guess screen reports that icon as solved.
     * bonuesLevelEnteredOrNot makes sure the bonus button is offered at most once.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false, bonuesLevelEnteredOrNot = false;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity closes through the finish calls
        // below and the result set just before them.
        Intent returnIntent = new Intent(this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);

        try {
            // The extras are attached either way; only the result code tells the caller whether
            // the next level is unlocked.
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Click handler for the proceed button. It returns exactly the same result as the back key.
     */
    public void nextLevel(View view) {
        Intent returnIntent = new Intent(this, LevelLayers.class);
        returnIntent.putExtra("UnlockCode", nextLevelUnlockable);
        returnIntent.putExtra("Level Number", levelTobeUnlocked);
        returnIntent.putExtra("Current Star", currentStarNumber);
        returnIntent.putExtra("Remaining hint", hint_new);
        returnIntent.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void iconClicked(View view) {
        Intent sendIntent = new Intent(this, guessIcon8.class);
        // The clicked view's tag must be set to a decimal integer, otherwise getTag().toString()
        // or parseInt throws before anything is launched.
        iconChosen = Integer.parseInt(view.getTag().toString());
        sendIntent.putExtra("Icon chosen", iconChosen);
        sendIntent.putExtra("Hints", hint_new);
        sendIntent.putExtra("Remain ads", currentallowedAds);
        // Request code 0 sends the answer into the guess branch of onActivityResult.
        startActivityForResult(sendIntent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level8);

        // change action bar style
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        //Act as a "receiver" of data from the calling activity
        Intent intent = getIntent();
        // The caller must send the hint count as a string of digits; a missing or non-numeric
        // extra makes parseInt throw.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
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
        buttonBonus = findViewById(R.id.buttonBonus);
        // Bonus and proceed stay hidden until a result or a restored flag shows one of them.
        buttonBonus.setVisibility(View.INVISIBLE);
        buttonBonus.setEnabled(false);
        proceedLevel = findViewById(R.id.proceedLevel);
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);


        //restore states of the buttons
        SharedPreferences mySharedPreference = getPreferences(Context.MODE_PRIVATE);
        but1 = mySharedPreference.getBoolean("Button 1", but1);
        but2 = mySharedPreference.getBoolean("Button 2", but2);
        but3 = mySharedPreference.getBoolean("Button 3", but3);
        but4 = mySharedPreference.getBoolean("Button 4", but4);
        but5 = mySharedPreference.getBoolean("Button 5", but5);
        but6 = mySharedPreference.getBoolean("Button 6", but6);
        but7 = mySharedPreference.getBoolean("Button 7", but7);
        but8 = mySharedPreference.getBoolean("Button 8", but8);
        but9 = mySharedPreference.getBoolean("Button 9", but9);
        nextLevelButton = mySharedPreference.getBoolean("Next Level Button", nextLevelButton);
        // savedNextUnlockable is a boxed Boolean that stays null until this line. getBoolean always returns a value,
        // so the later if (savedNextUnlockable) cannot unbox null.
        savedNextUnlockable = mySharedPreference.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = mySharedPreference.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = mySharedPreference.getInt("Current Correct", numberCorrectAnswer);
        bonuesLevelEnteredOrNot = mySharedPreference.getBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        currentStarNumber = mySharedPreference.getInt("Current Star", currentStarNumber);
        hint_new = mySharedPreference.getInt("Remain hint", hint_new);
        currentallowedAds = mySharedPreference.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch currentallowedAds takes the value the caller passed. If the extra is
        // missing, the default is newallowedAds, which is still 0 here. On recreation the stored
        // "Remain ADS" value is kept.
        if (savedInstanceState != null) {
            // onPause writes newallowedAds, so it is lined up with the restored count to write
            // that value back unchanged.
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // Same rule for hints: on a fresh launch the caller's count replaces the stored
        // "Remain hint".
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        // A level that was already passed comes back with proceed shown in place of the
        // back-to-selection button.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // With 0 stars none of these three branches runs, so viewStar keeps its layout background.
        if (currentStarNumber == 1 ){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if (currentStarNumber == 2 ){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if (currentStarNumber == 3 ){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a true value is copied; when false, nextLevelUnlockable keeps its field default of
        // false, so the result is the same either way.
        if (savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Icons solved in an earlier session come back disabled and greyed. Icons 3, 4, 8 and 9
        // also get a different image, the same one onActivityResult sets when they are solved.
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
            buttonIII.setImageResource(R.drawable.battlerealms);
        }
        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.feedingfrenzy);
        }
        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.sleepingdogs);
        }

        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.megapolis);
        }
    }

    @Override
    protected void onPause() {
        // The buttons' isEnabled state is read back into but1..but9, so the widgets are what gets
        // saved, not the fields.
        super.onPause();
        SharedPreferences mySharedpreference = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedpreference.edit();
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
        //states of the variables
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
        // The ad count is stored from newallowedAds, which onCreate and onActivityResult keep
        // equal to currentallowedAds.
        editor.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously, so the values are on disk before onPause returns; its
        // boolean result is ignored.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Button "X" to close the dialog box
     */
    public void closeDialog(View view) {
        // Bound to the X in the bonus dialog layout. dialog is only assigned when a bonus result
        // arrives, so this runs after that.
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // A null data Intent leaves b null, so both branches below skip all extras.
        Bundle b = data != null ? data.getExtras() : null;
        // Bonus result: resultCode is not checked, so any result carrying extras counts as a
        // finished bonus.
        if (requestCode == 1) {
            if (b != null) {
                bonushint = b.getInt("Bonus hint");
                // Finishing the bonus unlocks the next level whatever the bonus amount, and
                // proceed takes the bonus button's place.
                nextLevelUnlockable = true;
                // Bonus hints are added to the current count, so 4 hints plus a bonus of 2 gives
                // 6.
                hint_new += bonushint;
                buttonBonus.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                //show result
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);
                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
                // A bonus of 3 shows "Congrats! You gained 3 bonus hints."; any nonzero value,
                // negative included, takes this branch.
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
            if (b != null) {
                // Bundle.getInt and getBoolean return 0 and false for missing keys, so an
                // incomplete result resets the count and leaves icons as they are.
                numberCorrectAnswer = b.getInt("Number of Correct");
                // The guess screen's hint count replaces the local one; nothing is added to it.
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
                // Keeps the stored ad count equal to the one just returned.
                newallowedAds = currentallowedAds;
            }
            if (resultCode == RESULT_OK) {
                // A true flag disables and greys its icon; a false flag never re-enables one
                // already disabled.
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
                    buttonIII.setImageResource(R.drawable.battlerealms);
                }
                if (icon4) {
                    buttonIV.setEnabled(false);
                    but4 = false;
                    buttonIV.setColorFilter(greyOutIcon());
                    buttonIV.setImageResource(R.drawable.feedingfrenzy);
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
                    buttonVIII.setImageResource(R.drawable.sleepingdogs);
                }

                if (icon9) {
                    buttonIX.setEnabled(false);
                    but9 = false;
                    buttonIX.setColorFilter(greyOutIcon());
                    buttonIX.setImageResource(R.drawable.megapolis);
                }
                // The three star ranges do not overlap, so at most one block runs: 4 correct gives
                // 1 star, 7 gives 2 and 9 gives 3. With 0 to 2 correct, or more than 9, stars and
                // buttons stay as they are.
                if ((numberCorrectAnswer > 2) && (numberCorrectAnswer < 6)) {
                    // The flag is set when the bonus button is first shown, not when the bonus is
                    // played. Any later qualifying result therefore shows proceed, and the flag is
                    // persisted.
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
                    // Even while only the bonus button is visible, nextLevelButton is set, so a
                    // rebuilt activity shows proceed.
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber = 1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
                }

                if ((numberCorrectAnswer > 5) && (numberCorrectAnswer < 9)) {
                    if(!bonuesLevelEnteredOrNot){
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    else {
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

                if ((numberCorrectAnswer == 9)) {
                    if(!bonuesLevelEnteredOrNot){
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    else {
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
     * Request code 1 sends the bonus result into the first branch of onActivityResult.
     */
    public void bonusLevel(View view) {
        Intent sendIntent = new Intent(this, RuleOneLogoBonus1.class);
        startActivityForResult(sendIntent, 1);
    }

    /**
     * Convert an icon to black and white for display
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour and keeps brightness, which gives the greyscale look of
        // solved icons; each call returns a new filter.
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

}
