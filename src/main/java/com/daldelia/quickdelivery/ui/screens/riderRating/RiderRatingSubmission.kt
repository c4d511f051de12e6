/*
 * Sends a rider rating through the given repository's service, then clears a loading flag.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating

import androidx.lifecycle.MutableLiveData
import com.calvizo.network.repository.ServiceRepository

suspend fun submitRatingRequest(
    riderRatingRepository: ServiceRepository<RiderRatingApi>,
    isLoadingData: MutableLiveData<Boolean>,
    tagIds: List<Int>,
    orderId: String,
    rating: Int,
    feedBackEdittext: String,
) {
    val body = RiderRatingRequestBody(
        id = orderId.toInt(),
        rating = rating,
        feedback = feedBackEdittext,
        tagIds = tagIds
    )
    // If toInt above or this call throws, the next line is skipped and the flag stays unchanged.
    riderRatingRepository.service.submitRiderRating(body)
    // setValue must be called on the main thread.
    isLoadingData.setValue(false)
}
