package com.zomato.ui.lib.utils.autoscroll

/**
 * Whether a list scrolls by itself and how long it rests on each item, in milliseconds; null means
 * the option was not sent.
 */
interface AutoScrollConfig {
    val autoScrollEnabled: Boolean?
    val autoScrollDuration: Int?
}
