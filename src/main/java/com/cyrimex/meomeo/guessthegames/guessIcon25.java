/*
 * Runs one screen of a nine-icon guessing quiz: the user types a title for the shown icon, may
 * spend a hint to reveal it, or may watch a rewarded video ad to earn an extra hint. An integer
 * currentIcon selects the answer strings, the image and one of nine solved flags. It comes from
 * the launching intent or the saved instance state, and the arrow buttons step it through 1 to 9
 * with wrap-around, rebuilding the shared input field each time. Solving by typing or by hint sets
 * the flag, counts the answer, disables the field and plays a sound from a short-lived thread.
 * Solved flags and the count persist in this activity's preferences, hints and ad allowances
 * survive recreation in the instance state bundle, and leaving by back or the return button hands
 * all of it to the caller as a result intent.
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
 * Implements RewardedVideoAdListener so the activity itself receives the callbacks of the rewarded
 * ad registered in onCreate; every interface method has to be present even where it does nothing.
 */
public class guessIcon25 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Banner view found in onCreate, given one load request there and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * The single rewarded ad object for this activity. Its load results set videoFail, and a new
     * ad is requested after each one closes.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Shows the current icon. Both its image and its colour filter are replaced as the user moves
     * between icons and solves them.
     */
    ImageView guessIcon;
    /**
     * One answer field serves all nine icons, so every change of icon must reset its text, hint,
     * cursor, enabled state and listeners, or the previous icon's state carries over.
     */
    EditText answerInput;
    /**
     * buttonAgree and buttonDecline are looked up again from each new reward dialog, so they
     * always refer to the newest one.
     */
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    /**
     * changeIcon tells the two arrows apart by the tapped view's tag, not by these fields.
     */
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * Null until the first allowed tap in watchrewardvideo, then replaced by a new dialog on every
     * such tap.
     */
    Dialog video_dialog;
    TextView closeButton;

    /**
     * rightName is the lowercased form that trimmed, lowercased input must equal; displayName is
     * the text written into the field once the icon is solved. Both are assigned together whenever
     * currentIcon is set up.
     */
    String rightName, displayName;
    /**
     * arrowDirection holds the numeric tag of the last arrow button pressed. hint is the count shown
     * on hintButton. newallowedAds is how many more reward videos may be watched.
     */
    int currentIcon, arrowDirection, hint, hint_new, newallowedAds;
    /**
     * useHint sets this to true and nothing here sets it back to false. It decides whether the
     * result carries hint_new or hint, and those two are equal once a hint has been spent.
     */
    Boolean hint_used = false;

    /**
     * These first players hold no sound; onCreate releases them and replaces them with players
     * built from raw sound resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * There is one solved flag per icon, and iconN corresponds to currentIcon == N. Each flag only ever
     * moves from false to true in this class.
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
     * Read from preferences in onCreate, raised by one for each solve by typing or by hint, saved
     * in onPause and returned to the caller. Because a flag must be false for the count to rise,
     * each icon adds at most one.
     */
    int numberOfCorrectAnswer = 0;
    Boolean videoFail = false;

    /**
     * This only dismisses the dialog. The ad allowance is spent only for a watched video.
     */
    public void closeVideoDialog(View view) {
        // video_dialog must already exist; it is only assigned in watchrewardvideo.
        video_dialog.dismiss();
    }

    /**
     * The back key does not call super. Instead, the activity finishes through setResult and
     * finish below, so progress is handed back rather than the screen closing without a result.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Level25.class);
        // Each solved flag and the correct count go back under fixed keys, so any reader of this
        // result must use the same spellings. returnButton sends the identical set.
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
        // The ad allowance left after any videos watched here; onRewarded lowers it by one per
        // reward.
        i.putExtra("Remain ads", newallowedAds);
        // For example, launched with 3 hints, spending one gives hint 2, hint_new 2 and hint_used
        // true, so 2 is returned. If no hint is spent, hint is returned as read at start or raised
        // by rewards.
        if (hint_used)
            i.putExtra("Remaining hints", hint_new);
        else
            i.putExtra("Remaining hints", hint);
        try {
            // setResult has to come before finish for the result to reach the caller; any
            // exception is only logged.
            setResult(RESULT_OK, i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and returns the same result as onBackPressed, so a change to the keys or values in
     * one must be repeated in the other.
     */
    public void returnButton(View view) {
        Intent i = new Intent(this, Level25.class);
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
        if (hint_used)
            i.putExtra("Remaining hints", hint_new);
        else
            i.putExtra("Remaining hints", hint);
        try {
            setResult(RESULT_OK, i);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the shared correct-answer player on a new thread when start() is called on an
     * instance.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            // MediaPlayer.start returns at once while playback continues inside the player, so
            // this thread ends almost immediately.
            soundCorrect.start();
        }

        /**
         * Overrides Thread.interrupt without calling super, so it never signals the thread. It
         * instead installs a completion listener on the player, replacing any earlier one.
         */
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // stop followed by prepare returns the finished player to the prepared
                        // state, which MediaPlayer needs before the same object can be started
                        // again for the next answer; a failure is only logged.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundCorrect, for the wrong-answer player.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();
        }

        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Checks the typed text against the current icon's answer. Only the block whose number equals
     * currentIcon runs, and only while that icon's flag is false, so a solved icon, or a
     * currentIcon outside 1 to 9, gets no toast and no sound.
     */
    public void checkResult(View view) {
        // Both helper threads are created on every call, but at most one is started, chosen by the
        // outcome.
        SoundCorrect SC = new SoundCorrect();
        SoundWrong SW = new SoundWrong();
        try {
            // Nothing inside these blocks changes currentIcon, so at most one of them matches.
            if (currentIcon == 1) {
                if (icon1 == false) {
                    // The input is trimmed and lowercased before an exact comparison, so "  Abc
                    // Def " is compared as "abc def"; doubled inner spaces, or punctuation that
                    // rightName lacks, still count as wrong.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // On success the field shows displayName and is disabled, and the flag is
                        // set, so a repeated tap changes nothing.
                        answerInput.setText(displayName);
                        // The revealed image replaces the one shown while the icon was unsolved.
                        guessIcon.setImageResource(R.drawable.brothersataleoftwoson);
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        // Counted once per icon, because the flag test above stops a second
                        // success on the same icon.
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        // A wrong answer leaves the field text and the flag untouched, so the user
                        // can edit and try again.
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
            if (currentIcon == 2) {
                if (icon2 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.mountandbladewarband);
                        icon2 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
            if (currentIcon == 3) {
                if (icon3 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon3 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
            if (currentIcon == 4) {
                if (icon4 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.intothebreach);
                        icon4 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
            if (currentIcon == 5) {
                if (icon5 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.paperboy);
                        icon5 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
            if (currentIcon == 6) {
                if (icon6 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
            if (currentIcon == 7) {
                if (icon7 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
            if (currentIcon == 8) {
                if (icon8 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
            if (currentIcon == 9) {
                if (icon9 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.donkeykong);
                        icon9 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        SC.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        SW.start();
                    }
                }
            }
        } catch (Exception e) {
            // An exception anywhere above is logged and ends the check without further feedback.
            e.printStackTrace();
        }
        // Called whether or not the threads ran. Each call only installs the listener that rewinds
        // its player when playback ends, ready for the next check.
        SC.interrupt();
        SW.interrupt();
    }

    /**
     * Reveals the current icon's answer at the cost of one hint. Nothing happens when hint is 0 or
     * less, or when the icon is already solved, so a hint is never spent twice on one icon. For
     * example, hint 2 on an unsolved icon gives hint 1, hint_new 1, hint_used true and the answer
     * shown.
     */
    public void useHint(View view) {
        SoundCorrect SC = new SoundCorrect();
        try {
            // No message is shown when the hints have run out; the tap is ignored.
            if (hint > 0) {
                if (currentIcon == 1) {
                    if (icon1 == false) {
                        // The flag is set first, so the icon counts as solved even if a later view
                        // call throws, since the catch below only logs.
                        icon1 = true;
                        hint--;
                        // The button label is the visible hint count and has to be updated after
                        // each change to hint.
                        hintButton.setText(Integer.toString(hint));
                        // Mirrored so that the result intent carries the reduced count once
                        // hint_used is set.
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        // The same image and text as a typed correct answer, so both paths leave
                        // the same view.
                        guessIcon.setImageResource(R.drawable.brothersataleoftwoson);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        // A revealed answer is counted exactly like a typed one.
                        numberOfCorrectAnswer++;
                        // The correct sound plays for a hint as well.
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 2) {
                    if (icon2 == false) {
                        icon2 = true;
                        guessIcon.setImageResource(R.drawable.mountandbladewarband);
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 3) {
                    if (icon3 == false) {
                        icon3 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }


                if (currentIcon == 4) {
                    if (icon4 == false) {
                        icon4 = true;
                        guessIcon.setImageResource(R.drawable.intothebreach);
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 5) {
                    if (icon5 == false) {
                        icon5 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.paperboy);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 6) {
                    if (icon6 == false) {
                        icon6 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 7) {
                    if (icon7 == false) {
                        icon7 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 8) {
                    if (icon8 == false) {
                        icon8 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 9) {
                    if (icon9 == false) {
                        icon9 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.donkeykong);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        SC.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the correct sound can play here, so only its rewinding listener is installed.
        SC.interrupt();
    }

    /**
     * Steps to the previous or next icon and rebuilds the field and image for it. The tag must be
     * a numeric string: 100 means back and 200 forward, and any other number does nothing. A
     * missing or non-numeric tag throws out of this method.
     */
    public void changeIcon(View view) {
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection == 100) {
            // The old text is cleared first. The branches below then either write displayName or
            // let setCursorEditText write the blank pattern.
            answerInput.setText("");
            // If currentIcon is outside 1 to 9 (for example 0 when no "Icon chosen" extra was passed),
            // stepping back changes nothing. Stepping forward from 0 moves to icon 1.
            if (currentIcon > 1) {
                // For example, back from icon 5 gives 4, and case 4 then sets up its strings and
                // view.
                currentIcon--;
                switch (currentIcon) {
                    case 1:
                        rightName = "brothers a tale of two sons";
                        displayName = "Brothers: A Tale of Two Sons";
                        // A solved icon shows its answer in a disabled, greyed view, and an
                        // unsolved one gets the blank image, a fresh pattern and an enabled field.
                        // Both branches set every one of these because the shared views keep
                        // whatever the previous icon left.
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.brothersataleoftwoson);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // greyOutIcon desaturates the image to mark the icon as done.
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.brothersataleoftwosonxyz);
                            // The hint has to be set again here because clicking the field clears
                            // it, and setCursorEditText reads it back as the text to place in the
                            // field. Each run of underscores has one mark per character of a word
                            // in the answer, and the newline puts the rest on a second line.
                            answerInput.setHint("Type here: ________  _  ____  __  \n___  ____");
                            // Places the pattern in the field as text, with the cursor after the
                            // prefix, and attaches the listeners that clear it once the user
                            // starts.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Colour 0 is fully transparent, so this tint leaves the image
                            // unchanged and removes the grey filter a solved icon may have left.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "mount & blade warband";
                        displayName = "Mount & Blade: Warband";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.mountandbladewarband);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.mountandbladewarbandxyz);
                            answerInput.setHint("Type here: _____  _  _____  \n_______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "the nightjar";
                        displayName = "The Nightjar";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thenightjar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.thenightjar);
                            answerInput.setHint("Type here: ___  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "into the breach";
                        displayName = "Into the Breach";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.intothebreach);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.intothebreachxyz);
                            answerInput.setHint("Type here: ____  ___  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "paperboy";
                        displayName = "Paperboy";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.paperboy);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.paperboyxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        // rightName need not equal displayName word for word; only rightName is
                        // compared with the input.
                        rightName = "istanbul";
                        displayName = "Istanbul: Digital Edition ";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.istanbuldigitaledition);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.istanbuldigitaledition);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "jetpack joyride";
                        displayName = "Jetpack Joyride";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jetpackjoyride);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.jetpackjoyride);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "hustle castle";
                        displayName = "Hustle Castle";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hustlecastle);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.hustlecastle);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "donkey kong";
                        displayName = "Donkey Kong";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.donkeykong);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.donkeykongxyz);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                }
            } else if (currentIcon == 1) {
                // Back from icon 1 wraps round to icon 9, set up the same way as case 9 above.
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "donkey kong";
                    displayName = "Donkey Kong";
                    if (icon9 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.donkeykong);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());

                    } else {
                        guessIcon.setImageResource(R.drawable.donkeykongxyz);
                        answerInput.setHint("Type here: ______  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }

                }
            }
        }


        // Forward mirrors back: below 9 it steps up, so 0 goes to 1 and 3 goes to 4; at 9 it wraps
        // to 1; above 9 nothing changes.
        if (arrowDirection == 200) {
            answerInput.setText("");
            if (currentIcon < 9) {
                currentIcon++;
                // These cases repeat the back switch one for one. A change to an icon's strings,
                // images or pattern must be made in both switches, in both wrap-around blocks and
                // in onCreate, and its images must also agree with checkResult and useHint.
                switch (currentIcon) {
                    case 1:
                        rightName = "brothers a tale of two sons";
                        displayName = "Brothers: A Tale of Two Sons";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.brothersataleoftwoson);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.brothersataleoftwosonxyz);
                            answerInput.setHint("Type here: ________  _  ____  __  \n___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "mount & blade warband";
                        displayName = "Mount & Blade: Warband";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.mountandbladewarband);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.mountandbladewarbandxyz);
                            answerInput.setHint("Type here: _____  _  _____  \n_______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "the nightjar";
                        displayName = "The Nightjar";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thenightjar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.thenightjar);
                            answerInput.setHint("Type here: ___  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "into the breach";
                        displayName = "Into the Breach";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.intothebreach);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.intothebreachxyz);
                            answerInput.setHint("Type here: ____  ___  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "paperboy";
                        displayName = "Paperboy";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.paperboy);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.paperboyxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "istanbul";
                        displayName = "Istanbul: Digital Edition ";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.istanbuldigitaledition);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.istanbuldigitaledition);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "jetpack joyride";
                        displayName = "Jetpack Joyride";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jetpackjoyride);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.jetpackjoyride);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "hustle castle";
                        displayName = "Hustle Castle";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hustlecastle);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.hustlecastle);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "donkey kong";
                        displayName = "Donkey Kong";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.donkeykong);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.donkeykongxyz);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                }

            } else if (currentIcon == 9) {
                // Forward from icon 9 wraps round to icon 1, set up as in case 1.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "brothers a tale of two sons";
                    displayName = "Brothers: A Tale of Two Sons";
                    if (icon1 == true) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.brothersataleoftwoson);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());

                    } else {
                        guessIcon.setImageResource(R.drawable.brothersataleoftwosonxyz);
                        answerInput.setHint("Type here: ________  _  ____  __  \n___  ____");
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
     * Opens a dialog offering a rewarded video, but only when the last load did not fail and at
     * least one allowance remains. For example, with newallowedAds 2, two rewarded videos bring it
     * to 0 through onRewarded, and the next tap only shows the used-up toast.
     */
    public void watchrewardvideo(View view) {
        // videoFail reflects only the most recent load attempt. It is true after a failed load and
        // false after a successful one, and it starts out false before any load has finished.
        // While it is true, a tap requests a new load.
        if (videoFail == false) {
            if (newallowedAds >= 1) {
                // A new dialog is built on each tap. video_dialog always refers to the newest one,
                // which onRewardedVideoAdClosed and onDestroy dismiss.
                video_dialog = new Dialog(this);
                // The dialog's own layout supplies the close, agree and decline views found next,
                // so they are looked up on the dialog, not on the activity.
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                // Listeners are attached after show(); taps arrive later on the main thread, so
                // none are missed.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading, the tap does nothing and the dialog
                        // stays open. The allowance is spent only later, in onRewarded.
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
            } else
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
        } else {
            // A retry load is started. Its result updates videoFail, so a later tap may open the
            // dialog.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    /**
     * Starts an asynchronous load. The outcome arrives in onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad. This runs from onCreate, after each close, and on a tap after
     * a failure.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * No hint is granted here; onRewarded grants it, so closing the ad early adds nothing.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded ad plays once, so the next one is requested as soon as it closes.
        // video_dialog is set by now, because the only show() call is in that dialog's agree
        // listener.
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The error code is not used; any failure makes the next tap show a message and retry the
        // load.
        videoFail = true;
    }

    /**
     * This and the other empty callbacks in this class exist only to satisfy the listener
     * interface.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load clears the failure flag so that the next tap opens the dialog.
        videoFail = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * This fires only for a video watched through. It grants the bonus hint and spends one ad
     * allowance; the reduced count goes back to the caller under "Remain ads". hint_new is kept
     * equal to hint so that the value returned to the caller includes the bonus.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds = newallowedAds - 1;
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Sets up ads, views, saved progress and sounds, then reads which icon to show and how many
     * hints and ad allowances remain, and finally builds the view for that icon. The layout must
     * be set before any view lookup, and hint must be final before its label is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar; the window flags are set before the content view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon25);

        // The ads library is initialised before either ad is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is independent of the rewarded ad and needs no callbacks here.
        mAdView.loadAd(adRequest);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before the first load, so that load's result reaches this
        // activity and sets videoFail.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Loading now gives the ad time to arrive before the user asks for a video.
        loadRewardedVideoAd();

        // Views are looked up only after setContentView; earlier lookups would return null.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences gives a preferences file private to this activity class, so solved flags
        // persist across launches of this screen. The current field values, false and 0, serve as
        // defaults when no key has been saved.
        SharedPreferences dataStorage = getPreferences(MODE_PRIVATE);
        icon1 = dataStorage.getBoolean("Icon 1", icon1);
        icon2 = dataStorage.getBoolean("Icon 2", icon2);
        icon3 = dataStorage.getBoolean("Icon 3", icon3);
        icon4 = dataStorage.getBoolean("Icon 4", icon4);
        icon5 = dataStorage.getBoolean("Icon 5", icon5);
        icon6 = dataStorage.getBoolean("Icon 6", icon6);
        icon7 = dataStorage.getBoolean("Icon 7", icon7);
        icon8 = dataStorage.getBoolean("Icon 8", icon8);
        icon9 = dataStorage.getBoolean("Icon 9", icon9);
        // The count is restored together with the flags, and both are saved together in onPause,
        // so it stays equal to the number of true flags.
        numberOfCorrectAnswer = dataStorage.getInt("Correct Answers", numberOfCorrectAnswer);

        // The soundless players from the field initialisers are released before the fields are
        // replaced. MediaPlayer.create returns an already prepared player, so start can be called
        // directly.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        // The intent extras override the field defaults. A missing "Icon chosen" leaves currentIcon at 0,
        // which matches no case below, so no icon or answer is set up.
        Intent i = getIntent();
        // currentIcon is the index of the icon on screen, from 1 to 9. It selects both the answer strings
        // and which iconN flag applies.
        currentIcon = i.getIntExtra("Icon chosen", currentIcon);
        // Missing extras keep the field defaults, so newallowedAds and hint start at 0 unless the
        // caller passes them.
        newallowedAds = i.getIntExtra("Remain ads", newallowedAds);
        hint = i.getIntExtra("Hints", hint);
        // After recreation the intent still holds its launch values, so the bundle must win. For
        // example, launched with Hints 3 and one hint spent, the intent says 3, the bundle says 2,
        // and 2 is used. It also keeps the icon reached with the arrows rather than the one first
        // chosen.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            // hint_new and hint_used come only from the bundle, because the caller never sends
            // them.
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the count after both the intent and the bundle have been applied.
        hintButton.setText(Integer.toString(hint));

        // This switch shows the unsolved image and the blank pattern, or the solved view when the
        // saved iconN flag is set.
        switch (currentIcon) {
            case 1:
                // The blank image and pattern are set first. For a solved icon, the block below
                // then overwrites the text that setCursorEditText wrote and disables the field.
                // Unlike changeIcon, no re-enabling or filter reset is needed, since the views are
                // freshly inflated.
                guessIcon.setImageResource(R.drawable.brothersataleoftwosonxyz);
                rightName = "brothers a tale of two sons";
                answerInput.setHint("Type here: ________  _  ____  __  \n___  ____");

                displayName = "Brothers: A Tale of Two Sons";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.brothersataleoftwoson);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.mountandbladewarbandxyz);
                rightName = "mount & blade warband";
                answerInput.setHint("Type here: _____  _  _____  \n_______");

                displayName = "Mount & Blade: Warband";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2 == true) {
                    guessIcon.setImageResource(R.drawable.mountandbladewarband);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.thenightjar);
                rightName = "the nightjar";
                answerInput.setHint("Type here: ___  ________");

                displayName = "The Nightjar";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.intothebreachxyz);
                rightName = "into the breach";
                answerInput.setHint("Type here: ____  ___  ______");

                displayName = "Into the Breach";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.intothebreach);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.paperboyxyz);
                rightName = "paperboy";
                answerInput.setHint("Type here: ________");

                displayName = "Paperboy";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.paperboy);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.istanbuldigitaledition);
                rightName = "istanbul";
                answerInput.setHint("Type here: ________");

                displayName = "Istanbul: Digital Edition ";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.jetpackjoyride);
                rightName = "jetpack joyride";
                answerInput.setHint("Type here: _______  _______");

                displayName = "Jetpack Joyride";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.hustlecastle);
                rightName = "hustle castle";
                answerInput.setHint("Type here: ______  ______");

                displayName = "Hustle Castle";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.donkeykongxyz);
                rightName = "donkey kong";
                answerInput.setHint("Type here: ______  ____");

                displayName = "Donkey Kong";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.donkeykong);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * Builds a new filter on each call whose matrix sets saturation to 0, which turns the image to
     * shades of grey.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Puts the blank pattern into the field as editable text and attaches the listeners that clear
     * it. The parameter shadows the int field hint, so inside this method hint is the pattern
     * string.
     */
    public void setCursorEditText(String hint) {
        // The hint string is written into the field as real text, not just shown as a hint. It
        // stays there until the field gains focus or is clicked, because the listeners below clear
        // it while it still equals the hint.
        answerInput.setText(hint);
        // 11 is the length of the "Type here: " prefix (four letters, a space, four letters, a
        // colon and a space), so the cursor lands just before the first blank. The text must be at
        // least 11 characters long or setSelection throws; every pattern passed in here is longer.
        answerInput.setSelection(11);
        // These listeners are installed again on every call. Each new one replaces the last, so
        // only one of each is ever active.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the field clears the blank pattern so the user types into an empty
                // field. The hint is cleared as well, so the pattern does not reappear behind the
                // text. A typed answer is left alone.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The first tap on an unfocused field only gives it focus, so the pattern text is
                // cleared here too. The hint stays, so the pattern still shows behind the field.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Writes the nine solved flags and the count on every pause, which comes before the activity
     * is stopped or destroyed, so onCreate can restore them even after the process has ended.
     * Hints, allowances and currentIcon are not written here; they travel through the result
     * intent and the instance state bundle.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences dataStorage = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = dataStorage.edit();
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
        // commit writes synchronously on the main thread, and its success flag is not checked.
        editor.commit();
    }

    /**
     * Saves the values that the launch intent alone cannot restore after recreation. The keys
     * match the reads in onCreate, where these values override the intent.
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
        // A dialog still showing is dismissed before the activity goes, which avoids a leaked
        // window. The ad objects are then destroyed and the players released; the null checks
        // cover MediaPlayer.create returning null when a sound cannot be loaded.
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        // super runs last, after this activity's own resources have been freed.
        super.onDestroy();
    }
}
