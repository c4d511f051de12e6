/*
 * Holds the right-side block of the bottom container: a title, a subtitle read from the key
 * subtitle1, and a button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves that part absent.
 */
data class V3Type77RightContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable, HasClickAction
