/*
 * Holds the primary configuration payload that Gson maps from JSON, matching each field to the
 * snake_case key in its SerializedName. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor, and keys missing from the JSON keep these defaults. The
 * nested LocationInfo types model a reverse-geocode result as a chain of nullable objects.
 * extractInAppUpdateConfigData copies the five update-related fields into a separate
 * InAppUpdateConfigData.
 */
package com.daldelia.quickdelivery.config.response

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateConfigData
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.SearchBarUIConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Expose only affects Gson when it is built with excludeFieldsWithoutExposeAnnotation; without
 * that setting, fields are mapped by SerializedName alone.
 */
data class PrimaryConfigResponse(
    @Expose @SerializedName("success")
    val isSuccess: Boolean = false,

    @Expose @SerializedName("force")
    val forceUpdate: Boolean = false,

    @Expose @SerializedName("update")
    val updateRequired: Boolean = false,

    @Expose @SerializedName("latest_lit_app_version")
    val latestLitAppVersion: Int? = null,

    @Expose @SerializedName("latest_lit_app_download_url")
    val latestLitAppDownloadUrl: String? = null,

    @Expose @SerializedName("soft_update_threshold")
    val softUpdateThresholdInMs: Long? = null,

    @Expose @SerializedName("fetch_config_on_previous_location")
    val shouldRefetchConfig: Boolean = false,

    @Expose @SerializedName("service_area")
    val isServiceArea: Boolean = false,

    @Expose @SerializedName("merchant_id")
    val merchantId: Int? = null,

    @Expose @SerializedName("app_about_us_text")
    val appAboutUsText: String? = null,

    @Expose @SerializedName("enabled_features")
    val enabledFeatures: List<String>? = null,

    @Expose @SerializedName("disable_aerobar")
    val disableAerobar: Boolean? = false,

    @Expose @SerializedName("search_bar_ui_config")
    val searchBarUIConfig: SearchBarUIConfig? = null,

    @Expose @SerializedName("saved_addresses")
    val savedAddresses: List<Address>? = null,

    @Expose @SerializedName("nearest_addresses")
    val nearestAddresses: List<Address>? = null,

    @Expose @SerializedName("location_info")
    val locationInfo: LocationInfo? = null,

    @Expose @SerializedName("show_bottom_nav_bar")
    val showBottomBar: Boolean = false,

    @Expose @SerializedName("bottom_bar_config_v2")
    val bottomBarConfig: BottomNavConfigData? = null,

    ) : Serializable {
    // Reaching an address string takes a null-safe walk through every level, e.g.
    // locationInfo?.geocodeResult?.addressResults?.firstOrNull()?.formattedAddress, because any
    // level can be absent.
    data class LocationInfo(@Expose @SerializedName("reverse_geo_address")
                            val geocodeResult: GeocodeResult? = null
    ) : Serializable {
        data class GeocodeResult(@Expose @SerializedName("results")
                                 val addressResults: ArrayList<AddressResult>? = null
        ) : Serializable {
            data class AddressResult(@Expose @SerializedName("formatted_address")
                                     val formattedAddress: String? = null
            ) : Serializable
        }
    }

    // Values are copied as they are, nulls included, so a response without latest_lit_app_version
    // yields an InAppUpdateConfigData with latestLitAppVersion null and both flags false.
    fun extractInAppUpdateConfigData(): InAppUpdateConfigData {
        val inAppUpdateConfigData = InAppUpdateConfigData(
            forceUpdate = forceUpdate,
            updateRequired = updateRequired,
            latestLitAppVersion = latestLitAppVersion,
            latestLitAppDownloadUrl = latestLitAppDownloadUrl,
            softUpdateThresholdInMs = softUpdateThresholdInMs
        )
        return inAppUpdateConfigData
    }

    // These are plain string constants; nothing in this class reads them, including
    // enabledFeatures.
    companion object {
        const val FAR_AWAY_FLOW_CART = "far_away_flow_cart"
        const val FAR_AWAY_FLOW_PROFILE = "far_away_flow_profile"
        const val SHOW_AEROBAR_V2 = "track-order-v2-aerobar-version-rollout"
        const val SHOW_BADGES = "feed-year-end-badges-rollout"
        const val SHOW_FAVOURITES = "show-favourites"
        const val SCRATCH_CARD = "post-checkout-scratch-card-rollout"
    }
}
