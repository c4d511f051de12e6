/*
 * Names the payment options page modes; Serializable so a mode can be put in Bundle extras.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import java.io.Serializable

enum class PaymentOptionsPageType : Serializable{
    MANAGE, SELECT, BOTTOMSHEET, LINK_WALLET_PAGE
}
