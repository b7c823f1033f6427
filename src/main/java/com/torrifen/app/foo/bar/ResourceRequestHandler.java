/*
 * Loads bitmaps from app resources, accepting requests that carry a non-zero resourceId or a uri
 * with the android.resource scheme. load resolves the Resources and the numeric id through
 * ResourceUtils, decodes the image and marks the result as loaded from disk. When a target size is
 * set, the image is decoded twice: once to read its bounds and once with the computed sample size.
 */
package com.torrifen.app.foo.bar;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.IOException;

class ResourceRequestHandler extends RequestHandler {
    private final Context context;

    ResourceRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(ImageRequest data) {
        // A non-zero resourceId is enough, whatever the uri holds.
        if (data.resourceId != 0) {
            return true;
        }
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.uri.getScheme());
    }

    @Override
    public Result load(ImageRequest data) throws IOException {
        Resources res = ResourceUtils.getResources(context, data);
        int id = ResourceUtils.getResourceId(res, data);
        return new Result(decodeResource(res, id, data), ImageLoader.LoadedFrom.DISK);
    }

    private static Bitmap decodeResource(Resources resources, int id, ImageRequest data) {
        final BitmapFactory.Options options = createBitmapOptions(data);
        // Only when options ask for bounds-only decoding: this first pass returns no bitmap, only
        // fills outWidth and outHeight for the sample size calculation.
        if (isJustDecodeBounds(options)) {
            BitmapFactoryInstrumentation.decodeResource(resources, id, options);
            calculateSampleSizeFromOptions(data.targetWidth, data.targetHeight, options, data);
        }
        // Reuses the same options, which by now have inJustDecodeBounds cleared, or are null for a
        // plain full-size decode.
        return BitmapFactoryInstrumentation.decodeResource(resources, id, options);
    }
}
