package com.zomato.android.zcommons.zStories

import androidx.media3.common.Player
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.PlayerViewModel
import kotlin.jvm.internal.Ref

/**
 * Plays a type 2 story's video with the fragment's lifecycle and keeps the story's progress in
 * step with playback: the progress starts when the video first gets ready and holds while it
 * buffers. [isPlaying], [isResumed] and [lastPausedAt] are shared with the fragment that made it.
 */
class StoryVideoLifecycleObserver(
    private val fragment: ZStoryFragmentType2,
    private val isPlaying: Ref.BooleanRef,
    private val isResumed: Ref.BooleanRef,
    private val lastPausedAt: Ref.LongRef
) : PlayerViewModel(null) {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            // The story's time only passes while the video plays.
            Player.STATE_BUFFERING -> fragment.animator?.pause()
            Player.STATE_READY -> {
                if (!isPlaying.element) {
                    // First ready state: the progress starts now, for the video's length.
                    isPlaying.element = true
                    if (!fragment.fromCommonStory) {
                        ZStoryFragmentType2.startProgressTimer(
                            fragment,
                            fragment.storyPosition,
                            fragment.getVideoDuration()
                        )
                    } else {
                        fragment.storyCallbacks?.onStoryProgressUpdate(
                            fragment.getVideoDuration(),
                            false,
                            fragment.storyData
                        )
                    }
                } else if (fragment.animator?.isPaused == true && !fragment.resumePending) {
                    // A held touch (resumePending) keeps the progress paused.
                    fragment.animator?.resume()
                }
            }
        }
    }

    override fun onResume() {
        isResumed.element = true
        super.onResume()
    }

    override fun onStop() {
        isResumed.element = false
        lastPausedAt.element = System.currentTimeMillis()
        super.onStop()
    }
}
