package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ScrollByOffsetActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateActiveSnippetPosition
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ParentPositionSetter
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.InteractiveActionUtils
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCardSnippet.PromoCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

open class CalvizoSnippetInteractionProvider(
        private val interactionSources: CalvizoInteractionSources
) : BaseCalvizoSnippetInteractionProvider {

        override fun onVisibleCardChanged(data: OfferCarouselItemSnippetData?) {
                // Changing the visible card runs the card's selection actions as if they had been
                // clicked; a null card dispatches nothing.
                handleClickActionEvents(data?.onSelectionActions)
        }

        override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        }

        override fun onV2Type68VideoStateChange(isPlayed: Boolean) {
        }

        override fun onZV2ImageTextSnippetType40ButtonClicked(
                data: ActionItemData?,
                buttonData: ButtonData?
        ) {
        }

        override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        }

        override fun onV2ImageTextSnippetType37RightButtonClicked(
                type: V2ImageTextSnippetDataType37?,
                data: ActionItemData?
        ) {
                handleClickActionEvent(data)
        }

        override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
                handleClickActionEvent(data?.clickAction)
        }

        override fun onV2ImageTextSnippetType60RightButtonClicked(
                buttonData: ButtonData?,
                callback: ApiCallCallback?
        ) {
        }

        override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
                // This type 47 callback receives type 2 data and dispatches its actionitemData.
                handleClickActionEvent(type?.actionitemData)
        }

        override fun onZV2ImageTextSnippetType47BottomButtonClick(
                type: V2ImageTextSnippetDataType47?
        ) {
                handleClickActionEvent(type?.bottomButton?.clickAction)
        }

        override fun onZV2ImageTextSnippetType47TopContainerClick(
                type: V2ImageTextSnippetDataType47?
        ) {
                handleClickActionEvent(type?.topContainer?.clickAction)
        }

        override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
                handleClickActionEvent(data?.clickAction)
        }

        override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
                handleClickActionEvent(data?.clickAction)
        }

        override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {

        }

        override fun onVideoSnippetType4Clicked(
                data: ActionItemData?,
                identificationData: String?
        ) {
                handleClickActionEvent(data)
        }

        override fun onV2ImageTextSnippetType23Decremented(
                type: V2ImageTextSnippetDataType23?
        ) {

        }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, finalRedirectLink: String?) {
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
            // An item click on this snippet dispatches the right button's action, not a
            // snippet-level click action.
            handleClickActionEvent(type?.rightButton?.clickAction)
    }

        override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
                handleClickActionEvent(type?.clickAction)

        }

        override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
                // Some handlers wrap dispatch in execute and others call handleClickActionEvent
                // directly; keep each handler's choice when editing, since the two paths are not
                // interchangeable by the code shown.
                execute {
                        handleClickActionEvent(type?.clickAction)
                }

        }

        override fun onV2ImageTextSnippetType23IncrementFailed(
                type: V2ImageTextSnippetDataType23?
        ) {
        }

        override fun onV2ImageTextSnippetType23ButtonClicked(
                type: V2ImageTextSnippetDataType23?,
                isLeftButton: Boolean
        ) {

        }

        override fun onV2ImageTextSnippetType30Clicked(
                type: ZV2ImageTextSnippetDataType30?
        ) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
                execute {
                        handleClickActionEvent(data)
                }
        }

        override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
                // A null action is skipped here instead of being passed to the handler as the
                // other handlers do.
                data?.let { handleClickActionEvent(it) }
        }

        override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {

        }

        override fun onV2ImageTextSnippetType16StepperIncrement(
                type: ZV2ImageTextSnippetDataType16?
        ) {}

        override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onZV2ImageTextSnippetType20Clicked(
                view: View,
                type: V2ImageTextSnippetDataType20?
        ) {
                handleClickActionEvent(type?.clickAction)
        }

        override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
                handleClickActionEvent(type?.copyContainer?.copyIcon?.clickAction)
        }

        override fun onZV2ImageTextSnippetType22Clicked(
                type: ZV2ImageTextSnippetDataType22?
        ) {
                execute {
                        handleClickActionEvent(type?.clickAction)
                }
        }

        override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
                execute {
                        handleClickActionEvent(actionItemData)
                }
        }

        override fun onZV2ImageTextSnippetType40Clicked(
                view: View,
                type: V2ImageTextSnippetDataType40?
        ) {
                execute {
                        handleClickActionEvent(type?.clickAction)
                }
        }

        /**
         * Increase maps to actionItemData2 and decrease to actionItemData1; swapping them reverses
         * the stepper.
         */
        override fun onZV2ImageTextSnippetType27StepperIncrease(
                type: ZV2ImageTextSnippetDataType27?
        ) {
                execute {
                        handleClickActionEvent(type?.stepperData?.actionItemData2)
                }
        }

        override fun onZV2ImageTextSnippetType27StepperDecrease(
                type: ZV2ImageTextSnippetDataType27?
        ) {
                execute {
                        handleClickActionEvent(type?.stepperData?.actionItemData1)
                }
        }

        fun onViewClicked(data: PromoCardSnippetData?) {
                // Tracking runs before dispatch so the click is recorded even when the action
                // navigates away.
                AnalyticsHelper.trackWidgetClick(data)
                handleClickActionEvent(data?.clickAction)
        }

        override fun onZV3ImageTextSnippetType19Clicked(type: V3ImageTextSnippetDataType19?, sharedViewProvider: SharedViewProvider?) {
                // The "enabled" key is added only when isSelected is non-null, so the click event
                // carries no enabled flag for snippets without a selection state.
                val trackingMap = HashMap<String, Any>()
                type?.isSelected?.let {
                        trackingMap["enabled"] = it
                }
                AnalyticsHelper.trackWidgetClick(type, customKeys = trackingMap)

                // Only an explicit true picks the selected state; a null isSelected falls back to
                // defaultStateData, the same as false.
                val stateData = if (type?.isSelected == true) type?.selectedStateData else type?.defaultStateData

                // The shared-element transition is attached to the primary action before it is
                // dispatched, so the transition set-up cannot be moved after the
                // handleClickActionEvent call.
                val clickAction = stateData?.clickAction?.also {
                        InteractiveActionUtils.applySharedElementTransition(
                                it,
                                stateData,
                                getActivity(),
                                sharedViewProvider
                        )
                }
                handleClickActionEvent(clickAction)

                // Secondary actions are the result of applyTransitions, not the raw list, and run
                // after the primary action; a null list skips the transition step.
                val actions = stateData?.secondaryClickActions?.let {
                        InteractiveActionUtils.applyTransitions(
                                it,
                                stateData,
                                getActivity(),
                                sharedViewProvider
                        )
                }
                handleClickActionEvents(actions)
        }

        override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {
                // The snippet's own clickAction is never dispatched; it only gates the call. What
                // runs is a fresh position update carrying the snippet's identificationData with
                // "USER" as its source.
                if (type != null && type.clickAction != null) {
                        val clickAction = ActionItemData(
                                "update_active_snippet_position",
                                UpdateActiveSnippetPosition(
                                        type.identificationData,
                                        "USER"
                                )
                        )
                        handleClickActionEvent(clickAction)
                }
        }

        override fun onZInputType3TimerEnd(data: ActionItemData?) {
        }

        override fun onZViewPagerSnippetType2ButtonTapped(
                data: ActionItemData,
                tabId: String,
                id: String?
        ) {
                handleClickActionEvent(data)
        }

        override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) {
        }

        override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
                handleClickActionEvent(data)
        }

        override fun onZPlanWidgetSnippetType2ButtonTapped(
                data: ActionItemData,
                tabId: String,
                id: String?
        ) {
                handleClickActionEvent(data)
        }

        override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, id: String?) {
        }

        override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        }

        override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
                handleClickActionEvent(data?.bottomButton?.clickAction)
        }

        override fun onViewPagerSnippetType6BottomContainerButtonClicked(
                data: ActionItemData?,
                viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
        ) {
                handleClickActionEvent(data)
        }

        override fun performMediaPreviewRemoveActions(type: MediaPreviewSnippetData?, selectedMediaPosition: Int?) {
                // The removal click is tracked as the top-right icon even when the snippet has no
                // remove actions.
                AnalyticsHelper.trackWidgetClick(type, "TOP_RIGHT_ICON")

                // Each action is prepared first and dispatched only afterwards as one batch, so
                // every action is bound to the snippet and the selected position before any of
                // them runs. A null list dispatches nothing; an empty list dispatches an empty
                // batch.
                type?.removeActions?.let { removeActions ->
                        removeActions.forEach { actionItem ->
                                // An action carrying an empty id is bound to this snippet's identification
                                val identificationDataHolder = actionItem.actionData as? IdentificationDataHolder
                                // Only an id that is present and empty is replaced; a null id, or
                                // an actionData that is not an IdentificationDataHolder, leaves
                                // the action's identification untouched.
                                val id = identificationDataHolder?.identificationData?.id
                                if (id != null && id.isEmpty()) {
                                        // This mutates the action held in removeActions, so the
                                        // rebinding persists on the snippet data and a later
                                        // dispatch of the same list already carries the snippet's
                                        // identification.
                                        identificationDataHolder?.identificationData =
                                                type?.identificationData
                                }

                                (actionItem.actionData as? ParentPositionSetter)?.setViewPositionInParent(selectedMediaPosition)
                        }
                        handleClickActionEvents(removeActions)
                }
        }

        override fun onV2ImageTextSnippetType23Clicked(
                type: V2ImageTextSnippetDataType23?,
                isBottomContainer: Boolean
        ) {
                // Reading clickAction once into a local lets the null and type checks smart-cast
                // and guarantees the checked action is the one dispatched.
                val clickAction = type?.clickAction
                // A click action whose actionData is null or not an ActionData is dropped;
                // isBottomContainer does not change which action runs.
                if (clickAction != null && clickAction.actionData is ActionData) {
                        handleClickActionEvent(clickAction)
                }
        }

        override fun scrollByOffset(dx: Int, dy: Int) {
                // Scrolling is routed through the same action pipeline as clicks, so whichever
                // handler processes "scroll_by_offset" performs the move; dx and dy are passed
                // unchanged, with the third flag fixed to true.
                handleClickActionEvent(
                        ActionItemData(
                                "scroll_by_offset",
                                ScrollByOffsetActionData(
                                        dx,
                                        dy,
                                        true
                                )
                        )
                )
        }

        override fun onVideoBannerSnippetClicked(clickAction: ActionItemData?) {
                handleClickActionEvent(clickAction)
        }

        override fun onVideoSoundToggled(isEnabled: Boolean) {
            
        }

        override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
                AnalyticsHelper.trackWidgetClick(data, "BOTTOM_OVERLAY_BUTTON")
                // Secondary actions of the button are handled before its primary click action,
                // after the click is tracked.
                handleSecondaryClickActions(data?.bottomOverlayButton)
                handleClickActionEvent(data?.bottomOverlayButton?.clickAction)
        }

        override fun onVideoShowcaseButtonClicked(data: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
                handleClickActionEvent(data)
        }

        override fun onVideoSnippetType4Impression(
                data: ActionItemData?,
                id: String?
        ) {
        }

        override fun onVideoPlaybackEnded(url: String) {
                // Playback end only checks the URL; no tracking or action is dispatched.
                CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.validateUrl(url)
        }

        override fun onVideoCompleted(id: String?, label: String?) {
                // The completion event takes its source from interactionSources.type, so the same
                // video reports differently depending on the screen that built this provider. Null
                // id or label are passed through as-is.
                val builder = AnalyticsEvent2.builder()
                builder.eventName = "O2HomeVideoCardWatchedCompletely"
                builder.entityId = id
                builder.entityLabel = label
                builder.source = interactionSources.type
                Jumbo.trackRecord(builder.build())
        }

        override fun onVideoThresholdReached(clickAction: ActionItemData?) {
        }

        override fun onVideoCarouselPositionChange(
                action: String?,
                isVideoPlaying: Boolean,
                timestamp: Long
        ) {

        }

        override fun pushTrackingEvent(eventName: String, trackingMeta: List<String>?) {
                // Only the event name is checked; trackingMeta is ignored and no event is
                // recorded.
                CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.validateEventName(eventName)
        }

        override fun onV2ImageTextSnippetType65ButtonClicked(
                data: ActionItemData?,
                type: ZV2ImageTextSnippetType65Data?
        ) {
                handleClickActionEvent(data)
        }

        override fun onV2ImageTextSnippetType65Clicked(
                data: ActionItemData?,
                type: ZV2ImageTextSnippetType65Data?
        ) {
                handleClickActionEvent(data)
        }
}
