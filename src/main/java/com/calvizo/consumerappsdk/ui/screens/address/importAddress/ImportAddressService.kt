/*
 * Declares two Retrofit suspend calls on the same endpoint path. A GET fetches an AddressList for
 * the current coordinates, and a POST submits the chosen addresses and returns a
 * SubmitZAddressResponse.
 */
package com.calvizo.consumerappsdk.ui.screens.address.importAddress

import androidx.annotation.Keep
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.common.models.ImportAddressRequestBody
import com.calvizo.consumerappsdk.ui.screens.address.common.models.SubmitZAddressResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@Keep
interface ImportAddressService {

    /**
     * Retrofit leaves a query parameter out when its value is null, so either coordinate may be
     * absent from the request.
     */
    @GET("v4/address/zomato")
    suspend fun getZomatoAddresses(
        @Query("cur_lat") lat: Double?,
        @Query("cur_lon") lng: Double?
    ): AddressList

    @POST("v4/address/zomato")
    suspend fun submitSelectedAddresses(
        @Body requestBody: ImportAddressRequestBody
    ): SubmitZAddressResponse
}
