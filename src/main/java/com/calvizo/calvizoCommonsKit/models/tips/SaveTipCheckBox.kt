/*
 * Gson model of a titled checkbox state; isChecked stays false when the key is absent.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveTipCheckBox (

    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("is_checked") @Expose var isChecked: Boolean? = false

)
