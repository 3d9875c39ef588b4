/*
 * Runs one round of a name-the-game quiz over nine pictures: the player types a title or spends a
 * hint, and two arrow buttons step through the nine with wrap-around. onCreate and changeIcon load
 * the picture on screen into currentIcon, rightName and displayName, which checkResult and useHint
 * then read, so a picture must be loaded before an answer can match. Solved flags and the correct
 * count live in this activity's preferences, written in onPause and read back in onCreate. Hints,
 * the reward-video allowance and the picture index arrive as intent extras and survive recreation
 * through the instance-state bundle. The return button and Back both hand everything to the caller
 * with setResult, and a fully watched reward video adds a hint through the listener callbacks.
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
 * Activity that is also its own rewarded-ad listener, so every ad callback below runs on this
 * instance and can change its fields and views directly.
 */
public class guessIcon37 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Index of the picture on screen, 1 to 9 when set; it picks which block runs in checkResult,
     * useHint and the switches. Without an "Icon chosen" extra or saved value it stays 0 and no
     * picture is loaded.
     */
    int currentIcon;
    /**
     * Reward videos left, read from the "Remain ads" extra and returned under the same key. Each
     * video watched through makes this drop by one.
     */
    int newallowedAds;
    /**
     * Numeric tag of the arrow last pressed, parsed in changeIcon: 100 steps back, 200 steps
     * forward, and any other value changes nothing.
     */
    int arrowDirection;
    /**
     * Hints the player holds; useHint takes one per solved picture, onRewarded adds one, and the
     * count is shown as the hint button's text.
     */
    int hint;
    /**
     * Copy of hint taken each time useHint spends one or onRewarded grants one; it is the count
     * returned when hint_used is set.
     */
    int hint_new;
    /**
     * Set by useHint once any hint is spent, and used to pick hint_new or hint for "Remaining
     * hints". Each assignment of hint_new copies hint or restores both from the same bundle, so
     * the two match whenever this is true.
     */
    Boolean hint_used = false;

    /**
     * Placeholder players made with the object; onCreate releases both and replaces them with
     * players loaded from raw resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Banner ad looked up and loaded with a default request in onCreate, and destroyed in
     * onDestroy.
     */
    private AdView mAdView;

    /**
     * Solved flags for pictures 1 to 9. A flag turns true by a correct answer or a hint, and a
     * true flag means the revealed, greyed picture and a locked field. They are kept in
     * preferences and returned as "Icon 1" to "Icon 9".
     */
    Boolean icon1 = false;
    Boolean icon2 = false;
    Boolean icon3 = false;
    Boolean icon4 = false;
    Boolean icon5 = false;
    Boolean icon6 = false;
    Boolean icon7 = false;
    Boolean icon8 = false;
    /**
     * Found in onCreate from the activity layout; hintButton also displays the current hint count.
     */
    Button checkingResult;
    Button returnButton;
    Button hintButton;
    /**
     * Buttons inside the reward dialog, looked up again each time watchrewardvideo builds a new
     * dialog.
     */
    Button buttonAgree;
    Button buttonDecline;
    /**
     * Ninth solved flag, handled like icon1 to icon8.
     */
    Boolean icon9 = false;

    /**
     * Count of solved pictures, raised by one each time a flag goes from false to true; loaded
     * from and saved under "Correct Answers" and returned as "Number of Correct".
     */
    int numberOfCorrectAnswer=0;

    /**
     * Rewarded-video instance taken from MobileAds in onCreate with this activity as listener, and
     * destroyed in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * True after a load failure is reported and false once a load succeeds; watchrewardvideo uses
     * it to choose between offering the dialog and starting a new load.
     */
    Boolean videoFail = false;

    /**
     * Close label inside the reward dialog, found with the dialog's other views; no listener is
     * attached to it here.
     */
    TextView closeButton;

    /**
     * Expected answer in lower case for the picture on screen, compared with the input after
     * trimming and lower-casing; "  Hollow Knight " becomes "hollow knight" and matches. It stays
     * null until a picture is loaded.
     */
    String rightName;
    /**
     * Title written into the field once the picture is solved; it may hold a line break so a long
     * title wraps.
     */
    String displayName;
    /**
     * Answer field that also holds the blank template; a solved picture disables it and hides its
     * cursor.
     */
    EditText answerInput;
    /**
     * Picture view showing the unsolved drawable (the one ending in xyz where one exists) or the
     * solved drawable, greyed by greyOutIcon when the picture is revisited.
     */
    ImageView guessIcon;

    /**
     * Arrow views found in onCreate; the step itself happens in changeIcon from the pressed view's
     * tag.
     */
    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;

    /**
     * Reward-offer dialog, null until watchrewardvideo first builds it and replaced on each offer;
     * closeVideoDialog, onRewardedVideoAdClosed and onDestroy dismiss the latest one.
     */
    Dialog video_dialog;

    /**
     * Click handler that dismisses the latest reward dialog; it needs watchrewardvideo to have
     * built one first, or video_dialog is still null.
     */
    public void closeVideoDialog (View view){
        video_dialog.dismiss();
    }

    /**
     * Click handler with three outcomes: offer a video in a dialog, say the allowance is spent,
     * or, after a reported load failure, start a new load and ask the player to return later. With
     * videoFail false and newallowedAds 2 the dialog opens; with newallowedAds 0 only the toast
     * appears.
     */
    public void watchrewardvideo (View view){
        if (!videoFail) {
            if (newallowedAds >= 1) {
                // A fresh dialog is built on every offer, so its views and both listeners are
                // bound again each time.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // Agree does not close the dialog; it stays behind the video until
                // onRewardedVideoAdClosed dismisses it.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no ad has finished loading yet, the tap does nothing and the dialog
                        // stays open.
                        if (mRewardedVideoAd.isLoaded()) {
                            // Playback reports back through the listener methods below: onRewarded
                            // on a full view, then onRewardedVideoAdClosed.
                            mRewardedVideoAd.show();

                        }
                    }
                });
                // Declining only closes the dialog; the allowance and hint count stay as they are.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A new request is started so that a later success can clear videoFail through
            // onRewardedVideoAdLoaded.
            loadRewardedVideoAd();
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * A rewarded ad plays once per load, so this runs at startup, again after each close and
     * after a failed load is reported.
     */
    private void loadRewardedVideoAd() {
        // Each call requests a new ad with a default request; the outcome arrives through
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * The empty listener methods exist because the interface requires them; nothing here reacts to
     * those events.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Nothing is granted on close; onRewarded grants the bonus hint. The dialog exists here,
     * because show() is only ever called from its Agree button.
     */
    @Override
    public void onRewardedVideoAdClosed() {

        // Reloading here means the next Agree tap can find a loaded ad, since the one just shown
        // cannot play again.
        loadRewardedVideoAd();
        video_dialog.dismiss();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Makes the next watchrewardvideo tap start a reload instead of offering the dialog.
        videoFail = true;

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Lets watchrewardvideo offer the dialog again.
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

    /**
     * Runs only for a video watched through, so only then is the allowance spent and the bonus
     * hint granted.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Example: with 3 videos left and 0 hints, one full watch leaves 2 videos and 1 hint, and
        // the button reads "1".
        newallowedAds -= 1;
        hint++;
        // Keeping hint_new in step means the earned hint is returned whether or not a hint was
        // spent earlier.
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Back returns the same result as the return button and calls finish instead of super. The
     * intent is never started; setResult hands its extras to the activity that asked for a result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(guessIcon37.this, Level37.class);
        intent.putExtra("Number of Correct", numberOfCorrectAnswer);
        intent.putExtra("Icon 1",icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        // The allowance goes back so the caller can pass the reduced count to the next visit.
        intent.putExtra("Remain ads", newallowedAds);
        // hint_new goes out after a hint was spent, hint otherwise; both hold the current count,
        // including hints earned from videos.
        if (hint_used)  {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }


        // Any exception thrown by setResult or finish is printed instead of ending the app.
        try {
            setResult(RESULT_OK, intent);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Click handler for the return button; it writes the same keys as onBackPressed, so the caller
     * gets one result shape whichever way the player leaves.
     */
    public void returnButton (View view) {
        Intent intent = new Intent(guessIcon37.this, Level37.class);
        intent.putExtra("Number of Correct", numberOfCorrectAnswer);
        intent.putExtra("Icon 1",icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        intent.putExtra("Remain ads", newallowedAds);
        // Same choice between hint_new and hint as in onBackPressed.
        if (hint_used)  {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK, intent);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the picture on screen. Only the block whose number equals
     * currentIcon and whose flag is still false runs, so a solved picture or a currentIcon outside
     * 1 to 9 gives no toast and no sound. A match reveals and marks the picture, adds one to the
     * count and locks the field; a miss plays the wrong sound.
     */
    public void checkResult (View view) {


        // Fresh thread objects on each check, since a Thread can be started once; only the one
        // matching the outcome is started.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();

        try {
            if (currentIcon == 1 && !icon1) {
                // Trimming and lower-casing ignore case and outer spaces but not inner spacing or
                // punctuation: "Prey " matches "prey", while "who can't draw" fails against "who
                // cant draw".
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // The revealed drawable replaces the masked one; the greyscale filter is not
                    // applied here and appears when changeIcon or onCreate shows this picture
                    // again.
                    guessIcon.setImageResource(R.drawable.pvzgardenwarfare2);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // The false-flag guard above means each picture adds to the count at most
                    // once.
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    // Disabling the field stops further edits and keeps the revealed title on
                    // screen.
                    answerInput.setEnabled(false);
                } else {
                    // A miss changes no state, so the player can try again as often as wanted.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hollowknight);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            // No image swap for picture 3, because it uses the same drawable whether solved or
            // not.
            if (currentIcon == 3 && !icon3) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 4 && !icon4) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.kingoftokyo);
                    icon4 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 5 && !icon5) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thewalkingdead);
                    icon5 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            // No image swap for picture 6, which uses one drawable in both states.
            if (currentIcon == 6 && !icon6) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 7 && !icon7) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    guessIcon.setImageResource(R.drawable.prey);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            // No image swap for picture 8, which uses one drawable in both states.
            if (currentIcon == 8 && !icon8) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 9 && !icon9) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thehigherlowergame);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both overridden interrupt calls run whether or not their thread was started; each only
        // installs the completion listener on its shared player.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Thread whose run calls start on the shared soundCorrect player; playback continues inside
     * MediaPlayer after run returns.
     */
    public class SoundCorrect extends Thread {
        public void run() {

            soundCorrect.start();
        }

        // Instead of interrupting, rewinds the player once playback completes
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // Stop then prepare returns the player to the prepared state at position
                        // 0, so the next start plays the sound from the beginning; prepare errors
                        // are printed.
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
     * Same as SoundCorrect, for the wrong-answer player soundWrong.
     */
    public class SoundWrong extends Thread {
        public void run() {

            soundWrong.start();
        }

        // Instead of interrupting, rewinds the player once playback completes
        public void interrupt() {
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
     * Solves the picture on screen for one hint, without typing. Nothing happens when hint is 0 or
     * the picture is already solved. Example: hint 2 on unsolved picture 4 leaves hint 1, shows
     * "1", sets hint_used, reveals the picture and adds one to the count.
     */
    public void useHint (View view) {

        // Only the success sound is prepared, as a block that runs here always counts as solved.
        SoundCorrect correct = new SoundCorrect();

        try {

            if (hint > 0) {
                // The blocks test different currentIcon values, so at most one runs per tap and
                // one hint is spent at most.
                if (currentIcon == 1 && !icon1) {
                    icon1 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // From now on the returned hint count comes from hint_new.
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pvzgardenwarfare2);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && !icon2) {
                    icon2 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hollowknight);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Picture 3 keeps its single drawable, so no image is set.
                if (currentIcon == 3 && !icon3) {
                    icon3 = true;
                    hint -=1;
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
                if (currentIcon == 4 && !icon4) {
                    icon4 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.kingoftokyo);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 5 && !icon5) {
                    icon5 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thewalkingdead);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Picture 6 keeps its single drawable, so no image is set.
                if (currentIcon == 6 && !icon6) {
                    icon6 = true;
                    hint -=1;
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
                if (currentIcon == 7 && !icon7) {
                    icon7 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.prey);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Picture 8 keeps its single drawable, so no image is set.
                if (currentIcon == 8 && !icon8) {
                    icon8 = true;
                    hint -=1;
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
                if (currentIcon == 9 && !icon9) {
                    icon9 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.thehigherlowergame);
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
        } catch (Exception e) {
            // Any exception is printed and the listener below is still installed.
            e.printStackTrace();
        }
        // Installs the rewind listener on soundCorrect even when no block ran.
        correct.interrupt();

    }
    /**
     * Steps to the previous or next picture from the tapped view's tag, then loads its answer,
     * title, picture and field state. The tag must parse as an int; a non-numeric tag throws
     * NumberFormatException, which nothing here catches.
     */
    public void changeIcon(View view) {

        arrowDirection = Integer.parseInt(view.getTag().toString());

        // Tag 100: previous icon, wrapping from the first to the last
        if (arrowDirection == 100) {
            // The field is emptied first so text from the old picture does not remain; a solved
            // picture then gets its title, an unsolved one its template through setCursorEditText.
            answerInput.setText("");
            // With currentIcon at 0 (no "Icon chosen" extra), neither branch matches, and back does nothing.
            if (currentIcon > 1) {

                // Example: from picture 4 this lands on 3 and loads case 3.
                currentIcon -= 1;
                // Each case sets rightName and displayName first, because checkResult and useHint
                // read them for the current icon.
                switch (currentIcon) {
                    case 1:
                        rightName = "plants vs zombies garden warfare 2";
                        displayName = "Plants vs Zombies\n Garden Warfare 2";
                        // Solved: revealed drawable, title and greyscale with a locked field.
                        // Unsolved: masked drawable, blank template and an editable field in
                        // colour.
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pvzgardenwarfare2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pvzgardenwarfare2xyz);
                            // Each run of underscores is one word with one mark per character:
                            // "plants vs zombies garden warfare 2" gives 6, 2, 7, 6, 7 and 1.
                            // Every template begins with "Type here: ", which setCursorEditText
                            // relies on.
                            answerInput.setHint("Type here: ______  __  _______  \n______  _______  _");
                            // Copies the template into the text and puts the cursor after "Type
                            // here: ".
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A zero colour replaces any greyscale filter left by a solved picture
                            // with a transparent tint, so the unsolved picture shows in its own
                            // colours.
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:
                        // Two runs of 6 marks, for "hollow" and "knight".
                        rightName = "hollow knight";
                        displayName = "Hollow Knight";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.hollowknight);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.hollowknightxyz);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "postknight";
                        displayName = "Postknight";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.postknight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Picture 3 uses one drawable in both branches; only the field state
                            // and the filter differ.
                            guessIcon.setImageResource(R.drawable.postknight);
                            // Ten marks for the ten letters of "postknight".
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "king of tokyo";
                        displayName = "King of Tokyo";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kingoftokyo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.kingoftokyoxyz);
                            answerInput.setHint("Type here: ____  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "the walking dead";
                        displayName = "The Walking Dead";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thewalkingdead);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thewalkingdeadxyz);
                            answerInput.setHint("Type here: ___  _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        // Runs of 3, 4, 5, 1 and 4 marks for the five words.
                        rightName = "you must build a boat";
                        displayName = "You Must Build A Boat";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.youmustbuildaboat);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.youmustbuildaboat);
                            answerInput.setHint("Type here: ___  ____  _____  \n_  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "prey";
                        displayName = "Prey";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.prey);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.preyxyz);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        // rightName has no apostrophe while displayName has one, so the player
                        // must type "who cant draw".
                        rightName = "who cant draw";
                        displayName = "Who Can't Draw";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.whocantdraw);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.whocantdraw);
                            answerInput.setHint("Type here: ___  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "the higher lower game";
                        displayName = "The Higher Lower Game";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thehigherlowergame);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thehigherlowergamexyz);
                            answerInput.setHint("Type here: ___  ______  \n_____  ____");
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
                    rightName = "the higher lower game";
                    displayName = "The Higher Lower Game";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.thehigherlowergame);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.thehigherlowergamexyz);
                        answerInput.setHint("Type here: ___  ______  \n_____  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

        // Tag 200: next icon, wrapping from the last to the first
        if (arrowDirection == 200) {
            answerInput.setText("");
            // With currentIcon at 0, forward moves to icon 1.
            if (currentIcon < 9) {

                // Example: from 8 this gives 9, and from 0 it gives 1.
                currentIcon += 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "plants vs zombies garden warfare 2";
                        displayName = "Plants vs Zombies\n Garden Warfare 2";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pvzgardenwarfare2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pvzgardenwarfare2xyz);
                            answerInput.setHint("Type here: ______  __  _______  \n______  _______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:
                        rightName = "hollow knight";
                        displayName = "Hollow Knight";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.hollowknight);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.hollowknightxyz);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "postknight";
                        displayName = "Postknight";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.postknight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.postknight);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "king of tokyo";
                        displayName = "King of Tokyo";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kingoftokyo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.kingoftokyoxyz);
                            answerInput.setHint("Type here: ____  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "the walking dead";
                        displayName = "The Walking Dead";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thewalkingdead);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thewalkingdeadxyz);
                            answerInput.setHint("Type here: ___  _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "you must build a boat";
                        displayName = "You Must Build A Boat";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.youmustbuildaboat);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.youmustbuildaboat);
                            answerInput.setHint("Type here: ___  ____  _____  \n_  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "prey";
                        displayName = "Prey";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.prey);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.preyxyz);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "who cant draw";
                        displayName = "Who Can't Draw";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.whocantdraw);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.whocantdraw);
                            answerInput.setHint("Type here: ___  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "the higher lower game";
                        displayName = "The Higher Lower Game";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thehigherlowergame);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thehigherlowergamexyz);
                            answerInput.setHint("Type here: ___  ______  \n_____  ____");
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
                    rightName = "plants vs zombies garden warfare 2";
                    displayName = "Plants vs Zombies\n Garden Warfare 2";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pvzgardenwarfare2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.pvzgardenwarfare2xyz);
                        answerInput.setHint("Type here: ______  __  _______  \n______  _______  _");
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
     * Sets up the screen in order: layout, ads, views, saved progress, sounds, then index,
     * allowance and hints, and finally the picture for currentIcon. The views must be found before
     * the switch below writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon37);

        // The Mobile Ads SDK is initialised before either ad is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so its result reaches onRewardedVideoAdLoaded
        // or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        // The picture and answer views are found here, before anything below reads or writes them.
        guessIcon = findViewById(R.id.imageView3);

        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);

        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);



        // getPreferences opens a private file tied to this activity class, so these flags carry
        // over between visits to this screen.
        SharedPreferences sharedPref = this.getPreferences(MODE_PRIVATE);
        // The field values, false and 0, are the defaults, so a first visit starts with nothing
        // solved.
        icon1 = sharedPref.getBoolean("Icon 1", icon1);
        icon2 = sharedPref.getBoolean("Icon 2", icon2);
        icon3 = sharedPref.getBoolean("Icon 3", icon3);
        icon4 = sharedPref.getBoolean("Icon 4", icon4);
        icon5 = sharedPref.getBoolean("Icon 5", icon5);
        icon6 = sharedPref.getBoolean("Icon 6", icon6);
        icon7 = sharedPref.getBoolean("Icon 7", icon7);
        icon8 = sharedPref.getBoolean("Icon 8", icon8);
        icon9 = sharedPref.getBoolean("Icon 9", icon9);

        numberOfCorrectAnswer = sharedPref.getInt("Correct Answers", numberOfCorrectAnswer);

        // The placeholder players are released first; MediaPlayer.create returns an already
        // prepared player, so the sounds can start without a prepare call.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();
        // The defaults are the field values, so a missing extra leaves currentIcon, newallowedAds and hint
        // at 0.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // After a recreation such as a rotation, the bundle written by onSaveInstanceState
        // overrides the intent, so the picture on screen and hints earned or spent are kept.
        // hint_new and hint_used come only from here and otherwise stay 0 and false.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }

        // The button shows the count as plain text, for example "3".
        hintButton.setText(Integer.toString(hint));

        // The first icon is set up with its unsolved image and editable template, or solved when
        // its flag is set. If currentIcon is outside 1 to 9, nothing is set, and rightName stays
        // null.
        switch (currentIcon){
            // The masked picture and template are set first; a set flag then overwrites them with
            // the revealed picture and title. setCursorEditText runs in both cases, so the field's
            // listeners are attached even for a solved picture.
            case 1:
                guessIcon.setImageResource(R.drawable.pvzgardenwarfare2xyz);
                rightName = "plants vs zombies garden warfare 2";
                answerInput.setHint("Type here: ______  __  _______  \n______  _______  _");
                displayName = "Plants vs Zombies\n Garden Warfare 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pvzgardenwarfare2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                guessIcon.setImageResource(R.drawable.hollowknightxyz);
                rightName = "hollow knight";
                answerInput.setHint("Type here: ______  ______");
                displayName = "Hollow Knight";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.hollowknight);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            // Picture 3 has one drawable, so its solved branch changes only the field and the
            // filter.
            case 3:
                guessIcon.setImageResource(R.drawable.postknight);
                rightName = "postknight";
                answerInput.setHint("Type here: __________");
                displayName = "Postknight";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.kingoftokyoxyz);
                rightName = "king of tokyo";
                answerInput.setHint("Type here: ____  __  _____");
                displayName = "King of Tokyo";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.kingoftokyo);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.thewalkingdeadxyz);
                rightName = "the walking dead";
                answerInput.setHint("Type here: ___  _______  ____");
                displayName = "The Walking Dead";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thewalkingdead);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            // Picture 6 has one drawable, so its solved branch sets no image.
            case 6:
                guessIcon.setImageResource(R.drawable.youmustbuildaboat);
                rightName = "you must build a boat";
                answerInput.setHint("Type here: ___  ____  _____  \n_  ____");
                displayName = "You Must Build A Boat";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.preyxyz);
                rightName = "prey";
                answerInput.setHint("Type here: ____");
                displayName = "Prey";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.prey);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            // Picture 8 has one drawable, so its solved branch sets no image.
            case 8:
                guessIcon.setImageResource(R.drawable.whocantdraw);
                rightName = "who cant draw";
                answerInput.setHint("Type here: ___  ____  ____");
                displayName = "Who Can't Draw";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.thehigherlowergamexyz);
                rightName = "the higher lower game";
                answerInput.setHint("Type here: ___  ______  \n_____  ____");
                displayName = "The Higher Lower Game";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thehigherlowergame);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

        }
    }

    /**
     * Saturation 0 maps every colour to its grey level; a new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    // Puts the hint text into the field with the cursor right after "Type here: "
    public void setCursorEditText(String hint){
        answerInput.setText(hint);
        // 11 is the length of "Type here: ". setSelection past the end of the text throws
        // IndexOutOfBoundsException, so the hint must be at least 11 characters, which every
        // template here is.
        answerInput.setSelection(11);
        // Focusing the field wipes the template text (the hint stays shown), and tapping it while
        // the text is still the template wipes both, so the user starts typing into an empty
        // field. Typed text is kept.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each call replaces the listeners set for the previous picture, since the field
                // holds one click listener and one focus listener.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Example: with text and hint both "Type here: ____", focusing leaves an empty
                // field with the grey hint "Type here: ____" still shown.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Saves the solved flags and count whenever the activity leaves the foreground. commit writes
     * synchronously, so the next onCreate reads the new values; hints and the allowance travel in
     * intents and the bundle instead.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences sharedPref = this.getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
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
        // commit blocks until the file is written, unlike apply.
        editor.commit();
    }

    /**
     * Keys mirror the reads in onCreate. The solved flags are left out because onPause writes them
     * to preferences before the activity goes away.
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
     * Tears down what onCreate and watchrewardvideo set up; dismissing the dialog keeps its window
     * from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) video_dialog.dismiss();
        // The rewarded-ad instance is released with this context so it stops calling back into a
        // destroyed activity.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create returns null when it fails, so each player is checked before release.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        // super.onDestroy runs last, after every resource of this activity is released.
        super.onDestroy();
    }
}
