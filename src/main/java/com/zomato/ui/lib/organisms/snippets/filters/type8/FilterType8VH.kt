package com.zomato.ui.lib.organisms.snippets.filters.type8

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.filters.FilterType1View
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1LayoutClickListener
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1VH
import kotlin.jvm.internal.Ref

/**
 * A filter section shown as a dropdown: the header's right button shows the chosen option, and
 * the expanded container lists the options as radio rows. Picking a row (SnippetClickListener
 * case 3) ticks it, tells [interaction], writes its title on the right button and restyles every
 * row with [updateBackground]. The section's top and bottom corners take their own radii.
 */
class FilterType8VH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interactionListener: FilterType1VH.FilterType1Listener? = null,
) : FilterType1View(ctx, attrs, defStyle, interactionListener), DataBindable<FilterDataType8> {

    companion object {
        const val defaultValue = 0
    }

    override fun setRadioContentData(items: List<FilterType1RadioItemData>?) {
        container?.removeAllViews()
        // Shared by every row of one bind, so a tap sees the row chosen before it.
        val lastSelectedOption = Ref.ObjectRef<ZRadioButton?>()
        val selectedItem = Ref.ObjectRef<FilterType1RadioItemData?>()
        items?.forEach { radioItemData ->
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                ViewUtils.setPaddingDimens(this, topPadding = R.dimen.sushi_spacing_macro)
            }
            val radioButton = ZRadioButton(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            }
            val title = StaticTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                StaticViewBinder.bindTextData(
                    this,
                    ZTextData.create(
                        type = 13,
                        textData = radioItemData.titleData,
                        defaultColorAttr = R.attr.color_text_default,
                    ),
                )
            }
            row.addView(radioButton)
            row.addView(title)
            updateBackground(row, radioItemData)

            if (radioItemData.isApplied == true) {
                radioButton.isChecked = true
                lastSelectedOption.element = radioButton
                selectedItem.element = radioItemData
                rightButton?.setText(radioItemData.titleData?.text)
            }
            row.setOnClickListener(
                SnippetClickListener(lastSelectedOption, radioButton, this, radioItemData, selectedItem, 3),
            )
            // A tap on the radio itself goes through the row, so both share one selection rule.
            radioButton.setOnClickListener(FilterType1LayoutClickListener(row, 1))
            container?.addView(row)
        }
    }

    /**
     * Colours [row] for [itemData]: the colour config's selected colour while the option is
     * applied, its default colour otherwise, then the option's own colour, then white.
     */
    fun updateBackground(row: ViewGroup?, itemData: FilterType1RadioItemData) {
        row ?: return
        val colorConfig = itemData.colorConfig
        val colorData = if (itemData.isApplied == true) {
            colorConfig?.selectedBgColor
        } else {
            colorConfig?.defaultBgColor
        } ?: itemData.bgColor
        row.setBackgroundColor(
            ViewUtils.getColorFromData(context, colorData)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
        )
    }

    override fun setData(t: FilterDataType8?) {
        t ?: return
        currentData = t
        setupTitle(t)
        setupRightButton(t)
        setupRightIcon(t)
        setupRadioItemData(t)
        setupBackground(t)
        val topRadius = t.topRadius ?: 0f
        val bottomRadius = t.bottomRadius ?: 0f
        ViewUtils.setRoundedBackgroundWithRadii(
            this,
            ViewUtils.getColorFromData(context, t.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(
                topRadius, topRadius, topRadius, topRadius,
                bottomRadius, bottomRadius, bottomRadius, bottomRadius,
            ),
        )
    }
}
