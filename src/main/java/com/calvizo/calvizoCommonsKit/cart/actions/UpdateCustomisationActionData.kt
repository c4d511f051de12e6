/*
 * Carries what a cart product customisation update needs: the product id, the old and new option
 * sets, default product details, cart items and bundle data.
 */
package com.calvizo.calvizoCommonsKit.cart.actions

import com.calvizo.calvizoCommonsKit.base.globalStore.productCustomisation.state.ProductCustomisationState
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.calvizo.calvizoCommonsKit.models.product.BundleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, defaults to null and is exposed to Gson under a snake_case name. The
 * two option sets and the default details are var so they can be replaced after construction.
 */
data class UpdateCustomisationActionData(
    @Expose @SerializedName("product_id") val productId: Int? = null,
    @Expose @SerializedName("existing_customisation_options") var existingCustomisationOptions: Set<CustomisationOption>? = null,
    @Expose @SerializedName("new_customisation_options") var newCustomisationOptions: Set<CustomisationOption>? = null,
    @Expose @SerializedName("default_product_details") var defaultProductDetails: ProductCustomisationState.ProductDetails? = null,
    @Expose @SerializedName("cart_items") val cartItems: List<CartItemUiData>? = null,
    @Expose @SerializedName("bundle_data") val bundleData: BundleData? = null
) : Serializable
