/*
 * Describes a page as sent in JSON: its ids, titles, type and screen names, plus free-form maps
 * for custom data and tab details; pageId reads from the id key.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses: a
 * missing custom_data key leaves an empty HashMap, while an explicit null gives null.
 */
data class PageMeta(
    @Expose @SerializedName("id")
    val pageId: String? = null,
    @Expose @SerializedName("name")
    val name: String? = null,
    @Expose @SerializedName("revision_id")
    val revisionId: String? = null,
    @Expose @SerializedName("title")
    val title: String? = null,
    @Expose @SerializedName("variation_id")
    val variationId: String? = null,
    @Expose @SerializedName("layout_id")
    val layoutId: String? = null,
    @Expose @SerializedName("tracking_id")
    val trackingId: String? = null,
    @Expose @SerializedName("custom_data")
    val customData: HashMap<String, Any>? = HashMap(),
    @Expose @SerializedName("page")
    val page: String? = null,
    @Expose @SerializedName("page_type")
    val pageType: String? = null,
    @Expose @SerializedName("tab_info")
    val tabInfo: HashMap<String, Any>? = null,
    @Expose @SerializedName("screen")
    val screen: String? = null,
    @Expose @SerializedName("adjust_screen")
    val adjustScreen: String? = null,
    @Expose @SerializedName("gtm_screen")
    val gtmScreen: String? = null
) : Serializable
