/*
 * Shows one product as a horizontal card with image, title, prices, an optional offer frame, an
 * out-of-stock state and a quantity stepper. The init block styles the fixed parts once, registers
 * a stepper listener and sets up the bottom strip's inflate callback. setData then does all
 * per-product work, storing the payload in currentData first. The stepper listener, onListResult
 * and ProductCardHorizontalCallback all read currentData when they fire, so they report whatever
 * was bound last, or null before any setData call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardHorizontal

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.StepperItemBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardView
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.utils.extensions.isUnavailableState
import com.calvizo.calvizoCommonsKit.utils.extensions.resolveSpacingDimen
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleOrGone
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.floatToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimensionPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setCornerRadius
import com.zomato.ui.atomiclib.utils.setMarginsPx
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.utils.applyGradient

class ProductCardHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
) : ConstraintLayout(context, attrs, defStyleAttr), ProductCardView<ProductCardHorizontalData>, ListResultListener {

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * ConstraintLayout.
     */
    private val binding: StepperItemBinding =
        StepperItemBinding.inflate(LayoutInflater.from(context), this, true)

    private val outOfStockAlpha: Float = 0.4f
    private val cornerRadius = ResourceUtils.getDimension3(R.dimen.radius_12dp)
    /**
     * Used when the offer gives no borderWidth, and converted to pixels by floatToPx before it is
     * used as a margin.
     */
    private val defaultBorderWidth = 0.6f
    var currentData: ProductCardHorizontalData? = null

    init {
        val spacing = getDimensionPx(R.dimen.sushi_spacing_micro, context).toFloat()
        // The eight radii are x and y pairs for the four corners, so all corners get the same 12dp
        // rounding over a white fill with a zero-width stroke.
        ViewUtils2.setRoundedBackground(
            binding.mainBody,
            ResourceUtils.getColor2(R.color.sushi_white),
            floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            ),
            ResourceUtils.getColor2(R.color.sushi_white),
            0,
            null,
            null
        )
        setCornerRadius(0, ResourceUtils.getDimension3(R.dimen.radius_12dp), binding.image)
        binding.tvOutOfStockTag.setTextData(
            ZTextData.create(
                30,
                TextData(ResourceUtils.getString(R.string.qd_out_of_stock)),
                colorResId = com.zomato.ui.lib.R.color.sushi_white
            )
        )
        // The out-of-stock tag is rounded with the micro spacing value as its radius instead of
        // the card's corner radius.
        ViewUtils2.setRoundedBackground(
            binding.tvOutOfStockTag,
            ResourceUtils.getColor2(R.color.sushi_grey_500),
            floatArrayOf(
                spacing, spacing,
                spacing, spacing,
                spacing, spacing,
                spacing, spacing
            )
        )

        // The anonymous listener reads currentData at event time, not at registration, so every
        // stepper event refers to the product most recently passed to setData.
        binding.stepper.bindStepperInteraction(object : StepperItemsListener {
            override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
                interactionProvider?.onTypeBaseProductCardProductAdded(currentData, actions)
            }

            override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
                interactionProvider?.onTypeBaseProductCardProductRemoved(currentData, actions)
            }

            // The stepper could not add more: reported as an add on a disabled product.
            override fun onActionItemsChanged(actions: List<ActionItemData>) {
                interactionProvider?.onTypeBaseProductCardDisabledProductAdded(currentData)
            }
        })
        // Type 2 takes the callback's else branch, so when the strip inflates it receives this
        // card's interactionProvider.
        binding.bottomStrip.onInflated = ProductCardHorizontalCallback(this, 2)
    }

    /**
     * Only these five views are dimmed; the stepper, the out-of-stock tag and the offer views keep
     * full opacity.
     */
    private fun setAlphaOnViews(alpha: Float) {
        binding.image.alpha = alpha
        binding.title.alpha = alpha
        binding.price.alpha = alpha
        binding.mrp.alpha = alpha
        binding.unitPrice.alpha = alpha
    }

    /**
     * Refreshes only the stepper and leaves currentData and every other view unchanged, so it can
     * follow a setData call but cannot replace one.
     */
    override fun bindProductData(payload: ProductCardHorizontalData) {
        binding.stepper.setData(
            applyGroupActions(
                payload.stepperData,
                payload.groupActions
            )
        )
    }

    override fun releaseResources() {}

    /**
     * The result list is not read; any result is forwarded as a notify-me click for the current
     * product.
     */
    override fun onListResult(resultList: ArrayList<*>?) {
        interactionProvider?.onTypeBaseProductCardNotifyMeClicked(currentData)
    }

    /**
     * Null hides the strip entirely; otherwise it is shown and the binding runs through the
     * strip's setData lambda.
     */
    fun setBottomStripData(data: CustomStripData?) {
        if (data != null) {
            binding.bottomStrip.visibility = View.VISIBLE
            binding.bottomStrip.setData { bind(data, null) }
        } else {
            binding.bottomStrip.visibility = View.GONE
        }
    }

    override fun resetState() {}

    override fun setData(data: ProductCardHorizontalData?) {
        currentData = data
        // With null data the stepper is not updated and keeps the values from the previous
        // product.
        data?.let {
            binding.stepper.setData(
                applyGroupActions(it.stepperData, it.groupActions)
            )
        }
        // For an unavailable product, callback 0 links the notify-me view to this card once it
        // inflates, and callback 1 sends it the product id.
        if (currentData?.productState?.isUnavailableState() == true) {
            binding.notifyMe.onInflated = ProductCardHorizontalCallback(this, 0)
            binding.notifyMe.setData(ProductCardHorizontalCallback(this, 1))
        } else {
            binding.notifyMe.visibility = View.GONE
        }
        // Each dimension falls back to WRAP_CONTENT separately when the image data lacks it.
        binding.image.setViewSize(
            currentData?.mediaContainer?.imageData?.height?.toPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            currentData?.mediaContainer?.imageData?.width?.toPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.image.loadImage(currentData?.mediaContainer?.imageData, null)
        binding.title.setTextData(
            ZTextData.create(
                23,
                currentData?.title
            )
        )

        setBottomStripData(currentData?.receiverStripData)

        binding.secondaryTitle.setTextData(
            ZTextData.create(
                21,
                currentData?.secondaryTitle
            )
        )

        binding.price.setTextData(
            ZTextData.create(
                43,
                currentData?.normalPriceData
            )
        )

        // The whole MRP text is struck through; for example, the text "120" gets a span from 0 to
        // 3.
        currentData?.mrpData?.text?.let {
            binding.mrp.visibility = View.VISIBLE
            val spannableString = SpannableString(it)
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.mrp.setTextColor(
                ResourceUtils.getColor2(com.zomato.ui.lib.R.color.sushi_grey_600)
            )
            binding.mrp.setTextViewType(23)
            binding.mrp.text = spannableString
        } ?: run {
            binding.mrp.visibility = View.GONE
        }

        // unitPrice wins when present, and savingPriceText fills the same slot only when unitPrice
        // is null.
        binding.unitPrice.setTextData(
            ZTextData.create(
                21,
                currentData?.unitPrice ?: currentData?.savingPriceText
            )
        )

        // With an offer gradient, the root draws the gradient and mainBody is inset on the start,
        // end and bottom so the gradient shows as a frame around the white body. For example, with
        // no borderWidth the 0.6 default becomes 1.2 px at density 2, and toInt truncates it to a
        // 1 px margin.
        currentData?.offer?.gradient?.let { gradient ->
            binding.offerText.visibility = View.VISIBLE
            binding.root.applyGradient(
                gradient,
                floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                ),
                GradientDrawable.Orientation.TOP_BOTTOM,
                ResourceUtils.getColor2(R.color.sushi_white),
                getDimensionPx(R.dimen.dimen_0, context)
            )
            binding.offerText.setTextData(
                ZTextData.create(
                    30,
                    currentData?.offer?.title
                )
            )
            val borderWidth = (currentData?.offer?.borderWidth ?: defaultBorderWidth).floatToPx()
            binding.mainBody.setMarginsPx(
                start = borderWidth.toInt(),
                top = 0,
                end = borderWidth.toInt(),
                bottom = borderWidth.toInt()
            )
        } ?: run {
            // Without a gradient the card falls back to a flat indigo background, and the margins
            // and padding are cleared in case an earlier offer set them.
            binding.offerText.visibility = View.GONE
            val color = ResourceUtils.getColor2(R.color.sushi_indigo_050)
            binding.root.setBackgroundColor(color)
            binding.mainBody.setMarginsPx(start = 0, top = 0, end = 0, bottom = 0)
            binding.mainBody.setPaddingDimens(
                0.resolveSpacingDimen(R.dimen.dimen_0),
                0.resolveSpacingDimen(R.dimen.dimen_0),
                0.resolveSpacingDimen(R.dimen.dimen_0),
                0.resolveSpacingDimen(R.dimen.dimen_0)
            )
        }
        // A missing inventory counts as out of stock.
        val isOutOfStock = currentData?.inventory?.let { it == 0 } ?: true
        // For example, inventory 0 or null counts as out of stock, which hides the stepper, shows
        // the tag and dims the views to 0.4, while inventory 5 restores them with alpha 1.
        binding.stepper.setVisibleOrGone(!isOutOfStock)
        binding.tvOutOfStockTag.setVisibleOrGone(isOutOfStock)
        setAlphaOnViews(if (isOutOfStock) outOfStockAlpha else 1f)

        // This runs after the unavailable-state branch above, so the notify-me view's final
        // visibility follows isOutOfStock.
        binding.notifyMe.setVisibleOrGone(isOutOfStock)
        val inventory = currentData?.inventory
        // The offer tag text is bound only for a non-null, non-zero inventory, and the tag is
        // hidden in every other case.
        if (inventory != null && inventory != 0) {
            binding.tvOfferTag.setTextData(
                ZTextData.create(
                    42,
                    currentData?.offerTagData?.tagText
                )
            )
        } else {
            binding.tvOfferTag.visibility = View.GONE
        }
    }
}
