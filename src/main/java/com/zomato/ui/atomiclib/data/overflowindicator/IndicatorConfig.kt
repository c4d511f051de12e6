/*
 * Carries an indicator type and optional auto-scroll timing as a serializable value.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import java.io.Serializable

/**
 * Every field has a default, so IndicatorConfig() gives type 0 and no scroll timing.
 */
data class IndicatorConfig(val type: Int = 0, val autoScrollTime: Long? = null, val autoScrollDurationList: List<Long>? = null) : Serializable{
    override fun toString(): String {
        return "IndicatorConfig(type=$type, autoScrollTime=$autoScrollTime, autoScrollDurationList=$autoScrollDurationList)"
    }
}
