/*
 * Loads images from URLs into ImageViews. showImage starts a new background thread, which fetches
 * the bitmap through getCachedBitmap and then hands it to the activity's UI thread for display.
 * getCachedBitmap serves from a static soft-reference cache keyed by URL and falls back to
 * downloadBitmap over HttpURLConnection. getFilePathFromUri separately resolves a content URI to
 * the file path in its MediaStore DATA column.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.weldetix.hasvirtuous.SettingsStore;
import com.weldetix.immediatelambiocfn.canteringfundtatic.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageLoader {
    /**
     * Shared across all callers and threads. An entry can lose its bitmap when the garbage
     * collector clears the soft reference.
     */
    private static HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

    /**
     * 获取网络图片
     */
    public static void showImage(final Activity activity, final String url, final ImageView imageView) {

        // Each call creates its own thread, so several calls mean several concurrent downloads,
        // with no cancellation.
        Runnable loadImage = new Runnable() {

            @Override
            public void run() {
                // The checks run on the worker thread; bad arguments are only logged, and the view
                // is left unchanged.
                if (TextUtils.isEmpty(url) || imageView == null) {
                    Logger.error("vrggylszoshowImage url or img null");
                    return;
                }
                final Bitmap bitmap = getCachedBitmap(url);
                if (bitmap == null) {
                    Logger.error("vrggylszoshowImage bitmap null");
                    return;
                }
                // Views may only be touched on the UI thread, so setting the bitmap is posted back
                // to it. The activity and view stay referenced until this runs.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        };
        new Thread(loadImage).start();

    }

    /**
     * 从本地或者网络上获取图片
     */
    public static Bitmap getCachedBitmap(String url) {
        Bitmap bitmap = null;
        try {
            // A cleared soft reference yields null here, which leads to a new download below.
            if (bitmapCache.containsKey(url)) {
                Log.i("BitmapLoader", "vrggylszoimageCache");
                bitmap = bitmapCache.get(url).get();
            }
            if (bitmap == null) {
                Log.i("BitmapLoader", "vrggylszoloadNetBitmao");
                bitmap = downloadBitmap(url);
                if (bitmap != null) {
                    bitmapCache.put(url, new SoftReference<Bitmap>(bitmap));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 网络获取图片
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String getFilePathFromUri(Uri uri, String selection, Activity activity) {
        String path = null;
        // A null projection asks for all columns; only the first row is read.
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            // Path stays null when the query returns no cursor or no rows.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                SettingsStore.getInstance().computeScale(new ArrayList<>());
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
