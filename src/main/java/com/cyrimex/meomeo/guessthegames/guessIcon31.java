/*
 * Runs one screen of a quiz where a game icon is shown and the player types its title, with nine
 * icons numbered 1 to 9 that arrow buttons step through. currentIcon selects the icon, and
 * onCreate and changeIcon set rightName, displayName, the picture and the input prompt for it.
 * checkResult and useHint then mark that icon solved, lock the input and, for some icons, swap the
 * picture. Solved flags and the correct-answer count persist in the activity's private
 * preferences. The chosen icon, the hint count and the remaining video allowance arrive as intent
 * extras and go back to the caller as a result when the screen is left. Rewarded videos add hints
 * through the listener callbacks, and a banner ad loads at start.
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
 * Registered as its own rewarded-video listener in onCreate, so every ad callback below runs on
 * this instance and changes its fields directly.
 */
public class guessIcon31 extends AppCompatActivity implements RewardedVideoAdListener {
    ImageButton arrowButtonForth;
    ImageButton arrowButtonBack;
    ImageView guessIcon;
    EditText answerInput;
    Button checkingResult;
    Button hintButton;
    Button returnButton;
    /**
     * Expected answer in lower case. checkResult compares the trimmed, lower-cased input against
     * it, so it must stay lower case or no typed answer can ever match.
     */
    String rightName;
    /**
     * Title written into the input once the icon is solved. It may contain punctuation, such as a
     * colon, that the answer check never asks for.
     */
    String displayName;
    /**
     * Set by useHint. It tells the return paths to report hint_new instead of hint, and it is
     * restored only from the saved bundle, never from the intent.
     */
    Boolean hint_used = false;
    /**
     * Index of the icon on screen, normally 1 to 9. It is 0 when the intent passed none, and any
     * value outside 1..9 leaves the screen without a picture or an answer.
     */
    int currentIcon;
    /**
     * Integer read from the pressed arrow's tag: 100 steps back, 200 steps forward, and any other
     * value changes nothing.
     */
    int arrowDirection;
    /**
     * Hints available. It starts from the intent or bundle, useHint lowers it, onRewarded raises
     * it, and the hint button shows it as its text.
     */
    int hint;
    /**
     * Copy of hint taken right after each change in useHint and onRewarded; it is returned to the
     * caller when hint_used is set.
     */
    int hint_new;
    /**
     * Rewarded videos still allowed. watchrewardvideo refuses to offer a video while this is below
     * 1, and onRewarded lowers it by one for each reward.
     */
    int newallowedAds;
    /**
     * Placeholder players that onCreate releases and replaces with players built from raw sound
     * resources.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    /**
     * Solved flag for each icon, icon1 for currentIcon 1 through icon9 for 9. They are loaded from
     * preferences in onCreate, set by checkResult and useHint, and written back in onPause.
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
     * Number of solved icons on this screen, raised by one each time checkResult or useHint sets a
     * flag; it is persisted with the flags and returned to the caller.
     */
    int numberOfCorrectAnswer = 0;
    private AdView mAdView;
    /**
     * Rewarded-video instance obtained from MobileAds in onCreate. It is loaded at start and after
     * each close, and destroyed together with this activity.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Asking dialog, rebuilt on every watchrewardvideo call that passes both checks. It stays null
     * until then, which is why onDestroy checks it.
     */
    Dialog video_dialog;
    TextView closeButton;
    Button buttonAgree;
    Button buttonDecline;

    /**
     * Dismisses the dialog built by watchrewardvideo, so it may only be reached while that dialog
     * exists.
     */
    public void closeVideoDialog(View view){
        video_dialog.dismiss();
    }

    /**
     * True after the last load attempt failed and false again once a load succeeds. It decides
     * whether a tap shows the asking dialog or the unavailable message.
     */
    Boolean videoFail = false;

    /**
     * Checks run in a fixed order. A failed load shows a message and requests a new video, then
     * the allowance must be at least 1, and only then is the dialog shown. Agree plays the video
     * only if one is loaded and otherwise does nothing. The reward itself is counted later, in
     * onRewarded. Example: allowance 0 with a loaded video gives the used-up message and no
     * dialog.
     */
    public void watchrewardvideo(View view){
        if (!videoFail) {
            if (newallowedAds >= 1) {
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();
                // Tapping Agree leaves the dialog open behind the video; onRewardedVideoAdClosed
                // dismisses it afterwards.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        } else {
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // Requests a fresh video so that a later tap can succeed once onRewardedVideoAdLoaded
            // clears the flag.
            loadRewardedVideoAd();
        }
    }

    /**
     * Called from onCreate, after each closed video and after a failed load is reported, so a
     * fresh video is requested once the shown one is used.
     */
    private void loadRewardedVideoAd() {
        // The result of this request comes back only through the listener callbacks, not as a
        // return value, so videoFail is set later by onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad.
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * The bonus hint and the used allowance are counted only here, when the video was watched
     * through. hint_new follows hint so the value handed back stays current.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // Example: allowance 2 and hint 0 become allowance 1 and hint 1, and the hint button then
        // shows 1.
        newallowedAds -= 1;
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    /**
     * No reward is given here; a video closed early earns nothing.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded video plays only once, so the next one is requested.
        loadRewardedVideoAd();

        // The asking dialog is still showing behind the video after Agree, so it is closed here. A
        // video is only shown from that dialog's Agree button, so video_dialog has been built by
        // the time this runs.
        video_dialog.dismiss();
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only records the failure; the retry happens on the next watchrewardvideo tap, which sees
        // this flag.
        videoFail = true;
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        // Lets the next watchrewardvideo tap open the asking dialog instead of the unavailable
        // message.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon31);

        // Initializes the ads library before the banner and the rewarded video below are
        // requested.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before the first load, so the loaded or failed callback for
        // that request reaches this activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // Preferences private to this activity, with keys matching those written in onPause. The
        // current field values, false and 0, serve as defaults on first launch.
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        icon1 = sharedPref.getBoolean("Icon 1", icon1);
        icon2 = sharedPref.getBoolean("Icon 2", icon2);
        icon3 = sharedPref.getBoolean("Icon 3", icon3);
        icon4 = sharedPref.getBoolean("Icon 4", icon4);
        icon5 = sharedPref.getBoolean("Icon 5", icon5);
        icon6 = sharedPref.getBoolean("Icon 6", icon6);
        icon7 = sharedPref.getBoolean("Icon 7", icon7);
        icon8 = sharedPref.getBoolean("Icon 8", icon8);
        icon9 = sharedPref.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = sharedPref.getInt("Correct Answers", numberOfCorrectAnswer);


        // The placeholder players from the field initializers are released before the fields are
        // replaced. MediaPlayer.create returns a player that is already prepared, so start can be
        // called on it directly.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        // Intent extras give the starting values. A saved bundle, present only when the activity
        // is recreated, then overrides them so the current icon and counts survive.
        Intent intent = getIntent();
        // Each default is the field's current value: 0 for currentIcon, newallowedAds and hint.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // hint_new and hint_used are read only from the bundle, so a fresh launch starts with 0
        // and false.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Shows the count settled above, whichever source it came from.
        hintButton.setText(Integer.toString(hint));

        // The starting icon gets the unsolved setup here, or the solved one when its flag was read
        // as true above.
        switch (currentIcon) {
            // Example for icon 1 already solved: the picture is swapped to a second drawable, the
            // title fills the input, and the input is disabled and greyed.
            case 1:
                guessIcon.setImageResource(R.drawable.dragonageoriginsxyz);
                rightName = "dragon age origins";
                answerInput.setHint("Type here: ______  ___  _______");
                displayName = "Dragon Age: Origins";
                // setCursorEditText puts the prompt in as text and places the cursor, so an
                // unsolved icon starts with its blanks visible.
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    guessIcon.setImageResource(R.drawable.dragonageorigins);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            // Icons 2, 3, 4, 5 and 7 use one drawable for both states, so once solved they are
            // only greyed, not swapped.
            case 2:
                guessIcon.setImageResource(R.drawable.littlealchemy2);
                rightName = "little alchemy 2";
                answerInput.setHint("Type here: ______  _______  _");
                displayName = "Little Alchemy 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.knifehit);
                rightName = "knife hit";
                answerInput.setHint("Type here: _____  ___");
                displayName = "Knife Hit";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.chameleonrun);
                rightName = "chameleon run";
                answerInput.setHint("Type here: _________  ___");
                displayName = "Chameleon Run";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.chinesechess);
                rightName = "chinese chess";
                answerInput.setHint("Type here: _______  _____");
                displayName = "Chinese Chess";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.marvelvscapcominfinitexyz);
                rightName = "marvel vs capcom infinite";
                answerInput.setHint("Type here: ______  __  ______  \n________");
                displayName = "Marvel vs Capcom: Infinite";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    guessIcon.setImageResource(R.drawable.marvelvscapcominfinite);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.slayawaycamp);
                rightName = "slayaway camp";
                answerInput.setHint("Type here: ________  ____");
                displayName = "Slayaway Camp";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.sonicforcesxyz);
                rightName = "sonic forces";
                answerInput.setHint("Type here: _____  ______");
                displayName = "Sonic Forces";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    guessIcon.setImageResource(R.drawable.sonicforces);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.dukenukemforeverxyz);
                rightName = "duke nukem forever";
                answerInput.setHint("Type here: ____  _____  _______");
                displayName = "Duke Nukem Forever";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    guessIcon.setImageResource(R.drawable.dukenukemforever);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            // Any currentIcon outside 1..9 leaves rightName null and shows no icon, and
            // checkResult and useHint then match none of their branches.
            default:
                break;
        }
    }

    /**
     * Builds a new filter on each call from a matrix with saturation 0, which turns every pixel
     * into its grey level and keeps its alpha.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);


        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Shows the prompt as the input's own text and wires the input so that the first tap or focus
     * clears it. Every caller passes the current hint, which is what the click and focus tests
     * compare against.
     */
    public void setCursorEditText(String highInString) {
        answerInput.setText(highInString);
        // place the cursor right after the "Type here: " prefix
        answerInput.setSelection(11);
        // A tap while the text is still the prompt empties both text and hint, so the prompt is
        // not part of the answer that gets compared. Focus empties the text but keeps the hint.
        // The listeners are replaced on every call.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text still equal to the hint means nothing has been typed yet. Once the user has
                // typed something, a tap leaves the text alone.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Only gaining focus clears the text; losing focus while the prompt is still
                // showing leaves it in place.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Runs whenever the screen leaves the foreground, so the solved flags and the count are saved
     * on every exit path. commit writes synchronously before onPause returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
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
        editor.commit();
    }

    /**
     * Saves only the values that come from the intent or change with hints. The solved flags and
     * the count come back from preferences instead.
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
     * The dialog is dismissed first so its window is not left attached to a destroyed activity.
     * The null checks cover players that MediaPlayer.create could not build.
     */
    @Override
    protected void onDestroy() {
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    /**
     * Builds the same result as returnButton: the count, all nine flags, the video allowance and
     * the hint count. The screen is then closed by finish alone; the default back handling is not
     * called.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Level31.class);
        i.putExtra("Number of Correct", numberOfCorrectAnswer);
        i.putExtra("Icon 1", icon1);
        i.putExtra("Icon 2", icon2);
        i.putExtra("Icon 3", icon3);
        i.putExtra("Icon 4", icon4);
        i.putExtra("Icon 5", icon5);
        i.putExtra("Icon 6", icon6);
        i.putExtra("Icon 7", icon7);
        i.putExtra("Icon 8", icon8);
        i.putExtra("Icon 9", icon9);
        i.putExtra("Remain ads", newallowedAds);
        // Example: starting with 3 hints and using one sets hint_used to true and hint_new to 2,
        // so 2 is returned.
        if (hint_used) {
            i.putExtra("Remaining hints", hint_new);
        } else {
            i.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK, i);
            //Destroy
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Click handler for the on-screen return button, giving the caller the same result and close
     * as onBackPressed.
     */
    public void returnButton(View view) {
        Intent i = new Intent(this, Level31.class);
        i.putExtra("Number of Correct", numberOfCorrectAnswer);
        i.putExtra("Icon 1", icon1);
        i.putExtra("Icon 2", icon2);
        i.putExtra("Icon 3", icon3);
        i.putExtra("Icon 4", icon4);
        i.putExtra("Icon 5", icon5);
        i.putExtra("Icon 6", icon6);
        i.putExtra("Icon 7", icon7);
        i.putExtra("Icon 8", icon8);
        i.putExtra("Icon 9", icon9);
        i.putExtra("Remain ads", newallowedAds);
        if (hint_used) {
            i.putExtra("Remaining hints", hint_new);
        } else {
            i.putExtra("Remaining hints", hint);
        }
        try {
            setResult(RESULT_OK, i);
            //Destroy
            finish();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Only the block matching currentIcon runs, and only while that icon is unsolved; a press on a
     * solved icon changes nothing and shows nothing. The input is trimmed and lower-cased before
     * the comparison, so "  Abc Def " becomes "abc def". A match fills in the title, counts the
     * answer, plays the success sound and locks the input. A mismatch plays the other sound.
     */
    public void checkResult(View view) {
        // New thread objects are made on every press, because a Thread can be started only once.
        SoundCorrect thread1 = new SoundCorrect();
        SoundWrong thread2 = new SoundWrong();
        try {
            if (currentIcon == 1) {
                if (!icon1) {
                    // For icon 1, typing the title with the colon it shows once solved fails here,
                    // because rightName has no colon.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // Icons 1, 6, 8 and 9 swap the picture on success. No branch applies the
                        // grey filter here; it appears when the icon is shown again through
                        // onCreate or changeIcon.
                        guessIcon.setImageResource(R.drawable.dragonageorigins);
                        icon1 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }


            if (currentIcon == 2) {
                if (!icon2) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon2 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }


            if (currentIcon == 3) {
                if (!icon3) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon3 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }


            if (currentIcon == 4) {
                if (!icon4) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon4 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }


            if (currentIcon == 5) {
                if (!icon5) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon5 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }

            if (currentIcon == 6) {
                if (!icon6) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.marvelvscapcominfinite);
                        icon6 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }


            if (currentIcon == 7) {
                if (!icon7) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon7 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }

            if (currentIcon == 8) {
                if (!icon8) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon8 = true;
                        guessIcon.setImageResource(R.drawable.sonicforces);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }

            if (currentIcon == 9) {
                if (!icon9) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.dukenukemforever);
                        icon9 = true;
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        thread1.start();
                        numberOfCorrectAnswer += 1;

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    } else {
                        Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                        thread2.start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // interrupt is overridden to install the listener that stops and re-prepares each player.
        // It runs even for a thread that was never started, and the sound keeps playing after this
        // call.
        thread1.interrupt();
        thread2.interrupt();
    }

    /**
     * Reveals the answer for the current icon at the cost of one hint. With hint at 0 or below, or
     * the icon already solved, nothing changes and no message is shown. Each reveal counts as a
     * correct answer, plays the success sound and sets hint_used so the return paths send
     * hint_new.
     */
    public void useHint(View view) {
        SoundCorrect thread1 = new SoundCorrect();
        try {
            if (hint > 0) {
                if (currentIcon == 1) {
                    if (!icon1) {
                        icon1 = true;
                        // Example: hint 3 becomes 2, the button shows 2, and hint_new is set to 2
                        // on the next line.
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.dragonageorigins);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }


                if (currentIcon == 2) {
                    if (!icon2) {
                        icon2 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;

                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }


                if (currentIcon == 3) {
                    if (!icon3) {
                        icon3 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;

                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }


                if (currentIcon == 4) {
                    if (!icon4) {
                        icon4 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;

                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                if (currentIcon == 5) {
                    if (!icon5) {
                        icon5 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;

                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                if (currentIcon == 6) {
                    if (!icon6) {
                        icon6 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;

                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.marvelvscapcominfinite);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                if (currentIcon == 7) {
                    if (!icon7) {
                        icon7 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        hint_new = hint;
                        hint_used = true;

                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                if (currentIcon == 8) {
                    if (!icon8) {
                        icon8 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));

                        guessIcon.setImageResource(R.drawable.sonicforces);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }

                if (currentIcon == 9) {
                    if (!icon9) {
                        icon9 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));

                        guessIcon.setImageResource(R.drawable.dukenukemforever);
                        hint_new = hint;
                        hint_used = true;
                        answerInput.setText(displayName);
                        Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                        numberOfCorrectAnswer += 1;
                        thread1.start();

                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Installs the stop-and-prepare listener on the success player whether or not a reveal
        // started it.
        thread1.interrupt();
    }

    /**
     * Reads the direction from the pressed view's tag, which must hold an integer string or
     * parseInt throws. Both directions clear the input, step currentIcon with wrap-around between
     * 1 and 9, and rebuild the picture, answer, prompt, enabled state and filter for the new icon.
     * A solved icon shows its title greyed and locked; an unsolved one gets the prompt, an enabled
     * input and a transparent filter.
     */
    public void changeIcon(View view) {
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100) {
            // Cleared first so typed text from the previous icon does not carry over; the branches
            // below set new text for every icon from 1 to 9.
            answerInput.setText("");
            // From currentIcon = 0 (no icon chosen), back does nothing, because neither this test nor the current icon
            // == 1 wrap matches.
            if (currentIcon > 1) {
                // Example: 5 becomes 4, and case 4 sets up that icon.
                currentIcon--;
                switch (currentIcon) {
                    case 1:
                        rightName = "dragon age origins";
                        displayName = "Dragon Age: Origins";
                        if (icon1) {
                            guessIcon.setImageResource(R.drawable.dragonageorigins);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dragonageoriginsxyz);
                            answerInput.setHint("Type here: ______  ___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            // Re-enabled because a solved icon shown earlier may have left the
                            // shared input disabled.
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // setColorFilter with colour 0 applies a fully transparent tint, which
                            // removes the grey an earlier solved icon left on the shared view.
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "little alchemy 2";
                        displayName = "Little Alchemy 2";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.littlealchemy2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.littlealchemy2);
                            answerInput.setHint("Type here: ______  _______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "knife hit";
                        displayName = "Knife Hit";
                        if (icon3) {
                            guessIcon.setImageResource(R.drawable.knifehit);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.knifehit);
                            answerInput.setHint("Type here: _____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "chameleon run";
                        displayName = "Chameleon Run";
                        if (icon4) {
                            guessIcon.setImageResource(R.drawable.chameleonrun);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.chameleonrun);
                            answerInput.setHint("Type here: _________  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "chinese chess";
                        displayName = "Chinese Chess";

                        if (icon5) {
                            guessIcon.setImageResource(R.drawable.chinesechess);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.chinesechess);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "marvel vs capcom infinite";
                        displayName = "Marvel vs Capcom: Infinite";
                        if (icon6) {
                            guessIcon.setImageResource(R.drawable.marvelvscapcominfinite);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.marvelvscapcominfinitexyz);
                            answerInput.setHint("Type here: ______  __  ______  \n________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "slayaway camp";
                        displayName = "Slayaway Camp";
                        if (icon7) {
                            guessIcon.setImageResource(R.drawable.slayawaycamp);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.slayawaycamp);
                            answerInput.setHint("Type here: ________  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "sonic forces";
                        displayName = "Sonic Forces";
                        if (icon8) {
                            guessIcon.setImageResource(R.drawable.sonicforces);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.sonicforcesxyz);
                            answerInput.setHint("Type here: _____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "duke nukem forever";
                        displayName = "Duke Nukem Forever";
                        if (icon9) {
                            guessIcon.setImageResource(R.drawable.dukenukemforever);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dukenukemforeverxyz);
                            answerInput.setHint("Type here: ____  _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    // Reached only when currentIcon was above 10 before the step; the old picture
                    // stays while the input remains cleared.
                    default:
                        break;
                }
            } else {
                // Wraps from the first icon to the last: currentIcon = 1 becomes 9.
                if (currentIcon == 1) {
                    currentIcon = 9;
                    if (currentIcon == 9) {
                        rightName = "duke nukem forever";
                        displayName = "Duke Nukem Forever";
                        if (icon9) {
                            guessIcon.setImageResource(R.drawable.dukenukemforever);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dukenukemforeverxyz);
                            answerInput.setHint("Type here: ____  _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                    }
                }
            }
        }


        // Forward from currentIcon = 0 lands on icon 1.
        if (arrowDirection == 200) {
            answerInput.setText("");
            // Values below 9 step forward. Example: 4 becomes 5, and case 5 sets up that icon.
            if (currentIcon < 9) {
                currentIcon++;
                switch (currentIcon) {
                    case 1:
                        rightName = "dragon age origins";
                        displayName = "Dragon Age: Origins";
                        if (icon1) {
                            guessIcon.setImageResource(R.drawable.dragonageorigins);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dragonageoriginsxyz);
                            answerInput.setHint("Type here: ______  ___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 2:
                        rightName = "little alchemy 2";
                        displayName = "Little Alchemy 2";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.littlealchemy2);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.littlealchemy2);
                            answerInput.setHint("Type here: ______  _______  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 3:
                        rightName = "knife hit";
                        displayName = "Knife Hit";
                        if (icon3) {
                            guessIcon.setImageResource(R.drawable.knifehit);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.knifehit);
                            answerInput.setHint("Type here: _____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 4:
                        rightName = "chameleon run";
                        displayName = "Chameleon Run";
                        if (icon4) {
                            guessIcon.setImageResource(R.drawable.chameleonrun);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.chameleonrun);
                            answerInput.setHint("Type here: _________  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 5:
                        rightName = "chinese chess";
                        displayName = "Chinese Chess";
                        if (icon5) {
                            guessIcon.setImageResource(R.drawable.chinesechess);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.chinesechess);
                            answerInput.setHint("Type here: _______  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 6:
                        rightName = "marvel vs capcom infinite";
                        displayName = "Marvel vs Capcom: Infinite";
                        if (icon6) {
                            guessIcon.setImageResource(R.drawable.marvelvscapcominfinite);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.marvelvscapcominfinitexyz);
                            answerInput.setHint("Type here: ______  __  ______  \n________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 7:
                        rightName = "slayaway camp";
                        displayName = "Slayaway Camp";
                        if (icon7) {
                            guessIcon.setImageResource(R.drawable.slayawaycamp);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.slayawaycamp);
                            answerInput.setHint("Type here: ________  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 8:
                        rightName = "sonic forces";
                        displayName = "Sonic Forces";
                        if (icon8) {
                            guessIcon.setImageResource(R.drawable.sonicforces);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.sonicforcesxyz);
                            answerInput.setHint("Type here: _____  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    case 9:
                        rightName = "duke nukem forever";
                        displayName = "Duke Nukem Forever";
                        if (icon9) {
                            guessIcon.setImageResource(R.drawable.dukenukemforever);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dukenukemforeverxyz);
                            answerInput.setHint("Type here: ____  _____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                    // Reached only when currentIcon was negative before the step, so nothing is
                    // rebuilt.
                    default:
                        break;
                }
            } else {
                // Wraps from the last icon to the first: currentIcon = 9 becomes 1.
                if (currentIcon == 9) {
                    currentIcon = 1;
                    if (currentIcon == 1) {
                        rightName = "dragon age origins";
                        displayName = "Dragon Age: Origins";
                        if (icon1) {
                            guessIcon.setImageResource(R.drawable.dragonageorigins);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.dragonageoriginsxyz);
                            answerInput.setHint("Type here: ______  ___  _______");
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
     * Plays the success sound from a separate thread. run only calls start on the shared player,
     * so the sound continues after the thread ends.
     */
    public class SoundCorrect extends Thread {
        @Override
        public void run() {
            // Do stuff in the background
            soundCorrect.start();
        }

        /**
         * Does not call the Thread version, so no interrupt flag is ever set. It only registers a
         * completion listener that stops the player and prepares it again, leaving it ready for
         * the next start.
         */
        @Override
        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        // prepare is needed after stop before the player can start again. A
                        // failure is printed, and the player then stays stopped.
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundCorrect, but for the wrong-answer player, which checkResult starts
     * after a mismatch.
     */
    public class SoundWrong extends Thread {
        @Override
        public void run() {
            // Do stuff in the background
            soundWrong.start();
        }

        @Override
        public void interrupt() {
            // Each call replaces the listener set by an earlier call, so soundWrong only ever has
            // one completion listener.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
}
