/*
 * Retrofit service for wallet history: the first page by wallet id, and later pages by a URL
 * passed unchanged.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface WalletApi {
    @GET("/v2/wallet/{walletId}/history")
    suspend fun loadWallet(@Path("walletId") walletId: String?): WalletResponse

    @GET
    suspend fun loadNextWalletResponse(@Url walletUrl: String): WalletResponse
}
