/*
 * Routes clicks from many unrelated snippets, view holders and wallet screens through one
 * View.OnClickListener, with the integer id choosing a branch in onClick. Each branch casts first
 * and second to the types it expects, often records an analytics click when a tracking bridge or
 * provider is registered, and then passes the relevant click action to the owning component's
 * interaction or listener. The dispatcher keeps no mutable state of its own; everything it changes
 * belongs to the views, data objects and fragments given at construction. If the id does not match
 * the runtime types of first and second, the cast fails at click time, not when the listener is
 * built.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.chatsdk.repositories.ApiCallActionAdapter
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.OverlayContainerData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.ZTextButtonSnippetType5
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type23.TextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6ViewHolder
import com.zomato.ui.lib.organisms.snippets.ticket.type8.ZTicketSnippetType8
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineListener
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RightActionViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder
import com.zomato.walletkit.celebrationsFlow.CelebrationsAnimationRunnable
import com.zomato.walletkit.celebrationsFlow.CelebrationsTransitionListener
import com.zomato.walletkit.celebrationsFlow.OpenCelebrationsFlowData
import com.zomato.walletkit.celebrationsFlow.OpenCelebrationsFlowFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.cart.CartFragmentAction
import com.zomato.walletkit.wallet.utils.WalletActionHandler

/**
 * Shared click listener for many snippets; [id] selects which click handling runs,
 * [first] and [second] are the objects that handling works on.
 */
class ClickDispatcher(val id: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    /**
     * The view argument is used only by the branches that give haptic feedback (1, 6, 14, 15) and
     * by branch 25, which passes it on; every other branch acts only on first and second.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val card = first as ZV2RestaurantCardType17
                // The safe cast means an interaction of any other type is skipped without error,
                // but when it matches, second is cast without a null check and must be a
                // StaticIconView.
                val interaction = card.interaction as? ZV2RestaurantCardType17.ZV2RestaurantCardType17Listener
                if (interaction != null) {
                    interaction.onV2Res17TopRightCircularIconClicked(card.data?.id, second as StaticIconView, card.data?.topRightIcon)
                }
                val actionType = card.data?.topRightIcon?.clickAction?.actionType
                // rotationBy is relative to the current rotation, so the first click turns the
                // icon to 180 degrees and the second to 360, which looks like the starting
                // position; each click animates over 300 ms.
                if (actionType == "expand_collapse") {
                    (second as StaticIconView?)?.animate()?.rotationBy(180.0f)?.setDuration(300L)
                }
            }
            1 -> {
                // FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the system haptic
                // setting is off.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                val provider = AtomicLibInit.getTrackingProvider()
                val cardData = first as V2RestaurantCardDataType8
                // Tracking runs only when a provider is registered, and that provider is cast to
                // AnalyticsTrackingProvider, so a provider of another type would fail here before
                // the story callback is reached.
                if (provider != null) {
                    (provider as AnalyticsTrackingProvider).trackClick(cardData.bottomRightImage)
                }
                (second as ZV2RestaurantCardType8).interaction?.onV2ResCardType8StoryOpenClicked(cardData.bottomRightImage?.clickAction)
            }
            2 -> {
                val tabSnippet = first as ZTabSnippetType8
                // The feedback comes from the tab snippet view, not from the clicked end container
                // passed in as view.
                tabSnippet.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val interaction = tabSnippet.interaction
                if (interaction != null) {
                    val overlayData = second as OverlayContainerData?
                    val clickAction = overlayData?.clickAction
                    // currentData of any other type reaches the listener as null, not as a cast
                    // failure.
                    val tabData = tabSnippet.currentData as? TabSnippetType8Data
                    interaction.onEndContainerClicked(clickAction, tabData)
                }
            }
            3 -> {
                (first as TextBoxSnippet).interaction?.handleClickAction(second as ActionItemData)
            }
            4 -> {
                val trackingBridge = UiLibBridge.trackingBridge
                val buttonData = first as ButtonData
                // The bridge is only checked for presence; the click itself is recorded through
                // CalvizoUiHelpers.
                if (trackingBridge != null) {
                    CalvizoUiHelpers.trackButtonClick(buttonData)
                }
                (second as ZTextButtonSnippetType5).interaction?.onTextButtonSnippetType5Clicked(buttonData.clickAction)
            }
            5 -> {
                val iconData = first as IconData
                // Tracking is skipped when the icon data opts out through disableClickTracking or
                // when no UI provider is set; the listener callback still runs in both cases.
                if (!iconData.disableClickTracking()) {
                    if (UiInitHolder.provider != null) {
                        AnalyticsTrackingProvider().trackClick(iconData)
                    }
                }
                val snippet = second as TextSnippetType3
                // The listener gets the snippet wrapped in an ApiCallActionAdapter along with the
                // icon's click action.
                snippet.interaction?.onTextSnippetType3RightIconClick(iconData.clickAction, ApiCallActionAdapter(snippet, 1))
            }
            6 -> {
                val trackingBridge = AtomicLibInit.bridge
                val item = first as TextSnippetType17Item
                if (trackingBridge != null) {
                    AnalyticsTrackingProvider().trackClick(item)
                }
                (second as TextSnippetType17).interaction?.onTextSnippetType17ItemClicked(item)
                // Feedback comes after the listener callback, so it runs after whatever the
                // listener does synchronously.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            7 -> {
                val trackingBridge = UiLibBridge.trackingBridge
                val itemView = first as TextSnippetType23View.RadioButtonItemView
                if (trackingBridge != null) {
                    AnalyticsTrackingProvider().trackClick(itemView.boundData)
                }
                // The clicked item's bound data is read once and compared against every row below.
                val clickedData = itemView.boundData
                val parent = second as TextSnippetType23View
                val container = parent.radioButtonsContainer
                val childCount = container.childCount
                // Select the clicked radio button and deselect all others
                for (i in 0 until childCount) {
                    val child = container.getChildAt(i) as? TextSnippetType23View.RadioButtonItemView
                    // Children that are not RadioButtonItemView, or that have no list item at the
                    // same index, are left unchanged.
                    if (child != null) {
                        val buttonData = getListItemOrNull(i, parent.boundData?.radioButtons)
                        if (buttonData != null) {
                            // selectedId gets the same value on each matching pass; if no row
                            // matches, it keeps its old value.
                            parent.boundData?.selectedId = clickedData?.id
                            val isSelected = buttonData.id == clickedData?.id
                            // The data flag and the visible check state are updated together so
                            // that rebinding the row shows the same selection.
                            child.boundData?.isDefaultSelected = isSelected
                            val radioButton = child.radioButton
                            radioButton.isChecked = isSelected
                            // The tint is applied again after the check state changes so the
                            // button's look follows the new state.
                            parent.setButtonTint(radioButton)
                        }
                    }
                }
            }
            8 -> {
                val viewHolder = first as TextSnippetType6ViewHolder
                val data = second as TextSnippetType10Data
                viewHolder.listener?.onTextSnippetType10Clicked(data)
            }
            9 -> {
                // A null interaction makes the click do nothing; the ticket's currentData is read
                // only when an interaction exists.
                val interaction = first as ZTicketSnippetType8.TicketSnippetType8Interaction?
                interaction?.onTicketSnippetType8Clicked((second as ZTicketSnippetType8).currentData)
            }
            10 -> {
                (first as TimelineListener?)?.onTimelineContainerButtonClicked(second as ButtonData)
            }
            11 -> {
                val interaction = (first as TooltipType4Snippet).interaction
                if (interaction != null) {
                    // Only the bottom button's click action is passed on, and it is null when the
                    // tooltip has no bottom button.
                    interaction.onAction((second as TooltipDataType4).bottomButton?.clickAction)
                }
            }
            12 -> {
                if ((first as GenericCartButton).listener != null) {
                    val item = second as CartButtonNetworkData.StickyFooterDataItem
                    item.clickAction
                    item.nativeActionData
                }
            }
            13 -> {
                val snippet = first as ZCheckBoxType3Snippet
                if (UiLibBridge.trackingBridge != null) {
                    val provider = AnalyticsTrackingProvider()
                    // The tracking payload is built from the snippet's own tracking list, not from
                    // the button data.
                    provider.trackClick(BaseTrackingData.getBaseTrackingDataObject(snippet.currentData?.trackingDataList))
                }
                snippet.interaction?.onZCheckBoxType3BottomButtonClicked((second as ButtonData).clickAction)
            }
            14 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val interaction = (first as ZTooltipView).interaction
                if (interaction != null) {
                    // Branch 14 handles a single item in a tooltip and passes that item, and its
                    // action, to the interaction.
                    val itemData = second as TooltipType1ItemData?
                    interaction.onTooltipActionClicked(itemData?.actionItemData, itemData)
                }
            }
            15 -> {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                val interaction = (first as ZTooltipView).interaction
                if (interaction != null) {
                    // Branch 15 gives the same callback the whole tooltip data, typed as
                    // BaseTooltipData, in place of one item.
                    val tooltipData: BaseTooltipData = second as TooltipDataType2
                    interaction.onTooltipActionClicked(tooltipData.actionItemData, tooltipData)
                }
            }
            16 -> {
                (first as TextSnippetType2Renderer.TextSnippetType2Listener).onTextSnippetType2Clicked(second as ActionItemData)
            }
            17 -> {
                val actionData = first as ActionItemData
                // The comparisons pass false for ignoreCase, so action types must match exactly,
                // including letter case.
                val isTooltip = actionData.actionType.equals("tooltip", false)
                val holder = second as TextTagItemViewRenderer.TextTagViewHolder
                if (isTooltip) {
                    holder.toggleSwitch
                } else if (actionData.actionType.equals("show_generic_tooltip", false)) {
                    holder.toggleSwitch
                } else if (actionData.actionType.equals("toggle_app_appearance", false)) {
                    // For the appearance toggle, the row's data id is changed on the holder's data
                    // object.
                    holder.data?.id = "theme_switch"
                }
            }
            18 -> {
                val interaction = (first as HorizontalOverlayViewHolder).bgActionListener
                if (interaction != null) {
                    // Branch 18 passes on the action button's click action from BGLayoutType3Data,
                    // while branch 19 below tracks and passes on the layout's own clickAction.
                    interaction.onBGActionButtonClicked((second as BGLayoutType3Data).actionButton?.clickAction)
                }
            }
            19 -> {
                val provider = AtomicLibInit.getTrackingProvider()
                val layoutData = first as BGLayoutType6Data
                if (provider != null) {
                    (provider as AnalyticsTrackingProvider).trackClick(layoutData)
                }
                (second as HorizontalOverlayViewHolder).bgActionListener?.onBGActionButtonClicked(layoutData.clickAction)
            }
            20 -> {
                (first as RightActionViewHolder).interaction?.onBottomButtonClicked(second as SectionHeaderVR.Data)
            }
            21 -> {
                val holder = first as TextSnippetViewHolder
                val interaction = holder.interaction
                if (interaction != null) {
                    val layout = second as LinearLayout
                    // Branches 21 and 22 share a holder type; this one reports the parent
                    // LinearLayout, and branch 22 reports the right icon view. Both include the
                    // holder's itemData.
                    interaction.onTextParentClicked(layout, holder.itemData)
                }
            }
            22 -> {
                val holder = first as TextSnippetViewHolder
                val interaction = holder.interaction
                if (interaction != null) {
                    interaction.onRightIconClicked(second as ZIconFontTextView, holder.itemData)
                }
            }
            23 -> {
                val fragment = first as OpenCelebrationsFlowFragment
                val lottie2Composition = fragment.lottieCompositionSecond
                val data = second as OpenCelebrationsFlowData
                // The animated path needs both the second and third compositions; if either is
                // null, the fallback branch skips the animation views and binds the data directly.
                if (lottie2Composition != null && fragment.lottieCompositionThird != null) {
                    fragment.lottieViewTwo?.setComposition(lottie2Composition)
                    val lottie3View = fragment.lottieViewBg
                    if (lottie3View != null) {
                        // The third composition was checked for null in the condition above before
                        // it is set on the background view.
                        lottie3View.setComposition(fragment.lottieCompositionThird!!)
                    }
                    // A missing repeat count becomes 0, which in Lottie means the animation plays
                    // once with no repeats.
                    fragment.lottieViewBg?.repeatCount =
                        data.mediaShowcaseLottie3?.animationData?.themedAnimationData?.repeatCount ?: 0
                    fragment.lottieView?.repeatCount =
                        data.mediaShowcaseLottie1?.animationData?.themedAnimationData?.repeatCount ?: 0
                    // Views three and two are shown, while view one
                    // and the placeholder are removed.
                    fragment.lottieViewBg?.visibility = View.VISIBLE
                    fragment.lottieViewTwo?.visibility = View.VISIBLE
                    fragment.lottieView?.visibility = View.GONE
                    fragment.defaultImageView?.visibility = View.GONE
                    // Posting defers the runnable until after this handler returns, so it runs
                    // once the visibility changes above are in place.
                    fragment.lottieViewBg?.post(CelebrationsAnimationRunnable(fragment, 0))
                    // The transition listener receives the flow data so it can act when the second
                    // animation's events fire.
                    fragment.lottieViewTwo?.addAnimatorListener(CelebrationsTransitionListener(fragment, data))
                } else {
                    fragment.defaultImageView?.visibility = View.GONE
                    fragment.lottieView?.visibility = View.GONE
                    fragment.lottieViewBg?.visibility = View.GONE
                    fragment.lottieViewTwo?.visibility = View.GONE
                    // Data is bound before the scroll view is set up for its posted runnable, so
                    // the content is in place when that runnable runs.
                    fragment.bindData(data)
                    // INVISIBLE, unlike GONE, keeps the scroll view's size in the layout while it
                    // is hidden.
                    fragment.scrollView?.visibility = View.INVISIBLE
                    fragment.scrollView?.post(CelebrationsAnimationRunnable(fragment, 1))
                }
            }
            24 -> {
                val fragment = first as OpenCelebrationsFlowFragment
                val context = fragment.context
                val clickAction = (second as ButtonData).clickAction
                val actionAdapter = fragment.dataListener
                // serviceType must be set before this click, because the !! throws if it is null.
                val source = fragment.serviceType!!
                WalletActionHandler.handleAction(context, clickAction, actionAdapter, serviceType = source)
            }
            25 -> {
                // The FAQ button handling is passed to GiftCardBalanceActivity along with the
                // clicked view.
                GiftCardBalanceActivity.onFaqButtonClicked(first as GiftCardBalanceActivity, second as ButtonData, view)
            }
            26 -> {
                val fragment = first as GiftCardLandingPageFragment?
                if (fragment != null) {
                    // The action runs only when the fragment is attached and its activity exists
                    // and is neither finishing nor destroyed, so no navigation starts from a
                    // screen that is being torn down.
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null &&
                            (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                        ) {
                            // The badge-count button data is used through its ButtonData type, so
                            // only the shared clickAction is read.
                            val buttonData: ButtonData = second as ZButtonFontWithBadgeCountData
                            val clickAction = buttonData.clickAction
                            // Tracking is placed after the action and inside this check, so a
                            // button with no click action is neither handled nor tracked.
                            if (clickAction != null) {
                                // source must be non-null once the guards pass, or the !! throws.
                                val source = fragment.source!!
                                WalletActionHandler.handleAction(activity, clickAction, null, serviceType = source)
                                val provider = AtomicLibInit.getTrackingProvider()
                                if (provider != null) {
                                    (provider as AnalyticsTrackingProvider).trackClick(buttonData)
                                }
                            }
                        }
                    }
                }
            }
            27 -> {
                val fragment = first as ZomatoMoneyIntroPageFragment?
                if (fragment != null) {
                    // This repeats the attachment and activity-lifecycle guards of branch 26 for
                    // the money intro screen.
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null &&
                            (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                        ) {
                            val buttonData: ButtonData = second as ZButtonFontWithBadgeCountData
                            val clickAction = buttonData.clickAction
                            if (clickAction != null) {
                                // This screen reads serviceType, not source, and it must also be
                                // non-null here.
                                val source = fragment.serviceType!!
                                WalletActionHandler.handleAction(activity, clickAction, null, serviceType = source)
                                val provider = AtomicLibInit.getTrackingProvider()
                                if (provider != null) {
                                    (provider as AnalyticsTrackingProvider).trackClick(buttonData)
                                }
                            }
                        }
                    }
                }
            }
            // The cart action is invoked before the view is hidden, so anything the action does
            // synchronously runs while the view is still visible.
            28 -> {
                (first as CartFragmentAction).invoke()
                (second as View).visibility = View.GONE
            }
            else -> {
                // Any id not listed above, negative ids included, takes this branch, which does
                // the same as branch 28: invoke the cart action, then hide the view.
                val clearCartAction = first as CartFragmentAction
                val thisApply = second as View
                clearCartAction.invoke()
                thisApply.visibility = View.GONE
            }
        }
    }
}
