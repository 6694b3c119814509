/*
 * Runs a practice test through its screens as a user would: the intent TestChoice sends, answering
 * and skipping in Test, the 50/50 aid, the exit dialog, and TestResult with its retry. Rows are
 * found by the _id in their text and the right letter by Screens.answerOf, so a wrong pick is
 * simply any other letter. Retry intents are built by hand to ask rows whose option counts and
 * images are known.
 */
package com.quiz.schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quiz.schoolbus.ads.AdManager;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** Practice tests: TestChoice, Test with its 50/50 and exit dialog, TestResult and its retry. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    /** Taps Test 1 on TestChoice and returns the intent it starts Test with. */
    private Intent chooseTest1() {
        // Also checks that TestChoice's banner loaded, so every test that starts from here covers
        // that.
        TestChoice choice = Screens.start(TestChoice.class, null);
        Screens.assertBannerLoaded(choice);
        return Screens.tap(choice, R.id.btnTest1);
    }

    /**
     * Mirrors the extras TestResult sends on retry: the required count equals the number of rows,
     * so a pass needs every one right.
     */
    private static Intent retry(Integer... rowIds) {
        return new Intent().putExtra("paper", "test_3").putExtra("title", "Retry").putExtra("attemptType", "retry")
                .putIntegerArrayListExtra("incorrectQuestionNumbers", new ArrayList<>(Arrays.asList(rowIds)))
                .putExtra("totalQuestions", rowIds.length).putExtra("correctAnswersRequired", rowIds.length);
    }

    private static TextView option(Test test, String letter) {
        // The letter's index in "abcd" picks the view, so "c" gives textOption3.
        return test.findViewById(Screens.OPTIONS["abcd".indexOf(letter)]);
    }

    private static int visibleOptions(Test test) {
        int visible = 0;
        for (int id : Screens.OPTIONS) {
            visible += test.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return visible;
    }

    @org.junit.Test
    public void testChoiceStartsItsPaperAsANewTest() {
        Intent intent = chooseTest1();

        assertEquals(Test.class.getName(), intent.getComponent().getClassName());
        assertEquals("test_3", intent.getStringExtra("paper"));
        assertEquals("Test 1", intent.getStringExtra("title"));
        assertEquals("new", intent.getStringExtra("attemptType"));
        assertEquals(20, intent.getIntExtra("totalQuestions", 0));
        // Test 1 asks 20 questions of test_3 and needs 16 of them right.
        assertEquals(16, intent.getIntExtra("correctAnswersRequired", 0));
    }

    @org.junit.Test
    public void tapsAreColouredAndLockedAndFinishingHandsTheResultOn() {
        Test test = Screens.start(Test.class, chooseTest1());
        Screens.assertBannerLoaded(test);
        assertEquals("Question 1 of 20", Screens.text(test, R.id.textQuestionNo));
        int first = Screens.rowId(test);
        option(test, Screens.answerOf(first)).performClick();
        assertEquals(Color.GREEN, option(test, Screens.answerOf(first)).getCurrentTextColor());
        // After one tap every option is disabled, so an answer cannot be changed.
        for (int id : Screens.OPTIONS) {
            assertFalse(test.findViewById(id).isEnabled());
        }

        Screens.tap(test, R.id.btnNext);
        int second = Screens.rowId(test);
        // Picks "b" when the right answer is "a" and "a" otherwise, so the pick is always wrong.
        String wrong = Screens.answerOf(second).equals("a") ? "b" : "a";
        option(test, wrong).performClick();
        assertEquals(Color.RED, option(test, wrong).getCurrentTextColor());
        assertEquals(Color.GREEN, option(test, Screens.answerOf(second)).getCurrentTextColor());

        Screens.tap(test, R.id.btnNext);
        int skipped = Screens.rowId(test);
        // Finishing at question 3 leaves 18 questions unanswered, and these count as missed.
        Intent result = Screens.tap(test, R.id.btnFinishTest);
        assertEquals(TestResult.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("correctAnswers", -1));
        ArrayList<Integer> missed = result.getIntegerArrayListExtra("incorrectQuestionNumbers");
        // 19 are missed: the one wrong answer and the 18 skipped ones. Only the first was right,
        // so correctAnswers is 1.
        assertEquals(19, missed.size());
        // The list follows the order asked, so the wrong second row comes before the skipped
        // third.
        assertEquals(Arrays.asList(second, skipped), missed.subList(0, 2));
        assertFalse(missed.contains(first));
    }

    @org.junit.Test
    public void fiftyFiftyIsFreeOnceThenGoesThroughTheRewardedAd() {
        // Rows 1, 6 and 5 of the bundled tables have four, three and two options; row 1 an image.
        Test test = Screens.start(Test.class, retry(1, 6, 5));
        // Row 1 shows all four options and its image before any aid is used.
        assertEquals(4, visibleOptions(test));
        assertEquals(View.VISIBLE, test.findViewById(R.id.imageQuestion).getVisibility());
        Screens.tap(test, R.id.textUse5050);
        // The first 50/50 is free and leaves two options, the right one among them; after that its
        // button goes.
        assertEquals(2, visibleOptions(test));
        assertEquals(View.VISIBLE, option(test, Screens.answerOf(1)).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.textUse5050).getVisibility());

        Screens.tap(test, R.id.btnNext);
        assertEquals(3, visibleOptions(test));
        assertEquals(View.GONE, test.findViewById(R.id.imageQuestion).getVisibility());
        // On the next row the aid is offered for watching an ad, and the tap still leaves two
        // options with the right one.
        assertEquals("Watch an ad for a 50/50", Screens.text(test, R.id.textUse5050));
        Screens.tap(test, R.id.textUse5050);
        assertEquals(2, visibleOptions(test));
        assertEquals(View.VISIBLE, option(test, Screens.answerOf(6)).getVisibility());

        Screens.tap(test, R.id.btnNext);
        assertEquals(2, visibleOptions(test));
        // Row 5 has only two options, so the aid is expected to be hidden there.
        assertEquals(View.GONE, test.findViewById(R.id.textUse5050).getVisibility());
    }

    @org.junit.Test
    public void backAsksBeforeLeavingAndYesLeavesThroughTheInterstitial() {
        Test test = Screens.start(Test.class, chooseTest1());
        // The interstitial is loaded before leaving, so its absence at the end shows that leaving
        // used it.
        assertNotNull(AdManager.getInterstitialAd());

        test.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(test.isFinishing());

        test.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(test.isFinishing());
        assertNull(AdManager.getInterstitialAd());
    }

    @org.junit.Test
    public void resultIsPassedFromTheRequiredCountOnAndOffersARetryOnlyWhenSomethingWasMissed() {
        Intent result = new Intent().putExtra("paper", "test_3").putExtra("attemptType", "new")
                .putExtra("totalQuestions", 20).putExtra("correctAnswersRequired", 16);

        TestResult passed = Screens.start(TestResult.class, new Intent(result).putExtra("correctAnswers", 16)
                .putIntegerArrayListExtra("incorrectQuestionNumbers", new ArrayList<>(Arrays.asList(1, 2, 3, 4))));
        assertEquals("16 of 20 correct", Screens.text(passed, R.id.textScore));
        // 16 right against 16 required passes, since TestResult compares with >=, while 15 fails.
        assertEquals("Passed", Screens.text(passed, R.id.textResult));
        assertEquals(View.VISIBLE, passed.findViewById(R.id.btnRetry).getVisibility());

        TestResult failed = Screens.start(TestResult.class, new Intent(result).putExtra("correctAnswers", 15)
                .putIntegerArrayListExtra("incorrectQuestionNumbers", new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5))));
        assertEquals("Failed", Screens.text(failed, R.id.textResult));

        TestResult allRight = Screens.start(TestResult.class, new Intent(result).putExtra("correctAnswers", 20)
                .putIntegerArrayListExtra("incorrectQuestionNumbers", new ArrayList<Integer>()));
        // An empty missed list hides the retry button.
        assertEquals(View.GONE, allRight.findViewById(R.id.btnRetry).getVisibility());
    }

    @org.junit.Test
    public void retryAsksOnlyTheMissedQuestionsAndListsOnlyThoseMissedAgain() {
        // Starts from retry(3, 7) but overrides the attempt and totals, so the result reads as a
        // new test with rows 3 and 7 missed.
        Intent result = retry(3, 7).putExtra("attemptType", "new").putExtra("correctAnswers", 18)
                .putExtra("totalQuestions", 20).putExtra("correctAnswersRequired", 16);
        Intent retry = Screens.tap(Screens.start(TestResult.class, result), R.id.btnRetry);
        assertEquals("retry", retry.getStringExtra("attemptType"));
        assertEquals(2, retry.getIntExtra("totalQuestions", 0));
        // TestResult sends the size of the missed list, 2, as both the total and the required
        // count.
        assertEquals(2, retry.getIntExtra("correctAnswersRequired", 0));

        Test test = Screens.start(Test.class, retry);
        // The retry asks only the missed rows, in the order listed.
        assertEquals("Question 1 of 2", Screens.text(test, R.id.textQuestionNo));
        assertEquals(3, Screens.rowId(test));
        option(test, Screens.answerOf(3)).performClick();
        Screens.tap(test, R.id.btnNext);
        assertEquals(7, Screens.rowId(test));
        option(test, Screens.answerOf(7).equals("a") ? "b" : "a").performClick();

        // Next on the last question hands the result on, as Finish does.
        Intent again = Screens.tap(test, R.id.btnNext);
        assertEquals(1, again.getIntExtra("correctAnswers", -1));
        // Only row 7, answered wrong, is missed again, and the paper carries through.
        assertEquals(Arrays.asList(7), again.getIntegerArrayListExtra("incorrectQuestionNumbers"));
        assertEquals("test_3", again.getStringExtra("paper"));
    }
}
