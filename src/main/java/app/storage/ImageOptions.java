package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where downloaded images are written before they go to the album: a new file per download in the
 * app's pictures folder (its files folder when there is no external storage).
 */
public final class ImageOptions {

    private ImageOptions() {
    }

    public static String getDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, "download_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
