/*
 * Maps a state constant to this view's visibility and content; STATE_DO_NOT_SHOW hides the view,
 * and null or an unknown value changes nothing.
 */
package payments.zomato.paymentkit.ui.molecules

import androidx.core.view.isVisible

fun PaymentsNoContentView.applyState(state: Int?) {
    when (state) {
        PaymentsNoContentView.STATE_LOADING -> {
            this.isVisible = true
            showLoading()
        }
        PaymentsNoContentView.STATE_ERROR -> {
            this.isVisible = true
            setErrorState(context)
        }
        PaymentsNoContentView.STATE_DO_NOT_SHOW -> this.isVisible = false
    }
}
