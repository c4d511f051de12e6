/*
 * Wraps one ZButton in a full-width frame that serves as the auto-suggest footer. At construction
 * it first reads the XML attributes for any padding value and applies an even default padding only
 * when none was given. It then builds the button, attaches click tracking that reads the footer
 * data through lambdas, and adds the button to the frame. setData stores the item and shows the
 * button only when the item carries button data; otherwise it hides the button.
 */
package com.zomato.android.zcommons.search.viewholders

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.search.data.AutoSuggestFooterData
import com.zomato.android.zcommons.search.data.SearchDataMarker
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class AutoSuggestFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DataBindable<AutoSuggestFooterData> {

    private val button: ZButton

    /**
     * Kept in a field so that the click-tracking lambdas read the item bound by the latest setData
     * call, not a value captured at construction.
     */
    private var data: AutoSuggestFooterData? = null

    init {
        val llParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )

        // check for padding support
        var isPaddingDefined = false
        // Any one of these attributes having a value counts as padding being defined, so a lone
        // paddingTop in XML is enough to skip the default padding on all sides.
        val extraStyledAttributes = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.padding,
                android.R.attr.paddingBottom,
                android.R.attr.paddingTop,
                android.R.attr.paddingStart,
                android.R.attr.paddingEnd,
                android.R.attr.paddingLeft,
                android.R.attr.paddingRight
            )
        )

        (0 until extraStyledAttributes.length()).forEach{
            isPaddingDefined = isPaddingDefined || extraStyledAttributes.hasValue(it)
        }

        // paddingVertical and paddingHorizontal exist only from API 26, so they are queried in a
        // separate array behind this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val axisStyledAttributes = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    android.R.attr.paddingVertical,
                    android.R.attr.paddingHorizontal
                )
            )

            (0 until axisStyledAttributes.length()).forEach {
                isPaddingDefined = isPaddingDefined || axisStyledAttributes.hasValue(it)
            }

            axisStyledAttributes.recycle()
        }

        // With no padding given, all four sides get the same spacing from one dimension resource.
        if (!isPaddingDefined) {
            val defaultPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        }

        // Recycled only here, after the API 26 check has also run, so the array stays valid for
        // the whole padding check.
        extraStyledAttributes.recycle()

        layoutParams = llParams

        //button configuration
        button = ZButton(context).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            gravity = Gravity.CENTER

            // The button data and the interaction are passed as lambdas. They read the data field
            // at call time, so before any setData the button data is null.
            ViewUtils.setClickListenerWithTracking(
                this,
                { this@AutoSuggestFooterView.data?.footerData?.button },
                { this@AutoSuggestFooterView.getFooterInteraction() }
            )
        }

        addView(button)
    }

    fun setZButtonType(buttonType: Int) {
        button?.buttonType = buttonType
    }

    /**
     * The button is hidden with GONE when the item, its footer data or its button is null.
     * Otherwise updateVisibility receives the button data and a zero dimension.
     */
    override fun setData(item: AutoSuggestFooterData?) {
        data = item

        // hide the button when there is no button data
        item?.footerData?.button?.let { button?.updateVisibility(it, R.dimen.dimen_0) } ?: button?.run { visibility = View.GONE }
    }

    /**
     * Returns null, so the tracking lambda in the constructor gets no interaction object.
     */
    fun getFooterInteraction(): SearchDataMarker? {
        return null
    }

    fun setFooterInteraction(footerInteraction: SearchDataMarker?) {
    }
}
