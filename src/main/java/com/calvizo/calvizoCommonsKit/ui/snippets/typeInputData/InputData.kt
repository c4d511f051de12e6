/*
 * Holds the content of one list row: an image, texts, a side button and a text field. Gson fills
 * it from snake_case keys such as image_data and textfield, and every part is nullable with a null
 * default.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeInputData

import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * Being UniversalRvData lets a SnippetRenderer bind it, and Serializable lets it be stored in a
 * Bundle.
 */
data class InputData(
    @SerializedName("image_data") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("print_config") @Expose val printConfig: PrintConfig? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("textfield") @Expose val textField: InputFieldSnippetData? = null
): UniversalRvData, Serializable
