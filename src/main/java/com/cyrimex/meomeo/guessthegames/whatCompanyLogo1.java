/*
 * Shows a rules dialog, then a single three-button question scored by the clicked view's integer
 * tag. chooseAnswer awards 2 bonus hints for tag 2, disables all three buttons, highlights
 * button2008 whichever button was chosen, and reveals the continue button. nextLevel returns
 * "Bonus hint" to the caller with RESULT_OK.
 */
package com.cyrimex.meomeo.guessthegames;

import android.app.Activity;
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

public class whatCompanyLogo1 extends AppCompatActivity {

    TextView textViewTimer;

    int tag;
    int bonusHint = 0;

    Button button2007;
    Button button2008;
    Button button2009;

    Button buttonContinue;

    /**
     * This dialog is left cancelable, since nothing here waits for closeDialog to run.
     */
    Dialog dialog;
    Button startButton;
    TextView textBonusRule;

    /**
     * Hides the rules dialog; no other state depends on it.
     */
    public void closeDialog(View view) {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_what_company_logo1);

        ActionBar actionBar = getSupportActionBar();

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarcolor));
        actionBar.setIcon(getResources().getDrawable(R.drawable.gwithoutbackground));

        button2007 = findViewById(R.id.button2007);
        button2008 = findViewById(R.id.button2008);
        button2009 = findViewById(R.id.button2009);
        buttonContinue = findViewById(R.id.buttonContinue);

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.fragment_rule_dialog);

        startButton = dialog.findViewById(R.id.startBonus);
        textBonusRule = dialog.findViewById(R.id.textBonusRule);
        String ruleText = "One game logo will be shown\n\nAnswer the question\n\nChoose the correct answer\n\n Earn bonus hints!";
        textBonusRule.setText(ruleText);

        dialog.show();
    }

    /**
     * bonusHint is 0 or 2 here, because all three answer buttons are disabled after the first
     * choice.
     */
    public void nextLevel(View view) {
        Intent intent = new Intent(this, Level21.class);
        intent.putExtra("Bonus hint", bonusHint);
        try {

            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void chooseAnswer(View view) {
        // Each answer button needs an integer tag; getTag() returning null or a non-numeric string
        // makes this line throw.
        tag = Integer.parseInt(view.getTag().toString());
        // Only tag 2 earns hints. Both branches disable every button, so a second click cannot add
        // 2 more.
        if (tag == 2) {
            bonusHint += 2;
            Toast.makeText(this,"Correct!",Toast.LENGTH_SHORT).show();
            button2007.setEnabled(false);
            button2008.setEnabled(false);
            button2008.setBackgroundResource(R.drawable.buttonyearquizcorrect);
            button2009.setEnabled(false);

            buttonContinue.setVisibility(View.VISIBLE);

        } else {
            Toast.makeText(this,"Too bad it is not correct!",Toast.LENGTH_SHORT).show();
            button2007.setEnabled(false);
            button2008.setEnabled(false);
            button2009.setEnabled(false);
            // Marks button2008 as correct even after a wrong choice, so the player sees the
            // answer.
            button2008.setBackgroundResource(R.drawable.buttonyearquizcorrect);

            buttonContinue.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog so its window is not leaked if the activity is destroyed while it
        // is showing.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
