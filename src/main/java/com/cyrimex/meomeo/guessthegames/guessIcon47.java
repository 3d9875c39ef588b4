/*
 * Runs one quiz screen of nine picture icons. The player steps through the icons with two arrow
 * taps, then types a name or spends a hint to solve the icon shown, and the level's state goes
 * back to the calling activity as a result intent. The intent supplies the starting icon, the hint
 * count, the reward videos left and the bonus icon; solved flags and the correct count come from
 * this activity's private preferences, which onPause writes back. currentIcon picks one of nine
 * parallel branches in checkResult, useHint and changeIcon, and rightName and displayName must
 * already hold that icon's strings. Each watched rewarded video adds one hint through the listener
 * callbacks, and a new video is requested after each one closes.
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
 * Acts as its own rewarded-video listener, so the ad callbacks below run on this instance and
 * change its hint, allowance and videoFail fields directly.
 */
public class guessIcon47 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Both arrows are found in onCreate, but changeIcon tells them apart only by the tag of the
     * view it receives, not by these references.
     */
    ImageButton arrowButtonBack;
    ImageButton arrowButtonForth;
    /**
     * Holds, in turn, the blank pattern written by setCursorEditText, the player's typed answer,
     * or displayName once the icon is solved; checkResult compares its trimmed lowercase text with
     * rightName.
     */
    EditText answerInput;
    /**
     * Reward videos left. This is received as "Remain ads", counted down in onRewarded and
     * returned to the caller.
     */
    int newallowedAds;
    /**
     * randombonus is the bonus icon index taken from the intent. randombonus2 is the copy compared
     * with currentIcon and saved on pause.
     */
    int randombonus;
    int randombonus2;
    /**
     * Hint count shown on hintButton. It rises by 2 in whenHintLocationFound and by 1 in
     * onRewarded, and falls by 1 in useHint, which acts only while the count is above 0.
     */
    int hint;
    /**
     * Set equal to hint at each change made by whenHintLocationFound, onRewarded and useHint; the
     * result intent sends it in place of hint once hint_used is true.
     */
    int hint_new;
    /**
     * Becomes true the first time useHint spends a hint and is kept across recreation through the
     * saved state; it only chooses which of hint and hint_new goes back to the caller.
     */
    Boolean hint_used=false;
    /**
     * True after the bonus icon is solved during this creation of the activity; it goes back as
     * "Bonus Found". Neither onPause nor onSaveInstanceState stores it, so it starts false again
     * after a recreation.
     */
    Boolean bonusHintFound=false;
    /**
     * These initial players are released in onCreate and replaced by players made from raw
     * resources; the sound thread classes read whichever player these fields hold when they run.
     */
    MediaPlayer soundCorrect=new MediaPlayer();
    MediaPlayer soundWrong=new MediaPlayer();
    Button checkingResult;
    Button returnButton;
    Button hintButton;
    /**
     * Looked up again in each dialog that watchrewardvideo builds, so both references point to the
     * buttons of the most recent offer dialog.
     */
    Button buttonAgree;
    Button buttonDecline;
    /**
     * Shows the current icon: for most positions an unsolved drawable whose name ends in xyz,
     * switched to the plain drawable once solved, and greyed by greyOutIcon when a solved icon is
     * shown again.
     */
    ImageView guessIcon;
    /**
     * Lowercase answer with no punctuation, compared for exact equality after trim and
     * toLowerCase; it stays null until onCreate or changeIcon selects a currentIcon from 1 to 9.
     */
    String rightName;
    /**
     * Title written into answerInput once the icon is solved; it may hold capitals and punctuation
     * that rightName leaves out, so typing it exactly does not always match.
     */
    String displayName;

    /**
     * Solved flags for icon positions 1 to 9, read from and written to preferences under "Icon 1"
     * to "Icon 9" and sent back under the same keys. Once a flag is true, the matching branches of
     * checkResult and useHint no longer run.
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
     * Loaded from preferences and raised by one for each icon solved here, in checkResult or
     * useHint; it goes back to the caller as "Number of Correct".
     */
    int numberOfCorrectAnswer=0;
    /**
     * Changed only in onCreate and changeIcon; the values 1 to 9 each select one branch in the
     * checking, hint and navigation code.
     */
    int currentIcon;

    /**
     * Parsed from the tapped view's tag on each call: 100 steps back, 200 steps forward, and any
     * other number changes nothing.
     */
    int arrowDirection;
    TextView closeButton;
    /**
     * Null until watchrewardvideo first opens the offer; each later offer replaces it with a newly
     * built Dialog.
     */
    Dialog video_dialog;
    //ad reward
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Banner view found and loaded in onCreate, then destroyed in onDestroy.
     */
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Set by the load callbacks: true after a failed load, false after a successful one. It starts
     * false, so a tap before the first load finishes still opens the offer dialog, and agreeing
     * then shows nothing while isLoaded is false.
     */
    Boolean videoFail=false;

    /**
     * Dismisses the most recently built offer dialog; video_dialog is null until watchrewardvideo
     * has run at least once.
     */
    public void closeVideoDialog (View view){
        video_dialog.dismiss();
    }

    /**
     * Pays the bonus of two hints and marks it found. Callers run this before their own hint
     * change, so in useHint a count of 1 becomes 3 here and then 2, while in checkResult a count
     * of 4 simply becomes 6.
     */
    public void whenHintLocationFound(){
        // Keeping hint_new in step means the returned count includes the bonus whichever branch
        // the result intent takes.
        hint=hint+2;
        hint_new=hint;
        hintButton.setText(Integer.toString(hint));
        bonusHintFound=true;
        Toast.makeText(guessIcon47.this, "You unlocked 2 bonus hints!", Toast.LENGTH_SHORT).show();
    }

    /**
     * This offers a rewarded video for one extra hint. After a failed load only a toast is shown.
     * Otherwise one unit of newallowedAds is spent in onRewarded, only once the video has been
     * watched through. At 0 or below only a toast is shown.
     */
    public void watchrewardvideo (View view){
        // videoFail holds only the latest load result, so a tap while a load is still pending
        // counts as not failed and opens the dialog.
        if(videoFail){
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // Requesting a new video lets a later tap succeed once onRewardedVideoAdLoaded clears
            // videoFail; this tap itself opens no dialog.
            loadRewardedVideoAd();
        }else{
            // Example: with 1 video left the dialog opens; a watched video brings onRewarded to 0,
            // and the next tap only shows the used-up toast.
            if(newallowedAds>=1){
                // A fresh dialog and fresh listeners on every tap, so no listener outlives its own
                // dialog.
                video_dialog=new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                closeButton=video_dialog.findViewById(R.id.closeXButton);
                buttonAgree=video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline=video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // Agreeing leaves the dialog open; onRewardedVideoAdClosed dismisses it once the
                // video ends.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //show ad if loaded
                        if (mRewardedVideoAd.isLoaded()) {
                            // Reached only while a video is loaded; with none loaded the agree tap
                            // has no effect and the dialog stays open until closed or declined.
                            mRewardedVideoAd.show();
                        }
                    }
                });
                // Declining costs nothing: newallowedAds and hint change only in onRewarded.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            }else{
                Toast.makeText(guessIcon47.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    // load video reward ad
    private void loadRewardedVideoAd() {
        // Called from onCreate and again after every close, so a new video is requested each time
        // one ends. A tap while the last load had failed also asks for a new one.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The hint and the allowance are counted only for a video watched through.
        hint++;
        // hint_new follows hint so the reward survives into the result even after useHint has set
        // hint_used.
        hint_new=hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon47.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // Example: 2 videos left becomes 1. The count leaves this activity only through the result
        // intent and the saved state.
        newallowedAds--;
    }

    /**
     * Leaving the app through the ad changes no state here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video is requested as soon as one closes, so a later offer can usually find one
        // loaded.
        loadRewardedVideoAd();
        // video_dialog is set by now, because the only show call sits in the agree listener of
        // that dialog.
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The error code is ignored; only the flag that watchrewardvideo checks changes.
        videoFail=true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clearing the flag lets the next watchrewardvideo tap open the offer dialog again.
        videoFail=false;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Opening, starting and completing playback change nothing; the reward is handled only in
     * onRewarded.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Runs each time the activity leaves the foreground, so progress is on disk before any later
     * onCreate reads it back.
     */
    @Override
                    protected void onPause() {
                        super.onPause();
                        // getPreferences names the file after this activity's class, so each level
                        // activity keeps its own solved flags and count.
                        SharedPreferences score = getPreferences(MODE_PRIVATE);
                        SharedPreferences.Editor editor = score.edit();

                        editor.putBoolean("Icon 1", icon1);
                        editor.putBoolean("Icon 2", icon2);
                        editor.putBoolean("Icon 3", icon3);
                        editor.putBoolean("Icon 4", icon4);
                        editor.putBoolean("Icon 5", icon5);
                        editor.putBoolean("Icon 6", icon6);
                        editor.putBoolean("Icon 7", icon7);
                        editor.putBoolean("Icon 8", icon8);
                        editor.putBoolean("Icon 9", icon9);
                        // Stored as "Correct Answers", while the result intent sends the same
                        // value under "Number of Correct".
                        editor.putInt("Correct Answers",numberOfCorrectAnswer);
                        // onCreate reads this key back but then replaces the value with the
                        // intent's "Random Hint Location".
                        editor.putInt("Bonus location",randombonus2);
                        // commit writes to storage before onPause returns.
                        editor.commit();
                    }


                    @Override
                    public void onBackPressed(){
                        Intent Level = new Intent(guessIcon47.this, Level47.class);

                        // These keys form the result the caller receives; returnButton builds
                        // exactly the same set.
                        Level.putExtra("Number of Correct", numberOfCorrectAnswer);
                        Level.putExtra("Icon 1", icon1);
                        Level.putExtra("Icon 2", icon2);
                        Level.putExtra("Icon 3", icon3);
                        Level.putExtra("Icon 4", icon4);
                        Level.putExtra("Icon 5", icon5);
                        Level.putExtra("Icon 6", icon6);
                        Level.putExtra("Icon 7", icon7);
                        Level.putExtra("Icon 8", icon8);
                        Level.putExtra("Icon 9", icon9);
                        // False after any recreation, since only whenHintLocationFound sets it and
                        // no saved state holds it.
                        Level.putExtra("Bonus Found", bonusHintFound);
                        // The allowance after any videos watched here, so the caller sees the
                        // reduced count.
                        Level.putExtra("Remain ads",newallowedAds);

                        // Example: start with 3 hints, spend one with useHint and the result
                        // carries 2 through hint_new; with no hint spent it carries hint directly.
                        if(hint_used){
                            Level.putExtra("Remaining hints", hint_new);
                        }else{
                            Level.putExtra("Remaining hints", hint);
                        }

                        // setResult must come before finish, or the caller receives no data. The
                        // Level47 component on the intent starts nothing here; the intent only
                        // carries the extras back.
                        try {
                            setResult(RESULT_OK, Level);
                            finish();
                        }catch (Exception e){
                            // An exception from setResult or finish is only printed, and in that
                            // case the activity may stay open.
                            e.printStackTrace();
                        }

                    }

                    /**
                     * Gives the same result as onBackPressed for a button tap; the view argument
                     * is not read.
                     */
                    public void returnButton(View view){
                        Intent Level = new Intent(guessIcon47.this, Level47.class);

                        Level.putExtra("Number of Correct", numberOfCorrectAnswer);
                        Level.putExtra("Icon 1", icon1);
                        Level.putExtra("Icon 2", icon2);
                        Level.putExtra("Icon 3", icon3);
                        Level.putExtra("Icon 4", icon4);
                        Level.putExtra("Icon 5", icon5);
                        Level.putExtra("Icon 6", icon6);
                        Level.putExtra("Icon 7", icon7);
                        Level.putExtra("Icon 8", icon8);
                        Level.putExtra("Icon 9", icon9);
                        Level.putExtra("Bonus Found", bonusHintFound);
                        Level.putExtra("Remain ads",newallowedAds);

                        if(hint_used){
                            Level.putExtra("Remaining hints", hint_new);
                        }else{
                            Level.putExtra("Remaining hints", hint);
                        }

                        try {
                            setResult(RESULT_OK, Level);
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    /**
                     * Checks the typed text against rightName for the icon at currentIcon. Only the branch
                     * for the current icon can run, and only while that icon is unsolved. So one call
                     * adds at most one to numberOfCorrectAnswer, and a solved icon is never
                     * counted twice.
                     */
                    public void checkResult(View view){
                        // Thread objects can be started only once, so new ones are made on each
                        // call; at most one of the two is started, depending on the outcome.
                        SoundCorrect play1 = new SoundCorrect();
                        SoundWrong play2 = new SoundWrong();
                        // Each branch tests both currentIcon and its own flag, so a tap on a
                        // solved icon, or with currentIcon outside 1 to 9, gives no toast and no
                        // sound.
                        try {
                            if (currentIcon == 1 && !icon1) {
                                // Trimming and lowercasing make outer spaces and letter case
                                // irrelevant, but inner spaces must match rightName exactly; an
                                // untouched field still holds the "Type here:" pattern, which
                                // matches no rightName.
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    // The bonus can pay only once per icon, because this branch
                                    // cannot run again after icon1 is set below.
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    // displayName replaces what the player typed, and disabling
                                    // the field stops further input for this icon.
                                    answerInput.setText(displayName);
                                    // Swaps in the revealed image; the grey filter is added only
                                    // later, when changeIcon or onCreate shows this solved icon
                                    // again.
                                    guessIcon.setImageResource(R.drawable.rungunjumpgun);
                                    icon1 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    // Counted once per icon, since the flag set above blocks this
                                    // branch from then on.
                                    numberOfCorrectAnswer++;
                                    // Hiding the cursor and disabling the field match what
                                    // changeIcon and onCreate do for a solved icon.
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    // A wrong answer keeps the typed text so the player can edit
                                    // it; only the wrong-answer sound thread is started.
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }
                            // The tests are separate if statements rather than else branches, but
                            // only one can match because each compares currentIcon with a
                            // different number.
                            if (currentIcon == 2 && !icon2) {
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.thimbleweedpark);
                                    icon2 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    numberOfCorrectAnswer++;
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }
                            if (currentIcon == 3 && !icon3) {
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.slycooperthievesintime);
                                    icon3 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    numberOfCorrectAnswer++;
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }
                            if (currentIcon == 4 && !icon4) {
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.thestanleyparable);
                                    icon4 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    numberOfCorrectAnswer++;
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }
                            if (currentIcon == 5 && !icon5) {
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.kingsmanthesecretservice);
                                    icon5 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    numberOfCorrectAnswer++;
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }
                            if (currentIcon == 6 && !icon6) {
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    // No image swap for icon 6: changeIcon and onCreate use the
                                    // same drawable for its solved and unsolved states.
                                    answerInput.setText(displayName);
                                    icon6 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    numberOfCorrectAnswer++;
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }
                            if (currentIcon == 7 && !icon7) {
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.deadofwinter);
                                    icon7 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    numberOfCorrectAnswer++;
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }
                            if (currentIcon == 8 && !icon8) {
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    // As with icon 6, this position uses one drawable for both
                                    // states, so only the text and field state change.
                                    answerInput.setText(displayName);
                                    icon8 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    numberOfCorrectAnswer++;
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }
                            if (currentIcon == 9 && !icon9) {
                                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.doom3);
                                    icon9 = true;
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    play1.start();
                                    numberOfCorrectAnswer++;
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                } else {
                                    Toast.makeText(guessIcon47.this, "Try again!", Toast.LENGTH_SHORT).show();
                                    play2.start();
                                }
                            }

                        }catch(Exception e){e.printStackTrace();}
                        // interrupt is overridden in the sound classes: it signals no thread and
                        // instead installs a completion listener on the player, whether or not
                        // this thread was started.
                        play1.interrupt();
                        play2.interrupt();
                    }

                    /**
                     * Solves the current icon outright for one hint, without reading the typed
                     * text.
                     */
                    public void useHint(View view){
                        // A new thread per call, because a started Thread cannot be started again.
                        SoundCorrect play1 = new SoundCorrect();
                        try {
                            // With 0 hints nothing happens, not even a toast. Example: 1 hint on a
                            // plain icon becomes 0; on the bonus icon it becomes 3 and then 2.
                            if (hint > 0) {
                                if (currentIcon == 1 && !icon1) {
                                    // The bonus is added before the decrement, so a player with a
                                    // single hint can still solve the bonus icon and keep two.
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon1 = true;
                                    // The decrement comes after the hint > 0 test, so the count
                                    // cannot drop below 0 here.
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    // From now on the result intent sends hint_new, which equals
                                    // hint after this line.
                                    hint_used=true;
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.rungunjumpgun);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    // Counts the hinted icon as correct, the same as a typed
                                    // answer.
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                                if (currentIcon == 2 && !icon2) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon2 = true;
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    hint_used=true;
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.thimbleweedpark);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                                if (currentIcon == 3 && !icon3) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon3 = true;
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    hint_used=true;
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.slycooperthievesintime);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                                if (currentIcon == 4 && !icon4) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon4 = true;
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    hint_used=true;
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.thestanleyparable);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                                if (currentIcon == 5 && !icon5) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon5 = true;
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    hint_used=true;
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.kingsmanthesecretservice);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                                if (currentIcon == 6 && !icon6) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon6 = true;
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    hint_used=true;
                                    // The text changes but the image does not, since this position
                                    // has one drawable for both states.
                                    answerInput.setText(displayName);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                                if (currentIcon == 7 && !icon7) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon7 = true;
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    hint_used=true;
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.deadofwinter);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                                if (currentIcon == 8 && !icon8) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon8 = true;
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    hint_used=true;
                                    answerInput.setText(displayName);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                                if (currentIcon == 9 && !icon9) {
                                    if(currentIcon==randombonus2){
                                        whenHintLocationFound();
                                    }
                                    icon9 = true;
                                    hint--;
                                    hintButton.setText(Integer.toString(hint));
                                    hint_new=hint;
                                    hint_used=true;
                                    answerInput.setText(displayName);
                                    guessIcon.setImageResource(R.drawable.doom3);
                                    Toast.makeText(guessIcon47.this, "Correct!", Toast.LENGTH_SHORT).show();
                                    numberOfCorrectAnswer++;
                                    play1.start();
                                    answerInput.setCursorVisible(false);
                                    answerInput.setEnabled(false);
                                }
                            }
                        }catch(Exception e){e.printStackTrace();}
                        // Only the correct-answer player is used here, so only its completion
                        // listener is installed.
                        play1.interrupt();
                    }

                    /**
                     * Steps to the previous or next of the nine icons, wrapping at both ends, and
                     * sets the answer strings, image, field state and blank pattern for the new
                     * icon.
                     */
                    public void changeIcon(View view){
                        // The tag must be non-null and hold a decimal int; otherwise
                        // getTag().toString() or parseInt throws.
                        arrowDirection=Integer.parseInt(view.getTag().toString());
                        // A value above 9, which only an intent or saved state could supply, steps
                        // down by one here, so 10 lands on icon 9.
                        if(arrowDirection==100){
                            // Clears typed text before the new icon's content is written, so
                            // nothing typed for one icon carries over to another.
                            answerInput.setText("");
                            // Decrements only from 2 upward; from 1 it wraps to 9 below. For currentIcon of
                            // 0 or less, neither path applies and the tap does nothing.
                            if(currentIcon>1){
                                currentIcon--;

                                // Every path that changes currentIcon must set rightName and displayName
                                // together, because checkResult and useHint read them for the new
                                // currentIcon.
                                switch (currentIcon){
                                    case 1:
                                        rightName="rungunjumpgun";
                                        displayName="RunGunJumpGun";
                                        // Solved: show the title and the revealed image, lock the
                                        // field, and grey the icon.
                                        if(icon1){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.rungunjumpgun);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else {
                                            guessIcon.setImageResource(R.drawable.rungunjumpgunxyz);
                                            // Setting the hint before setCursorEditText matters,
                                            // because its listeners clear the field only while the
                                            // text equals the hint.
                                            answerInput.setHint("Type here: _____________");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            // Colour 0 sets a fully transparent tint, which leaves
                                            // the image as drawn and so removes the grey left by a
                                            // solved icon shown before.
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    // rightName and displayName are set before the flag test, so
                                    // checkResult and useHint see this icon's strings whether it
                                    // is solved or not.
                                    case 2:
                                        rightName="thimbleweed park";
                                        displayName="Thimbleweed Park";
                                        if(icon2){
                                            guessIcon.setImageResource(R.drawable.thimbleweedpark);
                                            answerInput.setText(displayName);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.thimbleweedparkxyz);
                                            answerInput.setHint("Type here: ___________  ____");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 3:
                                        rightName="sly cooper thieves in time";
                                        displayName="Sly Cooper: Thieves in Time";
                                        if(icon3){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.slycooperthievesintime);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.slycooperthievesintimexyz);
                                            // The line break splits a long pattern over two lines;
                                            // the same pattern must be used in the forward switch
                                            // and in onCreate so the text-equals-hint test works.
                                            answerInput.setHint("Type here: ___  ______  \n_______  __  ____");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 4:
                                        rightName="the stanley parable";
                                        displayName="The Stanley Parable";
                                        if(icon4){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.thestanleyparable);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.thestanleyparablexyz);
                                            answerInput.setHint("Type here: ___  _______  _______");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 5:
                                        rightName="kingsman the secret service";
                                        displayName="Kingsman - The Secret Service";
                                        if(icon5){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.kingsmanthesecretservice);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.kingsmanthesecretservicexyz);
                                            // This pattern also carries a line break, and a space
                                            // before it, which the equality test with the field
                                            // text includes.
                                            answerInput.setHint("Type here: ________  ___  ______ \n_______");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 6:
                                        rightName="lifeline";
                                        displayName="Lifeline";
                                        if(icon6){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.lifeline);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            // Both states use the same drawable here, so only the
                                            // filter and field state differ between them.
                                            guessIcon.setImageResource(R.drawable.lifeline);
                                            answerInput.setHint("Type here: ________");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 7:
                                        rightName="dead of winter";
                                        displayName="Dead of Winter";
                                        if(icon7){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.deadofwinter);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.deadofwinterxyz);
                                            answerInput.setHint("Type here: ____  __  ______");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 8:
                                        rightName="my oasis";
                                        displayName="My Oasis";
                                        if(icon8){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.myoasis);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            // As for icon 6, one drawable serves both states.
                                            guessIcon.setImageResource(R.drawable.myoasis);
                                            answerInput.setHint("Type here: __  _____");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 9:
                                        rightName="doom 3";
                                        displayName="Doom III";
                                        if(icon9){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.doom3);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.doom3xyz);
                                            answerInput.setHint("Type here: ____  _");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                }
                            }else{
                                // Wraps from the first icon to the last. The inner currentIcon == 9 test
                                // always holds right after the assignment.
                                if(currentIcon==1){
                                    // Back from the first icon lands on the last.
                                    currentIcon=9;
                                    if(currentIcon==9){
                                        rightName="doom 3";
                                        displayName="Doom III";
                                        if(icon9){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.doom3);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.doom3xyz);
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

                        // Runs independently of the back test above; since arrowDirection cannot
                        // be both 100 and 200, at most one direction applies per tap.
                        if(arrowDirection==200){
                            // Clears typed text before the new icon's content is written, as in
                            // the back direction.
                            answerInput.setText("");
                            // Increments only up to 9; at 9 it wraps to 1 below. From 0, the value
                            // currentIcon has without the intent extra, this step shows icon 1. For currentIcon above
                            // 9, the tap does nothing.
                            if(currentIcon<9){
                                currentIcon++;

                                // Mirrors the back switch case for case; changing any icon's
                                // strings, images or pattern means the same change in both
                                // switches, both wrap branches and onCreate.
                                switch (currentIcon){
                                    case 1:
                                        rightName="rungunjumpgun";
                                        displayName="RunGunJumpGun";
                                        if(icon1){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.rungunjumpgun);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else {
                                            guessIcon.setImageResource(R.drawable.rungunjumpgunxyz);
                                            answerInput.setHint("Type here: _____________");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 2:
                                        rightName="thimbleweed park";
                                        displayName="Thimbleweed Park";
                                        if(icon2){
                                            guessIcon.setImageResource(R.drawable.thimbleweedpark);
                                            answerInput.setText(displayName);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.thimbleweedparkxyz);
                                            answerInput.setHint("Type here: ___________  ____");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 3:
                                        rightName="sly cooper thieves in time";
                                        displayName="Sly Cooper: Thieves in Time";
                                        if(icon3){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.slycooperthievesintime);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.slycooperthievesintimexyz);
                                            answerInput.setHint("Type here: ___  ______  \n_______  __  ____");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 4:
                                        rightName="the stanley parable";
                                        displayName="The Stanley Parable";
                                        if(icon4){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.thestanleyparable);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.thestanleyparablexyz);
                                            answerInput.setHint("Type here: ___  _______  _______");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 5:
                                        rightName="kingsman the secret service";
                                        displayName="Kingsman - The Secret Service";
                                        if(icon5){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.kingsmanthesecretservice);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.kingsmanthesecretservicexyz);
                                            answerInput.setHint("Type here: ________  ___  ______ \n_______");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 6:
                                        rightName="lifeline";
                                        displayName="Lifeline";
                                        if(icon6){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.lifeline);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            // Same drawable for both states, as in the back
                                            // switch.
                                            guessIcon.setImageResource(R.drawable.lifeline);
                                            answerInput.setHint("Type here: ________");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 7:
                                        rightName="dead of winter";
                                        displayName="Dead of Winter";
                                        if(icon7){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.deadofwinter);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.deadofwinterxyz);
                                            answerInput.setHint("Type here: ____  __  ______");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 8:
                                        rightName="my oasis";
                                        displayName="My Oasis";
                                        if(icon8){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.myoasis);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.myoasis);
                                            answerInput.setHint("Type here: __  _____");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                    case 9:
                                        rightName="doom 3";
                                        displayName="Doom III";
                                        if(icon9){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.doom3);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else{
                                            guessIcon.setImageResource(R.drawable.doom3xyz);
                                            answerInput.setHint("Type here: ____  _");
                                            setCursorEditText(answerInput.getHint().toString());
                                            answerInput.setCursorVisible(true);
                                            answerInput.setEnabled(true);
                                            guessIcon.setColorFilter(0);
                                        }
                                        break;
                                }
                            }else{
                                // Wraps from the last icon to the first. The inner currentIcon == 1 test
                                // always holds right after the assignment.
                                if(currentIcon==9){
                                    // Forward from the last icon lands on the first.
                                    currentIcon=1;
                                    if(currentIcon==1){
                                        rightName="rungunjumpgun";
                                        displayName="RunGunJumpGun";
                                        if(icon1){
                                            answerInput.setText(displayName);
                                            guessIcon.setImageResource(R.drawable.rungunjumpgun);
                                            answerInput.setCursorVisible(false);
                                            answerInput.setEnabled(false);
                                            guessIcon.setColorFilter(greyOutIcon());
                                        }else {
                                            guessIcon.setImageResource(R.drawable.rungunjumpgunxyz);
                                            answerInput.setHint("Type here: _____________");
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
                         * Keeps values that onPause does not store: the shown icon, the ad
                         * allowance and the hint state. onCreate applies them after the intent
                         * extras, so after a recreation these win.
                         */
                        @Override
                        protected void onSaveInstanceState(Bundle outState) {
                            super.onSaveInstanceState(outState);
                            // Saved so a recreation reopens on the icon last shown, not the one
                            // the intent first named.
                            outState.putInt("Icon chosen", currentIcon);
                            outState.putInt("Remain ads", newallowedAds);
                            outState.putInt("Hints", hint);
                            // hint_new and hint_used are saved with hint, so the result branch
                            // chosen before a recreation still applies after it.
                            outState.putInt("Hint new", hint_new);
                            outState.putBoolean("Hint used", hint_used);
                        }

                        @Override
                        protected void onDestroy() {
                            // A dialog still showing when the activity is destroyed would leak its
                            // window, so it is dismissed first.
                            if (video_dialog != null) video_dialog.dismiss();
                            // Ad objects tied to this activity are destroyed with it.
                            mRewardedVideoAd.destroy(this);
                            mAdView.destroy();
                            // MediaPlayer.create returns null when it fails, hence the null checks
                            // before each release.
                            if (soundCorrect != null) soundCorrect.release();
                            if (soundWrong != null) soundWrong.release();
                            super.onDestroy();
                        }

                        @Override
                        protected void onCreate(Bundle savedInstanceState) {
                            super.onCreate(savedInstanceState);
                            // Full-screen flag set before the content view is inflated.
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            setContentView(R.layout.activity_guess_icon47);

                            //phát quảng cáo
                            MobileAds.initialize(this, "ca-app-pub-0000000000000000");
                            // Banner loaded with a default request once the view is found.
                            mAdView = findViewById(R.id.adView);
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                            mAdView.loadAd(adRequest);

                            //ad reward
                            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
                            // The listener is set before the first load, so the loaded or failed
                            // callback reaches this activity and sets videoFail.
                            mRewardedVideoAd.setRewardedVideoAdListener(this);
                            loadRewardedVideoAd();

                            // Views must be found before the preference and intent code below,
                            // which writes into hintButton, answerInput and guessIcon.
                            guessIcon=findViewById(R.id.imageView3);
                            answerInput=findViewById(R.id.answerInput);
                            checkingResult=findViewById(R.id.checkingResult);
                            returnButton=findViewById(R.id.returnButton);
                            hintButton=findViewById(R.id.hintButton);
                            arrowButtonForth=findViewById(R.id.imageForth);
                            arrowButtonBack=findViewById(R.id.imageBack);

                            // Same private file that onPause writes.
                            SharedPreferences score = getPreferences(MODE_PRIVATE);

                            // Stored values override the field defaults; without stored data each
                            // flag stays false.
                            icon1=score.getBoolean("Icon 1",icon1);
                            icon2=score.getBoolean("Icon 2",icon2);
                            icon3=score.getBoolean("Icon 3",icon3);
                            icon4=score.getBoolean("Icon 4",icon4);
                            icon5=score.getBoolean("Icon 5",icon5);
                            icon6=score.getBoolean("Icon 6",icon6);
                            icon7=score.getBoolean("Icon 7",icon7);
                            icon8=score.getBoolean("Icon 8",icon8);
                            icon9=score.getBoolean("Icon 9",icon9);
                            // Without stored data the count stays 0.
                            numberOfCorrectAnswer=score.getInt("Correct Answers", numberOfCorrectAnswer);

                            // The players built by the field initialisers are released before the
                            // fields point to new players for the two sounds.
                            soundCorrect.release();
                            soundWrong.release();
                            // create returns a player that is already prepared, so the first start
                            // needs no prepare call.
                            soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
                            soundWrong = MediaPlayer.create(this, R.raw.pigoink);

                            Intent intent = getIntent();
                            // currentIcon is the 1-based index of the icon on screen. Without the extra it
                            // stays 0, no case below matches, and rightName stays null.
                            // checkResult and useHint then do nothing, because none of their
                            // branches tests currentIcon == 0.
                            currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
                            // Remaining reward videos; 0 when the extra is absent, and
                            // watchrewardvideo then only shows its toast.
                            newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
                            // Hints and remaining ads come from the intent, or from the saved
                            // state after a recreation, and leave only through the result intent.
                            // onPause does not store them.
                            hint = intent.getIntExtra("Hints",hint);
                            // Saved state is read after the extras, so after a recreation the
                            // values from before it replace those of the original intent, which
                            // getIntent still returns.
                            if (savedInstanceState != null) {
                                currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
                                newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
                                hint = savedInstanceState.getInt("Hints", hint);
                                hint_new = savedInstanceState.getInt("Hint new", hint_new);
                                hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
                            }
                            // Shows the hint count before any icon content is set.
                            hintButton.setText(Integer.toString(hint));
                            // randombonus stays 0 when the extra is absent. No branch that pays
                            // the bonus runs for currentIcon == 0, so in that case no icon carries the
                            // bonus.
                            randombonus = intent.getIntExtra("Random Hint Location",randombonus);
                            // The stored location is read, then replaced on the next line by the
                            // intent value, so the bonus icon used is the one passed in, or 0
                            // without the extra.
                            randombonus2=score.getInt("Bonus location",randombonus2);
                            randombonus2=randombonus;
                            hintButton.setText(Integer.toString(hint));

                            // Unlike changeIcon, this always writes the blank pattern first and
                            // overwrites it for a solved icon, and it leaves the enabled and
                            // cursor state untouched for an unsolved one.
                            switch (currentIcon){
                                case 1:
                                    // The unsolved drawable is set first; the flag test below
                                    // swaps in the revealed one if the icon is already solved.
                                    guessIcon.setImageResource(R.drawable.rungunjumpgunxyz);
                                    rightName="rungunjumpgun";
                                    answerInput.setHint("Type here: _____________");
                                    displayName="RunGunJumpGun";
                                    setCursorEditText(answerInput.getHint().toString());
                                    // A solved icon gets its title, is locked and greyed,
                                    // replacing the pattern written just above.
                                    if (icon1) {
                                        answerInput.setText(displayName);
                                        guessIcon.setImageResource(R.drawable.rungunjumpgun);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                                case 2:
                                    guessIcon.setImageResource(R.drawable.thimbleweedparkxyz);
                                    rightName="thimbleweed park";
                                    answerInput.setHint("Type here: ___________  ____");
                                    displayName="Thimbleweed Park";
                                    setCursorEditText(answerInput.getHint().toString());
                                    if (icon2) {
                                        guessIcon.setImageResource(R.drawable.thimbleweedpark);
                                        answerInput.setText(displayName);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                                case 3:
                                    guessIcon.setImageResource(R.drawable.slycooperthievesintimexyz);
                                    rightName="sly cooper thieves in time";
                                    answerInput.setHint("Type here: ___  ______  \n_______  __  ____");
                                    displayName="Sly Cooper: Thieves in Time";
                                    setCursorEditText(answerInput.getHint().toString());
                                    if (icon3) {
                                        answerInput.setText(displayName);
                                        guessIcon.setImageResource(R.drawable.slycooperthievesintime);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                                case 4:
                                    guessIcon.setImageResource(R.drawable.thestanleyparablexyz);
                                    rightName="the stanley parable";
                                    answerInput.setHint("Type here: ___  _______  _______");
                                    displayName="The Stanley Parable";
                                    setCursorEditText(answerInput.getHint().toString());
                                    if (icon4) {
                                        answerInput.setText(displayName);
                                        guessIcon.setImageResource(R.drawable.thestanleyparable);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                                case 5:
                                    guessIcon.setImageResource(R.drawable.kingsmanthesecretservicexyz);
                                    rightName="kingsman the secret service";
                                    answerInput.setHint("Type here: ________  ___  ______ \n_______");
                                    displayName="Kingsman - The Secret Service";
                                    setCursorEditText(answerInput.getHint().toString());
                                    if (icon5) {
                                        answerInput.setText(displayName);
                                        guessIcon.setImageResource(R.drawable.kingsmanthesecretservice);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                                case 6:
                                    // Icon 6 uses one drawable for both states, so the solved
                                    // branch below sets no image.
                                    guessIcon.setImageResource(R.drawable.lifeline);
                                    rightName="lifeline";
                                    answerInput.setHint("Type here: ________");
                                    displayName="Lifeline";
                                    setCursorEditText(answerInput.getHint().toString());
                                    // Only text, field state and grey filter change for a solved
                                    // icon 6.
                                    if (icon6) {
                                        answerInput.setText(displayName);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                                case 7:
                                    guessIcon.setImageResource(R.drawable.deadofwinterxyz);
                                    rightName="dead of winter";
                                    answerInput.setHint("Type here: ____  __  ______");
                                    displayName="Dead of Winter";
                                    setCursorEditText(answerInput.getHint().toString());
                                    if (icon7) {
                                        answerInput.setText(displayName);
                                        guessIcon.setImageResource(R.drawable.deadofwinter);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                                case 8:
                                    // Icon 8 likewise has a single drawable, and its solved branch
                                    // sets none.
                                    guessIcon.setImageResource(R.drawable.myoasis);
                                    rightName="my oasis";
                                    answerInput.setHint("Type here: __  _____");
                                    displayName="My Oasis";
                                    setCursorEditText(answerInput.getHint().toString());
                                    if (icon8) {
                                        answerInput.setText(displayName);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                                case 9:
                                    guessIcon.setImageResource(R.drawable.doom3xyz);
                                    rightName="doom 3";
                                    answerInput.setHint("Type here: ____  _");
                                    displayName="Doom III";
                                    setCursorEditText(answerInput.getHint().toString());
                                    if (icon9) {
                                        answerInput.setText(displayName);
                                        guessIcon.setImageResource(R.drawable.doom3);
                                        answerInput.setCursorVisible(false);
                                        answerInput.setEnabled(false);
                                        guessIcon.setColorFilter(greyOutIcon());
                                    }
                                    break;
                            }
                        }

                        /**
                         * Writes the blank pattern into the field and installs the listeners that
                         * clear it when the player starts typing.
                         */
                        public void setCursorEditText(String textHint){
                            // The pattern goes in as real text, not just the hint, so the player
                            // sees the blanks with the cursor among them.
                            answerInput.setText(textHint);
                            // Puts the cursor right after the 11-character "Type here: " prefix;
                            // textHint must be at least 11 characters or setSelection throws, and
                            // every pattern used here is longer.
                            answerInput.setSelection(11);
                            // A tap while the text is still the pattern clears both the text and
                            // the hint, and gaining focus clears the text, so the player types into
                            // an empty field. Setting a listener replaces the previous one, so
                            // repeated calls do not stack.
                            answerInput.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clears only while the field still shows the untouched
                                    // pattern; once the player has typed, taps leave the text
                                    // alone.
                                    if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                                        answerInput.setText("");
                                        // With the hint cleared too, later taps compare against an
                                        // empty hint, and clearing an empty field changes nothing.
                                        answerInput.setHint("");
                                    }
                                }
                            });
                            answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    // Clears the pattern when focus arrives by any route, not only
                                    // by a tap; the hint stays, so its blanks show in the empty
                                    // field.
                                    if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                                        answerInput.setText("");
                                    }
                                }
                            });
                            // A field that already has focus gets no focus change, so its blanks are cleared here.
                            if (answerInput.hasFocus()) answerInput.setText("");
                        }

                        /**
                         * Saturation 0 removes all colour and leaves a grey version of the image;
                         * a new filter object is built on each call.
                         */
                        public ColorMatrixColorFilter greyOutIcon(){
                            ColorMatrix matrix = new ColorMatrix();
                            matrix.setSaturation(0);
                            return new ColorMatrixColorFilter(matrix);

                        }



                        /**
                         * Has no state of its own: run reads the outer soundCorrect field, so it
                         * plays whatever player that field holds when the thread runs.
                         */
                        public class SoundCorrect extends Thread{
                            /**
                             * MediaPlayer start is called from the new thread, so checkResult and
                             * useHint return without waiting on it.
                             */
                            public void run(){
                                soundCorrect.start();
                            }
                            /**
                             * Overrides Thread.interrupt without calling super, so it never sets
                             * the thread's interrupt flag. Instead it installs a completion
                             * listener that stops and re-prepares the player when playback ends;
                             * each call replaces the earlier listener.
                             */
                            public void interrupt(){
                                soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        try {
                                            // stop then prepare returns the player to the prepared
                                            // state, from which the next start can play the sound
                                            // again.
                                            mp.stop();
                                            // prepare runs synchronously on the thread that
                                            // delivers the completion callback; a failure is only
                                            // printed.
                                            mp.prepare();
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }


                            /**
                             * Same pattern as SoundCorrect, applied to the wrong-answer player.
                             */
                            public class SoundWrong extends Thread{
                                public void run(){
                                    soundWrong.start();
                                }
                                /**
                                 * Like SoundCorrect.interrupt, this only installs a completion
                                 * listener that stops and re-prepares soundWrong after it
                                 * finishes.
                                 */
                                public void interrupt(){
                                    soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            try {
                                                mp.stop();
                                                mp.prepare();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }
