package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/**
 * The text field of the dropdown snippets: typing is debounced and reported to the
 * [InteractionListener] as a query, the popup opens on focus and on an empty query as well, and
 * it opens only while the listener allows it. When the field gains focus with no options loaded,
 * the listener is asked for options.
 */
class DropdownAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : MaterialAutoCompleteTextView(context, attrs, defStyleAttr) {

    /**
     * What the dropdown snippets answer: the typed query, whether the popup may open, the handler
     * their keyboard work runs on, and the loading of options.
     */
    interface InteractionListener {
        fun onQueryChanged(query: String?)

        fun canShowDropDown(): Boolean

        fun getKeyboardHandler(): Handler

        /**
         * True while options are being fetched; the popup is not opened then. Null when the
         * listener does not track it.
         */
        fun isLoadingOptions(): Boolean? = null

        /**
         * Whether the current input is valid, or null when the listener does not validate.
         */
        fun getValidState(): Boolean? = null

        /**
         * Asks for the options to show; listeners that fetch through [fetchOptionsData] keep this.
         */
        fun requestOptions() = fetchOptionsData()

        /**
         * Loads options remotely; listeners whose options are all local do not override it and
         * nothing is fetched.
         */
        fun fetchOptionsData() {
            // Options are local by default, so there is nothing to fetch.
        }
    }

    /**
     * Runs the debounced query reports; owners clear it when they go away.
     */
    val searchHandler: Handler = Handler(Looper.getMainLooper())

    private var interaction: InteractionListener? = null

    private val queryWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Only the last change within the debounce window is reported.
            searchHandler.removeCallbacksAndMessages(null)
            val query = s?.toString()
            searchHandler.postDelayed({ interaction?.onQueryChanged(query) }, QUERY_DEBOUNCE_MS)
        }
    }

    init {
        addTextChangedListener(queryWatcher)
    }

    /**
     * Sets the listener that hears queries and decides on the popup; null stops the reports.
     */
    fun setInteraction(listener: InteractionListener?) {
        interaction = listener
        if (listener == null) searchHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Filters the adapter again with the current text, so the popup shows the matching options.
     */
    fun refilter() {
        performFiltering(text, 0)
    }

    // The popup also lists every option while the query is empty.
    override fun enoughToFilter(): Boolean = true

    override fun showDropDown() {
        val listener = interaction
        if (listener != null && (!listener.canShowDropDown() || listener.isLoadingOptions() == true)) return
        super.showDropDown()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (!focused) return
        if ((adapter?.count ?: 0) == 0) interaction?.requestOptions()
        // Opened after the focus change has settled, when the window can hold the popup.
        post { showDropDownIfAllowed(this) }
    }

    override fun onDetachedFromWindow() {
        searchHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val QUERY_DEBOUNCE_MS = 300L

        /**
         * Opens the popup of [view] if it is still on screen and focused.
         */
        @JvmStatic
        fun showDropDownIfAllowed(view: DropdownAutoCompleteTextView) {
            if (view.isAttachedToWindow && view.hasFocus() && view.windowToken != null) {
                view.showDropDown()
            }
        }
    }
}
