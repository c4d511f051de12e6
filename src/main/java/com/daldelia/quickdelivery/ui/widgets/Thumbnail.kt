/*
 * Describes a thumbnail widget parsed from JSON by Gson: a required image plus optional title,
 * border, corner radius, icon, click action, loader flag, edit button, options and print and
 * bottom-container details. Its fields are marked with @Expose, so they are kept when Gson is set
 * to handle only annotated fields. Implementing Serializable marks the whole object for Java
 * serialization.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BottomContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.ConfigOptions
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * imageData is the only parameter without a default, so code that builds a thumbnail needs only an
 * image. Of the sixteen properties, title, cornerRadius, imageTitle and bottomContainerData are
 * var, so these four can be changed after parsing. As a data class, equality and copy() cover all
 * sixteen.
 */
data class Thumbnail(
    @Expose @SerializedName("image_data") val imageData: ImageData,
    @Expose @SerializedName("image_frame_elevation") val imageFrameElevation: Int? = null,
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    @Expose @SerializedName("frame_border") val frameBorder: Border? = null,
    @Expose @SerializedName("top_right_icon") val topRightIcon: IconData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("show_loader") val showLoader: Boolean? = null,
    @Expose @SerializedName("edit_button") val editButton: ButtonData? = null,
    @Expose @SerializedName("options") val options: List<ConfigOptions>? = null,
    @Expose @SerializedName("print_id") val printId: Int? = null,
    @Expose @SerializedName("print_type") val printType: Int? = null,
    @Expose @SerializedName("image_title") var imageTitle: TextData? = null,
    @Expose @SerializedName("bottom_container_data") var bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("print_meta") val printMeta: PrintMeta? = null,
    @Expose @SerializedName("file_page_count") val filePageCount: Int? = null,
) : Serializable {

}
