/*
 * Drives the study screens as a user would: it taps an entry on a choice screen, starts the screen
 * that entry names with the intent it produced, and checks what is shown. The expectations rest on
 * the bundled rows naming their table and _id in their text. Row 1 carries an image, rows 5 and 6
 * have fewer options, and the right letter comes from Screens.answerOf.
 */
package com.quiz.schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quiz.schoolbus.ads.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.HashSet;
import java.util.Set;

/** Learning sets, flashcards and the study guide, from their choice screens on. */
@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {

    @Test
    public void learningSetShowsEachRowWithItsRightOptionGreenWithinOneToTwenty() {
        // The database file is expected absent at the start, so the screens below must work from a
        // fresh install, before any copy of the bundled database exists.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("schoolbus.db").exists());
        Intent intent = Screens.tap(Screens.start(LearningSetChoice.class, null), R.id.btnLearningSet1);
        assertEquals("test_10", intent.getStringExtra("paper"));
        assertEquals("Learning set 1", intent.getStringExtra("title"));
        assertEquals(20, intent.getIntExtra("totalQuestions", 0));

        LearningSet set = Screens.start(LearningSet.class, intent);
        assertEquals("Question 1 of 20", Screens.text(set, R.id.textQuestionNo));
        // Previous on the first question must leave the position at 1, not move it to 0.
        Screens.tap(set, R.id.btnPrevious);
        assertEquals("Question 1 of 20", Screens.text(set, R.id.textQuestionNo));

        Set<Integer> shown = new HashSet<>();
        // Next is also tapped on the twentieth row, so the check after the loop proves the
        // position stops at 20.
        for (int position = 1; position <= 20; position++) {
            int row = Screens.rowId(set);
            shown.add(row);
            assertTrue(Screens.text(set, R.id.textQuestion).contains("test_10"));
            // Row 5 shows two options, row 6 three, and every other row four; the unused option
            // views must be GONE.
            int options = row == 5 ? 2 : row == 6 ? 3 : 4;
            for (int i = 0; i < 4; i++) {
                TextView option = set.findViewById(Screens.OPTIONS[i]);
                assertEquals(i < options ? View.VISIBLE : View.GONE, option.getVisibility());
                // Only the right option is green: for row 5, 5 % 4 is 1 and answerOf gives "a", so
                // textOption1 is green.
                boolean right = "abcd".charAt(i) == Screens.answerOf(row).charAt(0);
                assertEquals(right ? Color.GREEN : Color.WHITE, option.getCurrentTextColor());
            }
            ImageView image = set.findViewById(R.id.imageQuestion);
            assertEquals(row == 1 ? View.VISIBLE : View.GONE, image.getVisibility());
            // Row 1 must not only show the image view but also have a drawable in it.
            assertTrue(row != 1 || image.getDrawable() != null);
            Screens.tap(set, R.id.btnNext);
        }
        assertEquals("Question 20 of 20", Screens.text(set, R.id.textQuestionNo));
        assertEquals(20, shown.size());
    }

    @Test
    public void flashcardHidesItsAnswerUntilRevealedAndAgainOnNext() {
        Intent intent = Screens.tap(Screens.start(FlashcardChoice.class, null), R.id.btnFlashcards1);
        assertEquals("flashcards_7", intent.getStringExtra("paper"));

        Flashcard card = Screens.start(Flashcard.class, intent);
        assertEquals("Flashcard 1 of 20", Screens.text(card, R.id.textQuestionNo));
        assertEquals(View.GONE, card.findViewById(R.id.textAnswer).getVisibility());
        Screens.tap(card, R.id.btnRevealAnswer);
        assertEquals(View.VISIBLE, card.findViewById(R.id.textAnswer).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btnRevealAnswer).getVisibility());
        // rowId matches "card N:" in the question text, so the answer is checked against the same
        // row.
        assertEquals("Answer to flashcards_7 card " + Screens.rowId(card), Screens.text(card, R.id.textAnswer));

        Screens.tap(card, R.id.btnNext);
        assertEquals("Flashcard 2 of 20", Screens.text(card, R.id.textQuestionNo));
        // Next must hide the answer again and bring the reveal button back for the new card.
        assertEquals(View.GONE, card.findViewById(R.id.textAnswer).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.btnRevealAnswer).getVisibility());
    }

    @Test
    public void everyStudyGuideTopicOpensItsPage() {
        StudyGuideChoice choice = Screens.start(StudyGuideChoice.class, null);
        // All topic views share this parent; each of its 18 children is cast to TextView and
        // tapped in turn.
        ViewGroup topics = (ViewGroup) choice.findViewById(R.id.btnStudyGuideDangerZone1).getParent();
        assertEquals(18, topics.getChildCount());
        for (int i = 0; i < topics.getChildCount(); i++) {
            TextView topic = (TextView) topics.getChildAt(i);
            Intent intent = Screens.tap(choice, topic.getId());
            assertEquals(topic.getText().toString(), intent.getStringExtra("title"));

            StudyGuide guide = Screens.start(StudyGuide.class, intent);
            assertEquals(topic.getText(), guide.getTitle());
            // Robolectric's shadow records the last page passed to loadDataWithBaseURL.
            String page = shadowOf(guide.<android.webkit.WebView>findViewById(R.id.webView))
                    .getLastLoadDataWithBaseURL().data;
            assertTrue(page, page.contains("<h1>" + topic.getText() + "</h1>"));
            // The page must carry the topic as its heading and name the fileName extra that the
            // choice screen sent.
            assertTrue(page, page.contains(intent.getStringExtra("fileName")));
        }
    }

    @Test
    public void upLeavesEveryScreenWithItsBannerLoadedAndStudyScreensShowTheInterstitial() {
        // Intents are built by hand with the extras the choice screens send; cards copies
        // questions and replaces only the paper.
        Intent questions = new Intent().putExtra("paper", "test_1").putExtra("title", "Set")
                .putExtra("totalQuestions", 20);
        Intent cards = new Intent(questions).putExtra("paper", "flashcards_1");
        Intent page = new Intent().putExtra("title", "Page").putExtra("fileName", "7_special_1");
        Object[][] screens = {{TestChoice.class, null}, {LearningSetChoice.class, null},
                {FlashcardChoice.class, null}, {StudyGuideChoice.class, null}, {StudyGuide.class, page},
                {LearningSet.class, questions}, {Flashcard.class, cards}};
        for (Object[] opened : screens) {
            Activity screen = Screens.start(((Class<?>) opened[0]).asSubclass(Activity.class), (Intent) opened[1]);
            Screens.assertBannerLoaded(screen);
            screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
            boolean showsInterstitial = screen instanceof LearningSet || screen instanceof Flashcard;
            // AdManager keeps one interstitial, and loadBanner loads it again whenever it is not
            // loaded. Only a screen that shows it on leaving, here LearningSet and Flashcard,
            // leaves none behind until the next screen starts.
            assertEquals(showsInterstitial, AdManager.getInterstitialAd() == null);
        }
    }
}
