/*
 * Builds one Volley ImageLoader, backed by a least-recently-used bitmap cache, and hands that same
 * instance to every caller. init must run first, which MyApplication.onCreate does; until then
 * getImageLoader returns null.
 */
package com.cyrano.tvlauncher.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley ImageLoader for the whole app, with its request queue and a memory cache of bitmaps.
 */
public class ImageLoaderProvider {
    private static ImageLoader imageLoader;

    static void init(Context context) {
        // The cache limit is an eighth of the heap limit, measured in bytes because sizeOf returns
        // each bitmap's byte count; with a 256 MB heap limit that gives 32 MB, and the least
        // recently used bitmaps are evicted beyond it.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
                (int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
        imageLoader = new ImageLoader(Volley.newRequestQueue(context), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }
}
