/*
 * Nests a horizontal list of generic widget models inside one widget; Gson reads it from
 * horizontal_item_list and leaves it null when the key is absent.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

data class BType244Data(
    @Expose @SerializedName("horizontal_item_list") val horizontalItemList: List<WidgetModel<BaseWidgetData>>? = null
) : BaseWidgetData(), Serializable
