/*
 * Inflates the cart button layout into a FrameLayout and turns its payment and checkout clicks
 * into interaction callbacks. Each click first sends an analytics event when UiLibBridge.delegate
 * is set. It then forwards the click action from the current cartData. setData stores and binds
 * the data and rounds the top corners. The renderer also changes cartData in place, so clicks read
 * whatever it last wrote.
 */
package com.zomato.ui.lib.organisms.snippets.checkoutButtonSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.snippets.GenericCartButton

class CheckoutButtonSnippetView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: CheckoutButtonSnippetView.CheckoutButtonInteraction?
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<GenericCartButton.GenericCartButtonData> {
    /**
     * This is mutable, and the listener reads it at click time, so a replacement takes effect
     * without rebuilding the view.
     */
    var interaction: CheckoutButtonInteraction? = interaction
    @JvmField
    val cartButton: GenericCartButton?
    @JvmField
    var cartData: GenericCartButton.GenericCartButtonData? = null
    init {
        View.inflate(context, R.layout.layout_cart_button_snippet_type_1, this)
        cartButton = findViewById(R.id.cart_button)
        // If the layout has no cart_button, cartButton is null and no click listener is attached.
        cartButton?.setListener(object : GenericCartButton.CartButtonListener {
            override fun onPaymentClicked() {
                // A new tracker is created on every click, and tracking happens only when a
                // delegate is set.
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().apply {
                        trackWithDataProvider(cartData?.paymentData)
                    }
                }
                this@CheckoutButtonSnippetView.interaction?.onChangePaymentClicked(cartData?.paymentData?.clickAction)
            }

            override fun onCheckoutClicked() {
                UiLibBridge.delegate?.let {
                    AnalyticsTrackingProvider().apply {
                        trackWithDataProvider(cartData?.checkoutData)
                    }
                }
                this@CheckoutButtonSnippetView.interaction?.onCheckoutClicked(cartData?.checkoutData?.clickAction)
            }
        })
    }

    override fun setData(data: GenericCartButton.GenericCartButtonData?) {
       // Null data is ignored, so the previous cartData and binding stay in place.
       data?.run {
           cartData = data
           cartButton?.bindData(data)
           // topRadius is in dp and is converted to pixels. With no topRadius, the radius is 0f.
           ViewUtils2.applyTopCornerRadius(
               0,
               topRadius?.let { ViewUtils2.dpToPx(it) } ?: 0f,
               this@CheckoutButtonSnippetView
           )
       }
    }

    interface CheckoutButtonInteraction {
        fun onChangePaymentClicked(actionItemData: ActionItemData?)
        fun onCheckoutClicked(actionItemData: ActionItemData?)
    }
}
