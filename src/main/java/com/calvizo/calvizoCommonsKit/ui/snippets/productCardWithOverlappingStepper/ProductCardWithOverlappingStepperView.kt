/*
 * Renders a product card from one ProductCardWithOverlappingStepper: the media container, title,
 * variant label, prices, offer tag, an optional badge and a quantity stepper. The init block
 * inflates the layout and wires the card click, the badge stub and the stepper callbacks, and each
 * of these forwards the current productData to the optional interaction listener. setData stores
 * the data first and then styles the media container, binds the texts and the badge. It ends by
 * dimming the image and hiding the stepper for unavailable products, or by binding the stepper
 * through bindProductData. The badge layout is inflated lazily from a stub the first time a badge
 * with content has to be shown.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardWithOverlappingStepper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.StepperSnippetBinding
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBadge
import com.calvizo.calvizoCommonsKit.utils.extensions.bindTextData
import com.calvizo.calvizoCommonsKit.utils.extensions.createBadgeBackground
import com.calvizo.calvizoCommonsKit.utils.extensions.hasBadgeContent
import com.calvizo.calvizoCommonsKit.utils.extensions.isUnavailableState
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.setBackgroundGradient
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class ProductCardWithOverlappingStepperView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interactionListener: ProductCardInteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), ProductCardView<ProductCardWithOverlappingStepper> {

    /**
     * Assigned by bindViews from the init block, so it is set before any other method can run.
     */
    private lateinit var binding: StepperSnippetBinding

    /**
     * Holds the last non-null data passed to setData; listeners read it when an event fires, so
     * they receive null if an event happens before any data is set.
     */
    var productData: ProductCardWithOverlappingStepper? = null
    /**
     * Stays null until the badge stub is inflated, and updateBadge uses that nullness to decide
     * whether it must inflate the stub.
     */
    var badgeBinding: BadgeLayoutBinding? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout's own root that the binding is created from.
        val root = LayoutInflater.from(ctx).inflate(R.layout.qd_layout_product_card_with_overlapping_stepper, this, false)
        addView(root)
        bindViews(root)
    }

    /**
     * Binds the views of the product card.
     * @param root The root view of the product card.
     */
    private fun bindViews(root: View) {
        binding = StepperSnippetBinding.bind(root)

        // Listeners read productData when they fire, not when they are registered, so they report
        // the most recently set data.
        setOnClickListener { interactionListener?.onTypeBaseProductCardItemClicked(productData) }

        // This listener must already be registered when updateBadge inflates the stub, because
        // updateBadge relies on it to set badgeBinding before calling itself again.
        binding.stub.setOnInflateListener { _, inflated -> badgeBinding = BadgeLayoutBinding.bind(inflated) }

        binding.stepper.bindStepperInteraction(object : StepperItemsListener {
            override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
                interactionListener?.onTypeBaseProductCardProductAdded(productData, actions)
            }

            override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
                interactionListener?.onTypeBaseProductCardProductRemoved(productData, actions)
            }

            // The stepper could not add more: reported as an add on a disabled product.
            override fun onActionItemsChanged(actions: List<ActionItemData>) {
                interactionListener?.onTypeBaseProductCardDisabledProductAdded(productData)
            }
        })
    }

    /**
     * ProductCardView's generic setData(T?) erases to a JVM method taking Object, so this overload
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("setDataAny")
    fun setData(data: Any?) {
        // A null value passes the cast and is then ignored by setData; a non-null value of any
        // other type throws ClassCastException.
        setData(data = data as ProductCardWithOverlappingStepper?)
    }

    override fun bindProductData(data: ProductCardWithOverlappingStepper) {
        // Only the stepper is bound here, with its data merged with the card's group actions.
        binding.stepper.setData(applyGroupActions(data.stepperData, data.groupActions))
    }

    override fun resetState() {
        // No state to reset
    }

    override fun releaseResources() {
        // No resources to release
    }

    /**
     * Sets the data for this view to be displayed.
     */
    override fun setData(data: ProductCardWithOverlappingStepper?) {
        // Returning on null keeps whatever the view displayed before.
        if (data == null) { return }

        productData = data
        // With no media container corner radius the radius is 0f; for example, 12 dp becomes 36f
        // px at a screen density of 3.
        val containerCornerRadius = data.mediaContainer?.cornerRadius?.let { cornerRadius -> ViewUtils.dpToPxFloat(cornerRadius) } ?: run { 0f }

        // Only the first media item is used, and only when its media is an ImageData; anything
        // else binds a null image.
        binding.image.bindImageData(imageData = CommonUtils.getSafeItem(0, productData?.mediaContainer?.items)?.mediaData as? ImageData, cornerRadius = containerCornerRadius)


        ViewUtils.applyCornerRadius(0, containerCornerRadius, binding.mediaContainer)
        val backgroundColor = ResourceUtils.getColor(R.color.sushi_grey_200)
        val cornerRadii = ViewUtils.getCornerRadii(CornerRadiusData(null, null, null, null, true), containerCornerRadius)
        // Takes the first border color, and falls back to transparent when there is no border or
        // no colors.
        val borderColor = CalvizoUiHelpers.resolveColorResource(
            R.color.color_transparent,
            ColorUtils,
            context,
            CommonUtils.getSafeItem(0, productData?.mediaContainer?.border?.colors)
        )
        // A border width of 2 dp becomes 6 px at density 3; with no width set, the pico spacing
        // dimension is used instead.
        val borderWidth = productData?.mediaContainer?.border?.width?.let { ViewUtils.dpToPx(it) }
            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        ViewUtils.setRoundedBackground(binding.mediaContainer, backgroundColor, cornerRadii, borderColor, borderWidth, null, null)

        // The padding matches the configured border width so the content sits inside the stroke;
        // with no width it is 0.
        val borderPadding = productData?.mediaContainer?.border?.width?.let { ViewUtils.dpToPx(it) } ?: 0
        binding.mediaContainer.setPadding(borderPadding, borderPadding, borderPadding, borderPadding)

        productData?.let { bindProductData(it) }
        ViewUtils.setTextData(binding.title, ZTextData.create(30, data.displayName, defaultTextColor = R.color.sushi_black))
        ViewUtils.setTextData(binding.label, ZTextData.create(12, data.variant?.textVariantData))
        binding.price.bindTextData(data.normalPriceData, 33)
        binding.mrp.bindTextData(data.mrpData, 33)
        ViewUtils.setTextData(binding.badge, ZTextData.create(50, data.offerTagData?.tagText, defaultTextColor = R.color.sushi_white))
        updateBadge()
        // The animation applies only when showClickAnimation is exactly true; otherwise the result
        // is null, which clears any animator left from earlier data.
        val effectiveAnimation = productData?.clickAnimation.takeIf { data.showClickAnimation == true }
        stateListAnimator = effectiveAnimation?.loadStateListAnimator(context)
        // Unavailable products get a hidden stepper and a 40% opaque image; the other branch puts
        // alpha back to 1 because a reused view may still be dimmed from earlier data.
        if (productData?.productState.isUnavailableState()) {
            binding.stepper.visibility = View.GONE
            binding.image.alpha = 0.4f
        } else {
            binding.image.alpha = 1f
            productData?.let { bindProductData(it) }
        }
    }

    fun updateBadge() {
        // Only the first badge item is considered; when there is none, the whole badge group is
        // hidden.
        val badge = CommonUtils.getSafeItem<BadgeData>(0, productData?.badgeContainer?.items) ?: run {
            binding.badgeGroup.visibility = View.GONE
            return
        }

        // A badge with no content for this merchant and product hides the group in the same way.
        if (!badge.hasBadgeContent(productData?.merchantType, productData?.merchantId, productData?.productId)) {
            binding.badgeGroup.visibility = View.GONE
            return
        }

        // On first use badgeBinding is null, so the stub is inflated; the inflate listener sets
        // badgeBinding, and updateBadge then runs again to fill the badge.
        binding.takeIf { badgeBinding != null }?.run {
            badgeGroup.visibility = View.VISIBLE
            badgeBinding?.bindBadge(context, badge, productData?.merchantType, productData?.merchantId, productData?.productId, productData?.badgeContainer)
            // The media background gets a left-to-right gradient built from the same badge and
            // merchant data as the badge itself.
            mediaContainerBackground.run {
                setBackgroundGradient(
                    gradientDrawable = badge.createBadgeBackground(context, productData?.merchantType, productData?.merchantId, productData?.productId, productData?.badgeContainer),
                    angle = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
        } ?: run {
            // From here on badgeBinding is non-null, so later calls never reach inflate again,
            // which matters because a ViewStub can be inflated only once.
            binding.stub.inflate()
            updateBadge()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
