/*
 * Binds brand header data into an inflated layout in one pass of setData: a sized, white-bordered
 * logo, a background image or video thumbnail, white title and subtitle text, an outlined share
 * button, and an optional background video. The video branch uses the isVideoPlaying flag so that
 * a repeat bind with the same video url leaves the player alone. resetState clears that flag so
 * the next bind sets the player up again. releaseResources detaches the listener that the video
 * branch installs on videoVM.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BrandHeaderBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.calvizo.calvizoCommonsKit.utils.extensions.bindVideo
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * Both extra constructor arguments are optional. With interaction null, button clicks do nothing.
 * videoVM is a var, so a host can swap it between binds.
 */
class BrandHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: VideoAutoPlaySnippetVM? = null,
    val interaction: BrandHeaderInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    SnippetLifecycleHolder<BrandHeaderSnippetData> {

    /**
     * Becomes true once the player is bound and its listener installed. It stays true until a bind
     * without video or a call to resetState.
     */
    private var isVideoPlaying: Boolean = false
    /**
     * Kept so the share click reports whatever data was bound last, not the data from when the
     * listener was created.
     */
    private var data: BrandHeaderSnippetData? = null
    val binding: BrandHeaderBinding

    init {
        // Attaches the layout to this view. binding is assigned here, so the lazy properties below
        // can read it.
        val b = BrandHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        binding = b
    }

    /**
     * Used unconverted as a pixel size, while image sizes go through toPx. A null height gives 80
     * px; a height of 40 gives 40.toPx().
     */
    private val defaultSize = 80
    /**
     * Applied to both the container and the image so that their rounded corners match.
     */
    private val cornerRadius = 200f
    val playerView: PlayerView by lazy {
        binding.playerViewContainer.findViewById<PlayerView>(com.zomato.ui.lib.R.id.player_view)
    }
    /**
     * Eight equal values, so every corner of the button outline gets the same radius.
     */
    private val cornerRadii: FloatArray =
        ResourceUtils.getDimension(R.dimen.radius_8dp).let { floatArrayOf(it, it, it, it, it, it, it, it) }
    /**
     * Fallback border width when the image carries no border width of its own.
     */
    private val borderSize: Int by lazy { ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five) }

    override fun setData(data: BrandHeaderSnippetData?) {
        // A null bind returns early, so the previously bound content stays on screen.
        if (data == null) return
        this.data = data
        val animation =
            AnimatorInflater.loadStateListAnimator(context, com.zomato.ui.lib.R.animator.scale_animator)
        binding.bottomButton.stateListAnimator = animation
        (binding.imageContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = data.image?.height?.toPx() ?: defaultSize
            width = data.image?.width?.toPx() ?: defaultSize
        }
        // A null or empty url hides the logo but keeps its slot, so the surrounding layout does
        // not shift.
        when (data.image?.url.isNullOrEmpty()) {
            true -> {
                /** Hides the image, but still takes space */
                binding.imageContainer.visibility = View.INVISIBLE
            }
            false -> {
                binding.imageContainer.visibility = View.VISIBLE
                (binding.imageContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = data.image?.height?.toPx() ?: defaultSize
                    width = data.image?.width?.toPx() ?: defaultSize
                }
                binding.image.loadImage(data.image)
                applyCornerRadius(0, cornerRadius, binding.imageContainer)
                applyCornerRadius(0, cornerRadius, binding.image)
            }
        }
        // The white background shows through the padding set below, drawing a ring as wide as the
        // border. For example, a border width of 2 gives 2.toPx() on each side.
        binding.imageContainer.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
        val borderWidth: Int = data.image?.border?.width?.toInt()?.toPx() ?: borderSize
        binding.imageContainer.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
        // The video thumbnail wins over bgImage, so the still image matches the video. The loading
        // listener is still taken from bgImage only.
        val bgImage = data.bgData?.bgVideo?.thumbnail?.url?.let { ImageData(it) } ?: data.bgData?.bgImage
        val listener = data.bgData?.bgImage?.loadingStateActions?.let {
            BrandHeaderImageListener(this, it)
        }
        ViewUtils2.loadImage(binding.bgImage, bgImage, null, listener)
        // The same ratio goes to the image and the media container so that the video lands exactly
        // over the image. For example, 1.5 becomes "1.5:1". A null ratio leaves whatever ratio an
        // earlier bind set.
        when (val ratio = data.bgData?.bgVideo?.thumbnail?.aspectRatio ?: data.bgData?.bgImage?.aspectRatio) {
            null -> { /** Do nothing */
            }
            else -> {
                val ratioValue = ratio.toFloat()
                binding.bgImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.dimensionRatio = "$ratioValue:1"
                }
                binding.mediaContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.dimensionRatio = "$ratioValue:1"
                }
            }
        }

        binding.title.setData(
            ZTextData.Companion.create(
                textSize = 39,
                text = data.title, colorResId = R.color.white
            )
        )
        binding.subtitle.setData(
            ZTextData.Companion.create(
                textSize = 13,
                text = data.subtitle, colorResId = R.color.white
            )
        )
        binding.bottomButton.setData(
            ZTextData.Companion.create(
                textSize = 13,
                text = data.button,
                colorResId = R.color.white,
                iconStartString = data.button?.prefixIcon?.code.nullToEmpty(),
                isSolidIcon = true
            )
        )
        // Reads this.data when clicked, so the listener reports the latest bind.
        binding.bottomButton.setOnClickListener {
            interaction?.onShareButtonClicked(this.data)
        }

        binding.bottomButton.setRoundedBackground(
            ResourceUtils.getColor(R.color.color_transparent),
            cornerRadii,
            ResourceUtils.getColor(R.color.white),
            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five)
        )
        binding.bottomButton.setPaddingFromDimens(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_macro
        )
        binding.bottomButton.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

        /** Play the video */
        when (val bgVideo = data.bgData?.bgVideo) {
            // No video: clear the flag, show only the image, and detach the listener so stale
            // player events cannot hide the image.
            null -> {
                isVideoPlaying = false
                binding.bgImage.visibility = View.VISIBLE
                binding.playerViewContainer.visibility = View.GONE
                videoVM?.playerListener = null
            }
            else -> {
                binding.playerViewContainer.visibility = View.VISIBLE
                if (isVideoPlaying) {
                    // Rebinds only when the video url changed. The thumbnail is cleared because
                    // bgImage already shows it.
                    if (videoVM?.data?.url != data.bgData?.bgVideo?.url) {
                        val videoData = VideoAllControlsType1Data(bgVideo).apply { thumbnail = null }
                        videoVM?.setItem(videoData)
                        binding.playerViewContainer.setData { setData(videoData) }
                    }
                }
                if (!isVideoPlaying) {
                    // The image stays visible until the player listener hides it.
                    binding.bgImage.visibility = View.VISIBLE
                    binding.playerViewContainer
                        .setData { bindVideo(videoVM, VideoAllControlsType1Data(bgVideo).apply { thumbnail = null }) }
                    // Zoom mode crops the video to fill the container instead of letterboxing it.
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    /**  Interacting with the player */
                    videoVM?.playerListener = object : StateListener {
                        override fun setProgress(progress: Int) {
                            // Once the player is ready to show frames it covers the image.
                            if (progress == Player.STATE_READY) binding.bgImage.visibility = View.INVISIBLE
                        }

                        override fun setExpanded(expanded: Boolean) {
                            // Playback starting reports false: the player now covers the image.
                            if (!expanded) binding.bgImage.visibility = View.INVISIBLE
                        }
                    }
                    // Set last, so a repeat bind with the same video skips this setup.
                    isVideoPlaying = true
                }
            }
        }
    }

    /** Drops the player listener, so a released player no longer reaches this view. */
    override fun releaseResources() {
        // isVideoPlaying is left unchanged, so a later bind of the same url would not install the
        // listener again unless resetState runs first.
        videoVM?.playerListener = null
    }

    /** The next bind with a video sets the player up again. */
    override fun resetState() {
        isVideoPlaying = false
    }
}
