/*
 * Runs a screen of a game-name quiz: it shows one of nine game icons, picked by the caller's "Icon
 * chosen" extra, and matches the typed name against a lowercase answer. changeIcon steps between
 * the nine entries with wrap-around, and checkResult and useHint mark the shown entry solved. A
 * finished rewarded video adds a hint while the allowance lasts. Solved flags and the correct
 * count load from this activity's preferences in onCreate and are saved in onPause. Hints and the
 * ad allowance come in as extras, survive recreation through the saved state, and return with the
 * flags in the result from returnButton or onBackPressed.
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
 * Guessing screen for nine icons, selected by currentIcon from 1 to 9. icon1..icon9 record which icons are
 * solved; they persist in this activity's preferences and are returned to the caller on exit.
 */
public class guessIcon32 extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * The icon image. Its drawable is swapped per entry, and greyOutIcon greys it when a solved
     * entry is shown through changeIcon or onCreate.
     */
    ImageView guessIcon;
    /**
     * The answer field. It holds typed text, the blanks written by setCursorEditText, or the
     * solved title, and it is disabled while a solved entry is shown.
     */
    EditText answerInput;
    Button checkingResult, returnButton;
    TextView closeButton;
    /**
     * hintButton shows the remaining hint count as its text. buttonAgree and buttonDecline belong
     * to the reward prompt and are looked up again on each watchrewardvideo call that builds a
     * prompt.
     */
    Button hintButton,buttonAgree, buttonDecline;
    /**
     * currentIcon is the current icon, 1..9. arrowDirection is the tag of the pressed arrow. hint and hint_new
     * are the remaining hints. newallowedAds is the number of reward videos still allowed.
     */
    int currentIcon, arrowDirection, hint_new, hint, newallowedAds;
    /**
     * rightName is the lowercase, punctuation-free answer that checkResult compares against.
     * displayName is the formatted title written into the field once the entry is solved. Both are
     * set together whenever onCreate or changeIcon picks an entry, and they stay null until one of
     * those switches matches a case.
     */
    String rightName, displayName;
    /**
     * changeIcon does not read these fields. It takes the direction from the tag of the view
     * passed to it.
     */
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * The reward prompt. watchrewardvideo builds a new one on each call that passes its checks and
     * keeps only the latest. closeVideoDialog, the decline button, onRewardedVideoAdClosed and
     * onDestroy dismiss it.
     */
    Dialog video_dialog;

    /**
     * Set by useHint when it spends a hint. When it is set, returnButton and onBackPressed report
     * hint_new instead of hint. It is kept across recreation through the saved state.
     */
    Boolean hint_used = false;

    /**
     * Players for the right and wrong answer sounds. onCreate releases these first instances and
     * replaces them with players created from raw resources, and every later use goes through the
     * replacements.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Solved flags, one per entry, matched to currentIcon 1..9. They are boxed Booleans; the ==
     * false tests unbox them, and the primitives returned by getBoolean in onCreate are boxed
     * back. A flag only ever goes from false to true here: no code sets one back to false.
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
     * Raised by one each time a flag goes from false to true, in checkResult or useHint. The flag
     * guards keep one entry from being counted twice. It is stored under "Correct Answers" next to
     * the flags.
     */
    int numberOfCorrectAnswer = 0;

    /**
     * Banner ad, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded video instance. This activity is its listener, so the onRewarded... callbacks below
     * receive its load, show and reward events.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * True after the last load attempt failed and false after a successful load. watchrewardvideo
     * reads it to choose between opening the prompt and retrying the load.
     */
    Boolean videoFail = false;


    /**
     * Dismisses the reward prompt. video_dialog stays null until watchrewardvideo has built a
     * prompt, so that call has to come first.
     */
    public void closeVideoDialog(View view)
    {
        video_dialog.dismiss();
    }

    /**
     * Opens the reward prompt when the last load did not fail and at least one reward video
     * remains. The prompt only offers the video. The hint and the lower allowance both come later
     * in onRewarded, so opening and then declining the prompt costs nothing. Example: with
     * newallowedAds 0, the tap shows the used-up toast and builds no dialog.
     */
    public void watchrewardvideo (View view)
    {
        if (videoFail == false)
        {
            // The >= 1 test treats 0 and any negative count the same way: both show the used-up
            // toast.
            if (newallowedAds>=1)
            {
                // A fresh dialog with fresh listeners on each call. The previous dialog, if any,
                // is replaced in the field.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                // Agree shows the video only after it has finished loading. If it has not, the tap
                // does nothing and the prompt stays open.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                Toast.makeText(this,"You have used up reward videos for today.",Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // A failed load is retried on each tap that reaches this branch. When a retry
            // succeeds, onRewardedVideoAdLoaded clears videoFail, so a later tap can open the
            // prompt.
            Toast.makeText(this,"Video not available. Please return later.",Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }

    }

    /**
     * Requests the next rewarded video for the ad unit. The outcome arrives through
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad. It is called from onCreate, after
     * each close, and on a tap while videoFail is set.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",////////unit id
                new AdRequest.Builder().build());
    }

    /**
     * No action is needed for this event or the other empty callbacks below; the hint depends only
     * on onRewarded.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * Called only for a video watched through: the bonus hint is granted and one allowance is
     * used here. At 0 allowance, watchrewardvideo only shows the toast.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Example: with hint 2 and newallowedAds 3, one watched video leaves hint 3, hint_new 3
        // and newallowedAds 2, and the hint button reads 3.
        newallowedAds--;
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this,"You earned 1 bonus hint!",Toast.LENGTH_SHORT).show();
    }


    /**
     * Reload first, because a rewarded ad can be shown only once. No hint is granted on close.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // The prompt is still open behind the video, because Agree showed the video from it.
        // Dismissing it here returns the player straight to the icon.
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only records the failure. The next watchrewardvideo call shows the unavailable toast and
        // starts another load.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Lets the next watchrewardvideo call open the prompt.
        videoFail = false;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }



    /**
     * Sends the same result as returnButton instead of the default back behaviour: the flags, the
     * count, the ad allowance and the remaining hints. Leaving by back therefore keeps the
     * progress made on this screen.
     */
    @Override
    public void onBackPressed() {

        // The intent only carries result data to the activity that started this one. Its Level32
        // component starts nothing here.
        Intent intent = new Intent(this, Level32.class);

        intent.putExtra("Number of Correct",numberOfCorrectAnswer);

        intent.putExtra("Icon 1", icon1);
        intent.putExtra("Icon 2", icon2);
        intent.putExtra("Icon 3", icon3);
        intent.putExtra("Icon 4", icon4);
        intent.putExtra("Icon 5", icon5);
        intent.putExtra("Icon 6", icon6);
        intent.putExtra("Icon 7", icon7);
        intent.putExtra("Icon 8", icon8);
        intent.putExtra("Icon 9", icon9);
        // The allowance after any onRewarded calls on this screen.
        intent.putExtra("Remain ads",newallowedAds);

        if (hint_used)
        {
            intent.putExtra("Remaining hints",hint_new);
        }
        else {
            intent.putExtra("Remaining hints",hint);
        }
        // setResult comes before finish so that the result is attached when the activity closes.
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Button handler that gives the same result as onBackPressed. The two build identical extras,
     * so a key added to one belongs in the other; otherwise the caller receives different data
     * depending on how the player left.
     */
    public void returnButton(View view){

        Intent intent = new Intent (this,Level32.class);

        intent.putExtra("Number of Correct",numberOfCorrectAnswer);

        intent.putExtra("Icon 1", icon1);
        intent.putExtra("Icon 2", icon2);
        intent.putExtra("Icon 3", icon3);
        intent.putExtra("Icon 4", icon4);
        intent.putExtra("Icon 5", icon5);
        intent.putExtra("Icon 6", icon6);
        intent.putExtra("Icon 7", icon7);
        intent.putExtra("Icon 8", icon8);
        intent.putExtra("Icon 9", icon9);
        intent.putExtra("Remain ads",newallowedAds);

        if (hint_used)
        {
            intent.putExtra("Remaining hints",hint_new);
        }
        else {
            intent.putExtra("Remaining hints",hint);
        }
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Plays the correct-answer sound. run only calls start on the shared soundCorrect player,
     * which plays on its own, so the thread ends right after that call.
     */
    public class SoundCorrect extends Thread {
        public void run()
        {
            soundCorrect.start();
        }
        /**
         * This interrupt does not call Thread.interrupt. It only installs a completion listener on
         * soundCorrect. checkResult and useHint call it after the sound has been started, and the
         * listener resets the player once the sound ends.
         */
        public void interrupt()
        {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try
                    {
                        // stop followed by prepare puts the finished player back in the prepared
                        // state, so the next start plays the sound from the beginning. A failure
                        // here is only logged.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Works like SoundCorrect, but for the wrong-answer sound and the soundWrong player.
     */
    public class SoundWrong extends Thread {
        public void run()
        {
            soundWrong.start();
        }
        public void interrupt()
        {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try
                    {
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Checks the typed answer for the current entry. Only the branch that matches currentIcon can
     * run. A match marks the entry solved, shows displayName, plays the correct sound, adds one to
     * the count and locks the field. A miss shows a toast and plays the wrong sound. Any exception
     * is logged, and the interrupt calls at the end still run.
     */
    public void checkResult (View view) {

        // New thread objects on each call, because a Thread can be started only once.
        guessIcon32.SoundCorrect correct = new guessIcon32.SoundCorrect ();
        guessIcon32.SoundWrong wrong = new guessIcon32.SoundWrong();

        try {
            // The solved-flag guard skips an icon that is already solved: no toast, no sound, and
            // numberOfCorrectAnswer is not counted twice. If currentIcon is outside 1..9, nothing happens.
            if (currentIcon == 1 && icon1 == false) {
                // The input is trimmed and lowercased, then must match exactly. Example: "  Dying
                // LIGHT " becomes "dying light" and matches entry 9. "Yu-Gi-Oh! Duel Links"
                // becomes "yu-gi-oh! duel links", which does not equal "yugioh duel links", so the
                // punctuation in displayName has to be left out. Untouched blanks such as "Type
                // here: _____  _____" never match.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    // The solved title replaces the input, and disabling the field stops further
                    // typing until changeIcon enables it again for an unsolved entry.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    // For entries 5, 6, 8 and 9, solving also swaps in the drawable used in their
                    // solved view; the other entries keep the image already shown. No grey filter
                    // is applied here. The grey appears when the entry is next shown by changeIcon
                    // or onCreate.
                    guessIcon.setImageResource(R.drawable.theresistance);
                    icon5 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon6 = true;
                    guessIcon.setImageResource(R.drawable.divinityoriginalsin2);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.cookservedelicious);
                    icon8 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.dyinglight);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else
                {
                    Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Both reset listeners are installed after every check, whichever sound was played. A
        // later call replaces them with the same reset behaviour.
        correct.interrupt();
        wrong.interrupt();

    }



    /**
     * Spends one hint to solve the current entry without typing. The result is the same as a
     * correct checkResult, except that hint goes down by one and hint_used is set. With hint at 0,
     * or with the entry already solved, nothing changes and no hint is spent. Example: hint 3 on
     * unsolved entry 4 leaves hint 2 and hint_new 2, and raises the count by one.
     */
    public void useHint(View view)
    {

        guessIcon32.SoundCorrect correct = new guessIcon32.SoundCorrect();

        try {

            // Only the branch that matches currentIcon can run, and it subtracts one, so hint
            // never drops below 0 through this method.
            if (hint > 0) {
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    // hint_new is set equal to hint on every change, here and in
                    // onRewarded. Either branch in returnButton and onBackPressed
                    // therefore reports the current count.
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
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
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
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
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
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
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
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
                    // As in checkResult, entries 5, 6, 8 and 9 switch to their solved drawable at
                    // once, without the grey filter.
                    guessIcon.setImageResource(R.drawable.theresistance);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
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
                    guessIcon.setImageResource(R.drawable.divinityoriginalsin2);
                    answerInput.setText(displayName);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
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
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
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
                    guessIcon.setImageResource(R.drawable.cookservedelicious);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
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
                    guessIcon.setImageResource(R.drawable.dyinglight);
                    Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1 ;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

            // Installs the reset listener on soundCorrect after the sound has been started.
            correct.interrupt();

    }

    /**
     * Moves to the previous or next entry, chosen by the tag of the tapped view. Tag 100 steps
     * back and 200 steps forward, with wrap-around between 1 and 9; any other number changes
     * nothing. Each move sets rightName and displayName. The entry is then shown either solved
     * (greyed and locked) or unsolved (with its blanks and an editable field).
     */
    public void changeIcon   (View view){

        // The tag has to be a number string; otherwise parseInt throws NumberFormatException.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection == 100)
        {
            // Clears the previous entry's text first, so neither a solved title nor typed text
            // carries over to the new entry.
            answerInput.setText("");
            // Back navigation wraps from 1 to 9. If currentIcon is below 1, nothing changes.
            if (currentIcon>1)
            {
                // Example: currentIcon 4 becomes 3, and the switch loads "euclidean lands".
                currentIcon = currentIcon-1;
                switch (currentIcon)
                {
                    case 1:
                        rightName = "brawl stars";
                        displayName = "Brawl Stars";
                        // Solved view: the title, a locked field and the grey filter from
                        // greyOutIcon.
                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.brawlstars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            // Unsolved view: setCursorEditText writes the blanks into the field as
                            // text. The field is unlocked again because a solved entry shown
                            // earlier may have disabled it.
                            guessIcon.setImageResource(R.drawable.brawlstars);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Replacing the filter with colour 0 removes the grey left by a solved
                            // entry shown earlier.
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 2:
                        rightName = "the last of us";
                        displayName = "The Last of Us";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.thelastofus);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.thelastofus);
                            answerInput.setHint("Type here: ___  ____  __  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3:
                        rightName = "euclidean lands";
                        displayName = "Euclidean Lands";
                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.euclideanlands);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.euclideanlands);
                            answerInput.setHint("Type here: _________  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "rise up";
                        displayName = "Rise Up";
                        if (icon4)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.riseup);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.riseup);
                            answerInput.setHint("Type here: ____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:

                        rightName = "the resistance";
                        displayName = "The Resistance";
                        if (icon5)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theresistance);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            // Entries 5, 6, 8 and 9 show a different drawable while unsolved than
                            // in their solved view. Entries 1 to 4 and 7 use the same drawable in
                            // both views.
                            guessIcon.setImageResource(R.drawable.theresistancexyz);
                            answerInput.setHint("Type here: ___  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:

                        rightName = "divinity original sin 2";
                        displayName = "Divinity: Original Sin II";
                        if (icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.divinityoriginalsin2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.divinityoriginalsin2xyz);
                            // This hint holds a line break, so its blanks span two lines of the
                            // field.
                            answerInput.setHint("Type here: ________ \n________  ___  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:

                        rightName = "yugioh duel links";
                        displayName = "Yu-Gi-Oh! Duel Links";
                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohduellinks);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.yugiohduellinks);
                            answerInput.setHint("Type here: ______  ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8:
                        rightName = "cook serve delicious";
                        displayName = "Cook, Serve, Delicious";
                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cookservedelicious);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.cookservedeliciousxyz);
                            answerInput.setHint("Type here: ____  _____  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9:
                        rightName = "dying light";
                        displayName = "Dying Light";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dyinglight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.dyinglightxyz);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                }
            }
            else
            {
                if (currentIcon==1)
                {
                    // Example: currentIcon 1 becomes 9, and the block below loads "dying light".
                    currentIcon=9;

                    if (currentIcon == 9)
                    {
                        rightName = "dying light";
                        displayName = "Dying Light";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dyinglight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.dyinglightxyz);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                    }
                }
            }
        }

        // This test is separate from the 100 test, and the back block never sets a value that
        // makes it apply, so each tap runs at most one of the two blocks.
        if (arrowDirection == 200)
        {
            answerInput.setText("");
            // Forward navigation wraps from 9 to 1. An currentIcon of 0 steps to 1 through the switch.
            if (currentIcon<9)
            {
                // Example: currentIcon 8 becomes 9, and the switch loads "dying light".
                currentIcon = currentIcon+1;
                switch (currentIcon)
                {
                    case 1:
                        rightName = "brawl stars";
                        displayName = "Brawl Stars";
                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.brawlstars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.brawlstars);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:
                        rightName = "the last of us";
                        displayName = "The Last of Us";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.thelastofus);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.thelastofus);
                            answerInput.setHint("Type here: ___  ____  __  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3:
                        rightName = "euclidean lands";
                        displayName = "Euclidean Lands";
                        if (icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.euclideanlands);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.euclideanlands);
                            answerInput.setHint("Type here: _________  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "rise up";
                        displayName = "Rise Up";
                        if (icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.riseup);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.riseup);
                            answerInput.setHint("Type here: ____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:

                        rightName = "the resistance";
                        displayName = "The Resistance";
                        if (icon5)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theresistance);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.theresistancexyz);
                            answerInput.setHint("Type here: ___  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;

                    case 6:

                        rightName = "divinity original sin 2";
                        displayName = "Divinity: Original Sin II";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.divinityoriginalsin2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                            {
                            guessIcon.setImageResource(R.drawable.divinityoriginalsin2xyz);
                            answerInput.setHint("Type here: ________ \n________  ___  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:

                        rightName = "yugioh duel links";
                        displayName = "Yu-Gi-Oh! Duel Links";
                        if (icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohduellinks);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.yugiohduellinks);
                            answerInput.setHint("Type here: ______  ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8:
                        rightName = "cook serve delicious";
                        displayName = "Cook, Serve, Delicious";
                        if (icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.cookservedelicious);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.cookservedeliciousxyz);
                            answerInput.setHint("Type here: ____  _____  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9:
                        rightName = "dying light";
                        displayName = "Dying Light";
                        if (icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dyinglight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.dyinglightxyz);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                }
            }
            else
            {
                // Wrap forward: currentIcon 9 becomes 1 and loads "brawl stars". A value above 9
                // passes neither test and is left as it is.
                if (currentIcon==9)
                {
                    currentIcon=1;

                    if (currentIcon == 1)
                    {
                        rightName = "brawl stars";
                        displayName = "Brawl Stars";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.brawlstars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.brawlstars);
                            answerInput.setHint("Type here: _____  _____");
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
     * Sets up the ads, views and sounds, then restores state in a fixed order. The solved flags
     * and count come from preferences, and currentIcon, the ad allowance and the hints come from
     * the intent. The saved state is applied last, so values from a recreation win over the
     * original extras. Finally the switch shows the chosen entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon32);

        // MobileAds is initialised before the banner and the rewarded video are requested.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is registered before the first load, so that load's loaded or failed
        // callback reaches this activity and sets videoFail.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        /////////////connect xml//////////////////////////////

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences with MODE_PRIVATE gives a preferences file tied to this activity class,
        // which keeps these keys apart from other activities' files. The current field values,
        // false and 0, are the defaults on a first run.
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        icon1 = sharedPreferences.getBoolean("Icon 1", icon1);
        icon2 = sharedPreferences.getBoolean("Icon 2", icon2);
        icon3 = sharedPreferences.getBoolean("Icon 3", icon3);
        icon4 = sharedPreferences.getBoolean("Icon 4", icon4);
        icon5 = sharedPreferences.getBoolean("Icon 5", icon5);
        icon6 = sharedPreferences.getBoolean("Icon 6", icon6);
        icon7 = sharedPreferences.getBoolean("Icon 7", icon7);
        icon8 = sharedPreferences.getBoolean("Icon 8", icon8);
        icon9 = sharedPreferences.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = sharedPreferences.getInt("Correct Answers",numberOfCorrectAnswer);

        // The players from the field declarations are released before they are replaced.
        // MediaPlayer.create returns an already prepared player, so the first start needs no
        // prepare call. create can return null, which onDestroy checks before releasing.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(this,R.raw.pigoink);

        /////////////////////get the father intent//////////////////////

        Intent intent = getIntent();

        // Without the extra, currentIcon stays 0 and no case below matches. The screen then shows
        // no entry, rightName stays null, checkResult and useHint do nothing, and the forward
        // arrow steps to entry 1.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);

        // The ad allowance and hint count come from the intent (or the saved state after
        // recreation) and go back only through the result. They are not written to preferences.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);

        // Hints arrive under "Hints" but go back to the caller under "Remaining hints".
        hint = intent.getIntExtra("Hints",hint);
        // A recreated activity keeps the current entry, the allowance and the hints it had before.
        // The solved flags do not need this, because they come back from preferences, which
        // onPause writes.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The count is shown before the switch, so it appears even when currentIcon matches no
        // case.
        hintButton.setText(Integer.toString(hint));

        // This chooses the image, answer and hint from currentIcon, and the solved view when its
        // flag loaded above is set.
        switch (currentIcon)
        {
            case 1:
                guessIcon.setImageResource(R.drawable.brawlstars);
                rightName = "brawl stars";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Brawl Stars";
                // For an unsolved entry, the blanks stay as text. For a solved entry, the title
                // set just below overwrites them.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                guessIcon.setImageResource(R.drawable.thelastofus);
                rightName = "the last of us";
                answerInput.setHint("Type here: ___  ____  __  __");
                displayName = "The Last of Us";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                guessIcon.setImageResource(R.drawable.euclideanlands);
                rightName = "euclidean lands";
                answerInput.setHint("Type here: _________  _____");
                displayName = "Euclidean Lands";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.riseup);
                rightName = "rise up";
                answerInput.setHint("Type here: ____  __");
                displayName = "Rise Up";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.theresistancexyz);
                rightName = "the resistance";
                answerInput.setHint("Type here: ___  __________");
                displayName = "The Resistance";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    // For entries 5, 6, 8 and 9, the unsolved drawable set above is swapped for
                    // the solved one.
                    guessIcon.setImageResource(R.drawable.theresistance);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.divinityoriginalsin2xyz);
                rightName = "divinity original sin 2";
                answerInput.setHint("Type here: ________ \n________  ___  _");
                displayName = "Divinity: Original Sin II";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.divinityoriginalsin2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.yugiohduellinks);
                rightName = "yugioh duel links";
                answerInput.setHint("Type here: ______  ____  _____");
                displayName = "Yu-Gi-Oh! Duel Links";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8:
                guessIcon.setImageResource(R.drawable.cookservedeliciousxyz);
                rightName = "cook serve delicious";
                answerInput.setHint("Type here: ____  _____  _________");
                displayName = "Cook, Serve, Delicious";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.cookservedelicious);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.dyinglightxyz);
                rightName = "dying light";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Dying Light";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.dyinglight);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

        }

    }

    // Shows the hint as text and puts the cursor right after "Type here: "
    public void setCursorEditText(String text)
    {
        // The blanks are written as real text, so the field starts filled instead of showing a
        // grey hint.
        answerInput.setText(text);
        // Index 11 is the length of "Type here: " (four letters, a space, four letters, a colon
        // and a space). Every hint passed in starts with that text, so the index is always within
        // the field's text.
        answerInput.setSelection(11);
        // The hint is placed as real text. Focusing the field clears the text (the hint stays
        // visible), and a tap while the text still equals the hint clears both; typed text is
        // never cleared. Each call replaces the listeners set by the previous call.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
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
     * Writes the flags and count each time the activity leaves the foreground, so solved entries
     * persist even if the process ends after this point. Hints and the ad allowance are not
     * written here.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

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
        // commit writes synchronously and returns only once the values are stored.
        editor.commit();
    }

    /**
     * Saves the values that come from the intent and change on this screen, so onCreate restores
     * them after recreation instead of reading the original extras again. The keys match the ones
     * onCreate reads back.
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
     * Closes the prompt if one was built, releases both ads and both players, then hands over to
     * the superclass.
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

    /**
     * Builds a new filter on each call. setSaturation(0) turns the image to greyscale, which is
     * how a solved entry looks.
     */
    public ColorMatrixColorFilter greyOutIcon ()
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return new ColorMatrixColorFilter(matrix);
    }

}
