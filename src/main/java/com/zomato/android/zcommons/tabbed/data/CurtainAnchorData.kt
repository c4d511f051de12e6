/*
 * Describes a curtain's anchor from JSON: color, size and a target view id string. It also maps
 * anchor id strings onto a fixed enum of placement views.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class CurtainAnchorData(
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null,
    @Expose @SerializedName("target_view_id") val anchorTargetViewID: String? = null
) : Serializable {
    /**
     * Each constant holds the exact string that getAnchorPlacementVIewId compares against.
     */
    enum class AnchorPlacementViewId(val id: String) {
        PROFILE_IMAGE("profile_id"),
        RIGHT_PILL_VIEW("right_pill"),
        LOCATION_TITLE("location_title"),
        LEFT_IMAGE("left_image")
    }

    // Unknown types fall back to the profile image anchor.
    fun getAnchorPlacementVIewId(type: String): AnchorPlacementViewId {
        // Matching is exact and case-sensitive and ignores this object's fields. For example,
        // "right_pill" gives RIGHT_PILL_VIEW, while "profile_id" reaches the else branch.
        return when (type) {
                    AnchorPlacementViewId.RIGHT_PILL_VIEW.id -> AnchorPlacementViewId.RIGHT_PILL_VIEW
                    AnchorPlacementViewId.LOCATION_TITLE.id -> AnchorPlacementViewId.LOCATION_TITLE
                    AnchorPlacementViewId.LEFT_IMAGE.id -> AnchorPlacementViewId.LEFT_IMAGE
                    else -> AnchorPlacementViewId.PROFILE_IMAGE
            }
    }
}
