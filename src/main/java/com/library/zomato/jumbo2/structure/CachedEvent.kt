package com.library.zomato.jumbo2.structure

import org.json.JSONObject

/**
 * An event as kept in the Jumbo cache until it is synced: the header-wrapped [payload], and
 * whether the header already holds the device id (if not, the sync writes the current one in).
 */
class CachedEvent(
    @JvmField val payload: JSONObject,
    @JvmField val deviceIdPresent: Boolean
)
