/*
 * Runs a one-question bonus quiz. onCreate shows a rules dialog over a full-screen layout,
 * chooseAnswer grades the tapped view's numeric tag, and nextLevel hands the result back to the
 * caller. bonusHint is the only state the two handlers share: it is 0 until a correct answer
 * raises it to 2.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class whatYearLogo1 extends AppCompatActivity {
    Button button2007,button2008,button2009,buttonContinue;
    TextView textViewTimer,textBonusRule;
    int tag,bonusHint=0;
    Dialog dialog;
    Button startButton;

    /**
     * Dismisses the rules dialog that onCreate builds and shows.
     */
    public void closeDialog(View view) {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_what_year_logo1);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        button2007 = findViewById(R.id.button2007);
        button2008 = findViewById(R.id.button2008);
        button2009 = findViewById(R.id.button2009);
        buttonContinue = findViewById(R.id.buttonContinue);

        // The dialog is rebuilt and shown on every onCreate, so a recreated activity shows the
        // rules again.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.fragment_rule_dialog);
        startButton = dialog.findViewById(R.id.startBonus);
        textBonusRule = dialog.findViewById(R.id.textBonusRule);
        textBonusRule.setText("One game logo will be shown\n\nAnswer the question\n\nChoose the correct answer\n\n Earn bonus hints!");
        dialog.show();


    }
    public void nextLevel(View view) {
            // Level3 only names the component of the result intent. finish() returns the intent to
            // the starting activity and nothing launches Level3 here.
            Intent intent = new Intent(this,Level3.class);
            intent.putExtra("Bonus hint",bonusHint);
        try
        {
            // RESULT_OK, so the caller receives intent and its bonus extra.
            setResult(RESULT_OK, intent);
            finish();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The tag must parse as an integer or parseInt throws. Tag 3 is correct: a tag of "3" gives
     * 0+2 = 2 bonus hints, and any other number leaves 0.
     */
    public void chooseAnswer(View view) {
        tag = Integer.parseInt(view.getTag().toString());
        if(tag == 3) {
            bonusHint = bonusHint+2;
            Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
            // Both branches disable all three answer buttons, so only the first tap on them can
            // change bonusHint.
            button2007.setEnabled(false);
            button2008.setEnabled(false);
            button2009.setBackgroundResource(R.drawable.buttonyearquizcorrect);
            button2009.setEnabled(false);
            buttonContinue.setVisibility(View.VISIBLE);
        }
        else {
            Toast.makeText(this,"Too bad it is not correct!",Toast.LENGTH_SHORT).show();
            button2007.setEnabled(false);
            button2008.setEnabled(false);
            button2009.setEnabled(false);
            // button2009 gets the correct-answer background even after a wrong pick, which reveals
            // the right choice.
            button2009.setBackgroundResource(R.drawable.buttonyearquizcorrect);
            buttonContinue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
