/*
 * Holds a server configuration payload that Gson maps from JSON: logging and analytics properties,
 * referral data, scheduled splash screens, media URLs and API calls to prefetch, ETA badge styling
 * and experiment actions. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor. Gson uses it, which means keys missing from the JSON keep their
 * defaults, while an explicit JSON null still sets null. The types are Serializable so a whole
 * response can pass through Java serialization.
 */
package com.daldelia.quickdelivery.config.response

import com.calvizo.calvizoCommonsKit.base.data.ReferralData
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.base.Schedule
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Property names do not always match the JSON keys; for example, "analytics_properties" fills
 * backendAnalyticsAttributes. Gson fills its Any values with its own types, so a JSON number
 * arrives as a Double.
 */
data class SecondaryConfigResponse(
    @SerializedName("user_log_properties") @Expose val userLogProperties: Map<String, String>? = null,
    @SerializedName("analytics_properties") @Expose val backendAnalyticsAttributes: HashMap<String, Any>? = null,
    @SerializedName("referral_properties") @Expose val referralProperties: ReferralData? = null,
    @SerializedName("splash") @Expose val splashDataList: List<SplashData>? = null,
    @SerializedName("prefetch_media") @Expose val prefetchMediaData: List<PrefetchMediaData>? = null,
    @SerializedName("prefetch_config") @Expose val prefetchConfig: Map<String, PrefetchConfigData>? = null,
    @SerializedName("eta_ui_config") @Expose val etaUiConfig: EtaUiConfig? = null,
    @SerializedName("experiments") @Expose val experimentsData: ExperimentsData? = null
) : Serializable {

    /** The experiments the server runs for this user, each under its own config. */
    data class ExperimentsData(
        @SerializedName("configs") @Expose val configs: List<ExperimentConfig?>? = null
    ) : Serializable

    /** One experiment: its id and the action (such as "start") that the server gives for it. */
    data class ExperimentConfig(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("action") @Expose val action: String? = null
    ) : Serializable
    /**
     * One splash entry: a schedule from the library plus the UI variants that can be shown under
     * it.
     */
    data class SplashData(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("schedule") @Expose val schedule: Schedule? = null,
        @SerializedName("ui_data_list") @Expose val uiDataList: List<UiData>? = null
    ) : Serializable {
        /**
         * displayOrder is a String, so any sorting must parse it. isDefault stays false when the
         * key is absent but becomes null if the JSON sends null.
         */
        data class UiData(
            @SerializedName("id") @Expose val id: String? = null,
            @SerializedName("is_default") @Expose val isDefault: Boolean? = false,
            @SerializedName("display_order") @Expose val displayOrder: String? = null,
            @SerializedName("image_list") @Expose val imageList: List<ImageData>? = null
        ) : Serializable
    }

    /**
     * Unlike the other types, its fields are var, so an instance can change after it is built;
     * assetIndex starts at 0.
     */
    data class ActiveSplashData(
        @SerializedName("splash_id") @Expose var splashId: String? = null,
        @SerializedName("asset_id") @Expose var assetId: String? = null,
        @SerializedName("asset_index") @Expose var assetIndex: Int? = 0
    ) : Serializable

    /**
     * One media type with the URLs listed for it.
     */
    data class PrefetchMediaData(
        @SerializedName("media_type") @Expose val mediaType: String? = null,
        @SerializedName("urls") @Expose val urls: List<String>? = null
    ) : Serializable

    data class PrefetchConfigData(
        @SerializedName("requires_login") @Expose val requiresLogin: Boolean? = null,
        @SerializedName("api_params_list") @Expose val apiParamsList: List<ApiParams>? = null
    ) : Serializable

    /**
     * Each map has two levels of keys, so a badge is read as themeConfig[outerKey]?.get(innerKey).
     */
    data class EtaUiConfig(
        @SerializedName("theme_config") @Expose val themeConfig: Map<String, Map<String, BadgeData>>? = null,
        @SerializedName("image_config") @Expose val imageConfig: Map<String, Map<String, BadgeData>>? = null
    ) : Serializable
}
