/*
 * Holds the JSON-mapped fields of an image, text and tag snippet and turns them into an
 * ImageTextTagSnippetData for display. Gson fills the annotated constructor properties.
 * transformToCuratedData then copies them into the curated type. The hand-written equals, hashCode
 * and toString replace the data-class versions but cover the same sixteen constructor properties,
 * so equality and hashing stay consistent with each other.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class BImageTextTagSnippetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("border") @Expose val snippetBorder: Border? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("full_width") @Expose var fullWidth: Boolean? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
    @SerializedName("height") @Expose var height: Int? = null,
    @SerializedName("center_text") @Expose val centerText: TextData? = null,
    @SerializedName("visible_card") @Expose val visibleCard: Float? = null,
    @SerializedName("tag_image") @Expose val tagImage: ImageData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpanLayoutConfigOwner, BgColorHolder,
    SpacingConfigurationHolder, CuratedDataTransformer, SnippetInteractionListener {
    /**
     * Builds the result only from this object's own properties. It copies thirteen content and
     * style fields by name, so adding a field here means adding it to this call too.
     * spanLayoutConfig and spacingConfiguration are not passed to the new snippet.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        val snippet = ImageTextTagSnippetData(
            title = title,
            subtitle = subtitle,
            centerText = centerText,
            image = image,
            tagImage = tagImage,
            tag = tag,
            snippetBorder = snippetBorder,
            bgColor = bgColor,
            fullWidth = fullWidth,
            cornerRadius = cornerRadius,
            height = height,
            clickAction = clickAction,
            secondaryClickActions = secondaryClickActions
        )
        // visibleCard is assigned to the visibleCards property after construction rather than
        // through the constructor. For example, 2.5f becomes visibleCards 2.5f, and null stays
        // null.
        snippet.visibleCards = visibleCard
        return snippet
    }
    /**
     * Uses the usual 31-multiplier fold, with a null field counting as 0. For example, if title
     * hashes to 1, subtitle to 2 and all the rest are null, the value is 33 after the second step.
     * Each of the fourteen later steps multiplies it by 31, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (snippetBorder?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (fullWidth?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (centerText?.hashCode() ?: 0)
        // visibleCard is a nullable Float, so a boxed Float hash is used here.
        result = 31 * result + (visibleCard?.hashCode() ?: 0)
        result = 31 * result + (tagImage?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }
    /**
     * The identity check short-circuits the common same-instance case. Because the class is final,
     * the is check only accepts this exact type. Each != is Kotlin's null-safe equality, so two
     * nulls compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BImageTextTagSnippetData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (image != other.image) return false
        if (tag != other.tag) return false
        if (snippetBorder != other.snippetBorder) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false
        if (fullWidth != other.fullWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        if (height != other.height) return false
        if (centerText != other.centerText) return false
        if (visibleCard != other.visibleCard) return false
        if (tagImage != other.tagImage) return false
        // The layout and spacing configs take part in equality, so two snippets with the same
        // content but different spacing are unequal.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        return true
    }
    override fun toString(): String {
        // Lists every property compared in equals, in the same order as the constructor.
        return "BImageTextTagSnippetData(title=$title, subtitle=$subtitle, image=$image, tag=$tag," +
            " snippetBorder=$snippetBorder, clickAction=$clickAction," +
            " secondaryClickActions=$secondaryClickActions, bgColor=$bgColor, " +
            "fullWidth=$fullWidth, cornerRadius=$cornerRadius, height=$height, " +
            "centerText=$centerText, visibleCard=$visibleCard, tagImage=$tagImage," +
            " spanLayoutConfig=$spanLayoutConfig, spacingConfiguration=$spacingConfiguration)"
    }
}
