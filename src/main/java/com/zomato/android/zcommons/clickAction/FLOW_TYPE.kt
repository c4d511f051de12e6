/*
 * Declares the two flow types that click handling reports and passes on.
 */
package com.zomato.android.zcommons.clickAction

enum class FLOW_TYPE : ClickActionListener {
    FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, FLOW_TYPE_ACTION_ITEM_RESOLVER
}
