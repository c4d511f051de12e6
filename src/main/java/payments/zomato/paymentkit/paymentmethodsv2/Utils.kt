package payments.zomato.paymentkit.paymentmethodsv2

/**
 * What the promo payment screens ask their fragment to do after a tap.
 */
object Utils {

    /**
     * The steps a promo payment screen hands to its fragment. Fragments switch on the ordinal, so
     * the order of the constants is part of the contract.
     */
    enum class Actions {
        ADD_VPA,
        LINK_WALLET,
        SELECT,
        ADD_CARD,
        SELECT_BANK,
    }

    /**
     * One step with its payload (the option, wallet subtype or added UPI ID) and, for wallet
     * linking, the phone number to link with.
     */
    data class ActionData2(
        val action: Actions,
        val payload: Any?,
        val phoneNumber: String? = null,
    )
}
