package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a local aerobar of type "o2_saved_cart": the configuration of the multi-restaurant
 * order aerobar shown for the saved cart (its education and checkout parts).
 */
data class AerobarSavedCartData(
    @SerializedName("mro_aerobar_config")
    @Expose
    val mroAerobarConfig: MroAerobarConfig? = null
) : Serializable
