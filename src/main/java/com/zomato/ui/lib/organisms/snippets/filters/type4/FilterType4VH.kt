/*
 * A filter chip view that inflates its own layout. Construction looks up the child views the base
 * class draws into and wires the click listeners. setData then stores the item and runs each setup
 * step on it, and later partial updates from the renderer reuse that stored item without calling
 * setData again.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterInteraction
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.filters.BaseFilterType4VH
import com.zomato.ui.lib.organisms.snippets.filters.FilterType4ClickListener

class FilterType4VH
/**
 * Generates the shorter constructor overloads, so Java or XML inflation can build the view from
 * just a context and attributes.
 */
@JvmOverloads
constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override val interaction: FilterType4Interaction? = null
) : BaseFilterType4VH(
    ctx, set, defStyleAttr, interaction), DataBindable<FilterDataType4> {

    interface FilterType4Interaction : BaseFilterInteraction

    init {
        // Inflating with attachToRoot set to true makes the layout's children this view's own
        // children, and the findViewById lookups below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_4, this, true)
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        clipChildren = true
        clipToPadding = true
        clipToOutline = true

        image = findViewById<ZRoundedImageView>(R.id.image)
        title = findViewById<StaticTextView>(R.id.title)
        subtitle = findViewById<StaticTextView>(R.id.subtitle)
        topRightIcon = findViewById<StaticIconView>(R.id.top_right_icon)
        shimmerView = findViewById<ShimmerView>(R.id.shimmer)
        shimmerChildView = findViewById<ShimmerChildView>(R.id.shimmer_child_View)
        // Taps on the whole chip and taps on the top-right icon get separate listeners, told apart
        // by the integer passed in.
        setOnClickListener(FilterType4ClickListener(this, 0))
        topRightIcon?.setOnClickListener(FilterType4ClickListener(this, 1))
    }

    override fun setData(data: FilterDataType4?) {
        // A null item is ignored and leaves the previous binding on screen. currentData is set
        // before the setup steps, so those steps and later payload updates all see the same item.
        data ?: return
        currentData = data
        setupTitleAndSubtitle(data)
        setupImages(data)
        setElevation(data)
        setTopRightIcon(data)
        setViewInvisible(data)
        setShimmerState(data.showShimmer)
        setUiBasedOnState(data)
    }
}
