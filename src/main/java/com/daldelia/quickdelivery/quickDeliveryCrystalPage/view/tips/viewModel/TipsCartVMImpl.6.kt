package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import java.lang.ref.WeakReference

/**
 * Holds the recycler data for a TipsCartResponse and implements the snippet interaction interface
 * by handing every overridden callback to delegate, unchanged and in the same call. This class
 * adds no filtering, null checks or state of its own, so the behaviour of each click lives
 * entirely in delegate. An interaction method not overridden below is not passed on to delegate.
 */
class TipsCartVMImpl(private val delegate: BaseCalvizoSnippetInteractionProvider) :
    BaseRvDataHolderImpl<TipsCartResponse>(), BaseCalvizoSnippetInteractionProvider {


    /**
     * Each forwarder passes its arguments straight through, so a null data object reaches delegate
     * as null. Any null handling belongs in delegate, not here.
     */
    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }

    override fun onTypeCustomCartAnimationEnd() {
        delegate.onTypeCustomCartAnimationEnd()
    }

    override fun onTypeCustomCartAnimationStart() {
        delegate.onTypeCustomCartAnimationStart()
    }

    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemAdded(data)
    }

    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemDisabledClicked(data)
    }

    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemImageClicked(data)
    }

    /**
     * toastMessage is non-null in this signature, so delegate can show it without a null check.
     * data may still be null.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        delegate.onTypeCustomCartItemLocked(data, toastMessage)
    }

    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        delegate.onTypeCustomCartItemRemoved(data)
    }

    /**
     * Forwarded on every progress report with no throttling. Any debouncing of slider updates has
     * to happen in delegate.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        delegate.onTypeCustomCartSliderProgress(progress)
    }


    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        delegate.onType7SnippetStepperIncrease(data)
    }


    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(type)
    }

    /**
     * isDisabled is forwarded alongside the action, so delegate decides what a tap on a disabled
     * item does. This class does not drop disabled taps.
     */
    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        type: ImageTextSnippetDataType36?,
        isDisabled: Boolean
    ) {
        delegate.onType36ItemClicked(clickAction, type, isDisabled)
    }

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(type)
    }

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(type)
    }

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        delegate.onType39ItemClicked(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        delegate.onType39InfoClicked(type)
    }

    /**
     * The view is passed as a WeakReference and forwarded as the same reference. Delegate must
     * check it for null before use, because the view may already have been released.
     */
    override fun onType39ViewImpression(
        target: WeakReference<View>,
        type: ImageTextSnippetDataType39?
    ) {
        delegate.onType39ViewImpression(target, type)
    }

    /**
     * The callback is forwarded untouched, so delegate owns the API call and must complete the
     * callback. This class never calls it, even when the request fails.
     */
    override fun onType39RightButtonClicked(
        type: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        delegate.onType39RightButtonClicked(type, callback)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * As with type 36, the disabled flag travels with the click rather than suppressing it here.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        isDisabled: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, isDisabled)
    }

    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardCarouselPageSelected(data)
    }

    /**
     * item is non-null in this signature, unlike the neighbouring card callbacks, and it is
     * forwarded as is.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        delegate.onTypeBaseProductCardCustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardDisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardItemClicked(data)
    }

    override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardMyListClick(data)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardNotifyMeClicked(data)
    }

    /**
     * clickActions is a nullable list of nullable items. Both the list and its entries reach
     * delegate without being filtered, so null entries are not removed here.
     */
    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeBaseProductCardProductAdded(data, clickActions)
    }

    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeBaseProductCardProductRemoved(data, clickActions)
    }

    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardPromoOfferTextClicked(data)
    }

    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardTopRightIconClicked(data)
    }

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {
        delegate.onTypeBaseProductCardTopRightSelectableIconClicked(data)
    }

    override fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2BottomButton(data)
    }

    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2CarouselPageSelected(data)
    }

    /**
     * The V2 custom button also takes a non-null item, matching the V1 callback above.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        delegate.onTypeBaseProductCardV2CustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2DisabledProductAdded(data)
    }

    /**
     * For V2 cards, item clicks and notify-me clicks carry clickActions, which the V1 equivalents
     * do not. Delegate receives whichever form the card reports.
     */
    override fun onTypeBaseProductCardV2ItemClicked(
        data: BaseProductCardDataV2?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeBaseProductCardV2ItemClicked(data, clickActions)
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(
        data: BaseProductCardDataV2?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeBaseProductCardV2NotifyMeClicked(data, clickActions)
    }

    override fun onTypeBaseProductCardV2ProductAdded(
        data: BaseProductCardDataV2?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeBaseProductCardV2ProductAdded(data, clickActions)
    }

    override fun onTypeBaseProductCardV2ProductRemoved(
        data: BaseProductCardDataV2?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeBaseProductCardV2ProductRemoved(data, clickActions)
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        delegate.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }

    override fun onTypeButtonClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        delegate.onTypeButtonClicked(data)
    }

    override fun onTypeCategoryCardClicked(data: ImageTextSnippetDataTypeCategoryCard?) {
        delegate.onTypeCategoryCardClicked(data)
    }

    override fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?) {
        delegate.onTypeCategoryGridClicked(data)
    }

    override fun onTypeCompoundButtonClicked(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonClicked(data)
    }

    override fun onTypeCompoundButtonIconClicked(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonIconClicked(data)
    }

    override fun onTypeCompoundButtonImageClickedWhenDisabled(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonImageClickedWhenDisabled(data)
    }

    /**
     * The initial action and state changes take the base CompoundButtonDataType. The click
     * callbacks take the image-text subtype. Both are forwarded without casting.
     */
    override fun onTypeCompoundButtonInitialAction(data: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonInitialAction(data)
    }

    override fun onTypeCompoundButtonRightButtonClicked(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonRightButtonClicked(data)
    }

    override fun onTypeCompoundButtonSelected(data: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonSelected(data)
    }

    override fun onTypeCompoundButtonStateChanged(data: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonStateChanged(data)
    }

    override fun onTypeCompoundButtonUnSelected(data: CompoundButtonDataType?) {
        delegate.onTypeCompoundButtonUnSelected(data)
    }

    override fun onTypeCompoundButtonImageClicked(data: CompoundButtonDataTypeImageText?) {
        delegate.onTypeCompoundButtonImageClicked(data)
    }

    override fun onTypeListItemClicked(data: ActionItemData?) {
        delegate.onTypeListItemClicked(data)
    }

    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        delegate.onTypeBottomCtaClicked(data)
    }

    override fun onTypeIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {
        delegate.onTypeIconClicked(data)
    }

    override fun onTypePillClicked(data: TextSnippetDataTypePill?) {
        delegate.onTypePillClicked(data)
    }

    override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeClicked(data)
    }

    override fun onTypePromiseTimeRightImage1Clicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeRightImage1Clicked(data)
    }

    override fun onTypePromiseTimeRightImageClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeRightImageClicked(data)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeSubtitle2RightIconClicked(data)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(data: ImageTextSnippetDataTypePromiseTime?) {
        delegate.onTypePromiseTimeSubtitleTagClicked(data)
    }

    /**
     * Add-new-item and update-customisation carry the 3D strip data. The other strip callbacks
     * carry ProductAtcStripTypeData. Each is forwarded with its own type.
     */
    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        delegate.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        delegate.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        delegate.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripTypeData?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeProductAtcStripNotifyMeClicked(data, clickActions)
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeProductAtcStripProductAdded(data, clickActions)
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeProductAtcStripProductRemoved(data, clickActions)
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        delegate.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }

    /**
     * The single parameter ends with a trailing comma, and it is forwarded as is.
     */
    override fun onTypeProductCardItemClicked(
        item: PdpVariantSnippetData?,
    ) {
        delegate.onTypeProductCardItemClicked(item)
    }

    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        delegate.onTypeReceiverProductCardDisabledProductAdded(data)
    }

    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeReceiverProductCardProductAdded(data, clickActions)
    }

    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        clickActions: List<ActionItemData?>?
    ) {
        delegate.onTypeReceiverProductCardProductRemoved(data, clickActions)
    }

    override fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?) {
        delegate.onTypeSuggestedKeywordsItemClicked(data)
    }

    /**
     * The four type 59 callbacks stay separate so that delegate can tell the whole-snippet click
     * apart from the right button and the two right icons.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }
}
