/*
 * Gson-mapped, serializable model of one animated asset. It holds the asset's catalogue id, its
 * image states, a show-once flag and the list of positions that make up its animation path. Every
 * field is nullable and defaults to null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AnimationPathItem(
    @SerializedName("asset_catalogue_id")
    @Expose
    val assetCatalogueId: String? = null,

    @SerializedName("asset")
    @Expose
    val asset: Asset? = null,

    @SerializedName("show_animation_once")
    @Expose
    val showAnimationOnce: Boolean? = null,

    @SerializedName("animation_path")
    @Expose
    val animationPath: List<AssetPosition>? = null
): Serializable
