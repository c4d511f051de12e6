/*
 * Describes a widget's content as Gson parses it: an image, a title, a subtitle, a print config, a
 * right button and a text input field. Each one comes from its own JSON key and stays null when
 * that key is absent.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor on the JVM, and
 * Gson then sets only the keys present in the JSON.
 */
data class BType284Data(
    @SerializedName("image_data")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("print_config")
    @Expose
    val printConfig: PrintConfig? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("textfield")
    @Expose
    val textField: InputFieldSnippetData? = null

) : BaseWidgetData(), Serializable
