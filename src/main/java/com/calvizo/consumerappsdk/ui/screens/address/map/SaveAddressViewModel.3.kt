package com.calvizo.consumerappsdk.ui.screens.address.map

import android.animation.Animator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.ActiveOrder
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.LocationTag
import com.calvizo.calvizoCommonsKit.models.TextField
import com.calvizo.calvizoCommonsKit.models.address.AddressTemplate
import com.calvizo.calvizoCommonsKit.models.address.FieldTemplate
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet.CartAddressStripSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippetV2.ImageTextRatingSnippetDataV2
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleData
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleType
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data

/**
 * Implements the snippet interaction contract itself for the address-tag and address-field
 * callbacks, and forwards every other callback unchanged to delegate.
 */
class SaveAddressViewModel : BaseViewModel(), BaseCalvizoSnippetInteractionProvider {

    private var poiIdentifierTag: String? = null
    private var selectedFieldTemplate: FieldTemplate? = null
    private var selectedFormFieldData: FormFieldDataType2? = null
    private var initialLocationTag: LocationTag? = null
    private var finalAddressTemplate: AddressTemplate? = null
    private val delegate: BaseCalvizoSnippetInteractionProvider = SnippetInteractionProvider(this)

    val toastMessageLd = MutableLiveData<String>()

    private val notifyTagSnippetChangeLd = MutableLiveData<Pair<LocationTag?, Boolean>>()

    private val _updateSnippetActionLd = MutableLiveData<List<ActionItemData>>()
    val updateSnippetActionLd: LiveData<List<ActionItemData>>
        get() = _updateSnippetActionLd

    val selectedTagText: String
        get() = initialLocationTag
            ?.tags
            ?.firstOrNull { it.isSelected == true }
            ?.tagText
            ?.text ?: AnalyticsDefaultValue.STRING.value

    override fun onAddressTagStateChanged(tag: AddressTag, isSelected: Boolean) {
        SafeAnalytics.logEventLegacy(
            hashMapOf(
                "event_name" to AnalyticsEvent.AddressTagSelected.event,
                "label" to tag.title,
                "prev_label" to selectedTagText
            )
        )
        // Captured before any tag or template state changes, so the radio selection of the form
        // that was on screen can be restored after the template switch.
        val previousFormFieldData = selectedFormFieldData
        if (isSelected) {
            initialLocationTag?.tags?.forEach {
                (it.tagText?.text == tag.identifier).apply {
                    it.isSelected = this
                }
            }
            // Runs before the early return below, so validity reflects the new tag even when the
            // template is not switched.
            updateFieldsValidity()
            // A field of the current template already holds text: only refresh the tag snippet
            val filledField = selectedFieldTemplate?.fields?.firstOrNull {
                !it.textfield?.value?.text.isNullOrBlank()
            }
            if (filledField != null) {
                // setValue is synchronous and must run on the main thread, unlike the postValue
                // used further down for the same LiveData.
                notifyTagSnippetChangeLd.setValue(Pair(initialLocationTag, false))
                return
            }

            // Read back from the tags just updated rather than taken from the tapped tag, so a
            // tapped identifier that matches no tag gives null here.
            val selectedTag = initialLocationTag?.tags?.firstOrNull { it.isSelected == true }

            // Null when no mapping matches the selected tag text. Null is then compared with and
            // may be stored as selectedTemplateId.
            val newTemplateId =
                finalAddressTemplate?.fieldTemplateMapping?.firstOrNull { it.fieldValue == selectedTag?.tagText?.text }?.templateId

            // Puts the updated tag state into the target template's first tag-carrying field, so
            // that template shows the current selection once it is rendered.
            finalAddressTemplate?.fieldTemplates?.firstOrNull { it.id == newTemplateId }
                ?.fields?.firstOrNull { it.locationTag != null }?.locationTag = initialLocationTag

            // Same template already active: only the tag snippet is refreshed. postValue delivers
            // on the main thread later, and when several posts arrive before delivery only the
            // last value is kept.
            if (finalAddressTemplate?.selectedTemplateId == newTemplateId) {
                notifyTagSnippetChangeLd.postValue(Pair(initialLocationTag, false))
            } else {
                finalAddressTemplate?.selectedTemplateId = newTemplateId

                if (finalAddressTemplate != null) {
                    // The value the previous form had recorded for its own id, looked up in its
                    // inputData map and used as the radio option to preselect.
                    val previousId = if (previousFormFieldData != null) {
                        previousFormFieldData.inputData?.get(previousFormFieldData.id)
                    } else null

                    previousFormFieldData
                        ?.inputFields
                        ?.forEach {
                            (it.formFieldData as? RadioButtonLayoutData)?.items?.forEach { radioButtonData ->
                                radioButtonData.isDefaultSelected = radioButtonData.id == previousId
                            }
                        }

                    // Rebuilds the address fields with the previous form data, so its restored
                    // radio selection survives the template change.
                    updateAddressFields(previousFormFieldData)
                }
            }
        }
    }

    override fun handleInputFormField(data: InputFieldSnippetData?) {
        delegate.handleInputFormField(data)
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        delegate.handleDropdownClick(data)
    }

    override fun handleClickActionEvent(data: ActionItemData?) {
        delegate.handleClickActionEvent(data)
    }

    override fun handleClickActionEvents(data: List<ActionItemData?>?) {
        delegate.handleClickActionEvents(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        delegate.onAudioPillCancelled(data)
    }

    override fun handleStepperFormField(data: BaseProductCardData?) {
        delegate.handleStepperFormField(data)
    }

    override fun handleEmptyStateAction(data: CompoundButtonGroupSnippetDataType?) {
        delegate.handleEmptyStateAction(data)
    }

    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    override fun onApplyToAllButtonClicked(quantity: Int?, defaultSetting: PrintSetting?, isLongPressed: Boolean?) {
        delegate.onApplyToAllButtonClicked(quantity, defaultSetting, isLongPressed)
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(hasVariableQuantityOption: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(hasVariableQuantityOption)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(data)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    override fun handleInitActions(data: ImageTextRatingSnippetDataV2?) {
        delegate.handleInitActions(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, type: ZV2ImageTextSnippetDataType27?) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(data, type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(type)
    }

    override fun onAnimationStart(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationStart(data, animation)
    }

    override fun onAnimationEnd(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationEnd(data, animation)
    }

    override fun onAnimationCancel(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationCancel(data, animation)
    }

    override fun onAnimationRepeat(data: OfferCarouselItemSnippetData?, animation: Animator) {
        delegate.onAnimationRepeat(data, animation)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(type)
    }

    override fun onAddressTagFieldFocussed(field: AddressField?) {
        // The tag field and plain address fields log focus under the same "text" action, so
        // analytics cannot tell them apart by action.
        trackAddressFieldClick(field?.identifier, "text")
    }

    override fun onAddressFieldFocussed(field: AddressField?) {
        trackAddressFieldClick(field?.identifier, "text")
    }

    override fun onAddressFieldCrossClicked(field: AddressField?) {
        trackAddressFieldClick(field?.identifier, "cross")
    }

    override fun onAddressFieldContactClicked(field: AddressField?) {
        trackAddressFieldClick(field?.identifier, "phone")
        // Sends a contacts permission rationale through the delegate. The rationale texts come
        // from string resources at tap time.
        handleClickActionEvent(
            ActionItemData(
                permissionRationaleData = PermissionRationaleData(
                    showRationale = true, permissionRationaleType = PermissionRationaleType.CONTACT,
                    errorText = ResourceUtils.getString(R.string.contacts_permission_title),
                    subtitleText = ResourceUtils.getString(R.string.contacts_permission_description),
                    deniedText = ResourceUtils.getString(R.string.contacts_permission_denied_description)
                )
            )
        )
    }

    override fun onAddressTagTextChanged(tag: AddressTag, value: String) {
        // Every tag whose text matches the identifier is updated, not only the first one.
        initialLocationTag?.tags?.forEach {
            if ((it.tagText?.text == tag.identifier)) {
                it.otherTextField?.let { otherTextField ->

                    val currentValue = otherTextField.value
                    // An existing TextData is changed in place so holders of that same object see
                    // the new text. A new TextData or TextField is created only when none exists.
                    if (currentValue != null) {
                        currentValue.setText(value)
                    } else {
                        otherTextField.value = TextData(value)
                    }
                } ?: run {
                    it.otherTextField = TextField(value = TextData(value))
                }
            }
        }
        // Runs even when no tag matched the identifier, so validity is recomputed after each
        // keystroke.
        updateFieldsValidity()
    }

    override fun onAddressTagTextCrossClicked(identifier: String?, text: String) {
        trackAddressFieldClick(identifier, "cross")
        initialLocationTag?.tags?.forEach {
            // Resets the selection to the tag whose text equals poiIdentifierTag. When no tag
            // matches, including a null poiIdentifierTag against tags with non-null text, no tag
            // is left selected.
            it.isSelected = it.tagText?.text == poiIdentifierTag
        }
        // The true flag separates this reset from the tag-selection refreshes, which send false.
        notifyTagSnippetChangeLd.setValue(Pair(initialLocationTag, true))
    }

    override fun handleFormField(formField: FormFieldData) {
        delegate.handleFormField(formField)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun handleSubtitle1ClickAction(text: CompoundButtonDataTypeImageText?) {
        delegate.handleSubtitle1ClickAction(text)
    }

    override fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        delegate.onActiveOrderSelected(activeOrder)
    }

    override fun onAddressChangeSelected(cartAddressData: CartAddressStripSnippetData?) {
        delegate.onAddressChangeSelected(cartAddressData)
    }

    override fun initActivity(activity: FragmentActivity) {
        delegate.initActivity(activity)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isFromForm: Boolean) {
        delegate.onActionItemClicked(actionItemData, isFromForm)
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        delegate.handleKeyboardBackPressed(formField)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        delegate.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        delegate.onActionItem2Clicked(data)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(data)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        delegate.handleClickAction(clickAction)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }
}
