/*
 * Holds the PAN and email that Gson serialises under the keys pan_card and email.
 */
package com.calvizo.consumerappsdk.ui.screens.feedingindia

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedingIndiaReceiptRequestBody(
    @Expose
    @SerializedName("pan_card")
    private val panCard: String,
    @Expose
    @SerializedName("email")
    private val email: String,
)
