/*
 * Binds a ZVideoShowcaseSnippetData to a card that shows a video with its controls, a side image,
 * a logo, a rating, a top tag and vertical subtitles. Player calls go to the wrapped toroPlayer,
 * while video state lives in a VideoShowcaseViewModel that the controls view is wired to once, at
 * construction. setData fills the views and hands the media, identifiers, completion check and
 * touch handling to that view model. Attaching to the window feeds the media to the view model
 * again and detaching releases it. Lifecycle events passed to onEvent start or stop playback, and
 * clicks on the card or video go through handleClick.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.ItemBinder
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import java.lang.ref.WeakReference
import kotlin.math.round

/**
 * VideoItem calls are delegated to toroPlayer, except the attach and detach methods, which are
 * overridden here and then forward to it. The binder given to ItemRenderer is null.
 */
internal class ShowcaseViewHolder(
    val rootView: View,
    val videoViewModel: VideoShowcaseViewModel,
    val toroPlayer: VideoItem,
    var viewListener: WeakReference<VideoShowcaseVR.VideoShowcaseListener>? = null
) : ItemRenderer<ZVideoShowcaseSnippetData?, ItemBinder<ZVideoShowcaseSnippetData?>?>(rootView, null), VideoItem by toroPlayer, VideoPlayable, DataBindable<Any> {

    private companion object {
        /**
         * Used for the tag's vertical padding, and for its horizontal padding when resources are
         * unavailable.
         */
        private const val ZERO_VALUE = 0
    }

    /**
     * Null until setData runs. handleClick and onAttachToWindow read it later, so both do nothing
     * useful before the first bind.
     */
    var videoShowcaseData: ZVideoShowcaseSnippetData? = null
    private val cardContainer: CardView = rootView.findViewById(R.id.container)
    private val leftImage: ZRoundedImageView = rootView.findViewById(R.id.left_image)
    private val ratingSnippet: RatingSnippetItem = rootView.findViewById(R.id.ratingSnippet)
    private val subtitleView: ZTextView = rootView.findViewById(R.id.subtitle1)
    private val titleView: ZTextView = rootView.findViewById(R.id.title)
    private val topTag: ZTag = rootView.findViewById(R.id.topTag)
    private val verticalSubtitleView: VerticalSubtitleView = rootView.findViewById(R.id.verticalSubtitleView)
    private val verticalSubtitlesContainer: LinearLayout = rootView.findViewById(R.id.verticalSubtitles)
    private val videoControls: ZVideoSelectiveControlsType1 = rootView.findViewById(R.id.videoSelectiveControlsType1)
    /**
     * Looked up inside videoControls rather than rootView, so the logo belongs to the controls
     * layout.
     */
    private val showcaseLogoImage: ZRoundedImageView = videoControls.findViewById(R.id.showcase_logo_image)

    /**
     * The listener is held weakly, so nothing is reported once it has been collected. Watch time
     * is only tracked when onViewStarted has set startWatchTime. For example, a start 4000 ms
     * before the click reports a duration of 4000.
     */
    fun handleClick() {
        viewListener?.get()?.onVideoShowcaseButtonClicked(videoShowcaseData?.clickAction, videoShowcaseData)

        videoViewModel.data?.startWatchTime?.let {
            val totalDuration = System.currentTimeMillis() - it
            viewListener?.get()?.trackVideoShowcaseClicked(videoShowcaseData?.trackingDataList, totalDuration)
        }
    }

    init {
        cardContainer.apply {
            // The rounded white background with a grey border is applied only when a context is
            // present. The border width is dimen_point_five rounded to whole pixels.
            context?.also { ctx ->
                ViewUtils2.applyRoundedBackgroundDefault(
                    this,
                    ContextCompat.getColor(ctx, R.color.sushi_white),
                    ViewUtils2.resolveDimenPixelOffset(
                            R.dimen.res_card_corner_radius,
                            ctx
                    ),
                    ContextCompat.getColor(ctx, R.color.sushi_grey_300),
                    round(ctx.resources.getDimension(R.dimen.dimen_point_five)).toInt()
                )
            }
            elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            ViewUtils2.applyShadow(
                this,
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.sushi_grey_600)
            )
            // Wired once per holder. Later binds only change the item that the view model and the
            // controls hold.
            videoControls.setupVideoVMInteraction(videoViewModel)
        }
    }

    override fun setData(data: Any?) {

        // Unchecked cast to a nullable type: null passes through, but a non-null value of another
        // type throws ClassCastException.
        videoShowcaseData = data as ZVideoShowcaseSnippetData?

        ViewUtils2.hideTextData(titleView, videoShowcaseData?.title)

        ViewUtils2.hideTextData(subtitleView, videoShowcaseData?.subtitle1)

        leftImage.apply {
            layoutParams.apply {
                // Height is fixed, and width follows from the aspect ratio. For example, a height
                // of 60 px with the default 2.66 gives 159.6, which toInt truncates to 159 px.
                height = ViewUtils2.resolveDimenPixelOffset(
                    R.dimen.video_showcase_left_image_height,
                    this@ShowcaseViewHolder.rootView.context
                )

                // Scaling the width with respect to the image-aspect-ratio and the height

                val aspectRatio = videoShowcaseData?.leftImage?.aspectRatio
                    ?: 2.66f
                width = (aspectRatio * height).toInt()
            }
        }

        // Loaded after the size is set, so the image is laid out at the computed width.
        ViewUtils2.loadImageOrHide(leftImage, videoShowcaseData?.leftImage, null)

        if (videoShowcaseData?.image != null) {
            ViewUtils2.loadZImageOrHide(showcaseLogoImage, videoShowcaseData?.image, null)
        } else {
            showcaseLogoImage.visibility = View.GONE
        }
        // With null media neither call runs, so the view model and controls keep whatever item
        // they held before.
        videoShowcaseData?.media?.apply {

            // Set the data to the viewModel...
            videoViewModel.setItem(this)

            // set the media data for controls
            videoControls.setData(this)
        }

        // A fresh variable is created on each setData and captured by the new touch listener, so
        // press state does not carry over between binds.
        var touchDownTime: Long? = null

        videoViewModel.apply {
            // Identifiers reported to the completion listener
            adapterPosition = getAdapterPosition().toString()
            videoId = videoShowcaseData?.id

            // Checked before reporting a completed playback
            playbackEndedCondition = {
                this@ShowcaseViewHolder.isPlaying()
            }
            // Setting the onTouch Listener for video VM
            touchListener = View.OnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> touchDownTime = event.eventTime
                    MotionEvent.ACTION_UP -> {
                        // A click needs an UP preceded by a DOWN. Returning true consumes every
                        // event, so the video view handles no touches of its own.
                        if (touchDownTime != null) handleClick()
                        touchDownTime = null
                    }
                }
                true
            }
        }

        // Handling for card click
        cardContainer.setOnClickListener {
            handleClick()
        }

        // Setting the rating (if we have)
        videoShowcaseData?.ratingSnippetItemData?.takeIf {
            // A null or empty rating list hides the rating view.
            it.isNotEmpty()
        }?.let { ratings ->
            ratingSnippet.apply {
                visibility = View.VISIBLE
                updateRatingData(null, ratings)
            }
        } ?: let {
            ratingSnippet.visibility = View.GONE
        }

        // Setting the data to the topTag
        topTag?.apply {
            setZTagDataWithVisibility(ZTagData.create(videoShowcaseData?.topTag, R.color.sushi_black))
            // Alpha is the inverse of transparency: a transparency of 0.2 gives 0.8, and a missing
            // value gives 0.5.
            alpha = (videoShowcaseData?.topTag?.transparency?.toFloat() ?: 0.5f).let { float ->
                1f - float
            }
            val horizontalPadding = this@ShowcaseViewHolder.rootView.resources
                ?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            setPadding(
                horizontalPadding ?: ZERO_VALUE,
                ZERO_VALUE,
                horizontalPadding ?: ZERO_VALUE,
                ZERO_VALUE
            )
        }

        // rendering the vertical subtitle view
        videoShowcaseData?.verticalSubtitles?.takeIf {
            // A null or empty list hides both the description view and the container.
            it.isNotEmpty()
        }?.also {
            verticalSubtitlesContainer.visibility = View.VISIBLE
            ImageUtils.setupVerticalSubtitles(
                rootView.context,
                it,
                verticalSubtitlesContainer,
                33,
                R.attr.color_text_secondary,
                verticalSeparatorMargin = R.dimen.sushi_spacing_micro,
                descriptionVerticalSubtitleView = verticalSubtitleView
            )
        } ?: run {
            verticalSubtitleView.visibility = View.GONE
            verticalSubtitlesContainer.visibility = View.GONE
        }
    }

    /**
     * The item is set again here because onDetachFromWindow released the view model. The player is
     * attached before it.
     */
    override fun onAttachToWindow() {

        toroPlayer.onAttachToWindow()
        // Adding the data to videoVM whenever attached to windows...
        videoShowcaseData?.media?.apply {
            videoViewModel.setItem(this)

            // set the media data for controls
            videoControls.setData(this)
        }
    }

    override fun onDetachFromWindow() {
        // The view model is released before the player detaches.
        videoViewModel.release()
        toroPlayer.onDetachFromWindow()
    }

    fun onEvent(activityLifeCycleState: Lifecycle.State) {
        // RESUMED has to be checked first, because RESUMED also counts as at least STARTED.
        // STARTED alone stops the video, and CREATED or lower does nothing.
        if (activityLifeCycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            videoViewModel.onViewStarted()
        } else if (activityLifeCycleState.isAtLeast(Lifecycle.State.STARTED)) {
            videoViewModel.onViewStopped()
        }
    }

    /**
     * Reports the holder as playable regardless of its state.
     */
    override fun canPlay(): Boolean = true
}
