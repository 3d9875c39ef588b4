/*
 * Runs one level's 3x3 grid of icon buttons. Tapping an icon opens guessIcon32 with request code
 * 0. Its reply greys out the answered icons and turns the correct count into one to three stars.
 * It also offers a one-time bonus round (whatYearLogo2, request code 1) and marks the next level
 * unlockable. Progress lives in fields that onPause writes to activity-private SharedPreferences
 * and onCreate reads back to rebuild the screen. Hint and ad counts arrive in the launching
 * intent, go out to the guess screen, come back from it, and return to LevelLayers in the result
 * intent built by onBackPressed or nextLevel.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import com.google.android.gms.ads.MobileAds;

public class Level32 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    /**
     * True means the matching grid icon is still unanswered and clickable; each is cleared when
     * its icon is answered and saved under "Button 1" to "Button 9".
     */
    Boolean but1 = true;
    Boolean but2 =  true;
    Boolean but3 =  true;
    Boolean but4 =  true;
    Boolean but5 =  true;
    Boolean but6 =  true;
    Boolean but7 =  true;
    Boolean but8 =  true;
    Boolean but9 =  true;
    /**
     * Saved flag that makes onCreate show the proceed button again after a restart; it is set once
     * at least three answers are correct.
     */
    Boolean nextLevelButton = false;
    /**
     * Sent back as "UnlockCode" and also picks the result code: RESULT_OK when true,
     * RESULT_CANCELED otherwise.
     */
    boolean nextLevelUnlockable = false;
    /**
     * Sent to LevelLayers as "Level Number"; the saved copy read in onCreate replaces this initial
     * value.
     */
    int levelTobeUnlocked = 33;
    /**
     * 0 to 3, derived from numberCorrectAnswer in onActivityResult; 0 leaves the star view at its
     * layout background.
     */
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;
    /**
     * Answered flags from the latest guess-screen reply, one per grid position; they are not
     * saved, because the but fields carry the lasting state.
     */
    Boolean icon1 =  false;
    Boolean icon2 =  false;
    Boolean icon3 =  false;
    Boolean icon4 = false;
    Boolean icon5 =  false;
    Boolean icon6 =  false;
    Boolean icon7 =  false;
    Boolean icon8 =  false;
    Boolean icon9 =  false;
    /**
     * Set the first time a star threshold is reached, so the bonus button is revealed at most once
     * per level, including across restarts, since it is saved.
     */
    Boolean bonuesLevelEnteredOrNot = false;


    /**
     * Grid buttons; each one's view tag holds the icon number that iconClicked sends to the guess
     * screen.
     */
    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;


    Button backToLevelSelection;
    Button buttonBonus;
    Button proceedLevel;
    Boolean savedNextUnlockable; //a variable that unlocks the next level
    Dialog dialog; // this call the dialog window
    TextView closeButton;
    TextView bonusResult;
    ImageView imageTreasure;
    ImageView imageBonusYesNo;
    int iconChosen; //save the choices of user




    ImageButton viewStar;
    int bonushint; // hints carried over from bonus level


    /**
     * Ad count handed in by the launching intent, while currentallowedAds is the working count;
     * onCreate decides which one wins.
     */
    int newallowedAds; //ads
    int currentallowedAds;


    //hints
    int hint;
    /**
     * Working hint count that is spent or added to during play, while hint is the value supplied
     * at launch.
     */
    int hint_new;

    @Override
    public void onBackPressed() { // if player go back in level selection, they can keep something for the next level
        // The result intent carries the unlock flag, level number, stars, hints and ads; both
        // branches finish with the same extras and differ only in the result code.
        Intent i = new Intent(this, LevelLayers.class);
        i.putExtra("UnlockCode", nextLevelUnlockable);
        i.putExtra("Level Number", levelTobeUnlocked);
        i.putExtra("Current Star", currentStarNumber);
        i.putExtra("Remaining hint", hint_new);
        i.putExtra("Remain ads", currentallowedAds);

        try { //to move to a specific level
            if (nextLevelUnlockable) {
                setResult (Activity.RESULT_OK, i); //carry over the unlockable to next one
                finish(); //close this level and go back to level selection page

            }
            else{
                setResult (Activity.RESULT_CANCELED, i); //carry over the progress without unlocking
                finish();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void nextLevel (View v){ //button to proceed to next level when previous one is completed.
        // Builds the same extras as onBackPressed, so LevelLayers reads one format whichever way
        // the player leaves.
        Intent i = new Intent(this, LevelLayers.class);
        i.putExtra("UnlockCode", nextLevelUnlockable);
        i.putExtra("Level Number", levelTobeUnlocked);
        i.putExtra("Current Star", currentStarNumber);
        i.putExtra("Remaining hint",hint_new);
        i.putExtra("Remain ads", currentallowedAds);

        try { //to move to a specific level
            if (nextLevelUnlockable) {
                setResult (Activity.RESULT_OK, i); //carry over the unlockable to next one
                finish(); //close this level and go back to level selection page

            }
            else{
                setResult (Activity.RESULT_CANCELED, i); //carry over the progress without unlocking
                finish();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void iconClicked (View v){
        Intent intent = new Intent(this, guessIcon32.class); // switch to the page where they guess which image it is
        // The tag must be a numeric string, or parseInt throws NumberFormatException; for example
        // a tag of "5" sends icon 5.
        iconChosen = Integer.parseInt(v.getTag().toString());


        intent.putExtra("Icon chosen",iconChosen);
        // The current hint and ad counts go along so the guess screen can spend them and return
        // updated values in its reply.
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);

        // Request code 0 routes the reply to the requestCode == 0 branch of onActivityResult.
        startActivityForResult(intent,0);



    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is laid out full screen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level32);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX");

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable((R.drawable.actionbarcolor))); //set the action bar colour and logo for app
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent i = getIntent(); //get hints passed to this level
        // The launcher must pass the hint count as a decimal string under this key; a missing or
        // non-numeric value makes parseInt throw and onCreate fail.
        hint = Integer.parseInt(i.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // Falls back to the field's current value, 0 on a fresh instance, when the extra is
        // absent.
        newallowedAds = i.getIntExtra("Remain ads", newallowedAds);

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
        // The bonus and proceed buttons start hidden and disabled; onActivityResult or the saved
        // nextLevelButton flag reveal them later.
        buttonBonus.setVisibility(View.INVISIBLE);
        buttonBonus.setEnabled(false);

        proceedLevel = findViewById(R.id.proceedLevel);
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);


        // getPreferences uses a file specific to this activity, so these plain key names do not
        // clash with other level activities' saves.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE); // read the saved progress from a private namespace.
        // Each default is the field initialiser, so on a first run every icon is enabled, no stars
        // are shown and no bonus has been used.
        but1= sharedPreferences.getBoolean("Button 1",but1);
        but2= sharedPreferences.getBoolean("Button 2",but2);
        but3= sharedPreferences.getBoolean("Button 3",but3);
        but4= sharedPreferences.getBoolean("Button 4",but4);
        but5= sharedPreferences.getBoolean("Button 5",but5);
        but6= sharedPreferences.getBoolean("Button 6",but6);
        but7= sharedPreferences.getBoolean("Button 7",but7);
        but8= sharedPreferences.getBoolean("Button 8",but8);
        but9= sharedPreferences.getBoolean("Button 9",but9);
        nextLevelButton= sharedPreferences.getBoolean("Next Level Button", nextLevelButton);
        // The saved flag goes through savedNextUnlockable and can only raise nextLevelUnlockable to true, never
        // clear it.
        savedNextUnlockable= sharedPreferences.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked= sharedPreferences.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer= sharedPreferences.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = sharedPreferences.getInt("Current Star",currentStarNumber);
        bonuesLevelEnteredOrNot = sharedPreferences.getBoolean("Bonus Level Used", bonuesLevelEnteredOrNot);
        hint_new = sharedPreferences.getInt("Remain hint", hint_new);
        currentallowedAds = sharedPreferences.getInt("Remain ADS", currentallowedAds);


        // On a fresh launch the counts passed in from level selection win over the saved ones; on
        // recreation the saved ones are kept.
        if (savedInstanceState != null){
            // On recreation the saved ad count is kept. On a fresh launch with 2 saved and 5
            // passed in, currentallowedAds becomes 5.
            newallowedAds = currentallowedAds;
        }
        else if (currentallowedAds !=newallowedAds){
            currentallowedAds = newallowedAds;
        }

        // Hints follow the same rule: on a fresh launch with 4 saved and 6 passed in, hint_new
        // becomes 6.
        if (savedInstanceState == null && hint !=hint_new) {
            hint_new = hint;
        }



        // Restores the finished-level state; the back-to-selection button is hidden so proceed is
        // the on-screen exit, while the system Back key still works.
        if(nextLevelButton){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }



        // The three checks are exclusive; a star count of 0 matches none and leaves the default
        // background.
        if (currentStarNumber == 1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if (currentStarNumber==2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if (currentStarNumber==3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }
        if(savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;

        }


        // Re-applies the answered look to each saved icon. Icons 5, 6, 8 and 9 also swap to
        // another drawable, matching the swap done in onActivityResult.
        if(!but1){
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());

        }
        if(!but2){
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());

        }
        if(!but3){
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());

        }
        if(!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());

        }
        if(!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.theresistance);

        }
        if(!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.divinityoriginalsin2);


        }
        if(!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if(!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.cookservedelicious);


        }

        if(!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.dyinglight);


        }





    }

    @Override
    protected void onPause() { // Saving progess when app is closed and out of focuss
        super.onPause();// Always call the superclass method first

        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The enabled state of each view is read back into the fields, so the buttons themselves
        // decide what is saved.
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


        // These keys must match the ones read in onCreate, or the progress would reload from its
        // defaults.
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
        editor.putBoolean("Bonus Level Used",bonuesLevelEnteredOrNot); //don't allow it to be pressed again
        editor.putInt("Remain hint", hint_new);
        editor.putInt("Remain ADS", newallowedAds);



        // commit writes synchronously, so the progress is on disk before onPause returns and the
        // process may be killed.
        editor.commit();
    }
    /**
     * Reached from the dialog's close view; dialog is only created in the bonus branch of
     * onActivityResult, so it must exist before this runs.
     */
    public void closeDialog(View v){ //close dialog window
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed is dismissed first, so its window
        // is not left attached to a dead activity.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) { //get data back from guessIcon activity
        // requestCode == 0 -> guessIcon activity
        // requestCode == 1 -> whatYearLogo2 bonus level

        Log.v("guessIcon", "onActivityResult was called");


        // Both branches check extra for null, so a reply without data changes no counts.
        Bundle extra = data != null ? data.getExtras() : null; // no data comes back when the user leaves without a result



        if(requestCode == 1) {

            if (extra != null) {
                // getInt returns 0 when the key is missing, which then takes the no-bonus message
                // path below.
                bonushint = extra.getInt("Bonus hint");
                // Finishing the bonus round unlocks the next level whether or not any hints were
                // won.
                nextLevelUnlockable = true;
                // Bonus hints add to the working count; for example 3 remaining plus 2 won leaves
                // 5.
                hint_new = hint_new+bonushint;
                buttonBonus.setVisibility(View.INVISIBLE); //make the bonus button invisible

                // The proceed button appears only now, because the first time a star threshold is
                // reached the bonus button was shown instead.
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);

                //start dialog window
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_bonus_announcement);
                closeButton = dialog.findViewById(R.id.closeXButton);
                bonusResult = dialog.findViewById(R.id.textBonusResult);
                imageTreasure = dialog.findViewById(R.id.imageTreasure);
                imageBonusYesNo = dialog.findViewById(R.id.imageBonusYesNo);

                // The two checks are exclusive; for example bonushint 2 gives "Congrats! You
                // gained 2 bonus hints." with the treasure image kept.
                if (bonushint != 0){
                    bonusResult.setText("Congrats! You gained " + Integer.toString(bonushint) + " bonus hints.");
                    imageBonusYesNo.setImageResource(R.drawable.numbertwo);

                }
                if (bonushint ==0){
                    bonusResult.setText("You did not gain bonuses this time. Good luck next time!");
                    imageTreasure.setVisibility(View.GONE);
                    imageBonusYesNo.setImageResource(R.drawable.sadresult);
                }

                dialog.show();








            }

        }

        else if (requestCode == 0) {

            if (extra != null) {
                // The reply replaces the correct count and hint total outright rather than adding
                // to them.
                numberCorrectAnswer = extra.getInt("Number of Correct");
                hint_new = extra.getInt("Remaining hints");
                icon1 = extra.getBoolean("Icon 1");
                icon2 = extra.getBoolean("Icon 2");
                icon3 = extra.getBoolean("Icon 3");
                icon4 = extra.getBoolean("Icon 4");
                icon5 = extra.getBoolean("Icon 5");
                icon6 = extra.getBoolean("Icon 6");
                icon7 = extra.getBoolean("Icon 7");
                icon8 = extra.getBoolean("Icon 8");
                icon9 = extra.getBoolean("Icon 9");
                // Both ad fields take the returned count, so the onPause write, which saves
                // newallowedAds, stores the updated value.
                currentallowedAds = extra.getInt("Remain ads");
                newallowedAds = currentallowedAds;


            }
            // Icons are greyed and stars awarded only on RESULT_OK; if extra was null, the icon
            // flags still hold their previous values here.
            if (resultCode == Activity.RESULT_OK){
                // Greying an icon that is already grey is harmless, so the reply may report every
                // answered icon each time.
                if (icon1== true){
                    buttonI.setEnabled(false);
                    but1 = false;
                    buttonI.setColorFilter(greyOutIcon());

                }
                if (icon2== true){
                    buttonII.setEnabled(false);
                    but2 = false;
                    buttonII.setColorFilter(greyOutIcon());

                }
                if (icon3== true){
                    buttonIII.setEnabled(false);
                    but3 = false;
                    buttonIII.setColorFilter(greyOutIcon());

                }
                if (icon4== true){
                    buttonIV.setEnabled(false);
                    but4 = false;
                    buttonIV.setColorFilter(greyOutIcon());
                }
                if (icon5== true){
                    buttonV.setEnabled(false);
                    but5 = false;
                    buttonV.setColorFilter(greyOutIcon());
                    buttonV.setImageResource(R.drawable.theresistance);

                }
                if (icon6== true){
                    buttonVI.setEnabled(false);
                    but6 = false;
                    buttonVI.setColorFilter(greyOutIcon());
                    buttonVI.setImageResource(R.drawable.divinityoriginalsin2);
                }
                if (icon7== true){
                    buttonVII.setEnabled(false);
                    but7 = false;
                    buttonVII.setColorFilter(greyOutIcon());

                }
                if (icon8== true){
                    buttonVIII.setEnabled(false);
                    but8 = false;
                    buttonVIII.setColorFilter(greyOutIcon());
                    buttonVIII.setImageResource(R.drawable.cookservedelicious);
                }
                if (icon9== true){
                    buttonIX.setEnabled(false);
                    but9 = false;
                    buttonIX.setColorFilter(greyOutIcon());
                    buttonIX.setImageResource(R.drawable.dyinglight);

                }





                ///// this is where the star,etc are shown

                if (numberCorrectAnswer >2 && numberCorrectAnswer <6){
                    // The first qualifying result reveals the bonus button and marks it used at
                    // once. Later results skip the bonus and show proceed directly.
                    if(!bonuesLevelEnteredOrNot){ // if bonus level is not used then show that button. Otherwise only show the proceed level
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //hide the back button
                    }
                    else if (bonuesLevelEnteredOrNot){
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //hide the back button
                    }

                    // Saved in onPause, so proceed is shown again on the next launch.
                    nextLevelButton = true; //reveal the next level button
                    nextLevelUnlockable = true;

                    // The star count is set from the latest correct count rather than kept at its
                    // highest, and sent back to LevelLayers.
                    currentStarNumber = 1;
                    viewStar.setBackgroundResource(R.drawable.onestar_inlevel);



                }

                if (numberCorrectAnswer >5 && numberCorrectAnswer <9){
                    // The same bonus-or-proceed choice as the one-star block.
                    if(!bonuesLevelEnteredOrNot){ // if bonus level is not used then show that button. Otherwise only show the proceed level
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //hide the back button
                    }
                    else if (bonuesLevelEnteredOrNot){
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //hide the back button
                    }

                    // The same unlock and saved-proceed flags as the one-star block.
                    nextLevelButton = true; //reveal the next level button
                    nextLevelUnlockable = true;

                    currentStarNumber = 2;
                    viewStar.setBackgroundResource(R.drawable.twostar_inlevel);



                }
                if (numberCorrectAnswer ==9){
                    // With all nine correct, the same bonus-or-proceed choice applies.
                    if(!bonuesLevelEnteredOrNot){ // if bonus level is not used then show that button. Otherwise only show the proceed level
                        bonuesLevelEnteredOrNot = true;
                        buttonBonus.setVisibility(View.VISIBLE);
                        buttonBonus.setEnabled(true);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //hide the back button

                    }
                    else if (bonuesLevelEnteredOrNot){
                        proceedLevel.setVisibility(View.VISIBLE);
                        proceedLevel.setEnabled(true);
                        buttonBonus.setVisibility(View.INVISIBLE);
                        backToLevelSelection.setVisibility(View.INVISIBLE); //hide the back button

                    }

                    // The same unlock and saved-proceed flags, now paired with three stars.
                    nextLevelButton = true; //reveal the next level button
                    nextLevelUnlockable = true;

                    currentStarNumber = 3;
                    viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

                }












            }
        }


    }

    public void bonusLevel (View v) { //start a new activity when the Bonus button is pressed
        // No extras are sent; the bonus screen's reply is read in the requestCode == 1 branch,
        // which expects a "Bonus hint" int.
        Intent toBonus = new Intent (this, whatYearLogo2.class);

        startActivityForResult(toBonus,1);
    }


    //create a function that gray out the button;
    public ColorMatrixColorFilter greyOutIcon (){
        // A saturation of 0 turns the colour matrix into greyscale; a new filter object is built
        // on each call.
        ColorMatrix ma = new ColorMatrix();
        ma.setSaturation(0);
        return new ColorMatrixColorFilter(ma);
    }



}
