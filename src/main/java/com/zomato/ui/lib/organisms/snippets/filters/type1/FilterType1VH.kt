/*
 * Draws a filter snippet whose radio options are built in code, one horizontal row per item, and
 * keeps one tracked selection among those rows. setData ignores null, stores the data in
 * currentData, then runs the parent's setup steps in a fixed order. setRadioContentData rebuilds
 * every row from the list it is given. A tap on a row, or on its radio button, runs the row's
 * click listener. That listener unchecks the previous choice, checks the new one and reports the
 * item with currentData's id to the listener.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.filters.FilterType1View
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The listener is handed to the parent view and also kept here, because the radio row clicks
 * report to it directly.
 */
class FilterType1VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val listener: FilterType1Listener? = null
) : FilterType1View(ctx, attrs, defStyle, listener),
    DataBindable<FilterDataType1> {

    companion object {
        const val ZERO = 0
    }

    /**
     * Rows from any earlier bind are removed first so repeated binds do not stack. selectedButton
     * and selectedData are locals shared by every click lambda built in this call, so selection is
     * tracked only across rows from the same list.
     */
    override fun setRadioContentData(radioList: List<FilterType1RadioItemData>?) {
        container?.removeAllViews()
        var selectedButton: ZRadioButton? = null
        var selectedData: FilterType1RadioItemData? = null
        (if (radioList.isNullOrEmpty()) null else radioList)?.forEach { radioItemData ->
            val containerView = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                ViewUtils.setPaddingDimens(
                    this,
                    topPadding = R.dimen.sushi_spacing_macro
                )

                // When bgColor is null or cannot be turned into a color, the row falls back to
                // white.
                setBackgroundColor(
                    ViewUtils.getColorFromData(context, radioItemData.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_white)
                )
            }

            val radioButton = ZRadioButton(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The button is transparent, so the row's own background and ripple show behind
                // it.
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            }

            val staticTextView = StaticTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                StaticViewBinder.bindTextData(
                    this,
                    ZTextData.create(
                        type = 13,
                        textData = radioItemData.titleData,
                        defaultColorAttr = R.attr.color_text_default
                    )
                )
            }

            containerView.addView(radioButton)
            containerView.addView(staticTextView)

            // The ripple sits on the whole row, so the full row gives touch feedback, not just the
            // button.
            ViewVisibilityUtils.setRippleBackground(
                containerView,
                R.color.color_white_with_alpha,
                ViewUtils.getDimenPx(R.dimen.sushi_spacing_alone, context).toFloat(),
                R.attr.color_background_primary
            )

            // If several items are marked applied, each is checked, but the last one processed
            // becomes the tracked selection.
            if (radioItemData.isApplied == true) {
                radioButton.isChecked = true
                selectedButton = radioButton
                selectedData = radioItemData
            }

            // Only one radio item stays selected at a time
            containerView.setOnClickListener {
                // Tapping the already selected row does nothing, so the listener is not called
                // again for the same item.
                if (selectedData == radioItemData) return@setOnClickListener
                selectedButton?.isChecked = false
                radioButton.isChecked = true
                selectedButton = radioButton
                selectedData = radioItemData
                // The id is read at click time from currentData, which setData assigns, and is an
                // empty string if nothing has been bound.
                listener?.onFilterType1RadioBoxClicked(
                    radioItemData,
                    id = currentData?.id.orEmpty()
                )
            }
            // The radio button forwards its clicks to the row, so both tap targets share one
            // selection path.
            ViewUtils.setClickListenerWithData(radioButton, radioItemData) {
                containerView.performClick()
            }

            container?.addView(containerView)
        } ?: run {
            container?.removeAllViews()
            container?.visibility = View.GONE
        }
    }

    /**
     * Null data leaves the view as it was. currentData is stored before any setup step runs.
     */
    override fun setData(data: FilterDataType1?) {
        data ?: return
        currentData = data
        setupTitle(data)
        setupRightButton(data)
        setupRightIcon(data)
        setupRadioItemData(data)
        setupBackground(data)
    }

    interface FilterType1Listener {
        fun onFilterType1Clicked(data: FilterDataType1?)
        fun onFilterType1RadioBoxClicked(filterType1RadioItemData: FilterType1RadioItemData?, id: String?)
        fun onFilterType1RightButtonClicked(actionData: ActionItemData?)
    }
}
