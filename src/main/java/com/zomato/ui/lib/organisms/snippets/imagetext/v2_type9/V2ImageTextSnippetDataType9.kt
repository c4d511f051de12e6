/*
 * Holds the server-driven content for an image-text snippet: images, texts, tags, a button, a
 * checkbox, colours, spacing, corner radius and click and select actions. Gson fills the annotated
 * fields from snake_case JSON keys. The fields with no Gson annotations are layout, loader,
 * corner-radius, spacing-config and selection state. Several of these, plus bg_color and
 * bg_gradient, are vars, so a list can change them after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.GradientBackgroundHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.interfaces.SnippetSpacingHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.form.FormFieldCheckBoxData
import java.util.UUID

/**
 * Nullable JSON fields default to null, and showLoader defaults to false. snippetBgColor reads the
 * "bg_color" key and is a separate field from the bgColor that comes from BgColorHolder. Setting
 * one leaves the other unchanged. Every constructor parameter, mutable ones included, takes part
 * in the generated equals and hashCode. Changing isCheckBoxSelected, showLoader or a colour
 * therefore changes how the instance compares and hashes. Keep that in mind before mutating an
 * item held in a hash-based collection or compared by a diff.
 */
data class V2ImageTextSnippetDataType9(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("checkbox") @Expose val checkBoxData: FormFieldCheckBoxData? = null,
    @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagData? = null,
    @SerializedName("image_tag") @Expose val imageTagData: TagData? = null,
    @SerializedName("overlay_image") @Expose override val overlayImageData: ImageData? = null,
    @SerializedName("center_tag") @Expose val centerTagData: TagData? = null,
    override var bgColor: ColorData? = null,
    var layoutConfig: LayoutConfigData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var showLoader: Boolean = false,
    @SerializedName("bg_gradient") @Expose override var gradientColorData: GradientColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    @SerializedName("title_top_spacing") @Expose val titleTopSpacing: Int? = null,
    @SerializedName("image_top_spacing") @Expose val imageTopSpacing: Int? = null,
    @SerializedName("bottom_spacing") @Expose val bottomSpacing: Int? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("action_selected") @Expose val actionSelected: ActionItemData? = null,
    @SerializedName("action_deselected") @Expose val actionDeselected: ActionItemData? = null,
    var isCheckBoxSelected: Boolean? = null

) : BaseSnippetData(),
    SnippetContentData,
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    SnippetData,
    SnippetSpacingHolder,
    GradientBackgroundHolder {

    // Random id created per instance; not part of equals/hashCode
    val snippetUniqueId: String = UUID.randomUUID().toString()

    // The qualified super call picks SpanLayoutConfigOwner's implementation. The span for a
    // position then comes from that interface's logic and not from any other inherited default.
    override fun getItemSpan(position: Int): Int =
        super<SpanLayoutConfigOwner>.getItemSpan(position)
}
