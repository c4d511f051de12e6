/*
 * Shows the user's saved addresses in a list and turns taps on rows, banners and actions into map,
 * share, select and delete flows. setup builds the RecyclerView with a LocationAdapter and a
 * spacing decoration, and hands each update from four ViewModel LiveData streams to a
 * UserAddressesActionHandler with an index from 0 to 3. The ViewModel is shared with the host
 * activity. The adapter is created in setup and read by the spacing code, the loader-button update
 * and getViewTypeAt. Action callbacks from the adapter and from ActionManager arrive through the
 * LocationAdapter.Listener and ActionHandler2 methods.
 */
package com.calvizo.consumerappsdk.ui.screens.address.userAddresses.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.consumerappsdk.ui.screens.address.common.LocationRepo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLoaderButtonData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionHandler2
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.commonWidgetizedUiKit.models.actions.PerformAddressOperation
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentUserAddressesBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.models.BannerItemData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.GooglePlacesLocationObject
import com.calvizo.consumerappsdk.ui.screens.address.importAddress.ImportAddressListener
import com.calvizo.consumerappsdk.ui.screens.address.userAddresses.UserAddressesViewModel
import com.calvizo.consumerappsdk.ui.toolbar.BaseToolbarFragment
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.calvizo.consumerappsdk.utils.LocationHelper
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenMapActionData
import com.daldelia.quickdelivery.config.ConfigCall
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class UserAddressesFragment: BaseToolbarFragment<FragmentUserAddressesBinding>(), LocationAdapter.Listener, ActionHandler2 {

    override fun setup(savedInstanceState: Bundle?) {
        // spacingDecoration is one instance held in a field, so removing it first keeps a repeated
        // setup on the same RecyclerView from adding it twice and doubling every offset.
        binding.rvUserAddress.removeItemDecoration(spacingDecoration)

        adapter = LocationAdapter(this)
        binding.rvUserAddress.apply {
            // The layout manager skips predictive item animations, so it does not run the
            // pre-layout pass for adapter changes.
            layoutManager = object : LinearLayoutManager(this@UserAddressesFragment.context) {
                override fun supportsPredictiveItemAnimations() = false
            }
            adapter = this@UserAddressesFragment.adapter
            addItemDecoration(spacingDecoration)
        }

        // Each observer builds a fresh UserAddressesActionHandler whose second argument selects
        // the stream: 0 addresses, 1 deleted id, 2 error overlay, 3 share result.
        viewModel.addresses.observe(viewLifecycleOwner, { locationObjects ->
            UserAddressesActionHandler(this, 0).invoke(locationObjects)
        })

        viewModel.deletedAddressId.observe(viewLifecycleOwner) { id ->
            UserAddressesActionHandler(this, 1).invoke(id)
        }

        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) { errorOverlayDataType ->
            UserAddressesActionHandler(this, 2).invoke(errorOverlayDataType)
        }

        viewModel.shareAddressResult.observe(viewLifecycleOwner) { result ->
            // Updates the loader button, then runs the result's actions when it carries a
            // non-empty list.
            UserAddressesActionHandler(this, 3).invoke(result)
        }

        // Starts the address load once every observer is registered; the false argument is passed
        // through unchanged.
        viewModel.fetchUserAddresses(false)
    }

    /**
     * bpResult is sent as the change payload, so the adapter gets the loader state along with the
     * row to rebind.
     */
    fun updateLoaderButton(bpResult : UpdateLoaderButtonData) {
        adapter?.let {
            // Addresses are matched by the string form of their id, since snippetId is a String.
            // If nothing matches, index is -1 and no change is sent.
            val index = it.items.indexOfFirst {
                item -> item is Address && item.id.toString() == bpResult.snippetId
            }
            if (index != -1) it.notifyItemChanged(index, bpResult)
        }
    }

    // Spacing depends on the view type of the item and of its neighbour.
    val spacingDecoration =
        SpacingItemDecoration(
            object : SpacingItemDecoration.SpacingProvider {

                override fun getSpacing(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration? {
                    // Items that implement SpacingConfigurationHolder may supply their own top and
                    // bottom spacing, but only rows of view type 16 read it; any other item leaves
                    // this null.
                    val spacingConfiguration =
                        (adapter?.items?.getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                    return object : SpacingConfiguration {
                        override fun getTopSpacing(): Int {
                            // getViewTypeAt returns null for position -1, so a type 13 item at
                            // position 0 has prev null, fails the equality with 2 and gets base
                            // top spacing.
                            val prev = getViewTypeAt(this@UserAddressesFragment, position - 1)
                            val current = getViewTypeAt(this@UserAddressesFragment, position)
                            return when (current) {
                                16 -> {
                                    spacingConfiguration?.topSpacing
                                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                }
                                13 -> {
                                    // A type 13 row directly after a type 2 row gets no top gap;
                                    // after any other type it gets base spacing.
                                    if (prev != 2) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else 0
                                }
                                0 -> {
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                }
                                else -> {
                                    // Only the first row of these other types gets a top gap; the
                                    // rows below it get their separation from the bottom spacing
                                    // of the row above.
                                    if (position == 0) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else 0
                                }
                            }
                        }

                        override fun getBottomSpacing(): Int {
                            // Despite its name, prev here is the view type of the row after
                            // position, which is null for the last row.
                            val prev = getViewTypeAt(this@UserAddressesFragment, position + 1)
                            val current = getViewTypeAt(this@UserAddressesFragment, position)
                            return when (current) {
                                16 -> {
                                    spacingConfiguration?.bottomSpacing
                                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                }
                                4 -> {
                                    // A type 4 row followed by a type 16 row gets femto bottom
                                    // spacing; at the end of the list or before any other type it
                                    // gets base spacing.
                                    if (prev == 16) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto) else ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                }
                                else -> {
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                }
                            }
                        }

                        /**
                         * Left and right insets are always the base spacing, whatever the view
                         * type.
                         */
                        override fun getLeftSpacing() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

                        override fun getRightSpacing() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    }
                }
            }
        )


    override val baseViewModel: BaseViewModel?
        get() = null

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUserAddressesBinding> =
        FragmentUserAddressesBinding::inflate

    override val screenEventName: String get() = ScreenEventName.UserAddressScreen.event


    override fun getCustomScreenProperties(): HashMap<String, Any>? {
        return null
    }

    override val screenType: ScreenType get() = ScreenType.UserAddressScreen

    override val screenVisitMode: ScreenVisitTrackMode get() = ScreenVisitTrackMode.AUTO

    /**
     * Null until setup runs; every use goes through a safe call, so spacing and loader updates
     * before then do nothing.
     */
    var adapter: LocationAdapter? = null

    /**
     * Lazy so the ViewModel is first obtained on use in setup. It is scoped to the activity, so
     * the activity's refetch after an address is saved (result 1110) reloads this list.
     */
    val viewModel: UserAddressesViewModel by lazy {
        // The factory creates a UserAddressesViewModel with a new LocationRepo only when the
        // activity does not hold one yet; later lookups return the same instance.
        ViewModelProvider(
            requireActivity(),
            ViewModelFactory(UserAddressesViewModel::class.java) { UserAddressesViewModel(LocationRepo()) },
        )[UserAddressesViewModel::class.java]
    }

    override fun onCurrentLocationClicked() {
        // The far-away prompt is shown only when the primary config lists the
        // far_away_flow_profile feature and a current address id is set; a null config becomes an
        // empty list, so the map opens instead.
        if ("far_away_flow_profile" in ConfigCall.primaryConfigResponse?.enabledFeatures.orEmpty() && LocationHelper.getCurrentAddressId() != -1) {
            ActionManager.executeActions(activity, listOf(AddressUtils.buildFarAwayAddressPromptAction(null)))
        } else {
            openAddAddressMap()
        }
    }

    override fun onAddressSelected(data: Address) {
        // The tapped row shows its loader before the share data request goes out; the
        // shareAddressResult observer takes the result.
        updateLoaderButton(UpdateLoaderButtonData(true, snippetId = data.id.toString()))
        viewModel.fetchShareAddressData(data.id)

        // Analytics
        val props = HashMap<String, Any?>()
        // Logged through the legacy map form with the address label id and numeric id.
        props["event_name"] = "Share Address Clicked"
        props["label"] = data.labelId
        props["address_id"] = data.id
        SafeAnalytics.logEventLegacy(props)
    }

    override fun onPlaceSelected(data: GooglePlacesLocationObject?) {
        // pass
    }

    override fun onAddressEdited(data: Address?) {
        // A null address is ignored and no action runs.
        data?.let {
            ActionManager.executeActions(activity, listOf(AddressUtils.buildAddressOptionsAction(data)))
        }
    }

    override fun onAddressDeleteClicked(data: Address) {
        AddressUtils.openMapScreen(
            context,
            data,
            if (LocationHelper.getCurrentAddressId() == data.id) {
                MapEntrySource.EDIT_ADDRESS_WITH_REFRESH
            } else {
                MapEntrySource.EDIT_ADDRESS_WITHOUT_REFRESH
            } ,
            getString(R.string.edit_address_title)
        )
    }

    override fun onBannerClicked(bannerItemData: BannerItemData) {
        // Import banners are forwarded to the activity; every other banner type goes to
        // AddressUtils.
        if (bannerItemData.type == "import_address"){
            onImportAddressClicked()
        } else {
            AddressUtils.handleClickActions(context, bannerItemData)
        }
    }

    /**
     * Does nothing when the host activity does not implement ImportAddressListener.
     */
    override fun onImportAddressClicked() {
        (activity as? ImportAddressListener)?.onImportAddressClicked()
    }

    override fun onRetryClicked() {
        // no-op
    }

    override fun handleAction(data: ActionItemData?): Boolean {
        // Returns true for the two action types this screen consumes and false for any other
        // action or a null one.
        return when(val actionData = data?.actionData) {
            is OpenMapActionData -> {
                openAddAddressMap()
                true
            }
            is PerformAddressOperation -> {
                // An operation without an address is still reported as handled, with nothing done.
                val address = actionData.address ?: return true
                // An unknown operationType matches no branch and the action still counts as
                // handled.
                when (actionData.operationType) {
                    "edit" -> onAddressDeleteClicked(address)
                    "set" -> {
                        // Home is opened first, then the chosen address is set as the selected
                        // one.
                        QuickDeliveryLib.getCallback().openHome(activity, emptyMap(), false)
                        QuickDeliveryLib.getCallback().updateSelectedAddress(address, null)
                    }
                    "delete" -> context?.let {
                        // The delete runs only after the user confirms in the dialog, with the id
                        // passed as a string.
                        AddressUtils.showDeleteAddressDialog(it, address) { viewModel.deleteUserAddress(address.id.toString()) }
                    }
                }
                true
            }
            else -> false
        }
    }


    fun openAddAddressMap() {
        val latLng = LocationHelper.getCurrentLatLng()
        // Only the current coordinates are filled in, giving the map a starting point for a new
        // address.
        val address = Address(
            lon = latLng.longitude,
            lat = latLng.latitude
        )
        AddressUtils.openMapScreen(
            activity,
            address,
            MapEntrySource.ADD_ADDRESS_WITH_REFRESH,
            getString(R.string.add_address)
        )
    }

    companion object {
        /**
         * Yields null when the adapter is missing or position lies outside 0 until size, for
         * example -1 or the item count; no spacing branch matches null, so such neighbours fall to
         * the default cases.
         */
        private fun getViewTypeAt(fragment: UserAddressesFragment, position: Int): Int? {
            return fragment.adapter?.let {
                if (position in 0 until it.items.size) it.getItemViewType(position) else null
            }
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.my_addresses_title)

    override fun onSearchClicked() {
        // mark the address tooltip as shown so that it is not shown again
        PreferencesManager.getAppStore().setBoolean("is_address_tooltip_shown", true)
    }
}
