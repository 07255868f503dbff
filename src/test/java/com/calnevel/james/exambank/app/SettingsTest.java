/*
 * Robolectric tests of the message list, settings, feedback, about, GetWordActivity request, night
 * mode and test-list screens, run against the stub server. setUp restarts the server and resets
 * the data cache and the day theme; helpers read a view's text, the class of the next started
 * screen and a screen's background colour. Screens that call System.exit run inside exits, which
 * turns the exit into an exception and reports that it happened.
 */
package com.calnevel.james.exambank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.model.CourseStat;
import com.calnevel.james.exambank.stub.StubServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17 messages, J18 settings, J19 feedback, J20 about, J21 Word copy, J22 night mode, J23 the test list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        // Waits for the screens' loads so none reaches the next test.
        Screens.finishLoads();
    }

    /**
     * Tests edit its data and read the suggestions it received.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        App.dataCache.clear();
        App.themeMode = 0;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String opened(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so repeated calls step through the
        // started screens in order; with none started this throws.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void messagesListAndOpenTheirPage() throws Exception {
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.message_list);
        // The list is filled after a load, so the test waits until the adapter holds the stub's
        // two messages.
        assertTrue(Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("欢迎使用考试题库", ((TextView) row.findViewById(R.id.text_newMessage_title)).getText().toString());
        assertEquals("2026-12-01 10:00", ((TextView) row.findViewById(R.id.text_newMessage_time)).getText().toString());
        // After the pull, the list's first child shows the refresh label.
        Screens.pull(list);
        assertTrue(Screens.waitUntil(() -> "下拉刷新".equals(((TextView) list.getChildAt(0)).getText().toString())));

        // Row 1 opens FeedDetailActivity, whose WebView loads the message's page.
        list.performItemClick(null, 1, 0);
        Intent open = shadowOf(messages).getNextStartedActivity();
        FeedDetailActivity feed = Screens.open(open);
        String url = shadowOf((WebView) feed.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://exambank.example/m/feed?id=1", url);
        // Reads the same page from the stub server to check its content.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("新增初级会计实务章节练习"));
        }
    }

    @Test
    public void noMessagesShowTheEmptyView() throws Exception {
        // An empty messages array replaces the stub's data for this test only, as fresh() rebuilds
        // it.
        server.data.put("messages", new org.json.JSONArray());
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        assertTrue(Screens.waitUntil(() -> messages.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
    }

    @Test
    public void settingsWithoutAUserOfferLoginAndRegister() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Without a saved user the name line shows the login prompt.
        assertEquals("未登录，立即登录", text(settings, R.id.vip_name));
        assertEquals("当前版本V1.8", text(settings, R.id.version));
        settings.findViewById(R.id.account).performClick();
        assertEquals(LoginActivity.class.getName(), opened(settings));
        // Logging out without a user opens LoginActivity only after work on the looper, hence the
        // wait.
        settings.findViewById(R.id.logoutButton).performClick();
        assertTrue(Screens.waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), opened(settings));
        settings.findViewById(R.id.login_hint).performClick();
        assertEquals(RegisterActivity.class.getName(), opened(settings));
        // rows[i] must open screens[i]; the pairs are checked in order because opened consumes one
        // intent each.
        int[] rows = {R.id.clear_cache, R.id.feedback, R.id.idea, R.id.rate_this};
        Class<?>[] screens = {SettingAboutActivity.class, SettingIdeaActivity.class, SettingIdeaActivity.class, SearchActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), opened(settings));
        }
        // Clicked again to read its extras: the query is the empty string, not null.
        settings.findViewById(R.id.rate_this).performClick();
        assertEquals("searches with an empty query, not null", "", shadowOf(settings).getNextStartedActivity().getStringExtra("keywords"));
        settings.findViewById(R.id.about).performClick();
        // The about row starts an intent whose data searches for the app's package.
        assertEquals("market://search?q=pname:com.calnevel.james.exambank.app", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    /** Keeps the app's System.exit from ending the test JVM, and tells that it was called. */
    @SuppressWarnings("removal")
    private static boolean exits(Runnable action) {
        // Kept so that finally can put it back.
        SecurityManager before = System.getSecurityManager();
        // A one-element array lets the anonymous class record the call.
        boolean[] exited = {false};
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, so the test can go on and reset the manager.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Records the exit and throws, so the JVM keeps running and the exception unwinds
                // out of the action.
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // the exit was stopped
        } finally {
            System.setSecurityManager(before);
        }
        return exited[0];
    }

    @Test
    public void logoutClearsTheLocalTablesAndExits() {
        Server.saveUser("demo", "123456");
        // A local course row gives the logout something to clear.
        CourseStat course = new CourseStat();
        course.courseId = "101";
        new MyCourseDao(App.appContext).saveIfNew(course);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("demo", text(settings, R.id.vip_name));
        assertEquals(View.GONE, settings.findViewById(R.id.login_hint).getVisibility());
        settings.findViewById(R.id.logoutButton).performClick();
        // The exit comes during looper work after logout, so it surfaces from inside the wait.
        assertTrue(exits(() -> Screens.waitUntil(settings::isFinishing)));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new MyCourseDao(App.appContext).findAll().size());
        // The saved username is missing or empty afterwards.
        assertEquals("", App.appContext.getSharedPreferences("user", 0).getString("username", ""));
    }

    @Test
    public void doubleBackExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        // The first back press does not exit; the second, run inside exits, exits and finishes the
        // screen.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
        assertTrue(exits(() -> main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackChecksThenSends() {
        Server.saveUser("demo", "123456");
        SettingIdeaActivity idea = Robolectric.buildActivity(SettingIdeaActivity.class).setup().get();
        assertEquals("plain multi-line text", android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                ((TextView) idea.findViewById(R.id.idea_content)).getInputType());
        // Empty text is refused before anything is sent.
        idea.findViewById(R.id.rightButton).performClick();
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) idea.findViewById(R.id.idea_content)).setText("希望增加夜间模式");
        idea.findViewById(R.id.rightButton).performClick();
        // Sending ends with the screen finishing; the stub then holds the text as a suggestion.
        assertTrue(Screens.waitUntil(idea::isFinishing));
        assertEquals("意见反馈成功", ShadowToast.getTextOfLatestToast());
        assertEquals("希望增加夜间模式", server.suggestions.get(0).get("content"));
    }

    @Test
    public void aboutOpensWithItsTitleAndCloses() {
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        assertEquals("关于考试题库", text(about, R.id.titleView));
        about.findViewById(R.id.backButton).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void wordCopyRequestIsSentAsASuggestion() throws Exception {
        Intent intent = new Intent(App.appContext, GetWordActivity.class).putExtra("course_id", "101");
        GetWordActivity getWord = Robolectric.buildActivity(GetWordActivity.class, intent).setup().get();
        // btnLogin opens the confirm screen, which receives the course id used in the message.
        getWord.findViewById(R.id.btnLogin).performClick();
        SureWordActivity sure = Screens.open(shadowOf(getWord).getNextStartedActivity());
        // Checks run on the word field first, then the path field, each with its own toast.
        sure.findViewById(R.id.word_submit).performClick();
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) sure.findViewById(R.id.word)).setText("me@example.com");
        sure.findViewById(R.id.word_submit).performClick();
        assertEquals("qq不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) sure.findViewById(R.id.path)).setText("12345");
        sure.findViewById(R.id.word_submit).performClick();
        assertTrue(Screens.waitUntil(sure::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The stub stores the request as one suggestion text built from the course id and both
        // fields.
        assertEquals("请求word,课程ID101，邮箱：me@example.com,qq：12345", server.suggestions.get(0).get("content"));
    }

    private static int background(Activity screen) {
        // Colour of the first child of the content frame, which must be a ColorDrawable or the
        // cast fails.
        return ((ColorDrawable) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void nightModeRestartsTheMainScreenAndScreensOpenInTheirNightLayouts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings tab runs SettingActivity as a child of MainActivity's LocalActivityManager.
        main.findViewById(R.id.main_tab_setting).performClick();
        SettingActivity settings = (SettingActivity) MainActivity.localActivityManager.getCurrentActivity();
        // The share row toggles the theme to night, finishes main and starts a new MainActivity.
        settings.findViewById(R.id.share).performClick();
        assertEquals(1, App.themeMode);
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), opened(settings));

        // Every screen built after the switch must use night_bg on its root.
        int night = main.getResources().getColor(R.color.night_bg);
        assertEquals(night, background(Robolectric.buildActivity(MyMessageActivity.class).setup().get()));
        Intent report = new Intent(main, ReportErrorActivity.class).putExtra("question_id", "1");
        assertEquals(night, background(Robolectric.buildActivity(ReportErrorActivity.class, report).setup().get()));
        // One intent with course 101 and form 1001 serves the three form screens.
        Intent form = new Intent(main, RedoErrorActivity.class).putExtra("course_id", "101").putExtra("form_id", "1001");
        assertEquals(night, background(Robolectric.buildActivity(RedoErrorActivity.class, form).setup().get()));
        assertEquals(night, background(Robolectric.buildActivity(ErrorDetailActivity.class, form).setup().get()));
        assertEquals(night, background(Robolectric.buildActivity(FavDetailActivity.class, form).setup().get()));
        // themeMode is static, so it is put back here as well.
        App.themeMode = 0;
    }

    @Test
    public void testScreenShowsTwoGroupsWithTheirChildren() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ExpandableListView list = test.findViewById(R.id.expand_list);
        // Two groups, with the second group's name and the first group's second child checked.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("期货从业", list.getExpandableListAdapter().getGroup(1).toString());
        assertEquals("二级考试", list.getExpandableListAdapter().getChild(0, 1).toString());
    }
}
