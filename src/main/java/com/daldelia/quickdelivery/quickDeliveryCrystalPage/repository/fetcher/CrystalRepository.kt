/*
 * Binds ServiceRepository to TrackOrderApi and adds one mutable slot for a crystal action Call,
 * which stays null until some caller assigns it.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher

import com.calvizo.network.repository.ServiceRepository
import com.daldelia.quickdelivery.service.api.TrackOrderApi
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponseWrapper
import retrofit2.Call

class CrystalRepository : ServiceRepository<TrackOrderApi>(TrackOrderApi::class.java) {
    var actionCall: Call<CrystalActionResponseWrapper>? = null
}
