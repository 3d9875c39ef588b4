/*
 * Runs one level of a picture-guessing quiz with nine questions. It shows the image for the
 * question chosen by currentIcon and checks typed answers against a stored lower-case answer. It
 * also lets the user spend hints to solve a question, and grants extra hints for watching rewarded
 * video ads. onCreate reads solved flags from this activity's preferences and the question, hint
 * count and ad allowance from the intent, then from saved state on recreation. The arrow handler
 * steps through questions 1 to 9 with wrap-around, and the submit and hint handlers set the shared
 * solved flags and counter. Both exit paths return flags, counter, hints and allowance as the
 * activity result, and onPause stores the flags and counter.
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
 * The activity is its own rewarded video listener, so the ad callbacks below run on this instance
 * and change the same hint and allowance fields that the exit paths report.
 */
public class guessIcon22 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Index of the question on screen, 1 to 9 once set and 0 when no question was passed in. Every
     * handler branches on it, so whenever it changes, the answer strings, image and field state
     * must be set together.
     */
    int currentIcon;
    /**
     * Parsed tag of the last arrow tapped; only the values 100 and 200 move the question.
     */
    int arrowDirection;
    /**
     * rightName is what the trimmed, lower-cased input must equal exactly; displayName is written
     * into the field once the question is solved, by typing or by hint.
     */
    String rightName, displayName;
    ImageButton arrowButtonForth, arrowButtonBack;
    Button hintButton,returnButton, checkingResult, buttonAgree, buttonDecline;
    /**
     * hint is the live count shown on the hint button. hint_new is set equal to hint after every
     * change made in useHint or onRewarded, and the exit paths choose between the two by
     * hint_used.
     */
    int hint, hint_new;
    ImageView guessIcon;
    EditText answerInput;
    /**
     * Set to true by the first hint spent and carried across recreation through the saved state
     * bundle.
     */
    Boolean hint_used = false;
    /**
     * These players exist only so the fields are never null before onCreate, which releases both
     * and replaces them with players built from the raw sound resources.
     */
    MediaPlayer soundCorrect=new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * One solved flag per question. The shown code only ever sets a flag to true, and each handler
     * tests it first, so a solved question cannot be counted or charged a hint twice.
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
     * Raised by one each time a solved flag goes from false to true; saved with the flags in
     * onPause and read back in onCreate.
     */
    int numberOfCorrectAnswer = 0;

    //advertisement
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Banner view, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Number of rewarded videos still allowed. It arrives in the intent, drops by one in
     * onRewarded and goes back out in the result.
     */
    int newallowedAds;
    /**
     * Rebuilt on every allowed tap of the video button; the ad close callback dismisses it once
     * the video ends.
     */
    Dialog video_dialog;
    TextView closeButton;
    /**
     * Set to true when a load fails and back to false when one succeeds; watchrewardvideo reads it
     * to choose between opening the dialog and retrying.
     */
    Boolean videoFail = false;

    /**
     * Acts on the last dialog built by watchrewardvideo; video_dialog stays null until that method
     * has opened one.
     */
    public void closeVideoDialog(View v){ video_dialog.dismiss();}
    /**
     * Has three outcomes: after a failed load it shows a message and retries, with no allowance
     * left it shows a different message, and otherwise it opens the confirmation dialog. Example:
     * with newallowedAds 0 and a loaded video, only the used-up toast appears.
     */
    public void watchrewardvideo (View v){
        // videoFail starts false and only the load callbacks change it; while it is true, a tap
        // requests a new load. Before the first load finishes the dialog can still open, but Agree
        // does nothing until isLoaded() is true.
        if (videoFail == false) {
            if (newallowedAds >= 1) {
                // Each tap creates a new Dialog and rebinds closeButton, buttonAgree and
                // buttonDecline to that dialog's views, so the listeners set below always act on
                // the dialog now shown.
                video_dialog = new Dialog(guessIcon22.this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the video has not finished loading, the tap on Agree is ignored and
                        // the dialog stays open.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining only closes the dialog; no allowance is used and no load is
                        // started.
                        video_dialog.dismiss();
                    }
                });
            } else {
                // The allowance is checked only here and spent only in onRewarded, so opening and
                // declining the dialog costs nothing.
                Toast.makeText(guessIcon22.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(guessIcon22.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // The new request lets a later tap succeed once onRewardedVideoAdLoaded sets videoFail
            // back to false.
            loadRewardedVideoAd();
        }
    }

    /**
     * Asks for one rewarded video; the outcome comes back through onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad on this activity, which onCreate set as the listener.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    // Required implements for rewardedvideoAd listener
    @Override
    public void onRewardedVideoAdLoaded() {
        // After this, watchrewardvideo opens the dialog again following an earlier failure.
        videoFail = false;
    }
    /**
     * Opening, start, leaving the app and completion need no action here; the reward and the
     * reload are handled in onRewarded and onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }
    @Override
    public void onRewardedVideoStarted() {
    }
    @Override
    public void onRewardedVideoAdClosed() {
        // A shown video cannot be shown again, so a new one is requested at once for the next tap;
        // then the dialog that led to the video is closed.
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The bonus hint is granted and one allowance is used only once the video has been
        // watched through. hint_new is kept equal to hint so the return paths report the new count.
        hint = hint + 1;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon22.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // Example: with hint 2 and newallowedAds 3, a video watched to the end leaves 3 on the
        // hint button and newallowedAds at 2.
        newallowedAds = newallowedAds - 1;
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Only the flag is set; the user hears of the failure on the next tap of the video button,
        // which also starts a new load.
        videoFail = true;
    }
    @Override
    public void onRewardedVideoCompleted() {

    }

    // when pressed return on phone
    @Override
    public void onBackPressed() {
        // Builds the result for the caller. The keys must match those used by whatever reads this
        // result; the hint count leaves as "Remaining hints" although it arrives as "Hints".
        Intent returnData=new Intent(guessIcon22.this,Level22.class);
        returnData.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnData.putExtra("Icon 1", icon1);
        returnData.putExtra("Icon 2", icon2);
        returnData.putExtra("Icon 3", icon3);
        returnData.putExtra("Icon 4", icon4);
        returnData.putExtra("Icon 5", icon5);
        returnData.putExtra("Icon 6", icon6);
        returnData.putExtra("Icon 7", icon7);
        returnData.putExtra("Icon 8", icon8);
        returnData.putExtra("Icon 9", icon9);
        returnData.putExtra("Remain ads", newallowedAds);
        // In the paths shown both branches give the same number, because each change to hint also
        // copies it into hint_new; hint_used only picks the field that is read.
        if (hint_used == true) {
            returnData.putExtra("Remaining hints", hint_new);
        } else {
            returnData.putExtra("Remaining hints", hint);
        }
        try {
            // setResult must come before finish so the data reaches the activity that started this
            // one for a result. super.onBackPressed is not called, so finish alone closes the
            // screen.
            setResult(RESULT_OK,returnData);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //when pressed return (in-game button)
    public void returnButton (View view) {
        // Builds the same result as onBackPressed, key for key; a change to either method must be
        // made in both, or the two exits will report different data.
        Intent returnData=new Intent(guessIcon22.this,Level22.class);
        returnData.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnData.putExtra("Icon 1", icon1);
        returnData.putExtra("Icon 2", icon2);
        returnData.putExtra("Icon 3", icon3);
        returnData.putExtra("Icon 4", icon4);
        returnData.putExtra("Icon 5", icon5);
        returnData.putExtra("Icon 6", icon6);
        returnData.putExtra("Icon 7", icon7);
        returnData.putExtra("Icon 8", icon8);
        returnData.putExtra("Icon 9", icon9);
        returnData.putExtra("Remain ads", newallowedAds);
        if (hint_used == true) {
            returnData.putExtra("Remaining hints", hint_new);
        } else {
            returnData.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK,returnData);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //when pressed submit button
    public void checkResult (View view) {
        // Both threads are made up front but only the one in the matching branch is started. A
        // Thread can be started only once, so a fresh pair per click lets repeated submits play
        // sound.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // 9 Checks
            if (( currentIcon == 1 ) && (icon1 != true )) {
                // Example: with rightName "ab cd", the input "  Ab Cd " becomes "ab cd" and
                // matches, but "ab  cd" with two inner spaces does not, since trim only removes
                // outer spaces. While the blank pattern is still in the field, its lower-cased
                // text never equals an answer.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The typed text is replaced by the display form and the field is locked. The
                    // grey filter is not applied here; a solved question is greyed only when it is
                    // shown again.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    // A wrong answer leaves the flag, counter and field as they are, so the user
                    // can edit and submit again.
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            // At most one of these nine blocks runs per click, since each tests a different value
            // of currentIcon; with currentIcon 0 none runs and no sound plays.
            if (( currentIcon == 2 ) && (icon2 != true )) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (( currentIcon == 3 ) && (icon3 != true )) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (( currentIcon == 4 ) && (icon4 != true )) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (( currentIcon == 5 ) && (icon5 != true )) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (( currentIcon == 6 ) && (icon6 != true )) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // On success question 6 swaps to its solved image, as question 8 does below;
                    // the other questions keep the same image before and after.
                    guessIcon.setImageResource(R.drawable.portal2);
                    icon6 = true;
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (( currentIcon == 7 ) && (icon7 != true )) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (( currentIcon == 8 ) && (icon8 != true )) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    // The swap to the solved image for question 8 comes after the flag is set
                    // here, unlike question 6 where it comes before; the order has no effect on
                    // the outcome.
                    guessIcon.setImageResource(R.drawable.dominion);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (( currentIcon == 9 ) && (icon9 != true )) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon22.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        } catch(Exception e) {
            // Any exception in the checks is printed and swallowed, so the reset listeners below
            // are still attached.
            e.printStackTrace();
        }
        // These calls do not stop the threads. The overriding interrupt only installs a completion
        // listener that resets each player after playback, so the same sound can play on the next
        // click.
        correct.interrupt();
        wrong.interrupt();
    }

    //when pressed the hint button
    public void useHint (View view) {
        // Only the correct sound is used, since a hint that is spent always solves the question.
        SoundCorrect correct = new SoundCorrect();
        try {
            // No hint is spent when the count is zero or when the current icon is already solved.
            // At most one is spent per tap, because only one branch can match currentIcon.
            if (hint > 0) {

                // Solving by hint does what a correct answer does: it sets the flag, raises the
                // counter, fills the field and locks it. Example: with hint 1 on an unsolved
                // question, the tap leaves hint 0, hint_new 0 and hint_used true.
                if (( currentIcon == 1 ) && (icon1 != true )) {
                    icon1 = true;
                    hint = hint - 1;
                    // The button shows the new count before the toast, and hint_new is copied
                    // straight after, so the exit paths report the lowered count.
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (( currentIcon == 2 ) && (icon2 != true )) {
                    icon2 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (( currentIcon == 3 ) && (icon3 != true )) {
                    icon3 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (( currentIcon == 4 ) && (icon4 != true )) {
                    icon4 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (( currentIcon == 5 ) && (icon5 != true )) {
                    icon5 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (( currentIcon == 6 ) && (icon6 != true )) {
                    icon6 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    // Question 6 also swaps to its solved image when a hint is spent on it.
                    guessIcon.setImageResource(R.drawable.portal2);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (( currentIcon == 7 ) && (icon7 != true )) {
                    icon7 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (( currentIcon == 8 ) && (icon8 != true )) {
                    icon8 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    // Question 8 also swaps to its solved image when a hint is spent on it.
                    guessIcon.setImageResource(R.drawable.dominion);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (( currentIcon == 9 ) && (icon9 != true )) {
                    icon9 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon22.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        } catch(Exception e) {
            // An exception is printed and swallowed here as in checkResult, so the reset listener
            // below is still attached.
            e.printStackTrace();
        }
        // Installs the reset listener even when no branch ran and the thread never started.
        correct.interrupt();
    }

    //when pressed arrows: back and forth
    public void changeIcon (View view) {
        // The arrow's tag must be the text of an integer, or parseInt throws. 100 steps back, 200
        // steps forward, and any other number is only stored.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100 ) {
            // Clearing first stops text from the previous question carrying over; the unsolved
            // branches then refill the field with the blank pattern.
            answerInput.setText("");
            // Trace: from 5, back gives 4; from 1, the else branch wraps to 9. From 0, when no
            // question was passed in, neither branch applies and back does nothing.
            if (currentIcon > 1) {
                currentIcon = currentIcon - 1;
                switch (currentIcon) {

                    case 1:
                        // These two strings must stay identical to the ones for the same question
                        // in the forward switch, the wrap branches and onCreate, since all four
                        // places set them.
                        rightName = "kick the buddy";
                        displayName = "Kick the Buddy";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kickthebuddy);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // A solved question shows its display text in a locked field over a
                            // greyed image.
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.kickthebuddy);
                            // The pattern has one underscore per letter of each word in rightName,
                            // with two spaces between words; a two-word answer of 4 and 3 letters
                            // gives "____  ___". Keep it in step with the answer.
                            answerInput.setHint("Type here: ____  ___  _____");
                            // Must follow setHint, because it copies the current hint into the
                            // text; in the other order it would copy the previous question's
                            // pattern.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Clears any grey filter left by a solved question shown earlier.
                            // Colour 0 is fully transparent, so the image shows in its own
                            // colours.
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:
                        rightName = "tomb of the mask";
                        displayName = "Tomb of the Mask";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.tombofthemask);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.tombofthemask);
                            answerInput.setHint("Type here: ____  __  ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3:
                        rightName = "serious sam";
                        displayName = "Serious Sam";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.serioussam);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.serioussam);
                            answerInput.setHint("Type here: _______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "resident evil 5";
                        displayName = "Resident Evil 5";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevil5);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.residentevil5);
                            answerInput.setHint("Type here: ________  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:
                        rightName = "maple story";
                        displayName = "Maple Story";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.maplestory);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.maplestory);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:
                        rightName = "portal 2";
                        displayName = "Portal 2";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.portal2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // An unsolved question 6 shows a different drawable from the solved
                            // one; the solved image is set only once the flag is true.
                            guessIcon.setImageResource(R.drawable.portal2xyz);
                            answerInput.setHint("Type here: ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:
                        rightName = "mini metro";
                        displayName = "Mini Metro ";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.minimetro);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.minimetro);
                            answerInput.setHint("Type here: ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8:
                        rightName = "dominion";
                        displayName = "Dominion";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dominion);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Question 8 also uses a different drawable while unsolved.
                            guessIcon.setImageResource(R.drawable.dominionxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9:
                        rightName = "cytus";
                        displayName = "Cytus";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cytus);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.cytus);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                }
            } else {
                // This wrap repeats the case 9 setup of the switch above, so an edit to that case
                // must be made here too.
                if (currentIcon == 1) {
                    currentIcon = 9;
                    if (currentIcon==9) {
                        rightName = "cytus";
                        displayName = "Cytus";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cytus);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.cytus);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                    }
                }
            }
        }
        // This is a second if, not an else-if, so both direction checks run; the tag can equal
        // only one of 100 and 200, so at most one of them moves the question.
        if (arrowDirection == 200) {
            // Cleared for the same reason as on the back path.
            answerInput.setText("");
            // Trace: from 8, forward gives 9; from 9, the else branch wraps to 1; from 0, it gives
            // 1, so forward is the only arrow that leaves an unset question.
            if (currentIcon < 9) {
                currentIcon = currentIcon+1;
                switch(currentIcon) {

                    case 1:
                        rightName = "kick the buddy";
                        displayName = "Kick the Buddy";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kickthebuddy);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.kickthebuddy);
                            answerInput.setHint("Type here: ____  ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:
                        rightName = "tomb of the mask";
                        displayName = "Tomb of the Mask";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.tombofthemask);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.tombofthemask);
                            answerInput.setHint("Type here: ____  __  ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3:
                        rightName = "serious sam";
                        displayName = "Serious Sam";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.serioussam);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.serioussam);
                            answerInput.setHint("Type here: _______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "resident evil 5";
                        displayName = "Resident Evil 5";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevil5);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.residentevil5);
                            answerInput.setHint("Type here: ________  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:
                        rightName = "maple story";
                        displayName = "Maple Story";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.maplestory);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.maplestory);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:
                        rightName = "portal 2";
                        displayName = "Portal 2";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.portal2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.portal2xyz);
                            answerInput.setHint("Type here: ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:
                        rightName = "mini metro";
                        displayName = "Mini Metro ";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.minimetro);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.minimetro);
                            answerInput.setHint("Type here: ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8:
                        rightName = "dominion";
                        displayName = "Dominion";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dominion);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dominionxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9:
                        rightName = "cytus";
                        displayName = "Cytus";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cytus);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.cytus);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else {
                // This wrap repeats the case 1 setup of the switch above and must be kept in step
                // with it.
                if (currentIcon == 9) {
                    currentIcon = 1;
                    if (currentIcon==1) {
                        rightName = "kick the buddy";
                        displayName = "Kick the Buddy";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kickthebuddy);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.kickthebuddy);
                            answerInput.setHint("Type here: ____  ___  _____");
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

    // Greys out the icon of an already answered question.
    public ColorMatrixColorFilter greyOutIcon() {
        // Saturation 0 removes all colour, so the filter draws the image in shades of grey; a new
        // filter is built on every call.
        ColorMatrix col = new ColorMatrix();
        col.setSaturation(0);
        return new ColorMatrixColorFilter(col);
    }

    /**
     * Fills the field with the blank pattern and places the cursor, then installs listeners that
     * remove the pattern as soon as the user starts to type.
     */
    public void setCursorEditText (String input) {
        // The placeholder is written into the field as real text, not only shown as a hint. Until
        // the field is focused or tapped, getText returns this string, so the answer check cannot
        // match.
        answerInput.setText(input);
        // Index 11 is just past the "Type here: " prefix: four letters, a space, four letters, a
        // colon and a space make 11 characters, so the cursor sits on the first underscore. Each
        // pattern in this file is longer than 11 characters, which setSelection requires.
        answerInput.setSelection(11);
        // Focusing or tapping the field wipes the placeholder text while it is still shown, so
        // the user types into an empty field; a tap also wipes the hint. The listeners are replaced
        // on every call, so only one of each is ever attached.
        answerInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clears only while the field still holds the exact hint text; once the user has
                // typed, taps leave the text alone.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // The focus listener clears only the text and keeps the hint, so an empty field still
        // shows the pattern as a greyed hint.
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
     * Writes the solved flags and counter to this activity's own preference file each time it
     * leaves the foreground. commit writes synchronously, so the values are stored before this
     * returns. Hints and the ad allowance are not kept here; they travel through the intent, the
     * result and the saved state.
     */
    protected void onPause(){
        super.onPause();
        SharedPreferences setData = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = setData.edit();
        editor.putBoolean("Icon 1", icon1);
        editor.putBoolean("Icon 2", icon2);
        editor.putBoolean("Icon 3", icon3);
        editor.putBoolean("Icon 4", icon4);
        editor.putBoolean("Icon 5", icon5);
        editor.putBoolean("Icon 6", icon6);
        editor.putBoolean("Icon 7", icon7);
        editor.putBoolean("Icon 8", icon8);
        editor.putBoolean("Icon 9", icon9);
        editor.putInt("Correct Answers" , numberOfCorrectAnswer);
        editor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These values can change during the visit, so they are saved here and read in onCreate in
        // place of the intent's values when the activity is recreated.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so its window is not left attached to a destroyed
        // activity; the players are released because each holds native resources.
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    // when starts
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is laid out full screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon22);

        // Advertisements
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        // The banner is loaded once per creation and needs no listener; only the rewarded video
        // affects game state.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is set before the first load so neither load callback is missed; a failure
        // here sets videoFail before the user first taps.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Views are looked up only after setContentView, and the switch below needs guessIcon,
        // answerInput and hintButton.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Reads the flags written by onPause, using the current field values (false and 0) as
        // defaults on a first visit.
        SharedPreferences getData = getPreferences (MODE_PRIVATE);
        icon1 = getData.getBoolean("Icon 1", icon1);
        icon2 = getData.getBoolean("Icon 2", icon2);
        icon3 = getData.getBoolean("Icon 3", icon3);
        icon4 = getData.getBoolean("Icon 4", icon4);
        icon5 = getData.getBoolean("Icon 5", icon5);
        icon6 = getData.getBoolean("Icon 6", icon6);
        icon7 = getData.getBoolean("Icon 7", icon7);
        icon8 = getData.getBoolean("Icon 8", icon8);
        icon9 = getData.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = getData.getInt("Correct Answers", numberOfCorrectAnswer);
        // The placeholder players are released before being replaced; from here on both Sound
        // thread classes use these players.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect=MediaPlayer.create(this, R.raw.musicbox );
        soundWrong=MediaPlayer.create(this, R.raw.pigoink );

        // The intent supplies the question, allowance and hint count; there is no hint_new or
        // hint_used in it, so those start at 0 and false.
        Intent intent=getIntent();
        // currentIcon stays 0 when the extra is missing. Then no case below matches, rightName stays null,
        // and neither checkResult nor useHint finds a matching branch.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // Saved state overrides the intent, since a recreated activity receives the same intent as
        // at first launch, and that intent holds stale counts.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button always shows hint, the live count, whichever source it came from.
        hintButton.setText(Integer.toString(hint));

        // Unlike changeIcon, each case first sets up the unsolved view through setCursorEditText,
        // then overwrites it if the question is already solved. Example: for a solved question 8,
        // the unsolved image is set, then replaced by the solved one and greyed.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.kickthebuddy);
                rightName = "kick the buddy";
                answerInput.setHint("Type here: ____  ___  _____");
                displayName = "Kick the Buddy";
                // The listeners are installed here for every question, so even one that opens
                // solved keeps them for when the arrows move to an unsolved question.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                guessIcon.setImageResource(R.drawable.tombofthemask);
                rightName = "tomb of the mask";
                answerInput.setHint("Type here: ____  __  ___  ____");
                displayName = "Tomb of the Mask";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                guessIcon.setImageResource(R.drawable.serioussam);
                rightName = "serious sam";
                answerInput.setHint("Type here: _______  ___");
                displayName = "Serious Sam";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.residentevil5);
                rightName = "resident evil 5";
                answerInput.setHint("Type here: ________  ____  _");
                displayName = "Resident Evil 5";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.maplestory);
                rightName = "maple story";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Maple Story";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.portal2xyz);
                rightName = "portal 2";
                answerInput.setHint("Type here: ______  _");
                displayName = "Portal 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    // Question 6 replaces its unsolved image only when already solved.
                    guessIcon.setImageResource(R.drawable.portal2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.minimetro);
                rightName = "mini metro";
                answerInput.setHint("Type here: ____  _____");
                displayName = "Mini Metro";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8:
                guessIcon.setImageResource(R.drawable.dominionxyz);
                rightName = "dominion";
                answerInput.setHint("Type here: ________");
                displayName = "Dominion";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    // Question 8 replaces its unsolved image only when already solved.
                    guessIcon.setImageResource(R.drawable.dominion);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.cytus);
                rightName = "cytus";
                answerInput.setHint("Type here: _____");
                displayName = "Cytus";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    //  Creating a thread for Sound effect.
    public class SoundCorrect extends Thread {
        /**
         * A Thread object can be started only once. Callers create a fresh SoundCorrect on every
         * click and start it at most once, because only one of the nine currentIcon branches can match.
         */
        @Override
        public void run() {
            // Plays the shared player from the new thread. MediaPlayer.start returns at once, so
            // playback goes on after this thread has ended.
            soundCorrect.start();
        }
        /**
         * Overrides Thread.interrupt without calling the superclass, so the thread is never
         * interrupted; each call sets a new completion listener in place of the last one.
         */
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // A stopped player must be prepared again before it can start, so this
                        // reset lets the next click play the sound from the beginning.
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
     * Mirrors SoundCorrect for the wrong-answer player; only checkResult creates it, once per
     * click.
     */
    public class SoundWrong extends Thread {
        @Override
        public void run() {
            // Plays the wrong-answer sound; like the correct sound, playback continues after this
            // thread ends.
            soundWrong.start();
        }
        /**
         * Installs the same stop-and-prepare reset as SoundCorrect, here on the wrong-answer
         * player.
         */
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
