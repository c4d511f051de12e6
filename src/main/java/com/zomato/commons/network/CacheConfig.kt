/*
 * Holds whether caching is on, its directory and its size in bytes, 10L*1024*1024 = 10,485,760 by
 * default; equals and hashCode use the same three fields.
 */
package com.zomato.commons.network

import java.io.File

class CacheConfig(
    val enabled: Boolean = false,
    val directory: File? = null,
    val size: Long = 10L * 1024 * 1024
) {
    override fun toString(): String {
        // The labels differ from the property names, e.g. isCachingEnabled for enabled.
        return "CacheConfig(isCachingEnabled=$enabled, cacheDirectory=$directory, cacheSize=" + "$size)"
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        // A null directory adds 0, matching equals, where two null directories count as equal.
        result = result * 31 + (directory?.hashCode() ?: 0)
        result = result * 31 + size.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Same instance check
        if (this === other) return true

        // Type check
        if (other !is CacheConfig) return false

        // Compare all fields for equality
        if (this.enabled != other.enabled) return false
        if (this.directory != other.directory) return false
        if (this.size != other.size) return false

        return true
    }
}
