package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Search bar of the commons kit: the shared [VSearchBar] bound from [QdSearchBarData], with a
 * click [Interaction] for snippets in a list, and the text, focus and keyboard calls that the
 * search screens make on it.
 */
class QdSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : VSearchBar(context, attrs, defStyleAttr), DataBindable<QdSearchBarData> {

    /**
     * Receives the taps of a bound search bar: on the bar itself, and on its mic.
     */
    interface Interaction {
        fun onSearchBarClicked(data: QdSearchBarData?)

        fun onSearchMicClicked(data: MicData?)
    }

    /** Read by [QdSearchBarClickAction] when the bar or its mic is tapped. */
    @JvmField
    var interaction: Interaction? = interaction

    /** The data last bound, passed on to the interaction with each tap. */
    @JvmField
    var data: QdSearchBarData? = null

    /** A cached bar is reused with the interaction of the list that takes it. */
    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * Binds hint, left icon, mic and colours. A bound bar does not take typing: a tap anywhere on
     * it goes to [Interaction.onSearchBarClicked], which opens the search screen. Null data
     * leaves the bar as it is.
     */
    override fun setData(t: QdSearchBarData?) {
        data = t
        if (t == null) return
        setHint(t.hintText ?: t.hintTextList?.firstOrNull { !it.isNullOrBlank() } ?: "")
        setupLeftIcon(t.iconData)
        setEnableMic(t.micData?.showMic ?: (t.micData != null))
        setMic { QdSearchBarClickAction(this, 1).invoke() }
        t.micData?.colorData?.let { colorData ->
            ColorUtils.resolveColor(context, colorData)?.let { setMicIconColor(it) }
        }
        t.colorData?.let { colorData ->
            ColorUtils.resolveColor(context, colorData)?.let { setIconColor(it) }
        }
        // The outline takes the data's width and selection colour when it carries both.
        val borderColor = ColorUtils.resolveColor(context, t.selectionColorData)
        val borderWidth = t.borderWidth
        if (borderColor != null && borderWidth != null) {
            applyStyle(backgroundColor = ColorUtils.resolveColor(context, t.bgColor), borderColor = borderColor, borderWidth = borderWidth)
        } else {
            applyStyle(backgroundColor = ColorUtils.resolveColor(context, t.bgColor))
        }
        t.layoutConfigData?.let { setParentContainerMargin(it) }
        setDisabledWithClickListener { QdSearchBarClickAction(this, 0).invoke() }
    }

    /**
     * Passes typing and the clear icon to [listener]; the left icon reaches it through the input
     * frame, which the bar's left icon taps.
     */
    fun setOnTextChangeListener(listener: QdTextChangeListener?) {
        if (listener == null) {
            setOnTextChangeListener(null as VSearchBar.SearchBarListener?)
            editTextFrameLayout.setOnClickListener(null)
            return
        }
        setOnTextChangeListener(object : VSearchBar.SearchBarListener {
            override fun onTextChanged(text: String) {
                listener.onTextChange(text)
            }

            override fun onClearTapped() {
                listener.onRightIconViewClicked()
            }
        })
        editTextFrameLayout.setOnClickListener { listener.onLeftIconViewClicked() }
    }

    /** Focuses the input field and opens the soft keyboard on it. */
    fun startTyping() {
        editText.requestFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Takes the focus off the input field and closes the soft keyboard. */
    fun stopTyping() {
        editText.clearFocus()
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /** "OPEN" starts typing, "CLOSE" stops it; other states change nothing. */
    fun applyKeyboardAction(data: KeyboardActionData) {
        when (data.state) {
            KEYBOARD_OPEN -> startTyping()
            KEYBOARD_CLOSE -> stopTyping()
        }
    }

    companion object {
        private const val KEYBOARD_OPEN = "OPEN"
        private const val KEYBOARD_CLOSE = "CLOSE"

        /** Redraws the bar's outline in [borderColor], [borderWidth] pixels wide. */
        @JvmStatic
        fun setupBorder(searchBar: QdSearchBar, @ColorInt borderColor: Int, borderWidth: Int) {
            searchBar.applyStyle(borderColor = borderColor, borderWidth = borderWidth)
        }
    }
}
