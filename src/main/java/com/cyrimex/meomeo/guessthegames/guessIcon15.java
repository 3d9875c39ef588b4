/*
 * Runs one screen of a nine-position naming quiz. It shows a picture for the current position,
 * takes a typed answer, and marks the position solved when the trimmed, lower-cased text equals
 * the stored answer or when a hint is spent. Arrow taps move the position through 1 to 9 with
 * wrap-around, and each move reloads the picture, the answer strings, and either the solved look
 * or a blanks pattern written into the field. Solved flags and the solved total persist in
 * activity preferences across pauses, while the position, hint count and reward-video allowance
 * come from the launching intent or saved state and go back in the result intent. A rewarded
 * video, offered through a confirm dialog, adds one hint each time it is watched through, and a
 * banner ad loads on start.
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
 * Registers itself as the rewarded-video listener in onCreate, so the ad callbacks below run on
 * this activity. onCreate also binds every view, and each other method assumes it has already run.
 */
public class guessIcon15 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Shows the drawable for the current position; a grey filter marks a solved position when it
     * is loaded.
     */
    ImageView guessIcon;
    Button checkingResult;
    Button returnButton, hintButton;
    /**
     * Position in the quiz, 1 to 9 once set, and 0 when the intent gives none. Every per-position
     * branch in changeIcon, checkResult, useHint and onCreate keys on this value.
     */
    int currentIcon;
    EditText answerInput;
    /**
     * Lower-case answer that checkResult compares the typed text against. It is set together with
     * displayName whenever a position is loaded, and is null until then.
     */
    String rightName;
    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;
    Button buttonAgree;
    Button buttonDecline;
    TextView closeButton;
    Dialog video_dialog;
    Boolean correctAnswer = false;
    /**
     * Set once a hint is spent; it decides which hint count goes into the result intent and
     * survives recreation through saved state.
     */
    Boolean hint_used = false;
    /**
     * Players created by these initialisers are released in onCreate and replaced with players
     * built from raw resources; the Sound threads play whichever object the field holds at that
     * time.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Parsed tag of the arrow view last tapped: 100 steps back, 200 steps forward.
     */
    int arrowDirection;
    /**
     * Number of reward videos the user may still watch. It drops by one each time a video is
     * watched through (in onRewarded).
     */
    int newallowedAds;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Solved flags, one per position 1 to 9. A set flag makes a load show the answer in a disabled
     * field with a greyed icon. The flags are read from and written to activity preferences and
     * are returned in the result.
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
     * Answer text written into the field once solved. It can differ from rightName in case and
     * punctuation.
     */
    String displayName;
    /**
     * Count of positions solved, whether by typing or by a hint. It is raised only right after a
     * flag turns from false to true, so one position adds at most one.
     */
    int numberOfCorrectAnswer = 0;
    /**
     * Hints the user holds. useHint lowers it, onRewarded raises it, and hintButton shows it.
     */
    int hint;
    /**
     * Copy of hint, refreshed each time a hint is spent or earned.
     */
    int hint_new;
    /**
     * True after the last rewarded-ad load failed and false after one succeeded. While it is true,
     * watchrewardvideo shows a toast and retries the load instead of opening the dialog.
     */
    Boolean videoFail = false;
    /**
     * Banner view, loaded in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;

    /**
     * Dismisses the dialog built by watchrewardvideo. video_dialog stays null until that method
     * opens one, so this only works while such a dialog exists.
     */
    public void closeVideoDialog(View v) {
        video_dialog.dismiss();
    }

    /**
     * Opens the confirm dialog only when the last load did not fail and at least one video remains
     * in the allowance. A new dialog is built on each call and its buttons are wired after show().
     * The allowance is not spent here; only onRewarded spends it.
     */
    public void watchrewardvideo(View v) {
        if (!videoFail) {
            if (newallowedAds >= 1) {
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // Agreeing shows the ad only if it has finished loading. Otherwise the tap does
                // nothing and the dialog stays open.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                // Declining closes the dialog without touching the allowance or the hints.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                // Reached when newallowedAds is 0 or below, for example after the last allowed
                // video was watched through.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // A fresh load starts here, so a later tap can find videoFail cleared by
            // onRewardedVideoAdLoaded.
            loadRewardedVideoAd();
        }
    }

    /**
     * Called from onCreate, again after each close and on a request after a failed load, so an ad
     * is ready for the next request. The outcome arrives in onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Example: with hint 2 and newallowedAds 3, one watched video leaves hint 3, hint_new 3 and
     * newallowedAds 2, and the button shows 3.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // The bonus hint is granted and the allowance spent only for a video watched through.
        newallowedAds--;
        hint++;
        hint_new = hint;
        // The button text is refreshed at once so the earned hint shows before the ad screen
        // closes.
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty; the listener interface requires it, and leaving the app changes no quiz state.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded ad is shown only once, so the next one is requested as soon as this one
        // closes. The bonus hint is granted in onRewarded, not on close.
        loadRewardedVideoAd();
        // The ad can only be shown from the dialog's agree button, so video_dialog is set whenever
        // this runs, and closing the ad also closes the dialog.
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Keeps watchrewardvideo from opening the dialog until a later load succeeds; the error
        // code is not used.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears the failure flag so the next request opens the dialog.
        videoFail = false;
    }

    /**
     * Left empty; no state changes when the ad opens.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    /**
     * Left empty; playback start changes nothing here.
     */
    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Left empty; the hint is granted in onRewarded, not on completion.
     */
    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Handles both arrow buttons. The view's tag must be a numeric string or parseInt throws, and
     * only 100 (back) and 200 (forward) change anything. Each move clears the field, steps
     * currentIcon with wrap-around, and loads the same per-position data as onCreate: answer
     * strings, drawable, and either the solved look or the blanks pattern.
     */
    public void changeIcon(View view) {
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100) {
            // go back
            answerInput.setText("");
            // Positions run from 1 to 9 and wrap around. Only currentIcon == 1 wraps to 9; currentIcon of 0 or less
            // leaves the screen unchanged.
            if (currentIcon <= 1) {
                // if at beginning then load the last icon
                if (currentIcon == 1) {
                    // Wrap: stepping back from position 1 lands on position 9.
                    currentIcon = 9;
                    // Always true here, since currentIcon was just set to 9.
                    if (currentIcon == 9) {
                        rightName = "heavy rain";
                        displayName = "Heavy Rain";
                        // Solved: the field shows the answer and is locked, and the icon is
                        // greyed.
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heavyrain);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved: the blanks pattern goes into the hint and, through
                            // setCursorEditText, into the field text, with the cursor after the
                            // prefix.
                            guessIcon.setImageResource(R.drawable.heavyrain);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A transparent tint replaces any grey filter left from a solved
                            // position, so the icon shows in colour.
                            guessIcon.setColorFilter(0);
                        }
                    }
                }
            } else {
                // Example: from 5 this gives 4, which the switch then loads. A result outside 1 to
                // 9 matches no case and leaves only the cleared field.
                currentIcon--;
                switch (currentIcon) {
                    case 1:
                        rightName = "fortnite";
                        displayName = "Fortnite";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fortnite);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Positions 1, 2, 4, 5 and 6 show a separate drawable until solved;
                            // positions 3, 7, 8 and 9 use the same drawable in both states.
                            guessIcon.setImageResource(R.drawable.fortnitexyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "rule of rose";
                        displayName = "Rule of Rose";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.ruleofrose);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ruleofrosexyz);
                            answerInput.setHint("Type here: ____  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "night of the full moon";
                        displayName = "Night of The Full Moon";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nightofthefullmoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.nightofthefullmoon);
                            // The \n breaks the blanks pattern so its last two groups sit on a
                            // second line.
                            answerInput.setHint("Type here: _____  __  ___  \n____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "the godfather";
                        displayName = "The Godfather";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thegodfather);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thegodfatherxyz);
                            answerInput.setHint("Type here: ___  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "forbidden desert";
                        displayName = "Forbidden Desert";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.forbiddendesert);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.forbiddendesertxyz);
                            answerInput.setHint("Type here: _________  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "inside";
                        displayName = "Inside";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.inside);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.insidexyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "magic rush heroes";
                        // displayName has a colon that rightName lacks. Typing the displayed text
                        // with its colon gives a lower-cased string that does not equal rightName.
                        displayName = "Magic Rush: Heroes";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.magicrushheroes);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.magicrushheroes);
                            answerInput.setHint("Type here: _____  ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "mushroom 11";
                        displayName = "Mushroom 11";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.mushroom11);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.mushroom11);
                            answerInput.setHint("Type here: ________  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "heavy rain";
                        displayName = "Heavy Rain";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heavyrain);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.heavyrain);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
        }

        // Tested separately rather than as an else. The two tag values differ, so at most one
        // branch runs per tap.
        if (arrowDirection == 200) {
            // Cleared first; the loaded position then writes either its answer or its blanks
            // pattern.
            answerInput.setText("");
            // go forth
            if (currentIcon >= 9) {
                // if at ending then load the first icon
                if (currentIcon == 9) {
                    // Only currentIcon == 9 wraps to 1; a value above 9 leaves the screen unchanged.
                    currentIcon = 1;
                    // Always true, since currentIcon was just set to 1.
                    if (currentIcon == 1) {
                        rightName = "fortnite";
                        displayName = "Fortnite";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fortnite);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.fortnitexyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                    }
                }
            } else {
                // Starting from currentIcon == 0, this step loads icon 1.
                currentIcon++;
                // Same per-position loading as the back branch. The two switches and the one in
                // onCreate must be kept in step, or a position looks different depending on how it
                // was reached.
                switch (currentIcon) {
                    case 1:
                        rightName = "fortnite";
                        displayName = "Fortnite";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.fortnite);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.fortnitexyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "rule of rose";
                        displayName = "Rule of Rose";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.ruleofrose);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ruleofrosexyz);
                            answerInput.setHint("Type here: ____  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "night of the full moon";
                        displayName = "Night of The Full Moon";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nightofthefullmoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.nightofthefullmoon);
                            answerInput.setHint("Type here: _____  __  ___  \n____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "the godfather";
                        displayName = "The Godfather";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thegodfather);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thegodfatherxyz);
                            answerInput.setHint("Type here: ___  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "forbidden desert";
                        displayName = "Forbidden Desert";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.forbiddendesert);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.forbiddendesertxyz);
                            answerInput.setHint("Type here: _________  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "inside";
                        displayName = "Inside";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.inside);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.insidexyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "magic rush heroes";
                        displayName = "Magic Rush: Heroes";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.magicrushheroes);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.magicrushheroes);
                            answerInput.setHint("Type here: _____  ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "mushroom 11";
                        displayName = "Mushroom 11";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.mushroom11);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.mushroom11);
                            answerInput.setHint("Type here: ________  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "heavy rain";
                        displayName = "Heavy Rain";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heavyrain);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.heavyrain);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Replaces the default back action: it sets an OK result with the same extras as returnButton
     * and then finishes, so a back press returns the same data as the return button. The super
     * call is left out because finish() closes the activity.
     */
    @Override
    public void onBackPressed() {
        // return to previous page
        Intent intent = new Intent(this, Level15.class);
        // The solved total goes out under "Number of Correct", a different key from the "Correct
        // Answers" preference key.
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
        // The remaining allowance reaches the caller only through this extra, since it is not
        // saved to preferences.
        intent.putExtra("Remain ads", newallowedAds);
        // hint_new is sent once a hint has been spent here, otherwise hint. hint_new is refreshed
        // from hint on every spend and every reward.
        if (hint_used)
            intent.putExtra("Remaining hints", hint_new);
        else
            intent.putExtra("Remaining hints", hint);
        try {
            // The result must be set before finish(), or it does not reach the caller.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return-button handler. It builds the same result as onBackPressed, so a key added to one
     * must be added to the other.
     */
    public void returnButton(View v) {
        Intent intent = new Intent(this, Level15.class);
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
     * Compares the field, trimmed and lower-cased, with rightName for the current position only. A
     * position already solved is skipped with no toast and no sound. Example: "  Ab Cd " becomes
     * "ab cd" and matches a rightName of "ab cd". The blanks pattern never matches.
     */
    public void checkResult(View v) {
        // Both sound threads are built, but only the one for the outcome is started. The
        // interrupt() calls at the end install the rewind listeners on both players.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // check by each icon
            if (currentIcon == 1 && !icon1) {
                // At most one block runs a comparison, since currentIcon holds a single value and
                // no block changes it.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Swaps in the solved drawable. Positions whose unsolved drawable already is
                    // the solved one skip this step.
                    guessIcon.setImageResource(R.drawable.fortnite);
                    // No grey filter is set on solving; the greyed look appears when this position
                    // is next loaded.
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // Raised only here and in useHint, each time right after a flag turns true, so
                    // the total cannot count a position twice.
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    // Disabling the field stops further edits; the set flag already stops further
                    // checks.
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.ruleofrose);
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
                    // No drawable change here, because this position uses the same image unsolved
                    // and solved.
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
                    guessIcon.setImageResource(R.drawable.thegodfather);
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
                    guessIcon.setImageResource(R.drawable.forbiddendesert);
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
                    guessIcon.setImageResource(R.drawable.inside);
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
            // Any exception is logged, and the method still reaches the interrupt calls below.
            e.printStackTrace();
        }
        // Runs even for a thread that was never started. interrupt() here only sets the player's
        // completion listener, so the sound that did play rewinds itself once it ends.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current position outright, with the same effects as a correct
     * answer: flag, total, answer text, lock, sound. With hint at 0, or on a position already
     * solved, nothing changes, no hint is spent and no toast appears. Example: hint 3 on unsolved
     * position 4 leaves hint 2, hint_new 2 and hint_used true.
     */
    public void useHint(View v) {
        SoundCorrect correct = new SoundCorrect();
        try {
            if (hint > 0) {
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    hint--;
                    // The button is updated right after the decrement so it shows the remaining
                    // count.
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    // displayName was set when the position was loaded, so it belongs to
                    // currentIcon.
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.fortnite);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && icon2 == false) {
                    icon2 = true;
                    guessIcon.setImageResource(R.drawable.ruleofrose);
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
                    guessIcon.setImageResource(R.drawable.thegodfather);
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
                    guessIcon.setImageResource(R.drawable.forbiddendesert);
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
                    guessIcon.setImageResource(R.drawable.inside);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Installs the rewind listener on the correct-sound player whether or not a hint was
        // spent.
        correct.interrupt();
    }

    /**
     * Order matters here. The layout must be set before any findViewById, and the rewarded
     * listener must be set before the first load so its outcome reaches this activity. The
     * per-position setup at the end mirrors changeIcon for the starting position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flag: hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_guess_icon15);

        // Initialises the ads library with the app id before any ad request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The rewarded instance is a shared one obtained from the library, and this activity
        // installs itself as its listener.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // The first load starts now so a video may be ready before the user asks for one.
        loadRewardedVideoAd();

        // Bound before the switch at the end, which sets its drawable and filter.
        guessIcon = findViewById(R.id.imageView3);

        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences is private to this activity class, so these keys do not clash with
        // preferences of other screens.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // The field values (all false, and 0 for the count) serve as defaults when nothing has
        // been saved yet.
        icon1 = prefs.getBoolean("Icon 1", icon1);
        icon2 = prefs.getBoolean("Icon 2", icon2);
        icon3 = prefs.getBoolean("Icon 3", icon3);
        icon4 = prefs.getBoolean("Icon 4", icon4);
        icon5 = prefs.getBoolean("Icon 5", icon5);
        icon6 = prefs.getBoolean("Icon 6", icon6);
        icon7 = prefs.getBoolean("Icon 7", icon7);
        icon8 = prefs.getBoolean("Icon 8", icon8);
        icon9 = prefs.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = prefs.getInt("Correct Answers", numberOfCorrectAnswer);

        // Releases the players from the field initialisers before replacing them.
        // MediaPlayer.create returns a prepared player, or null on failure, which onDestroy checks
        // for.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();
        // "Icon chosen" picks the starting position from 1 to 9. Without it, currentIcon stays 0: no icon is
        // loaded and rightName stays null, so no answer can match until an arrow is pressed.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // The ad allowance and the hint count come from the caller, or from the saved state after a
        // recreation. They go back in the result intent and are not saved to preferences here.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // Saved state overrides the intent, so a recreated screen keeps the position and counts
        // the user had rather than the launch values.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            // hint_new and hint_used come only from saved state; on a fresh start they stay 0 and
            // false.
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shown before the switch, so the count is visible even when no position is loaded.
        hintButton.setText(Integer.toString(hint));

        // Sets up the drawable, the answer and the blanks pattern for the chosen icon, and its
        // solved look when its flag is set.
        switch (currentIcon) {
            // Each case first sets the unsolved drawable and the blanks pattern, then, if solved,
            // overwrites them with the answer and the solved look. setCursorEditText runs in both
            // cases, so its listeners are attached even to a locked field.
            case 1:
                guessIcon.setImageResource(R.drawable.fortnitexyz);
                rightName = "fortnite";
                answerInput.setHint("Type here: ________");
                displayName = "Fortnite";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.fortnite);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.ruleofrosexyz);
                rightName = "rule of rose";
                answerInput.setHint("Type here: ____  __  ____");
                displayName = "Rule of Rose";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.ruleofrose);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.nightofthefullmoon);
                rightName = "night of the full moon";
                answerInput.setHint("Type here: _____  __  ___  \n____  ____");
                displayName = "Night of The Full Moon";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.thegodfatherxyz);
                rightName = "the godfather";
                answerInput.setHint("Type here: ___  _________");
                displayName = "The Godfather";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thegodfather);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.forbiddendesertxyz);
                rightName = "forbidden desert";
                answerInput.setHint("Type here: _________  ______");
                displayName = "Forbidden Desert";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.forbiddendesert);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.insidexyz);
                rightName = "inside";
                answerInput.setHint("Type here: ______");
                displayName = "Inside";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.inside);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.magicrushheroes);
                rightName = "magic rush heroes";
                answerInput.setHint("Type here: _____  ____  ______");
                displayName = "Magic Rush: Heroes";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.mushroom11);
                rightName = "mushroom 11";
                answerInput.setHint("Type here: ________  __");
                displayName = "Mushroom 11";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.heavyrain);
                rightName = "heavy rain";
                answerInput.setHint("Type here: _____  ____");
                displayName = "Heavy Rain";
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
     * A saturation of 0 maps every pixel to its grey level. A new filter is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Called right after a hint is set, with that hint as its argument. It writes the blanks
     * pattern into the field as text and attaches the listeners that clear it once the user starts
     * typing.
     */
    public void setCursorEditText(String answerInputHint) {
        // The hint is written into the field as real text. Until the field is tapped or focused,
        // the text holds the blanks pattern, so a check made then compares against
        // "type here: ..." and fails.
        answerInput.setText(answerInputHint);
        // 11 is the length of "Type here: ", so the cursor lands just after the prefix at the
        // first blank. Every hint passed in starts with that prefix; a text shorter than 11 would
        // make setSelection throw.
        answerInput.setSelection(11);
        // Tapping the field while it still holds the blanks pattern clears both the text and the
        // hint, so typing starts empty. Each call
        // replaces the previous listener, so only one is ever attached.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses an exact equals, so once any character of the pattern text is edited,
                // tapping no longer clears it.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // The first tap on an unfocused field only gives focus, so gaining focus also clears the
        // pattern text; the hint stays to show the blanks.
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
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
     * Saves the solved flags and the total on every pause, for onCreate to read back. Position,
     * hints and allowance are not part of this save.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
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
        // commit() writes synchronously before onPause returns, so the flags are stored even if
        // the process is then ended. Its boolean result is not checked.
        editor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the intent extra names that onCreate reads, so one set of names serves
        // both sources.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first. video_dialog is null if no dialog was ever opened.
        if (video_dialog != null) video_dialog.dismiss();
        // The rewarded and banner ads are released along with the players.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover MediaPlayer.create having returned null in onCreate.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * Thread whose run() plays the activity's correct-answer player; it is an inner class so it
     * can reach that field. interrupt() is overridden and never interrupts the thread. Instead it
     * installs a completion listener that stops the player and prepares it again, returning it to
     * the prepared state so the next start() replays the sound. Each call replaces the previous
     * listener.
     */
    public class SoundCorrect extends Thread {
        @Override
        public void run() {
            // Returns at once; playback continues after this thread has ended.
            soundCorrect.start();
        }

        @Override
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // stop() followed by prepare() moves a completed player back to the
                        // prepared state. Any failure in prepare() is logged, and the player stays
                        // stopped.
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
     * Works like SoundCorrect, for the wrong-answer player: run() starts it, and interrupt()
     * installs the same stop-and-prepare rewind listener.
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
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // The same rewind as in SoundCorrect, so the wrong-answer sound can play
                        // again on the next failed check.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
