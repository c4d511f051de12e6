/*
 * Binds a product payload onto an inflated aspiration-card layout. setData is the entry point: it
 * stores the payload in the public data field, then draws the rounded border, the background image
 * or video, the name, variant, offer tag, prices and rating, the sold-out or stepper state, and
 * finally the price/MRP constraints. Stepper events and clicks go to the optional interaction
 * handler. The video path shares videoPrepared and videoVM: setBgMedia sets the flag when it first
 * prepares the player, while image media and memory pressure clear it so the next video bind
 * prepares again. onOffsetChanged tilts the compact-style lottie image by a scroll offset.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.media3.ui.PlayerView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutAspirationCardBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView.Companion.bindImage
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.ImageTextSnippetDataTypeAspirationCard.ProductStyle
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.FloatFlagListener
import com.calvizo.calvizoCommonsKit.utils.extensions.bindRatingSnippet
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBookmarkIcon
import com.calvizo.calvizoCommonsKit.utils.extensions.hideClippedChipsOnLayout
import com.calvizo.calvizoCommonsKit.utils.extensions.isSoldOut
import com.calvizo.calvizoCommonsKit.utils.extensions.setupBadges
import com.calvizo.calvizoCommonsKit.utils.extensions.updateMaxWidth
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.clipToRoundedOutline
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingIfNotNull
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

/**
 * interactionHandler receives the product events, and videoVM drives the background video. When
 * videoVM is null, the corner-radius, pause and release calls are skipped. The stored URL then
 * reads as null, so after the first preparation any non-null video URL triggers a refresh.
 */
class ImageTextSnippetTypeAspirationCard @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interactionHandler: ProductCardInteractionListener? = null,
    var videoVM: VideoControlsViewModel? = null
) : CardView(ctx, attrs, defStyle), ProductCardView<ImageTextSnippetDataTypeAspirationCard>, FloatFlagListener,
    MemoryPressureListener {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card; the
     * binding is public and also backs getBgVideoPlayer.
     */
    val binding = QdLayoutAspirationCardBinding.inflate(LayoutInflater.from(ctx), this, true)
    /**
     * Null until the first non-null setData. The stepper listener and helper methods read it when
     * they run, so they always see the latest payload.
     */
    @JvmField var data: ImageTextSnippetDataTypeAspirationCard? = null
    private val defaultSoldOutImageSize: Int by lazy {
        0
    }

    // Set once the background video has been prepared; prevents the player from being initialised again
    var videoPrepared: Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Children may draw past the card's bounds and padding here; rounded clipping is applied
        // later in setData, once the corner radius is known.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        binding.image.aspectRatio = 0.75f
        cardElevation = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
        setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
        // The top-right icon container and the card itself get separate CardClickListener
        // instances, distinguished by the second argument, 0 and 1.
        binding.topRightIconLayout.container.setOnClickListener(CardClickListener(this, 0))
        setOnClickListener(CardClickListener(this, 1))
        // Registers this card so that onMemoryPressureDetected can stop and release the background
        // video.
        MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(this)
        // Set up once here; onLayout supplies the chip group's maximum width on every layout pass.
        binding.tagChipGroup.hideClippedChipsOnLayout()
        // The handler and data are read at event time, so a rebind needs no new listener.
        binding.stepper.bindStepperInteraction(object : StepperItemsListener {
            override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
                interactionHandler?.onTypeBaseProductCardProductAdded(data, actions)
            }

            override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
                interactionHandler?.onTypeBaseProductCardProductRemoved(data, actions)
            }

            // The stepper could not add more: reported as an add on a disabled product.
            override fun onActionItemsChanged(actions: List<ActionItemData>) {
                interactionHandler?.onTypeBaseProductCardDisabledProductAdded(data)
            }
        })
    }

    /**
     * Chooses by the runtime type of bgMedia.mediaData. Any other type, including null, changes no
     * view, so the views keep whatever the previous bind left. The corner radius goes to both the
     * image and the video model.
     */
    private fun setBgMedia(cornerRadius: Float) {
        val bgMedia = data?.bgMedia
        val mediaData = bgMedia?.mediaData
        val binding = binding

        when (mediaData) {
            is ImageData -> {
                // Clearing the flag means that if this recycled card later receives a video, the
                // player is prepared from scratch rather than only compared by URL.
                videoPrepared = false

                binding.bgPlayerViewContainer.visibility = View.GONE
                binding.bgVideoOverlay.visibility = View.GONE
                binding.image.bindImageData(
                    imageData = mediaData,
                    cornerRadius = cornerRadius
                )
            }

            is NetworkVideoData -> {
                binding.image.visibility = View.GONE
                binding.bgPlayerViewContainer.visibility = View.VISIBLE

                videoVM?.updateCornerRadius(cornerRadius)

                // Wraps the network video in the controls data that the player container consumes.
                val videoData = VideoAllControlsType1Data(mediaData)

                // The player is prepared only once; afterwards it is refreshed only when the video URL changes
                if (!videoPrepared) {
                    // Inside the block the receiver is the player container, and the flag is set
                    // only when the block actually runs.
                    binding.bgPlayerViewContainer.setData { val playerContainer = this
                        videoPrepared = true
                        playerContainer.setData(videoData)
                    }
                } else {
                    // The URL held by the video model is compared with the new one. A recycled
                    // card bound to a different video gets fresh data, while the same URL leaves
                    // the running player untouched.
                    val videoUrl = videoVM?.data?.url
                    if (videoUrl != mediaData.url) {
                        binding.bgPlayerViewContainer.setData { val playerContainer = this
                            playerContainer.setData(videoData)
                        }
                    }
                }

                binding.bgVideoOverlay.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Compact style binds displayProductImage to the lottie view with repeatCount -1 and starts
     * playback; every other style, including null, hides it. The rotation is reset in both cases
     * so a tilt from an earlier onOffsetChanged does not carry into a new bind.
     */
    private fun setDisplayProductImage(productStyle: ProductStyle?) {
        val binding = binding

        if (productStyle == ProductStyle.COMPACT) {
            binding.lottieImageView.bindImage(
                data?.displayProductImage,
                repeatCount = -1
            )
            binding.lottieImageView.playAnimation()
        } else {
            binding.lottieImageView.visibility = View.GONE
        }
        binding.lottieImageView.rotation = 0f
    }

    /**
     * Compact cards get the flat offer background; any other style, including null, gets the
     * standard one.
     */
    private fun setOfferTagBackground(productStyle: ProductStyle?) {
        binding.tvOfferTag.background = if (productStyle == ProductStyle.COMPACT) {
            ResourceUtils.context.getDrawable(R.drawable.bg_product_card_offer_flat)
        } else {
            ResourceUtils.context.getDrawable(R.drawable.bg_product_card_offer)
        }
    }

    /**
     * Merges the payload's group actions into its stepper data before handing the result to the
     * stepper. setData calls this only for products that are not sold out.
     */
    override fun bindProductData(payload: ImageTextSnippetDataTypeAspirationCard) {
        val modifiedStepperData = applyGroupActions(payload.stepperData, payload.groupActions)
        binding.stepper.setData(modifiedStepperData)
    }

    override fun releaseResources() {
        // do nothing here
    }

    /**
     * Only compact cards tilt. The angle shrinks linearly from 30 degrees at offset 0 to 0 at
     * offset 1, and the sign follows the shadow side. For example, offset 0.4 with shadowOnLeft
     * true gives 30 × 0.6 = 18, so the rotation is -18.
     */
    override fun onOffsetChanged(percentOffset: Float, shadowOnLeft: Boolean) {
        if (data?.productCardStyle != ProductStyle.COMPACT) return
        val multiplier = if (shadowOnLeft) -1 else 1
        val angle = 30f * (1 - percentOffset)
        binding.lottieImageView.rotation = ((multiplier * angle))
    }

    /**
     * Returns the background media type only when both the type and the media data are present;
     * otherwise it returns null.
     */
    fun getBgMediaType(): String? {
        if (this.data?.bgMedia?.type != null && this.data?.bgMedia?.mediaData != null) {
            return this.data?.bgMedia?.type
        }
        return null
    }

    /**
     * Exposes the media3 PlayerView held inside the background player container.
     */
    fun getBgVideoPlayer(): PlayerView {
        return binding.bgPlayerViewContainer.getView().playerView
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The chip group's limit is the card's measured width minus the loose spacing, recomputed
        // after every layout.
        val maxWidth = measuredWidth - ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

        binding.tagChipGroup.updateMaxWidth(maxWidth)
    }

    /**
     * Pauses and then releases the player, and clears the flag so the next video bind in
     * setBgMedia prepares the player again.
     */
    override fun onMemoryPressureDetected(level: Int) {
        videoPrepared = false
        videoVM?.pausePlayback()
        videoVM?.release()
    }

    override fun resetState() {
        // do nothing here
    }

    override fun setData(data: ImageTextSnippetDataTypeAspirationCard?) {
        // A null payload is ignored, and the card keeps showing the previous binding.
        if (data == null) return

        this.data = data
        val isCompact = data.productCardStyle == ProductStyle.COMPACT
        // A payload radius is taken in dp and converted, so 12 dp becomes 24 px on a 2.0-density
        // screen; without one, the dimen_20 pixel offset is used. The same value drives the
        // border, the outline clip and the background media.
        val cornerRadiusDp = data.cornerRadius?.let { dpToPx(it) }
            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20)
        val cornerRadius = cornerRadiusDp.toFloat()

        // The stroke uses the first border color when it resolves. Otherwise compact cards get a
        // transparent stroke and other styles get grey_200.
        val strokeColor = ColorUtils.resolveColor(
            context,
            data.border?.colors?.let { CommonUtils.getOrNull(0, it) }
        ) ?: ResourceUtils.getColor(
            if (data.productCardStyle == ProductStyle.COMPACT) R.color.color_transparent else R.color.sushi_grey_200
        )
        // The border width is given in dp when present, falling back to the qd_margin_0_5
        // dimension.
        val strokeWidth = data.border?.width?.let { dpToPx(it) }
            ?: getDimenPx(R.dimen.qd_margin_0_5, context)
        // The fill is transparent, so only the stroke shows. The eight values are the x and y
        // radii of the four corners, all equal.
        ViewUtils2.setRoundedRectBackground(
            binding.bgBorderView,
            ResourceUtils.getColor(R.color.color_transparent),
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ),
            strokeColor,
            strokeWidth,
            null,
            null
        )
        // Clips the card to the same radius so its content matches the drawn border.
        clipToRoundedOutline(0, cornerRadius, this)
        setBgMedia(cornerRadius)

        binding.tvName.bindTextDataWithDefaults(
            ZTextData.create(32, data.displayName, defaultTextColor = R.color.sushi_white)
        )

        // The bookmark icon is bound only when icon data exists; otherwise the icon keeps its
        // earlier state.
        data.topRightSelectableIconData?.let { iconData ->
            binding.topRightIconLayout.topRightIcon.bindBookmarkIcon(
                iconData,
                binding.topRightIconLayout.animationView
            )
        }

        binding.tvVariant.setZTextData(
            ZTextData.create(21, data.variant?.textVariantData, defaultTextColor = R.color.sushi_white)
        )

        val offerTagData = data.offerTagData
        if (offerTagData != null) {
            // Offer-tag padding comes from offerTagSpacing, using offset for both sides; the
            // helper's name indicates that null parts leave that side unchanged.
            binding.tvOfferTag.visibility = View.VISIBLE
            binding.tvOfferTag.setPaddingIfNotNull(
                data.offerTagSpacing?.offset,
                data.offerTagSpacing?.top,
                data.offerTagSpacing?.offset,
                data.offerTagSpacing?.bottom
            )

            binding.tvOfferTag.bindTextDataWithDefaults(
                ZTextData.create(43, offerTagData.tagText, defaultTextColor = R.color.sushi_white)
            )
            // The tag extension appears only on compact cards.
            binding.offerTagExtension.visibility = if (isCompact) View.VISIBLE else View.GONE

            setOfferTagBackground(data.productCardStyle)
        } else {
            // Without an offer tag, fixed resource padding is applied. Compact cards then use
            // INVISIBLE, which keeps the tag's space in the layout, whereas other styles collapse
            // it with GONE.
            binding.tvOfferTag.setPaddingRes(
                R.dimen.qd_margin_18,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_mini
            )

            binding.tvOfferTag.visibility = if (isCompact) View.INVISIBLE else View.GONE
            binding.offerTagExtension.visibility = if (isCompact) View.INVISIBLE else View.GONE
        }

        binding.price.apply {
            visibility = View.VISIBLE
            bindTextDataWithDefaults(
                ZTextData.create(12, data.normalPriceData, defaultTextColor = R.color.sushi_black)
            )
        }

        val mrpData = data.mrpData

        // The MRP is only shown when it differs from the selling price
        if (mrpData != null) {
            // Text equality decides visibility, so an MRP of "99" against a price of "99" hides
            // the MRP view.
            if (data.mrpData?.text != data.normalPriceData?.text) {
                binding.mrp.apply {
                    // A blank MRP hides the view.
                    val mrpText = data.mrpData?.text?.takeIf { !it.isBlank() }
                    if (mrpText != null) {
                        visibility = View.VISIBLE
                        // The strikethrough spans the whole MRP text, and the text color falls
                        // back to white when the payload color does not resolve.
                        val spannable = SpannableString(data.mrpData?.text).apply {
                            setSpan(StrikethroughSpan(), 0, mrpText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        setTextColor(
                            getColorFromData(context, data.mrpData?.color)
                                ?: ResourceUtils.getColor(R.color.sushi_white)
                        )
                        setTextViewType(12)
                        text = spannable
                    } else {
                        visibility = View.GONE
                    }
                }
            } else {
                binding.mrp.visibility = View.GONE
            }
        } else {
            binding.mrp.visibility = View.GONE
        }

        // Only a BarRatingData value counts as a rating. Without one, a defaultRatingVisibility of
        // "invisible" gives the name four lines and base end margin, like a rated card; any other
        // setting, including a missing uiConfig, gives three lines and macro margin.
        val ratingData = data.rating?.ratingData as? BarRatingData
        val definedRatingValue = ratingData?.value

        if (definedRatingValue == null) {
            if (data.uiConfig?.defaultRatingVisibility != "invisible") {
                binding.tvNameFixHeight.setLines(3)

                binding.tvNameFixHeight.setMarginsRes(
                    end = R.dimen.sushi_spacing_macro
                )
            } else {
                binding.tvNameFixHeight.setLines(4)
                binding.tvNameFixHeight.setMarginsRes(
                    end = R.dimen.sushi_spacing_base
                )
            }
        } else {
            binding.tvNameFixHeight.setLines(4)

            binding.tvNameFixHeight.setMarginsRes(
                end = R.dimen.sushi_spacing_base
            )
        }

        // Binds the rating star views
        data.bindRatingSnippet(
            binding.ratingStarView,
            binding.ratingStarViewFixedHeight
        )

        val chipGroup = binding.tagChipGroup
        val soldOutView = binding.ivSoldOut
        val stepperView = binding.stepper

        // Sold-out cards keep the stepper's space (INVISIBLE) but make it unclickable and drop the
        // chip group. The sold-out image is sized from defaultSoldOutImageSize, scaled by 1.5
        // divided by visibleCards when that is set.
        if (data.productState?.isSoldOut() == true) {
            stepperView.visibility = View.INVISIBLE
            stepperView.isClickable = false
            soldOutView.visibility = View.VISIBLE
            val soldOutSize = data.visibleCards?.let {
                (1.5f / it.toFloat() * defaultSoldOutImageSize).toInt()
            } ?: defaultSoldOutImageSize
            soldOutView.setViewSize(soldOutSize, soldOutSize)
            chipGroup.visibility = View.GONE
        } else {
            // In-stock cards show and enable the stepper, refresh its data through
            // bindProductData, and restore the image to full opacity.
            soldOutView.visibility = View.GONE
            stepperView.visibility = View.VISIBLE
            bindProductData(data)
            stepperView.isClickable = true
            binding.image.alpha = 1.0f

            binding.price.apply {
                visibility = View.VISIBLE
                bindTextDataWithDefaults(
                    ZTextData.create(12, data.normalPriceData, defaultTextColor = R.color.sushi_black)
                )
            }

            val badgeData = data.badgeContainer
            val merchantType = data.merchantType
            val merchantId = data.merchantId
            val productId = data.productId
            // Badges receive the merchant and product identifiers; visibility defaults to
            // "visible" when uiConfig does not set it.
            chipGroup.setupBadges(
                badgeData,
                merchantType,
                merchantId,
                productId,
                data.uiConfig?.defaultBadgeVisibility ?: "visible"
            )
        }

        setDisplayProductImage(data.productCardStyle)

        // A value of -1 clears a ConstraintLayout constraint. Each branch clears the constraints
        // the other branch sets, so a recycled card can switch orientation. In vertical mode the
        // price sits above the MRP, with the MRP start-aligned to the price.
        if (data.priceOrientation == "vertical") {
            binding.price.updateLayoutParams<ConstraintLayout.LayoutParams> {
                endToStart = -1
                bottomToTop = binding.mrp.id
                bottomToBottom = -1
            }

            binding.mrp.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToEnd = -1
                topToTop = -1
                topToBottom = binding.price.id
                startToStart = binding.price.id
            }
        } else {
            // In horizontal mode the price ends where the MRP starts; the price's bottom aligns
            // with the stepper's bottom and the MRP's top with the stepper's top.
            binding.price.updateLayoutParams<ConstraintLayout.LayoutParams> {
                endToStart = binding.mrp.id
                bottomToBottom = binding.stepper.id
                bottomToTop = -1
            }

            binding.mrp.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = -1
                topToBottom = -1
                startToEnd = binding.price.id
                topToTop = binding.stepper.id
            }
        }
    }

}
