/*
 * Gson model for a wallet payload holding balances, one page of transactions bounded by start, end
 * and is_last, and display metadata for each wallet type. Every field is nullable and defaults to
 * null, so a missing JSON key stays null and callers must null-check. @Expose only has an effect
 * when the Gson instance excludes fields without it.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so Gson
 * builds instances through it and the null defaults apply.
 */
data class WalletResponse(
    @Expose
    @SerializedName("balance")
    val balance: Int?=null,
    @Expose
    @SerializedName("current_timestamp")
    val currentTimestamp: Int?=null,
    @Expose
    @SerializedName("end")
    val end: Int?=null,
    @Expose
    @SerializedName("is_last")
    val isLast: Boolean?=null,
    @Expose
    @SerializedName("start")
    val start: Int?=null,
    @Expose
    @SerializedName("total_balance")
    val totalBalance: Int?=null,
    @Expose
    @SerializedName("transactions")
    val transactions: List<Transaction>?=null,
    @Expose
    @SerializedName("wallet_type_meta")
    val walletTypeMeta: WalletTypeMeta?=null
) : BaseWidgetData(), Serializable {
    /**
     * cartId is Any?, so Gson keeps whatever JSON type arrives: numbers become Double and objects
     * become maps.
     */
    data class Transaction(
        @Expose
        @SerializedName("amount")
        val amount: Int?=null,
        @Expose
        @SerializedName("cart_id")
        val cartId: Any?=null,
        @Expose
        @SerializedName("id")
        val id: Int?=null,
        @Expose
        @SerializedName("is_debit")
        val isDebit: Boolean?=null,
        @Expose
        @SerializedName("time")
        val time: Long?=null,
        @Expose
        @SerializedName("type")
        val type: Int?=null,
        @Expose
        @SerializedName("type_direction_title")
        val typeDirectionTitle: String?=null,
        @Expose
        @SerializedName("type_enum")
        val typeEnum: String?=null,
        @Expose
        @SerializedName("type_title")
        val typeTitle: String?=null,
        @Expose
        @SerializedName("wallet_type")
        val walletType: String?=null
    )

    /**
     * Only the gc_wallet and oc_wallet keys are mapped, and Gson drops any other wallet key.
     */
    data class WalletTypeMeta(
        @Expose
        @SerializedName("gc_wallet")
        val gcWallet: GcWallet?=null,
        @Expose
        @SerializedName("oc_wallet")
        val ocWallet: OcWallet?=null
    ) {
        data class GcWallet(
            @Expose
            @SerializedName("image_url")
            val imageUrl: String?=null,
            @Expose
            @SerializedName("wallet_title")
            val walletTitle: String?=null
        )

        /**
         * OcWallet has the same fields as GcWallet but is a separate type, so the two cannot be
         * used in place of each other.
         */
        data class OcWallet(
            @Expose
            @SerializedName("image_url")
            val imageUrl: String?=null,
            @Expose
            @SerializedName("wallet_title")
            val walletTitle: String?=null
        )
    }
}
