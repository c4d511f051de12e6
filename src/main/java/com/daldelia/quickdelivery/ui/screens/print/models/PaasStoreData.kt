/*
 * Carries a single nullable flag for whether a store is serviceable, defaulting to null.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaasStoreData(
    @SerializedName("is_serviceable")
    @Expose
    val isServiceable: Boolean? = null
) : Serializable
