/*
 * Applies one kind of view-model value to a NoneEligibleFragment, the kind chosen by dataType at
 * construction: a title, a refresh spinner's visibility, the result of linking a wallet, an error
 * message, or a final payment result. Wallet results branch on their status string, running the
 * returned action on success and toasting a message on failure or an unknown status. The final
 * result goes back to the calling activity as an intent extra before that activity finishes. Each
 * toast is shown only while the fragment is added and its activity is neither finishing nor
 * destroyed.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

/**
 * Observes the changes in the view model data and appropriately sets the view to
 * proper type or value of data
 */
class NoneEligibleObserver(val fragment: NoneEligibleFragment, val dataType: Int) : ValueObserver<Any?> {
    override fun onChanged(o: Any?) {
        when (dataType) {
            0 -> {
                o as String?
                fragment.titleView?.text = o
            }
            1 -> {
                o as Boolean
                fragment.refreshProgressContainer?.visibility =
                    if (o) View.VISIBLE else View.GONE
            }
            2 -> {
                o as GSONGenericAddWalletResponse?
                fragment.run {
                    // A null response has a null status and so takes the else branch, which shows
                    // the generic error.
                    when (o?.status) {
                        "success" -> context?.let {
                            // Runs only while the fragment has a context, handing the response's
                            // action data to the action handler with its defaults.
                            ActionHandler2.handleActionWithDefaults(it, o.actionItemData as ActionItemData)
                        }
                        "pending" -> {
                        }
                        "failed" -> {
                            if (isAdded && activity != null &&
                                !activity!!.isFinishing &&
                                !activity!!.isDestroyed
                            ) {
                                // Uses the message from the response when present, otherwise the
                                // could-not-be-linked string.
                                Toast.makeText(
                                    context,
                                    o.message
                                        ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                        else -> {
                            if (isAdded && activity != null &&
                                !activity!!.isFinishing &&
                                !activity!!.isDestroyed
                            ) {
                                Toast.makeText(
                                    context,
                                    ResourceUtils.getString(R.string.error_generic),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }
                }
            }
            3 -> {
                o as String?
                fragment.run {
                    if (isAdded && activity != null &&
                        !activity!!.isFinishing &&
                        !activity!!.isDestroyed
                    ) {
                        // A null message falls back to the fragment's own payment error string.
                        Toast.makeText(
                            context,
                            o ?: getString(R.string.payments_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                o as PaymentOptionsUtils.ResultData
                fragment.run {
                    val intent = Intent()
                    // The payment method string is the key of the extra, so the receiving activity
                    // reads the data under that name.
                    intent.putExtra(o.paymentMethod, o.paymentMethodData)
                    // The result is set before finish so that it is delivered to the caller; if
                    // the fragment has no activity, neither call runs.
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }
    }
}
