/*
 * Describes one action bar entry as Gson reads it from the payload: a title, a click action and an
 * icon, each left null when its key is absent.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable, so any non-null field value must itself be serializable or Java
 * serialization throws.
 */
data class ActionBarItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null
) : Serializable
