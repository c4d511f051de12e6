package com.zomato.android.locationkit.utils

/*
 * Type of flow where the location is being changed.
 * Examples: flow from location search, flow from the user location.
 */
enum class LocationFlow(val locationFlow: String) {
    /**
     * The lowercase locationFlow string is what leaves this enum, not the constant name.
     */
    LOCATION_FLOW_USER_LOCATION("user_location"),
    LOCATION_FLOW_SEARCH("search")
}
