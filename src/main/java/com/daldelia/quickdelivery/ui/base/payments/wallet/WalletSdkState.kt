/*
 * Lists the named states that a wallet SDK attempt can take.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet

enum class WalletSdkState {
    NOT_ATTEMPTED,
    UNAUTHORIZED,
    REQUESTED,
    CREATED,
    FAILED
}
