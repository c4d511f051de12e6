/*
 * Lists the states a product can be in; each constant carries the same string in its value and in
 * its Gson SerializedName, so parsed JSON and code comparisons use identical text.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class ProductState(val value: String): Serializable
{
   @Expose @SerializedName("coming_soon")
    COMING_SOON("coming_soon"),

   @Expose @SerializedName("available")
    AVAILABLE("available"),

   @Expose @SerializedName("out_of_stock")
    OUT_OF_STOCK("out_of_stock"),

   @Expose @SerializedName("operational_issue")
    OPERATIONAL_ISSUE("operational_issue"),

   @Expose @SerializedName("sold_out")
    SOLD_OUT("sold_out")
}
