package com.zomato.commons.network.certificatePinning

import retrofit2.http.GET

/**
 * The three certificate servers, asked one by one or side by side for the pinning setting.
 */
interface PinningService {

    @GET("https://cert1.foodapp.example/")
    suspend fun getSSLPinningResponseForCert1(): SSLPinningResponse

    @GET("https://cert2.foodapp.example/")
    suspend fun getSSLPinningResponseForCert2(): SSLPinningResponse

    @GET("https://cert3.foodapp.example/")
    suspend fun getSSLPinningResponseForCert3(): SSLPinningResponse
}
