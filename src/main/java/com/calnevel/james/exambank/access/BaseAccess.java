/*
 * Gives every access subclass its own HttpUtil, created at construction.
 */
package com.calnevel.james.exambank.access;

public class BaseAccess {
    protected HttpUtil client = null;

    public BaseAccess() {
        this.client = new HttpUtil();
    }
}
