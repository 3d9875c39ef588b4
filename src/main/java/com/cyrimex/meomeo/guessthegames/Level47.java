/*
 * Runs one nine-logo guessing level. Tapping a logo opens guessIcon47 for a result, and
 * onActivityResult uses the returned flags and correct-answer count to grey out solved logos,
 * award up to three stars and show the proceed button. Progress, remaining hints, the ad allowance
 * and a one-time random bonus-hint position live in fields. onPause writes these fields to this
 * activity's private preferences and onCreate reads them back, so the level survives leaving and
 * returning. Leaving by back or by the proceed button sends the same extras to LevelLayers, with
 * RESULT_OK only once the next level is unlockable.
 */
package com.cyrimex.meomeo.guessthegames;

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

import java.util.Random;

public class Level47 extends AppCompatActivity {
        /**
         * The nine logo buttons, which correspond in order to the Icon 1..9 result flags and the
         * Button 1..9 preference keys used below.
         */
        ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
        Button backToLevelSelection, proceedLevel;
        /**
         * Per-button open flags: true means the logo is unanswered and clickable, false means
         * solved; defaulting to true lets a first launch, with nothing stored, show all nine
         * enabled.
         */
        Boolean but1=true, but2=true, but3=true,but4=true,but5=true,but6=true,but7=true,but8=true,but9=true;
        ImageView imageTreasure, imageBonusYesNo;
        TextView closeButton, bonusResult;
        Dialog dialog;

        /**
         * Dismisses the bonus announcement dialog, which is only assigned in onCreate when the
         * bonus hint has not yet been found.
         */
        public void closeDialog(View v){
            dialog.dismiss();
        }



        //button to exit current level, and go back to level selection screen.
        @Override
        public void onBackPressed() {
            // Packs the level's outcome for LevelLayers: whether the next level unlocks, which
            // level number that is (48 unless a stored value replaced it), stars earned, hints
            // left and the ad allowance.
            Intent intent = new Intent(this, LevelLayers.class);
            intent.putExtra("UnlockCode", nextLevelUnlockable);
            intent.putExtra("Level Number", levelTobeUnlocked);
            intent.putExtra("Current Star", currentStarNumber);
            intent.putExtra("Remaining hint", hint_new);
            intent.putExtra("Remain ads", currentallowedAds);
            try{
                // The result code alone signals the unlock, while the extras are attached in both
                // branches so hints, stars and ads carry back either way.
                if (nextLevelUnlockable == true){
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else{
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }



        //Return to the level selection screen with this level's results.
        public void nextLevel(View view){
            // Builds exactly the same result as onBackPressed, so the proceed button and the
            // system back key end the level identically.
            Intent intent = new Intent(this, LevelLayers.class);
            intent.putExtra("UnlockCode", nextLevelUnlockable);
            intent.putExtra("Level Number", levelTobeUnlocked);
            intent.putExtra("Current Star", currentStarNumber);
            intent.putExtra("Remaining hint", hint_new);
            intent.putExtra("Remain ads", currentallowedAds);
            try{
                if (nextLevelUnlockable == true){
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else{
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }


        //Go to guess the icon screen
        int iconChosen, hint, hint_new, randombonus;
        public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
        public void iconClicked(View view) {
            Intent intent = new Intent(this, guessIcon47.class);
            // The logo's number comes from its view tag, so a tag of "4" gives iconChosen 4; a tag
            // that is not a decimal integer makes parseInt throw.
            iconChosen = Integer.parseInt(view.getTag().toString());
            intent.putExtra("Icon chosen", iconChosen);
            intent.putExtra("Hints", hint_new);
            intent.putExtra("Random Hint Location", randombonus);
            intent.putExtra("Remain ads", currentallowedAds);
            // Request code 0 is not examined in onActivityResult, which acts only on the result
            // code and the returned extras.
            startActivityForResult(intent, 0);
        }


        /**
         * numberCorrectAnswer mirrors the count returned by the guess screen; currentallowedAds is
         * the allowance passed to other screens, newallowedAds the one onPause saves.
         */
        int numberCorrectAnswer = 0, currentallowedAds, newallowedAds, currentStarNumber = 0, levelTobeUnlocked = 48;
        /**
         * icon1..icon9 hold the last solved flags received from the guess screen;
         * savedNextUnlockable is the stored unlock flag, and nextLevelButton decides whether the
         * proceed button replaces the back-to-selection button.
         */
        Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false,
                savedNextUnlockable, nextLevelButton = false;
        boolean nextLevelUnlockable = false;
        ImageButton viewStar;
        /**
         * hintonce records that randombonus has already been drawn, so the bonus position stays
         * fixed across visits; bonusHintFound stops the announcement dialog from appearing.
         */
        Boolean hintonce = false, bonusHintFound = false;
        Random random = new Random();


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_level47);

            ActionBar ab = getSupportActionBar();
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            ab.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
            ab.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));


            Intent intent = this.getIntent();
            // The launcher must supply the hint count as a decimal string under this key; a
            // missing or non-numeric value makes parseInt throw before any view is set up.
            hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
            // If the intent carries no ad count, the field's current value, 0 at this point, is
            // kept.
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
            proceedLevel.setVisibility(View.INVISIBLE);
            proceedLevel.setEnabled(false);

            // getPreferences is scoped to this activity class, so these keys stay separate from
            // other screens' stored state; each read falls back to the field's current value when
            // its key is absent.
            SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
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
            // The stored unlock flag goes into a separate field so that the check further down can
            // only raise nextLevelUnlockable, never lower it.
            savedNextUnlockable = settings.getBoolean("Next Unlockable", nextLevelUnlockable);
            levelTobeUnlocked = settings.getInt("Level To Unlock", levelTobeUnlocked);
            numberCorrectAnswer = settings.getInt("Current Correct", numberCorrectAnswer);
            currentStarNumber = settings.getInt("Current Star", currentStarNumber);
            hint_new = settings.getInt("Remain hint", hint_new);
            hintonce = settings.getBoolean("Hint once", hintonce);
            randombonus = settings.getInt("Hint location", randombonus);
            bonusHintFound = settings.getBoolean("Bonus Hint Found", bonusHintFound);


            //Bonus hint.
            if (hintonce == false){
                // nextInt(9) yields 0 to 8, so randombonus lands in 1 to 9: 0 becomes 1 and 8
                // becomes 9. It is drawn once, because onPause saves hintonce as true and later
                // launches skip this block.
                randombonus = random.nextInt(9) + 1;
                hintonce = true;
            }

            // The announcement is rebuilt and shown on every creation of this screen until the
            // guess screen reports the bonus as found.
            if (bonusHintFound == false){
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);
                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
                imageTreasure.setImageResource(R.drawable.question);
                imageBonusYesNo.setVisibility(View.GONE);
                bonusResult.setText("A secret hint is hidden.\n Where is it among the logos?");
                dialog.show();
            }

            //Get current/remaining allowed ADs from previous level (fresh launch only; on recreation keep the saved ones)
            currentallowedAds = settings.getInt("Remain ADS", currentallowedAds);
            // On recreation the stored allowance wins and is copied into newallowedAds so onPause
            // saves it unchanged. On a fresh launch the intent's value replaces it: stored 2 and
            // intent 1 gives 1 on a fresh launch, but 2 on recreation.
            if (savedInstanceState != null){
                newallowedAds = currentallowedAds;
            }
            else if (currentallowedAds != newallowedAds){
                currentallowedAds = newallowedAds;
            }

            //Get remaining hints from previous level (fresh launch only)
            if (savedInstanceState == null && hint != hint_new){
                hint_new = hint;
            }

            //when completed 3 major games, be able to press proceed button instead of backtoLevelSelection button.
            if (nextLevelButton == true){
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                backToLevelSelection.setVisibility(View.INVISIBLE);
            }

            // With zero stars none of these branches runs, and viewStar keeps the background
            // declared in the layout.
            if (currentStarNumber == 1){
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            if (currentStarNumber == 2){
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }

            if (currentStarNumber == 3){
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

            // Only a stored true is copied, so a stored false never clears an unlock already held
            // in the field.
            if (savedNextUnlockable == true){
                nextLevelUnlockable = savedNextUnlockable;
            }

            //grey out and disable icons that were already answered.
            if (but1 == false) {
                buttonI.setEnabled(false);
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.rungunjumpgun);
            }
            if (but2 == false) {
                buttonII.setEnabled(false);
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.thimbleweedpark);
            }
            if (but3 == false) {
                buttonIII.setEnabled(false);
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.slycooperthievesintime);
            }
            if (but4 == false) {
                buttonIV.setEnabled(false);
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.thestanleyparable);
            }
            if (but5 == false) {
                buttonV.setEnabled(false);
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.kingsmanthesecretservice);
            }
            // Unlike its neighbours, this branch and the one for button VIII only disable and grey
            // the button without setting an answer image.
            if (but6 == false) {
                buttonVI.setEnabled(false);
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (but7 == false) {
                buttonVII.setEnabled(false);
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.deadofwinter);
            }
            if (but8 == false) {
                buttonVIII.setEnabled(false);
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if (but9 == false) {
                buttonIX.setEnabled(false);
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.doom3);
            }
        }

        @Override
        protected void onPause() {
            // Runs on every departure from the screen, including when the guess screen is opened,
            // so state is stored before the activity can be destroyed.
            super.onPause();
            SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Buttons are looked up again and their enabled state is taken as the source of truth:
            // a disabled button is stored as false, meaning solved.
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
            editor.putBoolean("Hint once", hintonce);
            editor.putInt("Hint location", randombonus);
            editor.putBoolean("Bonus Hint Found", bonusHintFound);
            // newallowedAds is stored under "Remain ADS", which onCreate reads back into
            // currentallowedAds.
            editor.putInt("Remain ADS", newallowedAds);
            // commit writes synchronously, so the values are on disk before onPause returns.
            editor.commit();
        }

        @Override
        protected void onDestroy() {
            // Dismissing while the activity still has its window keeps the dialog from outliving
            // it.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            super.onDestroy();
        }


        //Called when the guess icon screen finishes and returns its results.
        @Override
        protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            Log.v("guessIcon", "onActivityResult was called");
            // Extras are read before the result code is checked, so the hint count, ad allowance
            // and bonus flag update even for a non-OK result.
            Bundle extras = data.getExtras();
            if (extras != null) {
                // getInt returns 0 and getBoolean false for absent keys, so a missing key resets
                // that value instead of keeping the previous one.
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
                bonusHintFound = extras.getBoolean("Bonus Found");
                //use or discard ads from previous level
                currentallowedAds = extras.getInt("Remain ads");
                // Both allowance fields are set to the returned count, so it is passed onward now
                // and saved by the next onPause.
                newallowedAds = currentallowedAds;
            }
            // Solved flags, buttons and stars change only on RESULT_OK. Icon flags from earlier
            // results are still true, so buttons solved before are disabled again, which leaves
            // them unchanged.
            if (resultCode == RESULT_OK) {
                if (icon1 == true) {
                    buttonI.setEnabled(false);
                    but1 = false;
                    buttonI.setColorFilter(greyOutIcon());
                    buttonI.setImageResource(R.drawable.rungunjumpgun);
                }
                if (icon2 == true) {
                    buttonII.setEnabled(false);
                    but2 = false;
                    buttonII.setColorFilter(greyOutIcon());
                    buttonII.setImageResource(R.drawable.thimbleweedpark);
                }
                if (icon3 == true) {
                    buttonIII.setEnabled(false);
                    but3 = false;
                    buttonIII.setColorFilter(greyOutIcon());
                    buttonIII.setImageResource(R.drawable.slycooperthievesintime);
                }
                if (icon4 == true) {
                    buttonIV.setEnabled(false);
                    but4 = false;
                    buttonIV.setColorFilter(greyOutIcon());
                    buttonIV.setImageResource(R.drawable.thestanleyparable);
                }
                if (icon5 == true) {
                    buttonV.setEnabled(false);
                    but5 = false;
                    buttonV.setColorFilter(greyOutIcon());
                    buttonV.setImageResource(R.drawable.kingsmanthesecretservice);
                }
                if (icon6 == true) {
                    buttonVI.setEnabled(false);
                    but6 = false;
                    buttonVI.setColorFilter(greyOutIcon());
                }
                if (icon7 == true) {
                    buttonVII.setEnabled(false);
                    but7 = false;
                    buttonVII.setColorFilter(greyOutIcon());
                    buttonVII.setImageResource(R.drawable.deadofwinter);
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
                    buttonIX.setImageResource(R.drawable.doom3);
                }
                // Star thresholds: 3 to 5 correct give one star and switch to the proceed button,
                // 6 to 8 give two, 9 gives three. For example, 7 correct matches only the second
                // branch, giving currentStarNumber 2.
                if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                    nextLevelButton = true;
                    backToLevelSelection.setVisibility(View.INVISIBLE);
                    proceedLevel.setVisibility(View.VISIBLE);
                    proceedLevel.setEnabled(true);
                    nextLevelUnlockable = true;
                    currentStarNumber = 1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
                }
                if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                    nextLevelUnlockable = true;
                    currentStarNumber = 2;
                    viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
                }
                // A full set of nine gives the third star; the unlock flag is set again in every
                // branch, so any count of three or more returns RESULT_OK.
                if (numberCorrectAnswer == 9) {
                    nextLevelUnlockable = true;
                    currentStarNumber = 3;
                    viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
                }
            }
        }

        /**
         * Setting saturation to 0 makes the matrix map each colour to its grey luminance, and a
         * new filter object is built on every call.
         */
        public ColorMatrixColorFilter greyOutIcon(){
            ColorMatrix ma = new ColorMatrix();
            ma.setSaturation(0.0f);
            return new ColorMatrixColorFilter(ma);
        }
    }
