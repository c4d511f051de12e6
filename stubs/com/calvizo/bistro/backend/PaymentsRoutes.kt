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
 *   online payments flag allows ("0" cash only, "2" no cash, else all), where a method with the
 *   data's popup shows it when tapped (popupAction); the manage page lists the
 *   saved methods only, each saved card with an icon that removes it and a tap that renames it
 *   (rename_card, the card's id, name and last four digits); a card renamed this run shows its new
 *   name. Unless cash only, the cards saved this run still to be verified follow (a tap verifies
 *   one, PayKitRoutes' verifyCardRows), then the UPI
 *   IDs saved this run (removable on the manage page), then the row that adds one: a field
 *   for the ID and the button that verifies and saves it (PayKitRoutes). A removed card is gone
 *   from the page and from the default method.
 *   Then, but on the manage page, the wallets to link or linked (PayKitRoutes' walletRows); on the
 *   manage page, the wallets linked this run, removable (PayKitRoutes' linkedWalletRows), then the
 *   saved banks not removed this run, removable (PayKitRoutes' savedBankRows).
 * - POST v2/sdk/edit_card: renames a saved card of the data for this run (GenericResponseContainer)
 *   to the posted card_name: "success" with the data's message, and the pages list the new name; an
 *   unknown or removed card "failed".
 * - POST v1/cards/recache/{token}: caches a saved card's CVV again (CardRecacheResponse): for a saved
 *   card of the data with that card_token, not removed, or a card saved this run to be verified
 *   (PayKitRoutes), a posted cvv of the card's cvv_length in digits is "success" with the data's
 *   message; any other card or CVV "failed" with the data's reason.
 * - POST v2/sdk/get_user_default_payment: the user's default method for a checkout
 *   (GetUserDefaultPaymentResponse.GetUserDefaultPayment): the method the request names when it is
 *   a saved one (or net banking, chosen to pay with) the request's online payments flag allows, else
 *   the first saved (or cash) method it allows; none when no method fits.
 *   A bank transfer the request names is given as net banking is.
 *   A card is given by its card_id, and as eligible for TouchPoints (is_touch_point_eligible) when the
 *   data gives it points (get_touchpoints_data below); with the texts of its no-CVV page (no_cvv_details)
 *   when it pays with no CVV.
 * - POST v2/sdk/get_all_wallets: the linked wallets (GetAllWalletsResponseWrapper), none linked.
 * - POST v2/sdk/get_credit_line_signup_data: the credit line's sign-up page (ApiResponse of
 *   CreditLineSignUpData): the data's title, its limit in rupees and its grace period note.
 * - POST v2/sdk/add_wallet of type zomato_credit_line: signs the user up for the credit line for this
 *   run (GsonGenericAddWalletResponseContainer): "success" with the data's message and the credit line's
 *   wallet; the payment options page (not cash only) then lists that wallet where it offered the
 *   sign-up (a row whose tap, open_credit_line_page, opens the sign-up page).
 * - POST v2/sdk/get_touchpoints_data: the ADCB TouchPoints of the saved card posted (card_id), one the
 *   data gives points (ApiResponse of TouchPointResponse): its balance, the least a redemption may
 *   use, the currency and the terms' link; an unknown or removed card, or one without points, "failed".
 * - POST gw/payments/zomato_wallet/dashboard: the wallet page (ZWalletDashboardPageData): its title
 *   and the balance, the sum of the wallet's ledger (credits added, debits taken off); with the data's
 *   KYC form, a header button whose action (open_kyc_flow) opens that form.
 * - GET  .../gw/payments/zomato_wallet/kyc_form: the wallet's KYC form (GenericFormResponse), asked
 *   for under the commons form's host (the support chat's API): its title as the header, one text
 *   field per field of the data, and its button.
 * - POST gw/payments/in/zomato_money_v2/intro: the wallet's intro page (ZomatoMoneyIntroPageData):
 *   the wallet's title in the navigation header, the balance, then one row per point of the
 *   data's intro, and the footer button whose action opens add money for this source.
 * - POST gw/payments/in/acme_money_v2/bottom_sheet: the wallet's details sheet (ZMoneyBottomSheetPageData):
 *   the wallet's title over its balance, one row per ledger entry (newest first, debits negative)
 *   and the data's button.
 * - POST gw/payments/in/zomato_money/link_bottom_sheet: the sheet that links the wallet (a form sheet's
 *   "response"): the data's title and subtitle, a row with the posted phone number, and its button.
 *   The button's action (api_call_on_tap) posts that number to gw/payments/in/zomato_money/link,
 *   which links a 10 digit number (money_linking_success) and refuses any other with the data's reason.
 * - POST gw/payments/in/zomato_money/settings: the wallet's settings (GenericListingResponse): the
 *   data's title as the header, one text snippet per setting with its state.
 * - GET  gw/payments/zomato_wallet/transactions: the ledger (ZMoneyTransactionsData), newest first.
 * - POST gw/payments/zomato_wallet/add_money: the add money page (ZWalletCartApiData): the balance
 *   over the amount entry (the amount asked for, else the data's default, with the allowed range's
 *   limits and error text), one pill per quick amount, and the button that adds the amount; the button
 *   has no action, so it opens the payment methods (nothing is paid here). Asked for with the data's
 *   cart_button source, the page has the payments kit's data in place of the button: the amount, the
 *   user of the data's login, online methods only, and the cart button's amount, label and action.
 * - POST gw/payments/zomato_wallet/order/make: places the wallet's top-up order of the posted amount
 *   (ZWalletCartPlaceOrderResponse): an order id and a payments hash; the gateway's make_payment (PayKitRoutes)
 *   completes no payment.
 * - POST gw/gift-cards/order/landing-page: the gift card landing page (GiftCardLandingPageData): the
 *   title in the navigation header, one snippet per card design with the range of its amounts, and
 *   the buy button as the footer, whose action opens the customisation page's link.
 * - POST gw/gift-cards/landing-page: the gift card balance page (GiftCardBalanceApiData): its title
 *   in the header, the balance (what the claimed cards hold less what was spent from them), then
 *   one row per claimed card with what is left on it.
 * - POST gw/gift-cards/order/history: the gift card orders (GiftCardOrderHistoryApiData), newest
 *   first: the page title in the header, then one row per order with its design, its recipient,
 *   the amount and where its payment stands (none was ever paid here: failed or pending).
 * - POST gw/gift-cards/order/customization-page: the gift card customisation page
 *   (GiftCardCustomisationApiData) for the design, amount and message posted (card_id, amount,
 *   message; the first design, its first amount and the data's message when none is posted): the
 *   title in the header, one row per design (the chosen one marked), a row of the chosen design's
 *   amounts as pills (the chosen one selected), the message field, and the button to pay the amount.
 * - POST gw/gift-cards/order/cart: the gift cart (GiftCardCartApiData) for the design, amount and
 *   message posted (as the customisation page picks them): the title in the header, one row each
 *   for the design, the amount and the message, the button that pays the amount, and the payment
 *   kit's data for it (the amount, the user of the data's login, online methods only).
 * - POST gw/gift-cards/order/place: places a gift card order of the posted design and amount
 *   (GiftPlaceOrderResponseData): a new order id after the data's orders and a payments hash;
 *   the order stays unpaid (PayKitRoutes' make_payment declines it). No payment method: "failed".
 * - POST gw/gift-cards/order/payment-status: where the payment of a placed gift order stands
 *   (GiftCartPaymentStatus): "failed" with the data's label once the gateway answered it, else
 *   "pending" with the data's retries and poll interval; an unknown order "failed".
 * - POST gw/gift-cards/order/details: one gift card order of the data (GiftCardOrderSummaryApiData)
 *   for the posted order id: the page title with the order id in the header, one row each for its
 *   design, recipient, amount, date and where its payment stands, and the button to buy another
 *   gift card (the customisation page's link); an unknown order "failed" with the data's message.
 * - POST gw/gift-cards/claim-page: the claim page of a received gift card (GiftCardClaimResponseWrapper)
 *   for the posted code: the title in the header, the card's name, sender and amount when the code is
 *   one of the data's received cards (its code filled in), the code and PIN boxes in the data's
 *   formats, and the claim button, whose action posts the typed code and PIN to the claim call.
 * - POST gw/gift-cards/claim: claims the received card of the posted input_code and input_pin into the
 *   wallet: a credit of its amount joins the wallet's ledger (so the balance grows), and the success
 *   actions close the claim page and open the wallet; a wrong code or PIN, or a card claimed before,
 *   "failed" with the data's message.
 * - GET  v2/wallet/{id}/history: the app's wallet page (WalletResponse): the balance, the sum of the
 *   wallet's ledger, and the ledger's entries from start to end (first ten without them), newest
 *   first; debits are purchases.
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
            paymentOptionsPage(payments, data.getAsJsonObject("paykit"), fields(call.body) /* the SDK sends its calls as forms */)
        call.method == "POST" && call.path == "v2/sdk/edit_card" ->
            editCard(payments, data.getAsJsonObject("paykit").getAsJsonObject("manage"), fields(call.body))
        call.method == "POST" && call.path.startsWith("v1/cards/recache/") ->
            recacheCard(payments, call.path.removePrefix("v1/cards/recache/"), fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/get_user_default_payment" ->
            defaultPayment(payments, fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/get_credit_line_signup_data" ->
            creditLineSignUp(payments.getAsJsonObject("credit_line"))
        call.method == "POST" && call.path == "v2/sdk/add_wallet" && fields(call.body)["type"] == "zomato_credit_line" ->
            signUpCreditLine(payments.getAsJsonObject("credit_line"))
        call.method == "POST" && call.path == "v2/sdk/get_touchpoints_data" -> touchPoints(payments, fields(call.body))
        call.method == "POST" && call.path == "v2/sdk/get_all_wallets" -> JsonObject().apply {
            add("response", JsonObject().apply { add("results", JsonArray()) })
        }
        call.method == "POST" && call.path == "gw/payments/zomato_wallet/dashboard" ->
            walletDashboard(payments.getAsJsonObject("wallet"))
        call.method == "GET" && call.path.endsWith("gw/payments/zomato_wallet/kyc_form") ->
            payments.getAsJsonObject("wallet").getAsJsonObject("kyc")?.let { walletKycForm(it) }
        call.method == "POST" && call.path == "gw/payments/zomato_wallet/add_money" ->
            addMoneyPage(payments.getAsJsonObject("wallet"), call.body)
        call.method == "POST" && call.path == "gw/payments/zomato_wallet/order/make" -> JsonObject().apply {
            addProperty("status", "success")
            addProperty("order_id", "WALLET${System.currentTimeMillis()}")
            addProperty("payments_hash", UUID.randomUUID().toString())
        }
        call.method == "POST" && call.path == "gw/payments/in/acme_money_v2/bottom_sheet" ->
            moneyDetailsSheet(payments.getAsJsonObject("wallet"))
        call.method == "POST" && call.path == "gw/payments/in/zomato_money/link_bottom_sheet" ->
            linkMoneySheet(payments.getAsJsonObject("wallet"), call.body)
        call.method == "POST" && call.path == "gw/payments/in/zomato_money/link" ->
            linkMoney(payments.getAsJsonObject("wallet"), call.body)
        call.method == "POST" && call.path == "gw/payments/in/zomato_money/settings" ->
            moneySettings(payments.getAsJsonObject("wallet").getAsJsonObject("settings"))
        call.method == "POST" && call.path == "gw/payments/in/zomato_money_v2/intro" ->
            moneyIntro(payments.getAsJsonObject("wallet"))
        call.method == "GET" && call.path == "gw/payments/zomato_wallet/transactions" ->
            walletTransactions(payments.getAsJsonObject("wallet"))
        call.method == "POST" && call.path == "gw/gift-cards/order/landing-page" ->
            giftCardLanding(payments.getAsJsonObject("gift_cards"))
        call.method == "POST" && call.path == "gw/gift-cards/landing-page" ->
            giftCardBalance(payments.getAsJsonObject("gift_cards").getAsJsonObject("balance"))
        call.method == "GET" && call.path.matches(Regex("v2/wallet/\\d+/history")) ->
            walletHistory(payments.getAsJsonObject("wallet"), call.query)
        call.method == "POST" && call.path == "gw/gift-cards/order/history" ->
            giftCardOrders(payments.getAsJsonObject("gift_cards"))
        call.method == "POST" && call.path == "gw/gift-cards/order/customization-page" ->
            giftCardCustomisation(payments.getAsJsonObject("gift_cards"), call.body)
        call.method == "POST" && call.path == "gw/gift-cards/order/cart" -> giftCart(payments, call.body)
        call.method == "POST" && call.path == "gw/gift-cards/order/place" ->
            placeGiftOrder(payments.getAsJsonObject("gift_cards"), call.body)
        call.method == "POST" && call.path == "gw/gift-cards/order/payment-status" ->
            giftPaymentStatus(payments.getAsJsonObject("gift_cards"), call.body)
        call.method == "POST" && call.path == "gw/gift-cards/order/details" ->
            giftOrderDetails(payments.getAsJsonObject("gift_cards"), call.body)
        call.method == "POST" && call.path == "gw/gift-cards/claim-page" ->
            giftClaimPage(payments.getAsJsonObject("gift_cards").getAsJsonObject("claim"), call.body)
        call.method == "POST" && call.path == "gw/gift-cards/claim" -> claimGiftCard(payments, call.body)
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
        add("navigation_header", JsonObject().apply {
            add("title", text(wallet.get("title").asString))
            wallet.getAsJsonObject("kyc")?.let { kyc ->
                add("buttons", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("text", kyc.get("button_label").asString)
                        add("click_action", JsonObject().apply {
                            addProperty("type", "open_kyc_flow")
                            add("data", JsonObject().apply { add("url", kyc.get("form_url")) })
                        })
                    })
                })
            }
        })
        add("results", JsonArray().apply { add(balance) })
    }
}

/** The wallet's KYC form as GenericFormResponse reads it: the title, a text field per field, the button. */
private fun walletKycForm(kyc: JsonObject): JsonObject {
    val fields = JsonArray()
    kyc.getAsJsonArray("fields").map { it.asJsonObject }.forEach { field ->
        fields.add(JsonObject().apply {
            addProperty("type", "textfield_snippet_type_2")
            add("data", JsonObject().apply {
                add("id", field.get("id"))
                add("title", text(field.get("title").asString))
                add("placeholder", text(field.get("placeholder").asString))
            })
        })
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("response", JsonObject().apply {
            add("header", JsonObject().apply { add("title", text(kyc.get("title").asString)) })
            add("items", fields)
            add("bottom_button", JsonObject().apply {
                add("button", JsonObject().apply { addProperty("text", kyc.get("button").asString) })
            })
        })
    }
}

private fun BackendStandIn.addMoneyPage(wallet: JsonObject, body: String?): JsonObject {
    val page = wallet.getAsJsonObject("add_money")
    val request = jsonBody(body)
    val asked = request?.get("amount")?.asString
    val cartButton = page.getAsJsonObject("cart_button")?.takeIf { it.get("source").asString == request?.get("source")?.asString }
    val amount = asked?.filter { it.isDigit() || it == '.' }?.toDoubleOrNull() ?: page.get("default_amount").asDouble
    val min = page.get("min_amount").asDouble
    val max = page.get("max_amount").asDouble
    val pills = JsonArray()
    page.getAsJsonArray("quick_amounts").forEach { quick ->
        pills.add(JsonObject().apply {
            add("title", text("+${rupees(quick.asDouble)}"))
            addProperty("value", quick.asFloat)
        })
    }
    val center = JsonObject().apply {
        add("title", text("${wallet.get("balance_label").asString} ${rupees(walletBalance(wallet))}"))
        add("text_field", JsonObject().apply {
            add("placeholder", text(page.get("placeholder").asString))
            add("prefix_text", text("\u20b9"))
            add("value", text(rupees(amount).removePrefix("\u20b9")))
            val range = "${page.get("range_label").asString} ${rupees(min)} - ${rupees(max)}"
            add("error_text", text(range))
            add("min_value_limit_data", JsonObject().apply { addProperty("amount", min.toInt()); add("error_text", text(range)) })
            add("max_value_limit_data", JsonObject().apply { addProperty("amount", max.toInt()); add("error_text", text(range)) })
        })
        add("pills", pills)
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("header_data", JsonObject().apply { add("title", text(page.get("title").asString)) })
        add("page_container", JsonObject().apply {
            add("center_view", center)
            if (cartButton == null) add("bottom_view", JsonObject().apply {
                add("button", JsonObject().apply { addProperty("text", "${page.get("button_label").asString} ${rupees(amount)}") })
            })
        })
        cartButton ?: return@apply
        val user = data.getAsJsonObject("login").getAsJsonArray("users").first().asJsonObject
        val payments = data.getAsJsonObject("payments")
        add("payment_sdk_data", JsonObject().apply {
            addProperty("service_type", "ZM_RECHARGE")
            add("country_id", payments.get("country_id"))
            addProperty("amount", rupees(amount).removePrefix("\u20b9"))
            addProperty("amount_plus_zcredits", rupees(amount).removePrefix("\u20b9"))
            addProperty("price_text", rupees(amount))
            addProperty("online_payments_flag", "2")
            add("user_details", JsonObject().apply {
                add("user_name", user.get("name"))
                add("phone", user.get("phone"))
                add("country_isd_code", user.get("country_code"))
                add("country_id", payments.get("country_id"))
                addProperty("is_phone_verified", 1)
            })
            add("cart_button_data", JsonObject().apply {
                add("right_button", JsonObject().apply {
                    add("title", text(rupees(amount)))
                    add("subtitle", text(cartButton.get("total_label").asString))
                    add("subtitle2", text(cartButton.get("action_label").asString))
                })
            })
        })
    }
}

private fun moneyIntro(wallet: JsonObject): JsonObject {
    val intro = wallet.getAsJsonObject("intro")
    fun row(id: String, title: String, subtitle: String) = JsonObject().apply {
        addProperty("type", "text_snippet_type_20")
        add("data", JsonObject().apply {
            addProperty("id", id)
            add("title", text(title))
            add("right_title", text(subtitle))
        })
    }
    val results = JsonArray().apply {
        add(row("wallet_balance", wallet.get("balance_label").asString, rupees(walletBalance(wallet))))
        intro.getAsJsonArray("points").forEachIndexed { index, point ->
            add(row("point_$index", point.asJsonObject.get("title").asString, point.asJsonObject.get("subtitle").asString))
        }
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("header_data", JsonObject().apply {
            add("navigation_header_data", JsonObject().apply { add("title", text(wallet.get("title").asString)) })
        })
        add("results", results)
        add("footer", JsonObject().apply {
            add("button", JsonObject().apply {
                addProperty("text", intro.get("button_label").asString)
                add("click_action", JsonObject().apply {
                    addProperty("type", "open_add_money")
                    add("open_add_money", JsonObject().apply { addProperty("post_body", "source=${intro.get("source").asString}") })
                })
            })
        })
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

private fun giftCardLanding(giftCards: JsonObject): JsonObject {
    val results = JsonArray()
    giftCards.getAsJsonArray("designs").map { it.asJsonObject }.forEach { design ->
        val amounts = design.getAsJsonArray("amounts").map { it.asDouble }
        results.add(JsonObject().apply {
            addProperty("type", "text_snippet_type_20")
            add("data", JsonObject().apply {
                add("id", design.get("id"))
                add("title", text(design.get("name").asString))
                add("right_title", text("${rupees(amounts.min())} - ${rupees(amounts.max())}"))
            })
        })
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("header_data", JsonObject().apply {
            add("navigation_header_data", JsonObject().apply { add("title", text(giftCards.get("title").asString)) })
        })
        add("results", results)
        add("footer", JsonObject().apply {
            add("button", JsonObject().apply {
                addProperty("text", giftCards.get("buy_label").asString)
                add("click_action", JsonObject().apply {
                    addProperty("type", "deeplink")
                    add("data", JsonObject().apply { add("url", giftCards.getAsJsonObject("customisation").get("link")) })
                })
            })
        })
    }
}

private fun giftCardBalance(balance: JsonObject): JsonObject {
    val cards = balance.getAsJsonArray("claimed").map { it.asJsonObject }
    val left = cards.associateWith { it.get("amount").asDouble - it.get("spent").asDouble }
    fun row(id: String, title: String, amount: Double) = JsonObject().apply {
        addProperty("type", "text_snippet_type_20")
        add("data", JsonObject().apply {
            addProperty("id", id)
            add("title", text(title))
            add("right_title", text(rupees(amount)))
        })
    }
    val results = JsonArray().apply {
        add(row("gift_card_balance", balance.get("balance_label").asString, left.values.sum()))
        left.forEach { (card, amount) -> add(row(card.get("code").asString, card.get("name").asString, amount)) }
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("response", JsonObject().apply {
            add("header_data", JsonObject().apply { add("title", text(balance.get("title").asString)) })
            add("results", results)
        })
    }
}

private fun walletHistory(wallet: JsonObject, query: String?): JsonObject {
    val form = fields(query)
    val ledger = wallet.getAsJsonArray("ledger").map { it.asJsonObject }.sortedByDescending { it.get("date").asString }
    val start = form["start"]?.toInt() ?: 0
    val end = minOf(form["end"]?.toInt() ?: (start + 10), ledger.size)
    val transactions = JsonArray()
    ledger.subList(minOf(start, end), end).forEach { entry ->
        val debit = entry.get("kind").asString == "debit"
        transactions.add(JsonObject().apply {
            addProperty("id", entry.get("id").asString.filter { it.isDigit() }.toInt())
            add("amount", entry.get("amount"))
            addProperty("is_debit", debit)
            addProperty("time", java.time.LocalDate.parse(entry.get("date").asString).atStartOfDay(java.time.ZoneOffset.UTC).toEpochSecond())
            addProperty("type_enum", if (debit) "PURCHASE" else "CREDIT")
            add("type_title", entry.get("title"))
        })
    }
    val balance = walletBalance(wallet).toInt()
    return JsonObject().apply {
        addProperty("balance", balance)
        addProperty("total_balance", balance)
        addProperty("start", start)
        addProperty("end", end)
        addProperty("is_last", end >= ledger.size)
        add("transactions", transactions)
    }
}

private fun giftCardOrders(giftCards: JsonObject): JsonObject {
    val designs = giftCards.getAsJsonArray("designs").map { it.asJsonObject }.associateBy { it.get("id").asString }
    val orders = giftCards.getAsJsonObject("orders")
    val statuses = orders.getAsJsonObject("payment_labels")
    val items = JsonArray()
    orders.getAsJsonArray("placed").map { it.asJsonObject }.sortedByDescending { it.get("date").asString }.forEach { order ->
        val design = designs.getValue(order.get("design").asString).get("name").asString
        items.add(JsonObject().apply {
            addProperty("type", "text_snippet_type_20")
            add("data", JsonObject().apply {
                add("id", order.get("order_id"))
                add("title", text("$design for ${order.get("recipient").asString}, ${order.get("date").asString}"))
                add("right_title", text("${rupees(order.get("amount").asDouble)}, ${statuses.get(order.get("payment").asString).asString}"))
            })
        })
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("header", JsonObject().apply { add("title", text(orders.get("title").asString)) })
        addProperty("has_more", false)
        add("items", items)
    }
}

/** The token this stand-in hands out, made once per stand-in. */
private val tokens = HashMap<BackendStandIn, String>()
private val BackendStandIn.paymentsToken: String
    get() = synchronized(tokens) { tokens.getOrPut(this) { UUID.randomUUID().toString() } }

/** The names given this run to the data's saved cards, by card id. */
private val renamedCards = HashMap<BackendStandIn, HashMap<Int, String>>()
private val BackendStandIn.cardNames: HashMap<Int, String>
    get() = synchronized(renamedCards) { renamedCards.getOrPut(this) { HashMap() } }

/** [method] under the name given to it this run, if it is a card that was renamed. */
private fun BackendStandIn.named(method: JsonObject): JsonObject {
    if (method.get("type").asString != "card") return method
    val name = synchronized(cardNames) { cardNames[method.get("payment_method_id").asInt] } ?: return method
    return method.deepCopy().apply { addProperty("name", name) }
}

/** The rename action of a saved card's row: the card's id, name and last four digits (ZCard). */
private fun renameAction(method: JsonObject) = JsonObject().apply {
    addProperty("type", "rename_card")
    add("data", JsonObject().apply {
        add("card_id", method.get("payment_method_id"))
        add("card_name", method.get("name"))
        add("last_four_digits", method.get("last_four_digits"))
    })
}

/**
 * A method's tap that first shows the data's popup (payment_popup_type_1): its title and message,
 * a button that picks the method (pay on delivery, select_pay_later) and one that closes it.
 */
private fun popupAction(method: JsonObject, popup: JsonObject) = JsonObject().apply {
    addProperty("type", "payment_popup_type_1")
    add("data", JsonObject().apply {
        add("title", text(popup.get("title").asString))
        add("message", text(popup.get("message").asString))
        add("positive_action", JsonObject().apply {
            add("text", popup.get("positive"))
            add("click_action", JsonObject().apply {
                addProperty("type", "select_pay_later")
                add("data", JsonObject().apply {
                    add("id", method.get("payment_method_id"))
                    add("display_name", method.get("name"))
                    addProperty("status", 1)
                })
            })
        })
        add("negative_action", JsonObject().apply { add("text", popup.get("negative")) })
    })
}

private fun BackendStandIn.editCard(payments: JsonObject, manage: JsonObject, form: Map<String, String>): JsonObject {
    val id = form["card_id"]?.toIntOrNull()
    val name = form["card_name"]
    val card = payments.getAsJsonArray("methods").map { it.asJsonObject }.firstOrNull {
        it.get("type").asString == "card" && it.get("saved")?.asBoolean == true && it.get("payment_method_id").asInt == id
    }?.takeIf { !cardRemoved(it) }
    if (card != null && id != null && name != null) synchronized(cardNames) { cardNames[id] = name }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", if (card != null && name != null) "success" else "failed")
            add("message", manage.get(if (card != null && name != null) "renamed" else "unknown_card"))
        })
    }
}


/** The TouchPoints of the data's saved card posted (card_id), if it has points and is not removed. */
private fun BackendStandIn.touchPoints(payments: JsonObject, form: Map<String, String>): JsonObject {
    val points = payments.getAsJsonArray("methods").map { it.asJsonObject }.firstOrNull {
        it.get("type").asString == "card" && it.get("saved")?.asBoolean == true && it.get("payment_method_id").asString == form["card_id"]
    }?.takeIf { !cardRemoved(it) }?.getAsJsonObject("touch_points")
    val status = if (points != null) "success" else "failed"
    return JsonObject().apply {
        addProperty("status", status)
        add("data", JsonObject().apply {
            addProperty("status", status)
            points?.let { add("touch_point_data", it) }
        })
    }
}

/** The answer to a saved card's CVV posted to be cached again for its [token] (see the file's list). */
private fun BackendStandIn.recacheCard(payments: JsonObject, token: String, form: Map<String, String>): JsonObject {
    val recache = payments.getAsJsonObject("recache")
    val card = payments.getAsJsonArray("methods").map { it.asJsonObject }.firstOrNull {
        it.get("type").asString == "card" && it.get("saved")?.asBoolean == true && it.get("card_token")?.asString == token
    }?.takeIf { !cardRemoved(it) } ?: savedCardToVerify(token)
    val cvv = form["cvv"].orEmpty()
    val reason = when {
        card == null -> "unknown_card"
        cvv.length != card.get("cvv_length")?.asInt || !cvv.all { it.isDigit() } -> "invalid_cvv"
        else -> null
    }
    return JsonObject().apply {
        addProperty("status", if (reason == null) "success" else "failed")
        add("message", if (reason == null) recache.get("success") else recache.getAsJsonObject("reasons").get(reason))
    }
}

/** Whether [method] may pay under the online payments flag: "0" cash only, "2" no cash, else all. */
private fun allowedBy(flag: String?, method: JsonObject): Boolean {
    val cash = method.get("cash")?.asBoolean == true
    return when (flag) {
        "0" -> cash
        "2" -> !cash
        else -> true
    }
}

private fun BackendStandIn.defaultPayment(payments: JsonObject, form: Map<String, String>): JsonObject {
    val flag = form["online_payments_flag"]
    val allowed = payments.getAsJsonArray("methods").map { it.asJsonObject }
        .filter { !cardRemoved(it) }
        .map { named(it) }
        .filter { allowedBy(flag, it) }
    val usable = allowed.filter { it.get("saved")?.asBoolean == true || it.get("cash")?.asBoolean == true }
    val method = usable.firstOrNull { it.get("payment_method_id").asString == form["payment_method_id"] }
        ?: allowed.firstOrNull { it.get("type").asString == "netbanking" && it.get("payment_method_id").asString == form["payment_method_id"] }
        ?: allowed.firstOrNull { it.get("type").asString == "bank_transfer" && it.get("payment_method_id").asString == form["payment_method_id"] }
        ?: usable.firstOrNull()
    return JsonObject().apply {
        add("response", JsonObject().apply {
            method?.let {
                add("user_preferred_payment", JsonObject().apply {
                    add("payment_method_type", it.get("type"))
                    add("payment_category", it.get("type"))
                    add("payment_method_id", it.get("payment_method_id"))
                    add("display_text", it.get("name"))
                    add("subtitle", it.get("description"))
                    addProperty("status", 1)
                    add("default_payment_object", JsonObject().apply {
                        // A bank's object, under "bank", names it by its id, name and type.
                        val bank = it.get("type").asString == "netbanking"
                        add(if (bank) "bank" else it.get("type").asString, JsonObject().apply {
                            if (bank) { add("id", it.get("payment_method_id")); add("name", it.get("name")); add("type", it.get("type")) }
                            // A bank transfer's (under "bank_transfer") likewise; a UPI ID's by its vpa_id and name.
                            if (it.get("type").asString == "bank_transfer") { add("id", it.get("payment_method_id")); add("name", it.get("name")); add("type", it.get("type")) }
                            if (it.get("type").asString == "upi_collect") { add("vpa_id", it.get("payment_method_id")); add("name", it.get("name")) }
                            // A saved card's by its id, name and token, and whether its CVV must be entered again first (or needs none: its no-CVV page's texts); one the bank gives TouchPoints is eligible to redeem them.
                            if (it.get("type").asString == "card") { add("card_id", it.get("payment_method_id")); add("card_name", it.get("name")); if (it.has("touch_points")) addProperty("is_touch_point_eligible", true) }
                            if (it.get("type").asString == "card") listOf("card_token", "is_recache", "cvv_length", "card_cvv_details", "no_cvv_details").forEach { key -> it.get(key)?.let { value -> add(key, value) } }
                            add("upi_id", it.get("payment_method_id"))
                            add("display_name", it.get("name"))
                            addProperty("status", 1)
                        })
                    })
                })
            }
            // The loader before the order shows only where the data asks for it.
            addProperty("show_loader_before_order", payments.get("show_loader_before_order")?.asBoolean == true)
            addProperty("should_change_payment_method", method == null)
        })
    }
}

private fun BackendStandIn.paymentOptionsPage(payments: JsonObject, payKit: JsonObject, form: Map<String, String>): JsonObject {
    val managePage = form["payment_settings_page"] == "1"
    val flag = form["online_payments_flag"]
    val amount = form["price_text"] ?: form["amount"]
    val results = JsonArray()
    payments.getAsJsonArray("methods").map { it.asJsonObject }
        .filter { !cardRemoved(it) }
        .map { named(it) }
        .filter { method -> if (managePage) method.get("saved")?.asBoolean == true else allowedBy(flag, method) }
        .forEach { method ->
            val renameCard = if (managePage && method.get("type").asString == "card") renameAction(method) else null
            val popup = if (managePage) null else method.getAsJsonObject("popup")?.let { popupAction(method, it) }
            results.add(methodSnippet(method, renameCard ?: popup).also { if (managePage && method.get("type").asString == "card") removeIcon(it, payKit, "remove_card", "card_id", method.get("payment_method_id")) })
        }
    if (flag != "0") verifyCardRows(payKit).forEach { results.add(it) }
    if (flag != "0") upiRows(payKit, managePage).forEach { results.add(it) }
    if (flag != "0" && !managePage) payments.getAsJsonObject("credit_line")?.let { results.add(creditLineRow(it)) }
    if (!managePage && flag != "0") walletRows(payKit, amount).forEach { results.add(it) }
    if (managePage) linkedWalletRows(payKit).forEach { results.add(it) }
    if (managePage) savedBankRows(payKit).forEach { results.add(it) }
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

private fun giftCardCustomisation(giftCards: JsonObject, body: String?): JsonObject {
    val page = giftCards.getAsJsonObject("customisation")
    val asked = runCatching { com.google.gson.JsonParser.parseString(body.orEmpty()).asJsonObject }.getOrNull()
    fun posted(key: String) = asked?.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
    val designs = giftCards.getAsJsonArray("designs").map { it.asJsonObject }
    val design = designs.firstOrNull { it.get("id").asString == posted("card_id") } ?: designs.first()
    val amounts = design.getAsJsonArray("amounts").map { it.asDouble }
    val amount = posted("amount")?.toDoubleOrNull()?.takeIf { it in amounts } ?: amounts.first()
    val results = JsonArray()
    designs.forEach { card ->
        val range = card.getAsJsonArray("amounts").map { it.asDouble }
        results.add(JsonObject().apply {
            addProperty("type", "text_snippet_type_20")
            add("data", JsonObject().apply {
                add("id", card.get("id"))
                add("title", text(card.get("name").asString))
                add("right_title", text(if (card === design) page.get("chosen_label").asString else "${rupees(range.min())} - ${rupees(range.max())}"))
            })
        })
    }
    results.add(JsonObject().apply {
        addProperty("type", "tips_snippet_type_2")
        add("data", JsonObject().apply {
            add("identity", JsonObject().apply { addProperty("id", "amount") })
            add("title", text(page.get("amount_title").asString))
            add("right_container", JsonObject().apply { add("title", text(rupees(amount))) })
            add("tip_buttons", JsonArray().apply {
                amounts.forEach { value ->
                    add(JsonObject().apply {
                        addProperty("text", rupees(value))
                        addProperty("amount", value)
                        addProperty("is_selected", value == amount)
                    })
                }
            })
        })
    })
    results.add(JsonObject().apply {
        addProperty("type", "textfield_snippet_type_2")
        add("data", JsonObject().apply {
            addProperty("id", "message")
            add("title", text(page.get("message_title").asString))
            add("placeholder", text(page.get("message_placeholder").asString))
            add("value", text(posted("message") ?: page.get("default_message").asString))
            add("max_text_length", page.get("max_message_length"))
        })
    })
    return JsonObject().apply {
        addProperty("status", "success")
        add("header", JsonObject().apply { add("title", text(page.get("title").asString)) })
        add("results", results)
        add("bottom_button", JsonObject().apply { addProperty("text", "${page.get("button_label").asString} ${rupees(amount)}") })
    }
}

/** The posted JSON body, or null when there is none. */
private fun jsonBody(body: String?): JsonObject? =
    runCatching { com.google.gson.JsonParser.parseString(body.orEmpty()).asJsonObject }.getOrNull()

/** The design, amount and message a gift cart or order asks for, as the customisation page picks them. */
private class GiftChoice(giftCards: JsonObject, private val asked: JsonObject?) {
    private fun posted(key: String) = asked?.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() }
    val design: JsonObject = giftCards.getAsJsonArray("designs").map { it.asJsonObject }
        .let { designs -> designs.firstOrNull { it.get("id").asString == posted("card_id") } ?: designs.first() }
    val amount: Double = design.getAsJsonArray("amounts").map { it.asDouble }
        .let { amounts -> posted("amount")?.toDoubleOrNull()?.takeIf { it in amounts } ?: amounts.first() }
    val message: String = posted("message") ?: giftCards.getAsJsonObject("customisation").get("default_message").asString
}

private fun BackendStandIn.giftCart(payments: JsonObject, body: String?): JsonObject {
    val giftCards = payments.getAsJsonObject("gift_cards")
    val cart = giftCards.getAsJsonObject("cart")
    val choice = GiftChoice(giftCards, jsonBody(body))
    val user = data.getAsJsonObject("login").getAsJsonArray("users").first().asJsonObject
    fun row(id: String, title: String, value: String) = JsonObject().apply {
        addProperty("type", "text_snippet_type_20")
        add("data", JsonObject().apply {
            addProperty("id", id)
            add("title", text(title))
            add("right_title", text(value))
        })
    }
    val amount = choice.amount.toLong().toString()
    return JsonObject().apply {
        addProperty("status", "success")
        add("header", JsonObject().apply { add("title", text(cart.get("title").asString)) })
        add("cart_items", JsonArray().apply {
            add(row("design", cart.get("design_label").asString, choice.design.get("name").asString))
            add(row("amount", cart.get("amount_label").asString, rupees(choice.amount)))
            add(row("message", cart.get("message_label").asString, choice.message))
        })
        add("checkout_button", JsonObject().apply {
            add("right_button", JsonObject().apply {
                add("title", text(rupees(choice.amount)))
                add("subtitle", text(cart.get("total_label").asString))
                add("subtitle2", text(cart.get("pay_label").asString))
            })
        })
        add("payment_sdk_data", JsonObject().apply {
            addProperty("service_type", "GIFT_CARD")
            add("country_id", payments.get("country_id"))
            addProperty("amount", amount)
            addProperty("amount_plus_zcredits", amount)
            addProperty("price_text", rupees(choice.amount))
            // A gift card is paid online: no cash method.
            addProperty("online_payments_flag", "2")
            addProperty("cart", JsonObject().apply {
                add("card_id", choice.design.get("id"))
                addProperty("amount", choice.amount)
                addProperty("message", choice.message)
            }.toString())
            add("user_details", JsonObject().apply {
                add("user_name", user.get("name"))
                add("phone", user.get("phone"))
                add("country_isd_code", user.get("country_code"))
                add("country_id", payments.get("country_id"))
                addProperty("is_phone_verified", 1)
            })
        })
    }
}

/** The gift card orders this stand-in placed, by order id, after the data's own orders. */
private val giftOrders = HashMap<BackendStandIn, LinkedHashMap<String, PlacedOrder>>()
private val BackendStandIn.placedGiftOrders: LinkedHashMap<String, PlacedOrder>
    get() = synchronized(giftOrders) { giftOrders.getOrPut(this) { LinkedHashMap() } }

/** The gift card order of [orderId] this stand-in placed, or null. */
internal fun BackendStandIn.placedGiftOrder(orderId: String?): PlacedOrder? =
    synchronized(placedGiftOrders) { placedGiftOrders[orderId] }

private fun BackendStandIn.placeGiftOrder(giftCards: JsonObject, body: String?): JsonObject {
    val asked = jsonBody(body)
    val choice = GiftChoice(giftCards, asked)
    val method = asked?.getAsJsonObject("payment_info")?.get("method_id")?.takeIf { it.isJsonPrimitive }?.asString
    return JsonObject().apply {
        if (method.isNullOrBlank() || method == "null") {
            addProperty("status", "failed")
            add("message", giftCards.getAsJsonObject("cart").get("no_method_message"))
            return@apply
        }
        val placed = giftCards.getAsJsonObject("orders").getAsJsonArray("placed").map { it.asJsonObject.get("order_id").asString }
        val prefix = placed.first().takeWhile { !it.isDigit() }
        val order = synchronized(placedGiftOrders) {
            val next = placed.maxOf { it.removePrefix(prefix).toInt() } + 1 + placedGiftOrders.size
            PlacedOrder("$prefix$next", choice.amount, UUID.randomUUID().toString()).also { placedGiftOrders[it.id] = it }
        }
        addProperty("status", "success")
        addProperty("order_id", order.id)
        addProperty("payments_hash", order.paymentsHash)
    }
}

private fun BackendStandIn.giftPaymentStatus(giftCards: JsonObject, body: String?): JsonObject {
    val orderId = jsonBody(body)?.get("order_id")?.asString
    val order = placedGiftOrder(orderId)
    val labels = giftCards.getAsJsonObject("orders").getAsJsonObject("payment_labels")
    val status = if (order == null || order.paymentAnswered) "failed" else "pending"
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", status)
            add("message", labels.get(status))
            addProperty("order_id", orderId)
            add("retry_count", giftCards.getAsJsonObject("cart").get("status_retries"))
            add("poll_interval", giftCards.getAsJsonObject("cart").get("status_poll_seconds"))
        })
    }
}

private fun giftOrderDetails(giftCards: JsonObject, body: String?): JsonObject {
    val orders = giftCards.getAsJsonObject("orders")
    val page = orders.getAsJsonObject("details")
    val orderId = jsonBody(body)?.get("order_id")?.takeIf { it.isJsonPrimitive }?.asString
    val order = orders.getAsJsonArray("placed").map { it.asJsonObject }.firstOrNull { it.get("order_id").asString == orderId }
        ?: return JsonObject().apply {
            addProperty("status", "failed")
            add("message", page.get("unknown_order"))
        }
    val design = giftCards.getAsJsonArray("designs").map { it.asJsonObject }.first { it.get("id") == order.get("design") }
    fun row(id: String, value: String) = JsonObject().apply {
        addProperty("type", "text_snippet_type_20")
        add("data", JsonObject().apply {
            addProperty("id", id)
            add("title", text(page.get("${id}_label").asString))
            add("right_title", text(value))
        })
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("header", JsonObject().apply { add("title", text("${page.get("title").asString} ${order.get("order_id").asString}")) })
        add("items", JsonArray().apply {
            add(row("design", design.get("name").asString))
            add(row("recipient", order.get("recipient").asString))
            add(row("amount", rupees(order.get("amount").asDouble)))
            add(row("date", order.get("date").asString))
            add(row("payment", orders.getAsJsonObject("payment_labels").get(order.get("payment").asString).asString))
        })
        add("bottom_button", JsonObject().apply {
            addProperty("text", giftCards.get("buy_label").asString)
            add("click_action", JsonObject().apply {
                addProperty("type", "deeplink")
                add("data", JsonObject().apply { add("url", giftCards.getAsJsonObject("customisation").get("link")) })
            })
        })
    }
}

/** The received gift card of [code] in the claim data, or null. */
private fun receivedCard(claim: JsonObject, code: String?): JsonObject? =
    claim.getAsJsonArray("received").map { it.asJsonObject }.firstOrNull { it.get("code").asString == code }

private fun giftClaimPage(claim: JsonObject, body: String?): JsonObject {
    val card = receivedCard(claim, jsonBody(body)?.get("code")?.takeIf { it.isJsonPrimitive }?.asString)
    return JsonObject().apply {
        addProperty("status", "success")
        add("response", JsonObject().apply {
            add("header_title", text(claim.get("title").asString))
            card?.let {
                add("title", text("${it.get("name").asString} ${claim.get("from_label").asString} ${it.get("from").asString}: ${rupees(it.get("amount").asDouble)}"))
            }
            add("textfield", JsonObject().apply {
                add("title", text(claim.get("code_title").asString))
                add("format", claim.get("code_format"))
                card?.let { add("value", text(it.get("code").asString)) }
            })
            add("pinfield", JsonObject().apply {
                add("title", text(claim.get("pin_title").asString))
                add("format", claim.get("pin_format"))
            })
            add("button", JsonObject().apply {
                addProperty("text", claim.get("button_label").asString)
                add("click_action", JsonObject().apply {
                    addProperty("type", "api_call_on_tap")
                    add("data", JsonObject().apply { addProperty("url", "gw/gift-cards/claim") })
                })
            })
            add("bottom_title", text(claim.get("note").asString))
        })
    }
}

/** Claims a received card into the wallet: its amount is credited to the wallet's ledger, once. */
private fun claimGiftCard(payments: JsonObject, body: String?): JsonObject {
    val claim = payments.getAsJsonObject("gift_cards").getAsJsonObject("claim")
    val asked = jsonBody(body)
    val card = receivedCard(claim, asked?.get("input_code")?.asString)
        ?.takeIf { it.get("pin").asString == asked?.get("input_pin")?.asString }
    val ledger = payments.getAsJsonObject("wallet").getAsJsonArray("ledger")
    return JsonObject().apply {
        val entryId = card?.let { "gc-${it.get("code").asString}" }
        val claimedBefore = synchronized(ledger) {
            ledger.any { it.asJsonObject.get("id").asString == entryId }.also { before ->
                if (card != null && !before) ledger.add(JsonObject().apply {
                    addProperty("id", entryId)
                    addProperty("kind", "credit")
                    add("amount", card.get("amount"))
                    addProperty("title", "${claim.get("ledger_title").asString} ${card.get("code").asString}")
                    addProperty("date", java.time.LocalDate.now().toString())
                })
            }
        }
        if (card == null || claimedBefore) {
            addProperty("status", "failed")
            add("message", claim.get(if (card == null) "wrong_code" else "already_claimed"))
            return@apply
        }
        addProperty("status", "success")
        addProperty("message", "${claim.get("success_message").asString} ${rupees(card.get("amount").asDouble)}")
        add("success_action_list", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", "gift_card_claim_success")
                add("data", JsonObject().apply {
                    addProperty("type", "deeplink")
                    add("data", JsonObject().apply { add("url", claim.get("success_link")) })
                })
            })
        })
    }
}

/** A payment method's row (payment_snippet_type_1): its name, description and radio button, and [clickAction] if any. */
internal fun methodSnippet(method: JsonObject, clickAction: JsonObject?) = JsonObject().apply {
    addProperty("type", "payment_snippet_type_1")
    add("data", JsonObject().apply {
        add("id", method.get("id"))
        add("title", text(method.get("name").asString))
        method.get("description")?.let { add("subtitle", text(it.asString)) }
        add("radio_button", JsonObject().apply {
            add("id", method.get("id"))
            addProperty("is_selected", false)
        })
        clickAction?.let { add("click_action", it) }
    })
}

/** The wallet's details sheet: its title and balance on top, a row per ledger entry, the button. */
private fun moneyDetailsSheet(wallet: JsonObject): JsonObject {
    val results = JsonArray()
    wallet.getAsJsonArray("ledger").map { it.asJsonObject }.sortedByDescending { it.get("date").asString }.forEach { entry ->
        val amount = entry.get("amount").asDouble
        results.add(JsonObject().apply {
            addProperty("type", "text_snippet_type_20")
            add("data", JsonObject().apply {
                addProperty("id", entry.get("id").asString)
                add("title", text(entry.get("title").asString))
                add("right_title", text(if (entry.get("kind").asString == "debit") "-${rupees(amount)}" else rupees(amount)))
            })
        })
    }
    return JsonObject().apply {
        addProperty("status", "success")
        add("top_container", JsonObject().apply {
            add("title", text(wallet.get("title").asString))
            add("subtitle1", text("${wallet.get("balance_label").asString} ${rupees(walletBalance(wallet))}"))
        })
        add("results", results)
        add("bottom_container", JsonObject().apply {
            add("button", JsonObject().apply { add("text", wallet.getAsJsonObject("details").get("button_label")) })
        })
    }
}

/** The sheet that links the wallet to the posted phone number (a form sheet's "response"). */
private fun linkMoneySheet(wallet: JsonObject, body: String?): JsonObject {
    val link = wallet.getAsJsonObject("link")
    val phone = jsonBody(body)?.get("phone_number")?.takeIf { it.isJsonPrimitive }?.asString
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("page_id", "link_money")
            add("header", JsonObject().apply {
                add("title", text(link.get("title").asString))
                add("subtitle", text(link.get("subtitle").asString))
            })
            add("results", JsonArray().apply {
                if (phone != null) add(JsonObject().apply {
                    addProperty("type", "text_snippet_type_15")
                    addProperty("id", "phone_number")
                    add("data", JsonObject().apply {
                        add("title", text(link.get("number_label").asString))
                        add("subtitle", text(phone))
                    })
                })
            })
            add("bottom_button", JsonObject().apply {
                add("text", link.get("button"))
                add("click_action", JsonObject().apply {
                    addProperty("type", "api_call_on_tap")
                    add("data", JsonObject().apply {
                        addProperty("url", "gw/payments/in/zomato_money/link")
                        addProperty("post_body", JsonObject().apply { addProperty("phone_number", phone) }.toString())
                    })
                })
            })
        })
    }
}

/**
 * Links the wallet to the number the link sheet posts: a 10 digit number is linked (the sheet's
 * money_linking_success); any other is refused with the data's reason as a toast.
 */
private fun linkMoney(wallet: JsonObject, body: String?): JsonObject {
    val phone = jsonBody(body)?.get("phone_number")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    val linked = phone.length == 10 && phone.all { it.isDigit() }
    return JsonObject().apply {
        addProperty("status", if (linked) "success" else "failed")
        if (linked) {
            add("success_action", JsonObject().apply { addProperty("type", "money_linking_success") })
        } else {
            add("failure_action", JsonObject().apply {
                addProperty("type", "show_toast")
                add("data", JsonObject().apply { add("message", wallet.get("link_refused")) })
            })
        }
    }
}

/** The wallet's settings as GenericListingResponse reads them: the title, a snippet per setting. */
private fun moneySettings(settings: JsonObject): JsonObject = JsonObject().apply {
    add("header_data", JsonObject().apply { add("title", text(settings.get("title").asString)) })
    add("results", JsonArray().apply {
        settings.getAsJsonArray("entries").map { it.asJsonObject }.forEachIndexed { index, entry ->
            add(JsonObject().apply {
                addProperty("type", "text_snippet_type_15")
                addProperty("id", "setting_$index")
                add("data", JsonObject().apply {
                    add("title", text(entry.get("title").asString))
                    add("subtitle", text(entry.get("subtitle").asString))
                })
            })
        }
    })
}

/** The stand-ins whose user signed up for the credit line this run. */
private val creditLineUsers = HashSet<BackendStandIn>()

/** The credit line's limit as the pages show it, in rupees with the Indian grouping (₹5,000). */
private fun creditLimit(creditLine: JsonObject): String =
    "\u20b9" + java.text.NumberFormat.getIntegerInstance(java.util.Locale("en", "IN")).format(creditLine.get("limit").asLong)

/** The credit line's wallet: its id, type, name and limit. */
private fun creditLineWallet(creditLine: JsonObject) = JsonObject().apply {
    add("wallet_id", creditLine.get("wallet_id"))
    addProperty("type", "zomato_credit_line")
    addProperty("wallet_type", "postpaid_wallet")
    add("display_text", creditLine.get("title"))
    addProperty("subtitle", "${creditLine.get("limit_label").asString} ${creditLimit(creditLine)}")
    addProperty("balance", creditLine.get("limit").asDouble)
    addProperty("balance_display", creditLimit(creditLine))
    addProperty("status", 1)
}

/**
 * The payment options page's credit line row: before the sign-up its offer, whose tap opens the
 * sign-up page (open_credit_line_page); after it the credit line's wallet, to pay with.
 */
private fun BackendStandIn.creditLineRow(creditLine: JsonObject): JsonObject {
    val signedUp = synchronized(creditLineUsers) { this in creditLineUsers }
    val method = JsonObject().apply {
        addProperty("id", "credit_line")
        add("name", creditLine.get("title"))
        addProperty("description", if (signedUp) "${creditLine.get("limit_label").asString} ${creditLimit(creditLine)}" else creditLine.get("offer").asString)
    }
    val action = JsonObject().apply {
        addProperty("type", if (signedUp) "select_wallet" else "open_credit_line_page")
        if (signedUp) add("data", creditLineWallet(creditLine))
    }
    return methodSnippet(method, action)
}

private fun creditLineSignUp(creditLine: JsonObject): JsonObject = JsonObject().apply {
    addProperty("status", "success")
    add("data", JsonObject().apply {
        addProperty("status", "success")
        add("message", creditLine.get("title"))
        addProperty("credit_limit_amount", creditLimit(creditLine))
        add("grace_period_message", creditLine.get("grace_period_message"))
    })
}

private fun BackendStandIn.signUpCreditLine(creditLine: JsonObject): JsonObject {
    synchronized(creditLineUsers) { creditLineUsers.add(this) }
    return JsonObject().apply {
        add("response", JsonObject().apply {
            addProperty("status", "success")
            add("message", creditLine.get("signed_up"))
            add("wallet", creditLineWallet(creditLine))
        })
    }
}
