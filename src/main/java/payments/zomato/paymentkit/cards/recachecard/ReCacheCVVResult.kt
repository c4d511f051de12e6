/*
 * Result of a CVV recache: success, or failure with its message.
 */
package payments.zomato.paymentkit.cards.recachecard

sealed class ReCacheCVVResult {
    class Success(val success: Boolean = true) : ReCacheCVVResult()
    class Failure(val message: String) : ReCacheCVVResult()
}
