/*
 * Runs one level of a nine-icon guessing game. Each icon button opens guessIcon3 with the chosen
 * icon, the current hint count and the remaining ad count; its result greys out answered icons and
 * sets a star rating from the total of correct answers. Three or more correct unlocks the next
 * level and, the first time a star tier is reached, offers a bonus screen (whatYearLogo1) whose
 * hint bonus is added to the hint count. Icon states, stars, unlock flags, bonus use and the hint
 * and ad counts are written to the activity's private preferences in onPause and read back in
 * onCreate. Leaving by back or by the proceed button returns these values to LevelLayers as the
 * activity result, and an interstitial ad is loaded at start, shown on exit if ready, and reloaded
 * after each close.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Level3 extends AppCompatActivity {
    public final static String EXTRA_MESSAGE="com.example.meomeo.myapplication.ClickedIcon";
    Dialog dialog;
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    TextView closeButton, bonusResult;
    ImageView imageTreasure, imageBonusYesNo;
    //note down all buttons
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true, savedNextUnlockable;
    /**
     * Set once a star tier is reached and saved as "Next Level Button"; when it is true, onCreate
     * shows the proceed button and hides the back-to-selection button.
     */
    Boolean nextLevelButton = false;
    Button backToLevelSelection,proceedLevel,buttonBonus;
    /**
     * Decides the result code on exit: RESULT_OK when true, RESULT_CANCELED otherwise. It is
     * restored from "Next Unlockable" only when the stored value is true.
     */
    boolean nextLevelUnlockable = false;
    /**
     * levelTobeUnlocked is sent back to LevelLayers as "Level Number". currentStarNumber runs 0 to
     * 3 and numberCorrectAnswer is the running total reported by guessIcon3.
     */
    int levelTobeUnlocked = 4, currentStarNumber = 0, numberCorrectAnswer=0;
    /**
     * Per-icon "answered" flags copied from the guessIcon3 result bundle. They are read only when
     * that result is RESULT_OK, to decide which buttons to grey out.
     */
    Boolean icon1= false, icon2= false, icon3= false, icon4= false, icon5= false, icon6= false, icon7= false, icon8= false, icon9= false;
    /**
     * hint_new is the live hint count that is passed to the child screens and reported on exit.
     * hint holds the count from the starting intent, and bonushint the amount returned by the
     * bonus screen.
     */
    int iconChosen, hint_new, hint, bonushint, currentallowedAds, newallowedAds;
    /**
     * Once true, and saved under "Bonus Level Used", later star results show the proceed button at
     * once instead of offering the bonus screen again.
     */
    Boolean bonuesLevelEnteredOrNot=false;
    private InterstitialAd mInterstitialAd;
    @Override
    public void onBackPressed() { //display interstitial ad when exiting level
        //Interstitial Ad showing
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }

        // The same five extras are sent whether or not the level is unlocked, so LevelLayers
        // always receives the current stars, hints and ad count.
        Intent replyIntent = new Intent(this,LevelLayers.class);
        replyIntent.putExtra("UnlockCode", nextLevelUnlockable);
        replyIntent.putExtra("Level Number", levelTobeUnlocked);
        replyIntent.putExtra("Current Star",currentStarNumber);
        replyIntent.putExtra("Remaining hint",hint_new);
        replyIntent.putExtra("Remain ads", currentallowedAds);
        //set result to let LevelLayers know if it's going to be unlocked or not
        try {
            // finish() runs in both branches, so the activity closes here without calling the
            // superclass back handling.
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, replyIntent);
                finish();
            }else{
                setResult(RESULT_CANCELED,replyIntent);
                finish();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the proceed button. It builds the same reply as onBackPressed, so
     * LevelLayers gets identical extras either way.
     */
    public void nextLevel(View view){
        //Interstitial Ad showing
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent replyIntent = new Intent(this,LevelLayers.class);
        replyIntent.putExtra("UnlockCode", nextLevelUnlockable);
        replyIntent.putExtra("Level Number", levelTobeUnlocked);
        replyIntent.putExtra("Current Star",currentStarNumber);
        replyIntent.putExtra("Remaining hint",hint_new);
        replyIntent.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, replyIntent);
                finish();
            }else{
                setResult(RESULT_CANCELED,replyIntent);
                finish();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Click handler shared by all nine icon buttons.
     */
    public void iconClicked(View v) {
        Intent md_intent = new Intent(this, guessIcon3.class);
        //the button's tag identifies which icon was clicked
        iconChosen = Integer.parseInt(v.getTag().toString());
        md_intent.putExtra("Icon chosen",iconChosen);
        md_intent.putExtra("Hints",hint_new);
        md_intent.putExtra("Remain ads", currentallowedAds);

        // Request code 0 marks an icon result in onActivityResult, and code 1 marks the bonus
        // screen.
        startActivityForResult(md_intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //forcing full screen
        setContentView(R.layout.activity_level3);
        // Called before the interstitial is created, so the ads library is set up before the first
        // loadAd.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // A shown interstitial cannot be shown again, so a fresh one is requested after each
        // close; this keeps an ad ready for the next exit.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Custom Actionbar for self-customization
        ActionBar actionBar;
        actionBar=getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent onCreateIntent = getIntent();
        // The hint count arrives as a string extra; parseInt throws if it is absent or not
        // numeric, so the caller must always supply it.
        hint = Integer.parseInt(onCreateIntent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The field is still 0 at this point, so a missing "Remain ads" extra gives 0.
        newallowedAds = onCreateIntent.getIntExtra("Remain ads", newallowedAds);

        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX = findViewById(R.id.buttonIX);
        backToLevelSelection = findViewById(R.id.backToLevelSelection);
        viewStar = findViewById(R.id.viewStar);
        buttonBonus = findViewById(R.id.buttonBonus);
        // Both action buttons start hidden and disabled. Only proceedLevel is brought back below
        // from saved state; buttonBonus is shown only from onActivityResult.
        buttonBonus.setVisibility(View.INVISIBLE);
        buttonBonus.setEnabled(false);

        proceedLevel = findViewById(R.id.proceedLevel);
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences is private to this activity, so these keys do not clash with other
        // levels' stores. Each default is the field's initial value, so a first launch starts with
        // all icons open, zero stars and no unlock.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        but1 = preferences.getBoolean("Button 1",but1);
        but2 = preferences.getBoolean("Button 2",but2);
        but3 = preferences.getBoolean("Button 3",but3);
        but4 = preferences.getBoolean("Button 4",but4);
        but5 = preferences.getBoolean("Button 5",but5);
        but6 = preferences.getBoolean("Button 6",but6);
        but7 = preferences.getBoolean("Button 7",but7);
        but8 = preferences.getBoolean("Button 8",but8);
        but9 = preferences.getBoolean("Button 9",but9);
        nextLevelButton = preferences.getBoolean("Next Level Button",nextLevelButton);
        savedNextUnlockable = preferences.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = preferences.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = preferences.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = preferences.getInt("Current Star",currentStarNumber);
        bonuesLevelEnteredOrNot = preferences.getBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        hint_new = preferences.getInt("Remain hint",hint_new);
        currentallowedAds = preferences.getInt("Remain ADS", currentallowedAds);

        // On a fresh start the start intent wins over the stored "Remain ADS" value. If the extra
        // is absent, getIntExtra fell back to the field's initial 0, so the count becomes 0. On
        // recreation the stored value is kept.
        if (savedInstanceState != null) {
            // Keeps newallowedAds equal to currentallowedAds in every branch, because onPause
            // stores newallowedAds as "Remain ADS".
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }

        // On a fresh start the hint count passed in by the caller replaces the stored "Remain hint"
        // value. On recreation the stored value is kept.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }

        if (nextLevelButton == true) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);

            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // Only the values 1, 2 and 3 change the star image; 0 keeps the layout's default
        // background.
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        // A stored false is never copied, so nextLevelUnlockable stays at its initial false in
        // that case.
        if (savedNextUnlockable == true) {
            nextLevelUnlockable = savedNextUnlockable;
        }

        // A false flag means the icon was answered in an earlier session; it is disabled and shown
        // without colour so it cannot be replayed.
        if (but1 == false) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (but2 == false) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (but3 == false) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (but4 == false) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if (but5 == false) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (but6 == false) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            // Icons 6 to 9 also switch to another drawable once answered, and the same swap is
            // repeated in onActivityResult.
            buttonVI.setImageResource(R.drawable.leftfordead);
        }
        if (but7 == false) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.hanabi);
        }
        if (but8 == false) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.zootycoon);
        }
        if (but9 == false) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.counterstrike16);
        }
    }


    //palette of buttons status (greyed out or not)
    //to be used for later grey out function
    @Override
    protected void onPause() {
        super.onPause();
        // Runs before the activity can be stopped or killed, so everything onCreate reads back is
        // written here under the same keys.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // The buttons' enabled state is the source of truth for the icon flags, so flags are
        // re-read from the views rather than trusted as-is.
        buttonI = findViewById(R.id.buttonI);
        but1 = buttonI.isEnabled();
        buttonII = findViewById(R.id.buttonII);
        but2 = buttonII.isEnabled();
        buttonIII = findViewById(R.id.buttonIII);
        but3 = buttonIII.isEnabled();
        buttonIV = findViewById(R.id.buttonIV);
        but4 = buttonIV.isEnabled();
        buttonV = findViewById(R.id.buttonV);
        but5 = buttonV.isEnabled();
        buttonVI = findViewById(R.id.buttonVI);
        but6 = buttonVI.isEnabled();
        buttonVII = findViewById(R.id.buttonVII);
        but7 = buttonVII.isEnabled();
        buttonVIII = findViewById(R.id.buttonVIII);
        but8 = buttonVIII.isEnabled();
        buttonIX = findViewById(R.id.buttonIX);
        but9 = buttonIX.isEnabled();

        editor.putBoolean("Button 1",but1);
        editor.putBoolean("Button 2",but2);
        editor.putBoolean("Button 3",but3);
        editor.putBoolean("Button 4",but4);
        editor.putBoolean("Button 5",but5);
        editor.putBoolean("Button 6",but6);
        editor.putBoolean("Button 7",but7);
        editor.putBoolean("Button 8",but8);
        editor.putBoolean("Button 9",but9);
        editor.putBoolean("Next Level Button",nextLevelButton);
        editor.putBoolean("Next Unlockable",nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct", numberCorrectAnswer);
        editor.putInt("Current Star", currentStarNumber);
        editor.putBoolean("Bonus Level Used",bonuesLevelEnteredOrNot);
        editor.putInt("Remain hint", hint_new);
        // newallowedAds is stored rather than currentallowedAds; onCreate and onActivityResult
        // keep the two equal.
        editor.putInt("Remain ADS", newallowedAds);

        // commit() writes to disk synchronously, so the saved state is in place before the
        // activity might be destroyed.
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before the window goes away avoids a leaked-window error
        // when the activity is destroyed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }
    /**
     * Click handler for the close control in the bonus dialog. dialog is only created in
     * onActivityResult, so this assumes that dialog exists.
     */
    public void closeDialog(View view) {
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");
        // A null result intent gives a null bundle, which skips every read below.
        Bundle bundle = data != null ? data.getExtras() : null;
        // resultCode is not checked for the bonus screen; any returned extras count. For example,
        // hint_new 4 with "Bonus hint" 2 gives 6.
        if (requestCode==1) {
            if (bundle!=null) {
                //bonus from bonus level is added back to level again
                bonushint = bundle.getInt("Bonus hint");
                // Returning from the bonus screen unlocks the level and replaces the bonus button
                // with the proceed button, which the star logic left hidden on the first tier
                // reached.
                nextLevelUnlockable = true;
                hint_new = hint_new + bonushint;
                buttonBonus.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                //popping Dialog to show how much bonus won
                // Custom Alert Dialog
                dialog =new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);

                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);

                // The two checks are exclusive: a non-zero bonus shows the gained count, and zero
                // hides the treasure image and shows the other result image.
                if (bonushint !=0) {
                    bonusResult.setText("Congrats! You gained " + Integer.toString(bonushint) + " bonus hints.");
                    imageBonusYesNo.setImageResource(R.drawable.numbertwo);
                }
                if (bonushint ==0){
                    bonusResult.setText("You did not gain bonuses this time. Good luck next time!");
                    imageTreasure.setVisibility(View.GONE);
                    imageBonusYesNo.setImageResource((R.drawable.sadresult));
                }
                dialog.show();
            }
        }
        else if (requestCode==0) {
            if (bundle!=null) {
                // These values are read whenever extras are present, even if the result is not
                // RESULT_OK, so the hint and ad counts follow the child screen's latest numbers.
                numberCorrectAnswer = bundle.getInt("Number of Correct");
                hint_new = bundle.getInt("Remaining hints");
                icon1 = bundle.getBoolean("Icon 1");
                icon2 = bundle.getBoolean("Icon 2");
                icon3 = bundle.getBoolean("Icon 3");
                icon4 = bundle.getBoolean("Icon 4");
                icon5 = bundle.getBoolean("Icon 5");
                icon6 = bundle.getBoolean("Icon 6");
                icon7 = bundle.getBoolean("Icon 7");
                icon8 = bundle.getBoolean("Icon 8");
                icon9 = bundle.getBoolean("Icon 9");

                currentallowedAds = bundle.getInt("Remain ads");
                // Keeps the two ad counts equal so that onPause stores the updated value.
                newallowedAds = currentallowedAds;
            }

            //if user quit halfway, like back to level selection, this data will not be passed over
            if (resultCode == RESULT_OK) {
                // Icon flags that were set by an earlier result stay true if no bundle came back,
                // so greying an already disabled button again is harmless.
                if (icon1) {
                    buttonI.setEnabled(false);
                    but1 = false;
                    buttonI.setColorFilter(greyOutIcon());
                }
                if (icon2) {
                    buttonII.setEnabled(false);
                    but2 = false;
                    buttonII.setColorFilter(greyOutIcon());
                }
                if (icon3) {
                    buttonIII.setEnabled(false);
                    but3 = false;
                    buttonIII.setColorFilter(greyOutIcon());
                }
                if (icon4) {
                    buttonIV.setEnabled(false);
                    but4 = false;
                    buttonIV.setColorFilter(greyOutIcon());
                }
                if (icon5) {
                    buttonV.setEnabled(false);
                    but5 = false;
                    buttonV.setColorFilter(greyOutIcon());
                }
                if (icon6) {
                    buttonVI.setEnabled(false);
                    but6 = false;
                    buttonVI.setColorFilter(greyOutIcon());
                    buttonVI.setImageResource(R.drawable.leftfordead);
                }
                if (icon7) {
                    buttonVII.setEnabled(false);
                    but7 = false;
                    buttonVII.setColorFilter(greyOutIcon());
                    buttonVII.setImageResource(R.drawable.hanabi);
                }
                if (icon8) {
                    buttonVIII.setEnabled(false);
                    but8 = false;
                    buttonVIII.setColorFilter(greyOutIcon());
                    buttonVIII.setImageResource(R.drawable.zootycoon);
                }
                if (icon9) {
                    buttonIX.setEnabled(false);
                    but9 = false;
                    buttonIX.setColorFilter(greyOutIcon());
                    buttonIX.setImageResource(R.drawable.counterstrike16);
                }

                //achievement
                if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) { // 1 star
                    // The first time any tier is reached, the bonus button is offered and proceed
                    // stays hidden until the bonus result returns. On later results, proceed is
                    // shown directly.
                    if (bonuesLevelEnteredOrNot == false) { //means user hasn't entered bonus level yet
                        //unlock bonus level to earn extra hints if so
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);

                        backToLevelSelection.setVisibility(View.INVISIBLE); //once user choose to proceed or bonus level, back to level selection hidden.
                    }else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);

                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //once user choose to proceed or bonus level, back to level selection hidden.
                    }


                    // Setting these flags means the next onPause saves the unlock, and the next
                    // exit reports RESULT_OK.
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber=1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
                }

                // Same handling as the 1-star tier, but with 6 to 8 correct answers. It overwrites
                // the star count, so a higher total raises the rating.
                if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) { //2 star
                    if (bonuesLevelEnteredOrNot == false) { //means user hasn't entered bonus level yet
                        //unlock bonus level to earn extra hints if so
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);

                        backToLevelSelection.setVisibility(View.INVISIBLE); //once user choose to proceed or bonus level, back to level selection hidden.
                    }else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);

                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //once user choose to proceed or bonus level, back to level selection hidden.
                    }

                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber=2;
                    viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
                }

                // Only exactly 9 correct answers earns 3 stars, which means all nine icons.
                if (numberCorrectAnswer == 9) { //3 stars
                    if (bonuesLevelEnteredOrNot == false) { //means user hasn't entered bonus level yet
                        //unlock bonus level to earn extra hints if so
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);

                        backToLevelSelection.setVisibility(View.INVISIBLE); //once user choose to proceed or bonus level, back to level selection hidden.
                    }else {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);

                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //once user choose to proceed or bonus level, back to level selection hidden.
                    }

                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber=3;
                    viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
                }
            }
        }
    }

    /**
     * Click handler for the bonus button; request code 1 sends its result to the bonus branch of
     * onActivityResult.
     */
    public void bonusLevel (View v) {
        Intent md_intent2 = new Intent(this, whatYearLogo1.class);
        startActivityForResult(md_intent2,1);
    }

    /**
     * Saturation 0 removes all colour, so the filtered icon appears in greyscale. A new filter is
     * built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon () {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);
    }

}
