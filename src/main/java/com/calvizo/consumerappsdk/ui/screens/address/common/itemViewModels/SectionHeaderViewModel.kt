/*
 * Binds a SectionHeaderData into a separator row: the title goes to titleText and the separator is
 * always hidden. Null data returns early and leaves the row as it was.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.view.View
import com.calvizo.consumerappsdk.databinding.SeparatorTextBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.models.SectionHeaderData
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel
import com.zomato.ui.atomiclib.utils.setZTextData

class SectionHeaderViewModel(
    itemBinding: SeparatorTextBinding,
) : ItemViewModel() {

    val binding: SeparatorTextBinding = itemBinding

    override fun setItem(data: Any?) {
        val sectionHeaderData = data as SectionHeaderData? ?: return
        binding.titleText.setZTextData(sectionHeaderData.title)
        binding.separator.visibility = View.GONE
    }
}
