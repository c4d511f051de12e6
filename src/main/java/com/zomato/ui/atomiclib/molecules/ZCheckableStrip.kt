/*
 * Extends the checkable strip with setters that restyle its compound button and its primary and
 * secondary text views. Each setter uses a null-safe call, so it does nothing while the matching
 * child view is absent.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip

open class ZCheckableStrip @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        topBottomSpacingType: Int = 0,
        val reverseLayout: Boolean = false,
        checkBoxSpacingType: Int = 0) : SushiCheckableStrip(ctx, attrs, defStyleAttr, defStyleRes, topBottomSpacingType,reverseLayout, checkBoxSpacingType) {

    fun setCompoundTextAppearance(resId: Int) {
        compoundButton?.setTextAppearance(context, resId)
    }

    fun setPrimaryTextAppearance(resId: Int) {
        primaryTextView?.setTextAppearance(context, resId)
    }

    fun setSecondaryTextAppearance(resId: Int) {
        secondaryTextView?.setTextAppearance(context, resId)
    }

    fun setCheckBoxGravity(gravity: Int) {
        compoundButton?.gravity = gravity
    }

    fun setCompoundButtonTextColor(color: Int){
        compoundButton?.setTextColor(color)
    }

    fun setPrimaryTextColor(color: Int) {
        primaryTextView?.setTextColor(color)
    }

    fun setSecondaryTextColor(color: Int) {
        secondaryTextView?.setTextColor(color)
    }

    fun setSecondaryTextSpannable(charSeq: CharSequence) {
        // The SPANNABLE buffer type keeps the text spannable, so its spans can still be changed
        // after it is set.
        secondaryTextView?.setText(charSeq, TextView.BufferType.SPANNABLE)
    }

    /**
     * Passes each view's current typeface together with the new style, so the font family stays
     * and only the style changes, for example to bold or italic.
     */
    fun setTextViewTypeFace(style: Int) {
        primaryTextView?.setTypeface(primaryTextView?.typeface, style)
        secondaryTextView?.setTypeface(secondaryTextView?.typeface, style)
        compoundButton?.setTypeface(compoundButton?.typeface, style)
    }
}
