/*
 * Runs a name-guessing screen for nine icons. The icon at index currentIcon is shown with a
 * placeholder of blanks, and the player either types a name, which checkResult checks, or spends a
 * hint through useHint. The arrow buttons step through indices 1..9 and wrap around; a solved
 * index shows its display name in a disabled field over a greyed image. Solved flags and the
 * correct count are loaded from this activity's preferences in onCreate and written back in
 * onPause. The hint count and the rewarded-video allowance start from intent extras, survive
 * recreation through the saved state, and go back in the result set by the back key or the return
 * button.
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
 * One guessing screen for nine game icons, indexed 1..9 by currentIcon. The player types a name or spends a
 * hint to solve the current icon. Solved flags and the correct count are kept in this activity's
 * preferences. Hints and the rewarded-video allowance arrive as intent extras and go back to the
 * caller as the result.
 */
public class guessIcon7 extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * answerInput both shows the placeholder blanks and takes the typed guess; it is disabled once
     * the current icon is solved.
     */
    EditText answerInput;
    /**
     * buttonAgree and buttonDecline are looked up again from each new video dialog; hintButton
     * shows the hint count as its text.
     */
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * rightName is the lowercase form that a trimmed, lowercased guess must equal; displayName is
     * written into the field once the icon is solved. The two are always set together whenever the
     * shown index changes.
     */
    String rightName, displayName;
    /**
     * Shows the current icon; a grey colour filter on it marks the icon as solved.
     */
    ImageView guessIcon;
    /**
     * currentIcon is the current icon index, 1..9. hint is the hint count and hint_new copies it after each
     * change. newallowedAds is the remaining video allowance.
     */
    int currentIcon,hint,hint_new,arrowDirection, newallowedAds;
    /**
     * Built anew on each offer in watchrewardvideo, so it stays null until the first offer;
     * onDestroy checks for that before dismissing.
     */
    Dialog video_dialog;
    /**
     * Set once a hint is spent and not reset in this class; it decides whether hint_new or hint is
     * sent back, and it is kept in the saved state.
     */
    Boolean hint_used = false;
    /**
     * These players only make the fields non-null from construction; onCreate releases them and
     * assigns players created from raw resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer(), soundWrong = new MediaPlayer();
    /**
     * icon1..icon9 are the solved flags for indices 1..9. In this class a flag turns from false to
     * true only in checkResult or useHint, and onCreate may load true from preferences.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Raised by one in the same step that a flag turns true, so it stays equal to the number of
     * true flags as long as the stored values agreed to begin with.
     */
    int numberOfCorrectAnswer = 0;
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    TextView closeButton;
    /**
     * True after the latest ad load failed and false after the latest load succeeded;
     * watchrewardvideo uses it to choose between offering the dialog and retrying the load.
     */
    Boolean videoFail = false;

    /**
     * Needs video_dialog to have been built by watchrewardvideo first; before the first offer the
     * field is null.
     */
    public void closeVideoDialog (View view) {
        video_dialog.dismiss();
    }

    /**
     * Entry point for the video button. The dialog is offered only while the last load did not
     * fail and at least one video remains in the allowance passed in as "Remain ads". The
     * allowance is reduced in onRewarded, only for a video watched through. After a failed load,
     * a new load is requested.
     */
    public void watchrewardvideo (View view) {

        if (videoFail == false) {
            if (newallowedAds >= 1) {
                // A fresh dialog and fresh listeners are built on each offer, so the button fields
                // always point into the dialog being shown.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                // The dialog is shown before its listeners are attached; both happen in this same
                // call, before any tap can be handled.
                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading, the tap does nothing and the dialog
                        // stays open; once a shown ad is closed, onRewardedVideoAdClosed dismisses
                        // the dialog.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining only closes the dialog; the allowance and the hint count stay
                        // as they were.
                        video_dialog.dismiss();
                    }
                });
            }
            else {
                // Reached when newallowedAds is 0 or below. In this class it only drops in
                // onRewarded, so the starting figure comes from the caller's extra or the saved
                // state.
                Toast.makeText(guessIcon7.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(guessIcon7.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // The load is retried here, so a later tap may find videoFail cleared by
            // onRewardedVideoAdLoaded.
            loadRewardedVideoAd();
        }
    }

    private void loadRewardedVideoAd() {
        // Each call asks for a new ad on the shared instance; the outcome arrives through the
        // listener set in onCreate, which sets or clears videoFail.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears a failure recorded by an earlier load, so the next tap on the video button offers
        // the dialog again.
        videoFail = false;
    }

    /**
     * Nothing is needed when the ad opens; the reward and the reload are handled in onRewarded and
     * onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad first, so one may be ready for the following offer. The bonus hint
        // is granted in onRewarded, only for a video watched through. In this class the ad is only
        // shown from the dialog's agree button, so video_dialog has been created by the time this
        // runs.
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The hint is granted and the allowance spent only when the video was watched through.
        hint = hint + 1;
        // For example, hint 2 with allowance 3 becomes hint 3 with allowance 2. hint_new is kept
        // equal to hint, so the count sent back includes the bonus whichever branch the result
        // code takes.
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon7.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds = newallowedAds - 1;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Every error code is handled the same way; the next tap on the video button shows a toast
        // and retries the load.
        videoFail = true;
    }

    /**
     * Completion alone changes nothing here; the hint is granted in onRewarded.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onBackPressed() {
        // The intent only carries extras into setResult; Level7 is not started from here.
        Intent intent = new Intent(guessIcon7.this, Level7.class);
        // All nine flags, the count and the allowance go back, so the activity that receives the
        // result sees the progress made on this screen.
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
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
        // hint_new is set equal to hint at every change of hint after creation, and both are
        // restored together, so both branches send the same count; hint_used only picks which
        // field is read.
        if (hint_used == true) {
            intent.putExtra("Remaining hints", hint_new);
        }
        else {
            intent.putExtra("Remaining hints", hint);
        }
        // setResult runs before finish so the result is attached before the activity closes;
        // finish ends the screen here in place of the default back handling.
        try {
            setResult(RESULT_OK, intent);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same result and exit as onBackPressed, for the on-screen return button; any change to the
     * extras has to be made in both places.
     */
    public void returnButton (View view) {
        Intent intent = new Intent(guessIcon7.this, Level7.class);
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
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
        if (hint_used == true) {
            intent.putExtra("Remaining hints", hint_new);
        }
        else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK, intent);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the typed text, trimmed and lowercased, with rightName; for example "  Foo Bar "
     * becomes "foo bar". The blocks are separate ifs, but they all test the single value of
     * currentIcon, so at most one runs. A solved index, or an index outside 1..9, runs none of
     * them and gives no feedback.
     */
    public void checkResult (View view) {
        // Both sound threads are built on each call although only one is started; the interrupt
        // calls at the end are their own override and only set a completion listener.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong runWrong = new SoundWrong();
        try {
            // Condition for 1st icon
            if (currentIcon == 1 && icon1 == false) {
                // On a match, the display name replaces the typed text, the flag and the count
                // rise together, and the field is disabled. The flag guard then keeps the same
                // icon from being scored twice.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    // start runs the thread, which only calls start on the shared player; the
                    // completion listener set by interrupt later resets that player.
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    // A wrong guess leaves the flag, the count and the typed text unchanged, so
                    // the player can edit the text and try again.
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
            // Condition for 2nd icon
            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
            // Condition for 3rd icon
            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
            // Condition for 4th icon
            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
            // Condition for 5th icon
            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
            // Condition for 6th icon
            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Index 6 uses a different drawable until it is solved; the solved one
                    // replaces it here, as changeIcon and onCreate do for a solved index 6.
                    guessIcon.setImageResource(R.drawable.ageofmythology);
                    icon6 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
            // Condition for 7th icon
            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
            // Condition for 8th icon
            if (currentIcon == 8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // As for index 6, the drawable used for a solved index 8 replaces the one
                    // shown while unsolved.
                    guessIcon.setImageResource(R.drawable.devilmaycry);
                    icon8 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
            // Condition for 9th icon
            if (currentIcon == 9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon7.this, "Try again!", Toast.LENGTH_SHORT).show();
                    runWrong.start();
                }
            }
        }
        catch (Exception e) {
            // Any exception is printed and the rest of the block is skipped; a flag already set
            // before the failure stays set.
            e.printStackTrace();
        }
        // These run whether or not a block matched, so each player is stopped and re-prepared when
        // its current playback ends.
        correct.interrupt();
        runWrong.interrupt();
    }

    /**
     * Solves the current index without a typed guess, at the cost of one hint. With hint at 0 or
     * below, or with the current index already solved or outside 1..9, nothing changes and no
     * message is shown. Example: hint 3 on unsolved index 4 leaves hint 2, hint_new 2, icon4 true
     * and the count one higher.
     */
    public void useHint (View view) {
        SoundCorrect correct = new SoundCorrect();
        try {
            if (hint > 0) {
                // Condition for 1st icon
                if (currentIcon == 1 && icon1 == false) {
                    // The flag is set first, so the same index cannot take a second hint or a
                    // second point.
                    icon1 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // Records that hint_new now holds the count to send back.
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Condition for 2nd icon
                if (currentIcon == 2 && icon2 == false) {
                    icon2 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Condition for 3rd icon
                if (currentIcon == 3 && icon3 == false) {
                    icon3 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Condition for 4th icon
                if (currentIcon == 4 && icon4 == false) {
                    icon4 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Condition for 5th icon
                if (currentIcon == 5 && icon5 == false) {
                    icon5 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Condition for 6th icon
                if (currentIcon == 6 && icon6 == false) {
                    icon6 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    // Solved drawable for index 6, matching checkResult and changeIcon.
                    guessIcon.setImageResource(R.drawable.ageofmythology);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Condition for 7th icon
                if (currentIcon == 7 && icon7 == false) {
                    icon7 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Condition for 8th icon
                if (currentIcon == 8 && icon8 == false) {
                    icon8 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    // Solved drawable for index 8, matching checkResult and changeIcon.
                    guessIcon.setImageResource(R.drawable.devilmaycry);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // Condition for 9th icon
                if (currentIcon == 9 && icon9 == false) {
                    icon9 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon7.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Sets the completion listener that stops and re-prepares the player after the sound ends;
        // it runs whether or not a hint was spent.
        correct.interrupt();
    }

    /**
     * Saturation 0 maps every pixel to its grey value; a new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon () {
        //Greying out right answer
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    public void changeIcon (View view) {
        // The tag must be a string holding an integer, or parseInt throws. 100 selects the back
        // arrow and 200 the forward arrow; any other number changes nothing.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        /////// BACKWARD ICON BUTTON
        if (arrowDirection == 100) {
            // Cleared first, so an index that matches no case below is left with an empty field.
            answerInput.setText("");
            // Moving back from 1 wraps to 9. The else branch handles only currentIcon == 1, so an index
            // below 1 is left unchanged by the back arrow.
            if ( currentIcon > 1) {
                currentIcon = currentIcon - 1;
                // Each case sets the answer pair, then shows either the solved state (display
                // name, disabled field, grey image) or the unsolved state (placeholder blanks,
                // enabled field, colour filter cleared).
                switch (currentIcon) {
                    case 1:
                        rightName = "tetris";
                        displayName = "Tetris";
                        if (icon1 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tetris);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tetris);
                            // The hint is "Type here: " followed by one underscore per letter of
                            // the answer, with wider gaps between words; setCursorEditText copies
                            // it into the text.
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A filter built from colour 0, which is fully transparent, in
                            // ImageView's default source-atop mode leaves the pixels as they are,
                            // which undoes the grey filter left by a solved icon.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "slitherio";
                        displayName = "Slither.io";
                        if (icon2 == true){
                            guessIcon.setImageResource(R.drawable.slitherio);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.slitherio);
                            // Nine underscores for the nine letters of rightName.
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "soul knight";
                        displayName = "Soul Knight";
                        if (icon3 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.soulknight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.soulknight);
                            // Four blanks, a double space and six blanks, mirroring the two words
                            // of rightName; the blanks are only a guide and are never compared
                            // with the answer.
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "tokaido";
                        displayName = "Tokaido";
                        if (icon4 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tokaido);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tokaido);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "snake";
                        displayName = "Snake";
                        if (icon5 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.snake);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.snake);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "age of mythology";
                        displayName = "Age of Mythology";
                        if (icon6 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ageofmythology);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Unsolved index 6 shows a different drawable from the one set in the
                            // solved branch above.
                            guessIcon.setImageResource(R.drawable.ageofmythologyxyz);
                            answerInput.setHint("Type here: ___  __  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "florence";
                        displayName = "Florence";
                        if (icon7 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.florence);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.florence);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "devil may cry";
                        displayName = "Devil May Cry";
                        if (icon8 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.devilmaycry);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.devilmaycryxyz);
                            answerInput.setHint("Type here: _____  ___  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "trivia crack";
                        displayName = "Trivia Crack";
                        if (icon9 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.triviacrack);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.triviacrack);
                            answerInput.setHint("Type here: ______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else {
                if (currentIcon == 1) {
                    // Back from 1 wraps to 9; the switch needs only that case because currentIcon
                    // was just set to 9.
                    currentIcon = 9;
                    switch (currentIcon) {
                        case 9:
                            rightName = "trivia crack";
                            displayName = "Trivia Crack";
                            if (icon9 == true){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.triviacrack);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else {
                                guessIcon.setImageResource(R.drawable.triviacrack);
                                answerInput.setHint("Type here: ______  _____");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                    }
                }
            }
        }

        /////// FORWARD ICON BUTTON
        if (arrowDirection == 200) {
            // Cleared for the same reason as in the back branch.
            answerInput.setText("");
            // Any index below 9 steps up by one, including 0 from a launch with no "Icon chosen"
            // extra: 0 becomes 1, and the first icon is loaded.
            if ( currentIcon < 9) {
                currentIcon = currentIcon + 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "tetris";
                        displayName = "Tetris";
                        if (icon1 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tetris);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tetris);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "slitherio";
                        displayName = "Slither.io";
                        if (icon2 == true){
                            guessIcon.setImageResource(R.drawable.slitherio);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.slitherio);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "soul knight";
                        displayName = "Soul Knight";
                        if (icon3 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.soulknight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.soulknight);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "tokaido";
                        displayName = "Tokaido";
                        if (icon4 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tokaido);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tokaido);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "snake";
                        displayName = "Snake";
                        if (icon5 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.snake);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.snake);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "age of mythology";
                        displayName = "Age of Mythology";
                        if (icon6 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ageofmythology);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.ageofmythologyxyz);
                            answerInput.setHint("Type here: ___  __  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "florence";
                        displayName = "Florence";
                        if (icon7 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.florence);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.florence);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "devil may cry";
                        displayName = "Devil May Cry";
                        if (icon8 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.devilmaycry);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.devilmaycryxyz);
                            answerInput.setHint("Type here: _____  ___  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "trivia crack";
                        displayName = "Trivia Crack";
                        if (icon9 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.triviacrack);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.triviacrack);
                            answerInput.setHint("Type here: ______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else {
                // Forward from 9 wraps to 1; an index above 9 is left unchanged, just as the back
                // branch leaves an index below 1 unchanged.
                if (currentIcon == 9) {
                    currentIcon = 1;
                    switch (currentIcon) {
                        case 1:
                            rightName = "tetris";
                            displayName = "Tetris";
                            if (icon1 == true){
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.tetris);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                            }
                            else {
                                guessIcon.setImageResource(R.drawable.tetris);
                                answerInput.setHint("Type here: ______");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // removing notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon7);
        // Initialises the ads library with the app id before any ad is requested below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is loaded once per creation and destroyed in onDestroy.
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load, so even the first success or failure updates
        // videoFail.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // assign to related UI and buttons
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences is private to this activity, so these keys do not clash with other
        // screens that use the same names. Solved flags and the correct count persist across
        // launches. Hints and the ad allowance come from the intent instead, or from the saved
        // state after a recreation.
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        // Each flag falls back to its field value, false, when its key has never been written.
        icon1 = sp.getBoolean("Icon 1",icon1);
        icon2 = sp.getBoolean("Icon 2",icon2);
        icon3 = sp.getBoolean("Icon 3",icon3);
        icon4 = sp.getBoolean("Icon 4",icon4);
        icon5 = sp.getBoolean("Icon 5",icon5);
        icon6 = sp.getBoolean("Icon 6",icon6);
        icon7 = sp.getBoolean("Icon 7",icon7);
        icon8 = sp.getBoolean("Icon 8",icon8);
        icon9 = sp.getBoolean("Icon 9",icon9);
        // The count is stored under its own key, and onPause writes it together with the flags.
        numberOfCorrectAnswer = sp.getInt("Correct Answers",numberOfCorrectAnswer);

        // The players created at field initialisation are released before being replaced, so their
        // resources are freed. MediaPlayer.create returns a prepared player, or null if creation
        // fails, which onDestroy guards against.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(guessIcon7.this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(guessIcon7.this, R.raw.pigoink);

        Intent intent = this.getIntent();
        // Each extra falls back to the field's current value, which is 0 on a fresh activity. With
        // currentIcon outside 1..9, no icon is loaded and rightName stays null. Checks and hints then match
        // no block until an arrow is pressed.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        hint = intent.getIntExtra("Hints",hint);
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
        // Saved state is read after the extras, so after a recreation the live values win over the
        // launch extras; on a fresh launch hint_new stays 0 and hint_used stays false.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Set after both sources are read, so the button shows the count actually in use.
        hintButton.setText(Integer.toString(hint));

        // Unlike changeIcon, this writes the placeholder before the solved check, and for a solved
        // index the display name then overwrites it. For a solved index 6, for example, the
        // unsolved drawable is swapped for the solved one and then greyed.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.tetris);
                answerInput.setHint("Type here: ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "tetris";
                displayName = "Tetris";
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.slitherio);
                answerInput.setHint("Type here: _________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "slitherio";
                displayName = "Slither.io";
                if (icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.soulknight);
                answerInput.setHint("Type here: ____  ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "soul knight";
                displayName = "Soul Knight";
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.tokaido);
                answerInput.setHint("Type here: _______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "tokaido";
                displayName = "Tokaido";
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.snake);
                answerInput.setHint("Type here: _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "snake";
                displayName = "Snake";
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.ageofmythologyxyz);
                answerInput.setHint("Type here: ___  __  _________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "age of mythology";
                displayName = "Age of Mythology";
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.ageofmythology);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.florence);
                answerInput.setHint("Type here: ________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "florence";
                displayName = "Florence";
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.devilmaycryxyz);
                answerInput.setHint("Type here: _____  ___  ___");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "devil may cry";
                displayName = "Devil May Cry";
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.devilmaycry);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.triviacrack);
                answerInput.setHint("Type here: ______  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "trivia crack";
                displayName = "Trivia Crack";
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * Writes the placeholder into the field as real text and installs listeners that wipe it when
     * the player starts typing. Each call replaces the previous listeners, so only the latest pair
     * is active. The parameter hint hides the hint-count field, so inside this method hint means
     * the placeholder string.
     */
    public void setCursorEditText (final String hint) {
        // Every placeholder in this class starts with the 11 characters of "Type here: " and has
        // blanks after them, so cursor index 11 lies within the text; for example "Type here:
        // _____" has length 16.
        answerInput.setText(hint);

        // place the cursor right after "Type here: "
        answerInput.setSelection(11);

        // While the text still holds the placeholder, tapping the field wipes both the placeholder
        // text and the hint, and gaining focus wipes the text, so the player types into an empty
        // box and a typed answer is kept. checkResult would compare the placeholder text, which
        // never equals any answer.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the test is equality with the hint, any text that differs from the hint
                // is never wiped. The hint is cleared too, so after a tap the empty field shows no
                // blanks.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus clears only the text and leaves the hint, so the blanks still show as a
                // hint in the empty field until a tap clears them.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");

    }

    /**
     * Saves the solved flags and the count on every pause, including when the screen finishes
     * after returning its result. Hints and the ad allowance are not stored here; they travel
     * through the result intent, and through the saved state over a recreation.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Same private preferences and keys that onCreate reads.
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("Icon 1", icon1);
        edit.putBoolean("Icon 2", icon2);
        edit.putBoolean("Icon 3", icon3);
        edit.putBoolean("Icon 4", icon4);
        edit.putBoolean("Icon 5", icon5);
        edit.putBoolean("Icon 6", icon6);
        edit.putBoolean("Icon 7", icon7);
        edit.putBoolean("Icon 8", icon8);
        edit.putBoolean("Icon 9", icon9);
        edit.putInt("Correct Answers",numberOfCorrectAnswer);
        // commit writes synchronously, so the values are stored before onPause returns and before
        // a later onCreate reads them.
        edit.commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same key names as the launch extras; onCreate reads these after the extras, so
        // they take precedence.
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // The dialog is null if no video was ever offered; dismissing it here keeps it from
        // outliving the activity's window.
        if (video_dialog != null) video_dialog.dismiss();
        // Frees the rewarded ad instance and the banner set up in onCreate.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create may have returned null, hence the checks; super.onDestroy runs last,
        // after the resources are freed.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * A thread whose run starts the correct-answer player. interrupt is overridden: it does not
     * interrupt the thread and only installs a completion listener on the player.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            soundCorrect.start();
        }

        public void interrupt() {
            // When playback ends, stop and prepare return the player to the prepared state, so the
            // next start plays from the beginning; a failing prepare is printed and ignored.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }


    /**
     * Same pattern as SoundCorrect, applied to the wrong-answer player.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();
        }

        public void interrupt() {
            // Resets the wrong-answer player after each playback, so the next wrong guess can play
            // the sound again.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

}
