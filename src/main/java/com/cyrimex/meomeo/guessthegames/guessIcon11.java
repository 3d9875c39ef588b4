/*
 * Runs one screen of a nine-icon name-guessing game: the player types the name of the icon shown,
 * checks it, or spends a hint to reveal it, and can watch a rewarded video to earn another hint
 * while a banner ad is shown. onCreate loads the solved flags and solved count from this
 * activity's preferences, takes the chosen icon, hint count and video allowance from the starting
 * intent or from saved state, and draws that icon. changeIcon moves currentIcon around the ring of
 * nine and resets rightName, displayName, image and typing pattern, and checkResult and useHint
 * then act on the flag that currentIcon selects. onPause persists the flags and count,
 * onSaveInstanceState keeps the intent-derived counters across recreation, and onBackPressed and
 * returnButton pack everything into the result intent before finishing. Sounds play through two
 * small Thread subclasses that share the two MediaPlayer fields.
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
 * Acts as its own RewardedVideoAdListener: onCreate registers this activity on mRewardedVideoAd,
 * so the load, reward, close and failure callbacks below run here and update videoFail, hint and
 * newallowedAds.
 */
public class guessIcon11 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * changeIcon tells the two arrows apart by the numeric tag of the clicked view, not by which
     * of these fields holds it.
     */
    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;
    EditText answerInput;
    ImageView guessIcon;
    Button checkingResult;
    Button hintButton, returnButton;
    /**
     * Holds the tag value of the last arrow clicked: changeIcon treats 100 as a step back and 200
     * as a step forward, and any other number leaves the screen untouched.
     */
    int arrowDirection;
    /**
     * currentIcon is the index of the icon on screen, from 1 to 9; the checks and the navigation depend on
     * it.
     */
    int currentIcon;
    /**
     * hint is the number of hints left, first read from the "Hints" extra. hint_new is set equal
     * to hint each time useHint or onRewarded changes it, so once hint_used is true both fields
     * hold the same count.
     */
    int hint,hint_new ;
    /**
     * Becomes true when useHint spends a hint; onBackPressed and returnButton use it to choose
     * between hint_new and hint for the "Remaining hints" extra, and it survives recreation
     * through the saved state bundle.
     */
    Boolean hint_used=false;
    /**
     * rightName is the lower-case answer that checkResult compares with the trimmed, lower-cased
     * input; displayName is the formatted title written into the field once the icon is solved.
     * Both are reset for each icon by onCreate and changeIcon, and stay null while currentIcon is
     * outside 1 to 9.
     */
    String rightName,displayName;
    /**
     * Both players are created in onCreate with MediaPlayer.create and released in onDestroy; the
     * SoundCorrect and SoundWrong threads start them and re-arm them after playback.
     */
    MediaPlayer soundCorrect;
    MediaPlayer soundWrong;
    /**
     * The banner ad is loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Obtained from MobileAds.getRewardedVideoAdInstance; a load is requested in onCreate, after
     * each close and after a failure notice in watchrewardvideo.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * There is one solved flag per icon, numbered to match currentIcon. The flags are loaded in onCreate,
     * saved in onPause and returned with the result.
     */
    Boolean icon1=false, icon2=false,icon3=false,icon4=false,icon5=false,icon6=false,icon7=false,icon8=false,icon9=false;
    /**
     * Count of solved icons, loaded from preferences and raised by one only when checkResult or
     * useHint turns a flag from false to true, so an icon never counts twice.
     */
    int numberOfCorrectAnswer=0;
    /**
     * Rewarded videos the player may still watch, taken from the "Remain ads" extra. onRewarded
     * lowers it by one, and watchrewardvideo refuses to offer a video once it is below 1.
     */
    int newallowedAds;
    /**
     * A new dialog is built for each offer in watchrewardvideo, so this field holds only the
     * latest one; closeVideoDialog, the decline button, onRewardedVideoAdClosed and onDestroy
     * dismiss it.
     */
    Dialog video_dialog;
    TextView closeButton;
    Button buttonAgree, buttonDecline;
    /**
     * True after the last ad load failed and false again after a load succeeds; watchrewardvideo
     * checks it before offering anything.
     */
    Boolean videoFail=false;
    /**
     * Handles a click from the dialog's layout and dismisses the latest dialog. video_dialog is
     * null until watchrewardvideo has run once, so this must only be reached from a shown dialog.
     */
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }

    /**
     * Offers a reward video. Two conditions apply: the last ad load must not have failed, and at
     * least one ad must remain in the allowance passed in as "Remain ads". The allowance is
     * reduced in onRewarded, only when a video has been watched through.
     */
    public void watchrewardvideo(View view) {
        if (videoFail==false) {
        if (newallowedAds >=1) {

            // The dialog's views exist only after setContentView, so the three lookups must follow
            // it; building a fresh dialog per call means listeners from an earlier offer are never
            // reused.
            video_dialog = new Dialog(this);

            video_dialog.setContentView(R.layout.rewardvideoasking);
            closeButton= video_dialog.findViewById(R.id.closeXButton);
            buttonAgree= video_dialog.findViewById(R.id.buttonAgree);
            buttonDecline= video_dialog.findViewById(R.id.buttonDecline);
            video_dialog.show();
            // Agreeing shows the video only if a load has completed; otherwise the tap does
            // nothing and the dialog stays open until the player closes or declines it.
            buttonAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        }
        else {
            // Reached when newallowedAds is 0 or less, for example after three rewards from an
            // allowance of 3. No dialog is built in this case.
            Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
        }
        }
        else{
            // After a failed load a new request is made right away; videoFail stays true until
            // onRewardedVideoAdLoaded clears it, so a later tap can show the dialog only if this
            // request succeeds.
            loadRewardedVideoAd();
            Toast.makeText(this,"Video not available. Please return later.",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Requests an ad for the fixed ad unit with a default request. The call returns at once; the
     * outcome arrives later through onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad,
     * which set videoFail.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Lets watchrewardvideo offer videos again after an earlier failure.
        videoFail=false;
    }

    /**
     * The listener interface requires the opened, started, left-application and completed
     * callbacks; this activity takes no action on them.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * The bonus hint is granted in onRewarded, not here. A new ad is requested at once so the next
     * offer has one ready. video_dialog is set by this point, because the video can only be
     * shown from that dialog's agree button.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // Dismissing here keeps the offer dialog from staying on screen after the video, whether
        // or not the reward was earned.
        video_dialog.dismiss();
    }

    /**
     * Called when the video has been watched far enough to earn the reward. It spends one unit of
     * the allowance and adds one hint, so an allowance of 3 and 2 hints become 2 and 3. hint_new
     * is kept equal to hint so the result carries the new count whichever branch hint_used picks;
     * hint_used itself is left as it was.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        newallowedAds--;
        hint++;
        hint_new=hint;
        // The button label is the only on-screen display of the hint count, so it is rewritten
        // after every change.
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Makes the next watchrewardvideo call show the not-available message and request a fresh
        // load instead of opening the dialog.
        videoFail=true;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Replaces the default back behaviour: it builds a result intent with all nine flags, the
     * solved count, the remaining allowance and the hint count, hands it to setResult and
     * finishes. The hint count leaves under "Remaining hints" although onCreate reads it from
     * "Hints".
     */
    @Override
    public void onBackPressed() {
        // No activity is started from this intent; it only carries the extras passed to setResult.
        Intent intent = new Intent(this, Level11.class);
        intent.putExtra("Number of Correct", numberOfCorrectAnswer);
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
        // Both branches give the same number once a hint has been used, since useHint and
        // onRewarded set hint_new to hint; before that only hint holds the current count.
        if (hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        }
        else {
            intent.putExtra("Remaining hints", hint);
        }
        // setResult comes before finish so the result is in place when the activity closes; an
        // exception from either call is only logged.
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the same result as onBackPressed, for the on-screen return button; the two must be
     * kept in step whenever an extra is added or renamed.
     */
    public void returnButton (View view) {
        Intent intent = new Intent(this, Level11.class);
        intent.putExtra("Number of Correct", numberOfCorrectAnswer);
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
            intent.putExtra("Remaining hints", hint_new);
        }
        else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer against the current icon. A match marks the icon solved, locks the
     * input and plays the correct sound. A miss only plays the wrong sound.
     */
    public void checkResult (View view) {
        // A Thread object can be started only once, so fresh sound threads are made on every
        // check; only the one matching the outcome is started.
        SoundCorrect correct= new SoundCorrect();
        SoundWrong Wrong = new SoundWrong();
        try {
            // At most one of these nine blocks matches currentIcon. When the icon is already
            // solved the block does nothing, not even the wrong sound, and no second count is
            // added.
            if (currentIcon == 1) {
                if (!icon1) {
                    // The typed text is trimmed and lower-cased before an exact comparison, so "
                    // New York 1901 " matches "new york 1901" while "New York, 1901" does not. An
                    // untouched pattern such as "Type here: ___  ____  ____" never matches.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Icons 1, 8 and 9 show a separate drawable while unsolved, so a correct
                        // answer swaps in the solved image; the other icons use the same drawable
                        // in both states and skip this step.
                        guessIcon.setImageResource(R.drawable.newyork1901);
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        // The grey filter is not applied here; a solved icon turns grey the next
                        // time onCreate or changeIcon draws it.
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        // Disabling the field ends editing for this icon, and the !icon1 guard
                        // keeps later presses of the check button from doing anything.
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        Wrong.start();
                    }
                }
            }


            // Same steps for icon 2, without an image swap because its drawable does not change
            // when solved.
            if (currentIcon == 2) {
                if (!icon2) {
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
                        Wrong.start();
                    }
                }
            }

            if (currentIcon == 3) {
                if (!icon3) {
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
                        Wrong.start();
                    }
                }
            }

            if (currentIcon == 4) {
                if (!icon4) {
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
                        Wrong.start();
                    }
                }
            }

            if (currentIcon == 5) {
                if (!icon5) {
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
                        Wrong.start();
                    }
                }
            }

            if (currentIcon == 6) {
                if (!icon6) {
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
                        Wrong.start();
                    }
                }
            }

            if (currentIcon == 7) {
                if (!icon7) {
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
                        Wrong.start();
                    }
                }
            }



            // Icon 8 swaps its image because its unsolved drawable differs from the solved one.
            if (currentIcon == 8) {
                if (!icon8) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        guessIcon.setImageResource(R.drawable.counterstrikeglobaloffensive);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        Wrong.start();
                    }
                }
            }

            // Icon 9 swaps its image for the same reason as icons 1 and 8.
            if (currentIcon == 9) {
                if (!icon9) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.shadowofthecolossus);
                        icon9 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        Wrong.start();
                    }
                }
            }

    } catch(Exception e){
        // An exception in any block is only logged, and the sound threads are still re-armed
        // below.
        e.printStackTrace();
    }
        // These interrupt calls are the overridden versions in SoundCorrect and SoundWrong: they
        // stop nothing, but install a completion listener that stops and re-prepares each shared
        // player so it can play on the next check. They run on both threads whether or not each
        // was started.
        correct.interrupt();
        Wrong.interrupt();

    }



    /**
     * Spends one hint to solve the current icon without reading the input. It acts only when hint
     * is above 0 and the icon is unsolved, so no hint is spent on a solved icon; with 0 hints it
     * does nothing and shows no message. Example: 3 hints on unsolved icon 4 set icon4, leave 2 on
     * the button, raise the count by one and write "Don't Starve" into the field.
     */
    public void useHint (View view) {
        // Only the correct sound is needed, since a hint always succeeds.
        SoundCorrect correct= new SoundCorrect();
        try {
            // This check wraps every block, so with 0 hints none of the flag or count changes
            // below can happen.
            if (hint > 0) {
                if (currentIcon == 1) {
                    if (!icon1) {
                        icon1 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        // hint_new and hint_used follow hint so the result extras report the
                        // lowered count.
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        // As in checkResult, only icons 1, 8 and 9 need their solved drawable
                        // swapped in.
                        guessIcon.setImageResource(R.drawable.newyork1901);

                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                // Same steps for icon 2, which keeps its drawable when solved.
                if (currentIcon == 2) {
                    if (!icon2) {
                        icon2 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 3) {
                    if (!icon3) {
                        icon3 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }


                if (currentIcon == 4) {
                    if (!icon4) {
                        icon4 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }


                if (currentIcon == 5) {
                    if (!icon5) {
                        icon5 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 6) {
                    if (!icon6) {
                        icon6 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 7) {
                    if (!icon7) {
                        icon7 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 8) {
                    if (!icon8) {
                        icon8 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.counterstrikeglobaloffensive);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 9) {
                    if (!icon9) {
                        icon9 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.shadowofthecolossus);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

            }
    } catch(Exception e){
        e.printStackTrace();
    }
        // Re-arms the shared correct-sound player as in checkResult.
        correct.interrupt();

    }
    /**
     * Moves between the nine icons and redraws the screen for the new currentIcon. Each case must set the
     * same rightName, displayName, drawable and pattern as the matching case in onCreate.
     */
    public void changeIcon(View view) {
        // The clicked view's tag must hold a whole number; a non-numeric tag makes parseInt throw,
        // and nothing in this method catches it.
        arrowDirection=Integer.parseInt(view.getTag().toString());
        // Tag 100 steps back.
        if (arrowDirection==100) {
            // The old answer is cleared before the new icon is drawn; solved icons then get their
            // displayName and unsolved ones get their pattern from setCursorEditText.
            answerInput.setText("");
            // Navigation wraps around: back from 1 goes to 9, and forward from 9 goes to 1. If currentIcon
            // is 0, back does nothing and forward moves to 1.
            if(currentIcon>1) {
                currentIcon--;
                // Since the guard needs currentIcon above 1, the value after the decrement lies
                // between 1 and 8 for any in-range start, so the case 9 branch here runs only from
                // a value above 9.
                switch (currentIcon){

                    case 1:
                        rightName="new york 1901";
                        displayName ="New York 1901";
                        if (icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.newyork1901);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // A solved icon shows its real image, greyed by the saturation-0
                            // filter, in a disabled field holding its title.
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // An unsolved icon 1 shows its separate unsolved drawable. The hint
                            // holds one run of underscores per word, and setCursorEditText copies
                            // it into the field as editable text.
                            guessIcon.setImageResource(R.drawable.newyork1901xyz);
                            answerInput.setHint("Type here: ___  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // setColorFilter(0) replaces any grey filter left from a solved icon
                            // with a transparent tint, which leaves the image's colours unchanged.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName="fish out of water";
                        displayName ="Fish Out Of Water";
                        if (icon2==true) {
                            guessIcon.setImageResource(R.drawable.fishoutofwater);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.fishoutofwater);
                            answerInput.setHint("Type here: ____  ___  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;


                    case 3:
                        rightName="asphalt 8 airbourne";
                        displayName ="Asphalt 8: Airbourne";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.asphalt8airbourne);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.asphalt8airbourne);
                            // The newline in this pattern breaks the long title across two lines
                            // of the field.
                            answerInput.setHint("Type here: _______  _  \n_________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName="dont starve";
                        displayName ="Don't Starve";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dontstarve);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.dontstarve);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:
                        rightName="priston tale";
                        displayName ="Priston Tale";

                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pristontale);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pristontale);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:
                        rightName="garden scapes";
                        displayName ="Garden Scapes";

                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gardenscapes);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.gardenscapes);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:
                        rightName="shadow fight";
                        displayName ="Shadow Fight";

                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.shadowfight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.shadowfight);
                            answerInput.setHint("Type here: ______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;


                    case 8:
                        rightName="counter strike global offensive";
                        displayName ="Counter Strike Global Offensive";

                        if (icon8 ) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.counterstrikeglobaloffensive);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.counterstrikeglobaloffensivexyz);
                            answerInput.setHint("Type here: _______  ______  \n______  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;


                    case 9:
                        rightName="shadow of the colossus";
                        displayName ="Shadow of the Colossus";

                        if (icon9 ) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.shadowofthecolossus);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.shadowofthecolossusxyz);
                            answerInput.setHint("Type here: ______  __  ___  \n________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                }}
            else if (currentIcon==1) {
                currentIcon=9;
                // This test always holds right after the assignment; the body draws icon 9 exactly
                // as the case 9 branch does.
                if (currentIcon==9) {
                    rightName = "shadow of the colossus";
                    displayName = "Shadow of the Colossus";


                    if (icon9 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.shadowofthecolossus);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.shadowofthecolossusxyz);
                        answerInput.setHint("Type here: ______  __  ___  \n________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }

                }
            }}
        // Tag 200 steps forward; as a separate if, it is skipped when the tag is 100.
        if (arrowDirection==200) {
            answerInput.setText("");
            // After the increment the switch sees 2 to 9 for any start from 1 to 8, so case 1 is
            // reached here only from the start value 0.
            if(currentIcon<9) {
                currentIcon++;
                switch (currentIcon){
                    case 1:
                        rightName="new york 1901";
                        displayName ="New York 1901";

                        if (icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.newyork1901);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.newyork1901xyz);
                            answerInput.setHint("Type here: ___  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName="fish out of water";
                        displayName ="Fish Out Of Water";
                        if (icon2==true) {
                            guessIcon.setImageResource(R.drawable.fishoutofwater);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.fishoutofwater);
                            answerInput.setHint("Type here: ____  ___  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;


                    case 3:
                        rightName="asphalt 8 airbourne";
                        displayName ="Asphalt 8: Airbourne";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.asphalt8airbourne);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.asphalt8airbourne);
                            answerInput.setHint("Type here: _______  _  \n_________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName="dont starve";
                        displayName ="Don't Starve";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dontstarve);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.dontstarve);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:
                        rightName="priston tale";
                        displayName ="Priston Tale";

                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pristontale);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pristontale);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:
                        rightName="garden scapes";
                        displayName ="Garden Scapes";

                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gardenscapes);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.gardenscapes);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:
                        rightName="shadow fight";
                        displayName ="Shadow Fight";

                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.shadowfight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.shadowfight);
                            answerInput.setHint("Type here: ______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;


                    case 8:
                        rightName="counter strike global offensive";
                        displayName ="Counter Strike Global Offensive";

                        if (icon8 ) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.counterstrikeglobaloffensive);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.counterstrikeglobaloffensivexyz);
                            answerInput.setHint("Type here: _______  ______  \n______  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;


                    case 9:
                        rightName="shadow of the colossus";
                        displayName ="Shadow of the Colossus";

                        if (icon9 ) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.shadowofthecolossus);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.shadowofthecolossusxyz);
                            answerInput.setHint("Type here: ______  __  ___  \n________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                }}

            else if (currentIcon==9) {
                currentIcon=1;
                // This test always holds right after the assignment; the body draws icon 1 exactly
                // as the case 1 branch does.
                if (currentIcon==1) {
                    rightName = "new york 1901";
                    displayName = "New York 1901";


                    if (icon1 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.newyork1901);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.newyork1901xyz);
                        answerInput.setHint("Type here: ___  ____  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }

                }
            }}
    }
    /**
     * Order matters here: the views must be looked up before the switch draws the icon, and the
     * saved-state values must replace the intent values before the hint button and the icon are
     * drawn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon11);
        // The Mobile Ads SDK is initialised before either ad is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request runs in the background; the activity does not wait for it.
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so the load result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad in this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Load the reward video ad.
        loadRewardedVideoAd();

        // These lookups must come before the switch below, which writes to guessIcon and
        // answerInput and calls setCursorEditText.
        guessIcon=findViewById(R.id.imageView3);
        answerInput=findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton= findViewById(R.id.returnButton);
        hintButton= findViewById(R.id.hintButton);
        arrowButtonForth=findViewById(R.id.imageForth);
        arrowButtonBack=findViewById(R.id.imageBack);

        // getPreferences uses a file private to this activity, so these keys cannot clash with
        // preferences of other activities. Only the solved flags and the count are read from here.
        // currentIcon, the ad allowance and the hints come from the intent instead.
        SharedPreferences preferences= getPreferences(Context.MODE_PRIVATE);
        // Each flag falls back to its field default of false when the key has never been written,
        // so a first visit starts with every icon unsolved and a count of 0.
        icon1=preferences.getBoolean("Icon 1",icon1);
        icon2=preferences.getBoolean("Icon 2",icon2);
        icon3=preferences.getBoolean("Icon 3",icon3);
        icon4=preferences.getBoolean("Icon 4",icon4);
        icon5=preferences.getBoolean("Icon 5",icon5);
        icon6=preferences.getBoolean("Icon 6",icon6);
        icon7=preferences.getBoolean("Icon 7",icon7);
        icon8=preferences.getBoolean("Icon 8",icon8);
        icon9=preferences.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer=preferences.getInt("Correct Answers",numberOfCorrectAnswer);

        // MediaPlayer.create returns a player that is already prepared, so the sound threads can
        // start it directly.
        soundCorrect=MediaPlayer.create(this,R.raw.musicbox);
        soundWrong =MediaPlayer.create(this,R.raw.pigoink);
        Intent intent = getIntent();
        // currentIcon selects the icon and runs from 1 to 9. Without the extra it stays 0, and no case below
        // matches. The image, pattern and names then stay unset, and checkResult and useHint act
        // on nothing until the arrows move currentIcon into range.
        currentIcon=intent.getIntExtra("Icon chosen",currentIcon);
        // The allowance and hint count arrive from the intent; missing extras leave them at 0,
        // which blocks both videos and hints.
        newallowedAds=intent.getIntExtra("Remain ads",newallowedAds);
        hint=intent.getIntExtra("Hints",hint);
        // After a recreation such as a rotation, the bundle written in onSaveInstanceState
        // overrides the intent, so spent hints are not restored: an intent with 3 hints, one hint
        // used and a rotation gives 2, not 3. The flags need no such step because onPause has
        // already written them.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the count before any hint or reward changes it.
        hintButton.setText(Integer.toString(hint));

        // Each case first sets the unsolved look and pattern, then overrides them when the icon is
        // already solved.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.newyork1901xyz);
                answerInput.setHint("Type here: ___  ____  ____");
                rightName="new york 1901";
                displayName="New York 1901";
                // Called before the solved check, so for a solved icon the pattern text is put in
                // and then replaced by displayName.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1==true) {
                    answerInput.setText(displayName);
                    // Icon 1 needs its solved drawable swapped in, like icons 8 and 9 below.
                    guessIcon.setImageResource(R.drawable.newyork1901);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.fishoutofwater);
                rightName="fish out of water";
                answerInput.setHint("Type here: ____  ___  __  _____");
                displayName="Fish Out Of Water";
                setCursorEditText(answerInput.getHint().toString());

                // Icon 2 uses the same drawable solved or not, so only the field and the grey
                // filter change.
                if (icon2==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.asphalt8airbourne);
                rightName="asphalt 8 airbourne";
                answerInput.setHint("Type here: _______  _  \n_________");
                displayName="Asphalt 8: Airbourne";
                setCursorEditText(answerInput.getHint().toString());

                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.dontstarve);
                rightName="dont starve";
                answerInput.setHint("Type here: ____  ______");
                displayName="Don't Starve";
                setCursorEditText(answerInput.getHint().toString());

                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.pristontale);
                rightName="priston tale";
                answerInput.setHint("Type here: _______  ____");
                displayName="Priston Tale";
                setCursorEditText(answerInput.getHint().toString());

                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.gardenscapes);
                rightName="garden scapes";
                answerInput.setHint("Type here: ______  ______");
                displayName="Garden Scapes";
                setCursorEditText(answerInput.getHint().toString());

                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.shadowfight);
                rightName="shadow fight";
                answerInput.setHint("Type here: ______  _____");
                displayName="Shadow Fight";
                setCursorEditText(answerInput.getHint().toString());

                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;


            case 8:
                guessIcon.setImageResource(R.drawable.counterstrikeglobaloffensivexyz);
                rightName="counter strike global offensive";
                answerInput.setHint("Type here: _______  ______  \n______  _________");
                displayName="Counter Strike Global Offensive";
                setCursorEditText(answerInput.getHint().toString());

                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.counterstrikeglobaloffensive);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.shadowofthecolossusxyz);
                rightName="shadow of the colossus";
                answerInput.setHint("Type here: ______  __  ___  \n________");
                displayName="Shadow of the Colossus";
                setCursorEditText(answerInput.getHint().toString());

                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.shadowofthecolossus);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

        }
    }

    /**
     * Puts the pattern into the field as real text and places the cursor at index 11, the length
     * of "Type here: ", so typing starts at the first underscore. The string must be at least 11
     * characters long, or setSelection throws. Each call replaces the click and focus listeners
     * set by the previous call.
     */
    public void setCursorEditText (String string) {
        // Written as text rather than left as a hint so that the cursor can be placed inside it.
        answerInput.setText(string);
        answerInput.setSelection(11);
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field clears both the pattern text and the hint, but only while the
                // pattern is still there, so a typed answer is kept. changeIcon sets a fresh hint
                // before calling this method again, so the emptied hint does not carry over to
                // the next unsolved icon.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // The first tap on an unfocused field only gives focus, so the pattern text is also
        // cleared on focus; the hint stays and shows the pattern.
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
     * Persists the solved flags and the count each time the activity pauses. currentIcon, the hints and the
     * ad allowance are not stored here; they go back only through the activity result.
     */
    @Override
    protected void onPause () {
        super.onPause();
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= preferences.edit();
        editor.putBoolean("Icon 1",icon1);
        editor.putBoolean("Icon 2",icon2);
        editor.putBoolean("Icon 3",icon3);
        editor.putBoolean("Icon 4",icon4);
        editor.putBoolean("Icon 5",icon5);
        editor.putBoolean("Icon 6",icon6);
        editor.putBoolean("Icon 7",icon7);
        editor.putBoolean("Icon 8",icon8);
        editor.putBoolean("Icon 9",icon9);
        editor.putInt("Correct Answers",numberOfCorrectAnswer);
        // commit writes the values synchronously, so they are stored before onPause returns and
        // onCreate can read them back on the next visit.
        editor.commit();
    }

    /**
     * Keeps the values that come from the intent and change during the visit, under the keys
     * onCreate reads back. The flags and count are not here because onPause stores them in
     * preferences.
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
     * Frees what this activity opened: a dialog still on screen is dismissed so its window is not
     * left attached, both players are released, and the rewarded ad and banner are destroyed
     * before the superclass call.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) video_dialog.dismiss();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        if (mRewardedVideoAd != null) mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        super.onDestroy();
    }

    //To grey out icons
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns every colour into its grey level while alpha is kept; a new filter
        // object is returned on each call.
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

/**
 * Wraps the shared soundWrong player in a Thread so it is started from a new thread. Each instance
 * can run only once, and every instance drives the same player.
 */
public class SoundWrong extends Thread {
        public void run () {
            // Starts the player prepared by MediaPlayer.create, or re-prepared by the completion
            // listener below.
            soundWrong.start();
        }
        /**
         * Overrides Thread.interrupt without calling it, so the thread is never interrupted; the
         * method only sets the player's completion listener, replacing any listener set before.
         */
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // A stopped MediaPlayer must be prepared again before it can start, so
                        // stop and prepare leave it ready for the next wrong answer; errors from
                        // either call are logged.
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
 * Works like SoundWrong, for the correct-answer player used by checkResult and useHint.
 */
public class SoundCorrect extends Thread {
        public void run () {
            soundCorrect.start();
        }
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // Same stop and re-prepare step as in SoundWrong, leaving the player ready
                        // for the next correct answer.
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
