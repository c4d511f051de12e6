/*
 * Loads the addresses offered for import and drives the screen's overlay state from the result. It
 * first shows a loading overlay. It then requests addresses, passing coordinates only when
 * location is enabled. Depending on the result it switches to an empty or cleared overlay. It
 * records page-tracking metadata with the address count and finally publishes the whole response
 * to addressList.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.consumerappsdk.utils.LocationHelper
import kotlinx.coroutines.launch

fun ImportAddressViewModel.fetchInitialData() {
    viewModelScope.launch(defaultExceptionHandler) {
        _loadingErrorOverlayDataType.value =
            LoadingErrorOverlayDataType.loading(screenType = ScreenType.ImportAddress)
        // When location is disabled, both coordinates are sent as null rather than as a default
        // location.
        val addressResponse = if (LocationHelper.isLocationEnabled()) {
            repo.service.getZomatoAddresses(
                LocationAddressHelper.getLocationOrDefault().latitude,
                LocationAddressHelper.getLocationOrDefault().longitude
            )
        } else {
            repo.service.getZomatoAddresses(null, null)
        }
        if (addressResponse.addresses.isNullOrEmpty()) {
            _loadingErrorOverlayDataType.value =
                LoadingErrorOverlayDataType.empty(screenType = ScreenType.ImportAddress)
        } else {
            _loadingErrorOverlayDataType.value =
                LoadingErrorOverlayDataType.none(screenType = ScreenType.ImportAddress)
        }
        // A null list counts as zero, matching the empty-overlay branch above.
        val addressCount = addressResponse.addresses?.size ?: 0
        _pageTrackingMetaLd.value = PageMeta(
            page = "import_address_fragment", tabInfo = hashMapOf("address_count" to addressCount)
        )
        addressList.value = addressResponse
    }
}
