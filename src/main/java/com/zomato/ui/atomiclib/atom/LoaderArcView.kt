package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * One arc of a ZProgressLoader, drawn with the loader's shared paint so both arcs take its colour.
 * The outer (primary) arc spans three quarters of its circle, the inner (secondary) one half, and
 * the loader turns them by rotating the views. The loader is the view's parent.
 */
@SuppressLint("ViewConstructor")
class LoaderArcView(
    context: Context,
    loader: ZProgressLoader,
    private val isSecondary: Boolean,
    private val paint: Paint
) : View(context) {

    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke so the stroke stays inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        if (bounds.width() <= 0f || bounds.height() <= 0f) return
        val sweepAngle = if (isSecondary) SECONDARY_SWEEP else PRIMARY_SWEEP
        canvas.drawArc(bounds, START_ANGLE, sweepAngle, false, paint)
    }

    private companion object {
        const val START_ANGLE = -90f
        const val PRIMARY_SWEEP = 270f
        const val SECONDARY_SWEEP = 180f
    }
}
