/*
 * Lays its children out side by side, each one page wide, and pages through them by touch. A drag
 * scrolls live from the current page. On release, snapToPage moves to a neighbour if the drag
 * passed half a width, clamps to the children present, starts the Scroller and tells the
 * PageListener. computeScroll then steps the scroll along the Scroller on each redraw.
 */
package com.calnevel.james.exambank.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.calnevel.james.exambank.app.PageListener;

/**
 * 横向分页布局：每个子视图占满一页，滑动松手后停在最近的一页，并通知 PageListener。
 */
public class MyScrollLayout extends ViewGroup {
    private final Scroller scroller;
    private PageListener pageListener;
    private int currentPage = 0;
    /**
     * X of the last down event, recorded by either touch callback and used as the origin of every
     * drag.
     */
    private float downX;

    public MyScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets the layout's own specs, so every page measures to the same size as
            // the layout.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans i*width to (i+1)*width; with width 1080, child 2 sits from 2160 to
            // 3240.
            child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // Because moves are taken here, a drag that starts on a child reaches onTouchEvent without
        // its down event, so downX is caught at this point as well.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The scroll follows the finger from the page origin: on page 1 at width 1080, a
                // finger 200 px left of downX gives scrollX 1280.
                scrollTo(currentPage * getWidth() + (int) (downX - event.getX()), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 滑过半页即翻到相邻的一页
                int page = currentPage;
                float dx = downX - event.getX();
                // The threshold uses integer half width: at 1080, dx 600 goes to the next page and
                // dx 500 snaps back to the same one.
                if (dx > getWidth() / 2) {
                    page++;
                } else if (-dx > getWidth() / 2) {
                    page--;
                }
                snapToPage(page);
                break;
            default:
                break;
        }
        return true;
    }

    private void snapToPage(int page) {
        // Clamps to the children present; with no children, min gives -1 and max lifts it to 0.
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        scroller.startScroll(getScrollX(), 0, page * getWidth() - getScrollX(), 0, 300);
        currentPage = page;
        invalidate();
        if (pageListener != null) {
            // Called on every release, even when the drag snapped back to the same page.
            pageListener.onIndexChanged(page);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
