/*
 * Draws a tooltip as a rounded box with a title, subtitle and left image, plus two stacked
 * triangle views that form a pointer. The init block inflates the layout, finds the children,
 * wires the tap and offsets the triangles once. setData then colors and places them, or hides them
 * when the container data is absent. A tap reports the last bound data through interaction.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.R
import kotlin.math.sqrt

class TooltipSnippetType3 @JvmOverloads constructor(
    context: Context,
    set : AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TooltipInteraction? = null,
) : ConstraintLayout(context , set , defStyleAttr),
    DataBindable<TooltipSnippetType3Data> {

    /**
     * Holds the last non-null data passed to setData. It is kept even when its container part is
     * null, so taps still report it.
     */
    internal var data : TooltipSnippetType3Data? = null
    /**
     * Triangle center offset in dp, used when centerPoint is null.
     */
    val DEFAULT_TRIANGLE_POSITION = 24f
    /**
     * Triangle width in dp. Half of it is subtracted so that centerPoint marks the triangle's
     * middle rather than its left edge.
     */
    val TOOLTIP_WIDTH = 8f
    val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    private val triangleViewAbove: View
    private val triangleViewBelow: View

    private val container: ConstraintLayout
    private val titleText: StaticTextView
    private val subtitleText: StaticTextView
    private val leftImageView: ZRoundedImageView

    init {
        inflate(context, R.layout.layout_tool_tip_snippet_type_3, this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        container = findViewById(R.id.container)
        titleText = findViewById(R.id.container_text)
        subtitleText = findViewById(R.id.container_subtitle)
        leftImageView = findViewById(R.id.left_image)

        setOnClickListener {
            data?.let { interaction?.onTooltipSnippetType3Clicked(it) }
        }

        triangleViewBelow?.translationY =
            resources.getDimension(R.dimen.sushi_spacing_micro)

        // The above view sits lower than the below one by the pico size, which is also the
        // container's stroke width, times √2. This leaves the border-colored below view showing
        // past the background-colored above view.
        triangleViewAbove?.translationY = (triangleViewBelow?.translationY ?: 0f) +
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico) * sqrt(2.0).toFloat()
    }

    override fun setData(data: TooltipSnippetType3Data?) {
        // A null argument is ignored, so the old data, visibility and colors stay as they were.
        data ?: return
        this.data = data
        data.tooltipContainerData?.apply {
            container.visibility = VISIBLE
            triangleViewBelow.visibility = VISIBLE
            triangleViewAbove.visibility = VISIBLE

            // Example: at density 2 with centerPoint 30, this gives 60 - 16 / 2 = 52 px from the
            // container's left edge.
            val trianglePoint = dpToPx((centerPoint ?: DEFAULT_TRIANGLE_POSITION).toFloat()) - dpToPx(TOOLTIP_WIDTH) / 2
            triangleViewAbove.x = container.x + trianglePoint
            // Both triangles share one x so they stay stacked.
            triangleViewBelow.x = triangleViewAbove.x

            // Setting Triangle details
            triangleViewBelow.setBackgroundColor(
                context.getColorFromData(borderColorData) ?:
                resources.getColor(R.color.sushi_green_300)
            )
            // These fallbacks match the container's own fallbacks below, so the pointer blends
            // with the box when colors are missing.
            triangleViewAbove.setBackgroundColor(
                context.getColorFromData(bgColorData) ?:
                resources.getColor(R.color.sushi_green_100)
            )

            // Setting Text Data
            titleText.bindTextData(
                ZTextData.create(
                    type = 22,
                    textData = title,
                    defaultColorRes = R.color.sushi_green_400,
                )
            )
            subtitleText.bindTextData(
                ZTextData.create(
                    type = 22,
                    textData = subtitle,
                    defaultColorRes = R.color.sushi_green_400,
                )
            )

            // Setting Container Data
            container.setRoundedBackground(
                bgColor = context.getColorFromData(bgColorData) ?:
                resources.getColor(R.color.sushi_green_100),
                radius = cornerRadius?.let { dpToPxFloat(it) } ?:
                resources.getDimension(R.dimen.sushi_spacing_mini),
                strokeColor = context.getColorFromData(borderColorData) ?:
                resources.getColor(R.color.sushi_green_300),
                strokeWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
            )

            // Setting Left Image
            leftImageView.setImageData(
                data = leftImage,
            )
        } ?: run {
            // If Tooltip data is not available then there is no need for this view to be visible
            container.visibility = GONE
            triangleViewBelow.visibility = GONE
            triangleViewAbove.visibility = GONE
        }

    }

    /**
     * Receives the whole TooltipSnippetType3Data on a tap, not just the container's clickAction.
     */
    interface TooltipInteraction{
        fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data)
    }
}
