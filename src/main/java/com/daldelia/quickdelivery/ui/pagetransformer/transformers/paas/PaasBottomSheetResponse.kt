/*
 * Gson-mapped payload for a bottom sheet: widget objects, print configs, page-level components and
 * auto-dismiss settings, each nullable with a null default so a key absent from the JSON leaves
 * that property null.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.AutoDismissData

import java.io.Serializable

data class PaasBottomSheetResponse(
    @Expose
    @SerializedName("objects")
    val objects: List<WidgetModel<BaseWidgetData>>? = null,
    @Expose
    @SerializedName("print_config")
    val printConfig: List<PrintConfig>? = null,
    @Expose
    @SerializedName("page_level_components")
    val pageLevelComponents: CwPageLevelComponents? = null,
    @Expose
    @SerializedName("auto_dismiss_data")
    val autoDismissData: AutoDismissData? = null
) : Serializable {
    /**
     * Returns the same constant whatever the payload holds; as a function rather than a field,
     * Gson does not write it into serialized JSON.
     */
    fun getType(): String {
        return "update_edit_preview_data"
    }
}
