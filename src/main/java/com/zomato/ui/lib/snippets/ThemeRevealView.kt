/*
 * Shows an image from its inflated layout and erases a growing circle over it, so what lies behind
 * the view shows through. Each animator frame invalidates the view, and onDrawForeground turns the
 * animated fraction (0 to 1) into the radius of a circle centred on animatorPosition. Detaching
 * from the window releases the animator.
 */
package com.zomato.ui.lib.snippets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.R

class ThemeRevealView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var valueAnimator: ValueAnimator? = ValueAnimator.ofFloat(0F, 1F)
    /**
     * Width and height are still 0 at this point, so the centre starts at (0, 0) until
     * setAnimationPosition replaces it.
     */
    var animatorPosition = Pair(width / 2, height / 2)
    var imageview: ZRoundedImageView? = null
    init {
        setWillNotDraw(false)
        // The hardware layer gives the view its own offscreen buffer, so the CLEAR paint turns
        // this view's pixels transparent instead of painting them.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        inflate(context, R.layout.layout_theme_reveal, this)
        imageview = findViewById(R.id.image_view)
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        maskPaint.isAntiAlias = true
        valueAnimator?.apply {
            duration = 1500L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                invalidate()
            }
        }
    }


    override fun onDrawForeground(canvas: Canvas) {
        canvas.save()
        super.onDrawForeground(canvas)
        // The radius is the animated fraction times the height: 0.5 on an 800 px view gives 400
        // px. The circle is drawn after super, so it clears the children and the foreground too.
        // After detach the animator is null and the radius is 0.
        canvas.drawCircle(
            animatorPosition.first.toFloat(),
            animatorPosition.second.toFloat(),
            (valueAnimator?.animatedFraction ?: 0F).times(
                height
            ),
            maskPaint
        )
        canvas.restore()
    }

    fun setAnimationPosition(position: Pair<Int, Int>) {
        animatorPosition = position
    }

    fun setImageBitmap(bitmap: Bitmap) {
        imageview?.setImageBitmap(bitmap)
    }

    override fun onDetachedFromWindow() {
        valueAnimator?.removeAllListeners()
        valueAnimator?.removeAllUpdateListeners()
        valueAnimator?.cancel()
        valueAnimator = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
