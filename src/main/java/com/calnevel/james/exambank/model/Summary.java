/*
 * Plain holder of six string fields for a summary entry, with no behaviour.
 */
package com.calnevel.james.exambank.model;

public final class Summary {
    public String id;

    public String courseTypeId;

    public String subtitle;

    public String name;

    public String totalQuestion;

    public String sixth;
}
