/*
 * Routes clicks from many unrelated snippets, sheets, toolbars and pills through one
 * View.OnClickListener. Each instance keeps an integer kind and three untyped slots. onClick casts
 * those slots back to the types that kind's branch expects, then calls into the owning view,
 * listener or click-action handler. Callers must pair each kind with slot objects of matching
 * types, because a mismatch only shows up as a ClassCastException at click time. Many branches
 * also record a tracking event, and three branches scroll a game board and then post a delayed
 * runnable that continues the work.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.customStripView

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import androidx.camera.camera2.internal.compat.MergedSnippetRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.SharedElementProvider
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.SnippetTrackingMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.AssetPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.GameSnippetType1Holder
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.GameSnippetType2Holder
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.IconDataWithHighlight
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.DelayedTypeHeaderAction
import com.calvizo.calvizoCommonsKit.utils.extensions.applyClickFeedback
import com.calvizo.calvizoCommonsKit.utils.extensions.curateActions
import com.calvizo.calvizoCommonsKit.utils.helpers.ContextHelper
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.CalvizoLoginUtil
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLoginV2
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.stories.BStoryType1Fragment
import com.daldelia.quickdelivery.ui.screens.stories.StoryActionListener
import com.daldelia.quickdelivery.ui.screens.stories.models.BStoryType1Data
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.anim.DineActionProgressHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormErrorInteraction
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.init.TagRegistry
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData
import com.zomato.android.zcommons.popups.PopupViewHolder
import com.zomato.android.zcommons.popups.ProUnlockPopup
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetType1View
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestResViewHolder
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.android.zcommons.tabbed.home.base.RightToggleActionsToolbar
import com.zomato.android.zcommons.utils.GlowingChoices
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ImageBubble
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonItemViewHolder
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.utils.ImageUtils
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Shared click listener; [kind] selects the handler and [first], [second] and [third]
 * hold the objects that handler works on.
 */
class ClickDispatcher(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : View.OnClickListener {

    /**
     * Builds a kind-8 dispatcher with the icon data in the first slot, the listener in the second
     * and the activity in the third, matching the casts in branch 8; the view argument is not
     * stored.
     */
    constructor(iconData: IconDataV2, view: ZIconFontTextView, listener: ActionEventListener?, activity: FragmentActivity) :
        this(iconData, 8, listener, activity)

    /**
     * Builds a kind-7 dispatcher. The provider is cast to ConstraintLayout here, so a provider
     * that is not a ConstraintLayout fails at construction rather than at click; branch 7 casts it
     * back to SharedElementProvider.
     */
    constructor(callback: Function1<Any?, Any?>, listProvider: Function0<Any?>, provider: SharedElementProvider) :
        this(callback, 7, listProvider, provider as ConstraintLayout)

    /**
     * The suppression covers the casts to generic List and function types, which cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // Only kind picks the branch; any value outside 0 to 28 falls through to the pill-tag
        // handler at the end.
        when (kind) {
            0 -> {
                // Kind 0: with a null listener the click does nothing at all.
                val customStripInteractionListener = first as CustomStripView.CustomStripInteractionListener?
                if (customStripInteractionListener != null) {
                    val stripView = second as CustomStripView
                    // This is null when the strip has no data. Otherwise it is a copy whose action
                    // list is the third slot; when that slot is null, the list holds the right
                    // text's click action, or a bare ActionItemData when that is missing too.
                    val newRightText = stripView.stripData?.let { localCustomStripData ->
                        val effectiveActionItemDataList = third as List<ActionItemData>?
                            ?: listOf(localCustomStripData.rightText?.clickAction ?: ActionItemData())
                        localCustomStripData.copy(actionItemDataList = effectiveActionItemDataList).apply {
                            // The tracking list is set on the copy after copy() runs, so the
                            // listener gets the strip's current tracking entries along with the
                            // new action list.
                            trackingDataList = stripView.stripData?.trackingDataList
                        }
                    }
                    // The listener receives the rebuilt data together with the right-hand text as
                    // it is shown right now.
                    customStripInteractionListener.onCustomStripClicked(newRightText, stripView.binding.tvRighttext.text.toString())
                }
            }
            1 -> {
                // Kind 1: the switch state is written into the print setting before the listener
                // runs, so the listener already sees the new isDuplex value; "duplex" names the
                // setting that changed.
                val isChecked: Boolean = (second as ZSwitch).isChecked
                val printSetting = first as PrintSetting
                printSetting.isDuplex = isChecked
                val snippet = third as BImagePreviewSnippet
                snippet.listener?.onToggleButtonClicked(snippet.data?.printId, null, null, printSetting, "duplex", snippet.data?.border, snippet.data?.printMeta)
            }
            2 -> {
                // Kind 2: the click feedback runs on the clicked view, which must be non-null
                // here, before the snippet's listener receives the print id and setting.
                view!!.applyClickFeedback()
                (first as BImagePreviewSnippet).listener?.onApplyToAllButtonClicked((second as BImagePreviewSnippetData).printId, third as PrintSetting?, true)
            }
            3 -> {
                // Kind 3: the ref's element holds the tapped asset view, and its x position drives
                // the scroll.
                val holder = first as GameSnippetType1Holder
                val objectRef = second as Ref.ObjectRef<*>
                // Scroll so the tapped asset sits scrollOffset pixels in from the left edge. For
                // example, an asset at x = 420.6 with an offset of 100 scrolls to 321.
                // The offset is the lead the board keeps before the avatar when it scrolls itself.
                val scrollOffset = holder.resources.getDimensionPixelOffset(com.calvizo.calvizoCommonsKit.R.dimen.dimen_16) * 2 + GameSnippetType1Holder.avatarWidth
                holder.findViewById<android.widget.HorizontalScrollView>(com.calvizo.calvizoCommonsKit.R.id.game_scroll_view)
                    ?.smoothScrollTo((objectRef.element as View).x.roundToInt() - scrollOffset, 0)
                // The runnable gets the holder, the asset position and the same ref, and runs 300
                // ms after the smooth scroll starts.
                holder.postDelayed(MergedSnippetRunnable(holder, 26, third as AssetPosition?, objectRef), 300L)
            }
            4 -> {
                // Kind 4 mirrors kind 3 for the type-2 board. For example, if the dimension is 32
                // px and avatarWidth is 120, the offset is 32 * 2 + 120 = 184, so an asset at x =
                // 500.4 scrolls to 500 - 184 = 316.
                val holder = first as GameSnippetType2Holder
                val assetView = second as View
                // The offset is the lead the board keeps before the avatar when it scrolls itself.
                val scrollOffset = holder.resources.getDimensionPixelOffset(com.calvizo.calvizoCommonsKit.R.dimen.dimen_16) * 2 + GameSnippetType2Holder.avatarWidth
                holder.binding.root
                    ?.smoothScrollTo(assetView.x.roundToInt() - scrollOffset, 0)
                // The follow-up is posted on the holder's own handler rather than on the view,
                // again 300 ms after the scroll starts.
                holder.mainHandler.postDelayed(
                    MergedSnippetRunnable(holder, 27, third as com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.AssetPosition?, assetView),
                    300L
                )
            }
            5 -> {
                // Kind 5: the right item's own click action and icon are forwarded along with the
                // snippet data in the third slot.
                val rightItemData = second as IconDataWithHighlight
                (first as CrystalSnippetType6).interaction?.onCrystalSnippetType6RightItemClicked(
                    rightItemData.iconData?.clickAction,
                    rightItemData.iconData,
                    third as CrystalSnippetDataType6?
                )
                val iconData: BaseTrackingData? = rightItemData.iconData
                // Tracking is skipped only when the icon data exists and disables click tracking.
                // It also needs UiLibBridge.communicator to be set, so a null icon still reaches
                // trackClick.
                if (iconData == null || !iconData.disableClickTracking()) {
                    if (UiLibBridge.communicator != null) {
                        AnalyticsTrackingProvider().trackClick(rightItemData.iconData)
                    }
                }
            }
            6 -> {
                // Kind 6: the device vibrates before anything else. The action from the second
                // slot is forwarded together with the top-right button resolved from the snippet
                // data; with null data, both the button and the data arrive as null.
                val snippet = first as CrystalSnippetType6
                ContextHelper.vibrate(snippet.context)
                val data = third as CrystalSnippetDataType6?
                snippet.interaction?.onCrystalSnippetType6RightItemClicked(second as ActionItemData?, data?.let { CrystalSnippetType6.resolveTopRightButton(it) }, data)
                val rightButton: BaseTrackingData? = data?.let { CrystalSnippetType6.resolveTopRightButton(it) }
                // Same gate as kind 5, applied to the resolved top-right button.
                if (rightButton == null || !rightButton.disableClickTracking()) {
                    if (UiLibBridge.communicator != null) {
                        AnalyticsTrackingProvider().trackClick(data?.let { CrystalSnippetType6.resolveTopRightButton(it) })
                    }
                }
            }
            7 -> {
                // Kind 7: the CTA list is read by calling the stored function at click time, so it
                // reflects the list as it is now, not as it was when the dispatcher was built. The
                // curated result is handed to the callback.
                val ctaData = (second as Function0<*>).invoke() as List<*>?
                val result = curateActions(ctaData as List<ActionItemData>?, third as SharedElementProvider)
                (first as Function1<Any?, Any?>).invoke(result)
            }
            8 -> {
                // Kind 8: the click is tracked before dispatch. An icon with no click action acts
                // as a back press on the activity, while an icon with an action and a null
                // listener does nothing further.
                val data = first as IconDataV2
                AnalyticsHelper.trackSnippetClick(SnippetTrackingMeta(data.iconTrackingData))
                val clickAction = data.clickAction
                if (clickAction != null) {
                    (second as ActionEventListener?)?.handleClickActionEvent(clickAction)
                } else {
                    (third as FragmentActivity).onBackPressed()
                }
            }
            9 -> {
                // Kind 9: without a network connection, only the toast is shown; no event is
                // logged and no verification starts.
                if (NetworkUtils.isNetworkAvailable((first as View).context)) {
                    // The event records the login button's label from resources, and it is logged
                    // before the access token from the third slot is sent for verification.
                    SafeAnalytics.logEvent(
                        hashMapOf(
                            "event_name" to "Calvizo Login Clicked",
                            "cta_text" to ResourceUtils.getString(R.string.login_with_calvizo)
                        )
                    )
                    (second as FragmentLoginV2).loginViewModel.verifyCalvizoLogin((third as CalvizoLoginUtil.CalvizoUserData).accessToken)
                } else {
                    CalvizoUiHelpers.showToast(R.string.emptycases_no_internet, 0, "getString(...)")
                }
            }
            10 -> {
                // Kind 10: the click is tracked first. Then the sheet handles the primary action
                // in the third slot, and after that each non-null secondary action in list order;
                // a null or empty list adds nothing.
                val buttonData = first as ButtonData
                AnalyticsHelper.trackClick(buttonData)
                val sheet = second as GenericBottomSheet
                sheet.handleAction(third as ActionItemData)
                val secondaryClickActions = buttonData.secondaryClickActions
                if (!secondaryClickActions.isNullOrEmpty()) {
                    for (action in secondaryClickActions.filterNotNull()) {
                        sheet.handleAction(action)
                    }
                }
            }
            11 -> {
                val fragment = first as BStoryType1Fragment
                // Kind 11: if the parent fragment is not a StoryActionListener, no action events
                // are sent. For example, secondary actions [A, B] with primary C are sent as [A,
                // B, C].
                val listener: ActionEventListener? = fragment.parentFragment as? StoryActionListener
                if (listener != null) {
                    val secondaryClickActions = (second as BStoryType1Data).header?.rightIcon?.secondaryClickActions
                    // Secondary actions come first and the primary action is appended last. A null
                    // primary action adds nothing.
                    listener.handleClickActionEvents((secondaryClickActions ?: emptyList()) + listOfNotNull(third as ActionItemData?))
                }
                // The tracking call runs whether or not a listener was found.
                AnalyticsHelper.trackClick(fragment.storyModel?.storyData, "TOP_RIGHT_ICON")
            }
            12 -> {
                // Kind 12: the listeners are cleared before cancel(), because
                // ObjectAnimator.cancel() would otherwise deliver cancel and end callbacks to
                // them.
                val animator = first as ObjectAnimator?
                animator?.listeners?.clear()
                animator?.cancel()
                (second as DineActionProgressHolder).crossFade(false, null)
                val animData = third as DineActionProgressData
                AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(animData.cancelButton)
                animData.animCancelLambda.invoke()
            }
            13 -> {
                val pillView = first as PillView
                // Haptic feedback is enabled first, because View.performHapticFeedback does
                // nothing on a view whose haptic feedback is disabled.
                pillView.zPillButton.isHapticFeedbackEnabled = true
                pillView.zPillButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val filterButtonState = second as FilterObject.FilterButtonState
                // Tracking runs before the applied flag flips below, so it is called with the
                // state as it was when the pill was tapped.
                pillView.trackEvent(filterButtonState, third as PillRenderer.PillData?)
                // For toggle pills, the applied flag flips, and an unset flag counts as not
                // applied, so the first tap applies the filter; the selected or unselected click
                // action then runs. Other pills open the filter modal keyed by modalKey.
                if (filterButtonState.isToggleButton == true) {
                    filterButtonState.isApplied = !(filterButtonState.isApplied ?: false)
                    // The click action is chosen after the flip. An applied flag of null or false
                    // becomes true and runs selectedClickAction, and true becomes false and runs
                    // unselectedClickAction.
                    CommonsEventSender.communicator.getClickActionHandler()?.handleClickAction(
                        if (filterButtonState.isApplied == true) {
                            filterButtonState.selectedClickAction
                        } else {
                            filterButtonState.unselectedClickAction
                        },
                        context = pillView.context,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                } else {
                    pillView.listener?.onFilterIdChanged(filterButtonState.modalKey)
                }
            }
            // Kind 14: the interaction may be null. Tracking of the button in the third slot does
            // not depend on it and is gated only on UiLibBridge.communicator.
            14 -> {
                (first as GenericFormErrorInteraction?)?.onActionClicked(second as ActionItemData?)
                if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider().trackClick(third as ButtonData?)
                }
            }
            15 -> {
                // Kind 15: only a button with a click action dispatches anything. Tracking and the
                // dismiss callback run in every case, even when the button is null.
                val popupData = first as CustomAlertPopupData
                val actionButton = popupData.actionButton
                val popupView = second as PopupViewHolder
                if (actionButton != null) {
                    val clickAction = actionButton.clickAction
                    if (clickAction != null) {
                        val isCustomAlert = clickAction.actionType == "custom_alert"
                        // The weak reference may have been cleared, in which case get() yields
                        // null and a null Activity is passed on.
                        val contextWeakRef = third as WeakReference<*>
                        val commonsKitTag = popupView.commonsKitTag
                        if (isCustomAlert) {
                            // A "custom_alert" action whose payload is not AlertData is dropped;
                            // every other action type goes to the handler registered for the
                            // popup's tag.
                            val alertData = clickAction.actionData as? AlertData
                            if (alertData != null) {
                                ProUnlockPopup.showProUnlockPopup(commonsKitTag, popupView.itemView.context, contextWeakRef.get() as Activity?, alertData)
                            }
                        } else {
                            TagRegistry.getClickActionHandler(commonsKitTag)?.handleClickAction(
                                clickAction,
                                contextWeakRef.get() as Activity?,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
                if (UiLibBridge.communicator != null) {
                    AnalyticsTrackingProvider().trackClick(popupData.actionButton)
                }
                // Dismissal comes last, after the action has been dispatched and tracked.
                popupView.dismissListener?.onDismiss()
            }
            16 -> {
                // Kind 16: the action runs only while the fragment is added and its activity is
                // neither finishing nor destroyed.
                val fragment = first as ReferralScratchCardFragment?
                if (fragment != null) {
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            fragment.handleClickAction(third as ActionItemData?, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
                        }
                    }
                }
                // The payload comes from the button's first tracking entry. When the button, the
                // entry or the payload is missing, toString() on null stores the text "null" as
                // clickPayload.
                val buttonData = second as ButtonData?
                val commonPayload = buttonData?.trackingDataList?.getOrNull(0)?.commonPayload
                fragment!!.clickPayload = commonPayload.toString()
                if (UiLibBridge.communicator != null) {
                    CalvizoUiHelpers.trackButtonClick(buttonData)
                }
            }
            17 -> {
                // Kind 17: like kind 3, but the lead is doubled at the scroll call. For example,
                // with a 40 px lock and AVATAR_WIDTH 100, the lead is 140 * 2 = 280, so an asset
                // at x = 600.5 scrolls to 601 - 280 = 321.
                val holder = first as GameSnippetType1View
                val objectRef = second as Ref.ObjectRef<*>
                val scrollView = holder.findViewById<android.widget.HorizontalScrollView>(
                    com.zomato.android.zcommons.R.id.game_scroll_view
                )
                // The asset is brought in view with the same lead the board keeps before the
                // avatar: twice a lock and an avatar's width.
                val scrollOffset = holder.resources.getDimensionPixelOffset(com.zomato.android.zcommons.R.dimen.special_lock) +
                    GameSnippetType1View.AVATAR_WIDTH
                scrollView?.smoothScrollTo((objectRef.element as View).x.roundToInt() - scrollOffset * 2, 0)
                // A touch listener that returns true consumes every touch, so the user cannot drag
                // the board after this click; nothing in this branch removes it.
                scrollView?.setOnTouchListener { _, _ -> true }
                // The follow-up runs 100 ms later with the holder, the asset position and the ref.
                holder.postDelayed(
                    DelayedTypeHeaderAction(holder, 21, third as com.zomato.ui.atomiclib.data.AssetPosition?, objectRef),
                    100L
                )
            }
            18 -> {
                // Kind 18: the tap time is stored under "as_page_cta" and recorded with
                // GlowingChoices. Then any running glow animation on the holder is cancelled.
                val viewHolder = second as AutoSuggestGenericViewHolder
                val data = third as AutoSuggestionGenericRenderer.Data
                BasePreferencesManager.putLong(System.currentTimeMillis(), "as_page_cta")
                GlowingChoices.recordCta("as_page_cta")
                viewHolder.animatorSet?.cancel()
                val glowStartTime = viewHolder.lastUpdated
                // A lastUpdated of 0 means no glow start time was recorded, so a GlowTap event is
                // sent only when a glow had started and the inactive delay has passed.
                if (glowStartTime != 0L && GlowingChoices.hasInactiveDelayElapsed(glowStartTime)) {
                    GlowingChoices.trackGlowingChoiceEvent(
                        "GlowTap",
                        "as_page_cta",
                        data.data.subText?.text,
                        GlowingChoices.displayCount.toString(),
                        GlowingChoices.tapCount.toString()
                    )
                }
            }
            19 -> {
                // Kind 19: tracking happens only for a deeplink action with a non-empty url; any
                // other action type or a missing url skips it.
                val clickAction = (second as AutoSuggestData.MultilineActionButton).clickAction
                val viewHolder = first as AutoSuggestResViewHolder
                val url = (clickAction?.actionData as? DeeplinkActionData)?.url
                if (CommonUtils.orEmpty(url).isNotEmpty()) {
                    val data: BaseTrackingData = third as AutoSuggestData.MultilineActionButton
                    // The entries are patched in place on the button's own tracking list, so later
                    // clicks see the copied payloads too.
                    data.trackingDataList?.forEach { trackingData ->
                        val tableName = trackingData.tableName
                        // Copy the payload of the renderer's tracking entry with the same table name
                        val commonPayload = viewHolder.resData?.autoSuggestData?.resCardData?.trackingDataList?.firstOrNull {
                            // The match ignores case, so "Search" matches "search", and an entry
                            // with a null table name never matches.
                            tableName != null && it.tableName.equals(tableName, ignoreCase = true)
                        }?.commonPayload
                        // Entries with no match, or whose match has no payload, keep their current
                        // payload.
                        if (commonPayload != null) {
                            trackingData.commonPayload = commonPayload
                        }
                    }
                    AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(data)
                }
            }
            // Kind 20: the toolbar's toggle helper gets the icon data and the icon view from the
            // second and third slots.
            20 -> {
                (first as RightToggleActionsToolbar).toggleActionsHelper.onIconClicked(second as IconData?, third as StaticIconView?)
            }
            21 -> {
                (first as RightToggleActionsToolbar).onToggleInteracted(second as ToggleButtonData?, "", third as View?)
            }
            22 -> {
                // Kind 22: the bubble's own image view is passed along with the data and the
                // string from the third slot.
                val bubble = first as ImageBubble
                bubble.interaction?.onImageBubbleOpened(bubble.imageView, second as ImageBubbleDataInterface, third as String)
            }
            23 -> {
                // Kind 23: the right image is tracked on every click, before the listener check.
                AtomicLibInit.getTrackingProvider()?.trackWithDataProvider((first as SearchBarRightContainerData).rightImage)
                if ((second as VSearchBar).textChangeListener != null) {
                    (third as SearchBarRightContainerData).clickAction
                }
            }
            24 -> {
                // Kind 24: the tracking source is produced by calling the stored function at click
                // time. Tracking precedes delegation, and the wrapped listener always runs, even
                // when tracking is disabled.
                val provider = (first as Function0<*>).invoke() as TrackingSource?
                if (provider != null && !provider.disableClickTracking()) {
                    AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(provider)
                }
                (second as View.OnClickListener).onClick(third as View?)
            }
            25 -> {
                // Kind 25: same as kind 24, but with a fixed tracking source instead of one
                // produced at click time.
                val baseTrackingSource = first as TrackingSource?
                if (baseTrackingSource != null && !baseTrackingSource.disableClickTracking()) {
                    AtomicLibInit.getTrackingProvider()?.trackWithDataProvider(baseTrackingSource)
                }
                (second as View.OnClickListener).onClick(third as View?)
            }
            26 -> {
                // Kind 26: tracking here depends on AtomicLibInit.bridge rather than
                // UiLibBridge.communicator.
                val item = first as ZButtonItemData
                if (AtomicLibInit.bridge != null) {
                    AnalyticsTrackingProvider().trackClick(item)
                }
                val action = item.action
                val viewHolder = second as ZButtonItemViewHolder
                // The action is stamped with the item id and the snippet identifier only when a
                // listener exists. The flag is true only for items whose identifier is
                // OPEN_O2_MENU.
                if (action != null) {
                    viewHolder.actionListener?.let { listener ->
                        action.interactionId = item.id
                        action.snippetIdentifier = third as String?
                        listener.onActionItemClicked(action, item.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU)
                    }
                }
                // The runnable is posted on the button 100 ms later in every case, whether or not
                // an action was sent.
                viewHolder.zButton.postDelayed(DispatchRunnable(viewHolder, 23), 100L)
            }
            27 -> {
                // Kind 27: the close-icon work is delegated to CarouselGalleryView with the data,
                // the view and the action.
                CarouselGalleryView.handleCloseIconClick(first as ZCarouselGalleryRvData, second as CarouselGalleryView, third as ActionItemData?)
            }
            28 -> {
                val data = first as RightContainerData
                val snippet = second as MultilineTextSnippetType4
                // Kind 28: the comparison is case-sensitive. When currentState equals stateMasked,
                // one tap tracks the masked button, shows the unmasked title and button, and
                // stores stateUnmasked. The next tap reverses this, and any other state value
                // takes the second path.
                val isMasked = data.currentState.equals(snippet.stateMasked, ignoreCase = false)
                val container = third as LinearLayout
                if (isMasked) {
                    if (UiLibBridge.communicator != null) {
                        AnalyticsTrackingProvider().trackClick(data.maskedState?.buttonData)
                    }
                    // The title is the container's first child, and it is updated only if that
                    // child is a ZTextView.
                    val titleView = container.getChildAt(0) as? ZTextView
                    if (titleView != null) {
                        ViewUtils2.setTextData(titleView, ZTextData.Companion.create(22, data.unMaskedState?.titleData))
                    }
                    (view as? ZButton)?.setButtonData(data.unMaskedState?.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                    data.currentState = snippet.stateUnmasked
                } else {
                    if (UiLibBridge.communicator != null) {
                        AnalyticsTrackingProvider().trackClick(data.unMaskedState?.buttonData)
                    }
                    val titleView = container.getChildAt(0) as? ZTextView
                    if (titleView != null) {
                        ViewUtils2.setTextData(titleView, ZTextData.Companion.create(22, data.maskedState?.titleData))
                    }
                    (view as? ZButton)?.setButtonData(data.maskedState?.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                    data.currentState = snippet.stateMasked
                }
            }
            else -> {
                // Default branch: tapping a tag that is already selected does nothing.
                val data = first as PillSnippetType2Tag
                if (data.isSelected != true) {
                    val snippet = second as PillSnippetType2
                    // Every tag's flag is rewritten, and each pill is restyled at the same index
                    // in pillsContainer. With tags [a, b, c], tapping b leaves only b selected and
                    // restyles children 0, 1 and 2, so children and tags must stay in the same
                    // order.
                    snippet.data?.tags?.forEachIndexed { index, tagModel ->
                        if (tagModel.id == data.id) {
                            tagModel.isSelected = true
                            snippet.applyPillStyle(snippet.pillsContainer[index], tagModel)
                        } else {
                            tagModel.isSelected = false
                            snippet.applyPillStyle(snippet.pillsContainer[index], tagModel)
                        }
                    }
                    val textView: View = third as StaticTextView
                    // The keyboard is hidden using the text view from the third slot. Then the
                    // input field is cleared and shown only when shouldShowInputField is true;
                    // null or false hides it.
                    ImageUtils.hideKeyboard(textView.context, textView)
                    val container = snippet.inputField
                    container.editText?.setText("")
                    if (data.shouldShowInputField == true) {
                        container.visibility = View.VISIBLE
                    } else {
                        container.visibility = View.GONE
                    }
                    // The snippet's selection and input text are updated before the listener runs,
                    // so the listener sees the new state.
                    snippet.data?.selectedPillId = data.id
                    snippet.data?.inputText = ""
                    snippet.listener?.onPillSnippetType2Clicked(snippet.data, data)
                }
            }
        }
    }
}
