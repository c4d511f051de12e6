/*
 * Holds the JSON-backed model for an expandable form card in a recycler list: header content for
 * the expanded, filled-collapsed and collapsed states, optional bottom items, an info strip, and
 * styling and click fields. Gson fills only constructor properties annotated with SerializedName
 * and Expose, mapping each to its JSON key. Runtime fields declared in the class body are never
 * serialized and are left out of equals, hashCode and toString. The nested holders are
 * Serializable values whose equality covers every field they declare.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Constructor properties carry the payload, and most override members of ExpandableFormData or the
 * listed interfaces, so their names and types are fixed by those contracts. formSnippetInputType
 * is read from the "snippet_type" key. isExpanded is a var and starts null when the JSON omits it,
 * so readers must treat null as a third state or choose a default.
 */
data class ExpandableFormSnippetType1Data(
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("expanded_data")
    @Expose
    override val expandedData: ExpandCollapseData? = null,
    @SerializedName("filled_data")
    @Expose
    override val filledCollapsedData: ExpandCollapseData? = null,
    @SerializedName("collapsed_data")
    @Expose
    val collapsedData: ExpandCollapseData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("bottom_info_container")
    @Expose
    val bottomInfoContainer: BottomInfoContainerData? = null,
    @SerializedName("is_expanded")
    @Expose
    override var isExpanded: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Float? = null,
    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null,
    @SerializedName("snippet_type")
    @Expose
    var formSnippetInputType: String? = null
) : ExpandableFormData(),
        UniversalRvData,
        BgColorHolder,
        AccessibleItem,
        RvItemHelper,
        ClickActionProvider {

    /**
     * These four fields hold view-side state that is set after parsing; they sit outside the
     * constructor, so copy() resets them to these defaults.
     */
    override var isExpandCollapseAnimationInProgress: Boolean? = null
    override var parentId: String? = null
    /**
     * Starts at Int.MIN_VALUE, which no real list index takes, so an unassigned position can be
     * told apart from index 0.
     */
    override var position: Int = Int.MIN_VALUE
    override var isInitialFormData: Boolean = true

    /**
     * Compares only constructor properties, in declaration order, returning on the first mismatch.
     * Two items that differ only in position, parentId, isInitialFormData or the animation flag
     * are equal, so any change check built on equality will not see those fields change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableFormSnippetType1Data) return false

        if (id != other.id) return false
        if (expandedData != other.expandedData) return false
        if (filledCollapsedData != other.filledCollapsedData) return false
        if (collapsedData != other.collapsedData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (bottomInfoContainer != other.bottomInfoContainer) return false
        if (isExpanded != other.isExpanded) return false
        if (bgColor != other.bgColor) return false
        if (border != other.border) return false
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false
        if (formSnippetInputType != other.formSnippetInputType) return false

        return true
    }

    /**
     * Folds the same twelve fields that equals compares, multiplying by 31 each step and using 0
     * for null, so equal objects always hash alike. With only id set, the result is id.hashCode()
     * multiplied by 31 eleven times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (expandedData?.hashCode() ?: 0)
        result = 31 * result + (filledCollapsedData?.hashCode() ?: 0)
        result = 31 * result + (collapsedData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomInfoContainer?.hashCode() ?: 0)
        result = 31 * result + (isExpanded?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (formSnippetInputType?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints constructor fields only; nested values show through their own toString overrides.
     */
    override fun toString(): String {
        return "ExpandableFormSnippetType1Data(" +
                "id=$id, " +
                "expandedData=$expandedData, " +
                "filledCollapsedData=$filledCollapsedData, " +
                "collapsedData=$collapsedData, " +
                "bottomContainer=$bottomContainer, " +
                "bottomInfoContainer=$bottomInfoContainer, " +
                "isExpanded=$isExpanded, " +
                "bgColor=$bgColor, " +
                "border=$border, " +
                "cornerRadius=$cornerRadius, " +
                "clickAction=$clickAction, " +
                "formSnippetInputType=$formSnippetInputType" +
                ")"
    }

    /**
     * Header content for one card state; the parent holds three instances of it, one for each of
     * expandedData, filledCollapsedData and collapsedData.
     */
    data class ExpandCollapseData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData? = null,
        @SerializedName("left_icon")
        @Expose
        val leftIconData: IconData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButtonData: ButtonData? = null,
        @SerializedName("right_title")
        @Expose
        val rightTitleData: TextData? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExpandCollapseData) return false

            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (leftIconData != other.leftIconData) return false
            if (rightButtonData != other.rightButtonData) return false
            if (rightTitleData != other.rightTitleData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (leftIconData?.hashCode() ?: 0)
            result = 31 * result + (rightButtonData?.hashCode() ?: 0)
            result = 31 * result + (rightTitleData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ExpandCollapseData(" +
                    "titleData=$titleData, " +
                    "subtitleData=$subtitleData, " +
                    "leftIconData=$leftIconData, " +
                    "rightButtonData=$rightButtonData, " +
                    "rightTitleData=$rightTitleData" +
                    ")"
        }
    }

    /**
     * Wraps the list of snippets shown under the form.
     */
    data class BottomContainerData(
        @SerializedName("items")
        @Expose
        val items: List<SnippetResponseData>? = null
    ) : Serializable {
        /**
         * Relies on List.equals, which compares elements in order. A null list and an empty list
         * are not equal, and they hash differently: 0 for null and 1 for an empty list.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainerData) return false
            if (items != other.items) return false
            return true
        }

        override fun hashCode(): Int =
            items?.hashCode() ?: 0

        override fun toString(): String = "BottomContainerData(items=$items)"
    }

    /**
     * Text and background color for the info strip at the bottom of the card.
     */
    data class BottomInfoContainerData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomInfoContainerData) return false

            if (titleData != other.titleData) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        /**
         * Starts from the title's hash, or 0 when it is null, then mixes in the color's hash with
         * the factor 31, which matches the two fields equals checks.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomInfoContainerData(titleData=$titleData, bgColor=$bgColor)"
        }
    }
}
