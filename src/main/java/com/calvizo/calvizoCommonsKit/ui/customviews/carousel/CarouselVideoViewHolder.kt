package com.calvizo.calvizoCommonsKit.ui.customviews.carousel

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.databinding.LinearImageVideoBinding
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * Registers itself for memory pressure when created, so the player can be freed before the system
 * reclaims memory.
 */
class CarouselVideoViewHolder(
    val binding: LinearImageVideoBinding,
    val listener: CarousalViewPagerAdapter.CarouselInteractionListener? = null
) : RecyclerView.ViewHolder(binding.root), MemoryPressureListener {
    var isPlaying = false
    var media: Media? = null
    var videoUrl: String? = null
    var videoViewModel: CarouselVideoAllControlsVideoVM? = null

    init {
        binding.root.setOnTouchListener(TouchDispatchListener(this, 1))
        // A tap in touch mode reaches the listener from the touch handler's ACTION_UP; this click
        // listener keeps the page clickable (so it shows its pressed state) and hands on the clicks
        // that come without touch (keyboard, accessibility), once media is bound.
        ViewUtils2.setClickListener(binding.root, { media }, View.OnClickListener { v ->
            if (!v.isInTouchMode) listener?.onClick()
        })
        MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(this)
    }

    /**
     * Keeps [media] for the player callbacks and hands the video container to the shared video
     * binding (placeholder image, player and controls), which runs once the container is inflated.
     */
    fun bindData(media: Media) {
        this.media = media
        binding.videoContainer.setData {
            ActionLambdaDispatcher(this@CarouselVideoViewHolder, 9).invoke(this)
        }
    }

    fun releasePlayer() {
        isPlaying = false
        videoViewModel?.let {
            // The released flag keeps a release from running twice on the same model.
            if (!it.released) {
                it.release()
            }
        }
        // Detached after release, since release itself still notifies this listener.
        videoViewModel?.playbackListener = null
    }

    override fun onMemoryPressureDetected(level: Int) {
        // Frees the player first, then puts the plain video container back in place of any player
        // view still attached.
        releasePlayer()
        var exoPlayerView: ZPlayerViewContainer? = null
        for (child in binding.root.children) {
            if (child is ZPlayerViewContainer) {
                exoPlayerView = child
                break
            }
        }
        exoPlayerView?.let {
            binding.root.removeView(it)
            binding.root.addView(binding.videoContainer)
        }
        // Clears the container's model even when no player view was found.
        binding.videoContainer.inflatedView?.viewModelInteraction?.clearPlayer()
    }

    companion object {
        const val POSITION_NONE = 0
    }
}
