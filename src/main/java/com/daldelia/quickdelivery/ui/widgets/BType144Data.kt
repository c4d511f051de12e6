/*
 * Holds one widget's settings as sent in JSON, with Gson matching snake_case keys to properties
 * through @SerializedName, and it extends BaseWidgetData. Several display fields pair a plain
 * value with a _success counterpart: buttonText, iconUri, subtitle and title.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor that Gson can call,
 * and any key missing from the JSON stays null. extraTitle is typed Any?, so Gson fills it with
 * whatever JSON shape arrives, such as a String, Double, List or Map. Java serialization of an
 * instance also needs the ImageData in rightImageData to be Serializable.
 */
data class BType144Data(
    @Expose
    @SerializedName("address_text_color")
    val addressTextColor: String? = null,

    @Expose
    @SerializedName("arrow_background_color")
    val arrowBackgroundColor: String? = null,

    @Expose
    @SerializedName("arrow_icon_color")
    val arrowIconColor: String? = null,

    @Expose
    @SerializedName("button_text")
    val buttonText: String? = null,

    @Expose
    @SerializedName("button_text_success")
    val buttonTextSuccess: String? = null,

    @Expose
    @SerializedName("extra_title")
    val extraTitle: Any? = null,

    @Expose
    @SerializedName("icon_uri")
    val iconUri: String? = null,

    @Expose
    @SerializedName("icon_uri_success")
    val iconUriSuccess: String? = null,

    @Expose
    @SerializedName("is_mov")
    val isMov: Boolean? = null,

    @Expose
    @SerializedName("refresh_interval")
    val refreshInterval: Int? = null,

    @Expose
    @SerializedName("strip_button_text_color")
    val stripButtonTextColor: String? = null,

    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("subtitle_color")
    val subtitleColor: String? = null,

    @Expose
    @SerializedName("subtitle_success")
    val subtitleSuccess: String? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("title_color")
    val titleColor: String? = null,

    @Expose
    @SerializedName("title_success")
    val titleSuccess: String? = null,

    @Expose
    @SerializedName("eta_in_minutes")
    val etaInMinutes: Int? = null,

) : BaseWidgetData(), Serializable
