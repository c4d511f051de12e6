package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit service that fetches a sheet's widgets by GET to a per-call URL with query parameters;
 * the suspend call may yield null.
 */
interface GenericBottomSheetApi {

    @GET
    suspend fun getContentFromServer(
        @Url url: String,
        @QueryMap params: HashMap<String, String>
    ): TrackOrderWidgetsResponse?
}
