/*
 * Declares a Retrofit POST call whose full URL is supplied at runtime through @Url, sending the
 * map as the request body and returning a multi-action response.
 */
package com.zomato.android.zcommons.v2_filters.repo

import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface SearchFiltersAPIInterface {
    @POST
    fun getDynamicDishFilters(
        @Url url: String,
        @Body body: HashMap<String, Any>
    ): Call<APICallMultiActionResponse>
}
