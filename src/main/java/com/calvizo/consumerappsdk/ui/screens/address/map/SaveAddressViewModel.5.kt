package com.calvizo.consumerappsdk.ui.screens.address.map

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateFormFieldSnippetType2
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite.ImageTextSnippetDataTypeHeaderLite
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeVerticalImageText.CompoundButtonDataTypeVerticalImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

/**
 * Screen-level handler for the save-address flow. Apart from form field type 2 interactions and
 * API errors, every snippet callback is forwarded unchanged to delegate, so behaviour for those
 * callbacks lives there rather than here. Only onFormFieldType2SnippetInteracted reads or writes
 * the radio button and form field state held in this class.
 */
class SaveAddressViewModel : BaseViewModel(), BaseCalvizoSnippetInteractionProvider {
    /**
     * Receives the full, ordered action list from a form field interaction, but only when the
     * selected radio button id has changed.
     */
    private val _updateSnippetActionLd: MutableLiveData<List<ActionItemData>>
    /**
     * Every forwarding override below passes its arguments through unchanged, nulls included, and
     * adds no checks of its own.
     */
    private val delegate: BaseCalvizoSnippetInteractionProvider
    /**
     * Holds the last radio button id computed by onFormFieldType2SnippetInteracted, and it starts
     * as null. It is internal and mutable, so code elsewhere in the module can change it. Doing so
     * alters whether the next interaction counts as a change in selection.
     */
    internal var selectedRadioButtonId: String? = null
    /**
     * Holds the form field from the most recent type 2 interaction. It is replaced on every call,
     * including with null, and is never merged with earlier values.
     */
    private var selectedFormFieldData: FormFieldDataType2? = null

    override fun onCompoundButtonNotifyMeClicked(text: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>?) {
        delegate.onCompoundButtonNotifyMeClicked(text, actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperDecrement(text: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        delegate.onCompoundButtonTypeVerticalImageTextStepperDecrement(text, actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrement(text: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        delegate.onCompoundButtonTypeVerticalImageTextStepperIncrement(text, actions)
    }

    override fun onCompoundButtonTypeVerticalImageTextStepperIncrementFail(text: CompoundButtonDataTypeVerticalImageText?, actions: List<ActionItemData>) {
        delegate.onCompoundButtonTypeVerticalImageTextStepperIncrementFail(text, actions)
    }

    /**
     * The eight arguments are forwarded in the same positional order. Any change to that order
     * must also match the order of the delegate's parameters.
     */
    override fun onConfigurationChanged(firstNumber: Int?, secondNumber: Int?, text: String?, printSetting: PrintSetting?, sectionType: String?, border: Border?, flag: Boolean?, meta: PrintMeta?) {
        delegate.onConfigurationChanged(firstNumber, secondNumber, text, printSetting, sectionType, border, flag, meta)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        delegate.onCopyTapped(data)
    }

    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        delegate.onCreditsCheckboxClicked(isChecked)
    }

    override fun onCrystalBottomContainerButtonClicked(data: CrystalSnippetDataType6?) {
        delegate.onCrystalBottomContainerButtonClicked(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, rating: CrystalSnippetDataType1?, position: Int) {
        delegate.onCrystalSnippet1RatingStarBarClicked(actionData, rating, position)
    }

    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, rating: CrystalSnippetDataType1?, position: Int) {
        delegate.onCrystalSnippet1RatingViewClicked(actionItemData, rating, position)
    }

    override fun onCrystalSnippet1RightIconClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippet1RightIconClicked(actionItemData)
    }

    override fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2FirstButtonClicked(data)
    }

    override fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2MidButtonClicked(data)
    }

    override fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onCrystalSnippetType2SecondButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(text: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6BottomButtonClicked(text)
    }

    override fun onCrystalSnippetType6Clicked(text: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6Clicked(text)
    }

    override fun onCrystalSnippetType6RightIcon2Clicked(text: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6RightIcon2Clicked(text)
    }

    override fun onCrystalSnippetType6RightItemClicked(actionItemData: ActionItemData?, secondaryActionsProvider: SecondaryActionsProvider?, text: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6RightItemClicked(actionItemData, secondaryActionsProvider, text)
    }

    override fun onCrystalSnippetV2Type2Clicked(text: CrystalSnippetDataType2?) {
        delegate.onCrystalSnippetV2Type2Clicked(text)
    }

    override fun onCrystalV2RightButtonClicked(text: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2RightButtonClicked(text)
    }

    override fun onCrystalV2Type1BottomButtonClicked(text: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2Type1BottomButtonClicked(text)
    }

    override fun onCrystalV2Type1Clicked(text: com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1?) {
        delegate.onCrystalV2Type1Clicked(text)
    }

    override fun onCustomButtonClicked(data: ActionItemData?, identifier: String?) {
        delegate.onCustomButtonClicked(data, identifier)
    }

    override fun onCustomStripClicked(data: CustomStripData?, identifier: String?) {
        delegate.onCustomStripClicked(data, identifier)
    }

    /**
     * sectionType is non-null here, unlike in onConfigurationChanged, and the argument order is
     * kept exactly as received with thirdNumber last.
     */
    override fun onDecrementClicked(firstNumber: Int?, secondNumber: Int?, text: String?, printSetting: PrintSetting?, sectionType: String, border: Border?, meta: PrintMeta?, thirdNumber: Int?) {
        delegate.onDecrementClicked(firstNumber, secondNumber, text, printSetting, sectionType, border, meta, thirdNumber)
    }

    override fun onDeleteButtonClicked(data: BImagePreviewSnippetData?) {
        delegate.onDeleteButtonClicked(data)
    }

    override fun onDeliveryInstructionButtonEdited(isEdited: Boolean) {
        delegate.onDeliveryInstructionButtonEdited(isEdited)
    }

    override fun onDeliveryInstructionSnippetExpandStateChange(isExpanded: Boolean) {
        delegate.onDeliveryInstructionSnippetExpandStateChange(isExpanded)
    }

    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    override fun onDisabledCompoundButtonClicked(text: CompoundButtonDataType?) {
        delegate.onDisabledCompoundButtonClicked(text)
    }

    override fun onDropdownItemClicked(formFieldData: FormFieldDataType2?, data: ActionItemData?) {
        delegate.onDropdownItemClicked(formFieldData, data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        delegate.onEditButtonClick(data)
    }

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        delegate.onEditButtonClicked(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        delegate.onErrorButtonClicked(buttonData)
    }

    override fun onErrorMain(requestType: ApiRequestType, error: Throwable?) {
        // The base class handler runs first, and the error overlay is set only after it returns.
        // The overlay content is derived from this error for the current screenType. A null error
        // is passed through to that call as it stands.
        super.onErrorMain(requestType, error)
        _loadingErrorOverlayDataType.l(
            LoadingErrorOverlayDataType.errorWithDefaults(
                screenType.curate(error)
            )
        )
    }

    override fun onExpandButtonClicked(data: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isExpanded: Boolean) {
        delegate.onExpandButtonClicked(data, playbackInfo, isExpanded)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(data)
    }

    override fun onFabSnippetClicked(data: FabSnippetData?) {
        delegate.onFabSnippetClicked(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(data)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {
        delegate.onFeedbackButtonClicked(data, position)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }

    override fun onFooterButtonClicked(data: CrystalMapSnippetData?) {
        delegate.onFooterButtonClicked(data)
    }

    override fun onFooterClicked(footer: ImageTextSnippetDataTypeFooter?) {
        delegate.onFooterClicked(footer)
    }

    /**
     * inputFieldText is non-null by its type, while formData and view may be null and are
     * forwarded as they are.
     */
    override fun onFormActionButtonClicked(formData: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        delegate.onFormActionButtonClicked(formData, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(isCleared: Boolean) {
        delegate.onFormFieldType2FocusClear(isCleared)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * @param selectedFormFieldData: formField that was interacted with
     * */
    override fun onFormFieldType2SnippetInteracted(
        selectedFormFieldData: FormFieldDataType2?,
        data: ActionItemData?,
        list: List<ActionItemData>?
    ) {
        // The interacted action followed by any further actions passed along with it
        val actions = arrayListOf<ActionItemData>()

        // The interacted action goes first and the extra actions follow in their given order. That
        // order decides which update action counts as the last one in the fold below. If both
        // arguments are null, actions is empty and the method still runs through with a null radio
        // button id.
        data?.let { actions.add(it) }
        list?.let { actions.addAll(it) }

        // Id of the selected radio button taken from the last UpdateFormFieldSnippetType2 action;
        // null if that action has no RadioButtonState with isSelected true
        val radioButtonId: String? = actions.fold(null as String?) { currentId, actionItemData ->
            val updateAction = actionItemData.actionData as? UpdateFormFieldSnippetType2
            if (updateAction != null) {
                // When several radio button states are marked selected, only the first of them
                // gives the id. A selected state whose checkBoxId is null also gives null.
                updateAction.radioButtonState?.firstOrNull { it.isSelected == true }?.checkBoxId
            } else {
                currentId
            }
        }

        // The full action list is handed to _updateSnippetActionLd only when the selected radio
        // button id differs from the one stored on the previous call. For example, a stored "a"
        // and a new "a" hand on nothing, while "a" then "b", or "a" then null, hand on the whole
        // list. Two nulls in a row also hand on nothing, so interactions that carry no radio
        // update never trigger it.
        if (selectedRadioButtonId != radioButtonId) {
            _updateSnippetActionLd.i(actions)
        }

        // These fields are written only after the comparison above. Storing radioButtonId first
        // would make the comparison always equal, so the list would never be handed on. Both
        // fields are overwritten on every call, even when nothing was handed on, and they may be
        // set to null.
        this.selectedFormFieldData = selectedFormFieldData
        selectedRadioButtonId = radioButtonId
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(
            root,
            textboxView,
            hasFocus
        )
    }

    override fun onFormFieldUpdated(formField: IFormValidatable?, value: Any?, isValid: Boolean?) {
        delegate.onFormFieldUpdated(formField, value, isValid)
    }

    override fun onFormSnippetEditTextHasFocus(formData: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(formData)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGameSnippetType1AssetClicked(actionItemData: ActionItemData?, view: View?) {
        delegate.onGameSnippetType1AssetClicked(actionItemData, view)
    }

    override fun onGameSnippetType2AssetClicked(actionItemData: ActionItemData?, view: View?) {
        delegate.onGameSnippetType2AssetClicked(actionItemData, view)
    }

    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        delegate.onGiftWrappingSnippetClick(data)
    }

    override fun onGridBottomBgClicked(data: GridContainerData?) {
        delegate.onGridBottomBgClicked(data)
    }

    override fun onGridContainerViewClicked(data: GridContainerData?) {
        delegate.onGridContainerViewClicked(data)
    }

    override fun onGridTopBgClicked(data: GridContainerData?) {
        delegate.onGridTopBgClicked(data)
    }

    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        delegate.onGroupImageSnippetClick(data)
    }

    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        delegate.onGroupImageV2SnippetClick(data)
    }

    override fun onHeaderClicked(data: ImageTextSnippetDataTypeHeaderLite?) {
        delegate.onHeaderClicked(data)
    }

    override fun onHeaderRightIcon2Clicked(data: ImageTextDataTypeHeader?, actionItemData: ActionItemData?) {
        delegate.onHeaderRightIcon2Clicked(data, actionItemData)
    }

    override fun onHeaderRightIconClicked(data: ImageTextDataTypeHeader?, actionItemData: ActionItemData?) {
        delegate.onHeaderRightIconClicked(data, actionItemData)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(text: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(text)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }

    override fun onHeaderTittleSuffixClicked(header: ImageTextDataTypeHeader?) {
        delegate.onHeaderTittleSuffixClicked(header)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4Clicked(data)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        delegate.onHeaderType4RightButtonClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(header: HeaderSnippetDataType5?) {
        delegate.onHeaderType5ShareButtonClicked(header)
    }

    override fun onHideFooter(identifier: String?) {
        delegate.onHideFooter(identifier)
    }

    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerBgClicked(data)
    }

    /**
     * position and previousPosition are forwarded as given, with no range or equality check made
     * here.
     */
    override fun onHorizontalContainerSnapPositionChange(position: Int, previousPosition: Int, data: BHorizontalContainerData?) {
        delegate.onHorizontalContainerSnapPositionChange(position, previousPosition, data)
    }

}
