package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The answer of the deferred app-config call (GET user/users/deferredAppConfig), made after the
 * chat window opens. Only the call's status is used; no field of the body is read.
 */
class DeferredAppConfig : Serializable
