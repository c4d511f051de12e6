/*
 * Row view model for location errors. setItem only casts the item to LocationErrorItemData and
 * binds nothing to the view.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import com.calvizo.consumerappsdk.databinding.ConstraintRootBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationErrorItemData
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel

class LocationErrorItemVM(itemBinding: ConstraintRootBinding) : ItemViewModel() {
    override fun setItem(d: Any?) {
        val data = d as LocationErrorItemData?
    }
}
