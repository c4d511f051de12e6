/*
 * Renders a clickable banner that plays a video and shows an optional bottom overlay button.
 * setData stores the data, binds the video to videoVM through bindVideo, rounds the corners and
 * styles the button. Taps on the banner and on the button go to interaction together with the
 * stored data. The banner's height is derived from its width and the video's aspect ratio, either
 * at once or after the next layout pass.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.databinding.VideoBannerBinding
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.bindVideo
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setButtonData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.setRoundedCornerBackground
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

class VideoBannerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: VideoBannerInteraction? = null,
    var videoVM: VideoControlsViewModel? = null
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<VideoBannerSnippetData> {

    /**
     * The click listeners set in init read this field, so it must hold the last data bound; it
     * stays null until setData gets non-null data.
     */
    var snippetData: VideoBannerSnippetData? = null
    private val ctaCornerRadius: Float by lazy {
        context.resources.getDimension(R.dimen.sushi_spacing_femto)
    }

    val binding = VideoBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Both listeners read snippetData when clicked, so they need no rebinding when setData
        // runs again.
        setOnClickListener { interaction?.onVideoBannerSnippetClicked(snippetData?.clickAction) }
        binding.bottomButton.setOnClickListener { interaction?.onVideoBottomOverlayButtonClicked(snippetData) }
        binding.bottomButton.stateListAnimator = loadStateListAnimator(AnimationType.SCALE_EFFECT, context)
        binding.playerViewContainer.getPlayerView()?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_grey_100))
    }

    override fun resetState() {}


    override fun setData(data: VideoBannerSnippetData?) {
        // Null data leaves the previous binding and snippetData unchanged.
        data ?: return
        snippetData = data
        setMedia(data)
        updateCornerradius(data.cornerRadius)
        setBottomButton(data.bottomOverlayButton)
    }

    private fun updateCornerradius(cornerRadius: Int?) {
        // The radius arrives in dp and is converted by toPx; a null radius gives square corners of
        // 0f.
        setRoundedCornerBackground(
            0,
            cornerRadius?.toPx()?.toFloat() ?: 0f,
            this
        )
    }

    private fun setMedia(data: VideoBannerSnippetData) {
        val videoData = data.videoData

        if (videoData != null) {
            binding.playerViewContainer.apply {
                bindVideo(
                    videoVM,
                    VideoAllControlsType1Data(videoData)
                )
                getPlayerView()?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                getPlayerView()?.visibility = View.VISIBLE
                // Snippet height follows the video's aspect ratio; a zero ratio falls back to 1
                if (this@VideoBannerSnippet.isLaidOut && !this@VideoBannerSnippet.isLayoutRequested) {
                    // Example: a width of 1080 and an aspectRatio of 1.5 give a height of 720; a
                    // ratio of 0 gives a height of 1080.
                    SnippetHeightHelper.applyHeight(
                        (this@VideoBannerSnippet.width.toFloat() / (videoData.aspectRatio.takeIf { it != 0f } ?: 1f)).toInt(),
                        this@VideoBannerSnippet
                    )
                } else {
                    // The listener captures this call's videoData, so the ratio it applies is the
                    // one from the bind that added it.
                    this@VideoBannerSnippet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself on its first call, so the height is
                            // applied once per setMedia and not on every later layout change.
                            view.removeOnLayoutChangeListener(this)
                            SnippetHeightHelper.applyHeight(
                                (this@VideoBannerSnippet.width.toFloat() / (videoData.aspectRatio.takeIf {
                                    it != 0f
                                } ?: 1f)).toInt(),
                                this@VideoBannerSnippet
                            )

                        }
                    })
                }

            }
        } else {
            // Without video data, the player view is GONE and the banner keeps only its background
            // and button.
            binding.playerViewContainer.getPlayerView()?.setVisibility(View.GONE)
        }

    }

    fun setBottomButton(data: ButtonData?) {
        // The first call also reads the lazy ctaCornerRadius from the femto spacing dimension.
        setButtonData(
            binding.bottomButton,
            data,
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            ctaCornerRadius,
            R.color.sushi_corn_900,
            30,
            22
        )
        binding.bottomButton.apply {
            compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        }
    }

    override fun releaseResources() {

    }

    /**
     * The host implements this interface; both callbacks get null if no data has been set before a
     * click.
     */
    interface VideoBannerInteraction {
        fun onVideoBannerSnippetClicked(data: ActionItemData?)
        fun onVideoBottomOverlayButtonClicked(data: VideoBannerSnippetData?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
