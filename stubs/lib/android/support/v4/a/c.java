/*
 * Stand-in for the shrunk support library's parcel creator callbacks (support-v4's
 * ParcelableCompatCreatorCallbacks under its short names).
 */
package android.support.v4.a;

import android.os.Parcel;

public interface c {
    Object a(Parcel source, ClassLoader loader);

    Object[] a(int size);
}
