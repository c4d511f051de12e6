/*
 * An icon-font text view that reads a touch-feedback flag and a shadow flag from its style
 * attributes, turns on anti-aliasing, records the starting text colour and draws the glyph shadow.
 * feedbackEnabled and setShadowOnIconfont change the same two behaviours from code. textColor
 * keeps the last colour passed through setTextColor.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZIconFontTextView @JvmOverloads constructor(
    ctx: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sushiIconAppearance,
    defStyleRes: Int = 0
) : SushiIconTextView(ctx, attrs, defStyle, defStyleRes) {

    // Turning the feedback on after creation attaches the same touch feedback as the style
    // attribute does.
    var feedbackEnabled: Boolean = false
        set(value) {
            field = value
            // Only a true value attaches a listener; setting false leaves any listener that is
            // already attached in place.
            if (value) setOnTouchListener(TouchDispatchListener(this, 24))
        }
    /**
     * Starts as the colour resolved from the style and then follows each call to the Int
     * setTextColor overload below.
     */
    internal var textColor: Int = 0

    /**
     * Whether the glyph keeps the font's spacing above and below it (the font padding); false
     * lets the icon sit flush in its bounds, as a toolbar icon does.
     */
    var needsSpacingDecoration: Boolean = true
        set(value) {
            field = value
            includeFontPadding = value
        }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Changed only by the style attribute or by setShadowOnIconfont, which also redraws the
     * shadow.
     */
    var shadowOnIconFont: Boolean = false
        private set

    init {

        // Both flags default to false when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.ZIconFontTextView)

        feedbackEnabled = typedArray.getBoolean(
            R.styleable.ZIconFontTextView_iconfont_enable_feedback,
            false)
        shadowOnIconFont = typedArray.getBoolean(
            R.styleable.ZIconFontTextView_iconfont_enable_shadow,
            false)
        typedArray.recycle()
        // Anti-aliasing smooths the edges of the glyphs drawn from the icon font.
        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG
        textColor = currentTextColor

        try {
            if(feedbackEnabled)
                setOnTouchListener(TouchDispatchListener(this, 24))
        } catch (ignored: Exception) {
        }

        // The shadow is applied last so it reflects the shadow flag read from the style.
        applyShadow()
    }

    fun setShadowOnIconfont(value: Boolean) {
        shadowOnIconFont = value
        applyShadow()
    }

    // Without the shadow flag the same layer is drawn in a transparent colour.
    fun applyShadow(){
        // Radius and offsets are the same in both branches and only the colour differs; any
        // exception from the dimension or colour lookups is swallowed, and the earlier shadow
        // stays.
        try {
            if (shadowOnIconFont) {
                this.setShadowLayer(
                    ViewUtils2.getDimension(R.dimen.icon_font_shadow_radius, context),
                    ViewUtils2.getDimension(R.dimen.icon_font_shadow_dx, context),
                    ViewUtils2.getDimension(R.dimen.icon_font_shadow_dy, context),
                    ContextCompat.getColor(getContext(), R.color.text_shadow)
                )
            } else {
                this.setShadowLayer(
                    ViewUtils2.getDimension(R.dimen.icon_font_shadow_radius, context),
                    ViewUtils2.getDimension(R.dimen.icon_font_shadow_dx, context),
                    ViewUtils2.getDimension(R.dimen.icon_font_shadow_dy, context),
                    ContextCompat.getColor(getContext(), R.color.color_transparent)
                )
            }
        }catch (ignored: Exception){}
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        textColor = color
    }
}
