/*
 * Describes one toolbar icon parsed from a page response: its kind and the action to run on tap,
 * either of which is null when the JSON leaves it out.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.icon

import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.icon.constants.IconType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class CwIconData(
    @Expose @SerializedName("icon_type") val iconType: IconType? = null,
    @Expose @SerializedName("click_action") val clickAction : ActionItemData? = null
) : Serializable
