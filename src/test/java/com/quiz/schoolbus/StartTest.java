/*
 * Starts the app through the activity its manifest marks as launcher, not by naming a class. It
 * then taps each menu entry and checks both where the entry leads and that the screen opened from
 * that intent has a loaded banner.
 */
package com.quiz.schoolbus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, from the manifest's launcher, and opens each menu entry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheMenuWhoseEntriesOpenTheChoiceScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // The launcher's class is loaded by name, so the test follows whatever activity the
        // manifest declares.
        Activity menu = Screens.start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch);

        int[] entries = {R.id.btnTests, R.id.btnLearningSets, R.id.btnFlashcards, R.id.btnStudyGuide};
        // Paired by index with entries, so both arrays must keep the same order.
        Class<?>[] screens = {TestChoice.class, LearningSetChoice.class, FlashcardChoice.class, StudyGuideChoice.class};
        for (int i = 0; i < entries.length; i++) {
            System.out.println(menu.getTitle() + " menu: " + Screens.text(menu, entries[i]));
            // Each tap pops its own started intent, so no pass of the loop sees an earlier one.
            Intent opened = Screens.tap(menu, entries[i]);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            Screens.assertBannerLoaded(Screens.start(screens[i].asSubclass(Activity.class), opened));
        }
    }
}
