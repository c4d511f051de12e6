/*
 * Lookup tables that FirebaseAnalyticsTracker uses to rename event names and property keys to
 * Firebase names, matched exactly and case-sensitively.
 */
package com.calvizo.consumerappsdk.analytics.client.firebase

class FirebaseEventMapper {
    @JvmField
    val parameterNames: HashMap<String, String> = HashMap<String, String>()
    @JvmField
    val eventNames: HashMap<String, String> = HashMap<String, String>()

    init {
        eventNames["Product Added"] = "add_to_cart"
        eventNames["Product Viewed"] = "view_item"
        // Only keys listed here reach Firebase for product events, and any other key is dropped.
        parameterNames["product_id"] = "item_id"
        parameterNames["name"] = "item_name"
        parameterNames["brand"] = "item_brand"
        parameterNames["l0_category"] = "item_category"
        parameterNames["l1_category"] = "item_category2"
        parameterNames["l2_category"] = "item_category3"
        parameterNames["ptype"] = "item_category4"
        parameterNames["price"] = "price"
        parameterNames["quantity"] = "quantity"
    }
}
