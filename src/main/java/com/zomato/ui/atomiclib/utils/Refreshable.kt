package com.zomato.ui.atomiclib.utils

/**
 * A view that shows its next content when a [ViewRefreshRunnable] it posted runs (a ticker's next
 * image, for example).
 */
interface Refreshable {
    fun cycleImage()
}
