package payments.zomato.paymentkit.makePayment

/**
 * Lowercase constant names, so name() and valueOf() round-trip these exact lowercase strings.
 */
internal enum class PaymentCompleteStatus {
    success,
    failed,
    pending,
    unknown
}
