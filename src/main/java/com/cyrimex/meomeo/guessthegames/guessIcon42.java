/*
 * Runs one guessing screen with nine icons. The player types a game's name and checks it, spends a
 * hint to reveal the name, or watches a rewarded video to earn a hint. onCreate picks the icon
 * from the launching intent or the saved state, loads the solved flags from preferences, and sets
 * rightName and displayName, which checkResult and useHint read. changeIcon cycles through the
 * icons 1 to 9 and resets those two names and the input field each time. Solved flags and the
 * correct count are written in onPause. Hints, the ad allowance and the solved flags go back to
 * the caller in a result intent when the player leaves through the back key or the return button.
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
 * The activity is its own rewarded-video listener, so the ad callbacks below change the same hint,
 * allowance and dialog fields that the buttons use. The listener is registered in onCreate before
 * the first ad load starts.
 */
public class guessIcon42 extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * Banner ad view, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Shows the current icon. Its colour filter is set to greyscale for a solved icon and reset to
     * a transparent tint for an unsolved one, so each icon change must set the filter again.
     */
    ImageView guessIcon;
    /**
     * Holds the blank placeholder, the player's guess or the revealed name. It is disabled once
     * the current icon is solved and re-enabled when an unsolved icon is shown.
     */
    EditText answerInput;
    Button checkingResult;
    /**
     * Expected answer in lowercase, compared with the trimmed and lowercased input. It is
     * reassigned on every icon change and stays null if currentIcon never matched 1 to 9.
     */
    String rightName;
    /**
     * Parsed from the tag of the tapped arrow. Only the values 100 and 200 lead anywhere in
     * changeIcon.
     */
    int arrowDirection;
    Button returnButton;
    /**
     * Becomes true after the first hint is spent in useHint. It decides whether the result intent
     * carries hint_new or hint, and it is kept over a recreation through the saved state.
     */
    Boolean hint_used = false;
    Button hintButton;
    /**
     * Copy of hint, taken each time a hint is spent or earned.
     */
    int hint_new;
    /**
     * Hints available. The number is shown on hintButton, and useHint needs it above zero.
     */
    int hint;
    /**
     * These placeholder players are released in onCreate and replaced by players built from raw
     * resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;

    /**
     * One solved flag for each icon index 1 to 9. A true flag shows the name, disables the field,
     * greys the image and blocks any further check or hint for that icon. The flags are stored
     * under the keys "Icon 1" to "Icon 9" both in preferences and in the result intent.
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
     * Index 1 to 9 of the icon on screen. It is 0 when neither the intent nor the saved state
     * supplies one.
     */
    int currentIcon;
    /**
     * Raised by one when an icon's flag turns from false to true, whether through checkResult or
     * useHint. The flag guard stops a second increment for the same icon, and the count is saved
     * in onPause and returned in the result.
     */
    int numberOfCorrectAnswer = 0;

    /**
     * Correctly cased name that is written into the field once the icon is solved.
     */
    String displayName;

    /**
     * Built afresh on each successful call to watchrewardvideo and null until the first one.
     */
    Dialog video_dialog;
    /**
     * Rewarded videos still allowed. The value arrives in the launching intent, drops by one in
     * onRewarded and goes back in the result.
     */
    int newallowedAds;
    Button buttonAgree;
    Button buttonDecline;
    TextView closeButton;
    /**
     * Starts false, so the first tap opens the dialog even while the first load is still in
     * progress. The load callbacks set it to true on failure and false on success.
     */
    Boolean videoFail = false;
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Relies on video_dialog having been built by watchrewardvideo; before that the field is null.
     */
    public void closeVideoDialog (View view) {
        video_dialog.dismiss();
    }

    /**
     * Checks videoFail first and the allowance second. For example, with videoFail false and
     * newallowedAds 1 the asking dialog opens, with 0 a toast appears, and after a failed load
     * neither happens and a reload starts instead.
     */
    public void watchrewardvideo (View view) {

        if (!videoFail) {

            if (newallowedAds >= 1) {

                // A new dialog and new button references are made on each call, so the listeners
                // below attach to the buttons of the dialog being shown.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                // Listeners are set after show() but in the same UI-thread call, so they are in
                // place before any tap on the dialog is handled.
                video_dialog.show();

                // rewarded video stuff
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not loaded yet, tapping agree does nothing and the dialog
                        // stays open.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Decline only closes the dialog, so the allowance and hints stay the same.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });

            } else {

                // Reached when newallowedAds is zero or negative.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }

        } else {

            // Asks for a new ad, so a later tap can open the dialog once this load succeeds.
            loadRewardedVideoAd();

            // The toast shows right away, while the reload requested above finishes later through
            // the listener callbacks.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The load runs asynchronously. Its outcome arrives in onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad, which set videoFail. Calling it again after a close keeps a
     * video ready for the next request.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Fires only for a video watched through, so the bonus hint and the allowance are counted
     * here. hint_new is kept equal to hint so the returned count is the same whichever branch the
     * result intent takes.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));

        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();

        // One ad from the allowance is spent only for a video watched through.
        newallowedAds--;
    }

    /**
     * Required by RewardedVideoAdListener; nothing is done when the ad sends the user out of the
     * app.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Runs after the video closes, whether or not it was watched through. The ad is reloaded for
     * the next request and the asking dialog is dismissed. In this class a video is only shown
     * from that dialog, so video_dialog is already built here.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();

        video_dialog.dismiss();

    }

    /**
     * The error code is not used, and the flag makes the next tap start a reload instead of
     * opening the dialog.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        videoFail = true;
    }

    /**
     * Clears the failure flag, so the next tap on the video button opens the dialog again.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    /**
     * Required by the listener interface, with no action when the video opens.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Required by the listener interface, with no action when playback starts.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Required by the listener interface. The reward is handled in onRewarded, not here.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Replaces the default back action without calling super. It packs the level state into a
     * result and finishes, so the caller gets the data whether the player leaves through the back
     * key or returnButton. The intent names Level42, but it is only handed to setResult, so it
     * arrives as result data and starts nothing.
     */
    public void onBackPressed () {

        Intent startIntent = new Intent(this, Level42.class);

        // The extra keys form the contract with whatever reads this result, and returnButton
        // writes the same keys, so the two methods must change together.
        startIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        startIntent.putExtra("Icon 1",icon1);
        startIntent.putExtra("Icon 2",icon2);
        startIntent.putExtra("Icon 3",icon3);
        startIntent.putExtra("Icon 4",icon4);
        startIntent.putExtra("Icon 5",icon5);
        startIntent.putExtra("Icon 6",icon6);
        startIntent.putExtra("Icon 7",icon7);
        startIntent.putExtra("Icon 8",icon8);
        startIntent.putExtra("Icon 9",icon9);

        // The remaining allowance goes back so the next launch of this screen can receive it as
        // "Remain ads".
        startIntent.putExtra("Remain ads",newallowedAds);

        // Example: the screen opens with 3 hints and none are spent, so hint is 3 and hint_new is
        // still 0, and hint is sent. After one hint is spent, both are 2 and hint_new is sent.
        if (hint_used) {
            startIntent.putExtra("Remaining hints",hint_new);
        } else {
            startIntent.putExtra("Remaining hints",hint);
        }

        // An exception from setResult or finish is only printed, and the activity then stays open.
        try {

            setResult(RESULT_OK, startIntent);
            finish();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Button handler with the same body as onBackPressed, so any extra added to one must be added
     * to the other.
     */
    public void returnButton (View view) {

        Intent startIntent = new Intent(this, Level42.class);

        startIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        startIntent.putExtra("Icon 1",icon1);
        startIntent.putExtra("Icon 2",icon2);
        startIntent.putExtra("Icon 3",icon3);
        startIntent.putExtra("Icon 4",icon4);
        startIntent.putExtra("Icon 5",icon5);
        startIntent.putExtra("Icon 6",icon6);
        startIntent.putExtra("Icon 7",icon7);
        startIntent.putExtra("Icon 8",icon8);
        startIntent.putExtra("Icon 9",icon9);

        startIntent.putExtra("Remain ads",newallowedAds);

        if (hint_used) {
            startIntent.putExtra("Remaining hints",hint_new);
        } else {
            startIntent.putExtra("Remaining hints",hint);
        }

        try {

            setResult(RESULT_OK, startIntent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the branch matching the current icon runs. The try/catch logs any failure without crashing
     * the activity.
     */
    public void checkResult (View view) {

        // New thread objects are made on each tap because a Thread can be started only once. Only
        // the one matching the outcome is started, and both play through the shared players
        // created in onCreate.
        SoundCorrect playCorrect = new SoundCorrect();
        SoundWrong playWrong = new SoundWrong();

        try {

            // Each of the nine blocks follows the same steps for its own index and flag. Because
            // the currentIcon tests are separate ifs and not a chain, only the block matching the
            // current value runs.
            if (currentIcon == 1) {

                // When the icon is already solved, nothing happens: no toast, no sound and no
                // count change.
                if (!icon1) {

                    // Example: input "  Foo Bar " becomes "foo bar" and matches a rightName of
                    // "foo bar". Inner spaces are kept, so "foobar" does not match.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                        answerInput.setText(displayName);
                        // Replaces the obscured picture with the full one. The grey filter is
                        // applied only on the next visit through changeIcon or onCreate.
                        guessIcon.setImageResource(R.drawable.octopathtraveler);

                        // The flag is set before the counter goes up, so the guard above stops any
                        // later tap from counting this icon again.
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        // Disabling the field stops further typing, and a disabled view also gets
                        // no clicks, so the placeholder click listener cannot wipe the revealed
                        // name.
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        // A wrong guess leaves the text in place for the player to edit, and
                        // nothing is counted.
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }

                }

            }

            // Same steps as the first block, for icon 2 and its flag.
            if (currentIcon == 2) {

                if (!icon2) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.kingdombuilder);

                        icon2 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }

                }

            }

            // Same steps for icon 3 and its flag.
            if (currentIcon == 3) {

                if (!icon3) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.vainglory);

                        icon3 = true;

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }

                }

            }

            // Same steps for icon 4 and its flag.
            if (currentIcon == 4) {

                if (!icon4) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.adventuresofmana);

                        icon4 = true;

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }

                }

            }

            // Same steps for icon 5 and its flag.
            if (currentIcon == 5) {

                if (!icon5) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.djhero);

                        icon5 = true;

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }

                }

            }

            // Same steps for icon 6, except that the picture is not changed on a correct answer.
            if (currentIcon == 6) {

                if (!icon6) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                        answerInput.setText(displayName);

                        icon6 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }
                }

            }

            // Same steps for icon 7. The flag is set before the image changes, which makes no
            // difference inside this single UI-thread call.
            if (currentIcon == 7) {

                if (!icon7) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                        answerInput.setText(displayName);
                        icon7 = true;
                        guessIcon.setImageResource(R.drawable.battlefield1942);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }
                }

            }

            // Same steps for icon 8 and its flag.
            if (currentIcon == 8) {

                if (!icon8) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        guessIcon.setImageResource(R.drawable.heroesofmightandmagic3);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }
                }

            }

            // Same steps for icon 9, again without changing the picture.
            if (currentIcon == 9) {

                if (!icon9) {

                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {

                        answerInput.setText(displayName);
                        icon9 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();

                        playCorrect.start();
                        numberOfCorrectAnswer++;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {

                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();

                        playWrong.start();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after every check, whether it was right, wrong or ignored. In these subclasses
        // interrupt() installs a completion listener that stops and re-prepares the player, so the
        // sound can be started again on a later tap.
        playCorrect.interrupt();
        playWrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon as if it had been answered correctly. With hint at
     * zero, or the icon already solved, nothing changes and no hint is used. Example: hint 2 on
     * unsolved icon 3 gives icon3 true, hint 1, button text "1", hint_new 1, hint_used true and
     * the correct count plus one.
     */
    public void useHint (View view) {

        SoundCorrect playCorrect = new SoundCorrect();

        try {

            // A single guard covers all nine blocks, so hint can never drop below zero here.
            if (hint > 0) {

                if (currentIcon == 1) {

                    if (!icon1) {

                        icon1 = true;
                        // The hint is spent only inside the unsolved branch, so tapping hint on a
                        // solved icon costs nothing.
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        // Marks that a hint was spent, so the result intent sends hint_new.
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.octopathtraveler);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        // A revealed answer adds to the correct count just as a typed one does.
                        numberOfCorrectAnswer++;

                        // Only the correct sound is played, since a hint never gives a wrong
                        // answer.
                        playCorrect.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    }

                }

                // Same steps as the first block, for icon 2.
                if (currentIcon == 2) {

                    if (!icon2) {

                        icon2 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.kingdombuilder);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;

                        playCorrect.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                // Same steps for icon 3.
                if (currentIcon == 3) {

                    if (!icon3) {

                        icon3 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.vainglory);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;

                        playCorrect.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                // Same steps for icon 4.
                if (currentIcon == 4) {

                    if (!icon4) {

                        icon4 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.adventuresofmana);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;

                        playCorrect.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                // Same steps for icon 5.
                if (currentIcon == 5) {

                    if (!icon5) {

                        icon5 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.djhero);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;

                        playCorrect.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                // Same steps for icon 6, without changing the picture.
                if (currentIcon == 6) {

                    if (!icon6) {

                        icon6 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;

                        playCorrect.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                // Same steps for icon 7, with the picture set before the hint fields.
                if (currentIcon == 7) {

                    if (!icon7) {

                        icon7 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.battlefield1942);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;

                        playCorrect.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    }

                }

                // Same steps for icon 8.
                if (currentIcon == 8) {

                    if (!icon8) {

                            icon8 = true;
                            hint = hint - 1;
                            hintButton.setText(Integer.toString(hint));
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic3);
                            hint_new = hint;
                            hint_used = true;
                            answerInput.setText(displayName);

                            Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                            numberOfCorrectAnswer++;

                            playCorrect.start();

                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);

                    }

                }

                // Same steps for icon 9, without changing the picture.
                if (currentIcon == 9) {

                    if (!icon9) {

                        icon9 = true;
                        hint = hint - 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;

                        playCorrect.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Installs the completion listener that resets the player after it plays.
        playCorrect.interrupt();

    }

    /**
     * Moves one icon back or forward, wrapping at the ends, and rebuilds the screen for the new
     * icon from its solved flag. The tag is parsed with Integer.parseInt and nothing catches the
     * result, so the tapped view needs a numeric tag.
     */
    public void changeIcon (View view) {

        // tag 100 steps back, tag 200 steps forth

        arrowDirection = Integer.parseInt(view.getTag().toString());

        // Tag 100 steps back. The back and forward tests are separate ifs, but arrowDirection
        // holds a single value, so at most one of them runs.
        if (arrowDirection == 100) {

            // Clears any guess left from the previous icon. Each case then writes either the
            // revealed name or the placeholder.
            answerInput.setText("");

            // Example: currentIcon 4 becomes 3, and case 3 sets its names and view state.
            if (currentIcon > 1) {
                currentIcon--;

                switch (currentIcon) {

                    case 1:

                        rightName = "octopath traveler";
                        displayName = "Octopath Traveler";

                        // A solved icon shows its name in a disabled field over a greyscale full
                        // picture.
                        if (icon1) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.octopathtraveler);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.octopathtravelerxyz);
                            // The hint string is also copied into the field as text by
                            // setCursorEditText. It must start with the 11-character "Type here: "
                            // because the cursor is placed at index 11.
                            answerInput.setHint("Type here: ________  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 2:

                        rightName = "kingdom builder";
                        displayName = "Kingdom Builder";

                        if (icon2) {

                            guessIcon.setImageResource(R.drawable.kingdombuilder);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.kingdombuilderxyz);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 3:

                        rightName = "vainglory";
                        displayName = "Vainglory";

                        if (icon3) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.vainglory);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.vaingloryxyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 4:

                        rightName = "adventures of mana";
                        displayName = "Adventures of Mana";

                        if (icon4) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.adventuresofmana);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.adventuresofmanaxyz);
                            answerInput.setHint("Type here: __________  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 5:

                        rightName = "dj hero";
                        displayName = "DJ Hero";

                        if (icon5) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.djhero);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.djheroxyz);
                            answerInput.setHint("Type here: __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 6:

                        rightName = "neko atsume";
                        displayName = "Neko Atsume";

                        if (icon6) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nekoatsume);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.nekoatsume);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 7:

                        rightName = "battle field 1942";
                        displayName = "Battle Field 1942";

                        if (icon7) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.battlefield1942);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.battlefield1942xyz);
                            answerInput.setHint("Type here: ______  _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 8:

                        rightName = "heroes of might and magic 3";
                        displayName = "Heroes of Might and Magic III";

                        if (icon8) {


                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic3xyz);
                            // This placeholder spans two lines because of the embedded newline.
                            answerInput.setHint("Type here: ______  __  _____  \n___  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 9:

                        rightName = "lords mobile";
                        displayName = "Lords Mobile";

                        if (icon9) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lordsmobile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.lordsmobile);
                            answerInput.setHint("Type here: _____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                }

            } else if (currentIcon == 1) {

                currentIcon = 9;

                if (currentIcon == 9) {

                    rightName = "lords mobile";
                    displayName = "Lords Mobile";

                    if (icon9) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.lordsmobile);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());

                    } else {

                        guessIcon.setImageResource(R.drawable.lordsmobile);
                        answerInput.setHint("Type here: _____  ______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

        // Tag 200 steps forward.
        if (arrowDirection == 200) {

            answerInput.setText("");

            // Steps forward, wrapping from 9 to 1. An unset currentIcon of 0 also moves forward to 1, while
            // a step back from 0 matches no branch and leaves everything unchanged.
            if (currentIcon < 9) {
                currentIcon++;

                // These cases repeat the back branch, so a change made to one icon's setup must be
                // made in both switches, in both wrap-around blocks and in onCreate.
                switch (currentIcon) {

                    case 1:

                        rightName = "octopath traveler";
                        displayName = "Octopath Traveler";

                        if (icon1) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.octopathtraveler);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.octopathtravelerxyz);
                            answerInput.setHint("Type here: ________  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 2:

                        rightName = "kingdom builder";
                        displayName = "Kingdom Builder";

                        if (icon2) {

                            guessIcon.setImageResource(R.drawable.kingdombuilder);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.kingdombuilderxyz);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 3:

                        rightName = "vainglory";
                        displayName = "Vainglory";

                        if (icon3) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.vainglory);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.vaingloryxyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 4:

                        rightName = "adventures of mana";
                        displayName = "Adventures of Mana";

                        if (icon4) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.adventuresofmana);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.adventuresofmanaxyz);
                            answerInput.setHint("Type here: __________  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 5:

                        rightName = "dj hero";
                        displayName = "DJ Hero";

                        if (icon5) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.djhero);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.djheroxyz);
                            answerInput.setHint("Type here: __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 6:

                        rightName = "neko atsume";
                        displayName = "Neko Atsume";

                        if (icon6) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nekoatsume);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {

                            guessIcon.setImageResource(R.drawable.nekoatsume);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 7:

                        rightName = "battle field 1942";
                        displayName = "Battle Field 1942";

                        if (icon7) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.battlefield1942);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.battlefield1942xyz);
                            answerInput.setHint("Type here: ______  _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 8:

                        rightName = "heroes of might and magic 3";
                        displayName = "Heroes of Might and Magic III";

                        if (icon8) {


                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic3xyz);
                            answerInput.setHint("Type here: ______  __  _____  \n___  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 9:

                        rightName = "lords mobile";
                        displayName = "Lords Mobile";

                        if (icon9) {

                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lordsmobile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.lordsmobile);
                            answerInput.setHint("Type here: _____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                }

            } else if (currentIcon == 9) {

                currentIcon = 1;

                if (currentIcon == 1) {

                    rightName = "octopath traveler";
                    displayName = "Octopath Traveler";

                    if (icon1) {

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.octopathtraveler);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());

                    } else {
                        guessIcon.setImageResource(R.drawable.octopathtravelerxyz);
                        answerInput.setHint("Type here: ________  ________");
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
     * Solved flags and the correct count come from this activity's preferences. The chosen icon, ad
     * allowance and hint count come from the launching intent; after a recreation the icon,
     * allowance and hints come from the saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the layout is set before any findViewById, and the views are
        // found before the switch at the end uses them.
        super.onCreate(savedInstanceState);

        // Requests a full-screen window with no status bar, before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon42);


        // Initialises the mobile ads SDK with the app id before any ad is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner loading is asynchronous and does not depend on the rewarded ad.
        mAdView.loadAd(adRequest);

        // rewarded video stuff

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        
        // various initiations

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);

        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Activity.getPreferences names its file after this activity class, so these keys are kept
        // apart from other activities' stores.
        SharedPreferences storeValue = this.getPreferences(MODE_PRIVATE);

        // Each default is the field's current false, so on a first run every icon is unsolved.
        icon1 = storeValue.getBoolean("Icon 1", icon1);
        icon2 = storeValue.getBoolean("Icon 2", icon2);
        icon3 = storeValue.getBoolean("Icon 3", icon3);
        icon4 = storeValue.getBoolean("Icon 4", icon4);
        icon5 = storeValue.getBoolean("Icon 5", icon5);
        icon6 = storeValue.getBoolean("Icon 6", icon6);
        icon7 = storeValue.getBoolean("Icon 7", icon7);
        icon8 = storeValue.getBoolean("Icon 8", icon8);
        icon9 = storeValue.getBoolean("Icon 9", icon9);

        // On a first run the default is 0.
        numberOfCorrectAnswer = storeValue.getInt("Correct Answers",numberOfCorrectAnswer);

        // The empty placeholder players are released before they are replaced. MediaPlayer.create
        // returns a prepared player or null, which is why onDestroy checks for null.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();

        // When an extra is missing, the current field value is used as the default: 0 for currentIcon,
        // newallowedAds and hint.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints",hint);
        // After a recreation the saved values replace the intent values. hint_new and hint_used
        // exist only in the saved state and never in the intent.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }

        // Shows the hint count that was resolved above.
        hintButton.setText(Integer.toString(hint));

        // An currentIcon outside 1 to 9 leaves rightName and displayName unset. checkResult and useHint
        // ignore such an currentIcon because none of their branches match.
        switch (currentIcon) {

            // Each case first sets the obscured picture, the names and the placeholder, and only
            // then checks its flag. A solved flag overwrites the placeholder text with the name,
            // swaps in the full picture and greys it.
            case 1:

                guessIcon.setImageResource(R.drawable.octopathtravelerxyz);
                rightName = "octopath traveler";
                answerInput.setHint("Type here: ________  ________");
                displayName = "Octopath Traveler";
                // Runs before the solved check, so a solved icon's name replaces the placeholder
                // text that was just written.
                setCursorEditText(answerInput.getHint().toString());

                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.octopathtraveler);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:

                guessIcon.setImageResource(R.drawable.kingdombuilderxyz);
                rightName = "kingdom builder";
                answerInput.setHint("Type here: _______  _______");
                displayName = "Kingdom Builder";
                setCursorEditText(answerInput.getHint().toString());

                if (icon2) {
                    guessIcon.setImageResource(R.drawable.kingdombuilder);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:

                guessIcon.setImageResource(R.drawable.vaingloryxyz);
                rightName = "vainglory";
                answerInput.setHint("Type here: _________");
                displayName = "Vainglory";
                setCursorEditText(answerInput.getHint().toString());

                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.vainglory);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:

                guessIcon.setImageResource(R.drawable.adventuresofmanaxyz);
                rightName = "adventures of mana";
                answerInput.setHint("Type here: __________  __  ____");
                displayName = "Adventures of Mana";
                setCursorEditText(answerInput.getHint().toString());

                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.adventuresofmana);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:

                guessIcon.setImageResource(R.drawable.djheroxyz);
                rightName = "dj hero";
                answerInput.setHint("Type here: __  ____");
                displayName = "DJ Hero";
                setCursorEditText(answerInput.getHint().toString());

                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.djhero);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:

                guessIcon.setImageResource(R.drawable.nekoatsume);
                rightName = "neko atsume";
                answerInput.setHint("Type here: ____  ______");
                displayName = "Neko Atsume";
                setCursorEditText(answerInput.getHint().toString());

                // For this icon the picture set above is kept when solved, and only the field and
                // the filter change.
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:

                guessIcon.setImageResource(R.drawable.battlefield1942xyz);
                rightName = "battle field 1942";
                answerInput.setHint("Type here: ______  _____  ____");
                displayName = "Battle Field 1942";
                setCursorEditText(answerInput.getHint().toString());

                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.battlefield1942);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8:

                guessIcon.setImageResource(R.drawable.heroesofmightandmagic3xyz);
                rightName = "heroes of might and magic 3";
                answerInput.setHint("Type here: ______  __  _____  \n___  _____  _");
                displayName = "Heroes of Might and Magic III";
                setCursorEditText(answerInput.getHint().toString());

                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.heroesofmightandmagic3);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:

                guessIcon.setImageResource(R.drawable.lordsmobile);
                rightName = "lords mobile";
                answerInput.setHint("Type here: _____  ______");
                displayName = "Lords Mobile";
                setCursorEditText(answerInput.getHint().toString());

                // As with icon 6, the picture set above stays, and only the field and the filter
                // change.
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
     * A saturation of 0 turns the matrix into greyscale. A new filter object is made on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {

        ColorMatrix matrixGrey = new ColorMatrix();
        matrixGrey.setSaturation(0);


        return new ColorMatrixColorFilter(matrixGrey);
    }

    /**
     * Puts the placeholder into the field as text and places the cursor after "Type here: ".
     * Example: that prefix is 11 characters long, so setSelection(11) puts the cursor at the first
     * blank. A string shorter than 11 characters would make setSelection throw.
     */
    public void setCursorEditText(String string) {

        answerInput.setText(string);
        answerInput.setSelection(11);

        // A tap while the text is still the placeholder wipes both text and hint, and gaining
        // focus wipes the text, so the player types into an empty field. A solved icon disables
        // the field, and a disabled view gets no clicks, so a revealed name is not wiped this way.
        answerInput.setOnClickListener(new View.OnClickListener() {
            // A view holds only one click listener, so each call replaces the previous one instead
            // of stacking more.
            @Override
            public void onClick(View v) {

                // The clear happens only while the text still equals the hint. Once the player has
                // typed something else, clicks leave it alone.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // The hint is cleared as well, so the empty field shows no blanks. The focus
                    // listener below clears only the text.
                    answerInput.setHint("");
                }

            }
        });
        // Covers the field gaining focus by keyboard or programmatically, not only by a tap.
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



    /**
     * Its run() starts the shared correct-answer player. checkResult and useHint create a new
     * instance for each tap because a Thread can start only once.
     */
    public class SoundCorrect extends Thread {

        public void run() {

            soundCorrect.start();

        }

        /**
         * Does not call Thread.interrupt. It only installs a completion listener on the
         * correct-answer player, so each call replaces the listener set before it.
         */
        @Override
        public void interrupt() {

            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {

                    try {

                        // A stopped MediaPlayer has to be prepared again before start() works, so
                        // these two steps let the next tap play the sound.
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
     * Same pattern as SoundCorrect, for the wrong-answer player.
     */
    public class SoundWrong extends Thread {

        public void run() {

            soundWrong.start();

        }

        /**
         * Installs the reset listener on the wrong-answer player instead of interrupting the
         * thread.
         */
        @Override
        public void interrupt() {

            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {

                    try {

                        // Stops the wrong-answer player and prepares it again, so its next start()
                        // call plays from the beginning.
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
     * Saves solved flags and the correct count on every pause, so progress survives the activity
     * being destroyed. Hints and the ad allowance are not stored here; they travel back in the
     * result intent and are kept over a recreation by onSaveInstanceState.
     */
    protected void onPause() {
        // Runs before the activity can be destroyed, so the flags read in onCreate reflect every
        // solve made so far.
        super.onPause();

        SharedPreferences storeValue = this.getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = storeValue.edit();

        editor.putBoolean("Icon 1", icon1);
        editor.putBoolean("Icon 2", icon2);
        editor.putBoolean("Icon 3", icon3);
        editor.putBoolean("Icon 4", icon4);
        editor.putBoolean("Icon 5", icon5);
        editor.putBoolean("Icon 6", icon6);
        editor.putBoolean("Icon 7", icon7);
        editor.putBoolean("Icon 8", icon8);
        editor.putBoolean("Icon 9", icon9);

        editor.putInt("Correct Answers",numberOfCorrectAnswer);

        // commit writes synchronously, so the values are stored before onPause returns.
        editor.commit();

    }

    /**
     * These keys match the savedInstanceState reads in onCreate. Solved flags are left out because
     * onPause has already written them to preferences.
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
     * Cleans up the dialog window, both ad objects and the media players before the activity goes
     * away.
     */
    @Override
    protected void onDestroy() {
        // The dialog exists only after watchrewardvideo has opened it once, hence the null check.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create may have returned null in onCreate, so both players are checked
        // before release.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }

}
