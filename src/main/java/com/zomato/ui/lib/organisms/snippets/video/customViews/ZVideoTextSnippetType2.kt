/*
 * Video snippet view that shows a player, an optional restaurant card, a title, a description, an
 * optional button and a share control. setData builds fresh player data from the bound item and
 * sizes the player from its aspect ratio. It then hands that same object to the view model and the
 * controls, and attaches the view model's callbacks. Most callbacks are
 * VideoTextSnippetEventHandler instances, which write seekStartTime, seekEndTime and videoData
 * back onto this view. A view model must be set, through the constructor or
 * setupVideoVMInteraction, before setData, because every hookup goes through videoVM?.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.base.utility.extensions.ExtensionsActionFunction
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailCallbackAdapter
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.SwitchFunction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2

class ZVideoTextSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: VideoTextSnippetListener? = null,
    var videoVM: StaticVideoViewModel? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<VideoTextSnippetDataType2> {

    /**
     * Replaced on each setData with a new object built from snippetData.video.
     */
    var snippetData: VideoTextSnippetDataType2? = null
    var videoData: VideoSelectiveControlsType1Data? = null
    /**
     * Epoch milliseconds written by the handler's show (1) and hide (2) events; their difference
     * is added to videoData.totalSeekTime.
     */
    var seekStartTime = 0L
    var seekEndTime = 0L

    val videoSelectiveControls: ZVideoSelectiveControlsType2
    val actionButton: ZButton
    val descriptionView: ZTextView
    val ratingView: RatingSnippetItem
    val restaurantCard: LinearLayout
    val restaurantImage: ZRoundedImageView
    val ratingTag: ZTag
    val subtitleView: ZTextView
    val titleView: ZTextView
    val mainTitleView: ZTextView

    /**
     * Inflates the layout into this LinearLayout and caches its child views once, so setData only
     * rebinds content.
     */
    init {
        inflate(context, R.layout.layout_video_text_snippet_type_2, this)
        videoSelectiveControls = findViewById(R.id.videoSelectiveControlsType2)
        actionButton = findViewById(R.id.button)
        descriptionView = findViewById(R.id.description)
        ratingView = findViewById(R.id.ratingViewHorizontal)
        restaurantCard = findViewById(R.id.resCard)
        restaurantImage = findViewById(R.id.resImage)
        ratingTag = findViewById(R.id.resRating)
        subtitleView = findViewById(R.id.resSubtitle)
        titleView = findViewById(R.id.resTitle)
        mainTitleView = findViewById(R.id.title)
    }

    /**
     * Passes the view model on to the player controls as well. Calling this after setData leaves
     * the model without this view's callbacks until the next setData.
     */
    fun setupVideoVMInteraction(videoVM: StaticVideoViewModel) {
        this.videoVM = videoVM
        videoVM?.let { videoSelectiveControls.setupVideoVMInteraction(it) }
    }

    override fun setData(data: VideoTextSnippetDataType2?) {
        data?.let { item ->
            snippetData = item
            // Copies the item's video, then forces autoplay and the mute control on, inline (not
            // fullscreen) and square corners; the config lines are skipped if the copy leaves
            // snippetVideoConfig null.
            videoData = VideoSelectiveControlsType1Data().apply {
                snippetData?.video?.let { setFrom(it) }
                snippetVideoConfig?.autoplay = 1
                snippetVideoConfig?.showMute = 1
                isFullscreen = false
                makeCornersRounded = false
            }

            // The player's height follows the video's aspect ratio over the screen width
            videoSelectiveControls.apply {
                (layoutParams as? LinearLayout.LayoutParams)?.let {
                    // With a 1080 px screen and the default 0.5625 ratio, height = 1080 / 0.5625 =
                    // 1920 px; toInt truncates any fraction.
                    it.height = (ViewUtils2.getScreenWidth(this@ZVideoTextSnippetType2.context) / (videoData?.aspectRatio ?: 0.5625f)).toInt()
                    layoutParams = it
                }
            }
            // The view model, the controls and the handler's seek total all share this one object.
            videoVM?.setItem(videoData)
            videoData?.let { videoSelectiveControls.setData(it) }
            // Code 4 is not matched by the handler, so time text goes to its fallback branch and
            // lands in the videoSubtitle view inside the controls.
            videoVM?.onTimeTextChanged = VideoTextSnippetEventHandler(this, 4)

            // Without a restaurant the whole card is hidden and its click listener is left as it
            // was.
            if (snippetData?.restaurant == null) {
                restaurantCard.visibility = View.GONE
            } else {
                restaurantCard.visibility = View.VISIBLE
                restaurantCard.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(restaurantCard.context, R.animator.scale_animator)
                // Clicks with no clickAction are dropped before reaching the listener.
                restaurantCard.setOnClickListener {
                    snippetData?.restaurant?.clickAction?.let {
                        listener?.onButtonClicked(it)
                    }
                }
                ViewUtils2.setImageData(
                    restaurantImage,
                    ZImageData.fromImageData(snippetData?.restaurant?.image)
                )
                ratingTag.setZTagData(ZTagData.create(snippetData?.restaurant?.tag))
                setUpRatingView((snippetData?.restaurant?.ratingItems))
                ViewUtils2.setTextData(
                    titleView,
                    ZTextData.create(
                        25,
                        snippetData?.restaurant?.title,
                        colorAttr = R.attr.color_text_default
                    )
                )
                ViewUtils2.setTextData(
                    subtitleView,
                    ZTextData.create(
                        13,
                        snippetData?.restaurant?.subtitle,
                        colorAttr = R.attr.color_text_default
                    )
                )
            }

            ViewUtils2.setTextData(
                mainTitleView,
                ZTextData.create(
                    35,
                    snippetData?.title,
                    colorAttr = R.attr.color_text_default
                )
            )
            // Replaces the text set just above with the formatted form of the raw title string, or
            // of an empty string when there is no title.
            mainTitleView.text = ViewUtils2.getFormattedText(context, snippetData?.title?.text ?: "")

            ViewUtils2.setTextData(
                descriptionView,
                ZTextData.create(
                    13,
                    snippetData?.description,
                    colorAttr = R.attr.color_text_secondary
                )
            )
            // Same overwrite as the title, using the description's raw text.
            descriptionView.text = ViewUtils2.getFormattedText(context, snippetData?.description?.text ?: "")

            // A missing button hides the view; a click forwards only a non-null clickAction.
            if (snippetData?.button == null) {
                actionButton.visibility = View.GONE
            } else {
                actionButton.visibility = View.VISIBLE
                actionButton.setButtonData(snippetData?.button)
                actionButton.setOnClickListener {
                    snippetData?.button?.clickAction?.let {
                        listener?.onButtonClicked(it)
                    }
                }
            }

            // Visibility is set in both branches, so rebinding with different data never keeps the
            // previous share state.
            if (snippetData?.video?.shareData != null) {
                videoSelectiveControls.findViewById<View>(R.id.shareButton).visibility = View.VISIBLE
                videoSelectiveControls.findViewById<View>(R.id.shareButton).setOnClickListener {
                    listener?.onShareClicked()
                }
            } else {
                videoSelectiveControls.findViewById<View>(R.id.shareButton).visibility = View.GONE
            }

            // Reports tracking only while the flag is false and then sets it, so rebinding the
            // same item does not report it again.
            if (snippetData?.isTracked == false) {
                snippetData?.isTracked = true
                listener?.onVideoTracked()
            }

            videoVM?.errorCallback = VideoTextSnippetEventHandler(this, 0)

            videoVM?.onPositionChanged = ExtensionsActionFunction(this, 17) as (BaseVideoData, Long) -> Unit

            videoVM?.trackingCallback = InfoRailCallbackAdapter(this, 1)

            // Show and hide of the controls mark the start and end of a seek, timed by the
            // handler.
            videoVM?.showCallback = VideoTextSnippetEventHandler(this, 1)
            videoVM?.hideCallback = VideoTextSnippetEventHandler(this, 2)

            videoVM?.onPlayCallback = { SwitchFunction(1).invoke(it) }

            // Code 3 ends the watch session only when the pause payload is a BaseVideoData.
            videoVM?.onPauseCallback = VideoTextSnippetEventHandler(this, 3)
        }
    }

    /**
     * A null or empty list hides the rating row; otherwise the row is shown and the list is passed
     * with a null first argument.
     */
    private fun setUpRatingView(items: List<RatingSnippetItemData>?) {
        (items?.takeIf { it.isNotEmpty() })?.let {
            ratingView.visibility = View.VISIBLE
            ratingView.updateRatingData(null, it)
        } ?: run {
            ratingView.visibility = View.GONE
        }
    }

    /**
     * This view calls onButtonClicked, onShareClicked and onVideoTracked itself.
     * VideoTextSnippetEventHandler calls onVideoPlayStarted, onVideoWatchEnded and
     * onVideoSessionEnded.
     */
    interface VideoTextSnippetListener : VideoAllControlsViewModel, 
        SnippetInteraction {
        fun onMuteToggled()
        fun onFullscreenToggled()
        fun onCloseClicked()
        fun onShareClicked()
        fun onRetryClicked()
        fun onButtonClicked(clickAction: ActionItemData?)
        fun onVideoPlayStarted()
        fun onVideoWatchEnded()
        fun onVideoSessionEnded()
        fun onVideoTracked()
    }
}
