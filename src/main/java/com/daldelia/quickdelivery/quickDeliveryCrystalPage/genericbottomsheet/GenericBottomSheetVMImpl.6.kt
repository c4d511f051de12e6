package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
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
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.Unit

// Forwards each snippet interaction callback to the wrapped snippet interaction provider.
class GenericBottomSheetVMImpl(private val snippetInteractionProvider: CalvizoSnippetInteractionProvider) :
    BaseViewModel(),
    GenericBottomSheetDataSource, BaseCalvizoSnippetInteractionProvider {

    /**
     * Every override in this class is a one-line relay that makes the same call on the wrapped
     * provider with the same arguments, and adds no state, logging or threading.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * The View is forwarded along with the data so the wrapped provider can act on the tapped
     * switch itself.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }

    override fun onCustomerCallClicked() {
        snippetInteractionProvider.onCustomerCallClicked()
    }

    override fun onShipmentWidgetShown(data: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(data)
    }

    override fun onTicketClick(data: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(data)
    }

    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopShown(data)
    }

    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopClicked(data)
    }

    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * tipRequested is nullable and is passed on as is, so null stays distinct from false for the
     * wrapped provider.
     */
    override fun onTipRiderButtonClicked(tipRequested: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(tipRequested)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * isShown is non-null; the keyboard state is always reported as a definite true or false.
     */
    override fun onTipsSnippetType1ToggleKeyboard(isShown: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isShown)
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(buttonData)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipText: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, tipText)
    }

    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIcons2SnippetItemClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * The attachVideoImage lambda may be null and is passed on untouched; whether and when it runs
     * is left to the wrapped provider.
     */
    override fun onFaqsClicked(attachVideoImage: (() -> Unit)?, data: ActionItemData?) {
        snippetInteractionProvider.onFaqsClicked(attachVideoImage, data)
    }

    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    /**
     * This overload differs from onRightButtonClick only by name and parameter type, so the method
     * name decides which wrapped handler receives the tap.
     */
    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The callback is handed on as the same reference, so the result reported through it comes
     * from the wrapped provider; this class never invokes it itself.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * data is non-null here while actionItemData may be null; onSnippetType37RightButtonClicked
     * below accepts a null data as well, so the two are not interchangeable.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * suggestionsState is a plain Boolean and is always forwarded together with the toggle state
     * that was clicked, even when that state is null.
     */
    override fun onSearchBarToggleClicked(data: SearchBarWithToggleData?, clickedToggleState: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?, suggestionsState: Boolean) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, clickedToggleState, suggestionsState)
    }

    override fun onSearchBarClicked(searchBarData: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(searchBarData)
    }

    override fun onSearchBarMicClicked(searchBarData: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(searchBarData)
    }

    override fun onSearchMicClicked(micData: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(micData)
    }

    override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(data)
    }

    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }

    /**
     * The tapped View is passed through, so the three ZTextViewItemRendererData callbacks can be
     * told apart by view as well as by method.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The ApiCallCallback is relayed unchanged, so the outcome of any call started by the
     * right-icon tap reaches the snippet only through what the wrapped provider does with it.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }

    /**
     * This is one of the few overrides whose data parameter is non-null, so a null snippet cannot
     * be reported through it.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIconsSnippetItemClicked(data)
    }

    /**
     * The four stepper callbacks share one shape: a tracking source plus a list whose entries may
     * themselves be null, and the list is forwarded as the same reference without filtering.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, actionItemData: List<ActionItemData?>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, actionItemData)
    }

    /**
     * The failure path goes to its own method rather than through onStepperAtcClick, so the
     * wrapped provider can tell a failed add apart from a successful one.
     */
    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, actionItemData: List<ActionItemData?>?) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, actionItemData)
    }

    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, actionitemData: List<ActionItemData?>?) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, actionitemData)
    }

    override fun onStepperRfcClick(trackingSource: TrackingSource?, actionItemData: List<ActionItemData?>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, actionItemData)
    }

    /**
     * trackClick is typed as Unit, so the caller's expression is already evaluated before this
     * method runs; forwarding it passes only the Unit value, not a deferred action.
     */
    override fun onSelectFileClicked(trackClick: Unit, uploadFileData: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, uploadFileData)
    }

    override fun onSelectionToggle(data: BTextToggleSnippetData?, clickToggleData: TextToggleStateData?) {
        snippetInteractionProvider.onSelectionToggle(data, clickToggleData)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTimelineType1RightIconClicked(data: ActionItemData?, timelineData: TimelineDataType1?, timelineState: Boolean, timelineQuestion: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(data, timelineData, timelineState, timelineQuestion)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(actionItemData)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onTextButtonType3ButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(buttonData)
    }

    override fun onTextButtonType3Clicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(buttonData)
    }

    /**
     * Here the actions list is non-null, unlike the stepper callbacks above, so callers must pass
     * at least an empty list.
     */
    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }

    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }

    /**
     * A failed increment is reported separately from onTextStepperSnippetIncrement, so the same
     * data object may reach both methods for one tap.
     */
    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }

    /**
     * Both the new and the previous position are forwarded as given, with no check that they
     * differ or are in range, so a reselect of the same tab still reaches the wrapped provider.
     */
    override fun onTabSelected(position: Int, previousPosition: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(position, previousPosition, data)
    }

    /**
     * rank is nullable and is passed on as received; no default is substituted here when it is
     * absent.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, stepItem: BaseTabSnippetItem?, rank: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, stepItem, rank)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, stepItem: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, stepItem)
    }

    /**
     * Only the scrolled position is reported here; unlike onTabSelected, no snippet data goes with
     * it.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * onSubTitleSuffixClicked and onSubtitleSuffixClicked are separate overrides that differ only
     * in letter case and parameter type; each is routed to its own counterpart.
     */
    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    /**
     * rating is forwarded as an Int with no range check in this class.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(data)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    /**
     * previousTabIndex may be null, which a first selection can use to mean there was no earlier
     * tab; it is forwarded unchanged, along with interactionType.
     */
    override fun onTabSelectedUpdated(tabIndex: Int, previousTabIndex: Int?, data: TabSnippetType3Data, interactionType: String) {
        snippetInteractionProvider.onTabSelectedUpdated(tabIndex, previousTabIndex, data, interactionType)
    }

    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(data)
    }

    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardProductClicked(data)
    }

    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetDismissClick(data)
    }

    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardSnippetRewardTextClick(data)
    }

}
