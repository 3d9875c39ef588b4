/*
 * Drives each bonus game from the level that offers it under Robolectric, without the level
 * selection. A level is built with the extras LevelLayers would send, earns its bonus by solving
 * three logos on its guess screen, and the bonus activity is then built from the intent the level
 * started, with its result handed back through receiveResult. The helpers chain in that order:
 * open, solveThreeLogos, openBonus and play, where play runs a Consumer of moves and throughIntro
 * nests a second play when a bonus starts from a rules screen. Each test then reads the level's
 * hint total, dialogs are checked through ShadowDialog, and preferences a level writes on pause
 * carry over when it is opened again within one test.
 */
package com.cyrimex.meomeo.guessthegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

/** Bonus games, gifts and rating prompts, driven through the levels that open them. */
@RunWith(RobolectricTestRunner.class)
public class BonusGamesTest {

    @Before
    public void registerSounds() {
        // Gives every sound source a default media description, so the media players in the levels
        // and bonus screens can load under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void level1GiftsTenHintsOnlyOnTheFirstOpen() {
        // setup runs the level through create, start and resume, so the gift dialog is already up
        // when it returns.
        ActivityController<Level1> first = Robolectric.buildActivity(Level1.class, fromLevelLayers(Level1.class, 5)).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        first.get().onBackPressed();
        // 5 hints passed in plus the 10 of the gift make 15.
        assertEquals(15, shadowOf(first.get()).getResultIntent().getIntExtra("Remaining hint", -1));
        // Pausing the first instance stores that the gift was given, and the second open reads
        // that back.
        first.pause().stop().destroy();

        Level1 second = open(Level1.class, 15);
        assertEquals(15, second.hint_new);
        // getShownDialogs counts every dialog shown during the whole test, so 1 means the second
        // open showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void yearQuizzesPayTwoForTheRightYearOnly() {
        Level3 level3 = open(Level3.class, 5);
        solveThreeLogos(level3);
        // Solving three logos is what makes the bonus button visible on Level3.
        assertEquals(View.VISIBLE, level3.buttonBonus.getVisibility());
        int before = level3.hint_new;
        IntentForResult bonus = openBonus(level3, whatYearLogo1.class);
        // 2009 is the answer this quiz takes as right; the two hints reach the level through the
        // quiz's result.
        play(level3, bonus, whatYearLogo1.class, quizAnswer(R.id.button2009));
        assertEquals(before + 2, level3.hint_new);
        // The same quiz answered with a wrong year pays nothing into the level.
        play(level3, bonus, whatYearLogo1.class, quizAnswer(R.id.button2007));
        assertEquals(before + 2, level3.hint_new);

        Level32 level32 = open(Level32.class, 5);
        solveThreeLogos(level32);
        before = level32.hint_new;
        // For the second year quiz the right answer is 2007.
        play(level32, openBonus(level32, whatYearLogo2.class), whatYearLogo2.class, quizAnswer(R.id.button2007));
        assertEquals(before + 2, level32.hint_new);
    }

    @Test
    public void oneLogoQuizzesRunAThirtySecondTimerAndPayTwo() {
        Level8 level8 = open(Level8.class, 5);
        solveThreeLogos(level8);
        int before = level8.hint_new;
        // The Consumer runs inside the intro screen, which starts the timed game with request code
        // 0 and reports the outcome in its text.
        play(level8, openBonus(level8, RuleOneLogoBonus1.class), RuleOneLogoBonus1.class, throughIntro(
                R.id.buttonRuleOneLogo1Start, oneLogoBonus1.class, quiz -> {
            ShadowDialog.getLatestDialog().onBackPressed(); // the rules stay up until their start
            startFromRules();
            // idle lets the timer post its first tick before the display is read.
            shadowOf(Looper.getMainLooper()).idle();
            TextView timer = quiz.findViewById(R.id.textViewTimer);
            assertEquals("0:30", timer.getText().toString());
            // idleFor moves the main looper's clock forward, so two seconds turn 0:30 into 0:28.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("0:28", timer.getText().toString());
            // radioButton3 is the answer this quiz accepts, as the "Correct!" toast checked in
            // pickRadio shows.
            pickRadio(quiz, R.id.radioButton3);
        }, "You gained 2 bonus hints", R.id.buttonBacktoLevel8));
        assertEquals(before + 2, level8.hint_new);

        ActivityController<Level40> firstVisit = Robolectric.buildActivity(Level40.class,
                fromLevelLayers(Level40.class, 5)).setup();
        Level40 level40 = firstVisit.get();
        assertEquals(View.VISIBLE, level40.findViewById(R.id.buttonBonus).getVisibility());
        before = level40.hint_new;
        // oneLogoBonus2 has no intro screen: the level starts the quiz itself, which opens with
        // the rules dialog.
        play(level40, openBonus(level40, oneLogoBonus2.class), oneLogoBonus2.class, quiz -> {
            startFromRules();
            pickRadio(quiz, R.id.radioButton2);
        });
        assertEquals(before + 2, level40.hint_new);
        // The bonus is played once: the level opened again offers it no more and keeps its next level button.
        firstVisit.pause().stop().destroy();
        Level40 again = open(Level40.class, 5);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.buttonBonus).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.proceedLevel).getVisibility());
    }

    @Test
    public void bonusLevel1PaysAHintPerRightNameUntilTheTimerRunsOut() {
        Level12 level12 = open(Level12.class, 5);
        solveThreeLogos(level12);
        int before = level12.hint_new;
        play(level12, openBonus(level12, RuleBonusLevel1.class), RuleBonusLevel1.class, throughIntro(
                R.id.buttonRuleBonusLevel1Start, BonusLevel1.class, bonus -> {
            startFromRules();
            shadowOf(Looper.getMainLooper()).idle();
            // The bonus allows three minutes, which run out only after the 181 seconds idled
            // below.
            assertEquals("3:00", ((TextView) bonus.findViewById(R.id.textViewTimer)).getText().toString());

            bonus.findViewById(R.id.buttonIV).performClick();
            IntentForResult toGuess = shadowOf(bonus).getNextStartedActivityForResult();
            // "Icon chosen" numbers the logos from 1, so the fourth button sends 4.
            assertEquals(4, toGuess.intent.getIntExtra("Icon chosen", -1));
            guessBonus1 guess = Robolectric.buildActivity(guessBonus1.class, toGuess.intent).setup().get();
            ((EditText) guess.findViewById(R.id.answerInput)).setText(guess.rightName);
            guess.findViewById(R.id.checkingResult).performClick();
            guess.findViewById(R.id.returnButton).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(guess).getResultCode());
            // Feeding back the guess screen's result locks logo IV, opens logo V and counts one
            // hint.
            shadowOf(bonus).receiveResult(toGuess.intent, Activity.RESULT_OK, shadowOf(guess).getResultIntent());
            assertFalse(bonus.buttonIV.isEnabled());
            assertTrue(bonus.buttonV.isEnabled());
            assertEquals(1, bonus.bonusHint);

            // 181 seconds pass the three-minute limit, after which every logo button is disabled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
            for (View logo : new View[] {bonus.buttonI, bonus.buttonII, bonus.buttonIII, bonus.buttonIV,
                    bonus.buttonV, bonus.buttonVI, bonus.buttonVII, bonus.buttonVIII, bonus.buttonIX}) {
                assertFalse(logo.isEnabled());
            }
            // Returns to the intro, which then states how many hints were won.
            bonus.findViewById(R.id.backToLevelSelection).performClick();
        }, "1 hints have been rewarded", R.id.buttonBacktoLevel12));
        assertEquals(before + 1, level12.hint_new);
    }

    @Test
    public void skippingABonusIntroPaysNothingAndTheLevelSaysSo() {
        Level8 level8 = open(Level8.class, 5);
        solveThreeLogos(level8);
        int before = level8.hint_new;
        // Skip ends the intro without starting the game, so it returns nothing worth hints.
        play(level8, openBonus(level8, RuleOneLogoBonus1.class), RuleOneLogoBonus1.class,
                intro -> intro.findViewById(R.id.buttonRuleOneLogo1Skip).performClick());
        assertEquals(before, level8.hint_new);
        Dialog announcement = ShadowDialog.getLatestDialog();
        assertTrue(announcement.isShowing());
        assertEquals("You did not gain bonuses this time. Good luck next time!",
                ((TextView) announcement.findViewById(R.id.textBonusResult)).getText().toString());
        // The level still shows its next-level button after an empty bonus.
        assertEquals(View.VISIBLE, level8.proceedLevel.getVisibility());
    }

    @Test
    public void companyQuizzesPayTwoAndBackPaysNothing() {
        Level21 level21 = open(Level21.class, 5);
        solveThreeLogos(level21);
        int before = level21.hint_new;
        IntentForResult bonus = openBonus(level21, whatCompanyLogo1.class);
        whatCompanyLogo1 quiz = Robolectric.buildActivity(whatCompanyLogo1.class, bonus.intent).setup().get();
        // Back ends the quiz cancelled with no result intent, and the level is fed that same null
        // intent, which must pay nothing.
        quiz.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(quiz).getResultCode());
        assertNull(shadowOf(quiz).getResultIntent());
        shadowOf(level21).receiveResult(bonus.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, level21.hint_new);
        // A second bonus run from the same level still pays; 2008 is the answer this company quiz
        // takes as right.
        play(level21, openBonus(level21, whatCompanyLogo1.class), whatCompanyLogo1.class, quizAnswer(R.id.button2008));
        assertEquals(before + 2, level21.hint_new);

        Level38 level38 = open(Level38.class, 5);
        solveThreeLogos(level38);
        before = level38.hint_new;
        play(level38, openBonus(level38, whatCompanyLogo2.class), whatCompanyLogo2.class, quizAnswer(R.id.button2007));
        assertEquals(before + 2, level38.hint_new);
    }

    @Test
    public void threeBoxesPayTheOpenedBoxAndLockTheOthers() {
        Level23 level23 = open(Level23.class, 5);
        solveThreeLogos(level23);
        int before = level23.hint_new;
        Random3Boxes boxes = play(level23, openBonus(level23, Random3Boxes.class), Random3Boxes.class,
                b -> openBox(b, R.id.imageBox2));
        assertEquals("1", boxes.button2.getTag());
        // The amount is not fixed by the test; it is read from the box screen's field for the box
        // opened, second for box 2 and third for box 3.
        assertEquals(before + boxes.second, level23.hint_new);

        Level43 level43 = open(Level43.class, 5);
        solveThreeLogos(level43);
        before = level43.hint_new;
        Random3Boxes2 boxes2 = play(level43, openBonus(level43, Random3Boxes2.class), Random3Boxes2.class,
                b -> openBox(b, R.id.imageBox3));
        assertEquals("2", boxes2.button3.getTag());
        assertEquals(before + boxes2.third, level43.hint_new);
    }

    @Test
    public void ratingPromptOpensTheStoreForTwoHintsOrCloses() {
        // Levels 4, 24 and 44 are the ones this test expects to raise the rating prompt.
        for (Class<? extends Activity> levelClass : List.of(Level4.class, Level24.class, Level44.class)) {
            Activity level = open(levelClass, 5);
            // Coming back from the guess screen with nothing solved is enough to raise the prompt.
            returnFromGuessScreen(level, 0);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(levelClass.getSimpleName(), prompt.isShowing());
            prompt.findViewById(R.id.buttonDecline).performClick();
            assertFalse(levelClass.getSimpleName(), prompt.isShowing());

            // Declining does not stop the prompt from coming back on the next return.
            returnFromGuessScreen(level, 0);
            prompt = ShadowDialog.getLatestDialog();
            assertTrue(levelClass.getSimpleName(), prompt.isShowing());
            // Read by reflection because the loop holds each level only as an Activity.
            int before = ratingLevelHints(level);
            prompt.findViewById(R.id.buttonAgree).performClick();
            Intent store = shadowOf(level).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The agree button opens a view intent aimed at the Play Store app, and the level adds
            // two hints at once.
            assertEquals("com.android.vending", store.getPackage());
            assertEquals(levelClass.getSimpleName(), before + 2, ratingLevelHints(level));
            assertFalse(prompt.isShowing());
        }
    }

    @Test
    public void level50HandsLevel51BackToLevelLayersWithoutPassingTheLastLevel() {
        // This file is the one getPreferences opens in LevelLayers; Highest Level 50 enables
        // button 50.
        RuntimeEnvironment.getApplication().getSharedPreferences("LevelLayers", Context.MODE_PRIVATE).edit()
                .putInt("Highest Level", 50).putInt("Total hints", 5).commit();
        LevelLayers layers = Robolectric.buildActivity(LevelLayers.class).setup().get();
        layers.levelButtons[50].performClick();
        IntentForResult toLevel = shadowOf(layers).getNextStartedActivityForResult();
        Level50 level50 = Robolectric.buildActivity(Level50.class, toLevel.intent).setup().get();
        solveThreeLogos(level50);
        level50.onBackPressed();
        Intent result = shadowOf(level50).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(level50).getResultCode());
        // Level 50 reports 51 as the level after it, the same way every other level reports n + 1.
        assertEquals(51, result.getIntExtra("Level Number", -1));

        shadowOf(layers).receiveResult(toLevel.intent, Activity.RESULT_OK, result);
        layers.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(layers).getResultCode());
        // LevelLayers clamps 51 to 50, so the menu never hears of a level past the last one.
        assertEquals(50, shadowOf(layers).getResultIntent().getIntExtra("Highest Level", -1));
    }

    // ---- helpers ----

    private static Intent fromLevelLayers(Class<? extends Activity> level, int hints) {
        // The same extras levelClicked sends: the hints as a decimal string, and 3 videos, the
        // value of DAILY_ADS.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), level);
        intent.putExtra(LevelLayers.EXTRA_MESSAGE, Integer.toString(hints));
        intent.putExtra("Remain ads", 3);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> level, int hints) {
        return Robolectric.buildActivity(level, fromLevelLayers(level, hints)).setup().get();
    }

    /** Opens the first logo's guess screen, solves {@code solved} logos with hints there and returns. */
    private static void returnFromGuessScreen(Activity level, int solved) {
        level.findViewById(R.id.buttonI).performClick();
        IntentForResult toGuess = shadowOf(level).getNextStartedActivityForResult();
        Activity guess;
        try {
            // LevelsTest.start builds whatever activity class the intent names, so one helper
            // serves every level.
            guess = LevelsTest.start(toGuess.intent);
        } catch (ClassNotFoundException e) {
            // Wrapped so the helper and the tests calling it need not declare a checked exception.
            throw new AssertionError(e);
        }
        // Each pass spends a hint on the current logo and moves forward, so 3 passes cover logos 1
        // to 3 and 0 only opens and closes the screen.
        for (int i = 0; i < solved; i++) {
            guess.findViewById(R.id.hintButton).performClick();
            guess.findViewById(R.id.imageForth).performClick();
        }
        guess.findViewById(R.id.returnButton).performClick();
        // Whatever code and intent the guess screen finished with are replayed into the level
        // unchanged.
        shadowOf(level).receiveResult(toGuess.intent, shadowOf(guess).getResultCode(), shadowOf(guess).getResultIntent());
    }

    /** Three right answers: the level earns its first star and offers its bonus. */
    private static void solveThreeLogos(Activity level) {
        returnFromGuessScreen(level, 3);
    }

    private static int ratingLevelHints(Activity level) {
        try {
            return (int) LevelsTest.field(level, "hint_new");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static IntentForResult openBonus(Activity level, Class<? extends Activity> bonusClass) {
        level.findViewById(R.id.buttonBonus).performClick();
        IntentForResult started = shadowOf(level).getNextStartedActivityForResult();
        assertEquals(bonusClass.getName(), started.intent.getComponent().getClassName());
        // Every level shown here starts its bonus with request code 1.
        assertEquals(1, started.requestCode);
        return started;
    }

    /** Runs the bonus screen with the level's intent, plays it and feeds its result back to the level. */
    private static <T extends Activity> T play(Activity level, IntentForResult started, Class<T> bonusClass, Consumer<T> moves) {
        T bonus = Robolectric.buildActivity(bonusClass, started.intent).setup().get();
        moves.accept(bonus);
        // The moves must end the bonus screen, or it would have no result to hand back.
        assertTrue(bonus.isFinishing());
        shadowOf(level).receiveResult(started.intent, shadowOf(bonus).getResultCode(), shadowOf(bonus).getResultIntent());
        return bonus;
    }

    /** Starts the bonus game from its intro screen, plays it, checks what the intro says of it and goes back. */
    private static <I extends Activity, T extends Activity> Consumer<I> throughIntro(int startId, Class<T> gameClass,
            Consumer<T> moves, String said, int backId) {
        return intro -> {
            intro.findViewById(startId).performClick();
            IntentForResult game = shadowOf(intro).getNextStartedActivityForResult();
            // Bonus games started from an intro use request code 0, unlike the intro itself.
            assertEquals(gameClass.getName(), game.intent.getComponent().getClassName());
            assertEquals(0, game.requestCode);
            // The intro takes the level's role in this nested play and receives the game's result.
            play(intro, game, gameClass, moves);
            // Every intro screen checked here shows its outcome in a view with this same id.
            TextView text = intro.findViewById(R.id.textViewRuleOneLogo1);
            assertTrue(text.getText().toString(), text.getText().toString().contains(said));
            // The start button is hidden after one run, so the game can be played only once.
            assertEquals(View.INVISIBLE, intro.findViewById(startId).getVisibility());
            // The back button finishes the intro, which the outer play checks before feeding the
            // level.
            intro.findViewById(backId).performClick();
        };
    }

    /** Closes the rule dialog the bonus screen opens with, through its start button. */
    private static void startFromRules() {
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        // The rules dialog closes only through this start button; back alone leaves it showing.
        rules.findViewById(R.id.startBonus).performClick();
        assertFalse(rules.isShowing());
    }

    private static <T extends Activity> Consumer<T> quizAnswer(int answerId) {
        return quiz -> {
            startFromRules();
            quiz.findViewById(answerId).performClick();
            // Continue finishes the quiz with the result for the answer picked.
            quiz.findViewById(R.id.buttonContinue).performClick();
        };
    }

    private static void pickRadio(Activity quiz, int radioId) {
        quiz.findViewById(radioId).performClick();
        quiz.findViewById(R.id.checkResultRadio1).performClick();
        // Guards that the radio answer given really is the right one before moving on.
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        quiz.findViewById(R.id.nextLevelRadio1).performClick();
    }

    private static void openBox(Activity boxes, int boxId) {
        boxes.findViewById(boxId).performClick();
        // After one box is opened none of the three can be opened any more.
        assertFalse(boxes.findViewById(R.id.imageBox1).isEnabled());
        assertFalse(boxes.findViewById(R.id.imageBox2).isEnabled());
        assertFalse(boxes.findViewById(R.id.imageBox3).isEnabled());
        boxes.findViewById(R.id.returnFromBoxes).performClick();
    }
}
