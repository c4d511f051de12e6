/*
 * Gson-mapped page response carrying store data, layout name and layout config, a success flag,
 * widget objects, product config, page-level components and page actions. Every property is
 * nullable and defaults to null, so a missing key yields null rather than an error, and callers
 * must null-check each one; a null success is distinct from an explicit false.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.paas

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.layoutconfig.CwPageLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.screens.print.models.PaasStoreData
import com.daldelia.quickdelivery.ui.screens.print.models.ProductConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class PaasResponse(
    @Expose
    @SerializedName("paas_store_data")
    val paasStoreData: PaasStoreData? = null,
    @Expose
    @SerializedName("layout_name")
    val layoutName: String? = null,
    @Expose
    @SerializedName("success")
    val success: Boolean? = null,
    @Expose
    @SerializedName("objects")
    val objects: List<WidgetModel<BaseWidgetData>>? = null,
    @Expose
    @SerializedName("product_config")
    val productConfig: ProductConfig? = null,
    @Expose
    @SerializedName("page_level_components")
    val pageLevelComponents: CwPageLevelComponents? = null,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: CwPageLayoutConfig? = null,
    @Expose
    @SerializedName("page_actions")
    val pageActions: List<ActionItemData>? = null

) : Serializable
