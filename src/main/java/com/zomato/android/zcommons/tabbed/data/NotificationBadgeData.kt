/*
 * Holds a badge's key, version and type as read by Gson. Instances are compared, hashed and
 * printed by those three values, so two badges parsed from identical fields count as equal.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationBadgeData(
    @Expose @SerializedName("key") private val key: String?,
    @Expose @SerializedName("version") private val version: String?,
    @Expose @SerializedName("type") private val type: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationBadgeData) return false

        if (key != other.key) return false
        if (version != other.version) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step of result = 31 * result + hash, so a badge with all
        // three fields null hashes to 0.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationBadgeData(key=$key, version=$version, type=$type)"
    }
}
