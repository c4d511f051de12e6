package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.animation.Animator
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3.BImageTextSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4.BImageTextSnippetType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9.BImageTextSnippetType9Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data

/*
 * Forwards the snippet interaction callbacks from this view model
 * to the wrapped snippet interaction provider.
 */
class GenericBottomSheetVMImpl(
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseViewModel(), GenericBottomSheetDataSource, BaseCalvizoSnippetInteractionProvider {

    /**
     * The property is already typed as CalvizoSnippetInteractionProvider and is non-null, so this
     * "as?" cast always succeeds and the call is always forwarded. The same holds for every method
     * below.
     */
    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAutoSizeEditTextChanged(
            data
        )
    }

    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAutoSizeEditTextMaxLineLimitReached(
            data
        )
    }

    /**
     * The focus flag comes before the data here, matching the target's parameter order. Swapping
     * them would still compile only if the types lined up, and they do not, so the order is fixed
     * by the signature.
     */
    override fun onAutoSizeEditTextFocusChanged(
        hasFocus: Boolean,
        data: AutoSizeEditTextData?
    ) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAutoSizeEditTextFocusChanged(
            hasFocus,
            data
        )
    }

    /**
     * The three text callbacks are kept separate rather than merged with an index, so the receiver
     * can tell which of the three texts was tapped from the method alone.
     */
    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTextListText1Clicked(
            data
        )
    }

    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTextListText2Clicked(
            data
        )
    }

    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTextListText3Clicked(
            data
        )
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAudioPillClick(data)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAudioPillCancelled(data)
    }

    /**
     * The callback is handed over as is and never invoked here. Reporting success or failure of
     * the save is up to the wrapped provider, and a null callback reaches it as null.
     */
    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAudioSaved(
            data,
            audioData,
            callback
        )
    }

    /**
     * As with saving, the callback is not invoked here. If the provider never calls it, nothing in
     * this class will.
     */
    override fun onAudioRemoved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAudioRemoved(
            data,
            audioData,
            callback
        )
    }

    /**
     * The name string is passed through untouched, including null or empty values. No trimming or
     * validation happens at this layer.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        name: String?,
        callback: ApiCallCallback?
    ) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBottomButtonClicked(
            data,
            name,
            callback
        )
    }

    /**
     * The checkbox state is not passed here; only the snippet data and the callback reach the
     * provider, so the state must be read from the data.
     */
    override fun onBottomActionsCheckboxClick(
        data: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?
    ) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBottomActionsCheckboxClick(
            data,
            callback
        )
    }

    /**
     * The selected pill is forwarded next to its parent tip snippet. The pill is nullable, so a
     * null pill still reaches the provider.
     */
    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTipSnippetApplyClicked(
            data,
            pillData
        )
    }

    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, buttonData: ButtonData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTipSnippetResetClicked(
            data,
            buttonData
        )
    }

    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTipSnippetCheckBoxClicked(
            data,
            isChecked
        )
    }

    /**
     * The boolean says whether the keyboard should be shown (true) or hidden (false). This class
     * does not touch the keyboard itself.
     */
    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, shouldShow: Boolean) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTipSnippetToggleKeyboard(
            data,
            shouldShow
        )
    }

    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTipSnippetPillClicked(
            data,
            pillData
        )
    }

    /**
     * The item parameter is non-null here, so this path never forwards a null item.
     */
    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBoxPillSnippetClicked(
            item
        )
    }

    /**
     * The button-click and timer-end events are forwarded as two separate calls. This class does
     * not stop or track the timer.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCancelOrderTimerButtonClicked(
            data
        )
    }

    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCancelOrderTimerEnd(
            item
        )
    }

    /**
     * The index is forwarded as received and is not checked against the pager's page count.
     */
    override fun onBillBoardType1Clicked(index: Int, data: ZViewPagerV2Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBillBoardType1Clicked(
            index,
            data
        )
    }

    /**
     * The position is passed through unchanged and may be any value the pager reports.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBillBoardType1PageSelected(
            position,
            data
        )
    }

    /**
     * The anchor view is passed so the provider can place its popup next to it. This class holds
     * no reference to the view after the call returns.
     */
    override fun onBillComponentInfoIconClick(
        data: InfoIcon,
        tag: String?,
        anchorView: View
    ) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBillComponentInfoIconClick(
            data,
            tag,
            anchorView
        )
    }

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBillComponentLeftHeaderClick(
            data
        )
    }

    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBCarouselClicked(
            position,
            data
        )
    }

    /**
     * The list may be null or empty, and either case is forwarded unchanged.
     */
    override fun onBCarouselPageSelected(itemData: List<ActionItemData>?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBCarouselPageSelected(
            itemData
        )
    }

    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onButtonClicked(data)
    }

    /**
     * The Animator is the live instance, not a copy, so the provider can act on the running
     * animation. The four animation callbacks mirror the standard Animator listener events: start,
     * end, cancel and repeat.
     */
    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAnimationStart(
            data,
            animation
        )
    }

    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAnimationEnd(
            data,
            animation
        )
    }

    /**
     * Cancel is forwarded on its own. Whether an end event also follows depends on the animator,
     * not on this class.
     */
    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onAnimationCancel(
            data,
            animation
        )
    }

    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAnimationRepeat(
            data,
            animation
        )
    }

    /**
     * Button 1 and button 2 of the scratch card use separate methods, so the receiver tells them
     * apart by which method is called.
     */
    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onButton1Clicked(data)
    }

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onButton2Clicked(data)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCalculationItemClick(
            type
        )
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCancelOrderTimerSnippetClicked(
            data
        )
    }

    /**
     * The shared view provider is forwarded next to the data so the receiver can use a
     * shared-element transition. Either argument may be null.
     */
    override fun onBgMediaClicked(updatedData: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBgMediaClicked(
            updatedData,
            sharedViewProvider
        )
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCarouselCloseIconClicked(
            data,
            galleryData
        )
    }

    /**
     * The tracking source travels with the click, so the receiver can attribute the event. A null
     * source is passed on unchanged.
     */
    override fun onCarouselBottomRightTagClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?, source: TrackingSource?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCarouselBottomRightTagClicked(
            data,
            galleryData,
            source
        )
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCarouselItemButtonClicked(
            actionItemData
        )
    }

    /**
     * This method takes no arguments, so the receiver cannot tell which carousel was touched from
     * this call alone.
     */
    override fun onCarouselTouch() {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCarouselTouch()
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCarouselGalleryItemClicked(
            item
        )
    }

    override fun onBottomContainerClicked(data: ActionItemData) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBottomContainerClicked(
            data
        )
    }

    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBgImageClick(data)
    }

    override fun onBStoriesSnippetType1Clicked(itemData: List<ActionItemData>?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBStoriesSnippetType1Clicked(
            itemData
        )
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onActiveOrderSelected(
            activeOrder
        )
    }

    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCartPromoStripClicked(
            data
        )
    }

    override fun onCartStrip3DClicked(data: CartStrip3DData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCartStrip3DClicked(
            data
        )
    }

    override fun onBTextTimerSnippetType1TimerFinish(bTextTimerSnippetType1Data: BTextTimerSnippetType1Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBTextTimerSnippetType1TimerFinish(
            bTextTimerSnippetType1Data
        )
    }

    override fun onAddressChangeSelected(data: CartAddressStripSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAddressChangeSelected(
            data
        )
    }

    override fun onAddressFieldFocussed(data: AddressField?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAddressFieldFocussed(
            data
        )
    }

    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAddressFieldCrossClicked(
            addressField
        )
    }

    override fun onAddressFieldContactClicked(addressField: AddressField?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAddressFieldContactClicked(
            addressField
        )
    }

    /**
     * The value is the full current text of the tag, not a single edit, and may be empty.
     */
    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAddressTagTextChanged(
            tag,
            value
        )
    }

    /**
     * The boolean is the tag's new selection state after the change, not the old one.
     */
    override fun onAddressTagStateChanged(tag: AddressTag, isSelected: Boolean) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAddressTagStateChanged(
            tag,
            isSelected
        )
    }

    override fun onAddressTagFieldFocussed(data: AddressField?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onAddressTagFieldFocussed(
            data
        )
    }

    /**
     * The tag is passed as a plain string here, unlike the other tag callbacks, which pass an
     * AddressTag. The text may be empty.
     */
    override fun onAddressTagTextCrossClicked(addressTag: String?, text: String) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onAddressTagTextCrossClicked(
            addressTag,
            text
        )
    }

    /**
     * The listeners list is forwarded unchanged. Running those actions is left to the provider,
     * and null and empty lists both pass through.
     */
    override fun onBFormFieldType2SnippetInteracted(type: ReceiverFormFieldDataType2?, actionData: ActionItemData?, listeners: List<ActionItemData>?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onBFormFieldType2SnippetInteracted(
            type,
            actionData,
            listeners
        )
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCarouselGalleryViewed(
            data
        )
    }

    /**
     * The position is forwarded without a bounds check.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, actionItemData: ActionItemData?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onCarouselType9ItemRatingClicked(
            position,
            actionItemData
        )
    }

    /**
     * The data is non-null while the action is nullable. A click with no attached action still
     * reaches the provider.
     */
    override fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, actionData: ActionItemData?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onCartDeliveryInstructionButtonClicked(
            data,
            actionData
        )
    }

    override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onCartDeliveryInstructionSnippetClicked(
            data
        )
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, data: UniversalRvData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onCarouselGalleryItemActionButtonClicked(
            actionData,
            data
        )
    }

    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBImagePreviewSnippetClicked(
            data
        )
    }

    /**
     * All three arguments are nullable and forwarded as they are, so a missing index or setting is
     * the provider's case to handle.
     */
    override fun onApplyToAllButtonClicked(index: Int?, printSetting: PrintSetting?, applyToAll: Boolean?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onApplyToAllButtonClicked(
            index,
            printSetting,
            applyToAll
        )
    }

    /**
     * The click actions list is passed through and not run here. An empty or null list reaches the
     * provider unchanged.
     */
    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, actionClickData: ActionItemData?, clickActions: List<ActionItemData>?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onButtonWithLoader3dSnippetClicked(
            data,
            actionClickData,
            clickActions
        )
    }

    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBFooterSnippetV2Clicked(
            data
        )
    }

    /**
     * The suffix tap has its own method apart from the whole-footer click, so the provider can
     * treat the two differently.
     */
    override fun onBFooterTittleSuffixClicked(data: BFooterSnippetV2Data?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onBFooterTittleSuffixClicked(
            data
        )
    }

    override fun onBImageTextSnippetType1Clicked(item: BImageTextSnippetType1Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBImageTextSnippetType1Clicked(
            item
        )
    }

    override fun onBImageTextSnippetType3Clicked(item: BImageTextSnippetType3Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBImageTextSnippetType3Clicked(
            item
        )
    }

    override fun onBImageTextSnippetType4Clicked(item: BImageTextSnippetType4Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBImageTextSnippetType4Clicked(
            item
        )
    }

    override fun onBImageTextSnippetType5Clicked(item: BImageTextSnippetType5Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBImageTextSnippetType5Clicked(
            item
        )
    }

    override fun onBImageTextSnippetType6Clicked(item: BImageTextSnippetType6Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBImageTextSnippetType6Clicked(
            item
        )
    }

    /**
     * The right icon and subtitle-2 taps on the type 6 snippet use their own methods, separate
     * from the whole-snippet click.
     */
    override fun onBImageTextSnippetType6RightIconClicked(item: BImageTextSnippetType6Data?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onBImageTextSnippetType6RightIconClicked(
            item
        )
    }

    override fun onBImageTextSnippetType6Subtitle2Clicked(item: BImageTextSnippetType6Data?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onBImageTextSnippetType6Subtitle2Clicked(
            item
        )
    }

    override fun onBImageTextSnippetType8Clicked(item: BImageTextSnippetType8Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBImageTextSnippetType8Clicked(
            item
        )
    }

    /**
     * The data, the action and the action list are forwarded together. No action is run in this
     * class.
     */
    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, actionData: ActionItemData?, clickActions: List<ActionItemData>?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onButtonWithLoaderSnippetClicked(
            data,
            actionData,
            clickActions
        )
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBGActionButtonClicked(
            actionItemData
        )
    }

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBIconTextCardSnippetClicked(
            data
        )
    }

    override fun onBImageTextSnippetType9Clicked(item: BImageTextSnippetType9Data?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onBImageTextSnippetType9Clicked(
            item
        )
    }

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBToggleSnippetType1Clicked(
            data
        )
    }

    /**
     * The toggle button tap is reported apart from a tap on the rest of the snippet. The new
     * toggle state is read from the data, since no flag is passed.
     */
    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onBToggleSnippetType1ToggleButtonClicked(
            data
        )
    }

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        (snippetInteractionProvider as? CalvizoSnippetInteractionProvider)?.onBottomButtonClick(data)
    }

    /**
     * This call only forwards the event. The "Handled" in the name describes the target method,
     * not work done here.
     */
    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        (
            snippetInteractionProvider
                as? CalvizoSnippetInteractionProvider
            )?.onBottomButtonClickHandled(
            data
        )
    }
}
