/*
 * Submit-button states; only PROCEED_TO_ADD_MONEY makes TopUpViewModel validate the amount.
 */
package payments.zomato.paymentkit.topupwallet.viewmodel

enum class SubmitButtonState {
    ADD_PAYMENT_METHOD,
    CHANGE_PAYMENT_METHOD,
    PROCEED_TO_ADD_MONEY
}
