/*
 * Reacts to an address change by announcing a loading app refresh, notifying the delivery library,
 * clearing cached form and cart data, and then refetching config and pages for the payload's
 * selected address.
 */
package com.calvizo.consumerappsdk.utils

import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.address.models.LocationAndAddressAppRefresh
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.calvizo.calvizoCommonsKit.utils.formData.FormDataHelper
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.init.QuickDeliveryLib

class AddressChangeRefreshListener {
    suspend fun invoke(addressRefreshPayload: AddressRefreshPayload) {
        // Without a set location the whole method is skipped, so no caches are cleared and no
        // config is fetched.
        if (!LocationHelper.hasLocationSet()) return
        // The refresh is tagged as a manual location change and starts in the LOADING state,
        // carrying the payload's page id.
        AppRefreshHelper.triggerAppRefresh(
            AppRefreshTrigger.MANUAL_LOCATION_CHANGE,
            LocationAndAddressAppRefresh(
                LocationAddressHelper.getLocationOrDefault(),
                LocationAddressHelper.address,
                AppRefreshState.LOADING,
                addressRefreshPayload.pageId
            )
        )
        QuickDeliveryLib.onAddressChanged()
        // Drop the locally stored bottom sheet form and the cached cart before refetching config
        FormDataHelper.clearFormData("ofse_input_bottomsheet_form_local")
        InstantCartHelper.clearCache()
        ConfigCall.fetchConfigAndPages(addressRefreshPayload.fetchConfigState, addressRefreshPayload.selectedAddress)
    }

}
