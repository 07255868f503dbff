/*
 * Plain holder for one of the user's courses with its totals and answer tallies. All counts are
 * kept as ints, unlike Chapter's string totalQuestion.
 */
package com.calnevel.james.exambank.model;

/**
 * 我的课程及其答题统计
 */
public final class CourseStat {
    public String id;
    public String courseId;
    public String name;
    public String courseTypeId;
    public String courseTypeName;
    public int totalQuestion;
    public int completeNum;
    public int rightNum;
    public int wrongNum;
    public int downloadedCount;
    public int doneCount;
    public int remainingTime;
}
