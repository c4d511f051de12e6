/*
 * Renders a story card: a background that is an image, a video or a Lottie animation, plus a
 * title, a top image, a bottom image that sits partly outside the card, an optional overlay label
 * with curved side pieces, and an outer border. setData is the single entry point. It stores the
 * data first and then runs the per-part binders, some of which read the stored data. The class
 * also implements shared-element transitions, reporting which views take part and the data needed
 * to rebuild the card on the destination screen.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.SharedElementProvider
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.base.data.convertFloatToInteger
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.LayoutBStoriesSnippetType1Binding
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperDefaultsFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.bindImage
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.extensions.setTouchListeners
import com.calvizo.calvizoCommonsKit.utils.extensions.setViewHeight
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

class BStoriesSnippetType1VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
    var videoVM: VideoControlsViewModel? = null
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<BStoriesSnippetType1Data>, SharedElementProvider {

    /**
     * Lazy, so each curve drawable is built at most once per view and then re-tinted on every bind
     * that has overlay text.
     */
    private val leftCurveLazy =
        lazy(StepperDefaultsFactory(12))
    private val rightCurveLazy =
        lazy(StepperDefaultsFactory(13))
    @JvmField
    var data: BStoriesSnippetType1Data? = null

    val binding = LayoutBStoriesSnippetType1Binding.inflate(
        LayoutInflater.from(context),
        this
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The touch listener gets a lambda that returns data, so a touch reads whatever data is bound
     * at that moment, not the data present at construction.
     */
    init {
        init()
    }

    private fun init() {
        setTouchListeners(
            this,
            { interaction?.onBStoriesSnippetType1Clicked(BStoriesSnippetType1Invoker(this, 0).invoke() as List<ActionItemData>?) },
            { data }
        )
    }

    private val leftCurveDrawable: Drawable
        get() = leftCurveLazy.value as Drawable

    private val rightCurveDrawable: Drawable
        get() = rightCurveLazy.value as Drawable

    /**
     * Hides the other two background views. It sets the transition name that
     * getSharedElementAndTransitionNameList later reads from bgImage.
     */
    private fun setBgImage(data: ImageData) = with(binding) {
        bgPlayerView.visibility = View.GONE
        bgLottie.visibility = View.GONE
        bgImage.transitionName = ResourceUtils.getString(R.string.shared_element_top_image_transition_name)
        val radius = binding.bgImage.cornerRadius
        // Reads the stored field rather than the parameter, which is why setData assigns this.data
        // before calling setBgMedia; a missing radius becomes 0 through intOrZero.
        val cornerRadius = this@BStoriesSnippetType1VH.data?.cornerRadius?.convertIntegerValue()
        bgImage.bindImage(
            data,
            -1,
            -2,
            radius = cornerRadius.intOrZero()
        )
    }

    private fun setBgLottie(data: AnimationData) {
        binding.bgImage.visibility = View.GONE
        binding.bgPlayerView.visibility = View.GONE
        binding.bgLottie.setData(
            BStoriesSnippetType1ActionHandler(
                0,
                data,
                this
            )
        )
    }

    /**
     * Dispatches on the runtime type of mediaData. A null media, a null mediaData or an
     * unrecognised type falls to else, which hides all three background views.
     */
    private fun setBgMedia(media: Media?) {
        when (val mediaData = media?.mediaData) {
            is ImageData -> {
                setBgImage(mediaData)
            }
            is NetworkVideoData -> {
                setBgVideo(mediaData)
            }
            is AnimationData -> {
                setBgLottie(mediaData)
            }
            else -> {
                binding.bgPlayerView.visibility = View.GONE
                binding.bgImage.visibility = View.GONE
                binding.bgLottie.visibility = View.GONE
            }
        }
    }

    private fun setBgVideo(data: NetworkVideoData) = with(binding) {
        bgImage.visibility = View.GONE
        bgLottie.visibility = View.GONE
        bgPlayerView.apply {
            val videoAllControlsType1Data = VideoAllControlsType1Data(videoData = data)
            setData(
                BStoriesSnippetType1ActionHandler(
                    this@BStoriesSnippetType1VH,
                    videoAllControlsType1Data
                )
            )
        }
    }

    private fun setOverlayText(data: TextData?) = with(binding) {
        if (data != null) {
            // One resolved colour is shared by the label background and both curve drawables, so
            // the label and its side curves always match.
            val bgColor = CalvizoUiHelpers.resolveColorResource(
                R.color.white,
                ColorUtils,
                context,
                data.bgColor
            )

            topCenterOverlayText.apply {
                bindTextDataWithDefaults(
                    zTextData = ZTextData.create(
                        12,
                        data,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.END
                    ),
                    handleVisibility = true
                )
                // Only the bottom corners are rounded, by 4dp, so the label hangs from the card's
                // top edge.
                ViewUtils.setBackground(
                    this,
                    bgColor,
                    ViewUtils.buildCornerRadii(
                        CornerRadiusData(isBottomRight = true, isBottomLeft = true),
                        ViewUtils.dpToPxFloat(4f)
                    )
                )
            }

            overlayTextLeftView.apply {
                val drawable = leftCurveDrawable
                drawable.setTint(bgColor)
                background = drawable
            }
            overlayTextRightView.apply {
                val drawable = rightCurveDrawable
                drawable.setTint(bgColor)
                background = drawable
            }
            overlayTextViewGroup.visibility = View.VISIBLE
        } else {
            // Hides both the text and its group, so no stale label from an earlier bind survives
            // on a reused view.
            topCenterOverlayText.visibility = View.GONE
            overlayTextViewGroup.visibility = View.GONE
        }
    }

    private fun setTitle(data: TextData?) = with(binding) {
        title.bindTextDataWithDefaults(
            zTextData = ZTextData.create(
                12,
                data,
                maxLines = 2
            ),
            handleVisibility = true
        )
    }

    private fun setTopImage(data: ImageData?) = with(binding) {
        topImage.bindImage(
            data,
            0,
            placeholderConfig = PlaceholderConfig(
                isEnabled = false
            )
        )
    }

    override fun setData(data: BStoriesSnippetType1Data?) {
        // A null argument returns early and leaves the previous binding, including the stored
        // data, in place.
        data ?: return
        this.data = data

        val aspectRatio = data.cardAspectRatio
        val cornerRadius = data.cornerRadius?.convertIntegerValue().intOrZero()
        // The card's shape comes from dimensionRatio. A null ratio becomes 1, giving a square. A
        // value such as 0.75 becomes the string "0.75", which ConstraintLayout reads as width
        // divided by height.
        binding.bgMediaContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = (aspectRatio ?: 1).toString()
        }

        ViewUtils.setRoundedCorners(0, cornerRadius, binding.bgMediaContainer)

        setBgMedia(data.bgMedia)

        setTitle(data.title)

        setTopImage(data.topImage)

        val bottomImage = data.bottomImage
        // If the portion is not supplied, 75% of the bottom image stays visible inside the card.
        val bottomImageVisiblePortion = data.bottomImageVisiblePortion ?: 0.75f
        with(binding.bottomImage) {
            if (bottomImage == null) {
                // Returning from with skips image binding and the offset, but setOuterBorder and
                // setOverlayText below still run.
                visibility = View.GONE
                return@with
            } else {
                setViewHeight(80)
            }
            bindImage(
                bottomImage,
                placeholderConfig = PlaceholderConfig(
                    isEnabled = false
                )
            )
            // Only the visible portion of the bottom image stays inside the card
            if (!this.isLaidOut || this.isLayoutRequested) {
                // Before layout, or while a layout is pending, height is 0 or stale, so the offset
                // is computed in a one-shot listener after the next layout instead.
                addOnLayoutChangeListener(BottomImageLayoutListener(bottomImageVisiblePortion))
            } else {
                // Example: for a laid-out height of 200px and a portion of 0.75, translationY is
                // 200 × 0.25 = 50px. This pushes the lowest quarter below its laid-out position.
                translationY = height * (1 - bottomImageVisiblePortion)
            }
        }
        setOuterBorder(data.border)

        setOverlayText(data.topOverlayText)
    }

    /**
     * Applies the bottom-image offset once the real height is known.
     */
    private class BottomImageLayoutListener(
        private val bottomImageVisiblePortion: Float,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val view = v ?: return
            val height = view.height.toFloat()
            view.translationY = height * (1 - bottomImageVisiblePortion)
            // Removing itself means the offset is computed only on the first layout after binding.
            // Later layout passes do not reapply it.
            view.removeOnLayoutChangeListener(this)
        }
    }

    interface Interaction {
        fun onBStoriesSnippetType1Clicked(actions: List<ActionItemData>?)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = super.onViewRecycled(holder)

    override fun releaseResources() = Unit

    override fun resetState() = Unit

    /**
     * The background container and the bottom-image container are always included. The background
     * image is added only when it is visible, so a video or Lottie background contributes no image
     * view.
     */
    override fun getSharedElementAndTransitionNameList(): List<Pair<View, String?>> {
        val transitionElements = mutableListOf<Pair<View, String?>>()
        transitionElements.add(
            Pair(
                binding.bgMediaContainer,
                binding.bgMediaContainer.transitionName
            )
        )
        transitionElements.add(
            Pair(
                binding.bottomImageContainer,
                binding.bottomImageContainer.transitionName
            )
        )
        binding.bgImage.takeIf { it.visibility == View.VISIBLE }?.let {
            transitionElements.add(
                Pair(
                    it,
                    it.transitionName
                )
            )
        }

        return transitionElements
    }

    override fun getSharedElementTransitionData(): SharedElementTransitionData {
        // Uses apply on the ImageData held inside data.bgMedia, so the aspect ratio is changed on
        // that stored object. The bottom image's aspect ratio wins when present; otherwise the
        // image keeps its own.
        val bgImageData = (data?.bgMedia?.mediaData as? ImageData)?.apply {
            aspectRatio = this@BStoriesSnippetType1VH.data?.bottomImage?.aspectRatio ?: aspectRatio
        }
        // The bottom image's current translationY is passed along, so the destination can
        // reproduce the partial overlap set up in setData.
        return SharedElementTransitionData(
            bgImageData,
            data?.bottomImage,
            binding.bottomImage.translationY,
            data?.bgColorHex,
            data?.bgColorHex,
            data?.cornerRadius
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    /**
     * Returns the type only when both the type and the mediaData are non-null. This matches
     * setBgMedia, which shows nothing when mediaData is missing.
     */
    fun getBgMediaType(): String? {
        return if(data?.bgMedia?.type != null && data?.bgMedia?.mediaData != null) data?.bgMedia?.type else null
    }

    fun getBgVideoPlayer(): PlayerView {
        return binding.bgPlayerView.getView().playerView
    }

    /**
     * The border colour is the first entry of border.colors, falling back to transparent when
     * border, colors or that entry is missing. The width is converted from dp, falling back to the
     * qd_margin_0_5 dimension. The radius falls back to 0.
     */
    fun setOuterBorder(border: Border?) {
        val borderColor =
            ColorUtils.resolveColor(context, border?.colors?.let { CommonUtils.safeGet(0, it) })
                ?: ResourceUtils.getColor(R.color.color_transparent)
        val borderWidth = border?.width?.let { ViewUtils.dpToPxInt(it) }
            ?: ResourceUtils.getDimensionPixelSize(R.dimen.qd_margin_0_5)

        // The fill is transparent, so only the border stroke is drawn over the root, and the card
        // content beneath it stays visible.
        ViewUtils.setBackgroundWithBorder(
            binding.root,
            ResourceUtils.getColor(R.color.color_transparent),
            ViewUtils.buildCornerRadii(
                CornerRadiusData(isRounded = true),
                border?.radius?.convertFloatToInteger().intOrZero().toFloat()
            ),
            borderColor,
            borderWidth,
            null,
            null
        )
    }
}
