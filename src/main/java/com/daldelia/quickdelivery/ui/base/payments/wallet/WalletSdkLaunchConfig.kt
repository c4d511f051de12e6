/*
 * Groups a wallet SDK input, its service handler and a Context for a single launch.
 */
package com.daldelia.quickdelivery.ui.base.payments.wallet

import android.content.Context

class WalletSdkLaunchConfig(
    val sdkInput: WalletSdkInput,
    val serviceHandler: WalletSdkServiceHandler,
    val context: Context
)
