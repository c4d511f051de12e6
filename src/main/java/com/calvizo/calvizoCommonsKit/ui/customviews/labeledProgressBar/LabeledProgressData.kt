/*
 * Gson-mapped, Java-serializable model for LabeledProgressView: a label, a list of gradient
 * colors, and a progress value that the view clamps to a 0–1 fraction.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LabeledProgressData(
    @SerializedName("display_text") @Expose val displayText: TextData? = null,
    @SerializedName("progress_colors") @Expose val progressColors: List<ColorData>? = null,
    @SerializedName("progress") @Expose var progress: Float? = null
) : Serializable
