/*
 * Runs a screen where the player types the name that belongs to the icon shown. onCreate reads the
 * solved flags and the correct count from preferences, and takes the starting icon, hint count and
 * ad allowance from the launching intent. On recreation, saved instance state overrides those last
 * three. changeIcon steps through the icons with wrap-around and rewrites rightName, displayName,
 * the image and the field state each time, and checkResult and useHint compare or reveal against
 * those fields. A rewarded video adds hints through the listener callbacks, and both exit paths
 * hand the flags, count, hints and remaining allowance back to the caller.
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
 * One level of nine icons, shown one at a time and chosen by currentIcon from 1 to 9. Solved flags and the
 * correct count persist in preferences. Hints and the ad allowance come from the caller and go
 * back to it as result extras.
 */
public class guessIcon44 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Image of the current icon. Icons 1, 3, 5, 7 and 8 have separate unsolved and solved
     * drawables; the others use one drawable for both, and a solved icon also gets the grey filter
     * when it is shown.
     */
    ImageView guessIcon;
    /**
     * Holds the typed answer, or the "Type here:" pattern that setCursorEditText writes as real
     * text, or the display name once the icon is solved, when the field is also disabled.
     */
    EditText answerInput;
    Button checkingResult;
    Button returnButton;
    Button hintButton;
    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;
    /**
     * Hints left. Lowered by useHint and raised by onRewarded; the button label is refreshed after
     * each change.
     */
    int hint;
    /**
     * Copy of hint taken after every change in useHint and onRewarded, so it equals hint whenever
     * hint_used is true.
     */
    int hint_new;
    /**
     * Chooses which icon, answer and flag the other methods act on. It is 0 when the launching
     * intent had no "Icon chosen" extra.
     */
    int currentIcon;
    /**
     * Set only by useHint. It decides whether hint_new or hint goes into the result intent, and it
     * is kept across recreation.
     */
    Boolean hint_used = false;
    /**
     * Tag of the tapped arrow parsed as an int. changeIcon steps back on 100, forward on 200 and
     * does nothing for other values.
     */
    int arrowDirection;
    /**
     * These first players are released in onCreate and replaced by ones built from raw resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Lower-case answer that the trimmed, lower-cased input must equal exactly, including single
     * spaces between words.
     */
    String rightName;
    /**
     * Text written into the field once the icon is solved. It can hold more than rightName: for
     * icon 3 it adds a first line that the player does not type.
     */
    String displayName;
    /**
     * Solved flags, one per icon. They are set by checkResult or useHint, written in onPause, read
     * back in onCreate and returned as the "Icon 1" to "Icon 9" extras; this class never sets one
     * back to false.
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
    private AdView mAdView;
    /**
     * Rises by one only when a flag turns from false to true, so it stays in step with the flags
     * as long as the stored values were.
     */
    int numberOfCorrectAnswer = 0;
    /**
     * Rewarded videos still allowed. watchrewardvideo needs at least 1, and onRewarded spends one.
     */
    int newallowedAds;
    private RewardedVideoAd mRewardedVideoAd;
    Button buttonAgree;
    Button buttonDecline;
    TextView closeButton;
    Dialog video_dialog;
    /**
     * True after the last rewarded load failed and false after one succeeded. While it is true, a
     * tap on the video button retries the load instead of opening the dialog.
     */
    Boolean videoFail = false;

    /**
     * Dismisses the dialog built by watchrewardvideo, so that method must have run first; before
     * that video_dialog is null.
     */
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }

    /**
     * Opens the confirmation dialog only when the last load did not fail and allowance remains.
     * Example: with newallowedAds 1 and videoFail false a dialog opens; after a full view
     * onRewarded lowers the allowance to 0, and the next tap shows the used-up toast instead.
     */
    public void watchrewardvideo(View view) {
        if (!videoFail) {
            if (newallowedAds >= 1) {
                // A new dialog is built on every tap, so video_dialog always refers to the one
                // shown last, which onRewardedVideoAdClosed and onDestroy dismiss.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the video has not finished loading, the tap does nothing and the
                        // dialog stays open.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                // Declining only closes the dialog. The allowance is unchanged because only
                // onRewarded lowers it.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                Toast.makeText(this,"You have used up reward videos for today.",Toast.LENGTH_SHORT).show();
            }
        } else {
            // The player is told to come back later and a new load is started. If it succeeds,
            // onRewardedVideoAdLoaded clears videoFail, so a later tap can open the dialog.
            Toast.makeText(this,"Video not available. Please return later.",Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }

    }

    /**
     * Requests a new rewarded video. Called at start, after each video closes and after a tap
     * while the last load had failed.
     */
    private void loadRewardedVideoAd() {
        // The result of this load arrives through onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad, which set videoFail.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Adds one hint and copies it into hint_new and the button label, so the count returned to
        // the caller includes it whichever branch of the result code runs.
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this,"You earned 1 bonus hint!",Toast.LENGTH_SHORT).show();
        // One allowance is used only for a video watched through.
        newallowedAds--;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video starts loading before the dialog closes, so another can be offered later
        // without the player waiting on a tap.
        loadRewardedVideoAd();
        // video_dialog is the dialog from watchrewardvideo, which must exist for a video to have
        // been shown.
        video_dialog.dismiss();

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only records the failure. The retry happens on the next tap in watchrewardvideo.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A later successful load, including a retry after a failure, makes the dialog available
        // again.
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

    @Override
    public void onBackPressed() {
        // Builds the same result as returnButton and finishes without calling super, so leaving
        // with the back key also hands the flags, count, hints and allowance to the caller.
        Intent intent = new Intent(this,Level44.class);
        // These keys must match the ones the caller reads. The count key here differs from the
        // "Correct Answers" key used in preferences.
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent.putExtra("Icon 1",icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        // The allowance after any videos watched on this screen, so the caller can carry the lower
        // value on.
        intent.putExtra("Remain ads",newallowedAds);
        // Either branch sends the current hint count, because every change to hint also copies it
        // into hint_new.
        if (hint_used) {
            intent.putExtra("Remaining hints",hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            // setResult comes before finish so the result is in place when the activity closes.
            setResult(RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same result as onBackPressed. Changing one of the two alone would return different data
     * depending on how the player leaves.
     */
    public void returnButton(View view) {
        Intent intent = new Intent(this,Level44.class);
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent.putExtra("Icon 1",icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        intent.putExtra("Remain ads",newallowedAds);
        if (hint_used) {
            intent.putExtra("Remaining hints",hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Output to notify user of their results.
    public void checkResult(View view) {
        // Both sound threads are created, but only the one matching the outcome is started. The
        // interrupt calls at the end still install completion listeners on both players.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // Each block runs only for the current icon and only while it is unsolved, so checking
            // a solved icon again changes nothing and the count cannot rise twice. The input is
            // trimmed and lower-cased before the exact compare: "  Abc Def " becomes "abc def",
            // but two spaces between words still fail.
            if (currentIcon == 1 && !icon1) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // The solved drawable replaces the unsolved one. The grey filter is not
                    // applied here, only when changeIcon or onCreate shows the icon again.
                    guessIcon.setImageResource(R.drawable.powergrid);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    // Disabling the field stops edits to the revealed name. changeIcon enables the
                    // field again only for unsolved icons.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    // A field that still holds the "Type here:" pattern also lands here, because
                    // that text never equals rightName.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // Icon 2 uses one drawable whether solved or not, so no image is set; the
                    // blocks for icons 4, 6 and 9 work the same way.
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
            if (currentIcon == 3 && !icon3) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.yugiohkaibatherevenge);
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
            if (currentIcon == 4 && !icon4) {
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
            if (currentIcon == 5 && !icon5) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.medalofhonorfrontline);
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
            if (currentIcon == 6 && !icon6) {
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
            if (currentIcon == 7 && !icon7) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    // For icons 7 and 8 the flag is set before the image, unlike icons 1, 3 and 5.
                    // Neither step reads the other, so the order has no effect.
                    guessIcon.setImageResource(R.drawable.aviciigravity);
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
            if (currentIcon == 8 && !icon8) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    guessIcon.setImageResource(R.drawable.scythe);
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
            if (currentIcon == 9 && !icon9) {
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
        } catch (Exception e) {
            // An exception in a block is printed and the method carries on, so the interrupt calls
            // below still run.
            e.printStackTrace();
        }
        // SoundCorrect.interrupt does not stop its thread. It only sets a completion listener that
        // stops the player and prepares it again, so it can play from the start on the next
        // answer.
        correct.interrupt();
        wrong.interrupt();
    }

    // Use a hint
    public void useHint(View view) {
        // Only the correct sound is used here. A tap with no hints left, or on a solved icon,
        // plays nothing and shows no message.
        SoundCorrect correct = new SoundCorrect();
        try {
            // With hint at 0 nothing changes, and the label keeps showing 0.
            if (hint > 0) {
                if (currentIcon == 1 && !icon1) {
                    // The !icon1 check means a hint is spent only on an unsolved icon. Example:
                    // hint 3 on unsolved icon 1 leaves hint 2, hint_new 2, hint_used true and one
                    // more correct answer.
                    icon1 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // From now on the result intent takes hint_new rather than hint.
                    hint_used = true;
                    answerInput.setText(displayName);
                    // Shows the solved drawable at once, just as a correct typed answer would.
                    guessIcon.setImageResource(R.drawable.powergrid);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && !icon2) {
                    icon2 = true;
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
                if (currentIcon == 3 && !icon3) {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.yugiohkaibatherevenge);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 4 && !icon4) {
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
                if (currentIcon == 5 && !icon5) {
                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.medalofhonorfrontline);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 6 && !icon6) {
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
                if (currentIcon == 7 && !icon7) {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    // The image is set before hint_new here, unlike most blocks. None of these
                    // calls reads another's state, so the order has no effect.
                    guessIcon.setImageResource(R.drawable.aviciigravity);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && !icon8) {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.scythe);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 9 && !icon9) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if a block threw, so the completion listener is always installed after the
        // try.
        correct.interrupt();
    }

    // Arrow buttons
    public void changeIcon(View view) {
        // Each arrow's tag must be text that parses as an int; any other tag throws
        // NumberFormatException out of this handler.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        // Stepping back. Clearing the text first keeps a solved name or old input from carrying
        // over, and each branch below fills the field again.
        if (arrowDirection == 100) {
            answerInput.setText("");
            // Example: currentIcon 4 becomes 3, and case 3 sets that icon's answer, image and
            // field state. At 1 the else branch wraps to 9. At 0, which only happens when no icon
            // was passed, neither branch runs and the field is left empty.
            if (currentIcon > 1) {
                currentIcon--;
                switch (currentIcon) {
                    // In this switch, case 1 is reached only by stepping back from icon 2.
                    case 1:
                        rightName = "power grid";
                        displayName = "Power Grid";
                        // Solved: plain drawable, revealed name, disabled field and grey filter.
                        // Unsolved: puzzle drawable, the blanks pattern as both hint and text,
                        // enabled field and no filter.
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.powergrid);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.powergridxyz);
                            answerInput.setHint("Type here: _____  ____");
                            // setCursorEditText reads the hint just set, so setHint must come
                            // first or the previous icon's pattern would be written into the
                            // field.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A colour of 0 is fully transparent, so this tint leaves the image
                            // unchanged while replacing any grey filter left on the view by a
                            // solved icon.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "mu online";
                        displayName = "MU Online";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.muonline);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.muonline);
                            answerInput.setHint("Type here: __  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "kaiba the revenge";
                        // The display name spans two lines, but rightName holds only the part
                        // after the newline, so only that part is typed.
                        displayName = "Yu-Gi-Oh! Power of Chaos\nKaiba the Revenge";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohkaibatherevenge);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.yugiohkaibatherevengexyz);
                            // Unlike the other patterns, this one shows the first letter of each
                            // word in place of its first blank.
                            answerInput.setHint("Type here: K____  t__  R______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "burrito bison launcha libre";
                        displayName = "Burrito Bison: Launcha Libre";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.burritobisonlaunchalibre);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.burritobisonlaunchalibre);
                            // The newline breaks the pattern over two lines. The cursor still
                            // lands after the first 11 characters because "Type here: " comes
                            // first.
                            answerInput.setHint("Type here: _______  _____  \n_______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "medal of honor frontline";
                        displayName = "Medal of Honor: Frontline";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.medalofhonorfrontline);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.medalofhonorfrontlinexyz);
                            answerInput.setHint("Type here: _____  __  _____  \n_________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "beneath the lighthouse";
                        displayName = "Beneath the Lighthouse";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.beneaththelighthouse);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.beneaththelighthouse);
                            answerInput.setHint("Type here: _______  ___  \n__________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "avicii gravity";
                        displayName = "Avicii Gravity";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.aviciigravity);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.aviciigravityxyz);
                            answerInput.setHint("Type here: ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "scythe";
                        displayName = "Scythe";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.scythe);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.scythexyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "pou";
                        displayName = "Pou";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pou);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pou);
                            answerInput.setHint("Type here: ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 1) {
                // Wraps from the first icon to the last. The block below repeats the case 9 setup
                // from the switch.
                currentIcon = 9;
                // Always true, since currentIcon was just set to 9.
                if (currentIcon == 9) {
                    rightName = "pou";
                    displayName = "Pou";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pou);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.pou);
                        answerInput.setHint("Type here: ___");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // Stepping forward, mirroring the back branch with a wrap from 9 to 1. Example: with
        // currentIcon 0, because no icon was passed, a forward tap makes it 1, and that is the
        // first point where rightName gets a value.
        if (arrowDirection == 200) {
            answerInput.setText("");
            if (currentIcon < 9) {
                currentIcon++;
                switch (currentIcon) {
                    // Reached only from currentIcon 0, since a wrap from 9 goes through the else
                    // branch below.
                    case 1:
                        rightName = "power grid";
                        displayName = "Power Grid";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.powergrid);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.powergridxyz);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "mu online";
                        displayName = "MU Online";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.muonline);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.muonline);
                            answerInput.setHint("Type here: __  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "kaiba the revenge";
                        displayName = "Yu-Gi-Oh! Power of Chaos\nKaiba the Revenge";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohkaibatherevenge);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.yugiohkaibatherevengexyz);
                            answerInput.setHint("Type here: K____  t__  R______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "burrito bison launcha libre";
                        displayName = "Burrito Bison: Launcha Libre";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.burritobisonlaunchalibre);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.burritobisonlaunchalibre);
                            answerInput.setHint("Type here: _______  _____  \n_______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "medal of honor frontline";
                        displayName = "Medal of Honor: Frontline";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.medalofhonorfrontline);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.medalofhonorfrontlinexyz);
                            answerInput.setHint("Type here: _____  __  _____  \n_________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "beneath the lighthouse";
                        displayName = "Beneath the Lighthouse";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.beneaththelighthouse);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.beneaththelighthouse);
                            answerInput.setHint("Type here: _______  ___  \n__________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "avicii gravity";
                        displayName = "Avicii Gravity";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.aviciigravity);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.aviciigravityxyz);
                            answerInput.setHint("Type here: ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "scythe";
                        displayName = "Scythe";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.scythe);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.scythexyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "pou";
                        displayName = "Pou";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pou);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pou);
                            answerInput.setHint("Type here: ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 9) {
                // Wraps to the first icon. The block below repeats the case 1 setup from the
                // switch.
                currentIcon = 1;
                // Always true, since currentIcon was just set to 1.
                if (currentIcon == 1) {
                    rightName = "power grid";
                    displayName = "Power Grid";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.powergrid);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.powergridxyz);
                        answerInput.setHint("Type here: _____  ____");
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
        // The fullscreen flag is set before setContentView so the layout is built without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon44);

        // Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        // The banner loads once here and is destroyed in onDestroy.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before the first load, so the load result reaches the callbacks
        // and videoFail is correct from the start.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Initializing views
        guessIcon = findViewById(R.id.imageView3);
        // Views are looked up after setContentView, because findViewById searches the layout just
        // set.
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Recovering which images have been guessed/win
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // Flags and count come from this activity's own preferences, written in onPause, so they
        // survive between launches. The field values act as defaults on the first run.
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

        // The players made at field initialisation are released before being replaced, so those
        // unused instances do not keep their native resources.
        soundCorrect.release();
        soundWrong.release();
        // MediaPlayer.create returns a player that is already prepared, so start can be called at
        // once. It returns null on failure, which onDestroy checks for.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);
        Intent intent = getIntent();
        // currentIcon stays 0 when the extra is missing. No case below then matches, rightName stays null,
        // and checkResult matches no branch.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // The allowance comes only from the caller and goes back through the result intent; it is
        // not written to preferences.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // The hint count comes from the caller on every launch and is not saved in this activity's
        // preferences. It goes back through the result intent and is kept over a recreation in
        // the saved state.
        hint = intent.getIntExtra("Hints", hint);
        // On recreation the bundle overrides the intent values, so the icon shown and any hints
        // spent or earned are kept. The flags need no entry here because onPause already wrote
        // them.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The label is set after any override, so it shows the restored count.
        hintButton.setText(Integer.toString(hint));

        // Setting the starting image
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.powergridxyz);
                rightName = "power grid";
                answerInput.setHint("Type here: _____  ____");
                displayName = "Power Grid";
                // The pattern is written as text even for a solved icon; the block below then
                // replaces it with displayName.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.powergrid);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                // One drawable serves solved and unsolved for this icon, so its solved block
                // changes only the field and the filter.
                guessIcon.setImageResource(R.drawable.muonline);
                rightName = "mu online";
                answerInput.setHint("Type here: __  ______");
                displayName = "MU Online";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.yugiohkaibatherevengexyz);
                rightName = "kaiba the revenge";
                answerInput.setHint("Type here: K____  t__  R______");
                displayName = "Yu-Gi-Oh! Power of Chaos\nKaiba the Revenge";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.yugiohkaibatherevenge);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.burritobisonlaunchalibre);
                rightName = "burrito bison launcha libre";
                answerInput.setHint("Type here: _______  _____  \n_______  _____");
                displayName = "Burrito Bison: Launcha Libre";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.medalofhonorfrontlinexyz);
                rightName = "medal of honor frontline";
                answerInput.setHint("Type here: _____  __  _____  \n_________");
                displayName = "Medal of Honor: Frontline";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.medalofhonorfrontline);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.beneaththelighthouse);
                rightName = "beneath the lighthouse";
                answerInput.setHint("Type here: _______  ___  \n__________");
                displayName = "Beneath the Lighthouse";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.aviciigravityxyz);
                rightName = "avicii gravity";
                answerInput.setHint("Type here: ______  _______");
                displayName = "Avicii Gravity";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.aviciigravity);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.scythexyz);
                rightName = "scythe";
                answerInput.setHint("Type here: ______");
                displayName = "Scythe";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.scythe);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.pou);
                rightName = "pou";
                answerInput.setHint("Type here: ___");
                displayName = "Pou";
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
     * Builds a colour filter with saturation 0, which turns the image greyscale. A new filter
     * object is made on every call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Puts the hint into the field as real text, not only as a hint, with the cursor after "Type
     * here: ". A tap while the text is still that pattern clears both text and hint, and gaining
     * focus clears the text, so the player types into an empty field.
     */
    public void setCursorEditText(String text) {
        // Callers pass the hint they just set, so text and hint start out equal, which the
        // listeners below test for.
        answerInput.setText(text);
        // "Type here: " is 11 characters (four letters, space, four letters, colon, space), so
        // selection 11 puts the cursor at the first blank. Every pattern passed in starts with
        // that prefix, so the text is never shorter than 11.
        answerInput.setSelection(11);
        // A view keeps one click listener and one focus listener, so each call replaces the
        // previous ones instead of stacking them.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the hint is also cleared, later taps compare "" with "" and only clear a
                // field that is already empty.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the untouched pattern is cleared. Text the player has typed differs from
                // the hint and is kept when focus returns.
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

        // Saving what icons have been guessed correctly
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        // Flags and count are written on every pause, so progress survives even if the process is
        // ended later.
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
        // commit writes synchronously, so the values are stored before onPause returns.
        editor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys match the ones read in onCreate; renaming one side alone would lose that value
        // on recreation.
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // video_dialog stays null until watchrewardvideo runs. Dismissing it here keeps an open
        // dialog from outliving the activity's window.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        // Both ad objects are released together with the activity.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover a MediaPlayer.create call that failed in onCreate.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        // super.onDestroy runs last, after this activity's own resources are released.
        super.onDestroy();
    }

    /**
     * Starts the correct-answer player on a new thread when start is called. MediaPlayer.start
     * returns at once and playback carries on by itself, so the thread ends right away.
     */
    public class SoundCorrect extends Thread  {
        public void run() {
            soundCorrect.start();
        }
        /**
         * Overrides Thread.interrupt, so calling it never sets the thread's interrupt flag and
         * only installs the listener. A stopped player must be prepared again before it can start,
         * which is why prepare follows stop.
         */
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // After stop and prepare, the player is ready to play again from the
                        // beginning. If prepare throws, the error is printed and the player stays
                        // stopped.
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
     * Same as SoundCorrect, for the wrong-answer player.
     */
    public class SoundWrong extends Thread  {
        public void run() {
            soundWrong.start();
        }
        /**
         * Like SoundCorrect.interrupt, it only sets the completion listener and leaves the thread
         * alone.
         */
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // Stopping and preparing again lets the next wrong answer play the sound
                        // from its start.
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
