/*
 * Holds page-level display and caching settings that Gson reads from a JSON response, with nested
 * cache settings handed off to CwCacheConfig. Each property takes its JSON key from a constant in
 * the companion object. Every property is nullable and defaults to null, so a key missing from the
 * JSON leaves the value null, and callers must pick their own fallback. The class is Serializable
 * so it can be passed around whole, which needs the nested CwCacheConfig to be Serializable as
 * well.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.config

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.CwCacheConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwPageConfig(
    @Expose
    @SerializedName(SWIPE_TO_REFRESH_ENABLED)
    val isSwipeToRefreshEnabled: Boolean? = null,
    @Expose
    @SerializedName(SHOULD_PERSIST_KEYBOARD_ON_SWIPE)
    val shouldPersistKeyboardOnSwipe: Boolean? = null,
    @Expose
    @SerializedName(CACHE_CONFIG)
    val cacheConfig: CwCacheConfig? = null,
    @Expose
    @SerializedName(IS_DIFF_UTIL_ENABLED)
    val isDiffUtilEnabled: Boolean? = null,
    @Expose
    @SerializedName(ORIENTATION)
    val orientation: String? = null,
    @Expose
    @SerializedName(ADJUST_SIZE_ON_SOFT_INPUT)
    val adjustPanOnSoftInput: Boolean? = null,
    @Expose
    @SerializedName(ANIMATION_TYPE)
    val animationType: String? = null,
    @Expose
    @SerializedName(CTA_CONTAINER_CONFIG)
    val ctaContainerConfig: String? = null,
    @Expose
    @SerializedName(ADD_SMOOTH_TRANSITION)
    val addSmoothTransition: Boolean? = null,
    @Expose
    @SerializedName(IS_FORCE_REFRESH)
    val isForceRefresh: Boolean? = null,
) : Serializable {
    /**
     * The constant values must match the JSON field names exactly. Changing a value changes which
     * JSON field fills the property that uses it.
     */
    companion object {
        const val CACHE_CONFIG = "cache_config"
        const val SWIPE_TO_REFRESH_ENABLED = "swipe_to_refresh_enabled"
        const val SHOULD_PERSIST_KEYBOARD_ON_SWIPE = "should_persist_keyboard_on_swipe"
        const val IS_DIFF_UTIL_ENABLED = "is_diff_util_enabled"
        const val IS_REMOVE_APPEND_UPDATER_ENABLED = "is_remove_append_updater_enabled"
        const val ORIENTATION = "orientation"
        const val ADJUST_SIZE_ON_SOFT_INPUT = "adjust_size_on_soft_input"
        const val ANIMATION_TYPE = "animation_type"
        const val CTA_CONTAINER_CONFIG = "cta_container_config"
        const val ADD_SMOOTH_TRANSITION = "add_smooth_transition"
        const val IS_FORCE_REFRESH = "is_force_refresh"
    }
}
