/*
 * Mirrors another view: it sizes itself to the wrapped view's current laid-out width and height
 * and draws that view onto its own canvas. Both mode branches in onDraw and onMeasure run the same
 * steps.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import android.graphics.Canvas
import android.view.View

class WrappedViewProxy(
    private val wrappedView: View,
    context: Context,
    private val mode: Int
) :
    View(context) {

    override fun onDraw(canvas: Canvas) {
        when (mode) {
            0 -> {
                // Draws the wrapped view onto this view's canvas
                super.onDraw(canvas)
                // The wrapped view is drawn at this canvas's origin, so later changes to it only
                // show up once this view is invalidated and drawn again.
                wrappedView.draw(canvas)
            }

            else -> {
                super.onDraw(canvas)
                wrappedView.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (mode) {

            0 -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                // Uses the wrapped view's laid-out size instead of the measure specs, so the
                // wrapped view should already be laid out; before that its width and height are 0
                // and this view measures 0x0.
                setMeasuredDimension(wrappedView.width, wrappedView.height)
            }

            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                setMeasuredDimension(wrappedView.width, wrappedView.height)
            }
        }
    }
}
