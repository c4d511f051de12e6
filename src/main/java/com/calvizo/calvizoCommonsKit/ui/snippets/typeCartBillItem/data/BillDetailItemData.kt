package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import com.calvizo.calvizoCommonsKit.models.InfoIcon
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * One row of the cart bill (a bill component of BType118Data): its left header (plain, or the
 * clickable v2 form), an optional separator shown above it, and an optional drop-down list of
 * sub-rows that the row expands into. The corner radii, highlight and id (the identity that the
 * expanded state is stored under) are BaseSnippetData's; the bill snippet's config sets the radii
 * and highlight on its first and last rows. expanded is the row's restored open state. The row's
 * right header is its amount, the middle price an amount shown before it (such as the price before
 * a discount), and the info icon opens a tooltip of the charge's breakdown.
 */
data class BillDetailItemData(
    @Expose @SerializedName("left_header") val leftHeaderTextData: TextData? = null,
    @Expose @SerializedName("left_header_v2") val leftHeaderV2: MarkdownTextData? = null,
    @Expose @SerializedName("drop_down_container") val dropDownContainerList: List<DropDownItem>? = null,
    @Expose @SerializedName("separator") val separator: SeparatorV2Data? = null,
    @Expose @SerializedName("expanded") var expanded: Boolean? = null,
    @Expose @SerializedName("middle_price") val middlePrice: TextData? = null,
    @Expose @SerializedName("right_header") val rightHeaderTextData: TextData? = null,
    @Expose @SerializedName("info_icon") val infoIcon: InfoIcon? = null,
) : BaseSnippetData(), UniversalRvData, Serializable {

    /**
     * A sub-row of an expandable bill row; its header is what the expanded-state tracking reports.
     */
    data class DropDownItem(
        @Expose @SerializedName("left_header") val leftHeader2: TextData? = null,
        @Expose @SerializedName("right_header") val rightHeader2: TextData? = null,
    ) : Serializable
}
