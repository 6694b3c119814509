package com.quiz.schoolbus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.robolectric.Robolectric;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the screen tests do as a user: start a screen, tap a view, read what it shows. */
final class Screens {

    /** The option views of answer letters a to d. */
    static final int[] OPTIONS = {R.id.textOption1, R.id.textOption2, R.id.textOption3, R.id.textOption4};

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view and returns the intent of the screen that this starts, or null. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The _id of the row shown, which the bundled rows name in their question text. */
    static int rowId(Activity activity) {
        Matcher matcher = Pattern.compile("(question|card) (\\d+):").matcher(text(activity, R.id.textQuestion));
        assertTrue(matcher.find());
        return Integer.parseInt(matcher.group(2));
    }

    /** The answer letter of a bundled test row. */
    static String answerOf(int rowId) {
        return String.valueOf("dabc".charAt(rowId % 4));
    }

    static void assertBannerLoaded(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertTrue(((AdView) container.getChildAt(0)).isLoaded());
    }
}
