/*
 * Holds Gson-parsed data for a snippet made of a button, a title, a background colour and an id.
 * It also carries a spacing config that is set in code rather than read from JSON.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * bgColor is the only constructor parameter without a default, so code that creates this class
 * must pass it, even if the value is null.
 */
data class ActionSnippetType2Data(
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    var spacingConfigData: SpacingConfigData? = null
) : BaseSnippetData(), BgColorHolder,IdentifiableData
