/*
 * Runs one level screen of nine icon buttons. Tapping an icon opens guessIcon4 for a guess, and
 * the result it returns greys out answered icons, updates the hint and ad counts, and sets a star
 * rating and whether the next level unlocks. onCreate reads state from this activity's private
 * preferences and onPause writes it back, so button states, stars and counts survive leaving the
 * screen. Leaving by the back key or the proceed button returns the unlock flag, level number,
 * stars, hints and ad count to LevelLayers, with RESULT_OK only when unlocking. After each
 * returned guess a rating prompt appears until the player agrees, which adds two hints.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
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

public class Level4 extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "com.example.meomeo.myapplication.ClickedIcon";
    ImageButton buttonI, buttonII, buttonIII, buttonIV, buttonV, buttonVI, buttonVII, buttonVIII, buttonIX;
    Button backToLevelSelection, proceedLevel, buttonAgree, buttonDecline;
    Dialog rating_dialog;

    ImageButton viewStar;
    TextView closeButton;

    /**
     * newallowedAds is the count passed in by the caller and the one onPause saves;
     * currentallowedAds is the one read from storage and forwarded to guessIcon4 and back to
     * LevelLayers.
     */
    int newallowedAds, currentallowedAds;

    /**
     * hint is the count parsed from the launching intent; hint_new is the working count that guess
     * results, the rating reward and storage update.
     */
    int hint, hint_new;

    /**
     * One flag per icon, true while the icon can still be tapped; onPause copies them from the
     * buttons' enabled state.
     */
    Boolean but1 = true, but2 = true, but3 = true, but4 = true, but5 = true, but6 = true, but7 = true, but8 = true, but9 = true;

    Boolean nextLevelButton = false;
    boolean nextLevelUnlockable = false;
    /**
     * Level number reported to LevelLayers; a stored value, if present, replaces this default of
     * 5.
     */
    int levelTobeUnlocked = 5;

    int iconChosen;
    int currentStarNumber = 0, numberCorrectAnswer = 0;


    /**
     * Per-icon flags from the last guessIcon4 result; true means that icon is done and must be
     * greyed out.
     */
    Boolean icon1 = false, icon2 = false, icon3 = false, icon4 = false, icon5 = false, icon6 = false, icon7 = false, icon8 = false, icon9 = false;
    /**
     * Boxed copy of the stored unlock flag, used only to seed nextLevelUnlockable in onCreate.
     */
    Boolean nextUnlockable;
    Boolean ratingclicked = false;



    @Override
    public void onBackPressed() {

        // Builds the same result intent as nextLevel, so leaving by the back key reports progress
        // exactly like the proceed button.
        Intent back = new Intent(Level4.this, LevelLayers.class);
        back.putExtra("UnlockCode", nextLevelUnlockable);
        back.putExtra("Level Number", levelTobeUnlocked);
        back.putExtra("Current Star", currentStarNumber);
        back.putExtra("Remaining hint", hint_new);
        back.putExtra("Remain ads", currentallowedAds);
        try {
            // RESULT_OK tells the caller a level was unlocked; RESULT_CANCELED still carries the
            // stars, hints and ads so the caller can keep them.
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, back);
                finish();
            } else {
                setResult(RESULT_CANCELED, back);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Click handler for the proceed button, which is only made visible once a result with three to
     * five correct answers has been seen, or that state was restored.
     */
    public void nextLevel(View view) {
        Intent back = new Intent(Level4.this, LevelLayers.class);
        back.putExtra("UnlockCode", nextLevelUnlockable);
        back.putExtra("Level Number", levelTobeUnlocked);
        back.putExtra("Current Star", currentStarNumber);
        back.putExtra("Remaining hint", hint_new);
        back.putExtra("Remain ads", currentallowedAds);
        try {
            if (nextLevelUnlockable) {
                setResult(RESULT_OK, back);
                finish();
            } else {
                setResult(RESULT_CANCELED, back);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shared click handler for all nine icons; the tapped view's tag must be a decimal string such
     * as "4", or parseInt throws.
     */
    public void iconClicked(View view) {

        Intent intent = new Intent(Level4.this, guessIcon4.class);

        //how to get the chosen icon.
        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        intent.putExtra("Hints", hint_new);

        //Current Allowed
        intent.putExtra("Remain ads", currentallowedAds);

        // Request code 0 is the only one used, and onActivityResult does not check it.
        startActivityForResult(intent, 0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //remove the notifications bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_level4);

        //Create an actionbar and alter a bit
        ActionBar actionBar = getSupportActionBar();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        Intent intent = getIntent();
        // Falls back to the field's current value, 0, when the caller sent no ad count.
        newallowedAds = intent.getIntExtra("Remain ads", newallowedAds);


        // The hint count arrives as a string extra and is parsed; a missing or non-numeric extra
        // throws NumberFormatException.
        hint = Integer.parseInt(intent.getStringExtra("com.example.meomeo.myapplication.HintsToLevels"));

        //fill the 9 level list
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
        // Hidden and disabled by default; only restored state or a qualifying result reveals it.
        proceedLevel.setVisibility(View.INVISIBLE);
        proceedLevel.setEnabled(false);

        // getPreferences is keyed to this activity, so these values belong to Level4 alone; each
        // default is the field's initial value, so on first run every icon starts enabled.
        SharedPreferences storeLevel4 = getPreferences(MODE_PRIVATE);

        but1 = storeLevel4.getBoolean("Button 1", but1);
        but2 = storeLevel4.getBoolean("Button 2", but2);
        but3 = storeLevel4.getBoolean("Button 3", but3);
        but4 = storeLevel4.getBoolean("Button 4", but4);
        but5 = storeLevel4.getBoolean("Button 5", but5);
        but6 = storeLevel4.getBoolean("Button 6", but6);
        but7 = storeLevel4.getBoolean("Button 7", but7);
        but8 = storeLevel4.getBoolean("Button 8", but8);
        but9 = storeLevel4.getBoolean("Button 9", but9);
        nextLevelButton = storeLevel4.getBoolean("Next Level Button", nextLevelButton);
        // The default comes from nextLevelUnlockable, which is still false at this point.
        nextUnlockable = storeLevel4.getBoolean("Next Unlockable", nextLevelUnlockable);
        levelTobeUnlocked = storeLevel4.getInt("Level To Unlock", levelTobeUnlocked);

        numberCorrectAnswer = storeLevel4.getInt("Current Correct", numberCorrectAnswer);
        currentStarNumber = storeLevel4.getInt("Current Star", currentStarNumber);
        hint_new = storeLevel4.getInt("Remain hint", hint_new);
        ratingclicked = storeLevel4.getBoolean("Rating Click", ratingclicked);
        currentallowedAds = storeLevel4.getInt("Remain ADS", currentallowedAds);


        //On a fresh launch, replace the allowedADS and hints with a new version.
        //On recreation, keep the stored ones.
        if (savedInstanceState != null) {
            // On recreation the stored count is also copied into newallowedAds, so onPause, which
            // saves newallowedAds, writes it back unchanged.
            newallowedAds = currentallowedAds;
        } else if (currentallowedAds != newallowedAds) {
            // On a fresh launch the passed count wins, e.g. stored 2 and passed 4 leave both
            // fields at 4.
            currentallowedAds = newallowedAds;
        }

        // Same rule for hints: on a fresh launch the count passed in by the caller wins over the
        // stored one. For example, a stored 3 and a passed "5" leave hint_new at 5.
        if (savedInstanceState == null && hint != hint_new) {
            hint_new = hint;
        }


        // nextLevelButton persists the proceed button being shown, which also hides the
        // back-to-selection button.
        if (nextLevelButton) {
            proceedLevel.setVisibility(View.VISIBLE);
            proceedLevel.setEnabled(true);
            backToLevelSelection.setVisibility(View.INVISIBLE);

        }

        // With zero stars the view keeps the background from its layout.
        if (currentStarNumber == 1)
            viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
        if (currentStarNumber == 2)
            viewStar.setBackgroundResource(R.drawable.twostar_inlevel);
        if (currentStarNumber == 3)
            viewStar.setBackgroundResource(R.drawable.threestar_inlevel);


        // Only a true stored value is copied, so a false one leaves the field at its false
        // default.
        if (nextUnlockable)
            nextLevelUnlockable = nextUnlockable;

        //grey out the icons
        if (!but1) {
            buttonI.setEnabled(false);
            buttonI.setColorFilter(greyOutIcon());
        }
        if (!but2) {
            buttonII.setEnabled(false);
            buttonII.setColorFilter(greyOutIcon());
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
        }
        if (!but6) {
            buttonVI.setEnabled(false);
            buttonVI.setColorFilter(greyOutIcon());
        }

        // The last three icons also switch to a fixed image when done; the first six are only
        // greyed and disabled.
        if (!but7) {
            buttonVII.setEnabled(false);
            buttonVII.setColorFilter(greyOutIcon());
            buttonVII.setImageResource(R.drawable.pokemonred);
        }
        if (!but8) {
            buttonVIII.setEnabled(false);
            buttonVIII.setColorFilter(greyOutIcon());
            buttonVIII.setImageResource(R.drawable.theamazingspiderman);
        }
        if (!but9) {
            buttonIX.setEnabled(false);
            buttonIX.setColorFilter(greyOutIcon());
            buttonIX.setImageResource(R.drawable.locoroco);
        }

    }

    /**
     * Re-reading the enabled state from the views makes the buttons decide which icons are stored
     * as done; every key written here must match the one onCreate reads.
     */
    @Override
    protected void onPause() {

        super.onPause();
        SharedPreferences storeLevel4BeforePause = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = storeLevel4BeforePause.edit();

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
        editor.putInt("Remain hint", hint_new);
        // Saves newallowedAds, which onCreate reads back into currentallowedAds; both onCreate and
        // onActivityResult leave the two fields equal.
        editor.putInt("Remain ADS", newallowedAds);
        editor.putBoolean("Rating Click", ratingclicked);
        // commit writes synchronously, so the values are stored before onPause returns.
        editor.commit();

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (rating_dialog != null && rating_dialog.isShowing()) rating_dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Close handler for the rating dialog; rating_dialog exists only after onActivityResult has
     * built it.
     */
    public void closeDialog(View view){
        rating_dialog.dismiss();
    }



    /**
     * Receives the result of the guessIcon4 activity.
     * Determine whether the "Next Level" can be pressed or not, if press "Next Level" then move to another layer activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        final Bundle extra = data.getExtras();

        // All counts come from the result extras; a missing key reads as 0 or false.
        if (extra != null) {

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

            //Update and get the Allowed Ads
            currentallowedAds = extra.getInt("Remain ads");
            // Both ad fields are set so the saved count and the forwarded count agree.
            newallowedAds = currentallowedAds;


            // The prompt appears after every returned guess until Agree is tapped; Decline only
            // dismisses it, so it shows again after the next guess.
            if(ratingclicked == false) {
                rating_dialog = new Dialog(this);
                rating_dialog.setContentView(R.layout.ratingasking);

                closeButton = rating_dialog.findViewById(R.id.closeXButton);
                buttonAgree = rating_dialog.findViewById(R.id.buttonAgree);
                buttonDecline = rating_dialog.findViewById(R.id.buttonDecline);


                rating_dialog.show();


                buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Setting ratingclicked, which onPause saves, stops the prompt from
                        // appearing again; Agree also adds two hints to hint_new, e.g. 3 becomes
                        // 5, which then goes to the next guess and into storage.
                        ratingclicked = true;
                        rating_dialog.dismiss();
                        //Add the reward hints:
                        hint_new += 2;
                        //Open the store page
                        Intent rating = new Intent(Intent.ACTION_VIEW);
                        rating.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyrimex.meomeo.guessthegames"));
                        // Targets the store app's package, so no chooser appears; if that package
                        // is not installed, startActivity throws ActivityNotFoundException.
                        rating.setPackage("com.android.vending");
                        startActivity(rating);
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


        // Icons are only greyed out on RESULT_OK, while the counts read above are applied whatever
        // the result code.
        if (resultCode == RESULT_OK) {

            // Each true icon flag disables its button and clears the matching but flag, so onPause
            // stores that icon as done.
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
            }
            if (icon7) {
                buttonVII.setEnabled(false);
                but7 = false;
                buttonVII.setColorFilter(greyOutIcon());
                buttonVII.setImageResource(R.drawable.pokemonred);
            }

            if (icon8) {
                buttonVIII.setEnabled(false);
                but8 = false;
                buttonVIII.setColorFilter(greyOutIcon());
                buttonVIII.setImageResource(R.drawable.theamazingspiderman);
            }

            if (icon9) {
                buttonIX.setEnabled(false);
                but9 = false;
                buttonIX.setColorFilter(greyOutIcon());
                buttonIX.setImageResource(R.drawable.locoroco);
            }


            // Star bands: 3 to 5 correct gives one star and shows the proceed button, 6 to 8 gives
            // two, 9 gives three; e.g. 7 correct sets two stars and unlocks. Fewer than 3 changes
            // nothing here.
            if (numberCorrectAnswer > 2 && numberCorrectAnswer < 6) {
                nextLevelButton = true;

                backToLevelSelection.setVisibility(View.INVISIBLE);
                proceedLevel.setVisibility(View.VISIBLE);
                proceedLevel.setEnabled(true);
                nextLevelUnlockable = true;

                currentStarNumber = 1;
                viewStar.setBackgroundResource(R.drawable.onestar_inlevel);
            }

            // This band and the next set the unlock flag and the stars but leave the proceed
            // button and nextLevelButton as they are.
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
     * Builds a new filter on each call; saturation 0 maps every colour to its grey level, which
     * gives answered icons their greyed look.
     */
    public ColorMatrixColorFilter greyOutIcon() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

}
