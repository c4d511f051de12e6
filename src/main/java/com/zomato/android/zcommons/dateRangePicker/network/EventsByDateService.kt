package com.zomato.android.zcommons.dateRangePicker.network

import com.zomato.android.zcommons.dateRangePicker.network.models.EventsByDateModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit provider interface containing network calls
 *
 * @usage calls for fetching number of events corresponding to a given date in a date range picker
 */
interface EventsByDateService {

    /**
     * Fetch number of events by a certain date
     *
     * @param  userId   User ID for which number of events is being fetched
     * @param  queryMap Query Map
     * @return response returned by API
     */
    @GET("userdetails.json/{user_id}")
    fun getNumberOfEventsByDate(
        @Path("user_id") userId: Int,
        @QueryMap queryMap: MutableMap<String, String>
    ): Call<EventsByDateModel>
}
