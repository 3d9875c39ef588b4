/*
 * Introduces a bonus round and relays its outcome. toBonusLevel launches BonusLevel1 for a result
 * with request code 0. onActivityResult stores the returned Bonus hint count, shows a matching
 * message and replaces the start and skip buttons with a return button. nextLevel passes bonusHint
 * back to this screen's own caller.
 */
package com.cyrimex.meomeo.guessthegames;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class RuleBonusLevel1 extends AppCompatActivity {
    Button buttonRuleBonusLevel1Start;
    Button buttonRuleBonusLevel1Skip;
    Button backToLevel12;
    TextView maintext;
    /**
     * Stays 0 unless a round returns RESULT_OK, so nextLevel then reports no bonus.
     */
    int bonusHint = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rule_bonus_level1);

        buttonRuleBonusLevel1Start = findViewById(R.id.buttonRuleBonusLevel1Start);
        buttonRuleBonusLevel1Skip = findViewById(R.id.buttonRuleBonusLevel1Skip);
        maintext = findViewById(R.id.textViewRuleOneLogo1);
        backToLevel12 = findViewById(R.id.buttonBacktoLevel12);
    }

    public void toBonusLevel(View view){
        Intent intent = new Intent(this,BonusLevel1.class);
        startActivityForResult(intent, 0);
    }
    /**
     * The Intent is given to setResult rather than started; the caller reads its Bonus hint extra.
     */
    public void nextLevel(View view){
        Intent intent = new Intent(this,Level12.class);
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
               // The count message is written first and replaced when the count is 0; for example,
               // 5 shows that 5 hints have been rewarded.
               maintext.setText("Wonderful!\n\n" +Integer.toString(bonusHint)+ " hints have been rewarded.\n\n Let's continue!");
               if(bonusHint==0) {
                   maintext.setText("Did not get any bonus?\n\n Cheer up!\n\n More secrets are awaiting.");
               }
           }
           // These run for any result code on request 0, so even a round that returns without
           // RESULT_OK leaves only the return button.
           buttonRuleBonusLevel1Start.setVisibility(View.INVISIBLE);
           buttonRuleBonusLevel1Skip.setVisibility(View.INVISIBLE);
           backToLevel12.setVisibility(View.VISIBLE);
       }
    }
}
