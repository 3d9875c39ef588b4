/*
 * Runs one screen of an icon-guessing game: it shows one of nine game icons, checks a typed name
 * against a lowercase answer, and lets the player spend hints or earn them from rewarded video
 * ads. The starting icon, hint count and daily ad allowance arrive as intent extras. The nine
 * solved flags and the correct-answer count are loaded from this activity's preferences in
 * onCreate and written back in onPause. changeIcon moves between icons and sets rightName,
 * displayName, the image and the prompt, which checkResult and useHint then read. Leaving by the
 * back key or the return button packs the flags, counts and remaining hints and ads into a result
 * intent and finishes.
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
 * One guessing screen holding nine icons. currentIcon selects the icon shown, and icon1 to icon9 record
 * which of them are solved.
 */
public class guessIcon23 extends AppCompatActivity implements RewardedVideoAdListener {

    EditText answerInput; //variable for input string
    ImageView guessIcon; // variable for the image
    /**
     * Held in lowercase with single spaces and no punctuation, because checkResult compares it
     * with the trimmed, lowercased input. It is set together with displayName whenever the current
     * icon changes.
     */
    String rightName; //String for correct guessed game
    ImageButton arrowButtonForth; //variable for the Forth arrow button
    ImageButton arrowButtonBack; //variable for the Back arrow button
    /**
     * Set from the tag of the tapped arrow view in changeIcon: 100 means previous icon and 200
     * means next. Any other number moves nothing.
     */
    int arrowDirection;
    /**
     * Text written into the answer field once an icon is solved, whether by a correct answer, a
     * hint or loading an already solved icon. It may differ from rightName in case, punctuation
     * and line breaks.
     */
    String displayName; //String for Display Name
    Button checkingResult; // Button for check result of the typed text
    Button returnButton; // Return Button to Level
    /**
     * Hint count shown on hintButton. It is read from the "Hints" extra or saved state, lowered by
     * useHint, raised by onRewarded and returned as "Remaining hints".
     */
    int hint;
    /**
     * Copy of hint taken each time useHint or onRewarded changes the count. It is the value
     * returned as "Remaining hints" once hint_used is true, and it is kept in the saved instance
     * state under "Hint new".
     */
    int hint_new;
    Button hintButton; //Button for Hint
    //** Variable for SoundCorrect below:
    MediaPlayer soundCorrect = new MediaPlayer();
    /**
     * Both players start empty. onCreate releases them and replaces them with players created from
     * raw sound resources, and the SoundCorrect and SoundWrong threads play those.
     */
    MediaPlayer soundWrong = new MediaPlayer();
    //** Variables for SoundWrong above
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
     * Incremented once per newly solved icon by checkResult or useHint, since both act only while
     * that icon's flag is false. It is persisted as "Correct Answers" and returned as "Number of
     * Correct".
     */
    int numberOfCorrectAnswer = 0;
    Button buttonAgree, buttonDecline;
    TextView closeButton;

    /**
     * Dismisses the offer dialog. The View parameter is the form Android uses for handlers named
     * in a layout's onClick attribute. video_dialog is only assigned in watchrewardvideo, so this
     * must follow a call to that method.
     */
    public void closeVideoDialog (View view){
        video_dialog.dismiss();
    }

    /**
     * Offer dialog, created anew on each accepted tap in watchrewardvideo. It is dismissed by the
     * decline button, closeVideoDialog, onRewardedVideoAdClosed and onDestroy.
     */
    Dialog video_dialog;
    /**
     * Index 1 to 9 of the icon on screen, read from the "Icon chosen" extra or saved state and
     * changed by changeIcon. checkResult and useHint act only on the matching iconN flag.
     */
    int currentIcon;
    /**
     * Rewarded videos still allowed, read from the "Remain ads" extra or saved state. onRewarded
     * lowers it by one, and it goes back to the caller under the same key. At 0 watchrewardvideo
     * refuses with a toast.
     */
    int newallowedAds;

    /**
     * Handles a tap on the reward-video control. With no failed load and allowance left, it shows
     * a dialog; agreeing shows the ad, and the bonus hint arrives later through onRewarded. After
     * a failed load it reports that and starts a new load instead, so a later tap can succeed.
     */
    public void watchrewardvideo(View view) {
        // videoFail is set only by the load callbacks. It stays false until a load fails and goes
        // back to false after the next successful load, which a tap below requests.
        if (videoFail == false) {
            // Example: newallowedAds 1 shows the dialog, while 0 or less gives the toast below.
            // Only onRewarded lowers the value, so declining or closing the dialog costs nothing.
            if (newallowedAds >= 1) {
                // A new dialog with new listeners is built on every tap. The layout supplies the
                // close mark and the two buttons looked up below.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                // Showing the shared mRewardedVideoAd leads later to onRewarded, if the reward is
                // earned, and to onRewardedVideoAdClosed.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no ad has loaded yet, this tap does nothing and the dialog stays
                        // open.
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

                // The daily allowance is spent in onRewarded, once a video has been watched.
            }
            else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Reached while videoFail is true. If the new load requested below succeeds,
            // onRewardedVideoAdLoaded clears the flag.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    /**
     * Set by useHint. It chooses which field onBackPressed and returnButton send as "Remaining
     * hints", and it is kept across recreation under "Hint used".
     */
    Boolean hint_used = false; //Hint is only substracted when hint is used and return button is being pressed to go the Level Class


    /**
     * Rewarded video instance obtained in onCreate with this activity as its listener, so the
     * callbacks below receive its events.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Starts loading one rewarded video, with the result coming back through
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, which set videoFail. It is called
     * from onCreate, after each ad is closed, and after a tap that finds the last load failed.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }


    Boolean videoFail = false; //video failed to load=true, vice versa=false
    /**
     * Clears videoFail so the next tap on the offer builds the dialog instead of showing the
     * not-available toast.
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
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // The bonus hint is granted in onRewarded. A fresh ad is requested here so the next
        // offer has one loading.
        // video_dialog is created in watchrewardvideo, which is the only place that shows the ad.
        // So the dialog exists by the time this runs.
        video_dialog.dismiss();
    }
    /**
     * Called when the viewer has earned the reward. The reward item's type and amount are not
     * read, and each call adds exactly one hint. Example: hint 2 and newallowedAds 3 become hint
     * 3, button text "3" and newallowedAds 2.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        //when the opened video ended, and user earned the reward
        hint++;
        // Keeping hint_new equal to hint means the returned "Remaining hints" includes this bonus
        // whichever field onBackPressed picks.
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds = newallowedAds - 1;
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
    /**
     * The error code is not inspected. Any failure sets videoFail, so the next offer tap shows a
     * toast and retries the load.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        videoFail = true;
    }
    @Override
    public void onRewardedVideoCompleted() {

    }


    /**
     * Replaces the default back behaviour without calling super. It builds the same result intent
     * as returnButton and finishes, so the caller gets the solved flags, counts and remaining
     * hints and ads. setResult has to come before finish for the caller to receive the data.
     */
    public void onBackPressed() {
        Intent intent = new Intent (this, Level23.class);
        // These keys must match whatever the caller reads. The icon keys are the same strings used
        // as preference keys in onCreate and onPause.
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
        intent.putExtra("Remain ads", newallowedAds); //remaining ads passed back to the Level
        // hint_new is assigned from hint every time the count changes after start-up, so both
        // branches send the current count. The flag only picks which field is read.
        if (hint_used){
            intent.putExtra("Remaining hints", hint_new);
        }
        if (!hint_used) {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK,intent);
            this.finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the return button with the same effect as onBackPressed: the result intent
     * carries the solved flags, the correct count and the remaining ads and hints, and then the
     * activity finishes. A change to the extras in one of the two methods has to be made in the
     * other as well.
     */
    public void returnButton(View view){
        Intent intent = new Intent (this, Level23.class);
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
        intent.putExtra("Remain ads", newallowedAds); //remaining ads passed back to the Level
        if (hint_used){
            intent.putExtra("Remaining hints", hint_new);
        }
        if (!hint_used) {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK,intent);
            this.finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the current icon. The input is trimmed and lowercased and must
     * equal rightName exactly: "  Seven Seas " passes as "seven seas", but "operate now: hospital"
     * and "hit it rich!" fail because of their punctuation. On a match it shows displayName, locks
     * the field, sets the icon's flag and counts it; otherwise it toasts and plays the wrong
     * sound. An icon that is already solved is skipped silently.
     */
    public void checkResult (View view){

        // New thread objects are made on every call because a Java Thread can be started only
        // once. Each run starts one of the shared MediaPlayers.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {

            // The nine blocks are separate ifs, but only the one matching currentIcon can run, and
            // only while that icon is unsolved. So the counter rises at most once per icon.
            if (currentIcon == 1 && icon1 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    // Replacing the input with displayName shows the full title even when the
                    // player typed it in different case or spacing.
                    answerInput.setText(displayName);

                    icon1 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    // The field stays disabled until changeIcon loads an unsolved icon and enables
                    // it again.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    // A wrong answer leaves the typed text in place so the player can edit it.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();

                }
            }

            if (currentIcon == 2 && icon2 == false) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                    answerInput.setText(displayName);

                    icon2 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer = numberOfCorrectAnswer +1;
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

                    numberOfCorrectAnswer = numberOfCorrectAnswer +1;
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
                    // Icons 4, 7, 8 and 9 use a separate drawable while unsolved, and a correct
                    // answer swaps in the drawable that changeIcon and onCreate show for the
                    // solved state. The grey filter is not applied here, only when the icon is
                    // next loaded as solved.
                    guessIcon.setImageResource(R.drawable.gearsofwar);
                    icon4 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer +1;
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
                    numberOfCorrectAnswer = numberOfCorrectAnswer +1;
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
                    numberOfCorrectAnswer = numberOfCorrectAnswer +1;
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
                    guessIcon.setImageResource(R.drawable.theelderscrolls4oblivion);
                    icon7 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer +1;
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
                    guessIcon.setImageResource(R.drawable.mistfall);
                    icon8 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer +1;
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
                    guessIcon.setImageResource(R.drawable.hititrich);
                    icon9 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer +1;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {

                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

        } catch ( Exception e){
            e.printStackTrace();
        }
        // The overridden interrupt does not stop the threads. It registers a completion listener
        // that stops and re-prepares each player after it finishes, so the next start plays from
        // the beginning. Both listeners are set on every call, whichever sound was started.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon. Nothing happens when hint is 0 or less or when
     * the current icon is already solved, so no hint is lost on a solved icon. Example: hint 3 on
     * unsolved icon 5 leaves hint 2, hint_new 2 and hint_used true, fills in the title and raises
     * the count by one.
     */
    public void useHint (View view){

        // Only the correct-answer sound is needed here. It is played through a new thread, as in
        // checkResult.
        SoundCorrect correct = new SoundCorrect();

        try {
            if (hint > 0) {

                // Each block follows checkResult's success path but needs no typed answer. The
                // guard on the flag means a hint is only spent on an unsolved icon.
                if (currentIcon == 1 && icon1 == false) {

                    icon1 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // hint_used makes onBackPressed and returnButton send hint_new, and
                    // onSaveInstanceState keeps it across recreation.
                    hint_used = true;
                    answerInput.setText(displayName);

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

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

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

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

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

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
                    // As in checkResult, icons 4, 7, 8 and 9 swap to their solved drawable. The
                    // grey filter is left for the next load of this icon.
                    guessIcon.setImageResource(R.drawable.gearsofwar);

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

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

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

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

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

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
                    guessIcon.setImageResource(R.drawable.theelderscrolls4oblivion);

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }


                if (currentIcon == 8 && icon8 == false) {

                    icon8 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.mistfall);

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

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
                    guessIcon.setImageResource(R.drawable.hititrich);

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;

                    correct.start();

                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

            }
        } catch ( Exception e){
            e.printStackTrace();
        }
        // Registers the completion listener that rewinds the correct-answer player, as at the end
        // of checkResult.
        correct.interrupt();
    }

    /**
     * Shared handler for the back and forward arrows, told apart by the view's tag. Moving clears
     * the field, steps currentIcon with wrap-around between 1 and 9, and then sets rightName,
     * displayName and the image for the new icon. A solved icon is shown greyed, with its title in
     * a locked field. An unsolved one gets its blank pattern as a prompt, an enabled field and no
     * grey.
     */
    public void changeIcon(View view){

        // The tag must be an integer string such as "100" or "200". Anything else throws
        // NumberFormatException, which this method does not catch.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection == 100){//previous icon, wrapping from the first to the last
            // Clearing first drops any half-typed answer from the previous icon. The branches
            // below then write either the solved title or the prompt.
            answerInput.setText("");

            // currentIcon runs from 1 to 9. If currentIcon is 0 because the intent had no "Icon chosen", back does
            // nothing here and next moves to icon 1.
            if (currentIcon>1) {
                currentIcon = currentIcon - 1;


                // Each case sets both answer strings for the new icon. Example: the back arrow
                // from icon 4 reaches case 3, so rightName becomes "the wolf among us" and, if the
                // icon is unsolved, the prompt shows blank groups of 3, 4, 5 and 2 underscores.
                switch (currentIcon) {
                    case 1:
                        rightName = "beholder";
                        displayName = "Beholder";
                        if (icon1 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.beholder);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        // In the unsolved state the prompt has one underscore per letter and two
                        // spaces between words. setCursorEditText writes it into the field and
                        // installs the listeners that clear it.
                        guessIcon.setImageResource(R.drawable.beholder);
                        answerInput.setHint("Type here: ________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        // Colour 0 is fully transparent, so this replaces any grey filter left by
                        // a solved icon and the image shows in its own colours.
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "animation throwdown";
                        displayName = "Animation Throwdown";
                        if (icon2 == true){
                            guessIcon.setImageResource(R.drawable.animationthrowdown);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.animationthrowdown);
                        answerInput.setHint("Type here: _________  _________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "the wolf among us";
                        displayName = "The Wolf Among Us";
                        if (icon3 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thewolfamongus);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.thewolfamongus);
                        answerInput.setHint("Type here: ___  ____  \n_____  __");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "gears of war";
                        displayName = "Gears of War";
                        if (icon4 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gearsofwar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        // Icons 4, 7, 8 and 9 load a different drawable while unsolved than after
                        // they are solved.
                        guessIcon.setImageResource(R.drawable.gearsofwarxyz);
                        answerInput.setHint("Type here: _____  __  ___");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "operate now hospital";
                        displayName = "Operate Now: Hospital";
                        if (icon5 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.operatenowhospital);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.operatenowhospital);
                        answerInput.setHint("Type here: _______  ___  ________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "seven seas";
                        displayName = "Seven Seas";
                        if (icon6 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.sevenseas);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.sevenseas);
                        answerInput.setHint("Type here: _____  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "the elder scrolls oblivion";
                        displayName = "The Elder Scrolls IV \n Oblivion";
                        if (icon7 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theelderscrolls4oblivion);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.theelderscrolls4oblivionxyz);
                        answerInput.setHint("Type here: ___  _____  _______ \n________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "mistfall";
                        displayName = "Mistfall";
                        if (icon8 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.mistfall);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.mistfallxyz);
                        answerInput.setHint("Type here: ________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "hit it rich";
                        displayName = "Hit it Rich!";
                        if (icon9 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hititrich);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.hititrichxyz);
                        answerInput.setHint("Type here: ___  __  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }

            else {
                // The back arrow wraps from icon 1 to icon 9. Values below 1 match neither branch,
                // so the back arrow leaves them unchanged.
                if (currentIcon == 1) {
                    currentIcon = 9;

                    if (currentIcon==9){
                        rightName = "hit it rich";
                        displayName = "Hit it Rich!";
                        if (icon9 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hititrich);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.hititrichxyz);
                            answerInput.setHint("Type here: ___  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                    }
                }
            }
        }

        // A tap runs only one of the two direction branches, since the tag holds one value. This
        // branch uses the same cases as the back branch.
        if (arrowDirection == 200){//next icon, wrapping from the last to the first
            answerInput.setText("");

            // Example: currentIcon 0, from an intent without "Icon chosen", becomes 1, and
            // currentIcon 8 becomes 9.
            if (currentIcon<9) {
                currentIcon = currentIcon + 1;

                switch (currentIcon) {
                    case 1:
                        rightName = "beholder";
                        displayName = "Beholder";
                        if (icon1 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.beholder);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.beholder);
                        answerInput.setHint("Type here: ________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "animation throwdown";
                        displayName = "Animation Throwdown";
                        if (icon2 == true){
                            guessIcon.setImageResource(R.drawable.animationthrowdown);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.animationthrowdown);
                        answerInput.setHint("Type here: _________  _________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "the wolf among us";
                        displayName = "The Wolf Among Us";
                        if (icon3 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thewolfamongus);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.thewolfamongus);
                        answerInput.setHint("Type here: ___  ____  \n_____  __");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "gears of war";
                        displayName = "Gears of War";
                        if (icon4 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gearsofwar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.gearsofwarxyz);
                        answerInput.setHint("Type here: _____  __  ___");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "operate now hospital";
                        displayName = "Operate Now: Hospital";
                        if (icon5 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.operatenowhospital);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.operatenowhospital);
                        answerInput.setHint("Type here: _______  ___  ________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "seven seas";
                        displayName = "Seven Seas";
                        if (icon6 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.sevenseas);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.sevenseas);
                        answerInput.setHint("Type here: _____  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "the elder scrolls oblivion";
                        displayName = "The Elder Scrolls IV\n Oblivion";
                        if (icon7 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theelderscrolls4oblivion);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.theelderscrolls4oblivionxyz);
                        answerInput.setHint("Type here: ___  _____  _______ \n________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "mistfall";
                        displayName = "Mistfall";
                        if (icon8 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.mistfall);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.mistfallxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "hit it rich";
                        displayName = "Hit it Rich!";
                        if (icon9 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hititrich);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.hititrichxyz);
                        answerInput.setHint("Type here: ___  __  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else {
                // The forward arrow wraps from icon 9 to icon 1. Values above 9 match neither
                // branch and stay as they are.
                if (currentIcon == 9) {
                    currentIcon = 1;

                    if (currentIcon==1){
                        rightName = "beholder";
                        displayName = "Beholder";
                        if (icon1 == true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.beholder);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                        guessIcon.setImageResource(R.drawable.beholder);
                        answerInput.setHint("Type here: ________");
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
     * Builds the screen in the order the later steps need: window flags and layout, then the ads,
     * the view lookups, the solved flags from preferences, the sound players, and the intent
     * extras overridden by any saved state. The closing switch sets up the chosen icon only after
     * all of these, because it reads the flags and needs the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon23);


        // AdMob banner
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");

        // The banner view is kept in mAdView so that onDestroy can destroy it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Reward Video

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered before the first load, so the load result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);

        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);

        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        //This section below retrieving info. of what are correct guesses
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        // getPreferences returns a preference file private to this activity. The field values
        // serve as defaults, so on a first run all nine flags are false and the count is 0.
        icon1 = sharedPreferences.getBoolean("Icon 1",icon1);
        icon2 = sharedPreferences.getBoolean("Icon 2",icon2);
        icon3 = sharedPreferences.getBoolean("Icon 3",icon3);
        icon4 = sharedPreferences.getBoolean("Icon 4",icon4);
        icon5 = sharedPreferences.getBoolean("Icon 5",icon5);
        icon6 = sharedPreferences.getBoolean("Icon 6",icon6);
        icon7 = sharedPreferences.getBoolean("Icon 7",icon7);
        icon8 = sharedPreferences.getBoolean("Icon 8",icon8);
        icon9 = sharedPreferences.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer = sharedPreferences.getInt("Correct Answers", numberOfCorrectAnswer);
        //This section above retrieving info. of what are correct guesses

        //variables for SoundCorrect below
        soundCorrect.release();
        // The placeholder players from field initialisation are released before being replaced.
        // That leaves one prepared player per sound for the SoundCorrect and SoundWrong threads.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        //variables for SoundCorrect above

        //variables for SoundWrong below
        soundWrong.release();
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);
        //variables for SoundWrong above

        Intent intent = getIntent();
        // currentIcon defaults to its field value 0 when the extra is missing, and then none of the cases
        // below run. In that case rightName and displayName stay null until an arrow is pressed.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        // Unlike the solved flags, the ad allowance and hint count are not read from preferences;
        // they come from the caller.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints",hint);
        // After recreation, for example on rotation, the saved bundle overrides the intent. The
        // intent still holds the starting values, while the bundle holds any icon change, spent
        // hint or rewarded video since then.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button text is set after restoring, so a recreated screen shows hints spent or
        // earned earlier.
        hintButton.setText(Integer.toString(hint));
        // The chosen icon is set up in its unsolved form here, or in its solved form when its iconN
        // flag is set.
        switch (currentIcon){
            // Example: "Icon chosen" 1 with icon1 false shows the eight-underscore prompt. With
            // icon1 true, the prompt written by setCursorEditText is overwritten by "Beholder",
            // the field is locked and the grey filter applied. The title never equals the hint, so
            // the listeners leave it in place.
            case 1:
                guessIcon.setImageResource(R.drawable.beholder);
                rightName = "beholder";
                answerInput.setHint("Type here: ________");
                displayName = "Beholder";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.animationthrowdown);
                rightName = "animation throwdown";
                answerInput.setHint("Type here: _________  _________");
                displayName = "Animation Throwdown";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.thewolfamongus);
                rightName = "the wolf among us";
                answerInput.setHint("Type here: ___  ____  \n_____  __");
                displayName = "The Wolf Among Us";
                setCursorEditText(answerInput.getHint().toString());
                 if (icon3 == true) {
                     answerInput.setText(displayName);
                     answerInput.setCursorVisible(false);
                     answerInput.setEnabled(false);
                     guessIcon.setColorFilter(greyOutIcon());
                 }
                 break;
            case 4:
                // An unsolved icon 4, 7, 8 or 9 starts with its alternate drawable. If the icon is
                // solved, the drawable is replaced just below by the one that checkResult and
                // useHint show on success.
                guessIcon.setImageResource(R.drawable.gearsofwarxyz);
                rightName = "gears of war";
                answerInput.setHint("Type here: _____  __  ___");
                displayName = "Gears of War";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.gearsofwar);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.operatenowhospital);
                rightName = "operate now hospital";
                answerInput.setHint("Type here: _______  ___  ________");
                displayName = "Operate Now: Hospital";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.sevenseas);
                rightName = "seven seas";
                answerInput.setHint("Type here: _____  ____");
                displayName = "Seven Seas";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.theelderscrolls4oblivionxyz);
                rightName = "the elder scrolls oblivion";
                answerInput.setHint("Type here: ___  _____  _______ \n________");
                displayName = "The Elder Scrolls IV \nOblivion";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.theelderscrolls4oblivion);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.mistfallxyz);
                rightName = "mistfall";
                answerInput.setHint("Type here: ________");
                displayName = "Mistfall";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.mistfall);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.hititrichxyz);
                rightName = "hit it rich";
                answerInput.setHint("Type here: ___  __  ____");
                displayName = "Hit it Rich!";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hititrich);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }

    } //end of protect void onCreate


    /**
     * Puts the blank pattern into the field as text and arranges for it to vanish when the player
     * starts typing. It must run after setHint, because the click and focus listeners compare the
     * text with the current hint. Once the two differ, the listeners leave the text alone.
     */
    public void setCursorEditText(final String s){

        // The prompt is written as real text, not only as a hint. Until the field is focused or
        // tapped, checkResult compares the prompt itself, lowercased, and it never matches a
        // rightName.
        answerInput.setText(s);
        // place the cursor right after "Type here: "
        answerInput.setSelection(11);
        // Each call replaces the field's previous click listener, so only the latest one is
        // active.
        answerInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping clears both the text and the hint while the prompt is still shown, so
                // the player starts typing into an empty field and a typed answer is kept. This is
                // set up again each time a new unsolved icon is loaded.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // This listener is also replaced on each call. Losing focus does nothing, so a typed
        // answer stays in the field while the player taps elsewhere.
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The first tap on an unfocused field only gives focus, so the prompt text is
                // cleared here too; the hint stays visible.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Thread wrapper around the shared wrong-answer player. run only calls start on the
     * MediaPlayer, which plays without blocking, so the thread ends at once. interrupt is
     * overridden without calling super.interrupt; it only installs a completion listener.
     */
    public class SoundWrong extends Thread{

        @Override
        public void run() {

            // soundWrong is read when run executes, so it plays whichever player onCreate
            // assigned.
            soundWrong.start();
        }

        @Override
        public void interrupt() {

            // A MediaPlayer keeps one completion listener, so setting it again on each call
            // replaces the previous one.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    // Calling stop and then prepare puts the finished player back in the prepared
                    // state, ready for the next start. If prepare throws, the exception is only
                    // logged.
                    try {
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Follows the same pattern as SoundWrong for the correct-answer player. run starts
     * soundCorrect, and interrupt only installs the listener that rewinds it on completion.
     */
    public class SoundCorrect extends Thread{
        @Override
        public void run() {
            soundCorrect.start();
        }

        @Override
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * Saves the nine solved flags and the correct count whenever the screen leaves the foreground,
     * so the next onCreate reads them back even if this instance is destroyed. Hint and ad counts
     * are not saved here; they travel in the result intent and the instance state.
     */
    @Override
    protected void onPause(){
        super.onPause();


        // This is the same per-activity preference file that onCreate reads, with the same keys.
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

        editor.putInt("Correct Answers", numberOfCorrectAnswer);

        // commit writes synchronously before onPause returns, while apply would write in the
        // background.
        editor.commit();

    }


    /**
     * Keeps the per-visit state that preferences do not hold. onCreate reads these keys back, and
     * they override the intent. "Icon chosen", "Remain ads" and "Hints" reuse the intent's extra
     * names.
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
     * Releases what onCreate and watchrewardvideo created, before the superclass call. An open
     * dialog is dismissed so its window is not leaked, both ad objects are destroyed and both
     * media players released.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    //Converts icon to grey
    public ColorMatrixColorFilter greyOutIcon(){
        // A matrix with saturation 0 maps each pixel to its grey level, turning the image black
        // and white. A new filter is built on every call.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Assigned in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView; //AdMob banner view
}
