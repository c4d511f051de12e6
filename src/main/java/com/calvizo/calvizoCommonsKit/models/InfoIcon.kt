/*
 * Gson model of an info icon holding tooltip items, an action and a layout config, each left null
 * when its key is absent.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class InfoIcon(
        @SerializedName("tooltip_items")
        @Expose
        val toolTipItems: List<TooltipItems>? = null,
        @SerializedName("action")
        @Expose
        val actionItemData: ActionItemData? = null,
        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutConfig? = null
)
