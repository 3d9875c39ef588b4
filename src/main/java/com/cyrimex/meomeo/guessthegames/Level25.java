/*
 * Runs one level of the game-guessing quiz. The screen shows nine icon buttons, and each one opens
 * guessIcon25 for a result. When a result comes back, solved icons are greyed out and disabled,
 * and the star rating and next-level unlock are updated from the returned correct count. Level
 * progress, hints, ad allowance and the one-time gift flag live in fields that onPause writes to
 * the activity's private preferences and onCreate reads back, so the screen looks the same on each
 * return. Leaving by back or by nextLevel hands the unlock flag, level number, stars, hints and
 * ads to LevelLayers through setResult.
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

public class Level25 extends AppCompatActivity {
    public final static String EXTRA_MESSAGE= "com.example.meomeo.myapplication.ClickedIcon";
    Button proceedLevel, backToLevelSelection;
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    /**
     * One flag per icon: true while the icon is still open, false once it is solved and disabled.
     * The flags are persisted under "Button 1" to "Button 9" and are rebuilt from each button's
     * enabled state in onPause.
     */
    Boolean but1 =true, but2 = true, but3 = true, but4 = true, but5 = true, but6 =true, but7=true, but8=true, but9=true;
    /**
     * Whether the proceed button replaces the back-to-selection button; it is set when three to
     * five answers are correct and restored in onCreate.
     */
    Boolean nextLevelButton=false;
    ImageButton viewStar;
    /**
     * Sent back as "UnlockCode", and it decides between RESULT_OK and RESULT_CANCELED when
     * leaving.
     */
    boolean nextLevelUnlockable=false;
    /**
     * Stored unlock flag read in onCreate; it is copied into nextLevelUnlockable only when true.
     */
    Boolean nextUnlockableSaved;
    int iconChosen;
    /**
     * Level number reported to LevelLayers; any value stored under "Level To Unlock" overrides
     * this default of 26.
     */
    int levelTobeUnlocked =26;
    int currentStarNumber=0;
    /**
     * hint is the count passed in by the launching intent, plus one for the gift. hint_new is the
     * working count that is passed to guessIcon25, returned to the caller and saved.
     */
    int hint, hint_new;
    /**
     * currentallowedAds is the ad allowance sent on to guessIcon25 and LevelLayers.
     */
    int currentallowedAds;
    /**
     * Starts as the intent's "Remain ads" value and is the value saved under "Remain ADS".
     */
    int newallowedAds;
    //Variable set correct/no correct
    int numberCorrectAnswer=0;
    /**
     * Bonus announcement dialog, created only when the gift is granted, so otherwise it stays
     * null; onDestroy checks for that.
     */
    Dialog dialog;
    ImageView imageBonusYesNo;
    TextView bonusResult,closeButton;

    //Icon correct or not.
    Boolean icon1=false, icon2=false,icon3=false,icon4=false,icon5=false,icon6=false,icon7=false,icon8=false,icon9=false,
    gift_hint=false;

    /**
     * Dismisses the bonus dialog. It needs dialog to be non-null, which holds only when onCreate
     * built the gift dialog.
     */
    public void closeDialog(View v)
    {
        dialog.dismiss();
    }

    /**
     * Result is RESULT_OK when the next level is unlockable and RESULT_CANCELED otherwise. Hints,
     * stars and ads are sent in both cases, so the caller gets the updated counts either way.
     */
    @Override
    public void onBackPressed()
    {
        Intent result1 = new Intent(this, LevelLayers.class);
        result1.putExtra("UnlockCode", nextLevelUnlockable);
        result1.putExtra("Level Number", levelTobeUnlocked);
        result1.putExtra("Current Star", currentStarNumber);
        result1.putExtra("Remaining hint", hint_new);
        result1.putExtra("Remain ads", currentallowedAds);
        try
        {
            if (nextLevelUnlockable)
            {
                setResult(Activity.RESULT_OK, result1);
                finish();
            }
            else
            {
                setResult(Activity.RESULT_CANCELED, result1);
                finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns exactly the same extras and result code as onBackPressed, then finishes the
     * activity.
     */
    public void nextLevel(View v)
    {

        Intent result1 = new Intent(this, LevelLayers.class);
        result1.putExtra("UnlockCode", nextLevelUnlockable);
        result1.putExtra("Level Number", levelTobeUnlocked);
        result1.putExtra("Current Star", currentStarNumber);
        result1.putExtra("Remaining hint", hint_new);
        result1.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(Activity.RESULT_OK, result1);
                finish();
            } else {
                setResult(Activity.RESULT_CANCELED, result1);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tapped view's tag must hold an integer string, since Integer.parseInt throws
     * NumberFormatException on anything else. The current hint and ad counts go along, and updated
     * counts come back in onActivityResult under request code 0.
     */
    public void iconClicked(View view)
    {
        Intent intent= new Intent(this, guessIcon25.class);
        iconChosen=Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen",iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads", currentallowedAds);
        startActivityForResult(intent,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level25);
        ActionBar actionBar= getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        Intent intent=getIntent();
        // The hint extra is read as a string, so it must be present and numeric; a missing or
        // non-numeric value makes parseInt throw, and onCreate fails.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        // newallowedAds is still 0 here, so a missing "Remain ads" extra gives 0.
        newallowedAds=intent.getIntExtra("Remain ads", newallowedAds);
        buttonI=findViewById(R.id.buttonI);
        buttonII=findViewById(R.id.buttonII);
        buttonIII=findViewById(R.id.buttonIII);
        buttonIV=findViewById(R.id.buttonIV);
        buttonV=findViewById(R.id.buttonV);
        buttonVI=findViewById(R.id.buttonVI);
        buttonVII=findViewById(R.id.buttonVII);
        buttonVIII=findViewById(R.id.buttonVIII);
        buttonIX=findViewById(R.id.buttonIX);
        backToLevelSelection= findViewById(R.id.backToLevelSelection);
        viewStar =findViewById(R.id.viewStar);
        proceedLevel = findViewById(R.id.proceedLevel);
        // The proceed button starts hidden and disabled; it is shown again below only if the
        // stored nextLevelButton flag is set.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);
        // Stored values are read with the current field values as defaults. A first launch
        // therefore keeps the initial state: all icons open, level 26, no stars and no correct
        // answers.
        SharedPreferences settings= getPreferences(MODE_PRIVATE);
        but1 = settings.getBoolean("Button 1",but1);
        but2 = settings.getBoolean("Button 2",but2);
        but3 = settings.getBoolean("Button 3",but3);
        but4 = settings.getBoolean("Button 4",but4);
        but5 = settings.getBoolean("Button 5",but5);
        but6 = settings.getBoolean("Button 6",but6);
        but7 = settings.getBoolean("Button 7",but7);
        but8 = settings.getBoolean("Button 8",but8);
        but9 = settings.getBoolean("Button 9",but9);
        nextLevelButton = settings.getBoolean("Next Level Button", nextLevelButton);
        nextUnlockableSaved= settings.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked= settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer=settings.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = settings.getInt("Current Star", currentStarNumber);
        hint_new=settings.getInt("Remain hint", hint_new);
        gift_hint=settings.getBoolean("Gift hint", gift_hint);
        currentallowedAds=settings.getInt("Remain ADS",currentallowedAds);
        // On a fresh launch currentallowedAds takes the value from the intent. When the activity
        // is recreated, the stored "Remain ADS" value is kept.
        if(savedInstanceState != null)
            newallowedAds = currentallowedAds;
        else if(currentallowedAds!=newallowedAds)

            currentallowedAds = newallowedAds;

        // gift_hint is false only until onPause first stores it as true, so the extra hint and its
        // announcement dialog appear once for the stored preferences.
        if (gift_hint==false)
        {
            gift_hint=true;//activate after gift
            ++hint;
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.fragment_bonus_announcement);
            closeButton=dialog.findViewById(R.id.closeXButton);
            bonusResult=dialog.findViewById(R.id.textBonusResult);
            imageBonusYesNo=dialog.findViewById(R.id.imageBonusYesNo);
            bonusResult.setText("Welcome to Level 25.\n You got bonus hints!");
            imageBonusYesNo.setImageResource(R.drawable.numberone);
            dialog.show();
        }
        // On a fresh launch the incoming count, plus the gift, wins over the stored "Remain hint".
        // For example, 4 hints passed in on the first visit gives hint_new 5.
        if(savedInstanceState == null && hint!=hint_new)

            hint_new = hint;


        // Restores the end-of-level controls saved by onPause, swapping the back button for the
        // proceed button.
        if(nextLevelButton)
        {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);

        }
        // Star artwork follows the saved count; with 0 stars the layout's own background stays.
        if(currentStarNumber==1)
        {
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if(currentStarNumber==2)
        {
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

        }
        if (currentStarNumber==3)
        {
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }

        // Unboxes the stored Boolean; a stored false leaves nextLevelUnlockable at its initial
        // false.
        if(nextUnlockableSaved==true)
        {
            nextLevelUnlockable=nextUnlockableSaved;
        }
        // Each solved icon is disabled and greyed. Icons 1, 2, 4, 5 and 9 also switch to a
        // revealed image, while 3, 6, 7 and 8 keep their layout image under the grey filter.
        // onActivityResult repeats the same per-icon handling, and the two must stay in step.
        if(but1==false)
        {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.brothersataleoftwoson);


        }
        if(but2==false)
        {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.mountandbladewarband);

        }
        if(but3==false)
        {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());

        }
        if(but4==false)
        {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.intothebreach);

        }
        if(but5==false)
        {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.paperboy);

        }
        if(but6==false)
        {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());

        }
        if(but7==false)
        {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());

        }
        if(but8==false)
        {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());

        }
        if(but9==false)
        {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.donkeykong);

        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences pausePreference= getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editPause=pausePreference.edit();
        // Each button's enabled state is the source of truth for its solved flag, because onCreate
        // and onActivityResult disable the buttons of solved icons.
        buttonI = findViewById(R.id.buttonI);
        but1=buttonI.isEnabled();
        buttonII = findViewById(R.id.buttonII);
        but2=buttonII.isEnabled();
        buttonIII = findViewById(R.id.buttonIII);
        but3=buttonIII.isEnabled();
        buttonIV = findViewById(R.id.buttonIV);
        but4=buttonIV.isEnabled();
        buttonV = findViewById(R.id.buttonV);
        but5=buttonV.isEnabled();
        buttonVI = findViewById(R.id.buttonVI);
        but6=buttonVI.isEnabled();
        buttonVII = findViewById(R.id.buttonVII);
        but7=buttonVII.isEnabled();
        buttonVIII = findViewById(R.id.buttonVIII);
        but8=buttonVIII.isEnabled();
        buttonIX = findViewById(R.id.buttonIX);
        but9=buttonIX.isEnabled();
        editPause.putBoolean("Button 1",but1);
        editPause.putBoolean("Button 2",but2);
        editPause.putBoolean("Button 3",but3);
        editPause.putBoolean("Button 4",but4);
        editPause.putBoolean("Button 5",but5);
        editPause.putBoolean("Button 6",but6);
        editPause.putBoolean("Button 7",but7);
        editPause.putBoolean("Button 8",but8);
        editPause.putBoolean("Button 9",but9);
        editPause.putBoolean("Next Level Button", nextLevelButton);
        editPause.putBoolean("Next Unlockable", nextLevelUnlockable);
        editPause.putInt("Level To Unlock", levelTobeUnlocked);
        editPause.putInt("Current Correct", numberCorrectAnswer);
        editPause.putInt("Current Star", currentStarNumber);
        editPause.putInt("Remain hint", hint_new);
        editPause.putBoolean("Gift hint", gift_hint);
        // The ad count is saved from newallowedAds, which onActivityResult sets equal to
        // currentallowedAds after each returned guess.
        editPause.putInt("Remain ADS",newallowedAds);
        editPause.commit();
    }

    @Override
    protected void onDestroy()
    {
        // A dialog still showing when its activity is destroyed causes a leaked-window error, so
        // it is dismissed first.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Reads the guess screen's counts and per-icon solved flags whenever extras are present,
     * whatever the result code. Icons are disabled and stars awarded only on RESULT_OK. Missing
     * keys read as 0 or false, so an absent "Remaining hints" sets hint_new to 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        Log.v("guessIcon","onActivityResult was called");
        // data can be null; then no count changes, and the icon flags keep their values from
        // earlier results.
        Bundle extras= data != null ? data.getExtras() : null;
        if(extras != null){
            numberCorrectAnswer = extras.getInt("Number of Correct");
            hint_new = extras.getInt("Remaining hints");
            icon1=extras.getBoolean("Icon 1");
            icon2=extras.getBoolean("Icon 2");
            icon3=extras.getBoolean("Icon 3");
            icon4=extras.getBoolean("Icon 4");
            icon5=extras.getBoolean("Icon 5");
            icon6=extras.getBoolean("Icon 6");
            icon7=extras.getBoolean("Icon 7");
            icon8=extras.getBoolean("Icon 8");
            icon9=extras.getBoolean("Icon 9");
            currentallowedAds = extras.getInt("Remain ads");
            newallowedAds = currentallowedAds;



        }
        // The icon flags persist between results, so each RESULT_OK reapplies every icon solved so
        // far; disabling a button that is already disabled changes nothing.
        if (resultCode == Activity.RESULT_OK )
        {
            if(icon1)
            {
                buttonI.setEnabled(false);
                but1 =false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.brothersataleoftwoson);


            }
            if(icon2)
            {
                buttonII.setEnabled(false);
                but2 =false;
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.mountandbladewarband);

            }
            if(icon3)
            {
                buttonIII.setEnabled(false);
                but3=false;
                buttonIII.setColorFilter(greyOutIcon());

            }
            if(icon4)
            {
                buttonIV.setEnabled(false);
                but4=false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.intothebreach);

            }
            if(icon5)
            {
                buttonV.setEnabled(false);
                but5=false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.paperboy);

            }
            if(icon6)
            {
                buttonVI.setEnabled(false);
                but6=false;
                buttonVI.setColorFilter(greyOutIcon());

            }
            if(icon7)
            {
                buttonVII.setEnabled(false);
                but7=false;
                buttonVII.setColorFilter(greyOutIcon());

            }
            if(icon8)
            {
                buttonVIII.setEnabled(false);
                but8=false;
                buttonVIII.setColorFilter(greyOutIcon());

            }
            if(icon9)
            {
                buttonIX.setEnabled(false);
                but9=false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.donkeykong);
            }
            // Star tiers by correct count: 3 to 5 gives one star, 6 to 8 gives two, and 9 gives
            // three; below 3 nothing changes. Only this one-star branch sets nextLevelButton and
            // shows proceedLevel. For example, a count of 4 unlocks the next level, shows the
            // proceed button and sets one star.
            if(numberCorrectAnswer >2 && numberCorrectAnswer<6)
            {
                nextLevelButton=true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable=true;
                currentStarNumber=1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            if(numberCorrectAnswer >5 && numberCorrectAnswer<9)
            {
                nextLevelUnlockable=true;
                currentStarNumber=2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if(numberCorrectAnswer==9)
            {
                nextLevelUnlockable=true;
                currentStarNumber=3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

            }
        }

    }

    /**
     * Builds a grayscale filter: saturation 0 maps every colour to its luminance. A new filter
     * object is made on each call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

}
