/*
 * Paints a linear gradient behind each visible RecyclerView item whose SnippetData carries
 * gradient colour data with at least two colours. onDraw runs before the children draw and
 * resolves the colours and orientation for each position. It then computes the gradient line,
 * fills the item's decorated bounds, and sets the item view's background to transparent so the
 * fill shows through. One Paint and one Rect are reused across items, with the shader replaced
 * each time.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.SnippetData

open class GradientItemDecoration(val dataLookup: GradientDataLookup?) : RecyclerView.ItemDecoration() {

    interface GradientDataLookup {
        fun getItemData(position: Int): SnippetData?
    }

    private val paint = Paint()
    private val bounds = Rect()

    final override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            var gradientColorData = dataLookup?.getItemData(position)?.gradientColorData
            // While the host reports the app in foreground, the themed variant of the gradient
            // data replaces the plain one; with no host or delegate this counts as not in
            // foreground.
            val appInForeground = gradientColorData != null && (AtomicLibInit.host?.delegate?.isAppInForeground() ?: false)
            if (appInForeground) {
                gradientColorData = gradientColorData?.themedGradientData
            }
            // Skips positions with no item data or with fewer than two colour entries after the
            // themed swap.
            dataLookup?.getItemData(position)?.takeIf { gradientColorData?.colors?.let { it.size >= 2 } ?: false } ?: continue

            val colors = mutableListOf<Int>().apply {
                gradientColorData?.colors?.forEach { data -> ViewUtils2.getColorInt(parent.context, data)?.let { add(it) } }
            }
            // Entries that getColorInt cannot resolve are dropped, so two entries with one
            // unresolvable leave a single colour and the item is skipped.
            if (colors.size < 2) continue

            val angle = ViewUtils2.getOrientation(gradientColorData)
            val bounds = bounds
            parent.getDecoratedBoundsWithMargins(child, bounds)

            val height = bounds.bottom - bounds.top // Total height of the item
            val maxX = c.width.toFloat() // Full width of the canvas

            // X always spans the full canvas width, not the item's width. Horizontal cases use
            // height / 2 for y, which leaves the result unchanged because a horizontal gradient
            // varies only along x. Vertical and diagonal cases use the item's top and bottom, e.g.
            // TOP_BOTTOM on a 1080-wide canvas with bounds top 200 and bottom 300 runs from
            // (540,200) to (540,300).
            val (startX, startY, endX, endY) = when (angle) {
                GradientDrawable.Orientation.LEFT_RIGHT -> {
                    listOf(0f, height / 2f, maxX, height / 2f)
                }

                GradientDrawable.Orientation.RIGHT_LEFT -> {
                    listOf(maxX, height / 2f, 0f, height / 2f)
                }

                GradientDrawable.Orientation.TOP_BOTTOM -> {
                    listOf(maxX / 2f, bounds.top.toFloat(), maxX / 2f, bounds.bottom.toFloat())
                }

                GradientDrawable.Orientation.BOTTOM_TOP -> {
                    listOf(maxX / 2f, bounds.bottom.toFloat(), maxX / 2f, bounds.top.toFloat())
                }

                GradientDrawable.Orientation.TR_BL -> {
                    listOf(maxX, bounds.top.toFloat(), 0f, bounds.bottom.toFloat())
                }

                GradientDrawable.Orientation.TL_BR -> {
                    listOf(0f, bounds.top.toFloat(), maxX, bounds.bottom.toFloat())
                }

                GradientDrawable.Orientation.BR_TL -> {
                    listOf(maxX, bounds.bottom.toFloat(), 0f, bounds.top.toFloat())
                }

                GradientDrawable.Orientation.BL_TR -> {
                    listOf(0f, bounds.bottom.toFloat(), maxX, bounds.top.toFloat())
                }

                else -> listOf(0f, height / 2f, maxX, height / 2f) // Default to horizontal
            }

            paint.shader = LinearGradient(
                startX,
                startY,
                endX,
                endY,
                colors.toIntArray(),
                null,
                Shader.TileMode.CLAMP
            )

            (parent.layoutManager?.findViewByPosition(position))?.apply {
                // Clearing the item's own background keeps the gradient drawn beneath it visible.
                setBackgroundColor(
                    ContextCompat.getColor(parent.context, R.color.color_transparent)
                )
            }
            c.drawRect(bounds, paint)
        }
    }
}
