/*
 * Builds a rounded video player card: init inflates a controls layout, sets spacing, finds its
 * child views and clips the player and card to a radius. setupVideoVMInteraction attaches a
 * MediaSnippetType1ViewModel by wiring the touch listener, choosing a controller and handing the
 * view model to the player container. setData forwards data to that container and copies timer
 * text, seekbar state and mute state from the view model. The view model must therefore be
 * attached before data is bound, or those controls stay hidden.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.applyRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.ViewModelBindings
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction

/**
 * radiusDimenRes and marginPageSideDimenRes are read only in init, so changing them after
 * construction has no effect unless the caller re-applies the radius or margins.
 */
class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: MediaSnippetType1ViewModel? = null,
    var radiusDimenRes: Int = R.dimen.sushi_corner_radius_large,
    var marginPageSideDimenRes: Int = R.dimen.sushi_spacing_page_side
) : ConstraintLayout(context, attrs, defStyleAttr) ,
    DataBindable<MediaSnippetType1VideoData> {
    val playerViewContainer: ZPlayerViewContainer
    val playerView: PlayerView
    val pausePlayRewindForward: View
    val leftBottomControlsContainer: LinearLayout
    val muteButton: ZIconFontTextView
    val exoPlay: ZIconFontTextView
    val thumbnailView: ImageView
    val seekbarTime: ZTextView

    /**
     * inflate adds the controls layout as children of this view, which is why the findViewById
     * lookups below resolve inside it.
     */
    init {
        val cornerRadius = resources.getDimension(radiusDimenRes)
        val buttonRadius = resources.getDimension(R.dimen.sushi_corner_radius_huge)
        val backgroundColor = resources.getColor(R.color.color_black_alpha_fifty)
        inflate(context, R.layout.layout_video_selective_controls_type3, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // margin left/right
        this.setMarginDimens(
            start = marginPageSideDimenRes,
            end = marginPageSideDimenRes
        )

        this.setPaddingDimens(
            start = R.dimen.sushi_spacing_base,
            end = R.dimen.sushi_spacing_base,
        )

        playerViewContainer = findViewById(R.id.layoutVideoBase)
        playerView = findViewById(R.id.playerView)
        pausePlayRewindForward = findViewById(R.id.pausePlayRewindForward)
        leftBottomControlsContainer = findViewById(R.id.leftBottomControlsContainer)
        muteButton = findViewById(R.id.muteButton)
        exoPlay = findViewById(R.id.exo_play)
        thumbnailView = findViewById(R.id.thumbnailView)
        seekbarTime = findViewById(R.id.seekbarTime)

        // The player surface and the card are clipped to the same radius so the video's corners
        // follow the card's outline.
        ViewModelBindings.clipToRoundedOutline(cornerRadius, playerView)
        ViewModelBindings.clipToRoundedOutline(cornerRadius, this)
        applyRoundedBackground(
            backgroundColor,
            buttonRadius,
            leftBottomControlsContainer,
        )
        applyRoundedBackground(
            backgroundColor,
            buttonRadius,
            muteButton,
        )
        muteButton.setOnClickListener(ImageTextClickListener(this,21))
    }

    /**
     * Returns false when no view model or helper is attached, not only when playback is paused.
     */
    fun isVideoPlaying() = videoVM?.helper?.isPlaying() == true

    /**
     * Resets all four margins and the clip radius of the player and card to dimen_0, overriding
     * the side margins and radius set in init.
     */
    fun applyCornerRadius() {
        val cornerRadius = resources.getDimension(R.dimen.dimen_0)
        this.setMarginDimens(R.dimen.dimen_0,  R.dimen.dimen_0,  R.dimen.dimen_0,
            R.dimen.dimen_0)
        ViewModelBindings.clipToRoundedOutline(cornerRadius, playerView)
        ViewModelBindings.clipToRoundedOutline(cornerRadius, this)
    }

    fun setRadius(radius: Float) {
        ViewModelBindings.clipToRoundedOutline(radius, playerView)
        ViewModelBindings.clipToRoundedOutline(radius, this)
    }


    fun setupVideoVMInteraction(videoVM : MediaSnippetType1ViewModel) {
        this.videoVM=videoVM
        pausePlayRewindForward.setOnTouchListener(this.videoVM?.touchListener)
        val interaction = playerViewContainer.videoViewVMInteraction
        // Without a container interaction, the controller becomes an object that overrides
        // nothing, so after this call the controller is always assigned.
        if (interaction != null) {
            this.videoVM?.controller = SnippetControlsVisibilityHelper(interaction, this, 0)
        } else {
            this.videoVM?.controller = object : VideoViewInteraction {
            }
        }

        // This is set after the controller, so when the container receives the view model, its
        // controller is already in place.
        playerViewContainer.viewModelInteraction = this.videoVM
    }

    override fun setData(data: MediaSnippetType1VideoData?) {
        // Null data is ignored, leaving whatever was bound before on screen.
        data ?: return
        playerViewContainer.setData(data)
        val timerText = videoVM?.currentTimeText
        seekbarTime.text = timerText
        // The seekbar and mute button show only when the view model reports exactly VISIBLE; a
        // missing view model or INVISIBLE both map to GONE.
        seekbarTime.visibility = if (videoVM?.getSeekbarVisibility() == VISIBLE ) VISIBLE else GONE
        muteButton.text = if (videoVM != null) VideoControlsViewModel.getSoundIcon() else null
        muteButton.visibility = if (videoVM?.getMuteVisibility() == VISIBLE ) VISIBLE else GONE
    }

}
