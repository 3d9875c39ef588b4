/*
 * Runs one screen of an icon-naming quiz on Android: a single ImageView and text field show
 * whichever of nine games currentIcon selects, and the player either types the name or spends a
 * hint to mark it solved. Every handler (checkResult, useHint, changeIcon and the setup in
 * onCreate) branches on currentIcon and reads or flips the same nine solved flags and the shared
 * correct-answer count, while rightName and displayName, set whenever an icon is shown, hold the
 * answer key and the text written back on success. The arrow handler walks the icons in a ring,
 * and setCursorEditText lays a blank-pattern guide into the field for unsolved ones.
 * Rewarded-video callbacks track whether an ad is ready and grant extra hints against an allowance
 * passed in by the caller. Flags and count are saved to preferences in onPause, the hint and ad
 * numbers survive recreation through the instance state, and all of them go back to the caller as
 * result extras on back or return.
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
 * Quiz screen for one set of nine icons, selected by currentIcon from 1 to 9. Solved flags and the
 * correct-answer count are stored in this activity's own preferences. Hints and the reward-video
 * allowance arrive through the starting intent and leave again as result extras.
 */
public class guessIcon12 extends AppCompatActivity implements RewardedVideoAdListener{

    /**
     * Banner ad, loaded once in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded-video ad whose listener is this activity; it is loaded in onCreate, shown from the
     * offer dialog, reloaded after each close and destroyed in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;


    /**
     * One ImageView serves all nine icons; each switch case swaps its drawable, and changeIcon
     * also sets its color filter, so whatever filter the last icon left stays until the next case
     * replaces it.
     */
    ImageView guessIcon;
    EditText answerInput;
    /**
     * hintButton doubles as the display of the remaining hint count and is rewritten after every
     * hint spent or earned. buttonAgree and buttonDecline are looked up again in each new offer
     * dialog, so they always point at the latest one.
     */
    Button checkingResult,returnButton,hintButton,buttonAgree,buttonDecline;
    ImageButton arrowButtonForth,arrowButtonBack;
    TextView closeButton;

    /**
     * currentIcon is the current icon, 1 to 9. Outside that range no case matches, rightName stays null, and
     * neither answers nor hints are accepted. arrowDirection holds the parsed tag of the last arrow
     * button pressed.
     */
    int currentIcon,hint,hint_new,newallowedAds,arrowDirection;
    /**
     * rightName is the lowercase answer key compared with the trimmed, lowercased input;
     * displayName is what the field shows once the icon is solved. Both are reassigned each time
     * an icon is shown.
     */
    String rightName,displayName;

    /**
     * Becomes true after the first hint spent on this screen and picks which hint value the result
     * carries; it is kept across recreation through the instance state.
     */
    Boolean hint_used=false;

    /**
     * These initial players are released in onCreate and replaced with players built from raw
     * sound resources, which SoundCorrect and SoundWrong then start.
     */
    MediaPlayer soundCorrect=new MediaPlayer(),soundWrong=new MediaPlayer();


    /**
     * Null until the first offer; each offer builds a new dialog and stores it here so the
     * ad-closed callback and onDestroy can dismiss it.
     */
    Dialog video_dialog;


    /**
     * Solved flags for icons 1 to 9. Once one is set true by a correct answer or a hint, nothing
     * on this screen sets it back to false, which is what keeps an icon from being counted twice.
     */
    Boolean icon1=false,icon2=false,icon3=false,icon4=false,icon5=false,icon6=false,icon7=false,icon8=false,icon9=false;
    /**
     * Count of solved icons, raised exactly once each time a flag flips from false to true, on top
     * of the value restored from preferences.
     */
    int numberOfCorrectAnswer=0;

    /**
     * Dismisses the current offer dialog; it needs an offer to have been opened, since
     * video_dialog is null before that.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * Offers a rewarded video for a bonus hint. A failed load is checked before the allowance, and
     * only an allowance of at least 1 opens the confirmation dialog. Nothing is spent here; the
     * allowance drops only when the reward is earned.
     */
    public void watchrewardvideo(View view){
        if(!videoFail){
            if(newallowedAds >= 1) {
                // A fresh dialog per offer means its buttons get new listeners each time, tied to
                // this dialog instance.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading, agreeing does nothing and the dialog
                        // stays open; once a video is shown, closing it dismisses the dialog
                        // through onRewardedVideoAdClosed.
                        if(mRewardedVideoAd.isLoaded()){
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
            else{
                Toast.makeText(guessIcon12.this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // videoFail stays true until onRewardedVideoAdLoaded clears it, so each offer in that
            // state shows this toast and starts another load instead of opening the dialog.
            Toast.makeText(guessIcon12.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }
    /**
     * Runs from onCreate, again after every closed video, and on an offer after a failed load, so
     * a fresh ad is requested for the next offer.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    /**
     * Set by a failed load and cleared by a successful one; it starts false, so an offer made
     * before the first load finishes opens the dialog even though the ad may not be ready.
     */
    Boolean videoFail=false;
    /**
     * Grants one hint once the video has earned its reward. hint_new is kept equal to hint so that
     * the bonus is returned whichever branch the result code takes. The allowance is spent here
     * too, so declining or closing the video early does not use one. The lowered value goes back
     * to the caller as "Remain ads".
     */
    @Override
    public void onRewarded(RewardItem reward) {
        newallowedAds=newallowedAds-1;
        hint=hint+1;
        hint_new=hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Requests the next ad each time a shown video closes. The bonus hint is granted in
     * onRewarded.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // video_dialog is non-null here because the only call that shows the video is in the agree
        // button of an open offer dialog.
        video_dialog.dismiss();
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The error code is ignored; any failure just marks the next offer as unavailable.
        videoFail=true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail=false;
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
    public void onBackPressed() {
        // The intent is only a result carrier: setResult hands its extras to the activity that
        // started this one for a result, and the named class is not launched.
        Intent intent=new Intent(guessIcon12.this,Level12.class);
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
        // The allowance after any rewards earned here, one less for each reward.
        intent.putExtra("Remain ads",newallowedAds);

        // Both branches give the current hint count: hint_new is assigned right after every change
        // to hint in useHint and onRewarded, so when hint_used is true the two are equal, and when
        // it is false hint alone is used.
        if(hint_used==true)
            intent.putExtra("Remaining hints",hint_new);
        else
            intent.putExtra("Remaining hints",hint);

        try
        {
            // The result must be set before finish(), which delivers it to the caller.
            setResult(RESULT_OK,intent);
            finish();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Handler for the on-screen return button; it sends exactly the extras onBackPressed sends, so
     * the caller sees the same result whichever way the player leaves.
     */
    public void returnButton(View view){
        Intent intent=new Intent(guessIcon12.this,Level12.class);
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
        if(hint_used==true)
            intent.putExtra("Remaining hints",hint_new);
        else
            intent.putExtra("Remaining hints",hint);

        try
        {
            setResult(RESULT_OK,intent);
            finish();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the current icon. Only the case whose number equals currentIcon
     * and whose flag is still false runs, so a solved or out-of-range icon gets no toast and no
     * sound. A match writes displayName, sets the flag, raises the count and locks the field; a
     * miss only shows a toast and plays the wrong sound.
     */
    public void checkResult(View view){
        // New Thread objects are made on each call because a Thread can be started only once; both
        // share the activity's two players.
        SoundCorrect correct=new SoundCorrect();
        SoundWrong wrong=new SoundWrong();
        try{

            if ((currentIcon==1)&&(!icon1)){
                // Only surrounding spaces and case are forgiven: "  Dead Trigger 2 " becomes "dead
                // trigger 2" and matches, while "dead  trigger 2" with two inner spaces does not.
                // A field still holding the blank pattern compares as "type here: ..." and counts
                // as a miss.
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName)) {
                    answerInput.setText(displayName);
                    // Icons 1, 4, 6 and 7 have a separate unsolved drawable, so only those four
                    // cases swap to the solved image here; the others already show it.
                    guessIcon.setImageResource(R.drawable.deadtrigger2);
                    icon1=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // Raised only inside the branch that flips icon1, so repeated checks cannot
                    // count this icon again.
                    numberOfCorrectAnswer++;
                    // Hiding the cursor and disabling the field keeps the player from editing a
                    // solved answer; changeIcon enables it again only for an unsolved icon.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if ((currentIcon==2)&&(!icon2)){
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName )) {
                    answerInput.setText(displayName);
                    icon2=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if ((currentIcon==3)&&(!icon3)){
                // The key is one line, "prince of persia the sands of time", although displayName
                // breaks the title with a newline, so the typed answer must stay on one line.
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName )) {
                    answerInput.setText(displayName);
                    icon3=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if ((currentIcon==4)&&(!icon4)){
                // The key has no apostrophe or colon: typing "Assassin's Creed: Origins" gives
                // "assassin's creed: origins", which does not match, while "Assassins Creed
                // Origins" does.
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName )) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.assasinscreedorigins);
                    icon4=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if ((currentIcon==5)&&(!icon5)){
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName )) {
                    answerInput.setText(displayName);
                    icon5=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if ((currentIcon==6)&&(!icon6)){
                // The ampersand is part of the key, so "black and white" does not match and "Black
                // & White" does.
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName )) {
                    answerInput.setText(displayName);
                    icon6=true;
                    guessIcon.setImageResource(R.drawable.blackandwhite);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if ((currentIcon==7)&&(!icon7)){
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName )) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.village);
                    icon7=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if ((currentIcon==8)&&(!icon8)){
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName )) {
                    answerInput.setText(displayName);
                    icon8=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if ((currentIcon==9)&&(!icon9)){
                // The key spells the number as a digit: "Warcraft 3 Frozen Throne" matches, while
                // the displayName form with "III" does not.
                if (answerInput.getText().toString().trim().toLowerCase().equals( rightName )) {
                    answerInput.setText(displayName);
                    icon9=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // These calls do not interrupt the threads; the overridden interrupt only installs the
        // completion listener on each shared player, whether or not its thread was started.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon without typing. Nothing happens with no hints
     * left, or when the current icon is already solved or out of range, so a hint is never spent
     * on a solved icon. At most one case runs per call because currentIcon does not change inside
     * it.
     */
    public void useHint(View view){
        SoundCorrect correct=new SoundCorrect();
        try{
            // With hint at 0 the whole method does nothing, so the count never goes below zero
            // here.
            if(hint>0) {
                if ((currentIcon == 1) && (!icon1)) {
                    // Setting the flag is what stops a second tap from spending another hint on
                    // this icon.
                    icon1 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    // hint_new mirrors hint after each spend; the result returns it when hint_used
                    // is true.
                    hint_new=hint;
                    // As in checkResult, only icons 1, 4, 6 and 7 swap to their solved drawable.
                    guessIcon.setImageResource(R.drawable.deadtrigger2);
                    hint_used=true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if ((currentIcon == 2) && (!icon2)) {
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
                if ((currentIcon == 3) && (!icon3)) {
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
                if ((currentIcon == 4) && (!icon4)) {
                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.assasinscreedorigins);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if ((currentIcon == 5) && (!icon5)) {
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
                if ((currentIcon == 6) && (!icon6)) {
                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;
                    guessIcon.setImageResource(R.drawable.blackandwhite);
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if ((currentIcon == 7) && (!icon7)) {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.village);

                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if ((currentIcon == 8) && (!icon8)) {
                    icon8 = true;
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
                if ((currentIcon == 9) && (!icon9)) {
                    icon9 = true;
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
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Only the correct-sound player gets its completion listener here, since this method never
        // plays the wrong sound.
        correct.interrupt();
    }

    /**
     * Moves to the previous or next icon based on the pressed arrow's tag, then sets rightName,
     * displayName, the field and the image for that icon. A solved icon is shown greyed with its
     * name in a disabled field; an unsolved one shows its guess image and the blank pattern in an
     * enabled field. Any tag other than 100 or 200 leaves everything as it was.
     */
    public void changeIcon(View view){
        // The arrow views must carry a numeric tag; a missing or non-numeric tag makes this line
        // throw before anything changes.
        arrowDirection=Integer.parseInt(view.getTag().toString());

        if (arrowDirection==100){
            // Clearing first removes a half-typed guess; the case below then writes either
            // displayName or the pattern.
            answerInput.setText("");
            // Only currentIcon of 2 or more steps back; currentIcon of 1 wraps to 9, and currentIcon below 1 stays unchanged.
            if(currentIcon>1) { currentIcon = (currentIcon - 1);
                // Example: from icon 5, back makes currentIcon 4 and case 4 runs.
                switch (currentIcon){
                    case 1:
                        rightName="dead trigger 2";
                        displayName="Dead Trigger 2";
                        // A solved icon writes displayName and locks the field but leaves the
                        // previous hint text in place; it stays hidden because the field is not
                        // empty.
                        if(icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadtrigger2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // greyOutIcon builds a new zero-saturation filter, which marks the
                            // icon as done.
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.deadtrigger2xyz);
                            // The pattern has one underscore per character of each word of
                            // rightName, words two spaces apart: "dead trigger 2" gives 4, 7 and 1
                            // underscores.
                            answerInput.setHint("Type here: ____  _______  _");
                            // setCursorEditText also writes the pattern as the field's text, so
                            // hint and text match until the player clicks or focuses the field.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Replaces the greyscale filter a solved icon may have left on the
                            // shared ImageView, so an unsolved icon shows in color.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName="fast like a fox";
                        displayName="Fast like a Fox";
                        // Icon 2 uses the same drawable solved and unsolved, so only the field and
                        // the filter tell the two states apart.
                        if(icon2){
                            guessIcon.setImageResource(R.drawable.fastlikeafox);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.fastlikeafox);
                            answerInput.setHint("Type here: ____  ____  _  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName="prince of persia the sands of time";
                        displayName="Prince of Persia \nThe Sands of Time";
                        if(icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.princeofpersiathesandsoftime);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.princeofpersiathesandsoftime);
                            // The newline splits the pattern onto two lines as displayName splits
                            // the title: 6, 2 and 6 underscores, then 3, 5, 2 and 4, for the seven
                            // words of the key.
                            answerInput.setHint("Type here: ______  __  ______  \n___  _____  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName="assassins creed origins";
                        displayName="Assassin's Creed: Origins";
                        if(icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.assasinscreedorigins);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.assasinscreedoriginsxyz);
                            answerInput.setHint("Type here: _________  _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName="we are illuminati";
                        displayName="We Are Illuminati";
                        if(icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.weareilluminati);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.weareilluminati);
                            answerInput.setHint("Type here: __  ___  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName="black & white";
                        displayName="Black & White";
                        if(icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.blackandwhite);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.blackandwhitexyz);
                            answerInput.setHint("Type here: _____  _  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName="village";
                        displayName="Village";
                        if(icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.village);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.villagexyz);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName="rayman jungle run";
                        displayName="Rayman Jungle Run";
                        if(icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.raymanjunglerun);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.raymanjunglerun);
                            answerInput.setHint("Type here: ______  ______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName="warcraft 3 frozen throne";
                        displayName="Warcraft III Frozen Throne";
                        if(icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.warcraft3frozenthrone);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.warcraft3frozenthrone);
                            answerInput.setHint("Type here: ________  _  \n______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if(currentIcon==1){currentIcon=9;
                if(currentIcon==9){
                    rightName="warcraft 3 frozen throne";
                    displayName="Warcraft III Frozen Throne";
                    if(icon9){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.warcraft3frozenthrone);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else{
                        guessIcon.setImageResource(R.drawable.warcraft3frozenthrone);
                        answerInput.setHint("Type here: ________  _  \n______  ______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }

                }}
        }

        // Forward mirrors back: it steps up inside 1 to 9 and wraps 9 to 1. Both ifs are tested on
        // every call, but the tag can equal only one of 100 and 200, so at most one block runs.
        if (arrowDirection==200){
            answerInput.setText("");
            // Any currentIcon below 9 steps forward, so currentIcon of 0 reaches icon 1.
            if(currentIcon<9) { currentIcon = (currentIcon + 1);
                // Example: from icon 8, forward makes currentIcon 9 and case 9 runs; a currentIcon
                // already above 9 skips both this and the wrap below, and only the text is
                // cleared.
                switch (currentIcon){
                    case 1:
                        rightName="dead trigger 2";
                        displayName="Dead Trigger 2";
                        if(icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadtrigger2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.deadtrigger2xyz);
                            answerInput.setHint("Type here: ____  _______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName="fast like a fox";
                        displayName="Fast like a Fox";
                        if(icon2){
                            guessIcon.setImageResource(R.drawable.fastlikeafox);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.fastlikeafox);
                            answerInput.setHint("Type here: ____  ____  _  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName="prince of persia the sands of time";
                        displayName="Prince of Persia \nThe Sands of Time";
                        if(icon3){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.princeofpersiathesandsoftime);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.princeofpersiathesandsoftime);
                            answerInput.setHint("Type here: ______  __  ______  \n___  _____  __  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName="assassins creed origins";
                        displayName="Assassin's Creed: Origins";
                        if(icon4){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.assasinscreedorigins);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.assasinscreedoriginsxyz);
                            answerInput.setHint("Type here: _________  _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName="we are illuminati";
                        displayName="We Are Illuminati";
                        if(icon5){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.weareilluminati);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.weareilluminati);
                            answerInput.setHint("Type here: __  ___  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName="black & white";
                        displayName="Black & White";
                        if(icon6){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.blackandwhite);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.blackandwhitexyz);
                            answerInput.setHint("Type here: _____  _  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName="village";
                        displayName="Village";
                        if(icon7){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.village);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.villagexyz);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName="rayman jungle run";
                        displayName="Rayman Jungle Run";
                        if(icon8){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.raymanjunglerun);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.raymanjunglerun);
                            answerInput.setHint("Type here: ______  ______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName="warcraft 3 frozen throne";
                        displayName="Warcraft III Frozen Throne";
                        if(icon9){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.warcraft3frozenthrone);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else{
                            guessIcon.setImageResource(R.drawable.warcraft3frozenthrone);
                            answerInput.setHint("Type here: ________  _  \n______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if(currentIcon==9){currentIcon=1;
                if(currentIcon==1){
                    rightName="dead trigger 2";
                    displayName="Dead Trigger 2";
                    if(icon1){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.deadtrigger2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else{
                        guessIcon.setImageResource(R.drawable.deadtrigger2xyz);
                        answerInput.setHint("Type here: ____  _______  _");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }

                }}
        }
    }

    /**
     * Builds the screen in a fixed order: layout and ads, view lookups, solved flags from
     * preferences, sound players, then the icon number, allowance and hints from the intent, with
     * any saved instance state overriding them. Views must be found before the switch at the end,
     * which reads and writes them for the chosen icon.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for the quiz screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon12);





        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is registered before the first load so the loaded or failed callback that
        // sets videoFail is received.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon=findViewById(R.id.imageView3);
        answerInput=findViewById(R.id.answerInput);
        checkingResult=findViewById(R.id.checkingResult);
        returnButton=findViewById(R.id.returnButton);
        hintButton=findViewById(R.id.hintButton);

        arrowButtonForth=findViewById(R.id.imageForth);
        arrowButtonBack=findViewById(R.id.imageBack);


        // getPreferences is scoped to this activity class, so these flags are kept apart from
        // other screens', and onPause writes the same keys.
        SharedPreferences sharedPreferences=getPreferences(MODE_PRIVATE);

        // The current field values, false and 0 on a fresh instance, are the defaults when nothing
        // has been saved yet.
        icon1=sharedPreferences.getBoolean("Icon 1",icon1);
        icon2=sharedPreferences.getBoolean("Icon 2",icon2);
        icon3=sharedPreferences.getBoolean("Icon 3",icon3);
        icon4=sharedPreferences.getBoolean("Icon 4",icon4);
        icon5=sharedPreferences.getBoolean("Icon 5",icon5);
        icon6=sharedPreferences.getBoolean("Icon 6",icon6);
        icon7=sharedPreferences.getBoolean("Icon 7",icon7);
        icon8=sharedPreferences.getBoolean("Icon 8",icon8);
        icon9=sharedPreferences.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer= sharedPreferences.getInt("Correct Answers",numberOfCorrectAnswer);

        // The players built at field initialization are released before being replaced;
        // MediaPlayer.create returns a player already prepared, ready for start().
        soundCorrect.release();
        soundWrong.release();
        soundCorrect= MediaPlayer.create(this,R.raw.musicbox);
        soundWrong=MediaPlayer.create(this,R.raw.pigoink);



        Intent i=getIntent();
        // With no "Icon chosen" extra, currentIcon stays 0 and the switch below sets up no icon.
        currentIcon=i.getIntExtra("Icon chosen",currentIcon);
        // Allowance of reward videos left, as given by the caller; it is lowered per earned reward
        // and sent back in the result.
        newallowedAds = i.getIntExtra("Remain ads",newallowedAds);

        // The hint count comes from the intent, or from the saved state after a recreation, and is
        // not saved in preferences; it persists only through the result extras.
        hint=i.getIntExtra("Hints",hint);
        // After a recreation the bundle values win over the intent, so hints spent or earned
        // before it are not lost. hint_new and hint_used come only from here; on a fresh start
        // they keep their defaults of 0 and false.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the hint count only after both sources are read, so it reflects the restored
        // value.
        hintButton.setText(Integer.toString(hint));

        // The first icon shown starts with its unsolved image and an enabled field, or with its
        // solved image and a locked field when its solved flag is set.
        switch (currentIcon){
            case 1:
                guessIcon.setImageResource(R.drawable.deadtrigger2xyz);
                rightName="dead trigger 2";
                answerInput.setHint("Type here: ____  _______  _");
                displayName="Dead Trigger 2";
                // The pattern is written before the solved check, so for a solved icon the
                // displayName set next replaces it in the field.
                setCursorEditText( answerInput.getHint().toString() );
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.deadtrigger2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    // The solved icon is greyed on entry, the same way changeIcon shows solved
                    // icons.
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.fastlikeafox);
                rightName="fast like a fox";
                answerInput.setHint("Type here: ____  ____  _  ___");
                displayName="Fast like a Fox";
                setCursorEditText( answerInput.getHint().toString() );
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.princeofpersiathesandsoftime);
                rightName="prince of persia the sands of time";
                answerInput.setHint("Type here: ______  __  ______  \n___  _____  __  ____");
                displayName="Prince of Persia \nThe Sands of Time";
                setCursorEditText( answerInput.getHint().toString() );
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.assasinscreedoriginsxyz);
                rightName="assassins creed origins";
                answerInput.setHint("Type here: _________  _____  _______");
                displayName="Assassin's Creed: Origins";
                setCursorEditText( answerInput.getHint().toString() );
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.assasinscreedorigins);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.weareilluminati);
                rightName="we are illuminati" ;
                answerInput.setHint("Type here: __  ___  __________");
                displayName="We Are Illuminati";
                setCursorEditText( answerInput.getHint().toString() );
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.blackandwhitexyz);
                rightName="black & white";
                answerInput.setHint("Type here: _____  _  _____");
                displayName="Black & White ";
                setCursorEditText( answerInput.getHint().toString() );
                if (icon6) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.blackandwhite);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.villagexyz);
                rightName="village";
                answerInput.setHint("Type here: _______");
                displayName="Village";
                setCursorEditText( answerInput.getHint().toString() );
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.village);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.raymanjunglerun);
                rightName="rayman jungle run";
                answerInput.setHint("Type here: ______  ______  ___");
                displayName="Rayman Jungle Run";
                setCursorEditText( answerInput.getHint().toString() );
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.warcraft3frozenthrone);
                rightName="warcraft 3 frozen throne";
                answerInput.setHint("Type here: ________  _  \n______  ______");
                displayName="Warcraft III Frozen Throne";
                setCursorEditText( answerInput.getHint().toString() );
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
     * Puts the pattern text itself into the field and sets the cursor at index 11, right after the
     * prefix "Type here: ", which is 10 characters plus a space. The text must be at least 11
     * characters long, or setSelection throws. A click clears both the text and the hint while
     * the text is still the pattern; gaining focus clears only the text, leaving the pattern as
     * the hint. A typed answer is never cleared.
     */
    public void setCursorEditText(final String text){
        answerInput.setText(text.toString());
        answerInput.setSelection(11);
        // Each call replaces the previous click and focus listeners, since a view keeps only one
        // of each.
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
     * Writes the solved flags and count every time the screen pauses, which happens before leaving
     * it and before any recreation, so onCreate can restore them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sharedPreferences=getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor Editor=sharedPreferences.edit();

        Editor.putBoolean("Icon 1",icon1);
        Editor.putBoolean("Icon 2",icon2);
        Editor.putBoolean("Icon 3",icon3);
        Editor.putBoolean("Icon 4",icon4);
        Editor.putBoolean("Icon 5",icon5);
        Editor.putBoolean("Icon 6",icon6);
        Editor.putBoolean("Icon 7",icon7);
        Editor.putBoolean("Icon 8",icon8);
        Editor.putBoolean("Icon 9",icon9);
        Editor.putInt("Correct Answers",numberOfCorrectAnswer);

        // commit writes synchronously and returns whether it succeeded; the return value is not
        // checked.
        Editor.commit();
    }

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
        // Dismissing any open offer dialog keeps its window from outliving the activity.
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // The players are released last, after both ads are destroyed; the null checks cover
        // MediaPlayer.create returning null.
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * Builds a fresh filter on each call; saturation 0 maps every color to its grey level, so a
     * solved icon is drawn in greyscale.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix=new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Plays the correct-answer sound on a separate thread through the activity's shared player.
     * checkResult and useHint call its interrupt override after start, and that override installs
     * the reset listener instead of interrupting the thread.
     */
    public class SoundCorrect extends Thread{
        public void run(){
            // Playback runs on the player after start() returns, so this thread ends almost at
            // once.
            soundCorrect.start();
        }
        // Resets the player once playback finishes so it can be started again
        public void interrupt(){
            // Setting the listener again on each call replaces the previous one, since a player
            // keeps a single completion listener.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try{
                        // stop and then prepare move the finished player back to the prepared
                        // state, so the next start() plays the sound from the beginning; a failure
                        // in prepare is only logged.
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Works like SoundCorrect for the wrong-answer player; checkResult calls its interrupt even
     * after a right answer, which only sets the listener.
     */
    public class SoundWrong extends Thread{
        public void run(){
            soundWrong.start();
        }
        // Resets the player once playback finishes so it can be started again
        public void interrupt(){
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try{
                        mp.stop();
                        mp.prepare();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
