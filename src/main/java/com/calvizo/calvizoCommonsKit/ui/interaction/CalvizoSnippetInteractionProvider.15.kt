package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs.HorizontalTabContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData.InputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.google.android.material.tabs.TabLayout
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Members used here but declared in other parts of the class:
// fun execute(block: (FragmentActivity) -> Unit)
// fun handleSerializableClickActions(serializable: Serializable?)
// fun handleSecondaryClickActions(provider: SecondaryActionsProvider?)
// fun handleButtonClickInteraction(actionItemData: ActionItemData)
// fun handleClickActionEvent(data: ActionItemData?)
// fun handleClickActionEvents(list: List<ActionItemData>?)
open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {

    override fun trackOnAudioPlayedPaused(
        isPlaying: Boolean,
        videoProgress: Double?,
    ) {
        // no-op
    }

    override fun trackAudioSaved(
        trackingData: TrackingData?,
        audioProgress: Double?,
    ) {
        // no-op
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        // no-op
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        // no-op
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        // no-op
    }

    override fun updateCurrentSwitcherPosition(position: Int, data: String?) {
        // no-op
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, isSelected: Boolean?) {
        // no-op
    }

    override fun setupTabLayoutWithViewPager(
        tabLayout: TabLayout,
        data: List<ITabItemData>?,
        selectedIndex: Int,
    ) {
        // no-op
    }

    override fun trackDeliveryInstructionsAudioPillClickEvent(
        actionName: String,
        clickedAnyDuration: Double,
    ) {
        // The click source and the clicked duration are sent as given, with no checks.
        SafeAnalytics.trackEvent(
            hashMapOf(
                "event_name" to AnalyticsEvent.DeliveryInstructionsAudioPillClicked.event,
                "click_source" to actionName,
                "duration" to clickedAnyDuration,
            ),
        )
    }

    override fun updateBillComponentItemExpandedState(
        data: BillDetailItemData,
        isExpanded: Boolean,
    ) {
        // Collects each drop-down row's header text, keeping null entries so the list size matches
        // the row count; stays null when there are no rows.
        val stateData = data.dropDownContainerList?.mapTo(ArrayList()) {
            it.leftHeader2?.text
        }
        // The expanded flag maps to "EXPANDED" or "COLLAPSED", sent together with the bill item's
        // id as click_source.
        SafeAnalytics.trackEvent(
            hashMapOf(
                "event_name" to AnalyticsEvent.BillComponentClicked.event,
                "click_source" to data.identificationData?.id,
                "state" to if (isExpanded) "EXPANDED" else "COLLAPSED",
                "state_data" to stateData,
            ),
        )
    }

    override fun onSearchBarClicked(searchBarWithToggleData: SearchBarWithToggleData?) {
        // The search bar click is tracked before its click actions run.
        AnalyticsHelper.trackWidgetAction(searchBarWithToggleData, "SEARCH_BAR_CLICKED")
        handleSerializableClickActions(searchBarWithToggleData)
    }

    /**
     * Always returns true on playback end.
     */
    override fun videoPlaybackEnded(): Boolean = true

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        // A null action is ignored here; handleButtonClickInteraction takes a non-null item.
        actionItemData?.let {
            handleButtonClickInteraction(actionItemData)
        }
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, videoProgress: Long) {
        // no-op
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        // no-op
    }

    override fun trackError(data: BaseVideoData) {
        // no-op
    }

    override fun updateButtonState(loginButtonRequestCooldownInProgressPref: Boolean) {
        // no-op
    }

    override fun trackPause(
        videoData: BaseVideoData,
        videoProgress: Long,
        totalDuration: Long,
        isYouTube: Boolean,
        isAutoPlay: Boolean,
    ) {
        // Only the paused state is sent; progress, duration and source flags are not included in
        // the event.
        AnalyticsHelper.trackWidgetAction(
            videoData.baseTrackingData,
            map = hashMapOf("state" to "video_paused"),
        )
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        videoProgress: Long,
        totalDuration: Long,
        isYouTube: Boolean,
        isAutoPlay: Boolean,
    ) {
        // Only the play state is sent; progress, duration and source flags are not included in the
        // event.
        AnalyticsHelper.trackWidgetAction(
            videoData.baseTrackingData,
            map = hashMapOf("state" to "video_play"),
        )
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onCollapsibleItemClicked(data: BCollapsibleButtonRendererData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        // no-op
    }

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        // Only the exact state "collapsed" counts as collapsed; a null card or any other state
        // falls into the apply path.
        if (data?.currentCardState == "collapsed") {
            AnalyticsHelper.trackWidgetAction(data, "COLLAPSED")
        } else {
            // In the apply path the primary click action is handled before the secondary click
            // actions of the same button.
            AnalyticsHelper.trackWidgetAction(data, "APPLY")
            handleClickActionEvent(data?.headerData?.rightButton2?.clickAction)
            handleClickActionEvents(data?.headerData?.rightButton2?.secondaryClickActions)
        }
    }

    override fun onRightButtonClicked(data: ImageTextDataTypeHeader?) {
        AnalyticsHelper.trackWidgetAction(data, "SEE_MORE")
        // The right button takes precedence over the clickable text, and the secondary actions
        // below follow the same precedence, so the click and secondary actions come from one
        // source.
        handleClickActionEvent(data?.rightButtonData?.clickAction ?: data?.rightClickableText?.clickAction)
        handleSecondaryClickActions(data?.rightButtonData ?: data?.rightClickableText)
    }

    override fun onTabSelected(index: Int, selectedIndex: Int?, data: HorizontalTabContainerData) {
        // safeGet guards the index against tabsData, so an out-of-range index or missing tabs
        // gives a null title instead of throwing.
        AnalyticsHelper.trackWidgetAction(
            data,
            map = hashMapOf("selected_tab" to CommonUtils.safeGet(index, data.tabsData)?.title),
        )
    }

    override fun showToolTipOnOrderHistorySnippetType2(data: String?, buttonData: View?, toolTipDataContainer: ZTooltipDataContainer) {
        // no-op
    }

    override fun showTooltip(tooltipData: TooltipActionData, index: Int, buttonData: View?) {
        // no-op
    }

    override fun titleButtonClicked(item: TitleRvData) {
        handleClickActionEvent(item.buttonData?.clickAction)
    }

    override fun onFooterButtonClicked(crystalMapData: CrystalMapSnippetData?) {
        // Plain let rather than ?.let, so the block still runs when crystalMapData is null; the
        // safe calls inside make both handlers receive null then.
        crystalMapData?.footer.let { footerData ->
            handleClickActionEvent(footerData?.button?.clickAction)
            handleSecondaryClickActions(footerData?.button)
        }
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        // The form sheet needs an activity, so it runs inside execute with the activity it
        // supplies.
        execute {
            FormSheetActionHandler(it).displayFormSheet(data?.formSheetClickAction)
        }
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickActionEvent(data?.button?.clickAction)
    }

    override fun onButtonClicked(crystalMapData: CrystalMapSnippetData?) {
        handleClickActionEvent(crystalMapData?.button?.clickAction)
        handleSecondaryClickActions(crystalMapData?.button)
    }

    override fun onInputTextChanged(textInputData: InputData) {
        // no-op
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        handleClickActionEvent(data?.rightIcon?.clickAction)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        // The click action is handled before the widget action is tracked.
        handleClickActionEvent(t.clickAction)
        AnalyticsHelper.trackWidgetAction(t)
    }

    override fun zV3ImageTextSnippetType30Clicked(data: ZV3ImageTextSnippetType30Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun zV3ImageTextSnippetType30TimerEnd(data: ZV3ImageTextSnippetType30Data?) {
        // All actions attached to the timer's end run when it finishes.
        handleClickActionEvents(data?.timer?.timerEndActions)
    }

    override fun zV3ImageTextSnippetType30RightBottomSubtitleClicked(data: ZV3ImageTextSnippetType30Data?) {
        handleClickActionEvent(data?.rightBottomSubtitle?.clickAction)
        handleSecondaryClickActions(data?.rightBottomSubtitle)
        // The tracked label is the subtitle's own text, so it is null when the subtitle or its
        // text is missing.
        AnalyticsHelper.trackWidgetAction(data, data?.rightBottomSubtitle?.textData?.text)
    }

    override fun zV3ImageTextSnippetType30MarkdownClicked(data: ZV3ImageTextSnippetType30Data?) {
        handleClickActionEvent(data?.markdownSubtitle?.clickAction)
        handleSecondaryClickActions(data?.markdownSubtitle)
        // The tracked label is the markdown subtitle's text and may be null.
        AnalyticsHelper.trackWidgetAction(data, data?.markdownSubtitle?.textData?.text)
    }

    override fun zV3ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) {
        handleClickActionEvent(buttonData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: BV2ImageTextSnippetDataType53?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun v2ImageTextSnippetType53ButtonClick(data: BV2ImageTextSnippetDataType53?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
        handleSecondaryClickActions(data?.buttonData)
        // Tracking comes after both the primary and secondary button actions.
        AnalyticsHelper.trackWidgetAction(data)
    }

    /**
     * Both the data and its toggle button must be present; if either is null, neither actions nor
     * tracking run.
     */
    override fun onToggleButtonClicked(data: ToggleData?, snippetData: CrystalSnippetDataType6?) {
        val selectedToggleButton = data?.toggleButtonData
        if (data == null || selectedToggleButton == null) {
            return
        }
        // Whichever action list matches the button's current isSelected state is dispatched, and
        // the same flag picks the tracked label, so the two always agree.
        handleClickActionEvents(if (selectedToggleButton.isSelected) data.selectedActions else data.unselectedActions)
        AnalyticsHelper.trackWidgetAction(snippetData, if (selectedToggleButton.isSelected) "SELECTED" else "UNSELECTED")
    }

    override fun handleInitActions(data: MediaPreviewSnippetData?) {
        // Init actions are dispatched through the same list handler as clicks.
        handleClickActionEvents(data?.initActions)
    }

    override fun trackVideoShowcaseClicked(
        secondaryImageTrackingData: List<TrackingData>?,
        playingPosition: Long,
    ) {
        // no-op
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        // no-op
    }
}
