/*
 * Runs a name-guessing screen where one game icon is shown and the user types its title. A match
 * against the stored lowercase answer marks that icon solved, greys the image and locks the field.
 * Level17 opens the screen with the chosen icon, the hint count and the remaining rewarded-video
 * allowance as intent extras. The arrow buttons then step through the icons, and each step, like
 * onCreate, sets rightName and displayName, which checkResult and useHint read. A hint solves the
 * current icon outright, and a fully watched rewarded video adds one hint. Solved flags and the
 * count are kept in preferences, while hints and allowance live in the saved-instance bundle and
 * the returned result.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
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
 * Puzzle screen for nine icons, shown one at a time and indexed by currentIcon from 1 to 9. Each iconN flag
 * records whether icon N has been solved. The flags and the correct-answer count are saved to this
 * activity's private preferences on pause. Hints, the remaining ad allowance and the flags go back
 * to Level17 as the activity result when the user leaves.
 */
public class guessIcon17 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * currentIcon is the icon on screen and is expected to stay in 1..9, because every switch and the
     * wrap-around logic only handle those values. arrowDirection holds the tag of the last arrow
     * pressed. hint_new is set equal to hint every time hint changes.
     */
    int currentIcon, arrowDirection, hint, hint_new;
    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;
    ImageButton arrowButtonForth, arrowButtonBack;
    TextView closeButton;
    EditText answerInput;
    /**
     * rightName is the lowercase, punctuation-free form that checkResult compares the trimmed,
     * lowercased input against. displayName is the styled title written into the field once the
     * icon is solved. Both stay null until onCreate or changeIcon picks an icon.
     */
    String rightName, displayName;
    ImageView guessIcon;
    /**
     * hint_used turns true the first time useHint spends a hint here, and it decides whether the
     * result reports hint_new or hint. icon1 to icon9 start false, so an icon with no saved
     * preference counts as unsolved.
     */
    Boolean hint_used = false, icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Correct answers counted across the level. checkResult and useHint each add one only when the
     * icon's flag was still false, and they set the flag in the same step, so each icon adds at
     * most one.
     */
    int numberOfCorrectAnswer;
    /**
     * Banner view that is loaded in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded videos still allowed. The value comes from Level17 and is lowered by onRewarded.
     * watchrewardvideo offers a video only while it is at least 1.
     */
    int newallowedAds;
    /**
     * Set by the failed-load callback and cleared by the loaded callback. While it is true,
     * watchrewardvideo shows a toast and retries the load instead of offering the dialog.
     */
    Boolean videoFail = false;
    /**
     * Rewarded-video instance from the ads SDK, with this activity as its listener. It is loaded
     * by loadRewardedVideoAd, shown from the dialog's agree button and destroyed in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Created anew on each offer in watchrewardvideo. closeVideoDialog, the decline button, the
     * ad-closed callback and onDestroy all dismiss the latest one.
     */
    Dialog video_dialog;

    /**
     * Dismisses the reward offer dialog, and relies on watchrewardvideo having built video_dialog
     * first.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * Offers a rewarded video for one extra hint, with three outcomes. A failed last load gives a
     * toast and a new load, and no allowance left gives a toast. Otherwise a confirmation dialog
     * opens. The hint itself is granted later, in onRewarded, not here.
     */
    public void watchrewardvideo(View view){
        if (videoFail == false) {
            // Example: with 2 allowed the dialog opens. After one rewarded view the count is 1 and
            // it still opens. After a second it is 0, and the toast below is shown instead.
            if (newallowedAds >= 1) {
                //alert dialog
                video_dialog = new Dialog(guessIcon17.this);
                // The content view must be set before the findViewById calls below, which look up
                // the buttons inside this dialog's layout rather than the activity's.
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the ad has not finished loading, the tap does nothing and the dialog
                        // stays open. The dialog is dismissed only when the video closes, through
                        // onRewardedVideoAdClosed, or by the decline or close buttons.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });
                // Declining only closes the dialog; the allowance and hint count are unchanged.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });
            }
            else{
                Toast.makeText(guessIcon17.this,"You have used up reward videos for today.",Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // Reached after onRewardedVideoAdFailedToLoad. The load call below retries, and
            // videoFail is cleared only once that load succeeds.
            Toast.makeText(guessIcon17.this,"Video not available. Please return later.",Toast.LENGTH_SHORT).show();
            //the video is not ready yet. Please come back later
            loadRewardedVideoAd();
        }

    }

    /**
     * Called once from onCreate, again after every closed video, and on an offer after a failed
     * load, so another video is requested as soon as the previous one is dismissed.
     */
    private void loadRewardedVideoAd() {
        // Each call issues a fresh request on the shared rewarded-ad instance created in onCreate.
        // The result arrives through the listener callbacks below.
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load re-enables the offer dialog in watchrewardvideo after an earlier
        // failure.
        videoFail = false;
    }

    /**
     * Opening, starting, leaving the app and completion need no handling here; the reward, close
     * and load callbacks do the work.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Runs whenever the video closes, watched or not. The bonus hint is granted in onRewarded,
     * not here. The next video starts loading at once.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // The reload comes first, so the next video is already requested when the dialog is
        // closed. video_dialog exists whenever a video was shown, because the only way to show one
        // is the dialog's agree button.
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    /**
     * Runs only for a video watched through. It grants the bonus hint and spends one allowance;
     * the lowered value goes back to Level17 under "Remain ads".
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Example: with 3 allowed and 2 hints, a watched video leaves 2 allowed and 3 hints.
        // hint_new follows hint, so the result carries the new count whichever of the two it
        // reports.
        newallowedAds--;
        //up hints by 1
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon17.this,"You earned 1 bonus hint!",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Only sets the flag; no retry is scheduled here. The next load happens when the user taps
        // for a video again.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Handler for both arrow buttons. The button's tag picks the direction: 100 steps back and 200
     * steps forward, wrapping 1→9 and 9→1. Every case sets rightName and displayName before
     * drawing, because checkResult and useHint read them for the current icon.
     */
    public void changeIcon(View view){
        // The tag must be a numeric string, since Integer.parseInt throws NumberFormatException
        // otherwise. Tags other than 100 and 200 change nothing.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if(arrowDirection == 100){
            // Clears the previous icon's text before the new icon fills the field, so an answer or
            // solved title never carries over.
            answerInput.setText("");
            // Icons 2 to 9 step back by one and the switch redraws that icon; icon 1 wraps to 9 in
            // the branch below.
            if(currentIcon > 1) {
                currentIcon -= 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "south park phone destroyer";
                        displayName = "South Park Phone Destroyer";
                        // Solved layout: the styled title is shown, the field is locked and the
                        // image is greyed. The hint is left as it was, because the field shows
                        // text.
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.southparkphonedestroyer);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved layout: setCursorEditText writes the hint, with one
                            // underscore per letter, into the field. The field is then unlocked
                            // and the filter cleared, which undoes what a previously shown solved
                            // icon set.
                            guessIcon.setImageResource(R.drawable.southparkphonedestroyer);
                            answerInput.setHint("Type here: _____  ____  _____  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Passing color 0 removes any grey filter left from the last solved
                            // icon shown.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "the house of the dead 3";
                        displayName = "The House of the Dead III";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.thehouseofthedead3);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else{
                            // For icons 2, 4, 5 and 9 the unsolved and solved states use two
                            // different drawables, and checkResult and useHint swap in the solved
                            // one. Icons 1, 3, 6, 7 and 8 use the same drawable in both states.
                            guessIcon.setImageResource(R.drawable.thehouseofthedead3xyz);
                            // The \n puts the hint on two lines. setCursorEditText still places
                            // the cursor at index 11, which is on the first line.
                            answerInput.setHint("Type here: ___  _____  __  \n___  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "hungry shark world";
                        displayName = "Hungry Shark World";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hungrysharkworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.hungrysharkworld);
                            answerInput.setHint("Type here: ______  _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "far cry";
                        displayName = "Far Cry";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.farcry);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else{
                            guessIcon.setImageResource(R.drawable.farcryxyz);
                            answerInput.setHint("Type here: ___  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "battlefield bad company";
                        displayName = "Battlefield: Bad Company";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.battlefieldbadcompany);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.battlefieldbadcompanyxyz);
                            answerInput.setHint("Type here: ___________  ___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "ultimate tennis";
                        displayName = "Ultimate Tennis";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ultimatetennis);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.ultimatetennis);
                            answerInput.setHint("Type here: ________  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "the trail";
                        displayName = "The Trail";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thetrail);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.thetrail);
                            answerInput.setHint("Type here: ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "sushi go";
                        displayName = "Sushi Go";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.sushigo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.sushigo);
                            answerInput.setHint("Type here: _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "happy wheel";
                        displayName = "Happy Wheel";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.happywheel);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.happywheelxyz);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }else if(currentIcon == 1){
                // Backward wrap: from icon 1 the arrow goes to 9 and draws it with the same two
                // layouts as case 9 above.
                currentIcon = 9;
                // Always true right after the assignment, so this block runs every time the wrap
                // happens.
                if(currentIcon == 9) {
                        rightName = "happy wheel";
                        displayName = "Happy Wheel";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.happywheel);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.happywheelxyz);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                    }
            }
        }
        // Forward mirror of the branch above: icons 1 to 8 step up by one, and 9 wraps to 1.
        // Because the direction is either 100 or 200, at most one of the two branches runs per
        // tap.
        if(arrowDirection == 200){
            answerInput.setText("");
            // Example: currentIcon 4 with tag 200 becomes 5, and case 5 sets the Battlefield names
            // and layout.
            if(currentIcon < 9){
                currentIcon += 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "south park phone destroyer";
                        displayName = "South Park Phone Destroyer";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.southparkphonedestroyer);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.southparkphonedestroyer);
                            answerInput.setHint("Type here: _____  ____  _____  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "the house of the dead 3";
                        displayName = "The House of the Dead III";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.thehouseofthedead3);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else{
                            guessIcon.setImageResource(R.drawable.thehouseofthedead3xyz);
                            answerInput.setHint("Type here: ___  _____  __  \n___  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "hungry shark world";
                        displayName = "Hungry Shark World";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.hungrysharkworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.hungrysharkworld);
                            answerInput.setHint("Type here: ______  _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "far cry";
                        displayName = "Far Cry";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.farcry);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else{
                            guessIcon.setImageResource(R.drawable.farcryxyz);
                            answerInput.setHint("Type here: ___  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "battlefield bad company";
                        displayName = "Battlefield: Bad Company";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.battlefieldbadcompany);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.battlefieldbadcompanyxyz);
                            answerInput.setHint("Type here: ___________  ___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "ultimate tennis";
                        displayName = "Ultimate Tennis";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ultimatetennis);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.ultimatetennis);
                            answerInput.setHint("Type here: ________  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "the trail";
                        displayName = "The Trail";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thetrail);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.thetrail);
                            answerInput.setHint("Type here: ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "sushi go";
                        displayName = "Sushi Go";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.sushigo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.sushigo);
                            answerInput.setHint("Type here: _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "happy wheel";
                        displayName = "Happy Wheel";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.happywheel);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }else {
                            guessIcon.setImageResource(R.drawable.happywheelxyz);
                            answerInput.setHint("Type here: _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }else if(currentIcon == 9){
                // Forward wrap from 9 to 1, drawn exactly like case 1.
                currentIcon = 1;
                if(currentIcon == 1) {
                        rightName = "south park phone destroyer";
                        displayName = "South Park Phone Destroyer";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.southparkphonedestroyer);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.southparkphonedestroyer);
                            answerInput.setHint("Type here: _____  ____  _____  _________");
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
     * Plays the wrong-answer sound. run calls start on the shared soundWrong player, so the sound
     * begins from the new thread. interrupt is overridden and does not interrupt the thread; it
     * only installs a completion listener.
     */
    public class SoundWrong extends Thread{
        public void run(){
            // The player must be in the prepared state for start to play. MediaPlayer.create and
            // the completion listener below keep it there.
            soundWrong.start();
        }

        /**
         * Named like Thread.interrupt, but it only sets the listener. Calling it never stops a
         * sound that is already playing.
         */
        public void interrupt(){
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try{
                        // After playback completes, stop followed by prepare returns the player to
                        // the prepared state. A later start then plays the sound again from the
                        // beginning.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundWrong, applied to soundCorrect; both checkResult and useHint start it.
     */
    public class SoundCorrect extends Thread{
        public void run(){
            soundCorrect.start();
        }

        public void interrupt(){
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    try{
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * These initial players are released in onCreate and replaced by players created from raw
     * resources. The initialisers only make sure those release calls have an object to act on.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Does not call super. setResult followed by finish closes the screen and delivers the result,
     * so Back and the return button give the caller the same data.
     */
    @Override
    public void onBackPressed(){
        // The intent serves only as the result's data carrier; its target class does not cause a
        // new launch here.
        Intent level = new Intent(this,Level17.class);
        // Hints arrive in onCreate under "Hints" but leave under "Remaining hints", while the
        // allowance uses "Remain ads" in both directions.
        level.putExtra("Number of Correct",numberOfCorrectAnswer);
        level.putExtra("Icon 1",icon1);
        level.putExtra("Icon 2",icon2);
        level.putExtra("Icon 3",icon3);
        level.putExtra("Icon 4",icon4);
        level.putExtra("Icon 5",icon5);
        level.putExtra("Icon 6",icon6);
        level.putExtra("Icon 7",icon7);
        level.putExtra("Icon 8",icon8);
        level.putExtra("Icon 9",icon9);
        // The allowance is returned even if no video was watched, and in that case it is unchanged
        // from what came in.
        level.putExtra("Remain ads",newallowedAds);
        // hint_new is reported once a hint has been spent in this screen. Otherwise hint is
        // reported, which already includes any rewarded hints.
        if(hint_used == true){
            level.putExtra("Remaining hints",hint_new);
        }else {
            level.putExtra("Remaining hints", hint);
        }
        // setResult must come before finish, because the result is delivered when the activity
        // finishes.
        try {
            setResult(Activity.RESULT_OK, level);
            finish();
        }catch(java.lang.NullPointerException npe){
            npe.printStackTrace();
        }catch(java.lang.SecurityException se){
            se.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Return button handler. It builds the same result as onBackPressed, so any new key has to be
     * added in both places.
     */
    public void returnButton(View view){
        Intent level = new Intent(this,Level17.class);
        level.putExtra("Number of Correct",numberOfCorrectAnswer);
        level.putExtra("Icon 1",icon1);
        level.putExtra("Icon 2",icon2);
        level.putExtra("Icon 3",icon3);
        level.putExtra("Icon 4",icon4);
        level.putExtra("Icon 5",icon5);
        level.putExtra("Icon 6",icon6);
        level.putExtra("Icon 7",icon7);
        level.putExtra("Icon 8",icon8);
        level.putExtra("Icon 9",icon9);
        level.putExtra("Remain ads",newallowedAds);
        if(hint_used == true){
            level.putExtra("Remaining hints",hint_new);
        }else {
            level.putExtra("Remaining hints", hint);
        }
        try {
            setResult(Activity.RESULT_OK, level);
            finish();
        }catch(java.lang.NullPointerException npe){
            npe.printStackTrace();
        }catch(java.lang.SecurityException se){
            se.printStackTrace();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the typed answer for the current icon, and an already solved icon is skipped with no
     * toast or sound. On a match the styled title replaces the input, the flag and count go up and
     * the field locks. The grey filter is only applied when the icon is next drawn by changeIcon
     * or onCreate.
     */
    public void checkResult(View view){
        // New thread objects are made on each call, because a Thread can be started only once. The
        // MediaPlayers they start are the shared fields.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        // Any exception inside the checks is printed and swallowed, so the interrupt calls at the
        // end still run.
        try {
            if (currentIcon == 1) {
                if(icon1 == false) {
                    // Example: "  South Park PHONE destroyer " becomes "south park phone
                    // destroyer" and matches. The comparison is with rightName, not displayName.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon1 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        // The count rises only here and in useHint, each time together with the
                        // flag.
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        // A wrong guess only gives feedback: nothing is counted and the field
                        // stays editable.
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 2) {
                if(icon2 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        // The styled title can differ from the required answer. "The House of the
                        // Dead III" is shown, but the typed text must lowercase to "the house of
                        // the dead 3".
                        answerInput.setText(displayName);
                        // Icons 2, 4, 5 and 9 switch to their solved drawable here; the others
                        // already show it.
                        guessIcon.setImageResource(R.drawable.thehouseofthedead3);
                        icon2 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 3) {
                if(icon3 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon3 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 4) {
                if(icon4 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.farcry);
                        icon4 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 5) {
                if(icon5 == false) {
                    // Typed punctuation counts. "Battlefield: Bad Company" lowercases to
                    // "battlefield: bad company", which does not equal rightName.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.battlefieldbadcompany);
                        icon5 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 6) {
                if(icon6 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 7) {
                if (icon7 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 8) {
                if (icon8 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
            if (currentIcon == 9) {
                if (icon9 == false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.happywheel);
                        icon9 = true;
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer += 1;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(guessIcon17.this, "Try again!", Toast.LENGTH_SHORT).show();
                        wrong.start();
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // The completion listeners are installed after the start calls. A thread that was not
        // started still sets the listener on its shared player, and the listener then applies to
        // that player's next finished playback.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon as if the right answer had been typed. Nothing
     * happens with zero hints, or when the icon is already solved, so no hint is spent on a solved
     * icon. Example: 2 hints on unsolved icon 3 leave 1 hint, hint_new 1, hint_used true and one
     * more correct answer.
     */
    public void useHint(View view){
        SoundCorrect correct = new SoundCorrect();
        try {
            // With hint at 0 or below, the method only runs the interrupt call at the end, and no
            // toast is shown.
            if (hint > 0) {
                if (currentIcon == 1) {
                    if (icon1 == false) {
                        // The branch is keyed on currentIcon, so one tap solves only the icon on
                        // screen.
                        icon1 = true;
                        hint -= 1;
                        // The button label is refreshed right after the decrement, so it shows the
                        // current count.
                        hintButton.setText(Integer.toString(hint));
                        // hint_new and hint_used are what the result reports, so they change
                        // together with hint.
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 2) {
                    if (icon2 == false) {
                        icon2 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        // As in checkResult, icons 2, 4, 5 and 9 swap to their solved drawable.
                        guessIcon.setImageResource(R.drawable.thehouseofthedead3);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 3) {
                    if (icon3 == false) {
                        icon3 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 4) {
                    if (icon4 == false) {
                        icon4 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.farcry);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;

                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 5) {
                    if (icon5 == false) {
                        icon5 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.battlefieldbadcompany);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;

                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 6) {
                    if (icon6 == false) {
                        icon6 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;

                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 7) {
                    if (icon7 == false) {
                        icon7 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;

                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 8) {
                    if (icon8 == false) {
                        icon8 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;

                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 9) {
                    if (icon9 == false) {
                        icon9 = true;
                        hint -= 1;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.happywheel);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon17.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;

                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Installs the listener that re-prepares soundCorrect after it finishes, whether or not a
        // hint was used.
        correct.interrupt();
    }

    /**
     * Builds the screen in a fixed order: window and layout, ads, views, saved flags, sounds, then
     * the starting values from the intent or saved state, and finally the icon layout. The views
     * and flags must be ready before the final switch, which reads both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon17);

        // Initialises the ads SDK, then loads the banner held in the layout's adView.
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is registered before the first load, so its success or failure reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Views are looked up after setContentView. guessIcon and answerInput are used by every
        // later handler.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences returns a file private to this activity. Each default is the field's
        // current value, false or 0, so a first run starts with nothing solved.
        SharedPreferences sp = getPreferences(Context.MODE_PRIVATE);
        icon1 = sp.getBoolean("Icon 1",icon1);
        icon2 = sp.getBoolean("Icon 2",icon2);
        icon3 = sp.getBoolean("Icon 3",icon3);
        icon4 = sp.getBoolean("Icon 4",icon4);
        icon5 = sp.getBoolean("Icon 5",icon5);
        icon6 = sp.getBoolean("Icon 6",icon6);
        icon7 = sp.getBoolean("Icon 7",icon7);
        icon8 = sp.getBoolean("Icon 8",icon8);
        icon9 = sp.getBoolean("Icon 9",icon9);

        // The count is restored together with the flags, so the two stay consistent across
        // restarts.
        numberOfCorrectAnswer = sp.getInt("Correct Answers",numberOfCorrectAnswer);

        // The placeholder players are released before being replaced. MediaPlayer.create returns
        // players that are already prepared, so the first start plays without a prepare call.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(guessIcon17.this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(guessIcon17.this,R.raw.pigoink);

        // Intent from Level17 that carries the starting values.
        Intent level = getIntent();
        // The starting icon comes from Level17. If the extra is missing, currentIcon stays 0 and the switch
        // below sets nothing, leaving rightName and displayName null.
        currentIcon = level.getIntExtra("Icon chosen",currentIcon);
        // The allowance and hint count come only from the intent or the saved bundle; they are not
        // kept in preferences.
        newallowedAds = level.getIntExtra("Remain ads",newallowedAds);
        hint = level.getIntExtra("Hints",hint);
        // After a configuration change the bundle overrides the intent values. The solved flags
        // are not in the bundle; they were read from preferences above.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            // hint_new and hint_used are restored as well, so a hint spent before rotation still
            // decides which value the result reports.
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the hint count on the hint button; onRewarded and useHint update this text too.
        hintButton.setText(Integer.toString(hint));
        // The initial view uses the unsolved layout for the chosen icon, or the greyed, solved
        // layout, as changeIcon does, when its flag is set.
        switch(currentIcon){
            case 1:
                guessIcon.setImageResource(R.drawable.southparkphonedestroyer);
                rightName = "south park phone destroyer";
                answerInput.setHint("Type here: _____  ____  _____  _________");
                displayName = "South Park Phone Destroyer";
                // Every case writes the hint into the field first. For a solved icon that text is
                // then replaced by the title and the field is locked.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                // Icons 2, 4, 5 and 9 start on the unsolved drawable and switch to the solved one
                // only inside the flag check.
                guessIcon.setImageResource(R.drawable.thehouseofthedead3xyz);
                rightName = "the house of the dead 3";
                answerInput.setHint("Type here: ___  _____  __  \n___  ____  _");
                displayName = "The House of the Dead III";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    guessIcon.setImageResource(R.drawable.thehouseofthedead3);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.hungrysharkworld);
                rightName = "hungry shark world";
                answerInput.setHint("Type here: ______  _____  _____");
                displayName = "Hungry Shark World";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.farcryxyz);
                rightName = "far cry";
                answerInput.setHint("Type here: ___  ___");
                displayName = "Far Cry";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.farcry);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.battlefieldbadcompanyxyz);
                rightName = "battlefield bad company";
                answerInput.setHint("Type here: ___________  ___  _______");
                displayName = "Battlefield: Bad Company";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.battlefieldbadcompany);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.ultimatetennis);
                rightName = "ultimate tennis";
                answerInput.setHint("Type here: ________  ______");
                displayName = "Ultimate Tennis";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.thetrail);
                rightName = "the trail";
                answerInput.setHint("Type here: ___  _____");
                displayName = "The Trail";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.sushigo);
                rightName = "sushi go";
                answerInput.setHint("Type here: _____  __");
                displayName = "Sushi Go";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.happywheelxyz);
                rightName = "happy wheel";
                answerInput.setHint("Type here: _____  _____");
                displayName = "Happy Wheel";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.happywheel);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * Returns a new filter on each call. Saturation 0 gives a greyscale image, which marks a
     * solved icon.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * Writes the hint into the field as real text and puts the cursor after the "Type here: "
     * prefix. Tapping the field while it still holds that text clears both the text and the
     * hint, so the user can type from empty; gaining focus clears the text only, keeping the hint.
     * A typed answer is never cleared. Until then, submitting compares the prefixed text, which
     * never matches.
     */
    public void setCursorEditText(String text){
        // The hint is written as real text, so its blanks are visible around the cursor.
        answerInput.setText(text);
        // Index 11 is just after the 11-character "Type here: " prefix. Example: "Type here: ___
        // ___" has length 19, and the cursor lands before the first underscore. The text must be
        // at least 11 characters long, which every hint here is.
        answerInput.setSelection(11);
        // The listeners are replaced on each call, and only the latest ones are kept.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the first tap both text and hint are empty, so later taps on an empty
                // field match again and only set empty text.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focus alone keeps the hint, so the blanks stay visible as a guide while typing.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes the flags and count on every pause, so progress is there when onCreate next reads
        // preferences. Hints and allowance are not stored here.
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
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
        // commit writes synchronously and returns only when done, unlike apply.
        editor.commit();
    }

    /**
     * Saves the values that onCreate restores from savedInstanceState, and the key names must
     * match those reads. The solved flags and count are left out because onCreate rereads them
     * from preferences.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super stores the view hierarchy state first; the extra keys follow.
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so its window is not left attached to a destroyed activity.
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
        // The rewarded ad and banner are destroyed, then both players are released, before
        // super.onDestroy runs.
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
