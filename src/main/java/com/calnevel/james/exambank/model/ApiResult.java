/*
 * Holds a reply's code and message; callers treat code 0 as success.
 */
package com.calnevel.james.exambank.model;

public final class ApiResult {
    /**
     * 代码
     */
    public int code;

    /**
     * 消息
     */
    public String message;
}
