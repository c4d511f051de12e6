package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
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
 * View model for the tips cart screen. It owns the chosen tip amount, the save-tip preference and
 * the keyboard visibility. Every other snippet interaction is passed unchanged to delegate, so
 * this class only adds behaviour to the tip callbacks.
 */
class TipsCartVMImpl(
    private val delegate: BaseCalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<TipsCartResponse>(), BaseCalvizoSnippetInteractionProvider {
    /**
     * Set only from the tip checkbox callback. It starts unchecked for each instance, because
     * nothing here restores a saved value.
     */
    private var isSaveTipChecked: Boolean = false

    /**
     * Null until the first tip interaction. Once any tip callback has run it always holds a value,
     * with 0 meaning no tip.
     */
    private var amount: Int? = null

    /**
     * The callbacks from here on are pure pass-throughs to delegate. A change to the shared
     * interaction behaviour belongs in the delegate, not in this class.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) = delegate.onSingleTagItemClicked(extraData)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) = delegate.onTextSnippetType3Click(data)

    override fun onTextSnippetType5Clicked(data: ActionItemData?) = delegate.onTextSnippetType5Clicked(data)

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) =
        delegate.onTextSnippetType9RatingChanged(data, rating)

    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) =
        delegate.onSnippetType37Clicked(actionItemData, data)

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) =
        delegate.onSnippetType37RightButtonClicked(data, type)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) =
        delegate.onSnippet37BottomButtonClicked(data)

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) =
        delegate.onSnippetType37ToggleButtonClicked(data, callBack)

    override fun onSnippetType37TimerEnd(data: ActionItemData?) =
        delegate.onSnippetType37TimerEnd(data)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) =
        delegate.onTextSnippetType10Clicked(data)

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) =
        delegate.onSnippetType32Clicked(type)

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) =
        delegate.onSnippetType32BottomButtonClicked(type)

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) =
        delegate.onSnippetType32BottomRightButtonClicked(type)

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) =
        delegate.onTextSnippetType2Clicked(actionItemData)

    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) =
        delegate.onTextSnippetType3RightIconClick(data, apiCallCallback)

    override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) =
        delegate.onTextRightIconsSnippetItemClicked(data)

    override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) =
        delegate.onTextRightIcons2SnippetItemClicked(data)

    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData>) =
        delegate.onTextStepperSnippetIncrement(data, actions)

    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData>) =
        delegate.onTextStepperSnippetDecrement(data, actions)

    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData>) =
        delegate.onTextStepperSnippetIncrementFail(data, actions)

    override fun onStepperAtcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) =
        delegate.onStepperAtcClick(trackingSource, actions)

    /**
     * A tap on a pill the user has not selected picks that pill's amount. A tap on the already
     * selected pill, or a tap with no data, clears the tip to 0. So tapping a pill showing 30 sets
     * 30, and tapping it again sets 0.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?) {
        // The selected check is false only when data is non-null, so data.amount can be read here
        // without a safe call.
        amount = if (data?.isSelected == false) data.amount?.toInt() else 0
        // Listeners always get a number, never null. Because amount was just assigned it is never
        // null here, and the fallback only satisfies the nullable type.
        amountUpdateEvent.i(amount ?: 0)
        // Tracking gets the tapped pill's own amount, or 0.0 when data is null. It does not get
        // the value just stored in amount.
        trackTipAmountUpdated(data?.amount?.toDouble() ?: 0.0)
        // The cart is reloaded after the new amount is stored and announced, so the reload sees
        // the updated tip.
        loadCart()
    }

    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
        // Choosing a custom tip only opens the keyboard. The amount stays unchanged until the
        // custom value is applied.
        showKeyboardLd.l(true)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        // The snippet reports keyboard visibility in both directions, and the value is forwarded
        // as given.
        showKeyboardLd.l(show)
    }

    override fun onTipsSnippetType1CheckBoxClick(isCheckBoxChecked: Boolean, data: ActionItemData?) {
        // Only the in-memory flag changes here. No cart reload happens, so the flag is just
        // recorded and tracked.
        isSaveTipChecked = isCheckBoxChecked
        trackSaveTipPreference()
    }

    override fun onTipsSnippetType1ResetClick(actionItemData: ButtonData?) {
        // Reset always clears the tip to 0, whatever was selected or entered before. It then runs
        // the same announce, track and reload steps as deselecting a pill.
        amount = 0
        amountUpdateEvent.i(amount ?: 0)
        trackTipAmountUpdated(0.0)
        loadCart()
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        // A null pill or a null amount applies 0 instead of leaving the previous tip in place.
        amount = data?.amount?.toInt() ?: 0
        // The value is computed again from data rather than read from amount. Both expressions
        // give the same result, so listeners see the stored value.
        amountUpdateEvent.i(data?.amount?.toInt() ?: 0)
        // The cart is reloaded before the keyboard is hidden, so the reload starts with the
        // applied amount. Unlike pill taps, applying a custom value is not sent to tip-amount
        // tracking.
        loadCart()
        // The keyboard closes once a custom amount is applied, pairing with the open request from
        // the custom tip click.
        showKeyboardLd.l(false)
    }

    /**
     * Pass-through: item is forwarded untyped, exactly as received.
     */
    override fun onType14ItemClicked(item: Any?) = delegate.onType14ItemClicked(item)

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) =
        delegate.onTopRightIconClicked(data)

    override fun onTopMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) =
        delegate.onTopMediaClicked(data, sharedViewProvider)

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) =
        delegate.onStaggeredRvSnippetType1itemClicked(data)

    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) =
        delegate.onSubtitleClicked(data)

    override fun onTrailingBlockClicked(data: ActionItemData) =
        delegate.onTrailingBlockClicked(data)

    override fun onShipmentWidgetShown(data: CartShipmentData?) =
        delegate.onShipmentWidgetShown(data)

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) =
        delegate.onSnippetDismissed(type)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) =
        delegate.onTextSnippetType13Clicked(data)

    override fun onTextSnippetTypeButtonAndIconClicked(icon: TextSnippetDataTypeButtonAndIcon?) =
        delegate.onTextSnippetTypeButtonAndIconClicked(icon)

    override fun onType29ButtonClicked(data: ActionItemData?) =
        delegate.onType29ButtonClicked(data)

    override fun onTipRiderButtonClicked(value: Boolean?) =
        delegate.onTipRiderButtonClicked(value)

    override fun onTimelineContainerButtonClicked(data: ButtonData?) =
        delegate.onTimelineContainerButtonClicked(data)

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) =
        delegate.onTimelineFooterRightIconClicked(data)

    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isClicked: Boolean,
        enteredText: String?
    ) =
        delegate.onTimelineType1RightIconClicked(data, type, isClicked, enteredText)

    override fun onSuffixButtonClicked(data: TextData?) =
        delegate.onSuffixButtonClicked(data)

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) =
        delegate.onTopImageClick(data)

    override fun onTicketClick(data: TicketCardData?) =
        delegate.onTicketClick(data)

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) =
        delegate.onTextClicked(view, data)

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) =
        delegate.onShareButtonTapped(type)

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) =
        delegate.onTagLayoutType1Clicked(type)

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) =
        delegate.onTagLayoutType2Clicked(type)

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) =
        delegate.onTagLayoutType3ActionClicked(type)

    override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) =
        delegate.onToggleButtonClicked(data, type)

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) =
        delegate.onTextParentClicked(view, data)

    override fun onTimerFinish(actionItem: ActionItemData?) =
        delegate.onTimerFinish(actionItem)

    override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) =
        delegate.onTooltipDismiss(data)

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) =
        delegate.onToggleInteracted(data, sourceId, view)

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) =
        delegate.onToggleVoteSnippetLeftButtonClicked(data)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) =
        delegate.onToggleVoteSnippetRightButtonClicked(data)

    override fun onTransitionProgressChange(actions: List<ActionItemData>?) =
        delegate.onTransitionProgressChange(actions)

    override fun onTextButtonType3Clicked(data: ActionItemData?) =
        delegate.onTextButtonType3Clicked(data)

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) =
        delegate.onTextButtonType3ButtonClicked(data)

    override fun onTabSelected(
        tabType: Int,
        previousTabType: Int,
        data: OOSTabSnippetData
    ) =
        delegate.onTabSelected(tabType, previousTabType, data)

    override fun onTabSelectedUpdated(
        tabType: Int,
        count: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) =
        delegate.onTabSelectedUpdated(tabType, count, data, interactionType)

    override fun onSubTitleSuffixClicked(typeV4Data: ImageTextSnippetDataTypeSuggestedKeywords?) =
        delegate.onSubTitleSuffixClicked(typeV4Data)

    override fun onTooltipItemClick(item: TooltipItems?) =
        delegate.onTooltipItemClick(item)

    override fun onTabLayoutScrolled(newPosition: Int) =
        delegate.onTabLayoutScrolled(newPosition)

    override fun onSnippetHeaderClicked(actionItem: ActionItemData?) =
        delegate.onSnippetHeaderClicked(actionItem)

    override fun onSnippetClicked(vedItem: VerticalContainerData?) =
        delegate.onSnippetClicked(vedItem)

    override fun onTooltipRightButtonClick(data: ToolTipGameData) =
        delegate.onTooltipRightButtonClick(data)

    override fun onSnippetClick(data: VerticalTextImageSnippetData?) =
        delegate.onSnippetClick(data)

    override fun onSubtitleSuffixClicked(typeV4Data: HeaderType4Data?) =
        delegate.onSubtitleSuffixClicked(typeV4Data)

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) =
        delegate.onSwitchClicked(view, data)

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) =
        delegate.onTabSnippetItemClicked(baseTabSnippetData, item, position)

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        selectedTabData: BaseTabSnippetItem?
    ) =
        delegate.onTabSnippetItemUnSelected(baseTabSnippetData, selectedTabData)

    override fun onStepperRfcClick(clickTrackingSource: TrackingSource?, actions: List<ActionItemData>?) =
        delegate.onStepperRfcClick(clickTrackingSource, actions)

    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) =
        delegate.onStepperCustomButtonClick(trackingSource, actions)

    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, actions: List<ActionItemData>?) =
        delegate.onStepperAtcClickFailure(trackingSource, actions)

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) =
        delegate.onShareButtonClicked(data)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) =
        delegate.onType28ItemClicked(data)

}
