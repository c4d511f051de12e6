/*
 * Bundles the inputs of a native OTP flow: ids, URLs, amount, display texts, resend and timer
 * limits, and the no-CVV and premium-checkout flags.
 */
package payments.zomato.paymentkit.nativeotp.utils

data class NativeOTPInitModel(
    val orderId: String?,
    val trackId: String?,
    val checkoutURL: String?,
    val responseURL: String?,
    val amount: String?,
    val source: String?,
    val otpMessage: String?,
    val otpLogoUrl: String?,
    val otpBankMessage: String?,
    val showResend: Boolean,
    val showRedirection: Boolean,
    val bankName: String,
    val nativeOtpMaxResend: Int,
    val nativeOTPTimer: Int,
    val nativeOTPScreenTitle: String,
    val nativeOTPButtonText: String,
    val isNoCVVFlow: Boolean,
    val isPremiumCheckoutFlow: Boolean
)
