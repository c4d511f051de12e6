/*
 * Holds a toolbar icon's title, code and click action, which Gson fills from the keys named in
 * each SerializedName.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.Serializable

@Keep
data class ToolBarIconData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("code")
    @Expose
    val _code: String? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
) : Serializable {

    /**
     * Returns the raw code through ViewUtils2 so callers always receive a non-null String type.
     */
    fun getCode(): String = ViewUtils2.toNonNullString(_code)

}
