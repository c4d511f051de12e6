/*
 * Holds Gson-mapped, Serializable layout options for the image preview. Spacings and margin are
 * strings, while line limit, selected colour and sizing placeholder are ints.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON stay null. shouldApplyPolaroidFrame
 * is the only var and can be changed after parsing.
 */
data class UIConfig(
    @Expose
    @SerializedName("margin")
    val margin: String? = null,
    @Expose
    @SerializedName("max_lines")
    val maxLines: Int? = null,
    @Expose
    @SerializedName("title_spacing")
    val titleSpacing: String? = null,
    @Expose
    @SerializedName("subtitle_spacing")
    val subtitleSpacing: String? = null,
    @Expose
    @SerializedName("image_spacing")
    val imageSpacing: String? = null,
    @Expose
    @SerializedName("selected_colour")
    val selectedColour: Int? = null,
    @Expose
    @SerializedName("should_apply_polaroid_frame")
    var shouldApplyPolaroidFrame: Boolean? = null,
    @Expose
    @SerializedName("sizing_placeholder")
    val sizingPlaceholder: Int? = null,
    @Expose
    @SerializedName("is_height_wrap_content")
    val isHeightWrapContent: Boolean? = null
) : Serializable
