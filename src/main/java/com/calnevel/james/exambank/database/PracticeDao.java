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

  public PracticeDao(Context paramContext)
  {
    this.helper = new DatabaseHelper(paramContext);
  }

  /**
   * Matches question_id alone, across every course and form.
   */
  private List findByQuestionId(String paramString)
  {
    SQLiteDatabase localSQLiteDatabase = this.helper.getReadableDatabase();
    Cursor localCursor = localSQLiteDatabase.rawQuery("select * from practices where question_id=?", new String[] { paramString });
    List localArrayList = new ArrayList();
    while (localCursor.moveToNext()) {
      ExamRecord localPractice = new ExamRecord();
      localPractice.id = localCursor.getString(localCursor.getColumnIndex("id"));
      localPractice.courseId = localCursor.getString(localCursor.getColumnIndex("course_id"));
      localPractice.formId = localCursor.getString(localCursor.getColumnIndex("form_id"));
      localPractice.questionId = localCursor.getString(localCursor.getColumnIndex("question_id"));
      localPractice.right = localCursor.getString(localCursor.getColumnIndex("right"));
      localPractice.myAnswer = localCursor.getString(localCursor.getColumnIndex("myanswer"));
      localPractice.process = localCursor.getString(localCursor.getColumnIndex("process"));
      localPractice.currentItem = localCursor.getString(localCursor.getColumnIndex("current_item"));
      localArrayList.add(localPractice);
    }
    localCursor.close();
    localSQLiteDatabase.close();
    return localArrayList;
  }

  // Returns 0 if the question was already recorded, 1 if an earlier wrong answer was corrected, 2 if a new record was inserted.
  public final int saveAnswer(ExamRecord paramPractice)
  {
    int i = 2;

    List localList = new ArrayList();
    localList = findByQuestionId(paramPractice.questionId);
    // A wrong answer to an already recorded question writes nothing, so the first record stands.
    if ((localList.size() > 0) && ("0".equals(paramPractice.right)))
    {
      i = 0;
    } else if ((localList.size() > 0) && ("1".equals(paramPractice.right)))
    {
      ExamRecord localPractice = new ExamRecord();
      localPractice = (ExamRecord)localList.get(0);
      // Only the first stored record is checked. An earlier right answer is kept as is.
      if (localPractice.right.equals("1")) {
        i = 0;
      }
      else {
        String myAnswer = paramPractice.myAnswer;
        String questionId = paramPractice.questionId;
        SQLiteDatabase localSQLiteDatabase = this.helper.getWritableDatabase();
        // Updates every row for this question, not just the first.
        localSQLiteDatabase.execSQL("update practices set myanswer=?,right='1' where question_id=?", new Object[] { myAnswer, questionId });
        localSQLiteDatabase.close();
        i = 1;
      }
    } else {
      // Reached when there is no earlier record, or when right is neither "0" nor "1".
      String courseId = paramPractice.courseId;
      String formId = paramPractice.formId;
      SQLiteDatabase localSQLiteDatabase = this.helper.getWritableDatabase();
      // Clears the in-progress flag for this course and form first. After the insert only the new
      // row can carry process '1', and only if its own process is '1'.
      localSQLiteDatabase.execSQL("update practices set process='0' where course_id=? and form_id=?", new Object[] { courseId, formId });
      localSQLiteDatabase.close();

      localSQLiteDatabase = this.helper.getWritableDatabase();
      localSQLiteDatabase.execSQL("insert into practices(id,course_id,form_id,right,question_id,process,myanswer,current_item) values(?,?,?,?,?,?,?,?)", new Object[] { paramPractice.id, paramPractice.courseId, paramPractice.formId, paramPractice.right, paramPractice.questionId, paramPractice.process, paramPractice.myAnswer, paramPractice.currentItem });
      localSQLiteDatabase.close();
    }

    return i;
  }

  public final List findInProgress(String courseId, String formId)
  {
    SQLiteDatabase database = this.helper.getReadableDatabase();
    // Highest _id first, which is the latest insert for this course and form.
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

  public final void clearAll()
  {
    SQLiteDatabase database = this.helper.getWritableDatabase();
    database.execSQL("delete from practices");
    database.close();
  }
}
