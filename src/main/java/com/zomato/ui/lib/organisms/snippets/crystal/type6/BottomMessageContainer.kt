/*
 * Describes a bottom message block in a crystal type 6 snippet: text, background, border and click
 * action, read from JSON keys and Java Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only clickAction is a var, because it overrides AccessibleItem. Every property defaults to null.
 */
data class BottomMessageContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null

) : Serializable, AccessibleItem
