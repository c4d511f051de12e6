package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The answer of the event-receipts call (POST user/users/event-receipts). Receipts are sent fire-
 * and-forget: callers only track the call's status, so no field of the body is read.
 */
class ReceiptsEventsResponse : Serializable
