/*
 * One GET request taking a full address and an optional query map; the result may be null.
 */
package com.zomato.android.zcommons.genericForm

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BaseGenericFormService {
    @GET
    suspend fun getData(
        @Url url: String,
        @QueryMap params: Map<String, String>?
    ): GenericFormResponse?
}
