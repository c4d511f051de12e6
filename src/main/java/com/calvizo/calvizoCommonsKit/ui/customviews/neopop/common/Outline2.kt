package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common

import android.graphics.Path
import android.graphics.PointF
import androidx.activity.CaseDispatchFunction

/**
 * An open outline through [points] in order, as straight segments.
 */
class Outline2(val points: List<PointF>) {
    /** The path that [shapePath] is traced into. */
    val path = Path()

    /** The outline as a path, traced on first use. */
    val shapePath: Path by lazy { CaseDispatchFunction(this, 13).invoke() as Path }
}
