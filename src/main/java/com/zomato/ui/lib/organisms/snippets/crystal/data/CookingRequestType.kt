/*
 * Enumerates three cooking-instruction request kinds: order, item and cake.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

enum class CookingRequestType {
    ORDER_INSTRUCTION_REQUEST,
    ITEM_INSTRUCTION_REQUEST,
    CAKE_INSTRUCTION_REQUEST
}
