/*
 * Keeps per-course answer statistics in the mycourse table and maps its rows to CourseStat
 * objects. Rows are found and deduplicated by course_id, while transferWrongToRight matches the
 * separate id column. saveIfNew and recordAnswer look the course up through findByCourseId before
 * writing, and each method opens and closes the database on its own.
 */
package com.calnevel.james.exambank.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnevel.james.exambank.model.CourseStat;

import java.util.ArrayList;
import java.util.List;

public final class MyCourseDao {
    private final String tableName = "mycourse";
    private DatabaseHelper helper;

    public MyCourseDao(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Returns every row with this course_id, normally at most one since saveIfNew inserts only
     * when none exists; an empty list when there is none.
     */
    public final List findByCourseId(String courseId) {
        SQLiteDatabase database = this.helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from mycourse where course_id=?", new String[]{courseId});
        List courseList = new ArrayList();
        while (cursor.moveToNext()) {
            CourseStat currentCourse = new CourseStat();
            currentCourse.courseTypeId = cursor.getString(cursor.getColumnIndex("course_type_id"));
            currentCourse.courseTypeName = cursor.getString(cursor.getColumnIndex("course_type_name"));
            currentCourse.name = cursor.getString(cursor.getColumnIndex("name"));
            currentCourse.id = cursor.getString(cursor.getColumnIndex("id"));
            // total_question and the counters are varchar columns; getInt turns their text into
            // numbers.
            currentCourse.totalQuestion = cursor.getInt(cursor.getColumnIndex("total_question"));
            currentCourse.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
            currentCourse.completeNum = cursor.getInt(cursor.getColumnIndex("complete_num"));
            currentCourse.rightNum = cursor.getInt(cursor.getColumnIndex("right_num"));
            currentCourse.wrongNum = cursor.getInt(cursor.getColumnIndex("wrong_num"));
            courseList.add(currentCourse);
        }
        cursor.close();
        database.close();
        return courseList;
    }

    public final void clearAll() {
        SQLiteDatabase database = this.helper.getWritableDatabase();
        database.execSQL("delete from mycourse");
        database.close();
    }

    /**
     * Inserts the course only when no row has its course_id. Unlike FormDao.saveIfNew, the
     * counters are copied from the CourseStat as given, so a course can start with non-zero
     * totals. A repeated call leaves the stored row unchanged.
     */
    public final void saveIfNew(CourseStat courseStat) {
        List courseList = new ArrayList();
        courseList = findByCourseId(courseStat.courseId);
        if (courseList.size() <= 0) {
            SQLiteDatabase database = this.helper.getWritableDatabase();
            database.execSQL("insert into mycourse(course_type_id,course_type_name,name,id,course_id,total_question,complete_num,right_num,wrong_num) values(?,?,?,?,?,?,?,?,?)", new Object[]{courseStat.courseTypeId, courseStat.courseTypeName, courseStat.name, courseStat.id, courseStat.courseId, Integer.valueOf(courseStat.totalQuestion), Integer.valueOf(courseStat.completeNum), Integer.valueOf(courseStat.rightNum), Integer.valueOf(courseStat.wrongNum)});
            database.close();
        }
    }

    /**
     * Removes only the mycourse row; form rows of the same course are untouched here.
     */
    public final void deleteByCourseId(String courseId) {
        SQLiteDatabase database = this.helper.getWritableDatabase();
        database.execSQL("delete from mycourse where course_id=?", new Object[]{courseId});
        database.close();
    }

    /**
     * Moves count from wrong_num to right_num. For example, wrong 4, right 1 and count 3
     * gives wrong 1, right 4. A negative count moves the other way.
     */
    public final void transferWrongToRight(String id, int count) {
        SQLiteDatabase database = this.helper.getWritableDatabase();
        // Matches on id, whereas recordAnswer and the lookups match on course_id.
        database.execSQL("update mycourse set wrong_num=wrong_num-" + count + ",right_num=right_num+" + count + " where id=?", new Object[]{id});
        database.close();
    }

    /**
     * Same counter rules as FormDao.recordAnswer, keyed on course_id: right with isFav 0 adds to
     * complete_num and right_num, right with isFav 1 moves one from wrong_num to right_num,
     * anything else adds to complete_num and wrong_num. For example complete 10, right 8, wrong 2
     * with answerRight 1 and isFav 1 gives right 9, wrong 1, complete still 10.
     */
    public final void recordAnswer(String courseId, int answerRight, int isFav) {
        SQLiteDatabase database = this.helper.getWritableDatabase();
        if ((answerRight == 1) && (isFav == 0)) {
            database.execSQL("update mycourse set complete_num=complete_num+1,right_num=right_num+1 where course_id=?", new Object[]{courseId});
        } else if ((answerRight == 1) && (isFav == 1)) {
            List formList = new ArrayList();
            formList = findByCourseId(courseId);
            CourseStat chapter = new CourseStat();
            // get(0) throws IndexOutOfBoundsException when no row has this course_id; only the
            // first row is consulted if several exist.
            chapter = (CourseStat) formList.get(0);
            // A wrong_num of zero or less leaves the row unchanged, so wrong_num cannot drop below
            // zero on this path.
            if (chapter.wrongNum <= 0) {
                return;
            }
            // findByCourseId closed the connection, so the update reopens it and the close below
            // ends it.
            database = this.helper.getWritableDatabase();
            database.execSQL("update mycourse set wrong_num=wrong_num-1,right_num=right_num+1 where course_id=?", new Object[]{courseId});
        } else {
            database.execSQL("update mycourse set complete_num=complete_num+1,wrong_num=wrong_num+1 where course_id=?", new Object[]{courseId});
        }
        database.close();
    }

    /**
     * Returns all course rows sorted by course_id. The column is varchar, so the order is textual:
     * "10" sorts before "9".
     */
    public final List findAll() {
        SQLiteDatabase database = this.helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from mycourse order by course_id", null);
        List courseList = new ArrayList();
        while (cursor.moveToNext()) {
            CourseStat currentCourse = new CourseStat();
            currentCourse.courseTypeId = cursor.getString(cursor.getColumnIndex("course_type_id"));
            currentCourse.courseTypeName = cursor.getString(cursor.getColumnIndex("course_type_name"));
            currentCourse.name = cursor.getString(cursor.getColumnIndex("name"));
            currentCourse.id = cursor.getString(cursor.getColumnIndex("id"));
            currentCourse.totalQuestion = cursor.getInt(cursor.getColumnIndex("total_question"));
            currentCourse.courseId = cursor.getString(cursor.getColumnIndex("course_id"));
            currentCourse.completeNum = cursor.getInt(cursor.getColumnIndex("complete_num"));
            currentCourse.rightNum = cursor.getInt(cursor.getColumnIndex("right_num"));
            currentCourse.wrongNum = cursor.getInt(cursor.getColumnIndex("wrong_num"));
            courseList.add(currentCourse);
        }
        cursor.close();
        database.close();
        return courseList;
    }
}
