/*
 * Runs a timed bonus round in which nine logo buttons can each be answered once for a hint.
 * onCreate shows a rules dialog that cannot be cancelled and restores, from this activity's
 * private preferences, which buttons are still open and the hint count. closeDialog dismisses that
 * dialog and starts a three-minute countdown that shows the time left and locks every button when
 * it ends. Tapping a button opens guessBonus1 for that logo; a RESULT_OK reply greys the button
 * out and adds a hint. onPause saves button states and counters, and nextLevel hands bonusHint
 * back to the caller and finishes.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class BonusLevel1 extends AppCompatActivity {
    /**
     * The nine logo buttons, bound in onCreate; onActivityResult and onPause treat their enabled
     * flag as the record of which logos are still open.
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
    CountDownTimer countdown;
    Boolean x;
    public static final String EXTRA_MESSAGE = "com.example.gamedev.myapplication.ClickedIcon";
    /**
     * Taken from the tapped button's tag and forwarded to guessBonus1 as "Icon chosen".
     */
    int iconChosen;
    /**
     * True means that logo can still be answered; the true defaults apply on the first run, before
     * anything has been saved.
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
    /**
     * Hints earned in this round, incremented once per correct answer, saved under "Bonus hint"
     * and returned by nextLevel.
     */
    int bonusHint = 0;
    /**
     * Loaded from and saved under "Current Correct" alongside the hint count.
     */
    int correctNumberAnswer = 0;


    /**
     * The result goes to whichever activity started this one for a result, whatever class the
     * intent names; setResult must come before finish or the result is not delivered.
     */
    public void nextLevel(View view){
        Intent intent = new Intent(BonusLevel1.this, Level12.class);
        intent.putExtra("Bonus hint", bonusHint);
        try{
            setResult(RESULT_OK, intent);
            finish();
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Each button's tag must hold its position as an integer string such as "3"; any other tag
     * makes parseInt throw. onActivityResult ignores the request code, so 0 has no meaning of its
     * own.
     */
    public void iconClicked(View view) {
        Intent intent = new Intent(this, guessBonus1.class);

        iconChosen = Integer.parseInt(view.getTag().toString());
        intent.putExtra("Icon chosen", iconChosen);
        startActivityForResult(intent, 0);
    }

    /**
     * Splits seconds into m:ss, padding one-digit seconds; for example 125 gives minute 2 and
     * second 5, which is shown as "2:05".
     */
    public void updateTimer(int newseconds) {
        int minute = newseconds / 60;
        int second = newseconds - minute * 60;

        String secondString = Integer.toString(second);

        if (second <= 9) {
            secondString = "0" + secondString;
        }
        textViewTimer.setText(Integer.toString(minute) + ":" + secondString);
    }
    /**
     * Shared by onCreate, which builds and shows it, closeDialog, which dismisses it, and
     * onDestroy.
     */
    Dialog dialog;
    TextView textBonusRule;
    public void closeDialog(View view){
        dialog.dismiss();
        // 180100 ms rather than 180000 means the first tick, with about 180100 ms left, shows 3:00
        // instead of 2:59. The timer keeps running while guessBonus1 is in front, because only
        // onDestroy cancels it.
        countdown = new CountDownTimer(180100, 1000) {
            public void onTick(long millisUntilFinished) {
                updateTimer((int) millisUntilFinished / 1000);
            }

            // The buttons are disabled without being greyed. Because onPause saves each button's
            // enabled flag, buttons that timed out are stored as used and come back greyed on the
            // next launch.
            public void onFinish() {
                textViewTimer.setText("0:00");
                buttonI.setEnabled(false);
                buttonII.setEnabled(false);
                buttonIII.setEnabled(false);
                buttonIV.setEnabled(false);
                buttonV.setEnabled(false);
                buttonVI.setEnabled(false);
                buttonVII.setEnabled(false);
                buttonVIII.setEnabled(false);
                buttonIX.setEnabled(false);
            }
        }.start();
    }

    Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_bonus_level1);
        ActionBar mActionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        mActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        dialog =  new Dialog(BonusLevel1.this);
        dialog.setContentView(R.layout.fragment_rule_dialog);
        // The timer starts only from the rules' start button, so they cannot be dismissed otherwise.
        dialog.setCancelable(false);
        startButton = dialog.findViewById(R.id.startBonus);
        textBonusRule = dialog.findViewById(R.id.textBonusRule);
        // The dialog's text states the round's rules: three minutes, nine logos and one hint per
        // correct answer.
        textBonusRule.setText("You are given 3-minute time\n\nNine game logos will be shown\n\nTry to answer as many as possible\n\nOne correct answer earns 1 hint.");

        dialog.show();


        // These lookups depend on setContentView having run first; before that, findViewById would
        // return null.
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
        buttonBonus = findViewById(R.id.buttonBonus);
        textViewTimer = findViewById(R.id.textViewTimer);


        SharedPreferences sharedGame;
        // getPreferences uses a file private to this activity, so these keys do not mix with other
        // activities' saved data.
        sharedGame = getPreferences(MODE_PRIVATE);


        // When no value has been saved yet, each read falls back to the field's current value, so
        // true for the buttons and 0 for the counters.
        but1 = sharedGame.getBoolean("Button 1", but1);
        but2 = sharedGame.getBoolean("Button 2", but2);
        but3 = sharedGame.getBoolean("Button 3", but3);
        but4 = sharedGame.getBoolean("Button 4", but4);
        but5 = sharedGame.getBoolean("Button 5", but5);
        but6 = sharedGame.getBoolean("Button 6", but6);
        but7 = sharedGame.getBoolean("Button 7", but7);
        but8 = sharedGame.getBoolean("Button 8", but8);
        but9 = sharedGame.getBoolean("Button 9", but9);
        bonusHint = sharedGame.getInt("Bonus hint", bonusHint);
        correctNumberAnswer = sharedGame.getInt("Current Correct", correctNumberAnswer);


        if(but1==false){
            buttonI.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonI.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        if(but2==false){
            buttonII.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonII.setColorFilter(new ColorMatrixColorFilter(matrix));
            buttonII.setImageResource(R.drawable.headsup);

        }
        if(but3==false){
            buttonIII.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonIII.setColorFilter(new ColorMatrixColorFilter(matrix));
            buttonIII.setImageResource(R.drawable.scorehero);

        }
        if(but4==false){
            buttonIV.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonIV.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
        if(but5==false){
            buttonV.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonV.setColorFilter(new ColorMatrixColorFilter(matrix));
            buttonV.setImageResource(R.drawable.megamanx4);
        }
        if(but6==false){
            buttonVI.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonVI.setColorFilter(new ColorMatrixColorFilter(matrix));
            buttonVI.setImageResource(R.drawable.cashandguns);

        }
        if(but7==false){
            buttonVII.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonVII.setColorFilter(new ColorMatrixColorFilter(matrix));
            buttonVII.setImageResource(R.drawable.roadrash);

        }
        if(but8==false){
            buttonVIII.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonVIII.setColorFilter(new ColorMatrixColorFilter(matrix));
            buttonVIII.setImageResource(R.drawable.beach_head_2002);

        }
        if(but9==false){
            buttonIX.setEnabled(false);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            buttonIX.setColorFilter(new ColorMatrixColorFilter(matrix));
            buttonIX.setImageResource(R.drawable.justdancenow);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor;

        SharedPreferences sharedGame = getPreferences(MODE_PRIVATE);
        editor = sharedGame.edit();

        // Views are looked up again and their enabled flags are read, so changes made by
        // onActivityResult or by the timer's onFinish are captured here.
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
        editor.putInt("Current Correct", correctNumberAnswer);
        editor.putInt("Bonus hint", bonusHint);

        // commit writes synchronously, so the data is on disk before onPause returns.
        editor.commit();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from touching views after the activity is gone. Dismissing the
        // dialog keeps its window from outliving the activity.
        if (countdown != null) {
            countdown.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    TextView textViewTimer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.v("guessIcon", "onActivityResult was called");
        int disabledIcon;
        Bundle extras = data.getExtras();
        // Stays 0 when there are no extras, and 0 matches no button, so nothing changes in that
        // case.
        int placeholder = 0;
        if (extras != null) {
            placeholder = extras.getInt("IconLocation");
        }
        // Only RESULT_OK counts as a correct answer; any other result leaves the buttons and the
        // hint count as they are.
        if (resultCode == RESULT_OK) {
            disabledIcon = placeholder;
            // For example, an "IconLocation" of 5 disables and greys buttonV, sets its image to
            // megamanx4 and raises bonusHint by one. Each branch repeats the greying done in
            // onCreate so the screen matches what will later be restored from preferences.
            if (disabledIcon == 1) {
                buttonI.setEnabled(false);
                but1 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonI.setColorFilter(new ColorMatrixColorFilter(matrix));
                bonusHint++;


            }
            if (disabledIcon == 2) {
                buttonII.setEnabled(false);
                but2 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonII.setColorFilter(new ColorMatrixColorFilter(matrix));
                buttonII.setImageResource(R.drawable.headsup);
                bonusHint++;


            }
            if (disabledIcon == 3) {
                buttonIII.setEnabled(false);
                but3 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonIII.setColorFilter(new ColorMatrixColorFilter(matrix));
                buttonIII.setImageResource(R.drawable.scorehero);
                bonusHint++;


            }
            if (disabledIcon == 4) {
                buttonIV.setEnabled(false);
                but4 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonIV.setColorFilter(new ColorMatrixColorFilter(matrix));
                bonusHint++;


            }
            if (disabledIcon == 5) {
                buttonV.setEnabled(false);
                but5 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonV.setColorFilter(new ColorMatrixColorFilter(matrix));
                buttonV.setImageResource(R.drawable.megamanx4);
                bonusHint++;


            }
            if (disabledIcon == 6) {
                buttonVI.setEnabled(false);
                but6 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonVI.setColorFilter(new ColorMatrixColorFilter(matrix));
                buttonVI.setImageResource(R.drawable.cashandguns);
                bonusHint++;


            }
            if (disabledIcon == 7) {
                buttonVII.setEnabled(false);
                but7 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonVII.setColorFilter(new ColorMatrixColorFilter(matrix));
                buttonVII.setImageResource(R.drawable.roadrash);
                bonusHint++;


            }
            if (disabledIcon == 8) {
                buttonVIII.setEnabled(false);
                but8 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonVIII.setColorFilter(new ColorMatrixColorFilter(matrix));
                buttonVIII.setImageResource(R.drawable.beach_head_2002);
                bonusHint++;

            }
            if (disabledIcon == 9) {
                buttonIX.setEnabled(false);
                but9 = false;
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                buttonIX.setColorFilter(new ColorMatrixColorFilter(matrix));
                buttonIX.setImageResource(R.drawable.justdancenow);
                bonusHint++;

            }
        }
    }
}
