/*
 * Per-state payload holding only AerobarItem's nested right container, which is null when absent.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateData(
    @Expose @SerializedName("right_container") val rightContainer: AerobarItem.RightContainer? = null,
) : Serializable
