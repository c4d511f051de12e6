package com.calvizo.bistro.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

/**
 * The payments that the gateway leaves pending, which the payment kit's verification screens
 * poll, answered from the data's "paykit" "pending" section (PayKitRoutes hands these calls on):
 *
 * - POST v2/sdk/make_payment of a placed order (its payments hash), as MakePayment:
 *   - "upi" with a UPI app on the device (the X-PAYMENTS-APPS header lists the installed ones):
 *     "pending", flow "upi": the intent that opens the first of them with a upi://pay link to the
 *     data's payee for the order's amount, the transaction's track id as its reference.
 *   - "upi_collect", a saved UPI ID of the data's methods: "pending", flow "direct_polling": a
 *     collect request sent to that ID, with the data's texts for the screen that waits on it
 *     (its title, countdown, header, the ID, the amount, the steps, the timer).
 *   - "bank_transfer": "pending", flow "bank_transfer": an account opened for this order (the
 *     data's name, its prefix and the order's number), the amount, how long the account stays
 *     open, and the transfer's instructions as a page (served under paykit/transfer/{track_id}).
 * - POST v2/sdk/complete_payment: a UPI app's answer (data: the app's result extras as JSON) to a
 *   pending UPI app payment: "failed" with the data's reason when the app reports FAILURE, else
 *   "pending" with the data's text (the bank has still to confirm it); an unknown track id fails.
 * - POST v2/sdk/verify_payment_status: where a pending payment stands: "pending" for the data's
 *   number of polls (with the polls so far as its retry count, and the data's poll interval), then
 *   "failed" with the gateway's decline, as make_payment's other answers (the gateway completes no
 *   payment), and the order's status turns "PAYMENT_FAILED"; an unknown track id "failed".
 */
internal fun BackendStandIn.pendingPaymentAnswer(call: BackendStandIn.Call): JsonObject? {
    val pending = data.getAsJsonObject("paykit").getAsJsonObject("pending") ?: return null
    return when {
        call.method == "POST" && call.path == "v2/sdk/make_payment" -> pendingPayment(pending, fields(call.body), call.headers)
        call.method == "POST" && call.path == "v2/sdk/complete_payment" -> completePayment(pending, fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/verify_payment_status" -> paymentStatus(pending, fields(call.body))
        else -> null
    }
}

/** A pending payment: the order it pays, the flow it waits in, and how often its status was asked. */
private class PendingPayment(val order: PlacedOrder, val flow: String) {
    var polls = 0
}

private val pendingPayments = HashMap<BackendStandIn, MutableMap<String, PendingPayment>>()
private val BackendStandIn.pending: MutableMap<String, PendingPayment>
    get() = synchronized(pendingPayments) { pendingPayments.getOrPut(this) { HashMap() } }

/** The package names of the UPI apps that the X-PAYMENTS-APPS header lists. */
private fun upiApps(headers: Map<String, String>): List<String> =
    Regex("\"package_name\"\\s*:\\s*\"([^\"]+)\"").findAll(headers["x-payments-apps"].orEmpty()).map { it.groupValues[1] }.toList()

/** The answer to a payment of a placed order that waits on a verification screen; null for any other payment. */
private fun BackendStandIn.pendingPayment(pending: JsonObject, form: Map<String, String>, headers: Map<String, String>): JsonObject? {
    val order = (placedOrder(form["order_id"]) ?: placedGiftOrder(form["order_id"]))
        ?.takeIf { form["payments_hash"] == null || form["payments_hash"] == it.paymentsHash } ?: return null
    val method = data.getAsJsonObject("payments").getAsJsonArray("methods").map { it.asJsonObject }
        .firstOrNull { it.get("payment_method_id").asString == form["payment_method_id"] }
    val trackId = UUID.randomUUID().toString()
    val amount = "%.2f".format(order.amount)
    val transaction = JsonObject().apply { addProperty("track_id", trackId) }
    val flow = when (form["payment_method_type"]) {
        "upi" -> {
            val app = upiApps(headers).firstOrNull() ?: return null
            val upiApp = pending.getAsJsonObject("upi_app")
            fun encoded(value: String) = java.net.URLEncoder.encode(value, "UTF-8")
            transaction.add("intent", JsonObject().apply {
                addProperty("package_name", app)
                addProperty("uri", "upi://pay?pa=${encoded(upiApp.get("payee_vpa").asString)}&pn=${encoded(upiApp.get("payee_name").asString)}" +
                    "&tr=$trackId&tn=${encoded("${upiApp.get("note").asString} ${order.id}")}&am=$amount&cu=INR")
                addProperty("is_upi_sdk", false)
            })
            "upi"
        }
        "upi_collect" -> {
            if (method?.get("type")?.asString != "upi_collect") return null
            val collect = pending.getAsJsonObject("collect")
            transaction.add("message", collect.get("waiting"))
            transaction.add("polling_data", JsonObject().apply {
                add("title", collect.get("title"))
                add("message", collect.get("message"))
                add("header", collect.get("header"))
                addProperty("description1", "${collect.get("description1").asString} ${method.get("name").asString}")
                addProperty("description2", collect.get("description2").asString.replace("AMOUNT", "₹$amount"))
                add("instructions", collect.get("instructions"))
                add("timer", collect.get("timer"))
            })
            "direct_polling"
        }
        "bank_transfer" -> {
            if (method?.get("type")?.asString != "bank_transfer") return null
            val transfer = pending.getAsJsonObject("bank_transfer")
            val page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${transfer.get("instruction_text").asString}</title></head>" +
                "<body><p>${transfer.get("instructions").asString}</p></body></html>"
            synchronized(files) { files["paykit/transfer/$trackId"] = page.toByteArray(Charsets.UTF_8) }
            transaction.add("message", transfer.get("waiting"))
            transaction.add("bank_transfer_details", JsonObject().apply {
                add("virtual_account_details", JsonObject().apply {
                    add("account_name", transfer.get("account_name"))
                    addProperty("account_number", transfer.get("account_prefix").asString + order.id.filter { it.isDigit() }.padStart(8, '0'))
                    add("account_name_header", transfer.get("account_name_header"))
                    add("account_number_header", transfer.get("account_number_header"))
                    add("account_expiry_text", transfer.get("expiry_text"))
                })
                addProperty("amount_text", "${transfer.get("amount_label").asString} ₹$amount")
                addProperty("time_remaining", transfer.get("minutes").asInt * 60)
                addProperty("instruction_url", "${baseUrl}paykit/transfer/$trackId")
                add("instruction_text", transfer.get("instruction_text"))
            })
            "bank_transfer"
        }
        else -> return null
    }
    transaction.addProperty("flow_type", flow)
    synchronized(this.pending) { this.pending[trackId] = PendingPayment(order, flow) }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", "pending")
            add("transaction", transaction)
        })
    }
}

/** The UPI app's result extras, and the fields of a "response" extra that carries them as a query string. */
private fun appAnswer(data: String?): Map<String, String> {
    val extras = runCatching { JsonParser.parseString(data.orEmpty()).asJsonObject }.getOrNull() ?: return emptyMap()
    val fields = extras.entrySet().filter { it.value.isJsonPrimitive }.associate { it.key.lowercase() to it.value.asString }
    return fields + fields["response"]?.let { response -> fields(response).mapKeys { it.key.lowercase() } }.orEmpty()
}

private fun BackendStandIn.completePayment(pending: JsonObject, form: Map<String, String>): JsonObject {
    val payment = synchronized(this.pending) { this.pending[form["track_id"]] }
    val upiApp = pending.getAsJsonObject("upi_app")
    val failed = payment == null || appAnswer(form["data"])["status"].equals("FAILURE", ignoreCase = true)
    if (failed) payment?.order?.paymentAnswered = true
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (failed) "failed" else "pending")
            addProperty("track_id", form["track_id"])
            add("message", if (payment == null) pending.get("unknown_payment") else upiApp.get(if (failed) "app_failed" else "confirming"))
        })
    }
}

private fun BackendStandIn.paymentStatus(pending: JsonObject, form: Map<String, String>): JsonObject {
    val payment = synchronized(this.pending) { this.pending[form["track_id"]] }
    val polls = payment?.let { synchronized(this.pending) { ++it.polls } }
    val waiting = payment != null && polls!! <= pending.get("pending_polls").asInt
    if (payment != null && !waiting) payment.order.paymentAnswered = true
    val message = when {
        payment == null -> pending.get("unknown_payment").asString
        waiting -> when (payment.flow) {
            "direct_polling" -> pending.getAsJsonObject("collect").get("waiting").asString
            "bank_transfer" -> pending.getAsJsonObject("bank_transfer").get("waiting").asString
            else -> pending.getAsJsonObject("upi_app").get("confirming").asString
        }
        else -> data.getAsJsonObject("paykit").getAsJsonObject("gateway").getAsJsonObject("reasons").get("declined").asString
    }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (waiting) "pending" else "failed")
            addProperty("track_id", form["track_id"])
            addProperty("retry_count", polls ?: 0)
            add("poll_interval", pending.get("poll_interval"))
            addProperty("message", message)
        })
    }
}
