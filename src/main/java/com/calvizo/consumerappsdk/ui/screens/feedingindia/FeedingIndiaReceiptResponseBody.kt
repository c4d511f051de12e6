/*
 * Gson model returned by both the status fetch and the submit call in the view model, which reads
 * detailsSubmitted, treating null as false, to store the submitted state.
 */
package com.calvizo.consumerappsdk.ui.screens.feedingindia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3
import java.io.Serializable

/**
 * subHeader is the only parameter with no default, so Kotlin callers must supply it.
 */
data class FeedingIndiaReceiptResponseBody(
    @SerializedName("details_submitted")
    @Expose
    val detailsSubmitted: Boolean? = false,
    @SerializedName("user_details")
    @Expose
    val userDetails: UserDetails? = null,
    @SerializedName("submitted_data")
    @Expose
    val submittedData: SubmittedData? = null,
    @SerializedName("header")
    @Expose
    val header: TextData? = null,
    @SerializedName("sub_header")
    @Expose
    val subHeader: TextData?
) {
    /**
     * Each field holds one input's server setup, including the validation regex and error text the
     * view model checks typed text against.
     */
    data class UserDetails(
        @SerializedName("pan_no")
        @Expose
        val panNo: InputTextDataType3? = null,
        @SerializedName("email_id")
        @Expose
        val emailId: InputTextDataType3? = null
    ) : Serializable


    data class SubmittedData(
        @SerializedName("header")
        @Expose
        val header: TextData? = null,
        @SerializedName("icon")
        @Expose
        val icon: IconData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
    ): Serializable
}
