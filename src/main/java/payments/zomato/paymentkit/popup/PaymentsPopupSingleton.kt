package payments.zomato.paymentkit.popup

/**
 * Holds no state or members; it is only a named object.
 */
object PaymentsPopupSingleton
