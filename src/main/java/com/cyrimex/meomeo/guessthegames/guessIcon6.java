/*
 * Runs one quiz screen of nine game icons. The player moves through icons 1 to 9 with two arrow
 * buttons, then either types a name and checks it, or spends a hint to reveal it. Each icon has a
 * solved flag. onCreate loads the flags and the correct-answer count from this activity's
 * preferences, and onPause writes them back. The hint count and ad allowance arrive as intent
 * extras and leave in the result intent built by onBackPressed or returnButton. onCreate and
 * changeIcon set rightName and displayName for the shown icon, so checkResult and useHint read
 * values that one of those two must have set first.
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
 * This activity is also the listener for the rewarded video callbacks, because onCreate registers
 * this instance with the shared rewarded ad.
 */
public class guessIcon6 extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Position of the shown icon, from 1 to 9 once it is set from the intent or the saved state.
     * The switches and if chains in onCreate, changeIcon, checkResult and useHint all branch on
     * it, and any other value matches none of them.
     */
    int currentIcon;
    private AdView mAdView;
    EditText answerInput;
    Button checkingResult, returnButton, hintButton;
    /**
     * hint is the live hint count shown on hintButton. hint_new is a copy taken each time a hint
     * is spent or earned, and the result intent sends it only once hint_used is set. newallowedAds
     * is the remaining number of rewarded videos; watchrewardvideo checks it and onRewarded lowers
     * it.
     */
    int arrowDirection, hint, hint_new, newallowedAds;
    /**
     * rightName is the lowercase answer that the trimmed, lowercased input must equal exactly.
     * displayName is the text written into the field once the icon is solved. Both stay null until
     * a switch sets them for the current icon.
     */
    String rightName, displayName;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * Set only by useHint. It chooses whether hint_new or hint goes into the result intent.
     */
    Boolean hint_used = false;

    /**
     * These initial players are released in onCreate and replaced with players built from raw
     * sound resources, before any check can play a sound.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();
    ImageView guessIcon;

    /**
     * Solved flags for icons 1 to 9, one per icon. They are read from preferences in onCreate,
     * saved in onPause and passed back in the result intent. They are boxed Booleans, so every if
     * unboxes them; the initializer block gives each one false so none is null when read.
     */
    Boolean icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9;
    /**
     * Count of icons solved on this screen, either by typing or by hint. Both paths raise it only
     * while the icon's flag is still false and set the flag in the same step, so each icon adds at
     * most one.
     */
    int numberOfCorrectAnswer;
    private RewardedVideoAd mRewardedVideoAd;
    Button buttonAgree, buttonDecline;
    /**
     * Created afresh on each allowed watchrewardvideo call and null before the first one.
     * onDestroy dismisses it only when it exists.
     */
    Dialog video_dialog;
    TextView closeButton;
    /**
     * Holds the outcome of the last rewarded ad load. watchrewardvideo reads it to choose between
     * offering the dialog and retrying the load.
     */
    Boolean videoFail = false;

    {
        // Instance initializer. It runs before onCreate and gives every flag and the counter a
        // value, which the preference reads in onCreate then use as defaults.
        icon1 = false;
        icon2 = false;
        icon3 = false;
        icon4 = false;
        icon5 = false;
        icon6 = false;
        icon7 = false;
        icon8 = false;
        icon9 = false;
        numberOfCorrectAnswer = 0;
    }

    /**
     * Dismisses whichever dialog watchrewardvideo created last. Its View parameter lets it be
     * named as a click handler.
     */
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }

    /**
     * Offers a rewarded video. Unless the last load failed, it builds a confirm dialog when at
     * least one allowance remains, and otherwise only shows a message. After a failed load it
     * shows a message and starts a new load. No allowance is spent here; onRewarded lowers it only
     * after a video is watched through.
     */
    public void watchrewardvideo(View view) {
        if (!videoFail) {
            if (newallowedAds >= 1) {
                // A new Dialog is built on each call and stored in video_dialog. That field is the
                // one that closeVideoDialog, the decline button and onRewardedVideoAdClosed
                // dismiss.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                // The dialog is shown before its listeners are attached. Both steps run on the
                // main thread within this one call, so no tap can be handled in between.
                video_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad has not finished loading, tapping agree does nothing and the
                        // dialog stays open.
                        if (mRewardedVideoAd.isLoaded()) {
                            // Showing the ad leads to onRewarded when the video is watched
                            // through, and to onRewardedVideoAdClosed, which requests the next ad
                            // and dismisses this dialog.
                            mRewardedVideoAd.show();
                        }
                    }
                });
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining only closes the dialog. Nothing is loaded and no allowance is
                        // spent.
                        video_dialog.dismiss();
                    }
                });
            } else
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // Retrying the load here lets a later tap reach the dialog, because
            // onRewardedVideoAdLoaded clears videoFail once this load succeeds.
            loadRewardedVideoAd();
        }
    }

    /**
     * Requests the next rewarded ad. The outcome arrives later through onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad. It is called from onCreate, after each close, and after an
     * offer refused because of a failed load.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    /**
     * The bonus hint is granted, and one allowance used, only here, for a video watched through.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // For example, with hint 2 and newallowedAds 3, one reward leaves hint 3, hint_new 3 and
        // newallowedAds 2. hint_used is left unchanged, and this does no harm because hint and
        // hint_new are equal after this step, so the result intent sends 3 either way.
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds--;
    }

    /**
     * The remaining callbacks need no action here. The listener interface requires them to be
     * present.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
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
     * The bonus hint is granted in onRewarded, not here. The next ad is requested as soon as this
     * one closes. This dismisses video_dialog, which watchrewardvideo created before the ad could
     * be shown.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // It stays true until a later load succeeds. Until then, watchrewardvideo shows a message
        // and requests a new load instead of opening the dialog.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // A successful load lets watchrewardvideo open the dialog again.
        videoFail = false;
    }


    /**
     * Plays the correct-answer sound. run only calls start on the shared player, which plays
     * without blocking, so the thread ends almost at once. interrupt is overridden: it never stops
     * the thread and does not call the superclass. It only registers a completion listener that
     * stops the player and prepares it again, so the next start can play from the beginning.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            soundCorrect.start();
        }

        @Override
        public void interrupt() {
            // Each check sets this listener again, which replaces the previous one; the player
            // keeps only the latest listener.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        mp.stop();
                        // prepare returns a stopped player to the prepared state that start needs.
                        // Any exception it throws is only logged.
                        mp.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundCorrect, applied to the wrong-answer player.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();
        }

        @Override
        public void interrupt() {
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
     * Handles both arrow buttons, reading the direction from the view's tag: 100 steps back and
     * 200 steps forward, wrapping between 1 and 9. For the new icon it sets rightName and
     * displayName. A solved icon gets its name filled in, a disabled field and a grey image; an
     * unsolved one gets its template through setCursorEditText, an enabled field and the filter
     * reset. Any other integer tag changes nothing, and a tag that is not an integer string makes
     * parseInt throw.
     */
    public void changeIcon(View view) {
        arrowDirection = Integer.parseInt(view.getTag().toString());
        if (arrowDirection == 100) {
            // Clearing first removes the previous icon's text. The solved branch then writes the
            // name, and the unsolved branch writes the template through setCursorEditText.
            answerInput.setText("");
            // Stepping back from 1 wraps to 9 in the branch below, so currentIcon stays within 1 to 9.
            if (currentIcon > 1) {
                currentIcon--;
                // For example, from 4 the decrement gives 3, so case 3 sets its answer, image and
                // field state.
                switch (currentIcon) {
                    case 1:
                        rightName = "neverwinter nights";
                        displayName = "Neverwinter Nights";
                        // The solved flag decides the view. A solved icon shows its name as fixed
                        // text in a disabled field, and greyOutIcon drains the image's color to
                        // mark it as done.
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.neverwinternights);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.neverwinternights);
                            // The field's hint holds the template of blanks for this answer.
                            // setCursorEditText copies that hint into the field as real text so
                            // the cursor can sit after the prefix.
                            answerInput.setHint("Type here: ___________  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // Passing 0 overwrites any grey filter left by a solved icon shown
                            // before, because one ImageView is reused for every icon.
                            guessIcon.setColorFilter(0);
                            break;
                        }

                    case 2:
                        rightName = "chicken scream";
                        displayName = "Chicken Scream";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.chickenscreams);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.chickenscreams);
                            answerInput.setHint("Type here: _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 3:
                        rightName = "bam fu";
                        displayName = "Bam Fu";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bamfu);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.bamfu);
                            answerInput.setHint("Type here: ___  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 4:
                        rightName = "monopoly";
                        displayName = "Monopoly";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.monopoly);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.monopoly);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 5:
                        // Here the accepted answer is a short form, while displayName is a much
                        // longer title, so what the player types and what is shown after solving
                        // differ.
                        rightName = "pubg";
                        displayName = "PlayerUnknown's Battlegrounds";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pugbmobile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.pugbmobile);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 6:
                        // The accepted answer leaves out the colon that displayName contains, so
                        // the player types the words only.
                        rightName = "need for speed underground";
                        displayName = "Need for Speed: Underground";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.needforspeedunderground);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            // For this icon the unsolved and solved states use two different image
                            // resources. checkResult and useHint switch to the solved image when
                            // the icon is solved.
                            guessIcon.setImageResource(R.drawable.needforspeedundergroundxyz);
                            // This template spans two lines, and its first 11 characters are still
                            // the prefix, as setCursorEditText requires.
                            answerInput.setHint("Type here: ____  ___  _____  \n___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 7:
                        rightName = "worm 3";
                        displayName ="Worm 3";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.worm3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.worm3);
                            answerInput.setHint("Type here: ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 8:
                        rightName = "tap titan";
                        displayName = "Tap Titan";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.taptitan);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.taptitan);
                            answerInput.setHint("Type here: ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 9:
                        rightName = "pictionary";
                        displayName = "Pictionary";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pictionary);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            // As with icon 6, the unsolved view uses its own image, which
                            // checkResult and useHint later replace with the solved one.
                            guessIcon.setImageResource(R.drawable.pictionaryxyz);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                }
            } else if (currentIcon == 1) {
                // Wraps from the first icon to the last. The inner test that follows is then
                // always true, so the block repeats the case 9 logic. A currentIcon below 1
                // matches neither branch, so a back tap then only clears the text.
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "pictionary";
                    displayName = "Pictionary";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pictionary);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());

                    } else {
                        guessIcon.setImageResource(R.drawable.pictionaryxyz);
                        answerInput.setHint("Type here: __________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

        // The forward step mirrors the back step: any value below 9 moves up by one, and 9 wraps
        // to 1. For example, 0, the default when the intent lacks the extra, becomes 1 on a
        // forward tap. Both ifs are tested, but a tag cannot equal both values, so at most one
        // runs.
        if (arrowDirection == 200) {
            answerInput.setText("");
            if (currentIcon < 9) {
                currentIcon++;
                // For example, from 8 the increment gives 9, and case 9 shows the template image
                // until icon9 is set.
                switch (currentIcon) {
                    case 1:
                        rightName = "neverwinter nights";
                        displayName = "Neverwinter Nights";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.neverwinternights);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.neverwinternights);
                            answerInput.setHint("Type here: ___________  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }

                    case 2:
                        rightName = "chicken scream";
                        displayName = "Chicken Scream";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.chickenscreams);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.chickenscreams);
                            answerInput.setHint("Type here: _______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 3:
                        rightName = "bam fu";
                        displayName = "Bam Fu";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bamfu);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.bamfu);
                            answerInput.setHint("Type here: ___  __");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 4:
                        rightName = "monopoly";
                        displayName = "Monopoly";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.monopoly);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.monopoly);
                            answerInput.setHint("Type here: ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 5:
                        rightName = "pubg";
                        displayName = "PlayerUnknown's Battlegrounds";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pugbmobile);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.pugbmobile);
                            answerInput.setHint("Type here: ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 6:
                        rightName = "need for speed underground";
                        displayName = "Need for Speed: Underground";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.needforspeedunderground);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.needforspeedundergroundxyz);
                            answerInput.setHint("Type here: ____  ___  _____  \n___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 7:
                        rightName = "worm 3";
                        displayName ="Worm 3";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.worm3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.worm3);
                            answerInput.setHint("Type here: ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 8:
                        rightName = "tap titan";
                        displayName = "Tap Titan";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.taptitan);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.taptitan);
                            answerInput.setHint("Type here: ___  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                    case 9:
                        rightName = "pictionary";
                        displayName = "Pictionary";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pictionary);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                            break;
                        } else {
                            guessIcon.setImageResource(R.drawable.pictionaryxyz);
                            answerInput.setHint("Type here: __________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                            break;
                        }
                }
            } else if (currentIcon == 9) {
                // Wraps from the last icon to the first and repeats the case 1 logic of the switch
                // above.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "neverwinter nights";
                    displayName = "Neverwinter Nights";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.neverwinternights);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.neverwinternights);
                        answerInput.setHint("Type here: ___________  ______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up ads, views, saved progress and sounds, then renders the chosen icon. The order
        // matters: the views must be found before setCursorEditText and hintButton.setText use
        // them, and the flags must be loaded before the final switch reads them.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_icon6);
        // The ads SDK is initialized before the banner and rewarded requests below are made.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        // The banner ad loads on its own, independent of the rewarded ad and of any quiz state.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Registering this activity as the listener routes onRewarded and the load callbacks here.
        // The first load starts at once, so an ad may be ready by the time the player asks for
        // one.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
        //link variable to layout
        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // getPreferences returns a file private to this activity class, so these keys stay
        // separate from other screens. Each read takes the current field as its default. On a
        // first launch no key exists, so every flag is false and the count is 0, as set by the
        // initializer.
        SharedPreferences saveData = getPreferences(MODE_PRIVATE);
        icon1 = saveData.getBoolean("Icon 1", icon1);
        icon2 = saveData.getBoolean("Icon 2", icon2);
        icon3 = saveData.getBoolean("Icon 3", icon3);
        icon4 = saveData.getBoolean("Icon 4", icon4);
        icon5 = saveData.getBoolean("Icon 5", icon5);
        icon6 = saveData.getBoolean("Icon 6", icon6);
        icon7 = saveData.getBoolean("Icon 7", icon7);
        icon8 = saveData.getBoolean("Icon 8", icon8);
        icon9 = saveData.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = saveData.getInt("Correct Answers", numberOfCorrectAnswer);

        //Sound effect
        soundCorrect.release();
        soundWrong.release();
        // The players made by the field initializers are released and replaced with players
        // created from raw resources. Those come back already prepared, so start can be called on
        // them directly.
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent getInformationIntent = getIntent();
        // Without the extra, currentIcon keeps its default of 0. No case below then matches, and rightName
        // stays null.
        currentIcon = getInformationIntent.getIntExtra("Icon chosen", currentIcon);
        // The ad allowance and hint count come from the caller, or from the saved state after a
        // recreation, and go back through the result intent. They are not stored in preferences
        // here.
        newallowedAds = getInformationIntent.getIntExtra("Remain ads", newallowedAds);
        // The caller's hint count. Without the extra it keeps the int default 0, and useHint then
        // refuses to spend.
        hint = getInformationIntent.getIntExtra("Hints", hint);
        // Saved state, when present, overrides the intent values, so hints earned or spent before
        // a recreation are not reset. For example, if the caller sent Hints 3 and one was spent
        // before a rotation, the bundle holds 2, and 2 is shown.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            // hint_new and hint_used come only from the bundle, never from the intent, so a fresh
            // start leaves them at 0 and false.
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // This button text is the only display of the count. useHint and onRewarded refresh it
        // after each change.
        hintButton.setText(Integer.toString(hint));

        // This switch shows the unsolved template and image, or the solved view, as changeIcon
        // does, when the loaded flag is set.
        switch (currentIcon) {
            case 1:
                // Unlike changeIcon, each case here always fills the template first, which also
                // attaches the setCursorEditText listeners. Only after that does it overwrite text
                // and state for a solved icon.
                guessIcon.setImageResource(R.drawable.neverwinternights);
                answerInput.setHint("Type here: ___________  ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "neverwinter nights";
                displayName = "Neverwinter Nights";
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.chickenscreams);
                answerInput.setHint("Type here: _______  ______");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "chicken scream";
                displayName = "Chicken Scream";
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.bamfu);
                answerInput.setHint("Type here: ___  __");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "bam fu";
                displayName = "Bam Fu";
                if (icon3) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.monopoly);
                answerInput.setHint("Type here: ________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "monopoly";
                displayName = "Monopoly";
                if (icon4) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.pugbmobile);
                answerInput.setHint("Type here: ____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "pubg";
                displayName = "PlayerUnknown's Battlegrounds";
                if (icon5) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.needforspeedundergroundxyz);
                answerInput.setHint("Type here: ____  ___  _____  \n___________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "need for speed underground";
                displayName = "Need for Speed: Underground";
                if (icon6) {
                    answerInput.setText(displayName);
                    // For a solved icon, the unsolved image set at the start of this case is
                    // swapped for the solved one.
                    guessIcon.setImageResource(R.drawable.needforspeedunderground);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.worm3);
                answerInput.setHint("Type here: ____  _");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "worm 3";
                displayName = "Worm 3";
                if (icon7) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.taptitan);
                answerInput.setHint("Type here: ___  _____");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "tap titan";
                displayName = "Tap Titan";
                if (icon8) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.pictionaryxyz);
                answerInput.setHint("Type here: __________");
                setCursorEditText(answerInput.getHint().toString());
                rightName = "pictionary";
                displayName = "Pictionary";
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pictionary);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Builds the result for the caller: all nine flags, the correct count, the remaining ad
        // allowance and the hint count. For example, with hint 3 and no hint used, 3 is sent;
        // after one hint is spent, hint_used is true and hint_new 2 is sent.
        Intent returnInformationOutputIntent = new Intent(this, Level6.class);
        returnInformationOutputIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnInformationOutputIntent.putExtra("Icon 1", icon1);
        returnInformationOutputIntent.putExtra("Icon 2", icon2);
        returnInformationOutputIntent.putExtra("Icon 3", icon3);
        returnInformationOutputIntent.putExtra("Icon 4", icon4);
        returnInformationOutputIntent.putExtra("Icon 5", icon5);
        returnInformationOutputIntent.putExtra("Icon 6", icon6);
        returnInformationOutputIntent.putExtra("Icon 7", icon7);
        returnInformationOutputIntent.putExtra("Icon 8", icon8);
        returnInformationOutputIntent.putExtra("Icon 9", icon9);
        returnInformationOutputIntent.putExtra("Remain ads", newallowedAds);
        // Whenever hint_used is true, hint_new equals hint, because each change to hint in useHint
        // and onRewarded copies it into hint_new.
        if (hint_used)
            returnInformationOutputIntent.putExtra("Remaining hints", hint_new);
        else
            returnInformationOutputIntent.putExtra("Remaining hints", hint);

        try {
            // finish returns to the calling activity, which receives this intent as its result. If
            // an exception occurs, it is only logged and finish is not reached, so the screen
            // stays open.
            setResult(RESULT_OK, returnInformationOutputIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same result as onBackPressed, for the on-screen return button, so both ways out
     * report progress identically.
     */
    public void returnButton(View view) {
        Intent returnInformationOutputIntent = new Intent(this, Level6.class);
        returnInformationOutputIntent.putExtra("Number of Correct", numberOfCorrectAnswer);
        returnInformationOutputIntent.putExtra("Icon 1", icon1);
        returnInformationOutputIntent.putExtra("Icon 2", icon2);
        returnInformationOutputIntent.putExtra("Icon 3", icon3);
        returnInformationOutputIntent.putExtra("Icon 4", icon4);
        returnInformationOutputIntent.putExtra("Icon 5", icon5);
        returnInformationOutputIntent.putExtra("Icon 6", icon6);
        returnInformationOutputIntent.putExtra("Icon 7", icon7);
        returnInformationOutputIntent.putExtra("Icon 8", icon8);
        returnInformationOutputIntent.putExtra("Icon 9", icon9);
        returnInformationOutputIntent.putExtra("Remain ads", newallowedAds);
        if (hint_used)
            returnInformationOutputIntent.putExtra("Remaining hints", hint_new);
        else
            returnInformationOutputIntent.putExtra("Remaining hints", hint);

        try {
            setResult(RESULT_OK, returnInformationOutputIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the trimmed, lowercased input with rightName for the current icon. On a match it
     * sets the icon's flag, writes displayName, raises the count once, plays the correct sound and
     * locks the field. On a miss it shows a message and plays the wrong sound. For an icon that is
     * already solved it does nothing.
     */
    public void checkResult(View view) {
        // Both threads are created on every check, although at most one is started. interrupt is
        // still called on both at the end, and that only registers their completion listeners.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            if (currentIcon == 1) {
                if (!icon1) {
                    // For example, input "  Some Name " becomes "some name" and matches only a
                    // rightName that is exactly that text. If the field still holds the template,
                    // the lowercased "type here: ..." never equals any rightName, so it counts as
                    // a miss.
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        icon1 = true;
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
            // These are separate ifs, not else-ifs, but only the block equal to currentIcon can
            // run, so a single tap scores at most once.
            if (currentIcon == 2) {
                if (!icon2) {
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
            }
            if (currentIcon == 3) {
                if (!icon3) {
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

            }
            if (currentIcon == 4) {
                if (!icon4) {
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

            }
            if (currentIcon == 5) {
                if (!icon5) {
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
            }
            if (currentIcon == 6) {
                if (!icon6) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        // On a correct answer this icon switches to its solved image, as icon 9
                        // does.
                        guessIcon.setImageResource(R.drawable.needforspeedunderground);
                        icon6 = true;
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
                if (!icon7) {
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
                if (!icon8) {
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
                if (!icon9) {
                    if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.pictionary);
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
        } catch (Exception e) {
            // Any exception is only logged. The interrupt calls below still run afterwards.
            e.printStackTrace();
        }
        // Here interrupt means registering the stop-and-prepare listener described on
        // SoundCorrect; it is called after start and does not stop the thread.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon without typing. If at least one hint remains and
     * the icon is unsolved, it sets the flag, lowers hint, copies it into hint_new, marks
     * hint_used, writes the name, counts the answer and locks the field. With zero hints, or on a
     * solved icon, nothing changes and no hint is spent.
     */
    public void useHint(View view) {
        SoundCorrect correct = new SoundCorrect();
        try {
            // For example, hint 1 on an unsolved icon 4 leaves hint 0 and hint_new 0. A second tap
            // then fails this test and does nothing.
            if (hint > 0) {
                if (currentIcon == 1) {
                    if (!icon1) {
                        icon1 = true;
                        // hint cannot drop below 0 here, because the outer test requires it to be
                        // positive and only the one block matching currentIcon can decrement it.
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
                if (currentIcon == 2) {
                    if (!icon2) {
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
                        numberOfCorrectAnswer++;
                        correct.start();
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
                        numberOfCorrectAnswer++;
                        correct.start();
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
                        numberOfCorrectAnswer++;
                        correct.start();
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                    }
                }
                if (currentIcon == 6) {
                    if (!icon6) {
                        icon6 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        // Icon 6, like icon 9, swaps to its solved image once a hint reveals it.
                        guessIcon.setImageResource(R.drawable.needforspeedunderground);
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
                if (currentIcon == 7) {
                    if (!icon7) {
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
                    if (!icon8) {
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
                    if (!icon9) {
                        icon9 = true;
                        hint--;
                        hintButton.setText(Integer.toString(hint));
                        guessIcon.setImageResource(R.drawable.pictionary);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers the stop-and-prepare listener after playback starts; the thread itself is not
        // stopped.
        correct.interrupt();
    }

    /**
     * Builds a filter with saturation 0, which turns every pixel grey and marks solved icons. A
     * new filter object is made on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Puts the template into the field as real text and places the cursor at index 11, the length
     * of "Type here: ". This way the cursor sits right after the prefix. Every caller passes a
     * template that begins with that prefix. A string shorter than 11 characters would make
     * setSelection throw.
     */
    public void setCursorEditText(String answer){
        answerInput.setText(answer);
        answerInput.setSelection(11);
        // While the template is still in the field, tapping clears both the template text and the
        // hint, and gaining focus clears the text, so the typed answer starts from an empty field
        // and is kept on later taps. Each call replaces the previous listeners with identical ones.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    // Clearing the hint as well means the template no longer shows behind the
                    // empty field while the player types. The next setCursorEditText call receives
                    // a freshly set hint from its caller.
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hasFocus test means losing focus never clears text; only gaining focus while
                // the template is still present does.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Writes the flags and the count every time the activity pauses, which includes leaving
     * through either return path, so progress is stored whenever the screen leaves the foreground.
     * commit writes the values synchronously.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences saveData = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor saveDataEdit = saveData.edit();
        saveDataEdit.putBoolean("Icon 1", icon1);
        saveDataEdit.putBoolean("Icon 2", icon2);
        saveDataEdit.putBoolean("Icon 3", icon3);
        saveDataEdit.putBoolean("Icon 4", icon4);
        saveDataEdit.putBoolean("Icon 5", icon5);
        saveDataEdit.putBoolean("Icon 6", icon6);
        saveDataEdit.putBoolean("Icon 7", icon7);
        saveDataEdit.putBoolean("Icon 8", icon8);
        saveDataEdit.putBoolean("Icon 9", icon9);
        saveDataEdit.putInt("Correct Answers", numberOfCorrectAnswer);
        saveDataEdit.commit();
    }

    /**
     * Keeps the per-visit values that preferences do not hold, namely the position, the ad
     * allowance and the hint state, so that onCreate can restore them over the intent extras after
     * a recreation. The solved flags are left out because onCreate reloads them from preferences.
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
     * Releases what this screen holds: the dialog if one was created, both ad objects and both
     * players. The null checks cover MediaPlayer.create returning null when a player could not be
     * built.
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
}
