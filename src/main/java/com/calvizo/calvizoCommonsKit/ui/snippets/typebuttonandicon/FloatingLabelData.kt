/*
 * Describes a floating label read from JSON: optional text plus a background gradient, which is a
 * var so it can be replaced after parsing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class FloatingLabelData(
    @SerializedName("text") @Expose val text: TextData? = null,
    @SerializedName("bg_gradient") @Expose var bgGradient: GradientColorData? = null,
) : Serializable
