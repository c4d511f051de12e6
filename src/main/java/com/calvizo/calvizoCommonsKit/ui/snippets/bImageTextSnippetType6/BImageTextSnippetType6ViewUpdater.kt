/*
 * Applies one of two view updates, chosen by kind, to a view passed in at call time, and both read
 * the holder's currentData. Kind 0 styles and shows a tooltip bubble from the border, background,
 * radius and chevron settings, then redraws it. Any other kind sets up an info icon so that clicks
 * toggle the holder's pop-up.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType6

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.BToolTipCustomView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.toIntPlusOrMinus

class BImageTextSnippetType6ViewUpdater(
    private val holder: BImageTextSnippetType6VH,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        val helper = holder
        when (kind) {
            0 -> { with(helper) {
                // The param must be a BToolTipCustomView when kind is 0, otherwise this cast
                // throws.
                val triangle = param as BToolTipCustomView
                triangle.visibility = View.VISIBLE
                triangle.run {
                    val borderColor = ColorUtils.resolveColor(helper.context, getListItemOrNull(0, currentData?.border?.colors))
                        ?: ResourceUtils.getColor(R.color.color_transparent)
                    val borderThickness = currentData?.border?.width?.toIntPlusOrMinus()?.toFloat()
                    val fillColorHex = currentData?.bgColorHex ?: ""
                    // A missing or unparseable hex makes parseColor throw, so the fill falls back
                    // to transparent instead of failing.
                    val fillColor = try {
                        Color.parseColor(fillColorHex)
                    } catch (e: Exception) {
                        ResourceUtils.getColor(R.color.color_transparent)
                    }
                    val arrowHeight = currentData?.topRadius?.toIntPlusOrMinus() ?: 0
                    val cornerRadius = currentData?.bottomRadius?.toIntPlusOrMinus() ?: 0
                    val chevronOffset = currentData?.chevronOffset ?: 0.5f

                    outlineColor = borderColor
                    this.fillColor = fillColor
                    // When no border width is given, the view keeps its current stroke width.
                    strokeWidth = borderThickness ?: strokeWidth
                    this.arrowSize = arrowHeight
                    this.cornerRadius = cornerRadius
                    this.arrowFraction = chevronOffset

                    fillPaint.apply {
                        color = outlineColor
                        style = Paint.Style.STROKE
                        strokeWidth = this@run.strokeWidth
                    }

                    outlinePaint.apply {
                        color = this@run.fillColor
                        style = Paint.Style.FILL
                    }

                    // Redraws so the new colors, sizes and chevron position take effect.
                    invalidate()
                }
            } }
            else -> { with(helper) {
                val infoIcon = param as ZIconFontTextView
                // Tooltip data is read when the click happens, so it reflects whatever data the
                // holder has at that moment.
                infoIcon.setOnClickListener {
                    val toolTipData = currentData?.tooltipData
                    togglePopUp(toolTipData)
                }
            } }
        }
    }
}
