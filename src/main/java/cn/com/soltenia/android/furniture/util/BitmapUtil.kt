/*
 * Shrinks images into JPEG files under CacheUtil.CACHE_IMG, each named after the current time in
 * milliseconds. Both compressImg2Kb versions lower the JPEG quality step by step until the output
 * fits a size limit, and the path version first scales very large images down. compress instead
 * downsamples on decode to about 480x800, corrects the EXIF rotation, writes at one fixed quality
 * and returns the new path.
 */
package cn.com.soltenia.android.furniture.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import cn.com.soltenia.android.common.utils.CacheUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtil {

    /**
     * 按大小压缩图片
     */
    fun compressImg2Kb(bitmap: Bitmap, maxKb: Int): File {
        val byteArrayOutputStream = ByteArrayOutputStream()
        var options = 50
        // Tries qualities 50, 30, 10, 6 and 2: steps of 20 while above 20, then steps of 4. It
        // stops once the bytes fit within maxKb * 1024 or the next quality would be 1 or lower. If
        // even quality 2 is too large, that last output is still written.
        do {
            byteArrayOutputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream)
            options -= if (options > 20) 20 else 4
        } while (byteArrayOutputStream.toByteArray().size > maxKb * 1024 && options > 1)
        // The name comes from the current millisecond, so two calls in the same millisecond write
        // to the same path.
        val file = File(CacheUtil.CACHE_IMG + File.separator + System.currentTimeMillis() + ".jpeg")
        if(!file.parentFile.exists()){
            file.parentFile.mkdirs()
        }
        val fos = FileOutputStream(file)
        byteArrayOutputStream.writeTo(fos)
        fos.close()
        byteArrayOutputStream.close()
        return file
    }

    /**
     * 按大小压缩图片
     */
    fun compressImg2Kb(path: String, maxKb: Int): File {
        var bitmap = BitmapFactory.decodeFile(path)
        // Both axes get the factor of the longer side, so that side comes out as 4000 px and the
        // shape is kept. For example, 5000x3000 gives 0.8 and comes out as 4000x2400.
        if (bitmap.width > 4096 || bitmap.height > 4096) {
            val scale = 4000 / Math.max(bitmap.width, bitmap.height).toFloat()
            // 取得想要缩放的matrix参数
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                false
            )
        }

        val byteArrayOutputStream = ByteArrayOutputStream()
        var options = 50
        do {
            byteArrayOutputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream)
            options -= if (options > 20) 20 else 4
        } while (byteArrayOutputStream.toByteArray().size > maxKb * 1024 && options > 1)

        val file = File(CacheUtil.CACHE_IMG + File.separator + System.currentTimeMillis() + ".jpeg")
        if(!file.parentFile.exists()){
            file.parentFile.mkdirs()
        }
        val fos = FileOutputStream(file)
        byteArrayOutputStream.writeTo(fos)
        fos.close()
        byteArrayOutputStream.close()

        return file
    }

    fun compress(imgPath: String, quality: Int = 80): String {
        var bitmap = getSmallBitmap(imgPath)
        val degree = readPictureDegree(imgPath)
        if (degree != 0) {
            bitmap = rotateBitmap(bitmap, degree)
        }
        val file = File(CacheUtil.CACHE_IMG + File.separator + System.currentTimeMillis() + ".jpeg")
        return try{
            // For a new name the parent directories are created. An existing file with that name
            // is deleted before writing.
            if (!file.exists()) {
                file.parentFile.mkdirs()
            } else {
                file.delete()
            }
            // use closes the stream even if compress throws, and any exception makes the result an
            // empty string.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            file.path
        }catch (e : Exception){
            ""
        }
    }

    /**
     * 根据路径获得图片信息并按比例压缩，返回bitmap
     */
    private fun getSmallBitmap(filePath: String): Bitmap {
        return getSmallBitmap(filePath, 480, 800)
    }

    /**
     * 根据路径获得图片并压缩返回bitmap用于显示
     */
    private fun getSmallBitmap(filePath: String, width: Int, height: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, width, height)
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 计算压缩比例值
     *
     * @param options Options
     * @param reqWidth int
     * @param reqHeight int
     * @return int
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // The smaller ratio is kept, so the image is reduced less rather than more. For a
        // 3000x4000 photo against 480x800, the ratios round to 6 and 5, giving 5. The decoder then
        // rounds this down to a power of two, here 4.
        if (height > reqHeight || width > reqWidth) {
            val heightRatio: Int = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio: Int = Math.round(width.toFloat() / reqWidth.toFloat())
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return角度
     */
    private fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            // If reading EXIF throws IOException, the method returns 0 and the picture is left
            // unrotated.
            val exifInterface = ExifInterface(path)
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
            // Only the three pure rotation values map to degrees. Mirrored and other orientations
            // count as 0.
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * 旋转图片
     *
     * @param bm      图片
     * @param degress 旋转角度
     * @return Bitmap 图片
     */
    private fun rotateBitmap(bm: Bitmap, degress: Int): Bitmap {
        var bm = bm
        if (bm != null) {
            val m = Matrix()
            m.postRotate(degress.toFloat())
            // With filter set to true the rotated pixels are smoothed. For 90 and 270 degrees the
            // width and height swap.
            bm = Bitmap.createBitmap(bm, 0, 0, bm.width,
                    bm.height, m, true)
            return bm
        }
        return bm
    }
}
