package com.calvizo.consumerappsdk.ui.screens.wallet

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet.PdpVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data

import java.lang.ref.WeakReference

// Snippet interaction callbacks are all passed on to the wrapped snippet interaction provider.
class WalletViewModel : BaseRvDataHolderImpl<WalletResponse>(),
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Built once per view model, so every callback below reaches the same provider instance. It is
     * given a weak reference to the repository callback rather than the callback itself, so
     * holding the provider does not keep the repository callback alive on its own.
     */
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider =
        SnippetInteractionProvider(getRepositoryCallbackWeakRef())

    /**
     * Every override in this class forwards the same arguments, in the same order, to the matching
     * method on the wrapped provider. None of them checks, changes, filters or logs anything
     * first, so a null argument reaches the provider as null. Any wallet-specific behaviour needs
     * to be written into the override itself, before or instead of that forwarding call.
     */
    override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViews: SharedViewProvider?) {
        snippetInteractionProvider.onTopMediaClicked(data, sharedViews)
    }

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onTopRightIconClicked(data)
    }

    /**
     * The action is non-null, so the provider is never handed a null action from this entry point.
     */
    override fun onTrailingBlockClicked(data: ActionItemData) {
        snippetInteractionProvider.onTrailingBlockClicked(data)
    }

    override fun onTransitionProgressChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.onTransitionProgressChange(data)
    }

    /**
     * The item is typed Any?, so no type check happens here. Interpreting the value is left to the
     * provider.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(item)
    }

    override fun onType29ButtonClicked(buttonAction: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(buttonAction)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    /**
     * All three values go to the provider together. isEnabled is forwarded as it is and is not
     * acted on here, so a disabled click still reaches the provider.
     */
    override fun onType36ItemClicked(
        buttonAction: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        isEnabled: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(buttonAction, item, isEnabled)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    /**
     * The ApiCallCallback is passed through unchanged. Whatever the provider reports back through
     * it reaches the caller directly, and this class adds no handling of its own.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onType39RightButtonClicked(item, callback)
    }

    /**
     * The view arrives as a WeakReference and is passed on still wrapped, so an impression that is
     * handled later does not keep a detached view in memory.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(snippetData)
    }

    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(snippetData)
    }

    override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(data)
    }

    /**
     * This parameter is non-null, unlike most of the others here, so Kotlin rejects a null at the
     * call site and the provider always receives an item.
     */
    override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) {
        snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardItemClicked(data)
    }

    override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardMyListClick(data)
    }

    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }

    /**
     * The click action list is passed on as received and may be null. The provider gets it
     * together with the card data in a single call, so the two are never delivered separately.
     */
    override fun onTypeBaseProductCardProductAdded(
        data: BaseProductCardData?,
        clickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, clickActionList)
    }

    override fun onTypeBaseProductCardProductRemoved(
        data: BaseProductCardData?,
        clickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, clickActionList)
    }

    override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(data)
    }

    override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(data)
    }

    override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) {
        snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(data)
    }

    override fun onTypeBaseProductCardV2BottomButton(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(data)
    }

    override fun onTypeBaseProductCardV2CarouselPageSelected(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(data)
    }

    /**
     * The item is non-null here as well, which matches the custom button callback for the first
     * product card type.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardV2DisabledProductAdded(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(data)
    }

    override fun onTypeBaseProductCardV2ItemClicked(
        data: BaseProductCardDataV2?,
        actionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(data, actionList)
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(
        data: BaseProductCardDataV2?,
        actionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(data, actionList)
    }

    override fun onTypeBaseProductCardV2ProductAdded(
        data: BaseProductCardDataV2?,
        actionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(data, actionList)
    }

    override fun onTypeBaseProductCardV2ProductRemoved(
        data: BaseProductCardDataV2?,
        actionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(data, actionList)
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(data)
    }

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(data: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(data)
    }

    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(data)
    }

    override fun onTypeButtonClicked(button: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(button)
    }

    override fun onTypeCategoryCardClicked(card: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(card)
    }

    override fun onTypeCategoryGridClicked(item: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(item)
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

    override fun onTypeCompoundButtonImageClickedWhenDisabled(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(item)
    }

    /**
     * This method and the selected, unselected and state-changed callbacks take the base
     * CompoundButtonDataType. The click callbacks nearby take the image-text subtype instead.
     */
    override fun onTypeCompoundButtonInitialAction(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(item)
    }

    override fun onTypeCompoundButtonRightButtonClicked(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(item)
    }

    override fun onTypeCompoundButtonSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(item)
    }

    override fun onTypeCompoundButtonStateChanged(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(item)
    }

    override fun onTypeCompoundButtonUnSelected(item: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(item)
    }

    /**
     * This callback and onTypeCustomCartAnimationStart take no arguments. Matching a start with
     * its end is left to the provider, because this class keeps no animation state.
     */
    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }

    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }

    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(data)
    }

    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)
    }

    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)
    }

    /**
     * toastMessage is a non-null String, so the provider always receives some text, which may be
     * empty. This class does not show the message itself.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)
    }

    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(data)
    }

    /**
     * The progress value is passed on without clamping or rounding, so any range rules for it
     * belong to the provider.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }

    override fun onTypeIconClicked(button: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(button)
    }

    override fun onTypeListItemClicked(buttonAction: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(buttonAction)
    }

    override fun onTypePillClicked(pill: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(pill)
    }

    /**
     * This method and the customisation button callback take the 3D strip data type, while the
     * other strip callbacks take ProductAtcStripTypeData.
     */
    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }

    /**
     * The post-click action list may be null and is forwarded unchanged. The same holds for the
     * added and removed callbacks of this strip type that follow.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(
        data: ProductAtcStripTypeData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, postClickActionList)
    }

    override fun onTypeProductAtcStripProductAdded(
        data: ProductAtcStripTypeData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, postClickActionList)
    }

    override fun onTypeProductAtcStripProductRemoved(
        data: ProductAtcStripTypeData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, postClickActionList)
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }

    override fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }

    override fun onTypePromiseTimeClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(promiseTime)
    }

    override fun onTypePromiseTimeRightImage1Clicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(promiseTime)
    }

    override fun onTypePromiseTimeRightImageClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(promiseTime)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(promiseTime)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(promiseTime)
    }

    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(data)
    }

    override fun onTypeReceiverProductCardProductAdded(
        data: ReceiverDetailsProductCardData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(data, postClickActionList)
    }

    override fun onTypeReceiverProductCardProductRemoved(
        data: ReceiverDetailsProductCardData?,
        postClickActionList: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(data, postClickActionList)
    }

    override fun onTypeSuggestedKeywordsItemClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(keywords)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(snippetData)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(snippetData)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData)
    }

}
