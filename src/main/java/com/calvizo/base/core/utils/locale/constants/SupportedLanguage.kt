/*
 * Lists the eight app languages, each with its ISO code and its name in its own script.
 */
package com.calvizo.base.core.utils.locale.constants

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class SupportedLanguage(val languageCode: String, val languageDisplayName: String) : Serializable {
    /**
     * SerializedName makes Gson write and read each constant as its code, so HINDI becomes "hi".
     */
    @Expose @SerializedName("en") ENGLISH("en", "English"),
    @Expose @SerializedName("hi") HINDI("hi", "हिन्दी"),
    @Expose @SerializedName("kn") KANNADA("kn", "ಕನ್ನಡ"),
    @Expose @SerializedName("mr") MARATHI("mr", "मराठी"),
    @Expose @SerializedName("te") TELUGU("te", "తెలుగు"),
    @Expose @SerializedName("ta") TAMIL("ta", "தமிழ்"),
    @Expose @SerializedName("pa") PUNJABI("pa", "ਪੰਜਾਬੀ"),
    @Expose @SerializedName("bn") BENGALI("bn", "বাংলা"),

    /**
     * The semicolon ends the constant list so that the companion object can follow.
     */
    ;

    companion object {

    }
}
