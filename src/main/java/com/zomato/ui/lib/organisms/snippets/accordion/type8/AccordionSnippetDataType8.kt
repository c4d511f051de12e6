/*
 * Describes one type-8 accordion snippet row in a RecyclerView list, with the annotated properties
 * filled by Gson from their JSON keys. It inherits from InteractiveBaseSnippetData and takes part
 * in list rendering through UniversalRvData, RvItemHelper, BgColorHolder and
 * SpanLayoutConfigOwner. The hand-written equals, hashCode and toString each cover the same
 * thirteen constructor properties, so equal snippets also hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Several property names differ from their JSON keys: subtitle reads subtitle1, bottomButton reads
 * button and leftIIcon reads left_icon. spanLayoutConfig alone has no Gson annotations, so it is
 * not tied to a snake_case key. It is a var, like bgColor, so both can be assigned after the
 * object is built.
 */
data class AccordionSnippetDataType8(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("expand_collapse_config") @Expose val expandCollapseConfig: ExpandCollapseConfig? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("left_icon") @Expose val leftIIcon: IconData? = null,
    @SerializedName("button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner {

    /**
     * Only the thirteen constructor properties are compared. super.equals is never called, so
     * state held in InteractiveBaseSnippetData does not affect the result. secondaryClickActions
     * is compared as a List, so the same actions in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccordionSnippetDataType8) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (subtitle3 != other.subtitle3) return false
        if (leftImage != other.leftImage) return false
        if (clickAction != other.clickAction) return false
        if (expandCollapseConfig != other.expandCollapseConfig) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (leftIIcon != other.leftIIcon) return false
        if (bottomButton != other.bottomButton) return false
        if (rightButton != other.rightButton) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with title's hash rather than 0 and then folded over the other twelve
        // fields using Int arithmetic that wraps on overflow. A snippet with only title set hashes
        // to that hash times 31^12, wrapped. Because spanLayoutConfig and bgColor are vars,
        // changing them changes the hash, so do not mutate a snippet stored in a hash-based
        // collection.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (subtitle3?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (expandCollapseConfig?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (leftIIcon?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all thirteen properties in constructor order, each through its own toString, and
     * closes with a parenthesis.
     */
    override fun toString(): String {
        return "AccordionSnippetDataType8" +
                "(title=$title, " +
                "subtitle=$subtitle, " +
                "subtitle2=$subtitle2, " +
                "subtitle3=$subtitle3, " +
                "leftImage=$leftImage, " +
                "clickAction=$clickAction, " +
                "expandCollapseConfig=$expandCollapseConfig, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "leftIIcon=$leftIIcon, " +
                "bottomButton=$bottomButton, " +
                "rightButton=$rightButton, " +
                "spanLayoutConfig=$spanLayoutConfig, " +
                "bgColor=$bgColor" +
                ")"
    }
}
