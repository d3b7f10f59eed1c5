// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the cache of picked images. Each
// result's copies go into their own folder (named by time) under the app's cache dir.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    /** The folder holding one folder of copies per result. */
    public static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_cache");
    }

    /**
     * Deletes the copies of earlier results. The newest result's folder stays, because callers
     * clean up right after reading a result while its upload may still be reading the files.
     */
    public static void deleteCacheDirFile(Context context) {
        File[] dirs = cacheDir(context).listFiles();
        if (dirs == null) return;
        long newest = 0;
        for (File dir : dirs) newest = Math.max(newest, stamp(dir));
        for (File dir : dirs) {
            if (stamp(dir) == newest) continue;
            File[] files = dir.listFiles();
            if (files != null) for (File file : files) file.delete();
            dir.delete();
        }
    }

    private static long stamp(File dir) {
        try {
            return Long.parseLong(dir.getName());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
