/*
 * Holds the state of one image-and-text snippet as parsed by Gson from a JSON object whose
 * snake_case keys map onto the properties through their annotations. Every property is nullable
 * and defaults to null, so a key missing from the payload leaves its property null. Several
 * properties override members of the base snippet class and its interfaces, so code typed against
 * those supertypes can reach the image, click actions, corner radius and parent flag.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.models.TagV2Data
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData

/**
 * Only cornerRadius, isParent, bgColor and innerConfig are var, so only these can be reassigned
 * after parsing. The data class equals, hashCode and copy cover all sixteen properties, and both
 * list types allow null entries.
 */
data class V3Type19SnippetStateData(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("animation_type")
    @Expose
    val animationType: AnimationType? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("title_min_lines")
    @Expose
    val titleMinLines: Int? = null,
    @SerializedName("overlay_badges")
    @Expose
    val overlayBadgeData: List<OverlayBadgeData?>? = null,
    @SerializedName("is_parent")
    @Expose
    override var isParent: Boolean? = null,
    @SerializedName("padding")
    @Expose
    val padding: String? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("bottom_gradient")
    @Expose
    val bottomGradient: GradientColorData? = null,
    @SerializedName("inner_config")
    @Expose
    var innerConfig: InnerConfig? = null,
    @SerializedName("corner_radius_data")
    @Expose
    val cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagV2Data? = null,
) : InteractiveBaseSnippetData(),
    ActionDataHolder,
    HasBgColor,
    ParentAware
