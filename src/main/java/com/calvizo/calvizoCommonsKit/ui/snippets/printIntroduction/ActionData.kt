/*
 * Gson model for the action shown from a know-more button: an image URL, a title and a list of
 * detail strings. All fields are nullable, and the class is Java-serializable.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ActionData(
    @SerializedName("img_url")
    @Expose
    val imgUrl:String?,

    @SerializedName("title")
    @Expose
    val title:TextData?,

    @SerializedName("details")
    @Expose
    val details:List<String>?
):Serializable
