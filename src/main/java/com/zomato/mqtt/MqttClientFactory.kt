/*
 * Builds an object for the manager according to type: 0 gives a teardown ConnectionTask, 1 a
 * NetworkMonitor, 2 a configured MqttAndroidClientV2, and any other value a connect
 * ConnectionTask.
 */
package com.zomato.mqtt

import org.eclipse.paho.android.service.MqttAndroidClientV2

class MqttClientFactory(private val owner: MqttConnectionManager, private val type: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                ConnectionTask(owner, 0)
            }

            1 -> {
                owner.NetworkMonitor(owner.appContext)
            }

            2 -> {
                MqttAndroidClientV2(
                    owner.appContext,
                    owner.config.serverUri,
                    owner.config.clientId
                ).apply {
                    // The client sends its traces to the manager's trace handler and its events to
                    // a new MqttEventListener.
                    setTraceEnabled(true)
                    setTraceCallback(owner.traceHandler)
                    setCallback(owner.MqttEventListener())
                }
            }

            else -> {
                ConnectionTask(owner, 1)
            }
        }
    }
}
