package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.utils.DropdownAutoCompleteTextView

/**
 * Manages dropdown UI orchestration: end icon, input state, text watching, and focus handling.
 *
 * @param layoutData Shared layout data for the dropdown field.
 * @param inputLayout The [TextInputLayout] hosting the dropdown input.
 * @param dropdown The [DropdownAutoCompleteTextView] being controlled.
 * @param endIconFrame The frame container for the end icon and progress bar.
 * @param chipContainer Optional chip container for multi-select dropdowns.
 * @param dropdownHost Optional host callbacks for loading state and refresh logic.
 */
internal class DropdownController(
    val layoutData: ZDropdownLayoutData?,
    val inputLayout: TextInputLayout,
    private val dropdown: DropdownAutoCompleteTextView,
    private val endIconFrame: FrameLayout,
    private val chipContainer: FlowLayout? = null,
    val dropdownHost: DropdownFieldCallbacks? = null,
) {

    /**
     * Starts as COLLAPSED, which shows the down triangle, before any refresh has run.
     */
    private var endIconState: EndIconState = EndIconState.COLLAPSED
    var endIconAction: () -> Unit = DropdownValueListener(this, 0)

    /** Called when the search text changes; dismisses the popup when a dynamic search query is blank. */
    fun onTextChanged(editable: Editable?) {
        // Only dynamic search fields dismiss here; a whitespace-only query counts as blank, so "
        // " also closes the popup.
        if (layoutData?.dynamicSearchData != null && editable.toString().trim().isEmpty()) {
            dropdown.dismissDropDown()
        }
        refreshEndIcon(clearInput = false, refocus = false)
    }

    /** Dispatches the appropriate end-icon action based on [endIconState]. */
    fun onEndIconClick() {
        when (endIconState) {
            EndIconState.COLLAPSED -> {
                // Read before focusInput, so this is the focus state from before the click;
                // focused or empty input opens as EXPANDED.
                val hasText = !inputLayout.hasFocus() && !inputLayout.editText?.text.isNullOrEmpty()
                endIconState = if (hasText) EndIconState.CLEAR else EndIconState.EXPANDED
                // Focus comes before refilter and showDropDown so the popup opens filtered by the
                // current query.
                focusInput()
                dropdown.refilter()
                dropdown.showDropDown()
                updateEndIcon(endIconFrame, endIconState)
            }
            // Only the icon flips back; the popup itself is not dismissed here.
            EndIconState.EXPANDED -> {
                endIconState = EndIconState.COLLAPSED
                updateEndIcon(endIconFrame, endIconState)
            }
            // After clearing, refresh with clearInput so a focused empty field shows EXPANDED
            // unless dynamic search or chips decide otherwise.
            EndIconState.CLEAR -> {
                focusInput()
                inputLayout.editText?.setText("")
                refreshEndIcon(clearInput = true)
            }
            else -> {}
        }
    }

    /**
     * Debounces API-backed filter requests while refiltering local dropdowns immediately.
     *
     * @param handler Handler used for the delayed API fetch.
     * @param query Current search query.
     */
    internal fun scheduleFilter(handler: Handler?, query: String) {
        // Without apiData the local adapter is filtered and shown at once, with no debounce.
        val hasApiSearch = layoutData?.dynamicSearchData?.apiData != null
        if (!hasApiSearch) {
            dropdown.refilter()
            dropdown.showDropDown()
            return
        }
        // An empty query never reaches the API and leaves any already scheduled fetch in place.
        if (query.isEmpty()) return

        // Removes every callback and message on this handler, so typing within 300 ms collapses
        // into a single onRefresh.
        handler?.removeCallbacksAndMessages(null)
        handler?.postDelayed({ dropdownHost?.onRefresh() }, SEARCH_DEBOUNCE_DELAY_MS)
    }

    /** Recomputes the trailing icon state from focus, text, loading, and popup state. */
    internal fun refreshEndIcon(
        clearInput: Boolean = false,
        refocus: Boolean = false,
        isMultiSelect: Boolean = false,
    ) {
        val query = inputLayout.editText?.text.toString()
        val nextState =
            when {
                // Loading outranks focus, text and popup state.
                dropdownHost?.isLoading() == true -> EndIconState.PROGRESS
                dropdown.hasFocus() && query.isNotEmpty() ->
                    EndIconState.CLEAR
                dropdown.hasFocus() &&
                    query.isEmpty() ->
                    when {
                        // A focused, empty dynamic search field shows no icon.
                        layoutData?.dynamicSearchData != null ->
                            EndIconState.NONE
                        // The != false check makes a missing chip container count as empty, so
                        // multi-select without chips shows COLLAPSED.
                        isMultiSelect && chipContainer?.childCount?.let { childCount -> childCount <= 0 } != false ->
                            EndIconState.COLLAPSED
                        (chipContainer?.childCount ?: 0) > 0 -> EndIconState.NONE
                        // clearInput is checked before refocus, so a just-cleared field shows
                        // EXPANDED.
                        clearInput -> EndIconState.EXPANDED
                        refocus -> EndIconState.COLLAPSED
                        else -> EndIconState.EXPANDED
                    }
                // An unfocused dynamic search field only offers CLEAR, and only when it holds
                // text.
                !dropdown.hasFocus() && layoutData?.dynamicSearchData != null ->
                    if (query.isEmpty()) EndIconState.NONE
                    else EndIconState.CLEAR
                // Reached only when the dropdown is unfocused and not dynamic search.
                dropdown.isPopupShowing -> EndIconState.EXPANDED
                else -> EndIconState.COLLAPSED
            }
        // Stored so the next onEndIconClick dispatches from the state now shown.
        endIconState = nextState
        updateEndIcon(endIconFrame, nextState)
    }

    /** Focuses the input field and moves the cursor to the end of the query. */
    fun focusInput() {
        // Already focused input is left alone, so no second delayed popup gets scheduled.
        if (!inputLayout.hasFocus()) {
            inputLayout.editText?.requestFocus()
            // Cursor goes to the end of the text; 0 when there is no edit text.
            inputLayout.editText?.setSelection(inputLayout.editText?.length() ?: 0)
            // isInputActive is checked again when the delay ends, since focus or text may change
            // meanwhile; without a keyboardHandler nothing is shown.
            dropdownHost?.getKeyboardHandler()?.postDelayed(
                { if (isInputActive()) dropdown.showDropDown() },
                KEYBOARD_POPUP_DELAY_MS,
            )
        }
    }

    /** Returns whether the input has focus and, for dynamic search, also holds text. */
    fun isInputActive(): Boolean =
        if (layoutData?.dynamicSearchData != null) {
            // Dynamic search also needs non-empty text, so an empty focused search field is
            // inactive.
            val noText = inputLayout.editText?.text.isNullOrEmpty()
            !noText && inputLayout.hasFocus()
        } else {
            inputLayout.hasFocus()
        }

    /** Builds and finds the views of a dropdown's end icon (callers reach it as ViewFactory). */
    companion object ViewFactory {

        /**
         * A fetch runs only after 300 ms without a newer non-empty query.
         */
        private const val SEARCH_DEBOUNCE_DELAY_MS = 300L
        /**
         * Delay before showing the popup after focusing the input.
         */
        private const val KEYBOARD_POPUP_DELAY_MS = 500L

        /**
         * Updates the contents of an end icon frame container.
         *
         * @param frame The frame container returned by [createEndIconFrame].
         * @param state The new [EndIconState] to apply.
         */
        fun updateEndIcon(frame: View, state: EndIconState) {
            // The frame must hold children with ids icon and progress_bar, as the create methods
            // below assign.
            val icon = frame.findViewById<ZIconFontTextView>(R.id.icon)
            val progress = frame.findViewById<ProgressBar>(R.id.progress_bar)

            when (state) {
                EndIconState.PROGRESS -> {
                    progress.visibility = View.VISIBLE
                    icon.visibility = View.GONE
                }
                EndIconState.NONE -> {
                    progress.visibility = View.GONE
                    icon.visibility = View.GONE
                }
                else -> {
                    icon.visibility = View.VISIBLE
                    progress.visibility = View.GONE

                    icon.text =
                        when (state) {
                            // COLLAPSED shows a down triangle, EXPANDED an up triangle, CLEAR a
                            // cross.
                            EndIconState.COLLAPSED -> AtomicLibInit.getString(R.string.icon_down_triangle)
                            EndIconState.EXPANDED -> AtomicLibInit.getString(R.string.icon_up_triangle)
                            else -> AtomicLibInit.getString(R.string.icon_font_cross_circle_fill)
                        }

                    // The cross uses the larger text size; both triangles share the smaller one.
                    val textSizeRes = if (state == EndIconState.CLEAR) R.dimen.sushi_textsize_200 else R.dimen.sushi_textsize_050
                    icon.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        icon.resources
                            .getDimensionPixelOffset(textSizeRes)
                            .toFloat(),
                    )
                    icon.setTextColor(ViewUtils2.getColorForToken(icon.context, ColorToken.COLOR_BASE_GREY_500))
                }
            }
        }

        /** Creates the frame that hosts the icon and progress bar. */
        fun createEndIconFrame(context: Context): FrameLayout =
            FrameLayout(context).apply {
                // A fixed 48 square pinned to the vertical centre at the end of its parent.
                layoutParams = FrameLayout.LayoutParams(
                    ViewUtils2.resolveDimenPixelOffset(R.dimen.size_48, context),
                    ViewUtils2.resolveDimenPixelOffset(R.dimen.size_48, context),
                ).apply { gravity = Gravity.CENTER_VERTICAL or Gravity.END }
            }

        /** Creates the icon view used by [refreshEndIcon] to reflect local state. */
        fun createEndIcon(context: Context): ZIconFontTextView =
            ZIconFontTextView(context).apply {
                id = R.id.icon
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { gravity = Gravity.CENTER }
                // Hidden until updateEndIcon picks a state.
                visibility = View.GONE
            }

        /** Creates the progress indicator shown while the dropdown is loading. */
        fun createProgressBar(context: Context): ProgressBar =
            ProgressBar(context).apply {
                id = R.id.progress_bar
                layoutParams = FrameLayout.LayoutParams(
                    ViewUtils2.resolveDimenPixelOffset(R.dimen.size_24, context),
                    ViewUtils2.resolveDimenPixelOffset(R.dimen.size_24, context),
                ).apply { gravity = Gravity.CENTER }
                // Hidden until updateEndIcon enters PROGRESS.
                visibility = View.GONE
            }

        /** Reads the private input frame from [TextInputLayout]. */
        fun getInputFrame(inputLayout: TextInputLayout?): FrameLayout? =
            try {
                // Reads a private field of TextInputLayout by name; any failure, such as the field
                // being absent, is logged and gives null.
                val field =
                    TextInputLayout::class.java.getDeclaredField("inputFrame").apply {
                        isAccessible = true
                    }
                field.get(inputLayout) as? FrameLayout
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
                null
            }
    }

}
