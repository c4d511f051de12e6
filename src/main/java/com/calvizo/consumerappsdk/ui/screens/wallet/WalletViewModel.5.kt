package com.calvizo.consumerappsdk.ui.screens.wallet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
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

/**
 * Every override in this class forwards its arguments unchanged, in the same order, to the
 * injected snippetInteractionProvider. The class adds no handling of its own, so any change in
 * behaviour has to be made in the provider, not here. The class is both the recycler data holder
 * for WalletResponse and a BaseCalvizoSnippetInteractionProvider. That lets it be handed to
 * snippets as their interaction listener while the real work stays with the provider passed in. A
 * new method added to the interface must get a matching forwarding override here; otherwise it
 * does not reach the provider.
 */
class WalletViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<WalletResponse>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Null snippet data is passed through in this and the other nullable-parameter forwards; null
     * is never filtered out at this layer.
     */
    override fun onSearchBarMicClicked(searchBarWithToggleData: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(searchBarWithToggleData)
    }

    override fun onSearchBarToggleClicked(
        searchBarWithToggleData: SearchBarWithToggleData?,
        toggleData: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        checked: Boolean
    ) {
        // The toggle state data and the checked flag go together, so the provider sees both the
        // state model and the new value.
        snippetInteractionProvider.onSearchBarToggleClicked(
            searchBarWithToggleData,
            toggleData,
            checked
        )
    }

    override fun onSearchMicClicked(data: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(data)
    }

    /**
     * trackClick is a Unit value, so it carries no data. It is forwarded only to keep the
     * provider's signature satisfied.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    override fun onSelectionDisabledItemClicked(baseSelectableSnippetData: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(baseSelectableSnippetData)
    }

    override fun onSelectionToggle(
        data: BTextToggleSnippetData?,
        textToggleStateData: TextToggleStateData?
    ) {
        // Both the snippet and its toggle state may be null and are forwarded as a pair.
        snippetInteractionProvider.onSelectionToggle(data, textToggleStateData)
    }

    override fun onShareButtonClicked(brandHeaderSnippetData: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(brandHeaderSnippetData)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onShipmentWidgetShown(cartShipmentData: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(cartShipmentData)
    }

    /**
     * extraData is non-null here, unlike most of the action-data forwards in this class.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * The type 37 bottom button passes the non-null snippet data itself, with no separate action
     * argument.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(data)
    }

    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(actionItemData)
    }

    /**
     * The three type 32 callbacks all take the same nullable snippet data and differ only in which
     * part of the snippet was tapped.
     */
    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(snippetData)
    }

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(snippetData)
    }

    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(snippetData)
    }

    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        // The action data comes first and the snippet data second here, while
        // onSnippetType37RightButtonClicked takes the snippet data as its second, nullable
        // argument. Keep the order when editing either method.
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, snippetData)
    }

    override fun onSnippetType37TimerEnd(timerActionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(timerActionData)
    }

    /**
     * toggleButtonData may be null; it reaches the provider together with the callback, either
     * way.
     */
    override fun onSnippetType37ToggleButtonClicked(
        toggleButtonData: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        // The callBack lambda is passed through, not invoked here. Whether and when it runs with
        // true or false is up to the provider, so a toggle that waits on it depends entirely on
        // that implementation.
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(
            toggleButtonData,
            callBack
        )
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * In the four stepper callbacks, both trackingSource and actions may be null and are passed
     * through without a fallback.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, actions)
    }

    override fun onStepperAtcClickFailure(
        trackingSource: TrackingSource?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, actions)
    }

    override fun onStepperCustomButtonClick(
        trackingSource: TrackingSource?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, actions)
    }

    override fun onStepperRfcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, actions)
    }

    override fun onSubTitleSuffixClicked(snippetData: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(snippetData)
    }

    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }

    override fun onSubtitleSuffixClicked(headerData: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(headerData)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    /**
     * The View argument is forwarded by reference so the provider can act on the tapped view
     * itself. The same holds for onTextClicked and onTextParentClicked.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    /**
     * The scroll value is passed on as received, with no clamping.
     */
    override fun onTabLayoutScrolled(value: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(value)
    }

    /**
     * Both positions here are non-null Ints, unlike onTabSelectedUpdated below, where
     * subTabPosition may be null. Callers of each must respect that difference.
     */
    override fun onTabSelected(
        tabPosition: Int,
        subTabPosition: Int,
        data: OOSTabSnippetData
    ) {
        snippetInteractionProvider.onTabSelected(tabPosition, subTabPosition, data)
    }

    /**
     * A null subTabPosition is passed on as null, not replaced by a default. interactionType is
     * forwarded as given, with no check on its value.
     */
    override fun onTabSelectedUpdated(
        tab: Int,
        subTabPosition: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelectedUpdated(
            tab,
            subTabPosition,
            data,
            interactionType
        )
    }

    /**
     * position is nullable and is forwarded as is, so the provider must cope with a click that
     * reports no position.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        data: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, data)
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

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIcons2SnippetItemClicked(data)
    }

    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) {
        snippetInteractionProvider.onTextRightIconsSnippetItemClicked(data)
    }

    /**
     * TextSnippetType10Data is non-null here, while the type 13 handler below accepts null.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    /**
     * actionItemData is non-null for this snippet type only; the type 3 and type 5 variants accept
     * null.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        // The apiCallCallback is handed over as received, and may be null. Reporting the API
        // result through it is the provider's job, since this class never calls it.
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItemData, apiCallCallback)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    /**
     * The rating value is forwarded as an Int with no range check here.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, value: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, value)
    }

    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(data)
    }

    /**
     * Unlike the stepper ATC callbacks above, the actions list in the three text stepper callbacks
     * is non-null. Callers must pass an empty list rather than null when there is nothing to run.
     */
    override fun onTextStepperSnippetDecrement(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }

    override fun onTextStepperSnippetIncrement(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }

    override fun onTextStepperSnippetIncrementFail(
        data: TextStepperSnippetData?,
        actions: List<ActionItemData>
    ) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }

    override fun onTicketClick(data: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * isTracking and topButtonText go to the provider alongside the item, in this order;
     * topButtonText may be null.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        item: TimelineDataType1?,
        isTracking: Boolean,
        topButtonText: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            data,
            item,
            isTracking,
            topButtonText
        )
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    /**
     * checked is a nullable Boolean, so the provider receives three possible states: true, false
     * or null.
     */
    override fun onTipRiderButtonClicked(checked: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(checked)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * isChecked comes first and the action data second, matching the provider's parameter order.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    /**
     * secondaryText may be null and travels with the selected tip pill data.
     */
    override fun onTipsSnippetType1Click(item: ZTipPillViewData?, secondaryText: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(item, secondaryText)
    }

    override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(actionData)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * shouldOpen is forwarded as given; opening or closing the keyboard happens in the provider.
     */
    override fun onTipsSnippetType1ToggleKeyboard(shouldOpen: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(shouldOpen)
    }

    /**
     * Both the toggle data and its owning snippet data may be null and are forwarded together.
     */
    override fun onToggleButtonClicked(data: ToggleData?, snippetData: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onToggleButtonClicked(data, snippetData)
    }

    /**
     * sourceId is required while clickedView may be null, so the provider can be told about a
     * toggle that has no view attached.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, clickedView: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, clickedView)
    }

    /**
     * The left button receives bare action data, while the right button below receives the whole
     * ToggleVoteSnippetData. The two are not interchangeable.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * The tooltip config may be null on dismiss; it is handed over untouched.
     */
    override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(data)
    }

    override fun onTooltipItemClick(data: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(data)
    }

    /**
     * Unlike the other tooltip callbacks, the data here is non-null.
     */
    override fun onTooltipRightButtonClick(data: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(data)
    }

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(data)
    }
}
