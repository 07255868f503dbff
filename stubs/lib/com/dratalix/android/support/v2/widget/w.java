/*
 * Stand-in for the pager adapter base of the shrunk pager library: subclasses make one page per
 * item with a(Object, int); paging is support-v4's PagerAdapter.
 */
package com.dratalix.android.support.v2.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class w extends PagerAdapter {
    public Context a;
    public LayoutInflater b;
    private List items = new ArrayList();

    public w(Context context) {
        this.a = context;
        this.b = LayoutInflater.from(context);
    }

    /** The items, one page each. */
    public final void a(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** The page count. */
    public final int a() {
        return items.size();
    }

    /** The page of one item. */
    public abstract View a(Object item, int position);

    @Override
    public final int getCount() {
        return a();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = a(items.get(position), position);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        return view == page;
    }
}
