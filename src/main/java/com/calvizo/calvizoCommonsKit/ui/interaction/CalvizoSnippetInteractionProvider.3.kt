package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.InteractiveActionUtils
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripDataV3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.utils.getMediaClickAction
import com.calvizo.calvizoCommonsKit.utils.getMediaSecondaryClickActions
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import org.jetbrains.annotations.NotNull

/**
 * Default snippet click handling: each callback resolves the snippet's primary action, then its
 * secondary actions, and logs analytics. Callbacks written as `= Unit` are deliberately ignored
 * here and can be overridden by subclasses because the class is open.
 */
open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {

    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        // The action is read from the toggle's current state, so the same tap can trigger a
        // different action depending on the toggle's state.
        val currentStateData = data?.rightToggleButton?.currentStateData
        handleClickActionEvent(currentStateData?.clickAction)
        handleSecondaryClickActions(currentStateData)
        AnalyticsHelper.track(data)
    }

    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        // The background media is mapped to its click action. When the media is missing, a null
        // action is passed through and only tracking is sent.
        handleClickActionEvent(data?.bgMedia?.let { getMediaClickAction(it) })
        AnalyticsHelper.track(data, "BANNER")
    }

    override fun onBgMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        // The primary action is prepared with the activity and shared view provider before it is
        // dispatched, so a transition that uses a shared element can find its view. If bgMedia is
        // null, nothing is prepared and a null action is passed on.
        val clickAction = data?.bgMedia?.let { getMediaClickAction(it) }?.also {
            InteractiveActionUtils.prepareClickAction(it, data, getActivity(), sharedViewProvider)
        }
        handleClickActionEvent(clickAction)
        // Secondary actions go through the same preparation as the primary action. They are
        // dispatched after it, so the primary action is always handled first.
        val secondaryClickActions = data?.bgMedia?.let { getMediaSecondaryClickActions(it) }?.let {
            InteractiveActionUtils.prepareClickActions(it, data, getActivity(), sharedViewProvider)
        }
        handleClickActionEvents(secondaryClickActions)
        AnalyticsHelper.track(data, "BANNER")
    }

    override fun onBillBoardType1Clicked(
        position: Int,
        item: ZViewPagerV2Data?,
    ) = Unit

    override fun onBillBoardType1PageSelected(
        position: Int,
        item: ZViewPagerV2Data?,
    ) = Unit

    override fun onBillComponentInfoIconClick(
        data: InfoIcon,
        componentTypeId: String?,
        anchorView: View,
    ) {
        // This only logs the event. It does not dispatch any action, and anchorView and data are
        // unused here. The "type" field may be null when componentTypeId is null.
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.BillComponentClicked.event,
                "click_source" to "INFO_ICON",
                "type" to componentTypeId,
            ),
        )
    }

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        handleClickActionEvent(data.leftHeaderV2?.clickAction)
        handleSecondaryClickActions(data.leftHeaderV2)
        // The click source here is the item's identification id, not a fixed label. It may be
        // null.
        val hm = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.BillComponentClicked.event,
            "click_source" to data.identificationData?.id,
        )
        SafeAnalytics.logEventLegacy(hm)
    }

    override fun onBottomActionsCheckboxClick(
        data: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?,
    ) {
        // This dispatches only the checkbox action. The callback is not invoked here.
        handleClickActionEvent(data?.bottomActions?.checkBoxData?.clickActionData)
    }

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
        handleSecondaryClickActions(data?.bottomButton)
        AnalyticsHelper.track(data, "BOTTOM_BUTTON")
    }

    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
        handleSecondaryClickActions(data?.bottomButton)
        AnalyticsHelper.track(data, "BOTTOM_BUTTON")
    }

    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        text: String?,
        callback: ApiCallCallback?,
    ) = Unit

    override fun onBottomContainerClicked(@NotNull data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onBoxPillSnippetClicked(@NotNull item: BoxPillSnippetData) {
        handleClickActionEvent(item.clickAction)
        handleSecondaryClickActions(item)
        AnalyticsHelper.track(item)
    }

    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        handleClickActionEvent(data?.button?.clickAction)
        handleSecondaryClickActions(data?.button)
        AnalyticsHelper.track(data, "BUTTON1")
    }

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        handleClickActionEvent(data?.button2?.clickAction)
        handleSecondaryClickActions(data?.button2)
        AnalyticsHelper.track(data, "BUTTON2")
    }

    override fun onButtonClicked(
        data: ActionItemData?,
        timerData: TimerSnippetDataType2?,
    ) = Unit

    override fun onButtonWithLoader3dSnippetClicked(
        data: ButtonWithLoader3DSnippetData?,
        clickAction: ActionItemData?,
        secondaryClickActions: List<ActionItemData>?,
    ) {
        // Snippets that carry their own tracking list are tracked through AnalyticsHelper.
        // Otherwise a generic "Submit Button Clicked" event is logged, so every press of this
        // button produces some event.
        if (data?.trackingDataList != null) {
            AnalyticsHelper.track(data)
        } else {
            SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "Submit Button Clicked"))
        }
        // Dispatch order is: the passed-in action, then the data's own secondary action, then the
        // passed-in secondary list. Null entries are handed on as they are.
        handleClickActionEvent(clickAction)
        handleClickActionEvent(data?.secondaryClickAction)
        handleClickActionEvents(secondaryClickActions)
    }

    override fun onButtonWithLoaderSnippetClicked(
        data: ButtonWithLoaderSnippetData?,
        clickAction: ActionItemData?,
        secondaryClickActions: List<ActionItemData>?,
    ) {
        // This uses the same tracking fallback and dispatch order as the 3D loader button.
        if (data?.trackingDataList != null) {
            AnalyticsHelper.track(data)
        } else {
            SafeAnalytics.logEventLegacy(hashMapOf("event_name" to "Submit Button Clicked"))
        }
        handleClickActionEvent(clickAction)
        handleClickActionEvent(data?.secondaryClickAction)
        handleClickActionEvents(secondaryClickActions)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) = Unit

    override fun onCancelOrderTimerButtonClicked(@NotNull data: CancelOrderTimerData) {
        // Only the button's primary action is dispatched. Secondary actions are not handled for
        // this button.
        handleClickActionEvent(data.button?.clickAction)
        AnalyticsHelper.track(data, "CANCEL_ORDER")
    }

    override fun onCancelOrderTimerEnd(@NotNull item: CancelOrderTimerData) = Unit

    override fun onCancelOrderTimerSnippetClicked(@NotNull data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?,
    ) = Unit

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
    ) = Unit

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        rvData: UniversalRvData?,
    ) {
        handleClickActionEvent(data)
    }

    /**
     * Only the four listed carousel item types can produce an action. An item with a null type or
     * any other type is dropped without tracking or navigation.
     */
    override fun onCarouselGalleryItemClicked(@NotNull item: ZCarouselGalleryRvDataItem) {
        val type = item.type ?: return
        val itemData = item.data
        // Both "media_video_1" and "media_image_1" read the action from MediaSnippetType1Data. If
        // the payload is not of the expected class for its type, the safe cast gives null and the
        // click is ignored.
        val clickAction = when (type) {
            "media_video_1" -> (itemData as? MediaSnippetType1Data)?.clickAction
            "type_16" -> (itemData as? ImageTextSnippetDataType16)?.clickAction
            "type_19" -> (itemData as? ImageTextSnippetDataType19)?.clickAction
            "media_image_1" -> (itemData as? MediaSnippetType1Data)?.clickAction
            else -> null
        }
        // A click is tracked only when an action exists, so tapping a non-actionable item never
        // logs a click.
        if (clickAction != null) {
            // Click tracking is only sent when the UI library has been initialised
            if (UiLibBridge.communicator != null) {
                // The item is passed as TrackingSource only if its data implements it. Otherwise
                // null is passed to trackClick.
                AnalyticsTrackingProvider().trackClick(itemData as? TrackingSource)
            }
            handleClickActionEvent(clickAction)
        }
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) = Unit

    override fun onCarouselItemButtonClicked(data: ActionItemData?) = Unit

    override fun onCarouselTouch() = Unit

    override fun onCarouselType9ItemRatingClicked(
        position: Int,
        data: ActionItemData?,
    ) = Unit

    override fun onCartDeliveryInstructionButtonClicked(
        @NotNull data: CartDeliveryInstructionData,
        clickAction: ActionItemData?,
    ) = Unit

    override fun onCartDeliveryInstructionSnippetClicked(@NotNull data: CartDeliveryInstructionData) = Unit

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        handleClickActionEvent(data?.promoHeaderData?.clickAction)
        AnalyticsHelper.track(data)
    }

    /**
     * The cart strip handlers track the click before dispatching its actions, so the event is
     * recorded even if an action changes the screen.
     */
    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        AnalyticsHelper.track(data, "BUTTON_CTA")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onCartStrip3DFabClicked(data: CartStrip3DData?) {
        AnalyticsHelper.track(data, "FAB")
        // The FAB is handled through handleFabClick instead of the generic click-action path.
        handleFabClick(data?.fabData)
    }

    override fun onCartStripAnimationComplete() {
        // When the strip animation finishes, it issues a synthetic "refresh_sticky" action. No
        // tracking is attached to it.
        handleClickActionEvent(ActionItemData("refresh_sticky"))
    }

    override fun onCartStripClicked(data: CartStripSnippetV2Data?) {
        AnalyticsHelper.track(data, "BUTTON_CTA")
        handleClickActionEvent(data?.buttonData?.clickAction)
        handleSecondaryClickActions(data?.buttonData)
    }

    override fun onCartStripItemClicked(data: CartStripSnippetV2Data?) {
        // The whole-strip tap uses the strip's own action with the "CHECKOUT_STRIP" source. The
        // button tap above uses buttonData with "BUTTON_CTA".
        AnalyticsHelper.track(data, "CHECKOUT_STRIP")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onCartStripV3Clicked(data: CartStripDataV3Data?) {
        AnalyticsHelper.track(data, "BUTTON_CTA")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onCenterMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?,
    ) {
        // Prefers the newer center media config and falls back to the legacy one
        val media = data?.centerMediaV2?.media ?: data?.centerMedia
        val clickAction = media?.let { getMediaClickAction(it) }?.also {
            InteractiveActionUtils.prepareClickAction(it, data, getActivity(), sharedViewProvider)
        }
        handleClickActionEvent(clickAction)
        val secondaryClickActions = media?.let { getMediaSecondaryClickActions(it) }?.let {
            InteractiveActionUtils.prepareClickActions(it, data, getActivity(), sharedViewProvider)
        }
        handleClickActionEvents(secondaryClickActions)
        AnalyticsHelper.track(data, "CENTER_MEDIA")
    }
}
