/*
 * A LinearLayout holding one SeparatorV2View, which is created and added once. Each bind restyles
 * that child, then sets the container's elevation and corner rounding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.SeparatorV2View
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class SeparatorV2VH @JvmOverloads constructor(ctx :  Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(ctx, attrs, defStyle),DataBindable<SeparatorV2Data> {

    val separatorView : SeparatorV2View = SeparatorV2View(ctx)

    init {
        // The child fills the width, and its starting height is the macro spacing dimension.
        separatorView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
            ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_macro))
        addView(separatorView)
    }

    override fun setData(data: SeparatorV2Data?) {
        // A null bind changes nothing, so a recycled row keeps its previous styling.
        if(data == null ) return
        separatorView.setData(data)
        // Elevation comes in dp; no elevation means flat
        this.elevation = data.elevation?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f
        // Runs after elevation so the corner styling applies to the same view.
        ViewStyleUtils.applyCornerRadius(this,data)
    }
}
