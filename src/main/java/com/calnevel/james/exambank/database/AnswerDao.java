/*
 * Reads, inserts and wipes rows of the answer table, mapping each row to a ChoiceOption. Every
 * method opens the database through its own DatabaseHelper and closes it before returning, so no
 * connection is held between calls.
 */
package com.calnevel.james.exambank.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calnevel.james.exambank.model.ChoiceOption;

import java.util.ArrayList;
import java.util.List;

public final class AnswerDao {
    private final String tableName = "answer";
    private DatabaseHelper helper;

    public AnswerDao(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    /**
     * Returns every answer row whose question_id matches, in table order, or an empty list when
     * none do. value is read from question_id, label from content and text from answer.
     */
    public final List findByQuestionId(String questionId) {
        SQLiteDatabase database = this.helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from answer where question_id=?", new String[]{questionId});
        List options = new ArrayList();
        Log.e("tag", "===============error question option id====" + questionId);
        while (cursor.moveToNext()) {
            ChoiceOption option = new ChoiceOption();
            option.value = cursor.getString(cursor.getColumnIndex("question_id"));
            option.label = cursor.getString(cursor.getColumnIndex("content"));
            option.text = cursor.getString(cursor.getColumnIndex("answer"));
            options.add(option);
        }
        cursor.close();
        database.close();
        return options;
    }

    public final void clearAll() {
        SQLiteDatabase database = this.helper.getWritableDatabase();
        database.execSQL("delete from answer");
        database.close();
    }

    public final void insert(ChoiceOption answer) {
        SQLiteDatabase database = this.helper.getWritableDatabase();
        // value fills both the id and question_id columns, so findByQuestionId later finds the
        // option by that same value.
        database.execSQL("insert into answer(id,question_id,content,answer) values(?,?,?,?)", new Object[]{answer.value, answer.value, answer.label, answer.text});
        database.close();
    }
}
