/*
 * List with pull-to-refresh handled on the touch path. onTouchEvent records where a touch starts
 * and, on release, starts a refresh if the list is at the top, nothing is refreshing yet and the
 * finger moved down far enough. The refreshing flag blocks new refreshes until the owner calls
 * onRefreshComplete.
 */
package com.calnevel.james.exambank.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新列表。刷新提示是列表的第一行（header），所以列表项的点击位置比数据下标大 1。
 */
public class MyListView extends ListView {
    // 下拉超过这个距离（像素）松手即刷新
    private static final int PULL_DISTANCE = 80;

    private final TextView headerView;
    private RefreshListener refreshListener;
    private boolean refreshing = false;
    private float downY;

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new TextView(context);
        headerView.setText("下拉刷新");
        headerView.setPadding(0, 20, 0, 20);
        // The false flag makes the header unselectable, so taps on it give no item click.
        addHeaderView(headerView, null, false);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerView.setText("下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!refreshing && refreshListener != null && getFirstVisiblePosition() == 0
                        && event.getY() - downY > PULL_DISTANCE) {
                    refreshing = true;
                    headerView.setText("正在刷新…");
                    refreshListener.onRefresh();
                }
                break;
            default:
                break;
        }
        // super still gets every event, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(event);
    }
}
