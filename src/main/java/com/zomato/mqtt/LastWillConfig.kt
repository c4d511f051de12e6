/*
 * Holds the last-will message for an MQTT connection, with value equality over topic, payload, qos
 * and retained.
 */
package com.zomato.mqtt

class LastWillConfig(
    val topic: String,
    val payload: String,
    val qos: Int,
    val retained: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastWillConfig) return false

        if (topic != other.topic) return false
        if (payload != other.payload) return false
        if (qos != other.qos) return false
        if (retained != other.retained) return false

        return true
    }

    /**
     * Folds each field into the result with the usual 31 multiplier, so equal configs share a hash
     * code.
     */
    override fun hashCode(): Int {
        var result = topic.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + qos
        result = 31 * result + retained.hashCode()
        return result
    }

    override fun toString(): String {
        // The retained field is printed under the label isRetained.
        return "LastWillConfig(topic=$topic, payload=$payload, qos=$qos, isRetained=$retained)"
    }
}
