package com.calvizo.consumerappsdk.ui.screens.address.map

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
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
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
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

/*
 * Forwards snippet interaction callbacks to a delegate.
 */
class SaveAddressViewModel : BaseViewModel(), BaseCalvizoSnippetInteractionProvider {
    /**
     * The lambda hands back this view model when the delegate asks for it, instead of passing the
     * instance during construction. Every override below except
     * onTextSnippetTypeButtonAndIconClicked depends on this delegate, so replacing it changes the
     * handling of all other snippet events.
     */
    private val delegate: BaseCalvizoSnippetInteractionProvider = MockInteractionProviderImpl(calvizoContainer) { this }
    /**
     * This is written only by onTextSnippetTypeButtonAndIconClicked and only ever with true. It
     * stays private, so only this class can set it.
     */
    private val _changeButtonClickedLd = MutableLiveData<Boolean>()
    /**
     * The overrides from here on pass their arguments to the delegate unchanged and in the same
     * order. Nullability and return values are those of the delegate's methods.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) = delegate.onSingleTagItemClicked(
        extraData
    )
    /**
     * The callback goes to the delegate untouched. Whether and when it is invoked is decided
     * there, not in this class.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) = delegate.onSnippetType37ToggleButtonClicked(
        data,
        callBack
    )

    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        delegate.onSnippetType37Clicked(actionData, data)
    }

    override fun onToggleButtonClicked(
        data: ToggleData?,
        type: CrystalSnippetDataType6?
    ) = delegate.onToggleButtonClicked(data, type)

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) = delegate.onSnippetType37RightButtonClicked(data, type)

    override fun onSnippetType37TimerEnd(data: ActionItemData?) = delegate.onSnippetType37TimerEnd(
        data
    )

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) = delegate.onSnippet37BottomButtonClicked(
        data
    )

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) = delegate.onShareButtonClicked(
        data
    )

    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) = delegate.onSubtitleSuffixClicked(
        data
    )

    override fun onTicketClick(data: TicketCardData?) = delegate.onTicketClick(data)
    /**
     * This is the only override that does not forward to the delegate. It handles the
     * button-and-icon snippet's tap here, so the delegate never receives this event. The type3Data
     * argument is ignored: every tap is tracked and signalled the same way, whatever data the
     * snippet carries.
     */
    override fun onTextSnippetTypeButtonAndIconClicked(type3Data: TextSnippetDataTypeButtonAndIcon?) {
        // Tracking runs before the flag is set, so the click is recorded even if observers of the
        // flag react straight away.
        trackAddressFieldClick("heuristics", "change")
        // The value is always true; it never carries false. Observers should treat each true as
        // one change request rather than as a toggled state.
        _changeButtonClickedLd.l(true)
    }

    /**
     * trackClick is typed Unit, so it carries no value; it is still forwarded to keep the
     * interface signature.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) = delegate.onSelectFileClicked(
        trackClick,
        data
    )

    override fun onSnippetType32Clicked(type23Data: ImageTextSnippetDataType32?) = delegate.onSnippetType32Clicked(
        type23Data
    )

    override fun onSelectionToggle(data: BTextToggleSnippetData?, toggleData: TextToggleStateData?) = delegate.onSelectionToggle(
        data,
        toggleData
    )

    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) = delegate.onSearchBarMicClicked(
       data
    )

    override fun onSubTitleSuffixClicked(suggestedKeywordsData: ImageTextSnippetDataTypeSuggestedKeywords?) = delegate.onSubTitleSuffixClicked(
        suggestedKeywordsData
    )

    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        toggleData: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        isOn: Boolean
    ) = delegate.onSearchBarToggleClicked(data, toggleData, isOn)

    override fun onRightButtonClicked(rightButton: ImageTextSnippetDataTypeHeaderLite?) = delegate.onRightButtonClicked(
        rightButton
    )

    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) = delegate.onRightButtonClick(data)

    override fun onShipmentWidgetShown(data: CartShipmentData?) = delegate.onShipmentWidgetShown(data)
    override fun onSnippetType32BottomRightButtonClicked(type23Data: ImageTextSnippetDataType32?) = delegate.onSnippetType32BottomRightButtonClicked(
       type23Data
    )

    override fun onScrollToTopShown(item: ScrollToTopSnippetData?) = delegate.onScrollToTopShown(
        item
    )

    /**
     * tabPosition and interactionId are passed through as given; no range check is done here.
     */
    override fun onTabSelected(
        tabPosition: Int,
        interactionId: Int,
        data: OOSTabSnippetData
    ) = delegate.onTabSelected(tabPosition, interactionId, data)

    override fun onSearchMicClicked(item: MicData?) = delegate.onSearchMicClicked(
        item
    )

    /**
     * The list may be null and is forwarded as is. Being MutableList<out ...>, it can be read but
     * not added to through this reference.
     */
    override fun onStepperRfcClick(
        id: TrackingSource?,
        actionItemData: MutableList<out ActionItemData>?
    ) = delegate.onStepperRfcClick(id, actionItemData)

    override fun onTipsSnippetType1ToggleKeyboard(shouldDisable: Boolean) = delegate.onTipsSnippetType1ToggleKeyboard(
        shouldDisable
    )

    override fun onTextButtonType3Clicked(data: ActionItemData?) = delegate.onTextButtonType3Clicked(
        data
    )

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) = delegate.onTextButtonType3ButtonClicked(
        data
    )

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, snippetId: String?) = delegate.onTipsSnippetType1Click(
        data,
        snippetId
    )

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) = delegate.onTipsSnippetType1CheckBoxClick(isChecked, data)

    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) = delegate.onTextRightIcons2SnippetItemClicked(data)
    /**
     * All four arguments, including successText, go straight to the delegate; none is read or
     * defaulted here.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        timelineData: TimelineDataType1?,
        isCheckAction: Boolean,
        successText: String?
    ) = delegate.onTimelineType1RightIconClicked(
        data,
        timelineData,
        isCheckAction,
        successText
    )

    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) = delegate.onSelectionDisabledItemClicked(data)
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) = delegate.onStaggeredRvSnippetType1itemClicked(data)
    override fun onSearchBarClicked(item: QdSearchBarData?) = delegate.onSearchBarClicked(item)

    override fun onTimerFinish(data: ActionItemData?) = delegate.onTimerFinish(data)
    override fun onTipRiderButtonClicked(isClicked: Boolean?) = delegate.onTipRiderButtonClicked(isClicked)
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) = delegate.onTextSnippetType13Clicked(data)

    override fun onTextClicked(view: View, item: ZTextViewItemRendererData?) = delegate.onTextClicked(view, item)

    override fun onRightBlockClicked(data: ActionItemData) = delegate.onRightBlockClicked(data)

    override fun onTextParentClicked(view: View, item: ZTextViewItemRendererData?) = delegate.onTextParentClicked(view, item)

    override fun onRightIconClicked(view: View, item: ZTextViewItemRendererData?) = delegate.onRightIconClicked(view, item)

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) = delegate.onTextSnippetType2Clicked(actionItemData)

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) = delegate.onTipsSnippetType1ApplyClicked(data)

    /**
     * The ApiCallCallback may be null and is not invoked here; any call result reaches it only
     * through the delegate.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        callback: ApiCallCallback?
    ) = delegate.onTextSnippetType3RightIconClick(data, callback)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) = delegate.onTextSnippetType3Click(data)

    override fun onTextSnippetType5Clicked(data: ActionItemData?) = delegate.onTextSnippetType5Clicked(data)

    /**
     * The rating is not clamped or validated before forwarding.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) = delegate.onTextSnippetType9RatingChanged(data, rating)

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) = delegate.onTipsSnippetType1ResetClick(data)

    override fun onSubtitleClicked(subtitleData: VerticalTextImageSnippetData?) = delegate.onSubtitleClicked(subtitleData)

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) = delegate.onTipsSnippetType1CustomTipClick(data)

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) = delegate.onTimelineFooterRightIconClicked(data)

    override fun onStepperCustomButtonClick(id: TrackingSource?, actionItemData: MutableList<out ActionItemData>?) = delegate.onStepperCustomButtonClick(id, actionItemData)
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) = delegate.onTextSnippetType10Clicked(data)
    override fun onSnippetClicked(data: VerticalContainerData?) = delegate.onSnippetClicked(data)

    /**
     * Unlike the other stepper overrides, the actions list here is non-null.
     */
    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: MutableList<out ActionItemData>) = delegate.onTextStepperSnippetDecrement(data, actions)

    override fun onRightActionClicked(item: SectionHeaderVR.Data?) = delegate.onRightActionClicked(item)

    override fun onStepperAtcClick(id: TrackingSource?, actionItemData: MutableList<out ActionItemData>?) = delegate.onStepperAtcClick(id, actionItemData)

    override fun onTabLayoutScrolled(position: Int) = delegate.onTabLayoutScrolled(position)

    override fun onTimelineContainerButtonClicked(data: ButtonData?) = delegate.onTimelineContainerButtonClicked(data)

    /**
     * sourceId is non-null while data and videoVR may be null; the delegate receives them in that
     * order.
     */
    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        videoVR: View?
    ) = delegate.onToggleInteracted(data, sourceId, videoVR)

    override fun onSwitchClicked(view: View, item: ActionSnippetType4Data?) = delegate.onSwitchClicked(view, item)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) = delegate.onTagLayoutType2Clicked(data)

    override fun onStepperAtcClickFailure(
        id: TrackingSource?,
        actionItemData: MutableList<out ActionItemData>?
    ) = delegate.onStepperAtcClickFailure(id, actionItemData)

    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) = delegate.onScrollToTopClicked(data)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) = delegate.onTagLayoutType1Clicked(data)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) = delegate.onTagLayoutType3ActionClicked(data)

    /**
     * previousIndex may be null, for example when no tab was selected before; it is forwarded
     * without substitution.
     */
    override fun onTabSelectedUpdated(position: Int, previousIndex: Int?, data: TabSnippetType3Data, interactionType: String) = delegate.onTabSelectedUpdated(position, previousIndex, data, interactionType)

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, unselectedItem: BaseTabSnippetItem?) = delegate.onTabSnippetItemUnSelected(baseTabSnippetData, unselectedItem)

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        selectedItem: BaseTabSnippetItem?,
        selectedItemPosition: Int?
    ) = delegate.onTabSnippetItemClicked(baseTabSnippetData, selectedItem, selectedItemPosition)

    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) = delegate.onTextRightIconsSnippetItemClicked(data)

    override fun onRightTextTapped(actionItemData: ActionItemData) = delegate.onRightTextTapped(actionItemData)

    override fun onSnippetDismissed(itemData: ImageTextSnippetDataType24?) = delegate.onSnippetDismissed(itemData)

    override fun onSnippetHeaderClicked(data: ActionItemData?) = delegate.onSnippetHeaderClicked(data)

    override fun onSnippetClick(data: VerticalTextImageSnippetData?) = delegate.onSnippetClick(data)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) = delegate.onScratchCardSnippetType1Clicked(data)

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, callback: ZSavingSnippetDataType1?) = delegate.onSavingsSnippetBottomContainerClicked(data, callback)
    override fun onSnippetType32BottomButtonClicked(type23Data: ImageTextSnippetDataType32?) = delegate.onSnippetType32BottomButtonClicked(type23Data)
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) = delegate.onShareButtonTapped(data)

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) = delegate.onToggleVoteSnippetLeftButtonClicked(data)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) = delegate.onScratchCardSnippetType1ButtonClicked(data)

    override fun onSuffixButtonClicked(info: TextData?) = delegate.onSuffixButtonClicked(info)

    /**
     * Written as a block body rather than an expression, but the behaviour is the same plain
     * forwarding as the other overrides.
     */
    override fun onTextStepperSnippetIncrementFail (
        data: TextStepperSnippetData?,
        actions: MutableList<out ActionItemData>
    ) {
        delegate.onTextStepperSnippetIncrementFail(data, actions)
    }

    /**
     * This forwards increments only; failed increments go through
     * onTextStepperSnippetIncrementFail above.
     */
    override fun onTextStepperSnippetIncrement (
        data: TextStepperSnippetData?,
       actions: MutableList<out ActionItemData>
    ) {
        delegate.onTextStepperSnippetIncrement(data, actions)
    }
}
