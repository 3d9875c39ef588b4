/*
 * Runs one level screen with a three-by-three grid of logo buttons. Tapping a button opens
 * guessIcon18 for a result, passing the icon number, hints, bonus-hint location and ad count.
 * onActivityResult greys out and disables the answered logos and sets stars and the unlock flag
 * from the correct-answer count. Progress is saved to this activity's private preferences in
 * onPause and read back in onCreate, where values from the launching intent override the stored
 * hint and ad counts on a fresh launch. Leaving through back or the proceed button hands the
 * caller stars, hints, ads and the unlock flag.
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

import java.util.Random;

public class Level18 extends AppCompatActivity
{
    public static final String EXTRA_MESSAGE="com.example.meomeo.myapplication.ClickedIcon";

    /**
     * Set from the tapped view's tag and forwarded to guessIcon18 as "Icon chosen".
     */
    int iconChosen;
    /**
     * hint is read from the launching intent; hint_new is the working count that is shown to the
     * child screen, returned to the caller and saved. The ad counts follow the same split:
     * newallowedAds is what onPause stores, currentallowedAds is what is passed on.
     */
    int hint, hint_new,currentallowedAds,newallowedAds;
    ImageButton buttonI,buttonII,buttonIII,buttonIV,buttonV, buttonVI, buttonVII, buttonVIII, buttonIX, viewStar;
    Button backToLevelSelection, proceedLevel;
    /**
     * Each butN mirrors whether grid button N is still enabled: true means not yet answered.
     * nextLevelButton records that the proceed button has been revealed, so onCreate can show it
     * again.
     */
    Boolean but1=true, but2=true, but3=true, but4=true, but5=true, but6=true, but7=true, but8=true, but9=true, nextLevelButton=false;

    /**
     * Chooses the result code on exit: RESULT_OK when true, RESULT_CANCELED otherwise.
     */
    boolean nextLevelUnlockable=false;
    /**
     * hintonce makes the random bonus location get picked only once, because it is saved along
     * with that location.
     */
    Boolean savedNextUnlockable, hintonce=false;
    int currentStarNumber=0;
    int numberCorrectAnswer=0;

    /**
     * Per-icon "answered" flags copied from the child screen's result extras.
     */
    Boolean icon1=false, icon2=false, icon3=false, icon4=false, icon5=false, icon6=false, icon7=false, icon8=false, icon9=false;
    /**
     * Sent back to the caller as "Level Number" and saved under "Level To Unlock".
     */
    int levelTobeUnlocked=19;

    //Adding dialog fragment for bonus hints
    Dialog dialog;
    TextView closeButton, bonusResult;
    ImageView imageBonusYesNo, imageTreasure;
    Random random=new Random();
    /**
     * Bonus location in the range 1 to 9, forwarded to each guessIcon18 launch.
     */
    int randombonus;
    Boolean bonusHintFound=false;

    /**
     * Dismisses the bonus announcement. The dialog is only built in onCreate when bonusHintFound
     * was false, so it exists only in that case.
     */
    public void closeDialog(View v)
    {
        dialog.dismiss();
    }

    //Allow Hardware Back Button to have same action as in-app Back Button
    @Override
    public void onBackPressed()
    {
        Intent goBack=new Intent(this, LevelLayers.class);
        goBack.putExtra("UnlockCode", nextLevelUnlockable);
        goBack.putExtra("Level Number",levelTobeUnlocked);
        goBack.putExtra("Current Star",currentStarNumber);
        goBack.putExtra("Remaining hint", hint_new);
        goBack.putExtra("Remain ads",currentallowedAds);

        try{
            if(nextLevelUnlockable)
            {
                this.setResult(Activity.RESULT_OK,goBack);
                this.finish();
            }
            else
            {
                this.setResult(Activity.RESULT_CANCELED,goBack);
                this.finish();
            }
        }
        catch (Exception e)
        {e.printStackTrace();}

    }

    /**
     * Proceed-button handler; returns the same extras and result code as the hardware back path.
     */
    public void nextLevel(View view)
    {
        Intent goBack=new Intent(this, LevelLayers.class);
        goBack.putExtra("UnlockCode", nextLevelUnlockable);
        goBack.putExtra("Level Number",levelTobeUnlocked);
        goBack.putExtra("Current Star",currentStarNumber);
        goBack.putExtra("Remaining hint", hint_new);
        goBack.putExtra("Remain ads",currentallowedAds);

        try{
            if(nextLevelUnlockable)
            {
                this.setResult(Activity.RESULT_OK,goBack);
                this.finish();
            }
            else
            {
                this.setResult(Activity.RESULT_CANCELED,goBack);
                this.finish();
            }
        }
        catch (Exception e)
        {e.printStackTrace();}
    }

    /**
     * The view's tag must hold a decimal integer, or parseInt throws. Request code 0 is used, and
     * onActivityResult does not check it.
     */
    public void iconClicked(View view)
    {
        Intent intent=new Intent(this, guessIcon18.class);

        iconChosen=Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen",iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Random Hint Location",randombonus);
        intent.putExtra("Remain ads", currentallowedAds);

        startActivityForResult(intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is created without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level18);

        //CUSTOMIZE TOP BAR
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(this.getResources().getDrawable(R.drawable.gwithoutbackground));
        //END CUSTOMIZE TOP BAR

        Intent intent = getIntent();
        // The launching intent must carry this extra as a numeric string; a missing or non-numeric
        // value makes parseInt throw and stops the screen from opening.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        newallowedAds=intent.getIntExtra("Remain ads",newallowedAds);

        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX = findViewById(R.id.buttonIX);
        backToLevelSelection=findViewById(R.id.backToLevelSelection);

        viewStar=findViewById(R.id.viewStar);
        proceedLevel=findViewById(R.id.proceedLevel);
        // The proceed button starts hidden and disabled; it is shown only once the level has been
        // passed (see nextLevelButton).
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // Activity-scoped preferences. Each read falls back to the field's current value, so on a
        // first launch all buttons are enabled, stars are 0 and the next level is locked.
        SharedPreferences buttonPressSave = getPreferences(Context.MODE_PRIVATE);
        but1 = buttonPressSave.getBoolean("Button 1", but1);
        but2=buttonPressSave.getBoolean("Button 2", but2);
        but3=buttonPressSave.getBoolean("Button 3", but3);
        but4=buttonPressSave.getBoolean("Button 4", but4);
        but5=buttonPressSave.getBoolean("Button 5", but5);
        but6=buttonPressSave.getBoolean("Button 6", but6);
        but7=buttonPressSave.getBoolean("Button 7", but7);
        but8=buttonPressSave.getBoolean("Button 8", but8);
        but9=buttonPressSave.getBoolean("Button 9", but9);
        nextLevelButton=buttonPressSave.getBoolean("Next Level Button", nextLevelButton);

        savedNextUnlockable=buttonPressSave.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked=buttonPressSave.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer=buttonPressSave.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber=buttonPressSave.getInt("Current Star", currentStarNumber);

        // Reads 0 by default on a first launch; on a fresh launch it is then replaced by hint
        // further down.
        hint_new = buttonPressSave.getInt("Remain hint", hint_new);
        hintonce=buttonPressSave.getBoolean("Hint once", hintonce);
        randombonus=buttonPressSave.getInt("Hint location", randombonus);
        bonusHintFound=buttonPressSave.getBoolean("Bonus Hint Found", bonusHintFound);

        currentallowedAds=buttonPressSave.getInt("Remain ADS", currentallowedAds);
        // On a fresh launch the count from the launching intent replaces the stored one. If that
        // intent has no "Remain ads" extra, newallowedAds keeps its field default of 0. On
        // recreation the stored count is kept.
        if(savedInstanceState!=null)
        {newallowedAds=currentallowedAds;}
        else if(currentallowedAds!=newallowedAds)
        {currentallowedAds=newallowedAds;}

        // nextInt(9) gives 0..8, so randombonus falls in 1..9; for example a draw of 4 gives 5.
        // Because hintonce is saved in onPause, later launches keep the same location.
        if(!hintonce)
        {
            randombonus=random.nextInt(9)+1;
            hintonce=true;
        }
        // The bonus announcement appears on every creation of this screen until a result reports
        // the bonus as found.
        if(!bonusHintFound)
        {
            dialog=new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton=dialog.findViewById(R.id.closeXButton);
            bonusResult=dialog.findViewById(R.id.textBonusResult);
            imageTreasure=dialog.findViewById(R.id.imageTreasure);
            imageBonusYesNo=dialog.findViewById(R.id.imageBonusYesNo);
            imageTreasure.setImageResource(R.drawable.question);
            imageBonusYesNo.setVisibility(View.GONE);
            bonusResult.setText("A secret hint is hidden.\n Where is it among the logos?");
            dialog.show();
        }
        // On a fresh launch the hint count from the launching intent wins over the stored
        // "Remain hint" value.
        if(savedInstanceState==null && hint!=hint_new)
        {
            hint_new=hint;
        }

        // Restores the revealed proceed button and hides the back-to-selection button, matching
        // what onActivityResult did when the level was passed.
        if(nextLevelButton)
        {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // A star count of 0 leaves the layout's default star background.
        if(currentStarNumber==1)
        {viewStar.setBackgroundResource(R.drawable.onestar_inlevel);}

        if(currentStarNumber==2)
        {viewStar.setBackgroundResource(R.drawable.twostar_inlevel);}

        if(currentStarNumber==3)
        {viewStar.setBackgroundResource(R.drawable.threestar_inlevel);}

        // nextLevelUnlockable is false at this point, so copying only a true value has the same
        // effect as assigning the stored flag.
        if(savedNextUnlockable)
        {nextLevelUnlockable=savedNextUnlockable;}

        // Replays saved answers: each answered button is disabled and greyed out. Buttons 2, 3, 6,
        // 7 and 8 also swap their image. This block must match the one in onActivityResult so that
        // the screen looks the same after a restart.
        if(!but1)
        {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if(!but2)
        {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.civ4);
        }
        if(!but3)
        {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.lastwill);
        }
        if(!but4)
        {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }
        if(!but5)
        {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if(!but6)
        {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
            buttonVI.setImageResource(R.drawable.gtasanandreas);
        }
        if(!but7)
        {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.pokemoncrystal);
        }
        if(!but8)
        {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.pvzgardenwarfare);
        }
        if(!but9)
        {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    @Override
    protected void onPause()
    {
        // Saves state whenever the screen leaves the foreground, including when guessIcon18 opens
        // over it.
        super.onPause();
        SharedPreferences preferenceOnPause = this.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferenceOnPause.edit();

        // The butN flags are rebuilt from each button's enabled state, so the widgets are the
        // source of truth for what gets saved.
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
        // Saving the working count lets a recreated activity keep spent hints. A fresh launch
        // still takes the intent's "HintsToLevels" value instead.
        editor.putInt("Remain hint", hint_new);
        editor.putBoolean("Hint once", hintonce);
        editor.putInt("Hint location", randombonus);
        editor.putBoolean("Bonus Hint Found", bonusHintFound);
        // This key is written from newallowedAds, which onCreate takes from the launching intent
        // on a fresh launch (or from this key on recreation) and onActivityResult sets equal to
        // the child's count, so it holds the latest count passed in.
        editor.putInt("Remain ADS", newallowedAds);
        //if you need different buttons in each Activity, change all!
        editor.commit();

    }

    @Override
    protected void onDestroy()
    {
        // Dismisses a showing bonus dialog before teardown, so the dialog window does not outlive
        // the activity.
        if(dialog!=null && dialog.isShowing())
        {dialog.dismiss();}
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int request, int result, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // The child may finish without result data; counts and flags are then left unchanged.
        Bundle extra = data != null ? data.getExtras() : null;
        if (extra != null)
        {
            // Missing keys read as 0 or false. The counts are taken from the extras whatever the
            // result code is.
            numberCorrectAnswer = extra.getInt("Number of Correct");
            hint_new = extra.getInt("Remaining hints");

            icon1=extra.getBoolean("Icon 1");
            icon2=extra.getBoolean("Icon 2");
            icon3=extra.getBoolean("Icon 3");
            icon4=extra.getBoolean("Icon 4");
            icon5=extra.getBoolean("Icon 5");
            icon6=extra.getBoolean("Icon 6");
            icon7=extra.getBoolean("Icon 7");
            icon8=extra.getBoolean("Icon 8");
            icon9=extra.getBoolean("Icon 9");

            bonusHintFound=extra.getBoolean("Bonus Found");
            currentallowedAds=extra.getInt("Remain ads");
            // Kept equal so the next onPause stores the count the child returned.
            newallowedAds=currentallowedAds;

        }

        // Icons are greyed out only on RESULT_OK; a cancelled result with extras still updates
        // hints, ads, correct count and bonus state.
        if (result == Activity.RESULT_OK) {
            if (icon1) {
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if (icon2) {
                buttonII.setEnabled(false);
                but2 = false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.civ4);
            }
            if (icon3) {
                buttonIII.setEnabled(false);
                but3 = false;
                buttonIII.setColorFilter(greyOutIcon());
                buttonIII.setImageResource(R.drawable.lastwill);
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
                buttonVI.setImageResource(R.drawable.gtasanandreas);
            }
            if (icon7) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.pokemoncrystal);
            }
            if (icon8) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.pvzgardenwarfare);
            }
            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }


            // Thresholds: 3 to 5 correct gives one star and reveals the proceed button, 6 to 8
            // gives two stars, and 9 gives three. For example, 4 correct sets currentStarNumber to
            // 1 and nextLevelUnlockable to true. With fewer than 3, nothing changes, so earlier
            // stars stay.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // This branch changes only stars and unlock state; the proceed button and
            // nextLevelButton are set only in the branch above.
            if (numberCorrectAnswer > 5 && numberCorrectAnswer < 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if (numberCorrectAnswer == 9) {
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }

    /**
     * Saturation 0 turns the icon's colours to grayscale; a new filter is built on each call.
     */
    public ColorMatrixColorFilter greyOutIcon()
    {
        ColorMatrix colorMatrix=new ColorMatrix();
        colorMatrix.setSaturation(0);

        return new ColorMatrixColorFilter(colorMatrix);
    }

} //END CLASS Level18
