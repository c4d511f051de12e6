/*
 * The pages ZWalletActivity can open, chosen from InitModel's page type.
 */
package com.zomato.walletkit.wallet

enum class ZWalletPageType {
    DASHBOARD,
    ADD_MONEY
}
