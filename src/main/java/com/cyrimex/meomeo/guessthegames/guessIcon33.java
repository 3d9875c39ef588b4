/*
 * Runs one screen of a nine-icon naming quiz. onCreate takes the starting icon, hint count and
 * reward-video allowance from the launching intent, restores solved flags and the solved count
 * from this activity's preferences, and sets up a banner ad and a rewarded video ad. The player
 * either types a name, which checkResult compares with rightName, or spends a hint through
 * useHint; either way the icon is marked solved and its field shows displayName and is locked.
 * changeIcon steps through icons 1 to 9 with wraparound and rebuilds rightName, displayName, the
 * image and the placeholder each time. On leaving, the solved count, the nine flags and the hint
 * and ad counts go back to the caller as the activity result, while onPause persists the flags and
 * count.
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
 * Guess screen for nine icons. currentIcon selects the current icon (1 to 9), icon1 to icon9 mark which are
 * solved, and rightName and displayName hold the expected answer and the text shown once solved.
 */
public class guessIcon33 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * The picture for the current icon. Unsolved icons 3, 4, 6 and 9 show a separate drawable that
     * is swapped for another once solved; the other icons keep one drawable and only gain a grey
     * filter when shown as solved.
     */
    ImageView guessIcon;
    EditText answerInput;
    /**
     * hintButton displays the remaining hint count and is rewritten whenever hint changes.
     * buttonAgree and buttonDecline belong to the reward dialog and are looked up again each time
     * watchrewardvideo builds a new one.
     */
    Button checkingResult,returnButton,hintButton,buttonAgree,buttonDecline;
    /**
     * Looked up inside the reward dialog each time watchrewardvideo builds one.
     */
    TextView closeButton;

    /**
     * Null until watchrewardvideo first runs. After that it holds the most recently built dialog,
     * which closeVideoDialog, onRewardedVideoAdClosed and onDestroy dismiss.
     */
    Dialog video_dialog;

    ImageButton arrowButtonForth,arrowButtonBack;

    /**
     * Obtained in onCreate with this activity registered as its listener, so the load, close and
     * reward callbacks below arrive on this screen.
     */
    private RewardedVideoAd mRewardedVideoAd;

    String rightName,displayName;

    /**
     * hint is the player's remaining hint count, taken from the launching intent; hint_new is set
     * to hint whenever a hint is spent or earned. arrowDirection holds the tag of the last arrow
     * pressed. newallowedAds is how many reward videos may still be watched and is lowered only in
     * onRewarded.
     */
    int currentIcon,hint,hint_new,arrowDirection,newallowedAds;

    /**
     * Set once any hint is spent on this screen. It selects hint_new over hint for the Remaining
     * hints extra sent back to the caller, and it survives recreation through the saved-state
     * bundle.
     */
    Boolean hint_used = false;

    /**
     * Placeholder players. onCreate releases both and replaces them with players created from the
     * raw sounds, so only those replacements are ever started.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Loaded from preferences in onCreate and set to true by checkResult or useHint. Nothing here
     * sets them back to false; onPause saves them, and they are returned to the caller.
     */
    Boolean icon1 = false,
            icon2 = false,
            icon3 = false,
            icon4 = false,
            icon5 = false,
            icon6 = false,
            icon7 = false,
            icon8 = false,
            icon9 = false;

    /**
     * Solved icons on this screen. It is loaded from preferences in onCreate and raised by one per
     * solve in checkResult or useHint. The per-icon guards stop an icon from counting twice, so
     * starting from 0 it reaches at most 9.
     */
    int numberOfCorrectAnswer = 0;

    /**
     * True after the last rewarded-ad load failed and false after one succeeded. While it is true,
     * watchrewardvideo shows a toast and requests a new ad instead of opening the dialog.
     */
    Boolean videoFail = false;

    /**
     * Banner ad, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;

    /**
     * Plays the correct-answer sound on a new thread. As an inner class it reads the activity's
     * soundCorrect field when run executes, so it uses the player created in onCreate. A Thread
     * can be started only once, which is why checkResult and useHint build a new instance on every
     * press.
     */
    public class SoundCorrect extends Thread
    {
        public void run()
        {
            // MediaPlayer.start returns at once, so the thread ends while the sound keeps playing.
            soundCorrect.start();
        }

        /**
         * Overrides Thread.interrupt without calling it, so no interrupt takes place. Instead it
         * attaches a completion listener to the shared player. This works whether or not the
         * thread was started, and each call replaces the previous listener with an identical one.
         */
        public void interrupt()
        {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // Calling stop and then prepare returns the finished player to the
                        // prepared state at the start of the sound, so the next start replays it
                        // from the beginning. A failure here is only printed.
                        mp.stop();
                        mp.prepare();
                    } catch (Exception ie) {
                        ie.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same as SoundCorrect, but for the wrong-answer player. Each instance is started at most
     * once, and interrupt arranges for the player to be stopped and prepared again when playback
     * completes.
     */
    public class SoundWrong extends Thread
    {
        public void run()
        {
            soundWrong.start();
        }

        public void interrupt()
        {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        mp.prepare();
                    } catch (Exception ie) {
                        ie.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Dismisses the most recently built reward dialog. It has the public void (View) form that a
     * layout onClick attribute calls. Call it only after watchrewardvideo has built a dialog,
     * because video_dialog is null before that.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * Back press returns the same result as returnButton. The solved count, all nine flags under
     * Icon 1 to Icon 9, the remaining reward videos and the remaining hints go into an intent that
     * is set as the result, and the activity finishes. super.onBackPressed is never called, so the
     * screen closes only through finish here.
     */
    @Override
    public void onBackPressed() {
        // The class named here only fills in the intent's component. setResult hands the extras to
        // the activity that started this one for a result; no new activity is launched.
        Intent intent = new Intent(this,Level33.class);
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent.putExtra("Icon 1",icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        intent.putExtra("Remain ads", newallowedAds);
        // Every place that changes hint after launch also sets hint_new to the same value, so once
        // hint_used is true both branches send the current count. With no hint used, hint holds
        // the value from the intent plus any earned hints.
        if (hint_used) {
            intent.putExtra("Remaining hints",hint_new);
        }
        else
        {
            intent.putExtra("Remaining hints",hint);
        }
        try {
            // setResult must come before finish for the caller to receive this intent. Exceptions
            // are only printed.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the return button. It builds exactly the same result as onBackPressed, so
     * any change to the result keys has to be made in both places.
     */
    public void  returnButton (View view) {
        Intent intent = new Intent(this,Level33.class);
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent.putExtra("Icon 1",icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        intent.putExtra("Remain ads", newallowedAds);
        if (hint_used) {
            intent.putExtra("Remaining hints",hint_new);
        }
        else
        {
            intent.putExtra("Remaining hints",hint);
        }
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the current icon. The input is trimmed and lowercased, then
     * compared exactly with rightName, so case and outer spaces do not matter but inner spacing
     * and punctuation do. For a rightName of "abc def", "  ABC Def " matches and "abc  def" does
     * not. On a match the field shows displayName and is locked, the icon's flag is set, the
     * solved count rises by one and the correct sound plays; otherwise a toast appears and the
     * wrong sound plays.
     */
    public void checkResult (View view) {
        // New thread objects are made on every press, because a Thread can be started only once.
        // At most one of the two is started below.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // Only the branch for the current icon runs. An icon already solved ignores further
            // checks, with no toast and no sound. Any currentIcon outside 1 to 9 does nothing.
            if(currentIcon==1) {
                if (!icon1) {
                    // toLowerCase uses the default locale. The placeholder text left by
                    // setCursorEditText never matches, since no rightName begins with the "Type
                    // here: " prefix.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // displayName can differ from rightName in case and punctuation, so the
                        // field now shows the formal title. The grey filter is not applied here;
                        // it is added only when the icon is shown again by changeIcon or onCreate.
                        answerInput.setText(displayName);
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        // Hiding the cursor and disabling the field stop further edits, so the
                        // solved text stays as displayName.
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        // A wrong answer leaves the typed text in place so the player can correct
                        // it.
                        wrong.start();
                    }
                }
            }
            else if(currentIcon==2) {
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
                        wrong.start();
                    }
                }
            }
            else if(currentIcon==3) {
                if (!icon3) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Icons 3, 4, 6 and 9 show a different image while unsolved; a correct
                        // answer swaps in the image used for the solved icon.
                        guessIcon.setImageResource(R.drawable.smashup);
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
            }
            else if(currentIcon==4) {
                if (!icon4) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.heroesofmightandmagic6);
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
            }
            else if(currentIcon==5) {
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
                        wrong.start();
                    }
                }
            }
            else if(currentIcon==6) {
                if (!icon6) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.tomclancysghostrecon);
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
            }
            else if(currentIcon==7) {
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
                        wrong.start();
                    }
                }
            }
            else if(currentIcon==8) {
                if (!icon8) {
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
            }
            else if(currentIcon==9) {
                if (!icon9) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pillarsofeternity);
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
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Both calls run whether a branch matched, nothing matched or an exception was caught.
        // They attach the completion listeners that rewind the shared players after playback.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon without looking at the input. Nothing happens when
     * hint is 0 or less, or when the current icon is already solved, so a hint is never spent
     * twice on one icon. Example: with hint 3 on unsolved icon 5, hint becomes 2, the button shows
     * 2, hint_new becomes 2 and hint_used becomes true, so the caller later receives 2.
     */
    public void useHint(View view) {
        SoundCorrect correct = new SoundCorrect();
        try {
            // The nine checks below are separate ifs rather than an else-if chain, but currentIcon
            // can match at most one of them.
            if(hint > 0) {
            if(currentIcon==1) {
                if (!icon1) {
                    icon1 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    // hint_new and hint_used are set right after the decrement, so the result
                    // intent and the saved state carry the count after spending.
                    hint_new = hint;
                    hint_used = true;
                    // The icon ends in the same solved state as after a correct typed answer:
                    // display name shown, field locked, count increased and the correct sound
                    // played.
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
            if(currentIcon==2) {
                if (!icon2) {
                    icon2 = true;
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
            if(currentIcon==3) {
                if (!icon3) {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.smashup);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
            if(currentIcon==4) {
                if (!icon4) {
                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.heroesofmightandmagic6);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
            if(currentIcon==5) {
                if (!icon5) {
                    icon5 = true;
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
            if(currentIcon==6) {
                if (!icon6) {
                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.tomclancysghostrecon);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
            if(currentIcon==7) {
                if (!icon7) {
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
            }
            if(currentIcon==8) {
                if (!icon8) {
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
            }
            if(currentIcon==9) {
                if (!icon9) {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.pillarsofeternity);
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
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only the correct-sound listener is attached, because no wrong sound is started here.
        correct.interrupt();
    }

    /**
     * Click handler for the hint-earning flow. If the last ad load failed, it only shows a toast
     * and requests a new ad; a later press works once onRewardedVideoAdLoaded has cleared
     * videoFail. Otherwise, with at least one reward video left it builds and shows a confirmation
     * dialog, and with none left it shows a toast. Example: with newallowedAds at 1, a fully
     * watched video makes onRewarded lower it to 0, and the next press shows the used-up toast.
     */
    public void watchrewardvideo(View view) {
        if (!videoFail) {
            if (newallowedAds >= 1) {
                // A new Dialog is built on every press and replaces the previous reference. Its
                // views are looked up inside the dialog's own layout, not the activity's.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading, Agree does nothing and the dialog
                        // stays open. Once the ad is shown, its close callback dismisses the
                        // dialog and requests the next ad.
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
            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    /**
     * Requests a new rewarded ad for the given unit. The outcome arrives in
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, which set videoFail. It is called
     * from onCreate, after each ad closes, and when watchrewardvideo finds that the last load
     * failed.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }


    /**
     * A successful load re-enables the reward dialog in watchrewardvideo.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    /**
     * The opened, started, left-application and completed events need no action here; the listener
     * interface requires these methods.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Closing the ad grants nothing; the bonus hint comes from onRewarded. A new ad is
     * requested first because each loaded rewarded ad is shown once. video_dialog is non-null
     * here, since the ad can only be shown from that dialog's Agree button.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    /**
     * Called only when the video was watched through: the bonus hint is granted and one reward
     * video of the allowance is used.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // Example: with hint 0 and newallowedAds 2, a fully watched video leaves hint at 1 and
        // newallowedAds at 1, and the button shows 1. hint_used is not set here, but hint_new
        // follows hint, so either value sent back is the same.
        newallowedAds--;
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * The error code is ignored. Any failure blocks the dialog until a later load succeeds.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        videoFail = true;
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    // Arrow buttons carry tag 100 (previous icon) or 200 (next icon); navigation wraps around.
    public void changeIcon (View view) {
        // parseInt throws if the tag is not numeric, and getTag returns null for a view without a
        // tag, so every view that calls this needs a numeric tag. A number other than 100 or 200
        // leaves the screen unchanged.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        // Example: on icon 5, back moves to icon 4, and on icon 1 it wraps to icon 9. If the
        // intent carried no icon number, currentIcon is 0, and back does nothing because neither
        // branch below matches.
        if (arrowDirection == 100) {
            // Clears the field first. Every branch below then writes its own text, and when no
            // branch matches the field stays empty.
            answerInput.setText("");

            if (currentIcon > 1) {
                currentIcon--;
                // Each case sets rightName and displayName for the new icon. It then shows the
                // icon either as solved (display name, locked field, grey filter) or as open
                // (image, placeholder of underscores, enabled field, no filter).
                switch (currentIcon) {
                    case 1:
                        rightName = "super mario run";
                        displayName = "Super Mario Run";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.supermariorun);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // Saturation 0 turns the image grey to mark the icon as solved.
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.supermariorun);
                            // The hint must be set before setCursorEditText, which copies the
                            // current hint into the field as placeholder text. In the other order,
                            // the previous icon's blanks would appear.
                            answerInput.setHint("Type here: _____  _____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // setColorFilter with 0 installs a fully transparent tint. It replaces
                            // any grey filter left by a solved icon, so the image shows in colour.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "piano tiles";
                        displayName = "Piano Tiles";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.pianotiles);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pianotiles);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "smash up";
                        displayName = "Smash Up";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.smashup);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Unsolved icon 3 uses a separate image, which is swapped for the
                            // other one once the icon is solved.
                            guessIcon.setImageResource(R.drawable.smashupxyz);
                            answerInput.setHint("Type here: _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "heroes of might and magic 6";
                        displayName = "Heroes of Might and Magic VI";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic6);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic6xyz);
                            // The \n breaks the blanks onto two lines. setCursorEditText copies
                            // the whole string, line break included, into the field.
                            answerInput.setHint("Type here: ______  __  _____  \n___  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "plants vs zombies heroes";
                        displayName = "Plants vs Zombies Heroes";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.plantsvszombiesheroes);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.plantsvszombiesheroes);
                            answerInput.setHint("Type here: ______  __  _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "tom clancys ghost recon";
                        displayName = "Tom Clancy's Ghost Recon";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tomclancysghostrecon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tomclancysghostreconxyz);
                            answerInput.setHint("Type here: ___  _______  \n_____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "lapse a forgotten future";
                        displayName = "Lapse: A Forgotten Future";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lapseaforgottenfuture);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.lapseaforgottenfuture);
                            answerInput.setHint("Type here: _____  _  _________  \n______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "badland";
                        displayName = "Badland";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.badland);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.badland);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "pillars of eternity";
                        displayName = "Pillars of Eternity";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pillarsofeternity);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pillarsofeternityxyz);
                            answerInput.setHint("Type here: _______  __  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else {
                // Only icon 1 wraps back to icon 9. The inner test on 9 always holds right after
                // the assignment.
                if (currentIcon == 1) {
                    currentIcon = 9;
                    if (currentIcon == 9) {
                        rightName = "pillars of eternity";
                        displayName = "Pillars of Eternity";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pillarsofeternity);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pillarsofeternityxyz);
                            answerInput.setHint("Type here: _______  __  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                    }
                }
            }
        }

        // This is a separate if, not an else, so tag 100 skips it. Example: on icon 8, forward
        // moves to icon 9, and on icon 9 it wraps to icon 1. With currentIcon at 0, forward moves
        // to icon 1, which makes it the only arrow that works from an unset icon number.
        if (arrowDirection == 200) {
            answerInput.setText("");

            if (currentIcon < 9) {
                currentIcon++;
                // Same per-icon setup as the back switch above. A change to an icon's answer,
                // image or placeholder must be made in both switches, in the two wrap branches and
                // in onCreate.
                switch (currentIcon) {
                    case 1:
                        rightName = "super mario run";
                        displayName = "Super Mario Run";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.supermariorun);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.supermariorun);
                            answerInput.setHint("Type here: _____  _____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "piano tiles";
                        displayName = "Piano Tiles";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.pianotiles);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pianotiles);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "smash up";
                        displayName = "Smash Up";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.smashup);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.smashupxyz);
                            answerInput.setHint("Type here: _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "heroes of might and magic 6";
                        displayName = "Heroes of Might and Magic VI";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic6);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic6xyz);
                            answerInput.setHint("Type here: ______  __  _____  \n___  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "plants vs zombies heroes";
                        displayName = "Plants vs Zombies Heroes";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.plantsvszombiesheroes);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.plantsvszombiesheroes);
                            answerInput.setHint("Type here: ______  __  _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "tom clancys ghost recon";
                        displayName = "Tom Clancy's Ghost Recon";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tomclancysghostrecon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tomclancysghostreconxyz);
                            answerInput.setHint("Type here: ___  _______  \n_____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "lapse a forgotten future";
                        displayName = "Lapse: A Forgotten Future";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lapseaforgottenfuture);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.lapseaforgottenfuture);
                            answerInput.setHint("Type here: _____  _  _________  \n______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "badland";
                        displayName = "Badland";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.badland);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.badland);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "pillars of eternity";
                        displayName = "Pillars of Eternity";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pillarsofeternity);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pillarsofeternityxyz);
                            answerInput.setHint("Type here: _______  __  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else {
                // Wraps from the last icon to the first. The icon-1 setup here repeats case 1 of
                // the switches above.
                if (currentIcon == 9) {
                    currentIcon = 1;
                    if (currentIcon == 1) {
                        rightName = "super mario run";
                        displayName = "Super Mario Run";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.supermariorun);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.supermariorun);
                            answerInput.setHint("Type here: _____  _____  ___");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon33);

        // Initializes the Mobile Ads SDK with the app ID before any ad request below.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is separate from the rewarded ad, and no listener watches its
        // outcome.
        mAdView.loadAd(adRequest);

        // The listener is registered before the first load, so the load result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // These lookups must follow setContentView, which inflates the layout they come from.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);

        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences opens the file private to this activity class, the same file onPause
        // writes, so solved flags and the solved count outlive the screen. The current field
        // values, false and 0, act as defaults on first launch.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        icon1 = sharedPreferences.getBoolean("Icon 1",icon1);
        icon2 = sharedPreferences.getBoolean("Icon 2",icon2);
        icon3 = sharedPreferences.getBoolean("Icon 3",icon3);
        icon4 = sharedPreferences.getBoolean("Icon 4",icon4);
        icon5 = sharedPreferences.getBoolean("Icon 5",icon5);
        icon6 = sharedPreferences.getBoolean("Icon 6",icon6);
        icon7 = sharedPreferences.getBoolean("Icon 7",icon7);
        icon8 = sharedPreferences.getBoolean("Icon 8",icon8);
        icon9 = sharedPreferences.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer = sharedPreferences.getInt("Correct Answers",numberOfCorrectAnswer);

        // MediaPlayer.create returns a prepared player, or null on failure. The placeholders are
        // released first so their resources are freed, and onDestroy checks both new players for
        // null before releasing them.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(this,R.raw.pigoink);

        Intent numberReceived = getIntent();
        // The icon number, remaining reward videos and hint count come from the caller on every
        // launch. If an extra is missing, the field default applies; for currentIcon that means 0, and no
        // icon is set up below.
        currentIcon = numberReceived.getIntExtra("Icon chosen",currentIcon);
        newallowedAds = numberReceived.getIntExtra("Remain ads",newallowedAds);
        hint = numberReceived.getIntExtra("Hints",hint);
        // A recreated screen keeps the counts it had instead.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            // hint_new and hint_used are stored only in the bundle. They come back after
            // recreation but start fresh on a new launch.
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }

        // Set after any restore, so the button shows the same count as hint.
        hintButton.setText(Integer.toString(hint));

        // Sets up the starting icon the same way changeIcon does, except that the placeholder is
        // always written first, even for a solved icon; the solved branch then replaces that text
        // with displayName and locks the field. A currentIcon outside 1 to 9 matches no case and
        // leaves the image and field as the layout defines them.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.supermariorun);
                rightName = "super mario run";
                answerInput.setHint("Type here: _____  _____  ___");
                displayName = "Super Mario Run";
                // For a solved icon this placeholder is overwritten just below, but the listeners
                // it installs stay attached to the disabled field.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.pianotiles);
                rightName = "piano tiles";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Piano Tiles";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                // Unsolved icons 3, 4, 6 and 9 start on their separate image and switch in the
                // branch below if already solved.
                guessIcon.setImageResource(R.drawable.smashupxyz);
                rightName = "smash up";
                answerInput.setHint("Type here: _____  __");
                displayName = "Smash Up";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.smashup);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.heroesofmightandmagic6xyz);
                rightName = "heroes of might and magic 6";
                answerInput.setHint("Type here: ______  __  _____  ___  _____  _");
                displayName = "Heroes of Might and Magic VI";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.heroesofmightandmagic6);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.plantsvszombiesheroes);
                rightName = "plants vs zombies heroes";
                answerInput.setHint("Type here: ______  __  _______  ______");
                displayName = "Plants vs Zombies Heroes";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.tomclancysghostreconxyz);
                rightName = "tom clancys ghost recon";
                answerInput.setHint("Type here: ___  _______  _____  _____");
                displayName = "Tom Clancy's Ghost Recon";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.tomclancysghostrecon);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.lapseaforgottenfuture);
                rightName = "lapse a forgotten future";
                answerInput.setHint("Type here: _____  _  _________  ______");
                displayName = "Lapse: A Forgotten Future";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.badland);
                rightName = "badland";
                answerInput.setHint("Type here: _______");
                displayName = "Badland";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.pillarsofeternityxyz);
                rightName = "pillars of eternity";
                answerInput.setHint("Type here: _______  __  ________");
                displayName = "Pillars of Eternity";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pillarsofeternity);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * Builds a new greyscale filter on every call. Saturation 0 maps each pixel's colour to its
     * luminance and keeps alpha.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Puts the placeholder into the field as real text and installs listeners that clear it when
     * the player starts typing. Callers always pass the hint they just set, so the placeholder
     * equals the hint, which is what the listeners' equality tests rely on.
     */
    public void setCursorEditText(String editTextString)
    {
        // The setSelection call below needs text at least 11 characters long; every placeholder
        // here meets that, because each begins with the 11-character prefix.
        answerInput.setText(editTextString);
        // Place the cursor right after the "Type here: " prefix
        answerInput.setSelection(11);
        // Focusing the field clears the placeholder text (the hint stays shown), and a tap while
        // the text is still the placeholder clears both, so the player types into an empty field.
        // Typed text is kept. Each call replaces the previous listeners.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also blanking the hint leaves an empty field with no underscores behind the
                // player's typing.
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
     * Persists the solved flags and the count every time the screen leaves the foreground, before
     * it may be killed. commit writes synchronously, and its success result is ignored. Hints and
     * reward videos are not stored here; they travel through the result intent and the saved-state
     * bundle.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPreferences.edit();
        sharedPrefEditor.putBoolean("Icon 1",icon1);
        sharedPrefEditor.putBoolean("Icon 2",icon2);
        sharedPrefEditor.putBoolean("Icon 3",icon3);
        sharedPrefEditor.putBoolean("Icon 4",icon4);
        sharedPrefEditor.putBoolean("Icon 5",icon5);
        sharedPrefEditor.putBoolean("Icon 6",icon6);
        sharedPrefEditor.putBoolean("Icon 7",icon7);
        sharedPrefEditor.putBoolean("Icon 8",icon8);
        sharedPrefEditor.putBoolean("Icon 9",icon9);
        sharedPrefEditor.putInt("Correct Answers",numberOfCorrectAnswer);
        sharedPrefEditor.commit();
    }

    /**
     * These keys match the ones onCreate reads back from savedInstanceState. Solved flags are not
     * stored here, because onCreate reloads them from the preferences written in onPause.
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
     * The dialog is dismissed first so its window does not leak when the activity goes away. The
     * ad objects are then destroyed and the players released, with null checks because
     * MediaPlayer.create can return null. super.onDestroy runs last, so everything is freed while
     * the activity still exists.
     */
    @Override
    protected void onDestroy() {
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
}
