/*
 * Holds one product entry for a horizontal product slider card, built from JSON through Gson and
 * shown as a recycler-view item. Fields with @Expose read the named JSON keys. The fields without
 * it (secondaryClickActions, productId, showEllipsis, quantityInDB) are left out whenever Gson is
 * set to honour only @Expose, so code must fill them after parsing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductOfferModel
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * product and buttonData have no defaults, so Kotlin creates no no-argument constructor. Unless an
 * instance creator is registered, Gson then builds the object without running the constructor, and
 * a missing max_lines stays 0 rather than 2.
 */
data class HorizontalProductItemData(
    @Expose @SerializedName("item") var product: Product,
    @Expose @SerializedName("button_data") var buttonData: ButtonData?,
    @Expose @SerializedName("key") var key: CartItemButtonType? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("layout_config") var layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("max_lines") var maxLines: Int = 2,
    var productId: Int? = null,
    var showEllipsis: Boolean = false,
    var quantityInDB:Int?=null,
    @Expose @SerializedName("remove_click_action") var removeClickActions: List<CalvizoGenericActionData>?=null,
    @Expose @SerializedName("add_click_action") var addClickActions: List<CalvizoGenericActionData>?=null,
    @Expose @SerializedName("product_offer_strip") val offerStrip: ProductOfferModel? = null,
    @Expose @SerializedName("stepper_data_v2") val stepperData: StepperData? = null,

): InteractiveBaseSnippetData(), Serializable, UniversalRvData
