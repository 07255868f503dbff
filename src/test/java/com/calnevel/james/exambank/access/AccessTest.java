/*
 * Calls each access class directly, with no screen, against the stub server and an emptied
 * App.dataCache. Each test checks the returned objects and the side effects: the result code left
 * in the cache, the SharedPreferences user entry, the local DAOs and the stub's own data. Several
 * tests toggle server.paused or edit server.data partway through to tell a server answer from a
 * cached one.
 */
package com.calnevel.james.exambank.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.app.Server;
import com.calnevel.james.exambank.database.FormDao;
import com.calnevel.james.exambank.database.MyCourseDao;
import com.calnevel.james.exambank.model.ApiResult;
import com.calnevel.james.exambank.model.AppConfig;
import com.calnevel.james.exambank.model.Chapter;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.Course;
import com.calnevel.james.exambank.model.CourseStat;
import com.calnevel.james.exambank.model.Detail;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.QuestionType;
import com.calnevel.james.exambank.model.Summary;
import com.calnevel.james.exambank.stub.StubServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each access class against the stub server, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class AccessTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Keeps the returned stub so tests can pause it and edit its data.
        server = Server.fresh();
        // code() reads the ApiResult stored under "result"; clearing first means a test only sees
        // what its own calls stored.
        App.dataCache.clear();
    }

    private static int code() {
        // Throws a NullPointerException if nothing was stored under "result" yet.
        return ((ApiResult) App.dataCache.get("result")).code;
    }

    @Test
    public void configIsParsed() {
        AppConfig config = new ConfigService().loadConfig("");
        assertEquals("1.8", config.newVersion);
        assertEquals("0", config.updateType);
        assertEquals("1", config.showGuider);
        assertTrue(config.downloadUrl.startsWith("http://"));
    }

    @Test
    public void pausedServerAnswersCode99AndNoConfig() {
        server.paused = true;
        // A paused server yields no config, and 99 is the code recorded for that reply.
        assertNull(new ConfigService().loadConfig(""));
        assertEquals(99, code());
    }

    @Test
    public void categoriesComeFromTheCacheFileUnlessRefreshed() throws Exception {
        FirstCourseAccess access = new FirstCourseAccess(App.appContext);
        server.paused = true;
        // Argument "0" reads the cached copy when there is one; the error reply must not be
        // stored, or the next call would also come back null.
        assertNull(access.loadCourses("0"));
        server.paused = false;
        assertEquals("the error reply was not cached", 2, access.loadCourses("0").size());
        // With a category removed on the server, a "0" call is still served from the cache, while
        // "1" refetches and sees only the remaining 会计类.
        server.data.getJSONArray("categories").remove(1);
        assertEquals("cached", 2, access.loadCourses("0").size());
        List courses = access.loadCourses("1");
        assertEquals(1, courses.size());
        assertEquals("会计类", ((Course) courses.get(0)).name);
    }

    @Test
    public void examsOfACategoryAndSearchResults() {
        List<Summary> exams = new CourseLoader().load("1");
        assertEquals(2, exams.size());
        Summary first = exams.get(0);
        assertEquals("101", first.id);
        assertEquals("1", first.courseTypeId);
        assertEquals("会计专业技术资格", first.subtitle);
        assertEquals("初级会计实务", first.name);
        // totalQuestion is a String here, unlike the int on CourseStat below.
        assertEquals("3", first.totalQuestion);
        List<Summary> found = new CourseSearcher().search("计算机");
        assertEquals(1, found.size());
        assertEquals("201", found.get(0).id);
    }

    @Test
    public void loginSavesTheUserAndAWrongPasswordGets201() {
        new LoginAccess().login("demo", "wrong");
        assertEquals(201, code());
        assertEquals("用户名或密码错误", ((ApiResult) App.dataCache.get("result")).message);
        // A failed login must not write a username.
        assertEquals("", App.appContext.getSharedPreferences("user", 0).getString("username", ""));
        new LoginAccess().login("demo", "123456");
        assertEquals(0, code());
        assertEquals("demo", App.appContext.getSharedPreferences("user", 0).getString("username", ""));
    }

    @Test
    public void registerIsLocalWhileSystemVersionIsZero() throws Exception {
        // systemVersion is static and shared by every test, so this test sets it and puts it back
        // to "0" at the end.
        App.systemVersion = "0";
        new RegisterAccess().register("local", "pw");
        assertEquals(0, code());
        assertEquals("local", App.appContext.getSharedPreferences("user", 0).getString("username", ""));
        // Only the seeded user is on the server, so a local registration never reached it.
        assertEquals(1, server.data.getJSONArray("users").length());
        App.systemVersion = "1";
        new RegisterAccess().register("remote", "pw");
        // The same name twice: the second attempt gets 202, and the server gains just one user.
        new RegisterAccess().register("remote", "pw");
        assertEquals(202, code());
        assertEquals(2, server.data.getJSONArray("users").length());
        App.systemVersion = "0";
    }

    @Test
    public void addedCourseShowsInMyCoursesUntilDeleted() {
        // Stores the user that the add and fetch run for; demo already owns one course, so the
        // added one comes second.
        Server.saveUser("demo", "123456");
        new AddExamAccess().addCourse("201");
        List courses = new MyCourseAccess(App.appContext).fetchCourses();
        assertEquals(2, courses.size());
        CourseStat added = (CourseStat) courses.get(1);
        assertEquals("计算机二级", added.name);
        assertEquals(2, added.totalQuestion);
        assertEquals("stored", 1, new MyCourseDao(App.appContext).findByCourseId("201").size());
        new DeleteCourseAccess().deleteCourse("201");
        assertEquals(1, new MyCourseAccess(App.appContext).fetchCourses().size());
    }

    @Test
    public void formsOfACourseAndTypeAreStored() {
        // Fetches the type "4" forms of course 101; the fetch also writes them to FormDao with
        // download "0".
        List forms = new MyChapterAccess(App.appContext).fetchChapters("101", "4");
        assertEquals(1, forms.size());
        assertEquals("第一章 会计概述", ((Chapter) forms.get(0)).title);
        List stored = new FormDao(App.appContext).findByCourseAndType("101", "4");
        assertEquals("1001", ((Chapter) stored.get(0)).id);
        assertEquals("0", ((Chapter) stored.get(0)).download);
    }

    @Test
    public void questionsAreCachedAndMarkTheFormDownloaded() throws Exception {
        // Stores the form first, so the download flag set by getQuestions has a row to update.
        new MyChapterAccess(App.appContext).fetchChapters("101", "4");
        QuestionAccess access = new QuestionAccess(App.appContext);
        server.paused = true;
        assertNull(access.getQuestions("101", "1001", "0", 0));
        server.paused = false;
        List questions = access.getQuestions("101", "1001", "0", 0);
        assertEquals(3, questions.size());
        Question multiple = (Question) questions.get(1);
        assertEquals(QuestionType.MULTIPLE_CHOICE, multiple.questionType);
        // Options are the question's sub-items; index 2 of the multiple-choice question is
        // labelled 存货.
        assertEquals("存货", ((ChoiceOption) multiple.getSubItems().get(2)).label);
        assertEquals(QuestionType.JUDGE, ((Question) questions.get(2)).questionType);
        Chapter form = (Chapter) new FormDao(App.appContext).findByCourseAndType("101", "4").get(0);
        assertEquals("1", form.download);

        // With a question removed on the server, the same call still returns three, so downloaded
        // questions are read from the cache.
        server.data.getJSONArray("questions").remove(0);
        assertEquals("cached", 3, access.getQuestions("101", "1001", "0", 0).size());
    }

    @Test
    public void messagesAreListed() {
        List messages = new MyMessageAccess().fetchMessages();
        assertEquals("欢迎使用考试题库", ((Detail) messages.get(0)).title);
        // The fetched list is also kept under "mymessage" in the cache, as the same object.
        assertEquals(messages, App.dataCache.get("mymessage"));
    }

    @Test
    public void suggestionsAndErrorReportsAreKept() {
        Server.saveUser("demo", "123456");
        new IdeaAccess().sendSuggestion("多出些题");
        new ErrorReportAccess().reportError("答案不对", "3");
        // The stub records each suggestion with the stored user's name, and each report with its
        // question id.
        assertEquals("多出些题", server.suggestions.get(0).get("content"));
        assertEquals("demo", server.suggestions.get(0).get("username"));
        assertEquals("3", server.reports.get(0).get("question_id"));
    }

    @Test
    public void logoutForgetsTheUser() {
        Server.saveUser("demo", "123456");
        new LogoutAccess().logout("demo", "123456");
        assertEquals(0, code());
        // The default "x" makes this check stricter: logout must store an empty username, not just
        // remove the key.
        assertEquals("", App.appContext.getSharedPreferences("user", 0).getString("username", "x"));
    }
}
