/*
 * Multi-line chat text input with fixed padding, a four-line cap and vertical scrolling.
 * setMinimumLines keeps the minimum lines, gravity and minimum height in step, setCharLimit caps
 * the length, and setHintTextInOneLine fits the hint to the measured width.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ChatInputTextField @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(ctx, attrs, defStyleAttr) {

    /**
     * This is a dimension resource id, not pixels; it is converted wherever a size is needed.
     */
    private val horizontalPadding = R.dimen.sushi_spacing_base
    private val hintMaxLines: Int = 1
    /**
     * JvmName renames the accessors so they do not clash on the JVM with the explicit
     * getMinimumLines and setMinimumLines. Assigning this property directly does not update
     * minLines or gravity.
     */
    @get:JvmName("getMinimumLinesValue")
    @set:JvmName("setMinimumLinesValue")
    var minimumLines: Int = 1

    init {
        gravity = Gravity.CENTER_VERTICAL
        isFocusableInTouchMode = true
        maxLines = 4
        minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
        ViewUtils2.setPaddingDimens(
            this,
            horizontalPadding,
            R.dimen.sushi_spacing_nano,
            horizontalPadding,
            R.dimen.sushi_spacing_nano
        )
        isVerticalScrollBarEnabled = true
    }

    fun setInputTextColor(color: Int?) {
        color?.let {
            setTextColor(it)
        }
    }

    fun setPlaceholderTextColor(color: Int) {
        setHintTextColor(color)
    }

    fun getMinimumLines(): Int {
        return minimumLines
    }

    fun setMinimumLines(lines: Int) {
        minimumLines = lines
        minLines = lines
        // For example, 1 line gets the medium button minimum height and vertical centring, while 3
        // lines pins the text to the top and leaves the minimum height as it was.
        gravity = if (lines == 1) {
            minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
            Gravity.CENTER_VERTICAL
        } else Gravity.TOP
    }

    fun setCharLimit(limit: Int) {
        // Replaces every existing input filter with this single length filter.
        filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(limit)
        )
    }

    fun setHintTextInOneLine(text: String) {
        // Needs a finished measure pass. For example, a width of 400 px with 16 px padding leaves
        // 368 px for the hint.
        val sizeFloat = measuredWidth.toFloat() - (AtomicLibInit.getDimensionSize(horizontalPadding) * 2)
        hint = ViewUtils2.getEllipsizedText(
            context,
            text,
            sizeFloat,
            hintMaxLines,
            textSize.toInt(),
            0
        )
    }
}
