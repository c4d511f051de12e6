/*
 * Receives results for the save-address screen and routes each one by the fixed callbackId given
 * at construction, acting on the owning fragment. Id 0 finishes a successful save: it stops the
 * loader, logs analytics, updates the app location, sets the activity result and closes the
 * activity. Id 1 replaces the list, optionally adding an edit-mode banner first, and id 2 scrolls
 * to a position. Ids 3 and 5 feed payloads into AddressAdapterUpdater, id 4 shows an error toast
 * and id 6 dismisses the fragment. Every other id scrolls to the first empty field. Each id
 * hard-casts value to its own expected type, so a value of the wrong type throws.
 */
package com.calvizo.consumerappsdk.ui.screens.address.saveaddress

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateAddressFormFieldActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateFormFieldSnippetType2
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateLocationTagActionData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.map.MapActivity
import com.calvizo.consumerappsdk.ui.screens.address.map.MapUtil
import com.calvizo.consumerappsdk.utils.AddressUtils
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Implementing Function1 lets an instance be passed wherever an (Any?) -> Unit is expected; one
 * instance handles exactly one callbackId.
 */
class SaveAddressCallback(
    val fragment: SaveAddressFragment,
    val callbackId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (callbackId) {
            // value must be a non-null Address, since the cast is not nullable.
            0 -> {
                val address = value as Address
                fragment.binding.saveAddress.toggleLoader(false, null)
                // The device latitude and longitude fall back to 0.0 when no current location is
                // known.
                SafeAnalytics.logEventLegacy(
                    hashMapOf<String, Any?>(
                        "event_name" to AnalyticsEvent.DeliveryAddressAdded.event,
                        "latitude" to address.lat,
                        "longitude" to address.lon,
                        "label" to address.label,
                        "address_id" to address.id,
                        "address_type" to fragment.viewModel.getSelectedAddressFlow(),
                        "old_locality" to fragment.viewModel.initialHeuristics,
                        "new_locality" to fragment.viewModel.currentHeuristics,
                        "device_lat" to (LocationAddressHelper.currentLocation?.latitude ?: 0.0),
                        "device_lon" to (LocationAddressHelper.currentLocation?.longitude
                            ?: 0.0)
                    )
                )
                // The app location is updated before the result is set and the activity finishes.
                AddressUtils.updateAppLocation(
                    address,
                    fragment.mapEntrySource,
                    FetchConfigState.MANUAL_LOCATION_UPDATE
                )
                (fragment.getActivity() as? AppCompatActivity)?.let { activity ->
                    val intent = Intent()
                    // The result intent carries mapEntrySource under the "map_entry_source" key,
                    // together with result code MapActivity.ADDRESS_CHANGED.
                    val bundle = Bundle().apply {
                        putSerializable(
                            "map_entry_source",
                            fragment.mapEntrySource
                        )
                    }
                    intent.putExtras(bundle)
                    activity.setResult(MapActivity.ADDRESS_CHANGED, intent)
                }
                // Like the result above, finishing happens only for an AppCompatActivity, so any
                // other host gets neither a result nor a finish.
                fragment.getActivity()?.let { activity ->
                    if (activity is AppCompatActivity) {
                        activity.finish()
                    }
                }
            }

            // A null list is ignored; a non-null one replaces every adapter item.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as List<UniversalRvData>?
                data?.let {
                    val newData = arrayListOf<UniversalRvData>()
                    // In the edit-address flow a banner with 8f top and bottom radii is placed at
                    // index 0, so every incoming item sits one position later than in the given
                    // list.
                    if (MapUtil().isEditAddressSource(fragment.mapEntrySource)) {
                        val crystalSnippetDataType6 = CrystalSnippetDataType6(
                            TextData(
                                text = ResourceUtils.getString(R.string.edit_address_info_msg),
                                colorData = ColorData("red", "500"),
                                textSizeData = TextSizeData("medium", "200")
                            ),
                            leftIconData = IconData(
                                iconFont = "e805",
                                colorData = ColorData("red", "500"),
                                weight = "400"
                            ),
                            bgColor = ColorData(
                                "red",
                                "050"
                            ),
                            parentLayoutConfig = LayoutConfig(
                                null, null, null, null, null, null, null, null, null, null, null,
                                8, 12, 12, 8
                            )
                        )
                        crystalSnippetDataType6.topRadius = 8f
                        crystalSnippetDataType6.bottomRadius = 8f
                        newData.add(crystalSnippetDataType6)
                    }
                    // The incoming items follow the optional banner in their original order.
                    newData.addAll(it)
                    // If the fragment has no adapter, the new list is dropped.
                    fragment.getRecyclerAdapter()?.replaceItems(newData)
                }
            }

            2 -> {
                // value must be a non-null Int.
                val position = value as Int
                fragment.scrollToPosition(position)
            }

            3 -> {
                // A null value reaches AddressAdapterUpdater as a null payload, which changes
                // nothing. A non-null value that is not a Pair throws.
                val data = value as Pair<*, *>?
                fragment.getRecyclerAdapter()?.let { adapter ->
                    AddressAdapterUpdater(data).updateAdapter(adapter)
                }
            }

            4 -> {
                // A null or empty message skips both the toast and the loader change.
                val event = value as String?
                event.nullIfEmpty()?.let { message ->
                    fragment.binding.saveAddress.toggleLoader(false, null)
                    showToast(0, message)
                }
            }

            // Actions are applied in list order, and action data of any other type is ignored.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val actionData = value as List<ActionItemData>?
                actionData?.forEach { action ->
                    when (action.actionData) {
                        is UpdateLocationTagActionData -> {
                            fragment.getRecyclerAdapter()?.let { adapter ->
                                (action.actionData as UpdateLocationTagActionData).apply {
                                    // The action object itself is mutated so that the tag row's
                                    // tagText comes from selectedOtherText; a null value there
                                    // resets tagText to "".
                                    otherText = fragment.viewModel.selectedOtherText
                                    AddressAdapterUpdater(this).updateAdapter(adapter)
                                }
                            }
                        }

                        is UpdateAddressFormFieldActionData -> {
                            // Each input field gets its own updater, so each FormField reaches the
                            // text and header rows whose ids match it.
                            fragment.getRecyclerAdapter()?.let { adapter ->
                                (action.actionData as UpdateAddressFormFieldActionData).inputFields?.forEach { field ->
                                    AddressAdapterUpdater(field).updateAdapter(adapter)
                                }
                            }
                        }

                        is UpdateFormFieldSnippetType2 -> {
                            // The list scrolls to the top before the radio states are applied, and
                            // RadioButtonClicked is logged only when an adapter exists.
                            fragment.getRecyclerAdapter()?.let { adapter ->
                                fragment.scrollToPosition(0)
                                (action.actionData as UpdateFormFieldSnippetType2).let { actionData ->
                                    AddressAdapterUpdater(
                                        actionData
                                    ).updateAdapter(adapter)
                                }
                                SafeAnalytics.logEventLegacy(
                                    hashMapOf<String, Any?>(
                                        "event_name" to AnalyticsEvent.RadioButtonClicked.event,
                                        "latitude" to fragment.address?.lat,
                                        "longitude" to fragment.address?.lon,
                                        "label" to fragment.viewModel.selectedTagText,
                                        "address_type" to fragment.viewModel
                                            .getSelectedAddressFlow()
                                    )
                                )
                            }
                        }
                    }
                }
            }

            6 -> {
                // value must be a non-null Boolean; false does nothing.
                val shouldShowErrorInViewState = value as Boolean
                if (shouldShowErrorInViewState) {
                    fragment.dismiss()
                }
            }

            else -> {
                // Any callbackId not listed above lands here, and the scroll is skipped unless the
                // fragment's lifecycle is at least CREATED.
                if (isFragmentAtLeast(fragment, Lifecycle.State.CREATED)) {
                    fragment.scrollToFirstEmptyField()
                }
            }
        }
    }
}
