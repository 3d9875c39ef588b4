/*
 * Runs one nine-icon guessing level. Each image button opens guessIcon44 for the chosen icon. The
 * result that comes back greys out solved icons, updates the hint and ad counts, and sets a star
 * rating and an unlock flag from the number of correct answers. onPause writes all level state
 * from fields to this activity's private preferences, and onCreate reads it back, so progress
 * survives rotation and relaunch. Leaving through the back key or the proceed button returns the
 * unlock flag, level number, stars, hints and ad count to LevelLayers with setResult. After each
 * returned result a rating dialog is offered until the user accepts it, and accepting adds two
 * hints.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class Level44 extends AppCompatActivity {

    ImageButton buttonI;
    ImageButton buttonII;
    ImageButton buttonIII;
    ImageButton buttonIV;
    ImageButton buttonV;
    ImageButton buttonVI;
    ImageButton buttonVII;
    ImageButton buttonVIII;
    ImageButton buttonIX;
    Button buttonAgree;
    Button buttonDecline;
    Button backToLevelSelection;
    ImageButton viewStar;
    Button proceedLevel;
    /**
     * hint is the count passed in by the launching screen. hint_new is the working count: it is
     * passed to guessIcon44, replaced by its results, saved in onPause and returned on exit.
     */
    int hint;
    int hint_new;
    /**
     * newallowedAds holds the incoming or freshly returned ad count and is what onPause saves.
     * currentallowedAds is what goes to guessIcon44 and back to LevelLayers. onCreate and
     * onActivityResult make the two equal.
     */
    int newallowedAds;
    int currentallowedAds;
    Dialog rating_dialog;
    TextView closeButton;

    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";

    //Create a boolean button to determine if button is enabled or not
    Boolean but1 = true;
    Boolean but2 = true;
    Boolean but3 = true;
    Boolean but4 = true;
    Boolean but5 = true;
    Boolean but6 = true;
    Boolean but7 = true;
    Boolean but8 = true;
    Boolean but9 = true;
    /**
     * nextLevelButton records whether the proceed button has been revealed, so onCreate can show
     * it again. savedNextUnlockable only holds the stored unlock flag while onCreate runs.
     */
    Boolean nextLevelButton = false;
    Boolean savedNextUnlockable;
    int iconChosen;
    //Allow user to proceed to next level
    boolean nextLevelUnlockable = false;
    /**
     * Sent back as the level number and kept in preferences. Nothing in this class changes it.
     */
    int levelTobeUnlocked = 45;
    /**
     * Ranges 0 to 3. Any value outside 1 to 3 leaves the star view on its layout background.
     */
    int currentStarNumber = 0;
    int numberCorrectAnswer = 0;
    //=====================Local Data===============================================
    Boolean icon1 = false;
    /**
     * icon1 to icon9 are refreshed from each returned result. A true flag greys out that icon when
     * the result code is RESULT_OK.
     */
    Boolean icon2 = false;
    Boolean icon3 = false;
    Boolean icon4 = false;
    Boolean icon5 = false;
    Boolean icon6 = false;
    Boolean icon7 = false;
    Boolean icon8 = false;
    Boolean icon9 = false;
    /**
     * Once true, the rating dialog is no longer offered after results. onPause saves it so the
     * choice persists across launches.
     */
    Boolean ratingclicked = false;

    @Override
    public void onBackPressed() {
        // The result code depends only on nextLevelUnlockable. The extras are attached for both
        // codes, so LevelLayers gets the hint and ad counts even when the level is not yet
        // unlocked.
        Intent goback_unlock = new Intent(this, LevelLayers.class);
        goback_unlock.putExtra("UnlockCode", nextLevelUnlockable);
        goback_unlock.putExtra("Level Number", levelTobeUnlocked);
        goback_unlock.putExtra("Current Star", currentStarNumber);
        goback_unlock.putExtra("Remaining hint", hint_new);
        // currentallowedAds is sent here, while onPause stores newallowedAds; the two are set
        // equal in onCreate and onActivityResult.
        goback_unlock.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, goback_unlock);
                finish();
            } else {
                setResult(RESULT_CANCELED, goback_unlock);
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void nextLevel(View view) {
        // Handler for the proceed button. It builds the same result as onBackPressed, so any
        // change to the extras must be made in both places.
        Intent goback_unlock = new Intent(this, LevelLayers.class);
        goback_unlock.putExtra("UnlockCode", nextLevelUnlockable);
        goback_unlock.putExtra("Level Number", levelTobeUnlocked);
        goback_unlock.putExtra("Current Star", currentStarNumber);
        goback_unlock.putExtra("Remaining hint", hint_new);
        goback_unlock.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, goback_unlock);
                finish();
            } else {
                setResult(RESULT_CANCELED, goback_unlock);
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //====================IconClicked=============================================
    public void iconClicked(View view) {
        //Create an intend object to start new activity
        Intent toguessicon = new Intent(this, guessIcon44.class);
        //Get the id from the button clicked
        // The button's tag must be a decimal number string. It is sent to guessIcon44 as the
        // icon's number.
        iconChosen = Integer.parseInt(view.getTag().toString());
        //Transfer the ID into Guess an Icon Activity
        toguessicon.putExtra("Icon chosen", iconChosen);
        // Hints and ads go to guessIcon44 so it can spend them and report the new values back in
        // its result.
        toguessicon.putExtra("Hints", hint_new);
        toguessicon.putExtra("Remain ads", currentallowedAds);
        //Active the new intent
        startActivityForResult(toguessicon, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level44);

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable((R.drawable.gwithoutbackground)));

        Intent get_ads = getIntent();
        // The default is the field's own value, 0 at this point, so a missing extra gives 0.
        newallowedAds = get_ads.getIntExtra("Remain ads", newallowedAds);

        // The hint count arrives as a string extra and is parsed to an int here; it is reconciled
        // with the stored count further down.
        hint = Integer.parseInt(get_ads.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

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
        proceedLevel = findViewById(R.id.proceedLevel);
        // The proceed button starts hidden and disabled. It is revealed below only if the stored
        // nextLevelButton is true, or later by a result with 3 to 5 correct answers.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        //=================================================SAVED PREFERENCES=================================
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        //Restore the Button state
        but1 = sharedPref.getBoolean("Button 1", but1);
        but2 = sharedPref.getBoolean("Button 2", but2);
        but3 = sharedPref.getBoolean("Button 3", but3);
        but4 = sharedPref.getBoolean("Button 4", but4);
        but5 = sharedPref.getBoolean("Button 5", but5);
        but6 = sharedPref.getBoolean("Button 6", but6);
        but7 = sharedPref.getBoolean("Button 7", but7);
        but8 = sharedPref.getBoolean("Button 8", but8);
        but9 = sharedPref.getBoolean("Button 9", but9);
        nextLevelButton = sharedPref.getBoolean("Next Level Button", nextLevelButton);
        // Each read falls back to the field's initializer. A first run therefore starts with all
        // buttons enabled, no stars, level 45 and 0 stored hints and ads.
        savedNextUnlockable = sharedPref.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = sharedPref.getInt("Level To Unlock", levelTobeUnlocked);
        numberCorrectAnswer = sharedPref.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = sharedPref.getInt("Current Star", currentStarNumber);
        hint_new = sharedPref.getInt("Remain hint", hint_new);
        ratingclicked = sharedPref.getBoolean("Rating Click", ratingclicked);
        // The preference key "Remain ADS" is separate from the intent extra "Remain ads"; onPause
        // must write this same key for the value to come back.
        currentallowedAds = sharedPref.getInt("Remain ADS", currentallowedAds);

        // After a rotation or restore, the stored ad count wins. On a fresh launch, the incoming
        // one wins. This matters because the launching intent is still the original one after
        // rotation, and without this step its old value would overwrite progress. For example,
        // stored 4 and incoming 2 give 2 on a fresh launch and 4 after rotation.
        if (savedInstanceState != null)
            newallowedAds = currentallowedAds;
        if (currentallowedAds != newallowedAds)
            currentallowedAds = newallowedAds;
        // On a fresh launch the incoming hint count wins over the stored one. For example, stored 3 and
        // incoming "5" give hint_new = 5.
        if (savedInstanceState != null)
            hint = hint_new;
        // On a restore, hint was just set to hint_new, so this test is false and the stored count
        // is kept.
        if (hint != hint_new)
            hint_new = hint;

        //Check that user store state of proceed button to decide whether to show proceed again level button
        if (nextLevelButton) {
            // Show the proceed button saved from an earlier result, and hide the back-to-selection
            // button in its place.
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);
        }
        // The star view is rebuilt from the stored star count.
        if (currentStarNumber == 1)
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        if (currentStarNumber == 2)
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        if (currentStarNumber == 3)
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);
        //Restore the stored unlock state
        if (savedNextUnlockable)
            nextLevelUnlockable = savedNextUnlockable;
        //Check each boolean value from buttons to see if it has been changed upon rotation
        if (!but1) {
            // Solved icons are redrawn the same way onActivityResult does: disabled and
            // desaturated. Icons 1, 3, 5, 7 and 8 are also swapped to their answer image; icons 2,
            // 4, 6 and 9 keep their original image.
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
            buttonI.setImageResource(R.drawable.powergrid);
        }

        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
        }

        if (!but3) {
            buttonIII.setEnabled(false);
            buttonIII.setColorFilter(greyOutIcon());
            buttonIII.setImageResource(R.drawable.yugiohkaibatherevenge);
        }

        if (!but4) {
            buttonIV.setEnabled(false);
            buttonIV.setColorFilter(greyOutIcon());
        }

        if (!but5) {
            buttonV.setEnabled(false);
            buttonV.setColorFilter(greyOutIcon());
            buttonV.setImageResource(R.drawable.medalofhonorfrontline);
        }

        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }

        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.aviciigravity);
        }

        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.scythe);
        }

        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
        }
    }

    @Override
    protected void onPause() {
        // Saving here covers rotation, leaving for guessIcon44 and the app going to the
        // background, and it is what onCreate reads back.
        super.onPause();
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        //Retrieving the Button States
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
        // These keys must match those read in onCreate. The final commit writes synchronously, so
        // the next onCreate sees them.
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
        editor.putInt("Remain hint", hint_new);
        // newallowedAds is written, not currentallowedAds; both hold the same value after onCreate
        // and after each result.
        editor.putInt("Remain ADS", newallowedAds);
        editor.putBoolean("Rating Click", ratingclicked);
        //Apply the SavedPreferences
        editor.commit();
    }

    /**
     * Click handler for the dialog's close control. It dismisses rating_dialog, which is built
     * only in onActivityResult.
     */
    public void closeDialog(View view) {
        rating_dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before the activity is destroyed keeps its window from
        // leaking.
        if (rating_dialog != null && rating_dialog.isShowing()) rating_dialog.dismiss();
        super.onDestroy();
    }

    //====================onActivityResult=============================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        // requestCode is not checked, since guessIcon44 is the only activity this class starts for
        // a result.
        Bundle extras = data.getExtras();
        if (extras != null) {
            //Store the Local Data Input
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
            // Copying to newallowedAds makes onPause save the count just returned.
            currentallowedAds = extras.getInt("Remain ads");
            newallowedAds = currentallowedAds;

            // The dialog is built afresh after every returned result until the user accepts, so
            // declining or closing only postpones it.
            if (!ratingclicked) {
                rating_dialog = new Dialog(this);
                rating_dialog.setContentView(R.layout.ratingasking);
                closeButton = rating_dialog.findViewById(R.id.closeXButton);
                buttonAgree = rating_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = rating_dialog.findViewById(R.id.buttonDecline);
                rating_dialog.show();
                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting ratingclicked stops further prompts. The two bonus hints go into
                        // hint_new, which onPause saves and the exit result returns.
                        ratingclicked = true;
                        rating_dialog.dismiss();
                        hint_new = hint_new + 2;
                        // Opens this app's store listing with an ACTION_VIEW intent pinned to the
                        // store app's package.
                        Intent toPlayStore = new Intent(Intent.ACTION_VIEW);
                        toPlayStore.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyrimex.meomeo.guessthegames"));
                        toPlayStore.setPackage("com.android.vending");
                        startActivity(toPlayStore);
                    }
                });
                buttonDecline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rating_dialog.dismiss();
                    }
                });
            }
        }
        //Check if result OK? or Not
        if (resultCode == RESULT_OK) {
            //Grey out button and display correct image
            if (icon1) {
                // but1 to but9 are cleared together with the views, so each field matches its view
                // even before onPause reads the views again.
                buttonI.setEnabled(false);
                but1 = false;
                buttonI.setColorFilter(greyOutIcon());
                buttonI.setImageResource(R.drawable.powergrid);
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
                buttonIII.setImageResource(R.drawable.yugiohkaibatherevenge);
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
                buttonV.setImageResource(R.drawable.medalofhonorfrontline);
            }
            if (icon6) {
                buttonVI.setEnabled(false);
                but6 = false;
                buttonVI.setColorFilter(greyOutIcon());
            }
            if (icon7) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.aviciigravity);
            }
            if (icon8) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.scythe);
            }
            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
            }
            //============Check number of correct icon from user input
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                // 3 to 5 correct answers give one star, unlock the next level and reveal the
                // proceed button. nextLevelButton lets onCreate show the button again after a
                // restart.
                nextLevelButton = true;
                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;
                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }
            // 6 to 8 correct answers give two stars and 9 give three; these two blocks do not
            // touch the proceed button themselves. Fewer than 3 correct answers change no unlock
            // or star state. For example, 7 correct sets currentStarNumber to 2 and shows the
            // two-star image.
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
     * Saturation 0 maps every colour to its grey level, and a new filter object is made on each
     * call.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
