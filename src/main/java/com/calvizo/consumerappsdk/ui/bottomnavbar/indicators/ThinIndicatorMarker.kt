/*
 * Thin black marker inset 20% of the tab width on each side, with corner radius from a spacing
 * dimension and a 3dp vertical offset. Its four points and angles feed
 * BottomNavBarIndicator.onDraw, which shifts them by indicatorX.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.indicators

import android.graphics.Paint
import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

class ThinIndicatorMarker : IndicatorMarker() {

    override var radius: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val verticalOffset = ViewUtils.dpToPx(3)
    val widthRatio = 0.2f

    override fun computeArcs(
        selectedWidth: Float,
        top: Float,
    ): List<Pair<Float, Float>> {
        // Example: width 100 and radius r give startX 20. The x values are then 20, 20 + r, 80 -
        // 3r and 80 - 2r, so the marker spans from 20 to 80.
        val startX = selectedWidth * widthRatio
        return listOf(
            startX to 0f,
            (startX + radius) to (top + verticalOffset - radius * 2),
            (selectedWidth - startX - radius * 3) to (top + verticalOffset - radius * 2),
            (selectedWidth - startX - radius * 2) to 0f,
        )
    }

    /**
     * Each pair is a start angle and a sweep in degrees. Entries match the points from computeArcs
     * by position.
     */
    override val arcAngles: List<Pair<Float, Float>> =
        listOf(
            -90f to 0f,
            180f to -90f,
            90f to -90f,
            -90f to 0f,
        )

    override val paint: Paint =
        Paint().apply {
            isAntiAlias = true
            color = ResourceUtils.getColor(R.color.sushi_black)
        }
}
