/*
 * Holds the parsed data for a search-field row shown in a recycler list: a right icon (from
 * "icon"), title, placeholder, current value, error text and right button. Every field is optional
 * and defaults to null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class LocationSearchViewData(
    @Expose
    @SerializedName("icon")
    val rightIcon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("placeholder")
    val hint: TextData? = null,
    @Expose
    @SerializedName("value")
    val text: TextData? = null,
    @Expose
    @SerializedName("error")
    val errorText: TextData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable, UniversalRvData {
    /**
     * Set at runtime rather than parsed, and starts false. Because it sits in the class body,
     * data-class equals, hashCode and copy ignore it.
     */
    var shouldShowErrorText: Boolean = false
}
