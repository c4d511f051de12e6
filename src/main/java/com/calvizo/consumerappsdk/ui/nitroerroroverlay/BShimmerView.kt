/*
 * Provides a shimmer placeholder that shows a single inflated child layout, with fixed animation
 * defaults set at construction. The layout id comes from the shimmer_layout_id attribute, and
 * setShimmerData can later override the duration and color.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.molecules.ShimmerLayout
import com.zomato.ui.atomiclib.utils.ViewUtils

class BShimmerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShimmerLayout(context, attrs, defStyleAttr) {

    var layoutView: View? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ShimmerLayout, 0, 0
        )
        var layoutId = 0
        try {
            layoutId = typedArray.getResourceId(
                R.styleable.ShimmerLayout_shimmer_layout_id, 0
            )
        } finally {
            // Because this runs in finally, the layout is set even if reading the attribute
            // throws; in that case layoutId stays 0.
            typedArray.recycle()
            setShimmerLayout(layoutId)
        }
        setAutoStart(true)
        setGradientCenterColorWidth(0.1f)
        setMaskWidth(0.5f)
        setShimmerAnimationDuration(700)
        setShimmerAngle(0)
        // The background and the shimmer color come from the same theme attribute.
        setBackgroundColor(ThemeUtils.getColorFromAttr(R.attr.color_background_primary, context))
        setShimmerColor(ThemeUtils.getColorFromAttr(R.attr.color_background_primary, context))
    }

    fun setShimmerData(shimmerData: ShimmerData) {
        shimmerData.duration?.toInt()?.let {
            setShimmerAnimationDuration(it)
        }
        // Clears the theme background set in init. Duration and color change only when the data
        // provides a value for them.
        background = null
        ViewUtils.getColorFromData(context, shimmerData.color)?.let {
            setShimmerColor(it)
        }
    }

    fun setShimmerLayout(resourceId: Int) {
        // A missing view counts as layout 0, so layout 0 is never inflated
        if ((layoutView?.tag ?: 0) == resourceId) return
        // The tag holds the inflated resource id, so a repeat call with the same id keeps the
        // current view instead of inflating it again.
        removeAllViews()
        layoutView = LayoutInflater.from(context).inflate(resourceId, this, false)
        layoutView?.tag = resourceId
        addView(layoutView)
    }

}
