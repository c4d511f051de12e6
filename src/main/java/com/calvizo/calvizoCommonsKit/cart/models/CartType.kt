/*
 * Names the kind of cart. Each constant's value matches its Gson serialized name, so PRINT is read
 * and written in JSON as "paas" rather than as its constant name.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class CartType(val value: String): Serializable {
    @SerializedName("calvizo")
    @Expose
    CALVIZO("calvizo"),
    @SerializedName("paas")
    @Expose
    PRINT("paas"),
    @SerializedName("unicorn")
    @Expose
    UNICORN("unicorn"),
    @SerializedName("product")
    @Expose
    PRODUCT("product"),
    @SerializedName("hybrid")
    @Expose
    HYBRID("hybrid")
}
