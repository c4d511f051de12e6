/*
 * Builds a bordered form card as a LinearLayout whose input widgets come from a list of field
 * descriptions. setData resets the answer map, fills the header, title, subtitle and optional
 * bottom box, then turns each input field into a widget chosen by its type string. Each widget
 * gets a generated view id, kept in viewIds and, under the field's data id, in fieldViewIds. Field
 * listeners write answers into currentData.jsonObject. They recompute isValid and
 * allMandatoryFieldsFilled through validateFields, areMandatoryFieldsFilled and hasChangedInput,
 * then notify the interaction. updateFieldVisibility later uses fieldViewIds to show or hide
 * already built views, so it only works after setData has run.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.init.interfaces.FormFieldListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonLayout
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectionDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSearchSnippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.snippets.PhoneNumberEditView
import com.zomato.ui.lib.utils.rv.viewrenderer.FormCheckboxRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import java.util.ArrayList

/**
 * Composite view that renders the input fields of a receiver form: text boxes, dropdowns,
 * checkboxes, radio buttons and phone number fields.
 */

open class ReceiverFormFieldType2VH : LinearLayout, DataBindable<ReceiverFormFieldDataType2> {

    /**
     * The data last passed to setData, kept even when that data is null. Every validator and every
     * field listener reads from it, so it must be set before any field view is built. Only this
     * class can replace it.
     */
    var currentData: ReceiverFormFieldDataType2? = null
        private set
    /**
     * Receives onBFormFieldType2SnippetInteracted and onFormFieldUpdated calls. When it is null,
     * answers and validity flags are still written into currentData, but nothing outside is told.
     */
    var interaction: ReceiverFormFieldInteraction? = null
    /**
     * The same radius fills all eight entries of cornerRadii below, so every corner of the
     * bordered root is rounded alike.
     */
    private val cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side).toFloat()
    /**
     * Read in pixels through getDimension and repeated eight times when the bottom title/subtitle
     * box is drawn in setData.
     */
    private val bottomContainerCornerRadius = resources.getDimension(R.dimen.dimen_18)
    private val cornerRadii = FloatArray(8) {
        cornerRadius
    }
    /**
     * Key written into jsonObject when a dropdown has no id. Every id-less dropdown shares it, so
     * a later answer replaces an earlier one.
     */
    val defaultFieldId = "no_id"

    /**
     * Ids of every field view added to inputFieldsContainer, so that setData can find and remove
     * them on the next bind.
     */
    private val viewIds = arrayListOf<Int>()
    /**
     * Maps a field's data id to the id of its view, for lookups in updateFieldVisibility. The key
     * is nullable, so fields without an id all land on the null key and only the last one stays
     * reachable.
     */
    private val fieldViewIds = hashMapOf<String?, Int>()

    /**
     * JvmOverloads emits one Java constructor per trailing default, so the (context, attrs) form
     * used by XML inflation exists. The interaction argument is stored last, after all child views
     * are looked up.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_VALUE,
        interaction: ReceiverFormFieldInteraction? = null
    ) : super(context, attrs, defStyleAttr) {
        // Passing this as root attaches the inflated children directly to this LinearLayout, which
        // is why the findViewById calls below find them.
        inflate(context, R.layout.layout_formfield_snippet_type_2, this)
        rootContainer = findViewById(R.id.root)
        inputFieldsContainer = findViewById(R.id.input_fields)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        headerTitleView = findViewById(R.id.header_title)
        titleSubtitleContainer = findViewById(R.id.title_subtitle_container)
        bottomSubtitleView = findViewById(R.id.bottom_subtitle)
        bottomTitleView = findViewById(R.id.bottom_title)
        // Default padding of page-side spacing on all four sides. setData replaces it with
        // spacingConfigData, layoutConfigData or the same default again.
        rootContainer?.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side))

        this.interaction = interaction
    }


    /**
     * DEFAULT_VALUE is 0, which Android treats as "no default style attribute" when passed as
     * defStyleAttr.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * These are assigned in the constructor from the inflated layout. They are nullable because
     * findViewById returns null when an id is absent, and every use goes through a safe call.
     */
    private val rootContainer: LinearLayout?
    private val inputFieldsContainer: LinearLayout?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val headerTitleView: ZTextView?
    private val titleSubtitleContainer: LinearLayout?
    val bottomSubtitleView: ZTextView?
    private val bottomTitleView: ZTextView?

    private fun setContainerWithBorder(data: ReceiverFormFieldDataType2?) {
        // Fill uses the data's bgColor when ViewUtils2 can resolve it and otherwise the
        // surface-primary token. The border likewise falls back to grey 300, with a pico-spacing
        // stroke width.
        val bgColor = ViewUtils2.getColorFromData(context, data?.bgColor)?.toInt()
            ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val borderColor = ViewUtils2.getColorFromData(context, data?.borderColor)?.toInt()
            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        val borderWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        // Draws the rounded bordered background on rootContainer. setData calls this only when
        // borderColor is set; otherwise it clears the background.
        ViewUtils2.setBackgroundWithBorder(
            rootContainer,
            bgColor,
            cornerRadii,
            borderColor,
            borderWidth
        )
    }


    /**
     * Builds one dropdown and appends it after whatever the input container already holds. The
     * class is picked by exact type string: the two search strings pick their snippets, and
     * anything else, including "dropdown" or "", gets a plain DropdownSnippet. The method then
     * wires the listener, assigns and records an id, sets margins, binds data, seeds the
     * dropdown's isValid, recomputes form-level flags, shows or hides the view, adds it and
     * notifies the interaction.
     */
    fun addDropdownView(
        zDropdownData: ZDropdownLayoutData?,
        hidden: Boolean?,
        fieldType: String
    ) {
        val dropDownView = when (fieldType) {
            "multi_selection_dropdown_search" ->
                MultiSelectionDropdownSnippet(context)

            "dropdown_search" ->
                DropdownSearchSnippet(context)

            else ->
                DropdownSnippet(context)
        }
        // Weight 1 lets fields share the width equally when setData switches the container to
        // horizontal orientation.
        dropDownView.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT, 1f)

        // Only handleFormField and onFocusChange do work. The other overrides are empty or defer
        // to the interface's own defaults, so fetching options and dropdown clicks are not handled
        // here.
        val interactionData = object : DropdownSnippetInteraction {
            override fun cancelFetchOptionsApi(data: ApiCallActionData?) {

            }

            override fun fetchOptionsData(
                dropdownSnippet: DropdownSnippetHost?,
                formField: ZDropdownLayoutData?,
                nextUrl: String?
            ) {

            }

            override fun handleClickAction(clickAction: ActionItemData) {
                super.handleClickAction(clickAction)
            }

            override fun handleDropdownClick(data: ActionItemData?) {

            }

            override fun handleKeyboardBackPressed(formField: FormFieldData) {
                super.handleKeyboardBackPressed(formField)
            }


            // Stores the selection under the id of the captured zDropdownData, not of formField.
            // With optionsSelectedID ["a","b"], the stringify flag stores the list's toString,
            // "[a, b]". Otherwise it stores the item at index 0 from getItemSafely. A formField
            // that is not a ZDropdownLayoutData stores null.
            override fun handleFormField(formField: FormFieldData) {
                if (currentData?.shouldStringifyInputData == true) {
                    currentData?.jsonObject?.put(
                        zDropdownData?.id ?: defaultFieldId,
                        (formField as? ZDropdownLayoutData)?.optionsSelectedID?.toString()
                    )

                } else {
                    currentData?.jsonObject?.put(
                        zDropdownData?.id ?: defaultFieldId,
                        (formField as? ZDropdownLayoutData)?.optionsSelectedID?.let {
                            CommonUtilsKt.getItemSafely<String?>(0, it)
                        }
                    )
                }
                // The validity flags are recomputed over all fields after each answer.
                // allMandatoryFieldsFilled needs both every required field filled and at least one
                // changed or force-dirty input.
                currentData?.isValid = validateFields()
                currentData?.allMandatoryFieldsFilled =
                    (areMandatoryFieldsFilled() && hasChangedInput() == true)
                // Both click-action arguments are always null from this class.
                interaction?.onBFormFieldType2SnippetInteracted(currentData, null, null)
            }

            // Only one of the two branches can act. A plain DropdownSnippet fails both casts, so
            // for it a focus change does nothing even when the flag is on.
            override fun onFocusChange(hasFocus: Boolean) {
                // Error labels are toggled only when the form data asks for it
                if (currentData?.showErrorOnFocusChange == true) {
                    val shouldShow = hasFocus
                    val isMultiSelection = fieldType == "multi_selection_dropdown_search"
                    if (isMultiSelection) {
                        (dropDownView as? MultiSelectionDropdownSnippet)?.let {
                            MultiSelectionDropdownSnippet.handleFocusChange(it, shouldShow)
                        }
                    } else {
                        (dropDownView as? DropdownSearchSnippet)?.validateSelection(shouldShow)
                    }
                }
            }

            override fun updateButtonState(isEnabled: Boolean) {

            }
        }
        (dropDownView as? DropdownSnippet)?.setInteraction(interactionData)
        (dropDownView as? DropdownSearchSnippet)?.interaction = interactionData
        (dropDownView as? MultiSelectionDropdownSnippet)?.setInteraction(interactionData)
        // generateViewId returns an id that does not clash with resource ids. That lets
        // fieldViewIds and viewIds find this exact view later.
        val viewId = View.generateViewId()
        dropDownView.id = viewId
        fieldViewIds.put(zDropdownData?.id, viewId)
        // The layoutConfigData margins are used as dimension resource ids. The defaults are
        // page-side spacing on top and femto at the bottom, and the left and right margins are
        // always femto.
        val topMargin = zDropdownData?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side
        val bottomMargin = zDropdownData?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto
        ViewUtils2.setMarginsFromDimens(
            dropDownView,
            R.dimen.sushi_spacing_femto,
            topMargin,
            R.dimen.sushi_spacing_femto,
            bottomMargin
        )
        viewIds?.add(viewId)
        (dropDownView as DataBindable<ZDropdownLayoutData>).setData(zDropdownData)
        // Seeds validity before any user input. If optionsSelectedID is [], the dropdown is
        // invalid unless it is optional. If the list is null, the dropdown is valid only when
        // isOptional is true; null counts as false.
        if (zDropdownData != null) {
            val hasSelection = zDropdownData.optionsSelectedID?.isNotEmpty()
                ?: (zDropdownData.isOptional ?: false)
            zDropdownData.isValid = hasSelection || zDropdownData.isOptional == true
        }
        // Same flag as in handleFormField written as a double negation: true only when mandatory
        // fields are filled and hasChangedInput is true.
        currentData?.isValid = validateFields()
        currentData?.allMandatoryFieldsFilled = !(!areMandatoryFieldsFilled() || !hasChangedInput())
        // A null hidden flag counts as visible.
        dropDownView.visibility = if (hidden == true) View.GONE else View.VISIBLE
        inputFieldsContainer?.addView(dropDownView)
        // Fires once per dropdown. A setData with several dropdowns therefore notifies the
        // interaction several times while the form is still being built.
        interaction?.onBFormFieldType2SnippetInteracted(currentData, null, null)
    }

    /**
     * Returns true if any text or dropdown field is force-dirty or reports isValueChanged. It
     * returns at the first hit, so the order of the two passes does not change the result. Phone,
     * checkbox and radio fields never count. A null or empty field list gives false.
     */
    fun hasChangedInput(): Boolean {
        currentData?.inputFields?.forEach {
            val formField = it.formFieldData
            if (it.type == "textbox" || it.type == "multi_line_textfield") {
                if ((formField as? TextFieldData)?.shouldForceDirty == true) {
                    return true
                }
            }
            if (it.type == "dropdown" || it.type == "dropdown_search" || it.type == "multi_selection_dropdown_search") {
                if ((formField as? ZDropdownLayoutData)?.shouldForceDirty == true) {
                    return true
                }
            }
        }

        // Second pass: the same field types, checked for isValueChanged instead of
        // shouldForceDirty.
        currentData?.inputFields?.forEach {
            if (it.type == "textbox"
                || it.type == "multi_line_textfield"
            ) if ((it.formFieldData as? TextFieldData)?.isValueChanged == true)
                return true
            if (it.type == "dropdown"
                || it.type == "dropdown_search"
                || it.type == "multi_selection_dropdown_search"
            ) if ((it.formFieldData as? ZDropdownLayoutData)?.isValueChanged == true)
                return true
        }
        return false
    }


    /**
     * Returns false at the first required field left empty and true otherwise, including for an
     * empty or null list. Hidden flags are not consulted here, so a hidden required field still
     * blocks. Radio and single checkbox fields are not checked.
     */
    fun areMandatoryFieldsFilled(): Boolean {
        currentData?.inputFields?.forEachIndexed { _, it ->
            if (it.type == "textbox" || it.type == "multi_line_textfield") {
                // A text field is required when isOptional is exactly false or isMandatory is
                // exactly true. A null or empty text then fails.
                if ((it.formFieldData as? TextFieldData)?.isOptional == false || (it.formFieldData as? TextFieldData)?.isMandatory == true) {
                    if ((it.formFieldData as? TextFieldData)?.text?.text.isNullOrEmpty()) {
                        return false
                    }
                }
            }
            if (it.type == "phone_number") {
                // A phone field is required only when isOptional is exactly false. A null
                // isOptional lets an empty value pass.
                if ((it.formFieldData as? PhoneNumberData)?.isOptional == false) {
                    if ((it.formFieldData as? PhoneNumberData)?.value?.text.isNullOrEmpty()) {
                        return false
                    }
                }

            }
            if (it.type == "dropdown" || it.type == "dropdown_search" || it.type == "multi_selection_dropdown_search") {
                if ((it.formFieldData as? ZDropdownLayoutData)?.isOptional == false) {
                    val optionsSelectedID =
                        (it.formFieldData as? ZDropdownLayoutData)?.optionsSelectedID
                    // Only a non-null but empty selection fails. A dropdown whose
                    // optionsSelectedID is null passes as filled.
                    if (optionsSelectedID != null && optionsSelectedID.isEmpty()) return false
                }
            }
            if (it.type == "multi_checkbox") {
                if ((it.formFieldData as? MultiCheckboxDataType1)?.isOptional == false || (it.formFieldData as? MultiCheckboxDataType1)?.isMandatory == true) {
                    // The selected entries become pairs, and at least one must have second ==
                    // true. For example, ("x", false) and ("y", true) passes, while all false or
                    // no entries fails.
                    if ((it.formFieldData as? MultiCheckboxDataType1)?.checkboxesSelected?.toList()
                            ?.find { it.second } == null
                    ) return false
                }
            }
        }
        return true
    }

    /**
     * ANDs a per-type pass condition over every field. Types not listed, such as radio or
     * checkbox_layout, never make the form invalid. If formFieldData is not the expected class,
     * every comparison is false, so such a field passes only through its hidden flag.
     */
    fun validateFields(): Boolean {
        var isValid = true
        currentData?.inputFields?.forEachIndexed { _, it ->
            if (it.type == "textbox" || it.type == "multi_line_textfield") {
                // A text field passes if it is valid, optional, explicitly not mandatory, or
                // hidden. With isMandatory null, isOptional not true and isValid false, it fails.
                isValid = isValid && ((it.formFieldData as? TextFieldData)?.isValid == true || (it.formFieldData as? TextFieldData)?.isOptional == true || ((it.formFieldData as? TextFieldData)?.isMandatory == false || it.isHidden == true))
            }

            if (it.type == "phone_number") {
                // A phone field passes when it is valid, when isOptional is true, or whenever it
                // is hidden.
                isValid = isValid && ((it.formFieldData as? PhoneNumberData)?.isValid == true || ((it.formFieldData as? PhoneNumberData)?.isOptional == false && it.isHidden == true) || ((it.formFieldData as? PhoneNumberData)?.isOptional == true || it.isHidden == true))
            }

            if (it.type == "dropdown" || it.type == "dropdown_search" || it.type == "multi_selection_dropdown_search") {
                // A dropdown passes when its isValid is true, when it is optional, or when it is
                // hidden. Its isValid is the value seeded in addDropdownView or set by the snippet
                // itself.
                isValid = isValid && ((it.formFieldData as? ZDropdownLayoutData)?.isValid == true || (it.formFieldData as? ZDropdownLayoutData)?.isOptional == true || it.isHidden == true)
            }

            if (it.type == "multi_checkbox") {
                isValid = isValid && ((it.formFieldData as? MultiCheckboxDataType1)?.isValid == true || (it.formFieldData as? MultiCheckboxDataType1)?.isOptional == true || ((it.formFieldData as? MultiCheckboxDataType1)?.isMandatory == false || it.isHidden == true))
            }
        }
        return isValid
    }


    /**
     * Applies hidden flags from an action payload to fields matched by non-null id, and only where
     * the flag actually differs. The flag in data changes for any type, which affects
     * validateFields. On screen, only phone and text views are shown or hidden here. isValid is
     * recomputed, but allMandatoryFieldsFilled is not, and the interaction is not notified.
     */
    fun updateFieldVisibility(actionItem: ActionItemData?) {
        val updatedData = actionItem?.actionData as? ReceiverFormFieldDataType2
        updatedData?.inputFields?.forEach { formField ->
            if (formField.id != null) {
                // find returns the first current field with the same id. Duplicate ids after the
                // first are left untouched.
                currentData?.inputFields?.find {
                    (it.id != null && it.id == formField.id
                        && it.isHidden != formField.isHidden)
                }?.apply {
                    this.isHidden = formField.isHidden
                    if (this.type == "phone_number") {
                        val phoneNumberEditView =
                            fieldViewIds[this.id]?.let { findViewById<PhoneNumberEditView?>(it) }
                        phoneNumberEditView?.visibility =
                            if (this.isHidden == true) View.GONE else View.VISIBLE
                        // Ends handling of this one incoming field only. The outer forEach goes on
                        // to the next field.
                        return@forEach
                    }
                    if (this.type == "textbox" || this.type == "multi_line_textfield") {
                        val editText =
                            fieldViewIds[this.id]?.let { findViewById<TextBoxSnippet?>(it) }
                        if (editText != null) {
                            editText.visibility =
                                if (this.isHidden == true) View.GONE else View.VISIBLE
                            // Rebinds the text box with its own current data when it is shown
                            // again. With isHidden null the view becomes visible but is not
                            // rebound, since only an explicit false passes.
                            if (this.isHidden == false) editText.setData(editText.getCurrentData())
                        }
                    }
                }
            }
        }
        // Hidden fields pass every validator rule, so hiding a field can turn the form valid
        // without any input.
        currentData?.isValid = validateFields()
    }


    /**
     * The explicit JVM names avoid a clash with the setInteraction/getInteraction accessors that
     * the interaction property already generates.
     */
    @JvmName("setInteractionFun")
    fun setInteraction(interaction: ReceiverFormFieldInteraction?) {
        this.interaction = interaction
    }
    @JvmName("getInteractionFun")
    fun getInteraction(): ReceiverFormFieldInteraction? = interaction

    /**
     * Rebuilds the whole card from data. Passing null stores null and leaves every existing view
     * on screen untouched. The answer map is reset first, so that listeners firing during the
     * build write into the fresh map.
     */
    override fun setData(data: ReceiverFormFieldDataType2?) {
        currentData = data
        if (data == null) return

        // Replaces any earlier map, so answers from a previous binding are dropped.
        currentData?.jsonObject = hashMapOf()

        // The background is drawn only when a border colour is present. A bgColor without a
        // borderColor leaves the root with no background.
        if (data.borderColor != null
        ) {
            setContainerWithBorder(data)
        } else {
            rootContainer?.background = null
        }

        // Removes field views from the previous bind by their recorded ids. viewIds itself is not
        // cleared, so it keeps growing across binds. Lookups of ids that are no longer present
        // find nothing.
        viewIds.forEach {
            inputFieldsContainer?.findViewById<View?>(it)?.apply {
                inputFieldsContainer?.removeView(this)
            }
        }
        fieldViewIds.clear()



        // The integer first arguments select text styles inside ZTextData.create. The colours are
        // fixed greys regardless of data.
        val headings = ZTextData.Companion.create(
            33,
            data.headerData?.title,
            textColor = R.color.sushi_grey_900
        )
        ViewUtils2.setTextData(headerTitleView, headings)
        val titleData = ZTextData.Companion.create(
            23,
            data.titleData,
            textColor = R.color.sushi_grey_600
        )
        ViewUtils2.setTextData(titleView, titleData)
        val subtitleData = ZTextData.Companion.create(
            23,
            data.subtitleData,
            textColor = R.color.sushi_grey_600
        )
        ViewUtils2.setTextData(subtitleView, subtitleData)


        // The bottom box is shown only when bottomContainerData exists. Its fill and its stroke
        // both use the same bgColor, transparent when missing, so the stroke does not stand apart
        // from the fill.
        if (data.bottomContainerData != null) {
            titleSubtitleContainer?.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                bottomTitleView,
                ZTextData.create(
                    23,
                    data.bottomContainerData?.titleData,
                    textColor = R.color.sushi_grey_600,
                )
            )
            ViewUtils2.setTextData(
                bottomSubtitleView,
                ZTextData.create(
                    23,
                    data.bottomContainerData?.subtitleData,
                    textColor = R.color.sushi_grey_600,
                )
            )
            titleSubtitleContainer?.apply {
                ViewUtils2.setRoundedBackgroundWithStroke(
                    this,
                    ViewUtils2.getColorFromData(context, data.bottomContainerData?.bgColor)?.toInt()
                        ?: resources.getColor(R.color.color_transparent),
                    floatArrayOf(bottomContainerCornerRadius, bottomContainerCornerRadius,
                        bottomContainerCornerRadius, bottomContainerCornerRadius,
                        bottomContainerCornerRadius, bottomContainerCornerRadius,
                        bottomContainerCornerRadius, bottomContainerCornerRadius),
                    ViewUtils2.getColorFromData(context, data.bottomContainerData?.bgColor)?.toInt()
                        ?: resources.getColor(R.color.color_transparent),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    null,
                    null
                )
            }
        } else {
            titleSubtitleContainer?.visibility = View.GONE
        }


        // Clears every child of the input container, including any separator from an earlier bind.
        // The separator branch below therefore finds none and adds a new one.
        inputFieldsContainer?.removeAllViews()
        // Each field's type string picks the widget; unknown or null types add nothing. The index
        // is used only for horizontal text-box margins.
        data.inputFields?.forEachIndexed { index, formField ->
            when (formField.type) {

                "textbox", "multi_line_textfield" -> {
                    val textBoxData = formField.formFieldData as? TextFieldData
                    val iconDataType = formField.iconData
                    val isHidden = formField.isHidden ?: false
                    // Converted with toInt into a length filter. A null maxTextLength means no
                    // filter.
                    val maxLength: InputFilter.LengthFilter? = textBoxData?.maxTextLength?.let {
                        InputFilter.LengthFilter(it.toInt())
                    }
                    val textBoxSnippet = TextBoxSnippet(context, filter = maxLength)
                    textBoxSnippet.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, 1f)
                    // The listener is handed this view, the field data and the snippet it belongs
                    // to.
                    textBoxSnippet.setInteraction(
                        TextBoxFormFieldInteraction(
                            holder =  this@ReceiverFormFieldType2VH,
                            textFieldData = textBoxData,
                            textBoxView = textBoxSnippet
                        )
                    )

                    val viewId = View.generateViewId()
                    textBoxSnippet.id = viewId
                    fieldViewIds.put(textBoxData?.id, viewId)
                    // Horizontal margins. With three fields in a horizontal form, index 0 gets
                    // femto left and mini right, index 1 gets mini on both sides, and index 2 gets
                    // mini left and femto right. The size counts every input field, of any type
                    // and hidden or not. A vertical form always uses femto on both sides.
                    val leftMargin =
                        if (currentData?.orientation == "horizontal" && index > 0) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto
                    val topMargin =
                        textBoxData?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side
                    val rightMargin =
                        if (currentData?.orientation == "horizontal" && index < (currentData?.inputFields?.size
                                ?: 0) - 1
                        ) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto
                    val bottomMargin =
                        textBoxData?.layoutConfigData?.marginBottom
                            ?: R.dimen.sushi_spacing_femto
                    ViewUtils2.setMarginsFromDimens(
                        textBoxSnippet,
                        leftMargin,
                        topMargin,
                        rightMargin,
                        bottomMargin
                    )
                    viewIds.add(viewId)
                    // These overrides are written into the data before setData so the snippet
                    // binds with them. shouldConsumeFocus is turned from null into false.
                    textBoxData?.reverseCounterStyle = false
                    textBoxData?.iconData = iconDataType
                    textBoxData?.shouldConsumeFocus = textBoxData?.shouldConsumeFocus == true
                    textBoxSnippet.setData(textBoxData)
                    if (isHidden) {
                        textBoxSnippet.visibility = View.GONE
                        // This form-level value is temporary, because validateFields overwrites
                        // isValid at the end of setData and in other branches.
                        currentData?.isValid = true
                    } else {
                        textBoxSnippet.visibility = View.VISIBLE
                    }
                    inputFieldsContainer?.addView(textBoxSnippet)
                }

                "dropdown", "dropdown_search", "multi_selection_dropdown_search" -> {
                    val dropdownData = formField.formFieldData as? ZDropdownLayoutData
                    val isHidden = formField.isHidden ?: false
                    // The empty-string fallback only satisfies the non-null parameter. A type
                    // reaching this branch already matched one of the three strings.
                    addDropdownView(dropdownData, isHidden, formField.type ?: "")
                }


                "multi_checkbox" -> {
                    // A multi-checkbox field becomes two views: a title row, then a horizontal
                    // checkbox list. Its isValid is seeded as "any item checked", and the
                    // interaction is notified before either view is added.
                    val multiCheckorm = formField.formFieldData as? MultiCheckboxDataType1
                    val isHidden = formField.isHidden ?: false
                    // This local name shadows the property. It is the listener handed to
                    // FormCheckboxRenderer, while this.interaction below still means the outer
                    // ReceiverFormFieldInteraction.
                    val interaction = MultiCheckboxFormFieldInteraction(multiCheckorm, this)
                    multiCheckorm?.isValid = multiCheckorm?.items?.find { it.isChecked == true } != null
                    currentData?.isValid = validateFields()
                    this.interaction?.onBFormFieldType2SnippetInteracted(currentData, null, null)
                    inputFieldsContainer?.let {
                        // The title's generated id is not recorded in viewIds or fieldViewIds, so
                        // it is removed only by removeAllViews on the next bind.
                        val titleViewHolder = TitleVH(context, null, 0, null).apply {
                            id = View.generateViewId()
                            minimumHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_20)
                            FormFieldTitleUpdater(multiCheckorm, this@apply, 0).invoke()
                            visibility = if (isHidden) View.GONE else View.VISIBLE
                        }
                        it.addView(titleViewHolder)
                    }

                    inputFieldsContainer?.let {
                        val listDataArrayList = arrayListOf<UniversalRvData>()
                        multiCheckorm?.items?.forEach {
                            listDataArrayList.add(it)
                        }
                        val horizontalRvData = HorizontalRvData(listDataArrayList)
                        // Inflating with this as parent but attachToRoot false gives the list
                        // layout params without attaching it. It is added to inputFieldsContainer
                        // at the end of this block.
                        val listView = LayoutInflater.from(context).inflate(
                            R.layout.item_horizontal_list,
                            this@ReceiverFormFieldType2VH,
                            false
                        )

                        (listView as? ViewGroup)?.apply {
                            // Turning off child clipping lets the list's children draw beyond its
                            // bounds.
                            clipChildren = false
                        }

                        val listRenderers: ArrayList<BaseRenderer<*, *>> = arrayListOf(
                            FormCheckboxRenderer(interaction, 3)
                        )

                        val listHolder = HorizontalListViewHolder(listView, listRenderers, null, null)

                        val viewId = View.generateViewId()
                        listView.id = viewId
                        viewIds.add(viewId)
                        fieldViewIds.put(multiCheckorm?.id, viewId)

                        // Only CheckBoxModel items receive the per-screen count and the spacing;
                        // other items are left as given.
                        listDataArrayList.forEach {
                            (it as? CheckBoxModel)?.visibleCards =
                                ViewUtils2.getItemsPerScreen(R.dimen.items_per_screen_image_text_v2_type_16, context)
                            (it as? CheckBoxModel)?.layoutConfigData = LayoutConfigData(
                                0, 0, 0, 0, 0, 0, 0,
                                R.dimen.sushi_spacing_loose
                            )
                        }

                        // Layout settings are placed on horizontalRvData before bindData, so the
                        // holder binds with them.
                        horizontalRvData.shouldUseFlexBoxLayoutManager = true
                        horizontalRvData.layoutConfigData = LayoutConfigData(
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_macro
                        )
                        listHolder.bindData(horizontalRvData)
                        listView.visibility = if (isHidden) View.GONE else View.VISIBLE
                        it.addView(listView)
                    }
                }

                "radio_button_layout" -> {
                    // Radio groups are not looked at by any validator. After binding, the listener
                    // reports the id of the first item marked isDefaultSelected, or null if none
                    // is marked, through onFormFieldUpdated with true.
                    val radioData = formField.formFieldData as? RadioButtonLayoutData
                    val interaction = RadioButtonFieldListener(this, radioData)
                    val radioSnippet = ZRadioButtonLayout(context, interaction = interaction)
                    val isHidden = formField.isHidden ?: false
                    val viewId = View.generateViewId()
                    viewIds?.add(viewId)
                    fieldViewIds.put(radioData?.id, viewId)
                    radioSnippet.id = viewId
                    ViewUtils2.setMarginsFromDimens(
                        radioSnippet,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                    )
                    radioSnippet.setData(radioData)

                    this.interaction?.let {
                        val selectedId = radioData?.items?.find { it.isDefaultSelected == true }?.id
                        it.onFormFieldUpdated(currentData,
                            selectedId,
                            true)
                    }
                    radioSnippet.visibility = if (isHidden) View.GONE else View.VISIBLE
                    inputFieldsContainer?.addView(radioSnippet)
                }

                "checkbox_layout" -> {
                    // Follows the text-box pattern: listener, weighted width, recorded id,
                    // data-driven top and bottom margins, bind, then visibility. No validity is
                    // seeded for this type.
                    val checkBoxModel = formField.formFieldData as? CheckBoxModel
                    val isHidden = formField.isHidden ?: false
                    val interaction = CheckboxFormFieldInteraction(this, checkBoxModel)
                    val checkboxSnippet = CheckboxSnippet(context, formFieldInteraction = interaction)
                    checkboxSnippet.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT, 1f)

                    val viewId = View.generateViewId()
                    checkboxSnippet.id = viewId
                    fieldViewIds.put(checkBoxModel?.id, viewId)
                    val topMargin =
                        checkBoxModel?.layoutConfigData?.marginTop
                            ?: R.dimen.sushi_spacing_page_side
                    val bottomMargin =
                        checkBoxModel?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto
                    ViewUtils2.setMarginsFromDimens(
                        checkboxSnippet,
                        R.dimen.sushi_spacing_femto,
                        topMargin,
                        R.dimen.sushi_spacing_femto,
                        bottomMargin
                    )
                    viewIds.add(viewId)
                    checkboxSnippet.setData(checkBoxModel)

                    checkboxSnippet.visibility = if (isHidden) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    inputFieldsContainer?.addView(checkboxSnippet)
                }

                "phone_number" -> {
                    // A length filter is made only when maxLength converts to a positive Int. For
                    // example, 10 gives a 10-character limit, while 0, a negative value or null
                    // leaves input unlimited.
                    val phoneNumberData = formField.formFieldData as? PhoneNumberData
                    val isHidden = formField.isHidden ?: false
                    var maxLength: InputFilter.LengthFilter? = null
                    if (phoneNumberData?.maxLength != null && (phoneNumberData.maxLength?.toInt()
                            ?: 0) > 0
                    ) {
                        maxLength =
                            InputFilter.LengthFilter(phoneNumberData.maxLength?.toInt() ?: 0)
                    }
                    val listener = PhoneNumberFieldListener(this)
                    val phoneNumberEditView =
                        PhoneNumberEditView(context, listener = listener, filter = maxLength)
                    // Unlike the other fields, there is no weight here, so in a horizontal form
                    // this view takes its full width instead of sharing it.
                    phoneNumberEditView.layoutParams =
                        LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    ViewUtils2.setMarginsFromDimens(
                        phoneNumberEditView,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_femto,
                    )

                    val viewId = View.generateViewId()
                    phoneNumberEditView.id = viewId
                    viewIds.add(viewId)
                    fieldViewIds.put(phoneNumberData?.id, viewId)
                    phoneNumberEditView.setData(phoneNumberData)
                    phoneNumberEditView.visibility = if (isHidden) View.GONE else View.VISIBLE
                    inputFieldsContainer?.addView(phoneNumberEditView)
                }

                else -> {}
            }
        }

        // The separator is added after all field views, so it sits at the bottom of the input
        // container. A top margin of dimen_20 is applied once it is attached.
        if (data.separator != null) {
            val seperatorView =
                inputFieldsContainer?.findViewById<ZSeparator?>(R.id.separator)
            if (seperatorView != null) seperatorView.visibility = View.VISIBLE
            if (seperatorView == null) {
                val separatorView = ZSeparator(context).apply {
                    id = R.id.separator
                    ViewUtils2.setSeparatorData(this, data.separator)
                }
                inputFieldsContainer?.addView(separatorView)
                ViewUtils2.updateMarginsFromDimens(separatorView, null, R.dimen.dimen_20, null, null)
            }
        } else {
            val seperatorView =
                inputFieldsContainer?.findViewById<ZSeparator?>(R.id.separator)
            seperatorView?.visibility = View.GONE
        }
        // Any value other than exactly "horizontal", including null, lays the fields out
        // vertically.
        inputFieldsContainer?.orientation =
            if (data.orientation == "horizontal") HORIZONTAL else VERTICAL

        // Padding precedence is spacingConfigData, then layoutConfigData, then page-side spacing.
        // Inside spacingConfigData each missing side falls back to base spacing, not page-side
        // spacing. Given sides are in dp, so a startPadding of 12 becomes dpToPx(12).
        if (currentData?.spacingConfigData != null) {
            val sharedPadding = currentData?.spacingConfigData
            rootContainer?.apply {
                val leftPadding = sharedPadding?.startPadding?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                val topPadding = sharedPadding?.topPadding?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                val rightPadding = sharedPadding?.endPadding?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                val bottomPadding = sharedPadding?.bottomPadding?.let {
                    ViewUtils2.dpToPx(it)
                } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                setPadding(
                    leftPadding,
                    topPadding,
                    rightPadding,
                    bottomPadding
                )
            }
        } else if (currentData?.layoutConfigData != null) {
            rootContainer?.apply {
                ViewUtils2.applyLayoutConfig(rootContainer, currentData?.layoutConfigData)
            }
        } else {
            rootContainer?.apply {
                setPadding(
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                )
            }
        }
        // Final recompute over all fields. It overwrites any earlier value, such as the true
        // written for a hidden text box. allMandatoryFieldsFilled is not refreshed here.
        currentData?.isValid = validateFields()
    }

    /**
     * Host callback for this form. It adds one method to FormFieldListener, whose
     * onFormFieldUpdated the radio branch also calls. This class passes the current data and null
     * for both click-action arguments.
     */
    interface ReceiverFormFieldInteraction : FormFieldListener {
        fun onBFormFieldType2SnippetInteracted(
            data: ReceiverFormFieldDataType2?,
            clickAction: ActionItemData? = null,
            clickActionList: List<ActionItemData?>? = null
        )
    }
}
