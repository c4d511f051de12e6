/*
 * Gson model for the texts of a tip popup: its title, its message, and the labels for the continue
 * and choose-another buttons.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each value is a nullable string and stays null when the JSON leaves it out.
 */
data class TipPopup(

    @SerializedName("choose_another_button") @Expose var chooseAnotherButton: String? = null,
    @SerializedName("continue_button") @Expose var continueButton: String? = null,
    @SerializedName("message") @Expose var message: String? = null,
    @SerializedName("title") @Expose var title: String? = null

)
