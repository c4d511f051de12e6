/*
 * Builds a loading placeholder for a tab snippet by inflating its own layout into this
 * ConstraintLayout and styling it once in the initializer. Bound data is never read, so every
 * instance looks alike.
 */
package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ShimmerTabSnippetType5VH(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ShimmerTabSnippetDataType5> {

    init {
        View.inflate(context, R.layout.layout_shimmer_tab_snippet_type_5, this)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Padding is given as dimension resources: base spacing at start and end, and the smaller
        // femto spacing at top and bottom.
        ViewUtils2.setPaddingDimens(
            this,
            startPadding = R.dimen.sushi_spacing_base,
            topPadding = R.dimen.sushi_spacing_femto,
            endPadding = R.dimen.sushi_spacing_base,
            bottomPadding = R.dimen.sushi_spacing_femto
        )

        ViewUtils2.setShimmerColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
    }

    /**
     * Any value, null included, leaves the view unchanged.
     */
    override fun setData(type: ShimmerTabSnippetDataType5?) {

    }
}
