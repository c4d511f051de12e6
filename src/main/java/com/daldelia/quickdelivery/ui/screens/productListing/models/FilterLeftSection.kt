/*
 * Holds the widget list of a filter page's left section, which Gson reads from the "objects" key;
 * it stays null when the key is absent.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

data class FilterLeftSection (

    @SerializedName("objects") @Expose val objects : List<WidgetModel<BaseWidgetData>>? = null

) : Serializable
