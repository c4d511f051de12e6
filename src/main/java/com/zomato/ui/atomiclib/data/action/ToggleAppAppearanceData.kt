/*
 * Action payload carrying one mutable type string, read from the JSON "type" key.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ToggleAppAppearanceData(
    @Expose
    @SerializedName("type")
        var type: String? = null
) : ActionData
