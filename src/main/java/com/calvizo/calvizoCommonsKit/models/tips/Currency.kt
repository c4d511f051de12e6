/*
 * Gson model for a currency symbol and where that symbol is placed.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Currency(

    @SerializedName("affix") @Expose private var affix: String? = null,
    @SerializedName("symbol") @Expose var symbol: String? = null,

) {
    /**
     * True only when affix is exactly "suffix"; a null or any other value gives false.
     */
    val affixBoolean: Boolean
        get() = affix == "suffix"

    /**
     * The JVM name is changed so it does not clash with the getter generated for the symbol
     * property.
     */
    @JvmName("getSymbolFun")
    fun getSymbol(): String? {
        return symbol
    }
}
