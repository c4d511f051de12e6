/*
 * Search kinds; locationSearchType gives a lowercase label for three, null for DEFAULT and
 * INVALID.
 */
package com.zomato.android.locationkit.utils

enum class SearchType {
    DEFAULT,
    CITY,
    PRECIZE,
    GOOGLE_PLACE,
    INVALID;

    val locationSearchType: String?
        get() = when (this) {
            CITY -> "city"
            // The constant's spelling differs from the label it returns.
            PRECIZE -> "precise"
            GOOGLE_PLACE -> "google_place"
            DEFAULT -> null
            INVALID -> null
        }
}
