/*
 * Shows a card that pairs an optional network video with title, subtitle, tag, rating, stepper and
 * favourite-toggle views, all inflated from one layout. setData stores the item first, then
 * setUpMedia builds a fresh video view model and hands it to the player container, and only then
 * are the text, stepper, rating and subtitle3 views bound. Playback is driven from outside through
 * play and pause, and detaching from the window pauses and releases the current view model. Clicks
 * on the card, the subtitle3 tail and the top-right lottie are forwarded to the optional
 * Interaction, tagged with the item's metadata and position.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.zomato.ui.lib.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.stepper.StepperPresenter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetInteraction
import com.zomato.ui.lib.snippets.CurvedTextViewType1
import com.zomato.ui.lib.snippets.CurvedTextViewType2
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The constructor's interaction can only be passed from Kotlin or the longest JVM overload;
 * inflation from XML leaves it null, so every callback below is skipped.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ZV3VideoTextSnippetType45 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) :
    ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<ZV3VideoTextSnippetDataType45>,
    VideoSnippetInteraction {

    /**
     * Replaced by a new instance on each setData that carries a NetworkVideoData, and set to null
     * when the item has none.
     */
    var videoViewModel: ImageTextType45VideoViewModel? = null
    private val looseSpacing: Int
    /**
     * Set true only by play and false by setData and onDetachedFromWindow; pause leaves it
     * unchanged.
     */
    var isPlaying = false
    /**
     * Looked up inside playerContainer rather than in the inflated layout; setUpMedia
     * force-unwraps it whenever the item has video.
     */
    val playerView: PlayerView?
    var data: ZV3VideoTextSnippetDataType45? = null
        private set
    /**
     * Created with the view and attached to playerContainerLayout in init, so it lives as long as
     * this snippet.
     */
    private val playerContainer = ZPlayerViewContainer(context)
    val stepperHelper: StepperPresenter
    private val title: ZTextView?
    private val subtitle1: ZTextView?
    private val additionalInfoContainer: LinearLayout?
    val topRightLottie: ZLottieAnimationView?
    private val ratingValue: ZTextView?
    private val ratingCount: ZTextView?
    private val subtitle3: ZTruncatedTextView?
    private val subtitle4: ZTextView?
    private val subtitle5: ZTextView?
    private val subtitle5Image: ZRoundedImageView?
    private val subtitle5ImageBorder: View?
    private val curvedTextView1: CurvedTextViewType1?
    private val curvedTextView2: CurvedTextViewType2?
    private val startGuideline: Guideline?
    private val image1: ZRoundedImageView?
    private val stepperContainer: LinearLayout?
    private val topTag: ZTag?
    private val topLeftTag: ZTag?
    private val playerContainerLayout: FrameLayout?

    interface Interaction : BaseInteraction {
        fun onZV3VideoTextSnippetType45Clicked(item: ZV3VideoTextSnippetDataType45?)
        // Called from the top-right lottie when the toggle type is "collection"; a missing
        // position is sent as Int.MIN_VALUE.
        fun onV3VideoTextSnippetType45CollectionInteracted(
            commentJson: Any?,
            position: Int
        )

        fun onV3VideoTextSnippetType45Subtitle3Expanded(
            item: ZV3VideoTextSnippetDataType45?
        )

        // Called from the same lottie for every other toggle type, including a missing toggle
        // button.
        fun onV3VideoTextSnippetType45FavInteracted(commentJson: Any?, position: Int)
    }

    /**
     * Used as the first and third colour configuration in stepperHelper.bind: three white colours
     * followed by theme shades 500, 500 and 400.
     */
    private val stepperColors = ZStepperV2.ColorConfig2(
        resources.getColor(R.color.sushi_white),
        resources.getColor(R.color.sushi_white),
        resources.getColor(R.color.sushi_white),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor400, context)
    )

    /**
     * Passed as the second colour configuration; every colour is theme shade 500 except the last,
     * which is 050.
     */
    private val stepperColorsSecondary = ZStepperV2.ColorConfig2(
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor500, context),
        ThemeUtils.getThemeColor(R.attr.themeColor050, context)
    )

    /**
     * Fallback card corner radius, used when the item gives no cornerRadius of its own.
     */
    private val cornerRadius =
        getDimenPixelSize(R.dimen.sushi_corner_radius_huge, context).toFloat()
    /**
     * Horizontal and vertical padding of the top tag, applied on every bind.
     */
    private val horizontalPadding = getDimenPixelSize(R.dimen.sushi_spacing_mini, context)
    private val verticalPadding = getDimenPixelSize(R.dimen.sushi_spacing_nano, context)

    init {
        // Assigned inside init because it is a val without an initializer; setUpMedia subtracts it
        // from the screen width.
        looseSpacing = getDimenPixelSize(R.dimen.sushi_spacing_loose, context)
        // Attaching to this view means the findViewById calls below search the inflated children.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_v3_image_text_snippet_type_45, this, true)

        stepperHelper = StepperPresenter(this)

        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        additionalInfoContainer = findViewById(R.id.additional_info_container)
        topRightLottie = findViewById(R.id.top_right_lottie)
        ratingValue = findViewById(R.id.rating_value)
        ratingCount = findViewById(R.id.rating_count)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle5Image = findViewById(R.id.subtitle5_image)
        subtitle5ImageBorder = findViewById(R.id.subtitle5_image_border)
        curvedTextView1 = findViewById(R.id.curved_tv)
        curvedTextView2 = findViewById(R.id.curved_tv_type2)
        startGuideline = findViewById(R.id.start_guideline)
        image1 = findViewById(R.id.image1)
        stepperContainer = findViewById(R.id.stepper_container)
        topTag = findViewById(R.id.top_tag)
        topLeftTag = findViewById(R.id.top_left_tag)

        elevation = getDimenPixelSize(R.dimen.elevation_small, context).toFloat()
        // The container is added to playerContainerLayout with full-size parameters; setUpMedia
        // later overrides the height to follow the video's aspect ratio.
        playerView = playerContainer.findViewById(R.id.playerView)

        playerContainerLayout = findViewById(R.id.player_container_layout)
        playerContainerLayout?.visibility = View.VISIBLE
        playerContainerLayout?.addView(
            playerContainer,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        setBackgroundColor(getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))

        ratingCount?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        ratingValue?.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        // A click anywhere on the card goes to the listener with index 0, and the state-list
        // animator gives the card its pressed animation.
        setOnClickListener(VideoTextType45ClickListener(this, 0))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // The "read more" tail of subtitle3 gets its own listener with index 1.
        subtitle3?.setTailClickListener(VideoTextType45ClickListener(this, 1))
        subtitle3?.let { it.tailText = it.resources.getString(R.string.read_more_all_small) }
        topRightLottie?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(view: View) {
                // The toggle type is read from data at click time, so it follows the item most
                // recently bound.
                val isCollection = data?.rightToggleButton?.toggleType == "collection"
                if (isCollection) {
                    interaction?.onV3VideoTextSnippetType45CollectionInteracted(data?.metadata, data?.position ?: Int.MIN_VALUE)
                } else {
                    interaction?.onV3VideoTextSnippetType45FavInteracted(data?.metadata, data?.position ?: Int.MIN_VALUE)
                }
            }

        })
        // The subtitle5 image border gets a white rounded background with a size_40 corner radius.
        subtitle5ImageBorder?.let {
            setRoundedBackground(
                resources.getColor(R.color.sushi_white),
                context.resources.getDimension(R.dimen.size_40),
                it
            )
        }
    }

    /**
     * Only forwards to the view model; isPlaying is left as it was.
     */
    override fun pause() {
        videoViewModel?.pausePlayback()
    }

    /**
     * Hides the loading indicator that setUpMedia turned on before the video starts.
     */
    override fun play() {
        isPlaying = true
        videoViewModel?.setLoadingVisibility(false)
        videoViewModel?.playVideo()
    }

    /**
     * Reads video from data rather than from item, so it must run after setData has assigned data.
     */
    private fun setUpMedia(item: ZV3VideoTextSnippetDataType45) {
        val mediaResponse = data?.media?.mediaData as? NetworkVideoData
        val playerView = playerView
        if (mediaResponse != null) {
            val videoAllControlsType1Data = VideoAllControlsType1Data(mediaResponse)
            // A new view model is built on every bind that has video, wrapping the player view
            // with fresh playback info.
            videoViewModel = ImageTextType45VideoViewModel(this, mediaResponse, playerView!!, videoAllControlsType1Data, PlaybackInfo())
        } else {
            // Without video the old view model is released and the field is cleared.
            videoViewModel?.release()
            videoViewModel = null
        }
        // If the container exposes a video interaction, the controller wraps it in
        // VideoTextSnippetHelper; otherwise it is given an empty VideoViewInteraction.
        playerContainer.videoViewVMInteraction?.let {
            videoViewModel?.controller = VideoTextSnippetHelper(it)
        } ?: videoViewModel?.apply {
            controller = object : VideoViewInteraction {}
        }
        // The container gets the same view model, or null when the item has no video.
        playerContainer.viewModelInteraction = videoViewModel

        // FILL stretches the video to the container, so the height computed below sets the shape.
        playerView?.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
        if (playerView != null) {
            (data?.media?.mediaData as? NetworkVideoData)?.let {
                playerContainerLayout?.visibility = View.VISIBLE
                videoViewModel?.setItem(VideoAllControlsType1Data(it))
                playerContainer.data = VideoAllControlsType1Data(it)
                // Height is the app-wide screen width minus looseSpacing, divided by the aspect
                // ratio: for example (1080 − 40) / 1.5 = 693.3, truncated to 693 px. Nothing
                // changes if the container has no layout params yet.
                playerContainer.layoutParams = playerContainer.layoutParams?.apply {
                    height =
                        ((AtomicLibInit.requireContext().getScreenWidth() - looseSpacing) / it.aspectRatio).toInt()
                }
                // The loading indicator stays visible until play turns it off.
                videoViewModel?.let { viewModel -> viewModel.setLoadingVisibility(true) }
            } ?: run {
                // No video could be bound, so the player area is hidden
                playerContainerLayout?.visibility = View.GONE
            }
        }
        // Runs whether or not the item has video.
        image1.loadImage(item.image1Data)
    }

    /**
     * Any loading is stopped before the superclass attach. The impression callback fires on each
     * attach until the item is marked as tracked.
     */
    override fun onAttachedToWindow() {
        videoViewModel?.stopLoading()
        super.onAttachedToWindow()
        if (data != null && data?.isTracked != true) {
            interaction?.onMetdataInterfaceItemViewed(data)
        }
    }

    /**
     * Detaching pauses, clears the playing flag and releases the view model, but keeps the
     * reference until the next setData.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
        isPlaying = false
        videoViewModel?.release()
    }

    private fun setTitleSubtitleData(item: ZV3VideoTextSnippetDataType45?) {
        // Each tag is bound only when its data has text.
        topTag?.let { ZTag.bindIfTextPresent(it, item?.topTagData) }
        topLeftTag?.let { ZTag.bindIfTextPresent(it, item?.topLeftTagData) }
        topTag?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // The title's bottom margin is base spacing while the top tag is hidden and micro spacing
        // while it is shown.
        ViewUtils2.setMarginsFromDimens(
            title,
            bottom =
            if (topTag?.visibility != View.VISIBLE)
                R.dimen.sushi_spacing_base
            else
                R.dimen.sushi_spacing_micro
        )
        title?.setTextData(item?.titleData)
        subtitle1?.setTextData(item?.subtitle1Data)
        subtitle4?.setTextData(item?.subtitle4Data)
        subtitle5?.setTextData(item?.subtitle5Data)
        // An item's cornerRadius is read as dp and converted to pixels; without one, the
        // huge-radius dimension is used.
        setRoundedCorners(0, data?.cornerRadius?.let { it.dpToPx() }
            ?: cornerRadius, this)


        // The stepper's top edge follows the title's top while subtitle1 is not visible, and
        // follows subtitle3's top otherwise. Clone copies the current constraints so that applyTo
        // changes only this one connection. The step is skipped if the stepper container,
        // subtitle3 or subtitle1 is missing.
        stepperContainer?.let { stepperContainer ->
            subtitle3?.let { subtitle1?.let {
                ConstraintSet().run {
                    clone(this@ZV3VideoTextSnippetType45)
                    if (subtitle1?.visibility != View.VISIBLE)
                        connect(
                            stepperContainer.id,
                            ConstraintSet.TOP,
                            title!!.id,
                            ConstraintSet.TOP
                        )
                    else
                        connect(
                            stepperContainer.id,
                            ConstraintSet.TOP,
                            subtitle3!!.id,
                            ConstraintSet.TOP
                        )
                    applyTo(this@ZV3VideoTextSnippetType45)
                }
            } }
        }

        // Skipped entirely unless subtitle5, its image and the first curved text view all exist.
        subtitle5?.let { subtitle5 ->
            subtitle5Image?.let { subtitle5Image ->

                curvedTextView1?.let { curvedTv ->
                    ConstraintSet().run {
                        clone(this@ZV3VideoTextSnippetType45)
                        // With an image, subtitle5 starts after the image with nano spacing;
                        // without one, it hangs from the start guideline with a negative micro
                        // offset.
                        if (data?.subtitle5Image != null) {
                            connect(
                                subtitle5.id,
                                ConstraintSet.START,
                                subtitle5Image.id,
                                ConstraintSet.END,
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                            )
                        } else {
                            connect(
                                subtitle5.id,
                                ConstraintSet.START,
                                startGuideline!!.id,
                                ConstraintSet.END,
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro_negative)
                            )
                        }
                        applyTo(this@ZV3VideoTextSnippetType45)
                    }

                    // The image is set even when the data is null.
                    subtitle5Image.setImage(data?.subtitle5Image, null)
                    // The two cases switch between curved text type 2 with the border and femto
                    // padding, and curved text type 1 without the border and with loose padding.
                    if (data?.subtitle5Image != null) {
                        curvedTv.visibility = View.GONE
                        curvedTextView2?.visibility = View.VISIBLE
                        subtitle5ImageBorder?.visibility = View.VISIBLE
                        subtitle5.setPaddingFromDimens(R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto)
                    } else {
                        curvedTv.visibility = View.VISIBLE
                        curvedTextView2?.visibility = View.GONE
                        subtitle5ImageBorder?.visibility = View.GONE
                        subtitle5.setPaddingFromDimens(R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose)
                    }
                }
            }
        }


    }

    /**
     * A null item is stored, but the views keep whatever they showed before.
     */
    override fun setData(item: ZV3VideoTextSnippetDataType45?) {
        data = item
        item ?: return
        setUpMedia(item)
        setTitleSubtitleData(data)

        val commonData = ZStepperData.createWithoutDisabledType(
            data?.stepperData?.apply {
                size = "medium"
            }
        )
        stepperHelper.bind(data, commonData,
            interaction, stepperColors,
            stepperColorsSecondary, stepperColors)
        val ratingData = data?.ratingSnippetItem?.ratingData as? ZStarRatingData
        // The rating row is hidden only when both the value and the count are blank; those are
        // bound when it is shown.
        if (ratingData?.ratingValue?.text.isNullOrBlank() && ratingData?.ratingCount?.text.isNullOrBlank()) {
            additionalInfoContainer?.visibility = View.GONE
        } else {
            additionalInfoContainer?.visibility = View.VISIBLE
            ratingValue?.setTextData(ratingData?.ratingValue)
            ratingCount?.setTextData(ratingData?.ratingCount)
        }
        // The lottie's state comes from the same item whose toggle type decides which callback a
        // click sends.
        ToggleButtonHelper.setupLottieAnimation(topRightLottie, data)
        // Binding resets the flag, since the new view model has not played yet.
        isPlaying = false
        subtitle3?.let {
            // subtitle3 is first given the text with a limit of 4 lines, then truncated below.
            it.setTextData(data?.subtitle3Data, 4)
            // The tail text takes the subtitle's own colour, falling back to grey 600.
            it.tailColor = data?.subtitle3Data?.getTextColor(context) ?: resources.getColor(R.color.sushi_grey_600)
            // A missing text is passed on as an empty string, which the truncation leaves alone.
            it.setTruncatedText(data?.subtitle3Data?.text?.toString() ?: "", data?.subtitle3Data?.truncationMaxLineCount ?: 1, subtitle3Padding)
            // A non-blank boldWordsName replaces the truncated subtitle3 text entirely.
            data?.boldWordsName?.takeIf { !it.isNullOrBlank() }?.let { name ->
                it.setText(data?.boldWordsName)
            }
        }
    }

    /**
     * Recomputed on each read as the medium stepper width plus subtitle3's end margin plus four
     * base spacings; for example 100 + 16 + 4 × 16 = 180 px.
     */
    private val subtitle3Padding: Float
        get() =
        (resources.getDimension(R.dimen.v2_stepper_width_medium) + ((subtitle3?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)) + (resources.getDimension(R.dimen.sushi_spacing_base) * 4)

    companion object {
    }

}
