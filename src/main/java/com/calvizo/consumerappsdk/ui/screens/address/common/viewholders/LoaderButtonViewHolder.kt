package com.calvizo.consumerappsdk.ui.screens.address.common.viewholders

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.AddressItemViewModel
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer

class LoaderButtonViewHolder(rootView: View, viewModel: AddressItemViewModel) :
    ItemRenderer<Address>(rootView, viewModel) {

    /**
     * The data argument is ignored; only loader-state payloads reach the view model, and any other
     * payload type falls through the empty branch.
     */
    override fun bind(data: Address?, payloads: List<Any>?) {
        payloads?.forEach { item ->
            when (item) {
                is UpdateLoaderButtonData -> {
                    (viewModel as AddressItemViewModel).updateLoader(item)
                }

                else -> {}
            }
        }
    }
}
