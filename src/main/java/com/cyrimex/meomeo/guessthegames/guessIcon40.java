/*
 * Runs one guessing screen with nine slots. For each slot it shows an image and a pattern of
 * underscores, checks the typed answer, lets a hint solve the slot, and grants bonus hints for
 * watched reward videos. onCreate reads the solved flags from preferences and takes the starting
 * slot, hint count and video allowance from the intent or the saved state. changeIcon then moves
 * between slots and rewrites rightName and displayName, which checkResult and useHint read. A
 * solve by either method sets that slot's flag, raises numberOfCorrectAnswer and locks the field.
 * onPause writes the flags and count, and both exit paths hand every value back to the caller.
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
 * Guessing screen for nine icons, selected by currentIcon from 1 to 9. Solved flags and the correct count
 * are kept in this activity's own preferences. Progress, remaining hints and remaining reward
 * videos go back to Level40 as the activity result.
 */
public class guessIcon40 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * The slot's picture. Unsolved slots 2, 3, 5, 7 and 8 show an "xyz" drawable that a solve
     * swaps for the plain one. A solved slot is greyed when it is shown again.
     */
    ImageView guessIcon;
    /**
     * Holds the underscore pattern as real text until the user clears it, then the typed answer.
     * It is disabled and shows displayName once its slot is solved.
     */
    EditText answerInput;
    /**
     * hintButton's label always shows the current value of hint. onRewarded, useHint and onCreate
     * each rewrite it after hint changes.
     */
    Button checkingResult, returnButton, hintButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    TextView closeButton;
    /**
     * arrowDirection is the parsed tag of the arrow that was clicked: 100 steps back and 200 steps
     * forward. hint is the live hint count. hint_new mirrors hint after any change made on this
     * screen.
     */
    int arrowDirection, hint, hint_new;
    /**
     * rightName is the lowercase, single-line answer that trimmed and lowercased input must equal.
     * displayName is the formatted title written into the field after a solve. Both are replaced
     * every time the slot changes.
     */
    String rightName, displayName;
    /**
     * Reward videos the user may still watch. It comes in through the intent, drops by one only in
     * onRewarded, and goes back out under the "Remain ads" key.
     */
    int newallowedAds;
    /**
     * Set only by useHint. It makes both exit paths report hint_new instead of hint.
     */
    Boolean hint_used = false;

    /**
     * These placeholder players only exist until onCreate. onCreate releases them and replaces
     * them with players built from raw resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * buttonAgree, buttonDecline and video_dialog are rebuilt each time watchrewardvideo opens the
     * prompt.
     */
    Button buttonAgree,buttonDecline;
    Dialog video_dialog;
    /**
     * mAdView is the banner loaded once in onCreate. mRewardedVideoAd is the shared rewarded-video
     * instance whose listener is this activity. onDestroy destroys both.
     */
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Solved flags for slots 1 to 9. A slot's flag stops it from being counted twice, picks the
     * solved or unsolved layout in changeIcon and onCreate, and is stored in preferences and in
     * the result.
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
     * Counts the slots newly solved through checkResult or useHint, on top of the stored total. It
     * is saved under "Correct Answers" but returned under "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;

    /**
     * True after the last rewarded-ad load failed. While it is set, watchrewardvideo shows a
     * message and asks for a new load instead of opening the prompt.
     */
    Boolean videoFail = false;


    /**
     * Closes the prompt dialog. video_dialog is assigned only in watchrewardvideo, so the prompt
     * must have been opened by it first.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }



    /**
     * Has three outcomes. After a failed load it shows a message and requests a new load. With no
     * allowance left it shows a message. Otherwise it opens the prompt. The allowance is spent
     * later, in onRewarded, not here.
     */
    public void watchrewardvideo(View view){

        if(!videoFail) {

            // The allowance is checked but not reduced here. A user who opens the prompt or starts
            // a video and quits early keeps the same allowance.
            if (newallowedAds >= 1) {

                // A new dialog is built on every call. The close, agree and decline views are
                // looked up from the rewardvideoasking layout before their listeners are attached.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading yet, the tap does nothing and the
                        // prompt stays open. The user can tap again once onRewardedVideoAdLoaded
                        // has run.
                        if (mRewardedVideoAd.isLoaded()){
                            mRewardedVideoAd.show();
                        }
                    }
                });

                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decline only closes the prompt. No allowance or hint changes.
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
            // A new request is sent so that onRewardedVideoAdLoaded can clear videoFail. A later
            // tap then opens the prompt instead of this message.
            loadRewardedVideoAd();
        }
    }


    /**
     * The load runs asynchronously. Its outcome arrives through onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad, which set videoFail.
     */
    private void loadRewardedVideoAd(){

        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clearing the flag here is what lets watchrewardvideo open the prompt again after an
        // earlier failure.
        videoFail = false;
    }

    /**
     * This callback and the other empty ones are required by RewardedVideoAdListener. Opening,
     * starting, completing or leaving the app changes no state here.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * No hint is granted here; onRewarded grants it. A new ad is requested first, so one can be
     * loaded before the next request.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // video_dialog is set at this point, because the ad is shown only from the agree button
        // inside that dialog.
        video_dialog.dismiss();
    }

    /**
     * Runs only for a video watched through: one allowance is used and the bonus hint is granted.
     * hint_new is kept equal to hint, so either branch of the return path reports the new total.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Taking one from newallowedAds here means the "used up" message in watchrewardvideo
        // appears once it reaches 0. For example, 2 allowed videos watched through leave 0, and
        // the third request is refused.
        newallowedAds -= 1;
        hint += 1;
        hint_new = hint;
        // The label is refreshed at once, so the new hint is visible while the ad screen closes.
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Called when a load fails. The int argument is not used.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Once set, this flag is cleared only by a later successful load. Loads are requested from
        // onCreate, after an ad closes and when watchrewardvideo finds this flag set.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Plays the correct-answer sound from a separate Thread. run only calls start on the shared
     * player, which returns without waiting for playback. interrupt is overridden and does not
     * stop the thread. It only installs a completion listener on the player.
     */
    public class SoundCorrect extends Thread {

        @Override
        public void run() {
            soundCorrect.start();
        }

        @Override
        public void interrupt() {

            // This listener replaces any earlier one on the same player. Repeated calls leave
            // exactly one in place.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    try{
                        // stop followed by prepare returns the finished player to the prepared
                        // state, so the next start plays the sound from its beginning. Any
                        // exception from either call is printed and the player is left as it is.
                        mp.stop();
                        mp.prepare();
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * Same pattern as SoundCorrect, but for the wrong-answer player. run starts playback, and
     * interrupt only installs the stop-and-prepare completion listener.
     */
    public class SoundWrong extends Thread {

        @Override
        public void run() {
            soundWrong.start();
        }

        @Override
        public void interrupt() {

            // Resets soundWrong after each playback, so the next wrong answer plays the sound from
            // the start again.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    try{
                        mp.stop();
                        mp.prepare();
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * The slot on screen, from 1 to 9. It is 0 until onCreate reads it, and changeIcon is the only
     * method that changes it after that.
     */
    int currentIcon;

    /**
     * Produces the same result as returnButton and does not call super. Leaving happens only
     * through finish() after the result is set, so both methods must keep the same keys.
     */
    @Override
    public void onBackPressed() {
        // The intent only carries result data through setResult; it is never started. The keys
        // here must match what the caller reads.
        Intent intent = new Intent(this, Level40.class);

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

        // Reports the allowance left after any videos watched on this screen.
        intent.putExtra("Remain ads", newallowedAds);

            // hint_new and hint hold the same value once hint_used is set, because each change to
            // hint copies it into hint_new. Either branch sends the current count.
            if(hint_used){
                intent.putExtra("Remaining hints", hint_new);
            }
            else {
                intent.putExtra("Remaining hints", hint);
            }

        // setResult must run before finish so the caller receives this intent and not a default
        // result.
        try{
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
        catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Runs the same result-building steps as onBackPressed. A key added to or renamed in one
     * method has to be changed in the other as well.
     */
    public void returnButton(View view){

        Intent intent = new Intent(this, Level40.class);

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

        if(hint_used){
            intent.putExtra("Remaining hints", hint_new);
        }
        else {
            intent.putExtra("Remaining hints", hint);
        }

        try{
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the current slot. Input is trimmed and lowercased, so "  Some
     * Name " becomes "some name" before it is compared with rightName. The !iconN guard means a
     * slot counts toward numberOfCorrectAnswer at most once. An currentIcon outside 1..9 matches no branch,
     * and nothing happens.
     */
    public void checkResult(View view){

        // New Thread objects are made on every call, because a Thread can be started only once. At
        // most one of the two is started, depending on the answer.
        SoundCorrect soundRight = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();

        try {

        // Each slot has its own independent if block. currentIcon is not changed inside any block,
        // so exactly one block runs for 1 to 9.
        if(currentIcon==1){


            if(!icon1){

                // For slot 1, displayName contains a line break but rightName has only spaces.
                // Typing "Human Evolution Clicker Game Rise of Mankind" therefore matches, and the
                // two-line title only appears afterwards.
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    // The typed text is replaced with the formatted title. For slot 1 this shows
                    // the answer split over two lines.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    // Playback starts on the shared player. The call returns at once, and the
                    // completion listener installed by interrupt below later resets the player.
                    soundRight.start();

                    // The count goes up only inside the !icon1 guard, so solving a slot that is
                    // already solved, by text or hint, never counts twice.
                    numberOfCorrectAnswer += 1;

                    // Disabling the field stops further edits on a solved slot. The !icon1 guard
                    // above would skip a repeated check anyway.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);


                } else {
                    // A wrong or empty answer changes no state. It only shows a message and plays
                    // the wrong sound.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }



        }

            if (currentIcon == 2) {


                if(!icon2) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Slot 2 has a separate solved picture, so the unsolved "xyz" drawable is
                        // swapped here. Slots 3, 5, 7 and 8 below do the same.
                        guessIcon.setImageResource(R.drawable.zootycoon2);
                        icon2 = true;

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        soundRight.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }

                }



            }

            if (currentIcon == 3) {


                if(!icon3) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.dantheman);
                        icon3 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        soundRight.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }

                }



            }
            if (currentIcon == 4) {


                if(!icon4) {

                    // Slot 4 keeps the same drawable whether solved or not, so a solve only
                    // changes the text and the field state. Slots 1, 6 and 9 behave the same way.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon4 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        soundRight.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }

                }



            }

            if (currentIcon == 5) {



                if(!icon5) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.citadels);
                        icon5 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        soundRight.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }

                }



            }

            if (currentIcon == 6) {


                if(!icon6) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        soundRight.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }

                }


            }

            if (currentIcon == 7) {



                if(!icon7) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        guessIcon.setImageResource(R.drawable.soulcalibur);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        soundRight.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }

                }




            }

            if (currentIcon == 8) {



                if(!icon8) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        guessIcon.setImageResource(R.drawable.counterstrikesource);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        soundRight.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }

                }




            }
            if (currentIcon == 9) {


                if(!icon9) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon9 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        soundRight.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }

                }




            }
        }
        catch(Exception e){
            // Any exception while checking is printed and ignored. The interrupt calls after the
            // try still run, so both players still get their completion listeners.
            e.printStackTrace();
        }

        // interrupt is called even on the thread that was not started. Because it only sets the
        // completion listener, both players are reset after their next playback either way.
        soundRight.interrupt();
        wrong.interrupt();


    }

    /**
     * Spends one hint to solve the current slot. It needs hint > 0 and an unsolved slot. Since currentIcon
     * matches at most one branch, one call spends at most one hint, and hint never goes below 0.
     * hint_used makes the return path report hint_new.
     */
    public void useHint(View view){

        // A hint solve plays only the correct sound. No wrong-sound thread is needed.
        SoundCorrect soundRight = new SoundCorrect();


        try {
            // With hint at 0 or below, nothing happens: no message, no sound and no state change.
            if(hint>0) {


                // The !icon1 test means a hint is never spent on a slot that is already solved.
                // For example, with hint at 3, pressing hint twice on one slot leaves 2.
                if (currentIcon == 1 && !icon1) {

                    icon1 = true;
                    // The order matters. hint drops first so that the label and hint_new both get
                    // the new value, then hint_used switches the exit paths to report hint_new.
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    // Writing displayName replaces whatever the user had typed, just as a correct
                    // answer in checkResult does.
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);



                }

                if (currentIcon == 2 && !icon2) {

                    icon2 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    // As in checkResult, slots 2, 3, 5, 7 and 8 swap their "xyz" picture for the
                    // solved one.
                    guessIcon.setImageResource(R.drawable.zootycoon2);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);



                }

                if (currentIcon == 3 && !icon3) {

                    icon3 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.dantheman);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);


                }
                if (currentIcon == 4 && !icon4) {

                    icon4 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);



                }

                if (currentIcon == 5 && !icon5) {

                    icon5 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.citadels);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);




                }

                if (currentIcon == 6 && !icon6) {

                    icon6 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);


                }

                if (currentIcon == 7 && !icon7) {

                    icon7 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.soulcalibur);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);



                }

                if (currentIcon == 8 && !icon8) {

                    icon8 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.counterstrikesource);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);



                }

                if (currentIcon == 9 && !icon9) {

                    icon9 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    soundRight.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);



                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        // Installs the completion listener that resets soundCorrect after playback, whether or not
        // a hint was spent.
        soundRight.interrupt();
    }

    /**
     * Reads direction from the clicked view's tag, which must parse as an int or parseInt throws.
     * Tag 100 steps back and 200 steps forward, both wrapping between 1 and 9. Any other number
     * does nothing.
     */
    public void changeIcon(View view) {

        arrowDirection = Integer.parseInt(view.getTag().toString());

        if(arrowDirection == 100) {

            // The old text is cleared first. Each slot branch then refills it, with displayName
            // for a solved slot or through setCursorEditText for an unsolved one.
            answerInput.setText("");


                // Stepping back from 1 wraps to 9. If currentIcon is still 0 because no slot was passed in,
                // neither branch runs and back does nothing.
                if (currentIcon > 1 ) {
                    // For example, 5 becomes 4, and case 4 below loads that slot's answer, pattern
                    // and picture.
                    currentIcon -= 1;

                    // Every case follows one rule. It sets rightName and displayName, then either
                    // shows a solved slot (answer shown, field disabled, picture greyed) or an
                    // unsolved one (pattern, field enabled, filter cleared).
                    switch (currentIcon) {


                        case 1:

                            rightName = "human evolution clicker game rise of mankind";
                            displayName = "Human Evolution Clicker Game\n Rise of Mankind";

                            if(icon1){

                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.humanevolutionclickergameriseofmankind);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);

                                // The grey filter marks a solved slot. It is built fresh by
                                // greyOutIcon on every call.
                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                guessIcon.setImageResource(R.drawable.humanevolutionclickergameriseofmankind);
                                // Each run of underscores has one underscore per letter of the
                                // matching word in rightName. For slot 9 the runs are 4, 2 and 4
                                // long, matching its three-word answer.
                                answerInput.setHint("Type here: _____  _________  \n_______  ____  ____  __  _______");
                                // The pattern is passed as the hint string, so the click listener
                                // in setCursorEditText finds text equal to the hint and can empty
                                // both.
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                // ImageView keeps its color filter when setImageResource changes
                                // the picture. Without this line, the grey of a solved slot would
                                // carry over to an unsolved one.
                                guessIcon.setColorFilter(0);
                            }

                            break;

                        case 2:

                            rightName = "zoo tycoon 2";
                            displayName = "Zoo Tycoon 2";

                            if(icon2){
                                guessIcon.setImageResource(R.drawable.zootycoon2);
                                answerInput.setText(displayName);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);

                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                // Unsolved slot 2 shows its "xyz" drawable. The plain drawable is
                                // used only once the slot is solved.
                                guessIcon.setImageResource(R.drawable.zootycoon2xyz);
                                answerInput.setHint("Type here: ___  ______  _");
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                guessIcon.setColorFilter(0);
                            }

                            break;

                        case 3:

                            rightName = "dan the man";
                            displayName = "Dan the Man";

                            if(icon3){

                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.dantheman);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);


                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                guessIcon.setImageResource(R.drawable.danthemanxyz);
                                answerInput.setHint("Type here: ___  ___  ___");
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                guessIcon.setColorFilter(0);
                            }

                            break;

                        case 4:

                            rightName = "amazing alex";
                            displayName = "Amazing Alex";

                            if(icon4){

                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.amazingalex);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);

                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                guessIcon.setImageResource(R.drawable.amazingalex);
                                answerInput.setHint("Type here: _______  ____");
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                guessIcon.setColorFilter(0);
                            }

                            break;

                        case 5:

                            rightName = "citadels";
                            displayName = "Citadels";

                            if(icon5){

                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.citadels);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);

                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                guessIcon.setImageResource(R.drawable.citadelsxyz);
                                answerInput.setHint("Type here: ________");
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                guessIcon.setColorFilter(0);
                            }

                            break;

                        case 6:

                            rightName = "game dev story";
                            displayName = "Game Dev Story";

                            if(icon6){

                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.gamedevstory);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);

                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                guessIcon.setImageResource(R.drawable.gamedevstory);
                                answerInput.setHint("Type here: ____  ___  _____");
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                guessIcon.setColorFilter(0);
                            }

                            break;

                        case 7:

                            rightName = "soul calibur";
                            displayName = "Soul Calibur";

                            if(icon7){

                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.soulcalibur);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);

                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                guessIcon.setImageResource(R.drawable.soulcaliburxyz);
                                answerInput.setHint("Type here: ____  _______");
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                guessIcon.setColorFilter(0);
                            }

                            break;

                        case 8:

                            rightName = "counter strike source";
                            displayName = "Counter Strike Source";

                            if(icon8){

                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.counterstrikesource);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);

                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                guessIcon.setImageResource(R.drawable.counterstrikesourcexyz);
                                answerInput.setHint("Type here: _______  ______  ______");
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                guessIcon.setColorFilter(0);
                            }

                            break;

                        case 9:

                            rightName = "guns of boom";
                            displayName = "Guns of Boom";

                            if(icon9){

                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.gunsofboom);

                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);

                                guessIcon.setColorFilter(greyOutIcon());

                            }
                            else {
                                guessIcon.setImageResource(R.drawable.gunsofboom);
                                answerInput.setHint("Type here: ____  __  ____");
                                setCursorEditText(answerInput.getHint().toString());

                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);

                                guessIcon.setColorFilter(0);
                            }

                            break;

                    }
                } else if (currentIcon == 1){

                    // Back from slot 1 wraps to slot 9. The if that follows is always true after
                    // this assignment.
                    currentIcon = 9;


                    if (currentIcon == 9) {

                        rightName = "guns of boom";
                        displayName = "Guns of Boom";

                        if(icon9){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gunsofboom);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }

                        else {
                            guessIcon.setImageResource(R.drawable.gunsofboom);

                            answerInput.setHint("Type here: ____  __  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                    }

                }
            }



        // This is a separate if from the back branch. Because arrowDirection holds one value per
        // click, at most one of the two branches runs.
        if(arrowDirection == 200){

            // As in the back branch, the field is cleared before the new slot's text is written.
            answerInput.setText("");


            // This test also covers 0. A forward click before any slot was set moves to slot 1.
            if(currentIcon < 9) {
                currentIcon += 1;


                switch (currentIcon) {

                    case 1:

                        rightName = "human evolution clicker game rise of mankind";
                        displayName = "Human Evolution Clicker Game\n Rise of Mankind";

                        if(icon1){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.humanevolutionclickergameriseofmankind);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.humanevolutionclickergameriseofmankind);
                            answerInput.setHint("Type here: _____  _________  \n_______  ____  ____  __  _______");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 2:

                        rightName = "zoo tycoon 2";
                        displayName = "Zoo Tycoon 2";

                        if(icon2){
                            guessIcon.setImageResource(R.drawable.zootycoon2);
                            answerInput.setText(displayName);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.zootycoon2xyz);
                            answerInput.setHint("Type here: ___  ______  _");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 3:

                        rightName = "dan the man";
                        displayName = "Dan the Man";

                        if(icon3){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dantheman);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.danthemanxyz);
                            answerInput.setHint("Type here: ___  ___  ___");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 4:

                        rightName = "amazing alex";
                        displayName = "Amazing Alex";

                        if(icon4){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.amazingalex);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.amazingalex);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 5:

                        rightName = "citadels";
                        displayName = "Citadels";

                        if(icon5){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.citadels);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.citadelsxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 6:

                        rightName = "game dev story";
                        displayName = "Game Dev Story";

                        if(icon6){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gamedevstory);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.gamedevstory);
                            answerInput.setHint("Type here: ____  ___  _____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 7:

                        rightName = "soul calibur";
                        displayName = "Soul Calibur";

                        if(icon7){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.soulcalibur);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.soulcaliburxyz);
                            answerInput.setHint("Type here: ____  _______");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 8:

                        rightName = "counter strike source";
                        displayName = "Counter Strike Source";

                        if(icon8){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.counterstrikesource);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.counterstrikesourcexyz);
                            answerInput.setHint("Type here: _______  ______  ______");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 9:

                        rightName = "guns of boom";
                        displayName = "Guns of Boom";

                        if(icon9){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gunsofboom);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }
                        else {
                            guessIcon.setImageResource(R.drawable.gunsofboom);
                            answerInput.setHint("Type here: ____  __  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                        break;

                }
            }
            else if(currentIcon == 9){
                if (currentIcon == 9){
                    // Forward from slot 9 wraps to slot 1, and the inner test below is always true
                    // after this assignment.
                    currentIcon = 1;


                    if (currentIcon == 1) {

                        rightName = "human evolution clicker game rise of mankind";
                        displayName = "Human Evolution Clicker Game\n Rise of Mankind";

                        if(icon1){

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.humanevolutionclickergameriseofmankind);

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                            guessIcon.setColorFilter(greyOutIcon());

                        }

                        else {
                            guessIcon.setImageResource(R.drawable.humanevolutionclickergameriseofmankind);

                            answerInput.setHint("Type here: _____  _________  \n_______  ____  ____  __  _______");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);

                            guessIcon.setColorFilter(0);
                        }

                    }

                }
            }
        }

    }


    /**
     * The order matters. Window flags are set before setContentView. The reward listener is set
     * before the first load. Preferences are read before the slot layout uses the flags. The saved
     * state is read after the intent so that it wins on recreation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_FULLSCREEN hides the status bar. It is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon40);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        // The banner gets one request here and is not reloaded anywhere else in this activity.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before loadRewardedVideoAd, so the first load's result already
        // reaches onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences opens a file private to this activity class. These flags and this count
        // are separate from any other activity's preferences.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        // Each default is the field's current value, so a missing key on first run leaves the flag
        // false and the count 0.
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


        // The field-initialized players are released before the new ones are created, so they hold
        // no native resources after this point.
        soundCorrect.release();
        soundWrong.release();
        // MediaPlayer.create returns a player that is already prepared, so the first start in
        // SoundCorrect or SoundWrong can play at once.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();

        // The starting slot comes from the caller. Without it currentIcon stays 0, the switch below matches
        // nothing, and rightName stays null.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);

        // The allowance from the caller becomes the starting value. onRewarded lowers it, and the
        // exit paths send it back.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // Hints and reward videos come from the intent, or from the saved state after recreation.
        // This screen does not store them in preferences.
        hint = intent.getIntExtra("Hints", hint);
        // After recreation, the bundle written in onSaveInstanceState replaces the intent's
        // values. That keeps the slot, hints and allowance as they were, even if the intent still
        // carries older numbers.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the starting hint count before any slot is laid out.
        hintButton.setText(Integer.toString(hint));


        // This sets up the starting slot in its unsolved form, or in its solved form when its flag
        // is set.
        switch(currentIcon) {
            // The pattern is written through setCursorEditText for every slot. When the slot is
            // already solved, the block that follows overwrites it with displayName and locks the
            // field.
            case 1:
                guessIcon.setImageResource(R.drawable.humanevolutionclickergameriseofmankind);
                rightName = "human evolution clicker game rise of mankind";

                answerInput.setHint("Type here: _____  _________  \n_______  ____  ____  __  _______");

                displayName = "Human Evolution Clicker Game\n Rise of Mankind";
                setCursorEditText(answerInput.getHint().toString());
                // No setColorFilter(0) is needed here. A newly created ImageView has no filter, so
                // only solved slots get the grey one.
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                guessIcon.setImageResource(R.drawable.zootycoon2xyz);
                rightName = "zoo tycoon 2";

                answerInput.setHint("Type here: ___  ______  _");

                displayName = "Zoo Tycoon 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.zootycoon2);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                guessIcon.setImageResource(R.drawable.danthemanxyz);
                rightName = "dan the man";

                answerInput.setHint("Type here: ___  ___  ___");

                displayName = "Dan the Man";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.dantheman);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.amazingalex);
                rightName = "amazing alex";

                answerInput.setHint("Type here: _______  ____");

                displayName = "Amazing Alex";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.citadelsxyz);
                rightName = "citadels";
                answerInput.setHint("Type here: ________");

                displayName = "Citadels";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.citadels);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.gamedevstory);
                rightName = "game dev story";

                answerInput.setHint("Type here: ____  ___  _____");

                displayName = "Game Dev Story";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.soulcaliburxyz);
                rightName = "soul calibur";

                answerInput.setHint("Type here: ____  _______");

                displayName = "Soul Calibur";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.soulcalibur);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8:
                guessIcon.setImageResource(R.drawable.counterstrikesourcexyz);
                rightName = "counter strike source";

                answerInput.setHint("Type here: _______  ______  ______");

                displayName = "Counter Strike Source";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.counterstrikesource);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.gunsofboom);
                rightName = "guns of boom";

                answerInput.setHint("Type here: ____  __  ____");

                displayName = "Guns of Boom";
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
     * Saturation 0 turns the picture into greyscale. A new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Writes the pattern into the field as real editable text, not only as a hint, and puts the
     * cursor after the 11-character prefix "Type here: ". setSelection needs an index no larger
     * than the text length. The shortest pattern passed here, "Type here: ________", is 19
     * characters long.
     */
    public void setCursorEditText(String hint) {
        // The pattern becomes real editable text. The user must clear it, which the listeners
        // below handle, before the typed answer can equal rightName.
        this.answerInput.setText(hint);
        // place the cursor right after the "Type here: " prefix
        this.answerInput.setSelection(11);

        
        // Tapping the field empties both the text and the hint while the text still holds the
        // pattern, so typed text is kept. Gaining focus empties the text while it still holds the
        // pattern. If the field already has focus and the user types without tapping, the pattern
        // stays in the text, and the answer then cannot equal rightName in checkResult.
        this.answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the first tap, the hint is empty too. A later tap on an empty field then
                // matches and empties it again, with no visible change.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });

        // Captures this slot's pattern for the focus listener. Each call replaces both listeners,
        // so the ones in force always hold the pattern of the slot currently on screen.
        final String pattern = hint;
        this.answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && answerInput.getText().toString().equals(pattern)) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");

    }

    /**
     * Runs every time the activity leaves the foreground. The next onCreate therefore reads the
     * flags and count as they stood when the user last left the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sharedPrefs = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPrefs.edit();

        // The keys here must match those read in onCreate. A renamed key would load the default
        // false and 0 on the next launch.
        edit.putBoolean("Icon 1", icon1);
        edit.putBoolean("Icon 2", icon2);
        edit.putBoolean("Icon 3", icon3);
        edit.putBoolean("Icon 4", icon4);
        edit.putBoolean("Icon 5", icon5);
        edit.putBoolean("Icon 6", icon6);
        edit.putBoolean("Icon 7", icon7);
        edit.putBoolean("Icon 8", icon8);
        edit.putBoolean("Icon 9", icon9);
        edit.putInt("Correct Answers", numberOfCorrectAnswer);


        // commit writes synchronously and returns whether the write worked. The return value is
        // not checked.
        edit.commit();
    }

    /**
     * Saves the values that preferences do not hold: the slot, the allowance and both hint fields.
     * onCreate reads them back under the same keys.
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
        // A prompt that is still showing is dismissed before the window goes away. The null check
        // covers runs where no prompt was ever opened.
        if (video_dialog != null) video_dialog.dismiss();
        // Passing this activity's context releases the rewarded-video instance that was set up in
        // onCreate.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover the case where MediaPlayer.create returned no player in onCreate.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }
}
