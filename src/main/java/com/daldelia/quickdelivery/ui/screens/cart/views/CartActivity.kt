/*
 * Shows the cart as a full screen, and times how long the page takes to render with a "CART"
 * performance trace. The nested data model holds the API params, cart type, shared cart id and
 * source. It tells the widget framework which activity class to open, and it builds the
 * CartFragment that shows the cart.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer
import java.io.Serializable

class CartActivity : CwActivity<CartActivity.CartDataModel>() {

    companion object {}

    /**
     * Closes the trace opened in startPageRenderingTrace, so both must use the same "CART" key or
     * the trace is never matched.
     */
    override fun onPageRenderingCompleted(page: String?) {
        PerformanceTracer.endTrace("CART")
    }

    override fun startPageRenderingTrace() {
        PerformanceTracer.startTrace("CART")
    }

    /**
     * cartSource falls back to "CHECKOUT" only when the argument is omitted; a caller passing null
     * keeps null.
     */
    class CartDataModel(
        override val apiParams: ApiParams,
        var cartType : String? = null,
        var sharedCartId: String? = null,
        var cartSource : String? = "CHECKOUT"
    ) : CwModel(), Serializable {

        override fun getClazz() : Class<*> {
            return CartActivity::class.java
        }
        override fun createFragmentInstance(
            animate: Boolean, transitionFragment: Boolean?,
            screenTransitionData: ScreenTransitionData?
        ): ViewBindingFragment<*> {

            // Fields are copied into a new CartFragmentModel under "fragment_data", the key the
            // bottom sheet also uses. productIds and meta are not set here.
            return CartFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("fragment_data",
                    CartFragment.CartFragmentModel(
                        apiParams = apiParams,
                        cartSource = cartSource,
                        cartType = cartType,
                        sharedCartId = sharedCartId
                    )
                    )
                }
            }
        }
    }

}
