/*
 * Renders a snackbar row on a rounded dark background: a title with an optional prefix image on
 * the left and a button on the right. init inflates the layout, sets its padding and wires the
 * button once. setData then stores the latest ZSnackBarData, reports it for tracking at most once
 * per data object, and restyles the views from it.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.snippets.ZImageWithTextView

/**
 * interaction defaults to null, so instances built through the XML constructors ignore button
 * clicks.
 */
class SnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ActionClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZSnackBarData> {

    private val titleView: ZImageWithTextView?
    private val rightButton: ZButton?

    internal var data: ZSnackBarData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.snackbar_view, this)
        titleView = findViewById(R.id.title)
        rightButton = findViewById(R.id.right_button)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        clipToOutline = true

        setPadding(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), 0, context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), 0)
        // The lambdas read data at click time, so the button always acts on the last bound
        // snackbar. Before any setData, the click action passed on is null.
        rightButton?.let { button ->
            // First lambda supplies the bound data, second handles the click
            ViewUtils2.setClickListenerWithData(button, { data }, { interaction?.onActionClicked(data?.rightButton?.clickAction) })
        }
    }

    override fun setData(snackBar: ZSnackBarData?) {
        // Null input leaves the previous data and the views unchanged.
        snackBar ?: return
        data = snackBar
        // isTracked is set to true even when UiLibBridge.delegate is null, so that snackbar object
        // is never dispatched later.
        if (!snackBar.isTracked) {
            UiLibBridge.delegate?.let { AnalyticsTrackingProvider().dispatchTrackingData(snackBar) }
            data?.isTracked = true
        }

        val bgColor = ViewUtils2.getColorFromData(
            context,
            ColorData(null, null, null, null, null, 0.9, BucketData(ColorToken.COLOR_BASE_GREY_900))
        ) ?: ViewUtils2.getColorAttr(R.attr.color_base_grey_900, context)
        // The data's cornerRadius is used when present; otherwise the macro spacing dimension is
        // used.
        val radius = snackBar.cornerRadius ?: resources.getDimension(R.dimen.sushi_spacing_macro)
        ViewUtils2.setViewBackground(bgColor, radius, this)

        titleView?.let { title ->
            val titleData = ZTextData.create(13, data?.titleData, textColor = com.zomato.ui.atomiclib.R.color.sushi_white)
            title.bindText(titleData, data?.titleData?.prefixImage, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
        }

        rightButton?.setButtonData(data?.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
    }
}
