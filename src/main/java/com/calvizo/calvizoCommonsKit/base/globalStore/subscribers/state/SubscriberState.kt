/*
 * Holds subscriber triggers in a concurrent map from a type string to a stored entry, each
 * wrapping the caller's SubscriberData plus an optional force id. SubscriberData builds that entry
 * itself, and TYPE is the key under which the whole state sits in the app state map.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

data class SubscriberState(
    val triggers: ConcurrentMap<String, SubscriberStoreData> = ConcurrentHashMap()
) : Serializable {
    data class SubscriberData(
        val actions: List<ActionItemData>? = null,
        val updaterData: Any? = null,
        val operationType: String? = null
    ) : Serializable {
        fun toSubscriberStoreData(isForced: Boolean): SubscriberStoreData {
            // A forced entry gets a fresh id, so it differs from the previously stored one
            return SubscriberStoreData(
                subscriberData = this,
                forceTriggerId = UUID.randomUUID().toString().takeIf { isForced }
            )
        }
    }

    /**
     * Equality compares both fields, so two entries with equal data differ only when
     * forceTriggerId differs; unforced entries carry null.
     */
    data class SubscriberStoreData(
        val subscriberData: SubscriberData = SubscriberData(),
        val forceTriggerId: String? = null
    ) : Serializable

    companion object {
        const val TYPE = "SUBSCRIBER_STATE"
    }
}
