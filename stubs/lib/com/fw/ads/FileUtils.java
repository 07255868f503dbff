/*
 * Stand-in for the ad SDK's file helper.
 */
package com.fw.ads;

import android.content.Context;

import java.io.File;

final class FileUtils {
    private static Context context;

    static void init(Context appContext) {
        context = appContext;
    }

    static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
