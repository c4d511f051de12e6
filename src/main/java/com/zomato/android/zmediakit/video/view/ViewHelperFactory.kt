/*
 * Builds one control helper for each index, used as the initializer of a lazy property in the
 * player view. Each helper looks up its child view by id when it is created, so the overlays must
 * already be inflated by then.
 */
package com.zomato.android.zmediakit.video.view

import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.video.helper.viewhelper.CircleIconHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.DefaultLifecycleHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekBarHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SoundToggleHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.TimeLabelHelper

/**
 * Indexes 0 to 3 pick fixed helpers. Any other value, including negatives, yields the seek bar
 * helper. The result is typed Any, so callers must cast it.
 */
class ViewHelperFactory(val playerView: ZomatoVideoPlayerView, val index: Int) : () -> Any {
    override fun invoke(): Any = when(index) {
        0 -> { DefaultLifecycleHelper(playerView.viewModel)}
        1 -> { CircleIconHelper(playerView.findViewById(R.id.zvideo_play), playerView.viewModel)}
        2 -> { SoundToggleHelper(playerView.findViewById(R.id.zvideo_volume), playerView.viewModel) }
        3 -> { TimeLabelHelper(playerView.findViewById(R.id.zvideo_seek_time))}
        else -> { SeekBarHelper(playerView.findViewById(R.id.zvideo_seekbar), playerView.viewModel)}
    }

}
