/*
 * Stores practice records, one row per answered question, and saveAnswer decides whether an answer
 * is new, a correction or a repeat. saveAnswer looks the question up through findByQuestionId,
 * then updates or inserts; findInProgress reads back the rows of a course and form still flagged
 * process '1'. Every method opens and closes the database itself.
 */
package com.calnevel.james.exambank.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnevel.james.exambank.model.ExamRecord;

import java.util.ArrayList;
import java.util.List;

public final class PracticeDao
{
  private final String tableName = "practices";
  private DatabaseHelper helper;

  public PracticeDao(Context context)
  {
    this.helper = new DatabaseHelper(context);
  }

  /**
   * Returns every record for the question regardless of course or form; saveAnswer uses only its
   * size and first row.
   */
  private List findByQuestionId(String questionId)
  {
    SQLiteDatabase database = this.helper.getReadableDatabase();
    Cursor cursor = database.rawQuery("select * from practices where question_id=?", new String[] { questionId });
    List records = new ArrayList();
    while (cursor.moveToNext()) {
      ExamRecord record = new ExamRecord();
      record.id = cursor.getString(cursor.getColumnIndex("id"));
      record.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
      record.formId = cursor.getString(cursor.getColumnIndex("form_id"));
      record.questionId = cursor.getString(cursor.getColumnIndex("question_id"));
      record.right = cursor.getString(cursor.getColumnIndex("right"));
      record.myAnswer = cursor.getString(cursor.getColumnIndex("myanswer"));
      record.process = cursor.getString(cursor.getColumnIndex("process"));
      record.currentItem = cursor.getString(cursor.getColumnIndex("current_item"));
      records.add(record);
    }
    cursor.close();
    database.close();
    return records;
  }

  // Returns 0 if the question was already recorded, 1 if an earlier wrong answer was corrected, 2 if a new record was inserted.
  public final int saveAnswer(ExamRecord record)
  {
    // 2 stays the result when no row exists for the question, and also when a row exists but right
    // is neither "0" nor "1", which inserts a further row for the same question.
    int result = 2;

    List records = new ArrayList();
    records = findByQuestionId(record.questionId);
    // A new wrong answer never overwrites a stored one: with any row present, right "0" writes
    // nothing.
    if ((records.size() > 0) && ("0".equals(record.right)))
    {
      result = 0;
    } else if ((records.size() > 0) && ("1".equals(record.right)))
    {
      ExamRecord stored = new ExamRecord();
      stored = (ExamRecord)records.get(0);
      // Only the first stored row decides. Stored "0" with a new "1", a question first missed and
      // then answered correctly, updates every row of the question to right '1' with the new
      // answer and returns 1.
      if (stored.right.equals("1")) {
        result = 0;
      }
      else {
        String myAnswer = record.myAnswer;
        String questionId = record.questionId;
        SQLiteDatabase database = this.helper.getWritableDatabase();
        database.execSQL("update practices set myanswer=?,right='1' where question_id=?", new Object[] { myAnswer, questionId });
        database.close();
        result = 1;
      }
    } else {
      String courseId = record.courseId;
      String formId = record.formId;
      SQLiteDatabase database = this.helper.getWritableDatabase();
      // Clearing process on all rows of this course and form before the insert leaves the new row
      // as the only one there that can still carry process '1'.
      database.execSQL("update practices set process='0' where course_id=? and form_id=?", new Object[] { courseId, formId });
      database.close();

      database = this.helper.getWritableDatabase();
      // process and current_item come from the record unchanged; after the reset above, this row's
      // process decides whether findInProgress finds anything for the course and form.
      database.execSQL("insert into practices(id,course_id,form_id,right,question_id,process,myanswer,current_item) values(?,?,?,?,?,?,?,?)", new Object[] { record.id, record.courseId, record.formId, record.right, record.questionId, record.process, record.myAnswer, record.currentItem });
      database.close();
    }

    return result;
  }

  public final List findInProgress(String courseId, String formId)
  {
    SQLiteDatabase database = this.helper.getReadableDatabase();
    // _id is the rowid and each insert gets one above the current largest, so descending order
    // puts the latest record first.
    Cursor cursor = database.rawQuery("select * from practices where process='1' and course_id=? and form_id=? order by _id desc", new String[] { courseId, formId });
    List practices = new ArrayList();
    while (cursor.moveToNext()) {
      ExamRecord practice = new ExamRecord();
      practice.id = cursor.getString(cursor.getColumnIndex("id"));
      practice.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
      practice.formId = cursor.getString(cursor.getColumnIndex("form_id"));
      practice.questionId = cursor.getString(cursor.getColumnIndex("question_id"));
      practice.right = cursor.getString(cursor.getColumnIndex("right"));
      practice.myAnswer = cursor.getString(cursor.getColumnIndex("myanswer"));
      practice.process = cursor.getString(cursor.getColumnIndex("process"));
      practice.currentItem = cursor.getString(cursor.getColumnIndex("current_item"));
      practices.add(practice);
    }
    cursor.close();
    database.close();
    return practices;
  }

  /**
   * Deletes all practice records, so findInProgress returns empty lists until new answers are
   * saved.
   */
  public final void clearAll()
  {
    SQLiteDatabase database = this.helper.getWritableDatabase();
    database.execSQL("delete from practices");
    database.close();
  }
}
