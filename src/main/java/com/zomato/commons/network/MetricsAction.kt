/*
 * Records per-call connection timing for a MetricsTracker. Each instance is bound to one owner and
 * one kind code, and invoking it writes into the owner's metrics map under the owner's callId.
 * Kind 0 stores the current time as resolveTime, kind 1 stores it as connectTime, kind 2 marks the
 * connection FAILED and any other value marks it ESTABLISHED. Each branch updates the CallMetric
 * already stored for the call or, when none is stored yet, inserts a new one carrying only that
 * field.
 */
package com.zomato.commons.network

import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.zomato.commons.network.models.CallMetric

internal class MetricsAction(
    private val owner: MetricsTracker,
    private val kind: Int
) : () -> Unit {
    /**
     * This is a getter, so every read takes a fresh timestamp rather than one fixed when the
     * action was constructed.
     */
    private val now get() = System.currentTimeMillis()
    override fun invoke() {
        when (kind) {
            0 -> {
                val endTime = now
                with(owner) {
                    if (metrics.containsKey(callId)) {
                        metrics[callId]?.resolveTime = endTime
                    } else {
                        metrics[callId] = CallMetric(resolveTime = endTime)
                    }
                }
            }
            1 -> {
                val endTime = now
                with(owner) {
                    if (metrics.containsKey(callId)) {
                        metrics[callId]?.connectTime = endTime
                    } else {
                        metrics[callId] = CallMetric(connectTime = endTime)
                    }
                }
            }
            // Kind 2 and all other kinds differ only in the connection state they write; for
            // example, kind 3 or kind 7 both reach the ESTABLISHED branch.
            2 -> {
                val endTime = now
                with(owner) {
                    val connectTime = endTime - (metrics[callId]?.resolveTime ?: now)
                    if (metrics.containsKey(callId)) {
                        metrics[callId]?.run {
                            this.resolveTime = connectTime
                            this.connectionState = AppRequestMetric.ConnectionState.FAILED
                        }
                    } else {
                        metrics[callId] =
                            CallMetric(
                                resolveTime = connectTime,
                                connectionState = AppRequestMetric.ConnectionState.FAILED
                            )
                    }
                }
            }
            else -> {
                val endTime = now
                with(owner) {
                    val connectTime = endTime - (metrics[callId]?.resolveTime ?: now)
                    if (metrics.containsKey(callId)) {
                        metrics[callId]?.run {
                            this.resolveTime = connectTime
                            this.connectionState = AppRequestMetric.ConnectionState.ESTABLISHED
                        }
                    } else {
                        metrics[callId] =
                            CallMetric(
                                resolveTime = connectTime,
                                connectionState = AppRequestMetric.ConnectionState.ESTABLISHED
                            )
                    }
                }
            }
        }
    }
}
