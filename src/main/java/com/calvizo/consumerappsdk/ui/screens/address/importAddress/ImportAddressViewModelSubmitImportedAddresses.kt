/*
 * Sends the entries held in addressMapLiveData to the server and publishes the reply. Each map
 * value is copied field by field into an AddressRequestBody, and the resulting list is wrapped
 * with a count. loadingLiveData is set around the call, and the response lands in submitResponse.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import androidx.lifecycle.viewModelScope
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressRequestBody
import com.calvizo.consumerappsdk.ui.screens.address.common.models.ImportAddressRequestBody
import kotlinx.coroutines.launch

fun ImportAddressViewModel.submitImportedAddresses() {
    viewModelScope.launch(exceptionHandler) {
        loadingLiveData.value = true
        val selectedAddressList = mutableListOf<AddressRequestBody>()
        // Only map values are sent, and a null map yields an empty list.
        addressMapLiveData.value?.asSequence()?.forEach {
            val address = it.value
            selectedAddressList.add(
                AddressRequestBody(
                    address.name, address.lon, address.lat, address.landmark, address.label,
                    address.labelId, address.addressLineSecond, address.addressLineFirst,
                    address.addressMeta, address.displayAddressLine, address.correctedLocationInfo
                )
            )
        }
        // The count is the number of fetched addresses, not selected ones; for example, 5 fetched
        // and 2 selected sends 5.
        val body = ImportAddressRequestBody(
            selectedZomatoAddresses = selectedAddressList,
            totalSuccessfulImported = addressList.value?.addresses?.size ?: 0
        )
        val addressResponse = repo.service.submitSelectedAddresses(body)
        loadingLiveData.value = false
        submitResponse.value = addressResponse
    }
}
