/*
 * Runs one nine-icon guessing level. Tapping an icon opens a guess screen, and icons it reports as
 * guessed are greyed out and disabled. onCreate restores button and progress state from this
 * activity's private SharedPreferences, merges in the hint and ad counts passed by the launching
 * Intent, then redraws; onPause reads the buttons back and saves everything. onActivityResult
 * handles request code 0 (guess screen) and request code 1 (bonus screen), updating stars, the
 * unlock flag and which of the bonus, proceed and back buttons is shown. Leaving by back or by the
 * proceed button returns the progress through setResult, after showing an interstitial ad if one
 * has loaded.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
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

public class Level21 extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    int iconChosen; //store the number value of the clicked icon
    Button backToLevelSelection; //button that brings user back to level selection interface
    Button proceedLevel; //button that brings the user to the next level
    /**
     * Hint count parsed from the launching Intent. hint_new is the working count that is saved,
     * sent to the guess screen and returned.
     */
    int hint;
    int hint_new;
    /**
     * True while the matching icon button is still enabled (not yet guessed). These are saved
     * under "Button 1" to "Button 9", and onPause refreshes them from isEnabled.
     */
    Boolean but1 = true;
    Boolean but2 = true;
    Boolean but3 = true;
    Boolean but4 = true;
    Boolean but5 = true;
    Boolean but6 = true;
    Boolean but7 = true;
    Boolean but8 = true;
    Boolean but9 = true;

    //value of booleans for share preferences usage
    Boolean nextLevelButton = false;
    /**
     * Sent back as "UnlockCode", and also decides whether the result is RESULT_OK or
     * RESULT_CANCELED.
     */
    boolean nextLevelUnlockable = false;
    TextView bonusResult; //a textview that will either say how many bonuses did user get or say that user do not get needed amount of correct to enter bonus level
    /**
     * Returned as "Level Number". It is only ever replaced by the saved value, so it stays 22
     * unless preferences hold another number.
     */
    int levelTobeUnlocked = 22;
    /**
     * Star rating from 0 to 3, shown through viewStar's background.
     */
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0; //the number of icons that user has guessed correctly
    int bonushint; //the number of hints gained after completing the bonus level
    /**
     * Per-icon flags from the guess screen's reply. When the reply is RESULT_OK, a true flag greys
     * out that button.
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
     * Set true the first time the bonus button is offered, so a later qualifying result shows the
     * proceed button instead of offering the bonus again.
     */
    Boolean bonuesLevelEnteredOrNot = false;
    Button buttonBonus; //button to directly enter bonus level after at least 3 correct answers of the main level
    ImageButton viewStar;
    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;
    ImageView imageTreasure; //an imageView that is a treasure chest;
    ImageView imageBonusYesNo; //an imageView that might display the numeral that someone gained as bonus
    TextView closeButton; //textView for an X symbol to close the bonus announcement dialog
    Dialog dialog; //dialog for the bonus announcement dialog

    private InterstitialAd mInterstitialAd;
    /**
     * Ad counts; the onCreate and onActivityResult paths keep these two equal to each other.
     */
    int currentallowedAds;
    int newallowedAds;

    /**
     * Dismisses the bonus announcement dialog, which is only built in onActivityResult for request
     * code 1.
     */
    public void closeDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Replaces the default back behaviour and does not call super. The activity ends through
     * finish() after setResult, so the caller receives the progress.
     */
    @Override
    public void onBackPressed(){
        // show() does not wait for the ad to close; finish() below runs in the same call either
        // way.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        // Carries the same five extras as nextLevel. Only setResult delivers this Intent to the
        // caller; the component set on it plays no part in routing.
        Intent intent = new Intent (this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        try{
            // RESULT_OK is used only once a star has been earned or the bonus screen has returned;
            // otherwise the result is RESULT_CANCELED, with the same extras.
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            else {
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the proceed button. It builds and returns exactly the same result as
     * onBackPressed.
     */
    public void nextLevel (View v) {
        //reveal an ad each time user move forward from one level
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "Ad not loaded yet");
        }
        Intent intent = new Intent (this, LevelLayers.class);
        intent.putExtra("UnlockCode", nextLevelUnlockable);
        intent.putExtra("Level Number", levelTobeUnlocked);
        intent.putExtra("Current Star", currentStarNumber);
        intent.putExtra("Remaining hint", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        try{
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tapped view's tag must hold an integer string, so a tag of "5" sends iconChosen 5.
     * Request code 0 routes the reply to the main-level branch of onActivityResult.
     */
    public void iconClicked (View v){
        Intent i = new Intent(this, guessIcon21.class);
        iconChosen = Integer.parseInt(v.getTag().toString());
        i.putExtra("Icon chosen", iconChosen);
        i.putExtra("Hints", hint_new);
        i.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(i,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is inflated without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level21);


        MobileAds.initialize(this, "ca-app-pub-0000000000000000");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The first ad is requested here. The listener below requests a new one after each close,
        // so later taps can show an ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // getSupportActionBar is assumed non-null here, which depends on the activity theme
        // providing an action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);

        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent ();
        // The hint count arrives as a String extra and is parsed. A missing or non-numeric extra
        // makes parseInt throw and stops onCreate.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // The fallback is the field's current value, which is 0 at this point.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);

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
        // Both the bonus and proceed buttons start hidden and disabled; the restored state or
        // later results reveal them.
        buttonBonus.setVisibility(View.INVISIBLE);
        buttonBonus.setEnabled(false);

        proceedLevel = findViewById(R.id.proceedLevel);
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // Restore preferences
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        // Defaults are the field initialisers, so on a first run every button reads as enabled and
        // every counter as 0.
        but1 = settings.getBoolean("Button 1", but1);
        but2 = settings.getBoolean("Button 2", but2);
        but3 = settings.getBoolean("Button 3", but3);
        but4 = settings.getBoolean("Button 4", but4);
        but5 = settings.getBoolean("Button 5", but5);
        but6 = settings.getBoolean("Button 6", but6);
        but7 = settings.getBoolean("Button 7", but7);
        but8 = settings.getBoolean("Button 8", but8);
        but9 = settings.getBoolean("Button 9", but9);
        nextLevelButton = settings.getBoolean("Next Level Button", nextLevelButton);
        // savedNextUnlockable is read before anything else sets nextLevelUnlockable, so its default here is always
        // false and only a stored true counts.
        savedNextUnlockable = settings.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = settings.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star", currentStarNumber);
        bonuesLevelEnteredOrNot = settings.getBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        hint_new = settings.getInt("Remain hint", hint_new);
        currentallowedAds = settings.getInt("Remain ADS", currentallowedAds);

        // On a fresh launch the ad count passed in wins; on recreation the stored one is kept.
        if (savedInstanceState != null) {
            // Example: stored count 2, Intent count 4, activity being recreated, so both fields
            // become 2. On a fresh launch both become 4 instead.
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            currentallowedAds = newallowedAds;
        }
        // Likewise on a fresh launch the hint count passed in wins over the stored hint count.
        if (savedInstanceState == null && hint != hint_new) {
            // Example: Intent gives 7 hints and preferences hold 4, so on a fresh launch hint_new
            // becomes 7.
            hint_new = hint;
        }

        //allow proceedLevel button to be seen if the nextLevelButton is true
        if (nextLevelButton){
            // Back is hidden so the player leaves through the proceed button once a star has been
            // earned.
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A value of 0 matches none of these cases and leaves the layout's default background.
        if (currentStarNumber == 1) {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber == 2) {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber == 3) {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Only a stored true is copied, so nextLevelUnlockable stays false otherwise.
        if (savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }

        // Replays the saved state on the buttons. Buttons 2, 5, 6 and 8 also switch to the same
        // replacement drawable that onActivityResult applies when they are guessed.
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.pokemonsapphire);
        }
        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.devilmaycry2);
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.lostcitiesrivals);
        }
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.nightinthewoods);
        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    /**
     * Button state is re-read from the views rather than trusted from the fields, so both the
     * restored and newly guessed states get saved.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Save preferences
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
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

        editor.putBoolean("Button 1", but1);
        editor.putBoolean("Button 2", but2);
        editor.putBoolean("Button 3", but3);
        editor.putBoolean("Button 4", but4);
        editor.putBoolean("Button 5", but5);
        editor.putBoolean("Button 6", but6);
        editor.putBoolean("Button 7", but7);
        editor.putBoolean("Button 8", but8);
        editor.putBoolean("Button 9", but9);
        editor.putBoolean("Next Level Button", nextLevelButton);
        editor.putBoolean("Next Unlockable", nextLevelUnlockable);
        editor.putInt("Level To Unlock", levelTobeUnlocked);
        editor.putInt("Current Correct", numberCorrectAnswer);
        editor.putInt("Current Star", currentStarNumber);
        editor.putBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        editor.putInt("Remain hint", hint_new);
        // Saves newallowedAds under "Remain ADS", the key onCreate reads into currentallowedAds.
        editor.putInt("Remain ADS", newallowedAds);
        // Commit to storage
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so its window is not left attached to a
        // destroyed activity.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Filled from preferences in onCreate and used only there to restore nextLevelUnlockable.
     */
    Boolean savedNextUnlockable;

    //this onActivityResult now covers both the performance in the main level and the bonus level
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        Log.v("guessIcon","onActivityResult was called");
        // data can be null, for example when the child screen ends without setting a result; each
        // branch then skips its extras.
        Bundle extras = data != null ? data.getExtras() : null;
        // Bonus-screen branch. It acts on any result code as long as extras are present, and
        // unlocks the next level whatever bonus was won.
        if (requestCode == 1){ //if this is coming from the bonus level
            if(extras != null){
                // getInt returns 0 when the key is missing, which leads to the no-bonus message
                // below.
                bonushint = extras.getInt("Bonus hint");
                nextLevelUnlockable = true;
                // Example: 3 hints left plus a bonus of 2 gives hint_new 5, which is then saved in
                // onPause and returned on exit.
                hint_new = hint_new + bonushint;
                buttonBonus.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                //create a dialog (announcement) to announce the result of the bonus level attempt

                dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);
                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);

                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);
                // Exactly one of the two cases runs. A non-zero bonus shows the count in the
                // message; zero hides the treasure image and shows the sad image instead.
                if (bonushint != 0){
                    bonusResult.setText("Congrats! You gained " + Integer.toString(bonushint) + " bonus hints.");
                    imageBonusYesNo.setImageResource(R.drawable.numbertwo);
                }
                if (bonushint == 0) {
                    bonusResult.setText("You did not gain bonuses this time. Good luck next time!");
                    imageTreasure.setVisibility(View.GONE);
                    imageBonusYesNo.setImageResource(R.drawable.sadresult);
                }

                dialog.show();
            }
        }
        else if (requestCode == 0) { //if coming from the main level
            // Extras are copied for any result code. A reply that lacks a key sets that value to 0
            // or false, for example hint_new becomes 0 if "Remaining hints" is missing.
            if (extras != null) {
                numberCorrectAnswer = extras.getInt("Number of Correct");
                hint_new = extras.getInt("Remaining hints");
                icon1 = extras.getBoolean("Icon 1");
                icon2 = extras.getBoolean("Icon 2");
                icon3 = extras.getBoolean("Icon 3");
                icon4 = extras.getBoolean("Icon 4");
                icon5 = extras.getBoolean("Icon 5");
                icon6 = extras.getBoolean("Icon 6");
                icon7 = extras.getBoolean("Icon 7");
                icon8 = extras.getBoolean("Icon 8");
                icon9 = extras.getBoolean("Icon 9");
                currentallowedAds = extras.getInt("Remain ads");
                newallowedAds = currentallowedAds;
            }
            // Buttons are only greyed out, and stars only awarded, when the guess screen returns
            // RESULT_OK.
            if (resultCode == RESULT_OK) {
                // Flags that are false leave their button unchanged. Nothing here re-enables a
                // button, so icons guessed earlier stay disabled.
                if (icon1) {
                    buttonI.setEnabled(false);
                    but1 = false;
                    buttonI.setColorFilter(greyOutIcon());
                }
                if (icon2) {
                    buttonII.setEnabled(false);
                    but2 = false;
                    buttonII.setColorFilter(greyOutIcon());
                    buttonII.setImageResource(R.drawable.pokemonsapphire);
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
                    buttonV.setImageResource(R.drawable.devilmaycry2);
                }
                if (icon6) {
                    buttonVI.setEnabled(false);
                    but6 = false;
                    buttonVI.setColorFilter(greyOutIcon());
                    buttonVI.setImageResource(R.drawable.lostcitiesrivals);
                }
                if (icon7) {
                    buttonVII.setEnabled(false);
                    but7 = false;
                    buttonVII.setColorFilter(greyOutIcon());
                }
                if (icon8) {
                    buttonVIII.setEnabled(false);
                    but8 = false;
                    buttonVIII.setColorFilter(greyOutIcon());
                    buttonVIII.setImageResource(R.drawable.nightinthewoods);
                }
                if (icon9) {
                    buttonIX.setEnabled(false);
                    but9 = false;
                    buttonIX.setColorFilter(greyOutIcon());
                }
                // Star bands: 3 to 5 correct gives one star, 6 to 8 gives two, and 9 gives three;
                // 0 to 2 changes nothing. Example: 4 correct on a first qualifying result shows
                // the bonus button, hides back, and sets one star.
                if (numberCorrectAnswer > 2 && numberCorrectAnswer <6){
                    if (!bonuesLevelEnteredOrNot) {
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    else if (bonuesLevelEnteredOrNot) {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    // Saved in onPause so the proceed button is shown again in onCreate after a
                    // restart.
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber = 1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
                } //can bring up a bonus button to enter bonus
                // Same handling as the band above, with two stars. The bands do not overlap, so at
                // most one of these three blocks runs.
                if (numberCorrectAnswer >5 && numberCorrectAnswer <9){
                    if (!bonuesLevelEnteredOrNot) {
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    else if (bonuesLevelEnteredOrNot) {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber = 2;
                    viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
                } //can bring up a bonus button to enter bonus
                // Same handling again for all nine correct, with three stars.
                if (numberCorrectAnswer ==9){
                    if (!bonuesLevelEnteredOrNot) {
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    else if (bonuesLevelEnteredOrNot) {
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE);
                    }
                    nextLevelButton = true;
                    nextLevelUnlockable = true;
                    currentStarNumber = 3;
                    viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
                } //can bring up a bonus button to enter bonus
            }
        }
    }

    /**
     * Request code 1 routes this screen's reply to the bonus branch of onActivityResult.
     */
    public void bonusLevel (View view){
        Intent intent = new Intent(this, whatCompanyLogo1.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Saturation 0 turns the icon fully grey. A new filter is built on every call.
     */
    public ColorMatrixColorFilter greyOutIcon() { //a method to create a grey-out effect for an icon
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
