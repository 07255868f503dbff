/*
 * A single no-argument callback that its implementer runs when a refresh is requested.
 */
package com.calnevel.james.exambank.ui;

/**
 * 下拉刷新回调
 */
public interface RefreshListener {
    void onRefresh();
}
