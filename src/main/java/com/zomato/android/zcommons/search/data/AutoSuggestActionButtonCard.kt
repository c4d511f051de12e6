/*
 * Holds an auto-suggest card built from a title, an optional wrap flag and a list of buttons, read
 * from the JSON keys title, should_wrap and action_buttons. It also holds a layout span and a
 * background colour, which are mutable and have no serialization annotations. Through its
 * interfaces the same object can sit in a list adapter as an item and be read as a card of action
 * buttons. Equality, hashing and text output are written out by hand over the five constructor
 * properties.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardActionButtonsData

data class AutoSuggestActionButtonCard(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("should_wrap")
    @Expose
    val shouldWrap: Boolean? = null,
    @SerializedName("action_buttons")
    @Expose
    override val actionButtons: List<ButtonData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
) : BaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    HasRightImage,
    ResCardActionButtonsData,
    AutoSuggestData.TypeData.TypeItem {

    /**
     * Two cards are equal only when all five constructor properties match. Anything held by the
     * BaseSnippetData parent is not compared, so cards that differ only there count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoSuggestActionButtonCard) return false

        if (titleData != other.titleData) return false
        if (shouldWrap != other.shouldWrap) return false
        if (actionButtons != other.actionButtons) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        return bgColor == other.bgColor
    }

    override fun hashCode(): Int {
        // A null property adds 0, and each step multiplies by 31 before adding. So a card with
        // every property null hashes to 0, and one with only bgColor set hashes to bgColor's own
        // hash.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (shouldWrap?.hashCode() ?: 0)
        result = 31 * result + (actionButtons?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutoSuggestActionButtonCard(titleData=$titleData, shouldWrap=$shouldWrap, actionButtons=$actionButtons, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor)"
    }
}
