/*
 * Groups the texts and bank logo URL for the native OTP screen.
 */
package payments.zomato.paymentkit.nativeotp.utils

data class ViewTextModel(
    val otpMessageText: String,
    val otpConfirmButtonText: String,
    val otpResendText: String,
    val otpRedirectBankText: String,
    val otpBankLogoImgUrl: String,
    val otpBankName: String,
    val otpScreenTitle: String,
    val otpScreenButtonText: String
)
