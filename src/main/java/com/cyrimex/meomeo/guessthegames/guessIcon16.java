/*
 * Runs the guessing screen for one icon of a nine-icon set. onCreate picks the icon from the
 * launching Intent, or from the saved state after a recreation, fills in the answer field and
 * greys out an icon that is already solved; changeIcon then steps through the nine icons with
 * wrap-around. The shared fields currentIcon, rightName and displayName describe the icon on
 * screen once one is set, and checkResult and useHint read them to mark that icon solved. Solved
 * flags and the correct count go to preferences in onPause and come back in onCreate, while hints
 * and the ad allowance travel in the Intent, the saved state and the result Intent built on
 * leaving. A rewarded-video listener adds hints, and two Thread subclasses play the right and
 * wrong sounds.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
 * One screen of level 16. It shows icon currentIcon of nine, checks typed guesses, spends hints and offers
 * rewarded videos for extra hints. Progress goes back to the caller as an activity result, and
 * solved flags plus the correct count also persist in this activity's preferences.
 */
public class guessIcon16 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Image of the current icon. Its drawable is swapped on every navigation and, for icons 5, 7,
     * 8 and 9, again when the icon is solved; its color filter greys out solved icons.
     */
    ImageView guessIcon;
    /**
     * Shared answer box. It holds a blank template while the icon is unsolved and the player's
     * guess while typing. Once the icon is solved it holds displayName and is disabled, so no
     * further input arrives for that icon.
     */
    EditText answerInput;
    /**
     * hintButton's label mirrors hint: onCreate, useHint and onRewarded rewrite it after each
     * change. buttonAgree and buttonDecline belong to the reward dialog and are looked up again
     * from each new dialog.
     */
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * Lowercase expected answer for the icon on screen. checkResult compares the trimmed,
     * lowercased input against it exactly, so spacing and punctuation inside the answer must be
     * typed as they appear here. It stays null until a valid icon is selected.
     */
    String rightName;
    /**
     * Holds the most recently built reward prompt. watchrewardvideo replaces it on each call, and
     * closeVideoDialog, onRewardedVideoAdClosed and onDestroy dismiss whichever dialog it holds.
     */
    Dialog video_dialog;
    /**
     * currentIcon is the 1-based index of the icon on screen, valid from 1 to 9. arrowDirection holds the tag of
     * the last arrow tapped.
     */
    int arrowDirection, currentIcon, hint, newallowedAds, hint_new;
    /**
     * Set true the first time useHint spends a hint, after which the result Intent reports
     * hint_new rather than hint. It survives a recreation through the saved state.
     */
    Boolean hint_used = false;
    TextView closeButton;
    /**
     * Properly cased name written into the field once the icon is solved. Every icon branch sets
     * it together with rightName, so the two always refer to the same icon.
     */
    String displayName;
    /**
     * These first players are released in onCreate and replaced by players created from raw
     * resources. The sound threads start whichever player the field holds at the moment they run.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * iconN becomes true once icon N is solved, by typing or by hint. N matches currentIcon.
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
     * Number of solved icons. Each solve adds one, and the per-icon guards in checkResult and
     * useHint allow only one solve per icon. It is kept in preferences under "Correct Answers" and
     * sent back to the caller as "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;
    /**
     * True after the last rewarded-video load failed, and false again once a load succeeds.
     * watchrewardvideo checks it before offering a video.
     */
    Boolean videoFail = false;

    /**
     * Banner ad, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded-video instance with this activity as its listener. Every load goes through
     * loadRewardedVideoAd.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Dismisses the reward prompt held in video_dialog. Its public signature with a single View
     * parameter is the shape a layout onClick handler needs.
     */
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }

    /**
     * Offers a rewarded video and handles three cases. A previous load failure shows a toast and
     * retries the load. A spent allowance, with newallowedAds below 1, shows a different toast.
     * Otherwise a fresh prompt dialog opens. Example: newallowedAds 2 with videoFail false opens
     * the dialog, while newallowedAds 0 shows the used-up toast.
     */
    public void watchrewardvideo(View view) {
        if (videoFail == false){
            if (newallowedAds >= 1) {
                // A new Dialog is built on every tap, so its views are looked up again here and
                // its listeners are attached anew.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // Agreeing does not spend anything by itself. The allowance and the hint change
                // only in onRewarded, once the video has been watched through.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The video is shown only if a load has finished. Otherwise the tap does
                        // nothing and the dialog stays open.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Declining only closes the prompt; no allowance is spent and no load is started.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                // newallowedAds is lowered only in onRewarded, so this toast appears after the
                // allowance passed in has been used up by completed videos.
                Toast.makeText(guessIcon16.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The failure branch retries the load so a later tap can succeed.
            // onRewardedVideoAdLoaded clears videoFail once a video arrives, which lets the next
            // tap reach the dialog.
            Toast.makeText(guessIcon16.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    /**
     * Starts an asynchronous load. The outcome arrives through onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad, which set videoFail. It is called from onCreate, after each
     * closed ad and on a retry from watchrewardvideo.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Called by the ads library when the viewer earns the reward. The hint label is updated at
     * once, so the new count is already visible when the video closes.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // The hint is granted, and one allowance spent, only when the video was watched through.
        newallowedAds--;
        // hint_new is kept equal to hint so the result Intent reports the new total whichever
        // branch it takes. Example: hint 3 becomes 4, and both fields then hold 4.
        hint += 1;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon16.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    /**
     * No state changes when the ad sends the user out of the app.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video is requested straight away, because a rewarded video that has been shown
        // must be loaded again before another one can be shown.
        loadRewardedVideoAd();
        // No hint is granted here, so closing the ad early earns nothing; see onRewarded.
        // video_dialog is the dialog opened in watchrewardvideo, the only place that shows the ad.
        video_dialog.dismiss();
    }

    /**
     * Every error code has the same effect; the value itself is not inspected. videoFail stays
     * true until a later load succeeds.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        videoFail = true;
    }

    /**
     * Clears the failure flag set by a failed load, so watchrewardvideo can open its dialog again.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    /**
     * Required by RewardedVideoAdListener. Opening the video changes no state here.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Starting playback needs no action; the reward itself is handled in onRewarded.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Completion grants nothing by itself here; only onRewarded changes hints and the allowance.
     */
    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Back does not call super. Instead it hands the player's progress to the caller as RESULT_OK
     * extras and finishes. The "Icon N" keys are the same as the preference keys, and "Remain ads"
     * matches the key read from the launching Intent.
     */
    @Override
    public void onBackPressed(){
        // The result carries every solved flag, not only the current icon's, so the caller
        // receives the whole level state after any visit.
        final Intent intent = new Intent(guessIcon16.this, Level16.class);
        intent.putExtra("Number of Correct", numberOfCorrectAnswer);
        intent.putExtra("Icon 1", icon1);
        intent.putExtra("Icon 2", icon2);
        intent.putExtra("Icon 3", icon3);
        intent.putExtra("Icon 4", icon4);
        intent.putExtra("Icon 5", icon5);
        intent.putExtra("Icon 6", icon6);
        intent.putExtra("Icon 7", icon7);
        intent.putExtra("Icon 8", icon8);
        intent.putExtra("Icon 9", icon9);
        intent.putExtra("Remain ads", newallowedAds);
        // hint_new is set to hint in useHint and onRewarded, and both values come back together
        // from the saved state, so either branch reports the current count. Example: start with 3
        // hints, use one, and "Remaining hints" is 2.
        if (hint_used == true){
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }

        // setResult must run before finish for the caller to receive these extras. Any exception
        // is printed rather than thrown.
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the same result as onBackPressed for the on-screen return button. Any change to the
     * extras has to be made in both methods to keep them in step.
     */
    public void returnButton (View view){
        final Intent intent = new Intent(guessIcon16.this, Level16.class);
        intent.putExtra("Number of Correct", numberOfCorrectAnswer);
        intent.putExtra("Icon 1", icon1);
        intent.putExtra("Icon 2", icon2);
        intent.putExtra("Icon 3", icon3);
        intent.putExtra("Icon 4", icon4);
        intent.putExtra("Icon 5", icon5);
        intent.putExtra("Icon 6", icon6);
        intent.putExtra("Icon 7", icon7);
        intent.putExtra("Icon 8", icon8);
        intent.putExtra("Icon 9", icon9);
        intent.putExtra("Remain ads", newallowedAds);
        if (hint_used == true){
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }

        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tests the typed answer for the icon on screen. The input is trimmed and lowercased, then
     * matched exactly against rightName. Example: "  Some Game 2 " becomes "some game 2" and
     * matches only if rightName is exactly that. A match shows displayName, flags the icon, plays
     * the right sound, counts it once and locks the field; a miss plays the wrong sound.
     */
    public void checkResult (View view){

        // A Thread can be started only once, so fresh sound threads are created on every call.
        // Each one plays the shared MediaPlayer field when it is started.
        final SoundCorrect correct = new SoundCorrect();
        final SoundWrong wrong = new SoundWrong();

        try {
            // Only the block whose number equals currentIcon can run. The iconN == false guard keeps a
            // solved icon from being checked again, so numberOfCorrectAnswer grows at most once
            // per icon.
            if (currentIcon == 1 && icon1 == false) {
                // If the field still holds the blank template, the lowercased template never
                // equals rightName, so submitting it counts as a miss.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // Counting follows the flag set just above, which stops this block from
                    // running again for the same icon.
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    // The locked state is rebuilt by changeIcon and onCreate whenever this icon is
                    // shown again, because those methods check the flag.
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    // A miss changes no state. The player can retry as often as they like and is
                    // charged nothing.
                    wrong.start();
                }
            }
            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Icons 5, 7, 8 and 9 begin on a separate unsolved drawable, so solving one of
                    // them also swaps in its solved image. The other icons keep the image they
                    // already show.
                    guessIcon.setImageResource(R.drawable.fifamobile);
                    icon5 = true;
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    guessIcon.setImageResource(R.drawable.charterstone);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    guessIcon.setImageResource(R.drawable.riseofnations);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.madmax);
                    icon9 = true;
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon16.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        } catch (Exception e){
            // A failure inside any block is printed and swallowed, and the sound listeners below
            // are still registered.
            e.printStackTrace();
        }
        // interrupt is overridden in both sound classes. It does not stop the thread; instead it
        // sets a completion listener that stops and re-prepares the player, so the same
        // MediaPlayer can play again on the next check. It runs even when that particular sound
        // was not started.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the icon on screen without reading the input. Nothing happens when
     * hint is 0 or the icon is already solved, so a hint is never spent twice on one icon.
     * Example: hint 2 on unsolved icon 4 leaves hint 1, hint_new 1, hint_used true and one more
     * correct answer.
     */
    public void useHint (View view) {

        final SoundCorrect correct = new SoundCorrect();

        try {
            // hint never goes below zero. Each block subtracts one only after this check, and at
            // most one block matches currentIcon.
            if (hint > 0){
                if (currentIcon == 1 && icon1 == false){
                    icon1 = true;
                    hint-=1;
                    // The label, hint_new and hint_used change together, so the button text and
                    // the result Intent both show the reduced count.
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    // A solve by hint counts exactly like a typed one, both in the correct count
                    // and in the saved flag.
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && icon2 == false){
                    icon2 = true;
                    hint-=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                if (currentIcon == 3 && icon3 == false){
                    icon3 = true;
                    hint-=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 4 && icon4 == false){
                    icon4 = true;
                    hint-=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                if (currentIcon == 5 && icon5 == false){
                    icon5 = true;
                    hint-=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    // As in checkResult, only icons 5, 7, 8 and 9 switch to their solved drawable
                    // on a solve.
                    guessIcon.setImageResource(R.drawable.fifamobile);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                if (currentIcon == 6 && icon6 == false){
                    icon6 = true;
                    hint-=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                if (currentIcon == 7 && icon7 == false){
                    icon7 = true;
                    hint-=1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.charterstone);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                if (currentIcon == 8 && icon8 == false){
                    icon8 = true;
                    hint-=1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.riseofnations);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                if (currentIcon == 9 && icon9 == false){
                    icon9 = true;
                    hint-=1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.madmax);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon16.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Registers the reset listener on the correct-sound player even when no hint was spent.
        correct.interrupt();
    }

    /**
     * Moves to the previous or next icon, chosen by the tapped view's tag: 100 steps back and 200
     * steps forward, and the tag must parse as an integer. Both directions wrap, so back from 1
     * goes to 9 and forward from 9 goes to 1. Each step resets rightName, displayName, the image,
     * the field state and the grey filter for the new icon.
     */
    public void changeIcon(View view) {

        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection == 100) {
            // The old icon's text is cleared first. A solved icon then refills it with
            // displayName, and an unsolved one receives its blank template through
            // setCursorEditText.
            answerInput.setText("");
            // Example: currentIcon 4 steps down to 3, and case 3 sets up that icon's answer, image
            // and field.
            if (currentIcon>1){
                currentIcon-=1;
                switch (currentIcon) {
                    case 9:
                        rightName = "mad max";
                        displayName = "Mad Max";
                        // A solved icon is shown under a grey filter with its name filled in and
                        // the field disabled.
                        if (icon9 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.madmax);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.madmaxxyz);
                            answerInput.setHint("Type here: ___  ___");
                            // An unsolved icon gets its template text and cursor and is re-enabled
                            // for typing. The transparent color filter replaces any grey filter
                            // left from a solved icon and leaves the image unchanged.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 8:
                        rightName = "rise of nations";
                        displayName = "Rise of Nations";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.riseofnations);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.riseofnationsxyz);
                            answerInput.setHint("Type here: ____  __  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 7:
                        rightName = "charterstone";
                        displayName = "Charterstone";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.charterstone);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.charterstonexyz);
                            answerInput.setHint("Type here: ____________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 6:
                        rightName = "worms 3d";
                        displayName = "Worms 3D";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.worms3d);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.worms3d);
                            answerInput.setHint("Type here: _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 5:
                        rightName = "fifa mobile";
                        displayName = "FIFA Mobile";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fifamobile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.fifamobilexyz);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 4:
                        rightName = "halflife 2";
                        displayName = "Half-Life 2";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.halflife2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.halflife2);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 3:
                        rightName = "my talking angela";
                        displayName = "My Talking Angela";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.mytalkingangela);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.mytalkingangela);
                            answerInput.setHint("Type here: __  _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 2:
                        rightName = "knights of pen & paper 2";
                        displayName = "Knights of Pen & Paper 2";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.knightsofpenandpaper2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.knightsofpenandpaper2);
                            answerInput.setHint("Type here: _______  __  \n___  _  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 1:
                        rightName = "oceanhorn";
                        displayName = "Oceanhorn";
                        if (icon1 == true)  {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.oceanhorn);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.oceanhorn);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                }
            } else if (currentIcon == 1) {
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "mad max";
                    displayName = "Mad Max";
                    if (icon9 == true){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.madmax);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.madmaxxyz);
                        answerInput.setHint("Type here: ___  ___");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(Color.TRANSPARENT);
                    }
                }
            }
        }

        // Example: forward from 0, the value onCreate leaves when no icon was passed, lands on
        // icon 1, since 0 is below 9.
        if (arrowDirection == 200) {
            answerInput.setText("");
            // Example: currentIcon 3 becomes 4, and case 4 loads that icon's answer and either its
            // locked or its editable state.
            if (currentIcon<9){
                currentIcon+=1;
                switch (currentIcon) {
                    case 1:
                        rightName = "oceanhorn";
                        displayName = "Oceanhorn";
                        if (icon1 == true)  {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.oceanhorn);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.oceanhorn);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 2:
                        rightName = "knights of pen & paper 2";
                        displayName = "Knights of Pen & Paper 2";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.knightsofpenandpaper2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.knightsofpenandpaper2);
                            answerInput.setHint("Type here: _______  __  \n___  _  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 3:
                        rightName = "my talking angela";
                        displayName = "My Talking Angela";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.mytalkingangela);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.mytalkingangela);
                            answerInput.setHint("Type here: __  _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 4:
                        rightName = "halflife 2";
                        displayName = "Half-Life 2";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.halflife2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.halflife2);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 5:
                        rightName = "fifa mobile";
                        displayName = "FIFA Mobile";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fifamobile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.fifamobilexyz);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 6:
                        rightName = "worms 3d";
                        displayName = "Worms 3D";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.worms3d);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.worms3d);
                            answerInput.setHint("Type here: _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 7:
                        rightName = "charterstone";
                        displayName = "Charterstone";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.charterstone);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.charterstonexyz);
                            answerInput.setHint("Type here: ____________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 8:
                        rightName = "rise of nations";
                        displayName = "Rise of Nations";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.riseofnations);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.riseofnationsxyz);
                            answerInput.setHint("Type here: ____  __  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 9:
                        rightName = "mad max";
                        displayName = "Mad Max";
                        if (icon9 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.madmax);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.madmaxxyz);
                            answerInput.setHint("Type here: ___  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                }
            } else if (currentIcon == 9) {
                // Forward from icon 9 wraps to icon 1.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "oceanhorn";
                    displayName = "Oceanhorn";
                    if (icon1 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.oceanhorn);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.oceanhorn);
                        answerInput.setHint("Type here: _________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(Color.TRANSPARENT);
                    }
                }
            }
        }
    }

    /**
     * Sets up the screen in a fixed order. Views must be found before preferences and Intent
     * values are applied to them, and the icon switch at the end needs currentIcon, the solved
     * flags and answerInput all in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window before the layout is set.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon16);

        // The ads library is initialized before the banner loads and before the rewarded instance
        // is obtained.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is attached before the first load, so that load's loaded or failed callback
        // sets videoFail.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth= findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences opens a preference file private to this activity, so these keys do not
        // clash with other activities' preferences. Missing keys fall back to the field defaults,
        // false and 0, on a first run.
        SharedPreferences sharedPrefs = getPreferences(MODE_PRIVATE);
        icon1 = sharedPrefs.getBoolean("Icon 1", icon1);
        icon2 = sharedPrefs.getBoolean("Icon 2", icon2);
        icon3 = sharedPrefs.getBoolean("Icon 3", icon3);
        icon4 = sharedPrefs.getBoolean("Icon 4", icon4);
        icon5 = sharedPrefs.getBoolean("Icon 5", icon5);
        icon6 = sharedPrefs.getBoolean("Icon 6", icon6);
        icon7 = sharedPrefs.getBoolean("Icon 7", icon7);
        icon8 = sharedPrefs.getBoolean("Icon 8", icon8);
        icon9 = sharedPrefs.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = sharedPrefs.getInt("Correct Answers", numberOfCorrectAnswer);

        // The players created in the field initializers are released before being replaced,
        // freeing their resources. The new players come prepared from MediaPlayer.create and can
        // be started directly.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();
        // When an extra is absent, the default is the current field value, which is 0 here. With currentIcon
        // outside 1..9, the switch below sets nothing, rightName stays null and no check or hint
        // block can fire.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // The ad allowance comes only from the Intent or the saved state. onRewarded lowers it,
        // and the result Intent hands it back.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);

        // Hints and the remaining ad allowance arrive through the Intent, or from the saved state
        // after a recreation. They are not read from preferences.
        hint = intent.getIntExtra("Hints", hint);
        // After a recreation the saved values override the Intent's. getIntent returns the same
        // launching Intent, which would otherwise bring back its original icon, hint and ad
        // counts.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The label is set after any restore, so it shows the restored count rather than the
        // Intent's.
        hintButton.setText(Integer.toString(hint));

        // Each case sets the image, answer, template and display name, and calls
        // setCursorEditText, so the field's listeners are in place even for a solved icon. A
        // solved icon then has its template replaced by displayName, its field disabled and its
        // image greyed.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.oceanhorn);
                rightName = "oceanhorn";
                answerInput.setHint("Type here: _________");
                displayName = "Oceanhorn";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.knightsofpenandpaper2);
                rightName = "knights of pen & paper 2";
                answerInput.setHint("Type here: _______  __  \n___  _  _____  _");
                displayName = "Knights of Pen & Paper 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.mytalkingangela);
                rightName = "my talking angela";
                answerInput.setHint("Type here: __  _______  ______");
                displayName = "My Talking Angela";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.halflife2);
                rightName = "halflife 2";
                answerInput.setHint("Type here: ________  _");
                displayName = "Half-Life 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                // Icons 5, 7, 8 and 9 start on their unsolved drawable and switch to the solved
                // one inside the if below.
                guessIcon.setImageResource(R.drawable.fifamobilexyz);
                rightName = "fifa mobile";
                answerInput.setHint("Type here: ____  ______");
                displayName = "FIFA Mobile";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.fifamobile);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.worms3d);
                rightName = "worms 3d";
                answerInput.setHint("Type here: _____  __");
                displayName = "Worms 3D";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.charterstonexyz);
                rightName = "charterstone";
                answerInput.setHint("Type here: ____________");
                displayName = "Charterstone";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.charterstone);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.riseofnationsxyz);
                rightName = "rise of nations";
                answerInput.setHint("Type here: ____  __  _______");
                displayName = "Rise of Nations";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.riseofnations);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.madmaxxyz);
                rightName = "mad max";
                answerInput.setHint("Type here: ___  ___");
                displayName = "Mad Max";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.madmax);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * Builds a fresh filter on each call. A saturation of 0 maps every pixel to its grey level and
     * keeps its alpha.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        // Create a ColorMatrixColorFilter which converts the image to black & white.
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Fills the field with a blank template and puts the cursor after its fixed prefix. Every
     * template passed here starts with "Type here: ", which is 11 characters long, so
     * setSelection(11) places the cursor at the first blank. The text must be at least 11
     * characters long, or setSelection throws.
     */
    public void setCursorEditText(String text)
    {
        answerInput.setText(text);
        answerInput.setSelection(11);
        // A click on the field while it still holds the template clears both the text and the
        // hint, leaving an empty box for the answer; a typed answer is kept. Gaining focus clears
        // the template text too, since the first tap on an unfocused field only focuses it. Each
        // call sets fresh listeners that replace the previous ones.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The template is recognised by comparing the text to the hint, because the field
                // was filled with the same string as its hint.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Saves the solved flags and the correct count on every pause, so progress survives even if
     * the activity is killed afterwards. commit writes synchronously on the calling thread.
     */
    @Override
    protected void onPause(){
        super.onPause();

        SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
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
        // The keys match those read in onCreate; "Correct Answers" here differs from the "Number
        // of Correct" key used in the result Intent.
        editor.commit();
    }

    /**
     * These keys match those read in onCreate, and with the Intent they restore the icon on
     * screen, hints and ad allowance after a recreation. Solved flags are not stored here, because
     * onCreate reloads them from preferences.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    /**
     * A dialog that is still showing is dismissed so it is not left attached to a destroyed
     * window. The rewarded instance and the banner are released next, and then both players.
     */
    @Override
    protected void onDestroy(){
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create returns null when a player cannot be created, hence the null checks
        // before release.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }

    /**
     * Thread wrapper whose run starts the shared soundCorrect player. checkResult and useHint
     * create a new instance for each event.
     */
    public class SoundCorrect extends Thread{
        public void run(){
            soundCorrect.start();
        }
        /**
         * Overrides Thread.interrupt, so calling it never sets the thread's interrupt flag. It
         * registers a completion listener that stops the player and prepares it again once
         * playback ends. A stopped MediaPlayer must be prepared before it can start, and this is
         * what lets the next solve replay the sound.
         */
        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.stop();
                        // prepare can throw, and any exception here is printed and not passed on.
                        mediaPlayer.prepare();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Follows the same pattern as SoundCorrect for the wrong-answer player, which checkResult
     * starts on a miss.
     */
    public class SoundWrong extends Thread{
        public void run(){
            soundWrong.start();
        }
        /**
         * Registers the same stop-and-prepare completion listener on the wrong-answer player, so
         * each later miss can replay it.
         */
        public void interrupt(){
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
