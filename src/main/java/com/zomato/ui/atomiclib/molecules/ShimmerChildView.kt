/*
 * Draws a plain colored block, optionally with rounded corners, for use inside a shimmer
 * placeholder. The constructor reads a background color and a corner radius from XML attributes,
 * and the radius goes through the cornerRadius setter, which installs the outline and switches
 * clipping.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.zomato.sushilib.atoms.views.RoundedView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.RoundRectOutlineProvider

class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes), RoundedView {

    /**
     * The radius of the rounded outline the view is clipped to; 0 (the default) keeps square
     * corners.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            outlineProvider = RoundRectOutlineProvider(0, value)
            // Clipping is on only for a positive radius, so 0 or a negative value leaves the view
            // unclipped.
            clipToOutline = value > 0f
        }

    init {
        val a = context.theme?.obtainStyledAttributes(attrs, R.styleable.ShimmerChildView, 0, 0)
        val backgroundColor = try {
            val bgColor = a?.getColor(R.styleable.ShimmerChildView_bgColor, Color.WHITE) ?: Color.WHITE
            a?.getDimension(R.styleable.ShimmerChildView_shimmer_corner_radius, 0f)?.let { cornerRadius = it }
            bgColor
        } finally {
            a?.recycle()
        }
        // White is swapped for the library's default shimmer child color, whether it came from XML
        // or from the default.
        setBackgroundColor(if (backgroundColor == Color.WHITE) resources.getColor(R.color.default_shimmer_child_view_color) else backgroundColor)
    }

}
