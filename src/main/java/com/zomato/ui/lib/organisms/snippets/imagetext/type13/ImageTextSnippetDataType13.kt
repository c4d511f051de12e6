/*
 * Carries the content of one image-text snippet. Gson fills the @Expose fields from the JSON keys
 * named in their @SerializedName tags, for example "subtitle1" into subtitle. The unannotated
 * fields, such as spacingConfiguration, spanLayoutConfig, bgColor, bgImage and
 * imagewithRoundedCorners, are left for Kotlin code to set after parsing. The many interfaces let
 * list and snippet code read click actions, spacing, span, background and id through shared types.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ExtraSpacingProvider
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also emits a no-argument
 * constructor. As a result, keys missing from the JSON keep these defaults (shouldHideShadow
 * false, imagewithRoundedCorners true) rather than null. Only these parameters count in equals,
 * hashCode, toString and copy.
 */
data class ImageTextSnippetDataType13(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null,
    @Expose @SerializedName("should_hide_shadow") val shouldHideShadow: Boolean? = false,
    var imagewithRoundedCorners : Boolean? = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius_data") var cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @SerializedName("border") @Expose override var border: Border? = null,
    var bgImage: ImageData? = null,
    override var extraHorizontalSpacing: Int? = null
) : InteractiveBaseSnippetData(), ActionDataHolder, UniversalRvData, RvItemHelper, SpacingConfigurationHolder,
    SpanLayoutConfigOwner, BgColorHolder, ExtraSpacingProvider, HasBgColor, IdentifiableData {

    // Filled only by deserialization; not part of the data-class constructor.
    @Expose
    @SerializedName("should_hide_gradient")
    var shouldHideGradient: Boolean? = null
        // Gson writes the field by reflection, so the private setter blocks only Kotlin callers,
        // and copy() starts the new instance at null.
        private set

    // Like shouldHideGradient, this sits outside the constructor, so two snippets that differ only
    // in topRightIcon still compare equal.
    @Expose
    @SerializedName("top_right_icon")
    var topRightIcon: IconData? = null
        private set
}
