/*
 * Concrete payload with only the shared fields, converted by the base class.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.wallet

class WalletActionPayload : BaseWalletActionPayload()
