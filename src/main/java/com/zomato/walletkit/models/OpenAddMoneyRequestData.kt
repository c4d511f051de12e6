/*
 * Request to open add money; it defaults to the plain add money flow, and the amount is an
 * optional string.
 */
package com.zomato.walletkit.models

data class OpenAddMoneyRequestData(
    val flowType: FLOW_TYPE = FLOW_TYPE.ADD_MONEY,
    val amount: String? = null,
    override val source: String? = null,
    override val additionalParams: String? = null
) : BaseMoneyRequestData(source, additionalParams) {
    enum class FLOW_TYPE {
        ADD_MONEY,
        AUTO_ADD_MONEY
    }
}
