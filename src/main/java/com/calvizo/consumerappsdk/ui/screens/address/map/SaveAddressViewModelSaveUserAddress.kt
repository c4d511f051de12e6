/*
 * Saves an address through the repo's service and reports the outcome. It first fills the address
 * from view model state: alias, selected template, recipient flow and pincode. It then posts a
 * toast, and on success with a returned address it posts a one-time AddEditAddressResult. Any
 * returned actions go to handleClickActionEvents last. As a suspend function it must run in a
 * coroutine, and postValue lets the LiveData updates come from a background thread.
 */
package com.calvizo.consumerappsdk.ui.screens.address.map

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.calvizoCommonsKit.utils.formData.FormDataHelper
import com.calvizo.consumerappsdk.R
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.helpers.ResourceUtils

suspend fun SaveAddressViewModel.saveUserAddressBlock(
    address: Address,
    mapEntrySource: MapEntrySource?,
) {
    address.aliasId = _locationInfoLd.value?.aliasId
    address.templateInfo = selectedFieldTemplate
    address.recipientFlowId = selectedRadioButtonId
    // Set to null when "postal_code" is missing or not a String, replacing any earlier pincode.
    address.pincode = address.location_info?.get("postal_code") as? String
    val data = repo.service.saveUserAddress(
        address = address,
        source = mapEntrySource?.name?.lowercase()
    )

    // A non-empty server message is always shown. The generic error appears only when there is no
    // message and success is exactly false, so a null success with no message shows nothing.
    data.message?.nullIfEmpty()?.apply {
        toastMessageLd.postValue(this)
    } ?: kotlin.run {
        if (data.success == false) {
            toastMessageLd.postValue(ResourceUtils.getString(R.string.something_went_wrong_please_try_again))
        }
    }

    // Form data is cleared only when the save succeeded and an address came back.
    if (data.success == true) {
        data.address?.let { saveAddressResponse ->
            FormDataHelper.clearFormData("ofse_input_bottomsheet_form_local")
            _addEditAddressLd.postValue(
                ConsumableEvent(
                    AddEditAddressResult(
                        savedAddress = saveAddressResponse,
                        isEditAddressFlow = MapUtil().isEditAddressSource(mapEntrySource),
                        isAddAddressFlow = mapEntrySource == MapEntrySource.ADD_ADDRESS_WITH_REFRESH,
                        // Out of delivery area: the location lookup found the spot not serviceable.
                        isODA = _locationInfoLd.value?.isServiceable == false,
                    )
                )
            )
        }
    }

    // Runs whatever the outcome, after null entries are dropped; null actions pass as null.
    handleClickActionEvents(data.actions?.filterNotNull())
}
