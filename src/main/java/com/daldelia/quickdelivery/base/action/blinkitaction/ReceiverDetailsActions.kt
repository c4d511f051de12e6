/*
 * Defines the payloads of receiver-detail actions as a sealed Serializable hierarchy. Gson maps
 * each field from a snake_case JSON key through @SerializedName, and @Expose marks it for Gson
 * instances that only handle exposed fields. Because the root is sealed, a when over
 * ReceiverDetailsActions can match its subtypes exhaustively without an else branch.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Java serialization of any subtype succeeds only if each of its non-null field values is itself
 * Serializable.
 */
sealed class ReceiverDetailsActions : Serializable {
    data class AddReceiverProductCard(
        @Expose @SerializedName("form_id") val formId: String? = null,
        @Expose @SerializedName("product_id") val productId: String? = null,
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("cart_item") val cartItemUiData: CartItemUiData? = null
    ) : ReceiverDetailsActions()

    /**
     * state and fromSave are var, so they can change after construction. productId is an Int here,
     * while AddReceiverProductCard carries it as a String.
     */
    data class ModifyCartFromReceiverFormDataActionData(
        @Expose @SerializedName("form_id") val formId: String? = null,
        @Expose @SerializedName("product_id") val productId: Int? = null,
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("cart_item") val cartItemUiData: CartItemUiData?,
        @Expose @SerializedName("state") var state: String? = null,
        @Expose @SerializedName("from_save") var fromSave: Boolean? = null,
        @Expose @SerializedName("is_first_template") val isFirstTemplate: Boolean? = null
    ) : ReceiverDetailsActions()

    data class CheckReceiverDetailsAction(
        @Expose @SerializedName("receiver_available_action") val receiverAvailableAction: ActionItemData? = null,
        @Expose @SerializedName("receiver_unavailable_action") val receiverUnavailableAction: ActionItemData? = null,
        @Expose @SerializedName("product_id") val productId: String? = null,
        @Expose @SerializedName("group_id") val groupId: Int? = null,
        @Expose @SerializedName("count_type") val countType: CountType? = null
    ) : ReceiverDetailsActions()

    /**
     * This is a plain class, not a data class, so equality is by identity and it has no copy or
     * component functions. Its parameters have no defaults, so Kotlin callers must pass all three,
     * even as null.
     */
    class ApplySameReceiverDetailsToAllActionData(
        @Expose @SerializedName("form_id") val formId: String?,
        @Expose @SerializedName("product_id") val productId: Int?,
        @Expose @SerializedName("id") val id: String?
    ) : ReceiverDetailsActions()

    data class CheckValidityForReceiverDetailsActionData(
        @Expose @SerializedName("success_actions") val successActions: List<ActionItemData>? = null,
        @Expose @SerializedName("failure_actions") val failureActions: List<ActionItemData>? = null,
        @Expose @SerializedName("form_id") val formId: String? = null
    ) : ReceiverDetailsActions()
}
