/*
 * Robolectric tests drive the main menu, the level selection screen and the options screen by
 * tapping views and reading the intents and results the activities exchange. The tap helper clicks
 * the view showing a string resource and hands back the same activity, so the next started intent
 * can be read from its shadow. Results go back by hand with receiveResult. Some tests then destroy
 * an activity and build a fresh one to check which values outlive it.
 */
package com.cyrimex.meomeo.guessthegames;

import static com.cyrimex.meomeo.guessthegames.LevelsTest.start;
import static com.cyrimex.meomeo.guessthegames.LevelsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main menu, its screens, and the level selection between the menu and the levels.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Finds the view in the whole window whose text equals the resolved string resource and clicks
     * it; returning the activity lets a call chain straight into shadowOf.
     */
    private static Activity tap(Activity activity, int text) {
        withText(activity.getWindow().getDecorView(), activity.getString(text)).performClick();
        return activity;
    }

    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are parallel: the button at index i must open the screen at index i, so
        // they need the same length and order.
        int[] buttons = {R.string.play, R.string.options, R.string.progress, R.string.rules};
        Class<?>[] screens = {LevelLayers.class, Options.class, Progress.class, Rules.class};
        for (int i = 0; i < buttons.length; i++) {
            // The intent is only recorded by the shadow, not launched; start turns it into an
            // activity whose class is then compared.
            Intent intent = shadowOf(tap(main, buttons[i])).getNextStartedActivity();
            assertEquals(screens[i], start(intent).getClass());
        }
    }

    @Test
    public void progressShowsStarsAndScoreFromTheMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent totals = new Intent().putExtra("Total Stars", 5).putExtra("Total hints", 2).putExtra("Highest Level", 3);
        // Delivers the totals as the play screen's OK result, so the menu holds them before the
        // progress screen opens.
        shadowOf(main).receiveResult(shadowOf(tap(main, R.string.play)).getNextStartedActivity(), Activity.RESULT_OK, totals);
        Activity progress = start(shadowOf(tap(main, R.string.progress)).getNextStartedActivity());
        // The 5 stars in the result come through unchanged; the score below is a fixed expected
        // value for these totals.
        assertEquals("5", ((TextView) progress.findViewById(R.id.textView2Progress)).getText().toString());
        assertEquals("360", ((TextView) progress.findViewById(R.id.textView4Progress)).getText().toString());
    }

    @Test
    public void soundSwitchMutesAndUnmutesFiveStreams() {
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        AudioManager audio = (AudioManager) options.getSystemService(Context.AUDIO_SERVICE);
        int[] streams = {AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_ALARM, AudioManager.STREAM_MUSIC,
                AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM};
        Switch sound = options.findViewById(R.id.switchSound);
        // The switch starts on, so the first click must mute all five streams and the second must
        // unmute them again.
        assertTrue(sound.isChecked());
        sound.performClick();
        for (int stream : streams) assertTrue(audio.isStreamMute(stream));
        sound.performClick();
        for (int stream : streams) assertFalse(audio.isStreamMute(stream));
    }

    @Test
    public void levelSelectionStartsLevelsAndKeepsTheirResults() throws Exception {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        Intent toLayers = shadowOf(tap(menu.get(), R.string.play)).getNextStartedActivity();
        LevelLayers layers = (LevelLayers) start(toLayers);
        // Buttons are indexed by level number: on a first run only level 1 is open and level 2 is
        // locked.
        assertTrue(layers.levelButtons[1].isEnabled());
        assertFalse(layers.levelButtons[2].isEnabled());

        layers.levelButtons[1].performClick();
        ShadowActivity.IntentForResult toLevel = shadowOf(layers).getNextStartedActivityForResult();
        // With no level result yet, the message extra is "0"; after the OK result below it carries
        // the reported remaining hints.
        assertEquals("0", toLevel.intent.getStringExtra(LevelLayers.EXTRA_MESSAGE));
        assertEquals(LevelLayers.DAILY_ADS, toLevel.intent.getIntExtra("Remain ads", 0));
        Activity level1 = start(toLevel.intent);
        // Going back from a level gives RESULT_CANCELED, and passing that result on must neither
        // unlock level 2 nor change the 10 hints held.
        level1.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(level1).getResultCode());
        shadowOf(layers).receiveResult(toLevel.intent, Activity.RESULT_CANCELED, shadowOf(level1).getResultIntent());
        assertFalse(layers.levelButtons[2].isEnabled());
        assertEquals(10, layers.totalHints);

        // Result of passing level 1: unlock level 2, 2 stars earned, 7 hints and 1 reward video
        // left.
        Intent passed = new Intent().putExtra("UnlockCode", true).putExtra("Level Number", 2)
                .putExtra("Current Star", 2).putExtra("Remaining hint", 7).putExtra("Remain ads", 1);
        shadowOf(layers).receiveResult(toLevel.intent, Activity.RESULT_OK, passed);
        assertTrue(layers.levelButtons[2].isEnabled());
        // Passing unlocks only the level named in the result, so level 3 stays locked.
        assertFalse(layers.levelButtons[3].isEnabled());
        layers.levelButtons[2].performClick();
        Intent toLevel2 = shadowOf(layers).getNextStartedActivityForResult().intent;
        // getShortClassName has a leading dot for a class in the app package, so substring(1)
        // leaves the bare class name.
        assertEquals("Level2", toLevel2.getComponent().getShortClassName().substring(1));
        assertEquals("7", toLevel2.getStringExtra(LevelLayers.EXTRA_MESSAGE));
        assertEquals(1, toLevel2.getIntExtra("Remain ads", 0));

        layers.onBackPressed();
        // Going back from level selection ends with RESULT_OK, and its result intent carries the
        // totals to the menu.
        assertEquals(Activity.RESULT_OK, shadowOf(layers).getResultCode());
        shadowOf(menu.get()).receiveResult(toLayers, Activity.RESULT_OK, shadowOf(layers).getResultIntent());
        // The menu is destroyed and a new one is built, so the totals below can only come from
        // state kept beyond that instance.
        menu.pause().stop().destroy();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toProgress = shadowOf(tap(restarted, R.string.progress)).getNextStartedActivity();
        assertEquals(2, toProgress.getIntExtra("Total stars", 0));
        assertEquals(7, toProgress.getIntExtra("Total hints", 0));
        assertEquals(2, toProgress.getIntExtra("Highest level", 0));
    }

    @Test
    public void rewardVideosComeBackOnANewDay() {
        // commit writes synchronously, so the zero count and the past day are stored before the
        // activity reads them; a day other than today must reset the count to DAILY_ADS.
        RuntimeEnvironment.getApplication().getSharedPreferences("LevelLayers", Context.MODE_PRIVATE).edit()
                .putInt("Remain ads", 0).putString("Ads day", "2000-01-01").commit();
        ActivityController<LevelLayers> layers = Robolectric.buildActivity(LevelLayers.class).setup();
        assertEquals(LevelLayers.DAILY_ADS, layers.get().remainingAds);
        // Spending every video and then destroying the activity must keep 0 for the rest of the
        // same day, not reset it.
        layers.get().remainingAds = 0;
        layers.pause().stop().destroy();
        assertEquals(0, Robolectric.buildActivity(LevelLayers.class).setup().get().remainingAds);
    }
}
