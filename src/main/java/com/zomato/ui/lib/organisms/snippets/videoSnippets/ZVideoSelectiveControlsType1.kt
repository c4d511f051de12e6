/*
 * A ConstraintLayout video card that inflates its layout, wires play, full-screen and mute taps to
 * a StaticVideoViewModel, and styles itself from that model when bound. setupVideoVMInteraction
 * must run before setData. It stores the view model, attaches its touch listeners, installs a
 * controller on it and hands it to the embedded player container, while setData only reads the
 * stored model. If the model is unset, setData still passes data to the player container but skips
 * styling and leaves every control GONE.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.media.SnippetControlsVisibilityHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.utils.ViewModelBindings

class ZVideoSelectiveControlsType1 : ConstraintLayout, DataBindable<VideoSelectiveControlsType1Data> {
    
    /**
     * Null until setupVideoVMInteraction runs. Clicks and setData reach it only through safe
     * calls, so taps before setup do nothing.
     */
    var videoViewModel: StaticVideoViewModel? = null
    /**
     * Resolved once in init from the inflated layout. A layout without the matching id leaves the
     * property null and that feature inert.
     */
    val playerContainer: ZPlayerViewContainer?
    val showHideView: View?
    val controlsGroup: ConstraintLayout?
    val playPauseRewindForwardView: View?
    val playButton: ZIconFontTextView?
    val fullScreenButton: ZIconFontTextView?
    val muteButton: ZIconFontTextView?

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)
    
    init {
        // Inflating with this view as root must come before the findViewById calls below, which
        // search this view's children.
        inflate(context, R.layout.layout_video_selective_controls_type1, this)
        
        playerContainer = findViewById(R.id.layoutVideoBase)
        showHideView = findViewById(R.id.controlsShowHideView)
        controlsGroup = findViewById(R.id.controlsViewGroup)
        val logoImage = findViewById<ZRoundedImageView>(R.id.showcase_logo_image)
        val title = findViewById<ZTextView>(R.id.title)
        playPauseRewindForwardView = findViewById(R.id.pausePlayRewindForward)
        val rewindButton = findViewById<ZIconFontTextView>(R.id.rewindIcon)
        val forwardButton = findViewById<ZIconFontTextView>(R.id.forwardIcon)
        playButton = findViewById(R.id.exo_play)
        fullScreenButton = findViewById(R.id.fullScreenButton)
        muteButton = findViewById(R.id.muteButton)
        
        
        // One listener dispatches by view id, so it acts only for the three ids it is attached to
        // below, and any other id falls through silently.
        val clickListener = object: View.OnClickListener{
            override fun onClick(view: View?) {
                when (view?.id) {
                    R.id.exo_play -> {
                        videoViewModel?.onPlayPauseClick()
                    }
                    R.id.fullScreenButton -> {
                        videoViewModel?.onFullScreenClick()
                    }
                    R.id.muteButton -> {
                        videoViewModel?.onSoundToggle()
                    }
                }
            }
        }
        
        playButton?.setOnClickListener(clickListener)
        fullScreenButton?.setOnClickListener(clickListener)
        muteButton?.setOnClickListener(clickListener)
        
        
    }

    fun setupVideoVMInteraction(videoVM: StaticVideoViewModel) {
        videoViewModel = videoVM
        
        // Touches on the show/hide area go to the model's gesture listener, and touches on the
        // playback strip go to its touch listener.
        showHideView?.setOnTouchListener(videoVM.gestureListener)
        playPauseRewindForwardView?.setOnTouchListener(videoViewModel?.touchListener)
        
        val viewInteraction = playerContainer?.videoViewVMInteraction
        // A SnippetControlsVisibilityHelper is built only when the container exposes its own
        // interaction. Otherwise a controller with every callback empty is installed, so the model
        // always has a controller it can call.
        if (playerContainer != null && viewInteraction != null) {
            videoViewModel?.controller = SnippetControlsVisibilityHelper(
                viewInteraction, this, 2
            )
        } else {
            // Fallback when the player container offers no interaction of its own
            videoViewModel?.controller = object : VideoViewInteraction {
                override fun updateThumbnail() {
                }

                override fun updateThumbnailVisibility() {
                }

                override fun updateBackButtonVisibility() {
                }

                override fun updateSkipVisibility() {
                }

                override fun updateLiveIndicatorVisibility() {
                }

                override fun updateControlsVisibility() {
                }

                override fun updateSecondaryControls() {
                }

                override fun updateSeekbar() {
                }

                override fun updateTitle() {
                }

                override fun onPlaybackStarted() {
                }

                override fun onPlaybackPaused() {
                }

                override fun onPlaybackEnded() {
                }

                override fun onVideoError() {
                }

                override fun onVideoSizeChanged() {
                }

                override fun onBufferingStarted() {
                }

                override fun onBufferingEnded() {
                }

                override fun onPlaybackCompleted() {
                }

                override fun refreshViewModelState() {
                }
            }
        }
        // Assigned after the controller, so anything reading the container's viewModelInteraction
        // finds the controller already set.
        playerContainer?.viewModelInteraction = videoViewModel
    }
    
    override fun setData(data: VideoSelectiveControlsType1Data?) {
        // Null data is ignored, leaving the previous binding on screen.
        if(data == null) {
            return
        }
        
        playerContainer?.setData(data)
        
        videoViewModel?.let {
            // The stroke is drawn as the background colour plus equal padding. For example,
            // strokeWidth 2 insets the children by 2 px on each side, exposing a 2 px coloured
            // border, and then the outline is clipped to cornerRadius.
            setBackgroundColor(ThemeUtils.resolveColor(context, it.strokeColor))
            val strokeWidth = it.strokeWidth
            setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
            ViewModelBindings.clipToRoundedOutline(it.cornerRadius, this)
        }
            
        // Each control shows only for an exact View.VISIBLE, and INVISIBLE or a null model gives
        // GONE.
        controlsGroup?.visibility = if(videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        fullScreenButton?.visibility = if(videoViewModel?.getExpandableVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        playButton?.visibility = if(videoViewModel?.getVisibilityState() == View.VISIBLE) View.VISIBLE else View.GONE
        muteButton?.visibility = if(videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        // The icon comes from a static call on VideoControlsViewModel rather than from the bound
        // model. The model only decides whether any text is set.
        muteButton?.text = if (videoViewModel != null) VideoControlsViewModel.getSoundIcon() else null
    }
}
