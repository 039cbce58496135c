/*
 * Returns a bitmap for a URL. It serves the bitmap from a static in-memory cache of soft
 * references when it can; otherwise it downloads and decodes the image on the calling thread and
 * caches the result.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

public class BitmapLoader {

    private static HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * 从本地或者网络上获取图片
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bitmap = null;
        if (bitmapCache.containsKey(url)) {
            Log.i("BitmapLoader", "imageCache");
            // The garbage collector may have cleared the soft reference, leaving null, which falls
            // through to a fresh download.
            bitmap = bitmapCache.get(url).get();
        }
        if (bitmap == null) {
            Log.i("BitmapLoader", "vrggylszoloadNetBitmao");
            bitmap = downloadBitmap(url);
            // Failed downloads are not cached, so the next call for the same URL tries the network
            // again.
            if (bitmap != null) {
                bitmapCache.put(url, new SoftReference<Bitmap>(bitmap));
            }
        }
        return bitmap;
    }

    private static Bitmap downloadBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            InputStream in = (InputStream) url.openConnection().getContent();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            return bitmap;
        }
        return bitmap;
    }
}
