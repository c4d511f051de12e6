package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2.VerticalImageTextSelectableSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoBannerSnippetData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data

// Forwards each snippet interaction callback to the wrapped snippet interaction provider.
class CalvizoPrintPreviewPageViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
) : UploadFilesVM(), BaseCalvizoSnippetInteractionProvider {

    override fun onTypeBaseProductCardV2DisabledProductAdded(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2DisabledProductAdded(item)
    }

    override fun onTypeBaseProductCardV2BottomButton(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2BottomButton(item)
    }

    override fun onTypeBaseProductCardV2PromoOfferTextClicked(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2PromoOfferTextClicked(item)
    }

    /**
     * A null item or a null action list is forwarded as is; this class adds no default and drops
     * no call.
     */
    override fun onTypeBaseProductCardV2ItemClicked(
        item: BaseProductCardDataV2?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ItemClicked(item, actions)
    }

    /**
     * Add and remove are forwarded one to one, so each tap gives exactly one provider call and no
     * totals are kept here.
     */
    override fun onTypeBaseProductCardV2ProductAdded(
        item: BaseProductCardDataV2?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductAdded(item, actions)
    }

    override fun onTypeBaseProductCardV2ProductRemoved(
        item: BaseProductCardDataV2?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2ProductRemoved(item, actions)
    }

    override fun onTypeBaseProductCardV2NotifyMeClicked(
        item: BaseProductCardDataV2?,
        actions: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onTypeBaseProductCardV2NotifyMeClicked(item, actions)
    }

    /**
     * Unlike the other product card callbacks, this one takes a non-null item, so Kotlin rejects a
     * null before the call is forwarded.
     */
    override fun onTypeBaseProductCardV2CustomButtonClicked(item: BaseProductCardDataV2) {
        snippetInteractionProvider.onTypeBaseProductCardV2CustomButtonClicked(item)
    }

    override fun onTypeBaseProductCardV2CarouselPageSelected(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2CarouselPageSelected(item)
    }

    override fun onTypeBaseProductCardV2TopRightSelectableIconClicked(item: BaseProductCardDataV2?) {
        snippetInteractionProvider.onTypeBaseProductCardV2TopRightSelectableIconClicked(item)
    }

    /**
     * The initial action, select, unselect and state change callbacks stay separate here, so the
     * provider receives each one in the order the snippet raises it.
     */
    override fun onTypeCompoundButtonInitialAction(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonInitialAction(type)
    }

    override fun onTypeCompoundButtonSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonSelected(type)
    }

    override fun onTypeCompoundButtonUnSelected(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonUnSelected(type)
    }

    /**
     * Icon, image, plain click, disabled image click and right button all go to separate provider
     * methods, so the provider can tell them apart.
     */
    override fun onTypeCompoundButtonIconClicked(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonIconClicked(text)
    }
    override fun onTypeCompoundButtonImageClicked(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClicked(text)
    }
    override fun onTypeCompoundButtonClicked(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonClicked(text)

    }

    override fun onTypeCompoundButtonImageClickedWhenDisabled(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonImageClickedWhenDisabled(text)

    }

    override fun onTypeCompoundButtonRightButtonClicked(text: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.onTypeCompoundButtonRightButtonClicked(text)
    }

    override fun onTypeCompoundButtonStateChanged(type: CompoundButtonDataType?) {
        snippetInteractionProvider.onTypeCompoundButtonStateChanged(type)
    }

    override fun onTypeListItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTypeListItemClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    /**
     * The checked flag is forwarded exactly as given, so both the button path and the
     * whole-snippet path reach the provider with the same state.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, isChecked)
    }

    /**
     * This differs from the button callback only in which method of the provider it reaches; the
     * arguments are identical.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        type: V2ImageTextSnippetDataType23?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isChecked)
    }

    /**
     * A failed increment is reported separately from a decrement, and neither changes any state in
     * this class.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    /**
     * This type passes only the action, not the snippet data, so the provider cannot read other
     * fields of the snippet from here.
     */
    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        // The page position is forwarded as received, with no bounds check here, so any range rule
        // belongs to the wrapped provider.
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(
            position,
            data
        )
    }

    /**
     * The action and the snippet data go on as two separate arguments, and either may be null.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        secondaryData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, secondaryData)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        secondaryData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, secondaryData)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The callback is handed on and never invoked here, so whether and when the API result is
     * reported back depends only on the wrapped provider.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(type)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(type)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(type)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        type: V2ImageTextSnippetDataType37?,
        data: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(type, data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * Only the playing flag is forwarded, with no snippet data, so the provider cannot tell which
     * video changed state from this call alone.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    /**
     * The parent id is forwarded as a nullable string with no check, so an empty or missing id
     * reaches the provider unchanged.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, parentId: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, parentId)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    /**
     * Button and icon taps take the same data type but go to separate provider methods.
     */
    override fun onTypeButtonClicked(button: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeButtonClicked(button)
    }



    override fun onVerticalSelectableType2Clicked(type: VerticalImageTextSelectableSnippetDataType2?) {
        snippetInteractionProvider.onVerticalSelectableType2Clicked(type)
    }

    override fun onTypeCategoryCardClicked(categoryCard: ImageTextSnippetDataTypeCategoryCard?) {
        snippetInteractionProvider.onTypeCategoryCardClicked(categoryCard)
    }

    override fun onTypeCategoryGridClicked(grid: ImageTextSnippetDataTypeCategoryGrid?) {
        snippetInteractionProvider.onTypeCategoryGridClicked(grid)
    }

    override fun onTypePillClicked(pill: TextSnippetDataTypePill?) {
        snippetInteractionProvider.onTypePillClicked(pill)
    }

    override fun onTypeSuggestedKeywordsItemClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        snippetInteractionProvider.onTypeSuggestedKeywordsItemClicked(keywords)
    }

    override fun onTypePromiseTimeClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeClicked(promiseTime)
    }

    override fun onTypeProductCardItemClicked(data: PdpVariantSnippetData?) {
        snippetInteractionProvider.onTypeProductCardItemClicked(data)
    }
    /**
     * Each promise time sub-element has its own callback, so one tap never sets off a second
     * handler.
     */
    override fun onTypePromiseTimeRightImageClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImageClicked(promiseTime)
    }
    override fun onTypePromiseTimeRightImage1Clicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeRightImage1Clicked(promiseTime)
    }

    override fun onTypePromiseTimeSubtitleTagClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitleTagClicked(promiseTime)
    }

    override fun onTypePromiseTimeSubtitle2RightIconClicked(promiseTime: ImageTextSnippetDataTypePromiseTime?) {
        snippetInteractionProvider.onTypePromiseTimeSubtitle2RightIconClicked(promiseTime)
    }

    /**
     * The whole-snippet click and each right-side control are forwarded separately, so the
     * provider can tell which part was tapped.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(
        type: V2ImageTextSnippetDataType59?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(type)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(type)
    }

    override fun onTypeIconClicked(icon: TextSnippetDataTypeButtonAndIcon?) {
        snippetInteractionProvider.onTypeIconClicked(icon)
    }

    /**
     * Cart item callbacks add no checks, so an item that is null, or added twice, reaches the
     * provider unchanged.
     */
    override fun onTypeCustomCartItemImageClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemImageClicked(data)
    }

    override fun onTypeCustomCartItemRemoved(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemRemoved(data)
    }

    override fun onTypeCustomCartItemAdded(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemAdded(data)
    }

    /**
     * The toast message is non-null and passed through untouched; this view model shows nothing
     * itself, so the provider decides whether it appears.
     */
    override fun onTypeCustomCartItemLocked(data: HorizontalProductItemData?, toastMessage: String) {
        snippetInteractionProvider.onTypeCustomCartItemLocked(data, toastMessage)
    }

    override fun onTypeCustomCartItemDisabledClicked(data: HorizontalProductItemData?) {
        snippetInteractionProvider.onTypeCustomCartItemDisabledClicked(data)
    }

    /**
     * Start and end carry no data, so a provider that tracks animation state must pair the two
     * calls itself; this class keeps no count.
     */
    override fun onTypeCustomCartAnimationStart() {
        snippetInteractionProvider.onTypeCustomCartAnimationStart()
    }

    override fun onTypeCustomCartAnimationEnd() {
        snippetInteractionProvider.onTypeCustomCartAnimationEnd()
    }

    /**
     * Progress is passed on unchanged, with no clamping or rounding, so the provider sees the
     * exact value the slider reports.
     */
    override fun onTypeCustomCartSliderProgress(progress: Float) {
        snippetInteractionProvider.onTypeCustomCartSliderProgress(progress)
    }

    /**
     * Disabled taps go to their own provider method and are never turned into a normal add here.
     */
    override fun onTypeProductAtcStripDisabledProductAdded(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripDisabledProductAdded(data)
    }

    override fun onTypeProductAtcStripAddNewItemButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripAddNewItemButtonClicked(data)
    }

    override fun onTypeProductAtcStripUpdateCustomisationButtonClicked(data: ProductAtcStripType3DData?) {
        snippetInteractionProvider.onTypeProductAtcStripUpdateCustomisationButtonClicked(data)
    }

    /**
     * The action list is forwarded as it arrives, including when it is null or empty.
     */
    override fun onTypeProductAtcStripNotifyMeClicked(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripNotifyMeClicked(data, actions)
    }

    override fun onTypeProductAtcStripCustomButtonClicked(data: ProductAtcStripTypeData?) {
        snippetInteractionProvider.onTypeProductAtcStripCustomButtonClicked(data)
    }

    override fun onTypeProductAtcStripProductRemoved(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductRemoved(data, actions)
    }

    override fun onTypeProductAtcStripProductAdded(data: ProductAtcStripTypeData?, actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeProductAtcStripProductAdded(data, actions)
    }

    override fun onTypeBottomCtaClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTypeBottomCtaClicked(data)
    }

    /**
     * Disabled adds are kept apart from normal adds, in the same way as on the product card and
     * the strip.
     */
    override fun onTypeReceiverProductCardDisabledProductAdded(data: ReceiverDetailsProductCardData?) {
        snippetInteractionProvider.onTypeReceiverProductCardDisabledProductAdded(data)
    }

    /**
     * The receiver card forwards data and actions together, in the same order the provider method
     * declares them.
     */
    override fun onTypeReceiverProductCardProductAdded(data: ReceiverDetailsProductCardData?,
                                                       actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeReceiverProductCardProductAdded(data, actions)
    }

    override fun onTypeReceiverProductCardProductRemoved(data: ReceiverDetailsProductCardData?,
                                                         actions: List<ActionItemData>?) {
        snippetInteractionProvider.onTypeReceiverProductCardProductRemoved(data, actions)
    }

    /**
     * The overlay button passes the full banner data, while a click on the banner itself passes
     * only its action.
     */
    override fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?) {
        snippetInteractionProvider.onVideoBottomOverlayButtonClicked(data)
    }

    override fun onVideoBannerSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onVideoBannerSnippetClicked(data)
    }

}
