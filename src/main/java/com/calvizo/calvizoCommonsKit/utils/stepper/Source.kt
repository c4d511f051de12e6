package com.calvizo.calvizoCommonsKit.utils.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wrapper enum class to give details of source
 * */
enum class Source {
    /**
     * The serialized names are the lowercase wire values, so renaming a constant does not change
     * the JSON.
     */
    @SerializedName("atc")
    @Expose
    ATC,
    @SerializedName("rfc")
    @Expose
    RFC
}
