package com.calvizo.bistro.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLEncoder

/**
 * The quick delivery browsing screens' calls, answered from the data's "browse" section (the
 * store's products, the trending product ids, the stories, the listing's categories). Pages come
 * in the shape of CwBasePageResponse, as the stand-in's own pages: a header snippet, then one card
 * per item.
 *
 * - POST v1/layout/search?q=...: the products whose name holds every word of the query (any
 *   case), one card each opening the product's page; a header says how many matched.
 * - POST v1/layout/empty_search: the search page before a query: the trending products.
 * - POST v1/actions/auto_suggest (JSON: q): the suggestions for a typed or spoken query: the
 *   names of the products the search finds, added on top of the results (add_snippets), each a
 *   card searching for it; no actions when none matches.
 * - POST v1/layout/product/{id}: the product's page: its name, unit and price, then its
 *   description, each on a card under the page's header, under a carousel of its images when it
 *   has any, and a card of its
 *   "story" when it has one, opening the story's image full screen; a product of the
 *   store's catalogue (the cart section's, which the listing's cards open) has no description;
 *   null (404) for an id the data does not hold.
 * - POST v1/layout/listing?category_id=... (and category_catalogue_listing, the category
 *   catalogue's): a product listing page's side section: its categories, each a card opening the
 *   same page for that category.
 * - POST v1/layout/tabs?category_id=...: the tab layouts' strip (tab_snippet_type_2): a tab per
 *   category, the given one selected, each opening the category's products (tabs/widgets) in its
 *   page (change_page_uri).
 * - POST v1/layout/listing_widgets?category_id=... (and category_catalogue_listing_widgets,
 *   tabs/widgets): the listing's products: a header with the
 *   category's name and count, then a product card with an add button (a stepper adding it to the
 *   local cart or taking it out) for each of its products, priced from the store's catalogue
 *   (the cart section's products, so the cart page knows them); the first category when none is
 *   given, null (404) for one the data does not hold; the category listing's page has the filters
 *   chip over its cards, and the products are those passing the call's filters (FilterRoutes.kt).
 * - POST v1/layout/stories: the stories container (stories_container), one story page
 *   (story_page_type_1) per story with its title, subtitle and duration, from the first.
 */
internal fun BackendStandIn.browseAnswer(call: BackendStandIn.Call): JsonElement? {
    val browse = data.getAsJsonObject("browse") ?: return null
    if (call.method != "POST") return null
    val products = browse.getAsJsonArray("products").map { it.asJsonObject }
    return when {
        call.path == "v1/layout/search" -> {
            val query = fields(call.query)["q"].orEmpty().trim()
            val found = matching(products, query)
            val title = if (found.isEmpty()) "No results for \"$query\"" else "Results for \"$query\""
            browsePage(title, "${found.size} item${if (found.size == 1) "" else "s"}", found.map(::productCard))
        }
        call.path == "v1/actions/auto_suggest" -> {
            val query = JsonParser.parseString(call.body).asJsonObject.get("q")?.asString.orEmpty()
            val names = matching(products, query).map { it.get("name").asString }
            val suggestions = JsonArray().apply { names.forEach { add(card(it, "daldelia://search-products?q=${URLEncoder.encode(it, "UTF-8")}")) } }
            JsonObject().apply {
                addProperty("success", true)
                add("actions", JsonArray().apply {
                    if (names.isNotEmpty()) add(JsonObject().apply {
                        addProperty("type", "add_snippets")
                        add("data", JsonObject().apply {
                            addProperty("snippet_position_to_attach", 0)
                            add("snippets_to_add", suggestions)
                        })
                    })
                })
            }
        }
        call.path == "v1/layout/empty_search" -> {
            val trending = browse.getAsJsonArray("trending").map { it.asInt }
            browsePage("Trending near you", null, trending.mapNotNull { id -> products.find { it.get("id").asInt == id } }.map(::productCard))
        }
        call.path.startsWith("v1/layout/product/") -> {
            val id = call.path.removePrefix("v1/layout/product/").toIntOrNull()
            val product = products.find { it.get("id").asInt == id }
                ?: data.getAsJsonObject("cart").getAsJsonArray("products").map { it.asJsonObject }.find { it.get("product_id").asInt == id }
                ?: return null
            val price = "${product.get("unit").asString} · ₹${product.get("price").asInt}"
            val name = product.get("name").asString
            browsePage(name, price, listOfNotNull(imageCarousel(product), card(name, null), card(price, null), product.get("description")?.let { card(it.asString, null) }, storyCard(product)))
        }
        call.path == "v1/layout/listing" || call.path == "v1/layout/category_catalogue_listing" -> {
            val categories = browse.getAsJsonObject("listing").getAsJsonArray("categories").map { it.asJsonObject }
            val route = if (call.path == "v1/layout/listing") "listing" else "category-catalogue-listing"
            browsePage("Categories", null, categories.map { card(it.get("name").asString, "daldelia://$route?category_id=${it.get("id").asInt}") })
        }
        call.path == "v1/layout/tabs" -> {
            val categories = browse.getAsJsonObject("listing").getAsJsonArray("categories").map { it.asJsonObject }
            val categoryId = fields(call.query)["category_id"]?.toIntOrNull()
            val tabs = JsonArray()
            categories.forEach { category ->
                val title = JsonObject().apply { add("title", text(category.get("name").asString)) }
                tabs.add(snippet("tab_item_snippet_type_1", JsonObject().apply {
                    add("selected_state_data", title)
                    add("unselected_state_data", title)
                    add("click_action", JsonObject().apply {
                        addProperty("type", "change_page_uri")
                        add("data", JsonObject().apply {
                            add("api_params", JsonObject().apply {
                                addProperty("url", "/v1/layout/tabs/widgets")
                                add("query_params", JsonObject().apply { addProperty("category_id", category.get("id").asInt.toString()) })
                            })
                        })
                    })
                }))
            }
            val strip = snippet("tab_snippet_type_2", JsonObject().apply {
                addProperty("selected_position", categories.indexOfFirst { it.get("id").asInt == categoryId }.coerceAtLeast(0))
                add("items", tabs)
            })
            JsonObject().apply {
                addProperty("is_success", true)
                add("response", JsonObject().apply { add("snippets", JsonArray().apply { add(strip) }) })
            }
        }
        call.path == "v1/layout/listing_widgets" || call.path == "v1/layout/category_catalogue_listing_widgets" || call.path == "v1/layout/tabs/widgets" -> {
            val categories = browse.getAsJsonObject("listing").getAsJsonArray("categories").map { it.asJsonObject }
            val categoryId = fields(call.query)["category_id"]?.toIntOrNull()
            val category = (if (categoryId == null) categories.firstOrNull() else categories.find { it.get("id").asInt == categoryId }) ?: return null
            val store = data.getAsJsonObject("cart")
            val catalogue = store.getAsJsonArray("products").map { it.asJsonObject }
            val items = filteredProducts(category.getAsJsonArray("product_ids").mapNotNull { id -> catalogue.find { it.get("product_id").asInt == id.asInt } }, call.body)
            val chip = listOfNotNull(filterChip(category.get("id").asInt, call.body).takeIf { call.path == "v1/layout/listing_widgets" })
            browsePage(category.get("name").asString, "${items.size} item${if (items.size == 1) "" else "s"}", chip + items.map { listingCard(it, store.get("merchant_id").asInt) })
        }
        call.path == "v1/layout/stories" -> {
            val pages = JsonArray()
            browse.getAsJsonArray("stories").map { it.asJsonObject }.forEach { story ->
                pages.add(snippet("story_page_type_1", JsonObject().apply {
                    add("title", text(story.get("title").asString))
                    story.get("subtitle")?.let { add("subtitle", text(it.asString)) }
                    add("duration", story.get("duration"))
                }))
            }
            val container = snippet("stories_container", JsonObject().apply {
                addProperty("active_index", 0)
                add("items", pages)
            })
            JsonObject().apply {
                addProperty("is_success", true)
                add("response", JsonObject().apply { add("snippets", JsonArray().apply { add(container) }) })
            }
        }
        else -> null
    }
}

/**
 * A product's card (product_card_type_unbounded) from the store's catalogue: its name, unit and
 * price, opening its page (open_pdp with its id, as a tap on a product card's body hands on),
 * and a stepper whose add and minus buttons put one of it into the local
 * cart or take one out (add_to_cart / remove_from_cart with the product as a cart item of the
 * store [merchantId]).
 */
private fun listingCard(product: JsonObject, merchantId: Int): JsonObject {
    val id = product.get("product_id").asInt
    val cartItem = JsonObject().apply {
        addProperty("product_id", id)
        addProperty("quantity", 1)
        addProperty("price", product.get("price").asDouble)
        addProperty("merchant_id", merchantId)
        addProperty("product_name", product.get("name").asString)
        addProperty("unit", product.get("unit").asString)
    }
    fun cartAction(type: String) = JsonObject().apply {
        add("default", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("type", type)
                add("data", JsonObject().apply { add("cart_item", cartItem) })
            })
        })
    }
    return snippet("product_card_type_unbounded", JsonObject().apply {
        addProperty("product_id", id.toString())
        add("identity", JsonObject().apply { addProperty("id", id.toString()) })
        add("name", text(product.get("name").asString))
        add("variant", text(product.get("unit").asString))
        add("normal_price", text("₹${product.get("price").asInt}"))
        addProperty("merchant_id", merchantId.toString())
        add("stepper_data_v2", JsonObject().apply {
            addProperty("count", 0)
            addProperty("inventory", product.get("inventory").asInt)
            add("increment_actions", cartAction("add_to_cart"))
            add("decrement_actions", cartAction("remove_from_cart"))
        })
        add("click_action", JsonObject().apply {
            addProperty("type", "open_pdp")
            add("data", JsonObject().apply { addProperty("product_id", id) })
        })
    })
}

/**
 * A product's image carousel (carousal_list_vr): a page (b_media_snippet_type_1) per image of its
 * "images", whose tap opens the gallery on that image (show_gallery with all the product's images
 * as assets and the page's position); null for a product without images.
 */
private fun imageCarousel(product: JsonObject): JsonObject? {
    val images = product.getAsJsonArray("images")?.map { it.asString }?.takeIf { it.isNotEmpty() } ?: return null
    val assets = JsonArray()
    images.forEach { url -> assets.add(JsonObject().apply { addProperty("asset_type", "image"); addProperty("image_url", url) }) }
    val pages = JsonArray()
    images.forEachIndexed { position, url ->
        pages.add(snippet("b_media_snippet_type_1", JsonObject().apply {
            add("media_content", JsonObject().apply {
                addProperty("media_type", "image")
                add("image", JsonObject().apply { addProperty("url", url) })
            })
            add("click_action", JsonObject().apply {
                addProperty("type", "show_gallery")
                add("data", JsonObject().apply {
                    add("assets", assets)
                    addProperty("position", position)
                })
            })
        }))
    }
    return snippet("carousal_list_vr", JsonObject().apply {
        add("itemList", pages)
        addProperty("indicatorPosition", "inside")
        addProperty("shouldAdjustLayoutParams", true)
    })
}

/**
 * A card with the title of the product's "story" whose tap opens the story's image full screen
 * (open_fullscreen_media, titled with the story's title over the product's name); null for a
 * product without a story.
 */
private fun storyCard(product: JsonObject): JsonObject? {
    val story = product.getAsJsonObject("story") ?: return null
    val title = story.get("title").asString
    return snippet("b_image_text_snippet_type_1", JsonObject().apply {
        add("title", text(title))
        addProperty("section_count", 1)
        add("click_action", JsonObject().apply {
            addProperty("type", "open_fullscreen_media")
            add("data", JsonObject().apply {
                add("media", JsonObject().apply {
                    addProperty("media_type", "image")
                    add("image", JsonObject().apply { addProperty("url", story.get("image").asString) })
                })
                add("title", text(title))
                add("subtitle", text(product.get("name").asString))
            })
        })
    })
}

/** The products whose name holds every word of [query], in any case; none for a blank query. */
private fun matching(products: List<JsonObject>, query: String): List<JsonObject> {
    val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return products.filter { product -> words.isNotEmpty() && words.all { it in product.get("name").asString.lowercase() } }
}

/** A product's card: its name, opening its page. */
private fun productCard(product: JsonObject): JsonObject =
    card(product.get("name").asString, "daldelia://pdp?product_id=${product.get("id").asInt}")

/**
 * An image-text card with a title, one to a row, and a deeplink click action when [deeplink] is
 * given.
 */
private fun card(title: String, deeplink: String?): JsonObject = snippet("b_image_text_snippet_type_1", JsonObject().apply {
    add("title", text(title))
    addProperty("section_count", 1)
    if (deeplink != null) add("click_action", JsonObject().apply {
        addProperty("type", "deeplink")
        add("data", JsonObject().apply { addProperty("url", deeplink) })
    })
})

/** A page as CwBasePageResponse reads it: a header with [title] and [subtitle], then [cards]. */
private fun browsePage(title: String, subtitle: String?, cards: List<JsonObject>): JsonObject {
    val snippets = JsonArray()
    snippets.add(snippet("header_type_4", JsonObject().apply {
        add("title", text(title))
        subtitle?.let { add("subtitle", text(it)) }
    }))
    cards.forEach(snippets::add)
    return JsonObject().apply {
        addProperty("is_success", true)
        add("response", JsonObject().apply { add("snippets", snippets) })
    }
}
