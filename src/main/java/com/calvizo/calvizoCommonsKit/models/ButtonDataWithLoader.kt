/*
 * Extends ButtonData with a loading flag and a progress colour read from JSON.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonDataWithLoader : ButtonData() {
    /**
     * Stays false when is_loading is absent, as the no-argument constructor sets the default.
     */
    @SerializedName("is_loading")
    @Expose
    var isLoading: Boolean = false

    @SerializedName("progress_color")
    @Expose
    var progressColor: ColorData? = null
}
