package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import java.lang.ref.WeakReference
import java.util.TimerTask

/**
 * One auto-scroll tick of the gallery, run on the timer's thread: it tells the gallery, held
 * weakly so a dropped gallery is not kept alive by its timer, which posts the page change to the
 * main thread.
 */
class CarouselAutoScrollTimerTask(
    private val galleryRef: WeakReference<CarouselPlaybackInteraction>
) : TimerTask() {
    override fun run() {
        galleryRef.get()?.onTimerExecute()
    }
}
