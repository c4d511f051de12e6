package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken

/**
 * Subclass keeps the generic type for Gson to read at runtime: the content of a "normal" action,
 * kept as its raw key-value pairs.
 */
class NormalActionTypeToken: TypeToken<HashMap<String, Any?>>()
