/*
 * Gson type token whose type property gives CopyToClipboardData as a Type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.CopyToClipboardData

class CopyToClipboardDataTypeToken : TypeToken<CopyToClipboardData>()
