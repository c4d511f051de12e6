package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.sushilib.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The design system's checkable row: a check box (or, with [isRadio], a radio button) beside a primary
 * text and an optional secondary text under it; tapping the row toggles it. [reverseLayout] puts the
 * button after the texts. [topBottomSpacingType] and [checkBoxSpacingType] (0 regular, 1 compact) pick
 * the row's vertical padding and the gap between button and texts.
 */
open class SushiCheckableStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    topBottomSpacingType: Int = 0,
    reverseLayout: Boolean = false,
    checkBoxSpacingType: Int = 0,
    isRadio: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), Checkable {

    /** Hears the row being checked or unchecked. */
    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(strip: SushiCheckableStrip, isChecked: Boolean)
    }

    /** The check box or radio button. */
    val compoundButton: CompoundButton? =
        if (isRadio) SushiRadioButton(context) else SushiCheckBox(context)

    /** The main text. */
    val primaryTextView: TextView? = SushiTextView(context)

    /** The text under the main one (hidden while empty). */
    val secondaryTextView: TextView? = SushiTextView(context).apply { visibility = View.GONE }

    internal var checkedChangeListener: OnCheckedChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val verticalPadding = resources.getDimensionPixelOffset(
            if (topBottomSpacingType == 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_base
        )
        setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
        val gap = resources.getDimensionPixelOffset(
            if (checkBoxSpacingType == 1) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_base
        )
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(primaryTextView)
            addView(secondaryTextView)
        }
        val textParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        val buttonParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        compoundButton?.isClickable = false
        if (reverseLayout) {
            buttonParams.marginStart = gap
            addView(texts, textParams)
            addView(compoundButton, buttonParams)
        } else {
            buttonParams.marginEnd = gap
            addView(compoundButton, buttonParams)
            addView(texts, textParams)
        }
        setOnClickListener { toggle() }
    }

    /** Sets the main text. */
    fun setPrimaryText(text: CharSequence?) {
        primaryTextView?.text = text
    }

    /** Sets the text under the main one; null or empty hides it. */
    fun setSecondaryText(text: CharSequence?) {
        secondaryTextView?.text = text
        secondaryTextView?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The button's tint while checked (see [setControlColor]); null uses the default colour. */
    private var controlColor: Int? = null

    /** The button's tint while unchecked, and the texts' colour (see [setDefaultColor]). */
    private var defaultColor: Int? = null

    /** The main text's own colour; when set, [setDefaultColor] leaves the main text alone. */
    var titleColor: Int? = null
        set(value) {
            field = value
            value?.let { primaryTextView?.setTextColor(it) }
        }

    /**
     * Colours the texts (the main one only while no [titleColor] is set) and tints the button with
     * [color]; a [setControlColor] colour still tints the checked button.
     */
    fun setDefaultColor(color: Int) {
        defaultColor = color
        if (titleColor == null) primaryTextView?.setTextColor(color)
        secondaryTextView?.setTextColor(color)
        applyButtonTint()
    }

    /** Tints the button with [color] while it is checked. */
    fun setControlColor(color: Int) {
        controlColor = color
        applyButtonTint()
    }

    private fun applyButtonTint() {
        val unchecked = defaultColor ?: controlColor ?: return
        val checked = controlColor ?: unchecked
        compoundButton?.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checked, unchecked)
        )
    }

    /** Sets the listener of check changes. */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    override fun isChecked(): Boolean = compoundButton?.isChecked ?: false

    override fun setChecked(checked: Boolean) {
        if (compoundButton == null || compoundButton.isChecked == checked) return
        compoundButton.isChecked = checked
        checkedChangeListener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        isChecked = !isChecked
    }
}
