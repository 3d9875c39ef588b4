/*
 * Runs a guessing screen with nine icons. The player moves between them with views tagged 100 and
 * 200, and either types a name or spends a hint; a solved icon is then shown unmasked, greyed out
 * and locked. The solved flags and the correct-answer count are written to the activity's
 * preferences in onPause and read back in onCreate. The starting icon, the hint count and the ad
 * allowance come from the launching intent or from the saved instance state. Each rewarded video,
 * offered through a confirm dialog, adds one hint and uses up one allowance. Leaving by the back
 * key or the return button hands progress, hints and allowance back through setResult before
 * finishing.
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
 * One quiz screen with nine icons to guess. currentIcon is the icon shown, and icon1 to icon9 record which
 * icons are solved. The caller gets the progress, the hint count and the remaining ad allowance
 * back through the result intent.
 */
public class guessIcon46 extends AppCompatActivity implements  RewardedVideoAdListener   {

    ImageButton arrowButtonBack, arrowButtonForth;
    Button checkingResult, returnButton, hintButton;
    ImageView guessIcon;
    EditText answerInput;
    /**
     * Picks which switch case, name pair and icon flag apply in checkResult, useHint and
     * changeIcon. It is set from the intent or the saved state in onCreate, and changed only by
     * changeIcon.
     */
    int currentIcon;
    /**
     * Holds the numeric tag of the view last passed to changeIcon. Only 100 and 200 have any
     * effect.
     */
    int arrowDirection;
    /**
     * Always lowercase. checkResult compares it with the trimmed, lowercased input, so it must be
     * reassigned together with displayName whenever currentIcon changes.
     */
    String rightName;
    /**
     * The properly cased name written into the input field once the current icon is solved.
     */
    String displayName;
    Button buttonAgree, buttonDecline;
    TextView closeButton;
    /**
     * hint is the live count shown on hintButton. hint_new is assigned a copy of hint right after
     * every change made in useHint and onRewarded.
     */
    int hint, hint_new;
    /**
     * Turns true on the first hint spent in this session and is kept in the saved instance state.
     * It decides whether hint_new or hint is reported as "Remaining hints".
     */
    Boolean hint_used = false;
    /**
     * These players exist only until onCreate, which releases them and replaces them with players
     * built from raw resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * One flag per icon, true once that icon is solved by typing or by a hint. No code here sets a
     * flag back to false after it turns true, so numberOfCorrectAnswer rises at most once per
     * icon.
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

    //Google Play Ads
    private  AdView mAdView;
    /**
     * Shows the rewarded videos. This activity is registered as its listener in onCreate, before
     * the first load.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * A new dialog is built on every watchrewardvideo call with allowance left. The close button,
     * the decline button and an ad closing all dismiss the most recently built one.
     */
    Dialog video_dialog;
    /**
     * Number of rewarded videos the player may still watch. It comes in through the intent, drops
     * by one in each onRewarded, and is returned under "Remain ads".
     */
    int newallowedAds;
    /**
     * Count of solved icons. It is persisted in preferences and returned to the caller; both
     * checkResult and useHint raise it by one per newly solved icon.
     */
    int numberOfCorrectAnswer = 0;
    /**
     * Reflects the outcome of the most recent ad load: true after onRewardedVideoAdFailedToLoad,
     * false after onRewardedVideoAdLoaded. It starts false, so the dialog can be offered before
     * any load has finished.
     */
    Boolean videoFail = false;

    /**
     * Dismisses the dialog that watchrewardvideo built; the dialog's view reaches this through the
     * View parameter.
     */
    public void closeVideoDialog (View view){
        video_dialog.dismiss();
    }

    /**
     * Each video watched through uses up one allowance from newallowedAds, in onRewarded. While
     * the last load has failed, a toast is shown and a new load is requested. Once the allowance
     * reaches zero, only a toast is shown.
     */
    public void watchrewardvideo (View view) {
        // A failed load is checked before the allowance, so a player with allowance left still
        // gets the "not available" path until a load succeeds.
        if(!videoFail) {
            if (newallowedAds >= 1) {
                // The layout is inflated into a fresh dialog each time, so the listeners below
                // belong to this instance only.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                // If the ad has not finished loading, the tap does nothing and the dialog stays
                // open. Once the ad shows, its close callback dismisses the dialog.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                // Dismissing here keeps the allowance and the hints unchanged.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                // Reached when newallowedAds is 0 or less. No dialog is built, so video_dialog
                // keeps whatever it held before.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Starts a fresh load after the earlier failure. Its outcome resets videoFail through
            // the listener, so a later tap may find a video ready.
            loadRewardedVideoAd();
            Toast.makeText(this, "Video not available. Please return later." , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * onCreate, onRewardedVideoAdClosed and watchrewardvideo after a failed load request an ad.
     * The outcome arrives through
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, which set videoFail.
     */
    private void loadRewardedVideoAd() {
        // Asynchronous: the call returns at once, and the result arrives later through one of the
        // listener callbacks below.
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Each completed reward adds exactly one hint, whatever amount rewardItem carries. For
        // example, hint 2 and allowance 3 become hint 3 and allowance 2.
        hint++;
        // Keeps hint_new equal to hint, so the value returned under "Remaining hints" includes the
        // bonus whichever branch reports it.
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // No lower bound is applied here. watchrewardvideo only opens the dialog while the
        // allowance is at least 1.
        newallowedAds--;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * The bonus hint is granted in onRewarded, not here, so it is given only for a video watched
     * through. A new ad is requested first because a shown rewarded ad cannot be shown
     * again. video_dialog is always set at this point, since the ad is only shown from that
     * dialog's agree button.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Makes the next watchrewardvideo call request a new load and show a toast instead of
        // opening the dialog.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears the failure state so that watchrewardvideo offers the dialog again.
        videoFail = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    //Override the phone's Back button
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour and does not call super. It packs the same extras as
        // returnButton, and the key strings are what the receiving side must read.
        Intent passResult = new Intent(this, Level46.class);
        passResult.putExtra("Number of Correct", numberOfCorrectAnswer);
        passResult.putExtra("Icon 1", icon1);
        passResult.putExtra("Icon 2", icon2);
        passResult.putExtra("Icon 3", icon3);
        passResult.putExtra("Icon 4", icon4);
        passResult.putExtra("Icon 5", icon5);
        passResult.putExtra("Icon 6", icon6);
        passResult.putExtra("Icon 7", icon7);
        passResult.putExtra("Icon 8", icon8);
        passResult.putExtra("Icon 9", icon9);
        passResult.putExtra("Remain ads", newallowedAds);

        // hint_used is false while no hint has been spent this session; in that case hint holds
        // the count that came in or was raised by rewards.
        if(hint_used){
            passResult.putExtra("Remaining hints", hint_new);
        } else {
            passResult.putExtra("Remaining hints", hint);
        }

        // setResult must precede finish for the intent to travel back with the finishing activity.
        // A failure is only printed, so the screen may then stay open.
        try {
            setResult(RESULT_OK, passResult);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void returnButton(View view){
        // Builds the same result as onBackPressed for the on-screen return button. Keep the two
        // lists of extras in step when adding or renaming a key.
        Intent passResult = new Intent(this, Level46.class);
        passResult.putExtra("Number of Correct", numberOfCorrectAnswer);
        passResult.putExtra("Icon 1", icon1);
        passResult.putExtra("Icon 2", icon2);
        passResult.putExtra("Icon 3", icon3);
        passResult.putExtra("Icon 4", icon4);
        passResult.putExtra("Icon 5", icon5);
        passResult.putExtra("Icon 6", icon6);
        passResult.putExtra("Icon 7", icon7);
        passResult.putExtra("Icon 8", icon8);
        passResult.putExtra("Icon 9", icon9);
        passResult.putExtra("Remain ads", newallowedAds);

        if(hint_used){
            passResult.putExtra("Remaining hints", hint_new);
        } else {
            passResult.putExtra("Remaining hints", hint);
        }

        try {
            setResult(RESULT_OK, passResult);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkResult(View view) {

        // These are new thread objects on every check. start() runs a thread that plays the shared
        // player, and interrupt() only registers a completion listener.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();

        try {
            // currentIcon holds one value, so at most one of these nine blocks runs. An icon
            // already solved matches none of them, so a repeated check is silent and counts
            // nothing.
            if (currentIcon == 1 && !icon1) {
                // Leading and trailing spaces and letter case are ignored, but inner spacing must
                // match exactly. For example, "  Abc Def " becomes "abc def" and matches rightName
                // "abc def", while "abc  def" with two spaces does not.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // Overwrites the typed text with the properly cased name, then locks the field
                    // so the solved answer cannot be edited.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    // A wrong answer only plays the sound and shows the toast; the input stays
                    // editable and nothing is counted.
                    wrong.start();
                }
            }
            if (currentIcon == 2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Icons 2, 3, 4, 5, 7 and 8 swap to their unmasked drawable when solved. Icons
                    // 1, 6 and 9 keep the same drawable, and the grey filter is applied only when
                    // the icon is shown again through changeIcon or onCreate.
                    guessIcon.setImageResource(R.drawable.overlord);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 3 && !icon3) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.tombraiderlegend);
                    icon3 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 4 && !icon4) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.explodingkittens);
                    icon4 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 5 && !icon5) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.halo2);
                    icon5 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 6 && !icon6) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 7 && !icon7) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    guessIcon.setImageResource(R.drawable.rollercoastertycoon);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 8 && !icon8) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    guessIcon.setImageResource(R.drawable.dominations);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 9 && !icon9) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }  else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try block, so it runs even when a step above threw. It attaches the
        // stop-and-prepare completion listener to both players, whether or not either one was
        // started.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Solves the current icon without checking the typed text and charges one hint. Like
     * checkResult, it runs at most one of the nine blocks.
     */
    public void useHint (View view) {
        SoundCorrect correct = new SoundCorrect();
        try {
            // With no hints left, the tap does nothing at all, not even a toast.
            if (hint > 0) {
                // An icon that is already solved matches no block, so no hint is charged. For
                // example, with hint at 1, the first tap on an unsolved icon leaves 0 and later
                // taps change nothing.
                if (currentIcon == 1 && !icon1) {
                    icon1 = true;
                    // Only one block runs and only when hint is above 0, so this decrement never
                    // takes hint below 0.
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // From now on the result intent reports hint_new, which was just set equal to
                    // hint.
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    // Counts a solve bought with a hint the same way as a typed one.
                    numberOfCorrectAnswer++;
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
                    guessIcon.setImageResource(R.drawable.overlord);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 3 && !icon3) {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.tombraiderlegend);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    guessIcon.setImageResource(R.drawable.explodingkittens);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 5 && !icon5) {
                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.halo2);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 7 && !icon7) {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.rollercoastertycoon);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && !icon8) {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.dominations);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers the completion listener that returns the player to a prepared state once the
        // sound ends.
        correct.interrupt();
    }

    /**
     * Moves currentIcon one step for tag 100 (down) or 200 (up), wrapping between 1 and 9, and
     * loads the names, drawable, hint pattern and locked state of the new icon. Any other numeric
     * tag leaves everything as it is.
     */
    public void changeIcon (View view) {
        // Integer.parseInt throws NumberFormatException on a non-numeric tag; nothing here catches
        // it.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection == 100) {
            // Clears the previous icon's text first. Each later branch writes either the solved
            // name or the hint pattern, and a step that changes nothing leaves the field empty.
            answerInput.setText("");
            // currentIcon runs from 1 to 9. Going back from 1 wraps to 9, and going forward from 9 wraps to
            // 1. With currentIcon outside this range, back does nothing and forward from 0 lands on 1.
            if (currentIcon > 1) {
                currentIcon--;
                // Example: tag 100 with currentIcon 4 gives 3, and case 3 below loads icon 3's
                // names and shows it solved or unsolved according to icon3.
                switch (currentIcon) {
                    case 1:
                        rightName = "pako 2";
                        displayName = "PAKO 2";
                        // Solved branch: shows the unmasked drawable and the name, locks the field
                        // and greys the icon.
                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pako2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pako2);
                            answerInput.setHint("Type here: ____  _");
                            // Must follow setHint, because setCursorEditText compares the field
                            // text with the current hint.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Replaces any grey filter left by a solved icon with a fully
                            // transparent tint, so the icon shows in its own colours.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "overlord";
                        displayName = "Overlord";
                        if (icon2){
                            guessIcon.setImageResource(R.drawable.overlord);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved icons with a separate masked image use the drawable whose
                            // name ends in xyz; the solved branch shows the plain one.
                            guessIcon.setImageResource(R.drawable.overlordxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "tomb raider legend";
                        displayName = "Tomb Raider: Legend";
                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tombraiderlegend);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.tombraiderlegendxyz);
                            answerInput.setHint("Type here: ____  ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "exploding kittens";
                        displayName = "Exploding Kittens";
                        if (icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.explodingkittens);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.explodingkittensxyz);
                            answerInput.setHint("Type here: _________  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "halo 2";
                        displayName = "Halo 2";
                        if (icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.halo2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.halo2xyz);
                            answerInput.setHint("Type here: ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "warbits";
                        displayName = "Warbits";
                        if (icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.warbits);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.warbits);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "roller coaster tycoon";
                        displayName = "Roller Coaster Tycoon";
                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.rollercoastertycoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.rollercoastertycoonxyz);
                            answerInput.setHint("Type here: ______  _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "dominations";
                        displayName = "DomiNations";
                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dominations);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dominationsxyz);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "flappy golf 2";
                        displayName = "Flappy Golf 2";
                        if (icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.flappygolf2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.flappygolf2);
                            answerInput.setHint("Type here: ______  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 1) {
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "flappy golf 2";
                    displayName = "Flappy Golf 2";
                    if (icon9){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.flappygolf2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.flappygolf2);
                        answerInput.setHint("Type here: ______  ____  _");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // Checked separately from the tag-100 branch, but a single tag value can match only one of
        // the two.
        if (arrowDirection == 200) {
            answerInput.setText("");
            // Example: tag 200 with currentIcon 8 gives 9, while currentIcon 9 falls to the wrap
            // below and becomes 1.
            if (currentIcon < 9) {
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "pako 2";
                        displayName = "PAKO 2";
                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pako2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pako2);
                            answerInput.setHint("Type here: ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "overlord";
                        displayName = "Overlord";
                        if (icon2){
                            guessIcon.setImageResource(R.drawable.overlord);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.overlordxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "tomb raider legend";
                        displayName = "Tomb Raider: Legend";
                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tombraiderlegend);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.tombraiderlegendxyz);
                            answerInput.setHint("Type here: ____  ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "exploding kittens";
                        displayName = "Exploding Kittens";
                        if (icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.explodingkittens);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.explodingkittensxyz);
                            answerInput.setHint("Type here: _________  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "halo 2";
                        displayName = "Halo 2";
                        if (icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.halo2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.halo2xyz);
                            answerInput.setHint("Type here: ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "warbits";
                        displayName = "Warbits";
                        if (icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.warbits);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.warbits);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "roller coaster tycoon";
                        displayName = "Roller Coaster Tycoon";
                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.rollercoastertycoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.rollercoastertycoonxyz);
                            answerInput.setHint("Type here: ______  _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "dominations";
                        displayName = "DomiNations";
                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dominations);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dominationsxyz);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "flappy golf 2";
                        displayName = "Flappy Golf 2";
                        if (icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.flappygolf2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.flappygolf2);
                            answerInput.setHint("Type here: ______  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 9) {
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "pako 2";
                    displayName = "PAKO 2";
                    if (icon1){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pako2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.pako2);
                        answerInput.setHint("Type here: ____  _");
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
        // super.onCreate must run before the window flags and the content view are set.
        super.onCreate(savedInstanceState);
        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon46);

        // Initialises the Mobile Ads SDK with the app id before any ad request is made.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is made once here; it is not reloaded later in this class.
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load, so load success or failure always reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // All views are looked up before any code below touches them; setCursorEditText and the
        // switch rely on answerInput and guessIcon being set.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences uses a preference file private to this activity class. The current field
        // values (false and 0) act as defaults on first run. Hints and the ad allowance are not
        // stored here; they come in through the intent on every start, or from the saved state
        // after a recreation.
        SharedPreferences myInfo = this.getPreferences(this.MODE_PRIVATE);
        icon1 = myInfo.getBoolean("Icon 1", icon1);
        icon2 = myInfo.getBoolean("Icon 2", icon2);
        icon3 = myInfo.getBoolean("Icon 3", icon3);
        icon4 = myInfo.getBoolean("Icon 4", icon4);
        icon5 = myInfo.getBoolean("Icon 5", icon5);
        icon6 = myInfo.getBoolean("Icon 6", icon6);
        icon7 = myInfo.getBoolean("Icon 7", icon7);
        icon8 = myInfo.getBoolean("Icon 8", icon8);
        icon9 = myInfo.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = myInfo.getInt("Correct Answers", numberOfCorrectAnswer);

        //Load the Sounds
        soundCorrect.release();
        // Frees the placeholder players created at field initialisation before the fields are
        // replaced.
        soundWrong.release();
        // MediaPlayer.create returns an already prepared player, or null if creation fails;
        // onDestroy checks for null before releasing.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent passedContent = getIntent();
        // Without these extras, currentIcon, newallowedAds and hint stay 0. With currentIcon at 0 the switch below
        // sets nothing, and neither checkResult nor useHint matches any icon until an arrow moves
        // currentIcon into 1 to 9.
        currentIcon = passedContent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = passedContent.getIntExtra("Remain ads", newallowedAds);
        hint = passedContent.getIntExtra("Hints", hint);
        // Read after the intent, so after a recreation the saved values override the intent's.
        // hint_new and hint_used come only from here.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button shows the hint count as its label; onRewarded and useHint keep it current.
        hintButton.setText(Integer.toString(hint));

        // Same per-icon setup as changeIcon, but on a fresh view. Each case shows the masked
        // drawable and pattern first, then overwrites them if the icon is already solved. A
        // currentIcon outside 1 to 9 matches no case.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.pako2);
                rightName = "pako 2";
                answerInput.setHint("Type here: ____  _");
                displayName = "PAKO 2";
                // The pattern is written as text even for a solved icon. The solved block then
                // replaces it with the name and disables the field.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.overlordxyz);
                rightName = "overlord";
                answerInput.setHint("Type here: ________");
                displayName = "Overlord";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.overlord);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.tombraiderlegendxyz);
                rightName = "tomb raider legend";
                answerInput.setHint("Type here: ____  ______  ______");
                displayName = "Tomb Raider: Legend";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.tombraiderlegend);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.explodingkittensxyz);
                rightName = "exploding kittens";
                answerInput.setHint("Type here: _________  _______");
                displayName = "Exploding Kittens";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.explodingkittens);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.halo2xyz);
                rightName = "halo 2";
                answerInput.setHint("Type here: ____  _");
                displayName = "Halo 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.halo2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.warbits);
                rightName = "warbits";
                answerInput.setHint("Type here: _______");
                displayName = "Warbits";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.rollercoastertycoonxyz);
                rightName = "roller coaster tycoon";
                answerInput.setHint("Type here: ______  _______  ______");
                displayName = "Roller Coaster Tycoon";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.rollercoastertycoon);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.dominationsxyz);
                rightName = "dominations";
                answerInput.setHint("Type here: ___________");
                displayName = "DomiNations";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.dominations);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.flappygolf2);
                rightName = "flappy golf 2";
                answerInput.setHint("Type here: ______  ____  _");
                displayName = "Flappy Golf 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
        }
    }

    /**
     * Builds a new filter on each call. Saturation 0 maps every pixel to greyscale, which marks an
     * icon as solved.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Puts the hint pattern into the field as real text, so the underscores stay visible with the
     * cursor after the prefix. A tap while the text is still the pattern clears both the text and
     * the hint, and gaining focus clears the text, so the player types into an empty field. Each
     * call registers new listeners that replace the previous ones.
     */
    public void setCursorEditText (String hint_content) {
        // Writes the hint pattern as real text so the underscores stay on screen next to the
        // cursor.
        answerInput.setText(hint_content);
        // Every pattern used here begins with the 11-character prefix "Type here: " (4 + 1 + 5 +
        // 1), so index 11 puts the cursor just after it.
        answerInput.setSelection(11);
        answerInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Matches only while the text is still the untouched pattern. Once the player has
                // typed, a tap leaves the text alone.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // Clearing the hint as well leaves the field fully empty. A later changeIcon
                    // to an unsolved icon sets a hint again.
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Unlike the click listener, this keeps the hint, so the grey pattern remains
                // visible behind the empty field.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    @Override
    protected void onPause() {
        // super.onPause runs first, as the platform requires, before the progress is written.
        super.onPause();

        // Same per-activity preference file that onCreate reads. The keys must match those used
        // there exactly.
        SharedPreferences myInfo = this.getPreferences(this.MODE_PRIVATE);
        SharedPreferences.Editor myEditor = myInfo.edit();
        myEditor.putBoolean("Icon 1", icon1);
        myEditor.putBoolean("Icon 2", icon2);
        myEditor.putBoolean("Icon 3", icon3);
        myEditor.putBoolean("Icon 4", icon4);
        myEditor.putBoolean("Icon 5", icon5);
        myEditor.putBoolean("Icon 6", icon6);
        myEditor.putBoolean("Icon 7", icon7);
        myEditor.putBoolean("Icon 8", icon8);
        myEditor.putBoolean("Icon 9", icon9);
        myEditor.putInt("Correct Answers", numberOfCorrectAnswer);
        // commit writes synchronously before onPause returns, so the flags are on disk even if the
        // process ends right after. Its boolean result is ignored.
        myEditor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds the per-session values that preferences do not hold; onCreate reads them back with
        // the same keys.
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        // Saved so the choice between hint and hint_new survives a recreation.
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away, so it is not left
        // attached to a destroyed activity.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        // Releases the rewarded ad and the banner tied to this activity before the players.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // Null checks cover MediaPlayer.create failing in onCreate.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        // super.onDestroy is called last, after this activity's own resources are freed.
        super.onDestroy();
    }

    /**
     * A Thread subclass that plays the shared correct-answer player. Its interrupt() does not
     * interrupt the thread; it only attaches a completion listener.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            // Runs on the new thread started by start(); MediaPlayer.start itself returns at once
            // while playback continues.
            soundCorrect.start();
        }
        /**
         * setOnCompletionListener keeps one listener per player, so each call replaces the one
         * registered earlier.
         */
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // Stop then prepare returns the finished player to the prepared state, so
                        // the next start plays the sound from the beginning. prepare can throw,
                        // which is printed and ignored.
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
     * Same pattern as SoundCorrect, for the wrong-answer player.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();
        }
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // Resets the wrong-answer player after each playback so that a repeated
                        // wrong guess can play the sound again.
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
