/*
 * Runs the guessing screen for one level of nine icons. The player steps through the icons with
 * the arrow buttons, then either types a name that checkResult compares against the current answer
 * or spends a hint in useHint to reveal it. changeIcon and onCreate load an icon by setting
 * rightName, displayName, the image, the placeholder text and whether the field is locked, and
 * checkResult and useHint then read those fields, so an icon must be loaded before either can
 * match anything. Solved flags and the correct count are kept in this activity's preferences,
 * written in onPause and read in onCreate. Hints and the reward-video allowance arrive in the
 * starting intent and go back to the caller through setResult when the screen closes. A rewarded
 * video, offered through a dialog, adds one hint when watched through, and the ad load callbacks
 * toggle videoFail, which decides whether that dialog may open at all.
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
 * Guessing screen for the nine icons of level 34. currentIcon is the current icon, 1 to 9, and icon1 to
 * icon9 record which icons are solved. rightName is the lowercase answer, and displayName is the
 * text shown once an icon is solved.
 */
public class guessIcon34 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * A single image view is reused for all nine icons. Every icon load in changeIcon sets both
     * its drawable and its colour filter, because a greyscale filter left by a solved icon would
     * otherwise carry over to the next one.
     */
    ImageView guessIcon;
    /**
     * Holds the placeholder, the player's guess or the solved name. Its enabled state shows
     * whether the current icon can still be answered.
     */
    EditText answerInput;
    /**
     * Only hintButton is changed from code, to show the current hint count after every change; the
     * other two are looked up in onCreate.
     */
    Button checkingResult,returnButton,hintButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * Looked up again each time watchrewardvideo builds a new reward dialog.
     */
    TextView closeButton;
    /**
     * hint is the spendable count shown on hintButton, hint_new mirrors it after each change, and
     * arrowDirection keeps the last parsed arrow tag between the back and forward checks in
     * changeIcon.
     */
    int currentIcon, hint, hint_new, arrowDirection;
    Button buttonAgree, buttonDecline;
    /**
     * Set to true the first time a hint is spent and never set back to false, so from then on the
     * return path sends hint_new instead of hint.
     */
    Boolean hint_used=false;
    /**
     * Placeholder players: onCreate releases both and replaces them with players created from raw
     * sound resources, and the inner thread classes start the replacements.
     */
    MediaPlayer soundCorrect=new MediaPlayer();
    MediaPlayer soundWrong=new MediaPlayer();
    /**
     * One solved flag per icon, read from preferences in onCreate and written in onPause. A flag
     * only flips to true, in checkResult or useHint, and nothing in this class sets it back to
     * false.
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
     * Goes up by one exactly when a solved flag flips from false to true, so each icon can add to
     * it at most once while its flag stays set.
     */
    int numberOfCorrectAnswer=0;
    private AdView mAdView;
    /**
     * One rewarded-video object per activity, obtained in onCreate; whether it is loaded decides
     * if the agree button in the dialog shows anything.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Rebuilt on every call to watchrewardvideo; onRewardedVideoAdClosed, closeVideoDialog and
     * onDestroy all dismiss the most recent one.
     */
    Dialog video_dialog;
    /**
     * True after the last load attempt failed and false after one succeeded. It starts false, so
     * the dialog can open before the first load has reported back.
     */
    Boolean videoFail=false;
    /**
     * Set as a pair whenever an icon is loaded: rightName is compared with the trimmed, lowercased
     * guess, and displayName replaces the field text once the icon is solved. Both stay null until
     * some icon has been loaded.
     */
    String rightName, displayName;
    /**
     * Reward videos still allowed. It goes down by one for each video watched through.
     */
    int newallowedAds;

    /**
     * Dismisses the reward dialog, so it relies on watchrewardvideo having built video_dialog
     * first.
     */
    public void closeVideoDialog (View V){

        video_dialog.dismiss();

    }

    /**
     * Opens a confirmation dialog for a reward video, or shows a message explaining why none can
     * be offered. The allowance is only checked here, not reduced; onRewarded reduces it once a
     * video has finished.
     */
    public void watchrewardvideo (View V) {

        // A failed last load blocks the dialog entirely and triggers a new load, so a later tap
        // can succeed after onRewardedVideoAdLoaded has cleared the flag.
        if(videoFail==false) {

            // Example: with newallowedAds at 1 the dialog opens; after one completed video
            // onRewarded brings it to 0, and the next tap shows the used-up message instead.
            if(newallowedAds>=1) {

                // A fresh dialog and fresh button references are made on every tap, so the
                // listeners set below belong to the dialog that is being shown.
                video_dialog = new Dialog(guessIcon34.this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                // Agree only shows the ad and leaves the dialog open behind it;
                // onRewardedVideoAdClosed dismisses the dialog once the video is closed.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If the ad has not finished loading yet, the tap does nothing and the
                        // dialog stays open, because videoFail is still false while a load is
                        // pending.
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

                // Reached once the allowance is 0 or less. The allowance itself comes only from
                // the caller or from the saved instance state, never from anything computed on
                // this screen.
                Toast.makeText(guessIcon34.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();

            }

        } else {


            Toast.makeText(guessIcon34.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();

            // Retries the load; the outcome comes back through onRewardedVideoAdLoaded or
            // onRewardedVideoAdFailedToLoad, which set videoFail for the next tap.
            loadRewardedVideoAd();

        }

    }

    /**
     * Requests the next rewarded video. It is called at start-up, after each closed video and
     * after a tap made while loading had failed, so a fresh ad is pending after one has been
     * shown.
     */
    private void loadRewardedVideoAd() {

        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());

    }

    /**
     * Playback start needs no handling here; the reward and close callbacks do the work.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        // Only a video watched through uses the allowance and grants the bonus hint.
        newallowedAds--;

        hint++;

        hint_new=hint;

        // Keeps the button label in step with hint; the label is otherwise written only in
        // onCreate and useHint.
        hintButton.setText(Integer.toString(hint));

        Toast.makeText(guessIcon34.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // Reloading on close lets the next watchrewardvideo tap find a loaded ad.
        loadRewardedVideoAd();

        // No hint is granted here; onRewarded grants it only for a video watched through.

        video_dialog.dismiss();

    }

    /**
     * Every load error code is handled the same way: the next tap on the video button shows the
     * unavailable message and starts another load.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

        videoFail=true;

    }

    /**
     * A successful load reopens the dialog path in watchrewardvideo.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        videoFail=false;

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * The back key and the return button build the same result intent, so the calling screen
     * receives identical extras whichever way the player leaves.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(guessIcon34.this, Level34.class);

        // The count goes back under the key "Number of Correct", while onPause stores it locally
        // under "Correct Answers"; the two keys are separate.
        i.putExtra("Number of Correct", numberOfCorrectAnswer);
        // Each solved flag goes back under the same key name that onPause uses for it locally.
        i.putExtra("Icon 1", icon1);
        i.putExtra("Icon 2", icon2);
        i.putExtra("Icon 3", icon3);
        i.putExtra("Icon 4", icon4);
        i.putExtra("Icon 5", icon5);
        i.putExtra("Icon 6", icon6);
        i.putExtra("Icon 7", icon7);
        i.putExtra("Icon 8", icon8);
        i.putExtra("Icon 9", icon9);
        // The allowance passed back already has one subtracted for each reward video watched
        // through on this screen.
        i.putExtra("Remain ads", newallowedAds);

        // Because hint_new is refreshed on every change of hint, both branches send the same
        // number; for example, starting with 3 hints and spending one sends 2 either way.
        if(hint_used){

            i.putExtra("Remaining hints", hint_new);

        } else {

            i.putExtra("Remaining hints", hint);

        }

        // The result is set before finish() so it reaches the caller; the catch only logs, which
        // leaves the screen open if either call throws.
        try

        {

            // The intent only carries result data: finish() returns it to the caller and does not
            // start Level34.
            setResult(RESULT_OK, i);

            finish();

        }

        catch (Exception e)

        {

            e.printStackTrace();

        }

    }

    /**
     * Sends the same result as onBackPressed, triggered from the on-screen return button instead
     * of the back key.
     */
    public void returnButton (View V) {

        Intent i = new Intent(guessIcon34.this, Level34.class);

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

        if(hint_used){

            i.putExtra("Remaining hints", hint_new);

        } else {

            i.putExtra("Remaining hints", hint);

        }

        try

        {

            setResult(RESULT_OK, i);

            finish();

        }

        catch (Exception e)

        {

            e.printStackTrace();

        }

    }

    /**
     * Plays the correct-answer sound from a worker thread. start() runs run() once, and the
     * overridden interrupt() only installs a completion listener on the shared player.
     */
    public class SoundCorrect extends Thread{

        /**
         * Starts the activity's MediaPlayer field.
         */
        public void run() {

            soundCorrect.start();

        }

        /**
         * Overrides Thread.interrupt without calling the superclass, so the thread itself is never
         * interrupted; checkResult and useHint call it right after their branches to arm the
         * listener on the shared player.
         */
        public void interrupt(){

            // On completion the player is stopped and prepared again, which returns it to the
            // prepared state so the next start() plays from the beginning. Setting the listener
            // again on each call replaces the previous listener on the same player.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
     * Same pattern as SoundCorrect, applied to soundWrong for the wrong-answer sound.
     */
    public class SoundWrong extends Thread{

        public void run() {

            soundWrong.start();

        }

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
     * Compares the typed guess with rightName for the current icon and, on a match, marks it
     * solved, shows displayName, plays the correct sound and locks the field. Matching is exact
     * after trimming and lowercasing, so inner spacing and punctuation must match rightName
     * character for character.
     */
    public void checkResult (View V) {

        // Each thread starts at most once per call, because currentIcon matches only one branch.
        SoundCorrect correct=new guessIcon34.SoundCorrect();
        SoundWrong wrong=new guessIcon34.SoundWrong();

        try {


            // A solved icon skips its block entirely, so tapping check on a locked icon plays no
            // sound and changes no count.
            if (currentIcon == 1 && icon1 == false) {


                // Example: "  Abc Def " becomes "abc def" before the comparison. If the field
                // still holds the "Type here: ..." placeholder, the lowercased placeholder never
                // equals an answer and the wrong sound plays.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    // The field shows the display form, which can differ from rightName in case
                    // and punctuation.
                    answerInput.setText(displayName);
                    // The flag is set before the count rises, so a second tap on check finds this
                    // icon solved and skips the block.
                    icon1 = true;

                    // The greyscale filter is not applied on solving; the grey image appears only
                    // when the icon is next loaded by changeIcon or onCreate.
                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    // The correct sound plays on a worker thread; the listener that rewinds it is
                    // set after all branches by correct.interrupt().
                    correct.start();

                    numberOfCorrectAnswer++;

                    // Disabling the field keeps the solved name from being edited until changeIcon
                    // loads an unsolved icon and enables it again.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

            // The blocks for icons 2 to 9 repeat the same steps, each guarded by its own solved
            // flag.
            if (currentIcon == 2 && icon2 == false) {


                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);
                    icon2 = true;

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

            if (currentIcon == 3 && icon3 == false) {


                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);
                    // For icons 3, 4, 6 and 9 the unsolved screen shows a separate drawable, so a
                    // correct answer switches to the solved one; the other icons keep one drawable
                    // in both states.
                    guessIcon.setImageResource(R.drawable.silenthill4theroom);

                    icon3 = true;

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

            if (currentIcon == 4 && icon4 == false) {


                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hohokum);

                    icon4 = true;

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

            if (currentIcon == 5 && icon5 == false) {


                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);

                    icon5 = true;

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

            if (currentIcon == 6 && icon6 == false) {


                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.fifa98);

                    icon6 = true;

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

            if (currentIcon == 7 && icon7 == false) {


                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);

                    icon7 = true;

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

            if (currentIcon == 8 && icon8 == false) {


                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);

                    icon8 = true;

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

            if (currentIcon == 9 && icon9 == false) {


                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.knightsandmerchants);

                    icon9 = true;

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(guessIcon34.this, "Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Both listeners are armed on every call, even when neither thread was started; for an
        // unstarted thread the call only sets the listener on the shared player.
        correct.interrupt();
        wrong.interrupt();

    }

    /**
     * Spends one hint to solve the current unsolved icon without typing. When hint is 0, the icon
     * is already solved or no icon is loaded, nothing changes and no hint is spent, and no message
     * is shown.
     */
    public void useHint (View V) {

        SoundCorrect correct=new guessIcon34.SoundCorrect();

        try {

            if (hint > 0) {

                if (currentIcon == 1 && icon1 == false) {

                    // The flag is set first, then the count and label change; for example with
                    // hint at 2, the label shows 1 and hint_new becomes 1.
                    icon1 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    // hint_new is assigned every time hint changes, here and in
                    // onRewarded, so it equals hint whenever hint_used is true.
                    hint_new=hint;
                    hint_used=true;

                    // The display name replaces whatever was typed, including any placeholder text
                    // still in the field.
                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    // A hinted answer uses the same correct sound as a typed one; no wrong-sound
                    // thread is created here because a hint cannot fail.
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 2 && icon2 == false) {

                    icon2 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 3 && icon3 == false) {

                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;

                    answerInput.setText(displayName);
                    // As in checkResult, icons with a separate unsolved drawable switch to the
                    // solved one when revealed.
                    guessIcon.setImageResource(R.drawable.silenthill4theroom);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 4 && icon4 == false) {

                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hohokum);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 5 && icon5 == false) {

                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 6 && icon6 == false) {

                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.fifa98);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 7 && icon7 == false) {

                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 8 && icon8 == false) {

                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 9 && icon9 == false) {

                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));

                    guessIcon.setImageResource(R.drawable.knightsandmerchants);
                    hint_new=hint;
                    hint_used=true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon34.this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

        }
        // Arms the completion listener on every call, whether or not a hint was spent.
        correct.interrupt();
    }

    /**
     * Handles both arrow buttons. The button tag must be a decimal integer string: 100 moves back,
     * 200 moves forward, and any other number leaves currentIcon unchanged. Navigation wraps around, so back
     * from 1 goes to 9 and forward from 9 goes to 1.
     */
    public void changeIcon (View V) {



        // Integer.parseInt throws on a non-numeric tag and a null tag fails on toString, and
        // neither is caught here, so both arrow views need numeric tags.
        arrowDirection = Integer.parseInt(V.getTag().toString());

        if(arrowDirection == 100) {

            // The field is emptied before loading so a half-typed guess does not carry over to the
            // next icon; for an unsolved icon setCursorEditText then puts the placeholder back.
            answerInput.setText("");

            // The wrap from 1 is handled separately. If currentIcon is 0 because no icon was chosen, neither
            // branch matches and the back arrow does nothing.
            if(currentIcon>1) {

                currentIcon--;

                // Each case sets the answer pair before touching the views, then branches on the
                // solved flag to show either the locked, greyed name or the placeholder.
                switch (currentIcon) {

                    case 1:

                        rightName="elder sign omens";
                        displayName="Elder Sign: Omens";

                        // Solved: the name sits in a disabled field with a greyscale image.
                        if(icon1 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.eldersignomens);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.eldersignomens);

                            // The hint is set before setCursorEditText, which copies it into the
                            // text; each run of underscores has as many characters as the matching
                            // word of rightName.
                            answerInput.setHint("Type here: _____  ____  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            // Enabling again is needed because the previous icon may have been
                            // solved and left the field disabled.
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            // The colour filter is replaced by a transparent tint, so a grey
                            // filter left from a solved icon does not stay on this image.
                            guessIcon.setColorFilter(0);                                }

                        break;
                    case 2:

                        rightName="steamworld heist";
                        displayName="SteamWorld Heist";

                        if(icon2 == true) {

                            guessIcon.setImageResource(R.drawable.steamworldheist);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.steamworldheist);

                            answerInput.setHint("Type here: __________  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);                                    answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 3:

                        rightName="silent hill 4 the room";
                        displayName="Silent Hill 4: The Room";

                        if(icon3 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.silenthill4theroom);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            // Icon 3 shows its separate unsolved drawable here, the same one
                            // onCreate shows for it.
                            guessIcon.setImageResource(R.drawable.silenthill4theroomxyz);

                            // The line break splits the placeholder over two lines;
                            // setCursorEditText still places the cursor right after "Type here: ".
                            answerInput.setHint("Type here: ______  ____  _  \n___  ____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);                                    answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 4:

                        rightName="hohokum";
                        displayName="Hohokum";

                        if(icon4 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hohokum);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.hohokumxyz);
                            answerInput.setHint("Type here: _______");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 5:

                        rightName="sky force";
                        displayName="Sky Force";

                        if(icon5 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.skyforce);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.skyforce);
                            answerInput.setHint("Type here: ___  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 6:

                        rightName="fifa 98";
                        displayName="FIFA 98";

                        if(icon6 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fifa98);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.fifa98xyz);
                            answerInput.setHint("Type here: ____  __");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 7:

                        rightName="old mans journey";
                        displayName="Old Man's Journey";

                        if(icon7 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.oldmanjourney);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.oldmanjourney);
                            answerInput.setHint("Type here: ___  ____  _______");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 8:

                        rightName="hole.io";
                        displayName="Hole.io";

                        if(icon8 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.holeio);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.holeio);
                            answerInput.setHint("Type here: _______");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 9:

                        rightName="knights and merchants";
                        displayName="Knights and Merchants";

                        if(icon9 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.knightsandmerchants);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.knightsandmerchantsxyz);
                            answerInput.setHint("Type here: _______  ___  _________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    // Reached only when currentIcon was above 10 before the decrement; the field
                    // then stays empty and the answer pair is left unchanged.
                    default:
                        break;
                }

            } else if(currentIcon==1) {

                // Back from the first icon wraps to the last, so the inner check below is always
                // true after this assignment.
                currentIcon=9;

                if(currentIcon == 9) {

                    rightName = "knights and merchants";
                    displayName = "Knights and Merchants";

                    if (icon9 == true) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.knightsandmerchants);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());

                    } else {

                        guessIcon.setImageResource(R.drawable.knightsandmerchantsxyz);
                        answerInput.setHint("Type here: _______  ___  _________");

                        setCursorEditText(answerInput.getHint().toString());

                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);

                    }

                }

            }

        }

        // This check comes after the back block, but arrowDirection is either 100 or 200, never both,
        // so one tap moves currentIcon by only one step.
        if(arrowDirection  == 200) {

            // As in the back branch, clearing first keeps a guess for one icon out of the next
            // one.
            answerInput.setText("");

            // When currentIcon is 0, forward moves to icon 1.
            if(currentIcon < 9) {

                // Example: from 4 the icon becomes 5 and case 5 loads it; from 9 the branch below
                // wraps to 1 instead.
                currentIcon++;

                switch (currentIcon) {
                    case 1:

                        rightName="elder sign omens";
                        displayName="Elder Sign: Omens";

                        if(icon1 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.eldersignomens);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            // Icon 1 uses one drawable for both states, so only the filter and
                            // field state differ.
                            guessIcon.setImageResource(R.drawable.eldersignomens);
                            answerInput.setHint("Type here: _____  ____  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 2:

                        rightName="steamworld heist";
                        displayName="SteamWorld Heist";

                        if(icon2 == true) {

                            guessIcon.setImageResource(R.drawable.steamworldheist);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.steamworldheist);
                            answerInput.setHint("Type here: __________  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 3:

                        rightName="silent hill 4 the room";
                        displayName="Silent Hill 4: The Room";

                        if(icon3 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.silenthill4theroom);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            // The forward path loads the same unsolved drawable for icon 3 as the
                            // back path.
                            guessIcon.setImageResource(R.drawable.silenthill4theroomxyz);
                            answerInput.setHint("Type here: ______  ____  _  \n___  ____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 4:

                        rightName="hohokum";
                        displayName="Hohokum";

                        if(icon4 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hohokum);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.hohokumxyz);
                            answerInput.setHint("Type here: _______");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 5:

                        rightName="sky force";
                        displayName="Sky Force";

                        if(icon5 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.skyforce);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.skyforce);
                            answerInput.setHint("Type here: ___  _____");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 6:

                        rightName="fifa 98";
                        displayName="FIFA 98";

                        if(icon6 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fifa98);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.fifa98xyz);
                            answerInput.setHint("Type here: ____  __");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 7:

                        rightName="old mans journey";
                        displayName="Old Man's Journey";

                        if(icon7 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.oldmanjourney);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.oldmanjourney);
                            answerInput.setHint("Type here: ___  ____  _______");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 8:

                        rightName="hole.io";
                        displayName="Hole.io";

                        if(icon8 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.holeio);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.holeio);
                            answerInput.setHint("Type here: _______");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    case 9:

                        rightName="knights and merchants";
                        displayName="Knights and Merchants";

                        if(icon9 == true) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.knightsandmerchants);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.knightsandmerchantsxyz);
                            answerInput.setHint("Type here: _______  ___  _________");

                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);

                        }

                        break;
                    // Reached only when currentIcon was below 0 before the step, since values 0 to
                    // 8 become 1 to 9; values above 9 match neither branch and change nothing.
                    default:
                        break;
                }

            } else if(currentIcon==9) {
                // Forward from the last icon wraps to the first, mirroring the back branch.
                currentIcon=1;

                if(currentIcon == 1) {

                    rightName = "elder sign omens";
                    displayName = "Elder Sign: Omens";

                    if (icon1 == true) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.eldersignomens);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());

                    } else {

                        guessIcon.setImageResource(R.drawable.eldersignomens);
                        answerInput.setHint("Type here: _____  ____  _____");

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
     * Order matters: views are looked up before the intent and saved state are read, and the
     * reward listener is set before the first load so its callbacks can update videoFail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView, so the status bar is hidden while
        // this screen is shown.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon34);

        // The ads library is initialised with the app identifier before any ad request is made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The banner request is independent of the rewarded video; onDestroy destroys the banner
        // view.
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // First load. Until it reports back, videoFail stays false and the dialog can open while
        // the agree button does nothing.
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);

        answerInput = findViewById(R.id.answerInput);

        checkingResult = findViewById(R.id.checkingResult);

        returnButton = findViewById(R.id.returnButton);

        hintButton = findViewById(R.id.hintButton);

        arrowButtonForth = findViewById(R.id.imageForth);

        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences gives a file private to this activity class, so these keys do not clash
        // with preferences written by other screens.
        SharedPreferences storedData = getPreferences(MODE_PRIVATE);

        // The field's current value, false, is the default, so an icon that was never saved counts
        // as unsolved.
        icon1 = storedData.getBoolean("Icon 1", icon1);
        icon2 = storedData.getBoolean("Icon 2", icon2);
        icon3 = storedData.getBoolean("Icon 3", icon3);
        icon4 = storedData.getBoolean("Icon 4", icon4);
        icon5 = storedData.getBoolean("Icon 5", icon5);
        icon6 = storedData.getBoolean("Icon 6", icon6);
        icon7 = storedData.getBoolean("Icon 7", icon7);
        icon8 = storedData.getBoolean("Icon 8", icon8);
        icon9 = storedData.getBoolean("Icon 9", icon9);

        // The stored count is used as it is and is not recomputed from the nine flags.
        numberOfCorrectAnswer = storedData.getInt("Correct Answers", numberOfCorrectAnswer);

        // The placeholder players are released before being replaced so their resources are freed;
        // create() returns players that are already prepared, so start() can be called on them
        // directly.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent i = getIntent();
        // If no icon index is passed, currentIcon stays 0: no icon is loaded and rightName stays null, and
        // checkResult and useHint then match no branch.
        currentIcon = i.getIntExtra("Icon chosen", currentIcon);
        // Hints and the ad allowance come from the caller (or the saved state after recreation)
        // and are handed back on return. Solved flags and the correct count come from this
        // activity's preferences instead.
        newallowedAds = i.getIntExtra("Remain ads", newallowedAds);
        hint=i.getIntExtra("Hints", hint);
        // Saved state wins over the intent extras after recreation, so a rotation keeps the icon
        // being viewed and any hints spent or earned since launch.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }

        // The label is written after both sources have been read, so it shows the final count.
        hintButton.setText(Integer.toString(hint));

        // As in changeIcon, a solved icon opens with its name in a locked field and a greyed image.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.eldersignomens);
                rightName="elder sign omens";
                answerInput.setHint("Type here: _____  ____  _____");
                displayName="Elder Sign: Omens";

                // The placeholder is written and the cursor placed before the solved check, which
                // then overwrites the text with displayName for a solved icon.
                setCursorEditText(answerInput.getHint().toString());

                // Unlike changeIcon, no transparent tint or re-enabling is needed here, because
                // the views have just been inflated and nothing in this class has changed them
                // yet.
                if(icon1 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.steamworldheist);
                rightName="steamworld heist";
                answerInput.setHint("Type here: __________  _____");
                displayName="SteamWorld Heist";

                setCursorEditText(answerInput.getHint().toString());

                if(icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                // Starts on the unsolved drawable and switches to the solved one below if icon 3
                // is already solved.
                guessIcon.setImageResource(R.drawable.silenthill4theroomxyz);
                rightName="silent hill 4 the room";
                answerInput.setHint("Type here: ______  ____  _  \n___  ____");
                displayName="Silent Hill 4: The Room";

                setCursorEditText(answerInput.getHint().toString());

                if(icon3 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.silenthill4theroom);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.hohokumxyz);
                rightName="hohokum";
                answerInput.setHint("Type here: _______");
                displayName="Hohokum";

                setCursorEditText(answerInput.getHint().toString());

                if(icon4 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hohokum);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.skyforce);
                rightName="sky force";
                answerInput.setHint("Type here: ___  _____");
                displayName="Sky Force";

                setCursorEditText(answerInput.getHint().toString());

                if(icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.fifa98xyz);
                rightName="fifa 98";
                answerInput.setHint("Type here: ____  __");
                displayName="FIFA 98";

                setCursorEditText(answerInput.getHint().toString());

                if(icon6 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.fifa98);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.oldmanjourney);
                rightName="old mans journey";
                answerInput.setHint("Type here: ___  ____  _______");
                displayName="Old Man's Journey";

                setCursorEditText(answerInput.getHint().toString());

                if(icon7 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.holeio);
                rightName="hole.io";
                answerInput.setHint("Type here: _______");
                displayName="Hole.io";

                setCursorEditText(answerInput.getHint().toString());

                if(icon8 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.knightsandmerchantsxyz);
                rightName="knights and merchants";
                answerInput.setHint("Type here: _______  ___  _________");
                displayName="Knights and Merchants";

                setCursorEditText(answerInput.getHint().toString());

                if(icon9 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.knightsandmerchants);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            // Any other value, including 0 when no icon was passed, leaves the layout as inflated
            // and rightName null.
            default:
                break;
        }

    }

    /**
     * Builds a colour filter with saturation 0, which turns every pixel into its grey level; a new
     * filter object is created on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);


        return new ColorMatrixColorFilter(matrix);

    }

    /**
     * Puts the hint text into the field as editable text, places the cursor after its prefix, then
     * installs listeners that clear the placeholder once the player starts interacting. Callers
     * must set the hint first, because the text is copied from it.
     */
    public void setCursorEditText(String hint) {

        // The placeholder is set as real text, not only as a hint, so it is part of what
        // checkResult reads until the listeners below empty the field.
        answerInput.setText(hint);
        // Index 11 is the length of "Type here: ", so the cursor sits just before the blanks; the
        // text must have at least 11 characters or setSelection throws.
        answerInput.setSelection(11);
        // The listeners are replaced on each call, so only one click listener and one focus
        // listener are active on the field.
        answerInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clearing both text and hint leaves the field empty. Only the placeholder is
                // cleared, so later clicks keep whatever has been typed.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }

            }

        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The first tap on an unfocused field only gives focus, so the placeholder text is
                // cleared here too; the hint stays visible.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }

            }

        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");

    }

    /**
     * Saves the solved flags and the count on every pause, so progress survives even if the
     * process ends before onDestroy. Hints and the ad allowance are not saved here; they live only
     * in the intent extras and the instance state.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences storedData = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = storedData.edit();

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

        // commit() writes synchronously and returns only after the write finishes, so the values
        // are stored before the activity moves on.
        editor.commit();

    }

    /**
     * Keeps the values not held in preferences; onCreate reads them back with the same keys only
     * when a saved bundle exists.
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
        // Dismissing an open dialog before the activity goes away keeps its window from outliving
        // the activity.
        if (video_dialog != null) video_dialog.dismiss();
        // Frees the rewarded-video object and the banner tied to this activity.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover MediaPlayer.create returning null when a player could not be
        // created.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }

}
