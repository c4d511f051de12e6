/*
 * Sits between a personalized card snippet's child views and an outer interaction provider, and
 * implements the provider interface by delegation. Almost every callback is passed straight to
 * delegate with its arguments untouched. Any interface member not overridden here is forwarded the
 * same way by the by-clause. The three auto-size edit text callbacks are the exception: they call
 * only the snippet, handing it the current text length and limit, a text-updated signal or the
 * reached line count. The wrapper keeps no state beyond its two constructor references and imposes
 * no call order.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPagerData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.bIconTextCardSnippet.BIconTextCardSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3.BImageTextSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4.BImageTextSnippetType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6.BImageTextSnippetType6Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8.BImageTextSnippetType8Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9.BImageTextSnippetType9Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.ReceiverFormFieldDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2.BFooterSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data

// Forwards every interaction to the delegate; auto-size text edits also update the snippet's character counter.
class SnippetInteractionWrapper constructor(
    private val delegate: BaseCalvizoSnippetInteractionProvider,
    private val snippet: PersonalizedCardSnippet
) : BaseCalvizoSnippetInteractionProvider by delegate {

    /**
     * Audio pill taps and the other audio callbacks below are relayed unchanged, and none of them
     * touches the snippet property.
     */
    override fun onAudioPillClick(data: LocationAudioData?) = delegate.onAudioPillClick(data)

    /**
     * The ApiCallCallback is passed on as is and the wrapper never invokes it, so completing or
     * failing it is left entirely to the delegate.
     */
    override fun onAudioRemoved(data: DeliveryInstructionsV2Data?, audioData: LocationAudioData?, cb: ApiCallCallback?) =
        delegate.onAudioRemoved(data, audioData, cb)

    /**
     * Saving works like removal: the instructions data, the audio data and the callback reach the
     * delegate in the same order, null included.
     */
    override fun onAudioSaved(
        data: DeliveryInstructionsV2Data?,
        audioData: LocationAudioData?,
        cb: ApiCallCallback?
    ) = delegate.onAudioSaved(data, audioData, cb)

    /**
     * Returns whatever the delegate reports; the wrapper adds no permission check of its own.
     */
    override fun checkIfMicrophonePermissionAllowed() =
        delegate.checkIfMicrophonePermissionAllowed()

    /**
     * Cancelling a pill is relayed with the same ActionItemData, null included, and the snippet is
     * not told.
     */
    override fun onAudioPillCancelled(data: ActionItemData?) = delegate.onAudioPillCancelled(data)


    override fun handleClickActionEvent(data: ActionItemData?) = delegate.handleClickActionEvent(data)

    /**
     * Address field events (contact tap, focus and cross) carry the AddressField through
     * untouched, including null.
     */
    override fun onAddressFieldContactClicked(addressField: AddressField?) {
        delegate.onAddressFieldContactClicked(addressField)
    }

    override fun onAddressChangeSelected(data: CartAddressStripSnippetData?) {
        delegate.onAddressChangeSelected(data)
    }

    override fun onAddressTagFieldFocussed(addressField: AddressField?) {
        delegate.onAddressTagFieldFocussed(addressField)
    }

    override fun onAddressFieldCrossClicked(addressField: AddressField?) {
        delegate.onAddressFieldCrossClicked(addressField)
    }

    override fun onAddressFieldFocussed(addressField: AddressField?) {
        delegate.onAddressFieldFocussed(addressField)
    }

    /**
     * Tag edits pass both the tag and its new text; the wrapper does not compare, trim or validate
     * newTag.
     */
    override fun onAddressTagTextChanged(addressTag: AddressTag, newTag: String) {
        delegate.onAddressTagTextChanged(addressTag, newTag)
    }

    override fun onAddressTagStateChanged(addressTag: AddressTag, state: Boolean) {
        delegate.onAddressTagStateChanged(addressTag, state)
    }

    /**
     * prevTag may be null while currentTag may not, as the signature requires; both go on
     * unchanged.
     */
    override fun onAddressTagTextCrossClicked(prevTag: String?, currentTag: String) {
        delegate.onAddressTagTextCrossClicked(prevTag, currentTag)
    }

    /**
     * The action and its tracking data are forwarded together; the wrapper fires nothing itself.
     */
    override fun fireAction(clickAction: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        delegate.fireAction(clickAction, baseTrackingData)
    }

    override fun handleClickAction(clickAction: ActionItemData) = delegate.handleClickAction(clickAction)

    override fun handleClickActionEvents(list: List<ActionItemData>?) =
        delegate.handleClickActionEvents(list)

    /**
     * Refresh blocking is decided entirely by the delegate; the snippet is not informed when
     * shouldBlock changes.
     */
    override fun blockRefresh(shouldBlock: Boolean) = delegate.blockRefresh(shouldBlock)

    override fun onBGActionButtonClicked(data: ActionItemData?) =
        delegate.onBGActionButtonClicked(data)

    override fun onBCarouselPageSelected(actions: List<ActionItemData>?) =
        delegate.onBCarouselPageSelected(actions)

    /**
     * position is forwarded as received, with no bounds check against the carousel data.
     */
    override fun onBCarouselClicked(position: Int, data: BViewPagerData?) =
        delegate.onBCarouselClicked(position, data)

    override fun onBStoriesSnippetType1Clicked(list: List<ActionItemData>?) =
        delegate.onBStoriesSnippetType1Clicked(list)

    override fun onBFooterSnippetV2Clicked(data: BFooterSnippetV2Data?) =
        delegate.onBFooterSnippetV2Clicked(data)

    override fun onBFooterTittleSuffixClicked(data: BFooterSnippetV2Data?) =
        delegate.onBFooterTittleSuffixClicked(data)

    override fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?) =
        delegate.onBImageTextSnippetType9Clicked(data)

    override fun onBImageTextSnippetType8Clicked(data: BImageTextSnippetType8Data?) =
        delegate.onBImageTextSnippetType8Clicked(data)

    override fun onBImageTextSnippetType6Subtitle2Clicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6Subtitle2Clicked(data)

    override fun onBImageTextSnippetType6Clicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6Clicked(data)

    override fun onBImageTextSnippetType6RightIconClicked(data: BImageTextSnippetType6Data?) =
        delegate.onBImageTextSnippetType6RightIconClicked(data)

    override fun onBImageTextSnippetType3Clicked(data: BImageTextSnippetType3Data?) =
        delegate.onBImageTextSnippetType3Clicked(data)

    override fun onBImageTextSnippetType4Clicked(data: BImageTextSnippetType4Data?) =
        delegate.onBImageTextSnippetType4Clicked(data)

    override fun onBImageTextSnippetType5Clicked(data: BImageTextSnippetType5Data?) =
        delegate.onBImageTextSnippetType5Clicked(data)

    override fun onBImageTextSnippetType1Clicked(data: BImageTextSnippetType1Data?) =
        delegate.onBImageTextSnippetType1Clicked(data)

    /**
     * The tip snippet reset, pill, apply and checkbox events keep their paired arguments together,
     * so the delegate always receives the snippet data alongside the tapped element or flag.
     */
    override fun onBTipSnippetResetClicked(data: BTipSnippetData?, bData: ButtonData?) =
        delegate.onBTipSnippetResetClicked(data, bData)

    override fun onBTipSnippetPillClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) =
        delegate.onBTipSnippetPillClicked(data, pillData)

    override fun onBTipSnippetApplyClicked(data: BTipSnippetData?, pillData: ZTipPillViewData?) =
        delegate.onBTipSnippetApplyClicked(data, pillData)

    override fun onBTipSnippetCheckBoxClicked(data: BTipSnippetData?, isChecked: Boolean) =
        delegate.onBTipSnippetCheckBoxClicked(data, isChecked)


    override fun onBIconTextCardSnippetClicked(data: BIconTextCardSnippetData?) =
        delegate.onBIconTextCardSnippetClicked(data)


    /**
     * The three arguments keep their order: the form field, the triggering action, then a list
     * whose entries may themselves be null.
     */
    override fun onBFormFieldType2SnippetInteracted(
        formField: ReceiverFormFieldDataType2?,
        actionItemData: ActionItemData?,
        data: List<ActionItemData?>?
    ) = delegate.onBFormFieldType2SnippetInteracted(formField, actionItemData, data)

    /**
     * The page count, print setting and orientation flag are all nullable and reach the delegate
     * without any defaults filled in here.
     */
    override fun onApplyToAllButtonClicked(
        totalPages: Int?,
        action: PrintSetting?,
        orientation: Boolean?
    ) {
        delegate.onApplyToAllButtonClicked(totalPages, action, orientation)
    }

    /**
     * The counter is updated before onTextUpdated runs, and the delegate is not called. The length
     * comes from data.text.text, so typing "hello" with maxTextLength 50 yields
     * updateCharacterCount(5, 50). If data or either text level is null, the length passed is
     * null.
     */
    override fun onAutoSizeEditTextChanged(data: AutoSizeEditTextData?) {
        snippet.updateCharacterCount(data?.text?.text?.length, data?.maxTextLength)
        snippet.onTextUpdated()
    }

    override fun onAutoSizeEditTextFocusChanged(hasFocus: Boolean, data: AutoSizeEditTextData?) {
        // Only gaining focus refreshes the counter, using the same length and limit as a text
        // change. Losing focus does nothing, and the delegate is not told in either case.
        if (hasFocus) {
            snippet.updateCharacterCount(data?.text?.text?.length, data?.maxTextLength)
        }
    }

    override fun onAutoSizeEditTextMaxLineLimitReached(data: AutoSizeEditTextData?) {
        // The reached line count goes to the snippet alone; a null data passes null lines.
        snippet.onMaxLineLimitReached(data?.lines)
    }

    /**
     * Forwards to the delegate's member of the same name, with the selected snippet id as given.
     */
    override fun bImageTextSnippetType68BottomButtonClicked(
        data: BVImageTextSnippetType68Data?,
        selectSnippetId: Long?
    ) = delegate.bImageTextSnippetType68BottomButtonClicked(data, selectSnippetId)

    /**
     * Image loading status for type 10, and for type 68 below, is reported as a list of actions
     * and forwarded without filtering.
     */
    override fun bImageTextSnippetType10ImageLoadingStatusChange(list: List<ActionItemData>?) =
        delegate.bImageTextSnippetType10ImageLoadingStatusChange(list)

    override fun bImageTextSnippetType68ImageLoadingStatusChange(list: List<ActionItemData>?) =
        delegate.bImageTextSnippetType68ImageLoadingStatusChange(list)

    /**
     * snippetId, like the one passed to the stop callback below, is passed through even when null,
     * with no lookup or check here.
     */
    override fun bImageTextSnippetType68Clicked(
        data: BVImageTextSnippetType68Data?,
        snippetId: Long?
    ) = delegate.bImageTextSnippetType68Clicked(data, snippetId)

    override fun bImageTextSnippetType68Stopped(
        data: BVImageTextSnippetType68Data?,
        snippetId: Long?
    ) = delegate.bImageTextSnippetType68Stopped(data, snippetId)

    /**
     * Intentionally empty: offer carousel item clicks stop here and never reach the delegate or
     * the snippet. No provider member has this name, so it overrides nothing.
     */
    fun onOfferCarouselItemSnippetClicked(data: ActionItemData?) {}

    /**
     * Subtitle taps on an image-text compound button item are forwarded with the item data
     * unchanged.
     */
    override fun handleSubtitle1ClickAction(text: CompoundButtonDataTypeImageText?) =
        delegate.handleSubtitle1ClickAction(text)
    /**
     * The selection config data for type 67 goes to the delegate as received; the wrapper keeps no
     * record of what is selected.
     */
    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) =
        delegate.handleSelectionConfig(data)

    /**
     * This override and the next keep their capitalized names because an override must match the
     * interface member it replaces.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) =
        delegate.OnImageTextSnippet13RightIconClicked(data)

    /**
     * Takes non-null data, unlike most callbacks here, so the delegate never receives null through
     * this path.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) =
        delegate.OnImageTextSnippetClicked13(data)

    /**
     * The empty-state action receives the whole compound button group data, null included.
     */
    override fun handleEmptyStateAction(atomCardData: CompoundButtonGroupSnippetDataType?) =
        delegate.handleEmptyStateAction(atomCardData)

    /**
     * Stepper changes arrive as product card data and are not applied to the snippet here.
     */
    override fun handleStepperFormField(data: BaseProductCardData?) =
        delegate.handleStepperFormField(data)

    override fun handleDropdownClick(data: ActionItemData?) = delegate.handleDropdownClick(data)

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) =
        delegate.handleImageTextType14V2Clickaction(data)

    /**
     * handleFormField and handleKeyboardBackPressed both take non-null FormFieldData and forward
     * it unchanged.
     */
    override fun handleFormField(formField: FormFieldData) =
        delegate.handleFormField(formField)

    /**
     * The enable flag for the bottom button is not stored here, so repeated calls with the same
     * value all reach the delegate.
     */
    override fun changeZInputType4BottomButtonState(shouldEnable: Boolean) =
        delegate.changeZInputType4BottomButtonState(shouldEnable)


    override fun handleKeyboardBackPressed(formField: FormFieldData) =
        delegate.handleKeyboardBackPressed(formField)

    override fun handleInputFormField(inputFieldSnippetData: InputFieldSnippetData?) =
        delegate.handleInputFormField(inputFieldSnippetData)

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) =
        delegate.onActionSnippetType3ButtonClick(data)

    /**
     * The parameter is named it, so inside this override it refers to that ActionItemData and not
     * to a lambda's implicit argument.
     */
    override fun onActionItemClicked(it: ActionItemData, isNative: Boolean) {
        delegate.onActionItemClicked(it,isNative)
    }

    /**
     * Init actions for the rating snippet are forwarded without being run or checked here.
     */
    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        delegate.handleInitActions(data)
    }
    /**
     * Cancelling and fetching dropdown options both pass through; the wrapper starts or cancels
     * nothing itself.
     */
    override fun cancelFetchOptionsData(data: ApiCallActionData?) = delegate.cancelFetchOptionsData(data)
    /**
     * The parameter snippet shadows the class property, so here snippet is the DropdownSnippetHost
     * argument and the personalized card snippet is not involved.
     */
    override fun fetchOptionsData(snippet: DropdownSnippetHost?, data: ZDropdownLayoutData?,s:String?) = delegate.fetchOptionsData(snippet,data,s)

    /**
     * The click action and the type 27 data are forwarded in the same order, each possibly null.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?
    ) = delegate.handleZV2ImageTextSnippetType27ViewClick(clickAction, data)

    /**
     * Type 16 taps are the last explicit forward; any member not overridden in this class still
     * reaches delegate through the by-clause.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) =
        delegate.handleV2ImageTextSnippetType16Tap(data)

}
