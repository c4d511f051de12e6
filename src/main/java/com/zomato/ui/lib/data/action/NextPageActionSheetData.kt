package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The content of an actions bottom sheet, read by Gson and passed to the sheet in its arguments:
 * a title and subtitle, the button rows, and extra data that the sheet hands back with the
 * actions.
 */
data class NextPageActionSheetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("items") val items: List<ActionSheetButtonData>? = null,
    @Expose @SerializedName("extra_data") val extraData: HashMap<String, String>? = null
) : ActionData, Serializable
