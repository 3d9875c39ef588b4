package com.cyrimex.meomeo.guessthegames;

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

/**
 * One guessing level with nine icons; state is restored from this activity's preferences on create
 * and saved on pause.
 */
public class Level50 extends AppCompatActivity {

    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    // CODE SO BUTTON CAN BE ENABLED OR DISABLED FROM PRESSING BACK BUTTON IN MAIN UI
    Boolean but1 = true;
    Boolean but2 = true;
    Boolean but3 = true;
    Boolean but4 = true;
    Boolean but5 = true;
    Boolean but6 = true;
    Boolean but7 = true;
    Boolean but8 = true;
    Boolean but9 = true;

    Boolean nextLevelButton = false;

    // CODE TO UNLOCK NEXT LEVEL BASED ON IF USER GOT 1 OR MORE STARS
    boolean nextLevelUnlockable = false;



    int currentallowedAds;

    int currentStarNumber= 0;

    int numberCorrectAnswer = 0;

    // VARIABLES THAT SENDS WHICH ICON USER JUST CLICKED TO "guessIcon50.java"
    int iconChosen;

    // VARIABLE TO HOLD HINTS THAT IS PASSED IN THE STARTING INTENT ONLY
    // DO NOT CACULATE ANYTHING WITH THIS VARIABLE, OTHERWISE SOME BUG MIGHT HAPPEN!!!!
    int hint;

    // VARIABLE TO HOLD MODIFIED HINTS TO THIS LEVEL. TO BE CLEAR, ALL HINT IN THIS LEVEL
    // SHOULD BE CALCULATE USING THIS VARIABLE.
    int hint_new;

    int newallowedAds;


    // VARIABLES TO HOLD RESULTS FROM ANSWER IN "guessIcon50.java" ONLY
    Boolean icon1 = false;
    Boolean icon2 = false;
    Boolean icon3 = false;
    Boolean icon4 = false;
    Boolean icon5 = false;
    Boolean icon6 = false;
    Boolean icon7 = false;
    Boolean icon8 = false;
    Boolean icon9 = false;

    // VARIABLE TO HOLD THE LEVEL NUMBER TO BE SENT TO LevelLayers.java
    int levelTobeUnlocked = 51;


    // VARIABLES FOR IMAGE BUTTONS TO INTERACT WITH BUTTONS
    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;

    // VARIABLES FOR BUTTON TO INTERACT
    Button backToLevelSelection;
    Button proceedLevel;

    // TO CONTROL THE STAR IMAGE ON THE GUESSGAME
    ImageButton viewStar;

    // CODE THAT HANDLE PRESSING THE DEVICE BUTTON

    Boolean savedNextUnlockable;

    @Override
    public void onBackPressed() {
        // The same extras are sent whether or not the next level is unlocked, so LevelLayers
        // always gets the current hints and ads.
        Intent i = new Intent(Level50.this, LevelLayers.class);
        i.putExtra("UnlockCode", nextLevelUnlockable); // simply send what the name is
        i.putExtra("Level Number", levelTobeUnlocked); // send the value
        i.putExtra("Current Star", currentStarNumber); // just send value
        i.putExtra("Remaining hint",hint_new);
        // The result key is "Remain ads", distinct from the "Remain ADS" preference key; each must
        // match its own reader.
        i.putExtra("Remain ads",currentallowedAds);


        try {
            // RESULT_OK only once at least one star was earned; RESULT_CANCELED still carries the
            // intent for LevelLayers to read.
            if(nextLevelUnlockable){
                setResult(RESULT_OK, i);
                finish();
            }
            else {
                setResult(RESULT_CANCELED, i);// adding i here so that the current button will be enabled or disabled
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does exactly what the back button does; both must build the same result, so change them
     * together.
     */
    public void nextLevel(View view)
    {
        Intent i = new Intent(Level50.this, LevelLayers.class);
        i.putExtra("UnlockCode", nextLevelUnlockable); // simply send what the name is
        i.putExtra("Level Number", levelTobeUnlocked); // send the value
        i.putExtra("Current Star", currentStarNumber); // just send value
        i.putExtra("Remaining hint",hint_new);
        i.putExtra("Remain ads",currentallowedAds);


        try {
            if(nextLevelUnlockable){
                setResult(RESULT_OK, i);
                finish();
            }
            else {
                setResult(RESULT_CANCELED, i);// adding i here so that the current button will be enabled or disabled
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // WILL DO THINGS WHEN THE BUTTONS ARE CLICKED
    public void iconClicked(View view) {

        // Do something in response to the button
        Intent i = new Intent(Level50.this,guessIcon50.class);

        // Gets which button was clicked

        // Only allow for it to go into the next activity based on specific Icon
        iconChosen = Integer.parseInt(view.getTag().toString());
        i.putExtra("Icon chosen",iconChosen); // This line send which icon user just clicked.
        i.putExtra("Hints",hint_new); // don't do hint checking here, then passed it to guessIcon
        i.putExtra("Remain ads",currentallowedAds);

        // Request code 0; the answer comes back through onActivityResult.
        startActivityForResult(i,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen has to be requested before setContentView so the layout is laid out without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level50); // keep in mind this is the layout that it will bring up!

        // Code to change action bar to different background and change logo
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent i = getIntent();
        // newallowedAds is still 0 here, so a start intent without "Remain ads" yields 0.
        newallowedAds = i.getIntExtra("Remain ads",newallowedAds);
        String guess_hint = i.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"); // hints arrive as a String
        // The starting intent must carry the hint count as a numeric String; a missing or
        // non-numeric value makes parseInt throw and creation fails.
        hint = Integer.parseInt(guess_hint);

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

        // Initiates the star ID
        viewStar = findViewById(R.id.viewStar);

        // Initiates Proceed Button
        proceedLevel = findViewById(R.id.proceedLevel);
        // Hidden by default; it is shown only when the saved or newly earned state says the level
        // was passed.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // CODE THAT EXECUTE WHEN THE CLOSING THE GAME AND COMING BACK TO IT

        SharedPreferences pref = getPreferences(MODE_PRIVATE);

        // Writes the old information into the button classes of CURRENT ACTIVITY
        but1 = pref.getBoolean("Button 1",but1);
        but2 = pref.getBoolean("Button 2",but2);
        but3 = pref.getBoolean("Button 3",but3);
        but4 = pref.getBoolean("Button 4",but4);
        but5 = pref.getBoolean("Button 5",but5);
        but6 = pref.getBoolean("Button 6",but6);
        but7 = pref.getBoolean("Button 7",but7);
        but8 = pref.getBoolean("Button 8",but8);
        but9 = pref.getBoolean("Button 9",but9);

        nextLevelButton = pref.getBoolean("Next Level Button",nextLevelButton);
        savedNextUnlockable = pref.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked = pref.getInt("Level To Unlock",levelTobeUnlocked);
        numberCorrectAnswer = pref.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber = pref.getInt("Current Star",currentStarNumber);
        hint_new = pref.getInt("Remain hint",hint_new);
        currentallowedAds = pref.getInt("Remain ADS",currentallowedAds);

        // On a fresh launch the count from the starting intent wins over the saved "Remain ADS"
        // value, so the caller stays the source of truth for ads. On recreation the saved value is
        // kept.
        if(savedInstanceState != null){
            newallowedAds = currentallowedAds;
        }
        else if(currentallowedAds != newallowedAds){
            currentallowedAds = newallowedAds;
        }

        // Same rule for hints: on a fresh launch hint_new takes the value passed in (on recreation
        // it keeps the saved one), and from here on only hint_new is changed.
        if(savedInstanceState == null && hint != hint_new){
            hint_new = hint;
        }


        // Next Button portion
        if(nextLevelButton == true){
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }

        // star portion
        if(currentStarNumber == 1){
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        }
        if(currentStarNumber == 2){
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        }
        if(currentStarNumber == 3){
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        }


        // keep the next level unlocked once it has been saved as unlocked
        if(savedNextUnlockable){
            nextLevelUnlockable = savedNextUnlockable;
        }


        // Only write something if any of the buttons were disabled
        if(but1 == false){
            buttonI.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.ageofempires3);
        }
        if(but2 == false){
            buttonII.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonII.setColorFilter(greyOutIcon());
            buttonII.setImageResource(R.drawable.ninjagaiden3);
        }
        if(but3 == false){
            buttonIII.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonIII.setColorFilter(greyOutIcon());
        }
        if(but4 == false){
            buttonIV.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonIV.setColorFilter(greyOutIcon());
        }
        if(but5 == false){
            buttonV.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.onimusha);
        }
        if(but6 == false){
            buttonVI.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonVI.setColorFilter(greyOutIcon());
        }
        if(but7 == false){
            buttonVII.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonVII.setColorFilter(greyOutIcon());
        }
        if(but8 == false){
            buttonVIII.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonVIII.setColorFilter(greyOutIcon());
        }
        if(but9 == false){
            buttonIX.setEnabled(false);
            // changes the color of the button that is not longer available
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.destinythetakenking);
        }





    }

    // metods to be able to save user data when paused
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences pref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();



        // store which buttons are still enabled, so the level comes back the same way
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
        editor.putInt("Level To Unlock",levelTobeUnlocked);
        editor.putInt("Current Correct",numberCorrectAnswer);
        editor.putInt("Current Star",currentStarNumber);

        // Doc chac ve cai nay day
        editor.putInt("Remain hint",hint_new);
        // newallowedAds is kept equal to currentallowedAds in onCreate and onActivityResult, so
        // either one holds the latest count here.
        editor.putInt("Remain ADS",newallowedAds);



        // commit writes synchronously, so the state is on disk before the activity can be killed
        // after pausing.
        editor.commit();
    }



    // This method will hande the retrieveing values from the guessIcon50.java activity/layout
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon","onActivityResult was called");
        // data is null when guessIcon50 finishes without setting a result; then every icon flag
        // and count keeps its previous value.
        Bundle extras = data != null ? data.getExtras() : null;
        if(extras!= null){
            // Will receive the number of correct answers
            numberCorrectAnswer = extras.getInt("Number of Correct");

            // Will receive the number of remaining hints
            hint_new = extras.getInt("Remaining hints");

            // Will receive whether the icon was guessed right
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
            // Kept in step so that onPause saves the count just returned.
            newallowedAds = currentallowedAds;

        }

        // Only a successful result greys icons or changes stars; a cancelled one still updates
        // counts above if it carried extras.
        if(resultCode == RESULT_OK){
            // Only write something if any of the buttons were disabled
            if(icon1 == true){
                buttonI.setEnabled(false);
                but1 = false;
                // changes the color of the button that is not longer available
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.ageofempires3);
            }
            if(icon2 == true){
                buttonII.setEnabled(false);
                but2 = false;
                // changes the color of the button that is not longer available
                buttonII.setColorFilter(greyOutIcon());
                buttonII.setImageResource(R.drawable.ninjagaiden3);
            }
            if(icon3 == true){
                buttonIII.setEnabled(false);
                but3 = false;
                // changes the color of the button that is not longer available
                buttonIII.setColorFilter(greyOutIcon());
            }
            if(icon4 == true){
                buttonIV.setEnabled(false);
                but4 = false;
                // changes the color of the button that is not longer available
                buttonIV.setColorFilter(greyOutIcon());
            }
            if(icon5 == true){
                buttonV.setEnabled(false);
                but5 = false;
                // changes the color of the button that is not longer available
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.onimusha);
            }
            if(icon6 == true){
                buttonVI.setEnabled(false);
                but6 = false;
                // changes the color of the button that is not longer available
                buttonVI.setColorFilter(greyOutIcon());
            }
            if(icon7 == true){
                buttonVII.setEnabled(false);
                but7 = false;
                // changes the color of the button that is not longer available
                buttonVII.setColorFilter(greyOutIcon());
            }
            if(icon8 == true){
                buttonVIII.setEnabled(false);
                but8 = false;
                // changes the color of the button that is not longer available
                buttonVIII.setColorFilter(greyOutIcon());
            }
            if(icon9 == true){
                buttonIX.setEnabled(false);
                but9 = false;
                // changes the color of the button that is not longer available
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.destinythetakenking);
            }


            // Code to add the number of stars to the respective stars in each level
            if(numberCorrectAnswer > 2 && numberCorrectAnswer <6 ){
                // Only this range sets nextLevelButton and reveals the proceed button; the higher
                // ranges change just the unlock flag and the star.
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            if(numberCorrectAnswer > 5 && numberCorrectAnswer <9 ){
                nextLevelUnlockable = true;
                currentStarNumber = 2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
            }
            if(numberCorrectAnswer == 9 ){
                nextLevelUnlockable = true;
                currentStarNumber = 3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
            }

        }
    }



    // Method to help grey out the Icon when they are guessed correctly
    public ColorMatrixColorFilter greyOutIcon(){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }

}
