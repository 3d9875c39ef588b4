/*
 * Runs one guessing screen of level 29: it shows one of nine game icons, checks a typed name
 * against it, and hands the solved state back to the screen that launched it. onCreate restores
 * the nine solved flags and the correct count from this activity's preferences. It takes the icon
 * index, hint count and ad allowance from the launching Intent or from saved state, then sets up
 * the view for the chosen icon. changeIcon steps through the icons in a loop and, like onCreate,
 * sets rightName and displayName, which checkResult and useHint then read when they mark the
 * current icon solved. Rewarded video callbacks add hints and spend the allowance, onPause writes
 * the flags and count to preferences, and onBackPressed and returnButton return everything as
 * result extras.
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
 * Guessing screen for the nine icons of level 29. currentIcon selects the icon shown, icon1 to icon9 record
 * which icons are solved, and rewarded video ads add hints.
 */
public class guessIcon29 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Shows the current icon. When onCreate or changeIcon opens an icon that is already solved, it
     * is drawn through the greyscale filter from greyOutIcon; an unsolved icon gets a transparent
     * tint that leaves it unchanged.
     */
    ImageView guessIcon;
    /**
     * Holds one of three things: the blank pattern written by setCursorEditText, the user's guess,
     * or, once the icon is solved, displayName with editing disabled.
     */
    EditText answerInput;
    /**
     * Its text is the hint count, rewritten whenever hint changes in useHint, onRewarded and
     * onCreate.
     */
    Button hintButton;
    Button returnButton;
    Button checkingResult;
    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;
    /**
     * Lower-case answer for the current icon. checkResult compares the trimmed, lower-cased input
     * against it with equals, so inner spacing and digits must match exactly. Stays null until
     * onCreate or changeIcon reaches an icon number from 1 to 9.
     */
    String rightName;
    /**
     * Capitalised name written into the field once the icon is solved. It can differ from
     * rightName in more than case, as with Guitar Hero II against guitar hero 2.
     */
    String displayName;
    /**
     * Parsed from the tapped arrow's tag in changeIcon: 100 steps back, 200 steps forth, and any
     * other number does nothing.
     */
    int arrowDirection;
    int currentIcon;
    /**
     * Hints left: useHint spends one and onRewarded adds one. Saved across recreation and returned
     * to the caller as Remaining hints.
     */
    int hint;
    /**
     * Copy of hint taken right after each change in useHint and onRewarded. It is returned instead
     * of hint once hint_used is true.
     */
    int hint_new;
    /**
     * Set by useHint alone; it chooses which of hint and hint_new goes back to the caller. Kept in
     * the saved state so the choice survives recreation.
     */
    Boolean hint_used = false;
    /**
     * onCreate releases these empty instances and replaces both fields with players for the two
     * sound resources. The SoundCorrect and SoundWrong threads and onDestroy act on whatever
     * player the field holds at that moment.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Solved flag per icon, numbered like currentIcon. Written under the keys Icon 1 to Icon 9 in
     * onPause, read back in onCreate, and sent to the caller under the same keys.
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
     * Raised by one each time checkResult or useHint moves a flag from false to true. Nothing here
     * lowers it, so it matches the flags only while both are stored and restored together.
     */
    int numberOfCorrectAnswer = 0;


    /**
     * Starts the shared correct-answer player from a worker thread. MediaPlayer.start returns
     * without waiting for playback to end, so run finishes almost at once while the sound keeps
     * playing.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            soundCorrect.start();
        }

        /**
         * Overridden so that it never interrupts the thread. Instead it installs a completion
         * listener that makes the player playable again once the current playback ends.
         * checkResult and useHint call it after every attempt, even when the sound did not play;
         * setting the listener again replaces the previous one.
         */
        @Override
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // A stopped MediaPlayer must be prepared again before start can succeed,
                        // so stop is followed by prepare; without prepare, the next correct answer
                        // would find the player in a state where start is not allowed. prepare can
                        // throw, so both calls sit in the try block.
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
     * Same pattern as SoundCorrect for the wrong-answer player: run starts playback, and interrupt
     * installs the stop-and-prepare completion listener.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();
        }

        @Override
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // Returns the wrong-answer player to the prepared state so the next wrong
                        // guess can play it again.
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
     * Saves progress on every pause, so it is written before the activity can be stopped or
     * killed. getPreferences returns a file private to this activity class, and the keys here must
     * match the ones onCreate reads.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("Icon 1", icon1);
        editor.putBoolean("Icon 2", icon2);
        editor.putBoolean("Icon 3", icon3);
        editor.putBoolean("Icon 4", icon4);
        editor.putBoolean("Icon 5", icon5);
        editor.putBoolean("Icon 6", icon6);
        editor.putBoolean("Icon 7", icon7);
        editor.putBoolean("Icon 8", icon8);
        editor.putBoolean("Icon 9", icon9);
        // The count is stored beside the flags so both are restored together; onCreate reads it
        // back with the same key.
        editor.putInt("Correct Answers", numberOfCorrectAnswer);
        // commit writes synchronously and returns after the values are stored, so a new instance's
        // onCreate sees them.
        editor.commit();
    }

    /**
     * Keeps the values that preferences do not hold: the current icon, the ad allowance and the
     * hint state. onCreate reads them after the Intent extras, so after a rotation they replace
     * the Intent's older numbers.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        // hint_used is saved with hint_new so that, after recreation, the return extras take the
        // hint count from the same source as before.
        outState.putBoolean("Hint used", hint_used);
    }

    /**
     * Frees the offer dialog, both ads and both sound players before the superclass finishes
     * tearing the activity down.
     */
    @Override
    protected void onDestroy() {
        // The dialog exists only after watchrewardvideo has built it, hence the null check. A
        // dialog still attached when its activity is destroyed is reported by Android as a leaked
        // window.
        if (video_dialog != null) video_dialog.dismiss();
        // Passing this activity lets the rewarded ad release what it holds for this context.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create returns null when it cannot create a player, so each field is checked
        // before release.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        // The superclass runs last, after this class has released everything it created.
        super.onDestroy();
    }

    /**
     * Does not call super.onBackPressed; finish closes the screen after setResult has attached the
     * progress. The extras reach the launching activity only if it started this screen for a
     * result. setResult does not use the Level29 class named in the Intent to route it.
     */
    @Override
    public void onBackPressed() {

        Intent newIntent = new Intent(guessIcon29.this, Level29.class);
        // The flag keys match those onPause writes to preferences; the count is sent under Number
        // of Correct rather than Correct Answers.
        newIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        newIntent.putExtra("Icon 1", icon1);
        newIntent.putExtra("Icon 2", icon2);
        newIntent.putExtra("Icon 3", icon3);
        newIntent.putExtra("Icon 4", icon4);
        newIntent.putExtra("Icon 5", icon5);
        newIntent.putExtra("Icon 6", icon6);
        newIntent.putExtra("Icon 7", icon7);
        newIntent.putExtra("Icon 8", icon8);
        newIntent.putExtra("Icon 9", icon9);
        // After each rewarded video, this value is one lower than the one received under the same
        // key in onCreate.
        newIntent.putExtra("Remain ads", newallowedAds);
        // In the shown code, hint_new is assigned only right after hint, so when hint_used is true
        // both fields hold the same number. Example: with 3 hints and one spent in useHint, the
        // caller receives 2.
        if (hint_used) {
            newIntent.putExtra("Remaining hints", hint_new);
        } else {
            newIntent.putExtra("Remaining hints", hint);
        }
        // setResult must run before finish so the result is delivered when the activity closes.
        try {
            setResult(RESULT_OK, newIntent);
            finish();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Performs the same return as onBackPressed for the on-screen return button: same extras, same
     * result code, then finish. Its View parameter gives it the signature a layout onClick
     * attribute requires.
     */
    public void returnButton (View view) {
        Intent intent = new Intent(guessIcon29.this, Level29.class);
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
        // Same choice as in onBackPressed: the count after a spent hint, otherwise the count as
        // received, restored or last rewarded.
        if (hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Only the branch whose number equals currentIcon and whose flag is false does anything. Checking an
     * already solved icon gives no toast and no sound, and does not change the count.
     */
    public void checkResult(View view){
        // Both threads are created on every check but at most one is started. Both are still
        // passed to interrupt at the end, so both listeners get installed.
        SoundCorrect newSoundCorrect = new SoundCorrect();
        SoundWrong newSoundWrong = new SoundWrong();
        try {

            if (currentIcon == 1 && icon1 == false) {

                // The guess is trimmed and lower-cased before an exact comparison. Example: "
                // TypeShift " becomes "typeshift", which matches icon 4. "Guitar Hero II" becomes
                // "guitar hero ii", which does not equal "guitar hero 2". The untouched blank
                // pattern also fails, since it begins with "type here: ".
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The field then shows the capitalised name instead of what was typed.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    // Starts the thread whose run starts the correct-answer player; playback
                    // continues after this method returns.
                    newSoundCorrect.start();
                    // The count rises here and in useHint only on a false-to-true change of a
                    // flag, so each icon adds one at most once.
                    numberOfCorrectAnswer += 1;
                    // Hiding the cursor and disabling the field stop further edits. changeIcon and
                    // onCreate enable the field again for unsolved icons.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    // A wrong guess keeps the typed text and leaves the field enabled, so the user
                    // can edit it and check again.
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }
            if (currentIcon == 2 && icon2 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    newSoundCorrect.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }
            if (currentIcon == 3 && icon3 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    newSoundCorrect.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }
            if (currentIcon == 4 && icon4 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    newSoundCorrect.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }

            if (currentIcon == 5 && icon5 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Icon 5 is drawn from guitarhero2xyz while unsolved. Solving swaps in
                    // guitarhero2, which changeIcon and onCreate also show for a solved icon 5. No
                    // grey filter is applied here; it appears when the icon is shown again through
                    // changeIcon or onCreate.
                    guessIcon.setImageResource(R.drawable.guitarhero2);
                    icon5 = true;
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    newSoundCorrect.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }

            if (currentIcon == 6 && icon6 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    newSoundCorrect.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }

            if (currentIcon == 7 && icon7 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    newSoundCorrect.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }

            if (currentIcon == 8 && icon8 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    // Icon 8 makes the same kind of swap, from munchkinpanicxyz to munchkinpanic.
                    guessIcon.setImageResource(R.drawable.munchkinpanic);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    newSoundCorrect.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }

            if (currentIcon == 9 && icon9 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    newSoundCorrect.start();
                    numberOfCorrectAnswer += 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon29.this, "Try again!", Toast.LENGTH_SHORT).show();
                    newSoundWrong.start();
                }
            }
        } catch (Exception e) {

            // Any exception from the branches is printed, and the method still goes on to the
            // interrupt calls below.
            e.printStackTrace();
        }
        // Both completion listeners are installed after every check, whichever sound, if any, was
        // started.
        newSoundCorrect.interrupt();
        newSoundWrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon without typing. Nothing visible happens when hint
     * is 0 or the current icon is already solved, and in the second case no hint is spent.
     * Example: hint 3 on unsolved icon 4 sets icon4, drops hint to 2, shows 2 on the button,
     * copies 2 to hint_new and adds one to the count.
     */
    public void useHint(View view){
        SoundCorrect newSoundCorrect = new SoundCorrect();
        try {

            // The guard keeps this method from taking hint below zero; each branch below subtracts
            // exactly one.
            if (hint > 0) {
                // At most one branch runs, because currentIcon holds one number and each branch
                // tests a different one.
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    // hint_new and hint_used are set so that the returned Remaining hints counts
                    // the spent hint.
                    hint_new = hint;
                    hint_used = true;
                    // The field shows the answer, as checkResult does after a correct guess.
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && icon2 == false) {
                    icon2 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 3 && icon3 == false) {
                    icon3 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 4 && icon4 == false) {
                    icon4 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 5 && icon5 == false) {
                    icon5 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    // As in checkResult, icon 5 switches from its unsolved drawable to
                    // guitarhero2.
                    guessIcon.setImageResource(R.drawable.guitarhero2);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 6 && icon6 == false) {
                    icon6 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 7 && icon7 == false) {
                    icon7 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 8 && icon8 == false) {
                    icon8 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    // As in checkResult, icon 8 switches from its unsolved drawable to
                    // munchkinpanic.
                    guessIcon.setImageResource(R.drawable.munchkinpanic);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 9 && icon9 == false) {
                    icon9 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon29.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer += 1;
                    newSoundCorrect.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        // The listener is installed even when no hint was spent and the player never started.
        newSoundCorrect.interrupt();
    }

    /**
     * Builds a greyscale filter: a ColorMatrix with saturation 0 maps each colour to its grey
     * level and keeps alpha. A new filter is created on each call. Callers undo it with
     * setColorFilter(0), whose fully transparent SRC_ATOP tint leaves the image as drawn.
     */
    public ColorMatrixColorFilter greyOutIcon () {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }


    /**
     * Moves to the previous or next icon in a loop of nine and sets up the view for it. Example:
     * Back on icon 1 goes to 9, Forth on 9 goes to 1, and Forth on 4 goes to 5. For the new icon
     * it sets rightName and displayName, then shows either the solved state (answer text, disabled
     * field, grey image) or the unsolved one (blank pattern, enabled field, no filter).
     */
    public void changeIcon (View view) {
        // The tapped view's tag must be a numeric string; a missing tag or one that is not a
        // number makes toString or parseInt throw.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100) {       //BackButton
            // The field is cleared before the switch. An unsolved icon then gets the blank pattern
            // from setCursorEditText and a solved one its displayName, so no earlier guess carries
            // over to the new icon.
            answerInput.setText("");
            // If currentIcon is outside 1..9, for example 0 when the "Icon chosen" extra was missing, Back
            // does nothing. Forth moves from 0 to 1.
            if (currentIcon > 1) {
                currentIcon = currentIcon - 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "machinarium";
                        displayName = "Machinarium";
                        if(icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.machinarium);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.machinarium);
                            // The hint must be set before setCursorEditText runs, because its
                            // listeners compare the field's text with the hint to tell the
                            // untouched pattern from a guess. Each pattern has one underscore per
                            // letter and two spaces between words.
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // setColorFilter(0) replaces any grey filter left from a solved icon
                            // with a transparent tint.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "neighbours from hell";
                        displayName = "Neighbours From Hell";
                        if(icon2) {
                            guessIcon.setImageResource(R.drawable.neighboursfromhell);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.neighboursfromhell);
                            answerInput.setHint("Type here: __________  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "rusty lake roots";
                        displayName = "Rusty Lake Roots";
                        if(icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.rustylakeroots);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.rustylakeroots);
                            answerInput.setHint("Type here: _____  ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "typeshift";
                        displayName = "Typeshift";
                        if(icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.typeshift);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.typeshift);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "guitar hero 2";
                        displayName = "Guitar Hero II";
                        if(icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.guitarhero2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved icon 5 uses guitarhero2xyz, while the solved branch above
                            // uses guitarhero2.
                            guessIcon.setImageResource(R.drawable.guitarhero2xyz);
                            answerInput.setHint("Type here: ______  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "angry birds 2";
                        displayName = "Angry Birds 2";
                        if(icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.angrybirds2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.angrybirds2);
                            answerInput.setHint("Type here: _____  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "beyond good and evil";
                        displayName = "Beyond Good and Evil";
                        if(icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.beyondgoodandevil);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.beyondgoodandevil);
                            answerInput.setHint("Type here: ______  ____  ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "munchkin panic";
                        displayName = "Munchkin Panic";
                        if(icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.munchkinpanic);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved icon 8 uses munchkinpanicxyz, while the solved branch above
                            // uses munchkinpanic.
                            guessIcon.setImageResource(R.drawable.munchkinpanicxyz);
                            answerInput.setHint("Type here: ________  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "the escapists";
                        displayName = "The Escapists";
                        if(icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theescapists);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theescapists);
                            // Example of a pattern: "the escapists" becomes three underscores, two
                            // spaces, then nine underscores after the prefix.
                            answerInput.setHint("Type here: ___  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 1) {
                // Wraps from the first icon to the last; the block below repeats case 9 of the
                // switch.
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "the escapists";
                    displayName = "The Escapists";
                    if(icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.theescapists);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.theescapists);
                        answerInput.setHint("Type here: ___  _________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // This is a plain if rather than else if, but it cannot also run after the Back block
        // because arrowDirection is still 100 there.
        if (arrowDirection == 200) //Forth Button
        {
            answerInput.setText("");
            // Any value below 9 is incremented, so 0 becomes 1 as well; 9 itself wraps to 1 in the
            // else branch.
            if (currentIcon < 9) {
                currentIcon = currentIcon + 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "machinarium";
                        displayName = "Machinarium";
                        if(icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.machinarium);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.machinarium);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "neighbours from hell";
                        displayName = "Neighbours From Hell";
                        if(icon2) {
                            guessIcon.setImageResource(R.drawable.neighboursfromhell);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.neighboursfromhell);
                            answerInput.setHint("Type here: __________  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "rusty lake roots";
                        displayName = "Rusty Lake Roots";
                        if(icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.rustylakeroots);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.rustylakeroots);
                            answerInput.setHint("Type here: _____  ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "typeshift";
                        displayName = "Typeshift";
                        if(icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.typeshift);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.typeshift);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "guitar hero 2";
                        displayName = "Guitar Hero II";
                        if(icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.guitarhero2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.guitarhero2xyz);
                            answerInput.setHint("Type here: ______  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "angry birds 2";
                        displayName = "Angry Birds 2";
                        if(icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.angrybirds2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.angrybirds2);
                            answerInput.setHint("Type here: _____  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "beyond good and evil";
                        displayName = "Beyond Good and Evil";
                        if(icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.beyondgoodandevil);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.beyondgoodandevil);
                            answerInput.setHint("Type here: ______  ____  ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "munchkin panic";
                        displayName = "Munchkin Panic";
                        if(icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.munchkinpanic);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.munchkinpanicxyz);
                            answerInput.setHint("Type here: ________  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "the escapists";
                        displayName = "The Escapists";
                        if(icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theescapists);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theescapists);
                            answerInput.setHint("Type here: ___  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 9) {
                // Wraps from the last icon to the first; the block below repeats case 1 of the
                // switch.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "machinarium";
                    displayName = "Machinarium";
                    if(icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.machinarium);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.machinarium);
                        answerInput.setHint("Type here: ___________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
    }

    //Xử lý thông tin + video quảng cáo
    int newallowedAds;
    /**
     * Set by onRewardedVideoAdFailedToLoad and cleared by onRewardedVideoAdLoaded. While it is
     * true, watchrewardvideo shows a toast and requests a new load instead of opening the offer
     * dialog.
     */
    Boolean videoFail = false;
    TextView closeButton;
    /**
     * Null until a call to watchrewardvideo passes both of its checks. Each such call builds a new
     * dialog and stores it here.
     */
    Dialog video_dialog;
    Button buttonAgree;
    Button buttonDecline;
    private AdView mAdView;
    /**
     * Rewarded ad obtained once in onCreate. This activity is its listener, so the callbacks below
     * receive its load, close and reward events.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Dismisses the offer dialog. video_dialog is null until watchrewardvideo builds it, so this
     * handler must only be reached from inside that dialog.
     */
    public void closeVideoDialog (View view){
        video_dialog.dismiss();
    }

    /**
     * Opens the ad offer dialog only when no load failure is flagged and at least one ad remains
     * in the allowance. Otherwise a toast explains which limit applies; after a load failure a new
     * load is also requested.
     */
    public void watchrewardvideo (View view) {
        if (videoFail == false) {
            if (newallowedAds >= 1){
                // A new dialog is built for every offer, and the field's previous reference is
                // replaced.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // If the ad has not finished loading, Agree does nothing and the dialog stays
                // open. Once the ad is shown, the outcome arrives through onRewarded and
                // onRewardedVideoAdClosed.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hiển thị rewarded video ad.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Declining only closes the dialog; the allowance and the hints stay as they were.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                // Reached when newallowedAds is 0 or below, as after the last rewarded video has
                // used up the allowance.
                Toast.makeText(this,"You have used up reward videos for today.",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this,"Video not available. Please return later.",Toast.LENGTH_SHORT).show();
            // videoFail stays true until a load succeeds, so taps before then keep showing this
            // toast and requesting again.
            loadRewardedVideoAd();
        }
    }
    /**
     * Called from onCreate, after each close and on a tap after a load failure, so an ad is ready
     * the next time the user agrees.
     */
    private void loadRewardedVideoAd() {
        // Each call asks for a new ad with a default request. Success or failure is reported to
        // the listener set in onCreate.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Clearing the flag lets the next tap on the reward button open the offer dialog again.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        videoFail = false;
    }

    /**
     * Required by RewardedVideoAdListener; nothing needs to happen when the ad opens.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Required by the listener interface; playback start needs no action here.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * No hint is granted here, so closing the video early adds nothing; onRewarded grants it. A
     * new ad is requested first because a rewarded video ad is shown at most once per load.
     * video_dialog is only assigned in watchrewardvideo, which is the only shown path that can
     * show the ad.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // Closes the offer dialog under the finished video, so the user comes back to the guessing
        // screen.
        video_dialog.dismiss();
    }

    /**
     * Fires only for a video watched through: grants the hint and spends one allowance. The new
     * count goes back to the caller as "Remain ads".
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        hint = hint + 1;
        hint_new = hint;
        // The button is updated at once so the shown count matches the hint value that useHint
        // checks.
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon29.this,"You earned 1 bonus hint!",Toast.LENGTH_SHORT).show();
        // No lower bound is enforced here; watchrewardvideo stops offering videos once the value
        // drops below 1. Example: an allowance of 2 becomes 1 after one reward and 0 after the
        // next, after which a toast replaces the offer.
        newallowedAds = newallowedAds - 1;
    }

    /**
     * Required by the listener interface; leaving the app through the ad needs no handling.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The error code is not inspected; any failure sets the flag that watchrewardvideo checks.
        videoFail = true;

    }

    /**
     * Required by the listener interface; the reward itself is handled in onRewarded.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Progress flags are restored from this activity's own preferences, not from the extras. The
     * icon index, ad allowance and hint count come from the launching Intent, and the latter two
     * from the saved state after a recreation. The listener is set before the first load so that
     * load callbacks reach this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon29);

        //Xử lý thông tin + video quảng cáo
        MobileAds.initialize(this,"ca-app-pub-0000000000000000");

        //Phần quảng cáo banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once here, and onDestroy destroys it.
        mAdView.loadAd(adRequest);

        //Phần quảng cáo có phần thưởng
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // These lookups must follow setContentView, since findViewById searches the inflated
        // layout.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Reads the progress saved by onPause. The field values, false and 0, serve as defaults,
        // so a first visit starts with nothing solved.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        icon1 = preferences.getBoolean("Icon 1", icon1);
        icon2 = preferences.getBoolean("Icon 2", icon2);
        icon3 = preferences.getBoolean("Icon 3", icon3);
        icon4 = preferences.getBoolean("Icon 4", icon4);
        icon5 = preferences.getBoolean("Icon 5", icon5);
        icon6 = preferences.getBoolean("Icon 6", icon6);
        icon7 = preferences.getBoolean("Icon 7", icon7);
        icon8 = preferences.getBoolean("Icon 8", icon8);
        icon9 = preferences.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = preferences.getInt("Correct Answers", numberOfCorrectAnswer);

        // The empty players from the field initialisers are released before the fields point to
        // new players, so their native resources are not left behind. MediaPlayer.create returns a
        // player that is already prepared, so start works without a separate prepare.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        // Intent values are applied first and saved state overrides them. Example: launched with
        // Hints 2, the user earns a hint, so hint becomes 3. After a rotation the Intent still
        // says 2, but the saved state restores 3.
        Intent intent = getIntent();
        // currentIcon defaults to its field value of 0 when the extra is absent.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // savedInstanceState is non-null only when Android recreates this activity, for example
        // after a rotation; a fresh launch uses the Intent values alone.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            // hint_new and hint_used have no Intent source, so on a fresh launch they start at 0
            // and false.
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button shows the count after both sources have been applied.
        hintButton.setText(Integer.toString(hint));

        // Like changeIcon, this sets up the unsolved view, or the solved one when the stored flag
        // is true. If currentIcon matches no case, rightName and displayName stay null.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.machinarium);
                rightName = "machinarium";
                answerInput.setHint("Type here: ___________");
                displayName = "Machinarium";
                // setCursorEditText runs before the solved check, so for a solved icon displayName
                // overwrites the pattern and not the other way round.
                setCursorEditText (answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.neighboursfromhell);
                rightName = "neighbours from hell";
                answerInput.setHint("Type here: __________  ____  ____");
                displayName = "Neighbours From Hell";
                setCursorEditText (answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.rustylakeroots);
                rightName = "rusty lake roots";
                answerInput.setHint("Type here: _____  ____  _____");
                displayName = "Rusty Lake Roots";
                setCursorEditText (answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.typeshift);
                rightName = "typeshift";
                answerInput.setHint("Type here: _________");
                displayName = "Typeshift";
                setCursorEditText (answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                // Icon 5 starts with its unsolved drawable and swaps to guitarhero2 only if it is
                // already solved; icon 8 below does the same with munchkinpanic.
                guessIcon.setImageResource(R.drawable.guitarhero2xyz);
                rightName = "guitar hero 2";
                answerInput.setHint("Type here: ______  ____  _");
                displayName = "Guitar Hero II";
                setCursorEditText (answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.guitarhero2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.angrybirds2);
                rightName = "angry birds 2";
                answerInput.setHint("Type here: _____  _____  _");
                displayName = "Angry Birds 2";
                setCursorEditText (answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.beyondgoodandevil);
                rightName = "beyond good and evil";
                answerInput.setHint("Type here: ______  ____  ___  ____");
                displayName = "Beyond Good and Evil";
                setCursorEditText (answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.munchkinpanicxyz);
                rightName = "munchkin panic";
                answerInput.setHint("Type here: ________  _____");
                displayName = "Munchkin Panic";
                setCursorEditText (answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.munchkinpanic);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.theescapists);
                rightName = "the escapists";
                answerInput.setHint("Type here: ___  _________");
                displayName = "The Escapists";
                setCursorEditText (answerInput.getHint().toString());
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
     * Writes the hint pattern into the field as real text rather than as a hint, and puts the
     * cursor after the prefix. Each call installs new listeners that replace the previous ones.
     * While the field still shows the pattern, gaining focus clears the text and a click clears
     * both the text and the hint.
     */
    public void setCursorEditText (String getHint) {
        // The pattern becomes the field's text, so text and hint are equal until the user changes
        // something; the listeners below depend on that equality.
        answerInput.setText(getHint);

        // Eleven is the length of the prefix "Type here: " that starts every pattern passed in, so
        // the cursor lands right before the first underscore. setSelection throws if the index is
        // beyond the text length.
        int i = 11;
        answerInput.setSelection(i);

        // A click on the untouched pattern clears both text and hint, leaving an empty field with
        // no placeholder. After that, empty text equals the empty hint, so later clicks only clear
        // a field that is already empty and keep any typed guess.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pattern is cleared; an answer the user has already typed is kept.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // Gaining focus while the pattern is untouched clears the text but keeps the hint, which
        // the EditText then shows as placeholder text in the empty field.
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
}
