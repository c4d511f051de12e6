/*
 * Holds timing, address and connection-state figures for one call, with value equality over all
 * five fields.
 */
package com.zomato.commons.network.models

import com.library.zomato.jumbo2.tables.AppRequestMetric

class CallMetric(
    var connectTime: Long = 0L,
    var resolveTime: Long = 0L,
    var ipAddress: String = "",
    var connectionState : AppRequestMetric . ConnectionState = AppRequestMetric . ConnectionState . ESTABLISHED,
    val responseTime: Long = 0L
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallMetric) return false

        if (this.connectTime != other.connectTime) return false
        if (this.resolveTime != other.resolveTime) return false
        if(this.ipAddress != other.ipAddress) return false
        if(this.connectionState != other.connectionState) return false
        if(this.responseTime != other.responseTime) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the usual multiply-by-31 scheme, so
        // objects that are equal under equals produce equal hashes.
        var result = connectTime.hashCode() * 31 + resolveTime.hashCode()
        result = result * 31 + ipAddress.hashCode()
        result = result * 31 + connectionState.hashCode()
        result = result * 31 + responseTime.hashCode()
        return result
    }

    /**
     * Leaves out ipAddress and connectionState, so two unequal metrics can print the same text.
     */
    override fun toString(): String {
        return "connectTime : $connectTime ,  resolveTime : $resolveTime , responseTime : $responseTime"
    }
}
