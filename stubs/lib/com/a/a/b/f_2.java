/*
 * Stand-in for the shrunk image loader: hands on to Universal Image Loader's ImageLoader.
 */
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class f_2 {
    private static final f_2 instance = new f_2();

    /** The one loader. */
    public static f_2 a() {
        return instance;
    }

    /** init: the first configuration stays. */
    public final void a(g configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** displayImage */
    public final void a(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }
}
