package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.QdCartItemProductCardBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal.StripDataBinder
import com.calvizo.calvizoCommonsKit.utils.extensions.isUnavailableState
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The product card of a cart item: image, name, variant and price on the left, a plain or 3D
 * stepper (or a CTA button) on the right, with notify-me, bottom highlights and the receiver strip
 * below. The lazily inflated parts are wired by [CartItemBindingAction].
 */
class CartItemProductCardVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CartItemProductCardInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), ProductCardView<CartItemProductCardData>, ListResultListener {

    val binding: QdCartItemProductCardBinding =
        QdCartItemProductCardBinding.inflate(LayoutInflater.from(context), this, true)

    var productData: CartItemProductCardData? = null
        private set

    private val stepperInteraction = StepperInteractionListener(this)

    init {
        setOnClickListener(CartItemClickListener(this, 0))
        binding.image.setOnClickListener(CartItemClickListener(this, 1))
        binding.stepper.interaction = stepperInteraction
        binding.stepper3d.doOnInflate(CartItemBindingAction(this, 1))
        binding.notifyMe.doOnInflate(CartItemBindingAction(this, 2))
        binding.ctaButton.doOnInflate(CartItemBindingAction(this, 3))
        CartItemBindingAction(this, 4).invoke(binding.tvBottomHighlights)
        binding.customStrip.doOnInflate(CartItemBindingAction(this, 5))
    }

    override fun setData(item: CartItemProductCardData?) {
        productData = item
        if (item == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        binding.image.bindImageData(item.mediaContainer?.imageData)
        // Images are dimmed for products that can't be added.
        binding.image.alpha = if (item.productState.isUnavailableState()) 0.4f else 1f
        item.tagImage?.let {
            binding.tagImage.visibility = View.VISIBLE
            binding.tagImage.bindImageData(it)
        } ?: run { binding.tagImage.visibility = View.GONE }

        ViewUtils2.setTextData(binding.tvName, ZTextData.create(32, item.displayName, defaultColor = R.color.sushi_black))
        ViewUtils2.setTextData(
            binding.tvVariant,
            ZTextData.create(21, item.variant?.textVariantData, defaultColor = R.color.sushi_grey_800)
        )
        item.highlights?.let { highlights ->
            binding.highlights.setData { setData(highlights) }
        } ?: run { binding.highlights.visibility = View.GONE }

        ViewUtils2.setTextData(binding.tvPrice, ZTextData.create(32, item.normalPriceData, defaultColor = R.color.sushi_black))
        if (item.totalMrpData?.value != null) {
            binding.totalMrp.setData(CartItemBindingAction(this, 0))
        } else {
            binding.totalMrp.visibility = View.GONE
        }

        bindProductData(item)

        if (item.bCtaData != null) {
            binding.ctaButton.setData(CartItemBindingAction(this, 6))
        } else {
            binding.ctaButton.visibility = View.GONE
        }

        val notifyMe = item.notifyMe
        if (notifyMe != null && item.productState.isUnavailableState()) {
            binding.notifyMe.setData { updateProductData(item.productId, notifyMe) }
        } else {
            binding.notifyMe.visibility = View.GONE
        }

        // The first bottom highlight stands for the row; a vertical row opens all of them on tap.
        val bottomHighlight = item.bottomHighlights?.items?.firstOrNull()?.text
        binding.tvBottomHighlights.visibility = if (bottomHighlight != null) View.VISIBLE else View.GONE
        ViewUtils2.setTextData(
            binding.tvBottomHighlights,
            ZTextData.create(21, bottomHighlight, defaultColor = R.color.sushi_grey_800)
        )

        item.customStripData?.let {
            binding.customStrip.setData(StripDataBinder(it, 1))
        } ?: run { binding.customStrip.visibility = View.GONE }
    }

    /**
     * Binds the stepper with the group actions merged in: the 3D stepper when the item asks for
     * it, else the plain one. A product that can't be added shows neither.
     */
    override fun bindProductData(data: CartItemProductCardData) {
        val stepperData = applyGroupActions(data = data.stepperData, actions = data.groupActions)
        val showStepper = data.bCtaData == null && !data.productState.isUnavailableState()
        if (showStepper && data.is3dStepperEnabled == true) {
            binding.stepper.visibility = View.GONE
            binding.stepper3d.setData { setData(stepperData) }
        } else {
            binding.stepper3d.visibility = View.GONE
            binding.stepper.visibility = if (showStepper) View.VISIBLE else View.GONE
            binding.stepper.setData(stepperData)
        }
        interaction?.handleStepperFormField(data)
    }

    /** Rebinds the CTA button after its loader data has changed. */
    fun updateLoaderButton() {
        binding.ctaButton.inflatedView?.let { CartItemBindingAction(this, 6).invoke(it) }
    }

    /**
     * The CTA is enabled only for a product that can be added, and shows its loader while the
     * product is loading.
     */
    fun updateButtonState() {
        val button = binding.ctaButton.inflatedView ?: return
        val data = productData
        button.setButtonEnabled(!data?.productState.isUnavailableState())
        button.runWhenLaidOut(null, data?.isLoading == true)
    }

    /** The notify-me view reports its click here. */
    override fun onListResult(list: ArrayList<*>?) {
        interaction?.onTypeBaseProductCardNotifyMeClicked(productData, productData?.notifyMeActions)
    }

    /** Hides the lazily shown parts, so a recycled card starts from its bare rows. */
    override fun releaseResources() {
        binding.notifyMe.visibility = View.GONE
        binding.customStrip.visibility = View.GONE
    }

    /** Puts the stepper back to the bound product's data. */
    override fun resetState() {
        productData?.let { bindProductData(it) }
    }

    /** Reports stepper changes with the card's data at the time of the event. */
    class StepperInteractionListener(private val holder: CartItemProductCardVH) : StepperItemsListener {

        override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
            holder.interaction?.onTypeBaseProductCardProductAdded(holder.productData, actions)
        }

        override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
            holder.interaction?.onTypeBaseProductCardProductRemoved(holder.productData, actions)
        }

        override fun onActionItemsChanged(actions: List<ActionItemData>) {
            holder.interaction?.onTypeBaseProductCardDisabledProductAdded(holder.productData)
        }
    }
}
