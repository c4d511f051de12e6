/*
 * Routes each value observed by a search-address bottom sheet to the matching screen update, with
 * the constructor's type choosing which branch of invoke runs on every call. The branches switch
 * between the list and a loading, empty or error overlay, rebuild the list and warning toolbar
 * from section items, act on a chosen or current location, fill the header, and add or remove a
 * loader section in the view model's section data. The handler reads and writes the sheet's
 * binding, adapter, view model and configs directly, so the sheet must have them ready before
 * values arrive. Each branch casts the value to the one type it expects, so a value that does not
 * fit its type throws ClassCastException.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.models.NitroOverlayData
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.models.NoContentViewData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.HeaderData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LoaderItemData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationTextIconData
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.ListDiffCallback
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.LocationWarningType
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.models.LocationInfoResponseWrapper
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.ConnectionStatusHelper
import com.daldelia.blinkitanalytics.ImpressionAnalytics
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.ui.setVisible

// [type] selects which observed value of the sheet this callback handles.
class SearchAddressStateHandler(val sheet: SearchAddressBottomSheet, val type: Int) : (Any?) -> Unit {

    /**
     * Branches share no state of their own; every effect goes through the sheet. The casts in
     * branches 0, 2, 4 and the final branch do not accept null, so a null value there throws
     * instead of being ignored.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The overlay state chooses the layout, and screenType from this value is copied
                // onto the no-content data in the empty and error cases.
                val overlayDataType = p1 as LoadingErrorOverlayDataType
                when (overlayDataType.state) {
                    LoadingErrorState.LOADING -> {
                        // The recycler is hidden while the overlay is shown, and the SUCCESS case
                        // reverses both, so only one of them is visible at a time.
                        sheet.binding.recyclerView.visibility = View.GONE
                        sheet.binding.overlay.apply {
                            visibility = View.VISIBLE
                            setItem(NitroOverlayData().apply {
                                overlayType = 3
                                overlaySizeType = 1
                                progressBarSizeType = 1
                                // The cast throws ClassCastException if the callback registered
                                // with the SDK init is not a BistroConsumerAppCallbacks.
                                shimmerLayoutID = (ConsumerAppSdkInit.getCallback() as BistroConsumerAppCallbacks).getDefaultShimmerLayout()
                                backgroundColor = ResourceUtils.getColor2(R.color.color_transparent)
                                ncvData = NoContentViewData(bgColor = ResourceUtils.getColor2(R.color.color_transparent))
                            })
                        }
                    }
                    LoadingErrorState.SUCCESS -> {
                        sheet.binding.recyclerView.visibility = View.VISIBLE
                        sheet.binding.overlay.apply {
                            visibility = View.GONE
                            // The overlay is hidden but still given a new item, which replaces the
                            // loading or error data it held before.
                            setItem(NitroOverlayData().apply {
                                overlayType = 0
                                overlaySizeType = 1
                            })
                        }
                    }
                    LoadingErrorState.NO_RESULT_FOUND -> {
                        // The empty overlay appears only when suggestions are turned off
                        // explicitly and the view model builds no items from an empty map. A null
                        // sectionsConfig gives null == false, which is false, so the branch is
                        // skipped and the recycler and overlay keep their current visibility.
                        if (sheet.sectionsConfig?.showAddressSuggestions == false && sheet.viewModel.getSectionItems(hashMapOf()).isEmpty()) {
                            sheet.binding.recyclerView.visibility = View.GONE
                            sheet.binding.overlay.apply {
                                visibility = View.VISIBLE
                                setItem(NitroOverlayData().apply {
                                    overlayType = 1
                                    overlaySizeType = 1
                                    setNcvType(4)
                                    backgroundColor = ResourceUtils.getColor2(R.color.color_transparent)
                                    val noContentViewData = NoContentViewData(
                                        ConnectionStatusHelper.getConnectionStatus(),
                                        bgColor = ResourceUtils.getColor2(R.color.color_transparent)
                                    )
                                    ncvData = noContentViewData
                                    // Codes 0 and 1 are used for the two buttons in the no-result
                                    // state, while the ERROR case passes 2 and 3, so the listener
                                    // can tell which state a click came from.
                                    ncvSolidButtonRefreshClickListener = SearchAddressSheetActionListener(sheet, 0)
                                    ncvTextButtonRefreshClickListener = SearchAddressSheetActionListener(sheet, 1)
                                    noContentViewData.screenType = overlayDataType.screenType
                                })
                            }
                        }
                    }
                    LoadingErrorState.ERROR -> {
                        // Unlike NO_RESULT_FOUND, the error overlay has no condition and always
                        // replaces the list.
                        sheet.binding.recyclerView.visibility = View.GONE
                        sheet.binding.overlay.apply {
                            visibility = View.VISIBLE
                            setItem(NitroOverlayData().apply {
                                overlayType = 1
                                overlaySizeType = 1
                                backgroundColor = ResourceUtils.getColor2(R.color.color_transparent)
                                val noContentViewData = NoContentViewData(
                                    ConnectionStatusHelper.getConnectionStatus(),
                                    bgColor = ResourceUtils.getColor2(R.color.color_transparent)
                                )
                                ncvData = noContentViewData
                                ncvSolidButtonRefreshClickListener = SearchAddressSheetActionListener(sheet, 2)
                                ncvTextButtonRefreshClickListener = SearchAddressSheetActionListener(sheet, 3)
                                noContentViewData.screenType = overlayDataType.screenType
                            })
                        }
                    }
                    else -> Unit
                }
            }
            1 -> {
                // The first element is an Int position, and -1 means no button update. The second
                // is a nullable response whose actions run only when the list is present and not
                // empty.
                val pair = p1 as Pair<*, *>
                (pair.first as Int).takeIf { it != -1 }?.let { pos ->
                    sheet.updateLoaderButton(UpdateLoaderButtonData(
                        isHideEnabled = false,
                        btnText = pos.toString()
                    ))
                }

                (pair.second as FetchApiResponseModel?)?.actions?.nonEmptyOrNull()?.let {
                    ActionManager.perform(sheet.context, it)
                }
            }
            2 -> {
                // A false value does nothing. A true value takes the stored location details and
                // passes an Address built only from latitude and longitude, tagged as an
                // in-session location fetch.
                if (p1 as Boolean) {
                    val details = LocationAddressHelper.getLocationDetails()
                    sheet.handleAddressSelection(
                        Address(longitude = details.longitude, latitude = details.latitude),
                        FetchConfigState.IN_SESSION_LOCATION_FETCH
                    )
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val items = (p1 as HashMap<Int, ArrayList<Any>>?) ?: return

                // The background image loads only in full-screen mode with no sections. A null
                // config or any section present hides the image.
                if (sheet.sectionsConfig?.isFullScreenBottomSheet == true && items.size == 0) {
                    ViewUtils2.loadImageOrHide(sheet.binding.image, ImageData(
                        url = "https://cdn.example/assets/ui/search_address_bg.png",
                        aspectRatio = 1.16f
                    ), null)
                } else {
                    sheet.binding.image.visibility = View.GONE
                }

                val list = sheet.viewModel.getSectionItems(items)
                // An empty list leaves the recycler and adapter untouched, so rows from an earlier
                // update stay on screen.
                if (list.isNotEmpty()) {

                    sheet.binding.recyclerView.visibility = View.VISIBLE
                    sheet.adapter?.let { adapter ->
                        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapter.rvItems, list))

                        adapter.clear()
                        adapter.replaceItems(list)

                        // Updates are dispatched only after replaceItems, so each notification
                        // refers to the data the adapter now holds.
                        diffResult.dispatchUpdatesTo(adapter)
                    }
                }
                // When the international flow is on, this block is skipped and the toolbar keeps
                // whatever visibility it already had.
                if (ContactHelper.isInternationalFlowEnabled().not()) {
                    val warningType = sheet.sectionsConfig?.warningType
                    if (warningType != null) {
                        ZButtonWithLoader.applyButtonData(sheet.binding.toolbarLayout.button, ButtonData().apply {
                            // FETCHING_FAILED gets the retry label, and every other warning type
                            // gets the enable label.
                            text = if (warningType == LocationWarningType.FETCHING_FAILED) {
                                ResourceUtils.getString4(R.string.retry_text)
                            } else {
                                ResourceUtils.getString4(R.string.enable_cta)
                            }
                            type = "solid"
                            size = "small"
                            bgColor = ColorData("green", "700")
                        })
                        sheet.binding.toolbarLayout.root.setVisible(true)

                        if (warningType == LocationWarningType.FETCHING_FAILED) {
                            sheet.binding.toolbarLayout.tvSubtitle.setVisible(false)
                            sheet.binding.toolbarLayout.tvTitle.text = ResourceUtils.getString4(R.string.location_fetching_failed)
                        } else {
                            // For any warning other than a fetch failure, the subtitle is shown
                            // and an impression event is sent each time this branch runs.
                            sheet.binding.toolbarLayout.tvSubtitle.setVisible(true)

                            // Analytics
                            ImpressionAnalytics.trackEvent(
                                hashMapOf("event_name" to "Location Disabled Warning Shown"))
                        }
                    } else {
                        // A null warning type, including a null sectionsConfig, hides the whole
                        // toolbar.
                        sheet.binding.toolbarLayout.root.setVisible(false)
                    }
                }

                sheet.binding.titleText.setVisible(true)
                // The search bar shows only when the suggestions flag is true, so a null config
                // hides it.
                sheet.binding.searchBar.visibility = if (sheet.sectionsConfig?.showAddressSuggestions == true) View.VISIBLE else View.GONE
            }
            4 -> {
                val wrapper = p1 as LocationInfoResponseWrapper
                val response = wrapper.response
                if (wrapper.addressViewHolderType == 2) {
                    // If the source is use current location, update the address
                    response.displayAddress.addressLine?.let { address ->
                        val data = AddressUtils.getUseCurrentLocationData(
                            address = address,
                            canEnable = sheet.searchConfig?.sectionsConfig?.showAddNewAddress == true && LoginUtils.isLoggedIn(),
                            showLoader = true
                        )
                        sheet.adapter?.rvItems?.let { items ->
                            val pos = items.indexOfFirst {
                                // The row to replace is the first LocationTextIconData whose type
                                // is 2.
                                it is LocationTextIconData && it.type == 2
                            }
                            sheet.adapter?.setItemAt(pos, data)
                        }
                    }
                } else {
                    // Open the location
                    val address = Address(
                        latitude = response.coordinate.lat,
                        longitude = response.coordinate.lon,
                        title = response.displayAddress.title,
                        description = response.displayAddress.description
                    )

                    // The map screen opens for every non-current-location result, whether or not
                    // the address is serviceable.
                    AddressUtils.openMapScreen(
                        context = sheet.activity,
                        address = address,
                        entrySource = if (sheet.searchConfig?.pageSource == "SOURCE_FAR_AWAY_ADDRESS_PROMPT") {
                            MapEntrySource.ADD_ADDRESS_WITH_REFRESH
                        } else {
                            MapEntrySource.SEARCH_SUGGESTION
                        },
                        buttonText = if (sheet.searchConfig?.pageSource == "SOURCE_FAR_AWAY_ADDRESS_PROMPT")
                            ResourceUtils.getString4(R.string.add_address) else ResourceUtils.getString4(R.string.confirm_location_title),
                        placeId = wrapper.placeId,
                        source = sheet.searchConfig?.source
                    )

                    // The view model is told about the address only when the response is
                    // serviceable, after the map screen has already opened.
                    if (response.isServiceable) {
                        sheet.viewModel.onServiceableAddressSelected(address)
                    }
                }
            }
            5 -> {
                val headerData = p1 as HeaderData?
                if (sheet.sectionsConfig?.isFullScreenBottomSheet != true) {
                    // The default title is used when the header data or its title is null.
                    headerData?.title?.let { sheet.binding.titleText.text = it } ?: kotlin.run {
                        sheet.binding.titleText.text = ResourceUtils.getString4(R.string.select_a_location)
                    }
                    val rightButtonText = headerData?.rightButtonText
                    // The action button shows only when right-button text is present. Otherwise it
                    // is hidden, so a header without that text clears a button set by an earlier
                    // header.
                    if (rightButtonText != null) {
                        sheet.binding.actionButton.visibility = View.VISIBLE
                        ZButton.applyButtonData(sheet.binding.actionButton, ButtonData().apply {
                            text = rightButtonText
                            prefixIcon = IconData("ecdf",
                                iconSize = ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_16),
                                color = ColorData("red", "500"))
                            color = ColorData("red", "500")
                            type = "text"
                            size = "small"
                        }, R.dimen.dimen_4, 4)
                    } else {
                        sheet.binding.actionButton.visibility = View.GONE
                    }
                }
            }
            else -> {
                // This branch takes any type other than 0 through 5. Key 5 of the section map
                // holds the loader row.
                val showLoader = p1 as Boolean
                val sectionsData = sheet.viewModel.sectionsData
                val items = sheet.viewModel.sectionsData.value
                if (items != null) {
                    if (showLoader) {
                        // A true value replaces whatever key 5 held with a single loader item, and
                        // a false value removes the key entirely.
                        items[5] = arrayListOf<Any>(LoaderItemData(true))
                    } else {
                        items.remove(5)
                    }
                }
                // The map is passed back even when it is null, since only the edits above depend
                // on it being present.
                sectionsData.i(items)
            }
        }
    }
}
