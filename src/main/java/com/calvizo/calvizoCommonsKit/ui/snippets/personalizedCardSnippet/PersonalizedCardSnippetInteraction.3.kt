package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet.PdpVideoSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet.PromoCardV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.MicData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet.BaseSelectableSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Wraps another BaseCalvizoSnippetInteractionProvider and passes every callback shown here to it
 * unchanged. Each call goes to the same-named method with the same arguments in the same order,
 * with no null checks, filtering or extra work. That makes this class a single place to override
 * one callback for personalized card snippets without touching the delegate. The delegate is fixed
 * at construction and never swapped, so all forwarded calls reach the same instance.
 */
class PersonalizedCardSnippetInteraction(
    private val delegate: BaseCalvizoSnippetInteractionProvider
) : BaseCalvizoSnippetInteractionProvider {
    override fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?) {
        delegate.onPdpVideoSnippetClicked(data)
    }

    override fun onPillType2Clicked(data: PillSnippetType2Data?, pillItemData: PillSnippetType2Data.PillData?) {
        delegate.onPillType2Clicked(data, pillItemData)
    }

    /**
     * Passes the tapped View along with the data so the delegate can anchor UI to it. The data
     * alone cannot give that position.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        delegate.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * position, childIndex and data are all non-null and passed straight on. No range check is
     * done, so an out-of-range index is the delegate's concern.
     */
    override fun onPositionSelected(
        position: Int,
        childIndex: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        delegate.onPositionSelected(position, childIndex, data)
    }

    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        delegate.onPreferenceCheckBoxClick(data)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        delegate.onPrintKnowMoreClicked(data)
    }

    override fun onProductBundlePreviewSubtitleClicked(
        data: ProductBundlePreviewData?
    ) {
        delegate.onProductBundlePreviewSubtitleClicked(data)
    }

    /**
     * actions is a non-null list that may still be empty. It is forwarded without being iterated
     * or filtered.
     */
    override fun onProgressComplete(actions: List<ActionItemData>) {
        delegate.onProgressComplete(actions)
    }

    override fun onPromoApplyClicked(data: CartPromoStripData?) {
        delegate.onPromoApplyClicked(data)
    }

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        delegate.onPromoCardBottomButtonClick(data)
    }

    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        delegate.onPromoCardLeftButtonClick(data)
    }

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        delegate.onPromoCardOfferButtonClick(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        delegate.onPromoCardRightButtonClick(data)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        delegate.onPromoRemoveClicked(data)
    }

    /**
     * campaignId may be null and is passed on without a fallback.
     */
    override fun onPromotionWidgetAnimationShown(campaignId: String?) {
        delegate.onPromotionWidgetAnimationShown(campaignId)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * rating arrives as a String and is not parsed or validated here.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        delegate.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }

    /**
     * rating is a Boolean despite its name and is forwarded as is. The V2 overload below follows
     * the same rule.
     */
    override fun onRatingChanged(data: ImageTextRatingSnippetData?, rating: Boolean) {
        delegate.onRatingChanged(data, rating)
    }

    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, rating: Boolean) {
        delegate.onRatingChangedV2(data, rating)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        delegate.onRatingInfoClicked(actionItemData)
    }

    /**
     * ratingId may be null. It is forwarded with the snippet data, and the ID comes first in the
     * argument order.
     */
    override fun onRatingReset(ratingId: String?, data: ImageTextRatingSnippetData?) {
        delegate.onRatingReset(ratingId, data)
    }

    override fun onRatingResetV2(ratingId: String?, data: ImageTextRatingSnippetDataV2?) {
        delegate.onRatingResetV2(ratingId, data)
    }

    /**
     * Both the list and its entries may be null, and neither is checked before forwarding.
     */
    override fun onReceiverDetailsSnippetClicked(actions: List<ActionItemData?>?) {
        delegate.onReceiverDetailsSnippetClicked(actions)
    }

    override fun onRemoveButtonClicked(buttonData: ButtonData?) {
        delegate.onRemoveButtonClicked(buttonData)
    }

    override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) {
        delegate.onResCardType4SnippetClicked(data)
    }

    /**
     * clickAction and imageClickAction are passed separately so the delegate can tell a tap on the
     * card from a tap on its image. Either may be null.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        clickAction: ActionItemData?,
        imageClickAction: ActionItemData?
    ) {
        delegate.onRestaurantClick(data, clickAction, imageClickAction)
    }

    /**
     * Takes no arguments, so the delegate cannot tell from this call which snippet asked for a
     * retry.
     */
    override fun onRetryClicked() {
        delegate.onRetryClicked()
    }

    override fun onRewardCardProductClicked(data: RewardCardSnippetData?) {
        delegate.onRewardCardProductClicked(data)
    }

    override fun onRewardCardSnippetDismissClick(data: RewardCardSnippetData?) {
        delegate.onRewardCardSnippetDismissClick(data)
    }

    override fun onRewardCardSnippetRewardTextClick(data: RewardCardSnippetData?) {
        delegate.onRewardCardSnippetRewardTextClick(data)
    }

    override fun onRiderTipAmountClicked(amountButtonData: ActionItemData?) {
        delegate.onRiderTipAmountClicked(amountButtonData)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        delegate.onRightActionClicked(data)
    }

    override fun onRightBlockClicked(data: ActionItemData) {
        delegate.onRightBlockClicked(data)
    }

    override fun onRightButtonClick(item: OfferCarouselItemSnippetData?) {
        delegate.onRightButtonClick(item)
    }

    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        delegate.onRightButtonClicked(data)
    }

    /**
     * Forwards the view together with the data so the delegate can act relative to the tapped
     * icon.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onRightIconClicked(view, data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        delegate.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(data, snippetData)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(data)
    }

    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) {
        delegate.onScrollToTopClicked(data)
    }

    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) {
        delegate.onScrollToTopShown(data)
    }

    override fun onSearchBarClicked(data: QdSearchBarData?) {
        delegate.onSearchBarClicked(data)
    }

    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        delegate.onSearchBarMicClicked(data)
    }

    /**
     * currentState is the state before the tap and updatedstate the requested new value. Both go
     * on unchanged, so any mismatch between them is for the delegate to resolve.
     */
    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        currentState: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        updatedstate: Boolean
    ) {
        delegate.onSearchBarToggleClicked(data, currentState, updatedstate)
    }

    override fun onSearchMicClicked(data: MicData?) {
        delegate.onSearchMicClicked(data)
    }

    /**
     * trackClick is typed Unit, so it carries no value of its own. Any side effect in the
     * expression the caller passes has already happened before this method runs; forwarding it
     * only keeps the delegate's signature satisfied.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        delegate.onSelectFileClicked(trackClick, data)
    }

    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
        delegate.onSelectionDisabledItemClicked(data)
    }

    override fun onSelectionToggle(
        dataTypeRvLite: BTextToggleSnippetData?,
        toggleState: TextToggleStateData?
    ) {
        delegate.onSelectionToggle(dataTypeRvLite, toggleState)
    }

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        delegate.onShareButtonClicked(data)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        delegate.onShareButtonTapped(data)
    }

    override fun onShipmentWidgetShown(data: CartShipmentData?) {
        delegate.onShipmentWidgetShown(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        delegate.onSingleTagItemClicked(extraData)
    }

    /**
     * data is non-null here, unlike the type 32 button callbacks, which accept null.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        delegate.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClick(data: VerticalTextImageSnippetData?) {
        delegate.onSnippetClick(data)
    }

    override fun onSnippetClicked(data: VerticalContainerData?) {
        delegate.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(data)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        delegate.onSnippetHeaderClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(data)
    }

    /**
     * Argument order matters: the ActionItemData comes first and the snippet data second. That is
     * the reverse of the names used in onSnippetType37RightButtonClicked below, so keep the
     * positions when editing.
     */
    override fun onSnippetType37Clicked(
        snippetData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        delegate.onSnippetType37Clicked(snippetData, data)
    }

    /**
     * data is the action and snippetData the snippet here, so the names are swapped compared with
     * onSnippetType37Clicked above, though the types are in the same order.
     */
    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?
    ) {
        delegate.onSnippetType37RightButtonClicked(data, snippetData)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(data)
    }

    /**
     * The callback is handed to the delegate as is, not wrapped or invoked here. Whether and when
     * it runs, and with which Boolean, is decided entirely by the delegate. If the delegate never
     * calls it, the caller waiting on the toggle result gets nothing.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        delegate.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * The four stepper callbacks (ATC click, ATC failure, custom button, RFC click) share one
     * shape: a nullable TrackingSource and a nullable list whose items may also be null. None of
     * them checks or copies the list, so a null list, an empty list, or null entries all reach the
     * delegate unchanged.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, items: List<ActionItemData?>?) {
        delegate.onStepperAtcClick(trackingSource, items)
    }

    /**
     * A failure report is forwarded the same way as a success. Nothing here retries, logs or
     * changes state, so any recovery belongs to the delegate.
     */
    override fun onStepperAtcClickFailure(
        trackingSource: TrackingSource?,
        items: List<ActionItemData?>?
    ) {
        delegate.onStepperAtcClickFailure(trackingSource, items)
    }

    override fun onStepperCustomButtonClick(
        trackingSource: TrackingSource?,
        items: List<ActionItemData?>?
    ) {
        delegate.onStepperCustomButtonClick(trackingSource, items)
    }

    override fun onStepperRfcClick(trackingSource: TrackingSource?, items: List<ActionItemData?>?) {
        delegate.onStepperRfcClick(trackingSource, items)
    }

    override fun onSubTitleSuffixClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        delegate.onSubTitleSuffixClicked(data)
    }

    override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) {
        delegate.onSubtitleClicked(data)
    }

    override fun onSubtitleSuffixClicked(data: HeaderType4Data?) {
        delegate.onSubtitleSuffixClicked(data)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        delegate.onSuffixButtonClicked(data)
    }

    /**
     * Forwards the switch view itself, so the delegate can read or change its state directly.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    /**
     * totalScrolled is forwarded without clamping, so negative or large values reach the delegate
     * unchanged.
     */
    override fun onTabLayoutScrolled(totalScrolled: Int) {
        delegate.onTabLayoutScrolled(totalScrolled)
    }

    /**
     * Same pattern as onPositionSelected: non-null indices and data are forwarded with no bounds
     * check.
     */
    override fun onTabSelected(position: Int, childIndex: Int, data: OOSTabSnippetData) {
        delegate.onTabSelected(position, childIndex, data)
    }

    /**
     * childIndex is nullable here while onTabSelected takes a non-null one. The null is passed
     * through untouched, so the delegate must handle it. interactionType is forwarded as the same
     * string without being checked against any set of values.
     */
    override fun onTabSelectedUpdated(
        position: Int,
        childIndex: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        delegate.onTabSelectedUpdated(position, childIndex, data, interactionType)
    }

    /**
     * position may be null and item may be null while baseTabSnippetData may not. All three go to
     * the delegate as received.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        delegate.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    /**
     * item may be null and is forwarded without a check, so the delegate decides what an unselect
     * with no item means.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        delegate.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        delegate.onTextButtonType3Clicked(data)
    }

    /**
     * Forwards the tapped view with its item data. data may be null while view may not.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onTextClicked(view, data)
    }

}
