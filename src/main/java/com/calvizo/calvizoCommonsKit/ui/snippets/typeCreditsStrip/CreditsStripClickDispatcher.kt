/*
 * Routes taps from many unrelated screens through one View.OnClickListener that holds a target
 * object and a number. onClick switches on clickType, casts target to the type that number stands
 * for, and forwards the tap to it. Depending on the type, that means toggling a control,
 * dismissing a sheet, going back, rebinding video controls or calling the target's listener. The
 * creator must pair each number with a target of the matching type. CreditsStripView, for example,
 * builds one with type 0 and itself as target.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.content.Intent
import android.view.View
import com.calvizo.base.core.extensions.performHapticClick
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabItem
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic.CompoundButtonSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonTypeVerticalImageText
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.BannerItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.ImportAddressBannerViewModel
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.LocationSubtitleItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.LocationTextIconItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.PlacesLocationItemViewModel
import com.calvizo.consumerappsdk.ui.screens.address.invalidaddress.InvalidAddressBottomSheet
import com.calvizo.consumerappsdk.ui.screens.support.views.CustomerSupportActivity
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.eventlist.adapter.AdapterEventList
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.ViewBindingActivity
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioListAdapter
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpImageAdapter
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet.UploadFileBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.scratchCard.ScratchCardActivity
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarRemoveView
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.popups.PopupViewHolder
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.ui.lib.init.UiLibBridge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

/**
 * Click listener shared by several views; [clickType] selects the action performed on [target].
 */
class CreditsStripClickDispatcher(
    val target: Any,
    val clickType: Int,
) : View.OnClickListener {
    /**
     * Each branch casts target to a single type, so a mismatched number and target throws
     * ClassCastException on the tap rather than at construction. Numbers 0 to 28 each have a
     * branch, and any other value, negative ones included, reaches the final branch.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 ->
                with(target as CreditsStripView) {
                    // The checkbox is flipped rather than set, so repeated row taps alternate. The
                    // change then reaches any OnCheckedChangeListener on the checkbox, just as a
                    // direct tap would.
                    binding.checkBox.apply { isChecked = !isChecked }
                }
            1 ->
                with(target as OOSTabItem) {
                    setState(OOSTabState.SELECTED)
                }
            2 ->
                with(target as UploadFileView) {
                    // With a null interaction the safe call skips its arguments too, so the
                    // analytics event is only logged when interaction exists. The event's type is
                    // null when currentData or its fileConstraints is absent.
                    interaction?.onSelectFileClicked(
                        SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "Upload File Clicked", "type" to currentData?.fileConstraints?.printType)), currentData
                    )
                }
            3 ->
                with(target as ImageTextSnippetTypeCategoryGrid) {
                    interaction?.onTypeCategoryGridClicked(data)
                }
            4 ->
                with(target as CompoundButtonSnippetView) {
                    toggle()
                }
            5 ->
                with(target as CompoundButtonTypeProductBuyMore) {
                    // Only an unchecked button toggles, so tapping here can check it but never
                    // uncheck it.
                    if (!checked) {
                        toggle()
                    }
                }

            6 ->
                with(target as CompoundButtonTypeVerticalImageText) {
                    // Null data counts as enabled. An already checked RADIO_BUTTON is left alone,
                    // so a tap cannot clear a radio selection. For example, enabled data with
                    // RADIO_BUTTON and checked true gives no toggle and no haptic feedback, while
                    // a checked button of any other type toggles off with feedback.
                    if (currentData?.isDisabled != true &&
                        !(
                            (currentData?.buttonType ?: null) == CompoundButtonType.RADIO_BUTTON
                                && checked
                            )
                    ) {
                        toggle()
                        performHapticClick()
                    }
                }
            7 ->
                with(target as LocationTextIconItemVM) {
                    listener?.onCurrentLocationClicked()
                }
            8 ->
                with(target as BannerItemVM) {
                    // The tap is re-dispatched as a click on the item's root view, so whatever
                    // listener the root holds does the work.
                    binding.root.performClick()
                }
            9 ->
                with(target as LocationSubtitleItemVM) {
                    listener?.onRetryClicked()
                }
            10 ->
                with(target as ImportAddressBannerViewModel) {
                    binding.root.performClick()
                }
            11 ->
                with(target as PlacesLocationItemViewModel) {
                    listener?.onPlaceSelected(placeLocation)
                }
            12 ->
                with(target as InvalidAddressBottomSheet) {
                    dismiss()
                }
            13 ->
                with(target as CustomerSupportActivity) {
                    onTryAgainClick(v)
                }
            // The target must be a FragmentActivity or the cast throws. Back is pressed only when
            // it is also a ViewBindingActivity, so any other activity ignores the tap.
            14 ->
                with(target as FragmentActivity) {
                    (this as? ViewBindingActivity<*>)?.onBackPressed()
                }
            15 ->
                with(target as AdapterEventList.EventViewHolder) {
                    // adapterPosition can be NO_POSITION (-1) while the holder is being laid out
                    // or removed, and the tap is then ignored.
                    val pos = adapterPosition
                    if (pos == -1) return@with
                    val context = itemView.context
                    val intent = Intent(context, ActivityEventDetail::class.java)
                    // adapter.itemKeys must hold an entry at every valid adapter position. The key
                    // reaches ActivityEventDetail under "event_key".
                    intent.putExtra("event_key", adapter.itemKeys[pos])
                    itemView.context.startActivity(intent)
                }
            16 -> (target as AspectRatioListAdapter.AspectRatioItemViewHolder).onItemClicked(v)
            17 -> with(target as GenericBottomSheet) {
                dismissIfDetached(true)
            }
            18 -> with(target as PdpGalleryFragment) {
                activity?.onBackPressed()
            }
            19 -> with(target as PdpImageAdapter.ImageViewHolder) {
                // With no video view model nothing happens. Visible controls fade out; hidden ones
                // are shown and hiding is scheduled again. bindControls runs on the holder, not
                // the view model, after either branch.
                videoViewModel?.apply {
                    if (controlsEnabled) {
                        fadeOutControls()
                    } else {
                        showControls()
                        scheduleAutoHide()
                    }
                    this@with.bindControls()
                }
            }
            20 -> with(target as PrintKnowMoreBottomSheetFragment) {
                dismiss()
            }
            21 -> with(target as UploadFileBottomSheetFragment) {
                dismiss()
            }
            22 -> with(target as ScratchCardActivity) {
                onCloseClicked(v)
            }
            23 -> with(target as AeroBarData) {
                isCompleteAeroBarTappable
            }
            24 -> with(target as AeroBarRemoveView) {
                aeroBarWrapperInteraction0?.onSwipeCompleted(null)
            }
            25 -> with(target as BaseGenericBottomSheet) {
                dismissSafely()
                // The sheet is dismissed first. "page_dismiss" is tracked only when bottom sheet
                // data exists and UiLibBridge.statefulUiConfig is set, so without that config a
                // dismissal goes untracked.
                viewModel?.getBottomSheetData?.let { bottomSheetData ->
                    if (UiLibBridge.statefulUiConfig != null) {
                        AnalyticsTrackingProvider().trackEvent(bottomSheetData, "page_dismiss")
                    }
                }
            }
            26 -> with(target as GenericListingActivity) {
                onCloseClicked(v)
            }
            // A fragment with no activity, or one hosted by an activity that is not an
            // AppCompatActivity, ignores the tap.
            27 -> with(target as GenericListingFragment) {
                (activity as? AppCompatActivity)?.onBackPressed()
            }
            28 -> with(target as PopupViewHolder) {
                dismissListener?.onDismiss()
            }
            else -> with(target as ReferralScratchCardDetailActivity) {
                // Every clickType without its own branch lands here, so a wrong number surfaces as
                // a failed cast to ReferralScratchCardDetailActivity.
                onActionClicked(v)
            }
        }
    }
}
