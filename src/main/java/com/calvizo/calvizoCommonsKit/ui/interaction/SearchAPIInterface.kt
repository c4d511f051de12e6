/*
 * Declares Retrofit POST calls to a URL the caller supplies, along with the Gson models for a
 * search request body. Each of the three calls passes its URL through @Url, so the address comes
 * from the caller rather than the annotation. They differ only in the body: a map left to the
 * configured converter, a form-encoded FormBody, or a prebuilt RequestBody sent as given. All of
 * them return Call<Any>, which leaves the response untyped. The two body models compare and hash
 * by every field, so equal requests match in sets and maps.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

/**
 * The retrofit call interface for search pages
 */
interface SearchAPIInterface {

    /**
     * Call any URL with params as HashMap
     */
    @POST
    fun callApiOnTap(
        @Url url: String,
        @Body postBody: HashMap<String, Any?>
    ): Call<Any>

    /**
     * Call to call URL with FormBody
     */
    @POST
    fun callApiOnTapForm(
        @Url url: String,
        @Body postBody: FormBody
    ): Call<Any>

    /**
     * Call to call URL with RequestBody as 'application/json'
     */
    @POST
    fun callApiOnTapWithJSonContent(
        @Url url: String,
        @Body postBody: RequestBody
    ): Call<Any>

    companion object {

        /**
         * The search post body class.
         */
        class SearchPostBody(
            @Expose
            @SerializedName("location")
            val locationPost: LocationPostBody? = null,
            @Expose
            @SerializedName("postback_params")
            val postbackParams: String? = null,
            @Expose
            @SerializedName("load_more")
            val loadMore: Boolean = false,
            @Expose
            @SerializedName("count")
            val count: Int = 10
        ) {
            /**
             * The location part is printed through LocationPostBody.toString, so a whole request
             * logs as one string.
             */
            override fun toString(): String {
                return "SearchPostBody(locationPost=$locationPost, postbackParams=$postbackParams, " +
                        "loadMore=$loadMore, count=$count)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // A value of any other type is never equal, even if its fields match.
                if (other !is SearchPostBody) return false
                // Nested locations compare by value through LocationPostBody.equals, and two nulls
                // count as equal.
                if (locationPost != other.locationPost) return false
                if (postbackParams != other.postbackParams) return false
                if (loadMore != other.loadMore) return false
                if (count != other.count) return false
                return true
            }

            override fun hashCode(): Int {
                // Null fields add 0, and each later step multiplies by 31. With all defaults,
                // location and postbackParams give 0, loadMore false adds 1237, and then 31 * 1237
                // + 10 = 38357.
                var result = locationPost?.hashCode() ?: 0
                result = 31 * result + (postbackParams?.hashCode() ?: 0)
                // Boolean hashes to 1231 for true and 1237 for false, so loadMore alone changes
                // the result.
                result = 31 * result + loadMore.hashCode()
                result = 31 * result + count.hashCode()
                return result
            }
        }

        /**
         * The sub class for location in search post body.
         */
        class LocationPostBody(
            @Expose
            @SerializedName("entity_type")
            val entityType: String? = null,
            @Expose
            @SerializedName("entity_id")
            val entityId: String? = null,
            @Expose
            @SerializedName("place_type")
            val placeType: String? = null,
            @Expose
            @SerializedName("place_id")
            val placeId: String? = null,
            @Expose
            @SerializedName("place_name")
            val placeName: String? = null,
            @Expose
            @SerializedName("cell_id")
            val cellId: String? = null,
            @Expose
            @SerializedName("city_id")
            val cityId: String? = null
        ) {
            override fun toString(): String {
                return "LocationPostBody(entityType=$entityType, entityId=$entityId, placeType=$placeType" +
                        ", placeID=$placeId, placeName=$placeName, cellID=$cellId, cityId=$cityId)"
            }

            /**
             * Two locations are equal only if all seven string fields match, and null matches only
             * null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LocationPostBody) return false
                if (entityType != other.entityType) return false
                if (entityId != other.entityId) return false
                if (placeType != other.placeType) return false
                if (placeId != other.placeId) return false
                if (placeName != other.placeName) return false
                if (cellId != other.cellId) return false
                if (cityId != other.cityId) return false
                return true
            }

            override fun hashCode(): Int {
                // Uses the same 31-multiplier scheme over all seven fields, so a body with every
                // field null hashes to 0.
                var result = entityType?.hashCode() ?: 0
                result = 31 * result + (entityId?.hashCode() ?: 0)
                result = 31 * result + (placeType?.hashCode() ?: 0)
                result = 31 * result + (placeId?.hashCode() ?: 0)
                result = 31 * result + (placeName?.hashCode() ?: 0)
                result = 31 * result + (cellId?.hashCode() ?: 0)
                result = 31 * result + (cityId?.hashCode() ?: 0)
                return result
            }
        }
    }
}
