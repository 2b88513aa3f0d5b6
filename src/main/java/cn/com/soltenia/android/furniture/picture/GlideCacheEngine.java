/*
 * Supplies the picture library with a local file path for an image URL by delegating to
 * ImageCacheUtils.getCacheFileTo4x, which fetches the file through Glide. createCacheEngine hands
 * out one shared instance, and the constructor is private.
 */
package cn.com.soltenia.android.furniture.picture;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 说明: 缓存本地资源
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private final static int GLIDE_VERSION = 4;

    private static GlideCacheEngine instance;

    private GlideCacheEngine() {
    }

    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        // When the fetch fails the helper returns null, which is turned into an empty string here
        // rather than passed on as null.
        return cacheFile != null ? cacheFile.getAbsolutePath() : "";
    }

    /**
     * Creates glide engine single instance
     */
    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

}
