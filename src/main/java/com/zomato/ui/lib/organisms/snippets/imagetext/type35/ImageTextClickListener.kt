/*
 * Routes a view click to one of many snippet callbacks, chosen by the integer code fixed when the
 * listener is built. Each instance holds only its code, a host object and a payload, and never
 * changes them. On each click the matching branch casts host and payload to the types it expects
 * and passes the relevant data to that snippet's interaction or listener callback. Many branches
 * also send an analytics event or button-click handling, and these run only when
 * UiLibBridge.delegate is non-null. If the host or payload does not match the branch's expected
 * types, the cast throws ClassCastException at click time rather than at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.animation.AnimatorInflater
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.button.RoundedButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ZImageTextSnippetType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ZV2ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.ZV2ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.ZV2ImageTextSnippetType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ZV2ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.SubtitleList
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ZV3ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ZV3ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.IconTagItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ZV3ImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ZV3ImageTextSnippetType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.IconTextContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.ZV4ImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultiLineTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryItemView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBinder
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ZV2ResCardType16
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData

/**
 * Shared click listener: [actionType] selects which snippet click is handled,
 * using [host] and [payload] as that click's objects.
 */
class ImageTextClickListener(val actionType: Int, val host: Any?, val payload: Any?) :
    View.OnClickListener {

    /**
     * The view argument is ignored, so everything the click needs must already be in host and
     * payload. The branch is picked only by actionType, and every code not matched by 0 to 28,
     * including negative ones, falls through to the else branch.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            // Non-nullable casts like this one throw if host is null. The callback is skipped when
            // the snippet's interaction is null.
            0 -> {
                val zImageTextSnippetType35 = host as ZImageTextSnippetType35
                zImageTextSnippetType35.interaction?.onImageTextSnippetType35Click(
                    payload as ImageTextSnippetDataType35
                )
            }
            // Forwards the type 36 payload as a description-expanded event rather than a generic
            // click.
            1 -> {
                val zImageTextSnippetType36 = host as ZImageTextSnippetType36
                zImageTextSnippetType36.interaction?.onMenuItemDescriptionExpanded(
                    payload as ImageTextSnippetDataType36
                )
            }
            // The nullable cast lets host be null, and then nothing runs. The button is read from
            // the payload snippet's current data at click time, so it reflects the latest bound
            // data and may be null.
            2 -> {
                val br = host as ZV2ImageTextSnippetType41.ButtonClickListener?
                br?.onZV2ImageTextSnippetType41ButtonClicked(
                    (payload as ZV2ImageTextSnippetType41).currentData?.button
                )
            }
            // The later payload.clickAction works because the earlier as-cast smart-casts payload
            // to the type 28 data class.
            3 -> {
                val zV2ImageTextSnippetType28 = host as ZV2ImageTextSnippetType28
                zV2ImageTextSnippetType28.interaction?.onElementTap(
                    payload as V2ImageTextSnippetDataType28, payload.clickAction)
            }
            4 -> {
                val zV2ImageTextSnippetType29 = host as ZV2ImageTextSnippetType29
                zV2ImageTextSnippetType29.interaction?.onV2ImageTextSnippetType29Clicked(
                    payload as V2ImageTextSnippetDataType29
                )
            }
            // Here host is the data and payload is the snippet, the reverse of the earlier
            // branches. Nothing at all happens when the data has no right button.
            5 -> {
                val buttonData = (host as V2ImageTextSnippetDataType37).rightButton
                if (buttonData != null) {
                    // Click handling goes through CalvizoUiHelpers instead of
                    // AnalyticsTrackingProvider, and it runs only when tracking is not disabled on
                    // the button and a bridge delegate exists. The interaction callback still
                    // fires when tracking is skipped.
                    if (!buttonData.disableClickTracking()) {
                        UiLibBridge.delegate?.let {
                            CalvizoUiHelpers.handleButtonClick(buttonData)
                        }
                    }
                    val snippet = payload as ZV2ImageTextSnippetType37
                    snippet.interaction?.onV2ImageTextSnippetType37RightButtonClicked(
                        snippet.data, buttonData.clickAction
                    )
                }
            }
            // Tracking is controlled by the top container's own flag. The snippet callback always
            // receives the snippet's data, not the container.
            6 -> {
                val topContainer = host as V2ImageTextSnippetDataType45.TopContainer
                if (!topContainer.disableClickTracking()) {
                    UiLibBridge.delegate?.let {
                        AnalyticsTrackingProvider().trackWithDataProvider(topContainer)
                    }
                }
                val snippet = payload as V2ImageTextSnippetType45
                snippet.interaction?.onZV2ImageTextSnippetType45Clicked(snippet.data)
            }
            // Host may be a null ButtonData, and it is passed to tracking unchecked. This branch
            // has no disable-tracking check, unlike branches 5, 6 and 15.
            7 -> {
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().trackWithDataProvider(host as ButtonData?)
                }
                val snippet = payload as ZV2ImageTextSnippetType47
                snippet.interaction?.onZV2ImageTextSnippetType47BottomButtonClick(
                    snippet.snippetData
                )
            }
            // Uses the same type 47 snippet as branch 7 but sends a res-card click carrying the
            // possibly null card data from host.
            8 -> {
                val resCardData = host as V2ImageTextSnippetDataType2?
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().trackWithDataProvider(resCardData)
                }
                val snippet = payload as ZV2ImageTextSnippetType47
                snippet.interaction?.onZV2ImageTextSnippetType47ResCardClick(resCardData)
            }
            // Unlike most branches, the listener is notified before tracking. Tracking uses the
            // view's own data, not the payload passed to the listener.
            9 -> {
                val imageTextSnippetView = host as ImageTextSnippetView
                imageTextSnippetView.listener?.v2ImageTextSnippetType68Clicked(
                    payload as V2ImageTextSnippetType68Data
                )
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().trackWithDataProvider(imageTextSnippetView.data)
                }
            }
            // Only the button of the tapped subtitle entry is forwarded, not the whole entry.
            10 -> {
                val zV3ImageTextSnippetType22 = host as ZV3ImageTextSnippetType22
                zV3ImageTextSnippetType22.interaction?.onV3ImageTextSnippetType22ButtonClick(
                    (payload as SubtitleList).button)
            }
            // Passes the switch item along with the id from the snippet's current data. The id is
            // null when no data is bound.
            11 -> {
                val zV3ImageTextSnippetType34 = host as ZV3ImageTextSnippetType34
                zV3ImageTextSnippetType34.interaction
                    ?.onV3ImageTextSnippetType34SwitchItemClicked(
                        payload as SwitchItem, zV3ImageTextSnippetType34.currentData?.id)
            }
            12 -> {
                val zV3ImageTextSnippetType35 = host as ZV3ImageTextSnippetType35
                zV3ImageTextSnippetType35.interaction
                    ?.onV3ImageTextSnippetType35ButtonClicked(payload as ActionItemData)
            }
            // Nothing runs if the snippet has no data or the payload listener is null. Here the
            // listener is the payload, not a member of the host.
            13 -> {
                (host as ZV3ImageTextSnippetType37).snippetData?.let { data ->
                    (payload as ZV3ImageTextSnippetType37.ClickListener?)?.onZV3ImageTextSnippetType37Click(
                        data
                    )
                }
            }
            // The pill's click action goes to the interaction first, then the whole pill data is
            // tracked.
            14 -> {
                val zV3ImageTextSnippetType41 = host as ZV3ImageTextSnippetType41
                val clickActionData = payload as IconTagItemData
                zV3ImageTextSnippetType41.interaction?.handleV341PillsClickAction(
                    clickActionData.clickAction)
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().trackWithDataProvider(clickActionData)
                }
            }
            // The guard reads the button through data?.buttonData, and tracking reads it again
            // from the same path. With no data or no button, tracking is skipped but the callback
            // below still runs.
            15 -> {
                val zV3ImageTextSnippetType6 = host as ZV3ImageTextSnippetType6
                zV3ImageTextSnippetType6.data?.buttonData?.let { buttonData ->
                    if (!buttonData.disableClickTracking())
                        UiLibBridge.delegate?.let {
                            AnalyticsTrackingProvider().trackWithDataProvider(
                                zV3ImageTextSnippetType6.data?.buttonData
                            )
                        }
                }
                zV3ImageTextSnippetType6.interaction
                    ?.onV3ImageTextSnippetType6ButtonClicked(
                        payload as ActionItemData, zV3ImageTextSnippetType6.data)
                // This runs on every click, after the callback, and replaces the bottom
                // container's state list animator with a freshly inflated press animator.
                zV3ImageTextSnippetType6.bottomButtonContainer.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(
                        zV3ImageTextSnippetType6.context,
                        R.animator.sushi_text_button_click_animator
                    )
            }
            16 -> {
                val zV3ImageTextSnippetType63 = host as ZV3ImageTextSnippetType63
                zV3ImageTextSnippetType63.interaction?.onZV3ImageTextSnippetType63BottomButtonClicked(
                    (payload as ButtonData).clickAction)
            }
            // Uses actionListener rather than interaction, and forwards only the icon container's
            // click action.
            17 -> {
                val zV4ImageTextSnippetType3 = host as ZV4ImageTextSnippetType3
                zV4ImageTextSnippetType3.actionListener?.onCustomIconViewClicked(
                    (payload as IconTextContainer).clickAction
                )
            }
            // The rail data is tracked before the view is notified. The callback gets both the
            // click action and the full rail data.
            18 -> {
                val infoRailType3 = host as InfoRailType3
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().trackWithDataProvider(infoRailType3)
                }
                val snippet = payload as InfoRailType3View
                snippet.interaction?.onInfoRailType3Clicked(
                    infoRailType3.clickAction, infoRailType3)
            }
            // Returns early when host is null or its click action is null, so the view is not cast
            // and the callback never fires. The callback is called without a null-safe call.
            19 -> {
                val clickAction =
                    (host as InfoRailType4Data?)?.clickAction ?: return
                val snippet = payload as InfoRailType4View
                snippet.interaction.onInfoRailType4Clicked(clickAction)
            }
            // Chooses the event by whether the sticky container's button has a click action. For
            // example, a button with a null action, or no button at all, gives a plain snippet
            // click with the snippet's current data.
            20 -> {
                val type2StickyContainer = host as MultilineTextType2StickyContainer
                val itemClickData = type2StickyContainer.button?.clickAction
                val snippet = payload as MultiLineTextSnippetType2
                if (itemClickData != null) {
                    snippet.interaction?.
                    onMultilineType2BottomContainerButtonClick(type2StickyContainer.button)
                } else {
                    snippet.interaction?.onMultilineType2SnippetClick(
                        snippet.currentData)
                }
            }
            // Only the click action of the button payload is handed to the type 4 snippet's
            // interaction.
            21 -> {
                val snippetType4 = host as MultilineTextSnippetType4
                snippetType4.interaction?.
                handleMultilineTextSnippetType4ClickAction(
                    (payload as ButtonData).clickAction)
            }
            // Host may be a null ButtonData and is passed unchecked both to the helper and to the
            // type 5 snippet's callback.
            22 -> {
                val buttonData = host as ButtonData?
                UiLibBridge.delegate?.let {
                    CalvizoUiHelpers.handleButtonClick(buttonData)
                }
                val snippet = payload as MultiLineTextSnippetType5
                snippet.interaction?.onMultilineType4ButtonClicked(buttonData)
            }
            // Wraps the tapped image in an action item typed show_image_floating_view, so the
            // interaction's generic click handler opens an image preview.
            23 -> {
                val orderHistoryItemView = host as OrderHistoryItemView
                orderHistoryItemView.interaction?.handleClickAction(ActionItemData(
                    "show_image_floating_view",
                    ImagePreviewActionData(payload as ImageData)
                ))
            }
            // The rating is read through a chain of safe calls and is null if any part of the
            // bottom container is missing.
            24 -> {
                val orderHistorySnippetType2 = host as OrderHistorySnippetType2
                orderHistorySnippetType2.interaction?.onFeedbackButtonClicked(
                    (payload as ButtonData).clickAction,
                    orderHistorySnippetType2.data?.bottomContainer?.ratingContainerV2?.rating
                )
            }
            // The rounded button is tracked first, then the snippet's interaction gets the
            // snippet's data and the button's click action.
            25 -> {
                val rcData = host as RoundedButtonData
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().trackWithDataProvider(rcData)
                }
                val orderHistorySnippetType2 = payload as OrderHistorySnippetType2
                orderHistorySnippetType2.interaction
                    ?.onOrderHistoryType2ButtonClicked(orderHistorySnippetType2.data, rcData.clickAction)
            }
            // The interaction must be non-null here: the !! throws otherwise, before any tracking.
            // The snippet data must be a ZResCardBaseData, and the payload action may be null.
            26 -> {
                val bottomContainer = host as ResCardBinder.ResCardViews
                bottomContainer.interaction!!.onRestaurantClick(
                    bottomContainer.snippetData as ZResCardBaseData, null,
                    payload as ActionItemData?
                )
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().
                    trackWithDataProvider(bottomContainer.snippetData)
                }
                // After the click, when the card data is a ZV2ResCardData3, auto-scroll and
                // scrolling are turned off on that data. Other card data types are left unchanged.
                val localset = bottomContainer.snippetData
                val zV2ResCardType12 = if (localset is ZV2ResCardData3) localset else null
                if (zV2ResCardType12 != null) {
                    zV2ResCardType12.carouselData?.shouldAutoScroll = false
                    zV2ResCardType12.enableScrolling = false
                }
            }

            // The bottom container's click action is forwarded only while the card has data bound.
            // When there is none, the payload is not even cast.
            27 -> {
                val zv2ResType12 = host as ZV2ResCardType12
                if (zv2ResType12.cardData != null) {
                    zv2ResType12.interaction?.onZV2ResType12BottomContainerClicked(
                        (payload as BottomContainerData).clickAction)
                }
            }
            // A null payload is allowed and forwards a null click action.
            28 -> {
                val zV2ResCardType13 = host as ZV2ResCardType13
                zV2ResCardType13.interaction?.onZV2ResType13RightButtonClicked(
                    (payload as ImageTitleWithGradientData?)?.clickAction
                )
            }
            else -> {
                // Reached for every unmatched code, so any out-of-range actionType is treated as a
                // type 16 left tag click, and the host must then be a ZV2ResCardType16.
                val zV2ResCardType16 = host as ZV2ResCardType16
                zV2ResCardType16.interaction?.onZV2ResType16LeftTagContainerClicked(
                    (payload as InfoRailType4Data?)?.clickAction)
            }
        }
    }
}
