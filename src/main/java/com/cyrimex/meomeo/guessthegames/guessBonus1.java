/*
 * Shows one game image picked by the int extra "Icon chosen", lets the player type that game's
 * name, and reports back whether the guess was right. onCreate sets the image, an underscore hint,
 * the lowercase expected answer and the display title for icons 1 to 9. checkResult compares the
 * trimmed, lowercased input with that answer, records the outcome in correctAnswer, shows the
 * title and the other image, and plays one of two sounds. The back key and the return button both
 * finish with RESULT_OK or RESULT_CANCELED depending on correctAnswer, and both pass currentIcon
 * back as "IconLocation". The two MediaPlayer fields are loaded in onCreate and released in
 * onDestroy.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class guessBonus1 extends AppCompatActivity {

    /**
     * Properly cased title written into the input box after a correct guess; it can differ in
     * spelling from rightName.
     */
    String displayName;
    Button checkingResult;
    Button returnButton;
    Button hintButton;
    ImageView guessIcon;
    /**
     * Icon number from the launching intent. It selects the image, hint and answer in onCreate and
     * the second image in checkResult, and it is returned to the caller.
     */
    int currentIcon;
    /**
     * Lowercase expected answer, set only by the switch in onCreate and matched against the
     * normalised input in checkResult.
     */
    String rightName;
    int hint;
    int hint_new;

    EditText answerInput;

    /**
     * Holds the outcome of the latest check only, so a wrong guess after a right one sends back
     * RESULT_CANCELED.
     */
    Boolean correctAnswer = false;
    Boolean hint_used = false;

    /**
     * Built empty so that onCreate has something to release before it assigns the player loaded
     * from a raw resource.
     */
    MediaPlayer soundCorrect = new MediaPlayer();

    /**
     * A Thread object can be started only once, so each answer starts a new one.
     */
    public class SoundCorrect extends Thread {
        public void run() {
            soundCorrect.start();
        }
    }

    MediaPlayer soundWrong = new MediaPlayer();


    /**
     * Counterpart of SoundCorrect for the wrong-answer clip, started once per wrong check.
     */
    public class SoundWrong extends Thread {
        public void run() {
            soundWrong.start();
        }
    }

    /**
     * Returns the same result as returnButton, so leaving by the back key loses nothing.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, BonusLevel1.class);
        intent.putExtra("IconLocation", currentIcon);
        try {

            // correctAnswer starts as false and is only ever assigned true or false, so exactly
            // one branch runs and the activity always finishes.
            if (correctAnswer == true) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if(correctAnswer == false ) {
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the return button; it repeats the result logic of onBackPressed.
     */
    public void returnButton (View view) {
        Intent intent = new Intent (this, BonusLevel1.class);
        intent.putExtra("IconLocation", currentIcon);
        try {

            if (correctAnswer == true) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if(correctAnswer == false ) {
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception is printed and swallowed, so a failed check leaves correctAnswer and the image
     * as they were.
     */
    public void checkResult(View view) {
        try {


            // Example: input "  Heads UP " is trimmed and lowercased to "heads up", which equals
            // rightName for icon 2.
            if (answerInput.getText().toString().trim().toLowerCase().equals(rightName)) {
                this.correctAnswer = true;
                // Replaces what the player typed with the official title, e.g. "Heads Up!" for
                // icon 2.
                answerInput.setText(displayName);
                // Only icons 2, 3 and 5 to 9 get a new image; icons 1 and 4 keep the drawable that
                // onCreate already set.
                if (currentIcon==2) {
                    guessIcon.setImageResource(R.drawable.headsup);
                }
                if (currentIcon==3) {
                    guessIcon.setImageResource(R.drawable.scorehero);
                }
                if (currentIcon==5) {
                    guessIcon.setImageResource(R.drawable.megamanx4);
                }
                if (currentIcon==6) {
                    guessIcon.setImageResource(R.drawable.cashandguns);
                }
                if (currentIcon==7) {
                    guessIcon.setImageResource(R.drawable.roadrash);
                }
                if (currentIcon==8) {
                    guessIcon.setImageResource(R.drawable.beach_head_2002);
                }
                if (currentIcon==9) {
                    guessIcon.setImageResource(R.drawable.justdancenow);
                }



                Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
                new guessBonus1.SoundCorrect().start();

            } else {
                Toast.makeText(this, "Try again!", Toast.LENGTH_SHORT).show();
                // Resetting here is what lets a later wrong guess cancel an earlier right one.
                this.correctAnswer = false;
                new guessBonus1.SoundWrong().start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null checks matter because MediaPlayer.create returns null when a clip cannot be loaded.
     */
    @Override
    protected void onDestroy() {
        if (soundCorrect != null) {
            soundCorrect.release();
        }
        if (soundWrong != null) {
            soundWrong.release();
        }
        super.onDestroy();
    }

    /**
     * Sets up a full-screen layout and the action bar, binds the views, loads both sounds, then
     * configures the puzzle for the chosen icon.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guess_bonus1);

        ActionBar actionBar = getSupportActionBar();

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        guessIcon = findViewById(R.id.imageView3);
        answerInput = findViewById(R.id.answerInput);

        checkingResult = findViewById(R.id.checkingResult);
        returnButton = findViewById(R.id.returnButton);

        // Releases the empty players built by the field initialisers before replacing them, so
        // their native resources are freed.
        soundCorrect.release();
        soundWrong.release();
        soundCorrect = MediaPlayer.create(this, R.raw.musicbox);
        soundWrong = MediaPlayer.create(this, R.raw.pigoink);


        // Without the extra, currentIcon keeps its current value, 0 on a fresh instance. No case matches 0,
        // so rightName stays null, equals returns false, and every answer is judged wrong.
        currentIcon = getIntent().getIntExtra("Icon chosen", currentIcon);


        // Each case sets the image, hint, rightName and displayName together; checkResult needs
        // rightName and displayName from the same case. The hint has one underscore group per
        // word, e.g. "______  ___  _" for the 6, 3 and 1 letters of "temple run 2".
        switch (currentIcon) {
            case 1:
                guessIcon.setImageResource(R.drawable.templerun2);
                answerInput.setHint("______  ___  _");
                rightName = "temple run 2";
                displayName = "Temple Run 2";

                break;
            case 2:
                guessIcon.setImageResource(R.drawable.headsupxyz);
                rightName = "heads up";
                answerInput.setHint("_____  __");
                displayName = "Heads Up!";

                break;
            case 3:
                guessIcon.setImageResource(R.drawable.scoreheroxyz);
                rightName = "score hero";
                answerInput.setHint("_____  ____");
                displayName = "Score! Hero";

                break;
            case 4:
                guessIcon.setImageResource(R.drawable.contra);
                rightName = "contra";
                answerInput.setHint("______");
                displayName = "Contra";

                break;
            case 5:
                guessIcon.setImageResource(R.drawable.megamanx4xyz);
                rightName = "megaman x4";
                answerInput.setHint("_______  __");
                displayName = "Megaman X4";

                break;
            case 6:
                guessIcon.setImageResource(R.drawable.cashandgunsxyz);
                rightName = "cash and guns";
                answerInput.setHint("____  ___  ____");
                // The player must type "cash and guns", but sees "Ca$h'n Guns" after a correct
                // answer.
                displayName = "Ca$h'n Guns";

                break;
            case 7:
                guessIcon.setImageResource(R.drawable.roadrashxyz);
                rightName = "road rash";
                answerInput.setHint("____  ____");
                displayName = "Road Rash";

                break;
            case 8:
                guessIcon.setImageResource(R.drawable.beach_head_2002xyz);
                rightName = "beach head 2002";
                answerInput.setHint("_____  ____  ____");
                displayName = "Beach Head 2002";

                break;
            case 9:
                guessIcon.setImageResource(R.drawable.justdancenowxyz);
                rightName = "just dance now";
                answerInput.setHint("____  _____  ___");
                displayName = "Just Dance Now";

                break;
        }

    }
}
