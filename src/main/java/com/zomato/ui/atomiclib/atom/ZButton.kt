package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The design system's button: a MaterialButton whose look comes from a [ButtonData] of the server
 * (text, type solid / outline / text, size, colours and font), with [currentData] kept for callers.
 */
open class ZButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : SushiButton(ctx, attrs, defStyleAttr) {

    /** The data last bound through [setButtonData]. */
    @get:JvmName("getCurrentButtonData")
    var currentData: ButtonData? = null

    /** The data last bound (for callers that ask for it by getter). */
    fun getCurrentData(): ButtonData? = currentData

    /** Whether the button takes clicks. */
    fun isButtonEnabled(): Boolean = isEnabled

    /**
     * Binds [data]: text, type, size, colours, enabled state. The view hides when the data is null or
     * has no text; [marginRes] is the top margin it takes when shown.
     */
    @JvmOverloads
    fun setButtonData(data: ButtonData?, @DimenRes marginRes: Int = R.dimen.dimen_0, shouldUpdateVisibility: Boolean = true) {
        currentData = data
        if (data == null || data.text.isNullOrEmpty()) {
            if (shouldUpdateVisibility) visibility = View.GONE
            return
        }
        text = data.modifiedCharsequence ?: data.text
        setButtonType(typeIndexOf(data.type))
        setButtonDimension(sizeIndexOf(data.size))
        val color = ViewUtils2.getColorFromData(context, data.bgColor) ?: ViewUtils2.getColorFromData(context, data.color)
        color?.let { setButtonColor(it) }
        if (buttonType == TYPE_SOLID) {
            ViewUtils2.getColorFromData(context, data.color)?.takeIf { data.bgColor != null }?.let { setTextColor(it) }
        }
        ViewUtils2.getColorFromData(context, data.borderColor)?.let {
            strokeColor = ColorStateList.valueOf(it)
            if (strokeWidth == 0) strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        }
        isEnabled = data.isActionDisabled != ButtonData.BUTTON_ACTION_DISABLED
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = if (marginRes == 0) 0 else resources.getDimensionPixelOffset(marginRes)
            layoutParams = params
        }
        if (shouldUpdateVisibility) visibility = View.VISIBLE
    }

    /**
     * Binds [data] and shows or hides the view for it; [marginRes] is the top margin when shown and
     * [startMargin], when given, the start margin (a dimension) when shown.
     */
    @JvmOverloads
    fun updateVisibility(
        data: ButtonData?,
        @DimenRes marginRes: Int = R.dimen.dimen_0,
        @DimenRes startMargin: Int? = null
    ) {
        setButtonData(data, marginRes, true)
        if (startMargin == null || visibility != View.VISIBLE) return
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart = resources.getDimensionPixelOffset(startMargin)
            layoutParams = params
        }
    }

    /** Same as [setButtonData]. */
    fun setData(data: ButtonData?) = setButtonData(data)

    /**
     * Colours the button with server [colorData] (the fill of a solid button, the stroke and text
     * of the other types); a colour that doesn't resolve leaves it as it is.
     */
    fun setButtonColorData(colorData: com.zomato.ui.atomiclib.data.ColorData?) {
        ViewUtils2.getColorFromData(context, colorData)?.let { setButtonColor(it) }
    }

    /** Same as [setButtonData]: binds [data], hiding the button when there is nothing to show. */
    fun applyButtonData(data: ButtonData?, @DimenRes marginRes: Int = R.dimen.dimen_0) = setButtonData(data, marginRes, true)

    /** Shows the data's rich text (its modified char sequence) when it has one, else its text. */
    override fun refreshText() {
        val data = currentData ?: return
        text = data.modifiedCharsequence ?: data.text
    }

    /**
     * The text to show for [text]: parsed as markdown when [isMarkdown] is 1, followed by [subtext]
     * (after [separator], a new line when null) at 80 % of the text's size when there is one.
     */
    fun formatButtonText(text: String?, separator: String?, isMarkdown: Int?, subtext: String?): CharSequence {
        val main: CharSequence = if (isMarkdown == 1) ViewUtils2.parseMarkdown(context, text) else text.orEmpty()
        if (subtext.isNullOrEmpty()) return main
        val builder = SpannableStringBuilder(main).append(separator ?: "\n")
        val start = builder.length
        builder.append(subtext)
        builder.setSpan(RelativeSizeSpan(0.8f), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /** The type index for a server type name. */
    private fun typeIndexOf(type: String?): Int = when {
        type == null -> TYPE_SOLID
        type in outlineAliases -> TYPE_OUTLINE
        type in textAliases -> TYPE_TEXT
        else -> TYPE_SOLID
    }

    /** The size index for a server size name. */
    private fun sizeIndexOf(size: String?): Int = when (size) {
        "large" -> SIZE_LARGE
        "small" -> SIZE_SMALL
        else -> SIZE_MEDIUM
    }

    companion object {
        /** The server names of the button types, by index. */
        @JvmField
        val BUTTON_TYPES = arrayOf("solid", "outline", "text")

        /** Server names that mean a solid button. */
        @JvmField
        val solidAliases = setOf("solid", "primary", "filled")

        /** Server names that mean an outline button. */
        @JvmField
        val outlineAliases = setOf("outline", "outlined", "secondary", "bordered")

        /** Server names that mean a text button. */
        @JvmField
        val textAliases = setOf("text", "tertiary", "link")

        /** Binds [data] onto [button] with no margin, hiding it when there is nothing to show. */
        @JvmStatic
        fun applyButtonDataDefault(button: ZButton?, data: ButtonData?) {
            button?.setButtonData(data, R.dimen.dimen_0, true)
        }

        /** Same as [applyButtonDataDefault]. */
        @JvmStatic
        fun applyButtonData(button: ZButton?, data: ButtonData?) = applyButtonDataDefault(button, data)

        /** Same as [applyButtonDataDefault]. */
        @JvmStatic
        fun bindButtonData(button: ZButton?, data: ButtonData?) = applyButtonDataDefault(button, data)

        /** Binds [data] onto [button] with top margin [marginRes]. */
        @JvmStatic
        @JvmOverloads
        fun setButtonData(button: ZButton?, data: ButtonData?, @DimenRes marginRes: Int = R.dimen.dimen_0) {
            button?.setButtonData(data, marginRes, true)
        }

        /** Same as [setButtonData]. */
        @JvmStatic
        @JvmOverloads
        fun updateVisibility(button: ZButton?, data: ButtonData?, @DimenRes marginRes: Int = R.dimen.dimen_0) =
            setButtonData(button, data, marginRes)
    }
}
