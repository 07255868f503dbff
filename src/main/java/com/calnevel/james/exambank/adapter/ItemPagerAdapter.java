/*
 * Base pager adapter with one page per list item. setItems swaps the list and notifies the pager,
 * instantiateItem gets the page from the subclass's createPage and adds it to the container, and
 * destroyItem removes it. The page view itself is the key object the pager keeps, which is why
 * isViewFromObject compares by identity.
 */
package com.calnevel.james.exambank.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the question pagers: subclasses make one page per item with createPage(Object, int);
 * paging is support-v4's PagerAdapter.
 */
public abstract class ItemPagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    private List items = new ArrayList();

    public ItemPagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** The items, one page each. */
    public final void setItems(List items) {
        // The list is kept as given, not copied, so later edits by the caller need another
        // notifyDataSetChanged; a null list makes getCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    /** The page of one item. */
    public abstract View createPage(Object item, int position);

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = createPage(items.get(position), position);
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
