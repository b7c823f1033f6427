/*
 * Defines the contract for loaders that turn an image request into a bitmap, plus shared decode
 * helpers. Subclasses choose their requests in canHandle and build a Result in load; the retry and
 * cache hooks default to no retry and no cache skip. The static helpers support a two-pass decode:
 * createBitmapOptions turns on bounds-only decoding when a target size is set, and a first decode
 * fills outWidth and outHeight. calculateSampleSize then sets inSampleSize and turns bounds-only
 * off, so a second decode with the same options yields pixels.
 */
package com.torrifen.app.foo.bar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;

/**
 * Base for loaders that turn a Request into a Bitmap: canHandle picks the requests a
 * subclass accepts and load decodes them.
 */
public abstract class RequestHandler {
    /**
     * Immutable value returned by load, pairing the bitmap with where it came from and a rotation
     * value.
     */
    public static final class Result {
        private final Picasso.LoadedFrom loadedFrom;
        private final Bitmap bitmap;
        private final int   exifRotation;

        /**
         * Callers outside the package can't set the rotation; it is fixed at 0 here.
         */
        public Result(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            this(bitmap, loadedFrom, 0);
        }

        Result(Bitmap bitmap, Picasso.LoadedFrom loadedFrom, int exifRotation) {
            this.bitmap = bitmap;
            this.loadedFrom = loadedFrom;
            this.exifRotation = exifRotation;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Picasso.LoadedFrom getLoadedFrom() {
            return loadedFrom;
        }

        int getExifRotation() {
            return exifRotation;
        }
    }

    public abstract boolean canHandle(Request imageRequest);

    public abstract Result load(Request imageRequest) throws IOException;

    int getRetryCount() {
        return 0;
    }

    boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        return false;
    }

    boolean isCacheSkipped() {
        return false;
    }

    /**
     * Returns null when the request has neither a target size nor a config, which means a default
     * decode, so callers must accept null options.
     */
    static BitmapFactory.Options createBitmapOptions(Request data) {
        final boolean justBounds = data.hasSize();
        final boolean hasConfig = data.config != null;
        BitmapFactory.Options options = null;
        if (justBounds || hasConfig) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = justBounds;
            if (hasConfig) {
                options.inPreferredConfig = data.config;
            }
        }
        return options;
    }

    static boolean isJustDecodeBounds(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    /**
     * Reads the dimensions filled in by a bounds-only decode, so it must be called after that
     * decode has run.
     */
    static void calculateSampleSizeFromOptions(int requestWidth, int requestHeight, BitmapFactory.Options options, Request data) {
        calculateSampleSize(requestWidth, requestHeight, options.outWidth, options.outHeight, options, data);
    }

    /**
     * A 1000x800 image with a 200x200 target gives widthRatio 5 and heightRatio 4, so centerInside
     * picks 5 and otherwise 4. When one target side is 0, only the other side's ratio counts. An
     * image no larger than the target in either side keeps sample size 1.
     */
    static void calculateSampleSize(int requestWidth, int requestHeight, int width, int height, BitmapFactory.Options options, Request data) {
        int sampleSize = 1;
        if (height > requestHeight || width > requestWidth) {
            if (requestHeight == 0) {
                sampleSize = (int) Math.floor((float) width / requestWidth);
            } else if (requestWidth == 0) {
                sampleSize = (int) Math.floor((float) height / requestHeight);
            } else {
                final int heightRatio = (int) Math.floor((float) height / requestHeight);
                final int widthRatio = (int) Math.floor((float) width / requestWidth);
                sampleSize = data.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }
}
