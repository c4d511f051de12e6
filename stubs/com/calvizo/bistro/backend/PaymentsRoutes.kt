package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

/**
 * The payments SDK's calls, answered from the data's "payments" section (the user's payment
 * methods and wallet). Nothing here approves a payment: no call completes a purchase.
 *
 * - GET  v3/payments/zomato/generate_access_token: a payments token (InitSdkResponse), one per
 *   stand-in, with the data's country.
 * - POST v2/sdk/init: the SDK's init (ApiResponse of InitResponse): the page v5 flag.
 * - POST v2/sdk/get_payment_methods_v5: the payment options page (PaymentOptionsPageResponseWrapper):
 *   the amount asked for in the header, then one payment snippet per method that the request's
 *   online payments flag allows ("0" cash only, "2" no cash, else all); the manage page lists the
 *   saved methods only.
 * - POST v2/sdk/get_all_wallets: the linked wallets (GetAllWalletsResponseWrapper), none linked.
 * - POST gw/payments/zomato_wallet/dashboard: the wallet page (ZWalletDashboardPageData): its title
 *   and the balance, the sum of the wallet's ledger (credits added, debits taken off).
 * - GET  gw/payments/zomato_wallet/transactions: the ledger (ZMoneyTransactionsData), newest first.
 */
internal fun BackendStandIn.paymentsAnswer(call: BackendStandIn.Call): JsonElement? {
    val payments = data.getAsJsonObject("payments") ?: return null
    return when {
        call.method == "GET" && call.path == "v3/payments/zomato/generate_access_token" -> JsonObject().apply {
            addProperty("access_token", paymentsToken)
            addProperty("token_type", "bearer")
            addProperty("status_code", 200)
            add("payments_info", JsonObject().apply { add("country_id", payments.get("country_id")) })
        }
        call.method == "POST" && call.path == "v2/sdk/init" -> JsonObject().apply {
            addProperty("status", "success")
            add("data", JsonObject().apply { addProperty("payment_method_v5_enable", true) })
        }
        call.method == "POST" && call.path == "v2/sdk/get_payment_methods_v5" ->
            paymentOptionsPage(payments, fields(call.body) /* the SDK sends its calls as forms */)
        call.method == "POST" && call.path == "v2/sdk/get_all_wallets" -> JsonObject().apply {
            add("response", JsonObject().apply { add("results", JsonArray()) })
        }
        call.method == "POST" && call.path == "gw/payments/zomato_wallet/dashboard" ->
            walletDashboard(payments.getAsJsonObject("wallet"))
        call.method == "GET" && call.path == "gw/payments/zomato_wallet/transactions" ->
            walletTransactions(payments.getAsJsonObject("wallet"))
        else -> null
    }
}

/** The wallet's balance: what its ledger added less what it took off. */
private fun walletBalance(wallet: JsonObject): Double = wallet.getAsJsonArray("ledger").sumOf {
    val entry = it.asJsonObject
    val amount = entry.get("amount").asDouble
    if (entry.get("kind").asString == "credit") amount else -amount
}

private fun rupees(amount: Double): String =
    if (amount % 1.0 == 0.0) "\u20b9${amount.toLong()}" else "\u20b9${"%.2f".format(amount)}"

private fun walletDashboard(wallet: JsonObject): JsonObject {
    val balance = JsonObject().apply {
        addProperty("type", "text_snippet_type_20")
        add("data", JsonObject().apply {
            addProperty("id", "wallet_balance")
            add("title", text(wallet.get("balance_label").asString))
            add("right_title", text(rupees(walletBalance(wallet))))
        })
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("navigation_header", JsonObject().apply { add("title", text(wallet.get("title").asString)) })
        add("results", JsonArray().apply { add(balance) })
    }
}

private fun walletTransactions(wallet: JsonObject): JsonObject {
    val results = JsonArray()
    wallet.getAsJsonArray("ledger").map { it.asJsonObject }.sortedByDescending { it.get("date").asString }.forEach { entry ->
        val sign = if (entry.get("kind").asString == "credit") "+" else "-"
        results.add(JsonObject().apply {
            addProperty("type", "text_snippet_type_20")
            add("data", JsonObject().apply {
                add("id", entry.get("id"))
                add("title", text("${entry.get("title").asString}, ${entry.get("date").asString}"))
                add("right_title", text("$sign${rupees(entry.get("amount").asDouble)}"))
            })
        })
    }
    return JsonObject().apply {
        addProperty("has_more", false)
        add("results", results)
    }
}

/** The token this stand-in hands out, made once per stand-in. */
private val tokens = HashMap<BackendStandIn, String>()
private val BackendStandIn.paymentsToken: String
    get() = synchronized(tokens) { tokens.getOrPut(this) { UUID.randomUUID().toString() } }


private fun paymentOptionsPage(payments: JsonObject, form: Map<String, String>): JsonObject {
    val managePage = form["payment_settings_page"] == "1"
    val flag = form["online_payments_flag"]
    val amount = form["price_text"] ?: form["amount"]
    val results = JsonArray()
    payments.getAsJsonArray("methods").map { it.asJsonObject }
        .filter { method ->
            val cash = method.get("cash")?.asBoolean == true
            when {
                managePage -> method.get("saved")?.asBoolean == true
                flag == "0" -> cash
                flag == "2" -> !cash
                else -> true
            }
        }
        .forEach { method ->
            results.add(JsonObject().apply {
                addProperty("type", "payment_snippet_type_1")
                add("data", JsonObject().apply {
                    add("id", method.get("id"))
                    add("title", text(method.get("name").asString))
                    method.get("description")?.let { add("subtitle", text(it.asString)) }
                    add("radio_button", JsonObject().apply {
                        add("id", method.get("id"))
                        addProperty("is_selected", false)
                    })
                })
            })
        }
    val header = JsonObject().apply {
        add("title", text(payments.get(if (managePage) "manage_title" else "select_title").asString))
        if (!managePage && amount != null) add("subtitle", text("${payments.get("amount_label").asString} $amount"))
    }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            add("navigation_header", header)
            add("results", results)
        })
    }
}
