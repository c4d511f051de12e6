/*
 * Binds a LocationTextIconData into a left-icon row: title, both icons from the data, a click
 * dispatcher and the background.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.consumerappsdk.databinding.LeftIconItemBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationTextIconData
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

class LocationTextIconItemVM(val binding: LeftIconItemBinding, val listener: LocationAdapter.Listener?) : ItemViewModel() {
    var locationData: LocationTextIconData? = null

    override fun setItem(d: Any?) {
        // The cast throws for a non-null item of another type.
        locationData = d as LocationTextIconData?

        binding.apply {
            locationData?.let {
                locationItem.setTextData(it.title)
                leftIcon.setIconData(it.leftIcon)
                rightIcon.setIconData(it.rightIcon)
                root.setOnClickListener(CreditsStripClickDispatcher(this@LocationTextIconItemVM, 7))
            }
            // Unlike the subtitle row, this runs outside the null check, so applyBackground is
            // also called when locationData is null.
            AddressUtils.applyBackground(root, locationData)
        }
    }
}
