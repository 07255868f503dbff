/*
 * Tests the DAOs the practice screens use, against the app's database under Robolectric. Covered
 * here are FormDao's chapter counters and first-row-wins saving, MyCourseDao's duplicate handling,
 * PracticeDao.saveAnswer's return codes, and QuestionDao's wrong and favourite queries, including
 * type mapping and options taken from AnswerDao. The helpers form, record and question all build
 * rows for course "101" and form "1001", so the finders here see exactly what the test saved. The
 * counts asserted assume each test starts with empty tables.
 */
package com.calnevel.james.exambank.database;

import static org.junit.Assert.assertEquals;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.Chapter;
import com.calnevel.james.exambank.model.ChoiceOption;
import com.calnevel.james.exambank.model.CourseStat;
import com.calnevel.james.exambank.model.ExamRecord;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.QuestionType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The counting and storing rules the practice screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private static Chapter form(String id) {
        Chapter chapter = new Chapter();
        chapter.id = id;
        chapter.courseId = "101";
        chapter.type = "4";
        chapter.title = "第一章";
        chapter.totalQuestion = "3";
        return chapter;
    }

    /**
     * This reads the first chapter of course "101", type "4". Each test stores only one such
     * chapter.
     */
    private static Chapter stored(FormDao dao) {
        return (Chapter) dao.findByCourseAndType("101", "4").get(0);
    }

    @Test
    public void saveIfNewKeepsTheFirstRow() {
        FormDao forms = new FormDao(App.appContext);
        forms.saveIfNew(form("1001"));
        Chapter renamed = form("1001");
        renamed.title = "改名";
        // The second save has the same id "1001" but a new title. It adds no row and leaves the
        // first title in place.
        forms.saveIfNew(renamed);
        assertEquals(1, forms.findByCourseAndType("101", "4").size());
        assertEquals("第一章", stored(forms).title);

        MyCourseDao courses = new MyCourseDao(App.appContext);
        CourseStat course = new CourseStat();
        course.courseId = "101";
        course.name = "初级会计实务";
        course.totalQuestion = 3;
        course.wrongNum = 2;
        courses.saveIfNew(course);
        // The same course saved twice gives one row. Its counters come from the object, so
        // wrongNum is 2 rather than starting at zero.
        courses.saveIfNew(course);
        assertEquals(1, courses.findAll().size());
        assertEquals("counters are copied", 2, ((CourseStat) courses.findAll().get(0)).wrongNum);
    }

    @Test
    public void recordAnswerCountsRightWrongAndCorrected() {
        FormDao forms = new FormDao(App.appContext);
        forms.saveIfNew(form("1001"));
        // Trace of the pairs passed to recordAnswer. (1,1) on a fresh chapter changes nothing,
        // since wrongNum is 0. (1,0) gives complete 1 and right 1. Two (0,0) calls give complete 3
        // and wrong 2. A later (1,1) moves one wrong to right, giving right 2 and wrong 1, while
        // completeNum stays at 3.
        forms.recordAnswer("1001", 1, 1);
        assertEquals("nothing wrong to correct", 0, stored(forms).rightNum);
        forms.recordAnswer("1001", 1, 0);
        forms.recordAnswer("1001", 0, 0);
        forms.recordAnswer("1001", 0, 0);
        assertEquals(3, stored(forms).completeNum);
        assertEquals(1, stored(forms).rightNum);
        assertEquals(2, stored(forms).wrongNum);
        forms.recordAnswer("1001", 1, 1);
        assertEquals(3, stored(forms).completeNum);
        assertEquals(2, stored(forms).rightNum);
        assertEquals(1, stored(forms).wrongNum);
    }

    @Test
    public void transferWrongToRightMovesTheCount() {
        FormDao forms = new FormDao(App.appContext);
        forms.saveIfNew(form("1001"));
        forms.recordAnswer("1001", 0, 0);
        forms.recordAnswer("1001", 0, 0);
        // Two wrong answers give wrongNum 2. Moving 2 to right leaves wrong 0 and right 2, and the
        // total stays the same.
        forms.transferWrongToRight("1001", 2);
        assertEquals(0, stored(forms).wrongNum);
        assertEquals(2, stored(forms).rightNum);
    }

    private static ExamRecord record(String right, String currentItem) {
        ExamRecord record = new ExamRecord();
        record.id = "0";
        record.courseId = "101";
        record.formId = "1001";
        record.questionId = "7";
        record.right = right;
        record.myAnswer = "A";
        record.process = "1";
        record.currentItem = currentItem;
        return record;
    }

    @Test
    public void saveAnswerInsertsCorrectsOrKeeps() {
        PracticeDao practices = new PracticeDao(App.appContext);
        // saveAnswer returns 2 for a new record, 1 when a stored wrong answer becomes right, and 0
        // when nothing changes (wrong again, or right again). findInProgress then shows the
        // corrected state, with right "1" and currentItem "4".
        assertEquals("new record", 2, practices.saveAnswer(record("0", "4")));
        assertEquals("wrong again is kept", 0, practices.saveAnswer(record("0", "4")));
        assertEquals("corrected", 1, practices.saveAnswer(record("1", "4")));
        assertEquals("right stays right", 0, practices.saveAnswer(record("1", "4")));
        List progress = practices.findInProgress("101", "1001");
        assertEquals("4", ((ExamRecord) progress.get(0)).currentItem);
        assertEquals("1", ((ExamRecord) progress.get(0)).right);
    }

    private static Question question(String id, String type, String favorite, String errorNum) {
        Question question = new Question();
        question.questionId = id;
        question.courseId = "101";
        question.formId = "1001";
        question.typeLabel = type;
        question.title = "题" + id;
        question.answer = "A";
        question.favorite = favorite;
        question.errorNum = errorNum;
        return question;
    }

    @Test
    public void wrongAndFavouriteQuestionsMapTheirTypes() {
        QuestionDao questions = new QuestionDao(App.appContext);
        // Questions 1, 3 and 4 have errorNum "1", and questions 2 and 3 are favourites. So three
        // wrong questions and two favourites are expected.
        questions.saveQuestion(question("1", "单选", "0", "1"));
        questions.saveQuestion(question("2", "判断", "1", "0"));
        questions.saveQuestion(question("3", "A型", "1", "1"));
        questions.saveQuestion(question("4", "简答", "0", "1"));
        ChoiceOption option = new ChoiceOption();
        option.value = "1";
        option.label = "核算和监督";
        option.text = "A";
        // The option saved with value "1" is asserted to come back among question 1's sub-items.
        new AnswerDao(App.appContext).insert(option);

        List wrong = questions.findWrongQuestions("101", "1001");
        assertEquals(3, wrong.size());
        // The asserts read the wrong questions in save order 1, 3, 4. The "单选" question maps to
        // SINGLE_CHOICE, the "A型" one comes back labelled "单选题", and "简答" maps to ZHUGUAN.
        Question single = (Question) wrong.get(0);
        assertEquals(QuestionType.SINGLE_CHOICE, single.questionType);
        assertEquals("核算和监督", ((ChoiceOption) single.getSubItems().get(0)).label);
        assertEquals("单选题", ((Question) wrong.get(1)).typeLabel);
        assertEquals(QuestionType.ZHUGUAN, ((Question) wrong.get(2)).questionType);

        List favorites = questions.findFavorites("101");
        assertEquals(2, favorites.size());
        assertEquals(QuestionType.JUDGE, ((Question) favorites.get(0)).questionType);

        // Saving question 2 again with errorNum "1" raises the wrong count from 3 to 4. After
        // unfavorite("2"), only question 3 remains a favourite.
        questions.saveQuestion(question("2", "判断", "0", "1"));
        assertEquals("a second wrong answer counts", 4, questions.findWrongQuestions("101", "1001").size());
        questions.unfavorite("2");
        assertEquals(1, questions.findFavorites("101").size());
    }
}
