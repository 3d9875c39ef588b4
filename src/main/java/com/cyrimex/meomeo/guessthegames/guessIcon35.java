/*
 * Runs the level 35 guessing screen: the caller passes an icon index, a hint balance and a count
 * of reward videos still allowed. onCreate shows that icon either as a puzzle with a typing
 * placeholder or, if already solved, as its full image greyed out with the answer locked in. The
 * arrow handler changeIcon steps through icons 1 to 9 with wrap-around and resets rightName and
 * displayName, which checkResult and useHint then read to mark the current icon solved. Solved
 * flags and the correct count are saved to preferences in onPause and read back in onCreate, while
 * hints and the video allowance live only in the instance state bundle and the result intent. A
 * rewarded video, offered through a confirmation dialog, adds one hint, and back or the return
 * button hands every flag and count to the starting activity through setResult.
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
 * Guess screen for level 35: nine icons, indexed by currentIcon from 1 to 9, each answered by typing or by
 * spending a hint. Solved flags and the correct count persist in this activity's preferences. They
 * are also handed back to Level35 as the result, together with the hint and reward-video counts.
 */
public class guessIcon35 extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * Shows the current icon. Icons 1, 4, 6, 7 and 9 have a separate unsolved drawable that is
     * swapped for the full image once solved, while icons 2, 3, 5 and 8 use the same drawable in
     * both states.
     */
    ImageView guessIcon;
    /**
     * Holds both the typed answer and, while the icon is unsolved, the "Type here:" placeholder
     * that setCursorEditText writes in as real text. Once an icon is solved it shows displayName
     * and is disabled.
     */
    EditText answerInput;
    /**
     * hintButton's label shows the hint balance and is rewritten wherever hint changes: in
     * useHint, onRewarded and onCreate.
     */
    Button checkingResult, hintButton, returnButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * currentIcon is the current icon, 1 to 9. hint is the hint balance, and hint_new its copy after a
     * change. newallowedAds counts the reward videos still allowed.
     */
    int currentIcon, hint, hint_new, arrowDirection, newallowedAds;
    /**
     * rightName is the lower-case answer that checkResult compares against, and displayName is the
     * cased title written into the field once the icon is solved. Both are set together whenever
     * currentIcon is set, in onCreate and changeIcon.
     */
    String rightName, displayName;
    /**
     * Chooses which balance goes into the result: false returns hint, true returns hint_new.
     * useHint sets it to true, and it is saved and restored across recreation.
     */
    Boolean hint_used = false;
    /**
     * The players created here are released in onCreate and replaced by players built from raw
     * sound resources, so by the time any click handler runs, the fields hold the resource
     * players.
     */
    MediaPlayer soundCorrect = new MediaPlayer (), soundWrong = new MediaPlayer ();

    /**
     * One solved flag per icon, with iconN belonging to currentIcon N. Each is read from
     * preferences in onCreate, set true by checkResult or useHint, written back in onPause and
     * returned in the result intent.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false,
            icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Raised by one each time a flag goes from false to true, since checkResult and useHint act
     * only on an unsolved icon. It is persisted and returned alongside the flags.
     */
    int numberOfCorrectAnswer = 0;

    /**
     * Banner ad, loaded in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded video instance with this activity as its listener, so the callbacks below receive
     * its load, reward and close events.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Confirmation dialog, built anew by each watchrewardvideo call. It stays null until the first
     * prompt, which is why onDestroy checks it.
     */
    Dialog video_dialog;
    Button buttonDecline, buttonAgree;
    TextView closeButton;
    /**
     * Set by the load callbacks: true after a failed load and false after a successful one.
     * watchrewardvideo reads it to decide whether to offer a video at all.
     */
    Boolean videoFail = false;

    /**
     * Dismisses the reward prompt. It needs a dialog created by watchrewardvideo, because
     * video_dialog is null before the first prompt.
     */
    public void closeVideoDialog (View view) {
        video_dialog.dismiss();
    }

    /**
     * Handles three cases. After a failed load it shows a message and requests a fresh ad. With no
     * allowance left it only shows a message. Otherwise it opens the confirmation dialog.
     * newallowedAds is not changed here, only in onRewarded.
     */
    public void watchrewardvideo(View view){
        if (videoFail == false) {
            if (newallowedAds >= 1) {
                // A fresh dialog is made on each call, and its buttons are looked up in the
                // dialog's own layout rather than in the activity's.
                video_dialog = new Dialog (this);
                video_dialog.setContentView (R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById (R.id.closeXButton);
                buttonAgree = video_dialog.findViewById (R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById (R.id.buttonDecline);
                video_dialog.show ();

                buttonAgree.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick (View view) {
                        // If the ad has not finished loading, the tap does nothing and the dialog
                        // stays open. videoFail is true only after a failure, not while a load is
                        // still pending.
                        if (mRewardedVideoAd.isLoaded ()) {
                            mRewardedVideoAd.show ();
                        }
                    }
                });

                buttonDecline.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick (View view) {
                        video_dialog.dismiss ();
                    }
                });
            }
            else {
                // Reached when newallowedAds is 0 or below; for example, the caller passed 2 and
                // two videos were watched through on this screen.
                Toast.makeText (this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show ();
            }
        }
        else {
            Toast.makeText (this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show ();
            // Retries the load. If it succeeds, onRewardedVideoAdLoaded clears videoFail and the
            // next tap opens the dialog.
            loadRewardedVideoAd();
        }
    }

    /**
     * Called at start, after each close and after the "not available" message. The result
     * arrives through onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        // Each call builds a new request, and the same ad unit string is used every time.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Only a video watched through spends the allowance and grants the hint.
        newallowedAds -= 1;
        // Example: with hint at 2, one completed video leaves hint and hint_new at 3 and
        // newallowedAds one lower.
        hint += 1;
        // Keeping hint_new equal to hint means the result carries the new balance whichever of the
        // two hint_used picks.
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText (this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show ();
    }

    /**
     * Required by RewardedVideoAdListener, and no action is taken when the user leaves the app
     * from the ad.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The bonus hint is granted in onRewarded, not in this close callback. The next ad is
        // requested straight away so a later prompt can show it.
        loadRewardedVideoAd();
        // Closes the asking dialog, which stayed open behind the video because the agree button
        // does not dismiss it.
        video_dialog.dismiss ();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Makes the next watchrewardvideo call show the not-available message and retry. The error
        // code i is not used.
        videoFail =true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Also reached after a retry from watchrewardvideo, which lets the dialog be offered
        // again.
        videoFail = false;
    }

    /**
     * Opening needs no handling, because the reward arrives later through onRewarded.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * The start of playback is not tracked.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Completion of playback is not used here.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Replaces the default back behaviour: the extras are attached with setResult and finish
     * closes the activity. The Level35 component in the intent does not route anything, because a
     * result intent is delivered to whichever activity started this one for a result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Level35.class);
        // These extras keys are what the starting activity receives. returnButton writes the same
        // keys, so both must change together.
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
        // newallowedAds has already been reduced once for every reward video watched on this
        // screen.
        intent.putExtra("Remain ads", newallowedAds);
        // This only selects between two fields that useHint and onRewarded set equal after each
        // change they make. For example, starting from hint 4 and spending one hint, both read 3.
        if (hint_used == false) {
            intent.putExtra("Remaining hints", hint);
        }
        else {
            intent.putExtra("Remaining hints", hint_new);
        }
        // setResult must come before finish so that the caller receives this intent. Any exception
        // is only printed, and the activity then stays open.
        try {
            setResult (RESULT_OK, intent);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the same result as onBackPressed, for the on-screen return button. Any new extra must
     * be added in both places.
     */
    public void returnButton (View view) {
        Intent intent = new Intent(this, Level35.class);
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
        if (hint_used == false) {
            intent.putExtra("Remaining hints", hint);
        }
        else {
            intent.putExtra("Remaining hints", hint_new);
        }
        try {
            setResult (RESULT_OK, intent);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the current icon. Only the block whose index equals currentIcon
     * and whose flag is still false runs, so on a solved icon the tap does nothing, with no sound
     * or message. The answer is trimmed and lower-cased, then compared with rightName, which
     * onCreate and changeIcon set for the same index.
     */
    public void checkResult (View view) {
        // New thread objects are made on each tap because a Thread can be started only once. Each
        // is started only if its sound is needed.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            if (currentIcon == 1 && icon1 == false) {
                // Example: "  Card Thief " becomes "card thief" and matches icon 5, while "doom
                // ii" does not match icon 6, whose rightName is "doom 2". Inner spaces are kept as
                // typed, so "card  thief" with two spaces does not match.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Swaps in the full image for an icon with a separate unsolved drawable. The
                    // grey filter is not applied here, only when the icon is shown again by
                    // changeIcon or onCreate.
                    guessIcon.setImageResource(R.drawable.fable);
                    icon1 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    // Counted only here and in useHint, each time a flag changes from false to
                    // true.
                    numberOfCorrectAnswer += 1;
                    // Locks the field so the displayed answer cannot be edited or submitted again.
                    // changeIcon unlocks it when moving to an unsolved icon.
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    // The field keeps the wrong text so the user can correct it.
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }
            // Icon 2's drawable is already final, so this block changes only the text, the flag
            // and the field state; the blocks for icons 3, 5 and 8 work the same way.
            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }
            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }
            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.takenoko);
                    icon4 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }
            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }
            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.doom2);
                    icon6 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }
            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.deadrising2);
                    icon7 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }
            if (currentIcon == 8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }
            if (currentIcon == 9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.companyofheroes);
                    icon9 = true;
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    correct.start ();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                } else {
                    Toast.makeText (this, "Try again!", Toast.LENGTH_SHORT).show ();
                    wrong.start ();
                }
            }





        }
        catch (Exception e) {
            // Exceptions from any block are printed and swallowed, and flags set before the
            // failure stay set.
            e.printStackTrace();
        }
        // These calls reach the overridden interrupt, which only attaches the reset listener. They
        // run whether or not the thread was started.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Solves the current icon without typing, at the cost of one hint. With hint at 0 or below
     * nothing happens and no message is shown, and an already solved icon costs nothing because
     * its block is skipped. Example: hint 3 on unsolved icon 5 leaves hint and hint_new at 2, the
     * button label "2", icon5 true and the correct count one higher.
     */
    public void useHint (View view) {
        SoundCorrect correct = new SoundCorrect();
        try {
            if (hint>0) {
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    // Switches the result to hint_new, which was just set to the same value as
                    // hint.
                    hint_used = true;
                    // Writes the answer as text even though the user never typed it, replacing any
                    // placeholder or partial input.
                    answerInput.setText (displayName);
                    // Shows the full image, as checkResult does for the same icon.
                    guessIcon.setImageResource(R.drawable.fable);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
                if (currentIcon == 2 && icon2 == false) {
                    icon2 = true;
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText (displayName);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
                if (currentIcon == 3 && icon3 == false) {
                    icon3 = true;
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText (displayName);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
                if (currentIcon == 4 && icon4 == false) {
                    icon4 = true;
                    guessIcon.setImageResource(R.drawable.takenoko);
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText (displayName);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
                if (currentIcon == 5 && icon5 == false) {
                    icon5 = true;
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText (displayName);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
                if (currentIcon == 6 && icon6 == false) {
                    icon6 = true;
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText (displayName);
                    guessIcon.setImageResource(R.drawable.doom2);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
                if (currentIcon == 7 && icon7 == false) {
                    icon7 = true;
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText (displayName);
                    guessIcon.setImageResource(R.drawable.deadrising2);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
                if (currentIcon == 8 && icon8 == false) {
                    icon8 = true;
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText (displayName);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
                if (currentIcon == 9 && icon9 == false) {
                    icon9 = true;
                    hint--;
                    hintButton.setText (Integer.toString (hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText (displayName);
                    guessIcon.setImageResource(R.drawable.companyofheroes);
                    Toast.makeText (this, "Correct!", Toast.LENGTH_SHORT).show ();
                    numberOfCorrectAnswer += 1;
                    correct.start ();
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Only the correct sound is used by a hint, so only its reset listener is attached.
        correct.interrupt();
    }

    /**
     * Plays the shared correct sound on its own thread. Its interrupt override does not call
     * super, so it never interrupts the thread. Instead it sets a completion listener that returns
     * the player to a startable state.
     */
    public class SoundCorrect extends Thread {
        @Override
        public void run() {
            // Starts soundCorrect, the player set up in onCreate. The thread's work ends as soon
            // as start returns.
            soundCorrect.start ();
        }

        @Override
        public void interrupt() {
            // The listener is stored on the player and takes effect for the next completion after
            // it is set.
            soundCorrect.setOnCompletionListener (new MediaPlayer.OnCompletionListener () {
                @Override
                public void onCompletion (MediaPlayer mediaPlayer) {
                    try {
                        // After stop, a MediaPlayer must be prepared again before its next start.
                        // This pair lets the next correct answer play the sound from the
                        // beginning.
                        mediaPlayer.stop ();
                        mediaPlayer.prepare ();
                    }
                    catch (Exception e) {
                        e.printStackTrace ();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundCorrect, for soundWrong, which checkResult starts on a wrong answer.
     */
    public class SoundWrong extends Thread {
        @Override
        public void run() {
            soundWrong.start ();
        }

        @Override
        public void interrupt() {
            soundWrong.setOnCompletionListener (new MediaPlayer.OnCompletionListener () {
                @Override
                public void onCompletion (MediaPlayer mediaPlayer) {
                    try {
                        // Stop, then prepare, as in SoundCorrect, so the next wrong answer can
                        // play the sound again.
                        mediaPlayer.stop ();
                        mediaPlayer.prepare ();
                    }
                    catch (Exception e) {
                        e.printStackTrace ();
                    }
                }
            });
        }
    }

    /**
     * Moves to the previous or next icon, chosen by the clicked view's tag: 100 means back, 200
     * means forward, and any other number changes nothing. A tag that is not a whole number makes
     * Integer.parseInt throw. Each move clears the field, then sets rightName, displayName, image,
     * placeholder and enabled state for the new index, so that checkResult and useHint act on the
     * new icon.
     */
    public void changeIcon (View view){
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100) {
            // Cleared before the branch so that a solved icon's answer or a partial guess does not
            // carry over.
            answerInput.setText("");
            // Back from 2 upward moves to currentIcon-1, and from 1 it wraps to 9. With currentIcon at 0 or below,
            // neither branch runs and only the cleared text changes.
            if (currentIcon>1) {
                currentIcon = currentIcon-1;
                // Every case sets the answer pair, then takes one of two paths that each end in
                // break. A solved icon shows the full image greyed with the field locked, and an
                // unsolved icon shows the puzzle image and a fresh placeholder with the field
                // unlocked.
                switch (currentIcon) {
                    case 1:
                        rightName = "fable";
                        displayName = "Fable";

                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fable);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            // Solved icons are shown greyed, using the grayscale filter built by
                            // greyOutIcon.
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            // fablexyz is the unsolved drawable, and the full one appears only
                            // once the icon is solved.
                            guessIcon.setImageResource(R.drawable.fablexyz);
                            // The placeholder has one underscore group per word and one underscore
                            // per letter, five for "fable". Every placeholder must start with
                            // "Type here: " because setCursorEditText puts the cursor at index 11.
                            answerInput.setHint("Type here: _____");
                            // Must run after setHint, since it writes the current hint into the
                            // field as text.
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            // Replaces any grey filter from a solved icon shown earlier with a
                            // fully transparent tint, so the image shows in full colour.
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 2:
                        rightName = "oddmar";
                        displayName = "Oddmar";

                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.oddmar);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.oddmar);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 3:
                        rightName = "moomin welcome to moomin valley";
                        displayName = "Moomin Welcome to Moomin Valley";

                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.moominwelcometomoominvalley);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.moominwelcometomoominvalley);
                            // The newline puts the last two groups on a second line. The groups
                            // still match the five words, with 6, 7, 2, 6 and 6 letters.
                            answerInput.setHint("Type here: ______  _______  __  \n______  ______");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 4:
                        rightName = "takenoko";
                        displayName = "Takenoko";

                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.takenoko);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.takenokoxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 5:
                        rightName = "card thief";
                        displayName = "Card Thief";

                        if (icon5 == true) {;
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cardthief);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.cardthief);
                            // Four and five underscores, for "card" and "thief".
                            answerInput.setHint("Type here: ____  _____");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 6:
                        rightName = "doom 2";
                        displayName = "Doom II";

                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.doom2);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.doom2xyz);
                            // Matches rightName "doom 2", not displayName "Doom II", so the answer
                            // to type uses the digit.
                            answerInput.setHint("Type here: ____  _");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 7:
                        rightName = "dead rising 2";
                        displayName = "Dead Rising 2";

                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadrising2);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.deadrising2xyz);
                            // Four, six and one underscores, for "dead", "rising" and "2".
                            answerInput.setHint("Type here: ____  ______  _");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 8:
                        rightName = "tinker island";
                        displayName = "Tinker Island";

                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tinkerisland);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tinkerisland);
                            // Six underscores each, for "tinker" and "island".
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 9:
                        rightName = "company of heroes";
                        displayName = "Company of Heroes";

                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.companyofheroes);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.companyofheroesxyz);
                            // Seven, two and six underscores, for "company", "of" and "heroes".
                            answerInput.setHint("Type here: _______  __  ______");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                }
            }
            else if (currentIcon==1) {
                // Wraps from the first icon to the last. This branch repeats case 9 outside the
                // switch, so any change to icon 9 must be made here too.
                currentIcon=9;
                if (currentIcon==9) {
                    rightName = "company of heroes";
                    displayName = "Company of Heroes";

                    if (icon9 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.companyofheroes);
                        answerInput.setCursorVisible (false);
                        answerInput.setEnabled (false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.companyofheroesxyz);
                        answerInput.setHint("Type here: _______  __  ______");
                        setCursorEditText (answerInput.getHint().toString());
                        answerInput.setCursorVisible (true);
                        answerInput.setEnabled (true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }



        if (arrowDirection == 200) {
            answerInput.setText("");
            // Forward from below 9 moves to currentIcon+1, and from 9 it wraps to 1. So currentIcon of 0, when no
            // "Icon chosen" extra was given, moves to icon 1.
            if (currentIcon<9) {
                // Example: from 4 this becomes 5 and case 5 runs. From 0 it becomes 1.
                currentIcon = currentIcon+1;
                switch (currentIcon) {
                    case 1:
                        rightName = "fable";
                        displayName = "Fable";

                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fable);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.fablexyz);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 2:
                        rightName = "oddmar";
                        displayName = "Oddmar";

                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.oddmar);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.oddmar);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 3:
                        rightName = "moomin welcome to moomin valley";
                        displayName = "Moomin Welcome to Moomin Valley";

                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.moominwelcometomoominvalley);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.moominwelcometomoominvalley);
                            answerInput.setHint("Type here: ______  _______  __  \n______  ______");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 4:
                        rightName = "takenoko";
                        displayName = "Takenoko";

                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.takenoko);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.takenokoxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;


                        }
                    case 5:
                        rightName = "card thief";
                        displayName = "Card Thief";

                        if (icon5 == true) {;
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cardthief);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.cardthief);
                            answerInput.setHint("Type here: ____  _____");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 6:
                        rightName = "doom 2";
                        displayName = "Doom II";

                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.doom2);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.doom2xyz);
                            answerInput.setHint("Type here: ____  _");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 7:
                        rightName = "dead rising 2";
                        displayName = "Dead Rising 2";

                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadrising2);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.deadrising2xyz);
                            answerInput.setHint("Type here: ____  ______  _");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 8:
                        rightName = "tinker island";
                        displayName = "Tinker Island";

                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tinkerisland);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tinkerisland);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 9:
                        rightName = "company of heroes";
                        displayName = "Company of Heroes";

                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.companyofheroes);
                            answerInput.setCursorVisible (false);
                            answerInput.setEnabled (false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.companyofheroesxyz);
                            answerInput.setHint("Type here: _______  __  ______");
                            setCursorEditText (answerInput.getHint().toString());
                            answerInput.setCursorVisible (true);
                            answerInput.setEnabled (true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                }
            }
            else if (currentIcon==9) {
                // Wraps from 9 back to 1, repeating case 1 outside the switch, so keep it in step
                // with case 1.
                currentIcon=1;
                if (currentIcon==1) {
                    rightName = "fable";
                    displayName = "Fable";

                    if (icon1 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.fable);
                        answerInput.setCursorVisible (false);
                        answerInput.setEnabled (false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.fablexyz);
                        answerInput.setHint("Type here: _____");
                        setCursorEditText (answerInput.getHint().toString());
                        answerInput.setCursorVisible (true);
                        answerInput.setEnabled (true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: window flags before setContentView, then ads, view
     * lookups, saved flags, sounds and finally the chosen icon. The solved flags must be read
     * before the final switch, which uses them to pick the solved or unsolved display.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon35);

        // Initialises the ads library with the app's id string before any ad object is used.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once for each creation of the activity.
        mAdView.loadAd(adRequest);

        // The listener is set before the first load, so the load's outcome reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // These lookups must come before the switch below and before any click, since the handlers
        // use guessIcon, answerInput and hintButton.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);

        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences returns a preferences file scoped to this activity class, and onPause
        // writes to the same file.
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);

        // The field's current value, false at this point, is the default for a key that was never
        // written.
        icon1 = sharedPreferences.getBoolean("Icon 1", icon1);
        icon2 = sharedPreferences.getBoolean("Icon 2", icon2);
        icon3 = sharedPreferences.getBoolean("Icon 3", icon3);
        icon4 = sharedPreferences.getBoolean("Icon 4", icon4);
        icon5 = sharedPreferences.getBoolean("Icon 5", icon5);
        icon6 = sharedPreferences.getBoolean("Icon 6", icon6);
        icon7 = sharedPreferences.getBoolean("Icon 7", icon7);
        icon8 = sharedPreferences.getBoolean("Icon 8", icon8);
        icon9 = sharedPreferences.getBoolean("Icon 9", icon9);
        // onPause writes this under the same key.
        numberOfCorrectAnswer = sharedPreferences.getInt("Correct Answers", numberOfCorrectAnswer);

        // The players from the field initialisers are released first, then replaced.
        // MediaPlayer.create returns a player that is already prepared, so the first start needs
        // no prepare, or it returns null if creation fails.
        soundCorrect.release ();
        soundWrong.release ();
        soundCorrect = MediaPlayer.create (this, R.raw.musicbox);
        soundWrong = MediaPlayer.create (this, R.raw.pigoink);

        // The caller's extras set the starting icon, the allowance and the hints, and a restored
        // bundle may replace them below.
        Intent intent = getIntent();
        // currentIcon selects the icon, 1 to 9. If the extra is absent, currentIcon stays 0 and no case below matches.
        // rightName then stays null, and checkResult and useHint do nothing until an arrow is
        // tapped.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // Allowance passed in by the caller, which only onRewarded lowers.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // Hint balance from the caller. It is read under "Hints", while the result returns it
        // under "Remaining hints".
        hint = intent.getIntExtra("Hints",hint);
        // After recreation, for example a rotation, the bundle from onSaveInstanceState overrides
        // the intent values, so an arrow move or a spent hint is kept. The solved flags are not in
        // the bundle; they come from the preferences written in onPause.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The label shows the balance after any restore.
        hintButton.setText (Integer.toString (hint));

        // Uses the same per-index setup as changeIcon, but here the placeholder is written first
        // in every case and then overwritten with displayName if the icon is solved. An index
        // outside 1 to 9 matches no case, and the layout's defaults stay.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.fablexyz);
                rightName = "fable";
                // setHint comes before setCursorEditText, which copies the hint into the field.
                answerInput.setHint("Type here: _____");
                displayName = "Fable";
                setCursorEditText (answerInput.getHint().toString());
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    // The puzzle drawable set at the top of this case is replaced by the full
                    // image.
                    guessIcon.setImageResource(R.drawable.fable);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.oddmar);
                rightName = "oddmar";
                answerInput.setHint("Type here: ______");
                displayName = "Oddmar";
                setCursorEditText (answerInput.getHint().toString());
                if (icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.moominwelcometomoominvalley);
                rightName = "moomin welcome to moomin valley";
                answerInput.setHint("Type here: ______  _______  __  \n______  ______");
                displayName = "Moomin Welcome to Moomin Valley";
                setCursorEditText (answerInput.getHint().toString());
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.takenokoxyz);
                rightName = "takenoko";
                answerInput.setHint("Type here: ________");
                displayName = "Takenoko";
                setCursorEditText (answerInput.getHint().toString());
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.takenoko);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.cardthief);
                rightName = "card thief";
                answerInput.setHint("Type here: ____  _____");
                displayName = "Card Thief";
                setCursorEditText (answerInput.getHint().toString());
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.doom2xyz);
                rightName = "doom 2";
                answerInput.setHint("Type here: ____  _");
                displayName = "Doom II";
                setCursorEditText (answerInput.getHint().toString());
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.doom2);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.deadrising2xyz);
                rightName = "dead rising 2";
                answerInput.setHint("Type here: ____  ______  _");
                displayName = "Dead Rising 2";
                setCursorEditText (answerInput.getHint().toString());
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.deadrising2);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.tinkerisland);
                rightName = "tinker island";
                answerInput.setHint("Type here: ______  ______");
                displayName = "Tinker Island";
                setCursorEditText (answerInput.getHint().toString());
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.companyofheroesxyz);
                rightName = "company of heroes";
                answerInput.setHint("Type here: _______  __  ______");
                displayName = "Company of Heroes";
                setCursorEditText (answerInput.getHint().toString());
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.companyofheroes);
                    answerInput.setCursorVisible (false);
                    answerInput.setEnabled (false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * Builds a new filter on each call. Saturation 0 makes the matrix map every pixel to its grey
     * equivalent.
     */
    public ColorMatrixColorFilter greyOutIcon () {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    public void setCursorEditText (String hintText) {
        // The hint is written in as real text, not only shown as a hint. Until the field is
        // focused or tapped, which clears it, checkResult compares the placeholder itself against
        // rightName, and it never matches.
        answerInput.setText(hintText);
        // Index 11 is the length of "Type here: ", so the cursor lands right after the prefix.
        // Every hint passed in starts with that prefix, and a shorter text would make setSelection
        // throw.
        answerInput.setSelection(11);
        // Each call replaces the previous listeners. Focus clears the placeholder text (the hint
        // stays shown), and a tap while the text is still the placeholder clears both the text and
        // the hint, so the user types into an empty field. Typed text is never cleared.
        answerInput.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View view) {
                // After focus has cleared the text, the text no longer equals the hint, so a later
                // tap leaves the field alone.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText ("");
                    answerInput.setHint ("");
                }
            }
        });
        answerInput.setOnFocusChangeListener (new View.OnFocusChangeListener () {
            @Override
            public void onFocusChange (View view, boolean hasFocus) {
                // Only gaining focus matters here; losing focus changes nothing.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText ("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Saves the solved flags and the correct count each time the screen pauses, under the keys
     * onCreate reads. commit writes synchronously before returning. Hints and the video allowance
     * are not stored here; they travel only in the bundle and the result.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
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
        editor.commit();
    }

    /**
     * Keeps the values that live only in memory so that onCreate can restore them after
     * recreation. The keys match the reads in onCreate.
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
     * Tears down in order: the dialog, the ad objects, then both players, before the framework's
     * own onDestroy. The players are null-checked because MediaPlayer.create may return null.
     */
    @Override
    protected void onDestroy() {
        // video_dialog exists only after watchrewardvideo has opened a prompt.
        if (video_dialog != null) video_dialog.dismiss ();
        mRewardedVideoAd.destroy (this);
        mAdView.destroy ();
        if (soundCorrect != null) soundCorrect.release ();
        if (soundWrong != null) soundWrong.release ();
        super.onDestroy();
    }
}
