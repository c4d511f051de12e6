/*
 * A process-wide shared list of video holders with a mutable next index.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

object CarouselViewPool {
    val items = ArrayList<ZV2ResCardVideoViewHolder>()
    var nextIndex = 0
}
