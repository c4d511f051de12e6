/*
 * Holds the serializable styling and content of a snapping horizontal slider: track, indicator and
 * dot colors and sizes, a list of dot entries, and titles for the selected and unselected states.
 * Each dot entry has a label, an amount, a changeable selection flag and a click action.
 */
package com.zomato.ui.lib.organisms.snippets.slider.snap

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZSnapHorizontalSliderData(
    val trackColor: ColorData? = null,
    val trackHeight: Float? = null,
    val indicatorBgColor: ColorData? = null,
    val indicatorBorderColor: ColorData? = null,
    val indicatorRadius: Float? = null,
    val indicatorBorderWidth: Float? = null,
    val dotBgColor: ColorData? = null,
    val dotBorderColor: ColorData? = null,
    val dotRadius: Float? = null,
    val dotBorderWidth: Float? = null,
    val items: List<DotData>? = null,
    val selectedTitle: TextData? = null,
    val unselectedTitle: TextData? = null
) : Serializable {

    /**
     * Fields map to the JSON keys named in SerializedName; isSelected is a var, so selection can
     * be flipped in place.
     */
    data class DotData(
        @Expose
        @SerializedName("text")
        val text: String? = null,

        @Expose
        @SerializedName("amount")
        val amount: Double? = null,

        @Expose
        @SerializedName("is_selected")
        override var isSelected: Boolean? = null,

        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData? = null
    ) : Serializable, AccessibleItem, SelectableData {
        fun deepCopy(): DotData {
            // The copy gets its own isSelected but shares the same clickAction object with the
            // original.
            return DotData(text, amount, isSelected, clickAction)
        }
    }
}
