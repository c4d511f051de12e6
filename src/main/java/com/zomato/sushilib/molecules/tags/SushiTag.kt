package com.zomato.sushilib.molecules.tags

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.zomato.sushilib.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The design system's tag: a short text on a rounded, coloured background. [tagType] picks the look
 * ([TYPE_FILLED] fill of [tagColor], [TYPE_OUTLINE] only a border of [borderColor], others a fill with
 * a border), [setTagSize] the text size and padding, and [compoundDrawableColor] tints its icons.
 */
open class SushiTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiTextView(context, attrs, defStyleAttr, defStyleRes) {

    private val backgroundDrawable = GradientDrawable()

    /** The look of the tag (see the class description). */
    var tagType: Int = TYPE_FILLED
        set(value) {
            field = value
            applyBackground()
        }

    /** The fill colour. */
    var tagColor: Int = Color.GRAY
        set(value) {
            field = value
            applyBackground()
        }

    /** The border colour. */
    var borderColor: Int = Color.GRAY
        set(value) {
            field = value
            applyBackground()
        }

    /** The tint of the tag's icons, or null to leave them as they are. */
    var compoundDrawableColor: Int? = null
        set(value) {
            field = value
            compoundDrawableTintList = value?.let { ColorStateList.valueOf(it) }
        }

    init {
        gravity = Gravity.CENTER
        maxLines = 1
        backgroundDrawable.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_mini)
        setTagSize(SIZE_MEDIUM)
        applyBackground()
    }

    /** Sets the size: [SIZE_TINY], [SIZE_SMALL], [SIZE_MEDIUM] or [SIZE_LARGE] (text size and padding). */
    fun setTagSize(size: Int) {
        val textSizeRes = when (size) {
            SIZE_TINY -> R.dimen.sushi_textsize_050
            SIZE_SMALL -> R.dimen.sushi_textsize_100
            SIZE_MEDIUM -> R.dimen.sushi_textsize_200
            else -> R.dimen.sushi_textsize_300
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeRes))
        val vertical = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        val horizontal = resources.getDimensionPixelOffset(
            if (size <= SIZE_SMALL) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_mini
        )
        setPaddingRelative(horizontal, vertical, horizontal, vertical)
    }

    /** Redraws the background for the type and colours. */
    private fun applyBackground() {
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        when (tagType) {
            TYPE_FILLED -> {
                backgroundDrawable.setColor(tagColor)
                backgroundDrawable.setStroke(0, Color.TRANSPARENT)
            }
            TYPE_OUTLINE -> {
                backgroundDrawable.setColor(Color.TRANSPARENT)
                backgroundDrawable.setStroke(strokeWidth, borderColor)
            }
            else -> {
                backgroundDrawable.setColor(tagColor)
                backgroundDrawable.setStroke(strokeWidth, borderColor)
            }
        }
        background = backgroundDrawable
    }

    companion object {
        const val TYPE_FILLED = 0
        const val TYPE_OUTLINE = 1
        const val SIZE_TINY = 0
        const val SIZE_SMALL = 1
        const val SIZE_MEDIUM = 2
        const val SIZE_LARGE = 3
    }
}
