/*
 * Draws a tooltip bubble with a pointer made of two stacked triangle views, bound from
 * TooltipSnippetType2Data. The init block inflates the layout and offsets the triangles vertically
 * once. Each setData call applies the outer spacing, then shows or hides the bubble, places both
 * triangles at the data's center point, colours them and the rounded container, and fills in the
 * text, padding and right image. A click anywhere on the view passes the last bound data to
 * interaction, so a click before any setData sends null.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import kotlin.math.sqrt

class TooltipSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TooltipClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TooltipSnippetType2Data> {

    /**
     * Holds the last non-null data given to setData, and is read by the click listener at click
     * time.
     */
    internal var data: TooltipSnippetType2Data? = null
    /**
     * The center point used when tooltipContainerData.centerPoint is null.
     */
    val DEFAULT_TRIANGLE_POSITION = 24f
    /**
     * After ViewUtils2.floatToPixels, half of this is subtracted from the center point so the
     * triangle is centred on it.
     */
    val TOOLTIP_WIDTH = 8f
    /**
     * Pixel padding for any missing side of containerText, and for all four sides when
     * spacingConfig is absent.
     */
    val defaultPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    private val triangleAbove: View?
    private val triangleBelow: View?
    private val container: ConstraintLayout?
    private val containerText: ZTextView?
    private val rightImage: ZRoundedImageView?

    init {
        inflate(context, R.layout.layout_tool_tip_snippet_type_2, this)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        triangleAbove = findViewById(R.id.triangle_view_above)
        triangleBelow = findViewById(R.id.triangle_view_below)
        container = findViewById(R.id.container)
        containerText = findViewById(R.id.container_text)
        rightImage = findViewById(R.id.container_right_image)

        setOnClickListener { interaction?.onTooltipSnippetType2Clicked(data) }

        val triangleMargin = resources.getDimension(R.dimen.sushi_spacing_micro)
        triangleBelow?.translationY = triangleMargin

        // Both triangles get the micro offset, and triangleAbove is also moved down by the pico
        // spacing times √2, so it sits lower than triangleBelow.
        triangleAbove?.translationY = (triangleBelow?.translationY ?: 0f) +
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico) * sqrt(2f)
    }

    override fun setData(data: TooltipSnippetType2Data?) {
        // A null argument leaves the views and data from the previous bind unchanged.
        data ?: return
        this.data = data

        // Apply spacing
        val startSpacing = data.spacingConfigData?.startSpacing?.let { CalvizoUiHelpers.convertIntegerValue(it) }
        val topSpacing = data.spacingConfigData?.topSpacing?.let { CalvizoUiHelpers.convertIntegerValue(it) }
        val endSpacing = data.spacingConfigData?.endSpacing?.let { CalvizoUiHelpers.convertIntegerValue(it) }
        val bottomSpacing = data.spacingConfigData?.bottomSpacing?.let { CalvizoUiHelpers.convertIntegerValue(it) }
        ViewUtils2.applySpacing(this, startSpacing, topSpacing, endSpacing, bottomSpacing)

        // Bind data to views
        val tooltipContainerData = data.tooltipContainerData
        if (tooltipContainerData != null) {
            container?.visibility = View.VISIBLE
            triangleBelow?.visibility = View.VISIBLE
            triangleAbove?.visibility = View.VISIBLE

            // For example, with centerPoint 40 the triangles' x is container.x plus
            // floatToPixels(40) minus floatToPixels(8) / 2; with no centerPoint, 24 is used
            // instead of 40.
            val position = tooltipContainerData.centerPoint?.toFloat() ?: DEFAULT_TRIANGLE_POSITION
            // Shift the triangles so they are centred on the center point
            val xPosition = ViewUtils2.floatToPixels(position) - ViewUtils2.floatToPixels(TOOLTIP_WIDTH) / 2
            triangleAbove?.x = (container?.x ?: 0f) + xPosition
            // Both triangles share one x, so they stay stacked.
            triangleBelow?.x = (triangleAbove?.x) ?: 0f

            // The lower triangle takes the border colour and the upper one the fill colour,
            // matching the container's stroke and fill set below.
            triangleBelow?.setBackgroundColor(
                ViewUtils2.getColorFromData(context, tooltipContainerData.borderColorData)
                    ?: resources.getColor(R.color.sushi_green_300)
            )

            triangleAbove?.setBackgroundColor(
                ViewUtils2.getColorFromData(context, tooltipContainerData.bgColorData)
                    ?: resources.getColor(R.color.sushi_green_100)
            )

            ViewUtils2.setTextData(
                containerText,
                ZTextData.create(
                    22,
                    tooltipContainerData.title,
                    colorRes = R.color.sushi_green_400
                )
            )

            // The radius comes from cornerRadius through ViewUtils2.intToDp, or else from
            // sushi_spacing_mini; the stroke width is the pico spacing.
            ViewUtils2.setRoundedBackground(
                container,
                ViewUtils2.getColorFromData(context, tooltipContainerData.bgColorData)
                    ?: resources.getColor(R.color.sushi_green_100),
                tooltipContainerData.cornerRadius?.let { ViewUtils2.intToDp(it).toFloat() }
                    ?: resources.getDimension(R.dimen.sushi_spacing_mini),
                ViewUtils2.getColorFromData(context, tooltipContainerData.borderColorData)
                    ?: resources.getColor(R.color.sushi_green_300),
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )

            // Set padding
            tooltipContainerData.spacingConfig?.apply {
                // apply returns its non-null receiver, so the fallback after ?: runs only when
                // spacingConfig is null; inside it, each missing side falls back to defaultPadding
                // on its own.
                containerText?.setPadding(
                    leftPadding?.let { ViewUtils2.intToDp(it) } ?: defaultPadding,
                    topPadding?.let { ViewUtils2.intToDp(it) } ?: defaultPadding,
                    rightPadding?.let { ViewUtils2.intToDp(it) } ?: defaultPadding,
                    bottomPadding?.let { ViewUtils2.intToDp(it) } ?: defaultPadding
                )
            } ?: containerText?.setPadding(
                defaultPadding,
                defaultPadding,
                defaultPadding,
                defaultPadding
            )

            ViewUtils2.setImageData(rightImage, tooltipContainerData.rightImage, null)
        } else {
            // rightImage is hidden here, but the branch above does not make it visible itself; its
            // state there is left to ViewUtils2.setImageData.
            container?.visibility = View.GONE
            triangleBelow?.visibility = View.GONE
            triangleAbove?.visibility = View.GONE
            rightImage?.visibility = View.GONE
        }
    }

    interface TooltipClickListener {
        fun onTooltipSnippetType2Clicked(snippetData: TooltipSnippetType2Data?)
    }
}
