/*
 * Runs a one-pick bonus round. Three hidden boxes hold the rewards 0, 2 and 5 in random order, the
 * player taps one, and the hints it holds go back to the calling screen. onCreate shuffles the
 * rewards into first, second and third and sets the matching number images. whenClicked reveals
 * every box through crossfade, adds the chosen reward to bonusHint and locks the boxes. nextLevel
 * then hands bonusHint back through setResult and finishes. The reward fields must be filled in
 * onCreate before any box is clicked, since whenClicked reads them.
 */
package com.cyrimex.meomeo.guessthegames;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Random3Boxes extends AppCompatActivity {

    ImageButton button1, button2, button3;
    Button nextLevel;
    /**
     * Starts at 0 and is raised only in whenClicked; it is the value returned as the Bonus hint
     * extra, so if nextLevel runs before any pick, 0 is returned.
     */
    int bonusHint=0;
    /**
     * Reward values for the boxes tagged 0, 1 and 2; once onCreate has run they are always some
     * ordering of 0, 2 and 5.
     */
    int first, second, third;
    int firstbox, secondbox, thirdbox; //indices into arrayBonus picked for the first, second and third box by random.nextInt.
    int boxChosen;
    Random random = new Random();
    ArrayList<Integer> arrayBonus = new ArrayList<Integer>();
    ImageView textBox1, textBox2, textBox3, textMystery, textReward; //images of the reward numbers behind the boxes; hidden until a box is clicked.
    /**
     * Fade length in milliseconds shared by every animation in crossfade, read from the platform's
     * long animation time in onCreate.
     */
    int mShortAnimationDuration;

    /**
     * Returns to the caller rather than opening a level: the Intent is only passed to setResult,
     * so Level23 is just its target component, and the caller reads the Bonus hint extra from the
     * result.
     */
    public void nextLevel(View view){
        Intent intent = new Intent(this,Level23.class);
        intent.putExtra("Bonus hint",bonusHint);
        try {
            setResult(RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no super call, back presses are ignored, so this screen closes only through nextLevel,
     * which sets RESULT_OK together with the hint count.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_random3_boxes);

        //Customize action bar
        ActionBar mActionBar =getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        mActionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        // Reward pool indexed by firstbox, secondbox and thirdbox; each value ends up in exactly
        // one box per round.
        Integer[] arrayX = { 0,2,5  };
        arrayBonus.addAll(Arrays.asList(arrayX));

        button1 = findViewById(R.id.imageBox1);
        button2 = findViewById(R.id.imageBox2);
        button3 = findViewById(R.id.imageBox3);
        nextLevel = findViewById(R.id.returnFromBoxes);

        textBox1 = findViewById(R.id.textBox1);
        textBox2 = findViewById(R.id.textBox2);
        textBox3 = findViewById(R.id.textBox3);
        textMystery = findViewById(R.id.textMystery);
        textReward = findViewById(R.id.textReward);

        // The reward images start GONE so nothing behind the boxes shows until crossfade fades
        // them in.
        textBox1.setVisibility(View.GONE);
        textBox2.setVisibility(View.GONE);
        textBox3.setVisibility(View.GONE);
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_longAnimTime);

        // Each box draws an index from 0 to 2, and later draws repeat until they differ from
        // earlier ones, so the three boxes get all three rewards. Example: firstbox 2 gives first
        // 5; secondbox draws 2, then 0, giving second 0; thirdbox can only settle on 1, giving
        // third 2.
        firstbox = random.nextInt(3);
        first = arrayBonus.get(firstbox);
        // The chain covers only 0, 2 and 5, so a value added to arrayBonus would leave its box
        // without an image unless a branch is added.
        if (first == 0) {   //Set image text to match chosen integer
            textBox1.setBackgroundResource(R.drawable.numberzero);
        } else if (first == 2){
            textBox1.setBackgroundResource(R.drawable.numbertwo);
        } else if (first == 5){
            textBox1.setBackgroundResource(R.drawable.numberfive);
        }
        secondbox = random.nextInt(3);
        while(secondbox == firstbox) {
            secondbox = random.nextInt(3);
        }
        second = arrayBonus.get(secondbox);
        if (second == 0) {   //Set image text to match chosen integer
            textBox2.setBackgroundResource(R.drawable.numberzero);
        } else if (second == 2){
            textBox2.setBackgroundResource(R.drawable.numbertwo);
        } else if (second == 5){
            textBox2.setBackgroundResource(R.drawable.numberfive);
        }
        thirdbox = random.nextInt(3);
        // Both earlier indices are rejected, so with one index left this loop keeps drawing until
        // it hits that index.
        while(thirdbox == secondbox || thirdbox == firstbox) {
            thirdbox = random.nextInt(3);
        }
        third = arrayBonus.get(thirdbox);
        if (third == 0) {   //Set image text to match chosen integer
            textBox3.setBackgroundResource(R.drawable.numberzero);
        } else if (third == 2){
            textBox3.setBackgroundResource(R.drawable.numbertwo);
        } else if (third == 5) {
            textBox3.setBackgroundResource(R.drawable.numberfive);
        }
    }

    //finds which imagebutton is clicked and assign to the boxChosen variable for comparison
    public void whenClicked(View v) {
        // Reveals all three rewards, not just the chosen one, before the pick is scored; the fade
        // runs while the toast shows.
        crossfade();
        // The clicked view's tag must be the string 0, 1 or 2, matching first, second or third. A
        // non-numeric tag makes parseInt throw, and any other number matches no case, so no hint
        // is added but the boxes are still locked.
        boxChosen = Integer.parseInt(v.getTag().toString());

        // A reward of 0 only shows a toast, while 2 or 5 also adds that amount, so one pick leaves
        // bonusHint at 0, 2 or 5.
        switch (boxChosen){
            case 0:
                if (first == 0){
                    Toast.makeText(this, "Too bad!", Toast.LENGTH_SHORT).show();
                } else if (first == 2){
                    Toast.makeText(this, "You got 2 bonus hints!", Toast.LENGTH_SHORT).show();
                    bonusHint = bonusHint + 2;
                } else if (first == 5){
                    Toast.makeText(this, "You got 5 bonus hints!", Toast.LENGTH_SHORT).show();
                    bonusHint = bonusHint + 5;
                }
                break;
            case 1:
                if (second == 0){
                    Toast.makeText(this, "Too bad!", Toast.LENGTH_SHORT).show();
                } else if (second == 2){
                    Toast.makeText(this, "You got 2 bonus hints!", Toast.LENGTH_SHORT).show();
                    bonusHint = bonusHint + 2;
                } else if (second == 5){
                    Toast.makeText(this, "You got 5 bonus hints!", Toast.LENGTH_SHORT).show();
                    bonusHint = bonusHint + 5;
                }
                break;
            case 2:
                if (third == 0){
                    Toast.makeText(this, "Too bad!", Toast.LENGTH_SHORT).show();
                } else if (third == 2){
                    Toast.makeText(this, "You got 2 bonus hints!", Toast.LENGTH_SHORT).show();
                    bonusHint = bonusHint + 2;
                } else if (third == 5){
                    Toast.makeText(this, "You got 5 bonus hints!", Toast.LENGTH_SHORT).show();
                    bonusHint = bonusHint + 5;
                }
                break;
        }
        //Disable the box buttons after one is clicked
        button1.setEnabled(false);
        button2.setEnabled(false);
        button3.setEnabled(false);
        // Swaps the mystery prompt for the reward caption once the result is known.
        textMystery.setVisibility(View.INVISIBLE);
        textReward.setVisibility(View.VISIBLE);
    }

    // Animation for fading out the button when clicked, and fading in the text in the back
    private void crossfade(){
        // Alpha is set to 0 before each image is made visible, so it does not flash at full
        // opacity before its fade starts.
        textBox1.setAlpha(0f);
        textBox1.setVisibility(View.VISIBLE);
        textBox2.setAlpha(0f);
        textBox2.setVisibility(View.VISIBLE);
        textBox3.setAlpha(0f);
        textBox3.setVisibility(View.VISIBLE);

        // Passing null clears any listener left on this view's animator, because a
        // ViewPropertyAnimator keeps the last listener it was given.
        textBox1.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);
        textBox2.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);
        textBox3.animate()
                .alpha(1f)
                .setDuration(mShortAnimationDuration)
                .setListener(null);

        // Each box is set GONE only in onAnimationEnd, so it stays in place while fading and is
        // removed after reaching alpha 0.
        button1.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        button1.setVisibility(View.GONE);
                    }
                });
        button2.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        button2.setVisibility(View.GONE);
                    }
                });
        button3.animate()
                .alpha(0f)
                .setDuration(mShortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        button3.setVisibility(View.GONE);
                    }
                });
    }
}
