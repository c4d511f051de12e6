/*
 * Gson-mapped data class for one rating detail row: a leading title, a trailing title and a
 * progress bar. Every field is nullable and defaults to null.
 */
package com.zomato.android.zcommons.rating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

data class RatingDetailItemData(
    @SerializedName("leading_title") @Expose val leadingTitle: TextData? = null,
    @SerializedName("trailing_title") @Expose val trailingTitle: TextData? = null,
    @SerializedName("progress_bar") @Expose val progressBarData: ProgressBarData? = null,
) : Serializable
