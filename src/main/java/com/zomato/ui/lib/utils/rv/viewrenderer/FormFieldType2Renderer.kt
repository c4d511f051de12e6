/*
 * Renders FormFieldDataType2 items through ZFormFieldType2VH and applies partial updates that
 * arrive as FormFieldInteraction2 payloads. Each payload branch follows the same path. It casts
 * the holder's itemView to ZFormFieldType2VH, walks currentData.inputFields, and matches a field
 * by a case-sensitive id, mostly together with its type string. It then changes the field's data
 * object, the child view found through viewIdsByFieldId, or both. A null holder, or a view that is
 * not a ZFormFieldType2VH, makes a branch do nothing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.PhoneNumberDataStateInfo
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TaskRunnable
import com.zomato.ui.lib.snippets.PhoneNumberEditView

/**
 * The interaction is passed to every view holder this renderer creates, so all holders report to
 * the same listener.
 */
class FormFieldType2Renderer(
    private val interaction: ZFormFieldType2VH.FormFieldType2Interaction
) : SnippetRenderer<FormFieldDataType2>(
    FormFieldDataType2::class.java
) {

    /**
     * Each call builds a fresh ZFormFieldType2VH and passes that same view object as both
     * arguments of DataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FormFieldDataType2> {
        val view = ZFormFieldType2VH(context = parent.context, interaction = interaction)
        // Full width and content height, so the form's height follows its fields.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(item: FormFieldDataType2, holder: DataViewHolder<FormFieldDataType2>?, payloads: MutableList<Any>) {
        // super runs before the payload loop, so whatever it applies comes before these
        // field-level updates.
        super.bindPayloads(item, holder, payloads)
        // Payloads are applied in list order. A payload of any other type falls through the when
        // and is ignored.
        payloads.forEach { payload ->
            when (payload) {
                is FormFieldInteraction2.ContactPrefill -> {
                    val itemView = holder?.itemView
                    // Becomes true once any field matches by type and id, even if the data cast or
                    // the view lookup then yields null.
                    var didEntryWork = false
                    (itemView as? ZFormFieldType2VH)?.let {
                        // first is the name and second is the phone number, going by which field
                        // each one is written into.
                        val contactDetails = payload.contactDetails
                        val viewIdToFieldId = it.viewIdsByFieldId

                        val formData = it.currentData

                        val phoneKey = "phone_number"
                        formData?.inputFields?.forEach { formField ->
                            val fieldType = formField.type
                            // Null when the field has no mapped view, in which case only the data
                            // object is updated.
                            val viewId = viewIdToFieldId?.get(formField.id)

                            when {
                                (fieldType == phoneKey && formField.id.equals(payload.phoneFieldId, ignoreCase = false)) -> {
                                    val phoneData = (formField.formFieldData as? PhoneNumberData)
                                    phoneData?.value = TextData(contactDetails.second)
                                    // The phone view's inner ZTextInputField with id edit_text
                                    // receives the number. setText replaces whatever the user had
                                    // typed.
                                    viewId?.let { id -> it.findViewById<PhoneNumberEditView>(id) }
                                        ?.findViewById<ZTextInputField>(R.id.edit_text)?.editText
                                        ?.setText(SpannableStringBuilder(contactDetails.second))
                                    didEntryWork = true
                                }

                                (formField.type == "textbox" || formField.type == "multi_line_textfield") &&
                                        formField.id.equals(payload.nameFieldId, ignoreCase = false) -> {
                                    val textBoxData = (formField.formFieldData as? TextFieldData)
                                    textBoxData?.text = TextData(contactDetails.first)
                                    viewId?.let { id -> it.findViewById<TextBoxSnippet>(id) }
                                        ?.findViewById<ZTextInputField>(R.id.edit_text)?.editText
                                        ?.setText(SpannableStringBuilder(contactDetails.first))
                                    didEntryWork = true
                                }
                            }
                        }

                        // The listener is called once per ContactPrefill payload, not once per
                        // field. It gets the whole form data, with both other arguments null.
                        if (didEntryWork)
                            it.interaction?.onFormFieldType2SnippetInteracted(it.currentData, null, null)
                    }
                }

                is FormFieldInteraction2.ValidateFields -> {
                    val itemView = holder?.itemView
                    (itemView as? ZFormFieldType2VH)?.let {
                        // With shouldValidate false, checks still run and phone errors are still
                        // shown, but no field takes focus and allValid ends every field as true.
                        val shouldValidate = payload.shouldValidate
                        val viewIdToFieldId = it.viewIdsByFieldId

                        val formData = it.currentData
                        // Set back to true by every visible field that does not take the focus
                        var allValid = true

                        val textboxKey = "textbox"
                        val multiTextboxKey = "multi_line_textfield"
                        val phoneKey = "phone_number"
                        // Fields are checked in list order. Example: textboxes A and B both fail,
                        // one after the other. A takes focus and sets allValid to false, so B
                        // skips its check and resets allValid to true, which leaves a later
                        // failing field C free to take focus too.
                        formData?.inputFields?.forEach { formField ->
                            val fieldType = formField.type
                            val viewId = viewIdToFieldId?.get(formField.id)

                            when {
                                (fieldType == textboxKey || fieldType == multiTextboxKey) && formField.isHidden == false -> {
                                    val textBox = viewId?.let { id -> it.findViewById<TextBoxSnippet>(id) }
                                    // validate() runs only while allValid is true, because of
                                    // short-circuit evaluation, and a true result is what moves
                                    // focus here. shouldValidate is tested last, so validate()
                                    // still runs when it is false.
                                    if (allValid && textBox?.validate() == true && shouldValidate) {
                                        allValid = false
                                        // Moves focus to this textbox through the delayed focus
                                        // call of TextBoxSnippet.
                                        textBox?.postFocusDelayed()
                                    } else {
                                        // Reached when the textbox passes, when its view is
                                        // missing, when shouldValidate is false, or when the
                                        // previous field had just taken focus.
                                        allValid = true
                                    }
                                }

                                fieldType == phoneKey && formField.isHidden == false -> {
                                    val phoneInput = viewId?.let { id -> it.findViewById<PhoneNumberEditView>(id) }
                                    // The number is checked only while allValid is true and the
                                    // view exists. Otherwise it counts as valid and its error
                                    // state is left as it was.
                                    val numberInvalid = if (allValid && phoneInput != null) {
                                        // The regex and the text come from the view's own data,
                                        // not from formField.formFieldData.
                                        val rx = (phoneInput.data?.validationRegex)
                                        if (rx != null) {
                                            // A missing value is checked as an empty string.
                                            val text = (phoneInput.data?.value?.text).orEmpty()
                                            // isValidInput is given an Editable built from the
                                            // stored value, not the live edit text.
                                            if (PhoneNumberEditView.isValidInput(
                                                    rx,
                                                    Editable.Factory.getInstance().newEditable(text)
                                                )
                                            ) {
                                                phoneInput.hideError()
                                                false
                                            } else {
                                                phoneInput.showErrorText(phoneInput.data?.errorText)
                                                true
                                            }
                                        } else {
                                            // With no validation regex, the number is always
                                            // treated as invalid and the error text is shown.
                                            phoneInput.showErrorText(phoneInput.data?.errorText)
                                            true
                                        }
                                    } else {
                                        false
                                    }

                                    // The error was already shown above. shouldValidate only
                                    // decides whether focus moves and allValid is cleared.
                                    if (numberInvalid && shouldValidate) {
                                        allValid = false

                                        // The same TaskRunnable(view, 6) post with a 500 ms delay
                                        // is used by FocusField for phone fields.
                                        phoneInput?.let { view ->
                                            view.postDelayed(TaskRunnable(view, 6), 500L)
                                        }
                                    } else {
                                        allValid = true
                                    }
                                }
                            }
                        }
                    }
                }

                is FormFieldInteraction2.VisibilityChange -> {
                    val itemView = holder?.itemView
                    (itemView as? ZFormFieldType2VH)?.let {
                        val inputFieldId = payload.fieldId
                        // Only the first field with this id is used. An unknown id leaves
                        // fieldData null, and the branch does nothing.
                        val fieldData = it.currentData?.inputFields?.find { field ->
                            field.id.equals(inputFieldId, ignoreCase = false)
                        }
                        val viewIdToFieldId = it.viewIdsByFieldId
                        val viewId = fieldData?.let { field -> viewIdToFieldId?.get(field.id) }
                        // The view is looked up as a TextBoxSnippet whatever the field's type.
                        val viewById = viewId?.let { id -> it.findViewById<TextBoxSnippet>(id) }
                        // visible true shows the progress bar and hides the side button; false
                        // swaps them back.
                        viewById?.progressBar?.visibility = if (payload.visible) View.VISIBLE else View.GONE
                        viewById?.sideButton?.visibility = if (payload.visible) View.GONE else View.VISIBLE
                    }
                }

                is FormFieldInteraction2.SetTextValues -> {
                    val itemView = holder?.itemView
                    (itemView as? ZFormFieldType2VH)?.let {
                        val inputFieldId = payload.fieldId
                        val dataMap = payload.dataMap

                        val formData = it.currentData

                        val textboxKey = "textbox"
                        val multiTextboxKey = "multi_line_textfield"
                        // Every textbox-type field with the matching id is updated, not only the
                        // first.
                        formData?.inputFields?.forEach { formField ->
                            val fieldType = formField.type

                            when {
                                (fieldType == textboxKey || fieldType == multiTextboxKey) &&
                                        formField.id.equals(inputFieldId, ignoreCase = false) -> {
                                    val textBoxData = (formField.formFieldData as? TextFieldData)
                                    // A fieldId missing from dataMap gives null. That null is
                                    // stored as the text, and the edit text gets an empty string.
                                    textBoxData?.text = TextData(dataMap[inputFieldId])
                                    val viewId = it.viewIdsByFieldId?.get(formField.id)

                                    // Mirrors the data change into the edit text. A field with no
                                    // mapped view only has its data updated.
                                    viewId?.let { id -> it.findViewById<TextBoxSnippet>(id) }
                                        ?.findViewById<ZTextInputField>(R.id.edit_text)?.editText
                                        ?.setText(SpannableStringBuilder(dataMap[inputFieldId].orEmpty()))
                                }
                            }
                        }
                    }
                }

                is FormFieldInteraction2.CountryCodeChange -> {
                    val itemView = holder?.itemView
                    (itemView as? ZFormFieldType2VH)?.let {
                        val fieldId: String? = payload.fieldId
                        val servedData: SelectCountryCodeActionResultData = payload.countryData

                        val formData: FormFieldDataType2? = it.currentData

                        formData?.inputFields?.forEach { formField ->
                            val fieldType = formField.type

                            when {
                                // Phone fields match by id. The flag URL and ISD code are first
                                // stored on the field's data in currentData.
                                fieldType == "phone_number" &&
                                        formField.id.equals(fieldId, ignoreCase = false) -> {
                                    (formField.formFieldData as? PhoneNumberData)?.apply {
                                        countryFlagUrl = servedData.countryFlagUrl
                                        countryIsdCode = servedData.countryIsdCode
                                    }

                                    val viewId = it.viewIdsByFieldId?.get(formField.id)

                                    // The same values are then written onto the view's own data,
                                    // which also carries the request object and the inputData map.
                                    viewId?.let { id -> it.findViewById<PhoneNumberEditView>(id) }?.apply {
                                        // requestObject is created first so that the
                                        // countryIsdCode assignment below is not skipped by the
                                        // safe call.
                                        if (data?.requestObject == null) {
                                            data?.requestObject = PhoneNumberDataStateInfo()
                                        }
                                        data?.countryIsdCode = servedData.countryIsdCode
                                        data?.countryFlagUrl = servedData.countryFlagUrl
                                        data?.requestObject?.countryIsdCode = data?.countryIsdCode
                                        // inputData keeps the ISD code under the key
                                        // country_isd_code, so both it and requestObject hold the
                                        // new code.
                                        data?.inputData?.put("country_isd_code", data?.countryIsdCode)
                                        // Runs after all data fields are set, so the shown prefix
                                        // reflects the new ISD code.
                                        updateCountryPrefix()
                                    }
                                }
                            }
                        }
                    }
                }

                is FormFieldInteraction2.UpdateSnippet -> {
                    val itemView = holder?.itemView
                    (itemView as? ZFormFieldType2VH)?.let {
                        val actionData = payload.actionData

                        // focusChange false clears focus and rewrites text in place. true or null
                        // instead re-runs setData on the whole view.
                        val inputChange = payload.focusChange

                        if (inputChange == false)
                            try {
                                // Only direct children of inputFieldsLayout that are
                                // TextBoxSnippet lose focus. Any Throwable is logged and the
                                // update carries on.
                                for (i in 0 until (it.inputFieldsLayout?.childCount ?: 0)) {
                                    (it.inputFieldsLayout?.getChildAt(i) as? TextBoxSnippet)?.clearFocus()
                                }
                            } catch (e: Throwable) {
                                AtomicLibInit.logException(e)
                            }

                        var tempText: String? = null

                        // Null when actionData, its data or snippetData is missing or not a
                        // FormFieldDataType2. In that case the title and subtitle below are set to
                        // null and the loop does nothing.
                        val newFormData = actionData?.data?.snippetData as? FormFieldDataType2

                        // The current title is replaced, not merged, so a missing new title clears
                        // it.
                        it.currentData?.bottomContainerData?.titleData =
                                newFormData?.bottomContainerData?.titleData

                        val newTitleData = newFormData?.bottomContainerData?.titleData

                        // Built from the new title data and shown on bottomTitleView at once,
                        // whichever path follows.
                        val titleData = ZTextData.create(23, newTitleData, textColorResId = R.color.sushi_grey_600)

                        it.bottomTitleView.setZTextData(titleData)

                        // Subtitle data is only copied here; the visible subtitle is set through
                        // setBottomSubtitle below.
                        it.currentData?.bottomContainerData?.subtitleData =
                            newFormData?.bottomContainerData?.subtitleData

                        // Both take the values of later matching fields in
                        // newFormData.inputFields. Example: a textbox followed by a phone field
                        // leaves updatedSubText from the textbox and updatedFieldId from the phone
                        // field.
                        var updatedSubText = ""
                        var updatedFieldId = ""
                        newFormData?.inputFields?.forEach { formField ->
                            when (formField.type) {
                                "textbox", "multi_line_textfield" -> {
                                    // The text comes from the current form's field with the same
                                    // id, not from the new data, so what is already entered is
                                    // kept.
                                    updatedSubText =
                                        ((it.currentData?.inputFields?.find { field ->
                                            field.id.equals(formField.id, ignoreCase = false)
                                        })?.formFieldData as? TextFieldData)?.text?.text.toString()

                                    updatedFieldId = (formField.formFieldData as? TextFieldData)?.id.toString()

                                    // With focus cleared above, the entered text is written back
                                    // into each visible matching textbox without firing its text
                                    // watcher.
                                    if (inputChange == false) {
                                        it.currentData?.inputFields?.forEach { field ->
                                            if (field.type == "textbox" || field.type == "multi_line_textfield") {
                                                if (field.isHidden == false && field.id.equals(updatedFieldId, ignoreCase = false)) {
                                                    val viewById = it.viewIdsByFieldId?.get(field.id)?.let { id ->
                                                        it.findViewById<TextBoxSnippet>(id)
                                                    }
                                                    viewById?.setTextWithoutWatcher(updatedSubText)
                                                }
                                            }
                                        }
                                    }

                                    // Every textbox or phone field overwrites tempText, so a later
                                    // field with no initial error text clears an earlier one.
                                    tempText = (formField.formFieldData as? TextFieldData)?.initialErrorText?.text
                                }

                                "phone_number" -> {
                                    tempText =
                                        (formField.formFieldData as? PhoneNumberData)?.initialErrorText?.text
                                    updatedFieldId = ((formField.formFieldData as? PhoneNumberData)?.id).toString()
                                }
                            }
                        }

                        if (inputChange != false) {
                            // Set before setData rebinds the view from currentData, which by now
                            // holds the new title and subtitle data.
                            it.currentData?.shouldNotifyFocusChange = false
                            it.setData(it.currentData)
                        }

                        // Runs in both paths and after any rebind, so this subtitle is the last
                        // one applied.
                        it.setBottomSubtitle(updatedSubText, updatedFieldId)

                        // The initial error text is shown on the field with updatedFieldId only
                        // when it is non-empty.
                        if (!tempText.isNullOrEmpty())
                            it.setFieldText(updatedFieldId, tempText)
                    }
                }

                is FormFieldInteraction2.ShowError -> {
                    val itemView = holder?.itemView
                    (itemView as? ZFormFieldType2VH)?.let {
                        val error: String? = payload.errorText
                        // The local named errorText holds the field id. setFieldText takes the id
                        // first and the message second.
                        val errorText = payload.fieldId
                        it.setFieldText(errorText, error)
                    }
                }

                is FormFieldInteraction2.FocusField -> {
                    val itemView = holder?.itemView
                    (itemView as? ZFormFieldType2VH)?.let {
                        val inputFieldId = payload.fieldId ?: ""
                        val fieldData = it.currentData?.inputFields?.find { field ->
                            field.id.equals(inputFieldId, ignoreCase = false)
                        }

                        val type = fieldData?.type

                        // Only the textbox, multi_line_textfield and phone_number types get focus;
                        // other types and unknown ids do nothing.
                        if (type != null) {
                            val viewId = it.viewIdsByFieldId?.get(fieldData?.id)
                            when (type) {
                                "textbox",
                                "multi_line_textfield" -> {
                                    // Textboxes take focus through their own delayed focus call.
                                    val viewById = viewId?.let { id -> it.findViewById<TextBoxSnippet>(id) }
                                    viewById?.let {
                                        viewById.postFocusDelayed()
                                    }
                                }

                                "phone_number" -> {
                                    // Phone views use the same delayed TaskRunnable post as
                                    // ValidateFields.
                                    val viewById = viewId?.let { id -> it.findViewById<PhoneNumberEditView>(id) }
                                    viewById?.let { view ->
                                        view.postDelayed(TaskRunnable(view, 6), 500L)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Payload types that bindPayloads handles. Most name their target field by id and carry only
     * what that update needs.
     */
    sealed class FormFieldInteraction2 {
        /**
         * shouldValidate defaults to true, so a plain ValidateFields both checks the fields and
         * moves focus to a failing one.
         */
        class ValidateFields(flag: Boolean, val shouldValidate: Boolean = true) : FormFieldInteraction2()

        class FocusField(val fieldId: String?) : FormFieldInteraction2()

        class ShowError(val errorText: String?, val fieldId: String?) : FormFieldInteraction2()

        /**
         * visible true shows the textbox's progress bar and hides its side button.
         */
        class VisibilityChange(val fieldId: String?, val visible: Boolean) : FormFieldInteraction2()

        class CountryCodeChange(val fieldId: String?, val countryData: SelectCountryCodeActionResultData) :
            FormFieldInteraction2()

        /**
         * The pair is read as name first and phone number second. phoneFieldId and nameFieldId
         * pick the fields that receive each value.
         */
        class ContactPrefill(
            val contactDetails: Pair<String, String>,
            val phoneFieldId: String?,
            val nameFieldId: String?
        ) : FormFieldInteraction2()

        /**
         * focusChange false keeps the view and rewrites text in place; true or null leads to a
         * full setData.
         */
        class UpdateSnippet(val actionData: UpdateSnippetActionData?, val focusChange: Boolean?) :
            FormFieldInteraction2()

        /**
         * dataMap is read with fieldId as the key, so only that one entry is used.
         */
        class SetTextValues(val fieldId: String?, val dataMap: Map<String, String>) :
            FormFieldInteraction2()
    }
}
