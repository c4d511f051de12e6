/*
 * Turns a wallet action JSON object into WalletActionData: it reads the "operation" string, picks
 * a payload class for it, and parses the object found under a key with the operation's own name
 * using the shared CommonsKitConfig Gson. "claim_gift_card" and "open_settings" both use the
 * generic WalletActionPayload class.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.wallet.deserializer

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.daldelia.quickdelivery.base.action.blinkitaction.wallet.AddMoneyToWallet
import com.daldelia.quickdelivery.base.action.blinkitaction.wallet.LinkWallet
import com.daldelia.quickdelivery.base.action.blinkitaction.wallet.ShowWalletDetails
import com.daldelia.quickdelivery.base.action.blinkitaction.wallet.WalletActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.wallet.WalletActionPayload
import timber.log.Timber
import java.lang.reflect.Type

class WalletPayloadDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        return try {
            val baseActionData = CommonsKitConfig.gson
            val actionData = json?.asJsonObject
            val operation = actionData?.get("operation")?.asString
            // For example, {"operation": "add_money", "add_money": {...}} picks AddMoneyToWallet
            // and parses the inner "add_money" object into it.
            val className = when (operation) {
                "link" -> {
                    LinkWallet::class.java
                }
                "add_money" -> {
                    AddMoneyToWallet::class.java
                }
                "show_wallet_details" -> {
                    ShowWalletDetails::class.java
                }
                "claim_gift_card" -> {
                    WalletActionPayload::class.java
                }
                "open_settings" -> {
                    WalletActionPayload::class.java
                }
                else -> {
                    null
                }
            }
            // With a null operation, payloadJson is null as well, so no payload is parsed.
            val payloadJson = operation?.let { actionData?.get(it) }
            val payload = baseActionData.fromJson(payloadJson, className)
            WalletActionData(operation = operation, payload = payload)
        } catch (e: Exception) {
            // A json that is not an object makes asJsonObject throw, which ends up here and
            // returns both fields null instead of an error.
            Timber.d(e)
            WalletActionData(operation = null, payload = null)
        }
    }
}
