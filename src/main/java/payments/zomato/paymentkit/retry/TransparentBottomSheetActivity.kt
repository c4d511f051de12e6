/*
 * Shows one of two bottom sheet fragments, chosen by the "page_type" extra and fed from the
 * "page_data" bundle extra. Dispatch happens only when savedInstanceState is null, so a recreated
 * activity does not add a second sheet on top of one the fragment manager restores. Each handler
 * puts its init model into the fragment's arguments under "init_model" and shows the fragment with
 * a fixed tag. onActivityResult looks up those same tags to forward results, and the payment
 * options sheet is checked first.
 */
package payments.zomato.paymentkit.retry

import android.content.Intent
import android.os.Bundle

import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.RetryV2InitModel
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class TransparentBottomSheetActivity : BaseTransparentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageData = intent.extras?.get("page_data") as? Bundle
        val pageType = intent.extras?.getString("page_type")
        if (savedInstanceState == null) {
            handlePageType(pageType, pageData)
        }
    }

    private fun handlePageType(pageType: String?, pageData: Bundle?) {
        // A null or unrecognised page type shows no sheet and leaves the transparent activity
        // open.
        when (pageType) {
            // Retry page.
            "retry_page_type" -> handleRetry(pageData)
            // Payment Options BottomSheet page.
            "payment_options_bottomsheet_page_type" -> handlePaymentOptionsBottomSheetPage(pageData)
            else -> {}
        }
    }

    private fun handlePaymentOptionsBottomSheetPage(pageData: Bundle?) {
        // The cast yields null for a missing key or a value of another type, and either case
        // throws here.
        val paymentMethodRequest = pageData?.getSerializable("payment_method_request") as? PaymentMethodRequest
            ?: throw RuntimeException("[CRASH] payment methods request not present")
        // A missing endpoint throws as well, with the same message as a missing request.
        pageData?.getString("endpoint")?.let { endPoint ->
            val paymentOptionsBottomSheet = PaymentOptionsBottomSheet()
            val bundle = Bundle()
            val paymentOptionsV5InitModel = PaymentOptionsInitModel(
                pageType = PaymentOptionsPageType.BOTTOMSHEET,
                ppRequest = paymentMethodRequest,
                getEndPoint = endPoint
            )
            bundle.putSerializable("init_model", paymentOptionsV5InitModel)
            paymentOptionsBottomSheet.arguments = bundle
            paymentOptionsBottomSheet.show(supportFragmentManager, "PaymentOptionsBottomSheet")
        } ?: throw RuntimeException("[CRASH] payment methods request not present")
    }

    private fun handleRetry(pageData: Bundle?) {
        // A null pageData shows nothing, unlike the payment options path, which throws.
        pageData?.let {
            val retryBottomSheetFragment = RetryV2BottomSheetFragment()
            val bundle = Bundle()
            // Absent string or serializable keys become null fields, and getBoolean returns false
            // when "is_fallback_payment_method" is absent.
            val initModel = RetryV2InitModel(
                paymentMethodRequest = it.getSerializable("payment_method_request") as? PaymentMethodRequest,
                paymentInstrument = it.getSerializable("payment_instrument") as? PaymentInstrument,
                message = it.getString("message"),
                trackId = it.getString("track_id"),
                flowType = it.getString("flow_type"),
                orderId = it.getString("order_id"),
                isFallbackPaymentMethod = it.getBoolean("is_fallback_payment_method")
            )
            bundle.putSerializable("init_model", initModel)
            retryBottomSheetFragment.arguments = bundle
            retryBottomSheetFragment.show(supportFragmentManager, "RetryV2BottomSheetFragment")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These tags must stay equal to the ones passed to show(). Otherwise results reach no
        // fragment.
        val fragment = supportFragmentManager.findFragmentByTag("PaymentOptionsBottomSheet")
        if (fragment is PaymentOptionsBottomSheet) {
            fragment.onActivityResult(requestCode, resultCode, data)
        } else {
            val retryFragment = supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment")
            if (retryFragment is RetryV2BottomSheetFragment) {
                retryFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
