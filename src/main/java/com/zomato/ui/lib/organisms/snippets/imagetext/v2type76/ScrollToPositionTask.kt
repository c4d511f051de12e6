/*
 * Run by a Timer, it smooth-scrolls the list to index position - 1, and does nothing when the list
 * is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import androidx.recyclerview.widget.RecyclerView

import java.util.TimerTask

class ScrollToPositionTask( val recyclerView: RecyclerView?, val position: Int) : TimerTask() {
    override fun run() {
        recyclerView?.smoothScrollToPosition(position - 1)
    }
}
