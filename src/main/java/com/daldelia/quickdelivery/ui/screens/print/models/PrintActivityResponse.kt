/*
 * Maps the print page's JSON response through Gson: a layout name, a list of widget models, the
 * product settings, and optional toolbar, file-limit, page-level, price and info-strip blocks.
 * Each field is read only by its @SerializedName key, and @Expose matters when Gson is set to skip
 * fields that lack it.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.FileConstraints
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PriceConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.InfoStripData
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

import java.io.Serializable

/**
 * Not every parameter has a default, so there is no no-argument constructor; Gson then fills
 * fields directly, and keys missing from the JSON stay null.
 */
data class PrintActivityResponse(
    @SerializedName("layout_name") @Expose val layoutName: String?,
    @SerializedName("objects") @Expose val objects: List<WidgetModel<BaseWidgetData>>?,
    @SerializedName("product_config") @Expose val productConfig: ProductConfig?,
    @SerializedName("toolbar_config") @Expose val toolbarConfig: ToolBarConfig? = null,
    @SerializedName("file_constraints") @Expose val fileConstraints: FileConstraints? = null,
    @SerializedName("page_level_components") @Expose val pageLevelComponents: CwPageLevelComponents? = null,
    @SerializedName("price_config") @Expose val priceConfig: PriceConfig? = null,
    @SerializedName("info_strip") @Expose val infoStrip: InfoStripData? = null
) : BaseSnippetisedPageResponse(), Serializable {
    /**
     * Written out by hand in the data-class format; nested values such as the widget list print
     * through their own toString, so output can be long.
     */
    override fun toString(): String {
        return "PrintActivityResponse(layoutName=$layoutName, objects=$objects, " +
                "productConfig=$productConfig, toolbarConfig=$toolbarConfig, fileConstraints=$fileConstraints, " +
                "pageLevelComponents=$pageLevelComponents, priceConfig=$priceConfig, infoStrip=$infoStrip)"
    }
}
