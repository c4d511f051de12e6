/*
 * A Gson-mapped, Serializable instruction that shows or hides the section matched by identifier,
 * with flags for caching that choice locally or globally and optional corner radii.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two caching flags default to false, while shouldHide and both radii stay null when absent,
 * and only shouldHide can be reassigned.
 */
data class CrystalSectionVisibility(
    @SerializedName("identifier") @Expose val identifier: String? = null,
    @SerializedName("should_hide") @Expose var shouldHide: Boolean? = null,
    @SerializedName("should_cache_visibility_locally") @Expose
    val shouldCacheVisibilityLocally: Boolean? = false,
    @SerializedName("should_cache_visibility_globally") @Expose
    val shouldCacheVisibilityGlobally: Boolean? = false,
    @SerializedName("bottom_radius") @Expose val bottomRadius: Float? = null,
    @SerializedName("top_radius") @Expose val topRadius: Float? = null
) : Serializable
