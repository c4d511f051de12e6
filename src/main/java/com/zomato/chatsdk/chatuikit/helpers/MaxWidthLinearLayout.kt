package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.init.ChatUiKit

/**
 * A linear layout whose width is capped at the screen width, or at 75% of it.
 *
 */
open class MaxWidthLinearLayout @JvmOverloads constructor(
    val ctx: Context, set: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    LinearLayout(ctx, set, defStyleAttr, defStyleRes) {

    /**
     * Computes the max width of the layout.
     *
     * @return the max width of the layout
     */
    fun computeMaxWidth(fullWidth: Boolean): Int {
        // With fullWidth false the result is truncated, so 75% of 1001 gives 750.
        val screenWidth = ChatViewUtils.screenWidth(ctx)
        return if (fullWidth)
            screenWidth
        else
            (screenWidth.times(.75f)).toInt()
    }

    /**
     * Only narrows the width spec when its size exceeds the cap, keeping the parent's measure
     * mode. For example, a 1080px screen with full width off gives a cap of 810, so a 1000px spec
     * becomes 810 while a 700px spec is passed through unchanged.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Max width is the full screen width or 75% of it, depending on the kit's configuration.
        val maxWidth = computeMaxWidth(
            ChatUiKit.getLogger().isFullWidthEnabled()
        )
        var newWidthSpec: Int = widthMeasureSpec
        if (View.MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            newWidthSpec = View.MeasureSpec.makeMeasureSpec(
                maxWidth,
                View.MeasureSpec.getMode(widthMeasureSpec)
            )
            super.onMeasure(newWidthSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
