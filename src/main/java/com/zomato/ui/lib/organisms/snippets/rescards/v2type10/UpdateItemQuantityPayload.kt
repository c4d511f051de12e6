package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

/**
 * Payload that sets the stepper counts of the items listed inside a restaurant card: quantities
 * maps an item's id to its count, and an item missing from it is reset to 0.
 */
data class UpdateItemQuantityPayload(val quantities: Map<String, Int>)
