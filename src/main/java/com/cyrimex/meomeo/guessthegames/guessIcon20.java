/*
 * An activity for one level of a game-icon guessing quiz, covering nine icons. onCreate reads the
 * solved flags and the correct-answer count from this activity's private preferences, and takes
 * the chosen icon, the hint count and the reward-video allowance from the starting intent, or from
 * the saved state after recreation. It then draws that icon either as open for input or as solved.
 * changeIcon steps through icons 1 to 9 and wraps at both ends; checkResult and useHint mark the
 * current icon solved. onPause writes the flags back, and returnButton and onBackPressed hand
 * flags, count, hints and allowance back as the activity result. Rewarded videos add one hint each
 * and use up one unit of the allowance.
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
 * All state sits in fields shared by every handler, and currentIcon picks which of the nine flag,
 * answer and drawable sets a handler touches. The public methods taking a View have the signature
 * Android uses for onClick handlers named in a layout.
 */
public class guessIcon20 extends AppCompatActivity implements RewardedVideoAdListener {

    //ImageView which hold the game icon
    ImageView guessIcon;
    //The game name typed by players
    EditText answerInput;
    //Check answer
    Button checkingResult;
    //Return to Level Selection
    Button returnButton;
    //Change icon selection
    ImageButton arrowButtonForth;
    /**
     * changeIcon reads the direction from the pressed view's tag, not from these two fields, so
     * these references are only looked up in onCreate.
     */
    ImageButton arrowButtonBack;
    //Access to hints to get answer
    Button hintButton;

    //Icon to load, 100 - back to before icon, 200 - go to next icon
    int arrowDirection;

    //Currently shown icon (1 to 9)
    int currentIcon;

    //Correct answer, including lower case and display name (display for game that has mixed case writing)
    String rightName;
    /**
     * rightName is what the trimmed, lowercased input must equal, and displayName replaces the
     * input once solved. For icon 2 typing "cats" matches, and the field then shows "CATS: Crash
     * Arena Turbo Stars".
     */
    String displayName;

    //Check if an icon is used
    Boolean icon1 = false;
    /**
     * Each flag turns true once its icon is solved by typing or by a hint. The flags are stored
     * under the keys "Icon 1" to "Icon 9" in onPause and sent back under the same keys as result
     * extras.
     */
    Boolean icon2 = false;
    Boolean icon3 = false;
    Boolean icon4 = false;
    Boolean icon5 = false;
    Boolean icon6 = false;
    Boolean icon7 = false;
    Boolean icon8 = false;
    Boolean icon9 = false;
    //Record number of correct answer
    int numberOfCorrectAnswer = 0;

    //Sound effect
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    //Hint
    Boolean hint_used = false;
    /**
     * Every change to hint after start-up also copies the new value here, so whenever hint_used is
     * true this equals hint.
     */
    int hint_new;
    /**
     * Hints left, shown as the text of hintButton. It is lowered by useHint and raised by
     * onRewarded.
     */
    int hint;

    //Video ads
    Dialog video_dialog;
    Button buttonAgree;
    Button buttonDecline;
    /**
     * Reward videos still allowed. It comes in as "Remain ads", goes down by one per earned
     * reward, and watchrewardvideo refuses to open the dialog below 1.
     */
    int newallowedAds;
    TextView closeButton;
    /**
     * True after a rewarded ad fails to load and false again after one loads; watchrewardvideo
     * checks it before anything else.
     */
    Boolean videoFail = false;

    //Admob ad
    private AdView mAdView;

    /**
     * A single rewarded-video object whose load, show and close events all come back to this
     * activity through the listener methods at the end of the class.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * The order matters. The window flag is set before the layout, the ads are set up next, and
     * the views are found before the preferences and extras are applied to them. The switch at the
     * end needs all of these in place.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set before setContentView so the first layout pass already has no
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon20);

        // The ads library is initialised before the banner and the rewarded ad are asked to load.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is attached before the first load so that the load result, success or
        // failure, reaches onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad and sets
        // videoFail.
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

        // getPreferences gives a preferences file tied to this activity class. The current field
        // values (false and 0) act as defaults, so a first run starts with every icon unsolved and
        // a count of 0.
        android.content.SharedPreferences settings = this.getPreferences(MODE_PRIVATE);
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

        // The empty players made at field initialisation are released before being replaced.
        // MediaPlayer.create returns an already prepared player for each raw sound, or null if
        // creation fails, which is why onDestroy checks for null.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(guessIcon20.this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(guessIcon20.this, R.raw.pigoink);

        Intent intent = getIntent();
        // currentIcon must be 1 to 9. With the extra missing it stays 0 and no case below matches, so no
        // icon, rightName or hint is set up.
        currentIcon = intent.getIntExtra("Icon chosen",currentIcon);
        // Missing extras leave the ad allowance and the hint count at their field default of 0.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // After recreation the saved values win over the intent. The intent still holds the
        // start-up values, while the saved state holds the icon reached by navigation and the
        // hints changed by use or reward.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The hint count is shown as the button's own text.
        hintButton.setText(Integer.toString(hint));

        // Each case sets the drawable, the answer strings and the underscore pattern for one icon.
        // If that icon's flag is set, the case then puts in the display name, locks the field and
        // greys the icon.
        switch(currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.deadaheadzombiewarfare);

                rightName = "dead ahead zombie warfare";
                answerInput.setHint("Type here: ____  _____  ______  _______");
                displayName = "Dead Ahead: Zombie Warfare";
                // This must run before the solved check. It writes the pattern into the field as
                // text, and the solved branch then overwrites that text with displayName.
                setCursorEditText(answerInput.getHint().toString());

                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.cats);

                rightName = "cats";
                answerInput.setHint("Type here: ____");
                displayName = "CATS: Crash Arena Turbo Stars";
                setCursorEditText(answerInput.getHint().toString());

                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.dayofthetentacleremastered);

                rightName = "day of the tentacle remastered";
                // The "\n" splits the pattern over two lines. Because setCursorEditText copies the
                // hint as text, the text holds the same newline and the equality checks in its
                // listeners still match.
                answerInput.setHint("Type here: ___  __  ___  ________  \n__________");
                displayName = "Day of the Tentacle Remastered";
                setCursorEditText(answerInput.getHint().toString());

                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.reddeadredemptionxyz);

                rightName = "red dead redemption";
                answerInput.setHint("Type here: ___  ____  __________");
                displayName = "Red Dead Redemption";
                setCursorEditText(answerInput.getHint().toString());

                // Icons 4 and 8 swap to a second drawable once solved, so this branch replaces the
                // image set at the top of the case.
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.reddeadredemption);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.thesilentage);

                rightName = "the silent age";
                answerInput.setHint("Type here: ___  ______  ___");
                displayName = "The Silent Age";
                setCursorEditText(answerInput.getHint().toString());

                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.uno);

                rightName = "uno";
                answerInput.setHint("Type here: ___");
                displayName = "Uno";
                setCursorEditText(answerInput.getHint().toString());

                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.pokemonquest);

                rightName = "pokemon quest";
                answerInput.setHint("Type here: _______  _____");
                displayName = "Pokemon Quest";
                setCursorEditText(answerInput.getHint().toString());

                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.smitexyz);

                rightName = "smite";
                answerInput.setHint("Type here: _____");
                displayName = "Smite";
                setCursorEditText(answerInput.getHint().toString());

                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.smite);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.batmantheenemywithin);

                rightName = "batman the enemy within";
                answerInput.setHint("Type here: ______  ___  _____  \n______");
                displayName = "Batman: The Enemy Within";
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
     * The keys match the ones onCreate reads from the saved state. Solved flags and the count are
     * not stored here, because onPause has already written them to preferences before the activity
     * is rebuilt.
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
        // An open dialog is dismissed before the activity goes away, so its window does not
        // outlive the activity.
        if (video_dialog != null) video_dialog.dismiss();
        // Both ad objects are told to release their resources, and then each sound player is
        // released if it was created.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    //Colour filter to grey out an answered icon
    public ColorMatrixColorFilter greyOutIcon(){
        // Saturation 0 turns every colour into grey. A new filter is built on each call, and
        // callers apply it with setColorFilter.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    //Change the selection
    public void changeIcon(View view){
        //Identify the icon ID, ID (100) mean return to previous icon, ID (200) mean go to the next one
        arrowDirection = Integer.parseInt(view.getTag().toString());

        // Tag 100 steps back: from 3 it goes to 2, and from 1 it wraps to 9. The input is cleared
        // first so a previous icon's solved name is not left in the field of an unsolved one.
        if(arrowDirection == 100){
            answerInput.setText("");
            // With currentIcon at 0 (no extra was given), neither this branch nor the wrap below
            // runs, so going back does nothing. Going forward from 0 lands on icon 1.
            if(currentIcon>1) {
                currentIcon--;
                // Each case shows the solved state when the flag is set. Otherwise it restores the
                // pattern, re-enables the field and cursor, and clears the grey filter, because
                // the icon shown before may have left the field disabled and the image grey.
                switch(currentIcon) {
                    case 1:
                        rightName = "dead ahead zombie warfare";
                        displayName = "Dead Ahead: Zombie Warfare";
                        //If the icon has been used, set the text to the play name, grey out the icon, disable editing
                        if(icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadaheadzombiewarfare);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        //Else, allow user to input answer, fully color the icon
                        else{
                            guessIcon.setImageResource(R.drawable.deadaheadzombiewarfare);
                            answerInput.setHint("Type here: ____  _____  ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // setColorFilter(0) applies a fully transparent tint, which leaves the
                            // drawable as drawn and replaces any grey filter left from a solved
                            // icon.
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 2:
                        rightName = "cats";
                        displayName = "CATS: Crash Arena Turbo Stars";
                        if(icon2) {
                            guessIcon.setImageResource(R.drawable.cats);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.cats);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 3:
                        rightName = "day of the tentacle remastered";
                        displayName = "Day of the Tentacle Remastered";
                        if(icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dayofthetentacleremastered);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.dayofthetentacleremastered);
                            answerInput.setHint("Type here: ___  __  ___  ________  \n__________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 4:
                        rightName = "red dead redemption";
                        displayName = "Red Dead Redemption";
                        // Icon 4 uses one drawable once solved and another while unsolved, so both
                        // branches set the image themselves.
                        if(icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.reddeadredemption);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.reddeadredemptionxyz);
                            answerInput.setHint("Type here: ___  ____  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 5:
                        rightName = "the silent age";
                        displayName = "The Silent Age";
                        if(icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thesilentage);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.thesilentage);
                            answerInput.setHint("Type here: ___  ______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 6:
                        rightName = "uno";
                        displayName = "Uno";
                        if(icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.uno);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.uno);
                            answerInput.setHint("Type here: ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 7:
                        rightName = "pokemon quest";
                        displayName = "Pokemon Quest";
                        if(icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemonquest);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pokemonquest);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 8:
                        rightName = "smite";
                        displayName = "Smite";
                        if(icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.smite);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.smitexyz);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 9:
                        rightName = "batman the enemy within";
                        displayName = "Batman: The Enemy Within";
                        if(icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.batmantheenemywithin);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.batmantheenemywithin);
                            answerInput.setHint("Type here: ______  ___  _____  \n______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                }
            }
            //In case of the initial icon, click back method to set to icon 9
            else if(currentIcon==1) {
                currentIcon = 9;
                if(currentIcon==9) {
                    rightName = "batman the enemy within";
                    displayName = "Batman: The Enemy Within";
                    if(icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.batmantheenemywithin);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.batmantheenemywithin);
                        answerInput.setHint("Type here: ______  ___  _____  \n______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

        // This is a separate if, not an else. The back branch changes currentIcon but not
        // arrowDirection, so it cannot fall into this block.
        if(arrowDirection == 200){
            answerInput.setText("");

            // Tag 200 steps forward: from 4 it goes to 5, and from 9 it wraps to 1 in the branch
            // below.
            if(currentIcon<9) {
                currentIcon++;
                switch(currentIcon) {
                    case 1:
                        rightName = "dead ahead zombie warfare";
                        displayName = "Dead Ahead: Zombie Warfare";
                        if(icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.deadaheadzombiewarfare);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.deadaheadzombiewarfare);
                            answerInput.setHint("Type here: ____  _____  ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 2:
                        rightName = "cats";
                        displayName = "CATS: Crash Arena Turbo Stars";
                        if(icon2) {
                            guessIcon.setImageResource(R.drawable.cats);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.cats);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 3:
                        rightName = "day of the tentacle remastered";
                        displayName = "Day of the Tentacle Remastered";
                        if(icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.dayofthetentacleremastered);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.dayofthetentacleremastered);
                            answerInput.setHint("Type here: ___  __  ___  ________  \n__________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 4:
                        rightName = "red dead redemption";
                        displayName = "Red Dead Redemption";
                        if(icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.reddeadredemption);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.reddeadredemptionxyz);
                            answerInput.setHint("Type here: ___  ____  __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 5:
                        rightName = "the silent age";
                        displayName = "The Silent Age";
                        if(icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thesilentage);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.thesilentage);
                            answerInput.setHint("Type here: ___  ______  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 6:
                        rightName = "uno";
                        displayName = "Uno";
                        if(icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.uno);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.uno);
                            answerInput.setHint("Type here: ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 7:
                        rightName = "pokemon quest";
                        displayName = "Pokemon Quest";
                        if(icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemonquest);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.pokemonquest);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 8:
                        rightName = "smite";
                        displayName = "Smite";
                        if(icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.smite);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.smitexyz);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                    case 9:
                        rightName = "batman the enemy within";
                        displayName = "Batman: The Enemy Within";
                        if(icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.batmantheenemywithin);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else {
                            guessIcon.setImageResource(R.drawable.batmantheenemywithin);
                            answerInput.setHint("Type here: ______  ___  _____  \n______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }

                        break;
                }
            }
            else if(currentIcon==9) {
                currentIcon = 1;
                if(currentIcon==1) {
                    rightName = "dead ahead zombie warfare";
                    displayName = "Dead Ahead: Zombie Warfare";
                    if(icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.deadaheadzombiewarfare);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else {
                        guessIcon.setImageResource(R.drawable.deadaheadzombiewarfare);
                        answerInput.setHint("Type here: ____  _____  ______  _______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }
    }

    //Check the answer
    public void checkResult(View view) {
        // Both sound threads are built on every call, but at most one is started. A Thread can be
        // started only once, which is why they are not kept in fields.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong soundWrongcheck = new SoundWrong();
        try {
            if (currentIcon == 1){
                if(!icon1){
                    // The input is trimmed and lowercased before comparing, so "  Uno " becomes
                    // "uno" and matches icon 6. Text that still holds the underscore pattern never
                    // matches, and an already solved icon skips the check, so it plays no sound.
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon1 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        // The flag guard above allows only one increment per icon, so the count
                        // cannot pass the number of solved icons.
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
            // These are separate ifs, not else-ifs. currentIcon holds a single value, so at most one block
            // runs.
            if (currentIcon == 2){
                if(!icon2){
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon2 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
            if (currentIcon == 3){
                if(!icon3){
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon3 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
            if (currentIcon == 4){
                if(!icon4){
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // The solved drawable for icon 4 is shown as soon as it is answered,
                        // matching what onCreate and changeIcon show for a solved icon 4.
                        guessIcon.setImageResource(R.drawable.reddeadredemption);

                        icon4 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
            if (currentIcon == 5){
                if(!icon5){
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon5 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
            if (currentIcon == 6){
                if(!icon6){
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon6 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
            if (currentIcon == 7){
                if(!icon7){
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
            if (currentIcon == 8){
                if(!icon8){
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.smite);

                        icon8 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
            if (currentIcon == 9){
                if(!icon9){
                    if(answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon9 = true;
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        correct.start();
                        numberOfCorrectAnswer++;
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                    else{
                        Toast.makeText(guessIcon20.this, "Try again!", Toast.LENGTH_SHORT).show();
                        soundWrongcheck.start();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception inside the checks is printed and swallowed, and the listener
            // registration below still runs.
            e.printStackTrace();
        }
        // The overridden interrupt does not stop either thread. It only registers a completion
        // listener that resets the player so the sound can play again on the next answer.
        correct.interrupt();
        soundWrongcheck.interrupt();
    }

    //Use hint (reduce hint amount and locked answer)
    public void useHint(View view) {
        // A single correct-sound thread is enough, since a hint either solves the icon or does
        // nothing.
        SoundCorrect correct = new SoundCorrect();
        try {
            // With 0 hints nothing happens and there is no message. With 3 hints on unsolved icon
            // 5, hint drops to 2, the button shows "2", icon5 becomes true and the count rises by
            // 1.
            if(hint >0) {
                if (currentIcon == 1){
                    // A hint is spent only on an unsolved icon, so pressing it on a solved one
                    // costs nothing.
                    if(!icon1){
                        icon1 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 2){
                    if(!icon2){
                        icon2 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 3){
                    if(!icon3){
                        icon3 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 4){
                    if(!icon4){
                        icon4 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        // As in checkResult, icon 4 switches to its solved drawable at the moment
                        // it is solved.
                        guessIcon.setImageResource(R.drawable.reddeadredemption);
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 5){
                    if(!icon5){
                        icon5 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 6){
                    if(!icon6){
                        icon6 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 7){
                    if(!icon7){
                        icon7 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 8){
                    if(!icon8){
                        icon8 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.smite);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 9){
                    if(!icon9){
                        icon9 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(guessIcon20.this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers the reset listener on the correct sound, as in checkResult, whether or not a
        // hint was used.
        correct.interrupt();
    }

    //Enable return to level selection
    public void returnButton(View view) {
        // The intent goes to setResult, so its extras reach the activity that started this one if
        // that activity asked for a result. The hint count travels back under "Remaining hints", a
        // different key from the "Hints" extra read in onCreate.
        Intent moveBack = new Intent(guessIcon20.this, Level20.class);
        moveBack.putExtra("Number of Correct", numberOfCorrectAnswer);
        moveBack.putExtra("Icon 1", icon1);
        moveBack.putExtra("Icon 2", icon2);
        moveBack.putExtra("Icon 3", icon3);
        moveBack.putExtra("Icon 4", icon4);
        moveBack.putExtra("Icon 5", icon5);
        moveBack.putExtra("Icon 6", icon6);
        moveBack.putExtra("Icon 7", icon7);
        moveBack.putExtra("Icon 8", icon8);
        moveBack.putExtra("Icon 9", icon9);
        // The allowance goes back already reduced by each video watched through on this screen.
        moveBack.putExtra("Remain ads", newallowedAds);
        // Either branch sends the current hint count, because every change to hint after start-up
        // also copies it into hint_new.
        if (hint_used) {
            moveBack.putExtra("Remaining hints", hint_new);
        }
        else{
            moveBack.putExtra("Remaining hints", hint);
        }
        try {
            // setResult must come before finish so the result is attached when the activity
            // closes. onPause still runs afterwards and saves the flags.
            setResult(RESULT_OK, moveBack);
            finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //Back button
    public void onBackPressed() {
        // Builds the same result as returnButton, so the system back key and the on-screen return
        // button leave with identical data. finish closes the screen without calling the inherited
        // back handling.
        Intent moveBack = new Intent(guessIcon20.this, Level20.class);
        moveBack.putExtra("Number of Correct", numberOfCorrectAnswer);
        moveBack.putExtra("Icon 1", icon1);
        moveBack.putExtra("Icon 2", icon2);
        moveBack.putExtra("Icon 3", icon3);
        moveBack.putExtra("Icon 4", icon4);
        moveBack.putExtra("Icon 5", icon5);
        moveBack.putExtra("Icon 6", icon6);
        moveBack.putExtra("Icon 7", icon7);
        moveBack.putExtra("Icon 8", icon8);
        moveBack.putExtra("Icon 9", icon9);
        moveBack.putExtra("Remain ads", newallowedAds);
        if (hint_used) {
            moveBack.putExtra("Remaining hints", hint_new);
        }
        else{
            moveBack.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK, moveBack);
            finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    //Correct sound
    public class SoundCorrect extends Thread {
        /**
         * Runs on its own thread when start() is called. A Thread can be started only once, so
         * callers make a new instance for each sound. Here soundCorrect is the activity's
         * MediaPlayer field.
         */
        public void run() {
            // Starts the prepared correct sound. This call happens on the worker thread, not the
            // UI thread.
            soundCorrect.start();
        }
        /**
         * The name matches Thread.interrupt, but this body replaces it and does not signal the
         * thread. It only attaches the reset listener to the player.
         */
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // stop leaves the player in the Stopped state, and prepare brings it back
                        // to Prepared, so a later start works again. Any failure is printed and
                        // the sound simply does not replay.
                        mp.stop();
                        mp.prepare();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //Wrong sound
    public class SoundWrong extends Thread {
        /**
         * Plays the wrong-answer sound on the worker thread, the same way SoundCorrect does.
         */
        public void run() {
            soundWrong.start();
        }
        /**
         * Like SoundCorrect.interrupt, this only attaches a completion listener that stops and
         * re-prepares the wrong-answer player for its next use.
         */
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        mp.prepare();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //Set the hint text
    public void setCursorEditText (String m) {
        // The hint string is written in as real text, not only as a hint, so the underscore
        // pattern stays visible until the field is clicked or focused.
        answerInput.setText(m);
        // Index 11 is the length of "Type here: " (4 + 1 + 4 + 1 + 1), so the cursor lands just
        // before the first underscore. Every caller's pattern is at least 14 characters long.
        answerInput.setSelection(11);
        // A click while the pattern is still there wipes both the pattern text and the hint,
        // leaving an empty field for typing; a typed answer is kept. Gaining focus wipes the
        // pattern text too, since the first tap on an unfocused field only focuses it. Each call
        // replaces the listeners, so only one of each is ever attached.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text equals the hint only while the untouched pattern is still in the field,
                // so a typed answer fails the test and is kept.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // Clearing the hint too means a later click compares empty text with an empty
                    // hint, which sets the text to empty again and has no visible effect.
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // A check on hasFocus alone would also fire when focus leaves the field, so losing
                // focus is ignored here.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    //Show ads
    public void watchrewardvideo(View view) {
        // A failed load blocks the dialog and starts a new load, so a later press can succeed once
        // onRewardedVideoAdLoaded clears the flag.
        if(!videoFail) {
            if(newallowedAds>=1) { //only allow while reward videos remain
                // A new dialog is built on each press and replaces the field, so
                // onRewardedVideoAdClosed and closeVideoDialog act on the most recent one.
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
                        // stays open. When the ad is shown, the dialog stays behind it until
                        // onRewardedVideoAdClosed dismisses it.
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
            }
            else{
                Toast.makeText(this, "You have used up reward videos for today.",
                        Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, "Video not available. Please return later.",
                    Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    private void loadRewardedVideoAd() {
        // Each call starts one load request. Its outcome comes back through
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * Dismisses the dialog most recently built by watchrewardvideo.
     */
    public void closeVideoDialog(View view) {video_dialog.dismiss();}

    //Save data onPause
    @Override
    protected void onPause() {
        // Solved flags and the correct count are saved on every pause and read back in onCreate,
        // so progress survives leaving the screen. Hints and the ad allowance are not saved here;
        // they travel through the intent and the result (and onSaveInstanceState on recreation).
        super.onPause();
        android.content.SharedPreferences settings = this.getPreferences(MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("Icon 1", icon1);
        editor.putBoolean("Icon 2", icon2);
        editor.putBoolean("Icon 3", icon3);
        editor.putBoolean("Icon 4", icon4);
        editor.putBoolean("Icon 5", icon5);
        editor.putBoolean("Icon 6", icon6);
        editor.putBoolean("Icon 7", icon7);
        editor.putBoolean("Icon 8", icon8);
        editor.putBoolean("Icon 9", icon9);
        editor.putInt("Correct Answers",numberOfCorrectAnswer);
        // commit writes at once and blocks until done, so the flags are stored before a following
        // onCreate reads them. Its boolean result is ignored.
        editor.commit();
    }

    //Admob ad
    @Override
    public void onRewardedVideoAdLoaded() {
        // Lets watchrewardvideo open the dialog again after an earlier failure.
        videoFail=false;
    }

    //Admob ad
    @Override
    public void onRewardedVideoAdOpened() {

    }

    //Admob ad
    @Override
    public void onRewardedVideoStarted() {
    }

    //Admob ad
    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded ad is shown only once, so the next one is requested as soon as this one
        // closes. The hint is granted in onRewarded, only when the reward is earned.
        loadRewardedVideoAd();
        // The asking dialog was left open while the ad played, so it is closed only now.
        video_dialog.dismiss();
    }

    //Admob ad
    @Override
    public void onRewarded(RewardItem reward) {
        // The allowance is spent only when a video is watched through.
        newallowedAds--;
        // With 2 hints and an allowance of 3, a finished video leaves 3 hints and an allowance of
        // 2. Copying into hint_new keeps the two counts equal for the result intent.
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    //Admob ad
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    //Admob ad
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Blocks watchrewardvideo until a later load succeeds. Loads are started in onCreate,
        // after an ad closes, and when watchrewardvideo is blocked by this flag.
        videoFail = true;
    }

    //Admob ad
    @Override
    public void onRewardedVideoCompleted() {

    }
}
