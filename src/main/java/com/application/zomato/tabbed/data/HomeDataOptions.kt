/*
 * Groups home data, an optional location and four flags that default to false; none of the
 * parameters are kept as properties.
 */
package com.application.zomato.tabbed.data

import com.zomato.commons.ZLatLng

class HomeDataOptions (
    homeData: HomeData,
    locationProvider: ZLatLng?,
    clearHeaderLocation: Boolean = false,
    skipTracking: Boolean = false,
    fromFilters: Boolean = false,
    fragmentShowing: Boolean = false
)
