/*
 * Gson model that pairs an asset and its catalogue id with a list of positions forming its
 * animation path, plus a flag read from show_animation_once.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, so a missing JSON key stays null; animationPath is var, so the
 * list can be replaced after parsing.
 */
data class AnimationPathItem(
    @Expose @SerializedName("asset_catalogue_id") val assetCatalogueId: String? = null,
    @Expose @SerializedName("asset") val asset: Asset? = null,
    @Expose @SerializedName("show_animation_once") val showAnimationOnce: Boolean? = null,
    @Expose @SerializedName("animation_path") var animationPath: List<AssetPosition>? = null
) : Serializable
