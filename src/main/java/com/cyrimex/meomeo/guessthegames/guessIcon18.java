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
 * One screen of level 18. It shows one of nine icons, checks typed guesses, spends or earns hints,
 * and reports solved icons back to Level18.
 */
public class guessIcon18 extends AppCompatActivity implements RewardedVideoAdListener {

    private AdView mAdView;//Admob advertising

    /**
     * currentIcon is the icon now shown, kept between 1 and 9 by changeIcon. randombonus2 is the icon number
     * that holds the bonus hint.
     */
    int currentIcon, newallowedAds, hint, hint_new, arrowDirection, randombonus, randombonus2;

    //Hint related variables
    Boolean hint_used = false, bonusHintFound = false;

    //Dialog Ad related
    private RewardedVideoAd mRewardedVideoAd;//Video ads
    Dialog video_dialog;

    String rightName, displayName;

    EditText answerInput;

    Button checkingResult, returnButton, hintButton, buttonAgree, buttonDecline;

    ImageView guessIcon;

    /**
     * These players are replaced in onCreate by MediaPlayer.create, which returns players that are
     * already prepared.
     */
    MediaPlayer soundCorrect = new MediaPlayer();
    MediaPlayer soundWrong = new MediaPlayer();

    //Boolean variables, indicating whether or not in each theme has the player guess correctly
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false,
            icon7 = false, icon8 = false, icon9 = false;

    ImageButton arrowButtonForth, arrowButtonBack;

    /**
     * Restored from preferences in onCreate and increased once for each newly solved icon.
     */
    int numberOfCorrectAnswer = 0;

    /**
     * When true, the watch button only shows a message instead of the asking dialog.
     */
    Boolean videoFail = false;

    TextView closeButton;

    //Close Video dialog
    public void closeVideoDialog(View view) {
        video_dialog.dismiss();
    }

    //Function activated when watch rewarded video ad, press a button
    public void watchrewardvideo(View view) {
        // videoFail is set by the ad load callbacks. Until a load fails, the dialog is offered
        // even if the ad has not loaded yet.
        if(videoFail == false) {
            if (newallowedAds >= 1) {
                video_dialog = new Dialog(this);
                video_dialog.setContentView(R.layout.rewardvideoasking);
                closeButton = video_dialog.findViewById(R.id.closeXButton);


                buttonAgree = video_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = video_dialog.findViewById(R.id.buttonDecline);
                video_dialog.show();



                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If no ad has finished loading, tapping agree does nothing and the dialog
                        // stays open.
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

            } else {
                Toast.makeText(this, "You have used up reward videos for today.", Toast.LENGTH_SHORT).show();
            }

        }
        else {
            Toast.makeText(this, "Video not available. Please return later.", Toast.LENGTH_SHORT).show();
            loadRewardedVideoAd();
        }
    }

    //Functions related to loading Rewarded Video from Admob
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    //What happens when video is closed; the bonus hint is earned in onRewarded
    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded ad can be shown only once, so the next one is requested as soon as this one
        // closes.
        loadRewardedVideoAd();
        // The asking dialog stays open underneath the ad until this dismiss.
        video_dialog.dismiss();
    }


    @Override
    public void onRewardedVideoStarted() {

    }
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoAdLoaded() {
        // A later successful load makes the watch button usable again after an earlier failure.
        videoFail = false;
    }
    @Override
    public void onRewardedVideoCompleted() {

    }
    @Override
    public void onRewardedVideoAdOpened() {

    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Blocks the watch dialog until a later load succeeds.
        videoFail = true;
    }
    //The player watched the video through: spend one allowed video and earn a bonus hint
    @Override
    public void onRewarded(RewardItem rewardItem) {
        newallowedAds = newallowedAds - 1;
        hint = hint + 1;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        Toast.makeText(this, "You earned 1 bonus hint!", Toast.LENGTH_SHORT).show();
    }

    //Whenever a bonus hint is found inside the answer
    public void whenHintLocationFound() {
        hint = hint + 1;
        hint_new = hint;
        hintButton.setText(Integer.toString(hint));
        bonusHintFound = true;
        Toast.makeText(this, "You unlocked a secret bonus hint!", Toast.LENGTH_SHORT).show();
    }

    //When the back button pressed, do the same thing as return button
    @Override
    public void onBackPressed() {
        // Builds the same result as returnButton. Any key added to one must be added to the other,
        // and to Level18 where they are read.
        Intent return_i = new Intent(this, Level18.class);
        return_i.putExtra("Number of Correct", numberOfCorrectAnswer);

        return_i.putExtra("Icon 1", icon1);
        return_i.putExtra("Icon 2", icon2);
        return_i.putExtra("Icon 3", icon3);
        return_i.putExtra("Icon 4", icon4);
        return_i.putExtra("Icon 5", icon5);
        return_i.putExtra("Icon 6", icon6);
        return_i.putExtra("Icon 7", icon7);
        return_i.putExtra("Icon 8", icon8);
        return_i.putExtra("Icon 9", icon9);

        return_i.putExtra("Bonus Found", bonusHintFound);

        // Sends back how many reward videos are still allowed. This count already includes any
        // video watched through in this activity.
        return_i.putExtra("Remain ads", newallowedAds);

        //Send back new hint number only if used them once in this activity
        if (hint_used == true) {
            return_i.putExtra("Remaining hints", hint_new);
        }
        else {
            return_i.putExtra("Remaining hints", hint);
        }

        try
        {
            // RESULT_OK is the result code Level18 gets together with these extras.
            this.setResult(RESULT_OK, return_i);
            this.finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Return button; when pressed, send all the extra information back to the main level activity
    public void returnButton(View view) {
        Intent return_i = new Intent(this, Level18.class);
        return_i.putExtra("Number of Correct", numberOfCorrectAnswer);

        return_i.putExtra("Icon 1", icon1);
        return_i.putExtra("Icon 2", icon2);
        return_i.putExtra("Icon 3", icon3);
        return_i.putExtra("Icon 4", icon4);
        return_i.putExtra("Icon 5", icon5);
        return_i.putExtra("Icon 6", icon6);
        return_i.putExtra("Icon 7", icon7);
        return_i.putExtra("Icon 8", icon8);
        return_i.putExtra("Icon 9", icon9);

        return_i.putExtra("Bonus Found", bonusHintFound);

        return_i.putExtra("Remain ads", newallowedAds);

        //Send back new hint number only if used them once in this activity
        if (hint_used == true) {
            return_i.putExtra("Remaining hints", hint_new);
        }
        else {
            return_i.putExtra("Remaining hints", hint);
        }

        try
        {
            this.setResult(RESULT_OK, return_i);
            this.finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Check result button, when the player write guess and click on it
    public void checkResult(View view) {
        // New thread objects are made on every click, because a Thread can be started only once.
        SoundCorrect correctSoundPlayer = new SoundCorrect();
        SoundWrong wrongSoundPlayer = new SoundWrong();
        try
        {
            // Each branch also requires the icon to be unsolved. This keeps a solved icon from
            // adding to numberOfCorrectAnswer a second time.
            if (currentIcon == 1 && icon1 == false) {
                // The guess is trimmed and lowercased before comparing, so rightName must be all
                // lowercase with no punctuation. For example, "Leo's Fortune" is matched as "leos
                // fortune", and the colon in the Grand Theft Auto name is left out.
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    // The field shows displayName, with its capitals and punctuation, once the
                    // answer is accepted.
                    answerInput.setText(displayName);
                    icon1 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    // Disabling the field makes a solved icon read-only until changeIcon
                    // re-enables it for an unsolved one.
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    // A wrong guess leaves the field editable and the counters unchanged.
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
            if (currentIcon == 2 && icon2 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    // Icons 2, 3, 6, 7 and 8 show an "xyz" image while unsolved. A correct answer
                    // swaps in the plain image. The other icons use the same image in both states.
                    guessIcon.setImageResource(R.drawable.civ4);
                    icon2 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
            if (currentIcon == 3 && icon3 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon3 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                    guessIcon.setImageResource(R.drawable.lastwill);

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
            if (currentIcon == 4 && icon4 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon4 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
            if (currentIcon == 5 && icon5 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon5 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
            if (currentIcon == 6 && icon6 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon6 = true;
                    guessIcon.setImageResource(R.drawable.gtasanandreas);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
            if (currentIcon == 7 && icon7 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemoncrystal);
                    icon7 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
            if (currentIcon == 8 && icon8 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pvzgardenwarfare);
                    icon8 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
            if (currentIcon == 9 && icon9 == false) {
                if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                    answerInput.setText(displayName);
                    icon9 = true;
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    correctSoundPlayer.start();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }
                }
                else {
                    Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                    wrongSoundPlayer.start();
                }
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Calling interrupt on the thread that was never started only sets its listener. This is
        // harmless and keeps both players rearmed.
        correctSoundPlayer.interrupt();
        wrongSoundPlayer.interrupt();
    }

    //Use hint reveals the whole answer of the current icon
    public void useHint(View view) {
        SoundCorrect correctSoundPlayer = new SoundCorrect();
        try
        {
            // With no hints left nothing happens, not even a message. When hint is above 0 but the
            // current icon is already solved, no hint is spent either.
            if (hint > 0) {
                if (currentIcon == 1 && icon1 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        // The bonus can fire only once per icon, because the icon flag is set true
                        // right after and the outer test then fails.
                        whenHintLocationFound();
                    }

                    icon1 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
                if (currentIcon == 2 && icon2 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }

                    icon2 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.civ4);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
                if (currentIcon == 3 && icon3 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }

                    icon3 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.lastwill);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
                if (currentIcon == 4 && icon4 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }

                    icon4 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
                if (currentIcon == 5 && icon5 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }

                    icon5 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
                if (currentIcon == 6 && icon6 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }

                    icon6 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    guessIcon.setImageResource(R.drawable.gtasanandreas);
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
                if (currentIcon == 7 && icon7 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }

                    icon7 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemoncrystal);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
                if (currentIcon == 8 && icon8 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }

                    icon8 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pvzgardenwarfare);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
                if (currentIcon == 9 && icon9 == false) {

                    //Bonus hint location found
                    if (currentIcon == randombonus2) {
                        whenHintLocationFound();
                    }

                    icon9 = true;
                    hint = hint - 1;
                    hintButton.setText(Integer.toString(hint));
                    hint_new = hint;
                    hint_used = true;
                    answerInput.setText(displayName);
                    Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                    numberOfCorrectAnswer = numberOfCorrectAnswer + 1;
                    correctSoundPlayer.start();
                    answerInput.setCursorVisible(false);//Make cursor invisible
                    answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                }
            }
        }


        catch (Exception e)
        {
            e.printStackTrace();
        }
        correctSoundPlayer.interrupt();
    }

    //Change icon, when the player presses the back or forth arrow
    public void changeIcon(View view) {
        // The arrow buttons carry numeric tags, 100 for back and 200 for forth. A tag that is not
        // a number would throw NumberFormatException here.
        arrowDirection = Integer.parseInt(view.getTag().toString());
        //Back arrow, decrease currentIcon
        if(arrowDirection == 100) {
            // Clears the previous icon's text before the new icon's answer or pattern is shown.
            answerInput.setText("");
            // Moving back from icon 1 wraps to icon 9.
            if (currentIcon>1) {
                currentIcon = currentIcon-1;
                switch(currentIcon)
                {
                    case 1:
                        rightName = "tricky test 2";
                        displayName = "Tricky Test 2";
                        // A solved icon is shown with its plain image, greyed out, and locked. An
                        // unsolved one shows its pattern and accepts input.
                        if(icon1 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.trickytest2);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.trickytest2);
                            answerInput.setHint("Type here: ______  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            // Color 0 is fully transparent, so this tint leaves the image's pixels
                            // as they are. It undoes the grey filter from a solved icon.
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 2:
                        rightName = "civilization 4";
                        displayName = "Civilization IV";
                        if(icon2 == true)
                        {
                            guessIcon.setImageResource(R.drawable.civ4);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.civ4xyz);
                            answerInput.setHint("Type here: ____________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 3:
                        rightName = "last will";
                        displayName = "Last Will";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lastwill);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.lastwillxyz);
                            answerInput.setHint("Type here: ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 4:
                        rightName = "shadowmatic";
                        displayName = "Shadowmatic";
                        if(icon4 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.shadowmatic);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.shadowmatic);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 5:
                        rightName = "onmyoji";
                        displayName = "Onmyoji";
                        if(icon5 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.onmyoji);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.onmyoji);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 6:
                        rightName = "grand theft auto san andreas";
                        // The "\n" breaks the long name across two lines in the field. Only
                        // displayName has it, because rightName is compared against the player's
                        // single-line input.
                        displayName = "Grand Theft Auto: \nSan Andreas";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gtasanandreas);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.gtasanandreasxyz);
                            answerInput.setHint("Type here: _____  _____  ____  \n___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 7:
                        rightName = "pokemon crystal";
                        displayName = "Pokemon Crystal";
                        if(icon7 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemoncrystal);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.pokemoncrystalxyz);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 8:
                        rightName = "plants vs zombies garden warfare";
                        displayName = "Plants vs Zombies: \nGarden Warfare";
                        if(icon8 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pvzgardenwarfare);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.pvzgardenwarfarexyz);
                            answerInput.setHint("Type here: ______  __  _______  \n______  _______");
                            answerInput.setCursorVisible(true);//Make cursor visible
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 9:
                        rightName = "leos fortune";
                        displayName = "Leo's Fortune";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.leosfortune);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.leosfortune);
                            answerInput.setHint("Type here: ____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                }
            }
            else if (currentIcon==1)
            {
                // currentIcon was just set to 9, so the following test always passes.
                currentIcon = 9;
                if(currentIcon==9)
                {
                    rightName = "leos fortune";
                    displayName = "Leo's Fortune";
                    if(icon9 == true)
                    {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.leosfortune);
                        answerInput.setCursorVisible(false);//Make cursor invisible
                        answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else
                    {
                        guessIcon.setImageResource(R.drawable.leosfortune);
                        answerInput.setHint("Type here: ____  _______");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);//Make cursor visible
                        answerInput.setEnabled(true);//Allows users to make changes to the input
                        guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                    }
                }
            }
        }

        //Forth arrow, increase currentIcon
        if(arrowDirection == 200) {
            answerInput.setText("");
            // Moving forth from icon 9 wraps to icon 1.
            if (currentIcon < 9) {
                currentIcon = currentIcon+1;
                switch(currentIcon)
                {
                    case 1:
                        rightName = "tricky test 2";
                        displayName = "Tricky Test 2";
                        if(icon1 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.trickytest2);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.trickytest2);
                            answerInput.setHint("Type here: ______  ____  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 2:
                        rightName = "civilization 4";
                        displayName = "Civilization IV";
                        if(icon2 == true)
                        {
                            guessIcon.setImageResource(R.drawable.civ4);
                            answerInput.setText(displayName);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.civ4xyz);
                            answerInput.setHint("Type here: ____________  _");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 3:
                        rightName = "last will";
                        displayName = "Last Will";
                        if (icon3 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.lastwill);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.lastwillxyz);
                            answerInput.setHint("Type here: ____  ____");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 4:
                        rightName = "shadowmatic";
                        displayName = "Shadowmatic";
                        if(icon4 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.shadowmatic);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.shadowmatic);
                            answerInput.setHint("Type here: ___________");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 5:
                        rightName = "onmyoji";
                        displayName = "Onmyoji";
                        if(icon5 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.onmyoji);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.onmyoji);
                            answerInput.setHint("Type here: _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 6:
                        rightName = "grand theft auto san andreas";
                        displayName = "Grand Theft Auto: \nSan Andreas";
                        if (icon6 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.gtasanandreas);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.gtasanandreasxyz);
                            answerInput.setHint("Type here: _____  _____  ____  \n___  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 7:
                        rightName = "pokemon crystal";
                        displayName = "Pokemon Crystal";
                        if(icon7 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pokemoncrystal);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.pokemoncrystalxyz);
                            answerInput.setHint("Type here: _______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 8:
                        rightName = "plants vs zombies garden warfare";
                        displayName = "Plants vs Zombies: \nGarden Warfare";
                        if(icon8 == true)
                        {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.pvzgardenwarfare);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        }
                        else
                        {
                            guessIcon.setImageResource(R.drawable.pvzgardenwarfarexyz);
                            answerInput.setHint("Type here: ______  __  _______  \n______  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                    case 9:
                        rightName = "leos fortune";
                        displayName = "Leo's Fortune";
                        if (icon9 == true) {
                            answerInput.setText(displayName);
                            guessIcon.setImageResource(R.drawable.leosfortune);
                            answerInput.setCursorVisible(false);//Make cursor invisible
                            answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                            guessIcon.setColorFilter(greyOutIcon());
                        } else {
                            guessIcon.setImageResource(R.drawable.leosfortune);
                            answerInput.setHint("Type here: ____  _______");
                            setCursorEditText(answerInput.getHint().toString());
                            answerInput.setCursorVisible(true);//Make cursor visible
                            answerInput.setEnabled(true);//Allows users to make changes to the input
                            guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                        }
                        break;
                }
            }
            else if (currentIcon==9)
            {
                currentIcon=1;
                // currentIcon was just set to 1, so this test always passes.
                if(currentIcon==1)
                {
                    rightName = "tricky test 2";
                    displayName = "Tricky Test 2";
                    if(icon1 == true)
                    {
                        answerInput.setText(displayName);
                        guessIcon.setImageResource(R.drawable.trickytest2);
                        answerInput.setCursorVisible(false);//Make cursor invisible
                        answerInput.setEnabled(false);//Does not allow users to make any changes to the input
                        guessIcon.setColorFilter(greyOutIcon());
                    }
                    else
                    {
                        guessIcon.setImageResource(R.drawable.trickytest2);
                        answerInput.setHint("Type here: ______  ____  _");
                        setCursorEditText(answerInput.getHint().toString());
                        answerInput.setCursorVisible(true);//Make cursor visible
                        answerInput.setEnabled(true);//Allows users to make changes to the input
                        guessIcon.setColorFilter(0);//Icon's color is normal, not greyed out
                    }
                }
            }
        }
    }


    //Sets up ads, views, saved progress and the chosen icon
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess_icon18);

        //Admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        // The banner ad loads once when the activity is created.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Rewarded Video Ad

        mRewardedVideoAd =  MobileAds.getRewardedVideoAdInstance(this);
        // This activity receives all rewarded video callbacks, so the close handler runs here.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Loading starts right away, so an ad may be ready when the player first taps the video
        // button.
        loadRewardedVideoAd();

        answerInput = findViewById(R.id.answerInput);
        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);
        hintButton = findViewById(R.id.hintButton);
        guessIcon = findViewById(R.id.imageView3);
        arrowButtonForth = findViewById(R.id.imageForth);
        arrowButtonBack = findViewById(R.id.imageBack);

        //Load the state saved when pressing Home button
        SharedPreferences Save_i = getPreferences(MODE_PRIVATE);
        // Each saved value is read with the current field value as its default, so the defaults
        // apply only when nothing has been saved yet.
        icon1 = Save_i.getBoolean("Icon 1", icon1);
        icon2 = Save_i.getBoolean("Icon 2", icon2);
        icon3 = Save_i.getBoolean("Icon 3", icon3);
        icon4 = Save_i.getBoolean("Icon 4", icon4);
        icon5 = Save_i.getBoolean("Icon 5", icon5);
        icon6 = Save_i.getBoolean("Icon 6", icon6);
        icon7 = Save_i.getBoolean("Icon 7", icon7);
        icon8 = Save_i.getBoolean("Icon 8", icon8);
        icon9 = Save_i.getBoolean("Icon 9", icon9);
        numberOfCorrectAnswer = Save_i.getInt("Correct Answers", numberOfCorrectAnswer);

        //Sound effect when submit the right answer
        soundCorrect.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);

        //Sound when answer wrong
        soundWrong.release();
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);

        //Getting information from the Main Activity
        Intent intent = getIntent();
        //Level chosen
        currentIcon = intent.getIntExtra("Icon chosen", currentIcon);
        //Ads available
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);
        // The count arrives under "Hints" but is returned under "Remaining hints". Level18 must
        // use both names.
        hint = intent.getIntExtra("Hints", hint);
        if (savedInstanceState != null) {
            currentIcon = savedInstanceState.getInt("Icon chosen", currentIcon);
            newallowedAds = savedInstanceState.getInt("Remain ads", newallowedAds);
            hint = savedInstanceState.getInt("Hints", hint);
            hint_new = savedInstanceState.getInt("Hint new", hint_new);
            hint_used = savedInstanceState.getBoolean("Hint used", hint_used);
        }
        hintButton.setText(Integer.toString(hint));
        //Bonus location
        randombonus = intent.getIntExtra("Random Hint Location", randombonus);
        randombonus2 = Save_i.getInt("Bonus location", randombonus2);
        // Whatever was read from preferences above is replaced by the value from the intent.
        randombonus2 = randombonus;
        hintButton.setText(Integer.toString(hint));


        // currentIcon comes from the caller and is expected to be 1 to 9. Any other value matches no case,
        // leaving rightName null, so no guess can match and useHint changes nothing.
        switch(currentIcon)
        {
            case 1:
                guessIcon.setImageResource(R.drawable.trickytest2);
                rightName = "tricky test 2";
                answerInput.setHint("Type here: ______  ____  _");
                displayName = "Tricky Test 2";
                setCursorEditText(answerInput.getHint().toString());
                if(icon1 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 2:
                guessIcon.setImageResource(R.drawable.civ4xyz);
                rightName = "civilization 4";
                answerInput.setHint("Type here: ____________  _");
                displayName = "Civilization IV";
                setCursorEditText(answerInput.getHint().toString());
                if(icon2 == true) {
                    guessIcon.setImageResource(R.drawable.civ4);
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 3:
                guessIcon.setImageResource(R.drawable.lastwillxyz);
                rightName = "last will";
                answerInput.setHint("Type here: ____  ____");
                displayName = "Last Will";
                setCursorEditText(answerInput.getHint().toString());
                if (icon3 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.lastwill);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 4:
                guessIcon.setImageResource(R.drawable.shadowmatic);
                rightName = "shadowmatic";
                answerInput.setHint("Type here: ___________");
                displayName = "Shadowmatic";
                setCursorEditText(answerInput.getHint().toString());
                if(icon4 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 5:
                guessIcon.setImageResource(R.drawable.onmyoji);
                rightName = "onmyoji";
                answerInput.setHint("Type here: _______");
                displayName = "Onmyoji";
                setCursorEditText(answerInput.getHint().toString());
                if(icon5 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 6:
                guessIcon.setImageResource(R.drawable.gtasanandreasxyz);
                rightName = "grand theft auto san andreas";
                answerInput.setHint("Type here: _____  _____  ____  \n___  _______");
                displayName = "Grand Theft Auto: \nSan Andreas";
                setCursorEditText(answerInput.getHint().toString());
                if (icon6 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.gtasanandreas);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 7:
                guessIcon.setImageResource(R.drawable.pokemoncrystalxyz);
                rightName = "pokemon crystal";
                answerInput.setHint("Type here: _______  _______");
                displayName = "Pokemon Crystal";
                setCursorEditText(answerInput.getHint().toString());
                if(icon7 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pokemoncrystal);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 8:
                guessIcon.setImageResource(R.drawable.pvzgardenwarfarexyz);
                rightName = "plants vs zombies garden warfare";
                answerInput.setHint("Type here: ______  __  _______  \n______  _______");
                displayName = "Plants vs Zombies: \nGarden Warfare";
                setCursorEditText(answerInput.getHint().toString());
                if(icon8 == true) {
                    answerInput.setText(displayName);
                    guessIcon.setImageResource(R.drawable.pvzgardenwarfare);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
                break;
            case 9:
                guessIcon.setImageResource(R.drawable.leosfortune);
                rightName = "leos fortune";
                answerInput.setHint("Type here: ____  _______");
                displayName = "Leo's Fortune";
                setCursorEditText(answerInput.getHint().toString());
                if (icon9 == true) {
                    answerInput.setText(displayName);
                    answerInput.setCursorVisible(false);
                    answerInput.setEnabled(false);
                    guessIcon.setColorFilter(greyOutIcon());
                }
        }

    }
    //Function responsible for setting the cursor before space for users to type in
    public void setCursorEditText(String s) {
        // The pattern is written into the field as real text, not only as a hint, so the cursor
        // has characters to sit among.
        answerInput.setText(s);
        // "Type here: " is 11 characters, so index 11 puts the cursor right after the prefix,
        // before the first underscore. Every hint passed in must be at least 11 characters, or
        // setSelection throws.
        answerInput.setSelection(11);
        //When clicking on the text field while it still shows the pattern, make everything disappear
        answerInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both text and hint on tap means the guess the player types does not
                // start with the pattern text. checkResult compares the whole field content. A
                // typed guess is not cleared.
                if (answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                    answerInput.setHint("");
                }
            }
        });
        //The first tap on an unfocused field only focuses it, so clear the pattern text on focus too (the hint stays)
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && answerInput.getText().toString().equals(answerInput.getHint().toString())) {
                    answerInput.setText("");
                }
            }
        });
        // A field that already has focus gets no focus change, so its blanks are cleared here.
        if (answerInput.hasFocus()) answerInput.setText("");
    }
    //Make icon grey
    public ColorMatrixColorFilter greyOutIcon() {
        //Colour matrix with no saturation
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all color, so solved icons are drawn in greys.
        matrix.setSaturation(0);

        //Make it grey
        return new ColorMatrixColorFilter(matrix);
    }
    //Save the current stage of level when pressing Home button, using Shared Preferences
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor save = getPreferences(MODE_PRIVATE).edit();
        save.putBoolean("Icon 1", icon1);
        save.putBoolean("Icon 2", icon2);
        save.putBoolean("Icon 3", icon3);
        save.putBoolean("Icon 4", icon4);
        save.putBoolean("Icon 5", icon5);
        save.putBoolean("Icon 6", icon6);
        save.putBoolean("Icon 7", icon7);
        save.putBoolean("Icon 8", icon8);
        save.putBoolean("Icon 9", icon9);
        // Stored under "Correct Answers", while the result intent uses "Number of Correct". The
        // two key sets are separate.
        save.putInt("Correct Answers", numberOfCorrectAnswer);
        // Saved under "Bonus location". onCreate reads it back, then takes the intent's value.
        save.putInt("Bonus location", randombonus2);
        // commit writes synchronously, so the values are stored before the activity can be
        // stopped.
        save.commit();
    }

    //Keep the icon, hints and ads available over a recreation (e.g. rotation)
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Icon chosen", currentIcon);
        outState.putInt("Remain ads", newallowedAds);
        outState.putInt("Hints", hint);
        outState.putInt("Hint new", hint_new);
        outState.putBoolean("Hint used", hint_used);
    }

    //Release ads, dialog and sound players when the activity is destroyed
    @Override
    protected void onDestroy() {
        if (video_dialog != null) video_dialog.dismiss();
        mRewardedVideoAd.destroy(this);
        mAdView.destroy();
        if (soundCorrect != null) soundCorrect.release();
        if (soundWrong != null) soundWrong.release();
        super.onDestroy();
    }

    //Sound effects when get the answer right

    public class SoundCorrect extends Thread{
        /**
         * Runs on a new thread only when start() is called. Calling run() directly would play on
         * the UI thread.
         */
        public void run(){
            soundCorrect.start();
        }

        /**
         * This overrides Thread.interrupt, so it never interrupts the thread. It only attaches the
         * completion listener that rearms the player.
         */
        public void interrupt(){
            //When the sound file finished playing
            soundCorrect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                //Method executed when sound file finished playing
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    //Reset the player so the sound can be played again
                    try
                    {
                        // After playback a MediaPlayer must be stopped and prepared again before
                        // start can replay it. Without this reset the next correct answer would be
                        // silent.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //Sound effects when get the answer wrong

    public class SoundWrong extends Thread{
        public void run(){
            soundWrong.start();
        }

        public void interrupt(){
            //When the sound file finished playing
            soundWrong.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                //Method executed when sound file finished playing
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    //Reset the player so the sound can be played again
                    try
                    {
                        // The same stop and prepare reset as for the correct sound, so the wrong
                        // sound can play on every failed guess.
                        mediaPlayer.stop();
                        mediaPlayer.prepare();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
