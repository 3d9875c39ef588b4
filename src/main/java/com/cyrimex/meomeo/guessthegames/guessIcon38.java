/*
 * Runs one guessing screen: it shows one of nine pictures chosen by currentIcon, checks a typed
 * name against it, reveals the name for a hint, and steps through the pictures with two arrows.
 * onCreate and changeIcon set rightName, displayName, the picture and the field, and checkResult
 * and useHint then read them. Solved flags and the correct count live in this activity's
 * preferences, saved in onPause and read in onCreate. Hints, ad allowance and the chosen picture
 * arrive in the starting Intent. Flags, count, hints and allowance go back to the caller as result
 * extras, and rewarded videos add hints within the allowance.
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
 * Registers itself as the rewarded-video listener in onCreate, so the load result, the reward and
 * the close of each video arrive in the callback methods below and change videoFail, hint and
 * newallowedAds.
 */
public class guessIcon38 extends AppCompatActivity implements RewardedVideoAdListener  {

    /**
     * Becomes true when useHint spends a hint and is kept across recreation; the result extras use
     * it to pick between hint_new and hint for the returned hint count.
     */
    Boolean hint_used = false;
    /**
     * The main buttons are found in onCreate; buttonAgree and buttonDecline are looked up again in
     * each new dialog that watchrewardvideo builds, so they point at the latest dialog's buttons.
     */
    Button returnButton, hintButton, buttonAgree, buttonDecline, checkingResult;
    ImageView guessIcon;
    EditText answerInput;

    /**
     * These starter players are released in onCreate and replaced by players built from raw
     * resources; the SoundCorrect and SoundWrong threads start whichever player these fields hold
     * at that moment.
     */
    MediaPlayer soundCorrect = new MediaPlayer(), soundWrong = new MediaPlayer();
    /**
     * Solved flag per picture, matched to currentIcon 1 to 9. Within one run of the screen they
     * only go from false to true: onCreate loads them, checkResult and useHint set them, onPause
     * saves them and the exit methods return them as extras.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false,
            icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * rightName is the lower-case form a typed answer must equal after trimming and lower-casing;
     * displayName is the text written into the field once the picture is solved. Both stay null
     * until a picture is set up.
     */
    String displayName, rightName;

    /**
     * numberOfCorrectAnswer rises by one per solved picture, since each solve first checks that
     * picture's flag. arrowDirection holds the parsed tag of the last arrow tapped: 100 means back
     * and 200 forward. hint is the spendable count, hint_new a copy taken at each change, and
     * newallowedAds the videos still allowed.
     */
    int numberOfCorrectAnswer = 0, newallowedAds, currentIcon, arrowDirection, hint, hint_new;

    ImageButton arrowButtonForth, arrowButtonBack;

    /**
     * Created anew by each watchrewardvideo call that gets past both checks; the close methods
     * dismiss whichever dialog was made last.
     */
    Dialog video_dialog; TextView closeButton;
    /**
     * Follows the latest rewarded-video load: set on failure, cleared on success. While true,
     * watchrewardvideo shows no dialog and asks for another load instead.
     */
    Boolean videoFail = false;

    private AdView mAdView;
    /**
     * Ad object from the library, given this activity as its listener in onCreate and destroyed in
     * onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Dismisses the dialog from the latest watchrewardvideo call; it needs that call to have built
     * a dialog first, since video_dialog starts as null.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * Decides what a tap on the video offer does. A failed last load wins over the allowance: with
     * videoFail true the user gets a message and a new load, whatever newallowedAds is. Otherwise
     * an allowance of 1 or more opens the asking dialog, and 0 or less shows the daily-limit
     * message. The allowance is not spent here; onRewarded spends it once the video pays out.
     */
    public void watchrewardvideo(View view){
        if (videoFail == false) {
            if (newallowedAds >= 1) {
                // A new Dialog on every call replaces the reference, so video_dialog and the
                // button fields refer to the one now on screen.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // Agree shows the ad only when it has finished loading; before that the tap does
                // nothing and the dialog stays open. The dialog is closed later by
                // onRewardedVideoAdClosed.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Decline only closes the dialog; allowance and hints stay as they were.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });

            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else {Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show(); loadRewardedVideoAd();}
    }

    /**
     * Starts an asynchronous load for the rewarded ad unit. Its result comes back only through the
     * listener methods below: success clears videoFail and failure sets it.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Only a video watched through spends one ad allowance and grants the bonus hint. hint_new
        // is updated with hint so the returned count includes the bonus.
        newallowedAds--;
        // Example: with hint 2 and newallowedAds 3, one reward leaves hint 3 and newallowedAds 2,
        // and the button text becomes 3.
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Asks for the next ad at once, so the dialog can offer another video on a later tap; the
        // outcome reaches onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        loadRewardedVideoAd();
        // No hint is granted on close; onRewarded grants it.
        // video_dialog is the dialog created by the most recent watchrewardvideo call.
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Once set, this blocks the dialog until a later load succeeds. Loads are requested in
        // onCreate, after a closed video and when the dialog is refused for this flag.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load, including one requested after a failure, lets watchrewardvideo open
        // its dialog again.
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
     * Replaces the default back behaviour without calling super: it packs the progress into a
     * result Intent and finishes. The Intent only carries extras, since setResult hands it to the
     * activity that started this one and launches nothing. Keys and values must match those in
     * returnButton.
     */
    @Override
    public void onBackPressed() {
        Intent backToMainMenu = new Intent(this, Level38.class);
        // The count includes the value loaded from preferences, not only the solves made on this
        // visit.
        backToMainMenu.putExtra("Number of Correct", numberOfCorrectAnswer);
        // One extra per solved flag, named Icon 1 to Icon 9 like the preference keys written in
        // onPause.
        backToMainMenu.putExtra("Icon 1", icon1); backToMainMenu.putExtra("Icon 2", icon2);
        backToMainMenu.putExtra("Icon 3", icon3); backToMainMenu.putExtra("Icon 4", icon4);
        backToMainMenu.putExtra("Icon 5", icon5); backToMainMenu.putExtra("Icon 6", icon6);
        backToMainMenu.putExtra("Icon 7", icon7); backToMainMenu.putExtra("Icon 8", icon8);
        backToMainMenu.putExtra("Icon 9", icon9);
        // Returned already reduced by one for every reward video watched during this visit.
        backToMainMenu.putExtra("Remain ads", newallowedAds);
        // hint_new is assigned from hint at every change in useHint and onRewarded, and both are
        // saved and restored together, so either branch sends the current hint count.
        if (hint_used == true) {backToMainMenu.putExtra("Remaining hints", hint_new);}
        else {backToMainMenu.putExtra("Remaining hints", hint);}

        // A failure in setResult or finish is printed and the screen stays open.
        try {
            setResult(RESULT_OK, backToMainMenu);
            finish();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the return button; it sends the same extras as onBackPressed, so a change
     * to the keys must be made in both places.
     */
    public void returnButton(View view){
        Intent backToMainMenu = new Intent(this, Level38.class);
        backToMainMenu.putExtra("Number of Correct", numberOfCorrectAnswer);
        backToMainMenu.putExtra("Icon 1", icon1); backToMainMenu.putExtra("Icon 2", icon2);
        backToMainMenu.putExtra("Icon 3", icon3); backToMainMenu.putExtra("Icon 4", icon4);
        backToMainMenu.putExtra("Icon 5", icon5); backToMainMenu.putExtra("Icon 6", icon6);
        backToMainMenu.putExtra("Icon 7", icon7); backToMainMenu.putExtra("Icon 8", icon8);
        backToMainMenu.putExtra("Icon 9", icon9);
        // The allowance left after any rewards earned on this screen, since onRewarded is its only
        // change here.
        backToMainMenu.putExtra("Remain ads", newallowedAds);
        if (hint_used == true) {backToMainMenu.putExtra("Remaining hints", hint_new);}
        else {backToMainMenu.putExtra("Remaining hints", hint);}

        try {
            setResult(RESULT_OK, backToMainMenu);
            finish();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the right-answer sound on a separate thread. run only starts the shared player, and
     * the overridden interrupt does not stop any thread but installs a completion listener on the
     * player.
     */
    public class SoundCorrect extends Thread{
        public void run(){
            // MediaPlayer.start returns at once and playback goes on inside the player, so run
            // ends right after this call.
            soundCorrect.start();
        }

        /**
         * When playback ends, the listener stops the player and prepares it again, moving it back
         * to the prepared state so the next start plays from the beginning. Each call replaces the
         * listener set by the previous one.
         */
        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        // prepare is synchronous and can throw; any exception is printed and not
                        // passed on.
                        mp.prepare();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundCorrect, for the wrong-answer player.
     */
    public class SoundWrong extends Thread{
        public void run(){
            soundWrong.start();
        }

        /**
         * Its listener resets the wrong-answer player the same way when that sound finishes.
         */
        public void interrupt(){
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Checks the typed answer for the icon selected by currentIcon. Only the branch matching currentIcon runs, and at
     * most one sound plays.
     */
    public void checkResult(View v) {
        // Fresh thread objects are made on each call because a Thread can be started only once.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // Each of the nine blocks follows the same steps for its own flag: a solved picture is
            // skipped silently, a match marks it solved, and a miss only gives a message and a
            // sound. The blocks differ only in whether a solved drawable replaces the picture.
            if (currentIcon == 1) {
                if (icon1 == false) {
                    // The input is trimmed and lower-cased before the compare. Example: if
                    // rightName were "abc def", typing "  ABC Def " gives "abc def" and matches,
                    // but "abcdef" does not, since inner spaces count.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // The field shows displayName with its capitals and punctuation, not the
                        // typed text.
                        answerInput.setText(displayName);
                        // Setting the flag keeps a later tap on this picture from counting it
                        // again. The grey filter is not applied here; it appears the next time
                        // changeIcon or onCreate sets the picture up.
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        // This count goes to preferences in onPause and to the caller as the
                        // Number of Correct extra.
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        // Locking the field ends input for this picture; changeIcon unlocks it
                        // again only for unsolved pictures.
                        answerInput.setEnabled(false);
                    } else {
                        // A miss keeps the typed text, so the user can edit it and try again.
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }

            if (currentIcon == 2) {
                if (icon2 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Picture 2 switches to its drawable without the xyz suffix once solved;
                        // pictures 1, 7, 8 and 9 use one drawable whether solved or not, so their
                        // blocks change no image.
                        guessIcon.setImageResource(R.drawable.pokemonruby);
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

            if (currentIcon == 3) {
                if (icon3 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.castlesofmadkingludwig);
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

            if (currentIcon == 4) {
                if (icon4 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.findingnemo);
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

            if (currentIcon == 5) {
                if (icon5 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pes2015);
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

            if (currentIcon == 6) {
                if (icon6 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        guessIcon.setImageResource(R.drawable.advancedwars);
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

            if (currentIcon == 7) {
                if (icon7 == false) {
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

            if (currentIcon == 8) {
                if (icon8 == false) {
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

            if (currentIcon == 9) {
                if (icon9 == false) {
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
            }
        }
        catch (Exception e){
            // Any exception is printed and the interrupt calls below still run.
            e.printStackTrace();
        }
        // Both players get their completion listener on every call, whichever sound played.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Reveals the answer for the icon selected by currentIcon at the cost of one hint.
     */
    public void useHint(View v){
        // Only the correct sound is needed here, since a spent hint always solves the picture.
        SoundCorrect correct = new SoundCorrect();

        try {
            // With no hints left the tap does nothing, not even a message. Example: hint 0 leaves
            // every flag and count as it was; hint 1 on an unsolved picture leaves hint 0.
            if (hint > 0) {
                if (currentIcon == 1) {
                    // A solved picture costs no hint, because the flag is checked before anything
                    // changes.
                    if (icon1 == false) {
                        icon1 = true;
                        // Example: hint 3 becomes 2, the button shows 2, hint_new is 2 and
                        // hint_used becomes true.
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        // A revealed picture counts as a correct answer just as a typed one does.
                        numberOfCorrectAnswer++;
                        correct.start();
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
                        // Same image swap as in checkResult for a solved picture 2.
                        guessIcon.setImageResource(R.drawable.pokemonruby);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 3) {
                    if (icon3 == false) {
                        icon3 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.castlesofmadkingludwig);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 4) {
                    if (icon4 == false) {
                        icon4 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.findingnemo);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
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
                        guessIcon.setImageResource(R.drawable.pes2015);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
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
                        guessIcon.setImageResource(R.drawable.advancedwars);
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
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
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }

                if (currentIcon == 8) {
                    if (icon8 == false) {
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

                if (currentIcon == 9) {
                    if (icon9 == false) {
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
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Installs the reset listener on the correct-answer player; the wrong-answer player is not
        // touched here.
        correct.interrupt();
    }

    /**
     * Click handler for both arrow buttons, which tell the direction through their tags. It clears
     * the field, moves currentIcon and repeats the per-picture setup from onCreate: rightName,
     * displayName, drawable and field state. Unsolved pictures get the blank pattern, an enabled
     * field and no grey; solved ones get displayName, a locked field and the grey filter.
     */
    public void changeIcon(View v){
        // Each arrow view's tag must hold integer text, or parseInt throws. Tags other than 100 or
        // 200 leave everything unchanged.
        arrowDirection = Integer.parseInt(v.getTag().toString());

        // Moving back from 1 wraps to 9, and moving forward from 9 wraps to 1. Values of currentIcon outside
        // 1..9 are not wrapped. Moving forward from 0 reaches 1, while moving back from 0 does
        // nothing.
        if (arrowDirection == 100){
            // Cleared before the move; each case then writes either the blank pattern or
            // displayName, so no typed text carries over to another picture.
            answerInput.setText("");
            if (currentIcon > 1){
                // Example: from picture 4 the switch below sets up picture 3.
                currentIcon--;

                switch (currentIcon) {
                    case 1:
                        // rightName holds the form the answer must equal and displayName the form
                        // shown once solved; the two can differ in case and wording.
                        rightName = "summoners war";
                        displayName = "Summoners War";
                        if (icon1 == false) {
                            guessIcon.setImageResource(R.drawable.summonerswar);
                            answerInput.setHint("Type here: _________  ___");
                            // Writes the underscore pattern into the field as text and places the
                            // cursor; the next lines enable the field, which undoes a lock left by
                            // a solved picture.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A colour filter of 0 is a transparent tint, so it replaces the grey
                            // filter left by a solved picture and the image shows in full colour.
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            // Solved: the field shows the answer and is locked, and the picture is
                            // greyed.
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.summonerswar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // A new grey filter is built for each use; see greyOutIcon.
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 2:
                        rightName = "pokemon ruby";
                        displayName = "Pokemon Ruby";
                        if (icon2 == false) {
                            // Unsolved picture 2 shows its drawable with the xyz suffix; the
                            // solved branch uses the one without.
                            guessIcon.setImageResource(R.drawable.pokemonrubyxyz);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.pokemonruby);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 3:
                        rightName = "castles of mad king ludwig";
                        displayName = "Castles of Mad King Ludwig";
                        if (icon3 == false) {
                            guessIcon.setImageResource(R.drawable.castlesofmadkingludwigxyz);
                            // The newline in this pattern makes the blank run over two lines.
                            answerInput.setHint("Type here: _______  __  ___  ____  \n______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.castlesofmadkingludwig);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 4:
                        rightName = "finding nemo";
                        displayName = "Finding Nemo";
                        if (icon4 == false) {
                            guessIcon.setImageResource(R.drawable.findingnemoxyz);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.findingnemo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 5:
                        rightName = "pes 2015";
                        // rightName for picture 5 is a short form, so typing the full displayName
                        // is answered with Try again.
                        displayName = "Pro Evolution Soccer 2015";
                        if (icon5 == false) {
                            guessIcon.setImageResource(R.drawable.pes2015xyz);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pes2015);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 6:
                        rightName = "advanced wars";
                        displayName = "Advanced Wars";
                        if (icon6 == false) {
                            guessIcon.setImageResource(R.drawable.advancedwarsxyz);
                            answerInput.setHint("Type here: ________  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.advancedwars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 7:
                        rightName = "dark stories";
                        displayName = "Dark Stories";
                        if (icon7 == false) {
                            guessIcon.setImageResource(R.drawable.darkstories);
                            answerInput.setHint("Type here: ____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.darkstories);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 8:
                        rightName = "block city wars";
                        displayName = "Block City Wars";
                        if (icon8 == false) {
                            guessIcon.setImageResource(R.drawable.blockcitywars);
                            answerInput.setHint("Type here: _____  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.blockcitywars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 9:
                        rightName = "game of war fire age";
                        // rightName leaves out the colon that displayName has, so a typed answer
                        // that includes it does not match.
                        displayName = "Game of War: Fire Age";
                        if (icon9 == false) {
                            guessIcon.setImageResource(R.drawable.gameofwarfireage);
                            answerInput.setHint("Type here: ____  __  ___  ____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gameofwarfireage);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;
                }
            }

            else {
                // Only reached when currentIcon is 1 or less; the wrap sets up picture 9 with the
                // same steps as its case in the switch.
                if (currentIcon == 1) {
                    currentIcon = 9;

                    // True right after the assignment, so picture 9 is set up every time the wrap
                    // happens.
                    if (currentIcon == 9) {
                        rightName = "game of war fire age";
                        displayName = "Game of War: Fire Age";
                        if (icon9 == false) {
                            guessIcon.setImageResource(R.drawable.gameofwarfireage);
                            answerInput.setHint("Type here: ____  __  ___  ____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gameofwarfireage);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                    }
                }
            }
        }

        // Forward move; like the back move it starts by clearing the field.
        if (arrowDirection == 200){
            answerInput.setText("");
            if (currentIcon < 9){
                // Example: from picture 8 the switch below sets up picture 9.
                currentIcon++;

                switch (currentIcon) {
                    case 1:
                        rightName = "summoners war";
                        displayName = "Summoners War";
                        if (icon1 == false) {
                            guessIcon.setImageResource(R.drawable.summonerswar);
                            answerInput.setHint("Type here: _________  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.summonerswar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 2:
                        rightName = "pokemon ruby";
                        displayName = "Pokemon Ruby";
                        if (icon2 == false) {
                            guessIcon.setImageResource(R.drawable.pokemonrubyxyz);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            guessIcon.setImageResource(R.drawable.pokemonruby);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 3:
                        rightName = "castles of mad king ludwig";
                        displayName = "Castles of Mad King Ludwig";
                        if (icon3 == false) {
                            guessIcon.setImageResource(R.drawable.castlesofmadkingludwigxyz);
                            answerInput.setHint("Type here: _______  __  ___  ____  \n______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.castlesofmadkingludwig);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 4:
                        rightName = "finding nemo";
                        displayName = "Finding Nemo";
                        if (icon4 == false) {
                            guessIcon.setImageResource(R.drawable.findingnemoxyz);
                            answerInput.setHint("Type here: _______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.findingnemo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 5:
                        rightName = "pes 2015";
                        displayName = "Pro Evolution Soccer 2015";
                        if (icon5 == false) {
                            guessIcon.setImageResource(R.drawable.pes2015xyz);
                            answerInput.setHint("Type here: ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pes2015);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 6:
                        rightName = "advanced wars";
                        displayName = "Advanced Wars";
                        if (icon6 == false) {
                            guessIcon.setImageResource(R.drawable.advancedwarsxyz);
                            answerInput.setHint("Type here: ________  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.advancedwars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 7:
                        rightName = "dark stories";
                        displayName = "Dark Stories";
                        if (icon7 == false) {
                            guessIcon.setImageResource(R.drawable.darkstories);
                            answerInput.setHint("Type here: ____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.darkstories);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 8:
                        rightName = "block city wars";
                        displayName = "Block City Wars";
                        if (icon8 == false) {
                            guessIcon.setImageResource(R.drawable.blockcitywars);
                            answerInput.setHint("Type here: _____  ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.blockcitywars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;

                    case 9:
                        rightName = "game of war fire age";
                        displayName = "Game of War: Fire Age";
                        if (icon9 == false) {
                            guessIcon.setImageResource(R.drawable.gameofwarfireage);
                            answerInput.setHint("Type here: ____  __  ___  ____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gameofwarfireage);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                        break;
                }
            }

            else {
                // Reached when currentIcon is 9 or more; only 9 wraps, to picture 1, set up as in
                // case 1 above.
                if (currentIcon == 9) {
                    currentIcon = 1;

                    if (currentIcon == 1) {
                        rightName = "summoners war";
                        displayName = "Summoners War";
                        if (icon1 == false) {
                            guessIcon.setImageResource(R.drawable.summonerswar);
                            answerInput.setHint("Type here: _________  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        else{
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.summonerswar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            ColorMatrixColorFilter filter = greyOutIcon();
                            guessIcon.setColorFilter(filter);
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters here: the layout is set before views are looked up, the views are found before
     * the preferences and Intent drive the setup switch, and the ad listener is set before the
     * first load is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, hiding the status bar for this
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon38);

        // The library is initialized before any ad is requested below.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads on its own, apart from the rewarded ad and videoFail.
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // First rewarded load; until it reports, videoFail stays false, so the dialog can open but
        // Agree does nothing until the ad is loaded.
        loadRewardedVideoAd();

        // Views must be found here before setCursorEditText or the setup switch below touch
        // answerInput, hintButton and guessIcon.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences uses a file private to this activity class, so these keys are separate
        // from other activities' preferences. Stored values win over the false and 0 defaults.
        SharedPreferences keepData = getPreferences(MODE_PRIVATE);
        icon1 = keepData.getBoolean("Icon 1", icon1);
        icon2 = keepData.getBoolean("Icon 2", icon2);
        icon3 = keepData.getBoolean("Icon 3", icon3);
        icon4 = keepData.getBoolean("Icon 4", icon4);
        icon5 = keepData.getBoolean("Icon 5", icon5);
        icon6 = keepData.getBoolean("Icon 6", icon6);
        icon7 = keepData.getBoolean("Icon 7", icon7);
        icon8 = keepData.getBoolean("Icon 8", icon8);
        icon9 = keepData.getBoolean("Icon 9", icon9);
        // Example: 4 stored plus one new solve gives 5 in both the next save and the result extra.
        numberOfCorrectAnswer = keepData.getInt("Correct Answers", numberOfCorrectAnswer);

        // The starter players from the field initializers are released before the fields take the
        // new ones, which MediaPlayer.create returns already prepared.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        // The hint count and ad allowance come from the caller on each start (or from the saved
        // state after recreation) and are not saved in preferences. Solved state comes from
        // preferences instead.
        Intent chosenLevel = getIntent();
        // Without the "Icon chosen" extra, currentIcon stays 0. No case below then matches, and rightName
        // and displayName stay null until an arrow moves currentIcon.
        currentIcon = chosenLevel.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = chosenLevel.getIntExtra("Remain ads", newallowedAds);
        hint = chosenLevel.getIntExtra("Hints", hint);
        // Saved state overrides the Intent after recreation. Example: the Intent said 3 hints and
        // one was spent before a rotation; the saved 2 wins over the Intent's 3.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The button text shows the count left after the Intent and saved state are applied.
        hintButton.setText(Integer.toString(hint));

        // This opening setup gives a solved icon the locked, greyed view, as changeIcon does.
        switch(currentIcon){
            // Each case starts with the unsolved setup, and its if block then overrides that for a
            // solved picture.
            case 1:
                guessIcon.setImageResource(R.drawable.summonerswar);
                rightName = "summoners war";
                answerInput.setHint("Type here: _________  ___");
                displayName = "Summoners War";
                // The pattern is written even for a solved picture; the if block then overwrites
                // it with displayName.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                // As in changeIcon, the drawable with the xyz suffix is shown unsolved and the
                // plain one after solving.
                guessIcon.setImageResource(R.drawable.pokemonrubyxyz);
                rightName = "pokemon ruby";
                answerInput.setHint("Type here: _______  ____");
                displayName = "Pokemon Ruby";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.pokemonruby);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                guessIcon.setImageResource(R.drawable.castlesofmadkingludwigxyz);
                rightName = "castles of mad king ludwig";
                answerInput.setHint("Type here: _______  __  ___  ____  \n______");
                displayName = "Castles of Mad King Ludwig";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.castlesofmadkingludwig);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.findingnemoxyz);
                rightName = "finding nemo";
                answerInput.setHint("Type here: _______  ____");
                displayName = "Finding Nemo";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.findingnemo);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.pes2015xyz);
                rightName = "pes 2015";
                answerInput.setHint("Type here: ___  ____");
                displayName = "Pro Evolution Soccer 2015";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pes2015);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.advancedwarsxyz);
                rightName = "advanced wars";
                answerInput.setHint("Type here: ________  ____");
                displayName = "Advanced Wars";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.advancedwars);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                // Picture 7 uses one drawable in both states, so a solved picture only gets the
                // answer text, the locked field and the grey filter.
                guessIcon.setImageResource(R.drawable.darkstories);
                rightName = "dark stories";
                answerInput.setHint("Type here: ____  _______");
                displayName = "Dark Stories";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8:
                guessIcon.setImageResource(R.drawable.blockcitywars);
                rightName = "block city wars";
                answerInput.setHint("Type here: _____  ____  ____");
                displayName = "Block City Wars";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.gameofwarfireage);
                rightName = "game of war fire age";
                answerInput.setHint("Type here: ____  __  ___  ____  ___");
                displayName = "Game of War: Fire Age";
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
     * Puts the hint pattern into the field as real text, not only as a hint, so the underscores
     * stay visible while the cursor sits on them. Focusing the field clears that text, and a tap
     * while the text still equals the hint clears both text and hint; typed text is kept. Each
     * call replaces the listeners rather than adding more.
     */
    public void setCursorEditText(String a) {
        // The pattern goes in as real text, so the field starts out not empty.
        answerInput.setText(a);
        // Index 11 is the length of the prefix "Type here: " with its trailing space, so the
        // cursor lands right before the first underscore. Callers must pass text of at least 11
        // characters, as every pattern in this class does.
        answerInput.setSelection(11);

        // Replacing the click listener on each call keeps one listener, tied to whatever hint the
        // field holds when the tap comes.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares text with the current hint, so typed text differs and is kept. After a
                // clear both are empty; a later tap on the empty field matches again and only
                // clears them again.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // Clearing the hint too leaves the field fully blank, so the pattern no longer
                    // shows once the user starts typing.
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On focus only the text is cleared, so the pattern stays visible as the grey hint
                // of the now empty field.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    //Save data
    @Override
    protected void onPause() {
        // Runs on every pause, including when the screen finishes, so progress is written whether
        // the user leaves by back, the return button or another app. Hints and allowance are not
        // written here.
        super.onPause();
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean("Icon 1", icon1); editor.putBoolean("Icon 2", icon2);
        editor.putBoolean("Icon 3", icon3); editor.putBoolean("Icon 4", icon4);
        editor.putBoolean("Icon 5", icon5); editor.putBoolean("Icon 6", icon6);
        editor.putBoolean("Icon 7", icon7); editor.putBoolean("Icon 8", icon8);
        editor.putBoolean("Icon 9", icon9);

        editor.putInt("Correct Answers", numberOfCorrectAnswer);

        // commit writes synchronously on this thread and returns whether it worked; the result is
        // not checked.
        editor.commit();
    }

    /**
     * Keeps the per-visit values that preferences do not hold, so a recreated screen restores them
     * in onCreate; the keys must match the ones read there.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving currentIcon keeps the picture the user moved to with the arrows, not the one the
        // Intent first named.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        // hint_used and hint_new travel with hint so the result extras pick the same value after
        // recreation.
        outState.putBoolean("Hint used", hint_used);
    }

    /**
     * Dismissing a dialog that is still showing keeps its window from leaking when the activity
     * goes. The ad objects are destroyed and both players released before super runs.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create returns null when it fails, hence the checks.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * Builds the filter that greys solved pictures. Saturation 0 maps each pixel to a grey of its
     * own brightness, and a new matrix and filter are made on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
