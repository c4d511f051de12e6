/*
 * Sealed states of the credit line sign-up page, where only SignUpSuccess carries data, namely the
 * parsed sign-up response.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData

sealed class SignUpEvent {
    object Idle : SignUpEvent()
    object Dismissed : SignUpEvent()
    class SignUpSuccess(val creditLineSignUpData: CreditLineSignUpData) : SignUpEvent()
}
