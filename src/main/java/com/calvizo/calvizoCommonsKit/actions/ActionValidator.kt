/*
 * Limits how often an action may fire by counting triggers per interaction id in a concurrent map.
 * Counts only grow through recordTrigger, so canTrigger reflects only triggers that were recorded.
 */
package com.calvizo.calvizoCommonsKit.actions

import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.util.concurrent.ConcurrentHashMap

open class ActionValidator {
    // Number of times each interaction id has been triggered
    @JvmField
    val triggerCounts = ConcurrentHashMap<String, Int>()

    open fun canTrigger(action: ActionItemData): Boolean {
        // Actions without an interaction id are never limited and never counted.
        val key = action.interactionId ?: return true
        val count = triggerCounts[key] ?: 0
        // With maxTriggerCount 2, this allows triggers after 0 and 1 recorded ones and refuses
        // after 2.
        return count < action.maxTriggerCount
    }

    open fun recordTrigger(action: ActionItemData) {
        val key = action.interactionId ?: return
        triggerCounts[key] = (triggerCounts[key] ?: 0) + 1
    }
}
