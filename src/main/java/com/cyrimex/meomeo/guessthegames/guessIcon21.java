/*
 * Runs one screen of a guessing game over nine pictures. The player types a name, cycles through
 * the pictures with arrow buttons, can spend a hint to reveal a picture, and can watch a rewarded
 * video ad to earn another hint. onCreate takes the starting picture and the counts from the
 * launch intent or saved state, reloads the solved flags from preferences and draws that picture;
 * changeIcon then steps currentIcon and redraws, while checkResult and useHint mark the current
 * picture solved. rightName and displayName are set together with each drawn picture, and
 * checkResult and useHint read them. onPause writes the solved flags and count, and returnButton
 * or the back key hand the counts back to the caller.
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
 * One screen of nine icons to guess. currentIcon selects the current icon and each iconN flag records
 * whether it is solved. Solved flags and the correct count persist in this activity's preferences.
 * Hint and ad counts arrive in the launch intent and go back only in the result intent.
 */
public class guessIcon21 extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * Single view for every picture: onCreate and changeIcon swap its drawable and give a solved
     * picture the greyscale filter from greyOutIcon, and changeIcon clears that filter again for
     * an unsolved one.
     */
    ImageView guessIcon;
    EditText answerInput;

    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;

    Button checkingResult;
    Button returnButton;
    Button hintButton, buttonAgree, buttonDecline;

    /**
     * Lower-case expected answer. checkResult compares it against the player's input after trim
     * and toLowerCase, so it must stay all lower case or no input could ever match.
     */
    String rightName;
    /**
     * Text written into the field once a picture is solved, whether by a correct guess, by a hint
     * or on a later redraw. It may differ from rightName in case and punctuation; it is only
     * shown, never compared.
     */
    String displayName;

    Dialog video_dialog;
    TextView closeButton;
    /**
     * Becomes true the first time useHint reveals a picture and is never set back to false in this
     * activity; onSaveInstanceState keeps it across recreation, and returnButton and onBackPressed
     * read it to pick which hint field they report.
     */
    Boolean hint_used = false;

    /**
     * Tag value of the last arrow tapped; only changeIcon writes and reads it.
     */
    int arrowDirection;
    /**
     * Hint count taken from the launch extra "Hints" and shown on hintButton; useHint lowers it
     * and onRewarded raises it.
     */
    int hint;
    /**
     * Reassigned to hint after every change in useHint and onRewarded, so it never
     * differs from hint when the result is built.
     */
    int hint_new;
    /**
     * Remaining rewarded videos, from the launch extra "Remain ads". watchrewardvideo offers a
     * video only while this is at least 1 and onRewarded lowers it, so launching with 2 allows two
     * fully watched videos before the "used up" message appears.
     */
    int newallowedAds;

    /**
     * These first players exist only until onCreate, which releases them and replaces them with
     * players built from the raw sound resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Solved flag per picture, numbered the same way as currentIcon. Only checkResult and useHint
     * set them, onCreate loads them from preferences and onPause writes them back; a true flag
     * makes each later draw of that picture show the answer, grey the image and lock the field.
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
     * Count of pictures solved on this screen. Each increment sits behind the check that the
     * picture's flag is still false, and the same branch sets that flag, so one picture adds at
     * most one however often the buttons are tapped.
     */
    int numberOfCorrectAnswer = 0;
    /**
     * Starts false, so the offer is made even before the first load has finished; in that case the
     * dialog's agree button does nothing until the ad reports that it has loaded.
     */
    Boolean videoFail = false;
    /**
     * Banner view from the layout; onCreate loads it and onDestroy destroys it, and nothing else
     * in the game reads it.
     */
    private AdView mAdView;
    /**
     * Shared rewarded-video instance whose callbacks arrive on this activity, which implements the
     * listener interface.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Number from 1 to 9 of the picture on screen, taken from the launch extra "Icon chosen" or
     * from saved state. A value outside that range draws nothing in onCreate and makes checkResult
     * and useHint do nothing.
     */
    int currentIcon;
    /**
     * Closes the prompt built by watchrewardvideo. video_dialog stays null until that method has
     * built a prompt, so this must only be reached while the prompt exists.
     */
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }

    /**
     * Offers one rewarded video in exchange for a hint. The failure flag is checked before the
     * allowance, so with a failed load and an allowance of 0 the player sees the "not available"
     * message and a reload starts, rather than the "used up" message.
     */
    public void watchrewardvideo(View view)
    {
        if (videoFail == false)
        {
            if (newallowedAds >= 1)
            {
                // A new dialog and new button listeners are built on every tap rather than reusing
                // the old dialog; video_dialog points at the latest one, which
                // onRewardedVideoAdClosed and onDestroy dismiss.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the ad has not finished loading, the tap does nothing and the prompt
                        // stays open; the player can tap again after onRewardedVideoAdLoaded has
                        // run.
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
            }
            else
            {
                // Reached when newallowedAds is 0 or below; no load is requested in this case.
                Toast.makeText(this,"You have used up reward videos for today.",Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this,"Video not available. Please return later.",Toast.LENGTH_SHORT).show();
            // Requests a fresh ad so that a later tap can find it loaded; if this load succeeds,
            // onRewardedVideoAdLoaded clears videoFail.
            loadRewardedVideoAd();
        }
    }
    /**
     * Starts an asynchronous load on the shared rewarded instance. The outcome arrives only
     * through this activity's listener methods, which onCreate registers before the first call.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * Clears the failure flag so that the next tap on watchrewardvideo shows the prompt again.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    /**
     * Left empty, as are the started, left-application and completed callbacks below; the hint and
     * allowance change only in onRewarded, and the prompt closes in onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * The bonus hint is granted in onRewarded, not here, so a video closed early adds nothing.
     * The next ad is requested first so it can load in the background.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // Closing the prompt returns the player straight to the game instead of to the agree
        // dialog; video_dialog exists here because an ad can only be shown through that dialog's
        // agree button.
        video_dialog.dismiss();
    }

    /**
     * Fires only for a video watched through; it grants the hint and spends one allowance.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this,"You earned 1 bonus hint!",Toast.LENGTH_SHORT).show();
        // Example: entering with newallowedAds at 1, one fully watched video leaves it at 0, so
        // the next offer shows the "used up" message. The new value reaches the caller only
        // through the result intent or through saved state.
        newallowedAds--;
    }


    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

        // Blocks the offer until a later load succeeds, and only onRewardedVideoAdLoaded clears
        // it. The next load is requested when an ad closes or the offer is tapped again.
        videoFail = true;

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Does the same as returnButton: it sends the solved flags, the correct count, the remaining
     * ads and the hint count to the caller as the result, then closes the screen. onPause still
     * runs as the activity finishes, and it is what saves the flags to preferences.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(guessIcon21.this, Level21.class);
        // The extra keys are "Number of Correct", "Icon 1" to "Icon 9", "Remain ads" and
        // "Remaining hints". The hint key differs from the launch key "Hints", and whatever reads
        // this result must use these same names.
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
        // Worked example: launched with "Hints" at 3, one useHint and one rewarded video leave
        // hint at 3, and 3 goes back as "Remaining hints". The value is a total, not a difference.
        if (hint_used)
        {
            intent.putExtra("Remaining hints", hint_new);
        }
        else
        {
            intent.putExtra("Remaining hints", hint);
        }
        // setResult comes before finish so that the result is attached when the activity closes;
        // if setResult throws, the exception is printed, finish is skipped and the screen stays
        // open.
        try {
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handler for the on-screen return button. It builds the same result as onBackPressed, so any
     * change to the extras must be made in both places.
     */
    public void returnButton(View view) {
        Intent intent = new Intent(guessIcon21.this, Level21.class);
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
        {
            intent.putExtra("Remaining hints", hint_new);
        }
        else
        {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the picture on screen. Only the block matching currentIcon can
     * run, and only while that picture is unsolved. A correct answer shows displayName, sets the
     * flag, counts it, plays the correct sound and locks the field; a wrong one leaves the state
     * as it was and plays the other sound.
     */
    public void checkResult(View view)
    {
        // Fresh Thread objects are needed on each call because a Thread can be started only once;
        // at most one of the two is started, and the other is used only for its interrupt.
        guessIcon21.SoundCorrect correct = new guessIcon21.SoundCorrect();
        guessIcon21.SoundWrong wrong = new guessIcon21.SoundWrong();
        try {

            // These are separate ifs rather than else-ifs, but at most one can match because
            // currentIcon keeps one value and no block changes it.
            if (currentIcon==1 && !icon1)
            {
                // The input is trimmed and lower-cased before the comparison, so "  Abc " and
                // "abc" count the same, but inner spaces and punctuation are kept. Icon 6's
                // displayName has a colon that its rightName lacks, so typing it with the colon is
                // judged wrong.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    // Replacing the input with displayName shows the properly written name, which
                    // is also what onCreate and changeIcon show for a solved picture.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    // Disabling the field stops further typing until changeIcon or onCreate draws
                    // an unsolved picture and enables it again.
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon==2 && !icon2)
            {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    answerInput.setText(displayName);
                    // For pictures 2, 5, 6 and 8 the unsolved drawable differs from the solved
                    // one, so solving also swaps the image. The greyscale filter is not applied
                    // here; the picture turns grey only when changeIcon or onCreate next draws it.
                    guessIcon.setImageResource(R.drawable.pokemonsapphire);
                    icon2 = true;
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon==3 && !icon3)
            {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    answerInput.setText(displayName);
                    icon3 = true;

                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon==4 && !icon4)
            {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    answerInput.setText(displayName);
                    icon4 = true;

                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon==5 && !icon5)
            {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.devilmaycry2);
                    icon5 = true;
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon==6 && !icon6)
            {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    answerInput.setText(displayName);
                    icon6 = true;
                    guessIcon.setImageResource(R.drawable.lostcitiesrivals);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon==7 && !icon7)
            {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    answerInput.setText(displayName);
                    icon7 = true;

                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon==8 && !icon8)
            {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.nightinthewoods);
                    icon8 = true;
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }

            if (currentIcon==9 && !icon9)
            {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName))
                {
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These calls do not stop the threads: the overridden interrupt only registers a
        // completion listener that resets each player after it finishes, so the same player can
        // sound again on the next check.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Reveals the picture on screen in exchange for one hint. Nothing happens when hint is 0 or
     * the picture is already solved, so no hint is spent on a solved picture. Example: with hint
     * at 2 on an unsolved picture, the picture becomes solved, hint and the button both read 1,
     * and the correct count rises by one.
     */
    public void useHint(View view) {
        guessIcon21.SoundCorrect correct = new guessIcon21.SoundCorrect();
        try {
            if (hint > 0)
            {
                if (currentIcon==1 && !icon1)
                {
                    icon1 = true;
                    // The decrement happens only inside the branch for the current unsolved
                    // picture, and the outer check keeps hint from going below 0.
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon==2 && !icon2)
                {
                    icon2 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemonsapphire);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon==3 && !icon3)
                {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon==4 && !icon4)
                {
                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon==5 && !icon5)
                {
                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.devilmaycry2);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon==6 && !icon6)
                {
                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    guessIcon.setImageResource(R.drawable.lostcitiesrivals);
                    answerInput.setText(displayName);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon==7 && !icon7)
                {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon==8 && !icon8)
                {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.nightinthewoods);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon==9 && !icon9)
                {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same completion-listener setup as in checkResult; there is no wrong-answer sound to
        // reset here.
        correct.interrupt();
    }

    /**
     * Moves to the previous or next icon, wrapping around: back from 1 goes to 9 and forward from
     * 9 goes to 1. Each move reloads the names, image and input state for the new currentIcon.
     */
    public void changeIcon(View view) {

        // The tapped view's tag must hold an integer string: a missing or non-numeric tag throws
        // here, and any number other than 100 or 200 changes nothing.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        // 100 steps back, lowering currentIcon by one or wrapping it from 1 to 9; 200 steps
        // forward.
        if(arrowDirection==100)
        {
            // The old answer is cleared first so that it never carries over to the next picture.
            // For an unsolved picture, setCursorEditText then fills in the template; for a solved
            // one, displayName replaces it.
            answerInput.setText("");
            // Ordinary step back; currentIcon == 1 is handled below by wrapping.
            if (currentIcon>1)
            {
                currentIcon--;
                // Each case sets rightName and displayName, then draws the picture solved (answer
                // shown, field locked, image grey) or unsolved (template shown, field open, filter
                // cleared). The same nine cases appear again in the forward branch and in
                // onCreate, so a change to a picture's name or template must be made in all of
                // them.
                switch (currentIcon)
                {
                    case 1:
                    {
                        rightName = "bloons tower defense 5";
                        displayName = "Bloons Tower Defense 5";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bloontowerdefense5);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // Unlike checkResult and useHint, a redraw greys a solved picture, so
                            // a picture solved a moment ago turns grey once the player leaves it
                            // and comes back.
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.bloontowerdefense5);
                            // The hint must be set before setCursorEditText, which receives it as
                            // the template; its listeners compare the field text with the hint to
                            // decide when to clear the field.
                            answerInput.setHint("Type here: ______  _____  \n_______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Passing 0 replaces the greyscale filter with a transparent tint,
                            // which leaves the picture's colours unchanged; without it, a picture
                            // drawn after a solved one would keep the grey filter, because the
                            // filter belongs to the view.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }
                    case 2:
                    {

                        rightName = "pokemon sapphire";
                        displayName = "Pokemon Sapphire";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.pokemonsapphire);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Unsolved picture 2 uses a different drawable from the solved one;
                            // cases 5, 6 and 8 do the same.
                            guessIcon.setImageResource(R.drawable.pokemonsapphirexyz);
                            answerInput.setHint("Type here: _______  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 3:
                    {
                        rightName = "splatoon";
                        displayName = "Splatoon";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.splatoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.splatoon);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 4:
                    {

                        rightName = "wgt golf";
                        displayName = "WGT Golf";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wgtgolf);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.wgtgolf);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 5:
                    {

                        rightName = "devil may cry 2";
                        displayName = "Devil May Cry 2";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.devilmaycry2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.devilmaycry2xyz);
                            answerInput.setHint("Type here: _____  ___  ___  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 6:
                    {
                        rightName = "lost cities rivals";
                        displayName = "Lost Cities: Rivals";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lostcitiesrivals);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.lostcitiesrivalsxyz);
                            answerInput.setHint("Type here: ____  ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 7:
                    {
                        rightName = "marvel contest of champions";
                        displayName = "Marvel Contest of Champions ";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.marvelcontestofchampions);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.marvelcontestofchampions);
                            answerInput.setHint("Type here: ______  _______  __  \n_________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 8:
                    {

                        rightName = "night in the woods";
                        displayName = "Night in the Woods";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nightinthewoods);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.nightinthewoodsxyz);
                            answerInput.setHint("Type here: _____  __  ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 9:
                    {
                        rightName = "critical ops";
                        displayName = "Critical Ops";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.criticalops);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.criticalops);
                            answerInput.setHint("Type here: ________  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }
                }
            }
            else if (currentIcon==1)
            {
                // Wraps from the first picture to the last: currentIcon 1 with tag 100 becomes 9,
                // with that picture's name and template loaded. For currentIcon 0 neither branch
                // runs, so going back leaves it at 0 with only the field cleared.
                currentIcon = 9;

                if (currentIcon==9)
                {
                    rightName = "critical ops";
                    displayName = "Critical Ops";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.criticalops);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.criticalops);
                        answerInput.setHint("Type here: ________  ___");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }

        }

        if(arrowDirection==200)
        {
            answerInput.setText("");
            // Ordinary step forward; currentIcon == 9 wraps to 1 below.
            if (currentIcon<9)
            {
                // From 0, as when the launch extra was missing, a forward step gives 1 and draws
                // picture 1 normally.
                currentIcon++;
                switch (currentIcon)
                {
                    case 1:
                    {
                        rightName = "bloons tower defense 5";
                        displayName = "Bloons Tower Defense 5";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bloontowerdefense5);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.bloontowerdefense5);
                            answerInput.setHint("Type here: ______  _____  \n_______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }
                    case 2:
                    {

                        rightName = "pokemon sapphire";
                        displayName = "Pokemon Sapphire";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.pokemonsapphire);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pokemonsapphirexyz);
                            answerInput.setHint("Type here: _______  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 3:
                    {
                        rightName = "splatoon";
                        displayName = "Splatoon";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.splatoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.splatoon);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 4:
                    {

                        rightName = "wgt golf";
                        displayName = "WGT Golf";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wgtgolf);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.wgtgolf);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 5:
                    {

                        rightName = "devil may cry 2";
                        displayName = "Devil May Cry 2";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.devilmaycry2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.devilmaycry2xyz);
                            answerInput.setHint("Type here: _____  ___  ___  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 6:
                    {
                        rightName = "lost cities rivals";
                        displayName = "Lost Cities: Rivals";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lostcitiesrivals);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.lostcitiesrivalsxyz);
                            answerInput.setHint("Type here: ____  ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 7:
                    {
                        rightName = "marvel contest of champions";
                        displayName = "Marvel Contest of Champions ";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.marvelcontestofchampions);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.marvelcontestofchampions);
                            answerInput.setHint("Type here: ______  _______  __  \n_________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 8:
                    {

                        rightName = "night in the woods";
                        displayName = "Night in the Woods";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nightinthewoods);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.nightinthewoodsxyz);
                            answerInput.setHint("Type here: _____  __  ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }

                    case 9:
                    {
                        rightName = "critical ops";
                        displayName = "Critical Ops";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.criticalops);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.criticalops);
                            answerInput.setHint("Type here: ________  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    }
                }
            }
            else if (currentIcon==9)
            {
                // Wraps from the last picture to the first: currentIcon 9 with tag 200 becomes 1.
                // A currentIcon above 9 matches neither branch and stays where it is.
                currentIcon = 1;

                if (currentIcon==1)
                {
                    rightName = "bloons tower defense 5";
                    displayName = "Bloons Tower Defense 5";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.bloontowerdefense5);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.bloontowerdefense5);
                        answerInput.setHint("Type here: ______  _____  \n_______  _");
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
        // The full-screen flag hides the status bar for this window; it is set before the content
        // view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById below, or those lookups would find
        // nothing.
        setContentView(R.layout.activity_guess_icon21);

        // Initialises the ads library and starts loading the banner; the banner's outcome does not
        // affect any game state.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is registered before the first load so that the load's success or failure
        // reaches onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad and updates videoFail.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Activity-private preferences hold only the solved flags and the correct count, under the
        // same keys that onPause writes. On a first run, the field values false and 0 serve as the
        // defaults.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        icon1 = settings.getBoolean("Icon 1", icon1);
        icon2 = settings.getBoolean("Icon 2", icon2);
        icon3 = settings.getBoolean("Icon 3", icon3);
        icon4 = settings.getBoolean("Icon 4", icon4);
        icon5 = settings.getBoolean("Icon 5", icon5);
        icon6 = settings.getBoolean("Icon 6", icon6);
        icon7 = settings.getBoolean("Icon 7", icon7);
        icon8 = settings.getBoolean("Icon 8", icon8);
        icon9 = settings.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = settings.getInt("Correct Answers", numberOfCorrectAnswer);

        // Replaces the placeholder players. MediaPlayer.create returns null when it cannot build a
        // player, and onDestroy checks for null before releasing.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();
        // The current field values act as defaults, so a missing extra leaves currentIcon, newallowedAds or
        // hint at 0.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints",hint);
        // On recreation the saved values override the launch extras. Example: launched with
        // "Hints" at 3 and one hint spent before a rotation, hint comes back as 2 from saved state
        // rather than 3 from the intent.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button shows the count after both sources have been applied.
        hintButton.setText(Integer.toString(hint));
        // Sets up the unsolved appearance or, as changeIcon does when the iconN flag is set, the
        // solved one with the image greyed out.
        switch (currentIcon)
        {
            case 1:
            {
                guessIcon.setImageResource(R.drawable.bloontowerdefense5);
                rightName = "bloons tower defense 5";
                answerInput.setHint("Type here: ______  _____  \n_______  _");
                displayName = "Bloons Tower Defense 5";
                // setCursorEditText puts the template in the field and installs the clearing
                // listeners for each picture; for a solved picture, the setText that follows
                // replaces the template with displayName.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            }
            case 2:
            {
                // The unsolved drawable is set first; the solved branch below swaps it for the
                // other one.
                guessIcon.setImageResource(R.drawable.pokemonsapphirexyz);
                rightName = "pokemon sapphire";
                answerInput.setHint("Type here: _______  ________");
                displayName = "Pokemon Sapphire";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.pokemonsapphire);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            }

            case 3:
            {
                guessIcon.setImageResource(R.drawable.splatoon);
                rightName = "splatoon";
                answerInput.setHint("Type here: ________");
                displayName = "Splatoon";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            }

            case 4:
            {
                guessIcon.setImageResource(R.drawable.wgtgolf);
                rightName = "wgt golf";
                answerInput.setHint("Type here: ___  ____");
                displayName = "WGT Golf";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            }

            case 5:
            {
                guessIcon.setImageResource(R.drawable.devilmaycry2xyz);
                rightName = "devil may cry 2";
                answerInput.setHint("Type here: _____  ___  ___  _");
                displayName = "Devil May Cry 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.devilmaycry2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            }

            case 6:
            {
                guessIcon.setImageResource(R.drawable.lostcitiesrivalsxyz);
                rightName = "lost cities rivals";
                answerInput.setHint("Type here: ____  ______  ______");
                displayName = "Lost Cities: Rivals";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.lostcitiesrivals);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            }

            case 7:
            {
                guessIcon.setImageResource(R.drawable.marvelcontestofchampions);
                rightName = "marvel contest of champions";
                answerInput.setHint("Type here: ______  _______  __  \n_________");
                displayName = "Marvel Contest of Champions ";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            }

            case 8:
            {
                guessIcon.setImageResource(R.drawable.nightinthewoodsxyz);
                rightName = "night in the woods";
                answerInput.setHint("Type here: _____  __  ___  _____");
                displayName = "Night in the Woods";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.nightinthewoods);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            }

            case 9:
            {
                guessIcon.setImageResource(R.drawable.criticalops);
                rightName = "critical ops";
                answerInput.setHint("Type here: ________  ___");
                displayName = "Critical Ops";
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

    }

    /**
     * Shows the template as real text with the caret after the prefix. Focusing or tapping the
     * field clears it while it still shows the template, so the answer is typed into an empty
     * field.
     */
    public void setCursorEditText(String text) {
        // The template is written as real text, so the field shows it in the normal text colour
        // with a caret; the hint stays set so that the listeners can compare against it.
        answerInput.setText(text);
        // Each template passed in starts with the 11-character prefix "Type here: " (four letters,
        // a space, four letters, a colon and a space), so index 11 puts the caret just before the
        // first blank. The shortest template is 19 characters, so the index is always inside the
        // text.
        answerInput.setSelection(11);
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only while the field still holds exactly the template; once the player
                // has typed anything, taps leave the text alone. The hint is blanked as well, so
                // the emptied field shows nothing.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The same test runs on gaining focus, but unlike the click listener it keeps the
                // hint, so the template reappears as a greyed hint in the emptied field.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }
    /**
     * Runs whenever the screen leaves the foreground, including after finish from returnButton or
     * the back key, so each exit saves the solved flags and the count. commit writes synchronously
     * before onPause returns.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("Icon 1", this.icon1);
        editor.putBoolean("Icon 2", this.icon2);
        editor.putBoolean("Icon 3", this.icon3);
        editor.putBoolean("Icon 4", this.icon4);
        editor.putBoolean("Icon 5", this.icon5);
        editor.putBoolean("Icon 6", this.icon6);
        editor.putBoolean("Icon 7", this.icon7);
        editor.putBoolean("Icon 8", this.icon8);
        editor.putBoolean("Icon 9", this.icon9);
        editor.putInt("Correct Answers", this.numberOfCorrectAnswer);

        // Commit the edits!
        editor.commit();
    }

    /**
     * Saves what onCreate reads back from savedInstanceState under the same keys. The solved flags
     * are absent here; onCreate reloads them from the preferences that onPause wrote.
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
     * Dismissing a prompt that is still open keeps Android from reporting a leaked window; the ad
     * objects and both players are released before the superclass call.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) video_dialog.dismiss();
        mAdView.destroy();
        mRewardedVideoAd.destroy(this);
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * Builds a new greyscale filter on each call; a saturation of 0 removes all colour, so solved
     * pictures appear grey.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Plays the correct-answer sound by starting the shared player from a separate thread; the
     * player itself belongs to the activity and is released in onDestroy.
     */
    public class SoundCorrect extends Thread {
        @Override
        public void run() {
            soundCorrect.start();
        }

        /**
         * Overrides Thread.interrupt without calling the superclass, so the thread itself is not
         * interrupted; the method only attaches a completion listener to the shared player.
         */
        @Override
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // A stopped MediaPlayer cannot start again until it is prepared, so stop
                        // followed by prepare returns it to a playable state for the next start.
                        mp.stop();
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Same pattern as SoundCorrect, for the wrong-answer player that checkResult uses.
     */
    public class SoundWrong extends Thread {
        @Override
        public void run() {
            soundWrong.start();
        }

        @Override
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
    };
}
