/*
 * Groups the page-wide parts parsed by Gson: sticky header and footer details, an indicator and
 * toolbar settings. Each is null when its key is missing from the JSON.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel

import com.calvizo.calvizoCommonsKit.models.IndicatorData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwPageLevelComponents(
    @SerializedName(STICKY) @Expose val sticky: CwPageLevelStickyDetails? = null,
    @SerializedName(INDICATOR) @Expose val indicator: IndicatorData? = null,
    @SerializedName(TOOLBAR_CONFIG) @Expose val toolbarConfig : CwToolbarConfig? = null
):Serializable{
    companion object{
        const val STICKY = "sticky"
        const val INDICATOR = "indicator"
        const val TOOLBAR_CONFIG = "toolbar_config"
    }
}
