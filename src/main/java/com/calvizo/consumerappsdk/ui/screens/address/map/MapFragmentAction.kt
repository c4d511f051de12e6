/*
 * Wraps one fragment operation as a no-argument function, chosen by actionType: 0 returns the
 * SaveAddressViewModel, 1 opens address search and any other value starts location detection. The
 * Any return type lets the three cases share one signature.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.zomato.commons.helpers.ResourceUtils

class MapFragmentAction(private val fragment: MapFragment, private val actionType: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (actionType) {
            // The provider is scoped to the hosting activity, so an instance the activity already
            // stored is returned, and this factory is used only when none exists.
            0 -> ViewModelProvider(
                fragment.requireActivity(),
                ViewModelFactory(
                    SaveAddressViewModel::class.java,
                    MapCameraListener(fragment)
                )
            ).get(SaveAddressViewModel::class.java)
            1 -> {
                fragment.openAddressSearch(
                    ResourceUtils.getString(com.calvizo.consumerappsdk.R.string.change_location)
                )
            }
            else -> {
                fragment.detectUserLocation()
            }
        }
    }
}
