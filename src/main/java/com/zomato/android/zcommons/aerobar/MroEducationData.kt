/*
 * Holds the ui_data and config blocks that Gson reads from JSON; each stays null when its key is
 * missing.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MroEducationData(
    @SerializedName("ui_data") @Expose val uiData: MroEducationUiDataConfig? = null,
    @SerializedName("config") @Expose val mroEducationConfig: MroEducationConfig? = null
): Serializable
