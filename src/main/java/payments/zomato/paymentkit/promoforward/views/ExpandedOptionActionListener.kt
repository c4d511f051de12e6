/*
 * Reacts to actions typed into an expanded payment option row. Adding a VPA sends the entered
 * address straight to the view model's repository as a form request. Linking a wallet is handed
 * back to the fragment as an Event on its view model.
 */
package payments.zomato.paymentkit.promoforward.views

import java.util.Locale
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionData2
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder.OptionActionListener
import payments.zomato.paymentkit.tracking.PaymentTracker

class ExpandedOptionActionListener(private val fragment: MultipleEligibleFragment):OptionActionListener {
    override fun onAction(expandedPaymentOptionItem: ExpandablePaymentOption) {
        when(expandedPaymentOptionItem.action){
            "add_vpa" ->{
                // This is tracked before inputText is checked, so the event is logged even when no
                // address was entered and nothing is sent.
                PaymentTracker.trackEventWithDefaults("SDKPaymentOptionsOpenVPAAddition", null, null)
                with(fragment.viewModel) {
                    val vpa = expandedPaymentOptionItem.inputText ?: return@with
                    val formBody: FormBody = FormBody.Builder().apply {
                        // Lowercasing with a fixed locale keeps the result independent of device
                        // language, so "Name@Bank" is sent as "name@bank".
                        PaymentHandlers.addFormField(this, "vpa", vpa.lowercase(Locale.ENGLISH))
                    }.build()
                    repository.addVpa(formBody)
                }
            }
            "link_wallet"->{
                // The option and its typed text travel together, so the fragment's actionEvent
                // observer can act on both.
                fragment.viewModel.actionEvent.setValue(Event(ActionData2(Actions.LINK_WALLET, expandedPaymentOptionItem,expandedPaymentOptionItem.inputText)))   
            }
        }
    }
}
