/*
 * A circular image view that can derive its height or width from a width-to-height ratio after the
 * normal measure pass; the setter asks for a new layout so the ratio takes effect.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView

class ZCircularImageView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : SushiCircleImageView(ctx, attrs, defStyle, defStyleRes) {

    // -1 means no aspect ratio is applied.
    var aspectRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio != -1f) {
            var measuredWidth = measuredWidth
            var measuredHeight = measuredHeight
            // With width 300 and ratio 1.5 the height becomes 200; with width 0, height 120 and
            // ratio 0.5 the width becomes 60; when both are 0 the measured size is kept.
            if (measuredWidth == 0 && measuredHeight == 0) {
                return
            } else if (measuredWidth > 0) {
                measuredHeight = (measuredWidth / aspectRatio).toInt()
            } else {
                measuredWidth = (measuredHeight * aspectRatio).toInt()
            }
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    companion object {
    }
}
