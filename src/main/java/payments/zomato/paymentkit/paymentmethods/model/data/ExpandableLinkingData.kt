package payments.zomato.paymentkit.paymentmethods.model.data

import java.io.Serializable

/**
 * Common type of the linking forms that open inline under an expandable payment option (a
 * wallet's mobile number form, a UPI collect VPA form); an option that carries one shows an
 * expand icon.
 */
abstract class ExpandableLinkingData : Serializable
