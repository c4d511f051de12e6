/*
 * Holds a titled widget's JSON payload, read by Gson, and serves both as BaseWidgetData and as
 * UniversalRvData.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * With no default values there is no no-argument constructor, so Gson builds instances without
 * running one, and keys missing from the JSON stay null.
 */
data class BType145Data(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("subtitle")
    val subTitle: String?,

    @Expose
    @SerializedName("rich_title")
    val richTitle: String?,

    @Expose
    @SerializedName("rich_title_text_data")
    val richTitleTextData: TextData?,

    @Expose
    @SerializedName("widget_config")
    val widgetConfig: WidgetConfig?,
) : BaseWidgetData(), Serializable, UniversalRvData
