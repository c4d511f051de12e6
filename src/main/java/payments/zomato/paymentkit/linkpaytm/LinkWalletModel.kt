package payments.zomato.paymentkit.linkpaytm

import java.io.Serializable

/**
 * The wallet being linked and the user's details for it: the wallet's name, type and payment
 * category, the email and phone typed on the link screen, and the country picked for the phone.
 * It travels in the link screen's bundle to the OTP step.
 */
class LinkWalletModel : Serializable {
    @JvmField
    var walletName: String? = null

    @JvmField
    var walletType: String? = null

    @JvmField
    var paymentCategory: String? = null

    @JvmField
    var email: String? = null

    @JvmField
    var phone: String? = null

    @JvmField
    var countryId: Int? = null

    @JvmField
    var countryIsdCode: String? = null
}
