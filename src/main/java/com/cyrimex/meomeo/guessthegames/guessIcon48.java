/*
 * Runs one guessing screen in which the player names the picture on an icon, one of nine, chosen
 * by the "Icon chosen" intent extra. `checkResult` compares the trimmed, lower-cased input with
 * `rightName`, and `useHint` spends a hint to solve the icon with no comparison. `changeIcon`
 * steps between the nine icons with wraparound, resetting `rightName`, `displayName`, the picture
 * and the prompt. Solved flags and the correct count live in this activity's preferences, written
 * in `onPause` and read in `onCreate`; hints, ad allowance and icon number come from the intent,
 * survive recreation through the saved-state bundle and go back to the caller on back or return.
 * Rewarded videos add hints through the ad listener callbacks, which need `onCreate` to have run
 * first.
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
 * Implements the rewarded-video listener itself, so the ad instance registered in `onCreate`
 * reports load results, closes and rewards straight to the methods below.
 */
public class guessIcon48 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Banner view, looked up and given an ad request in `onCreate` and destroyed in `onDestroy`.
     */
    private AdView mAdView;
    //Setup-----------------------------------------
    private RewardedVideoAd mRewardedVideoAd;
    //The name of each levels
    String displayName;
    //Set players' activities for each icons
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Holds the parsed tag of the last arrow pressed. Only the values 100 and 200 cause any change
     * in `changeIcon`.
     */
    int arrowDirection;
    //Number of icons answered correctly
    int numberOfCorrectAnswer = 0;
    //Views
    ImageView guessIcon;
    /**
     * Besides the player's typing, this field holds the prompt as real text (see
     * `setCursorEditText`) and the display name once an icon is solved, when it is also disabled.
     */
    EditText answerInput;
    ImageButton arrowButtonBack, arrowButtonForth;
    /**
     * `buttonAgree` and `buttonDecline` are found inside the reward dialog each time one is built,
     * not in the activity layout.
     */
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    /**
     * Looked up from the reward dialog's layout. Dismissal is done by `closeVideoDialog`, which
     * takes a `View` so it can serve as a click handler.
     */
    TextView closeButton;
    /**
     * Null until the first reward prompt. Each prompt with allowance left builds a new dialog and
     * overwrites this reference, so only the latest dialog can be dismissed from here.
     */
    Dialog video_dialog;
    /**
     * Lower-case form of the expected answer, set together with `displayName` by `onCreate` and
     * `changeIcon`. Until one of them sets it, `equals` against it is false, so no typed answer
     * matches.
     */
    String rightName;
    /**
     * currentIcon holds the number, 1 to 9, of the icon on screen. hint is the remaining hint count, and
     * newallowedAds is the remaining reward-video allowance.
     */
    int currentIcon, hint, hint_new, newallowedAds;
    /**
     * Turns true the first time a hint is spent. It picks whether `hint_new` or `hint` is sent
     * back as "Remaining hints". Every change to `hint` after `onCreate` also copies the value
     * into `hint_new`.
     */
    Boolean hint_used = false;
    /**
     * These first players exist only until `onCreate`, which releases them and puts players built
     * from raw resources in their place.
     */
    MediaPlayer soundCorrect = new MediaPlayer(), soundWrong = new MediaPlayer();
    /**
     * Set by the load callbacks: true after a failed load, false after a successful one. False
     * does not prove an ad is ready, since a load may still be pending.
     */
    Boolean videoFail = false;

    /**
     * Dismisses the latest reward dialog. It relies on `watchrewardvideo` having built one,
     * because `video_dialog` starts out null.
     */
    public void closeVideoDialog(View v) {
        video_dialog.dismiss();
    }

    /**
     * Asks for a new rewarded ad. The result arrives later through `onRewardedVideoAdLoaded` or
     * `onRewardedVideoAdFailedToLoad`. It is called in `onCreate`, after a reported failure and
     * after an ad closes, because a shown ad has to be loaded again before it can show again.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Handles a tap on the reward-video control. With no failed load and allowance left, it builds
     * and shows a dialog whose agree button plays the ad; the reward itself is granted later in
     * `onRewarded`.
     */
    public void watchrewardvideo(View v) {
        // videoFail is set by the load callbacks. While the last load has failed, no prompt is
        // shown and a new load is requested.
        if (!videoFail) {
            // Only `onRewarded` lowers the allowance. Example: with 1 left, the dialog shows;
            // after a video watched through it drops to 0, and the next tap gets the used-up
            // toast.
            if (newallowedAds >= 1) {
                // A fresh dialog is built on every tap, so the listeners below are attached anew
                // each time.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);

                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                // Attaching the listeners after `show` still works, because taps are handled later
                // on the UI thread, after this method returns.
                video_dialog.show();

                //Set listener
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading, the tap does nothing and the dialog
                        // stays open, so the player can tap again once it is ready.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                // Declining only closes the dialog. The allowance and the hint count stay as they
                // were.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            } else
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();

        } else {
            // The failure toast is paired with a fresh load request. Once that load succeeds,
            // `videoFail` turns false and the next tap shows the prompt.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears the failure flag so the next call to `watchrewardvideo` shows the prompt again.
        videoFail = false;
    }

    /**
     * No action is needed when the ad opens. The hint is granted only in `onRewarded`.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Runs when the ad closes, whether or not it was watched through. It requests the next ad and
     * closes the reward dialog, which exists because an ad is only shown from that dialog's agree
     * button.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    /**
     * No action is taken when the ad sends the player out of the app.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Makes the next reward tap show the failure toast and request a new ad, instead of
        // opening the dialog.
        videoFail = true;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The bonus hint is granted, and the allowance spent, only for a video watched through.
        hint = hint + 1;
        // Kept equal to `hint` so that the back or return path sends the raised count even when
        // `hint_used` is true.
        hint_new = hint;
        // The hint button shows the remaining count as its label, so it is refreshed whenever
        // `hint` changes.
        hintButton.setText(Integer.toString(hint));

        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // The allowance is spent here, after the reward, and not when the dialog opens. It is
        // handed back to the caller as "Remain ads".
        newallowedAds--;
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Hands the session state back to the starting activity as a result and finishes. It does not
     * call the superclass, so `finish` is the only thing that closes the screen.
     */
    @Override
    public void onBackPressed() {
        // The intent only carries the result extras. `setResult` passes them to whichever activity
        // started this one for a result; nothing here starts `Level48`.
        Intent intent = new Intent(guessIcon48.this, Level48.class);
        // The running total: the count loaded from preferences plus any icons solved on this
        // screen.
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
        // The allowance after any videos watched through on this screen.
        intent.putExtra("Remain ads", newallowedAds);
        // Example: launched with 3 hints, one spent, so `hint_new` and `hint` are both 2 and 2 is
        // sent. With no hint spent, `hint` carries whatever the intent or a reward left in it.
        if (hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }
        try {

            // The result has to be set before `finish` for the caller to receive these extras.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //press back icon
    public void returnButton(View v) {
        // Builds the same result as `onBackPressed`, key for key. An extra added to one of the two
        // must be added to the other too, or the two exits return different state.
        Intent intent = new Intent(guessIcon48.this, Level48.class);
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
        if (hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the correct-answer sound on its own thread: `start()` runs `run`, which starts the
     * shared `soundCorrect` player. `interrupt` is overridden and does not interrupt the thread;
     * it only installs a completion listener that gets the player ready to play again.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            // Starts the player built in `onCreate` by `MediaPlayer.create`, which comes back
            // already prepared, so no prepare call is needed first.
            soundCorrect.start();
        }

        public void interrupt() {
            // `setOnCompletionListener` replaces any earlier listener, so calling this on every
            // check leaves just one listener installed.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        // A stopped player must be prepared again before it can start again.
                        // Re-preparing at completion means the next correct answer can play the
                        // sound. Failures are only printed.
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as `SoundCorrect`, working on the shared `soundWrong` player for wrong answers.
     */
    public class SoundWrong extends Thread {
        public void run() {
            // Starts the wrong-answer player built in `onCreate`.
            soundWrong.start();
        }

        public void interrupt() {
            // Installs the listener that stops and re-prepares the player once the sound ends, so
            // it can play again on the next wrong answer.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        // Re-prepares after the stop, as with the correct sound. Exceptions are
                        // printed and the method returns normally.
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //Click button to check the result
    public void checkResult(View v) {
        // Both sound threads are built on every tap, and at most one of them is started, depending
        // on the outcome. A tap on an icon already solved starts neither.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        // Only the branch matching currentIcon runs. For an currentIcon outside 1 to 9 none matches, and the tap does
        // nothing.
        try {
            //Responsible for Teeworlds logo
            if (currentIcon == 1) {
                // A solved icon ignores further checks, so the counter cannot rise twice for one
                // icon and no sound plays.
                if (icon1 == false) {
                    //If user type the right answer, go to true state
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // Shows the answer in its display form, with capitals and punctuation, in
                        // place of what the player typed.
                        answerInput.setText(displayName);
                        // The flag is saved to preferences in `onPause`, and it greys out this
                        // icon whenever the icon is shown again.
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        // The solved-flag guard above lets this count rise at most once per icon.
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        // Disabling the field stops further typing on a solved icon. `changeIcon`
                        // enables it again only for icons not yet solved.
                        answerInput.setEnabled(false);
                    } else {
                        // A wrong answer changes no state; it only shows the toast and plays the
                        // wrong-answer sound.
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 2) {
                if (icon2 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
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
            }
            if (currentIcon == 3) {
                if (icon3 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // For icons 3 to 7, a correct answer swaps in the drawable without the xyz
                        // suffix, the one shown for solved icons. Icons 1, 2, 8 and 9 use one
                        // drawable in both states, so their branches set no image. No grey filter
                        // is set here; it appears the next time the icon is shown.
                        guessIcon.setImageResource(R.drawable.uruagesbeyondmyst);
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
            }
            if (currentIcon == 4) {
                if (icon4 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Swaps in the solved drawable for icon 4, as for icon 3.
                        guessIcon.setImageResource(R.drawable.darksoulremastered);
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
            }
            if (currentIcon == 5) {
                if (icon5 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Swaps in the solved drawable for icon 5.
                        guessIcon.setImageResource(R.drawable.justcause3);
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
            }
            if (currentIcon == 6) {
                if (icon6 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Swaps in the solved drawable for icon 6.
                        guessIcon.setImageResource(R.drawable.deadmentellnotales);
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
            }
            if (currentIcon == 7) {
                if (icon7 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        // For icon 7 the flag is set before the image swap. Both happen before the
                        // toast, so the order has no visible effect.
                        guessIcon.setImageResource(R.drawable.commandandconquerredalert);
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
            if (currentIcon == 8) {
                if (icon8 == false) {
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
            }
            if (currentIcon == 9) {
                if (icon9 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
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

        } catch (Exception e) {
            // Errors during a check are printed, and the listener setup below still runs.
            e.printStackTrace();
        }
        // Runs whatever the outcome, including when neither thread was started: the overridden
        // `interrupt` only installs the replay listeners on both shared players.
        correct.interrupt();
        wrong.interrupt();
    }

    //Use hint in game
    public void useHint(View v) {
        // Solves the current icon without comparing any input, at the cost of one hint. Only the
        // correct sound is used here.
        SoundCorrect correct = new SoundCorrect();
        try {
            // With zero hints, or fewer, nothing happens: no toast and no sound.
            if (hint > 0) {
                if (currentIcon == 1) {
                    // A solved icon costs no hint. The flag guard skips the whole branch.
                    if (icon1 == false) {
                        icon1 = true;
                        // Example: 3 hints become 2, the button label reads "2", `hint_new` is 2
                        // and `hint_used` turns true, so 2 is what the return path sends.
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        // A hinted icon counts toward the correct total just as a typed answer
                        // does.
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    }
                }
                if (currentIcon == 2) {
                    if (icon2 == false) {
                        icon2 = true;
                        hint = hint - 1;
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
                if (currentIcon == 3) {
                    if (icon3 == false) {
                        icon3 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        // As in `checkResult`, icons 3 to 7 swap to the solved drawable when
                        // solved by hint.
                        guessIcon.setImageResource(R.drawable.uruagesbeyondmyst);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    }
                }
                if (currentIcon == 4) {
                    if (icon4 == false) {
                        icon4 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        // Shows icon 4's solved drawable.
                        guessIcon.setImageResource(R.drawable.darksoulremastered);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    }
                }
                if (currentIcon == 5) {
                    if (icon5 == false) {
                        icon5 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        // Shows icon 5's solved drawable.
                        guessIcon.setImageResource(R.drawable.justcause3);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    }
                }
                if (currentIcon == 6) {
                    if (icon6 == false) {
                        icon6 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        // Shows icon 6's solved drawable.
                        guessIcon.setImageResource(R.drawable.deadmentellnotales);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    }
                }
                if (currentIcon == 7) {
                    if (icon7 == false) {
                        icon7 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        // Icon 7 swaps its drawable before updating `hint_new` and `hint_used`.
                        // This order does not change the outcome.
                        guessIcon.setImageResource(R.drawable.commandandconquerredalert);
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
                if (currentIcon == 8) {
                    if (icon8 == false) {
                        icon8 = true;
                        hint = hint - 1;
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
                if (currentIcon == 9) {
                    if (icon9 == false) {
                        icon9 = true;
                        hint = hint - 1;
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Installs the replay listener on the correct-sound player, whether or not a hint was
        // spent.
        correct.interrupt();
    }

    //Arrow buttons: tag 100 goes to the previous icon, tag 200 to the next one
    public void changeIcon(View v) {

        //Knowing which button is pressed
        arrowDirection = Integer.parseInt(v.getTag().toString());
        // Tag 100 steps back and wraps from icon 1 to icon 9. Tag 200 steps forward and wraps from
        // 9 to 1. With currentIcon at 0, back leaves it unchanged and forward moves to icon 1.
        if (arrowDirection == 100) {
            // Clears the previous icon's answer first. The solved branches then write the display
            // name, and the unsolved branches write the prompt through `setCursorEditText`.
            answerInput.setText("");
            // Only values 2 to 9 step back here. The value 1 wraps below, and 0 matches neither
            // test, so nothing more changes.
            if (currentIcon > 1) {
                currentIcon--;
                // Each case sets the answer strings, then one of two states. Solved: display name
                // shown, field locked, icon greyed. Unsolved: obscured or plain drawable, prompt
                // written into the field, field enabled, filter cleared.
                switch (currentIcon) {
                    case 1:
                        rightName = "teeworlds";
                        displayName = "Teeworlds";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.teeworlds);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // Builds a new grayscale filter for each call and puts it on the
                            // single shared `ImageView`.
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.teeworlds);
                            answerInput.setHint("Type here: _________");
                            // The hint must be set before this call, because the listeners
                            // installed there compare the field text with the hint to decide when
                            // to clear it.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // The `ImageView` is shared by all icons, so a grey filter left from a
                            // solved icon would stay on an unsolved one without this reset.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "mikey jumps";
                        displayName = "Mikey Jumps";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.mikeyjumps);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.mikeyjumps);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "uru ages beyond myst";
                        displayName = "Uru: Ages Beyond Myst";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.uruagesbeyondmyst);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Icons 3 to 7 show the drawable with the xyz suffix while unsolved,
                            // and the plain one once solved.
                            guessIcon.setImageResource(R.drawable.uruagesbeyondmystxyz);
                            // The prompt has one underscore group per word of the answer. The line
                            // break makes the field show it on two lines.
                            answerInput.setHint("Type here: ___  ____  \n______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "dark soul remastered";
                        displayName = "Dark Soul Remastered";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.darksoulremastered);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.darksoulremasteredxyz);
                            // The prompt's blank groups follow the word lengths of icon 4's
                            // answer.
                            answerInput.setHint("Type here: ____  ____  \n__________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "just cause 3";
                        displayName = "Just Cause 3";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.justcause3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.justcause3xyz);
                            // A single underscore stands for a one-character word at the end of
                            // the answer.
                            answerInput.setHint("Type here: ____  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "dead men tell no tales";
                        displayName = "Dead Men Tell No Tales";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadmentellnotales);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.deadmentellnotalesxyz);
                            // A five-word answer, with its prompt split across two lines.
                            answerInput.setHint("Type here: ____  ___  ____ \n __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "command & conquer red alert";
                        displayName = "Command & Conquer: Red Alert";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.commandandconquerredalert);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.commandandconquerredalertxyz);
                            // The lone underscore group in the middle matches the "&" that
                            // `rightName` requires.
                            answerInput.setHint("Type here: _______  _  _______  \n___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "bastion";
                        displayName = "Bastion";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bastion);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.bastion);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "dungeon hunter 5";
                        displayName = "Dungeon Hunter 5";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dungeonhunter5);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dungeonhunter5);
                            answerInput.setHint("Type here: _______  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 1) {
                // Wraps to the last icon. The check below always holds, because currentIcon was just set to
                // 9.
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "dungeon hunter 5";
                    displayName = "Dungeon Hunter 5";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.dungeonhunter5);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.dungeonhunter5);
                        answerInput.setHint("Type here: _______  ______  _");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        if (arrowDirection == 200) {
            // Forward starts with the same clearing as back. From 0, as well as from 1 to 8, it
            // steps up, so a screen opened without a chosen icon reaches icon 1 here.
            answerInput.setText("");
            if (currentIcon < 9) {
                currentIcon++;
                // Every case from 1 to 9 can be reached going forward. Each one sets the same
                // state as the matching case in the back branch and in `onCreate`.
                switch (currentIcon) {
                    case 1:
                        rightName = "teeworlds";
                        displayName = "Teeworlds";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.teeworlds);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // Greys out icon 1 when it is reached already solved.
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.teeworlds);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Clears any grey filter left by the previous icon, since the
                            // `ImageView` is shared.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "mikey jumps";
                        displayName = "Mikey Jumps";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.mikeyjumps);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.mikeyjumps);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "uru ages beyond myst";
                        displayName = "Uru: Ages Beyond Myst";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.uruagesbeyondmyst);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Forward, like back, shows the obscured drawable for an unsolved icon
                            // 3.
                            guessIcon.setImageResource(R.drawable.uruagesbeyondmystxyz);
                            answerInput.setHint("Type here: ___  ____  \n______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "dark soul remastered";
                        displayName = "Dark Soul Remastered";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.darksoulremastered);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.darksoulremasteredxyz);
                            answerInput.setHint("Type here: ____  ____  \n__________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "just cause 3";
                        displayName = "Just Cause 3";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.justcause3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.justcause3xyz);
                            answerInput.setHint("Type here: ____  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "dead men tell no tales";
                        displayName = "Dead Men Tell No Tales";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadmentellnotales);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.deadmentellnotalesxyz);
                            answerInput.setHint("Type here: ____  ___  ____ \n __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "command & conquer red alert";
                        displayName = "Command & Conquer: Red Alert";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.commandandconquerredalert);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.commandandconquerredalertxyz);
                            answerInput.setHint("Type here: _______  _  _______  \n___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "bastion";
                        displayName = "Bastion";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bastion);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.bastion);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "dungeon hunter 5";
                        displayName = "Dungeon Hunter 5";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dungeonhunter5);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dungeonhunter5);
                            answerInput.setHint("Type here: _______  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 9) {
                // Wraps to the first icon. The check below always holds, because currentIcon was just set to
                // 1.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "teeworlds";
                    displayName = "Teeworlds";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.teeworlds);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.teeworlds);
                        answerInput.setHint("Type here: _________");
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
        // The window flags are set before the content view, so the layout is drawn full screen
        // from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon48);
        // The ads library is initialised before any banner or rewarded ad below is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads once per creation and is destroyed in `onDestroy`.
        mAdView.loadAd(adRequest);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before the first load, so that load's success or failure
        // reaches the callbacks that set `videoFail`.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        // Views are looked up only here. Every click handler and ad callback above uses these
        // fields, so none of them may run before `onCreate`.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);
        //Load saved progress
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        // `getPreferences` uses a file private to this activity, so these keys cannot clash with
        // other screens. Missing keys fall back to the field defaults, false and 0.
        icon1 = sharedPref.getBoolean("Icon 1", icon1);
        icon2 = sharedPref.getBoolean("Icon 2", icon2);
        icon3 = sharedPref.getBoolean("Icon 3", icon3);
        icon4 = sharedPref.getBoolean("Icon 4", icon4);
        icon5 = sharedPref.getBoolean("Icon 5", icon5);
        icon6 = sharedPref.getBoolean("Icon 6", icon6);
        icon7 = sharedPref.getBoolean("Icon 7", icon7);
        icon8 = sharedPref.getBoolean("Icon 8", icon8);
        icon9 = sharedPref.getBoolean("Icon 9", icon9);
        // The saved key "Correct Answers" differs from the result key "Number of Correct" used in
        // the return intent.
        numberOfCorrectAnswer = sharedPref.getInt("Correct Answers", numberOfCorrectAnswer);
        // The placeholder players from the field initialisers are released before being replaced.
        // `MediaPlayer.create` returns players that are already prepared and ready to start.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);
        //Initialize intent
        Intent quizActivity = getIntent();
        // Without the extra, currentIcon keeps its default of 0, which no case below handles. The layout's
        // image then stays in place and rightName stays null, and checks and hints match no
        // branch.
        currentIcon = quizActivity.getIntExtra("Icon chosen", currentIcon);
        // Both default to 0 when the caller leaves out these extras, in which case the reward
        // prompt and hints are unavailable until a video adds one.
        newallowedAds = quizActivity.getIntExtra("Remain ads", newallowedAds);
        hint = quizActivity.getIntExtra("Hints", hint);
        // After recreation, the bundle values replace the intent ones, so hints spent or earned
        // stay put. Example: launched with Hints 3 and one hint spent, the intent gives 3, then
        // the bundle sets it back to 2.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            // `hint_new` and `hint_used` exist only in the bundle. On a fresh launch they keep 0
            // and false.
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The hint button's label is set from the final count, after the bundle has had its chance
        // to override it.
        hintButton.setText(Integer.toString(hint));
        //Show the chosen icon
        switch (currentIcon) {
            // Each case sets the picture, answer strings and prompt for an unsolved icon first. A
            // solved icon then overwrites the prompt with the display name, locks the field and
            // greys the picture.
            case 1:
                guessIcon.setImageResource(R.drawable.teeworlds);
                rightName = "teeworlds";
                answerInput.setHint("Type here: _________");
                displayName = "Teeworlds";
                // Writes the prompt into the field and installs the clearing listeners. For a
                // solved icon the display name replaces the prompt straight after.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.mikeyjumps);
                rightName = "mikey jumps";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Mikey Jumps";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                // For icons 3 to 7 the obscured drawable is set first and replaced at once by the
                // solved one if the saved flag is true.
                guessIcon.setImageResource(R.drawable.uruagesbeyondmystxyz);
                rightName = "uru ages beyond myst";
                answerInput.setHint("Type here: ___  ____  \n______  ____");
                displayName = "Uru: Ages Beyond Myst";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    // Replaces the obscured drawable because icon 3 was already solved in an
                    // earlier visit.
                    guessIcon.setImageResource(R.drawable.uruagesbeyondmyst);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.darksoulremasteredxyz);
                rightName = "dark soul remastered";
                answerInput.setHint("Type here: ____  ____  \n__________");
                displayName = "Dark Soul Remastered";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.darksoulremastered);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.justcause3xyz);
                rightName = "just cause 3";
                answerInput.setHint("Type here: ____  _____  _");
                displayName = "Just Cause 3";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.justcause3);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.deadmentellnotalesxyz);
                rightName = "dead men tell no tales";
                answerInput.setHint("Type here: ____  ___  ____ \n __  _____");
                displayName = "Dead Men Tell No Tales";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.deadmentellnotales);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.commandandconquerredalertxyz);
                rightName = "command & conquer red alert";
                answerInput.setHint("Type here: _______  _  _______  \n___  _____");
                displayName = "Command & Conquer: Red Alert";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.commandandconquerredalert);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.bastion);
                rightName = "bastion";
                answerInput.setHint("Type here: _______");
                displayName = "Bastion";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.dungeonhunter5);
                rightName = "dungeon hunter 5";
                answerInput.setHint("Type here: _______  ______  _");
                displayName = "Dungeon Hunter 5";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * `setSaturation(0)` turns the matrix into a grayscale transform, so a solved icon is drawn in
     * shades of grey. A new filter object is built on every call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Puts the prompt into the field as real text rather than as a hint. A tap while the text is
     * still the prompt clears it, and gaining focus clears the text, so the player types into an
     * empty field. Until then the text is the prompt itself. Pressing check then compares the
     * lower-cased prompt against rightName, which never matches, so it counts as a wrong answer.
     */
    public void setCursorEditText(String string) {
        // The prompt itself becomes the field's text, so every prompt must be at least 11
        // characters long for the selection below.
        answerInput.setText(string);
        // Index 11 is the length of "Type here: " (4 + 1 + 4 + 1 + 1), so the cursor sits at the
        // first underscore.
        answerInput.setSelection(11);

        // `setOnClickListener` replaces the previous listener, so calling this for each icon
        // leaves one click listener, not a growing chain.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click clears both text and hint, so the field becomes fully empty and no
                // prompt stays in view.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // Replaced on each call, like the click listener. A field that gains focus while it still
        // holds the prompt is emptied but keeps its hint, so the blanks show as a greyed hint.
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

    @Override
    protected void onPause() {
        super.onPause();
        // We need an Editor object to make preference changes.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        // The editor writes to the same activity-private file that `onCreate` reads.
        SharedPreferences.Editor mEditor = sharedPref.edit();
        // The solved flags are saved on each pause, so progress is kept even if the process is
        // later killed without `onDestroy`.
        mEditor.putBoolean("Icon 1", icon1);
        mEditor.putBoolean("Icon 2", icon2);
        mEditor.putBoolean("Icon 3", icon3);
        mEditor.putBoolean("Icon 4", icon4);
        mEditor.putBoolean("Icon 5", icon5);
        mEditor.putBoolean("Icon 6", icon6);
        mEditor.putBoolean("Icon 7", icon7);
        mEditor.putBoolean("Icon 8", icon8);
        mEditor.putBoolean("Icon 9", icon9);
        // The count is saved under the same key that `onCreate` reads back.
        mEditor.putInt("Correct Answers", numberOfCorrectAnswer);
        // `commit` writes synchronously, so the data is on disk before `onPause` returns.
        mEditor.commit();
    }

    /**
     * Saves the per-session values that `onCreate` reads back under the same keys when the
     * activity is recreated. Solved flags are not stored here, because the preferences hold them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        // Storing the current count here is what lets a recreated screen keep hints spent or
        // earned instead of reverting to the launch value.
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // The dialog exists only after a reward prompt, hence the null check. Dismissing it keeps
        // its window from outliving the activity.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        // Frees the rewarded ad tied to this activity, stopping further callbacks to the listener
        // methods above.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // `MediaPlayer.create` returns null when a player cannot be built, so each release is
        // guarded.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }
}
