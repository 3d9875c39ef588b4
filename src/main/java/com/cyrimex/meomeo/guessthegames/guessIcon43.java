/*
 * Runs a quiz screen in which the player names nine pictures, one at a time. onCreate chooses the
 * starting picture from the "Icon chosen" extra. It loads the solved flags and the solved count
 * from this activity's preferences, and takes the hint count and video allowance from the intent,
 * or from saved state after recreation. changeIcon moves currentIcon and must set rightName,
 * displayName, the picture and the field state together, because checkResult and useHint act on
 * whatever those hold. Rewarded videos, offered through a dialog, add hints in onRewarded. Leaving
 * by back press or the return button sends the flags, count, allowance and hint count back in a
 * result intent, and onPause stores the flags and count for the next launch.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
 * One screen of a guessing level. It shows one of nine game icons, selected by currentIcon from 1 to 9, and
 * checks the typed name against it. It also listens to rewarded video events to grant bonus hints.
 */
public class guessIcon43 extends AppCompatActivity implements RewardedVideoAdListener{
    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;


    /**
     * Picture for currentIcon. For icons 1, 2, 3, 6 and 7 it switches from one drawable while
     * unsolved to another once solved. Icons 4, 5, 8 and 9 keep the same drawable in both states,
     * so only the field and the colour filter change for them.
     */
    ImageView guessIcon;
    /**
     * Parsed from the clicked view's tag in changeIcon. 100 steps back, 200 steps forward, and any
     * other number leaves the icon as it is.
     */
    int arrowDirection;
    /**
     * Accepted answer in lower case, set together with displayName whenever currentIcon is set to
     * 1..9. checkResult compares the trimmed, lower-cased input with it. It stays null while no
     * valid icon has been selected.
     */
    String rightName;
    /**
     * Name with its proper letter case, written into the field once the icon is solved by
     * checkResult or useHint, or when a solved icon is shown again by onCreate or changeIcon.
     */
    String displayName;
    Button checkingResult;
    EditText answerInput;
    Button returnButton;
    Button hintButton;
    /**
     * Hints the player can spend. It starts from the "Hints" extra or from saved state, drops by
     * one in useHint and rises by one in onRewarded. Every change here is followed by writing it
     * into the hint button's label.
     */
    int hint;
    /**
     * Copy of hint, written each time useHint or onRewarded changes hint and saved and restored
     * together with it. So it matches hint whenever hint_used is true.
     */
    int hint_new;
    /**
     * Turns true once a hint is spent on this screen and never turns back. It chooses which of
     * hint and hint_new is returned under "Remaining hints".
     */
    Boolean hint_used = false;

    //icons
    MediaPlayer soundCorrect = new MediaPlayer();
    /**
     * Like soundCorrect, this player is built here only to be released and replaced by a prepared
     * player in onCreate. checkResult and useHint start the replacements through the thread
     * classes, and onDestroy releases them.
     */
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Solved flags, one for each icon and picked by currentIcon. They are loaded from and saved to
     * this activity's preferences under "Icon 1" to "Icon 9" and sent back under the same keys. No
     * code here sets a flag back to false.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false,icon6 = false, icon7 = false, icon8 = false, icon9 = false;

    /**
     * Icons solved. It rises only where a flag goes from false to true, so within this class it
     * moves in step with the flags. It is stored as "Correct Answers" and returned as "Number of
     * Correct".
     */
    int numberOfCorrectAnswer = 0;
    /**
     * Rewarded videos the player may still watch, read from the "Remain ads" extra.
     * watchrewardvideo refuses to offer one when this is below 1, and onRewarded lowers it by one.
     */
    int newallowedAds;
    /**
     * Icon on screen, 1 to 9 once set. It stays 0 when neither the intent nor saved state supplies
     * it, and then no icon block in checkResult or useHint matches.
     */
    int currentIcon;
    TextView closeButton;
    /**
     * Offer dialog, built again on each call to watchrewardvideo that passes its checks. It is
     * null until then. closeVideoDialog and onRewardedVideoAdClosed dismiss the one built last.
     */
    Dialog video_dialog;
    Button buttonAgree;
    Button buttonDecline;

    /**
     * Starts the shared correct-answer player from a thread. Each instance can be started only
     * once, as for any Thread, which is why checkResult and useHint make a new one on every call.
     */
    public class SoundCorrect extends Thread{
        @Override
        public void run() {
            // start works only while soundCorrect is prepared, paused or completed. The completion
            // listener registered by interrupt stops and prepares it again after each play.
            soundCorrect.start();
        }

        /**
         * Overrides Thread.interrupt without calling the superclass, so the thread itself is never
         * interrupted. The method only registers a completion listener on the shared player. A new
         * registration replaces the previous listener, so repeated calls still leave exactly one.
         */
        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // stop puts the player into the stopped state. A stopped MediaPlayer must be
                    // prepared again before start works, and prepare here runs synchronously on
                    // the thread that delivers the completion event.
                    try {
                        mp.stop();
                        mp.prepare();
                    } catch (Exception e) {
                        // prepare can throw, for example IllegalStateException. The exception is
                        // only printed, and the player may then stay stopped.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * Same pattern as SoundCorrect, applied to the wrong-answer player soundWrong.
     */
    public class SoundWrong extends Thread{
        @Override
        public void run() {
            soundWrong.start();
        }

        /**
         * Same completion handling as SoundCorrect.interrupt: after each play soundWrong is
         * stopped and prepared again, so the next wrong answer can play it.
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
    /**
     * Written only by the load callbacks: true after a failed load and false after a successful
     * one. While it is true, watchrewardvideo shows no dialog and requests a new load instead.
     */
    Boolean videoFail = false;
    // AD and banner
    private AdView mAdView;
    /**
     * Close handler for the offer dialog. video_dialog must already exist, so this applies only
     * after watchrewardvideo has built a dialog.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }
    /**
     * Offers a rewarded video when the last load did not fail and at least one video is still
     * allowed. The allowance is not changed here; only onRewarded spends it. Example: with
     * newallowedAds at 0 and a loaded ad, the used-up toast appears and no dialog is built. With
     * videoFail true, the unavailable toast appears whatever the allowance is.
     */
    public void watchrewardvideo(View view){
        if(!videoFail) {
            if (newallowedAds >= 1) {
                // A new dialog is built on every call that passes the checks, and the field keeps
                // only the latest one.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                // Shown before the listeners are attached. A tap cannot be handled until this
                // method returns on the main thread, so both listeners are in place before it can
                // be.
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the ad has not finished loading, the tap does nothing and the
                        // dialog stays open. Once it is shown, the ad callbacks take over:
                        // onRewarded grants the hint and onRewardedVideoAdClosed dismisses this
                        // dialog.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                // Reached only when the last load did not fail and the allowance is 0 or below.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(this,"Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // A failed load is retried only when the player asks again. A later success clears
            // videoFail through onRewardedVideoAdLoaded.
            loadRewardedVideoAd();
        }
    }
    /**
     * Obtained in onCreate with this activity as both context and listener. It must be set before
     * loadRewardedVideoAd is first called.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Starts an asynchronous load whose result arrives in onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad. It is called from onCreate, after each closed video, and when
     * an offer is refused because videoFail is true.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }
    /**
     * The next ad is requested first so another can be ready for the following offer. The bonus
     * hint is granted in onRewarded, only for a video watched through.
     */
    public void onRewardedVideoAdClosed(){
        loadRewardedVideoAd();
        // In this class an ad is shown only from the dialog's agree button, so a dialog has been
        // built before this callback arrives.
        video_dialog.dismiss();
    }
    /**
     * The error code is ignored, and any failure blocks offers until a later load succeeds.
     */
    public void onRewardedVideoAdFailedToLoad(int i){
        videoFail = true;
    }
    public void onRewardedVideoAdLoaded(){
        // Clearing the flag here lets the next watchrewardvideo call build the dialog again.
        videoFail = false;
    }

    /**
     * Required by RewardedVideoAdListener. This callback and the next three need no handling on
     * this screen.
     */
    public void onRewardedVideoAdLeftApplication(){

    }
    public void onRewardedVideoCompleted(){

    }
    public void onRewardedVideoStarted(){

    }
    public void onRewardedVideoAdOpened(){

    }
    /**
     * The only place hint grows. The allowance is spent here too, so declining or closing early
     * costs nothing. hint_new is kept equal to hint so the count returned to the caller is
     * current; the decremented allowance goes back under "Remain ads".
     */
    public void onRewarded(RewardItem reward){
        // No upper limit is applied, and each reward adds exactly one hint.
        hint = hint + 1;
        hint_new = hint;
        // Label updated at once, so the player sees the new count while the ad dialog is still up.
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // Example: an allowance of 2 becomes 1 here and is returned as "Remain ads" when the
        // screen closes.
        newallowedAds = newallowedAds - 1;
    }
    /**
     * Returns the nine flags, the solved count, the video allowance and the hint count, then
     * finishes. super.onBackPressed is not called, so finish is what closes the screen. The intent
     * names Level43, but with setResult only its extras are used, and they reach the caller's
     * result handler only if it started this screen with startActivityForResult.
     */
    public void onBackPressed(){
        // data send back
        Intent returnIntent = new Intent(this, Level43.class);
        // Total solved so far, including icons solved in earlier visits and loaded from
        // preferences in onCreate.
        returnIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnIntent.putExtra("Icon 1", icon1);
        returnIntent.putExtra("Icon 2", icon2);
        returnIntent.putExtra("Icon 3", icon3);
        returnIntent.putExtra("Icon 4", icon4);
        returnIntent.putExtra("Icon 5", icon5);
        returnIntent.putExtra("Icon 6", icon6);
        returnIntent.putExtra("Icon 7", icon7);
        returnIntent.putExtra("Icon 8", icon8);
        returnIntent.putExtra("Icon 9",icon9);
        // Allowance after any rewards earned here, so the caller can carry it to the next screen.
        returnIntent.putExtra("Remain ads", newallowedAds);
        // Both branches send the same number, because every change to hint in this class also sets
        // hint_new and a restore sets both from one saved state. Example: starting with 3 hints
        // and spending one leaves hint and hint_new both at 2.
        if(hint_used){
            returnIntent.putExtra("Remaining hints", hint_new);
        }
        else{
            returnIntent.putExtra("Remaining hints", hint);
        }
        try{
            // setResult comes before finish so the result is attached when the activity ends. If
            // an exception is thrown, it is only printed and the screen may stay open.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();}
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Handler for the on-screen return button. It builds the same result under the same keys as
     * onBackPressed, so any change to one must be made in the other as well.
     */
    public void returnButton(View view){
        // data send back
        Intent returnIntent = new Intent(this, Level43.class);
        returnIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnIntent.putExtra("Icon 1", icon1);
        returnIntent.putExtra("Icon 2", icon2);
        returnIntent.putExtra("Icon 3", icon3);
        returnIntent.putExtra("Icon 4", icon4);
        returnIntent.putExtra("Icon 5", icon5);
        returnIntent.putExtra("Icon 6", icon6);
        returnIntent.putExtra("Icon 7", icon7);
        returnIntent.putExtra("Icon 8", icon8);
        returnIntent.putExtra("Icon 9",icon9);
        returnIntent.putExtra("Remain ads", newallowedAds);
        if(hint_used){
            returnIntent.putExtra("Remaining hints", hint_new);
        }
        else{
            returnIntent.putExtra("Remaining hints", hint);
        }
        try{
            setResult(Activity.RESULT_OK, returnIntent);
            finish();}
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Handles a check tap. The field text is trimmed of surrounding spaces, lower-cased and
     * compared with rightName. Example: with rightName "abc", the input " ABC " becomes "abc" and
     * matches, while "ab c" does not. A match puts displayName into the field, locks the field,
     * raises the flag and the count, and plays the correct sound. A mismatch shows a toast and
     * plays the wrong sound. An already solved icon gets no response at all.
     */
    public void checkResult(View view){
        // Both threads are made on every call, although at most one is started. The other is still
        // used at the end of the method, where it registers its completion listener.
        SoundCorrect correctSound = new SoundCorrect();
        SoundWrong wrongSound = new SoundWrong();
        // Icon name is available or not

        //*********************************************************************************************
        //CHECK XYZ
        try {
            // Only the block for the current icon runs, and only while that icon is unsolved. The
            // flag is set in the same step as the count increase, so each icon adds to
            // numberOfCorrectAnswer at most once.
            if (currentIcon == 1 && !icon1) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The typed answer is replaced by the proper-case name before the field is
                    // disabled, so the solved name stays visible.
                    answerInput.setText(displayName);
                    // Only icons 1, 2, 3, 6 and 7 switch pictures on a correct answer. The others
                    // already show the drawable used for their solved state.
                    guessIcon.setImageResource(R.drawable.simcity3000);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    // Thread.start runs SoundCorrect.run, which starts the shared player.
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    // Hiding the cursor and disabling the field stop further typing. Repeat checks
                    // are blocked by the flag, not by the field state.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    // The field keeps the wrong text, so the player can edit it and try again.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }
            // Icons 2 to 9 repeat the block above with their own flag. currentIcon holds one
            // value, so at most one block matches per call.
            if (currentIcon == 2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.spore);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }
            if (currentIcon == 3 && !icon3) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pandemiclegacyseasonone);
                    icon3 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }

            // No picture change for icon 4, because its unsolved and solved pictures are the same
            // drawable.
            if (currentIcon == 4 && !icon4) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }
            if (currentIcon == 5 && !icon5) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }
            if (currentIcon == 6 && !icon6) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.audition);
                    icon6 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }

            if (currentIcon == 7 && !icon7) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.locoroco2);
                    icon7 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }
            if (currentIcon == 8 && !icon8) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }
            if (currentIcon == 9 && !icon9) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSound.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSound.start();}
            }
        }
        catch(Exception e){
            // Any exception is printed and swallowed. The completion listeners below are still
            // registered.
            e.printStackTrace();
        }
        // The listeners only need to be in place before playback ends. They then stop and prepare
        // each player again, ready for the next tap.
        correctSound.interrupt();
        wrongSound.interrupt();
    }
    /**
     * Spends one hint to solve the current icon without typing. It needs hint above 0 and the
     * current icon unsolved; otherwise nothing happens and no hint is taken. Example: 3 hints on
     * unsolved icon 7 leave hint at 2, a button label of 2, icon7 true, one more correct answer
     * and hint_used true.
     */
    public void useHint(View view){
        SoundCorrect correctSound = new SoundCorrect();
        try {
            // Checked once before the blocks. Each block requires a different currentIcon, so at
            // most one runs and hint cannot fall below 0.
            if (hint > 0) {
                if (currentIcon == 1 && !icon1) {
                    // The flag is raised first, so a second tap cannot spend another hint on the
                    // same icon.
                    icon1 = true;
                    // hint is lowered before the label and hint_new are written, so both get the
                    // new count.
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // From now on the result intent reports hint_new under "Remaining hints".
                    hint_used = true;
                    answerInput.setText(displayName);
                    // Same picture switch as in checkResult, again only for icons 1, 2, 3, 6 and
                    // 7.
                    guessIcon.setImageResource(R.drawable.simcity3000);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Icons 2 to 9 follow the same steps as icon 1 above, with their own flag and,
                // where one exists, their own solved picture.
                if (currentIcon == 2 && !icon2) {
                    icon2 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.spore);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 3 && !icon3) {
                    icon3 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pandemiclegacyseasonone);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 4 && !icon4) {
                    icon4 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 5 && !icon5) {
                    icon5 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 6 && !icon6) {
                    icon6 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.audition);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 7 && !icon7) {
                    icon7 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.locoroco2);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && !icon8) {
                    icon8 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 9 && !icon9) {
                    icon9 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSound.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Resets the correct-sound player after playback, as in checkResult. It also runs when no
        // hint was spent and nothing was played.
        correctSound.interrupt();
    }

    /**
     * Moves currentIcon through the nine icons with wrap-around and loads the name, picture and input state
     * for the new one. Solved icons show their name in a disabled field with a greyed image.
     * Unsolved ones show the letter placeholder with editing enabled.
     */
    public void changeIcon(View view){
        // The view's tag must hold a number as text. A missing tag throws NullPointerException and
        // a non-number throws NumberFormatException, and neither is caught here.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        // left arrow
        if (arrowDirection == 100) {
            // Clearing first drops any unchecked input. This also happens when currentIcon cannot
            // move, and each case below then writes either the solved name or the placeholder.
            answerInput.setText("");
            // Stepping back from 1 wraps to 9. If currentIcon is outside 1..9, for example 0 when no "Icon
            // chosen" extra arrived, the back arrow does nothing.
            if (currentIcon > 1) {
                // Example: currentIcon 4 becomes 3, and case 3 loads that icon's names, picture
                // and field state. Any value of 10 or more would step down by one and, from 10,
                // land on case 9.
                currentIcon = currentIcon - 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "simcity 3000";
                        displayName = "SimCity 3000";
                        // Solved branch: the name is shown, the field is locked and the picture
                        // greyed. The hint left from an earlier icon stays set but is hidden
                        // behind the text.
                        if(icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.simcity3000);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.simcity3000xyz);
                            // setHint must come before setCursorEditText, which copies the hint
                            // into the text and compares the text with the hint in its listeners.
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A colour value of 0 sets a fully transparent tint. It replaces the
                            // grey filter a solved icon may have left, so the picture shows in
                            // colour.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "spore";
                        displayName = "Spore";
                        // Here the picture is set before the text, unlike the other cases; the
                        // order makes no difference to the result.
                        if(icon2){
                            guessIcon.setImageResource(R.drawable.spore);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.sporexyz);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "pandemic legacy season 1";
                        displayName = "Pandemic Legacy Season 1";
                        if(icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pandemiclegacyseasonone);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.pandemiclegacyseasononexyz);
                            // This placeholder holds a newline and spans two lines.
                            // setCursorEditText still places the cursor after the first 11
                            // characters, which lie on the first line.
                            answerInput.setHint("Type here: ________  ______  \n______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "dandara";
                        displayName = "Dandara";
                        if(icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dandara);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            // This icon uses the same drawable solved and unsolved, so only the
                            // filter and the field state tell the two apart. The same is true of
                            // icons 5, 8 and 9.
                            guessIcon.setImageResource(R.drawable.dandara);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "epic little war game";
                        displayName = "Epic Little War Game";
                        if(icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.epiclittlewargame);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.epiclittlewargame);
                            answerInput.setHint("Type here: ____  ______  ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "audition";
                        displayName = "Audition";
                        if(icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.audition);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.auditionxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "locoroco 2";
                        displayName = "LocoRoco 2";
                        if(icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.locoroco2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.locoroco2xyz);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "onitama";
                        displayName = "Onitama";
                        if(icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.onitama);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.onitama);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "vandals";
                        displayName = "Vandals";
                        if(icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.vandals);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.vandals);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon == 1){
                currentIcon = 9;
                // currentIcon was just set to 9, so this check always passes.
                if (currentIcon == 9) {
                    rightName = "vandals";
                    displayName = "Vandals";
                    if(icon9){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.vandals);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }else {
                        guessIcon.setImageResource(R.drawable.vandals);
                        answerInput.setHint("Type here: _______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }


        // right arrow
        if (arrowDirection == 200) {
            // Same clearing as the back arrow, so leaving an icon always discards unchecked input.
            answerInput.setText("");
            // From 0, the value left when no "Icon chosen" extra arrived, the forward arrow moves
            // to icon 1 through case 1.
            if (currentIcon < 9) {
                currentIcon = currentIcon + 1;
                // These cases repeat those of the back arrow. Any change to an icon's names,
                // picture or placeholder must be made in both switches, in both wrap-around
                // branches and in onCreate's switch.
                switch (currentIcon) {
                    case 1:
                        rightName = "simcity 3000";
                        displayName = "SimCity 3000";
                        if(icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.simcity3000);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.simcity3000xyz);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "spore";
                        displayName = "Spore";
                        if(icon2){
                            guessIcon.setImageResource(R.drawable.spore);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.sporexyz);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "pandemic legacy season 1";
                        displayName = "Pandemic Legacy Season 1";
                        if(icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pandemiclegacyseasonone);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.pandemiclegacyseasononexyz);
                            answerInput.setHint("Type here: ________  ______  \n______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "dandara";
                        displayName = "Dandara";
                        if(icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dandara);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.dandara);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "epic little war game";
                        displayName = "Epic Little War Game";
                        if(icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.epiclittlewargame);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.epiclittlewargame);
                            answerInput.setHint("Type here: ____  ______  ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "audition";
                        displayName = "Audition";
                        if(icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.audition);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.auditionxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "locoroco 2";
                        displayName = "LocoRoco 2";
                        if(icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.locoroco2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.locoroco2xyz);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "onitama";
                        displayName = "Onitama";
                        if(icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.onitama);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.onitama);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "vandals";
                        displayName = "Vandals";
                        if(icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.vandals);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.vandals);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon == 9) {
                currentIcon = 1;
                // currentIcon was just set to 1, so this check always passes.
                if (currentIcon == 1) {
                    rightName = "simcity 3000";
                    displayName = "SimCity 3000";
                    if(icon1){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.simcity3000);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }else {
                        guessIcon.setImageResource(R.drawable.simcity3000xyz);
                        answerInput.setHint("Type here: _______  ____");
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
     * Builds the screen in a fixed order: layout, ads, widget lookups, saved progress, sound
     * players, the starting values and then the starting icon. The widgets must exist before the
     * final switch, and the flags must be loaded before it, because each case checks its own
     * icon's flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before the layout is set, so the content is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must precede every findViewById call below, which would otherwise return null.
        setContentView(R.layout.activity_guess_icon43);

        // adVideo
        MobileAds.initialize(this,"ca-app-pub-0000000000000000");
        // The banner comes from the layout, so this lookup must follow setContentView.
        mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before the first load, so its result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad and sets videoFail.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // widgets
        guessIcon = findViewById(R.id.imageView3);
        // These lookups must come before setCursorEditText and the switch below, which use
        // answerInput, guessIcon and hintButton.
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // load saved preferences
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        // getPreferences uses a file private to this activity class, so the progress is shared
        // only with later launches of this same screen. Missing keys fall back to the field
        // defaults, false and 0.
        icon1 = sharedPreferences.getBoolean("Icon 1", icon1);
        icon2 = sharedPreferences.getBoolean("Icon 2", icon2);
        icon3 = sharedPreferences.getBoolean("Icon 3", icon3);
        icon4 = sharedPreferences.getBoolean("Icon 4", icon4);
        icon5 = sharedPreferences.getBoolean("Icon 5", icon5);
        icon6 = sharedPreferences.getBoolean("Icon 6", icon6);
        icon7 = sharedPreferences.getBoolean("Icon 7", icon7);
        icon8 = sharedPreferences.getBoolean("Icon 8", icon8);
        icon9 = sharedPreferences.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = sharedPreferences.getInt("Correct Answers", numberOfCorrectAnswer);
        // These replace the players built in the field initializers, which are released first.
        // MediaPlayer.create returns an already prepared player, so start can be called directly.
        soundCorrect.release();
        soundWrong.release();
        // MediaPlayer.create returns null if the player cannot be created. onDestroy checks for
        // null before each release.
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        // get intent to select right init icon
        Intent gettingIntent = getIntent();
        // Missing extras keep the field defaults: currentIcon 0, no videos allowed and no hints.
        currentIcon = gettingIntent.getIntExtra("Icon chosen",currentIcon);
        newallowedAds = gettingIntent.getIntExtra("Remain ads",newallowedAds);

        // Hints
        hint = gettingIntent.getIntExtra("Hints", hint);
        // Present when the activity is recreated, for example after rotation. It overrides the
        // intent, which still carries its original counts and would otherwise bring back hints and
        // videos already spent on this screen.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Label set after the restore, so it shows the final count.
        hintButton.setText(Integer.toString(hint));

        // Sets up the starting icon from currentIcon. A value outside 1..9 leaves rightName null and the
        // field blank, and checkResult then matches nothing.
        switch (currentIcon){
            case 1:
                // The masked picture and the placeholder are loaded first. If the icon is already
                // solved, the branch below overwrites them.
                guessIcon.setImageResource(R.drawable.simcity3000xyz);
                rightName = "simcity 3000";
                answerInput.setHint("Type here: _______  ____");
                displayName = "SimCity 3000";
                // Called even for a solved icon, which leaves its click and focus listeners
                // attached. The solved branch then replaces the placeholder text with the name.
                setCursorEditText(answerInput.getHint().toString());
                // Only the solved state needs a filter here, because a freshly inflated view has
                // none.
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.simcity3000);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.sporexyz);
                rightName = "spore";
                answerInput.setHint("Type here: _____");
                displayName = "Spore";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.spore);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                // Same two-line placeholder as in changeIcon. The cursor still lands after the
                // prefix on the first line.
                guessIcon.setImageResource(R.drawable.pandemiclegacyseasononexyz);
                rightName = "pandemic legacy season 1";
                answerInput.setHint("Type here: ________  ______  \n______  _");
                displayName = "Pandemic Legacy Season 1";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pandemiclegacyseasonone);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.dandara);
                rightName = "dandara";
                answerInput.setHint("Type here: _______");
                displayName = "Dandara";
                setCursorEditText(answerInput.getHint().toString());
                // Icons 4, 5, 8 and 9 set no second picture here, because their starting drawable
                // is already the solved one.
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.epiclittlewargame);
                rightName = "epic little war game";
                answerInput.setHint("Type here: ____  ______  ___  ____");
                displayName = "Epic Little War Game";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.auditionxyz);
                rightName = "audition";
                answerInput.setHint("Type here: ________");
                displayName = "Audition";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.audition);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.locoroco2xyz);
                rightName = "locoroco 2";
                answerInput.setHint("Type here: ________  _");
                displayName = "LocoRoco 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.locoroco2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.onitama);
                rightName = "onitama";
                answerInput.setHint("Type here: _______");
                displayName = "Onitama";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.vandals);
                rightName = "vandals";
                answerInput.setHint("Type here: _______");
                displayName = "Vandals";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            default: break;
        }
    }

    /**
     * Writes the placeholder into the field as real text and puts the cursor at index 11, the
     * length of "Type here: ", so the cursor sits right after the prefix. Example: "Type here:
     * _____" has 16 characters and the cursor lands before the first underscore. The argument must
     * be at least 11 characters long or setSelection throws, and every placeholder passed here is.
     */
    public void setCursorEditText(final String userName){
        // The text must be written before setSelection, since the selection index may not exceed
        // the text length.
        answerInput.setText(userName);
        // place the cursor right after "Type here: "
        answerInput.setSelection(11);
        // Tapping the field wipes the placeholder text and hint, but only while the text is still
        // the placeholder, so a later tap to move the cursor keeps the typed answer. A first tap
        // that only gives the field focus wipes the placeholder text too, so the typed answer is
        // compared without the prefix.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the player has typed, text and hint differ and a tap only moves the cursor.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // After this the hint is empty, so an empty field keeps matching it and stays
                    // empty. changeIcon sets a fresh hint for the next unsolved icon.
                    answerInput.setHint("");
                }
            }
        });
        // A view holds one click listener and one focus listener, so each call replaces the
        // previous pair. Repeated calls from changeIcon therefore do not stack listeners.
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    // Only the text is cleared here. The hint stays, and the empty field shows it
                    // in grey as the usual placeholder.
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Writes the nine flags and the solved count on every pause, including the pause before the
     * screen finishes, so they survive a restart. onCreate reads the same keys. Hints and the
     * video allowance are not stored here; they travel through the result intent and saved state
     * instead.
     */
    protected void onPause(){
        super.onPause();
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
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
        // commit writes synchronously and returns whether it succeeded, and that result is ignored
        // here.
        editor.commit();
    }

    /**
     * Saves the values that come from the intent or change on this screen, under the keys onCreate
     * reads back when savedInstanceState is present. Solved flags and the count are kept in
     * preferences by onPause instead.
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
     * Dismisses an offer dialog still on screen before the window goes away. It then frees the
     * rewarded ad, the banner and both sound players before calling super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        // video_dialog stays null when no offer was ever opened.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // Null when MediaPlayer.create failed in onCreate. Otherwise the player built there is
        // released exactly once here.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }

    /**
     * Returns a new filter on each call. onCreate and changeIcon apply it to solved icons when
     * they show them.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix cm = new ColorMatrix();
        // ColorMatrix starts as the identity. A saturation of 0 turns it into a weighted greyscale
        // matrix, so every colour maps to a grey of similar brightness.
        cm.setSaturation(0);

        return new ColorMatrixColorFilter(cm);
    }
}
