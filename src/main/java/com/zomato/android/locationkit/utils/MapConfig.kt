package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * Where the location screen's map opens: at a saved address (being edited) or at a location, and
 * whether it opens in the address flow.
 */
data class MapConfig(
    val userAddress: UserAddress? = null,
    val zomatoLocation: ZomatoLocation? = null,
    val isAddressFlow: Boolean = false
) : Serializable
