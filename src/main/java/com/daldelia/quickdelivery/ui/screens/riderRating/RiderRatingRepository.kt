package com.daldelia.quickdelivery.ui.screens.riderRating

import com.calvizo.network.repository.ServiceRepository

/**
 * The base class supplies the Retrofit service for RiderRatingApi, which submitRatingRequest
 * reaches through service.value.
 */
class RiderRatingRepository :
    ServiceRepository<RiderRatingApi>(RiderRatingApi::class.java) {

    /**
     * Posts the rating of the order's rider with the chosen tags and feedback; toInt throws when
     * orderId is not an integer, and then no request is sent.
     */
    suspend fun submitRating(tagIds: List<Int>, orderId: String, rating: Int, feedback: String?) {
        service.submitRiderRating(
            RiderRatingRequestBody(
                id = orderId.toInt(),
                rating = rating,
                feedback = feedback,
                tagIds = tagIds
            )
        )
    }

    /** Asks the backend to start the trial offered on the rating sheet. */
    suspend fun initQDTrial() {
        service.initQDTrial()
    }
}
