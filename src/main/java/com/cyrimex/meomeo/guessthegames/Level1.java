/*
 * A nine-icon level screen for a guessing game. Tapping an icon opens guessIcon1 for a result,
 * passing the icon number, the hints left and the ad allowance. onActivityResult reads back the
 * correct-answer count, the hints left and a solved flag per icon, then greys out solved icons and
 * sets the star rating and unlock flag from the count. onPause writes the button states and
 * progress to this activity's private preferences, and onCreate restores them. Both back press and
 * nextLevel return the same extras to LevelLayers.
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

public class Level1 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    Dialog dialog;
    TextView bonusResult, closeButton;
    ImageView imageBonusYesNo;

    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX,viewStar;
    Button proceedLevel, backToLevelSelection;

    /**
     * hint is the count the caller passed in, and hint_new is the live count that is sent on and
     * saved. newallowedAds is the incoming ad allowance and currentallowedAds is the live one.
     */
    int iconChosen,hint, hint_new, currentallowedAds, newallowedAds;
    Boolean savedNextUnlockable;

    /**
     * A but flag is true while its icon is still enabled, meaning unsolved; these flags are
     * persisted across launches. gift_hint becomes true once the one-time bonus has been granted.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true, nextLevelButton = false,gift_hint = false;

    /**
     * levelTobeUnlocked stays at its default of 2 unless a saved value replaces it. It is returned
     * to the caller together with the unlock flag.
     */
    boolean nextLevelUnlockable = false;
    int levelTobeUnlocked = 2;
    /**
     * currentStarNumber runs from 0 to 3 and is derived from numberCorrectAnswer in
     * onActivityResult.
     */
    int currentStarNumber = 0, numberCorrectAnswer = 0;

    /**
     * These are filled only from result extras. A missing key reads as false, so that icon is left
     * untouched.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;

    /**
     * Returns RESULT_OK when the level unlocked the next one and RESULT_CANCELED otherwise. Both
     * carry the same extras, so the caller gets updated hints, stars and ads either way.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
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

    /**
     * Builds exactly the same result as onBackPressed, so a change to one of them should be
     * mirrored in the other.
     */
    public void nextLevel(View view) {
        Intent intent = new Intent(this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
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
        Intent intent = new Intent(this, guessIcon1.class);
        // The button's tag must be a numeric string; any other tag makes parseInt throw
        // NumberFormatException. The parsed number tells guessIcon1 which icon to present.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        // Request code 0 is not checked in onActivityResult, so every returning child is handled
        // the same way.
        startActivityForResult(intent, 0);
    }

    public void closeDialog(View view)
    {
        // Dismisses the gift dialog built in onCreate. dialog is assigned only when the gift is
        // granted.
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level1);

        // Change ActionBar Background
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));


        Intent intent = getIntent();
        // The current field value, which is 0, serves as the default when the caller sends no ad
        // allowance.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);

        // The hint count arrives as a string extra. If the extra is missing, parseInt receives
        // null and throws NumberFormatException.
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
        // The proceed button stays hidden until three answers are correct or the saved flag says
        // it was already earned.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences keeps one preferences file for this activity alone. Each read below falls
        // back to the field's initial value, so a first launch starts with all nine icons enabled,
        // level 2 and 0 stars.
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
        // This is held separately so that only a saved true value is copied into
        // nextLevelUnlockable further down.
        savedNextUnlockable = settings.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star", currentStarNumber);
        hint_new = settings.getInt("Remain hint", hint_new);
        gift_hint = settings.getBoolean("Gift hint",gift_hint);
        currentallowedAds = settings.getInt("Remain ADS",currentallowedAds);

        // Likewise, on a fresh launch the ad allowance passed in by the caller replaces whatever
        // was saved last time. On recreation the saved value is kept.
        if (savedInstanceState != null) {
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds!= newallowedAds){
            currentallowedAds = newallowedAds;
        }

        // The bonus is added to hint before hint is copied into hint_new, so on a fresh launch it
        // reaches the live count. For example, a caller passing "5" gives hint 15, then hint_new
        // 15. The flag is persisted in onPause so the gift is granted only once.
        if (!gift_hint){
            gift_hint = true;
            hint+=10;
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton = dialog.findViewById(R.id.closeXButton);
            bonusResult = dialog.findViewById(R.id.textBonusResult);
            imageBonusYesNo = dialog.findViewById((R.id.imageBonusYesNo));
            bonusResult.setText("First gift from the game.\n You got bonus hints!");
            imageBonusYesNo.setImageResource(R.drawable.num10);
            dialog.show();
        }

        // On a fresh launch the incoming count wins over the saved "Remain hint" value, so the
        // caller's count is authoritative on entry.
        if (savedInstanceState == null && hint != hint_new){
            hint_new = hint;
        }

        // This restores the state left by an earlier three-correct result: the proceed button
        // replaces the back-to-selection button.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A count of 0 leaves the layout's default background on viewStar.
        if (currentStarNumber == 1) viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        if (currentStarNumber == 2) viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        if (currentStarNumber == 3) viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

        // A saved false never overrides the field, which is already false unless set otherwise.
        if (savedNextUnlockable) nextLevelUnlockable = savedNextUnlockable;

        // Icons solved earlier come back disabled and greyed. Icon II also swaps its image, just
        // as onActivityResult does.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.bang);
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

        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
            /* Save button states and level progress */
        SharedPreferences settings = getPreferences(MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();

        // The views are looked up again and their enabled state is read as the source of truth.
        // That is how icons greyed in onActivityResult reach the saved flags.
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
        editor.putBoolean("Gift hint", gift_hint);
        // The allowance is saved from newallowedAds. That field equals currentallowedAds after any
        // result with extras and after a recreation.
        editor.putInt("Remain ADS",newallowedAds);
        // commit writes synchronously, so the progress is on disk before the activity can be
        // stopped or killed.
        editor.commit();

    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before destruction prevents a leaked-window error from the
        // window manager.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");
        // data can be null, for example when the child finishes without setting a result. In that
        // case no fields change and only the resultCode branch below can run.
        Bundle extras = data != null ? data.getExtras() : null;
        if (extras != null) {
            // getInt defaults to 0 for a missing key. An extras bundle without "Remaining hints"
            // therefore resets hint_new to 0.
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

        // Counts, hints and ads above are taken whatever the result code is. Icons are greyed and
        // stars are awarded only on RESULT_OK.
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
                buttonII.setImageResource(R.drawable.bang);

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

            }
            // Thresholds: 3 to 5 correct gives 1 star and reveals the proceed button, 6 to 8 gives
            // 2 stars, and 9 gives 3 stars. For example, 7 correct falls into the second branch,
            // which sets 2 stars. Fewer than 3 leaves the stars and unlock flag unchanged.
            if (numberCorrectAnswer >2 && numberCorrectAnswer<6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

            }
            if (numberCorrectAnswer >5 && numberCorrectAnswer<9){
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

            }
            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }

    /**
     * A saturation of 0 turns the matrix into a greyscale transform. A new filter is built on
     * every call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
