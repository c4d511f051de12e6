package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * The quick delivery cart's calls, answered from the data's "cart" section (the store's
 * products, with their prices, and its charges). The stand-in keeps each cart it made: its items
 * are the products the app sends (looked up in the data by product id), with the quantities it
 * sends; the totals are computed from the data's prices.
 *
 * - POST  v5/carts: makes a cart from the request's "items" (CartApiUtils' Item: product_id,
 *   quantity) and answers it (CartResponse).
 * - PATCH v5/carts/{cart_id}: sets the cart's items when the request carries "items" (the app's
 *   refresh), else keeps them (the cart page's first call, is_initial_call), and answers it.
 * - Both take the request's "promo_codes" (the codes the app applied to the cart) when it carries
 *   them: a code of the data's promos ("widget" section: code, min_order) whose minimum order the
 *   items total reaches takes its amount of the section's "promo_discounts" off the bill.
 * - All three take the request's "channel_address_id" (the address the user chose): a saved
 *   address of the data's "address" section becomes the cart's delivery address (cart_data
 *   "address"), which the checkout strip needs before it offers to place the order.
 * - POST  v5/carts/{cart_id}/validate: the cart as it stands. A cart with items and an address,
 *   whose request names a payment method of the data's "payments" methods
 *   (payment_method_details), is ready for checkout: the stand-in places its order, unpaid, for
 *   the bill total (cart_state "checkout_ready", cart_data "zomato_payment_hash_meta": the order
 *   id, a payments hash, the amount to pay) and the app hands it to the payment kit. A cart
 *   holding a product of the section's "consent_redirect" product_ids is sent to its consent page
 *   first (cart_state "consent_redirect", cart_data "consent_url": the data's qd_web page of the
 *   section's "page", with the cart id), which the app opens in its web view for the page's answer.
 * - POST  zomato_payment_hash: the payment hash of a placed order (PaymentHashResponse) for the
 *   payment kit: the order of the cart the request's "cart_id" names, or, as the cart page sends
 *   its payment identifier (the cart type) there, of the last cart of the request's "cart_type"
 *   that placed one.
 * - GET   v5/carts/{cart_id}/order_status: the status of the cart's order (OrderStatusResponse):
 *   "PAYMENT_PENDING" until the payment kit's gateway (PayKitRoutes) has answered its payment,
 *   "PAYMENT_FAILED" once it has (the gateway completes none), with the section's refresh interval.
 * - A placed order is also tracked (CrystalRoutes): its cart's items, address and bill total; it
 *   keeps the state a cancel (QdOrderRoutes) moves it to.
 * - GET   layout/{layout_id} of the section's "share" sheet (params: the share link's cart_id): the
 *   cart's share sheet (TrackOrderWidgetsResponse, read by the generic bottom sheet): a card per
 *   item (type 240, crystal_snippet_type_1: name, quantity x price, line total), then the share
 *   button (type 271) that shares the link that opens the cart as a shared cart.
 *
 * A cart answers as the cart page reads it: one cart item widget (type 123) per item with its
 * price and line total, then the bill widget (type 118): items total, the charges, the promo
 * discounts, the total; cart_data holds the items and the bill total; its toolbar's share icon
 * (CART_SHARE) opens the share sheet of this cart (daldelia://share-cart with the sheet's
 * layout_id and the cart id). A cart holding a product of the section's "age_consent" product_ids
 * carries the page action that opens the age consent sheet (open_age_consent_bottom_sheet, with the
 * section's "sheet": its buttons' actions). An unknown cart id answers null (404).
 */
internal fun BackendStandIn.cartAnswer(call: BackendStandIn.Call): JsonElement? {
    val section = data.getAsJsonObject("cart") ?: return null
    val path = call.path
    val share = section.getAsJsonObject("share")
    if (call.method == "GET" && path == "layout/" + share.get("layout_id").asString) {
        val cart = synchronized(cartStore) { cartStore.carts[fields(call.query)["cart_id"]] } ?: return null
        return shareSheet(section, cart)
    }
    if (call.method == "POST" && path == "zomato_payment_hash") {
        val request = JsonParser.parseString(call.body).asJsonObject
        val cart = synchronized(cartStore) {
            cartStore.carts[request.get("cart_id")?.asString]?.takeIf { it.order != null }
                ?: cartStore.carts.values.lastOrNull { it.order != null && it.cartType == request.get("cart_type")?.asString }
        } ?: return null
        return JsonObject().apply { add("zomato_payment_hash_meta", hashMeta(cart, cart.order!!)) }
    }
    if (path != "v5/carts" && !path.startsWith("v5/carts/")) return null
    val rest = path.removePrefix("v5/carts").trim('/').split('/').filter { it.isNotEmpty() }
    val body = call.body.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) as? JsonObject } ?: JsonObject()
    val store = cartStore
    return synchronized(store) {
        when {
            call.method == "POST" && rest.isEmpty() -> {
                // Numeric, as the app reads a placed order's cart id as a number.
                val cart = Cart("${store.nextId.incrementAndGet()}")
                cart.setItems(section, body)
                cart.setPromoCodes(body)
                cart.setAddress(this, body)
                store.carts[cart.id] = cart
                cartResponse(section, cart, body)
            }
            call.method == "PATCH" && rest.size == 1 -> store.carts[rest[0]]?.let { cart ->
                if (body.has("items")) cart.setItems(section, body)
                cart.setPromoCodes(body)
                cart.setAddress(this, body)
                cartResponse(section, cart, body)
            }
            call.method == "POST" && rest.size == 2 && rest[1] == "validate" -> store.carts[rest[0]]?.let { cart ->
                cart.setAddress(this, body)
                cartResponse(section, cart, body).also { placeOrder(section, store, cart, body, it) }
            }
            call.method == "GET" && rest.size == 2 && rest[1] == "order_status" -> store.carts[rest[0]]?.order?.let { order ->
                JsonObject().apply {
                    addProperty("refresh_interval", section.get("order_status_refresh_seconds").asLong)
                    addProperty("timestamp", 0)
                    addProperty("transaction_id", order.id)
                    addProperty("status", if (order.paymentAnswered) "PAYMENT_FAILED" else "PAYMENT_PENDING")
                    addProperty("deeplink", "")
                }
            }
            else -> null
        }
    }
}

/** The carts made so far on one stand-in, by id, and the number of orders placed. */
private class CartStore {
    val carts = LinkedHashMap<String, Cart>()
    val nextId = AtomicInteger()
    val nextOrder = AtomicInteger()
}

/**
 * An order placed from a cart: its id, the amount to pay and the payments hash it was given,
 * whether the gateway has answered a payment of it (PayKitRoutes' make_payment), and the state it
 * was moved to (cancelled, QdOrderRoutes), null while it is at the first stage.
 */
internal class PlacedOrder(val id: String, val amount: Double, val paymentsHash: String) {
    @Volatile var paymentAnswered = false
    @Volatile var state: String? = null
}

/** The order of [orderId] among this stand-in's carts, or null. */
internal fun BackendStandIn.placedOrder(orderId: String?): PlacedOrder? =
    synchronized(cartStore) { cartStore.carts.values.mapNotNull { it.order }.firstOrNull { it.id == orderId } }

/**
 * The order placed from a cart, for the tracking page (CrystalRoutes), as the data's "crystal"
 * orders read: the order of [orderId], else of the cart [cartId] names, with its cart id, its state
 * (the one it was moved to, else [state]), the cart's items (product id, name, quantity, price),
 * its address id and the bill total it was placed for; null when no cart placed it.
 */
internal fun BackendStandIn.cartOrderToTrack(orderId: String?, cartId: String?, state: String): JsonObject? {
    val section = data.getAsJsonObject("cart") ?: return null
    return synchronized(cartStore) {
        val cart = cartStore.carts.values.firstOrNull { it.order != null && it.order?.id == orderId }
            ?: cartStore.carts[cartId]?.takeIf { it.order != null } ?: return null
        JsonObject().apply {
            addProperty("order_id", cart.order!!.id)
            addProperty("cart_id", cart.id)
            addProperty("state", cart.order!!.state ?: state)
            add("items", JsonArray().apply {
                cart.quantities.forEach { (productId, quantity) ->
                    val product = product(section, productId)!!
                    add(JsonObject().apply {
                        addProperty("product_id", productId)
                        add("name", product.get("name"))
                        addProperty("quantity", quantity)
                        add("price", product.get("price"))
                    })
                }
            })
            cart.address?.let { add("address_id", it.get("id")) }
            addProperty("bill_total", cart.order!!.amount)
        }
    }
}

/**
 * Places [cart]'s order when it can be checked out: items, an address, and a payment method of the
 * data that the request names; [response] becomes its checkout answer.
 */
private fun BackendStandIn.placeOrder(section: JsonObject, store: CartStore, cart: Cart, body: JsonObject, response: JsonObject) {
    val methodId = (body.get("payment_method_details") as? JsonObject)?.get("payment_method_id")?.asString ?: return
    val methods = data.getAsJsonObject("payments").getAsJsonArray("methods").map { it.asJsonObject }
    if (methods.none { it.get("payment_method_id").asString == methodId }) return
    if (cart.quantities.isEmpty() || cart.address == null) return
    val cartData = response.getAsJsonObject("cart_data")
    val amount = cartData.getAsJsonObject("bill_details").get("bill_total").asDouble
    val order = PlacedOrder("${section.get("order_prefix").asString}${store.nextOrder.incrementAndGet()}", amount, UUID.randomUUID().toString())
    cart.order = order
    cart.cartType = body.get("cart_type")?.asString
    response.addProperty("cart_state", "checkout_ready")
    cartData.add("zomato_payment_hash_meta", hashMeta(cart, order))
    section.getAsJsonObject("consent_redirect")?.takeIf { consent -> consent.getAsJsonArray("product_ids").any { cart.quantities.containsKey(it.asInt) } }
        ?.let { consent ->
            response.addProperty("cart_state", "consent_redirect")
            cartData.addProperty("consent_url", "${baseUrl}web/${consent.get("page").asString}?cart_id=${cart.id}")
        }
}

/** The payment hash meta of [cart]'s [order]: the order id, its payments hash, the amount to pay. */
private fun BackendStandIn.hashMeta(cart: Cart, order: PlacedOrder) = JsonObject().apply {
    addProperty("cart_id", cart.id)
    addProperty("payment_hash", order.paymentsHash)
    addProperty("order_id", order.id)
    add("payments_info", JsonObject().apply { add("country_id", data.getAsJsonObject("payments").get("country_id")) })
    addProperty("payable_amount", order.amount)
}

private val cartStores = HashMap<BackendStandIn, CartStore>()
private val BackendStandIn.cartStore: CartStore
    get() = synchronized(cartStores) { cartStores.getOrPut(this) { CartStore() } }

/** A cart: its id and, in the order added, the quantity of each product id. */
private class Cart(val id: String) {
    val quantities = LinkedHashMap<Int, Int>()
    val promoCodes = ArrayList<String>()
    var address: JsonObject? = null
    var order: PlacedOrder? = null
    var cartType: String? = null

    /** The saved address the request's "channel_address_id" names, when it names one; else it stays. */
    fun setAddress(standIn: BackendStandIn, body: JsonObject) {
        val id = body.get("channel_address_id")?.takeIf { !it.isJsonNull }?.asInt ?: return
        address = standIn.data.getAsJsonObject("address").getAsJsonArray("addresses").map { it.asJsonObject }
            .firstOrNull { it.get("id").asInt == id } ?: address
    }

    /** The request's "promo_codes", when it carries them; else the codes stay. */
    fun setPromoCodes(body: JsonObject) {
        val codes = body.getAsJsonArray("promo_codes") ?: return
        promoCodes.clear()
        codes.forEach { promoCodes.add(it.asString) }
    }

    /**
     * The request's items: each product of the data that it names, with its quantity (the app
     * sends the total of available and unavailable units); items of no known product or no
     * quantity are left out.
     */
    fun setItems(section: JsonObject, body: JsonObject) {
        quantities.clear()
        body.getAsJsonArray("items")?.forEach { element ->
            val item = element as? JsonObject ?: return@forEach
            val productId = item.get("product_id")?.asString?.toIntOrNull() ?: return@forEach
            val quantity = item.get("quantity")?.takeIf { !it.isJsonNull }?.asInt ?: 0
            if (quantity > 0 && product(section, productId) != null) {
                quantities[productId] = (quantities[productId] ?: 0) + quantity
            }
        }
    }
}

private fun product(section: JsonObject, productId: Int): JsonObject? =
    section.getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it.get("product_id").asInt == productId }

private fun BackendStandIn.cartResponse(section: JsonObject, cart: Cart, body: JsonObject): JsonObject {
    val currency = section.get("currency").asString
    val objects = JsonArray()
    val items = JsonArray()
    var itemsTotal = 0.0
    cart.quantities.forEach { (productId, quantity) ->
        val product = product(section, productId)!!.deepCopy()
        val price = product.get("price").asDouble
        val mrp = product.get("mrp")?.asDouble ?: price
        itemsTotal += price * quantity
        product.addProperty("quantity", quantity)
        product.addProperty("merchant_id", section.get("merchant_id").asInt)
        items.add(product)
        objects.add(JsonObject().apply {
            addProperty("type", 123)
            add("identity", JsonObject().apply { addProperty("id", "cart_item_$productId") })
            add("data", JsonObject().apply {
                add("product", product)
                add("normal_price", text(money(currency, price)))
                add("mrp", text(money(currency, mrp)))
                add("total_price", text(money(currency, price * quantity)))
                add("total_mrp", text(money(currency, mrp * quantity)))
            })
        })
    }
    // The charges apply to a cart with items; one whose threshold the items total reaches is waived.
    val charges = section.getAsJsonArray("charges").map { it.asJsonObject }.filter { cart.quantities.isNotEmpty() }
        .map { charge ->
            val waived = charge.get("free_above")?.asDouble?.let { itemsTotal >= it } == true
            charge.get("name").asString to if (waived) 0.0 else charge.get("amount").asDouble
        }
    // Each applied code of the data's promos whose minimum order the items total reaches, with its amount.
    val promos = data.getAsJsonObject("widget").getAsJsonArray("promos").map { it.asJsonObject }
    val discounts = cart.promoCodes.filter { code ->
        promos.any { it.get("code").asString == code && itemsTotal >= it.get("min_order").asDouble }
    }.map { code -> code to minOf(section.getAsJsonObject("promo_discounts").get(code).asDouble, itemsTotal) }
    val billTotal = itemsTotal + charges.sumOf { it.second } - discounts.sumOf { it.second }
    if (cart.quantities.isNotEmpty()) {
        val components = JsonArray()
        components.add(billRow(section.get("items_total_label").asString, money(currency, itemsTotal)))
        charges.forEach { (name, amount) -> components.add(billRow(name, money(currency, amount))) }
        discounts.forEach { (code, amount) ->
            components.add(billRow(section.get("discount_label").asString.format(code), "-" + money(currency, amount)))
        }
        components.add(billRow(section.get("total_label").asString, money(currency, billTotal)))
        objects.add(JsonObject().apply {
            addProperty("type", 118)
            add("identity", JsonObject().apply { addProperty("id", "bill_details") })
            add("data", JsonObject().apply { add("bill_components", components) })
        })
    }
    return JsonObject().apply {
        addProperty("cart_id", cart.id)
        body.get("cart_type")?.let { add("cart_type", it) }
        add("objects", objects)
        val share = section.getAsJsonObject("share")
        add("toolbar_config", JsonObject().apply {
            add("right_icon", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("icon_type", "CART_SHARE")
                    add("click_action", deeplinkAction("daldelia://share-cart?layout_id=${share.get("layout_id").asString}&cart_id=${cart.id}"))
                })
            })
        })
        // The page's actions: the age consent sheet for a cart that needs it; the app adds its cart
        // state actions to them.
        add("actions", JsonArray())
        section.getAsJsonObject("age_consent")?.takeIf { consent -> consent.getAsJsonArray("product_ids").any { cart.quantities.containsKey(it.asInt) } }
            ?.let { consent -> getAsJsonArray("actions").add(JsonObject().apply { addProperty("type", "open_age_consent_bottom_sheet"); add("data", consent.getAsJsonObject("sheet").deepCopy()) }) }
        add("cart_data", JsonObject().apply {
            add("items", items)
            add("bill_details", JsonObject().apply { addProperty("bill_total", billTotal) })
            cart.address?.let { add("address", it.deepCopy()) }
        })
    }
}

/** The share sheet of [cart]: a card per item, then the button that shares the shared cart's link. */
private fun shareSheet(section: JsonObject, cart: Cart): JsonObject {
    val currency = section.get("currency").asString
    val share = section.getAsJsonObject("share")
    val objects = JsonArray()
    cart.quantities.forEach { (productId, quantity) ->
        val product = product(section, productId)!!
        val price = product.get("price").asDouble
        objects.add(JsonObject().apply {
            addProperty("type", 240)
            add("data", JsonObject().apply {
                addProperty("type", "crystal_snippet_type_1")
                addProperty("id", "share_item_$productId")
                add("crystal_snippet_type_1", JsonObject().apply {
                    add("title", text(product.get("name").asString))
                    add("subtitle1", text("$quantity x ${money(currency, price)}"))
                    add("subtitle2", text(money(currency, price * quantity)))
                })
            })
        })
    }
    val link = "daldelia://cart?shared_cart_id=${cart.id}"
    objects.add(JsonObject().apply {
        addProperty("type", 271)
        add("data", JsonObject().apply {
            add("info_text", text(share.get("info").asString))
            add("button_data", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("text", share.get("button").asString)
                    add("click_action", JsonObject().apply {
                        addProperty("type", "share_details")
                        add("data", JsonObject().apply {
                            addProperty("text", share.get("message").asString.format(link))
                            addProperty("url", link)
                        })
                    })
                })
            })
        })
    })
    return JsonObject().apply { add("objects", objects) }
}

private fun deeplinkAction(url: String) = JsonObject().apply {
    addProperty("type", "deeplink")
    add("data", JsonObject().apply { addProperty("url", url) })
}

private fun billRow(label: String, amount: String) = JsonObject().apply {
    add("left_header", text(label))
    add("right_header", text(amount))
}

private fun money(currency: String, amount: Double): String = currency + String.format(Locale.US, "%.2f", amount).removeSuffix(".00")
