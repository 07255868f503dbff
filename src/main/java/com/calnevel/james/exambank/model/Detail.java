/*
 * Plain holder of four string fields with no behaviour.
 */
package com.calnevel.james.exambank.model;

public final class Detail {
    public String id;

    public String title;

    public String content;

    public String createTime;
}
