/*
 * Holds side-menu settings parsed from JSON; its one flag is read from the
 * "delete_account_v2_enabled" key.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SideMenuConfig(
    @Expose
    @SerializedName("delete_account_v2_enabled")
    val deleteAccount2FAEnabled: Boolean?
) : Serializable
