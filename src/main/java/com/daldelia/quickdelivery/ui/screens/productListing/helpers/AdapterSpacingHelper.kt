/*
 * Supplies left offsets for the rows of a universal adapter's list. Only compound-button group
 * rows and compound buttons with suffix text get an offset, and each takes it from its own spacing
 * configuration.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.helpers

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class AdapterSpacingHelper(val adapter: UniversalAdapter): SpacingHelper() {

    /**
     * Returns the item's left spacing, or null if a matching item has no spacing configuration.
     * Any other item resolves the zero dimension, and so does a null lookup result, which fails
     * both type checks.
     */
    override fun getOffset(position: Int): Int? {
        val data: UniversalRvData? = CommonUtils.getItemSafely(position, adapter.items)

       return when(data) {
           is CompoundButtonGroupSnippetDataType -> {
              data.spacingConfiguration?.leftSpacing

           }
           is CompoundButtonDataTypeWithSuffixText -> {
              data.spacingConfiguration?.leftSpacing
           }

           else -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
        }
    }

    override fun hasOffset(position: Int): Boolean {
        val data: UniversalRvData? = CommonUtils.getItemSafely(position, adapter.items)
        // Lists the same two types that getOffset reads spacing from; any other item, or null,
        // reports no offset.
        return when (data) {
            is CompoundButtonDataTypeWithSuffixText,
            is CompoundButtonGroupSnippetDataType -> true
            else -> false
        }
    }

}
