/*
 * Pairs a collapsed and an expanded contact-details config, both optional and read by Gson from
 * their snake_case keys. It extends BaseSnippetData and implements UniversalRvData, so it can be
 * passed wherever either type is expected.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both fields are var and default to null, so a payload that lacks either key leaves that config
 * null.
 */
data class LocationContactDetails(@Expose
                             @SerializedName("collapsed_contact_details_config")
                                  var collapsedContactDetailsConfig: CollapsedContactDetailsConfig? = null,
                                  @Expose
                                  @SerializedName("expanded_contact_details_config")
                                  var expandedContactDetailsConfig: ExpandedContactDetailsConfig? = null
): BaseSnippetData(), UniversalRvData{

    override fun toString(): String {
        return "LocationContactDetails(collapsedContactDetailsConfig=$collapsedContactDetailsConfig, expandedContactDetailsConfig=$expandedContactDetailsConfig)"
    }
}
