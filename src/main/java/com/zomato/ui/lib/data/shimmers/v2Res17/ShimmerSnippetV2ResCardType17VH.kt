/*
 * Renders a loading card placeholder. The initializer inflates its layout, fills the parent width,
 * rounds the corners, sets grey shimmer colors, adds a bottom margin and elevation, and paints a
 * theme surface background. The view binds no data, so each instance looks the same.
 */
package com.zomato.ui.lib.data.shimmers.v2Res17

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ShimmerSnippetV2ResCardType17VH(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ShimmerSnippetV2ResCardType17> {
    init {
        View.inflate(context, R.layout.layout_shimmer_snippet_res_card_v2_type_17, this)

        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        ViewUtils2.applyRoundedCorners(0, resources.getDimension(R.dimen.size_20), this)

        ViewUtils2.setShimmerColors(this,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_400))
        ViewUtils2.setMarginDimens(this, bottom = R.dimen.dimen_16)
        // Elevation reuses the mini spacing dimension, which getDimension converts to pixels.
        elevation = resources.getDimension(R.dimen.sushi_spacing_mini)
        val c = context
        if (c != null) {
            // The color is resolved from the current theme's surface attribute, so it follows the
            // active theme.
            setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_surface_primary, c))
        } else {
            this.background = null
        }
    }

    override fun setData(type: ShimmerSnippetV2ResCardType17?) {}
}
