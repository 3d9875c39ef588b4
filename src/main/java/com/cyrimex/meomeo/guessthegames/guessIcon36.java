/*
 * Runs a quiz screen where the player names a game from its icon by typing the title, moves
 * between icons with arrow buttons, and can spend a hint or watch a rewarded video. onCreate
 * restores solved flags and the correct-answer count from preferences. It then takes the chosen
 * icon, hint count and ad allowance from the launching intent, or from saved instance state after
 * recreation, and draws the chosen icon. The click handlers checkResult, useHint and changeIcon
 * all read and change the same fields: currentIcon, rightName, displayName, the iconN flags,
 * numberOfCorrectAnswer and hint. onPause writes the flags and count back, and onBackPressed or
 * returnButton packs them with the hint and ad counts into the result intent before finishing.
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
 * Screen for one level of nine icons, with currentIcon as the selected icon. Solved state and the
 * correct-answer count are saved in this activity's preferences. They are also returned to the
 * caller together with the remaining hints and ad allowance.
 */
public class guessIcon36 extends AppCompatActivity implements RewardedVideoAdListener {

    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;
    Button checkingResult;
    Button returnButton;

    EditText answerInput;
    ImageView guessIcon;
    Button hintButton;

    /**
     * Looked up in the dialog built by watchrewardvideo, not in the activity layout, so they stay
     * null until that method first opens the prompt.
     */
    TextView closeButton;
    Button buttonAgree;
    Button buttonDecline;


    /**
     * Becomes true once a hint has been spent on this screen; onBackPressed and returnButton then
     * report hint_new instead of hint. It is also restored from saved instance state.
     */
    Boolean hint_used = false;
    /**
     * Copy of hint taken after each spent hint or rewarded video; it stays 0 until one of those
     * happens.
     */
    int hint_new;

    /**
     * Index of the shown icon; the switch blocks handle only 1 to 9, and changeIcon keeps the
     * value in that range by wrapping.
     */
    int currentIcon;
    /**
     * Tag value of the last arrow tapped: 100 steps back and 200 steps forward.
     */
    int arrowDirection;
    /**
     * Expected answer in lower case; checkResult compares the trimmed, lower-cased input against
     * it, so inner spaces and punctuation must match exactly.
     */
    String rightName;
    /**
     * Title with its capitals and punctuation, written into the field once the icon is solved.
     */
    String displayName;

    /**
     * Hints the player has left. It starts from the "Hints" extra, falls by one per useHint and
     * rises by one per onRewarded.
     */
    int hint;

    /**
     * Solved flag per icon. Once a flag is true, the matching branches in checkResult and useHint
     * are skipped, so an icon adds to the count only once while its flag stays true.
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
     * Loaded from preferences in onCreate and raised by one for each correct answer or spent hint.
     */
    int numberOfCorrectAnswer = 0;

    /**
     * Placeholder players; onCreate releases both and replaces them with players for the two sound
     * resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Rewarded videos still allowed; watchrewardvideo needs at least 1, and onRewarded takes one
     * off.
     */
    int newallowedAds;
    /**
     * Set by the load-failure callback and cleared by the loaded callback. While it is true,
     * watchrewardvideo shows a message and retries the load instead of opening the prompt.
     */
    Boolean videoFail = false;
    /**
     * Most recent reward prompt. It is replaced on each watchrewardvideo call and dismissed by the
     * decline button, closeVideoDialog, ad close and onDestroy.
     */
    Dialog video_dialog;
    private AdView mAdView;
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Sets up ads, views, stored progress and the incoming counts in that order, then draws
     * currentIcon. The icon switch comes last because it reads the flags loaded from preferences
     * and the index taken from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon36);
        // Initializes the Mobile Ads SDK with the app id before the banner and rewarded requests
        // below are made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is set before the first load so that the loaded and failed callbacks, which
        // drive videoFail, reach this activity.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences gives a file private to this activity. The defaults are the field values,
        // so a first run reads every flag as false and the count as 0.
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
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

        // Frees the players created at field initialization before the fields point to new ones.
        // MediaPlayer.create returns an already prepared player, or null if creation fails.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong = MediaPlayer.create(this,R.raw.pigoink);

        Intent intent = getIntent();
        // Missing extras fall back to the field values, all 0 at this point. A currentIcon of 0
        // matches no case below and leaves rightName and displayName null.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints",hint);
        // After recreation the saved bundle wins over the intent, so a spent hint or watched video
        // is not undone by the original extras. hint_new and hint_used come only from this bundle.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The hint count is the hint button's label and is rewritten wherever hint changes.
        hintButton.setText(Integer.toString(hint));

        // Each case sets the image, expected answer, blank pattern and display title.
        // setCursorEditText runs after setHint because it reads the hint back and writes it into
        // the field as text.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.residentevilumbrellacorpsxyz);
                rightName = "resident evil umbrella corps";
                answerInput.setHint("Type here: ________  ____  \n________  _____");
                displayName = "Resident Evil: Umbrella Corps";
                setCursorEditText(answerInput.getHint().toString());
                // A solved icon overwrites the blanks with the title, locks the field and greys
                // the image. For icons 1, 4, 5, 6 and 9 it also swaps to the drawable without the
                // xyz suffix; the other icons keep one drawable for both states.
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.residentevilumbrellacorps);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.restaurantempire2);
                rightName = "restaurant empire 2";
                answerInput.setHint("Type here: __________  ______  _");
                displayName = "Restaurant Empire 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.technobabylon);
                rightName = "technobabylon";
                answerInput.setHint("Type here: _____________");
                displayName = "Technobabylon";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.theelderscrolls5skyrimxyz);
                rightName = "the elder scrolls skyrim";
                answerInput.setHint("Type here: ___  _____  _______ \n______");
                displayName = "The Elder Scrolls V: Skyrim";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.theelderscrolls5skyrim);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.spiritislandxyz);
                rightName = "spirit island";
                answerInput.setHint("Type here: ______  ______");
                displayName = "Spirit Island";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.spiritisland);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.madworldxyz);
                rightName = "mad world";
                answerInput.setHint("Type here: ___  _____");
                displayName = "Mad World";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.madworld);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.helloneighbor);
                rightName = "hello neighbor";
                answerInput.setHint("Type here: _____  ________");
                displayName = "Hello Neighbor";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.jellynauts);
                rightName = "jellynauts";
                answerInput.setHint("Type here: __________");
                displayName = "Jellynauts";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.ratchetandclankxyz);
                rightName = "ratchet & clank";
                answerInput.setHint("Type here: _______  _  _____");
                displayName = "Ratchet & Clank";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.ratchetandclank);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }
    /**
     * Click handler that tests the typed answer. Each if tests a different currentIcon value, so
     * at most one branch runs per tap, and only while that icon is unsolved. A tap on a solved
     * icon plays nothing and changes nothing.
     */
    public void checkResult(View view) {

        // start() below launches a thread whose run() plays the field's clip. A Thread can be
        // started only once, which is why fresh objects are made on every click.
        SoundCorrect correct = new SoundCorrect() ;
        SoundWrong wrong = new SoundWrong();

        // An exception from any branch is printed and swallowed, so the interrupt calls below
        // still run.
        try {
            if (currentIcon == 1 && !icon1) {
                // Example: "  Mad World " trims to "Mad World" and lower-cases to "mad world",
                // which equals rightName for icon 6. Text that still holds the blanks pattern
                // never matches and counts as wrong.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.residentevilumbrellacorps);
                    // The flag is set in the same step as the count, so the next tap skips this
                    // whole block and the count cannot rise twice for one icon.
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    // Disabling the field stops further typing; changeIcon enables it again when
                    // the player moves to an unsolved icon.
                    answerInput.setEnabled(false);
                }
                else
                {
                    // A wrong answer only plays the sound and shows a toast; nothing is counted or
                    // taken away.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            // Icons 2, 3, 7 and 8 keep their image when solved; only the text, the field state and
            // the count change.
            if (currentIcon == 2 && !icon2) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(guessIcon36.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                else {
                    Toast.makeText(guessIcon36.this, "Try again!", Toast.LENGTH_SHORT).show();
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
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 4 && !icon4) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.theelderscrolls5skyrim);
                    icon4 = true;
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
            if (currentIcon == 5 && !icon5) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.spiritisland);
                    icon5 = true;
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
            if (currentIcon == 6 && !icon6) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.madworld);
                    icon6 = true;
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
            if (currentIcon == 7 && !icon7) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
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
            if (currentIcon == 8 && !icon8) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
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
            if (currentIcon == 9 && !icon9) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.ratchetandclank);
                    icon9 = true;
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
        catch (Exception e) {
            e.printStackTrace();

        }
        // interrupt() is overridden in both sound classes and does not stop the thread. It
        // installs a completion listener that stops and prepares the player again, so the player
        // is ready for the next tap. It runs even when that sound's thread was never started.
        correct.interrupt();
        wrong.interrupt();
    }
    /**
     * Spends one hint to solve the shown icon without typing. When hint is 0 or the icon is
     * already solved, nothing happens and no toast is shown, so no hint is lost on a solved icon.
     */
    public void useHint(final View view) {
        SoundCorrect correct = new SoundCorrect() ;
        try {
            // This check keeps hint from going below 0 through this method.
            if (hint > 0) {
                if (currentIcon == 1 && !icon1) {

                    // Same bookkeeping as a correct answer in checkResult, plus the hint decrement
                    // and the hint_new and hint_used updates that the return paths read.
                    icon1 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.residentevilumbrellacorps);
                    Toast.makeText(guessIcon36.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                // As in checkResult, each if tests a different currentIcon value, so one tap
                // spends at most one hint.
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
                    guessIcon.setImageResource(R.drawable.theelderscrolls5skyrim);
                    Toast.makeText(guessIcon36.this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    guessIcon.setImageResource(R.drawable.spiritisland);
                    Toast.makeText(guessIcon36.this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.madworld);
                    Toast.makeText(guessIcon36.this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(guessIcon36.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8&& !icon8) {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon36.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 9 && !icon9) {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.ratchetandclank);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon36.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Installs the prepare-again listener on the correct-answer player, as checkResult does.
        // No wrong-answer sound is involved here.
        correct.interrupt();
    }
    /**
     * Moves to the previous or next icon depending on the tapped view's tag, then redraws it from
     * the flags. Integer.parseInt throws NumberFormatException if the tag is not a number, and a
     * tag other than 100 or 200 leaves the screen unchanged.
     */
    public void changeIcon(View view) {
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100) {
            // Clearing first drops any half-typed answer so it does not carry over. Solved icons
            // then get their title and unsolved ones get the blanks.
            answerInput.setText("");
            // Stepping back from icon 1 wraps to icon 9, so currentIcon stays within 1 to 9.
            if (currentIcon > 1) {
                currentIcon--;
                switch (currentIcon) {
                    case 1:
                        rightName = "resident evil umbrella corps";
                        displayName = "Resident Evil: Umbrella Corps";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevilumbrellacorps);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Unsolved: the field may still be locked from a solved icon shown
                            // before, so it is enabled and the cursor shown again.
                            // setColorFilter(0) replaces the grey filter with a fully transparent
                            // tint, which leaves the image in colour.
                            guessIcon.setImageResource(R.drawable.residentevilumbrellacorpsxyz);
                            answerInput.setHint("Type here: ________  ____ \n________  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "restaurant empire 2";
                        displayName = "Restaurant Empire 2";
                        if (icon2 == true) {
                            // Icons 2, 3, 7 and 8 set the same drawable in both branches. The
                            // solved branch differs only in the text, the locked field and the
                            // grey filter.
                            guessIcon.setImageResource(R.drawable.restaurantempire2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.restaurantempire2);
                            answerInput.setHint("Type here: __________  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "technobabylon";
                        displayName = "Technobabylon";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.technobabylon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.technobabylon);
                            answerInput.setHint("Type here: _____________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "the elder scrolls skyrim";
                        displayName = "The Elder Scrolls V: Skyrim";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theelderscrolls5skyrim);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theelderscrolls5skyrimxyz);
                            answerInput.setHint("Type here: ___  _____  _______ \n______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "spirit island";
                        displayName = "Spirit Island";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.spiritisland);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.spiritislandxyz);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "mad world";
                        displayName = "Mad World";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.madworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.madworldxyz);
                            answerInput.setHint("Type here: ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "hello neighbor";
                        displayName = "Hello Neighbor";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.helloneighbor);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.helloneighbor);
                            answerInput.setHint("Type here: _____  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "jellynauts";
                        displayName = "Jellynauts";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jellynauts);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.jellynauts);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "ratchet & clank";
                        displayName = "Ratchet & Clank";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ratchetandclank);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ratchetandclankxyz);
                            answerInput.setHint("Type here: _______  _  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else {
                // Only a currentIcon of exactly 1 wraps to 9. A value below 1 leaves the screen as
                // it was, apart from the cleared text.
                if (currentIcon == 1) {
                    currentIcon = 9;
                    if (currentIcon == 9) {
                        rightName = "ratchet & clank";
                        displayName = "Ratchet & Clank";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ratchetandclank);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ratchetandclankxyz);
                            answerInput.setHint("Type here: _______  _  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                    }
                }
            }
        }
        // This is a separate if, but the back branch never changes arrowDirection, so only one
        // direction runs per tap.
        if (arrowDirection == 200) {
            answerInput.setText("");
            // Stepping forward from icon 9 wraps to icon 1, so currentIcon stays within 1 to 9.
            if (currentIcon < 9) {
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "resident evil umbrella corps";
                        displayName = "Resident Evil: Umbrella Corps";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevilumbrellacorps);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.residentevilumbrellacorpsxyz);
                            answerInput.setHint("Type here: ________  ____  ________  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "restaurant empire 2";
                        displayName = "Restaurant Empire 2";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.restaurantempire2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.restaurantempire2);
                            answerInput.setHint("Type here: __________  ______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "technobabylon";
                        displayName = "Technobabylon";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.technobabylon);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.technobabylon);
                            answerInput.setHint("Type here: _____________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "the elder scrolls skyrim";
                        displayName = "The Elder Scrolls V: Skyrim";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.theelderscrolls5skyrim);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.theelderscrolls5skyrimxyz);
                            answerInput.setHint("Type here: ___  _____  _______ \n______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "spirit island";
                        displayName = "Spirit Island";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.spiritisland);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.spiritislandxyz);
                            answerInput.setHint("Type here: ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "mad world";
                        displayName = "Mad World";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.madworld);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.madworldxyz);
                            answerInput.setHint("Type here: ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "hello neighbor";
                        displayName = "Hello Neighbor";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.helloneighbor);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.helloneighbor);
                            answerInput.setHint("Type here: _____  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "jellynauts";
                        displayName = "Jellynauts";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.jellynauts);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.jellynauts);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "ratchet & clank";
                        displayName = "Ratchet & Clank";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.ratchetandclank);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.ratchetandclankxyz);
                            answerInput.setHint("Type here: _______  _  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else {
                // Only a currentIcon of exactly 9 wraps to 1. A value above 9 leaves the screen as
                // it was, apart from the cleared text.
                if (currentIcon == 9) {
                    currentIcon = 1;
                    if (currentIcon == 1) {
                        rightName = "resident evil umbrella corps";
                        displayName = "Resident Evil: Umbrella Corps";
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevilumbrellacorps);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.residentevilumbrellacorpsxyz);
                            answerInput.setHint("Type here: ________  ____  \n________  _____");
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
    /**
     * Offers a rewarded video for a bonus hint. The prompt opens only when the last load did not
     * fail and newallowedAds is at least 1. The hint itself is added later in onRewarded, not
     * here.
     */
    public void watchrewardvideo(View view) {
        if (!videoFail) {
            if (newallowedAds >= 1) {
                // A new dialog and new listeners are made on each call, and video_dialog now
                // refers to this one.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the ad has not finished loading, the tap does nothing and the prompt
                        // stays open.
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
            }
            else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // A failed load is retried here. onRewardedVideoAdLoaded clears videoFail once a load
            // succeeds, and only then does the next tap open the prompt.
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }
    /**
     * Dismisses the prompt built by watchrewardvideo. That method must have run first, since
     * video_dialog starts out null.
     */
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }
    /**
     * Setting saturation to 0 makes the matrix a greyscale transform, so each pixel keeps its
     * brightness and loses its colour. A new filter object is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);
    }
    /**
     * Starts an asynchronous load whose outcome arrives in onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad. It runs at start-up, after each ad close and on each retry
     * from watchrewardvideo.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }
    /**
     * Sends the same result as returnButton and finishes, so leaving by either path reports the
     * same state.
     */
    @Override
    public void onBackPressed() {
        // The outgoing keys differ from the incoming ones. The count goes out as "Number of
        // Correct" (preferences use "Correct Answers"), and hints go out as "Remaining hints"
        // while they come in as "Hints". A caller must read these names.
        Intent intent = new Intent(this, Level36.class);
        intent.putExtra("Number of Correct", numberOfCorrectAnswer);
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
        // hint_new and hint hold the same value whenever hint_used is true, because useHint and
        // onRewarded assign both. If they are ever allowed to differ, the two return
        // paths will report different counts.
        if (hint_used){
            intent.putExtra("Remaining hints", hint_new);
        }
        else {
            intent.putExtra("Remaining hints", hint);
        }
        // setResult runs before finish so the caller receives RESULT_OK together with this intent.
        try {
            setResult(RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Click handler that builds the same result as onBackPressed, so any change to the extras must
     * be made in both methods.
     */
    public void returnButton(View view) {

        Intent intent = new Intent(this, Level36.class);
        intent.putExtra("Number of Correct", numberOfCorrectAnswer);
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
        if (hint_used){
            intent.putExtra("Remaining hints", hint_new);
        }
        else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the hint text into the field itself and puts the cursor at index 11. That is the
     * length of "Type here: ": 4 letters, a space, 4 letters, a colon and a space. Every hint
     * passed in starts with that prefix, so the selection stays within the text. Focusing the
     * field clears that text, and a click while the text still equals the hint clears both; typed
     * text is kept.
     */
    public void setCursorEditText(String hintText) {
        answerInput.setText(hintText);
        // place the cursor right after "Type here: "
        answerInput.setSelection(11);
        // Each call replaces the earlier click and focus listeners, so only one pair is attached
        // at a time.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the hint has been cleared to empty, an empty field equals the empty hint,
                // so later clicks just set empty text again.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus clears the text; losing focus leaves it as it is.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }
    /**
     * Clearing videoFail lets the next watchrewardvideo call open the prompt.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        videoFail = false;
    }

    /**
     * Opening, starting, leaving the app and completing need no action; the reward is handled in
     * onRewarded and cleanup in onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video is requested at once, so the prompt works again while allowance remains.
        loadRewardedVideoAd();
        // No hint is granted on close; onRewarded grants it for a video watched through.
        // video_dialog was created by watchrewardvideo, the only place this ad is shown from.
        video_dialog.dismiss();
    }

    /**
     * The amount and type in rewardItem are not read; each call adds exactly one hint and takes
     * one video from the allowance.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Only a watched video spends the allowance and grants the bonus hint.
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
     * The error code i is not used. Any failure marks the video unavailable until a later load
     * succeeds.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        videoFail = true;
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
    /**
     * Saves the flags and count each time the screen leaves the foreground, which also covers
     * finishing through the back and return paths. Hints and ad allowance are not written here;
     * they travel in the result intent and in saved instance state.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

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

        // commit writes synchronously and returns whether it succeeded; that result is not
        // checked.
        editor.commit();
    }
    /**
     * The keys match the ones onCreate reads from savedInstanceState, so the shown icon, the hint
     * and ad counts and the hint_used state survive recreation.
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
    @Override
    protected void onDestroy() {
        // The prompt is dismissed before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        if (video_dialog != null) video_dialog.dismiss();
        // Tears down the rewarded and banner ad objects tied to this activity before the players
        // are released.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        // MediaPlayer.create returns null when it cannot build a player, which is why each release
        // is guarded.
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }
    /**
     * Plays the correct-answer sound on its own thread. A Thread can run only once, so checkResult
     * and useHint make a new one per tap. Both sound classes use the activity's player fields and
     * own no player of their own.
     */
    public class SoundCorrect extends Thread{
        @Override
        public void run() {
            // Inside this inner class the name refers to the activity's MediaPlayer field.
            soundCorrect.start();
        }
        @Override
        public void interrupt() {
            // Each call replaces the previous completion listener on the same player. On
            // completion the listener stops the player and prepares it again; prepare can throw
            // IOException or IllegalStateException, and either is printed.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try{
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
     * Works like SoundCorrect but with the wrong-answer player; only checkResult starts it.
     */
    public class SoundWrong extends Thread{
        @Override
        public void run() {
            soundWrong.start();
        }
        @Override
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try{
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
}
