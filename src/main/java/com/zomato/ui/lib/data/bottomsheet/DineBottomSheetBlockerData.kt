/*
 * Gson- and Java-serializable content for a bottom sheet: image, title, subtitle, a list of
 * DineUserItem entries, a disclaimer block and a button. Every field is nullable with a null
 * default, so any key may be absent.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DineBottomSheetBlockerData(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("items")
    val userItems: List<DineUserItem>? = null,

    @Expose
    @SerializedName("disclaimer_data")
    val disclaimerData: DineBottomSheetBlockerDisclaimerData? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable
