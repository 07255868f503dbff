/*
 * Plain holder for one practice answer record; every field, including right and process, is stored
 * as a string.
 */
package com.calnevel.james.exambank.model;

/**
 * 练习记录
 */
public final class ExamRecord {
    public String id;
    public String courseId;
    public String formId;
    public String questionId;
    public String right;
    public String myAnswer;
    public String process;
    public String currentItem;
}
