/*
 * Serializable Gson model holding one optional button, which stays null when the JSON has no
 * "button" key.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class CrystalVerticalTextImageSnippetPartialData(
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null): Serializable
