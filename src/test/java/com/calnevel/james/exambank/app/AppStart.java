/*
 * Launches the app the way the launcher would, once with the stub server up and once with it
 * stopped. The splash must either finish or show an update dialog. On a dialog the run stops
 * there. Otherwise every activity the splash started is opened in turn, and on the main screen
 * each tab is clicked and captured.
 */
package com.calnevel.james.exambank.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.calnevel.james.exambank.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (README): runs the app in Robolectric from the manifest's launcher intent,
 * with the stub server up and with it down, and saves a PNG of each screen it reaches under
 * target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @After
    public void tearDown() {
        Screens.finishLoads();
    }

    @Test
    public void withTheServerUp() throws Exception {
        Server.fresh();
        run("up");
    }

    @Test
    public void withTheServerDown() throws Exception {
        StubServer server = Server.fresh();
        server.stop();
        run("down");
    }

    private void run(String name) throws Exception {
        App.dataCache.clear();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.appContext.getPackageName());
        // Resolves whatever activity the manifest marks as launcher, and the next line makes the
        // intent explicit so Screens.open gets a concrete component.
        ResolveInfo info = App.appContext.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity splash = Screens.open(launcher);
        Screens.png(splash, name + "-1-splash");
        // Either outcome counts as moving on; the assertion fails only if neither happens within
        // the wait.
        assertTrue("the splash moves on", Screens.waitUntil(() -> splash.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null));
        if (!splash.isFinishing()) {
            Screens.png(splash, name + "-2-update-dialog");
            return;
        }
        List<Intent> next = new ArrayList<>();
        // getNextStartedActivity hands out the most recent intent first, so inserting each one at
        // the front restores launch order.
        for (Intent intent = shadowOf(splash).getNextStartedActivity(); intent != null; intent = shadowOf(splash).getNextStartedActivity()) {
            next.add(0, intent);
        }
        for (Intent intent : next) {
            Activity screen = Screens.open(intent);
            Screens.settle();
            Screens.png(screen, name + "-2-" + screen.getClass().getSimpleName());
            if (screen instanceof MainActivity) {
                int[] tabs = {R.id.main_tab_add_exam, R.id.main_tab_my_message, R.id.main_tab_setting};
                for (int i = 0; i < tabs.length; i++) {
                    screen.findViewById(tabs[i]).performClick();
                    Screens.settle();
                    // File names carry the tab index and the hosted activity, for example
                    // up-3-tab0-AddExamActivity.
                    Screens.png(screen, name + "-3-tab" + i + "-" + MainActivity.localActivityManager.getCurrentActivity().getClass().getSimpleName());
                }
            }
        }
    }
}
