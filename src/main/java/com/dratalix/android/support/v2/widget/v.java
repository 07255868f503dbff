package com.dratalix.android.support.v2.widget;

import android.os.Parcel;

/**
 * Rebuilds ViewPager.SavedState from a parcel with the given class loader, and makes typed arrays
 * of the requested size.
 */
final class v
  implements android.support.v4.a.c
{
  @Override
  public final Object a(Parcel paramParcel, ClassLoader paramClassLoader)
  {
    return new ViewPager.SavedState(paramParcel, paramClassLoader);
  }

  @Override
  public final Object[] a(int paramInt)
  {
    return new ViewPager.SavedState[paramInt];
  }
}
