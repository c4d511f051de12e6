/*
 * Describes how one bottom tab looks in a given state, parsed from JSON by Gson: an image or icon,
 * a title, a tag and its click actions.
 */
package com.daldelia.quickdelivery.config.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves that part
 * unset instead of failing.
 */
data class BottomTabStateData(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,
    @Expose
    @SerializedName("click_actions")
    val clickActions: List<ActionItemData>? = null,
) : Serializable
