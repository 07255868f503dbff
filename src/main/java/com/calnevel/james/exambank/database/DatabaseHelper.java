/*
 * Defines the schema of the exam bank database file and opens it. Five tables hold form, mycourse,
 * practices, question and answer rows, each with an INTEGER PRIMARY KEY _id followed by varchar
 * columns. Every DAO builds its own helper and opens and closes the database on each call.
 */
package com.calnevel.james.exambank.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;
    private final String formTable = "form";
    private final String mycourseTable = "mycourse";
    private final String practicesTable = "practices";
    private final String questionTable = "question";
    private final String answerTable = "answer";

    public DatabaseHelper(Context context)
    {
        this(context, "exambank.db");
    }

    private DatabaseHelper(Context context, String name) {
        // Schema version 15: an existing file with a lower version goes through onUpgrade on first
        // open, and a missing file goes through onCreate.
        super(context, name, null, 15);
        // Opening here, in the constructor, runs creation or upgrade as soon as a helper is built
        // rather than on a DAO's first query.
        this.database = getReadableDatabase();
    }

    public final void onCreate(SQLiteDatabase db)
    {
        db.execSQL("create table if not exists form(_id INTEGER PRIMARY KEY,id varchar,course_id varchar,type varchar,title varchar,download varchar,total_question varchar,complete_num varchar,right_num varchar,wrong_num varchar);");
        // The index statements have no "if not exists"; they only run on a new file or after
        // onUpgrade has dropped the tables, and dropping a table drops its indexes too.
        db.execSQL("create index form_course_id on form(course_id);");

        db.execSQL("create table if not exists question(_id INTEGER PRIMARY KEY,type varchar,title varchar,id varchar,question_id varchar,course_id varchar,form_id varchar,answer varchar,uanswer varchar,analysis varchar,order_num varchar,is_fav varchar,error_num varchar,imgs varchar,total varchar);");
        db.execSQL("create index question_question_id on question(question_id,form_id);");
        db.execSQL("create table if not exists answer(_id INTEGER PRIMARY KEY,id varchar,question_id varchar,content varchar,answer varchar);");
        db.execSQL("create index answer_question_id on answer(question_id);");
        db.execSQL("create table if not exists mycourse(_id INTEGER PRIMARY KEY,course_type_id varchar,course_type_name varchar,name varchar,id varchar,course_id varchar,total_question varchar,complete_num varchar,right_num varchar,wrong_num varchar);");
        db.execSQL("create table if not exists practices(_id INTEGER PRIMARY KEY,id varchar,course_id varchar,form_id varchar,right varchar,process varchar,myanswer varchar,current_item varchar,question_id varchar);");
        db.execSQL("create index practices_form_id on practices(form_id);");
    }

    /**
     * Any upgrade drops every table and rebuilds the schema, so all stored rows are lost; no data
     * is carried across versions.
     */
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        db.execSQL("DROP TABLE IF EXISTS practices");
        db.execSQL("DROP TABLE IF EXISTS form");
        db.execSQL("DROP TABLE IF EXISTS mycourse");
        db.execSQL("DROP TABLE IF EXISTS question");
        db.execSQL("DROP TABLE IF EXISTS answer");
        onCreate(db);
    }
}
