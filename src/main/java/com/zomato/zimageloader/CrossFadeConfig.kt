/*
 * Holds optional cross-fade settings, with value equality, hashing and printing written by hand
 * over the three nullable fields.
 */
package com.zomato.zimageloader

class CrossFadeConfig (
    val isEnabled: Boolean? = null,
    val duration: Int? = null,
    val isForced: Boolean? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CrossFadeConfig) return false

        // Null counts as its own value, so null and false are not equal here.
        if (isEnabled != other.isEnabled) return false
        if (duration != other.duration) return false
        if (isForced != other.isForced) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null value returns 0, so a config with all fields null hashes to
        // 0.
        var result = isEnabled.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + isForced.hashCode()

        return result
    }

    override fun toString(): String {
        return "CrossFadeConfig(isEnabled=$isEnabled, duration=$duration, isForced=$isForced)"
    }

}
