/*
 * Shows one filter chip. The init block inflates layout_filter_type_9 into this view and looks up
 * the image, texts, top-right icon and shimmer views into fields inherited from BaseFilterType4VH.
 * setData then fills those views through the base class's helper methods. setData keeps the item
 * in currentData before anything else, so later partial updates can re-apply state from it. A tap
 * anywhere on the chip and a tap on the top-right icon both go to FilterType4ClickListener, with
 * indices 0 and 1.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type9

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.filters.BaseFilterType4VH
import com.zomato.ui.lib.organisms.snippets.filters.FilterType4ClickListener
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterType4VH

class FilterType9VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: FilterType4VH.FilterType4Interaction? = null
) : BaseFilterType4VH(ctx, attrs, defStyle, interaction), DataBindable<FilterDataType9> {

    /**
     * Uses the same interaction that is passed to the base constructor, so base code that reads
     * this property sees the caller's value.
     */
    override val interaction: FilterType4VH.FilterType4Interaction? = interaction

    /**
     * Loads the item's image into this layout's image view first, then runs the base class image
     * setup. FilterDataType9 items arrive here as FilterDataType4.
     */
    override fun setupImages(data: FilterDataType4?) {

        // filter images
        ViewUtils2.setImageData(
            image,
            data?.imageData,
            1f,
            R.dimen.sushi_spacing_alone
        )

        super.setupImages(data)
    }



    override fun setData(data: FilterDataType9?) {
        // A null item returns at once, so the chip keeps showing whatever it was last bound to.
        data ?: return

        // This is stored before any setup step, because FilterType9VR's payload updates read
        // currentData to refresh state without a full rebind.
        currentData = data

        // filter texts
        setupTitleAndSubtitle(data)

        setupImages(data)

        // set elevation
        setElevation(data)

        // set top right icon data
        setTopRightIcon(data)

        setViewInvisible(data)

        // shimmer state
        setShimmerState(data.showShimmer)

        setUiBasedOnState(data)

    }

    init {

        // attachToRoot is true, so the layout's views become children of this view; the
        // findViewById calls below depend on this.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_type_9, this, true)
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        clipChildren = true
        clipToPadding = true
        clipToOutline = true

        image = findViewById<ZRoundedImageView>((R.id.image))
        title = findViewById<StaticTextView>((R.id.title))
        subtitle = findViewById<StaticTextView>((R.id.subtitle))
        topRightIcon = findViewById<StaticIconView>((R.id.top_right_icon))
        shimmerView = findViewById<ShimmerView>((R.id.shimmer))
        shimmerChildView = findViewById<ShimmerChildView>((R.id.shimmer_child_View))

        // listeners
        setOnClickListener(FilterType4ClickListener(this, 0))
        // The icon may be missing from the layout, hence the safe call; a missing icon just means
        // no icon listener.
        topRightIcon?.setOnClickListener(FilterType4ClickListener(this, 1))

    }
}
