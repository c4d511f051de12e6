package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.dropdown.ZDropdownOptionsData

/**
 * A custom view for displaying a dropdown within a form field.
 * Implements [DataBindable] to support data binding from a [ZDropdownLayoutData] object.
 *
 * This class encapsulates the logic for:
 * - Inflating the dropdown layout.
 * - Setting up the [TextInputLayout] and [MaterialAutoCompleteTextView].
 * - Populating the dropdown with options from the provided data.
 * - Handling item click events.
 *
 * @param context The Android context.
 */
class DropdownSnippet(context: Context, var interaction: DropdownSnippetInteraction? = null) : FrameLayout(context), DataBindable<ZDropdownLayoutData>, AdapterView.OnItemClickListener {

    /**
     * Inflating with this as root attaches the layout, so rootView is this view itself.
     */
    private val rootView: View = inflate(context, R.layout.form_field_dropdown, this)

    private val inputLayout: TextInputLayout = rootView.findViewById(R.id.edit_text)

    private val dropdownView: MaterialAutoCompleteTextView = rootView.findViewById(R.id.dropdown)

    private var data: ZDropdownLayoutData? = null

    /**
     * Set from each setData; data with no selection, or a key matching no option, leaves the
     * field empty.
     */
    private var selectedKey: String? = null
    private var selectedDisplayName: String? = null
    private val displayNames = mutableListOf<String>()

    init {
        // Hide the error text view initially.
        inputLayout.findViewById<View>(R.id.textinput_error)?.visibility = View.GONE

        // Set the item click listener.
        dropdownView.onItemClickListener = this
    }

    /**
     * Handles the click event on a dropdown item.
     *
     * This method updates the data model with the selected option and then
     * notifies the interaction listener.
     *
     * @param parent The AdapterView where the click happened.
     * @param view The view within the AdapterView that was clicked.
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that was clicked.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        data?.let { formFieldData ->
            formFieldData.options?.let { options ->
                if (formFieldData.optionsSelectedID.isNullOrEmpty()) {
                    // A null or empty list is replaced with a new one.
                    formFieldData.optionsSelectedID = ArrayList()
                }
                // Single selection: the list always ends up with exactly one key.
                formFieldData.optionsSelectedID?.clear()
                // The popup position indexes the options that have a display name, as the popup rows do.
                val option = options.filter { it.displayName != null }[position]
                formFieldData.optionsSelectedID?.add(option.key)
                formFieldData.isValid = true
                // True only for a non-null key that differs from the key last bound by setData; a
                // click does not update selectedKey.
                formFieldData.isValueChanged = option.key != null && option.key != selectedKey
            }
            // Called even when options is null, with the model unchanged.
            interaction?.handleFormField(formFieldData)
        }
    }

    @JvmName("setInteractionFun")
    fun setInteraction(dropdownSnippetInteraction: DropdownSnippetInteraction) {
        interaction = dropdownSnippetInteraction
    }

    /**
     * Implementation of [DataBindable.setData].
     * This is the entry point for applying the dropdown configuration.
     *
     * @param data The [ZDropdownLayoutData] containing the hint, options, and current selection.
     */
    override fun setData(data: ZDropdownLayoutData?) {
        // Null data is ignored and the previous binding stays on screen.
        if (data == null) return

        this.data = data

        inputLayout.hint = data.hint

        // Clear previous display names
        displayNames.clear()
        data.options?.forEach { option ->
            option.displayName?.let { displayNames.add(it) }
        }

        // Determine the initially selected key from the data
        val optionsSelectedID = data.optionsSelectedID
        // Only the first selected id is used.
        selectedKey = null
        selectedDisplayName = null
        val key = if (optionsSelectedID != null) getListItemOrNull(0, optionsSelectedID) else null
        if (key != null) {
            selectedKey = key

            // Resolve the display name corresponding to the selected key
            data.options?.firstOrNull { o -> o.key.equals(key, ignoreCase = false) }?.let {
                selectedDisplayName = it.displayName
            }
        }

        // Set the initial text in the dropdown
        dropdownView.setText(SpannableStringBuilder(selectedDisplayName ?: ""))

        // Configure the autocomplete adapter
        val adapter = ArrayAdapter(context, R.layout.dropdown_popup_item, displayNames)
        // Popup rows use the same layout as the adapter items.
        adapter.setDropDownViewResource(R.layout.dropdown_popup_item)
        dropdownView.setAdapter(adapter)

    }
}
