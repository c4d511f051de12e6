/*
 * Top-level Gson model for the print introduction snippet: a title, a background image URL and a
 * list of FeatureData rows. It implements UniversalRvData, so it can be an item in the universal
 * list.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class PrintIntroductionData(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("bg_image_url")
    @Expose
    val bgImageUrl:String?,

    @SerializedName("features")
    @Expose
    val features: List<FeatureData>?
):UniversalRvData,Serializable
