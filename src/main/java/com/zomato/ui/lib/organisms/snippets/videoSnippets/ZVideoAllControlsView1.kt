/*
 * Draws a full set of video controls (play, back, fullscreen, mute, seek bar and time) over a
 * nested ZPlayerViewContainer. Callers must call setupVideoVMInteraction before setData. That call
 * stores the view model, gives it a controller built around this view, hands the same view model
 * to the player container and attaches its touch listeners. setData then binds the container
 * first, followed by the border, the corners and each control's visibility, all read from the view
 * model. Without a view model, every control is hidden and the border is left as it was.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewFullscreenData
import com.zomato.ui.lib.utils.ViewModelBindings

class ZVideoAllControlsView1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<VideoAllControlsType1Data> {

    /**
     * The container's init always creates an interaction, so the AllControlsBinder branch runs
     * only when the container is missing from the layout or its interaction has been set to null.
     */
    fun setupVideoVMInteraction(videoVM : VideoControlsViewModel) {
        this.videoViewModel = videoVM

        val videoViewVMInteraction = playerViewContainer?.videoViewVMInteraction
        if(videoViewVMInteraction != null)
            videoViewModel?.controller =
                AllControlsViewUpdater(
                    videoViewInteraction = videoViewVMInteraction,
                    controlsView = this
                )
        else
            videoViewModel?.controller = AllControlsBinder(
                controlsView = this
            )

        // The container reads everything from this view model during its own setData, so this
        // assignment must happen before setData.
        playerViewContainer?.viewModelInteraction =  videoViewModel

        // The gesture listener goes on the show/hide area, and the touch listener goes on the
        // play/rewind/forward area.
        controlsShowHideHelperView?.setOnTouchListener(videoViewModel?.gestureListener)
        pausePlayRewindForward?.setOnTouchListener(videoViewModel?.touchListener)
    }

    var videoViewModel: VideoControlsViewModel? = null

    val playerViewContainer: ZPlayerViewContainer?
    val controlsViewGroup: ConstraintLayout?
    val controlsShowHideHelperView: View?
    val bottomBarBackgroundView: View?
    val pausePlayRewindForward: View?
    val backButton: ZIconFontTextView?
    val fullScreenButton: ZIconFontTextView?
    val muteButton: ZIconFontTextView?
    val seekbarTime: ZTextView?
    val seekBar: ZExoSeekbar?

    init {
        inflate(context, R.layout.layout_video_all_controls_type1, this)

        playerViewContainer = findViewById(R.id.layoutVideoBase)
        controlsViewGroup = findViewById(R.id.controlsViewGroup)
        controlsShowHideHelperView = findViewById(R.id.controlsShowHideHelperView)
        bottomBarBackgroundView = findViewById(R.id.bottomBarBackgroundView)
        pausePlayRewindForward = findViewById(R.id.pausePlayRewindForward)
        val playButton: ZIconFontTextView? = findViewById(R.id.exo_play)
        backButton = findViewById(R.id.backButton)
        fullScreenButton = findViewById(R.id.fullScreenButton)
        muteButton = findViewById(R.id.muteButton)
        seekbarTime = findViewById(R.id.seekbarTime)
        seekBar = findViewById(R.id.seekBar)

        playButton?.setOnClickListener {
            videoViewModel?.onPlayPauseClick()
        }

        backButton?.setOnClickListener {
        }

        fullScreenButton?.setOnClickListener {
        }

        muteButton?.setOnClickListener {
        }
    }

    override fun setData(data: VideoAllControlsType1Data?) {

        data ?: return
        // Passing this data to the container requires VideoAllControlsType1Data to be a
        // BaseVideoData.
        playerViewContainer?.setData(data)
        // strokeColor is resolved through the theme. Padding by strokeWidth on every side leaves
        // that background showing as a border. For example, a strokeWidth of 2 gives a 2-pixel
        // coloured band around the content.
        videoViewModel?.strokeColor?.let {
            setBackgroundColor(ThemeUtils.resolveColor(context, it))
        }
        videoViewModel?.strokeWidth?.let {
            setPadding(it,it,it,it)
        }

        videoViewModel?.cornerRadius?.let { ViewModelBindings.clipToRoundedOutline(it, this) }
        // Only an exact VISIBLE shows the view; INVISIBLE is turned into GONE, and the same
        // mapping is used below.
        controlsViewGroup?.visibility = if(videoViewModel?.controlsVisibility == VISIBLE) VISIBLE else GONE
        // The back button appears only when the view model's data is a VideoViewFullscreenData
        // whose isFullscreen flag is true.
        backButton?.visibility = (videoViewModel?.data as? VideoViewFullscreenData)?.let {
            if (it.isFullscreen) VISIBLE else GONE
        }?:GONE
        fullScreenButton?.visibility = if(videoViewModel?.getExpandableVisibility() == VISIBLE) VISIBLE else GONE
        // The seek bar visibility drives three views together: the bottom bar background, the time
        // text and the seek bar.
        bottomBarBackgroundView?.visibility = if(videoViewModel?.getSeekbarVisibility() == VISIBLE) VISIBLE else GONE

        seekbarTime?.text = videoViewModel?.currentTimeText

        seekbarTime?.visibility = if(videoViewModel?.getSeekbarVisibility() == VISIBLE) VISIBLE else GONE
        seekBar?.visibility = if(videoViewModel?.getSeekbarVisibility() == VISIBLE) VISIBLE else GONE
        // The seek bar receives marker ranges, its state, and the view model itself as its scrub
        // handler.
        seekBar?.setMarkerData(videoViewModel?.seekbarRanges)
        seekBar?.setSeekbarData(videoViewModel?.seekbarState)
        seekBar?.setScrubInteraction(videoViewModel)

        // When the seek bar is hidden, the mute button gets a sushi_spacing_macro end margin and
        // its own background drawable. Otherwise the margin is 0 and the background is removed.
        ViewUtils2.setMargins(muteButton, end = videoViewModel?.let { if(it.getSeekbarVisibility() == GONE) AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) else 0 })
        muteButton?.background = if(videoViewModel?.getSeekbarVisibility() == GONE) AtomicLibInit.getDrawable(R.drawable.bg_video_control_button) else null
        // The icon comes from a companion function, so it does not depend on which view model is
        // bound.
        muteButton?.text = if(videoViewModel != null) VideoControlsViewModel.getSoundIcon() else null
        muteButton?.visibility =if(videoViewModel?.getMuteVisibility() == VISIBLE) VISIBLE else GONE
    }

}
