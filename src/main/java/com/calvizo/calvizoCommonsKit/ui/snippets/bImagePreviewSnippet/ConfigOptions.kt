/*
 * Holds a section's configuration as parsed by Gson: title, subtitle and image, a right-side
 * title, button and image, section type and count, a sub-type id, and nested BottomSection and
 * ToggleData objects. Each key maps through @SerializedName and is null when missing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The first seven properties are var and may be changed after parsing, the last four are val; Java
 * serialization works only if BottomSection and ToggleData are serializable too.
 */
data class ConfigOptions(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    var image: ImageData? = null,
    @SerializedName("right_title)")
    @Expose
    var rightTitle: TextData? = null,
    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null,
    @SerializedName("right_image")
    @Expose
    var rightImage: ImageData? = null,
    @SerializedName("section_type")
    @Expose
    var sectionType: String? = null,
    @SerializedName("section_count")
    @Expose
    val sectionCount: Int? = null,
    @SerializedName("sub_type_id")
    @Expose
    val subTypeId: String? = null,
    @SerializedName("bottom_section")
    @Expose
    val bottomSection: BottomSection? = null,
    @SerializedName("toggle_data")
    @Expose
    val toggleData: ToggleData? = null
) : Serializable
