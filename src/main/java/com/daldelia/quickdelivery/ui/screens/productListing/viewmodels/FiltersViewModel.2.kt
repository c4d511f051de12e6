package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.animation.Animator
import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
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
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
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

/**
 * Forwards the snippet interaction callbacks from this view model
 * to the injected snippet interaction provider.
 */
class FiltersViewModel(private val snippetInteractionProvider: CalvizoSnippetInteractionProvider) : BaseRvDataHolderImpl<FiltersResponseModel>(), BaseCalvizoSnippetInteractionProvider {
    /**
     * Every override in this class forwards its arguments unchanged to snippetInteractionProvider
     * and adds no logic of its own. Nullable arguments are not checked here, so a null reaches the
     * provider exactly as it arrived. Any filtering or guarding has to be added here explicitly or
     * handled by the provider.
     */
    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldCrossClicked(addressField)
    }

    override fun onAddressFieldFocussed(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldFocussed(addressField)
    }

    override fun onAddressTagFieldFocussed(addressField: AddressField?) {
        snippetInteractionProvider.onAddressTagFieldFocussed(addressField)
    }

    override fun onAddressTagStateChanged(addressTag: AddressTag, isChecked: Boolean) {
        snippetInteractionProvider.onAddressTagStateChanged(addressTag, isChecked)
    }

    override fun onAddressTagTextChanged(addressTag: AddressTag, text: String) {
        snippetInteractionProvider.onAddressTagTextChanged(addressTag, text)
    }

    override fun onAddressTagTextCrossClicked(id: String?, tag: String) {
        snippetInteractionProvider.onAddressTagTextCrossClicked(id, tag)
    }

    /**
     * The four Animator callbacks are forwarded one-to-one, each with its own matching provider
     * method. Cancel is not folded into end, so the provider sees the same sequence of events the
     * animation reported.
     */
    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationCancel(data, animation)
    }

    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationEnd(data, animation)
    }

    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationRepeat(data, animation)
    }

    /**
     * The Animator instance is forwarded rather than copied. The provider receives the same object
     * that is driving the animation.
     */
    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationStart(data, animation)
    }

    /**
     * position, setting and item are all nullable and forwarded as-is. The provider has to cope
     * with any of them being absent.
     */
    override fun onApplyToAllButtonClicked(position: Int?, setting: PrintSetting?, item: Boolean?) {
        snippetInteractionProvider.onApplyToAllButtonClicked(position, setting, item)
    }

    override fun onAudioPillCancelled(item: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(item)
    }

    override fun onAudioPillClick(file: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(file)
    }

    /**
     * The ApiCallCallback is handed over rather than invoked. Only the provider decides whether
     * and when it completes. Calling it here as well could complete the same request twice.
     */
    override fun onAudioRemoved(data: DeliveryInstructionsV2Data?, file: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioRemoved(data, file, callback)
    }

    /**
     * As with onAudioRemoved, the data, the audio file and the callback go through together. The
     * provider needs all three to tie a saved recording to its delivery instructions snippet, and
     * it must report the outcome through the callback.
     */
    override fun onAudioSaved(data: DeliveryInstructionsV2Data?, file: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioSaved(data, file, callback)
    }

    override fun onAutoSizeEditTextChanged(item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextChanged(item)
    }

    override fun onAutoSizeEditTextFocusChanged(hasFocus: Boolean, item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextFocusChanged(hasFocus, item)
    }

    override fun onAutoSizeEditTextMaxLineLimitReached(item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextMaxLineLimitReached(item)
    }

    /**
     * index is a non-null Int and is forwarded without a range check against the pager data. An
     * out-of-range value reaches the provider unchanged.
     */
    override fun onBCarouselClicked(index: Int, data: BViewPagerData?) {
        snippetInteractionProvider.onBCarouselClicked(index, data)
    }

    /**
     * The list of actions is passed as a single argument without iteration. An empty or null list
     * reaches the provider exactly as given.
     */
    override fun onBCarouselPageSelected(pageSelectedListener: List<ActionItemData>?) {
        snippetInteractionProvider.onBCarouselPageSelected(pageSelectedListener)
    }

    override fun onBFooterSnippetV2Clicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterSnippetV2Clicked(item)
    }

    override fun onBFooterTittleSuffixClicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterTittleSuffixClicked(item)
    }

    /**
     * The type, the single action and the action list are forwarded in the same order the provider
     * declares them.
     */
    override fun onBFormFieldType2SnippetInteracted(type: ReceiverFormFieldDataType2?, item: ActionItemData?, listener: List<ActionItemData>?) {
        snippetInteractionProvider.onBFormFieldType2SnippetInteracted(type, item, listener)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }

    override fun onBIconTextCardSnippetClicked(item: BIconTextCardSnippetData?) {
        snippetInteractionProvider.onBIconTextCardSnippetClicked(item)
    }

    override fun onBImagePreviewSnippetClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onBImagePreviewSnippetClicked(item)
    }

    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        snippetInteractionProvider.onBImageTextSnippetType1Clicked(data)
    }

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
        snippetInteractionProvider.onBImageTextSnippetType3Clicked(data)
    }

    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        snippetInteractionProvider.onBImageTextSnippetType4Clicked(data)
    }

    override fun onBImageTextSnippetType5Clicked(item: BImageTextSnippetType5Data?) {
        snippetInteractionProvider.onBImageTextSnippetType5Clicked(item)
    }

    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Clicked(data)
    }

    override fun onBImageTextSnippetType6RightIconClicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6RightIconClicked(item)
    }

    override fun onBImageTextSnippetType6Subtitle2Clicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Subtitle2Clicked(item)
    }

    override fun onBImageTextSnippetType8Clicked(item: BImageTextSnippetType8Data?) {
        snippetInteractionProvider.onBImageTextSnippetType8Clicked(item)
    }

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        snippetInteractionProvider.onBImageTextSnippetType9Clicked(data)
    }

    /**
     * The list is forwarded unchanged, just as in onBCarouselPageSelected.
     */
    override fun onBStoriesSnippetType1Clicked(pageSelectedListener: List<ActionItemData>?) {
        snippetInteractionProvider.onBStoriesSnippetType1Clicked(pageSelectedListener)
    }

    override fun onBTextListText1Clicked(item: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText1Clicked(item)
    }

    override fun onBTextListText2Clicked(item: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText2Clicked(item)
    }

    override fun onBTextListText3Clicked(item: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText3Clicked(item)
    }

    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(data)
    }

    /**
     * Apply, pill, reset, checkbox and keyboard-toggle events for the tip snippet all carry the
     * same BTipSnippetData first. That lets the provider identify which tip snippet the event
     * belongs to.
     */
    override fun onBTipSnippetApplyClicked(tipSnippetData: BTipSnippetData?, item: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(tipSnippetData, item)
    }

    override fun onBTipSnippetCheckBoxClicked(tipSnippetData: BTipSnippetData?, isSelected: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(tipSnippetData, isSelected)
    }

    override fun onBTipSnippetPillClicked(tipSnippetData: BTipSnippetData?, item: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(tipSnippetData, item)
    }

    override fun onBTipSnippetResetClicked(tipSnippetData: BTipSnippetData?, item: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(tipSnippetData, item)
    }

    /**
     * toggle is forwarded as a plain Boolean. Any keyboard show or hide happens in the provider,
     * not here.
     */
    override fun onBTipSnippetToggleKeyboard(tipSnippetData: BTipSnippetData?, toggle: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(tipSnippetData, toggle)
    }

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1Clicked(data)
    }

    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1ToggleButtonClicked(data)
    }

    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBgImageClick(data)
    }

    /**
     * The SharedViewProvider is passed through so the provider can use the shared views. This
     * class does not hold or inspect it.
     */
    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onBgMediaClicked(data, sharedViewProvider)
    }

    /**
     * Clicks and page selections on the billboard share the same signature, index plus pager data.
     * They stay separate calls so the provider can tell a tap from a swipe.
     */
    override fun onBillBoardType1Clicked(index: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(index, data)
    }

    override fun onBillBoardType1PageSelected(index: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(index, data)
    }

    /**
     * The anchor View is passed straight through, and the provider may use it to position UI near
     * the tapped icon. This class keeps no reference to it, so it adds no lifetime beyond the
     * call.
     */
    override fun onBillComponentInfoIconClick(infoIcon: InfoIcon, deeplink: String?, anchor: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(infoIcon, deeplink, anchor)
    }

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(data)
    }

    /**
     * The callback is passed on untouched, so completion of the checkbox action belongs to the
     * provider. This method returns immediately after delegating.
     */
    override fun onBottomActionsCheckboxClick(data: DeliveryInstructionsV2Data?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(data, callback)
    }

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(data)
    }

    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    /**
     * The text argument is forwarded as given, including null or empty values. No trimming or
     * validation happens at this layer.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, callback)
    }

    override fun onBottomContainerClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(actionData)
    }

    override fun onBoxPillSnippetClicked(actionData: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(actionData)
    }

    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }

    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    /**
     * The three arguments keep their order: snippet data, then a single action, then a list of
     * actions. Swapping f and item would still fail to compile only because their types differ, so
     * keep the names aligned when editing.
     */
    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, f: ActionItemData?, item: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, f, item)
    }

    /**
     * This mirrors onButtonWithLoader3dSnippetClicked for the non-3D snippet data type. Changes to
     * one usually need the same change in the other.
     */
    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, f: ActionItemData?, item: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(data, f, item)
    }

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(item)
    }

    /**
     * The button click and the timer end arrive as separate calls with the same
     * CancelOrderTimerData. The provider can therefore react differently to a user tap and to
     * expiry.
     */
    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerButtonClicked(data)
    }

    /**
     * The parameter is non-null, so Kotlin rejects a null argument at the call site before this
     * runs.
     */
    override fun onCancelOrderTimerEnd(item: CancelOrderTimerData) {
        snippetInteractionProvider.onCancelOrderTimerEnd(item)
    }

    override fun onCancelOrderTimerSnippetClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onCancelOrderTimerSnippetClicked(actionData)
    }

    /**
     * trackingSource is forwarded alongside the item and the gallery data. The provider receives
     * any tracking context exactly as the caller supplied it.
     */
    override fun onCarouselBottomRightTagClicked(item: ActionItemData?, data: ZCarouselGalleryRvData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(item, data, trackingSource)
    }

    override fun onCarouselCloseIconClicked(rvData: ActionItemData?, data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(rvData, data)
    }

    override fun onCarouselGalleryItemActionButtonClicked(item: ActionItemData?, data: UniversalRvData?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(item, data)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(actionData)
    }

    /**
     * This takes no arguments and only signals that a touch occurred. Any state it affects lives
     * in the provider.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * position is forwarded as received and is not validated against any list here.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, item: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, item)
    }

    /**
     * The instruction is non-null while the action is nullable. The provider must still handle a
     * button click that carries no action.
     */
    override fun onCartDeliveryInstructionButtonClicked(instruction: CartDeliveryInstructionData, actionData: ActionItemData?) {
        snippetInteractionProvider.onCartDeliveryInstructionButtonClicked(instruction, actionData)
    }

    override fun onCartDeliveryInstructionSnippetClicked(snippetData: CartDeliveryInstructionData) {
        snippetInteractionProvider.onCartDeliveryInstructionSnippetClicked(snippetData)
    }
}
