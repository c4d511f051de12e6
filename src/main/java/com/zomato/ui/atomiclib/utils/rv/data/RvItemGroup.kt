package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marks list data that holds other list items (a horizontal rail, a container) rather than being
 * a single item.
 */
interface RvItemGroup
