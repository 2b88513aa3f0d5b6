/*
 * Turns an image URL into a File from Glide's download cache, using two forms of the Glide request
 * chain. Both methods wait for the request to finish and catch every Exception, printing its stack
 * trace and returning null, so callers check for null instead of catching.
 */
package cn.com.soltenia.android.furniture.picture;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 说明: 获取缓存文件
 */
public class ImageCacheUtils {

    /**
     * 获取Glide 4.x 版本缓存图片
     *
     * @param context 上下文
     * @param url     网络路径
     */
    public static File getCacheFileTo4x(Context context, String url) {
        try {
            // submit().get() blocks the calling thread until Glide has the file on disk.
            return Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取Glide 3.X 版本缓存图片
     *
     * @param context 上下文
     * @param url     网络路径
     */
    public static File getCacheFileTo3x(Context context, String url) {
        try {
            return Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
