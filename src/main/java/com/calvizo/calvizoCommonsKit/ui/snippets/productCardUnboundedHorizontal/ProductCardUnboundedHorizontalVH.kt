/*
 * Horizontal product card view that inflates its layout into itself and hands the bound child
 * views to BaseProductCardView through overrides. setData keeps the item in currentData and then
 * runs each styling step in a fixed order, every step reading currentData rather than a parameter,
 * so currentData must be set first. Card clicks, the notify-me view once inflated, and stepper
 * events all go to interaction with currentData as payload. rebind hides the stepper when the item
 * has no stepper data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardUnboundedHorizontal

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.core.widget.TextViewCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.databinding.QdUnboundedProductCardHorizontalBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardView
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardInteractionBridge
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.utils.extensions.bindRatingSnippet
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextDataWithType
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setMargins

class ProductCardUnboundedHorizontalVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interactionListener: ProductCardInteractionListener? = null
) : BaseProductCardView<ProductCardUnboundedHorizontalData>(ctx, attrs, defStyle, interactionListener) {

    /* ===================================================================================== */
    // region Binding
    /* ===================================================================================== */

    private val binding = QdUnboundedProductCardHorizontalBinding.inflate(
        LayoutInflater.from(ctx),
        this,
        true
    )

    /**
     * The base class reaches the card's views only through these overrides, each pointing at the
     * same view object as the matching binding field.
     */
    override val image = binding.image
    override val imageContainer = binding.imageContainer
    override val stepper = binding.stepper
    override val tvOfferTag = binding.tvOfferTag
    override val tvOutOfStockTag = binding.tvOutOfStockTag
    override val tvName = binding.tvName
    override val tvNameFixedHeight = binding.tvNameFixedHeight
    override val tvVariant = binding.tvVariant
    override val tvVariantFixedHeight = binding.tvVariantFixedHeight
    override val tvPrice = binding.tvPrice
    override val tvMrp = binding.tvMrp
    override val notifyMeViewStub: ViewStub = binding.notifyMe

    // endregion

    /* ===================================================================================== */
    // region Init
    /* ===================================================================================== */

    init {
        // All three clips are turned off so children and outlines can draw past the card's bounds
        // instead of being cut off.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        // Sends currentData, which is still null if the card is tapped before the first setData.
        setOnClickListener { interaction?.onTypeBaseProductCardItemClicked(currentData) }

        val notifyMe: ViewStub = notifyMeViewStub
        // Registered before any inflation; when the stub inflates, a ZTextView gets the stub's
        // inflatedId if one is set plus the notify-me click, and any other view type gets neither.
        notifyMe.setOnInflateListener { _, view ->
            if (view is ZTextView) {
                notifyMe.inflatedId.takeIf { it != View.NO_ID }?.also {
                    view.id = it
                }
                view.setOnClickListener {
                    interaction?.onTypeBaseProductCardNotifyMeClicked(currentData)
                }
            }
        }

        // Stepper events reach interaction through a bridge wrapping this card.
        stepper.bindStepperInteraction(ProductCardInteractionBridge(this))

        image.aspectRatio = 1f
    }

    // endregion

    /* ===================================================================================== */
    // region Init Data
    /* ===================================================================================== */

    override fun setData(item: ProductCardUnboundedHorizontalData?) {
        // A null item returns at once, leaving currentData and every view as the previous bind
        // left them.
        val data = item ?: return
        currentData = data

        // Layout config goes on this outer view; the spacing padding below goes on binding.root,
        // the inflated child.
        ViewUtils2.setLayoutData(this, data.layoutConfigData)

        setMediaContainer(R.dimen.dimen_68)

        initSpacing()
        initBackground()

        setElevation(currentData?.elevation ?: 0f)

        setContainerPadding()

        updateNotifyMe()

        initProductInfo()

        initSubtitleView()

        initTitleView()

        bindNameAndVariant()

        initRatingSnippet()
    }

    /** The offer tag, then the overlay of the product's availability state. */
    private fun initProductInfo() {
        updateOfferTag()
        updateForProductState()
    }

    /** The card holds no player or running animation to release; its views are rebound on reuse. */
    override fun releaseResources() = Unit

    /** Puts the card back to its available look (full alpha, stepper shown, no overlay tag). */
    override fun resetState() {
        applyDefaultState()
    }

    override fun rebind() {
        super.rebind()

        // After the base rebind, an item without stepper data gets its stepper hidden: a TINY
        // stepper is first reset to SMALL data, and INVISIBLE rather than GONE keeps its space in
        // the layout.
        if (currentData?.stepperData == null) {
            if (stepper.size == StepperSize.TINY) {
                stepper.setData(StepperData(StepperSize.SMALL))
            }

            stepper.visibility = INVISIBLE
        }
    }

    private fun setContainerPadding() = with(binding) {
        // Each side falls back to dimen_0 when the spacing configuration or that side is missing;
        // for example, only topSpacing set pads the top and leaves the other three at dimen_0.
        val paddingLeft = currentData?.spacingConfiguration?.leftSpacing.resolveSpacingDimen(
            R.dimen.dimen_0
        )

        val paddingTop = currentData?.spacingConfiguration?.topSpacing.resolveSpacingDimen(
            R.dimen.dimen_0
        )

        val paddingRight = currentData?.spacingConfiguration?.rightSpacing.resolveSpacingDimen(
            R.dimen.dimen_0
        )

        val paddingBottom = currentData?.spacingConfiguration?.bottomSpacing.resolveSpacingDimen(
            R.dimen.dimen_0
        )

        ViewUtils2.setLayoutData(
            root,
            LayoutConfigData(
                paddingStart = paddingLeft,
                paddingTop = paddingTop,
                paddingEnd = paddingRight,
                paddingBottom = paddingBottom
            )
        )
    }

    /**
     * The gaps inside the card, as on the bounded card's stacked price block: the MRP a femto
     * spacing after the price, the rating views a nano spacing above what follows.
     */
    private fun initSpacing() = with(binding) {
        tvMrp.setMargins(start = R.dimen.sushi_spacing_femto)
        ratingStarView.setMargins(bottom = R.dimen.sushi_spacing_nano)
        ratingStarViewFixedHeight.setMargins(bottom = R.dimen.sushi_spacing_nano)
    }

    private fun initBackground() {
        val gradientBackgroundData = currentData?.cardBackgroundGradient

        val baseBg = binding.root

        // A gradient takes priority: when present the method returns after setting it, so bgColor
        // is never read.
        if (gradientBackgroundData != null) {
            // If the loaded drawable is not a LayerDrawable, the as? cast skips the layer swap and
            // the drawable is used without the gradient.
            val bgDrawable = ResourceUtils.getDrawable(
                R.drawable.bg_drawable_product_card
            ).also {
                // Writes the card's corner radius, 0 when absent, into the item's gradient data
                // object itself before the drawable is built from it.
                gradientBackgroundData.cornerRadius = currentData?.cornerRadius ?: 0f
                val drawable1 = gradientBackgroundData.getLinearGradientColorDrawable(
                    context,
                    0,
                    GradientDrawable.Orientation.TL_BR
                )
                (it as? LayerDrawable)?.setDrawableByLayerId(R.id.corner_gradient_layer_1, drawable1)
            }

            baseBg.background = bgDrawable

            return
        }

        // With no gradient, a color that does not resolve clears the background, so nothing from a
        // previous item stays on a reused card.
        val bgColor = ViewUtils2.resolveColor(
            context,
            currentData?.bgColor
        )?.toInt()

        if (bgColor != null) {
            baseBg.setBackgroundColor(bgColor)
        } else {
            baseBg.background = null
        }
    }

    /**
     * Auto-size is switched off (type 0 is none), and visibility and alpha are reset on each bind
     * so values from an earlier item do not carry over.
     */
    private fun initSubtitleView() { binding.tvPrice.let { textView ->
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0)
        textView.visibility = View.VISIBLE
        textView.alpha = 1f
        textView.setTextDataWithType(currentData?.normalPriceData, 32)
    }}

    private fun initTitleView() { binding.tvMrp.let { textView ->
        val mrpData = currentData?.mrpData?.takeIf { it.text != null }
        if (mrpData != null) {
            textView.visibility = View.VISIBLE
            textView.alpha = 1f
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0)
            textView.setTextDataWithType(mrpData, 22)
            return@let
        }
        textView.visibility = View.GONE
    }}

    /**
     * Does nothing when currentData is null; otherwise both rating views are passed to the item's
     * bindRatingSnippet extension.
     */
    private fun initRatingSnippet() = currentData?.let { data ->
        data.bindRatingSnippet(binding.ratingStarView, binding.ratingStarViewFixedHeight)
    }

    // endregion

    companion object
}
