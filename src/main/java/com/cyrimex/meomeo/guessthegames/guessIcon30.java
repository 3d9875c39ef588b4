/*
 * Runs one screen of a name-the-icon quiz over nine icons: arrows move between icons, a typed
 * answer is checked against the current icon, hints solve an icon outright, and finished reward
 * videos add hints. currentIcon chooses which of the nine blocks in checkResult, useHint and
 * changeIcon acts, and changeIcon or onCreate must first set rightName, displayName and the field
 * pattern for that icon. The solved flags and the correct count go into the activity's private
 * preferences in onPause and come back in onCreate. The chosen icon, hint count and ad allowance
 * arrive as Intent extras, survive recreation through the instance state and go back in the result
 * Intent. The rewarded-ad callbacks drive videoFail and the hint count.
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
 * One activity for nine icons. currentIcon (1 to 9) selects the current icon, and iconN records whether icon
 * N is solved. The results go back to Level30 when the activity finishes.
 */
public class guessIcon30 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Banner view, looked up and given a request in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded-video instance with this activity as its listener, so the load, close and reward
     * results arrive in the callbacks below. It is first loaded in onCreate, then again after
     * every close and after each offer tap that follows a failed load.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Reward videos still allowed. It comes from the "Remain ads" extra and is sent back unchanged
     * apart from the decrements in onRewarded.
     */
    int newallowedAds;
    /**
     * Hints left, read from the "Hints" extra. useHint lowers it only while it is above 0,
     * onRewarded raises it, and both write the new value as hintButton's label.
     */
    int hint;
    /**
     * Copy of hint taken after every hint use and every reward, so it always matches hint once
     * either has happened and is also kept in the instance state.
     */
    int hint_new;
    /**
     * Becomes true on the first hint used and stays true; it picks hint_new over hint for the
     * "Remaining hints" result and is restored from the bundle on recreation.
     */
    Boolean hint_used=false;
    ImageView guessIcon;
    EditText answerInput;
    Button checkingResult;
    Button returnButton;
    Button hintButton;
    ImageButton arrowButtonBack;
    ImageButton arrowButtonForth;
    /**
     * Lowercase form the trimmed, lowercased input must equal exactly; set per icon by changeIcon
     * and onCreate.
     */
    String rightName;
    /**
     * Text written into the field once the icon is solved; for icon 6 it holds a line break, so it
     * differs from rightName in form as well as case.
     */
    String displayName;

    /**
     * Players made with the object are released and replaced in onCreate by players built from raw
     * resources; MediaPlayer.create returns null when it cannot build one, which is why onDestroy
     * checks before releasing.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Integer read from the tapped arrow's tag; changeIcon acts on 100 (step back) and 200 (step
     * forward) only.
     */
    int arrowDirection;
    /**
     * Index of the icon on screen, 1 to 9 once set, wrapping at both ends in changeIcon.
     */
    int currentIcon;
    /**
     * Dialog from the most recent offer in watchrewardvideo; a new one replaces it on each offer,
     * and it stays null until the first offer.
     */
    Dialog video_dialog;
    TextView closeButton;
    Button buttonAgree, buttonDecline;

    /*solved state of each icon*/
    Boolean icon1=false;
    Boolean icon2=false;
    Boolean icon3=false;
    Boolean icon4=false;
    Boolean icon5=false;
    Boolean icon6=false;
    Boolean icon7=false;
    Boolean icon8=false;
    Boolean icon9=false;

    /**
     * Counts icons solved by typing or by hint, each at most once because of the flag guards;
     * saved with the flags and returned as "Number of Correct".
     */
    int numberOfCorrectAnswer=0;
    /**
     * Set by the load callbacks: true after a failed load, false after a successful one. It starts
     * false, so an offer can appear before any load has finished.
     */
    Boolean videoFail=false;

    /**
     * Dismisses the dialog built by the latest watchrewardvideo call; it relies on an offer having
     * been made first.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    @Override
    protected void onPause() {
        // Runs each time the screen leaves the foreground, so solved progress is written to disk
        // before the process can be ended; onCreate reads the same keys back.
        super.onPause();
        /*put boolean into saved file for "continue level"*/
        SharedPreferences settings= getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor=settings.edit();

        editor.putBoolean("Icon 1",icon1);
        editor.putBoolean("Icon 2",icon2);
        editor.putBoolean("Icon 3",icon3);
        editor.putBoolean("Icon 4",icon4);
        editor.putBoolean("Icon 5",icon5);
        editor.putBoolean("Icon 6",icon6);
        editor.putBoolean("Icon 7",icon7);
        editor.putBoolean("Icon 8",icon8);
        editor.putBoolean("Icon 9",icon9);
        // The count goes into the same file as the flags so a continued level shows a count that
        // agrees with the icons marked solved.
        editor.putInt("Correct Answers",numberOfCorrectAnswer);

        /* Commit the settings to save and keep in the saved file */
        editor.commit();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only navigation, allowance and hint values go into the bundle, because the solved flags
        // already persist through onPause. onCreate reads these after the Intent extras, so a
        // recreated screen keeps its current icon and hint count instead of the launch values.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }
    @Override
    protected void onDestroy() {
        // No dialog exists until the first offer, hence the null check.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // Either player may be null if MediaPlayer.create failed in onCreate.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Does not call super: the result Intent is built here and finish ends the activity, so
        // the back key hands progress to the caller exactly as returnButton does.
        Intent returnIntent = new Intent(this,Level30.class);
        returnIntent.putExtra("Number of Correct",numberOfCorrectAnswer);
        returnIntent.putExtra("Icon 1",icon1);
        returnIntent.putExtra("Icon 2",icon2);
        returnIntent.putExtra("Icon 3",icon3);
        returnIntent.putExtra("Icon 4",icon4);
        returnIntent.putExtra("Icon 5",icon5);
        returnIntent.putExtra("Icon 6",icon6);
        returnIntent.putExtra("Icon 7",icon7);
        returnIntent.putExtra("Icon 8",icon8);
        returnIntent.putExtra("Icon 9",icon9);
        returnIntent.putExtra("Remain ads",newallowedAds);
        // Since hint_new is copied from hint after every use or reward, both branches send the
        // current count; hint alone is read while no hint has been used.
        if(hint_used) {
            returnIntent.putExtra("Remaining hints", hint_new);
        }
        else{
            returnIntent.putExtra("Remaining hints",hint);
        }
        try {
            // setResult comes before finish so the caller receives these extras. If either throws,
            // the trace is printed and finish may not have run, leaving the screen open.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends the same extras as onBackPressed and finishes; the two lists must stay identical or
     * the caller would see different progress depending on how the user left.
     */
    public void returnButton(View view){
        //Make an Intent
        Intent returnIntent = new Intent(this,Level30.class);
        returnIntent.putExtra("Number of Correct",numberOfCorrectAnswer);
        returnIntent.putExtra("Icon 1",icon1);
        returnIntent.putExtra("Icon 2",icon2);
        returnIntent.putExtra("Icon 3",icon3);
        returnIntent.putExtra("Icon 4",icon4);
        returnIntent.putExtra("Icon 5",icon5);
        returnIntent.putExtra("Icon 6",icon6);
        returnIntent.putExtra("Icon 7",icon7);
        returnIntent.putExtra("Icon 8",icon8);
        returnIntent.putExtra("Icon 9",icon9);
        returnIntent.putExtra("Remain ads",newallowedAds);
        if(hint_used) {
            returnIntent.putExtra("Remaining hints", hint_new);
        }
        else{
            returnIntent.putExtra("Remaining hints",hint);
        }
        //Finish the activity
        try {
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Checks the typed answer for the current icon. On a match it shows displayName, locks the
     * field, plays the correct sound and counts the icon; otherwise it plays the wrong sound. With
     * currentIcon outside 1 to 9, nothing happens.
     */
    public void checkResult(View view){
        // New thread objects are built on every call. Each run only calls start on the shared
        // player, so at most one of the two sounds plays per check, and only the thread that is
        // started plays anything.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // Only the block whose number equals currentIcon can run. The !iconN guard makes a solved icon
            // ignore further checks, so between this method and useHint each icon adds to
            // numberOfCorrectAnswer at most once while its flag is false.
            if (currentIcon == 1 && !icon1) {
                // Trimming and lowercasing happen before an exact comparison, so "  Abc Def "
                // becomes "abc def", but a doubled inner space or an apostrophe the stored name
                // lacks makes the match fail.
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Icons 1, 3, 8 and 9 switch to a different drawable when solved; the others
                    // keep their image. No grey filter is applied here; it appears when the icon
                    // is shown again by changeIcon or onCreate.
                    guessIcon.setImageResource(R.drawable.nomanssky);
                    icon1=true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    // Hiding the cursor and disabling the field stop further typing for this icon;
                    // changeIcon turns both back on only when it shows an unsolved icon.
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    // A wrong answer leaves the text in place so the user can edit it.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            // Same steps as block 1, but the image is not changed on success.
            if (currentIcon == 2 && !icon2) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 3 && !icon3) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    // Icon 3 swaps its drawable on success, like icon 1.
                    guessIcon.setImageResource(R.drawable.wormsworldparty);
                    icon3 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 4 && !icon4) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 5 && !icon5) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 6 && !icon6) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 7 && !icon7) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 8 && !icon8) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    icon8 = true;
                    // Icon 8 sets its flag before swapping the drawable; the order does not matter
                    // here since nothing reads the flag in between.
                    guessIcon.setImageResource(R.drawable.portroyal);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 9 && !icon9) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)){
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.overcooked2);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else{
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        }catch (Exception e){
            // An exception in any block is printed and the rest of the blocks are skipped; the
            // sound classes below are still given their listeners.
            e.printStackTrace();
        }

        // interrupt is overridden in both sound classes to set a completion listener on the shared
        // player rather than to interrupt anything. Both are called whether or not their thread
        // ran, so after every check each player stops and re-prepares when its playback ends.
        correct.interrupt();
        wrong.interrupt();
    }
    public void useHint(View view){
        // Only the correct sound is used, since a hint always solves the icon.
        SoundCorrect correct = new SoundCorrect();
        try{
            // With no hints left nothing changes, and a solved icon skips its block, so no hint is
            // spent. Example: hint at 2 on unsolved icon 4 becomes 1, the button shows "1",
            // hint_new is 1, hint_used is true and the count rises by one.
            if(hint>0){
                if (currentIcon == 1 && !icon1) {
                    icon1=true;
                    // The decrement sits inside the !iconN guard, so one tap spends at most one
                    // hint and only on an unsolved icon.
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new=hint;
                    hint_used=true;
                    // The answer is written directly; no typed text is compared, so the field
                    // content before the tap does not matter.
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.nomanssky);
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
                    hint_new=hint;
                    hint_used=true;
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
                    hint_new=hint;
                    hint_used=true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.wormsworldparty);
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
                    hint_new=hint;
                    hint_used=true;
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
                    hint_new=hint;
                    hint_used=true;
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
                    hint_new=hint;
                    hint_used=true;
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
                    hint_new=hint;
                    hint_used=true;
                    answerInput.setText(displayName);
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
                    // Icon 8 swaps its drawable before hint_new is copied; the order has no effect
                    // on the result.
                    guessIcon.setImageResource(R.drawable.portroyal);
                    hint_new=hint;
                    hint_used=true;
                    answerInput.setText(displayName);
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
                    guessIcon.setImageResource(R.drawable.overcooked2);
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
        }catch (Exception e){
            e.printStackTrace();
        }
        // As in checkResult, gives the correct-sound player its stop-and-re-prepare completion
        // listener.
        correct.interrupt();
    }
    public void changeIcon(View view){
        // The tag must parse as an integer; parseInt throws on anything else and nothing here
        // catches it. Any other integer leaves the method without changes.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection==100){
            // The field is cleared first; a solved target then gets displayName, and an unsolved
            // one gets its pattern back through setCursorEditText.
            answerInput.setText("");
            if (currentIcon > 1) {     //Step back to the previous icon
                currentIcon--;
                // Every case sets rightName and displayName for checkResult and useHint, then
                // shows the icon either solved (answer text, locked field, grey filter) or open
                // (pattern as hint and text, enabled field, colour restored).
                switch (currentIcon) {
                    case 1:
                        rightName = "no mans sky";
                        displayName= "No Man's Sky";
                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nomanssky);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // greyOutIcon builds a new filter on each call.
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // The hint is set again on every visit because the click listener in
                            // setCursorEditText may have cleared it to empty.
                            guessIcon.setImageResource(R.drawable.nomansskyxyz);
                            answerInput.setHint("Type here: __ ____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // A zero colour filter replaces any grey filter left from a solved
                            // icon shown before, so an unsolved icon appears in colour.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "super spell heroes";
                        displayName= "Super Spell Heroes";
                        if (icon2) {
                            // Icons 2, 4, 5, 6 and 7 use the same drawable whether solved or not;
                            // only the grey filter tells them apart.
                            guessIcon.setImageResource(R.drawable.superspellheroes);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.superspellheroes);
                            answerInput.setHint("Type here: _____  _____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "worms world party";
                        displayName= "Worms World Party";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wormsworldparty);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.wormsworldpartyxyz);
                            answerInput.setHint("Type here: _____  _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "valkyrie profile";
                        displayName= "Valkyrie Profile";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.valkyrieprofile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.valkyrieprofile);
                            answerInput.setHint("Type here: ________  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "adventures of poco eco";
                        displayName= "Adventures of Poco Eco";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.adventureofpocoeco);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.adventureofpocoeco);
                            answerInput.setHint("Type here: __________  __  \n____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "everybodys gone to the rapture";
                        displayName= "Everybody's gone \nto the rapture";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.everybodysgonetotherapture);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.everybodysgonetotherapture);
                            answerInput.setHint("Type here: __________  ____  \n__  ___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "geometry dash";
                        displayName= "Geometry Dash";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.geometrydash);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.geometrydash);
                            answerInput.setHint("Type here: ________  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "port royal";
                        displayName= "Port Royal";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.portroyal);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.portroyalxyz);
                            answerInput.setHint("Type here: ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "overcook 2";
                        displayName= "Overcook! 2";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.overcooked2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.overcooked2xyz);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    default:
                        break;
                }
            } else if (currentIcon == 1) {
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "overcook 2";
                    displayName= "Overcook! 2";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.overcooked2);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.overcooked2xyz);
                        answerInput.setHint("Type here: ________  _");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // Mirrors the back branch: icons 1 to 8 advance by one and icon 9 wraps to 1.
        if (arrowDirection==200){
            answerInput.setText("");
            // With currentIcon at 0 (no "Icon chosen" extra), stepping back does nothing and stepping
            // forward moves to icon 1.
            if (currentIcon<9) {     //Step forward to the next icon
                // Example: from icon 8 currentIcon becomes 9 and case 9 runs; from 9 the else
                // branch below sets 1 instead.
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "no mans sky";
                        displayName= "No Man's Sky";
                        if (icon1){
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nomanssky);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.nomansskyxyz);
                            answerInput.setHint("Type here: __ ____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "super spell heroes";
                        displayName= "Super Spell Heroes";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.superspellheroes);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.superspellheroes);
                            answerInput.setHint("Type here: _____  _____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "worms world party";
                        displayName= "Worms World Party";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wormsworldparty);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.wormsworldpartyxyz);
                            answerInput.setHint("Type here: _____  _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "valkyrie profile";
                        displayName= "Valkyrie Profile";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.valkyrieprofile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.valkyrieprofile);
                            answerInput.setHint("Type here: ________  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "adventures of poco eco";
                        displayName= "Adventures of Poco Eco";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.adventureofpocoeco);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.adventureofpocoeco);
                            answerInput.setHint("Type here: __________  __  \n____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "everybodys gone to the rapture";
                        displayName= "Everybody's gone \nto the rapture";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.everybodysgonetotherapture);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.everybodysgonetotherapture);
                            answerInput.setHint("Type here: __________  ____  \n__  ___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "geometry dash";
                        displayName= "Geometry Dash";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.geometrydash);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.geometrydash);
                            answerInput.setHint("Type here: ________  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "port royal";
                        displayName= "Port Royal";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.portroyal);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.portroyalxyz);
                            answerInput.setHint("Type here: ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "overcook 2";
                        displayName= "Overcook! 2";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.overcooked2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.overcooked2xyz);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    default:
                        break;
                }
            } else if (currentIcon == 9) {
                // Wrapping forward repeats case 1 of the switch above; the inner check always
                // holds after the assignment.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "no mans sky";
                    displayName= "No Man's Sky";
                    if (icon1){
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.nomanssky);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.nomansskyxyz);
                        answerInput.setHint("Type here: __ ____  ___");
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
     * Offers a reward video only while the latest load did not fail and ad views remain. After a
     * failed load, a tap requests a new one.
     */
    public void watchrewardvideo(View view){
        // videoFail is tested before the allowance, so after a failed load the unavailable toast
        // shows even when views remain.
        if(videoFail==false) {
            if (newallowedAds >= 1) {
                // A new dialog is built on every offer and its buttons get fresh listeners;
                // video_dialog then points to it for closeVideoDialog, onRewardedVideoAdClosed and
                // onDestroy.
                video_dialog = new Dialog(guessIcon30.this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no ad has finished loading, the tap does nothing and the dialog stays
                        // open.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining only closes the dialog; the allowance and the loaded ad are
                        // untouched.
                        video_dialog.dismiss();
                    }
                });
            }
            else{
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // Requesting again here lets a later tap succeed once onRewardedVideoAdLoaded clears
            // videoFail.
            loadRewardedVideoAd();
        }
    }
    private void loadRewardedVideoAd() {
        // Each request ends in onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, which set
        // videoFail.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }
    /**
     * Fires only for a video watched through, so the bonus hint is granted and the allowance spent
     * here. Once the allowance reaches 0, watchrewardvideo shows the used-up toast instead.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // Example: with hint at 0 and newallowedAds at 3, one full video leaves hint 1, hint_new
        // 1, the button showing "1" and newallowedAds 2. hint_used is left as it was.
        hint++;
        hint_new=hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds--;
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
    @Override
    public void onRewardedVideoAdClosed() {
        // The next ad is requested as soon as one closes, so a later offer has one to show. No
        // hint is added here; a video closed early earns nothing.
        loadRewardedVideoAd();
        // The ad is shown only from the dialog's agree button, so video_dialog has already been
        // built when this runs.
        video_dialog.dismiss();
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Every error code is handled the same way; the next offer tap shows the unavailable toast
        // and requests again.
        videoFail=true;
    }
    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears a failure from an earlier load so offers resume.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon30);

        // The Mobile Ads SDK is initialised before the banner and the rewarded instance are used.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is attached before the first load so that load's outcome reaches videoFail.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // These lookups follow setContentView; the handlers above use guessIcon, answerInput and
        // hintButton as set here.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        /*load saved file of "continue feature"*/
        SharedPreferences settings= getPreferences(MODE_PRIVATE);

        // Each read falls back to the field's current value, so a first visit with no saved keys
        // leaves every icon unsolved and the count at 0.
        icon1=settings.getBoolean("Icon 1",icon1);
        icon2=settings.getBoolean("Icon 2",icon2);
        icon3=settings.getBoolean("Icon 3",icon3);
        icon4=settings.getBoolean("Icon 4",icon4);
        icon5=settings.getBoolean("Icon 5",icon5);
        icon6=settings.getBoolean("Icon 6",icon6);
        icon7=settings.getBoolean("Icon 7",icon7);
        icon8=settings.getBoolean("Icon 8",icon8);
        icon9=settings.getBoolean("Icon 9",icon9);
        numberOfCorrectAnswer=settings.getInt("Correct Answers",numberOfCorrectAnswer);

        // The players made with the object are released before the fields are replaced, so only
        // the resource-backed players remain.
        soundCorrect.release();
        soundWrong.release();
        // These are the players the sound threads start and onDestroy releases.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent referIntent=getIntent();
        // Without an "Icon chosen" extra, currentIcon stays 0. The switch below then sets nothing up, and
        // checkResult and useHint do nothing until an arrow is tapped.
        currentIcon=referIntent.getIntExtra("Icon chosen",currentIcon);
        // Missing extras keep the field defaults, so newallowedAds and hint stay 0 and no hint or
        // offer is possible until a reward or a new launch.
        newallowedAds=referIntent.getIntExtra("Remain ads",newallowedAds);
        hint=referIntent.getIntExtra("Hints",hint);
        // Bundle values are read after the extras, so on recreation they replace the launch
        // values; hint_new and hint_used come only from the bundle.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The hint count is shown as the hint button's label and rewritten after every change.
        hintButton.setText(Integer.toString(hint));

        // Shows the chosen icon the same way as changeIcon: with its hint, or solved when its flag
        // is set.
        switch (currentIcon){
            case 1:
                // Unlike changeIcon, each case first shows the unsolved image and pattern and then
                // overrides them when the icon is solved; setCursorEditText has already filled the
                // field, so displayName replaces the pattern.
                guessIcon.setImageResource(R.drawable.nomansskyxyz);
                rightName="no mans sky";
                answerInput.setHint("Type here: __ ____  ___");
                displayName= "No Man's Sky";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.nomanssky);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                // Icons 2, 4, 5, 6 and 7 keep this image when solved, so only the grey filter
                // changes.
                guessIcon.setImageResource(R.drawable.superspellheroes);
                rightName="super spell heroes";
                answerInput.setHint("Type here: _____  _____  ______");
                displayName= "Super Spell Heroes";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.wormsworldpartyxyz);
                rightName="worms world party";
                answerInput.setHint("Type here: _____  _____  _____");
                displayName= "Worms World Party";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.wormsworldparty);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.valkyrieprofile);
                rightName="valkyrie profile";
                answerInput.setHint("Type here: ________  _______");
                displayName= "Valkyrie Profile";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.adventureofpocoeco);
                rightName="adventures of poco eco";
                answerInput.setHint("Type here: __________  __  \n____  ___");
                displayName= "Adventures of Poco Eco";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.everybodysgonetotherapture);
                rightName="everybodys gone to the rapture";
                answerInput.setHint("Type here: __________  ____ \n__  ___  _______");
                displayName= "Everybody's gone \nto the rapture";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.geometrydash);
                rightName="geometry dash";
                answerInput.setHint("Type here: ________  ____");
                displayName= "Geometry Dash";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.portroyalxyz);
                rightName="port royal";
                answerInput.setHint("Type here: ____  _____");
                displayName= "Port Royal";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.portroyal);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.overcooked2xyz);
                rightName="overcook 2";
                answerInput.setHint("Type here: ________  _");
                displayName= "Overcook! 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.overcooked2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            // With currentIcon 0 or above 9, nothing is shown and rightName stays null until an
            // arrow is tapped.
            default:
                break;
        }
    }

    /**
     * Saturation 0 maps every colour to its grey level, so a solved icon is drawn in greyscale;
     * changeIcon and onCreate apply it.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix cm=new ColorMatrix();
        cm.setSaturation(0);
        return new ColorMatrixColorFilter(cm);
    }
    public void setCursorEditText(String hint){
        // The hint string is written into the field as real text, not only as a hint. Until the
        // field is focused or tapped, the input begins with the prefix and the underscores.
        answerInput.setText(hint);
        // Index 11 is the length of the "Type here: " prefix every pattern starts with (4 letters,
        // a space, 4 letters, a colon, a space), so the cursor sits on the first underscore.
        answerInput.setSelection(11);
        // While the field still shows the pattern, tapping it clears both its text and its hint,
        // and focusing it clears the text. Each unsolved icon that is shown installs fresh
        // listeners in place of the last ones.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares with the current hint, so the clearing happens only while the field
                // still shows the untouched pattern.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus clears the text; losing focus leaves it alone, and the hint
                // is kept so the empty field still shows the pattern.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }
    /**
     * run starts the shared correct-sound player from a new thread, and interrupt sets that
     * player's completion listener instead of interrupting. As with any Thread, each instance can
     * be started only once, which is why the handlers build new ones per call.
     */
    public class SoundCorrect extends Thread{
        @Override
        public void run(){
            soundCorrect.start();
        }
        @Override
        public void interrupt() {
            // The listener replaces any set before, so calling interrupt repeatedly leaves just
            // one in place.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // stop then prepare returns the finished player to the prepared state at
                        // position 0, so the next start plays from the beginning; a failed prepare
                        // is printed and not retried.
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
     * Same pattern as SoundCorrect, for the wrong-answer player.
     */
    public class SoundWrong extends Thread{
        @Override
        public void run(){
            soundWrong.start();
        }
        @Override
        public void interrupt() {
            // Replaces any listener set by an earlier interrupt, so one stays in place however
            // often checkResult runs.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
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
