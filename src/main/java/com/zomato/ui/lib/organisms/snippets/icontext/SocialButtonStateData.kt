/*
 * Holds what one social button state shows and does: icon, title, item title and click action.
 * Gson reads each from its snake_case key, and each stays null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SocialButtonStateData(
    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("item_title")
    val itemTitle: TextData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
