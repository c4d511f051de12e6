/*
 * Handles clicks on the save-address screen's buttons for a SaveAddressFragment, with the action
 * code set when the listener is built. Code 0 closes the sheet. Any other code logs an analytics
 * event, then either starts saving the address or points the user to the invalid fields.
 */
package com.calvizo.consumerappsdk.ui.screens.address.saveaddress

import android.view.View
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.daldelia.blinkitanalytics.SafeAnalytics

class ClickListener(val fragment: SaveAddressFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 dismisses the sheet; any other value submits the address form
        when (action) {
            0 -> fragment.dismiss()
            else -> {
                // The event is logged before the validity check, so every submit attempt is
                // recorded, including failed ones. Device coordinates fall back to 0.0 when there
                // is no current location.
                SafeAnalytics.logEventLegacy(
                    hashMapOf(
                        "event_name" to "Enter Address Details Clicked",
                        "latitude" to fragment.address?.lat,
                        "longitude" to fragment.address?.lon,
                        "label" to fragment.viewModel.selectedTagText,
                        "invalid_ids" to fragment.viewModel.getInvalidFieldIds(),
                        "device_lat" to (LocationAddressHelper.currentLocation?.latitude ?: 0.0),
                        "device_lon" to (LocationAddressHelper.currentLocation?.longitude ?: 0.0)
                    )
                )
                // The LiveData value can be null, and a null value is handled the same as invalid.
                if (fragment.viewModel.fieldsValidityStateLd.value == true) {
                    val address = fragment.address
                    val mapEntrySource = fragment.mapEntrySource
                    // If the address or map entry source is missing, nothing happens: no loader is
                    // shown and no save starts.
                    if (address != null && mapEntrySource != null) {
                        val binding = fragment.binding
                        // The loader starts before the save request, so the button shows progress
                        // while the view model works.
                        binding.saveAddress.toggleLoader(true, null)
                        fragment.viewModel.saveUserAddress(address, mapEntrySource)
                    }
                } else {
                    // On an invalid form, the button or message shakes, the list scrolls to the
                    // first empty field, and the adapter is refreshed with a payload update.
                    fragment.viewModel.shakeButtonOrMsg(checkTags = true)
                    fragment.scrollToFirstEmptyField()
                    fragment.getRecyclerAdapter()?.let { adapter ->
                        AddressAdapterUpdater(payload = true).updateAdapter(
                            adapter
                        )
                    }
                }
            }
        }
    }
}
