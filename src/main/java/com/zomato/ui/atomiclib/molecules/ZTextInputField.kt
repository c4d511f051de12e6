/*
 * Input field built on SushiTextInputField, with setters for text, lines, type and keyboard
 * options that act on the inner editText. Input filters and text watchers added through it are
 * kept in local collections, and the filters are re-applied as a whole on each addition. The edge
 * drawable acts as a clear button that reports the old text to an optional listener. A pre-IME
 * hook reports back-key releases while the keyboard is up. Every editText call uses ?., so with no
 * inner EditText the setters do nothing.
 */
package com.zomato.ui.atomiclib.molecules

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.ZImeInputTypeData
import com.zomato.ui.atomiclib.utils.nullToEmpty
import java.util.ArrayList

@SuppressLint("ViewConstructor")
open class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiTextInputField(context, attrs, defStyleAttr) {

    private var crossClickListener: CrossClickListener? = null
    private var keyboardBackPressedListener: (() -> Any?)? = null
    /**
     * Grows with each addInputFilters call and replaces the EditText's whole filter list each
     * time, so filters set on editText directly are dropped on the next call.
     */
    private var filters: Array<InputFilter> = arrayOf()

    /**
     * Mirrors watchers added through setTextWatcher and removed through removeTextWatcher;
     * watchers added to editText directly are not tracked.
     */
    val textWatchers: ArrayList<TextWatcher> = ArrayList()

    private var currentZTextViewType: Int = -1

    /** The text type last set (through this property or [setZTextViewType]); -1 before any. */
    var zTextViewType: Int
        get() = currentZTextViewType
        /**
         * The JVM name avoids clashing with the explicit setZTextViewType(Int) function; maxLines
         * below does the same.
         */
        @JvmName("assignZTextViewType") set(value) = setZTextViewType(value)

    /** The field's line limit; setting it works as [setMaxLines]. */
    var maxLines: Int
        get() = editText?.maxLines ?: Int.MAX_VALUE
        @JvmName("assignMaxLines") set(value) = setMaxLines(value)

    interface CrossClickListener {
        fun onCrossClick(text: String)
    }

    init {
        setEdgeDrawableClickListener(object : SushiTextInputField.EdgeDrawableClickListener {
            override fun onEdgeDrawableClick() {
                // The listener sees the text as it was before the clear below.
                if (crossClickListener != null) {
                    crossClickListener?.onCrossClick(
                        editText?.text?.toString().nullToEmpty()
                    )
                }
                // Clears even with no listener set; the registered text watchers see this change.
                editText?.setText("")
            }
        })
        // The view drops touches while another visible window covers it.
        filterTouchesWhenObscured = true
    }

    fun addInputFilters(vararg inputFilters: InputFilter) {
        // No duplicate check: the same filter passed twice is applied twice.
        filters += arrayOf(*inputFilters)
        editText?.filters = filters
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        editText?.removeTextChangedListener(textWatcher)
        textWatchers.remove(textWatcher)
    }

    fun getInputText(): CharSequence {
        return editText?.text ?: ""
    }

    fun setCrossClickListener(listener: CrossClickListener?) {
        crossClickListener = listener
    }

    /**
     * [listener] runs when the back key is released while the keyboard of this field's EditText is
     * up (the key reaches this layout before the keyboard takes it); the keyboard still closes.
     */
    fun setOnKeyboardBackPressedListener(listener: (() -> Any?)?) {
        keyboardBackPressedListener = listener
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyboardBackPressedListener?.invoke()
        }
        return super.dispatchKeyEventPreIme(event)
    }

    fun setEditTextColor(color: Int) {
        editText?.setTextColor(color)
    }

    open fun setEditTextFocusListener(listener: View.OnFocusChangeListener?) {
        editText?.onFocusChangeListener = listener
    }

    fun setEditable(editable: Boolean) {
        editText?.isCursorVisible = editable
        editText?.isFocusableInTouchMode = editable
    }

    fun setInputType(inputType: Int) {
        editText?.inputType = inputType
    }

    /** Sets the keyboard's action key (done, next, search, ...) that [imeInputType] names. */
    fun setImeInputType(imeInputType: ZImeInputTypeData) {
        editText?.imeOptions = imeInputType.imeOption
    }

    fun setMaxLines(maxLines: Int) {
        // A value of 1 switches to single-line mode, which also turns off wrapping. Any other
        // value, zero or negative included, goes straight to maxLines.
        if (maxLines == 1) {
            editText?.isSingleLine = true
        } else {
            editText?.isSingleLine = false
            editText?.maxLines = maxLines
        }
    }

    open fun setTextWatcher(textWatcher: TextWatcher) {
        editText?.addTextChangedListener(textWatcher)
        textWatchers.add(textWatcher)
    }

    fun setText(text: CharSequence?) {
        editText?.setText(text)
    }

    fun setTextWithSelection(text: String?) {
        text?.let {
            editText?.setText(text)
            // Puts the cursor after the new text; a null text changes nothing.
            editText?.setSelection(it.length)
        }
    }

    fun setMinLines(minLines: Int) {
        // setMinLines keeps at least this many lines and lets the field grow with its text.
        editText?.setMinLines(minLines)
    }

    fun setZTextViewType(viewType: Int) {
        currentZTextViewType = viewType
        // A value of -1 only records the type and leaves size and weight as they were.
        if (viewType != -1) {
            editText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ViewModelSupplier.resolveDimensionOffset(ZTextView, viewType, context.resources).toFloat()
            )
            // The tens digit picks the weight: type 23 gives 300 + 2 * 100 = 500, and type 47
            // gives 700.
            val fontWeight = 300 + (viewType / 10) * 100
            setTextFontWeight(fontWeight)
        }
    }

    companion object
}
