/*
 * Retrofit endpoints for generic listing screens, each posting to a caller-supplied full URL.
 * Three return Call objects to enqueue or execute, while the suspend variant returns a Response
 * directly inside a coroutine.
 */
package com.zomato.android.zcommons.genericlisting.api

import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentRequest
import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentResponse
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GenericListingApi {

    @POST
    fun getData(@Url url: String, @Query("postback_params") params: String?): Call<GenericListingResponse>

    @POST
    fun callApiOnTapWithJSonContent(@Url url: String, @Body requestBody: RequestBody): Call<GenericListingResponse>

    @POST
    fun deleteDocument(@Url url: String, @Body request: DeleteDocumentRequest?): Call<DeleteDocumentResponse>

    @POST
    suspend fun callAPIOnTapWithJSONContent(@Url url: String, @Body requestBody: RequestBody): Response<GenericListingResponse>

}
