package com.zomato.sushilib.init

import com.zomato.sushilib.init.providers.SushiInitProvider

/** Holds what the host app gave the design system library at start-up. */
object SushiLibInit {

    /** The host's provider, or null before start-up (or when the host gave none). */
    @JvmStatic
    var host: SushiInitProvider? = null
}
