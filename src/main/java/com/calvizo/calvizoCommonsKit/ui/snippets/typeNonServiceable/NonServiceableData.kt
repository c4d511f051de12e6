/*
 * Gson-mapped content for one list snippet: two text blocks, an image, an action string and labels
 * for up to two buttons, which NonServiceableVH binds.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable with a null default, so JSON missing any key still parses, and an absent
 * label hides that button.
 */
data class NonServiceableData(
    @Expose
    @SerializedName("title")
    val title: ZTextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: ZTextData? = null,
    @Expose
    @SerializedName("deeplink_action")
    val deeplinkAction: String? = null,
    @Expose
    @SerializedName("image_url")
    val imageURL: ZImageData? = null,
    @Expose
    @SerializedName("button1_text")
    val button1Text: String? = null,
    @Expose
    @SerializedName("button2_text")
    val button2Text: String? = null,
) : UniversalRvData
