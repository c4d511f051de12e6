package com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

internal class PlaybackTrackerAdapter(
    private val viewModel: BVideoAllControlsVM,
    private val kind: Int
) : Function5<BaseVideoData?, Long?, Long?, Boolean, Boolean, Unit> {
    /**
     * Kind 0 forwards to trackPlay and any other kind to trackPause; nothing happens if the view
     * model has no tracking listener.
     */
    override fun invoke(p1: BaseVideoData?, p2: Long?, p3: Long?, p4: Boolean, p5: Boolean) {
        // Without video data there is nothing to track; an unknown time counts as 0 ms.
        val data = p1 ?: return
        when (kind) {
            0 -> viewModel.trackingListener?.trackPlay(data, p2 ?: 0L, p3 ?: 0L, p4, p5)
            else -> viewModel.trackingListener?.trackPause(data, p2 ?: 0L, p3 ?: 0L, p4, p5)
        }
    }

}
