/*
 * Starts the promo payment-method flow. It reads "flow_type" and "page_data" from its intent and
 * builds a PromoFlowViewModel from them. On first creation it posts the page data as an Event on
 * one of two live data streams, chosen by the flow type. Observers on those streams open the
 * matching bottom sheet. Results of screens launched from the sheets come back to this activity
 * first and are then forwarded to the none-eligible sheet.
 */
package payments.zomato.paymentkit.promoforward.views

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zomato.lifecycle.observeWithOwner
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.common.UnhandledContentObserver
import payments.zomato.paymentkit.promoforward.viewmodels.PromoFlowViewModel

class PromoPaymentMethodActivity : BaseTransparentActivity() {

    /**
     * Each stream opens its own sheet and passes the posted bundle through as that sheet's page
     * data.
     */
    private fun setUpObservers() {
        viewModel.bundleEventsView.observeWithOwner(this, UnhandledContentObserver<Bundle> {
            showNoneEligibleSheet(this, it)
        })

        viewModel.bundleResultsView.observeWithOwner(this, UnhandledContentObserver<Bundle> {
            showMultipleEligibleSheet(this, it)
        })
    }

    private lateinit var viewModel: PromoFlowViewModel

    /**
     * Forwards every result to the fragment tagged "none_eligible_fragment", which is the tag
     * showNoneEligibleSheet uses. When no such sheet is present, the result goes nowhere further.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag("none_eligible_fragment") as? NoneEligibleFragment)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val flowType = intent.extras?.getString("flow_type") as String
        val pageData = intent.extras?.get("page_data")
        viewModel = ViewModelProvider(this, LambdaViewModelFactory {
            PromoFlowViewModel(flowType, pageData) })
            .get(PromoFlowViewModel::class.java)
        setUpObservers()
        // On recreation no event is posted again, because the fragment manager restores a sheet
        // that was already shown.
        if (savedInstanceState == null) {
            val (data, source) = viewModel.flowType to viewModel.flowData

            // Flow types other than these two post nothing, so no sheet opens.
            when (data) {
                "none_eligible" -> {
                    viewModel.bundleEvents.setValue(Event(source as Bundle))
                }
                "multiple_eligible" -> {
                    viewModel.bundleResults.setValue(Event(source as Bundle))
                }
            }
        }

    }

    companion object {
        fun showNoneEligibleSheet(activity: PromoPaymentMethodActivity, noneEligibleData: Bundle) {
            val bottomSheet = NoneEligibleFragment()
            val bundle = Bundle()
            bundle.putBundle("page_data", noneEligibleData)
            bottomSheet.arguments = bundle
            // This tag must stay equal to the one onActivityResult looks up; otherwise results
            // stop reaching the sheet.
            bottomSheet.show(activity.supportFragmentManager, "none_eligible_fragment")
        }

        fun showMultipleEligibleSheet(activity: PromoPaymentMethodActivity, multipleEligibleData: Bundle) {
            val bottomSheet = MultipleEligibleFragment()
            val bundle = Bundle()
            bundle.putBundle("page_data", multipleEligibleData)
            bottomSheet.arguments = bundle
            bottomSheet.show(activity.supportFragmentManager, "multiple_eligible_fragment")
        }
    }
}
