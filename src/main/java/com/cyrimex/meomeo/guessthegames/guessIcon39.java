/*
 * Runs one screen of an icon-guessing game: it shows one of nine game icons, checks the typed name
 * against the expected answer, and lets the player step through the icons with arrow buttons. The
 * chosen icon, the hint count and the reward-video allowance arrive as intent extras. The back and
 * return paths hand the solved flags, the correct-answer count and both counters back as a result.
 * Solved flags and the count are also written to this activity's preferences in onPause and read
 * back in onCreate. The counters survive recreation through the saved-instance bundle.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
import android.content.Context;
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
 * Registers itself as the rewarded-video listener in onCreate, so the ad callbacks below run on
 * this instance. Most state lives in fields shared by the click handlers and the lifecycle
 * methods, and every handler works on the icon picked by currentIcon.
 */
public class guessIcon39 extends AppCompatActivity implements RewardedVideoAdListener{
    ImageView guessIcon;
    EditText answerInput;
    Button checkingResult, returnButton;
    Button hintButton;
    Button buttonAgree, buttonDecline;
    TextView closeButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * Created anew on each successful watchrewardvideo call and dismissed by the decline button,
     * by closeVideoDialog, by onRewardedVideoAdClosed and in onDestroy.
     */
    Dialog video_dialog;
    /**
     * Index of the icon on screen, normally 1..9. It picks which solved flag, answer pair and
     * drawable the handlers use, and changeIcon wraps it at both ends.
     */
    int currentIcon;
    /**
     * Set once a hint is spent. The result intent then reports hint_new instead of hint, and the
     * flag is carried through the saved-instance bundle.
     */
    Boolean hint_used = false;
    /**
     * These initial players are released in onCreate and replaced by players built from raw
     * resources, so only the replacements are ever started.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Solved flags for the nine icons, matched to currentIcon values 1..9. A flag changes from
     * false to true only in checkResult or useHint, and no shown code sets one back to false.
     */
    Boolean icon1=false, icon2=false, icon3=false, icon4=false,
            icon5=false, icon6=false, icon7=false, icon8=false, icon9=false;
    /**
     * Lowercase form without punctuation that the trimmed, lowercased input must equal. It is set
     * together with displayName whenever currentIcon is chosen or changed.
     */
    String rightName;
    /**
     * Name written into the field once the icon is solved, keeping its capitals and punctuation,
     * for example "Godfire: Rise of Prometheus".
     */
    String displayName;
    /**
     * Loaded from preferences in onCreate and raised once per newly solved icon. It therefore
     * counts solved icons across visits, not only those solved in this one.
     */
    int numberOfCorrectAnswer=0;
    /**
     * Parsed tag of the last arrow pressed, read only inside changeIcon.
     */
    int arrowDirection;
    /**
     * hint is the live count shown on hintButton. hint_new is assigned from hint in useHint and
     * onRewarded, the two places that change hint after start, and the bundle restores both
     * together.
     */
    int hint, hint_new;
    /**
     * Reward videos the player may still watch. It is tested in watchrewardvideo, lowered only in
     * onRewarded and passed back in the result.
     */
    int newallowedAds;
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * True after the last rewarded-ad request failed, until a later one loads. While it is true,
     * watchrewardvideo asks for a new ad instead of offering the prompt.
     */
    Boolean videoFail = false;


    /**
     * Precondition: watchrewardvideo must already have created video_dialog, because the field
     * starts out null.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * Offers a rewarded video in one of three ways. If the last load failed, it requests a new ad
     * and shows only a message. If the allowance is used up, it shows only a message. Otherwise it
     * builds a fresh prompt dialog and wires its buttons. The hint itself is granted later, in
     * onRewarded.
     */
    public void watchrewardvideo(View view){
        if (videoFail == false) {
            if (newallowedAds >= 1) {
                // A new Dialog is built on every offer, so the field always refers to the prompt
                // most recently shown.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                // The dialog is shown before its listeners are attached; the buttons cannot be
                // pressed until this method returns, so the order makes no difference.
                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If no ad has loaded yet, pressing agree does nothing and the prompt
                        // stays open. The player can decline, or press again after
                        // onRewardedVideoAdLoaded has run.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // If this request succeeds, onRewardedVideoAdLoaded clears videoFail, so a later tap
            // offers the prompt again.
            loadRewardedVideoAd();
            Toast.makeText(this,"Video not available. Please return later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests an ad into the single rewarded instance from onCreate. The outcome arrives through
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, and these two keep videoFail up to
     * date.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * The next rewarded video is requested straight away so that another one can be offered. No
     * hint is granted here; onRewarded grants it. video_dialog has been created by the time this
     * runs, because the video can only be shown from that dialog's agree button.
     */
    @Override
    public void onRewardedVideoAdClosed(){
        loadRewardedVideoAd();

        // Closing the video also removes the prompt, so the player lands back on the icon screen.
        video_dialog.dismiss();
    }

    /**
     * Runs only when the video was watched through: one allowance is used and the bonus hint is
     * granted.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        newallowedAds -=1;

        hint+=1;
        // Keeping hint_new equal to hint means the bonus appears in the result even when hint_used
        // is already true. Example: hint 0 after a hint was used, then a reward gives hint and
        // hint_new 1, and 1 is reported.
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this,"You earned 1 bonus hint!",Toast.LENGTH_SHORT).show();
    }

    /**
     * Required by the listener interface; nothing is done when the ad leaves the application.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The next watchrewardvideo call will retry the load instead of showing the prompt.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }



    /**
     * Back produces the same result as returnButton instead of plain finishing, so the caller
     * receives the progress whichever way the player leaves.
     */
    @Override
    public void onBackPressed(){
        // Level39 is named on the intent, but the intent is only passed to setResult here and is
        // never started.
        Intent resultIntent = new Intent(this,Level39.class);

        resultIntent.putExtra("Number of Correct",numberOfCorrectAnswer);
        resultIntent.putExtra("Icon 1", icon1);
        resultIntent.putExtra("Icon 2", icon2);
        resultIntent.putExtra("Icon 3", icon3);
        resultIntent.putExtra("Icon 4", icon4);
        resultIntent.putExtra("Icon 5", icon5);
        resultIntent.putExtra("Icon 6", icon6);
        resultIntent.putExtra("Icon 7", icon7);
        resultIntent.putExtra("Icon 8", icon8);
        resultIntent.putExtra("Icon 9", icon9);
        // The allowance goes back to the caller, so a video watched here also lowers the count
        // kept by the caller.
        resultIntent.putExtra("Remain ads",newallowedAds);
        // In every shown path where hint_used is true, hint_new was last assigned from hint, so
        // either branch sends the current count.
        if (hint_used == true){
            resultIntent.putExtra("Remaining hints", hint_new);
        } else {
            resultIntent.putExtra("Remaining hints", hint);
        }
        try
        {
            // setResult has to run before finish for the result to reach the caller.
            setResult(RESULT_OK, resultIntent);
            finish();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same result and extras as onBackPressed; a change to a key or value has to be
     * made in both methods.
     */
    public void returnButton(View view)
    {
        Intent resultIntent = new Intent(this,Level39.class);
        resultIntent.putExtra("Number of Correct",numberOfCorrectAnswer);
        resultIntent.putExtra("Icon 1", icon1);
        resultIntent.putExtra("Icon 2", icon2);
        resultIntent.putExtra("Icon 3", icon3);
        resultIntent.putExtra("Icon 4", icon4);
        resultIntent.putExtra("Icon 5", icon5);
        resultIntent.putExtra("Icon 6", icon6);
        resultIntent.putExtra("Icon 7", icon7);
        resultIntent.putExtra("Icon 8", icon8);
        resultIntent.putExtra("Icon 9", icon9);
        resultIntent.putExtra("Remain ads",newallowedAds);
        if (hint_used == true){
            resultIntent.putExtra("Remaining hints", hint_new);
        } else {
            resultIntent.putExtra("Remaining hints", hint);
        }
        try
        {
            setResult(RESULT_OK, resultIntent);
            finish();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Compares the trimmed, lowercased input with rightName. " ANNO 1404 " matches "anno 1404",
     * but punctuation is kept, so typing "Godfire: Rise of Prometheus" with its colon fails
     * against "godfire rise of prometheus". If the field still holds the "Type here: "
     * placeholder, the check counts as a miss.
     */
    public void checkResult(View view){
        // New thread objects are made on every check. Each run only starts the shared player of
        // its class, and the interrupt calls at the end install the reset listener.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try{
            // Only the branch for the current index currentIcon runs, and only while its flag is false. Once
            // an icon is solved, the input is disabled and checking again does nothing, so
            // numberOfCorrectAnswer rises at most once per icon.
            if (currentIcon == 1 && icon1 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    // On a match the typed text is replaced by displayName, so the field shows the
                    // proper spelling.
                    answerInput.setText(displayName);
                    icon1 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    // The grey filter is not applied at this point; it appears once the icon is
                    // shown again through changeIcon or onCreate.
                    correct.start();

                    // Raised only here and in useHint, and only together with a flag changing from
                    // false to true, so the count stays equal to the number of solved flags set
                    // during play.
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    // Disabling the field together with the flag test above means a repeated check
                    // on a solved icon does nothing.
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
            if (currentIcon == 2 && icon2 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
            if (currentIcon == 3 && icon3 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon3 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
            if (currentIcon == 4 && icon4 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon4 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
            if (currentIcon == 5 && icon5 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    // Icons 5, 7 and 8 show a different drawable while unsolved. A correct answer
                    // switches to the drawable used for their solved state; the other icons keep
                    // the same image.
                    guessIcon.setImageResource(R.drawable.alicemadnessreturns);
                    icon5 = true;

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
            if (currentIcon == 6 && icon6 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
            if (currentIcon == 7 && icon7 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon7 = true;
                    // Same image switch for icon 7 as described for icon 5.
                    guessIcon.setImageResource(R.drawable.nba2k18);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
            if (currentIcon == 8 && icon8 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon8 = true;

                    // Same image switch for icon 8 as described for icon 5.
                    guessIcon.setImageResource(R.drawable.samuraisword);

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
            if (currentIcon == 9 && icon9 == false){
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this,"Try again!", Toast.LENGTH_SHORT).show();

                    wrong.start();
                }
            }
        } catch (Exception e){
            // An exception in any branch is only logged, and the interrupt calls below still run.
            e.printStackTrace();
        }

        // interrupt is overridden in both sound classes to attach a completion listener rather
        // than to stop a thread. It runs for both players on every check, including the player
        // that was not started.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Solves the current icon at the cost of one hint. When hint is 0, or the icon is already
     * solved, nothing happens and no message is shown, so a hint is never spent on a solved icon.
     * Only one branch can match currentIcon, so a call spends at most one hint.
     */
    public void useHint(View view){
        SoundCorrect correct = new SoundCorrect();
        try {
            if (hint > 0){
                if (currentIcon == 1 && icon1 == false){
                    icon1 = true;
                    // Example: with hint 3 on an unsolved icon 4, the call sets icon4, leaves hint
                    // and hint_new at 2, sets hint_used and adds one correct answer.
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    // The answer text is written without any check against the input, so whatever
                    // was typed is replaced.
                    answerInput.setText(displayName);

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;

                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && icon2 == false){
                    icon2 = true;
                    hint -=1;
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
                if (currentIcon == 3 && icon3 == false){
                    icon3 = true;
                    hint -=1;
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
                if (currentIcon == 4 && icon4 == false){
                    icon4 = true;
                    hint -=1;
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
                if (currentIcon == 5 && icon5 == false){
                    icon5 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    // Icon 5 gets the same image switch as in checkResult, so a hint leaves the
                    // screen in the same state as a typed answer.
                    guessIcon.setImageResource(R.drawable.alicemadnessreturns);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;

                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 6 && icon6 == false){
                    icon6 = true;
                    hint -=1;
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
                if (currentIcon == 7 && icon7 == false){
                    icon7 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.nba2k18);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;

                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && icon8 == false){
                    icon8 = true;
                    hint -=1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.samuraisword);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                    numberOfCorrectAnswer++;

                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 9 && icon9 == false){
                    icon9 = true;
                    hint -=1;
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
        } catch (Exception e){
            e.printStackTrace();
        }
        // Only the correct sound plays here, so only that player gets the reset listener.
        correct.interrupt();
    }

    // Tag 100 steps back to the previous icon, tag 200 steps forward to the next one
    public void changeIcon(View view){
        // The view's tag must parse as an integer: a non-numeric tag throws NumberFormatException,
        // and any number other than 100 or 200 leaves the screen unchanged.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100)
        {
            // The field is cleared first so no text from the previous icon remains. Solved icons
            // then show their name, and unsolved ones get the placeholder through
            // setCursorEditText.
            answerInput.setText("");
            if (currentIcon > 1)
            {
                currentIcon -=1;
                // Each case sets the answer pair, then picks one of two looks. Solved: the name, a
                // disabled field and the grey filter. Open: the placeholder, an enabled field and
                // the filter cleared. The same bodies appear in the forward switch and in
                // onCreate, so an icon's name, hint or image has to be changed in all three
                // places.
                switch (currentIcon)
                {
                    case 1:
                        rightName = "bioshock 2";
                        displayName = "Bioshock 2";
                        if (icon1)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bioshock2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.bioshock2);
                            // The hint is set again because a tap handled in setCursorEditText may
                            // have blanked it. setCursorEditText then copies it into the field as
                            // text.
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Passing 0 replaces the grey filter with a transparent tint, so an
                            // open icon shown after a solved one appears in colour.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "godfire rise of prometheus";
                        displayName = "Godfire: Rise of Prometheus";
                        if (icon2){
                            guessIcon.setImageResource(R.drawable.godfireriseofprometheus);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.godfireriseofprometheus);
                            // The placeholder shows one underscore per letter with wider gaps
                            // between words, and its text after the 11-character "Type here: "
                            // prefix is where the cursor is placed.
                            answerInput.setHint("Type here: _______  ____  __  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "last day on earth";
                        displayName = "Last Day On Earth";
                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lastdayonearth);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.lastdayonearth);
                            answerInput.setHint("Type here: ____  ___  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "anno 1404";
                        displayName = "Anno 1404";
                        if (icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.anno1404);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.anno1404);
                            answerInput.setHint("Type here: ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "alice madness returns";
                        displayName = "Alice: Madness Returns";
                        if (icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.alicemadnessreturns);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved icon 5 uses its separate drawable; the solved branch above
                            // uses the one that checkResult switches to.
                            guessIcon.setImageResource(R.drawable.alicemadnessreturnsxyz);
                            answerInput.setHint("Type here: _____  _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "portal knights";
                        displayName = "Portal Knights";
                        if (icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.portalknights);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.portalknights);
                            answerInput.setHint("Type here: ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "nba 2k18";
                        displayName = "NBA 2k18";
                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nba2k18);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // The same two-drawable pattern applies to icon 7 here and to icon 8
                            // below.
                            guessIcon.setImageResource(R.drawable.nba2k18xyz);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "samurai sword";
                        displayName = "Samurai Sword";
                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.samuraisword);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.samuraiswordxyz);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "realm defense";
                        displayName = "Realm Defense";
                        if (icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.realmdefense);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.realmdefense);
                            answerInput.setHint("Type here: _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon == 1){
                // Stepping back from the first icon wraps to the ninth. If currentIcon is 0
                // because the intent had no "Icon chosen", neither back branch runs and the screen
                // stays empty apart from the cleared field.
                currentIcon = 9;
                if (currentIcon == 9){
                    rightName = "realm defense";
                    displayName = "Realm Defense";
                    if (icon9){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.realmdefense);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.realmdefense);
                        answerInput.setHint("Type here: _____  _______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

        // This is a separate if and not an else-if, but arrowDirection cannot equal both 100 and
        // 200, so only one of the two blocks runs per press.
        if (arrowDirection == 200)
        {
            answerInput.setText("");
            // Example: forward from 8 gives 9. From 0, when the intent lacked "Icon chosen",
            // forward goes to icon 1 and fills in its answer pair for the first time.
            if (currentIcon < 9)
            {
                currentIcon +=1;
                switch (currentIcon)
                {
                    case 1:
                        rightName = "bioshock 2";
                        displayName = "Bioshock 2";
                        if (icon1)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bioshock2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.bioshock2);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "godfire rise of prometheus";
                        displayName = "Godfire: Rise of Prometheus";
                        if (icon2){
                            guessIcon.setImageResource(R.drawable.godfireriseofprometheus);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.godfireriseofprometheus);
                            answerInput.setHint("Type here: _______  ____  __  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "last day on earth";
                        displayName = "Last Day On Earth";
                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lastdayonearth);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.lastdayonearth);
                            answerInput.setHint("Type here: ____  ___  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "anno 1404";
                        displayName = "Anno 1404";
                        if (icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.anno1404);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.anno1404);
                            answerInput.setHint("Type here: ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "alice madness returns";
                        displayName = "Alice: Madness Returns";
                        if (icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.alicemadnessreturns);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.alicemadnessreturnsxyz);
                            answerInput.setHint("Type here: _____  _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "portal knights";
                        displayName = "Portal Knights";
                        if (icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.portalknights);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.portalknights);
                            answerInput.setHint("Type here: ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "nba 2k18";
                        displayName = "NBA 2k18";
                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nba2k18);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.nba2k18xyz);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "samurai sword";
                        displayName = "Samurai Sword";
                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.samuraisword);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.samuraiswordxyz);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "realm defense";
                        displayName = "Realm Defense";
                        if (icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.realmdefense);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.realmdefense);
                            answerInput.setHint("Type here: _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon == 9){
                // Stepping forward from the ninth icon wraps around to the first, so currentIcon stays
                // within 1..9.
                currentIcon = 1;
                if (currentIcon == 1)
                {
                    // The wrap target repeats case 1 of the switch above, so any change to icon 1
                    // belongs here as well.
                    rightName = "bioshock 2";
                    displayName = "Bioshock 2";
                    if (icon1)
                    {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.bioshock2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.bioshock2);
                        answerInput.setHint("Type here: ________  _");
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
        // The full-screen flag is set before setContentView, so the layout is drawn without the
        // status bar from the start.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon39);

        // The banner and the first rewarded ad are requested before the views are looked up. The
        // outcome of that first load sets videoFail before the player can ask for a video.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A single rewarded instance serves the whole screen; loadRewardedVideoAd and
        // watchrewardvideo both use it, and onDestroy destroys it.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon= findViewById(R.id.imageView3);
        answerInput= findViewById(R.id.answerInput);
        checkingResult= findViewById(R.id.checkingResult);
        returnButton= findViewById(R.id.returnButton);
        hintButton= findViewById(R.id.hintButton);
        arrowButtonForth= findViewById(R.id.imageForth);
        arrowButtonBack= findViewById(R.id.imageBack);

        // getPreferences uses a file private to this activity class. The field defaults, false and
        // 0, apply on the first launch.
        SharedPreferences sharedPref = this.getPreferences(Context.MODE_PRIVATE);
        icon1 = sharedPref.getBoolean("Icon 1",icon1);
        icon2 = sharedPref.getBoolean("Icon 2",icon2);
        icon3 = sharedPref.getBoolean("Icon 3",icon3);
        icon4 = sharedPref.getBoolean("Icon 4",icon4);
        icon5 = sharedPref.getBoolean("Icon 5",icon5);
        icon6 = sharedPref.getBoolean("Icon 6",icon6);
        icon7 = sharedPref.getBoolean("Icon 7",icon7);
        icon8 = sharedPref.getBoolean("Icon 8",icon8);
        icon9 = sharedPref.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer = sharedPref.getInt("Correct Answers",numberOfCorrectAnswer);

        // MediaPlayer.create returns null if the resource cannot be prepared, which is why
        // onDestroy checks both players for null.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();
        // The ad allowance and the hint count arrive through the intent (or the saved state after
        // recreation) and leave again through the result intent. They are not saved in
        // preferences.
        newallowedAds= intent.getIntExtra("Remain ads",newallowedAds);

        // Expected to be 1..9. If the extra is missing, currentIcon stays 0, no case below matches, and
        // rightName and displayName remain null.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // The hint count comes only from the caller. Hints earned or spent here reach the caller
        // through the result, not through preferences.
        hint = intent.getIntExtra("Hints", hint);
        // After recreation the bundle values replace the intent extras, so hints spent or earned
        // before a rotation are not reset to the values from launch.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        hintButton.setText(Integer.toString(hint));

        // Same per-icon setup as changeIcon, except that the placeholder is always written first.
        // A solved icon then has it overwritten by displayName and its field locked. If no case
        // matches, the answer pair stays null and the image is whatever the layout defines.
        switch (currentIcon)
        {
            case 1:
                // The drawable is set before the flag test; only icons 5, 7 and 8 replace it in
                // their solved branch.
                guessIcon.setImageResource(R.drawable.bioshock2);
                rightName = "bioshock 2";
                answerInput.setHint("Type here: ________  _");
                displayName = "Bioshock 2";
                setCursorEditText(answerInput.getHint().toString());

                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.godfireriseofprometheus);
                rightName = "godfire rise of prometheus";
                answerInput.setHint("Type here: _______  ____  __  __________");
                displayName = "Godfire: Rise of Prometheus";
                setCursorEditText(answerInput.getHint().toString());

                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.lastdayonearth);
                rightName = "last day on earth";
                answerInput.setHint("Type here: ____  ___  __  _____");
                displayName = "Last Day On Earth";
                setCursorEditText(answerInput.getHint().toString());

                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.anno1404);
                rightName = "anno 1404";
                answerInput.setHint("Type here: ____  ____");
                displayName = "Anno 1404";
                setCursorEditText(answerInput.getHint().toString());

                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.alicemadnessreturnsxyz);
                rightName = "alice madness returns";
                answerInput.setHint("Type here: _____  _______  _______");
                displayName = "Alice: Madness Returns";
                setCursorEditText(answerInput.getHint().toString());

                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.alicemadnessreturns);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.portalknights);
                rightName = "portal knights";
                answerInput.setHint("Type here: ______  _______");
                displayName = "Portal Knights";
                setCursorEditText(answerInput.getHint().toString());

                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.nba2k18xyz);
                rightName = "nba 2k18";
                answerInput.setHint("Type here: ___  ____");
                displayName = "NBA 2k18";
                setCursorEditText(answerInput.getHint().toString());

                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.nba2k18);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.samuraiswordxyz);
                rightName = "samurai sword";
                answerInput.setHint("Type here: _______  _____");
                displayName = "Samurai Sword";
                setCursorEditText(answerInput.getHint().toString());

                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.samuraisword);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.realmdefense);
                rightName = "realm defense";
                answerInput.setHint("Type here: _____  _______");
                displayName = "Realm Defense";
                setCursorEditText(answerInput.getHint().toString());

                if (icon9) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            default:
                break;
        }

    }

    /**
     * A saturation of 0 makes the matrix convert colours to grey, which marks solved icons when
     * changeIcon or onCreate shows them. A new filter object is built on every call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return  new ColorMatrixColorFilter(matrix);
    }

    public void setCursorEditText(String cursorPosition_Text)
    {
        // Example: for icon 4 the text "Type here: ____  ____" is 21 characters long, and index 11
        // sits just before the first underscore. Every caller passes a hint that begins with that
        // prefix, so the text is always longer than 11 characters.
        answerInput.setText(cursorPosition_Text);
        // Place the cursor right after the "Type here: " prefix
        answerInput.setSelection(11);
        // The placeholder is placed in the field as real text, not only as a hint. Focusing the
        // field clears that text (the hint stays shown), and a tap while the text still equals the
        // hint clears both; typed text is kept. Each call replaces the earlier listeners.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the player has typed, the text no longer equals the hint, so a tap keeps
                // it.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The check needs both focus and placeholder text, so moving focus back to a field
                // with typed text leaves that text alone.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Required by the listener interface, like the two empty callbacks below; nothing is done on
     * these events.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Stores the solved flags and the count on every pause, which happens before the activity
     * finishes or is recreated, so onCreate always reads the latest values. The hint and ad
     * counters are not written here.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences sharedPref = this.getPreferences(Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPref.edit();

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

        // commit writes synchronously, so the values are on disk when onPause returns.
        editor.commit();
    }

    /**
     * Saves the values held only in fields. The solved flags are left out because onPause has
     * already stored them in preferences.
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
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first. The ad objects are then destroyed and both players released.
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }


    /**
     * Thread wrapper around the shared soundCorrect player. run only calls start, which returns at
     * once while playback continues. interrupt does not stop the thread: it attaches a completion
     * listener that stops the player and prepares it again, which returns it to the prepared state
     * so the next start plays from the beginning. Each call replaces the previous listener.
     */
    public class SoundCorrect extends Thread{
        @Override
        public void run(){
            soundCorrect.start();
        }

        @Override
        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try
                    {
                        // A stopped MediaPlayer has to be prepared again before it can start; a
                        // failed prepare is only logged.
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e)
                    {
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
        @Override
        public void run(){
            soundWrong.start();
        }

        @Override
        public void interrupt(){
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try
                    {
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
