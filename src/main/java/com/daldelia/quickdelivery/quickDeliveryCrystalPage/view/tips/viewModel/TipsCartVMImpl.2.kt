package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import android.animation.Animator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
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
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This view model loads tip cart data and forwards every snippet interaction unchanged to a
 * delegate provider. It adds no handling of its own to these callbacks, so any behaviour change
 * belongs in the delegate.
 */
class TipsCartVMImpl : BaseRvDataHolderImpl<TipsCartResponse>(), BaseCalvizoSnippetInteractionProvider {

    /**
     * Every interaction override forwards here. Calling any of them before this lateinit is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: BaseCalvizoSnippetInteractionProvider
    /**
     * Null means no tip amount has been chosen. loadCart then sends 0 in its place.
     */
    private var amount: Int? = null
    private lateinit var tipsRepository: TipsRespository

    // Save tip check status
    private var isSaveTipChecked = false

    /**
     * Fetches tip cart data for the current amount and publishes it through handleResult. Repeated
     * calls each start a new coroutine, and results may arrive in any order.
     */
    fun loadCart() {
        // The whole load runs on the IO dispatcher inside viewModelScope. It is cancelled with the
        // view model, and exceptions go to the default handler instead of crashing the caller.
        viewModelScope.launch(Dispatchers.IO + getDefaultExceptionHandler()) {
            val request: HashMap<String, Int> = HashMap()
            // A null amount is sent as 0, so the request always carries a "tip_amount" key. For
            // example, amount = null sends {"tip_amount": 0}, and amount = 30 sends {"tip_amount":
            // 30}.
            request.put("tip_amount", amount ?: 0)
            // The loading overlay is set before the network call, so the screen shows loading for
            // the full duration of the request.
            get_loadingErrorOverlayDataType().i(
                LoadingErrorOverlayDataType.Companion.loadingWithDefaults(screenType = screenType)
            )
            // This is a suspending network call made with the current tip amount. tipsRepository
            // must be initialised before loadCart runs, because as a lateinit it throws on first
            // access otherwise.
            val cartResponse = tipsRepository.service.loadTipData(request)
            // When the response has no tipsCartResponse, nothing is handled and the save-tip flag
            // keeps its previous value. The overlay is still moved to the none state below.
            cartResponse.tipsCartResponse?.let { tipsCartResponse ->
                handleResult(tipsCartResponse)
                // The flag is updated only after handleResult and before trackSaveTipPreference,
                // so tracking reads the value from this response. A missing runnerTip,
                // saveTipCheckBox or isChecked counts as unchecked.
                isSaveTipChecked =
                    tipsCartResponse.runnerTip?.saveTipCheckBox?.isChecked ?: false
                trackSaveTipPreference()
            }
            // The overlay is reset after the result is handled. This means the rendered data and
            // the removal of the loading state come from the same pass.
            get_loadingErrorOverlayDataType().i(
                LoadingErrorOverlayDataType.Companion.none(screenType = screenType)
            )
        }
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isFromSubButton: Boolean) {
        delegate.onActionItemClicked(actionItemData, isFromSubButton)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) {
        delegate.onBImageTextSnippetType1Clicked(data)
    }

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) {
        delegate.onBImageTextSnippetType3Clicked(data)
    }

    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) {
        delegate.onBImageTextSnippetType4Clicked(data)
    }

    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) {
        delegate.onBImageTextSnippetType5Clicked(data)
    }

    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) {
        delegate.onBImageTextSnippetType6Clicked(data)
    }

    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) {
        delegate.onBImageTextSnippetType6RightIconClicked(data)
    }

    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) {
        delegate.onBImageTextSnippetType8Clicked(data)
    }

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) {
        delegate.onBImageTextSnippetType9Clicked(data)
    }

    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        delegate.onAddressFieldCrossClicked(addressField)
    }

    override fun onAddressFieldContactClicked(addressField: AddressField?) {
        delegate.onAddressFieldContactClicked(addressField)
    }

    override fun onAddressFieldFocussed(addressField: AddressField?) {
        delegate.onAddressFieldFocussed(addressField)
    }

    override fun onAddressChangeSelected(cartAddressStripSnippetData: CartAddressStripSnippetData?) {
        delegate.onAddressChangeSelected(cartAddressStripSnippetData)
    }

    override fun onAutoSizeEditTextChanged(autoSizeEditTextData: AutoSizeEditTextData?) {
        delegate.onAutoSizeEditTextChanged(autoSizeEditTextData)
    }

    override fun onAutoSizeEditTextFocusChanged(
        isFocused: Boolean,
        autoSizeEditTextData: AutoSizeEditTextData?
    ) {
        delegate.onAutoSizeEditTextFocusChanged(isFocused, autoSizeEditTextData)
    }

    override fun onAutoSizeEditTextMaxLineLimitReached(autoSizeEditTextData: AutoSizeEditTextData?) {
        delegate.onAutoSizeEditTextMaxLineLimitReached(autoSizeEditTextData)
    }

    override fun handleV2ImageTextSnippetType16Tap(snippetDataType16: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(snippetDataType16)
    }

    override fun handleStepperFormField(baseProductCardData: BaseProductCardData?) {
        delegate.handleStepperFormField(baseProductCardData)
    }

    override fun handleSubtitle1ClickAction(compoundButtonDataTypeImageText: CompoundButtonDataTypeImageText?) {
        delegate.handleSubtitle1ClickAction(compoundButtonDataTypeImageText)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        snippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(clickAction, snippetDataType27)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {
        delegate.onAddressTagTextChanged(tag, value)
    }

    override fun onAddressTagTextCrossClicked(value: String?, text: String) {
        delegate.onAddressTagTextCrossClicked(value, text)
    }

    override fun onAddressTagFieldFocussed(addressField: AddressField?) {
        delegate.onAddressTagFieldFocussed(addressField)
    }

    override fun onAddressTagStateChanged(tag: AddressTag, isSelected: Boolean) {
        delegate.onAddressTagStateChanged(tag, isSelected)
    }

    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) {
        delegate.onBImageTextSnippetType6Subtitle2Clicked(data)
    }

    override fun onBToggleSnippetType1ToggleButtonClicked(data: BToggleSnippetType1Data?) {
        delegate.onBToggleSnippetType1ToggleButtonClicked(data)
    }

    override fun onBToggleSnippetType1Clicked(data: BToggleSnippetType1Data?) {
        delegate.onBToggleSnippetType1Clicked(data)
    }

    override fun onActionItem1Clicked(actionItem1Data: ActionItemData?) {
        delegate.onActionItem1Clicked(actionItem1Data)
    }

    override fun onActionItem2Clicked(actionItem2Data: ActionItemData?) {
        delegate.onActionItem2Clicked(actionItem2Data)
    }

    /**
     * The position is forwarded unchanged, with no bounds check here.
     */
    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) {
        delegate.onBCarouselClicked(position, data)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionItemData)
    }

    override fun onBgImageClick(data: VerticalTextImageSnippetData?) {
        delegate.onBgImageClick(data)
    }

    /**
     * The count is kept by the delegate. This class holds no counter of its own.
     */
    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    override fun onBImagePreviewSnippetClicked(bImagePreviewSnippetData: BImagePreviewSnippetData?) {
        delegate.onBImagePreviewSnippetClicked(bImagePreviewSnippetData)
    }

    /**
     * The activity is handed to the delegate only. This class keeps no reference to it.
     */
    override fun initActivity(activity: FragmentActivity) {
        delegate.initActivity(activity)
    }

    /**
     * All three values may be null and are forwarded without defaults.
     */
    override fun onApplyToAllButtonClicked(
        quantity: Int?,
        printSetting: PrintSetting?,
        aBooleanValue: Boolean?
    ) {
        delegate.onApplyToAllButtonClicked(quantity, printSetting, aBooleanValue)
    }

    /**
     * Animation callbacks are passed straight through with the same Animator instance.
     */
    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationStart(data, animation)
    }

    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationEnd(data, animation)
    }

    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationRepeat(data, animation)
    }

    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationCancel(data, animation)
    }

    /**
     * The submit item list is forwarded as given and may be null.
     */
    override fun onBFormFieldType2SnippetInteracted(
        data: ReceiverFormFieldDataType2?,
        clickAction: ActionItemData?,
        listOfSubmitItemData: List<ActionItemData>?
    ) {
        delegate.onBFormFieldType2SnippetInteracted(data, clickAction, listOfSubmitItemData)
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        delegate.onActiveOrderSelected(activeOrder)
    }

    override fun onBTextTimerSnippetType1TimerFinish(data: BTextTimerSnippetType1Data?) {
        delegate.onBTextTimerSnippetType1TimerFinish(data)
    }

    /**
     * The delegate's answer is returned as is, so the delegate alone decides whether the new radio
     * selection is accepted.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)
    }

    /**
     * The callback passes through untouched, so completion or failure reporting for the save
     * depends entirely on the delegate.
     */
    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        delegate.onAudioSaved(data, audioData, callback)
    }

    /**
     * As with onAudioSaved, the delegate owns the callback and must invoke it.
     */
    override fun onAudioRemoved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        callback: ApiCallCallback?
    ) {
        delegate.onAudioRemoved(data, audioData, callback)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        delegate.onAudioPillCancelled(data)
    }

    override fun onBStoriesSnippetType1Clicked(storyList: List<ActionItemData>?) {
        delegate.onBStoriesSnippetType1Clicked(storyList)
    }

    override fun onBCarouselPageSelected(storyList: List<ActionItemData>?) {
        delegate.onBCarouselPageSelected(storyList)
    }

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        delegate.onBIconTextCardSnippetClicked(data)
    }

    override fun onBTextListText1Clicked(data: HorizontalTextListSnippetData?) {
        delegate.onBTextListText1Clicked(data)
    }

    override fun onBTextListText2Clicked(data: HorizontalTextListSnippetData?) {
        delegate.onBTextListText2Clicked(data)
    }

    override fun onBTextListText3Clicked(data: HorizontalTextListSnippetData?) {
        delegate.onBTextListText3Clicked(data)
    }

    /**
     * Applying a tip does not change amount here, so a later loadCart still sends the previously
     * stored value.
     */
    override fun onBTipSnippetApplyClicked(baseTipSnippetData: BTipSnippetData?, tipsData: ZTipPillViewData?) {
        delegate.onBTipSnippetApplyClicked(baseTipSnippetData, tipsData)
    }

    /**
     * The checkbox state goes to the delegate. isSaveTipChecked is not updated here and changes
     * only when loadCart receives a response.
     */
    override fun onBTipSnippetCheckBoxClicked(
        baseTipSnippetData: BTipSnippetData?,
        isChecked: Boolean
    ) {
        delegate.onBTipSnippetCheckBoxClicked(baseTipSnippetData, isChecked)
    }

    /**
     * Selecting a pill is forwarded only. The local amount stays unchanged.
     */
    override fun onBTipSnippetPillClicked(baseTipSnippetData: BTipSnippetData?, tipsData: ZTipPillViewData?) {
        delegate.onBTipSnippetPillClicked(baseTipSnippetData, tipsData)
    }

    /**
     * Resetting is forwarded only. The local amount is not cleared.
     */
    override fun onBTipSnippetResetClicked(baseTipSnippetData: BTipSnippetData?, resetButtonData: ButtonData?) {
        delegate.onBTipSnippetResetClicked(baseTipSnippetData, resetButtonData)
    }

    override fun onBTipSnippetToggleKeyboard(
        baseTipSnippetData: BTipSnippetData?,
        isKeyboardVisible: Boolean
    ) {
        delegate.onBTipSnippetToggleKeyboard(baseTipSnippetData, isKeyboardVisible)
    }

    override fun onBFooterSnippetV2Clicked(bFooterSnippetV2Data: BFooterSnippetV2Data?) {
        delegate.onBFooterSnippetV2Clicked(bFooterSnippetV2Data)
    }

    /**
     * The method name's spelling is part of the overridden interface and must match it.
     */
    override fun onBFooterTittleSuffixClicked(bFooterSnippetV2Data: BFooterSnippetV2Data?) {
        delegate.onBFooterTittleSuffixClicked(bFooterSnippetV2Data)
    }
}
