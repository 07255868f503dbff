/*
 * Tests the launch flow under Robolectric: the splash (LogoActivity) and its update dialogs, the
 * guide pages, and the main tab screen. setUp takes the StubServer from Server.fresh() and resets
 * the app's static state. Each test then changes the server's data, pauses it or stops it before
 * start() builds LogoActivity, so the change is in place when the splash asks for its config.
 * Results that come after setup returns are checked through Screens.waitUntil, whose boolean is
 * asserted true. After every test, tearDown calls Screens.finishLoads.
 */
package com.calnevel.james.exambank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calnevel.james.exambank.stub.StubServer;
import com.calnevel.james.exambank.ui.MyScrollLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J1 start, J2 guide, J3 main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        Screens.finishLoads();
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        // App.apiVersion and App.dataCache are static, so they are set again before every test and
        // no value carries over from an earlier one. The update tests change config.new_version to
        // "2.0" so that it differs from this value.
        App.apiVersion = "1.8";
        App.dataCache.clear();
    }

    /**
     * setup() takes the activity through create, start and resume, so the splash has begun its
     * work when the test gets it.
     */
    private LogoActivity start() {
        return Robolectric.buildActivity(LogoActivity.class).setup().get();
    }

    @Test
    public void newerVersionOffersAnUpdateThatOpensTheDownload() throws Exception {
        server.data.getJSONObject("config").put("new_version", "2.0");
        LogoActivity logo = start();
        // The dialog appears only once the config reply is in, so the test waits for it rather
        // than asserting at once.
        assertTrue(Screens.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新的版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitUntil(logo::isFinishing));
        Intent download = shadowOf(logo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://exambank.example/app/exambank.apk", download.getDataString());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void forcedUpdateHasOnlyTheUpdateButton() throws Exception {
        // With a newer version and update_type "1", the asserts below expect the forced-update
        // message and no visible negative button.
        server.data.getJSONObject("config").put("new_version", "2.0").put("update_type", "1");
        start();
        assertTrue(Screens.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件需要更新后才能正常使用！", shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void sameVersionOpensTheMainScreenAndTheGuideForNewUsers() {
        LogoActivity logo = start();
        assertTrue(Screens.waitUntil(logo::isFinishing));
        // Robolectric's getNextStartedActivity removes intents in the order they were started.
        // These two asserts therefore also check that the guide is started before the main screen.
        assertEquals(GuiderActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedUserSkipsTheGuide() {
        // Once a user is saved, only MainActivity is started. The assertNull below proves that no
        // guide follows it.
        Server.saveUser("demo", "123456");
        LogoActivity logo = start();
        assertTrue(Screens.waitUntil(logo::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(logo).getNextStartedActivity());
    }

    @Test
    public void pausedServerOnlyToasts() {
        // A paused StubServer answers every API call with code 99 and its message. The splash only
        // shows that message as a toast and stays open.
        server.paused = true;
        LogoActivity logo = start();
        assertTrue(Screens.waitUntil(() -> "服务器暂停服务".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(logo.isFinishing());
    }

    @Test
    public void serverDownToastsAndGoesOn() {
        // With no server listening, the splash shows the connection toast and still goes on to the
        // main screen.
        server.stop();
        LogoActivity logo = start();
        assertTrue(Screens.waitUntil(logo::isFinishing));
        assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheSplashOpensTheMainScreen() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                App.appContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Wi-Fi and mobile are both marked disconnected on the shadow ConnectivityManager, so the
        // app sees no network at all.
        for (int type : new int[] {android.net.ConnectivityManager.TYPE_WIFI, android.net.ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, android.net.NetworkInfo.State.DISCONNECTED));
        }
        LogoActivity logo = start();
        assertTrue(Screens.waitUntil(logo::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        // setUp cleared dataCache, so a null "result" here shows that this run fetched no config.
        assertNull("no config was asked for", App.dataCache.get("result"));
    }

    @Test
    public void guidePagesMoveTheIndicatorAndEnterCloses() {
        GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class).setup().get();
        MyScrollLayout pages = guide.findViewById(R.id.guiderlayout_scrolllayout);
        LinearLayout indicators = guide.findViewById(R.id.linearlayout_indicator);
        // The disabled indicator marks the current page. Before any swipe, that is indicator 0.
        assertFalse(indicators.getChildAt(0).isEnabled());
        // Down at 0.9 of the width, a move to 0.45 of it, then up at x = 10: a leftward swipe to
        // the second page. After it, indicator 0 is enabled and indicator 1 is disabled.
        float x = pages.getWidth() * 0.9f;
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x / 2, 100, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
        assertTrue(indicators.getChildAt(0).isEnabled());
        assertFalse(indicators.getChildAt(1).isEnabled());
        ((Button) guide.findViewById(R.id.btn_enter)).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void tabsSwapTheirScreensAndBackAsksFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen opens on MyExamActivity, hosted by the static localActivityManager.
        assertTrue(MainActivity.localActivityManager.getCurrentActivity() instanceof MyExamActivity);
        int[] tabs = {R.id.main_tab_add_exam, R.id.main_tab_my_message, R.id.main_tab_setting, R.id.main_tab_my_exam};
        Class<?>[] screens = {AddExamActivity.class, MyMessageActivity.class, SettingActivity.class, MyExamActivity.class};
        // The tabs are clicked in an order that ends back on MyExam. After each click,
        // contentLayout must hold exactly one child, so the previous screen's view has to have
        // been removed.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertTrue(screens[i].isInstance(MainActivity.localActivityManager.getCurrentActivity()));
            assertEquals(1, MainActivity.contentLayout.getChildCount());
        }
        // A single back press only shows the "press again" toast and does not finish the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
