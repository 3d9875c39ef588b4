/*
 * A level screen with nine icon buttons. Tapping one opens guessIcon20 for that icon, and the
 * result comes back through onActivityResult, which greys out solved icons and sets a star rating
 * and an unlock flag from the number of correct answers. Button states, stars, unlock flags and
 * the hint and ads counts are written to this activity's preferences in onPause and read back in
 * onCreate. The hint and ads counts come in from the launching intent, go out to and back from
 * guessIcon20, and are returned to LevelLayers when the screen is left by the back key or through
 * nextLevel.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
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

public class Level20 extends AppCompatActivity {
    /**
     * The nine icon buttons. Whether each one is enabled is the stored record of which icons are
     * still unsolved: onPause reads it and onCreate restores it.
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
    /**
     * Its background shows the star rating. onCreate and onActivityResult set it only for one, two
     * or three stars, so zero stars keeps the layout's default.
     */
    ImageButton viewStar;
    Button proceedLevel;
    Button backToLevelSelection;
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    int iconChosen;
    /**
     * Each flag mirrors one button's enabled state, and true means the icon is still playable.
     * They default to true, so a first launch with no stored preferences leaves all nine enabled.
     */
    Boolean but1=true, but2=true, but3=true, but4=true,
            but5=true, but6=true, but7=true, but8= true, but9=true;
    /**
     * When true, proceedLevel is shown and backToLevelSelection is hidden. It is set only in the
     * three-to-five-correct branch of onActivityResult and restored from preferences in onCreate.
     */
    Boolean nextLevelButton=false;
    /**
     * Sent to LevelLayers as "UnlockCode". It also chooses RESULT_OK over RESULT_CANCELED when
     * this screen finishes.
     */
    boolean nextLevelUnlockable = false;
    int currentStarNumber=0;
    /**
     * The correct-answer count as reported by guessIcon20. onActivityResult replaces it with each
     * result rather than adding to it.
     */
    int numberCorrectAnswer=0;
    /**
     * Per-result flags. True means guessIcon20 reported that icon as solved.
     */
    Boolean icon1=false, icon2=false, icon3=false, icon4=false,
            icon5=false, icon6=false, icon7= false, icon8 =false, icon9=false;
    /**
     * hint is the count from the launching intent. hint_new is the working count that is passed to
     * guessIcon20, replaced by its result, saved, and returned on exit.
     */
    int hint, hint_new;
    /**
     * Reported to LevelLayers as "Level Number". The stored value overrides this default of 21.
     */
    int levelTobeUnlocked=21;
    /**
     * currentallowedAds is the count sent out with intents and results. newallowedAds is the count
     * that gets saved; onCreate and onActivityResult keep the two equal.
     */
    int currentallowedAds, newallowedAds;
    /**
     * Holds the stored unlock flag. onCreate uses it only to raise nextLevelUnlockable to true,
     * never to lower it.
     */
    Boolean savedNextUnlockable;
    @Override
    public void onBackPressed(){
        Intent gotoGameInfo= new Intent(this, LevelLayers.class);
        gotoGameInfo.putExtra("UnlockCode", nextLevelUnlockable);
        gotoGameInfo.putExtra("Level Number", levelTobeUnlocked);
        gotoGameInfo.putExtra("Current Star", currentStarNumber);
        gotoGameInfo.putExtra("Remaining hint",hint_new);
        gotoGameInfo.putExtra("Remain ads",currentallowedAds);
        try {
            // For example, with four correct answers the flag is true, so the caller gets
            // RESULT_OK; with two it gets RESULT_CANCELED, though the extras are still attached.
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, gotoGameInfo);
                finish();
            }
            else
            {
                setResult(RESULT_CANCELED, gotoGameInfo);
                finish();
            }}
        catch(Exception ex){
            // An exception here is only printed, so the screen stays open if finish is never
            // reached.
            ex.printStackTrace();
        }
    }

    /**
     * Takes a View so it can serve as a click handler. Its behaviour is the same as onBackPressed.
     */
    public void nextLevel(View view){
        Intent gotoGameInfo= new Intent(this, LevelLayers.class);
        gotoGameInfo.putExtra("UnlockCode", nextLevelUnlockable);
        gotoGameInfo.putExtra("Level Number", levelTobeUnlocked);
        gotoGameInfo.putExtra("Current Star", currentStarNumber);
        gotoGameInfo.putExtra("Remaining hint",hint_new);
        gotoGameInfo.putExtra("Remain ads",currentallowedAds);
        try {
            if (nextLevelUnlockable == true) {
                setResult(RESULT_OK, gotoGameInfo);
                finish();
            }
            else
            {
                setResult(RESULT_CANCELED, gotoGameInfo);
                finish();
            }}
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The tapped view's tag must be a numeric string, such as "3". It becomes the icon index sent
     * to guessIcon20, and a non-numeric tag makes parseInt throw NumberFormatException.
     */
    public void iconClicked (View view)
    {
        Intent intent = new Intent(this, guessIcon20.class);
        iconChosen=Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);
        intent.putExtra("Remain ads",currentallowedAds);
        // Request code 0 is not checked later: onActivityResult handles every returned result the
        // same way.
        startActivityForResult(intent,0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level20);
        ActionBar actionBar=getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));
        Intent message= getIntent();
        // The launching intent must carry this extra as a numeric string; a missing or non-numeric
        // value makes parseInt throw.
        hint=Integer.parseInt(message.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));
        newallowedAds=message.getIntExtra("Remain ads",newallowedAds);
        buttonI=findViewById(R.id.buttonI);
        buttonII=findViewById(R.id.buttonII);
        buttonIII=findViewById(R.id.buttonIII);
        buttonIV=findViewById(R.id.buttonIV);
        buttonV=findViewById(R.id.buttonV);
        buttonVI=findViewById(R.id.buttonVI);
        buttonVII=findViewById(R.id.buttonVII);
        buttonVIII=findViewById(R.id.buttonVIII);
        buttonIX=findViewById(R.id.buttonIX);
        backToLevelSelection=findViewById(R.id.backToLevelSelection);
        viewStar=findViewById(R.id.viewStar);
        proceedLevel=findViewById(R.id.proceedLevel);
        // The proceed button starts hidden and disabled. Only the stored nextLevelButton or a
        // qualifying result makes it visible.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);
        // getPreferences is scoped to this activity class, so keys such as "Button 1" are kept
        // apart from other activities' stored values.
        SharedPreferences settings=getPreferences(Context.MODE_PRIVATE);
        but1=settings.getBoolean("Button 1", but1);
        but2=settings.getBoolean("Button 2", but2);
        but3=settings.getBoolean("Button 3", but3);
        but4=settings.getBoolean("Button 4", but4);
        but5=settings.getBoolean("Button 5", but5);
        but6=settings.getBoolean("Button 6", but6);
        but7=settings.getBoolean("Button 7", but7);
        but8=settings.getBoolean("Button 8", but8);
        but9=settings.getBoolean("Button 9", but9);
        nextLevelButton=settings.getBoolean("Next Level Button", nextLevelButton);
        // The default is nextLevelUnlockable, which is false on a new instance, so with no stored
        // value nothing is unlocked.
        savedNextUnlockable=settings.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked=settings.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer=settings.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber=settings.getInt("Current Star", currentStarNumber);
        hint_new=settings.getInt("Remain hint", hint_new);
        currentallowedAds=settings.getInt("Remain ADS",currentallowedAds);
        // On a fresh launch the intent value wins over the stored one. If "Remain ads" is missing,
        // the default is the field's current value, which is 0 on a fresh activity. On recreation
        // the stored value is kept.
        if (savedInstanceState!=null)
        {
            newallowedAds=currentallowedAds;}
        else if (currentallowedAds!=newallowedAds)
        {
            currentallowedAds=newallowedAds;}
        // On a fresh launch the hint count passed in by the caller replaces the stored "Remain
        // hint"; on recreation the stored value is kept.
        if (savedInstanceState==null && hint!=hint_new)
        {
            hint_new=hint;
        }
        // Restores the proceed and back button visibility that was saved with nextLevelButton.
        if (nextLevelButton==true)
        {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        if(currentStarNumber==1)
        {viewStar.setBackgroundResource(R.drawable.onestar_inlevel);}
        if(currentStarNumber==2)
        {viewStar.setBackgroundResource(R.drawable.twostar_inlevel);}
        if (currentStarNumber==3)
        {viewStar.setBackgroundResource(R.drawable.threestar_inlevel);}
        if (savedNextUnlockable==true){
            nextLevelUnlockable=savedNextUnlockable;
        }
        // Each stored false disables that button and desaturates it. Buttons IV and VIII also get
        // a different image resource, the same one onActivityResult sets when they are solved.
        if (but1==false)
        {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (but2==false)
        {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }
        if (but3==false)
        {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
        }
        if (but4==false)
        {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.reddeadredemption);
        }
        if (but5==false)
        {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
        }
        if (but6==false)
        {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if (but7==false)
        {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
        }
        if (but8==false)
        {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.smite);
        }
        if (but9==false)
        {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
        // Re-reads the views and copies each enabled state into its flag, so the visible button
        // state is what gets saved.
        buttonI=findViewById(R.id.buttonI);
        but1=buttonI.isEnabled() ? true:false;
        buttonII=findViewById(R.id.buttonII);
        but2=buttonII.isEnabled() ? true:false;
        buttonIII=findViewById(R.id.buttonIII);
        but3=buttonIII.isEnabled() ? true:false;
        buttonIV=findViewById(R.id.buttonIV);
        but4=buttonIV.isEnabled() ? true:false;
        buttonV=findViewById(R.id.buttonV);
        but5=buttonV.isEnabled() ? true:false;
        buttonVI=findViewById(R.id.buttonVI);
        but6=buttonVI.isEnabled() ? true:false;
        buttonVII=findViewById(R.id.buttonVII);
        but7=buttonVII.isEnabled() ? true:false;
        buttonVIII=findViewById(R.id.buttonVIII);
        but8=buttonVIII.isEnabled() ? true:false;
        buttonIX=findViewById(R.id.buttonIX);
        but9=buttonIX.isEnabled() ? true:false;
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
        editor.putInt("Current Correct",numberCorrectAnswer);
        editor.putInt("Current Star", currentStarNumber);
        editor.putInt("Remain hint", hint_new);
        // The ads count is saved from newallowedAds, which onActivityResult keeps equal to
        // currentallowedAds and onCreate fills from the incoming intent on a fresh launch.
        editor.putInt("Remain ADS", newallowedAds);
        // commit writes synchronously, so the values are stored before onPause returns.
        editor.commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,@Nullable Intent data){
        // Logged on every return from guessIcon20, whatever the result code.
        Log.v("guessIcon", "onActivityResult was called");
        Bundle result = data.getExtras();
        if (result!=null)
        {
            // Each value replaces the field outright. A missing key gives Bundle's default of 0 or
            // false, so for example a result without "Remaining hints" sets the hint count to 0.
            numberCorrectAnswer=result.getInt("Number of Correct");
            hint_new=result.getInt("Remaining hints");
            icon1=result.getBoolean("Icon 1");
            icon2=result.getBoolean("Icon 2");
            icon3=result.getBoolean("Icon 3");
            icon4=result.getBoolean("Icon 4");
            icon5=result.getBoolean("Icon 5");
            icon6=result.getBoolean("Icon 6");
            icon7=result.getBoolean("Icon 7");
            icon8=result.getBoolean("Icon 8");
            icon9=result.getBoolean("Icon 9");
            currentallowedAds=result.getInt("Remain ads");
            // Keeps the saved ads count equal to the one just returned.
            newallowedAds=currentallowedAds;
        }
        // Counts are taken from the result whatever its code, but icons are disabled and rewards
        // given only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (icon1==true)
            {
                buttonI.setEnabled(false);
                but1=false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if (icon2==true)
            {
                buttonII.setEnabled(false);
                but2=false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if (icon3==true)
            {
                buttonIII.setEnabled(false);
                but3=false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if (icon4==true)
            {
                buttonIV.setEnabled(false);
                but4=false;
                buttonIV.setColorFilter(greyOutIcon());
                // Solving icon 4 also swaps its image, matching the restore step in onCreate.
                buttonIV.setImageResource(R.drawable.reddeadredemption);
            }
            if (icon5==true)
            {
                buttonV.setEnabled(false);
                but5=false;
                buttonV.setColorFilter(greyOutIcon());
            }
            if (icon6==true)
            {
                buttonVI.setEnabled(false);
                but6=false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (icon7==true)
            {
                buttonVII.setEnabled(false);
                but7=false;
                buttonVII.setColorFilter(greyOutIcon());
            }
            if (icon8==true)
            {
                buttonVIII.setEnabled(false);
                but8=false;
                buttonVIII.setColorFilter(greyOutIcon());
                // Icon 8 gets the same image swap as icon 4.
                buttonVIII.setImageResource(R.drawable.smite);
            }
            if (icon9==true)
            {
                buttonIX.setEnabled(false);
                but9=false;
                buttonIX.setColorFilter(greyOutIcon());
            }
            // Rewards come in tiers: 3 to 5 correct give one star and show the proceed button, 6
            // to 8 give two stars, and 9 gives three. For example, 7 gives two stars and sets the
            // unlock flag, while nextLevelButton is left as it was. A count of 0 to 2 changes
            // neither the stars nor the unlock flag.
            if (numberCorrectAnswer>2 && numberCorrectAnswer<6)
            {
                nextLevelButton=true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable=true;
                currentStarNumber=1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            if (numberCorrectAnswer>5 && numberCorrectAnswer<9)
            {
                nextLevelUnlockable=true;
                currentStarNumber=2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if (numberCorrectAnswer==9)
            {
                nextLevelUnlockable=true;
                currentStarNumber=3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }
    /**
     * Builds a new filter on each call. Setting saturation to 0 renders the icon in grey while
     * keeping its brightness.
     */
    public ColorMatrixColorFilter greyOutIcon()
    {

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0); //0 means grayscale
        return new ColorMatrixColorFilter(cm);
    }
}
