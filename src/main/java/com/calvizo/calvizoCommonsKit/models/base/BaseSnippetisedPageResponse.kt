/*
 * Extends the base page response with fields for snippet-built pages: an optional layout config, a
 * mutable list of page-level actions, and a map of subscribers keyed by name.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class BaseSnippetisedPageResponse: BasePageResponse() {
    @SerializedName("layout_config") @Expose val layoutConfig : PageLayoutConfig? = null
    @SerializedName("actions") @Expose val pageActions: MutableList<CalvizoGenericActionData>? = null
    /**
     * LinkedHashMap keeps subscriber entries in the order they were inserted.
     */
    @SerializedName("subscribers") @Expose val subscribers = LinkedHashMap<String, SubscriberMap>()
}
