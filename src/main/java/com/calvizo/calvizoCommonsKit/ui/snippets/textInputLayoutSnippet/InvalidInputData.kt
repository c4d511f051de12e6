/*
 * Holds the texts shown when a text field's input is invalid, read by Gson from the JSON keys
 * warning_text and title.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class InvalidInputData(
    @SerializedName("warning_text")
    @Expose
    var warningText: TextData? = null,
    @SerializedName("title")
    @Expose
    var title: TextData? = null
)
