/*
 * Gson model for one feature row: a title, a subtitle and a left icon. The JSON key bottom_button
 * fills bottomSheetKnowMore, which holds the sheet the row opens. All fields are nullable and
 * serializable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FeatureData(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: ZImageData?,

    @SerializedName("bottom_button")
    @Expose
    val bottomSheetKnowMore: BottomSheetKnowMoreData?,

):Serializable
