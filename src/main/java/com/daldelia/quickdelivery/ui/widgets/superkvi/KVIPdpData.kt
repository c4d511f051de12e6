/*
 * Describes one product-list widget as Gson reads it from JSON. It holds the products with their
 * merchant and row count, flags for an add-to-cart button and a view-all link, deeplink and title
 * actions, and styling from snippet, background, border-gradient, radius and colour fields. The
 * class extends BaseWidgetData and meets the identification and background-colour interfaces
 * through overridden mutable properties.
 */
package com.daldelia.quickdelivery.ui.widgets.superkvi

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.SnippetBackgroundConfigData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

data class KVIPdpData(


        @SerializedName("card_type")
        @Expose
        val cardType: Int? = null,

        @SerializedName("collection_id")
        @Expose
        val collectionId: String? = null,

        @SerializedName("deeplink_action")
        @Expose
        val deeplinkAction: String? = null,

        @SerializedName("merchant")
        @Expose
        val merchant: Merchant? = null,

        @SerializedName("product_rows")
        @Expose
        val productRows: Int? = null,

        @SerializedName("products")
        @Expose
        val products: List<Product>?=null,

        @SerializedName("should_display_atc_button")
        @Expose
        val shouldDisplayAtcButton: Boolean? = null,

        @SerializedName("show_view_all")
        @Expose
        val showViewAll: Boolean? = null,

        @SerializedName("product_card_type")
        @Expose
        val productCardType: String? = null,

        @SerializedName("title_action")
        @Expose
        val titleAction: String? = null,


        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig? = null,

        @SerializedName("snippet_background_config")
        @Expose
        val snippetBackgroundConfigData: SnippetBackgroundConfigData? = null,

        @SerializedName("snippet_border_gradient_config")
        @Expose
        val snippetGradientConfigData: SnippetBorderGradientConfigData? = null,

        @SerializedName("identification_data")
        @Expose
        override var identificationData: IdentificationData? = null,

        @SerializedName("widget_id")
        @Expose
        val widgetId: String? = null,

        @SerializedName("radius")
        @Expose
        var radius: Int? = null,

        @SerializedName("bg_color")
        @Expose
        override var bgColorHex: String?,

        @SerializedName("card_bg_color")
        @Expose
        val cardBgColor: String?

) : BaseWidgetData(), Serializable, IdentificationDataHolder, HasBgColorHex
