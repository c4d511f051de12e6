/*
 * Fills a location subtitle row only from bind payloads. Each LocationTextIconData payload goes to
 * the view model's setItem, and the data argument is ignored.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.viewholders

import android.view.View
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.LocationSubtitleItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationTextIconData
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer

class LocationTextIconViewHolder(rootView: View, viewModel: LocationSubtitleItemVM) :
    ItemRenderer<Any?, LocationSubtitleItemVM>(rootView, viewModel) {

    override fun bind(data: Any?, payloads: List<Any>?) {
        payloads?.forEach { payload ->
            if (payload is LocationTextIconData) {
                viewModel.setItem(payload)
            }
        }
    }
}
