/*
 * Plain holder for a paper: ids and totals are stored as strings, and answer tallies as ints.
 */
package com.calnevel.james.exambank.model;

/**
 * 试卷（章节）及其答题统计
 */
public final class Chapter {
    public String id;
    public String courseId;
    public String type;
    public String title;
    public String totalQuestion;
    public String download;
    public int completeNum;
    public int rightNum;
    public int wrongNum;
}
