/*
 * Renders one rail tile as either a rounded image or an inline video, and rebuilds its container
 * content on every bind. The constructor creates one InfoRailVideoViewModel and one
 * ZVideoSelectiveControlsRailItem per view, and both are reused across binds. setData connects the
 * view model's callbacks to the host interaction's tracking methods and attaches its player to the
 * parent rail's Container. The item's isPlayedOnce flag lets a bind start playback only the first
 * time that data object is bound. On pause the player is cleared and the same data is bound again,
 * so the tile is rebuilt without starting playback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsViews
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsRailItem
import java.lang.ref.WeakReference

class InfoRailItemView : FrameLayout, DataBindable<RailItemsData>, LifecycleCallbacks {

    private val rootContainer: FrameLayout?
    val interaction: WeakReference<InfoRailInteraction>?
    val parentChildInteraction: WeakReference<InfoRailTrackerListener>?
    private var railItem: RailItemsData? = null
    /**
     * Created once in the constructor with this view, so the view model can switch the overlay and
     * title inside videoRailItem.
     */
    private var videoViewModel: InfoRailVideoViewModel? = null
    var videoRailItem: ZVideoSelectiveControlsRailItem? = null
        private set
    private var overlayView: View? = null
    private var titleView: ZTextView? = null
    private var playerView: PlayerView? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0,
        interaction: WeakReference<InfoRailInteraction>?,
        parentChildInteraction: WeakReference<InfoRailTrackerListener>?
    ) : super(context, attrs, defStyle, defStyleRes) {
        this.interaction = interaction
        this.parentChildInteraction = parentChildInteraction
        View.inflate(context, R.layout.layout_info_rail_snippet_type_1_item, this)
        rootContainer = findViewById(R.id.root_container)
        // Built before videoRailItem is assigned below, so until then the view model's lookups on
        // videoRailItem find nothing and skip their view changes.
        val videoViewModel = InfoRailVideoViewModel(interaction, this)
        this.videoViewModel = videoViewModel
        val rail = ZVideoSelectiveControlsRailItem(context)
        rail.setupVideoVMInteraction(videoViewModel)
        videoRailItem = rail
        // Only the rail's controls group fades; the rewind and forward slots stay empty.
        videoViewModel.controlsFader = VideoControlsViews(rail.findViewById(R.id.controlsViewGroup), null, null)
        overlayView = rail.findViewById(R.id.overlayView)
        titleView = rail.findViewById(R.id.title)
        playerView = rail.findViewById(R.id.playerView)
    }


    /**
     * Null data is stored and the method returns without touching the shown views. A media type
     * other than image or video also leaves the previous content in place.
     */
    override fun setData(data: RailItemsData?) {
        railItem = data
        val item = data ?: return
        item.media?.let { railItemsMedia ->
            railItemsMedia.type?.let { type ->
                if (type == "image") {
                    rootContainer?.removeAllViews()
                    val imageData = railItemsMedia.mediaData as? ImageData
                    // A new image view is created on every bind, and its click passes the item
                    // bound at that moment to onItemClicked.
                    val imageView = ZRoundedImageView(context).apply {
                        setOnClickListener {
                            interaction?.get()?.onItemClicked(data)
                        }
                    }
                    ViewUtils.setImageData(
                        imageView,
                        imageData,
                        1.8f
                    )
                    rootContainer?.addView(imageView)
                } else if (type == "video") {
                    rootContainer?.removeAllViews()
                    // The container has already been emptied, so media that is not
                    // NetworkVideoData leaves the tile blank.
                    val videoData = railItemsMedia.mediaData as? NetworkVideoData ?: return
                    // These full-screen settings are written onto the bound data object itself, so
                    // they persist into later rebinds, including the one made in onPause.
                    videoData.fullScreenVideoConfig?.forceFullScreen = 1
                    videoData.fullScreenVideoConfig?.showSeekbar = 1
                    videoData.fullScreenVideoConfig?.expandable = 0

                    overlayView?.visibility = View.GONE
                    videoViewModel?.let { vm ->
                        val videoItemSelectiveControlsData = VideoSelectiveControlsType1Data(videoData)
                        vm.setItem(videoItemSelectiveControlsData)
                        if (playerView != null) {
                            // A new PlayerItem wraps the same PlayerView on every bind. Attaching
                            // it to the parent rail's Container puts it under the rail's player
                            // selector, and the attach is skipped when no parent listener or
                            // container is reachable.
                            vm.toroPlayer = PlayerItem(playerView!!, vm)
                            parentChildInteraction?.get()?.getRvContainer()?.let { container ->
                                vm.toroPlayer?.attachContainer(WeakReference(container), null)
                            }
                        }
                        // Events without video data are dropped, and a null position or duration
                        // is sent as 0.
                        vm.playbackEventCallback = { baseVideoData, currentPosition, duration, isAutoPlayed, isMuted ->
                            if (baseVideoData != null) {
                                interaction?.get()?.trackPlay(baseVideoData, currentPosition ?: 0L, duration ?: 0L, isAutoPlayed, isMuted)
                            }
                        }
                        vm.playbackStateCallback = { baseVideoData, currentPosition, duration, isAutoPlayed, isMuted ->
                            if (baseVideoData != null) {
                                interaction?.get()?.trackPause(baseVideoData, currentPosition ?: 0L, duration ?: 0L, isAutoPlayed, isMuted)
                            }
                        }
                        vm.errorCallback = { baseVideoData ->
                            baseVideoData?.let { interaction?.get()?.trackError(it) }
                        }
                        // The view model reports a sound toggle with the player position, after
                        // the global sound flag has flipped: the new mute state is its inverse.
                        vm.onPositionChanged = { baseVideoData, playerPosition ->
                            interaction?.get()?.trackSoundToggle(baseVideoData, !VideoPreferences.globalEnabled, playerPosition)
                        }
                        // The start event carries the time from play to first frame and the
                        // video size key, which the interaction tracks as the video's lag.
                        vm.trackingCallback = { baseVideoData, duration, videoSize ->
                            if (baseVideoData != null) {
                                interaction?.get()?.trackVideoLag(baseVideoData, duration ?: 0L, videoSize)
                            }
                        }
                        // InfoRailVideoViewModel passes false to the base whatever the argument.
                        // The player's own overlay frame is hidden so that only the rail's overlay
                        // and title draw over the video.
                        vm.setControllerVisibility(false)
                        playerView?.overlayFrameLayout?.visibility = View.GONE

                        titleView?.visibility = View.VISIBLE
                        titleView?.setText(ViewUtils.renderIconFontFromText(context, videoData.title?.text))
                        // Buffering is reported before playback is requested, so the tile enters
                        // its buffering state even when playVideo is skipped below.
                        vm.onBufferingChanged(true)
                        // isPlayedOnce lives on the data, so a recycled or rebound view showing
                        // the same item does not restart playback. Only the first bind of each
                        // item calls playVideo, which then hides the title again.
                        if (!item.isPlayedOnce) {
                            titleView?.visibility = View.VISIBLE
                            vm.playVideo()
                            item.isPlayedOnce = true
                        }
                        // The same videoRailItem is added again on every video bind.
                        // removeAllViews above has already detached it, so it is never added while
                        // still in this container.
                        videoRailItem?.setData(videoItemSelectiveControlsData)
                        rootContainer?.addView(videoRailItem)
                    }
                }
            }
        }
    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * Releases the player, then binds the current item again, which rebuilds the video tile.
     * Because isPlayedOnce is already true, playback is not restarted.
     */
    override fun onPause() {
        videoViewModel?.clearPlayer()
        railItem?.let { setData(it) }
    }

    /**
     * Pausing through the view model also makes the overlay and title visible again when the tile
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoViewModel?.pausePlayback()
    }

    companion object {
    }
}
