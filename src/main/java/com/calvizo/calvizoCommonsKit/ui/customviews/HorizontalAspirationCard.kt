/*
 * Keeps a ConstraintLayout at least as tall as its measure-spec width divided by 2.19, and
 * remeasures with an exact height when the last measured height is smaller.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class HorizontalAspirationCard
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val idealHeight = (MeasureSpec.getSize(widthMeasureSpec) / 2.19).toInt()
        // measuredHeight still holds the previous pass, which is zero the first time; a width of
        // 438 gives 200, so a prior height of 150 forces an exact 200.
        val contentHeight = maxOf(idealHeight, measuredHeight)
        minHeight = idealHeight
        if (contentHeight != measuredHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
