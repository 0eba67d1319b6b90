/*
 * PictureSelector's crop step as a plain centre-square crop (no crop screen): each chosen image is
 * cut to the largest centred square and written as JPEG next to the destination PictureSelector
 * gave, and the result is handed back to the picker's fragment the way a crop screen's result
 * arrives (one image: the output Uri; several: a JSON list of output paths). The work runs off the
 * main thread; the result is delivered on it.
 */
package engine;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCropEngine implements CropFileEngine {
    /** Longest side an image is decoded at before cropping. */
    private static final int MAX_SIDE = 2048;
    /**
     * A single background thread runs the crops one at a time in the order they are submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // The resolver and the main-thread Handler are taken on the calling thread before the work
        // starts; requireContext throws if the fragment is already detached.
        ContentResolver resolver = fragment.requireContext().getContentResolver();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Intent data = new Intent();
            int resultCode;
            try {
                // When there is no list or only one image, srcUri is cropped straight into
                // destinationUri.
                if (dataSource == null || dataSource.size() <= 1) {
                    int[] size = cropToSquare(resolver, srcUri, destinationUri);
                    data.putExtra("output", destinationUri);
                    data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size[0]);
                    data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size[1]);
                    // The output is square, so the aspect ratio is always 1.
                    data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
                } else {
                    // Outputs go into destinationUri's directory. The third image, for example,
                    // gets CROP_<millis>_2.jpg, and the index keeps names distinct when the
                    // milliseconds repeat.
                    File dir = new File(destinationUri.getPath()).getParentFile();
                    JSONArray outputs = new JSONArray();
                    for (int i = 0; i < dataSource.size(); i++) {
                        File out = new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg");
                        // A failing image throws out of the loop, so the result is an error with
                        // no partial list.
                        int[] size = cropToSquare(resolver, toUri(dataSource.get(i)), Uri.fromFile(out));
                        JSONObject item = new JSONObject();
                        item.put("outPutPath", out.getAbsolutePath());
                        item.put("imageWidth", size[0]);
                        item.put("imageHeight", size[1]);
                        item.put("offsetX", 0);
                        item.put("offsetY", 0);
                        item.put("aspectRatio", 1.0);
                        outputs.put(item);
                    }
                    data.putExtra("output", outputs.toString());
                }
                resultCode = Activity.RESULT_OK;
            } catch (Exception e) {
                data.putExtra(Crop.EXTRA_ERROR, e);
                resultCode = Crop.RESULT_CROP_ERROR;
            }
            // The value is copied to a final local so that the posted lambda can capture it.
            int result = resultCode;
            main.post(() -> {
                // The result is skipped if the fragment was removed while the crop ran, so it
                // never reaches a detached fragment.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, result, data);
                }
            });
        });
    }

    private static Uri toUri(String source) {
        if (source.startsWith("content://") || source.startsWith("file://")) {
            return Uri.parse(source);
        }
        return Uri.fromFile(new File(source));
    }

    /**
     * Writes the centred square of source to destination; returns its width and height.
     */
    private static int[] cropToSquare(ContentResolver resolver, Uri source, Uri destination) throws IOException {
        // The first pass reads only the dimensions, so the sample size is chosen before any pixels
        // are allocated.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while half the scaled longest side is still at least MAX_SIDE.
        // For a 5000 px side: 5000/2=2500 ≥ 2048 gives 2, then 5000/4=1250 stops, so it decodes at
        // about 2500. If reading the bounds fails, outWidth is -1, the loop never runs, and the
        // null decode below throws.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets centre the square: a 3000 by 2000 bitmap gives side 2000 at x 500, y 0.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        OutputStream os;
        if ("file".equals(destination.getScheme())) {
            File out = new File(destination.getPath());
            File parent = out.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            os = new FileOutputStream(out);
        } else {
            os = resolver.openOutputStream(destination);
        }
        try (OutputStream stream = os) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // The crop is square, so the side is returned as both the width and the height.
        return new int[]{side, side};
    }
}
