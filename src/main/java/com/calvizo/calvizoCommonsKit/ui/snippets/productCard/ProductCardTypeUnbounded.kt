/*
 * Renders a product card from ProductCardTypeUnboundedData. setData first binds the background,
 * click animation, image or group grid, name, variant, offers, badges, prices and rating, then
 * branches on productState. Available products go through updateStepperForStyle, which either
 * binds the stepper or hands off to updateCtaButton and updateLoaderButton for the CTA button.
 * Unavailable ones go through applyUnavailableState, and the out-of-stock, operational-issue and
 * coming-soon states also go through updateNotifyMe. productData holds the last bound data and is
 * read later by the listeners and helpers, so setData stores it before anything else. One-time
 * setup for the CTA loader and notify-me views, such as click listeners, is done in their
 * onInflated callbacks in init.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCard

import android.Manifest
import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.databinding.ProductCardBinding3
import com.calvizo.calvizoCommonsKit.models.product.ProductCtaStyles
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardView
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setupBadges
import com.calvizo.calvizoCommonsKit.utils.extensions.bindButton
import com.calvizo.calvizoCommonsKit.utils.extensions.isUnavailableState
import com.calvizo.calvizoCommonsKit.utils.permissions.PermissionRationaleHelper
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class ProductCardTypeUnbounded @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ProductCardInteractionListener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), ProductCardView<ProductCardTypeUnboundedData> {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this card.
     */
    val binding = ProductCardBinding3.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * Reassigned by setData only when the click animation type changes; init loads the scale
     * animator so the field is set before first use.
     */
    private lateinit var clickStateAnimator: StateListAnimator

    /**
     * Last data passed to setData, null until then; the helpers below read it instead of taking a
     * parameter.
     */
    var productData: ProductCardTypeUnboundedData? = null
    /**
     * Remembers which animation clickStateAnimator was loaded for, so repeated binds with the same
     * type skip reloading it.
     */
    var currentClickAnimation: AnimationType? = null

    init {
        clickStateAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // With clipping off, children and the outline may draw past this card's bounds.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))

        // Runs when the CTA loader view is inflated, so its click listener is attached once rather
        // than on each bind.
        binding.customButton.onInflated = { loader: ZButtonWithLoader ->
            loader.setOnClickListener(ProductCardClickListener(this, 2))
        }

        binding.notifyMeText.onInflated = { textView: CalvizoTextView ->
            setupRoundedTextView(this, textView)
        }
        binding.notifyMeImage.onInflated = { imageView: BShapeableImageView ->
            setupRoundedImage(this, imageView)
        }

        // The whole card uses the same click listener class as the CTA and notify-me text; the
        // three are told apart by the integer passed in.
        setOnClickListener(ProductCardClickListener(this, 0))

        // interaction is read at event time, so replacing the listener later still reaches the
        // stepper.
        binding.stepper.bindStepperInteraction(object : StepperItemsListener {
            override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
                // productData is read when the event fires, so the callbacks report whichever data
                // was bound last.
                interaction?.onTypeBaseProductCardProductAdded(productData, actions)
            }

            override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
                interaction?.onTypeBaseProductCardProductRemoved(productData, actions)
            }

            // The stepper could not add more: reported as an add on a disabled product.
            override fun onActionItemsChanged(actions: List<ActionItemData>) {
                interaction?.onTypeBaseProductCardDisabledProductAdded(productData)
            }
        })

        binding.image.aspectRatio = 1.0f // setting aspect ratio as 1:1
    }

    /**
     * Gives the view a transparent rounded background with a grey 300 border of pico spacing
     * width, passing the mini spacing to getCornerRadii as its second argument. Only the two
     * notify-me views use it.
     */
    private fun setRoundedGreyBorder(view: View) {
        val strokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        ViewUtils.setRoundedBackground(
            view,
            ResourceUtils.getColor(R.color.color_transparent),
            ViewUtils.getCornerRadii(CornerRadiusData(isRounded = true), strokeWidth.toFloat()),
            ResourceUtils.getColor(R.color.sushi_grey_300),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            null,
            null,
        )
    }

    /**
     * Sizes the product image and styles the frame behind it. With both width and height in
     * imageData, the image gets those dp values in pixels, e.g. 80 by 80 dp at density 2 gives 160
     * by 160 px. If either value is missing, the image fills the width and wraps its height.
     */
    private fun setupImageBackground(isGrouped: Boolean) {
        val imageHeight = productData?.mediaContainer?.imageData?.height
        val imageWidth = productData?.mediaContainer?.imageData?.width

        if (imageHeight != null && imageWidth != null) {
            ViewUtils.setViewSize(binding.image, ViewUtils.dpToPx(imageWidth), ViewUtils.dpToPx(imageHeight))
        } else {
            binding.image.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        }

        // Alpha is reset to 1 because applyUnavailableState dims it to 0.4 and the view may be
        // rebound with available data.
        binding.image.alpha = 1f
        val cornerRadius = ResourceUtils.getDimension(R.dimen.dimen_12)
        binding.image.setCornerRadiusValue(cornerRadius, 0)

        with(binding.imageBackground) {
            // Grouped cards get the teal rounded drawable tinted with the group's imageBgColor, or
            // sushi teal 100 if that does not resolve, and sit at translationZ 0.
            if (isGrouped) {
                val drawable = ResourceUtils.getDrawable(R.drawable.qd_rounded_teal_bg_rounded)

                val imageBgColorResolved = ColorUtils.resolveColor(context, productData?.groupedProductInfo?.imageBgColor)
                // SRC_ATOP paints the colour only where the drawable already has pixels, so the
                // rounded shape is kept.
                drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    imageBgColorResolved ?: ResourceUtils.getColor(R.color.sushi_teal_100),
                    BlendModeCompat.SRC_ATOP
                )
                background = drawable
                translationZ = 0f
            } else {
                val stackedBg = ResourceUtils.getColor(R.color.sushi_grey_300)
                // Ungrouped cards get a transparent fill with all eight radii equal (x and y for
                // each of four corners) and a half-point stroke. The stroke is white when bgColor
                // exists with a type other than "white", and grey 300 in every other case.
                ViewUtils.setRoundedBackground(
                    this,
                    ResourceUtils.getColor(R.color.color_transparent),
                    floatArrayOf(
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius
                    ),
                    if (productData?.bgColor != null) {
                        if (productData?.bgColor?.type != "white") {
                            ResourceUtils.getColor(R.color.sushi_color_white)
                        } else stackedBg
                    } else stackedBg,
                    ResourceUtils.getDimensionAsInt(R.dimen.dimen_point_five),
                    null,
                    null,
                )

                // Unlike the grouped case's 0, the frame gets a small positive Z.
                translationZ = ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_three).toFloat()
            }
        }
    }

    /**
     * Only rebinds the stepper, with the group actions applied to its data; the rest of the card
     * keeps the state from the last setData.
     */
    override fun bindProductData(product: ProductCardTypeUnboundedData) {
        val data = product
        binding.stepper.setData(data.stepperData.applyGroupActions(data.groupActions))
    }

    /**
     * Recycling is left entirely to the shared lifecycle defaults.
     */
    override fun onViewRecycled(r: RecyclerView.ViewHolder) {
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(r)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * Untyped entry point. A null argument reaches setData and returns at once, while any type
     * other than ProductCardTypeUnboundedData throws ClassCastException at the cast.
     */
    @JvmName("setDataAny")
    fun setData(data: Any?) {
        setData(data as ProductCardTypeUnboundedData?)
    }

    override fun resetState() {
        // no-op
    }

    /**
     * Rebinds every part of the card on each call, since the same view can be bound again with
     * different data; a null argument is ignored and leaves the previous binding in place.
     */
    override fun setData(c1: ProductCardTypeUnboundedData?) {
        if (c1 == null) return
        this.productData = c1

        val gradientData = c1.cardBackgroundGradient

        // Background priority is the gradient first, then bgColorHex, then bgColor; if none of
        // these resolves, the background is cleared.
        if (gradientData != null) {
            val bgDrawable = ResourceUtils.getDrawable(R.drawable.bg_drawable_product_card)
            val linearGradientDrawable = gradientData.getLinearGradientColorDrawable(
                context = context, gradientType = 0, orientation = GradientDrawable.Orientation.TL_BR
            )?.apply {
                cornerRadius = productData?.cornerRadius ?: 0f
            }
            (bgDrawable as? LayerDrawable)?.setDrawableByLayerId(
                R.id.corner_gradient_layer_1,
                linearGradientDrawable
            )
            // If the drawable is not a LayerDrawable, no layer is replaced and the drawable is set
            // as it is.
            background = bgDrawable
        } else {
            val bgHex = productData?.bgColorHex
            if (bgHex != null) {
                // A hex string that fails to parse falls back to transparent.
                val bgColorInt = ColorUtils.parseColorOrDefault(bgHex, R.color.color_transparent)
                setBackgroundColor(bgColorInt)
            } else {
                val colorResolved = ViewUtils.getColorFromData(context, productData?.bgColor)
                colorResolved?.let { setBackgroundColor(it) } ?: run { background = null }
            }
        }

        val clickAnimationEnabled = productData?.showClickAnimation == true

        // The animator is reinflated only when the animation type differs from the cached one.
        // ALPHA_EFFECT picks the text-button animator; any other value, null included, picks the
        // scale animator.
        if (clickAnimationEnabled) {
            if (currentClickAnimation != productData?.clickAnimation) {
                currentClickAnimation = productData?.clickAnimation

                val animation = productData?.clickAnimation
                val scrubbedAnimationRes: Int = if (animation == AnimationType.ALPHA_EFFECT) {
                    R.animator.sushi_text_button_click_animator
                } else R.animator.scale_animator

                clickStateAnimator = AnimatorInflater.loadStateListAnimator(context, scrubbedAnimationRes)
            }
            stateListAnimator = clickStateAnimator
        }

        // Missing elevation leaves a flat card at 0.
        elevation = productData?.elevation ?: 0f

        // These three start hidden on every bind; only the unavailable-state and notify-me paths
        // below show them again.
        binding.notifyMeText.visibility = View.GONE
        binding.notifyMeImage.visibility = View.GONE
        binding.tvOutOfStockTag.visibility = View.GONE

        val isGrouped = productData?.groupedProductInfo != null

        val imageGridStub = binding.groupImageGrid
        val productImage = binding.image

        // A grouped product shows the image grid instead of the photo; the photo goes INVISIBLE
        // rather than GONE, so it still takes up layout space.
        if (isGrouped) {
            productImage.visibility = View.INVISIBLE
            imageGridStub.setData {
                ProductCardViewBinder(this@ProductCardTypeUnbounded).bindGrid(this)
            }
        } else {
            imageGridStub.visibility = View.GONE

            productImage.bindImageData(
                imageData = productData?.mediaContainer?.imageData,
                aspectRatio = 1.0f
            )
        }

        setupImageBackground(productData?.groupedProductInfo != null)

        binding.tvName.bindTextDataWithDefaults(
            zTextData = ZTextData.create(
                fontType = 32,
                textData = productData?.displayName,
                colorResId = R.color.sushi_black,
                maxLines = 2
            )
        )

        binding.tvNameFixHeight.bindTextDataWithDefaults(
            zTextData = ZTextData.create(
                fontType = 32,
                textData = productData?.displayName,
                colorResId = R.color.sushi_black
            )
        )
        // This invisible copy of the name gets a fixed line count, 3 unless uiConfig sets
        // fixedLines, so it reserves that height whatever the length of the visible name.
        binding.tvNameFixHeight.visibility = View.INVISIBLE
        binding.tvNameFixHeight.lines = productData?.uiConfig?.fixedLines ?: 3

        binding.tvBrandName.run {
            val brandName = productData?.brandName
            if (brandName != null) {
                setData(ProductCardLabelBinder().bindTitle(this@ProductCardTypeUnbounded, brandName))
            } else {
                visibility = View.GONE
            }
        }

        // Unavailable products show only the variant text; others prefer inventoryText and fall
        // back to the variant text.
        val textStringData = if (productData?.productState.isUnavailableState()) {
            productData?.variant?.textVariantData
        } else {
            productData?.inventoryText ?: productData?.variant?.textVariantData
        }

        with(binding.tvVariant) {
            bindTextDataWithDefaults(
                zTextData = ZTextData.create(
                    fontType = 21,
                    textData = textStringData,
                    colorResId = R.color.sushi_grey_800,
                ),
                false,
                4
            )
        }

        // Only an explicit true shows the dropdown; null counts as false.
        val dropDownsVisibility = productData?.variant?.showVariantDropdown
        val shouldShowVariantDropDown = dropDownsVisibility == true

        if (shouldShowVariantDropDown) {
            binding.icVariantDropdown.setData(ProductCardLabelBinder().bindAdjustableIcon(this, textStringData))
        } else {
            binding.icVariantDropdown.visibility = View.GONE
        }

        val productOfferStripData = productData?.productOfferStripData
        if (productOfferStripData != null) {
            binding.tvProductOffer.setData {
                this.setTextData(productOfferStripData.textData)
            }
        } else {
            binding.tvProductOffer.visibility = View.GONE
        }

        with(binding.tvOfferTag) {
            val offerTagData = productData?.offerTagData
            // The offer tag shows only when the state is known and not unavailable. A null
            // productState gives null here, which is not false, so the tag is hidden.
            val showBlackLabelOffer = offerTagData?.takeIf { productData?.productState?.isUnavailableState() == false }

            if (showBlackLabelOffer != null) {
                visibility = View.VISIBLE
                bindTextDataWithDefaults(
                    zTextData = ZTextData.create(
                        fontType = 50,
                        textData = showBlackLabelOffer.tagText,
                        colorResId = R.color.sushi_white,
                    )
                )
            } else {
                visibility = View.GONE
            }
        }

        with(binding.tagChipGroup) {
            val merchantId = productData?.merchantId
            val type = productData?.merchantType
            val productId = productData?.productId
            // Badges fall back to "gone" visibility when uiConfig sets none.
            val defaultBadgeVisibility = productData?.uiConfig?.defaultBadgeVisibility ?: "gone"

            setupBadges(productData?.badgeContainer, type, merchantId, productId, defaultBadgeVisibility)
        }

        binding.overlayBadgeView.run {
            productData?.overlayBadgeData?.let { data ->
                this.setData { this.setData(data) }
            } ?: run {
                this.visibility = View.GONE
            }
        }

        binding.progressInfo.run {
            productData?.progressData?.let { data ->
                this.setData { this.setDataWithVisibility(data) }
            } ?: run {
                this.visibility = View.GONE
            }
        }

        binding.tvText1.setTextData(productData?.normalPriceData)

        // The struck-through MRP appears only when it exists, differs from the normal price text
        // and is not blank. For example, price "99" with MRP "120" shows both, while equal texts
        // hide the MRP.
        if (productData?.mrpData != null) {
            if (productData?.mrpData?.text != productData?.normalPriceData?.text) {
                productData?.mrpData?.let { mrpData ->
                    val mrpText = mrpData.text?.takeIf { it.isNotBlank() }
                    if (mrpText != null) {
                        binding.tvText2.visibility = View.VISIBLE

                        // Reset any earlier auto size configuration
                        binding.tvText2.autoSizeConfiguration = null
                        // Lays the view out again with auto size cleared, before the new text and
                        // limits are applied.
                        binding.tvText2.relayout()
                        val spannable = SpannableString(this@ProductCardTypeUnbounded.productData?.mrpData?.text)
                        // The strike spans the whole text, from 0 to its length.
                        spannable.setSpan(StrikethroughSpan(), 0, mrpText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val colorResolved = ColorUtils.resolveColor(context, this@ProductCardTypeUnbounded.productData?.mrpData?.color)
                        binding.tvText2.textColor = colorResolved ?: ResourceUtils.getColor(R.color.sushi_grey_600)
                        // Falls back to text type 11 when mrpData has no font.
                        binding.tvText2.setTextViewType(
                            this@ProductCardTypeUnbounded.productData?.mrpData?.font?.let { ViewUtils.getTextViewType(it) } ?: 11,
                        )
                        binding.tvText2.text = spannable
                        // The auto-size minimum comes from type 20. The maximum comes from type
                        // 22, unless the font has a non-empty weight, in which case the font's own
                        // type sets it.
                        val minTextSize = ResourceUtils.getDimensionPixelOffset(ZTextView.sizeDimenRes(20))
                        val weight = this@ProductCardTypeUnbounded.productData?.mrpData?.font?.weight
                        var maxTextType = 22
                        if (!weight.isNullOrEmpty()) {
                            this@ProductCardTypeUnbounded.productData?.mrpData?.font?.let { maxTextType = ViewUtils.getTextViewType(it) }
                        }
                        val maxTextSize = ResourceUtils.getDimensionPixelOffset(ZTextView.sizeDimenRes(maxTextType))
                        binding.tvText2.autoSizeConfiguration =
                            AutoSizeConfiguration(minTextSize, maxTextSize)
                    }
                }
            } else {
                binding.tvText2.visibility = View.GONE
            }
        } else {
            binding.tvText2.visibility = View.GONE
        }

        productData?.let { data ->
            val ratingStarView = binding.ratingStarView
            val ratingStarViewFixedHeight = binding.ratingStarViewFixedHeight
            val defaultRatingVisibility = data.uiConfig?.defaultRatingVisibility
            val rating = data.rating
            val barRatingData = rating?.ratingData as? BarRatingData
            // A rating shows only when its ratingData is a BarRatingData with a value; anything
            // else hides it.
            if (barRatingData?.value != null && rating != null) {
                ratingStarView.setData { (this as BRatingSnippetItem).setRatingSnippetItem(rating) }
                ratingStarViewFixedHeight.visibility = View.GONE
            } else {
                ratingStarView.visibility = View.GONE
                // With "invisible" as the default, a placeholder holding the default rating's
                // value (empty if missing) is bound but kept INVISIBLE, so the card keeps the
                // rating row's height. Any other value removes the row.
                if (defaultRatingVisibility == "invisible") {
                    val defaultRatingData = data.uiConfig?.defaultRatingConfig?.ratingData as? BarRatingData
                    ratingStarViewFixedHeight.setData {
                        this.text = defaultRatingData?.value?.toString().orEmpty()
                    }
                    ratingStarViewFixedHeight.visibility = View.INVISIBLE
                } else {
                    ratingStarViewFixedHeight.visibility = View.GONE
                }
            }
        }

        // Sold out only dims the card, while out of stock, operational issue and coming soon also
        // offer notify-me. Any other state, null included, goes to the stepper or CTA by style.
        // applyUnavailableState must run before updateNotifyMe, which may show the CTA button that
        // applyUnavailableState hid.
        when (productData?.productState) {
            ProductState.SOLD_OUT -> {
                applyUnavailableState(R.color.sushi_grey_500, R.string.qd_sold_out)
            }
            ProductState.OUT_OF_STOCK, ProductState.OPERATIONAL_ISSUE -> {
                applyUnavailableState(R.color.sushi_grey_500, R.string.qd_out_of_stock)
                updateNotifyMe()
            }
            ProductState.COMING_SOON -> {
                applyUnavailableState(R.color.sushi_cider_500, R.string.qd_coming_soon)
                updateNotifyMe()
            }
            else -> updateStepperForStyle()
        }

        // The bottom spacer's height is the stepper height plus the size dimension of text type
        // 23, e.g. 96 px plus 18 px gives 114 px.
        binding.stepperBottomFixView.apply {
            val stepperHeight = binding.stepper.stepperHeight
            val additionalHeight = ResourceUtils.getDimensionPixelOffset(ZTextView.sizeDimenRes(23))
            SnippetHeightHelper.applyHeight(additionalHeight + stepperHeight, this)
        }
    }

    /**
     * Shows the CTA loader button only for the custom, custom with ATC, custom full width and ATC
     * full width styles. An unavailable product keeps the button only with custom full width. In
     * every other case, and when no data is bound, the button is hidden.
     */
    private fun updateCtaButton() {
        val data = productData ?: run {
            binding.customButton.visibility = View.GONE
            return
        }
        val ctaStyle = data.bCtaData?.style
        val showCtaButton = (ctaStyle == ProductCtaStyles.custom || ctaStyle == ProductCtaStyles.custom_with_atc ||
                ctaStyle == ProductCtaStyles.custom_full_width || ctaStyle == ProductCtaStyles.atc_full_width)

        if (!showCtaButton) {
            binding.customButton.visibility = View.GONE
            return
        }

        if (data.productState.isUnavailableState() && data.bCtaData?.style != ProductCtaStyles.custom_full_width) {
            binding.customButton.visibility = View.GONE
            return
        }

        // consumeEvent false makes updateLoaderButton bind the button content and its click state.
        binding.customButton.setData { updateLoaderButton(this, false) }
    }

    /**
     * If the loader is already laid out with no layout pending, runWhenLaidOut runs now; otherwise
     * a LoaderLayoutChangeListener calls it once on the next layout. With consumeEvent true, only
     * the progress bar colour is set from the button data. With false, the button is bound from
     * bCtaData.
     */
    fun updateLoaderButton(loader: ZButtonWithLoader, consumeEvent: Boolean) {
        if (loader.isLaidOut && !loader.isLayoutRequested) {
            loader.runWhenLaidOut(null, consumeEvent)
        } else {
            loader.addOnLayoutChangeListener(LoaderLayoutChangeListener(loader, consumeEvent))
        }

        if (consumeEvent) {
            productData?.bCtaData?.buttonData?.color?.let { loader.setProgressBartColor(it) }
        } else {
            val progressBar = loader.findViewById<ProgressBar>(R.id.progressBar)
            if (progressBar != null && progressBar.visibility == View.VISIBLE) {
                // While the progress bar is visible, binding is posted to the button so it runs on
                // a later pass of the main thread rather than at once.
                loader.button?.post {
                    loader.button?.bindButton(productData?.bCtaData?.buttonData)
                }
            } else {
                loader.button?.bindButton(productData?.bCtaData?.buttonData)
            }
            // Grouped products get a non-clickable loader and button: a set groupedProductInfo
            // gives isValid false.
            val isValid = productData?.groupedProductInfo == null
            loader.isClickable = isValid
            loader.button?.isClickable = isValid
        }
    }

    /**
     * Chooses between the two notify-me views. The image is used when the product's id parses to
     * an Int found in CartUtils.groupIds and notifications may be posted (SDK below 33, or
     * POST_NOTIFICATIONS granted); otherwise the text is used. For example, an id of "abc" parses
     * to null and always gives the text.
     */
    private fun updateNotifyMe() {
        val data = productData
        val groupId = data?.identificationData?.id?.toIntOrNull()
        val shouldShowNotifyMe = groupId != null && CartUtils.groupIds.contains(groupId) &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        PermissionRationaleHelper.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS))

        if (shouldShowNotifyMe) {
            binding.notifyMeText.visibility = View.GONE
            // The icon and border were set up in onInflated, so an empty block is enough here.
            binding.notifyMeImage.setData { }
        } else {
            binding.notifyMeImage.visibility = View.GONE
            binding.notifyMeText.setData { }
        }

        // Full-width CTA cards re-run the style step, so updateCtaButton can bring back the button
        // that applyUnavailableState hid.
        if (productData?.bCtaData?.style == ProductCtaStyles.custom_full_width) {
            updateStepperForStyle()
        }
    }

    /**
     * Picks the stepper or the CTA by bCtaData style. Custom hides the stepper, custom full width
     * also hides both prices, and both then defer to updateCtaButton. Every other style, null
     * included, binds the stepper and hides the CTA button.
     */
    private fun updateStepperForStyle() {
        val data = productData

        val shouldKeepStepperHidden = data?.bCtaData?.style == ProductCtaStyles.custom

        val shouldHideStepperButKeepButton = data?.bCtaData?.style.let { ctaStyle ->
            ctaStyle == ProductCtaStyles.custom_full_width
        }

        when {
            shouldKeepStepperHidden -> {
                binding.stepper.visibility = View.GONE
                updateCtaButton()
            }
            shouldHideStepperButKeepButton -> {
                binding.tvText1.visibility = View.GONE
                binding.tvText2.visibility = View.GONE
                binding.stepper.visibility = View.GONE
                updateCtaButton()
            }
            else -> {
                // The stepper data gets the product's group actions applied, the same as in
                // bindProductData.
                data?.let {
                    binding.stepper.setData(
                        data = it.stepperData.applyGroupActions(it.groupActions)
                    )
                }
                binding.customButton.visibility = View.GONE
            }
        }
    }

    companion object {
        const val defaultValue = 0

        /**
         * Called from the notify-me text's onInflated: gives it the grey rounded border and the
         * shared card click listener.
         */
        fun setupRoundedTextView(view: ProductCardTypeUnbounded, textView: CalvizoTextView) {
            textView.apply {
                view.setRoundedGreyBorder(this)
                setOnClickListener(ProductCardClickListener(view, 1))
            }
        }

        /**
         * Called from the notify-me image's onInflated: sets the notified icon and the same grey
         * rounded border.
         */
        fun setupRoundedImage(view: ProductCardTypeUnbounded, imageView: BShapeableImageView) {
            imageView.apply {
                setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_notified))
                view.setRoundedGreyBorder(this)
            }
        }
    }

    /**
     * Greys the card for unavailable states. Badges and the CTA are hidden, the image drops to 40%
     * alpha, and the stepper goes INVISIBLE so its space stays. A status tag shows the given
     * string and colour. Name and variant are greyed only for ungrouped products, while both
     * prices are always greyed.
     */
    private fun applyUnavailableState(iconColor: Int, messageRes: Int) {
        binding.tagChipGroup.visibility = View.GONE
        binding.image.alpha = 0.4f
        binding.stepper.visibility = View.INVISIBLE
        binding.customButton.visibility = View.GONE

        binding.tvOutOfStockTag.setData {
            this.text = ResourceUtils.getString(messageRes)
            this.textColor = ResourceUtils.getColor(iconColor)
        }

        val footerColor = ResourceUtils.getColor(R.color.sushi_grey_700)
        if (productData?.groupedProductInfo == null) {
            binding.tvName.textColor = footerColor
            binding.tvVariant.textColor = footerColor
        }
        binding.tvText1.textColor = footerColor
        binding.tvText2.textColor = footerColor
    }

    override fun releaseResources() {
        // no-op
    }

}
