/*
 * Helpers that convert name casing, turn empty lists into null and merge maps that may be null.
 */
package com.calvizo.base.utility.extensions

import java.util.Locale

/**
 * Example: "userId" becomes "USER_ID", while "user_id" and "userid" are only uppercased.
 */
fun String.toScreamingSnakeCase(): String {
    return when {
        "_" in this ||
                this == this.uppercase(Locale.ROOT) ||
                this == this.lowercase(Locale.ROOT) -> this.uppercase(Locale.ROOT)
        // camelCase: insert a separator before each inner capital letter
        else -> this.replace(Regex("(?<=[a-zA-Z])[A-Z]")) { "_${it.value}" }
            .uppercase(Locale.ROOT)
    }
}

fun ArrayList<Any?>.nullIfEmpty(): List<Any?>? {
    if (this.isEmpty()) return null
    return this
}

/**
 * Entries from map2 win on duplicate keys, and a null map counts as empty.
 */
fun Map<out Any?, Any?>?.mergeMaps(map2: Map<out Any?, Any?>?): LinkedHashMap<Any?, Any?> {
    val map1 = this ?: emptyMap<Any?, Any?>()
    val result = map1 + (map2 ?: emptyMap())
    return LinkedHashMap(result)
}
