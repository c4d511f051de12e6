package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.Unit

// Every snippet interaction is forwarded to the shared provider.
class FiltersViewModel(
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseRvDataHolderImpl<FiltersResponseModel>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Every override passes its arguments through unchanged, including nulls; this class adds no
     * checks, so null handling is entirely the provider's concern.
     */
    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(data)
    }

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) {
        snippetInteractionProvider.onPromoRemoveClicked(data)
    }

    override fun onPromotionWidgetAnimationShown(text: String?) {
        snippetInteractionProvider.onPromotionWidgetAnimationShown(text)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * rating arrives as a String and is forwarded without parsing, so any numeric validation
     * belongs to the provider.
     */
    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) {
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)
    }

    override fun onRatingChanged(data: ImageTextRatingSnippetData?, isChecked: Boolean) {
        snippetInteractionProvider.onRatingChanged(data, isChecked)
    }

    override fun onRatingChangedV2(ratingData: ImageTextRatingSnippetDataV2?, isChecked: Boolean) {
        snippetInteractionProvider.onRatingChangedV2(ratingData, isChecked)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRatingReset(text: String?, data: ImageTextRatingSnippetData?) {
        snippetInteractionProvider.onRatingReset(text, data)
    }

    override fun onRatingResetV2(text: String?, ratingData: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.onRatingResetV2(text, ratingData)
    }

    override fun onReceiverDetailsSnippetClicked(list: List<ActionItemData>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(list)
    }

    override fun onRemoveButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRemoveButtonClicked(data)
    }

    override fun onResCardType4SnippetClicked(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(type)
    }

    /**
     * Both the primary and secondary actions are forwarded even when null, so the provider chooses
     * which one applies.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, primaryAction: ActionItemData?, secondaryAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, primaryAction, secondaryAction)
    }

    /**
     * With no payload, a retry can only be handled from state the provider already holds.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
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

    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * These ActionItemData callbacks take a non-null argument, unlike most others here, so callers
     * must have an action before calling.
     */
    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(lite: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(lite)
    }

    /**
     * The View is passed along with the data so the provider can act on the tapped view itself; a
     * null data value is still forwarded.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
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

    /**
     * checkedState and isChecked are passed separately; this class does not check that they agree.
     */
    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        checkedState: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, checkedState, isChecked)
    }

    override fun onSearchMicClicked(data: MicData?) {
        snippetInteractionProvider.onSearchMicClicked(data)
    }

    /**
     * trackClick is typed as Unit, so the caller has already evaluated it before this call and
     * only the resulting Unit value is forwarded.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    /**
     * The star projection lets a selectable snippet of any item type be forwarded without knowing
     * its type parameter.
     */
    override fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(data)
    }

    override fun onSelectionToggle(data: BTextToggleSnippetData?, stateData: TextToggleStateData?) {
        snippetInteractionProvider.onSelectionToggle(data, stateData)
    }

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    override fun onShipmentWidgetShown(data: CartShipmentData?) {
        snippetInteractionProvider.onShipmentWidgetShown(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * This callback and onSnippetType37Clicked take a non-null ImageTextSnippetDataType37, while
     * onSnippetType37RightButtonClicked accepts a nullable one.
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

    /**
     * Here the action data is nullable but the snippet data is not; the order of the two arguments
     * is kept when forwarding.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    /**
     * The callback is handed to the provider as is; whether and when it is invoked with the new
     * checked state is decided there, not here.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * The four stepper callbacks share a signature of tracking source plus action list; both may
     * be null and are never inspected here.
     */
    override fun onStepperAtcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClick(trackingSource, list)
    }

    /**
     * A failed add-to-cart reaches the provider through this separate callback, so success and
     * failure can be tracked apart.
     */
    override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, list)
    }

    override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, list)
    }

    override fun onStepperRfcClick(trackingSource: TrackingSource?, list: List<ActionItemData>?) {
        snippetInteractionProvider.onStepperRfcClick(trackingSource, list)
    }

    override fun onSubTitleSuffixClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onSubTitleSuffixClicked(keywords)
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

    /**
     * The switch view is forwarded with its data, so the provider can read or change the view's
     * state directly.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    /**
     * The scrolled index is not stored on this view model, so tab position state lives only with
     * the provider.
     */
    override fun onTabLayoutScrolled(index: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(index)
    }

    /**
     * index and subIndex reach the provider without any range check, so out-of-range values
     * surface there rather than here.
     */
    override fun onTabSelected(index: Int, subIndex: Int, data: OOSTabSnippetData) {
        snippetInteractionProvider.onTabSelected(index, subIndex, data)
    }

    /**
     * position may be null while index is not, and both are forwarded together with
     * interactionType without being reconciled.
     */
    override fun onTabSelectedUpdated(
        index: Int,
        position: Int?,
        data: TabSnippetType3Data,
        interactionType: String
    ) {
        snippetInteractionProvider.onTabSelectedUpdated(index, position, data, interactionType)
    }

    /**
     * item and position may each be null and are passed on unchanged; baseTabSnippetData is always
     * non-null.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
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

    /**
     * onTextClicked and onTextParentClicked take the same arguments and differ only in which
     * provider method receives them.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    /**
     * The parent-level tap has its own callback, so a text tap and a tap on its container reach
     * different provider methods.
     */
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
}
