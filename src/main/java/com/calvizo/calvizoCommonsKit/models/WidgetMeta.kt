/*
 * Carries a widget's identity, revision, variation, title, position and tracking settings as
 * parsed by Gson. The class is open so subclasses can add fields, and Serializable so it can be
 * bundled.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

open class WidgetMeta(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("revision_id") @Expose val revisionId: String? = null,
    @SerializedName("variation_id") @Expose val variationId: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("position") @Expose var position: Int? = null,
    @SerializedName("custom_data") @Expose val customData: HashMap<String, Any>? = null,
    @SerializedName("minimum_time_between_impressions") @Expose val impressionInterval: Long? = 0
): Serializable
