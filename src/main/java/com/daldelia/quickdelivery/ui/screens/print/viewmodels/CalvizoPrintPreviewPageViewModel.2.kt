package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.animation.Animator
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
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
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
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

// Forwards interaction callbacks to the snippet interaction provider and applies a default
// print setting to all print configs.
class CalvizoPrintPreviewPageViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider
):
    UploadFilesVM(),
    BaseCalvizoSnippetInteractionProvider {

    /**
     * Print configs that "apply to all" overwrites. It stays null until assigned, and while null,
     * applying a setting touches no config.
     */
    private var printConfigList: List<PrintConfig>? = null
    /**
     * The last setting applied through "apply to all". It may be null, either before any apply or
     * because a null setting was applied.
     */
    private var defaultSetting: PrintSetting? = null

    override fun onBToggleSnippetType1ToggleButtonClicked(item: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1ToggleButtonClicked(item)
    }

    override fun onBToggleSnippetType1Clicked(item: BToggleSnippetType1Data?) {
        snippetInteractionProvider.onBToggleSnippetType1Clicked(item)
    }

    override fun onBoxPillSnippetClicked(item: BoxPillSnippetData) {
        snippetInteractionProvider.onBoxPillSnippetClicked(item)
    }

    /**
     * All four animator callbacks forward both the item and the Animator. A nullable item reaches
     * the provider unchanged.
     */
    override fun onAnimationEnd(item: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationEnd(item,animation)
    }

    override fun onAnimationStart(item: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationStart(item,animation)
    }

    override fun onAnimationCancel(item: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationCancel(item,animation)
    }

    override fun onAnimationRepeat(item: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationRepeat(item,animation)
    }

    override fun onBGActionButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(item)
    }

    /**
     * The callback is handed on unchanged. Whoever completes the API call must invoke it, because
     * this class never does.
     */
    override fun onBottomActionsCheckboxClick(item: DeliveryInstructionsV2Data?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomActionsCheckboxClick(item, callback)
    }

    override fun onActionItem1Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(item)
    }

    override fun onActionItem2Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(item)
    }

    /**
     * shouldOmitTrackingCall is passed as received, so the decision to skip tracking stays with
     * the caller.
     */
    override fun onActionItemClicked(item: ActionItemData, shouldOmitTrackingCall: Boolean) {
        snippetInteractionProvider.onActionItemClicked(item,shouldOmitTrackingCall)
    }

    override fun onActionSnippetType3ButtonClick(item: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(item)
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        snippetInteractionProvider.onActiveOrderSelected(activeOrder)
    }

    /**
     * All three arguments may be null, and they are forwarded without checks.
     */
    override fun onBFormFieldType2SnippetInteracted(viewType: ReceiverFormFieldDataType2?, actionItem: ActionItemData?, manualEntryActionsList: List<ActionItemData>?) {
        snippetInteractionProvider.onBFormFieldType2SnippetInteracted(viewType,actionItem,manualEntryActionsList)
    }

    override fun onBFooterSnippetV2Clicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterSnippetV2Clicked(item)
    }

    override fun onBFooterTittleSuffixClicked(item: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterTittleSuffixClicked(item)
    }

    override fun onBIconTextCardSnippetClicked(item: BIconTextCardSnippetData?) {
        snippetInteractionProvider.onBIconTextCardSnippetClicked(item)
    }

    override fun onBTextTimerSnippetType1TimerFinish(item: BTextTimerSnippetType1Data?) {
        snippetInteractionProvider.onBTextTimerSnippetType1TimerFinish(item)
    }

    override fun onButton1Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton1Clicked(data)
    }

    override fun onButton2Clicked(data: ScratchCardOfferType1Data?) {
        snippetInteractionProvider.onButton2Clicked(data)
    }

    override fun onBTipSnippetToggleKeyboard(data: BTipSnippetData?, toggleKeyboard: Boolean) {
        snippetInteractionProvider.onBTipSnippetToggleKeyboard(data, toggleKeyboard)
    }

    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isSelected: Boolean) {
        snippetInteractionProvider.onBTipSnippetCheckBoxClicked(data, isSelected)
    }

    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pill: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetPillClicked(data, pill)
    }

    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, amount: ZTipPillViewData?) {
        snippetInteractionProvider.onBTipSnippetApplyClicked(data, amount)
    }

    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, resetButtonData: ButtonData?) {
        snippetInteractionProvider.onBTipSnippetResetClicked(data,resetButtonData)
    }


    /**
     * The return value comes straight from the provider, so whether a new radio selection is
     * allowed is decided there.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isAllowed: Boolean) = snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isAllowed)

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(data)
    }

    override fun handleStepperFormField(snippetData: BaseProductCardData?) {
        snippetInteractionProvider.handleStepperFormField(snippetData)
    }

    override fun onButtonClicked(item: CrystalMapSnippetData?) {
        snippetInteractionProvider.onButtonClicked(item)
    }

    /**
     * The manual entry actions list is forwarded as is, whether null or empty.
     */
    override fun onButtonWithLoaderSnippetClicked(data: ButtonWithLoaderSnippetData?, actionItem: ActionItemData?, manualEntryActionsList: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoaderSnippetClicked(data, actionItem, manualEntryActionsList)
    }

    override fun onButtonWithLoader3dSnippetClicked(data: ButtonWithLoader3DSnippetData?, actionItem: ActionItemData?, manualEntryActionsList: List<ActionItemData>?) {
        snippetInteractionProvider.onButtonWithLoader3dSnippetClicked(data, actionItem, manualEntryActionsList)
    }

    override fun onAutoSizeEditTextChanged(item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextChanged(item)
    }

    override fun onAutoSizeEditTextFocusChanged(focused: Boolean, item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextFocusChanged(focused, item)
    }

    override fun onAutoSizeEditTextMaxLineLimitReached(item: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextMaxLineLimitReached(item)
    }

    override fun handleKeyboardBackPressed(data: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(data)
    }

    /**
     * Removing audio forwards the same callback object, so success or failure is reported by the
     * provider, not here.
     */
    override fun onAudioRemoved(data: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioRemoved(data, audioData, callback)
    }

    /**
     * Saving audio mirrors removal: the callback goes through untouched for the provider to
     * complete.
     */
    override fun onAudioSaved(data: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onAudioSaved(data, audioData, callback)
    }

    override fun onAudioPillClick(item: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(item)
    }

    override fun onAudioPillCancelled(item: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(item)
    }

    override fun onBImageTextSnippetType1Clicked(item: BImageTextSnippetType1Data?) {
        snippetInteractionProvider.onBImageTextSnippetType1Clicked(item)
    }

    override fun onBImageTextSnippetType3Clicked(item: BImageTextSnippetType3Data?) {
        snippetInteractionProvider.onBImageTextSnippetType3Clicked(item)
    }

    override fun onBImagePreviewSnippetClicked(item: BImagePreviewSnippetData?) {
        snippetInteractionProvider.onBImagePreviewSnippetClicked(item)
    }

    override fun onBImageTextSnippetType8Clicked(item: BImageTextSnippetType8Data?) {
        snippetInteractionProvider.onBImageTextSnippetType8Clicked(item)
    }

    override fun onBImageTextSnippetType4Clicked(item: BImageTextSnippetType4Data?) {
        snippetInteractionProvider.onBImageTextSnippetType4Clicked(item)
    }

    override fun onBImageTextSnippetType5Clicked(item: BImageTextSnippetType5Data?) {
        snippetInteractionProvider.onBImageTextSnippetType5Clicked(item)
    }

    override fun onBImageTextSnippetType9Clicked(item: BImageTextSnippetType9Data?) {
        snippetInteractionProvider.onBImageTextSnippetType9Clicked(item)
    }

    override fun onAccordionSnippetType1ExpandClicked(item: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(item)
    }

    override fun onAddressTagFieldFocussed(item: AddressField?) {
        snippetInteractionProvider.onAddressTagFieldFocussed(item)
    }

    override fun handleSubtitle1ClickAction(item: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.handleSubtitle1ClickAction(item)
    }

    override fun onAddressFieldContactClicked(item: AddressField?) {
        snippetInteractionProvider.onAddressFieldContactClicked(item)
    }

    override fun onAddressFieldCrossClicked(item: AddressField?) {
        snippetInteractionProvider.onAddressFieldCrossClicked(item)
    }

    override fun onAddressFieldFocussed(item: AddressField?) {
        snippetInteractionProvider.onAddressFieldFocussed(item)
    }

    override fun onAddressTagStateChanged(item: AddressTag, selected: Boolean) {
        snippetInteractionProvider.onAddressTagStateChanged(item,selected)
    }

    override fun onAddressTagTextChanged(tag: AddressTag, text: String) {
        snippetInteractionProvider.onAddressTagTextChanged(tag,text)
    }

    override fun onAddressTagTextCrossClicked(field: String?, text: String) {
        snippetInteractionProvider.onAddressTagTextCrossClicked(field, text)
    }

    override fun onBottomButtonClick(item: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBottomButtonClick(item)
    }

    override fun onBottomButtonClicked(item: DeliveryInstructionsV2Data?, action: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(item, action, callback)
    }

    override fun onBottomButtonClickHandled(item: BInputImageTextSnippetData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(item)
    }

    override fun onBottomContainerClicked(item: ActionItemData) {
        snippetInteractionProvider.onBottomContainerClicked(item)
    }

    override fun onBStoriesSnippetType1Clicked(item: List<ActionItemData>?) {
        snippetInteractionProvider.onBStoriesSnippetType1Clicked(item)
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

    /**
     * The page position is passed through without range checks.
     */
    override fun onBillBoardType1PageSelected(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position,item)
    }

    override fun onBillBoardType1Clicked(position: Int, item: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position,item)
    }

    override fun onBImageTextSnippetType6Clicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Clicked(item)
    }

    override fun onBImageTextSnippetType6RightIconClicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6RightIconClicked(item)
    }

    override fun onBImageTextSnippetType6Subtitle2Clicked(item: BImageTextSnippetType6Data?) {
        snippetInteractionProvider.onBImageTextSnippetType6Subtitle2Clicked(item)
    }

    /**
     * The carousel position is passed through as received, with no validation against item.
     */
    override fun onBCarouselClicked(position: Int, item: BViewPagerData?) {
        snippetInteractionProvider.onBCarouselClicked(position,item)
    }

    override fun onBCarouselPageSelected(data: List<ActionItemData>?) {
        snippetInteractionProvider.onBCarouselPageSelected(data)
    }

    override fun onBgImageClick(item: VerticalTextImageSnippetData?) {
        snippetInteractionProvider.onBgImageClick(item)
    }

    override fun onAddressChangeSelected(item: CartAddressStripSnippetData?) {
        snippetInteractionProvider.onAddressChangeSelected(item)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, clickedButtonItem: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionItemData, clickedButtonItem)
    }

    override fun onBillComponentLeftHeaderClick(item: BillDetailItemData) {
        snippetInteractionProvider.onBillComponentLeftHeaderClick(item)
    }

    /**
     * The info icon's View is forwarded so the provider can anchor UI to it. This class keeps no
     * reference to it.
     */
    override fun onBillComponentInfoIconClick(infoIcon: InfoIcon, title: String?, infoIconView: View) {
        snippetInteractionProvider.onBillComponentInfoIconClick(infoIcon, title, infoIconView)
    }

    override fun onBgMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) {
        snippetInteractionProvider.onBgMediaClicked(data, sharedViewProvider)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    /**
     * Media request counting lives in the provider. This class holds no counter of its own.
     */
    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    /**
     * Address changes are deliberately not forwarded to snippetInteractionProvider, unlike every
     * other callback here. This page ignores them.
     */
    override fun onAddressChanged(addressData: LocationAndAddress) {
    }

    /**
     * The activity is passed straight through. Any callback that needs it relies on the provider
     * having received it here first.
     */
    override fun initActivity(activity: FragmentActivity) {
        snippetInteractionProvider.initActivity(activity)
    }

    /**
     * Every config gets the same printSetting instance, not a copy. Changing one config's setting
     * object later therefore changes all of them.
     */
    override fun onApplyToAllButtonClicked(pos:Int?,printSetting:PrintSetting?,applyToAll:Boolean?) {
        // When printConfigList is null, the loop is skipped. The default setting is still replaced
        // and changePageUri still runs, with a null list.
        printConfigList?.forEach {
            it.printSetting = printSetting
        }
        // This is stored after the loop so it matches what every listed config now holds. Configs
        // added later can start from the last setting applied.
        defaultSetting = printSetting
        // This runs after the settings are written, so changePageUri sees the updated configs. The
        // literal 1 and the clicked position are passed through as given.
        changePageUri(1,printConfigList,pos)
    }

}
