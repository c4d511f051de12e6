/*
 * Forwards the cart button's two taps to the sheet's view model, using the left or right button's
 * click action from the checkout data.
 */
package payments.zomato.paymentkit.retryv2.ui

import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData

class RetryV2CheckoutButtonListener(
    private val fragment: RetryV2BottomSheetFragment,
    private val checkoutButtonData: CheckoutButtonData?
) : GenericCartButton.CartButtonListener {
    override fun onPaymentClicked() {
        fragment.viewModel?.handleClickAction(checkoutButtonData?.leftButtonData?.clickAction)
        fragment.viewModel?.dismissSheet()
    }

    /**
     * Refreshes items first, then runs the right button's action, then retries the fetch; a null
     * view model skips all three.
     */
    override fun onCheckoutClicked() {
        fragment.viewModel?.refreshItems()
        fragment.viewModel?.handleClickAction(checkoutButtonData?.rightButtonData?.clickAction)
        fragment.viewModel?.retryFetch()
    }
}
