package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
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

/**
 * The view model for the age-consent list implements BaseCalvizoSnippetInteractionProvider itself,
 * so its snippets can be handed this object as their listener. Nearly every callback is passed
 * straight to snippetInteractionProvider. The exceptions are the age-consent button and the cancel
 * button, which go to eventHandler, and onAllowMicAccess, which does nothing. Any callback added
 * to the interface needs its own override here, or it will not reach either target.
 */
class AgeConsentViewModel(
    private val navigator: AgeConsentNavigator?,
    private val eventHandler: AgeConsentDynamicHeaderInteractionHandler?,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
    ) : BaseRvDataHolderImpl<FetchApiResponseModel>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * snippetInteractionProvider is non-null, so every forwarded callback always reaches it. Only
     * the eventHandler-routed ones can be lost.
     */
    override fun onAddToCartClick(actions: MutableList<ActionItemData>?) {
        snippetInteractionProvider.onAddToCartClick(actions)
    }

    /**
     * The age-consent button goes to eventHandler, not to snippetInteractionProvider. eventHandler
     * is nullable, so when it is null the click is dropped with no fallback.
     */
    override fun onAgeConsentButtonClicked(data: ActionItemData?) {
        eventHandler?.onAgeConsentButtonClicked(data)
    }

    /**
     * The empty body is deliberate in effect: this is the one callback that reaches neither
     * snippetInteractionProvider nor eventHandler. A mic-access request from a snippet on this
     * screen therefore has no effect.
     */
    override fun onAllowMicAccess() {
    }

    override fun onBannerApiFailure(link: String) {
        snippetInteractionProvider.onBannerApiFailure(link)
    }

    override fun onBottomSheetDismiss(actionList: List<ActionItemData>?) {
        snippetInteractionProvider.onBottomSheetDismiss(actionList)
    }

    override fun onBrandHeaderSnippetToggleClicked(data: BTextToggleSnippetData?) {
        snippetInteractionProvider.onBrandHeaderSnippetToggleClicked(data)
    }

    /**
     * The cancel button goes to eventHandler alongside onAgeConsentButtonClicked, so both consent
     * outcomes reach the same handler. If eventHandler is null, the cancel click is silently
     * ignored.
     */
    override fun onCancelButtonClick(data: ActionItemData?) {
        eventHandler?.onCancelButtonClick(data)
    }

    override fun onCheckOutClicked(type: ToggleButtonData?) {
        snippetInteractionProvider.onCheckOutClicked(type)
    }

    override fun onClipToCartTextClicked(text: TextData?, data: ActionItemData?) {
        snippetInteractionProvider.onClipToCartTextClicked(text, data)
    }

    override fun onCloseButtonTapped(snippetData: HeaderType4Data?) {
        snippetInteractionProvider.onCloseButtonTapped(snippetData)
    }

    override fun onDeliverySetToggle(dropOffWithArScreenData: ToggleContainerData?) {
        snippetInteractionProvider.onDeliverySetToggle(dropOffWithArScreenData)
    }

    override fun onDismissClick(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onDismissClick(type)
    }

    override fun onFooterClick(view: View?, textViewItem: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onFooterClick(view, textViewItem)
    }

    override fun onHeaderActionClick(type: String?, data: ActionItemData?) {
        snippetInteractionProvider.onHeaderActionClick(type, data)
    }

    override fun onHeaderRightTextClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHeaderRightTextClicked(data)
    }

    override fun onHeight1ItemClicked(data: ActionItemData?, position: Int) {
        snippetInteractionProvider.onHeight1ItemClicked(data, position)
    }

    override fun onHeight2ItemClicked(data: ActionItemData?, position: Int) {
        snippetInteractionProvider.onHeight2ItemClicked(data, position)
    }

    override fun onHeight3ItemClicked(data: ActionItemData?, position: Int) {
        snippetInteractionProvider.onHeight3ItemClicked(data, position)
    }

    override fun onHeightClicked(data: ActionItemData?, position: Int) {
        snippetInteractionProvider.onHeightClicked(data, position)
    }

    override fun onMealBillCardButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMealBillCardButtonClicked(data)
    }

    override fun onMealBillSnippetButtonClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onMealBillSnippetButtonClicked(type)
    }

    override fun onMealDetailTapped(data: ActionItemData?) {
        snippetInteractionProvider.onMealDetailTapped(data)
    }

    override fun onOldIntentCallBack(data: ToggleButtonData?, requestCode: String) {
        snippetInteractionProvider.onOldIntentCallBack(data, requestCode)
    }

    override fun onOtpFetched(otp: String?) {
        snippetInteractionProvider.onOtpFetched(otp)
    }

    override fun onOtpTextSnippetType10Clicked(data: OtpTextSnippetType10Data?) {
        snippetInteractionProvider.onOtpTextSnippetType10Clicked(data)
    }

    override fun onPaymentOptionClick(data: ToggleContainerData?) {
        snippetInteractionProvider.onPaymentOptionClick(data)
    }

    override fun onPiggyBankAmountTapped(view: View?, animationData: PiggyBankAnimationData?) {
        snippetInteractionProvider.onPiggyBankAmountTapped(view, animationData)
    }

    override fun onPiggyBankClicked(data: ActionItemData?) {
        snippetInteractionProvider.onPiggyBankClicked(data)
    }

    override fun onPointsSnippetButtonClicked(type: TextSnippetType13Data?) {
        snippetInteractionProvider.onPointsSnippetButtonClicked(type)
    }

    override fun onProceedToFileClaimCta(data: ActionItemData?) {
        snippetInteractionProvider.onProceedToFileClaimCta(data)
    }

    /**
     * The x and y offsets are forwarded raw, with no clamping or conversion in between.
     */
    override fun onProductOffsetChanged(x: Int, y: Int, snippetData: HeaderType9Data?) {
        snippetInteractionProvider.onProductOffsetChanged(x, y, snippetData)
    }

    override fun onProductTypeSnippetContainerClicked(type: ProductSnippetDataType13?) {
        snippetInteractionProvider.onProductTypeSnippetContainerClicked(type)
    }

    override fun onPromoFormSubmitCallBack(promoFormSubmitData: PromoFormSubmitData?) {
        snippetInteractionProvider.onPromoFormSubmitCallBack(promoFormSubmitData)
    }

    /**
     * This is an overload of the PromoFormSubmitData version above, told apart only by the
     * parameter type. Forwarding each to the same-named call keeps the overload the caller chose.
     */
    override fun onPromoFormSubmitCallBack(data: ZPromoFormSubmitData?) {
        snippetInteractionProvider.onPromoFormSubmitCallBack(data)
    }

    override fun onQdPlusCouponClicked(data: ActionItemData?) {
        snippetInteractionProvider.onQdPlusCouponClicked(data)
    }

    override fun onQdSaveRupayToggleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onQdSaveRupayToggleClicked(data)
    }

    override fun onQuantityChanged(type: HeaderType4Data?, quantityData: QuantityData?) {
        snippetInteractionProvider.onQuantityChanged(type, quantityData)
    }

    override fun onRTCTypeClicked(type: ZRTCSnippetType?) {
        snippetInteractionProvider.onRTCTypeClicked(type)
    }

    /**
     * score may be null, and it is passed on as is along with the mutable action list. Since the
     * list itself is handed over rather than a copy, any change the provider makes to it is seen
     * by the caller.
     */
    override fun onRatingSelect(score: Int?, actions: MutableList<ActionItemData>?) {
        snippetInteractionProvider.onRatingSelect(score, actions)
    }

    override fun onRatingSnippetGgPulseRightIconClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onRatingSnippetGgPulseRightIconClicked(data)
    }

    /**
     * position is nullable here, unlike the Int positions in the onHeight callbacks, and null is
     * passed on as is.
     */
    override fun onRating_24_ContainerItemsClicked(data: ActionItemData?, position: Int?) {
        snippetInteractionProvider.onRating_24_ContainerItemsClicked(data, position)
    }

    override fun onRemoveonRequestForLogin(data: ActionItemData?) {
        snippetInteractionProvider.onRemoveonRequestForLogin(data)
    }

    override fun onResendApiTimeout(otp: String?) {
        snippetInteractionProvider.onResendApiTimeout(otp)
    }

    /**
     * There are three onResendRequest overloads, keyed by OTP data type. The
     * OtpTextSnippetType5Data one takes a non-null argument, unlike the other two, so that
     * nullability must match the interface when the signature is edited.
     */
    override fun onResendRequest(data: OtpTextSnippetType4Data?) {
        snippetInteractionProvider.onResendRequest(data)
    }

    override fun onResendRequest(data: OtpTextSnippetType5Data) {
        snippetInteractionProvider.onResendRequest(data)
    }

    override fun onResendRequest(data: OtpTextSnippetType8Data?) {
        snippetInteractionProvider.onResendRequest(data)
    }

    override fun onResolutionSet(actionItemData: List<ActionItemData>?) {
        snippetInteractionProvider.onResolutionSet(actionItemData)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopClicked(data)
    }

    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        snippetInteractionProvider.onScrollToTopShown(data)
    }

    override fun onSearchBarClicked(data: QdSearchBarData?) {
        snippetInteractionProvider.onSearchBarClicked(data)
    }

    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(data)
    }

    override fun onSearchBarToggleClicked(data: SearchBarWithToggleData?, checkedState: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?, isChecked: Boolean) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, checkedState, isChecked)
    }

    override fun onSearchMicClicked(data: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(data)
    }

    /**
     * trackClick is a Unit value. It carries no data and is passed on only so the signature
     * matches the interface.
     */
    override fun onSelectFileClicked(trackClick: Unit, type: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, type)
    }

    override fun onSelectionDisabledItemClicked(disabledData: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(disabledData)
    }

    override fun onSelectionToggle(toggleSnippetData: BTextToggleSnippetData?, textToggleSelectionClickData: TextToggleStateData?) {
        snippetInteractionProvider.onSelectionToggle(toggleSnippetData, textToggleSelectionClickData)
    }

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    override fun onShipmentWidgetShown(shipmentData: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(shipmentData)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClick(content: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSnippetClick(content)
    }

    override fun onSnippetClicked(data: VerticalContainerData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, type)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * callBack is handed on untouched, so whether and when it runs is up to
     * snippetInteractionProvider. Nothing here calls it, so a toggle waiting on it stays pending
     * until the provider calls it.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onStaggeredRvSnippetType1itemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(item)
    }

    override fun onStepperAtcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, actions)
    }

    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, actions)
    }

    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, actions)
    }

    override fun onStepperRfcClick(trackingSource: TrackingSource?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, actions)
    }

    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(data)
    }

    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onSubtitleClicked(data)
    }

    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        snippetInteractionProvider.onSubtitleSuffixClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onSwitchClicked(view: View, actionData: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, actionData)
    }

    /**
     * pose is the scrolled tab position and is forwarded unchanged.
     */
    override fun onTabLayoutScrolled(pose: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(pose)
    }

    /**
     * pos and count are forwarded unchecked, so a position outside 0 until count reaches the
     * provider as is.
     */
    override fun onTabSelected(pos: Int, count: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(pos, count, data)
    }

    /**
     * endPosition may be null while position may not. Both are forwarded as given, with no range
     * check against the tab count.
     */
    override fun onTabSelectedUpdated(position: Int, endPosition: Int?, data: TabSnippetType3Data, interactionType: String) {
        snippetInteractionProvider.onTabSelectedUpdated(position, endPosition, data, interactionType)
    }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, tabSnippetItem: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, tabSnippetItem, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, tabSnippetItem: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, tabSnippetItem)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onTextClicked(view: View, closeData: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, closeData)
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

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(actionItemData: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(actionItemData)
    }

    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(actionItemData, callback)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(data)
    }

    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }

    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }

    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData>) {
        snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }

    override fun onTicketClick(ticketData: TicketCardData?) {
        snippetInteractionProvider.onTicketClick(ticketData)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTimelineType1RightIconClicked(actionData: ActionItemData?, type: TimelineDataType1?, isCheckBox: Boolean, type2: String?) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(actionData, type, isCheckBox, type2)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTipRiderButtonClicked(data: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(type: ZTipPillViewData?, inputType: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(type, inputType)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(shouldShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(shouldShow)
    }

    override fun onToggleButtonClicked(type: ToggleData?, data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onToggleButtonClicked(type, data)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }
}
