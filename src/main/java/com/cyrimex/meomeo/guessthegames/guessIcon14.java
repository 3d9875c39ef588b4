/*
 * Runs one guessing screen: it shows an item's image, checks the typed answer against a lowercase
 * expected name, and marks the item solved, or solves it outright by spending a hint. onCreate
 * reads the solved flags and count from this activity's private preferences, and reads the
 * starting item, ad allowance and hint count from the launching intent or, after recreation, from
 * the saved bundle. It then sets rightName and displayName for currentIcon, which checkResult and
 * useHint read and changeIcon resets on each arrow tap. onPause writes the flags and count back,
 * while the back key and the return button send them with the hint and ad counts as the activity
 * result. The rewarded-video callbacks switch videoFail and add hints.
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
 * One level screen with nine icons to guess. currentIcon is the current icon (1 to 9), and icon1 to icon9
 * record which icons are solved. Progress is saved in activity preferences, while hints and the ad
 * allowance arrive in the intent and go back in the result.
 */
public class guessIcon14 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Text written into the field once the current item is solved; changeIcon and onCreate always
     * set it together with rightName, so the two always describe the same item.
     */
    String displayName;
    /**
     * Expected answer in lowercase, compared with equals to the trimmed, lowercased input, so "
     * Crysis 2 " matches "crysis 2" but "crysis2" does not. It stays null until an item from 1 to
     * 9 is selected.
     */
    String rightName;
    /**
     * Remaining reward videos, passed in and out through intents. onRewarded lowers it each
     * time a video is watched to the end.
     */
    int newallowedAds;
    /**
     * Hint count shown on hintButton; useHint needs it above zero and lowers it by one, onRewarded
     * raises it by one, and onSaveInstanceState keeps it across recreation.
     */
    int hint;
    /**
     * Copy of hint taken after each spend or reward, restored from the bundle key "Hint new" and
     * returned instead of hint when hint_used is true.
     */
    int hint_new;
    /**
     * Selects which of the nine blocks in checkResult and useHint may run; arrow navigation keeps
     * it in 1 to 9, and it stays 0 when the intent has no "Icon chosen" extra.
     */
    int currentIcon;
    /**
     * Set only by useHint and by restoring the bundle; the two return paths read it to choose
     * between hint_new and hint.
     */
    Boolean hint_used = false; //Check if the user used hint or not.
    ImageView guessIcon;
    EditText answerInput;
    Button hintButton;
    Button checkingResult;
    Button returnButton;
    ImageButton arrowButtonForth;
    /**
     * Tag of the tapped arrow parsed as an int: 100 steps back, 200 steps forward, and any other
     * number changes nothing.
     */
    int arrowDirection;
    /**
     * Stays true after a failed ad load until a later load succeeds, and decides whether
     * watchrewardvideo shows the prompt or a toast.
     */
    Boolean videoFail;
    ImageButton arrowButtonBack;
    /**
     * Shared by the SoundCorrect and SoundWrong threads through the outer instance; onCreate swaps
     * these empty players for ones built from raw resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Solved flags, one per item, loaded from and saved to preferences under "Icon 1" to "Icon 9";
     * comparisons like icon1==false unbox them, so they must never be null.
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
     * Raised by one for each newly solved item by either checkResult or useHint; stored as
     * "Correct Answers" and returned as "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;

    Dialog video_dialog; //Video popup window. Asking if the user want to watch a video or not, not the video itself.
    TextView closeButton; //Close the video popup window
    /**
     * Looked up again in each new dialog built by watchrewardvideo, so they always point at the
     * dialog now showing.
     */
    Button buttonAgree;
    Button buttonDecline;
    private RewardedVideoAd mRewardedVideoAd; //Reward video ad variable

    /**
     * Method called when the player tap the X button in the popup window.
     * @param view The X button
     */
    public void closeVideoDialog(View view){
        // Only closes the prompt; hints and the ad allowance are unchanged.
        video_dialog.dismiss();
    }
    /**
     * Without this the Boolean field would start as null, and the unboxing in watchrewardvideo's
     * !videoFail test would throw before any ad callback had run.
     */
    public guessIcon14(){
        videoFail = false;
    }

    /**
     * Three outcomes: with a loadable ad and allowance left it shows the prompt, with no allowance
     * it shows a toast, and after a load failure it shows a toast and asks for a new ad.
     */
    public void watchrewardvideo(View view){
        if (!videoFail) {
            if(newallowedAds>=1) {
                // A new dialog is built on every call, and video_dialog is replaced by it;
                // onRewardedVideoAdClosed and onDestroy dismiss whichever one it holds.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking); //Layout asking to watch a reward video
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no ad has finished loading, the tap does nothing and the prompt stays
                        // open for another try or for Decline.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }

                    }
                });
                // Declining only closes the prompt; no allowance is spent.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
                // One allowance is spent in onRewarded, only when a video is watched to the end.
            }
            else
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
        }
        else {
            // A successful reload reaches onRewardedVideoAdLoaded, which clears videoFail, so a
            // later tap shows the prompt again.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The hint is granted only for a completed video. hint_new is kept equal to hint so that
        // either branch of the return paths reports the new count.
        newallowedAds--;
        // With hint 2 and 3 videos left, one completed video leaves hint 3 and newallowedAds 2.
        hint++;
        hint_new = hint;
        // Updates the label at once, so the earned hint can be spent without leaving the screen.
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this,"You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    /**
     * No action: leaving the app through the ad changes no state here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Reward video ad callbacks, called by the ad whether the user watches the video or not.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded video that has been shown cannot be shown again, so the next one is requested
        // as soon as this one closes.
        loadRewardedVideoAd();
        // Also closes the prompt, so the player lands back on the puzzle whether or not the video
        // was finished.
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only a later onRewardedVideoAdLoaded sets this back to false. Until then
        // watchrewardvideo shows the "not available" toast instead of the dialog and asks for a
        // new ad.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Called when loadRewardedVideoAd succeeds; this is the only place that clears videoFail after
     * a failure.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Loading Reward Video.
     */
    private void loadRewardedVideoAd(){
        // The outcome comes back through the listener set in onCreate: onRewardedVideoAdLoaded on
        // success or onRewardedVideoAdFailedToLoad on failure.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }
    /**
     * OnBackPressed = Press back button on the phone, not go back to the phone menu, but go back to level menu.
     *
     */
    @Override
    public void onBackPressed() {
        // The result carries the nine solved flags, the solved count, the remaining ad allowance
        // and the hint count; the caller gets them when this activity finishes.
        Intent returnField = new Intent(this,Level14.class);
        returnField.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnField.putExtra("Icon 1", icon1);
        returnField.putExtra("Icon 2", icon2);
        returnField.putExtra("Icon 3", icon3);
        returnField.putExtra("Icon 4", icon4);
        returnField.putExtra("Icon 5", icon5);
        returnField.putExtra("Icon 6", icon6);
        returnField.putExtra("Icon 7", icon7);
        returnField.putExtra("Icon 8", icon8);
        returnField.putExtra("Icon 9", icon9);
        returnField.putExtra("Remain ads",newallowedAds);
        // Both branches send the same number in the shown code, because every change to hint after
        // a hint is spent also copies it into hint_new.
        if(hint_used == true) {
            returnField.putExtra("Remaining hints", hint_new);
        }
        else {
            returnField.putExtra("Remaining hints", hint);
        }


        try {
            // setResult must come before finish, or the caller receives no data.
            setResult(RESULT_OK,returnField);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return to level menu.
     * @param view
     */
    public void returnButton(View view){
        // Builds the same result as onBackPressed with the same keys, so a key changed in one
        // method must be changed in the other.
        Intent returnField = new Intent(this,Level14.class);
        returnField.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnField.putExtra("Icon 1", icon1);
        returnField.putExtra("Icon 2", icon2);
        returnField.putExtra("Icon 3", icon3);
        returnField.putExtra("Icon 4", icon4);
        returnField.putExtra("Icon 5", icon5);
        returnField.putExtra("Icon 6", icon6);
        returnField.putExtra("Icon 7", icon7);
        returnField.putExtra("Icon 8", icon8);
        returnField.putExtra("Icon 9", icon9);
        returnField.putExtra("Remain ads",newallowedAds);
        if(hint_used == true) {
            returnField.putExtra("Remaining hints", hint_new);
        }
        else {
            returnField.putExtra("Remaining hints", hint);
        }


        try {
            setResult(RESULT_OK,returnField);
            finish();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the player input the answer to the EditText area, and press Check, then this method will be called.
     * @param view
     */
    public void checkResult(View view){
        // A Thread can be started only once, so new sound thread objects are made on every check;
        // only one of them is started.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        //Compare the user answer to the right name.
        //If not, then alert an error, and the user should try again.
        //The same for all the 9 icons.
        //EditText setup when the puzzle is solved.
        try {
            // Only the block whose number equals currentIcon can run, and the iconN==false test means an
            // icon already solved is never counted twice in numberOfCorrectAnswer.
            if(currentIcon==1 && icon1==false) {
                // Item 3 with input " World Of Goo " trims and lowercases to "world of goo", which
                // equals rightName and counts as correct.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // Shows the properly capitalised name, then disables the field so the solved
                    // answer cannot be edited until changeIcon opens an unsolved item.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    // Starts a thread whose run calls start on the shared correct-answer player.
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    // On a wrong answer the text stays as typed and the field stays enabled, so
                    // the player can correct it and check again.
                    wrong.start();
                }
            }
            // Items 2 to 9 repeat the steps of item 1; some also swap the image.
            if(currentIcon==2 && icon2==false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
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
            if(currentIcon==3 && icon3==false) {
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
            if(currentIcon==4 && icon4==false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Items 4, 5, 6, 8 and 9 use a separate image while unsolved, so a correct
                    // answer swaps in the solved image. The grey filter is not applied here; it
                    // appears when changeIcon or onCreate next shows this solved item.
                    guessIcon.setImageResource(R.drawable.crysis2);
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
            if(currentIcon==5 && icon5==false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.schooltycoon);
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
            if(currentIcon==6 && icon6==false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.game7wonders);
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
            if(currentIcon==7 && icon7==false) {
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
            if(currentIcon==8 && icon8==false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    guessIcon.setImageResource(R.drawable.jak3);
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
            if(currentIcon==9 && icon9==false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.theroom);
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
        }
        catch (Exception e) {
            // An exception is printed and dropped; the completion listeners below are still set.
            e.printStackTrace();
        }
        // These interrupt overrides do not interrupt the threads. They attach completion listeners
        // that stop and re-prepare each player after playback, so its next start plays from the
        // beginning. Calling one on a player that was not started only sets a listener.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * The user can use hint if they have a hint remain.
     * This button has the same functionality with Check button. The only different is EditText's text will change automatically.
     * @param view
     */
    public void useHint(View view){
        // Only the correct sound is needed, because a hint always solves the item.
        SoundCorrect correct = new SoundCorrect();
        try {
            // With zero hints nothing happens and no message appears.
            if (hint > 0) {
                // The solved-flag test means a solved item never costs a hint. With hint 3 and
                // item 5 unsolved, icon5 becomes true, hint and the label become 2, and the solved
                // count rises by one.
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // Makes the return paths send hint_new; it stays true for the rest of this
                    // activity and is kept across recreation.
                    hint_used = true;
                    // The answer is filled in directly, with no comparison against rightName.
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && icon2 == false) {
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
                if (currentIcon == 4 && icon4 == false) {
                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    // Same image swap as in checkResult for the items with a separate unsolved
                    // image.
                    guessIcon.setImageResource(R.drawable.crysis2);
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
                    guessIcon.setImageResource(R.drawable.schooltycoon);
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
                    guessIcon.setImageResource(R.drawable.game7wonders);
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
                    guessIcon.setImageResource(R.drawable.jak3);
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
                    guessIcon.setImageResource(R.drawable.theroom);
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
        catch (Exception e) {
            e.printStackTrace();
        }
        // Sets the completion listener that re-prepares the correct-answer player, as in
        // checkResult.
        correct.interrupt();
    }

    /**
     * Method to change icons.
     * parseInt String to Integer.
     * Using Tag on number to change values.
     * @param view
     */
    public void changeIcon(View view) {
        // The view's tag must be a number string; any other tag makes parseInt throw
        // NumberFormatException, which this method does not catch.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection==100) {
            // The field is emptied first, and each branch below fills it again, with displayName
            // when solved or with the typing pattern through setCursorEditText when not.
            answerInput.setText("");
            // Navigation covers icons 1 to 9 and wraps around: back from 1 goes to 9, and forward
            // from 9 goes to 1. If currentIcon is 0 (no "Icon chosen" extra), back does nothing, while
            // forward goes to 1.
            if(currentIcon>1){
                // Coming from 2 to 9, the switch below receives a value from 1 to 8.
                currentIcon--;
                switch (currentIcon) {
                    case 1:
                        rightName = "brothers in arms";
                        displayName = "Brothers in Arms";
                        // Solved look: the name is shown, the field is disabled, and greyOutIcon
                        // removes the colour.
                        if(icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.brothersinarms);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            // Unsolved look: the pattern is shown as text by setCursorEditText,
                            // the field is enabled, and a transparent colour filter replaces any
                            // grey filter left from a solved item.
                            guessIcon.setImageResource(R.drawable.brothersinarms);
                            // One underscore group per word: "brothers in arms" has 8, 2 and 4
                            // letters, matching the three groups.
                            answerInput.setHint("Type here: ________  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "survive wilderness survival";
                        displayName = "Survive: Wilderness Survival";
                        if(icon2==true) {
                            guessIcon.setImageResource(R.drawable.survivewildernesssurvival);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.survivewildernesssurvival);
                            // The newline moves the third group, 8 underscores for "survival",
                            // onto a second line.
                            answerInput.setHint("Type here: _______  __________  \n________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "world of goo";
                        displayName = "World of Goo";
                        if(icon3==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.worldofgoo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.worldofgoo);
                            answerInput.setHint("Type here: _____  __  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "crysis 2";
                        displayName = "Crysis 2";
                        if(icon4==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.crysis2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            // Unsolved item 4 shows a separate image, as items 5, 6, 8 and 9 do.
                            guessIcon.setImageResource(R.drawable.crysis2xyz);
                            answerInput.setHint("Type here: ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "school tycoon";
                        displayName = "School Tycoon";
                        if(icon5==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.schooltycoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.schooltycoonxyz);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "7 wonders";
                        displayName = "7 Wonders";
                        if(icon6==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.game7wonders);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.game7wondersxyz);
                            answerInput.setHint("Type here: _  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "king of opera";
                        displayName = "King of Opera";
                        if(icon7==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kingofopera);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.kingofopera);
                            answerInput.setHint("Type here: ____  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "jak 3";
                        displayName = "Jak 3";
                        if(icon8==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jak3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.jak3xyz);
                            answerInput.setHint("Type here: ___  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "the room";
                        displayName = "The Room";
                        if(icon9==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theroom);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.theroomxyz);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon==1){
                // Stepping back from item 1 wraps to item 9; the block below does the same as case
                // 9 of the switch.
                currentIcon = 9;
                if (currentIcon==9) {
                    rightName = "the room";
                    displayName = "The Room";
                    if(icon9==true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.theroom);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else{
                        guessIcon.setImageResource(R.drawable.theroomxyz);
                        answerInput.setHint("Type here: ___  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // A separate test, not an else branch, but one tag holds one value, so only one of the two
        // directions runs per tap.
        if(arrowDirection==200){
            answerInput.setText("");
            // Also true for 0, so with no item chosen yet the forward arrow opens item 1.
            if(currentIcon<9) {
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "brothers in arms";
                        displayName = "Brothers in Arms";
                        if(icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.brothersinarms);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.brothersinarms);
                            answerInput.setHint("Type here: ________  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "survive wilderness survival";
                        displayName = "Survive: Wilderness Survival";
                        if(icon2==true) {
                            guessIcon.setImageResource(R.drawable.survivewildernesssurvival);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.survivewildernesssurvival);
                            answerInput.setHint("Type here: _______  __________  \n________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "world of goo";
                        displayName = "World of Goo";
                        if(icon3==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.worldofgoo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.worldofgoo);
                            answerInput.setHint("Type here: _____  __  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "crysis 2";
                        displayName = "Crysis 2";
                        if(icon4==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.crysis2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.crysis2xyz);
                            answerInput.setHint("Type here: ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "school tycoon";
                        displayName = "School Tycoon";
                        if(icon5==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.schooltycoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.schooltycoonxyz);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "7 wonders";
                        displayName = "7 Wonders";
                        if(icon6==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.game7wonders);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.game7wondersxyz);
                            answerInput.setHint("Type here: _  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "king of opera";
                        displayName = "King of Opera";
                        if(icon7==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.kingofopera);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.kingofopera);
                            answerInput.setHint("Type here: ____  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "jak 3";
                        displayName = "Jak 3";
                        if(icon8==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jak3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.jak3xyz);
                            answerInput.setHint("Type here: ___  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "the room";
                        displayName = "The Room";
                        if(icon9==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theroom);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.theroomxyz);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon==9){
                // Stepping forward from item 9 wraps to item 1; the block below does the same as
                // case 1 of the switch.
                currentIcon = 1;
                if (currentIcon==1) {
                    rightName = "brothers in arms";
                    displayName = "Brothers in Arms";
                    if(icon1==true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.brothersinarms);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else{
                        guessIcon.setImageResource(R.drawable.brothersinarms);
                        answerInput.setHint("Type here: ________  __  ____");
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
        // Window flags are set before setContentView so the first layout is already fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon14);
        // Initialises the ads library before any ad request on this screen.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        // Loads the banner; onDestroy destroys it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // The listener is set before the first load, so the loaded or failed callback of that load
        // reaches this activity.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();


        // The views exist only after setContentView; looking them up earlier would give null.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);
        // getPreferences uses a file tied to this activity class, so the stored progress belongs
        // to this screen only. The defaults are the field values, false and 0, on first launch.
        SharedPreferences savedData = getPreferences(MODE_PRIVATE);
        icon1 = savedData.getBoolean("Icon 1", icon1);
        icon2 = savedData.getBoolean("Icon 2", icon2);
        icon3 = savedData.getBoolean("Icon 3", icon3);
        icon4 = savedData.getBoolean("Icon 4", icon4);
        icon5 = savedData.getBoolean("Icon 5", icon5);
        icon6 = savedData.getBoolean("Icon 6", icon6);
        icon7 = savedData.getBoolean("Icon 7", icon7);
        icon8 = savedData.getBoolean("Icon 8", icon8);
        icon9 = savedData.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = savedData.getInt("Correct Answers", numberOfCorrectAnswer);

        // MediaPlayer.create returns a player that is already prepared, so the first start() works
        // without prepare(). The players created in the field initialisers are released and
        // replaced here.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);
        /**
         * Getting the number selected in the level menu and show the suitable icon & hint for that icon.
         */
        Intent intent = getIntent();
        // Without this extra, currentIcon stays 0, no switch case below matches, rightName stays
        // null, and checkResult and useHint do nothing until an arrow selects an item.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        // Hints and the ad allowance are not stored in preferences, so they live only in the
        // intent, the saved bundle and the result.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
        // The hint count comes from the caller (or the saved state after a recreation), and the
        // updated count goes back in the result intent. It is not stored in preferences.
        hint = intent.getIntExtra("Hints",hint);
        // After a recreation such as a rotation, the bundle values override the intent, which
        // would still hold the counts from the first launch. The solved flags need no bundle entry
        // because onPause has already written them to preferences.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The label is set after both sources are read, so it shows the restored count.
        hintButton.setText(Integer.toString(hint));


        // The first screen uses the unsolved layout, or the solved look, as changeIcon gives it,
        // when the saved flag for this icon is true.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.brothersinarms);
                rightName = "brothers in arms";
                answerInput.setHint("Type here: ________  __  ____");
                displayName = "Brothers in Arms";
                // setCursorEditText runs before the solved check, so a solved item first gets the
                // pattern and listeners, and the displayName text then replaces the pattern.
                setCursorEditText(answerInput.getHint().toString());
                if(icon1==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.survivewildernesssurvival);
                rightName = "survive wilderness survival";
                answerInput.setHint("Type here: _______  __________  \n________");
                displayName = "Survive: Wilderness Survival";
                setCursorEditText(answerInput.getHint().toString());
                if(icon2==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.worldofgoo);
                rightName = "world of goo";
                answerInput.setHint("Type here: _____  __  ___");
                displayName = "World of Goo";
                setCursorEditText(answerInput.getHint().toString());
                if(icon3==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                // The unsolved image is set first and replaced by the solved image below when the
                // saved flag is true.
                guessIcon.setImageResource(R.drawable.crysis2xyz);
                rightName = "crysis 2";
                answerInput.setHint("Type here: ______  _");
                displayName = "Crysis 2";
                setCursorEditText(answerInput.getHint().toString());
                if(icon4==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.crysis2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.schooltycoonxyz);
                rightName = "school tycoon";
                answerInput.setHint("Type here: ______  ______");
                displayName = "School Tycoon";
                setCursorEditText(answerInput.getHint().toString());
                if(icon5==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.schooltycoon);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.game7wondersxyz);
                rightName = "7 wonders";
                answerInput.setHint("Type here: _  _______");
                displayName = "7 Wonders";
                setCursorEditText(answerInput.getHint().toString());
                if(icon6==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.game7wonders);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.kingofopera);
                rightName = "king of opera";
                answerInput.setHint("Type here: ____  __  _____");
                displayName = "King of Opera";
                setCursorEditText(answerInput.getHint().toString());
                if(icon7==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.jak3xyz);
                rightName = "jak 3";
                answerInput.setHint("Type here: ___  _");
                displayName = "Jak 3";
                setCursorEditText(answerInput.getHint().toString());
                if(icon8==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.jak3);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.theroomxyz);
                rightName = "the room";
                answerInput.setHint("Type here: ___  ____");
                displayName = "The Room";
                setCursorEditText(answerInput.getHint().toString());
                if(icon9==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.theroom);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    //Grey out icon when solved.
    public ColorMatrixColorFilter greyOutIcon() {
        // A saturation of 0 maps every pixel to its grey level; a new filter object is made on
        // every call.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * An inner, non-static class, so run can reach the activity's soundCorrect player; start runs
     * run on a new thread, which only calls the player's start.
     */
    public class SoundCorrect extends Thread{

        public void run() {
            soundCorrect.start();
        }
        /**
         * Overrides Thread.interrupt without calling super, so the thread is never interrupted;
         * this only attaches a completion listener, replacing any earlier one.
         */
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // A stopped player cannot start again until it is prepared; prepare resets
                        // it, so the next start plays from the beginning.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    }
                    catch (Exception e) {
                        // stop and prepare can throw; the exception is printed, and the player may
                        // then not play on the next start.
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Same pattern as SoundCorrect for the wrong-answer player.
     */
    public class SoundWrong extends Thread{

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
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //These will show when the user click on the EditText. It will turn blank to save the hint and for the player to know that EditText is on use.
    public void setCursorEditText(String hint){
        // The hint pattern is written as real text, not only as the EditText hint, so the
        // underscores stay visible while the caret sits in them. The listeners below wipe the
        // pattern text on the first tap or focus, and never a typed answer.
        answerInput.setText(hint);
        // Every pattern passed in starts with "Type here: ", which is 11 characters, so index 11
        // puts the caret on the first underscore. A string shorter than 11 characters would make
        // setSelection throw.
        answerInput.setSelection(11);
        // Each call replaces the previous listener. A tap clears the text and the hint only while
        // the text is still the pattern.
        answerInput.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                // Text equals hint only while the pattern is untouched, so typed input is never
                // wiped.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // With the hint cleared, the pattern stays hidden until changeIcon or onCreate
                    // sets it again.
                    answerInput.setHint("");
                }
            }
        });
        // The first tap on an unfocused field only focuses it, so focus clears the pattern text
        // too; the hint stays to show the pattern.
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            public void onFocusChange(View view, boolean hasFocus) {
                // Runs only on gaining focus; losing focus changes nothing.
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
        // onPause runs before the activity can be killed or recreated, so the solved state written
        // here is what the next onCreate reads.
        super.onPause();
        SharedPreferences savePreference = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editLocalData = savePreference.edit();
        editLocalData.putBoolean("Icon 1",icon1);
        editLocalData.putBoolean("Icon 2",icon2);
        editLocalData.putBoolean("Icon 3",icon3);
        editLocalData.putBoolean("Icon 4",icon4);
        editLocalData.putBoolean("Icon 5",icon5);
        editLocalData.putBoolean("Icon 6",icon6);
        editLocalData.putBoolean("Icon 7",icon7);
        editLocalData.putBoolean("Icon 8",icon8);
        editLocalData.putBoolean("Icon 9",icon9);
        editLocalData.putInt("Correct Answers",numberOfCorrectAnswer);
        // commit writes synchronously and returns a success flag, which is ignored here; the keys
        // match those read in onCreate.
        editLocalData.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the intent-derived values and hint state go into the bundle; the solved flags come
        // back from preferences.
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed first.
        if (video_dialog != null) video_dialog.dismiss();
        // Frees the rewarded-video instance tied to this activity.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create returns null when it fails, hence the null checks before release.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        // The base class is called last, after this activity's own resources are released.
        super.onDestroy();
    }
    /**
     * Banner view used by onCreate and onDestroy; it is declared here but set in onCreate, before
     * any use.
     */
    private AdView mAdView;
}
