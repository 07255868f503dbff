/*
 * Stand-in for the ViewPager of the shrunk pager library the app carried: its short names hand on
 * to support-v4's ViewPager.
 */
package com.dratalix.android.support.v2.widget;

import android.content.Context;
import android.os.Parcel;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;

public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setAdapter */
    public final void a(PagerAdapter adapter) {
        setAdapter(adapter);
    }

    /** setCurrentItem */
    public final void a(int item) {
        setCurrentItem(item);
    }

    /** getCurrentItem */
    public final int a() {
        return getCurrentItem();
    }

    static class SavedState extends View.BaseSavedState {
        SavedState(Parcel source, ClassLoader loader) {
            super(source);
        }
    }
}
