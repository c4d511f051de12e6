/*
 * Builds a card that stacks a video player container under a thumbnail image and binds
 * PdpVideoSnippetData into it. setData stores the data and applies elevation, then setMedia binds
 * the video to the shared view model once per view. setMedia also sizes the player, thumbnail and
 * container heights from the video's aspect ratio and rounds the card. The thumbnail stays visible
 * over the player until the model's listener reports progress 3 with no autoplay pending, and it
 * comes back when the player is expanded.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.AspectRatioFrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.StateListener
import com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet.VideoAutoPlaySnippetVM
import com.calvizo.calvizoCommonsKit.utils.extensions.bindVideo
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setupCardView
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class PdpVideoSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: PdpVideoSnippetInteraction? = null,
    var videoVM: VideoAutoPlaySnippetVM? = null,
    val binding: ZPlayerViewContainer,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<PdpVideoSnippetData> {

    private val container: ConstraintLayout
    private val thumbnailView: ZRoundedImageView
    private val cardView: CardView
    /**
     * Guards bindVideo and listener setup so that later binds only refresh the thumbnail, sizes
     * and card. Nothing in this view resets it to false.
     */
    var videoSetup = false
    /**
     * Holds the last non-null data passed to setData. The click listener reads it, so clicks
     * before any bind do nothing.
     */
    @JvmField var data: PdpVideoSnippetData? = null

    init {
        setOnClickListener {
            data?.let { interaction?.onPdpVideoSnippetClicked(it) }
        }
        container = ConstraintLayout(context)
        container.removeAllViews()
        container.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // The player container is added first, so the thumbnail added after it draws on top and
        // can mask the player.
        container.addView(binding)
        // Stays hidden until setMedia sees video data.
        container.visibility = View.GONE

        thumbnailView = ZRoundedImageView(context)
        thumbnailView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        thumbnailView.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbnailView.visibility = View.GONE
        container.addView(thumbnailView)

        cardView = CardView(context)
        cardView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // The hierarchy is this FrameLayout, then the CardView, then the ConstraintLayout holding
        // the player and the thumbnail. The card's elevation and corners therefore wrap both.
        cardView.addView(container)
        addView(cardView)
    }

    private fun setMedia(data: PdpVideoSnippetData) {
        if (data.videoData != null) {
            val videoData = data.videoData
            val videoThumbnail = data.videoThumbnailData
            // The thumbnail's aspect ratio comes from the video, not the image, so both share one
            // shape.
            thumbnailView.aspectRatio = videoData.aspectRatio
            videoThumbnail?.url?.let {
                thumbnailView.loadImage(ZImageData.fromImageData(ImageData(it)))
            }

            // Runs only on the first bind that carries video data.
            if (!videoSetup) {
                thumbnailView.visibility = VISIBLE
                binding.bindVideo(
                    vm = videoVM,
                    data = VideoAllControlsType1Data(videoData)
                )

                videoVM?.playerListener = object : StateListener {
                    override fun setExpanded(expanded: Boolean) {
                        // Expanding brings the thumbnail back over the player. Collapsing leaves
                        // its visibility as it is.
                        if (expanded) {
                            thumbnailView.visibility = VISIBLE
                        }
                    }

                    override fun setProgress(progress: Int) {
                        // The thumbnail is hidden only at progress 3 and only while the model has
                        // no autoplay pending, so a queued autoplay keeps the still image showing.
                        if (progress == 3) {
                            videoVM
                                ?.takeIf { videoVM -> !videoVM.autoPlayPending }
                                ?.let {
                                    thumbnailView.visibility = View.GONE
                                }
                        }
                    }
                }

                videoSetup = true
            }

            // Before layout the width is unknown, so a one-shot listener sizes the view after its
            // next layout. Otherwise the height is set now as width divided by aspectRatio; for
            // example, 1080 px wide at ratio 1.5 gives 720 px.
            binding.getPlayerView()?.let { playerView ->
                if (!playerView.isLaidOut || playerView.isLayoutRequested) {
                    playerView.addOnLayoutChangeListener(AspectRatioLayoutListener(videoData))
                } else {
                    playerView.layoutParams = playerView.layoutParams?.apply {
                        height = (playerView.width / videoData.aspectRatio).toInt()
                    }
                }
            }

            // The thumbnail gets the same width-based height rule.
            if (!thumbnailView.isLaidOut || thumbnailView.isLayoutRequested) {
                thumbnailView.addOnLayoutChangeListener(AspectRatioLayoutListener(videoData))
            } else {
                thumbnailView.layoutParams = thumbnailView.layoutParams?.apply {
                    height = (thumbnailView.width / videoData.aspectRatio).toInt()
                }
            }

            // The container holding both gets the same rule, so the card wraps the computed
            // height.
            if (!container.isLaidOut || container.isLayoutRequested) {
                container.addOnLayoutChangeListener(AspectRatioLayoutListener(videoData))
            } else {
                container.layoutParams = container.layoutParams?.apply {
                    height = (container.width / videoData.aspectRatio).toInt()
                }
            }

            // The corner radius falls back to the femto spacing dimension when the data gives
            // none. The same dimension is also passed as the first argument.
            setupCardView(
                getDimen(R.dimen.sushi_spacing_femto, context),
                data.cornerRadius ?: resources.getDimension(R.dimen.sushi_spacing_femto),
                cardView
            )
            container.visibility = View.VISIBLE
            val playerView = binding.getPlayerView()
            playerView?.visibility = View.VISIBLE
            // Zoom resize mode fills the sized frame, cropping video whose shape differs from the
            // frame.
            playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        } else {
            // Without video, the player and container are hidden and the listener is cleared, so
            // model updates stop changing the thumbnail.
            binding.getPlayerView()?.visibility = GONE
            container.visibility = View.GONE
            videoVM?.playerListener = null
        }
    }

    override fun setData(data: PdpVideoSnippetData?) {
        // Null data is ignored, keeping the previous data and views as they were.
        if (data == null) return

        this.data = data
        data.elevation?.let {
            // Elevation waits for layout the same way the sizes do. The listener removes itself
            // after applying the value once.
            if (!cardView.isLaidOut || cardView.isLayoutRequested) {
                cardView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        v: Int,
                        v1: Int,
                        v2: Int,
                        v3: Int,
                        v4: Int,
                        v5: Int,
                        v6: Int,
                        v7: Int,
                    ) {
                        view?.removeOnLayoutChangeListener(this)
                        cardView.cardElevation = it
                    }
                })
            } else {
                cardView.cardElevation = it
            }
        }
        setMedia(data)
    }

    /**
     * One-shot listener: on its first layout callback it detaches itself and sets the view's
     * height from its width and the video aspect ratio. It then reassigns layoutParams so the new
     * height triggers another layout pass.
     */
    class AspectRatioLayoutListener(private val videoData: NetworkVideoData) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            v: Int,
            v1: Int,
            v2: Int,
            v3: Int,
            v4: Int,
            v5: Int,
            v6: Int,
            v7: Int,
        ) {
            view?.let {
                it.removeOnLayoutChangeListener(this)
                val layoutParams = it.layoutParams
                layoutParams?.let { params ->
                    params.height = (it.width / videoData.aspectRatio).toInt()
                }
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * Called from the root view's click listener with the currently bound data.
     */
    interface PdpVideoSnippetInteraction {
        fun onPdpVideoSnippetClicked(data: PdpVideoSnippetData?)
    }

}
