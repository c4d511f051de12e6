package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.YearMonth
import java.util.UUID

/**
 * The payment kit's card and bank calls, answered from the data's "paykit" section as a gateway
 * that never charges: it checks and keeps cards, lists banks, and moves no money.
 *
 * - POST v2/sdk/get_card_validation_data: the add card page (CardValidationResponse): its title,
 *   texts, button, and the card networks it accepts.
 * - POST v1/cards/tokenize: the card vault (CardTokenizeResponse): a number that passes the Luhn
 *   check, of an accepted network's length, with an expiry not past, gets a token standing for
 *   the card; else "failed" with the data's reason.
 * - POST v2/sdk/add_card: saves a tokenized card (GenericResponseContainer): the card under a new
 *   id after the data's methods, with its last four digits; an unknown token fails. A card of a
 *   network the data's "verify" names is saved to be verified (is_tokenisation_flow, with the card
 *   as tokenise_card_object: its token, CVV length and the CVV page's texts); until then the payment
 *   options page lists it with a tap that verifies it (verify_card, verifyCardRows).
 * - POST v2/sdk/card/verify_card: verifies a card saved to be verified (whose CVV the kit has cached
 *   again first, v1/cards/recache in PaymentsRoutes) by its card_id and card_token (MakePayment):
 *   "success" with the data's message, and the page lists it no more; any other card "failed" with
 *   the data's reason.
 * - POST v2/sdk/get_banks: the banks of the requested payment method type (ApiResponse of
 *   BanksResponse): net banking banks, or the bank transfer options.
 * - POST v2/sdk/make_payment: pays an order placed from a cart (CartRoutes) or a gift card order
 *   (PaymentsRoutes), as a gateway that completes no payment (MakePayment): "failed", with the
 *   data's reason and a track id, and the order stays unpaid (its status turns "PAYMENT_FAILED");
 *   an unknown order or a payments hash that is not the order's fails with the data's other reason.
 *   A net banking payment of a known order is "pending" instead: the kit opens the bank's page
 *   (bankRedirect), whose answer declines it.
 * - POST v2/sdk/get_retry_payment_methods_v2: the retry sheet after a failed payment
 *   (RetryV2ResponseWrapper): one payment snippet per method of the data's "payments" that the
 *   request's online payments flag allows, but the method that just failed; a tap on one selects
 *   it to pay with again (the kit's select action of its type).
 *   A saved card's action carries its token and is_recache (its CVV to be entered again first), or
 *   no_cvv_details (it pays with no CVV: the texts of the page shown meanwhile).
 * - POST v2/sdk/verify_and_save_vpa: verifies a typed UPI ID (UpiCollectResponse.AddVpaResponse):
 *   an ID in the data's format at a bank handle the data knows is saved for this run under a new
 *   id, and the payment options page lists it; any other, or one saved before, "failed" with the
 *   data's reason.
 * - POST v2/sdk/remove_user_vpa: forgets a saved UPI ID (GsonGenericResponseContainer); an unknown
 *   id "failed".
 * - A payment left pending for a verification screen (a UPI app's, a UPI ID's collect request, a
 *   bank transfer), its completion and its status polls: PendingPaymentRoutes.
 * - POST v2/sdk/remove_card: removes a saved card of the data or of this run (ApiResponse of
 *   CardResponse): the payment options page and the default method leave it out; an unknown or
 *   removed card "failed".
 * - POST v2/sdk/add_wallet: starts linking a wallet of the data's "wallets" (GsonGenericAddWalletResponse):
 *   for a valid email and 10 digit phone it sends the data's code to the phone and answers the
 *   reference of this link; any other "failed" with the data's reason.
 * - POST v2/sdk/link_wallet: the code typed for a reference (GsonGenericLinkWalletResponse): the code
 *   sent links the wallet for this run and answers it (its id, type and balance); any other "failed".
 *   The payment options page lists the data's wallets after the UPI rows (walletRows): one not linked
 *   offers to link it (link_wallet), a linked one shows its balance and, when that is less than the
 *   page's amount, asks to top it up (recharge_topup_wallet), else is picked to pay with (select_wallet).
 *   The manage page lists the wallets linked this run, each with an icon that removes it (remove_wallet).
 * - POST v2/sdk/remove_wallet: unlinks a wallet linked this run (GsonGenericRemoveWalletResponse); any
 *   other "failed" with the data's reason.
 *   The manage page lists the user's saved banks (the data's "saved_banks" of its banks), each with an
 *   icon that removes it (remove_bank, the bank's id and type).
 * - POST v2/sdk/payment_pref_override: a saved bank's preference (GsonGenericResponseContainer): its
 *   pref_status "remove" forgets the bank of that payment_method_id and payment_method_type for this
 *   run, and the manage page lists it no more; any other "failed" with the data's reason.
 */
internal fun BackendStandIn.payKitAnswer(call: BackendStandIn.Call): JsonElement? {
    val payKit = data.getAsJsonObject("paykit") ?: return null
    pendingPaymentAnswer(call)?.let { return it }
    return when {
        call.method == "POST" && call.path == "v2/sdk/get_card_validation_data" -> cardValidation(payKit.getAsJsonObject("add_card"))
        call.method == "POST" && call.path == "v1/cards/tokenize" -> tokenize(payKit.getAsJsonObject("add_card"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/add_card" -> addCard(payKit.getAsJsonObject("add_card"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/card/verify_card" -> verifyCard(payKit.getAsJsonObject("add_card").getAsJsonObject("verify"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/get_banks" -> banks(payKit.getAsJsonArray("banks"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/make_payment" -> makePayment(payKit.getAsJsonObject("gateway"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/get_retry_payment_methods_v2" -> retryMethods(fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/verify_and_save_vpa" -> addVpa(payKit.getAsJsonObject("upi"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/remove_user_vpa" -> removeVpa(payKit.getAsJsonObject("upi"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/remove_card" -> removeCard(payKit.getAsJsonObject("manage"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/add_wallet" -> addWallet(payKit.getAsJsonObject("wallets"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/link_wallet" -> linkWallet(payKit.getAsJsonObject("wallets"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/remove_wallet" -> removeWallet(payKit.getAsJsonObject("wallets"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/payment_pref_override" -> bankPreference(payKit, fields(call.body))
        else -> null
    }
}

/** A tokenized card: the name on it, its network and last four digits. */
private class VaultCard(val name: String, val network: String, val lastFour: String)

/**
 * The cards this stand-in's vault tokenized, by token, and the ids of the cards saved from them;
 * the UPI IDs saved, with their ids; the ids of the cards removed; how many ids it gave out; the
 * tokens of the saved cards still to be verified; the ids of the saved banks removed.
 */
private class Vault {
    val tokenized = HashMap<String, VaultCard>()
    val saved = LinkedHashMap<String, Int>()
    val toVerify = LinkedHashSet<String>()
    val vpas = LinkedHashMap<String, Int>()
    val removedCards = HashSet<Int>()
    val removedBanks = HashSet<Int>()
    var issued = 0
}

private val vaults = HashMap<BackendStandIn, Vault>()
private val BackendStandIn.vault: Vault
    get() = synchronized(vaults) { vaults.getOrPut(this) { Vault() } }

/** The leading digits of each network's numbers and their lengths, as the data lists them. */
private fun network(addCard: JsonObject, digits: String): JsonObject? =
    addCard.getAsJsonArray("networks").map { it.asJsonObject }.firstOrNull { network ->
        network.getAsJsonArray("prefixes").any { digits.startsWith(it.asString) } &&
            network.getAsJsonArray("lengths").any { it.asInt == digits.length }
    }

private fun luhnValid(digits: String): Boolean = digits.isNotEmpty() && digits.reversed().mapIndexed { index, char ->
    val digit = char.digitToInt()
    if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
}.sum() % 10 == 0

private fun cardValidation(addCard: JsonObject): JsonObject = JsonObject().apply {
    add("response", JsonObject().apply {
        add("page_title", addCard.get("page_title"))
        add("card_info_payments_page", addCard.get("subheading"))
        add("card_storage_security_message", addCard.get("security_message"))
        add("valid_card_types_data", JsonArray().apply {
            addCard.getAsJsonArray("networks").forEach { network ->
                add(JsonObject().apply { add("card_type", network.asJsonObject.get("type")) })
            }
        })
        add("add_card_button", JsonObject().apply {
            add("title", addCard.get("button"))
            add("bottom_text", addCard.get("bottom_text"))
        })
        add("show_retain_card", addCard.get("show_retain_card"))
        add("default_retain_card_value", addCard.get("default_retain_card"))
    })
}

private fun BackendStandIn.tokenize(addCard: JsonObject, form: Map<String, String>): JsonObject {
    val digits = form["pan"].orEmpty().filter { it.isDigit() }
    val reasons = addCard.getAsJsonObject("reasons")
    val network = network(addCard, digits)
    val month = form["expiry_month"]?.toIntOrNull()
    val year = form["expiry_year"]?.toIntOrNull()?.let { if (it < 100) 2000 + it else it }
    val reason = when {
        network == null || !luhnValid(digits) -> "invalid_number"
        month == null || year == null || month !in 1..12 || YearMonth.of(year, month) < YearMonth.now() -> "expired"
        else -> null
    }
    return JsonObject().apply {
        if (reason != null) {
            addProperty("status", "failed")
            add("message", reasons.get(reason))
        } else {
            val token = UUID.randomUUID().toString()
            synchronized(vault) {
                vault.tokenized[token] = VaultCard(form["first_name"].orEmpty(), network!!.get("type").asString, digits.takeLast(4))
            }
            addProperty("status", "success")
            addProperty("card_token", token)
        }
    }
}

private fun BackendStandIn.addCard(addCard: JsonObject, form: Map<String, String>): JsonObject {
    val token = form["card_token"].orEmpty()
    val response = JsonObject()
    synchronized(vault) {
        val card = vault.tokenized[token]
        if (card == null) {
            response.addProperty("status", "failed")
            response.add("message", addCard.getAsJsonObject("reasons").get("unknown_token"))
            response.addProperty("should_show_card_number_error", true)
        } else {
            val firstId = data.getAsJsonObject("payments").getAsJsonArray("methods").maxOf { it.asJsonObject.get("payment_method_id").asInt } + 1
            val id = vault.saved.getOrPut(token) { firstId + vault.issued++ }
            val verify = addCard.getAsJsonObject("verify")
            val toVerify = verify.getAsJsonArray("networks").any { it.asString == card.network }
            if (toVerify) vault.toVerify.add(token)
            response.addProperty("status", "success")
            response.addProperty("card_id", id)
            response.addProperty("is_tokenisation_flow", toVerify)
            if (toVerify) response.add("tokenise_card_object", cardToVerify(verify, token, id, card))
            response.add("payment_methods_details", JsonObject().apply {
                add("user_preferred_payment", JsonObject().apply {
                    add("default_payment_object", JsonObject().apply {
                        addProperty("card_id", id)
                        addProperty("card_token", token)
                        addProperty("card_name", form["card_name"] ?: card.name)
                        addProperty("last_four_digits", card.lastFour)
                        addProperty("subtitle", "${card.network} ${addCard.get("saved_label").asString} ${card.lastFour}")
                        addProperty("retain_card", true)
                    })
                })
            })
        }
    }
    return JsonObject().apply { add("response", response) }
}

/** A saved card still to be verified, as the kit reads it (ZCard): its CVV length and the CVV page's texts. */
private fun cardToVerify(verify: JsonObject, token: String, id: Int, card: VaultCard) = JsonObject().apply {
    addProperty("card_id", id)
    addProperty("card_token", token)
    addProperty("card_name", card.name)
    addProperty("last_four_digits", card.lastFour)
    add("cvv_length", verify.get("cvv_length"))
    add("card_cvv_details", verify.get("card_cvv_details"))
    addProperty("status", 1)
}

/** The card of [token] (with its CVV length) when it is a card saved this run still to be verified, else null. */
internal fun BackendStandIn.savedCardToVerify(token: String): JsonObject? {
    val card = synchronized(vault) { vault.tokenized[token]?.takeIf { token in vault.toVerify }?.let { vault.saved.getValue(token) to it } }
    return card?.let { (id, tokenized) -> cardToVerify(data.getAsJsonObject("paykit").getAsJsonObject("add_card").getAsJsonObject("verify"), token, id, tokenized) }
}

/**
 * The payment options page's rows of the cards saved this run still to be verified: not yet a method
 * to pick (no radio button), each one's tap (verify_card, with the card) opens its CVV page.
 */
internal fun BackendStandIn.verifyCardRows(payKit: JsonObject): List<JsonObject> {
    val addCard = payKit.getAsJsonObject("add_card")
    val verify = addCard.getAsJsonObject("verify")
    val cards = synchronized(vault) { vault.toVerify.map { token -> Triple(token, vault.saved.getValue(token), vault.tokenized.getValue(token)) } }
    return cards.map { (token, id, card) ->
        val method = JsonObject().apply {
            addProperty("id", "card_$id")
            addProperty("name", "${card.network} ${addCard.get("saved_label").asString} ${card.lastFour}")
            add("description", verify.get("label"))
        }
        methodSnippet(method, JsonObject().apply {
            addProperty("type", "verify_card")
            add("data", cardToVerify(verify, token, id, card))
        }).also { it.getAsJsonObject("data").remove("radio_button") }
    }
}

private fun BackendStandIn.verifyCard(verify: JsonObject, form: Map<String, String>): JsonObject {
    val token = form["card_token"].orEmpty()
    val verified = synchronized(vault) {
        vault.saved[token]?.toString() == form["card_id"] && vault.toVerify.remove(token)
    }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (verified) "success" else "failed")
            add("message", if (verified) verify.get("verified") else verify.getAsJsonObject("reasons").get("unknown_card"))
        })
    }
}

private fun banks(banks: JsonArray, form: Map<String, String>): JsonObject {
    val type = form["payment_method_type"] ?: "netbanking"
    val ofType = banks.map { it.asJsonObject }.filter { it.get("type").asString == type }
    return JsonObject().apply {
        addProperty("status", "success")
        add("data", JsonObject().apply {
            if (type == "bank_transfer") {
                add("bank_transfer_options", JsonArray().apply { ofType.forEach { bank -> add(JsonObject().apply { add("bank", bank) }) } })
            } else {
                add("banks", JsonArray().apply { ofType.forEach { add(it) } })
            }
        })
    }
}

private fun BackendStandIn.makePayment(gateway: JsonObject, form: Map<String, String>): JsonObject {
    val order = (placedOrder(form["order_id"]) ?: placedGiftOrder(form["order_id"]))?.takeIf { form["payments_hash"] == null || form["payments_hash"] == it.paymentsHash }
    val reasons = gateway.getAsJsonObject("reasons")
    if (order != null && form["payment_method_type"] == "netbanking") return bankRedirect(gateway, order.amount, form)
    order?.paymentAnswered = true
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", "failed")
            addProperty("message", reasons.get(if (order != null) "declined" else "unknown_order").asString)
            add("transaction", JsonObject().apply { addProperty("track_id", UUID.randomUUID().toString()) })
        })
    }
}

/**
 * A net banking payment goes on at its bank: "pending" with the bank's page (served as a file
 * under paykit/bank/{track_id}: the bank's name, the amount, and its answer, a link to the
 * transaction's response url that carries the data's decline), which the kit opens in its web view.
 */
private fun BackendStandIn.bankRedirect(gateway: JsonObject, amount: Double, form: Map<String, String>): JsonObject {
    val trackId = UUID.randomUUID().toString()
    val bank = (data.getAsJsonObject("paykit").getAsJsonArray("banks") + data.getAsJsonObject("payments").getAsJsonArray("methods"))
        .map { it.asJsonObject }.firstOrNull { (it.get("payment_method_id") ?: it.get("id")).asString == form["payment_method_id"] }
        ?.get("name")?.asString ?: form["payment_method_id"].orEmpty()
    val responseUrl = "${baseUrl}paykit/response/$trackId"
    val decline = java.net.URLEncoder.encode(gateway.getAsJsonObject("reasons").get("declined").asString, "UTF-8")
    val page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$bank</title></head><body><h1>$bank</h1>" +
        "<p>Pay ${"%.2f".format(amount)}</p><a href=\"$responseUrl?status=failed&amp;message=$decline\">Pay</a></body></html>"
    synchronized(files) { files["paykit/bank/$trackId"] = page.toByteArray(Charsets.UTF_8) }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", "pending")
            add("transaction", JsonObject().apply {
                addProperty("track_id", trackId)
                addProperty("flow_type", "redirection")
                addProperty("checkout_url", "${baseUrl}paykit/bank/$trackId")
                addProperty("response_url", responseUrl)
            })
        })
    }
}

private fun BackendStandIn.retryMethods(form: Map<String, String>): JsonObject {
    val cashOnly = form["online_payments_flag"] == "0"
    val noCash = form["online_payments_flag"] == "2"
    val results = JsonArray()
    data.getAsJsonObject("payments").getAsJsonArray("methods").map { it.asJsonObject }
        .filter { it.get("payment_method_id").asString != form["current_payment_method_id"] }
        .filter { (it.get("cash")?.asBoolean == true).let { cash -> if (cashOnly) cash else if (noCash) !cash else true } }
        .forEach { method ->
            results.add(methodSnippet(method, retryAction(method)))
        }
    return JsonObject().apply { add("response", JsonObject().apply { add("results", results) }) }
}

/** The action that picks [method] to pay with again: the kit's select action of its type, with its object. */
private fun retryAction(method: JsonObject): JsonObject? {
    val id = method.get("payment_method_id")
    val name = method.get("name")
    val (type, instrument) = when (method.get("type").asString) {
        "card" -> "select_card" to JsonObject().apply { add("card_id", id); add("card_name", name) }
        "netbanking" -> "select_netbanking" to JsonObject().apply { add("id", id); add("name", name); addProperty("type", "netbanking") }
        "upi" -> "select_upi_option" to JsonObject().apply { add("upi_id", id); add("display_name", name) }
        "pay_on_delivery" -> "select_pay_later" to JsonObject().apply { add("id", id); add("display_name", name) }
        "upi_collect" -> "select_upi_collect" to JsonObject().apply { add("vpa_id", id); add("name", name) }
        "bank_transfer" -> "select_netbanking" to JsonObject().apply { add("id", id); add("name", name); addProperty("type", "bank_transfer") }
        else -> return null
    }
    instrument.add("subtitle", method.get("description"))
    // A card the bank gives TouchPoints is one to redeem them with (ZCard's is_touch_point_eligible).
    if (method.has("touch_points")) instrument.addProperty("is_touch_point_eligible", true)
    instrument.addProperty("status", 1)
    // A saved card's token, and whether its CVV must be entered again before it pays (and the CVV page's texts), or
    // the texts of the page shown while it pays with no CVV.
    listOf("card_token", "is_recache", "cvv_length", "card_cvv_details", "no_cvv_details").forEach { key -> method.get(key)?.let { instrument.add(key, it) } }
    return JsonObject().apply {
        addProperty("type", type)
        add("data", instrument)
    }
}

/** Whether [method] (of the data's payment methods) is a card removed this run. */
internal fun BackendStandIn.cardRemoved(method: JsonObject): Boolean =
    method.get("type").asString == "card" && synchronized(vault) { method.get("payment_method_id").asInt in vault.removedCards }

/** Gives a payment row the icon whose tap removes its method: [type]'s action with the method's [key]. */
internal fun removeIcon(snippet: JsonObject, payKit: JsonObject, type: String, key: String, id: JsonElement) {
    snippet.getAsJsonObject("data").add("right_icon", JsonObject().apply {
        add("code", payKit.getAsJsonObject("manage").get("remove_icon"))
        add("click_action", JsonObject().apply {
            addProperty("type", type)
            add("data", JsonObject().apply { add(key, id) })
        })
    })
}

/**
 * The UPI rows of the payment options page: one per UPI ID saved this run (with its remove icon on
 * the manage page), then the row that adds one (payment_snippet_type_2): its field, in the data's
 * format, and the button that verifies and saves the typed ID.
 */
internal fun BackendStandIn.upiRows(payKit: JsonObject, managePage: Boolean): List<JsonObject> {
    val upi = payKit.getAsJsonObject("upi")
    val saved = synchronized(vault) { vault.vpas.toList() }
    val rows = saved.map { (vpa, id) ->
        val method = JsonObject().apply {
            addProperty("id", "vpa_$id")
            addProperty("name", vpa)
            add("description", upi.get("saved_label"))
        }
        methodSnippet(method, null).also { if (managePage) removeIcon(it, payKit, "remove_vpa", "vpa_id", JsonPrimitive(id)) }
    }
    val add = JsonObject().apply {
        addProperty("type", "payment_snippet_type_2")
        add("data", JsonObject().apply {
            addProperty("id", "add_vpa")
            add("title", text(upi.get("add_title").asString))
            add("subtitle", text(upi.get("add_subtitle").asString))
            addProperty("is_expanded", false)
            add("expanded_container", JsonObject().apply {
                add("text_field", JsonObject().apply {
                    addProperty("id", "vpa")
                    add("placeholder", text(upi.get("placeholder").asString))
                    add("assistive_text", text(upi.get("assistive_text").asString))
                    add("validation_regex", upi.get("validation_regex"))
                    addProperty("is_optional", false)
                })
                add("button", JsonObject().apply { add("text", upi.get("button")) })
            })
        })
    }
    return rows + add
}

private fun BackendStandIn.addVpa(upi: JsonObject, form: Map<String, String>): JsonObject {
    val vpa = form["vpa"].orEmpty()
    val handle = vpa.substringAfter('@', "")
    val reasons = upi.getAsJsonObject("reasons")
    val response = JsonObject()
    synchronized(vault) {
        val known = Regex(upi.get("validation_regex").asString).matches(vpa) && upi.getAsJsonArray("handles").any { it.asString == handle }
        when {
            !known -> response.add("message", reasons.get("unknown_handle"))
            vpa in vault.vpas -> response.add("message", reasons.get("already_saved"))
            else -> {
                val firstId = data.getAsJsonObject("payments").getAsJsonArray("methods").maxOf { it.asJsonObject.get("payment_method_id").asInt } + 1
                val id = firstId + vault.issued++
                vault.vpas[vpa] = id
                response.add("message", upi.get("added"))
                response.add("data", JsonObject().apply {
                    addProperty("vpa_id", id)
                    addProperty("name", vpa)
                    add("subtitle", upi.get("saved_label"))
                    addProperty("status", 1)
                })
            }
        }
        response.addProperty("status", if (response.has("data")) "success" else "failed")
    }
    return JsonObject().apply { add("response", response) }
}

private fun BackendStandIn.removeVpa(upi: JsonObject, form: Map<String, String>): JsonObject {
    val id = form["vpa_id"]?.toIntOrNull()
    val removed = synchronized(vault) { vault.vpas.entries.removeIf { it.value == id } }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (removed) "success" else "failed")
            if (!removed) add("message", upi.getAsJsonObject("reasons").get("unknown_vpa"))
        })
    }
}

private fun BackendStandIn.removeCard(manage: JsonObject, form: Map<String, String>): JsonObject {
    val id = form["card_id"]?.toIntOrNull()
    val ofData = data.getAsJsonObject("payments").getAsJsonArray("methods").map { it.asJsonObject }
        .any { it.get("type").asString == "card" && it.get("saved")?.asBoolean == true && it.get("payment_method_id").asInt == id }
    val removed = synchronized(vault) {
        (ofData || (id != null && id in vault.saved.values)) && id != null && vault.removedCards.add(id)
    }
    return JsonObject().apply {
        addProperty("status", if (removed) "success" else "failed")
        add("message", manage.get(if (removed) "removed" else "unknown_card"))
    }
}

/** The links this stand-in started (reference to the wallet's id and the phone), and the wallets linked. */
private class WalletLinks {
    val pending = HashMap<String, Pair<Int, String>>()
    val linked = LinkedHashSet<Int>()
}

private val walletLinks = HashMap<BackendStandIn, WalletLinks>()
private val BackendStandIn.links: WalletLinks
    get() = synchronized(walletLinks) { walletLinks.getOrPut(this) { WalletLinks() } }

private fun walletAccount(wallets: JsonObject, type: String?): JsonObject? =
    wallets.getAsJsonArray("accounts").map { it.asJsonObject }.firstOrNull { it.get("type").asString == type }

private fun BackendStandIn.addWallet(wallets: JsonObject, form: Map<String, String>): JsonObject {
    val account = walletAccount(wallets, form["type"])
    val phone = form["phone"].orEmpty()
    val valid = phone.length == 10 && phone.all { it.isDigit() } && Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(form["email"].orEmpty())
    val reference = if (account != null && valid) UUID.randomUUID().toString() else null
    if (reference != null) synchronized(links) { links.pending[reference] = account!!.get("id").asInt to phone }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (reference != null) "success" else "failed")
            reference?.let { addProperty("auth_reference_id", it) }
            val reason = if (account == null) "unknown_wallet" else "invalid_details"
            addProperty("message", if (reference != null) wallets.get("otp_message").asString.format(phone) else wallets.getAsJsonObject("reasons").get(reason).asString)
        })
    }
}

private fun BackendStandIn.linkWallet(wallets: JsonObject, form: Map<String, String>): JsonObject {
    val pending = synchronized(links) { links.pending[form["auth_reference_id"]] }
    val linked = pending != null && form["auth_code"]?.trim() == wallets.get("otp").asString
    val account = pending?.let { (id, _) -> wallets.getAsJsonArray("accounts").map { it.asJsonObject }.first { it.get("id").asInt == id } }
    if (linked) synchronized(links) { links.pending.remove(form["auth_reference_id"]); links.linked.add(pending!!.first) }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (linked) "success" else "failed")
            addProperty("message", if (linked) wallets.get("linked").asString else wallets.getAsJsonObject("reasons").get("wrong_otp").asString)
            if (linked) add("wallet", walletObject(wallets, account!!))
        })
    }
}

/** A wallet as the kit reads it (ZWallet): its id, type, name and balance, and that it can be recharged. */
private fun walletObject(wallets: JsonObject, account: JsonObject) = JsonObject().apply {
    add("wallet_id", account.get("id"))
    add("type", account.get("type"))
    add("wallet_type", account.get("category"))
    add("display_text", account.get("name"))
    add("balance", account.get("balance"))
    addProperty("balance_display", "${account.get("currency").asString}${account.get("balance").asString}")
    add("wallet_currency", account.get("currency"))
    addProperty("recharge_available", 1)
    addProperty("status", 1)
}

/**
 * The wallet rows of the payment options page (not the manage page): a wallet not linked offers to
 * link it; a linked one shows its balance and, below the page's [amount], asks to be topped up.
 */
internal fun BackendStandIn.walletRows(payKit: JsonObject, amount: String?): List<JsonObject> {
    val wallets = payKit.getAsJsonObject("wallets") ?: return emptyList()
    val due = amount?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull() ?: 0.0
    return wallets.getAsJsonArray("accounts").map { it.asJsonObject }.map { account ->
        val linked = synchronized(links) { account.get("id").asInt in links.linked }
        val balance = account.get("balance").asDouble
        val method = JsonObject().apply {
            addProperty("id", "wallet_${account.get("id").asInt}")
            add("name", account.get("name"))
            addProperty("description", if (!linked) wallets.get("link_subtitle").asString
                else "${wallets.get("balance_label").asString} ${account.get("currency").asString}${account.get("balance").asString}" +
                    if (balance < due) ", ${wallets.get("low_balance").asString}" else "")
        }
        val action = JsonObject().apply {
            addProperty("type", if (!linked) "link_wallet" else if (balance < due) "recharge_topup_wallet" else "select_wallet")
            add("data", if (linked) walletObject(wallets, account) else JsonObject().apply {
                add("id", account.get("id"))
                add("type", account.get("type"))
                add("display_text", account.get("name"))
                add("payment_category", account.get("category"))
                addProperty("status", 1)
            })
        }
        methodSnippet(method, action)
    }
}

/** The manage page's rows of the wallets linked this run: each one's balance, and the icon that removes it. */
internal fun BackendStandIn.linkedWalletRows(payKit: JsonObject): List<JsonObject> {
    val wallets = payKit.getAsJsonObject("wallets") ?: return emptyList()
    val linked = synchronized(links) { links.linked.toSet() }
    return wallets.getAsJsonArray("accounts").map { it.asJsonObject }.filter { it.get("id").asInt in linked }.map { account ->
        val method = JsonObject().apply {
            addProperty("id", "wallet_${account.get("id").asInt}")
            add("name", account.get("name"))
            addProperty("description", "${wallets.get("balance_label").asString} ${account.get("currency").asString}${account.get("balance").asString}")
        }
        methodSnippet(method, null).also { removeIcon(it, payKit, "remove_wallet", "wallet_id", account.get("id")) }
    }
}

private fun BackendStandIn.removeWallet(wallets: JsonObject, form: Map<String, String>): JsonObject {
    val removed = synchronized(links) { form["wallet_id"]?.toIntOrNull()?.let { links.linked.remove(it) } == true }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (removed) "success" else "failed")
            add("message", if (removed) wallets.get("removed") else wallets.getAsJsonObject("reasons").get("not_linked"))
        })
    }
}

/** The manage page's rows of the user's saved banks not removed this run, each with the icon that removes it. */
internal fun BackendStandIn.savedBankRows(payKit: JsonObject): List<JsonObject> {
    val saved = payKit.getAsJsonObject("saved_banks") ?: return emptyList()
    val ids = saved.getAsJsonArray("ids").map { it.asInt }.filter { id -> synchronized(vault) { id !in vault.removedBanks } }
    return payKit.getAsJsonArray("banks").map { it.asJsonObject }.filter { it.get("type").asString == "netbanking" && it.get("id").asInt in ids }.map { bank ->
        val method = JsonObject().apply {
            addProperty("id", "bank_${bank.get("id").asInt}")
            add("name", bank.get("name"))
            add("description", saved.get("label"))
        }
        methodSnippet(method, null).also { row ->
            removeIcon(row, payKit, "remove_bank", "id", bank.get("id"))
            // The kit posts the bank's type (ZBank's) as its payment_method_type.
            row.getAsJsonObject("data").getAsJsonObject("right_icon").getAsJsonObject("click_action").getAsJsonObject("data").add("type", bank.get("type"))
        }
    }
}

private fun BackendStandIn.bankPreference(payKit: JsonObject, form: Map<String, String>): JsonObject {
    val saved = payKit.getAsJsonObject("saved_banks")
    val id = form["payment_method_id"]?.toIntOrNull()
    val known = id != null && form["payment_method_type"] == "netbanking" && saved.getAsJsonArray("ids").any { it.asInt == id }
    val removed = known && form["pref_status"] == "remove" && synchronized(vault) { vault.removedBanks.add(id!!) }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (removed) "success" else "failed")
            add("message", saved.get(if (removed) "removed" else "not_saved"))
        })
    }
}
