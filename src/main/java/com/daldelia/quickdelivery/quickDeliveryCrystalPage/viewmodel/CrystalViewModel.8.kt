package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/*
 * Forwards snippet interaction callbacks from this view model to the wrapped
 * snippet interaction provider, one override per callback.
 */
class CrystalViewModel
/**
 * The constructor is internal, so only code in this module can build the view model; callers
 * elsewhere reach it through CrystalViewModelApi and the provider interface it implements.
 */
internal constructor(
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseViewModel(),
    CrystalViewModelApi,
    BaseCalvizoSnippetInteractionProvider {

    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTabSelected(
        tabIndex: Int,
        prevTabIndex: Int,
        data: OOSTabSnippetData
    ) {
        // tabIndex and prevTabIndex are passed as given, with no range check here, so any
        // validation of the indices belongs to the provider.
        snippetInteractionProvider.onTabSelected(tabIndex, prevTabIndex, data)
    }

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(data)
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        selectedTab: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, selectedTab, position)
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        unselectedTab: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, unselectedTab)
    }

    override fun onTabSelectedUpdated(
        selectedIndex: Int,
        prevSelectedIndex: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        // Both indices and interactionType go through untouched; prevSelectedIndex may be null
        // here, unlike the Int prevTabIndex in onTabSelected, and that null reaches the provider
        // as is.
        snippetInteractionProvider.onTabSelectedUpdated(
            selectedIndex,
            prevSelectedIndex,
            data,
            interactionType
        )
    }

    override fun onTextSnippetType3RightIconClick(
        actionItem: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        // The api call callback is passed on with the action item, so any result reported through
        // it comes from the provider, not from this class.
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItem, apiCallCallback)
    }

    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }

    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIcons2SnippetItemClicked(data)
    }

    override fun onToggleButtonClicked(
        snippetSourceId: ToggleData?,
        crystalSnippetDataType6: CrystalSnippetDataType6?
    ) {
        snippetInteractionProvider.onToggleButtonClicked(snippetSourceId, crystalSnippetDataType6)
    }

    override fun onSnippetHeaderClicked(headerClickActionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(headerClickActionData)
    }

    override fun onTooltipItemClick(items: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(items)
    }

    override fun onTextParentClicked(
        view: View,
        selectedSnippetView: ZTextViewItemRendererData?
    ) {
        // The clicked View is forwarded with the data so the provider can act on the view itself,
        // such as anchoring something to it.
        snippetInteractionProvider.onTextParentClicked(view, selectedSnippetView)
    }

    override fun onTextClicked(
        view: View,
        selectedSnippetView: ZTextViewItemRendererData?
    ) {
        // Same arguments as onTextParentClicked, but routed to a separate callback so the provider
        // can treat a click on the text apart from one on its parent.
        snippetInteractionProvider.onTextClicked(view, selectedSnippetView)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType5Clicked(clickedItem: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(clickedItem)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onTextSnippetType3Click(clickedItem: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(clickedItem)
    }

    override fun onTextSnippetType13Clicked(clickedItem: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(clickedItem)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTimerFinish(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(actionItemData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onTextButtonType3ButtonClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItem)
    }

    override fun onTextButtonType3Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItem)
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTicketClick(data: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(data)
    }

    override fun onTipsSnippetType1ResetClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(actionItemData)
    }

    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(actionItemData)
    }

    override fun onTipsSnippetType1Click(
        actionItemData: ZTipPillViewData?,
        tag: String?
    ) {
        snippetInteractionProvider.onTipsSnippetType1Click(actionItemData, tag)
    }

    // trackClick is typed Unit, so it carries no value; it is passed along only because the
    // provider's signature declares it, and changing its type here would break the override.
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopClicked(data)
    }

    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopShown(data)
    }

    override fun onShipmentWidgetShown(data: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onSelectionToggle(
        data: BTextToggleSnippetData?,
        itemData: TextToggleStateData?
    ) {
        snippetInteractionProvider.onSelectionToggle(data, itemData)
    }

    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, actionItemData)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onTipsSnippetType1ApplyClicked(actionItemData: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(actionItemData)
    }

    override fun onTopMediaClicked(
        topImageData: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        snippetInteractionProvider.onTopMediaClicked(topImageData, sharedViewProvider)
    }

    override fun onTimelineType1RightIconClicked(
        itemData: ActionItemData?,
        childData: TimelineDataType1?,
        isRerendering: Boolean,
        sourceId: String?
    ) {
        // All four arguments, including isRerendering and sourceId, are passed in the same order
        // they arrive, so the provider sees exactly what the snippet reported.
        snippetInteractionProvider.onTimelineType1RightIconClicked(itemData, childData, isRerendering, sourceId)
    }

    override fun onTimelineContainerButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(actionData)
    }

    override fun onTimelineFooterRightIconClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionData)
    }

    override fun onSnippetType32BottomButtonClicked(clickedItem: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(clickedItem)
    }

    override fun onSnippetType32BottomRightButtonClicked(clickedItem: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(clickedItem)
    }

    // The star projection lets any selectable snippet data type reach the provider regardless of
    // its type argument.
    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(data)
    }

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }

    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(data)
    }

    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        itemData: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        switchState: Boolean
    ) {
        // switchState is forwarded alongside the toggle item data, so the provider receives both
        // the item and the new state of the switch in one call.
        snippetInteractionProvider.onSearchBarToggleClicked(data, itemData, switchState)
    }

    override fun onSearchMicClicked(data: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(data)
    }

    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(data)
    }

    override fun onToggleInteracted(
        clickedItem: ToggleButtonData?,
        sourceId: String,
        popupView: View?
    ) {
        // sourceId is non-null in this signature while clickedItem and popupView may be null; the
        // nulls are forwarded without substitution.
        snippetInteractionProvider.onToggleInteracted(clickedItem, sourceId, popupView)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionData)
    }

    override fun onTooltipDismiss(tooltipDismissData: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(tooltipDismissData)
    }

    // selectedRating is forwarded as an Int with no clamping here, so any bound on the rating is
    // up to the provider.
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, selectedRating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, selectedRating)
    }

    // The callback is handed on unchanged, so the provider alone decides whether and when it runs,
    // and with which Boolean; this view model never calls it itself.
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType37TimerEnd(resetCtaData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(resetCtaData)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, clickedItem: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, clickedItem)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(data)
    }

    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(data)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onTextSnippetTypeButtonAndIconClicked(clickedItem: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(clickedItem)
    }

    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIconsSnippetItemClicked(data)
    }

    override fun onSnippetClick(actionData: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(actionData)
    }

    override fun onSnippetDismissed(snippetDataType24: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(snippetDataType24)
    }

    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    // The button state is nullable and forwarded without a default, so null, true and false all
    // reach the provider distinctly.
    override fun onTipRiderButtonClicked(tipRiderButtonState: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tipRiderButtonState)
    }

    override fun onSuffixButtonClicked(textDataItem: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(textDataItem)
    }

    override fun onTextStepperSnippetIncrement(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData>
    ) {
        // The actions list is forwarded as the same reference, with no copy or filtering, so the
        // provider sees exactly the list the stepper built, empty or not.
        snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }

    override fun onTextStepperSnippetIncrementFail(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData>
    ) {
        // The failure callback mirrors the increment callback with the same arguments, keeping the
        // two routes separate so the provider can tell success from failure.
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }

    override fun onTextStepperSnippetDecrement(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }

    // A null items list reaches the provider as null rather than as an empty list, so it must
    // handle both cases.
    override fun onStepperAtcClick(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, items)
    }

    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        // Same arguments as the success case; only the callback name tells the provider the add to
        // cart attempt failed.
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, items)
    }

    override fun onStepperRfcClick(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, items)
    }

    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, items: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, items)
    }

    // The tab index is forwarded unchecked, as with the other tab callbacks.
    override fun onTabLayoutScrolled(tabIndex: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(tabIndex)
    }

    // A null actions list passes through as null; no default is supplied here.
    override fun onTransitionProgressChange(actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTransitionProgressChange(actions)
    }
}
