/*
 * Holds one recorded analytics event with value-based equality. equals compares all six
 * properties, and hashCode mixes the same six with multiplier 31, counting null as 0. toString
 * prints them under the label EventData.
 */
package com.daldelia.analyticsnotifier.model

class NotifierEvent<K, out V>(
    val eventName: String,
    val analyticMap: Map<K, V>,
    val destinationList: Collection<String>?,
    val importantKeys: Set<K>?,
    val timeStamp: String,
    val globalProperties: Map<String, Map<String, Any?>>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Type arguments are erased, so events with different K and V but equal contents compare
        // equal.
        if (other !is NotifierEvent<*, *>) return false

        if (eventName != other.eventName) return false
        if (analyticMap != other.analyticMap) return false
        // Uses the runtime collection's equals, so a List and a Set with the same items are
        // unequal.
        if (destinationList != other.destinationList) return false
        if (importantKeys != other.importantKeys) return false
        if (timeStamp != other.timeStamp) return false
        if (globalProperties != other.globalProperties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + analyticMap.hashCode()
        // Null collections contribute 0, which keeps hashes consistent with equals for null
        // fields.
        result = 31 * result + (destinationList?.hashCode() ?: 0)
        result = 31 * result + (importantKeys?.hashCode() ?: 0)
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + (globalProperties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventData(eventName=$eventName, analyticMap=$analyticMap, destinationList=$destinationList, importantKeys=$importantKeys, timeStamp=$timeStamp, globalProperties=$globalProperties)"
    }
}
