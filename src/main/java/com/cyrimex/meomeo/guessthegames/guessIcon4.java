/*
 * Runs one quiz screen of level 4: it shows a game icon chosen by index, checks a typed guess
 * against a lowercase answer, can spend a hint to solve it outright, and steps between the nine
 * icons with arrows that wrap from 9 to 1 and back. The starting index, hint count and remaining
 * rewarded-video allowance arrive as intent extras, while the nine solved flags and the
 * correct-answer count come from this activity's private preferences in onCreate and are written
 * back in onPause. Hint and ad counters survive recreation through the saved-instance bundle. A
 * confirmation dialog leads to a rewarded video whose reward callback adds a hint. Closing by back
 * or by the return button hands every flag and counter to Level4 as the activity result.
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
 * Level 4 quiz screen. It shows one of nine game icons by position currentIcon (1 to 9), checks typed
 * answers, spends hints, and offers a rewarded video for an extra hint. Solved state lives in
 * icon1 to icon9: it is saved in onPause and returned to Level4 when the screen closes.
 */
public class guessIcon4 extends AppCompatActivity implements RewardedVideoAdListener {


    /**
     * Answer field; it holds, in turn, the placeholder blanks, the player's guess, or the solved
     * title once it is disabled.
     */
    EditText answerInput;
    /**
     * Hints the player can spend; starts from the "Hints" extra, goes down by one per hint used in
     * useHint and up by one per rewarded video.
     */
    int hint;
    Button returnButton, checkingResult;
    Button hintButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * Lowercase answer for the current icon; checkResult compares the trimmed, lowercased input
     * with it exactly, so letter case and surrounding spaces don't matter but inner spacing and
     * punctuation do.
     */
    String rightName;
    /**
     * Title written into the field once the icon is solved; it is only displayed, never compared.
     */
    String displayName;
    ImageView guessIcon;
    /**
     * Index of the shown icon, 1 to 9 once set; every switch and branch in this class keys on it.
     */
    int currentIcon;
    /**
     * Tag of the last arrow pressed: 100 steps back, 200 steps forward.
     */
    int arrowDirection;
    /**
     * Set the first time a hint is spent; decides whether the returned hint count is read from
     * hint_new or from hint.
     */
    Boolean hint_used=false;
    /**
     * Placeholder players; onCreate releases them and replaces them with players built from the
     * sound resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Solved flags for positions 1 to 9. Each turns true by a correct guess or a hint and is never
     * set back to false in this class, so a solved icon stays locked.
     */
    Boolean icon1 =false;
    Boolean icon2 =false;
    Boolean icon3 =false;
    Boolean icon4 =false;
    Boolean icon5 =false;
    Boolean icon6 =false;
    Boolean icon7 =false;
    Boolean icon8 =false;
    Boolean icon9 =false;
    /**
     * Count of solved icons; raised by one exactly when a flag flips from false to true, in
     * checkResult or useHint.
     */
    int numberOfCorrectAnswer=0;
    /**
     * Set to hint after every change made by useHint or onRewarded, and restored together with
     * hint from saved state, so whenever hint_used is true it equals hint.
     */
    int hint_new;
    /**
     * Created afresh on each allowed tap of the reward button; null until then, which onDestroy
     * checks before dismissing.
     */
    Dialog video_dialog;
    Button buttonAgree, buttonDecline;
    TextView closeButton;
    /**
     * Rewarded videos still allowed; read from the "Remain ads" extra, lowered only in onRewarded,
     * and returned to Level4. A value of 0 or below makes watchrewardvideo show a toast instead of
     * the dialog.
     */
    int newallowedAds;
    /**
     * Rewarded video instance tied to this activity; it reports back to this class through the
     * listener methods below.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * True after the last ad load failed and false after one succeeded; while true, the reward
     * button shows a toast and retries the load instead of opening the dialog.
     */
    Boolean videoFail=false;
    /**
     * Dismisses the reward dialog; the dialog must already exist, which it does once
     * watchrewardvideo has opened it.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    //Watching Video Reward
    public void watchrewardvideo(View view){
        // A failed load is checked before the allowance, so when both apply the player sees the
        // availability toast, not the daily-limit one.
        if (videoFail==false) {
            // At least one video is left: ask first with a dialog rather than starting the video
            // straight away.
            if (newallowedAds >= 1) {

                // A new dialog on each tap; the field keeps only the latest one, which the
                // ad-closed callback and onDestroy dismiss.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);

                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();


                // Agree plays the video only when one has finished loading; otherwise the tap does
                // nothing and the dialog stays open. The reward itself arrives later in
                // onRewarded.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                // Decline only closes the dialog; the allowance and the hint count are unchanged.
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        video_dialog.dismiss();
                    }
                });

            } else {

                // The allowance is only checked here and spent in onRewarded, so a video that is
                // opened but closed early costs nothing.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();

            }

        } else {
            // Each tap in the failed state also starts a new load; onRewardedVideoAdLoaded clears
            // videoFail once that succeeds, so a later tap can open the dialog.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    /**
     * Starts an asynchronous load for the given ad unit; the outcome comes back through
     * onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad on this listener.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Called by the ad SDK once the player has earned the reward. Example: with 2 hints and 3
     * videos left, a watched video leaves 3 hints on the button and 2 videos to return.
     */
    @Override
    public void onRewarded(RewardItem reward) {

        // The bonus hint is granted, and the allowance spent, only for a video watched through.
        // hint_new is kept equal to hint so the value returned on exit includes it.
        hint++;
        hint_new=hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds--;

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Runs whenever the video closes, rewarded or not: a new load is requested so the next tap
     * finds a video ready, and the asking dialog, still open behind the video, is closed.
     */
    @Override
    public void onRewardedVideoAdClosed() {


        loadRewardedVideoAd();

        video_dialog.dismiss();


    }

    /**
     * A failed load only raises the flag; no retry happens here, because the next tap on the
     * reward button requests one.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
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

    /**
     * Banner view from the layout; loaded in onCreate and destroyed in onDestroy.
     */
    private AdView mAdView;


    /**
     * Arrow handler: the pressed view's tag picks the direction, then the new icon's answer,
     * title, image and field state are set. Solved icons show their title in a disabled field over
     * a grey image, and unsolved ones get the blank placeholder, an editable field and the colour
     * image. Example: forward from 9 wraps to 1, back from 1 wraps to 9.
     */
    public void changeIcon(View view){
        // The tag must be an integer string, or parseInt throws.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        // Tag 100 steps back one icon.
        if (arrowDirection==100){
            // Drops the previous icon's text before the branch below refills the field.
            answerInput.setText("");
            // Positions 2 to 9 step down; position 1 wraps around below.
            if (currentIcon>1){
                currentIcon--;
                switch (currentIcon) {
                    case 1:
                        rightName = "2048";
                        displayName= "2048";
                        // Solved: the field shows the title and is locked, and the image is
                        // desaturated.
                        if (icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.game2048);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved: setCursorEditText writes the placeholder into the field
                            // and puts the cursor after its prefix.
                            guessIcon.setImageResource(R.drawable.game2048);
                            // One underscore per character of the answer, with two spaces between
                            // words: four here for the four characters of "2048", nine and ten for
                            // the two words of the next answer.
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Clears any grey filter left from a solved icon; a transparent colour
                            // filter leaves the image unchanged.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "adventure capitalist";
                        displayName="Adventure Capitalist";
                        if (icon2==true) {
                            guessIcon.setImageResource(R.drawable.adventurecapitalist);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.adventurecapitalist);
                            answerInput.setHint("Type here: _________  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "catan";
                        displayName="Catan";
                        if (icon3==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.catan);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.catan);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "dumb ways to die";
                        displayName="Dumb Ways To Die";
                        if (icon4==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dumbwaystodie);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dumbwaystodie);
                            answerInput.setHint("Type here: ____  ____  __  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "torchlight";
                        displayName="Torchlight";
                        if (icon5==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.torchlight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.torchlight);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "tiny wings";
                        displayName= "Tiny Wings";
                        if (icon6==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tinywings);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.tinywings);
                            answerInput.setHint("Type here: ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "pokemon red";
                        displayName="Pokemon Red";
                        if (icon7==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemonred);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Icon 7 uses one drawable while unsolved and another once solved, as
                            // do icons 8 and 9; checkResult and useHint swap in the solved one.
                            guessIcon.setImageResource(R.drawable.pokemonredxyz);
                            answerInput.setHint("Type here: _______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "the amazing spiderman";
                        displayName= "The Amazing Spider-man";
                        if (icon8==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theamazingspiderman);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theamazingspidermanxyz);
                            // The newline splits the placeholder over two lines; the text still
                            // starts with the same prefix, so the cursor position set in
                            // setCursorEditText still holds.
                            answerInput.setHint("Type here: ___  _______  \n_________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "locoroco";
                        displayName= "LocoRoco";
                        if (icon9==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.locoroco);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.locorocoxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }

            } else if (currentIcon==1){
                // Wrap from the first icon to the last.
                currentIcon=9;
                if (currentIcon == 9) {
                    rightName = "locoroco";
                    displayName= "LocoRoco";
                    if (icon9==true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.locoroco);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.locorocoxyz);
                        answerInput.setHint("Type here: ________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }

        }

        // Tag 200 steps forward one icon, with the same per-icon setup as the back branch.
        if (arrowDirection==200){
            answerInput.setText("");
            // Positions 1 to 8 step up; position 9 wraps around below.
            if (currentIcon<9){
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "2048";
                        displayName= "2048";
                        if (icon1==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.game2048);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.game2048);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "adventure capitalist";
                        displayName="Adventure Capitalist";
                        if (icon2==true) {
                            guessIcon.setImageResource(R.drawable.adventurecapitalist);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.adventurecapitalist);
                            answerInput.setHint("Type here: _________  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "catan";
                        displayName="Catan";
                        if (icon3==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.catan);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.catan);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "dumb ways to die";
                        displayName="Dumb Ways To Die";
                        if (icon4==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dumbwaystodie);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dumbwaystodie);
                            answerInput.setHint("Type here: ____  ____  __  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "torchlight";
                        displayName="Torchlight";
                        if (icon5==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.torchlight);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.torchlight);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "tiny wings";
                        displayName= "Tiny Wings";
                        if (icon6==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tinywings);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.tinywings);
                            answerInput.setHint("Type here: ____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "pokemon red";
                        displayName="Pokemon Red";
                        if (icon7==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemonred);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pokemonredxyz);
                            answerInput.setHint("Type here: _______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "the amazing spiderman";
                        displayName= "The Amazing Spider-man";
                        if (icon8==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theamazingspiderman);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theamazingspidermanxyz);
                            answerInput.setHint("Type here: ___  _______  \n_________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "locoroco";
                        displayName= "LocoRoco";
                        if (icon9==true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.locoroco);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.locorocoxyz);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }

            }
            else if (currentIcon==9){
                // Wrap from the last icon to the first.
                currentIcon=1;
                if( currentIcon==1){
                    rightName = "2048";
                    displayName= "2048";
                    if (icon1==true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.game2048);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());

                    } else {
                        guessIcon.setImageResource(R.drawable.game2048);
                        answerInput.setHint("Type here: ____");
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
     * Builds the screen in a fixed order: layout, ads, view lookups, saved flags, sounds, then the
     * counters from the intent and any saved state, and finally the setup for the chosen icon,
     * which needs all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_guess_icon4);


        // Initializes the ads SDK with the given app id before any ad is requested.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mAdView = findViewById(R.id.adView);

        // The banner gets its own request, separate from the rewarded video below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so that its outcome reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();



        // Views shared by every handler below; they must be found before the icon setup switch
        // uses them.
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Preferences private to this activity, holding what onPause last wrote. Each default is
        // the field's current value, so a first run reads false and 0.
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        icon1 = preferences.getBoolean("Icon 1",icon1);
        icon2 = preferences.getBoolean("Icon 2",icon2);
        icon3 = preferences.getBoolean("Icon 3",icon3);
        icon4 = preferences.getBoolean("Icon 4",icon4);
        icon5 = preferences.getBoolean("Icon 5",icon5);
        icon6 = preferences.getBoolean("Icon 6",icon6);
        icon7 = preferences.getBoolean("Icon 7",icon7);
        icon8 = preferences.getBoolean("Icon 8",icon8);
        icon9 = preferences.getBoolean("Icon 9",icon9);
        // The correct count is restored with the flags so both stay in step across visits.
        numberOfCorrectAnswer = preferences.getInt("Correct Answers",numberOfCorrectAnswer);

        // The players made at field initialization are released before being replaced.
        soundCorrect.release();
        soundWrong.release();
        // MediaPlayer.create returns a player that is already prepared, so SoundCorrect and
        // SoundWrong can start it directly.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();  //get the info from the previous level
        // "Icon chosen" selects which of the nine icons opens. If the extra is missing, currentIcon stays 0:
        // no case below matches and rightName stays null. From there the forward arrow moves to 1
        // and the back arrow does nothing.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        // Remaining rewarded videos and the hint count come from the caller; each keeps its field
        // value if the extra is absent.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);

        hint = intent.getIntExtra("Hints",hint);
        // After recreation the saved bundle overrides the intent values, so the icon, hint and ad
        // counts the player reached are kept rather than those the screen opened with. Example:
        // opened with 3 hints, one spent, then rotated: hint is 2, not 3.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Set only after both sources are read, so the button matches the restored count.
        hintButton.setText(Integer.toString(hint));

        // Sets up the first icon shown. Unlike changeIcon, the placeholder is always written
        // first, and a solved icon then overwrites it with its title and locks the field.
        switch (currentIcon){
            case 1:
                guessIcon.setImageResource(R.drawable.game2048);
                answerInput.setHint("Type here: ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "2048";
                displayName="2048";
                if (icon1==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.adventurecapitalist);
                answerInput.setHint("Type here: _________  __________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "adventure capitalist";
                displayName="Adventure Capitalist";
                if (icon2==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.catan);
                answerInput.setHint("Type here: _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "catan";
                displayName="Catan";
                if (icon3==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.dumbwaystodie);
                answerInput.setHint("Type here: ____  ____  __  ___");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "dumb ways to die";
                displayName="Dumb Ways To Die";
                if (icon4==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.torchlight);
                answerInput.setHint("Type here: __________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "torchlight";
                displayName="Torchlight";
                if (icon5==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.tinywings);
                answerInput.setHint("Type here: ____  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "tiny wings";
                displayName= "Tiny Wings";
                if (icon6==true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                // Icons 7 to 9 start on the unsolved drawable and switch to the solved one only
                // when their flag is set.
                guessIcon.setImageResource(R.drawable.pokemonredxyz);
                answerInput.setHint("Type here: _______  ___");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "pokemon red";
                displayName="Pokemon Red";
                if (icon7==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemonred);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.theamazingspidermanxyz);
                answerInput.setHint("Type here: ___  _______  \n_________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "the amazing spiderman";
                displayName= "The Amazing Spider-man";
                if (icon8==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.theamazingspiderman);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.locorocoxyz);
                answerInput.setHint("Type here: ________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "locoroco";
                displayName="LocoRoco";
                if (icon9==true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.locoroco);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }


    }

    /**
     * Back does more than close: it returns the same result as the return button, so Level4
     * receives the solved flags, the correct count, the remaining ads and the hint count.
     */
    @Override
    public void onBackPressed() {
        Intent intent4 = new Intent(this, Level4.class );


        intent4.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent4.putExtra("Icon 1",icon1);
        intent4.putExtra("Icon 2",icon2);
        intent4.putExtra("Icon 3",icon3);
        intent4.putExtra("Icon 4",icon4);
        intent4.putExtra("Icon 5",icon5);
        intent4.putExtra("Icon 6",icon6);
        intent4.putExtra("Icon 7",icon7);
        intent4.putExtra("Icon 8",icon8);
        intent4.putExtra("Icon 9",icon9);

        intent4.putExtra("Remain ads",newallowedAds);

        // hint_new is used once a hint has been spent; it was set to hint at that point and after
        // every reward, so both branches send the current count.
        if (hint_used==true) {
            intent4.putExtra("Remaining hints", hint_new);
        } else {
            intent4.putExtra("Remaining hints", hint);
        }


        // setResult comes before finish so that the result is delivered when the activity closes.
        try {
            setResult(RESULT_OK,intent4);
            finish();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Button handler that sends the same result as onBackPressed and closes the screen; a change
     * to one needs the same change in the other.
     */
    public void returnButton(View view){

        Intent intent5 = new Intent(this, Level4.class );


        intent5.putExtra("Number of Correct",numberOfCorrectAnswer);
        intent5.putExtra("Icon 1",icon1);
        intent5.putExtra("Icon 2",icon2);
        intent5.putExtra("Icon 3",icon3);
        intent5.putExtra("Icon 4",icon4);
        intent5.putExtra("Icon 5",icon5);
        intent5.putExtra("Icon 6",icon6);
        intent5.putExtra("Icon 7",icon7);
        intent5.putExtra("Icon 8",icon8);
        intent5.putExtra("Icon 9",icon9);

        intent5.putExtra("Remain ads",newallowedAds);

        if (hint_used==true) {
            intent5.putExtra("Remaining hints", hint_new);
        } else {
            intent5.putExtra("Remaining hints", hint);
        }

        try {
            setResult(RESULT_OK,intent5);
            finish();
        } catch(Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Checks the typed answer for the current icon only. Nothing happens for an icon already
     * solved or for an index outside 1 to 9. A match flips the flag, counts the answer, shows the
     * title and locks the field, while a miss only shows a toast and plays the wrong sound.
     */
    public void checkResult(View view){

        // New thread objects on every call, because a Thread can be started only once.
        SoundCorrect correctSound = new SoundCorrect();
        SoundWrong wrongSound = new SoundWrong();

        try {
            if (currentIcon==1) {
                if (icon1==false) {
                    // The input is trimmed and lowercased before an exact match: for icon 6, "
                    // Tiny WINGS " becomes "tiny wings" and is accepted. A field still holding the
                    // placeholder never matches, so it counts as a miss.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

            if (currentIcon==2) {
                if (icon2==false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon2 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

            if (currentIcon==3) {
                if (icon3==false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon3 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

            if (currentIcon==4) {
                if (icon4==false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon4 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

            if (currentIcon==5) {
                if (icon5==false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon5 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

            if (currentIcon==6) {
                if (icon6==false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

            if (currentIcon==7) {
                if (icon7==false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        // Reveals the solved image for icon 7; icons 1 to 6 keep the same drawable
                        // in both states.
                        guessIcon.setImageResource(R.drawable.pokemonred);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

            if (currentIcon==8) {
                if (icon8==false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        guessIcon.setImageResource(R.drawable.theamazingspiderman);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

            if (currentIcon==9) {
                if (icon9==false) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.locoroco);
                        icon9 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        correctSound.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT
                        ).show();
                        wrongSound.start();
                    }
                }
            }

        } catch(Exception ex) {
            ex.printStackTrace();
        }

        // These overridden interrupt calls don't stop the threads; they install the completion
        // listeners that rewind each player after it finishes. They need no running thread, so the
        // wrong-sound listener is set even after a correct answer.
        correctSound.interrupt();
        wrongSound.interrupt();

    }
    /**
     * Spends one hint to solve the current icon outright, with the same locking and counting as a
     * correct guess. With no hints left, or on an icon already solved, nothing changes and no hint
     * is spent. Example: with 1 hint on unsolved icon 4, the icon is solved and hint becomes 0,
     * and a second tap does nothing.
     */
    public void useHint(View view){
        SoundCorrect correctSound = new SoundCorrect();

        try {
            if (hint>0) {
                if (currentIcon == 1) {
                    if (icon1 == false) {
                        icon1 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        // Kept in step with hint and marked as used, so the exit result reports
                        // the lowered count.
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
                if (currentIcon == 2) {
                    if (icon2 == false) {
                        icon2 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
                if (currentIcon == 3) {
                    if (icon3 == false) {
                        icon3 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
                if (currentIcon == 4) {
                    if (icon4 == false) {
                        icon4 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
                if (currentIcon == 5) {
                    if (icon5 == false) {
                        icon5 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
                if (currentIcon == 6) {
                    if (icon6 == false) {
                        icon6 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
                if (currentIcon == 7) {
                    if (icon7 == false) {
                        icon7 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        // Hinting icon 7 also swaps in its solved image, as happens for icons 8
                        // and 9 below.
                        guessIcon.setImageResource(R.drawable.pokemonred);
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
                if (currentIcon == 8) {
                    if (icon8 == false) {
                        icon8 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.theamazingspiderman);
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
                if (currentIcon == 9) {
                    if (icon9 == false) {
                        icon9 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.locoroco);
                        hint_new=hint;
                        hint_used=true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT
                        ).show();
                        numberOfCorrectAnswer++;
                        correctSound.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        // Installs the rewind listener on the correct-sound player; no wrong sound plays here.
        correctSound.interrupt();

    }


    /**
     * Plays the correct-answer sound from a separate thread: run starts the shared player, and
     * interrupt is overridden to set a listener that, when playback ends, stops the player and
     * prepares it again so that the next start plays from the beginning.
     */
    public class SoundCorrect extends Thread {

        @Override
        public void run() {
            soundCorrect.start();
        }

        @Override
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // After stop, the player must be prepared again before start can play it;
                        // prepare is synchronous and can throw, which is caught here.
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
     * Same scheme as SoundCorrect, applied to the wrong-answer player.
     */
    public class SoundWrong extends Thread {

        @Override
        public void run() {
            soundWrong.start();
        }

        @Override
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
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
     * Builds a filter that turns the icon grey: saturation 0 keeps each pixel's brightness and
     * drops its colour. A new filter is made on each call.
     */
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);


        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Writes the placeholder into the field as real text and puts the cursor after its fixed
     * prefix.
     */
    public void setCursorEditText(String text){
        answerInput.setText(text);
        // Position 11 is just past the prefix "Type here: ", which is 11 characters long, so the
        // cursor starts at the first blank. Every placeholder in this class begins with that
        // prefix; the text must be at least 11 characters long, or setSelection throws.
        answerInput.setSelection(11);
        // While the placeholder is still there, tapping the field clears both text and hint, and
        // gaining focus clears the text, so the player types into an empty field; a typed answer
        // is kept. The listeners are replaced on every call, so only one of each is attached.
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
     * Saves the solved flags and the count whenever the screen pauses, so they outlast the
     * activity; onCreate reads them back under the same keys.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        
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
        
        // commit writes synchronously before returning, so the values are stored even if the
        // process is killed after onPause.
        editor.commit();
    }

    /**
     * Only the index and the hint and ad counters go into the bundle; the solved flags already
     * reach storage through onPause.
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
     * Dismissing an open dialog first keeps it from outliving the activity's window; the ads and
     * both players are released after that.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) {
            video_dialog.dismiss();
        }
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
