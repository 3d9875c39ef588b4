/*
 * Lets a player type the name of the picture shown for a selected slot, step between slots with
 * arrow buttons, spend hints to reveal answers, and earn extra hints by watching rewarded video
 * ads. onCreate reads the solved flags from preferences and reads the slot, hint and ad counts
 * from the intent or the saved state, then fills the view for the opening slot. changeIcon refills
 * rightName, displayName, the image and the input for the next or previous slot. checkResult and
 * useHint both mark the current slot solved and raise numberOfCorrectAnswer, and the
 * rewarded-video callbacks add hints. onPause writes the flags and count back, and returnButton or
 * the back key hand the totals to the caller and finish.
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
 * One guessing screen with nine icons, numbered 1 to 9 in currentIcon. Solved state is kept in icon1 to
 * icon9 and stored in this activity's preferences. Hints and the ad allowance arrive in the
 * starting intent and go back to the caller through setResult.
 */
public class guessIcon24 extends AppCompatActivity implements RewardedVideoAdListener{

    ImageButton arrowButtonBack;
    ImageButton arrowButtonForth;

    /**
     * Banner ad, requested once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Shared rewarded-video object with this activity as its listener, so load, reward and close
     * events arrive in the callbacks below.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Set by useHint once a hint is spent. It chooses whether hint_new or hint is returned as the
     * remaining hint count, and it survives recreation through the saved state.
     */
    Boolean hint_used = false;
    /**
     * A new dialog is built on each watchrewardvideo tap that passes both checks.
     * closeVideoDialog, the decline button, onRewardedVideoAdClosed and onDestroy dismiss
     * whichever dialog this last referred to.
     */
    Dialog video_dialog;
    ImageView guessIcon;
    EditText answerInput;
    Button checkingResult;
    Button returnButton;
    Button hintButton;

    /**
     * Lower-case answer for the current slot, compared with the trimmed, lower-cased input in
     * checkResult. It is set in onCreate and changeIcon and stays null while currentIcon is
     * outside 1 to 9.
     */
    String rightName;
    /**
     * Text written into the input once the slot is solved, whether by answer, by hint, or on
     * returning to a solved slot.
     */
    String displayName;
    /**
     * Selected slot, first taken from the caller's "Icon chosen" extra or the saved state, then
     * moved by changeIcon.
     */
    int currentIcon;

    /**
     * Hints left, shown as the text of hintButton. useHint lowers it and onRewarded raises it.
     */
    int hint;
    /**
     * Copy of hint, taken whenever useHint or onRewarded changes hint. It is returned in place of
     * hint once hint_used is set.
     */
    int hint_new;
    /**
     * Last tag parsed in changeIcon: 100 steps back, 200 steps forward, and any other number does
     * nothing.
     */
    int arrowDirection;
    /**
     * The number of reward videos still allowed. onRewarded lowers it for each video watched
     * through.
     */
    int newallowedAds;

    /**
     * Placeholder players that onCreate releases and replaces with players built from raw
     * resources, so the sounds work only after onCreate.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * One solved flag per slot. Once a flag is true, that slot's input is disabled and its answer
     * shown. The flags are loaded from and saved to preferences under "Icon 1" to "Icon 9", and
     * are also returned to the caller under the same keys.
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
     * Count of solved slots, stored under "Correct Answers". Each increment goes with one flag
     * changing from false to true, so the count cannot rise twice for the same slot.
     */
    int numberOfCorrectAnswer = 0;

    /**
     * Result of the latest rewarded-ad load: true after a failure, false after a success, and
     * false before any result arrives.
     */
    Boolean videoFail = false;

    /**
     * Views of the latest rewarded-video dialog, looked up again each time the dialog is built.
     */
    TextView closeButton;
    Button buttonAgree;
    Button buttonDecline;

    /**
     * Takes a View so it can serve as a click handler. Before any dialog has been built,
     * video_dialog is null and this call throws NullPointerException.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }
    /**
     * Asks before showing a rewarded video. With at least one video left, it builds and shows the
     * dialog. Agreeing shows the ad only if one is loaded, so a tap while the ad is still loading
     * leaves the dialog open and does nothing.
     */
    public void watchrewardvideo(View view){
        // videoFail reflects only the most recent load attempt: it is set on failure and cleared
        // on success. While it is set, a tap requests a new load.
        if(!videoFail) {
            // The allowance comes from the caller's "Remain ads" extra or the saved state, and
            // only onRewarded lowers it, so at 0 every tap ends in the toast below.
            if (newallowedAds >= 1) {
                // Each tap makes a new dialog and overwrites the previous reference, so only the
                // latest dialog can be dismissed through video_dialog.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // show is called only on a loaded ad. The reward and close events then
                        // come back through onRewarded and onRewardedVideoAdClosed.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });
            }
            else{
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // A fresh load is requested straight away. If it succeeds, onRewardedVideoAdLoaded
            // clears videoFail, and the next tap can open the dialog.
            loadRewardedVideoAd();
        }
    }
    /**
     * Starts an asynchronous load for the rewarded ad unit, whose outcome arrives in
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad. Called from onCreate, after each
     * closed ad, and after a tap that found videoFail set.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",new AdRequest.Builder().build());
    }
    /**
     * Called only when the video was watched through, so the bonus hint is granted and the
     * allowance lowered here. hint_used is left unchanged, but the returned count is unaffected
     * because hint_new is kept equal to hint.
     */
    public void onRewarded(RewardItem reward){
        // Worked example: with hint 2 and newallowedAds 3, a finished video leaves hint 3,
        // hint_new 3 and newallowedAds 2, and the button shows "3".
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds--;
    }
    /**
     * These ad events need no action on this screen; the reward and close events are handled in
     * their own callbacks.
     */
    public void onRewardedVideoAdLeftApplication(){

    }
    public void onRewardedVideoAdOpened(){

    }
    public void onRewardedVideoStarted(){

    }
    /**
     * The next ad is requested first so that one can be ready for the following request. No hint
     * is granted here; a video closed early earns nothing.
     */
    public void onRewardedVideoAdClosed(){
        loadRewardedVideoAd();
        // The dialog that led to the ad is closed as well, so the player returns straight to the
        // guessing screen.
        video_dialog.dismiss();
    }

    public void onRewardedVideoCompleted(){

    }

    /**
     * Only the flag is set. The error code is not used, and the user learns of the failure on the
     * next tap of the video button.
     */
    public void onRewardedVideoAdFailedToLoad(int errorCode){
        videoFail = true;
    }

    /**
     * A successful load clears the flag, so the next tap on the video button opens the dialog
     * instead of retrying the load.
     */
    public void onRewardedVideoAdLoaded(){
        videoFail = false;
    }

    /**
     * The superclass is not called, so this replaces the default back handling: it sends the same
     * result as returnButton and then finishes.
     */
    public void onBackPressed(){
        // The class named here only sets the intent's component. setResult hands the intent back
        // to whichever activity started this one for a result, and nothing is started here.
        Intent intent = new Intent(guessIcon24.this, Level24.class);
        // Keys must match what the caller reads. "Remain ads" uses the same key as the incoming
        // extra, while the hint count goes back under "Remaining hints" although it arrived as
        // "Hints".
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent.putExtra("Icon 1", icon1);
        intent.putExtra("Icon 2", icon2);
        intent.putExtra("Icon 3", icon3);
        intent.putExtra("Icon 4", icon4);
        intent.putExtra("Icon 5", icon5);
        intent.putExtra("Icon 6", icon6);
        intent.putExtra("Icon 7", icon7);
        intent.putExtra("Icon 8", icon8);
        intent.putExtra("Icon 9", icon9);
        intent.putExtra("Remain ads",newallowedAds);
        // Once hint_used is set, hint_new has been updated along with every later change to hint,
        // so both branches give the same number. Before that, hint is the count to use, because
        // hint_new may still be 0.
        if(hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        }
        else{
            intent.putExtra("Remaining hints", hint);
        }
        // Any exception from setResult or finish is printed and swallowed, which leaves the
        // activity open.
        try{
            setResult(Activity.RESULT_OK, intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the return button. It sends the same extras as onBackPressed, so any
     * change to the result keys must be made in both methods.
     */
    public void returnButton(View view) {
        Intent intent = new Intent(guessIcon24.this, Level24.class);
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent.putExtra("Icon 1", icon1);
        intent.putExtra("Icon 2", icon2);
        intent.putExtra("Icon 3", icon3);
        intent.putExtra("Icon 4", icon4);
        intent.putExtra("Icon 5", icon5);
        intent.putExtra("Icon 6", icon6);
        intent.putExtra("Icon 7", icon7);
        intent.putExtra("Icon 8", icon8);
        intent.putExtra("Icon 9", icon9);
        intent.putExtra("Remain ads",newallowedAds);
        if(hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        }
        else{
            intent.putExtra("Remaining hints", hint);
        }
        try{
            setResult(Activity.RESULT_OK, intent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the current slot. The input is trimmed and lower-cased before an
     * exact match against rightName, so input "  Abc " is compared as "abc". A wrong answer only
     * plays a sound and shows a toast, and the field stays editable.
     */
    public void checkResult(View view){
        // A Thread object can be started only once, so fresh sound threads are made on every
        // check; only the one for the actual outcome is started.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try{
            // Only the block whose number equals currentIcon can run; with currentIcon outside 1 to 9, nothing
            // happens. The flag guard makes a solved icon ignore further checks, so
            // numberOfCorrectAnswer rises at most once per icon.
            if(currentIcon==1 && icon1== false) {
                // A correct answer replaces the text with displayName and disables the field. The
                // grey filter is not applied here; it appears only when changeIcon or onCreate
                // later shows this solved slot.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if(currentIcon==2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Slots 2, 4, 5 and 9 show a different drawable while unsolved, so on success
                    // the solved drawable replaces it. The other slots use the same image in both
                    // states.
                    guessIcon.setImageResource(R.drawable.onirim);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if(currentIcon==3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if(currentIcon==4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.watchdogs);
                    icon4 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if(currentIcon==5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.untildawn);
                    icon5 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if(currentIcon==6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if(currentIcon==7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if(currentIcon==8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if(currentIcon==9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.smallworld);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Runs after the try block whatever the outcome, installing the rewind listener on both
        // players even though at most one was started.
        correct.interrupt();
        wrong.interrupt();
    }
    /**
     * Plays the correct-answer sound from a separate thread. run only calls start on the shared
     * soundCorrect player, which onCreate must already have replaced.
     */
    public class SoundCorrect extends Thread{
        public void run(){
            soundCorrect.start();
        }
        // Rewinds the player once playback finishes so it can be played again
        public void interrupt() {
            // This overrides Thread.interrupt without calling it, so the thread is not
            // interrupted. The call only replaces the player's completion listener, and setting it
            // again on every check still leaves a single listener.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // stop and then prepare return the finished player to the prepared state
                        // that start needs. If prepare fails, the error is printed and the player
                        // is left stopped, so later starts cannot play it.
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
     * Same pattern as SoundCorrect, driving the shared soundWrong player.
     */
    public class SoundWrong extends Thread{
        public void run(){
            soundWrong.start();
        }
        // Rewinds the player once playback finishes so it can be played again
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
     * Spends one hint to solve the current slot. Nothing happens when hint is 0 or below or when
     * the slot is already solved, so a hint is never spent on a solved slot. Unlike checkResult,
     * only the correct-answer sound is used.
     */
    public void useHint(View view){
        SoundCorrect correct = new SoundCorrect();
        try{
            if(hint>0) {
                if (currentIcon == 1 && icon1==false) {
                    icon1 = true;
                    // Worked example: with hint 1 on an unsolved slot, hint drops to 0, the button
                    // shows "0", hint_new becomes 0 and hint_used becomes true. A further tap on
                    // another unsolved slot then does nothing, because hint is no longer above 0.
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && icon2==false) {
                    icon2 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.onirim);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 3 && icon3==false) {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 4 && icon4==false) {
                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.watchdogs);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 5 && icon5==false) {
                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.untildawn);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 6 && icon6==false) {
                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 7 && icon7==false) {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && icon8==false) {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 9 && icon9==false) {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.smallworld);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Only the correct-answer player gets the rewind listener here, since a hint never plays
        // the wrong sound.
        correct.interrupt();
    }

    // Tag 100 steps back, tag 200 steps forward, wrapping around between 1 and 9
    public void changeIcon(View view){
        // The tag must be a number written as text. A missing tag throws NullPointerException and
        // a non-numeric tag throws NumberFormatException, and neither is caught here.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if(arrowDirection==100){
            // The field is cleared first, so the next slot's placeholder or answer replaces any
            // half-typed text.
            answerInput.setText("");
            // currentIcon from 2 upward steps down by one, so 10 would become 9. At exactly 1 it wraps to 9,
            // and a value below 1 is left as it is.
            if (currentIcon > 1) {
                currentIcon--;
                switch (currentIcon) {
                    // Every case sets rightName and displayName first, so checkResult compares
                    // against the new slot even before it is solved. A solved slot shows its
                    // answer in a disabled, greyed field. An unsolved slot gets its placeholder,
                    // an enabled field and a cleared filter, undoing what a previously shown
                    // solved slot set.
                    case 1:
                        rightName = "team fortress 2";
                        displayName = "Team Fortress 2";
                        if(icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.teamfortress2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.teamfortress2);
                            // The hint is set again on every visit because the click listener in
                            // setCursorEditText may have emptied it, and setCursorEditText copies
                            // it into the text.
                            answerInput.setHint("Type here: ____  ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A transparent colour filter replaces the grey one, so the image
                            // shows in full colour again.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "onirim";
                        displayName = "Onirim";
                        if(icon2){
                            guessIcon.setImageResource(R.drawable.onirim);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Unsolved slot 2 shows a different drawable from its solved one; the
                            // same holds for slots 4, 5 and 9.
                            guessIcon.setImageResource(R.drawable.onirimxyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "wwe champions";
                        displayName = "WWE Champions";
                        if(icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wwechampions);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.wwechampions);
                            answerInput.setHint("Type here: ___  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "watch dogs";
                        displayName = "Watch Dogs";
                        if(icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.watchdogs);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.watchdogsxyz);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "until dawn";
                        displayName = "Until Dawn";
                        if(icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.untildawn);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.untildawnxyz);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "happy glass";
                        displayName = "Happy Glass";
                        if(icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.happyglass);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.happyglass);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "jade empire";
                        displayName = "Jade Empire ";
                        if(icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jadeempire);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.jadeempire);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "head ball";
                        displayName = "Head Ball";
                        if(icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.headball);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.headball);
                            answerInput.setHint("Type here: ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "small world";
                        displayName = "Small World";
                        if(icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.smallworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.smallworldxyz);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 1) {
                // Stepping back from slot 1 lands on slot 9, so repeated back taps cycle 3, 2, 1,
                // 9, 8.
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "small world";
                    displayName = "Small World";
                    if(icon9){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.smallworld);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.smallworldxyz);
                        answerInput.setHint("Type here: _____  _____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // Checked on its own rather than as an else, but a single tag can match only one of the
        // two values, so at most one branch runs per tap.
        if(arrowDirection==200){
            answerInput.setText("");
            // currentIcon up to 8 steps up by one, so an unset currentIcon of 0 moves to icon 1. At 9 it wraps to 1,
            // and values above 9 are left as they are.
            if (currentIcon < 9) {
                // Worked example: from slot 8 the forward arrow goes to 9, and from 9 the branch
                // below wraps to 1.
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "team fortress 2";
                        displayName = "Team Fortress 2";
                        if(icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.teamfortress2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.teamfortress2);
                            answerInput.setHint("Type here: ____  ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "onirim";
                        displayName = "Onirim";
                        if(icon2){
                            guessIcon.setImageResource(R.drawable.onirim);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.onirimxyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "wwe champions";
                        displayName = "WWE Champions";
                        if(icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wwechampions);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.wwechampions);
                            answerInput.setHint("Type here: ___  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "watch dogs";
                        displayName = "Watch Dogs";
                        if(icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.watchdogs);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.watchdogsxyz);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "until dawn";
                        displayName = "Until Dawn";
                        if(icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.untildawn);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.untildawnxyz);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "happy glass";
                        displayName = "Happy Glass";
                        if(icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.happyglass);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.happyglass);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "jade empire";
                        displayName = "Jade Empire ";
                        if(icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jadeempire);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.jadeempire);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "head ball";
                        displayName = "Head Ball";
                        if(icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.headball);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.headball);
                            answerInput.setHint("Type here: ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "small world";
                        displayName = "Small World";
                        if(icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.smallworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.smallworldxyz);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 9) {
                // Wrapping forward from 9 lands on 1, the mirror of the back branch, which wraps
                // from 1 to 9.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "team fortress 2";
                    displayName = "Team Fortress 2";
                    if(icon1){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.teamfortress2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.teamfortress2);
                        answerInput.setHint("Type here: ____  ________  _");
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
     * Builds a new filter on each call. Saturation 0 makes the colour matrix turn each pixel into
     * its grey level, which is how a solved slot is marked.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    // Shows the placeholder text with the cursor just after "Type here: "; focus or a tap clears
    // it while it is still shown
    public void setCursorEditText(String editTextContent){
        // The placeholder is written as real text, not only as a hint, so it shows with the cursor
        // inside it. An unchanged placeholder sent to checkResult never matches rightName.
        answerInput.setText(editTextContent);
        // 11 is the length of "Type here: ", so the cursor lands on the first underscore. Every
        // placeholder passed in is longer than 11 characters, which setSelection requires.
        answerInput.setSelection(11);
        // These listeners replace any set by an earlier call, since a view holds only one of each.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap clears both the placeholder text and the hint, so the field becomes fully
                // empty; changeIcon and onCreate set the hint again before calling here.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus only the text is cleared, so the underscored hint then shows in
                // the empty field until typing starts.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon24);
        // Initialised before the banner and the rewarded ad are requested below.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is set before the first load, so the result of loadRewardedVideoAd reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Views can be found only after setContentView. Every later method assumes these are
        // non-null.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);


        // Preferences private to this activity. The defaults passed are the field values, so a
        // first launch starts with every slot unsolved and a count of 0. These reads must come
        // before the switch below, which uses the flags.
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        icon1 = settings.getBoolean("Icon 1",icon1);
        icon2 = settings.getBoolean("Icon 2",icon2);
        icon3 = settings.getBoolean("Icon 3",icon3);
        icon4 = settings.getBoolean("Icon 4",icon4);
        icon5 = settings.getBoolean("Icon 5",icon5);
        icon6 = settings.getBoolean("Icon 6",icon6);
        icon7 = settings.getBoolean("Icon 7",icon7);
        icon8 = settings.getBoolean("Icon 8",icon8);
        icon9 = settings.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer = settings.getInt("Correct Answers",numberOfCorrectAnswer);

        // The placeholder players from the field initialisers are released before being replaced
        // by players built from the sound resources.
        soundCorrect.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong.release();
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        // currentIcon, the ad allowance and the hints come from the caller, and after a recreation
        // the icon, allowance and hints come from the saved state. Each falls back to 0 when its
        // extra is missing, and a missing hint count shows as "0" on the button.
        Intent intent = getIntent();
        // Intent values are read first, and the saved state, when present, overrides them. For
        // example, a screen started on slot 3 and moved to slot 5 returns to slot 5 after a
        // rotation, not to slot 3.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
        hint = intent.getIntExtra("Hints",hint);
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            // hint_new and hint_used have no intent extra and come only from the saved state.
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        hintButton.setText(Integer.toString(hint));

        // Sets the opening icon's image, answer and placeholder. With currentIcon outside 1 to 9, rightName
        // and displayName stay null and the layout's own image remains.
        switch (currentIcon){
            case 1:
                // Each case sets the image, the answer pair and the placeholder, then calls
                // setCursorEditText. When the slot is already solved, the placeholder is then
                // overwritten with displayName and the field is locked and greyed.
                guessIcon.setImageResource(R.drawable.teamfortress2);
                rightName = "team fortress 2";
                answerInput.setHint("Type here: ____  ________  _");
                displayName = "Team Fortress 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                // The unsolved drawable is set first and is replaced by the solved one only when
                // icon2 is true, as in cases 4, 5 and 9.
                guessIcon.setImageResource(R.drawable.onirimxyz);
                rightName = "onirim";
                answerInput.setHint("Type here: ______");
                displayName = "Onirim";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.onirim);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.wwechampions);
                rightName = "wwe champions";
                answerInput.setHint("Type here: ___  _________");
                displayName = "WWE Champions";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.watchdogsxyz);
                rightName = "watch dogs";
                answerInput.setHint("Type here: _____  ____");
                displayName = "Watch Dogs";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.watchdogs);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.untildawnxyz);
                rightName = "until dawn";
                answerInput.setHint("Type here: _____  ____");
                displayName = "Until Dawn";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.untildawn);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.happyglass);
                rightName = "happy glass";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Happy Glass";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.jadeempire);
                rightName = "jade empire";
                answerInput.setHint("Type here: ____  ______");
                displayName = "Jade Empire ";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.headball);
                rightName = "head ball";
                answerInput.setHint("Type here: ____  ____");
                displayName = "Head Ball";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.smallworldxyz);
                rightName = "small world";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Small World";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.smallworld);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
                // For a slot outside 1 to 9 nothing is set, so checkResult and useHint do nothing
                // until changeIcon moves into range.
                default: break;
        }
    }

    /**
     * Runs each time the screen leaves the foreground, including when it finishes, so the solved
     * flags and the count survive a restart of the app.
     */
    protected void onPause(){
        super.onPause();

        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("Icon 1",icon1);
        editor.putBoolean("Icon 2",icon2);
        editor.putBoolean("Icon 3",icon3);
        editor.putBoolean("Icon 4",icon4);
        editor.putBoolean("Icon 5",icon5);
        editor.putBoolean("Icon 6",icon6);
        editor.putBoolean("Icon 7",icon7);
        editor.putBoolean("Icon 8",icon8);
        editor.putBoolean("Icon 9",icon9);
        editor.putInt("Correct Answers",numberOfCorrectAnswer);
        // commit writes synchronously and returns whether it succeeded; the result is not checked
        // here.
        editor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy(){
        // An open dialog is dismissed before the activity goes, so its window does not outlive the
        // activity.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        // The rewarded ad is given this activity so it can release what it holds for it.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover MediaPlayer.create returning null when a player cannot be built.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }
}
