/*
 * Runs one screen of a game-title guessing quiz. It shows a game image, checks a typed or
 * hint-revealed answer, and lets the player page through nine entries with two arrow buttons.
 * onCreate picks the entry from the starting intent and draws it, and changeIcon redraws it on
 * each arrow press. checkResult and useHint mark the current entry solved, raise the
 * correct-answer counter and lock the field. A rewarded video, offered through watchrewardvideo,
 * adds a hint in onRewarded. onPause writes the solved state to preferences, while hints and the
 * ad allowance go back only through setResult in returnButton or onBackPressed.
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
 * Guess screen for nine icons. The solved flags icon1 to icon9 are indexed by currentIcon and saved in
 * preferences. The hint and ad counts arrive by intent and go back in the activity result.
 */
public class guessIcon19 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Shows the current entry. changeIcon and the solve handlers swap its drawable, and changeIcon
     * sets or clears a grey colour filter so that a solved entry looks different when it is
     * revisited.
     */
    ImageView guessIcon;
    /**
     * Holds the player's guess. For an unsolved entry, setCursorEditText fills it with the
     * blank-pattern text. For a solved entry it holds displayName and is disabled, so no further
     * guess can be typed.
     */
    EditText answerInput;
    /**
     * rightName is the lower-case answer that checkResult compares with the trimmed, lower-cased
     * input. displayName is the cased title written into the field once the entry is solved. Both
     * are reassigned whenever currentIcon changes. With no entry loaded, rightName is null, and
     * String.equals(null) returns false, so no guess matches.
     */
    String rightName, displayName;
    Button checkingResult, returnButton;
    /**
     * currentIcon is the current icon, from 1 to 9, and selects which flag and name the handlers use.
     * arrowDirection holds the arrow tag from the last press.
     */
    int currentIcon,arrowDirection;
    /**
     * Hint count, shown as the text of hintButton. It starts from the "Hints" extra or the saved
     * state. It drops by one for each useHint that reveals an entry and rises by one for each
     * onRewarded.
     */
    int hint;
    /**
     * Copy of hint, taken each time useHint or onRewarded changes it. onBackPressed and
     * returnButton return it instead of hint once hint_used is set. Both writers set it to the new
     * hint value, so in those paths the two figures agree.
     */
    int hint_new;
    /**
     * Set by useHint. It decides whether hint_new or hint goes into the "Remaining hints" result
     * extra, and it survives recreation through the saved state.
     */
    Boolean hint_used = false;
    /**
     * Player for a correct answer. onCreate releases this initial instance and replaces it with
     * one built from a raw resource. Every SoundCorrect instance starts this same shared player.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    /**
     * Player for a wrong guess. It is set up the same way as soundCorrect and driven by
     * SoundWrong.
     */
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Solved flags for entries 1 to 5; the next line holds 6 to 9. They are boxed Booleans, so
     * comparisons such as icon1!=true unbox them, and the false initialisers keep that from
     * meeting a null. onCreate overrides them from preferences, and onPause writes them back.
     */
    Boolean icon1=false,icon2=false,icon3=false,icon4=false,icon5=false;
    Boolean icon6=false,icon7=false,icon8=false,icon9=false;
    ImageButton arrowButtonBack,arrowButtonForth;
    /**
     * Correct answers on this screen. It is read from preferences under "Correct Answers" and
     * returned as "Number of Correct". It rises once per entry, because checkResult and useHint
     * both skip an entry whose flag is already set.
     */
    int numberOfCorrectAnswer = 0;
    Button hintButton;
    /**
     * Rewarded videos the player may still watch, taken from the "Remain ads" extra.
     * watchrewardvideo requires at least 1, and onRewarded subtracts 1. With no extra it stays 0
     * and no dialog opens.
     */
    int newallowedAds;
    /**
     * Offer dialog, built anew by each watchrewardvideo call that passes its checks.
     * closeVideoDialog, onRewardedVideoAdClosed and onDestroy dismiss it.
     */
    Dialog video_dialog;
    TextView closeButton;
    Button buttonAgree,buttonDecline;
    /**
     * Tracks the outcome of the last rewarded-ad load: the failure callback sets it and the loaded
     * callback clears it. It starts false, so the dialog can open before any load has finished. In
     * that case the agree button does nothing until isLoaded is true.
     */
    Boolean videoFail = false;
    /**
     * Banner ad, loaded in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded ad object, obtained in onCreate with this activity as its listener. It is reloaded
     * after each close and after a failed attempt to watch.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Dismisses the offer dialog. It relies on watchrewardvideo having already created
     * video_dialog, since the field starts null.
     */
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }

    /**
     * Opens the offer dialog only when the last load did not fail and at least one ad is left. The
     * allowance comes from the "Remain ads" extra, is spent in onRewarded only for a watched video,
     * and is handed back in the result.
     */
    public void watchrewardvideo (View view) {
        if(!videoFail){
            if (newallowedAds >=1){
                // A fresh dialog is inflated on every allowed call, so the buttons found below
                // belong to it and get new listeners each time.
                video_dialog = new Dialog(guessIcon19.this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                // Agreeing shows the ad only if a load has completed; otherwise the click is
                // ignored and the dialog stays open. The dialog is not dismissed here;
                // onRewardedVideoAdClosed does that once the ad closes.
                buttonAgree.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }

                    }
                });
                // Declining just closes the dialog; no allowance is spent.
                buttonDecline.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();

                    }
                });
            }
            else {
                // Reached when the allowance is 0 or below.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Reached after the last load failed. A new load is requested so that a later tap can
            // succeed, and videoFail is reset only if that load reports success.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    private void loadRewardedVideoAd() {
        // Starts an asynchronous load for the given ad unit. The result arrives through
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, which set videoFail.
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * RewardedVideoAdListener requires this method and the other empty callbacks below. Only the
     * load outcome, the close and the reward change state here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Marks a video as available, so watchrewardvideo will open the dialog.
        videoFail=false;
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int error_code) {
        // The error code is not examined. Any failure blocks the dialog until a later load
        // succeeds.
        videoFail=true;
    }
    @Override
    public void onRewardedVideoAdOpened() {
    }
    @Override
    public void onRewardedVideoCompleted() {
    }
    @Override
    public void onRewardedVideoStarted() {
    }
    /**
     * The bonus hint is given in onRewarded, not here, so a video closed early earns nothing. The
     * ad is only shown from the dialog built in watchrewardvideo, so video_dialog is set by the
     * time this runs.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded video that has been shown must be loaded again before it can be shown a
        // second time, so the next one is requested as soon as this one closes.
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }
    @Override
    public void onRewarded(RewardItem reward) {
        // Spends one allowance and grants one hint. Example: with 2 ads left and 0 hints, one
        // rewarded video leaves 1 ad and 1 hint, and the button reads 1. hint_new is updated too,
        // so the returned count matches whichever of hint or hint_new is sent.
        newallowedAds = newallowedAds - 1;
        hint = hint + 1;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Hands the screen state back to the caller instead of running the default back behaviour.
        // The nine flags, the counter, and the remaining ads and hints go into the result, and
        // finish closes the activity. Level19.class only names a component on the Intent;
        // setResult delivers its extras to whichever activity started this one for a result.
        Intent intent = new Intent(this,Level19.class );
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent.putExtra("Icon 1", icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        intent.putExtra("Remain ads",newallowedAds);
        // hint_new is sent once a hint has been used on this screen; otherwise hint is sent, which
        // also carries any video rewards.
        if (hint_used == true){
            intent.putExtra("Remaining hints",hint_new);}
        else{
            intent.putExtra("Remaining hints",hint);}
        // setResult has to come before finish, because the result is collected when the activity
        // finishes.
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same result as onBackPressed, for the on-screen return button. A change to the
     * result extras must be made in both methods.
     */
    public void returnButton(View view) {
        Intent intent = new Intent(this,Level19.class );
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent.putExtra("Icon 1", icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        intent.putExtra("Remain ads",newallowedAds);
        if (hint_used == true){
            intent.putExtra("Remaining hints",hint_new);}
        else{
            intent.putExtra("Remaining hints",hint);}
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void checkResult(View view){
        // Both thread objects are created on every check, but at most one is started, and only
        // when a guess is judged. The other is used just for its overridden interrupt below.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // A block runs only when its number equals currentIcon and that entry is unsolved. A
            // press on a solved entry, or with currentIcon outside 1 to 9, does nothing and plays
            // no sound.
            if (currentIcon==1 && icon1!=true) {
                // Trimming and lower-casing make "  Camel UP " equal to "camel up". Punctuation is
                // kept, so "Alto's Odyssey" lower-cases to "alto's odyssey" and does not match
                // "altos odyssey". Text that still holds the blank pattern, such as "Type here:
                // _____" for Limbo, fails too.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Entries 1, 6 and 8 start with a separate unsolved drawable, so a correct
                    // answer swaps in the solved one. The other entries keep the image already
                    // shown.
                    guessIcon.setImageResource(R.drawable.neighboursfromhell2);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // Counted once per entry, because the flag set above keeps this block from
                    // running again for the same entry.
                    numberOfCorrectAnswer++;
                    // Hiding the cursor and disabling the field stop the revealed title from being
                    // edited or resubmitted.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            // The remaining blocks repeat the same pattern for entries 2 to 9; of these, only 6
            // and 8 change the image.
            if (currentIcon==2 && icon2!=true) {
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
            if (currentIcon==3 && icon3!=true) {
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
            if (currentIcon==4 && icon4!=true) {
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
                    wrong.start();
                }
            }
            if (currentIcon==5 && icon5!=true) {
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
                    wrong.start();
                }
            }
            if (currentIcon==6 && icon6!=true) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.destroyallhumans2);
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
            if (currentIcon==7 && icon7!=true) {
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
            if (currentIcon==8 && icon8!=true) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    guessIcon.setImageResource(R.drawable.callofdutystriketeam);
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
            if (currentIcon==9 && icon9!=true) {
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
            e.printStackTrace();
        }
        // These calls do not stop the threads: both classes override interrupt to attach a
        // completion listener to their player. The started sound keeps playing, and when it ends
        // the listener resets the player for its next start.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Plays the correct-answer sound off the calling thread by starting the shared soundCorrect
     * player in run. A Java thread can be started only once, so callers create a new instance for
     * each press.
     */
    public class SoundCorrect extends Thread {
        public void run(){
            soundCorrect.start();
        }
        /**
         * Overrides Thread.interrupt, so it never sets the thread's interrupt flag; it only
         * installs a listener on soundCorrect. The listener replaces any earlier one and fires
         * when the current playback completes.
         */
        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // stop followed by prepare returns the player to the prepared state, so
                        // the next start plays the sound from the beginning. A failure in prepare
                        // is only printed.
                        mp.stop();
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }});
        };
    }

    /**
     * Same as SoundCorrect, but for the wrong-guess player soundWrong.
     */
    public class SoundWrong extends Thread {
        public void run(){
            soundWrong.start();
        }

        public void interrupt(){
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }});
        };
    }

    /**
     * Reveals the current entry without a guess, at the cost of one hint. It needs hint above 0
     * and an unsolved entry; otherwise nothing changes and no message appears. Example: with 3
     * hints on unsolved entry 4, hint becomes 2, the button shows 2, hint_new is 2, hint_used is
     * true and the counter rises by one.
     */
    public void useHint (View view){
        SoundCorrect correct = new SoundCorrect();
        try{
            // Checked before any block, so a player with 0 hints cannot reveal anything; a
            // negative count from the intent is blocked the same way.
            if (hint>0){
                if (currentIcon==1 && icon1!=true){
                    // Every block sets its flag first. currentIcon does not change inside the
                    // blocks, so at most one block runs per press.
                    icon1 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    // hint_new mirrors hint after the decrement, and hint_used makes the result
                    // extras send it.
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.neighboursfromhell2);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon==2 && icon2!=true){
                    icon2 = true;
                    hint = hint - 1;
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
                if (currentIcon==3 && icon3!=true){
                    icon3 = true;
                    hint = hint - 1;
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
                if (currentIcon==4 && icon4!=true){
                    icon4 = true;
                    hint = hint - 1;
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
                if (currentIcon==5 && icon5!=true){
                    icon5 = true;
                    hint = hint - 1;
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
                if (currentIcon==6 && icon6!=true){
                    icon6 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    guessIcon.setImageResource(R.drawable.destroyallhumans2);
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon==7 && icon7!=true){
                    icon7 = true;
                    hint = hint - 1;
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
                if (currentIcon==8 && icon8!=true){
                    icon8 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.callofdutystriketeam);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon==9 && icon9!=true){
                    icon9 = true;
                    hint = hint - 1;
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
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Installs the reset listener on soundCorrect; this method never plays the wrong-guess
        // sound.
        correct.interrupt();
    }

    /**
     * Handles both arrows. It clears the field, moves currentIcon, then reloads the name, image and input
     * state for the new icon. A solved icon is shown greyed out, with its answer and a locked
     * field. Tags other than 100 and 200 change nothing. With currentIcon at 0, the back arrow does nothing
     * and the forward arrow moves to icon 1.
     */
    public void changeIcon(View view){
        // Tag 100 steps to the previous icon, 200 to the next; both wrap around.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        // Back arrow. The field is cleared before anything else, so typing from the previous entry
        // does not carry over, even when currentIcon is 0 and no entry is loaded.
        if(arrowDirection==100){
            answerInput.setText("");
            // Entries 2 to 9 step down by one and reload through the switch; entry 1 wraps to 9
            // below. Example: on entry 3, a back press sets currentIcon to 2 and loads the second
            // title.
            if (currentIcon>1){
                currentIcon = currentIcon - 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "neighbours from hell 2";
                        displayName = "Neighbours From Hell 2";
                        // A solved entry shows its title, greyed, in a disabled field. The
                        // unsolved branch sets the blank pattern and re-enables the field, which
                        // undoes the lock left by a solved entry shown before it.
                        if (icon1==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.neighboursfromhell2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // greyOutIcon builds a new zero-saturation filter on each call.
                            guessIcon.setColorFilter(greyOutIcon());                }
                        else{
                            // Entries 1, 6 and 8 use a distinct drawable while unsolved; the other
                            // entries show the same image in both states.
                            guessIcon.setImageResource(R.drawable.neighboursfromhell2xyz);
                            // Each group of underscores matches a word's letter count, for example
                            // 10, 4, 4 and 1 for "Neighbours From Hell 2", and the newline splits
                            // the pattern over two lines.
                            answerInput.setHint("Type here: __________  ____  \n____  _");
                            // setCursorEditText copies this hint into the text, so the hint has to
                            // be set first.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A colour filter with colour 0 is transparent. It replaces the grey
                            // filter from a solved entry, so the image shows in full colour again.
                            guessIcon.setColorFilter(0);}
                        break;
                    // The case bodies differ only in names, patterns and drawables. A changed
                    // title must be updated in the matching case of both arrow branches, in the
                    // wrap-around blocks and in onCreate.
                    case 2:
                        rightName = "grim fandango remastered";
                        displayName = "Grim Fandango Remastered";
                        if (icon2==true){
                            guessIcon.setImageResource(R.drawable.grimfandangoremastered);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());                }
                        else{
                            guessIcon.setImageResource(R.drawable.grimfandangoremastered);
                            answerInput.setHint("Type here: ____  ________  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 3:
                        rightName = "camel up";
                        displayName = "Camel Up";
                        if (icon3==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.camelup);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.camelup);
                            answerInput.setHint("Type here: _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 4:
                        rightName = "heart star";
                        displayName = "Heart Star";
                        if (icon4==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heartstar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.heartstar);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 5:
                        rightName = "angry bird evolution";
                        displayName = "Angry Bird Evolution";
                        if (icon5==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.angrybirdevolution);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.angrybirdevolution);
                            answerInput.setHint("Type here: _____  ____  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 6:
                        rightName = "destroy all humans 2";
                        displayName = "Destroy All Humans! 2";
                        if (icon6==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.destroyallhumans2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.destroyallhumans2xyz);
                            answerInput.setHint("Type here: _______  ___  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 7:
                        rightName = "limbo";
                        displayName = "Limbo";
                        if (icon7==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.limbo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.limbo);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 8:
                        rightName = "call of duty strike team";
                        displayName = "Call of Duty: Strike Team";
                        if (icon8==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.callofdutystriketeam);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.callofdutystriketeamxyz);
                            answerInput.setHint("Type here: ____  __  ____  \n______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 9:
                        rightName = "altos odyssey";
                        displayName = "Alto's Odyssey";
                        if (icon9==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.altoodyssey);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.altoodyssey);
                            answerInput.setHint("Type here: _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                }
            }
            else if (currentIcon==1) {
                // Wraps from the first entry to the last. The check below is always true after
                // this assignment, and its body repeats case 9.
                currentIcon = 9;
                if (currentIcon==9) {
                    rightName = "altos odyssey";
                    displayName = "Alto's Odyssey";
                    if (icon9 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.altoodyssey);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.altoodyssey);
                        answerInput.setHint("Type here: _____  _______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }

                }
            }
        }

        // Forward arrow. It is a separate if rather than an else-if, but a tag can equal only one
        // of 100 and 200, so at most one branch runs.
        if(arrowDirection==200){
            answerInput.setText("");
            // Entries 0 to 8 step up by one, so 0 reaches entry 1; entry 9 wraps to 1 below.
            // Example: on entry 8, a forward press sets currentIcon to 9 and loads the ninth
            // title.
            if (currentIcon<9){
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "neighbours from hell 2";
                        displayName = "Neighbours From Hell 2";
                        if (icon1==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.neighboursfromhell2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.neighboursfromhell2xyz);
                            answerInput.setHint("Type here: __________  ____  \n____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 2:
                        rightName = "grim fandango remastered";
                        displayName = "Grim Fandango Remastered";
                        if (icon2==true){
                            guessIcon.setImageResource(R.drawable.grimfandangoremastered);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.grimfandangoremastered);
                            answerInput.setHint("Type here: ____  ________  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 3:
                        rightName = "camel up";
                        displayName = "Camel Up";
                        if (icon3==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.camelup);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.camelup);
                            answerInput.setHint("Type here: _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 4:
                        rightName = "heart star";
                        displayName = "Heart Star";
                        if (icon4==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heartstar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.heartstar);
                            answerInput.setHint("Type here: _____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 5:
                        rightName = "angry bird evolution";
                        displayName = "Angry Bird Evolution";
                        if (icon5==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.angrybirdevolution);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.angrybirdevolution);
                            answerInput.setHint("Type here: _____  ____  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 6:
                        rightName = "destroy all humans 2";
                        displayName = "Destroy All Humans! 2";
                        if (icon6==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.destroyallhumans2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.destroyallhumans2xyz);
                            answerInput.setHint("Type here: _______  ___  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 7:
                        rightName = "limbo";
                        displayName = "Limbo";
                        if (icon7==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.limbo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.limbo);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 8:
                        rightName = "call of duty strike team";
                        displayName = "Call of Duty: Strike Team";
                        if (icon8==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.callofdutystriketeam);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.callofdutystriketeamxyz);
                            answerInput.setHint("Type here: ____  __  ____  \n______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                    case 9:
                        rightName = "altos odyssey";
                        displayName = "Alto's Odyssey";
                        if (icon9==true){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.altoodyssey);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());}
                        else{
                            guessIcon.setImageResource(R.drawable.altoodyssey);
                            answerInput.setHint("Type here: _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);}
                        break;
                }
            }
            else if (currentIcon==9){
                // Wraps from the last entry to the first; the body repeats case 1 of the switch.
                currentIcon = 1;
                if (currentIcon==1) {
                    rightName = "neighbours from hell 2";
                    displayName = "Neighbours From Hell 2";
                    if (icon1 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.neighboursfromhell2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.neighboursfromhell2xyz);
                        answerInput.setHint("Type here: __________  ____  \n____  _");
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
     * Reads the solved flags and the correct count from this activity's preferences, then the icon
     * index, ad allowance and hint count from the starting intent (the last two, and the hint
     * state, from the saved state after a recreation). An index outside 1 to 9 matches no case, so
     * no image, name or hint is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar; the flag is set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon19);
        // Initialises the ads SDK with the given app id before the banner and the rewarded ad are
        // requested.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is registered before the first load, so its callbacks can update videoFail.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        // Views are looked up after setContentView, because the switch below writes to them.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);
        // getPreferences keeps a file for this activity class alone. These flags therefore stay
        // apart from other screens' files and match what onPause writes under the same keys.
        SharedPreferences pre = getPreferences(MODE_PRIVATE);
        icon1 = pre.getBoolean("Icon 1",icon1);
        icon2 = pre.getBoolean("Icon 2",icon2);
        icon3 = pre.getBoolean("Icon 3",icon3);
        icon4 = pre.getBoolean("Icon 4",icon4);
        icon5 = pre.getBoolean("Icon 5",icon5);
        icon6 = pre.getBoolean("Icon 6",icon6);
        icon7 = pre.getBoolean("Icon 7",icon7);
        icon8 = pre.getBoolean("Icon 8",icon8);
        icon9 = pre.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer = pre.getInt("Correct Answers",numberOfCorrectAnswer);
        // The players created when the fields were initialised are released before the
        // resource-backed ones replace them. MediaPlayer.create returns null when it fails, which
        // is why onDestroy checks for null.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);
        Intent intent = getIntent();
        // Without the extra, currentIcon stays 0 and no case below matches.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // After a recreation, saved values override the intent, so hints and ads spent on this
        // screen are not reset to the caller's original numbers.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The hint count is shown as the button's own text.
        hintButton.setText(Integer.toString(hint));
        // Unlike changeIcon, the unsolved path here leaves the field's enabled state and the image
        // filter as the layout sets them. The solved check runs after setCursorEditText, so
        // displayName replaces the pattern text.
        switch (currentIcon) {
            case 1:
                // For entries 1, 6 and 8, the unsolved drawable is set first and replaced when the
                // flag is true.
                guessIcon.setImageResource(R.drawable.neighboursfromhell2xyz);
                rightName = "neighbours from hell 2";
                answerInput.setHint("Type here: __________  ____  \n____  _");
                displayName = "Neighbours From Hell 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.neighboursfromhell2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.grimfandangoremastered);
                rightName = "grim fandango remastered";
                answerInput.setHint("Type here: ____  ________  __________");
                displayName = "Grim Fandango Remastered";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.camelup);
                rightName = "camel up";
                answerInput.setHint("Type here: _____  __");
                displayName = "Camel Up";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.heartstar);
                rightName = "heart star";
                answerInput.setHint("Type here: _____  ____");
                displayName = "Heart Star";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.angrybirdevolution);
                rightName = "angry bird evolution";
                answerInput.setHint("Type here: _____  ____  _________");
                displayName = "Angry Bird Evolution";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.destroyallhumans2xyz);
                rightName = "destroy all humans 2";
                answerInput.setHint("Type here: _______  ___  ______  _");
                displayName = "Destroy All Humans! 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.destroyallhumans2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.limbo);
                rightName = "limbo";
                answerInput.setHint("Type here: _____");
                displayName = "Limbo";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.callofdutystriketeamxyz);
                rightName = "call of duty strike team";
                answerInput.setHint("Type here: ____  __  ____  \n______  ____");
                displayName = "Call of Duty: Strike Team";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.callofdutystriketeam);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.altoodyssey);
                rightName = "altos odyssey";
                answerInput.setHint("Type here: _____  _______");
                displayName = "Alto's Odyssey";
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
     * Returns a new filter on each call. A new ColorMatrix starts as the identity, so after
     * setSaturation it only removes colour, which greys whatever image it is applied to.
     */
    public ColorMatrixColorFilter greyOutIcon (){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0); //0 means grayscale
        return new ColorMatrixColorFilter(matrix);
    }
    /**
     * Writes the hint into the field as real text and puts the caret after the prefix, then
     * installs listeners that clear that text when the player starts typing. Callers set the hint
     * on answerInput first, because the listeners compare the text with it.
     */
    public void setCursorEditText (String hintText){
        answerInput.setText(hintText);
        // Index 11 is the length of "Type here: " (four letters, a space, four letters, a colon
        // and a space), so the caret lands just before the first blank. A hint shorter than 11
        // characters would make setSelection throw.
        answerInput.setSelection(11);
        // A tap while the field still holds the hint text empties both the text and the hint,
        // which removes the prefix so the answer can match; a typed answer is kept. Gaining focus
        // empties the text too, since the first tap on an unfocused field only focuses it. Each
        // call replaces the previous listeners.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Unlike the click listener, this keeps the hint, so the emptied field still shows
                // the blank pattern as a hint.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }
    /**
     * Saves the solved flags and the counter each time the screen leaves the foreground. Hints and
     * the ad allowance are not saved here; they travel in intents and onSaveInstanceState.
     */
    @Override
    protected void onPause() {
        // super.onPause runs first; then the flags and the counter are written to preferences.
        super.onPause();
        SharedPreferences pre = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = pre.edit();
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
        // commit writes to storage before returning; its boolean result is ignored.
        editor.commit();
    }

    /**
     * Saves the values that come from the intent or change without preferences, under the key
     * names onCreate reads. A rotation therefore keeps the current entry, the hints and the ad
     * allowance.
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
        // The offer dialog may never have been created, hence the null check. Dismissing it here
        // keeps its window from outliving the activity.
        if (video_dialog != null) video_dialog.dismiss();
        // The ad objects and both players are released before super.onDestroy.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }
}
