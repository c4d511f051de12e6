/*
 * Holds four optional strings for one widget, each filled by Gson from its JSON key and left null
 * when that key is absent.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because it is a data class, two instances are equal when all four strings match.
 */
data class BType119Data(
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("button_text") @Expose val buttonText: String? = null
) : BaseWidgetData(), Serializable
