/*
 * Gson model wrapping an optional layout_config block, which stays null when the key is absent.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UIConfig(
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutConfig?=null,
    ) : Serializable
