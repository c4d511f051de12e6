/*
 * Shows a cancel-order snippet as a radio group with one checkable strip per productList entry.
 * The layout is inflated and bound once at construction, and setData then rebuilds all strips on
 * each call. Each strip's id is its list index, and the group's checked-change callback forwards
 * that id to the optional SelectionListener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.StripRadioGroupBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.molecules.ZCheckableStrip
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R as UiLibR

class ImageTextSnippetTypeCancelOrder @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val selectionListener: SelectionListener? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataTypeCancelOrder> {
    private var snippetData: ImageTextSnippetDataTypeCancelOrder? = null

    private val binding: StripRadioGroupBinding

    /**
     * The layout is inflated with attachToRoot false and then added explicitly, so the binding
     * wraps that child layout.
     */
    init {
        val view = LayoutInflater.from(ctx).inflate(
            R.layout.qd_layout_text_snippet_type_pdp_variant,
            this,
            false
        )
        addView(view)
        binding = StripRadioGroupBinding.bind(view)
    }

    interface SelectionListener {
        /**
         * Receives the checked strip's id, which setData sets to its productList index.
         */
        fun onOptionSelected(position: Int?)
    }

    @SuppressLint("ResourceType")
    override fun setData(data: ImageTextSnippetDataTypeCancelOrder?) {
        // Null data leaves the current strips in place.
        data ?: return
        snippetData = data
        // Clears strips from an earlier bind so a recycled view never keeps stale or duplicate
        // entries.
        binding.stripRadioGroup.removeAllViews()
    
        data.productList?.forEachIndexed { index, checkableStripData ->
            val checkableStrip = ZCheckableStrip(context, null, 0, 0, 0, false, 1)
            val padding = ResourceUtils.getDimensionPixelSize(UiLibR.dimen.dimen_0)
            checkableStrip.secondaryTextView?.setPaddingRelative(padding,padding,padding,padding)
    

            // This is reassigned once per product, and only the last assignment stays on the
            // group.
            binding.stripRadioGroup.setOnCheckedChangeListener { group, checkedId, _ ->
                selectionListener?.onOptionSelected(checkedId)
            }

            checkableStrip.setControlColor(
                ThemeUtils.getColorFromAttr(
                    UiLibR.attr.themeColor500,
                    checkableStrip.context
                )
            )
            checkableStrip.titleColor = checkableStrip.context.resources.getColor(UiLibR.color.sushi_grey_900)
            checkableStrip.setDefaultColor(checkableStrip.context.resources.getColor(UiLibR.color.sushi_grey_600))
            checkableStrip.setPrimaryTextAppearance(UiLibR.style.CartCreditsCheckStyle)
            checkableStrip.setPrimaryText(checkableStripData.text)
            // Every strip takes the same snippet-level flag, and is unchecked when isChecked is
            // null.
            checkableStrip.isChecked = snippetData?.isChecked ?: false
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // The id equals the position: with three products, checking the third reports
            // onOptionSelected(2).
            checkableStrip.id = index
            // Sets 12 padding on the start, top and end, and none at the bottom.
            checkableStrip.setPadding(
                ResourceUtils.getDimensionPixelSize(UiLibR.dimen.dimen_12),
                ResourceUtils.getDimensionPixelSize(UiLibR.dimen.dimen_12),
                ResourceUtils.getDimensionPixelSize(UiLibR.dimen.dimen_12),
                ResourceUtils.getDimensionPixelSize(UiLibR.dimen.dimen_0),
            )
            binding.stripRadioGroup.addView(checkableStrip, layoutParams)
        }
    }

}
