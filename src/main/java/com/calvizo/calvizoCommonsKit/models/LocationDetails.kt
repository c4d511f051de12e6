package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

data class LocationDetails(
    val latitude: Double,
    val longitude: Double,
    val displayLocation: String? = "",
): Serializable {

    companion object {
        // Drops commas and surrounding whitespace; a blank result becomes null.
        fun normalizeDisplayLocation(raw: String?): String? =
            raw?.replace(",", "")?.takeIf { it.isNotBlank() }?.trim()
    }

    /**
     * Equality is based on coordinates and a normalized displayLocation.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationDetails

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        // Null, "" and "," all normalize to null, so they compare equal. "A, B" and "A B" are also
        // equal.
        if (normalizeDisplayLocation(displayLocation) != normalizeDisplayLocation(other.displayLocation)) return false

        return true
    }

    /**
     * HashCode is consistent with equals — uses coordinates and the normalized displayLocation.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        // This must use the same normalization as equals, or equal objects would land in different
        // hash buckets.
        result = 31 * result + (normalizeDisplayLocation(displayLocation)?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // This prints the raw displayLocation, so two equal objects can print differently.
        return "LocationDetails(latitude=$latitude, longitude=$longitude, displayLocation=$displayLocation)"
    }
}
