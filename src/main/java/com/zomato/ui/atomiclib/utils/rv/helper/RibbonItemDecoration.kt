/*
 * Separates items with a 12dp right gap and paints ribbons beside each gap. getItemOffsets gives
 * that gap to every item except the adapter's last one. onDrawOver runs after the children are
 * drawn and places the ribbon drawable near each such item's top right and the ribbon_bottom
 * drawable near its bottom right. Both drawables are loaded once when the decoration is built, and
 * both are sized by the top ribbon's intrinsic width and height. A missing drawable draws nothing
 * and gives a size of 0.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.core.R

class RibbonItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    val ribbonDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ribbon)
    val ribbonBottomDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ribbon_bottom)
    val ribbonWidth = ribbonDrawable?.intrinsicWidth ?: 0
    val ribbonHeight = ribbonDrawable?.intrinsicHeight ?: 0

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.let { adapter ->
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            rect.right = if (position == adapter.itemCount - 1) {
                0
            } else {
                ViewUtils2.dpToPx(context, 12f).toInt()
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        parent.adapter?.let { adapter ->
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i) ?: throw IndexOutOfBoundsException()
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) {
                    // This child is skipped; later children on this frame still get their ribbon.
                    continue
                }
                if (position != adapter.itemCount - 1) {
                    // The ribbon starts 12dp inside the item's right edge, the same width as the
                    // gap. For example, at 2x density with view.right 300 it spans from 276 to 276
                    // plus ribbonWidth.
                    val left = view.right - ViewUtils2.dpToPx(parent.context, 12f).toInt()
                    val top = parent.paddingTop + ViewUtils2.dpToPx(parent.context, 12f).toInt()
                    val right = left + ribbonWidth
                    // For both drawables, the height is ribbonHeight less the parent's bottom
                    // padding.
                    val bottom = top + ribbonHeight - parent.paddingBottom
                    ribbonDrawable?.bounds = Rect(left, top, right, bottom)
                    ribbonDrawable?.draw(canvas)

                    val bottomTop = view.bottom - ViewUtils2.dpToPx(parent.context, 12f).toInt()
                    val bottomBottom = bottomTop + ribbonHeight - parent.paddingBottom
                    ribbonBottomDrawable?.bounds = Rect(left, bottomTop, right, bottomBottom)
                    ribbonBottomDrawable?.draw(canvas)
                }
            }
        }
    }
}
