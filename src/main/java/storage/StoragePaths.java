package storage;

import android.content.Context;

import com.zt.commonlib.base.BaseApplication;

import java.io.File;

/**
 * The app's own directory for files it keeps between starts (cookies, downloads in progress).
 */
public final class StoragePaths {
    private StoragePaths() {
    }

    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A path for a new picture in the app folder's "images" (made if missing); nothing is written. */
    public static String newImagePath(Context context) {
        File dir = new File(getAppDir(context), "images");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** A path for a new file with this extension (".jpg") in the app's cache folder; nothing is written. */
    public static String buildCachePath(String extension) {
        File dir = BaseApplication.getContext().getCacheDir();
        return new File(dir, "cache_" + System.nanoTime() + extension).getAbsolutePath();
    }
}
