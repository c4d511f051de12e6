package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common

import android.graphics.Path
import android.graphics.PointF
import androidx.activity.CaseDispatchFunction

/**
 * The closed shape of the tilt button's sides through [points], its corners rounded by
 * [cornerRadius] (0 keeps them sharp).
 */
class ShadowSides(val points: List<PointF>, val cornerRadius: Float) {
    /** The path that [shapePath] is traced into. */
    val path = Path()

    /** The sides as a closed path, traced on first use. */
    val shapePath: Path by lazy { CaseDispatchFunction(this, 14).invoke() as Path }
}
