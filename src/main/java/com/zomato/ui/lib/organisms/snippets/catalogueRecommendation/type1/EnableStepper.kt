/*
 * Payload that asks an already bound snippet to switch its stepper on or off.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

class EnableStepper(
    val enable: Boolean
) {
    /**
     * Equality depends only on enable, so two payloads with the same flag compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnableStepper) return false
        return enable == other.enable
    }

    override fun hashCode(): Int {
        return enable.hashCode()
    }

    override fun toString(): String {
        return "EnableStepper(enable=$enable)"
    }
}
