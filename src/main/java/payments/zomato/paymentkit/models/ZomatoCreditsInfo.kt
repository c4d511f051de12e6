package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * The user's credits wallet as the checkout shows it: the balance (raw, its currency and the
 * display text), the wallet's name, id and type.
 */
data class ZomatoCreditsInfo(
    val balances: String? = null,
    val balanceCurrency: String? = null,
    val balanceDisplay: String? = null,
    val displayName: String? = null,
    val walletId: String? = null,
    val walletType: String? = null,
) : Serializable
