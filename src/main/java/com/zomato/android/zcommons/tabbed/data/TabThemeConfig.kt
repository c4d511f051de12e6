/*
 * Holds a default theme name and a nullable override flag, read by Gson from default_theme and
 * should_override_theme.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabThemeConfig(
    @field:Expose @field:SerializedName("default_theme") val defaultTheme: String? = null,
    @field:Expose
    @field:SerializedName("should_override_theme") val shouldOverrideTheme: Boolean? = null,
) :
    Serializable
