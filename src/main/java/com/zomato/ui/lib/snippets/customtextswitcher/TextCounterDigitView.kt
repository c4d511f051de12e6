/*
 * Renders one digit cell of a counter. The constructor inflates a layout that holds a TextSwitcher
 * into this FrameLayout, and setData styles the cell from the bottomContainer's counterData. The
 * background, corners and border are set on this view. Text colour and size are set on both
 * children of the switcher. The switcher's view factory must be set before setData, because
 * without it there is no current or next child and the text styling is skipped.
 */
package com.zomato.ui.lib.snippets.customtextswitcher

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.TextSwitcherCustomViewData

class TextCounterDigitView : FrameLayout, DataBindable<TextSwitcherCustomViewData> {

    /**
     * Public so the owner can set the factory, animations, tag and text; setData only styles the
     * switcher's two children.
     */
    val textSwitcherView: TextSwitcher

    /**
     * Fallbacks that setData uses when counterData gives no stroke colour, digit colour or stroke
     * width.
     */
    val defaultBorderColor = context.resources.getColor(R.color.sushi_red_800)
    val defaultDigitColor = ContextCompat.getColor(context, R.color.sushi_grey_700)
    val defaultBorderWidth = context.resources
        .getDimensionPixelSize(R.dimen.sushi_spacing_pico)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val root: View =
            inflate(context, R.layout.layout_text_switcher_custom_view_digit, this)
        // Fills the parent by default; a parent that adds this view with its own params, as
        // TextCounterWithDotsView does, replaces these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        textSwitcherView = root.findViewById(R.id.text_switcher)
    }

    /**
     * Null data falls through every elvis below, giving the surface token colour, square corners,
     * the default border, the default digit colour and text type 47.
     */
    override fun setData(data: TextSwitcherCustomViewData?) {
        val bgColor = data?.bottomContainer?.counterData?.bgColor

        // A gradient on the bottomContainer takes precedence over one on counterData.
        val bgGradientColor: GradientColorData? = data?.bottomContainer?.gradientBGColor
            ?: data?.bottomContainer?.counterData?.gradientBGColor

        // The corner radius is converted with toPixels, while the stroke width below is used as
        // given.
        val cornerRadius =
            data?.bottomContainer?.counterData?.cornerRadius?.let { ViewUtils2.toPixels(it).toFloat() } ?: 0f

        val strokeWidth =
            data?.bottomContainer?.counterData?.borderStrokeWidth ?: defaultBorderWidth
        val strokeColor =
            ViewUtils2.resolveColorInt(
                context,
                data?.bottomContainer?.counterData?.borderStrokeColor
            ) ?: defaultBorderColor
        // A gradient wins over bgColor; with neither, the primary surface colour token fills the
        // background, rounded and stroked.
        if (bgGradientColor != null) {
            ViewUtils2.setGradientBackground(
                this,
                bgGradientColor,
                ViewUtils2.getGradientOrientation(bgGradientColor),
                cornerRadius
            )
        } else {
            ViewUtils2.setRoundedBackground(
                this,
                ViewUtils2.resolveColorInt(context, bgColor) ?: ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_SURFACE_PRIMARY
                ),
                cornerRadius,
                strokeColor,
                strokeWidth
            )
        }

        val digitColor =
            ViewUtils2.getColorIntFromData(context, data?.bottomContainer?.counterData?.digitColor)
                ?: defaultDigitColor
        (textSwitcherView.currentView as? ZTextView)?.setTextColor(digitColor)
        (textSwitcherView.nextView as? ZTextView)?.setTextColor(digitColor)

        // When digitFont is absent the text type falls back to 47; the resolved dimension is
        // applied in raw pixels to both children.
        val digitFont = data?.bottomContainer?.counterData?.digitFont?.let { ViewUtils2.getTextType(it) }
            ?: 47
        (textSwitcherView.currentView as? ZTextView)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ViewModelSupplier.resolveDimensionOffset(ZTextView.Companion, digitFont, context.resources).toFloat()
        )
        (textSwitcherView.nextView as? ZTextView)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ViewModelSupplier.resolveDimensionOffset(ZTextView.Companion, digitFont, context.resources).toFloat()
        )

    }
}
