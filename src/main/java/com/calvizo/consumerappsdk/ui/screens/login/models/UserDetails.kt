package com.calvizo.consumerappsdk.ui.screens.login.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Zomato account's name and phone number, shown on the login with Zomato card.
 */
data class UserDetails(
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
) {
    @JvmName("getNameFun")
    fun getName(): String? = name

    @JvmName("getPhoneNumberFun")
    fun getPhoneNumber(): String? = phoneNumber
}
