/*
 * Glide bitmap transformation that center-crops an image to the requested size and draws it
 * through a rounded-rectangle path, with a separate radius for each corner. Radii arrive in dp and
 * are turned into pixels once, at construction. equals and hashCode compare those pixel values,
 * while the disk cache key is built from the dp values in the key string.
 */
package com.miroto.mumulibrary.appinfo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide圆角变换，四个角的圆角半径（dp）可分别设置。
 */
open class RoundCornerTransformation(
        context: Context,
        leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float
) : BitmapTransformation() {
    private val cacheKey = "com.miroto.mumulibrary.utils.RoundCorner$leftTop$rightTop$leftBottom$rightBottom"
    private val leftTopPx = dpToPx(context, leftTop).toFloat()
    private val rightTopPx = dpToPx(context, rightTop).toFloat()
    private val leftBottomPx = dpToPx(context, leftBottom).toFloat()
    private val rightBottomPx = dpToPx(context, rightBottom).toFloat()
    private val cacheKeyBytes = cacheKey.toByteArray(Key.CHARSET)

    /**
     * dp转px（四舍五入）
     */
    fun dpToPx(context: Context, dp: Float): Int {
        // Rounds half up for non-negative values, so 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // which becomes 5.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundCornerTransformation
                && other.leftTopPx == leftTopPx && other.rightTopPx == rightTopPx
                && other.leftBottomPx == leftBottomPx && other.rightBottomPx == rightBottomPx
    }

    override fun hashCode(): Int {
        return "com.miroto.mumulibrary.utils.RoundCorner".hashCode() + leftTopPx.hashCode()
                + rightTopPx.hashCode()
                + leftBottomPx.hashCode()
                + rightBottomPx.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val width = source.width
        val height = source.height
        //创建与原图一样大尺寸图片（从图片池获取）
        val target = pool.get(width, height, Bitmap.Config.ARGB_8888)
        target.setHasAlpha(true)
        //绘制圆角
        val canvas = Canvas(target)
        //抗锯齿画笔
        val paint = Paint().apply {
            isAntiAlias = true
            // CLAMP only matters at the edges, since the path never leaves the bitmap's bounds.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        //定义矩形的尺寸
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        //加圆角（左上，右上，右下，左下）
        val roundRadiusArray = floatArrayOf(leftTopPx, leftTopPx, rightTopPx, rightTopPx, rightBottomPx, rightBottomPx, leftBottomPx, leftBottomPx)
        val path = Path()
        path.addRoundRect(rectF, roundRadiusArray, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return target
    }
}
