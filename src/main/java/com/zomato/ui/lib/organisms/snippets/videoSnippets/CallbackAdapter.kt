/*
 * Serves three callback roles over an untyped target and casts it to the type each role needs at
 * call time. As a video interaction, it updates only the controls group and the mute button of a
 * ZVideoSelectiveControlsType2. As a click listener, it asks a GiftCardCustomisationFragment's
 * viewModel to refresh the page. As a task completion listener, it passes a Play services Task's
 * outcome to a suspended coroutine. The target must match the role the adapter is used for, or
 * that role's cast throws ClassCastException.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import kotlinx.coroutines.CancellableContinuation

class CallbackAdapter<T>(val target: Any) : VideoViewInteraction, OnViewClickListener, OnCompleteListener<T> {

    override fun updateBackground() {
    }

    override fun updateControlsVisibility() {
    }

    override fun updateBufferingVisibility() {
        // Only VISIBLE passes through; any other value, including one from a null view model,
        // hides the group.
        val controls = target as ZVideoSelectiveControlsType2
        controls.controlsGroup?.visibility =
            if (controls.videoViewModel?.controlsVisibility == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun updateMuteVisibility() {
        val controls = target as ZVideoSelectiveControlsType2
        controls.muteButton?.visibility =
            if (controls.videoViewModel?.getMuteVisibility() == View.VISIBLE) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun updateOverlayVisibility() {
    }

    override fun updateSeekbar() {
    }

    override fun updateIconSpacing() {
    }

    override fun updateTitle() {
    }

    override fun onControlsShown() {

    }

    override fun onControlsHidden() {}

    override fun onPlaybackError() {}

    override fun onVideoResumed() {}

    override fun onVideoPaused() {}

    override fun onPlaybackEnded() {
    }

    override fun onBufferingStarted() {
    }

    override fun onPlaybackRetry() {
    }

    override fun onPlayerReady() {
    }

    /**
     * A null viewModel on the fragment skips the refresh; otherwise the refresh is called with a
     * null argument.
     */
    override fun onClick(v: View?) {
        (target as GiftCardCustomisationFragment).viewModel?.refreshPage(null)
    }

    // Resumes the waiting coroutine with the task's outcome, or cancels it when the task was cancelled.
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        val continuation = target as CancellableContinuation<T?>
        // A failure takes precedence: only a task with no exception is checked for cancellation,
        // and cancel(null) gives no cause. A successful result may be null, which is why the
        // continuation is typed T?.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    override fun clearPlayer() {
    }
}
