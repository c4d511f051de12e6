/*
 * Builds a compact video rail item with only play, fullscreen and mute controls, drawn over a
 * nested ZPlayerViewContainer and driven by a StaticVideoViewModel. setupVideoVMInteraction must
 * run before setData. It stores the view model, gives it a controller, shares it with the player
 * container and attaches the touch listeners. setData binds the container first, then the border
 * and each control's visibility from the view model. While no view model is set, all the controls
 * resolve to GONE.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.media.SnippetControlsVisibilityHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

class ZVideoSelectiveControlsRailItem @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<VideoSelectiveControlsType1Data> {

    /**
     * Set only by setupVideoVMInteraction; setData reads every bound value from it.
     */
    var videoViewModel: StaticVideoViewModel? = null

    @JvmName("setupVideoVMInteraction")
    fun setupVideoVMInteraction(videoVM: StaticVideoViewModel) {
        this.videoViewModel = videoVM
        // The container always creates an interaction in its init, so VideoGestureListener2 is
        // used only when the container is missing from the layout or its interaction has been set
        // to null.
        val videoViewVMInteraction = playerViewContainer?.videoViewVMInteraction
        if (videoViewVMInteraction != null)
            videoViewModel?.controller =
                SnippetControlsVisibilityHelper(
                    videoViewVMInteraction, this, 1
                )
        else
            videoViewModel?.controller = VideoGestureListener2(
                videoControls = this
            )

        // Must be assigned before setData, because the container reads its bound values from this
        // view model.
        playerViewContainer?.viewModelInteraction = videoViewModel

        // Setting a null listener removes any listener already attached, which happens when the
        // view model provides none.
        controlsShowHideView?.setOnTouchListener(videoViewModel?.gestureListener)
        pausePlayRewindForward?.setOnTouchListener(videoViewModel?.touchListener)
    }

    val playerViewContainer: ZPlayerViewContainer?
    val controlsShowHideView: View?
    val overlayView: View?
    val controlsViewGroup: ConstraintLayout?
    val pausePlayRewindForward: View?
    val playButton: ZIconFontTextView?
    val fullScreenButton: ZIconFontTextView?
    val muteButton: ZIconFontTextView?

    init {
        inflate(context, R.layout.layout_video_selective_controls_rail_item, this)

        playerViewContainer = findViewById(R.id.layoutVideoBase)
        val playerView: PlayerView? = findViewById(R.id.playerView)
        controlsShowHideView = findViewById(R.id.controlsShowHideView)
        controlsViewGroup = findViewById(R.id.controlsViewGroup)
        overlayView = findViewById(R.id.overlayView)
        val logoImage: ZRoundedImageView? = findViewById(R.id.showcase_logo_image)
        val title: ZTextView? = findViewById(R.id.title)
        pausePlayRewindForward = findViewById(R.id.pausePlayRewindForward)
        val rewindIcon: ZIconFontTextView? = findViewById(R.id.rewindIcon)
        val forwardIcon: ZIconFontTextView? = findViewById(R.id.forwardIcon)
        playButton = findViewById(R.id.exo_play)
        fullScreenButton = findViewById(R.id.fullScreenButton)
        muteButton = findViewById(R.id.muteButton)

        // Play and pause are toggled through the view model; nothing happens while it is null.
        playButton?.setOnClickListener {
            videoViewModel?.onPlayPauseClick()
        }

        fullScreenButton?.setOnClickListener {
        }

        muteButton?.setOnClickListener {
        }
    }

    override fun setData(data: VideoSelectiveControlsType1Data?) {

        data ?: return
        // The container is bound first, using the same data object.
        playerViewContainer?.setData(data)
        // The background shows through a padding of strokeWidth on each side, so it appears as a
        // border. For example, a width of 3 gives a 3-pixel frame.
        videoViewModel?.strokeColor?.let {
            setBackgroundColor(ThemeUtils.resolveColor(context, it))
        }
        videoViewModel?.strokeWidth?.let {
            setPadding(it, it, it, it)
        }

        // Only an exact VISIBLE shows the group; INVISIBLE and null both become GONE.
        controlsViewGroup?.visibility =
            if (videoViewModel?.controlsVisibility == VISIBLE) VISIBLE else GONE

        muteButton?.visibility =
            if (videoViewModel?.getMuteVisibility() == VISIBLE) VISIBLE else GONE
        // The icon comes from a companion function of VideoControlsViewModel, so it does not
        // depend on which view model is bound.
        muteButton?.text = if (videoViewModel != null) VideoControlsViewModel.getSoundIcon() else null

        fullScreenButton?.visibility =
            if (videoViewModel?.getExpandableVisibility() == VISIBLE) VISIBLE else GONE

        // Unlike the other controls, the play button's visibility comes from getVisibilityState.
        playButton?.visibility =
            if (videoViewModel?.getVisibilityState() == VISIBLE) VISIBLE else GONE
    }

}
