package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import android.animation.Animator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FetchApiActionData
import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.daldelia.quickdelivery.ui.screens.productListing.repo.AgeConsentRepository
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model for the age consent listing. It acts as its own
 * BaseCalvizoSnippetInteractionProvider, so snippets bound to it reach snippetInteractionProvider
 * through it. Every interaction override below forwards to that delegate, with the same arguments,
 * and adds no logic of its own. A new member on the interface needs the same one-line forward
 * here. Without it, that interaction would not reach the delegate.
 */
class AgeConsentViewModel(
    val repository: AgeConsentRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private var toFetchInitialData: Boolean = false
) : BaseRvDataHolderImpl<FetchApiResponseModel>(), BaseCalvizoSnippetInteractionProvider {

    // ── Backend Action API Call ─────────────────────────────────────────
    fun callBackendActionApi(fetchApiData: FetchApiActionData) {
        // The fetch runs on the IO dispatcher so the network call stays off the main thread. A
        // failure inside it goes to exceptionHandlerForLogger and is not rethrown to the caller.
        // In that case nothing is emitted, so collectors of fetchApiMutableFlow get no value for
        // the failed call.
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            // The repository passed in at construction is the data source for every backend
            // action. The fetched response goes out as it is, with no filtering or mapping here.
            val response = ApiActionFetcher.executeFetchApiAction(repository, fetchApiData)
            // The result reaches the screen through the shared flow, not through a return value.
            // Callers must collect fetchApiMutableFlow to see it. Each call launches its own
            // coroutine, so two calls made close together can emit in either order.
            fetchApiMutableFlow.emit(response)
        }
    }

    /**
     * The initial load is opt-in. With the default of false, calls from the base class or the
     * screen do nothing, and the list stays empty until data is set another way. The refresh and
     * showLoader flags are passed on unchanged only when loading is enabled.
     */
    override fun fetchInitialData(refresh: Boolean, showLoader: Boolean) {
        // Because toFetchInitialData is a var, its value is read on each call rather than fixed at
        // construction.
        if (toFetchInitialData) {
            super.fetchInitialData(refresh, showLoader)
        }
    }

    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun bImageTextSnippetType10ImageLoadingStatusChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType10ImageLoadingStatusChange(data)
    }

    override fun bImageTextSnippetType68BottomButtonClicked(data: BVImageTextSnippetType68Data?, actionType: Long?) {
        snippetInteractionProvider.bImageTextSnippetType68BottomButtonClicked(data, actionType)
    }

    override fun bImageTextSnippetType68Clicked(data: BVImageTextSnippetType68Data?, id: Long?) {
        snippetInteractionProvider.bImageTextSnippetType68Clicked(data, id)
    }

    override fun bImageTextSnippetType68ImageLoadingStatusChange(data: List<ActionItemData>?) {
        snippetInteractionProvider.bImageTextSnippetType68ImageLoadingStatusChange(data)
    }

    override fun bImageTextSnippetType68Stopped(data: BVImageTextSnippetType68Data?, id: Long?) {
        snippetInteractionProvider.bImageTextSnippetType68Stopped(data, id)
    }

    override fun blockRefresh(shouldBlock: Boolean) {
        snippetInteractionProvider.blockRefresh(shouldBlock)
    }

    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(data)
    }

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    /**
     * The answer about microphone permission comes from the delegate, so this view model holds no
     * permission state itself.
     */
    override fun checkIfMicrophonePermissionAllowed(): Boolean {
        return snippetInteractionProvider.checkIfMicrophonePermissionAllowed()
    }

    /**
     * Delegated like the other members. The return only passes through the delegate's Unit result.
     */
    override fun clearActivity() {
        return snippetInteractionProvider.clearActivity()
    }

    /**
     * The dropdown host and layout data are passed straight through. Loading the options and
     * putting them into the dropdown are left to the delegate.
     */
    override fun fetchOptionsData(parser: DropdownSnippetHost?, actionItemData: ZDropdownLayoutData?, useCase: String?) {
        snippetInteractionProvider.fetchOptionsData(parser, actionItemData, useCase)
    }

    /**
     * Actions and their tracking data are not inspected here, and null values reach the delegate
     * unchanged.
     */
    override fun fireAction(actionData: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionData, baseTrackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(data)
    }

    override fun handleButtonClickInteraction(clickActionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(clickActionItemData)
    }

    override fun handleClickAction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleClickAction(actionItemData)
    }

    override fun handleClickActionEvent(actionData: ActionItemData?) {
        snippetInteractionProvider.handleClickActionEvent(actionData)
    }

    override fun handleClickActionEvents(actions: List<ActionItemData?>?) {
        snippetInteractionProvider.handleClickActionEvents(actions)
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    override fun handleEmptyStateAction(data: CompoundButtonGroupSnippetDataType?) {
        snippetInteractionProvider.handleEmptyStateAction(data)
    }

    override fun handleFormField(fieldData: FormFieldData) {
        snippetInteractionProvider.handleFormField(fieldData)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    override fun handleInitActions(imageTextRatingSnippetDataV2: ImageTextRatingSnippetDataV2?) {
        snippetInteractionProvider.handleInitActions(imageTextRatingSnippetDataV2)
    }

    override fun handleInputFormField(data: InputFieldSnippetData?) {
        snippetInteractionProvider.handleInputFormField(data)
    }

    override fun handleKeyboardBackPressed(fieldData: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(fieldData)
    }

    override fun handleSelectionConfig(selectionConfig: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(selectionConfig)
    }

    override fun handleStepperFormField(baseProductCardData: BaseProductCardData?) {
        snippetInteractionProvider.handleStepperFormField(baseProductCardData)
    }

    override fun handleSubtitle1ClickAction(imageTextDataWithEventData: CompoundButtonDataTypeImageText?) {
        snippetInteractionProvider.handleSubtitle1ClickAction(imageTextDataWithEventData)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(clickItem: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(clickItem, data)
    }

    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    /**
     * The activity is handed to the delegate, so clearActivity should be called when that activity
     * goes away, to drop the reference.
     */
    override fun initActivity(fragmentActivity: FragmentActivity) {
        snippetInteractionProvider.initActivity(fragmentActivity)
    }

    /**
     * Whether the new radio button selection is allowed is decided by the delegate. Its answer is
     * returned unchanged.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(isSelected)
    }

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(data)
    }

    override fun onActionItem1Clicked(opt1: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(opt1)
    }

    override fun onActionItem2Clicked(opt2: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(opt2)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, updateSnippet: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, updateSnippet)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        snippetInteractionProvider.onActiveOrderSelected(activeOrder)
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

    override fun onAddressTagFieldFocussed(addressField: AddressField?) {
        snippetInteractionProvider.onAddressTagFieldFocussed(addressField)
    }

    override fun onAddressTagStateChanged(addressTag: AddressTag, shouldAdd: Boolean) {
        snippetInteractionProvider.onAddressTagStateChanged(addressTag, shouldAdd)
    }

    override fun onAddressTagTextChanged(addressTag: AddressTag, textData: String) {
        snippetInteractionProvider.onAddressTagTextChanged(addressTag, textData)
    }

    override fun onAddressTagTextCrossClicked(tag: String?, fieldId: String) {
        snippetInteractionProvider.onAddressTagTextCrossClicked(tag, fieldId)
    }

    /**
     * The four animation callbacks pass the carousel item and the Animator straight through. Any
     * per-item animation state is kept by the delegate.
     */
    override fun onAnimationCancel(indexingData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationCancel(indexingData, animation)
    }

    override fun onAnimationEnd(indexingData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationEnd(indexingData, animation)
    }

    override fun onAnimationRepeat(indexingData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationRepeat(indexingData, animation)
    }

    override fun onAnimationStart(indexingData: OfferCarouselItemSnippetData?, animation: Animator) {
        snippetInteractionProvider.onAnimationStart(indexingData, animation)
    }

    override fun onApplyToAllButtonClicked(index: Int?, data: PrintSetting?, changed: Boolean?) {
        snippetInteractionProvider.onApplyToAllButtonClicked(index, data, changed)
    }

    override fun onAudioPillCancelled(clickItem: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(clickItem)
    }

    override fun onAudioPillClick(locationAudioData: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(locationAudioData)
    }

    /**
     * The callback is passed on unchanged, so the delegate reports the result of the removal
     * through it.
     */
    override fun onAudioRemoved(
        data: DeliveryInstructionsV2Data?,
        locationAudioData: LocationAudioData?,
        apiCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onAudioRemoved(data, locationAudioData, apiCallback)
    }

    /**
     * The callback is passed on unchanged, so the delegate reports the result of the save through
     * it.
     */
    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        locationAudioData: LocationAudioData?,
        apiCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onAudioSaved(data, locationAudioData, apiCallback)
    }

    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextChanged(data)
    }

    override fun onAutoSizeEditTextFocusChanged(gainedAutoSizeEditTextFocus: Boolean, data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextFocusChanged(gainedAutoSizeEditTextFocus, data)
    }

    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {
        snippetInteractionProvider.onAutoSizeEditTextMaxLineLimitReached(data)
    }

    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) {
        snippetInteractionProvider.onBCarouselClicked(position, data)
    }

    override fun onBCarouselPageSelected(data: List<ActionItemData?>?) {
        snippetInteractionProvider.onBCarouselPageSelected(data)
    }

    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterSnippetV2Clicked(data)
    }

    override fun onBFooterTittleSuffixClicked(data: BFooterSnippetV2Data?) {
        snippetInteractionProvider.onBFooterTittleSuffixClicked(data)
    }

    /**
     * The form field, the action that fired and the list of changed data are forwarded together in
     * one call.
     */
    override fun onBFormFieldType2SnippetInteracted(
        formFieldDataType2: ReceiverFormFieldDataType2?,
        actionItemData: ActionItemData?,
        changedData: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onBFormFieldType2SnippetInteracted(formFieldDataType2, actionItemData, changedData)
    }

    override fun onBGActionButtonClicked(clickItem: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(clickItem)
    }

    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) {
        snippetInteractionProvider.onBIconTextCardSnippetClicked(data)
    }

}
