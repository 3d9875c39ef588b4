/*
 * Runs one screen of a name-guessing game: it shows an icon picture, checks the typed name against
 * the expected one, and lets the player page through nine icons with two arrow buttons. onCreate
 * picks the starting icon and fills rightName, displayName, the picture and an underscore pattern
 * in the field. changeIcon refills those same fields on every step, and checkResult or useHint
 * read them to mark the shown icon solved. Rewarded videos, offered through a confirmation dialog,
 * add hints and use up the remaining-ads allowance. The back key and the return button both end
 * the screen and hand the counts and flags to the caller.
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
 * Screen for guessing the names of nine icons, one at a time. currentIcon holds the current icon number
 * (1–9), taken from the "Icon chosen" extra. The solved flags and the correct count are saved in
 * preferences; the hint count and remaining ads arrive as extras and go back to the caller as the
 * activity result.
 */
public class guessIcon3 extends AppCompatActivity implements RewardedVideoAdListener{
    //Variables
    int currentIcon, newallowedAds, hint, hint_new, arrowDirection;
    /**
     * Shows the current picture. For icons 6 to 9 the unsolved picture is a different drawable
     * from the solved one, so solving swaps the image. A solved icon is drawn grey only when it is
     * shown again by changeIcon or onCreate.
     */
    ImageView guessIcon;
    /**
     * Looked up in onCreate, but changeIcon tells the two arrows apart by the tag of the clicked
     * view, not by these fields.
     */
    ImageButton arrowButtonForth, arrowButtonBack;

    /**
     * Holds one of three things: the underscore pattern of an unsolved icon, the player's typing,
     * or the display name of a solved icon. In the last case the field is also disabled and its
     * cursor hidden.
     */
    EditText answerInput;
    /**
     * buttonAgree and buttonDecline belong to the reward dialog and are looked up again from each
     * new dialog that watchrewardvideo builds.
     */
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    TextView closeButton;
    /**
     * Null until watchrewardvideo first passes both of its checks. After that it always points to
     * the most recently built dialog.
     */
    Dialog video_dialog;
    /**
     * Becomes true the first time useHint spends a hint and stays true. It is kept across
     * recreation through the saved-state bundle.
     */
    Boolean hint_used = false;
    /**
     * These players are released in onCreate and replaced with players built from raw sounds. The
     * inner thread classes read the fields when they run, so they use the replacements.
     */
    MediaPlayer soundCorrect = new MediaPlayer(); //Define sound
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * run starts the wrong-answer player on a new thread. interrupt is overridden and does not
     * interrupt the thread: it installs a completion listener that stops the player and prepares
     * it again. Without that, the player would be left completed and could not be restarted from a
     * prepared state.
     */
    public class SoundWrong extends Thread{//Handle sound wrong play
        public void run() {
            soundWrong.start();
        }
        public void interrupt() {
            // setOnCompletionListener replaces any earlier listener, so calling this on every
            // answer keeps exactly one listener on the shared player.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // A stopped MediaPlayer must be prepared again before start can succeed.
                        // The catch covers the IOException or IllegalStateException that prepare
                        // can throw.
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
     * Same pattern as SoundWrong, but for the correct-answer player. Both checkResult and useHint
     * use it.
     */
    public class SoundCorrect extends Thread{//Handle sound correct play
        public void run() {
            soundCorrect.start();
        }

        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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

    /**
     * One solved flag per icon number, so icon1 goes with currentIcon 1 and so on. A flag turns
     * true when the icon is answered correctly or revealed with a hint, and nothing in this class
     * sets it back to false. The flags are read from and written to preferences under the keys
     * "Icon 1" to "Icon 9".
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
     * Both are set together whenever currentIcon changes. rightName is the lower-case form that
     * checkResult compares against, and displayName is the form with capitals shown in the field
     * once the icon is solved. Both stay null while currentIcon is 0.
     */
    String rightName, displayName;
    /**
     * Loaded from preferences in onCreate and raised by one for each icon solved here. Each icon's
     * branch requires its flag to be false, so an icon adds to the count only once; starting with
     * all flags false, the count can gain at most 9.
     */
    int numberOfCorrectAnswer = 0;


    /**
     * Dismisses the most recent dialog built by watchrewardvideo.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }//Handle video dialog close

    /**
     * Set by the ad load callbacks: true after a failed load and false after a successful one. It
     * starts false, so the first request opens the dialog even before any load has finished.
     */
    Boolean videoFail = false;

    /**
     * The checks run in order: a failed load first, then the allowance. With newallowedAds at 2
     * the dialog opens, and a video watched to the end makes onRewarded lower it to 1. At 0 only
     * the used-up toast shows and no dialog is built.
     */
    public void watchrewardvideo(View view){
        if(!videoFail){
            if(newallowedAds >= 1){
                // A new Dialog is built on every call, and video_dialog then refers to it.
                // closeVideoDialog, the Decline button and onRewardedVideoAdClosed all dismiss
                // this newest dialog.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {//If watch video then show video
                    @Override
                    public void onClick(View v) {
                        // If no ad has finished loading, Agree does nothing and the dialog stays
                        // open. When show does run, the ad's results arrive through the listener
                        // callbacks below.
                        if(mRewardedVideoAd.isLoaded()){
                            mRewardedVideoAd.show();
                        }
                    }
                });
                buttonDecline.setOnClickListener(new View.OnClickListener() {//Decline watch video then close dialog
                    @Override
                    public void onClick(View v) {
                        video_dialog.dismiss();
                    }
                });
            }
            else{
                Toast.makeText(this,"You have used up reward videos for today.",Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(this,"Video not available. Please return later.",Toast.LENGTH_SHORT).show();
            // Starting a fresh load here lets a later tap succeed. onRewardedVideoAdLoaded clears
            // videoFail once that load completes.
            loadRewardedVideoAd();
        }
    }


    /**
     * Obtained once in onCreate with this activity as its listener, so every load and show result
     * comes back through the RewardedVideoAdListener methods in this class.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * A rewarded ad can be shown once per load, so another load is started after each close. A
     * failed load is retried when a video is asked for.
     */
    private void loadRewardedVideoAd() {//Load video to prepare for showing
        // The outcome of this request arrives through onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad, which set videoFail.
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }
    /**
     * hint_new is kept equal to hint, so the result extra carries the new count whichever branch
     * onBackPressed takes. hint_used is left unchanged because no hint was spent. For example, 2
     * hints and 3 ads left become 3 hints and 2 ads.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        hint++;//Get one hint when the video is watched through
        newallowedAds--;//View one ad then reduce by one
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this,"You earned 1 bonus hint!",Toast.LENGTH_SHORT).show();
    }

    /**
     * Required by RewardedVideoAdListener; this event needs no action here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * Fires when the ad is closed, whether or not it was watched to the end.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // The hint is granted in onRewarded, only for a video watched through.
        // video_dialog exists here because the ad can only be shown from the dialog's Agree
        // button.
        video_dialog.dismiss();
    }

    /**
     * errorCode is not inspected: any failure sets the flag, and the next watchrewardvideo call
     * shows the unavailable toast and starts another load.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        videoFail = true;
    }

    /**
     * A completed load makes the next watchrewardvideo call open the dialog again, as long as ads
     * remain.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    /**
     * Required by the listener interface, like the two empty methods below; these events need no
     * action here.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }//Bunch of overrided methods to handle reward video



    /**
     * Banner view that is loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;

    /**
     * super.onBackPressed is not called. Calling setResult and then finish closes the screen with
     * RESULT_OK and the extras, instead of the canceled result the default back handling would
     * give.
     */
    @Override
    public void onBackPressed(){//Handle back button press
        // An intent passed to setResult starts nothing; only its extras reach the caller's result
        // handler.
        Intent intent = new Intent(this,Level3.class);
        //Put infor back to previous activity
        intent.putExtra("Number of Correct",numberOfCorrectAnswer);
        // These keys are the same ones used for the solved flags in preferences.
        intent.putExtra("Icon 1",icon1);
        intent.putExtra("Icon 2",icon2);
        intent.putExtra("Icon 3",icon3);
        intent.putExtra("Icon 4",icon4);
        intent.putExtra("Icon 5",icon5);
        intent.putExtra("Icon 6",icon6);
        intent.putExtra("Icon 7",icon7);
        intent.putExtra("Icon 8",icon8);
        intent.putExtra("Icon 9",icon9);
        // Uses the same key that onCreate reads the allowance from in the launch intent.
        intent.putExtra("Remain ads",newallowedAds);
        // hint_new is set to hint every time hint changes, in onRewarded and in useHint, so both
        // branches put the same number. For example, with 3 hints and one spent, the extra is 2
        // either way.
        if(!hint_used){//If hint is not used
            intent.putExtra("Remaining hints",hint);
        }
        else{
            intent.putExtra("Remaining hints",hint_new);
        }
        try{
            // setResult must be called before finish so the result is attached when the activity
            // ends.
            setResult(RESULT_OK,intent);
            finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the same result as onBackPressed. Any key that is renamed or added has to change in
     * both methods so the caller gets the same data either way.
     */
    public void returnButton(View view){//Function to return to previous activity by pressing the return button
        Intent intent = new Intent(this,Level3.class);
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
        intent.putExtra("Remain ads",newallowedAds);
        if(!hint_used){
            intent.putExtra("Remaining hints",hint);
        }
        else{
            intent.putExtra("Remaining hints",hint_new);
        }
        try{
            setResult(RESULT_OK,intent);
            finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * New thread objects are made on each click because a Java Thread can be started only once;
     * starting the same one a second time throws IllegalThreadStateException.
     */
    public void checkResult(View view){//Handling user answers
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // Only the block whose number equals currentIcon can run, and only while that icon's flag is
            // false, so a solved icon gives no toast and no sound. The input is trimmed and
            // lower-cased before the compare, so "  Foo Bar " matches a rightName of "foo bar".
            // Every rightName in this class is written in lower case.
            if (currentIcon == 1 && !icon1) {
                // The trimmed, lower-cased text must equal rightName exactly. A field still
                // holding the underscore pattern lower-cases to text beginning "type here:", which
                // matches no name, so it counts as a wrong try.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The typed text is replaced by displayName, so the solved field shows the
                    // form with capitals whatever case the player used.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    // Plays the correct-answer sound on its own thread, so the toast and the sound
                    // do not wait for each other.
                    correct.start();

                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    // Disabling the field blocks further edits to a solved icon. changeIcon
                    // enables it again only when it moves to an unsolved icon.
                    answerInput.setEnabled(false);
                } else {//Answer is wrong and audio is played
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 2 && !icon2) {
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
            if (currentIcon == 3 && !icon3) {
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
            if (currentIcon == 4 && !icon4) {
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
            if (currentIcon == 5 && !icon5) {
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
            if (currentIcon == 6 && !icon6) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    // Icons 6 to 9 swap to their solved picture here. The grey filter is not
                    // applied at this point; it appears when the icon is shown again.
                    guessIcon.setImageResource(R.drawable.leftfordead);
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
                    guessIcon.setImageResource(R.drawable.hanabi);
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
                    guessIcon.setImageResource(R.drawable.zootycoon);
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
                    guessIcon.setImageResource(R.drawable.counterstrike16);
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
        }catch(Exception e){
            e.printStackTrace();
        }
        // Both helpers are called whether or not their thread was started. Each one only installs
        // the completion listener on its shared player, so a helper whose thread never ran still
        // just sets that listener.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the shown icon, with the same effects as a correct answer. When
     * hint is 0, or the shown icon is already solved, nothing happens and no message shows, so no
     * hint is spent on a solved icon. For example, 2 hints on unsolved icon 4 leave 1 hint, icon4
     * true and the correct count one higher.
     */
    public void useHint(View view){//Function to play the usehint button
        // Only the correct-answer sound is needed, since a hint always solves the icon.
        SoundCorrect correct = new SoundCorrect();
        try {
            // Only the block whose number equals currentIcon can run, so a single call spends at
            // most one hint.
            if(hint > 0) {
                if (currentIcon == 1 && !icon1) {
                    icon1 = true;

                    hint--;//Use up one hint when this function is called
                    // The button text shows the remaining hint count, so it is updated at the same
                    // moment hint changes.
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // From here on the result extra takes hint_new, which was just set to the same
                    // value as hint.
                    hint_used = true;

                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && !icon2) {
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
                if (currentIcon == 3 && !icon3) {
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
                if (currentIcon == 4 && !icon4) {
                    icon4 = true;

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
                if (currentIcon == 5 && !icon5) {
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
                if (currentIcon == 6 && !icon6) {
                    icon6 = true;

                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    // As in checkResult, icons 6 to 9 change to their solved picture when
                    // revealed.
                    guessIcon.setImageResource(R.drawable.leftfordead);
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 7 && !icon7) {
                    icon7 = true;

                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hanabi);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && !icon8) {
                    icon8 = true;

                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.zootycoon);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 9 && !icon9) {
                    icon9 = true;

                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.counterstrike16);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Installs the completion listener that stops the correct-answer player and prepares it
        // again once the sound ends.
        correct.interrupt();
    }

    //Function to go forth or back between pictures
    public void changeIcon(View view){
        // Both arrows share this handler and are told apart by their view tag, parsed as a number:
        // 100 steps back, 200 steps forth, and any other number changes nothing. A tag that is not
        // a number makes parseInt throw NumberFormatException.
        arrowDirection = Integer.parseInt(view.getTag().toString());//Get the tag of the arrow button
        //Select correct icon based you press on arrowbutton or not
        if(arrowDirection == 100){//arrowButtonBack Tag
            // Clears the previous icon's text before moving. Each case below then fills the field
            // with either the display name or the pattern.
            answerInput.setText("");
            // Back steps from 2–9 to the previous icon and wraps from 1 to 9. With currentIcon at 0 it
            // changes nothing.
            if(currentIcon > 1){
                // For example, from icon 6 back gives 5, and case 5 then sets that icon's names,
                // picture and pattern.
                currentIcon = currentIcon - 1;
                // Each case sets the names first, then either the solved look (display name,
                // disabled field, grey filter) or the unsolved look (pattern, enabled field,
                // filter removed). Enabling the field and removing the filter are needed because
                // the icon shown before may have left the field disabled and the picture grey.
                switch (currentIcon){
                    case 1: rightName = "candy crush";
                        displayName = "Candy Crush";
                        if(icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.candycrush);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // greyOutIcon builds a new filter on every call.
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.candycrush);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Replaces any grey filter with a tint of color 0, which is fully
                            // transparent, so the picture shows in full colour.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2: rightName = "cut the rope";
                        displayName = "Cut the Rope";
                        if(icon2){
                            guessIcon.setImageResource(R.drawable.cutrope);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.cutrope);
                            answerInput.setHint("Type here: ___  ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3: rightName = "hearthstone";
                        displayName = "Hearthstone";
                        if(icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hearthstone);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.hearthstone);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4: rightName = "fallout shelter";
                        displayName = "Fallout Shelter";
                        if(icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.falloutshelter);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.falloutshelter);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5: rightName = "minesweeper";
                        displayName = "Minesweeper";
                        if(icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.minesweeper);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.minesweeper);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6: rightName = "left 4 dead";
                        displayName = "Left 4 Dead";
                        if(icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.leftfordead);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Unsolved icons 6 to 9 show a different drawable from their solved
                            // picture, which checkResult and useHint switch to once the icon is
                            // solved.
                            guessIcon.setImageResource(R.drawable.leftfordeadxyz);
                            answerInput.setHint("Type here: ____  _  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7: rightName = "hanabi";
                        displayName = "Hanabi";
                        if(icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hanabi);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.hanabixyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8: rightName = "zoo tycoon";
                        displayName = "Zoo Tycoon";
                        if(icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.zootycoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.zootycoonxyz);
                            answerInput.setHint("Type here: ___  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9: rightName = "counter strike 1.6";
                        displayName = "Counter Strike 1.6";
                        if(icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.counterstrike16);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.counterstrike16xyz);
                            answerInput.setHint("Type here: _______  ______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if(currentIcon == 1){
                // Wraps from the first icon to the last, so stepping back from 1 shows icon 9.
                currentIcon = 9;
                if(currentIcon == 9){
                    rightName = "counter strike 1.6";
                    displayName = "Counter Strike 1.6";
                    if(icon9){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.counterstrike16);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.counterstrike16xyz);
                        answerInput.setHint("Type here: _______  ______  ___");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // Runs independently of the back block, but a single tag can only be 100 or 200, so at
        // most one of the two blocks acts.
        if(arrowDirection == 200){//arrowButtonForth Tag
            answerInput.setText("");
            // Forth steps from 0–8 to the next icon and wraps from 9 to 1. With currentIcon at 0 (no "Icon
            // chosen" extra) it goes to icon 1.
            if(currentIcon < 9){
                // For example, from 3 forth gives 4. At 9 the condition fails and the branch below
                // wraps to 1.
                currentIcon = currentIcon + 1;
                // This is the same per-icon setup as the back switch. A change to any icon's name,
                // pattern or pictures must be made in both switches, in both wrap branches and in
                // onCreate.
                switch (currentIcon){
                    case 1: rightName = "candy crush";
                        displayName = "Candy Crush";
                        if(icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.candycrush);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.candycrush);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2: rightName = "cut the rope";
                        displayName = "Cut the Rope";
                        if(icon2){
                            guessIcon.setImageResource(R.drawable.cutrope);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.cutrope);
                            answerInput.setHint("Type here: ___  ___  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3: rightName = "hearthstone";
                        displayName = "Hearthstone";
                        if(icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hearthstone);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.hearthstone);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4: rightName = "fallout shelter";
                        displayName = "Fallout Shelter";
                        if(icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.falloutshelter);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.falloutshelter);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5: rightName = "minesweeper";
                        displayName = "Minesweeper";
                        if(icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.minesweeper);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.minesweeper);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6: rightName = "left 4 dead";
                        displayName = "Left 4 Dead";
                        if(icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.leftfordead);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.leftfordeadxyz);
                            answerInput.setHint("Type here: ____  _  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7: rightName = "hanabi";
                        displayName = "Hanabi";
                        if(icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hanabi);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.hanabixyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8: rightName = "zoo tycoon";
                        displayName = "Zoo Tycoon";
                        if(icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.zootycoon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.zootycoonxyz);
                            answerInput.setHint("Type here: ___  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9: rightName = "counter strike 1.6";
                        displayName = "Counter Strike 1.6";
                        if(icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.counterstrike16);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.counterstrike16xyz);
                            answerInput.setHint("Type here: _______  ______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if(currentIcon == 9){
                // Wraps from the last icon to the first, so stepping forth from 9 shows icon 1.
                currentIcon = 1;
                if(currentIcon == 1){
                    rightName = "candy crush";
                    displayName = "Candy Crush";
                    if(icon1){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.candycrush);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.candycrush);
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

    /**
     * The order of steps matters. Views must be found before the flags and extras are applied, and
     * hint must take its final value, after the saved-state override, before hintButton shows it.
     * The closing switch needs the loaded flags so it can pick the solved or unsolved look.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon3);
        //load admob
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // The banner loads once here and is destroyed in onDestroy.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The listener is set before the first load so that load's result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        //set buttons
        guessIcon = findViewById(R.id.imageView3);
        // All views come from the layout set just above, so these lookups must follow
        // setContentView.
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        //load data that was saved last time user quit the app
        SharedPreferences savedInfor = this.getPreferences(Context.MODE_PRIVATE);
        // getPreferences uses a file private to this activity, the same one onPause writes. When
        // nothing is saved yet, each default is the field's initial value, false or 0.
        icon1 = savedInfor.getBoolean("Icon 1",icon1);
        icon2 = savedInfor.getBoolean("Icon 2",icon2);
        icon3 = savedInfor.getBoolean("Icon 3",icon3);
        icon4 = savedInfor.getBoolean("Icon 4",icon4);
        icon5 = savedInfor.getBoolean("Icon 5",icon5);
        icon6 = savedInfor.getBoolean("Icon 6",icon6);
        icon7 = savedInfor.getBoolean("Icon 7",icon7);
        icon8 = savedInfor.getBoolean("Icon 8",icon8);
        icon9 = savedInfor.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer = savedInfor.getInt("Correct Answers",numberOfCorrectAnswer);

        //Load sound Correct and Wrong
        soundCorrect.release();
        // The players created with the fields are released here, before the fields are pointed at
        // new ones, so those first instances do not keep their resources.
        soundWrong.release();
        // MediaPlayer.create returns a player that is already prepared, so start works at once. It
        // returns null if creation fails, and onDestroy checks for null before releasing.
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(this,R.raw.pigoink);
        //Get intent from previous activity
        Intent intent = getIntent();
        // If the extra is missing, currentIcon stays 0 and the switch below sets no image, hint or names.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        // newallowedAds and hint come from the caller, or from the saved state after a recreation;
        // they are not read from preferences.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);
        // A missing extra leaves hint at 0, and hintButton then shows 0.
        hint = intent.getIntExtra("Hints",hint);
        // After a recreation, getIntent still returns the original launch intent, so these saved
        // values must override it. Otherwise hints earned or spent would revert. For example:
        // launched with 3 hints, one spent, then rotated, the extra still says 3 but the bundle
        // says 2, and 2 is shown.
        if(savedInstanceState != null){
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Runs after the saved-state override, so the button shows the restored count.
        hintButton.setText(Integer.toString(hint));

        //Load correct answer based on currentIcon value
        switch(currentIcon){
            // Unlike changeIcon, this switch always sets the unsolved picture and pattern first,
            // then overrides them for a solved icon. setCursorEditText puts the pattern in the
            // field, and a solved icon's display name then replaces it.
            case 1: guessIcon.setImageResource(R.drawable.candycrush);
                answerInput.setHint("Type here: _____  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "candy crush";
                displayName = "Candy Crush";
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2: guessIcon.setImageResource(R.drawable.cutrope);
                answerInput.setHint("Type here: ___  ___  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "cut the rope";
                displayName = "Cut the Rope";
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3: guessIcon.setImageResource(R.drawable.hearthstone);
                answerInput.setHint("Type here: ___________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "hearthstone";
                displayName = "Hearthstone";
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4: guessIcon.setImageResource(R.drawable.falloutshelter);
                answerInput.setHint("Type here: _______  _______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "fallout shelter";
                displayName = "Fallout Shelter";
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5: guessIcon.setImageResource(R.drawable.minesweeper);
                answerInput.setHint("Type here: ___________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "minesweeper";
                displayName = "Minesweeper";
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6: guessIcon.setImageResource(R.drawable.leftfordeadxyz);
                answerInput.setHint("Type here: ____  _  ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "left 4 dead";
                displayName = "Left 4 Dead";
                if (icon6) {
                    answerInput.setText(displayName);
                    // Only icons 6 to 9 need a second image call here, because only they have a
                    // separate solved picture.
                    guessIcon.setImageResource(R.drawable.leftfordead);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7: guessIcon.setImageResource(R.drawable.hanabixyz);
                answerInput.setHint("Type here: ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "hanabi";
                displayName = "Hanabi";
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hanabi);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8: guessIcon.setImageResource(R.drawable.zootycoonxyz);
                answerInput.setHint("Type here: ___  ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "zoo tycoon";
                displayName = "Zoo Tycoon";
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.zootycoon);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9: guessIcon.setImageResource(R.drawable.counterstrike16xyz);
                answerInput.setHint("Type here: _______  ______  ___");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "counter strike 1.6";
                displayName = "Counter Strike 1.6";
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.counterstrike16);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }


    }

    /**
     * Puts the hint text into the field itself so the underscore pattern shows, with the cursor
     * after the prefix. While the pattern is still in the field, a click clears both the text and
     * the hint and gaining focus clears the text, so typing starts in an empty box; a typed answer
     * is kept. Each call replaces the previous listeners rather than adding others.
     */
    public void setCursorEditText(String input){//Handling cursor setting for hinter text
        answerInput.setText(input);
        // "Type here: " is 11 characters (4 + 1 + 4 + 1 + 1), and every pattern passed in starts
        // with it, so index 11 lies within the text and puts the cursor right before the first
        // underscore.
        answerInput.setSelection(11);
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the player has typed, the text no longer equals the hint and the click does
                // nothing. After the hint is blanked, only an empty field matches the empty hint,
                // and setting it empty again changes nothing.
                if(answerInput.getText().toString().equals(answerInput.getHint().toString())){
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus clears the field; losing focus leaves whatever text is there.
                if(hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())){
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Writes the solved flags and the correct count on every pause, so they survive leaving the
     * screen or the process ending. onCreate reads the same keys. commit writes to disk before it
     * returns.
     */
    @Override
    protected void onPause(){//Save infor when app is paused
        super.onPause();
        //Save infor
        SharedPreferences savedInfor = this.getPreferences(this.MODE_PRIVATE);
        SharedPreferences.Editor editor = savedInfor.edit();
        // These keys must match the ones onCreate reads, or saved progress would load back as
        // false.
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
        editor.commit();
    }

    /**
     * The keys match the ones read in onCreate's savedInstanceState branch. The solved flags and
     * the count are left out because onPause keeps them in preferences.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState){//Keep hints and ads over recreation
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy(){//Release dialog, ads and sound players
        // An open dialog is dismissed first, because a dialog still showing when its activity is
        // destroyed leaks its window.
        if(video_dialog != null){
            video_dialog.dismiss();
        }
        // The rewarded ad and the banner are destroyed with the activity, since both were created
        // against this context.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // A released player cannot be used again, so this comes last, after nothing else here
        // needs the sounds.
        if(soundCorrect != null){
            soundCorrect.release();
        }
        if(soundWrong != null){
            soundWrong.release();
        }
        super.onDestroy();
    }

    //Handle grey out icon when answer is correct
    public ColorMatrixColorFilter greyOutIcon() {
        // A saturation of 0 maps every colour to its grey value, while 1 would leave the picture
        // unchanged.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

}
