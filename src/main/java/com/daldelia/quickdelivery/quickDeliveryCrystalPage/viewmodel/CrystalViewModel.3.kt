package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.animation.Animator
import android.view.View
import androidx.fragment.app.FragmentActivity

import com.calvizo.calvizoCommonsKit.actions.PageLevelActionValidator
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.scratchCardPopupSnippetType1.ScratchCardOfferType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill.BoxPillSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BillDetailItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider

/**
 * Snippet callbacks from the crystal page land here, and almost every one is passed unchanged to
 * snippetInteractionProvider. Only isActionValid and isTipBottomSheetVisible give answers of their
 * own, without asking the provider.
 */
class CrystalViewModel(
    private val snippetInteractionProvider: CalvizoSnippetInteractionProvider
) : BaseViewModel(), SnippetInteractionListener , BaseCalvizoSnippetInteractionProvider {

    /**
     * Nothing in this class ever sets this flag, so isTipBottomSheetVisible returns false unless
     * something else changes it.
     */
    private var isTipBottomSheetVisible = false
    /**
     * Built lazily, so a page that never checks an action never creates a validator. Once built,
     * the same instance answers every isActionValid call for the life of this view model.
     */
    private val actionValidator: PageLevelActionValidator by lazy { PageLevelActionValidator() }

    /**
     * True only when the live data holds true. A null value, which is what an unset LiveData
     * holds, counts as hidden.
     */
    fun isSwitchOrderViewVisible(): Boolean {
        return showSwitchOrderLayoutLiveData.value == true
    }

    /**
     * The tip snippet callbacks all go to the provider. None of them changes
     * isTipBottomSheetVisible.
     */
    override fun onBTipSnippetToggleKeyboard(snippetData: BTipSnippetData?, show: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(snippetData, show)
    }

    override fun onBTipSnippetPillClicked(snippetData: BTipSnippetData?, data: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(snippetData, data)
    }

    override fun onBTipSnippetApplyClicked(snippetData: BTipSnippetData?, zTipPillViewData: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(snippetData, zTipPillViewData)
    }

    override fun onBTipSnippetResetClicked(snippetData: BTipSnippetData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(snippetData, buttonData)
    }

    override fun onBTipSnippetCheckBoxClicked(snippetData: BTipSnippetData?, showGIT: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(snippetData, showGIT)
    }


    /**
     * The provider gets the activity only through this call. Calls that need an activity depend on
     * it having been made first.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        snippetInteractionProvider.onActiveOrderSelected(activeOrder)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    /**
     * Unlike onActionItem1Clicked and onActionItem2Clicked, this one takes a non-null action along
     * with its selection state.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelected)
    }

    override fun onBTextListText1Clicked(actionItemTitle: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText1Clicked(actionItemTitle)
    }


    override fun onBTextListText2Clicked(actionItemTitle: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText2Clicked(actionItemTitle)
    }

    override fun onBTextListText3Clicked(actionItemTitle: HorizontalTextListSnippetData?) {
        snippetInteractionProvider.onBTextListText3Clicked(actionItemTitle)
    }


    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    /**
     * The four animation callbacks for offer carousel items each forward the same data and
     * Animator they receive.
     */
    override fun onAnimationRepeat(offerCarouselItemSnippetData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationRepeat(offerCarouselItemSnippetData, animation)
    }

    override fun onAnimationEnd(offerCarouselItemSnippetData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationEnd(offerCarouselItemSnippetData, animation)
    }

    override fun onAddressChangeSelected(data: CartAddressStripSnippetData?) {
        snippetInteractionProvider.onAddressChangeSelected(data)
    }

    override fun onAddressFieldContactClicked(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldContactClicked(addressField)
    }

    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldCrossClicked(addressField)
    }

    override fun onAddressFieldFocussed(addressField: AddressField?) {
        snippetInteractionProvider.onAddressFieldFocussed(addressField)
    }

    override fun onAddressTagFieldFocussed(addressFields: AddressField?) {
        snippetInteractionProvider.onAddressTagFieldFocussed(addressFields)
    }

    /**
     * Tag selection and tag text changes each go to the provider with the tag they name.
     */
    override fun onAddressTagStateChanged(tag: AddressTag, isSelected: Boolean) {
        snippetInteractionProvider.onAddressTagStateChanged(tag, isSelected)
    }

    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {
        snippetInteractionProvider.onAddressTagTextChanged(tag, value)
    }

    /**
     * tagName may be null while text may not. Both are forwarded as given.
     */
    override fun onAddressTagTextCrossClicked(tagName: String?, text: String) {
        snippetInteractionProvider.onAddressTagTextCrossClicked(tagName, text)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionSnippetType3ButtonClick(

        actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItem)
    }

    override fun onAnimationStart(offerCarouselItemSnippetData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationStart(offerCarouselItemSnippetData, animation)
    }

    override fun onAnimationCancel(offerCarouselItemSnippetData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationCancel(offerCarouselItemSnippetData, animation)
    }

    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextChanged(data)
    }

    override fun onAutoSizeEditTextFocusChanged(hasFocus: Boolean, data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextFocusChanged(hasFocus, data)
    }

    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextMaxLineLimitReached(data)
    }

    /**
     * The list may be null and is forwarded as given.
     */
    override fun onBCarouselPageSelected(items: List<ActionItemData>?) {
        snippetInteractionProvider.onBCarouselPageSelected(items)
    }

    /**
     * pageSelected is passed through with no range check against data.
     */
    override fun onBCarouselClicked(pageSelected: Int, data: BViewPagerData?) {
        snippetInteractionProvider.onBCarouselClicked(pageSelected, data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }
    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        snippetInteractionProvider.onBIconTextCardSnippetClicked(data)
    }

    /**
     * The list may be null and is forwarded as given.
     */
    override fun onBStoriesSnippetType1Clicked(stories: List<ActionItemData>?) {
        snippetInteractionProvider.onBStoriesSnippetType1Clicked(stories)
    }

    override fun onBTextTimerSnippetType1TimerFinish(snippetData: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(snippetData)
    }

    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }

    /**
     * position is passed through with no range check against data.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    /**
     * anchorView is handed on as given, so the provider can place anything it shows against that
     * view.
     */
    override fun onBillComponentInfoIconClick(data: InfoIcon, identifier: String?, anchorView: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(data, identifier, anchorView)
    }

    override fun onBillComponentLeftHeaderClick(data: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(data)
    }

    /**
     * Returns false for a null action, so a missing action is never treated as triggerable. For a
     * non-null action the answer comes from actionValidator.canTrigger, not from
     * snippetInteractionProvider.
     */
    override fun isActionValid(actionData: ActionItemData?): Boolean {
        return actionData?.let { actionValidator.canTrigger(it) } ?: false
    }

    /**
     * The callback is passed through untouched, so the provider decides when, or whether, it is
     * invoked after the save.
     */
    override fun onAudioSaved(snippetData: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioSaved(snippetData, audioData, callback)
    }

    /**
     * As with saving, the callback and its timing belong to the provider.
     */
    override fun onAudioRemoved(snippetData: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioRemoved(snippetData, audioData, callback)
    }

    override fun onAudioPillCancelled(snippetData: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(snippetData)
    }

    /**
     * The callback is forwarded as given, and may be null.
     */
    override fun onBottomActionsCheckboxClick(
        snippetData: DeliveryInstructionsV2Data?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(snippetData, callback)
    }

    override fun onBottomContainerClicked(data: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(data)
    }

    /**
     * actionType is passed as given, including null, and the provider decides what to do with it.
     */
    override fun onBottomButtonClicked(snippetData: DeliveryInstructionsV2Data?, actionType: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(snippetData, actionType, callback)
    }

    /**
     * The count is held by the provider, not by this view model.
     */
    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun handleStepperFormField(data: BaseProductCardData?) {
        snippetInteractionProvider.handleStepperFormField(data)
    }

    /**
     * Reads the local flag and does not ask snippetInteractionProvider, so the provider's own view
     * of the tip sheet plays no part here.
     */
    override fun isTipBottomSheetVisible(): Boolean {
        return isTipBottomSheetVisible
    }

    /**
     * rootView is handed to the provider as given, and may be null.
     */
    override fun onBgMediaClicked(
        bgMediaData: CrystalVerticalTextImageSnippetData?,
        rootView: SharedViewProvider?
    ) {
        snippetInteractionProvider.onBgMediaClicked(bgMediaData,rootView)
    }

    /**
     * The action and the snippet data are forwarded separately, and either may be null.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, bType27: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionData, bType27)
    }

    /**
     * The only forwarded call whose result is returned to the caller. Whether the new radio value
     * is allowed is up to the provider.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedVal: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedVal)
    }

    override fun handleV2ImageTextSnippetType16Tap(snippetDataType16: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(snippetDataType16)
    }

    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(item)
    }

    override fun handleInputFormField(data: InputFieldSnippetData?) {
        snippetInteractionProvider.handleInputFormField(data)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(formField)
    }

    override fun onButtonClicked(data: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onBottomButtonClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(data)
    }

    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBgImageClick(data)
    }

    /**
     * All three arguments may be null and are forwarded as given. What a null pageNumber or
     * globalChange means is up to the provider.
     */
    override fun onApplyToAllButtonClicked(
        pageNumber: Int?,
        itemData: PrintSetting?,
        globalChange: Boolean?
    ) {
        snippetInteractionProvider.onApplyToAllButtonClicked(pageNumber,itemData,globalChange)
    }

    override fun onBImagePreviewSnippetClicked(data: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onBImagePreviewSnippetClicked(data)
    }

    /**
     * The tracking handler list goes to the provider along with the click.
     */
    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, actionData: ActionItemData?, trackingHandlerList: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, actionData, trackingHandlerList)
    }

    override fun onBFooterSnippetV2Clicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterSnippetV2Clicked(item)
    }

    override fun onBFooterTittleSuffixClicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterTittleSuffixClicked(item)
    }

    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        snippetInteractionProvider.onBImageTextSnippetType4Clicked(data)
    }

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
        snippetInteractionProvider.onBImageTextSnippetType3Clicked(data)
    }

    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {
        snippetInteractionProvider.onBImageTextSnippetType5Clicked(data)
    }

    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Clicked(data)
    }

    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Subtitle2Clicked(data)
    }

    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6RightIconClicked(data)
    }

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        snippetInteractionProvider.onBImageTextSnippetType9Clicked(data)
    }

    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {
        snippetInteractionProvider.onBImageTextSnippetType8Clicked(data)
    }

    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        snippetInteractionProvider.onBImageTextSnippetType1Clicked(data)
    }

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1Clicked(data)
    }

    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1ToggleButtonClicked(data)
    }

    /**
     * The global handler list goes to the provider along with the interaction.
     */
    override fun onBFormFieldType2SnippetInteracted(inputFormField: ReceiverFormFieldDataType2?, sectionIcon: ActionItemData?, globalHandlerList: List<ActionItemData>?) {
        snippetInteractionProvider.onBFormFieldType2SnippetInteracted(inputFormField, sectionIcon, globalHandlerList)
    }

    override fun handleSelectionConfig(type67Data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(type67Data)
    }

    override fun onBottomButtonClickHandled(data: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    override fun handleSubtitle1ClickAction(data: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.handleSubtitle1ClickAction(data)
    }

}
