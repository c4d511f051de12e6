package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PriceConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.widgets.InfoStripData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Page view model for the print preview. It gets upload behaviour from UploadFilesVM and also
 * implements the snippet interaction provider so it can be handed to snippets. Every interaction
 * callback is passed unchanged to the injected snippetInteractionProvider. Only onPostHandleResult
 * holds logic of its own.
 */
class CalvizoPrintPreviewPageViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : UploadFilesVM(), BaseCalvizoSnippetInteractionProvider {

    private val _printComponentsLiveData = MutableLiveData<PrintActivityResponse>()

    val printComponentsLiveData: LiveData<PrintActivityResponse>
        get() = _printComponentsLiveData

    private val _subscribersLD = MutableLiveData<LinkedHashMap<String, SubscriberMap>>()

    override val subscribersLD: LiveData<LinkedHashMap<String, SubscriberMap>>
        get() = _subscribersLD

    /**
     * Only a LiveData is exposed. The explicit backing field lets this class set the value while
     * callers can only observe it.
     */
    val cartRefreshEventLD: LiveData<Boolean>
        field = MutableLiveData()

    /**
     * Replaced on every handled result, and becomes null when the response has no info strip.
     */
    var infoStrip: InfoStripData? = null
        private set

    /**
     * Replaced on every handled result, and becomes null when the response has no price config.
     */
    var priceConfig: PriceConfig? = null
        private set

    var productImageUrl: String? = null

    /**
     * Read only when the server sends no product image, to choose between the two fallback preview
     * images.
     */
    var colorSelection: String? = null // b&w or colour

    /**
     * Zero until the first result is handled. After that it is never zero unless the server sends
     * zero, because a missing value becomes 200.
     */
    var maxPageCount: Int = 0

    var defaultSetting: PrintSetting? = null

    /**
     * pages starts at 0 and totalPages at 1. The same fallbacks are used when the product config
     * omits them, so totalPages is at least 1 unless the server sends a smaller number.
     */
    var pages: Int = 0
    var totalPages: Int = 1

    /**
     * Same source as totalPages, but it defaults to 0 instead of 1.
     */
    private var totalPageCount: Int = 0

    override fun onPillType2Clicked(data: PillSnippetType2Data?, pill: PillSnippetType2Data.PillData?) =
        snippetInteractionProvider.onPillType2Clicked(data, pill)

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onPositionSelected(
        groupPosition: Int,
        itemPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(groupPosition, itemPosition, data)
    }

    override suspend fun onPostHandleResult(
        response: PrintActivityResponse?,
        type: ApiRequestType
    ) {
        // The base class handles the response first, so its state is in place before the fields
        // below and the LiveData updates that observers react to.
        super.onPostHandleResult(response, type)
        priceConfig = response?.priceConfig
        infoStrip = response?.infoStrip
        // When the response or its file constraints are missing, the page cap falls back to 200,
        // so a later response without constraints resets any cap that an earlier one set.
        this.maxPageCount = response?.fileConstraints?.maxPageCount ?: 200
        // Page counts, image, default setting and print config change only when productConfig is
        // present. A response without it leaves the previous values in place, while priceConfig
        // and infoStrip above are overwritten with null.
        response?.productConfig?.let { productConfig ->
            pages = productConfig.numberOfPages ?: 0
            totalPages = productConfig.totalNumberOfPages ?: 1
            // The server image wins. Only when imageUrl is null does colorSelection pick a bundled
            // asset, and any value other than exactly "b&w" (including null) picks the colour
            // image. Set colorSelection before this response arrives, or the wrong fallback sticks
            // until the next response.
            productImageUrl = productConfig.imageUrl
                ?: if (this.colorSelection == "b&w") {
                    "https://cdn.daldelia.com/assets/ui/print/black_and_white_img.png"
                } else {
                    "https://cdn.daldelia.com/assets/ui/print/colour_img.png"
                }
            this.defaultSetting = productConfig.defaultSetting
            this.setPrintConfig(productConfig.printConfig)
            // This mirrors totalPages, but the fallback differs: a missing totalNumberOfPages
            // gives totalPages 1 and totalPageCount 0. Keep both fallbacks in mind before merging
            // the two fields.
            this.totalPageCount = productConfig.totalNumberOfPages ?: 0
        }
        // Subscribers are published only when present, so a response without them keeps the last
        // map for observers instead of clearing it.
        response?.subscribers?.let {
            _subscribersLD.value = it
        }

        // This is posted even when response is null, so observers of printComponentsLiveData must
        // handle a null value. It comes after every field above is set, so an observer reading
        // priceConfig, pages or infoStrip sees this response's values.
        _printComponentsLiveData.value = response
        // Fired on every handled result, whether or not it carries data. Observers get true each
        // time, never false.
        cartRefreshEventLD.value = true
    }

    override fun onPreferenceCheckBoxClick(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(data)
    }

    override fun onPrintKnowMoreClicked(data: BottomSheetKnowMoreData?) {
        snippetInteractionProvider.onPrintKnowMoreClicked(data)
    }

    override fun onProductBundlePreviewSubtitleClicked(data: ProductBundlePreviewData?) {
        snippetInteractionProvider.onProductBundlePreviewSubtitleClicked(data)
    }

    override fun onProgressComplete(actions: List<ActionItemData?>) {
        snippetInteractionProvider.onProgressComplete(actions)
    }

    override fun onPromoApplyClicked(data: CartPromoStripData?) = snippetInteractionProvider.onPromoApplyClicked(data)

    override fun onPromoCardBottomButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardBottomButtonClick(data)
    }

    override fun onPromoCardLeftButtonClick(data: PromoCardV2Data?) {
        snippetInteractionProvider.onPromoCardLeftButtonClick(data)
    }

    override fun onPromoCardOfferButtonClick(data: PromoCardData.OfferDetailData?) {
        snippetInteractionProvider.onPromoCardOfferButtonClick(data)
    }

    override fun onPromoCardRightButtonClick(data: PromoCardData?) {
        snippetInteractionProvider.onPromoCardRightButtonClick(data)
    }

    override fun onPromoRemoveClicked(data: CartPromoStripData?) = snippetInteractionProvider.onPromoRemoveClicked(data)

    override fun onPromotionWidgetAnimationShown(widgetId: String?) =
        snippetInteractionProvider.onPromotionWidgetAnimationShown(widgetId)

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRateOrderStarClicked(rateOrderSnippetData: OrderRatingData, rating: String) =
        snippetInteractionProvider.onRateOrderStarClicked(rateOrderSnippetData, rating)

    override fun onRatingChanged(
        rating: ImageTextRatingSnippetData?,
        isSelected: Boolean
    ) = snippetInteractionProvider.onRatingChanged(rating, isSelected)

    override fun onRatingChangedV2(data: ImageTextRatingSnippetDataV2?, isSelected: Boolean) =
        snippetInteractionProvider.onRatingChangedV2(data, isSelected)

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRatingReset(
        setRating: String?,
        data: ImageTextRatingSnippetData?
    ) = snippetInteractionProvider.onRatingReset(setRating, data)

    override fun onRatingResetV2(
        setRating: String?,
        data: ImageTextRatingSnippetDataV2?
    ) = snippetInteractionProvider.onRatingResetV2(setRating, data)

    override fun onReceiverDetailsSnippetClicked(actions: List<ActionItemData?>?) {
        snippetInteractionProvider.onReceiverDetailsSnippetClicked(actions)
    }

    override fun onRemoveButtonClicked(button: ButtonData?) = snippetInteractionProvider.onRemoveButtonClicked(button)

    override fun onResCardType4SnippetClicked(it: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onResCardType4SnippetClicked(it)
    }

    override fun onRestaurantClick(
        item: ZResCardBaseData?,
        clickAction: ActionItemData?,
        longPressAction: ActionItemData?
    ) = snippetInteractionProvider.onRestaurantClick(item, clickAction, longPressAction)

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRewardCardProductClicked(type: RewardCardSnippetData?) {
        snippetInteractionProvider.onRewardCardProductClicked(type)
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

    override fun onRightActionClicked(sectionData: SectionHeaderVR.Data?) =
        snippetInteractionProvider.onRightActionClicked(sectionData)

    override fun onRightBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onRightBlockClicked(data)
    }

    override fun onRightButtonClick(data: OfferCarouselItemSnippetData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) =
        snippetInteractionProvider.onRightIconClicked(view, data)

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) =
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) =
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) =
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)

    override fun onScrollToTopClicked(data: ScrollToTopSnippetData?) = snippetInteractionProvider.onScrollToTopClicked(data)

    override fun onScrollToTopShown(data: ScrollToTopSnippetData?) = snippetInteractionProvider.onScrollToTopShown(data)

    override fun onSearchBarClicked(data: QdSearchBarData?) = snippetInteractionProvider.onSearchBarClicked(data)

    override fun onSearchBarMicClicked(data: SearchBarWithToggleData?) {
        snippetInteractionProvider.onSearchBarMicClicked(data)
    }

    override fun onSearchBarToggleClicked(
        data: SearchBarWithToggleData?,
        toggleData: SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onSearchBarToggleClicked(data, toggleData, isChecked)
    }

    override fun onSearchMicClicked(data: MicData?) = snippetInteractionProvider.onSearchMicClicked(data)

    /**
     * trackClick is of type Unit, so no information comes through it. It is passed along only to
     * match the provider signature.
     */
    override fun onSelectFileClicked(trackClick: Unit, data: UploadFileData?) {
        snippetInteractionProvider.onSelectFileClicked(trackClick, data)
    }

    override fun onSelectionDisabledItemClicked(baseSelectableSnippetData: BaseSelectableSnippetData<*>?) {
        snippetInteractionProvider.onSelectionDisabledItemClicked(baseSelectableSnippetData)
    }

    override fun onSelectionToggle(data: BTextToggleSnippetData?, toggleData: TextToggleStateData?) {
        snippetInteractionProvider.onSelectionToggle(data, toggleData)
    }

    override fun onShareButtonClicked(data: BrandHeaderSnippetData?) {
        snippetInteractionProvider.onShareButtonClicked(data)
    }

    override fun onShareButtonTapped(shareDataType1: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(shareDataType1)
    }

    override fun onShipmentWidgetShown(data: CartShipmentData?) = snippetInteractionProvider.onShipmentWidgetShown(data)

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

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

    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, type: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionData, type)
    }

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(actionData)
    }
}
