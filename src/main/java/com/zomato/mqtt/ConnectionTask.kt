/*
 * Runs one connection step for an MqttConnectionManager, chosen by type: 0 tears the connection
 * down and any other value tries to connect. Teardown closes the client outright when it is not
 * connected; otherwise it disconnects and DisconnectActionListener handles the result. A connect
 * attempt first reports the request to the callback, and connects only while the process is at
 * least RESUMED, with ConnectActionListener handling the result.
 */
package com.zomato.mqtt

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zomato.mqtt.init.MqttInitializer

class ConnectionTask(private val owner: MqttConnectionManager, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                if (!owner.isConnected()) {
                    owner.closeClient()
                } else {
                    owner.mqttClient.disconnect().actionCallback =
                        MqttConnectionManager.DisconnectActionListener(owner)
                }
            }

            else -> {
                try {
                    owner.callback?.onConnectRequest(
                        owner.retryCount,
                        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED),
                        null,
                        MqttInitializer.chatSdkInit != null
                    )
                    // In the background nothing connects and nothing is queued here, though the
                    // callback was already told of the request.
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        owner.mqttClient.connect(owner.buildConnectOptions()).actionCallback =
                            MqttConnectionManager.ConnectActionListener(owner)
                    }
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException is reported as a non-fatal client error, and the
                    // queue moves on instead of stalling.
                    owner.callback?.onClientError(
                        owner.mqttClient.clientId,
                        e.message,
                        false
                    )
                    owner.processQueue()
                }
            }
        }
    }
}
