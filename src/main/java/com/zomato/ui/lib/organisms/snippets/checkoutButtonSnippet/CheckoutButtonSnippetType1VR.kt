/*
 * Renders the checkout button snippet in a list and applies partial updates to it without a full
 * rebind. createViewHolder builds a CheckoutButtonSnippetView that reports clicks to this
 * renderer's interaction. bindPayloads reads each UpdateSnippet payload, copies its texts and
 * flags into the view's existing cartData in place, and then drives the cart button directly. The
 * view's cartData is the state both sides share, so a later click sees the values a payload wrote.
 */
package com.zomato.ui.lib.organisms.snippets.checkoutButtonSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.snippets.GenericCartButton

class CheckoutButtonSnippetType1VR(@JvmField val interaction: CheckoutButtonSnippetView.CheckoutButtonInteraction? = null) :
    SnippetRenderer<GenericCartButton.GenericCartButtonData>(GenericCartButton.GenericCartButtonData::class.java) {
    override fun bindPayloads(
        item: GenericCartButton.GenericCartButtonData,
        holder: DataViewHolder<GenericCartButton.GenericCartButtonData>?,
        payloads: MutableList<Any>
    ) {
        // The base renderer handles the payloads first; the checkout-specific work below runs
        // after it.
        super.bindPayloads(item, holder, payloads)
        // Payloads are applied in list order, so when several UpdateSnippet entries arrive, the
        // last one's values win. Any other payload type is ignored here.
        payloads.forEach { payload ->
            if (payload is CheckoutButtonSnippetType1Payload.UpdateSnippet) {
                holder?.itemView?.let { snippetView ->
                    when (snippetView) {
                        is CheckoutButtonSnippetView -> {
                            val shouldHidePaymentSection = payload.shouldHidePaymentSection
                            val shouldShowPaymentLoader = payload.shouldShowPaymentLoader
                            val shouldShowCheckoutLoader = payload.shouldShowCheckoutLoader
                            val checkoutSectionClickable = payload.checkoutSectionClickable
                            // Everything, including the button calls, is skipped when the view has
                            // no cartData yet. Nested fields are copied only if cartData already
                            // holds paymentData or checkoutData.
                            snippetView.cartData?.run {
                                // A payload with null paymentData sets each of these fields to
                                // null rather than keeping the old value.
                                paymentData?.paymentImageURL = payload.paymentData?.paymentImageURL
                                paymentData?.paymentSubTitle1 = payload.paymentData?.paymentSubTitle1
                                paymentData?.paymentSubTitle2 = payload.paymentData?.paymentSubTitle2
                                paymentData?.paymentRightSubTitle2 = payload.paymentData?.paymentRightSubTitle2
                                paymentData?.paymentRightSubTitle2Color = payload.paymentData?.paymentRightSubTitle2Color
                                checkoutData?.checkoutTitle = payload.checkoutData?.checkoutTitle
                                checkoutData?.checkoutSubTitle = payload.checkoutData?.checkoutSubTitle
                                checkoutData?.checkoutActionText = payload.checkoutData?.checkoutActionText
                                this.shouldShowPaymentLoader = shouldShowPaymentLoader
                                this.shouldShowCheckoutLoader = shouldShowCheckoutLoader
                                this.isCheckoutSectionClickable = checkoutSectionClickable
                                this.shouldHidePaymentSection = shouldHidePaymentSection
                                // The button takes its values from the payload itself, not from
                                // the cartData just updated.
                                snippetView.cartButton?.apply {
                                    updatePaymentVisibility(payload.paymentData, shouldShowPaymentLoader)
                                    setCheckoutLoading(shouldShowCheckoutLoader)
                                    setCheckoutClickable(checkoutSectionClickable)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The same view instance is passed twice, because it is both the item view and the
     * DataBindable that receives data.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<GenericCartButton.GenericCartButtonData> {
        val view = CheckoutButtonSnippetView(parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    sealed class CheckoutButtonSnippetType1Payload {
        /**
         * With no arguments, this payload clears the payment and checkout texts, turns both
         * loaders off and leaves the checkout section clickable.
         */
        class UpdateSnippet(
            @JvmField val shouldHidePaymentSection: Boolean = false,
            @JvmField val paymentData: GenericCartButton.GenericPaymentData? = null,
            @JvmField val checkoutData: GenericCartButton.GenericCheckoutData? = null,
            @JvmField val shouldShowPaymentLoader: Boolean = false,
            @JvmField val shouldShowCheckoutLoader: Boolean = false,
            @JvmField val checkoutSectionClickable: Boolean = true
        ) : CheckoutButtonSnippetType1Payload()
    }
}
