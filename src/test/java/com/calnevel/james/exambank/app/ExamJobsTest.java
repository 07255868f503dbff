/*
 * Walks through the exam screens in Robolectric: the exam center and its search, a category's exam
 * list, search results, my exams, the exam panel, the form list and the form detail. Each screen
 * is built directly with the extras its caller would send. Every test starts from a fresh stub
 * server, emptied caches and a MainActivity, whose static localActivityManager shows which tab a
 * screen switched to. Started screens are not launched; their intents are read back with
 * getNextStartedActivity. Lists carry a header, so item positions start at 1.
 */
package com.calnevel.james.exambank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevel.james.exambank.access.MyChapterAccess;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.database.PracticeDao;
import com.calnevel.james.exambank.model.CourseStat;
import com.calnevel.james.exambank.model.ExamRecord;
import com.calnevel.james.exambank.stub.StubServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J4 to J12: finding, adding and opening exams, from the main screen on. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    @After
    public void tearDown() {
        Screens.finishLoads();
    }

    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        App.dataCache.clear();
        // Both caches are static on App; clearing them keeps one test's loads out of the next.
        App.resultCache.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int rows(ListView list) {
        // Counts items only: with one header and two items the adapter reports 3, giving 2. Before
        // the first load sets an adapter, the count is 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Pulls the list while the server answers with errors, and counts its rows once the load is back. */
    private int rowsAfterAFailedRefresh(ListView list) {
        // The refresh meets errors, and finishLoads lets it end before the server is unpaused, so
        // the count reflects the failed load.
        server.paused = true;
        Screens.pull(list);
        Screens.finishLoads();
        server.paused = false;
        return rows(list);
    }

    /** The dialog that asks this, once it shows (a progress dialog may come first). */
    static AlertDialog dialog(String message) {
        // Waits for a dialog with this exact message, since an earlier dialog may still be the
        // latest; the message doubles as the failure text.
        assertTrue(message, Screens.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void examCenterListsRefreshesAndSearches() throws Exception {
        main.findViewById(R.id.main_tab_add_exam).performClick();
        AddExamActivity center = (AddExamActivity) MainActivity.localActivityManager.getCurrentActivity();
        ListView list = center.findViewById(R.id.course_list);
        assertTrue(Screens.waitUntil(() -> rows(list) == 2));

        // With a category dropped on the server, the pull must refetch rather than reuse the cache
        // for the count to fall to 1.
        server.data.getJSONArray("categories").remove(1);
        Screens.pull(list);
        assertTrue("refresh reloads from the server", Screens.waitUntil(() -> rows(list) == 1));
        assertEquals("a failed refresh keeps the list", 1, rowsAfterAFailedRefresh(list));

        // Position 1 is the first item after the header, the remaining 会计类 category.
        list.performItemClick(null, 1, 0);
        Intent category = shadowOf(center).getNextStartedActivity();
        assertEquals("1", category.getStringExtra("type_id"));
        assertEquals("会计类", category.getStringExtra("name"));

        View searchLayout = center.findViewById(R.id.searchLayout);
        int shown = searchLayout.getVisibility();
        // The image button toggles the search area, whichever state it starts in.
        center.findViewById(R.id.imageButton).performClick();
        assertTrue(shown != searchLayout.getVisibility());
        // Empty keywords stop at a toast and start nothing.
        center.findViewById(R.id.searchButton).performClick();
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        center.searchInput.setText("会计");
        center.findViewById(R.id.searchButton).performClick();
        Intent search = shadowOf(center).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("会计", search.getStringExtra("keywords"));
    }

    @Test
    public void categoryAsksForALoginFirst() throws Exception {
        Intent intent = new Intent(main, SecondExamActivity.class).putExtra("type_id", "1").putExtra("name", "会计类");
        SecondExamActivity category = Robolectric.buildActivity(SecondExamActivity.class, intent).setup().get();
        ListView list = category.findViewById(R.id.list);
        assertTrue(Screens.waitUntil(() -> rows(list) == 2));
        // Index 1 of the header-aware adapter is the first exam.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("初级会计实务", text(row, R.id.secondExamTitleView));
        assertEquals("3", text(row, R.id.secondExamCountView));

        list.performItemClick(null, 1, 0);
        // With no saved user, choosing an exam asks for a login.
        AlertDialog login = dialog("很抱歉，需登录才能继续操作！");
        // On this dialog the negative button is the one that leads to the login screen.
        login.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Only waits for the dialog to close; the result is not checked.
        Screens.waitUntil(() -> false == login.isShowing());
        assertEquals(LoginActivity1.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryAddsTheExamForASavedUser() throws Exception {
        Server.saveUser("demo", "123456");
        Intent intent = new Intent(main, SecondExamActivity.class).putExtra("type_id", "1").putExtra("name", "会计类");
        SecondExamActivity category = Robolectric.buildActivity(SecondExamActivity.class, intent).setup().get();
        ListView list = category.findViewById(R.id.list);
        assertTrue(Screens.waitUntil(() -> rows(list) == 2));
        // Position 2 is the second exam, course 102.
        list.performItemClick(null, 2, 0);
        AlertDialog confirm = dialog("您确定添加这门考试科目吗？");
        // Here too the negative button confirms.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Screens.waitUntil(() -> "科目添加成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("my courses reloaded and stored", 1, new MyCourseDao(main).findByCourseId("102").size());
        View added = list.getAdapter().getView(2, null, list);
        assertEquals(View.VISIBLE, added.findViewById(R.id.accountLabelView).getVisibility());
        // Deleting 101 locally makes row 1 an exam that is not added. Passing the badged row as
        // convertView checks that the adapter hides the badge again.
        new MyCourseDao(main).deleteByCourseId("101");
        assertEquals("a recycled row of an exam not added has no badge", View.GONE,
                list.getAdapter().getView(1, added, list).findViewById(R.id.accountLabelView).getVisibility());

        // The right button switches the main screen to my exams and closes the category.
        category.findViewById(R.id.rightButton).performClick();
        assertTrue(MainActivity.localActivityManager.getCurrentActivity() instanceof MyExamActivity);
        assertTrue(category.isFinishing());
    }

    @Test
    public void searchAddsTheExamThenShowsMyExams() throws Exception {
        Server.saveUser("demo", "123456");
        // Moves the main screen off the my-exams tab, so the later check shows that the search
        // switched it back.
        main.findViewById(R.id.main_tab_setting).performClick();
        Intent intent = new Intent(main, SearchActivity.class).putExtra("keywords", "计算机");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ListView list = search.findViewById(R.id.list);
        assertTrue(Screens.waitUntil(() -> rows(list) == 1));
        assertEquals("全国计算机等级考试", text(list.getAdapter().getView(1, null, list), R.id.secondExamSubTitleView));
        assertEquals("a failed refresh keeps the results", 1, rowsAfterAFailedRefresh(list));
        list.performItemClick(null, 1, 0);
        // Unlike the category screen, this dialog confirms with the positive button.
        dialog("您确定添加该门考试吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitUntil(search::isFinishing));
        assertEquals("考试添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.localActivityManager.getCurrentActivity() instanceof MyExamActivity);
        // The add reached the server: the stored user's course list now names 201.
        assertTrue(server.data.getJSONArray("users").getJSONObject(0).getJSONArray("courses").toString().contains("201"));
    }

    @Test
    public void myExamsComeFromTheServerForASavedUserThenFromTheDatabase() throws Exception {
        // With no saved user, the default tab is my exams, and it shows its empty view.
        MyExamActivity empty = (MyExamActivity) MainActivity.localActivityManager.getCurrentActivity();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());
        empty.findViewById(R.id.home).performClick();
        assertTrue("the empty view opens the exam center", MainActivity.localActivityManager.getCurrentActivity() instanceof AddExamActivity);

        // From here on the user is saved, so a new my-exams screen loads from the server and
        // stores what it gets.
        Server.saveUser("demo", "123456");
        MyExamActivity mine = Robolectric.buildActivity(MyExamActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.main_home_list);
        assertTrue(Screens.waitUntil(() -> rows(list) == 1));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("初级会计实务", text(row, R.id.myexam_list_item_text));
        assertEquals("3", text(row, R.id.myexam_list_item_address4));
        assertEquals(1, new MyCourseDao(main).findAll().size());

        // Gives the user course 201 on the server; only the pull below picks it up.
        server.data.getJSONArray("users").getJSONObject(0).getJSONArray("courses").put("201");
        Screens.pull(list);
        assertTrue("refresh", Screens.waitUntil(() -> rows(list) == 2));

        mine.findViewById(R.id.rightButton).performClick();
        // The right button shares through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(mine).getNextStartedActivity().getAction());

        list.performItemClick(null, 1, 0);
        Intent panel = shadowOf(mine).getNextStartedActivity();
        assertEquals("101", panel.getStringExtra("course_id"));
        assertEquals("初级会计实务", panel.getStringExtra("title"));
        assertEquals("0", panel.getStringExtra("rate"));
    }

    @Test
    public void longPressDeletesTheExamOnTheServerAndHere() throws Exception {
        Server.saveUser("demo", "123456");
        MyExamActivity mine = Robolectric.buildActivity(MyExamActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.main_home_list);
        assertTrue(Screens.waitUntil(() -> rows(list) == 1));
        // Calls the listener directly; returning true is what keeps a long press from also opening
        // the exam.
        assertTrue("consumed, so the exam does not open too", list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0));
        dialog("您确定删除这门考试吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, new MyCourseDao(main).findAll().size());
        // Deletion is checked both in the local table and in the server's course list.
        assertEquals(0, server.data.getJSONArray("users").getJSONObject(0).getJSONArray("courses").length());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void adBannerPathRunsOnTheStandIn() {
        Server.saveUser("demo", "123456");
        // userId is static; a non-zero id takes the banner path, and the finally block restores
        // "0" for later tests.
        App.userId = "1";
        try {
            MyExamActivity mine = Robolectric.buildActivity(MyExamActivity.class).setup().get();
            assertEquals("no ad, so the area hides", View.GONE, mine.findViewById(R.id.ad_layout).getVisibility());
        } finally {
            App.userId = "0";
        }
    }

    @Test
    public void examPanelShowsItsNumbersAndOpensFormsByType() {
        Intent intent = new Intent(main, ExamMainActivity.class).putExtra("course_id", "101").putExtra("title", "初级会计实务")
                .putExtra("total_question", "3").putExtra("complete_num", "2").putExtra("rate", "50.0%");
        ExamMainActivity panel = Robolectric.buildActivity(ExamMainActivity.class, intent).setup().get();
        assertEquals("50.0%", ((TextView) panel.findViewById(R.id.rateView)).getText().toString());
        int[] buttons = {R.id.startButton, R.id.answerSheetButton, R.id.wrongButton, R.id.shareButton};
        // Each panel button opens the form list with its own type: start 4, answer sheet 1, wrong
        // 2, share 3.
        String[] types = {"4", "1", "2", "3"};
        for (int i = 0; i < buttons.length; i++) {
            panel.findViewById(buttons[i]).performClick();
            assertEquals(types[i], shadowOf(panel).getNextStartedActivity().getStringExtra("type"));
        }
        panel.findViewById(R.id.reviewButton).performClick();
        assertEquals(FavDetailActivity.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
        panel.findViewById(R.id.noteButton).performClick();
        assertEquals(GetWordActivity.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formListComesFromTheServerThenTheDatabaseAndOpensTheDetail() {
        CourseStat course = new CourseStat();
        course.courseId = "101";
        course.name = "初级会计实务";
        // Saves course 101 locally before the form list opens.
        new MyCourseDao(main).saveIfNew(course);
        Intent intent = new Intent(main, FormActivity.class).putExtra("course_id", "101").putExtra("type", "4").putExtra("title", "初级会计实务");
        FormActivity forms = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        // Type "4" gives the title 章节学习.
        assertEquals("章节学习", ((TextView) forms.findViewById(R.id.titleView)).getText().toString());
        ListView list = forms.findViewById(R.id.listView);
        assertTrue(Screens.waitUntil(() -> rows(list) == 1));
        assertEquals("第一章 会计概述", text(list.getAdapter().getView(1, null, list), R.id.form_title));
        // A form that is not yet downloaded shows no mark.
        assertEquals("not downloaded: no mark", View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.downLoad).getVisibility());
        assertEquals("stored", 1, new FormDao(main).findByCourseAndType("101", "4").size());
        assertEquals("a failed refresh keeps the forms", 1, rowsAfterAFailedRefresh(list));

        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(forms).getNextStartedActivity();
        assertEquals("1001", detail.getStringExtra("form_id"));
        assertEquals("0", detail.getStringExtra("download"));
        // With nothing answered, the rate is "0%".
        assertEquals("0%", detail.getStringExtra("rate"));

        FormDao counts = new FormDao(main);
        // Records three answers for form 1001, two of them with second argument 1. The assertion
        // below counts two right of three, so 2/3 = 66.666…% shows as 66.67%.
        counts.recordAnswer("1001", 1, 0);
        counts.recordAnswer("1001", 1, 0);
        counts.recordAnswer("1001", 0, 0);
        counts.markDownloaded("1001");
        FormActivity again = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        ListView stored = again.findViewById(R.id.listView);
        // Counted without waiting: stored forms are already shown when the screen starts.
        assertEquals("from the database", 1, rows(stored));
        View marked = stored.getAdapter().getView(1, null, stored).findViewById(R.id.downLoad);
        assertEquals(View.VISIBLE, marked.getVisibility());
        assertEquals("已下载", ((TextView) marked).getText().toString());
        stored.performItemClick(null, 1, 0);
        assertEquals("2 right of 3, rounded half up", "66.67%", shadowOf(again).getNextStartedActivity().getStringExtra("rate"));
        again.findViewById(R.id.rightButton).performClick();
        assertEquals(MyErrorActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        again.findViewById(R.id.backButton).performClick();
        // Back starts the exam panel rather than only finishing.
        assertEquals("back goes to the panel", ExamMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private FormDetailActivity formDetail() {
        // Stores form 1001 first, so the download step has a row to mark.
        new MyChapterAccess(main).fetchChapters("101", "4");
        Intent intent = new Intent(main, FormDetailActivity.class).putExtra("course_id", "101").putExtra("form_id", "1001")
                .putExtra("form_name", "第一章 会计概述").putExtra("download", "0").putExtra("type", "4")
                .putExtra("total_question", "3").putExtra("complete_num", "0").putExtra("rate", "0%");
        return Robolectric.buildActivity(FormDetailActivity.class, intent).setup().get();
    }

    @Test
    public void formDetailDownloadsThenStartsAtQuestionOne() {
        FormDetailActivity detail = formDetail();
        detail.findViewById(R.id.start).performClick();
        assertTrue(Screens.waitUntil(detail::isFinishing));
        Intent practice = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), practice.getComponent().getClassName());
        // A fresh start begins at item 0.
        assertEquals("0", practice.getStringExtra("current_item"));
        // Starting downloads the questions and marks the form downloaded.
        assertEquals("1", ((com.calnevel.james.exambank.model.Chapter) new FormDao(main).findByCourseAndType("101", "4").get(0)).download);
    }

    @Test
    public void formDetailOffersToResumeSavedProgress() {
        ExamRecord record = new ExamRecord();
        record.courseId = "101";
        record.formId = "1001";
        record.questionId = "2";
        record.right = "1";
        record.process = "1";
        record.currentItem = "1";
        // Saved progress at item 1 for form 1001 makes start ask before opening.
        new PracticeDao(main).saveAnswer(record);
        FormDetailActivity detail = formDetail();
        detail.findViewById(R.id.start).performClick();
        AlertDialog resume = dialog("亲，是否回到上一次的题目？");
        // The negative button resumes, so practice opens at item 1.
        resume.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(Screens.waitUntil(detail::isFinishing));
        assertEquals("1", shadowOf(detail).getNextStartedActivity().getStringExtra("current_item"));
    }

    @Test
    public void formDetailUpdateDownloadsAndToasts() {
        FormDetailActivity detail = formDetail();
        detail.findViewById(R.id.update).performClick();
        assertTrue(Screens.waitUntil(() -> "已成功下载到本地！".equals(ShadowToast.getTextOfLatestToast())));
        // After the download the button reads 更新试题, and the screen stays open.
        assertEquals("更新试题", ((TextView) detail.findViewById(R.id.update)).getText().toString());
        assertFalse(detail.isFinishing());
    }
}
