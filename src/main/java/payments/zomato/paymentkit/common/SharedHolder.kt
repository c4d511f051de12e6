package payments.zomato.paymentkit.common

/**
 * Empty object with no members.
 */
object SharedHolder
