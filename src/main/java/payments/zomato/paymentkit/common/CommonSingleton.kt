/*
 * Declares an empty singleton object with no members or state.
 */
package payments.zomato.paymentkit.common

object CommonSingleton
