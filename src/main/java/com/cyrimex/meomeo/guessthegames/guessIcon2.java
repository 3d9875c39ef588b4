/*
 * Runs a quiz screen that shows one of nine game icons, takes a typed name, and marks the icon
 * solved when the input matches the stored answer or when a hint is spent. The starting icon, hint
 * count and reward-video allowance arrive as Intent extras. Solved flags and the solved count are
 * kept in activity-private preferences across pauses, and the current icon and counters survive
 * recreation through the saved-state Bundle. changeIcon and onCreate both load an icon's image,
 * answer strings and input state, and checkResult and useHint act on whatever that load left in
 * rightName and displayName. Leaving by Back or by the return button sends every flag and counter
 * back as the activity result, while rewarded videos add hints through the ad listener callbacks.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Guessing screen for the nine Level 2 icons. currentIcon (1..9) selects the icon, and icon1..icon9 record
 * which are solved. rightName is the lower-case answer and displayName the text shown once solved.
 * Progress goes back to Level2 through setResult.
 */
public class guessIcon2 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * The one rewarded-video instance for this screen. onCreate obtains it with this activity as
     * listener, and onDestroy destroys it.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Banner view assigned in onCreate. onDestroy calls destroy on it directly, so onCreate must
     * have run first.
     */
    private AdView mAdView;
    ImageView guessIcon;
    EditText answerInput;
    Button checkingResult, returnButton, hintButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * changeIcon and onCreate always set these two together for the current icon. rightName is
     * compared with lower-cased input, so it must itself be all lower case, e.g. "hay day".
     * displayName keeps the capitals that are written back into the field.
     */
    String rightName,displayName;
    /**
     * hint is the live hint count. hint_new mirrors it once it changes, and hint_used decides
     * which of the two is returned. newallowedAds counts the reward videos still allowed.
     */
    int currentIcon, arrowDirection, hint,hint_new, newallowedAds;
    /**
     * Becomes true the first time useHint spends a hint. It is saved across recreation, so the
     * returned hint count keeps coming from hint_new after a rotation.
     */
    Boolean hint_used = false;
    /**
     * Placeholder players. onCreate releases them and points these fields at players built from
     * raw resources, which SoundCorrect and SoundWrong then play.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * One flag per icon, false until solved. onCreate overwrites them from preferences and onPause
     * writes them back, so a solved icon stays solved between visits. Each flag stops a second
     * check or hint on its icon.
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
     * Rises by one per solved icon, whether solved by typing or by a hint. checkResult and useHint
     * both skip an icon whose flag is already true, so no icon is counted twice in one visit.
     */
    int numberOfCorrectAnswer = 0;

    // Dialog for reward videos
    Dialog video_dialog;
    /**
     * Looked up again each time watchrewardvideo builds a new dialog, so they always belong to the
     * dialog currently shown.
     */
    Button buttonAgree, buttonDecline;
    TextView closeButton;
    /**
     * Set only by the ad listener: true after a failed load, false after a successful one.
     * watchrewardvideo reads it before offering a video.
     */
    Boolean videoFail = false;
    /**
     * Takes a View so it fits a click-handler signature. It dismisses whichever dialog
     * watchrewardvideo built last.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    //On click for the arrows. View v is used for switching icon view/name
    public void changeIcon(View v) {
        // The view's tag must be a numeric string. Only 100 and 200 lead anywhere; any other
        // number leaves the screen unchanged.
        arrowDirection = Integer.parseInt(v.getTag().toString());
        //Tag 100: go to the previous icon, wrapping from the first to the last
        if (arrowDirection == 100) {
            // Clearing the field first means an unsolved icon never shows the previous icon's
            // typed text. Solved branches then write their own display name back.
            answerInput.setText("");
            // If currentIcon is 0 because no "Icon chosen" extra arrived, stepping back does nothing.
            // Stepping forward from 0 moves to icon 1.
            if (currentIcon>1){
                // The decrement happens before the switch, so the case that matches is the new
                // icon; going back from 5 selects case 4.
                currentIcon-=1;
                    // Each case sets both answer strings and then splits on the solved flag. A
                    // solved icon shows its name in a disabled field with the greyscale filter; an
                    // unsolved one shows the blank template and re-enables input.
                    switch (currentIcon){
                        case 1:
                            rightName = "fruit ninja";
                            displayName = "Fruit Ninja";
                            if (icon1){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.fruitninja);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                // The filter stays on the ImageView until it is replaced, which is
                                // why every unsolved branch resets it.
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else {
                                guessIcon.setImageResource(R.drawable.fruitninja);
                                // The underscore groups match the word lengths of the answer: two
                                // groups of five for "fruit ninja".
                                answerInput.setHint("Type here: _____  _____");
                                // setCursorEditText copies the template into the text itself, so
                                // the blanks appear as editable text rather than as a grey hint.
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                // Colour 0 is fully transparent, so this tint leaves the pixels
                                // unchanged and undoes any grey filter left by a solved icon.
                                guessIcon.setColorFilter(0);
                            }
                            break;
                        case 2:
                            rightName = "starcraft 2";
                            displayName = "Starcraft 2";
                            if (icon2){
                                guessIcon.setImageResource(R.drawable.star2);
                                answerInput.setText(displayName);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else{
                                guessIcon.setImageResource(R.drawable.star2);
                                // Nine underscores and then one, for the nine letters of
                                // "starcraft" and the digit.
                                answerInput.setHint("Type here: _________  _");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                            break;
                        case 3:
                            rightName = "grand theft auto 5";
                            // rightName ends in the digit 5 while displayName uses V, so only
                            // input that lower-cases to "grand theft auto 5" solves this icon.
                            displayName = "Grand Theft Auto V";
                            if (icon3){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.gta5);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else{
                                guessIcon.setImageResource(R.drawable.gta5);
                                // Four groups of 5, 5, 4 and 1 blanks, matching "grand", "theft",
                                // "auto" and "5".
                                answerInput.setHint("Type here: _____  _____  ____  _");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                            break;
                        case 4:
                            rightName = "pokemon go";
                            displayName = "Pokemon Go";
                            if (icon4){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.pokego);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else{
                                guessIcon.setImageResource(R.drawable.pokego);
                                // Seven blanks and then two, for "pokemon" and "go".
                                answerInput.setHint("Type here: _______  __");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                            break;
                        case 5:
                            rightName = "hay day";
                            displayName = "Hay Day";
                            if (icon5){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.hayday);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else {
                                guessIcon.setImageResource(R.drawable.hayday);
                                // Two groups of three for "hay day".
                                answerInput.setHint("Type here: ___  ___");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                            break;
                        case 6:
                            rightName = "warcraft 2";
                            // As with icon 3, the typed answer must use the digit, "warcraft 2",
                            // while the solved field shows "Warcraft II".
                            displayName = "Warcraft II";
                            if (icon6){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.warcraft2);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else{
                                guessIcon.setImageResource(R.drawable.warcraft2);
                                answerInput.setHint("Type here: ________  _");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                            break;
                        case 7:
                            rightName = "kingdom rush";
                            displayName = "Kingdom Rush";
                            if (icon7){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.kingdomrush);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else{
                                guessIcon.setImageResource(R.drawable.kingdomrush);
                                answerInput.setHint("Type here: _______  ____");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                            break;
                        case 8:
                            rightName = "forbidden island";
                            displayName = "Forbidden Island";
                            if (icon8){
                                answerInput.setText(displayName);
                                // A solved icon 8 uses the forbiddenisland drawable and an
                                // unsolved one uses forbiddenislandxyz. It is the only icon with
                                // two images, and checkResult and useHint swap to the first one on
                                // solving.
                                guessIcon.setImageResource(R.drawable.forbiddenisland);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else {
                                guessIcon.setImageResource(R.drawable.forbiddenislandxyz);
                                // Nine blanks and then six, for "forbidden" and "island".
                                answerInput.setHint("Type here: _________  ______");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                            break;
                        case 9:
                            rightName = "skyhill";
                            displayName = "Skyhill";
                            if (icon9){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.skyhill);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else{
                                guessIcon.setImageResource(R.drawable.skyhill);
                                // A single group of seven blanks, since "skyhill" is one word.
                                answerInput.setHint("Type here: _______");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                            break;
                }
            }
            else if (currentIcon==1) {
                // Going back from icon 1 wraps to icon 9 and loads the same state as case 9 of the
                // switch above.
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "skyhill";
                    displayName = "Skyhill";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.skyhill);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.skyhill);
                        answerInput.setHint("Type here: _______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }


        //Tag 200: go to the next icon, wrapping from the last to the first
        if (arrowDirection == 200) {
            // As with the back arrow, the field is emptied before the new icon's state is written.
            answerInput.setText("");
            if (currentIcon < 9){
                // From 1 to 8 this selects the next icon; from 0, when no start extra arrived, it
                // selects case 1.
                currentIcon+=1;
                switch (currentIcon){
                    case 1:
                        rightName = "fruit ninja";
                        displayName = "Fruit Ninja";
                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fruitninja);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.fruitninja);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "starcraft 2";
                        displayName = "Starcraft 2";
                        if (icon2){
                            guessIcon.setImageResource(R.drawable.star2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.star2);
                            answerInput.setHint("Type here: _________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "grand theft auto 5";
                        displayName = "Grand Theft Auto V";
                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gta5);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.gta5);
                            answerInput.setHint("Type here: _____  _____  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "pokemon go";
                        displayName = "Pokemon Go";
                        if (icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokego);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.pokego);
                            answerInput.setHint("Type here: _______  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "hay day";
                        displayName = "Hay Day";
                        if (icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hayday);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.hayday);
                            answerInput.setHint("Type here: ___  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "warcraft 2";
                        displayName = "Warcraft II";
                        if (icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.warcraft2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.warcraft2);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "kingdom rush";
                        displayName = "Kingdom Rush";
                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kingdomrush);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.kingdomrush);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "forbidden island";
                        displayName = "Forbidden Island";
                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.forbiddenisland);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Unsolved icon 8 gets its alternate image, the same as in the
                            // backward switch.
                            guessIcon.setImageResource(R.drawable.forbiddenislandxyz);
                            answerInput.setHint("Type here: _________  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "skyhill";
                        displayName = "Skyhill";
                        if (icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.skyhill);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.skyhill);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon==9) {
                // Going forward from icon 9 wraps to icon 1.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "fruit ninja";
                    displayName = "Fruit Ninja";
                    if (icon1){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.fruitninja);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.fruitninja);
                        answerInput.setHint("Type here: _____  _____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
    }

    /**
     * Replaces the default Back handling. super.onBackPressed is not called, so the screen closes
     * only through the finish call below.
     */
    @Override
    public void onBackPressed(){
        // Set back to Level 2
        Intent returnToLV2 = new Intent(guessIcon2.this, Level2.class);
        // The running solved count, which includes icons solved on earlier visits that onCreate
        // reloaded from preferences.
        returnToLV2.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnToLV2.putExtra("Icon 1", icon1);
        returnToLV2.putExtra("Icon 2", icon2);
        returnToLV2.putExtra("Icon 3", icon3);
        returnToLV2.putExtra("Icon 4", icon4);
        returnToLV2.putExtra("Icon 5", icon5);
        returnToLV2.putExtra("Icon 6", icon6);
        returnToLV2.putExtra("Icon 7", icon7);
        returnToLV2.putExtra("Icon 8", icon8);
        returnToLV2.putExtra("Icon 9", icon9);
        returnToLV2.putExtra("Remain ads", newallowedAds);
        // Save the remaining hints
        if (hint_used){
            returnToLV2.putExtra("Remaining hints",hint_new);
        }
        else{
            returnToLV2.putExtra("Remaining hints",hint);
        }
        // setResult must come before finish so the result is attached when the activity closes.
        // Any exception is only printed, and the screen then stays open.
        try {
            setResult(RESULT_OK, returnToLV2);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //OnClick for return button to Level 2 page
    public void returnButton(View v){
        // Builds the same result as onBackPressed, for the on-screen return button. Any change to
        // the extras must be made in both places so the two exits agree.
        Intent returnToLV2 = new Intent(guessIcon2.this, Level2.class);
        returnToLV2.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnToLV2.putExtra("Icon 1", icon1);
        returnToLV2.putExtra("Icon 2", icon2);
        returnToLV2.putExtra("Icon 3", icon3);
        returnToLV2.putExtra("Icon 4", icon4);
        returnToLV2.putExtra("Icon 5", icon5);
        returnToLV2.putExtra("Icon 6", icon6);
        returnToLV2.putExtra("Icon 7", icon7);
        returnToLV2.putExtra("Icon 8", icon8);
        returnToLV2.putExtra("Icon 9", icon9);
        returnToLV2.putExtra("Remain ads", newallowedAds);
        // Save the remaining hints
        if (hint_used){
            returnToLV2.putExtra("Remaining hints",hint_new);
        }
        else{
            returnToLV2.putExtra("Remaining hints",hint);
        }
        try {
            setResult(RESULT_OK, returnToLV2);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Check correct answer. X is to determine which icon.
    public void checkResult(View v) {
        // New thread objects are made on each call because a Thread can be started only once. Only
        // one of the two is started, depending on whether the answer matches.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();

        // An exception in any check is printed and swallowed, and the interrupt calls at the end
        // still run.
        try {
            //If display first icon X is 1
            if (currentIcon == 1) {
                // A solved icon is skipped silently: no sound plays, no toast appears and the
                // count does not change.
                if(icon1){}
                else {
                    // Only the ends are trimmed before lower-casing. "  Fruit NINJA " becomes
                    // "fruit ninja" and matches, while "fruit  ninja" with two inner spaces does
                    // not.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        // Writing displayName over the input shows the stored capitals, so typed
                        // "fruit ninja" is replaced by "Fruit Ninja".
                        answerInput.setText(displayName);
                        icon1=true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        // No greyscale filter is applied here. The grey appears the next time
                        // changeIcon or onCreate loads this icon.
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            // These are separate ifs rather than else-ifs, but currentIcon holds one value, so at
            // most one block runs per tap.
            if (currentIcon == 2) {
                if(icon2){}
                else{
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        answerInput.setText(displayName);
                        icon2=true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 3) {
                if(icon3){}
                else{
                    // For this icon only "grand theft auto 5" is accepted, so typing the displayed
                    // "Grand Theft Auto V" lower-cases to a different string and plays the wrong
                    // sound.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        answerInput.setText(displayName);
                        icon3=true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 4) {
                if(icon4){}
                else{
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        answerInput.setText(displayName);
                        icon4=true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 5) {
                if(icon5){}
                else{
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        answerInput.setText(displayName);
                        icon5=true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 6) {
                if(icon6){}
                else{
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        answerInput.setText(displayName);
                        icon6=true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 7) {
                if(icon7){}
                else{
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        answerInput.setText(displayName);
                        icon7=true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 8) {
                if(icon8){}
                else{
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        answerInput.setText(displayName);
                        icon8=true;
                        // Icon 8 is the only icon whose picture changes when it is solved, from
                        // the unsolved drawable to forbiddenisland.
                        guessIcon.setImageResource(R.drawable.forbiddenisland);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 9) {
                if(icon9){}
                else{
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {// answerinput.get getText to get the value from editText field, .toString is string data type, trim is to remove whitespace
                        answerInput.setText(displayName);
                        icon9=true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer+=1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
        }
        catch (Exception E){
            E.printStackTrace();
        }
        // interrupt is overridden in both sound classes, so these calls do not interrupt any
        // thread. They register a completion listener that stops and re-prepares the player so it
        // can play again, and this works even on the thread that was never started.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon outright. It marks the icon solved, decrements
     * hint, refreshes the button label and writes displayName into the field, without comparing
     * any input.
     */
    public void useHint(View v) {
        SoundCorrect correct = new SoundCorrect();

        // Exceptions are printed and swallowed, so the listener registration at the end still
        // happens.
        try {
            // With zero or fewer hints the tap does nothing and shows no message.
            if (hint <= 0) {

            }
            else {
                if (currentIcon == 1){
                    // A solved icon costs no hint, because the flag is checked before the
                    // decrement.
                    if (icon1){}
                    else{
                        icon1=true;
                        hint-=1;
                        hintButton.setText(Integer.toString(hint));
                        // hint_new copies hint after the decrement: 3 hints become hint 2 and
                        // hint_new 2, the value later returned.
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer+=1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 2){
                    if (icon2){}
                    else{
                        icon2=true;
                        hint-=1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer+=1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 3){
                    if (icon3){}
                    else{
                        icon3=true;
                        hint-=1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer+=1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 4){
                    if (icon4){}
                    else{
                        icon4 = true;
                        hint-=1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer+=1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 5){
                    if (icon5){}
                    else{
                        icon5 = true;
                        hint-=1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer+=1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 6) {
                    if (icon6) {
                    } else {
                        icon6 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 7){
                    if (icon7){}
                    else{
                        icon7 = true;
                        hint-=1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer+=1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 8){
                    if (icon8){}
                    else{
                        icon8 = true;
                        hint-=1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        // The same image swap for icon 8 as in checkResult, so a hint-solved icon
                        // 8 also shows its solved picture.
                        guessIcon.setImageResource(R.drawable.forbiddenisland);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer+=1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 9){
                    if (icon9){}
                    else{
                        icon9 = true;
                        hint-=1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer+=1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
            }
        }
        catch (Exception E){
            E.printStackTrace();
        }
        // Only the correct-answer sound is used here. The listener is registered the same way as
        // in checkResult.
        correct.interrupt();
    }

    // OnClick for the WATCH AN AD FOR A HINT
    public void watchrewardvideo(View view) {
        // After a failed load the tap only reports and requests a new ad. The flag clears once
        // onRewardedVideoAdLoaded fires, so a later tap can offer the dialog.
        if(videoFail){
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
        else {
            // newallowedAds counts down in onRewarded. At 0 no dialog is built and only the toast
            // appears.
            if(newallowedAds >= 1){
                // A fresh dialog is built on each tap and stored in video_dialog, which
                // closeVideoDialog, onRewardedVideoAdClosed and onDestroy dismiss.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                // The views are looked up on the dialog after its setContentView, so the ids
                // resolve in the dialog layout rather than in the activity's.
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // This button is to trigger the reward video
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading, the tap does nothing and the dialog
                        // stays open.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // This button is to decline watching an ad
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            }
            else{
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // REWARD VIDEO, DONT TOUCH!!!
    private void loadRewardedVideoAd() {
        // The response arrives through the listener callbacks below. This is called once in
        // onCreate, again after each video closes, and on a tap after a failed load.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    /**
     * Clearing the flag lets the next tap on the video button open the dialog instead of retrying
     * the load.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        //reward video loaded sucessfully
        videoFail = false;
    }

    /**
     * Required by RewardedVideoAdListener; nothing happens when the video opens.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }

    /**
     * Required by the listener interface; the start of playback needs no action.
     */
    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * The asking dialog is still open behind the video, so it is dismissed here, and the reload
     * lets a later tap show another video.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        //Load the next video; the bonus hint is granted in onRewarded
        loadRewardedVideoAd();
        // video_dialog is set whenever this runs, because in this class a video is shown only from
        // buttonAgree inside that dialog.
        video_dialog.dismiss();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Only a video watched through gives the bonus hint and uses one allowance. hint_new is
        // kept equal to hint, so the count returned to Level2 is the same whichever branch is
        // used there.
        hint+=1;
        hint_new = hint;
        // The label is refreshed at once, so 2 hints show as 3 as soon as the reward arrives.
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // The lowered allowance goes back to Level2 as "Remain ads" and into the saved state, so
        // it holds while this screen stays open.
        newallowedAds-=1;
    }

    /**
     * Required by the listener interface; no action when the ad leaves the app.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * Every error code is handled the same way, and the next tap on the video button reports it
     * and retries the load.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        videoFail = true;
    }

    /**
     * Required by the listener interface; the reward itself is handled in onRewarded.
     */
    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Order matters here. The reward listener is attached before the first load, the views are
     * found before anything uses them, the solved flags are read before the switch that greys
     * solved icons, and hint is final before its label is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //for full screen, dont need statusBar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon2);

        //Creating the banner ad
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // get reward video s instance
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Use an ad spec to load the ad
        loadRewardedVideoAd();

        //intitiate objects from layout
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Condition for Activity On-Pause and on-Resume
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        icon1 = prefs.getBoolean("Icon 1", icon1);
        icon2 = prefs.getBoolean("Icon 2", icon2);
        icon3 = prefs.getBoolean("Icon 3", icon3);
        icon4 = prefs.getBoolean("Icon 4", icon4);
        icon5 = prefs.getBoolean("Icon 5", icon5);
        icon6 = prefs.getBoolean("Icon 6", icon6);
        icon7 = prefs.getBoolean("Icon 7", icon7);
        icon8 = prefs.getBoolean("Icon 8", icon8);
        icon9 = prefs.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = prefs.getInt("Correct Answers", numberOfCorrectAnswer);

        //Sound initiation
        soundCorrect.release();
        soundCorrect= MediaPlayer.create(this,R.raw.musicbox);
        soundWrong.release();
        soundWrong= MediaPlayer.create(this,R.raw.pigoink);

        Intent intent = getIntent();
        // The ad allowance, starting icon and hint count come from Level2 on every start, not from
        // preferences; after a recreation the icon, allowance and hints come from the saved state.
        // A missing extra leaves the value at 0.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        hint = intent.getIntExtra("Hints", hint);
        // The saved Bundle overrides the Intent values, so after a rotation the icon the player
        // had moved to is shown rather than the one chosen in Level2.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }

        //refresh hint icon
        hintButton.setText(Integer.toString(hint));

        // An currentIcon outside 1..9 leaves the image, template and names unset. checkResult then matches
        // no branch.
        switch (currentIcon) {
            // The template is set first and then, for a solved icon, replaced by displayName, so
            // only unsolved icons keep the blanks.
            case 1:
                guessIcon.setImageResource(R.drawable.fruitninja);
                answerInput.setHint("Type here: _____  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "fruit ninja";
                displayName = "Fruit Ninja";
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.star2);
                answerInput.setHint("Type here: _________  _");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "starcraft 2";
                displayName = "Starcraft 2";
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.gta5);
                answerInput.setHint("Type here: _____  _____  ____  _");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "grand theft auto 5";
                displayName = "Grand Theft Auto V";
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.pokego);
                answerInput.setHint("Type here: _______  __");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "pokemon go";
                displayName = "Pokemon Go";
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.hayday);
                answerInput.setHint("Type here: ___  ___");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "hay day";
                displayName = "Hay Day";
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.warcraft2);
                answerInput.setHint("Type here: ________  _");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "warcraft 2";
                displayName = "Warcraft II";
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.kingdomrush);
                answerInput.setHint("Type here: _______  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "kingdom rush";
                displayName = "Kingdom Rush";
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                // Unsolved icon 8 starts on forbiddenislandxyz, and the solved branch below
                // switches it to forbiddenisland before greying it.
                guessIcon.setImageResource(R.drawable.forbiddenislandxyz);
                answerInput.setHint("Type here: _________  ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "forbidden island";
                displayName = "Forbidden Island";
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.forbiddenisland);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.skyhill);
                answerInput.setHint("Type here: _______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "skyhill";
                displayName = "Skyhill";
                if (icon9) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    // make the cursor at the 11 spaces of the editText
    public void setCursorEditText(String hint){
        // The parameter hint shadows the hint counter field and here holds the template text.
        // "Type here: " is eleven characters with its trailing space, so setSelection(11) puts the
        // cursor on the first underscore; a text shorter than eleven characters would make
        // setSelection throw.
        answerInput.setText(hint);
        answerInput.setSelection(11);
        // While the template is still in the field, tapping clears both text and hint and gaining
        // focus clears the text, so the player types the name from an empty field; a typed answer
        // is kept. The listeners are replaced on every call, so only the latest ones are active.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set text to nothing to start over
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    @Override
    protected void onPause(){
        // Saving on pause covers every way of leaving, including Back, the return button and the
        // app going to the background. commit writes synchronously, so the values are stored
        // before the method returns.
        super.onPause();
        // Condition for Activity On-Pause and on-Resume
        SharedPreferences prefsSave = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = prefsSave.edit();
        // Only the solved flags and the count go into preferences. The hint count and ad allowance
        // travel through the Intent and the saved-state Bundle instead.
        prefEditor.putBoolean("Icon 1", icon1);
        prefEditor.putBoolean("Icon 2", icon2);
        prefEditor.putBoolean("Icon 3", icon3);
        prefEditor.putBoolean("Icon 4", icon4);
        prefEditor.putBoolean("Icon 5", icon5);
        prefEditor.putBoolean("Icon 6", icon6);
        prefEditor.putBoolean("Icon 7", icon7);
        prefEditor.putBoolean("Icon 8", icon8);
        prefEditor.putBoolean("Icon 9", icon9);
        prefEditor.putInt("Correct Answers", numberOfCorrectAnswer);
        prefEditor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // "Icon chosen", "Remain ads" and "Hints" reuse the Intent extra names, and onCreate reads
        // them back after the Intent so they take priority.
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy(){
        // video_dialog is still null if no video was ever offered. Dismissing keeps the dialog's
        // window from outliving the activity.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        // Frees the ad resources tied to this activity context before the activity itself is torn
        // down.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create returns null when it cannot build the player, hence the checks before
        // each release.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }

    //This is to grey out the icon of the solved logos
    public ColorMatrixColorFilter greyOutIcon(){
        // Saturation 0 removes all colour, so each pixel becomes its grey luminance. A new filter
        // object is built on every call.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0); //0 means grayscale
        return new ColorMatrixColorFilter(matrix);
    }

    // Right answer sound
    public class SoundCorrect extends Thread{
        @Override
        public void run(){
            // run only starts the shared player, which then plays on its own, so the thread ends
            // almost at once.
            soundCorrect.start();
        }
        @Override
        public void interrupt(){
            // This replaces Thread's own interrupt, so the thread is never flagged. When playback
            // ends, stop followed by prepare returns the player to the prepared state so the next
            // start can replay it.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        // prepare is synchronous and can throw, and any failure is only printed,
                        // which leaves the player unable to restart until it is prepared again.
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // wrong answer sound
    public class SoundWrong extends Thread{
        @Override
        public void run(){
            // Plays the wrong-answer sound on the shared player, in the same way as SoundCorrect.
            soundWrong.start();
        }
        @Override
        public void interrupt(){
            // Each call replaces the earlier listener, so the player only ever has one completion
            // listener, however many wrong answers are checked.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
