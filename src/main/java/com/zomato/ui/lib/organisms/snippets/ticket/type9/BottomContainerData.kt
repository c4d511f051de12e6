/*
 * Describes the lower block of a type 9 ticket snippet as Gson-parsed, Serializable data: up to
 * three left text lines, three right text lines, a button and an image, each bound to its own
 * widget by ZTicketSnippetType9.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so any JSON key may be absent; some keys differ in
 * form from the property names, such as right_subtitle_1 for rightSubTitle1Data.
 */
@Keep
data class BottomContainerData(

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData? = null,

    @SerializedName("right_subtitle")
    @Expose
    val rightSubTitleData: TextData? = null,

    @SerializedName("right_subtitle_1")
    @Expose
    val rightSubTitle1Data: TextData? = null,

    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    ) : Serializable
