/*
 * Wraps the staggered vertical shimmer layout in a ConstraintLayout. Unlike the other
 * placeholders, it sets no size, shape or shadow in code.
 */
package com.zomato.ui.lib.data.shimmers.staggeredVertical

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.helper.BGLayoutViewHolder
import com.zomato.ui.lib.R

class ShimmerStaggeredVerticalType1VH(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(ctx, attrs, defStyleAttr), BGLayoutViewHolder<ShimmerStaggeredVerticalType1> {
    init {
        // Size and appearance come entirely from the inflated layout.
        inflate(context, R.layout.layout_shimmer_staggered_vertical_type_1, this)
    }

    /**
     * Empty, so bound data never changes the view.
     */
    override fun setData(type: ShimmerStaggeredVerticalType1?) {

    }

}
