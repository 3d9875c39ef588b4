/*
 * Runs a timed four-choice quiz about one logo and returns bonus hints to the caller. onCreate
 * shows a rules dialog that cannot be cancelled and loads the ticking and finishing sounds.
 * closeDialog dismisses the dialog and starts a 30-second CountDownTimer whose ticks feed
 * updateTimer. checkRadioButtonAnswer awards 2 hints when the second radio button is checked, ends
 * the timer early and swaps the check button for the next button. nextLevel finishes with
 * RESULT_OK and "Bonus hint"; the back key is ignored.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class oneLogoBonus2 extends AppCompatActivity {

    Dialog dialog;
    Button startButton;
    TextView textBonusRule;
    CountDownTimer countdown;
    TextView textViewTimer;
    RadioButton button1;
    RadioButton button2;
    RadioButton button3;
    RadioButton button4;
    Button checkResultRadio1;
    Button nextLevelRadio1;

    /**
     * Stays 0 unless the answer is right, then becomes 2; nextLevel sends it back.
     */
    int bonusHint = 0;

    /**
     * A single player shared by every ClockSound thread started in the last seconds; onCreate
     * replaces it with the loaded clip.
     */
    MediaPlayer ticking = new MediaPlayer();

    /**
     * Starts the ticking clip from a new thread, one per tick in the final seconds.
     */
    public class ClockSound extends Thread {
        public void run() {
            ticking.start();
        }

        public void interrupt() {
            ticking.stop();
            ticking.release();
        }

    }

    MediaPlayer onFinish = new MediaPlayer();

    public class FinishSound extends Thread {
        public void run() {
            onFinish.start();
        }
    }


    public void closeDialog(View view) {
        dialog.dismiss();

        // 30100 ms rather than 30000 so that the first tick, which fires right after start, floors
        // to 30 and shows "0:30"; later ticks show 0:29, 0:28 and so on.
        countdown = new CountDownTimer(30100, 1000) {

            public void onTick(long millisUntilFinished) {
                updateTimer((int) millisUntilFinished / 1000);
            }



            // checkRadioButtonAnswer also calls this directly, so an early answer locks the radio
            // buttons and plays the finish sound just as a timeout does.
            public void onFinish() {
                textViewTimer.setText("0:00");
                button1.setEnabled(false);
                button2.setEnabled(false);
                button3.setEnabled(false);
                button4.setEnabled(false);
                FinishSound finishSound = new FinishSound();
                finishSound.start();
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_one_logo_bonus2);

        ActionBar actionBar = getSupportActionBar();

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.fragment_rule_dialog);
        // The timer starts only from the rules' start button, so they cannot be dismissed otherwise.
        dialog.setCancelable(false);

        startButton = dialog.findViewById(R.id.startBonus);
        textBonusRule = dialog.findViewById(R.id.textBonusRule);
        String ruleText = "You are given 30-second time\n\nOne game logo will be shown\n\nFour answers will be provided\n\nChoose the correct answer\n\n Earn bonus hints!";
        textBonusRule.setText(ruleText);

        dialog.show();

        textViewTimer = findViewById(R.id.textViewTimer);

        button1 = findViewById(R.id.radioButton1);
        button2 = findViewById(R.id.radioButton2);
        button3 = findViewById(R.id.radioButton3);
        button4 = findViewById(R.id.radioButton4);
        checkResultRadio1 = findViewById(R.id.checkResultRadio1);
        nextLevelRadio1 = findViewById(R.id.nextLevelRadio1);

        // Releases the empty players built by the field initialisers before replacing them with
        // the loaded clips.
        ticking.release();
        onFinish.release();
        ticking = MediaPlayer.create(this,R.raw.clocktick);
        onFinish = MediaPlayer.create(this, R.raw.onfinish);

    }

    /**
     * Must run after closeDialog, because it uses countdown, which is null until the timer starts.
     */
    public void checkRadioButtonAnswer(View view) {
        // Radio button 2 is the correct choice in this quiz.
        if (button2.isChecked()) {
            bonusHint += 2;
            Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
            countdown.cancel();
            countdown.onFinish();

        }
        // This test is the complement of the first, so exactly one message appears and the timer
        // is ended in both cases.
        if (!button2.isChecked()) {
            Toast.makeText(this,"Wrong answer! Better luck next time!",Toast.LENGTH_SHORT).show();
            countdown.cancel();
            countdown.onFinish();
        }

        // Hides the check button so the answer cannot be scored again, and shows the button that
        // leads to nextLevel.
        checkResultRadio1.setVisibility(View.INVISIBLE);
        nextLevelRadio1.setVisibility(View.VISIBLE);
    }

    /**
     * The intent's target class is not launched; the intent only carries "Bonus hint" back through
     * setResult to the activity that started this one.
     */
    public void nextLevel(View view) {
        Intent intent = new Intent(this, Level40.class);
        intent.putExtra("Bonus hint", bonusHint);
        try {

            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() { }

    /**
     * Cancelling the timer stops onTick and onFinish from firing after the activity is gone;
     * dismissing the dialog avoids leaking its window.
     */
    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (ticking != null) {
            ticking.release();
        }
        if (onFinish != null) {
            onFinish.release();
        }
        super.onDestroy();
    }

    /**
     * Formats secondsLeft as m:ss. For example, 7 gives 0 minutes and 7 seconds, shown as "0:07".
     */
    public void updateTimer(int secondsLeft) {

        int minutes = secondsLeft / 60;

        int seconds = secondsLeft - (minutes * 60);

        ClockSound clockSound = new ClockSound();
        String secondString = Integer.toString(seconds);
        // Only the seconds are padded to two digits; the minutes are never padded.
        if (seconds <= 9) {
            secondString = "0" + secondString;
        }

        textViewTimer.setText(Integer.toString(minutes) + ":" + secondString);

        // From 6 seconds down, each tick also starts a new ticking thread on the shared player.
        if (secondsLeft <= 6) {
            clockSound.start();
        }
    }
}
