/*
 * Bundles a curtain's config, anchor and the actions for a successful show and hide into one
 * JSON-mapped object. Because it extends BannerData, it can be passed wherever BannerData is
 * expected.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class CurtainData(
    @Expose @SerializedName("config") val config: CurtainConfig? = null,
    @Expose @SerializedName("anchor") val anchorData: CurtainAnchorData? = null,
    @Expose @SerializedName("on_show_success_action") val onShowSuccessAction: ActionItemData? = null,
    @Expose @SerializedName("on_hide_success_action") val onHideSuccessAction: ActionItemData? = null,
): BannerData()
