/*
 * Runs one screen of a name-guessing puzzle with nine pictures, where the player types a name and
 * checks it, spends a hint to solve it, or steps around the nine in a ring. onCreate reads the
 * solved flags and the correct count from this activity's preferences. It then takes the index,
 * hint count and ad allowance from the starting intent or from a saved state, and loads that
 * picture the same way changeIcon does. checkResult and useHint set a solved flag, raise the count
 * and lock the field, and onPause writes flags and count back. A rewarded video from the Google
 * Mobile Ads library can add a hint while the allowance lasts, and both exits return flags, count,
 * hints and allowance as a result intent.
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
 * Implements RewardedVideoAdListener so the shared rewarded-ad instance reports loads, failures,
 * rewards and closes back to this activity, which registers itself as listener in onCreate before
 * the first load.
 */
public class guessIcon49 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * currentIcon is the index of the current icon, 1 to 9, taken from the "Icon chosen" extra. It is 0 when
     * that extra is missing.
     */
    int currentIcon;
    /**
     * Holds the typed guess. After setCursorEditText it also carries the blank pattern as real
     * text, and once the current index is solved it shows displayName and is disabled so it cannot
     * be edited.
     */
    EditText answerInput;
    /**
     * hintButton's label is always rewritten with the current hint count after useHint, onRewarded
     * and onCreate change it, so it doubles as the visible hint counter.
     */
    Button checkingResult,returnButton,hintButton;
    /**
     * Shows the current picture. A solved index gets the grey filter from greyOutIcon, and loading
     * an unsolved index calls setColorFilter(0) to drop any grey filter left from the previous
     * picture.
     */
    ImageView guessIcon;
    /**
     * rightName is the lowercase answer that the trimmed, lowercased input must equal exactly, and
     * displayName is what the field shows once solved. Both stay null until one of the loading
     * switches sets them.
     */
    String rightName,displayName;
    ImageButton arrowButtonForth,arrowButtonBack;
    /**
     * Parsed from the tapped view's tag in changeIcon, where 100 steps back, 200 steps forward and
     * any other number changes nothing.
     */
    int arrowDirection;
    /**
     * Becomes true once a hint is spent on this screen. Both exits then send hint_new instead of
     * hint under "Remaining hints", and onSaveInstanceState keeps it across a recreation.
     */
    Boolean hint_used=false;
    /**
     * hint is the live hint count, taken from the "Hints" extra or the saved state. hint_new is
     * set to the same value each time useHint or onRewarded changes hint.
     */
    int hint;int hint_new;
    /**
     * These initial players are only placeholders; onCreate releases them and replaces them with
     * players created from raw resources, which the inner thread classes play and rewind.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Solved flags for indexes 1 to 9. They are read from and written to preferences under "Icon
     * 1" to "Icon 9" and sent back under the same keys. As boxed Booleans they are unboxed by the
     * == false tests.
     */
    Boolean icon1 = false,icon2=false,icon3=false,icon4=false,icon5=false,icon6=false,icon7=false,icon8=false,icon9=false;
    /**
     * Raised by one at each solve in checkResult or useHint and not lowered in this class. It is
     * saved as "Correct Answers" in preferences and returned as "Number of Correct".
     */
    int numberOfCorrectAnswer=0;
    /**
     * How many rewarded videos may still pay out a hint. It comes from the "Remain ads" extra,
     * drops by one in onRewarded and is returned under the same key, so the caller carries the
     * allowance across screens.
     */
    int newallowedAds;
    private AdView mAdView;
    /**
     * Null until the first allowed tap on the video button. Each allowed tap builds a new dialog
     * and replaces this reference, which closeVideoDialog, onRewardedVideoAdClosed and onDestroy
     * dismiss.
     */
    Dialog video_dialog;
    Button buttonAgree,buttonDecline;
    TextView closeButton;
    /**
     * Obtained from MobileAds in onCreate. The listener is set before the first load, and every ad
     * callback in this class comes from this single instance.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Starts false, so the dialog is offered even before the first load has finished. In that case
     * the Agree button does nothing until isLoaded reports true.
     */
    Boolean videoFail=false;

    // CLose dialog if user click on X
    public void closeVideoDialog(View view) {
        // Takes a View so it can serve as a click handler. It dismisses whichever dialog
        // watchrewardvideo built last, so it must not run before the first allowed tap has set
        // video_dialog.
        video_dialog.dismiss();
    }


    // Ask the user whether to watch a rewarded video ad
    public void watchrewardvideo(View view){
        // When the last load failed, the user only gets a toast and a new load is requested, and
        // the ad allowance is not touched.
        if (videoFail==false) {
            // The allowance is only checked here and is lowered in onRewarded. Example: with
            // newallowedAds at 1 the dialog opens, and after one reward it is 0, so the next tap
            // shows the used-up toast instead.
            if (newallowedAds>=1) {
                // A fresh dialog is built on every allowed tap. Its buttons must be looked up on
                // the dialog after setContentView, because they live in the dialog's layout, not
                // the activity's.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                // Agree shows the ad only if a load has completed; otherwise the tap does nothing
                // and the dialog stays open. The dialog is closed later, in
                // onRewardedVideoAdClosed, not here.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                // Declining only closes the dialog. A loaded ad is not consumed, so it stays ready
                // for the next accept.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });
            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }
    /**
     * Called on create and after each close, because a shown rewarded ad must be loaded again
     * before it can be shown a second time, and after a tap while the last load had failed.
     */
    private void loadRewardedVideoAd() {
        // The same instance is reloaded each time. The outcome arrives later through
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, which set videoFail for the
        // next tap on the video button.
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }
    @Override
    public void onRewarded(RewardItem reward) {
        // The bonus is granted, and the allowance used up, only for a video watched through.
        hint = (hint+1);
        // Keeping hint_new equal to hint means either branch of the exit methods reports the bonus
        // hint, whether or not a hint was also spent.
        hint_new=hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // Example: hint 2 with newallowedAds 1 becomes hint 3 with newallowedAds 0, and the button
        // label reads 3.
        newallowedAds--;
    }

    /**
     * This and the other empty callbacks below are required by RewardedVideoAdListener and take no
     * action here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The bonus is granted in onRewarded, not here. A new ad is requested first so the next
        // dialog has one to show.
        loadRewardedVideoAd();
        // video_dialog is set by the time an ad closes, because the only show call in this class
        // is inside that dialog's Agree handler.
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Once a load fails, this stays true until a later load succeeds. A new load is requested
        // in onCreate, after a video closes and on a tap while this is true.
        videoFail=true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load clears the failure flag, so the next tap on the video button opens the
        // asking dialog again instead of the toast.
        videoFail =false;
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


    /**
     * run plays the shared correct-answer player on a new thread. Because a Thread can be started
     * only once, checkResult and useHint create a new instance on every call.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            soundCorrect.start();

        }
        /**
         * Overridden without calling super, so no thread is actually interrupted. Instead it
         * installs a completion listener that stops and re-prepares the player, because a stopped
         * MediaPlayer must be prepared again before it can start.
         */
        @Override
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        // Any exception from stop or prepare is only printed, and the listener
                        // stays installed for the next playback.
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }

    /**
     * Same pattern as SoundCorrect but for the wrong-answer player. Only checkResult creates it,
     * once per call.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();

        }
        /**
         * Like SoundCorrect.interrupt, it only sets a rewinding completion listener on the shared
         * wrong-answer player and leaves the thread itself alone.
         */
        @Override
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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

    // Return to previous page
    @Override
    public void onBackPressed(){
        // super.onBackPressed is not called; setResult and finish below close the screen instead.
        // returnButton builds the same extras, so any key change has to be made in both methods.
        Intent i = new Intent(this, Level49.class);
        // Each flag is sent under "Icon N" for N from 1 to 9, the same keys used for the
        // preference file in onCreate and onPause.
        i.putExtra("Number of Correct",numberOfCorrectAnswer);i.putExtra("Icon 1",icon1);i.putExtra("Icon 2",icon2);i.putExtra("Icon 3",icon3);i.putExtra("Icon 4",icon4);
        i.putExtra("Icon 5",icon5);i.putExtra("Icon 6",icon6);i.putExtra("Icon 7",icon7);i.putExtra("Icon 8",icon8);i.putExtra("Icon 9",icon9);
        i.putExtra("Remain ads",newallowedAds);
        // useHint and onRewarded both copy hint into hint_new whenever they change hint, so either
        // branch sends the current count.
        if(hint_used==true){
            i.putExtra("Remaining hints",hint_new);
        }else{
            i.putExtra("Remaining hints",hint);
        }
        try {
            // The result must be set before finish for the calling activity to receive these
            // extras in its result callback.
            setResult(RESULT_OK, i);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // If user click on return button
    public void returnButton(View view){
        // Builds the same result as onBackPressed, so the on-screen return button and the system
        // back key hand the caller identical data.
        Intent i = new Intent(this, Level49.class);
        i.putExtra("Number of Correct",numberOfCorrectAnswer);i.putExtra("Icon 1",icon1);i.putExtra("Icon 2",icon2);i.putExtra("Icon 3",icon3);i.putExtra("Icon 4",icon4);
        i.putExtra("Icon 5",icon5);i.putExtra("Icon 6",icon6);i.putExtra("Icon 7",icon7);i.putExtra("Icon 8",icon8);i.putExtra("Icon 9",icon9);
        i.putExtra("Remain ads",newallowedAds);
        if(hint_used==true){
            i.putExtra("Remaining hints",hint_new);
        }else{
            i.putExtra("Remaining hints",hint);
        }
        try {
            setResult(RESULT_OK, i);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Checking if user correctly guess icon's name
    public void checkResult(View view){
        // New thread objects on each call, because a Thread can be started only once. At most one
        // of the two is started, depending on whether the guess matches.
        SoundCorrect thread = new SoundCorrect();
        SoundWrong thread2 = new SoundWrong();
        try {

            // Only the branch for the current icon runs. An icon that is already solved gets no toast
            // and no sound.
            if (currentIcon == 1) {
                if (icon1 == false) {
                    // Trim, then lowercase, then exact equals. Example: "  Seabeard " becomes
                    // "seabeard" and matches, but a double space inside a two-word name fails, and
                    // so does the untouched blank pattern, since it starts with "type here".
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // The field switches to displayName, which can differ from rightName in
                        // case and punctuation, and for index 7 in length as well.
                        answerInput.setText(displayName);
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        // Counted at most once per index, because the flag set above blocks the
                        // branch on any later check of the same index.
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        // Disabling the field keeps the solved name from being edited. changeIcon
                        // re-enables the field when it loads an unsolved index.
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
            if (currentIcon == 2) {
                if (icon2 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Index 2 switches to the drawable without the xyz suffix once solved,
                        // while indexes 1, 4, 5 and 6 use one image for both states. The grey
                        // filter is not applied here; it appears the next time this index is
                        // loaded.
                        guessIcon.setImageResource(R.drawable.twister);
                        icon2 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
            if (currentIcon == 3) {
                if (icon3 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.residentevil3);
                        icon3 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
            if (currentIcon == 4) {
                if (icon4 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon4 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
            if (currentIcon == 5) {
                if (icon5 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon5 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
            if (currentIcon == 6) {
                if (icon6 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
            if (currentIcon == 7) {
                if (icon7 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // For index 7 the player types only the three words of rightName, while
                        // the field then shows the longer two-line displayName.
                        answerInput.setText(displayName);
                        icon7 = true;
                        guessIcon.setImageResource(R.drawable.yugiohtheduelistkingdom);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
            if (currentIcon == 8) {
                if (icon8 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        guessIcon.setImageResource(R.drawable.pokemonpearl);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
            if (currentIcon == 9) {
                if (icon9 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithin);
                        icon9 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread.start();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this,"Try again!",Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both overrides only install rewinding completion listeners. They run after the branch
        // whichever outcome occurred, including when neither thread was started because the index
        // was already solved.
        thread.interrupt();thread2.interrupt();

    }

    // Using hint to autocomplete proccess
    public void useHint(View view){
        SoundCorrect thread = new SoundCorrect();
        try {
            // With no hints left nothing happens, not even a toast. A hint is spent only on an
            // unsolved index. Example: hint 3 on an unsolved index leaves 2 and marks it solved,
            // while on a solved index hint stays 3.
            if (hint > 0) {
                if (currentIcon == 1) {
                    if (icon1 == false) {
                        icon1 = true;
                        hint = (hint - 1);
                        hintButton.setText(Integer.toString(hint));
                        // Copying the lowered count into hint_new and setting hint_used makes both
                        // exits report 2 rather than the count the screen started with.
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        // Only the correct-answer sound can play in useHint, since a hint always
                        // yields a solve.
                        thread.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 2) {
                    if (icon2 == false) {
                        icon2 = true;
                        hint = (hint - 1);
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        // As in checkResult, indexes 2, 3, 7, 8 and 9 switch to their solved image
                        // here, and the grey filter waits for the next load of this index.
                        guessIcon.setImageResource(R.drawable.twister);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        thread.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 3) {
                    if (icon3 == false) {
                        icon3 = true;
                        hint = (hint - 1);
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.residentevil3);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        thread.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 4) {
                    if (icon4 == false) {
                        icon4 = true;
                        hint = (hint - 1);
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        thread.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 5) {
                    if (icon5 == false) {
                        icon5 = true;
                        hint = (hint - 1);
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        thread.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 6) {
                    if (icon6 == false) {
                        icon6 = true;
                        hint = (hint - 1);
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                        thread.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 7) {
                    if (icon7 == false) {
                    icon7 = true;
                    hint = (hint - 1);
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.yugiohtheduelistkingdom);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                    thread.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 8) {
                    if (icon8 == false) {
                    icon8 = true;
                    hint = (hint - 1);
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.pokemonpearl);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                    thread.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 9) {
                    if (icon9 == false) {
                    icon9 = true;
                    hint = (hint - 1);
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithin);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = (numberOfCorrectAnswer + 1);
                    thread.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only SoundCorrect was created here, so only its player receives the rewinding completion
        // listener.
        thread.interrupt();

    }

    // Click on image to switch between puzzles
    public void changeIcon(View view){
        // The tag is parsed as a number, and Integer.parseInt throws NumberFormatException for a
        // tag that is not numeric. Values other than 100 and 200 leave the index, text and image
        // unchanged.
        arrowDirection=Integer.parseInt(view.getTag().toString());
        if(arrowDirection==100){
            answerInput.setText(""); // Click reverse image button
            // Going back from icon 1 wraps to icon 9, so the nine icons form a ring. With currentIcon
            // outside 1..9, for example 0, the back button does nothing.
            if(currentIcon>1){
                //Go down 1 level
                currentIcon--;
                //Loading infomation
                switch (currentIcon){
                    case 9:
                        rightName="prince of persia warrior within";
                        displayName="Prince of Persia: Warrior Within";
                        // Every case follows one pattern. Unsolved: masked image, blank pattern
                        // copied into the text, field re-enabled and grey filter removed. Solved:
                        // displayName, solved image, locked field and grey filter.
                        if(icon9==false) {
                            guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithinxyz);
                            // The hint has to be set before setCursorEditText, which copies
                            // getHint into the text. Each group of underscores matches a word of
                            // rightName: here 6, 2, 6, 7 and 6 underscores for its five words.
                            answerInput.setHint("Type here: ______  __  ______ \n _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            // setColorFilter with color 0 applies a fully transparent tint, which
                            // replaces any grey filter left from a solved picture so this one
                            // shows in colour.
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithin);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            // greyOutIcon builds a new filter object on each call, so no filter
                            // instance is shared between loads.
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 8:
                        // Example of the underscore rule: rightName has words of 7 and 5 letters,
                        // and the hint shows groups of 7 and 5 underscores.
                        rightName="pokemon pearl";
                        displayName="Pokemon Pearl";
                        if(icon8==false) {
                            guessIcon.setImageResource(R.drawable.pokemonpearlxyz);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemonpearl);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 7:
                        rightName="the duelist kingdom";
                        displayName="Yu-Gi-Oh! Power of Chaos\n The Duelist Kingdom";
                        if(icon7==false) {
                            guessIcon.setImageResource(R.drawable.yugiohtheduelistkingdomxyz);
                            // This pattern also gives the first letter of each of the three words
                            // of rightName, with 3, 7 and 7 characters per group.
                            answerInput.setHint("Type here: T__  D______  K______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohtheduelistkingdom);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 6:
                        rightName="goo saga";
                        displayName="Goo Saga";
                        if(icon6==false) {
                            guessIcon.setImageResource(R.drawable.goosaga);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.goosaga);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 5:
                        rightName="rodeo stampede";
                        displayName="Rodeo Stampede";
                        if(icon5==false) {
                            guessIcon.setImageResource(R.drawable.rodeostampede);
                            answerInput.setHint("Type here: _____  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.rodeostampede);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 4:
                        rightName="seabeard";
                        displayName="Seabeard";
                        if(icon4==false) {
                            guessIcon.setImageResource(R.drawable.seabeard);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.seabeard);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 3:
                        rightName="resident evil 3 nemesis";
                        displayName="Resident Evil 3: Nemesis";
                        if(icon3==false) {
                            guessIcon.setImageResource(R.drawable.residentevil3xyz);
                            // The newline in this hint splits the pattern over two lines, and its
                            // groups of 8, 4, 1 and 7 underscores match the four words of
                            // rightName.
                            answerInput.setHint("Type here: ________  ____  _ \n _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevil3);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 2:
                        rightName="twister";
                        displayName="Twister";
                        if(icon2==false) {
                            guessIcon.setImageResource(R.drawable.twisterxyz);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            guessIcon.setImageResource(R.drawable.twister);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 1:
                        rightName="battleheart";
                        displayName="Battleheart";
                        if(icon1==false) {
                            guessIcon.setImageResource(R.drawable.battleheart);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.battleheart);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                }
            }
            else if(currentIcon==1){
                //Level 9 is the last level so parse to level 9 when currently is level 1 and user click back image
                currentIcon=9;
                //Loading infomation
                if(currentIcon==9){
                    // Same loading as case 9 in the switch above. Any change to index 9's names,
                    // image or hint must be repeated here, in the forward switch and in onCreate.
                    rightName="prince of persia warrior within";
                    displayName="Prince of Persia: Warrior Within";
                    if(icon9==false) {
                        guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithinxyz);
                        answerInput.setHint("Type here: ______  __  ______ \n _______  ______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }else{
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithin);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                }
            }
        }
        if(arrowDirection==200){
            answerInput.setText(""); // Choose foward image
            // Going forward from icon 9 wraps to icon 1. Any currentIcon below 9, including 0, steps up by
            // one, so currentIcon = 0 moves to icon 1.
            if(currentIcon<9){
                //Go up one level
                currentIcon++;
                //Loading infomation
                switch (currentIcon){
                    // The forward cases repeat the back cases index for index. Example: at index 4
                    // a forward tap loads index 5 and a back tap loads index 3, each through its
                    // own copy of the same code.
                    case 1:
                        rightName="battleheart";
                        displayName="Battleheart";
                        if(icon1==false) {
                            guessIcon.setImageResource(R.drawable.battleheart);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.battleheart);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 2:
                        rightName="twister";
                        displayName="Twister";
                        if(icon2==false) {
                            guessIcon.setImageResource(R.drawable.twisterxyz);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            guessIcon.setImageResource(R.drawable.twister);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 3:
                        rightName="resident evil 3 nemesis";
                        displayName="Resident Evil 3: Nemesis";
                        if(icon3==false) {
                            guessIcon.setImageResource(R.drawable.residentevil3xyz);
                            answerInput.setHint("Type here: ________  ____  _ \n _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevil3);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 4:
                        rightName="seabeard";
                        displayName="Seabeard";
                        if(icon4==false) {
                            guessIcon.setImageResource(R.drawable.seabeard);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.seabeard);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 5:
                        rightName="rodeo stampede";
                        displayName="Rodeo Stampede";
                        if(icon5==false) {
                            guessIcon.setImageResource(R.drawable.rodeostampede);
                            answerInput.setHint("Type here: _____  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.rodeostampede);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 6:
                        rightName="goo saga";
                        displayName="Goo Saga";
                        if(icon6==false) {
                            guessIcon.setImageResource(R.drawable.goosaga);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.goosaga);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 7:
                        rightName="the duelist kingdom";
                        displayName="Yu-Gi-Oh! Power of Chaos\n The Duelist Kingdom";
                        if(icon7==false) {
                            guessIcon.setImageResource(R.drawable.yugiohtheduelistkingdomxyz);
                            answerInput.setHint("Type here: T__  D______  K______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohtheduelistkingdom);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 8:
                        rightName="pokemon pearl";
                        displayName="Pokemon Pearl";
                        if(icon8==false) {
                            guessIcon.setImageResource(R.drawable.pokemonpearlxyz);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemonpearl);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                    case 9:
                        rightName="prince of persia warrior within";
                        displayName="Prince of Persia: Warrior Within";
                        if(icon9==false) {
                            guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithinxyz);
                            answerInput.setHint("Type here: ______  __  ______ \n _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithin);
                            answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        break;
                }
            }
            else if(currentIcon==9){
                // Wrap from the last index to the first. The loading below duplicates case 1 of
                // the forward switch.
                currentIcon=1;
                if(currentIcon==1){
                    rightName="battleheart";
                    displayName="Battleheart";
                    if(icon1==false) {
                        guessIcon.setImageResource(R.drawable.battleheart);
                        answerInput.setHint("Type here: ___________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }else{
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.battleheart);
                        answerInput.setCursorVisible(false);answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                }
            }
        }
    }


    // Greyout the answer if user got it right
    public ColorMatrixColorFilter greyOutIcon()
    {
        // Saturation 0 maps each pixel to its grey luminance, so the picture keeps its detail but
        // loses all colour, marking it as already answered.
        ColorMatrix cm = new ColorMatrix();

        cm.setSaturation(0);


        return new ColorMatrixColorFilter(cm);
    }

    // Setting up the EditText
    public void setCursorEditText(String string) {
        // The hint becomes real text so the blank pattern stays visible and editable. Callers set
        // the hint first and pass getHint, so text and hint start out equal, which the listeners
        // below rely on.
        answerInput.setText(string);
        // 11 is the length of the "Type here: " prefix, which puts the cursor just after it. The
        // text must be at least 11 characters long or setSelection throws, and every caller passes
        // a hint beginning with that prefix.
        answerInput.setSelection(11);
        // Tapping the field while it still holds the prefilled hint text clears both that text and
        // the hint, and gaining focus clears the text, so the user types into an empty field. The
        // listeners are replaced on every call.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comparing with the hint tells the prefilled pattern apart from typed text. Once
                // both are cleared to empty, a later tap finds them equal again but only clears an
                // already empty field.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus clears only the text and leaves the hint, so the EditText shows the
                // pattern as a placeholder while the field is empty.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is requested before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon49);
        // The ads library is initialized before the banner loads and before the rewarded instance
        // is requested from it.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is attached before loadRewardedVideoAd so the result of this first load
        // reaches onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        //Define all variables
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton=findViewById(R.id.returnButton);
        hintButton=findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Shared Preferences
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        // getPreferences opens a file private to this activity class. On the first run the
        // defaults are the field values, false for each flag and 0 for the count, and onPause
        // writes the file back.
        icon1 = settings.getBoolean("Icon 1",icon1);
        icon2 = settings.getBoolean("Icon 2",icon2);
        icon3 = settings.getBoolean("Icon 3",icon3);
        icon4 = settings.getBoolean("Icon 4",icon4);
        icon5 = settings.getBoolean("Icon 5",icon5);
        icon6 = settings.getBoolean("Icon 6",icon6);
        icon7 = settings.getBoolean("Icon 7",icon7);
        icon8 = settings.getBoolean("Icon 8",icon8);
        icon9 = settings.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer = settings.getInt("Correct Answers",numberOfCorrectAnswer);

        // Finding sound type
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(this,R.raw.pigoink);

        //Loading level and hints from last activity
        Intent intent = getIntent();
        // Intent extras give the starting index, ad allowance and hint count, and each default is
        // the field's initial value of 0.
        currentIcon=intent.getIntExtra("Icon chosen",currentIcon);
        newallowedAds=intent.getIntExtra("Remain ads",newallowedAds);
        hint=intent.getIntExtra("Hints",hint);
        // On recreation the saved bundle overrides the intent. Example: after moving to index 5
        // and spending one of 3 hints, a rotation restores index 5 and 2 hints rather than the
        // intent's values.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The label is set after both sources are read, so it shows the restored count and not the
        // intent's.
        hintButton.setText(Integer.toString(hint));


        //Loading infomation
        switch (currentIcon){
            // Unlike changeIcon, this setup does not read the iconN flags. The first icon shown
            // always gets the masked image, the hint and an enabled field. If currentIcon matches no case,
            // rightName and displayName stay null.
            case 1:
                // Each case sets image, names and hint, fills the field through setCursorEditText,
                // and then switches to the solved state when the flag read from preferences is
                // set.
                guessIcon.setImageResource(R.drawable.battleheart);
                rightName="battleheart";
                answerInput.setHint("Type here: ___________");
                displayName="Battleheart";
                setCursorEditText(answerInput.getHint().toString());
                // This runs after setCursorEditText so displayName replaces the prefilled blank
                // pattern in the field.
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.twisterxyz);
                rightName="twister";
                answerInput.setHint("Type here: _______");
                displayName="Twister";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    // A solved index 2 swaps in the solved image before the grey filter is
                    // applied, as changeIcon does for the same index.
                    guessIcon.setImageResource(R.drawable.twister);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.residentevil3xyz);
                rightName="resident evil 3 nemesis";
                answerInput.setHint("Type here: ________  ____  _ \n _______");
                displayName="Resident Evil 3: Nemesis";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.residentevil3);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.seabeard);
                rightName="seabeard";
                answerInput.setHint("Type here: ________");
                displayName="Seabeard";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.rodeostampede);
                rightName="rodeo stampede";
                answerInput.setHint("Type here: _____  ________");
                displayName="Rodeo Stampede";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.goosaga);
                rightName="goo saga";
                answerInput.setHint("Type here: ___  ____");
                displayName="Goo Saga";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.yugiohtheduelistkingdomxyz);
                rightName="the duelist kingdom";
                answerInput.setHint("Type here: T__  D______  K______");
                displayName="Yu-Gi-Oh! Power of Chaos\n The Duelist Kingdom";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.yugiohtheduelistkingdom);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.pokemonpearlxyz);
                rightName="pokemon pearl";
                answerInput.setHint("Type here: _______  _____");
                displayName="Pokemon Pearl";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemonpearl);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithinxyz);
                rightName="prince of persia warrior within";
                answerInput.setHint("Type here: ______  __  ______ \n _______  ______");
                displayName="Prince of Persia: Warrior Within";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.princeofpersiawarriorwithin);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

        /**
         * Only the solved flags and the correct count are saved here. Hints and the remaining ad
         * allowance are not stored; they leave this screen only through the result intent, and
         * onSaveInstanceState keeps them over a recreation.
         */
        @Override
    protected void onPause() { // On Pause
        // onPause runs on every leave, including after finish from either exit, so solved flags
        // and the count reach the preference file before this screen is opened again and onCreate
        // reads them.
        super.onPause();
        // Save progress to the activity's preferences
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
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
        // commit writes synchronously and returns whether the write succeeded; that result is not
        // checked here.
        editor.commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreate reads from savedInstanceState. The solved flags are
        // not stored here, because onCreate reads them from preferences.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so its window is not left attached to an activity that is
        // being destroyed.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        // The rewarded instance and the banner are torn down with this activity.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The null checks cover a player that MediaPlayer.create failed to build in onCreate.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }
}
