/*
 * Keeps only upward moves animated: adds and changes are reported finished at once with no
 * animation, and moves go to DefaultItemAnimator only when the item rises. Rows shifting up to
 * fill a removed gap slide into place, while removals keep the default animation.
 */
package com.calvizo.calvizoCommonsKit.ui.itemAnimator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class RemoveItemAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        // fromY greater than toY means the item goes up, for example 300 to 200, which is
        // animated; a move from 200 to 300 or one staying level ends immediately.
        return if (fromY > toY) {
            super.animateMove(holder, fromX, fromY, toX, toY)
        } else {
            dispatchMoveFinished(holder)
            false
        }
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preInfo: RecyclerView.ItemAnimator.ItemHolderInfo, postInfo: RecyclerView.ItemAnimator.ItemHolderInfo): Boolean {
        dispatchChangeFinished(oldHolder, true)
        dispatchChangeFinished(newHolder, false)
        return false
    }
}
