/*
 * Renders a multi-select dropdown field in which each picked option becomes a removable chip in a
 * flow layout, and only the unpicked options feed the autocomplete suggestions. setData binds a
 * ZDropdownLayoutData, rebuilds the chips and suggestion list, and creates a new
 * DropdownController. Picking a suggestion in onItemClick and dropping a chip in removeOption both
 * keep optionsSelectedID, availableKeys, selectedCount and the adapter in step. The number of
 * chips in chipContainer decides whether the field is empty, and that drives the label, the hint,
 * the error border and isValid. Until setData has run, layoutData and controller are null, so most
 * calls do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getColorIntFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenFloat
import com.zomato.ui.atomiclib.utils.getTextSizeToken
import com.zomato.ui.atomiclib.utils.ViewUtils2.setImeAction
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.utils.DropdownAutoCompleteTextView
import com.zomato.ui.lib.utils.FilterableStringAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.FocusDispatcher

/**
 * Combines the data-binding contract with the listener and host interfaces that the dropdown, its
 * controller and the helper listeners call back into. interaction may be supplied at construction
 * or later through setInteraction.
 */
class MultiSelectionDropdownSnippet constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: DropdownSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyle),
    DataBindable<ZDropdownLayoutData>,
    AdapterView.OnItemClickListener,
    DropdownSnippetHost,
    DropdownAutoCompleteTextView.InteractionListener,
    DropdownFieldCallbacks {

    /**
     * Set only by a non-null setData. Every reader uses safe calls, so nothing happens before the
     * first bind.
     */
    private var layoutData: ZDropdownLayoutData? = null
    /**
     * Filled only by setDisplayName and handed to the adapter's constructor. Later suggestion
     * changes go through refreshAdapterItems and setItems instead.
     */
    private val displayNames = ArrayList<String>()
    /**
     * Keys of the options that are not picked, in suggestion order. removeOption appends its key,
     * so options A, B, C with B picked give [A, C], and removing B gives [A, C, B].
     */
    private val availableKeys = ArrayList<String?>() // to show only which filters are not in chips.
    private var adapter: FilterableStringAdapter? = null
    /**
     * Stays true for the life of the instance once the default focus has been applied.
     */
    private var defaultSelectionApplied = false

    /**
     * Colours are resolved once, at construction, from the context in use at that time.
     */
    private val placeholderColor = ContextCompat.getColor(context, R.color.sushi_grey_400)
    private val textColor = context.getColorFromToken(ColorToken.COLOR_TEXT_DEFAULT)
    private val errorColor = ContextCompat.getColor(context, R.color.sushi_red_700)
    private val borderColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private val surfaceColor = context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY)

    /**
     * Set by typing and by onQueryChanged, and cleared after a bind or a pick.
     */
    var hasPendingChange = false
    /**
     * Swallows exactly one onQueryChanged call, then resets itself.
     */
    private var ignoreNextTextChange = false
    /**
     * Mirrors the size of optionsSelectedID and replaces "@" in extraHint for the label.
     */
    private var selectedCount = 0

    /**
     * Property initialisers run in declaration order, so the inflation here must come before the
     * findViewById lookups below. Because the view is inflated into this, the returned root is the
     * snippet itself.
     */
    @JvmField val rootView: View? = View.inflate(context, R.layout.layout_multi_selection_dropdown_serach_snippet, this)
    private val rootLayout: LinearLayout? = findViewById(R.id.root_layout)
    val chipContainer: FlowLayout? = findViewById(R.id.flow_layout)

    @JvmField val inputLayout: TextInputLayout = findViewById(R.id.edit_text)
    @JvmField val dropdownInput: DropdownAutoCompleteTextView = findViewById(R.id.dropdown)
    val scrollView: ScrollView? = findViewById(R.id.scroll_view)
    private val errorText: ZTextView? = findViewById(R.id.error_text)
    private val labelText: ZTextView? = findViewById(R.id.label_text)
    private val scrollParent: ConstraintLayout? = findViewById(R.id.scroll_parent)
    private val editTextFrame: FrameLayout? = findViewById(R.id.edit_text_frame)
    /**
     * Assigned in init, because it is built by the controller's view factory.
     */
    private val clickOverlay: FrameLayout

    /**
     * Rebuilt on every setData, so any state it holds is lost when data is rebound.
     */
    @JvmField internal var controller: DropdownController? = null
    /**
     * Points to this only while dynamic search data exists and the view is attached. It is passed
     * to fetchOptionsData, which receives null after detach.
     */
    private var dynamicSearchHost: MultiSelectionDropdownSnippet? = null
    private var isEmptyState = false
    /**
     * Shared by the controller's filter scheduling, the keyboard handler and scheduleDataUpdate.
     * Clearing it in one place cancels work queued by all of them.
     */
    private val handler = Handler()
    private val secondaryHandler = Handler()
    /**
     * When focused and enabled, the hint takes surfaceColor. Every other state uses
     * placeholderColor.
     */
    private val hintColorStates = buildTextColorStates(placeholderColor, surfaceColor)

    init {
        // The progress bar and the end icon are stacked inside clickOverlay, which is then placed
        // in the input layout's end-icon frame, if there is one.
        val factory = DropdownController.ViewFactory
        val endIconContainer = factory.getInputFrame(inputLayout)
        val iconFrame = factory.createProgressBar(context)
        clickOverlay = factory.createEndIconFrame(context)
        val errorIcon = factory.createEndIcon(context)

        clickOverlay.addView(iconFrame)
        clickOverlay.addView(errorIcon)
        endIconContainer?.addView(clickOverlay)

        setRootLayoutBackground(borderColor)

        // Since rootView is the snippet, this asks whatever parent it has at construction time not
        // to intercept touches.
        rootView?.parent?.requestDisallowInterceptTouchEvent(true)

        dropdownInput.onItemClickListener = this
        dropdownInput.onFocusChangeListener = FocusDispatcher(
            this@MultiSelectionDropdownSnippet,
            11
        )
        inputLayout.editText?.setOnKeyListener(DropdownKeyListener(this))
        chipContainer?.setOnTouchListener(DropdownTouchListener(this, 1))
        chipContainer?.setOnClickListener(DropdownClickListener(this, 0))
        // Removes the end-icon frame's top margin. Any exception is logged instead of being thrown
        // out of the constructor.
        try {
            val params = endIconContainer?.layoutParams
            val lp = if (params is ViewGroup.MarginLayoutParams) {
                params
            } else {
                null
            }
            lp?.topMargin = 0
            endIconContainer?.layoutParams = lp
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
        dropdownInput.setMarginDimens(null, null, R.dimen.size_44, null)
        // The listeners below are stored in fields declared after init. Those fields are still
        // unset at this point, so init must not read them.
        setOnClickListener(DropdownClickListener(this, 2))
    }

    /**
     * Fires for the next query change. The single call after a pick is dropped. Otherwise, a null
     * query is filtered as an empty string on the shared handler.
     */
    override fun onQueryChanged(query: String?) {
        if (ignoreNextTextChange) {
            ignoreNextTextChange = false
            return
        }
        hasPendingChange = true
        controller?.scheduleFilter(handler, query.orEmpty())
    }

    override fun getValidState(): Boolean? = null

    /** The controller's loading state is the popup's (null: not tracked here). */
    override fun isLoading(): Boolean? = isLoadingOptions()

    /** The controller's debounced refresh asks for the options of the current query. */
    override fun onRefresh() = requestOptions()

    /**
     * Sends the current typed text, the bound data and the dynamic-search host, which is null when
     * detached or when there is no dynamic search.
     */
    override fun requestOptions() {
        interaction?.fetchOptionsData(
            dynamicSearchHost,
            layoutData,
            inputLayout.editText?.text.toString()
        )
    }

    /**
     * With no controller yet, the popup may show.
     */
    override fun canShowDropDown(): Boolean = controller?.isInputActive() ?: true

    override fun getKeyboardHandler(): Handler = handler

    /**
     * Turns off the error state and restores the hint colours. It leaves the border colour
     * unchanged; callers set that separately.
     */
    fun clearError() {
        isEmptyState = false
        inputLayout.isErrorEnabled = false
        inputLayout.error = null
        inputLayout.setHintTextColor(hintColorStates)
        errorText?.visibility = View.GONE
    }

    /**
     * Reverses a pick for key. It decides which layout to use from chipContainer's child count at
     * call time, so the chip view must already be removed for the last removal to reach the empty
     * branch.
     */
    fun removeOption(key: String?) {
        controller?.refreshEndIcon(false, false, true)
        layoutData?.optionsSelectedID?.remove(key)
        // The key goes back to the end of the suggestions, as shown in the availableKeys example.
        availableKeys.add(key)
        layoutData?.isValueChanged = true
        selectedCount = layoutData?.optionsSelectedID?.size ?: 0
        refreshAdapterItems()
        val fp = scrollParent
        val fl = chipContainer
        val defaultColor = textColor
        val relativeLayout = inputLayout
        // When no chips are left, the chip area collapses, the input and hint reappear, and the
        // field is marked invalid.
        if (fl != null && fl.childCount == 0) {
            scrollView?.visibility = View.GONE
            fp?.visibility = View.GONE
            if (hasFocus()) {
                showLabel(defaultColor)
            } else {
                labelText?.visibility = View.GONE
                postLayoutUpdate()
            }
            relativeLayout.visibility = View.VISIBLE
            editTextFrame?.visibility = View.VISIBLE
            relativeLayout.hint = layoutData?.hint
            relativeLayout.setHintTextColor(hintColorStates)
            layoutData?.isValid = false
        } else {
            // When chips remain, any typed text is dropped. The bottom padding is tighter while
            // focused, and the label shows the count.
            relativeLayout.editText?.text?.clear()
            if (hasFocus()) {
                fp?.setPaddingDimens(null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_femto)
            } else {
                fp?.setPaddingDimens(null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base)
            }
            val labelColor = if (!hasFocus()) placeholderColor else defaultColor
            showLabel(labelColor)
            layoutData?.isValid = true
        }
        // If this left no chips and the field is unfocused, the error border and error text
        // appear.
        updateEmptyState(hasFocus())
        layoutData?.let { interaction?.handleFormField(it) }
    }

    /**
     * Posts the scroll/padding runnable to run later on the UI thread, after the current
     * visibility changes.
     */
    fun postLayoutUpdate() {
        rootView?.post(DropdownScrollRunnable(this, 0))
    }

    fun showLabel(color: Int) {
        labelText?.text = getCustomLabelText()
        labelText?.visibility = View.VISIBLE
        postLayoutUpdate()
        labelText?.setTextColor(color)
    }

    /**
     * An empty, unfocused field shows the snippet's own error text and red border. The
     * TextInputLayout's built-in error stays off, so only errorText is visible.
     */
    fun updateEmptyState(hasFocus: Boolean) {
        val flow = chipContainer

        if (flow != null && flow.childCount == 0) {
            if (!hasFocus) {
                isEmptyState = true
                setRootLayoutBackground(errorColor)
                inputLayout.isErrorEnabled = false
                inputLayout.error = null
                errorText?.visibility = View.VISIBLE

                // The loop is bounded by the snippet's child count, but it indexes inputLayout.
                // getChildAt returns null past the end, and the safe call skips those indexes.
                for (i in 0 until childCount) {
                    val child = inputLayout.getChildAt(i)
                    child?.setPadding(0, context.resources.getDimensionPixelSize(R.dimen.size_3), 0, 0)
                }
            } else {
                clearError()
            }
        } else {
            clearError()
        }
    }

    fun refreshAdapterItems() {
        // This local list shadows the adapter field, which is why the assignment below uses
        // this.adapter. For options B: "Banana" and A: "Apple" with availableKeys [A, B], the
        // result is ["Apple", "Banana"].
        val adapter: MutableList<String> = mutableListOf()
        // Builds the adapter list in availableKeys order; a key with no matching option or display
        // name is skipped.
        availableKeys.forEach { key ->
            val item = layoutData?.options?.firstOrNull { it?.key == key }
            item?.displayName?.let { adapter.add(it) }
        }
        this.adapter?.setItems(adapter)
    }

    /**
     * Restores the host that onDetachedFromWindow cleared when the view is reattached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (layoutData?.dynamicSearchData != null) {
            dynamicSearchHost = this
        }
    }

    /**
     * Drops all queued work on both handlers, so no debounced filter or fetch runs while detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dynamicSearchHost = null
        handler.removeCallbacksAndMessages(null)
        secondaryHandler.removeCallbacksAndMessages(null)
    }

    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // Finds the picked option by matching its display name. With duplicate names, the first
        // option wins. With no match, key is null.
        val key = layoutData?.options?.firstOrNull {
            it.displayName == (parent?.getItemAtPosition(position) as? String)
        }?.key

        // Set before the clear below, so the query change it causes does not schedule a new
        // filter.
        ignoreNextTextChange = true
        // No initData is passed, so the chip shows the field's text as it is at click time.
        addChip(this, inputLayout.editText?.text, key = key)
        inputLayout.editText?.text?.clear()

        layoutData?.let { data ->
            if (data.options != null) {
                // A null or empty list is replaced by a new list. The duplicate check after it
                // keeps each key at most once.
                if (data.optionsSelectedID.isNullOrEmpty()) {
                    data.optionsSelectedID = ArrayList()
                }
                if (data.optionsSelectedID?.contains(key) != true) {
                    data.optionsSelectedID?.add(key)
                }
                hasPendingChange = false
                // Removes only the first matching entry, so the picked option leaves the
                // suggestions after refreshAdapterItems.
                availableKeys.remove(key)

                selectedCount = data.optionsSelectedID?.size ?: 0
                showLabel(if (hasFocus()) textColor else placeholderColor)
                // A pick ends the search, so the pending options fetch and the search debounce are
                // both cancelled.
                interaction?.cancelFetchOptionsApi(layoutData?.dynamicSearchData?.apiData)
                dropdownInput.searchHandler.removeCallbacksAndMessages(null)
                controller?.refreshEndIcon()
            }
            // These run even when options is null, so the field counts as valid and changed after
            // any pick.
            layoutData?.isValid = true
            layoutData?.isValueChanged = true
            interaction?.handleFormField(data)
        }
        refreshAdapterItems()
    }

    /**
     * The property interaction already generates a JVM setInteraction. Without a separate JVM
     * name, the two signatures would clash.
     */
    @JvmName("setInteractionFun")
    fun setInteraction(dropdownSnippetInteraction: DropdownSnippetInteraction) {
        interaction = dropdownSnippetInteraction
    }

    /**
     * Every "@" in extraHint is replaced by the count. For example, "@ selected" with 3 picks
     * becomes "3 selected". With no picks or no extraHint, the plain hint is used.
     */
    private fun getCustomLabelText(): String? {
        return if (selectedCount != 0 && layoutData?.extraHint != null) {
            layoutData?.extraHint?.replace("@", selectedCount.toString())
        } else {
            layoutData?.hint
        }
    }

    /**
     * Rebuilds the chips and the suggestion lists from scratch. Existing chips are removed first,
     * so binding again does not duplicate them.
     */
    private fun setDisplayName(data: ZDropdownLayoutData?) {
        displayNames.clear()
        availableKeys.clear()
        chipContainer?.removeAllViews()
        // Picked options are left out of both lists, so they never appear as suggestions.
        data?.options?.let { options ->
            for (item in options) {
                // add element if element is not present in chips/selected elements
                if (data.optionsSelectedID?.contains(item.key) == true) {
                    continue
                }
                availableKeys.add(item.key)
                item.displayName?.let {
                    displayNames.add(it)
                }
            }
        }

        // Pre-selected options from dynamic search are merged into optionsSelectedID without
        // duplicates; a chip is added here only for items not in the options list, which get theirs below.
        data?.dynamicSearchData?.preSelectedOptions?.forEach { item ->
            if (data.optionsSelectedID == null) {
                data.optionsSelectedID = ArrayList()
            }
            if (data.optionsSelectedID?.contains(item.key) != true) {
                data.optionsSelectedID?.add(item.key)
            }
            if (data.options?.any { it.key == item.key } != true) {
                addChip(this, key = item.key, initData = item.displayName)
            }
        }

        // Chips for listed options follow the order of optionsSelectedID, not the order of
        // options. They come after any chips for pre-selected options that are missing from
        // options.
        data?.optionsSelectedID?.forEach { key ->
            data.options?.forEach { op ->
                if (key != null && op.key == key) {
                    addChip(this, key = op.key, initData = op.displayName)
                }
            }
        }
        selectedCount = data?.optionsSelectedID?.size ?: 0
        refreshAdapterItems()

        // Any pick hides the input and shows the label. An empty but non-null list shows the
        // input. A null list leaves visibility unchanged.
        if (data?.optionsSelectedID?.size != null &&
            data.optionsSelectedID?.size!! > 0
        ) {
            inputLayout.visibility = View.GONE
            editTextFrame?.visibility = View.GONE
            showLabel(placeholderColor)
        } else if (data?.optionsSelectedID != null) {
            inputLayout.visibility = View.VISIBLE
            editTextFrame?.visibility = View.VISIBLE
        }
    }

    /**
     * Reads layoutData rather than data for hint, font and colour, so setData must assign
     * layoutData before calling this.
     */
    private fun setDropdownData(data: ZDropdownLayoutData?) {
        val inputLayout = inputLayout
        inputLayout.hint = layoutData?.hint
        inputLayout.editText?.apply {
            // Text size comes from the text font token, then the placeholder font token, then a
            // fixed token.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                inputLayout.context.resources.getDimension(
                    ZTextView.getTextSizeDimen(
                        layoutData?.text?.font?.getTextSizeToken()
                            ?: layoutData?.placeholder?.font?.getTextSizeToken()
                            ?: 23
                    )
                )
            )
        }
        inputLayout.editText?.setTextColor(inputLayout.context.getColorFromData(layoutData?.text?.color) ?: textColor)
        setImeAction(inputLayout, ZImeInputTypeData.fromImeAction(layoutData?.imeAction) ?: ZImeInputTypeData.IME_ACTION_NEXT)
        inputLayout.defaultHintTextColor = hintColorStates
        // setDisplayName must run before the adapter is built, because the adapter is created from
        // displayNames.
        setDisplayName(data)
        hasPendingChange = false
        // A new adapter is created on each bind and replaces the previous one on the dropdown.
        adapter = FilterableStringAdapter(
            context,
            R.layout.dropdown_popup_item,
            displayNames,
            DismissableBridge(this@MultiSelectionDropdownSnippet)
        ).apply{
            setDropDownViewResource(R.layout.dropdown_popup_item)
        }
        dropdownInput.setAdapter(adapter)
        hasPendingChange = false
    }

    /**
     * Fills with the surface colour and strokes the given colour. The stroke width is a dimension
     * truncated to whole pixels.
     */
    private fun setRootLayoutBackground(color: Int) {
        rootLayout?.setRoundedRectBackground(
            context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY),
            getDimenFloat(R.dimen.sushi_spacing_macro, context),
            color,
            getDimenFloat(R.dimen.dimen_one_point_five, context).toInt()
        )
    }

    /**
     * A null value is ignored, and the previous binding stays in place.
     */
    override fun setData(data: ZDropdownLayoutData?) {
        if (data == null) return
        layoutData = data
        labelText?.apply {
            text = data.placeholder?.text
            setTextData(ZTextData.create(12, TextData(data.placeholder?.text)))
            setTextColor(placeholderColor)
            setRoundedBackground(
                context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY),
                context.resources.getDimension(R.dimen.sushi_spacing_femto),
                this
            )
            visibility = View.GONE
        }
        postLayoutUpdate()
        errorText?.apply {
            setTextData(ZTextData.create(11, data.errorData, colorId = R.color.sushi_red_700))
            visibility = View.GONE
        }

        setDropdownData(data)

        // Removing before adding keeps exactly one copy of this watcher when data is rebound.
        textWatcher.let {
            dropdownInput.removeTextChangedListener(it)
            dropdownInput.addTextChangedListener(it)
        }

        if (layoutData?.dynamicSearchData != null) {
            dynamicSearchHost = this
        }

        // The controller is created after setDropdownData, so refreshEndIcon sees the chips just
        // built.
        controller = DropdownController(
            layoutData = layoutData,
            inputLayout = inputLayout,
            dropdown = dropdownInput,
            endIconFrame = clickOverlay,
            chipContainer = chipContainer,
            dropdownHost = this
        ).apply { refreshEndIcon() }

        // The dropdown opens by default only once per instance, however many times data is
        // rebound. It runs after the controller is rebuilt above, so the first bind can open it.
        if (layoutData?.isDefaultSelected == true && !defaultSelectionApplied) {
            defaultSelectionApplied = true
            controller?.focusInput()
        }

        // When inactive, the field cannot be focused or typed in, and the end-icon click, dismiss
        // and interaction hooks are removed. A null or false isInactive re-enables them.
        if (data.isInactive == true) {
            dropdownInput.isCursorVisible = false
            dropdownInput.isFocusable = false
            dropdownInput.isFocusableInTouchMode = false
            clickOverlay.setOnClickListener(null)
            dropdownInput.setOnDismissListener(null)
            dropdownInput.setInteraction(null)
        } else {
            dropdownInput.isCursorVisible = true
            dropdownInput.isFocusable = true
            dropdownInput.isFocusableInTouchMode = true
            clickOverlay.setOnClickListener(onRootClick)
            dropdownInput.setOnDismissListener(DropdownDismissListener(this, 1))
            dropdownInput.setInteraction(this)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun applyRootLayoutPadding(snippet: MultiSelectionDropdownSnippet) {
            val hasChips = (snippet.chipContainer?.childCount ?: 0) > 0
            val root = snippet.rootLayout ?: return
            if (hasChips) {
                val lineCount = snippet.labelText?.lineCount ?: 1
                val topPadding = lineCount *
                    snippet.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                root.setPadding(0, topPadding, 0, snippet.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
            } else root.setPadding(0, 0, 0, 0)
        }

        @JvmStatic
        fun handleFocusChange(snippet: MultiSelectionDropdownSnippet, hasFocus: Boolean) {
            snippet.controller?.refreshEndIcon()
            val fl = snippet.chipContainer
            val textView = snippet.labelText
            val fp = snippet.editTextFrame
            val fpr = snippet.scrollParent
            val relativeLayout = snippet.inputLayout

            if (hasFocus) {
                relativeLayout.visibility = View.VISIBLE
                fp?.visibility = View.VISIBLE
                fpr?.setPaddingDimens(null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_femto)
                // Without dynamic search and with no chips, gaining focus filters on the current
                // text right away.
                if (snippet.layoutData?.dynamicSearchData == null &&
                    (fl?.childCount ?: 0) == 0
                ) {
                    snippet.onQueryChanged(relativeLayout.editText?.text.toString())
                }
                val defaultColor = snippet.textColor
                snippet.setRootLayoutBackground(defaultColor)
                snippet.isEmptyState = false
                snippet.showLabel(defaultColor)
                relativeLayout.setHintTextColor(
                    buildTextColorStates(snippet.placeholderColor, snippet.surfaceColor)
                )
                relativeLayout.hint = snippet.layoutData?.hint
            } else {
                // Uses isEmptyState as updateEmptyState or clearError last left it. Gaining focus
                // resets it to false.
                val isEmptyState = snippet.isEmptyState
                val errorColor = snippet.errorColor
                snippet.setRootLayoutBackground(if (isEmptyState) errorColor else snippet.borderColor)
                textView?.setTextColor(snippet.placeholderColor)
                // With no chips, leaving the field marks it invalid. Text left in the field keeps
                // the label in the error colour and removes the hint.
                if (fl != null && fl.childCount == 0) {
                    if (relativeLayout.editText?.text?.isEmpty() == true) {
                        textView?.visibility = View.GONE
                        snippet.postLayoutUpdate()
                        relativeLayout.setHintTextColor(snippet.hintColorStates)
                        relativeLayout.hint = snippet.layoutData?.hint
                        fpr?.setPaddingDimens(null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_femto)
                    } else {
                        snippet.showLabel(errorColor)
                        relativeLayout.hint = null
                        fpr?.setPaddingDimens(null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base)
                    }
                    snippet.layoutData?.isValid = false
                    relativeLayout.visibility = View.VISIBLE
                    fp?.visibility = View.VISIBLE
                } else {
                    // With chips, leaving the field discards typed text, hides the input and marks
                    // the field valid.
                    relativeLayout.editText?.text?.clear()
                    relativeLayout.visibility = View.GONE
                    fp?.visibility = View.GONE
                    fpr?.setPaddingDimens(null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base)
                    snippet.layoutData?.isValid = true
                }
            }
            snippet.interaction?.onFocusChange(hasFocus)
        }

        @JvmStatic
        fun scheduleDataUpdate(snippet: MultiSelectionDropdownSnippet) {
            val c = snippet.controller ?: return
            snippet.handler.removeCallbacksAndMessages(null)
            snippet.handler.postDelayed(DropdownActionRunnable(c, 0), 200L)
            c.endIconAction = DropdownValueListener(c, 1)
        }

        private fun addChip(
            snippet: MultiSelectionDropdownSnippet,
            s: Editable? = null,
            initData: String? = null,
            key: String?
        ) {
            val from = LayoutInflater.from(snippet.context)
            val child = from.inflate(R.layout.custom_chip_layout, snippet, false)
            // The chip is tagged with its option key, which is null for an unmatched pick.
            child.tag = key
            val value = child.findViewById<ZTextView>(R.id.text)
            val imageView = child.findViewById<ZIconFontTextView>(R.id.closeIcon)

            // A configured chip colour is used if it resolves. Otherwise the chip falls back to a
            // light grey.
            val chipBgColor = snippet.layoutData?.multiSelectionConfig?.chipBgColor
            val bgColor = snippet.context.getColorIntFromData(chipBgColor)
                ?: ContextCompat.getColor(snippet.context, R.color.sushi_grey_100)

            val onCloseClick = ClickDispatcher(20, snippet, child)
            setRoundedBackground(
                bgColor,
                snippet.context.resources.getDimension(R.dimen.dimen_20),
                child
            )
            value.text = initData ?: s
            // Inactive fields get chips that cannot be closed. The touch listener is attached
            // either way.
            if (snippet.layoutData?.isInactive == true) {
                imageView.setOnClickListener(null)
            } else {
                imageView.setOnClickListener(onCloseClick)
            }
            imageView?.setOnTouchListener(DropdownTouchListener(snippet, 0))

            // Appended at the end, so chips appear in the order they are added.
            snippet.chipContainer?.addView(child, snippet.chipContainer?.childCount ?: 0)
            snippet.scrollParent?.visibility = View.VISIBLE
            snippet.scrollView?.visibility = View.VISIBLE
            snippet.controller?.refreshEndIcon()
            snippet.chipContainer?.post(DropdownScrollRunnable(snippet, 1))
        }

        /**
         * The first matching state set wins. Focused and enabled take textColor. The empty last
         * set matches everything else, which gets placeholderColor.
         */
        private fun buildTextColorStates(placeholderColor: Int, textColor: Int): ColorStateList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused, android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_focused, android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_active),
                    intArrayOf(-android.R.attr.state_enabled),
                    IntArray(0)
                ),
                intArrayOf(textColor, placeholderColor, placeholderColor, placeholderColor, placeholderColor)
            )
    }

    /**
     * Attached to clickOverlay only while the field is active.
     */
    private val onRootClick = DropdownClickListener(this, 1)

    /**
     * Registered in setData. Unlike onQueryChanged, it ignores ignoreNextTextChange, so the clear
     * after a pick still reaches the form and the controller.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* Required for TextWatcher interface */ }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* Required for TextWatcher interface */ }

        override fun afterTextChanged(s: Editable?) {
            hasPendingChange = true
            layoutData?.let { interaction?.handleFormField(it) }

            controller?.onTextChanged(s)

        }
    }
}
