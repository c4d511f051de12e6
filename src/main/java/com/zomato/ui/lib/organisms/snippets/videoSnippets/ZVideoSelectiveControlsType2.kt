/*
 * A variant of the selective-controls card, bound to a VideoControlsViewModel, with only a mute
 * button wired for clicks. The same order applies: setupVideoVMInteraction stores the model,
 * attaches its touch listeners, installs a controller and hands the model to the player container.
 * setData later reads that model to style the card and to set the controls group and mute button.
 * When the container exposes no interaction, the controller is a CallbackAdapter built on this
 * view.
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
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.utils.ViewModelBindings

class ZVideoSelectiveControlsType2 : ConstraintLayout, DataBindable<VideoSelectiveControlsType1Data> {
    
    var videoViewModel: VideoControlsViewModel? = null
    val playerContainer: ZPlayerViewContainer?
    val showHideView: View?
    val controlsGroup: ConstraintLayout?
    val playPauseRewindForwardView: View?
    val muteButton: ZIconFontTextView?

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)
    
    init {
        inflate(context, R.layout.layout_video_selective_controls_type2, this)
        
        playerContainer = findViewById(R.id.layoutVideoBase)
        val playerView = findViewById<PlayerView>(R.id.playerView)
        showHideView = findViewById(R.id.controlsShowHideView)
        controlsGroup = findViewById(R.id.controlsViewGroup)
        val logoImage = findViewById<ZRoundedImageView>(R.id.showcase_logo_image)
        val title = findViewById<ZTextView>(R.id.title)
        val subtitle = findViewById<ZTextView>(R.id.videoSubtitle)
        playPauseRewindForwardView = findViewById(R.id.pausePlayRewindForward)
        val rewindButton = findViewById<ZIconFontTextView>(R.id.rewindIcon)
        val forwardButton = findViewById<ZIconFontTextView>(R.id.forwardIcon)
        val shareButton = findViewById<ZIconFontTextView>(R.id.shareButton)
        muteButton = findViewById(R.id.muteButton)

        // Mute is the only click handled here, and a tap before setup does nothing.
        muteButton?.setOnClickListener {
            videoViewModel?.onSoundToggle()
        }
    }
    
    fun setupVideoVMInteraction(videoVM: VideoControlsViewModel) {
        videoViewModel = videoVM
        
        showHideView?.setOnTouchListener(videoVM.gestureListener)
        playPauseRewindForwardView?.setOnTouchListener(videoViewModel?.touchListener)
        
        val viewInteraction = playerContainer?.videoViewVMInteraction
        if (playerContainer != null && viewInteraction != null) {
            // Built the same way as in the Type1 card, except that the final integer argument is 3
            // instead of 2.
            videoViewModel?.controller = SnippetControlsVisibilityHelper(
                viewInteraction, this, 3
            )
        } else {
            // Used when the container or its interaction is null, so the model still receives a
            // controller.
            videoViewModel?.controller = CallbackAdapter<Any?>(this)
        }
        // Assigned after the controller, so readers of the container's viewModelInteraction find
        // the controller already in place.
        playerContainer?.viewModelInteraction = videoViewModel
    }
    
    override fun setData(data: VideoSelectiveControlsType1Data?) {
        // Null data is ignored, leaving the previous binding on screen.
        if(data == null) {
            return
        }

        playerContainer?.setData(data)
        
        videoViewModel?.let {
            // Border comes from the background colour plus equal padding. For example, strokeWidth
            // 4 insets the children 4 px on each side before the outline is clipped to
            // cornerRadius.
            setBackgroundColor(ThemeUtils.resolveColor(context, it.strokeColor))
            val strokeWidth = it.strokeWidth
            setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
            ViewModelBindings.clipToRoundedOutline(it.cornerRadius, this)
        }
            
        // Only an exact View.VISIBLE shows the group or the button, and INVISIBLE or an unset
        // model gives GONE.
        controlsGroup?.visibility = if(videoViewModel?.getControlsVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        muteButton?.visibility = if(videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
        // The icon is taken from the static getSoundIcon, and the bound model only decides whether
        // any text is set.
        muteButton?.text = if (videoViewModel != null) VideoControlsViewModel.getSoundIcon() else null

    }
}
