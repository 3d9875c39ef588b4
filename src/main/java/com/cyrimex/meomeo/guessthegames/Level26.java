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

public class Level26 extends AppCompatActivity {

    public final static String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    //Buttons for icons
    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;

    //boolean for icons
    Boolean but1 = true;
    Boolean but2 = true;
    Boolean but3 = true;
    Boolean but4 = true;
    Boolean but5 = true;
    Boolean but6 = true;
    Boolean but7 = true;
    Boolean but8 = true;
    Boolean but9 = true;

    //Buttons and bool for back to level selection and proceed to next level
    Button backToLevelSelection;
    Button proceedLevel;
    ImageButton viewStar;
    Boolean nextLevelButton = false;

    //Boolean and int for unlocking next level
    boolean nextLevelUnlockable = false;
    Boolean savedNextUnlockable;  //take the value of nextLevelUnlockable and tell whether it´s true or not
    int levelTobeUnlocked = 27; //the level to be unlocked once this level is passed

    int currentStarNumber = 0;  //to record the number of star of this level
    int currentallowedAds;    //to register the current amount of available Ads
    int newallowedAds;  //record the initial amount of Ads user have

    //The icon chosen by the player
    int iconChosen;

    int hint;   //value of hint while entering this layer
    int hint_new;   //value of hint of this activity

    //int to record correct answers
    int numberCorrectAnswer = 0;

    //Bool for the icon´s status
    Boolean icon1=false;
    Boolean icon2=false;
    Boolean icon3=false;
    Boolean icon4=false;
    Boolean icon5=false;
    Boolean icon6=false;
    Boolean icon7=false;
    Boolean icon8=false;
    Boolean icon9=false;

    /**
     * The result intent always carries the unlock flag, level, star, hints and ads; only the
     * result code depends on nextLevelUnlockable.
     */
    public void onBackPressed(){

        Intent goLevel = new Intent(Level26.this,LevelLayers.class);
        //Pass on the boolean nextLevelUnlockable to its parent
        goLevel.putExtra("UnlockCode",nextLevelUnlockable);

        //Pass on the level be unlocked (if players passed this level) back to its parent
        goLevel.putExtra("Level Number",levelTobeUnlocked);

        //Pass on the current star, hints, and remaining ads
        goLevel.putExtra("Current Star",currentStarNumber);
        goLevel.putExtra("Remaining hint",hint_new);
        goLevel.putExtra("Remain ads", currentallowedAds);

        try {
            //unlock next level only if level can be unlocked
            if(nextLevelUnlockable){
                setResult(Activity.RESULT_OK,goLevel);
                finish();
            }

            else{
                setResult(Activity.RESULT_CANCELED,goLevel);
                finish();
            }

        }catch (Exception e){

            e.printStackTrace();

        }

    }


    //Return level unlockable to LevelLayers
    public void nextLevel (View view){
        Intent LevelLayer = new Intent(Level26.this,LevelLayers.class);

        //Pass on the boolean nextLevelUnlockable to LevelLayer
        LevelLayer.putExtra("UnlockCode",nextLevelUnlockable);

        //Pass on the level be unlocked (if players passed this level) back to its parent
        LevelLayer.putExtra("Level Number",levelTobeUnlocked);

        //Pass on the current star, hints, and remaining ads
        LevelLayer.putExtra("Current Star",currentStarNumber);
        LevelLayer.putExtra("Remaining hint",hint_new);
        LevelLayer.putExtra("Remain ads", currentallowedAds);

        try {
            //unlock next level only if level can be unlocked
            if(nextLevelUnlockable){
                setResult(Activity.RESULT_OK,LevelLayer);
                finish();
            }

            else{
                setResult(Activity.RESULT_CANCELED,LevelLayer);
                finish();
            }

        }catch (Exception e){

            e.printStackTrace();

        }
    }

    public void iconClicked (View view){
        Intent goLevelTwo = new Intent(Level26.this,guessIcon26.class);

        // Each icon's tag in the layout must be an integer string; it becomes the "Icon chosen"
        // extra that guessIcon26 receives.
        iconChosen = Integer.parseInt(view.getTag().toString());

        //Pass the chosen icon, hints and remaining ads to guessIcon26
        goLevelTwo.putExtra("Icon chosen",iconChosen);
        goLevelTwo.putExtra("Hints",hint_new);
        goLevelTwo.putExtra("Remain ads",currentallowedAds);


        // Result arrives in onActivityResult with request code 0.
        startActivityForResult(goLevelTwo,0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before setContentView so the layout is measured without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level26);

        //Set up background for actionbar and title
        ActionBar actionbar = getSupportActionBar();
        // Requires a theme that provides a support action bar; otherwise getSupportActionBar
        // returns null.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionbar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionbar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        //Obtain intent sent in from the parent activity
        Intent intent = getIntent();
        //Get extras to the intent
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

        // Defaults to 0 when the extra is missing, because newallowedAds still holds its field
        // default here.
        newallowedAds = intent.getIntExtra("Remain ads",newallowedAds);

        buttonI = findViewById(R.id.buttonI);
        buttonII = findViewById(R.id.buttonII);
        buttonIII = findViewById(R.id.buttonIII);
        buttonIV = findViewById(R.id.buttonIV);
        buttonV = findViewById(R.id.buttonV);
        buttonVI = findViewById(R.id.buttonVI);
        buttonVII = findViewById(R.id.buttonVII);
        buttonVIII = findViewById(R.id.buttonVIII);
        buttonIX=findViewById(R.id.buttonIX);

        backToLevelSelection = findViewById(R.id.backToLevelSelection);
        viewStar = findViewById(R.id.viewStar);
        proceedLevel = findViewById(R.id.proceedLevel);

        // Hidden and disabled by default; it is shown only when the stored "Next Level Button"
        // flag is true or after 3 to 5 correct answers.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences is scoped to this activity class, so these keys do not clash with the
        // same names used by other level activities.
        SharedPreferences sharedIconsStatus = getPreferences(Context.MODE_PRIVATE);

        but1= sharedIconsStatus.getBoolean("Button 1",but1);
        but2= sharedIconsStatus.getBoolean("Button 2",but2);
        but3= sharedIconsStatus.getBoolean("Button 3",but3);
        but4= sharedIconsStatus.getBoolean("Button 4",but4);
        but5= sharedIconsStatus.getBoolean("Button 5",but5);
        but6= sharedIconsStatus.getBoolean("Button 6",but6);
        but7= sharedIconsStatus.getBoolean("Button 7",but7);
        but8= sharedIconsStatus.getBoolean("Button 8",but8);
        but9= sharedIconsStatus.getBoolean("Button 9",but9);

        nextLevelButton= sharedIconsStatus.getBoolean("Next Level Button",nextLevelButton);
        // Only ever raises nextLevelUnlockable; a stored false never clears an unlock made earlier
        // in this session.
        savedNextUnlockable=sharedIconsStatus.getBoolean("Next Unlockable",nextLevelUnlockable);
        levelTobeUnlocked=sharedIconsStatus.getInt("Level To Unlock", levelTobeUnlocked);

        //Get correct answer, current star, current and new hints, current ads
        numberCorrectAnswer=sharedIconsStatus.getInt("Current Correct",numberCorrectAnswer);
        currentStarNumber=sharedIconsStatus.getInt("Current Star",currentStarNumber);
        hint_new= sharedIconsStatus.getInt("Remain hint",hint_new);
        currentallowedAds=sharedIconsStatus.getInt("Remain ADS",currentallowedAds);

        //On recreation the launch intent is outdated, so keep the saved ads
        if(savedInstanceState!=null){
            newallowedAds=currentallowedAds;
        }

        //If users watched ads in LevelLayers, currentallowedAds will reset to new value
        if(currentallowedAds!=newallowedAds){
            currentallowedAds=newallowedAds;
        }


        // Same rule as the ads: on a fresh launch the parent's hint count wins over the one saved in onPause.
        if(savedInstanceState==null && hint!=hint_new) {

            //Use the hint count passed in from the parent
            hint_new = hint;

        }


        //Check if proceedbutton appears
        if (nextLevelButton){

            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);

        }

        //Set the stars while this layer is being resumed
        if(currentStarNumber==1){

            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

        }

        if(currentStarNumber==2){

            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

        }

        if(currentStarNumber==3){

            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

        }

        //Keep this level unlockbale after the player go back on previous activity
        if(savedNextUnlockable){
            nextLevelUnlockable=savedNextUnlockable;
        }

        //This will set up the icons status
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
        // Icons 4, 5, 7, 8 and 9 also swap to their answer image; 1, 2, 3 and 6 are only greyed.
        // The same split is repeated in onActivityResult.
        if(!but4){
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
            buttonIV.setImageResource(R.drawable.bayonetta);
        }
        if(!but5){
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.pokemondiamond);
        }
        if(!but6){
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }
        if(!but7){
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.yugiohjoeythepassion);
        }
        if(!but8){
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.residentevil2);
        }
        if(!but9){
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.thelittleprince);
        }


    }


    @Override
    protected void onPause() {

        super.onPause();

        SharedPreferences sharedIconsStatus = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedIconsStatus.edit();

        //Save icons status onto sharedIconsStatus, using key to extract the value
        buttonI= findViewById(R.id.buttonI);
        but1=buttonI.isEnabled();

        buttonII= findViewById(R.id.buttonII);
        but2=buttonII.isEnabled();

        buttonIII= findViewById(R.id.buttonIII);
        but3= buttonIII.isEnabled();

        buttonIV= findViewById(R.id.buttonIV);
        but4=buttonIV.isEnabled();

        buttonV= findViewById(R.id.buttonV);
        but5=buttonV.isEnabled();

        buttonVI= findViewById(R.id.buttonVI);
        but6=buttonVI.isEnabled();

        buttonVII= findViewById(R.id.buttonVII);
        but7=buttonVII.isEnabled();

        buttonVIII= findViewById(R.id.buttonVIII);
        but8=buttonVIII.isEnabled();

        buttonIX= findViewById(R.id.buttonIX);
        but9=buttonIX.isEnabled();

        edit.putBoolean("Button 1",but1);
        edit.putBoolean("Button 2",but2);
        edit.putBoolean("Button 3",but3);
        edit.putBoolean("Button 4",but4);
        edit.putBoolean("Button 5",but5);
        edit.putBoolean("Button 6",but6);
        edit.putBoolean("Button 7",but7);
        edit.putBoolean("Button 8",but8);
        edit.putBoolean("Button 9",but9);

        //Save Boolean on proceedLevel button and nextLevelUnlockable
        edit.putBoolean("Next Level Button",nextLevelButton);
        edit.putBoolean("Next Unlockable",nextLevelUnlockable);

        //Record level to be unlocked, number of correct answer, and current star
        edit.putInt("Level To Unlock",levelTobeUnlocked);
        edit.putInt("Current Correct",numberCorrectAnswer);
        edit.putInt("Current Star",currentStarNumber);

        //Record new hint and remaining ads
        edit.putInt("Remain hint", hint_new);
        // Saves newallowedAds, not currentallowedAds; onActivityResult keeps the two equal after
        // each guess.
        edit.putInt("Remain ADS",newallowedAds);

        // commit writes synchronously, so the state is on disk before the activity can be stopped.
        edit.commit();

    }


    @Override //Once guessIcon26 is finished, read its result data
    protected void onActivityResult(int requestCode, int resultCode/*OK or Cancelled*/, @Nullable Intent data) {

        Log.v("guessIcon","onActivityResult was called");

        // When there are no extras, the icon flags, hints and ads keep their previous values, and
        // RESULT_OK still re-applies the old flags.
        Bundle extras = data != null ? data.getExtras() : null;

        //Order extra code to get the correspond bool status of the respetive log and numbers of hint
        if(extras!=null){
            numberCorrectAnswer=extras.getInt("Number of Correct");
            hint_new=extras.getInt("Remaining hints");
            icon1=extras.getBoolean("Icon 1");
            icon2=extras.getBoolean("Icon 2");
            icon3=extras.getBoolean("Icon 3");
            icon4=extras.getBoolean("Icon 4");
            icon5=extras.getBoolean("Icon 5");
            icon6=extras.getBoolean("Icon 6");
            icon7=extras.getBoolean("Icon 7");
            icon8=extras.getBoolean("Icon 8");
            icon9=extras.getBoolean("Icon 9");

            //Take over the remaining ads from guessIcon26
            currentallowedAds=extras.getInt("Remain ads");
            newallowedAds=currentallowedAds;
        }

        if(resultCode==RESULT_OK){

            //Set the icon´s status in this layer to corresponding bool status
            if(icon1){
                buttonI.setEnabled(false);
                but1=false;
                buttonI.setColorFilter(greyOutIcon());
            }
            if(icon2){
                buttonII.setEnabled(false);
                but2=false;
                buttonII.setColorFilter(greyOutIcon());
            }
            if(icon3){
                buttonIII.setEnabled(false);
                but3=false;
                buttonIII.setColorFilter(greyOutIcon());
            }
            if(icon4){
                buttonIV.setEnabled(false);
                but4=false;
                buttonIV.setColorFilter(greyOutIcon());
                buttonIV.setImageResource(R.drawable.bayonetta);
            }
            if(icon5){
                buttonV.setEnabled(false);
                but5=false;
                buttonV.setColorFilter(greyOutIcon());
                buttonV.setImageResource(R.drawable.pokemondiamond);
            }
            if(icon6){
                buttonVI.setEnabled(false);
                but6=false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if(icon7){
                buttonVII.setEnabled(false);
                but7=false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.yugiohjoeythepassion);
            }
            if(icon8){
                buttonVIII.setEnabled(false);
                but8=false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.residentevil2);
            }
            if(icon9){
                buttonIX.setEnabled(false);
                but9=false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.thelittleprince);
            }

            //Unlock next level only if three questions in this level are answered correctly
            if(numberCorrectAnswer>2&&numberCorrectAnswer<6) {

                nextLevelButton=true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable=true;
                //Allows 1 star if users answered more than two question correctly
                currentStarNumber=1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);

            }
            // nextLevelButton is not set in this branch or the one for 9 correct.
            if(numberCorrectAnswer>5&&numberCorrectAnswer<9) {
                nextLevelUnlockable = true;
                //Allows 2 star if users answered more than five question correctly
                currentStarNumber=2;
                viewStar.setBackgroundResource(R.drawable.twostar_inlevel);

            }
            if (numberCorrectAnswer==9){

                nextLevelUnlockable=true;
                //Allows 3 star if users answered all question correctly
                currentStarNumber=3;
                viewStar.setBackgroundResource(R.drawable.threestar_inlevel);

            }

        }
    }

    // This method will change clicked button color to grey etc.
    public ColorMatrixColorFilter greyOutIcon (){

        ColorMatrix matrix=new ColorMatrix();
        matrix.setSaturation(0);

        return new ColorMatrixColorFilter(matrix);
    }
}
