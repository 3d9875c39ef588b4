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

public class Level23 extends AppCompatActivity {

    // Call name for Intent transportation variables
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    // Declaring buttons to be used
    ImageButton buttonI, buttonII,buttonIII,buttonIV,buttonV,buttonVI,buttonVII,buttonVIII,buttonIX;
    Button buttonBonus, proceedLevel,backToLevelSelection;
    ImageButton viewStar;

    // For bonus level
    TextView closeButton, bonusResult;
    Dialog dialog;
    ImageView imageTreasure, imageBonusYesNo;

    // Declaring booleans to see what icons are available click etc.
    Boolean but1 = true,but2 = true,but3 = true,but4 = true,but5 = true,but6 = true,but7 = true,but8 = true,but9=true;
    Boolean nextLevelButton = false;
    boolean nextLevelUnlockable = false;

    // Variables for later use
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;
    int iconChosen;

    // For hints
    int hint;
    int hint_new;
    int bonushint;
    int currentallowedAds,newallowedAds;

    // Boolean if the icon is correct or not
    Boolean icon1 = false;
    Boolean icon2 = false;
    Boolean icon3 = false;
    Boolean icon4 = false;
    Boolean icon5 = false;
    Boolean icon6 = false;
    Boolean icon7 = false;
    Boolean icon8 = false;
    Boolean icon9 = false;

    // For Bonus Level
    Boolean bonuesLevelEnteredOrNot = false;
    Boolean savedNextUnlockable;

    // Level to be unlocked when all icons are guessed right
    int levelTobeUnlocked = 24;

    // Method what to do when back button is pressed
    @Override
    public void onBackPressed(){
        // Transporting the essential information to the main activity class
        Intent backToLevelSelection = new Intent(this,LevelLayers.class);

        // whether the next level is unlocked or not
        backToLevelSelection.putExtra("UnlockCode",nextLevelUnlockable);

        // which level is to be unlocked
        backToLevelSelection.putExtra("Level Number",levelTobeUnlocked);

        // current star number
        backToLevelSelection.putExtra("Current Star", currentStarNumber);

        // remaining hints
        backToLevelSelection.putExtra("Remaining hint", hint_new);

        //remaining ads
        backToLevelSelection.putExtra("Remain ads", currentallowedAds);

        // Result OK if the next level is unlocked, otherwise canceled
        try {
            // The caller reads RESULT_OK as unlocking the next level. The same five extras are
            // attached either way, so hint and ad counts return even without an unlock. The intent
            // only carries extras back to the caller and does not start LevelLayers.
            if (nextLevelUnlockable){
                setResult(Activity.RESULT_OK,backToLevelSelection);
                finish();
            }
            else{
                setResult(Activity.RESULT_CANCELED, backToLevelSelection);
                finish();
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // Header button for proceeding to next level after achieving at least one star
    public void nextLevel(View view){

        // Passing the information to level layer
        Intent toNextLevel = new Intent(this,LevelLayers.class);

        // Boolean for next level unlocked or not
        toNextLevel.putExtra("UnlockCode",nextLevelUnlockable);

        // Next level to be unlocked number
        toNextLevel.putExtra("Level Number",levelTobeUnlocked);

        // pass number of stars
        toNextLevel.putExtra("Current Star", currentStarNumber);

        // pass remaining hints
        toNextLevel.putExtra("Remaining hint", hint_new);

        // pass remaining ads
        toNextLevel.putExtra("Remain ads", currentallowedAds);

        // Result OK if the next level is unlocked, otherwise canceled
        try {
            // Same result contract as onBackPressed; the extra keys and result codes must stay
            // identical in both places.
            if (nextLevelUnlockable){
                setResult(Activity.RESULT_OK,toNextLevel);
                finish();
            }
            else{
                setResult(Activity.RESULT_CANCELED, toNextLevel);
                finish();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    // Method when user click any one of the icon
    public void iconClicked (View view){

        // Intent to pass the chosen icon number and hints left
        Intent WhichIcon = new Intent(this,guessIcon23.class);

        // Get which icon was chosen by check the icon tag
        iconChosen = Integer.parseInt(view.getTag().toString());

        // Put the chosen icon number into the transportation
        WhichIcon.putExtra("Icon chosen",iconChosen);
        // The view's tag must be a decimal string, otherwise parseInt throws before anything is
        // sent. The hints sent forward come from hint_new, which onCreate has already aligned with
        // the caller's count.
        WhichIcon.putExtra("Hints",hint_new);

        // Remaining Ads
        WhichIcon.putExtra("Remain ads", currentallowedAds);

        // Start the New Activity and wait results
        startActivityForResult(WhichIcon,0)
        ;
    }


    // Creating the template when level is created
    @Override
    protected void onCreate (Bundle bundle) {
        super.onCreate(bundle);

        // Remove Notification Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Load the layout views
        setContentView(R.layout.activity_level23);

        // Set the action bar of application to have our customized icon with its own color
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        //Receive remaining hints and available ads
        Intent intentLevel = getIntent();
        // The caller must pass the hint count as a decimal string. A missing or non-numeric extra
        // makes parseInt throw, and the activity fails to open. The ad count falls back to 0 when
        // absent, since newallowedAds still holds its field default here.
        hint = Integer.parseInt(intentLevel.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        newallowedAds = intentLevel.getIntExtra("Remain ads",newallowedAds);

        // Linking the buttons in this activity with xml in layouts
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

        // Bonus Level Button
        buttonBonus = findViewById(R.id.buttonBonus);

        // Hidden away
        buttonBonus.setVisibility(View.INVISIBLE);
        buttonBonus.setEnabled(false);

        // Next Level Button
        proceedLevel = findViewById(R.id.proceedLevel);

        // Hidden as well
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // Loading the default or previous condition when this level activity is called
        SharedPreferences savedData = getPreferences(Context.MODE_PRIVATE);
        // getPreferences is private to this activity class, so these short keys do not collide
        // with other levels. Each default is the field's initial value, so a first visit starts
        // with all nine icons available, no stars and level 24 as the one to unlock.
        but1 = savedData.getBoolean("Button 1",but1);
        but2 = savedData.getBoolean("Button 2",but2);
        but3 = savedData.getBoolean("Button 3",but3);
        but4 = savedData.getBoolean("Button 4",but4);
        but5 = savedData.getBoolean("Button 5",but5);
        but6 = savedData.getBoolean("Button 6",but6);
        but7 = savedData.getBoolean("Button 7",but7);
        but8 = savedData.getBoolean("Button 8",but8);
        but9 = savedData.getBoolean("Button 9",but9);
        nextLevelButton = savedData.getBoolean("Next Level Button",nextLevelButton);
        savedNextUnlockable = savedData.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = savedData.getInt("Level To Unlock",levelTobeUnlocked);
        numberCorrectAnswer = savedData.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = savedData.getInt("Current Star",currentStarNumber);
        bonuesLevelEnteredOrNot = savedData.getBoolean("Bonus Level Used",bonuesLevelEnteredOrNot);
        hint_new = savedData.getInt("Remain hint",hint_new);
        // The saved ad count is written from newallowedAds in onPause. On a fresh launch the
        // caller's count then replaces it below whenever they differ, so currentallowedAds ends
        // equal to what the intent carried. On recreation the saved count is kept.
        currentallowedAds = savedData.getInt("Remain ADS",currentallowedAds);

        if (bundle != null){
            newallowedAds = currentallowedAds;
        }

        // If there are ads watched
        if (currentallowedAds != newallowedAds){

            currentallowedAds = newallowedAds;
        }

        // If there are hints used
        if (bundle == null && hint != hint_new){

            // On a fresh launch the caller's hint count likewise replaces the saved one, so hints
            // spent or gained elsewhere are not overwritten by an older saved value.
            hint_new = hint;
        }

        // If a star was already earned, show the next level button
        if (nextLevelButton){
            // nextLevelButton is only set once a star is earned. Restoring it brings back the
            // proceed button and hides the back button, while the bonus button stays hidden on
            // re-entry.
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // Checking the current star and load the star image of current circumstances
        if (currentStarNumber == 1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }

        if (currentStarNumber == 2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }

        if (currentStarNumber == 3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // getBoolean returns a primitive, so savedNextUnlockable is never null here. nextLevelUnlockable starts
        // false, so this has the same effect as assigning savedNextUnlockable.
        if (savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Set the buttons disabled (not available) if false is stated
        if (!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }

        if (!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        if (!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }

        if (!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            // Icons 4, 7, 8 and 9 also swap their image once answered. The same swaps are repeated
            // in onActivityResult, and both lists must match.
            buttonIV.setImageResource(R.drawable.gearsofwar);
        }

        if (!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }

        if (!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }

        if (!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.theelderscrolls4oblivion);
        }

        if (!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.mistfall);
        }

        if (!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.hititrich);
        }
    }

    // When the activity is paused, save the data
    @Override
    protected void onPause(){
        super.onPause();

        SharedPreferences prefData = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefData.edit();

        // Which button is still available
        buttonI = findViewById(R.id.buttonI);
        // The enabled state of each button decides which icons count as answered. The but flags
        // are refreshed from it just before saving, so any path that answers an icon must disable
        // its button.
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
        editor.putInt("Level To Unlock",levelTobeUnlocked);
        editor.putInt("Current Correct",numberCorrectAnswer);
        editor.putInt("Current Star",currentStarNumber);
        editor.putBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);

        editor.putInt("Remain hint",hint_new);
        // The ad count is saved from newallowedAds, which onCreate and onActivityResult keep equal
        // to currentallowedAds.
        editor.putInt("Remain ADS",newallowedAds);
        // commit writes synchronously, so progress is stored before the activity can be stopped or
        // killed.
        editor.commit();
    }

    @Override
    protected void onDestroy(){
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * dialog stays null until a bonus result arrives, so this must not run before that.
     */
    public void closeDialog(View view){

        // When user clicks the close button
        dialog.dismiss();

    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, @Nullable Intent data){

        Log.v("guessIcon","onActivityResult was called");

        // Get the results from data (none when the child activity returned without data)
        Bundle miniResult = data != null ? data.getExtras() : null;

        // Code 1 for bonus level
        if (requestCode == 1){

            // If there is result
            if (miniResult != null){

                // Bonus hint given
                bonushint = miniResult.getInt("Bonus hint");

                // A bonus result is accepted on any result code, as long as extras came back. A
                // missing "Bonus hint" key reads as 0 and shows the no-bonus message. This unlocks
                // the next level but leaves nextLevelButton unchanged.
                nextLevelUnlockable = true;

                // Adding the hints got
                hint_new += bonushint;

                // After proceed to bonus level a.k.a can gain hints, hide away bonus level button and display next level button
                buttonBonus.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                // creating a pop up for results
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);

                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);

                // Depending on how many bonus hints were gained, show the corresponding result
                if (bonushint != 0) {
                    bonusResult.setText("Congrats! You gained " + Integer.toString(bonushint) + " bonus hints.");

                    // Only 2 and 5 have matching number images. Any other positive amount keeps
                    // the layout's default image.
                    if (bonushint == 2){
                        imageBonusYesNo.setImageResource(R.drawable.numbertwo);
                    }

                    if (bonushint == 5){
                        imageBonusYesNo.setImageResource(R.drawable.numberfive);
                    }
                }
                if (bonushint == 0) {
                    bonusResult.setText("You did not gain bonuses this time. Good luck next time!");

                    // For sad results, hide the treasure image
                    imageTreasure.setVisibility(View.GONE);
                    imageBonusYesNo.setImageResource(R.drawable.sadresult);

                }

                dialog.show();

            }

        }

        // If the call is from icon being clicked
        else if (requestCode == 0){

            // Get the correct number, hints left, icon status (to be greyed out or not)
            if(miniResult != null) {
                // When no extras come back, the previous count and icon flags are kept. An OK
                // result then reapplies them, which only greys buttons that are already grey.
                numberCorrectAnswer = miniResult.getInt("Number of Correct");
                hint_new = miniResult.getInt("Remaining hints");

                icon1 = miniResult.getBoolean("Icon 1");
                icon2 = miniResult.getBoolean("Icon 2");
                icon3 = miniResult.getBoolean("Icon 3");
                icon4 = miniResult.getBoolean("Icon 4");
                icon5 = miniResult.getBoolean("Icon 5");
                icon6 = miniResult.getBoolean("Icon 6");
                icon7 = miniResult.getBoolean("Icon 7");
                icon8 = miniResult.getBoolean("Icon 8");
                icon9 = miniResult.getBoolean("Icon 9");

                // Both ad fields are set so that onPause saves, and later results return, the same
                // count.
                newallowedAds = miniResult.getInt("Remain ads");

                currentallowedAds = newallowedAds;

            }
            // Stars follow the correct count: 3 to 5 gives one star, 6 to 8 gives two, and 9 gives
            // three. Fewer than 3 changes nothing. The ranges do not overlap, so at most one of
            // the blocks below runs. For example, 7 correct answers sets currentStarNumber to 2.
            if (resultCode == Activity.RESULT_OK) {

                // Disable buttons based on following booleans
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

                if (icon4){
                    buttonIV.setEnabled(false);
                    but4 = false;
                    buttonIV.setColorFilter(greyOutIcon());
                    buttonIV.setImageResource(R.drawable.gearsofwar);
                }

                if (icon5){
                    buttonV.setEnabled(false);
                    but5 = false;
                    buttonV.setColorFilter(greyOutIcon());
                }

                if (icon6){
                    buttonVI.setEnabled(false);
                    but6 = false;
                    buttonVI.setColorFilter(greyOutIcon());
                }

                if (icon7){
                    buttonVII .setEnabled(false);
                    but7 = false;
                    buttonVII.setColorFilter(greyOutIcon());
                    buttonVII.setImageResource(R.drawable.theelderscrolls4oblivion);
                }

                if (icon8){
                    buttonVIII.setEnabled(false);
                    but8 = false;
                    buttonVIII.setColorFilter(greyOutIcon());
                    buttonVIII.setImageResource(R.drawable.mistfall);
                }

                if (icon9){
                    buttonIX .setEnabled(false);
                    but9 = false;
                    buttonIX.setColorFilter(greyOutIcon());
                    buttonIX.setImageResource(R.drawable.hititrich);
                }

                // When 3 to 5 icons are guessed correctly, check if the bonus level is used in this level or not
                if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {

                    // if NOT, show the bonus level button
                    if (bonuesLevelEnteredOrNot == false) {
                        // The flag is set when the bonus button is first shown, not when the bonus
                        // is played, so the bonus is offered at most once per level. Later star
                        // changes show the proceed button instead, and because the flag is saved,
                        // leaving before playing the bonus does not bring the button back.
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);

                    } else { // Else, only next level button is shown

                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);

                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);


                    }

                    // Mark the next level as available
                    nextLevelButton = true;
                    // Both flags are needed. nextLevelButton restores the proceed button on
                    // re-entry, and nextLevelUnlockable decides the result code sent back.
                    nextLevelUnlockable = true;

                    // Current Star Number
                    currentStarNumber = 1;

                    // Show corresponding star
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

                }

                // When 6 to 8 icons are guessed correctly, check if the bonus level is used in this level or not
                if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {

                    // if NOT, show the bonus level button
                    if (bonuesLevelEnteredOrNot == false) {
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);

                    } else { // Else, only next level button is shown

                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);

                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);


                    }

                    // Mark the next level as available
                    nextLevelButton = true;
                    nextLevelUnlockable = true;

                    // Current Star Number
                    currentStarNumber = 2;

                    // Show corresponding star
                    viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

                }

                 // When all 9 icons are guessed correctly, check if the bonus level is used in this level or not
                if (numberCorrectAnswer == 9) {

                    // if NOT, show the bonus level button
                    if (bonuesLevelEnteredOrNot == false) {
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);

                    } else { // Else, only next level button is shown

                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);

                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);


                    }

                    // Mark the next level as available
                    nextLevelButton = true;
                    nextLevelUnlockable = true;

                    // Current Star Number
                    currentStarNumber = 3;

                    // Show corresponding star
                    viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

                }
            }

        }
    }

    // When bonus level button is clicked
    public void bonusLevel (View view){
        // sends to the bonus level
        Intent bonusIntent = new Intent(this,Random3Boxes.class);
        // Request code 1 is routed to the bonus branch of onActivityResult, and iconClicked uses
        // 0. Changing either one breaks that routing.
        startActivityForResult(bonusIntent,1);

    }

    // Methods for greying out the icons (when false is stated)
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps every colour to its grey level. A new filter is built on each call.
        colorMatrix.setSaturation(0);

        return new ColorMatrixColorFilter(colorMatrix);
    }
}
