/*
 * Draws one Material shape corner as a smoothed cut rather than a straight bevel. The corner size
 * is scaled by the shared smoothing factor, capped at half the shorter side, and traced as one
 * cubic curve in the corner's local frame.
 */
package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.RectF

import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.ShapePath

import kotlin.math.min

class SquircleCornerCutTreatment : CutCornerTreatment() {

    override fun getCornerPath(
        shapePath: ShapePath,
        angle: Float,
        interpolation: Float,
        bounds: RectF,
        size: CornerSize,
    ) {
        val radius = size.getCornerSize(bounds)
        val right = bounds.width()
        val bottom = bounds.height()
        // Width and height are sizes here, not coordinates: radius 8 times 2.5 gives 20, but
        // 30x100 bounds cap it at 15.
        val smoothening = min(radius * SquirclePathHelper.smootheningFactor,
            min(right, bottom)/2
        )
        val sc = smoothening + 0f
        shapePath.lineTo(0f, sc)
        shapePath.reset(0f, smoothening)
        shapePath.cubicToPoint(0f, 0f, 0f, 0f, sc, 0f)
    }
}
