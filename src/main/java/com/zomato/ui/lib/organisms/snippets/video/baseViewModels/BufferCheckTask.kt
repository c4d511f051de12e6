package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.init.UiLibBridge

/**
 * Retries the playback of [viewModel] from where it stands. Posted with [kind] [BUFFER_TIMEOUT] as
 * the buffering watchdog (it runs when the video has buffered for 30 s with no change), and with
 * [NETWORK_RESTORED] when the connection comes back after a network error.
 */
class BufferCheckTask(val viewModel: BaseVideoVM, val kind: Int) : Runnable {

    override fun run() {
        UiLibBridge.log(if (kind == BUFFER_TIMEOUT) "Video buffering timed out, retrying" else "Network restored, retrying video")
        viewModel.resetAndPlay()
    }

    companion object {
        const val BUFFER_TIMEOUT = 0
        const val NETWORK_RESTORED = 1
    }
}
