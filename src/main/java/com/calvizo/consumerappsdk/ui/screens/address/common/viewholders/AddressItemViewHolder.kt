package com.calvizo.consumerappsdk.ui.screens.address.common.viewholders

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.AddressItemViewModel
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer

/**
 * The row of a saved address in the address lists; besides full binds through its view model it
 * takes loader-state payloads for the row's share button.
 */
class AddressItemViewHolder(rootView: View, viewModel: AddressItemViewModel) :
    ItemRenderer<Any?, AddressItemViewModel>(rootView, viewModel) {

    /**
     * The data argument is ignored; only loader-state payloads reach the view model, and any other
     * payload type falls through the empty branch.
     */
    override fun bind(data: Any?, payloads: List<Any>?) {
        payloads?.forEach { item ->
            when (item) {
                is UpdateLoaderButtonData -> {
                    viewModel.updateLoader(item)
                }

                else -> {}
            }
        }
    }
}
