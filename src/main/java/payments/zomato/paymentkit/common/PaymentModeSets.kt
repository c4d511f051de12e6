/*
 * Holds two fixed read-only string sets; phonepe_checkout and zeta_checkout are in both, upi only
 * in the second.
 */
package payments.zomato.paymentkit.common

/**
 * Sets of payment method types.
 */
object PaymentModeSets {
    val enabledMethods = setOf(
        "cash", "mbway", "qpay", "pay_later", "phonepe_checkout",
        "zeta_checkout", "card_on_delivery", "zapm", "sodexo_checkout")

    val upiEnabledMethods = setOf("phonepe_checkout", "zeta_checkout", "upi")
}
