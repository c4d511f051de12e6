/*
 * Hosts the payment options page. onCreate requires a page type and a payment method request in
 * the intent extras, throws without them, and then adds one PaymentOptionsFragment under the tag
 * "PaymentOptionsFragment". Activity results, back presses and the event observer lookup are each
 * routed to that fragment by finding it by tag, so each is a no-op for the fragment while it is
 * absent. The activity also acts as the fragment's listener for showing popups as an alert bottom
 * sheet.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.utils.ViewUtils
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Fragment

class PaymentsOptionsActivityV5 : PaymentsBaseActivity(),
    PaymentOptionsFragment.OpenAlertBoxListener {

    private fun openFragment(fragment: Fragment, tag: String) {
        // Fragment transactions are skipped once the activity is finishing or destroyed; the
        // keyboard is hidden before the fragment is added.
        if (!isFinishing && !isDestroyed) {
            KeyboardPaddingHelper.hideKeyboardForActivity(this)
            // adds the fragment to the container and commits the transaction
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment, tag)
            transaction.commit()
        }
    }

    private fun openPaymentsOptionsFragment(
        pageType: PaymentOptionsPageType,
        request: PaymentMethodRequest,
        isRetryAttempt: Boolean?
    ) {
        // A fragment restored under the same tag after recreation is reused, so the page is never
        // added twice.
        if (supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment == null) {
            val baseFragment = PaymentOptionsFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                "init_model",
                PaymentOptionsInitModel(pageType, request, isRetryAttemptFlow = isRetryAttempt ?: false)
            )

            baseFragment.arguments = bundle
            openFragment(baseFragment, "PaymentOptionsFragment")
        }
    }

    override fun getObserver(): ValueObserver<Event>? {
        val fragment = supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment
        if (fragment != null) {
            // The fragment's update observer takes any value, so it can stand for an Event observer.
            @Suppress("UNCHECKED_CAST")
            return fragment.updateObserver as ValueObserver<Event>
        }
        // Null whenever the page fragment has not been added yet.
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        (supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment)?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag("PaymentOptionsFragment") as? PaymentOptionsFragment)?.apply {
            // The fragment's back-press action runs only when it is set and the fragment has a
            // context; the default back handling still runs afterwards either way.
            val actionItemData = viewModel?.clickActionOnBackpress
            val context = context
            if (actionItemData != null && context != null) {
                ActionHandler2.handleActionWithDefaults(
                    context,
                    actionItemData
                )
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_options_activity_v2)

        val pageType = intent.extras?.getSerializable("page_option_page_type") as?
                PaymentOptionsPageType
            ?: throw RuntimeException("[CRASH] SDK could not figure out the request is for select or manage")

        val request = intent.extras?.getSerializable("payment_method_request")
                as? PaymentMethodRequest
            ?: throw RuntimeException("[CRASH] payment methods request not present")

        // getBoolean yields false for an absent key, and the argument is null only when the intent
        // has no extras at all; both end up as false in the init model.
        openPaymentsOptionsFragment(pageType, request,intent.extras?.getBoolean("is_from_retry_flow"))
    }

    /*
       Alert Box Showing
     */
    override fun openAlertBoxType2Fragment(popup: Popup) {

        if (!isFinishing && !isDestroyed) {
            // The icon code is resolved only when the popup carries one; otherwise the icon slot
            // is null.
            val alertBoxType2Data = AlertBoxType2Data(
                popup?.iconData?.code?.let { ViewUtils.resolveIconCode(it) },
                popup?.message,
                popup?.iconData?.color,
                popup?.subtitle,
                true,
                true,
                false,
                R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp
            )
            val bottomSheet = AlertBoxType2Fragment()
            val bundle = Bundle()
            bundle.putSerializable("alert_box_type2_data", alertBoxType2Data)
            bottomSheet.arguments = bundle
            // The sheet is cancellable only when the data asks for it; a null flag keeps it
            // non-cancellable.
            bottomSheet.isCancelable = alertBoxType2Data.shouldCancelOnTouchOutside ?: false
            bottomSheet.show(supportFragmentManager, "Alert_box_fragment_type2")
        }
    }

    override fun setupDefaultStatusBar(activity: Activity?) {
        // The light indigo config is applied to this activity, whichever activity is passed in.
        this.configureDefaultStatusBar(
            StatusBarConfig.lightIndigoConfig,
            this
        )
    }
}
