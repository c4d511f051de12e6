/*
 * Turns a CircularIconData into a round text badge. bindData sets visibility and text, then picks
 * colours and a size-dependent stroke, padding and text size. It passes the fill and border
 * colours to applyBackground, which paints them on the view's GradientDrawable background. Missing
 * colours fall back to the text colour or to a type-dependent default.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.sushilib.molecules.tags.SushiCircleIconView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.nullToEmpty

class ZCircleIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
    defStyle: Int = R.attr.circleIconTextStyle,
) : SushiCircleIconView(ctx, attrs, defStyle) {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The background must be a GradientDrawable or the cast throws; mutate keeps these colour
     * changes from reaching other views that share the drawable's state.
     */
    fun applyBackground(color: Int, stroke: Int, strokePx: Int) {
        background.mutate()
        val bg         = background as GradientDrawable
        bg.setStroke(strokePx, ColorStateList.valueOf(stroke))
        bg.setColor(color)
    }

    fun bindData(ciData: CircularIconData?, visibilityIfEmpty: Int) {

        // A null data object, a null code or a blank code such as "  " all take visibilityIfEmpty;
        // any other code shows the view.
        visibility  = if(ciData?.code?.isBlank() != false) visibilityIfEmpty else View.VISIBLE
        text        = ciData?.code.nullToEmpty()

        val textColor   = context?.let { ViewUtils2.getColorInt(it, ciData?.color) } ?: ViewUtils2.getDefaultColor(context)
        // When no bgColor resolves, a type that ViewUtils2.getCircularIconType maps to 0 is filled
        // with the text colour and any other type gets 0, a fully transparent fill; the next line
        // also draws that type-0 case in white.
        val bgColor     = (context?.let { ViewUtils2.getColorInt(it, ciData?.bgColor) } ?: (if(ViewUtils2.getCircularIconType(ciData?.type) == 0) textColor else 0))
        val textAndIconColor =  if(ViewUtils2.getCircularIconType(ciData?.type) == 0) ContextCompat.getColor(getContext(), R.color.sushi_white) else textColor
        val borderColor =  (context?.let { ViewUtils2.getColorInt(it, ciData?.borderColor) } ?: textColor)
        var strokePx    = resources.getDimensionPixelSize(R.dimen.sushi_stoke_width_small)
        var paddingPx   = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_large)
        var textPx      = resources.getDimension(R.dimen.circular_icon_textsize_large)

        // Sizes 1 and 2 switch to the half-point stroke with medium or small padding and text; any
        // other value keeps the large defaults set above.
        val sizeType = ViewUtils2.getCircularIconSize(ciData?.size)
        when (sizeType) {
            1 -> {
                strokePx    = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                paddingPx   = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_medium)
                textPx      = resources.getDimension(R.dimen.circular_icon_textsize_medium)
            }
            2 -> {
                strokePx    = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                paddingPx   = resources.getDimensionPixelSize(R.dimen.circular_icon_padding_small)
                textPx      = resources.getDimension(R.dimen.circular_icon_textsize_small)
            }
            else -> { }
        }

        setTextColor(textAndIconColor)
        // An explicitStrokeWidth on the data overrides the size-based stroke width.
        applyBackground(
            color = bgColor,
            stroke = borderColor,
            strokePx.let { ciData?.explicitStrokeWidth?:it },
        )

        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textPx)
    }
}
