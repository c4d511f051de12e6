/*
 * Builds a fixed loading placeholder pill. It inflates its layout into itself, spans the parent
 * width, and gets base-spacing margins and grey shimmer colors, all in the initializer.
 */
package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ShimmerHorizontalPillVH(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ShimmerHorizontalPillData> {

    init {
        View.inflate(context, R.layout.layout_shimmer_horizontal_pill, this)

        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The margin size is resolved from a dimension resource to pixels against this view's
        // context.
        ViewUtils2.setMargins(this, ViewUtils2.dimenToPx(R.dimen.sushi_spacing_base, context))

        ViewUtils2.setShimmerColors(this,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_400))
    }

    /**
     * Binding reads nothing, so any value, null included, leaves the view looking the same.
     */
    override fun setData(data: ShimmerHorizontalPillData?) {

    }
}
