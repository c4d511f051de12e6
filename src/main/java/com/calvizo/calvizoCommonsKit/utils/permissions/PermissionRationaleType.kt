/*
 * Names the permission kinds a rationale can target, each read by Gson from an uppercase string.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson turns an unmatched JSON value into null rather than failing.
 */
enum class PermissionRationaleType {
    @Expose @SerializedName("NOTIFICATION") NOTIFICATION,
    @Expose @SerializedName("CONTACT") CONTACT,
    @Expose @SerializedName("RECORD_AUDIO") RECORD_AUDIO,
    @Expose @SerializedName("CAMERA") CAMERA,
}
