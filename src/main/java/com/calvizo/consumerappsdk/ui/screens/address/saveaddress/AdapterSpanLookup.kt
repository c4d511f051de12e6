/*
 * Gives each row of a save-address list its spacing by reading the adapter item at that position
 * and picking a size by the item's data type. Spacing values come from the sushi spacing dimension
 * resources, and item types with no matching case get 0. Dividers and space below are turned on
 * for every row, whatever its type.
 */
package com.calvizo.consumerappsdk.ui.screens.address.saveaddress

import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

class AdapterSpanLookup(val adapter: UniversalAdapter) : SpacingHelper() {
    /**
     * Side spacing: only CrystalSnippetDataType6 and button-and-icon rows are inset from the start.
     */
    override fun getItemSpacing(pos: Int): Int {
        val data = adapter.getItem(pos)
        return when {
            data is CrystalSnippetDataType6 ||
                    data is TextSnippetDataTypeButtonAndIcon -> {
                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
            }
            else -> 0
        }
    }

    /**
     * Only button-and-icon rows get top space, and it is the same mini size they get at the
     * bottom, so those rows are padded evenly above and below.
     */
    override fun getTopSpacing(pos: Int): Int {
        val data = adapter.getItem(pos)
        return when {
            data is TextSnippetDataTypeButtonAndIcon -> {
                ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_mini)
            }
            else -> 0
        }
    }

    /**
     * Bottom space goes from largest to smallest: base for CrystalSnippetDataType6, mini for
     * button-and-icon rows, micro for FormFieldDataType2, and 0 for any other item.
     */
    override fun getBottomSpacing(pos: Int): Int {
        val data = adapter.getItem(pos)
        return when (data) {
            is CrystalSnippetDataType6 -> {
                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base)
            }
            is FormFieldDataType2 -> {
                ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)
            }
            is TextSnippetDataTypeButtonAndIcon -> {
                ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_mini)
            }
            else -> 0
        }
    }

    /**
     * The position is not read, so every row asks for a divider.
     */
    override fun shouldShowDivider(pos: Int): Boolean? = true

    /**
     * The type argument is ignored, and every type gets space below.
     */
    override fun shouldAddSpaceBelow(type: Int): Boolean? = true

}
