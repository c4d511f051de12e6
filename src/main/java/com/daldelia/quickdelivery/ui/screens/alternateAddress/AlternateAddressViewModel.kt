/*
 * View model for the alternate-address screen. It holds the selected address and builds the page
 * actions the fragment runs. submitAlternateAddressPath reads the stored address, so
 * setAddressData must run first. onLoadingAddressChange publishes a loaded address id, which the
 * fragment passes back into getAddressUpdatedAction.
 */
package com.daldelia.quickdelivery.ui.screens.alternateAddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.InitialParamsProvider
import com.calvizo.calvizoCommonsKit.models.AddressData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ToastActionData
import payments.zomato.paymentkit.paymentszomato.utils.putIfNotBlank

class AlternateAddressViewModel(override var repository: CwRepository<*>, snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider, initialParamsListener: InitialParamsProvider) :
    CwViewModel(repository, initialParamsListener, snippetInteractionProvider) {

    fun submitAlternateAddressPath(updatedApiParams: ApiParams?): ActionItemData {
        val addressId = addressDataLd.value?.identificationData?.id
        // Example: id "42" with body {"a":"1"} gives copied params with body
        // {"a":"1","address_id":"42"}. Filling a new LinkedHashMap leaves the caller's map
        // unchanged. A null body stays null, with no id added.
        val data = if (addressId!= null) {
            ChangePageUriActionData(
                updatedApiParams?.copy(bodyParamsMap = updatedApiParams.bodyParamsMap?.let { LinkedHashMap(it).apply { put("address_id", addressId) } }),
                true
            )
        } else{
            // No stored address id, so the user gets a toast instead of a request.
            ToastActionData(ResourceUtils.getString(R.string.validation_failed_toast))
        }
        val actionData = ActionItemData(actionData = data)
        return actionData
    }


    private val _addressDataLd : MutableLiveData<AddressData> = MutableLiveData()
    val addressDataLd : LiveData<AddressData> = _addressDataLd

    private val _addressUpdateActionDataLd : MutableLiveData<String> = MutableLiveData()
    val addressUpdateActionDataLd : LiveData<String> = _addressUpdateActionDataLd
    fun getAddressUpdatedAction(addressId: String?, orderId: String?, cartId: String?): ActionItemData {
        // POST to the address-change layout. Empty cart and order ids are dropped before
        // putIfNotBlank. For example, address "7" with null order and cart ids gives a body
        // holding only address_id.
        return ActionItemData(actionData = ChangePageUriActionData(apiParams = ApiParams(url = "/v1/layout/address_change", requestMethod = RequestMethodType.POST, bodyParamsMap = HashMap<String, String>().apply {
            addressId?.let { putIfNotBlank("address_id", it) }
            cartId?.let { if (it.isNotEmpty()) it else null }?.let { putIfNotBlank("cart_id", it) }
            orderId?.let { if (it.isNotEmpty()) it else null }?.let { putIfNotBlank("order_id", it) }
        }), true))
    }

    override fun onLoadingAddressChange(locationAndAddress: LocationAndAddress) {
        super.onLoadingAddressChange(locationAndAddress)
        locationAndAddress.address?.let {
            // Setting value notifies observers even for a repeated id, so every load triggers an
            // address-change action.
            _addressUpdateActionDataLd.value = it.addressId.toString()
        }
    }

    override fun onAddressChanged(locationAndAddress: LocationAndAddress) {

    }

    fun setAddressData(addressData: AddressData?){
        _addressDataLd.value = addressData
    }

}
