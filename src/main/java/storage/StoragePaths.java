package storage;

import android.content.Context;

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
}
