/*
 * A form field that lets the user type into or pick from a dropdown list of options, built on a
 * Material TextInputLayout with a filtering popup adapter. setData binds a ZDropdownLayoutData: it
 * fills the popup names, restores the selected option, restyles the field, attaches the text
 * watcher and creates a new DropdownController. After that, typing, popup clicks and focus changes
 * update the bound data object in place and report it through interaction. Its isValid,
 * isValueChanged and optionsSelectedID fields are rewritten on each event. The snippet and its
 * controller share one main-thread keyboardHandler for delayed work, and detaching from the window
 * clears it.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher
import com.google.android.material.textfield.TextInputLayout
import com.zomato.sushilib.atoms.views.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.dropdown.ZDropdownOptionsData
import com.zomato.ui.lib.utils.DropdownAutoCompleteTextView
import com.zomato.ui.lib.utils.FilterableStringAdapter

class DropdownSearchSnippet(
    context: Context,
    var interaction: DropdownSnippetInteraction? = null
) : FrameLayout(context),
    DataBindable<ZDropdownLayoutData>,
    AdapterView.OnItemClickListener,
    DropdownAutoCompleteTextView.InteractionListener,
    DropdownSnippetHost,
    DropdownFieldCallbacks {

    /**
     * Null until the first setData, so every controller?. call before binding does nothing.
     */
    internal var controller: DropdownController? = null

    /**
     * Makes the default-selection focus happen at most once per view instance, even when setData
     * runs again.
     */
    private var defaultSelectionApplied = false
    private var zData: ZDropdownLayoutData? = null
    /**
     * Key chosen at bind time; typing and popup clicks compare against it to set isValueChanged,
     * and only setDropdownData changes it.
     */
    private var selectedKey: String? = null
    private var selectedDisplayName: String? = null
    /**
     * Set true by each edit or query and reset to false when a selection is applied by binding or
     * by a popup click.
     */
    internal var hasPendingInput = false
    /**
     * Backs the popup adapter; each bind clears and refills it, and options without a displayName
     * are left out.
     */
    val displayNames: ArrayList<String> = ArrayList()
    /**
     * Points at this snippet only while it is attached and the data has dynamicSearchData;
     * otherwise fetchOptionsData passes null.
     */
    private var dynamicSearchHost: DropdownSearchSnippet? = null
    private var popupAdapter: FilterableStringAdapter? = null
    private val defaultHintColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val defaultTextColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_TEXT_DEFAULT)
    /**
     * Property initializers run in declaration order, so the layout is inflated here before the
     * findViewById calls below; with this as root, inflate returns the snippet itself.
     */
    val inflatedView: View = inflate(context, R.layout.form_field_dropdown_search, this)

    /**
     * The layout's error text view starts hidden.
     */
    val inputLayout: TextInputLayout = findViewById<TextInputLayout>(R.id.edit_text).apply {
        findViewById<View>(R.id.textinput_error)?.visibility = View.GONE
    }

    val dropdownView: DropdownAutoCompleteTextView = findViewById(R.id.dropdown)

    /**
     * Holds a progress bar and an end icon, and is placed inside the TextInputLayout's input frame
     * when that frame is found.
     */
    val loaderContainer: FrameLayout = DropdownController.ViewFactory.createEndIconFrame(context).apply {
        val progressBar = DropdownController.ViewFactory.createProgressBar(context)
        val loaderIcon = DropdownController.ViewFactory.createEndIcon(context)
        addView(progressBar)
        addView(loaderIcon)
        DropdownController.ViewFactory.getInputFrame(inputLayout)?.addView(this)
    }

    /**
     * Shared with the controller for delayed filtering and with dispatchSetData;
     * onDetachedFromWindow drops everything queued on it.
     */
    private val keyboardHandler = Handler(Looper.getMainLooper())
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * The text watcher is not attached here; setData attaches it, so edits made before the first
     * bind are not reported.
     */
    init {
        dropdownView.apply {
            onItemClickListener = this@DropdownSearchSnippet
            onFocusChangeListener = FocusDispatcher(this@DropdownSearchSnippet, 10)
            setInteraction(this@DropdownSearchSnippet)
            com.zomato.ui.atomiclib.utils.ViewUtils2.setPaddingDimens(this, null, null, R.dimen.size_44, null, 11)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        // Matches the trimmed text against option display names. Example: options [a: "Apple"] and
        // text " Apple " give validKey "a" and valid true, and isValueChanged stays false if
        // selectedKey is already "a". When display names repeat, the last matching option wins.
        override fun afterTextChanged(editable: Editable?) {
            val options = zData?.options
            var validKey: String? = ""
            var valid = false
            if (options != null) {
                options.forEach {
                    if (editable.toString().trim() == it.displayName) {
                        validKey = it.key
                        valid = true
                    }
                }
            }
            // Only the first pre-selected option is checked, and a match there overrides any
            // option match.
            zData?.dynamicSearchData?.preSelectedOptions?.let { preSelected ->
                getListItemOrNull(0, preSelected)?.let { option ->
                    if (option.displayName == editable.toString().trim()) {
                        validKey = option.key
                        valid = true
                    }
                }
            }
            zData?.isValid = valid
            zData?.isValueChanged = valid && validKey != selectedKey
            // The selected ids are cleared on every edit, so text that matches nothing leaves the
            // list empty.
            clearSelectedIds()
            hasPendingInput = true
            if (valid) zData?.optionsSelectedID?.add(validKey)
            zData?.let { interaction?.handleFormField(it) }
            controller?.onTextChanged(editable)
        }
    }

    /**
     * Marks input as pending and passes the query, or an empty string for null, to the
     * controller's delayed filter on keyboardHandler.
     */
    override fun onQueryChanged(query: String?) {
        hasPendingInput = true
        controller?.scheduleFilter(keyboardHandler, query.orEmpty())
    }

    override fun isLoadingOptions(): Boolean? = false

    /** The controller's loading state is the popup's: options are never loading here. */
    override fun isLoading(): Boolean? = isLoadingOptions()

    /** The controller's debounced refresh fetches the options for the current query. */
    override fun onRefresh() = fetchOptionsData()

    /**
     * The query sent to the interaction is the field's current text.
     */
    override fun fetchOptionsData() {
        interaction?.fetchOptionsData(dynamicSearchHost, zData, inputLayout.editText?.text.toString())
    }

    /**
     * Before a controller exists the popup is always allowed to show.
     */
    override fun canShowDropDown(): Boolean = controller?.isInputActive() ?: true

    /**
     * Replaces a null or empty list with a new ArrayList, so later add calls have a list to write
     * to; nothing happens when no data is bound.
     */
    fun clearSelectedIds() {
        if (zData?.optionsSelectedID.isNullOrEmpty()) {
            zData?.optionsSelectedID = ArrayList()
        }
        zData?.optionsSelectedID?.clear()
    }

    override fun getKeyboardHandler(): Handler = keyboardHandler

    /**
     * The text is accepted if it equals an option or pre-selected display name. Otherwise a
     * non-blank text must match validationRegex, and with no regex or blank text the result is
     * isOptional. When hasError is true, a failed check clears the error instead of showing it.
     */
    fun validateSelection(hasError: Boolean) {
        val data = zData
        val layout = inputLayout
        val inputText = layout.editText?.text.toString().trim()
        var isValid = false
        data?.options?.forEach {
            if (inputText == it.displayName) isValid = true
        }
        data?.dynamicSearchData?.preSelectedOptions?.forEach {
            if (inputText == it.displayName) isValid = true
        }
        if (!isValid) {
            val regex = data?.validationRegex
            val text = layout.editText?.text?.toString()?.trim().orEmpty()
            val editable = Editable.Factory.getInstance().newEditable(text)
            val pattern = regex?.toRegex()
            isValid = if (editable != null && pattern != null && editable.isNotBlank()) {
                pattern.matches(editable)
            } else {
                data?.isOptional ?: false
            }
            if (!isValid) {
                if (!hasError) {
                    layout.isErrorEnabled = true
                    // With no errorText, the fallback message is formatted with the placeholder
                    // text or, failing that, the hint.
                    layout.error = data?.errorText ?: resources.getString(
                        R.string.formfield_error_text,
                        data?.placeholder?.text ?: data?.hint
                    )
                    return
                }
                layout.isErrorEnabled = false
                layout.error = null
                return
            }
        }
        layout.isErrorEnabled = false
        layout.error = null
    }

    /**
     * Styling is read from zData, which setData has already set to this same object.
     */
    private fun setDropdownData(data: ZDropdownLayoutData) {
        val layout = inputLayout
        layout.hint = zData?.hint
        // The size type comes from the text font, then the placeholder font, then a fixed
        // fallback.
        layout.editText?.setTextSize(
            0,
            layout.context.resources.getDimension(
                ZTextView.getTextSizeDimen(
                    zData?.text?.font?.let { ViewUtils2.getTextSizeType(it) }
                        ?: zData?.placeholder?.font?.let { ViewUtils2.getTextSizeType(it) }
                        ?: 23
                )
            )
        )
        layout.editText?.setTextColor(
            ViewUtils2.resolveTextColor(layout.context, zData?.text?.color) ?: defaultTextColor
        )
        ViewUtils2.setImeAction(
            layout,
            ZImeInputTypeData.fromValue(zData?.imeAction) ?: ZImeInputTypeData.IME_ACTION_DONE
        )
        layout.setDefaultHintTextColor(
            createStateColorList(
                ViewUtils2.resolveColor(layout.context, zData?.placeholder?.color) ?: defaultHintColor,
                defaultTextColor,
                defaultHintColor
            )
        )
        layout.setErrorTextColor(
            createStateColorList(
                ViewUtils2.resolveColor(layout.context, zData?.errorTextColor)
                    ?: ContextCompat.getColor(layout.context, R.color.sushi_red_700)
            )
        )
        layout.setBoxStrokeErrorColor(
            createStateColorList(
                ViewUtils2.resolveColor(layout.context, zData?.errorTextColor)
                    ?: ContextCompat.getColor(layout.context, R.color.sushi_red_700)
            )
        )
        // Clears any error left over from an earlier bind.
        layout.isErrorEnabled = false
        layout.error = null
        displayNames.clear()
        data.options?.forEach { option ->
            option.displayName?.let { displayNames.add(it) }
        }

        // Only the first selected id is used. If no option has that key, selectedDisplayName stays
        // empty and the dropdown shows no text.
        selectedKey = null
        selectedDisplayName = null
        data.optionsSelectedID?.let { ids ->
            getListItemOrNull(0, ids)?.let { id ->
                selectedKey = id
                val match = data.options?.firstOrNull {
                    it.key.equals(id, ignoreCase = false)
                }
                match?.let { selectedDisplayName = it.displayName } ?: run {
                    hasPendingInput = false
                }
            }
        }

        // A pre-selected option takes priority over optionsSelectedID and rewrites that list to
        // hold only its key.
        data.dynamicSearchData?.preSelectedOptions?.let { preSelected ->
            getListItemOrNull(0, preSelected)?.let { option ->
                selectedKey = option.key
                selectedDisplayName = option.displayName
                hasPendingInput = false
                clearSelectedIds()
                data.optionsSelectedID?.add(option.key)
            }
        }

        // On a rebind the watcher from the previous bind is still attached, so this setText runs
        // afterTextChanged against the new data.
        dropdownView.setText(
            SpannableStringBuilder(
                selectedDisplayName ?: ""
            )
        )
        // A new adapter is built on each bind over the shared displayNames list.
        val adapter = FilterableStringAdapter(
            context,
            R.layout.dropdown_popup_item,
            displayNames,
            SearchableBridge(this)
        )
        popupAdapter = adapter
        adapter.setDropDownViewResource(R.layout.dropdown_popup_item)
        dropdownView.setAdapter<FilterableStringAdapter>(adapter)
        // Resets the pending flag that the watcher may have set while setText ran above.
        hasPendingInput = false
        // Also set here because the view may already be attached when data arrives.
        if (zData?.dynamicSearchData != null) {
            dynamicSearchHost = this
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (zData?.dynamicSearchData != null) {
            dynamicSearchHost = this
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dynamicSearchHost = null
        // Drops delayed filters and any dispatchSetData runnable so none of them runs after
        // detach.
        keyboardHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Cancels any options fetch in flight and pending search callbacks before recording the
     * clicked option.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val data = zData ?: return
        interaction?.cancelFetchOptionsApi(data.dynamicSearchData?.apiData)
        dropdownView.searchHandler.removeCallbacksAndMessages(null)
        controller?.refreshEndIcon()
        clearSelectedIds()
        val item = parent?.getItemAtPosition(position)
        // Looks up the key through the first option whose display name equals the clicked string;
        // if none matches, null is added and isValueChanged is false.
        val clickedKey = zData?.options?.firstOrNull { it.displayName == item as? String }?.key
        data.optionsSelectedID?.add(clickedKey)
        hasPendingInput = false
        data.isValueChanged = clickedKey != null && clickedKey != selectedKey
        val action = zData?.options?.firstOrNull { it.key == clickedKey }?.clickAction
        interaction?.handleDropdownClick(action)
        interaction?.handleFormField(data)
    }

    // Colors for focused, unfocused, active, disabled and default states, in that order
    private fun createStateColorList(
        defaultColor: Int,
        focusedColor: Int = defaultColor,
        disabledColor: Int = defaultColor
    ): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_active),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        // Focused and enabled uses focusedColor, unfocused and enabled uses disabledColor, and
        // every other state uses defaultColor. For the hint this gives the placeholder color (or
        // grey) when unfocused and the default text color when focused.
        val colors = intArrayOf(focusedColor, disabledColor, defaultColor, defaultColor, defaultColor)
        return ColorStateList(states, colors)
    }

    override fun setData(data: ZDropdownLayoutData?) {
        // A null bind is ignored and the previous data stays in place.
        if (data == null) return
        zData = data
        setDropdownData(data)
        // Falls back to a fixed input type when none can be resolved from the data.
        dropdownView.setInputType(ViewUtils2.getInputType(null, zData?.inputType) ?: 524288)
        // Removing first keeps the watcher from being attached twice across rebinds.
        dropdownView.removeTextChangedListener(textWatcher)
        dropdownView.addTextChangedListener(textWatcher)
        // The controller is recreated on every bind, before the default selection below uses it.
        controller = DropdownController(zData, inputLayout, dropdownView, loaderContainer, null, this)
        if (zData?.isDefaultSelected == true && !defaultSelectionApplied) {
            defaultSelectionApplied = true
            controller?.focusInput()
        }
        controller?.refreshEndIcon()

        // An active field becomes editable and gets its end-icon click and popup-dismiss
        // listeners; an inactive field has these turned off and the listeners removed.
        if (data.isInactive != true) {
            dropdownView.apply {
                isCursorVisible = true
                isFocusable = true
                isFocusableInTouchMode = true
            }
            loaderContainer.setOnClickListener(ClickDispatchListener(this, 26))
            dropdownView.setOnDismissListener(DropdownDismissListener(this, 0))
            return
        }

        dropdownView.apply {
            isCursorVisible = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
        loaderContainer.setOnClickListener(null)
        dropdownView.setOnDismissListener(null)
    }

    companion object {
        /** Schedules [snippet]'s data update after the dropdown is dismissed. */
        @JvmStatic
        fun dispatchSetData(snippet: DropdownSearchSnippet) {
            // Does nothing before a controller exists. It removes everything pending on
            // keyboardHandler, including delayed filters, before posting a new action 200 ms
            // later.
            val controller = snippet.controller ?: return
            val handler = snippet.keyboardHandler
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(DropdownActionRunnable(controller, 0), 200L)
            controller.endIconAction = DropdownValueListener(controller, 1)
        }

        /**
         * Focus change of [snippet]'s input: refreshes the trailing icon, tells the interaction,
         * and on gain re-runs the query when a popup adapter exists and the field has no dynamic
         * search data.
         */
        @JvmStatic
        fun handleFocusChange(snippet: DropdownSearchSnippet, hasFocus: Boolean) {
            snippet.controller?.refreshEndIcon()
            snippet.interaction?.onFocusChange(hasFocus)
            if (hasFocus && snippet.popupAdapter != null && snippet.zData?.dynamicSearchData == null) {
                // The query is the current text of the input field.
                snippet.controller?.scheduleFilter(snippet.keyboardHandler, snippet.inputLayout.editText?.text?.toString().orEmpty())
            }
        }
    }
}
