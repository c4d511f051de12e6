/*
 * Serializable Gson model mapping string keys under "subscribers" to SubscriberMap values,
 * defaulting to an empty map.
 */
package com.calvizo.commonWidgetizedUiKit.models.actions

import com.calvizo.calvizoCommonsKit.models.subscribers.SubscriberMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateSubscribersAction(
    @SerializedName("subscribers")
    @Expose
    val subscribers: Map<String, SubscriberMap>? = emptyMap()
): Serializable
