package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * The rail that holds info rail cells: it gives a cell the recycler container the cells play
 * their videos in, so a cell can find its place in it.
 */
interface InfoRailTrackerListener {
    fun getRvContainer(): Container
}
