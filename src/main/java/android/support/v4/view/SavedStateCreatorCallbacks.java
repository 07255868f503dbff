/*
 * Supplies the ParcelableCompatCreatorCallbacks for ViewPager.SavedState, so the support library's
 * compat creator can restore pager state. newArray's slots start null; for example, newArray(3)
 * gives three null entries.
 */
package android.support.v4.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Rebuilds ViewPager.SavedState from a parcel with the given class loader, and makes typed arrays
 * of the requested size.
 */
final class SavedStateCreatorCallbacks
  implements ParcelableCompatCreatorCallbacks
{
  @Override
  public final Object createFromParcel(Parcel paramParcel, ClassLoader paramClassLoader)
  {
    return new ViewPager.SavedState(paramParcel, paramClassLoader);
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return new ViewPager.SavedState[paramInt];
  }
}
