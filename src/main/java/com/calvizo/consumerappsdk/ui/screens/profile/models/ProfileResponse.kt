/*
 * Wraps the side_menu_data JSON object; sideMenuData is mutable and stays null when that key is
 * absent.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileResponse(
    @Expose @SerializedName("side_menu_data") var sideMenuData: SideMenuData? = null
) : Serializable
