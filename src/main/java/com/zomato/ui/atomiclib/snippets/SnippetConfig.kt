/*
 * Carries per-snippet display settings read from JSON by Gson, covering visibility, separators,
 * corner radii, highlight, border, offsets, spacing and carousel mode, plus an identity record
 * exposed through IdentificationDataHolder. Its one method picks a snippet id from the identity
 * record or the plain identifier.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * Every constructor property takes part in the data class equals and hashCode, and the var ones
 * can be changed after parsing.
 */
data class SnippetConfig(
    @Expose @SerializedName("identifier") val identifier: String? = null,
    @Expose @SerializedName("should_hide") var shouldHide: Boolean? = false,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("top_radius") var topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") var bottomradius: Float? = null,
    @Expose @SerializedName("highlight") var highlightData: SnippetHighlightData? = null,
    @Expose @SerializedName("border_data") val border: Border? = null,
    @Expose @SerializedName("should_remove_offset") val shouldRemoveOffset: Boolean? = null,
    @Expose @SerializedName("horizontal_overlay_gradient_config") val horizontalOverlayGradientConfigData: SnippetBorderGradientConfigData? = null,
    @Expose @SerializedName("should_add_offset") val shouldAddOffset: Boolean? = null,
    @Expose @SerializedName("should_include_in_snapshot") val shouldIncludeInSnapshot: Boolean? = null,
    @Expose @SerializedName("item_spacing") val itemSpacing: ItemSpacing? = null,
    @Expose @SerializedName("should_use_staggered_carousel") var shouldUseStaggeredCarousel: Boolean? = null,
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null,
    ) : Serializable , IdentificationDataHolder {
    // Prefers the identity id and falls back to the plain identifier.
    fun getSnippetIdFromSnippetConfig(): String? {
        // An empty id counts as missing, so with identity id "" and identifier "a" the result is
        // "a"; if both are null, the result is null.
        return if (identificationData?.id.isNullOrEmpty()) {
            identifier
        } else {
            // Reached only when the identity id has at least one character.
            identificationData?.id
        }
    }
}
