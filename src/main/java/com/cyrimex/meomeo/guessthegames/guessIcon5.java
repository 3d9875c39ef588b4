/*
 * Runs one screen of a nine-icon guessing quiz: the player types a game's name, spends a hint to
 * reveal it, or watches a rewarded video to earn a hint. onCreate reads the solved flags and the
 * correct-answer count from this activity's preferences. It takes the starting icon, the video
 * allowance and the hint count from the launching intent or from saved state, then lays out that
 * icon; changeIcon moves between icons when an arrow is tapped. checkResult and useHint mark the
 * current icon solved, raise the count and lock the input, and the reward callbacks add hints. The
 * back key and the return button send flags, count, allowance and hints to the caller through
 * setResult, and onPause writes flags and count back to preferences.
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
 * Acts as its own rewarded-video listener, because onCreate passes this to
 * setRewardedVideoAdListener. The ad callbacks below therefore run on this instance and share
 * hint, hint_new, newallowedAds and videoFail with the button handlers.
 */
public class guessIcon5 extends AppCompatActivity implements RewardedVideoAdListener
{
    /**
     * Shows the current icon. A greyscale filter is set on it when the icon is solved, and a
     * transparent colour filter when it is not, so a tint from one icon never carries over to the
     * next.
     */
    ImageView guessIcon;
    /**
     * The answer field serves two roles. While an icon is unsolved it holds the underscore pattern
     * or the user's typing. Once the icon is solved it holds displayName and is disabled.
     */
    EditText answerInput;
    Button returnButton, checkingResult, hintButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * Holds the tag of the last arrow tapped. It is only read inside changeIcon, right after being
     * parsed.
     */
    int arrowDirection;
    /**
     * rightName is the lower-case answer that checkResult compares against the trimmed,
     * lower-cased input. displayName is the capitalised form written into the field once the icon
     * is solved. Both are set together whenever currentIcon changes.
     */
    String rightName, displayName;
    /**
     * currentIcon is the index, 1..9, of the icon shown. hint_new mirrors hint once a hint is used.
     * newallowedAds counts the reward videos still allowed.
     */
    int currentIcon, hint, hint_new, newallowedAds;
    /**
     * Selects which counter is sent back as "Remaining hints". It becomes true after the first
     * successful useHint and is kept across recreation through onSaveInstanceState.
     */
    Boolean hint_used = false;
    /**
     * These initial players are released in onCreate and replaced by players built from raw
     * resources. MediaPlayer.create returns null when creation fails, which is why onDestroy
     * checks each player for null before releasing it.
     */
    MediaPlayer soundCorrect = new MediaPlayer(), soundWrong = new MediaPlayer();
    /**
     * iconN matches currentIcon == N. These flags are persisted as "Icon N" and returned to the caller under
     * the same keys.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false,
            icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Rises by exactly one each time an unsolved icon becomes solved, whether by a typed answer or
     * a hint. It is read from and written to preferences as "Correct Answers" and returned to the
     * caller as "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;

    /**
     * Obtained in onCreate before any load request. Every ad method below dereferences it, so none
     * of them may run before onCreate.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private AdView mAdView;
    /**
     * Tracks the latest load result only. It is set true by onRewardedVideoAdFailedToLoad and
     * reset to false by onRewardedVideoAdLoaded, and watchrewardvideo reads it to choose between
     * showing the dialog and retrying the load.
     */
    Boolean videoFail  = false;
    TextView closeButton;
    Button buttonAgree, buttonDecline;
    /**
     * Built anew each time watchrewardvideo passes both checks, so it is null until the first such
     * call. onDestroy checks it for null, while closeVideoDialog and onRewardedVideoAdClosed use
     * it directly.
     */
    Dialog video_dialog;

    //Watching video ads.
    public void closeVideoDialog(View view){
        // Requires that watchrewardvideo has already built the dialog, because video_dialog is
        // null before that.
        video_dialog.dismiss();
    }

    public void watchrewardvideo(View view){
        // Checks two gates in order: the last load must not have failed, and then at least one
        // video must remain in the allowance. Example: with newallowedAds at 0 the user only sees
        // the toast and no dialog is built.
        if (!videoFail) {
            if (newallowedAds >= 1){
                // A fresh Dialog and fresh button lookups are made on every call, so the agree and
                // decline listeners below always belong to the dialog that is currently shown.
                video_dialog = new Dialog (guessIcon5.this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // When the ad has not finished loading, the tap does nothing and the
                        // dialog stays open. The user can tap again once onRewardedVideoAdLoaded
                        // has run.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Decline only closes the dialog. The allowance and hint counts are left
                        // untouched.
                        video_dialog.dismiss();
                    }
                });
            } else {
                Toast.makeText(this,"You have used up reward videos for today.",Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(guessIcon5.this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // Starts a new load right away, so a later tap can succeed if onRewardedVideoAdLoaded
            // clears videoFail in the meantime.
            loadRewardedVideoAd();
        }
    }

    //Reward function for videos.
    private void loadRewardedVideoAd() {
        // Loading is asynchronous. The outcome arrives through onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad, and those two callbacks are the only places that change
        // videoFail.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Clears any earlier failure, so the next watchrewardvideo call builds the dialog instead
        // of retrying the load.
        videoFail = false;
    }

    /**
     * Required by RewardedVideoAdListener. Opening, starting, leaving the app and completing need
     * no action here, because the hint is granted in onRewarded and cleanup happens in
     * onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad as soon as one closes, so a further video can be offered while the
        // allowance lasts.
        loadRewardedVideoAd();
        // The bonus hint is granted in onRewarded, only for a video watched through.
        // The dialog exists here, because an ad can only be shown from its agree button.
        video_dialog.dismiss();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Raises hint and copies it into hint_new, so whichever counter the return code picks
        // holds the bonus. Example: hint 2 and hint_new 2 both become 3, and the button then shows
        // 3.
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon5.this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // The allowance is decremented only for a video watched through.
        newallowedAds--; //Decrease number of ads that user can watch.
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only sets the flag. No retry is made here; the next watchrewardvideo call retries after
        // showing its toast.
        videoFail= true;
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
    //End of reward videos

    //Arrows functions
    public void changeIcon (View view)
    {
        // The arrow buttons carry numeric tags. 100 steps back (currentIcon - 1) and 200 steps forth (currentIcon +
        // 1). A tag that is not numeric throws NumberFormatException here.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        // Parses the tag, then handles at most one block, since a single tag cannot equal both 100
        // and 200. A tag with any other number falls through both blocks and leaves the field,
        // icon and currentIcon unchanged.
        if (arrowDirection == 100)
        {
            // Clears the field before the new layout. The solved case then writes displayName, and
            // the unsolved case writes the hint pattern through setCursorEditText, so nothing
            // typed for the old icon remains.
            answerInput.setText("");
            // currentIcon moves within 1..9 and wraps at both ends. Going back from 1 gives 9, and going
            // forth from 9 gives 1. If currentIcon is outside that range, for example 0, going back does
            // nothing, and going forth from 0 gives 1.
            if (currentIcon > 1) {
                // Decrements first, then lays out the new index. Each case sets rightName and
                // displayName before its branch, so checkResult and useHint always see the pair
                // for the icon on screen.
                currentIcon -= 1;
                switch (currentIcon) {
                    case 1:
                        rightName = "altos adventure";
                        displayName = "Alto's Adventure";
                        // Solved layout: shows the name, hides the cursor, disables the field and
                        // greys the picture, so checkResult and useHint skip this icon.
                        if (icon1 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.altoadventure);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Unsolved layout: sets the hint pattern, copies it into the field
                            // with the cursor placed after the prefix, re-enables input that an
                            // earlier solved icon may have disabled, and clears the grey.
                            guessIcon.setImageResource(R.drawable.altoadventure);
                            // Each run of underscores matches one word of rightName, with two
                            // spaces between words. Example: "altos" has 5 letters and "adventure"
                            // 9, which gives "_____  _________".
                            answerInput.setHint("Type here: _____  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Replaces any greyscale filter with a fully transparent colour
                            // filter. Without it, the grey left by a solved icon would stay on
                            // this unsolved one.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "tarzan";
                        displayName = "Tarzan";
                        if (icon2 ==  true) {
                            guessIcon.setImageResource(R.drawable.tarzan);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Icons 2 and 4 show a different drawable while unsolved. The plain
                            // drawable is set whenever the icon is solved, here and in onCreate,
                            // checkResult and useHint.
                            guessIcon.setImageResource(R.drawable.tarzanxyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "magic tiles 3";
                        displayName = "Magic Tiles 3";
                        if (icon3 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.magictiles3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.magictiles3);
                            answerInput.setHint("Type here: _____  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "overwatch";
                        displayName = "Overwatch";
                        if (icon4 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.overwatch);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            // Icon 4 follows the same two-drawable scheme as icon 2: the xyz
                            // drawable while unsolved, and the plain drawable once solved.
                            guessIcon.setImageResource(R.drawable.overwatchxyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "subway surfers";
                        displayName = "Subway Surfers";
                        if (icon5 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.subwaysurfers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.subwaysurfers);
                            answerInput.setHint("Type here: ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName  = "league of legends";
                        displayName = "League of Legends";
                        if (icon6 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lol);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.lol);
                            answerInput.setHint("Type here: ______  __  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "love letter";
                        displayName = "Love Letter";
                        if (icon7 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.loveletter);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.loveletter);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "warcraft 3";
                        displayName = "Warcraft 3";
                        if (icon8 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.warcraft3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.warcraft3);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "lara croft go";
                        displayName = "Lara Croft Go";
                        if (icon9 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.laracroftgo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.laracroftgo);
                            answerInput.setHint("Type here: ____  _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon == 1)
            {
                // Going back from 1 wraps to 9 and repeats the full case 9 layout, including the
                // solved check on icon9.
                currentIcon=9;
                if (currentIcon == 9) {
                    rightName = "lara croft go";
                    displayName = "Lara Croft Go";
                    if (icon9 ==  true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.laracroftgo);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.laracroftgo);
                        answerInput.setHint("Type here: ____  _____  __");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
        // Independent of the back block. It only runs for tag 200, and the back block only runs
        // for tag 100.
        if (arrowDirection == 200)
        {
            answerInput.setText("");
            // Mirrors the back block. Indexes 1 to 8 step up by one, so the largest currentIcon
            // the switch can see here is 9.
            if (currentIcon < 9) {
                currentIcon +=1;
                switch (currentIcon) {
                    case 1:
                        rightName = "altos adventure";
                        displayName = "Alto's Adventure";
                        if (icon1 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.altoadventure);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.altoadventure);
                            answerInput.setHint("Type here: _____  _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "tarzan";
                        displayName = "Tarzan";
                        if (icon2 ==  true) {
                            guessIcon.setImageResource(R.drawable.tarzan);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.tarzanxyz);
                            answerInput.setHint("Type here: ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "magic tiles 3";
                        displayName = "Magic Tiles 3";
                        if (icon3 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.magictiles3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.magictiles3);
                            answerInput.setHint("Type here: _____  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "overwatch";
                        displayName = "Overwatch";
                        if (icon4 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.overwatch);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.overwatchxyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "subway surfers";
                        displayName = "Subway Surfers";
                        if (icon5 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.subwaysurfers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.subwaysurfers);
                            answerInput.setHint("Type here: ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName  = "league of legends";
                        displayName = "League of Legends";
                        if (icon6 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lol);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.lol);
                            answerInput.setHint("Type here: ______  __  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "love letter";
                        displayName = "Love Letter";
                        if (icon7 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.loveletter);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.loveletter);
                            answerInput.setHint("Type here: ____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "warcraft 3";
                        displayName = "Warcraft 3";
                        if (icon8 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.warcraft3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.warcraft3);
                            answerInput.setHint("Type here: ________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "lara croft go";
                        displayName = "Lara Croft Go";
                        if (icon9 ==  true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.laracroftgo);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.laracroftgo);
                            answerInput.setHint("Type here: ____  _____  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            }
            else if (currentIcon == 9)
            {
                // Going forth from 9 wraps to 1 and repeats the case 1 layout.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "altos adventure";
                    displayName = "Alto's Adventure";
                    if (icon1 ==  true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.altoadventure);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.altoadventure);
                        answerInput.setHint("Type here: _____  _________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
    }
    //End of arrows functions.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon5);

        // The ads SDK is initialised before the banner and rewarded requests below are made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before the first load, so onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad from that load reach this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);

        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences stores a file private to this activity, so these flags are kept apart
        // from any other activity's data. Each default is the field's initial value, false or 0,
        // and onPause writes the same keys.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        icon1 = settings.getBoolean("Icon 1", icon1);
        icon2 = settings.getBoolean("Icon 2", icon2);
        icon3 = settings.getBoolean("Icon 3", icon3);
        icon4 = settings.getBoolean("Icon 4", icon4);
        icon5 = settings.getBoolean("Icon 5", icon5);
        icon6 = settings.getBoolean("Icon 6", icon6);
        icon7 = settings.getBoolean("Icon 7", icon7);
        icon8 = settings.getBoolean("Icon 8", icon8);
        icon9 = settings.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = settings.getInt("Correct Answers", numberOfCorrectAnswer);

        //Load music
        soundCorrect.release();
        // Both field-initialised players are released before being replaced, so each sound has
        // exactly one player held in a field.
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        // The icon index, remaining ads and hints come from the caller, not from preferences; after
        // a recreation the icon, ads and hints come from the saved state. If "Icon chosen" is
        // missing, currentIcon stays 0, no icon is loaded and no check branch matches.
        Intent intent = getIntent();
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // Saved state overrides the intent. Example: the intent brings 3 hints, a reward raises
        // hint to 4 and the screen is recreated; the bundle restores 4, not 3.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the hint count once its final value is known, after the intent and saved state
        // have both been applied.
        hintButton.setText(Integer.toString(hint));

        // This sets up the first icon with the unsolved layout, or with the solved layout, as
        // changeIcon does, when its saved flag is set.
        switch (currentIcon) {
            case 1:
                // Unlike changeIcon, each case first builds the unsolved layout and then overrides
                // it when the flag is set. setCursorEditText therefore always runs and installs
                // its listeners. For a solved icon, setText(displayName) then replaces the
                // pattern, and since the text no longer equals the hint those listeners leave it
                // alone.
                guessIcon.setImageResource(R.drawable.altoadventure);
                answerInput.setHint("Type here: _____  _________");
                rightName = "altos adventure";
                displayName = "Alto's Adventure";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1 ==  true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.tarzanxyz);
                answerInput.setHint("Type here: ______");
                rightName = "tarzan";
                displayName = "Tarzan";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2 ==  true) {
                    // The plain drawable replaces the xyz one set above, because the icon is
                    // already solved.
                    guessIcon.setImageResource(R.drawable.tarzan);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.magictiles3);
                answerInput.setHint("Type here: _____  _____  _");
                rightName = "magic tiles 3";
                displayName = "Magic Tiles 3";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3 ==  true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.overwatchxyz);
                answerInput.setHint("Type here: _________");
                rightName  = "overwatch";
                displayName = "Overwatch";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4 ==  true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.overwatch);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.subwaysurfers);
                answerInput.setHint("Type here: ______  _______");
                rightName = "subway surfers";
                displayName = "Subway Surfers";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5 ==  true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.lol);
                answerInput.setHint("Type here: ______  __  _______");
                rightName = "league of legends";
                displayName = "League of Legends";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6 ==  true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.loveletter);
                answerInput.setHint("Type here: ____  ______");
                rightName = "love letter";
                displayName = "Love Letter";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7 ==  true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.warcraft3);
                answerInput.setHint("Type here: ________  _");
                rightName = "warcraft 3";
                displayName = "Warcraft III";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8 ==  true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.laracroftgo);
                answerInput.setHint("Type here: ____  _____  __");
                rightName = "lara croft go";
                displayName = "Lara Croft Go";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9 ==  true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    //Button functions
    public void onBackPressed () {
        // Replaces the default back handling. The activity puts its result into an intent, passes
        // it to setResult and finishes. The activity that started this one for a result receives
        // the nine flags, the count, the remaining ads and the hints.
        Intent intent = new Intent(guessIcon5.this, Level5.class);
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
        intent.putExtra("Remain ads", newallowedAds);
        // In the code shown, every change to hint after a hint is used also sets hint_new, in
        // useHint and in onRewarded. Either branch therefore sends the current count. Example: 3
        // hints with one used gives hint 2, hint_new 2 and hint_used true, so 2 is sent.
        if (hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        } else intent.putExtra("Remaining hints", hint);
        try {
            // Any exception thrown by setResult or finish is printed and otherwise ignored, so the
            // activity stays open in that case.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void returnButton(View view) {
        // Builds the same result as onBackPressed, with the same keys and the same rule for
        // choosing the hint counter.
        Intent intent = new Intent(guessIcon5.this, Level5.class);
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
        intent.putExtra("Remain ads", newallowedAds);

        if (hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        } else intent.putExtra("Remaining hints", hint);
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void checkResult(View view) {
        // A Thread can be started only once, so new sound threads are created on every click.
        // Starting one runs its run method, which starts the shared MediaPlayer.
        final SoundCorrect correct = new SoundCorrect();
        final SoundWrong wrong = new SoundWrong();
        try {
            // Each branch requires its icon to be unsolved. A solved icon is therefore never
            // counted twice in numberOfCorrectAnswer. Since currentIcon holds one value, at most one branch
            // runs per click.
            if (currentIcon == 1 && icon1 ==  false)
            {
                // The typed text is trimmed and lower-cased, then must equal rightName exactly.
                // Example: "  Tarzan " becomes "tarzan" and matches. Text still showing the
                // pattern, such as "Type here: ______", does not match and counts as a wrong try.
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The user's text is replaced with the canonical capitalised name, the same
                    // text that changeIcon and onCreate show for a solved icon.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // Counted only on this false-to-true change of the flag, and the flag guard
                    // above stops the same icon from being counted again.
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 2 && icon2 ==  false) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.tarzan); //Fixing tarzan icon.
                    icon2 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 3 && icon3 ==  false) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 4 && icon4 ==  false) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.overwatch); //Put watermark away and set normal view
                    icon4 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 5 && icon5 == false) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 6 && icon6 == false) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 7&& icon7 == false) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 8 && icon8 == false) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 9 && icon9 == false) {
                if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer ++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon5.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // These calls go to the overridden interrupt methods, which only install a completion
        // listener on each shared player. The thread itself is not interrupted. Both are called on
        // every click, even when only one sound played or none did.
        correct.interrupt();
        wrong.interrupt();
    }

    public void useHint(View view) {
        final SoundCorrect correct = new SoundCorrect();
        try {
            // With hint at 0, nothing happens and no message appears. With hints left on an icon
            // that is already solved, no branch matches and no hint is spent.
            if (hint > 0) {
                if (currentIcon == 1 && icon1 == false) {
                    icon1 = true;
                    // Spends one hint, refreshes the button and copies the new count into hint_new
                    // with hint_used set, so the result intent and the saved state carry it.
                    // Example: hint 3 becomes 2, and the button shows 2.
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);

                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    // A revealed answer counts toward numberOfCorrectAnswer exactly like a typed
                    // one.
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 2 && icon2 == false) {
                    icon2 = true;
                    guessIcon.setImageResource(R.drawable.tarzan); //Fixing tarzan icon.
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 3 && icon3 == false) {
                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 4 && icon4 == false) {
                    icon4 = true;
                    guessIcon.setImageResource(R.drawable.overwatch); //Put watermark away and set normal view
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 5 && icon5 == false) {
                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 6 && icon6 == false) {
                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 7 && icon7 == false) {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && icon8 == false) {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 9 && icon9 == false) {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon5.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only the completion listener is installed on the shared correct-sound player, the same
        // as in checkResult.
        correct.interrupt();
    }

    //Black and white on already guessed pictures.
    public ColorMatrixColorFilter greyOutIcon() {
        // A saturation of 0 turns the drawn icon to greyscale. A new filter is built on every call
        // and set on guessIcon by the callers.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    //Styling for answer input. Also removing answer name after clicking on it.
    public void setCursorEditText(String text){
        // The pattern is written as real text, not just shown as the hint, so the underscores
        // appear with the cursor placed after the prefix. The click and focus listeners then
        // compare the text with the hint to detect that the pattern is still there.
        answerInput.setText(text);
        // Places the cursor right after the 11-character prefix "Type here: " so it sits at
        // the underscores. The text passed in must be at least 11 characters long, or setSelection
        // throws an IndexOutOfBoundsException.
        answerInput.setSelection(11);
        // setOnClickListener and setOnFocusChangeListener each replace the previous listener.
        // Repeated calls from changeIcon therefore never stack handlers.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the pattern is still there, clicking the field removes both the prefix
                // text and the hint. What the user types is then compared on its own.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The first tap on an unfocused field only focuses it, so the pattern text is
                // cleared here too; the hint stays visible.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    protected void onPause()
    {
        super.onPause();
        // Writes to the same private preferences file that onCreate reads. Saving on each pause
        // keeps solved icons and the count on disk for the next time this activity starts.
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
        editor.putInt("Correct Answers", numberOfCorrectAnswer);
        // commit writes synchronously before onPause returns. Its boolean result is not checked.
        editor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Saves only the icon index, allowance and hint state. Solved flags and the count are
        // already on disk from onPause, and onCreate reads them back from preferences.
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    @Override
    protected void onDestroy()
    {
        // The dialog is dismissed if one was ever built, then both ads are destroyed. Each player
        // is released only if MediaPlayer.create returned a non-null one.
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * An inner thread that plays the correct-answer sound on the shared soundCorrect player.
     * Because it is an inner class, it always uses the player currently held by the activity.
     */
    public class SoundCorrect extends Thread
    {
        public void run()
        {
            soundCorrect.start();
        }
        /**
         * Overrides Thread.interrupt without calling the superclass version, so the thread's
         * interrupt flag is never set. The call only attaches a listener that resets the player
         * after playback.
         */
        public void interrupt()
        {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // stop followed by prepare returns the player to the prepared state, so
                        // the next start call plays it from the beginning. Any failure is printed
                        // and the player is left as it is.
                        mp.stop();
                        mp.prepare();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The same scheme as SoundCorrect, applied to the shared soundWrong player used for wrong
     * answers.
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
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // Resets the wrong-answer player after each playback in the same way, so
                        // it can be started again on the next wrong try.
                        mp.stop();
                        mp.prepare();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }
}
