/*
 * Keeps questions in the local "question" table and reads them back as Question objects. Saving
 * either merges favourite and error marks into an existing row or inserts a new one, and separate
 * updates clear a favourite mark or an error count. The two list queries select wrong or favourite
 * questions, set a QuestionType from the stored type label, attach answer rows from AnswerDao and
 * publish the list under "question" in App.dataCache. Every method opens a database through
 * DatabaseHelper and closes it, or the helper, before returning.
 */
package com.calnevel.james.exambank.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calnevel.james.exambank.app.App;
import com.calnevel.james.exambank.model.Question;
import com.calnevel.james.exambank.model.QuestionType;

import java.util.ArrayList;
import java.util.List;

public final class QuestionDao {
    private DatabaseHelper dbHelper;
    private final String tableName = "question";
    private Context context;

    public QuestionDao(final Context context) {
        this.dbHelper = new DatabaseHelper(context);
        this.context = context;
    }

    /**
     * Removes every row of the question table, along with its favourite marks and error counts.
     */
    public final void deleteAll() {
        SQLiteDatabase database = this.dbHelper.getWritableDatabase();
        database.execSQL("delete from question");
        database.close();
    }

    /**
     * Sets is_fav to 0 on every row with this question_id; an unknown id changes nothing.
     */
    public final void unfavorite(final String questionId) {
        this.dbHelper.getWritableDatabase().execSQL("update question set is_fav=0 where question_id=?", new Object[]{questionId});
        this.dbHelper.close();
    }

    /**
     * With error_num back at 0, the question no longer matches findWrongQuestions, which needs
     * error_num > 0.
     */
    public final void resetErrorCount(final String questionId) {
        this.dbHelper.getWritableDatabase().execSQL("update question set error_num=0 where question_id=?", new Object[]{questionId});
        this.dbHelper.close();
    }

    /**
     * Returns true only when a new row was inserted. For an existing row, a favorite of "1" sets
     * is_fav to 1 (a "0" never clears it) and an errorNum of "1" adds one to error_num; other
     * columns are not touched. Example: a stored error_num of 2 becomes 3 after saving with "1"
     * and stays 3 after saving again with "0".
     */
    public final boolean saveQuestion(final Question identifier) {
        boolean inserted = false;
        new ArrayList();

        // findByQuestionId opens and closes its own database before either branch below runs.
        if (this.findByQuestionId(identifier.questionId).size() > 0) {
            // equals is called on the fields themselves, so a null favorite or errorNum throws;
            // Question initialises both to "0".
            if (identifier.favorite.equals("1")) {
                this.dbHelper.getWritableDatabase().execSQL("update question set is_fav=1 where question_id=?", new Object[]{identifier.questionId});

            }
            if (identifier.errorNum.equals("1")) {
                this.dbHelper.getWritableDatabase().execSQL("update question set error_num=error_num+1 where question_id=?", new Object[]{identifier.questionId});
            }
        } else {
            Log.e("tag", "no QuestionExam.id=" + identifier.errorNum);
            SQLiteDatabase database = this.dbHelper.getWritableDatabase();
            // typeLabel goes into the type column and userAnswer into uanswer, and errorNum is
            // stored as given, so a first save with "1" starts the count at 1.
            database.execSQL("insert into question(id,imgs,question_id,course_id,title,form_id,total,answer,uanswer,analysis,type,is_fav,error_num,order_num) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                    identifier.recordId, identifier.images, identifier.questionId, identifier.courseId, identifier.title, identifier.formId,
                    identifier.total, identifier.answer, identifier.userAnswer, identifier.analysis, identifier.typeLabel, identifier.favorite,
                    identifier.errorNum, identifier.orderNum});
            database.close();
            inserted = true;
        }

        return inserted;
    }


    /**
     * Returns an empty list when nothing matches; unlike the list queries, it reads is_fav but
     * sets neither questionType nor sub-items.
     */
    public final List findByQuestionId(String questionId) {
        SQLiteDatabase database = this.dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from question where question_id=?", new String[]{questionId});
        ArrayList questions = new ArrayList();
        // Columns are looked up by name, so the column order of select * does not matter.
        while (cursor.moveToNext()) {
            Question question = new Question();
            question.recordId = cursor.getString(cursor.getColumnIndex("id"));
            question.questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
            question.title = cursor.getString(cursor.getColumnIndex("title"));
            question.formId = cursor.getString(cursor.getColumnIndex("form_id"));
            question.total = cursor.getString(cursor.getColumnIndex("total"));
            question.answer = cursor.getString(cursor.getColumnIndex("answer"));
            question.userAnswer = cursor.getString(cursor.getColumnIndex("uanswer"));
            question.analysis = cursor.getString(cursor.getColumnIndex("analysis"));
            question.favorite = cursor.getString(cursor.getColumnIndex("is_fav"));
            question.errorNum = cursor.getString(cursor.getColumnIndex("error_num"));
            question.orderNum = cursor.getString(cursor.getColumnIndex("order_num"));
            question.images = cursor.getString(cursor.getColumnIndex("imgs"));
            question.typeLabel = cursor.getString(cursor.getColumnIndex("type"));
            questions.add(question);
        }
        cursor.close();
        database.close();
        return questions;
    }

    /**
     * Matches one course and one form whose error_num is above 0; favorite is not read, so it
     * keeps its default "0" on the returned objects.
     */
    public final List findWrongQuestions(String courseId, String formId) {
        SQLiteDatabase database = this.dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from question where course_id=? and form_id=? and error_num > ?", new String[]{courseId, formId, "0"});
        ArrayList questions = new ArrayList();
        while (cursor.moveToNext()) {
            Question question = new Question();
            question.recordId = cursor.getString(cursor.getColumnIndex("id"));
            question.questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
            question.title = cursor.getString(cursor.getColumnIndex("title"));
            question.formId = cursor.getString(cursor.getColumnIndex("form_id"));
            question.total = cursor.getString(cursor.getColumnIndex("total"));
            question.answer = cursor.getString(cursor.getColumnIndex("answer"));
            question.userAnswer = cursor.getString(cursor.getColumnIndex("uanswer"));
            question.analysis = cursor.getString(cursor.getColumnIndex("analysis"));
            question.typeLabel = cursor.getString(cursor.getColumnIndex("type"));
            question.images = cursor.getString(cursor.getColumnIndex("imgs"));
            question.orderNum = cursor.getString(cursor.getColumnIndex("order_num"));
            question.errorNum = cursor.getString(cursor.getColumnIndex("error_num"));

            // Four labels map directly to SINGLE_CHOICE, MULTIPLE_CHOICE, JUDGE and TIANKONG. "A型"
            // is rewritten and treated as SINGLE_CHOICE, and every other label is rewritten and
            // becomes ZHUGUAN, so the returned typeLabel can differ from the stored one. A null
            // type column throws here.
            if (question.typeLabel.equals("单选")) {
                question.questionType = QuestionType.SINGLE_CHOICE;
            } else if (question.typeLabel.equals("多选")) {
                question.questionType = QuestionType.MULTIPLE_CHOICE;
            } else if (question.typeLabel.equals("判断")) {
                question.questionType = QuestionType.JUDGE;
            } else if (question.typeLabel.equals("填空")) {
                question.questionType = QuestionType.TIANKONG;
            } else if (question.typeLabel.equals("A型")) {
                //switch SINGLE_CHOICE
                question.typeLabel = "单选题";
                question.questionType = QuestionType.SINGLE_CHOICE;
            } else {
                question.typeLabel = "多选题";
                question.questionType = QuestionType.ZHUGUAN;
            }
            // A new AnswerDao is made for each row, and the question's sub-items are replaced by
            // the answers found for its questionId.
            AnswerDao cacheAnswerDao = new AnswerDao(this.context);
            question.setSubItems(cacheAnswerDao.findByQuestionId(question.questionId));

            questions.add(question);
        }

        cursor.close();
        database.close();
        // Replaces the cached "question" list even when the query found nothing.
        App.dataCache.put("question", questions);
        return questions;
    }

    /**
     * Matches favourites of one course across all forms and uses the same label mapping as
     * findWrongQuestions; is_fav is not read into favorite, which stays "0".
     */
    public final List findFavorites(String courseId) {
        SQLiteDatabase database = this.dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from question where course_id=? and is_fav=?", new String[]{courseId, "1"});
        ArrayList questions = new ArrayList();
        while (cursor.moveToNext()) {
            Question question = new Question();
            question.recordId = cursor.getString(cursor.getColumnIndex("id"));
            question.questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
            question.title = cursor.getString(cursor.getColumnIndex("title"));
            question.formId = cursor.getString(cursor.getColumnIndex("form_id"));
            question.total = cursor.getString(cursor.getColumnIndex("total"));
            question.answer = cursor.getString(cursor.getColumnIndex("answer"));
            question.userAnswer = cursor.getString(cursor.getColumnIndex("uanswer"));
            question.analysis = cursor.getString(cursor.getColumnIndex("analysis"));
            question.typeLabel = cursor.getString(cursor.getColumnIndex("type"));
            question.images = cursor.getString(cursor.getColumnIndex("imgs"));
            question.orderNum = cursor.getString(cursor.getColumnIndex("order_num"));
            question.errorNum = cursor.getString(cursor.getColumnIndex("error_num"));

            if (question.typeLabel.equals("单选")) {
                question.questionType = QuestionType.SINGLE_CHOICE;
            } else if (question.typeLabel.equals("多选")) {
                question.questionType = QuestionType.MULTIPLE_CHOICE;
            } else if (question.typeLabel.equals("判断")) {
                question.questionType = QuestionType.JUDGE;
            } else if (question.typeLabel.equals("填空")) {
                question.questionType = QuestionType.TIANKONG;
            } else if (question.typeLabel.equals("A型")) {
                //switch SINGLE_CHOICE
                question.typeLabel = "单选题";
                question.questionType = QuestionType.SINGLE_CHOICE;
            } else {
                question.typeLabel = "多选题";
                question.questionType = QuestionType.ZHUGUAN;
            }
            AnswerDao cacheAnswerDao = new AnswerDao(this.context);
            question.setSubItems(cacheAnswerDao.findByQuestionId(question.questionId));
            questions.add(question);
        }

        cursor.close();
        database.close();
        // Shares the "question" key with findWrongQuestions, so whichever query ran last owns it.
        App.dataCache.put("question", questions);
        return questions;
    }

}
