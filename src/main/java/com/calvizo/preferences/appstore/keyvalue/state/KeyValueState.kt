/*
 * Wraps the mutable preference map that the store keeps under the TYPE key.
 */
package com.calvizo.preferences.appstore.keyvalue.state

import java.io.Serializable

data class KeyValueState(
    val data: MutableMap<String, Any> = mutableMapOf()
) : Serializable {
    companion object {
        const val TYPE = "key_value_state"
    }
}
