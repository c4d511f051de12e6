package com.zomato.sushilib.init.providers

/**
 * The host app's side of the design system library: the object the host hands to [com.zomato.sushilib.init.SushiLibInit]
 * (its UI bridge, which also answers the UI layer's other questions).
 */
interface SushiInitProvider
