/*
 * A Retrofit interface that POSTs a story request body to a full url given on each call and
 * returns the parsed story data, or null.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoriesAPIData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ZStoriesApiService {
    @POST
    suspend fun fetchStoryDetails(
        @Url url: String,
        @Body params: HashMap<String, Any>
    ): ZStoriesAPIData?
}
