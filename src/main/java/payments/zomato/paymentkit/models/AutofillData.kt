package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * Sent with a redirection flow when the bank page can be filled in for the user. Its presence
 * turns on the autofill bridge of the payment web view, which reports back from the page's script
 * whether the bank page was reached and the autofill worked.
 */
class AutofillData : Serializable
