/*
 * Shows a form with a title, subtitle, one text box, checkboxes built from data and a bottom
 * button, and enables the button only while the form passes validation. setData binds the texts,
 * resets the input, applies a length filter, rebuilds the checkboxes and then calls validateForm.
 * Text box events call validateForm again, and each checkbox gets a listener built with this view.
 * Click actions from the button and the text box go to interaction with a null second argument.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setClickListeners
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet

class InputSnippetTypeFieldsVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InputTypeActionHandler? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InputSnippetTypeFieldsData> {

    var textBoxSnippet: TextBoxSnippet? = null
    var checkboxContainer: LinearLayout? = null
    private var bottomButton: ZButton? = null
    private var titleView: StaticTextView? = null
    private var subtitleView: StaticTextView? = null
    var snippetData: InputSnippetTypeFieldsData? = null
    /**
     * Result of the last validateForm call; setData puts it on the button before validating the
     * new data.
     */
    private var formValid = false

    init {

        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // init can find them by id.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_snippet_type_input_field, this, true)
        init(view)
    }

    private fun init(view: View?) {
        textBoxSnippet = view?.findViewById(R.id.layout_input_text_box_snippet)
        checkboxContainer = view?.findViewById(R.id.layout_input_checkbox_container)
        bottomButton = view?.findViewById(R.id.bottom_button)
        titleView = view?.findViewById(R.id.title)
        subtitleView = view?.findViewById(R.id.subtitle)
        // Both lambdas read snippetData only when they run, so a later setData changes the
        // button's data and action without registering the listeners again.
        bottomButton?.setClickListeners(
            { snippetData?.bottomButton },
            {
                snippetData?.bottomButton?.clickAction?.let { action ->
                    interaction?.handleInputTypeClickAction(action, null)
                }
            }
        )
        textBoxSnippet?.interaction = object : FormFieldInteraction {
            // Each text change and each text box click runs validation again; the other callbacks
            // are empty, so only validateForm sets the button's enabled state.
            override fun handleFormField(inputText: FormFieldData) {
                validateForm()
            }

            override fun handleClickAction(action: ActionItemData) {
                interaction?.handleInputTypeClickAction(action, null)
                validateForm()
            }

            override fun updateButtonState(isActive: Boolean) {}

            override fun onFocusChange(isFocused: Boolean) {}

            override fun handleDropdownClick(item: ActionItemData?) {}
        }
    }


    fun validateForm() {
        val isInputValid = validateInputField(snippetData?.textFieldData?.validationRegex)
        val areCheckboxesValid = validateCheckboxes()
        val isFormValid = isInputValid && areCheckboxesValid
        formValid = isFormValid
        bottomButton?.isEnabled = isFormValid
    }

    // Passes when there is no input text; otherwise the text must be non-blank and match the regex if one is set
    private fun validateInputField(pattern: String?): Boolean {
        val inputText = textBoxSnippet?.editTextField?.editText?.text
        val regex = pattern?.let { Regex(it) }
        // Example with pattern "[0-9]+": "12" matches and passes, "ab" fails, and empty or
        // all-space text falls to the else branch and fails; with no pattern any non-blank text
        // passes.
        return if (inputText != null && regex != null && !inputText.isBlank()) {
            regex.matches(inputText)
        } else {
            inputText == null || (!inputText.isBlank() && inputText.isNotEmpty())
        }
    }

    private fun validateCheckboxes(): Boolean {
        val childCount = checkboxContainer?.childCount ?: 0
        // all() on an empty range is true, so a container with no checkboxes passes.
        return (0 until childCount).all { index ->
            when (val child = checkboxContainer?.getChildAt(index)) {
                is ZCheckboxType4Snippet -> {
                    // A null isMandatory counts as optional; only a checkbox marked mandatory must
                    // be checked, and children of other types are skipped.
                    child.data?.checkBoxData?.isMandatory != true || child.checkBox.isChecked
                }
                else -> true
            }
        }
    }

    override fun setData(data: InputSnippetTypeFieldsData?) {

        this.snippetData = data
        // Null data sets snippetData to null but leaves the views showing what was bound before.
        if (data == null) return

        titleView?.let { StaticViewBinder.setTextData(it, ZTextData.Companion.create(24, data.titleData)) }
        subtitleView?.let { StaticViewBinder.setTextData(it, ZTextData.Companion.create(24, snippetData?.subtitleData)) }
        // Clears the old text before the new field data is bound, so input does not carry over
        // between binds.
        textBoxSnippet?.editTextField?.editText?.text?.clear()
        textBoxSnippet?.setData(snippetData?.textFieldData)
        textBoxSnippet?.editTextField?.editText?.let {
            val snippet = snippetData
            val maxLength = snippet?.textFieldData?.maxTextLength
            val filter = if (snippet != null && maxLength != null) InputFilter.LengthFilter(maxLength.toInt()) else null
            // The filter array is replaced on every bind, so a null maxTextLength removes a limit
            // set earlier; a maxTextLength of 10 gives LengthFilter(10).
            it.filters = if (filter != null) arrayOf<InputFilter>(filter) else arrayOf()
        }
        bottomButton?.updateVisibility(snippetData?.bottomButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // Only a placeholder state; validateForm at the end of setData sets the real one.
        bottomButton?.isEnabled = formValid

        // Checkboxes are rebuilt from scratch on each bind, so views from earlier data never pile
        // up.
        checkboxContainer?.removeAllViews()
        snippetData?.checkBoxesData?.forEachIndexed { index, checkboxData ->
            val checkbox = ZCheckboxType4Snippet(
                context,
                interaction = InputSnippetTypeFieldsCheckboxListener(this@InputSnippetTypeFieldsVH)
            )
            checkbox.setData(
                CheckBoxSnippetType4Data(
                    id = checkboxData.id,
                    titleData = checkboxData.text,
                    checkBoxData = checkboxData,
                    titleLayoutConfigData = LayoutConfigData(
                        marginStart = R.dimen.sushi_spacing_nano,
                        paddingTop = R.dimen.sushi_spacing_nano,
                        paddingBottom = R.dimen.sushi_spacing_base
                    )
                )
            )

            // Every checkbox except the last gets a bottom margin; with three checkboxes, indices
            // 0 and 1 get it and index 2 does not.
            if (index < (snippetData?.checkBoxesData?.size ?: 0) - 1)
                checkbox.setMarginsRes(bottom = R.dimen.sushi_spacing_base)

            checkboxContainer?.addView(checkbox)
        }
        // Runs after the checkboxes are added, so validateCheckboxes sees the new children.
        validateForm()
        setLayoutConfig(snippetData?.layoutConfigData)

    }


    companion object {
        const val defaultIndex = 0
    }
}
