/*
 * Holds per-feature tuning values for device classification, parsed by Gson from snake_case JSON
 * keys into nullable properties. Each feature uses the same ClassificationMultiplierData shape: a
 * default count plus one multiplier for each device class, from low through excellent. Features
 * include image DPR, response and view caching, pagination prefetch, cache sizes in megabytes and
 * video play limits. Both classes implement Serializable, so instances can go through Java
 * serialization.
 */
package com.calvizo.calvizoCommonsKit.base.performance.droiddex

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceClassificationMultipliersData(
    @Expose
    @SerializedName("image_dpr")
    val imageDprData: ClassificationMultiplierData? = null,
    @Expose
    @SerializedName("response_cache")
    val responseCacheData: ClassificationMultiplierData? = null,
    @Expose
    @SerializedName("view_cache")
    val viewCacheData: ClassificationMultiplierData? = null,
    @Expose
    @SerializedName("pagination_prefetch")
    val paginationPrefetchData: ClassificationMultiplierData? = null,
    @Expose
    @SerializedName("image_cache_size_in_mbs")
    val imageCacheSizeDataInMbs: ClassificationMultiplierData? = null,
    @Expose
    @SerializedName("video_cache_size_in_mbs")
    val videoCacheSizeDataInMbs: ClassificationMultiplierData? = null,
    @Expose
    @SerializedName("model3d_cache_size_in_mbs")
    val model3dCacheSizeDataInMbs: ClassificationMultiplierData? = null,
    @Expose
    @SerializedName("product_video_play_limit")
    val productVideoPlayLimit: ClassificationMultiplierData? = null,
    @Expose
    @SerializedName("grid_product_video_play_limit")
    val gridProductVideoPlayLimit: ClassificationMultiplierData? = null
) : Serializable {
    /**
     * Property names drop the _multiplier suffix, and default_count becomes count. All five values
     * are nullable floats, so any one may be absent independently of the others.
     */
    data class ClassificationMultiplierData(
        @Expose
        @SerializedName("default_count")
        val count: Float? = null,
        @Expose
        @SerializedName("low_multiplier")
        val low: Float? = null,
        @Expose
        @SerializedName("average_multiplier")
        val average: Float? = null,
        @Expose
        @SerializedName("high_multiplier")
        val high: Float? = null,
        @Expose
        @SerializedName("excellent_multiplier")
        val excellent: Float? = null
    ): Serializable
}
