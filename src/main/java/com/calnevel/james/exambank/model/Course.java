/*
 * Plain holder for one course parsed from the course list reply.
 */
package com.calnevel.james.exambank.model;

public final class Course {
    public String courseNum;

    /**
     * 课程编号ID
     */
    public String id;

    /**
     * 课程名
     */
    public String name;
}
