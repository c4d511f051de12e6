package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.snippet.core.R

/**
 * ItemDecoration that draws a rounded line/arc at the left side for specific items.
 * It inspects items by using UniversalAdapter + item data and checks the item's arc data.
 */
class LineArcItemDecoration @JvmOverloads constructor(
        val leftOffset: Int = UiInitHolder.getDimenPx(
            R.dimen.dimen_0
        ),
        private val rightOffset: Int = UiInitHolder.getDimenPx(
            R.dimen.dimen_0
        ),
        private val topOffset: Int = UiInitHolder.getDimenPx(
            R.dimen.dimen_0
        )
) : RecyclerView.ItemDecoration() {

    private var arcPaint: Paint? = null
    /**
     * The arc radius equals leftOffset, so with the default zero offset the arc collapses and
     * nothing visible is drawn beyond the line.
     */
    private val arcRadius = leftOffset.toFloat()
    private val arcBounds = RectF()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? UniversalAdapter ?: return

        val item = adapter.getItem(position) as? LineArcData
        // Only LineArcData items with a non-null arcColor get offsets; all other items keep the
        // offsets from super.
        item?.takeIf { it.arcColor != null } ?: return

        // Apply extra side offsets so decoration has space
        outRect.left = leftOffset
        outRect.right = rightOffset
        outRect.top = topOffset
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A non-UniversalAdapter stops drawing for every child, not just the current one.
            val adapter = parent.adapter as? UniversalAdapter ?: return
            val item = adapter.getItem(position) as? LineArcData

            val config = item?.takeIf { it.arcColor != null } ?: continue

            // One Paint is reused across children and frames; colour and stroke width are reset
            // per item so values from a previous item never carry over.
            if (arcPaint == null) {
                arcPaint =
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color =
                            config.arcColor
                                ?: ThemeUtils.getColor(
                                    child.context,
                                    R.color.sushi_grey_300
                                )
                        // The stroke width falls back to 4 px when the item gives none.
                        strokeWidth = config.strokeWidth ?: 4f // in px
                        style = Paint.Style.STROKE
                    }
            } else {
                arcPaint?.apply {
                    color =
                        config.arcColor
                            ?: ThemeUtils.getColor(
                                child.context,
                                R.color.sushi_grey_300
                            )
                    strokeWidth = config.strokeWidth ?: 4f
                }
            }

            val isLastItem = config.isOnLastItem ?: false

            arcPaint?.let { paint ->
                // Calculate center Y of the child
                val centerY = (child.y - topOffset) + ((child.height / 2).toFloat() + topOffset)
                // Define the arc bounds
                arcBounds.set(
                    RectF(
                        (leftOffset / 2f),
                        centerY - arcRadius,
                        (leftOffset / 2f) + arcRadius,
                        centerY
                    )
                )
                // Draw arc (bottom-left quarter) and a vertical line joining it
                c.drawArc(
                    arcBounds,
                    90f,
                    90f,
                    false,
                    paint
                ) // quarter arc from bottom to left

                // Draw vertical line from above the child:
                // - if this is the last item, down to the bottom of the child
                // - otherwise, down to the left end of the arc
                val lineStartX = (leftOffset / 2f)
                // Start and end X are equal, so the line is vertical at half the left offset, the
                // arc's left edge.
                val lineEndX = (leftOffset / 2f)
                // Define vertical extent depending on whether it's the last item
                val lineStartY = child.y - topOffset // start topOffset above the child
                // The last item's line reaches the child's bottom; other items stop halfway up the
                // arc, where the arc's left edge continues it.
                val lineEndY =
                    if (isLastItem) child.height + lineStartY + topOffset else (centerY - arcRadius / 2f)

                c.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint)
            }
        }
    }
}
