/*
 * Turns each value from the import-address screen's streams into a UI update. The caseIndex given
 * at construction picks the branch: overlay state, address list, submit result, loading flag,
 * error, or current selection. Each branch casts the incoming value to the type it expects. The
 * list branch draws one checkbox per address and seeds the fragment's importViewModel with the
 * addresses that arrive already checked. The selection branch then recolors the save button from
 * that map. Both the submit-failure branch and the error branch finish the hosting activity.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.common.models.SubmitZAddressResponse
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

import java.io.IOException

import timber.log.Timber

// Shared observer for the fragment's LiveData streams; caseIndex selects which stream is handled.
class ImportAddressObserver(
    private val fragment: ImportAddressFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * The value is declared nullable, but every branch casts to a non-null type, so a null or
     * mismatched value throws inside that branch.
     */
    override fun invoke(t: Any?) {

        // Indexes 0 through 4 have their own branches; any other index, including a negative one,
        // falls into the else branch, which expects the selection map.
        when (caseIndex) {

            0 -> {
                // A bare cast statement smart-casts t for the rest of the branch, so errorData is
                // just another name for it.
                t as LoadingErrorOverlayDataType
                val errorData = t
                fragment.apply {
                    val overlay = binding.overlay

                    // Only NONE (the data is in) shows the list and action button; every other state hides both
                    // so the overlay is the only visible content.
                    if (errorData.state == LoadingErrorState.NONE) {
                        binding.rvView.visibility = View.VISIBLE
                        binding.saveAddress.visibility = View.VISIBLE
                        overlay.visibility = View.GONE
                    } else {
                        binding.rvView.visibility = View.GONE
                        binding.saveAddress.visibility = View.GONE
                        overlay.visibility = View.VISIBLE
                    }
                    // The overlay always receives the state, including NONE, so it can update
                    // its own content after being hidden.
                    overlay.setData(errorData)
                }
            }
            1 -> {
                t as AddressList
                fragment.apply {
                    val addressList = t
                    val selectAllButtonData = ButtonData()
                    // A null address list counts as zero, so only two or more addresses get the
                    // plural label; for example, 2 gives import_addresses, while 1 or 0 gives
                    // import_address.
                    val addressListSize = addressList.addresses?.size ?: 0
                    selectAllButtonData.text =
                        if (addressListSize > 1)
                            ResourceUtils.getString(R.string.import_addresses)
                        else
                            ResourceUtils.getString(R.string.import_address)
                    selectAllButtonData.type = "solid"
                    selectAllButtonData.size = "large"
                    // Grey is the starting color; the else branch later repaints the button grey
                    // or green depending on whether the selection map is empty.
                    selectAllButtonData.bgColor = ColorData("grey", "300")
                    ZButtonWithLoader.applyButtonData(
                        binding.saveAddress,
                        selectAllButtonData
                    )

                    // If the RecyclerView has no adapter, or one of another type, the cast gives
                    // null and no items are drawn, but the selection below is still seeded.
                    val adapter =
                        binding.rvView.adapter as? CalvizoUniversalAdapter
                    // The whole content is replaced by a single group snippet holding one
                    // image-text checkbox per address; a null address list passes null as the
                    // group's items.
                    adapter?.replaceItems(
                        listOf(
                            CompoundButtonGroupSnippetDataType(
                                addressList.addresses?.map { address ->
                                    val item: CompoundButtonDataType = CompoundButtonDataTypeImageText(
                                        address.uiData?.formId,
                                        CompoundButtonType.CHECK_BOX,
                                        address.uiData?.isChecked,
                                        ImageData(address.uiData?.leftImage ?: "", width = 48, height = 48),
                                        TextData(address.label, font = TextSizeData("semibold", "400")),
                                        LayoutConfigData(marginTop = R.dimen.sushi_spacing_base),
                                        TextData(address.displayAddressLine, font = TextSizeData("regular", "300")),
                                        cornerRadius = 12f,
                                        layoutConfigData = LayoutConfigData(
                                            marginStart = R.dimen.sushi_spacing_base,
                                            paddingStart = R.dimen.sushi_spacing_base,
                                            paddingEnd = R.dimen.sushi_spacing_base,
                                            paddingTop = R.dimen.sushi_spacing_base,
                                            paddingBottom = R.dimen.sushi_spacing_base
                                        ),
                                        uncheckedBgColor = ColorData("white"),
                                        uncheckedBorderColor = ColorData("white"),
                                        titleTag = TagData(
                                            TextData(
                                                address.uiData?.distance,
                                                ColorData("teal", "600"),
                                                TextSizeData("medium", "050")
                                            ),
                                            bgColor = ColorData("white", alpha = 1.0),
                                            borderColor = ColorData("white", alpha = 1.0)
                                        )
                                    )
                                    // The bounce animation is set after construction, on the item
                                    // that the map lambda returns.
                                    item.clickAnimation = AnimationType.BOUNCE
                                    item
                                }?.toMutableList()
                            )
                        )
                    )

                    // Only addresses whose isChecked is exactly true and whose formId is non-null
                    // are seeded. For example, flags true, false and null with ids a, b and c give
                    // ["a"]. A null address list skips the call entirely.
                    addressList.addresses
                        ?.filter { it.uiData?.isChecked == true }
                        ?.mapNotNull { it.uiData?.formId }
                        ?.let { fragment.importViewModel.addSelectedAddresses(it) }
                }
            }
            2 -> {
                t as SubmitZAddressResponse
                fragment.apply {
                    val response = t
                    // Only an explicit false counts as failure; a null success flag takes the
                    // result branch.
                    if (response.success == false) {
                        response.message?.let {
                            // A null message skips the analytics log, but the activity is still
                            // finished.
                            logToAnalytics(0, it)
                        }
                        // The failure path finishes without calling setResult, so the caller
                        // receives whatever result was set before.
                        fragment.activity?.finish()
                    } else {
                        fragment.activity?.let {
                            val intent = Intent()
                            val bundle = Bundle()
                            // Null ids are dropped before conversion; for example, [5, null, 9]
                            // becomes a long array of 5 and 9.
                            bundle.putLongArray("imported_address_ids", response.addressIds.filterNotNull().toLongArray())
                            intent.putExtras(bundle)
                            // This branch sets RESULT_OK but does not finish the activity itself.
                            it.setResult(Activity.RESULT_OK, intent)
                        }
                        // Each action is dispatched in its own one-element list; if the activity
                        // does not implement ActionEventListener, every action is skipped.
                        response.actions.forEach {
                            (fragment.activity as? ActionEventListener)?.handleClickActionEvents(listOf(it))
                        }
                    }
                }
            }
            3 -> {
                t as Boolean
                fragment.apply {
                    // While the flag is true, taps on the save button are ignored; false makes it
                    // clickable again, and runWhenLaidOut receives the same flag.
                    if (t) {
                        binding.saveAddress.isClickable = false
                        binding.saveAddress.runWhenLaidOut(null, true)
                    } else {
                        binding.saveAddress.isClickable = true
                        binding.saveAddress.runWhenLaidOut(null, false)
                    }
                }
            }
            4 -> {
                t as Throwable
                fragment.apply {
                    // The throwable is logged at debug level before the toast is shown.
                    Timber.d(t)
                    CalvizoUiHelpers.showResourceToast(
                        when (t) {
                            is IOException -> R.string.no_internet_subtitle
                            else -> R.string.something_went_wrong_please_try_again
                        },
                        0,
                        "getString(...)"
                    )
                    // Any error closes the screen after the toast; this branch offers no retry.
                    fragment.activity?.finish()
                }
            }
            else -> {
                // The runtime check covers only Map; the key and value types are not verified.
                t as Map<String, Address>
                fragment.apply {
                    // An empty selection gives grey, matching the color set in the list branch,
                    // and any entry gives green; a null inner button skips the recolor.
                    if (t.isEmpty()) {
                        (binding.saveAddress.button)?.setButtonColorData(
                            ColorData("grey", "300")
                        )
                    } else {
                        (binding.saveAddress.button)?.setButtonColorData(
                            ColorData("green", "700")
                        )
                    }
                }
            }
        }
    }

}
