/*
 * Wraps Glide requests that show images in an ImageView, and clears Glide's caches. The image
 * overloads build a RequestOptions, add a placeholder only when the resource id passes a
 * threshold, and request a one-tenth-size thumbnail first; the no-cache variant also turns off
 * both caches. clearImageAllCache runs the disk clear, then the memory clear, then deletes the
 * external cache folder.
 */
package cn.com.soltenia.android.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Func   : Glide封装
 */
object GlideUtil {

    /**
     * 会内存和磁盘缓存
     */
    fun loadImage(mContext: Activity, imageUrl: String, imageView: ImageView, holderImage: Int = -1) {
        // 默认会对图片做磁盘和内存缓存
        val options = RequestOptions()
        // The default of -1 means no placeholder; 0 still passes this check and is handed to
        // placeholder, unlike the Uri overloads, which need a value above 0.
        if (holderImage > -1) {
            options.placeholder(holderImage)
        }

        // thumbnail(0.1f) first shows the same image at a tenth of the target size, for example
        // 100x80 for a 1000x800 view, until the full image is ready.
        Glide.with(mContext)
            .load(imageUrl)
            .thumbnail(0.1f)
            .apply(options)
            .into(imageView)
    }

    /**
     * 不会缓存图片
     */
    fun loadImageWithoutCache(mContext: Activity, imageUrl: String, imageView: ImageView, holderImage: Int) {
        val options = RequestOptions()
        // Only ids above 0 set a placeholder here, and there is no default, so callers must always
        // pass a value.
        if (holderImage > 0) {
            options.placeholder(holderImage)
        }
        // With both caches skipped, every call fetches the URL again.
        options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        Glide.with(mContext)
            .load(imageUrl)
            .thumbnail(0.1f)
            .apply(options)
            .into(imageView)
    }

    /**
     * 会内存和磁盘缓存
     */
    fun loadImage(mContext: Context, imageUrl: String, imageView: ImageView, holderImage: Int = -1) {
        // 默认会对图片做磁盘和内存缓存
        val options = RequestOptions()
        if (holderImage > -1) {
            options.placeholder(holderImage)
        }

        // Kotlin picks this overload only when the argument's static type is not Activity.
        Glide.with(mContext)
            .load(imageUrl)
            .thumbnail(0.1f)
            .apply(options)
            .into(imageView)
    }

    /**
     * 加载视频缩略图
     * @param context         context
     * @param uri             文件地址 路径
     * @param imageView       视频缩略图控件
     * @param frameTimeMicros frameTimeMicros 视频帧的时间,可以随便指定，单位是微秒 1秒 =1000 毫秒 =1000000 微秒
     */
    fun setVideoImages(context: Context, uri: String, imageView: ImageView, frameTimeMicros: Long) {
        // frameOf picks the video frame at the given time in microseconds, for example 2_000_000
        // for the two-second mark.
        val options = RequestOptions.frameOf(frameTimeMicros)
        options.transform(object : BitmapTransformation() {
            // The key is the package name plus fixed text, so it is the same for every video
            // thumbnail from this app.
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                try {
                    messageDigest.update((context.packageName + "RotateTransform").toByteArray(Charset.forName("utf-8")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The decoded frame is returned unchanged, so this transformation affects only the
            // cache key above.
            override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                return toTransform
            }
        })
        Glide.with(context).load(uri).apply(options).into(imageView)
    }


    /**
     * 本地资源图片
     */
    fun loadImage(mContext: Activity, imageId: Int, imageView: ImageView, holderImage: Int = -1) {
        // 默认会对图片做磁盘和内存缓存
        val options = RequestOptions()
        if (holderImage > -1) {
            options.placeholder(holderImage)
        }

        Glide.with(mContext)
            .load(imageId)
            .thumbnail(0.1f)
            .apply(options)
            .into(imageView)
    }

    /**
     * 本地资源图片
     */
    fun loadImage(mContext: Context, imageId: Int, imageView: ImageView, holderImage: Int = -1) {
        // 默认会对图片做磁盘和内存缓存
        val options = RequestOptions()
        if (holderImage > -1) {
            options.placeholder(holderImage)
        }
        Glide.with(mContext)
            .load(imageId)
            .thumbnail(0.1f)
            .apply(options)
            .into(imageView)
    }

    /**
     * uri
     * 图片内存和磁盘
     */
    fun loadImage(mContext: Activity, imageUri: Uri, imageView: ImageView, holderImage: Int = -1) {
        // 默认会对图片做磁盘和内存缓存
        val options = RequestOptions()
        if (holderImage > 0) {
            options.placeholder(holderImage)
        }

        Glide.with(mContext)
            .load(imageUri)
            .thumbnail(0.1f)
            .apply(options)
            .into(imageView)
    }

    /**
     * uri
     */
    fun loadImage(mContext: Context, imageUri: Uri, imageView: ImageView, holderImage: Int = -1) {
        // 默认会对图片做磁盘和内存缓存
        val options = RequestOptions()
        if (holderImage > 0) {
            options.placeholder(holderImage)
        }

        Glide.with(mContext)
            .load(imageUri)
            .thumbnail(0.1f)
            .apply(options)
            .into(imageView)
    }

    /**
     * 清空内存缓存
     */
    fun clearImageMemoryCache(context: Context) {
        try {
            // Called from any other thread, it silently does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清空磁盘缓存
     */
    fun clearImageDiskCache(context: Context) {
        try {
            // On the main thread, this method returns before the disk cache is empty; off the main
            // thread, it blocks until the clear is done.
            if (Looper.myLooper() == Looper.getMainLooper()) { //主线程中另开线程执行
                Thread{
                    Glide.get(context).clearDiskCache()
                }.start()

            } else {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /***
     * 清空图片全部缓存
     */
    fun clearImageAllCache(context: Context) {
        // The disk clear may still be running in the background, and the memory clear is skipped
        // off the main thread. The path of Glide's default cache folder under the external cache
        // directory is passed to CacheUtil.deleteFile.
        clearImageDiskCache(context)
        clearImageMemoryCache(context)
        // Without an external cache directory there is no external image cache to delete.
        val imageExternalCacheDir = (context.externalCacheDir ?: return).toString() + File.separator + DiskCache.Factory.DEFAULT_DISK_CACHE_DIR
        CacheUtil.deleteFile(imageExternalCacheDir)
    }

}
