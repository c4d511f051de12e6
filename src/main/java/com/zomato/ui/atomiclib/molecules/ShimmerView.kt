/*
 * Shimmer container that inflates one placeholder layout as its only child and runs an
 * auto-starting shimmer over it. The constructor reads the layout id from XML and applies fixed
 * animation settings and the theme's primary background color. setShimmerData can later override
 * the duration and color, and it drops that background. setShimmerLayout keeps the inflated
 * layout's id in its tag, so setting the same id again is a no-op.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ShimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ShimmerLayout(context, attrs, defStyle) {

    var layoutView: View? = null
    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ShimmerLayout, 0, 0)
        var layoutId = 0
        try {
            layoutId = a.getResourceId(R.styleable.ShimmerLayout_shimmer_layout_id, 0)
        } finally {
            a.recycle()
            // Runs in finally, so the layout is set even if reading the attribute throws, with id
            // 0 as the fallback.
            setShimmerLayout(layoutId)
        }
        isAutoStart = true
        gradientCenterColorWidth = 0.1f
        maskWidth = 0.5f
        setShimmerAnimationDuration(700)
        setShimmerAngle(0)
        setBackgroundColor(ThemeUtils.getThemeColor(R.attr.color_background_primary, context))
        shimmerColor = ThemeUtils.getThemeColor(R.attr.color_background_primary, context)
    }

    fun setShimmerData(shimmerData: ShimmerData){
        shimmerData.duration?.let {
            setShimmerAnimationDuration(it.toInt())
        }

        // Removes the primary background set in the constructor, so only the shimmer color shows.
        background = null

        ViewUtils2.resolveColor(context, shimmerData.color)?.let {
            shimmerColor = it.toInt()
        }

    }

    fun setShimmerLayout(layoutId: Int) {
        // A missing layout counts as id 0, so an unset id inflates nothing
        if ((layoutView?.tag ?: 0) == layoutId) return
        removeAllViews()
        // Inflated without attaching, so the addView below adds it exactly once. The tag holds the
        // id checked at the top.
        layoutView = LayoutInflater.from(context).inflate(layoutId, this, false)?.apply {
            tag = layoutId
        }
        addView(layoutView)
    }

}
