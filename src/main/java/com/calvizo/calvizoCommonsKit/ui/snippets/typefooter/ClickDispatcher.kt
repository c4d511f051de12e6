/*
 * Routes clicks from many unrelated views through one View.OnClickListener. The integer kind picks
 * a branch in onClick, and that branch casts target and payload to the types it expects. Each
 * branch hands those objects to a listener, view model, fragment, manager or tracker; the
 * dispatcher itself holds no mutable state. Whoever builds a dispatcher must pair the kind with
 * matching target and payload types, because a mismatch throws on click, not on construction. Any
 * kind without its own branch takes the else branch.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.calvizo.base.core.utils.haptic.HapticManager
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetTypeSuggestedKeywords
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetType2
import com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard.VideoProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typevideoproductcard.VideoProductCardVH
import com.calvizo.calvizoCommonsKit.utils.extensions.onViewClicked
import com.calvizo.consumerappsdk.ui.aerobar.v3.DispatchingSupplier
import com.calvizo.consumerappsdk.ui.bottomnavbar.BottomNavBar
import com.calvizo.consumerappsdk.ui.screens.address.common.adapters.LocationAdapter
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.AddressItemViewModel
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.AddressItemViewModel2
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.BannerItemVM
import com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels.ImportAddressBannerViewModel
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.LocationWarningType
import com.calvizo.consumerappsdk.ui.screens.address.searchAddress.view.SearchAddressBottomSheet
import com.calvizo.consumerappsdk.ui.screens.feedingindia.FeedingIndiaReceiptBottomSheet
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionBarItemData
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionItemsBarVH
import com.google.android.material.snackbar.Snackbar
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.common.custom.camera.main.BCameraActivity
import com.daldelia.quickdelivery.common.custom.crop.ui.ImageCropFragment
import com.daldelia.quickdelivery.config.response.BottomTabData
import com.daldelia.quickdelivery.config.response.StickerData
import com.daldelia.quickdelivery.databinding.QdViewPagerBinding
import com.daldelia.quickdelivery.ui.screens.fullscreenMedia.fragment.FullScreenMediaFragment
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryAdapter
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.daldelia.quickdelivery.ui.screens.print.views.DeferredAction
import com.daldelia.quickdelivery.ui.screens.stories.BStoryType1Fragment
import com.daldelia.quickdelivery.ui.screens.stories.StoryActionListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterContainerViewHolder
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HeaderDataSource
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getItemSafely
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3

/** Click listener shared by several views. [kind] selects the branch; [target] and [payload]
 * are the objects that branch works on. Kinds 18 and 19, the CleverTap inbox's volume button and
 * the Snackbar's action click, are those libraries' own and are built from their jars. */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Branches that cast to a nullable type and call through ?. do nothing when target is null.
     * Branches that cast to a non-null type throw on a null target instead.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The ?. call skips evaluating its argument when the listener is null, so payload is
            // cast only when a listener is present.
            0 -> {
                (target as ImageTextSnippetTypeFooter.FooterClickListener?)?.onFooterClicked((payload as ImageTextSnippetTypeFooter).snippetData)
            }
            1 -> {
                (target as TextSnippetTypePill.TypePillClickListener?)?.onTypePillClicked((payload as TextSnippetTypePill).data)
            }
            2 -> {
                // Here the snippet is the target and the listener is the payload, the reverse of
                // kinds 0, 1 and 3.
                val keywords = target as ImageTextSnippetTypeSuggestedKeywords
                // Vibration happens before the listener check, so the tap gives feedback even when
                // no keyword listener is attached.
                HapticManager.vibrate(
                    keywords.context,
                    50L
                )
                (payload as ImageTextSnippetTypeSuggestedKeywords.KeywordClickListener?)?.onSubTitleSuffixClicked(keywords.currentData)
            }
            3 -> {
                (target as VerticalImageTextSelectableSnippetType2.VerticalSelectableClickListener?)?.onVerticalSelectableType2Clicked((payload as VerticalImageTextSelectableSnippetType2).boundData)
            }
            4 -> {
                (target as VideoProductCardVH).interaction?.onTypeBaseProductCardItemClicked(payload as VideoProductCardData)
            }
            // Posting defers the work to the layout's message queue, so it runs after this click
            // callback returns. The clicked view v and the payload listener travel inside the
            // runnable.
            5 -> {
                (target as ConstraintLayout).post(SwitchRunnable(16, (payload as View.OnClickListener?), v))
            }
            6 -> {
                (target as ActionEventListener?)?.handleClickActionEvent((payload as ImageData).clickAction)
            }
            7 -> {
                (target as ActionEventListener?)?.handleClickActionEvent((payload as ButtonData).clickAction)
            }
            8 -> {
                // Actions are performed only on an activity that is neither finishing nor
                // destroyed; otherwise the click is dropped.
                val clickActivity = (target as FragmentActivity).takeUnless {
                    it.isFinishing or it.isDestroyed
                }
                if (clickActivity != null) {
                    // A null click action becomes a null list rather than an empty one.
                    CommonsKitConfig.calvizoCommonsKitCallback.performActions(clickActivity, (payload as IconData).clickAction?.let { arrayListOf(it) })
                }
            }
            9 -> {
                (target as BottomNavBar).tabListener?.onStickerReceived(payload as StickerData)
            }
            10 -> {
                // While onboarding is active, tab taps are ignored completely: there is no view
                // click effect and no tab change.
                if (!(target as BottomNavBar).onBoardingActive) {
                    v.onViewClicked()
                    target.selectTab(payload as BottomTabData, true)
                }
            }
            11 -> {
                // This bare cast smart-casts target, so the following lines read bannerData
                // without recasting.
                target as BannerItemVM
                // The listener is told only when banner data exists, but the tracking call below
                // runs either way, even with null data.
                target.bannerData?.let {
                    (payload as LocationAdapter.Listener?)?.onBannerClicked(it)
                }
                (AtomicLibInit.getTrackingProvider() as AnalyticsTrackingProvider?)?.trackWithDataProvider(target.bannerData)
            }
            // The listener fires before tracking, and tracking still runs when the listener is
            // null.
            12 -> {
                (target as LocationAdapter.Listener?)?.onImportAddressClicked()
                (AtomicLibInit.getTrackingProvider() as AnalyticsTrackingProvider?)?.trackWithDataProvider((payload as ImportAddressBannerViewModel).bannerData)
            }
            13 -> {
                (target as AddressItemViewModel).listener?.onAddressDeleteClicked(payload as Address)
            }
            14 -> {
                (target as AddressItemViewModel2).listener?.onAddressEdited(payload as Address)
            }
            15 -> {
                (target as SearchAddressBottomSheet).detectCurrentLocation(false)
                // A null payload compares unequal to DISABLED, so nothing is logged. Location
                // detection above runs in every case.
                if ((payload as LocationWarningType?) == LocationWarningType.DISABLED) {
                    SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "Location Disabled Warning Clicked"))
                }
            }
            16 -> {
                // A fresh ActionItemData is built from the input's click action type and data.
                // After the first cast payload is smart-cast, and either field is null when
                // clickAction is null. requireContext throws if the sheet is no longer attached.
                ActionManager.performAction((target as FeedingIndiaReceiptBottomSheet).requireContext(), ActionItemData((payload as InputTextDataType3).clickAction?.actionType, payload.clickAction?.actionData))
            }
            17 -> {
                (target as ActionItemsBarVH).listener?.onActionClick(payload as ActionBarItemData)
            }
            20 -> {
                // Only the payload and clicked view are used; target is ignored in this kind.
                BCameraActivity.onCaptureClick(payload as BCameraActivity, v)
            }
            21 -> {
                ImageCropFragment.onApplyButtonClick(target as ImageTextSnippetDataType43, (payload as ImageCropFragment), v)
            }
            22 -> {
                // Tracking uses the button text, then the primary action runs, then the secondary
                // actions with null entries removed. A missing secondary list is passed on as
                // null.
                val data = payload as ButtonData
                val primaryClickActionText = data.text
                val fragment = target as FullScreenMediaFragment
                AnalyticsHelper.trackClick(fragment.getVideoVm()?.uiTracker, primaryClickActionText)
                fragment.handleClickActionEvent(data.clickAction)
                fragment.handleClickActionEvents(data.secondaryClickActions?.filterNotNull())
            }
            23 -> {
                val adapter = target as PdpGalleryAdapter
                val holder = payload as PdpGalleryAdapter.PdpGalleryViewHolder
                // The gallery's listener moves its pager to the tapped image.
                adapter.listener?.invoke(holder.bindingAdapterPosition)
                val position = holder.bindingAdapterPosition
                // The old selection must be redrawn before selectedPosition is overwritten. For
                // example, with item 2 selected and item 5 tapped: listener(5), item 2 redrawn,
                // selectedPosition becomes 5, item 5 redrawn.
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
            }
            24 -> {
                val fragment = target as CalvizoPrintPreviewFragment
                // The fragment and the payload list are wrapped together so cart creation can act
                // on them.
                CartDataProvider.createCart(DeferredAction(0, fragment, payload as List<*>?))
            }
            25 -> {
                // If the parent fragment is not a StoryActionListener the actions are skipped, but
                // the bottom-container click is still tracked.
                val fragment = target as BStoryType1Fragment
                (fragment.parentFragment as? StoryActionListener)?.handleClickActionEvents(payload as List<ActionItemData>)
                AnalyticsHelper.trackClick(fragment.storyModel?.storyData, "BOTTOM_CONTAINER")
            }
            26 -> {
                if ((target as FilterObject.FilterContainer?) != null) {
                    (payload as FilterContainerViewHolder).getAdapterPosition()
                }
            }
            27 -> {
                (target as UniversalRvData? as HeaderSnippetType1Data).let { data ->
                    ((payload as HomeListGenericHeaderFragment).viewModel as HeaderDataSource).handleClickActionEvent(getItemSafely(0, data.rightButtons)?.clickAction, null)
                    // Tracking of that button happens only while the bridge delegate is set; the
                    // click action above runs regardless.
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(getItemSafely(0, data.rightButtons) as TrackingSource?)
                    }
                }
            }
            28 -> {
                val data = target as ButtonData
                // The shared button handler runs only while the bridge delegate is set. The
                // fragment path below is checked independently of it.
                if (UiLibBridge.delegate != null) {
                    CalvizoUiHelpers.handleButtonClick(data)
                }
                (payload as HomeListGenericHeaderFragment?)?.takeIf { fragmentMain ->
                    fragmentMain.isAdded
                }?.let { fragment: HomeListGenericHeaderFragment ->
                    fragment.activity?.takeUnless {
                        // The action is performed only when the fragment is added, its activity
                        // exists and is not finishing or destroyed, and the button has a click
                        // action.
                        it.isFinishing or it.isDestroyed
                    }?.let {
                        data.clickAction?.let { clickAction ->
                            BaseCommonsKitLazyStubFragment.performClickAction(fragment, clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
            }
            else -> {
                // The default branch serves every kind listed nowhere above, acting on the
                // header's bottom button.
                val source = target as HeaderDataSource?
                val data = payload as HeaderSnippetType1Data
                // A null source skips the action, but tracking below still depends only on the
                // delegate.
                source?.handleClickActionEvent(data.bottomButton?.clickAction, null)
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().trackWithDataProvider(data.bottomButton)
                }
            }
        }
    }
}
