/*
 * Resubscribes mqttClient to initData's auth and topics; both are null without initData.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.subscribeToTopics

private suspend fun ChatSDKMainActivityVM.startMqttReconnection() =
    subscribeToTopics(mqttClient, initData?.mqttAuthData, initData?.mqttTopicList())
