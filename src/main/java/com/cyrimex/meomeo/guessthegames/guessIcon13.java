/*
 * Runs a guessing screen where the player names the icon on screen, spends a hint to reveal it, or
 * watches a rewarded video to earn a hint. onCreate loads the solved flags and the correct count
 * from preferences, and takes the starting icon, remaining videos and hints from the launching
 * intent; saved instance state overrides those three after a recreation. It then draws the chosen
 * icon. changeIcon, checkResult and useHint all work on the shared currentIcon, rightName and
 * displayName, so onCreate or changeIcon must set them before any answer is checked. onPause
 * stores progress, and back or the return button hand the flags, count, videos and hints to the
 * caller as a RESULT_OK intent.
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
 * One question screen for level 13. Nine icons are numbered 1 to 9 by currentIcon. Whether each is solved is
 * kept in icon1..icon9, saved to this activity's preferences and also sent back to the caller as
 * the result. Earlier screens have a matching layout in levels that follow the same pattern.
 */
public class guessIcon13 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Shows the current icon. Solved icons get the filter from greyOutIcon, and unsolved ones have
     * the filter cleared with setColorFilter(0) so grey does not carry over from the last icon.
     */
    ImageView guessIcon;
    /**
     * Holds the typed answer. For an unsolved icon it also holds the blank prompt, which
     * setCursorEditText writes in as real text. checkResult compares its trimmed, lower-cased text
     * with rightName.
     */
    EditText answerInput;
    Button checkingResult;
    Button returnButton;
    Button hintButton;

    Button buttonAgree;
    Button buttonDecline;

    /**
     * Set equal to hint each time a hint is spent or earned. Once hint_used is true, the result
     * intent sends this copy instead of hint.
     */
    int hint_new;
    /**
     * Becomes true the first time useHint spends a hint and is never set back to false. It is kept
     * across recreation through onSaveInstanceState.
     */
    Boolean hint_used = false;
    /**
     * Rewarded videos still allowed, read from the caller's "Remain ads" extra. watchrewardvideo
     * refuses when it is below 1, onRewarded takes one off, and the count goes back to the caller
     * in the result.
     */
    int newallowedAds;
    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;

    /**
     * These first players are released in onCreate and replaced by players from
     * MediaPlayer.create, so these initial objects are only alive until then.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * currentIcon is the icon on screen, 1 to 9. It stays 0 if "Icon chosen" is missing. Then no case in
     * onCreate matches, back does nothing, and forward moves to 1.
     */
    int currentIcon;
    /**
     * Parsed from the tapped arrow's tag in changeIcon and read only within that same call.
     */
    int arrowDirection;
    /**
     * Solved flags for icons 1 to 9. A correct answer or a hint sets one true, and the code here
     * never sets one false. They are read from preferences in onCreate, written in onPause and
     * returned in the result under "Icon 1" to "Icon 9".
     */
    Boolean icon1=false;
    Boolean icon2=false;
    Boolean icon3=false;
    Boolean icon4=false;

    Boolean icon5=false;
    Boolean icon6=false;
    Boolean icon7=false;
    Boolean icon8=false;
    Boolean icon9=false;

    /**
     * Number of solved icons. It goes up once per icon, because checkResult and useHint skip icons
     * already flagged. Preferences store it as "Correct Answers", but the result intent sends it
     * as "Number of Correct".
     */
    int numberOfCorrectAnswer=0;


    /**
     * Lower-case answer for the current icon, compared with the trimmed, lower-cased input. For
     * example, an input of "  ABC " becomes "abc" and matches a rightName of "abc". Punctuation
     * and inner spacing are not changed, so they must match rightName exactly.
     */
    String rightName;
    /**
     * Written into the field when the icon is solved, and again each time a solved icon is shown.
     */
    String displayName;
    /**
     * Hints left. hintButton shows the count; useHint spends one only while it is above 0, and
     * onRewarded adds one.
     */
    int hint;
    /**
     * A new dialog is built on each allowed watchrewardvideo call. onRewardedVideoAdClosed and
     * onDestroy dismiss the latest one. The field is null until the first dialog is built.
     */
    Dialog video_dialog;
    TextView closeButton;

    //for ads

    private AdView mAdView;
    /**
     * The ad listener sets this true after a failed load and false after a successful one. It
     * starts false, so the dialog is offered before the first load finishes; the agree button then
     * shows nothing until an ad has loaded.
     */
    Boolean videoFail=false;

    /**
     * Dismisses the current asking dialog. It takes a View so it can act as a layout click
     * handler, and it needs a dialog to have been built first.
     */
    public void closeVideoDialog (View view){
        video_dialog.dismiss();
    }



    /**
     * Offers a video in three cases. If the last load failed, it shows a message and starts a new
     * load. If no videos are left, it shows the limit message. Otherwise it builds and shows a
     * fresh dialog. The allowance is spent only in onRewarded, so declining or closing early costs
     * nothing.
     */
    public void watchrewardvideo (View view){
        if (!videoFail){
            if (newallowedAds >=1) {

                // A new Dialog on every call; the field now points to it in place of any earlier
                // dialog.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                closeButton = video_dialog.findViewById(R.id.closeXButton);

                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();


                // Agree shows the video only if a load has finished. Otherwise the tap does
                // nothing and the dialog stays open.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Decline only closes the dialog and changes no counts.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       video_dialog.dismiss();

                    }
                });

            }
            else {
                Toast.makeText(guessIcon13.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }

        }
        else {
            Toast.makeText(guessIcon13.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // Retries the load so a later tap can succeed; onRewardedVideoAdLoaded then clears
            // videoFail.
            loadRewardedVideoAd();
        }
    }

    //for reward video

    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Requests a new video into the shared mRewardedVideoAd. The outcome arrives through this
     * activity's listener methods, which set videoFail. It is called from onCreate, after each
     * closed video, and after a tap that found the last load failed.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }


    /**
     * This runs only when the video was watched through. It gives one hint and spends one of the
     * allowed videos.
     */
    @Override
    public void onRewarded(RewardItem reward) {

        // watchrewardvideo offers the video only while newallowedAds is at least 1. For example,
        // with 3 videos allowed and 2 hints, one reward leaves 2 videos and 3 hints.
        newallowedAds=newallowedAds-1;
        hint++;
        // Keeps hint_new equal to hint, so the returned count is the same whether or not hint_used
        // is set.
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon13.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * This runs whenever a shown video closes, watched or not. The hint is given in onRewarded.
     */
    @Override
    public void onRewardedVideoAdClosed() {

        // Starts the next load right away so the agree button has a video the next time.
        loadRewardedVideoAd();

        // Closes the asking dialog, which stayed open behind the video.
        video_dialog.dismiss();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int ErrorCode) {

        // Makes the next watchrewardvideo tap show a message and retry the load instead of showing
        // the dialog.
        videoFail =true;


    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears an earlier failure so the dialog is offered again.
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
     * Back returns the same result as returnButton. Flags, count, remaining videos and hints go
     * into an intent, then setResult(RESULT_OK) and finish run. super.onBackPressed is not called,
     * so the screen finishes only through this code.
     */
    public void onBackPressed() {
        // setResult does not start the class named here; the caller receives this intent as the
        // result data in its onActivityResult.
        Intent data = new Intent(this,Level13.class);
        data.putExtra("Number of Correct", numberOfCorrectAnswer);
        data.putExtra("Icon 1", icon1);
        data.putExtra("Icon 2", icon2);
        data.putExtra("Icon 3", icon3);
        data.putExtra("Icon 4", icon4);
        data.putExtra("Icon 5", icon5);
        data.putExtra("Icon 6", icon6);
        data.putExtra("Icon 7", icon7);
        data.putExtra("Icon 8", icon8);
        data.putExtra("Icon 9", icon9);

        data.putExtra("Remain ads",newallowedAds);
        // Sends hint_new if a hint was spent on this screen, otherwise hint.
        if (hint_used) data.putExtra("Remaining hints", hint_new);
        else data.putExtra("Remaining hints", hint);

        try {
            // setResult must come before finish, or the caller would not receive this data.
            setResult(RESULT_OK, data);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same result and finish as onBackPressed, for the on-screen return button. Its keys must stay
     * the same as in onBackPressed and as the ones the caller reads.
     */
    public void returnButton (View view){

        Intent data = new Intent(this,Level13.class);
        data.putExtra("Number of Correct", numberOfCorrectAnswer);
        data.putExtra("Icon 1", icon1);
        data.putExtra("Icon 2", icon2);
        data.putExtra("Icon 3", icon3);
        data.putExtra("Icon 4", icon4);
        data.putExtra("Icon 5", icon5);
        data.putExtra("Icon 6", icon6);
        data.putExtra("Icon 7", icon7);
        data.putExtra("Icon 8", icon8);
        data.putExtra("Icon 9", icon9);

        data.putExtra("Remain ads",newallowedAds);
        if (hint_used) data.putExtra("Remaining hints", hint_new);
        else data.putExtra("Remaining hints", hint);

        try {
            setResult(RESULT_OK, data);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * This checks the typed answer for the current icon only. Because currentIcon holds one value, at most
     * one branch runs, and a solved icon's branch is skipped.
     */
    public void checkResult (View view){
        // A fresh sound object on each tap. start runs the shared player on a new thread. The
        // overridden interrupt below only installs a completion listener and does not stop
        // playback.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();

        try {
            if (currentIcon==1 && !icon1){
                // Trimming and lower-casing mean case and outer spaces do not matter. If the blank
                // prompt is still in the field as text, it is what gets compared, and it fails.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    // On success, icons 1, 5 and 6 switch to their solved image because their
                    // unsolved image is different. The other icons already show the image used for
                    // both states.
                    guessIcon.setImageResource(R.drawable.donaldduckgoinquackers);
                    icon1 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    // Locks the field so the solved answer cannot be edited or checked again.
                    // changeIcon unlocks it when it moves to an unsolved icon.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon==2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);

                    icon2 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon==3 && !icon3){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);

                    icon3 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon==4 && !icon4){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);

                    icon4 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon==5 && !icon5){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.dixit);
                    icon5 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon==6 && !icon6){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.diablo2);
                    icon6 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon==7 && !icon7){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);

                    icon7 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon==8 && !icon8){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);

                    icon8 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon==9 && !icon9){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);

                    icon9 = true;
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon13.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

        }catch (Exception e){
            // Any exception from the view calls is printed, and the tap ends without a message.
            e.printStackTrace();
        }

        // Installs listeners that stop and re-prepare each player after it finishes, so the next
        // start plays from the beginning. Both run whether or not that sound was started.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Solves the current icon for one hint. It does nothing when hint is 0 or the icon is already
     * solved. A spent hint updates the button, hint_new and hint_used. The icon gets the same
     * solved view and count increase as a right answer, and only the correct sound plays.
     */
    public void useHint (View view){
        SoundCorrect correct = new SoundCorrect();


        try {
            // With hint at 0 the tap gives no message and no sound.
            if (hint>0){
                if (currentIcon == 1 && !icon1) {

                    // Each block checks only its own icon and flags it first, so at most one hint
                    // is spent per tap. For example, with 2 hints on unsolved icon 3, a tap leaves
                    // 1 hint and icon 3 solved; a second tap there spends nothing.
                    icon1=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.donaldduckgoinquackers);

                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                if (currentIcon == 2 && !icon2) {

                    icon2=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 3 && !icon3) {

                    icon3=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 4 && !icon4) {

                    icon4=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 5 && !icon5) {

                    icon5=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.dixit);
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 6 && !icon6) {

                    icon6=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.diablo2);
                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 7 && !icon7) {

                    icon7=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }

                if (currentIcon == 8 && !icon8) {

                    icon8=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                if (currentIcon == 9 && !icon9) {

                    icon9=true;

                    hint=hint-1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon13.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same completion listener as in checkResult, so the correct sound can play again next
        // time.
        correct.interrupt();

    }


    /**
     * The arrow buttons carry tag 100 for back and 200 for forward; any other tag does nothing.
     * Each move clears the field, then loads the answer, image and prompt for the new currentIcon. Solved
     * icons are shown grey and locked; unsolved ones get the prompt and are editable.
     */
    public void changeIcon (View view){

        // The tag must be a numeric string. parseInt throws on anything else, and a missing tag
        // fails at toString.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection==100){
            // Clearing first means a half-typed guess is dropped whenever the icon changes; typed
            // text is not kept between icons.
            answerInput.setText("");
            // Back goes from currentIcon down to currentIcon-1. From 1 it wraps to 9. Any currentIcon below 1 stays where it is.
            if (currentIcon>1){

                currentIcon=currentIcon-1;

                // Each case sets rightName and displayName before branching, so checkResult and
                // useHint use the new icon's answer whether or not it is solved.
                switch (currentIcon){
                    case 1:
                        rightName="donald duck goin quackers";
                        displayName="Donald Duck: Goin' Quackers!";

                        // Solved view: the answer as text, the solved image, a locked field and
                        // the grey filter.
                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.donaldduckgoinquackers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved view: the unsolved image and the prompt. setCursorEditText
                            // writes the prompt into the field as text. The filter is cleared with
                            // 0 so grey from the previous icon does not remain.
                            guessIcon.setImageResource(R.drawable.donaldduckgoinquackersxyz);
                            // One underscore per character of each word of rightName, with two
                            // spaces between words; here 6, 4, 4 and 8.
                            answerInput.setHint("Type here: ______  ____  ____  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 2:
                        rightName="modern combat 5";
                        displayName="Modern Combat 5";

                        if (icon2){
                            guessIcon.setImageResource(R.drawable.moderncombat5);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            // Icons 2, 3, 4, 7, 8 and 9 use the same image solved or not; only the
                            // field and the filter differ.
                            guessIcon.setImageResource(R.drawable.moderncombat5);
                            answerInput.setHint("Type here: ______  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 3:
                        rightName="8 ball pool";
                        displayName="8 Ball Pool";

                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.game8ballpool);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.game8ballpool);
                            answerInput.setHint("Type here: _  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 4:
                        rightName="infinity blade 2";
                        displayName="Infinity Blade II";

                        if (icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.infinityblade2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.infinityblade2);
                            answerInput.setHint("Type here: ________  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 5:
                        rightName="dixit";
                        displayName="Dixit";

                        if (icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dixit);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dixitxyz);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 6:
                        rightName="diablo 2";
                        displayName="Diablo II";

                        if (icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.diablo2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.diablo2xyz);
                            answerInput.setHint("Type here: ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 7:
                        rightName="jurassic world";
                        displayName="Jurassic World";

                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jurassicworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.jurassicworld);
                            answerInput.setHint("Type here: ________  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 8:
                        rightName="pacman";
                        displayName="Pac-man";

                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pacman);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pacman);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 9:
                        rightName="word cookies";
                        displayName="Word Cookies";

                        if (icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wordcookies);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.wordcookies);
                            answerInput.setHint("Type here: ____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                }
            } else {
                if (currentIcon==1) {
                    currentIcon = 9;

                    // This check always holds right after the assignment. The block repeats case 9
                    // of the switch above.
                    if (currentIcon == 9) {
                        rightName = "word cookies";
                        displayName = "Word Cookies";

                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wordcookies);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.wordcookies);
                            answerInput.setHint("Type here: ____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                    }
                }

            }
        }

        if (arrowDirection==200){
            answerInput.setText("");
            // Forward goes from currentIcon up to currentIcon+1. From 9 it wraps to 1. An currentIcon of 0 becomes 1.
            if (currentIcon<9){
                // A negative currentIcon moves up by one per tap, with no case matching until it
                // reaches 1. For example, -1 becomes 0 on one tap and 1 on the next.
                currentIcon=currentIcon+1;

                // This switch mirrors the back switch. A change to one icon's answer, prompt or
                // images must also be made in the back switch, both wrap branches and the switch
                // in onCreate.
                switch (currentIcon){
                    case 1:
                        rightName="donald duck goin quackers";
                        displayName="Donald Duck: Goin' Quackers!";

                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.donaldduckgoinquackers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.donaldduckgoinquackersxyz);
                            answerInput.setHint("Type here: ______  ____  ____  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 2:
                        rightName="modern combat 5";
                        displayName="Modern Combat 5";

                        if (icon2){

                            guessIcon.setImageResource(R.drawable.moderncombat5);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.moderncombat5);
                            answerInput.setHint("Type here: ______  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 3:
                        rightName="8 ball pool";
                        displayName="8 Ball Pool";

                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.game8ballpool);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.game8ballpool);
                            answerInput.setHint("Type here: _  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 4:
                        rightName="infinity blade 2";
                        displayName="Infinity Blade II";

                        if (icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.infinityblade2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.infinityblade2);
                            answerInput.setHint("Type here: ________  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 5:
                        rightName="dixit";
                        displayName="Dixit";

                        if (icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dixit);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dixitxyz);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 6:
                        rightName="diablo 2";
                        displayName="Diablo II";

                        if (icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.diablo2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.diablo2xyz);
                            answerInput.setHint("Type here: ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 7:
                        rightName="jurassic world";
                        displayName="Jurassic World";

                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jurassicworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.jurassicworld);
                            answerInput.setHint("Type here: ________  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 8:
                        rightName="pacman";
                        displayName="Pac-man";

                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pacman);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pacman);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;

                    case 9:
                        rightName="word cookies";
                        displayName="Word Cookies";

                        if (icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wordcookies);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.wordcookies);
                            answerInput.setHint("Type here: ____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                }
            } else {
                // Only 9 wraps to 1. A currentIcon above 9 stays unchanged, because neither the
                // switch nor this branch matches it; the field is still cleared.
                if (currentIcon==9) {
                    currentIcon = 1;

                    if (currentIcon == 1) {
                        rightName = "donald duck goin quackers";
                        displayName = "Donald Duck: Goin' Quackers!";

                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.donaldduckgoinquackers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.donaldduckgoinquackersxyz);
                            answerInput.setHint("Type here: ______  ____  ____  ________");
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
     * Sets up the screen in this order: full-screen layout, banner and rewarded ads, view lookups,
     * solved flags from preferences, sound players, start state from the intent and saved state,
     * and finally the view for currentIcon. Views must be found before the final switch, and hint
     * must be settled before hintButton shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon13);


        //for ads
        MobileAds.initialize(this,"ca-app-pub-0000000000000000");
        // The banner loads once here and is destroyed in onDestroy.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        //for reward video
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so the load result reaches videoFail.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);


        // getPreferences uses a file named after this activity's class, with the same keys onPause
        // writes. On first run every flag defaults to false.
        SharedPreferences archivesIcons = getPreferences(MODE_PRIVATE);

        icon1 = archivesIcons.getBoolean("Icon 1", icon1);
        icon2 = archivesIcons.getBoolean("Icon 2", icon2);
        icon3 = archivesIcons.getBoolean("Icon 3", icon3);
        icon4 = archivesIcons.getBoolean("Icon 4", icon4);

        icon5 = archivesIcons.getBoolean("Icon 5", icon5);
        icon6 = archivesIcons.getBoolean("Icon 6", icon6);
        icon7 = archivesIcons.getBoolean("Icon 7", icon7);
        icon8 = archivesIcons.getBoolean("Icon 8", icon8);
        icon9 = archivesIcons.getBoolean("Icon 9", icon9);

        // The default keeps the field value, which is 0 on first launch.
        numberOfCorrectAnswer = archivesIcons.getInt ("Correct Answers", numberOfCorrectAnswer);


        // The initial players are released before being replaced. MediaPlayer.create returns a
        // prepared player for each raw sound, or null if creation fails.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(guessIcon13.this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(guessIcon13.this,R.raw.pigoink);


        Intent data =  getIntent();
        // currentIcon comes from the caller and picks which icon opens first.
        currentIcon=  data. getIntExtra("Icon chosen", currentIcon);

        // Remaining videos come only from the caller and default to 0, so the dialog is refused
        // until the caller passes a count.
        newallowedAds = data.getIntExtra("Remain ads", newallowedAds);

        // The button shows the hint count passed in, or the one saved before a recreation; it is
        // 0 if the extra is absent.
        hint = data.getIntExtra("Hints", hint);
        // After a recreation, the saved values override the intent's, so hints spent or earned
        // before it are kept. Solved flags are not restored here because they come from
        // preferences written in onPause.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Set after the saved-state override so the button matches the restored hint count.
        hintButton.setText(Integer.toString(hint));

        // The opening view uses the unsolved prompt, or the solved view when the icon's solved flag
        // is set.
        switch (currentIcon){
            // Each case runs the unsolved setup first; the solved branch then overrides the text,
            // lock and filter, and also the image where it differs.
            case 1:
                guessIcon.setImageResource(R.drawable.donaldduckgoinquackersxyz);
                rightName="donald duck goin quackers";
                answerInput.setHint("Type here: ______  ____  ____  ________");
                displayName="Donald Duck: Goin' Quackers!";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.donaldduckgoinquackers);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                // For icons that share one image, the solved branch keeps the image set here.
                guessIcon.setImageResource(R.drawable.moderncombat5);
                rightName="modern combat 5";
                answerInput.setHint("Type here: ______  ______  _");
                displayName="Modern Combat 5";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                guessIcon.setImageResource(R.drawable.game8ballpool);
                rightName="8 ball pool";
                answerInput.setHint("Type here: _  ____  ____");
                displayName="8 Ball Pool";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.infinityblade2);
                rightName="infinity blade 2";
                answerInput.setHint("Type here: ________  _____  _");
                displayName="Infinity Blade II";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.dixitxyz);
                rightName="dixit";
                answerInput.setHint("Type here: _____");
                displayName="Dixit";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.dixit);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.diablo2xyz);
                rightName="diablo 2";
                answerInput.setHint("Type here: ______  _");
                displayName="Diablo II";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.diablo2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.jurassicworld);
                rightName="jurassic world";
                answerInput.setHint("Type here: ________  _____");
                displayName="Jurassic World";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;


            case 8:
                guessIcon.setImageResource(R.drawable.pacman);
                rightName="pacman";
                answerInput.setHint("Type here: ______");
                displayName="Pac-man";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.wordcookies);
                rightName="word cookies";
                answerInput.setHint("Type here: ____  _______");
                displayName="Word Cookies";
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

// grey out icon function
    public ColorMatrixColorFilter greyOutIcon(){
        // Builds a new filter on each call. Saturation 0 turns every colour into its grey level,
        // and setColorFilter(0) elsewhere removes the filter.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);

    }

    /**
     * Puts the prompt into the field as real text, then arranges for that text to be cleared on a
     * tap or on focus, so typing starts in an empty field. Each call replaces both listeners
     * instead of adding more.
     */
    public void setCursorEditText(String s){

        answerInput.setText(s);
        // Index 11 puts the cursor just after "Type here: ", which is 11 characters long. A
        // shorter string would make setSelection throw.
        answerInput.setSelection(11);
        // Set on every call, so the listener always compares against the hint that is current for
        // the field.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the prompt is still in the field clears both the prompt text and
                // the hint, so typed input is compared without underscores. A typed answer is
                // kept. The next changeIcon to an unsolved icon sets the hint again.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // The first tap on an unfocused field only focuses it, so the prompt text is cleared on
        // focus too; the hint keeps showing the prompt.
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
     * Writes the solved flags and count under the keys onCreate reads. onPause runs before the
     * activity is stopped or finished, so progress from this visit is kept. Hints and video counts
     * are not saved here; they reach the caller only through the result intent.
     */
    protected void onPause() {
        super.onPause();

        SharedPreferences archivesIcons2 = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor archivesIcons2Editor = archivesIcons2.edit();

        archivesIcons2Editor.putBoolean("Icon 1" , icon1);
        archivesIcons2Editor.putBoolean("Icon 2" , icon2);
        archivesIcons2Editor.putBoolean("Icon 3" , icon3);
        archivesIcons2Editor.putBoolean("Icon 4" , icon4);

        archivesIcons2Editor.putBoolean("Icon 5" , icon5);
        archivesIcons2Editor.putBoolean("Icon 6" , icon6);
        archivesIcons2Editor.putBoolean("Icon 7" , icon7);
        archivesIcons2Editor.putBoolean("Icon 8" , icon8);
        archivesIcons2Editor.putBoolean("Icon 9" , icon9);

        archivesIcons2Editor.putInt("Correct Answers", numberOfCorrectAnswer);

        // commit writes synchronously and its boolean result is ignored. A following onCreate of
        // this screen reads the new values.
        archivesIcons2Editor.commit();
    }

    /**
     * Saves only the per-visit values, under the keys onCreate reads from savedInstanceState.
     * Solved flags are left out because onPause stores them.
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
        // Any open dialog is dismissed first so it does not outlive the window; the ad objects and
        // sound players are freed next.
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover MediaPlayer.create returning null in onCreate.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    //sound creating
    public class SoundCorrect extends Thread{
        /**
         * start() runs this on a new thread, which only starts the shared player; MediaPlayer
         * handles the playback itself. A player that the completion listener has stopped and
         * re-prepared plays from the beginning on the next start.
         */
        public void run(){
            soundCorrect.start();
        }
        /**
         * Overrides Thread.interrupt without calling super, so the thread is not interrupted. It
         * only sets the player's completion listener, which stops and re-prepares the player once
         * the sound ends.
         */
        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        // prepare after stop lets start work again; a stopped MediaPlayer cannot
                        // start until it has been prepared.
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    public class SoundWrong extends Thread{
        /**
         * Same pattern as SoundCorrect, using the wrong-answer player.
         */
        public void run(){
            soundWrong.start();
        }
        public void interrupt(){
            // Each call sets a new listener that replaces the previous one, so repeated taps do
            // not pile up listeners.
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
}
