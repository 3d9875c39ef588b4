/*
 * Runs one guessing screen for nine icons: it shows the image and blank-pattern prompt for the
 * icon in currentIcon, checks the typed answer, lets a hint reveal the answer, and offers rewarded
 * videos that add hints. onCreate and changeIcon load currentIcon's rightName, displayName, image
 * and prompt into shared fields, and checkResult and useHint read those fields. Solved flags and
 * the correct count are saved to preferences in onPause and read back in onCreate. The chosen
 * icon, hint count and ad allowance arrive in the starting intent or the saved instance state.
 * Both exit paths hand the state back through setResult before finish.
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
 * Guessing screen for one level of nine icons. The field currentIcon is the current icon, 1 to 9. The flags
 * icon1 to icon9 record which icons are solved and persist in this activity's own preferences.
 * When the user leaves, the flags, the correct count, the remaining ads and the hints go back to
 * the caller as the activity result.
 */
public class guessIcon50 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * currentIcon comes from the "Icon chosen" extra. If that extra is missing, currentIcon stays 0, onCreate sets up
     * no icon, and only the forward arrow moves currentIcon to 1.
     */
    int arrowDirection, newallowedAds, currentIcon;
    /**
     * rightName is the lowercase form that checkResult compares against, and displayName is what
     * the field shows once the icon is solved. onCreate and changeIcon set the pair together for
     * the current icon. If no case ever matches, rightName stays null, and String.equals(null)
     * returns false, so every check ends in "Try again!".
     */
    String displayName, rightName;
    /**
     * buttonAgree and buttonDecline are looked up again inside every new dialog that
     * watchrewardvideo builds, so they always refer to the latest dialog's views.
     */
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    /**
     * useHint sets this to true, onSaveInstanceState stores it, and the two exit methods read it
     * to choose which hint field to send back.
     */
    Boolean hint_used = false;
    TextView closeButton;
    /**
     * watchrewardvideo builds a new Dialog on each permitted call, replacing the previous
     * reference. onDestroy checks it for null before dismissing it.
     */
    Dialog video_dialog;
    ImageView guessIcon;
    EditText answerInput;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * hint is the live count shown on hintButton. hint_new is copied from hint after every change,
     * in useHint and in onRewarded, and is kept across recreation through the saved state.
     */
    int hint, hint_new;
    /**
     * Both players start out as empty MediaPlayer objects. onCreate releases them and replaces
     * them with players built from raw resources, so the sound threads play those resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Boxed Booleans: comparisons such as icon1 == false unbox them, and they are written to and
     * read from preferences under the keys "Icon 1" to "Icon 9".
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false;
    Boolean icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Incremented once for each newly solved icon, by checkResult or useHint. It is saved as
     * "Correct Answers" and sent back as "Number of Correct".
     */
    int numberOfCorrectAnswer =0;
    /**
     * Reflects the most recent rewarded-ad load. The failure callback sets it to true and the
     * loaded callback sets it back to false. watchrewardvideo reads it before offering a video.
     */
    Boolean videoFail = false;

    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;


    //Closing the video-watching dialog box
    public void closeVideoDialog(View v){
        // Dismisses the dialog that watchrewardvideo most recently built.
        video_dialog.dismiss();
    }

    //Creating the video-watching dialog box
    public void watchrewardvideo(View view){
        // The load state is checked before the allowance, so while the last load has failed the
        // user sees the "not available" message even when allowance remains.
        if (videoFail ==false) {
            // An allowance of 0 or less shows the "used up" toast, and no dialog is built.
            if (newallowedAds >= 1) {
                // A fresh dialog is inflated from the rewardvideoasking layout, and its views are
                // looked up after setContentView so that findViewById can find them.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                //closeXButton is for X button. buttonAgree and buttonDecline are for 2 other buttons
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // Agree shows the ad only if it has finished loading. If it has not, the press
                // does nothing and the dialog stays open. The reward and close callbacks then
                // update the hints and dismiss the dialog.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                // Decline just closes the dialog. No allowance or hint changes.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            }
            else
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
        }
        else {
            // After showing the message, a new load is requested. If it succeeds,
            // onRewardedVideoAdLoaded clears videoFail, and the next press can open the dialog.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    /**
     * Starts an asynchronous load of the rewarded video. The outcome arrives through the listener
     * that onCreate registered, which sets or clears videoFail.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }

    //when the video ad is closed, reload it
    @Override
    public void onRewardedVideoAdClosed() {
        // A shown rewarded ad cannot be shown again, so a new one is requested as soon as this one
        // closes. The dialog that started it is then dismissed.
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    //when the video has been watched through, give 1 extra hint and spend one allowance
    @Override
    public void onRewarded(RewardItem reward) {
        // The reward raises hint by one and copies it to hint_new, so both exit branches send the
        // new count. Example: with hint 2 and allowance 3, watching a video to the end gives hint
        // 3 and allowance 2, and the button shows "3".
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // Each reward uses up one allowance. Once the allowance reaches 0, watchrewardvideo shows
        // the "used up" toast instead of the dialog.
        newallowedAds--;
    }

    /**
     * RewardedVideoAdListener requires every callback to be implemented. This one, and the other
     * empty callbacks below, take no action.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Marks the video as unavailable, so watchrewardvideo shows the "not available" toast and
        // retries the load.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load, including one retried from watchrewardvideo, re-enables the dialog.
        videoFail =false;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onBackPressed() {
        // The result goes back through setResult to the activity that started this one for a
        // result. The Level50 component stored in the intent does not decide where the result
        // goes.
        Intent i = new Intent(this, Level50.class);
        // The hint count goes back under "Remaining hints", while onCreate reads it from the
        // intent under "Hints". The "Remain ads" key is the same in both directions.
        i.putExtra("Number of Correct", numberOfCorrectAnswer);
        i.putExtra("Icon 1", icon1); i.putExtra("Icon 2", icon2); i.putExtra("Icon 3", icon3); i.putExtra("Icon 4", icon4); i.putExtra("Icon 5", icon5);
        i.putExtra("Icon 6", icon6); i.putExtra("Icon 7", icon7); i.putExtra("Icon 8", icon8); i.putExtra("Icon 9", icon9);
        // The allowance sent back already has one deducted for every reward earned on this screen.
        i.putExtra("Remain ads", newallowedAds);
        // Both branches send the same value. Every change to hint, in useHint and when a reward
        // video is watched through, also copies it to hint_new.
        if (hint_used)
            i.putExtra("Remaining hints", hint_new);
        else
            i.putExtra("Remaining hints", hint);
        // setResult must come before finish for the caller to receive the data.
        // super.onBackPressed is not called, so finish alone closes the screen. onPause still runs
        // afterwards and saves the flags.
        try {
            setResult(RESULT_OK,i);
            finish();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same result as onBackPressed, for the on-screen return button. The extras are built the same
     * way, so any change to one exit path has to be repeated in the other to keep the caller's
     * data consistent.
     */
    public void returnButton(View view){
        Intent i = new Intent(this, Level50.class);
        i.putExtra("Number of Correct", numberOfCorrectAnswer);
        i.putExtra("Icon 1", icon1); i.putExtra("Icon 2", icon2); i.putExtra("Icon 3", icon3); i.putExtra("Icon 4", icon4); i.putExtra("Icon 5", icon5);
        i.putExtra("Icon 6", icon6); i.putExtra("Icon 7", icon7); i.putExtra("Icon 8", icon8); i.putExtra("Icon 9", icon9);
        i.putExtra("Remain ads", newallowedAds);
        if (hint_used)
            i.putExtra("Remaining hints", hint_new);
        else
            i.putExtra("Remaining hints", hint);
        try {
            setResult(RESULT_OK,i);
            finish();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer against the current icon. Only the block for currentIcon runs, and only
     * while that icon is unsolved. Once the icon is solved, further presses do nothing, not even
     * the "Try again!" message.
     */
    public void checkResult(View view){
        // A Thread can be started only once, so new sound threads are created on every call. Each
        // thread's run calls start on the shared MediaPlayer field.
        SoundCorrect correctAnswerSound = new SoundCorrect();
        SoundWrong wrongAnswerSound = new SoundWrong();
        // Any exception in the checks is printed and swallowed, so the interrupt calls at the end
        // still run.
        try {
            // The nine if-blocks are independent, but only one can match because currentIcon holds
            // a single value. The flag test keeps an icon from being counted twice.
            if (currentIcon == 1 && icon1 == false) {
                //if user answer correctly
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // Replacing the typed text with displayName shows the properly formatted title
                    // in the field.
                    answerInput.setText(displayName);
                    // Icons 1, 2, 5 and 9 switch from their unsolved image to the plain one. For
                    // the other icons onCreate and changeIcon already show the same drawable
                    // whether solved or not, so there is nothing to swap.
                    guessIcon.setImageResource(R.drawable.ageofempires3);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    // Because icon1 was set to true just above, later presses skip this block and
                    // the count cannot rise again for this icon.
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false); //Stopping cursor from blinking
                    answerInput.setEnabled(false); //Disabling further typing
                } else {
                    // A wrong answer leaves the flag, the count and the field as they are, so the
                    // user can edit the text and try again.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.ninjagaiden3);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
            // Icon 3 uses the same drawable solved or unsolved, so only the text and state change
            // here.
            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false); //Stopping cursor from blinking
                    answerInput.setEnabled(false); //Disabling further typing
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false); //Stopping cursor from blinking
                    answerInput.setEnabled(false); //Disabling further typing
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
            // Icon 5, like icons 1, 2 and 9, has a separate unsolved drawable that is replaced on
            // success.
            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.onimusha);
                    icon5 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false); //Stopping cursor from blinking
                    answerInput.setEnabled(false); //Disabling further typing
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false); //Stopping cursor from blinking
                    answerInput.setEnabled(false); //Disabling further typing
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false); //Stopping cursor from blinking
                    answerInput.setEnabled(false); //Disabling further typing
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
            if (currentIcon == 8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false); //Stopping cursor from blinking
                    answerInput.setEnabled(false); //Disabling further typing
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
            // Last of the nine blocks. For a currentIcon outside 1 to 9, none of them runs, so the
            // press has no visible effect.
            if (currentIcon == 9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.destinythetakenking);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctAnswerSound.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false); //Stopping cursor from blinking
                    answerInput.setEnabled(false); //Disabling further typing
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongAnswerSound.start();
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // These calls run the overridden interrupt below, not Thread.interrupt. They register a
        // completion listener that stops and re-prepares the player so it can play again on the
        // next answer. They are called whether or not a sound was started.
        correctAnswerSound.interrupt();
        wrongAnswerSound.interrupt();
    }

    /**
     * Spends one hint to solve the current icon. Example: hint 3 on unsolved icon 4 leaves hint 2,
     * the button shows "2", hint_new is 2, hint_used is true and the count rises by one.
     */
    public void useHint(View view){
        SoundCorrect correctAnswerSound = new SoundCorrect();
        try {
            // With no hints left, the press does nothing, and no message is shown.
            if (hint > 0) {
                // The solved-flag test keeps a hint from being spent on an icon that is already
                // solved. The flag is set first, so the block cannot run twice.
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    hint--;
                    // The button text is updated right after the decrement, and hint_new copies
                    // the new value for the exit methods.
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    // The answer is revealed the same way as a correct guess: displayName in the
                    // field, the solved image where one exists, and the input disabled.
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.ageofempires3);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && icon2 == false) {
                    icon2 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.ninjagaiden3);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Icons 3, 4, 6, 7 and 8 change no image when revealed, for the same reason as in
                // checkResult.
                if (currentIcon == 3 && icon3 == false) {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 4 && icon4 == false) {
                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 5 && icon5 == false) {
                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.onimusha);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 6 && icon6 == false) {
                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 7 && icon7 == false) {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && icon8 == false) {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Here the image is set before hint_new is copied. The result is the same as in
                // the other blocks.
                if (currentIcon == 9 && icon9 == false) {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.destinythetakenking);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correctAnswerSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Re-arms the player for replay after the correct sound, as in checkResult.
        correctAnswerSound.interrupt();
    }

    /**
     * The arrow's tag must be an integer string. Tag 100 steps back and tag 200 steps forward, and
     * other numbers change nothing. The parsed value stays in the arrowDirection field.
     */
    public void changeIcon(View view){
        arrowDirection = Integer.parseInt(view.getTag().toString());

        // Going back, 2 to 9 step down by one. At 1 the index wraps to 9 in the else branch.
        if (arrowDirection == 100) {
            // The field is cleared first so the old icon's text does not carry over. The chosen
            // branch then writes either displayName or the prompt.
            answerInput.setText("");
            if (currentIcon > 1) {
                currentIcon--;
                // Unlike onCreate, each case here resets the field's enabled state, cursor and
                // colour filter in both branches. This is needed because the previous icon may
                // have left the field disabled and the image grey.
                switch (currentIcon) {
                    case 1:
                        rightName = "age of empires 3"; displayName = "Age of Empires III";
                        // A solved icon shows its plain image in grey, with the answer locked in
                        // the field.
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ageofempires3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ageofempires3xyz);
                            // The hint is set before setCursorEditText because that method copies
                            // the hint into the text. Its listeners clear the field only while the
                            // text equals the hint.
                            answerInput.setHint("Type here: ___  __  \n_______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A filter value of 0 removes the grey left over from a solved icon
                            // that was shown before.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "ninja gaiden 3"; displayName = "Ninja Gaiden 3";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.ninjagaiden3);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ninjagaiden3xyz);
                            answerInput.setHint("Type here: _____  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "imbroglio"; displayName = "Imbroglio";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.imbroglio);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Icon 3 uses the same drawable in both branches.
                            guessIcon.setImageResource(R.drawable.imbroglio);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "the fish master"; displayName = "The Fish Master!";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thefishmaster);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thefishmaster);
                            answerInput.setHint("Type here: ___  ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "onimusha"; displayName = "Onimusha";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.onimusha);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.onimushaxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "plague inc"; displayName = "Plague Inc.";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.plagueinc);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.plagueinc);
                            answerInput.setHint("Type here: ______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "opus rocket of whispers"; displayName = "OPUS: Rocket of Whispers";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.opusrocketofwhispers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.opusrocketofwhispers);
                            answerInput.setHint("Type here: ____  ______  __  \n________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "battle sheep"; displayName = "Battle Sheep";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.battlesheep);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.battlesheep);
                            answerInput.setHint("Type here: ______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "destiny the taken king"; displayName = "Destiny: The Taken King";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.destinythetakenking);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.destinythetakenkingxyz);
                            answerInput.setHint("Type here: _______  \n___  _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else{
                // Only currentIcon equal to 1 wraps. Any other currentIcon that is not above 1, such as 0, falls
                // through and leaves the screen with an emptied field.
                if (currentIcon == 1){
                    // Example: pressing back on icon 1 sets currentIcon to 9, and the block below
                    // loads icon 9.
                    currentIcon = 9;
                }
                // This repeats case 9 of the switch, because the wrap happens outside the switch.
                if (currentIcon == 9) {
                    rightName = "destiny the taken king"; displayName = "Destiny: The Taken King";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.destinythetakenking);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.destinythetakenkingxyz);
                        answerInput.setHint("Type here: _______  \n___  _____  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // Going forward, 0 to 8 step up by one. 0 becomes 1 here, so an intent without "Icon
        // chosen" still reaches icon 1 with the first forward press.
        if (arrowDirection == 200){
            answerInput.setText("");
            if (currentIcon < 9){
                currentIcon++;
                // The cases match the back-arrow switch one for one. Changing an icon's names,
                // image or prompt means editing it in both switches, in the wrap blocks and in
                // onCreate.
                switch (currentIcon) {
                    case 1:
                        rightName = "age of empires 3"; displayName = "Age of Empires III";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ageofempires3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ageofempires3xyz);
                            answerInput.setHint("Type here: ___  __  \n_______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "ninja gaiden 3"; displayName = "Ninja Gaiden 3";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.ninjagaiden3);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ninjagaiden3xyz);
                            answerInput.setHint("Type here: _____  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "imbroglio"; displayName = "Imbroglio";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.imbroglio);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.imbroglio);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "the fish master"; displayName = "The Fish Master!";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thefishmaster);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thefishmaster);
                            answerInput.setHint("Type here: ___  ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "onimusha"; displayName = "Onimusha";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.onimusha);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.onimushaxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "plague inc"; displayName = "Plague Inc.";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.plagueinc);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.plagueinc);
                            answerInput.setHint("Type here: ______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "opus rocket of whispers"; displayName = "OPUS: Rocket of Whispers";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.opusrocketofwhispers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.opusrocketofwhispers);
                            answerInput.setHint("Type here: ____  ______  __  \n________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "battle sheep"; displayName = "Battle Sheep";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.battlesheep);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.battlesheep);
                            answerInput.setHint("Type here: ______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "destiny the taken king"; displayName = "Destiny: The Taken King";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.destinythetakenking);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.destinythetakenkingxyz);
                            answerInput.setHint("Type here: _______  \n___  _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else {
                // Only reached with currentIcon of 9 or more. Only 9 wraps; a larger currentIcon leaves the field
                // empty.
                if (currentIcon == 9){
                    // Example: pressing forward on icon 9 sets currentIcon to 1, and the block
                    // below loads icon 1.
                    currentIcon = 1;
                }
                // This repeats case 1 for the wrap from 9 to 1.
                if (currentIcon == 1) {
                    rightName = "age of empires 3"; displayName = "Age of Empires III";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.ageofempires3);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.ageofempires3xyz);
                        answerInput.setHint("Type here: ___  __  \n_______  _");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView, so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon50);

        // The Mobile Ads SDK is initialised with the app ID before any banner or rewarded request
        // is made.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");

        // Get the ad view from the Activity layout
        mAdView = findViewById(R.id.adView);
        // Create an ad request to load the ad into the view
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad for the view
        mAdView.loadAd(adRequest);

        // Declare and load up the Reward Video Ads
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before the first load, so the load's success or failure
        // reaches videoFail.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // The views must be found before the switch below and before setCursorEditText, since both
        // work on answerInput, guessIcon and hintButton.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);


        //Loading the saved progress
        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        // getPreferences(MODE_PRIVATE) returns a private store named after this activity class, so these keys
        // do not collide with other screens. On first run the defaults are the field values, false
        // and 0.
        icon1 = pref.getBoolean("Icon 1", icon1);
        icon2 = pref.getBoolean("Icon 2", icon2);
        icon3 = pref.getBoolean("Icon 3", icon3);
        icon4 = pref.getBoolean("Icon 4", icon4);
        icon5 = pref.getBoolean("Icon 5", icon5);
        icon6 = pref.getBoolean("Icon 6", icon6);
        icon7 = pref.getBoolean("Icon 7", icon7);
        icon8 = pref.getBoolean("Icon 8", icon8);
        icon9 = pref.getBoolean("Icon 9", icon9);
        // Saved progress comes from preferences, while the chosen icon, the ad allowance and the
        // hints come from the caller's intent on every start (the allowance and the hints from
        // the saved state after a recreation).
        numberOfCorrectAnswer = pref.getInt("Correct Answers", numberOfCorrectAnswer);

        //Loading the answer sounds
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        //Receiving data from the previous activity
        Intent i = getIntent();
        // The current field values (0) are the defaults. A caller that leaves out an extra
        // therefore leaves that value at 0.
        currentIcon = i.getIntExtra("Icon chosen",currentIcon);
        newallowedAds = i.getIntExtra("Remain ads",newallowedAds);
        hint = i.getIntExtra("Hints",hint);
        // After a recreation, such as a rotation, the saved bundle overrides the intent. The
        // screen returns to the icon reached with the arrows and keeps the hints and ads spent.
        // hint_new and hint_used come only from this bundle.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button shows the hint count that will be used for the rest of the screen's life.
        hintButton.setText(Integer.toString(hint));


        // An currentIcon outside 1 to 9 matches no case, so no image, prompt or names are set.
        switch(currentIcon){
            // The unsolved look is set up first: image, rightName, prompt hint, displayName and
            // the prompt as text. If the icon is already solved, the block below then overrides
            // the text and image with the answer and greys the image.
            case 1:
                guessIcon.setImageResource(R.drawable.ageofempires3xyz);
                rightName = "age of empires 3";
                answerInput.setHint("Type here: ___  __  \n_______  _");
                displayName = "Age of Empires III";
                // Needs the hint set just above, because setCursorEditText copies the hint into
                // the field.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.ageofempires3);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.ninjagaiden3xyz);
                rightName = "ninja gaiden 3";
                answerInput.setHint("Type here: _____  ______  _");
                displayName = "Ninja Gaiden 3";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.ninjagaiden3);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.imbroglio);
                rightName = "imbroglio";
                answerInput.setHint("Type here: _________");
                displayName = "Imbroglio";
                setCursorEditText(answerInput.getHint().toString());
                // Icon 3's drawable is the same solved or unsolved, so the solved branch changes
                // only the text, the input state and the filter.
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.thefishmaster);
                rightName = "the fish master";
                answerInput.setHint("Type here: ___  ____  ______");
                displayName = "The Fish Master!";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.onimushaxyz);
                rightName = "onimusha";
                answerInput.setHint("Type here: ________");
                displayName = "Onimusha";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.onimusha);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.plagueinc);
                rightName = "plague inc";
                answerInput.setHint("Type here: ______  ___");
                displayName = "Plague Inc.";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.opusrocketofwhispers);
                rightName = "opus rocket of whispers";
                answerInput.setHint("Type here: ____  ______  __  \n________");
                displayName = "OPUS: Rocket of Whispers";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.battlesheep);
                rightName = "battle sheep";
                answerInput.setHint("Type here: ______  _____");
                displayName = "Battle Sheep";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.destinythetakenkingxyz);
                rightName = "destiny the taken king";
                answerInput.setHint("Type here: _______  \n___  _____  ____");
                displayName = "Destiny: The Taken King";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.destinythetakenking);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    //Making an Icon greyish
    public ColorMatrixColorFilter greyOutIcon(){
        // Saturation 0 removes all colour, turning the image grey. A new filter object is built on
        // each call.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }


    //the EditText will always be in a pre-set format, ready for user to type in
    public void setCursorEditText(String currentIcon){
        // The parameter currentIcon hides the field currentIcon of the same name. Here it is the prompt text, not the
        // icon index.
        answerInput.setText(currentIcon);
        // The cursor goes to offset 11, the length of "Type here: " (4 + 1 + 4 + 1 + 1
        // characters), so it sits right after the prompt. Every text passed in must be at
        // least 11 characters long, or setSelection throws.
        answerInput.setSelection(11);
        // Tapping the field while it still holds the prompt clears both the text and the hint, and
        // gaining focus clears the text, so the user types into an empty field. Otherwise the
        // prompt and underscores would stay in the text, and any answer then fails the comparison
        // in checkResult. Each call replaces the listeners rather than adding others.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared only while its text still equals the prompt. Once the user
                // has typed anything, a tap leaves the text alone.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // Clearing the hint too leaves the empty field blank. changeIcon sets the hint
                    // again when another unsolved icon is shown.
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus clears the prompt text but keeps the hint, unlike a tap.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }


    //Saving the progress
    @Override
    protected void onPause() {
        // onPause runs when the screen is left, including after either exit method calls finish,
        // so solved flags and the count are saved on every way out. Hints and ads are not stored
        // here; they travel through the result and the saved state.
        super.onPause();
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putBoolean("Icon 1", icon1);
        editor.putBoolean("Icon 2", icon2);
        editor.putBoolean("Icon 3", icon3);
        editor.putBoolean("Icon 4", icon4);
        editor.putBoolean("Icon 5", icon5);
        editor.putBoolean("Icon 6", icon6);
        editor.putBoolean("Icon 7", icon7);
        editor.putBoolean("Icon 8", icon8);
        editor.putBoolean("Icon 9", icon9);
        editor.putInt("Correct Answers", numberOfCorrectAnswer);
        // commit writes synchronously, so the data is on disk before the next screen's onCreate
        // reads it. Its boolean result is not checked.
        editor.commit();
    }

    /**
     * The keys match those onCreate reads back from savedInstanceState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    /**
     * Releases the resources this screen holds when it is destroyed.
     */
    @Override
    protected void onDestroy() {
        // The dialog is dismissed so its window is not left attached to a destroyed activity.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // Null checks guard against MediaPlayer.create having returned null in onCreate.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        // super.onDestroy is called after the screen's own resources are released.
        super.onDestroy();
    }

    //The sound events - for correct and incorrect answers
    public class SoundCorrect extends Thread{

        /**
         * The inner class is not static, so it can reach the activity's soundCorrect field. run
         * only starts playback; MediaPlayer plays on its own after start returns.
         */
        @Override
        public void run() {
            soundCorrect.start();
        }
        /**
         * Overrides Thread.interrupt, so calling it does not interrupt the thread. It sets a
         * completion listener that stops the player and prepares it again. A stopped player must
         * be prepared before start can play it again.
         */
        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // If stop or prepare throws, the error is printed and the player stays in
                        // whatever state it reached.
                        mp.stop();
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }
    /**
     * Same pattern as SoundCorrect, applied to the wrong-answer player.
     */
    public class SoundWrong extends Thread{

        @Override
        public void run() {
            soundWrong.start();
        }
        /**
         * Same re-arming as SoundCorrect.interrupt: after the wrong-answer sound finishes, the
         * player is stopped and prepared again for the next use.
         */
        public void interrupt(){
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
