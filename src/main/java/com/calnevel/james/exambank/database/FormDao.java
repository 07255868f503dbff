/*
 * Keeps one form row per chapter, with counters of completed, right and wrong answers and a
 * download flag, and maps rows to Chapter objects. saveIfNew and recordAnswer first look the
 * chapter up through findById and then write. Each method opens and closes the database itself, so
 * a lookup and its write run as separate opens with no transaction around them. The counters sit
 * in varchar columns and are changed by SQL arithmetic, which SQLite applies after converting the
 * text to a number.
 */
package com.calnevel.james.exambank.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calnevel.james.exambank.model.Chapter;

import java.util.ArrayList;
import java.util.List;

public final class FormDao
{
  private final String tableName = "form";
  private DatabaseHelper helper;

  public FormDao(Context context)
  {
    this.helper = new DatabaseHelper(context);
  }

  /**
   * Returns every row with this id, normally zero or one since saveIfNew inserts only when none
   * exists. Only saveIfNew and recordAnswer call it.
   */
  private List findById(String chapterId)
  {
    SQLiteDatabase database = this.helper.getReadableDatabase();
    Cursor cursor = database.rawQuery("select * from form where id=?", new String[] { chapterId });
    List chapterList = new ArrayList();
    while (cursor.moveToNext()) {
      Chapter currentChapter = new Chapter();
      currentChapter.id = cursor.getString(cursor.getColumnIndex("id"));
      currentChapter.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
      currentChapter.title = cursor.getString(cursor.getColumnIndex("title"));
      currentChapter.type = cursor.getString(cursor.getColumnIndex("type"));
      currentChapter.totalQuestion = cursor.getString(cursor.getColumnIndex("total_question"));
      currentChapter.download = cursor.getString(cursor.getColumnIndex("download"));
      // The counters are stored as text; getInt converts them, so "7" is read as 7.
      currentChapter.completeNum = cursor.getInt(cursor.getColumnIndex("complete_num"));
      currentChapter.rightNum = cursor.getInt(cursor.getColumnIndex("right_num"));
      currentChapter.wrongNum = cursor.getInt(cursor.getColumnIndex("wrong_num"));
      chapterList.add(currentChapter);
    }
    cursor.close();
    database.close();
    return chapterList;
  }

  /**
   * Lists the chapters of one course with one type, in table order; an empty list when nothing
   * matches.
   */
  public final List findByCourseAndType(String courseId, String chapterType)
  {
    SQLiteDatabase database = this.helper.getReadableDatabase();
    Cursor cursor = database.rawQuery("select * from form where course_id=? and type=?", new String[] { courseId, chapterType });
    List chapterList = new ArrayList();
    while (cursor.moveToNext()) {
      Chapter currentChapter = new Chapter();
      currentChapter.id = cursor.getString(cursor.getColumnIndex("id"));
      currentChapter.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
      currentChapter.title = cursor.getString(cursor.getColumnIndex("title"));
      currentChapter.type = cursor.getString(cursor.getColumnIndex("type"));
      currentChapter.totalQuestion = cursor.getString(cursor.getColumnIndex("total_question"));
      currentChapter.completeNum = cursor.getInt(cursor.getColumnIndex("complete_num"));
      currentChapter.rightNum = cursor.getInt(cursor.getColumnIndex("right_num"));
      currentChapter.wrongNum = cursor.getInt(cursor.getColumnIndex("wrong_num"));
      currentChapter.download = cursor.getString(cursor.getColumnIndex("download"));
      chapterList.add(currentChapter);
    }
    cursor.close();
    database.close();
    return chapterList;
  }

  public final void clearAll()
  {
    SQLiteDatabase database = this.helper.getWritableDatabase();
    database.execSQL("delete from form");
    database.close();
  }

  /**
   * Inserts the chapter only if no row has its id; counters start at 0 and download at "0"
   * whatever the Chapter carries. A second call with the same id leaves the stored title and total
   * as they are.
   */
  public final void saveIfNew(Chapter chapter)
  {
    List chapterList = new ArrayList();
    chapterList = findById(chapter.id);
    if (chapterList.size() <= 0) {
      Log.e("tag", "save Form.id=" + chapter.id);
      SQLiteDatabase database = this.helper.getWritableDatabase();
      database.execSQL("insert into form(id,course_id,type,title,total_question,complete_num,right_num,wrong_num,download) values(?,?,?,?,?,?,?,?,?)", new Object[] { chapter.id, chapter.courseId, chapter.type, chapter.title, chapter.totalQuestion, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), "0" });
      database.close();
    }
  }

  /**
   * Removes every chapter row of the course, whatever its type.
   */
  public final void deleteByCourseId(String courseId) {
    SQLiteDatabase database = this.helper.getWritableDatabase();
    database.execSQL("delete from form where course_id=?", new Object[] { courseId });
    database.close();
  }

  /**
   * Moves count from wrong_num to right_num on the row with this id. For example, wrong 3,
   * right 5 and count 2 gives wrong 1, right 7. No lower bound applies.
   */
  public final void transferWrongToRight(String id, int count)
  {
    SQLiteDatabase database = this.helper.getWritableDatabase();
    database.execSQL("update form set wrong_num=wrong_num-" + count + ",right_num=right_num+" + count + " where id=?", new Object[] { id });
    database.close();
  }

  /**
   * Right with isFav 0 adds one to complete_num and right_num; right with isFav 1 moves one from
   * wrong_num to right_num without touching complete_num; every other combination, including
   * answerRight 1 with isFav other than 0 or 1, counts a completed wrong answer. For example
   * complete 4, right 3, wrong 1 and answerRight 0 gives complete 5, wrong 2.
   */
  public final void recordAnswer(String chapterId, int answerRight, int isFav)
  {
    SQLiteDatabase database = this.helper.getWritableDatabase();

    if ((answerRight == 1) && (isFav == 0)) {
      database.execSQL("update form set complete_num=complete_num+1,right_num=right_num+1 where id=?", new Object[] { chapterId });
    } else if ((answerRight == 1) && (isFav == 1)) {
      List formList = new ArrayList();
      formList = findById(chapterId);
      Chapter chapter = new Chapter();
      // get(0) throws IndexOutOfBoundsException if no row has this id.
      chapter = (Chapter)formList.get(0);
      // Stopping at zero keeps wrong_num from going negative on this path: a wrong count of 0
      // leaves the row unchanged.
      if (chapter.wrongNum <= 0) {
        return;
      }
      String sql = "update form set wrong_num=wrong_num-1,right_num=right_num+1 where id=?";
      // findById closed the connection, so the update reopens it and the close below ends it.
      database = this.helper.getWritableDatabase();
      database.execSQL(sql, new Object[] { chapterId });
    } else {
      database.execSQL("update form set complete_num=complete_num+1,wrong_num=wrong_num+1 where id=?", new Object[] { chapterId });
    }
    database.close();
  }

  /**
   * Sets download to 1 on the chapter with this id; saveIfNew starts it at "0".
   */
  public final void markDownloaded(String chapterId)
  {
    SQLiteDatabase database = this.helper.getWritableDatabase();
    database.execSQL("update form set download = 1 where id=?", new Object[] { chapterId });
    database.close();
  }
}
