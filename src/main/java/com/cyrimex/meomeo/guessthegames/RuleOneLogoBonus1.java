/*
 * Introduces a bonus round and forwards its reward. toBonusLevel starts oneLogoBonus1 for a result
 * with request code 0. onActivityResult saves the Bonus hint count it returns, updates the message
 * and replaces the start and skip buttons with a return button. nextLevel sends bonusHint back to
 * whoever opened this screen.
 */
package com.cyrimex.meomeo.guessthegames;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class RuleOneLogoBonus1 extends AppCompatActivity {
    Button buttonRuleOneLogo1Start;
    Button buttonRuleOneLogo1Skip;
    Button backToLevel8;
    TextView maintext;
    /**
     * Changes only when a round returns RESULT_OK; otherwise nextLevel reports 0.
     */
    int bonusHint = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                              WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rule_one_logo_bonus1);

        buttonRuleOneLogo1Start = findViewById(R.id.buttonRuleOneLogo1Start);
        buttonRuleOneLogo1Skip = findViewById(R.id.buttonRuleOneLogo1Skip);
        maintext = findViewById(R.id.textViewRuleOneLogo1);
        backToLevel8 = findViewById(R.id.buttonBacktoLevel8);
    }

    public void toBonusLevel(View view){
        Intent intent = new Intent(this,oneLogoBonus1.class);
        startActivityForResult(intent, 0);
    }
    /**
     * setResult only carries this Intent back; the caller reads the Bonus hint extra.
     */
    public void nextLevel(View view){
        Intent intent = new Intent(this,Level8.class);
        intent.putExtra("Bonus hint",bonusHint);
        try {
            setResult(RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle extras = data.getExtras();
       if(requestCode == 0){
           if(resultCode==RESULT_OK){
               bonusHint = extras.getInt("Bonus hint");
               // The gain message is set first and overwritten when the count is 0; for example, 2
               // gives the message that 2 bonus hints were gained.
               maintext.setText("Congratulations! You gained " + Integer.toString(bonusHint) + " bonus hints!\n\n Let's continue!");
               if(bonusHint==0) {
                   maintext.setText("Unlucky this time?\n\n There are more surprises ahead.\n\n Cheers!");
               }
           }
           // Applied for every result code on request 0, so after any return from the round only
           // the button back to the level remains.
           buttonRuleOneLogo1Start.setVisibility(View.INVISIBLE);
           buttonRuleOneLogo1Skip.setVisibility(View.INVISIBLE);
           backToLevel8.setVisibility(View.VISIBLE);
       }
    }
}
