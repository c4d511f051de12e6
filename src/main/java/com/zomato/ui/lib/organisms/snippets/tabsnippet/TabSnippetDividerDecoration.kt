/*
 * Draws a solid bar dividerHeight pixels tall along the bottom edge of each visible RecyclerView
 * child. The bar is inset by a fixed dimension at its start for leadingPosition and at its end for
 * the last position. Children listed in excludedPositions, and children with no adapter position,
 * get no bar.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit

class TabSnippetDividerDecoration(
    val dividerHeight: Int,
    val leadingPosition: Int,
    color: Int,
    val itemCount: Int,
    val excludedPositions: List<Int>? = null
) : RecyclerView.ItemDecoration() {

    /**
     * Created once and reused on every draw; FILL makes drawRect paint a solid bar.
     */
    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        val layoutManager: RecyclerView.LayoutManager = parent.layoutManager ?: return

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // A null excludedPositions excludes nothing.
            if (position == RecyclerView.NO_POSITION || excludedPositions?.contains(position) == true) {
                continue
            }
            val startMargin = if (position == leadingPosition) {
                AtomicLibInit.getDimensionSize(R.dimen.dimen_10)
            } else {
                0
            }

            // itemCount is the value passed to the constructor, not the adapter's live count.
            val endMargin = if (position == itemCount - 1) {
                AtomicLibInit.getDimensionSize(R.dimen.dimen_10)
            } else {
                0
            }

            // Example: decorated left 0, right 200, both insets 10: the bar spans 10 to 190.
            val left: Float = layoutManager.getDecoratedLeft(child) + startMargin.toFloat()
            val right: Float = layoutManager.getDecoratedRight(child) - endMargin.toFloat()
            val bottom: Float = layoutManager.getDecoratedBottom(child).toFloat()

            // onDraw runs before children are drawn, so an opaque child covering these pixels
            // hides the bar.
            canvas.drawRect(
                left,
                bottom - dividerHeight,
                right,
                bottom,
                paint
            )
        }
    }
}
