/*
 * Holds the JSON-mapped content of a bottom container: a title, two subtitles, a button, a right
 * icon and a background color, all optional.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a missing key leaves it null, and rightIcon is the only var, so
 * it alone can be reassigned after creation.
 */
data class BottomContainerData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("right_icon") @Expose var rightIcon: IconData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null
) : Serializable
