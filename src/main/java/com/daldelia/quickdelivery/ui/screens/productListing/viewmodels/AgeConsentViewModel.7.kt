package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData

import java.lang.ref.WeakReference

/**
 * Snippet interactions are forwarded unchanged to [snippetInteractionProvider].
 */
class AgeConsentViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) :
    BaseRvDataHolderImpl<FetchApiResponseModel>(),
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Every callback in this class accepts null where its parameter type allows it and passes the
     * value through, so any null handling happens in the provider.
     */
    override fun onTypeCategoryCardClicked(category: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(category)
    }

    override fun onTypeIconClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(item)
    }

    override fun onTypeButtonClicked(item: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(item)
    }

    override fun onTypePillClicked(item: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(item)
    }

    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }

    override fun onTypePromiseTimeClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(item)
    }

    override fun onTypePromiseTimeRightImage1Clicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(item)
    }

    /**
     * A failed increment is forwarded as its own event rather than being folded into a decrement,
     * so the provider can tell the two apart.
     */
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    /**
     * Both this method and the type 29 item click forward to separately named provider methods, so
     * a button press is never reported as an item click.
     */
    override fun onType29ButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(item)
    }

    override fun onType39RightButtonClicked(
        item: ImageTextSnippetDataType39?,
        apiCallCallback: ApiCallCallback?
    ) {
        // The ApiCallCallback is handed over untouched, so this class never invokes it; success or
        // failure is reported only if the provider calls it.
        snippetInteractionProvider.onType39RightButtonClicked(item, apiCallCallback)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        // The WeakReference is passed on as received, so the view may already be cleared by the
        // time the provider reads it; this class never dereferences it itself.
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    override fun onTypeBottomCtaClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(item)
    }

    override fun onTypeListItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(item)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType36ItemClicked(
        callbackData: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        currentState: Boolean
    ) {
        // The currentState flag is passed through unchanged; this class neither flips it nor
        // stores it.
        snippetInteractionProvider.onType36ItemClicked(callbackData, item, currentState)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    override fun onTypeProductAtcStripProductAdded(
        stripData: ProductAtcStripTypeData?,
        callbackData: List<ActionItemData>?
    ) {
        // The callback list may be null or empty and is forwarded as is; nothing is filtered or
        // copied here.
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(stripData, callbackData)
    }

    override fun onTypeProductAtcStripProductRemoved(
        stripData: ProductAtcStripTypeData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(stripData, callbackData)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        stripData: ProductAtcStripTypeData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(stripData, callbackData)
    }

    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(stripData: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(stripData)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(stripData: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(stripData)
    }

    override fun onTypeReceiverProductCardProductAdded(
        cardData: ReceiverDetailsProductCardData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(cardData, callbackData)
    }

    override fun onTypeReceiverProductCardProductRemoved(
        cardData: ReceiverDetailsProductCardData?,
        callbackData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(cardData, callbackData)
    }

    override fun onTypeReceiverProductCardDisabledProductAdded(cardData: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(cardData)
    }


    override fun onTypeSuggestedKeywordsItemClicked(item: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(item)
    }

    override fun onTypeCategoryGridClicked(item: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(item)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(baseProductCardData: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(baseProductCardData)
    }

    override fun onTypeBaseProductCardProductAdded(
        baseProductCardData: BaseProductCardData?,
        callbackList: List<ActionItemData>?
    ) {
        // The card and its callback list go through unchanged, keeping the added and removed paths
        // symmetric with the V2 variants.
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(
            baseProductCardData,
            callbackList
        )
    }

    override fun onTypeBaseProductCardProductRemoved(
        baseProductCardData: BaseProductCardData?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(
            baseProductCardData,
            callbackList
        )
    }

    override fun onTypeBaseProductCardItemClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(item)
    }

    override fun onTypeBaseProductCardPromoOfferTextClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(item)
    }

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(item)
    }

    /**
     * The parameter is non-null here, unlike the other product card callbacks, so Kotlin rejects a
     * null argument at the call site before anything is forwarded.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardCarouselPageSelected(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(item)
    }

    override fun onTypeBaseProductCardTopRightIconClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(item)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(item)
    }

    override fun onTypeBaseProductCardMyListClick(item: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardMyListClick(item)
    }

    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardV2ProductAdded(
        data: BaseProductCardDataV2?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(data, callbackList)
    }

    override fun onTypeBaseProductCardV2ProductRemoved(
        data: BaseProductCardDataV2?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(data, callbackList)
    }

    override fun onTypeBaseProductCardV2ItemClicked(
        data: BaseProductCardDataV2?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(data, callbackList)
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }

    /**
     * The parameter is non-null, as in the V1 custom button callback, so a null card never reaches
     * the provider through this method.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(data: BaseProductCardDataV2) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(data)
    }

    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(data)
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(
        data: BaseProductCardDataV2?,
        callbackList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(data, callbackList)
    }

    override fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(data)
    }

    override fun onTopImageClick(item: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopImageClick(item)
    }

    override fun onTopRightIconClicked(item: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(item)
    }

    /**
     * The item is non-null, so callers must resolve the snippet data before invoking; there is no
     * null path to forward.
     */
    override fun onToggleVoteSnippetRightButtonClicked(item: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(item)
    }

    override fun onTypePromiseTimeRightImageClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(item)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(item)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(item: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(item)
    }

    override fun onTypeCompoundButtonImageClickedWhenDisabled(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(item)
    }

    override fun onTypeCompoundButtonClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonClicked(item)
    }

    override fun onTypeCompoundButtonIconClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonIconClicked(item)
    }

    override fun onTypeCompoundButtonImageClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClicked(item)
    }

    override fun onTypeCompoundButtonRightButtonClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(item)
    }

    override fun onTypeCompoundButtonInitialAction(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(item)
    }

    override fun onTypeCompoundButtonSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(item)
    }

    override fun onTypeCompoundButtonUnSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(item)
    }

    override fun onTypeCompoundButtonStateChanged(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(item)
    }

    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(data)
    }

    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(data)
    }

    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)
    }

    /**
     * The progress value is forwarded without clamping or rounding, so whatever range the slider
     * reports is what the provider receives.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }

    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)
    }

    /**
     * The start and end callbacks carry no state; each is forwarded at the moment it arrives, so
     * the provider sees them in the same order the snippet fires them.
     */
    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }

    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }

    /**
     * Both arguments are forwarded unchanged; the toast message is non-null and is not shown here,
     * so displaying it is left to the provider.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)
    }

    override fun onTypeProductCardItemClicked(item: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(item)
    }

    /**
     * The item is non-null; any null check belongs to the caller.
     */
    override fun onTooltipRightButtonClick(item: ToolTipGameData) {
        snippetInteractionProvider.onTooltipRightButtonClick(item)
    }

    override fun onTooltipDismiss(item: ShowTooltipActionData.TooltipConfigData?) {
        snippetInteractionProvider.onTooltipDismiss(item)
    }

    override fun onTooltipItemClick(item: TooltipItems?) {
        snippetInteractionProvider.onTooltipItemClick(item)
    }

    override fun onTransitionProgressChange(list: List<ActionItemData>?) {
        snippetInteractionProvider.onTransitionProgressChange(list)
    }

    /**
     * The data is non-null, unlike most ActionItemData callbacks in this class, which accept null.
     */
    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    /**
     * The shared view provider may be null and is forwarded unchanged alongside the data.
     */
    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onTopMediaClicked(data, sharedViewProvider)
    }
}
