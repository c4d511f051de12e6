/*
 * Renders a product card whose pieces are defined by a base class: it inflates one layout, hands
 * that layout's views to the base class through property overrides, and fills in the parts the
 * base class leaves to it. Those parts are the media area (an image or a video player), price
 * text, a top tag strip, a bottom category button and one of three call-to-action views. setData
 * calls the base setData first, so currentData already holds the new item when the CTA, tag and
 * bottom button are chosen. The videoLoaded flag links prepareViews and onMemoryPressureDetected:
 * memory pressure releases the video and clears the flag, and the next prepareViews then binds the
 * player again.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.MergedListeners
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.media3.ui.PlayerView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.UnboundedProductCardBinding
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.UnboundedTopTagBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.UnboundedButtonBinder
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.applyStateAnimation
import com.calvizo.calvizoCommonsKit.utils.extensions.applyCornerRadiusDp
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

import java.util.ArrayList

/**
 * Besides being a card, the view receives list results, which it forwards as notify-me clicks, and
 * memory-pressure callbacks. videoVM may be null; every use goes through a safe call, so a card
 * without a view model simply skips pausing, releasing and URL comparison.
 */
class ProductCardUnboundedV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ProductCardV2Listener? = null,
    var videoVM: VideoControlsViewModel? = null
) : BaseProductCardV2View<ProductCardUnboundedV2Data>(
    context, attrs, defStyleAttr, defStyleRes, interaction,
), ListResultListener, MemoryPressureListener {
    /**
     * Set to true when a video is bound in prepareViews and back to false on memory pressure;
     * together with the view model's URL it decides whether the player gets new data.
     */
    private var videoLoaded: Boolean = false
    /**
     * Assigned once in init from the view inflated there; every view property override reads
     * through it.
     */
    private val binding: UnboundedProductCardBinding

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so binding can bind
     * to that exact child. The view registers for memory pressure here, so each instance is
     * registered as soon as it is constructed.
     */
    init {
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.qd_layout_product_card_unbounded_v2, this, false)
        addView(inflatedView)
        binding = UnboundedProductCardBinding.bind(inflatedView)
        binding.run {
            // Clipping is turned off on the root so the children shifted by translationX below can
            // draw past its bounds and padding rather than being cut off.
            root.clipChildren = false
            root.clipToPadding = false
            stepper.bindStepperInteraction(MergedListeners(this@ProductCardUnboundedV2View, 8))
            topRightIcon.onInflated =
                ProductCardUnboundedV2ChildInitializer(this@ProductCardUnboundedV2View, 2)
            // The stepper, custom button and unavailability image all get the same 4dp shift to
            // the right, converted to pixels, so they stay lined up with one another.
            stepper.translationX = ViewUtils2.dpToPx(4).toFloat()
            customButtonCta.translationX = ViewUtils2.dpToPx(4).toFloat()
            unavailabilityStateImage.translationX = ViewUtils2.dpToPx(4).toFloat()
            MonitoringRegistry.memoryProvider.getPressureMonitoring()
                .addListener(this@ProductCardUnboundedV2View)
        }
    }

    /**
     * Reads the first media item (DEFAULT_INDEX) and returns a square image for the shared-element
     * transition. For an image item it copies the URL. For a video item it uses the thumbnail URL,
     * and returns null if the thumbnail or its URL is missing. Any other media type, or no items
     * at all, also gives null.
     */
    private fun getSharedElementTransitionTopImage(): ImageData? {
        val imageData = CommonUtils.getOrNull(DEFAULT_INDEX, currentData?.mediaContainer?.items)
            ?.mediaData
        var resultImageData: ImageData? = null
        when (imageData) {
            is ImageData -> {
                // A fresh ImageData is built with aspect ratio 1, carrying over only the URL and the
                // dimension interface, so any other styling on the source image is not used in the
                // transition.
                val topImage = ImageData(imageData.url, aspectRatio = 1f)
                topImage.imageDimensionInterface = imageData.imageDimensionInterface
                resultImageData = topImage
            }
            is NetworkVideoData -> {
                imageData.thumbnail?.url?.let {
                    val thumbnailImage = ImageData(it, aspectRatio = 1f)
                    thumbnailImage.imageDimensionInterface = imageData.thumbnail?.imageDimensionInterface
                    resultImageData = thumbnailImage
                }
            }
            else -> return resultImageData
        }
        return resultImageData
    }


    /**
     * The enter background is always the fixed indigo resource. The return background and corner
     * radius come from the current data, and the radius is passed as stored there, without the
     * dp-to-px conversion used in prepareViews.
     */
    override fun getSharedElementTransitionData(): SharedElementTransitionData {
        val imageData = getSharedElementTransitionTopImage()
        val backgroundColorHex = ResourceUtils.getString4(R.color.sushi_indigo_050)
        return SharedElementTransitionData(
            topImage = imageData,
            statusBarConfig = QdStatusBarConfig.DEFAULT,
            bgImageByteArray = productCardImageByteArray,
            enterBgColorHex = backgroundColorHex,
            returnBgColorHex = currentData?.bgColorHex,
            collapsedStateCornerRadius = currentData?.mediaContainer?.cornerRadius
        )
    }

    /**
     * Called from a posted runnable in setData so the 20dp radius is applied after the button has
     * been laid out.
     */
    private fun postBottomButtonCorners(bottomView: UnboundedBottomButtonLayout) {
        bottomView.applyCornerRadiusDp(20f, null)
    }

    /**
     * These overrides give the base class direct handles to views in this layout, so the base
     * class can bind name, brand, badges, rating, variants and the other shared fields without
     * knowing this layout.
     */
    override val productNameTv: CalvizoTextView
        get() = binding.tvName

    override val brandNameTv: CalvizoTextViewStub
        get() = binding.brandName

    /**
     * No PricingView exists in this layout; updatePricing below writes price and MRP into plain
     * text views instead.
     */
    override val pricingView: PricingView?
        get() = null

    /**
     * The top margin of price is nano only when both the card-level offer and pricingInfo are
     * null; otherwise it is femto. For example, pricingInfo present with no offers gives femto.
     */
    override fun updatePricing() {
        binding.run {
            price.setTextData(currentData?.pricingInfo?.price)
            mrp.setTextData(currentData?.pricingInfo?.mrp)

            ViewUtils2.updateMargins(
                price,
                marginTop = ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_nano)
                    .takeIf { currentData?.offer == null && currentData?.pricingInfo == null }
                    ?: ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto)
            )

            // return inside this inline let leaves updatePricing entirely, so priceOffer is set to
            // GONE only when pricingInfo has no offer.
            currentData?.pricingInfo?.offer?.let { offerData ->
                priceOffer.setData(ProductCardTextBinder(offerData, 14))
                return
            }
            priceOffer.visibility = View.GONE
        }
    }

    override val promoOfferTv: ZTextViewStub
        get() = binding.promoOfferTv

    override val flipperView: FlipperView
        get() = binding.offer

    override val horizontalPillVariantView: HorizontalMediaTextViewStub
        get() = binding.horizontalPillVariantView

    override val overlayBadgesView: OverlayBadgeView
        get() = binding.overlayView

    override val badgesBinding: BadgeLayoutBinding
        get() = binding.includeBadge

    override val ratingView: RatingBarSnippetType1VH
        get() = binding.ratingStartView

    override val productInfoTv: CalvizoTextViewStub
        get() = binding.productInfo

    override val primaryVariantTv: CalvizoTextViewStub
        get() = binding.tvVariant

    override val secondaryVariantView: VariantInfoViewStub
        get() = binding.secondaryVariantView

    /**
     * Two highlight badge slots, in this order; the base class receives exactly these two.
     */
    override val highlightBadgeViews: List<BadgeLayoutBinding>
        get() = listOf(
            binding.includeHighlightBadge1,
            binding.includeHighlightBadge2,
        )

    override val pricePerUnit: CalvizoTextViewStub
        get() = binding.pricePerUnit

    override val progressInfoViewStub: ProgressInfoViewStub
        get() = binding.viewStubProgressInfo

    /**
     * Both the media container and the whole card take part in the transition, each under its own
     * transitionName, which may be null.
     */
    override fun getSharedElementAndTransitionNameList(): List<Pair<View, String?>?> {
        return listOf(
            Pair<View, String?>(binding.mediaContainer, binding.mediaContainer.transitionName),
            Pair<View, String?>(binding.root, binding.root.transitionName)
        )
    }

    override val topRightSelectableIcon: CalvizoIconViewStub
        get() = binding.topRightIcon

    /**
     * The cast throws if the inflated view is not a ZPlayerViewContainer. Read this only after a
     * video item has been bound.
     */
    val videoPlayer: PlayerView
        get() = (binding.playerViewContainer.inflatedView as ZPlayerViewContainer).playerView

    override val unavailabilityStateImage: BShapeableImageViewStub
        get() = binding.unavailabilityStateImage

    /**
     * Sizes, fills and frames the media container from mediaContainer data. The corner radius is
     * converted from dp to px, and 0f is used when it is missing. The aspect ratio becomes a
     * ConstraintLayout ratio string, for example 1.5 gives "1.5:1" and a missing value gives
     * "1:1". The layout params are assigned back so the new ratio takes effect.
     */
    override fun prepareViews() {
        binding.run {
            val radius =
                currentData?.mediaContainer?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
                    ?: 0f
            mediaContainer.alpha = currentData?.mediaContainer?.alpha ?: 1f
            (mediaContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "${currentData?.mediaContainer?.aspectRatio ?: 1}:1"
                mediaContainer.layoutParams = this
            }
            // Only the first media item is shown. An image hides the player. A video hides the
            // image and shows the player. A missing item, or one of any other type, shows the
            // failed-image state.
            when (val mediaObject =
                CommonUtils.getOrNull(0, currentData?.mediaContainer?.items)?.mediaData) {
                is ImageData -> {
                    playerViewContainer.visibility = View.GONE
                    imageView.bindImageData(
                        imageData = mediaObject,
                        placeholderConfig = PlaceholderConfig(false),
                        cornerRadius = radius
                    )
                }
                is NetworkVideoData -> {
                    imageView.visibility = View.GONE
                    playerViewContainer.visibility = View.VISIBLE
                    val videoData = VideoAllControlsType1Data(mediaObject)
                    val url = videoVM?.data?.url
                    // The player is given new data when the view model's URL differs from this
                    // item's URL, or when videoLoaded is false (first bind or after memory
                    // pressure). If the URL is the same and videoLoaded is true, setData is
                    // skipped and the current playback keeps running.
                    if (url != mediaObject.url || !videoLoaded) {
                        videoLoaded = true
                        playerViewContainer.setData(
                            BStoriesSnippetType1ActionHandler(20, this@ProductCardUnboundedV2View, videoData)
                        )
                    }
                }
                else -> showImageLoadingFailed(this@ProductCardUnboundedV2View, imageView)
            }
            // The container's fill falls back to grey_050 when bgColorHex is missing or cannot be
            // resolved.
            val backgroundRoot = ColorUtils.resolveAnyColor(
                context,
                currentData?.mediaContainer?.bgColorHex,
                null,
                R.color.sushi_grey_050,
            )
            val outlineRoot = ViewUtils2.getCornerRadii(
                CornerRadiusData(isRounded = true),
                radius
            )
            // The outline color is always the black_05 fallback, because no color value is passed
            // in.
            val outlineColor =
                ColorUtils.resolveColorOrFallback(context, null, ResourceUtils.getColor2(R.color.black_05))
            // When a border width is given it is converted from dp to px; without one, the stroke
            // still draws at the pico spacing width.
            val imageWidth = currentData?.mediaContainer?.border?.width?.let { ViewUtils2.dpToPxInt(it) }
                ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            ViewUtils2.setGradientBackgroundWithBorderAndRadii(
                mediaContainer,
                backgroundRoot,
                outlineRoot,
                outlineColor,
                imageWidth,
                null,
                null
            )
            ViewUtils2.applyRoundedClip(0, radius, mediaContainer)
            // Padding matches the border width so content sits inside the stroke. Without a border
            // the padding is 0 while the stroke is still pico wide, so the stroke overlaps the
            // content edge.
            val strokeWidth = currentData?.mediaContainer?.border?.width?.let { ViewUtils2.dpToPxInt(it) } ?: 0
            mediaContainer.setPadding(
                strokeWidth,
                strokeWidth,
                strokeWidth,
                strokeWidth,
            )
        }
    }

    /**
     * Intentionally left empty: this card has no fields beyond those bound by the base class and
     * the methods here.
     */
    override fun bindExtraFields() {}

    /**
     * The inflation callback is assigned before setData, so it is already in place if setData
     * inflates the stub. Null data hides the view.
     */
    override fun updateNotifyMe(data: NotifyMeData?) {
        binding.run {
            if (data != null) {
                notifyMe.onInflated = ProductCardUnboundedV2ChildInitializer(this@ProductCardUnboundedV2View, 0)
                notifyMe.setData(
                    BStoriesSnippetType1ActionHandler(19, this@ProductCardUnboundedV2View, data)
                )
            } else {
                notifyMe.visibility = View.GONE
            }
        }
    }

    /**
     * Null data returns without touching the stepper, which setData has already hidden. The
     * guideline sits at 0.6 when count is null or 0 and moves to 0.4 for any other count; for
     * example, count 3 gives 0.4 and leaves more room for the expanded stepper.
     */
    override fun updateStepper(data: StepperData?) {
        binding.run {
            data ?: return
            stepper.setData(applyGroupActions(data, currentData?.groupInfo?.actions))
            stepperGuideline.setGuidelinePercent(
                if (data.count == null) 0.6f else if (data.count == 0) 0.6f else 0.4f
            )
        }
    }

    /**
     * After the base bind, all three CTA views are hidden and at most one is filled, chosen by the
     * type string. An unknown or null type leaves all three hidden.
     */
    override fun setData(data: ProductCardUnboundedV2Data?) {
        super.setData(data)
        binding.run {
            notifyMe.visibility = View.GONE
            stepper.visibility = View.GONE
            customButtonCta.visibility = View.GONE
            when (currentData?.ctaData?.type) {
                "notify_me" -> updateNotifyMe(
                    currentData?.ctaData?.notifyMeData
                )
                "custom" -> setCustomCtaUI(currentData?.ctaData?.customCtaData)
                "stepper" -> updateStepper(currentData?.ctaData?.stepperData)
            }
            // Reads the currentData property once into a local, so the tag and bottom-button
            // checks below all see the same object.
            val currentData = currentData
            val divider = binding.tagBg
            val topTag = binding.topTagStripTv

            if (currentData?.topTag != null) {
                // The tag color comes from tagColorData; if there is no context or the color
                // cannot be resolved, it falls back to transparent.
                val color = getContext()?.let { ctx ->
                    val colorData = currentData?.topTag?.tagColorData
                    val colorInt = ViewUtils2.getColorFromData(ctx, colorData)
                    colorInt ?: ResourceUtils.getColor2(R.color.color_transparent)
                } ?: ResourceUtils.getColor2(R.color.color_transparent)
                val context = getContext()
                val data = currentData?.topTag?.cornerRadius
                // A missing corner radius resolves to dimen_0, which gives square corners. The
                // spacing token names a dimen resource, read here in px.
                val radii = ViewUtils2.getDimension(resolveSpacingDimen(data, R.dimen.dimen_0), context)
                topTag.setData(
                    UnboundedTopTagBinder(this@ProductCardUnboundedV2View, color, radii, 1)
                )
                divider.visibility = View.VISIBLE
                // The divider uses the tag's color. The radius array has zeros in its first four
                // entries and the tag radius in its last four.
                ViewUtils2.setRoundedBackground(
                    divider,
                    color,
                    floatArrayOf(0f, 0f, 0f, 0f, radii, radii, radii, radii)
                )
            } else {
                topTag.visibility = View.GONE
                divider.visibility = View.GONE
            }

            // The bottom button receives the whole card data and a click listener. Its corners are
            // applied after layout via post, and it gets the alpha state animation. Without
            // categoryCta it is hidden.
            if (currentData?.categoryCta != null) {
                bottomView.setData(currentData)
                bottomView.setOnClickListener(ProductCardUnboundedV2ClickListener(this@ProductCardUnboundedV2View, 0))
                bottomView.post {
                    postBottomButtonCorners(bottomView = bottomView)
                }
                applyStateAnimation(bottomView, AnimationType.ALPHA_EFFECT)
            } else {
                bottomView.visibility = View.GONE
            }
        }
    }

    /**
     * The stroke color comes from borderColor with grey_300 as fallback, and the background comes
     * from bgColor with white as fallback. The radius is the mini spacing for StepperSize.SMALL
     * and size_8 for every other size, including null. If data is null, only the inflation
     * callback is set and nothing is bound.
     */
    private fun setCustomCtaUI(customCtaData: CustomCtaData?) {
        binding.run {
            val strokeColor =
                CalvizoUiHelpers.resolveColorResource(
                    R.color.sushi_grey_300,
                    ColorUtils,
                    context,
                    customCtaData?.data?.borderColor
                )
            val backgroundColor = ColorUtils.resolveColorOrFallback(
                context,
                customCtaData?.data?.bgColor,
                R.color.color_white.run { ResourceUtils.getColor2(this) }
            )
            val strokeRadius = if (customCtaData?.size == StepperSize.SMALL)
                ResourceUtils.getDimension3(R.dimen.sushi_spacing_mini)
            else
                ResourceUtils.getDimension3(R.dimen.size_8)
            customButtonCta.run {
                onInflated = ProductCardUnboundedV2ChildInitializer(this@ProductCardUnboundedV2View, 1)
                customCtaData?.data?.let { buttonData ->
                    setData(
                        UnboundedButtonBinder(
                            buttonData,
                            backgroundColor,
                            strokeRadius,
                            strokeColor,
                            this@ProductCardUnboundedV2View,
                            1
                        )
                    )
                }
            }
        }
    }

    /**
     * Same first item as prepareViews; the safe cast gives null for images, other types or an
     * empty list.
     */
    private fun getVideoData(): NetworkVideoData? {
        return CommonUtils.getOrNull(0, currentData?.mediaContainer?.items)?.mediaData as? NetworkVideoData
    }

    fun hasVideo(): Boolean = getVideoData() != null

    /**
     * The audio flag is an integer, and only 1 counts as having audio; null is treated as 0, so it
     * returns false.
     */
    fun hasVideoAudio(): Boolean {
        return (getVideoData()?.snippetVideoConfig?.hasAudio ?: 0) == 1
    }

    /**
     * Clearing videoLoaded makes the next prepareViews bind the player again, even when the URL is
     * unchanged, after the view model has been paused and released here.
     */
    override fun onMemoryPressureDetected(level: Int) {
        videoLoaded = false
        videoVM?.pausePlayback()
        videoVM?.release()
    }

    /**
     * Keeps only the ActionItemData entries from the result before passing it on; a null result is
     * passed on as null.
     */
    override fun onListResult(result: ArrayList<*>?) {
        interaction?.onTypeBaseProductCardV2NotifyMeClicked(currentData, result?.filterIsInstance<ActionItemData>())
    }

    companion object {
        /**
         * Index 0, the same first item that prepareViews and getVideoData read with a literal 0.
         */
        const val DEFAULT_INDEX = 0
    }
}
