/*
 * Runs one question screen of a nine-icon guessing game: it shows the icon chosen by the caller,
 * accepts a typed answer or a spent hint, and marks that icon solved. The arrow handler changeIcon
 * and the switch in onCreate both set the accepted answer, the name shown once solved, and whether
 * the input is a locked solved view or an editable placeholder. Solved flags and the correct count
 * persist in the activity's private preferences through onPause and onCreate. The current icon,
 * hint count and video allowance arrive as Intent extras, survive recreation in the instance-state
 * Bundle, and return to the caller as a result on exit. A rewarded video offered from a dialog
 * adds one hint.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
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
 * Acts as its own RewardedVideoAdListener, so the ad callbacks near the end run on this activity
 * and change hint, hint_new, newallowedAds, videoFail and video_dialog directly.
 */
public class guessIcon27 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Shows the current icon. Icons 3, 6 and 7 use one drawable while unsolved and a different one
     * once solved; every solved icon shown through changeIcon or onCreate is also greyed.
     */
    ImageView guessIcon;
    /**
     * Holds the player's typed text, the "Type here:" placeholder that setCursorEditText writes as
     * real text, or the displayName once the icon is solved, when it is also disabled.
     */
    EditText answerInput;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * hintButton's label always shows the current hint count. buttonAgree and buttonDecline belong
     * to the reward dialog and are looked up again each time watchrewardvideo builds a new one.
     */
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    TextView closeButton;
    /**
     * Stays null until the first dialog is built; closeVideoDialog, onRewardedVideoAdClosed and
     * onDestroy all act on the most recent instance.
     */
    Dialog video_dialog;
    // instantiate all the variables and objects
    String rightName;
    /**
     * Shown in the field once the icon is solved; rightName above is the lowercase form the typed
     * answer must match, and the two can differ in case, punctuation and numerals.
     */
    String displayName;
    /**
     * Tag of the last view passed to changeIcon; it is only read within that call.
     */
    int arrowDirection;
    /**
     * Rewarded videos still allowed, taken from the "Remain ads" extra, lowered only in
     * onRewarded, and returned to the caller on exit.
     */
    int newallowedAds;
    /**
     * Hints available and the number on hintButton; useHint lowers it by one and onRewarded raises
     * it by one.
     */
    int hint;
    /**
     * Written together with hint in useHint and onRewarded, saved in the instance state, and
     * returned by the exit methods when hint_used is true.
     */
    int hint_new;
    /**
     * Selects which count is returned: hint_new after a hint was used, hint otherwise. useHint and
     * onRewarded keep the two equal.
     */
    Boolean hint_used = false;
    /**
     * Which icon is on screen, 1 to 9; 0 means none was chosen. Every switch and every check in
     * this class branches on it.
     */
    int currentIcon;

    /**
     * These empty players only hold the fields until onCreate releases them and stores players
     * built from raw resources; the sound threads always use whatever the field holds when they
     * run.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Solved flag per icon, set true by a correct answer or a hint and never set back to false in
     * this class. Loaded from and saved to preferences and returned to the caller on exit.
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
     * Raised by one only when a flag above turns from false to true, so it counts each solved icon
     * once; stored in preferences next to the flags.
     */
    int numberOfCorrectAnswer = 0;
    /**
     * Result of the last rewarded-video load, written only by the two load callbacks and read by
     * watchrewardvideo.
     */
    Boolean videoFail = false;

    /**
     * Banner ad, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded video instance whose listener is this activity; it is reloaded after each close and
     * after a tap that finds the last load failed.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Dismisses the most recently built reward dialog; before any dialog exists video_dialog is
     * null and this call throws.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * Storing here, rather than on destroy, means the values are written before any later stop,
     * destroy or process end, and onCreate reads them back with the same keys.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // getPreferences gives a file private to this activity class, so these keys cannot collide
        // with those of other activities.
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean("Icon 1",icon1);
        editor.putBoolean("Icon 2",icon2);
        editor.putBoolean("Icon 3",icon3);
        editor.putBoolean("Icon 4",icon4);
        editor.putBoolean("Icon 5",icon5);
        editor.putBoolean("Icon 6",icon6);
        editor.putBoolean("Icon 7",icon7);
        editor.putBoolean("Icon 8",icon8);
        editor.putBoolean("Icon 9",icon9);
        editor.putInt("Correct Answers",numberOfCorrectAnswer);
        // commit writes synchronously before returning, so the values are on disk by the time the
        // activity can be stopped.
        editor.commit();
    }

    /**
     * Keeps only the navigation, hint and allowance state. The solved flags and count are left out
     * of the Bundle because onPause has already written them to preferences and onCreate reloads
     * them from there.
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
     * The dialog is dismissed first because a dialog still showing when its activity is destroyed
     * leaks its window. The ad objects and both players are freed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create in onCreate returns null when it cannot build a player, which is why
        // these fields are checked before release.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }

    /**
     * Replaces the default back action without calling super; it builds the same result as
     * returnButton and finishes. Example: with nothing stored before, solving icons 2 and 5 and
     * spending one of 3 hints returns Icon 2 and Icon 5 true, Number of Correct 2 and Remaining
     * hints 2.
     */
    public void onBackPressed(){
        // The class named here does not route the result; setResult hands the Intent to whichever
        // activity started this one for a result.
        Intent returnIntent = new Intent(this, Level27.class);
        // Level 27 should take note if the icon is correctly guessed
        returnIntent.putExtra("Number of Correct",numberOfCorrectAnswer);
        returnIntent.putExtra("Icon 1",icon1);
        returnIntent.putExtra("Icon 2",icon2);
        returnIntent.putExtra("Icon 3",icon3);
        returnIntent.putExtra("Icon 4",icon4);
        returnIntent.putExtra("Icon 5",icon5);
        returnIntent.putExtra("Icon 6",icon6);
        returnIntent.putExtra("Icon 7",icon7);
        returnIntent.putExtra("Icon 8",icon8);
        returnIntent.putExtra("Icon 9",icon9);
        // The allowance goes back so the caller can pass it to the next screen; it reflects any
        // reward earned here.
        returnIntent.putExtra("Remain ads",newallowedAds);
        if (hint_used == true){
            returnIntent.putExtra("Remaining hints",hint_new);
        }
        else {
            returnIntent.putExtra("Remaining hints",hint);
        }
        // setResult must run before finish to reach the caller; if either throws, the error is
        // only printed and the activity stays open.
        try {
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same result and exit as onBackPressed, reached from a button click; a change to the returned
     * extras must be made in both methods.
     */
    public void returnButton(View view){
        Intent returnIntent = new Intent(this, Level27.class);
        // Level 27 should take note if the icon is correctly guessed
        returnIntent.putExtra("Number of Correct",numberOfCorrectAnswer);
        returnIntent.putExtra("Icon 1",icon1);
        returnIntent.putExtra("Icon 2",icon2);
        returnIntent.putExtra("Icon 3",icon3);
        returnIntent.putExtra("Icon 4",icon4);
        returnIntent.putExtra("Icon 5",icon5);
        returnIntent.putExtra("Icon 6",icon6);
        returnIntent.putExtra("Icon 7",icon7);
        returnIntent.putExtra("Icon 8",icon8);
        returnIntent.putExtra("Icon 9",icon9);
        returnIntent.putExtra("Remain ads",newallowedAds);
        if (hint_used == true){
            returnIntent.putExtra("Remaining hints",hint_new);
        }
        else {
            returnIntent.putExtra("Remaining hints",hint);
        }
        try {
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer against the current icon. A wrong answer costs nothing and leaves
     * the field enabled for another try.
     */
    public void checkResult (View view) {

        // initiate sound object for correct result and wrong result
        SoundCorrect correct = new SoundCorrect();
        // A Thread can be started only once, so fresh sound threads are made on every call; at
        // most one of them is started, and only when the current icon is still unsolved.
        SoundWrong wrong = new SoundWrong();
        // An exception in any branch is printed and swallowed, so control still reaches the
        // listener setup at the end of the method.
        try {
            // Icon 1: check result
            if (currentIcon == 1 && !icon1) {
                // Surrounding spaces are trimmed and the text lowercased, then it must equal
                // rightName exactly: typed "  Abc Def " becomes "abc def". Inner spacing and
                // punctuation are not normalised, so a doubled space or an added colon fails.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The field then shows displayName, which can differ from what was typed in
                    // case, punctuation and numerals.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // Reached only on the false-to-true change of icon1, which is what keeps the
                    // count from rising twice for one icon.
                    numberOfCorrectAnswer += 1;
                    //disable the edittext after 1 correct answer
                    answerInput.setCursorVisible(false);
                    // Disabling the field stops further typing; pressing check again on a solved
                    // icon does nothing because its guard above is false.
                    answerInput.setEnabled(false);
                } else {
                    // An empty field or the untouched placeholder also lands here, since neither
                    // equals rightName.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            // Icon 2: check result
            if (currentIcon == 2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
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

            // Icon 3: check result
            if (currentIcon == 3 && !icon3) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Icon 3 swaps from its unsolved drawable, set by changeIcon or onCreate, to
                    // its solved one; the grey filter is only added when the icon is next shown.
                    guessIcon.setImageResource(R.drawable.quantum);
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

            // Icon 4: check result
            if (currentIcon == 4 && !icon4) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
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

            // Icon 5: check result
            if (currentIcon == 5 && !icon5) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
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


            // Icon 6: check result
            if (currentIcon == 6 && !icon6) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Icon 6 swaps to its solved drawable in the same way as icon 3.
                    guessIcon.setImageResource(R.drawable.dishonored);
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

            // Icon 7: check result
            if (currentIcon == 7 && !icon7) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    // Icon 7 swaps to its solved drawable in the same way as icon 3.
                    guessIcon.setImageResource(R.drawable.uncharted2amongtheives);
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

            // Icon 8: check result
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

            // Icon 9: check result
            if (currentIcon == 9 && !icon9) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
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

        // interrupt is overridden in both sound classes: it does not stop the threads but attaches
        // a completion listener to the shared player, and it runs even when that thread was never
        // started.
        correct.interrupt();
        wrong.interrupt();

    }

    // Thread to make the correct sound
    public class SoundCorrect extends Thread{
        /**
         * Runs on the new thread once start() is called; MediaPlayer.start only begins playback,
         * so the thread ends at once while the sound keeps playing.
         */
        public void run(){
            soundCorrect.start();
        }
        /**
         * Called right after start in checkResult and useHint. Each call replaces the listener set
         * by the previous one.
         */
        public void interrupt(){
            // When playback ends the player is stopped and prepared again, returning it to the
            // prepared state so the next start plays from the beginning; a failure in prepare is
            // only printed.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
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

    // Thread to make the wrong sound
    public class SoundWrong extends Thread{
        /**
         * Plays the wrong-answer player in the same way SoundCorrect plays the correct one.
         */
        public void run(){
            soundWrong.start();
        }
        /**
         * Installs the same stop-and-prepare reset on the wrong-answer player.
         */
        public void interrupt(){
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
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
     * Solves the current icon for one hint, with the same screen changes as a correct answer plus
     * the hint bookkeeping. With hint at 0, or the icon already solved, nothing changes and no
     * message appears. Example: hint 2 on unsolved icon 4 gives icon4 true, hint 1, label "1",
     * hint_new 1, hint_used true and the count up by one.
     */
    public void useHint(View view){
        SoundCorrect correct = new SoundCorrect();
        try {
            // Checked once before the branches, and only the branch for currentIcon can match, so
            // a single call lowers hint by at most one and never below 0.
            if (hint > 0) {
                // The !icon1 guard keeps a hint from being spent on an icon that is already
                // solved.
                if (currentIcon == 1 && !icon1) {
                    icon1 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    // Only the correct sound exists for a hint; no wrong sound is created here.
                    correct.start();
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
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 3 && !icon3) {
                    icon3 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    // Icon 3 shows its solved drawable at once; the grey filter appears only when
                    // changeIcon or onCreate shows it again.
                    guessIcon.setImageResource(R.drawable.quantum);
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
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
                    correct.start();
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
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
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
                    // Icon 6 switches to its solved drawable as icon 3 does.
                    guessIcon.setImageResource(R.drawable.dishonored);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 7 && !icon7) {
                    icon7 = true;
                    hint -= 1;
                    hintButton.setText(Integer.toString(hint));
                    // Icon 7 switches to its solved drawable as icon 3 does.
                    guessIcon.setImageResource(R.drawable.uncharted2amongtheives);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 8 && !icon8) {
                    icon8 = true;
                    hint -= 1;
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
                    hint -= 1;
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
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Attaches the reset listener even when no hint was spent and the thread never started.
        correct.interrupt();
    }

    /**
     * Moves to the previous or next icon and rebuilds the screen for it: sets rightName and
     * displayName, then shows either the locked solved view or the editable placeholder.
     */
    public void changeIcon (View view){
        // The clicked view's tag is parsed as an int: 100 steps back, 200 steps forward, and any
        // other number changes nothing. A missing or non-numeric tag throws here, since nothing in
        // this method catches it.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100) {
            // Every branch below writes the field again, so this clear mostly matters when back is
            // pressed at currentIcon 0, which leaves the field empty.
            answerInput.setText("");
            // Back from 1 wraps to 9 and forward from 9 wraps to 1, so the nine icons form a ring.
            // With currentIcon at 0, back does nothing and forward goes to 1.
            if (currentIcon > 1){
                // Back from 2 to 9 steps down by one; the switch then rebuilds the screen for the
                // new value.
                currentIcon -= 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "the battle cats";
                        displayName = "The Battle Cats";
                        // Solved branch: the answer is shown, the field locked and the icon
                        // greyed, as in onCreate.
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thebattlecats);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // The placeholder is set as the hint before setCursorEditText because
                            // that method copies it into the text and its listeners compare text
                            // with hint.
                            guessIcon.setImageResource(R.drawable.thebattlecats);
                            answerInput.setHint("Type here: ___  ______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A transparent colour 0 tint replaces any grey filter left from a
                            // previously shown solved icon, so this icon appears in colour.
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 2:
                        rightName = "sea battle 2";
                        displayName = "Sea Battle 2";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.seabattle2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.seabattle2);
                            answerInput.setHint("Type here: ___  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 3:
                        rightName = "quantum";
                        displayName = "Quantum";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.quantum);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved icons 3, 6 and 7 use a separate drawable from their solved
                            // view; the others keep one drawable and differ only by the grey
                            // filter.
                            guessIcon.setImageResource(R.drawable.quantumxyz);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 4:
                        rightName = "mortal kombat";
                        displayName = "Mortal Kombat";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.mortalcombat);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.mortalcombat);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 5:
                        rightName = "loveballs";
                        displayName = "Loveballs";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.loveballs);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.loveballs);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 6:
                        rightName = "dishonored";
                        displayName = "Dishonored";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dishonored);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dishonoredxyz);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "uncharted 2 among thieves";
                        displayName = "Uncharted 2: Among Thieves";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.uncharted2amongtheives);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.uncharted2amongtheivesxyz);
                            // This placeholder contains a newline and spans two lines;
                            // setSelection(11) still lands right after the "Type here: " prefix on
                            // the first line.
                            answerInput.setHint("Type here: _________ _ \n_____ _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "civilization 6";
                        displayName = "Civilization VI";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.civ6);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.civ6);
                            answerInput.setHint("Type here: ____________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 9:
                        rightName = "dungeon inc";
                        displayName = "Dungeon Inc.";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dungeoninc);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dungeoninc);
                            answerInput.setHint("Type here: _______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                }
            }

            else if (currentIcon == 1){
                // Only reached from 1, since values above 1 took the branch above and 0 matches
                // neither.
                currentIcon = 9;
                // Always true right after the assignment; the body copies case 9 of the switch,
                // and icon 9 is also set up in the forward switch and onCreate, so all four copies
                // must change together.
                if (currentIcon == 9) {
                    rightName = "dungeon inc";
                    displayName = "Dungeon Inc.";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.dungeoninc);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.dungeoninc);
                        answerInput.setHint("Type here: _______  ___");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);

                    }
                }
            }

        }

        // A separate if, but it reads the same arrowDirection as the back branch, so at most one
        // direction runs per call.
        if (arrowDirection == 200) {
            answerInput.setText("");
            if (currentIcon < 9){
                currentIcon += 1;
                // The cases repeat the back switch line for line; an icon's names, placeholder or
                // drawables must be changed here, in the back switch, in any wrap branch and in
                // onCreate.
                switch (currentIcon) {
                    case 1:
                        rightName = "the battle cats";
                        displayName = "The Battle Cats";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thebattlecats);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.thebattlecats);
                            answerInput.setHint("Type here: ___  ______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 2:
                        rightName = "sea battle 2";
                        displayName = "Sea Battle 2";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.seabattle2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.seabattle2);
                            answerInput.setHint("Type here: ___  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 3:
                        rightName = "quantum";
                        displayName = "Quantum";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.quantum);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.quantumxyz);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 4:
                        rightName = "mortal kombat";
                        displayName = "Mortal Kombat";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.mortalcombat);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.mortalcombat);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 5:
                        rightName = "loveballs";
                        displayName = "Loveballs";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.loveballs);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.loveballs);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 6:
                        rightName = "dishonored";
                        displayName = "Dishonored";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dishonored);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dishonoredxyz);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "uncharted 2 among thieves";
                        displayName = "Uncharted 2: Among Thieves";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.uncharted2amongtheives);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.uncharted2amongtheivesxyz);
                            answerInput.setHint("Type here: _________ _ \n_____ _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "civilization 6";
                        displayName = "Civilization VI";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.civ6);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.civ6);
                            answerInput.setHint("Type here: ____________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                    case 9:
                        rightName = "dungeon inc";
                        displayName = "Dungeon Inc.";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dungeoninc);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dungeoninc);
                            answerInput.setHint("Type here: _______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);

                        }
                        break;
                }
            }
            else if (currentIcon == 9){
                // Only reached from 9, since values below 9 took the branch above.
                currentIcon = 1;
                // Always true after the assignment; the body copies case 1 of the switch and must
                // be kept in step with it.
                if (currentIcon == 1){
                    rightName = "the battle cats";
                    displayName = "The Battle Cats";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.thebattlecats);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.thebattlecats);
                        answerInput.setHint("Type here: ___  ______  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);

                    }

                }
            }
        }
    }

    // This is a function to return a color filter object to make grey tones
    public ColorMatrixColorFilter greyOutIcon (){
        // A new filter object is built on every call, and callers pass it straight to
        // setColorFilter.
        ColorMatrix greyScale = new ColorMatrix();
        // Saturation 0 maps every pixel to its grey level and leaves alpha untouched.
        greyScale.setSaturation(0);
        return new ColorMatrixColorFilter(greyScale);
    }

    // Use this function to set up the cursor for the editText Hint
    public void setCursorEditText(String hintText) {
        // The placeholder is written as real text, not only as a hint, so checkResult would
        // compare it as part of the answer. The listeners below clear it on focus or click.
        answerInput.setText(hintText);
        // 11 is the length of "Type here: ", eight letters, a colon and two spaces, so the cursor
        // sits at the first blank. Every placeholder passed here is longer than 11 characters; a
        // shorter text would make setSelection throw.
        answerInput.setSelection(11);
        // Each call replaces the previous listeners on the same field. While the placeholder is
        // still there, a click empties both the text and the hint, and gaining focus empties the
        // text.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the first click the hint is empty too, so later clicks match only an empty
                // field and clearing it again changes nothing.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // Only the text is cleared on focus; the hint stays, so the blanks keep showing as a hint
        // until the field is clicked.
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Acts only on gaining focus and only while the untouched placeholder is there, so
                // typed text survives focus changes.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * The listener interface requires this callback; the reward itself is handled in onRewarded,
     * so nothing is needed here.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Nothing happens when the video opens; the reward dialog stays behind it until
     * onRewardedVideoAdClosed dismisses it.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Order matters: the window flag is set before the layout, saved flags are loaded before the
     * switch below picks solved or unsolved views, views are looked up before any use, and the ad
     * listener is attached before the first load so its load callbacks reach this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this activity only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon27);

        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        // The current field values serve as defaults, so on a first run with nothing stored every
        // icon starts unsolved and the count at 0.
        icon1 = sharedPreferences.getBoolean("Icon 1",icon1);
        icon2 = sharedPreferences.getBoolean("Icon 2",icon2);
        icon3 = sharedPreferences.getBoolean("Icon 3",icon3);
        icon4 = sharedPreferences.getBoolean("Icon 4",icon4);
        icon5 = sharedPreferences.getBoolean("Icon 5",icon5);
        icon6 = sharedPreferences.getBoolean("Icon 6",icon6);
        icon7 = sharedPreferences.getBoolean("Icon 7",icon7);
        icon8 = sharedPreferences.getBoolean("Icon 8",icon8);
        icon9 = sharedPreferences.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer = sharedPreferences.getInt("Correct Answers",numberOfCorrectAnswer);

        // Initialises the Mobile Ads SDK with the app identifier before any ad is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The banner request is independent of the rewarded video and of videoFail.
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadRewardedVideoAd so the first load's callbacks reach this
        // activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Until onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad arrives, videoFail keeps
        // its initial false.
        loadRewardedVideoAd();

        // Connecting everything
        guessIcon = findViewById(R.id.imageView3);
        // These lookups must come before the switch below and before hintButton.setText, which use
        // them.
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);

        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // The placeholder players from the field initialisers are released here before the fields
        // point at the new players.
        soundCorrect.release();
        soundWrong.release();
        // MediaPlayer.create returns a player already prepared, so the sound threads can call
        // start on it directly.
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(this,R.raw.pigoink);

        //receiving from previous activity
        Intent intent = getIntent();
        // With no "Icon chosen" extra, currentIcon stays 0, no case below matches, and the screen starts
        // without an icon or placeholder.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // newallowedAds and hint arrive only through extras or the Bundle; with neither present
        // they stay 0.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints",hint);
        // Saved state wins over the Intent for the same keys. Example: opened with Hints 3, one
        // hint used so hint is 2, then the screen rotates: the Intent still says 3, but the
        // Bundle's 2 is what hint holds. hint_new and hint_used come only from the Bundle.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the count after both sources are applied.
        hintButton.setText(Integer.toString(hint));

        // A saved iconN flag gives the solved view here, as in changeIcon. The !iconN guards in
        // checkResult and useHint are what keep a solved icon from being counted twice.
        switch (currentIcon){
            // Icons 1 to 9 are set up as in changeIcon, but the placeholder is written first in
            // every case and only then overwritten for a solved icon.
            case 1 :
                guessIcon.setImageResource(R.drawable.thebattlecats);
                rightName = "the battle cats";
                answerInput.setHint("Type here: ___  ______  ____");
                displayName = "The Battle Cats";
                // For a solved icon the text becomes displayName next, which differs from the
                // hint, so the placeholder listeners installed here leave it alone, and the field
                // is disabled anyway.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2 :
                guessIcon.setImageResource(R.drawable.seabattle2);
                rightName = "sea battle 2";
                answerInput.setHint("Type here: ___  ______  _");
                displayName = "Sea Battle 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3 :
                guessIcon.setImageResource(R.drawable.quantumxyz);
                rightName = "quantum";
                answerInput.setHint("Type here: _______");
                displayName = "Quantum";
                setCursorEditText(answerInput.getHint().toString());
                // A fresh view has no filter, so unlike changeIcon the unsolved path needs no
                // colour reset here.
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.quantum);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4 :
                guessIcon.setImageResource(R.drawable.mortalcombat);
                rightName = "mortal kombat";
                answerInput.setHint("Type here: ______  ______");
                displayName = "Mortal Kombat";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5 :
                guessIcon.setImageResource(R.drawable.loveballs);
                rightName = "loveballs";
                answerInput.setHint("Type here: _________");
                displayName = "Loveballs";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6 :
                guessIcon.setImageResource(R.drawable.dishonoredxyz);
                rightName = "dishonored";
                answerInput.setHint("Type here: __________");
                displayName = "Dishonored";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.dishonored);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7 :
                guessIcon.setImageResource(R.drawable.uncharted2amongtheivesxyz);
                rightName = "uncharted 2 among thieves";
                answerInput.setHint("Type here: _________ _ \n_____ _______");
                displayName = "Uncharted 2: Among Thieves";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.uncharted2amongtheives);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8 :
                guessIcon.setImageResource(R.drawable.civ6);
                rightName = "civilization 6";
                answerInput.setHint("Type here: ____________  _");
                displayName = "Civilization VI";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9 :
                guessIcon.setImageResource(R.drawable.dungeoninc);
                rightName = "dungeon inc";
                answerInput.setHint("Type here: _______  ___");
                displayName = "Dungeon Inc.";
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
     * Opens a confirm dialog for a rewarded video when the last load did not fail and allowance
     * remains. Example: with newallowedAds 1 a tap shows the dialog; after a watched video lowers
     * it to 0, the next tap only shows the used-up message.
     */
    public void watchrewardvideo (View view){
        // videoFail starts false, so the dialog is offered before any load callback has arrived.
        // It turns true only after a failed load and back to false after the next successful one,
        // which a tap while it is true requests.
        if (videoFail == false) {
            // The allowance is checked only when the dialog opens; the decrement happens in
            // onRewarded once the video is watched through.
            if (newallowedAds >= 1) {
                // Each tap builds a new dialog and stores it in video_dialog, which the dismiss
                // calls elsewhere use.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // Listeners are attached after show; they run only on a later click, so the order
                // has no effect.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the video has not finished loading, agreeing does nothing and the
                        // dialog stays open; no new load is requested here.
                        if (mRewardedVideoAd.isLoaded()){
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Declining only closes the dialog and costs no allowance.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                // Reached when newallowedAds is 0 or below; no load is requested on this path.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }

        else{
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }

    }

    /**
     * Each request uses a fresh AdRequest; its outcome arrives only through the load callbacks,
     * which set videoFail.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Called only when the video was watched through, so the bonus hint is granted and one
     * allowance spent here.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Example: hint 0 and allowance 2 become hint 1, label "1", and allowance 1.
        hint += 1;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // The allowance drops only with a reward, so a video closed early or never shown costs
        // nothing.
        newallowedAds -= 1;
    }

    /**
     * Leaving the app from the ad changes no state here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The shown video is used up, so a new one is requested at once for the next tap.
        loadRewardedVideoAd();
        // No bonus is granted here; onRewarded grants it, so a video closed early adds nothing.
        // video_dialog exists here because a video can only be started from the agree button
        // inside that dialog.
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Makes the next watchrewardvideo tap show the unavailable message and request a new load
        // instead of offering the dialog.
        videoFail = true;
    }

    /**
     * Playback start changes no state; the reward depends only on onRewarded.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Lets the next tap offer the dialog again after an earlier failed load.
        videoFail = false;
    }
}
