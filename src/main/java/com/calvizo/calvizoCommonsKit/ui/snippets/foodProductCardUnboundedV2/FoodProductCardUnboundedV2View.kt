/*
 * A product card view that inflates its own layout and supplies the shared card base with the
 * views it fills, such as badges, name, variants, highlights, progress and promo text. It returns
 * null for per-unit price, pricing view, rating holder and top-right icon, and draws price, mrp
 * and star rating itself. setData runs the base binding first, then shows at most one
 * call-to-action chosen by type, plus the top tag, up to three bullet lines, the background
 * gradient, the side guidelines and the progress bar. prepareViews renders the first media item as
 * an image or a video. The videoStubBound flag decides when the video player is bound again, and
 * memory pressure resets that flag and releases the attached video model. Notify-me list results
 * come back through onListResult and are passed to the card interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.PlaceholderConfig
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.ProductInfoBinding
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.calvizoCommonsKit.models.QdStatusBarConfig
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewResourceExtensions
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * videoVM is a mutable property, so the caller can attach or replace the shared video model after
 * construction; prepareViews compares its url with the item's url.
 */
class FoodProductCardUnboundedV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ProductCardV2Listener? = null,
    var videoVM: VideoControlsViewModel? = null
) : BaseProductCardV2View<FoodProductCardUnboundedV2Data>(context, attrs, defStyleAttr, defStyleRes, interaction),
    ListResultListener, MemoryPressureListener {

    // Set once the player stub is bound; cleared on memory pressure so the video gets bound again
    private var videoStubBound = false

    /**
     * attachToParent is true, so the inflated layout becomes this view's child. The property must
     * stay declared above the init block, because Kotlin runs initializers and init blocks in
     * declaration order.
     */
    private val binding = ProductInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Clipping is turned off because the stepper and custom CTA are shifted 4dp to the right
     * below, and they would be cut at the card edge otherwise.
     */
    init {
        binding.root.clipChildren = false
        binding.root.clipToPadding = false
        binding.stepper.interaction = baseStepperInteraction
        binding.stepper.translationX = ViewUtils2.toPixels(4).toFloat()
        binding.customButtonCta.translationX = ViewUtils2.toPixels(4).toFloat()
        // Registering here is what lets onMemoryPressureDetected reach this card.
        MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(this)
    }

    /**
     * This card binds nothing beyond what the base and the overrides below already do.
     */
    override fun bindExtraFields() {}

    override fun prepareViews() {
        // The corner radius in the data is in dp and is turned into pixels here; a missing value
        // gives square corners.
        val cornerRadius = currentData?.mediaContainer?.cornerRadius?.let { ViewUtils2.toPixels(it).toFloat() } ?: 0f
        binding.mediaContainer.alpha = currentData?.mediaContainer?.alpha ?: 1f
        binding.mediaContainer.setLayoutParams((binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The ratio string is width:height, so aspectRatio 1.5 gives "1.5:1" (wider than
            // tall), and a missing ratio gives "1:1".
            dimensionRatio = "${currentData?.mediaContainer?.aspectRatio ?: 1}:1"
        })
        // Only the first media item is used. getItemSafely yields null for an empty or missing
        // list, which falls into the else branch and shows the failed-image state.
        when(val mediaData = CommonUtils.getItemSafely(0, currentData?.mediaContainer?.items)?.mediaData) {
            is ImageData -> {
                binding.playerViewContainer.visibility = View.GONE
                binding.imageView.bindImageData(
                    mediaData,
                    null,
                    null,
                    null,
                    PlaceholderConfig(false),
                    cornerRadius
                )
            }
            is NetworkVideoData -> {
                binding.imageView.visibility = View.GONE
                binding.playerViewContainer.visibility = View.VISIBLE
                val videoData = VideoAllControlsType1Data(mediaData)

                val url = videoVM?.data?.url
                // The player is bound again when the model holds a different url or the flag is
                // false (never bound, or reset by memory pressure). A recycled card with the same
                // url and the flag still set skips rebinding, so playback is not restarted.
                val addNewStub = url != mediaData.url || !videoStubBound
                if(addNewStub) {
                    videoStubBound = true
                    binding.playerViewContainer.setData { this.setData(videoData) }
                }
            }
            else -> {
                showImageLoadingFailed(this, binding.imageView)
            }
        }

        // A missing or unresolvable hex falls back to the light grey resource.
        val bgColor = ColorUtils.resolveAnyColor(
            context,
            currentData?.mediaContainer?.bgColorHex,
            null,
            R.color.sushi_grey_050
        )

        // Only the two top corners get the radius, so the media area meets the card body below
        // with a square edge.
        val cornerRadii = ViewUtils2.getCornerRadii(
            CornerRadiusData(
                isTopLeft = true,
                isTopRight = true
            ),
            cornerRadius
        )

        ViewUtils2.setGradientBackgroundWithBorderAndRadii(
            binding.mediaContainer,
            bgColor,
            cornerRadii,
            ColorUtils.resolveColorOrFallback(
                context,
                null,
                ResourceUtils.getColor2(R.color.black_05)
            ),
            currentData?.mediaContainer?.border?.width?.let { ViewUtils2.floatToPixels(it) }
                ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto),
            null,
            null
        )
        val mediaCornerRadius = currentData?.mediaContainer?.cornerRadius
        // With an explicit radius the container is clipped to it; without one the shared style
        // helper decides from the media container data.
        if (mediaCornerRadius != null) {
            ViewUtils2.setRoundedCorners(
                0,
                ViewUtils2.toPixels(mediaCornerRadius),
                binding.mediaContainer
            )
        } else {
            ViewStyleUtils.applyCornerRadius(binding.mediaContainer, currentData?.mediaContainer)
        }

        // Padding equals the border width, so the media sits inside the border instead of drawing
        // over it. For example, a width of 1.5 goes through floatToPixels and toInt then drops the
        // fraction.
        val imagePadding = currentData?.mediaContainer?.border?.width?.let { ViewUtils2.floatToPixels(it).toInt() } ?: 0
        binding.mediaContainer.apply {
            setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    override val badgesBinding: BadgeLayoutBinding
        get() = binding.includeBadge

    override val brandNameTv: CalvizoTextViewStub
        get() = binding.brandName

    override val flipperView: FlipperView?
        get() {
            // The already inflated view is returned when there is one, and the stub's getView is
            // used otherwise.
            return binding.flipperStub.inflatedView ?: binding.flipperStub.getView()
        }

    override val highlightsView: HorizontalMediaTextView
        get() = binding.highlightsView

    override val horizontalPillVariantView: HorizontalMediaTextViewStub
        get() = binding.horizontalPillVariantView

    override val overlayBadgesView: OverlayBadgeView
        get() = binding.overlayView

    /**
     * This layout has no separate per-unit price, pricing or rating holder views; price, mrp and
     * stars are handled in updatePricing and updateRating.
     */
    override val pricePerUnit: CalvizoTextViewStub?
        get() = null

    override val pricingView: PricingView?
        get() = null

    override val primaryVariantTv: CalvizoTextViewStub
        get() = binding.tvVariant

    override val productInfoTv: CalvizoTextViewStub
        get() = binding.productInfo

    override val productNameTv: CalvizoTextView
        get() = binding.tvName

    override val progressInfoViewStub: ProgressInfoViewStub
        get() = binding.viewStubProgressInfo

    override val promoOfferTv: ZTextViewStub
        get() = binding.promoOfferTv

    override val ratingView: RatingBarSnippetType1VH?
        get() = null

    override val secondaryVariantView: VariantInfoViewStub
        get() = binding.secondaryVariantView

    override fun getSharedElementAndTransitionNameList(): List<Pair<View, String?>?> {
        // The media container and the root are both offered as shared elements; each pair carries
        // the view's current transitionName, which may be null.
        return listOf(
            Pair<View, String?>(binding.mediaContainer, binding.mediaContainer.transitionName),
            Pair<View, String?>(binding.root, binding.root.transitionName)
        )
    }

    override fun getSharedElementTransitionData(): SharedElementTransitionData {
        val topLeftImageData = getSharedElementTransitionTopImage()
        return SharedElementTransitionData(
            topImage = topLeftImageData,
            enterBgColorHex = ResourceUtils.getString4(R.color.sushi_indigo_050),
            returnBgColorHex = currentData?.bgColorHex
                ?: (currentData?.bgGradientColorData?.let { "#00000000" }),
            collapsedStateCornerRadius = currentData?.mediaContainer?.cornerRadius,
            statusBarConfig = QdStatusBarConfig.DEFAULT,
            bgImageByteArray = productCardImageByteArray,
        )
    }

    /**
     * The shared top image is always square (aspectRatio 1). For an image item it copies the url
     * and dimension interface. For a video it uses the thumbnail, and the early return gives null
     * when the thumbnail url is missing. Other media give null as well.
     */
    private fun getSharedElementTransitionTopImage(): ImageData? {
        val mediaData = CommonUtils.getItemSafely(0, currentData?.mediaContainer?.items)
        return if (mediaData?.mediaData is ImageData) {
            val imageData = mediaData.mediaData
            ImageData(
                url = imageData.url,
                aspectRatio = 1.0f
            ).apply {
                imageDimensionInterface = imageData.imageDimensionInterface
            }
        } else if(mediaData?.mediaData is NetworkVideoData) {
            val networkVideoData = mediaData.mediaData
            ImageData(
                url = networkVideoData.thumbnail?.url ?: return null,
                aspectRatio = 1.0f
            ).apply {
                imageDimensionInterface = networkVideoData.thumbnail?.imageDimensionInterface
            }
        } else null
    }

    override val topRightSelectableIcon: CalvizoIconViewStub?
        get() = null

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(viewHolder)
        // The layout request is posted, so it runs later on the UI thread instead of during the
        // recycle callback, and only for data that asks for it.
        if(currentData?.shouldRequestLayoutChangesOnRecycle == true) {
            post {
                requestLayout()
            }
        }
    }

    override fun onListResult(item: java.util.ArrayList<*>?) {
        // Entries that are not ActionItemData are dropped, and a null list is passed on as null.
        interaction?.onTypeBaseProductCardV2NotifyMeClicked(currentData, item?.filterIsInstance<ActionItemData>())
    }

    // Function to get the NetworkVideoData from currentData if it's available
    private fun getVideoData(): NetworkVideoData? {
        val mediaData = CommonUtils.getItemSafely(0, currentData?.mediaContainer?.items)
        return if (mediaData?.mediaData is NetworkVideoData) {
            mediaData.mediaData
        } else {
            null
        }
    }

    // Function to check if the media items contain a video
    fun hasVideo(): Boolean {
        return getVideoData() != null
    }

    // Function to check if the video has audio
    fun hasAudio(): Boolean {
        // Audio counts as present only when the first item is a video whose config has hasAudio
        // exactly 1; any other value or a missing config gives false.
        val videoData = getVideoData() ?: return false
        val videoConfig = videoData.snippetVideoConfig ?: return false
        return videoConfig.hasAudio == 1
    }

    // Function to get the video player instance
    fun getVideoPlayer(): PlayerView {
        val container = binding.playerViewContainer.getView()
        return container.playerView
    }

    override fun updateHighlights() {
        // The ETA-adjusted container is written back into currentData before the base renders
        // highlights, so the base works from the adjusted list.
        currentData?.highlights = CartUtils.applyEtaToContainer(
            currentData?.highlights,
            currentData?.metaData?.merchantType,
            currentData?.metaData?.merchantId,
            currentData?.productId
        )
        super.updateHighlights()
    }

    override fun updatePricing() {
        with(binding) {
            price.setTextData(currentData?.pricingInfo?.price)
            mrp.setTextData(currentData?.pricingInfo?.mrp)
            // The price gets the larger nano top margin only when both offer and pricing info are
            // absent, and the femto margin otherwise.
            ViewUtils2.updateMargins(
                price,
                marginTop = if(currentData?.offer == null && currentData?.pricingInfo == null) {
                    ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_nano)
                } else ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto)
            )
        }
    }

    override fun updateRating() {
        // Only BarRatingData is drawn; any other rating type, or none, hides the star view.
        val barRatingData = currentData?.ratingSnippetItemData?.ratingData as? BarRatingData
        with(binding) {
            if (barRatingData != null) {
                ratingStarView.visibility = View.VISIBLE
                ratingStarView.setData { (this as BProductRating3D).setRatingData(barRatingData) }
            } else ratingStarView.visibility = View.GONE
        }
    }

    override fun setData(data: FoodProductCardUnboundedV2Data?) {
        super.setData(data)
        with(binding) {
            // All three CTA views are hidden first, so a reused card never keeps the previous
            // item's CTA. At most one is then set up by type, and an unknown or null type leaves
            // all three hidden.
            notifyMe.visibility = View.GONE
            stepper.visibility = View.GONE
            customButtonCta.visibility = View.GONE
            when (currentData?.ctaData?.type) {
                "stepper" -> {
                    updateStepper(currentData?.ctaData?.stepperData)
                }

                "notify_me" -> {
                    updateNotifyMe(currentData?.ctaData?.notifyMeData)
                }

                "custom" -> {
                    setCustomCtaUI(currentData?.ctaData?.customCtaData)
                }

                else -> {}
            }
            if (currentData?.topTag != null) {
                // Any missing or unresolvable tag color falls back to transparent.
                val tagColor = context?.let {
                    ViewUtils2.resolveColorOrDefault(it, currentData?.topTag?.tagColorData)
                        ?: ResourceUtils.getColor2(R.color.color_transparent)
                } ?: ResourceUtils.getColor2(R.color.color_transparent)

                // The corner radius is resolved as a spacing dimension token, defaulting to
                // dimen_0, and then converted to pixels.
                val cornerRadii = ViewUtils2.getDimensionPx(
                    ViewResourceExtensions.resolveSpacingDimen(
                        currentData?.topTag?.cornerRadius,
                        R.dimen.dimen_0
                    ),
                    context
                ).toFloat()
                topTagStripTv.setData {
                    val tagView = this
                    // The two radius arrays are complementary: the strip takes the radius in the
                    // first four entries and tagBg in the last four, so the two views share one
                    // rounded outline.
                    ViewUtils2.setBackgroundWithRadii(
                        tagView,
                        tagColor,
                        floatArrayOf(
                            cornerRadii,
                            cornerRadii,
                            cornerRadii,
                            cornerRadii,
                            0F,
                            0F,
                            0F,
                            0F
                        )
                    )
                }
                tagBg.visibility = View.VISIBLE
                ViewUtils2.setBackgroundWithRadii(
                    tagBg,
                    tagColor,
                    floatArrayOf(
                        0F,
                        0F,
                        0F,
                        0F,
                        cornerRadii,
                        cornerRadii,
                        cornerRadii,
                        cornerRadii
                    )
                )
            } else {
                // Without a tag, both the strip and its background are hidden.
                topTagStripTv.visibility = View.GONE
                tagBg.visibility = View.GONE
            }
            // All three bullet views are hidden before filling. take(3) drops any extra
            // descriptions; for example, five descriptions fill bulletOne, bulletTwo and the stub,
            // and one description fills only bulletOne.
            bulletOne.visibility = View.GONE
            bulletTwo.visibility = View.GONE
            bulletStub.visibility = View.GONE

            currentData?.let {
                it.descriptions?.take(3)?.forEachIndexed { index, bulletItem ->
                    when (index) {
                        0 -> bulletOne.setData(bulletItem)
                        1 -> bulletTwo.setData(bulletItem)
                        2 -> bulletStub.setData { setData(bulletItem) }
                    }
                }
            }

            val bgGradientColorData = currentData?.bgGradientColorData
            if(bgGradientColorData != null) {
                // The gradient runs top to bottom and is shown only when gradient data exists.
                bgGradient.visibility = View.VISIBLE
                bgGradient.background = bgGradientColorData.getLinearGradientColorDrawable(
                    context = context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else bgGradient.visibility = View.GONE

            // sideSpacing is in dp and is applied equally as start and end insets; null means no
            // inset.
            val startEnd = currentData?.sideSpacing?.let { ViewUtils2.toPixels(it) } ?: 0

            startGuideline.setGuidelineBegin(startEnd)
            endGuideline.setGuidelineEnd(startEnd)

            val labeledProgressData = currentData?.labeledProgressData
            if (labeledProgressData != null) {
                progressStub.visibility = View.VISIBLE
                // The progress stub is only filled when labeled progress data exists; otherwise it
                // is hidden.
                progressStub.setData { this.setData(labeledProgressData) }
            } else progressStub.visibility = View.GONE
        }
    }

    override fun updateNotifyMe(notifyMeData: NotifyMeData?) {
        with(binding) {
            if (notifyMeData != null) {
                // The card requests layout once the stub inflates, so it measures again with the
                // new child.
                notifyMe.onInflated = { requestLayout() }
                notifyMe.setData {
                    // Setting this card as the interaction is what routes the selection list back
                    // into onListResult.
                    interaction = this@FoodProductCardUnboundedV2View
                    updateProductData(this@FoodProductCardUnboundedV2View.currentData?.productId, notifyMeData)
                }
            } else {
                notifyMe.visibility = View.GONE
            }
        }
    }

    override fun updateStepper(stepperData: StepperData?) {
        // Null data returns early, leaving the stepper hidden as setData left it.
        val finalData = stepperData ?: return

        // Group actions from the item's group info are merged into the stepper data before
        // binding.
        binding.stepper.setData(applyGroupActions(finalData, currentData?.groupInfo?.actions))

        // A nonzero count moves the guideline to 40% width to make room for the expanded stepper.
        // For example, count 2 gives 0.4, while count 0 or null gives 0.55.
        val guideLinePercent = if(finalData.count != null && finalData.count != 0) 0.4f else 0.55f
        binding.stepperGuideline.setGuidelinePercent(guideLinePercent)
    }

    private fun setCustomCtaUI(customCtaData: CustomCtaData?) {
        // Small CTAs get the mini spacing radius, and every other size gets size_8.
        val cornerRadius = if(customCtaData?.size == StepperSize.SMALL) {
            ResourceUtils.getDimension3(R.dimen.sushi_spacing_mini)
        } else {
            ResourceUtils.getDimension3(R.dimen.size_8)
        }
        // The border tint falls back to grey 300 and the fill falls back to white when the data
        // has no color.
        val tintColor = CalvizoUiHelpers.resolveColorResource(
            R.color.sushi_grey_300,
            ColorUtils,
            context,
            customCtaData?.data?.borderColor
        )
        val bgColor = ColorUtils.resolveColorOrFallback(
            context,
            customCtaData?.data?.bgColor,
            ResourceUtils.getColor2(R.color.color_white)
        )
        with(binding) {
            customButtonCta.onInflated = { requestLayout() }
            // Without button data nothing is bound, so the custom CTA stays hidden as setData left
            // it.
            customCtaData?.data?.let { buttonData ->
                customButtonCta.setData {
                    val button = this
                    ViewUtils2.setGradientBackgroundWithBorderAndRadii(
                        button,
                        bgColor,
                        FloatArray(8) { cornerRadius },
                        tintColor,
                        ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto),
                        null,
                        null
                    )
                    button.setData(buttonData)
                }
            }
        }
    }

    /**
     * The level is not used: any pressure clears the flag, so the next prepareViews binds the
     * player again, then pauses and releases the attached video model.
     */
    override fun onMemoryPressureDetected(level: Int) {
        videoStubBound = false
        videoVM?.pause()
        videoVM?.release()
    }
}
