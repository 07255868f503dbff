package com.calnevel.james.exambank.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calnevel.james.exambank.model.ChoiceOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call opens and closes the database, and the helper reopens it on the next call.
 */
public final class AnswerDao {
    private final String tableName = "answer";
    private DatabaseHelper helper;

    public AnswerDao(Context paramContext) {
        this.helper = new DatabaseHelper(paramContext);
    }

    /**
     * Returns an empty list when no option is stored for the question.
     */
    public final List findByQuestionId(String paramString) {
        SQLiteDatabase localSQLiteDatabase = this.helper.getReadableDatabase();
        Cursor localCursor = localSQLiteDatabase.rawQuery("select * from answer where question_id=?", new String[]{paramString});
        List localArrayList = new ArrayList();
        Log.e("tag", "===============error question option id====" + paramString);
        while (localCursor.moveToNext()) {
            ChoiceOption localAnswer = new ChoiceOption();
            // The question id is read back into value, matching how insert stores it.
            localAnswer.value = localCursor.getString(localCursor.getColumnIndex("question_id"));
            localAnswer.label = localCursor.getString(localCursor.getColumnIndex("content"));
            localAnswer.text = localCursor.getString(localCursor.getColumnIndex("answer"));
            localArrayList.add(localAnswer);
        }
        localCursor.close();
        localSQLiteDatabase.close();
        return localArrayList;
    }

    public final void clearAll() {
        SQLiteDatabase localSQLiteDatabase = this.helper.getWritableDatabase();
        localSQLiteDatabase.execSQL("delete from answer");
        localSQLiteDatabase.close();
    }

    public final void insert(ChoiceOption answer) {
        SQLiteDatabase localSQLiteDatabase = this.helper.getWritableDatabase();
        // value is written to both id and question_id, so options are grouped by their value
        // field.
        localSQLiteDatabase.execSQL("insert into answer(id,question_id,content,answer) values(?,?,?,?)", new Object[]{answer.value, answer.value, answer.label, answer.text});
        localSQLiteDatabase.close();
    }
}
