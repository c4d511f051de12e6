/*
 * Builds a fixed-size, rounded, shadowed placeholder card for shimmer lists. All styling is done
 * once in the constructor, so an instance is ready to show as soon as it is created.
 */
package com.zomato.ui.lib.data.shimmers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.BGLayoutViewHolder
import com.zomato.ui.lib.R

class ShimmerSnippetV2ResCardType11VH(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(ctx, attrs, defStyleAttr), BGLayoutViewHolder<ShimmerSnippetV2ResCardType11> {
    init {
        // Attaches the shimmer layout to this FrameLayout, so later styling applies to the whole
        // card.
        inflate(context, R.layout.layout_shimmer_snippet_res_card_v2_type_11, this)
        // Full width with a fixed height from size_250, so the row takes its final size before
        // real content arrives.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelOffset(R.dimen.size_250)
        )

        // Passes 0 as the colour and a corner radius from size_20.
        ViewUtils2.setBackgroundAndRadius(
            bgColor = 0,
            cornerRadius = resources.getDimension(R.dimen.size_20),
            viewGroup = this
        )

        // Elevation comes from sushi_spacing_mini, with grey_100 and grey_400 as the two shadow
        // colours.
        ViewUtils2.setElevationWithShadowColors(
            this,
            context.resources.getDimension(R.dimen.sushi_spacing_mini),
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        // Runs after the helpers above, so this surface-primary colour is the last background set.
        setBackgroundColor(ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))
    }

    /**
     * Empty: the placeholder looks the same whatever item it is bound to.
     */
    override fun setData(type: ShimmerSnippetV2ResCardType11?) {

    }

}
