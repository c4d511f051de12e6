/*
 * Timer tick that posts the scroll callback to the Handler's thread, but only while
 * shouldAutoScroll is exactly true.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.os.Handler
import java.util.TimerTask

class AutoScrollTask(
    val data: ZMultiScrollViewRvData,
    val handler: Handler,
    val callback: MultiCarouselAutoScroll
): TimerTask() {
    override fun run() {
        if (data.shouldAutoScroll == true) {
            handler.post(callback)
        }
    }
}
