/*
 * Runs one quiz screen where the player types the name shown by one of nine icons, picked by
 * currentIcon from 1 to 9. onCreate and the arrow handler changeIcon load the current icon's
 * image, lowercase answer and display name into shared fields, and checkResult and useHint read
 * those fields, so one of the first two must run before either check. checkResult compares the
 * trimmed, lowercased input with the answer, and useHint solves the icon by spending a hint. A
 * solved icon gets a true flag, a locked field showing its name and a grey image; the flags and
 * the correct count are written to activity preferences on pause and read back on create. A
 * rewarded video, offered through a dialog while the allowance passed in by the caller lasts, adds
 * one hint per completed view, and leaving by back or the return button hands the count, flags,
 * hints and allowance back through setResult.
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
 * This screen shows one of nine game icons, chosen by currentIcon from 1 to 9, and checks typed answers
 * against rightName. Solved flags and the score are kept in preferences and also returned in the
 * result intent.
 */
public class guessIcon1 extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * Obtained in onCreate from MobileAds with this activity as its listener; loadRewardedVideoAd,
     * the agree button and onDestroy all use it, so it must be set before any of them runs.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * arrowDirection only holds the parsed tag of the last arrow tap. hint is the live hint count,
     * first read from the "Hints" extra; hint_new is set equal to hint each time a hint is spent
     * or earned, and the result intent reports one or the other depending on hint_used.
     */
    int arrowDirection, hint, hint_new;
    /**
     * rightName is the lowercase answer that checkResult compares against; displayName is the
     * capitalised form written into the field once an icon is solved. Both are set together in
     * onCreate and changeIcon for the current icon and stay null until one of the nine cases runs.
     */
    String rightName, displayName;
    ImageButton arrowButtonForth, arrowButtonBack;
    ImageView guessIcon;
    EditText answerInput;
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    /**
     * currentIcon selects which of the nine icons, answers and flags every handler works on; only
     * 1 to 9 match a case. newallowedAds is the number of rewarded videos still allowed, taken
     * from the "Remain ads" extra, lowered in onRewarded and passed back in the result.
     */
    int currentIcon, newallowedAds;
    /**
     * Set to true only in useHint. Every place that changes hint after onCreate also sets hint_new
     * to the same value, so the result reports the current count whichever of the two it picks.
     */
    Boolean hint_used = false;
    TextView closeButton;
    /**
     * Created anew on each permitted tap in watchrewardvideo and null until then; closeVideoDialog
     * and onRewardedVideoAdClosed dismiss it, and onDestroy checks it for null first.
     */
    Dialog video_dialog;


    /**
     * Dismisses the dialog built by watchrewardvideo. If called before watchrewardvideo has built
     * one, video_dialog is null and the call throws a NullPointerException.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }


    /**
     * Tag 100 steps back and tag 200 steps forward; any other number does nothing. Each step
     * clears the field, moves currentIcon, then for the new icon sets rightName and displayName,
     * shows its image, and either shows the solved name in a locked field with a grey image or
     * restores the typing placeholder in an editable field at full colour. Example: from 9 a 200
     * tap wraps to 1; from 4 a 100 tap goes to 3.
     */
    public void changeIcon(View view) {

        // Integer.parseInt throws NumberFormatException for a non-numeric tag, and a view with no
        // tag throws NullPointerException on toString, so every view wired to this method needs a
        // numeric tag.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection == 100) {
            // Clears the text left by the previous icon; the branches below then write either the
            // solved name or the placeholder into the field.
            answerInput.setText("");
            // Stepping back from 1 wraps to 9. If currentIcon is 0 or less, neither branch runs and only the
            // field is cleared.
            if (currentIcon > 1) {
                currentIcon--;
                switch (currentIcon) {
                    case 1:
                        rightName = "angry birds";
                        displayName = "Angry Birds";
                        // A solved icon shows its name, takes the field out of input with no
                        // cursor and greys the image; checkResult and useHint skip it too because
                        // its flag is true.
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.angrybirds);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.angrybirds);
                            answerInput.setHint("Type here: _____  _____");
                            // setCursorEditText copies the hint just set into the text, places the
                            // cursor after the leading label and reattaches the clearing
                            // listeners, so the hint must be set before this call.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // setColorFilter(0) installs a fully transparent SRC_ATOP tint, which
                            // leaves the colours unchanged and so removes any grey filter left
                            // from a solved icon shown before.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "bang";
                        displayName = "Bang!";
                        // Icon 2 is the only one with two images: the solved state shows bang and
                        // the unsolved state bangxyz, and checkResult and useHint switch to bang
                        // when it gets solved.
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.bang);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.bangxyz);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "flappy birds";
                        displayName = "Flappy Birds";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.flappy);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.flappy);
                            answerInput.setHint("Type here: ______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "minion rush";
                        displayName = "Minion Rush";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.minionrush);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.minionrush);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "plants vs zombies";
                        displayName = "Plants vs Zombies";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pvz);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pvz);
                            answerInput.setHint("Type here: ______  __  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "the sims";
                        displayName = "The Sims";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.sims);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.sims);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "dota 2";
                        displayName = "Dota 2";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dota2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dota2);
                            answerInput.setHint("Type here: ____ _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "world of warcraft";
                        displayName = "World of Warcraft";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wow);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.wow);
                            answerInput.setHint("Type here: _____  __  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "diablo 3";
                        displayName = "Diablo 3";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.diablo3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.diablo3);
                            answerInput.setHint("Type here: ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 1) {
                // currentIcon is set to 9 just above, so this check always passes.
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "diablo 3";
                    displayName = "Diablo 3";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.diablo3);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.diablo3);
                        answerInput.setHint("Type here: ______  _");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // Checked separately rather than as an else, but a tag holds one value, so at most one
        // direction runs per tap.
        if (arrowDirection == 200) {
            answerInput.setText("");
            // Stepping forward from 9 wraps to 1. If currentIcon starts at 0, for example when no "Icon
            // chosen" extra was given, it becomes 1 here.
            if (currentIcon < 9) {
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "angry birds";
                        displayName = "Angry Birds";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.angrybirds);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.angrybirds);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "bang";
                        displayName = "Bang!";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.bang);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.bangxyz);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "flappy birds";
                        displayName = "Flappy Birds";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.flappy);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.flappy);
                            answerInput.setHint("Type here: ______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "minion rush";
                        displayName = "Minion Rush";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.minionrush);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.minionrush);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "plants vs zombies";
                        displayName = "Plants vs Zombies";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pvz);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pvz);
                            answerInput.setHint("Type here: ______  __  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "the sims";
                        displayName = "The Sims";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.sims);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.sims);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "dota 2";
                        displayName = "Dota 2";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dota2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dota2);
                            answerInput.setHint("Type here: ____ _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "world of warcraft";
                        displayName = "World of Warcraft";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wow);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.wow);
                            answerInput.setHint("Type here: _____  __  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "diablo 3";
                        displayName = "Diablo 3";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.diablo3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.diablo3);
                            answerInput.setHint("Type here: ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 9) {
                // currentIcon is set to 1 just above, so this check always passes.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "angry birds";
                    displayName = "Angry Birds";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.angrybirds);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.angrybirds);
                        answerInput.setHint("Type here: _____  _____");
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
    public void onBackPressed() {

        // The intent only carries extras back through setResult and is not started here.
        Intent intent = new Intent(this, Level1.class);
        // The extras mirror everything this screen can change: the correct count, the nine solved
        // flags, the remaining video allowance and the hint count.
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
        // Example: arriving with 3 hints and using one leaves hint and hint_new at 2 with
        // hint_used true, so 2 is returned; with no hint used, hint is returned as it came in or
        // as raised by rewards.
        if (hint_used)
            intent.putExtra("Remaining hints", hint_new);
        else
            intent.putExtra("Remaining hints", hint);
        try {
            // setResult must come before finish so the result is in place when the activity ends;
            // super.onBackPressed is not called, since finish already closes the screen.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as onBackPressed for the on-screen return button, so a change to the result
     * extras has to be made in both methods.
     */
    public void returnButton(View view) {

        Intent intent = new Intent(this, Level1.class);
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

        if (hint_used)
            intent.putExtra("Remaining hints", hint_new);
        else
            intent.putExtra("Remaining hints", hint);
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The players made at construction are released in onCreate and replaced by players built from
     * the raw sound resources, so nothing should start them before onCreate.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Wraps the wrong-answer player. run only calls start, so the sound is started from a short
     * worker thread; the overridden interrupt stops nothing and instead installs a completion
     * listener.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();
        }

        /**
         * Overriding interrupt replaces Thread's own interrupt behaviour; this version only sets a
         * listener that, when playback ends, stops the player and prepares it again so the next
         * start plays from the beginning.
         */
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.stop();
                        // A stopped MediaPlayer cannot start again until it is prepared, so
                        // prepare must follow stop; any exception here is only printed.
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Same pattern as SoundWrong for the correct-answer player, used by both checkResult and
     * useHint.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            soundCorrect.start();
        }

        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
     * Only the block for the current icon runs, and only while that icon is unsolved. Submitting on a
     * solved icon does nothing.
     */
    public void checkResult(View view) {
        // Both wrappers are made on each call, but only the one matching the outcome is started;
        // the other is never run as a thread.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // The typed text is trimmed and lowercased before comparing, so an entry "  Abc Def "
            // becomes "abc def" and matches a rightName of that form; inner spaces are not
            // collapsed, so a doubled space between words fails. If the placeholder from
            // setCursorEditText is still in the field, the comparison fails and the wrong sound
            // plays.
            if (currentIcon == 1 && icon1 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The field is rewritten with displayName so the capitalised form shows
                    // whatever case was typed.
                    answerInput.setText(displayName);
                    // Setting the flag is what makes later submits, hints and arrow visits treat
                    // this icon as solved; onPause writes it to preferences.
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // The count rises once per icon, because the flag check above blocks a second
                    // pass for the same icon.
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();

                }
            }

            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Switches from the unsolved image to the solved one, as changeIcon and
                    // onCreate do for a solved icon 2.
                    guessIcon.setImageResource(R.drawable.bang);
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

            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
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

            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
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

            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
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

            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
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

            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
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

            if (currentIcon == 8 && icon8 == false) {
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

            if (currentIcon == 9 && icon9 == false) {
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
        }catch (Exception e){
            e.printStackTrace();
        }


        // Called on both wrappers after every submit, including the one that was not started; on
        // each player this only installs the reset-on-completion listener.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon outright, marking it solved, lowering hint and
     * showing displayName just as a correct answer does. Example: hint 1 on an unsolved icon
     * leaves hint 0, hint_new 0, hint_used true and the button showing 0.
     */
    public void useHint(View view){
        SoundCorrect correct = new SoundCorrect();
        try {
            // This gate covers all nine blocks, so with no hints left, or on a solved icon, a tap
            // has no effect and shows no message.
            if (hint > 0) {
                // Angry Birds
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    hint--;
                    // The button label shows the remaining count, so it is refreshed on each
                    // change.
                    hintButton.setText(Integer.toString(hint));
                    // hint_new and hint_used are set together so the result intent reports the
                    // spent count.
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                }
                // Bang!
                if (currentIcon == 2 && icon2 == false) {
                    icon2 = true;
                    guessIcon.setImageResource(R.drawable.bang);
                    hint--;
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
                // Flappy Birds
                if (currentIcon == 3 && icon3 == false) {
                    icon3 = true;
                    hint--;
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
                // Minion Rush
                if (currentIcon == 4 && icon4 == false) {
                    icon4 = true;
                    hint--;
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

                if (currentIcon == 5 && icon5 == false) {
                    icon5 = true;
                    hint--;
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

                if (currentIcon == 6 && icon6 == false) {
                    icon6 = true;
                    hint--;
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

                if (currentIcon == 7 && icon7 == false) {
                    icon7 = true;
                    hint--;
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

                if (currentIcon == 8 && icon8 == false) {
                    icon8 = true;
                    hint--;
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

                if (currentIcon == 9 && icon9 == false) {
                    icon9 = true;
                    hint--;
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
        catch(Exception e){
            e.printStackTrace();
        }

        // Installs the completion listener that resets the player after it finishes, even when no
        // hint was spent and the sound never started.
        correct.interrupt();
    }

    /**
     * Returns a new filter on each call whose matrix has saturation 0, which maps every pixel to
     * its grey level while keeping alpha; it marks solved icons.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Set by the ad listener: true after a failed load and false after a successful one.
     * watchrewardvideo reads it to choose between offering a video and retrying the load.
     */
    Boolean videoFail = false;

    /**
     * One allowance from newallowedAds is used in onRewarded, only when a video is watched
     * through.
     */
    public void watchrewardvideo(View view){
        // After a failed load the user gets a message and a new load is requested; the offer
        // dialog is not shown, so another tap is needed once onRewardedVideoAdLoaded clears the
        // flag.
        if (!videoFail) {
            // Example: newallowedAds 1 shows the dialog; after one completed video onRewarded
            // brings it to 0, and the next tap gives the used-up message.
            if (newallowedAds >= 1) {
                // A new dialog is made on each tap, replacing the reference to the previous one;
                // its buttons are looked up in the dialog's own layout, not in the activity.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                // Taps are handled on the same UI thread only after this method returns, so the
                // listeners set below are in place before any click arrives.
                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the ad has not loaded yet, for example while the load from onCreate
                        // or from the last close is still pending, the tap does nothing and the
                        // dialog stays open.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Declining only closes the dialog; the allowance and hint count are untouched.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    /**
     * This runs once in onCreate and again after each ad closes, because a rewarded ad is shown
     * only once per load. After a failed load, watchrewardvideo also runs it to try again.
     */
    private void loadRewardedVideoAd() {
        // The outcome of this request arrives through onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad, which set videoFail for the next watchrewardvideo tap.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * This empty callback and the others like it are required by RewardedVideoAdListener; this
     * screen takes no action at these points.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Adds one hint per completed video and uses up one allowance. It does not check newallowedAds
     * itself; watchrewardvideo only offers the video while it is at least 1. Example: hint 0 and
     * newallowedAds 3 become hint 1 and newallowedAds 2, and the button shows 1.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        hint++;
        // hint_used is left as it is, but hint_new is kept equal to hint, so the result reports
        // the new count whichever field it uses.
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds--;
    }

    /**
     * The bonus hint is granted in onRewarded, only for a video watched through. The next ad is
     * requested right away so another one can be shown later.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // The agree button leaves the dialog open while the ad plays, so it is dismissed here once
        // the ad closes.
        video_dialog.dismiss();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Only the flag is set; the next load is requested when watchrewardvideo is tapped again.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears the failure flag so the next tap in watchrewardvideo offers the video again.
        videoFail = false;
    }

    /**
     * Banner view, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;

    /**
     * Builds the screen in a fixed order: ads are set up, views are looked up, solved flags and
     * the count come from preferences, then the icon, allowance and hints come from the launching
     * intent and, after recreation, from the saved bundle, and only then is the current icon
     * drawn. The views must be found before the switch and before setCursorEditText, which both
     * use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon1);

        //ad
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once here and is not reloaded by this code.
        mAdView.loadAd(adRequest);

        // The listener is set before the first load so that load's outcome reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        this.loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        //Load out the stored values of the level back in
        SharedPreferences sharedVal = getPreferences(MODE_PRIVATE);
        // getPreferences uses a file private to this activity, filled by onPause. Each key falls
        // back to the field's current value, false or 0, on a first run.
        icon1 = sharedVal.getBoolean("Icon 1",icon1);
        icon2 = sharedVal.getBoolean("Icon 2",icon2);
        icon3 = sharedVal.getBoolean("Icon 3",icon3);
        icon4 = sharedVal.getBoolean("Icon 4",icon4);
        icon5 = sharedVal.getBoolean("Icon 5",icon5);
        icon6 = sharedVal.getBoolean("Icon 6",icon6);
        icon7 = sharedVal.getBoolean("Icon 7",icon7);
        icon8 = sharedVal.getBoolean("Icon 8",icon8);
        icon9 = sharedVal.getBoolean("Icon 9",icon9);
        // The count is stored next to the flags so the two stay in step across restarts.
        numberOfCorrectAnswer = sharedVal.getInt("Correct Answers",numberOfCorrectAnswer);

        //Loading up the sounds
        soundCorrect.release();
        soundWrong.release();
        // create returns a player that is already prepared, so the first start needs no prepare
        // call; it returns null if the resource cannot be loaded, which onDestroy checks for.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        // Reads the launch values; the saved bundle below may replace them.
        Intent intent = getIntent();
        // If the extra is missing, currentIcon keeps its default of 0. Then no case below matches, and
        // rightName and displayName stay null.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        // A missing extra keeps the default 0, which means no video is offered and, for hints,
        // that useHint does nothing.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);

        // hint comes from the caller's "Hints" extra, not from preferences, so the caller holds
        // the hint count and gets it back as "Remaining hints".
        hint = intent.getIntExtra("Hints", hint);
        // After the activity is recreated, for instance on rotation, the saved bundle overrides
        // the extras, so the icon shown and the counts keep the changes made before recreation.
        // The solved flags need no bundle entry because onPause has already written them to
        // preferences.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the count after the bundle is applied, so a restored hint count is the one
        // displayed.
        hintButton.setText(Integer.toString(hint));

        //Loading images and setting correct answers
        switch (currentIcon) {
            // Unlike changeIcon, the placeholder is always written first and then replaced by
            // displayName for a solved icon; the grey filter is only added, since a new view has
            // no filter to remove.
            case 1:
                guessIcon.setImageResource(R.drawable.angrybirds);
                answerInput.setHint("Type here: _____  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "angry birds";
                displayName = "Angry Birds";
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                // Icon 2 starts on its unsolved image and swaps to the solved one inside the if.
                guessIcon.setImageResource(R.drawable.bangxyz);
                answerInput.setHint("Type here: ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "bang";
                displayName = "Bang!";
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.bang);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.flappy);
                answerInput.setHint("Type here: ______  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "flappy birds";
                displayName = "Flappy Birds";
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.minionrush);
                answerInput.setHint("Type here: ______  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "minion rush";
                displayName = "Minion Rush";
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.pvz);
                answerInput.setHint("Type here: ______  __  _______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "plants vs zombies";
                displayName = "Plants vs Zombies";
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.sims);
                answerInput.setHint("Type here: ___  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "the sims";
                displayName = "The Sims";
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.dota2);
                answerInput.setHint("Type here: ____ _");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "dota 2";
                displayName = "Dota 2";
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.wow);
                answerInput.setHint("Type here: _____  __  ________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "world of warcraft";
                displayName = "World of Warcraft";
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.diablo3);
                answerInput.setHint("Type here: ______  _");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "diablo 3";
                displayName = "Diablo 3";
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
     * s must be at least 11 characters long, or setSelection throws IndexOutOfBoundsException;
     * every caller passes a hint starting with "Type here: ". Callers set the hint first and pass
     * that same string, which the listeners compare against.
     */
    public void setCursorEditText(String s){
        // The hint string is put in as real text, not just as a hint. A correct answer only
        // matches after this text is cleared, which the listeners below do.
        answerInput.setText(s);
        // Offset 11 is the length of "Type here: " (4 + 1 + 4 + 1 + 1 characters), so the cursor
        // lands on the first underscore.
        answerInput.setSelection(11);
        // Each call replaces the previous listeners. While the placeholder text is still there, a
        // tap wipes it and the hint, and gaining focus wipes the text, so the field is empty for
        // typing; a typed answer is kept.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear only happens while the untouched placeholder is shown; once text and
                // hint are both empty, later taps still match but change nothing.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // The hint is emptied too, so it does not reappear as grey text in the now
                    // empty field.
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus matters; losing focus leaves the text alone.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Each flag records whether the icon with the same number (the same currentIcon) has been solved. They
     * are read on create and written on pause.
     */
    Boolean
            icon1 = false,
            icon2 = false,
            icon3 = false,
            icon4 = false,
            icon5 = false,
            icon6 = false,
            icon7 = false,
            icon8 = false,
            icon9 = false;
    /**
     * Count of solved icons, read from preferences on create, raised once per newly solved icon by
     * checkResult or useHint, saved on pause and returned as "Number of Correct".
     */
    int
            numberOfCorrectAnswer = 0;


    @Override
    protected void onPause() {
        // Writing on each pause keeps the flags and count after the screen is left or recreated;
        // onCreate reads them back under the same keys.
        super.onPause();

        //Store the level's values for return
        SharedPreferences sharedVal = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editValues = sharedVal.edit();

        editValues.putBoolean("Icon 1", icon1);
        editValues.putBoolean("Icon 2", icon2);
        editValues.putBoolean("Icon 3", icon3);
        editValues.putBoolean("Icon 4", icon4);
        editValues.putBoolean("Icon 5", icon5);
        editValues.putBoolean("Icon 6", icon6);
        editValues.putBoolean("Icon 7", icon7);
        editValues.putBoolean("Icon 8", icon8);
        editValues.putBoolean("Icon 9", icon9);
        editValues.putInt("Correct Answers",numberOfCorrectAnswer);
        // commit writes to storage before returning, so the values are in place before a new
        // instance reads them in onCreate.
        editValues.commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in onCreate; the solved flags are not stored here because onPause
        // already saved them to preferences.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so its window is not left attached to the destroyed
        // activity.
        if (video_dialog != null)
            video_dialog.dismiss();
        // Both ad objects were tied to this activity in onCreate and are destroyed with it.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // Releasing frees the players' native resources; the null checks cover create having
        // returned null for a sound it could not load.
        if (soundCorrect != null)
            soundCorrect.release();
        if (soundWrong != null)
            soundWrong.release();
        super.onDestroy();
    }
}
