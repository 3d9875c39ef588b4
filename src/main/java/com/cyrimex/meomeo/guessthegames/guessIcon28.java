/*
 * Runs the guessing screen for one level of nine icons. The player steps through the icons with
 * two arrow buttons, then either types a guess or spends a hint, and each solve sets that icon's
 * flag and raises the correct-answer count. onCreate and changeIcon load the current icon's
 * expected answer, shown name, image and blank pattern into shared fields, which checkResult and
 * useHint then read. Solved flags and the count are written to this activity's preferences in
 * onPause, while hints, the current icon and the ad allowance come from the starting intent or the
 * saved state. Rewarded videos add hints through the listener callbacks, and both exit paths
 * return all progress to Level28 as the activity result.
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
 * Guessing screen for level 28. currentIcon picks one of nine icons (1 to 9), and icon1..icon9 record which
 * of them are solved. These flags and the correct-answer count are kept in this activity's own
 * preferences. They are also handed back to Level28 as the result when the screen closes.
 */
public class guessIcon28 extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * guessIcon shows the current icon, and answerInput is shared by all nine icons. The same
     * field takes the typed guess, shows the blank pattern while an icon is unsolved, and shows
     * the shown name once it is solved.
     */
    ImageView guessIcon;
    EditText answerInput;
    /**
     * buttonAgree and buttonDecline belong to the reward dialog, not to the activity layout.
     * watchrewardvideo looks them up again each time it builds the dialog. hintButton's label is
     * the current hint count as a number.
     */
    Button checkingResult, returnButton, buttonAgree, buttonDecline, hintButton;
    ImageButton arrowButtonForth, arrowButtonBack;
    /**
     * rightName is the lowercase form that the trimmed, lowercased input must equal, and
     * displayName is the form written into the field on a solve. onCreate and changeIcon both set
     * them for the icon on show, so they always describe currentIcon.
     */
    String rightName, displayName;
    /**
     * currentIcon is the icon on show, which changeIcon keeps in 1..9 once it starts there. hint_new is
     * assigned next to every change of hint in this class.
     */
    int currentIcon, arrowDirection, hint, hint_new;
    /**
     * hint_used becomes true only in useHint, which also assigns hint_new. onBackPressed and
     * returnButton test it to pick which count goes back as "Remaining hints". The boxed Boolean
     * is unboxed by the == comparisons.
     */
    Boolean hint_used = false;
    /**
     * Set only by whenHintLocationFound, and sent to Level28 under the extra "Bonus Found".
     */
    Boolean bonusHintFound = false;
    /**
     * Both players start as empty placeholders. onCreate releases them and replaces them with
     * players built from raw resources, and the SoundCorrect and SoundWrong threads start these
     * two fields.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    /**
     * A click handler taking a View. It dismisses whichever dialog watchrewardvideo last built, so
     * that method must have run first, because video_dialog is null until then.
     */
    public void closeVideoDialog (View view) { //METHOD CLOSE VIDEO DIALOG
        video_dialog.dismiss();
    }

    /**
     * One solved flag per icon, numbered as currentIcon is. They start false, onCreate overwrites
     * them from preferences, and checkResult or useHint sets one true when its icon is solved. No
     * code in this class sets one back to false.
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

    //Ad
    private AdView mAdView;
    /**
     * The shared rewarded video instance from MobileAds, with this activity as its listener. It is
     * created in onCreate and destroyed in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * newallowedAds is how many reward videos may still be watched. randombonus2 is the icon
     * number (1 to 9) that carries the bonus hints.
     */
    int newallowedAds, randombonus, randombonus2;
    /**
     * Null until the first watchrewardvideo call that finds an allowance left. Every later such
     * call replaces it with a new Dialog.
     */
    Dialog video_dialog;
    TextView closeButton;
    /**
     * Becomes true in onRewardedVideoAdFailedToLoad and false again in onRewardedVideoAdLoaded.
     * watchrewardvideo reads it to choose between opening the dialog and retrying the load.
     */
    Boolean videoFail = false;
    /**
     * Restored from preferences in onCreate and raised by one on each solve. Because a solve also
     * sets the icon's flag, and both solving paths require the flag to be false, each icon adds to
     * this count at most once.
     */
    int numberOfCorrectAnswer = 0;

    /**
     * Runs when the bonus icon is solved, either by typing or by a hint. It adds two hints and
     * flags the bonus so Level28 learns it was found. Callers test currentIcon against randombonus2 only
     * inside a branch that requires the icon to be unsolved, so the bonus fires at most once.
     */
    public void whenHintLocationFound () {
        hint += 2;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        bonusHintFound = true;
        Toast.makeText(guessIcon28.this,"You unlocked 2 bonus hints!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // getPreferences opens a private file tied to this activity, the same one onCreate reads
        // from. Writing on every pause keeps solved icons even if the process is later killed.
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putBoolean("Icon 1",icon1);
        editor.putBoolean("Icon 2",icon2);
        editor.putBoolean("Icon 3",icon3);
        editor.putBoolean("Icon 4",icon4);
        editor.putBoolean("Icon 5",icon5);
        editor.putBoolean("Icon 6",icon6);
        editor.putBoolean("Icon 7",icon7);
        editor.putBoolean("Icon 8",icon8);
        editor.putBoolean("Icon 9",icon9);
        // The count is saved beside the flags so the two stay consistent when onCreate restores
        // them.
        editor.putInt("Correct Answers",numberOfCorrectAnswer);
        editor.putInt("Bonus location",randombonus2);
        // commit writes the values synchronously before onPause returns. Its boolean result is not
        // checked.
        editor.commit();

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
        // The dialog is dismissed before the window goes away. It is null if watchrewardvideo
        // never built one.
        if (video_dialog != null) video_dialog.dismiss();
        // Releases both ad objects created in onCreate. MediaPlayer.create may return null, hence
        // the null checks on the players below.
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        // super.onDestroy runs last, after this activity's own resources are released.
        super.onDestroy();
    }

    /**
     * Replaces the default back behaviour. It sets a result carrying all progress before
     * finishing, using the same extras as returnButton. The two methods build identical intents,
     * so any key added or renamed in one must be matched in the other.
     */
    public void onBackPressed () {
        Intent intent = new Intent(guessIcon28.this, Level28.class);
        // The extra keys here are the strings Level28 receives. "Remain ads" is the allowance left
        // after any onRewarded decrements on this screen.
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
        intent.putExtra("Bonus Found", bonusHintFound);
        intent.putExtra("Remain ads", newallowedAds);

        // hint_used is only set by useHint, which assigns hint_new alongside hint. Either branch
        // therefore sends the count shown on the hint button at that point.
        if (hint_used == true) {
            intent.putExtra("Remaining hints", hint_new);
        } else {
            intent.putExtra("Remaining hints", hint);
        }
        try {
            // setResult must come before finish for the result to reach the calling activity.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A layout click handler taking a View. It returns exactly the same result as onBackPressed.
     */
    public void returnButton (View view) {
        Intent intent = new Intent(guessIcon28.this, Level28.class);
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
        intent.putExtra("Bonus Found", bonusHintFound);
        intent.putExtra("Remain ads", newallowedAds);

        if (hint_used == true) {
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
     * Checks the typed answer for the current icon. Only the branch whose number equals currentIcon runs,
     * and only while that icon is unsolved, so tapping check on a solved icon does nothing. The
     * input is trimmed and lowercased before the comparison. So "  Firewatch " matches
     * "firewatch", but punctuation is kept, and "Rome: Total War" does not match "rome total war".
     */
    public void checkResult (View view) {
        // Both sound threads are created fresh on each call because a Thread can be started only
        // once. At most one of them is started, depending on whether the guess matches.
        SoundCorrect correct = new SoundCorrect();
        SoundWrong wrong = new SoundWrong();
        try {
            // Each block tests its icon number and its unsolved flag, so with currentIcon at 0 or
            // on a solved icon no block runs and no sound plays.
            if (currentIcon == 1 && icon1 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The bonus check runs before the flag is set, while the icon still counts as
                    // unsolved.
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    // The typed text is replaced with the shown name, and the field is then
                    // disabled so it cannot be edited again.
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.codename);
                    icon1 = true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    // start on the Thread calls SoundCorrect.run, which starts the shared player
                    // on that new thread.
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    // On a wrong guess the typed text is left in place so the player can correct
                    // it.
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();

                }
            }

            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hitmanbloodmoney);
                    icon2= true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    answerInput.setText(displayName);
                    // Unlike icons 1, 2 and 4, no image is swapped here: changeIcon and onCreate
                    // use the same drawable for icon 3 whether it is solved or not. The same holds
                    // for icons 5 to 9 below.
                    icon3 = true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.rometotalwar);
                    icon4 = true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    answerInput.setText(displayName);
                    icon6 = true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    answerInput.setText(displayName);
                    icon7 = true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);

                } else {
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    answerInput.setText(displayName);
                    icon8 = true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }

            if (currentIcon == 9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    correct.start();
                    numberOfCorrectAnswer++;
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                } else {
                    Toast.makeText(guessIcon28.this,"Try again!", Toast.LENGTH_SHORT).show();
                    wrong.start();
                }
            }
        } catch (Exception e) {
            // An exception is only printed. The two interrupt calls below still run afterwards.
            e.printStackTrace();

        }
        // These overridden interrupt methods do not stop any thread. Each one installs a
        // completion listener on its shared player, and it does so even for the thread that was
        // never started. When a sound finishes, the listener stops the player and prepares it
        // again so the next start can play.
        correct.interrupt();
        wrong.interrupt();
    }

    /**
     * Reveals the current icon at the cost of one hint and needs hint > 0. currentIcon is copied once, so
     * exactly one branch can match and hint never drops below zero. If the revealed icon holds the
     * bonus, two hints are added before one is spent: 3 hints become 3 + 2 - 1 = 4.
     */
    public void useHint (View view) {
        // Only the success sound is needed, since every path through this method that spends a
        // hint counts as a solve.
        SoundCorrect correct = new SoundCorrect();

        try {
            // With zero hints nothing happens and no message is shown. On a solved icon no branch
            // matches, so no hint is spent either.
            if (hint > 0) {
                if (currentIcon == 1 && icon1 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }
                    // The flag is set before the count changes. This keeps the later branches'
                    // unsolved checks false for this icon.
                    icon1 = true;
                    // Any bonus has already been added by this point, so the decrement is applied
                    // to the raised count.
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    // This marks that hint_new carries the count to return to Level28.
                    hint_used = true;
                    answerInput.setText(displayName);
                    // The revealed image is shown at once, without the grey filter. The filter is
                    // applied only when the icon is shown again through changeIcon or onCreate.
                    guessIcon.setImageResource(R.drawable.codename);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 2 && icon2 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    icon2 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.hitmanbloodmoney);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 3 && icon3 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    icon3 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 4 && icon4 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    icon4 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.rometotalwar);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 5 && icon5 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    icon5 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 6 && icon6 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    icon6 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 7 && icon7 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    icon7 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 8 && icon8 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    icon8 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

                if (currentIcon == 9 && icon9 ==false) {
                    if (currentIcon == randombonus2 ) {
                        whenHintLocationFound();
                    }

                    icon9 = true;
                    hint--;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(guessIcon28.this,"Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer++;
                    correct.start();
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        correct.interrupt();
    }

    /**
     * Steps to the previous or next icon, wrapping from 1 to 9 and from 9 to 1. It then reloads
     * the answer fields, image and input state for the new icon, so checkResult and useHint act on
     * it.
     */
    public void changeIcon (View view) {

        // Each arrow view must carry a tag that parses as an integer. A value of 100 steps back,
        // 200 steps forward, and any other number changes nothing.
        arrowDirection = Integer.parseInt(view.getTag().toString());

        if (arrowDirection == 100) {
            // Typed text is cleared before the switch. Each case then writes either the shown name
            // or the blank pattern into the field.
            answerInput.setText("");

            // Stepping back from 5 gives 4. From 1 the else-if below wraps to 9, and with
            // currentIcon at 0 neither test matches, so only the text is cleared.
            if (currentIcon > 1) {
                currentIcon--;

                switch (currentIcon) {
                    case 1 :
                        rightName = "codenames";
                        displayName = "Codenames";

                        // A solved icon shows its revealed image and shown name, and the field is
                        // locked. The saturation-zero filter then greys the image.
                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.codename);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            // An unsolved icon 1 shows a different drawable from the one used
                            // after it is solved.
                            guessIcon.setImageResource(R.drawable.codenamexyz);
                            // The pattern has one underscore per letter of rightName, with two
                            // spaces between words, so a nine-letter one-word answer gets nine
                            // underscores. The hint must be set first because setCursorEditText is
                            // passed getHint's text and relies on its "Type here: " prefix.
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            // setColorFilter(0) replaces any grey filter left from a solved icon
                            // with a transparent tint. Without it the unsolved image would stay
                            // grey.
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2 :
                        rightName = "hitman blood money";
                        displayName = "Hitman: Blood Money";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.hitmanbloodmoney);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.hitmanbloodmoneyxyz);
                            // A three-word answer whose words have 6, 5 and 5 letters gives
                            // "______  _____  _____".
                            answerInput.setHint("Type here: ______  _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3 :
                        rightName = "firewatch";
                        displayName = "Firewatch";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.firewatch);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            // For this icon the solved and unsolved branches load the same
                            // drawable. Only the field state and the filter differ between them.
                            guessIcon.setImageResource(R.drawable.firewatch);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4 :
                        rightName = "rome total war";
                        displayName = "Rome: Total War";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.rometotalwar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.rometotalwarxyz);
                            // Words of 4, 5 and 3 letters after punctuation is dropped give "____
                            // _____  ___". rightName holds the same words with single spaces and
                            // no colon.
                            answerInput.setHint("Type here: ____  _____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5 :
                        rightName = "waking mars";
                        displayName = "Waking Mars";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wakingmars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.wakingmars);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6 :
                        rightName = "lego marvel avengers";
                        displayName = "Lego Marvel Avengers";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.legomarvelavengers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.legomarvelavengers);
                            answerInput.setHint("Type here: ____  ______  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7 :
                        rightName = "toca hair salon 3";
                        displayName = "Toca Hair Salon 3";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tocahairsalon3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.tocahairsalon3);
                            // A single-character final word still gets its own underscore: four
                            // words of 4, 4, 5 and 1 characters.
                            answerInput.setHint("Type here: ____  ____  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8 :
                        rightName = "castle defense";
                        displayName = "Castle Defense";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.castledefense);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.castledefense);
                            answerInput.setHint("Type here: ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9 :
                        rightName = "just 2 pics";
                        displayName = "Just 2 Pics";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.just2pics);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.just2pics);
                            answerInput.setHint("Type here: ____  _  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 1) {
                currentIcon = 9;
                if (currentIcon == 9) {

                    rightName = "just 2 pics";
                    displayName = "Just 2 Pics";
                    if (icon9 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.just2pics);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.just2pics);
                        answerInput.setHint("Type here: ____  _  ____");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

        // Forward steps mirror the backward ones. Case 1 of the switch below is reached only when
        // currentIcon was 0 before the increment, as happens when the intent had no "Icon chosen"
        // extra.
        if (arrowDirection == 200) {
            answerInput.setText("");
            // Stepping forward from 8 gives 9, and from 9 the else-if wraps to 1.
            if (currentIcon < 9) {
                currentIcon++;

                switch (currentIcon) {
                    case 1 :
                        rightName = "codenames";
                        displayName = "Codenames";

                        if (icon1 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.codename);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());

                        } else {
                            guessIcon.setImageResource(R.drawable.codenamexyz);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 2 :
                        rightName = "hitman blood money";
                        displayName = "Hitman: Blood Money";
                        if (icon2 == true) {
                            guessIcon.setImageResource(R.drawable.hitmanbloodmoney);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.hitmanbloodmoneyxyz);
                            // The blank pattern must match the one in the backward switch and in
                            // onCreate for the same icon, or the field would look different
                            // depending on how the player arrived.
                            answerInput.setHint("Type here: ______  _____  _____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 3 :
                        rightName = "firewatch";
                        displayName = "Firewatch";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.firewatch);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.firewatch);
                            answerInput.setHint("Type here: _________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 4 :
                        rightName = "rome total war";
                        displayName = "Rome: Total War";
                        if (icon4 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.rometotalwar);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.rometotalwarxyz);
                            answerInput.setHint("Type here: ____  _____  ___");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 5 :
                        rightName = "waking mars";
                        displayName = "Waking Mars";
                        if (icon5 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.wakingmars);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.wakingmars);
                            answerInput.setHint("Type here: ______  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 6 :
                        rightName = "lego marvel avengers";
                        displayName = "Lego Marvel Avengers";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.legomarvelavengers);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.legomarvelavengers);
                            answerInput.setHint("Type here: ____  ______  ________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 7 :
                        rightName = "toca hair salon 3";
                        displayName = "Toca Hair Salon 3";
                        if (icon7 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.tocahairsalon3);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.tocahairsalon3);
                            answerInput.setHint("Type here: ____  ____  _____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 8 :
                        rightName = "castle defense";
                        displayName = "Castle Defense";
                        if (icon8 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.castledefense);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.castledefense);
                            answerInput.setHint("Type here: ______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;

                    case 9 :
                        rightName = "just 2 pics";
                        displayName = "Just 2 Pics";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.just2pics);
                            answerInput.setCursorVisible(false);
                            answerInput.setEnabled(false);
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.just2pics);
                            answerInput.setHint("Type here: ____  _  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);
                            answerInput.setEnabled(true);
                            guessIcon.setColorFilter(0);
                        }
                        break;
                }
            } else if (currentIcon == 9) {
                currentIcon = 1;
                if (currentIcon == 1) {

                    rightName = "codenames";
                    displayName = "Codenames";
                    if (icon1 == true) {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.codename);
                        answerInput.setCursorVisible(false);
                        answerInput.setEnabled(false);
                        guessIcon.setColorFilter(greyOutIcon());
                    } else {
                        guessIcon.setImageResource(R.drawable.codenamexyz);
                        answerInput.setHint("Type here: _________");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);
                        answerInput.setEnabled(true);
                        guessIcon.setColorFilter(0);
                    }
                }
            }
        }

    }

    //METHOD BUTTON WATCH REWARDVIDEO
    public void watchrewardvideo(View view) {
        // videoFail stays true until a later load succeeds; a tap while it is true starts one.
        if (videoFail == false) {

            // The allowance comes from Level28 and is lowered only in onRewarded. With 1 left the
            // dialog opens, and at 0 the message below is shown instead.
            if (newallowedAds >= 1) {
                // A new dialog and new button listeners are built on every tap. Opening it again
                // replaces the earlier reference held in video_dialog.
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);
                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);

                video_dialog.show();

                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no video has loaded yet, the tap does nothing and the dialog stays
                        // open. The player can then decline or close it.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                });

                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Declining only closes the dialog. No video is shown and the allowance is
                        // unchanged.
                        video_dialog.dismiss();

                    }
                });
            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            // Starts a new load. A later success clears videoFail, so the next tap opens the
            // dialog.
            loadRewardedVideoAd();
        }
    }

    /**
     * Called at start, after each close and on a tap after a failed load, so another video is
     * ready. The outcome arrives in onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    /**
     * No hint is granted here; onRewarded grants it, so a video closed early earns nothing. A new
     * load starts first so the next request has a video ready. It also dismisses the asking
     * dialog, which watchrewardvideo must have created.
     */
    @Override public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
        video_dialog.dismiss();
    }

    /**
     * Fires only for a video watched through. It grants the hint and counts the allowance; the new
     * value goes back to Level28 as "Remain ads".
     */
    @Override public void onRewarded(RewardItem reward) {
        hint++;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(guessIcon28.this,"You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
        newallowedAds--;
    }

    /**
     * RewardedVideoAdListener requires every callback. The ones with empty bodies here need no
     * action from this screen.
     */
    @Override public void onRewardedVideoAdLeftApplication() {
    }

    @Override public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // After a failed load, every later tap on the watch button shows the unavailable message
        // and retries until a load succeeds.
        videoFail = true;

    }

    @Override public void onRewardedVideoAdLoaded() {
        // From here on, the next tap on the watch button opens the dialog, and Agree can show the
        // loaded video.
        videoFail = false;
    }

    @Override public void onRewardedVideoAdOpened() {
    }

    @Override public void onRewardedVideoStarted() {
    }

    @Override public void onRewardedVideoCompleted() {
    }


    /**
     * Builds the screen, starts both ad loads, restores solved flags from preferences and counts
     * from the intent or saved state, then sets up the icon Level28 chose. This is the only place
     * the answer fields are filled before the first arrow tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //HIDE STATUS BAR
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before any findViewById call below, or those lookups would return
        // null.
        setContentView(R.layout.activity_guess_icon28);

        //BANNER ADS (ADMOB)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads independently of the rewarded video and is not referenced again until
        // onDestroy.
        mAdView.loadAd(adRequest);

        //REWARDED VIDEO ADS (ADMOB)
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so the loaded or failed callback reaches this
        // activity.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        // This is the same activity-private file that onPause writes. The defaults passed in are
        // the fields' initial values, so on a first run every icon is unsolved and the count is 0.
        SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
        icon1 = pref.getBoolean("Icon 1", icon1);
        icon2 = pref.getBoolean("Icon 2", icon2);
        icon3 = pref.getBoolean("Icon 3", icon3);
        icon4 = pref.getBoolean("Icon 4", icon4);
        icon5 = pref.getBoolean("Icon 5", icon5);
        icon6 = pref.getBoolean("Icon 6", icon6);
        icon7 = pref.getBoolean("Icon 7", icon7);
        icon8 = pref.getBoolean("Icon 8", icon8);
        icon9 = pref.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = pref.getInt("Correct Answers", numberOfCorrectAnswer);

        // The placeholder players are released before being replaced. MediaPlayer.create returns a
        // player that is already prepared, so start can be called directly on it.
        soundCorrect.release();
        soundCorrect = MediaPlayer.create(this,R.raw.musicbox);
        soundWrong.release();
        soundWrong = MediaPlayer.create(this,R.raw.pigoink);

        Intent intent = getIntent();
        // The icon chosen on Level28. If the extra is missing, currentIcon stays 0 and no case below
        // matches.
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        // The allowance Level28 passed in, which goes back to it as "Remain ads" after any rewards
        // earned here.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // The hint count comes from the caller, or from the saved state after a recreation, not
        // from preferences.
        hint = intent.getIntExtra("Hints", hint);
        // After a recreation getIntent still returns the original intent, so these saved values
        // override the counts read from it just above.
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        // The hint button shows the count before any icon is drawn.
        hintButton.setText(Integer.toString(hint));
        randombonus = intent.getIntExtra("Random Hint Location", randombonus);
        randombonus2 = pref.getInt("Bonus location", randombonus2);
        // The bonus location used by checkResult and useHint is the one Level28 passed under
        // "Random Hint Location".
        randombonus2 = randombonus;
        hintButton.setText(Integer.toString(hint));

        // Each case first sets the unsolved image, answer and blank pattern, then overrides the
        // image and field if the icon is already solved. With currentIcon at 0 no case runs, and
        // rightName stays null until an arrow tap.
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.codenamexyz);
                rightName = "codenames";
                answerInput.setHint("Type here: _________");
                displayName = "Codenames";
                setCursorEditText(answerInput.getHint().toString());
                // A solved icon still gets setCursorEditText's listeners first. They have no
                // effect once the field is disabled and holds the shown name.
                if (icon1 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.codename);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 2:
                guessIcon.setImageResource(R.drawable.hitmanbloodmoneyxyz);
                rightName = "hitman blood money";
                answerInput.setHint("Type here: ______  _____  _____");
                displayName = "Hitman: Blood Money";
                setCursorEditText(answerInput.getHint().toString());
                if (icon2 == true) {
                    guessIcon.setImageResource(R.drawable.hitmanbloodmoney);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 3:
                guessIcon.setImageResource(R.drawable.firewatch);
                rightName = "firewatch";
                answerInput.setHint("Type here: _________");
                displayName = "Firewatch";
                setCursorEditText(answerInput.getHint().toString());
                // The drawable set above is already the revealed one for this icon, so a solved
                // icon 3 needs only the text, the lock and the grey filter.
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 4:
                guessIcon.setImageResource(R.drawable.rometotalwarxyz);
                rightName = "rome total war";
                answerInput.setHint("Type here: ____  _____  ___");
                displayName = "Rome: Total War";
                setCursorEditText(answerInput.getHint().toString());
                if (icon4 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.rometotalwar);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 5:
                guessIcon.setImageResource(R.drawable.wakingmars);
                rightName = "waking mars";
                answerInput.setHint("Type here: ______  ____");
                displayName = "Waking Mars";
                setCursorEditText(answerInput.getHint().toString());
                if (icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 6:
                guessIcon.setImageResource(R.drawable.legomarvelavengers);
                rightName = "lego marvel avengers";
                answerInput.setHint("Type here: ____  ______  ________");
                displayName = "Lego Marvel Avengers";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 7:
                guessIcon.setImageResource(R.drawable.tocahairsalon3);
                rightName = "toca hair salon 3";
                answerInput.setHint("Type here: ____  ____  _____  _");
                displayName = "Toca Hair Salon 3";
                setCursorEditText(answerInput.getHint().toString());
                if (icon7 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 8:
                guessIcon.setImageResource(R.drawable.castledefense);
                rightName = "castle defense";
                answerInput.setHint("Type here: ______  _______");
                displayName = "Castle Defense";
                setCursorEditText(answerInput.getHint().toString());
                if (icon8 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

            case 9:
                guessIcon.setImageResource(R.drawable.just2pics);
                rightName = "just 2 pics";
                answerInput.setHint("Type here: ____  _  ____");
                displayName = "Just 2 Pics";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;

        }

    }

    /**
     * Fills the field with text and puts the cursor at index 11, just after "Type here: " (10
     * characters plus the space). The text must be at least 11 characters long, or setSelection
     * throws. While the field still shows this text, focusing it clears the text and a tap clears
     * both the text and the hint, so the player types into an empty field. Each call replaces the
     * earlier listeners.
     */
    public void setCursorEditText (String text) {
        // Callers pass the hint text, so the field starts out holding exactly its own hint. The
        // two listeners below compare against this to detect that nothing has been typed yet.
        answerInput.setText(text);
        answerInput.setSelection(11);

        answerInput.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    // With the text cleared, EditText displays its hint as a placeholder, so the
                    // blank pattern stays visible while the player types.
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }

    /**
     * Builds a color matrix with saturation 0, turning the image into shades of grey. A new filter
     * is created on each call, and setColorFilter(0) in changeIcon removes it again.
     */
    public ColorMatrixColorFilter greyOutIcon () {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * A Thread whose run starts the shared wrong-answer player. Calling start on it runs run on a
     * new thread. interrupt is overridden without calling the Thread version, so it never sets the
     * thread's interrupt flag.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();
        }

        public void interrupt() {
            // setOnCompletionListener replaces the earlier listener, so repeated calls leave
            // exactly one listener on the player.
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // After stop, a MediaPlayer must be prepared again before start will work.
                        // stop followed by prepare leaves it ready to replay from the beginning.
                        // prepare can throw, and that failure is only printed.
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
     * The success-sound counterpart of SoundWrong, working the same way on the shared soundCorrect
     * player.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            soundCorrect.start();
        }

        public void interrupt() {
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // This follows the same stop-then-prepare order as SoundWrong, so the next
                        // success sound can play from the beginning.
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
