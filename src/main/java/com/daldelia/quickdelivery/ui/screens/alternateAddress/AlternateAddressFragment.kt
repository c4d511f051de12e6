/*
 * Dialog fragment for picking an alternate delivery address. ActionHandler2 routes actions. Chosen
 * AddressData is stored in the view model. A submit becomes a page change carrying the stored
 * address id, plus an analytics event. "add_new_address" opens the SDK map sheet. When the view
 * model publishes a loaded address id, the observer turns it into an address-change page action.
 */
package com.daldelia.quickdelivery.ui.screens.alternateAddress

import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.SubmitAlternateAddressActionData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.AddressData
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils

class AlternateAddressFragment : CwFragmentForDialog() {

    companion object {
    }

    /**
     * Built once on first use, so every read of cwActionManager returns this same handler
     * instance.
     */
    private val cwActionManager2 : ActionHandler2 by lazy { ActionHandler2() }
    override val cwActionManager: BaseCwActionManager
        get() = cwActionManager2

    /**
     * Fragment-scoped, so the instance lives as long as this fragment.
     */
    override val viewModel: AlternateAddressViewModel by lazy {
        ViewModelProvider(this)[AlternateAddressViewModel::class.java]
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.addressDataLd.observe(viewLifecycleOwner) {
        }

        // Each published address id becomes an address-change request with no order or cart id.
        // Null ids are skipped.
        viewModel.addressUpdateActionDataLd.observe(viewLifecycleOwner) {
            it?.let {
                handlePageAction(viewModel.getAddressUpdatedAction(
                    addressId = it,
                    orderId = null,
                    cartId = null
                ))
            }
        }
    }

    inner class ActionHandler2 : CwActionManager(){
        override fun handleActionForData(actionData: Any?): Boolean {
            return when (actionData) {
                is AddressData -> {
                    viewModel.setAddressData(actionData)
                    true
                }
                is SubmitAlternateAddressActionData -> {
                    // A submit only becomes a page change if an AddressData action already stored
                    // an address. Otherwise the view model returns a validation toast.
                    handlePageAction(viewModel.submitAlternateAddressPath(actionData.apiParams))
                    SafeAnalytics.logEventLegacy(
                        hashMapOf(
                            "event_name" to "PROCEED_WITH_ADDRESS_CLICKED",
                            "id" to (viewModel.addressDataLd.value?.identificationData?.id).toString()
                        )
                    )
                    true

                }
                else -> {
                    super.handleActionForData(actionData)
                }
            }
        }

        override fun handleActionForType(actionType: String?): Boolean {
            return when (actionType) {
                "add_new_address" -> {
                    // With no context, or no SDK callback, nothing opens, yet the action still
                    // reports as handled.
                    context?.let {
                        QuickDeliveryLib.getInstance().quickDeliverySDKCallback?.openMapBottomSheetScreen(
                            context = it,
                            currentLatLng = LocationHelper.getCurrentLatLng().let { latLng -> Address(lat = latLng.latitude, lon = latLng.longitude) },
                            mapEntrySource = MapEntrySource.ADD_ADDRESS_WITH_REFRESH,
                            dialogTitle = ResourceUtils.getString(R.string.add_address),
                            screenSource = SearchAddressScreenSource.DEFAULT_SCREEN,
                            currentAddress = null
                        )
                    }
                    true
                }
                else -> {
                    super.handleActionForType(actionType)
                }
            }
        }

    }
}
