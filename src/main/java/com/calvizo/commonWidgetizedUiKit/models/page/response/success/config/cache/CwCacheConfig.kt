/*
 * Describes how a page response may be cached: its scope, time-to-live, compression and storage
 * type. Gson reads it from JSON through the key constants in the companion object, and it sits
 * nested inside CwPageConfig. Unlike the other properties, ttl defaults to a new CwTtl when none
 * is given. shouldRemoveAfterUse is a var, so it can still be changed after parsing.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache

import com.calvizo.calvizoCommonsKit.base.data.CacheScope
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.cache.ttl.CwTtl
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwCacheConfig(
    @Expose
    @SerializedName(SCOPE)
    val scope: CacheScope? = null,
    @Expose
    @SerializedName(SHOULD_REMOVE_AFTER_USE)
    var shouldRemoveAfterUse: Boolean? = null,
    @Expose
    @SerializedName(TTL)
    val ttl: CwTtl? = CwTtl(),
    @Expose
    @SerializedName(COMPRESSION_CONFIG)
    val compressionConfig: CompressionConfig? = null,
    @Expose
    @SerializedName(STORAGE_TYPE)
    val storageType: String? = null,
) : Serializable {
    companion object {
        const val SCOPE = "scope"
        const val SHOULD_REMOVE_AFTER_USE = "should_remove_after_use"
        const val COMPRESSION_CONFIG = "compression_config"
        const val STORAGE_TYPE = "storage_type"
        const val TTL = "ttl"

        /**
         * Sets only shouldRemoveAfterUse, to true. Scope, compression and storage type stay null,
         * and ttl falls back to a new CwTtl.
         */
        fun createDefault() = CwCacheConfig(
            shouldRemoveAfterUse = true
        )
    }

    data class CompressionConfig(
        @Expose
        @SerializedName(SHOULD_COMPRESS)
        val shouldCompress: Boolean? = null,
    ) : Serializable {
        companion object {
            const val SHOULD_COMPRESS = "should_compress"
        }
    }
}
