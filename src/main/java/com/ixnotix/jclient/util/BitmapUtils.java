package com.ixnotix.jclient.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static Bitmap decodeBitmapFromFile(File file, int reqWidth, int reqHeight) {
        return decodeBitmapFromFile(file.getAbsolutePath(), reqWidth, reqHeight);
    }

    /**
     * Decodes the picture sampled down by a power of two, so that it is still at least the asked
     * size; null when the file is no picture.
     */
    public static Bitmap decodeBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as a JPEG into folder/name; null when there is no bitmap or it can't be
     * written.
     */
    public static File saveToFile(Bitmap bitmap, File folder, String name) {
        if (bitmap == null) {
            return null;
        }
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            Logger.e("BitmapUtils", e.getMessage());
            return null;
        }
    }
}
