/*
 * Holds an items list of element type T; because of type erasure, Gson must be given T, for
 * example through a TypeToken.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TickerContainer<T: Any>(
    @SerializedName("items")
    @Expose
    val itemList: List<T>?=null
) : Serializable
