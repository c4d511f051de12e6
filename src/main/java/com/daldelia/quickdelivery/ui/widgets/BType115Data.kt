/*
 * Widget data parsed by Gson from JSON. Every property is a val that defaults to null, so none can
 * be reassigned after parsing, and any key the payload omits stays null. Most text comes as
 * TextData, but the address CTA text, icon and label id are plain strings.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key "disabled" fills isShipmentDisabled, so null (key absent) stays distinct from
 * false.
 */
data class BType115Data(
    @SerializedName("heading") @Expose val heading: TextData? = null,
    @SerializedName("sub_heading") @Expose val subHeading: TextData? = null,
    @SerializedName("address_cta_text") @Expose val addressCtaText: String? = null,
    @SerializedName("address_icon") @Expose val addressIcon: String? = null,
    @SerializedName("label_id") @Expose val labelId: String? = null,
    @SerializedName("footer_text") @Expose val footerText: TextData? = null,
    @SerializedName("sub_title_2") @Expose val subTitle2: TextData? = null,
    @SerializedName("disabled") @Expose val isShipmentDisabled: Boolean? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("location_strip_data") @Expose val locationStripData: LocationStripData? = null
) : BaseWidgetData(), Serializable
