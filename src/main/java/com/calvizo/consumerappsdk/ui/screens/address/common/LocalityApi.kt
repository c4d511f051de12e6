/*
 * Declares the Retrofit endpoints that the address screens use: saving, deleting and listing a
 * user's addresses, building share data for one address, and resolving a place or a coordinate
 * into location info. Every method is suspend, so callers run them from coroutines. Retrofit
 * leaves a nullable query parameter out of the URL when it is passed null.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common

import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.calvizoCommonsKit.models.address.ApiLocationInfoResponse
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.common.models.SaveAddressResponse
import com.calvizo.consumerappsdk.ui.screens.address.common.models.ShareAddressRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LocalityApi {
    @POST("v4/address")
    suspend fun saveUserAddress(
        @Body address: Address, @Query("source") source: String?
    ): SaveAddressResponse

    /**
     * Returns the raw Response, so the caller reads the HTTP status itself, and a failed status
     * arrives as a value, not as an exception.
     */
    @DELETE("v3/address/{addressId}")
    suspend fun deleteUserAddress(
        @Path("addressId") addressId: String,
    ): Response<Any>

    @GET("v4/address")
    suspend fun getUserAddressList(
        @Query("cur_lat") curLat: Double?,
        @Query("cur_lon") curLon: Double?,
        @Query("source") source: String?,
        @Query("meta") meta : String?
    ): AddressList

    @POST("v1/actions/address_share")
    suspend fun getShareAddressData(
        @Body shareAddressRequestBody: ShareAddressRequestBody
    ): FetchApiResponseModel

    /**
     * lat and lon are sent as strings here, unlike the Double coordinates of the address list, and
     * LocationRepo fills in the receiver fields itself.
     */
    @GET("v1/location_info")
    suspend fun getLocationInfo(
        @Query("place_id") place_id: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
        @Query("poi") poi: Boolean?,
        @Query("address_id") addressId: Int?,
        @Query("title") title: String?,
        @Query("description") description: String?,
        @Query("is_pin_moved") isPinMoved: Boolean?,
        @Query("receiver_name") receiverName: String?,
        @Query("receiver_phone") receiverPhone: String?,
        @Query("source") source: String?,
        @Query("meta") meta : String?
    ): ApiLocationInfoResponse
}
