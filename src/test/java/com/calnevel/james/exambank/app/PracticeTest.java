/*
 * Robolectric tests of the practice, favourites, wrong-answer and error-report screens, run
 * against the stub server and the app's local database. setUp gives each test a fresh server,
 * empty static caches and the day theme, then saves course 101 and pulls its chapters and the
 * questions of form 1001, so every screen opens on the same three questions. Tests click views
 * found through the page helper, then check the database through the DAOs, the latest toast and
 * the next started intent. The pager fields of ExamDetailActivity and FavDetailActivity are
 * static, and the night-mode test relies on them following the newest copy of the screen.
 */
package com.calnevel.james.exambank.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnevel.james.exambank.access.MyChapterAccess;
import com.calnevel.james.exambank.access.QuestionAccess;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.database.PracticeDao;
import com.calnevel.james.exambank.database.QuestionDao;
import com.calnevel.james.exambank.model.Chapter;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.CourseStat;
import com.calnevel.james.exambank.model.ExamRecord;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.stub.StubServer;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** J13 practice, J14 favourites, J15 wrong answers, J16 error reports. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @After
    public void tearDown() {
        // Runs after each test so that loads started by its screens finish before the next test
        // clears the caches and restarts the server.
        Screens.finishLoads();
    }

    private StubServer server;
    /**
     * Raw list from QuestionAccess; tests cast its items to Question and change their fields
     * before storing them.
     */
    private List questions;

    @Before
    public void setUp() throws Exception {
        server = Server.fresh();
        // The App caches and theme are static and outlive a test, so they are reset before any
        // screen is built.
        App.dataCache.clear();
        App.favoriteCache.clear();
        App.themeMode = 0;
        CourseStat course = new CourseStat();
        course.courseId = "101";
        course.id = "101";
        course.name = "初级会计实务";
        // The course row carries the course-wide right count that is checked after grading.
        new MyCourseDao(App.appContext).saveIfNew(course);
        // Fills the local chapter table from the stub; form() later reads the first chapter of
        // type 4 for its counters.
        new MyChapterAccess(App.appContext).fetchChapters("101", "4");
        questions = new QuestionAccess(App.appContext).getQuestions("101", "1001", "0", 0);
    }

    private static Intent formIntent(Class<?> screen) {
        // Extras read by the practice and redo screens; current_item is a string, and "0" opens
        // the first question.
        return new Intent(App.appContext, screen).putExtra("course_id", "101").putExtra("form_id", "1001")
                .putExtra("title", "初级会计实务").putExtra("form_name", "第一章 会计概述").putExtra("type", "4")
                .putExtra("current_item", "0");
    }

    /** The page of the pager whose header reads "第n题". */
    private static View page(ViewGroup pager, int n) {
        // Pages are found by their header text, not by child index, because the pager's children
        // need not be in question order. Practice pages show the header in topic_index and
        // favourite pages in title_template1; for n = 1 the header "单选   第1题  共3题" asserted below
        // contains "第1题".
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            for (int id : new int[] {R.id.topic_index, R.id.title_template1}) {
                TextView header = page.findViewById(id);
                if (header != null && header.getText().toString().contains("第" + n + "题")) {
                    return page;
                }
            }
        }
        // Failing here, rather than returning null, stops the test at the missing page.
        throw new AssertionError("no page " + n);
    }

    private static View option(View page, int layout, int index) {
        // The options container's children are in option order, so index 0 is A, 1 is B and 2 is
        // C.
        return ((ViewGroup) page.findViewById(layout)).getChildAt(index);
    }

    private static Chapter form() {
        // Re-reads the chapter on each call, so its rightNum and wrongNum reflect the latest
        // grading.
        return (Chapter) new FormDao(App.appContext).findByCourseAndType("101", "4").get(0);
    }

    /** Stores the question with its options, as answering it in practice does. */
    private static void store(Question question) {
        new QuestionDao(App.appContext).saveQuestion(question);
        // Each option goes in through AnswerDao, so screens that rebuild a question from the
        // tables see its choices.
        for (Object option : question.getSubItems()) {
            new com.calnevel.james.exambank.database.AnswerDao(App.appContext).insert((ChoiceOption) option);
        }
    }

    private static int shown(ImageView image) {
        // Answers the resource id Robolectric recorded when the drawable was loaded, which the
        // tests compare with R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void practiceGradesRecordsAndMoves() throws Exception {
        ((Question) questions.get(1)).images = "http://media.example/mp3/101/q3.mp3";
        // The second question was given a media path in images above, before the screen is built,
        // so only the second page has one.
        ExamDetailActivity practice = Robolectric.buildActivity(ExamDetailActivity.class, formIntent(ExamDetailActivity.class)).setup().get();
        ViewGroup pager = practice.findViewById(R.id.pager);
        View first = page(pager, 1);
        assertEquals("单选   第1题  共3题", ((TextView) first.findViewById(R.id.topic_index)).getText().toString());
        View optionA = option(first, R.id.topic_answer_layout, 0);
        assertEquals("核算和监督", ((TextView) optionA.findViewById(R.id.answer_content)).getText().toString());
        ImageView iconA = optionA.findViewById(R.id.answer_icon);
        // Before any choice the icon shows answer_single_selected; the click below must swap it.
        assertEquals(R.drawable.answer_single_selected, shown(iconA));
        optionA.performClick();
        assertEquals("chosen", R.drawable.answer_a_single_normal, shown(iconA));
        // Submitting grades the choice: A is right, so the result shows, the form and course right
        // counts reach 1, the user answer is stored and the in-progress record sits at item "0".
        first.findViewById(R.id.topic_answer_view).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_answer_result).getVisibility());
        assertEquals("参考答案 : A", ((TextView) first.findViewById(R.id.tv_answer)).getText().toString());
        assertEquals(1, form().rightNum);
        assertEquals(1, ((CourseStat) new MyCourseDao(App.appContext).findAll().get(0)).rightNum);
        assertEquals("A", ((Question) new QuestionDao(App.appContext).findByQuestionId("1").get(0)).userAnswer);
        assertEquals("0", ((ExamRecord) new PracticeDao(App.appContext).findInProgress("101", "1001").get(0)).currentItem);

        practice.findViewById(R.id.nextButton).performClick();
        assertEquals("下一题 moves on", 1, ExamDetailActivity.pager.getCurrentItem());
        // One idle lets the work posted by the page change run before the second page is
        // inspected.
        Screens.waitUntil(() -> true);
        View second = page(pager, 2);
        assertEquals("the image goes to the loader", View.VISIBLE, second.findViewById(R.id.question_image).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.question_image).getVisibility());
        // B on the second question is graded wrong, so the form's wrong count reaches 1 and the
        // record moves to item "1".
        option(second, R.id.topic_answer_layout, 1).performClick();
        second.findViewById(R.id.topic_answer_view).performClick();
        assertEquals("错误", ((TextView) second.findViewById(R.id.tv_answer_result)).getText().toString());
        assertEquals(1, form().wrongNum);
        assertEquals("1", ((ExamRecord) new PracticeDao(App.appContext).findInProgress("101", "1001").get(0)).currentItem);
        practice.findViewById(R.id.prevButton).performClick();
        assertEquals("上一题 goes back", 0, ExamDetailActivity.pager.getCurrentItem());

        // The first page view found earlier is still used; its favourite button stores question 1
        // as a favourite of course 101.
        first.findViewById(R.id.topic_answer_add_fav).performClick();
        assertEquals("已收藏！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new QuestionDao(App.appContext).findFavorites("101").size());
        first.findViewById(R.id.report_error).performClick();
        // Reporting opens the report screen with the question's id as a string.
        assertEquals("1", shadowOf(practice).getNextStartedActivity().getStringExtra("question_id"));
    }

    @Test
    public void answerGridColoursAndJumps() throws Exception {
        ExamDetailActivity practice = Robolectric.buildActivity(ExamDetailActivity.class, formIntent(ExamDetailActivity.class)).setup().get();
        View first = page(practice.findViewById(R.id.pager), 1);
        // Choosing B and submitting leaves question 1 wrong, which the grid must colour.
        option(first, R.id.topic_answer_layout, 1).performClick();
        first.findViewById(R.id.topic_answer_view).performClick();
        practice.findViewById(R.id.sheetButton).performClick();
        ExamChoiceActivity grid = Screens.open(shadowOf(practice).getNextStartedActivity());
        {
            android.widget.GridView cells = grid.findViewById(R.id.gridView);
            // Cells are built straight from the adapter; cell 0 has the wrong-answer background
            // and cell 2, never answered, the plain one.
            View wrong = cells.getAdapter().getView(0, null, cells).findViewById(R.id.choiceItem);
            assertEquals(R.drawable.btn_question_wrong, shadowOf(wrong.getBackground()).getCreatedFromResId());
            View open = cells.getAdapter().getView(2, null, cells).findViewById(R.id.choiceItem);
            assertEquals(R.drawable.btn_question, shadowOf(open.getBackground()).getCreatedFromResId());
            // Clicking an unanswered cell moves the practice pager to it and finishes the grid.
            open.performClick();
        }
        assertEquals(2, ExamDetailActivity.pager.getCurrentItem());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void titleMenuSwitchesToNightAtTheSameQuestionAndBackAsks() throws Exception {
        ActivityController<ExamDetailActivity> day = Robolectric.buildActivity(ExamDetailActivity.class, formIntent(ExamDetailActivity.class)).setup();
        ExamDetailActivity practice = day.get();
        // Moving to the third question first lets the check below see that the restart keeps the
        // position.
        ExamDetailActivity.pager.setCurrentItem(2);
        practice.findViewById(R.id.rightButton).performClick();
        assertTrue(practice.popupWindow.isShowing());
        ListView menu = practice.menuList;
        assertEquals("夜间模式", ((TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.popupItemText)).getText().toString());
        // Item 0 toggles the theme: it sets themeMode to 1 and starts a new copy of the screen
        // carrying current_item "2".
        menu.performItemClick(null, 0, 0);
        assertEquals(1, App.themeMode);
        Intent again = shadowOf(practice).getNextStartedActivity();
        assertEquals("2", again.getStringExtra("current_item"));
        ExamDetailActivity night = Screens.open(again);
        // Destroying the day copy after the night copy is created must leave the static pager at
        // position 2.
        day.destroy();
        assertEquals(2, ExamDetailActivity.pager.getCurrentItem());
        View nightPage = page(night.findViewById(R.id.pager), 3);
        // Night pages use night_bg for the page and night_text for the question.
        assertEquals(night.getResources().getColor(R.color.night_bg), ((android.graphics.drawable.ColorDrawable) nightPage.getBackground()).getColor());
        assertEquals("readable", night.getResources().getColor(R.color.night_text), ((TextView) nightPage.findViewById(R.id.topic_content)).getCurrentTextColor());
        night.findViewById(R.id.prevButton).performClick();
        assertEquals("the night copy steps on after the day copy is gone", 1, ExamDetailActivity.pager.getCurrentItem());
        // The same item on the night copy sets themeMode back to 0 and restarts at the night
        // copy's position, 1.
        night.menuList.performItemClick(null, 0, 0);
        assertEquals(0, App.themeMode);
        ExamDetailActivity dayAgain = Screens.open(shadowOf(night).getNextStartedActivity());
        assertEquals(1, ExamDetailActivity.pager.getCurrentItem());

        // Back asks for confirmation; ExamJobsTest.dialog finds the dialog by its message, and the
        // positive button finishes the screen on the looper and opens FormActivity.
        dayAgain.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ExamJobsTest.dialog("您确定退出本次学习吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitUntil(dayAgain::isFinishing));
        assertEquals(FormActivity.class.getName(), shadowOf(dayAgain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void audioDownloadsOverWifiThenPlays() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) App.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is registered so the screen's network check sees Wi-Fi before
        // it downloads.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Opening at item "2" puts the third question, whose play button must show, in view.
        ExamDetailActivity practice = Robolectric.buildActivity(ExamDetailActivity.class,
                formIntent(ExamDetailActivity.class).putExtra("current_item", "2")).setup().get();
        View third = page(practice.findViewById(R.id.pager), 3);
        ImageView play = third.findViewById(R.id.btn_play_video);
        assertEquals(View.VISIBLE, play.getVisibility());
        // The first tap downloads the file into the cache directory as q3.mp3; the wait ends once
        // it exists.
        play.performClick();
        File cached = new File(practice.getCacheDir(), "q3.mp3");
        assertTrue(Screens.waitUntil(cached::exists));
        // The stub's body is those 14 bytes, so a matching length shows the whole body was
        // written.
        assertEquals("ID3 stub audio".length(), cached.length());
        // With the file present, the second tap plays it and the icon becomes video_played.
        play.performClick();
        assertEquals(R.drawable.video_played, shown(play));
    }

    @Test
    public void favouritesPageAnswerAndRemove() throws Exception {
        // Marks the first two questions as favourites and stores them as practice would, so the
        // favourites screen has two pages.
        for (Object favourite : questions.subList(0, 2)) {
            ((Question) favourite).favorite = "1";
            store((Question) favourite);
        }
        Intent intent = new Intent(App.appContext, FavDetailActivity.class).putExtra("course_id", "101");
        FavDetailActivity favourites = Robolectric.buildActivity(FavDetailActivity.class, intent).setup().get();
        View page = page(favourites.findViewById(R.id.pager), 1);
        assertEquals("会计的基本职能是？", ((TextView) page.findViewById(R.id.title_template2)).getText().toString());
        View optionA = option(page, R.id.choices_layout, 0);
        assertEquals("核算和监督", ((TextView) optionA.findViewById(R.id.option_item)).getText().toString());
        optionA.performClick();
        // Choosing A and pressing button_template2 shows the answer line and leaves "A" under 1 in
        // favoriteCache.
        page.findViewById(R.id.button_template2).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_template5).getVisibility());
        assertEquals("A", App.favoriteCache.get(1));
        // title_template7 is the page's report link; it passes the question id "1".
        page.findViewById(R.id.title_template7).performClick();
        assertEquals("1", shadowOf(favourites).getNextStartedActivity().getStringExtra("question_id"));
        favourites.findViewById(R.id.sheetButton).performClick();
        ExamChoiceActivity grid = Screens.open(shadowOf(favourites).getNextStartedActivity());
        android.widget.GridView cells = grid.findViewById(R.id.gridView);
        // Cell 1 of the grid moves the favourites pager, then the step buttons move it back and
        // forth.
        cells.getAdapter().getView(1, null, cells).findViewById(R.id.choiceItem).performClick();
        assertEquals("the grid moves the favourites", 1, FavDetailActivity.pager.getCurrentItem());
        favourites.findViewById(R.id.prevButton).performClick();
        assertEquals("上一题 goes back", 0, FavDetailActivity.pager.getCurrentItem());
        favourites.findViewById(R.id.nextButton).performClick();
        assertEquals("下一题 moves on", 1, FavDetailActivity.pager.getCurrentItem());
        // button_template1 on the first page removes question 1 from the favourites.
        page.findViewById(R.id.button_template1).performClick();
        assertEquals("已取消收藏！", ShadowToast.getTextOfLatestToast());
        // Night theme is set directly before the next visit, which then holds only the remaining
        // favourite.
        App.themeMode = 1;
        FavDetailActivity next = Robolectric.buildActivity(FavDetailActivity.class, intent).setup().get();
        assertEquals("one left on the next visit", 1, ((ViewGroup) next.findViewById(R.id.pager)).getChildCount());
        assertEquals("readable at night", next.getResources().getColor(R.color.night_text),
                ((TextView) page(next.findViewById(R.id.pager), 1).findViewById(R.id.title_template2)).getCurrentTextColor());
        // Back and confirm finish the screen and open FormActivity, whose title is checked.
        next.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ExamJobsTest.dialog("您确定退出本次学习吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitUntil(next::isFinishing));
        FormActivity chapters = Screens.open(shadowOf(next).getNextStartedActivity());
        assertEquals("章节学习", ((TextView) chapters.findViewById(R.id.titleView)).getText().toString());
    }

    @Test
    public void wrongAnswersListPageRemoveAndRedo() throws Exception {
        ExamDetailActivity practice = Robolectric.buildActivity(ExamDetailActivity.class, formIntent(ExamDetailActivity.class)).setup().get();
        View first = page(practice.findViewById(R.id.pager), 1);
        // C on question 1 is wrong, which gives form 1001 one wrong answer to list.
        option(first, R.id.topic_answer_layout, 2).performClick();
        first.findViewById(R.id.topic_answer_view).performClick();

        Intent listIntent = new Intent(App.appContext, MyErrorActivity.class).putExtra("course_id", "101").putExtra("type", "4").putExtra("title", "初级会计实务");
        MyErrorActivity list = Robolectric.buildActivity(MyErrorActivity.class, listIntent).setup().get();
        ListView forms = list.findViewById(R.id.list_error);
        // The row at position 1 is form 1001's, showing its chapter name and wrong count.
        View row = forms.getAdapter().getView(1, null, forms);
        assertEquals("第一章 会计概述", ((TextView) row.findViewById(R.id.ei_chapter)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.ei_errornum)).getText().toString());
        forms.performItemClick(null, 1, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("1001", detailIntent.getStringExtra("form_id"));

        ErrorDetailActivity detail = Screens.open(detailIntent);
        View page = page(detail.findViewById(R.id.errorPager), 1);
        View optionC = option(page, R.id.topic_answer_layout, 2);
        // The detail page marks the stored answer C with answer_c_single_normal and shows the
        // reference answer.
        assertEquals("the user's answer is marked", R.drawable.answer_c_single_normal, shown(optionC.findViewById(R.id.answer_icon)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_answer).getVisibility());

        // The title button starts the redo screen for the same questions; answering A there shows
        // the answer line.
        detail.findViewById(R.id.rightButton).performClick();
        RedoErrorActivity redo = Screens.open(shadowOf(detail).getNextStartedActivity());
        View redoPage = page(redo.findViewById(R.id.pager), 1);
        option(redoPage, R.id.topic_answer_layout, 0).performClick();
        redoPage.findViewById(R.id.topic_answer_view).performClick();
        assertEquals(View.VISIBLE, redoPage.findViewById(R.id.tv_answer).getVisibility());

        // Back on the detail page, the same button removes the question from the wrong list: the
        // wrong count drops to 0 and the right count reads 1.
        page.findViewById(R.id.topic_answer_view).performClick();
        assertEquals("移除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form().wrongNum);
        assertEquals(1, form().rightNum);
        // putExtra changes detailIntent itself; with wrong_num 0 the detail screen only shows the
        // toast checked below.
        Screens.open(detailIntent.putExtra("wrong_num", 0));
        assertEquals("没有错题记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redoGradesTheChosenOptionAndStepsByItsButtons() {
        // Both questions get errorNum "1" so the redo screen has two pages.
        for (Object wrong : questions.subList(0, 2)) {
            ((Question) wrong).errorNum = "1";
            store((Question) wrong);
        }
        RedoErrorActivity redo = Robolectric.buildActivity(RedoErrorActivity.class, formIntent(RedoErrorActivity.class)).setup().get();
        android.support.v4.view.ViewPager pager = redo.findViewById(R.id.pager);
        View first = page(pager, 1);
        option(first, R.id.topic_answer_layout, 0).performClick();
        first.findViewById(R.id.topic_answer_view).performClick();
        // The chosen letter is kept in favoriteCache under 1, as on the favourites screen.
        assertEquals("the chosen letter is kept", "A", App.favoriteCache.get(1));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_answer_result).getVisibility());
        // Only the wrong-answer text is excluded, whatever the right-answer text is.
        assertFalse("graded right", "错误".equals(((TextView) first.findViewById(R.id.tv_answer_result)).getText().toString()));
        // This screen's step buttons have the ids next and prev, not nextButton and prevButton.
        redo.findViewById(R.id.next).performClick();
        assertEquals("下一题 moves on", 1, pager.getCurrentItem());
        redo.findViewById(R.id.prev).performClick();
        assertEquals("上一题 goes back", 0, pager.getCurrentItem());
    }

    @Test
    public void reportChecksThenSends() {
        // A saved user is in place before either screen opens.
        Server.saveUser("demo", "123456");
        // Built without an intent, the screen has no question id, and sending shows the
        // system-error toast.
        ReportErrorActivity none = Robolectric.buildActivity(ReportErrorActivity.class).setup().get();
        none.findViewById(R.id.rightButton).performClick();
        assertEquals("系统出错，请返回！", ShadowToast.getTextOfLatestToast());
        Intent intent = new Intent(App.appContext, ReportErrorActivity.class).putExtra("question_id", "3");
        ReportErrorActivity report = Robolectric.buildActivity(ReportErrorActivity.class, intent).setup().get();
        // With a question id but no text, sending is refused.
        report.findViewById(R.id.rightButton).performClick();
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.content)).setText("答案应为B");
        // The screen finishes only after looper work, so the test waits, then reads the report the
        // stub received.
        report.findViewById(R.id.rightButton).performClick();
        assertTrue(Screens.waitUntil(report::isFinishing));
        assertEquals("保存发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("答案应为B", server.reports.get(0).get("content"));
        assertEquals("3", server.reports.get(0).get("question_id"));
    }
}
