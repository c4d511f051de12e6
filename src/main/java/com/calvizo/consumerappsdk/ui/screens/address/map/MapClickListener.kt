/*
 * Handles clicks for the map controls, with the action chosen by the integer clickType given at
 * construction. 0 and 3 open address search, 1 runs the bottom button's click actions and 2
 * confirms according to the fragment's entry source. 4 starts location detection and logs an
 * event, and any other value tracks a click and then detects location. Fragment state such as the
 * latest location info, address and entrySource is read at click time, so each click sees the
 * newest lookup answer.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import android.os.Bundle
import android.view.View
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.utils.extensions.showDialogSafely
import com.calvizo.consumerappsdk.ui.screens.address.saveaddress.SaveAddressFragment
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.commons.helpers.ResourceUtils

class MapClickListener(private val fragment: MapFragment, private val clickType: Int) :
    View.OnClickListener {
    /**
     * The clicked view is not used; only clickType decides the branch.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Unlike type 3, this opens search without tracking a click first.
                fragment.openAddressSearch(
                    ResourceUtils.getString(com.calvizo.consumerappsdk.R.string.change_location)
                )
            }
            1 -> {
                // Before any lookup answer arrives, the value chain yields null and that null is
                // passed on.
                AddressUtils.handleClickActions(fragment.context,
                    fragment.saveAddressViewModel.locationInfoLd.value?.uiData?.bottomButton)
            }
            2 -> {
                // Add, save and edit sources open the address details sheet over the map instead
                // of confirming right away.
                when (fragment.entrySource) {
                    MapEntrySource.ADD_ADDRESS_WITH_REFRESH,
                    MapEntrySource.SAVE_ADDRESS,
                    MapEntrySource.SAVE_ADDRESS_WITH_CHANGE,
                    MapEntrySource.EDIT_ADDRESS_WITH_REFRESH,
                    MapEntrySource.EDIT_ADDRESS_WITHOUT_REFRESH,
                    MapEntrySource.SAVE_ADDRESS_WITH_CVCS -> {
                        // The click is tracked before the details sheet is built.
                        fragment.trackMapClick(MapFragment.MapClickSource.ENTER_ADDRESS_DETAILS)
                        val saveAddressFragment = SaveAddressFragment()
                        // Arguments are only set when an address is available
                        val bundle = fragment.address?.let {
                            Bundle().apply {
                                putSerializable("address", it)
                                putSerializable("map_entry_source", fragment.entrySource)
                            }
                        }
                        saveAddressFragment.arguments = bundle
                        // The sheet is shown through the map fragment's child manager under the
                        // tag "map".
                        saveAddressFragment.showDialogSafely(fragment.childFragmentManager,"map")
                    }
                    MapEntrySource.GRAY_STRIP_ENTER_ADDRESS, MapEntrySource.GRAY_STRIP_ENTER_ADDRESS_WITH_ORDER_PLACEMENT -> {
                        // Submit actions from the latest lookup run first, and then the confirm
                        // step runs on the same click.
                        ActionManager.handleActions(fragment.context,
                            fragment.saveAddressViewModel.locationInfoLd.value?.uiData?.submitActions)
                        fragment.onConfirmLocationClicked()
                    }
                    else -> {
                        // Every other source, including a null entrySource, confirms at once.
                        fragment.onConfirmLocationClicked()
                    }
                }
            }
            3 -> {
                fragment.trackMapClick(MapFragment.MapClickSource.CHANGE_CTA)
                fragment.openAddressSearch(
                    ResourceUtils.getString(com.calvizo.consumerappsdk.R.string.change_location))
            }
            4 -> {
                fragment.detectUserLocation()
                // The event is logged after detection has been started.
                HashMap<String, Any?>().apply {
                    put("event_name","Location Disabled Warning Clicked")
                    SafeAnalytics.logEventLegacy(this)
                }
            }
            else -> {
                // Covers every clickType outside 0 to 4.
                fragment.trackMapClick(MapFragment.MapClickSource.USE_MY_LOCATION)
                fragment.detectUserLocation()
            }
        }
    }
}
