/*
 * Runs one quiz level as a 3x3 grid of game icons, each launching a guess screen and greying out
 * once the answer comes back correct. onActivityResult takes each guess's result, updates the
 * hint, ad and correct-answer counts, and sets a star tier that unlocks the next level. The first
 * time a tier is reached, a bonus round is offered that can add hints. The grid state, counters
 * and flags are written to this activity's preferences in onPause and restored in onCreate.
 * nextLevel and onBackPressed both hand the unlock flag, level number, stars, hints and ads back
 * to the calling screen.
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

public class Level43 extends AppCompatActivity {
    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * Grid buttons in reading order. Each tag must hold its icon index as text, because
     * iconClicked parses it.
     */
    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;
    ImageButton viewStar;
    Button buttonBonus;
    Button backToLevelSelection;
    Button proceedLevel;
    /**
     * Persisted per-icon availability: true means the icon can still be guessed, false means it
     * was solved and is shown disabled and grey.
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
     * hint is the count from the launching intent; hint_new is the working count that guesses and
     * bonuses change and that is returned to the caller.
     */
    int hint;
    int hint_new;
    /**
     * newallowedAds holds the intent's ad count and is the value saved in onPause;
     * currentallowedAds is the count forwarded to child screens and returned to the caller.
     */
    int newallowedAds;
    int currentallowedAds;
    /**
     * Persisted flag that shows the proceed button again after recreation once a star tier has
     * been reached.
     */
    Boolean nextLevelButton = false;
    TextView closeButton;
    TextView bonusResult;
    ImageView imageTreasure;
    ImageView imageBonusYesNo;
    Dialog dialog;
    /**
     * Becomes true once at least three answers are correct or a bonus round has returned; it
     * decides between RESULT_OK and RESULT_CANCELED.
     */
    boolean nextLevelUnlockable = false;
    int currentStarNumber = 0;

    int numberCorrectAnswer = 0;
    /**
     * Last per-icon result flags reported by the guess screen. They are only overwritten when that
     * result carries extras.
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
    /**
     * Persisted so that the bonus round is offered at most once for this level, even across
     * restarts.
     */
    Boolean bonuesLevelEnteredOrNot = false;
    int levelTobeUnlocked = 44;

    /**
     * The layout's proceed button calls this. It finishes with the same payload as onBackPressed,
     * so leaving either way reports progress the same way.
     */
    public void nextLevel(View view){
        Intent data = new Intent(this, LevelLayers.class);
        data.putExtra("UnlockCode", nextLevelUnlockable);
        data.putExtra("Level Number", levelTobeUnlocked);
        data.putExtra("Current Star", currentStarNumber);
        data.putExtra("Remaining hint", hint_new);
        data.putExtra("Remain ads", currentallowedAds);
        try {
            // The caller sees RESULT_OK only after the level was passed. The extras are attached
            // in both cases, so hint and ad counts still come back after a failed attempt.
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, data);
                finish();
            }else{
                setResult(RESULT_CANCELED, data);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void iconClicked(View v){
        // The guess screen gets the current hint and ad counts so they can be spent there. Its
        // result replaces both counts in onActivityResult.
        Intent intent = new Intent(this,guessIcon43.class);
        // Integer.parseInt throws NumberFormatException if the view has no tag or a tag that is
        // not a decimal number.
        iconChosen = Integer.parseInt(v.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(intent, GUESS_3x3_REQUEST);
    }
    int iconChosen;
    static final int GUESS_3x3_REQUEST = 0;  // request code for the icon guessing activity
    /**
     * Request code for the bonus round. onActivityResult tells it apart from GUESS_3x3_REQUEST.
     */
    static final int BONUS_REQUEST = 1;


    @Override
    public void onBackPressed() {
        Intent data = new Intent(this, LevelLayers.class);
        data.putExtra("UnlockCode", nextLevelUnlockable);
        data.putExtra("Level Number", levelTobeUnlocked);
        data.putExtra("Current Star", currentStarNumber);
        data.putExtra("Remaining hint", hint_new);
        data.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, data);
                finish();
            } else {
                setResult(RESULT_CANCELED, data);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level43);

        ActionBar mActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        mActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        //If my activity is opened with an intent, get intent and get the extra
        Intent intent = getIntent();
        // The hint count arrives as a decimal string extra. If it is absent, getStringExtra gives
        // null and parseInt throws NumberFormatException, so the launching intent must always
        // supply it.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The default is the field's current value, which is still 0 here.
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
        // Bonus and proceed stay hidden and disabled until a star tier is earned. The stored flags
        // below can switch proceed back on.
        buttonBonus.setVisibility(View.INVISIBLE);
        buttonBonus.setEnabled(false);

        proceedLevel = findViewById(R.id.proceedLevel);
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);


        // getPreferences is private to this activity, so these keys cannot clash with those of
        // other level screens.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        but1 = settings.getBoolean("Button 1", but1);
        but2 = settings.getBoolean("Button 2", but2);
        but3 = settings.getBoolean("Button 3", but3);
        but4 = settings.getBoolean("Button 4", but4);
        but5 = settings.getBoolean("Button 5", but5);
        but6 = settings.getBoolean("Button 6", but6);
        but7 = settings.getBoolean("Button 7", but7);
        but8 = settings.getBoolean("Button 8", but8);
        but9 = settings.getBoolean("Button 9", but9);

        nextLevelButton = settings.getBoolean("Next Level Button", nextLevelButton);
        // The default passed is nextLevelUnlockable, which is still false at this point, so savedNextUnlockable is
        // never null.
        savedNextUnlockable = settings.getBoolean("Next Unlockable", nextLevelUnlockable);
        // The stored value wins if present. Otherwise the field's initial 44 is kept.
        levelTobeUnlocked = settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star", currentStarNumber);
        bonuesLevelEnteredOrNot = settings.getBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        hint_new = settings.getInt("Remain hint", hint_new);
        currentallowedAds = settings.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the values passed in by the launching intent win over the stored ones.
        // This makes the caller's ad and hint counts authoritative each time the level opens; on
        // recreation the stored ones are kept.
        if(savedInstanceState != null){
            newallowedAds = currentallowedAds;
        }
        else if(currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }

        if(savedInstanceState == null && hint != hint_new){
            hint_new = hint;
        }

        // Restores the passed-level layout: proceed is shown and the back-to-selection button is
        // hidden.
        if(nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // Stars 1 to 3 pick the matching drawable. With 0 the layout's default background stays.
        if(currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if(currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if(currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // nextLevelUnlockable is still false at this point, so only a stored true can change it.
        if(savedNextUnlockable==true){
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Re-applies the solved look to icons saved as disabled. Icons 1, 2, 3, 6 and 7 also swap
        // to a revealed picture, while 4, 5, 8 and 9 keep their layout image and are only greyed.
        if(but1 == false){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.simcity3000);
        }
        if(but2 == false){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.spore);
        }
        if(but3 == false){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.pandemiclegacyseasonone);
        }
        if(but4 == false){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if(but5 == false){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if(but6 == false){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.audition);
        }
        if(but7 == false){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.locoroco2);
        }
        if(but8 == false){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());

        }
        if(but9 == false){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit(); //an editor

        // The views are looked up again, and each button's enabled state becomes its saved flag. A
        // disabled button therefore counts as solved even if the flag was never set.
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
        // Every field restored in onCreate is written back here under the same key, so a key
        // renamed on one side silently falls back to the default on the other.
        editor.putBoolean("Next Level Button", nextLevelButton);
        editor.putBoolean("Next Unlockable", nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct", numberCorrectAnswer);
        editor.putInt("Current Star", currentStarNumber);
        editor.putBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        editor.putInt("Remain hint", hint_new);
        // newallowedAds is stored under this key. onCreate reads it into currentallowedAds before,
        // on a fresh launch, the intent's value replaces it.
        editor.putInt("Remain ADS", newallowedAds);
        // SAVING

        editor.commit(); //save
    }

    /**
     * The dialog is only built in the bonus branch of onActivityResult, so this handler relies on
     * that dialog already existing.
     */
    public void closeDialog(View v){
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * A boxed Boolean set in onCreate from the stored "Next Unlockable" flag.
     */
    Boolean savedNextUnlockable;
    int bonushint;
    @Override   //This is the method to catch the result returned from the alternative activity.
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");
        // A child screen closed without returning data gives null extras. Both branches then skip
        // their extras handling.
        Bundle extras = data != null ? data.getExtras() : null;

        // The bonus result is handled whenever extras exist, whatever the resultCode. Its return
        // alone marks the level passed and switches the bonus button for proceed.
        if (requestCode == BONUS_REQUEST) {
            if (extras != null) {
                bonushint = extras.getInt("Bonus hint");
                nextLevelUnlockable = true;
                // Bonus hints are added to the working count, for example 3 left plus a bonus of 5
                // gives 8.
                hint_new += bonushint;
                buttonBonus.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);
                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
                // Only bonuses of 2 and 5 have a matching picture. Any other non-zero amount shows
                // its text over the layout's default image.
                if (bonushint != 0) {
                    bonusResult.setText("Congrats! You gained " + Integer.toString(bonushint) + " bonus hints.");
                    if (bonushint == 2) {
                        imageBonusYesNo.setImageResource(R.drawable.numbertwo);
                    } else if (bonushint == 5) {
                        imageBonusYesNo.setImageResource(R.drawable.numberfive);
                    }
                }
                if (bonushint == 0) {
                    bonusResult.setText("You did not gain bonuses this time. Good luck next time!");
                    imageTreasure.setVisibility(View.GONE);
                    imageBonusYesNo.setImageResource(R.drawable.sadresult);
                }
                dialog.show();
            }
        } else if (requestCode == GUESS_3x3_REQUEST) {
            if (extras != null) {
                // The guess screen's counts replace the local ones rather than adding to them, so
                // it is the sole source of the running correct, hint and ad totals.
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
                // newallowedAds is kept equal so that onPause stores the updated ad count.
                newallowedAds = currentallowedAds;
            }

            // Solved icons are only applied on RESULT_OK. If that result had no extras, the icon
            // flags from the previous result are applied again.
            if (resultCode == RESULT_OK) {
                if (icon1 == true) {
                    buttonI.setEnabled(false);
                    but1 = false;
                    buttonI.setColorFilter(greyOutIcon());
                    buttonI.setImageResource(R.drawable.simcity3000);
                }
                if (icon2 == true) {
                    buttonII.setEnabled(false);
                    but2 = false;
                    buttonII.setColorFilter(greyOutIcon());
                    buttonII.setImageResource(R.drawable.spore);
                }
                if (icon3 == true) {
                    buttonIII.setEnabled(false);
                    but3 = false;
                    buttonIII.setColorFilter(greyOutIcon());
                    buttonIII.setImageResource(R.drawable.pandemiclegacyseasonone);
                }
                if (icon4 == true) {
                    buttonIV.setEnabled(false);
                    but4 = false;
                    buttonIV.setColorFilter(greyOutIcon());
                }
                if (icon5 == true) {
                    buttonV.setEnabled(false);
                    but5 = false;
                    buttonV.setColorFilter(greyOutIcon());
                }
                if (icon6 == true) {
                    buttonVI.setEnabled(false);
                    but6 = false;
                    buttonVI.setColorFilter(greyOutIcon());
                    buttonVI.setImageResource(R.drawable.audition);
                }
                if (icon7 == true) {
                    buttonVII.setEnabled(false);
                    but7 = false;
                    buttonVII.setColorFilter(greyOutIcon());
                    buttonVII.setImageResource(R.drawable.locoroco2);
                }
                if (icon8 == true) {
                    buttonVIII.setEnabled(false);
                    but8 = false;
                    buttonVIII.setColorFilter(greyOutIcon());
                }
                if (icon9 == true) {
                    buttonIX.setEnabled(false);
                    but9 = false;
                    buttonIX.setColorFilter(greyOutIcon());
                }


                // The three tier checks are separate ifs, but their ranges 3–5, 6–8 and 9 do not
                // overlap, so at most one runs. Below 3 correct nothing changes. For example, 7
                // correct matches only the second block and gives 2 stars.
                if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                    // The first tier reached shows the bonus button instead of proceed and records
                    // the offer. Any later tier, even in a later session, goes straight to
                    // proceed.
                    if (bonuesLevelEnteredOrNot == false) {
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
                    currentStarNumber = 1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

                } if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                    if (bonuesLevelEnteredOrNot == false) {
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
                } if (numberCorrectAnswer == 9){
                    if (bonuesLevelEnteredOrNot == false) {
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

    public void bonusLevel(View v){
        Intent intent = new Intent(this, Random3Boxes2.class);
        startActivityForResult(intent, BONUS_REQUEST);
    }


    /**
     * Setting saturation to 0 turns the icon greyscale. A new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
