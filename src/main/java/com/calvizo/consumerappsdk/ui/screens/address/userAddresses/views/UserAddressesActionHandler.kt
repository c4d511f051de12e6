/*
 * Applies values from the address screen's observed streams to UserAddressesFragment, with
 * handlerType, fixed at construction, choosing the branch. Type 0 rebuilds and diffs the recycler
 * list. Type 1 reacts to an address deletion. Type 2 switches between the list and a loading,
 * error or empty overlay. Any other value ends a button loader and runs the returned actions. The
 * fragment's adapter is null-checked on each use, but its binding is read directly.
 */
package com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.ListDiffCallback
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.ConnectionStatusHelper
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.init.QuickDeliveryLib

/**
 * Used as a plain (Any?) -> Unit callback; data is cast unchecked to the type its handlerType
 * expects, so a mismatched value throws ClassCastException.
 */
class UserAddressesActionHandler(val fragment: UserAddressesFragment, val handlerType: Int) : Function1<Any?, Unit> {

    override operator fun invoke(data: Any?): Unit {
        // handlerType selects which observed stream this instance handles
        when (handlerType) {
            0 -> (data as AddressList).run {
                val bannerItems = uiData?.banners?.mapNotNull { AddressUtils.getBannerItem(it) }
                // The second argument is true when no banner maps to an item: uiData or banners
                // null, an empty list, or every banner mapping to null.
                val newAddressData = AddressUtils.getAddNewAddressData(false, bannerItems.isNullOrEmpty())
                // Row order is the add-new entry, the optional import banner, the banners, then
                // the header with the saved addresses.
                val itemList = mutableListOf<Any>()
                itemList.apply {
                    add(newAddressData)

                    importAddressData?.bannerData?.let {
                        val importBannerData = AddressUtils.getImportAddressBanner(it)
                        add(importBannerData)
                    }

                    uiData?.banners?.mapNotNull { AddressUtils.getBannerItem(it) }?.apply {
                        addAll(this)
                    }

                    // The header is added only with at least one address, so an empty or null list
                    // shows no header.
                    addresses?.nonEmptyOrNull()?.let { addressList ->
                        add(AddressUtils.savedAddressesHeader)
                        addAll(addressList)
                    }
                }
                fragment.adapter?.run {
                    val previousList = rvItems
                    // The diff is computed before clear and replaceItems, from the items the
                    // adapter held; dispatchUpdatesTo then sends the per-row changes to this
                    // adapter.
                    val diffResult = DiffUtil.calculateDiff(ListDiffCallback(previousList, itemList))
                    fragment.adapter?.clear()
                    fragment.adapter?.replaceItems(itemList)
                    diffResult.dispatchUpdatesTo(this)
                }
            }

            1 -> {
                // data is the deleted address id as a string; null leads to the retry error toast.
                val addressToDelete = data as String?
                if (addressToDelete != null) {
                    // With no selected address this becomes the string "null", which matches no
                    // numeric id.
                    val currentAddressId = LocationAddressHelper.address?.addressId.toString()
                    if (addressToDelete == currentAddressId) { // the currently selected address was deleted
                        // Example: deleting id "42" while address 42 is selected refreshes the
                        // session with session_location_refresh set, instead of editing the list
                        // or showing the toast.
                        QuickDeliveryLib.getQuickDeliverySDKCallback().refreshSession(
                            QuickDeliveryLib.getApplication(),
                            hashMapOf("session_location_refresh" to true),
                            false,
                        )
                    } else { // remove the deleted address from the list
                        fragment.adapter?.run {
                            // Address rows are matched by numeric id; toInt throws on a
                            // non-numeric string, and no match leaves the list unchanged while the
                            // toast still shows.
                            val addressToRemove = rvItems?.find { it is Address && it.id == addressToDelete.toInt() }
                            addressToRemove?.let { remove(it) }
                        }
                        showToast(0, fragment.getString(R.string.address_deleted))
                    }
                } else {
                    showToast(0, fragment.getString(R.string.error_try_again))
                }
                Unit
            }

            2 -> {
                (data as LoadingErrorOverlayDataType).run {
                    when (state) {
                        LoadingErrorState.LOADING -> {
                            val binding = fragment.binding
                            // Loading hides the list and shows a shimmer overlay built from the
                            // host's default shimmer layout.
                            binding.rvUserAddress.isVisible = false
                            binding.overlay.isVisible = true
                            binding.overlay.setItem(
                                NitroOverlayData().apply {
                                    overlayType = 3
                                    overlaySizeType = 5
                                    progressBarSizeType = 1
                                    shimmerLayoutID = ConsumerAppSdkInit.getCallback().getDefaultShimmerLayout()
                                }
                            )
                        }
                        LoadingErrorState.ERROR -> {
                            val binding = fragment.binding
                            binding.rvUserAddress.isVisible = false
                            binding.overlay.isVisible = true
                            binding.overlay.setItem(
                                NitroOverlayData().apply {
                                    overlayType = 1
                                    overlaySizeType = 1
                                    // The error overlay's type follows the current connection
                                    // status; its two buttons get click listeners with codes 0 and
                                    // 1.
                                    ncvType = ConnectionStatusHelper.getConnectionStatus()
                                    ncvSolidButtonRefreshClickListener = UserAddressesClickListener(fragment, 0)
                                    ncvTextButtonRefreshClickListener = UserAddressesClickListener(fragment, 1)
                                    // this@run takes screenType from the incoming overlay data,
                                    // not from the NitroOverlayData being built inside apply.
                                    ncvData.screenType = this@run.screenType
                                }
                            )
                        }
                        LoadingErrorState.EMPTY -> {
                            val binding = fragment.binding
                            binding.rvUserAddress.isVisible = false
                            binding.overlay.isVisible = true
                            binding.overlay.setItem(
                                NitroOverlayData().apply {
                                    overlayType = 1
                                    overlaySizeType = 1
                                    // The empty state uses a fixed ncvType of 4 and listener codes
                                    // 2 and 3, separate from the error case.
                                    ncvType = 4
                                    ncvSolidButtonRefreshClickListener = UserAddressesClickListener(fragment, 2)
                                    ncvTextButtonRefreshClickListener = UserAddressesClickListener(fragment, 3)
                                    ncvData.screenType = this@run.screenType
                                }
                            )
                        }
                        // On success (NONE, posted just before the list) the overlay is hidden and also reset
                        // with type 0.
                        LoadingErrorState.NONE -> {
                            val binding = fragment.binding
                            // Only this branch makes the list visible again.
                            binding.rvUserAddress.isVisible = true
                            binding.overlay.isVisible = false
                            binding.overlay.setItem(
                                NitroOverlayData().apply {
                                    overlayType = 0
                                    overlaySizeType = 1
                                }
                            )
                        }
                        else -> {}
                    }
                }
            }

            else -> (data as Pair<*, *>).run {
                // Other handlerType values expect a Pair of snippet id and optional API response;
                // that snippet's loader is stopped first, e.g. first = 7L gives snippetId "7".
                fragment.updateLoaderButton(
                    UpdateLoaderButtonData(
                        showLoader = false,
                        snippetId = (first as Number).toInt().toString(),
                    ),
                )
                (second as FetchApiResponseModel?)?.run {
                    // Actions run, with the fragment's context, only when the response is present
                    // and its action list is non-null and non-empty.
                    actions?.nonEmptyOrNull()?.let { ActionManager.handleActions(fragment.context, it) }
                }
            }
        }
    }
}
