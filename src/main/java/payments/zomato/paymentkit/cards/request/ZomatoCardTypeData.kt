package payments.zomato.paymentkit.cards.request

/**
 * A card network as the add card screen tells it from the number typed: the leading digits
 * (issuer number ranges) that mark it, the number lengths it issues and whether its numbers carry
 * a Luhn check digit. [cardType] is the name the card validation response lists it under.
 */
enum class ZomatoCardTypeData(
    val cardType: String,
    private val prefixRanges: List<IntRange>,
    val validLengths: List<Int>,
    val isLuhnCheckRequired: Boolean
) {
    VISA("visa", listOf(4..4), listOf(13, 16, 19), true),
    MASTERCARD("mastercard", listOf(51..55, 2221..2720), listOf(16), true),
    AMEX("amex", listOf(34..34, 37..37), listOf(15), true),
    DINERS("diners", listOf(300..305, 36..36, 38..39), listOf(14, 16, 19), true),
    DISCOVER("discover", listOf(6011..6011, 644..649, 65..65), listOf(16, 19), true),
    JCB("jcb", listOf(3528..3589), listOf(16, 19), true),
    RUPAY("rupay", listOf(508..508, 60..60, 81..82, 652..653), listOf(16), true),
    MAESTRO("maestro", listOf(50..50, 56..69), listOf(12, 13, 14, 15, 16, 17, 18, 19), true);

    /** Whether [digits] starts with one of this network's issuer ranges. */
    fun matches(digits: String): Boolean {
        return prefixRanges.any { range ->
            val prefixLength = range.first.toString().length
            digits.length >= prefixLength && digits.substring(0, prefixLength).toInt() in range
        }
    }

    companion object {
        /**
         * The network of [cardNumber] (separators ignored) among [acceptedTypes] (the names the
         * validation response lists; all networks when null), or null when none matches. The
         * longest matching prefix wins, so a RuPay 60 number is not taken for Maestro.
         */
        @JvmStatic
        fun fromCardNumber(cardNumber: String, acceptedTypes: List<*>?): ZomatoCardTypeData? {
            val digits = cardNumber.replace(Regex("\\D"), "")
            if (digits.isEmpty()) return null
            return entries
                .filter { type ->
                    acceptedTypes == null || acceptedTypes.any { (it as? String)?.equals(type.cardType, ignoreCase = true) == true }
                }
                .filter { it.matches(digits) }
                .maxByOrNull { type ->
                    type.prefixRanges.filter { range ->
                        val prefixLength = range.first.toString().length
                        digits.length >= prefixLength && digits.substring(0, prefixLength).toInt() in range
                    }.maxOf { it.first.toString().length }
                }
        }
    }
}
