/*
 * Gson model for a know-more bottom sheet. It pairs a title and a type string with the ActionData
 * it shows. Every field may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomSheetKnowMoreData(
    @SerializedName("title")
    @Expose
    val title:TextData?,

    @SerializedName("type")
    @Expose
    val type:String?,

    @SerializedName("data")
    @Expose
    val data:ActionData?

):Serializable
