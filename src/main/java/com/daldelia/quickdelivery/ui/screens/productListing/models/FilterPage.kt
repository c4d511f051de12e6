/*
 * Models a filter page parsed by Gson and extends BasePageResponse. It has its own widget list
 * under "objects", an optional left section holding a second widget list, and a deeplink string.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

data class FilterPage (

    @SerializedName("left_section") @Expose val leftSection : FilterLeftSection? = null,
    @SerializedName("deeplink") @Expose val deeplink : String? = null,
    @SerializedName("objects") @Expose val objects : List<WidgetModel<BaseWidgetData>>? = null

) : BasePageResponse(), Serializable
