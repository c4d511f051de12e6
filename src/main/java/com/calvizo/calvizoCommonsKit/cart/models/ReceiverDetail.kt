/*
 * Holds one receiver's details, with Gson mapping each exposed field to its JSON key; every field
 * is nullable and defaults to null, and both this class and its nested template are Serializable.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * senderName is the only read-only property; every other field is a var that can be changed after
 * parsing, and is_selected is read as an Int rather than a Boolean.
 */
data class ReceiverDetail(
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("template") var template: Template? = null,
        @Expose @SerializedName("phone") var phone: String? = null,
        @Expose @SerializedName("email") var email: String? = null,
        @Expose @SerializedName("id") var id: String? = null,
        @Expose @SerializedName("quantity") var quantity: Int? = null,
        @Expose @SerializedName("type") var type: String? = null,
        @Expose @SerializedName("sender_name") val senderName: String? = null,
        @Expose @SerializedName("is_selected") var isSelected: Int? = null
) : Serializable {

    /**
     * The image link is read from either image_url or url, but Gson uses alternate names only when
     * reading, so writing always emits image_url.
     */
    data class Template(
            @Expose @SerializedName(value = "image_url", alternate = ["url"]) var imageUrl: String? = null,
            @Expose @SerializedName("aspect_ratio") var aspectRatio: Double? = null,
            @Expose @SerializedName("id") var id: String? = null
    ) : Serializable
}
