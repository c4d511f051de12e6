/*
 * Gson model of a cart page response, built on the snippetised page base. It carries the widget
 * objects, cart id, type and state, and cart data. It also carries page-level components, toolbar
 * and page config, and a template map. The two getters derive the bill total and payment
 * parameters from cartData.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models

import com.calvizo.calvizoCommonsKit.cart.models.CartState
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.config.CwPageConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.factory.base.Template
import com.daldelia.quickdelivery.ui.factory.deserializer.TemplateJsonDeserializer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

data class CartResponse(
    @Expose
    @SerializedName("cart_type")
    val cartType: String? = null,
    @Expose
    @SerializedName("objects")
    val objects: List<WidgetModel<BaseWidgetData>> = listOf(),
    @Expose
    @SerializedName("cart_id")
    val cartId: String? = null,
    @Expose
    @SerializedName("cart_state")
    val cartState: CartState? = null,
    @Expose
    @SerializedName("cart_data")
    val cartData: CartData? = null,
    @Expose
    @SerializedName("toast_text")
    val toastText: String? = null,
    @Expose
    @SerializedName("page_level_components")
    var pageLevelComponents: CwPageLevelComponents? = null,
    @Expose
    @SerializedName("toolbar_config")
    var toolbarConfig: CwToolbarConfig? = null,
    @Expose
    @SerializedName("template_map")
    @JsonAdapter(TemplateJsonDeserializer::class)
    val templateMap: HashMap<String, Template>? = null,
    var isCached: Boolean? = false,
    @Expose
    @SerializedName("page_config")
    var pageConfig: CwPageConfig? = null
): BaseSnippetisedPageResponse() {

    /**
     * This getter has no backing field, so it is recomputed on each read and is null if cartData
     * or billDetails is null.
     */
    val cartAmount: Float?
        get() = cartData?.billDetails?.billTotal

    /**
     * Same null chaining as cartAmount, through paymentOptionDetails.
     */
    val paymentsAdditionalParams: String?
        get() = cartData?.paymentOptionDetails?.additionalParams

}
