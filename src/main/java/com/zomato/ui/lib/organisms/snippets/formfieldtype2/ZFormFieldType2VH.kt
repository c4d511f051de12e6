/*
 * A LinearLayout form view that inflates a fixed layout and, on each setData call, builds one
 * child view per input field (text boxes, a checkbox, dropdowns, a radio group, a phone number
 * editor, a multi-checkbox list) inside the input container. Every built child gets a generated
 * view id, stored both in addedViewIds and in viewIdsByFieldId under its field id. Later calls
 * such as applyActionFieldVisibility and setFieldText find views through that map, so they only
 * act after setData has built them. The validation helpers never read views: they walk
 * currentData's inputFields and combine each field data's flags into the form-level isValid and
 * allMandatoryFieldsFilled. Changes are reported outward through FormFieldType2Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2.FormFieldTitleUpdater
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonLayout
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSearchSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectionDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.PhoneNumberEditView
import com.zomato.ui.lib.utils.rv.viewrenderer.FormCheckboxRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

/**
 * Form view that turns a FormFieldDataType2 into a column or row of input snippets. The
 * interaction passed here is also used by the per-field interaction objects that receive this
 * view.
 */
class ZFormFieldType2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: FormFieldType2Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<FormFieldDataType2> {

    companion object {
        /**
         * Zero value kept on the companion.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Page-side spacing in pixels, used as the radius for every corner of the bordered container.
     */
    private val cornerRadiusValueMini = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context).toFloat()
    private val cornerRadius = resources.getDimension(R.dimen.dimen_18)
    /**
     * Eight equal entries, in the layout of an x/y radius pair for each of four corners, so all
     * corners round alike.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadiusValueMini,
        cornerRadiusValueMini,
        cornerRadiusValueMini,
        cornerRadiusValueMini,
        cornerRadiusValueMini,
        cornerRadiusValueMini,
        cornerRadiusValueMini,
        cornerRadiusValueMini
    )
    val defaultId: String = "no_id"

    /**
     * Ids of child views this view has added; setData looks up and removes the views with these
     * ids before rebuilding.
     */
    private val addedViewIds = arrayListOf<Int>()
    /**
     * Maps a field data id to the generated view id of its snippet, so a field can be found from
     * its id alone. Keys can be null when the data or its id is null; a later field with the same
     * key replaces the earlier entry. setData clears the map before rebuilding.
     */
    val viewIdsByFieldId = hashMapOf<String?, Int>()
    /**
     * The last data given to setData, read by every validation and visibility helper; it is null
     * until setData runs and after setData(null).
     */
    var currentData: FormFieldDataType2? = null
        private set

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this inflate
        // must come before the findViewById properties below or they would all resolve to null.
        inflate(context, R.layout.layout_formfield_snippet_type_2, this)
    }

    /**
     * The lookups are nullable, which is why the rest of the class reaches these views through
     * safe calls.
     */
    private val rootLayout =
        findViewById<LinearLayout>(R.id.root)
    val inputFieldsLayout =
        findViewById<LinearLayout>(R.id.input_fields)
    private val titleView =
        findViewById<ZTextView>(R.id.title)
    private val subtitleView =
        findViewById<ZTextView>(R.id.subtitle)
    private val headerTitleView =
        findViewById<ZTextView>(R.id.header_title)

    private val titleSubtitleContainer =
        findViewById<LinearLayout>(R.id.title_subtitle_container)

    private val bottomSubtitleView =
        findViewById<ZTextView>(R.id.bottom_subtitle)

    val bottomTitleView =
        findViewById<ZTextView>(R.id.bottom_title)

    init {
        // Default padding of page-side spacing on all four sides; setData may replace it from
        // spacing or layout config.
        rootLayout?.setPadding(
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context),
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context),
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context),
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context),
        )
    }

    /**
     * Paints the root with a rounded border: the data's bgColor or the primary surface token as
     * fill, and its borderColor or grey 300 as stroke, with a pico-spacing width.
     */
    private fun setContainerWithBorder(data: FormFieldDataType2?) {
        val backgroundColor =
            ViewUtils2.getColorFromData(context, data?.bgColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val borderColor =
            ViewUtils2.getColorFromData(context, data?.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_300)

        val borderWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        ViewUtils2.setRoundedBorderBackground(
            rootLayout,
            backgroundColor,
            cornerRadii,
            borderColor,
            borderWidth
        )
    }

    /**
     * Field types drawn as a TextBoxSnippet; validation treats both alike.
     */
    private fun isTextType(type: String?): Boolean {
        return type == "textbox" || type == "multi_line_textfield"
    }

    /**
     * Field types drawn by one of the three dropdown snippet classes.
     */
    private fun isDropdownType(type: String?): Boolean {
        return type == "dropdown" || type == "dropdown_search" || type == "multi_selection_dropdown_search"
    }

    /**
     * Builds a dropdown snippet for one field, registers its id, sets its validity and the
     * form-level flags, adds it and then notifies the outer interaction.
     * "multi_selection_dropdown_search" and "dropdown_search" pick their own classes; any other
     * type, null included, gets a plain DropdownSnippet.
     */
    fun addDropDownView(data: ZDropdownLayoutData?, isHidden: Boolean?, type: String?) {
        val snippet = when (type) {
            "multi_selection_dropdown_search" -> {
                MultiSelectionDropdownSnippet(
                    context
                )
            }
            "dropdown_search" -> {
                DropdownSearchSnippet(context)
            }
            else -> {
                DropdownSnippet(context)
            }
        }
        // Weight 1 lets dropdowns share width evenly when the container is horizontal.
        snippet.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
        val dropdownSnippetInteraction = DropdownSnippetInteractionImpl(this, data, type, snippet)
        // Each branch smart-casts to the concrete class so the same interaction object can be set
        // on whichever snippet was built.
        when (snippet) {
            is DropdownSnippet -> {
                snippet.interaction = dropdownSnippetInteraction
            }
            is DropdownSearchSnippet -> {
                snippet.interaction = dropdownSnippetInteraction
            }
            is MultiSelectionDropdownSnippet -> {
                snippet.interaction = dropdownSnippetInteraction
            }
        }

        val id = View.generateViewId()
        snippet.id = id
        viewIdsByFieldId[data?.id] = id
        // Horizontal margins are femto; the top margin falls back to page side and the bottom
        // margin to femto when the field's layout config gives none.
        ViewUtils2.setMarginsFromDimens(
            snippet,
            R.dimen.sushi_spacing_femto,
            data?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_femto,
            data?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto
        )
        addedViewIds.add(id)
        snippet.setData(data)
        // A dropdown is valid when at least one option id is selected or it is optional. For
        // example, an empty selection with isOptional null gives false.
        data?.isValid =
            (!data?.optionsSelectedID.isNullOrEmpty()) || data?.isOptional == true
        // Form-level flags are recomputed from data flags, not views, so calling this while
        // setData is still adding fields still sees every field's data. allMandatoryFieldsFilled
        // needs both every required field filled and at least one changed or force-dirty field.
        currentData?.isValid = isFormValid()
        currentData?.allMandatoryFieldsFilled = areMandatoryFieldsFilled() && hasChangedInput()
        snippet.visibility = if (isHidden == true) View.GONE else View.VISIBLE

        inputFieldsLayout?.addView(snippet)
        // Tells the outer interaction about the new state; the two action arguments are null
        // because no action caused it.
        interaction?.onFormFieldType2SnippetInteracted(currentData, null, null)
    }

    /**
     * Returns true when any text or dropdown field is force-dirty or reports isValueChanged.
     * Phone, checkbox and radio fields never count. An empty or null field list gives false.
     */
    fun hasChangedInput(): Boolean {
        // fields forced dirty count as changed
        currentData?.inputFields?.forEach { field ->
            if (isTextType(field.type) && (field.formFieldData as? TextFieldData)?.shouldForceDirty == true) {
                return true
            }
            if (isDropdownType(field.type) && (field.formFieldData as? ZDropdownLayoutData)?.shouldForceDirty == true) {
                return true
            }
        }

        // fields whose value the user changed
        currentData?.inputFields?.forEach { field ->
            if (isTextType(field.type) && (field.formFieldData as? TextFieldData)?.isValueChanged == true) {
                return true
            }
            if (isDropdownType(field.type) && (field.formFieldData as? ZDropdownLayoutData)?.isValueChanged == true) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false at the first required field with no value, otherwise true; an empty or null
     * field list gives true. A text field is required when isOptional is false or isMandatory is
     * true, so with both flags null it is not required. Phone and dropdown fields are required
     * only when isOptional is exactly false.
     */
    fun areMandatoryFieldsFilled(): Boolean {
        currentData?.inputFields?.forEach { field ->
            if (isTextType(field.type) && ((field.formFieldData as? TextFieldData)?.isOptional == false || (field.formFieldData as? TextFieldData)?.isMandatory == true)) {
                if ((field.formFieldData as? TextFieldData)?.text?.text.isNullOrEmpty()) {
                    return false
                }
            }
            if (field.type == "phone_number" && (field.formFieldData as? PhoneNumberData)?.isOptional == false) {
                if ((field.formFieldData as? PhoneNumberData)?.value?.text.isNullOrEmpty()) {
                    return false
                }
            }
            if (isDropdownType(field.type) && (field.formFieldData as? ZDropdownLayoutData)?.isOptional == false) {
                // Only an empty, non-null selection fails; a null optionsSelectedID makes the
                // check null, not true, so the field passes.
                if ((field.formFieldData as? ZDropdownLayoutData)?.optionsSelectedID?.isEmpty() == true) {
                    return false
                }
            }
            // A required multi-checkbox needs at least one entry whose second value is true. A
            // null checkboxesSelected also reaches return false, because the whole chain yields
            // null.
            if (field.type == "multi_checkbox" && ((field.formFieldData as? MultiCheckboxDataType1)?.isOptional == false || (field.formFieldData as? MultiCheckboxDataType1)?.isMandatory == true)) {
                (field.formFieldData as? MultiCheckboxDataType1)?.checkboxesSelected
                    ?.toList()
                    ?.firstOrNull { it.second ?: false }
                    ?: return false
            }
        }
        return true
    }

    /**
     * ANDs one check per field: a field passes when its data isValid is true, when it is optional
     * (for text and multi-checkbox also not mandatory), or when it is hidden. Checkbox-layout and
     * radio fields take no part, and an empty or null list gives true. Once isValid is false the
     * short-circuiting && keeps it false.
     */
    fun isFormValid(): Boolean {
        var isValid = true
        currentData?.inputFields?.forEach { field ->
            if (isTextType(field.type)) {
                isValid = isValid && (((field.formFieldData as? TextFieldData)?.isValid
                    ?: false) || ((field.formFieldData as? TextFieldData)?.isOptional == true && (field.formFieldData as? TextFieldData)?.isMandatory != true)
                        || field.isHidden == true)
            }

            if (field.type == "phone_number") {
                isValid = isValid && (((field.formFieldData as? PhoneNumberData)?.isValid
                    ?: false) || (field.formFieldData as? PhoneNumberData)?.isOptional == true
                        || field.isHidden == true)
            }

            if (isDropdownType(field.type)) {
                isValid = isValid && (((field.formFieldData as? ZDropdownLayoutData)?.isValid
                    ?: false) || (field.formFieldData as? ZDropdownLayoutData)?.isOptional == true ||
                        field.isHidden == true)
            }

            if (field.type == "multi_checkbox") {
                isValid = isValid && (((field.formFieldData as? MultiCheckboxDataType1)?.isValid
                    ?: false) || (((field.formFieldData as? MultiCheckboxDataType1)?.isOptional == true && (field.formFieldData as? MultiCheckboxDataType1)?.isMandatory != true))
                        || field.isHidden == true)
            }

        }
        return isValid
    }

    /**
     * Applies the visibility of the fields in an action's FormFieldDataType2 to the matching
     * current fields. Only fields with a non-null id whose hidden flag actually differs are
     * touched. All matched fields get the new flag, but only phone and text fields also change
     * their view's visibility.
     */
    fun applyActionFieldVisibility(actionItemData: ActionItemData?) {

        val incomingData = actionItemData?.actionData as? FormFieldDataType2
        incomingData?.inputFields?.forEach { incomingField ->
            if (incomingField.id != null) {
                val existingField = currentData?.inputFields?.let { fields ->
                    fields.find { it.id == incomingField.id && it.isHidden != incomingField.isHidden }
                }

                existingField?.let { field ->
                    field.isHidden = incomingField.isHidden
                    when {
                        field.type == "phone_number" -> {
                            val viewId = viewIdsByFieldId[field.id]
                            viewId?.let {
                                (findViewById<PhoneNumberEditView>(viewId))?.visibility =
                                    if (field.isHidden == true) View.GONE else View.VISIBLE
                            }
                        }
                        field.type == "textbox" || field.type == "multi_line_textfield" -> {
                            val viewId = viewIdsByFieldId[field.id]
                            viewId?.let {
                                val view = (findViewById<TextBoxSnippet>(viewId))
                                if (view != null) {
                                    view.visibility =
                                        if (field.isHidden == true) View.GONE else View.VISIBLE
                                    // A text field that becomes visible asks the host not to clear
                                    // focus and then requests focus for itself after a delay. One
                                    // that becomes hidden asks the host to clear focus, since the
                                    // focused view may be the one going away.
                                    if (field.isHidden == false) {
                                        interaction?.onFormFieldType2FocusClear(false)
                                        view.postFocusDelayed()
                                    } else {
                                        interaction?.onFormFieldType2FocusClear(true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Hidden fields count as valid, so a visibility change can flip form validity.
        currentData?.isValid = isFormValid()
    }

    /**
     * Shows the error on the text or phone field whose id equals fieldId. Fields with isHidden
     * true or null are skipped, because the check is isHidden == false. String?.equals treats two
     * nulls as equal, so a null fieldId matches fields with a null id.
     */
    fun setFieldText(fieldId: String?, error: String?) {
        currentData?.inputFields?.forEach {
            if (isTextType(it.type) && it.isHidden == false && it.id.equals(fieldId)) {
                (viewIdsByFieldId[it.id]?.let { viewId -> findViewById<TextBoxSnippet>(viewId) })?.showError(
                    error
                )
            }
            if (it.type == "phone_number" && it.isHidden == false && it.id.equals(fieldId)) {
                val view = viewIdsByFieldId[it.id]?.let { viewId -> findViewById<PhoneNumberEditView>(viewId) }
                view?.showErrorText(TextData(error))
            }
        }
    }

    /**
     * Updates the bottom subtitle from a fetched value and does nothing when
     * actionFieldFetchedValue is null or blank.
     */
    fun setBottomSubtitle(placeHolder: String?, actionFieldFetchedValue: String?) {
        if (!actionFieldFetchedValue.isNullOrBlank()) {
            // Without a placeholder or replacement text, the subtitle goes back to the plain
            // subtitleData.
            if (placeHolder.isNullOrBlank() || currentData?.bottomContainerData?.subtitleData?.replacementText.isNullOrBlank()) {
                ViewUtils2.setTextData(
                    bottomSubtitleView,
                    ZTextData.create(
                        23,
                        currentData?.bottomContainerData?.subtitleData,
                        color = R.color.sushi_grey_600
                    )
                )
            } else {
                // Case-insensitive replace of actionFieldFetchedValue inside replacementText. For
                // example, "Sent to PHONE" with fetched value "phone" and placeholder "12345"
                // becomes "Sent to 12345".
                val prefilledText = currentData?.bottomContainerData?.subtitleData?.replacementText
                    ?.replace(
                        actionFieldFetchedValue,
                        placeHolder,
                        true
                    )

                // The replaced text is rendered as markdown, using this view's own isClickable
                // value and the subtitle's markdown version.
                val markDownText = ViewUtils2.parseMarkdown(
                    context,
                    prefilledText,
                    isClickable,
                    currentData?.bottomContainerData?.subtitleData?.markDownVersion,
                    null
                )
                bottomSubtitleView?.text = markDownText
            }

        }
    }

    /**
     * Rebuilds the whole view for newData. It first sets borders and header texts, then clears the
     * old children and adds one view per input field in list order. It then sets the separator,
     * orientation and padding.
     */
    override fun setData(newData: FormFieldDataType2?) {
        currentData = newData
        // A null newData leaves every existing view in place while currentData becomes null.
        if (newData == null) return
        // Each bind starts the data's jsonObject as a fresh empty map.
        newData.jsonObject = HashMap<String, Any?>()
        // Without a borderColor the root background is removed, so a border from an earlier bind
        // does not linger.
        if (newData.borderColor != null) {
            setContainerWithBorder(newData)
        } else {
            rootLayout?.background = null
        }
        // Drops the views added by earlier binds before their ids are remapped below.
        for (id in addedViewIds) {
            val addedView = inputFieldsLayout?.findViewById<View>(id)
            if (addedView != null) {
                inputFieldsLayout?.removeView(addedView)
            }
        }
        viewIdsByFieldId.clear()
        ViewUtils2.setTextData(
            headerTitleView,
            ZTextData.create(33, newData.headerData?.title, color = R.color.sushi_grey_900)
        )
        ViewUtils2.setTextData(
            titleView,
            ZTextData.create(23, newData.titleData, color = R.color.sushi_grey_600)
        )
        ViewUtils2.setTextData(
            subtitleView,
            ZTextData.create(23, newData.subtitleData, color = R.color.sushi_grey_600)
        )

        // The bottom container is shown only when bottomContainerData exists; its title and
        // subtitle use the same grey style as the main subtitle.
        if (newData.bottomContainerData != null) {
            titleSubtitleContainer?.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                bottomTitleView,
                ZTextData.create(
                    23,
                    newData.bottomContainerData?.titleData,
                    color = R.color.sushi_grey_600
                )
            )
            ViewUtils2.setTextData(
                bottomSubtitleView,
                ZTextData.create(
                    23,
                    newData.bottomContainerData?.subtitleData,
                    color = R.color.sushi_grey_600
                )
            )

            // Rounds the bottom container with the 18dp radius on every corner. Fill and stroke
            // are both taken from bottomContainerData.bgColor, falling back to transparent.
            titleSubtitleContainer?.let { it ->
                val bgColor = ViewUtils2.getColorFromData(context, newData.bottomContainerData?.bgColor)
                    ?: resources.getColor(R.color.color_transparent)
                val cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
                val strokeColor = ViewUtils2.getColorFromData(context, newData.bottomContainerData?.bgColor)
                    ?: resources.getColor(R.color.color_transparent)
                ViewUtils2.setRoundedBackgroundWithStroke(
                    it,
                    bgColor,
                    cornerRadii,
                    strokeColor,
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    null,
                    null
                )
            }

        } else {
            titleSubtitleContainer?.visibility = View.GONE
        }

        // Removes every remaining child, including any separator, so the loop below always starts
        // from an empty container.
        inputFieldsLayout?.removeAllViews()
        // Field types not listed here produce no view.
        newData.inputFields?.forEachIndexed { index, field ->
            when (field.type) {
                "textbox", "multi_line_textfield" -> {
                    val data = field.formFieldData as? TextFieldData
                    val iconData = field.iconData
                    val isHidden = field.isHidden ?: false
                    // maxTextLength becomes a length filter; when it is null the text box gets
                    // none.
                    val lengthFilter =
                        data?.maxTextLength?.toInt()?.let {
                            InputFilter.LengthFilter(it)
                        }
                    val view = TextBoxSnippet(
                        context = context,
                        filter = lengthFilter,
                    )
                    view.layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
                    // The interaction holds both this view and the field data, so edits in the box
                    // can update the data and the form-level flags.
                    val interaction = TextBoxFormFieldInteraction(this, data, view)
                    view.interaction = interaction
                    val id = View.generateViewId()
                    view.id = id
                    viewIdsByFieldId[data?.id] = id
                    // set margin here.
                    ViewUtils2.setMarginsFromDimens(
                        view,
                        if (currentData?.orientation == "horizontal" && index > 0)
                            R.dimen.sushi_spacing_mini
                        else
                            R.dimen.sushi_spacing_femto,
                        data?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side,
                        if (currentData?.orientation == "horizontal" && index < (currentData?.inputFields?.size ?: 0) - 1) R.dimen.sushi_spacing_mini
                        else R.dimen.sushi_spacing_femto,
                        data?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto
                    )
                    addedViewIds.add(id)
                    // These overrides are written into the field data before it is bound, so the
                    // snippet reads them in setData.
                    data?.reverseCounterStyle = false
                    data?.iconData = iconData
                    // A null shouldConsumeFocus becomes false.
                    data?.shouldConsumeFocus = data?.shouldConsumeFocus ?: false
                    view.setData(data)
                    if (isHidden) {
                        view.visibility = View.GONE
                        // hidden fields always pass, so form validity is recomputed over all fields.
                        currentData?.isValid = isFormValid()
                    } else {
                        view.visibility = View.VISIBLE
                    }
                    inputFieldsLayout?.addView(view)
                }
                "checkbox_layout" -> {
                    val data = field.formFieldData as? CheckBoxModel
                    val isHidden = field.isHidden ?: false
                    // The checkbox snippet takes its interaction in the constructor rather than
                    // through a property.
                    val interactionImpl = CheckboxFormFieldInteraction(this, data)
                    val view = CheckboxSnippet(context = context, formFieldInteraction = interactionImpl)
                    view.layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
                    val id = View.generateViewId()
                    view.id = id
                    viewIdsByFieldId[data?.id] = id
                    ViewUtils2.setMarginsFromDimens(
                        view,
                        R.dimen.sushi_spacing_femto,
                        data?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_femto,
                        data?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto
                    )
                    addedViewIds.add(id)
                    view.setData(data)
                    if (isHidden) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                    inputFieldsLayout?.addView(view)
                }
                "dropdown_search", "dropdown", "multi_selection_dropdown_search" -> {
                    val data = field.formFieldData as? ZDropdownLayoutData
                    val isHidden = field.isHidden ?: false
                    addDropDownView(data, isHidden, field.type)
                }
                "radio_button_layout" -> {
                    val data = field.formFieldData as? RadioButtonLayoutData
                    val listener = FormFieldType2RadioListener(this, data)
                    val view = ZRadioButtonLayout(context, radioButtonListener = listener)
                    val id = View.generateViewId()
                    addedViewIds.add(id)
                    viewIdsByFieldId[data?.id] = id
                    view.id = id
                    ViewUtils2.setMarginsFromDimens(
                        view,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                    view.setData(data)
                    inputFieldsLayout?.addView(view)
                }
                "phone_number" -> {
                    val data = field.formFieldData as? PhoneNumberData
                    val isHidden = field.isHidden ?: false
                    // The listener receives this view so phone edits can reach the form-level
                    // state.
                    val view = PhoneNumberEditView(
                        context = context,
                        listener = PhoneNumberEditListener(
                            this@ZFormFieldType2VH
                        ),
                        filter = data?.maxLength?.toInt()?.takeIf { it > 0 }
                            ?.let { InputFilter.LengthFilter(it) }
                    )
                    view.layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    ViewUtils2.setMarginsFromDimens(
                        view,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto
                    )
                    val id = View.generateViewId()
                    view.id = id
                    addedViewIds.add(id)
                    viewIdsByFieldId[data?.id] = id
                    view.setData(data)
                    if (isHidden) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                    }
                    inputFieldsLayout?.addView(view)
                }
                "multi_checkbox" -> {
                    val data = field.formFieldData as? MultiCheckboxDataType1
                    val isHidden = field.isHidden ?: false
                    val interactionImpl = MultiCheckboxFormFieldInteraction(
                        data,
                        this
                    )
                    // A multi-checkbox is valid when any item is checked, otherwise invalid.
                    data?.items?.find { it.isChecked == true }?.let {
                        data.isValid = true
                    } ?: run {
                        data?.isValid = false
                    }
                    // Here the form flag is taken from areMandatoryFieldsFilled, and the outer
                    // interaction is notified straight away.
                    currentData?.isValid = areMandatoryFieldsFilled()
                    interaction?.onFormFieldType2SnippetInteracted(currentData, null, null)
                    inputFieldsLayout?.run {
                        // A title view is added as its own child above the checkbox list.
                        val titleView = TitleVH(context, null, 0, null).apply {
                            id = View.generateViewId()
                            minimumHeight = ViewUtils2.getDimenPx(R.dimen.size_20, context)
                            inflate2 {
                                FormFieldTitleUpdater(data, this, 1).invoke()
                            }
                        }
                        addView(titleView)
                    }

                    inputFieldsLayout?.run {
                        // The list is filled through map only for the side effect of adding each
                        // item.
                        val list = mutableListOf<UniversalRvData>()
                        data?.items?.map { list.add(it) }
                        HorizontalRvData(
                            list
                        ).also { rvData ->
                            LayoutInflater.from(context).inflate(
                                R.layout.item_horizontal_list,
                                this@ZFormFieldType2VH,
                                false
                            ).apply {
                                (this as? ViewGroup)?.clipChildren = false
                                // The horizontal list renders its items with one
                                // FormCheckboxRenderer that reports to interactionImpl.
                                val renderers: ArrayList<BaseRenderer<*, *>> = arrayListOf(
                                    FormCheckboxRenderer(
                                        interactionImpl,
                                        3
                                    )
                                )
                                val vh = HorizontalListViewHolder(this, renderers, null, null)
                                val id = View.generateViewId()
                                this.id = id
                                addedViewIds.add(id)
                                // The multi-checkbox field id points to the list container, not to
                                // the title view.
                                viewIdsByFieldId[data?.id] = id
                                // Every checkbox item gets the per-screen item count read from the
                                // dimen resource.
                                list.forEach {
                                    (it as? CheckBoxModel)?.visibleCards =
                                        ViewUtils2.getItemsPerScreen(
                                            R.dimen.items_per_screen_image_text_v2_type_16,
                                            context
                                        )
                                }
                                // Every checkbox item gets a layout config with zeros in the first
                                // seven slots and loose spacing in the last.
                                list.forEach {
                                    (it as? CheckBoxModel)?.layoutConfigData =
                                        LayoutConfigData(
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            R.dimen.sushi_spacing_loose
                                        )
                                }
                                // The list uses a flexbox layout manager with mini and macro
                                // spacing from its layout config.
                                rvData.shouldUseFlexBoxLayoutManager = true
                                rvData.layoutConfigData =
                                    LayoutConfigData(
                                        R.dimen.sushi_spacing_mini,
                                        R.dimen.sushi_spacing_macro
                                    )
                                vh.bindData(rvData)

                                if (isHidden) {
                                    this.visibility = View.GONE
                                } else {
                                    this.visibility = View.VISIBLE
                                }

                                addView(this)
                            }
                        }
                    }

                }
            }
        }

        // Because the container was emptied above, the lookup finds no separator, so a new one is
        // created and added last whenever separator data exists.
        val separatorData = newData.separator
        separatorData?.let {
            val separator = inputFieldsLayout?.findViewById<ZSeparator?>(R.id.separator)
            if (separator != null) {
                separator.visibility = View.VISIBLE
            } else {
                val separator = ZSeparator(
                    context = context
                )
                separator.id = R.id.separator
                ViewUtils2.setSeparatorData(
                    separator,
                    data = it,
                )
                inputFieldsLayout?.addView(separator)
                // The margin is updated after addView, so the separator already has container
                // layout params.
                ViewUtils2.updateMargins(
                    separator,
                    marginTop = R.dimen.dimen_20
                )
            }
        } ?: run {
            val separator = inputFieldsLayout?.findViewById<ZSeparator?>(R.id.separator)
            separator?.visibility = View.GONE
        }
        // Any orientation other than "horizontal", null included, gives a vertical container.
        inputFieldsLayout?.orientation =
            if (newData.orientation == "horizontal") HORIZONTAL else VERTICAL
        // Padding precedence: spacingConfigData first, then layoutConfigData, then page-side
        // spacing on all sides. Within spacingConfigData each missing side falls back to base
        // spacing, not page side.
        if (currentData?.spacingConfigData != null) {
            val spacingConfigData = currentData?.spacingConfigData
            rootLayout?.run {
                val paddingStart =
                    spacingConfigData?.startPadding?.let {
                        ViewUtils2.toPaddingPx(it)
                    } ?: ViewUtils2.getDimenPx(
                        R.dimen.sushi_spacing_base,
                        context
                    )
                val paddingTop =
                    spacingConfigData?.topPadding?.let {
                        ViewUtils2.toPaddingPx(it)
                    } ?: ViewUtils2.getDimenPx(
                        R.dimen.sushi_spacing_base,
                        context
                    )
                val paddingEnd = spacingConfigData?.endPadding?.let {
                    ViewUtils2.toPaddingPx(it)
                } ?: ViewUtils2.getDimenPx(
                    R.dimen.sushi_spacing_base,
                    context
                )
                val paddingBottom = spacingConfigData?.bottomPadding?.let {
                    ViewUtils2.toPaddingPx(it)
                } ?: ViewUtils2.getDimenPx(
                    R.dimen.sushi_spacing_base,
                    context
                )
                setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            }
        } else if (currentData?.layoutConfigData != null) {
            rootLayout?.run {
                ViewUtils2.applyLayoutConfig(this, currentData?.layoutConfigData)
            }
        } else {
            rootLayout?.setPadding(
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context),
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context),
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context),
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_page_side, context)
            )
        }

        inputFieldsLayout?.run {
            // Marks the input container as important for accessibility so its children are reached
            // by accessibility services.
            AccessibilityUtils.setImportantForAccessibilityMode(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES,
                this
            )
        }
    }

    /**
     * Callbacks the form raises to its host, on top of those in FormFieldType2Callback.
     */
    interface FormFieldType2Interaction : FormFieldType2Callback {
        /**
         * Asks the host to load dropdown options, with the text typed so far as a filter.
         */
        fun fetchOptionsData(
            dropdownHost: DropdownSnippetHost?,
            data: ZDropdownLayoutData?,
            fetchingFilterText: String?
        )

        fun onDropdownItemClicked(
            data: FormFieldDataType2?,
            searchDataItem: ActionItemData?
        )

        /**
         * Lets the host cancel an option fetch described by the given API call data.
         */
        fun cancelFetchOptionsData(actionData: ApiCallActionData?)
        fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)
        fun onFormFieldType2TextboxEditTextFocusChange(
            view: View,
            boxSnippet: TextBoxSnippet,
            hasFocus: Boolean
        )

        /**
         * The text-field visibility handling passes true when focus should be cleared and false
         * when a newly shown field is about to take focus.
         */
        fun onFormFieldType2FocusClear(shouldClear: Boolean)

        /**
         * Sends the current form data after a field change; the action arguments are null when no
         * action caused the change.
         */
        fun onFormFieldType2SnippetInteracted(
            data: FormFieldDataType2?,
            actionItemData: ActionItemData?,
            actionItemDataList: List<ActionItemData>?
        )
    }


}
