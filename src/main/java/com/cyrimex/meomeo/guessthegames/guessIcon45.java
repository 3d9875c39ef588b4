/*
 * Shows one of nine titles at a time as an image with an answer field, and reports the player's
 * progress back to the calling screen when it closes. On start, onCreate takes the starting icon,
 * hint count and ad allowance from the launching intent, with saved instance state taking priority
 * over them. It restores the solved flags and correct count from this activity's preferences and
 * then sets up the first icon. changeIcon repeats that per-icon setup when an arrow is pressed,
 * and checkResult or useHint mark the icon solved, count it and lock the field. onPause writes the
 * flags back, the rewarded-video methods add hints, and returnButton or onBackPressed send
 * everything out through setResult.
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
 * One guessing screen that cycles through nine icons. currentIcon is the icon on show (1 to 9), and the
 * matching iconN flag records whether it has been solved. Progress, hints and the remaining ad
 * allowance go back to the caller through setResult when the screen closes.
 */
public class guessIcon45 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * hint is the hint count on show. hint_new is reassigned from hint after every change, so both
     * always hold the same number once either has been changed. newallowedAds is how many more
     * reward videos may be watched through.
     */
    int currentIcon, arrowDirection, hint, hint_new, newallowedAds;
    /**
     * rightName is the lowercase form that checkResult compares with the trimmed, lowercased
     * input; displayName is what is written into the field once the icon is solved. Both are set
     * together by onCreate and changeIcon for the current icon and stay null while currentIcon is
     * 0.
     */
    String rightName, displayName;
    /**
     * Set to true by useHint. When it is true, the exit paths send hint_new as "Remaining hints",
     * otherwise hint. It is kept over a recreation through the "Hint used" key.
     */
    Boolean hint_used = false;

    /**
     * These first players are released in onCreate and replaced by players made from raw
     * resources, so they are never played.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    ImageView guessIcon;
    ImageButton arrowButtonForth, arrowButtonBack;
    EditText answerInput;
    Button checkingResult, returnButton, hintButton;
    TextView closeButton;
    /**
     * Stays null until watchrewardvideo first runs, and each run builds a fresh dialog into it;
     * onDestroy checks for null before dismissing.
     */
    Dialog video_dialog;
    Button buttonAgree, buttonDecline;

    /**
     * Each flag defaults to false and is overwritten in onCreate from preferences. The keys "Icon
     * 1" to "Icon 9" are used for preferences and for the result intent alike.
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
     * Goes up by one per icon solved. Every increment is guarded by the matching !iconN check, so
     * an icon already solved cannot be counted twice; it persists under "Correct Answers".
     */
    int numberOfCorrectAnswer = 0;

    /**
     * Set by onRewardedVideoAdFailedToLoad and cleared by onRewardedVideoAdLoaded. Because it
     * starts false, a tap made before any load result arrives still opens the dialog.
     */
    Boolean videoFail = false;

    /**
     * Built in onCreate with this activity as its listener, so every load and reward callback
     * below arrives here; destroyed in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private AdView mAdView;

    /**
     * Dismisses the dialog built by watchrewardvideo, so it needs that method to have run first,
     * because video_dialog is null until then.
     */
    public void closeVideoDialog (View view) {
        video_dialog.dismiss();
    }

    /**
     * Opens the reward-video dialog. A failed load is checked before the daily allowance, so a
     * failed load costs nothing. The allowance drops by one only in onRewarded, once a video has
     * been watched through.
     */
    public void watchrewardvideo (View view) {

        if (!videoFail) {

            if (newallowedAds >= 1) {
                // A new dialog is built on each tap, replacing the reference to any earlier one.
                video_dialog = new Dialog(this);

                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                // Clicks reach the main thread only after this method returns, so the listeners
                // set below are in place before the first tap can arrive.
                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If no ad has loaded yet, tapping agree does nothing and the dialog stays
                        // open; the user can retry or decline.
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
            else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }

        }
        else {
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // A fresh request is sent so that a later tap can succeed once onRewardedVideoAdLoaded
            // has cleared videoFail.
            loadRewardedVideoAd();
        }




    }

    /**
     * Sends a new ad request for the rewarded unit. Its outcome comes back only through the
     * listener callbacks below. It is called from onCreate, after a video closes, and after a tap
     * that met a failed load.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Example: with hint at 2, this makes hint and hint_new 3, and the button shows "3".
        // hint_used is not touched, so exits still send hint, which matches hint_new.
        hint ++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // The allowance is spent here, when the video has been watched through.
        newallowedAds--;
    }

    /**
     * The listener interface requires this method; nothing needs to happen when the user leaves
     * the app from the ad.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * The bonus hint is granted in onRewarded, only for a video watched through, not here.
     * video_dialog is non-null here because the ad is only shown from the dialog built in
     * watchrewardvideo.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // The next ad is requested at once, so another video can load while the user goes on
        // guessing.
        loadRewardedVideoAd();

        // The dismiss comes after the reload request, so closing the video also closes the asking
        // dialog behind it.
        video_dialog.dismiss();
    }

    /**
     * The error code is not examined; any failure sets the flag that watchrewardvideo checks
     * before opening the dialog.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        videoFail = true;
    }

    /**
     * A successful load re-enables the dialog path. The actual show still checks isLoaded in the
     * agree listener.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    /**
     * These callbacks carry no state for this screen; only load, close and reward change anything.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * super.onBackPressed is not called, so the finish() below is what closes the screen. The
     * intent's class is only a target; setResult hands the intent to the caller as result data.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(guessIcon45.this, Level45.class);

        // The keys here must match what the caller reads. returnButton uses the same keys, so
        // change the two methods together.
        i.putExtra("Number of Correct", numberOfCorrectAnswer);

        i.putExtra("Icon 1", icon1);
        i.putExtra("Icon 2", icon2);
        i.putExtra("Icon 3", icon3);
        i.putExtra("Icon 4", icon4);
        i.putExtra("Icon 5", icon5);
        i.putExtra("Icon 6", icon6);
        i.putExtra("Icon 7", icon7);
        i.putExtra("Icon 8", icon8);
        i.putExtra("Icon 9", icon9);

        // The allowance goes back so the caller can pass it into the next screen; onRewarded
        // lowers it by one per video watched through.
        i.putExtra("Remain ads", newallowedAds);

        // hint_used is true only after useHint has run in this screen. Either way the number sent
        // equals the current count on the button.
        if (hint_used) {
            i.putExtra("Remaining hints", hint_new);
        }
        else {
            i.putExtra("Remaining hints", hint);
        }

        // If setResult or finish throws, the trace is printed and the screen stays open.
        try {
            setResult(RESULT_OK, i);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as onBackPressed for the on-screen return button: same extras, same keys, same
     * result code.
     */
    public void returnButton (View view) {
        Intent i = new Intent(guessIcon45.this, Level45.class);

        i.putExtra("Number of Correct", numberOfCorrectAnswer);

        i.putExtra("Icon 1", icon1);
        i.putExtra("Icon 2", icon2);
        i.putExtra("Icon 3", icon3);
        i.putExtra("Icon 4", icon4);
        i.putExtra("Icon 5", icon5);
        i.putExtra("Icon 6", icon6);
        i.putExtra("Icon 7", icon7);
        i.putExtra("Icon 8", icon8);
        i.putExtra("Icon 9", icon9);

        i.putExtra("Remain ads", newallowedAds);

        if (hint_used) {
            i.putExtra("Remaining hints", hint_new);
        }
        else {
            i.putExtra("Remaining hints", hint);
        }

        try {
            setResult(RESULT_OK, i);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed guess for the icon on show. Only the block matching currentIcon can run,
     * and it runs only while that icon is unsolved, so a solved icon or currentIcon 0 gives no
     * toast and no sound.
     */
    public void checkResult (View view) {

        // A Thread can be started only once, so fresh sound threads are made on each call. They
        // are created even when neither ends up being started.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();

        try {
            if (currentIcon == 1 && !icon1) {
                // Trim then lowercase: input "  ABC Def " becomes "abc def" and matches a
                // rightName of "abc def". Inner spaces and punctuation are compared as typed, so a
                // double space between words fails.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // For icons 1, 3, 5 and 9 the image switches from the xyz drawable to the
                    // plain one on solve; the other icons use the same drawable whether solved or
                    // not. The grey filter is not set here, and it appears when changeIcon or
                    // onCreate shows the icon again.
                    guessIcon.setImageResource(R.drawable.riptidegprenegade);
                    icon1 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    // start() runs SoundCorrect.run on a new thread, which starts the shared
                    // soundCorrect player.
                    correct.start();
                    numberOfCorrectAnswer++;
                    // Disabling the field blocks further edits, and the iconN flag set above
                    // blocks a second count on a repeated tap.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    // A wrong guess leaves the field enabled and its text in place so the user can
                    // edit it.
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon == 2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }


            if (currentIcon == 3 && !icon3) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.blackandwhite2);
                    icon3 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }


            if (currentIcon == 4 && !icon4) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }


            if (currentIcon == 5 && !icon5) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.scrabble);
                    icon5 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }


            if (currentIcon == 6 && !icon6) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }


            if (currentIcon == 7 && !icon7) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }


            if (currentIcon == 8 && !icon8) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }


            if (currentIcon == 9 && !icon9) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3);
                    icon9 = true;
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon45.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

        }
        catch (Exception e) {
            // Any exception in the checks is printed, and the sound listeners below are still set.
            e.printStackTrace();
        }

        // These calls use the overridden interrupt in SoundCorrect and SoundWrong. That version
        // does not stop the thread; it registers a completion listener that stops and re-prepares
        // the player. Both are called whichever sound played.
        correct.interrupt();
        wrong.interrupt();

    }



    /**
     * Reveals the current icon in exchange for one hint. Nothing happens, and no message shows,
     * when hint is 0 or the icon is already solved. Example: hint 1 on an unsolved icon 4 leaves
     * hint and hint_new at 0, the button showing "0", hint_used true and numberOfCorrectAnswer one
     * higher.
     */
    public void useHint (View view) {
        SoundCorrect correct = new SoundCorrect();

        try {
            // The guard allows at most one block per call, because only one currentIcon block can
            // match, so a single call never takes hint below 0.
            if (hint > 0) {

                if (currentIcon == 1 && !icon1) {
                    icon1 = true;
                    // The hint is taken before the field is filled. The button text and hint_new
                    // are set from the new value, so the two counts stay equal.
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    // Mirrors the correct branch of checkResult: the plain drawable replaces the
                    // xyz one for this icon.
                    guessIcon.setImageResource(R.drawable.riptidegprenegade);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    // A hint counts as a correct answer and plays the correct sound, but without a
                    // wrong-sound path.
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 2 && !icon2) {
                    icon2 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }


                if (currentIcon == 3 && !icon3) {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.blackandwhite2);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }


                if (currentIcon == 4 && !icon4) {
                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }


                if (currentIcon == 5 && !icon5) {
                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.scrabble);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }


                if (currentIcon == 6 && !icon6) {
                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }


                if (currentIcon == 7 && !icon7) {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }


                if (currentIcon == 8 && !icon8) {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }


                if (currentIcon == 9 && !icon9) {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3);
                    Toast.makeText(guessIcon45.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Only the correct-sound player gets its completion listener here, because useHint never
        // plays the wrong sound.
        correct.interrupt();
    }


    /**
     * Moves to the next or previous icon and rebuilds the screen for it. The tapped view's tag
     * must be a number: a missing tag throws NullPointerException and a non-numeric one
     * NumberFormatException, neither of which is caught here. A number other than 200 or 100 does
     * nothing.
     */
    public void changeIcon (View view) {
        arrowDirection = Integer.parseInt(view.getTag().toString());

        //FORTH
        if (arrowDirection == 200) {
            // The field is cleared before the new icon is set up. Unsolved icons then get their
            // pattern from setCursorEditText, and solved ones get displayName.
            answerInput.setText("");
            // Forward wraps from 9 to 1. If currentIcon is 0 (no "Icon chosen" extra was given), this branch
            // moves it to 1. A value above 9 matches neither branch and nothing changes.
            if (currentIcon < 9) {
                // Example: currentIcon 4 becomes 5, and case 5 sets that title's names and image.
                currentIcon++;

                // Each case sets rightName and displayName before branching, so checkResult and
                // useHint always refer to the icon now on show.
                switch (currentIcon) {
                    case 1:  rightName = "riptide gp renegade";
                        displayName = "Riptide GP: Renegade";

                        // A solved icon shows its answer in a disabled field with the colour
                        // drained by greyOutIcon. An unsolved one gets its pattern and an enabled
                        // field.
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.riptidegprenegade);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            // The xyz drawable is used only while unsolved; the solved branch
                            // above shows the plain one.
                            guessIcon.setImageResource(R.drawable.riptidegprenegadexyz);
                            answerInput.setHint("Type here: _______  __  \n________");

                            // Must come after setHint, because setCursorEditText receives the hint
                            // that was just set and its listeners compare the field against the
                            // current hint.
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Replaces any grey filter left from a solved icon shown before it
                            // with a filter of colour 0, which is fully transparent, so the image
                            // appears in colour.
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 2:
                        rightName = "rules of survival";

                        displayName = "Rules of Survival";

                        // Icons 2, 4, 6, 7 and 8 have one drawable, so both branches set the same
                        // image and differ only in the field state and the filter.
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.rulesofsurvival);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.rulesofsurvival);
                            answerInput.setHint("Type here: _____  __  ________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "black & white 2";
                        displayName = "Black & White 2";

                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.blackandwhite2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.blackandwhite2xyz);
                            answerInput.setHint("Type here: _____  _  _____  _");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 4:
                        rightName = "tower bloxx";
                        displayName = "Tower Bloxx";

                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.towerbloxx);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.towerbloxx);
                            answerInput.setHint("Type here: _____  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }


                        break;
                    case 5:
                        rightName = "scrabble";
                        displayName = "Scrabble";

                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.scrabble);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.scrabblexyz);
                            answerInput.setHint("Type here: ________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "kingdom hearts";
                        displayName = "Kingdom Hearts";

                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kingdomhearts);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.kingdomhearts);
                            answerInput.setHint("Type here: _______  ______");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 7:
                        rightName = "the whispered world";
                        displayName = "The Whispered World";

                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thewhisperedworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.thewhisperedworld);
                            answerInput.setHint("Type here: ___  _________  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 8:
                        rightName = "the battle of polytopia";
                        displayName = "The Battle of Polytopia";

                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thebattleofpolytopia);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.thebattleofpolytopia);
                            answerInput.setHint("Type here: ___  ______  __\n _________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }


                        break;
                    case 9:
                        rightName = "call of duty modern warfare 3";
                        displayName = "Call of Duty: Modern Warfare 3";

                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3xyz);
                            answerInput.setHint("Type here: ____  __  ____  \n______  _______  _");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }

            else if (currentIcon == 9) {
                    // Forward from icon 9 wraps to icon 1.
                    currentIcon = 1;

                // This test is always true after the assignment above. The block repeats the case
                // 1 setup from the switch, so keep the two in step when icon 1 changes.
                if (currentIcon == 1) {
                    rightName = "riptide gp renegade";
                    displayName = "Riptide GP: Renegade";

                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.riptidegprenegade);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }

                    else {
                        guessIcon.setImageResource(R.drawable.riptidegprenegadexyz);
                        answerInput.setHint("Type here: _______  __  \n________");

                        setCursorEditText(answerInput.getHint().toString());

                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }

                }

            }

        }


        //BACK
        if (arrowDirection == 100) {

            // Same clearing as the forward branch, for the same reason.
            answerInput.setText("");
            // Backward wraps from 1 to 9. With currentIcon at 0, neither branch applies and nothing changes.
            if (currentIcon > 1) {
                // Example: currentIcon 1 goes to the wrap branch below instead, while 2 becomes 1
                // and runs case 1.
                currentIcon--;

                // This switch duplicates the forward switch case for case; a change to one icon's
                // names, drawables or pattern has to be made in both switches, in the wrap blocks
                // and in onCreate.
                switch (currentIcon) {
                    case 1:  rightName = "riptide gp renegade";
                        displayName = "Riptide GP: Renegade";

                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.riptidegprenegade);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.riptidegprenegadexyz);
                            answerInput.setHint("Type here: _______  __  \n________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 2:
                        rightName = "rules of survival";
                        displayName = "Rules of Survival";

                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.rulesofsurvival);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.rulesofsurvival);
                            answerInput.setHint("Type here: _____  __  ________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "black & white 2";
                        displayName = "Black & White 2";

                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.blackandwhite2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.blackandwhite2xyz);
                            answerInput.setHint("Type here: _____  _  _____  _");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 4:
                        rightName = "tower bloxx";
                        displayName = "Tower Bloxx";

                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.towerbloxx);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.towerbloxx);
                            answerInput.setHint("Type here: _____  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }


                        break;
                    case 5:
                        rightName = "scrabble";
                        displayName = "Scrabble";

                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.scrabble);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.scrabblexyz);
                            answerInput.setHint("Type here: ________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "kingdom hearts";
                        displayName = "Kingdom Hearts";

                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kingdomhearts);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.kingdomhearts);
                            answerInput.setHint("Type here: _______  ______");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 7:
                        rightName = "the whispered world";
                        displayName = "The Whispered World";

                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thewhisperedworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.thewhisperedworld);
                            answerInput.setHint("Type here: ___  _________  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 8:
                        rightName = "the battle of polytopia";
                        displayName = "The Battle of Polytopia";

                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thebattleofpolytopia);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.thebattleofpolytopia);
                            answerInput.setHint("Type here: ___  ______  __\n _________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }


                        break;
                    case 9:
                        rightName = "call of duty modern warfare 3";
                        displayName = "Call of Duty: Modern Warfare 3";

                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3xyz);
                            answerInput.setHint("Type here: ____  __  ____  \n______  _______  _");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }

            else if (currentIcon == 1) {
                // Back from icon 1 wraps to icon 9.
                currentIcon = 9;

                // Always true here; this repeats the case 9 setup and must match it.
                if (currentIcon == 9) {
                    rightName = "call of duty modern warfare 3";
                    displayName = "Call of Duty: Modern Warfare 3";

                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }

                    else {
                        guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3xyz);
                        answerInput.setHint("Type here: ____  __  ____  \n______  _______  _");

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
        // Lays out the screen, wires the ads and views, restores saved progress, and then shows
        // the starting icon.
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before setContentView, so the first layout pass already fills
        // the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon45);

        // The Mobile Ads SDK is initialised before either ad request below is made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load, so the load result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // All views are found here, before the switch below and before any click handler can run,
        // since every method that handles a click uses them.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences returns a file private to this activity class, the same one onPause
        // writes to. Each flag falls back to its current false value when no key is stored yet.
        SharedPreferences iconPrefs = getPreferences(MODE_PRIVATE);
        icon1 = iconPrefs.getBoolean("Icon 1", icon1);
        icon2 = iconPrefs.getBoolean("Icon 2", icon2);
        icon3 = iconPrefs.getBoolean("Icon 3", icon3);
        icon4 = iconPrefs.getBoolean("Icon 4", icon4);
        icon5 = iconPrefs.getBoolean("Icon 5", icon5);
        icon6 = iconPrefs.getBoolean("Icon 6", icon6);
        icon7 = iconPrefs.getBoolean("Icon 7", icon7);
        icon8 = iconPrefs.getBoolean("Icon 8", icon8);
        icon9 = iconPrefs.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = iconPrefs.getInt("Correct Answers", numberOfCorrectAnswer);


        // The placeholder players are released before the fields are reassigned.
        // MediaPlayer.create returns players that are already prepared, so the sound threads can
        // call start() at once.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent gameStartChecker = getIntent();
        // Without the "Icon chosen" extra, currentIcon keeps its default of 0. No case below then matches,
        // and the screen starts blank until an arrow is pressed.
        currentIcon = gameStartChecker.getIntExtra("Icon chosen", currentIcon);

        // The allowance and hint count come from the calling screen. Without those extras both
        // stay 0, so no hint can be used and no video offered.
        newallowedAds = gameStartChecker.getIntExtra("Remain ads", newallowedAds);
        hint = gameStartChecker.getIntExtra("Hints", hint);
        // Saved state is read after the intent, so after a recreation the bundle's values win.
        // Example: the intent brought "Hints" 3, one hint was used, and the bundle restores 2.
        // hint_new and hint_used come only from the bundle.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button shows the count decided above, before any hint or reward changes it.
        hintButton.setText(Integer.toString(hint));
        // This first setup presents the icon as answered when its saved flag says so, as changeIcon
        // does.
        switch (currentIcon) {
            // Unlike changeIcon, each case first sets up the unsolved view, with image, pattern
            // and cursor, and only then overrides it when the icon is solved. So a solved icon
            // briefly gets the pattern before displayName replaces it.
            case 1:
                guessIcon.setImageResource(R.drawable.riptidegprenegadexyz);
                rightName = "riptide gp renegade";
                answerInput.setHint("Type here: _______  __  \n________");
                displayName = "Riptide GP: Renegade";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.riptidegprenegade);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            // This case keeps a single drawable in both states, so the solved block only changes
            // the field and the filter.
            case 2:
                guessIcon.setImageResource(R.drawable.rulesofsurvival);
                rightName = "rules of survival";
                answerInput.setHint("Type here: _____  __  ________");
                displayName = "Rules of Survival";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                guessIcon.setImageResource(R.drawable.blackandwhite2xyz);
                rightName = "black & white 2";
                answerInput.setHint("Type here: _____  _  _____  _");
                displayName = "Black & White 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.blackandwhite2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.towerbloxx);
                rightName = "tower bloxx";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Tower Bloxx";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.scrabblexyz);
                rightName = "scrabble";
                answerInput.setHint("Type here: ________");
                displayName = "Scrabble";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.scrabble);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.kingdomhearts);
                rightName = "kingdom hearts";
                answerInput.setHint("Type here: _______  ______");
                displayName = "Kingdom Hearts";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.thewhisperedworld);
                rightName = "the whispered world";
                answerInput.setHint("Type here: ___  _________  _____");
                displayName = "The Whispered World";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            // Each case's pattern is written out again here; changeIcon has its own copy for this
            // icon.
            case 8:
                guessIcon.setImageResource(R.drawable.thebattleofpolytopia);
                rightName = "the battle of polytopia";
                answerInput.setHint("Type here: ___  ______  __ \n_________");
                displayName = "The Battle of Polytopia";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3xyz);
                rightName = "call of duty modern warfare 3";
                answerInput.setHint("Type here: ____  __  ____  \n______  _______  _");
                displayName = "Call of Duty: Modern Warfare 3";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.callofdutymodernwarfare3);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * Saturation 0 turns every pixel to its grey value. A new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon () {
        ColorMatrix matrixSetter = new ColorMatrix();
        matrixSetter.setSaturation(0);
        return new ColorMatrixColorFilter(matrixSetter);
    }

    /**
     * Puts the hint text into the field itself and places the cursor at index 11, just after "Type
     * here: " (11 characters). A header shorter than 11 characters would make setSelection throw.
     * A tap while the text is still the pattern clears both text and hint, and gaining focus
     * clears the text, so the user types on an empty field.
     */
    public void setCursorEditText (String header) {
        // The pattern text goes into the field first so that the selection index falls inside it.
        answerInput.setText(header);
        answerInput.setSelection(11);
        answerInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Matches only while the field still holds exactly the pattern that the hint also
                // holds. After this tap clears both, the field is empty and no pattern shows.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // Setting a listener replaces the one from the previous call, so moving between icons does
        // not pile up handlers.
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
     * Saves solved flags and the correct count whenever the screen leaves the foreground, so they
     * survive a restart. Hints and the ad allowance are not saved here; they travel through the
     * intents and are kept over a recreation by onSaveInstanceState. commit() writes
     * synchronously before onPause returns.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        // The same private preferences file that onCreate reads, so flags written here are
        // restored the next time the screen starts.
        SharedPreferences iconPrefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor iconEditor = iconPrefs.edit();
        iconEditor.putBoolean("Icon 1", icon1);
        iconEditor.putBoolean("Icon 2", icon2);
        iconEditor.putBoolean("Icon 3", icon3);
        iconEditor.putBoolean("Icon 4", icon4);
        iconEditor.putBoolean("Icon 5", icon5);
        iconEditor.putBoolean("Icon 6", icon6);
        iconEditor.putBoolean("Icon 7", icon7);
        iconEditor.putBoolean("Icon 8", icon8);
        iconEditor.putBoolean("Icon 9", icon9);
        iconEditor.putInt("Correct Answers", numberOfCorrectAnswer);
        iconEditor.commit();
    }

    /**
     * The keys match those onCreate reads from the bundle, and "Icon chosen", "Remain ads" and
     * "Hints" also match the intent extras. The solved flags are not stored here and rely on
     * preferences.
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

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first; it is null if no video was ever offered.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        // Ad resources and both media players are freed before super.onDestroy runs.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }

    /**
     * Inner class, so run and interrupt can reach the activity's soundCorrect field. run only
     * calls start(); the player itself keeps the audio going after the thread ends.
     */
    public class SoundCorrect extends Thread {
        public void run () {
            soundCorrect.start();
        }

        /**
         * Overrides Thread.interrupt without calling the inherited version, so the thread is never
         * interrupted. The call only sets the completion listener on the shared player.
         */
        public void interrupt () {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // A stopped MediaPlayer must be prepared again before start() works, so
                        // the player is returned to a playable state for the next correct answer.
                        // Errors from prepare are printed.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The same scheme as SoundCorrect, applied to the wrong-answer player that checkResult uses.
     */
    public class SoundWrong extends Thread {
        public void run () {
            soundWrong.start();
        }

        /**
         * Like SoundCorrect.interrupt, this only sets a completion listener that stops and
         * re-prepares soundWrong, ready for its next start().
         */
        public void interrupt () {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
