/*
 * Adds an optional width-to-height ratio to SushiRoundedImageView. The ratio is read from the
 * aspectRatio attribute or set in code, and it is applied after the parent's measurement; the
 * value -1 turns it off.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.ui.atomiclib.R

open class ZRoundedImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : SushiRoundedImageView(ctx, attrs, defStyle, defStyleRes) {
    /**
     * The setter calls requestLayout so that the new ratio is applied on the next measure pass.
     */
    var aspectRatio = -1f
        set(value) {
            field = value
            requestLayout()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ZRoundedImageView, defStyle, defStyleRes).apply {
            aspectRatio = getFloat(R.styleable.ZRoundedImageView_aspectRatio, -1f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Values are width divided by height. For example, with a ratio of 2, a measured width of
        // 300 gives a height of 150, while a width of 0 with a height of 100 gives a width of 200.
        if (aspectRatio != -1f) {
            var targetWidth = measuredWidth
            var targetHeight = measuredHeight

            // When both dimensions are zero, there is nothing to scale from, so the parent's
            // result is kept.
            if (targetWidth == 0 && targetHeight == 0) {
                return
            }

            // Height follows the width when a width is known, otherwise width follows the height
            targetHeight = if (targetWidth > 0) {
                (targetWidth / aspectRatio).toInt()
            } else {
                targetWidth = (targetHeight * aspectRatio).toInt()
                targetHeight
            }
            setMeasuredDimension(targetWidth, targetHeight)
        }
    }
}
