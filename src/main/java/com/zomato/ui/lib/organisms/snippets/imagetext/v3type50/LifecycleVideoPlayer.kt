package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem

class LifecycleVideoPlayer(
        zPlayerView: PlayerView,
        viewModel: BaseVideoVM,
        autoplayOverride: Boolean? = null,
        loopOverride: Boolean? = null
) : PlayerItem(
        zPlayerView,
        viewModel,
        autoplayOverride,
        loopOverride) {

    /**
     * Stays null until set, and while null canPlay always returns false.
     */
    var lifecycleState: Lifecycle.State? = null

    override fun canPlay(): Boolean {
        // Playback is allowed only while the state is RESUMED, and the base check must also
        // pass.
        return lifecycleState != null && lifecycleState == Lifecycle.State.RESUMED && super.canPlay()
    }

}
