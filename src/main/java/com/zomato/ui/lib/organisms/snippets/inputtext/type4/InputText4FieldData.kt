package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.text.InputFilter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.text.DecimalFormat

/**
 * The amount field: its value (titleData), hint, prefix such as a currency sign and the title
 * that animates in. currencyFormatter gives the separators; grouping is skipped when
 * disableGrouping is true, and inputFilter, when set, limits what may be typed.
 */
data class InputText4FieldData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("hint") val hint: TextData? = null,
    @Expose @SerializedName("prefix") val prefix: TextData? = null,
    @Expose @SerializedName("animated_title") val animatedTitle: TextData? = null,
    @Expose @SerializedName("disable_grouping") val disableGrouping: Boolean? = null,
    val currencyFormatter: DecimalFormat? = null,
    val inputFilter: InputFilter? = null,
) : Serializable {
    /** The amount typed, with '.' as the decimal mark and no grouping separators. */
    var text: String? = null
}
