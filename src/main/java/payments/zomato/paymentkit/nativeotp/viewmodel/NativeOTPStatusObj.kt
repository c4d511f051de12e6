/*
 * A payment outcome as a bare status code, a server display message, or an unknown status whose
 * code defaults to 4.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

sealed class NativeOTPStatusObj {
    class CodeStatus(val statusCode: Int) : NativeOTPStatusObj()
    class MessageStatus(val displayErrorMessage: String) : NativeOTPStatusObj()
    class UnknownStatus(val statusCode: Int = 4) : NativeOTPStatusObj()
}
