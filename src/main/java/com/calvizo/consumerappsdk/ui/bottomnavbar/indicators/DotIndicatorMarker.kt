/*
 * Onboarding marker drawn in a given color. Its four corner arcs are inset by 10% of the selected
 * tab width on each side. BottomNavBarIndicator reads its arcs, angles and paint in onDraw and
 * sets extraHeight before selections.
 */
package com.calvizo.consumerappsdk.ui.bottomnavbar.indicators

import android.animation.ValueAnimator
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.calvizo.consumerappsdk.R
import com.zomato.commons.helpers.ResourceUtils

class DotIndicatorMarker(@ColorInt val color: Int) : IndicatorMarker() {

    /**
     * dotRadius is not used by computeArcs; arc size comes from the inherited radius.
     */
    val dotRadius: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
    val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    var extraHeight: Int = 0
    val widthRatio = 0.1f

    override val arcAngles: List<Pair<Float, Float>> =
        listOf(
            -90f to 90f,
            180f to -90f,
            90f to -90f,
            180f to 90f,
        )

    override fun computeArcs(
        selectedWidth: Float,
        top: Float,
    ): List<Pair<Float, Float>> {
        // Example: width 100 with radius 0 gives startX 10 and x values 10, 10, 90 and 90.
        val startX = selectedWidth * widthRatio
        return listOf(
            startX - radius * 2 to 0f,
            startX to (top + topOffset - radius * 2),
            (selectedWidth - startX - radius * 2) to (top + topOffset - radius * 2),
            (selectedWidth - startX) to 0f,
        )
    }

    override val paint: Paint =
        Paint().apply {
            isAntiAlias = true
            color = this@DotIndicatorMarker.color
        }

    fun animateRange(
        from: Int,
        to: Int,
        onUpdate: () -> Unit,
    ): ValueAnimator {
        // The previous animator is ended, not cancelled, so its final update still fires.
        animator?.end()
        // The range is scaled by 1000, so 0 to 1 animates 0 to 1000. The animator is returned
        // unstarted, and onUpdate receives no value.
        return ValueAnimator.ofInt(from * 1000, to * 1000).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 500L
            addUpdateListener {
                onUpdate.invoke()
            }
            animator = this
        }
    }
}
