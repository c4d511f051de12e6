/*
 * Shows one product as a horizontal card: it inflates the layout into itself and hands its views
 * to the base card class, then binds data into them. setData stores the data and runs a fixed
 * chain of update helpers, one for each part of the card. Three optional parts sit in view stubs
 * that are inflated only when data needs them. Each stub's inflate listener stores the new view
 * and runs its update helper again, which now binds it. The state overrides and rebind adjust this
 * layout on top of the base class's state handling.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedHorizontal

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.databinding.ExpandedSnippetBinding
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardView
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardInteractionBridge
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils.IndividualSpacingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.bindRatingSnippet
import com.calvizo.calvizoCommonsKit.utils.extensions.bindTextData
import com.calvizo.calvizoCommonsKit.utils.extensions.loadImage
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setIconSize
import com.calvizo.calvizoCommonsKit.utils.extensions.setViewAlpha
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleIf
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.getColorOrNull
import com.zomato.ui.atomiclib.utils.setPaddingValues
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.setSelectorColors
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.toIntValue
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.setMargins

/**
 * Card view whose extra constructor parameter passes an interaction listener to the base class;
 * the default style attribute comes from the companion constant.
 */
class ProductCardBoundedHorizontalView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    listener: ProductCardInteractionListener? = null
) : BaseProductCardView<ProductCardBoundedHorizontalData>(ctx, attrs, defStyleAttr, listener) {

    /**
     * Generated binding for the expanded snippet layout, kept for views that the base class does
     * not expose.
     */
    private val binding: ExpandedSnippetBinding
    /**
     * Base-class view properties are all assigned in init from the binding, so the base class's
     * state logic works on this layout.
     */
    override val stepper: Stepper
    override val tvOfferTag: ZTextView
    override val tvOutOfStockTag: ZTextView
    /** The unavailable-state image, once its stub is inflated. */
    @JvmField
    var unavailableImage: ZRoundedImageView? = null
    override val tvName: ZTextView
    override val tvVariant: ZTextView
    override val tvPrice: ZTextView
    override val tvMrp: ZTextView
    override val image: BShapeableImageView
    override val tvNameFixedHeight: ZTextView
    override val tvVariantFixedHeight: ZTextView
    override val notifyMeViewStub: ViewStub
    /** The prefix animation of the highlighted text, once its stub is inflated. */
    @JvmField
    var lottieView: ZLottieAnimationView? = null
    /**
     * Resolved on first use inside rebind and reused afterwards.
     */
    private val ctaCornerRadius by lazy {
        ResourceUtils.getDimensionAsInt(R.dimen.size_10).toFloat()
    }
    /**
     * Uses the custom button when the CTA style is custom and otherwise hands off to the base
     * class's bindProductData. The custom branch never calls bindProductData.
     */
    override fun rebind() {
        val ctaStyle = currentData?.bCtaData?.style
        binding.apply {
            if (ctaStyle == ProductCtaStyles.custom) {
                // INVISIBLE rather than GONE, so the stepper still takes its space and the layout
                // does not shift when the custom button replaces it.
                stepper.visibility = View.INVISIBLE
                customButtonCta.visibility = View.VISIBLE
                val ctaStyleData = currentData?.bCtaData?.buttonData
                val strokeColor = CalvizoUiHelpers.resolveColorResource(
                    R.color.sushi_grey_300,
                    ColorUtils,
                    context,
                    ctaStyleData?.borderColor
                )
                val bgColor = ColorUtils.resolveColorOrFallback(
                    context,
                    ctaStyleData?.bgColor,
                    ResourceUtils.getColor(R.color.color_transparent)
                )
                // The button text uses the CTA's text, color and font, with corn_900 passed as the
                // default text color.
                customButtonCta.setTextData(
                    ZTextData.create(
                        30,
                        TextData(
                            ctaStyleData?.text,
                            ctaStyleData?.color,
                            ctaStyleData?.font
                        ),
                        defaultTextColor = R.color.sushi_corn_900
                    )
                )
                // Fully rounded corners with ctaCornerRadius, and a border half a unit of dimen
                // thick.
                customButtonCta.setRoundedBackgroundWithBorder(
                    bgColor,
                    getCornerRadii(
                        CornerRadiusData(isRounded = true),
                        ctaCornerRadius
                    ),
                    strokeColor,
                    dimenToPx(R.dimen.dimen_point_five, context),
                    null,
                    null
                )
            } else {
                // Only the custom button is hidden here; the stepper's visibility is left to
                // bindProductData.
                customButtonCta.visibility = View.GONE
                currentData?.let {
                    bindProductData(it)
                }
            }
        }
    }

    companion object {
        /**
         * Default style attribute for the constructor.
         */
        const val defaultValue: Int = 0
    }

    init {
        // Inflated with attachToRoot true, so the layout becomes a child of this card.
        binding =
            ExpandedSnippetBinding.inflate(LayoutInflater.from(ctx), this, true)
        stepper = binding.stepper
        tvOfferTag = binding.tvOfferTag
        tvOutOfStockTag = binding.tvOutOfStockTag
        tvName = binding.tvName
        tvVariant = binding.tvVariant
        tvPrice = binding.tvPrice
        tvMrp = binding.tvMrp
        image = binding.image
        tvNameFixedHeight = binding.tvNameFixedHeight
        tvVariantFixedHeight = binding.tvVariantFixedHeight
        notifyMeViewStub = binding.notifyMe
        // currentData is read when the tap happens, so the listener reports whatever was bound
        // last.
        this.setOnClickListener {
            interaction?.onTypeBaseProductCardItemClicked(currentData)
        }
        // Registered before the stub can be inflated, so the notify-me view is clickable as soon
        // as it appears.
        notifyMeViewStub.setOnInflateListener { _, inflated ->
            inflated?.setOnClickListener {
                interaction?.onTypeBaseProductCardNotifyMeClicked(currentData)
            }
        }
        // Taps on the custom button go to the listener as a custom button click.
        binding.customButtonCta.setOnClickListener(BoundedHorizontalClickListener(this, 1))
        // Stubs are inflated lazily; once inflated the view is kept and bound
        binding.lottieView.setOnInflateListener { _, inflated ->
            inflated?.let {
                // Stored first, so the update called next finds a view and binds it instead of
                // inflating again.
                this.lottieView = it as ZLottieAnimationView
                updatePrefixAnimation()
            }
        }
        binding.bottomRightViewStub.setOnInflateListener { _, inflated ->
            inflated?.let {
                // Same pattern as the animation stub, for the image shown in unavailable states.
                unavailableImage = it as ZRoundedImageView
                updateUnavailableImage()
            }
        }
        binding.topRightViewStub.setOnInflateListener { _, inflated ->
            inflated?.let {
                // A safe cast here, unlike the other two stubs.
                topRightIcon = it as? ZIconFontTextView
                updateTopRightIcon()
            }
        }
        // Stepper interactions are routed to this card through the bridge.
        stepper.bindStepperInteraction(ProductCardInteractionBridge(this))
        setSelectorColors(
            ContextCompat.getColor(context, R.color.sushi_grey_700),
            ContextCompat.getColor(context, R.color.sushi_grey_300)
        )
        // 1 / 1f is 1.0, so the product image is kept square.
        image.aspectRatio =
            1 / 1f
    }

    /**
     * After the base defaults, the stepper is hidden only when there is no stepper data, and the
     * unavailable image is hidden if it was ever inflated.
     */
    override fun applyDefaultState() {
        super.applyDefaultState()
        if (currentData?.stepperData == null) {
            stepper.visibility = INVISIBLE
        }
        if (unavailableImage != null) {
            unavailableImage!!.visibility = View.GONE
        }
    }

    /**
     * The unavailable image is never inflated here, only hidden if it already exists.
     */
    override fun showComingSoon() {
        super.showComingSoon()
        if (unavailableImage != null) {
            unavailableImage!!.visibility = View.GONE
        }
    }

    override fun showOutOfStock() {
        super.showOutOfStock()
        if (unavailableImage != null) {
            unavailableImage!!.visibility = View.GONE
        }
    }

    /**
     * Does not call the base implementation and sets the sold-out look itself. It shows the
     * unavailable image, hides the stepper and the out-of-stock tag, and dims the image and the
     * texts to 0.75 alpha.
     */
    override fun showSoldOut() {
        updateUnavailableImage()
        updateOfferTag()
        image.alpha = 0.75f
        stepper.visibility = INVISIBLE
        tvOutOfStockTag.visibility = View.GONE
        tvName.alpha = 0.75f
        tvVariant.alpha = 0.75f
        tvPrice.alpha = 0.75f
        tvMrp.alpha = 0.75f
    }

    /**
     * Needs an image from the unavailable-state config and a product state other than AVAILABLE.
     * On the first call with such data it only inflates the stub and returns; the stub's inflate
     * listener then calls this method again, which sizes and loads the image. With no image data,
     * or an AVAILABLE product, the view is hidden if it exists.
     */
    fun updateUnavailableImage() {
        var unavailableImageData: ImageData? =
            currentData?.unavailableStateConfig?.image
        if (currentData?.productState == ProductState.AVAILABLE) {
            unavailableImageData = null
        }
        if (unavailableImageData != null) {
            if (unavailableImage == null) {
                binding.bottomRightViewStub.inflate()
                return
            }
            unavailableImage?.apply {
                // A missing height or width falls back to the size_48 dimen. For example, data
                // with height 24 and no width gives 24 converted to pixels by one side and size_48
                // in pixels by the other.
                setViewSize(
                    this,
                    unavailableImageData.height?.toPixels()
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_48),
                    unavailableImageData.width?.toPixels()
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_48)
                )
                // FIT_XY stretches the image to the size just set.
                loadImage(
                    this,
                    unavailableImageData,
                    ImageView.ScaleType.FIT_XY
                )
            }
        } else {
            unavailableImage?.visibility = View.GONE
        }
    }

    /** Stops the looping prefix animation of the highlighted text. */
    override fun releaseResources() {
        lottieView?.cancelAnimation()
    }

    /** Starts the prefix animation again from the bound data, after a release. */
    override fun resetState() {
        updatePrefixAnimation()
    }

    /**
     * Works like updateUnavailableImage: the first call with prefix animation data only inflates
     * the stub, and the inflate listener calls back in to bind it. The animation loops until
     * releaseResources cancels it, and resetState starts it again from the current data.
     */
    fun updatePrefixAnimation() {
        val animImageData: AnimationData? =
            currentData?.highlightedText?.prefixImage?.animationData
        if (animImageData != null) {
            if (lottieView == null) {
                binding.lottieView.inflate()
                return
            }
            lottieView?.visibility = View.VISIBLE
            lottieView?.setAnimationFromUrl(animImageData.url)
            lottieView?.repeatCount = ValueAnimator.INFINITE
            lottieView?.playAnimation()
        } else {
            lottieView?.visibility = View.GONE
        }
    }

    /**
     * Uses the same inflate-then-bind pattern. The bound icon is sized 16 and gets a press
     * animation from clickAnimation, defaulting to SCALE_EFFECT, plus a click listener built with
     * this card and 0.
     */
    fun updateTopRightIcon() {
        val iconTagData: IconData? = currentData?.topRightIcon
        if (iconTagData != null) {
            if (topRightIcon == null) {
                binding.topRightViewStub.inflate()
                return
            }
            topRightIcon?.apply {
                this.bindIconData(iconTagData)
                this.setIconSize(16f, null)
                val clickScaleInfo: AnimationType =
                    currentData?.clickAnimation ?: AnimationType.SCALE_EFFECT
                setStateListAnimator(clickScaleInfo.loadStateListAnimator(this.context))
                setOnClickListener(BoundedHorizontalClickListener(this@ProductCardBoundedHorizontalView, 0))
            }
        } else {
            topRightIcon?.visibility = View.GONE
        }
    }

    /**
     * When MRP text is present the pricing block goes to full alpha and the MRP is shown;
     * otherwise the MRP is hidden and the block drops to 0.5 alpha. With a horizontal price
     * layout, setData later sets the block to 0.5 either way.
     */
    private fun ZTextView.setMrpText() {
        if (this@ProductCardBoundedHorizontalView.currentData?.mrpData?.text != null) {
            setViewAlpha(1f, binding.pricingBlock)
            visibility = View.VISIBLE
            // Auto-size is turned off, so the size set by bindTextData is the size drawn.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            bindTextData(this@ProductCardBoundedHorizontalView.currentData?.mrpData, 22)
            alpha = 1f
        } else {
            visibility = View.GONE
            setViewAlpha(0.5f, binding.pricingBlock)
        }
    }

    /**
     * Unlike the MRP, the price is always shown and bound, even when there is no price data.
     */
    private fun ZTextView.setPriceText() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        alpha = 1f
        visibility = View.VISIBLE
        bindTextData(this@ProductCardBoundedHorizontalView.currentData?.normalPriceData, 33)
    }

    /**
     * A null argument is ignored and the previously bound data stays. The base and highlight parts
     * are bound first, then the prices, the product state, the layout tweaks, paddings, background
     * and border, and finally the rating.
     */
    override fun setData(data: ProductCardBoundedHorizontalData?) {
        if (data == null) return
        currentData = data
        updateClickAnimation()
        binding.highlightedText.compoundDrawablePadding =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val spec = ZTextData.create(
            32,
            currentData?.highlightedText,
            defaultTextColor = R.color.sushi_black
        )
        binding.highlightedText.setTextData(spec)
        updatePrefixAnimation()
        elevation = currentData?.elevation ?: 0f
        // Sets the media container through the base class, using the size_75 dimen.
        setMediaContainer(R.dimen.size_75)
        bindNameAndVariant()
        updateTopRightIcon()
        updateOfferTag()
        binding.tvPrice.setPriceText()
        binding.tvMrp.setMrpText()
        // An invisible copy of the price text that reserves a fixed height. The line count set
        // here is replaced by the orientation branch below: 1 for horizontal, 2 for vertical.
        binding.tvText1FixedHeight.apply {
            setPriceText()
            visibility = View.INVISIBLE
            setLines(2)
        }
        updateForProductState()
        // The name may take two lines only when there is no highlighted text. For example,
        // highlighted text "New" gives maxLines 1, while null or "" gives 2.
        tvName.maxLines = if (!currentData?.highlightedText?.text.isNullOrEmpty()) {
            1
        } else {
            2
        }

        // Only the exact string "horizontal" counts; null or any other value gives the vertical
        // layout.
        val isHorizontalPriceComponent =
            currentData?.priceOrientation == "horizontal"
        binding.apply {
            if (isHorizontalPriceComponent) {
                tvText1FixedHeight.setLines(1)
                // The horizontal layout puts the MRP beside the price with a micro start margin.
                // The vertical layout stacks them and adds nano bottom margins under both rating
                // views.
                tvMrp.setMargins(start = R.dimen.sushi_spacing_micro)
                setViewAlpha(0.5f, pricingBlock)
                pricingBlock.orientation = LinearLayout.HORIZONTAL
            } else {
                tvText1FixedHeight.setLines(2)
                ratingStarView.setMargins(bottom = R.dimen.sushi_spacing_nano)
                ratingStarViewFixedHeight.setMargins(bottom = R.dimen.sushi_spacing_nano)
                tvMrp.setMargins(start = R.dimen.sushi_spacing_femto)
                pricingBlock.orientation = LinearLayout.VERTICAL
            }
        }
        binding.apply {
            // With no padding config every side is 0. The image gets no end padding, because the
            // text column follows it.
            val paddingConfig = currentData?.snippetLayoutConfig?.paddingConfigModel
                ?: IndividualSpacingConfig(0, 0, 0, 0)
            image.setPaddingValues(
                start = paddingConfig.start,
                top = paddingConfig.top,
                bottom = paddingConfig.bottom
            )
            tvOutOfStockTag.apply {
                // If the config's start is null, plus returns null, so null is passed for the
                // start padding.
                setPaddingValues(
                    start = paddingConfig.start?.plus(ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_micro)),
                )
            }
            highlightedText.apply {
                val animationData = this@ProductCardBoundedHorizontalView.currentData?.highlightedText?.prefixImage?.animationData
                // The start padding is nano when a prefix animation sits before the text and macro
                // otherwise.
                setPaddingValues(
                    start = ResourceUtils.getDimensionAsInt(if (animationData != null) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_macro),
                    top = paddingConfig.top,
                    end = paddingConfig.end,
                )
            }
            tvName.apply {
                setPaddingValues(
                    top = if (binding.highlightedText.isVisible) 0 else paddingConfig.top,
                    end = paddingConfig.end
                )
            }
            tvNameFixedHeight.apply {
                setPaddingValues(
                    top = paddingConfig.top,
                    end = paddingConfig.end
                )
            }
            tvVariant.apply {
                setPaddingValues(
                    end = paddingConfig.end
                )
            }
            stepper.apply {
                setPaddingValues(
                    end = paddingConfig.end,
                    bottom = paddingConfig.bottom
                )
            }
        }
        (currentData?.bgMedia?.mediaData as? ImageData)?.let { imageData ->
            binding.bgLottieImageView.apply {
                setVisibleIf(true)
                // No fixed aspect ratio: the image keeps its own.
                bindImageData(imageData)
            }
        } ?: run {
            binding.bgLottieImageView.apply {
                setVisibleIf(false)
            }
        }
        // A missing corner radius gives square corners (0f), and this radius is used both here and
        // for the border below.
        val radius = currentData?.cornerRadius?.toIntValue()?.toFloat() ?: 0f
        applyCornerRadius(
            0,
            radius,
            this
        )
        // The layout config's hex color and the data's bgColor are both passed, with white as the
        // resource fallback.
        val bgColor = ColorUtils.resolveColor(
            context,
            currentData?.snippetLayoutConfig?.bgColorHex,
            currentData?.bgColor,
            R.color.sushi_white
        )
        setBackgroundColor(bgColor)
        // The border uses the first color in the list; a null or empty list gives null, and then a
        // transparent stroke. A missing width gives 0.
        val strokeColor = CommonUtils.getOrNull(0, currentData?.border?.colors)
        val width = currentData?.border?.width?.toIntValue() ?: 0
        setRoundedBackgroundWithBorder(
            bgColor,
            getCornerRadii(
                CornerRadiusData(isRounded = true),
                radius
            ),
            getColorOrNull(context, strokeColor) ?: ResourceUtils.getColor(R.color.color_transparent),
            width,
            null,
            null
        )
        // The rating is bound last, into both the visible rating view and its fixed-height copy.
        currentData?.let {
            it.bindRatingSnippet(binding.ratingStarView, binding.ratingStarViewFixedHeight)
        }
    }
}
