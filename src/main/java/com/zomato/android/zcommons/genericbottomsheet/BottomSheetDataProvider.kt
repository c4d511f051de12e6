/*
 * Feeds the gradient item decoration: for a list position it looks up the sheet adapter's item and
 * hands it over only when it is SnippetData, otherwise null.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.helper.GradientItemDecoration

class BottomSheetDataProvider(private val sheet: BaseGenericBottomSheet) : GradientItemDecoration.GradientDataLookup {
    override fun getItemData(position: Int): SnippetData? {
        return getListItemOrNull(position, sheet.adapter?.items) as? SnippetData
    }
}
