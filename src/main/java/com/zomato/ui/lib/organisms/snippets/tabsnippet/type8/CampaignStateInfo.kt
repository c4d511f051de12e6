/*
 * Groups the expanded and collapsed CampaignState entries that CampaignData.states points to.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either state may be null when its JSON key is absent.
 */
data class CampaignStateInfo(
    @SerializedName("expanded") @Expose val expandedState: CampaignState? = null,
    @SerializedName("collapsed") @Expose val collapsedState: CampaignState? = null
): Serializable
