/*
 * Routes each observed value to a target chosen by the integer dataType fixed at construction: 0
 * and 1 submit item lists to the two eligibility adapters, 2 and 3 both invoke a wallet refresh
 * callback, 4 updates the bank transfer countdown, and any other number passes a status to the UPI
 * verification activity. The target is held as Any and cast on every change, so the creator must
 * pair each target with the matching dataType or the cast throws.
 */
package payments.zomato.paymentkit.promoforward.views

import android.text.SpannableString
import android.widget.ProgressBar
import android.widget.TextView

import com.zomato.lifecycle.ValueObserver

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleItem
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleItem
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletRefreshCallback
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity

/**
 * Passes an observed value on to the target, which dataType selects
 */
class FragmentDataObserver(val target: Any, val dataType: Int) : ValueObserver<Any?> {

    override fun onChanged(o: Any?) {
        when (dataType) {
            0 -> {
                MultipleEligibleFragment.run {
                    @Suppress("UNCHECKED_CAST")
                    (target as MultipleEligibleAdapter).submitList(o as List<MultipleEligibleItem>?)
                }
            }
            1 -> {
                run {
                    @Suppress("UNCHECKED_CAST")
                    (target as NoneEligibleAdapter).submitList(o as List<NoneEligibleItem>?)
                }
            }
            2 -> {
                (target as TopUpWalletRefreshCallback).invoke(o)
            }
            3 -> {
                (target as TopUpWalletRefreshCallback).invoke(o)
            }
            4 -> {
                // The cast only checks the type, so a null text passes and the view gets an empty
                // string instead.
                o as SpannableString?
                val frag = target as BankTransferVerificationFrag
                frag.run {
                    accountExpiryView?.setText(o ?: "", TextView.BufferType.SPANNABLE)
                    // The bar's max is the total expiry time and its progress the remaining time,
                    // so the bar shrinks as time runs out; the view is looked up again on each
                    // change.
                    fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).max =
                        viewModel.repository.getAccountExpiryTime()
                    fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).progress =
                        viewModel.repository.getRemainingTime()
                }
            }
            else -> {
                o as Int?
                (target as UPIVerificationActivity).onStatusChanged(o)
            }
        }
    }
}
