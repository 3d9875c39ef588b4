/*
 * Displays the total stars and a score computed from the totals that MainActivity passes in as
 * extras. The score is 10 times the sum of four times the highest level, four times the stars and
 * twice the hints. A returning result can replace the displayed star count, and onPause saves the
 * stars to this activity's own preferences.
 */
package com.cyrimex.meomeo.guessthegames;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

public class Progress extends AppCompatActivity {
    TextView textView,textView2,textView3,textView4;
    int score,totalStars=0,totalHints=0,highestLevel=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_progress);

        textView = findViewById(R.id.textViewProgress);
        textView2 = findViewById(R.id.textView2Progress);
        textView3 = findViewById(R.id.textView3Progress);
        textView4 = findViewById(R.id.textView4Progress);

        Intent intent = getIntent(); //Get intent data created in MainActivity
        // Each total defaults to 0 when its extra is absent.
        totalStars = intent.getIntExtra("Total stars",totalStars);
        totalHints = intent.getIntExtra("Total hints",totalHints);
        highestLevel = intent.getIntExtra("Highest level",highestLevel);

        textView2.setText(Integer.toString(totalStars));

        // For example, highest level 3, 5 stars and 2 hints give (12 + 20 + 4) × 10 = 360; the
        // score is computed once here.
        score = ((4*highestLevel)+(4*totalStars)+(2*totalHints))*10;
        textView4.setText(Integer.toString(score));
    }

    @Override
    protected void onActivityResult (int requestCode,int resultCode, @Nullable Intent data){
        Bundle extras = data.getExtras();
        // Only the star text changes; the score text keeps the value computed in onCreate.
        if(extras!= null){
            totalStars = extras.getInt("Stars to be displayed");
            textView2.setText(Integer.toString(totalStars));
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Saved in this activity's own preferences file, apart from the keys MainActivity reads.
        editor.putInt("Stars",totalStars);
        editor.commit(); //dont forget to commit!!!!!!!!!!!!!!!!!
    }
    public void nextLevel (View view) {
        // Opens MainActivity with a plain intent that carries no totals.
        startActivity(new Intent(this,MainActivity.class));
    }

    public void toGlobal(View view) {
       Toast.makeText(this,"Feature unavailable. Coming soon..",Toast.LENGTH_SHORT).show();
    }
}
