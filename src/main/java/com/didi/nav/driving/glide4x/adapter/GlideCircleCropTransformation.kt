/*
 * Glide transformation that turns a bitmap into a circle, with an optional border ring. It cuts
 * the centred square from the source and paints it through a shader as a circle onto a pooled
 * ARGB_8888 bitmap. It then strokes a border circle if a width was set. Equality, hash and disk
 * cache key all include border width and colour, so differently configured instances do not share
 * cached results.
 */
package com.didi.nav.driving.glide4x.adapter

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 圆图
 */
class GlideCircleCropTransformation : BitmapTransformation {

    /**
     * The requested output size is ignored; the result is as wide as the source's shorter side.
     */
    protected override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    //获取原图中最小的边长，作为直径，圆心作为圆
    private fun circleCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        // For example, a 400x300 source gives size 300 with x = 50 and y = 0, which centres the
        // square.
        val size: Int = source.width.coerceAtMost(source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared: Bitmap = Bitmap.createBitmap(source, x, y, size, size)


        // Reuses a pooled bitmap of the right size where possible, and only allocates when the
        // pool returns null.
        var result: Bitmap? = pool.get(size, size, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(result!!)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        // The circle is centred in the square and touches its edges, so r is 150 for a size of
        // 300.
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        if (borderSize > 0) {
            // A stroke is centred on its path, so a radius of r minus half the width keeps the
            // whole ring inside the bitmap. With r = 150 and a width of 4, the ring spans radii
            // 146 to 150.
            canvas.drawCircle(r, r, r - borderSize / 2, mBorderPaint)
        }
        return result
    }

    /**
     * Instances are equal and hash the same only when border width and colour match, so
     * cached results follow those settings.
     */
    override fun equals(other: Any?): Boolean {
        return other is GlideCircleCropTransformation &&
                other.borderSize == borderSize &&
                other.mBorderPaint.color == mBorderPaint.color
    }

    override fun hashCode(): Int {
        return 31 * (31 * -655374239 + borderSize.hashCode()) + mBorderPaint.color
    }

    /**
     * The cache key uses the fixed class ID together with the border width and colour.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Eight bytes hold the four-byte float width followed by the four-byte colour int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderSize).putInt(mBorderPaint.color).array())
    }

    /**
     * A zero width, as the no-argument constructor leaves it, skips the border drawing.
     */
    var borderSize: Float = 0f
    var mBorderPaint: Paint = Paint()

    constructor()

    constructor(borderWidth: Float, borderColor: Int) : this() {
        // 抗抖动
        mBorderPaint.setDither(true);
        // 抗锯齿
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(borderWidth);
        this.borderSize = borderWidth
    }

    companion object {

        private val ID = "com.didi.nav.driving.glide4x.adapter.GlideCircleCropTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
