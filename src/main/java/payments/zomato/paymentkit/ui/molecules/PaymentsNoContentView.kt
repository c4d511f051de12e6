/*
 * Shows either a progress loader or an error panel with an image, a text and a retry button,
 * switching between them by toggling the loader and the error group's visibility. The init block
 * inflates the layout and then reads the paymentsNoContentState attribute, defaulting to the
 * loading state. Callers can call showLoading and setErrorState again later to switch.
 */
package payments.zomato.paymentkit.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.lazyView

class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up through lazyView on this view, so the layout must be inflated before any of them
     * is used, as init does.
     */
    private val pageLoader: ProgressBar by lazyView(R.id.loading_progressbar, this)
    private val errorImage: ZRoundedImageView by lazyView(R.id.error_image, this)
    private val errorText: ZTextView by lazyView(R.id.error_text, this)
    private val retryButton: ZButton by lazyView(R.id.retry_button, this)
    private val errorGroup: Group by lazyView(R.id.error_group, this)

    init {
        View.inflate(context, R.layout.payments_no_content_view, this)
        // A clickable view consumes touches, so taps do not reach views underneath it.
        setClickable(true)
        context.obtainStyledAttributes(attrs, R.styleable.PaymentsNoContentView).run {
            // STATE_DO_NOT_SHOW or any other value calls neither method, so the children keep
            // their visibility from the layout.
            when (getInt(R.styleable.PaymentsNoContentView_paymentsNoContentState, STATE_LOADING)) {
                STATE_LOADING -> showLoading()
                STATE_ERROR -> setErrorState(context)
            }
            recycle()
        }
    }

    fun setRetryClickListener(listener: View.OnClickListener) {
        retryButton.setOnClickListener(listener)
    }

    fun showLoading() {
        errorGroup.isVisible = false
        pageLoader.isVisible = true
    }

    fun setErrorState(context: Context) {
        pageLoader.isVisible = false
        errorGroup.isVisible = true

        errorImage.setImageDrawable(context.resources
                .getDrawable(R.drawable.payments_something_went_wrong_symbol, context.theme))
        errorText.setText(R.string.payments_generic_error_message)
        retryButton.setText(R.string.payments_try_again)
    }

    companion object {
        const val STATE_LOADING = 1
        const val STATE_ERROR = 2
        const val STATE_DO_NOT_SHOW = 3
    }
}
