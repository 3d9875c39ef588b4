/*
 * Runs a quiz screen over nine icons: it shows the icon at currentIcon, checks the typed name, and
 * lets the player spend a hint or earn one through a rewarded video. onCreate reads the solved
 * flags and the correct count from this activity's preferences. It takes the icon index, hints and
 * ad allowance from the launching intent, and a saved bundle takes precedence over the intent.
 * checkResult and useHint mark icons solved, changeIcon moves between them, and the ad callbacks
 * adjust videoFail, hint and newallowedAds. onPause saves the solved state, and back or return
 * hands everything to the caller through setResult.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
 * Registered in onCreate as the listener of the rewarded video instance, so the loading, reward
 * and closing events of that ad arrive in the callback methods below on this activity.
 */
public class guessIcon26 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Picks which count the result intent sends as "Remaining hints": hint_new when true, hint
     * otherwise. Only useHint sets it. useHint and onRewarded both copy hint into hint_new right
     * after changing it, so both choices give the same number. For example, with 3 hints and one
     * used, 2 is sent either way.
     */
    Boolean hint_used = false;
    /**
     * Banner view found in onCreate. It gets one ad request there and is destroyed in onDestroy.
     */
    private AdView mAdView;
    /**
     * Rewarded video instance obtained in onCreate. A new load is requested at start, after each
     * close, and whenever an offer is refused because the last load failed.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Built anew by each offer in watchrewardvideo and null until the first one, which is why
     * onDestroy checks it before dismissing. The rewarded ad is shown only from this dialog's
     * agree button.
     */
    Dialog video_dialog;

    /**
     * Looked up from the dialog's own layout each time watchrewardvideo builds it, so they refer
     * to the current dialog. closeButton gets no listener in this class.
     */
    TextView closeButton;
    Button buttonAgree, buttonDecline;

    /**
     * hint is the current count and hint_new its copy once a hint is spent or earned.
     * newallowedAds is the number of rewarded videos left. currentIcon is the shown icon, from 1 to 9.
     */
    int hint, newallowedAds, hint_new, currentIcon;

    /**
     * Shows the current icon's drawable. A grey filter from greyOutIcon marks a solved icon when
     * it is displayed, and changeIcon clears the filter again for unsolved ones.
     */
    ImageView guessIcon;
    /**
     * Looked up in onCreate and not otherwise used in this class. changeIcon reads the direction
     * from the tag of whichever view it is given.
     */
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * Doubles as the display. Unsolved icons prefill it with the hint pattern, while solved icons
     * show displayName and disable it so it cannot be edited.
     */
    EditText answerInput;
    /**
     * hintButton shows the remaining hint count as its label and is refreshed whenever hint
     * changes.
     */
    Button checkingResult, hintButton, returnButton;

    /**
     * Parsed from the clicked view's tag in changeIcon. Only 100 and 200 are acted on, and any
     * other value leaves the screen unchanged.
     */
    int arrowDirection;
    /**
     * rightName is the expected answer in lower case. checkResult compares it with the input after
     * trim and toLowerCase, so typing "  ABC " matches a rightName of "abc". displayName is what
     * the field shows once solved and can differ from the answer, as for icon 7, whose display
     * text has two lines.
     */
    String rightName, displayName;

    /**
     * Hold placeholder players until onCreate releases them and assigns players created from raw
     * sound resources. The nested threads start whichever player the field holds at the time they
     * run.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * Solved flag per icon, numbered like currentIcon. The flags are saved in onPause and returned to the
     * caller.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false,
            icon8 = false, icon9 = false;

    /**
     * Count of solved icons. It is read from preferences, incremented once per newly solved icon
     * by checkResult or useHint, saved in onPause and returned as "Number of Correct".
     */
    int numberOfCorrectAnswer = 0;
    /**
     * Set by the load callbacks. It starts false, so the first offer can open the dialog before
     * any load has finished, and the agree button then does nothing until the ad reports loaded.
     */
    Boolean videoFail = false;

    /**
     * Plays the correct-answer sound from a new thread, and run only calls start on the shared
     * player. interrupt is overridden and never calls the Thread version. It only installs a
     * completion listener that stops and re-prepares the player once playback ends, so the next
     * start can replay it.
     */
    public class SoundCorrect extends Thread {
        @Override
        public void run() {
            soundCorrect.start();
        }

        @Override
        public void interrupt() {
            // Called from checkResult and useHint after the thread is started. A repeated call
            // just replaces the previous listener.
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // A stopped player must be prepared again before it can start, so without
                        // prepare the next start would not play.
                        mp.stop();
                        mp.prepare();
                    }catch (Exception e){
                        // prepare can throw. The exception is printed and the player is left
                        // stopped.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Same pattern as SoundCorrect, for the wrong-answer player.
     */
    public class SoundWrong extends Thread {
        @Override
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
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    /**
     * Takes a View so it can serve as a click handler. It dismisses the dialog most recently built
     * by watchrewardvideo, which must exist when this runs.
     */
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }

    /**
     * Persists only the solved flags and the correct count; onCreate reads the same keys back.
     * Hints and the ad allowance are not written here and travel through intents and the instance
     * state bundle instead.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // getPreferences uses a file named after this activity, so these keys do not mix with the
        // same keys in other activities.
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        // Keys "Icon 1" to "Icon 9" match those read in onCreate and those sent in the result
        // intent.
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
        // commit writes synchronously before onPause returns, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * Uses the same keys as the launching intent, so onCreate reads both with one set of names and
     * values from this bundle replace the intent's. Solved flags are kept in preferences instead.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving currentIcon makes recreation reopen the icon the player navigated to, not the one
        // first passed in by the caller.
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    /**
     * Dismisses any open dialog, frees the rewarded and banner ads, and releases both sound
     * players before calling super. The ad fields are assigned in onCreate, so this relies on
     * onCreate having run.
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

    /**
     * Replaces the default back behaviour. Instead of calling super, it sends the same result as
     * returnButton and finishes. The explicit Level26 component does not route anything, because
     * setResult delivers the intent as data to whichever activity started this one for a result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Level26.class);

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

        // Sends back the allowance, reduced by one for each reward earned on this screen.
        intent.putExtra("Remain ads", newallowedAds);

        // Example: starting with 3 hints, using one and then earning one by video leaves hint and
        // hint_new both at 3, so 3 is sent on either branch.
        if (hint_used) {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }

        // finish runs only after setResult, so the caller receives the data. If setResult throws,
        // the exception is printed and the activity stays open.
        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Button handler with the same payload as onBackPressed. A new extra added to one must be
     * added to the other, or the result would depend on how the screen was left.
     */
    public void returnButton(View view) {
        Intent intent = new Intent(this, Level26.class);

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
        } else {
            intent.putExtra("Remaining hints", hint);
        }

        try {
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * At most one block can match, since currentIcon holds a single value. Each block requires its icon to
     * be unsolved, so numberOfCorrectAnswer rises at most once per icon. With currentIcon outside 1..9
     * nothing happens and no sound plays.
     */
    public void checkResult(View view) {

        // A Thread can be started only once, so fresh objects are made on each check, and at most
        // one of the two is started.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();

        try {
            if (currentIcon == 1 && !icon1) {
                // The input is trimmed and lower-cased before comparing. A field still showing its
                // prefilled pattern never matches, since "type here: ..." differs from every
                // rightName.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // Writes the display text and then disables the field. Together with the icon1
                    // guard above, this makes further taps on the check button do nothing for this
                    // icon.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    // Incremented only here and in useHint, each time behind the unsolved flag, so
                    // one screen can raise the count by at most nine.
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    // Any mismatch, including an empty field, gives this message and the wrong
                    // sound. Nothing else changes, so the player may try again.
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 2 && !icon2) {

                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon2 = true;
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 3 && !icon3) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Icons 3 to 5 and 7 to 9 show a different drawable while unsolved, so the
                    // solved one is set here, while icons 1, 2 and 6 keep one drawable. The grey
                    // filter is not applied on solving; it appears when the icon is shown again by
                    // changeIcon or onCreate.
                    guessIcon.setImageResource(R.drawable.nostale);
                    icon3 = true;
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 4 && !icon4) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.bayonetta);
                    icon4 = true;
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 5 && !icon5) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemondiamond);
                    icon5 = true;
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }

            }
            if (currentIcon == 6 && !icon6) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 7 && !icon7) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon7 = true;
                    guessIcon.setImageResource(R.drawable.yugiohjoeythepassion);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 8 && !icon8) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon8 = true;
                    guessIcon.setImageResource(R.drawable.residentevil2);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
            if (currentIcon == 9 && !icon9) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thelittleprince);
                    icon9 = true;
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon26.this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        }catch (Exception e){
            // Any exception in the checks is printed, and the interrupt calls below still run.
            e.printStackTrace();
        }

        // Both players get their completion listener each time, even the one not started. Setting
        // it again just replaces the previous listener.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Spends one hint to solve the current icon without typing. It acts only when hint is above
     * zero and the current icon is unsolved, and otherwise returns silently with no message and no
     * sound. Example: hint 1 on unsolved icon 4 leaves hint at 0, the button reads "0", hint_new
     * is 0 and hint_used is true.
     */
    public void useHint(View view) {
        // Only the correct sound is used here. A fresh thread is made per call because a Thread
        // can be started only once.
        SoundCorrect correct = new SoundCorrect();

        try {
            // Checked once for the whole method. At most one block below matches, so hint drops by
            // at most one and cannot go negative.
            if (hint > 0) {

                if (currentIcon == 1 && !icon1) {
                    icon1 = true;
                    hint--;
                    // The label is refreshed right after the decrement, so it matches the count
                    // that will be returned.
                    hintButton.setText(Integer.toString(hint));
                    // These two feed the "Remaining hints" extra chosen in onBackPressed and
                    // returnButton.
                    hint_new = hint;
                    hint_used = true;
                    // Shows the answer as if typed. The decrement happens only inside a matching
                    // block, so tapping the hint button on a solved icon costs nothing.
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    // As in checkResult, the solved drawable replaces the unsolved one for this
                    // icon.
                    guessIcon.setImageResource(R.drawable.nostale);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    guessIcon.setImageResource(R.drawable.bayonetta);
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    guessIcon.setImageResource(R.drawable.pokemondiamond);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 7 && !icon7) {
                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.yugiohjoeythepassion);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 8 && !icon8) {
                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.residentevil2);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
                if (currentIcon == 9 && !icon9) {
                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    guessIcon.setImageResource(R.drawable.thelittleprince);
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon26.this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // Installs the completion listener that re-prepares the correct-answer player, whether or
        // not it was started.
        correct.interrupt();
    }

    /**
     * Steps to the neighbouring icon and rebuilds the screen for it. Each target sets rightName
     * and displayName, then shows either the solved state or the unsolved one. The solved state
     * has the display text, a disabled field and the grey filter; the unsolved state has the hint
     * pattern prefilled, an enabled field and the filter cleared. The per-icon answer, display
     * text, hint pattern and drawables are written twice here and once more in onCreate, so
     * changing one icon means editing all three.
     */
    public void changeIcon(View view) {

        // The clicked view must carry a numeric tag, since a missing or non-numeric tag throws
        // here and nothing catches it.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        // Backward: from 3 it goes to 2, and from 1 it wraps to 9. If currentIcon is 0 or out of range,
        // neither branch matches and only the text is cleared.
        if (arrowDirection == 100) {
            // Cleared first so leftover typing from the previous icon does not remain. The
            // branches below then write their own text.
            answerInput.setText("");
            // A value above 9 also steps down here; 10, for example, becomes 9 and gets case 9's
            // setup.
            if (currentIcon > 1) {
                currentIcon--;
                switch (currentIcon){
                    case 1:
                        rightName = "reigns her majesty";
                        displayName = "Reigns Her Majesty";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.reignhermajesty);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            // Saturation 0 draws the solved icon in grey, and a new filter object
                            // is built on each call.
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.reignhermajesty);
                            answerInput.setHint("Type here: ______  ___  _______");
                            // Copies the hint just set into the field and puts the cursor after
                            // its "Type here: " prefix. setHint must come first because
                            // setCursorEditText reads the hint.
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // setColorFilter with a colour blends with SRC_ATOP, and a fully
                            // transparent colour leaves the image unchanged. This removes any grey
                            // left from a solved icon shown before.
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 2:
                        rightName = "prune";
                        displayName = "Prune";
                        if (icon2) {
                            // Solved and unsolved states of icon 2 use the same drawable; only the
                            // filter and the field differ.
                            guessIcon.setImageResource(R.drawable.prune);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.prune);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }

                        break;
                    case 3:
                        rightName = "nostale";
                        displayName = "Nostale";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nostale);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // Icon 3's unsolved drawable differs from the solved one used in the
                            // branch above.
                            guessIcon.setImageResource(R.drawable.nostalexyz);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 4:
                        rightName = "bayonetta";
                        displayName = "Bayonetta";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bayonetta);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.bayonettaxyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 5:
                        rightName = "pokemon diamond";
                        displayName = "Pokemon Diamond";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemondiamond);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pokemondiamondxyz);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 6:
                        rightName = "guns of glory";
                        displayName = "Guns of Glory";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gunsofglory);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.gunsofglory);
                            answerInput.setHint("Type here: ____  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }

                        break;
                    case 7:
                        rightName = "joey the passion";
                        // The display text has a line break and more words than rightName, so the
                        // solved field shows two lines while the player types only the shorter
                        // answer.
                        displayName = "Yu-Gi-Oh! Power of Chaos \nJoey the Passion";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohjoeythepassion);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.yugiohjoeythepassionxyz);
                            // Unlike the other patterns, this one reveals the first letter of each
                            // word, and the field will be prefilled with it.
                            answerInput.setHint("Type here: J___  t__  P______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 8:
                        rightName = "resident evil 2";
                        displayName = "Resident Evil 2";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevil2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.residentevil2xyz);
                            answerInput.setHint("Type here: ________  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 9:
                        rightName = "the little prince";
                        displayName = "The Little Prince";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thelittleprince);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thelittleprincexyz);
                            answerInput.setHint("Type here: ___  ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;

                }

            } else if (currentIcon == 1) {
                // Wraps from the first icon to the last; the setup that follows repeats case 9 of
                // the switch.
                currentIcon = 9;
                if (currentIcon == 9) {
                    rightName = "the little prince";
                    displayName = "The Little Prince";
                    if (icon9) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.thelittleprince);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.thelittleprincexyz);
                        answerInput.setHint("Type here: ___  ______  ______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(Color.TRANSPARENT);
                    }
                }
            }
        }

        // Forward: from 8 it goes to 9, and from 9 it wraps to 1. An currentIcon of 0, left when no "Icon
        // chosen" extra arrived, steps to 1.
        if (arrowDirection == 200) {
            answerInput.setText("");
            // Any value below 9 steps up, so 0 becomes 1, while a negative value steps to a number
            // that matches no case.
            if (currentIcon < 9) {
                currentIcon++;
                switch (currentIcon){
                    case 1:
                        rightName = "reigns her majesty";
                        displayName = "Reigns Her Majesty";
                        if (icon1) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.reignhermajesty);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.reignhermajesty);
                            answerInput.setHint("Type here: ______  ___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 2:
                        rightName = "prune";
                        displayName = "Prune";
                        if (icon2) {
                            guessIcon.setImageResource(R.drawable.prune);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.prune);
                            answerInput.setHint("Type here: _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }

                        break;
                    case 3:
                        rightName = "nostale";
                        displayName = "Nostale";
                        if (icon3) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.nostale);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.nostalexyz);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 4:
                        rightName = "bayonetta";
                        displayName = "Bayonetta";
                        if (icon4) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.bayonetta);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.bayonettaxyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 5:
                        rightName = "pokemon diamond";
                        displayName = "Pokemon Diamond";
                        if (icon5) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemondiamond);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.pokemondiamondxyz);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 6:
                        rightName = "guns of glory";
                        displayName = "Guns of Glory";
                        if (icon6) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gunsofglory);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.gunsofglory);
                            answerInput.setHint("Type here: ____  __  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }

                        break;
                    case 7:
                        rightName = "joey the passion";
                        displayName = "Yu-Gi-Oh! Power of Chaos \nJoey the Passion";
                        if (icon7) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.yugiohjoeythepassion);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.yugiohjoeythepassionxyz);
                            answerInput.setHint("Type here: J___  t__  P______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 8:
                        rightName = "resident evil 2";
                        displayName = "Resident Evil 2";
                        if (icon8) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.residentevil2);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.residentevil2xyz);
                            answerInput.setHint("Type here: ________  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                    case 9:
                        rightName = "the little prince";
                        displayName = "The Little Prince";
                        if (icon9) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.thelittleprince);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.thelittleprincexyz);
                            answerInput.setHint("Type here: ___  ______  ______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(Color.TRANSPARENT);
                        }
                        break;
                }

            } else if (currentIcon == 9) {
                // Wraps from the last icon to the first and repeats case 1's setup.
                currentIcon = 1;
                if (currentIcon == 1) {
                    rightName = "reigns her majesty";
                    displayName = "Reigns Her Majesty";
                    if (icon1) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.reignhermajesty);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.reignhermajesty);
                        answerInput.setHint("Type here: ______  ___  _______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(Color.TRANSPARENT);
                    }
                }
            }
        }

    }

    /**
     * Offers a rewarded video for one bonus hint. It is blocked while the last load failed
     * (videoFail), which also requests a new load, or when newallowedAds is below 1.
     */
    public void watchrewardvideo(View view) {

        if (!videoFail) {

            if (newallowedAds >= 1) {

                // Creates a new dialog each time, and the field keeps only the latest.
                // closeVideoDialog, the decline button and onRewardedVideoAdClosed dismiss this
                // one.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton =video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();

                // Shows the ad only when it has finished loading. Otherwise the tap does nothing
                // and the dialog stays open.
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRewardedVideoAd.isLoaded()) {
                            // From here the ad's listener callbacks take over: onRewarded grants
                            // the hint, and onRewardedVideoAdClosed dismisses this dialog and
                            // loads the next ad.
                            mRewardedVideoAd.show();
                        }
                    }
                });

                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining spends no allowance, because newallowedAds changes only in
                        // onRewarded.
                        video_dialog.dismiss();
                    }
                });
            } else {
                // Reached when newallowedAds is 0 or below. This includes the case where the
                // caller sent no "Remain ads" extra and no saved bundle restores one, which leaves
                // it at 0.
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Retries the load. videoFail is cleared only by onRewardedVideoAdLoaded, so a later
            // tap opens the dialog once that load succeeds.
            loadRewardedVideoAd();
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts an asynchronous load. The outcome arrives in onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad, which set videoFail.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * Fires only when the video was watched through, so the bonus hint is granted and one
     * allowance spent here. The amount in the RewardItem is not used.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // Example: hint 2 becomes 3, hint_new becomes 3 and the button reads "3".
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        // watchrewardvideo offers a video only while this is at least 1. Starting from 1, a reward
        // leaves 0, and the next tap shows the used-up message instead.
        newallowedAds--;
    }

    /**
     * Required by the listener interface; leaving the app from the ad needs no action here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * No hint is granted here, so closing the ad early earns nothing. A new ad is requested
     * because a loaded rewarded ad can be shown only once.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        // Returns the player to the quiz screen. The dialog was opened by watchrewardvideo, the
        // only place the ad is shown from.
        video_dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The error code is not examined, so any failure blocks offers until a later load
        // succeeds.
        videoFail = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Re-enables offers in watchrewardvideo.
        videoFail = false;
    }

    /**
     * Opening, starting and completing the video need no action here, because the hint is granted
     * only in onRewarded.
     */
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
     * Builds the screen in a fixed order: layout, ads and views first, then saved progress from
     * preferences. Next come the icon index and counters from the intent and any saved bundle, and
     * last the setup of the starting icon. Unlike changeIcon, the unsolved cases here set no
     * enabled state and no filter; they leave the views as inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this activity's window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must come before the findViewById calls below, which return views from this layout.
        setContentView(R.layout.activity_guess_icon26);

        //Inserting the AdMob code
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");
        // The banner loads once here and is destroyed in onDestroy.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is attached before the first load, so its success or failure reaches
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
        //Setting up Shared Preferences

        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);

        // The defaults are the current field values, false and 0, so a first run reads every icon
        // as unsolved with no correct answers.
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

        // The placeholder players from the field initialisers are released before new players
        // built from raw resources replace them.
        soundCorrect.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);

        soundWrong.release();
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        Intent intent = getIntent();
        // currentIcon is the 1-based icon index chosen by the caller. Without the extra it stays 0, no case
        // below matches, and rightName stays null.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // Missing extras leave these at 0. Then no rewarded video can be offered, and useHint does
        // nothing until a reward raises hint.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        hint = intent.getIntExtra("Hints", hint);
        // After recreation the saved bundle replaces the intent values, which still hold what the
        // screen was launched with. hint_new and hint_used come only from the bundle.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // Set after both sources are read, so the label shows the final count.
        hintButton.setText(Integer.toString(hint));

        // Each case sets the hint before setCursorEditText, which copies the hint into the field.
        // For a solved icon that text is then overwritten with displayName, so only unsolved icons
        // show the pattern.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.reignhermajesty);
                rightName = "reigns her majesty";
                answerInput.setHint("Type here: ______  ___  _______");
                displayName = "Reigns Her Majesty";
                setCursorEditText(answerInput.getHint().toString());
                if (icon1) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.prune);
                rightName = "prune";
                answerInput.setHint("Type here: _____");
                displayName = "Prune";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                // Icons 3 to 5 and 7 to 9 start with the unsolved drawable and switch to the
                // solved one only if the flag is set.
                guessIcon.setImageResource(R.drawable.nostalexyz);
                rightName = "nostale";
                answerInput.setHint("Type here: _______");
                displayName = "Nostale";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.nostale);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.bayonettaxyz);
                rightName = "bayonetta";
                answerInput.setHint("Type here: _________");
                displayName = "Bayonetta";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.bayonetta);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.pokemondiamondxyz);
                rightName = "pokemon diamond";
                answerInput.setHint("Type here: _______  _______");
                displayName = "Pokemon Diamond";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemondiamond);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.gunsofglory);
                rightName = "guns of glory";
                answerInput.setHint("Type here: ____  __  _____");
                displayName = "Guns of Glory";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.yugiohjoeythepassionxyz);
                rightName = "joey the passion";
                answerInput.setHint("Type here: J___  t__  P______");
                displayName = "Yu-Gi-Oh! Power of Chaos \nJoey the Passion";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.yugiohjoeythepassion);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.residentevil2xyz);
                rightName = "resident evil 2";
                answerInput.setHint("Type here: ________  ____  _");
                displayName = "Resident Evil 2";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.residentevil2);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.thelittleprincexyz);
                rightName = "the little prince";
                answerInput.setHint("Type here: ___  ______  ______");
                displayName = "The Little Prince";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.thelittleprince);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
        }
    }

    /**
     * Returns a new filter on each call. Saturation 0 maps every colour to grey while keeping
     * alpha, so transparent parts of the icon stay transparent.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Prefills the answer field with inputName and sets up the listeners that clear it. Callers
     * pass the field's current hint, so the text equals the hint, which is the condition both
     * listeners test.
     */
    public void setCursorEditText(String inputName) {

        answerInput.setText(inputName);
        // Places the cursor right after the 11-character prefix "Type here: ". The shortest hint
        // passed here, "Type here: _____", has 16 characters, so the position is in range.
        answerInput.setSelection(11);
        // Focusing or tapping the field wipes the prefilled text while it still equals the hint,
        // so the player types into an empty box; a tap also wipes the hint. Each call replaces
        // the previous listeners; it does not add more.
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only while the prefill is untouched; once the player has typed anything,
                // taps leave the text alone. Clearing the hint as well means the empty field shows
                // no placeholder.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clears the text but keeps the hint, so the empty field shows the pattern as a
                // placeholder until a tap clears that too.
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");


    }
}
