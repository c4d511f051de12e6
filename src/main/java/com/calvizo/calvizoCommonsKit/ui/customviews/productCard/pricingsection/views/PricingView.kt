/*
 * Shows a product card's price, MRP, offer flipper and one call-to-action, and turns taps on that
 * call-to-action into calls on a ProductCardV2Listener. bind stores the card and listener, hides
 * all three CTA views, then sets up the one named by ctaData.type: a custom button, a notify-me
 * view or a stepper. The stored productCardData and interactionListener are shared state, read
 * later by the click handler, the stepper callbacks and the notify-me path. So taps report the
 * card from the latest non-null bind. Notify-me taps pass through notifyMeClicked, which either
 * reports directly or forwards through onListResult.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.ProductCardPricingBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardDataV2
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.calvizo.calvizoCommonsKit.utils.stepper.bindStepperInteraction
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PricingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    ListResultListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflates the pricing layout into this view while the properties initialise, so it exists
     * before init attaches the click and stepper handlers.
     */
    val binding = ProductCardPricingBinding.inflate(LayoutInflater.from(context), this)
    var productCardData: BaseProductCardDataV2? = null
    var interactionListener: ProductCardV2Listener? = null

    /** The notify-me view reports its taps, with the shown state's click action, here. */
    private val notifyMeListener = object : ListResultListener {
        override fun onListResult(list: ArrayList<*>?) = notifyMeClicked(list)
    }

    init {
        // Reads the card at tap time; if any link down to clickAction is null, the tap does
        // nothing.
        binding.customButtonCta.setOnClickListener {
            productCardData?.ctaData?.customCtaData?.data?.clickAction?.performAction(
                context
            )
        }
        // The stepper reads productCardData when it reports, so it sees the current card after
        // each rebind instead of the one present at init.
        binding.stepper.bindStepperInteraction(object : StepperItemsListener {
            override fun onItemsAdded(newItemsAdded: ArrayList<ActionItemData>) {
                interactionListener?.onTypeBaseProductCardV2ProductAdded(productCardData, newItemsAdded)
            }

            override fun onActionItemsChanged(actionItems: List<ActionItemData>) {
                // A change of the stepper's actions is its disabled add, as on the other cards.
                interactionListener?.onTypeBaseProductCardV2DisabledProductAdded(productCardData)
            }

            override fun onItemsRemoved(removedItems: ArrayList<ActionItemData>) {
                interactionListener?.onTypeBaseProductCardV2ProductRemoved(productCardData, removedItems)
            }
        })
    }

    /**
     * Receives the notify-me view's tap actions, which may be null or hold non-action elements;
     * nothing happens before the first non-null bind.
     */
    private fun notifyMeClicked(tapActions: ArrayList<*>?) {
        val productCardData = productCardData ?: return
        // A product already subscribed goes straight to the listener with no extra data; otherwise
        // the tap's actions go on through onListResult.
        if (productCardData.ctaData?.notifyMeData?.state == NotifyMeData.NotifyMeState.NOTIFIED) {
            interactionListener?.onTypeBaseProductCardV2NotifyMeClicked(productCardData, null)
            return
        }
        onListResult(tapActions)
    }

    private fun setCustomCtaUI(customCtaData: CustomCtaData?) {
        // Without a borderColor in the model, the border falls back to sushi_grey_300, and the
        // fill below falls back to transparent.
        val borderColor = CalvizoUiHelpers.resolveColorResource(
            resId = R.color.sushi_grey_300,
            utils = ColorUtils,
            context = context,
            colorData = customCtaData?.data?.borderColor
        )
        val buttonColor =
            ColorUtils.resolveColorOrFallback(
                context = context,
                colorData = customCtaData?.data?.bgColor,
                defaultColorRes = ResourceUtils.getColor(R.color.color_transparent)
            )
        binding.customButtonCta.setData(
            CustomCtaTextBinder(
                customCtaData = customCtaData,
                backgroundColor = buttonColor,
                borderColor = borderColor,
                pricingView = this
            )
        )
    }

    fun bind(data: BaseProductCardDataV2?, interactionListener: ProductCardV2Listener?) {
        // A null card hides the view but keeps the previous card and listener, so the handlers
        // still report that card.
        if (data == null) {
            isVisible = false
            return
        }
        productCardData = data
        this.interactionListener = interactionListener
        isVisible = true
        with(binding) {
            price.setTextData(data.pricingInfo?.price)
            mrp.setTextData(data.pricingInfo?.mrp)
            pricingFlipper.setData(data.offer, View.GONE)
            // All three CTA views start hidden so that a reused view drops the previous type's
            // CTA; a null or unrecognised type leaves none of them shown.
            notifyMe.isGone = true
            binding.customButtonCta.isGone = true
            stepper.isGone = true
            when (data.ctaData?.type) {
                "custom" -> setCustomCtaUI(data.ctaData?.customCtaData)
                "notify_me" -> setNotifyMeUI(data.ctaData?.notifyMeData)
                "stepper" ->
                    stepper.setData(data.ctaData?.stepperData applyGroupActions data.groupInfo?.actions)
            }
        }
    }

    /**
     * Non-action elements are dropped, and a null list reports null actions.
     */
    override fun onListResult(list: ArrayList<*>?) {
        interactionListener?.onTypeBaseProductCardV2NotifyMeClicked(
            data = productCardData,
            actions = list?.filterIsInstance<ActionItemData>()
        )
    }

    fun setNotifyMeUI(notifyMeData: NotifyMeData?) {
        binding.notifyMe.setData { val notifyMeView = this
            // The product id comes from the stored card, so bind sets productCardData before it
            // calls this.
            notifyMeView.interaction = notifyMeListener
            notifyMeView.updateProductData(productCardData?.productId, notifyMeData)
        }
        // Shown only when there is notify-me data; bind has already hidden it.
        binding.notifyMe.isGone = notifyMeData == null
    }
}
