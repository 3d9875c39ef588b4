/*
 * Runs one level's guessing screen, where the player sees one of nine icons and either types its
 * name or spends a hint to reveal it. onCreate takes the chosen icon, the hint count and the ad
 * allowance from the starting Intent, or from saved state after a recreation, and loads the solved
 * flags from this activity's preferences. changeIcon steps through icons 1 to 9 with wrap-around,
 * rebuilding the image and the answer field each time, while checkResult and useHint mark the
 * shown icon solved and count it. Rewarded videos add hints through the ad listener callbacks.
 * Both exit paths hand flags, counts, hints and allowance back as the activity result, and onPause
 * writes the flags to preferences.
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
 * Screen for guessing the nine icons of one level. currentIcon selects the icon (1 to 9), and icon1 to icon9
 * record which are solved; those flags persist across visits. Hints and the rewarded-video
 * allowance come in through the Intent and go back through the result.
 */
public class guessIcon41 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * The single image view whose drawable and colour filter are swapped for each icon. Icons 2,
     * 3, 4, 5, 7 and 8 use an xyz drawable while unsolved and a plain drawable once solved; icons
     * 1, 6 and 9 use one drawable in both states.
     */
    ImageView guessIcon;
    ImageButton arrowButtonBack;
    ImageButton arrowButtonForth;
    /**
     * Which of the nine icons is on screen, 1 to 9. Every per-icon branch in checkResult, useHint,
     * changeIcon and onCreate keys off it, so a value outside 1 to 9 matches none of them and
     * checking or hinting does nothing.
     */
    int currentIcon;
    /**
     * The last arrow tag read by changeIcon: 100 steps back and 200 steps forth.
     */
    int arrowDirection;
    EditText answerInput;
    /**
     * The lowercase answer that checkResult compares the trimmed, lowercased input against. It is
     * set together with displayName whenever currentIcon changes, and stays null if onCreate
     * starts with an out-of-range icon.
     */
    String rightName;
    /**
     * The capitalised name written into the field once the icon is solved, whether by a correct
     * guess, by a hint, or on coming back to an icon already solved.
     */
    String displayName;
    /**
     * A new dialog is built on each watchrewardvideo tap that passes its checks. It is later
     * dismissed by the decline button, closeVideoDialog, onRewardedVideoAdClosed or onDestroy.
     */
    Dialog video_dialog;

    Button returnButton;
    Button hintButton;

    TextView closeButton;
    Button buttonAgree;
    Button buttonDecline;

    /**
     * The number of rewarded videos still allowed, taken from the Intent or from saved state.
     * watchrewardvideo opens the offer only while it is at least 1, and onRewarded lowers it by
     * one per reward. For example, 2 allows two rewards, after which the next tap shows the
     * used-up toast.
     */
    int newallowedAds;

    Button checkingResult;
    /**
     * Hints available. It is decremented by useHint and incremented after each rewarded video
     * watched through.
     */
    int hint;
    /**
     * A copy of hint, taken whenever useHint or onRewarded changes hint. The exit paths send it
     * when hint_used is true.
     */
    int hint_new;
    /**
     * Becomes true once a hint is spent here. It is saved and restored with the instance state, so
     * the exit paths make the same choice after a recreation.
     */
    Boolean hint_used = false;

    /**
     * Both players start as plain MediaPlayer objects, so the fields are not null before onCreate.
     * onCreate releases them and replaces them with prepared players for the two sound resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * The solved flags for icons 1 to 9. checkResult or useHint can turn each one true at most
     * once, and nothing in this class assigns false to one after start-up. onCreate reads them
     * from preferences and onPause writes them back, under the keys "Icon 1" to "Icon 9".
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
     * The count of icons solved. Because of the unsolved guards it rises exactly once for each
     * icon that becomes solved on this screen. It is stored under "Correct Answers" and returned
     * under "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;

    /**
     * True after the last rewarded-video load failed, and false after one succeeded. While it is
     * true, watchrewardvideo shows a toast and retries the load instead of offering a video.
     */
    Boolean videoFail = false;

    /**
     * The banner ad view, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * The rewarded-video instance, whose callbacks come to this activity as its listener. onCreate
     * obtains it before any load or show, and onDestroy destroys it.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Dismisses whichever offer dialog is current. It relies on watchrewardvideo having created
     * video_dialog first.
     */
    public void closeVideoDialog (View view) {
        video_dialog.dismiss();
    }

    /**
     * Offers a rewarded video in exchange for a bonus hint. The checks run in this order: a failed
     * last load comes first and triggers a new load, then a spent allowance, and only then is the
     * dialog shown.
     */
    public void watchrewardvideo(View view) {

        if (videoFail == false) {
            if (newallowedAds >= 1) {

                // Each tap builds a fresh dialog and binds its buttons again, because the buttons
                // are looked up inside that dialog's own content view.
                video_dialog = new Dialog(guessIcon41.this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Agreeing does nothing while no video has loaded, and the dialog then
                        // stays open. If a video shows and is later closed,
                        // onRewardedVideoAdClosed dismisses this dialog.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Declining only closes the dialog; the allowance and the hint count stay
                        // as they were.
                        video_dialog.dismiss();
                    }
                });
            } else {
                Toast.makeText(guessIcon41.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(guessIcon41.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // The load is retried so that a later tap may find videoFail cleared by
            // onRewardedVideoAdLoaded.
            loadRewardedVideoAd();
        }

    }

    /**
     * Called from onCreate, again after each close, and after a tap while the last load had failed.
     */
    private void loadRewardedVideoAd() {
        // Loading is asynchronous. The outcome arrives later in onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad, which set videoFail for watchrewardvideo to check.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    /**
     * Fires only for a video watched through, so the hint and the spent allowance are counted here.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Example: hint 2 becomes 3 and the button reads 3. The toast is shown from this callback
        // on each reward.
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon41.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // The allowance is spent only here, on a completed reward. A video closed before its
        // reward leaves newallowedAds unchanged. For example, 1 drops to 0, and the next tap then
        // shows the used-up toast.
        newallowedAds--;
    }

    /**
     * This callback and the other empty ones below need no action. The reward is handled in
     * onRewarded and the reload in onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video is requested as soon as one closes. The dialog is dismissed here because
        // agreeing did not close it. video_dialog is set at this point, since a video is only
        // shown from its agree button.
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The error code is not used; any failure only sets the flag that watchrewardvideo checks.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears a failure flag left by an earlier load, so the next tap can offer the video.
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
    public void onBackPressed()
    {


        // The extras below make up the whole result, and their keys must match whatever reads it.
        // The nine flags go as booleans, and the count, the allowance and the hints go as ints.
        Intent myIntent = new Intent(guessIcon41.this, Level41.class);

        // Hints arrive under the key "Hints" but leave under "Remaining hints", while the
        // allowance uses "Remain ads" in both directions.
        myIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        myIntent.putExtra("Icon 1", icon1);
        myIntent.putExtra("Icon 2", icon2);
        myIntent.putExtra("Icon 3", icon3);
        myIntent.putExtra("Icon 4", icon4);
        myIntent.putExtra("Icon 5", icon5);
        myIntent.putExtra("Icon 6", icon6);
        myIntent.putExtra("Icon 7", icon7);
        myIntent.putExtra("Icon 8", icon8);
        myIntent.putExtra("Icon 9", icon9);
        // The allowance is sent even when unchanged, so the caller receives the current count
        // after any rewards spent here.
        myIntent.putExtra("Remain ads", newallowedAds);

        // hint_new is set equal to hint in useHint and in onRewarded, and hint_used
        // becomes true only in useHint. So either branch sends the current hint count.
        if (hint_used == true) {
            myIntent.putExtra("Remaining hints", hint_new);
        }
        else {
            myIntent.putExtra("Remaining hints", hint);
        }

        try {
            // setResult comes before finish so that the caller receives this intent when the
            // activity closes.
            setResult(Activity.RESULT_OK, myIntent);
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void returnButton (View view)
    {
        // Builds the same result as onBackPressed, key for key, so the on-screen button and the
        // back key end the screen in the same way. A new key has to be added to both methods.
        Intent myIntent = new Intent(guessIcon41.this, Level41.class);

        myIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        myIntent.putExtra("Icon 1", icon1);
        myIntent.putExtra("Icon 2", icon2);
        myIntent.putExtra("Icon 3", icon3);
        myIntent.putExtra("Icon 4", icon4);
        myIntent.putExtra("Icon 5", icon5);
        myIntent.putExtra("Icon 6", icon6);
        myIntent.putExtra("Icon 7", icon7);
        myIntent.putExtra("Icon 8", icon8);
        myIntent.putExtra("Icon 9", icon9);
        myIntent.putExtra("Remain ads", newallowedAds);
        // Makes the same choice as onBackPressed; both branches send the current hint count.
        if (hint_used == true) {
            myIntent.putExtra("Remaining hints", hint_new);
        }
        else {
            myIntent.putExtra("Remaining hints", hint);
        }


        // finish ends the activity, and onPause then writes the solved flags and the count to
        // preferences on the way out.
        try {
            setResult(Activity.RESULT_OK, myIntent);
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed name for the current icon only. An icon already solved is skipped without a
     * toast or a sound. The input is trimmed and lowercased before an exact equals against
     * rightName, so surrounding spaces and capitals are forgiven, but inner spacing and
     * punctuation must match.
     */
    public void checkResult (View view)
    {
        // correct.start() below is Thread.start(), which runs SoundCorrect.run(), which then starts the
        // MediaPlayer field. A Thread can be started only once, so a fresh pair is made on every
        // press.
        SoundCorrect correct = new SoundCorrect();
        // On a given press at most one of the two threads is started, and neither is started on a
        // solved icon.
        SoundWrong wrong = new SoundWrong();
        try {
            if (currentIcon==1) {
                if (icon1 == false) {
                    // Example: if rightName were "abc d", typing "  ABC d " trims to "ABC d",
                    // lowercases to "abc d" and matches. "abc  d", with two inner spaces, would
                    // not match. Text still holding the blank pattern never matches, so it gets
                    // "Try again!".
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // The field is filled with the capitalised name and then locked. A
                        // disabled field takes no more typing or taps, so the listeners from
                        // setCursorEditText cannot clear the name. Icon 1 keeps its image, since
                        // the same drawable serves both states.
                        answerInput.setText(displayName);
                        icon1 = true;
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        // Starts the thread whose run method plays soundCorrect. The count is
                        // raised only inside the unsolved guard, so each icon adds at most one.
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        // A wrong guess leaves the field editable with its text in place, so the
                        // player can edit it and try again.
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            // On success, icons 2 to 5, 7 and 8 also switch to their plain drawable. The grey
            // filter is not applied here; it appears only when the icon is shown again through
            // changeIcon or onCreate.
            if (currentIcon==2) {
                if (icon2 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.loveyoutobits);
                        icon2 = true;
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon==3) {
                if (icon3 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.stockpile);
                        icon3 = true;
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon==4) {
                if (icon4 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.metalslug3);
                        icon4 = true;
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon==5) {
                if (icon5 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.bombercrew);
                        icon5 = true;
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            // Icon 6 uses one drawable in both states, so on success only the field changes.
            if (currentIcon==6) {
                if (icon6 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon==7) {
                if (icon7 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        guessIcon.setImageResource(R.drawable.littlealchemist);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon==8) {
                if (icon8 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        guessIcon.setImageResource(R.drawable.thewitcherwildhunt);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            // Like icons 1 and 6, icon 9 has no image swap on success.
            if (currentIcon==9) {
                if (icon9 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon9 = true;
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);

                    } else {
                        Toast.makeText(guessIcon41.this,"Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
        }
        catch (Exception e)
        {
            // An exception from any branch is printed and swallowed, so the cleanup calls below
            // still run.
            e.printStackTrace();
        }
        // Both interrupt overrides run, even on the thread that was never started. They do not
        // call Thread.interrupt; they only install a completion listener on the shared player,
        // which stops and re-prepares it after playback ends so the next press can start it again.
        correct.interrupt();
        wrong.interrupt();


    }

    /**
     * Reveals the current icon in exchange for one hint. Nothing happens at all when hint is 0 or
     * below, or when the icon is already solved, so a hint is never spent on a solved icon.
     * Example: with hint 3 on an unsolved icon, hint and hint_new end at 2, the button shows 2 and
     * hint_used becomes true.
     */
    public void useHint (View view) {
        // Only the correct-answer sound is needed here, because a hint always succeeds once the
        // guards pass.
        SoundCorrect correct = new SoundCorrect();
        try {
            if (hint > 0) {
                if (currentIcon==1) {
                    if (icon1 == false) {
                        icon1 = true;
                        // The count drops before the button text is refreshed, so the button shows
                        // the new value.
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                // The branches differ only in their image swap; icons 1, 6 and 9 have none, as in
                // checkResult.
                if (currentIcon==2) {
                    if (icon2 == false) {
                        icon2 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.loveyoutobits);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon==3) {
                    if (icon3 == false) {
                        icon3 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.stockpile);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon==4) {
                    if (icon4 == false) {
                        icon4 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.metalslug3);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon==5) {
                    if (icon5 == false) {
                        icon5 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.bombercrew);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon==6) {
                    if (icon6 == false) {
                        icon6 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon==7) {
                    if (icon7 == false) {
                        icon7 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        // For icons 7 and 8 the image swap comes before hint_new is set. Both are
                        // plain assignments on the same thread, so the order does not change the
                        // result.
                        guessIcon.setImageResource(R.drawable.littlealchemist);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon==8) {
                    if (icon8 == false) {
                        icon8 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.thewitcherwildhunt);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon==9) {
                    if (icon9 == false) {
                        icon9 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon41.this,"Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The same cleanup as in checkResult. It installs a completion listener that stops and
        // re-prepares soundCorrect, whether or not the sound started.
        correct.interrupt();

    }


    /**
     * Moves to the neighbouring icon and rebuilds the screen for it: rightName, displayName, the
     * image, the colour filter, and the field's text, hint and enabled state. The arrow's tag must
     * parse as an int. 100 steps back, 200 steps forth, and any other number only clears nothing
     * and changes nothing.
     */
    public void changeIcon (View view) {
        // Integer.parseInt throws on a tag that is not a decimal number, and a view without a tag
        // would make getTag return null.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        //100 = back arrow: previous icon, wrapping from 1 to 9

        if (arrowDirection == 100) {
            // Clearing first means a half-typed guess never carries over to the next icon. The
            // cases below then write either the solved name or the blank pattern.
            answerInput.setText("");
            // Example: currentIcon 3 becomes 2 and case 2 runs. Icon 1 goes to the wrap branch
            // below. 0 or less matches neither branch, so only the clear above happens.
            if (currentIcon > 1) {
                currentIcon--;
                switch (currentIcon) {
                    case 1:
                        rightName = "stellar fox";
                        displayName = "Stellar Fox";

                        // A solved icon shows its name, locked and with the grey filter. An
                        // unsolved icon shows the pattern with the field enabled again, because
                        // the same field may have been locked for the previous icon.
                        if (icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.stellarfox);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.stellarfox);
                            answerInput.setHint("Type here: _______  ___");
                            // The pattern is copied from the hint just set, so the hint and the
                            // visible text start out equal. That equality is what the listeners in
                            // setCursorEditText test for.
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Colour 0 replaces any grey filter left by a solved icon shown
                            // before, so the unsolved icon is drawn in full colour.
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:

                        rightName = "love you to bits";
                        displayName = "Love You to Bits";

                        if (icon2==true)
                        {
                            guessIcon.setImageResource(R.drawable.loveyoutobits);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Unsolved icon 2 shows its xyz drawable; the plain drawable appears
                            // only once the icon is solved.
                            guessIcon.setImageResource(R.drawable.loveyoutobitsxyz);
                            answerInput.setHint("Type here: ____  ___  __  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3:
                        rightName = "stockpile";
                        displayName = "Stockpile";

                        if (icon3==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.stockpile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.stockpilexyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "metal slug 3";
                        displayName = "Metal Slug 3";

                        if (icon4==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.metalslug3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.metalslug3xyz);
                            answerInput.setHint("Type here: _____  ____  _");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:
                        rightName = "bomber crew";
                        displayName = "Bomber Crew";

                        if (icon5==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bombercrew);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.bombercrewxyz);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:
                        rightName = "pocket city";
                        displayName = "Pocket City";

                        if (icon6==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pocketcity);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Icon 6 shares its drawable between the two states, so only the
                            // filter and the field mark it solved.
                            guessIcon.setImageResource(R.drawable.pocketcity);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:
                        rightName = "little alchemist";
                        displayName = "Little Alchemist";

                        if (icon7==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.littlealchemist);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.littlealchemistxyz);
                            answerInput.setHint("Type here: ______  _________");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 8:
                        rightName = "the witcher wild hunt";
                        displayName = "The Witcher: Wild Hunt";

                        if (icon8==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thewitcherwildhunt);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.thewitcherwildhuntxyz);
                            // This pattern contains a newline, so the blanks span two lines.
                            // Position 11, where setCursorEditText puts the cursor, still falls at
                            // the end of the "Type here: " prefix on the first line.
                            answerInput.setHint("Type here: ___  _______  \n____  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 9:
                        rightName = "vampyr";
                        displayName = "Vampyr";

                        if (icon9==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.vampyr);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.vampyr);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else {

                // currentIcon is 1 or below here. Only 1 wraps to 9, and the inner check after
                // that assignment always holds.
                if (currentIcon == 1) {
                    currentIcon = 9;
                    if (currentIcon==9) {
                        rightName = "vampyr";
                        displayName = "Vampyr";

                        if (icon9==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.vampyr);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.vampyr);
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

        //200 = forth arrow: next icon, wrapping from 9 to 1

        if (arrowDirection == 200) {
            // The forth branch mirrors the back branch case for case. A change to one icon's
            // strings, images or pattern has to be made in both branches, and in onCreate as well.
            answerInput.setText("");
            // Forward from 9 wraps to 1. A value below 1 steps up, so currentIcon = 0 moves to 1; a value
            // above 9 does nothing here.
            if (currentIcon < 9) {
                currentIcon++;
                // Example: currentIcon 8 becomes 9 and case 9 runs. At 9 the else branch below
                // wraps to 1.
                switch (currentIcon) {
                    case 1:
                        rightName = "stellar fox";
                        displayName = "Stellar Fox";

                        if (icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.stellarfox);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.stellarfox);
                            answerInput.setHint("Type here: _______  ___");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:

                        rightName = "love you to bits";
                        displayName = "Love You to Bits";

                        if (icon2==true)
                        {
                            guessIcon.setImageResource(R.drawable.loveyoutobits);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.loveyoutobitsxyz);
                            answerInput.setHint("Type here: ____  ___  __  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3:
                        rightName = "stockpile";
                        displayName = "Stockpile";

                        if (icon3==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.stockpile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.stockpilexyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "metal slug 3";
                        displayName = "Metal Slug 3";

                        if (icon4==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.metalslug3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.metalslug3xyz);
                            answerInput.setHint("Type here: _____  ____  _");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:
                        rightName = "bomber crew";
                        displayName = "Bomber Crew";

                        if (icon5==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bombercrew);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.bombercrewxyz);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:
                        rightName = "pocket city";
                        displayName = "Pocket City";

                        if (icon6==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pocketcity);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pocketcity);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:
                        rightName = "little alchemist";
                        displayName = "Little Alchemist";

                        if (icon7==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.littlealchemist);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.littlealchemistxyz);
                            answerInput.setHint("Type here: ______  _________");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8:
                        rightName = "the witcher wild hunt";
                        displayName = "The Witcher: Wild Hunt";

                        if (icon8==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thewitcherwildhunt);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // A two-line pattern, as in the back branch.
                            guessIcon.setImageResource(R.drawable.thewitcherwildhuntxyz);
                            answerInput.setHint("Type here: ___  _______  \n____  ____");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9:
                        rightName = "vampyr";
                        displayName = "Vampyr";

                        if (icon9==true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.vampyr);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.vampyr);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());

                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    //There is no 'default' here because if value of currentIcon is out of range
                    //then I simply won't do anything about it.
                }
            }
            else {
                // Only 9 wraps to 1, and the inner check after the assignment always holds.
                if (currentIcon == 9) {
                    currentIcon = 1;
                    if (currentIcon==1) {
                        rightName = "stellar fox";
                        displayName = "Stellar Fox";

                        if (icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.stellarfox);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.stellarfox);
                            answerInput.setHint("Type here: _______  ___");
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
     * Builds the screen in a fixed order: the layout and ads first, then the views, the stored
     * flags and the sounds, and finally the chosen icon. The switch at the end needs the views,
     * the flags and currentIcon all in place before it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is applied to the window before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon41);


        //Push ads
        MobileAds.initialize(this,"ca-app-pub-0000000000000000");


        // The banner is requested with a default request built with no options.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        // The listener is attached before the first load, so the load callbacks reach videoFail.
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

        // getPreferences is private to this activity, so the solved flags and the correct count
        // live in a file of their own. Hints and the ad allowance are not stored here; they arrive
        // through the Intent, or from the saved state after a recreation.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // Each read falls back to the field's starting value, false or 0, when the key has never
        // been written.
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

        // The placeholder players from the field initialisers are released before being replaced.
        // MediaPlayer.create returns a player that is already prepared, so start can be called on
        // it directly; it returns null if creation fails, which is why onDestroy checks before
        // release.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(this,R.raw.pigoink);

        Intent intent = getIntent();
        // Missing extras fall back to the field values, so currentIcon, newallowedAds and hint all start at
        // 0 in that case.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // Saved state is read after the Intent, so after a recreation the values changed on this
        // screen override those the screen was started with.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button shows the hint count as a plain number.
        hintButton.setText(Integer.toString(hint));

        // An icon solved before opens in its solved look with the field locked, as in changeIcon.
        // An out-of-range currentIcon matches no case and leaves rightName null. That includes 0,
        // the value when the extra is missing.
        switch (currentIcon) {
            case 1:
                // Each case sets the unsolved look first and then overwrites it when the flag is
                // true, whereas changeIcon picks one look. A freshly inflated field starts enabled
                // with no filter on the image, so only the solved path changes those.
                guessIcon.setImageResource(R.drawable.stellarfox);
                rightName = "stellar fox";
                answerInput.setHint("Type here: _______  ___");
                displayName = "Stellar Fox";
                // setCursorEditText also runs for a solved icon; its pattern text is then replaced
                // by displayName a few lines below.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                // Icons 2, 3, 4, 5, 7 and 8 start on their xyz drawable and switch to the plain
                // one when solved.
                guessIcon.setImageResource(R.drawable.loveyoutobitsxyz);
                rightName = "love you to bits";
                answerInput.setHint("Type here: ____  ___  __  ____");
                displayName = "Love You to Bits";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2==true) {
                    guessIcon.setImageResource(R.drawable.loveyoutobits);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                guessIcon.setImageResource(R.drawable.stockpilexyz);
                rightName = "stockpile";
                answerInput.setHint("Type here: _________");
                displayName = "Stockpile";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.stockpile);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.metalslug3xyz);
                rightName = "metal slug 3";
                answerInput.setHint("Type here: _____  ____  _");
                displayName = "Metal Slug 3";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.metalslug3);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.bombercrewxyz);
                rightName = "bomber crew";
                answerInput.setHint("Type here: ______  ____");
                displayName = "Bomber Crew";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.bombercrew);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.pocketcity);
                rightName = "pocket city";
                answerInput.setHint("Type here: ______  ____");
                displayName = "Pocket City";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.littlealchemistxyz);
                rightName = "little alchemist";
                answerInput.setHint("Type here: ______  _________");
                displayName = "Little Alchemist";
                setCursorEditText(answerInput.getHint().toString());

                if (icon7==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.littlealchemist);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8:
                guessIcon.setImageResource(R.drawable.thewitcherwildhuntxyz);
                rightName = "the witcher wild hunt";
                // A two-line pattern, as in changeIcon.
                answerInput.setHint("Type here: ___  _______  \n____  ____");
                displayName = "The Witcher: Wild Hunt";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thewitcherwildhunt);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.vampyr);
                rightName = "vampyr";
                answerInput.setHint("Type here: ______");
                displayName = "Vampyr";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }


    /**
     * Builds a new filter on each call. A ColorMatrix with saturation 0 maps every pixel to grey,
     * which marks an icon as already solved.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Copies the hint into the field as real text, not only as a hint, and parks the cursor after
     * the prefix. A tap while the text is still the pattern empties both text and hint, and gaining
     * focus empties the text, so the player types into an empty field. Called after every setHint
     * for an unsolved icon.
     */
    public void setCursorEditText (String string) {
        // setSelection(11) puts the cursor just after "Type here: ", which is 11 characters long:
        // 4 letters, a space, 4 letters, a colon and a space. Every pattern passed in starts with
        // that prefix. A string shorter than 11 characters would make setSelection throw
        // IndexOutOfBoundsException.
        answerInput.setText(string);
        answerInput.setSelection(11);
        // Each call replaces the previous click listener, so only one is attached at a time. The
        // text is compared with the hint rather than with a fixed string, so the same listener
        // works for every icon's pattern.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        // Unlike the click listener, gaining focus keeps the hint, so the blanks stay visible as
        // hint text in the now empty field.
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
     * Runs on every pause, including when the exit paths call finish, so the flags and the count
     * are written before this screen closes. The keys match those read in onCreate.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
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
        // commit writes synchronously and returns only when the write is done.
        editor.commit();
    }

    /**
     * Keeps only the values that are not in preferences: the icon, the allowance and the hint
     * state. onCreate reads them back after the Intent extras.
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
     * The dialog is dismissed first, so that it is not left tied to a window that is going away.
     * Both ad objects and both players are then released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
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
     * Plays the correct-answer sound on its own thread. The name soundCorrect inside refers to the
     * outer MediaPlayer field.
     */
    public class SoundCorrect extends Thread {

        @Override
        public void run() {

            // Runs on the new thread. MediaPlayer.start only begins playback and returns at once,
            // so the thread finishes almost immediately.
            soundCorrect.start();
        }

        /**
         * Replaces Thread.interrupt without calling it, so the thread itself is never interrupted.
         * Each call sets the completion listener again, replacing the previous one.
         */
        @Override
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    try{
                        // After playback ends, stop followed by prepare returns the player to the
                        // prepared state for the next start. prepare can throw IOException or
                        // IllegalStateException, which are printed and ignored here.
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

    /**
     * Does for soundWrong what SoundCorrect does for soundCorrect. checkResult starts one of the
     * two threads on each unsolved guess and calls interrupt on both.
     */
    public class SoundWrong extends Thread {

        @Override
        public void run() {

            // The name soundWrong here refers to the outer MediaPlayer field.
            soundWrong.start();
        }

        @Override
        public void interrupt() {
            // Installs the same stop-and-prepare completion listener as SoundCorrect.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    try{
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
}
