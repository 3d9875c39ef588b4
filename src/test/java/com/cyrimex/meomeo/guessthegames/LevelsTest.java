/*
 * Runs every level from 1 to 50 through the same two checks, one test instance per level number n
 * supplied by levels(). The first goes the full way from LevelLayers through the level and its
 * guess screen and back, checking the extras at each hop; the second builds the level and guess
 * screen straight from intents and recreates each to see what survives. Both prefill the level's
 * preferences, start activities from the class their intent names, and read private state by name
 * through field, helpers that BonusGamesTest also calls.
 */
package com.cyrimex.meomeo.guessthegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Each level played from the level selection: a logo opened, guessed wrong and right, the arrows
 * wrapped, a hint spent and won back with a video, and the level's result handed back.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LevelsTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "Level{0}")
    public static Collection<Object[]> levels() {
        List<Object[]> levels = new ArrayList<>();
        // Takes its range from LevelLayers, so the parameters follow the number of levels.
        for (int n = 1; n <= LevelLayers.NUMBER_OF_LEVELS; n++) levels.add(new Object[]{n});
        return levels;
    }

    private final int n;

    public LevelsTest(int n) {
        this.n = n;
    }

    @Before
    public void sounds() {
        // Same default media description as in BonusGamesTest, so sound playback can load.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void levelPlaysFromLevelSelection() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("LevelLayers", Context.MODE_PRIVATE).edit()
                .putInt("Highest Level", n).putInt("Total hints", 5).commit();
        // The levels with a secret bonus hint keep it behind logo 9, which this test leaves alone.
        RuntimeEnvironment.getApplication().getSharedPreferences("Level" + n, Context.MODE_PRIVATE).edit()
                .putBoolean("Hint once", true).putInt("Hint location", 9).commit();
        LevelLayers layers = Robolectric.buildActivity(LevelLayers.class).setup().get();
        layers.levelButtons[n].performClick();
        ShadowActivity.IntentForResult toLevel = shadowOf(layers).getNextStartedActivityForResult();
        Activity level = start(toLevel.intent);
        // Confirms that LevelLayers started the class LevelN by name.
        assertEquals("Level" + n, level.getClass().getSimpleName());

        ImageButton logo1 = level.findViewById(R.id.buttonI);
        logo1.performClick();
        ShadowActivity.IntentForResult toGuess = shadowOf(level).getNextStartedActivityForResult();
        assertEquals(1, toGuess.intent.getIntExtra("Icon chosen", 0));
        Activity guess = start(toGuess.intent);
        // The guess screen shows the same drawable resource as the logo button tapped.
        assertEquals(shadowOf(logo1.getDrawable()).getCreatedFromResId(),
                shadowOf(((ImageView) guess.findViewById(R.id.imageView3)).getDrawable()).getCreatedFromResId());

        EditText answer = guess.findViewById(R.id.answerInput);
        View check = guess.findViewById(R.id.checkingResult);
        answer.setText("no such game");
        check.performClick();
        assertEquals("Try again!", ShadowToast.getTextOfLatestToast());
        // Upper case and spaces around the name are still taken as right.
        answer.setText("  " + field(guess, "rightName").toString().toUpperCase() + " ");
        check.performClick();
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        // A solved logo locks its input field.
        assertFalse(answer.isEnabled());

        guess.findViewById(R.id.imageBack).performClick();
        // Back from logo 1 wraps round to 9, and forth from 9 wraps back to 1.
        assertEquals(9, field(guess, "currentIcon"));
        guess.findViewById(R.id.imageForth).performClick();
        assertEquals(1, field(guess, "currentIcon"));
        guess.findViewById(R.id.imageForth).performClick();
        Button hintButton = guess.findViewById(R.id.hintButton);
        // Read from the button rather than assumed to be 5, since Level1 adds its gift and shows
        // 15.
        int hints = Integer.parseInt(hintButton.getText().toString());
        hintButton.performClick();
        assertEquals(hints - 1, Integer.parseInt(hintButton.getText().toString()));
        // The video button is found by its label; agreeing in its dialog pays back the hint just
        // spent.
        withText(guess.getWindow().getDecorView(), guess.getString(R.string.video_hint)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAgree).performClick();
        assertEquals(hints, Integer.parseInt(hintButton.getText().toString()));

        guess.findViewById(R.id.imageForth).performClick();
        // Logo 3 is answered by name; logo 2 was solved by the hint.
        answer.setText(field(guess, "rightName").toString());
        check.performClick();
        guess.findViewById(R.id.returnButton).performClick();
        shadowOf(level).receiveResult(toGuess.intent, shadowOf(guess).getResultCode(), shadowOf(guess).getResultIntent());
        // Logos 1 to 3 are solved and locked while logo 4 stays open.
        for (int id : new int[]{R.id.buttonI, R.id.buttonII, R.id.buttonIII}) {
            assertFalse(level.findViewById(id).isEnabled());
        }
        assertTrue(level.findViewById(R.id.buttonIV).isEnabled());
        // Three solved logos earn the first star.
        assertEquals(1, field(level, "currentStarNumber"));

        level.findViewById(R.id.proceedLevel).performClick();
        Intent result = shadowOf(level).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(level).getResultCode());
        // The next level's number, for example 8 from Level7 and 51 from Level50.
        assertEquals(n + 1, result.getIntExtra("Level Number", 0));
        assertEquals(1, result.getIntExtra("Current Star", 0));
        // One hint spent and one paid back by the video leave the count read before.
        assertEquals(hints, result.getIntExtra("Remaining hint", -1));
        shadowOf(layers).receiveResult(toLevel.intent, Activity.RESULT_OK, result);
        // For n = 50 the reply of 51 is clamped to 50.
        assertEquals(Math.min(n + 1, LevelLayers.NUMBER_OF_LEVELS), layers.highestLevel);
        assertEquals(1, layers.levelStars[n]);
        assertEquals(hints, layers.totalHints);
    }

    /**
     * The guess screen: every logo's blanks count the letters of its name, a tap keeps a typed
     * answer, and a first tap that only focuses the field clears its blanks, as does an arrow while
     * the field has focus, so an answer typed straight in counts. After a failed ad load
     * a later tap offers a video again, a video closed before its end pays no hint and costs no
     * video, and a rotation of the guess screen or of the level gives no spent hint back and
     * shows a solved logo as solved.
     */
    @Test
    public void guessScreenAnswersAndKeepsSpentHintsOverRotation() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Level" + n, Context.MODE_PRIVATE).edit()
                .putBoolean("Hint once", true).putInt("Hint location", 9).commit();
        // The intent matches what levelClicked sends, but the level is built without LevelLayers.
        Intent toLevel = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                getClass().getPackage().getName() + ".Level" + n)
                .putExtra(LevelLayers.EXTRA_MESSAGE, "5").putExtra("Remain ads", 3);
        ActivityController<? extends Activity> level = controller(toLevel);
        level.get().findViewById(R.id.buttonI).performClick();
        Intent toGuess = shadowOf(level.get()).getNextStartedActivityForResult().intent;
        // The level passes its hint count to the guess screen under "Hints".
        int hints = toGuess.getIntExtra("Hints", -1);
        ActivityController<? extends Activity> guess = controller(toGuess);
        Activity screen = guess.get();

        EditText answer = screen.findViewById(R.id.answerInput);
        // Nine clicks in one direction go once around the nine logos and end back at logo 1, so
        // each direction checks every logo.
        for (int arrow : new int[]{R.id.imageForth, R.id.imageBack}) {
            for (int logo = 1; logo <= 9; logo++) {
                String name = field(screen, "rightName").toString();
                // The blanks after "Type here: " must match the name word for word, for example
                // [5, 5] for a two-word name of five letters each.
                assertEquals(name, words(name), words(answer.getHint().toString().substring("Type here: ".length())));
                screen.findViewById(arrow).performClick();
            }
        }
        View check = screen.findViewById(R.id.checkingResult);
        // The first tap only focuses the field; forth then back return to logo 1 with the field
        // still focused.
        tap(answer);
        screen.findViewById(R.id.imageForth).performClick();
        screen.findViewById(R.id.imageBack).performClick();
        for (int logo = 1; logo <= 2; logo++) {
            // Inserting at the cursor keeps whatever the field holds, so any blanks left in it
            // would spoil the answer.
            answer.getText().insert(answer.getSelectionStart(), field(screen, "rightName").toString());
            tap(answer);
            check.performClick();
            assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.imageForth).performClick();
            tap(answer);
        }

        // Two logos are solved, so this hint is spent on logo 3.
        screen.findViewById(R.id.hintButton).performClick();
        RewardedVideoAdListener ads = (RewardedVideoAdListener) screen;
        // The listener is called directly, as the ad library would after a failed load.
        ads.onRewardedVideoAdFailedToLoad(2);
        View video = withText(screen.getWindow().getDecorView(), screen.getString(R.string.video_hint));
        video.performClick();
        assertEquals("Video not available. Please return later.", ShadowToast.getTextOfLatestToast());
        // The second tap offers a video again; it is opened and closed without a reward callback.
        video.performClick();
        ads.onRewardedVideoAdOpened();
        ads.onRewardedVideoAdClosed();
        // recreate destroys and rebuilds the guess screen, so the checks below see only what it
        // restores.
        guess.recreate();
        screen = guess.get();
        answer = screen.findViewById(R.id.answerInput);
        // The logo solved by the hint shows its displayName and stays locked after the rebuild.
        assertEquals(field(screen, "displayName"), answer.getText().toString());
        assertFalse(answer.isEnabled());
        assertEquals(Integer.toString(hints - 1), ((Button) screen.findViewById(R.id.hintButton)).getText().toString());
        screen.findViewById(R.id.returnButton).performClick();
        Intent back = shadowOf(screen).getResultIntent();
        // The guess screen uses the key "Remaining hints", while the level replies with "Remaining
        // hint".
        assertEquals(hints - 1, back.getIntExtra("Remaining hints", -1));
        // The video closed early cost none of the 3 videos.
        assertEquals(3, back.getIntExtra("Remain ads", -1));

        shadowOf(level.get()).receiveResult(toGuess, Activity.RESULT_OK, back);
        // The level is rebuilt after taking the result, so its reply must come from restored
        // state.
        level.recreate();
        level.get().onBackPressed();
        assertEquals(hints - 1, shadowOf(level.get()).getResultIntent().getIntExtra("Remaining hint", -1));
        assertEquals(3, shadowOf(level.get()).getResultIntent().getIntExtra("Remain ads", -1));
    }

    static ActivityController<? extends Activity> controller(Intent intent) throws ClassNotFoundException {
        // asSubclass fails for a class that is not an Activity; setup runs the activity through
        // resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        return controller(intent).get();
    }

    /** A finger's tap: down and up on the view, then the click that the view may post. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A press and release at point (1, 1) with no meta keys, both stamped with the current
        // uptime.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // idle runs what the view posts on release, such as its click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The length of each word, e.g. [5, 5] for "angry birds" and for "_____  _____". */
    static List<Integer> words(String text) {
        List<Integer> lengths = new ArrayList<>();
        // trim drops leading and trailing spaces so no empty first word appears; an empty string
        // still gives [0].
        for (String word : text.trim().split("\\s+")) lengths.add(word.length());
        return lengths;
    }

    static Object field(Object object, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only the object's own class, so the field must be declared in the
        // concrete level or screen class, not in a superclass.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    static View withText(View view, String text) {
        // Searches depth first in child order and returns the first match, or null when none has
        // exactly this text; contentEquals compares the characters of any CharSequence, styled
        // text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
