package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The answer of the read-receipts call (GET user/users/receipts) for one message; the repo pairs it
 * with the message's internal id. No field of the body is read by name yet.
 */
class ReadReceiptsResponse : Serializable
