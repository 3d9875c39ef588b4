/*
 * Runs one quiz screen where the player names nine game icons, one at a time, by typing a title,
 * spending a hint, or watching a rewarded video to earn a hint. currentIcon picks the icon on
 * show, and changeIcon moves it with wraparound. onCreate, changeIcon, checkResult and useHint
 * each branch per icon to set the answer, image and input state. Solved flags and the correct
 * count go to the activity's private preferences in onPause and are read back in onCreate. The
 * chosen icon, hints and ad allowance come as intent extras and survive recreation through the
 * instance state. Leaving by back or the return button sends the counts and flags to the caller as
 * a result intent, while two shared MediaPlayers play the right and wrong sounds from small Thread
 * subclasses.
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
 * The activity registers itself as the rewarded-video listener in onCreate, so the ad SDK calls
 * the callbacks below on this instance; of them only onRewardedVideoAdLoaded,
 * onRewardedVideoAdClosed, onRewarded and onRewardedVideoAdFailedToLoad change any state.
 */
public class guessIcon9 extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * currentIcon is the current icon position, 1 to 9. newallowedAds is how many reward videos may still
     * be watched.
     */
    int currentIcon, newallowedAds;
    /**
     * rightName is the lower-case answer a typed guess must equal after trimming and lower-casing;
     * displayName is the title written into the field once the icon is solved. Both are set
     * whenever currentIcon is applied in onCreate or changeIcon, and stay null if currentIcon
     * matches no case.
     */
    String rightName, displayName;
    /**
     * The image being guessed; its drawable and colour filter are set per icon in onCreate,
     * changeIcon, checkResult and useHint.
     */
    ImageView guessIcon;
    /**
     * Holds the blank pattern, the typed guess or the solved title, and is disabled while a solved
     * icon is shown.
     */
    EditText answerInput;
    Button checkingResult;
    Button returnButton, hintButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * hint is the live count shown on hintButton; hint_new receives a copy each time useHint or
     * onRewarded changes it. arrowDirection holds the parsed tag of the arrow last pressed and is
     * read only inside changeIcon.
     */
    int hint, arrowDirection, hint_new;
    /**
     * One solved flag per icon, held as boxed Booleans that the == true and == false tests unbox.
     * No code here sets a flag back to false; once true it locks that icon's input and greys its
     * image whenever the icon is shown again.
     */
    Boolean hint_used = false, icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false;
    Boolean icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * mAdView is the banner loaded in onCreate and destroyed in onDestroy; mRewardedVideoAd serves
     * the videos that grant bonus hints.
     */
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Raised once for each newly solved icon in checkResult or useHint, since each block that
     * raises it also sets that icon's flag; stored under "Correct Answers" in preferences and sent
     * back as "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;
    /**
     * Placeholder players that onCreate releases and replaces with players built from raw
     * resources; SoundCorrect and SoundWrong read these fields, so every answer check shares the
     * same two players.
     */
    MediaPlayer soundCorrect = new MediaPlayer(), soundWrong = new MediaPlayer();
    /**
     * Agree and decline buttons of the current reward prompt, looked up again each time
     * watchrewardvideo builds a new one.
     */
    Button buttonAgree, buttonDecline;
    /**
     * Set when the last rewarded-ad load failed and cleared when one loads; while set,
     * watchrewardvideo shows a toast and retries instead of opening the prompt.
     */
    Boolean videoFail = false;
    TextView closeButton;
    /**
     * The prompt most recently built by watchrewardvideo, null before the first call.
     * closeVideoDialog and onRewardedVideoAdClosed dismiss it without a null check, so they expect
     * a prompt to have been built; onDestroy checks for null.
     */
    Dialog video_dialog;

    /**
     * Has the single View parameter of a layout onClick handler; it dismisses the prompt built by
     * the latest watchrewardvideo call.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * Opens the reward prompt when the last ad load did not fail and the allowance is above zero.
     * Otherwise it shows a toast explaining why no video is offered, and after a failed load it
     * requests a new one.
     */
    public void watchrewardvideo(View view){
        // A failed load is checked before the allowance, so with videoFail set no prompt appears
        // even when videos remain.
        if (videoFail == false) {
            if (newallowedAds >= 1) {
                // A new dialog is built on every call and replaces the field, so the listeners
                // below bind to this instance and a later dismiss acts on it.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                // These views come from the dialog's own layout, so they are looked up on
                // video_dialog rather than on the activity.
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading, agreeing does nothing and the prompt
                        // stays open.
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
            }
            else {
                // Reached when newallowedAds is zero or negative; onRewarded spends one per
                // finished video, and the starting value comes from the "Remain ads" extra or
                // saved state.
                Toast.makeText(guessIcon9.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(guessIcon9.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // This tap still shows no prompt; the retry lets a later tap find videoFail cleared
            // once onRewardedVideoAdLoaded runs.
            loadRewardedVideoAd();
        }
    }

    /**
     * Loading is asynchronous: the outcome reaches onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad, which set videoFail, and isLoaded in the agree button reports
     * whether a video is ready yet.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    /**
     * Clearing the flag lets the next watchrewardvideo open the prompt again after an earlier
     * failure.
     */
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    /**
     * These empty callbacks complete the listener interface; opening, starting, completing or
     * leaving the app during a video changes no state here.
     */
    public void onRewardedVideoAdOpened() {}

    public void onRewardedVideoStarted() {}

    /**
     * The bonus hint is granted in onRewarded, not when the video closes. Closing the ad early
     * adds no hint.
     */
    public void onRewardedVideoAdClosed() {
        // A loaded rewarded video is shown once, so a new one is requested as soon as this one
        // closes, keeping one ready for the next prompt.
        loadRewardedVideoAd();
        // The ad is shown only from the prompt's agree button, so video_dialog holds that prompt
        // when this runs.
        video_dialog.dismiss();
    }

    /**
     * Runs only for a video watched through: grants the bonus hint and spends one allowance.
     */
    public void onRewarded(RewardItem reward) {
        // Copying into hint_new keeps the count sent back by onBackPressed and returnButton
        // current whether or not a hint was used before: 2 hints become 3 in both fields.
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon9.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // Spending the allowance only here means a video closed before the reward leaves
        // newallowedAds unchanged.
        newallowedAds = newallowedAds - 1;
    }

    public void onRewardedVideoAdLeftApplication() {}

    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // errorCode is ignored; any failure marks videos as unavailable until a later load
        // succeeds.
        videoFail = true;
    }

    public void onRewardedVideoCompleted() {}

    /**
     * Replaces the default back action without calling super.onBackPressed: it hands the game
     * state to the caller through setResult and then finishes.
     */
    @Override
    public void onBackPressed(){
        // The intent goes only to setResult and is not started, so its Level9 target launches
        // nothing; the extras reach whichever activity started this one for a result.
        Intent intent = new Intent(this, Level9.class);
        // Keys here must match what the caller reads; "Remain ads" is also the key onCreate reads
        // from the launching intent.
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
        // With hint_used set hint_new is sent, otherwise hint; useHint and onRewarded copy one
        // into the other, so after three hints spent from 5 either branch sends 2.
        if(hint_used == true){
            intent.putExtra("Remaining hints", hint_new);
        }
        else{
            intent.putExtra("Remaining hints", hint);
        }
        // An exception from setResult or finish is only printed, and the activity is then left
        // open.
        try {
            setResult(RESULT_OK, intent);
            finish();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Layout click handler for the return button; it builds the same result intent as
     * onBackPressed, so a change to the extras or their keys has to be made in both.
     */
    public void returnButton(View view){
        Intent intent = new Intent(this, Level9.class);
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
        if(hint_used == true){
            intent.putExtra("Remaining hints", hint_new);
        }
        else{
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK, intent);
            finish();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Layout click handler for the check button. On a match it marks the shown icon solved, counts
     * it, shows displayName and locks the field; on a miss it shows a toast and plays the wrong
     * sound. It needs onCreate or changeIcon to have set rightName and displayName for
     * currentIcon.
     */
    public void checkResult(View view){
        // correct.start() starts a SoundCorrect thread, and only that thread's run() touches the
        // MediaPlayer.
        SoundCorrect correct = new SoundCorrect();
        // Both sound objects are created on every call even though at most one is started.
        SoundWrong wrong = new SoundWrong();

        try {
            // currentIcon holds a single value, so at most one of these blocks runs per call. Once an icon's
            // flag is true its block is skipped entirely, so a solved icon gives no toast or sound
            // and is never counted twice.
            if (currentIcon == 1 && icon1 == false) {
                // The input is trimmed and lower-cased, then must equal rightName exactly: "
                // MineCraft " becomes "minecraft" and matches, while "mine craft" or a doubled
                // inner space fails.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    // Hiding the cursor and disabling the field stop further typing; onCreate and
                    // changeIcon repeat this whenever a solved icon is shown again.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    // A miss changes nothing but the toast and sound, so the player may retry any
                    // number of times.
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Solving this icon also swaps from its unsolved drawable to the solved one,
                    // as icons 4, 7 and 9 do; the other icons keep one image. No grey filter is
                    // applied here, only when the icon is shown again through changeIcon or
                    // onCreate.
                    guessIcon.setImageResource(R.drawable.borderlands);
                    icon3 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thiswarofmine);
                    icon4 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.fifa18);
                    icon7 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.yugiohyugithedestiny);
                    icon9 = true;
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(guessIcon9.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        }
        catch (Exception ex){
            // A failure in any step is printed, and the sound objects below are still interrupted.
            ex.printStackTrace();
        }

        // Runs whether or not either thread was started. The overridden interrupt stops no thread;
        // it installs a completion listener on the shared player, so a sound started above is
        // reset once it finishes.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * A Thread whose run starts the shared soundCorrect player; its interrupt override never calls
     * Thread.interrupt and only sets that player's completion listener, which is how callers
     * arrange the reset after playback.
     */
    public class SoundCorrect extends Thread{
        public void run(){
            // MediaPlayer.start returns at once and plays in the background, so run ends right
            // after this call.
            soundCorrect.start();
        }

        @Override
        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // On completion the player is stopped and prepared again, returning it to
                        // the prepared state so the next start plays the sound from the beginning;
                        // a failing prepare is only printed.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundCorrect for the shared soundWrong player: run starts it, and interrupt
     * installs a listener that stops and re-prepares it after playback.
     */
    public class SoundWrong extends Thread{
        public void run(){
            soundWrong.start();
        }

        @Override
        public void interrupt(){
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Layout click handler for the hint button. With at least one hint left and the shown icon
     * unsolved, it solves that icon the way checkResult's success path does, spends one hint and
     * refreshes the button; otherwise it does nothing, with no toast.
     */
    public void useHint(View view){
        // Only the correct sound is needed, since any block that runs here solves the icon.
        SoundCorrect correct = new SoundCorrect();
        try {
            if (hint > 0) {
                // Only the block for currentIcon can run, and a solved icon costs no hint: with
                // hint at 2 on solved icon 4, hint stays 2.
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));

                    // hint_used switches the result intent to hint_new, which equals hint right
                    // after the decrement.
                    hint_new = hint;
                    hint_used = true;

                    // Unlike checkResult, the player's typed text is not read; it is simply
                    // replaced by the title.
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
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
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 3 && icon3 == false) {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));

                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.borderlands);
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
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
                    guessIcon.setImageResource(R.drawable.thiswarofmine);
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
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
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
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
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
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
                    guessIcon.setImageResource(R.drawable.fifa18);
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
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
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 9 && icon9 == false) {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));

                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.yugiohyugithedestiny);
                    Toast.makeText(guessIcon9.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        // As in checkResult, this only sets the completion listener on the shared player and runs
        // even when no sound was started.
        correct.interrupt();
    }

    /**
     * Layout click handler for both arrow buttons, told apart by the view's tag, which must parse
     * as an int; numbers other than 100 and 200 change nothing. After moving, it sets rightName
     * and displayName for the new icon and shows either its solved look or its unsolved puzzle
     * with the blank pattern.
     */
    public void changeIcon(View view){
        // Tag 100 steps back to the previous icon, tag 200 forward to the next; both wrap around
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if(arrowDirection == 100){
            // The old answer is cleared first; the new icon's setup then writes displayName or the
            // blank pattern into the field.
            answerInput.setText("");

            // currentIcon stays within 1..9. Going back from 1 wraps to 9 below. If currentIcon were outside that
            // range, for example 0, this branch would do nothing.
            if (currentIcon > 1){
                currentIcon--;

                switch (currentIcon){
                    case 1:
                        rightName = "once upon a tower";
                        displayName = "Once Upon a Tower";

                        if(icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.onceuponatower);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // greyOutIcon builds a new zero-saturation filter, so a solved icon is
                            // drawn in greyscale.
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.onceuponatower);
                            // The pattern starts with the 11 characters "Type here: " and then has
                            // one underscore group per word; for "once upon a tower" the groups
                            // hold 4, 4, 1 and 5 underscores.
                            answerInput.setHint("Type here: ____  ____  _  _____");
                            // This must follow setHint, because the pattern is read back through
                            // getHint and the listeners set there compare the text with the hint.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A transparent tint replaces any grey filter left from a solved icon,
                            // so the unsolved image shows in colour.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "minecraft";
                        displayName = "Minecraft";

                        if(icon2 == true) {
                            guessIcon.setImageResource(R.drawable.minecraft);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.minecraft);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "borderlands";
                        displayName = "Borderlands";

                        if(icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.borderlands);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // While unsolved, icons 3, 4, 7 and 9 show a separate drawable and
                            // switch to the plain one once solved, matching the swap in
                            // checkResult and useHint.
                            guessIcon.setImageResource(R.drawable.borderlandsxyz);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "this war of mine";
                        displayName = "This War of Mine";

                        if(icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thiswarofmine);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.thiswarofminexyz);
                            answerInput.setHint("Type here: ____  ___  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "cooking fever";
                        displayName = "Cooking Fever";

                        if(icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cookingfever);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.cookingfever);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "eternium";
                        displayName = "Eternium";

                        if(icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.eternium);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.eternium);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "fifa 18";
                        displayName = "FIFA 18";

                        if(icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fifa18);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.fifa18xyz);
                            answerInput.setHint("Type here: ____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "pandemic";
                        displayName = "Pandemic";

                        if(icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pandemic);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pandemic);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "yugi the destiny";
                        // displayName has a line break and is longer than rightName, so the solved
                        // field shows two lines while the typed answer only needs "yugi the
                        // destiny".
                        displayName = "Yu-Gi-Oh! Power of Chaos\nYugi the Destiny";

                        if(icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohyugithedestiny);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.yugiohyugithedestinyxyz);
                            answerInput.setHint("Type here: Y___  t__  D______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }

            else if(currentIcon == 1){
                // Going back from the first icon wraps to the last: 1 becomes 9.
                currentIcon = 9;

                // This test always holds right after the assignment, so the icon 9 setup always
                // runs here.
                if(currentIcon == 9){
                    rightName = "yugi the destiny";
                    displayName = "Yu-Gi-Oh! Power of Chaos\nYugi the Destiny";

                    if(icon9 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.yugiohyugithedestiny);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.yugiohyugithedestinyxyz);
                        answerInput.setHint("Type here: Y___  t__  D______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

        if(arrowDirection == 200){
            answerInput.setText("");
            // Any value below 9 steps up by one, so 0 would step to icon 1 here even though the
            // back arrow ignores 0, while -1 would step to 0 and match no case.
            if (currentIcon < 9){
                currentIcon++;

                switch (currentIcon){
                    case 1:
                        rightName = "once upon a tower";
                        displayName = "Once Upon a Tower";

                        if(icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.onceuponatower);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.onceuponatower);
                            answerInput.setHint("Type here: ____  ____  _  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "minecraft";
                        displayName = "Minecraft";

                        if(icon2 == true) {
                            guessIcon.setImageResource(R.drawable.minecraft);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.minecraft);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "borderlands";
                        displayName = "Borderlands";

                        if(icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.borderlands);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.borderlandsxyz);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "this war of mine";
                        displayName = "This War of Mine";

                        if(icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thiswarofmine);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.thiswarofminexyz);
                            answerInput.setHint("Type here: ____  ___  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "cooking fever";
                        displayName = "Cooking Fever";

                        if(icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cookingfever);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.cookingfever);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "eternium";
                        displayName = "Eternium";

                        if(icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.eternium);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.eternium);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "fifa 18";
                        displayName = "FIFA 18";

                        if(icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fifa18);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.fifa18xyz);
                            answerInput.setHint("Type here: ____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "pandemic";
                        displayName = "Pandemic";

                        if(icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pandemic);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pandemic);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "yugi the destiny";
                        displayName = "Yu-Gi-Oh! Power of Chaos\nYugi the Destiny";

                        if(icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohyugithedestiny);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.yugiohyugithedestinyxyz);
                            answerInput.setHint("Type here: Y___  t__  D______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }

            else if(currentIcon == 9){
                // Forward from the last icon wraps to the first, and the check just after the
                // assignment always holds.
                currentIcon = 1;

                if(currentIcon == 1){
                    rightName = "once upon a tower";
                    displayName = "Once Upon a Tower";

                    if(icon1 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.onceuponatower);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.onceuponatower);
                        answerInput.setHint("Type here: ____  ____  _  _____");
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
     * Builds the screen in order: fullscreen window, ads, view lookups, saved progress, sounds,
     * then the chosen icon's setup. The setup switch must come last, since it needs the views, the
     * solved flags from preferences and currentIcon from the intent or saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag hides the status bar for this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon9);

        // The ads SDK is initialized before the banner and rewarded-video requests that follow.
        MobileAds
                .initialize(this,
                        "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        // Setting this activity as listener before the first load ensures the load outcome reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences gives a file private to this activity class, so these keys stay separate
        // from other screens; the current field values, false and 0, act as defaults on first
        // launch.
        SharedPreferences appData = getPreferences(MODE_PRIVATE);
        icon1 = appData.getBoolean("Icon 1", icon1);
        icon2 = appData.getBoolean("Icon 2", icon2);
        icon3 = appData.getBoolean("Icon 3", icon3);
        icon4 = appData.getBoolean("Icon 4", icon4);
        icon5 = appData.getBoolean("Icon 5", icon5);
        icon6 = appData.getBoolean("Icon 6", icon6);
        icon7 = appData.getBoolean("Icon 7", icon7);
        icon8 = appData.getBoolean("Icon 8", icon8);
        icon9 = appData.getBoolean("Icon 9", icon9);
        // Read together with the flags, so the count matches the icons already solved across
        // launches.
        numberOfCorrectAnswer = appData.getInt("Correct Answers", numberOfCorrectAnswer);

        // The placeholder players from field initialization are released before the fields are
        // replaced; MediaPlayer.create returns an already prepared player, or null if creation
        // fails.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();

        // currentIcon comes only from the launching intent and stays 0 if the extra is missing. With currentIcon at 0
        // no case below matches and checkResult ignores every answer.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // The ad allowance and hint count come from the intent, not from preferences, so each
        // launch starts from the caller's values.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // On recreation, values saved by onSaveInstanceState override the intent's, so hints
        // earned or spent before a configuration change are kept; hint_new and hint_used are
        // restored only this way.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }

        // The button shows the count as its text, so it is refreshed here and after each change in
        // useHint and onRewarded.
        hintButton.setText(Integer.toString(hint));

        // Sets up the chosen icon in its unsolved look, with the hint, input enabled and no filter,
        // or in its solved look when its flag is set. This is the same setup as in changeIcon.
        switch (currentIcon){
            case 1:
                guessIcon.setImageResource(R.drawable.onceuponatower);
                // The blank pattern is written for every icon and then overwritten by displayName
                // for a solved one, so the field's hint keeps the pattern either way.
                answerInput.setHint("Type here: ____  ____  _  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "once upon a tower";
                displayName = "Once Upon a Tower";
                if(icon1 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.minecraft);
                answerInput.setHint("Type here: _________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "minecraft";
                displayName = "Minecraft";
                if(icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                // Icons 3, 4, 7 and 9 start from their unsolved drawable and switch to the solved
                // one only inside the flag check.
                guessIcon.setImageResource(R.drawable.borderlandsxyz);
                answerInput.setHint("Type here: ___________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "borderlands";
                displayName = "Borderlands";
                if(icon3 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.borderlands);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.thiswarofminexyz);
                answerInput.setHint("Type here: ____  ___  __  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "this war of mine";
                displayName = "This War of Mine";
                if(icon4 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thiswarofmine);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.cookingfever);
                answerInput.setHint("Type here: _______  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "cooking fever";
                displayName = "Cooking Fever";
                if(icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.eternium);
                answerInput.setHint("Type here: ________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "eternium";
                displayName = "Eternium";
                if(icon6 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.fifa18xyz);
                answerInput.setHint("Type here: ____  __");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "fifa 18";
                displayName = "FIFA 18";
                if(icon7 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.fifa18);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.pandemic);
                answerInput.setHint("Type here: ________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "pandemic";
                displayName = "Pandemic";
                if(icon8 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.yugiohyugithedestinyxyz);
                answerInput.setHint("Type here: Y___  t__  D______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "yugi the destiny";
                displayName = "Yu-Gi-Oh! Power of Chaos\nYugi the Destiny";
                if(icon9 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.yugiohyugithedestiny);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }


    /**
     * Fills the field with the blank pattern and wires the clear-on-tap behaviour. The argument
     * must be at least 11 characters long, since setSelection throws for an index past the end of
     * the text; every pattern passed in starts with "Type here: ", which is exactly 11 characters.
     */
    public void setCursorEditText(String hint){
        answerInput.setText(hint);
        // Place the cursor right after "Type here: "
        answerInput.setSelection(11);

        // While the hint text is still in the field, a tap empties both the text and the hint,
        // and gaining focus empties the text, so the player can type freely. The listeners are
        // replaced on every call; later taps keep what was typed.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Saves the nine solved flags and the correct count whenever the activity pauses, which
     * includes leaving by back or the return button; onCreate reads the same keys.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences icons = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor data = icons.edit();
        data.putBoolean("Icon 1", icon1);
        data.putBoolean("Icon 2", icon2);
        data.putBoolean("Icon 3", icon3);
        data.putBoolean("Icon 4", icon4);
        data.putBoolean("Icon 5", icon5);
        data.putBoolean("Icon 6", icon6);
        data.putBoolean("Icon 7", icon7);
        data.putBoolean("Icon 8", icon8);
        data.putBoolean("Icon 9", icon9);
        data.putInt("Correct Answers", numberOfCorrectAnswer);
        // commit writes synchronously before onPause returns, so the saved flags do not wait on a
        // background write.
        data.commit();
    }

    /**
     * Keeps the per-launch values that preferences do not hold, so a recreated activity resumes on
     * the same icon with the same hints and allowance.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The first three keys match the intent extras onCreate reads, so both sources are looked
        // up under one name.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    /**
     * Releases what onCreate acquired: the prompt if one was built, both ad objects and both
     * players; super.onDestroy is called after this cleanup.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover MediaPlayer.create returning null when a player could not be
        // built.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * Returns a new filter on each call; setSaturation(0) removes all colour, so solved icons
     * appear greyed out.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
