package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common

import android.graphics.Path
import android.graphics.PointF
import androidx.activity.CaseDispatchFunction

/**
 * One four-cornered face of the tilt button, corners in drawing order; the top-left and
 * bottom-right corners are rounded by [primaryRadius], the other two by [secondaryRadius].
 */
class Quad @JvmOverloads constructor(
    @JvmField val topLeft: PointF,
    @JvmField val topRight: PointF,
    @JvmField val bottomRight: PointF,
    @JvmField val bottomLeft: PointF,
    @JvmField val primaryRadius: Float = 0f,
    @JvmField val secondaryRadius: Float = 0f,
) {
    /** The path that [shapePath] is traced into. */
    val path = Path()

    /** The face as a closed path with its rounded corners, traced on first use. */
    val shapePath: Path by lazy { CaseDispatchFunction(this, 15).invoke() as Path }
}
