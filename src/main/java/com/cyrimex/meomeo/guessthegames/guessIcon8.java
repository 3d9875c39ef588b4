/*
 * Runs the level-8 guessing screen, showing one of nine icons at a time and checking the player's
 * typed name against a lower-case answer string, or revealing it for a hint. changeIcon loads each
 * icon's answer, pattern and image and wraps round at both ends. checkResult and useHint mark
 * icons solved and play sounds through two shared MediaPlayer objects. Solved flags and the
 * correct count are read from activity preferences in onCreate and written in onPause, while
 * hints, ad allowance and the current icon arrive as extras and survive recreation through the
 * instance bundle. Rewarded-video callbacks add hints, and returnButton or Back sends all state
 * back as the activity result.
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
 * Level-8 screen for nine icons, chosen by currentIcon from 1 to 9. The player types a name, spends a hint,
 * or earns hints by watching rewarded videos. Solved flags are saved in preferences and handed
 * back to the caller on return.
 */
public class guessIcon8 extends AppCompatActivity implements RewardedVideoAdListener {
    ImageButton arrowButtonBack, arrowButtonForth;
    /**
     * hintButton doubles as the hint counter: each change to hint is followed by setText on it,
     * and no other view shows the count.
     */
    Button checkingResult, returnButton, hintButton;
    /**
     * Belongs to the reward dialog's layout, so it is looked up anew on each dialog built in
     * watchrewardvideo.
     */
    TextView closeButton;
    EditText answerInput;

    Button buttonAgree, buttonDecline;
    /**
     * Created only inside watchrewardvideo, so it stays null until the reward dialog is first
     * opened; closeVideoDialog and onRewardedVideoAdClosed expect it to exist.
     */
    Dialog video_dialog;

    ImageView guessIcon;
    /**
     * rightName is the lower-case string that a trimmed, lower-cased answer must equal.
     * displayName is the cased text written into the field once the icon is solved. Both are set
     * whenever changeIcon or onCreate selects an icon.
     */
    String rightName, displayName;
    /**
     * hint is the live hint count and hint_new mirrors it after every change. newallowedAds is how
     * many more rewarded videos may pay out; onRewarded lowers it by one.
     */
    int hint, hint_new, newallowedAds;
    /**
     * Set by the first hint spent in useHint. It decides whether hint or hint_new is returned, and
     * it is kept across recreation in the instance bundle.
     */
    Boolean hint_used = false;
    /**
     * onCreate releases these initial players and points the fields at players created from raw
     * resources. After that each field holds a prepared player, or null if creation failed.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * currentIcon is the icon on screen, from 1 to 9. arrowDirection holds the tag of the last arrow pressed.
     */
    int arrowDirection, currentIcon;

    /**
     * iconN is true once icon N is solved; N matches the value of currentIcon.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false;
    Boolean icon7 = false, icon8 = false, icon9 = false;
    /**
     * Counts solved icons. Each increment is guarded by that icon's false flag, so an icon adds at
     * most one. It is loaded from and saved to preferences under "Correct Answers" and returned to
     * the caller under "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;
    private AdView mAdView;
    /**
     * Loaded in onCreate, again after every close, and after a refused request while videoFail is
     * set; onDestroy destroys it.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * True after the last load failed and false after the last load succeeded. It starts false, so
     * before any load result arrives the dialog can open and its agree button simply waits on
     * isLoaded.
     */
    Boolean videoFail = false;


    /**
     * Click handler taking a View for closing the reward dialog. It needs video_dialog to have
     * been created by an earlier watchrewardvideo call.
     */
    public void closeVideoDialog(View v){
        video_dialog.dismiss();
    }

    /**
     * Entry point for earning hints. It only opens a confirmation dialog; playing the video
     * happens from the dialog's agree button, and the hint itself arrives later through
     * onRewarded.
     */
    public void watchrewardvideo(View v) {
        // videoFail is set by the last failed load and cleared by the next successful one. While
        // it is set, no dialog opens and a new load is requested.
        if (!videoFail){
            // An allowance is spent in onRewarded, only for a video watched through.
            // newallowedAds comes from the caller and is handed back under "Remain ads".
            if ( newallowedAds >= 1){
                // A fresh dialog is built on every call and replaces the field, so later dismiss
                // calls act on the most recent one.
                video_dialog = new Dialog(guessIcon8.this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                //Dialog elements
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                //Buttons events
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no ad has loaded yet, the tap does nothing and the dialog stays open;
                        // the player can still decline or close it.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Declining only closes the dialog. No allowance is spent and the hint count is
                // unchanged.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            }
            else{
                // Reached when newallowedAds is 0 or below, for example after the caller passed 0
                // or every allowance was used in onRewarded.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // Each refused tap also starts a new load. A success clears videoFail, so a later tap
            // can open the dialog.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    /**
     * Loading is asynchronous, and its outcome arrives through onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad, which flip videoFail. Called from onCreate, after each close,
     * and whenever the player asks while videoFail is set.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clearing the flag lets the next watchrewardvideo call open the dialog instead of showing
        // the unavailable toast.
        videoFail = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * A rewarded ad can be shown only once per load, so a new one is requested as soon as this one
     * closes. The bonus hint is granted in onRewarded, not here on close.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        //Ads close
        loadRewardedVideoAd();

        // In this class the video is shown only from the dialog's agree button, so the dialog
        // still open behind it is closed here.
        video_dialog.dismiss();
    }

    /**
     * Grants one hint per completed reward: hint and hint_new rise together, the label updates,
     * and one allowance is spent. For example, with hint 2 and newallowedAds 3, a watched video
     * leaves hint 3, hint_new 3 and newallowedAds 2.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        //Reward event, only for a video watched through
        hint++;
        hint_new = hint;
        // The label is refreshed at once, so the new hint can be spent in useHint straight away.
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();

        //Allowances
        newallowedAds--;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Failure only sets the flag. The next tap on the reward control shows the unavailable
        // toast and triggers a new load.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Replaces the default Back behaviour. It does not call super; it builds the same result as
     * returnButton and finishes, so any change to these extras must be mirrored there.
     */
    @Override
    public void onBackPressed() {
        // The Intent's target is never started. setResult only hands its extras to whichever
        // activity started this one for a result.
        Intent dataBackToLevel8ScreenOnSystemBackButton = new Intent(this, Level8.class);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Number of Correct", numberOfCorrectAnswer);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 1", icon1);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 2", icon2);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 3", icon3);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 4", icon4);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 5", icon5);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 6", icon6);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 7", icon7);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 8", icon8);
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Icon 9", icon9);
        // Uses the same "Remain ads" key that onCreate reads, so the allowance round-trips between
        // the level screen and this one.
        dataBackToLevel8ScreenOnSystemBackButton.putExtra("Remain ads", newallowedAds);
        // hint_new is assigned together with hint wherever hint changes, in useHint and
        // onRewarded. Either branch therefore sends the current count.
        if(hint_used) {
            dataBackToLevel8ScreenOnSystemBackButton.putExtra("Remaining hints", hint_new);
        }else{
            dataBackToLevel8ScreenOnSystemBackButton.putExtra("Remaining hints", hint);}
        try{
            // setResult must come before finish, or the caller would not receive these extras.
            setResult(Activity.RESULT_OK, dataBackToLevel8ScreenOnSystemBackButton);
            finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gives the on-screen return control the same result as onBackPressed: the nine flags, the
     * correct count, the remaining allowance and the hints. Hints come in under "Hints" but go out
     * under "Remaining hints".
     */
    public void returnButton(View v){
        Intent dataBackToLevel8ScreenOnScreenButton = new Intent(this, Level8.class);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Number of Correct", numberOfCorrectAnswer);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 1", icon1);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 2", icon2);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 3", icon3);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 4", icon4);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 5", icon5);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 6", icon6);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 7", icon7);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 8", icon8);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Icon 9", icon9);
        dataBackToLevel8ScreenOnScreenButton.putExtra("Remain ads", newallowedAds);
        if(hint_used) {
            dataBackToLevel8ScreenOnScreenButton.putExtra("Remaining hints", hint_new);
        }else{
            dataBackToLevel8ScreenOnScreenButton.putExtra("Remaining hints", hint);}
        try{
            setResult(Activity.RESULT_OK, dataBackToLevel8ScreenOnScreenButton);
            finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed text against icon currentIcon. Only the block for the current icon runs, and an icon
     * that is already solved is ignored silently. Exceptions are logged, and the sound listeners
     * are still installed afterwards.
     */
    public void checkResult (View v){
        // A Thread object can be started only once, so new sound threads are made on every call.
        // Each is started only on its matching outcome.
        SoundCorrect correct_sound = new SoundCorrect();
        SoundWrong wrong_sound = new SoundWrong();
        try {

            // Each block runs its comparison only while its icon is unsolved. That flag test keeps
            // the counter from rising twice for one icon.
            if (currentIcon == 1) {
                if (icon1 == false) {
                    // Trimmed, lower-cased input must equal rightName exactly. For example, "  Abc
                    // Def " becomes "abc def" and matches a rightName of "abc def", while an extra
                    // inner space or any punctuation makes it fail.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // Writing displayName and then disabling the field shows the canonical
                        // name and blocks further typing for the solved icon.
                        answerInput.setText(displayName);
                        icon1 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        // The count rises here and in useHint only. onPause persists it, and the
                        // result extras return it.
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        // A wrong answer leaves the typed text and all state unchanged, so the
                        // player can edit the guess and try again.
                        wrong_sound.start();
                    }
                }
            }

            if (currentIcon == 2) {
                if (icon2 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon2 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong_sound.start();
                    }
                }
            }

            if (currentIcon == 3) {
                if (icon3 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // For icons 3, 4, 8 and 9, the unsolved state shows a separate ...xyz
                        // drawable, so solving swaps in the plain image. Icons 1, 2, 5, 6 and 7
                        // use one image for both states.
                        guessIcon.setImageResource(R.drawable.battlerealms);
                        icon3 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong_sound.start();
                    }
                }
            }

            if (currentIcon == 4) {
                if (icon4 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Same swap as for icon 3: the plain drawable replaces the ...xyz one
                        // shown while unsolved.
                        guessIcon.setImageResource(R.drawable.feedingfrenzy);
                        icon4 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong_sound.start();
                    }
                }
            }

            if (currentIcon == 5) {
                if (icon5 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon5 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong_sound.start();}
                }
            }

            if (currentIcon == 6) {
                if (icon6 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong_sound.start();}
                }
            }

            if (currentIcon == 7) {
                if (icon7 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong_sound.start();}
                }
            }

            if (currentIcon == 8) {
                if (icon8 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.sleepingdogs);
                        icon8 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong_sound.start();}
                }
            }

            if (currentIcon == 9) {
                if (icon9 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.megapolis);
                        icon9 = true;
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct_sound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon8.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong_sound.start();}
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
        // These overrides do not interrupt threads. They install completion listeners on the
        // shared players, so each sound rewinds after finishing and can play again on the next
        // call.
        correct_sound.interrupt();
        wrong_sound.interrupt();
    }

    /**
     * Spends one hint to solve the current icon without typing. When hint is above zero and the
     * icon is unsolved, it marks the icon solved, lowers hint and hint_new together, sets
     * hint_used, fills in displayName and counts a correct answer. With no hints, or on a solved
     * icon, nothing changes and no hint is spent. For example, hint 1 on an unsolved icon leaves
     * hint 0, and further taps do nothing.
     */
    public void useHint(View v) {
        SoundCorrect correct_sound = new SoundCorrect();
        try {
            // A count of zero or below stops here, so this method never takes hint below zero.
            if (hint > 0) {
                if (currentIcon == 1) {
                    if (icon1 == false) {
                        icon1 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        // Once set, the result extras and the saved bundle carry hint_new, which
                        // equals hint right after this assignment.
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 2) {
                    if (icon2 == false) {
                        icon2 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 3) {
                    if (icon3 == false) {
                        icon3 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        // As in checkResult, solving icon 3 replaces the ...xyz image with the
                        // plain one.
                        guessIcon.setImageResource(R.drawable.battlerealms);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 4) {
                    if (icon4 == false) {
                        icon4 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.feedingfrenzy);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 5) {
                    if (icon5 == false) {
                        icon5 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 6) {
                    if (icon6 == false) {
                        icon6 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 7) {
                    if (icon7 == false) {
                        icon7 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 8) {
                    if (icon8 == false) {
                        icon8 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.sleepingdogs);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 9) {
                    if (icon9 == false) {
                        icon9 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.megapolis);
                        Toast.makeText(guessIcon8.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct_sound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Only the correct sound is used here, so only its completion listener is installed.
        correct_sound.interrupt();
    }

    /**
     * Steps to the previous or next icon according to the pressed view's tag: 100 goes back and
     * 200 goes forward, wrapping from 1 to 9 and from 9 to 1. Each move clears the field and loads
     * the new rightName and displayName. A solved icon is then shown greyed with its answer filled
     * in and the field disabled. An unsolved icon gets its colours back, pattern text and an
     * enabled field. Any other numeric tag changes nothing.
     */
    public void changeIcon (View v){
            // The tag must be a numeric string. Integer.parseInt throws NumberFormatException
            // otherwise, and this method does not catch it.
            arrowDirection = Integer.parseInt (v.getTag().toString());
            if(arrowDirection == 100){
                // Cleared first so that a previous guess or a solved icon's name never carries
                // over; the solved branches write displayName again.
                answerInput.setText("");
                // Stepping back from icon 1 wraps round to icon 9, keeping currentIcon within 1..9.
                if (currentIcon>1){currentIcon--;
                    // The switch runs after the decrement, so stepping back from 5 lands on case
                    // 4.
                    switch (currentIcon) {
                        case 1:
                            rightName = "ticket to ride";
                            displayName = "Ticket To Ride";
                            if (icon1) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.tickettoride);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                // The grey filter marks a solved icon, and the disabled field
                                // keeps its text from being edited.
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.tickettoride);
                                // The underscore groups follow the answer's word lengths, with two
                                // spaces between groups (six, two and four letters here).
                                // setCursorEditText then puts this pattern into the field as text.
                                answerInput.setHint("Type here: ______  __  ____");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                // Colour 0 is fully transparent, so this replaces any grey filter
                                // and the image shows in its own colours again.
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 2:
                            rightName = "songpop 2";
                            displayName = "SongPop 2";
                            if (icon2) {
                                guessIcon.setImageResource(R.drawable.songpop2);
                                answerInput.setText(displayName);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.songpop2);
                                answerInput.setHint("Type here: _______  _");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 3:
                            rightName = "battle realms";
                            displayName = "Battle Realms";
                            if (icon3) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.battlerealms);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                // Unsolved icon 3 shows the ...xyz drawable; the plain drawable
                                // appears only once the icon is solved.
                                guessIcon.setImageResource(R.drawable.battlerealmsxyz);
                                answerInput.setHint("Type here: ______  ______");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 4:
                            rightName = "feeding frenzy";
                            displayName = "Feeding Frenzy";
                            if (icon4) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.feedingfrenzy);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.feedingfrenzyxyz);
                                answerInput.setHint("Type here: _______  ______");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 5:
                            rightName = "gunbound";
                            displayName = "Gunbound";
                            if (icon5) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.gunbound);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.gunbound);
                                answerInput.setHint("Type here: ________");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 6:
                            rightName = "deer hunter 2016";
                            displayName = "Deer Hunter 2016";
                            if (icon6) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.deerhunter2016);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.deerhunter2016);
                                answerInput.setHint("Type here: ____  ______  ____");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 7:
                            rightName = "run sausage run";
                            displayName = "Run Sausage Run!";
                            if (icon7) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.runsausagerun);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.runsausagerun);
                                answerInput.setHint("Type here: ___  _______  ___");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 8:
                            rightName = "sleeping dogs";
                            displayName = "Sleeping Dogs";
                            if (icon8) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.sleepingdogs);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.sleepingdogsxyz);
                                answerInput.setHint("Type here: ________  ____");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 9:
                            rightName = "megapolis";
                            displayName = "Megapolis";
                            if (icon9) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.megapolis);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.megapolisxyz);
                                answerInput.setHint("Type here: _________");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                    }
                }else{
                    // Reached only when currentIcon is 1 or less. Only currentIcon == 1 wraps; a value such as 0
                    // leaves the screen unchanged.
                    if (currentIcon==1){
                        // Example: on icon 1 the back arrow sets currentIcon to 9 and loads icon
                        // 9's answer and image.
                        currentIcon=9;
                        // This test is always true straight after the assignment. The block loads
                        // icon 9 exactly as case 9 of the switch does, without break statements
                        // because it is not inside a switch.
                        if(currentIcon==9){
                            rightName = "megapolis";
                            displayName = "Megapolis";
                            if (icon9) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.megapolis);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());

                            }else{
                                // Same unsolved setup as case 9: ...xyz image, nine-underscore
                                // pattern, field enabled and colours restored.
                                guessIcon.setImageResource(R.drawable.megapolisxyz);
                                answerInput.setHint("Type here: _________");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                            }
                        }
                    }
                }
            }
            // This is a separate if, not an else-if, but one tag value can equal only one of 100
            // and 200, so at most one branch runs per tap.
            if(arrowDirection == 200){
                answerInput.setText("");
                // Values 0 to 8 step forward, so a screen opened with currentIcon 0 reaches icon 1
                // here through case 1.
                if (currentIcon<9){currentIcon++;
                    switch (currentIcon) {
                        case 1:
                            rightName = "ticket to ride";
                            displayName = "Ticket To Ride";
                            if (icon1) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.tickettoride);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.tickettoride);
                                answerInput.setHint("Type here: ______  __  ____");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 2:
                            rightName = "songpop 2";
                            displayName = "SongPop 2";
                            if (icon2) {
                                guessIcon.setImageResource(R.drawable.songpop2);
                                answerInput.setText(displayName);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.songpop2);
                                answerInput.setHint("Type here: _______  _");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 3:
                            rightName = "battle realms";
                            displayName = "Battle Realms";
                            if (icon3) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.battlerealms);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.battlerealmsxyz);
                                answerInput.setHint("Type here: ______  ______");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 4:
                            rightName = "feeding frenzy";
                            displayName = "Feeding Frenzy";
                            if (icon4) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.feedingfrenzy);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.feedingfrenzyxyz);
                                answerInput.setHint("Type here: _______  ______");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 5:
                            rightName = "gunbound";
                            displayName = "Gunbound";
                            if (icon5) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.gunbound);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.gunbound);
                                answerInput.setHint("Type here: ________");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 6:
                            rightName = "deer hunter 2016";
                            displayName = "Deer Hunter 2016";
                            if (icon6) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.deerhunter2016);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.deerhunter2016);
                                answerInput.setHint("Type here: ____  ______  ____");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 7:
                            rightName = "run sausage run";
                            displayName = "Run Sausage Run!";
                            if (icon7) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.runsausagerun);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.runsausagerun);
                                answerInput.setHint("Type here: ___  _______  ___");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 8:
                            rightName = "sleeping dogs";
                            displayName = "Sleeping Dogs";
                            if (icon8) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.sleepingdogs);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.sleepingdogsxyz);
                                answerInput.setHint("Type here: ________  ____");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                        case 9:
                            rightName = "megapolis";
                            displayName = "Megapolis";
                            if (icon9) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.megapolis);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());
                                break;
                            }else{
                                guessIcon.setImageResource(R.drawable.megapolisxyz);
                                answerInput.setHint("Type here: _________");
                                setCursorEditText(answerInput.getHint().toString());
                                answerInput.setCursorVisible(true);
                                answerInput.setEnabled(true);
                                guessIcon.setColorFilter(0);
                                break;
                            }
                    }
                }else{
                    // Reached only when currentIcon is 9 or more. Only currentIcon == 9 wraps to icon 1.
                    if (currentIcon==9){
                        // Example: on icon 9 the forward arrow sets currentIcon to 1 and loads
                        // icon 1 as case 1 does.
                        currentIcon=1;
                        if(currentIcon==1){
                            rightName = "ticket to ride";
                            displayName = "Ticket To Ride";
                            if (icon1) {
                                answerInput.setText(displayName);
                                guessIcon.setImageResource(R.drawable.tickettoride);
                                answerInput.setCursorVisible(false);
                                answerInput.setEnabled(false);
                                guessIcon.setColorFilter(greyOutIcon());

                            }else{
                                guessIcon.setImageResource(R.drawable.tickettoride);
                                answerInput.setHint("Type here: ______  __  ____");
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
     * Sets up the screen in a fixed order: layout, ads, views, solved flags from preferences,
     * sound players, intent extras, saved-instance values, and finally the switch that draws the
     * current icon. The drawing must come last because it reads the flags and currentIcon loaded
     * before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the window opens without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon8);

        //Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests the banner ad; its load result is not observed in this class.
        mAdView.loadAd(adRequest);

        //Reward video ads
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registers this activity for the rewarded-video callbacks before the first load, so the
        // load result reaches onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Views are looked up only after setContentView; before it, findViewById would find
        // nothing in this activity.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        //Initialize the SharedPreferences
        SharedPreferences saveData = getPreferences(MODE_PRIVATE);

        //Getting all the Data when started
        icon1 = (saveData.getBoolean("Icon 1", icon1));
        // Each flag defaults to its field's current value, false, when the key has never been
        // written, so a first run starts with nothing solved.
        icon2 = (saveData.getBoolean("Icon 2", icon2));
        icon3 = (saveData.getBoolean("Icon 3", icon3));
        icon4 = (saveData.getBoolean("Icon 4", icon4));
        icon5 = (saveData.getBoolean("Icon 5", icon5));
        icon6 = (saveData.getBoolean("Icon 6", icon6));
        icon7 = (saveData.getBoolean("Icon 7", icon7));
        icon8 = (saveData.getBoolean("Icon 8", icon8));
        icon9 = (saveData.getBoolean("Icon 9", icon9));
        // Reads the same key that onPause writes; if it is absent the count stays 0.
        numberOfCorrectAnswer = (saveData.getInt("Correct Answers", numberOfCorrectAnswer));

        // The players from the field initialisers are released before the fields are pointed at
        // new players.
        soundCorrect.release();
        soundWrong.release();
        // MediaPlayer.create returns an already prepared player, so start works without a prepare
        // call; it returns null if creation fails.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        //Initialize the intent to take data from level8 activity
        Intent dataComeOnLevel8Screen = getIntent();
        // If the extra is missing, currentIcon stays 0. No case below matches, rightName stays null, and the
        // check and hint buttons act on nothing until the forward arrow moves to icon 1.
        currentIcon = dataComeOnLevel8Screen.getIntExtra("Icon chosen", currentIcon);
        // The allowance comes from the level screen and is sent back under the same key.
        newallowedAds = dataComeOnLevel8Screen.getIntExtra("Remain ads", newallowedAds);

        //Hints
        hint = dataComeOnLevel8Screen.getIntExtra("Hints", hint);
        // A non-null bundle means the activity is being recreated, so values saved in
        // onSaveInstanceState override the extras read above. For example, extras give 3 hints,
        // the player spends one and rotates the device, and the bundle restores 2.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Set after both sources are read, so the label shows the final count.
        hintButton.setText(Integer.toString(hint));

        // Every case calls setCursorEditText first and then, when the icon is solved, overwrites
        // the field with displayName, so the pattern stays as the hint in either state. A
        // currentIcon outside 1 to 9 matches no case.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.tickettoride);
                answerInput.setHint("Type here: ______  __  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "ticket to ride";
                displayName = "Ticket To Ride";
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                guessIcon.setImageResource(R.drawable.songpop2);
                answerInput.setHint("Type here: _______  _");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "songpop 2";
                displayName = "SongPop 2";
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                // For icons with a separate ...xyz drawable, the unsolved image is set first and
                // replaced below if the icon is solved.
                guessIcon.setImageResource(R.drawable.battlerealmsxyz);
                answerInput.setHint("Type here: ______  ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "battle realms";
                displayName = "Battle Realms";
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.battlerealms);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.feedingfrenzyxyz);
                answerInput.setHint("Type here: _______  ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "feeding frenzy";
                displayName = "Feeding Frenzy";
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.feedingfrenzy);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.gunbound);
                answerInput.setHint("Type here: ________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "gunbound";
                displayName = "Gunbound";
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.deerhunter2016);
                answerInput.setHint("Type here: ____  ______  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "deer hunter 2016";
                displayName = "Deer Hunter 2016";
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.runsausagerun);
                answerInput.setHint("Type here: ___  _______  ___");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "run sausage run";
                displayName = "Run Sausage Run!";
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8:
                guessIcon.setImageResource(R.drawable.sleepingdogsxyz);
                answerInput.setHint("Type here: ________  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "sleeping dogs";
                displayName = "Sleeping Dogs";
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.sleepingdogs);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.megapolisxyz);
                answerInput.setHint("Type here: _________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "megapolis";
                displayName = "Megapolis";
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.megapolis);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }


    }

    /**
     * Shows the hint pattern as editable text with the cursor after the prefix. Tapping or
     * focusing the field while the pattern is still there clears it for typing.
     */
    public void setCursorEditText(String currentTextBoxContent) {
        // Making the pattern the text, equal to the hint, lets the listeners below recognise
        // untouched blanks by comparing the text with the hint.
        answerInput.setText(currentTextBoxContent);
        // Place the cursor right after the "Type here: " prefix
        answerInput.setSelection(11);
        // Each call replaces the previous listeners. While the pattern is still the text, a tap
        // wipes both text and hint and gaining focus wipes the text, so the underscore pattern is
        // gone once the user starts typing; later taps keep what was typed.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is exact, so once any character is typed or removed the text no
                // longer equals the hint and taps leave it alone.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus is ignored; only gaining focus with the pattern unchanged clears
                // the text.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Writes the solved flags and correct count every time the activity pauses, which covers both
     * returning to the caller and leaving the app; onCreate reads the same keys. Hints and
     * allowance are not stored here; they travel through the extras and the instance bundle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences saveCompleteSate = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editSaveState = saveCompleteSate.edit();

        //Save all data for later
        editSaveState.putBoolean("Icon 1", icon1);
        editSaveState.putBoolean("Icon 2", icon2);
        editSaveState.putBoolean("Icon 3", icon3);
        editSaveState.putBoolean("Icon 4", icon4);
        editSaveState.putBoolean("Icon 5", icon5);
        editSaveState.putBoolean("Icon 6", icon6);
        editSaveState.putBoolean("Icon 7", icon7);
        editSaveState.putBoolean("Icon 8", icon8);
        editSaveState.putBoolean("Icon 9", icon9);
        editSaveState.putInt("Correct Answers", numberOfCorrectAnswer);
        // commit writes synchronously and returns whether it succeeded; that return value is not
        // checked here.
        editSaveState.commit();
    }

    /**
     * Stores the values that preferences do not hold, so recreation can restore them. onCreate
     * reads these keys after the intent extras, so these take priority.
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
        // Dismissing first means no dialog window outlives the activity.
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover MediaPlayer.create having returned null in onCreate.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * Builds a new filter on every call. Saturation 0 turns each colour into grey of matching
     * brightness.
     */
    public ColorMatrixColorFilter greyOutIcon() {

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Plays the correct-answer sound through the shared soundCorrect field. Starting the thread
     * calls MediaPlayer.start on a new thread, and the overridden interrupt installs a completion
     * listener instead of interrupting anything. Both members act on the same player, so a new
     * instance per call is enough.
     */
    public class SoundCorrect extends Thread{
        @Override
        public void run(){
            // Runs on the new thread. MediaPlayer.start returns without waiting for playback to
            // finish.
            soundCorrect.start();
        }

        @Override
        public void interrupt(){
            // Each call replaces any earlier listener, since a MediaPlayer keeps only one
            // completion listener.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // After playback ends the player is in the completed state. stop followed
                        // by prepare puts it back into the prepared state, so the next start plays
                        // from the beginning.
                        mp.stop();
                        mp.prepare();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundCorrect, applied to the wrong-answer player soundWrong and used only by
     * checkResult.
     */
    public class SoundWrong extends Thread{
        @Override
        public void run(){
            soundWrong.start();
        }

        @Override
        public void interrupt() {
            // Rewinds soundWrong after each play with the same stop-then-prepare step, so repeated
            // wrong guesses replay the sound from its start.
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
    }
}
