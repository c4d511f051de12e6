/*
 * Describes the state of an image-preview snippet for printing as a Gson-mapped, Serializable
 * object. It extends BaseSnippetisedPageResponse and implements AccessibleItem by overriding
 * clickAction from the "click_action" key. sectionType and bottomContainerState are vars, so they
 * can be changed after parsing, while every other property is fixed once built.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.ConfigOptions
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument JVM constructor that Gson can use,
 * and any absent key leaves its property null. Both options, a list, and option, a single value,
 * can be set at once, and nothing here checks that they agree.
 */
class UpdatePreviewSnippetData(
    @Expose @SerializedName("print_id") val printId: Int? = null,
    @Expose @SerializedName("frame_border") val frameBorder: Border? = null,
    @Expose @SerializedName("image_data") val imageData: ImageData? = null,
    @Expose @SerializedName("show_loader") val showLoader: Boolean? = null,
    @Expose @SerializedName("options") val options: List<ConfigOptions>? = null,
    @Expose @SerializedName("option") val option: ConfigOptions? = null,
    @Expose @SerializedName("sub_type_id") val subTypeId: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("card_height") val cardHeight: Int? = null,
    @Expose @SerializedName("section_type") var sectionType: String? = null,
    @Expose @SerializedName("selected_choice") val selectedChoice: String? = null,
    @Expose @SerializedName("copies") val copies: Int? = null,
    @Expose @SerializedName("setting") val printSetting: PrintSetting? = null,
    @Expose @SerializedName("bottom_container_state") var bottomContainerState: String? = null,
    @Expose @SerializedName("should_apply_polaroid_frame") val shouldApplyPolaroidFrame: Boolean? = null
) : BaseSnippetisedPageResponse(), Serializable, AccessibleItem {

    /**
     * Computed on each read and has no backing field, so it is never part of the Gson or
     * serialized form.
     */
    val type: String get() = "update_preview_snippet"
}
