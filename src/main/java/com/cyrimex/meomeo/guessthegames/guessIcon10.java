/*
 * Runs a quiz screen of nine icons: the player types an answer for the icon shown, steps between
 * icons with arrow buttons, and can spend a hint to solve the current one. Solved flags and the
 * correct-answer count are kept in this activity's preferences, loaded in onCreate and written in
 * onPause. The hint count and the remaining reward videos arrive as intent extras and leave in the
 * result intent built by onBackPressed or returnButton. onCreate and changeIcon set the shared
 * state currentIcon, rightName and displayName, and checkResult and useHint read it. A rewarded
 * video offered through watchrewardvideo's dialog adds a hint in onRewarded, and solving the icon
 * at randombonus2 adds another.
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
 * Quiz screen for nine icons. currentIcon is the current icon, from 1 to 9. icon1..icon9 are the solved
 * flags, kept in this activity's preferences and returned to the caller on leaving. rightName is
 * the lowercase accepted answer; displayName is the text shown once the icon is solved.
 */
public class guessIcon10 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Read from the "Icon chosen" extra and then from the saved bundle under the same key, and
     * saved back in onSaveInstanceState. It selects which block runs in checkResult and useHint
     * and which case runs in the onCreate switch.
     */
    int currentIcon;
    /**
     * randombonus comes from the "Random Hint Location" extra and randombonus2 is set equal to it
     * in onCreate; solving the icon whose number equals randombonus2 triggers
     * whenHintLocationFound. newallowedAds counts reward videos still allowed: it comes in and
     * goes out under "Remain ads" and drops by one per earned reward.
     */
    int randombonus,randombonus2,newallowedAds;
    /**
     * Both are set together for icons 1 to 9 in onCreate and in every branch of changeIcon. They
     * stay null until one of those branches runs.
     */
    String rightName,displayName;
    ImageView guessIcon;
    /**
     * arrowDirection holds the last parsed arrow tag. hint is the live hint count shown on
     * hintButton. hint_new is assigned the value of hint right after each change in useHint,
     * onRewarded and whenHintLocationFound.
     */
    int arrowDirection,hint,hint_new;
    /**
     * buttonAgree and buttonDecline are looked up inside the reward dialog and bound again each
     * time a new dialog is built. The others are found in the activity layout in onCreate.
     */
    Button buttonAgree,buttonDecline,checkingResult,returnButton,hintButton;
    ImageButton arrowButtonForth,arrowButtonBack;
    EditText answerInput;
    /**
     * video_dialog stays null until watchrewardvideo builds a dialog. onRewardedVideoAdClosed
     * dismisses it, and onDestroy dismisses it when it is not null.
     */
    TextView closeButton; Dialog video_dialog;

    /**
     * hint_used turns true the first time useHint spends a hint, and it picks which field is sent
     * back under "Remaining hints". bonusHintFound turns true in whenHintLocationFound and is
     * returned as "Bonus Found".
     */
    Boolean hint_used = false; Boolean bonusHintFound = false;
    /**
     * These players built by the field initializers are released at the start of onCreate and
     * replaced with players created from raw resources. Only the replacements ever play.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Created in onCreate with this activity as its listener, so every ad callback below lands
     * here.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private AdView mAdView;

    /**
     * Loaded from preferences in onCreate with false as the default. The code here only ever sets
     * a flag to true, in checkResult or useHint. onPause writes the flags back and both exit paths
     * return them as "Icon 1" to "Icon 9".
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
     * Loaded from the "Correct Answers" preference and raised by one on each solve, typed or by
     * hint. onPause saves it and the result intent returns it as "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;


    /**
     * The public View parameter matches the signature Android uses for click handlers. It
     * dismisses the dialog most recently stored by watchrewardvideo, so such a dialog must already
     * exist.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * Starts false, so before the first load callback a tap still reaches the dialog.
     * onRewardedVideoAdFailedToLoad sets it to true and onRewardedVideoAdLoaded sets it back to
     * false.
     */
    Boolean videoFail = false;
    /**
     * newallowedAds drops by one in onRewarded, only when the player watches a video through. If
     * no ad is loaded yet, the agree button does nothing and the dialog stays open.
     */
    public void watchrewardvideo(View view){
        // There are three outcomes. After a failed load the player gets a toast and a new load
        // starts. With at least one video allowed the consent dialog opens. With none left only a
        // toast appears.
        if (videoFail == false) {
            if (newallowedAds >= 1) {
                // A new Dialog is built on every call and replaces the reference in video_dialog.
                // onRewardedVideoAdClosed and onDestroy act only on the latest one.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // show() hands control to the ad, and the reward and close come back
                        // through onRewarded and onRewardedVideoAdClosed on this activity.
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
            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, "Video not available. Please return later.",Toast.LENGTH_SHORT).show();
            // The retry's result arrives in onRewardedVideoAdLoaded or
            // onRewardedVideoAdFailedToLoad, which set videoFail for the next tap. Until then a
            // tap takes this branch again.
            loadRewardedVideoAd();
        }

    }

    /**
     * This is the only place a rewarded ad is requested. It is called from onCreate, after each ad
     * closes, and when a tap finds the last load failed.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem item) {
        // For example, with hint 2 and newallowedAds 3 a completed video leaves hint 3, hint_new 3
        // and newallowedAds 2. When newallowedAds reaches 0, the next watchrewardvideo call shows
        // the used-up toast.
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // Counted when a reward is earned, not when the dialog opens.
        newallowedAds = newallowedAds - 1;

    }
    /**
     * The hint is granted in onRewarded, only for a video watched through. The next ad is
     * requested first so it can load while play continues. video_dialog is set by then, because
     * the ad is only shown from that dialog's agree button.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        video_dialog.dismiss();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorcode) {
        // Any error code has the same effect: the next watchrewardvideo tap shows a toast and
        // requests a new load instead of opening the dialog.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load clears the failure flag, so the next tap opens the consent dialog
        // again.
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

    /**
     * Grants the bonus for the icon at randombonus2. checkResult calls it after a typed answer is
     * accepted, and useHint calls it before the spent hint is taken off. So with 1 hint, using a
     * hint on the bonus icon goes 1 to 2 to 1, and the bonus covers the hint's cost.
     */
    public void whenHintLocationFound(){
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        bonusHintFound = true;
        Toast.makeText(this, "You unlocked a secret bonus hint!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Back does not go through super.onBackPressed(). It builds the same result as returnButton
     * and then finishes, so both exits report progress the same way.
     */
    @Override
    public void onBackPressed() {
        // Nothing is started with this intent; the explicit target is unused and the intent only
        // carries extras to the caller through setResult.
        Intent intent = new Intent(guessIcon10.this,Level10.class);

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

        intent.putExtra("Bonus Found",bonusHintFound);
        intent.putExtra("Remain ads", newallowedAds);

        // hint_new is assigned alongside every change to hint in this class, and the saved bundle
        // restores both, so this extra carries the count shown on hintButton.
        if(hint_used==true) {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);}
        try {
            // The result is set before finish() so the caller receives it. The onPause that
            // follows finish() still writes the solved flags and count to preferences.
            setResult(RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the on-screen return button the same result and extras as a back press. The caller
     * gets the same keys from both paths and cannot tell which one was used.
     */
    public void returnButton(View view){
        Intent intent = new Intent(guessIcon10.this,Level10.class);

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

        intent.putExtra("Bonus Found",bonusHintFound);
        intent.putExtra("Remain ads", newallowedAds);

        if(hint_used==true) {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);}
        try {
            setResult(RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * run() only calls start() on the activity's shared player. That call returns right away while
     * playback continues, so the thread ends almost at once.
     */
    public class SoundCorrect extends Thread {
        public void run(){
            soundCorrect.start();
        }

        // Resets the player once playback completes so it can be replayed
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
                        // A stopped MediaPlayer must be prepared again before start() can play it,
                        // so stopping and preparing here lets the next start() replay from the
                        // beginning. prepare() can throw, and the catch only logs that.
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
     * Works like SoundCorrect, but for the wrong-answer player.
     */
    public class SoundWrong extends Thread {
        public void run(){
            soundWrong.start();
        }

        // Resets the player once playback completes so it can be replayed
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try {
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
     * Handles the check button. The block for currentIcon compares the typed text, trimmed and
     * lowercased, with rightName; for example "  AbC " becomes "abc". On a match the icon is
     * marked solved, the count rises and the field is locked. A miss gives "Try again!" and the
     * wrong sound. An icon that is already solved gets no toast, no sound and no change. Any
     * exception is logged and the method still reaches the interrupt calls.
     */
    public void checkResult(View view) {
        // Code inside the SoundCorrect and SoundWrong classes reaches the players through the
        // enclosing activity. Only the thread whose start() is called below ever runs.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();

        try {
            // currentIcon does not change inside these blocks, so at most one of the nine runs per
            // call.
            if (currentIcon == 1) {
                if(icon1==false) {
                    // The pattern text that setCursorEditText leaves in the field never equals a
                    // rightName. Pressing check without typing therefore always gives "Try
                    // again!".
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        // The accepted text is replaced with displayName, the answer in its
                        // display casing, which stays there while the field is locked.
                        answerInput.setText(displayName);
                        icon1 = true;
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        // The icon1 == false guard means only the solve that flips the flag adds
                        // to the count, so pressing check again on a solved icon cannot count
                        // twice.
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        // Locking the field keeps the solved text in place. changeIcon unlocks it
                        // again only when it moves to an unsolved icon.
                        answerInput.setEnabled(false);
                        // The bonus check comes after the flag is set, so whenHintLocationFound
                        // runs once, on the solve that flips the flag.
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 2) {
                if(icon2==false) {
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        answerInput.setText(displayName);
                        icon2 = true;
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 3) {
                if(icon3==false) {
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        answerInput.setText(displayName);
                        icon3 = true;
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        // For this icon the unsolved drawable is swapped for the solved one. The
                        // grey filter is not set here; changeIcon or onCreate sets it the next
                        // time this icon is shown.
                        guessIcon.setImageResource(R.drawable.deadisland);
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 4) {
                if(icon4==false) {
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        answerInput.setText(displayName);
                        icon4 = true;
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 5) {
                if(icon5==false) {
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        answerInput.setText(displayName);
                        icon5 = true;
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 6) {
                if(icon6==false) {
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        // Same swap as icon 3: the image changes on solving, and the grey filter
                        // is left for changeIcon or onCreate.
                        guessIcon.setImageResource(R.drawable.heroesofmightandmagic4);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 7) {
                if(icon7==false) {
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pokemonmoon);
                        icon7 = true;
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 8) {
                if(icon8==false) {
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 9) {
                if(icon9==false) {
                    if ((answerInput.getText().toString().trim().toLowerCase()).equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.carcassonne);
                        icon9 = true;
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }} else {
                        Toast.makeText(guessIcon10.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both are called whichever thread ran, because neither interrupt() stops a thread. Each
        // one sets the completion listener on its own player and replaces any listener left by an
        // earlier call.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon, but only when hint is above 0 and the icon is not
     * yet solved; otherwise nothing happens and no toast appears. A solve by hint counts like a
     * typed answer: for example, with hint 3 and count 4 the result is hint 2 and count 5, with
     * the correct sound and a locked field.
     */
    public void useHint(View view) {
        SoundCorrect correct = new SoundCorrect();

        try {
            // With 0 hints the whole body is skipped, including the bonus check, so a bonus icon
            // can only be reached by a typed answer when no hints are left.
            if(hint>0 ) {
                if (currentIcon == 1) {
                    if (icon1 == false) {
                        // The bonus is added before the hint is taken off, so on the bonus icon
                        // the count ends where it began. For example, 2 becomes 3 and then 2
                        // again.
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon1 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        // Once true, the "Remaining hints" extra is taken from hint_new instead of
                        // hint.
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 2) {
                    if (icon2 == false) {
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon2 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 3) {
                    if (icon3 == false) {
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon3 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.deadisland);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 4) {
                    if (icon4 == false) {
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon4 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 5) {
                    if (icon5 == false) {
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon5 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 6) {
                    if (icon6 == false) {
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon6 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used=true;
                        guessIcon.setImageResource(R.drawable.heroesofmightandmagic4);
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 7) {
                    if (icon7 == false) {
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon7 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pokemonmoon);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 8) {
                    if (icon8 == false) {
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon8 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 9) {
                    if (icon9 == false) {
                        if(currentIcon==randombonus2) {
                            whenHintLocationFound();
                        }
                        icon9 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.carcassonne);
                        Toast.makeText(guessIcon10.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Only SoundCorrect is used here, since a hint never plays the wrong sound. This call sets
        // its completion reset.
        correct.interrupt();
    }

    // Button tag 100 moves to the previous icon, 200 to the next one (wrapping between 1 and 9)
    public void changeIcon(View view){
        // The clicked view needs a tag holding an integer string, or parseInt throws. A tag other
        // than 100 or 200 matches neither branch, and the screen is left as it was.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection==100) {
            // Clearing first keeps the previous icon's answer or partial typing from showing on
            // the next icon.
            answerInput.setText("");
            // Moving back from 1 wraps to 9 in the else branch. If currentIcon is outside 1..9, for example
            // 0 when no "Icon chosen" extra was passed, neither branch applies and only the text
            // is cleared.
            if(currentIcon>1) {
                currentIcon--;
                // The same nine entries appear in the forward switch, in both wrap branches and in
                // onCreate. A change to one icon's answer, hint or image must be repeated in each
                // place to stay consistent. Each case sets rightName and displayName, then shows
                // either the solved view or the unsolved view.
                switch (currentIcon) {
                    case 1:
                        // Kept lowercase because checkResult lowercases the typed text before it
                        // compares.
                        rightName = "into the dead 2";
                        displayName = "Into The Dead 2";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.intothedead2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // A solved icon is shown in greyscale with its answer locked in the
                            // field.
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.intothedead2);
                            // The pattern has one underscore per character and one group per word
                            // of rightName. For example, a 4-, 3-, 4- and 1-character answer gives
                            // "____  ___  ____  _".
                            answerInput.setHint("Type here: ____  ___  ____  _");
                            // Puts the pattern in as real text with the cursor after the prefix.
                            // It also installs the listeners that clear it once the player taps or
                            // focuses the field.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // ImageView keeps its colour filter across setImageResource, so a grey
                            // filter left from a solved icon would remain. A fully transparent
                            // tint (0) replaces it, and the image shows in its own colours.
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:
                        rightName = "the forest";
                        displayName = "The Forest";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.theforest);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theforest);
                            answerInput.setHint("Type here: ___  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3:
                        displayName = "Dead Island";
                        rightName = "dead island";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadisland);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Like icons 6, 7 and 9, this icon uses one drawable while unsolved
                            // and another once solved.
                            guessIcon.setImageResource(R.drawable.deadislandxyz);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "monument valley 2";
                        displayName = "Monument Valley 2";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.monumentvalley2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.monumentvalley2);
                            answerInput.setHint("Type here: ________  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:
                        rightName = "the end of the world";
                        displayName = "The End of the World";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theendoftheworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theendoftheworld);
                            // The "\n" breaks this longer pattern over two lines in the field.
                            answerInput.setHint("Type here: ___  ___  __  \n___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:
                        rightName = "heroes of might and magic 4";
                        displayName = "Heroes of Might and Magic IV";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic4);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic4xyz);
                            answerInput.setHint("Type here: ______  __  _____  \n___  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:
                        rightName = "pokemon moon";
                        displayName = "Pokemon Moon";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemonmoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pokemonmoonxyz);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8:
                        rightName = "clash royale";
                        displayName = "Clash Royale";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.clashroyale);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.clashroyale);
                            answerInput.setHint("Type here: _____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9:
                        rightName = "carcassonne";
                        displayName = "Carcassonne";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.carcassonne);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.carcassonnexyz);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }}
            else if (currentIcon==1) {
                // After this assignment currentIcon is 9, so the check below always passes.
                currentIcon=9;
                if (currentIcon==9) {
                    rightName = "carcassonne";
                    displayName = "Carcassonne";
                    if (icon9 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.carcassonne);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.carcassonnexyz);
                        answerInput.setHint("Type here: ___________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

        if (arrowDirection==200) {
            // Clears the field for the same reason as in the back branch.
            answerInput.setText("");
            // From 9 this wraps to 1. An currentIcon below 1 also takes this branch, so currentIcon = 0 steps to icon
            // 1.
            if(currentIcon<9) {
                currentIcon++;
                // Mirrors the back switch entry for entry. Reaching case 1 needs currentIcon to
                // have been 0, the case the comment above describes.
                switch (currentIcon) {
                    case 1:
                        rightName = "into the dead 2";
                        displayName = "Into The Dead 2";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.intothedead2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.intothedead2);
                            answerInput.setHint("Type here: ____  ___  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2:
                        rightName = "the forest";
                        displayName = "The Forest";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.theforest);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theforest);
                            answerInput.setHint("Type here: ___  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3:
                        rightName = "dead island";
                        displayName = "Dead Island";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadisland);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.deadislandxyz);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4:
                        rightName = "monument valley 2";
                        displayName = "Monument Valley 2";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.monumentvalley2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.monumentvalley2);
                            answerInput.setHint("Type here: ________  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5:
                        rightName = "the end of the world";
                        displayName = "The End of the World";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theendoftheworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theendoftheworld);
                            answerInput.setHint("Type here: ___  ___  __  \n___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6:
                        rightName = "heroes of might and magic 4";
                        displayName = "Heroes of Might and Magic IV";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic4);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.heroesofmightandmagic4xyz);
                            answerInput.setHint("Type here: ______  __  _____  \n___  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7:
                        rightName = "pokemon moon";
                        displayName = "Pokemon Moon";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemonmoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pokemonmoonxyz);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8:
                        rightName = "clash royale";
                        displayName = "Clash Royale";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.clashroyale);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.clashroyale);
                            answerInput.setHint("Type here: _____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9:
                        rightName = "carcassonne";
                        displayName = "Carcassonne";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.carcassonne);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.carcassonnexyz);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }}
            else if (currentIcon==9){
                // After this assignment currentIcon is 1, so the check below always passes.
                currentIcon=1;
                if (currentIcon==1) {
                    rightName = "into the dead 2";
                    displayName = "Into The Dead 2";
                    if (icon1 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.intothedead2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.intothedead2);
                        answerInput.setHint("Type here: ____  ___  ____  _");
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
        // The fullscreen flag is set before setContentView so the layout is built without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon10);
        // Mobile Ads is initialized before any ad request. The banner then gets its own request,
        // separate from the rewarded ad.
        MobileAds.initialize(guessIcon10.this,"ca-app-pub-XXXXXXXXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is attached before the first load so that onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad sets videoFail from the start.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton= findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences stores a file for this activity alone. Each read falls back to the
        // field's initial value, false or 0, when the key has never been written.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        icon1 = prefs.getBoolean("Icon 1",icon1);
        icon2 = prefs.getBoolean("Icon 2",icon2);
        icon3 = prefs.getBoolean("Icon 3",icon3);
        icon4 = prefs.getBoolean("Icon 4",icon4);
        icon5 = prefs.getBoolean("Icon 5",icon5);
        icon6 = prefs.getBoolean("Icon 6",icon6);
        icon7 = prefs.getBoolean("Icon 7",icon7);
        icon8 = prefs.getBoolean("Icon 8",icon8);
        icon9 = prefs.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = prefs.getInt("Correct Answers",numberOfCorrectAnswer);

        // MediaPlayer.create returns a player that is already prepared, or null when creation
        // fails. onDestroy checks for null before releasing.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();
        // Intent extras are read first and the saved bundle then overrides them. For example,
        // "Hints" 2 in the intent and 3 in the bundle gives hint 3. hint_new and hint_used come
        // only from the bundle and otherwise keep their field defaults.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints",hint);
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        hintButton.setText(Integer.toString(hint));
        // With no "Random Hint Location" extra, randombonus stays 0 and no icon from 1 to 9 can
        // match it, so no bonus is given.
        randombonus = intent.getIntExtra("Random Hint Location",randombonus);
        // The stored "Bonus location" read here is replaced on the next line by randombonus.
        // onPause then writes that value back to preferences.
        randombonus2 = prefs.getInt("Bonus location",randombonus2);
        randombonus2 = randombonus;
        hintButton.setText(Integer.toString(hint));
        // For an currentIcon outside 1..9 no case runs, rightName and displayName stay null, and no image is
        // set. In that state checkResult and useHint match no branch and do nothing.
        switch (currentIcon) {

            case 1:
                guessIcon.setImageResource(R.drawable.intothedead2);

                answerInput.setHint("Type here: ____  ___  ____  _");
                // The pattern is written for every icon, even a solved one. For a solved icon the
                // lines below then replace the text with displayName and lock the field.
                setCursorEditText(answerInput.getHint().toString());

                rightName = "into the dead 2";
                displayName = "Into The Dead 2";
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2: guessIcon.setImageResource(R.drawable.theforest);
                rightName = "the forest";

                answerInput.setHint("Type here: ___  ______");
                setCursorEditText(answerInput.getHint().toString());

                displayName = "The Forest";
                if (icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            // The unsolved drawable is set first and swapped for the solved one only when icon3 is
            // true. Icons 6, 7 and 9 follow the same order.
            case 3: guessIcon.setImageResource(R.drawable.deadislandxyz);
                rightName = "dead island";

                answerInput.setHint("Type here: ____  ______");
                setCursorEditText(answerInput.getHint().toString());

                displayName = "Dead Island";
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.deadisland);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4: guessIcon.setImageResource(R.drawable.monumentvalley2);
                rightName = "monument valley 2";

                answerInput.setHint("Type here: ________  ______  _");
                setCursorEditText(answerInput.getHint().toString());

                displayName = "Monument Valley 2";
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5: guessIcon.setImageResource(R.drawable.theendoftheworld);
                rightName = "the end of the world";

                answerInput.setHint("Type here: ___  ___  __  \n___  _____");
                setCursorEditText(answerInput.getHint().toString());

                displayName = "The End of the World";
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6: guessIcon.setImageResource(R.drawable.heroesofmightandmagic4xyz);
                rightName = "heroes of might and magic 4";

                answerInput.setHint("Type here: ______  __  _____  \n___  _____  _");
                setCursorEditText(answerInput.getHint().toString());

                displayName = "Heroes of Might and Magic IV";
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.heroesofmightandmagic4);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7: guessIcon.setImageResource(R.drawable.pokemonmoonxyz);
                rightName = "pokemon moon";

                answerInput.setHint("Type here: _______  ____");
                setCursorEditText(answerInput.getHint().toString());

                displayName = "Pokemon Moon";
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemonmoon);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8: guessIcon.setImageResource(R.drawable.clashroyale);
                rightName = "clash royale";

                answerInput.setHint("Type here: _____  ______");
                setCursorEditText(answerInput.getHint().toString());

                displayName = "Clash Royale";
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9: guessIcon.setImageResource(R.drawable.carcassonnexyz);
                rightName = "carcassonne";

                answerInput.setHint("Type here: ___________");
                setCursorEditText(answerInput.getHint().toString());

                displayName = "Carcassonne";
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.carcassonne);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * setSelection(11) needs text at least 11 characters long, or it throws
     * IndexOutOfBoundsException. Every caller here passes the field's own "Type here: " hint,
     * which is longer than that.
     */
    public void setCursorEditText(String text){
        answerInput.setText(text);
        // Places the cursor right after the "Type here: " prefix
        answerInput.setSelection(11);
        // While the pattern is still the text, a tap clears both text and hint and gaining focus
        // clears the text; anything already typed is kept. Calling this method again replaces the
        // previous listeners rather than adding second ones.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap clears the hint too, so the pattern does not reappear as hint text when
                // the field is emptied. The next icon's case sets a new hint.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus clears only the text and keeps the hint, so the pattern still shows greyed
                // until the player types.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * A saturation of 0 maps every pixel to grey. A new filter object is built on each call, so no
     * filter is shared between calls.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix color = new ColorMatrix();
        color.setSaturation(0);
        return new ColorMatrixColorFilter(color);
    }
    /**
     * Saves what must outlast the activity: the nine flags, the correct count and the bonus
     * location. Hints and the ad allowance are not written here; they travel in the result intent
     * and the saved bundle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putBoolean("Icon 1",icon1);
        editor.putBoolean("Icon 2",icon2);
        editor.putBoolean("Icon 3",icon3);
        editor.putBoolean("Icon 4",icon4);
        editor.putBoolean("Icon 5",icon5);
        editor.putBoolean("Icon 6",icon6);
        editor.putBoolean("Icon 7",icon7);
        editor.putBoolean("Icon 8",icon8);
        editor.putBoolean("Icon 9", icon9);
        editor.putInt("Correct Answers",numberOfCorrectAnswer);
        editor.putInt("Bonus location",randombonus2);

        // commit() writes to disk before returning. Its success value is not checked.
        editor.commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those that onCreate reads from savedInstanceState, so a recreated screen
        // returns to the same icon, hint count and ad allowance.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed so it does not outlive its activity. The ad objects and
        // media players are released before super.onDestroy() finishes the teardown.
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }
}
