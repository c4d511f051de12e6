package com.daldelia.quickdelivery.ui.screens.riderRating

import com.calvizo.network.repository.ServiceRepository

/**
 * The base class supplies the Retrofit service for RiderRatingApi, which submitRatingRequest
 * reaches through service.value.
 */
class RiderRatingRepository :
    ServiceRepository<RiderRatingApi>(RiderRatingApi::class.java)
